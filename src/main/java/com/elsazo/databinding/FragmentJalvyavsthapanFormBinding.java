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
 * Typed view references for fragment_jalvyavsthapan_form: the toolbar and the four section tiles.
 * The root has no id, so it gets no public field here.
 */
public abstract class FragmentJalvyavsthapanFormBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llJvMahiti;

  @NonNull
  public final LinearLayout llPikNiyojan;

  @NonNull
  public final LinearLayout llSwachhPeyjal;

  @NonNull
  public final LinearLayout llWaterSaving;

  @NonNull
  public final View toolbar;

  /**
   * The four tiles share a type and are passed by position in field-name order, so a swap still
   * compiles but wires one tile's clicks to another section.
   */
  protected FragmentJalvyavsthapanFormBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llJvMahiti, LinearLayout llPikNiyojan,
      LinearLayout llSwachhPeyjal, LinearLayout llWaterSaving, View toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llJvMahiti = llJvMahiti;
    this.llPikNiyojan = llPikNiyojan;
    this.llSwachhPeyjal = llSwachhPeyjal;
    this.llWaterSaving = llWaterSaving;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FragmentJalvyavsthapanFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentJalvyavsthapanFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes both what is inflated and the binding type returned.
    return ViewDataBinding.<FragmentJalvyavsthapanFormBinding>inflateInternal(inflater, R.layout.fragment_jalvyavsthapan_form, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentJalvyavsthapanFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentJalvyavsthapanFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so nothing is attached.
    return ViewDataBinding.<FragmentJalvyavsthapanFormBinding>inflateInternal(inflater, R.layout.fragment_jalvyavsthapan_form, null, false, component);
  }

  /**
   * The view must be the root of an inflated fragment_jalvyavsthapan_form.
   */
  public static FragmentJalvyavsthapanFormBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentJalvyavsthapanFormBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentJalvyavsthapanFormBinding)bind(component, view, R.layout.fragment_jalvyavsthapan_form);
  }
}
