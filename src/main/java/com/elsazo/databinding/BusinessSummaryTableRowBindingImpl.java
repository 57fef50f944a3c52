/*
 * Binds a four-column row layout to a binding object that has no variables and no observed fields,
 * so its rebind only clears the dirty flags. The constructor maps the view tree into a five-slot
 * array and hands the columns to the base class. It then tags the root and marks everything dirty.
 * After that, invalidateAll, hasPendingBindings and executeBindings share mDirtyFlags under the
 * object's lock.
 */
package com.elsazo.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.elsazo.R;

public class BusinessSummaryTableRowBindingImpl extends BusinessSummaryTableRowBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.column_1, 1);
        sViewsWithIds.put(R.id.column_4, 2);
        sViewsWithIds.put(R.id.column_2, 3);
        sViewsWithIds.put(R.id.column_3, 4);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public BusinessSummaryTableRowBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private BusinessSummaryTableRowBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in as 1, 3, 4, 2, which by the map above are column_1, column_2, column_3,
        // column_4, so the base constructor receives the columns in column order.
        super(bindingComponent, root, 0
            , (com.elsazo.customeview.CustomViewTextView) bindings[1]
            , (com.elsazo.customeview.CustomViewTextView) bindings[3]
            , (com.elsazo.customeview.CustomViewTextView) bindings[4]
            , (com.elsazo.customeview.CustomViewTextView) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the marker tag that mapBindings matched to find the root, before setRootTag
        // stores this binding on the inflated root.
        this.rootLayout.setTag(null);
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
        boolean variableSet = true;
            return variableSet;
    }



    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * All bits are set until the constructor's invalidateAll narrows it to 0x1, and
     * executeBindings drops it to 0. hasPendingBindings reports true for any nonzero value, and
     * every read and write takes the lock on this.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
