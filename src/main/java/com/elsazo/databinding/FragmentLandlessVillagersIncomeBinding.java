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

/**
 * Typed handles for fragment_landless_villagers_income. progressTable is the binding of the
 * included farming_progress_table, not a view, so its cells are reached through it.
 */
public abstract class FragmentLandlessVillagersIncomeBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout layoutMain;

  @NonNull
  public final TextView livelihoodEntryList;

  @NonNull
  public final TextView livelihoodNewEntry;

  @NonNull
  public final TextView membershipEntryList;

  @NonNull
  public final TextView membershipNewEntry;

  /**
   * This is a nested binding, not a View. Its invalidation, pending state and lifecycle owner are
   * forwarded by the implementation.
   */
  @NonNull
  public final FarmingProgressTableBinding progressTable;

  @NonNull
  public final TextView subsistenceList;

  @NonNull
  public final TextView syncCnt;

  @NonNull
  public final View toolbar;

  @NonNull
  public final TextView totalEnabledLivelihoods;

  @NonNull
  public final TextView totalSelfGroupFamilyMembers;

  @NonNull
  public final TextView totalSelfGroups;

  /**
   * Parameters follow field-name order, not layout order. Most of them are TextViews, so a swap
   * would still compile and show a value in the wrong place.
   */
  protected FragmentLandlessVillagersIncomeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout layoutMain, TextView livelihoodEntryList,
      TextView livelihoodNewEntry, TextView membershipEntryList, TextView membershipNewEntry,
      FarmingProgressTableBinding progressTable, TextView subsistenceList, TextView syncCnt,
      View toolbar, TextView totalEnabledLivelihoods, TextView totalSelfGroupFamilyMembers,
      TextView totalSelfGroups) {
    // _localFieldCount is 1 here because the implementation observes progressTable in slot 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutMain = layoutMain;
    this.livelihoodEntryList = livelihoodEntryList;
    this.livelihoodNewEntry = livelihoodNewEntry;
    this.membershipEntryList = membershipEntryList;
    this.membershipNewEntry = membershipNewEntry;
    this.progressTable = progressTable;
    // Registers this binding as the container of progressTable, so a rebind the child requests is
    // scheduled through this binding. It must run after the field is assigned.
    setContainedBinding(this.progressTable);
    this.subsistenceList = subsistenceList;
    this.syncCnt = syncCnt;
    this.toolbar = toolbar;
    this.totalEnabledLivelihoods = totalEnabledLivelihoods;
    this.totalSelfGroupFamilyMembers = totalSelfGroupFamilyMembers;
    this.totalSelfGroups = totalSelfGroups;
  }

  @NonNull
  public static FragmentLandlessVillagersIncomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static FragmentLandlessVillagersIncomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLandlessVillagersIncomeBinding>inflateInternal(inflater, R.layout.fragment_landless_villagers_income, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLandlessVillagersIncomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static FragmentLandlessVillagersIncomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentLandlessVillagersIncomeBinding>inflateInternal(inflater, R.layout.fragment_landless_villagers_income, null, false, component);
  }

  public static FragmentLandlessVillagersIncomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use {@link #bind(View)} instead.
   */
  @Deprecated
  public static FragmentLandlessVillagersIncomeBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentLandlessVillagersIncomeBinding)bind(component, view, R.layout.fragment_landless_villagers_income);
  }
}
