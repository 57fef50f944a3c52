/*
 * Gives typed, non-null handles to the views with ids in the fragment_wages_new_farming_business
 * layout: a date field, a radio group with two choices, two labour containers, a work type spinner
 * and several amount fields. Instances come only from the static inflate or bind methods. Each
 * overload fills in the default component if none is given, then ends in a ViewDataBinding call
 * with this layout's resource id. That call builds the concrete subclass, which finds the views
 * and passes them to the protected constructor, where every final field is set once.
 */
package com.elsazo.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import com.elsazo.R;
import com.elsazo.customeview.CustomEditTextView;
import com.elsazo.customeview.CustomViewFontButton;

/**
 * Abstract, so the layout-specific subclass locates the views and handles rebinding; callers work
 * only with these fields and the static factories.
 */
public abstract class FragmentWagesNewFarmingBusinessBinding extends ViewDataBinding {
    @NonNull
    public final CustomViewFontButton btnSubmit;

    @NonNull
    public final CustomEditTextView edtCurrentDate;

    @NonNull
    public final CustomEditTextView edtFrom;

    @NonNull
    public final CustomEditTextView edtLaborCost;

    @NonNull
    public final CustomEditTextView edtOtherWorkType;

    @NonNull
    public final CustomEditTextView edtOutsideFamilyMembersWages;

    @NonNull
    public final CustomEditTextView edtTo;

    @NonNull
    public final CustomEditTextView edtTotalAmount;

    @NonNull
    public final CustomEditTextView edtTotalWages;

    @NonNull
    public final CustomEditTextView edtWithinFamilyMembersWages;

    @NonNull
    public final CustomEditTextView edtWorkPeriod;

    @NonNull
    public final CustomEditTextView edtWorkedDays;

    @NonNull
    public final RelativeLayout layoutMain;

    @NonNull
    public final TextInputLayout otherWorkType;

    /**
     * Declared as a CustomEditTextView, as are withinFamily below and the edt-prefixed fields,
     * even though its name lacks that prefix.
     */
    @NonNull
    public final CustomEditTextView outsideFamily;

    @NonNull
    public final RadioButton permanent;

    @NonNull
    public final LinearLayout permanentLaborView;

    @NonNull
    public final RadioButton temporary;

    @NonNull
    public final LinearLayout temporaryLaborView;

    /**
     * A plain View, so it must be cast before any toolbar-specific call.
     */
    @NonNull
    public final View toolbar;

    @NonNull
    public final RadioGroup wagesTypeGroup;

    @NonNull
    public final CustomEditTextView withinFamily;

    @NonNull
    public final Spinner workTypes;

    /**
     * The parameter order must stay in step with the casts in the subclass constructor, which
     * passes the views in exactly this order. _localFieldCount goes to ViewDataBinding unchanged
     * and is 0 from that subclass.
     */
    protected FragmentWagesNewFarmingBusinessBinding(Object _bindingComponent, View _root,
        int _localFieldCount, CustomViewFontButton btnSubmit, CustomEditTextView edtCurrentDate,
        CustomEditTextView edtFrom, CustomEditTextView edtLaborCost,
        CustomEditTextView edtOtherWorkType, CustomEditTextView edtOutsideFamilyMembersWages,
        CustomEditTextView edtTo, CustomEditTextView edtTotalAmount,
        CustomEditTextView edtTotalWages, CustomEditTextView edtWithinFamilyMembersWages,
        CustomEditTextView edtWorkPeriod, CustomEditTextView edtWorkedDays,
        RelativeLayout layoutMain, TextInputLayout otherWorkType, CustomEditTextView outsideFamily,
        RadioButton permanent, LinearLayout permanentLaborView, RadioButton temporary,
        LinearLayout temporaryLaborView, View toolbar, RadioGroup wagesTypeGroup,
        CustomEditTextView withinFamily, Spinner workTypes) {
        // Java requires the superclass call first; it gives ViewDataBinding the root and component
        // before the fields are filled.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSubmit = btnSubmit;
        this.edtCurrentDate = edtCurrentDate;
        this.edtFrom = edtFrom;
        this.edtLaborCost = edtLaborCost;
        this.edtOtherWorkType = edtOtherWorkType;
        this.edtOutsideFamilyMembersWages = edtOutsideFamilyMembersWages;
        this.edtTo = edtTo;
        this.edtTotalAmount = edtTotalAmount;
        this.edtTotalWages = edtTotalWages;
        this.edtWithinFamilyMembersWages = edtWithinFamilyMembersWages;
        this.edtWorkPeriod = edtWorkPeriod;
        this.edtWorkedDays = edtWorkedDays;
        this.layoutMain = layoutMain;
        this.otherWorkType = otherWorkType;
        this.outsideFamily = outsideFamily;
        this.permanent = permanent;
        this.permanentLaborView = permanentLaborView;
        this.temporary = temporary;
        this.temporaryLaborView = temporaryLaborView;
        this.toolbar = toolbar;
        this.wagesTypeGroup = wagesTypeGroup;
        this.withinFamily = withinFamily;
        this.workTypes = workTypes;
    }

  /**
   * Uses DataBindingUtil's default component, which is null unless the app has set one.
   */
  @NonNull
    public static FragmentWagesNewFarmingBusinessBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  /**
   * Takes the component as a plain Object and inflates
   * R.layout.fragment_wages_new_farming_business. When attachToRoot is false, root only provides
   * layout parameters and the view is not added to it.
   */
  @NonNull
  @Deprecated
    public static FragmentWagesNewFarmingBusinessBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWagesNewFarmingBusinessBinding>inflateInternal(inflater, R.layout.fragment_wages_new_farming_business, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent container and attaches nowhere.
   */
  @NonNull
    public static FragmentWagesNewFarmingBusinessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  /**
   * Equivalent to the four-argument overload with root null and attachToRoot false.
   */
  @NonNull
  @Deprecated
    public static FragmentWagesNewFarmingBusinessBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
    return ViewDataBinding.<FragmentWagesNewFarmingBusinessBinding>inflateInternal(inflater, R.layout.fragment_wages_new_farming_business, null, false, component);
  }

  /**
   * Binds a view that is already inflated instead of inflating a new one; the view is expected to
   * be the root of this layout.
   */
  public static FragmentWagesNewFarmingBusinessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static FragmentWagesNewFarmingBusinessBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The explicit layout id picks this layout's binding, and the cast narrows the general result
    // to this type.
    return (FragmentWagesNewFarmingBusinessBinding)bind(component, view, R.layout.fragment_wages_new_farming_business);
  }
}
