/*
 * Gives typed access to the views of the fragment_group_farming layout, and builds such a binding
 * either by inflating that layout or by wrapping an inflated view. The protected constructor sets
 * each public final field once from views that a concrete subclass has already located. The
 * overloads without a component forward to the deprecated ones, passing
 * DataBindingUtil.getDefaultComponent(). Those deprecated overloads hand
 * R.layout.fragment_group_farming to the data binding library.
 */
package com.elsazo.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elsazo.R;

public abstract class FragmentGroupFarmingBinding extends ViewDataBinding {
  public final TextView groupFarmingEntryList;

  public final TextView groupFarmingNewEntry;

  public final RelativeLayout layoutMain;

  /**
   * Held only as a plain View, so callers need a cast before calling any widget-specific method.
   */
  public final View progressTable;

  public final TextView syncCnt;

  /**
   * Also a plain View; its concrete type is not exposed by this class.
   */
  public final View toolbar;

  public final TextView totalAccountHoldersParticipated;

  public final TextView totalBuySellGroups;

  public final TextView totalGroupsEngaged;

  public final TextView totalGroupsFarmingBuySell;

  /**
   * The nine TextView arguments share one type, so they must follow the field order exactly; a
   * swap would compile and attach the wrong view to a field.
   */
  protected FragmentGroupFarmingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView groupFarmingEntryList, TextView groupFarmingNewEntry, RelativeLayout layoutMain,
      View progressTable, TextView syncCnt, View toolbar,
      TextView totalAccountHoldersParticipated, TextView totalBuySellGroups,
      TextView totalGroupsEngaged, TextView totalGroupsFarmingBuySell) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupFarmingEntryList = groupFarmingEntryList;
    this.groupFarmingNewEntry = groupFarmingNewEntry;
    this.layoutMain = layoutMain;
    this.progressTable = progressTable;
    this.syncCnt = syncCnt;
    this.toolbar = toolbar;
    this.totalAccountHoldersParticipated = totalAccountHoldersParticipated;
    this.totalBuySellGroups = totalBuySellGroups;
    this.totalGroupsEngaged = totalGroupsEngaged;
    this.totalGroupsFarmingBuySell = totalGroupsFarmingBuySell;
  }

  public static FragmentGroupFarmingBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGroupFarmingBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // attachToRoot decides whether the inflated hierarchy is added to root or only takes its
    // layout parameters.
    return ViewDataBinding.<FragmentGroupFarmingBinding>inflateInternal(inflater, R.layout.fragment_group_farming, root, attachToRoot, component);
  }

  public static FragmentGroupFarmingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGroupFarmingBinding inflate(LayoutInflater inflater,
      Object component) {
    // A null parent and false mean the caller must add the returned root to a container itself.
    return ViewDataBinding.<FragmentGroupFarmingBinding>inflateInternal(inflater, R.layout.fragment_group_farming, null, false, component);
  }

  public static FragmentGroupFarmingBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGroupFarmingBinding bind(View view, Object component) {
    // The binding class is chosen from this layout id, and the result is cast to this type.
    return (FragmentGroupFarmingBinding)bind(component, view, R.layout.fragment_group_farming);
  }
}
