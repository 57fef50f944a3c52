/*
 * Concrete binding for the transaction summary layout that also drives the included expanded_table
 * binding. Its constructor maps 31 view slots, hands them to the parent, and keeps an unnamed
 * LinearLayout that hosts the include. A two-bit dirty-flag word records whether the whole binding
 * was invalidated or the included binding changed. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each also act on expandedTable, so parent and child stay
 * in step.
 */
package com.elsazo.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.elsazo.R;
import com.elsazo.customeview.CustomViewTextView;

public class FragmentFarmingTransactionSummaryBindingImpl extends FragmentFarmingTransactionSummaryBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Thirty-one slots, matching the count passed to mapBindings. The view in slot 1 contains
        // the expanded_table include, whose binding is placed in slot 3 and built from
        // R.layout.expanded_table.
        sIncludes = new ViewDataBinding.IncludedLayouts(31);
        sIncludes.setIncludes(1, 
            new String[] {"expanded_table"},
            new int[] {3},
            new int[] {R.layout.expanded_table});
        // Ids start at 2 and skip 3 because slot 0 is the root, slot 1 hosts the include and slot
        // 3 holds the included binding.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.hangam_title, 4);
        sViewsWithIds.put(R.id.crop_name, 5);
        sViewsWithIds.put(R.id.crop_planting_area, 6);
        sViewsWithIds.put(R.id.intercrop_name, 7);
        sViewsWithIds.put(R.id.clickable_labour, 8);
        sViewsWithIds.put(R.id.labour_total_amount, 9);
        sViewsWithIds.put(R.id.clickable_material, 10);
        sViewsWithIds.put(R.id.material_total_amount, 11);
        sViewsWithIds.put(R.id.clickable_tools, 12);
        sViewsWithIds.put(R.id.tools_total_amount, 13);
        sViewsWithIds.put(R.id.yearly_expense, 14);
        sViewsWithIds.put(R.id.clickable_yearly_expense, 15);
        sViewsWithIds.put(R.id.yearly_expense_total_amount, 16);
        sViewsWithIds.put(R.id.within_family_total_cost, 17);
        sViewsWithIds.put(R.id.outside_family_labour_total_cost, 18);
        sViewsWithIds.put(R.id.income_rows, 19);
        sViewsWithIds.put(R.id.total_income, 20);
        sViewsWithIds.put(R.id.income_type_details_table, 21);
        sViewsWithIds.put(R.id.income_type, 22);
        sViewsWithIds.put(R.id.income_type_total_amount, 23);
        sViewsWithIds.put(R.id.income_typewise_rows, 24);
        sViewsWithIds.put(R.id.within_total_expenses, 25);
        sViewsWithIds.put(R.id.within_total_incomes, 26);
        sViewsWithIds.put(R.id.within_net_profit_loss, 27);
        sViewsWithIds.put(R.id.outside_total_expenses, 28);
        sViewsWithIds.put(R.id.outside_total_incomes, 29);
        sViewsWithIds.put(R.id.outside_net_profit_loss, 30);
    }
    /**
     * The include's host container from slot 1. It has no id entry, so it is reached only through
     * the bindings array and is not exposed by the parent class.
     */
    private final LinearLayout mboundView1;

    public FragmentFarmingTransactionSummaryBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Builds the slot array once from the root view; the private constructor then reads each
        // view from it by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private FragmentFarmingTransactionSummaryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The third argument, 1, is the number of observed local fields; field 0 is expandedTable,
        // which onFieldChange handles.
        super(bindingComponent, root, 1
            , (CustomViewTextView) bindings[8]
            , (CustomViewTextView) bindings[10]
            , (CustomViewTextView) bindings[12]
            , (CustomViewTextView) bindings[15]
            , (CustomViewTextView) bindings[5]
            , (CustomViewTextView) bindings[6]
            , (ExpandedTableBinding) bindings[3]
            , (CustomViewTextView) bindings[4]
            , (LinearLayout) bindings[19]
            , (CustomViewTextView) bindings[22]
            , (LinearLayout) bindings[21]
            , (CustomViewTextView) bindings[23]
            , (LinearLayout) bindings[24]
            , (CustomViewTextView) bindings[7]
            , (CustomViewTextView) bindings[9]
            , (RelativeLayout) bindings[0]
            , (CustomViewTextView) bindings[11]
            , (CustomViewTextView) bindings[18]
            , (CustomViewTextView) bindings[30]
            , (CustomViewTextView) bindings[28]
            , (CustomViewTextView) bindings[29]
            , (View) bindings[2]
            , (CustomViewTextView) bindings[13]
            , (CustomViewTextView) bindings[20]
            , (CustomViewTextView) bindings[17]
            , (CustomViewTextView) bindings[27]
            , (CustomViewTextView) bindings[25]
            , (CustomViewTextView) bindings[26]
            , (LinearLayout) bindings[14]
            , (CustomViewTextView) bindings[16]
            );
        this.layoutMain.setTag(null);
        // Slot 1 is read only after super returns, since a final field of this class can be
        // assigned only after the parent constructor runs.
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Invalidating last makes the first rebind cover both this binding and the included one.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 1 (0x2), the whole-binding bit, and drops any earlier bit 0; the
                // included binding is invalidated separately on the next line.
                mDirtyFlags = 0x2L;
        }
        expandedTable.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in expandedTable counts as pending here, so this returns true even when
        // this binding's own flags are zero.
        if (expandedTable.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Any id is accepted and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The same owner is passed down so the included binding uses the lifecycle that this
        // binding uses.
        expandedTable.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the included binding; any other id falls through and reports no
                // change.
                return onChangeExpandedTable((ExpandedTableBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeExpandedTable(ExpandedTableBinding ExpandedTable, int fieldId) {
        // field id 0 means every property of the included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Sets bit 0; for example, flags of 0x0 become 0x1, and hasPendingBindings
                    // then returns true until the next executeBindings.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // Any nonzero fieldId leaves the flags unchanged and reports no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared under the lock before any work runs, so an invalidation that
            // arrives during the rest of this pass sets fresh bits instead of being wiped.
            mDirtyFlags = 0;
        }
        // Runs the included binding's pending work now, as part of this pass, instead of waiting
        // for its own scheduled rebind.
        executeBindingsOn(expandedTable);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): expandedTable
        flag 1 (0x2L): null
    flag mapping end*/
}
