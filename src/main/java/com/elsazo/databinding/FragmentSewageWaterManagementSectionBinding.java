/*
 * Declares the abstract view holder for the fragment_sewage_water_management_section layout. It
 * holds final references to the village name field, the main RelativeLayout, the two tappable
 * entry TextViews, the progress report view, the toolbar and the un-synced count TextView. One
 * bindable slot carries a com.elsazo.listeners.OnClickListener, which the concrete subclass
 * FragmentSewageWaterManagementSectionBindingImpl wires to taps on swmNewEntry and swmSummary. The
 * static factories all pass the same layout id to ViewDataBinding. A caller gets a binding from
 * one of them and then supplies the listener through setOnClickListener.
 */
package com.elsazo.databinding;

import android.databinding.Bindable;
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
import com.elsazo.listeners.OnClickListener;

public abstract class FragmentSewageWaterManagementSectionBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from the binding array and never reassigned.
   */
  @NonNull
  public final CustomEditTextView edtVillageName;

  @NonNull
  public final RelativeLayout layoutMain;

  @NonNull
  public final TextView swmNewEntry;

  @NonNull
  public final View swmProgressReportLl;

  @NonNull
  public final TextView swmSummary;

  @NonNull
  public final View toolbar;

  @NonNull
  public final TextView unSyncCountTextView;

  /**
   * Listener that the subclass reads when a bound view is tapped. It is null until
   * setOnClickListener runs, and taps while it is null are ignored.
   */
  @Bindable
  protected OnClickListener mOnClickListener;

  /**
   * The parameter order fixes which binding slot lands in which field; _localFieldCount is the
   * number of observables the base must track.
   */
  protected FragmentSewageWaterManagementSectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomEditTextView edtVillageName, RelativeLayout layoutMain,
      TextView swmNewEntry, View swmProgressReportLl, TextView swmSummary, View toolbar,
      TextView unSyncCountTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtVillageName = edtVillageName;
    this.layoutMain = layoutMain;
    this.swmNewEntry = swmNewEntry;
    this.swmProgressReportLl = swmProgressReportLl;
    this.swmSummary = swmSummary;
    this.toolbar = toolbar;
    this.unSyncCountTextView = unSyncCountTextView;
  }

  /**
   * The subclass implementation also marks the binding dirty, notifies property observers and
   * requests a rebind.
   */
  public abstract void setOnClickListener(@Nullable OnClickListener onClickListener);

  @Nullable
  public OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static FragmentSewageWaterManagementSectionBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Delegates with the process-wide default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSewageWaterManagementSectionBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    // root supplies layout parameters; the tree is added to root only when attachToRoot is true.
    return ViewDataBinding.<FragmentSewageWaterManagementSectionBinding>inflateInternal(inflater, R.layout.fragment_sewage_water_management_section, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentSewageWaterManagementSectionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSewageWaterManagementSectionBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    // Inflates detached, so the caller must add binding.getRoot() to a container.
    return ViewDataBinding.<FragmentSewageWaterManagementSectionBinding>inflateInternal(inflater, R.layout.fragment_sewage_water_management_section, null, false, bindingComponent);
  }

  public static FragmentSewageWaterManagementSectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSewageWaterManagementSectionBinding bind(@NonNull View view,
      Object bindingComponent) {
    // Attaches to a view already inflated from this layout instead of inflating a new tree.
    return (FragmentSewageWaterManagementSectionBinding)bind(bindingComponent, view, R.layout.fragment_sewage_water_management_section);
  }
}
