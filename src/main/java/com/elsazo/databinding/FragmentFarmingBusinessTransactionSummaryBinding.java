/*
 * Holds typed references to the views of the farming business transaction summary layout and
 * provides static ways to obtain them. One of these references is a nested binding object for an
 * included expanded_table_fb layout. The inflate overloads create
 * R.layout.fragment_farming_business_transaction_summary through ViewDataBinding.inflateInternal,
 * either with a parent or detached. The bind overloads wrap a view that is already inflated. Each
 * overload without a component argument passes DataBindingUtil.getDefaultComponent() to the one
 * that takes it. The constructor stores every view and links the nested binding to this one
 * through setContainedBinding.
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

/**
 * Abstract, so callers get it only from inflate or bind. A subclass supplies all 33 constructor
 * arguments after locating them.
 */
public abstract class FragmentFarmingBusinessTransactionSummaryBinding extends ViewDataBinding {
  @NonNull
  public final CustomViewTextView businessName;

  @NonNull
  public final CustomViewTextView clickableGrants;

  @NonNull
  public final CustomViewTextView clickableInput;

  @NonNull
  public final CustomViewTextView clickableInvestment;

  @NonNull
  public final CustomViewTextView clickableLabour;

  @NonNull
  public final CustomViewTextView clickableTools;

  @NonNull
  public final CustomViewTextView depreciatedGrant;

  /**
   * This is a binding object, not a view. Its own fields reach the views of the included layout,
   * and its root sits inside this layout.
   */
  @NonNull
  public final ExpandedTableFbBinding expandedTable;

  @NonNull
  public final LinearLayout incomeRows;

  @NonNull
  public final CustomViewTextView incomeType;

  @NonNull
  public final LinearLayout incomeTypeDetailsTable;

  @NonNull
  public final CustomViewTextView incomeTypeTotalAmount;

  @NonNull
  public final LinearLayout incomeTypewiseRows;

  @NonNull
  public final CustomViewTextView inputTotalAmount;

  @NonNull
  public final CustomViewTextView investmentTotalAmount;

  @NonNull
  public final CustomViewTextView labourTotalAmount;

  @NonNull
  public final RelativeLayout layoutMain;

  @NonNull
  public final CustomViewTextView outsideFamilyLabourTotalCost;

  @NonNull
  public final CustomViewTextView outsideNetProfitLoss;

  @NonNull
  public final CustomViewTextView outsideTotalExpenses;

  @NonNull
  public final CustomViewTextView outsideTotalIncomes;

  @NonNull
  public final CustomViewTextView startDate;

  /**
   * Declared as plain View, so only View methods are available on the toolbar without a cast.
   */
  @NonNull
  public final View toolbar;

  @NonNull
  public final CustomViewTextView toolsTotalAmount;

  @NonNull
  public final LinearLayout toolsView;

  @NonNull
  public final CustomViewTextView totalGrantsReceived;

  @NonNull
  public final CustomViewTextView totalIncome;

  @NonNull
  public final CustomViewTextView totalPrimaryInvestment;

  @NonNull
  public final CustomViewTextView withinFamilyTotalCost;

  @NonNull
  public final CustomViewTextView withinNetProfitLoss;

  @NonNull
  public final CustomViewTextView withinTotalExpenses;

  @NonNull
  public final CustomViewTextView withinTotalIncomes;

