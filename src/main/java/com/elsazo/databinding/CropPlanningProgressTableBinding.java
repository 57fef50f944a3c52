/*
 * Abstract binding for the crop_planning_progress_table layout. It holds final references to eight
 * text views, a req-water view and a marks view for each of barmahi, kharip, rabbi and unhali,
 * plus the pragatiAhawaalLayout container. Callers reach it through the inflate or bind overloads.
 * The overloads without a component argument fetch DataBindingUtil's default component and forward
 * to the deprecated ones, which pass R.layout.crop_planning_progress_table to ViewDataBinding.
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

public abstract class CropPlanningProgressTableBinding extends ViewDataBinding {
  @NonNull
  public final CustomViewTextView barmahiMarks;

  @NonNull
  public final CustomViewTextView barmahiReqWater;

  @NonNull
  public final CustomViewTextView kharipMarks;

  @NonNull
  public final CustomViewTextView kharipReqWater;

  /**
   * The only container among the fields; it is a view of the layout in its own right, not the
   * binding's root.
   */
  @NonNull
  public final LinearLayout pragatiAhawaalLayout;

  @NonNull
  public final CustomViewTextView rabbiMarks;

  @NonNull
  public final CustomViewTextView rabbiReqWater;

  @NonNull
  public final CustomViewTextView unhaliMarks;

  @NonNull
  public final CustomViewTextView unhaliReqWater;

  /**
   * Parameters come in alphabetical order of field name, not layout order, so a subclass must
   * match each view to its parameter by name. For example, barmahiMarks comes before
   * barmahiReqWater even though the layout lists the req-water view first.
   */
  protected CropPlanningProgressTableBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomViewTextView barmahiMarks, CustomViewTextView barmahiReqWater,
      CustomViewTextView kharipMarks, CustomViewTextView kharipReqWater,
      LinearLayout pragatiAhawaalLayout, CustomViewTextView rabbiMarks,
      CustomViewTextView rabbiReqWater, CustomViewTextView unhaliMarks,
      CustomViewTextView unhaliReqWater) {
    // The base constructor runs before any field here is assigned, so the views are still null
    // during it.
    super(_bindingComponent, _root, _localFieldCount);
    this.barmahiMarks = barmahiMarks;
    this.barmahiReqWater = barmahiReqWater;
    this.kharipMarks = kharipMarks;
    this.kharipReqWater = kharipReqWater;
    this.pragatiAhawaalLayout = pragatiAhawaalLayout;
    this.rabbiMarks = rabbiMarks;
    this.rabbiReqWater = rabbiReqWater;
    this.unhaliMarks = unhaliMarks;
    this.unhaliReqWater = unhaliReqWater;
  }

  @NonNull
  public static CropPlanningProgressTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component; root and attachToRoot behave as in
    // LayoutInflater.inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CropPlanningProgressTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflate paths end here or in the detached variant below, each naming the same layout
    // resource.
    return ViewDataBinding.<CropPlanningProgressTableBinding>inflateInternal(inflater, R.layout.crop_planning_progress_table, root, attachToRoot, component);
  }

  @NonNull
  public static CropPlanningProgressTableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CropPlanningProgressTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with a null parent and attachToRoot false; the caller adds the returned
    // root to its own view group.
    return ViewDataBinding.<CropPlanningProgressTableBinding>inflateInternal(inflater, R.layout.crop_planning_progress_table, null, false, component);
  }

  public static CropPlanningProgressTableBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CropPlanningProgressTableBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is the root of a crop_planning_progress_table layout.
    return (CropPlanningProgressTableBinding)bind(component, view, R.layout.crop_planning_progress_table);
  }
}
