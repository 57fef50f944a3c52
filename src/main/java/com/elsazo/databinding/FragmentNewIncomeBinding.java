/*
 * Holds final, typed references to the views of R.layout.fragment_new_income: a submit button, two
 * spinners, three TextInputLayout containers, eight CustomEditTextView inputs, two
 * CustomViewTextView labels, the root RelativeLayout and a plain View. Callers get an instance
 * from inflate, which builds the layout, or from bind, which wraps a view already built from it.
 * Overloads without a component forward DataBindingUtil.getDefaultComponent to the deprecated form
 * that calls ViewDataBinding. References are set only in the protected constructor.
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
import android.widget.RelativeLayout;
import android.widget.Spinner;

import com.elsazo.R;
import com.elsazo.customeview.CustomEditTextView;
import com.elsazo.customeview.CustomViewFontButton;
import com.elsazo.customeview.CustomViewTextView;

public abstract class FragmentNewIncomeBinding extends ViewDataBinding {
  @NonNull
  public final CustomViewFontButton btnSubmit;

  @NonNull
  public final Spinner commodityTypes;

  /**
   * TextInputLayout wraps an edit field to show a floating hint and errors; it is a separate
   * reference from any edt field.
   */
  @NonNull
  public final TextInputLayout dateBox;

  @NonNull
  public final CustomEditTextView edtCurrentDate;

  @NonNull
  public final CustomEditTextView edtIncomeDate;

  @NonNull
  public final CustomEditTextView edtLeftoverCropName;

  @NonNull
  public final CustomEditTextView edtNumber;

  @NonNull
  public final CustomEditTextView edtOtherUnit;

  @NonNull
  public final CustomEditTextView edtPlaceOfSale;

  @NonNull
  public final CustomEditTextView edtRate;

  @NonNull
  public final CustomEditTextView edtTotalAmount;

  @NonNull
  public final RelativeLayout layoutMain;

  @NonNull
  public final TextInputLayout leftoverCropName;

  @NonNull
  public final CustomViewTextView noInterCrops;

  @NonNull
  public final TextInputLayout otherUnit;

  @NonNull
  public final CustomViewTextView seasonCropName;

  /**
   * Declared as View, so the concrete toolbar type is not exposed; cast before using type-specific
   * methods.
   */
  @NonNull
  public final View toolbar;

  @NonNull
  public final Spinner unit;

  /**
   * Arguments are positional and follow field order. A subclass passing edtNumber and edtRate
   * swapped would compile, since both are CustomEditTextView, but would bind each field to the
   * other view.
   */
  protected FragmentNewIncomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomViewFontButton btnSubmit, Spinner commodityTypes, TextInputLayout dateBox,
      CustomEditTextView edtCurrentDate, CustomEditTextView edtIncomeDate,
      CustomEditTextView edtLeftoverCropName, CustomEditTextView edtNumber,
      CustomEditTextView edtOtherUnit, CustomEditTextView edtPlaceOfSale,
      CustomEditTextView edtRate, CustomEditTextView edtTotalAmount, RelativeLayout layoutMain,
      TextInputLayout leftoverCropName, CustomViewTextView noInterCrops, TextInputLayout otherUnit,
      CustomViewTextView seasonCropName, View toolbar, Spinner unit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.commodityTypes = commodityTypes;
    this.dateBox = dateBox;
    this.edtCurrentDate = edtCurrentDate;
    this.edtIncomeDate = edtIncomeDate;
    this.edtLeftoverCropName = edtLeftoverCropName;
    this.edtNumber = edtNumber;
    this.edtOtherUnit = edtOtherUnit;
    this.edtPlaceOfSale = edtPlaceOfSale;
    this.edtRate = edtRate;
    this.edtTotalAmount = edtTotalAmount;
    this.layoutMain = layoutMain;
    this.leftoverCropName = leftoverCropName;
    this.noInterCrops = noInterCrops;
    this.otherUnit = otherUnit;
    this.seasonCropName = seasonCropName;
    this.toolbar = toolbar;
    this.unit = unit;
  }

  @NonNull
  public static FragmentNewIncomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards the default component; attachToRoot true adds the inflated view to root, while
    // false only uses root for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static FragmentNewIncomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding the library builds for R.layout.fragment_new_income, typed by the
    // explicit type argument.
    return ViewDataBinding.<FragmentNewIncomeBinding>inflateInternal(inflater, R.layout.fragment_new_income, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNewIncomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static FragmentNewIncomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // null and false here: the new root has no parent and no layout parameters from one.
    return ViewDataBinding.<FragmentNewIncomeBinding>inflateInternal(inflater, R.layout.fragment_new_income, null, false, component);
  }

  public static FragmentNewIncomeBinding bind(@NonNull View view) {
    // The view passed in should come from R.layout.fragment_new_income, since the lookup below
    // uses that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use {@link #bind(View)} instead.
   */
  @Deprecated
  public static FragmentNewIncomeBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentNewIncomeBinding)bind(component, view, R.layout.fragment_new_income);
  }
}
