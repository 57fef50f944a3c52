/*
 * Collects the views under a new income root view into an 18-slot array via mapBindings and passes
 * them, cast to their types, to the FragmentNewIncomeBinding constructor. The private constructor
 * then clears the root's tag, stores the binding on the root and marks it dirty. mDirtyFlags is
 * read and written only inside synchronized blocks: invalidateAll sets it to 1 and requests a
 * rebind, hasPendingBindings tests it, and executeBindings zeroes it. Because no variables or
 * observable fields exist, a rebind only clears that flag.
 */
package com.elsazo.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.elsazo.R;

public class FragmentNewIncomeBindingImpl extends FragmentNewIncomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot order here does not follow the constructor parameter order; for example, btn_submit
        // is slot 2 and is passed first, while commodity_types in slot 7 is passed second.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.btn_submit, 2);
        sViewsWithIds.put(R.id.season_crop_name, 3);
        sViewsWithIds.put(R.id.date_box, 4);
        sViewsWithIds.put(R.id.edt_current_date, 5);
        sViewsWithIds.put(R.id.edt_income_date, 6);
        sViewsWithIds.put(R.id.commodity_types, 7);
        sViewsWithIds.put(R.id.leftover_crop_name, 8);
        sViewsWithIds.put(R.id.edt_leftover_crop_name, 9);
        sViewsWithIds.put(R.id.no_inter_crops, 10);
        sViewsWithIds.put(R.id.edt_place_of_sale, 11);
        sViewsWithIds.put(R.id.unit, 12);
        sViewsWithIds.put(R.id.other_unit, 13);
        sViewsWithIds.put(R.id.edt_other_unit, 14);
        sViewsWithIds.put(R.id.edt_number, 15);
        sViewsWithIds.put(R.id.edt_rate, 16);
        sViewsWithIds.put(R.id.edt_total_amount, 17);
    }

    public FragmentNewIncomeBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 covers slots 0 to 17: the root plus the 17 ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentNewIncomeBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The bindings array holds plain Objects, so a cast that does not match the view's real
        // type fails at run time with ClassCastException.
        super(bindingComponent, root, 0
            , (com.elsazo.customeview.CustomViewFontButton) bindings[2]
            , (android.widget.Spinner) bindings[7]
            , (android.support.design.widget.TextInputLayout) bindings[4]
            , (com.elsazo.customeview.CustomEditTextView) bindings[5]
            , (com.elsazo.customeview.CustomEditTextView) bindings[6]
            , (com.elsazo.customeview.CustomEditTextView) bindings[9]
            , (com.elsazo.customeview.CustomEditTextView) bindings[15]
            , (com.elsazo.customeview.CustomEditTextView) bindings[14]
            , (com.elsazo.customeview.CustomEditTextView) bindings[11]
            , (com.elsazo.customeview.CustomEditTextView) bindings[16]
            , (com.elsazo.customeview.CustomEditTextView) bindings[17]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.support.design.widget.TextInputLayout) bindings[8]
            , (com.elsazo.customeview.CustomViewTextView) bindings[10]
            , (android.support.design.widget.TextInputLayout) bindings[13]
            , (com.elsazo.customeview.CustomViewTextView) bindings[3]
            , (android.view.View) bindings[1]
            , (android.widget.Spinner) bindings[12]
        );
        this.layoutMain.setTag(null);
        // After this, the binding can be retrieved from the root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 1 is the only bit ever set here; any nonzero value counts as pending.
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
            // Accepts any id and value without keeping either.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears the pending state under the same lock that invalidateAll uses, and no view is
        // updated.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
