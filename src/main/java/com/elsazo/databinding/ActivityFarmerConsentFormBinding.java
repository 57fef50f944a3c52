/*
 * Gives typed access to the three views of the activity_farmer_consent_form layout: a CheckBox,
 * the RelativeLayout root and the toolbar view. The static inflate methods build the view tree
 * from that layout id, and bind wraps a tree that already exists. Each overload without a
 * component argument passes DataBindingUtil's default component to its counterpart, so every path
 * ends in inflateInternal or ViewDataBinding's bind. A concrete subclass finds the views and hands
 * them to the protected constructor, which is the only place the fields are set.
 */
package com.elsazo.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import com.elsazo.R;

public abstract class ActivityFarmerConsentFormBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox iAgree;

  @NonNull
  public final RelativeLayout layoutMain;

  @NonNull
  public final View toolbar;

  /**
   * The subclass must pass each view in this exact order and of the declared type, because the
   * fields are final and are never reassigned.
   */
  protected ActivityFarmerConsentFormBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox iAgree, RelativeLayout layoutMain, View toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iAgree = iAgree;
    this.layoutMain = layoutMain;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityFarmerConsentFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the parent only supplies layout parameters for the new root, and
    // with true the inflated tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityFarmerConsentFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFarmerConsentFormBinding>inflateInternal(inflater, R.layout.activity_farmer_consent_form, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFarmerConsentFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityFarmerConsentFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root is detached and the caller must add
    // getRoot() to a container itself.
    return ViewDataBinding.<ActivityFarmerConsentFormBinding>inflateInternal(inflater, R.layout.activity_farmer_consent_form, null, false, component);
  }

  public static ActivityFarmerConsentFormBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityFarmerConsentFormBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The three-argument call resolves to ViewDataBinding's static bind and not to this class,
    // because its parameters come in (Object, View, int) order.
    return (ActivityFarmerConsentFormBinding)bind(component, view, R.layout.activity_farmer_consent_form);
  }
}
