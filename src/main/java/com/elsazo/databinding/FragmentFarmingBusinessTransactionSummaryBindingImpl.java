/*
 * Concrete binding for the transaction summary layout. It fills 33 slots with views, builds the
 * binding for the included expanded_table_fb layout, and keeps that nested binding in step with
 * this one. mapBindings uses sIncludes for the include and sViewsWithIds for plain views, and the
 * private constructor casts each slot into the parent's fields. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each also act on expandedTable. Bit 0x1 records a whole
 * change reported by the nested binding, and bit 0x2 records a full invalidation.
 */
package com.elsazo.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.elsazo.R;
import com.elsazo.customeview.CustomViewTextView;

public class FragmentFarmingBusinessTransactionSummaryBindingImpl extends FragmentFarmingBusinessTransactionSummaryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // setIncludes on slot 1 states that the view at slot 1 holds one include, tagged
        // expanded_table_fb, whose binding goes into slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(33);
        sIncludes.setIncludes(1, 
            new String[] {"expanded_table_fb"},
            new int[] {3},
            new int[] {R.layout.expanded_table_fb});
        // Views with ids start at slot 2. Slot 0 is the root, slot 1 is the container of the
        // include and slot 3 is the included binding.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.business_name, 4);
        sViewsWithIds.put(R.id.start_date, 5);
        sViewsWithIds.put(R.id.total_primary_investment, 6);
        sViewsWithIds.put(R.id.total_grants_received, 7);
        sViewsWithIds.put(R.id.clickable_input, 8);
        sViewsWithIds.put(R.id.input_total_amount, 9);
        sViewsWithIds.put(R.id.clickable_labour, 10);
        sViewsWithIds.put(R.id.labour_total_amount, 11);
        sViewsWithIds.put(R.id.tools_view, 12);
        sViewsWithIds.put(R.id.clickable_tools, 13);
        sViewsWithIds.put(R.id.tools_total_amount, 14);
        sViewsWithIds.put(R.id.clickable_investment, 15);
        sViewsWithIds.put(R.id.investment_total_amount, 16);
        sViewsWithIds.put(R.id.clickable_grants, 17);
        sViewsWithIds.put(R.id.depreciated_grant, 18);
        sViewsWithIds.put(R.id.within_family_total_cost, 19);
        sViewsWithIds.put(R.id.outside_family_labour_total_cost, 20);
        sViewsWithIds.put(R.id.income_rows, 21);
        sViewsWithIds.put(R.id.total_income, 22);
        sViewsWithIds.put(R.id.income_type_details_table, 23);
        sViewsWithIds.put(R.id.income_type, 24);
        sViewsWithIds.put(R.id.income_type_total_amount, 25);
        sViewsWithIds.put(R.id.income_typewise_rows, 26);
        sViewsWithIds.put(R.id.within_total_expenses, 27);
        sViewsWithIds.put(R.id.within_total_incomes, 28);
        sViewsWithIds.put(R.id.within_net_profit_loss, 29);
        sViewsWithIds.put(R.id.outside_total_expenses, 30);
        sViewsWithIds.put(R.id.outside_total_incomes, 31);
        sViewsWithIds.put(R.id.outside_net_profit_loss, 32);
    }
    /**
     * Slot 1 has no id in sViewsWithIds, so it has no public field. It is kept here only so its
     * tag can be cleared.
     */
    @NonNull
    private final LinearLayout mboundView1;

    public FragmentFarmingBusinessTransactionSummaryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private FragmentFarmingBusinessTransactionSummaryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed local field, which onFieldChange treats as id 0,
        // expandedTable. bindings[3] holds the binding object built for the include, not a view.
        super(bindingComponent, root, 1
            , (CustomViewTextView) bindings[4]
            , (CustomViewTextView) bindings[17]
            , (CustomViewTextView) bindings[8]
            , (CustomViewTextView) bindings[15]
            , (CustomViewTextView) bindings[10]
            , (CustomViewTextView) bindings[13]
            , (CustomViewTextView) bindings[18]
            , (ExpandedTableFbBinding) bindings[3]
            , (LinearLayout) bindings[21]
            , (CustomViewTextView) bindings[24]
            , (LinearLayout) bindings[23]
            , (CustomViewTextView) bindings[25]
            , (LinearLayout) bindings[26]
            , (CustomViewTextView) bindings[9]
            , (CustomViewTextView) bindings[16]
            , (CustomViewTextView) bindings[11]
            , (RelativeLayout) bindings[0]
            , (CustomViewTextView) bindings[20]
            , (CustomViewTextView) bindings[32]
            , (CustomViewTextView) bindings[30]
            , (CustomViewTextView) bindings[31]
            , (CustomViewTextView) bindings[5]
            , (View) bindings[2]
            , (CustomViewTextView) bindings[14]
            , (LinearLayout) bindings[12]
            , (CustomViewTextView) bindings[7]
            , (CustomViewTextView) bindings[22]
            , (CustomViewTextView) bindings[6]
            , (CustomViewTextView) bindings[19]
            , (CustomViewTextView) bindings[29]
            , (CustomViewTextView) bindings[27]
            , (CustomViewTextView) bindings[28]
            );
        this.layoutMain.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 sits one bit above the expandedTable flag, so a full invalidation is kept
                // separate from a nested change. The nested binding is invalidated too, so both
                // will rebind.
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
        // Reports pending if either this binding or the nested one has work, so callers need to
        // check only the outer binding.
        if (expandedTable.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner on, so the included binding follows the same lifecycle as this
        // one.
        expandedTable.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeExpandedTable((ExpandedTableFbBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeExpandedTable(ExpandedTableFbBinding ExpandedTable, int fieldId) {
        switch (fieldId) {
            // field id 0 means the whole included binding changed
            case 0: {
                synchronized(this) {
                        // Returning true tells ViewDataBinding that something changed, so it
                        // requests a rebind.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared before the nested binding runs, so a change raised during that
            // run sets them again and is not lost.
            mDirtyFlags = 0;
        }
        // Runs the nested binding's pending work now, in the same pass as this binding.
        executeBindingsOn(expandedTable);
    }
    /**
     * All bits start set, so the binding reads as pending until the constructor's invalidateAll
     * replaces the value with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): expandedTable
    flag mapping end*/
}
