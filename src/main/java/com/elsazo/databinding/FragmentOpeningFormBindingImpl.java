/*
 * Binds the opening form layout to typed view references but evaluates no data expressions. The
 * constructor maps the inflated tree into an array, hands the mapped views to the parent class,
 * and queues one rebind. The dirty flag is the only shared state: invalidateAll sets it,
 * hasPendingBindings reads it, and executeBindings clears it without doing any other work.
 */
package com.elsazo.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.elsazo.R;

public class FragmentOpeningFormBindingImpl extends FragmentOpeningFormBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.acct_holder_info, 2);
        sViewsWithIds.put(R.id.daily_expenses, 3);
        sViewsWithIds.put(R.id.expenses_report, 4);
        sViewsWithIds.put(R.id.farming_business_info, 5);
        sViewsWithIds.put(R.id.business_daily_expense, 6);
        sViewsWithIds.put(R.id.business_expenses_report, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentOpeningFormBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentOpeningFormBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the parent constructor, not the slot numbers: slot 2 goes first
        // and slot 1 goes last. Adding a view therefore means editing both the id table and this
        // list.
        super(bindingComponent, root, 0
            , (android.support.v7.widget.CardView) bindings[2]
            , (com.elsazo.customeview.CustomViewTextView) bindings[6]
            , (com.elsazo.customeview.CustomViewTextView) bindings[7]
            , (com.elsazo.customeview.CustomViewTextView) bindings[3]
            , (com.elsazo.customeview.CustomViewTextView) bindings[4]
            , (com.elsazo.customeview.CustomViewTextView) bindings[5]
            , (android.view.View) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag once the root has been captured. setRootTag then stores this
        // binding on the root view.
        this.mboundView0.setTag(null);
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
        return true;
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
