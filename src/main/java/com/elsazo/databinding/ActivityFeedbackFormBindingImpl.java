/*
 * Concrete binding for the feedback form that turns an inflated tree into the fields of its parent
 * class. mapBindings fills an array of 15 views using the id-to-slot table, and the private
 * constructor casts each slot to its declared type. The dirty-flag methods complete the rebind
 * cycle, and because no expressions are bound, a rebind only clears the flag.
 */
package com.elsazo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.elsazo.R;

public class ActivityFeedbackFormBindingImpl extends ActivityFeedbackFormBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers start at 1 because slot 0 holds the root layout; for example,
        // R.id.spinner_name maps to 5, and bindings[5] becomes spinnerName.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.btn_submit, 2);
        sViewsWithIds.put(R.id.tv_title_msg, 3);
        sViewsWithIds.put(R.id.edt_date, 4);
        sViewsWithIds.put(R.id.spinner_name, 5);
        sViewsWithIds.put(R.id.spinner_mobile, 6);
        sViewsWithIds.put(R.id.tv_trainingtaluka, 7);
        sViewsWithIds.put(R.id.spinner_trainingcenter, 8);
        sViewsWithIds.put(R.id.tv_trainingdate, 9);
        sViewsWithIds.put(R.id.spinner_trainingexp, 10);
        sViewsWithIds.put(R.id.spinner_jalsandharanedu, 11);
        sViewsWithIds.put(R.id.spinner_jalsamruddha, 12);
        sViewsWithIds.put(R.id.spinner_informothers, 13);
        sViewsWithIds.put(R.id.edt_other, 14);
    }

    public ActivityFeedbackFormBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the array length: the root at slot 0 plus slots 1 to 14 from the table, so adding
        // an id to the table also requires raising this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityFeedbackFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's alphabetical order while slots follow the table,
        // so each cast must name the slot recorded for its view. A wrong index throws
        // ClassCastException, or, between two views of the same type, silently swaps them. The 0
        // means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (com.elsazo.customeview.CustomViewFontButton) bindings[2]
            , (com.elsazo.customeview.CustomEditTextView) bindings[4]
            , (com.elsazo.customeview.CustomEditTextView) bindings[14]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.Spinner) bindings[13]
            , (android.widget.Spinner) bindings[12]
            , (android.widget.Spinner) bindings[11]
            , (android.widget.Spinner) bindings[6]
            , (android.widget.Spinner) bindings[5]
            , (android.widget.Spinner) bindings[8]
            , (android.widget.Spinner) bindings[10]
            , (android.view.View) bindings[1]
            , (com.elsazo.customeview.CustomViewTextView) bindings[3]
            , (com.elsazo.customeview.CustomViewTextView) bindings[9]
            , (com.elsazo.customeview.CustomEditTextView) bindings[7]
            );
        this.layoutMain.setTag(null);
        setRootTag(root);
        // Sets the dirty flag, so hasPendingBindings returns true until the first executeBindings
        // runs.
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions need applying, so clearing the flag is the whole rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
}
