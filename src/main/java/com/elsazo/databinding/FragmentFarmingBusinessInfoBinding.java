/*
 * Holds seven final view references from the fragment_farming_business_info layout, two of them
 * CustomEditTextView inputs, and supplies static factories to inflate or attach. The inflate
 * overloads call ViewDataBinding.inflateInternal and the bind overloads call ViewDataBinding.bind,
 * both with R.layout.fragment_farming_business_info. FragmentFarmingBusinessInfoBindingImpl
 * locates the views by id and hands them to the protected constructor, whose parameter order must
 * stay aligned with the Impl's casts.
 */
package com.elsazo.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elsazo.R;
import com.elsazo.customeview.CustomEditTextView;

public abstract class FragmentFarmingBusinessInfoBinding extends ViewDataBinding {
  @NonNull
  public final CustomEditTextView businessmanMobileNumber;

  @NonNull
  public final CustomEditTextView businessmanName;

  @NonNull
  public final TextView farmingBusinessEntryList;

  @NonNull
  public final TextView farmingBusinessNewEntry;

  @NonNull
  public final RelativeLayout layoutMain;

  @NonNull
  public final TextView syncCnt;

  /**
   * Typed as plain View, so any subtype-specific API needs a cast by the caller.
   */
  @NonNull
  public final View toolbar;

  /**
   * Parameters follow the alphabetical field order. For example, businessmanMobileNumber comes
   * first even though the Impl takes it from slot 4, after businessmanName in slot 3.
   */
  protected FragmentFarmingBusinessInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomEditTextView businessmanMobileNumber,
      CustomEditTextView businessmanName, TextView farmingBusinessEntryList,
      TextView farmingBusinessNewEntry, RelativeLayout layoutMain, TextView syncCnt, View toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.businessmanMobileNumber = businessmanMobileNumber;
    this.businessmanName = businessmanName;
    this.farmingBusinessEntryList = farmingBusinessEntryList;
    this.farmingBusinessNewEntry = farmingBusinessNewEntry;
    this.layoutMain = layoutMain;
    this.syncCnt = syncCnt;
    this.toolbar = toolbar;
  }

  /**
   * Adds the default DataBindingComponent and delegates to the four-argument overload.
   */
  @NonNull
  public static FragmentFarmingBusinessInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFarmingBusinessInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFarmingBusinessInfoBinding>inflateInternal(inflater, R.layout.fragment_farming_business_info, root, attachToRoot, component);
  }

  /**
   * Reaches inflateInternal with a null root and false through the two-argument overload, so no
   * parent layout params apply.
   */
  @NonNull
  public static FragmentFarmingBusinessInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFarmingBusinessInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentFarmingBusinessInfoBinding>inflateInternal(inflater, R.layout.fragment_farming_business_info, null, false, component);
  }

  /**
   * Wraps an already inflated view of this layout with the default component instead of inflating
   * new views.
   */
  public static FragmentFarmingBusinessInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFarmingBusinessInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows ViewDataBinding.bind's general result, whose class is chosen by the layout
    // id.
    return (FragmentFarmingBusinessInfoBinding)bind(component, view, R.layout.fragment_farming_business_info);
  }
}
