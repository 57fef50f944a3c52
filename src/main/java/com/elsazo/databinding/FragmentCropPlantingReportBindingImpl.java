/*
 * Concrete binding for the crop planting report layout. A static table tells mapBindings where
 * each view and the included progress table sit, and the constructor passes what it finds into the
 * base-class fields. The layout evaluates no expressions of its own. The dirty flags therefore
 * only track invalidation, and invalidation, pending-binding checks, the lifecycle owner and
 * execution are all forwarded to the included progress table binding. A change reported by that
 * child sets flag 0x1, and executeBindings clears every flag before it runs the child's pending
 * bindings.
 */
package com.elsazo.databinding;

import android.view.View;

import com.elsazo.R;

public class FragmentCropPlantingReportBindingImpl extends FragmentCropPlantingReportBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The eight slots match the size of the bindings array. The include entry says that the
        // view in slot 1 contains the included layout, and that its binding lands in slot 3.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1
            , new String[] {"crop_planning_progress_table"}
            , new int[] {3}
            , new int[] {R.layout.crop_planning_progress_table});
        // Slots 2 and 4 to 7 are found by view id. Slot 0 is the root, and slots 1 and 3 are
        // covered by the include entry.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.ll_barmahi_crops_info, 4);
        sViewsWithIds.put(R.id.ll_kharip_crops_info, 5);
        sViewsWithIds.put(R.id.ll_rabbi_crops_info, 6);
        sViewsWithIds.put(R.id.ll_unhali_crops_info, 7);
    }
    private final android.widget.LinearLayout mboundView1;

    public FragmentCropPlantingReportBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentCropPlantingReportBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 reserves local field 0 for the included progress table, and
        // onFieldChange dispatches on that id.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (com.elsazo.databinding.CropPlanningProgressTableBinding) bindings[3]
            , (android.view.View) bindings[2]
            );
        // Clears the tags used to find these views. setRootTag then marks root with this binding
        // so that later lookups on the same view return it.
        this.layoutMain.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // The field initializer set every bit to one. This call replaces that with 0x2 and
        // schedules the first rebind.
        invalidateAll();
    }

    /**
     * Sets flag 1 and also invalidates the included table, so both are rebound when requestRebind
     * runs.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (progressTable.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the owner down so that the included table follows the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        progressTable.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeProgressTable((com.elsazo.databinding.CropPlanningProgressTableBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 sets flag 0x1 and reports a change. Any other id leaves the flags unchanged
     * and returns false.
     */
    private boolean onChangeProgressTable(com.elsazo.databinding.CropPlanningProgressTableBinding ProgressTable, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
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
