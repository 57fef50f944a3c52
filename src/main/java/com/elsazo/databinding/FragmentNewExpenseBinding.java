/*
 * Holds final, typed references to the views of R.layout.fragment_new_expense so callers can reach
 * them directly. Instances come from inflate, which creates the layout and its binding together,
 * or from bind, which attaches to a view already inflated from that layout. Each overload without
 * a component argument passes DataBindingUtil.getDefaultComponent to its deprecated counterpart,
 * and only those counterparts call the library. The constructor is protected and takes the views
 * from a subclass, and no method here changes them afterwards.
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elsazo.R;
import com.elsazo.customeview.CustomViewFontButton;
import com.elsazo.customeview.CustomViewTextView;

public abstract class FragmentNewExpenseBinding extends ViewDataBinding {
  @NonNull
  public final RadioGroup ansGroup;

  @NonNull
  public final RadioButton ansNo;

  @NonNull
  public final RadioButton ansYes;

  @NonNull
  public final CustomViewFontButton btnSubmit;

  /**
   * Root of the layout; the subclass passes it the view from slot 0 of its bindings array.
   */
  @NonNull
  public final RelativeLayout layoutMain;

  @NonNull
  public final TextView newIncomeEntryList;

  @NonNull
  public final TextView newIncomeNewEntry;

  @NonNull
  public final CustomViewTextView purchasedMaterial;

  @NonNull
  public final TextView purchasedMaterialEntryList;

  @NonNull
  public final TextView purchasedMaterialNewEntry;

  @NonNull
  public final LinearLayout purchasedMaterialView;

  @NonNull
  public final CustomViewTextView rentedWeapons;

  @NonNull
  public final TextView rentedWeaponsEntryList;

  @NonNull
  public final TextView rentedWeaponsNewEntry;

  @NonNull
  public final LinearLayout rentedWeaponsView;

  @NonNull
  public final TextView seasonCropName;

  @NonNull
  public final TextView syncCnt;

  /**
   * Typed only as View, so toolbar-specific methods need a cast.
   */
  @NonNull
  public final View toolbar;

  @NonNull
  public final CustomViewTextView totalPlantingArea;

  @NonNull
  public final CustomViewTextView wages;

  @NonNull
  public final TextView wagesEntryList;

  @NonNull
  public final TextView wagesNewEntry;

  @NonNull
  public final LinearLayout wagesView;

  /**
   * Parameters after _localFieldCount follow the field order and are matched only by position, so
   * a subclass that swaps two views of the same type still compiles but binds them to the wrong
   * fields. _localFieldCount is the number of observable fields the base class tracks.
   */
  protected FragmentNewExpenseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioGroup ansGroup, RadioButton ansNo, RadioButton ansYes, CustomViewFontButton btnSubmit,
      RelativeLayout layoutMain, TextView newIncomeEntryList, TextView newIncomeNewEntry,
      CustomViewTextView purchasedMaterial, TextView purchasedMaterialEntryList,
      TextView purchasedMaterialNewEntry, LinearLayout purchasedMaterialView,
      CustomViewTextView rentedWeapons, TextView rentedWeaponsEntryList, TextView rentedWeaponsNewEntry,
      LinearLayout rentedWeaponsView, TextView seasonCropName, TextView syncCnt, View toolbar,
      CustomViewTextView totalPlantingArea, CustomViewTextView wages, TextView wagesEntryList,
      TextView wagesNewEntry, LinearLayout wagesView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ansGroup = ansGroup;
    this.ansNo = ansNo;
    this.ansYes = ansYes;
    this.btnSubmit = btnSubmit;
    this.layoutMain = layoutMain;
    this.newIncomeEntryList = newIncomeEntryList;
    this.newIncomeNewEntry = newIncomeNewEntry;
    this.purchasedMaterial = purchasedMaterial;
    this.purchasedMaterialEntryList = purchasedMaterialEntryList;
    this.purchasedMaterialNewEntry = purchasedMaterialNewEntry;
    this.purchasedMaterialView = purchasedMaterialView;
    this.rentedWeapons = rentedWeapons;
    this.rentedWeaponsEntryList = rentedWeaponsEntryList;
    this.rentedWeaponsNewEntry = rentedWeaponsNewEntry;
    this.rentedWeaponsView = rentedWeaponsView;
    this.seasonCropName = seasonCropName;
    this.syncCnt = syncCnt;
    this.toolbar = toolbar;
    this.totalPlantingArea = totalPlantingArea;
    this.wages = wages;
    this.wagesEntryList = wagesEntryList;
    this.wagesNewEntry = wagesNewEntry;
    this.wagesView = wagesView;
  }

  /**
   * With attachToRoot true the inflated view is added to root; with false, root only supplies
   * layout parameters, and a null root gives none.
   */
  @NonNull
  public static FragmentNewExpenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static FragmentNewExpenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_new_expense and returns the binding the library
    // creates for it, typed by the explicit type argument.
    return ViewDataBinding.<FragmentNewExpenseBinding>inflateInternal(inflater, R.layout.fragment_new_expense, root, attachToRoot, component);
  }

  /**
   * Same as inflating with a null parent and attachToRoot false.
   */
  @NonNull
  public static FragmentNewExpenseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static FragmentNewExpenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentNewExpenseBinding>inflateInternal(inflater, R.layout.fragment_new_expense, null, false, component);
  }

  /**
   * Use on a view that was inflated from R.layout.fragment_new_expense, for example one created by
   * a separate inflater call.
   */
  public static FragmentNewExpenseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use {@link #bind(View)} instead.
   */
  @Deprecated
  public static FragmentNewExpenseBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind works from the layout id, and the cast assumes its result belongs to this
    // class.
    return (FragmentNewExpenseBinding)bind(component, view, R.layout.fragment_new_expense);
  }
}
