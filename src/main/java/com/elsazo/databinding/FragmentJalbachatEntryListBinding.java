/*
 * Declares the typed view holder for the fragment_jalbachat_entry_list layout: a root
 * RelativeLayout, a toolbar view, a RecyclerView for entries and a text view for the case with no
 * data. The fields are final and filled once by the constructor. Static inflate and bind overloads
 * name the layout resource and delegate to ViewDataBinding, using DataBindingUtil's default
 * component when none is passed.
 */
package com.elsazo.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.elsazo.R;
import com.elsazo.customeview.CustomViewTextView;

public abstract class FragmentJalbachatEntryListBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout layoutMain;

  @NonNull
  public final RecyclerView recyclerJalBachat;

  @NonNull
  public final View toolbar;

  @NonNull
  public final CustomViewTextView txtDataNotPresent;

  /**
   * The argument order must match the order in which a subclass casts its bindings array; a
   * swapped index gives the wrong view or a ClassCastException.
   */
  protected FragmentJalbachatEntryListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout layoutMain, RecyclerView recyclerJalBachat, View toolbar,
      CustomViewTextView txtDataNotPresent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutMain = layoutMain;
    this.recyclerJalBachat = recyclerJalBachat;
    this.toolbar = toolbar;
    this.txtDataNotPresent = txtDataNotPresent;
  }

  /**
   * With attachToRoot true the inflated tree is added to root; with false, root only supplies
   * layout params.
   */
  @NonNull
  public static FragmentJalbachatEntryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentJalbachatEntryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentJalbachatEntryListBinding>inflateInternal(inflater, R.layout.fragment_jalbachat_entry_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentJalbachatEntryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and no attach, so the root view gets no layout params from a parent.
   */
  @Deprecated
  @NonNull
  public static FragmentJalbachatEntryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentJalbachatEntryListBinding>inflateInternal(inflater, R.layout.fragment_jalbachat_entry_list, null, false, component);
  }

  public static FragmentJalbachatEntryListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of this layout; the cast holds because the lookup uses this class's
   * own layout id.
   */
  @Deprecated
  public static FragmentJalbachatEntryListBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentJalbachatEntryListBinding)bind(component, view, R.layout.fragment_jalbachat_entry_list);
  }
}
