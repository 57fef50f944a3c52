/*
 * Concrete binding for the purchased material entry layout. Construction maps the tree once into a
 * 21-slot array, passes the typed views to the parent in its parameter order, tags the root with
 * this binding and requests a rebind. As the layout binds no variables, the dirty flag is the only
 * state: invalidateAll sets it, hasPendingBindings reads it and executeBindings clears it, each
 * under the object's lock.
 */
package com.elsazo.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.elsazo.R;

public class FragmentPurchasedMaterialNewEntryBindingImpl extends FragmentPurchasedMaterialNewEntryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.btn_submit, 2);
        sViewsWithIds.put(R.id.header_note, 3);
        sViewsWithIds.put(R.id.season_crop_name, 4);
        sViewsWithIds.put(R.id.date_box, 5);
        sViewsWithIds.put(R.id.edt_current_date, 6);
        sViewsWithIds.put(R.id.expense_type, 7);
        sViewsWithIds.put(R.id.edt_purchased_date, 8);
        sViewsWithIds.put(R.id.purchased_thing, 9);
        sViewsWithIds.put(R.id.other_purchased_thing, 10);
        sViewsWithIds.put(R.id.edt_other_purchased_thing, 11);
        sViewsWithIds.put(R.id.organic_manure_layout, 12);
        sViewsWithIds.put(R.id.organic_manure, 13);
        sViewsWithIds.put(R.id.other_organic_manure, 14);
        sViewsWithIds.put(R.id.edt_other_organic_manure, 15);
        sViewsWithIds.put(R.id.unit, 16);
        sViewsWithIds.put(R.id.other_unit, 17);
        sViewsWithIds.put(R.id.edt_other_unit, 18);
        sViewsWithIds.put(R.id.number, 19);
        sViewsWithIds.put(R.id.edt_total_price, 20);
    }

    public FragmentPurchasedMaterialNewEntryBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Delegates to the private constructor so the mapped array exists before super is called,
        // since Java requires the super call to come first.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentPurchasedMaterialNewEntryBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order tracks the parent's parameters, not the slot numbers: slot 15 is fourth
        // and slot 1 is second to last. A new view therefore needs a table entry, a cast here and
        // a field in the parent.
        super(bindingComponent, root, 0
            , (com.elsazo.customeview.CustomViewFontButton) bindings[2]
            , (android.support.design.widget.TextInputLayout) bindings[5]
            , (com.elsazo.customeview.CustomEditTextView) bindings[6]
            , (com.elsazo.customeview.CustomEditTextView) bindings[15]
            , (com.elsazo.customeview.CustomEditTextView) bindings[11]
            , (com.elsazo.customeview.CustomEditTextView) bindings[18]
            , (com.elsazo.customeview.CustomEditTextView) bindings[8]
            , (com.elsazo.customeview.CustomEditTextView) bindings[20]
            , (com.elsazo.customeview.CustomViewTextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.elsazo.customeview.CustomEditTextView) bindings[19]
            , (android.widget.Spinner) bindings[13]
            , (android.widget.LinearLayout) bindings[12]
            , (android.support.design.widget.TextInputLayout) bindings[14]
            , (android.support.design.widget.TextInputLayout) bindings[10]
            , (android.support.design.widget.TextInputLayout) bindings[17]
            , (android.widget.Spinner) bindings[9]
            , (com.elsazo.customeview.CustomViewTextView) bindings[4]
            , (android.view.View) bindings[1]
            , (android.widget.Spinner) bindings[16]
            );
        // The root is already held as layoutMain, so its tag is cleared through that field before
        // setRootTag attaches this binding to it.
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
