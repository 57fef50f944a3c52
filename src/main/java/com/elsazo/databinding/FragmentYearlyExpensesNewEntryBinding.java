/*
 * Exposes the views of the fragment_yearly_expenses_new_entry layout as public final fields, and
 * offers static factories that inflate that layout or attach to a view already inflated from it.
 * Each inflate and bind overload without a component argument fetches DataBindingUtil's default
 * component and passes it to the deprecated overload that takes one. That overload hands the
 * layout id to ViewDataBinding and narrows the result to this type. A concrete subclass supplies
 * the views through the protected constructor, and this class declares no bindable variables.
 */
package com.elsazo.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.elsazo.R;
import com.elsazo.customeview.CustomEditTextView;
import com.elsazo.customeview.CustomViewFontButton;
import com.elsazo.customeview.CustomViewTextView;

/**
 * Abstract so that a concrete subclass can map the inflated view tree onto the constructor
 * arguments; callers obtain instances through inflate or bind, not through new.
 */
public abstract class FragmentYearlyExpensesNewEntryBinding extends ViewDataBinding {
  @NonNull
  public final CustomViewFontButton btnSubmit;

  @NonNull
  public final TextInputLayout dateBox;

  @NonNull
  public final CustomEditTextView edtCurrentDate;

  @NonNull
  public final CustomEditTextView edtOtherExpenseType;

  @NonNull
  public final CustomEditTextView edtOtherUnit;

  @NonNull
  public final CustomEditTextView edtRatePerUnit;

  @NonNull
  public final CustomEditTextView edtTotalExpenses1;

  @NonNull
  public final CustomEditTextView edtTotalExpenses2;

  @NonNull
  public final CustomEditTextView edtTotalExpenses3;

  @NonNull
  public final CustomEditTextView edtTotalPurchasePrice;

  @NonNull
  public final CustomEditTextView edtTotalReceivedGrantsPrice;

  @NonNull
  public final Spinner expenseType;

  @NonNull
  public final TextView headerNote;

  @NonNull
  public final RelativeLayout layoutMain;

  @NonNull
  public final CustomViewTextView measurementsEffects;

  @NonNull
  public final CustomEditTextView number;

  @NonNull
  public final TextInputLayout otherExpenseType;

  @NonNull
  public final TextInputLayout otherUnit;

  @NonNull
  public final TextInputLayout tilNumber;

  @NonNull
  public final TextInputLayout tilRatePerUnit;

  @NonNull
  public final TextInputLayout tilTotalExpenses1;

  @NonNull
  public final TextInputLayout tilTotalExpenses2;

  @NonNull
  public final TextInputLayout tilTotalExpenses3;

  @NonNull
  public final TextInputLayout tilTotalPurchasePrice;

  @NonNull
  public final TextInputLayout tilTotalReceivedGrantsPrice;

  /**
   * Typed as plain View, so callers that need toolbar-specific methods must cast it themselves.
   */
  @NonNull
  public final View toolbar;

  @NonNull
  public final Spinner unit;

  @NonNull
  public final CustomViewTextView unitLabel;

  @NonNull
  public final LinearLayout unitLayout;

  @NonNull
  public final CustomViewTextView yearlyExpensesName;

  protected FragmentYearlyExpensesNewEntryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomViewFontButton btnSubmit, TextInputLayout dateBox,
      CustomEditTextView edtCurrentDate, CustomEditTextView edtOtherExpenseType,
      CustomEditTextView edtOtherUnit, CustomEditTextView edtRatePerUnit,
      CustomEditTextView edtTotalExpenses1, CustomEditTextView edtTotalExpenses2,
      CustomEditTextView edtTotalExpenses3, CustomEditTextView edtTotalPurchasePrice,
      CustomEditTextView edtTotalReceivedGrantsPrice, Spinner expenseType, TextView headerNote,
      RelativeLayout layoutMain, CustomViewTextView measurementsEffects, CustomEditTextView number,
      TextInputLayout otherExpenseType, TextInputLayout otherUnit, TextInputLayout tilNumber,
      TextInputLayout tilRatePerUnit, TextInputLayout tilTotalExpenses1,
      TextInputLayout tilTotalExpenses2, TextInputLayout tilTotalExpenses3,
      TextInputLayout tilTotalPurchasePrice, TextInputLayout tilTotalReceivedGrantsPrice,
      View toolbar, Spinner unit, CustomViewTextView unitLabel, LinearLayout unitLayout,
      CustomViewTextView yearlyExpensesName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.dateBox = dateBox;
    this.edtCurrentDate = edtCurrentDate;
    this.edtOtherExpenseType = edtOtherExpenseType;
    this.edtOtherUnit = edtOtherUnit;
    this.edtRatePerUnit = edtRatePerUnit;
    this.edtTotalExpenses1 = edtTotalExpenses1;
    this.edtTotalExpenses2 = edtTotalExpenses2;
    this.edtTotalExpenses3 = edtTotalExpenses3;
    this.edtTotalPurchasePrice = edtTotalPurchasePrice;
    this.edtTotalReceivedGrantsPrice = edtTotalReceivedGrantsPrice;
    this.expenseType = expenseType;
    this.headerNote = headerNote;
    this.layoutMain = layoutMain;
    this.measurementsEffects = measurementsEffects;
    this.number = number;
    this.otherExpenseType = otherExpenseType;
    this.otherUnit = otherUnit;
    this.tilNumber = tilNumber;
    this.tilRatePerUnit = tilRatePerUnit;
    this.tilTotalExpenses1 = tilTotalExpenses1;
    this.tilTotalExpenses2 = tilTotalExpenses2;
    this.tilTotalExpenses3 = tilTotalExpenses3;
    this.tilTotalPurchasePrice = tilTotalPurchasePrice;
    this.tilTotalReceivedGrantsPrice = tilTotalReceivedGrantsPrice;
    this.toolbar = toolbar;
    this.unit = unit;
    this.unitLabel = unitLabel;
    this.unitLayout = unitLayout;
    this.yearlyExpensesName = yearlyExpensesName;
  }

  @NonNull
  public static FragmentYearlyExpensesNewEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever DataBindingUtil's default component is at call time, which is null when none
    // has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentYearlyExpensesNewEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root; with a null root there is no
    // parent whose layout params could apply. The cast narrows the ViewDataBinding that
    // inflateInternal returns.
    return (FragmentYearlyExpensesNewEntryBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_yearly_expenses_new_entry, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentYearlyExpensesNewEntryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component; the overload it reaches inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentYearlyExpensesNewEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root view is detached and gets no layout
    // params from a parent.
    return (FragmentYearlyExpensesNewEntryBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_yearly_expenses_new_entry, null, false, component);
  }

  public static FragmentYearlyExpensesNewEntryBinding bind(@NonNull View view) {
    // For a view already inflated from this layout; it uses the default component in the same way
    // as inflate.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentYearlyExpensesNewEntryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // bind(component, view, layoutId) is ViewDataBinding's static helper; the cast narrows its
    // result to this type.
    return (FragmentYearlyExpensesNewEntryBinding)bind(component, view, R.layout.fragment_yearly_expenses_new_entry);
  }
}
