/*
 * Fills the well level measurement binding's 32 view slots and keeps a dirty flag, but has no
 * expressions to evaluate, so each rebind only clears that flag. mapBindings places the root in
 * slot 0 and the views listed in sViewsWithIds in slots 1 to 31. The private constructor then
 * casts each slot to the type the superclass expects. The constructor ends with invalidateAll, so
 * hasPendingBindings returns true until the first executeBindings.
 */
package com.elsazo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elsazo.R;
import com.elsazo.customeview.CustomEditTextView;
import com.elsazo.customeview.CustomViewFontButton;
import com.elsazo.customeview.CustomViewTextView;

public class FragmentWellLevelMeasurementBindingImpl extends FragmentWellLevelMeasurementBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots follow layout order, four per measurement group starting at 8: for group 2,
     * measurement2 is 12, measurement2_view is 13, edt_actual_well_count_2 is 14 and photo_2 is
     * 15.
     */
    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.btn_submit, 2);
        sViewsWithIds.put(R.id.syncCnt, 3);
        sViewsWithIds.put(R.id.txt_header, 4);
        sViewsWithIds.put(R.id.edt_well_water_level_target, 5);
        sViewsWithIds.put(R.id.full_marks_msg, 6);
        sViewsWithIds.put(R.id.measurement_duration, 7);
        sViewsWithIds.put(R.id.measurement1, 8);
        sViewsWithIds.put(R.id.measurement1_view, 9);
        sViewsWithIds.put(R.id.edt_actual_well_count_1, 10);
        sViewsWithIds.put(R.id.photo_1, 11);
        sViewsWithIds.put(R.id.measurement2, 12);
        sViewsWithIds.put(R.id.measurement2_view, 13);
        sViewsWithIds.put(R.id.edt_actual_well_count_2, 14);
        sViewsWithIds.put(R.id.photo_2, 15);
        sViewsWithIds.put(R.id.measurement3, 16);
        sViewsWithIds.put(R.id.measurement3_view, 17);
        sViewsWithIds.put(R.id.edt_actual_well_count_3, 18);
        sViewsWithIds.put(R.id.photo_3, 19);
        sViewsWithIds.put(R.id.measurement4, 20);
        sViewsWithIds.put(R.id.measurement4_view, 21);
        sViewsWithIds.put(R.id.edt_actual_well_count_4, 22);
        sViewsWithIds.put(R.id.photo_4, 23);
        sViewsWithIds.put(R.id.measurement5, 24);
        sViewsWithIds.put(R.id.measurement5_view, 25);
        sViewsWithIds.put(R.id.edt_actual_well_count_5, 26);
        sViewsWithIds.put(R.id.photo_5, 27);
        sViewsWithIds.put(R.id.measurement6, 28);
        sViewsWithIds.put(R.id.measurement6_view, 29);
        sViewsWithIds.put(R.id.edt_actual_well_count_6, 30);
        sViewsWithIds.put(R.id.photo_6, 31);
    }

    public FragmentWellLevelMeasurementBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 32 is one more than the highest slot, 31, because slot 0 holds the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }

    private FragmentWellLevelMeasurementBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must match sViewsWithIds: edtActualWellCount1 comes from slot 10 and photo1
        // from slot 11, while the root in slot 0 becomes layoutMain.
        super(bindingComponent, root, (int)0, (CustomViewFontButton) bindings[2], (CustomEditTextView) bindings[10], (CustomEditTextView) bindings[14], (CustomEditTextView) bindings[18], (CustomEditTextView) bindings[22], (CustomEditTextView) bindings[26], (CustomEditTextView) bindings[30], (CustomEditTextView) bindings[5], (CustomViewTextView) bindings[6], (RelativeLayout) bindings[0], (CustomViewTextView) bindings[8], (LinearLayout) bindings[9], (CustomViewTextView) bindings[12], (LinearLayout) bindings[13], (CustomViewTextView) bindings[16], (LinearLayout) bindings[17], (CustomViewTextView) bindings[20], (LinearLayout) bindings[21], (CustomViewTextView) bindings[24], (LinearLayout) bindings[25], (CustomViewTextView) bindings[28], (LinearLayout) bindings[29], (LinearLayout) bindings[7], (ImageView) bindings[11], (ImageView) bindings[15], (ImageView) bindings[19], (ImageView) bindings[23], (ImageView) bindings[27], (ImageView) bindings[31], (TextView) bindings[3], (View) bindings[1], (CustomViewTextView) bindings[4]);
        this.layoutMain.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    /**
     * Flag 1 is the only bit used; setting it and requesting a rebind schedules one
     * executeBindings pass.
     */
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * No variable is stored here; the result is true for any id.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Nothing is bound to a value, so this pass only resets the flag that hasPendingBindings
     * reads.
     */
    protected void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }

    /**
     * No observable fields exist, so every change report is declined.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            default:
                return false;
        }
    }
}
