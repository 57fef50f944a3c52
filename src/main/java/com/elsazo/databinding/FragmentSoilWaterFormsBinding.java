/*
 * Declares the abstract view holder for the fragment_soil_water_forms layout: five tappable
 * LinearLayout rows, a note TextView and a toolbar held as final fields, plus one bindable
 * com.elsazo.listeners.OnClickListener slot named soilWaterFormsHandler. The concrete subclass
 * FragmentSoilWaterFormsBindingImpl fills the fields from its binding array and routes taps on the
 * five rows to that handler. The static inflate and bind factories all pass the same layout id to
 * ViewDataBinding, and the handler is then supplied through setSoilWaterFormsHandler.
 */
package com.elsazo.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elsazo.R;
import com.elsazo.listeners.OnClickListener;

public abstract class FragmentSoilWaterFormsBinding extends ViewDataBinding {
  /**
   * Row views are set once in the constructor and never reassigned. tankerFreeVillageNote and
   * toolbar are the two fields that get no click callback.
   */
  @NonNull
  public final LinearLayout contourFarmBundingLinearLayout;

  @NonNull
  public final TextView tankerFreeVillageNote;

  @NonNull
  public final View toolbar;

  @NonNull
  public final LinearLayout volunteeringWorkLinearLayout;

  @NonNull
  public final LinearLayout wasteWaterManageLinearLayout;

  @NonNull
  public final LinearLayout watershedSurveyLinearLayout;

  @NonNull
  public final LinearLayout watershedTreatmentLinearLayout;

  /**
   * Handler that the subclass reads at tap time. It is null until set, and taps while it is null
   * do nothing.
   */
  @Bindable
  protected OnClickListener mSoilWaterFormsHandler;

  /**
   * The argument order decides which binding slot fills which field; _localFieldCount is the
   * number of observables the base tracks.
   */
  protected FragmentSoilWaterFormsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout contourFarmBundingLinearLayout, TextView tankerFreeVillageNote, View toolbar,
      LinearLayout volunteeringWorkLinearLayout, LinearLayout wasteWaterManageLinearLayout,
      LinearLayout watershedSurveyLinearLayout, LinearLayout watershedTreatmentLinearLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contourFarmBundingLinearLayout = contourFarmBundingLinearLayout;
    this.tankerFreeVillageNote = tankerFreeVillageNote;
    this.toolbar = toolbar;
    this.volunteeringWorkLinearLayout = volunteeringWorkLinearLayout;
    this.wasteWaterManageLinearLayout = wasteWaterManageLinearLayout;
    this.watershedSurveyLinearLayout = watershedSurveyLinearLayout;
    this.watershedTreatmentLinearLayout = watershedTreatmentLinearLayout;
  }

  /**
   * The subclass implementation also sets a dirty bit, notifies property observers and requests a
   * rebind.
   */
  public abstract void setSoilWaterFormsHandler(@Nullable OnClickListener soilWaterFormsHandler);

  @Nullable
  public OnClickListener getSoilWaterFormsHandler() {
    return mSoilWaterFormsHandler;
  }

  @NonNull
  public static FragmentSoilWaterFormsBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSoilWaterFormsBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object bindingComponent) {
    // root gives layout parameters; the tree joins root only when attachToRoot is true.
    return ViewDataBinding.<FragmentSoilWaterFormsBinding>inflateInternal(inflater, R.layout.fragment_soil_water_forms, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentSoilWaterFormsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSoilWaterFormsBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    // No parent and no attachment, so the caller adds binding.getRoot() to a container itself.
    return ViewDataBinding.<FragmentSoilWaterFormsBinding>inflateInternal(inflater, R.layout.fragment_soil_water_forms, null, false, bindingComponent);
  }

  public static FragmentSoilWaterFormsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSoilWaterFormsBinding bind(@NonNull View view, Object bindingComponent) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return (FragmentSoilWaterFormsBinding)bind(bindingComponent, view, R.layout.fragment_soil_water_forms);
  }
}
