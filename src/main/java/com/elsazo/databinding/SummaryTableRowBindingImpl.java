/*
 * Finds the root and four column views of summary_table_row once and passes the columns to the
 * parent's fields. mapBindings fills five slots, the root at slot 0 and the columns at 1 to 4,
 * before the private constructor casts them. No data is bound, so the dirty flag only records
 * whether executeBindings has run since the last invalidateAll.
 */
package com.elsazo.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.elsazo.R;

public class SummaryTableRowBindingImpl extends SummaryTableRowBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * column_1 to column_4 map to slots 1 to 4, which the constructor reads back in the same
     * order.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.column_1, 1);
        sViewsWithIds.put(R.id.column_2, 2);
        sViewsWithIds.put(R.id.column_3, 3);
        sViewsWithIds.put(R.id.column_4, 4);
    }
    // views
    private final android.widget.LinearLayout mboundView0;

    public SummaryTableRowBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The count 5 covers the root plus the four columns.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SummaryTableRowBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 0, as nothing observable is watched; a slot holding a view that is not a
        // CustomViewTextView throws ClassCastException here.
        super(bindingComponent, root, 0
            , (com.elsazo.customeview.CustomViewTextView) bindings[1]
            , (com.elsazo.customeview.CustomViewTextView) bindings[2]
            , (com.elsazo.customeview.CustomViewTextView) bindings[3]
            , (com.elsazo.customeview.CustomViewTextView) bindings[4]
            );
        // Slot 0 is the root LinearLayout; the parent has no field for it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Resets the root's layout tag to null once mapBindings has found the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules a first pass, which only clears the flag.
        invalidateAll();
    }

    /**
     * Sets the single 0x1 bit so hasPendingBindings reports true until the next pass.
     */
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

    /**
     * Returns true for any id and stores nothing.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only clears the flags under the lock; no view is written.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
