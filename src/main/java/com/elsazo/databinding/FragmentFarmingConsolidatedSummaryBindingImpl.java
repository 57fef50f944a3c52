/*
 * Concrete binding for the fragment_farming_consolidated_summary layout. A static table maps each
 * view id to a slot, the public constructor has the base class fill a 57-slot array from the view
 * tree using that table, and the private constructor hands the slots to the parent constructor in
 * parameter order. No variable is stored and no observable field is tracked, so the binding cycle
 * reduces to dirty-flag bookkeeping: invalidateAll sets a flag and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reports whether it is set. Every read and
 * write of mDirtyFlags is made under the instance lock.
 */
package com.elsazo.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.elsazo.R;

public class FragmentFarmingConsolidatedSummaryBindingImpl extends FragmentFarmingConsolidatedSummaryBinding {

    /**
     * Null tells mapBindings there are no included layouts to map.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Filled once in the static block; maps an R.id value to the index in the bindings array where
     * mapBindings stores that view.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Indices run from 1 through 56 with no gaps or repeats, and index 0 is left for the root,
        // which the private constructor reads as layoutMain. For example, R.id.hanggam_type maps
        // to 2, so bindings[2] is cast to Spinner and becomes hanggamType.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.hanggam_type, 2);
        sViewsWithIds.put(R.id.kharip_hanggam_layout, 3);
        sViewsWithIds.put(R.id.kharip_hanggam_rows, 4);
        sViewsWithIds.put(R.id.kharip_hanggam_total_expenses, 5);
        sViewsWithIds.put(R.id.kharip_haggam_total_income, 6);
        sViewsWithIds.put(R.id.kharip_hanggam_within_family_net_profit_loss, 7);
        sViewsWithIds.put(R.id.kharip_hanggam_outside_family_net_profit_loss, 8);
        sViewsWithIds.put(R.id.rabbi_hanggam_layout, 9);
        sViewsWithIds.put(R.id.rabbi_hanggam_rows, 10);
        sViewsWithIds.put(R.id.rabbi_hanggam_total_expenses, 11);
        sViewsWithIds.put(R.id.rabbi_haggam_total_income, 12);
        sViewsWithIds.put(R.id.rabbi_hanggam_within_family_net_profit_loss, 13);
        sViewsWithIds.put(R.id.rabbi_hanggam_outside_family_net_profit_loss, 14);
        sViewsWithIds.put(R.id.unhali_hanggam_layout, 15);
        sViewsWithIds.put(R.id.unhali_hanggam_rows, 16);
        sViewsWithIds.put(R.id.unhali_hanggam_total_expenses, 17);
        sViewsWithIds.put(R.id.unhali_haggam_total_income, 18);
        sViewsWithIds.put(R.id.unhali_hanggam_within_family_net_profit_loss, 19);
        sViewsWithIds.put(R.id.unhali_hanggam_outside_family_net_profit_loss, 20);
        sViewsWithIds.put(R.id.barmahi_hanggam_layout, 21);
        sViewsWithIds.put(R.id.barmahi_hanggam_rows, 22);
        sViewsWithIds.put(R.id.barmahi_hanggam_total_expenses, 23);
        sViewsWithIds.put(R.id.barmahi_haggam_total_income, 24);
        sViewsWithIds.put(R.id.barmahi_hanggam_within_family_net_profit_loss, 25);
        sViewsWithIds.put(R.id.barmahi_hanggam_outside_family_net_profit_loss, 26);
        sViewsWithIds.put(R.id.kharip_within_total_expenses, 27);
        sViewsWithIds.put(R.id.kharip_within_total_incomes, 28);
        sViewsWithIds.put(R.id.kharip_within_net_profit_loss, 29);
        sViewsWithIds.put(R.id.rabbi_within_total_expenses, 30);
        sViewsWithIds.put(R.id.rabbi_within_total_incomes, 31);
        sViewsWithIds.put(R.id.rabbi_within_net_profit_loss, 32);
        sViewsWithIds.put(R.id.unhali_within_total_expenses, 33);
        sViewsWithIds.put(R.id.unhali_within_total_incomes, 34);
        sViewsWithIds.put(R.id.unhali_within_net_profit_loss, 35);
        sViewsWithIds.put(R.id.barmahi_within_total_expenses, 36);
        sViewsWithIds.put(R.id.barmahi_within_total_incomes, 37);
        sViewsWithIds.put(R.id.barmahi_within_net_profit_loss, 38);
        sViewsWithIds.put(R.id.ekoon_within_total_expenses, 39);
        sViewsWithIds.put(R.id.ekoon_within_total_incomes, 40);
        sViewsWithIds.put(R.id.ekoon_within_net_profit_loss, 41);
        sViewsWithIds.put(R.id.kharip_outside_total_expenses, 42);
        sViewsWithIds.put(R.id.kharip_outside_total_incomes, 43);
        sViewsWithIds.put(R.id.kharip_outside_net_profit_loss, 44);
        sViewsWithIds.put(R.id.rabbi_outside_total_expenses, 45);
        sViewsWithIds.put(R.id.rabbi_outside_total_incomes, 46);
        sViewsWithIds.put(R.id.rabbi_outside_net_profit_loss, 47);
        sViewsWithIds.put(R.id.unhali_outside_total_expenses, 48);
        sViewsWithIds.put(R.id.unhali_outside_total_incomes, 49);
        sViewsWithIds.put(R.id.unhali_outside_net_profit_loss, 50);
        sViewsWithIds.put(R.id.barmahi_outside_total_expenses, 51);
        sViewsWithIds.put(R.id.barmahi_outside_total_incomes, 52);
        sViewsWithIds.put(R.id.barmahi_outside_net_profit_loss, 53);
        sViewsWithIds.put(R.id.ekoon_outside_total_expenses, 54);
        sViewsWithIds.put(R.id.ekoon_outside_total_incomes, 55);
        sViewsWithIds.put(R.id.ekoon_outside_net_profit_loss, 56);
    }

    public FragmentFarmingConsolidatedSummaryBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 57 is the array length: slot 0 plus the 56 mapped ids. Adding an id at index 57 or above
        // also means raising this count so that the slot exists.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 57, sIncludes, sViewsWithIds));
    }
    private FragmentFarmingConsolidatedSummaryBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count, so no observable fields are tracked, which matches
        // onFieldChange returning false. Slots follow the parent constructor's parameter order,
        // not index order: the first, bindings[24], is the view with
        // R.id.barmahi_haggam_total_income and becomes barmahiHaggamTotalIncome, while bindings[0]
        // lands in layoutMain. A wrong index among the CustomViewTextView casts would not fail at
        // runtime; it would silently swap two text views.
        super(bindingComponent, root, 0
            , (com.elsazo.customeview.CustomViewTextView) bindings[24]
            , (android.widget.LinearLayout) bindings[21]
            , (com.elsazo.customeview.CustomViewTextView) bindings[26]
            , (android.widget.LinearLayout) bindings[22]
            , (com.elsazo.customeview.CustomViewTextView) bindings[23]
            , (com.elsazo.customeview.CustomViewTextView) bindings[25]
            , (com.elsazo.customeview.CustomViewTextView) bindings[53]
            , (com.elsazo.customeview.CustomViewTextView) bindings[51]
            , (com.elsazo.customeview.CustomViewTextView) bindings[52]
            , (com.elsazo.customeview.CustomViewTextView) bindings[38]
            , (com.elsazo.customeview.CustomViewTextView) bindings[36]
            , (com.elsazo.customeview.CustomViewTextView) bindings[37]
            , (com.elsazo.customeview.CustomViewTextView) bindings[56]
            , (com.elsazo.customeview.CustomViewTextView) bindings[54]
            , (com.elsazo.customeview.CustomViewTextView) bindings[55]
            , (com.elsazo.customeview.CustomViewTextView) bindings[41]
            , (com.elsazo.customeview.CustomViewTextView) bindings[39]
            , (com.elsazo.customeview.CustomViewTextView) bindings[40]
            , (android.widget.Spinner) bindings[2]
            , (com.elsazo.customeview.CustomViewTextView) bindings[6]
            , (android.widget.LinearLayout) bindings[3]
            , (com.elsazo.customeview.CustomViewTextView) bindings[8]
            , (android.widget.LinearLayout) bindings[4]
            , (com.elsazo.customeview.CustomViewTextView) bindings[5]
            , (com.elsazo.customeview.CustomViewTextView) bindings[7]
            , (com.elsazo.customeview.CustomViewTextView) bindings[44]
            , (com.elsazo.customeview.CustomViewTextView) bindings[42]
            , (com.elsazo.customeview.CustomViewTextView) bindings[43]
            , (com.elsazo.customeview.CustomViewTextView) bindings[29]
            , (com.elsazo.customeview.CustomViewTextView) bindings[27]
            , (com.elsazo.customeview.CustomViewTextView) bindings[28]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.elsazo.customeview.CustomViewTextView) bindings[12]
            , (android.widget.LinearLayout) bindings[9]
            , (com.elsazo.customeview.CustomViewTextView) bindings[14]
            , (android.widget.LinearLayout) bindings[10]
            , (com.elsazo.customeview.CustomViewTextView) bindings[11]
            , (com.elsazo.customeview.CustomViewTextView) bindings[13]
            , (com.elsazo.customeview.CustomViewTextView) bindings[47]
            , (com.elsazo.customeview.CustomViewTextView) bindings[45]
            , (com.elsazo.customeview.CustomViewTextView) bindings[46]
            , (com.elsazo.customeview.CustomViewTextView) bindings[32]
            , (com.elsazo.customeview.CustomViewTextView) bindings[30]
            , (com.elsazo.customeview.CustomViewTextView) bindings[31]
            , (android.view.View) bindings[1]
            , (com.elsazo.customeview.CustomViewTextView) bindings[18]
            , (android.widget.LinearLayout) bindings[15]
            , (com.elsazo.customeview.CustomViewTextView) bindings[20]
            , (android.widget.LinearLayout) bindings[16]
            , (com.elsazo.customeview.CustomViewTextView) bindings[17]
            , (com.elsazo.customeview.CustomViewTextView) bindings[19]
            , (com.elsazo.customeview.CustomViewTextView) bindings[50]
            , (com.elsazo.customeview.CustomViewTextView) bindings[48]
            , (com.elsazo.customeview.CustomViewTextView) bindings[49]
            , (com.elsazo.customeview.CustomViewTextView) bindings[35]
            , (com.elsazo.customeview.CustomViewTextView) bindings[33]
            , (com.elsazo.customeview.CustomViewTextView) bindings[34]
            );
        // Clears the tag the root view carried from the layout, then setRootTag records this
        // binding on the root so it can later be found from that view.
        this.layoutMain.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests the first rebind, so hasPendingBindings reports
        // true until executeBindings runs.
        invalidateAll();
    }

    /**
     * Assigns bit 0x1 rather than ORing it in, which also replaces the all-ones starting value;
     * requestRebind then asks the base class to schedule executeBindings.
     */
    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, which this method, hasPendingBindings and executeBindings
        // all share.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending: right after construction it is 0x1, and it
            // returns to 0 only in executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No field holds a layout variable, so the argument is not stored and the result is true
        // for every variableId.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count given to the base class is 0, so there is no field to react to and
        // no rebind is requested.
        return false;
    }

    @Override
    protected void executeBindings() {
        // No expressions are evaluated and no view is written; the only effect is resetting
        // mDirtyFlags to 0, so view content comes only from code that writes to the views through
        // the public fields.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
