/*
 * Connects the membership new-entry layout's views to their binding fields and keeps the
 * dirty-flag bookkeeping that the data-binding base class checks. The public constructor has
 * mapBindings walk the inflated view tree into a ten-slot array. The private constructor then
 * casts each slot into the superclass's view fields. No variables or observable fields are
 * involved, so a binding pass only clears the flag that invalidateAll set.
 */
package com.elsazo.databinding;

import android.view.View;

import com.elsazo.R;

public class FragmentMembershipNewEntryBindingImpl extends FragmentMembershipNewEntryBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is taken by the root layout, so
     * the ids fill slots 1 to 9.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.btn_submit, 2);
        sViewsWithIds.put(R.id.edt_group_name, 3);
        sViewsWithIds.put(R.id.edt_president_name, 4);
        sViewsWithIds.put(R.id.edt_total_family_members, 5);
        sViewsWithIds.put(R.id.subsistence_view, 6);
        sViewsWithIds.put(R.id.edt_start_date, 7);
        sViewsWithIds.put(R.id.edt_female_total_number, 8);
        sViewsWithIds.put(R.id.edt_subsistence_name, 9);
    }

    public FragmentMembershipNewEntryBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The count 10 must be the highest slot in sViewsWithIds (9) plus one, or mapBindings has
        // no room for the last view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentMembershipNewEntryBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the type of the view at that slot in the layout; a mismatch fails
        // here with a ClassCastException.
        super(bindingComponent, root, 0
            , (com.elsazo.customeview.CustomViewFontButton) bindings[2]
            , (com.elsazo.customeview.CustomEditTextView) bindings[8]
            , (com.elsazo.customeview.CustomEditTextView) bindings[3]
            , (com.elsazo.customeview.CustomEditTextView) bindings[4]
            , (com.elsazo.customeview.CustomEditTextView) bindings[7]
            , (com.elsazo.customeview.CustomEditTextView) bindings[9]
            , (com.elsazo.customeview.CustomEditTextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[6]
            , (android.view.View) bindings[1]
            );
        // Clears the tag that identified the root layout during mapBindings.
        this.layoutMain.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only bit, so setting it marks the single pending pass that
                // executeBindings clears.
                mDirtyFlags = 0x1L;
        }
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
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id without storing the value anywhere.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the mask; there are no view values to push.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
