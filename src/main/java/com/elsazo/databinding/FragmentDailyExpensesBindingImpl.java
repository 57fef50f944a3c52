/*
 * Concrete binding for fragment_daily_expenses. It maps the layout's view ids to array slots,
 * passes the views found in those slots up to FragmentDailyExpensesBinding, and keeps a dirty flag
 * for the rebind cycle. The layout declares no variables and no observable fields, so
 * executeBindings has nothing to assign and only clears the flag that invalidateAll sets.
 */
package com.elsazo.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.elsazo.R;

public class FragmentDailyExpensesBindingImpl extends FragmentDailyExpensesBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.syncCnt, 2);
        sViewsWithIds.put(R.id.yearly_expenses_layout, 3);
        sViewsWithIds.put(R.id.yearly_expenses_new_entry, 4);
        sViewsWithIds.put(R.id.yearly_expenses_entry_list, 5);
        sViewsWithIds.put(R.id.daily_transactions, 6);
        sViewsWithIds.put(R.id.hangam_title, 7);
        sViewsWithIds.put(R.id.season_types, 8);
        sViewsWithIds.put(R.id.no_transaction_msg, 9);
        sViewsWithIds.put(R.id.recycler_daily_transactions, 10);
    }

    public FragmentDailyExpensesBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root and fills 11 slots: the root plus the ten ids
        // above. This count must grow whenever an id is added to the map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentDailyExpensesBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (com.elsazo.customeview.CustomViewTextView) bindings[7]
            , (android.widget.LinearLayout) bindings[0]
            , (com.elsazo.customeview.CustomViewTextView) bindings[9]
            , (android.support.v7.widget.RecyclerView) bindings[10]
            , (android.widget.Spinner) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // bindings[0] is the root, passed as layoutMain. Its tag is cleared, and setRootTag then
        // links this binding to that view.
        this.layoutMain.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used because there are no variables. Any nonzero value makes
                // hasPendingBindings return true until executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        // requestRebind asks ViewDataBinding to run executeBindings on a later pass rather than
        // right away.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The field starts with every bit set, so a binding already counts as pending before
            // invalidateAll narrows the value to 0x1.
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
        // The flag is cleared under the same lock that invalidateAll and hasPendingBindings use.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
