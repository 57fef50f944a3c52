/*
 * Holds typed, non-null references to the root RelativeLayout, a toolbar and four LinearLayouts in
 * the fragment_crop_planning layout. It also has static factories that inflate that layout or bind
 * an existing view from it through ViewDataBinding. The concrete subclass resolves the views and
 * passes them to the protected constructor, which stores them in final fields.
 */
package com.elsazo.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.elsazo.R;

/**
 * Abstract; obtain instances from the static inflate or bind methods.
 */
public abstract class FragmentCropPlanningBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout layoutMain;

  @NonNull
  public final LinearLayout llCropPlantingReport;

  @NonNull
  public final LinearLayout llKharifCropPlanning;

  @NonNull
  public final LinearLayout llKharifCropPlanningImpl;

  @NonNull
  public final LinearLayout llTankerFree;

  @NonNull
  public final View toolbar;

  /**
   * The four LinearLayout parameters share a type and come in alphabetical order, so a subclass
   * that swaps two of them would compile but bind the wrong views.
   */
  protected FragmentCropPlanningBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout layoutMain, LinearLayout llCropPlantingReport,
      LinearLayout llKharifCropPlanning, LinearLayout llKharifCropPlanningImpl,
      LinearLayout llTankerFree, View toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutMain = layoutMain;
    this.llCropPlantingReport = llCropPlantingReport;
    this.llKharifCropPlanning = llKharifCropPlanning;
    this.llKharifCropPlanningImpl = llKharifCropPlanningImpl;
    this.llTankerFree = llTankerFree;
    this.toolbar = toolbar;
  }

  /**
   * If attachToRoot is true, the inflated view is added to root; otherwise root only supplies
   * layout parameters.
   */
  @NonNull
  public static FragmentCropPlanningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCropPlanningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentCropPlanningBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_crop_planning, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCropPlanningBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so no container layout parameters apply until the view is added
    // to one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCropPlanningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentCropPlanningBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_crop_planning, null, false, component);
  }

  /**
   * Binds a view already inflated from fragment_crop_planning instead of inflating a new one.
   */
  public static FragmentCropPlanningBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCropPlanningBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited static bind matches the view against R.layout.fragment_crop_planning and
    // returns the binding for it.
    return (FragmentCropPlanningBinding)bind(component, view, R.layout.fragment_crop_planning);
  }
}
