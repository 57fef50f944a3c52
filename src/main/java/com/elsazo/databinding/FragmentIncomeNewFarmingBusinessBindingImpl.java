/*
 * Builds the income-entry binding from an inflated root. mapBindings collects the views that have
 * ids into a fourteen-slot array, the private constructor casts each slot into the parent's
 * fields, and the root is tagged with this binding. With no variables or observed fields,
 * invalidateAll only sets one dirty bit and schedules a rebind, and executeBindings only clears
 * it. mDirtyFlags is read and written under this object's lock.
 */
package com.elsazo.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.elsazo.R;

public class FragmentIncomeNewFarmingBusinessBindingImpl extends FragmentIncomeNewFarmingBusinessBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;

        // Slot numbers follow the insertion order here, while the parent constructor takes views
        // alphabetically, so the casts below pick slots out of order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.btn_submit, 2);
        sViewsWithIds.put(R.id.edt_current_date, 3);
        sViewsWithIds.put(R.id.edt_sale_date, 4);
        sViewsWithIds.put(R.id.sold_material_type, 5);
        sViewsWithIds.put(R.id.other_sold_material_type, 6);
        sViewsWithIds.put(R.id.edt_other_sold_material_type, 7);
        sViewsWithIds.put(R.id.unit, 8);
        sViewsWithIds.put(R.id.other_unit, 9);
        sViewsWithIds.put(R.id.edt_other_unit, 10);
        sViewsWithIds.put(R.id.edt_number, 11);
        sViewsWithIds.put(R.id.edt_rate_per_unit, 12);
        sViewsWithIds.put(R.id.edt_total_amount, 13);
    }

    public FragmentIncomeNewFarmingBusinessBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the array length: the highest slot, 13, plus one. R.id.edt_total_amount maps to
        // 13, so bindings[13] becomes edtTotalAmount. R.id.unit maps to 8, the last constructor
        // argument.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private FragmentIncomeNewFarmingBusinessBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.elsazo.customeview.CustomViewFontButton) bindings[2]
            , (com.elsazo.customeview.CustomEditTextView) bindings[3]
            , (com.elsazo.customeview.CustomEditTextView) bindings[11]
            , (com.elsazo.customeview.CustomEditTextView) bindings[7]
            , (com.elsazo.customeview.CustomEditTextView) bindings[10]
            , (com.elsazo.customeview.CustomEditTextView) bindings[12]
            , (com.elsazo.customeview.CustomEditTextView) bindings[4]
            , (com.elsazo.customeview.CustomEditTextView) bindings[13]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.support.design.widget.TextInputLayout) bindings[6]
            , (android.support.design.widget.TextInputLayout) bindings[9]
            , (android.widget.Spinner) bindings[5]
            , (android.view.View) bindings[1]
            , (android.widget.Spinner) bindings[8]
            );
        // layoutMain came from slot 0, which is the root itself. Its plain tag is cleared before
        // setRootTag records this binding on it.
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
            // Any set bit, including the bit from the constructor's invalidateAll, counts as
            // pending until executeBindings runs.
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
        // No fields are observed, so a change never asks for a rebind.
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
