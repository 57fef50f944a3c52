/*
 * Exposes the views of the fragment_group_farming_new_entry layout as final fields and offers
 * static factories that either inflate that layout or attach to a view already inflated from it.
 * Each factory without a component argument fetches DataBindingUtil's default component and
 * forwards to the overload that takes one, which passes the layout resource id to ViewDataBinding.
 * The concrete subclass then supplies the views through the protected constructor.
 */
package com.elsazo.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.elsazo.R;
import com.elsazo.customeview.CustomEditTextView;
import com.elsazo.customeview.CustomViewFontButton;

public abstract class FragmentGroupFarmingNewEntryBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton ansBuySellFarming;

  @NonNull
  public final RadioGroup ansGroup;

  @NonNull
  public final RadioButton ansOnlyBuySell;

  @NonNull
  public final CustomViewFontButton btnSubmit;

  @NonNull
  public final CustomEditTextView edtAccountHolders;

  @NonNull
  public final CustomEditTextView edtFarmerFamilies;

  @NonNull
  public final CustomEditTextView edtName;

  @NonNull
  public final RelativeLayout layoutMain;

  /**
   * Typed only as View, so any toolbar-specific call needs a cast.
   */
  @NonNull
  public final View toolbar;

  /**
   * Assigns each view once, after the base binding has stored the root and component. Arguments
   * are matched by position, so a caller that passes two RadioButton or two CustomEditTextView
   * views in swapped order still compiles but fills the wrong fields.
   */
  protected FragmentGroupFarmingNewEntryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RadioButton ansBuySellFarming, RadioGroup ansGroup,
      RadioButton ansOnlyBuySell, CustomViewFontButton btnSubmit,
      CustomEditTextView edtAccountHolders, CustomEditTextView edtFarmerFamilies,
      CustomEditTextView edtName, RelativeLayout layoutMain, View toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ansBuySellFarming = ansBuySellFarming;
    this.ansGroup = ansGroup;
    this.ansOnlyBuySell = ansOnlyBuySell;
    this.btnSubmit = btnSubmit;
    this.edtAccountHolders = edtAccountHolders;
    this.edtFarmerFamilies = edtFarmerFamilies;
    this.edtName = edtName;
    this.layoutMain = layoutMain;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FragmentGroupFarmingNewEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated layout is added to root. With false, root only supplies
    // layout parameters and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGroupFarmingNewEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentGroupFarmingNewEntryBinding>inflateInternal(inflater, R.layout.fragment_group_farming_new_entry, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGroupFarmingNewEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGroupFarmingNewEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root's layout_ attributes are not resolved
    // against any container.
    return ViewDataBinding.<FragmentGroupFarmingNewEntryBinding>inflateInternal(inflater, R.layout.fragment_group_farming_new_entry, null, false, component);
  }

  public static FragmentGroupFarmingNewEntryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGroupFarmingNewEntryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of fragment_group_farming_new_entry. The base bind result is cast
    // to this type.
    return (FragmentGroupFarmingNewEntryBinding)bind(component, view, R.layout.fragment_group_farming_new_entry);
  }
}
