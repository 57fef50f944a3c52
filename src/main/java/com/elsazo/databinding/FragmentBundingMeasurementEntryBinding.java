/*
 * Declares the view fields and bindable variables for the bunding measurement entry screen, and
 * leaves the variable setters to a concrete subclass. The static inflate overloads inflate
 * R.layout.fragment_bunding_measurement_entry and return its binding. bind attaches to a view
 * already inflated from that layout. The overloads without a component argument fall back to
 * DataBindingUtil.getDefaultComponent(). The protected constructor stores each view the subclass
 * has located in a public final field, so callers reach views through the binding instead of
 * looking them up by id. The three variables are read back through plain getters and are null
 * until set.
 */
package com.elsazo.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.elsazo.R;
import com.elsazo.customeview.CustomEditTextView;
import com.elsazo.customeview.CustomViewFontButton;
import com.elsazo.customeview.CustomViewTextView;
import com.elsazo.listeners.OnClickListener;
import com.elsazo.modules.banding.models.BundingMeasurementBean;
import com.elsazo.modules.banding.models.NewBundingManualWorkPlanningBean;

/**
 * Abstract because the three setters have no body here; a concrete subclass decides how a new
 * value is stored and when the views are rebound.
 */
public abstract class FragmentBundingMeasurementEntryBinding extends ViewDataBinding {
  @NonNull
  public final CustomViewFontButton bandingFormSubmitBtn;

  @NonNull
  public final ImageView bandingImgAdd;

  @NonNull
  public final CustomViewTextView bandingImgAddLabel;

  @NonNull
  public final RelativeLayout bandingLayoutMain;

  @NonNull
  public final CustomViewTextView bandingTxtHeader;

  @NonNull
  public final CustomEditTextView bandingTypeNames;

  @NonNull
  public final CustomViewTextView bandingTypesTitle;

  /**
   * Each edt field is paired with the TextInputLayout field of the same suffix, such as
   * inputBandingHeight for edtBandingHeight; keep the pairs in step when adding or removing a
   * measurement.
   */
  @NonNull
  public final CustomEditTextView edtBandingFreshSoilWater;

  @NonNull
  public final CustomEditTextView edtBandingGroup;

  @NonNull
  public final CustomEditTextView edtBandingHeight;

  @NonNull
  public final CustomEditTextView edtBandingLength;

  @NonNull
  public final CustomEditTextView edtBandingOwner;

  @NonNull
  public final CustomEditTextView edtBandingPlace;

  @NonNull
  public final CustomEditTextView edtBandingPlannedArea;

  @NonNull
  public final CustomEditTextView edtBandingTotalSoilWater;

  @NonNull
  public final CustomEditTextView edtBandingWorkDoneArea;

  @NonNull
  public final TextInputLayout inputBandingFreshSoilWater;

  @NonNull
  public final TextInputLayout inputBandingGroup;

  @NonNull
  public final TextInputLayout inputBandingHeight;

  @NonNull
  public final TextInputLayout inputBandingLength;

  @NonNull
  public final TextInputLayout inputBandingOwner;

  @NonNull
  public final TextInputLayout inputBandingPlace;

  @NonNull
  public final TextInputLayout inputBandingPlannedArea;

  @NonNull
  public final TextInputLayout inputBandingTotalSoilWater;

  @NonNull
  public final TextInputLayout inputBandingWorkDoneArea;

  @NonNull
  public final ImageView planningImgAdd;

  @NonNull
  public final CustomViewTextView planningImgAddLabel;

  /**
   * Typed as a plain View, so a caller needs a cast to use any toolbar-specific methods.
   */
  @NonNull
  public final View toolbar;

  /**
   * These fields hold the values last given to the setters; the getters return them unchanged, and
   * they stay null until a setter runs.
   */
  @Bindable
  protected OnClickListener mOnClickListener;

  @Bindable
  protected BundingMeasurementBean mBundingMeasurementBean;

  @Bindable
  protected NewBundingManualWorkPlanningBean mNewBundingManualWorkPlanningBean;

