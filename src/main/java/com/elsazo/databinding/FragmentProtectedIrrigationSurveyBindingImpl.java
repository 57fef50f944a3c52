/*
 * Concrete binding for the irrigation survey layout. It locates the nine id-bearing views plus the
 * root in one pass, passes them to the parent constructor as typed fields, and queues a single
 * rebind. The layout has no variables or observed fields, so the rebind only clears the dirty flag
 * that invalidateAll set.
 */
package com.elsazo.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.elsazo.R;

public class FragmentProtectedIrrigationSurveyBindingImpl extends FragmentProtectedIrrigationSurveyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.btn_submit, 2);
        sViewsWithIds.put(R.id.syncCnt, 3);
        sViewsWithIds.put(R.id.edt_total_number_of_families_surveyed, 4);
        sViewsWithIds.put(R.id.edt_total_number_of_holders_surveyed, 5);
        sViewsWithIds.put(R.id.edt_total_number_of_irrigation_facilities, 6);
        sViewsWithIds.put(R.id.edt_total_number_of_no_irrigation_facilities, 7);
        sViewsWithIds.put(R.id.edt_total_irrigated_area_acres, 8);
        sViewsWithIds.put(R.id.edt_total_irrigated_area_guntha, 9);
    }

    public FragmentProtectedIrrigationSurveyBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentProtectedIrrigationSurveyBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root from slot 0 is passed as layoutMain instead of being kept in a separate field.
        super(bindingComponent, root, 0
            , (com.elsazo.customeview.CustomViewFontButton) bindings[2]
            , (com.elsazo.customeview.CustomEditTextView) bindings[8]
            , (com.elsazo.customeview.CustomEditTextView) bindings[9]
            , (com.elsazo.customeview.CustomEditTextView) bindings[4]
            , (com.elsazo.customeview.CustomEditTextView) bindings[5]
            , (com.elsazo.customeview.CustomEditTextView) bindings[6]
            , (com.elsazo.customeview.CustomEditTextView) bindings[7]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[1]
            );
        this.layoutMain.setTag(null);
        setRootTag(root);
        // Runs after the super call and the field initializer, which sets every bit. It lowers the
        // flag to one pending bit and calls requestRebind.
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
        return true;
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
