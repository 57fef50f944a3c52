/*
 * Binds the twelve views of a table layout to ExpandedTableBinding and tracks a dirty flag for the
 * rebind cycle. The static id table drives mapBindings, and the private constructor unpacks the
 * slot array it returns. invalidateAll, hasPendingBindings and executeBindings share mDirtyFlags
 * under the instance lock. There are no variables or observed fields, so a rebind only clears the
 * flag.
 */
package com.elsazo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableLayout;

import com.elsazo.R;
import com.elsazo.customeview.CustomViewTextView;

public class ExpandedTableBindingImpl extends ExpandedTableBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each R.id key to a slot in the array mapBindings returns. Slots 1 to 12 are used
        // here, and slot 0 holds the root LinearLayout read back in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.labour_type_details_table, 1);
        sViewsWithIds.put(R.id.labour_type_total_amount, 2);
        sViewsWithIds.put(R.id.labour_rows, 3);
        sViewsWithIds.put(R.id.material_type_details_table, 4);
        sViewsWithIds.put(R.id.material_type_total_amount, 5);
        sViewsWithIds.put(R.id.material_rows, 6);
        sViewsWithIds.put(R.id.tools_type_details_table, 7);
        sViewsWithIds.put(R.id.tools_type_total_amount, 8);
        sViewsWithIds.put(R.id.tools_rows, 9);
        sViewsWithIds.put(R.id.yearly_expense_details_table, 10);
        sViewsWithIds.put(R.id.yearly_expense_total_amount, 11);
        sViewsWithIds.put(R.id.yearly_expense_rows, 12);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Starts at -1, with all bits set, so the binding reads as pending before invalidateAll
     * narrows it to 1.
     */
    private long mDirtyFlags = -1L;

    public ExpandedTableBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: the twelve mapped ids plus root slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ExpandedTableBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments bind by position, not by slot number: the first is slot 3 (labour_rows), then
        // slots 1 and 2. A misplaced slot stores a view in the wrong field or throws
        // ClassCastException. The 0 is the count of observed fields.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[3]
            , (TableLayout) bindings[1]
            , (CustomViewTextView) bindings[2]
            , (LinearLayout) bindings[6]
            , (TableLayout) bindings[4]
            , (CustomViewTextView) bindings[5]
            , (LinearLayout) bindings[9]
            , (TableLayout) bindings[7]
            , (CustomViewTextView) bindings[8]
            , (TableLayout) bindings[10]
            , (LinearLayout) bindings[12]
            , (CustomViewTextView) bindings[11]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, after every field and the root tag are set, so the first rebind sees a fully
        // built binding.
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
