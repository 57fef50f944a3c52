/*
 * Declares the view fields of the rich-farmer layout and the static inflate and bind methods that
 * return a FragmentRichFarmerBinding for it. Each inflate variant ends in
 * ViewDataBinding.inflateInternal with R.layout.fragment_rich_farmer, and each bind variant ends
 * in the base class bind with the same id. The overloads without a component supply
 * DataBindingUtil.getDefaultComponent(). FragmentRichFarmerBindingImpl locates the views and hands
 * them to the constructor, which only stores them in final fields.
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
import android.widget.TextView;

import com.elsazo.R;
import com.elsazo.customeview.CustomViewTextView;

public abstract class FragmentRichFarmerBinding extends ViewDataBinding {
  /**
   * Fields named with Area and Income pair up by prefix, such as kharipArea and kharipIncome. This
   * class only stores them and writes no text to any of them.
   */
  @NonNull
  public final CustomViewTextView barmahiArea;

  @NonNull
  public final CustomViewTextView barmahiIncome;

  @NonNull
  public final CustomViewTextView farmingBusinessArea;

  @NonNull
  public final CustomViewTextView farmingBusinessIncome;

  @NonNull
  public final CustomViewTextView kharip2Area;

  @NonNull
  public final CustomViewTextView kharip2Income;

  @NonNull
  public final CustomViewTextView kharipArea;

  @NonNull
  public final CustomViewTextView kharipIncome;

  @NonNull
  public final RelativeLayout layoutMain;

  @NonNull
  public final CustomViewTextView noData;

  @NonNull
  public final CustomViewTextView perAcresIncome;

  /**
   * pragatiAhawaal and seasonSummaryLayout are LinearLayout containers rather than text views; the
   * subclass maps them to slots 2 and 3.
   */
  @NonNull
  public final LinearLayout pragatiAhawaal;

  @NonNull
  public final CustomViewTextView rabbi2Area;

  @NonNull
  public final CustomViewTextView rabbi2Income;

  @NonNull
  public final CustomViewTextView rabbiArea;

  @NonNull
  public final CustomViewTextView rabbiIncome;

  @NonNull
  public final LinearLayout seasonSummaryLayout;

  @NonNull
  public final View toolbar;

  @NonNull
  public final CustomViewTextView totalArea;

  @NonNull
  public final CustomViewTextView totalIncome;

  @NonNull
  public final CustomViewTextView totalMarks;

  @NonNull
  public final CustomViewTextView unhaliArea;

  @NonNull
  public final CustomViewTextView unhaliIncome;

  /**
   * Typed as a plain TextView rather than CustomViewTextView, so only TextView methods are
   * available on it without a cast.
   */
  @NonNull
  public final TextView zeroMarksCondition;

  /**
   * Twenty-four views arrive in alphabetical order of field name. Most share the
   * CustomViewTextView type, so the compiler cannot catch two swapped arguments, and the order
   * must match the subclass's call exactly.
   */
  protected FragmentRichFarmerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomViewTextView barmahiArea, CustomViewTextView barmahiIncome,
      CustomViewTextView farmingBusinessArea, CustomViewTextView farmingBusinessIncome,
      CustomViewTextView kharip2Area, CustomViewTextView kharip2Income,
      CustomViewTextView kharipArea, CustomViewTextView kharipIncome, RelativeLayout layoutMain,
      CustomViewTextView noData, CustomViewTextView perAcresIncome, LinearLayout pragatiAhawaal,
      CustomViewTextView rabbi2Area, CustomViewTextView rabbi2Income,
      CustomViewTextView rabbiArea, CustomViewTextView rabbiIncome,
      LinearLayout seasonSummaryLayout, View toolbar, CustomViewTextView totalArea,
      CustomViewTextView totalIncome, CustomViewTextView totalMarks,
      CustomViewTextView unhaliArea, CustomViewTextView unhaliIncome, TextView zeroMarksCondition) {
    // _localFieldCount sizes the base class's set of watched observable fields; the subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.barmahiArea = barmahiArea;
    this.barmahiIncome = barmahiIncome;
    this.farmingBusinessArea = farmingBusinessArea;
    this.farmingBusinessIncome = farmingBusinessIncome;
    this.kharip2Area = kharip2Area;
    this.kharip2Income = kharip2Income;
    this.kharipArea = kharipArea;
    this.kharipIncome = kharipIncome;
    this.layoutMain = layoutMain;
    this.noData = noData;
    this.perAcresIncome = perAcresIncome;
    this.pragatiAhawaal = pragatiAhawaal;
    this.rabbi2Area = rabbi2Area;
    this.rabbi2Income = rabbi2Income;
    this.rabbiArea = rabbiArea;
    this.rabbiIncome = rabbiIncome;
    this.seasonSummaryLayout = seasonSummaryLayout;
    this.toolbar = toolbar;
    this.totalArea = totalArea;
    this.totalIncome = totalIncome;
    this.totalMarks = totalMarks;
    this.unhaliArea = unhaliArea;
    this.unhaliIncome = unhaliIncome;
    this.zeroMarksCondition = zeroMarksCondition;
  }

  @NonNull
  public static FragmentRichFarmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the new tree is added to root; with false, root only lends its
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRichFarmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRichFarmerBinding>inflateInternal(inflater, R.layout.fragment_rich_farmer, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRichFarmerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root gets no parent layout parameters and is returned
    // unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRichFarmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRichFarmerBinding>inflateInternal(inflater, R.layout.fragment_rich_farmer, null, false, component);
  }

  public static FragmentRichFarmerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRichFarmerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id naming this layout, so view should be the root of
    // fragment_rich_farmer.
    return (FragmentRichFarmerBinding)bind(component, view, R.layout.fragment_rich_farmer);
  }
}
