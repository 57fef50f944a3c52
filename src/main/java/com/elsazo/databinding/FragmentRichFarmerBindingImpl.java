/*
 * Builds a FragmentRichFarmerBinding from an inflated rich-farmer view tree. sViewsWithIds gives
 * 23 view ids slots 1 to 23, mapBindings fills a 24-slot array from the root, and the private
 * constructor casts the slots into the superclass's alphabetical parameter order before tagging
 * the root with this binding. With no variables or observable fields, invalidateAll,
 * hasPendingBindings and executeBindings only set, test and clear mDirtyFlags.
 */
package com.elsazo.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.elsazo.R;

public class FragmentRichFarmerBindingImpl extends FragmentRichFarmerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers differ from the field order. For example, R.id.kharip_area gets slot 4,
        // which the constructor passes as kharipArea, while barmahi_area gets 10 but is the first
        // argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.pragati_ahawaal, 2);
        sViewsWithIds.put(R.id.season_summary_layout, 3);
        sViewsWithIds.put(R.id.kharip_area, 4);
        sViewsWithIds.put(R.id.kharip_income, 5);
        sViewsWithIds.put(R.id.rabbi_area, 6);
        sViewsWithIds.put(R.id.rabbi_income, 7);
        sViewsWithIds.put(R.id.unhali_area, 8);
        sViewsWithIds.put(R.id.unhali_income, 9);
        sViewsWithIds.put(R.id.barmahi_area, 10);
        sViewsWithIds.put(R.id.barmahi_income, 11);
        sViewsWithIds.put(R.id.kharip_2_area, 12);
        sViewsWithIds.put(R.id.kharip_2_income, 13);
        sViewsWithIds.put(R.id.rabbi_2_area, 14);
        sViewsWithIds.put(R.id.rabbi_2_income, 15);
        sViewsWithIds.put(R.id.farming_business_area, 16);
        sViewsWithIds.put(R.id.farming_business_income, 17);
        sViewsWithIds.put(R.id.total_area, 18);
        sViewsWithIds.put(R.id.total_income, 19);
        sViewsWithIds.put(R.id.per_acres_income, 20);
        sViewsWithIds.put(R.id.total_marks, 21);
        sViewsWithIds.put(R.id.zero_marks_condition, 22);
        sViewsWithIds.put(R.id.no_data, 23);
    }

    public FragmentRichFarmerBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 is one more than the highest slot (23, for no_data); slot 0 receives the root view
        // that becomes layoutMain.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private FragmentRichFarmerBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The first argument is bindings[10] because barmahiArea leads the alphabetical parameter
        // list. zeroMarksCondition, the last, is slot 22 cast to TextView.
        super(bindingComponent, root, 0
            , (com.elsazo.customeview.CustomViewTextView) bindings[10]
            , (com.elsazo.customeview.CustomViewTextView) bindings[11]
            , (com.elsazo.customeview.CustomViewTextView) bindings[16]
            , (com.elsazo.customeview.CustomViewTextView) bindings[17]
            , (com.elsazo.customeview.CustomViewTextView) bindings[12]
            , (com.elsazo.customeview.CustomViewTextView) bindings[13]
            , (com.elsazo.customeview.CustomViewTextView) bindings[4]
            , (com.elsazo.customeview.CustomViewTextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.elsazo.customeview.CustomViewTextView) bindings[23]
            , (com.elsazo.customeview.CustomViewTextView) bindings[20]
            , (android.widget.LinearLayout) bindings[2]
            , (com.elsazo.customeview.CustomViewTextView) bindings[14]
            , (com.elsazo.customeview.CustomViewTextView) bindings[15]
            , (com.elsazo.customeview.CustomViewTextView) bindings[6]
            , (com.elsazo.customeview.CustomViewTextView) bindings[7]
            , (android.widget.LinearLayout) bindings[3]
            , (android.view.View) bindings[1]
            , (com.elsazo.customeview.CustomViewTextView) bindings[18]
            , (com.elsazo.customeview.CustomViewTextView) bindings[19]
            , (com.elsazo.customeview.CustomViewTextView) bindings[21]
            , (com.elsazo.customeview.CustomViewTextView) bindings[8]
            , (com.elsazo.customeview.CustomViewTextView) bindings[9]
            , (android.widget.TextView) bindings[22]
            );
        // Removes the tag that mapBindings used on the root layout; setRootTag then records this
        // binding on root for later lookup.
        this.layoutMain.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings true. One bit is enough because
                // nothing finer is tracked.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts every id and stores nothing, as no variable fields exist to receive a value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no change notification ever triggers a rebind. With a local field
        // count of 0, none is registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag under the lock ends the pending state. No view is written, so the
            // views keep whatever callers set.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
