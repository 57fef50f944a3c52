/*
 * Concrete binding for the expense records layout: it finds each view once through a table of view
 * ids, hands them to the parent constructor, and then keeps only a dirty-flag word. There are no
 * variables or observed fields, so executeBindings only clears that word. invalidateAll and
 * hasPendingBindings just set or read it under the object's lock.
 */
package com.elsazo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.elsazo.R;
import com.elsazo.customeview.CustomViewTextView;

public class FragmentFarmingExpenseRecordsBindingImpl extends FragmentFarmingExpenseRecordsBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings builds; slot 0 is the root view,
     * which is why the indices here start at 1.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.header_text, 2);
        sViewsWithIds.put(R.id.header, 3);
        sViewsWithIds.put(R.id.column_1_title, 4);
        sViewsWithIds.put(R.id.column_2_title, 5);
        sViewsWithIds.put(R.id.tv_target_value, 6);
        sViewsWithIds.put(R.id.tv_completed_work, 7);
        sViewsWithIds.put(R.id.tv_marks_received, 8);
    }

    public FragmentFarmingExpenseRecordsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Nine slots cover the root at index 0 plus the eight ids entered in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentFarmingExpenseRecordsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order. For example, column1Title
        // comes from bindings[4] because R.id.column_1_title was put at 4, and layoutMain is the
        // root at bindings[0].
        super(bindingComponent, root, 0
            , (CustomViewTextView) bindings[4]
            , (CustomViewTextView) bindings[5]
            , (CustomViewTextView) bindings[3]
            , (CustomViewTextView) bindings[2]
            , (RelativeLayout) bindings[0]
            , (View) bindings[1]
            , (CustomViewTextView) bindings[7]
            , (CustomViewTextView) bindings[8]
            , (CustomViewTextView) bindings[6]
            );
        this.layoutMain.setTag(null);
        // Attaches this binding to the root view so that DataBindingUtil.getBinding can find it
        // later from that view.
        setRootTag(root);
        // Runs last, after every field is set, so the scheduled rebind sees a fully built binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding uses, so any invalidation sets exactly this
                // value.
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
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases because the parent was given zero local fields, so this always
        // reports no change.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions are bound, so clearing the flags is the whole rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
