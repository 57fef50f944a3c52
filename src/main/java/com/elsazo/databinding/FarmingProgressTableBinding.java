/*
 * Exposes the views of the farming_progress_table layout as public final fields. These are a
 * pragatiAhawaalLayout container, three row groups (row1, row2, row4) each with a LinearLayout and
 * four CustomViewTextView cells, and a txtTotal text. The protected constructor, called by
 * FarmingProgressTableBindingImpl, stores them once. The static inflate overloads create the
 * layout and bind attaches to an existing one, each casting the result to this type.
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

import com.elsazo.R;
import com.elsazo.customeview.CustomViewTextView;

public abstract class FarmingProgressTableBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout pragatiAhawaalLayout;
  @NonNull
  public final LinearLayout row1;
  /**
   * Each row group holds the same four cells: Header, Target, GavanePurnKeleleKaam and
   * GavanePraptKeleleGun, each name prefixed by its row.
   */
  @NonNull
  public final CustomViewTextView row1GavanePraptKeleleGun;
  @NonNull
  public final CustomViewTextView row1GavanePurnKeleleKaam;
  @NonNull
  public final CustomViewTextView row1Header;
  @NonNull
  public final CustomViewTextView row1Target;
  @NonNull
  public final LinearLayout row2;
  @NonNull
  public final CustomViewTextView row2GavanePraptKeleleGun;
  @NonNull
  public final CustomViewTextView row2GavanePurnKeleleKaam;
  @NonNull
  public final CustomViewTextView row2Header;
  @NonNull
  public final CustomViewTextView row2Target;
  @NonNull
  public final LinearLayout row4;
  @NonNull
  public final CustomViewTextView row4GavanePraptKeleleGun;
  @NonNull
  public final CustomViewTextView row4GavanePurnKeleleKaam;
  @NonNull
  public final CustomViewTextView row4Header;
  @NonNull
  public final CustomViewTextView row4Target;
  /**
   * A single total cell, outside the row groups.
   */
  @NonNull
  public final CustomViewTextView txtTotal;

  /**
   * Seventeen view parameters, bound by position. The Impl passes slot 6 for
   * row1GavanePraptKeleleGun and slot 5 for row1GavanePurnKeleleKaam, so parameter order is not
   * slot order.
   */
  protected FarmingProgressTableBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout pragatiAhawaalLayout, LinearLayout row1,
      CustomViewTextView row1GavanePraptKeleleGun, CustomViewTextView row1GavanePurnKeleleKaam,
      CustomViewTextView row1Header, CustomViewTextView row1Target, LinearLayout row2,
      CustomViewTextView row2GavanePraptKeleleGun, CustomViewTextView row2GavanePurnKeleleKaam,
      CustomViewTextView row2Header, CustomViewTextView row2Target, LinearLayout row4,
      CustomViewTextView row4GavanePraptKeleleGun, CustomViewTextView row4GavanePurnKeleleKaam,
      CustomViewTextView row4Header, CustomViewTextView row4Target, CustomViewTextView txtTotal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pragatiAhawaalLayout = pragatiAhawaalLayout;
    this.row1 = row1;
    this.row1GavanePraptKeleleGun = row1GavanePraptKeleleGun;
    this.row1GavanePurnKeleleKaam = row1GavanePurnKeleleKaam;
    this.row1Header = row1Header;
    this.row1Target = row1Target;
    this.row2 = row2;
    this.row2GavanePraptKeleleGun = row2GavanePraptKeleleGun;
    this.row2GavanePurnKeleleKaam = row2GavanePurnKeleleKaam;
    this.row2Header = row2Header;
    this.row2Target = row2Target;
    this.row4 = row4;
    this.row4GavanePraptKeleleGun = row4GavanePraptKeleleGun;
    this.row4GavanePurnKeleleKaam = row4GavanePurnKeleleKaam;
    this.row4Header = row4Header;
    this.row4Target = row4Target;
    this.txtTotal = txtTotal;
  }

  @NonNull
  public static FarmingProgressTableBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which is null unless set through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FarmingProgressTableBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // root gives layout params and, when attachToRoot is true, becomes the parent of the inflated
    // view.
    return (FarmingProgressTableBinding) ViewDataBinding.inflateInternal(inflater, R.layout.farming_progress_table, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FarmingProgressTableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FarmingProgressTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent, so the returned root view is detached.
    return (FarmingProgressTableBinding) ViewDataBinding.inflateInternal(inflater, R.layout.farming_progress_table, null, false, bindingComponent);
  }

  @NonNull
  public static FarmingProgressTableBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FarmingProgressTableBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Expects the root of an inflated R.layout.farming_progress_table, since the cast depends on
    // it.
    return (FarmingProgressTableBinding) bind(bindingComponent, view, R.layout.farming_progress_table);
  }
}
