/*
 * Holds final, typed references to the views of R.layout.fragment_opening_form: a CardView, five
 * CustomViewTextView items and a plain View. inflate builds the layout and its binding together,
 * and bind wraps a view already built from it. Each overload without a component argument forwards
 * DataBindingUtil.getDefaultComponent to its deprecated counterpart, which makes the library call.
 * A subclass supplies the views through the protected constructor.
 */
package com.elsazo.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elsazo.R;
import com.elsazo.customeview.CustomViewTextView;

public abstract class FragmentOpeningFormBinding extends ViewDataBinding {
  /**
   * CardView comes from the support v7 library, not the platform widgets.
   */
  @NonNull
  public final CardView acctHolderInfo;

  @NonNull
  public final CustomViewTextView businessDailyExpense;

  @NonNull
  public final CustomViewTextView businessExpensesReport;

  @NonNull
  public final CustomViewTextView dailyExpenses;

  @NonNull
  public final CustomViewTextView expensesReport;

  @NonNull
  public final CustomViewTextView farmingBusinessInfo;

  @NonNull
  public final View toolbar;

  /**
   * Views are matched by position; the five CustomViewTextView parameters share a type, so an
   * ordering slip in a subclass compiles but binds the wrong text views.
   */
  protected FragmentOpeningFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView acctHolderInfo, CustomViewTextView businessDailyExpense,
      CustomViewTextView businessExpensesReport, CustomViewTextView dailyExpenses,
      CustomViewTextView expensesReport, CustomViewTextView farmingBusinessInfo, View toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.acctHolderInfo = acctHolderInfo;
    this.businessDailyExpense = businessDailyExpense;
    this.businessExpensesReport = businessExpensesReport;
    this.dailyExpenses = dailyExpenses;
    this.expensesReport = expensesReport;
    this.farmingBusinessInfo = farmingBusinessInfo;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FragmentOpeningFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root, while false only takes layout parameters
    // from root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static FragmentOpeningFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentOpeningFormBinding>inflateInternal(inflater, R.layout.fragment_opening_form, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOpeningFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the layout with no parent, leaving it to the caller to attach the root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static FragmentOpeningFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentOpeningFormBinding>inflateInternal(inflater, R.layout.fragment_opening_form, null, false, component);
  }

  public static FragmentOpeningFormBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use {@link #bind(View)} instead.
   */
  @Deprecated
  public static FragmentOpeningFormBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks the binding up by R.layout.fragment_opening_form and casts it to this class.
    return (FragmentOpeningFormBinding)bind(component, view, R.layout.fragment_opening_form);
  }
}
