/*
 * Holds typed, non-null references to each view with an id in the fragment_clean_drinking_water
 * layout, plus static factories that either inflate that layout or attach to a view already
 * inflated from it. Each factory passes R.layout.fragment_clean_drinking_water to ViewDataBinding.
 * ViewDataBinding builds the concrete binding for that layout id, and the result is cast to this
 * abstract type. The concrete subclass finds the views and hands them to the protected
 * constructor. The public fields are final, so callers read them directly, and they never change
 * once construction ends.
 */
package com.elsazo.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.elsazo.R;
import com.elsazo.customeview.CustomViewFontButton;
import com.elsazo.customeview.CustomViewTextView;

/**
 * Abstract, so it can only be created through a subclass that resolves the views; callers obtain
 * one from the static inflate or bind methods instead of using new.
 */
public abstract class FragmentCleanDrinkingWaterBinding extends ViewDataBinding {
  @NonNull
  public final CustomViewFontButton btnSubmit;

  @NonNull
  public final ScrollView cdwScrollview;

  @NonNull
  public final ImageView examine2020Photo;

  @NonNull
  public final LinearLayout examine2020PhotoView;

  @NonNull
  public final ImageView examine2021Photo;

  @NonNull
  public final LinearLayout examine2021PhotoView;

  @NonNull
  public final ImageView examine2022Photo;

  @NonNull
  public final LinearLayout examine2022PhotoView;

  @NonNull
  public final RelativeLayout layoutMain;

  @NonNull
  public final LinearLayout pragatiAhawaal;

  @NonNull
  public final CustomViewTextView pragatiAhawalTitle;

  /**
   * Each of the three questions has a group holding a yes and a no button; RadioGroup keeps at
   * most one of the pair checked.
   */
  @NonNull
  public final RadioGroup q1Group;

  @NonNull
  public final RadioButton q1No;

  @NonNull
  public final RadioButton q1Yes;

  @NonNull
  public final RadioGroup q2Group;

  @NonNull
  public final RadioButton q2No;

  @NonNull
  public final RadioButton q2Yes;

  @NonNull
  public final RadioGroup q3Group;

  @NonNull
  public final RadioButton q3No;

  @NonNull
  public final RadioButton q3Yes;

  @NonNull
  public final TextView syncCnt;

  /**
   * Typed as plain View, so callers must cast before using any toolbar-specific method.
   */
  @NonNull
  public final View toolbar;

  @NonNull
  public final CustomViewTextView tvGavanePraptKeleleGun;

  /**
   * Parameters come in alphabetical order of field name, not in layout order. A subclass must pass
   * each view in its matching slot: several parameters share a type, such as the six RadioButtons
   * and four LinearLayouts, so a swap would compile and silently wire the wrong view.
   */
  protected FragmentCleanDrinkingWaterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomViewFontButton btnSubmit, ScrollView cdwScrollview, ImageView examine2020Photo,
      LinearLayout examine2020PhotoView, ImageView examine2021Photo, LinearLayout examine2021PhotoView,
      ImageView examine2022Photo, LinearLayout examine2022PhotoView, RelativeLayout layoutMain,
      LinearLayout pragatiAhawaal, CustomViewTextView pragatiAhawalTitle, RadioGroup q1Group, RadioButton q1No,
      RadioButton q1Yes, RadioGroup q2Group, RadioButton q2No, RadioButton q2Yes, RadioGroup q3Group,
      RadioButton q3No, RadioButton q3Yes, TextView syncCnt, View toolbar,
      CustomViewTextView tvGavanePraptKeleleGun) {
    // _localFieldCount sizes the parent's table of observed fields; a count of zero means nothing
    // is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.cdwScrollview = cdwScrollview;
    this.examine2020Photo = examine2020Photo;
    this.examine2020PhotoView = examine2020PhotoView;
    this.examine2021Photo = examine2021Photo;
    this.examine2021PhotoView = examine2021PhotoView;
    this.examine2022Photo = examine2022Photo;
    this.examine2022PhotoView = examine2022PhotoView;
    this.layoutMain = layoutMain;
    this.pragatiAhawaal = pragatiAhawaal;
    this.pragatiAhawalTitle = pragatiAhawalTitle;
    this.q1Group = q1Group;
    this.q1No = q1No;
    this.q1Yes = q1Yes;
    this.q2Group = q2Group;
    this.q2No = q2No;
    this.q2Yes = q2Yes;
    this.q3Group = q3Group;
    this.q3No = q3No;
    this.q3Yes = q3Yes;
    this.syncCnt = syncCnt;
    this.toolbar = toolbar;
    this.tvGavanePraptKeleleGun = tvGavanePraptKeleleGun;
  }

  /**
   * When attachToRoot is true, the inflated view is added to root; when it is false, root only
   * supplies layout parameters. The default component comes from DataBindingUtil and is null
   * unless one was set.
   */
  @NonNull
  public static FragmentCleanDrinkingWaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCleanDrinkingWaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding built for it; the layout id
    // decides which binding class that is.
    return (FragmentCleanDrinkingWaterBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_clean_drinking_water, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCleanDrinkingWaterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view gets no layout parameters from a container until
    // it is added to one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCleanDrinkingWaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentCleanDrinkingWaterBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_clean_drinking_water, null, false, component);
  }

  /**
   * Binds a view that was already inflated from fragment_clean_drinking_water instead of inflating
   * a new one.
   */
  public static FragmentCleanDrinkingWaterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCleanDrinkingWaterBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Calls the inherited static bind, with the component first and the layout id last, so the
    // view is matched against this layout.
    return (FragmentCleanDrinkingWaterBinding)bind(component, view, R.layout.fragment_clean_drinking_water);
  }
}
