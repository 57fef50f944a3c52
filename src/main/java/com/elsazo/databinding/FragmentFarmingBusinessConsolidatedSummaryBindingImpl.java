/*
 * Concrete binding for fragment_farming_business_consolidated_summary. It maps fifteen view ids to
 * array slots, casts the views found there, and passes them up to
 * FragmentFarmingBusinessConsolidatedSummaryBinding. Because the layout has no variables or
 * observable fields, the only state is a dirty flag: invalidateAll sets it, hasPendingBindings
 * reads it, and executeBindings clears it.
 */
package com.elsazo.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.elsazo.R;

public class FragmentFarmingBusinessConsolidatedSummaryBindingImpl extends FragmentFarmingBusinessConsolidatedSummaryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is kept for the root, so ids take slots 1 to 15. For example,
     * R.id.within_total_expenses maps to 10, and bindings[10] becomes the withinTotalExpenses
     * argument.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.within_family_expense_rows, 2);
        sViewsWithIds.put(R.id.all_business_total_expenses_within_family, 3);
        sViewsWithIds.put(R.id.all_business_total_income_within_family, 4);
        sViewsWithIds.put(R.id.all_business_total_net_profit_loss_within_family, 5);
        sViewsWithIds.put(R.id.outside_family_expense_rows, 6);
        sViewsWithIds.put(R.id.all_business_total_expenses_outside_family, 7);
        sViewsWithIds.put(R.id.all_business_total_income_outside_family, 8);
        sViewsWithIds.put(R.id.all_business_total_net_profit_loss_outside_family, 9);
        sViewsWithIds.put(R.id.within_total_expenses, 10);
        sViewsWithIds.put(R.id.within_total_incomes, 11);
        sViewsWithIds.put(R.id.within_net_profit_loss, 12);
        sViewsWithIds.put(R.id.outside_total_expenses, 13);
        sViewsWithIds.put(R.id.outside_total_incomes, 14);
        sViewsWithIds.put(R.id.outside_net_profit_loss, 15);
    }

    public FragmentFarmingBusinessConsolidatedSummaryBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 16 slots under root: the root plus the fifteen mapped ids. The count
        // must match the highest slot plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentFarmingBusinessConsolidatedSummaryBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's parameter order, not slot order. Slot 15 comes first in the
        // outside group because outsideNetProfitLoss sorts before outsideTotalExpenses.
        super(bindingComponent, root, 0
            , (com.elsazo.customeview.CustomViewTextView) bindings[7]
            , (com.elsazo.customeview.CustomViewTextView) bindings[3]
            , (com.elsazo.customeview.CustomViewTextView) bindings[8]
            , (com.elsazo.customeview.CustomViewTextView) bindings[4]
            , (com.elsazo.customeview.CustomViewTextView) bindings[9]
            , (com.elsazo.customeview.CustomViewTextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[6]
            , (com.elsazo.customeview.CustomViewTextView) bindings[15]
            , (com.elsazo.customeview.CustomViewTextView) bindings[13]
            , (com.elsazo.customeview.CustomViewTextView) bindings[14]
            , (android.view.View) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (com.elsazo.customeview.CustomViewTextView) bindings[12]
            , (com.elsazo.customeview.CustomViewTextView) bindings[10]
            , (com.elsazo.customeview.CustomViewTextView) bindings[11]
            );
        // Clears the root's tag, then setRootTag ties this binding to the root view, which also
        // arrives as layoutMain.
        this.layoutMain.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag used. The field's initial all-ones value already marks a
                // pending binding before this runs.
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings through ViewDataBinding rather than running it
        // right away.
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
        // Always returns false because the constructor registers zero local fields, so no
        // observable change can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // No view values are assigned here, so clearing the flag under the shared lock is all a
        // rebind does.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
