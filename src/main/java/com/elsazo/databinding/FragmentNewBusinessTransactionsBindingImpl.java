/*
 * Finds the views under a business transactions root view and hands them to the
 * FragmentNewBusinessTransactionsBinding constructor as typed references. The public constructor
 * has mapBindings fill a 19-slot array using sViewsWithIds. The private one casts each slot to its
 * view type, then clears the root tag, records the binding on the root and marks it dirty.
 * mDirtyFlags is the only mutable state: invalidateAll sets it, hasPendingBindings reads it and
 * executeBindings clears it, each under the instance lock. No variables or observable fields are
 * bound, so a rebind only resets the flag.
 */
package com.elsazo.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.elsazo.R;

public class FragmentNewBusinessTransactionsBindingImpl extends FragmentNewBusinessTransactionsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is reserved for the root, so the 18 ids here take slots 1 to 18; a new id needs
        // the next free slot and a larger array size in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.syncCnt, 2);
        sViewsWithIds.put(R.id.business_name, 3);
        sViewsWithIds.put(R.id.rented_tools, 4);
        sViewsWithIds.put(R.id.rented_tools_view, 5);
        sViewsWithIds.put(R.id.tools_new_entry, 6);
        sViewsWithIds.put(R.id.tools_entry_list, 7);
        sViewsWithIds.put(R.id.input, 8);
        sViewsWithIds.put(R.id.input_view, 9);
        sViewsWithIds.put(R.id.input_new_entry, 10);
        sViewsWithIds.put(R.id.input_entry_list, 11);
        sViewsWithIds.put(R.id.wages, 12);
        sViewsWithIds.put(R.id.wages_view, 13);
        sViewsWithIds.put(R.id.wages_new_entry, 14);
        sViewsWithIds.put(R.id.wages_entry_list, 15);
        sViewsWithIds.put(R.id.income, 16);
        sViewsWithIds.put(R.id.income_new_entry, 17);
        sViewsWithIds.put(R.id.income_entry_list, 18);
    }

    public FragmentNewBusinessTransactionsBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is one more than the highest slot in sViewsWithIds, and mapBindings returns an array
        // of this length.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentNewBusinessTransactionsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked. Arguments follow the superclass parameter
        // order, not slot order: bindings[3], the business_name view, comes first, and the root
        // RelativeLayout from slot 0 comes ninth.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (com.elsazo.customeview.CustomViewTextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.elsazo.customeview.CustomViewTextView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (com.elsazo.customeview.CustomViewTextView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.LinearLayout) bindings[13]
        );
        this.layoutMain.setTag(null);
        // Records this binding on the root view so it can later be found from that view.
        setRootTag(root);
        // Leaves mDirtyFlags at 1, so hasPendingBindings returns true until executeBindings first
        // runs.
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
