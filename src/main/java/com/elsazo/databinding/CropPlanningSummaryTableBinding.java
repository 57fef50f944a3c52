/*
 * Abstract binding for the crop_planning_summary_table layout, exposing sixteen views: thirteen
 * text views and three LinearLayouts. The text views cover area totals, water totals, marks and
 * the planned, actual and difference figures; the LinearLayouts are the pragatiAhawaal containers.
 * It only stores references set once by a subclass constructor. Callers obtain it through inflate
 * or bind, where the overloads without a component fetch DataBindingUtil's default and forward to
 * the deprecated ones naming R.layout.crop_planning_summary_table.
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

import com.elsazo.R;
import com.elsazo.customeview.CustomViewTextView;

public abstract class CropPlanningSummaryTableBinding extends ViewDataBinding {
  @NonNull
  public final CustomViewTextView actualUsage;

  @NonNull
  public final CustomViewTextView difference;

  @NonNull
  public final CustomViewTextView implTotalMarks;

  @NonNull
  public final CustomViewTextView plannedNeed;

  /**
   * The first of three LinearLayouts; the other thirteen fields are text views.
   */
  @NonNull
  public final LinearLayout pragatiAhawaalLayout;

  @NonNull
  public final LinearLayout pragatiAhawaalTable;

  /**
   * A separate LinearLayout from pragatiAhawaalTable. Its name follows the view id
   * pragati_ahawaal_table_impl, not the binding subclass.
   */
  @NonNull
  public final LinearLayout pragatiAhawaalTableImpl;

  @NonNull
  public final CustomViewTextView tableHeader;

  @NonNull
  public final CustomViewTextView totalArea;

  @NonNull
  public final CustomViewTextView totalCultivationArea;

  @NonNull
  public final CustomViewTextView totalDripArea;

  @NonNull
  public final CustomViewTextView totalDryLandArea;

  @NonNull
  public final CustomViewTextView totalFloodArea;

  @NonNull
  public final CustomViewTextView totalMarks;

  @NonNull
  public final CustomViewTextView totalReqWaterTitle;

  @NonNull
  public final CustomViewTextView totalWater;

  /**
   * Parameters are in alphabetical order of field name, not layout order. For example,
   * totalDripArea precedes totalDryLandArea and totalFloodArea, though the layout map lists dry
   * land, flood and then drip.
   */
  protected CropPlanningSummaryTableBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomViewTextView actualUsage, CustomViewTextView difference,
      CustomViewTextView implTotalMarks, CustomViewTextView plannedNeed,
      LinearLayout pragatiAhawaalLayout, LinearLayout pragatiAhawaalTable,
      LinearLayout pragatiAhawaalTableImpl, CustomViewTextView tableHeader,
      CustomViewTextView totalArea, CustomViewTextView totalCultivationArea,
      CustomViewTextView totalDripArea, CustomViewTextView totalDryLandArea,
      CustomViewTextView totalFloodArea, CustomViewTextView totalMarks,
      CustomViewTextView totalReqWaterTitle, CustomViewTextView totalWater) {
    // The base constructor runs before these assignments, so the view fields are null while it
    // executes.
    super(_bindingComponent, _root, _localFieldCount);
    this.actualUsage = actualUsage;
    this.difference = difference;
    this.implTotalMarks = implTotalMarks;
    this.plannedNeed = plannedNeed;
    this.pragatiAhawaalLayout = pragatiAhawaalLayout;
    this.pragatiAhawaalTable = pragatiAhawaalTable;
    this.pragatiAhawaalTableImpl = pragatiAhawaalTableImpl;
    this.tableHeader = tableHeader;
    this.totalArea = totalArea;
    this.totalCultivationArea = totalCultivationArea;
    this.totalDripArea = totalDripArea;
    this.totalDryLandArea = totalDryLandArea;
    this.totalFloodArea = totalFloodArea;
    this.totalMarks = totalMarks;
    this.totalReqWaterTitle = totalReqWaterTitle;
    this.totalWater = totalWater;
  }

  @NonNull
  public static CropPlanningSummaryTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component; root and attachToRoot keep LayoutInflater's
    // meaning.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CropPlanningSummaryTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Each inflate path reaches inflateInternal with this layout resource, so every instance comes
    // from the same layout.
    return ViewDataBinding.<CropPlanningSummaryTableBinding>inflateInternal(inflater, R.layout.crop_planning_summary_table, root, attachToRoot, component);
  }

  @NonNull
  public static CropPlanningSummaryTableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CropPlanningSummaryTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation, with a null parent and attachToRoot false, so the caller must attach the
    // returned root.
    return ViewDataBinding.<CropPlanningSummaryTableBinding>inflateInternal(inflater, R.layout.crop_planning_summary_table, null, false, component);
  }

  public static CropPlanningSummaryTableBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CropPlanningSummaryTableBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view is the root of a crop_planning_summary_table layout.
    return (CropPlanningSummaryTableBinding)bind(component, view, R.layout.crop_planning_summary_table);
  }
}
