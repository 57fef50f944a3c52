/*
 * Concrete binding for the 2021-22 crop planning layout. It locates each view with an id once and
 * passes them to the abstract parent; it has no variables or expressions. sViewsWithIds assigns
 * each id a slot in the array that mapBindings fills, and the private constructor reads that array
 * by fixed index. invalidateAll marks the binding dirty and requests a rebind, and executeBindings
 * only clears that mark.
 */
package com.elsazo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elsazo.R;
import com.elsazo.customeview.CustomEditTextView;
import com.elsazo.customeview.CustomViewFontButton;
import com.elsazo.customeview.CustomViewTextView;

public class FragmentCropPlanning202122BindingImpl extends FragmentCropPlanning202122Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Each id gets a fixed slot from 1 to 19; slot 0 has no entry and receives the root view.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.syncCnt, 2);
        sViewsWithIds.put(R.id.q1_group, 3);
        sViewsWithIds.put(R.id.q1_yes, 4);
        sViewsWithIds.put(R.id.q1_no, 5);
        sViewsWithIds.put(R.id.q1_subQ, 6);
        sViewsWithIds.put(R.id.edt_last_year_used_water, 7);
        sViewsWithIds.put(R.id.q2_group, 8);
        sViewsWithIds.put(R.id.q2_yes, 9);
        sViewsWithIds.put(R.id.q2_no, 10);
        sViewsWithIds.put(R.id.q2_subQ, 11);
        sViewsWithIds.put(R.id.edt_this_year_required_water, 12);
        sViewsWithIds.put(R.id.q21_group, 13);
        sViewsWithIds.put(R.id.q21_yes, 14);
        sViewsWithIds.put(R.id.q21_no, 15);
        sViewsWithIds.put(R.id.meeting_date, 16);
        sViewsWithIds.put(R.id.edt_meeting_date, 17);
        sViewsWithIds.put(R.id.btn_submit, 18);
        sViewsWithIds.put(R.id.tv_gavane_prapt_kelele_gun, 19);
    }

    public FragmentCropPlanning202122BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the array length: 19 mapped ids plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast reads the slot set in sViewsWithIds. For example, R.id.edt_meeting_date maps to
     * 17, so edtMeetingDate, the third view argument, gets bindings[17]; q1No gets bindings[5] and
     * q1Yes gets bindings[4].
     */
    private FragmentCropPlanning202122BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CustomViewFontButton) bindings[18]
            , (CustomEditTextView) bindings[7]
            , (CustomEditTextView) bindings[17]
            , (CustomEditTextView) bindings[12]
            , (RelativeLayout) bindings[0]
            , (TextInputLayout) bindings[16]
            , (RadioGroup) bindings[3]
            , (RadioButton) bindings[5]
            , (LinearLayout) bindings[6]
            , (RadioButton) bindings[4]
            , (RadioGroup) bindings[13]
            , (RadioButton) bindings[15]
            , (RadioButton) bindings[14]
            , (RadioGroup) bindings[8]
            , (RadioButton) bindings[10]
            , (LinearLayout) bindings[11]
            , (RadioButton) bindings[9]
            , (TextView) bindings[2]
            , (View) bindings[1]
            , (CustomViewTextView) bindings[19]
            );
        // Clears the root view's tag before setRootTag stores this binding on the root, so the
        // binding can be found again from that view.
        this.layoutMain.setTag(null);
        setRootTag(root);
        // Runs after the mDirtyFlags initializer, which only executes once super returns, so the
        // all-ones start value is replaced by 1 here.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is ever set in this class.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for later rather than calling it directly.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from invalidateAll until executeBindings resets the flag to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports success for any variableId while storing nothing; the class has no variable
        // fields.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields, nothing is observed, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flag is all the binding step does; there are no expressions to
            // evaluate.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
