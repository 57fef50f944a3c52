/*
 * Gives typed access to the views of the fragment_farming_expense_records layout, and builds such
 * a binding either by inflating that layout or by wrapping a view that was already inflated. The
 * protected constructor fills each public final view field once, and a concrete subclass calls it
 * with views it has already found. The overloads without a component argument forward to the
 * deprecated ones, passing DataBindingUtil.getDefaultComponent(). Those deprecated overloads hand
 * R.layout.fragment_farming_expense_records to the data binding library.
 */
package com.elsazo.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.elsazo.R;
import com.elsazo.customeview.CustomViewTextView;

public abstract class FragmentFarmingExpenseRecordsBinding extends ViewDataBinding {
  public final CustomViewTextView column1Title;

  public final CustomViewTextView column2Title;

  public final CustomViewTextView header;

  public final CustomViewTextView headerText;

  public final RelativeLayout layoutMain;

  /**
   * Held as a plain View rather than a specific widget type, so callers must cast it before using
   * any widget-only method.
   */
  public final View toolbar;

  public final CustomViewTextView tvCompletedWork;

  public final CustomViewTextView tvMarksReceived;

  public final CustomViewTextView tvTargetValue;

  /**
   * _localFieldCount is the number of observable fields the subclass watches, and it goes straight
   * to ViewDataBinding. The views must arrive in the same order as the fields, because most share
   * the CustomViewTextView type and the compiler would not catch a swap.
   */
  protected FragmentFarmingExpenseRecordsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomViewTextView column1Title, CustomViewTextView column2Title,
      CustomViewTextView header, CustomViewTextView headerText, RelativeLayout layoutMain,
      View toolbar, CustomViewTextView tvCompletedWork, CustomViewTextView tvMarksReceived,
      CustomViewTextView tvTargetValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.column1Title = column1Title;
    this.column2Title = column2Title;
    this.header = header;
    this.headerText = headerText;
    this.layoutMain = layoutMain;
    this.toolbar = toolbar;
    this.tvCompletedWork = tvCompletedWork;
    this.tvMarksReceived = tvMarksReceived;
    this.tvTargetValue = tvTargetValue;
  }

  public static FragmentFarmingExpenseRecordsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFarmingExpenseRecordsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // With attachToRoot true, the new hierarchy is added to root; with false, root only supplies
    // layout parameters and the caller attaches the view later.
    return ViewDataBinding.<FragmentFarmingExpenseRecordsBinding>inflateInternal(inflater, R.layout.fragment_farming_expense_records, root, attachToRoot, component);
  }

  public static FragmentFarmingExpenseRecordsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFarmingExpenseRecordsBinding inflate(LayoutInflater inflater,
      Object component) {
    // Passes a null parent and false, so the returned root has no parent layout parameters and the
    // caller must add it to a container itself.
    return ViewDataBinding.<FragmentFarmingExpenseRecordsBinding>inflateInternal(inflater, R.layout.fragment_farming_expense_records, null, false, component);
  }

  public static FragmentFarmingExpenseRecordsBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFarmingExpenseRecordsBinding bind(View view,
      Object component) {
    // The library chooses the binding class from the layout id given here, and the result is cast
    // to this type.
    return (FragmentFarmingExpenseRecordsBinding)bind(component, view, R.layout.fragment_farming_expense_records);
  }
}
