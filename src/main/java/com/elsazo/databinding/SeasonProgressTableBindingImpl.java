/*
 * Locates the 23 views of season_progress_table once and hands them to the parent's fields; it
 * binds no data. mapBindings fills an array with the root at slot 0 and the id-mapped views at
 * slots 1 to 22. The private constructor casts each slot in the parent's argument order. The
 * dirty-flag methods only track whether executeBindings has run since the last invalidateAll.
 */
package com.elsazo.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.elsazo.R;

/**
 * Supplies the views for SeasonProgressTableBinding; it holds no variables.
 */
public class SeasonProgressTableBindingImpl extends SeasonProgressTableBinding  {

    /**
     * No included layouts, so mapBindings walks only this layout's own views.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each id gets a distinct slot from 1 to 22; slot 0 is left for the root, and the
        // constructor reads the same numbers.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.pragati_ahawaal_layout, 1);
        sViewsWithIds.put(R.id.row1, 2);
        sViewsWithIds.put(R.id.row1_header, 3);
        sViewsWithIds.put(R.id.row1_target, 4);
        sViewsWithIds.put(R.id.row1_gavane_purn_kelele_kaam, 5);
        sViewsWithIds.put(R.id.row1_gavane_prapt_kelele_gun, 6);
        sViewsWithIds.put(R.id.row2, 7);
        sViewsWithIds.put(R.id.row2_header, 8);
        sViewsWithIds.put(R.id.row2_target, 9);
        sViewsWithIds.put(R.id.row2_gavane_purn_kelele_kaam, 10);
        sViewsWithIds.put(R.id.row2_gavane_prapt_kelele_gun, 11);
        sViewsWithIds.put(R.id.row3, 12);
        sViewsWithIds.put(R.id.row3_header, 13);
        sViewsWithIds.put(R.id.row3_target, 14);
        sViewsWithIds.put(R.id.row3_gavane_purn_kelele_kaam, 15);
        sViewsWithIds.put(R.id.row3_gavane_prapt_kelele_gun, 16);
        sViewsWithIds.put(R.id.row4, 17);
        sViewsWithIds.put(R.id.row4_header, 18);
        sViewsWithIds.put(R.id.row4_target, 19);
        sViewsWithIds.put(R.id.row4_gavane_purn_kelele_kaam, 20);
        sViewsWithIds.put(R.id.row4_gavane_prapt_kelele_gun, 21);
        sViewsWithIds.put(R.id.txt_total, 22);
    }
    // views
    private final android.widget.LinearLayout mboundView0;

    public SeasonProgressTableBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The count 23 gives slots 0 through 22: the root plus the 22 ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private SeasonProgressTableBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes views in its field order, so slots are read out of sequence; for
        // example, the first row's four text views come from slots 6, 5, 3 and 4. A slot whose
        // view does not match the cast type makes the constructor throw ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (com.elsazo.customeview.CustomViewTextView) bindings[6]
            , (com.elsazo.customeview.CustomViewTextView) bindings[5]
            , (com.elsazo.customeview.CustomViewTextView) bindings[3]
            , (com.elsazo.customeview.CustomViewTextView) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (com.elsazo.customeview.CustomViewTextView) bindings[11]
            , (com.elsazo.customeview.CustomViewTextView) bindings[10]
            , (com.elsazo.customeview.CustomViewTextView) bindings[8]
            , (com.elsazo.customeview.CustomViewTextView) bindings[9]
            , (android.widget.LinearLayout) bindings[12]
            , (com.elsazo.customeview.CustomViewTextView) bindings[16]
            , (com.elsazo.customeview.CustomViewTextView) bindings[15]
            , (com.elsazo.customeview.CustomViewTextView) bindings[13]
            , (com.elsazo.customeview.CustomViewTextView) bindings[14]
            , (android.widget.LinearLayout) bindings[17]
            , (com.elsazo.customeview.CustomViewTextView) bindings[21]
            , (com.elsazo.customeview.CustomViewTextView) bindings[20]
            , (com.elsazo.customeview.CustomViewTextView) bindings[18]
            , (com.elsazo.customeview.CustomViewTextView) bindings[19]
            , (com.elsazo.customeview.CustomViewTextView) bindings[22]
            );
        // Slot 0 is the root LinearLayout, kept privately because no parent field exposes it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag from the inflated layout is reset to null once mapBindings has found the
        // view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules a first pass, which here only clears the flag.
        invalidateAll();
    }

    /**
     * Sets the single 0x1 flag; with nothing bound, this only makes hasPendingBindings true until
     * the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True while any flag bit is set, including the all-ones starting value.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true for any id and stores nothing.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }


    /**
     * No observable fields are registered, so this never marks the binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only clears the flags under the lock; no view is written, so each pass just ends the pending
     * state.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
