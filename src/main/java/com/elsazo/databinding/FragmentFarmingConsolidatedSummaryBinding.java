/*
 * Gives typed access to the views of the fragment_farming_consolidated_summary layout, with one
 * public final field per view that carries an id. Static methods either inflate that layout or
 * attach to a view already inflated from it. Every inflate or bind path ends in a ViewDataBinding
 * helper keyed by that same layout resource, using either DataBindingUtil's default component or
 * one passed in explicitly. The fields are assigned once, in the constructor, from arguments a
 * concrete subclass supplies, so a caller can read them as soon as inflate or bind returns. The
 * fields hold views only; nothing here reads or writes their content.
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
import android.widget.Spinner;

import com.elsazo.R;
import com.elsazo.customeview.CustomViewTextView;

/**
 * Abstract, and its constructor is protected, so the instance a caller gets from inflate or bind
 * is a subclass that maps views into the constructor arguments.
 */
public abstract class FragmentFarmingConsolidatedSummaryBinding extends ViewDataBinding {
  /**
   * Fields come in groups sharing a prefix (barmahi, kharip, rabbi, unhali). Each group has a
   * Layout and a Rows LinearLayout, plus HanggamTotalExpenses, HaggamTotalIncome and
   * Within/OutsideFamilyNetProfitLoss text views, and separately Within and Outside TotalIncomes,
   * TotalExpenses and NetProfitLoss text views. The ekoon prefix has only the Within and Outside
   * trios. The total-income fields are spelled Haggam rather than Hanggam, so a search for one
   * spelling misses them.
   */
  @NonNull
  public final CustomViewTextView barmahiHaggamTotalIncome;

  @NonNull
  public final LinearLayout barmahiHanggamLayout;

  @NonNull
  public final CustomViewTextView barmahiHanggamOutsideFamilyNetProfitLoss;

  @NonNull
  public final LinearLayout barmahiHanggamRows;

  @NonNull
  public final CustomViewTextView barmahiHanggamTotalExpenses;

  @NonNull
  public final CustomViewTextView barmahiHanggamWithinFamilyNetProfitLoss;

  @NonNull
  public final CustomViewTextView barmahiOutsideNetProfitLoss;

  @NonNull
  public final CustomViewTextView barmahiOutsideTotalExpenses;

  @NonNull
  public final CustomViewTextView barmahiOutsideTotalIncomes;

  @NonNull
  public final CustomViewTextView barmahiWithinNetProfitLoss;

  @NonNull
  public final CustomViewTextView barmahiWithinTotalExpenses;

  @NonNull
  public final CustomViewTextView barmahiWithinTotalIncomes;

  @NonNull
  public final CustomViewTextView ekoonOutsideNetProfitLoss;

  @NonNull
  public final CustomViewTextView ekoonOutsideTotalExpenses;

  @NonNull
  public final CustomViewTextView ekoonOutsideTotalIncomes;

  @NonNull
  public final CustomViewTextView ekoonWithinNetProfitLoss;

  @NonNull
  public final CustomViewTextView ekoonWithinTotalExpenses;

  @NonNull
  public final CustomViewTextView ekoonWithinTotalIncomes;

  /**
   * The only Spinner among the fields; no items or listener are set on it here, so whatever fills
   * it must do so after inflate or bind returns.
   */
  @NonNull
  public final Spinner hanggamType;

  @NonNull
  public final CustomViewTextView kharipHaggamTotalIncome;

  @NonNull
  public final LinearLayout kharipHanggamLayout;

  @NonNull
  public final CustomViewTextView kharipHanggamOutsideFamilyNetProfitLoss;

  @NonNull
  public final LinearLayout kharipHanggamRows;

  @NonNull
  public final CustomViewTextView kharipHanggamTotalExpenses;

  @NonNull
  public final CustomViewTextView kharipHanggamWithinFamilyNetProfitLoss;

  @NonNull
  public final CustomViewTextView kharipOutsideNetProfitLoss;

  @NonNull
  public final CustomViewTextView kharipOutsideTotalExpenses;

  @NonNull
  public final CustomViewTextView kharipOutsideTotalIncomes;

  @NonNull
  public final CustomViewTextView kharipWithinNetProfitLoss;

  @NonNull
  public final CustomViewTextView kharipWithinTotalExpenses;

