/*
 * Exposes typed references to the 34 views of the fragment_crops_new_entry layout. These include
 * spinners for crop type, crop name and inter-crop type, edit fields for cultivation area and
 * free-text names, radio groups and buttons, check boxes, TextInputLayout wrappers and a submit
 * button. The static inflate and bind factories pass the layout id to the data binding runtime and
 * return the binding it builds. A subclass locates every view and passes it to the protected
 * constructor, which assigns each one to a final public field that callers read directly to get or
 * set widget state.
 */
package com.elsazo.databinding;

import com.elsazo.R;

public abstract class FragmentCropsNewEntryBinding extends android.databinding.ViewDataBinding {

    /**
     * Each field is assigned once in the constructor and never changes afterwards. Code that holds
     * the binding can keep using these references for as long as the view tree lives.
     */
    public final com.elsazo.customeview.CustomViewTextView availableArea;
    public final android.widget.CheckBox borewell;
    public final com.elsazo.customeview.CustomViewFontButton btnSubmit;
    public final android.widget.CheckBox canal;
    public final android.widget.RadioButton chemical;
    public final android.widget.Spinner cropNames;
    public final android.widget.Spinner cropTypes;
    public final android.widget.CheckBox drip;
    public final android.widget.RadioButton drought;
    public final com.elsazo.customeview.CustomEditTextView edtCultivationArea;
    public final com.elsazo.customeview.CustomEditTextView edtInterOtherCropName;
    public final com.elsazo.customeview.CustomEditTextView edtOtherCropName;
    public final com.elsazo.customeview.CustomEditTextView edtOtherWaterSource;
    public final android.widget.RadioGroup farmingMethod;
    public final android.widget.RadioGroup farmingTypes;
    public final android.widget.CheckBox floodWaters;
    public final android.widget.RadioButton horticulture;
    public final android.widget.Spinner interCropTypes;
    public final android.widget.LinearLayout irrigationType;
    public final android.widget.LinearLayout irrigationTypeView;
    public final android.widget.RelativeLayout layoutMain;
    public final android.widget.RadioButton mixed;
    public final com.elsazo.customeview.CustomViewTextView noAreaAvailableText;
    public final android.widget.CheckBox nothing;
    public final android.widget.RadioButton organic;
    public final android.support.design.widget.TextInputLayout otherCropName;
    public final android.support.design.widget.TextInputLayout otherInterCropName;
    public final android.support.design.widget.TextInputLayout otherWaterSource;
    public final android.widget.CheckBox sprinkler;
    public final android.view.View toolbar;
    public final android.widget.LinearLayout waterSource;
    public final com.elsazo.customeview.CustomViewTextView waterSourceLabel;
    public final android.widget.LinearLayout waterSourceView;
    public final android.widget.CheckBox well;
    /**
     * The 34 views are matched purely by position, in alphabetical order of the field names.
     * Because neighbouring parameters often share a type, passing two check boxes or two spinners
     * in swapped order compiles without error but binds the wrong widgets. For example, swapping
     * cropNames and cropTypes would mix up the two spinners. localFieldCount tells the base class
     * how many observable slots to reserve.
     */
    protected FragmentCropsNewEntryBinding(Object bindingComponent, android.view.View root_, int localFieldCount
        , com.elsazo.customeview.CustomViewTextView availableArea
        , android.widget.CheckBox borewell
        , com.elsazo.customeview.CustomViewFontButton btnSubmit
        , android.widget.CheckBox canal
        , android.widget.RadioButton chemical
        , android.widget.Spinner cropNames
        , android.widget.Spinner cropTypes
        , android.widget.CheckBox drip
        , android.widget.RadioButton drought
        , com.elsazo.customeview.CustomEditTextView edtCultivationArea
        , com.elsazo.customeview.CustomEditTextView edtInterOtherCropName
        , com.elsazo.customeview.CustomEditTextView edtOtherCropName
        , com.elsazo.customeview.CustomEditTextView edtOtherWaterSource
        , android.widget.RadioGroup farmingMethod
        , android.widget.RadioGroup farmingTypes
        , android.widget.CheckBox floodWaters
        , android.widget.RadioButton horticulture
        , android.widget.Spinner interCropTypes
        , android.widget.LinearLayout irrigationType
        , android.widget.LinearLayout irrigationTypeView
        , android.widget.RelativeLayout layoutMain
        , android.widget.RadioButton mixed
        , com.elsazo.customeview.CustomViewTextView noAreaAvailableText
        , android.widget.CheckBox nothing
        , android.widget.RadioButton organic
        , android.support.design.widget.TextInputLayout otherCropName
        , android.support.design.widget.TextInputLayout otherInterCropName
        , android.support.design.widget.TextInputLayout otherWaterSource
        , android.widget.CheckBox sprinkler
        , android.view.View toolbar
        , android.widget.LinearLayout waterSource
        , com.elsazo.customeview.CustomViewTextView waterSourceLabel
        , android.widget.LinearLayout waterSourceView
        , android.widget.CheckBox well
    ) {
        // The base constructor must run first, as Java requires. After that, every field is filled
        // before any method of the binding can be called.
        super(bindingComponent, root_, localFieldCount);
        this.availableArea = availableArea;
        this.borewell = borewell;
        this.btnSubmit = btnSubmit;
        this.canal = canal;
        this.chemical = chemical;
        this.cropNames = cropNames;
        this.cropTypes = cropTypes;
        this.drip = drip;
        this.drought = drought;
        this.edtCultivationArea = edtCultivationArea;
        this.edtInterOtherCropName = edtInterOtherCropName;
        this.edtOtherCropName = edtOtherCropName;
        this.edtOtherWaterSource = edtOtherWaterSource;
        this.farmingMethod = farmingMethod;
        this.farmingTypes = farmingTypes;
        this.floodWaters = floodWaters;
        this.horticulture = horticulture;
        this.interCropTypes = interCropTypes;
        this.irrigationType = irrigationType;
        this.irrigationTypeView = irrigationTypeView;
        this.layoutMain = layoutMain;
        this.mixed = mixed;
        this.noAreaAvailableText = noAreaAvailableText;
        this.nothing = nothing;
        this.organic = organic;
        this.otherCropName = otherCropName;
        this.otherInterCropName = otherInterCropName;
        this.otherWaterSource = otherWaterSource;
        this.sprinkler = sprinkler;
        this.toolbar = toolbar;
        this.waterSource = waterSource;
        this.waterSourceLabel = waterSourceLabel;
        this.waterSourceView = waterSourceView;
        this.well = well;
    }

