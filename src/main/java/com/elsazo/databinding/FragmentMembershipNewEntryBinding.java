/*
 * Gives typed access to the id-bearing views of fragment_membership_new_entry and produces that
 * binding either by inflating the layout or by attaching to a view that is already inflated. Every
 * factory method ends in ViewDataBinding.inflateInternal or bind with this layout id, and the
 * non-deprecated ones pass DataBindingUtil's default component. The class is abstract, so a
 * subclass must hand each view to the constructor, which only stores it in its final field.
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

import com.elsazo.R;
import com.elsazo.customeview.CustomEditTextView;
import com.elsazo.customeview.CustomViewFontButton;

/**
 * Typed handles to the id-bearing views of R.layout.fragment_membership_new_entry. The same
 * layout serves the membership form and the livelihood form, which shows subsistenceView.
 */
public abstract class FragmentMembershipNewEntryBinding extends ViewDataBinding {
  @NonNull
  public final CustomViewFontButton btnSubmit;

  @NonNull
  public final CustomEditTextView edtFemaleTotalNumber;

  @NonNull
  public final CustomEditTextView edtGroupName;

  @NonNull
  public final CustomEditTextView edtPresidentName;

  @NonNull
  public final CustomEditTextView edtStartDate;

  @NonNull
  public final CustomEditTextView edtSubsistenceName;

  @NonNull
  public final CustomEditTextView edtTotalFamilyMembers;

  @NonNull
  public final RelativeLayout layoutMain;

  @NonNull
  public final LinearLayout subsistenceView;

  @NonNull
  public final View toolbar;

  /**
   * Parameters follow field-name order, not layout order. Six of them share CustomEditTextView,
   * so a swap would still compile and mix up the fields.
   */
  protected FragmentMembershipNewEntryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomViewFontButton btnSubmit,
      CustomEditTextView edtFemaleTotalNumber, CustomEditTextView edtGroupName,
      CustomEditTextView edtPresidentName, CustomEditTextView edtStartDate,
      CustomEditTextView edtSubsistenceName, CustomEditTextView edtTotalFamilyMembers,
      RelativeLayout layoutMain, LinearLayout subsistenceView, View toolbar) {
    // _localFieldCount sets the size of the base class's table of observed fields; unlike a
    // binding with an include, this constructor registers no contained binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.edtFemaleTotalNumber = edtFemaleTotalNumber;
    this.edtGroupName = edtGroupName;
    this.edtPresidentName = edtPresidentName;
    this.edtStartDate = edtStartDate;
    this.edtSubsistenceName = edtSubsistenceName;
    this.edtTotalFamilyMembers = edtTotalFamilyMembers;
    this.layoutMain = layoutMain;
    this.subsistenceView = subsistenceView;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FragmentMembershipNewEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is read at each call, so bindings made here use whatever
    // DataBindingUtil holds as the default at that moment.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static FragmentMembershipNewEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot have LayoutInflater's meaning: with attachToRoot false, root lends
    // layout parameters but the view is not added to it.
    return ViewDataBinding.<FragmentMembershipNewEntryBinding>inflateInternal(inflater, R.layout.fragment_membership_new_entry, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMembershipNewEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static FragmentMembershipNewEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and false, the view is neither attached to a parent nor given layout
    // parameters by one, so the caller must add binding.getRoot() to its container.
    return ViewDataBinding.<FragmentMembershipNewEntryBinding>inflateInternal(inflater, R.layout.fragment_membership_new_entry, null, false, component);
  }

  public static FragmentMembershipNewEntryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use {@link #bind(View)} instead.
   */
  @Deprecated
  public static FragmentMembershipNewEntryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an inflated fragment_membership_new_entry; the layout id tells
    // the base bind which binding to create for it.
    return (FragmentMembershipNewEntryBinding)bind(component, view, R.layout.fragment_membership_new_entry);
  }
}
