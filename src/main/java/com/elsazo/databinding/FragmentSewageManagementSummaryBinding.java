/*
 * Declares the abstract view holder for the fragment_sewage_management_summary layout: final
 * references to the toolbar and five CustomViewTextView fields, plus one bindable
 * SandpanyacheVyavasthapanSummary slot. The static inflate and bind factories all reach
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the same layout id, so every path
 * ends in the same kind of binding. The concrete subclass
 * FragmentSewageManagementSummaryBindingImpl supplies the abstract setter. A caller gets an
 * instance from a factory, then passes the summary through setSewageManagementSummary.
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

import com.elsazo.R;
import com.elsazo.customeview.CustomViewTextView;
import com.elsazo.modules.jalsandharan.models.SandpanyacheVyavasthapanSummary;

public abstract class FragmentSewageManagementSummaryBinding extends ViewDataBinding {
  /**
   * Each view field is assigned once in the constructor and never reassigned, so a reference taken
   * from it stays valid for the life of the binding.
   */
  @NonNull
  public final View toolbar;

  @NonNull
  public final CustomViewTextView txtParas;

  @NonNull
  public final CustomViewTextView txtPublicParas;

  @NonNull
  public final CustomViewTextView txtPublicShoshkhadda;

  @NonNull
  public final CustomViewTextView txtShoshkhadda;

  @NonNull
  public final CustomViewTextView txtTotal;

  /**
   * Holds the last summary given to setSewageManagementSummary; it is null until one is set, and
   * the getter returns it unchanged.
   */
  @Bindable
  protected SandpanyacheVyavasthapanSummary mSewageManagementSummary;

  /**
   * _localFieldCount tells the ViewDataBinding base how many observable fields it must track. The
   * view arguments arrive already cast by the subclass from its binding array, in this parameter
   * order.
   */
  protected FragmentSewageManagementSummaryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View toolbar, CustomViewTextView txtParas,
      CustomViewTextView txtPublicParas, CustomViewTextView txtPublicShoshkhadda,
      CustomViewTextView txtShoshkhadda, CustomViewTextView txtTotal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.txtParas = txtParas;
    this.txtPublicParas = txtPublicParas;
    this.txtPublicShoshkhadda = txtPublicShoshkhadda;
    this.txtShoshkhadda = txtShoshkhadda;
    this.txtTotal = txtTotal;
  }

  public abstract void setSewageManagementSummary(
      @Nullable SandpanyacheVyavasthapanSummary sewageManagementSummary);

  @Nullable
  public SandpanyacheVyavasthapanSummary getSewageManagementSummary() {
    return mSewageManagementSummary;
  }

  @NonNull
  public static FragmentSewageManagementSummaryBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent, so this call behaves like the
    // four-argument form given getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSewageManagementSummaryBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    // With attachToRoot false, root only supplies layout parameters and the inflated tree is not
    // added to it.
    return ViewDataBinding.<FragmentSewageManagementSummaryBinding>inflateInternal(inflater, R.layout.fragment_sewage_management_summary, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentSewageManagementSummaryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSewageManagementSummaryBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    // Inflates with no parent and no attachment, so the caller must add binding.getRoot() to a
    // container itself.
    return ViewDataBinding.<FragmentSewageManagementSummaryBinding>inflateInternal(inflater, R.layout.fragment_sewage_management_summary, null, false, bindingComponent);
  }

  public static FragmentSewageManagementSummaryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSewageManagementSummaryBinding bind(@NonNull View view,
      Object bindingComponent) {
    // Wraps a view already inflated from fragment_sewage_management_summary instead of inflating a
    // new tree; the cast expects the layout id to map to this binding type.
    return (FragmentSewageManagementSummaryBinding)bind(bindingComponent, view, R.layout.fragment_sewage_management_summary);
  }
}
