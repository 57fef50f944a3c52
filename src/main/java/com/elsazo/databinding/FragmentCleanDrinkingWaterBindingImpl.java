/*
 * Concrete binding for the clean drinking water layout: it finds each view that has an id once, at
 * construction, and passes them to the abstract parent. It has no variables or expressions. The
 * static id table tells mapBindings which array slot receives each found view, and the private
 * constructor then reads that array by fixed index. The dirty-flag methods keep the
 * ViewDataBinding rebind cycle going: invalidateAll marks the binding dirty and asks for a rebind,
 * and executeBindings only clears the mark, because it writes nothing into the views.
 */
package com.elsazo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.elsazo.R;
import com.elsazo.customeview.CustomViewFontButton;
import com.elsazo.customeview.CustomViewTextView;

public class FragmentCleanDrinkingWaterBindingImpl extends FragmentCleanDrinkingWaterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 has no entry and holds the root
     * view, so the 22 ids take slots 1 to 22.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.btn_submit, 2);
        sViewsWithIds.put(R.id.pragati_ahawaal, 3);
        sViewsWithIds.put(R.id.pragati_ahawal_title, 4);
        sViewsWithIds.put(R.id.tv_gavane_prapt_kelele_gun, 5);
        sViewsWithIds.put(R.id.syncCnt, 6);
        sViewsWithIds.put(R.id.cdw_scrollview, 7);
        sViewsWithIds.put(R.id.q1_group, 8);
        sViewsWithIds.put(R.id.q1_yes, 9);
        sViewsWithIds.put(R.id.q1_no, 10);
        sViewsWithIds.put(R.id.examine_2020_photo_view, 11);
        sViewsWithIds.put(R.id.examine_2020_photo, 12);
        sViewsWithIds.put(R.id.q2_group, 13);
        sViewsWithIds.put(R.id.q2_yes, 14);
        sViewsWithIds.put(R.id.q2_no, 15);
        sViewsWithIds.put(R.id.examine_2021_photo_view, 16);
        sViewsWithIds.put(R.id.examine_2021_photo, 17);
        sViewsWithIds.put(R.id.q3_group, 18);
        sViewsWithIds.put(R.id.q3_yes, 19);
        sViewsWithIds.put(R.id.q3_no, 20);
        sViewsWithIds.put(R.id.examine_2022_photo_view, 21);
        sViewsWithIds.put(R.id.examine_2022_photo, 22);
    }

    public FragmentCleanDrinkingWaterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array length of 23 is the root in slot 0 plus the 22 mapped ids; it must be at least
        // the largest slot number plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    /**
     * Reads slots by the numbers set in sViewsWithIds. For example, R.id.btn_submit maps to 2, so
     * btnSubmit gets bindings[2], while layoutMain gets bindings[0], the root.
     */
    private FragmentCleanDrinkingWaterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CustomViewFontButton) bindings[2]
            , (ScrollView) bindings[7]
            , (ImageView) bindings[12]
            , (LinearLayout) bindings[11]
            , (ImageView) bindings[17]
            , (LinearLayout) bindings[16]
            , (ImageView) bindings[22]
            , (LinearLayout) bindings[21]
            , (RelativeLayout) bindings[0]
            , (LinearLayout) bindings[3]
            , (CustomViewTextView) bindings[4]
            , (RadioGroup) bindings[8]
            , (RadioButton) bindings[10]
            , (RadioButton) bindings[9]
            , (RadioGroup) bindings[13]
            , (RadioButton) bindings[15]
            , (RadioButton) bindings[14]
            , (RadioGroup) bindings[18]
            , (RadioButton) bindings[20]
            , (RadioButton) bindings[19]
            , (TextView) bindings[6]
            , (View) bindings[1]
            , (CustomViewTextView) bindings[5]
            );
        // Clears the root view's tag; setRootTag on the next line then stores this binding on the
        // root so it can be looked up again from that view.
        this.layoutMain.setTag(null);
        setRootTag(root);
        // Must come after super returns, because the mDirtyFlags initializer only runs once the
        // parent constructor finishes; this call then replaces the all-ones start value with 1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag this class ever sets.
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings rather than running it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from invalidateAll until executeBindings clears the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variableId and stores nothing, since the class has no variable
        // fields.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, because the constructor passed 0 local fields, so no field change
        // ever requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the entire bind step; after it, hasPendingBindings returns
            // false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
