/*
 * Abstract binding for the consolidated_summary_table_row layout, holding final references to four
 * column text views and the row's LinearLayout. Its static inflate and bind overloads are how
 * callers get a concrete binding. The overloads without a component argument fetch
 * DataBindingUtil's default component and forward to the deprecated ones, which pass
 * R.layout.consolidated_summary_table_row to ViewDataBinding.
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

import com.elsazo.R;
import com.elsazo.customeview.CustomViewTextView;

public abstract class ConsolidatedSummaryTableRowBinding extends ViewDataBinding {
  @NonNull
  public final CustomViewTextView column1;

  @NonNull
  public final CustomViewTextView column2;

  @NonNull
  public final CustomViewTextView column3;

  @NonNull
  public final CustomViewTextView column4;

  @NonNull
  public final LinearLayout consolidatedSummaryRowLayout;

  /**
   * Receives views already found in the layout and only stores them. The local field count goes
   * straight to ViewDataBinding, and the Impl constructors in this package pass 0 because none of
   * them observes fields.
   */
  protected ConsolidatedSummaryTableRowBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomViewTextView column1, CustomViewTextView column2,
      CustomViewTextView column3, CustomViewTextView column4, LinearLayout consolidatedSummaryRowLayout) {
    // The base constructor runs before these assignments, so the view fields are still null while
    // it executes.
    super(_bindingComponent, _root, _localFieldCount);
    this.column1 = column1;
    this.column2 = column2;
    this.column3 = column3;
    this.column4 = column4;
    this.consolidatedSummaryRowLayout = consolidatedSummaryRowLayout;
  }

  @NonNull
  public static ConsolidatedSummaryTableRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot keep LayoutInflater's meaning: with attachToRoot false, a non-null
    // root only lends its layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConsolidatedSummaryTableRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ConsolidatedSummaryTableRowBinding>inflateInternal(inflater, R.layout.consolidated_summary_table_row, root, attachToRoot, component);
  }

  @NonNull
  public static ConsolidatedSummaryTableRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConsolidatedSummaryTableRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with a null parent and attachToRoot false, so the caller must add
    // getRoot() to a view group itself.
    return ViewDataBinding.<ConsolidatedSummaryTableRowBinding>inflateInternal(inflater, R.layout.consolidated_summary_table_row, null, false, component);
  }

  public static ConsolidatedSummaryTableRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ConsolidatedSummaryTableRowBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view is the root of a consolidated_summary_table_row layout; a view from
    // another layout does not yield this type.
    return (ConsolidatedSummaryTableRowBinding)bind(component, view, R.layout.consolidated_summary_table_row);
  }
}
