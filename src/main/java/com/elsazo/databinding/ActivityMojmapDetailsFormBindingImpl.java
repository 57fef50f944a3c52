/*
 * Finds the 45 views of a form layout once, through an id-to-slot table, and passes them to the
 * parent binding's constructor as typed fields. No variables or observable fields are bound, so
 * the rebind cycle tracks a single dirty bit. invalidateAll sets the bit and requests a rebind,
 * hasPendingBindings reports it, and executeBindings clears it without touching any view. Every
 * read or write of the flag is synchronized on the binding instance.
 */
package com.elsazo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TextInputLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;

import com.elsazo.R;
import com.elsazo.customeview.CustomEditTextView;
import com.elsazo.customeview.CustomViewCheckBox;
import com.elsazo.customeview.CustomViewFontButton;
import com.elsazo.customeview.CustomViewTextView;

public class ActivityMojmapDetailsFormBindingImpl extends ActivityMojmapDetailsFormBinding {

    /**
     * No included layouts exist, so this stays null and mapBindings has nothing to expand.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the array that mapBindings fills; slot 0 is the root, so
     * the ids take slots 1 to 44.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers must stay unique and below the count of 45 passed to mapBindings, which
        // sizes the array.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.btn_submit, 2);
        sViewsWithIds.put(R.id.scrollview, 3);
        sViewsWithIds.put(R.id.edt_date, 4);
        sViewsWithIds.put(R.id.edt_name, 5);
        sViewsWithIds.put(R.id.ll_jalbachat_layout_main, 6);
        sViewsWithIds.put(R.id.ll_jalbachat_layout, 7);
        sViewsWithIds.put(R.id.input_total_area_1, 8);
        sViewsWithIds.put(R.id.edt_total_area_1, 9);
        sViewsWithIds.put(R.id.input_total_area_2, 10);
        sViewsWithIds.put(R.id.edt_total_area_2, 11);
        sViewsWithIds.put(R.id.input_calculated_area, 12);
        sViewsWithIds.put(R.id.edt_calculated_area, 13);
        sViewsWithIds.put(R.id.txt_calculated_unit, 14);
        sViewsWithIds.put(R.id.edt_thibak, 15);
        sViewsWithIds.put(R.id.edt_tushar, 16);
        sViewsWithIds.put(R.id.edt_mulching, 17);
        sViewsWithIds.put(R.id.edt_bbf, 18);
        sViewsWithIds.put(R.id.edt_biomass, 19);
        sViewsWithIds.put(R.id.edt_total, 20);
        sViewsWithIds.put(R.id.edt_harit, 21);
        sViewsWithIds.put(R.id.edt_shednet, 22);
        sViewsWithIds.put(R.id.edt_thibak_niyojit, 23);
        sViewsWithIds.put(R.id.edt_tushar_niyojit, 24);
        sViewsWithIds.put(R.id.edt_mulching_niyojit, 25);
        sViewsWithIds.put(R.id.edt_bbf_niyojit, 26);
        sViewsWithIds.put(R.id.edt_biomass_niyojit, 27);
        sViewsWithIds.put(R.id.rl_mati_parikshan_layout_main, 28);
        sViewsWithIds.put(R.id.img_arrow, 29);
        sViewsWithIds.put(R.id.rl_mati_parikshan_layout, 30);
        sViewsWithIds.put(R.id.txt_soiltesting, 31);
        sViewsWithIds.put(R.id.chk_soiltesting, 32);
        sViewsWithIds.put(R.id.input_testedcount, 33);
        sViewsWithIds.put(R.id.edt_testedcount, 34);
        sViewsWithIds.put(R.id.input_total_area, 35);
        sViewsWithIds.put(R.id.edt_total_area, 36);
        sViewsWithIds.put(R.id.txt_unit_hec, 37);
        sViewsWithIds.put(R.id.ll_aagpeti_layout_main, 38);
        sViewsWithIds.put(R.id.ll_aagpeti_layout, 39);
        sViewsWithIds.put(R.id.spinner_pits_type, 40);
        sViewsWithIds.put(R.id.tIl_area, 41);
        sViewsWithIds.put(R.id.edt_area, 42);
        sViewsWithIds.put(R.id.layout_photo, 43);
        sViewsWithIds.put(R.id.img_add, 44);
    }
    // dirty flag
    private long mDirtyFlags = -1L;

    public ActivityMojmapDetailsFormBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Walks the inflated tree once and returns 45 slots, each holding the view found for an id
        // in sViewsWithIds, with slot 0 holding the root layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 45, sIncludes, sViewsWithIds));
    }
    private ActivityMojmapDetailsFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast takes a slot from the table above, e.g. btn_submit maps to 2, so bindings[2]
        // becomes the button argument; casts follow the parent constructor's parameter order, not
        // slot order, and the localFieldCount of 0 means no observable fields are watched.
        super(bindingComponent, root, 0
            , (CustomViewFontButton) bindings[2]
            , (CustomViewCheckBox) bindings[32]
            , (CustomEditTextView) bindings[42]
            , (CustomEditTextView) bindings[18]
            , (CustomEditTextView) bindings[26]
            , (CustomEditTextView) bindings[19]
            , (CustomEditTextView) bindings[27]
            , (CustomEditTextView) bindings[13]
            , (CustomEditTextView) bindings[4]
            , (CustomEditTextView) bindings[21]
            , (CustomEditTextView) bindings[17]
            , (CustomEditTextView) bindings[25]
            , (CustomEditTextView) bindings[5]
            , (CustomEditTextView) bindings[22]
            , (CustomEditTextView) bindings[34]
            , (CustomEditTextView) bindings[15]
            , (CustomEditTextView) bindings[23]
            , (CustomEditTextView) bindings[20]
            , (CustomEditTextView) bindings[36]
            , (CustomEditTextView) bindings[9]
            , (CustomEditTextView) bindings[11]
            , (CustomEditTextView) bindings[16]
            , (CustomEditTextView) bindings[24]
            , (ImageView) bindings[44]
            , (ImageView) bindings[29]
            , (TextInputLayout) bindings[12]
            , (TextInputLayout) bindings[33]
            , (TextInputLayout) bindings[35]
            , (TextInputLayout) bindings[8]
            , (TextInputLayout) bindings[10]
            , (RelativeLayout) bindings[0]
            , (LinearLayout) bindings[43]
            , (LinearLayout) bindings[39]
            , (CustomViewTextView) bindings[38]
            , (LinearLayout) bindings[7]
            , (CustomViewTextView) bindings[6]
            , (LinearLayout) bindings[30]
            , (RelativeLayout) bindings[28]
            , (ScrollView) bindings[3]
            , (Spinner) bindings[40]
            , (TextInputLayout) bindings[41]
            , (View) bindings[1]
            , (CustomViewTextView) bindings[14]
            , (CustomViewTextView) bindings[31]
            , (CustomViewTextView) bindings[37]
            );
        // Clears the tag the layout put on the root for binding lookup, now that mapBindings has
        // found it.
        this.layoutMain.setTag(null);
        // Records this binding on the root view so later binding lookups on that view return this
        // instance.
        setRootTag(root);
        // Sets the dirty bit so the first rebind pass runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this binding uses; any nonzero value means a pass is
                // pending.
                mDirtyFlags = 0x1L;
        }
        // The flag is set before the rebind is requested, so the scheduled pass sees work to do.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction, when the field holds -1 and then 0x1, until executeBindings
            // has run once.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // No variable fields exist here, so any id is reported as set and nothing is stored or
        // rebound.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change ever calls for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound to views, so a pass only clears the flag, which keeps
            // hasPendingBindings false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
