/*
 * Binds the account-holder form layout by mapping 25 view slots from the inflated root and handing
 * each one to the superclass constructor, in that constructor's parameter order. It tracks only
 * whether a rebind is pending. invalidateAll sets the single dirty bit, and executeBindings clears
 * it without writing to any view. The binding therefore exposes view references but does not push
 * data into them.
 */
package com.elsazo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.elsazo.R;

public class FragmentAccountHolderInfoBindingImpl extends FragmentAccountHolderInfoBinding {

    // Fields.
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to slot indexes. Slot 0 is left for the root, so the indexes run from 1 to
     * 24 and fit the 25-slot array built in the constructor.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Starts at -1, with all bits set, so a pending bind is reported even before the constructor's
     * invalidateAll runs. It is reset to 0 once bindings execute.
     */
    private long mDirtyFlags = -1;

    // Maps view ids to their binding indexes.
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.syncCnt, 2);
        sViewsWithIds.put(R.id.edt_shetkari_nav, 3);
        sViewsWithIds.put(R.id.edt_shetkari_mobile, 4);
        sViewsWithIds.put(R.id.edt_irrigation_area, 5);
        sViewsWithIds.put(R.id.edt_total_account_holders, 6);
        sViewsWithIds.put(R.id.edt_survey_no, 7);
        sViewsWithIds.put(R.id.btn_submit, 8);
        sViewsWithIds.put(R.id.season1, 9);
        sViewsWithIds.put(R.id.season1_view, 10);
        sViewsWithIds.put(R.id.season1_new_entry, 11);
        sViewsWithIds.put(R.id.season1_entry_list, 12);
        sViewsWithIds.put(R.id.season2, 13);
        sViewsWithIds.put(R.id.season2_view, 14);
        sViewsWithIds.put(R.id.season2_new_entry, 15);
        sViewsWithIds.put(R.id.season2_entry_list, 16);
        sViewsWithIds.put(R.id.season3, 17);
        sViewsWithIds.put(R.id.season3_view, 18);
        sViewsWithIds.put(R.id.season3_new_entry, 19);
        sViewsWithIds.put(R.id.season3_entry_list, 20);
        sViewsWithIds.put(R.id.season4, 21);
        sViewsWithIds.put(R.id.season4_view, 22);
        sViewsWithIds.put(R.id.season4_new_entry, 23);
        sViewsWithIds.put(R.id.season4_entry_list, 24);
    }

    public FragmentAccountHolderInfoBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Walks the view tree into a 25-element array before the private constructor picks the
        // views out of it by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }

    private FragmentAccountHolderInfoBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast index must match sViewsWithIds. For example, the submit button is slot 8, the
        // toolbar is slot 1, and slot 0 is the root RelativeLayout.
        super(bindingComponent, root, 0, (com.elsazo.customeview.CustomViewFontButton) bindings[8], (com.elsazo.customeview.CustomEditTextView) bindings[5], (com.elsazo.customeview.CustomEditTextView) bindings[4], (com.elsazo.customeview.CustomEditTextView) bindings[3], (com.elsazo.customeview.CustomEditTextView) bindings[7], (com.elsazo.customeview.CustomEditTextView) bindings[6], (android.widget.RelativeLayout) bindings[0], (com.elsazo.customeview.CustomViewTextView) bindings[9], (android.widget.TextView) bindings[12], (android.widget.TextView) bindings[11], (android.widget.LinearLayout) bindings[10], (com.elsazo.customeview.CustomViewTextView) bindings[13], (android.widget.TextView) bindings[16], (android.widget.TextView) bindings[15], (android.widget.LinearLayout) bindings[14], (com.elsazo.customeview.CustomViewTextView) bindings[17], (android.widget.TextView) bindings[20], (android.widget.TextView) bindings[19], (android.widget.LinearLayout) bindings[18], (com.elsazo.customeview.CustomViewTextView) bindings[21], (android.widget.TextView) bindings[24], (android.widget.TextView) bindings[23], (android.widget.LinearLayout) bindings[22], (android.widget.TextView) bindings[2], (View) bindings[1]);

        layoutMain.setTag(null);
        // Records this binding on the root view so it can be looked up from that view later.
        setRootTag(root);

        // invalidate flag value updates view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks a rebind as pending, and 1 is the only bit this class uses.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the same lock that invalidateAll and executeBindings write under, so the
            // long is never seen half-updated.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the whole bind step, because no view here depends on a bound
            // variable.
            mDirtyFlags = 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to the base class is 0, so no observable field is
        // registered to report a change.
        return false;
    }
}
