/*
 * Holds typed references to the 45 views of activity_mojmap_details_form under a RelativeLayout
 * root: twenty-one custom edit views, six TextInputLayout containers, a spinner, a custom
 * checkbox, two image views, custom text views, a ScrollView and several nested layouts. The
 * protected constructor is the only writer of the public final fields, and a concrete subclass
 * must supply every view in its exact parameter order. The static inflate overloads create the
 * tree from the layout id, and the bind overloads wrap an existing tree. Each overload without a
 * component argument passes DataBindingUtil's default component to its counterpart.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;

import com.elsazo.R;
import com.elsazo.customeview.CustomEditTextView;
import com.elsazo.customeview.CustomViewCheckBox;
import com.elsazo.customeview.CustomViewFontButton;
import com.elsazo.customeview.CustomViewTextView;

public abstract class ActivityMojmapDetailsFormBinding extends ViewDataBinding {
  @NonNull
  public final CustomViewFontButton btnSubmit;

  /**
   * This field is a CustomViewCheckBox rather than the platform CheckBox, and it is separate from
   * the txtSoiltesting text view further down.
   */
  @NonNull
  public final CustomViewCheckBox chkSoiltesting;

  /**
   * Names that differ only by a suffix, such as edtBbf and edtBbfNiyojit, or edtTotalArea,
   * edtTotalArea1 and edtTotalArea2, are separate fields, and each holds its own view.
   */
  @NonNull
  public final CustomEditTextView edtArea;

  @NonNull
  public final CustomEditTextView edtBbf;

  @NonNull
  public final CustomEditTextView edtBbfNiyojit;

  @NonNull
  public final CustomEditTextView edtBiomass;

  @NonNull
  public final CustomEditTextView edtBiomassNiyojit;

  @NonNull
  public final CustomEditTextView edtCalculatedArea;

  @NonNull
  public final CustomEditTextView edtDate;

  @NonNull
  public final CustomEditTextView edtHarit;

  @NonNull
  public final CustomEditTextView edtMulching;

  @NonNull
  public final CustomEditTextView edtMulchingNiyojit;

  @NonNull
  public final CustomEditTextView edtName;

  @NonNull
  public final CustomEditTextView edtShednet;

  @NonNull
  public final CustomEditTextView edtTestedcount;

  @NonNull
  public final CustomEditTextView edtThibak;

  @NonNull
  public final CustomEditTextView edtThibakNiyojit;

  @NonNull
  public final CustomEditTextView edtTotal;

  @NonNull
  public final CustomEditTextView edtTotalArea;

  @NonNull
  public final CustomEditTextView edtTotalArea1;

  @NonNull
  public final CustomEditTextView edtTotalArea2;

  @NonNull
  public final CustomEditTextView edtTushar;

  @NonNull
  public final CustomEditTextView edtTusharNiyojit;

  @NonNull
  public final ImageView imgAdd;

  @NonNull
  public final ImageView imgArrow;

  /**
   * This is one of six TextInputLayout fields, with tIlArea further down. Hint and error text
   * shown through setHint or setError belong to these containers, not to the edit-view fields.
   */
  @NonNull
  public final TextInputLayout inputCalculatedArea;

  @NonNull
  public final TextInputLayout inputTestedcount;

  @NonNull
  public final TextInputLayout inputTotalArea;

  @NonNull
  public final TextInputLayout inputTotalArea1;

  @NonNull
  public final TextInputLayout inputTotalArea2;

  @NonNull
  public final RelativeLayout layoutMain;

  @NonNull
  public final LinearLayout layoutPhoto;

  @NonNull
  public final LinearLayout llAagpetiLayout;

  /**
   * Despite its Layout suffix, this field is a CustomViewTextView, while llAagpetiLayout above is
   * a LinearLayout, so rely on the declared type rather than the name.
   */
  @NonNull
  public final CustomViewTextView llAagpetiLayoutMain;

  @NonNull
  public final LinearLayout llJalbachatLayout;

  /**
   * This field is also a CustomViewTextView, unlike its LinearLayout partner llJalbachatLayout.
   */
  @NonNull
  public final CustomViewTextView llJalbachatLayoutMain;

  /**
   * This field is a LinearLayout despite the rl prefix, and its Main partner below is the
   * RelativeLayout.
   */
  @NonNull
  public final LinearLayout rlMatiParikshanLayout;

  @NonNull
  public final RelativeLayout rlMatiParikshanLayoutMain;

  /**
   * Because the field is typed as ScrollView, callers can call scrollTo or fullScroll on it
   * without a cast.
   */
  @NonNull
  public final ScrollView scrollview;

  @NonNull
  public final Spinner spinnerPitsType;

  @NonNull
  public final TextInputLayout tIlArea;

  /**
   * The field is typed as plain View, so calling toolbar-specific methods requires a cast.
   */
  @NonNull
  public final View toolbar;

  @NonNull
  public final CustomViewTextView txtCalculatedUnit;

  @NonNull
  public final CustomViewTextView txtSoiltesting;

  @NonNull
  public final CustomViewTextView txtUnitHec;

  /**
   * Takes 45 views after the three base arguments, in the same alphabetical order as the fields.
   * Twenty-one CustomEditTextView parameters sit in a row, so an out-of-order argument among them
   * still compiles and quietly binds the wrong field.
   */
  protected ActivityMojmapDetailsFormBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomViewFontButton btnSubmit, CustomViewCheckBox chkSoiltesting,
      CustomEditTextView edtArea, CustomEditTextView edtBbf, CustomEditTextView edtBbfNiyojit,
      CustomEditTextView edtBiomass, CustomEditTextView edtBiomassNiyojit,
      CustomEditTextView edtCalculatedArea, CustomEditTextView edtDate, CustomEditTextView edtHarit,
      CustomEditTextView edtMulching, CustomEditTextView edtMulchingNiyojit,
      CustomEditTextView edtName, CustomEditTextView edtShednet, CustomEditTextView edtTestedcount,
      CustomEditTextView edtThibak, CustomEditTextView edtThibakNiyojit,
      CustomEditTextView edtTotal, CustomEditTextView edtTotalArea,
      CustomEditTextView edtTotalArea1, CustomEditTextView edtTotalArea2,
      CustomEditTextView edtTushar, CustomEditTextView edtTusharNiyojit, ImageView imgAdd,
      ImageView imgArrow, TextInputLayout inputCalculatedArea, TextInputLayout inputTestedcount,
      TextInputLayout inputTotalArea, TextInputLayout inputTotalArea1,
      TextInputLayout inputTotalArea2, RelativeLayout layoutMain, LinearLayout layoutPhoto,
      LinearLayout llAagpetiLayout, CustomViewTextView llAagpetiLayoutMain,
      LinearLayout llJalbachatLayout, CustomViewTextView llJalbachatLayoutMain,
      LinearLayout rlMatiParikshanLayout, RelativeLayout rlMatiParikshanLayoutMain,
      ScrollView scrollview, Spinner spinnerPitsType, TextInputLayout tIlArea, View toolbar,
      CustomViewTextView txtCalculatedUnit, CustomViewTextView txtSoiltesting,
      CustomViewTextView txtUnitHec) {
    // The base class sizes its table of observed fields from _localFieldCount, so the value passes
    // through unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.chkSoiltesting = chkSoiltesting;
    this.edtArea = edtArea;
    this.edtBbf = edtBbf;
    this.edtBbfNiyojit = edtBbfNiyojit;
    this.edtBiomass = edtBiomass;
    this.edtBiomassNiyojit = edtBiomassNiyojit;
    this.edtCalculatedArea = edtCalculatedArea;
    this.edtDate = edtDate;
    this.edtHarit = edtHarit;
    this.edtMulching = edtMulching;
    this.edtMulchingNiyojit = edtMulchingNiyojit;
    this.edtName = edtName;
    this.edtShednet = edtShednet;
    this.edtTestedcount = edtTestedcount;
    this.edtThibak = edtThibak;
    this.edtThibakNiyojit = edtThibakNiyojit;
    this.edtTotal = edtTotal;
    this.edtTotalArea = edtTotalArea;
    this.edtTotalArea1 = edtTotalArea1;
    this.edtTotalArea2 = edtTotalArea2;
    this.edtTushar = edtTushar;
    this.edtTusharNiyojit = edtTusharNiyojit;
    this.imgAdd = imgAdd;
    this.imgArrow = imgArrow;
    this.inputCalculatedArea = inputCalculatedArea;
    this.inputTestedcount = inputTestedcount;
    this.inputTotalArea = inputTotalArea;
    this.inputTotalArea1 = inputTotalArea1;
    this.inputTotalArea2 = inputTotalArea2;
    this.layoutMain = layoutMain;
    this.layoutPhoto = layoutPhoto;
    this.llAagpetiLayout = llAagpetiLayout;
    this.llAagpetiLayoutMain = llAagpetiLayoutMain;
    this.llJalbachatLayout = llJalbachatLayout;
    this.llJalbachatLayoutMain = llJalbachatLayoutMain;
    this.rlMatiParikshanLayout = rlMatiParikshanLayout;
    this.rlMatiParikshanLayoutMain = rlMatiParikshanLayoutMain;
    this.scrollview = scrollview;
    this.spinnerPitsType = spinnerPitsType;
    this.tIlArea = tIlArea;
    this.toolbar = toolbar;
    this.txtCalculatedUnit = txtCalculatedUnit;
    this.txtSoiltesting = txtSoiltesting;
    this.txtUnitHec = txtUnitHec;
  }

  @NonNull
  public static ActivityMojmapDetailsFormBinding inflate(@NonNull LayoutInflater inflater,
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
  public static ActivityMojmapDetailsFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by this id and returns the binding for the new tree,
    // cast to this type.
    return ViewDataBinding.<ActivityMojmapDetailsFormBinding>inflateInternal(inflater, R.layout.activity_mojmap_details_form, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMojmapDetailsFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityMojmapDetailsFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false yields a detached root that the caller must place in a container
    // itself.
    return ViewDataBinding.<ActivityMojmapDetailsFormBinding>inflateInternal(inflater, R.layout.activity_mojmap_details_form, null, false, component);
  }

  public static ActivityMojmapDetailsFormBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityMojmapDetailsFormBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The three-argument call resolves to ViewDataBinding's static bind through its (Object, View,
    // int) order, and the cast expects a view tree built from activity_mojmap_details_form.
    return (ActivityMojmapDetailsFormBinding)bind(component, view, R.layout.activity_mojmap_details_form);
  }
}
