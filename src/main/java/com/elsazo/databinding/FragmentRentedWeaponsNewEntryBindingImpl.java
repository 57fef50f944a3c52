/*
 * Fills the fields of FragmentRentedWeaponsNewEntryBinding from an inflated view tree.
 * sViewsWithIds gives each of 19 view ids a slot, mapBindings fills a 20-slot array, and the
 * private constructor casts the slots into the superclass's parameter order. The binding has no
 * variables or observable fields, so the dirty flag only records that a rebind is pending, and
 * executeBindings just clears it.
 */
package com.elsazo.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.elsazo.R;

public class FragmentRentedWeaponsNewEntryBindingImpl extends FragmentRentedWeaponsNewEntryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is reserved for the root RelativeLayout, so ids start at 1. For example,
        // R.id.date_box maps to 5, and bindings[5] is cast to the TextInputLayout passed as
        // dateBox.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.btn_submit, 2);
        sViewsWithIds.put(R.id.header_note, 3);
        sViewsWithIds.put(R.id.season_crop_name, 4);
        sViewsWithIds.put(R.id.date_box, 5);
        sViewsWithIds.put(R.id.edt_current_date, 6);
        sViewsWithIds.put(R.id.expense_type, 7);
        sViewsWithIds.put(R.id.weapon_type, 8);
        sViewsWithIds.put(R.id.other_weapon_type, 9);
        sViewsWithIds.put(R.id.edt_other_weapon_type, 10);
        sViewsWithIds.put(R.id.edt_from, 11);
        sViewsWithIds.put(R.id.edt_to, 12);
        sViewsWithIds.put(R.id.edt_worked_days, 13);
        sViewsWithIds.put(R.id.unit, 14);
        sViewsWithIds.put(R.id.other_unit, 15);
        sViewsWithIds.put(R.id.edt_other_unit, 16);
        sViewsWithIds.put(R.id.number, 17);
        sViewsWithIds.put(R.id.rate, 18);
        sViewsWithIds.put(R.id.edt_total_amount, 19);
    }

    public FragmentRentedWeaponsNewEntryBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 20 is the highest slot (19, for edt_total_amount) plus one. Adding an id to the
        // table requires raising this count to match.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentRentedWeaponsNewEntryBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's alphabetical parameter order, so the slot numbers jump
        // around: btnSubmit is bindings[2], but edtFrom is bindings[11].
        super(bindingComponent, root, 0
            , (com.elsazo.customeview.CustomViewFontButton) bindings[2]
            , (android.support.design.widget.TextInputLayout) bindings[5]
            , (com.elsazo.customeview.CustomEditTextView) bindings[6]
            , (com.elsazo.customeview.CustomEditTextView) bindings[11]
            , (com.elsazo.customeview.CustomEditTextView) bindings[16]
            , (com.elsazo.customeview.CustomEditTextView) bindings[10]
            , (com.elsazo.customeview.CustomEditTextView) bindings[12]
            , (com.elsazo.customeview.CustomEditTextView) bindings[19]
            , (com.elsazo.customeview.CustomEditTextView) bindings[13]
            , (com.elsazo.customeview.CustomViewTextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.elsazo.customeview.CustomEditTextView) bindings[17]
            , (android.support.design.widget.TextInputLayout) bindings[15]
            , (android.support.design.widget.TextInputLayout) bindings[9]
            , (com.elsazo.customeview.CustomEditTextView) bindings[18]
            , (com.elsazo.customeview.CustomViewTextView) bindings[4]
            , (android.view.View) bindings[1]
            , (android.widget.Spinner) bindings[14]
            , (android.widget.Spinner) bindings[8]
            );
        this.layoutMain.setTag(null);
        setRootTag(root);
        // Sets the dirty flag to 1 and requests a rebind, which later runs executeBindings once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Locked like the writes to mDirtyFlags, since a rebind request and the clearing in
        // executeBindings may happen on different threads.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id and value and stores nothing, as this binding has no variable
        // fields.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
