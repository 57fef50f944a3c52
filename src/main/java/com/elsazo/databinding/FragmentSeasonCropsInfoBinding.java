/*
 * Declares the views of the season-crops-info layout, including a nested
 * CropPlanningSummaryTableBinding for an included table, and the static inflate and bind methods
 * that resolve to R.layout.fragment_season_crops_info. The constructor stores each view and links
 * the nested binding to this one. The inflate and bind variants without a component fall back to
 * DataBindingUtil.getDefaultComponent().
 */
package com.elsazo.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elsazo.R;
import com.elsazo.customeview.CustomViewFontButton;

public abstract class FragmentSeasonCropsInfoBinding extends ViewDataBinding {
  @NonNull
  public final CustomViewFontButton btnCopyCoboLink;

  @NonNull
  public final CustomViewFontButton btnCopyDashboardLink;

  @NonNull
  public final CustomViewFontButton btnOpenCoboLink;

  @NonNull
  public final CustomViewFontButton btnOpenDashboardLink;

  @NonNull
  public final TextView coboLink;

  @NonNull
  public final TextView dashboardLink;

  @NonNull
  public final RelativeLayout layoutMain;

  /**
   * Holds a binding rather than a view for the included summary table; the table's views are
   * reached through that binding's own fields.
   */
  @NonNull
  public final CropPlanningSummaryTableBinding summaryTable;

  @NonNull
  public final View toolbar;

  protected FragmentSeasonCropsInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomViewFontButton btnCopyCoboLink,
      CustomViewFontButton btnCopyDashboardLink, CustomViewFontButton btnOpenCoboLink,
      CustomViewFontButton btnOpenDashboardLink, TextView coboLink, TextView dashboardLink,
      RelativeLayout layoutMain, CropPlanningSummaryTableBinding summaryTable, View toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCopyCoboLink = btnCopyCoboLink;
    this.btnCopyDashboardLink = btnCopyDashboardLink;
    this.btnOpenCoboLink = btnOpenCoboLink;
    this.btnOpenDashboardLink = btnOpenDashboardLink;
    this.coboLink = coboLink;
    this.dashboardLink = dashboardLink;
    this.layoutMain = layoutMain;
    this.summaryTable = summaryTable;
    // Registers summaryTable as contained in this binding, so executing this binding's pending
    // bindings also runs the table's. It reads the field, so it must come after the assignment
    // above.
    setContainedBinding(this.summaryTable);
    this.toolbar = toolbar;
  }

  @NonNull
  public static FragmentSeasonCropsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSeasonCropsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSeasonCropsInfoBinding>inflateInternal(inflater, R.layout.fragment_season_crops_info, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSeasonCropsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSeasonCropsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false return a detached tree with no parent layout parameters.
    return ViewDataBinding.<FragmentSeasonCropsInfoBinding>inflateInternal(inflater, R.layout.fragment_season_crops_info, null, false, component);
  }

  public static FragmentSeasonCropsInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSeasonCropsInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects the binding type built for view. The cast assumes view is this
    // layout's root.
    return (FragmentSeasonCropsInfoBinding)bind(component, view, R.layout.fragment_season_crops_info);
  }
}
