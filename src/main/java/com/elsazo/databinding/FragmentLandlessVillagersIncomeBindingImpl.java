package com.elsazo.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elsazo.R;

public class FragmentLandlessVillagersIncomeBindingImpl extends FragmentLandlessVillagersIncomeBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are 13 slots. Index 0 is the root, 1 is the unnamed LinearLayout holding the
        // include, 3 is the included binding, and 2 and 4 through 12 are the id'd views.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        // The include tagged "farming_progress_table" sits inside the view at index 1, and its
        // binding lands at index 3. Its own views belong to FarmingProgressTableBinding.
        sIncludes.setIncludes(1, 
            new String[] {"farming_progress_table"},
            new int[] {3},
            new int[] {R.layout.farming_progress_table});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.syncCnt, 4);
        sViewsWithIds.put(R.id.membership_new_entry, 5);
        sViewsWithIds.put(R.id.membership_entry_list, 6);
        sViewsWithIds.put(R.id.livelihood_new_entry, 7);
        sViewsWithIds.put(R.id.livelihood_entry_list, 8);
        sViewsWithIds.put(R.id.total_self_groups, 9);
        sViewsWithIds.put(R.id.total_self_group_family_members, 10);
        sViewsWithIds.put(R.id.total_enabled_livelihoods, 11);
        sViewsWithIds.put(R.id.subsistence_list, 12);
    }
    /**
     * The view at index 1 has no id. It is held privately only so its marker tag can be cleared.
     */
    private final LinearLayout mboundView1;

    public FragmentLandlessVillagersIncomeBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentLandlessVillagersIncomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 local field: slot 0 observes progressTable, which is why onFieldChange handles
        // case 0.
        super(bindingComponent, root, 1
            , (RelativeLayout) bindings[0]
            , (TextView) bindings[8]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (FarmingProgressTableBinding) bindings[3]
            , (TextView) bindings[12]
            , (TextView) bindings[4]
            , (View) bindings[2]
            , (TextView) bindings[11]
            , (TextView) bindings[10]
            , (TextView) bindings[9]
            );
        this.layoutMain.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the bit for "no variable". 0x1 is reserved for changes reported by
                // progressTable.
                mDirtyFlags = 0x2L;
        }
        progressTable.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending rebind in the child counts as pending here, because executeBindings is what
        // runs it.
        if (progressTable.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // No variables are declared, so every id is accepted and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        progressTable.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is only ever registered for progressTable, so this cast holds.
                return onChangeProgressTable((FarmingProgressTableBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProgressTable(FarmingProgressTableBinding ProgressTable, int fieldId) {
        // field id 0 means every property of the included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(progressTable);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): progressTable
        flag 1 (0x2L): null
    flag mapping end*/
}
