/*
 * Holds typed, final references to the views of the fragment_daily_expenses layout and offers
 * static factories that either inflate that layout or wrap a view tree that is already inflated.
 * Every factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind, keyed by
 * R.layout.fragment_daily_expenses. FragmentDailyExpensesBindingImpl locates the views and hands
 * them to the protected constructor, which stores each one exactly once. Adding or removing a view
 * means the field list, the constructor parameters and the Impl's casts must all change together.
 */
package com.elsazo.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.elsazo.R;
import com.elsazo.customeview.CustomViewTextView;

public abstract class FragmentDailyExpensesBinding extends ViewDataBinding {
  @NonNull
  public final TextView dailyTransactions;

  @NonNull
  public final CustomViewTextView hangamTitle;

  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final CustomViewTextView noTransactionMsg;

  @NonNull
  public final RecyclerView recyclerDailyTransactions;

  @NonNull
  public final Spinner seasonTypes;

  @NonNull
  public final TextView syncCnt;

  @NonNull
  public final View toolbar;

  @NonNull
  public final TextView yearlyExpensesEntryList;

  @NonNull
  public final LinearLayout yearlyExpensesLayout;

  @NonNull
  public final TextView yearlyExpensesNewEntry;

  /**
   * Parameters follow the alphabetical field order, not the order of the views in the layout.
   * FragmentDailyExpensesBindingImpl fills each parameter from a bindings slot by index, so
   * reordering either side would pass the wrong view or fail on a cast. _localFieldCount goes
   * straight to ViewDataBinding, and the Impl passes 0.
   */
  protected FragmentDailyExpensesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dailyTransactions, CustomViewTextView hangamTitle, LinearLayout layoutMain,
      CustomViewTextView noTransactionMsg, RecyclerView recyclerDailyTransactions,
      Spinner seasonTypes, TextView syncCnt, View toolbar, TextView yearlyExpensesEntryList,
      LinearLayout yearlyExpensesLayout, TextView yearlyExpensesNewEntry) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dailyTransactions = dailyTransactions;
    this.hangamTitle = hangamTitle;
    this.layoutMain = layoutMain;
    this.noTransactionMsg = noTransactionMsg;
    this.recyclerDailyTransactions = recyclerDailyTransactions;
    this.seasonTypes = seasonTypes;
    this.syncCnt = syncCnt;
    this.toolbar = toolbar;
    this.yearlyExpensesEntryList = yearlyExpensesEntryList;
    this.yearlyExpensesLayout = yearlyExpensesLayout;
    this.yearlyExpensesNewEntry = yearlyExpensesNewEntry;
  }

  /**
   * Fills in the default DataBindingComponent and delegates to the four-argument overload, which
   * inflates the layout under root.
   */
  @NonNull
  public static FragmentDailyExpensesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDailyExpensesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDailyExpensesBinding>inflateInternal(inflater, R.layout.fragment_daily_expenses, root, attachToRoot, component);
  }

  /**
   * Takes the path of the component overload below, which passes a null root and false. No
   * parent's layout params are therefore applied to the inflated root.
   */
  @NonNull
  public static FragmentDailyExpensesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDailyExpensesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDailyExpensesBinding>inflateInternal(inflater, R.layout.fragment_daily_expenses, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one. The layout id
   * passed further down decides which binding class the call produces.
   */
  public static FragmentDailyExpensesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDailyExpensesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because ViewDataBinding.bind returns a general binding type chosen by the
    // layout id.
    return (FragmentDailyExpensesBinding)bind(component, view, R.layout.fragment_daily_expenses);
  }
}
