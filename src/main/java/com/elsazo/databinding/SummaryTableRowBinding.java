/*
 * Exposes the four text columns of the summary_table_row layout as public final fields. The
 * protected constructor stores the references a subclass passes in. The static inflate and bind
 * overloads go through ViewDataBinding with R.layout.summary_table_row; the overloads without a
 * component use DataBindingUtil's default component.
 */
package com.elsazo.databinding;

import android.view.View;

import com.elsazo.R;
import com.elsazo.customeview.CustomViewTextView;

  /**
   * Abstract so that a subclass can locate the four columns in the inflated tree and pass them in.
   */
  public abstract class SummaryTableRowBinding extends android.databinding.ViewDataBinding {
  public final CustomViewTextView column1;
  public final CustomViewTextView column2;
  public final CustomViewTextView column3;
  public final CustomViewTextView column4;
  /**
   * The columns must arrive in the order 1 to 4, since each argument is stored in the field of the
   * same position.
   */
  protected SummaryTableRowBinding(Object bindingComponent, View root_, int localFieldCount
    , CustomViewTextView column1
    , CustomViewTextView column2
    , CustomViewTextView column3
    , CustomViewTextView column4
  ) {
    super(bindingComponent, root_, localFieldCount);
    this.column1 = column1;
    this.column2 = column2;
    this.column3 = column3;
    this.column4 = column4;
  }
  /**
   * A non-null root supplies layout params; attachToRoot decides whether the row is added to it.
   */
  public static SummaryTableRowBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static SummaryTableRowBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object component) {
    return (SummaryTableRowBinding)android.databinding.ViewDataBinding.<SummaryTableRowBinding>inflateInternal(inflater, R.layout.summary_table_row, root, attachToRoot, component);
  }
  /**
   * Inflates with no parent, so the row is not attached anywhere.
   */
  public static SummaryTableRowBinding inflate(android.view.LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static SummaryTableRowBinding inflate(android.view.LayoutInflater inflater, Object component) {
    return (SummaryTableRowBinding)android.databinding.ViewDataBinding.<SummaryTableRowBinding>inflateInternal(inflater, R.layout.summary_table_row, null, false, component);
  }
  /**
   * Binds a row view that is already inflated instead of creating a new one.
   */
  public static SummaryTableRowBinding bind(android.view.View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static SummaryTableRowBinding bind(android.view.View view, Object component) {
    return (SummaryTableRowBinding)bind(component, view, R.layout.summary_table_row);
  }
}
