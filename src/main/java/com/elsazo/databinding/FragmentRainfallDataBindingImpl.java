/*
 * Binds the rainfall fragment layout to the view fields of FragmentRainfallDataBinding. A static
 * table gives each view id a slot, mapBindings fills a 16-slot array from the inflated tree, and
 * the private constructor casts each slot to the type the superclass expects. The binding has no
 * variables or observable fields, so the dirty-flag methods only record that a rebind was
 * requested, and executeBindings clears the flag without touching any view.
 */
package com.elsazo.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.elsazo.R;

public class FragmentRainfallDataBindingImpl extends FragmentRainfallDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each id's value is its slot in the bindings array. Slot 0 is kept for the root layout,
        // which is why 15 ids need an array of 16: for example, R.id.btn_submit maps to 11, and
        // bindings[11] is the first CustomViewFontButton passed below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.syncCnt, 2);
        sViewsWithIds.put(R.id.q1_group, 3);
        sViewsWithIds.put(R.id.q1_yes, 4);
        sViewsWithIds.put(R.id.q1_no, 5);
        sViewsWithIds.put(R.id.rain_gauge_count_view, 6);
        sViewsWithIds.put(R.id.rain_gauge_count, 7);
        sViewsWithIds.put(R.id.q2_group, 8);
        sViewsWithIds.put(R.id.q2_yes, 9);
        sViewsWithIds.put(R.id.q2_no, 10);
        sViewsWithIds.put(R.id.btn_submit, 11);
        sViewsWithIds.put(R.id.edt_current_date, 12);
        sViewsWithIds.put(R.id.edt_rain_mm, 13);
        sViewsWithIds.put(R.id.btn_submit2, 14);
        sViewsWithIds.put(R.id.edt_total_rain_mm, 15);
    }

    public FragmentRainfallDataBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and puts each view whose id is in sViewsWithIds into its slot, so
        // the count 16 must stay one more than the highest slot in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentRainfallDataBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's parameter order, not slot order. The
        // literal 0 is the count of observable fields to watch, and bindings[0] is the root
        // RelativeLayout.
        super(bindingComponent, root, 0
            , (com.elsazo.customeview.CustomViewFontButton) bindings[11]
            , (com.elsazo.customeview.CustomViewFontButton) bindings[14]
            , (com.elsazo.customeview.CustomEditTextView) bindings[12]
            , (com.elsazo.customeview.CustomEditTextView) bindings[13]
            , (com.elsazo.customeview.CustomEditTextView) bindings[15]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RadioGroup) bindings[3]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioGroup) bindings[8]
            , (android.widget.RadioButton) bindings[10]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.Spinner) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[1]
            );
        // Clears the tag that mapBindings read on the root layout, then setRootTag records this
        // binding on root so it can later be found from the view.
        this.layoutMain.setTag(null);
        setRootTag(root);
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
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