    /**
     * Uses the default binding component. With attachToRoot false, root only supplies layout
     * parameters for the inflated root, and the caller adds the view itself.
     */
    public static com.elsazo.databinding.FragmentCropsNewEntryBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Variant that takes an explicit binding component and calls inflateInternal with this
     * layout's id. It is marked deprecated.
     */
    @Deprecated
    public static com.elsazo.databinding.FragmentCropsNewEntryBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return android.databinding.ViewDataBinding.<com.elsazo.databinding.FragmentCropsNewEntryBinding>inflateInternal(inflater, R.layout.fragment_crops_new_entry, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with a null parent and attachToRoot false, so the returned root has no parent
     * layout parameters until it is added to a container.
     */
    public static com.elsazo.databinding.FragmentCropsNewEntryBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Variant that takes an explicit binding component, inflates with no parent and does not
     * attach. It is marked deprecated.
     */
    @Deprecated
    public static com.elsazo.databinding.FragmentCropsNewEntryBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
        return android.databinding.ViewDataBinding.<com.elsazo.databinding.FragmentCropsNewEntryBinding>inflateInternal(inflater, R.layout.fragment_crops_new_entry, null, false, bindingComponent);
    }
    /**
     * Binds to a view tree already inflated from fragment_crops_new_entry instead of creating new
     * views.
     */
    public static com.elsazo.databinding.FragmentCropsNewEntryBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Casts the result of the base bind call for this layout id. A view from a different layout
     * would not yield this type.
     */
    @Deprecated
    public static com.elsazo.databinding.FragmentCropsNewEntryBinding bind(android.view.View view, Object bindingComponent) {
        return (com.elsazo.databinding.FragmentCropsNewEntryBinding)bind(bindingComponent, view, R.layout.fragment_crops_new_entry);
    }
}
