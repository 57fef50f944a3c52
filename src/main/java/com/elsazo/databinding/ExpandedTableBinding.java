/*
 * Abstract binding for the expanded_table layout, holding twelve views in four groups: labour,
 * material, tools and yearly expense. Each group has a TableLayout, a LinearLayout for its rows
 * and a text view for its total amount. A subclass constructor sets every reference once. Callers
 * obtain an instance through the inflate or bind overloads, which all name
 * R.layout.expanded_table; the overloads without a component argument use DataBindingUtil's
 * default component.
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
import android.widget.TableLayout;

import com.elsazo.R;
import com.elsazo.customeview.CustomViewTextView;

public abstract class ExpandedTableBinding extends ViewDataBinding {
  /**
   * Holds the labour rows in its own LinearLayout, apart from labourTypeDetailsTable.
   */
  @NonNull
  public final LinearLayout labourRows;

  @NonNull
  public final TableLayout labourTypeDetailsTable;

  @NonNull
  public final CustomViewTextView labourTypeTotalAmount;

  @NonNull
  public final LinearLayout materialRows;

  @NonNull
  public final TableLayout materialTypeDetailsTable;

  @NonNull
  public final CustomViewTextView materialTypeTotalAmount;

  @NonNull
  public final LinearLayout toolsRows;

  @NonNull
  public final TableLayout toolsTypeDetailsTable;

  @NonNull
  public final CustomViewTextView toolsTypeTotalAmount;

  /**
   * In this group the details table precedes the rows container, the reverse of the other three
   * groups. This follows the alphabetical field order: yearlyExpenseDetailsTable comes before
   * yearlyExpenseRows.
   */
  @NonNull
  public final TableLayout yearlyExpenseDetailsTable;

  @NonNull
  public final LinearLayout yearlyExpenseRows;

  @NonNull
  public final CustomViewTextView yearlyExpenseTotalAmount;

  /**
   * Parameters follow alphabetical field order, so labour comes first with rows, table, total.
   * Yearly expense comes last with table, rows, total, and a subclass must match each by name.
   */
  protected ExpandedTableBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout labourRows, TableLayout labourTypeDetailsTable,
      CustomViewTextView labourTypeTotalAmount, LinearLayout materialRows,
      TableLayout materialTypeDetailsTable, CustomViewTextView materialTypeTotalAmount,
      LinearLayout toolsRows, TableLayout toolsTypeDetailsTable,
      CustomViewTextView toolsTypeTotalAmount, TableLayout yearlyExpenseDetailsTable,
      LinearLayout yearlyExpenseRows, CustomViewTextView yearlyExpenseTotalAmount) {
    // The base constructor runs first, so none of the twelve fields is set while it executes.
    super(_bindingComponent, _root, _localFieldCount);
    this.labourRows = labourRows;
    this.labourTypeDetailsTable = labourTypeDetailsTable;
    this.labourTypeTotalAmount = labourTypeTotalAmount;
    this.materialRows = materialRows;
    this.materialTypeDetailsTable = materialTypeDetailsTable;
    this.materialTypeTotalAmount = materialTypeTotalAmount;
    this.toolsRows = toolsRows;
    this.toolsTypeDetailsTable = toolsTypeDetailsTable;
    this.toolsTypeTotalAmount = toolsTypeTotalAmount;
    this.yearlyExpenseDetailsTable = yearlyExpenseDetailsTable;
    this.yearlyExpenseRows = yearlyExpenseRows;
    this.yearlyExpenseTotalAmount = yearlyExpenseTotalAmount;
  }

  @NonNull
  public static ExpandedTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component; root and attachToRoot work as in
    // LayoutInflater.inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExpandedTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends in inflateInternal with R.layout.expanded_table, directly or via
    // the detached variant below.
    return ViewDataBinding.<ExpandedTableBinding>inflateInternal(inflater, R.layout.expanded_table, root, attachToRoot, component);
  }

  @NonNull
  public static ExpandedTableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExpandedTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and with attachToRoot false, so the caller has to add the returned
    // root to a view group.
    return ViewDataBinding.<ExpandedTableBinding>inflateInternal(inflater, R.layout.expanded_table, null, false, component);
  }

  public static ExpandedTableBinding bind(@NonNull View view) {
    // Uses DataBindingUtil's default component when binding an already inflated view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ExpandedTableBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an expanded_table layout; a view from another layout
    // does not produce this type.
    return (ExpandedTableBinding)bind(component, view, R.layout.expanded_table);
  }
}
