/*
 * Declares the view fields of the rented-weapons new-entry layout and the static ways to get a
 * binding for it. inflate builds a new view tree from R.layout.fragment_rented_weapons_new_entry,
 * while bind wraps a view that is already inflated. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the component overloads, and those hand the layout id
 * to ViewDataBinding. The constructor only stores the views it is given;
 * FragmentRentedWeaponsNewEntryBindingImpl finds them in the tree and passes them in.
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
import android.widget.TextView;

import com.elsazo.R;
import com.elsazo.customeview.CustomEditTextView;
import com.elsazo.customeview.CustomViewFontButton;
import com.elsazo.customeview.CustomViewTextView;

public abstract class FragmentRentedWeaponsNewEntryBinding extends ViewDataBinding {
  /**
   * Every field is final and set once by the constructor, so the views a caller reads stay the
   * same for the life of the binding.
   */
  @NonNull
  public final CustomViewFontButton btnSubmit;

  @NonNull
  public final TextInputLayout dateBox;

  @NonNull
  public final CustomEditTextView edtCurrentDate;

  @NonNull
  public final CustomEditTextView edtFrom;

  @NonNull
  public final CustomEditTextView edtOtherUnit;

  @NonNull
  public final CustomEditTextView edtOtherWeaponType;

  @NonNull
  public final CustomEditTextView edtTo;

  @NonNull
  public final CustomEditTextView edtTotalAmount;

  @NonNull
  public final CustomEditTextView edtWorkedDays;

  @NonNull
  public final CustomViewTextView expenseType;

  @NonNull
  public final TextView headerNote;

  @NonNull
  public final RelativeLayout layoutMain;

  @NonNull
  public final CustomEditTextView number;

  @NonNull
  public final TextInputLayout otherUnit;

  @NonNull
  public final TextInputLayout otherWeaponType;

  @NonNull
  public final CustomEditTextView rate;

  @NonNull
  public final CustomViewTextView seasonCropName;

  @NonNull
  public final View toolbar;

  @NonNull
  public final Spinner unit;

  @NonNull
  public final Spinner weaponType;

  /**
   * Parameters are in alphabetical order by field name and must match the argument order in the
   * subclass's super call. Nine of them share the CustomEditTextView type, so the compiler would
   * not catch two swapped arguments.
   */
  protected FragmentRentedWeaponsNewEntryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomViewFontButton btnSubmit, TextInputLayout dateBox,
      CustomEditTextView edtCurrentDate, CustomEditTextView edtFrom, CustomEditTextView edtOtherUnit,
      CustomEditTextView edtOtherWeaponType, CustomEditTextView edtTo,
      CustomEditTextView edtTotalAmount, CustomEditTextView edtWorkedDays,
      CustomViewTextView expenseType, TextView headerNote, RelativeLayout layoutMain,
      CustomEditTextView number, TextInputLayout otherUnit, TextInputLayout otherWeaponType,
      CustomEditTextView rate, CustomViewTextView seasonCropName, View toolbar, Spinner unit,
      Spinner weaponType) {
    // _localFieldCount tells the base class how many observable fields to watch; the subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.dateBox = dateBox;
    this.edtCurrentDate = edtCurrentDate;
    this.edtFrom = edtFrom;
    this.edtOtherUnit = edtOtherUnit;
    this.edtOtherWeaponType = edtOtherWeaponType;
    this.edtTo = edtTo;
    this.edtTotalAmount = edtTotalAmount;
    this.edtWorkedDays = edtWorkedDays;
    this.expenseType = expenseType;
    this.headerNote = headerNote;
    this.layoutMain = layoutMain;
    this.number = number;
    this.otherUnit = otherUnit;
    this.otherWeaponType = otherWeaponType;
    this.rate = rate;
    this.seasonCropName = seasonCropName;
    this.toolbar = toolbar;
    this.unit = unit;
    this.weaponType = weaponType;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters, and the returned binding's root
   * view is not added to it.
   */
  @NonNull
  public static FragmentRentedWeaponsNewEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRentedWeaponsNewEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument lets inflateInternal's generic result be returned without a cast.
    return ViewDataBinding.<FragmentRentedWeaponsNewEntryBinding>inflateInternal(inflater, R.layout.fragment_rented_weapons_new_entry, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRentedWeaponsNewEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRentedWeaponsNewEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the new tree gets no layout parameters from a parent and
    // stays detached.
    return ViewDataBinding.<FragmentRentedWeaponsNewEntryBinding>inflateInternal(inflater, R.layout.fragment_rented_weapons_new_entry, null, false, component);
  }

  public static FragmentRentedWeaponsNewEntryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRentedWeaponsNewEntryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the base class which binding type to build for view. The cast assumes
    // view is the root of this layout.
    return (FragmentRentedWeaponsNewEntryBinding)bind(component, view, R.layout.fragment_rented_weapons_new_entry);
  }
}
