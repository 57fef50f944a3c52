/*
 * Maps the twelve input, labour, tools and investment views of a table layout into
 * ExpandedTableFbBinding and keeps the dirty flag for the rebind cycle. mapBindings fills a slot
 * array from the static id table. The private constructor casts each slot into the superclass
 * fields. invalidateAll, hasPendingBindings and executeBindings share mDirtyFlags under the
 * instance lock.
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

public class ExpandedTableFbBindingImpl extends ExpandedTableFbBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 12 come in groups of three per table (details, total, rows). The super call
        // below reorders them to fit the parameter list.
        sViewsWithIds.put(R.id.input_type_details_table, 1);
        sViewsWithIds.put(R.id.input_type_total_amount, 2);
        sViewsWithIds.put(R.id.input_rows, 3);
        sViewsWithIds.put(R.id.labour_type_details_table, 4);
        sViewsWithIds.put(R.id.labour_type_total_amount, 5);
        sViewsWithIds.put(R.id.labour_rows, 6);
        sViewsWithIds.put(R.id.tools_details_table, 7);
        sViewsWithIds.put(R.id.tools_total_amount, 8);
        sViewsWithIds.put(R.id.tools_rows, 9);
        sViewsWithIds.put(R.id.investment_details_table, 10);
        sViewsWithIds.put(R.id.investment_total_amount, 11);
        sViewsWithIds.put(R.id.investment_rows, 12);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public ExpandedTableFbBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // An array of 13: the root in slot 0 plus twelve mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ExpandedTableFbBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Matches ExpandedTableFbBinding's constructor by position. For example,
        // investmentDetailsTable, investmentRows and investmentTotalAmount take slots 10, 12 and
        // 11. Swapping a LinearLayout slot with a TableLayout slot fails the cast during
        // construction.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[3]
            , (TableLayout) bindings[1]
            , (CustomViewTextView) bindings[2]
            , (TableLayout) bindings[10]
            , (LinearLayout) bindings[12]
            , (CustomViewTextView) bindings[11]
            , (LinearLayout) bindings[6]
            , (TableLayout) bindings[4]
            , (CustomViewTextView) bindings[5]
            , (TableLayout) bindings[7]
            , (LinearLayout) bindings[9]
            , (CustomViewTextView) bindings[8]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Resets the flag to 1 under the same lock hasPendingBindings reads with.
                // requestRebind then asks the base class to schedule the pass that reaches
                // executeBindings.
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
            // Clearing the flag to 0 is what makes hasPendingBindings return false. Nothing is
            // written to the views.
            mDirtyFlags = 0;
        }
    }
}