  /**
   * Arguments are copied into the fields of the same names without checks, so a subclass must pass
   * them in exactly this order. The nested binding is the only one that needs any extra step.
   */
  protected FragmentFarmingBusinessTransactionSummaryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomViewTextView businessName, CustomViewTextView clickableGrants,
      CustomViewTextView clickableInput, CustomViewTextView clickableInvestment,
      CustomViewTextView clickableLabour, CustomViewTextView clickableTools,
      CustomViewTextView depreciatedGrant, ExpandedTableFbBinding expandedTable,
      LinearLayout incomeRows, CustomViewTextView incomeType,
      LinearLayout incomeTypeDetailsTable, CustomViewTextView incomeTypeTotalAmount,
      LinearLayout incomeTypewiseRows, CustomViewTextView inputTotalAmount,
      CustomViewTextView investmentTotalAmount, CustomViewTextView labourTotalAmount,
      RelativeLayout layoutMain, CustomViewTextView outsideFamilyLabourTotalCost,
      CustomViewTextView outsideNetProfitLoss, CustomViewTextView outsideTotalExpenses,
      CustomViewTextView outsideTotalIncomes, CustomViewTextView startDate, View toolbar,
      CustomViewTextView toolsTotalAmount, LinearLayout toolsView,
      CustomViewTextView totalGrantsReceived, CustomViewTextView totalIncome,
      CustomViewTextView totalPrimaryInvestment, CustomViewTextView withinFamilyTotalCost,
      CustomViewTextView withinNetProfitLoss, CustomViewTextView withinTotalExpenses,
      CustomViewTextView withinTotalIncomes) {
    // _localFieldCount sizes the table of observed local fields that ViewDataBinding keeps. A
    // subclass that observes expandedTable passes 1 here.
    super(_bindingComponent, _root, _localFieldCount);
    this.businessName = businessName;
    this.clickableGrants = clickableGrants;
    this.clickableInput = clickableInput;
    this.clickableInvestment = clickableInvestment;
    this.clickableLabour = clickableLabour;
    this.clickableTools = clickableTools;
    this.depreciatedGrant = depreciatedGrant;
    this.expandedTable = expandedTable;
    // Runs right after the assignment so the nested binding records this one as its container. A
    // nested binding then sends its rebind requests to the container instead of scheduling its
    // own.
    setContainedBinding(this.expandedTable);
    this.incomeRows = incomeRows;
    this.incomeType = incomeType;
    this.incomeTypeDetailsTable = incomeTypeDetailsTable;
    this.incomeTypeTotalAmount = incomeTypeTotalAmount;
    this.incomeTypewiseRows = incomeTypewiseRows;
    this.inputTotalAmount = inputTotalAmount;
    this.investmentTotalAmount = investmentTotalAmount;
    this.labourTotalAmount = labourTotalAmount;
    this.layoutMain = layoutMain;
    this.outsideFamilyLabourTotalCost = outsideFamilyLabourTotalCost;
    this.outsideNetProfitLoss = outsideNetProfitLoss;
    this.outsideTotalExpenses = outsideTotalExpenses;
    this.outsideTotalIncomes = outsideTotalIncomes;
    this.startDate = startDate;
    this.toolbar = toolbar;
    this.toolsTotalAmount = toolsTotalAmount;
    this.toolsView = toolsView;
    this.totalGrantsReceived = totalGrantsReceived;
    this.totalIncome = totalIncome;
    this.totalPrimaryInvestment = totalPrimaryInvestment;
    this.withinFamilyTotalCost = withinFamilyTotalCost;
    this.withinNetProfitLoss = withinNetProfitLoss;
    this.withinTotalExpenses = withinTotalExpenses;
    this.withinTotalIncomes = withinTotalIncomes;
  }

  @NonNull
  public static FragmentFarmingBusinessTransactionSummaryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so this call behaves like the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFarmingBusinessTransactionSummaryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // root and attachToRoot are passed on unchanged and mean the same as in
    // LayoutInflater.inflate. The returned binding is typed as this abstract class.
    return ViewDataBinding.<FragmentFarmingBusinessTransactionSummaryBinding>inflateInternal(inflater, R.layout.fragment_farming_business_transaction_summary, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFarmingBusinessTransactionSummaryBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFarmingBusinessTransactionSummaryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false leave the inflated view detached, with no layout parameters from a
    // parent.
    return ViewDataBinding.<FragmentFarmingBusinessTransactionSummaryBinding>inflateInternal(inflater, R.layout.fragment_farming_business_transaction_summary, null, false, component);
  }

  public static FragmentFarmingBusinessTransactionSummaryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFarmingBusinessTransactionSummaryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id passed to ViewDataBinding.bind is the summary layout, so the view must be that
    // layout's root for the cast to this type to fit.
    return (FragmentFarmingBusinessTransactionSummaryBinding)bind(component, view, R.layout.fragment_farming_business_transaction_summary);
  }
}
