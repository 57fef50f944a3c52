/*
 * Holds typed references to the views of the new farming business entry layout and provides static
 * ways to obtain them. The inflate overloads create R.layout.fragment_farming_business_new_entry
 * through ViewDataBinding.inflateInternal. They either take a parent and an attach flag or build
 * the view detached with a null parent. The bind overloads wrap a view that was already inflated
 * from that layout. Each overload without a component argument passes
 * DataBindingUtil.getDefaultComponent() to the matching overload that takes one. The constructor
 * only stores the views it is given, so a subclass must find them in the view tree and pass them
 * in.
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

import com.elsazo.R;
import com.elsazo.customeview.CustomEditTextView;
import com.elsazo.customeview.CustomViewFontButton;
import com.elsazo.customeview.CustomViewTextView;

/**
 * Abstract, so a caller gets an instance only through inflate or bind, typed as this class
 * whatever subclass the library builds.
 */
public abstract class FragmentFarmingBusinessNewEntryBinding extends ViewDataBinding {
  @NonNull
  public final CustomViewFontButton btnSubmit;

  @NonNull
  public final Spinner businessType;

  @NonNull
  public final CustomEditTextView edtBusinessArea;

  @NonNull
  public final CustomEditTextView edtBusinessStartDate;

  @NonNull
  public final CustomEditTextView edtOtherBusinessLife;

  @NonNull
  public final CustomEditTextView edtOtherBusinessType;

  @NonNull
  public final CustomEditTextView edtTotalGrantReceived;

  @NonNull
  public final CustomEditTextView edtTotalInvestment;

  @NonNull
  public final RelativeLayout layoutMain;

  @NonNull
  public final CustomViewTextView newFill;

  @NonNull
  public final TextInputLayout otherBusinessLife;

  @NonNull
  public final TextInputLayout otherBusinessType;

  @NonNull
  public final LinearLayout primaryInvestmentLayout;

  /**
   * Typed as plain View, so only View methods work on the toolbar without a cast.
   */
  @NonNull
  public final View toolbar;

  /**
   * _localFieldCount goes straight to ViewDataBinding. Each view is copied into the field of the
   * same name without any check, so a subclass must pass the arguments in exactly this order.
   */
  protected FragmentFarmingBusinessNewEntryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomViewFontButton btnSubmit, Spinner businessType,
      CustomEditTextView edtBusinessArea, CustomEditTextView edtBusinessStartDate,
      CustomEditTextView edtOtherBusinessLife, CustomEditTextView edtOtherBusinessType,
      CustomEditTextView edtTotalGrantReceived, CustomEditTextView edtTotalInvestment,
      RelativeLayout layoutMain, CustomViewTextView newFill, TextInputLayout otherBusinessLife,
      TextInputLayout otherBusinessType, LinearLayout primaryInvestmentLayout, View toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.businessType = businessType;
    this.edtBusinessArea = edtBusinessArea;
    this.edtBusinessStartDate = edtBusinessStartDate;
    this.edtOtherBusinessLife = edtOtherBusinessLife;
    this.edtOtherBusinessType = edtOtherBusinessType;
    this.edtTotalGrantReceived = edtTotalGrantReceived;
    this.edtTotalInvestment = edtTotalInvestment;
    this.layoutMain = layoutMain;
    this.newFill = newFill;
    this.otherBusinessLife = otherBusinessLife;
    this.otherBusinessType = otherBusinessType;
    this.primaryInvestmentLayout = primaryInvestmentLayout;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FragmentFarmingBusinessNewEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFarmingBusinessNewEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are passed on unchanged and mean the same as in
    // LayoutInflater.inflate.
    return ViewDataBinding.<FragmentFarmingBusinessNewEntryBinding>inflateInternal(inflater, R.layout.fragment_farming_business_new_entry, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFarmingBusinessNewEntryBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFarmingBusinessNewEntryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with a null parent and false, so the new view is not attached to anything and gets
    // no layout parameters from a parent.
    return ViewDataBinding.<FragmentFarmingBusinessNewEntryBinding>inflateInternal(inflater, R.layout.fragment_farming_business_new_entry, null, false, component);
  }

  public static FragmentFarmingBusinessNewEntryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFarmingBusinessNewEntryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result of ViewDataBinding.bind is cast to this type, so the view passed in must be the
    // root of fragment_farming_business_new_entry, the layout id given here.
    return (FragmentFarmingBusinessNewEntryBinding)bind(component, view, R.layout.fragment_farming_business_new_entry);
  }
}
