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

/**
 * Typed view references for fragment_jalvyavsthapan_info_form: the toolbar, four sub-section tiles
 * and the included marks table.
 */
public abstract class FragmentJalvyavsthapanInfoFormBinding extends ViewDataBinding {
  /**
   * This is a nested binding, not a View. Its marks are reached through its own fields.
   */
  @NonNull
  public final JvInfoProgressTableBinding jvInfoProgressTable;

  @NonNull
  public final LinearLayout llJvIrrigationSurvey;

  @NonNull
  public final LinearLayout llJvMojmaap;

  @NonNull
  public final LinearLayout llJvNotes;

  @NonNull
  public final LinearLayout llJvSurvey;

  @NonNull
  public final View toolbar;

  /**
   * The arguments are positional in field-name order. The four tiles share a type, so a swap
   * still compiles.
   */
  protected FragmentJalvyavsthapanInfoFormBinding(Object _bindingComponent, View _root,
      int _localFieldCount, JvInfoProgressTableBinding jvInfoProgressTable,
      LinearLayout llJvIrrigationSurvey, LinearLayout llJvMojmaap, LinearLayout llJvNotes,
      LinearLayout llJvSurvey, View toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.jvInfoProgressTable = jvInfoProgressTable;
    // This registers the included table as a contained binding, so pending bindings on this form
    // also reach it. It has to come after the field is set.
    setContainedBinding(this.jvInfoProgressTable);
    this.llJvIrrigationSurvey = llJvIrrigationSurvey;
    this.llJvMojmaap = llJvMojmaap;
    this.llJvNotes = llJvNotes;
    this.llJvSurvey = llJvSurvey;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FragmentJalvyavsthapanInfoFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentJalvyavsthapanInfoFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes both what is inflated and the binding type returned.
    return ViewDataBinding.<FragmentJalvyavsthapanInfoFormBinding>inflateInternal(inflater, R.layout.fragment_jalvyavsthapan_info_form, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentJalvyavsthapanInfoFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentJalvyavsthapanInfoFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so nothing is attached.
    return ViewDataBinding.<FragmentJalvyavsthapanInfoFormBinding>inflateInternal(inflater, R.layout.fragment_jalvyavsthapan_info_form, null, false, component);
  }

  /**
   * The view must be the root of an inflated fragment_jalvyavsthapan_info_form.
   */
  public static FragmentJalvyavsthapanInfoFormBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentJalvyavsthapanInfoFormBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentJalvyavsthapanInfoFormBinding)bind(component, view, R.layout.fragment_jalvyavsthapan_info_form);
  }
}