  @NonNull
  public final CustomViewTextView kharipWithinTotalIncomes;

  @NonNull
  public final RelativeLayout layoutMain;

  @NonNull
  public final CustomViewTextView rabbiHaggamTotalIncome;

  @NonNull
  public final LinearLayout rabbiHanggamLayout;

  @NonNull
  public final CustomViewTextView rabbiHanggamOutsideFamilyNetProfitLoss;

  @NonNull
  public final LinearLayout rabbiHanggamRows;

  @NonNull
  public final CustomViewTextView rabbiHanggamTotalExpenses;

  @NonNull
  public final CustomViewTextView rabbiHanggamWithinFamilyNetProfitLoss;

  @NonNull
  public final CustomViewTextView rabbiOutsideNetProfitLoss;

  @NonNull
  public final CustomViewTextView rabbiOutsideTotalExpenses;

  @NonNull
  public final CustomViewTextView rabbiOutsideTotalIncomes;

  @NonNull
  public final CustomViewTextView rabbiWithinNetProfitLoss;

  @NonNull
  public final CustomViewTextView rabbiWithinTotalExpenses;

  @NonNull
  public final CustomViewTextView rabbiWithinTotalIncomes;

  /**
   * Typed as plain View, so a caller needing methods of a more specific toolbar class has to cast
   * it.
   */
  @NonNull
  public final View toolbar;

  @NonNull
  public final CustomViewTextView unhaliHaggamTotalIncome;

  @NonNull
  public final LinearLayout unhaliHanggamLayout;

  @NonNull
  public final CustomViewTextView unhaliHanggamOutsideFamilyNetProfitLoss;

  @NonNull
  public final LinearLayout unhaliHanggamRows;

  @NonNull
  public final CustomViewTextView unhaliHanggamTotalExpenses;

  @NonNull
  public final CustomViewTextView unhaliHanggamWithinFamilyNetProfitLoss;

  @NonNull
  public final CustomViewTextView unhaliOutsideNetProfitLoss;

  @NonNull
  public final CustomViewTextView unhaliOutsideTotalExpenses;

  @NonNull
  public final CustomViewTextView unhaliOutsideTotalIncomes;

  @NonNull
  public final CustomViewTextView unhaliWithinNetProfitLoss;

  @NonNull
  public final CustomViewTextView unhaliWithinTotalExpenses;

  @NonNull
  public final CustomViewTextView unhaliWithinTotalIncomes;

