/*
 * Binds the water baseline survey layout's views to typed fields and holds no data expressions, so
 * a rebind only clears the dirty state. The public constructor lets mapBindings fill a 16-slot
 * array, with the root in slot 0 and the views listed in sViewsWithIds in slots 1 to 15. The
 * private constructor then casts each slot into the matching superclass field. invalidateAll runs
 * last during construction, so a new binding always starts with a rebind pending.
 */
package com.elsazo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elsazo.R;
import com.elsazo.customeview.CustomEditTextView;
import com.elsazo.customeview.CustomViewFontButton;

public class FragmentWaterBaselineSurveyBindingImpl extends FragmentWaterBaselineSurveyBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings fills; for example, syncCnt goes
     * to slot 3, which the constructor passes on as a TextView.
     */
    private static final SparseIntArray sViewsWithIds;

    /**
     * Any nonzero value means a rebind is pending; the constructor replaces the initial -1 with 1
     * through invalidateAll.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.btn_submit_1, 2);
        sViewsWithIds.put(R.id.syncCnt, 3);
        sViewsWithIds.put(R.id.edt_well_count, 4);
        sViewsWithIds.put(R.id.edt_surveyed_well_count, 5);
        sViewsWithIds.put(R.id.edt_number_of_wells_calculated, 6);
        sViewsWithIds.put(R.id.edt_boar_count, 7);
        sViewsWithIds.put(R.id.edt_surveyed_bore_count, 8);
        sViewsWithIds.put(R.id.edt_head_count, 9);
        sViewsWithIds.put(R.id.edt_number_of_borewells_calculated, 10);
        sViewsWithIds.put(R.id.edt_surveyed_head_count1, 11);
        sViewsWithIds.put(R.id.survey_q_group1, 12);
        sViewsWithIds.put(R.id.survey_yes1, 13);
        sViewsWithIds.put(R.id.survey_no1, 14);
        sViewsWithIds.put(R.id.btn_submit1, 15);
    }

    public FragmentWaterBaselineSurveyBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private FragmentWaterBaselineSurveyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass argument order decides the casts, not slot order: slot 2 is passed first
        // as a button and slot 15 second, and slot 0, the root, goes in as a RelativeLayout.
        super(bindingComponent, root, (int)0, (CustomViewFontButton) bindings[2], (CustomViewFontButton) bindings[15], (CustomEditTextView) bindings[7], (CustomEditTextView) bindings[9], (CustomEditTextView) bindings[10], (CustomEditTextView) bindings[6], (CustomEditTextView) bindings[8], (CustomEditTextView) bindings[11], (CustomEditTextView) bindings[5], (CustomEditTextView) bindings[4], (RelativeLayout) bindings[0], (RadioButton) bindings[14], (RadioGroup) bindings[12], (RadioButton) bindings[13], (TextView) bindings[3], (View) bindings[1]);
        // layoutMain is the root view from slot 0; its tag is cleared before setRootTag stores
        // this binding on root.
        this.layoutMain.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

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
     * No view reads a bound value, so this pass only marks the binding clean, and
     * hasPendingBindings then returns false.
     */
    protected void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }

    /**
     * No observable fields are tracked, so every change report is declined.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            default:
                return false;
        }
    }
}
