/*
 * Concrete binding for the group farming layout: it finds ten views through an id table, keeps an
 * unnamed LinearLayout from slot 1, and passes the rest to the parent constructor. There are no
 * variables or observed fields, so the only state is a one-bit dirty-flag word. invalidateAll sets
 * that bit, hasPendingBindings reads it and executeBindings clears it, each under the object's
 * lock.
 */
package com.elsazo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elsazo.R;

public class FragmentGroupFarmingBindingImpl extends FragmentGroupFarmingBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots; slot 0 is the root and slot 1 an inner LinearLayout without an entry
     * here, so the ids begin at 2.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.progress_table, 3);
        sViewsWithIds.put(R.id.syncCnt, 4);
        sViewsWithIds.put(R.id.group_farming_new_entry, 5);
        sViewsWithIds.put(R.id.group_farming_entry_list, 6);
        sViewsWithIds.put(R.id.total_groups_engaged, 7);
        sViewsWithIds.put(R.id.total_buy_sell_groups, 8);
        sViewsWithIds.put(R.id.total_groups_farming_buy_sell, 9);
        sViewsWithIds.put(R.id.total_account_holders_participated, 10);
    }
    /**
     * The view in slot 1, which has no id entry; it is reached only through the bindings array and
     * is not exposed by the parent class.
     */
    private final LinearLayout mboundView1;

    public FragmentGroupFarmingBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eleven slots: the root, the inner LinearLayout and the nine ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentGroupFarmingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order. For example,
        // groupFarmingEntryList is bindings[6] because R.id.group_farming_entry_list was put at 6.
        super(bindingComponent, root, 0
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (RelativeLayout) bindings[0]
            , (View) bindings[3]
            , (TextView) bindings[4]
            , (View) bindings[2]
            , (TextView) bindings[10]
            , (TextView) bindings[8]
            , (TextView) bindings[7]
            , (TextView) bindings[9]
            );
        this.layoutMain.setTag(null);
        // Slot 1 is read only after super returns, since a final field of this class can be
        // assigned only after the parent constructor runs.
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Attaches this binding to the root so that DataBindingUtil.getBinding can find it later
        // from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag in use, so invalidating always sets exactly this value.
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
    public boolean setVariable(int variableId, Object variable)  {
        // Returns true for any id without keeping the value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no cases because the parent was given zero local fields, so every call reports
        // no change.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound to the views, so resetting the flags completes the pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
