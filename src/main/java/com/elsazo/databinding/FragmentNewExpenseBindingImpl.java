/*
 * Collects the views under a new expense root view into a 23-slot array and passes them, cast to
 * their types, to the FragmentNewExpenseBinding constructor. After the super call, the private
 * constructor clears the root's tag, stores the binding on the root and calls invalidateAll.
 * mDirtyFlags, guarded by the instance lock, is set by invalidateAll, tested by hasPendingBindings
 * and zeroed by executeBindings; no variable or observable field updates any view.
 */
package com.elsazo.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.elsazo.R;

public class FragmentNewExpenseBindingImpl extends FragmentNewExpenseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are slots in the bindings array; slots 1 to 22 are used
        // here, and slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.syncCnt, 2);
        sViewsWithIds.put(R.id.season_crop_name, 3);
        sViewsWithIds.put(R.id.rented_weapons, 4);
        sViewsWithIds.put(R.id.rented_weapons_view, 5);
        sViewsWithIds.put(R.id.rented_weapons_new_entry, 6);
        sViewsWithIds.put(R.id.rented_weapons_entry_list, 7);
        sViewsWithIds.put(R.id.purchased_material, 8);
        sViewsWithIds.put(R.id.purchased_material_view, 9);
        sViewsWithIds.put(R.id.purchased_material_new_entry, 10);
        sViewsWithIds.put(R.id.purchased_material_entry_list, 11);
        sViewsWithIds.put(R.id.wages, 12);
        sViewsWithIds.put(R.id.wages_view, 13);
        sViewsWithIds.put(R.id.wages_new_entry, 14);
        sViewsWithIds.put(R.id.wages_entry_list, 15);
        sViewsWithIds.put(R.id.new_income_new_entry, 16);
        sViewsWithIds.put(R.id.new_income_entry_list, 17);
        sViewsWithIds.put(R.id.total_planting_area, 18);
        sViewsWithIds.put(R.id.ans_group, 19);
        sViewsWithIds.put(R.id.ans_yes, 20);
        sViewsWithIds.put(R.id.ans_no, 21);
        sViewsWithIds.put(R.id.btn_submit, 22);
    }

    public FragmentNewExpenseBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 equals the highest slot, 22, plus one for the root at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private FragmentNewExpenseBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts are listed in FragmentNewExpenseBinding's parameter order: bindings[19],
        // ans_group, goes first, and bindings[21], ans_no, comes before bindings[20], ans_yes,
        // because ansNo precedes ansYes there.
        super(bindingComponent, root, 0
            , (android.widget.RadioGroup) bindings[19]
            , (android.widget.RadioButton) bindings[21]
            , (android.widget.RadioButton) bindings[20]
            , (com.elsazo.customeview.CustomViewFontButton) bindings[22]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (com.elsazo.customeview.CustomViewTextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (com.elsazo.customeview.CustomViewTextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[1]
            , (com.elsazo.customeview.CustomViewTextView) bindings[18]
            , (com.elsazo.customeview.CustomViewTextView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.LinearLayout) bindings[13]
        );
        this.layoutMain.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps this write from racing with executeBindings or hasPendingBindings on
        // another thread.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind asks the base class to schedule executeBindings rather than running it
        // now.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored, and the result is true whatever variableId or value is passed.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the super call passed 0), so there are no changes
        // to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flags: with no bound expressions, hasPendingBindings turns false and no
        // view is touched.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
