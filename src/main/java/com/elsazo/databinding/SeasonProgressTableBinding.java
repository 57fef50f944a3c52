/*
 * Exposes the views of the season_progress_table layout as public final fields: an outer
 * LinearLayout, four row LinearLayouts, each followed by header, target and two further text
 * views, and a total text view. The protected constructor only stores the references a subclass
 * passes in. The static inflate and bind methods go through ViewDataBinding with
 * R.layout.season_progress_table. The overloads without a component use DataBindingUtil's default
 * component. The class declares no variable setters.
 */
package com.elsazo.databinding;

import android.view.View;
import android.widget.LinearLayout;

import com.elsazo.R;
import com.elsazo.customeview.CustomViewTextView;

  /**
   * Abstract so that a subclass can locate the views in the inflated tree and pass them to the
   * constructor.
   */
  public abstract class SeasonProgressTableBinding extends android.databinding.ViewDataBinding {
  public final android.widget.LinearLayout pragatiAhawaalLayout;
  /**
   * The four rows repeat one shape: a LinearLayout field, then header, target and two more
   * CustomViewTextView fields with the same rowN prefix.
   */
  public final LinearLayout row1;
  public final CustomViewTextView row1GavanePraptKeleleGun;
  public final CustomViewTextView row1GavanePurnKeleleKaam;
  public final CustomViewTextView row1Header;
  public final CustomViewTextView row1Target;
  public final LinearLayout row2;
  public final CustomViewTextView row2GavanePraptKeleleGun;
  public final CustomViewTextView row2GavanePurnKeleleKaam;
  public final CustomViewTextView row2Header;
  public final CustomViewTextView row2Target;
  public final LinearLayout row3;
  public final CustomViewTextView row3GavanePraptKeleleGun;
  public final CustomViewTextView row3GavanePurnKeleleKaam;
  public final CustomViewTextView row3Header;
  public final CustomViewTextView row3Target;
  public final LinearLayout row4;
  public final CustomViewTextView row4GavanePraptKeleleGun;
  public final CustomViewTextView row4GavanePurnKeleleKaam;
  public final CustomViewTextView row4Header;
  public final CustomViewTextView row4Target;
  /**
   * Single text view after the four rows, set like every other field only through the constructor.
   */
  public final CustomViewTextView txtTotal;
  /**
   * localFieldCount tells ViewDataBinding how many observable fields the binding may watch. The
   * views must arrive in the declared order because each is stored in the matching field without
   * any check.
   */
  protected SeasonProgressTableBinding(Object bindingComponent, View root_, int localFieldCount
    , android.widget.LinearLayout pragatiAhawaalLayout
    , LinearLayout row1
    , CustomViewTextView row1GavanePraptKeleleGun
    , CustomViewTextView row1GavanePurnKeleleKaam
    , CustomViewTextView row1Header
    , CustomViewTextView row1Target
    , LinearLayout row2
    , CustomViewTextView row2GavanePraptKeleleGun
    , CustomViewTextView row2GavanePurnKeleleKaam
    , CustomViewTextView row2Header
    , CustomViewTextView row2Target
    , LinearLayout row3
    , CustomViewTextView row3GavanePraptKeleleGun
    , CustomViewTextView row3GavanePurnKeleleKaam
    , CustomViewTextView row3Header
    , CustomViewTextView row3Target
    , LinearLayout row4
    , CustomViewTextView row4GavanePraptKeleleGun
    , CustomViewTextView row4GavanePurnKeleleKaam
    , CustomViewTextView row4Header
    , CustomViewTextView row4Target
    , CustomViewTextView txtTotal
  ) {
    // The parent constructor runs first, as Java requires, with the component, the root and the
    // field count.
    super(bindingComponent, root_, localFieldCount);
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
    this.row3 = row3;
    this.row3GavanePraptKeleleGun = row3GavanePraptKeleleGun;
    this.row3GavanePurnKeleleKaam = row3GavanePurnKeleleKaam;
    this.row3Header = row3Header;
    this.row3Target = row3Target;
    this.row4 = row4;
    this.row4GavanePraptKeleleGun = row4GavanePraptKeleleGun;
    this.row4GavanePurnKeleleKaam = row4GavanePurnKeleleKaam;
    this.row4Header = row4Header;
    this.row4Target = row4Target;
    this.txtTotal = txtTotal;
  }
  /**
   * Inflates with the default component; as with LayoutInflater, a non-null root supplies layout
   * params, and attachToRoot decides whether the view is added to it.
   */
  public static SeasonProgressTableBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  /**
   * The component is typed as Object here; inflateInternal inflates R.layout.season_progress_table
   * and returns its binding, which is cast to this type.
   */
  @Deprecated
  public static SeasonProgressTableBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object component) {
    return (SeasonProgressTableBinding)android.databinding.ViewDataBinding.<SeasonProgressTableBinding>inflateInternal(inflater, R.layout.season_progress_table, root, attachToRoot, component);
  }
  /**
   * Inflates without a parent, so the view is not attached and gets no layout params from a root.
   */
  public static SeasonProgressTableBinding inflate(android.view.LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  /**
   * Same as the overload above it, with null root and attachToRoot false fixed.
   */
  @Deprecated
  public static SeasonProgressTableBinding inflate(android.view.LayoutInflater inflater, Object component) {
    return (SeasonProgressTableBinding)android.databinding.ViewDataBinding.<SeasonProgressTableBinding>inflateInternal(inflater, R.layout.season_progress_table, null, false, component);
  }
  /**
   * Binds a view that is already inflated instead of creating one, using the default component.
   */
  public static SeasonProgressTableBinding bind(android.view.View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  /**
   * Hands the layout id with the view to ViewDataBinding.bind and casts the returned binding to
   * this type.
   */
  @Deprecated
  public static SeasonProgressTableBinding bind(android.view.View view, Object component) {
    return (SeasonProgressTableBinding)bind(component, view, R.layout.season_progress_table);
  }
}
