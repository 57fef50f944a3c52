/*
 * Gives typed access to the views of the fragment_income_new_farming_business layout, including
 * two Spinner views, two TextInputLayout containers and seven CustomEditTextView fields. It also
 * provides static factories that create the binding or attach it to an existing view. The factory
 * overloads without a component read DataBindingUtil's default component and delegate to the
 * deprecated overloads, which give ViewDataBinding the layout resource id. The concrete subclass
 * fills the fields through the protected constructor.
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

public abstract class FragmentIncomeNewFarmingBusinessBinding extends ViewDataBinding {
  @NonNull
  public final CustomViewFontButton btnSubmit;

  @NonNull
  public final CustomEditTextView edtCurrentDate;

  @NonNull
  public final CustomEditTextView edtNumber;

  @NonNull
  public final CustomEditTextView edtOtherSoldMaterialType;

  @NonNull
  public final CustomEditTextView edtOtherUnit;

  @NonNull
  public final CustomEditTextView edtRatePerUnit;

  @NonNull
  public final CustomEditTextView edtSaleDate;

  @NonNull
  public final CustomEditTextView edtTotalAmount;

  @NonNull
  public final RelativeLayout layoutMain;

  @NonNull
  public final TextInputLayout otherSoldMaterialType;

  @NonNull
  public final TextInputLayout otherUnit;

  @NonNull
  public final Spinner soldMaterialType;

  @NonNull
  public final View toolbar;

  @NonNull
  public final Spinner unit;

  /**
   * Parameters follow the alphabetical order of the field names, not the order of views on screen.
   * Seven of them share the CustomEditTextView type, so a misordered call compiles but binds the
   * wrong inputs.
   */
  protected FragmentIncomeNewFarmingBusinessBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomViewFontButton btnSubmit, CustomEditTextView edtCurrentDate,
      CustomEditTextView edtNumber, CustomEditTextView edtOtherSoldMaterialType,
      CustomEditTextView edtOtherUnit, CustomEditTextView edtRatePerUnit,
      CustomEditTextView edtSaleDate, CustomEditTextView edtTotalAmount,
      RelativeLayout layoutMain, TextInputLayout otherSoldMaterialType,
      TextInputLayout otherUnit, Spinner soldMaterialType, View toolbar, Spinner unit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.edtCurrentDate = edtCurrentDate;
    this.edtNumber = edtNumber;
    this.edtOtherSoldMaterialType = edtOtherSoldMaterialType;
    this.edtOtherUnit = edtOtherUnit;
    this.edtRatePerUnit = edtRatePerUnit;
    this.edtSaleDate = edtSaleDate;
    this.edtTotalAmount = edtTotalAmount;
    this.layoutMain = layoutMain;
    this.otherSoldMaterialType = otherSoldMaterialType;
    this.otherUnit = otherUnit;
    this.soldMaterialType = soldMaterialType;
    this.toolbar = toolbar;
    this.unit = unit;
  }

  @NonNull
  public static FragmentIncomeNewFarmingBusinessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the binding component registered with DataBindingUtil, which is null unless one was
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentIncomeNewFarmingBusinessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_income_new_farming_business through
    // DataBindingUtil and casts the result to this type.
    return ViewDataBinding.<FragmentIncomeNewFarmingBusinessBinding>inflateInternal(inflater, R.layout.fragment_income_new_farming_business, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentIncomeNewFarmingBusinessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentIncomeNewFarmingBusinessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument overload with a null parent and attachToRoot false, so the caller
    // must add the returned root to a container itself.
    return ViewDataBinding.<FragmentIncomeNewFarmingBusinessBinding>inflateInternal(inflater, R.layout.fragment_income_new_farming_business, null, false, component);
  }

  public static FragmentIncomeNewFarmingBusinessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentIncomeNewFarmingBusinessBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already inflated view. It must come from fragment_income_new_farming_business for
    // the cast to this type to hold.
    return (FragmentIncomeNewFarmingBusinessBinding)bind(component, view, R.layout.fragment_income_new_farming_business);
  }
}
