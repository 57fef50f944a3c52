/*
 * Concrete binding for the income-forms menu layout: it maps six view slots, passes them to the
 * parent constructor, tags the root with itself and marks itself dirty. Holding no variables or
 * observed fields, it has nothing to apply, so executeBindings only resets mDirtyFlags under this
 * object's lock.
 */
package com.elsazo.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.elsazo.R;

public class FragmentIncreasingVillagersIncomeFormsBindingImpl extends FragmentIncreasingVillagersIncomeFormsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;

        // Index 0 is not listed because mapBindings puts the root there. The five ids here take
        // slots 1 to 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.records_of_farming_work_expenses, 2);
        sViewsWithIds.put(R.id.group_farming, 3);
        sViewsWithIds.put(R.id.rich_farmer, 4);
        sViewsWithIds.put(R.id.increasing_all_villagers_income, 5);
    }

    public FragmentIncreasingVillagersIncomeFormsBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 is the slot count. R.id.group_farming is put at 3, so bindings[3] is the first
        // view argument, groupFarming.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentIncreasingVillagersIncomeFormsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.view.View) bindings[1]
            );
        this.layoutMain.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind once the root is tagged, so the next frame
        // runs executeBindings.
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
        // Returns false for every change, since the constructor registered zero local fields.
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