  /**
   * The parameter order must match the order the subclass passes views in; many parameters share a
   * type, so a swap still compiles and puts the wrong view in a field.
   */
  protected FragmentBundingMeasurementEntryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomViewFontButton bandingFormSubmitBtn, ImageView bandingImgAdd,
      CustomViewTextView bandingImgAddLabel, RelativeLayout bandingLayoutMain,
      CustomViewTextView bandingTxtHeader, CustomEditTextView bandingTypeNames,
      CustomViewTextView bandingTypesTitle, CustomEditTextView edtBandingFreshSoilWater,
      CustomEditTextView edtBandingGroup, CustomEditTextView edtBandingHeight,
      CustomEditTextView edtBandingLength, CustomEditTextView edtBandingOwner,
      CustomEditTextView edtBandingPlace, CustomEditTextView edtBandingPlannedArea,
      CustomEditTextView edtBandingTotalSoilWater, CustomEditTextView edtBandingWorkDoneArea,
      TextInputLayout inputBandingFreshSoilWater, TextInputLayout inputBandingGroup,
      TextInputLayout inputBandingHeight, TextInputLayout inputBandingLength,
      TextInputLayout inputBandingOwner, TextInputLayout inputBandingPlace,
      TextInputLayout inputBandingPlannedArea, TextInputLayout inputBandingTotalSoilWater,
      TextInputLayout inputBandingWorkDoneArea, ImageView planningImgAdd,
      CustomViewTextView planningImgAddLabel, View toolbar) {
    // _localFieldCount tells the base class how many observable fields the subclass tracks for
    // change callbacks.
    super(_bindingComponent, _root, _localFieldCount);
    this.bandingFormSubmitBtn = bandingFormSubmitBtn;
    this.bandingImgAdd = bandingImgAdd;
    this.bandingImgAddLabel = bandingImgAddLabel;
    this.bandingLayoutMain = bandingLayoutMain;
    this.bandingTxtHeader = bandingTxtHeader;
    this.bandingTypeNames = bandingTypeNames;
    this.bandingTypesTitle = bandingTypesTitle;
    this.edtBandingFreshSoilWater = edtBandingFreshSoilWater;
    this.edtBandingGroup = edtBandingGroup;
    this.edtBandingHeight = edtBandingHeight;
    this.edtBandingLength = edtBandingLength;
    this.edtBandingOwner = edtBandingOwner;
    this.edtBandingPlace = edtBandingPlace;
    this.edtBandingPlannedArea = edtBandingPlannedArea;
    this.edtBandingTotalSoilWater = edtBandingTotalSoilWater;
    this.edtBandingWorkDoneArea = edtBandingWorkDoneArea;
    this.inputBandingFreshSoilWater = inputBandingFreshSoilWater;
    this.inputBandingGroup = inputBandingGroup;
    this.inputBandingHeight = inputBandingHeight;
    this.inputBandingLength = inputBandingLength;
    this.inputBandingOwner = inputBandingOwner;
    this.inputBandingPlace = inputBandingPlace;
    this.inputBandingPlannedArea = inputBandingPlannedArea;
    this.inputBandingTotalSoilWater = inputBandingTotalSoilWater;
    this.inputBandingWorkDoneArea = inputBandingWorkDoneArea;
    this.planningImgAdd = planningImgAdd;
    this.planningImgAddLabel = planningImgAddLabel;
    this.toolbar = toolbar;
  }

  /**
   * No body here: the subclass stores the listener in mOnClickListener, and the getter below
   * returns that field.
   */
  public abstract void setOnClickListener(@Nullable OnClickListener onClickListener);

  @Nullable
  public OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  /**
   * Null is accepted here, so the layout's expressions must cope with a missing bean.
   */
  public abstract void setBundingMeasurementBean(@Nullable BundingMeasurementBean bundingMeasurementBean);

  @Nullable
  public BundingMeasurementBean getBundingMeasurementBean() {
    return mBundingMeasurementBean;
  }

  public abstract void setNewBundingManualWorkPlanningBean(@Nullable NewBundingManualWorkPlanningBean newBundingManualWorkPlanningBean);

  @Nullable
  public NewBundingManualWorkPlanningBean getNewBundingManualWorkPlanningBean() {
    return mNewBundingManualWorkPlanningBean;
  }

  @NonNull
  public static FragmentBundingMeasurementEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot follows LayoutInflater: when true the inflated view is added to root, and when
    // false root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBundingMeasurementEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout resource and returns the binding cast to this class,
    // using the given component for any binding adapters.
    return ViewDataBinding.<FragmentBundingMeasurementEntryBinding>inflateInternal(inflater, R.layout.fragment_bunding_measurement_entry, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBundingMeasurementEntryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root element's layout_ attributes have no container to resolve against,
    // so the caller must set layout parameters when adding the view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBundingMeasurementEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false here is what makes this overload return a detached view tree.
    return ViewDataBinding.<FragmentBundingMeasurementEntryBinding>inflateInternal(inflater, R.layout.fragment_bunding_measurement_entry, null, false, component);
  }

  public static FragmentBundingMeasurementEntryBinding bind(@NonNull View view) {
    // The view must come from this same layout, or the cast in the overload below will not get a
    // binding of this class.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBundingMeasurementEntryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base lookup checks the view against this layout id before the result is cast to this
    // type.
    return (FragmentBundingMeasurementEntryBinding)bind(component, view, R.layout.fragment_bunding_measurement_entry);
  }
}
