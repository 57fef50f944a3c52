/*
 * Holds sixteen final view references from the fragment_farming_business_consolidated_summary
 * layout and provides static factories for creating or attaching a binding. The inflate overloads
 * build the layout through ViewDataBinding.inflateInternal, and the bind overloads wrap an
 * existing view through ViewDataBinding.bind; both are keyed by
 * R.layout.fragment_farming_business_consolidated_summary.
 * FragmentFarmingBusinessConsolidatedSummaryBindingImpl finds each view by id and passes it to the
 * protected constructor. No data flows through these fields on their own, since callers read or
 * write the views directly.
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
import com.elsazo.customeview.CustomViewTextView;

public abstract class FragmentFarmingBusinessConsolidatedSummaryBinding extends ViewDataBinding {
  /**
   * Twelve of the sixteen fields are CustomViewTextView. Only layoutMain, the two LinearLayout
   * fields and toolbar have other types, and the Impl casts to exactly these types.
   */
  @NonNull
  public final CustomViewTextView allBusinessTotalExpensesOutsideFamily;

  @NonNull
  public final CustomViewTextView allBusinessTotalExpensesWithinFamily;

  @NonNull
  public final CustomViewTextView allBusinessTotalIncomeOutsideFamily;

  @NonNull
  public final CustomViewTextView allBusinessTotalIncomeWithinFamily;

  @NonNull
  public final CustomViewTextView allBusinessTotalNetProfitLossOutsideFamily;

  @NonNull
  public final CustomViewTextView allBusinessTotalNetProfitLossWithinFamily;

  /**
   * Root of the layout, filled from slot 0 of the Impl's bindings array rather than from an id in
   * its map.
   */
  @NonNull
  public final RelativeLayout layoutMain;

  @NonNull
  public final LinearLayout outsideFamilyExpenseRows;

  @NonNull
  public final CustomViewTextView outsideNetProfitLoss;

  @NonNull
  public final CustomViewTextView outsideTotalExpenses;

  @NonNull
  public final CustomViewTextView outsideTotalIncomes;

  /**
   * Typed as plain View, so a caller needs a cast to reach any API specific to a subtype.
   */
  @NonNull
  public final View toolbar;

  @NonNull
  public final LinearLayout withinFamilyExpenseRows;

  @NonNull
  public final CustomViewTextView withinNetProfitLoss;

  @NonNull
  public final CustomViewTextView withinTotalExpenses;

  @NonNull
  public final CustomViewTextView withinTotalIncomes;

  /**
   * Arguments follow the alphabetical field order. The Impl supplies each one from a bindings
   * slot; for example, allBusinessTotalExpensesOutsideFamily comes from slot 7 and
   * withinTotalIncomes from slot 11. Reordering these parameters without matching the Impl would
   * hand views to the wrong fields or fail on a cast. _localFieldCount reaches ViewDataBinding
   * unchanged.
   */
  protected FragmentFarmingBusinessConsolidatedSummaryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomViewTextView allBusinessTotalExpensesOutsideFamily,
      CustomViewTextView allBusinessTotalExpensesWithinFamily,
      CustomViewTextView allBusinessTotalIncomeOutsideFamily,
      CustomViewTextView allBusinessTotalIncomeWithinFamily,
      CustomViewTextView allBusinessTotalNetProfitLossOutsideFamily,
      CustomViewTextView allBusinessTotalNetProfitLossWithinFamily, RelativeLayout layoutMain,
      LinearLayout outsideFamilyExpenseRows, CustomViewTextView outsideNetProfitLoss,
      CustomViewTextView outsideTotalExpenses, CustomViewTextView outsideTotalIncomes, View toolbar,
      LinearLayout withinFamilyExpenseRows, CustomViewTextView withinNetProfitLoss,
      CustomViewTextView withinTotalExpenses, CustomViewTextView withinTotalIncomes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allBusinessTotalExpensesOutsideFamily = allBusinessTotalExpensesOutsideFamily;
    this.allBusinessTotalExpensesWithinFamily = allBusinessTotalExpensesWithinFamily;
    this.allBusinessTotalIncomeOutsideFamily = allBusinessTotalIncomeOutsideFamily;
    this.allBusinessTotalIncomeWithinFamily = allBusinessTotalIncomeWithinFamily;
    this.allBusinessTotalNetProfitLossOutsideFamily = allBusinessTotalNetProfitLossOutsideFamily;
    this.allBusinessTotalNetProfitLossWithinFamily = allBusinessTotalNetProfitLossWithinFamily;
    this.layoutMain = layoutMain;
    this.outsideFamilyExpenseRows = outsideFamilyExpenseRows;
    this.outsideNetProfitLoss = outsideNetProfitLoss;
    this.outsideTotalExpenses = outsideTotalExpenses;
    this.outsideTotalIncomes = outsideTotalIncomes;
    this.toolbar = toolbar;
    this.withinFamilyExpenseRows = withinFamilyExpenseRows;
    this.withinNetProfitLoss = withinNetProfitLoss;
    this.withinTotalExpenses = withinTotalExpenses;
    this.withinTotalIncomes = withinTotalIncomes;
  }

  /**
   * Supplies the default DataBindingComponent and delegates to the component-taking overload
   * below, keeping root and attachToRoot as given.
   */
  @NonNull
  public static FragmentFarmingBusinessConsolidatedSummaryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that takes an explicit component. All inflation for this class passes
   * through ViewDataBinding.inflateInternal with this layout id.
   */
  @Deprecated
  @NonNull
  public static FragmentFarmingBusinessConsolidatedSummaryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentFarmingBusinessConsolidatedSummaryBinding>inflateInternal(inflater, R.layout.fragment_farming_business_consolidated_summary, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent by going through the two-argument overload, which passes a null root
   * and false. As a result, no parent layout params are applied.
   */
  @NonNull
  public static FragmentFarmingBusinessConsolidatedSummaryBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFarmingBusinessConsolidatedSummaryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentFarmingBusinessConsolidatedSummaryBinding>inflateInternal(inflater, R.layout.fragment_farming_business_consolidated_summary, null, false, component);
  }

  /**
   * Attaches to a view already inflated from this layout instead of creating new views, using the
   * default component.
   */
  public static FragmentFarmingBusinessConsolidatedSummaryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFarmingBusinessConsolidatedSummaryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the general result of ViewDataBinding.bind, which picks the binding class
    // from the layout id.
    return (FragmentFarmingBusinessConsolidatedSummaryBinding)bind(component, view, R.layout.fragment_farming_business_consolidated_summary);
  }
}
