/*
 * Concrete binding for fragment_wages_new_entry. It walks the inflated view tree once, gathers the
 * views it needs into an array of 26 slots and hands them to the parent constructor. A static
 * table maps each view id to its slot, leaving slot 0 for the root. The layout has no variables or
 * expressions, so a rebind only clears a dirty flag. invalidateAll, hasPendingBindings and
 * executeBindings share that one flag under the object's lock.
 */
package com.elsazo.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.elsazo.R;

public class FragmentWagesNewEntryBindingImpl extends FragmentWagesNewEntryBinding {

    /**
     * No included layouts, so mapBindings gets null here and only looks for the ids in the table
     * below.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slots 1 to 25 are used. The constructor
     * reads the views back from these same slots, so the table and the casts must change together.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
            sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.btn_submit, 2);
        sViewsWithIds.put(R.id.season_crop_name, 3);
        sViewsWithIds.put(R.id.date_box, 4);
        sViewsWithIds.put(R.id.edt_current_date, 5);
        sViewsWithIds.put(R.id.work_types, 6);
        sViewsWithIds.put(R.id.other_work_type, 7);
        sViewsWithIds.put(R.id.edt_other_work_type, 8);
        sViewsWithIds.put(R.id.edt_from, 9);
        sViewsWithIds.put(R.id.edt_to, 10);
        sViewsWithIds.put(R.id.edt_worked_days, 11);
        sViewsWithIds.put(R.id.wages_types, 12);
        sViewsWithIds.put(R.id.daily_wages, 13);
        sViewsWithIds.put(R.id.gutte_method, 14);
        sViewsWithIds.put(R.id.daily_wages_view, 15);
        sViewsWithIds.put(R.id.edt_family_female, 16);
        sViewsWithIds.put(R.id.edt_family_male, 17);
        sViewsWithIds.put(R.id.edt_outside_family_female, 18);
        sViewsWithIds.put(R.id.edt_outside_family_male, 19);
        sViewsWithIds.put(R.id.edt_daily_wages_rate_female, 20);
        sViewsWithIds.put(R.id.edt_daily_wages_rate_male, 21);
        sViewsWithIds.put(R.id.edt_family_total_expenses, 22);
        sViewsWithIds.put(R.id.edt_outside_family_total_expenses, 23);
        sViewsWithIds.put(R.id.total_expense, 24);
        sViewsWithIds.put(R.id.edt_total_expense, 25);
    }

    /**
     * 26 is the array size: slot 0 for the root plus the 25 ids in the table. An id added to the
     * table without raising this count would index past the end of the array.
     */
    public FragmentWagesNewEntryBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast must match the view's type in the layout. For example, dailyWages reads slot 13,
     * which the table fills from R.id.daily_wages, and layoutMain reads slot 0, the root itself.
     */
    private FragmentWagesNewEntryBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.elsazo.customeview.CustomViewFontButton) bindings[2]
            , (android.widget.RadioButton) bindings[13]
            , (android.widget.LinearLayout) bindings[15]
            , (android.support.design.widget.TextInputLayout) bindings[4]
            , (com.elsazo.customeview.CustomEditTextView) bindings[5]
            , (com.elsazo.customeview.CustomEditTextView) bindings[20]
            , (com.elsazo.customeview.CustomEditTextView) bindings[21]
            , (com.elsazo.customeview.CustomEditTextView) bindings[16]
            , (com.elsazo.customeview.CustomEditTextView) bindings[17]
            , (com.elsazo.customeview.CustomEditTextView) bindings[22]
            , (com.elsazo.customeview.CustomEditTextView) bindings[9]
            , (com.elsazo.customeview.CustomEditTextView) bindings[8]
            , (com.elsazo.customeview.CustomEditTextView) bindings[18]
            , (com.elsazo.customeview.CustomEditTextView) bindings[19]
            , (com.elsazo.customeview.CustomEditTextView) bindings[23]
            , (com.elsazo.customeview.CustomEditTextView) bindings[10]
            , (com.elsazo.customeview.CustomEditTextView) bindings[25]
            , (com.elsazo.customeview.CustomEditTextView) bindings[11]
            , (android.widget.RadioButton) bindings[14]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.support.design.widget.TextInputLayout) bindings[7]
            , (com.elsazo.customeview.CustomViewTextView) bindings[3]
            , (android.view.View) bindings[1]
            , (android.support.design.widget.TextInputLayout) bindings[24]
            , (android.widget.RadioGroup) bindings[12]
            , (android.widget.Spinner) bindings[6]
            );
        // Clears the marker tag that mapping relied on from the root, before setRootTag stores
        // this binding on that view so DataBindingUtil can find the binding from the view later.
        this.layoutMain.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first rebind pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag this layout uses, since it has no variables.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flag under the same lock its writers use, so a change made on another
            // thread is seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The parent was given 0 local fields, so no change is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound from data, so executing only clears the flags; after this,
            // hasPendingBindings returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
