/*
 * Exposes the root, the toolbar and four LinearLayout sections of the
 * fragment_increasing_villagers_income_forms layout as final fields. Static factories inflate the
 * layout or bind an existing view of it. Overloads lacking a component pass DataBindingUtil's
 * default component to the deprecated ones, which call into ViewDataBinding with the layout
 * resource id.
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
 * Abstract so that a concrete subclass supplies the views and the rebind logic. Callers obtain
 * instances through the static factories rather than the protected constructor.
 */
public abstract class FragmentIncreasingVillagersIncomeFormsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout groupFarming;

  @NonNull
  public final LinearLayout increasingAllVillagersIncome;

  @NonNull
  public final RelativeLayout layoutMain;

  @NonNull
  public final LinearLayout recordsOfFarmingWorkExpenses;

  @NonNull
  public final LinearLayout richFarmer;

  @NonNull
  public final View toolbar;

  /**
   * Parameters are positional and four of them are LinearLayout, so swapping groupFarming with
   * richFarmer in a call compiles but misassigns the sections.
   */
  protected FragmentIncreasingVillagersIncomeFormsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout groupFarming, LinearLayout increasingAllVillagersIncome,
      RelativeLayout layoutMain, LinearLayout recordsOfFarmingWorkExpenses,
      LinearLayout richFarmer, View toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupFarming = groupFarming;
    this.increasingAllVillagersIncome = increasingAllVillagersIncome;
    this.layoutMain = layoutMain;
    this.recordsOfFarmingWorkExpenses = recordsOfFarmingWorkExpenses;
    this.richFarmer = richFarmer;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FragmentIncreasingVillagersIncomeFormsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentIncreasingVillagersIncomeFormsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentIncreasingVillagersIncomeFormsBinding>inflateInternal(inflater, R.layout.fragment_increasing_villagers_income_forms, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentIncreasingVillagersIncomeFormsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Reads the default component on each call rather than caching it, so a component set later is
    // picked up.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentIncreasingVillagersIncomeFormsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the caller attaches the returned root itself.
    return ViewDataBinding.<FragmentIncreasingVillagersIncomeFormsBinding>inflateInternal(inflater, R.layout.fragment_increasing_villagers_income_forms, null, false, component);
  }

  public static FragmentIncreasingVillagersIncomeFormsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentIncreasingVillagersIncomeFormsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view is expected to be the root inflated from
    // fragment_increasing_villagers_income_forms. The base result is cast to this type.
    return (FragmentIncreasingVillagersIncomeFormsBinding)bind(component, view, R.layout.fragment_increasing_villagers_income_forms);
  }
}
