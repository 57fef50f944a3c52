/*
 * Concrete binding for fragment_wages_new_farming_business. It walks the inflated tree once,
 * places the views it needs into a 23-slot array using a static id-to-slot table, and passes them
 * to the parent constructor with slot 0 as the root. With no variables in the layout, rebinding
 * only resets one dirty flag, which invalidateAll, hasPendingBindings and executeBindings share
 * under the object's lock.
 */
package com.elsazo.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.elsazo.R;

public class FragmentWagesNewFarmingBusinessBindingImpl extends FragmentWagesNewFarmingBusinessBinding {

    /**
     * No included layouts, so mapBindings receives null and searches only for the ids in the
     * table.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 22 are used here. The constructor below reads these same slots, so an id moved in
     * the table must also be moved in the casts.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
            sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.btn_submit, 2);
        sViewsWithIds.put(R.id.edt_current_date, 3);
        sViewsWithIds.put(R.id.wages_type_group, 4);
        sViewsWithIds.put(R.id.permanent, 5);
        sViewsWithIds.put(R.id.temporary, 6);
        sViewsWithIds.put(R.id.permanent_labor_view, 7);
        sViewsWithIds.put(R.id.edt_work_period, 8);
        sViewsWithIds.put(R.id.edt_total_wages, 9);
        sViewsWithIds.put(R.id.temporary_labor_view, 10);
        sViewsWithIds.put(R.id.work_types, 11);
        sViewsWithIds.put(R.id.other_work_type, 12);
        sViewsWithIds.put(R.id.edt_other_work_type, 13);
        sViewsWithIds.put(R.id.edt_from, 14);
        sViewsWithIds.put(R.id.edt_to, 15);
        sViewsWithIds.put(R.id.edt_worked_days, 16);
        sViewsWithIds.put(R.id.within_family, 17);
        sViewsWithIds.put(R.id.outside_family, 18);
        sViewsWithIds.put(R.id.edt_labor_cost, 19);
        sViewsWithIds.put(R.id.edt_within_family_members_wages, 20);
        sViewsWithIds.put(R.id.edt_outside_family_members_wages, 21);
        sViewsWithIds.put(R.id.edt_total_amount, 22);
    }

    /**
     * 23 slots: the root in slot 0 plus the 22 ids in the table. A new id requires a larger count,
     * or mapBindings writes past the array's end.
     */
    public FragmentWagesNewFarmingBusinessBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot is cast to the parameter type at its position. For example, edtTotalAmount comes
     * from slot 22, filled from R.id.edt_total_amount, and layoutMain comes from slot 0, the root.
     */
    private FragmentWagesNewFarmingBusinessBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.elsazo.customeview.CustomViewFontButton) bindings[2]
            , (com.elsazo.customeview.CustomEditTextView) bindings[3]
            , (com.elsazo.customeview.CustomEditTextView) bindings[14]
            , (com.elsazo.customeview.CustomEditTextView) bindings[19]
            , (com.elsazo.customeview.CustomEditTextView) bindings[13]
            , (com.elsazo.customeview.CustomEditTextView) bindings[21]
            , (com.elsazo.customeview.CustomEditTextView) bindings[15]
            , (com.elsazo.customeview.CustomEditTextView) bindings[22]
            , (com.elsazo.customeview.CustomEditTextView) bindings[9]
            , (com.elsazo.customeview.CustomEditTextView) bindings[20]
            , (com.elsazo.customeview.CustomEditTextView) bindings[8]
            , (com.elsazo.customeview.CustomEditTextView) bindings[16]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.support.design.widget.TextInputLayout) bindings[12]
            , (com.elsazo.customeview.CustomEditTextView) bindings[18]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.LinearLayout) bindings[10]
            , (android.view.View) bindings[1]
            , (android.widget.RadioGroup) bindings[4]
            , (com.elsazo.customeview.CustomEditTextView) bindings[17]
            , (android.widget.Spinner) bindings[11]
            );
        // Removes the marker tag mapping used from the root, before setRootTag attaches this
        // binding to it so DataBindingUtil can look the binding up from the view.
        this.layoutMain.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so a first rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used, since there are no variables.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks the flag under the same lock as the writers, so a change made on another
            // thread is visible.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The parent was given 0 local fields, so no field change is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no data-bound expressions, executing only clears the flags; hasPendingBindings
            // is then false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
