/*
 * Concrete binding for the crops new entry form. A static table maps 33 view ids to slots 1 to 33,
 * mapBindings fills a 34-slot array with slot 0 as the root, and the constructor casts each slot
 * into the matching base-class field. The layout evaluates no expressions and observes nothing, so
 * the single dirty flag only records that a rebind was requested. executeBindings just clears that
 * flag, and all real work on the form happens through the exposed view fields.
 */
package com.elsazo.databinding;

import android.view.View;

import com.elsazo.R;

public class FragmentCropsNewEntryBindingImpl extends FragmentCropsNewEntryBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so every non-root view is found only through its id in
        // this table.
        sIncludes = null;
        // The slot numbers here decide which array element each constructor argument reads. For
        // example, available_area is mapped to 12, so availableArea receives bindings[12].
        // Changing a number here without changing the matching index in the constructor would cast
        // the wrong view and fail at run time.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.btn_submit, 2);
        sViewsWithIds.put(R.id.no_area_available_text, 3);
        sViewsWithIds.put(R.id.crop_types, 4);
        sViewsWithIds.put(R.id.crop_names, 5);
        sViewsWithIds.put(R.id.other_crop_name, 6);
        sViewsWithIds.put(R.id.edt_other_crop_name, 7);
        sViewsWithIds.put(R.id.inter_crop_types, 8);
        sViewsWithIds.put(R.id.other_inter_crop_name, 9);
        sViewsWithIds.put(R.id.edt_inter_other_crop_name, 10);
        sViewsWithIds.put(R.id.edt_cultivation_area, 11);
        sViewsWithIds.put(R.id.available_area, 12);
        sViewsWithIds.put(R.id.farming_types, 13);
        sViewsWithIds.put(R.id.drought, 14);
        sViewsWithIds.put(R.id.horticulture, 15);
        sViewsWithIds.put(R.id.irrigation_type_view, 16);
        sViewsWithIds.put(R.id.irrigation_type, 17);
        sViewsWithIds.put(R.id.sprinkler, 18);
        sViewsWithIds.put(R.id.drip, 19);
        sViewsWithIds.put(R.id.flood_waters, 20);
        sViewsWithIds.put(R.id.farming_method, 21);
        sViewsWithIds.put(R.id.organic, 22);
        sViewsWithIds.put(R.id.chemical, 23);
        sViewsWithIds.put(R.id.mixed, 24);
        sViewsWithIds.put(R.id.water_source_view, 25);
        sViewsWithIds.put(R.id.water_source_label, 26);
        sViewsWithIds.put(R.id.water_source, 27);
        sViewsWithIds.put(R.id.well, 28);
        sViewsWithIds.put(R.id.borewell, 29);
        sViewsWithIds.put(R.id.canal, 30);
        sViewsWithIds.put(R.id.nothing, 31);
        sViewsWithIds.put(R.id.other_water_source, 32);
        sViewsWithIds.put(R.id.edt_other_water_source, 33);
    }

    public FragmentCropsNewEntryBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 34 is the array size: the root in slot 0 plus the 33 slots set up in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private FragmentCropsNewEntryBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 0 reserves no observable fields. The arguments follow the base
        // constructor's alphabetical order, not slot order, so the indices jump around. For
        // example, borewell comes second and reads slot 29.
        super(bindingComponent, root, 0
            , (com.elsazo.customeview.CustomViewTextView) bindings[12]
            , (android.widget.CheckBox) bindings[29]
            , (com.elsazo.customeview.CustomViewFontButton) bindings[2]
            , (android.widget.CheckBox) bindings[30]
            , (android.widget.RadioButton) bindings[23]
            , (android.widget.Spinner) bindings[5]
            , (android.widget.Spinner) bindings[4]
            , (android.widget.CheckBox) bindings[19]
            , (android.widget.RadioButton) bindings[14]
            , (com.elsazo.customeview.CustomEditTextView) bindings[11]
            , (com.elsazo.customeview.CustomEditTextView) bindings[10]
            , (com.elsazo.customeview.CustomEditTextView) bindings[7]
            , (com.elsazo.customeview.CustomEditTextView) bindings[33]
            , (android.widget.RadioGroup) bindings[21]
            , (android.widget.RadioGroup) bindings[13]
            , (android.widget.CheckBox) bindings[20]
            , (android.widget.RadioButton) bindings[15]
            , (android.widget.Spinner) bindings[8]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RadioButton) bindings[24]
            , (com.elsazo.customeview.CustomViewTextView) bindings[3]
            , (android.widget.CheckBox) bindings[31]
            , (android.widget.RadioButton) bindings[22]
            , (android.support.design.widget.TextInputLayout) bindings[6]
            , (android.support.design.widget.TextInputLayout) bindings[9]
            , (android.support.design.widget.TextInputLayout) bindings[32]
            , (android.widget.CheckBox) bindings[18]
            , (android.view.View) bindings[1]
            , (android.widget.LinearLayout) bindings[27]
            , (com.elsazo.customeview.CustomViewTextView) bindings[26]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.CheckBox) bindings[28]
            );
        // Clears the tag used to find the root layout. setRootTag then marks root with this
        // binding so that a later bind on the same view can return it.
        this.layoutMain.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones value from the field initializer with 0x1 and schedules the
        // first rebind.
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
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0x0L;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
