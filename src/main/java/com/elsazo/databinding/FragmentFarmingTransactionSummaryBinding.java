/*
 * Gives typed access to the views of the fragment_farming_transaction_summary layout, including
 * the binding of an included expanded_table layout. It builds such a binding either by inflating
 * that layout or by wrapping an existing view. The protected constructor assigns every field once
 * and then links the included binding to this one, so both are connected before any rebind. The
 * static factories without a component forward to the deprecated ones with
 * DataBindingUtil.getDefaultComponent(). Those deprecated factories pass the layout id to the data
 * binding library, which picks the concrete class.
 */
package com.elsazo.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.elsazo.R;
import com.elsazo.customeview.CustomViewTextView;

public abstract class FragmentFarmingTransactionSummaryBinding extends ViewDataBinding {
  public final CustomViewTextView clickableLabour;

  public final CustomViewTextView clickableMaterial;

  public final CustomViewTextView clickableTools;

  public final CustomViewTextView clickableYearlyExpense;

  public final CustomViewTextView cropName;

  public final CustomViewTextView cropPlantingArea;

  /**
   * A nested binding for the included expanded_table layout rather than a view; the views inside
   * that include are reached through its own fields.
   */
  public final ExpandedTableBinding expandedTable;

  public final CustomViewTextView hangamTitle;

  /**
   * Typed as LinearLayout, so callers get container methods such as addView and removeAllViews
   * without a cast.
   */
  public final LinearLayout incomeRows;

  public final CustomViewTextView incomeType;

  /**
   * Also a LinearLayout, distinct from the incomeType and incomeTypeTotalAmount text views, which
   * are separate fields with their own ids.
   */
  public final LinearLayout incomeTypeDetailsTable;

  public final CustomViewTextView incomeTypeTotalAmount;

  public final LinearLayout incomeTypewiseRows;

  public final CustomViewTextView intercropName;

  public final CustomViewTextView labourTotalAmount;

  /**
   * The root view of the inflated layout.
   */
  public final RelativeLayout layoutMain;

  public final CustomViewTextView materialTotalAmount;

  public final CustomViewTextView outsideFamilyLabourTotalCost;

  public final CustomViewTextView outsideNetProfitLoss;

  public final CustomViewTextView outsideTotalExpenses;

  public final CustomViewTextView outsideTotalIncomes;

  /**
   * Held only as a plain View, so callers must cast it before using toolbar-specific methods.
   */
  public final View toolbar;

  public final CustomViewTextView toolsTotalAmount;

  public final CustomViewTextView totalIncome;

  public final CustomViewTextView withinFamilyTotalCost;

  public final CustomViewTextView withinNetProfitLoss;

  public final CustomViewTextView withinTotalExpenses;

  public final CustomViewTextView withinTotalIncomes;

  /**
   * A LinearLayout container, separate from the clickableYearlyExpense and
   * yearlyExpenseTotalAmount text views that have their own ids.
   */
  public final LinearLayout yearlyExpense;

  public final CustomViewTextView yearlyExpenseTotalAmount;

  /**
   * The views must arrive in exactly the field order shown. Most of them share the
   * CustomViewTextView type, so swapping two arguments would compile and silently attach the wrong
   * view to a field.
   */
  protected FragmentFarmingTransactionSummaryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomViewTextView clickableLabour, CustomViewTextView clickableMaterial,
      CustomViewTextView clickableTools, CustomViewTextView clickableYearlyExpense,
      CustomViewTextView cropName, CustomViewTextView cropPlantingArea,
      ExpandedTableBinding expandedTable, CustomViewTextView hangamTitle, LinearLayout incomeRows,
      CustomViewTextView incomeType, LinearLayout incomeTypeDetailsTable,
      CustomViewTextView incomeTypeTotalAmount, LinearLayout incomeTypewiseRows,
      CustomViewTextView intercropName, CustomViewTextView labourTotalAmount,
      RelativeLayout layoutMain, CustomViewTextView materialTotalAmount,
      CustomViewTextView outsideFamilyLabourTotalCost, CustomViewTextView outsideNetProfitLoss,
      CustomViewTextView outsideTotalExpenses, CustomViewTextView outsideTotalIncomes, View toolbar,
      CustomViewTextView toolsTotalAmount, CustomViewTextView totalIncome,
      CustomViewTextView withinFamilyTotalCost, CustomViewTextView withinNetProfitLoss,
      CustomViewTextView withinTotalExpenses, CustomViewTextView withinTotalIncomes,
      LinearLayout yearlyExpense, CustomViewTextView yearlyExpenseTotalAmount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clickableLabour = clickableLabour;
    this.clickableMaterial = clickableMaterial;
    this.clickableTools = clickableTools;
    this.clickableYearlyExpense = clickableYearlyExpense;
    this.cropName = cropName;
    this.cropPlantingArea = cropPlantingArea;
    this.expandedTable = expandedTable;
    // Marks this binding as the container of the included one, so rebind requests raised by
    // expandedTable are routed through this parent. It runs after the field is assigned because it
    // is given the field's value.
    setContainedBinding(this.expandedTable);
    this.hangamTitle = hangamTitle;
    this.incomeRows = incomeRows;
    this.incomeType = incomeType;
    this.incomeTypeDetailsTable = incomeTypeDetailsTable;
    this.incomeTypeTotalAmount = incomeTypeTotalAmount;
    this.incomeTypewiseRows = incomeTypewiseRows;
    this.intercropName = intercropName;
    this.labourTotalAmount = labourTotalAmount;
    this.layoutMain = layoutMain;
    this.materialTotalAmount = materialTotalAmount;
    this.outsideFamilyLabourTotalCost = outsideFamilyLabourTotalCost;
    this.outsideNetProfitLoss = outsideNetProfitLoss;
    this.outsideTotalExpenses = outsideTotalExpenses;
    this.outsideTotalIncomes = outsideTotalIncomes;
    this.toolbar = toolbar;
    this.toolsTotalAmount = toolsTotalAmount;
    this.totalIncome = totalIncome;
    this.withinFamilyTotalCost = withinFamilyTotalCost;
    this.withinNetProfitLoss = withinNetProfitLoss;
    this.withinTotalExpenses = withinTotalExpenses;
    this.withinTotalIncomes = withinTotalIncomes;
    this.yearlyExpense = yearlyExpense;
    this.yearlyExpenseTotalAmount = yearlyExpenseTotalAmount;
  }

  public static FragmentFarmingTransactionSummaryBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so callers that never set one get the same behaviour as the
    // deprecated overload with DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFarmingTransactionSummaryBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // With attachToRoot false, root only supplies layout parameters; with true, the inflated
    // hierarchy is also added to it.
    return ViewDataBinding.<FragmentFarmingTransactionSummaryBinding>inflateInternal(inflater, R.layout.fragment_farming_transaction_summary, root, attachToRoot, component);
  }

  public static FragmentFarmingTransactionSummaryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFarmingTransactionSummaryBinding inflate(LayoutInflater inflater,
      Object component) {
    // A null parent and false mean the returned root has no parent layout parameters until the
    // caller adds it somewhere.
    return ViewDataBinding.<FragmentFarmingTransactionSummaryBinding>inflateInternal(inflater, R.layout.fragment_farming_transaction_summary, null, false, component);
  }

  public static FragmentFarmingTransactionSummaryBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFarmingTransactionSummaryBinding bind(View view,
      Object component) {
    // The library picks the binding class from this layout id and the result is cast to the
    // summary binding type.
    return (FragmentFarmingTransactionSummaryBinding)bind(component, view, R.layout.fragment_farming_transaction_summary);
  }
}
