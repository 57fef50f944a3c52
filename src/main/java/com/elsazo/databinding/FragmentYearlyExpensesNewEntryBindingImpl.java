/*
 * Concrete binding for the yearly expenses entry layout. It walks the inflated tree once with
 * mapBindings, using a static table from view id to slot, and passes each slot's view to the
 * parent constructor under the matching type. The class handles no variables or observed fields,
 * so the dirty-flag cycle only runs the single rebind requested at construction, and
 * executeBindings just clears the flags. mDirtyFlags is read and written only inside
 * synchronized(this) blocks in invalidateAll, hasPendingBindings and executeBindings.
 */
package com.elsazo.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.elsazo.R;

public class FragmentYearlyExpensesNewEntryBindingImpl extends FragmentYearlyExpensesNewEntryBinding  {

    /**
     * No included layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 holds the root view, so
        // numbering starts at 1.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.btn_submit, 2);
        sViewsWithIds.put(R.id.header_note, 3);
        sViewsWithIds.put(R.id.yearly_expenses_name, 4);
        sViewsWithIds.put(R.id.date_box, 5);
        sViewsWithIds.put(R.id.edt_current_date, 6);
        sViewsWithIds.put(R.id.expense_type, 7);
        sViewsWithIds.put(R.id.other_expense_type, 8);
        sViewsWithIds.put(R.id.edt_other_expense_type, 9);
        sViewsWithIds.put(R.id.measurements_effects, 10);
        sViewsWithIds.put(R.id.unit_label, 11);
        sViewsWithIds.put(R.id.unit_layout, 12);
        sViewsWithIds.put(R.id.unit, 13);
        sViewsWithIds.put(R.id.other_unit, 14);
        sViewsWithIds.put(R.id.edt_other_unit, 15);
        sViewsWithIds.put(R.id.til_number, 16);
        sViewsWithIds.put(R.id.number, 17);
        sViewsWithIds.put(R.id.til_rate_per_unit, 18);
        sViewsWithIds.put(R.id.edt_rate_per_unit, 19);
        sViewsWithIds.put(R.id.til_total_expenses_1, 20);
        sViewsWithIds.put(R.id.edt_total_expenses_1, 21);
        sViewsWithIds.put(R.id.til_total_purchase_price, 22);
        sViewsWithIds.put(R.id.edt_total_purchase_price, 23);
        sViewsWithIds.put(R.id.til_total_received_grants_price, 24);
        sViewsWithIds.put(R.id.edt_total_received_grants_price, 25);
        sViewsWithIds.put(R.id.til_total_expenses_2, 26);
        sViewsWithIds.put(R.id.edt_total_expenses_2, 27);
        sViewsWithIds.put(R.id.til_total_expenses_3, 28);
        sViewsWithIds.put(R.id.edt_total_expenses_3, 29);
    }

    /**
     * 30 is the array size: 29 ids in slots 1 to 29, plus the root in slot 0. It must stay one
     * above the highest slot in sViewsWithIds.
     */
    public FragmentYearlyExpensesNewEntryBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private FragmentYearlyExpensesNewEntryBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order. For example,
        // edtTotalExpenses2 comes from slot 27 and edtTotalPurchasePrice from slot 23, matching
        // R.id.edt_total_expenses_2 and R.id.edt_total_purchase_price in the table. The leading 0
        // is the local field count.
        super(bindingComponent, root, 0
            , (com.elsazo.customeview.CustomViewFontButton) bindings[2]
            , (android.support.design.widget.TextInputLayout) bindings[5]
            , (com.elsazo.customeview.CustomEditTextView) bindings[6]
            , (com.elsazo.customeview.CustomEditTextView) bindings[9]
            , (com.elsazo.customeview.CustomEditTextView) bindings[15]
            , (com.elsazo.customeview.CustomEditTextView) bindings[19]
            , (com.elsazo.customeview.CustomEditTextView) bindings[21]
            , (com.elsazo.customeview.CustomEditTextView) bindings[27]
            , (com.elsazo.customeview.CustomEditTextView) bindings[29]
            , (com.elsazo.customeview.CustomEditTextView) bindings[23]
            , (com.elsazo.customeview.CustomEditTextView) bindings[25]
            , (android.widget.Spinner) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.elsazo.customeview.CustomViewTextView) bindings[10]
            , (com.elsazo.customeview.CustomEditTextView) bindings[17]
            , (android.support.design.widget.TextInputLayout) bindings[8]
            , (android.support.design.widget.TextInputLayout) bindings[14]
            , (android.support.design.widget.TextInputLayout) bindings[16]
            , (android.support.design.widget.TextInputLayout) bindings[18]
            , (android.support.design.widget.TextInputLayout) bindings[20]
            , (android.support.design.widget.TextInputLayout) bindings[26]
            , (android.support.design.widget.TextInputLayout) bindings[28]
            , (android.support.design.widget.TextInputLayout) bindings[22]
            , (android.support.design.widget.TextInputLayout) bindings[24]
            , (android.view.View) bindings[1]
            , (android.widget.Spinner) bindings[13]
            , (com.elsazo.customeview.CustomViewTextView) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (com.elsazo.customeview.CustomViewTextView) bindings[4]
            );
        // layoutMain is slot 0, the root, so this clears the root view's tag once the slots are
        // filled.
        this.layoutMain.setTag(null);
        // Records this binding on the root view, so it can be found again from that view.
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, which for this class only clears the
        // flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means a rebind is pending; one bit is enough because there are
                // no expression bits.
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock, so scheduling the rebind does not hold the monitor.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction, since the initial value is all ones, and again after each
            // invalidateAll, until executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variableId, stores nothing and reports true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed (the local field count is 0), so no change ever leads to a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Zeroing the flags is the only work; hasPendingBindings then returns false until
            // invalidateAll runs again.
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
