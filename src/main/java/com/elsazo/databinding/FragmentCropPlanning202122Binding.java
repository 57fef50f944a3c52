/*
 * Holds typed, non-null references to the views with ids in the fragment_crop_planning_2021_22
 * layout: three yes/no radio groups, two LinearLayouts, three custom edit fields, a
 * TextInputLayout, a submit button and header views. The static inflate and bind factories all go
 * through ViewDataBinding with R.layout.fragment_crop_planning_2021_22. ViewDataBinding builds the
 * concrete binding for that id, and the factories cast the result to this abstract type. The
 * subclass resolves the views and passes them to the protected constructor, which stores them in
 * final fields that never change afterwards.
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
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elsazo.R;
import com.elsazo.customeview.CustomEditTextView;
import com.elsazo.customeview.CustomViewFontButton;
import com.elsazo.customeview.CustomViewTextView;

/**
 * Abstract, so instances come only from the static factories, which return the concrete subclass.
 */
public abstract class FragmentCropPlanning202122Binding extends ViewDataBinding {
  @NonNull
  public final CustomViewFontButton btnSubmit;

  /**
   * The three edit fields use CustomEditTextView; callers read their text through the fields
   * directly.
   */
  @NonNull
  public final CustomEditTextView edtLastYearUsedWater;

  @NonNull
  public final CustomEditTextView edtMeetingDate;

  @NonNull
  public final CustomEditTextView edtThisYearRequiredWater;

  @NonNull
  public final RelativeLayout layoutMain;

  /**
   * Declared as a TextInputLayout, from the design support library, while edtMeetingDate is a
   * separate field.
   */
  @NonNull
  public final TextInputLayout meetingDate;

  @NonNull
  public final RadioGroup q1Group;

  @NonNull
  public final RadioButton q1No;

  /**
   * q1SubQ and q2SubQ are LinearLayouts kept apart from their radio groups, so callers can change
   * them independently of the buttons.
   */
  @NonNull
  public final LinearLayout q1SubQ;

  @NonNull
  public final RadioButton q1Yes;

  @NonNull
  public final RadioGroup q21Group;

  @NonNull
  public final RadioButton q21No;

  @NonNull
  public final RadioButton q21Yes;

  @NonNull
  public final RadioGroup q2Group;

  @NonNull
  public final RadioButton q2No;

  @NonNull
  public final LinearLayout q2SubQ;

  @NonNull
  public final RadioButton q2Yes;

  @NonNull
  public final TextView syncCnt;

  /**
   * Typed as plain View; any toolbar-specific call needs a cast.
   */
  @NonNull
  public final View toolbar;

  @NonNull
  public final CustomViewTextView tvGavanePraptKeleleGun;

  /**
   * Parameters are ordered alphabetically by field name, e.g. q1No, q1SubQ, q1Yes. A subclass must
   * keep that order exactly, because same-typed parameters, such as the six RadioButtons, would
   * accept a swapped view without a compile error.
   */
  protected FragmentCropPlanning202122Binding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomViewFontButton btnSubmit, CustomEditTextView edtLastYearUsedWater,
      CustomEditTextView edtMeetingDate, CustomEditTextView edtThisYearRequiredWater,
      RelativeLayout layoutMain, TextInputLayout meetingDate, RadioGroup q1Group, RadioButton q1No,
      LinearLayout q1SubQ, RadioButton q1Yes, RadioGroup q21Group, RadioButton q21No,
      RadioButton q21Yes, RadioGroup q2Group, RadioButton q2No, LinearLayout q2SubQ,
      RadioButton q2Yes, TextView syncCnt, View toolbar, CustomViewTextView tvGavanePraptKeleleGun) {
    // _localFieldCount sizes the parent's observed-field table; zero means no fields are observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.edtLastYearUsedWater = edtLastYearUsedWater;
    this.edtMeetingDate = edtMeetingDate;
    this.edtThisYearRequiredWater = edtThisYearRequiredWater;
    this.layoutMain = layoutMain;
    this.meetingDate = meetingDate;
    this.q1Group = q1Group;
    this.q1No = q1No;
    this.q1SubQ = q1SubQ;
    this.q1Yes = q1Yes;
    this.q21Group = q21Group;
    this.q21No = q21No;
    this.q21Yes = q21Yes;
    this.q2Group = q2Group;
    this.q2No = q2No;
    this.q2SubQ = q2SubQ;
    this.q2Yes = q2Yes;
    this.syncCnt = syncCnt;
    this.toolbar = toolbar;
    this.tvGavanePraptKeleleGun = tvGavanePraptKeleleGun;
  }

  /**
   * With attachToRoot true, the new view is added to root; with false, root only supplies layout
   * parameters. The default component is null unless one was set through DataBindingUtil.
   */
  @NonNull
  public static FragmentCropPlanning202122Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCropPlanning202122Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding built for it; the layout id
    // selects the class.
    return (FragmentCropPlanning202122Binding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_crop_planning_2021_22, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCropPlanning202122Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false for attaching, so the root view has no container layout
    // parameters until it is added somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCropPlanning202122Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentCropPlanning202122Binding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_crop_planning_2021_22, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_crop_planning_2021_22 instead of inflating again.
   */
  public static FragmentCropPlanning202122Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCropPlanning202122Binding bind(@NonNull View view,
      @Nullable Object component) {
    // Uses the inherited static bind, with the layout id last, so the given view is matched
    // against this layout.
    return (FragmentCropPlanning202122Binding)bind(component, view, R.layout.fragment_crop_planning_2021_22);
  }
}
