/*
 * Concrete binding for the layout behind FragmentJalbachatEntryListBinding. One tree walk finds
 * the root and the three views with ids, and hands them to the base class. After that it only
 * tracks whether a rebind is pending. The layout declares no variables or observed fields, so the
 * dirty state is a single bit: invalidateAll sets it and executeBindings clears it without writing
 * to any view.
 */
package com.elsazo.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.elsazo.R;

public class FragmentJalbachatEntryListBindingImpl extends FragmentJalbachatEntryListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts are mapped, so the slots are filled only from the root and the id
        // table.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root RelativeLayout, so the ids take slots 1 to 3 and mapBindings needs 4.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.recycler_jal_bachat, 2);
        sViewsWithIds.put(R.id.txt_data_not_present, 3);
    }

    public FragmentJalbachatEntryListBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns a 4-slot array indexed by the numbers
        // in sViewsWithIds, which the private constructor then casts slot by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentJalbachatEntryListBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order: layoutMain, recyclerJalBachat,
        // toolbar, txtDataNotPresent.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.support.v7.widget.RecyclerView) bindings[2]
            , (android.view.View) bindings[1]
            , (com.elsazo.customeview.CustomViewTextView) bindings[3]
            );
        // The root's tag only served mapBindings and is cleared after mapping.
        this.layoutMain.setTag(null);
        // This ties the root view to this binding so the binding can be found again from that
        // view.
        setRootTag(root);
        // Marking everything dirty schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag, so setting it just records that a rebind is due.
                mDirtyFlags = 0x1L;
        }
        // This schedules executeBindings for later rather than running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flag is read under the same lock that invalidateAll and executeBindings use to
            // write it.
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
            // There are no expressions to evaluate, so clearing the flag is the whole pass and
            // hasPendingBindings then reports false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
