/*
 * Concrete binding for the new entry layout. It finds every view that has an id and hands it to
 * the abstract parent. The public constructor runs mapBindings over the root with 14 slots and the
 * sViewsWithIds table. The private constructor then casts each slot to the parent's field type. No
 * variables or observed fields exist here, so the remaining overrides only keep the single
 * mDirtyFlags word in step.
 */
package com.elsazo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import com.elsazo.R;
import com.elsazo.customeview.CustomEditTextView;
import com.elsazo.customeview.CustomViewFontButton;
import com.elsazo.customeview.CustomViewTextView;

public class FragmentFarmingBusinessNewEntryBindingImpl extends FragmentFarmingBusinessNewEntryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to a slot in the bindings array. Slot 0 is the root and the ids fill
        // slots 1 to 13, so the 14 given to mapBindings must stay one above the highest slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.btn_submit, 2);
        sViewsWithIds.put(R.id.business_type, 3);
        sViewsWithIds.put(R.id.other_business_type, 4);
        sViewsWithIds.put(R.id.edt_other_business_type, 5);
        sViewsWithIds.put(R.id.other_business_life, 6);
        sViewsWithIds.put(R.id.edt_other_business_life, 7);
        sViewsWithIds.put(R.id.edt_business_start_date, 8);
        sViewsWithIds.put(R.id.edt_business_area, 9);
        sViewsWithIds.put(R.id.primary_investment_layout, 10);
        sViewsWithIds.put(R.id.new_fill, 11);
        sViewsWithIds.put(R.id.edt_total_investment, 12);
        sViewsWithIds.put(R.id.edt_total_grant_received, 13);
    }

    public FragmentFarmingBusinessNewEntryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentFarmingBusinessNewEntryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no local fields are observed. Each index must match sViewsWithIds: for
        // example, btn_submit is put at 2, so bindings[2] becomes btnSubmit.
        super(bindingComponent, root, 0
            , (CustomViewFontButton) bindings[2]
            , (Spinner) bindings[3]
            , (CustomEditTextView) bindings[9]
            , (CustomEditTextView) bindings[8]
            , (CustomEditTextView) bindings[7]
            , (CustomEditTextView) bindings[5]
            , (CustomEditTextView) bindings[13]
            , (CustomEditTextView) bindings[12]
            , (RelativeLayout) bindings[0]
            , (CustomViewTextView) bindings[11]
            , (TextInputLayout) bindings[6]
            , (TextInputLayout) bindings[4]
            , (LinearLayout) bindings[10]
            , (View) bindings[1]
            );
        // layoutMain is slot 0, the root view. Its tag is cleared before setRootTag stores this
        // binding on the root.
        this.layoutMain.setTag(null);
        setRootTag(root);
        // Runs last, so the first pending check after construction finds work to do.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this class sets. hasPendingBindings reports true until
                // executeBindings clears it.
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

    /**
     * Returns true for any id and stores nothing, because this class holds no variable fields.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Nothing is observed, so a field change never marks this binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the flags, since there are no expressions to apply to views.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll narrows the value to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
