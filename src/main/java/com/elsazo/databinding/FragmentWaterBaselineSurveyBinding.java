/*
 * Gives typed, non-null handles to the views with ids in the fragment_water_baseline_survey
 * layout: count fields, a yes/no radio group, two buttons and a plain text view. Instances come
 * only from the static inflate or bind methods. Each overload supplies the default component if
 * none is given and ends in a ViewDataBinding call with this layout's resource id. That call
 * builds the concrete subclass, which finds the views and passes them to the protected
 * constructor, where each final field is set once.
 */
package com.elsazo.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elsazo.R;
import com.elsazo.customeview.CustomEditTextView;
import com.elsazo.customeview.CustomViewFontButton;

/**
 * Abstract: a layout-specific subclass finds the views and handles rebinding, while callers use
 * only these fields and the static factories.
 */
public abstract class FragmentWaterBaselineSurveyBinding extends ViewDataBinding {
    /**
     * btnSubmit1 and btnSubmit11 are two separate buttons, each taken from its own id in the
     * layout.
     */
    @NonNull
    public final CustomViewFontButton btnSubmit1;

    @NonNull
    public final CustomViewFontButton btnSubmit11;

    @NonNull
    public final CustomEditTextView edtBoarCount;

    @NonNull
    public final CustomEditTextView edtHeadCount;

    @NonNull
    public final CustomEditTextView edtNumberOfBorewellsCalculated;

    @NonNull
    public final CustomEditTextView edtNumberOfWellsCalculated;

    @NonNull
    public final CustomEditTextView edtSurveyedBoreCount;

    @NonNull
    public final CustomEditTextView edtSurveyedHeadCount1;

    @NonNull
    public final CustomEditTextView edtSurveyedWellCount;

    @NonNull
    public final CustomEditTextView edtWellCount;

    @NonNull
    public final RelativeLayout layoutMain;

    @NonNull
    public final RadioButton surveyNo1;

    @NonNull
    public final RadioGroup surveyQGroup1;

    @NonNull
    public final RadioButton surveyYes1;

    /**
     * A plain TextView, unlike the custom edit views above, so it has only the standard TextView
     * methods.
     */
    @NonNull
    public final TextView syncCnt;

    /**
     * Typed as a plain View, so callers must cast it before any toolbar-specific call.
     */
    @NonNull
    public final View toolbar;

    /**
     * The subclass must pass the views in exactly this parameter order. _localFieldCount is passed
     * on to ViewDataBinding unchanged.
     */
    protected FragmentWaterBaselineSurveyBinding(Object _bindingComponent, View _root,
        int _localFieldCount, CustomViewFontButton btnSubmit1, CustomViewFontButton btnSubmit11,
        CustomEditTextView edtBoarCount, CustomEditTextView edtHeadCount,
        CustomEditTextView edtNumberOfBorewellsCalculated,
        CustomEditTextView edtNumberOfWellsCalculated, CustomEditTextView edtSurveyedBoreCount,
        CustomEditTextView edtSurveyedHeadCount1, CustomEditTextView edtSurveyedWellCount,
        CustomEditTextView edtWellCount, RelativeLayout layoutMain, RadioButton surveyNo1,
        RadioGroup surveyQGroup1, RadioButton surveyYes1, TextView syncCnt, View toolbar) {
        // Java requires the superclass call first; it gives ViewDataBinding the root and component
        // before the fields are set.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSubmit1 = btnSubmit1;
        this.btnSubmit11 = btnSubmit11;
        this.edtBoarCount = edtBoarCount;
        this.edtHeadCount = edtHeadCount;
        this.edtNumberOfBorewellsCalculated = edtNumberOfBorewellsCalculated;
        this.edtNumberOfWellsCalculated = edtNumberOfWellsCalculated;
        this.edtSurveyedBoreCount = edtSurveyedBoreCount;
        this.edtSurveyedHeadCount1 = edtSurveyedHeadCount1;
        this.edtSurveyedWellCount = edtSurveyedWellCount;
        this.edtWellCount = edtWellCount;
        this.layoutMain = layoutMain;
        this.surveyNo1 = surveyNo1;
        this.surveyQGroup1 = surveyQGroup1;
        this.surveyYes1 = surveyYes1;
        this.syncCnt = syncCnt;
        this.toolbar = toolbar;
    }

  /**
   * Uses DataBindingUtil's default component, which stays null unless the app sets one.
   */
  @NonNull
    public static FragmentWaterBaselineSurveyBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  /**
   * Takes the component as a plain Object and inflates R.layout.fragment_water_baseline_survey.
   * With attachToRoot false, root only supplies layout parameters and the view is not added to it.
   */
  @NonNull
  @Deprecated
    public static FragmentWaterBaselineSurveyBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWaterBaselineSurveyBinding>inflateInternal(inflater, R.layout.fragment_water_baseline_survey, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent container, so the result is attached nowhere.
   */
  @NonNull
    public static FragmentWaterBaselineSurveyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  /**
   * Equivalent to the four-argument overload with root null and attachToRoot false.
   */
  @NonNull
  @Deprecated
    public static FragmentWaterBaselineSurveyBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
    return ViewDataBinding.<FragmentWaterBaselineSurveyBinding>inflateInternal(inflater, R.layout.fragment_water_baseline_survey, null, false, component);
  }

  /**
   * Binds a view that is already inflated instead of inflating a new one; the view is expected to
   * be the root of this layout.
   */
  public static FragmentWaterBaselineSurveyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static FragmentWaterBaselineSurveyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The explicit layout id selects this layout's binding, and the cast narrows the general
    // ViewDataBinding result to this type.
    return (FragmentWaterBaselineSurveyBinding)bind(component, view, R.layout.fragment_water_baseline_survey);
  }
}
