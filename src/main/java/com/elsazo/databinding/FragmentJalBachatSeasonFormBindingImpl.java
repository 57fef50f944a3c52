/*
 * Fills the season form binding from an inflated view tree. A static table maps 23 view ids to
 * slots 1 through 23, with slot 0 taken by the root RelativeLayout, and mapBindings walks the tree
 * once into a 24-entry array that the constructor casts into the base class fields. There are no
 * variables, included layouts or observed fields, so the single dirty flag only records that a
 * rebind was requested, and executeBindings just clears it.
 */
package com.elsazo.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.elsazo.R;

public class FragmentJalBachatSeasonFormBindingImpl extends FragmentJalBachatSeasonFormBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout has no included layouts to map.
        sIncludes = null;
        // Each index here must match the bindings index the constructor casts for that view. For
        // example, btn_submit maps to 19, and bindings[19] is passed as btnSubmit.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.syncCnt, 2);
        sViewsWithIds.put(R.id.edt_village_name, 3);
        sViewsWithIds.put(R.id.question_view, 4);
        sViewsWithIds.put(R.id.question_label, 5);
        sViewsWithIds.put(R.id.question_opt_group, 6);
        sViewsWithIds.put(R.id.opt_yes, 7);
        sViewsWithIds.put(R.id.opt_no, 8);
        sViewsWithIds.put(R.id.opt_no_info, 9);
        sViewsWithIds.put(R.id.input1_view, 10);
        sViewsWithIds.put(R.id.input1_label, 11);
        sViewsWithIds.put(R.id.season_input1, 12);
        sViewsWithIds.put(R.id.season_edt_input1, 13);
        sViewsWithIds.put(R.id.full_marks_msg, 14);
        sViewsWithIds.put(R.id.input2_view, 15);
        sViewsWithIds.put(R.id.input2_label, 16);
        sViewsWithIds.put(R.id.season_input2, 17);
        sViewsWithIds.put(R.id.season_edt_input2, 18);
        sViewsWithIds.put(R.id.btn_submit, 19);
        sViewsWithIds.put(R.id.season_header, 20);
        sViewsWithIds.put(R.id.season_new_entry, 21);
        sViewsWithIds.put(R.id.season_entry_list, 22);
        sViewsWithIds.put(R.id.deadline, 23);
    }

    public FragmentJalBachatSeasonFormBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 24 slots are the root in slot 0 plus the 23 id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private FragmentJalBachatSeasonFormBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because nothing is observed, so onFieldChange is never given a
        // field to handle.
        super(bindingComponent, root, 0
            , (com.elsazo.customeview.CustomViewFontButton) bindings[19]
            , (android.widget.TextView) bindings[23]
            , (com.elsazo.customeview.CustomEditTextView) bindings[3]
            , (com.elsazo.customeview.CustomViewTextView) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[16]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RadioButton) bindings[8]
            , (com.elsazo.customeview.CustomViewTextView) bindings[9]
            , (android.widget.RadioButton) bindings[7]
            , (com.elsazo.customeview.CustomViewTextView) bindings[5]
            , (android.widget.RadioGroup) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (com.elsazo.customeview.CustomEditTextView) bindings[13]
            , (com.elsazo.customeview.CustomEditTextView) bindings[18]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[20]
            , (android.support.design.widget.TextInputLayout) bindings[12]
            , (android.support.design.widget.TextInputLayout) bindings[17]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[1]
            );
        // layoutMain is bindings[0], the root view; clearing its tag removes the marker used to
        // find it during mapping.
        this.layoutMain.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first rebind pass runs executeBindings once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the only flag this binding defines.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // There are no nested bindings, so the binding's own flags alone decide whether work is
        // pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is kept; the value is ignored and true is returned for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole rebind, because no view values are assigned from
            // data.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
