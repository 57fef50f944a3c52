/*
 * Exposes the fifteen views of the activity_feedback_form layout as public final fields: a submit
 * button, custom edit and text views, seven spinners, the RelativeLayout root and the toolbar.
 * Callers get an instance either by inflating the layout through a static inflate overload or by
 * wrapping an existing tree with bind. Each overload without a component argument substitutes
 * DataBindingUtil's default component and delegates to the overload that takes one. A concrete
 * subclass looks up the views and supplies them to the protected constructor, which is the only
 * place the fields are assigned.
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
import android.widget.Spinner;

import com.elsazo.R;
import com.elsazo.customeview.CustomEditTextView;
import com.elsazo.customeview.CustomViewFontButton;
import com.elsazo.customeview.CustomViewTextView;

public abstract class ActivityFeedbackFormBinding extends ViewDataBinding {
  @NonNull
  public final CustomViewFontButton btnSubmit;

  @NonNull
  public final CustomEditTextView edtDate;

  @NonNull
  public final CustomEditTextView edtOther;

  @NonNull
  public final RelativeLayout layoutMain;

  /**
   * This binding sets no adapter or selection on any of the seven Spinner fields, so whoever holds
   * the binding must configure them.
   */
  @NonNull
  public final Spinner spinnerInformothers;

  @NonNull
  public final Spinner spinnerJalsamruddha;

  @NonNull
  public final Spinner spinnerJalsandharanedu;

  @NonNull
  public final Spinner spinnerMobile;

  @NonNull
  public final Spinner spinnerName;

  @NonNull
  public final Spinner spinnerTrainingcenter;

  @NonNull
  public final Spinner spinnerTrainingexp;

  @NonNull
  public final View toolbar;

  @NonNull
  public final CustomViewTextView tvTitleMsg;

  @NonNull
  public final CustomViewTextView tvTrainingdate;

  /**
   * This field is declared as CustomEditTextView, an editable view, even though it shares the tv
   * prefix with the two text views above.
   */
  @NonNull
  public final CustomEditTextView tvTrainingtaluka;

  /**
   * Parameters follow the alphabetical field order. Adjacent Spinner and CustomEditTextView
   * arguments share a type, so if two are passed in the wrong order the code still compiles but
   * binds the wrong fields.
   */
  protected ActivityFeedbackFormBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomViewFontButton btnSubmit, CustomEditTextView edtDate,
      CustomEditTextView edtOther, RelativeLayout layoutMain, Spinner spinnerInformothers,
      Spinner spinnerJalsamruddha, Spinner spinnerJalsandharanedu, Spinner spinnerMobile,
      Spinner spinnerName, Spinner spinnerTrainingcenter, Spinner spinnerTrainingexp, View toolbar,
      CustomViewTextView tvTitleMsg, CustomViewTextView tvTrainingdate,
      CustomEditTextView tvTrainingtaluka) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.edtDate = edtDate;
    this.edtOther = edtOther;
    this.layoutMain = layoutMain;
    this.spinnerInformothers = spinnerInformothers;
    this.spinnerJalsamruddha = spinnerJalsamruddha;
    this.spinnerJalsandharanedu = spinnerJalsandharanedu;
    this.spinnerMobile = spinnerMobile;
    this.spinnerName = spinnerName;
    this.spinnerTrainingcenter = spinnerTrainingcenter;
    this.spinnerTrainingexp = spinnerTrainingexp;
    this.toolbar = toolbar;
    this.tvTitleMsg = tvTitleMsg;
    this.tvTrainingdate = tvTrainingdate;
    this.tvTrainingtaluka = tvTrainingtaluka;
  }

  @NonNull
  public static ActivityFeedbackFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the parent only supplies layout parameters for the new root, and
    // with true the inflated tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityFeedbackFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFeedbackFormBinding>inflateInternal(inflater, R.layout.activity_feedback_form, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFeedbackFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityFeedbackFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false yields a detached root that the caller must add to a container.
    return ViewDataBinding.<ActivityFeedbackFormBinding>inflateInternal(inflater, R.layout.activity_feedback_form, null, false, component);
  }

  public static ActivityFeedbackFormBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityFeedbackFormBinding bind(@NonNull View view, @Nullable Object component) {
    // The three-argument call is ViewDataBinding's static bind, chosen by its (Object, View, int)
    // parameter order.
    return (ActivityFeedbackFormBinding)bind(component, view, R.layout.activity_feedback_form);
  }
}