  /**
   * Arguments arrive in the same order as the fields are declared, and each is stored in the field
   * of the same name. Because most are CustomViewTextView, a subclass passing them in the wrong
   * position still compiles and casts fine but wires, say, a total-expenses view into a
   * net-profit-loss field, so any change to this parameter list must be mirrored in the subclass's
   * call.
   */
  protected FragmentFarmingConsolidatedSummaryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomViewTextView barmahiHaggamTotalIncome,
      LinearLayout barmahiHanggamLayout, CustomViewTextView barmahiHanggamOutsideFamilyNetProfitLoss,
      LinearLayout barmahiHanggamRows, CustomViewTextView barmahiHanggamTotalExpenses,
      CustomViewTextView barmahiHanggamWithinFamilyNetProfitLoss,
      CustomViewTextView barmahiOutsideNetProfitLoss,
      CustomViewTextView barmahiOutsideTotalExpenses, CustomViewTextView barmahiOutsideTotalIncomes,
      CustomViewTextView barmahiWithinNetProfitLoss, CustomViewTextView barmahiWithinTotalExpenses,
      CustomViewTextView barmahiWithinTotalIncomes,
      CustomViewTextView ekoonOutsideNetProfitLoss, CustomViewTextView ekoonOutsideTotalExpenses,
      CustomViewTextView ekoonOutsideTotalIncomes, CustomViewTextView ekoonWithinNetProfitLoss,
      CustomViewTextView ekoonWithinTotalExpenses, CustomViewTextView ekoonWithinTotalIncomes,
      Spinner hanggamType, CustomViewTextView kharipHaggamTotalIncome,
      LinearLayout kharipHanggamLayout, CustomViewTextView kharipHanggamOutsideFamilyNetProfitLoss,
      LinearLayout kharipHanggamRows, CustomViewTextView kharipHanggamTotalExpenses,
      CustomViewTextView kharipHanggamWithinFamilyNetProfitLoss,
      CustomViewTextView kharipOutsideNetProfitLoss,
      CustomViewTextView kharipOutsideTotalExpenses, CustomViewTextView kharipOutsideTotalIncomes,
      CustomViewTextView kharipWithinNetProfitLoss, CustomViewTextView kharipWithinTotalExpenses,
      CustomViewTextView kharipWithinTotalIncomes, RelativeLayout layoutMain,
      CustomViewTextView rabbiHaggamTotalIncome, LinearLayout rabbiHanggamLayout,
      CustomViewTextView rabbiHanggamOutsideFamilyNetProfitLoss, LinearLayout rabbiHanggamRows,
      CustomViewTextView rabbiHanggamTotalExpenses,
      CustomViewTextView rabbiHanggamWithinFamilyNetProfitLoss,
      CustomViewTextView rabbiOutsideNetProfitLoss, CustomViewTextView rabbiOutsideTotalExpenses,
      CustomViewTextView rabbiOutsideTotalIncomes, CustomViewTextView rabbiWithinNetProfitLoss,
      CustomViewTextView rabbiWithinTotalExpenses, CustomViewTextView rabbiWithinTotalIncomes,
      View toolbar, CustomViewTextView unhaliHaggamTotalIncome, LinearLayout unhaliHanggamLayout,
      CustomViewTextView unhaliHanggamOutsideFamilyNetProfitLoss, LinearLayout unhaliHanggamRows,
      CustomViewTextView unhaliHanggamTotalExpenses,
      CustomViewTextView unhaliHanggamWithinFamilyNetProfitLoss,
      CustomViewTextView unhaliOutsideNetProfitLoss, CustomViewTextView unhaliOutsideTotalExpenses,
      CustomViewTextView unhaliOutsideTotalIncomes, CustomViewTextView unhaliWithinNetProfitLoss,
      CustomViewTextView unhaliWithinTotalExpenses, CustomViewTextView unhaliWithinTotalIncomes) {
    // The base class is set up first; _localFieldCount tells it how many observable local fields
    // to track, and the subclass in this package passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.barmahiHaggamTotalIncome = barmahiHaggamTotalIncome;
    this.barmahiHanggamLayout = barmahiHanggamLayout;
    this.barmahiHanggamOutsideFamilyNetProfitLoss = barmahiHanggamOutsideFamilyNetProfitLoss;
    this.barmahiHanggamRows = barmahiHanggamRows;
    this.barmahiHanggamTotalExpenses = barmahiHanggamTotalExpenses;
    this.barmahiHanggamWithinFamilyNetProfitLoss = barmahiHanggamWithinFamilyNetProfitLoss;
    this.barmahiOutsideNetProfitLoss = barmahiOutsideNetProfitLoss;
    this.barmahiOutsideTotalExpenses = barmahiOutsideTotalExpenses;
    this.barmahiOutsideTotalIncomes = barmahiOutsideTotalIncomes;
    this.barmahiWithinNetProfitLoss = barmahiWithinNetProfitLoss;
    this.barmahiWithinTotalExpenses = barmahiWithinTotalExpenses;
    this.barmahiWithinTotalIncomes = barmahiWithinTotalIncomes;
    this.ekoonOutsideNetProfitLoss = ekoonOutsideNetProfitLoss;
    this.ekoonOutsideTotalExpenses = ekoonOutsideTotalExpenses;
    this.ekoonOutsideTotalIncomes = ekoonOutsideTotalIncomes;
    this.ekoonWithinNetProfitLoss = ekoonWithinNetProfitLoss;
    this.ekoonWithinTotalExpenses = ekoonWithinTotalExpenses;
    this.ekoonWithinTotalIncomes = ekoonWithinTotalIncomes;
    this.hanggamType = hanggamType;
    this.kharipHaggamTotalIncome = kharipHaggamTotalIncome;
    this.kharipHanggamLayout = kharipHanggamLayout;
    this.kharipHanggamOutsideFamilyNetProfitLoss = kharipHanggamOutsideFamilyNetProfitLoss;
    this.kharipHanggamRows = kharipHanggamRows;
    this.kharipHanggamTotalExpenses = kharipHanggamTotalExpenses;
    this.kharipHanggamWithinFamilyNetProfitLoss = kharipHanggamWithinFamilyNetProfitLoss;
    this.kharipOutsideNetProfitLoss = kharipOutsideNetProfitLoss;
    this.kharipOutsideTotalExpenses = kharipOutsideTotalExpenses;
    this.kharipOutsideTotalIncomes = kharipOutsideTotalIncomes;
    this.kharipWithinNetProfitLoss = kharipWithinNetProfitLoss;
    this.kharipWithinTotalExpenses = kharipWithinTotalExpenses;
    this.kharipWithinTotalIncomes = kharipWithinTotalIncomes;
    this.layoutMain = layoutMain;
    this.rabbiHaggamTotalIncome = rabbiHaggamTotalIncome;
    this.rabbiHanggamLayout = rabbiHanggamLayout;
    this.rabbiHanggamOutsideFamilyNetProfitLoss = rabbiHanggamOutsideFamilyNetProfitLoss;
    this.rabbiHanggamRows = rabbiHanggamRows;
    this.rabbiHanggamTotalExpenses = rabbiHanggamTotalExpenses;
    this.rabbiHanggamWithinFamilyNetProfitLoss = rabbiHanggamWithinFamilyNetProfitLoss;
    this.rabbiOutsideNetProfitLoss = rabbiOutsideNetProfitLoss;
    this.rabbiOutsideTotalExpenses = rabbiOutsideTotalExpenses;
    this.rabbiOutsideTotalIncomes = rabbiOutsideTotalIncomes;
    this.rabbiWithinNetProfitLoss = rabbiWithinNetProfitLoss;
    this.rabbiWithinTotalExpenses = rabbiWithinTotalExpenses;
    this.rabbiWithinTotalIncomes = rabbiWithinTotalIncomes;
    this.toolbar = toolbar;
    this.unhaliHaggamTotalIncome = unhaliHaggamTotalIncome;
    this.unhaliHanggamLayout = unhaliHanggamLayout;
    this.unhaliHanggamOutsideFamilyNetProfitLoss = unhaliHanggamOutsideFamilyNetProfitLoss;
    this.unhaliHanggamRows = unhaliHanggamRows;
    this.unhaliHanggamTotalExpenses = unhaliHanggamTotalExpenses;
    this.unhaliHanggamWithinFamilyNetProfitLoss = unhaliHanggamWithinFamilyNetProfitLoss;
    this.unhaliOutsideNetProfitLoss = unhaliOutsideNetProfitLoss;
    this.unhaliOutsideTotalExpenses = unhaliOutsideTotalExpenses;
    this.unhaliOutsideTotalIncomes = unhaliOutsideTotalIncomes;
    this.unhaliWithinNetProfitLoss = unhaliWithinNetProfitLoss;
    this.unhaliWithinTotalExpenses = unhaliWithinTotalExpenses;
    this.unhaliWithinTotalIncomes = unhaliWithinTotalIncomes;
  }

  /**
   * Convenience overload using the default component; root and attachToRoot behave as in
   * LayoutInflater.inflate, so with attachToRoot false the root only supplies layout parameters
   * and the returned view is not added to it.
   */
  @NonNull
  public static FragmentFarmingConsolidatedSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil's default component is null unless one was set globally, and it is passed
    // through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFarmingConsolidatedSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_farming_consolidated_summary and wraps the
    // resulting view in a binding, typed here through the explicit generic argument; component is
    // handed on unchanged and may be null.
    return ViewDataBinding.<FragmentFarmingConsolidatedSummaryBinding>inflateInternal(inflater, R.layout.fragment_farming_consolidated_summary, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFarmingConsolidatedSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFarmingConsolidatedSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root, LayoutInflater has no parent to build LayoutParams from, so the root's
    // layout_ attributes take effect only once the view is added to a parent.
    return ViewDataBinding.<FragmentFarmingConsolidatedSummaryBinding>inflateInternal(inflater, R.layout.fragment_farming_consolidated_summary, null, false, component);
  }

  /**
   * Attaches to a view already inflated from this layout instead of inflating a new one, using the
   * default component.
   */
  public static FragmentFarmingConsolidatedSummaryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFarmingConsolidatedSummaryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The binding is resolved by layout resource id and cast to this type; the cast relies on the
    // view having been inflated from fragment_farming_consolidated_summary.
    return (FragmentFarmingConsolidatedSummaryBinding)bind(component, view, R.layout.fragment_farming_consolidated_summary);
  }
}
