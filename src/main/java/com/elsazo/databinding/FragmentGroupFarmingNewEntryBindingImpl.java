/*
 * Concrete binding for the group-farming entry layout: it collects the views that have ids into an
 * array, hands them to the parent constructor, tags the root with itself and marks itself dirty.
 * The binding holds no variables or observed fields, so a rebind only clears mDirtyFlags. Every
 * read and write of that field is guarded by this object's lock.
 */
package com.elsazo.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.elsazo.R;

public class FragmentGroupFarmingNewEntryBindingImpl extends FragmentGroupFarmingNewEntryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;

        // Maps each view id to its slot in the array built by mapBindings. Slot 0 is left for the
        // root, which becomes layoutMain.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.btn_submit, 2);
        sViewsWithIds.put(R.id.edt_name, 3);
        sViewsWithIds.put(R.id.edt_farmer_families, 4);
        sViewsWithIds.put(R.id.edt_account_holders, 5);
        sViewsWithIds.put(R.id.ans_group, 6);
        sViewsWithIds.put(R.id.ans_only_buy_sell, 7);
        sViewsWithIds.put(R.id.ans_buy_sell_farming, 8);
    }

    public FragmentGroupFarmingNewEntryBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 9 is the array length: the highest slot, 8, plus one. For example,
        // R.id.ans_buy_sell_farming is put at 8, so bindings[8] becomes ansBuySellFarming.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private FragmentGroupFarmingNewEntryBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RadioGroup) bindings[6]
            , (android.widget.RadioButton) bindings[7]
            , (com.elsazo.customeview.CustomViewFontButton) bindings[2]
            , (com.elsazo.customeview.CustomEditTextView) bindings[5]
            , (com.elsazo.customeview.CustomEditTextView) bindings[4]
            , (com.elsazo.customeview.CustomEditTextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.view.View) bindings[1]
            );
        // Clears the root's plain view tag, which held the layout marker mapBindings matched,
        // before setRootTag stores this binding on the root.
        this.layoutMain.setTag(null);
        setRootTag(root);
        // Sets the single dirty bit and requests a rebind, replacing the all-ones initial value of
        // mDirtyFlags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Accepts any variable id and returns true without storing anything.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
