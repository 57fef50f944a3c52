/*
 * Exposes four section-mark text views and a LinearLayout from the jv_info_progress_table layout
 * as public final fields, filled through the protected constructor by a concrete subclass. The
 * inflate and bind overloads without a component argument fetch DataBindingUtil's default
 * component and delegate to deprecated overloads. Those overloads pass
 * R.layout.jv_info_progress_table to ViewDataBinding and cast the result to this type.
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

public abstract class JvInfoProgressTableBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout pragatiAhawaalLayout;

  @NonNull
  public final CustomViewTextView tvSection1Marks;

  @NonNull
  public final CustomViewTextView tvSection2Marks;

  @NonNull
  public final CustomViewTextView tvSection3Marks;

  @NonNull
  public final CustomViewTextView tvSection4Marks;

  /**
   * Stores the views as passed, without null checks. pragatiAhawaalLayout is a named view inside
   * the layout, not the root.
   */
  protected JvInfoProgressTableBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout pragatiAhawaalLayout, CustomViewTextView tvSection1Marks,
      CustomViewTextView tvSection2Marks, CustomViewTextView tvSection3Marks,
      CustomViewTextView tvSection4Marks) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pragatiAhawaalLayout = pragatiAhawaalLayout;
    this.tvSection1Marks = tvSection1Marks;
    this.tvSection2Marks = tvSection2Marks;
    this.tvSection3Marks = tvSection3Marks;
    this.tvSection4Marks = tvSection4Marks;
  }

  @NonNull
  public static JvInfoProgressTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component at call time, which is null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static JvInfoProgressTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated tree is added to root; with a null root there is
    // nothing to attach to.
    return (JvInfoProgressTableBinding) ViewDataBinding.inflateInternal(inflater, R.layout.jv_info_progress_table, root, attachToRoot, component);
  }

  @NonNull
  public static JvInfoProgressTableBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component to the parentless overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static JvInfoProgressTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root view is unattached.
    return (JvInfoProgressTableBinding) ViewDataBinding.inflateInternal(inflater, R.layout.jv_info_progress_table, null, false, component);
  }

  public static JvInfoProgressTableBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static JvInfoProgressTableBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the ViewDataBinding returned by ViewDataBinding's static bind helper.
    return (JvInfoProgressTableBinding)bind(component, view, R.layout.jv_info_progress_table);
  }
}
