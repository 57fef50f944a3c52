/*
 * Holds the views of one new_bunding_manual_work_item layout: edit and delete image views, four
 * text views, a status view and a LinearLayout. It also holds a bindable
 * NewBundingManualWorkPlanningBean. The bean setter is abstract, so a concrete subclass decides
 * how storing a bean leads to a rebind; the getter returns the protected field. The inflate and
 * bind overloads without a component fetch DataBindingUtil's default component and delegate to
 * deprecated overloads, which pass R.layout.new_bunding_manual_work_item to ViewDataBinding.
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
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.elsazo.R;
import com.elsazo.customeview.CustomViewTextView;
import com.elsazo.modules.banding.models.NewBundingManualWorkPlanningBean;

public abstract class NewBundingManualWorkItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgDeleteEntry;

  @NonNull
  public final ImageView imgEditEntry;

  @NonNull
  public final LinearLayout layoutMeasurementNewForm;

  @NonNull
  public final CustomViewTextView txtNiyojanArea;

  @NonNull
  public final CustomViewTextView txtNiyojanGroup;

  @NonNull
  public final CustomViewTextView txtNiyojanOwner;

  @NonNull
  public final CustomViewTextView txtNiyojanPlace;

  @NonNull
  public final View viewStatus;

  @Bindable
  protected NewBundingManualWorkPlanningBean mNewBundingManualWorkPlanningBean;

  /**
   * Stores the views as passed, with no null checks. _localFieldCount goes to ViewDataBinding
   * unchanged.
   */
  protected NewBundingManualWorkItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgDeleteEntry, ImageView imgEditEntry,
      LinearLayout layoutMeasurementNewForm, CustomViewTextView txtNiyojanArea,
      CustomViewTextView txtNiyojanGroup, CustomViewTextView txtNiyojanOwner,
      CustomViewTextView txtNiyojanPlace, View viewStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgDeleteEntry = imgDeleteEntry;
    this.imgEditEntry = imgEditEntry;
    this.layoutMeasurementNewForm = layoutMeasurementNewForm;
    this.txtNiyojanArea = txtNiyojanArea;
    this.txtNiyojanGroup = txtNiyojanGroup;
    this.txtNiyojanOwner = txtNiyojanOwner;
    this.txtNiyojanPlace = txtNiyojanPlace;
    this.viewStatus = viewStatus;
  }

  /**
   * Abstract so the subclass can store the bean and request a rebind; null is accepted.
   */
  public abstract void setNewBundingManualWorkPlanningBean(
      @Nullable NewBundingManualWorkPlanningBean newBundingManualWorkPlanningBean);

  @Nullable
  public NewBundingManualWorkPlanningBean getNewBundingManualWorkPlanningBean() {
    // Returns null before any bean has been set, or after null was set.
    return mNewBundingManualWorkPlanningBean;
  }

  @NonNull
  public static NewBundingManualWorkItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component at call time, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NewBundingManualWorkItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast narrows the ViewDataBinding from inflateInternal; root may be null, in which case
    // the tree cannot be attached.
    return (NewBundingManualWorkItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.new_bunding_manual_work_item, root, attachToRoot, component);
  }

  @NonNull
  public static NewBundingManualWorkItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NewBundingManualWorkItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and false, so the item view comes back detached, ready for the
    // caller to add.
    return (NewBundingManualWorkItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.new_bunding_manual_work_item, null, false, component);
  }

  public static NewBundingManualWorkItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewBundingManualWorkItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the result of ViewDataBinding's static bind helper for this layout id.
    return (NewBundingManualWorkItemBinding)bind(component, view, R.layout.new_bunding_manual_work_item);
  }
}
