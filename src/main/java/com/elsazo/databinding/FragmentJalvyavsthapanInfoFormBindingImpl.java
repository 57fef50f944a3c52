package com.elsazo.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.elsazo.R;

/**
 * Binding for the layout behind FragmentJalvyavsthapanInfoFormBinding. It declares no variables,
 * and its one observed field is the included jv_info_progress_table binding.
 */
public class FragmentJalvyavsthapanInfoFormBindingImpl extends FragmentJalvyavsthapanInfoFormBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size 8 covers slots 0 to 7. Slot 0 is the root, 1 is the unnamed LinearLayout, 2
        // is the toolbar, 3 is the include, and 4 to 7 are the tiles below.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // The include sits inside the view at slot 1. Its binding lands in slot 3, which the
        // constructor casts to JvInfoProgressTableBinding.
        sIncludes.setIncludes(1, 
            new String[] {"jv_info_progress_table"},
            new int[] {3},
            new int[] {R.layout.jv_info_progress_table});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.ll_jv_survey, 4);
        sViewsWithIds.put(R.id.ll_jv_mojmaap, 5);
        sViewsWithIds.put(R.id.ll_jv_notes, 6);
        sViewsWithIds.put(R.id.ll_jv_irrigation_survey, 7);
    }
    /**
     * Neither the root nor the LinearLayout in slot 1 has an id, so the base class has no field
     * for them. They are kept here only so their tags can be cleared.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public FragmentJalvyavsthapanInfoFormBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 must equal the highest slot plus one and match the IncludedLayouts size.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentJalvyavsthapanInfoFormBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observed local fields: only jvInfoProgressTable, which arrives as
        // local field 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (com.elsazo.databinding.JvInfoProgressTableBinding) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (android.view.View) bindings[2]
            );
        // These tags only marked the views for mapBindings. Once mapped, they are cleared.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is flag 1, which has no variable behind it. The include keeps its own
                // flags, so it is invalidated separately.
                mDirtyFlags = 0x2L;
        }
        jvInfoProgressTable.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (jvInfoProgressTable.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        jvInfoProgressTable.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeJvInfoProgressTable((com.elsazo.databinding.JvInfoProgressTableBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeJvInfoProgressTable(com.elsazo.databinding.JvInfoProgressTableBinding JvInfoProgressTable, int fieldId) {
        switch (fieldId) {
            // 0 stands for a change of all properties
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
            mDirtyFlags = 0;
        }
        // This runs the include's pending bindings now, inside this pass.
        executeBindingsOn(jvInfoProgressTable);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): jvInfoProgressTable
        flag 1 (0x2L): null
    flag mapping end*/
}
