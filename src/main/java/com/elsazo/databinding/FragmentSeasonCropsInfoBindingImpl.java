/*
 * Binds a layout whose RelativeLayout root holds a toolbar, two link text views that each have an
 * open button and a copy button, and an included summary table inside a LinearLayout. No variables
 * are bound here. Construction maps the view tree into a ten-slot array, passes the views to the
 * superclass, and calls invalidateAll, which also invalidates the nested summary-table binding. A
 * rebind only clears the dirty flags and runs the nested binding, so all value binding on this
 * screen happens in that child.
 */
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
import com.elsazo.customeview.CustomViewFontButton;

public class FragmentSeasonCropsInfoBindingImpl extends FragmentSeasonCropsInfoBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ten slots: 0 is the root, 1 is the LinearLayout that hosts the include, 2 and 4–9 are
        // id-only views, and 3 is the included summary table.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // The include sits inside the view at slot 1, and its binding is stored at slot 3 using
        // the crop_planning_summary_table layout.
        sIncludes.setIncludes(1, 
            new String[] {"crop_planning_summary_table"},
            new int[] {3},
            new int[] {R.layout.crop_planning_summary_table});
        // These views have ids but no bound expressions; each resource id maps to the slot that
        // the constructor casts from.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.cobo_link, 4);
        sViewsWithIds.put(R.id.btn_open_cobo_link, 5);
        sViewsWithIds.put(R.id.btn_copy_cobo_link, 6);
        sViewsWithIds.put(R.id.dashboard_link, 7);
        sViewsWithIds.put(R.id.btn_open_dashboard_link, 8);
        sViewsWithIds.put(R.id.btn_copy_dashboard_link, 9);
    }
    // views
    private final LinearLayout mboundView1;

    public FragmentSeasonCropsInfoBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks root once and fills the array that the private constructor reads by
        // slot number.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentSeasonCropsInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of locally observed fields; field 0 is the summary table, matching
        // the single case in onFieldChange.
        super(bindingComponent, root, 1
            , (CustomViewFontButton) bindings[6]
            , (CustomViewFontButton) bindings[9]
            , (CustomViewFontButton) bindings[5]
            , (CustomViewFontButton) bindings[8]
            , (TextView) bindings[4]
            , (TextView) bindings[7]
            , (RelativeLayout) bindings[0]
            , (CropPlanningSummaryTableBinding) bindings[3]
            , (View) bindings[2]
            );
        // Clears the binding lookup tags that the layout placed on the two views with binding
        // markers.
        this.layoutMain.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Sets flag 0x2 so that the first rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the "null" entry in the flag mapping: it marks a full refresh without any
                // variable behind it.
                mDirtyFlags = 0x2L;
        }
        // The nested binding must be invalidated as well, or its values would stay stale.
        summaryTable.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending work for this binding.
        if (summaryTable.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id is reported as handled and nothing is stored.
        return true;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the nested table observes the same lifecycle.
        summaryTable.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSummaryTable((CropPlanningSummaryTableBinding) object, fieldId);
        }
        return false;
    }
    /**
     * A change with fieldId 0 from the child sets flag 0x1 and returns true so that a rebind
     * follows; other field ids are ignored.
     */
    private boolean onChangeSummaryTable(CropPlanningSummaryTableBinding SummaryTable, int fieldId) {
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
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared without being read, because whatever is dirty, the only work
            // is running the child's pending bindings.
            mDirtyFlags = 0;
        }
        executeBindingsOn(summaryTable);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): summaryTable
        flag 1 (0x2L): null
    flag mapping end*/
}
