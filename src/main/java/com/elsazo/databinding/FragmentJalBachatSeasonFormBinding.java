/*
 * Declares the typed view holder for the fragment_jal_bachat_season_form layout: 24 non-null,
 * final view references covering a village name field, one yes/no question with extra info text,
 * two labeled text inputs, a submit button, season header and entry views, a deadline and a sync
 * count. The constructor fills these fields once, so each reference stays fixed for the binding's
 * lifetime. Static inflate and bind methods name the layout resource and delegate to
 * ViewDataBinding, which builds the concrete subclass that supplies the views. The overloads
 * without a component argument pass DataBindingUtil's default component.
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
 * A subclass supplies every view and the count of observable fields; this class only stores the
 * references and offers factory methods.
 */
public abstract class FragmentJalBachatSeasonFormBinding extends ViewDataBinding {
  @NonNull
  public final CustomViewFontButton btnSubmit;

  @NonNull
  public final TextView deadline;

  @NonNull
  public final CustomEditTextView edtVillageName;

  @NonNull
  public final CustomViewTextView fullMarksMsg;

  @NonNull
  public final TextView input1Label;

  @NonNull
  public final LinearLayout input1View;

  @NonNull
  public final TextView input2Label;

  @NonNull
  public final LinearLayout input2View;

  @NonNull
  public final RelativeLayout layoutMain;

  @NonNull
  public final RadioButton optNo;

  @NonNull
  public final CustomViewTextView optNoInfo;

  @NonNull
  public final RadioButton optYes;

  @NonNull
  public final CustomViewTextView questionLabel;

  @NonNull
  public final RadioGroup questionOptGroup;

  @NonNull
  public final LinearLayout questionView;

  @NonNull
  public final CustomEditTextView seasonEdtInput1;

  @NonNull
  public final CustomEditTextView seasonEdtInput2;

  @NonNull
  public final TextView seasonEntryList;

  @NonNull
  public final TextView seasonHeader;

  @NonNull
  public final TextInputLayout seasonInput1;

  @NonNull
  public final TextInputLayout seasonInput2;

  @NonNull
  public final TextView seasonNewEntry;

  @NonNull
  public final TextView syncCnt;

  @NonNull
  public final View toolbar;

  /**
   * _localFieldCount is the number of observable fields a subclass tracks, and the shown subclass
   * passes 0. The parameter order must match the order a subclass uses when it casts its bindings
   * array.
   */
  protected FragmentJalBachatSeasonFormBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomViewFontButton btnSubmit, TextView deadline,
      CustomEditTextView edtVillageName, CustomViewTextView fullMarksMsg, TextView input1Label,
      LinearLayout input1View, TextView input2Label, LinearLayout input2View,
      RelativeLayout layoutMain, RadioButton optNo, CustomViewTextView optNoInfo,
      RadioButton optYes, CustomViewTextView questionLabel, RadioGroup questionOptGroup,
      LinearLayout questionView, CustomEditTextView seasonEdtInput1,
      CustomEditTextView seasonEdtInput2, TextView seasonEntryList, TextView seasonHeader,
      TextInputLayout seasonInput1, TextInputLayout seasonInput2, TextView seasonNewEntry,
      TextView syncCnt, View toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.deadline = deadline;
    this.edtVillageName = edtVillageName;
    this.fullMarksMsg = fullMarksMsg;
    this.input1Label = input1Label;
    this.input1View = input1View;
    this.input2Label = input2Label;
    this.input2View = input2View;
    this.layoutMain = layoutMain;
    this.optNo = optNo;
    this.optNoInfo = optNoInfo;
    this.optYes = optYes;
    this.questionLabel = questionLabel;
    this.questionOptGroup = questionOptGroup;
    this.questionView = questionView;
    this.seasonEdtInput1 = seasonEdtInput1;
    this.seasonEdtInput2 = seasonEdtInput2;
    this.seasonEntryList = seasonEntryList;
    this.seasonHeader = seasonHeader;
    this.seasonInput1 = seasonInput1;
    this.seasonInput2 = seasonInput2;
    this.seasonNewEntry = seasonNewEntry;
    this.syncCnt = syncCnt;
    this.toolbar = toolbar;
  }

  /**
   * When attachToRoot is true, the inflated tree is added to root. Root also supplies layout
   * params for the inflated root view, as LayoutInflater does.
   */
  @NonNull
  public static FragmentJalBachatSeasonFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentJalBachatSeasonFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by resource id and returns the binding created for it,
    // typed to this class.
    return ViewDataBinding.<FragmentJalBachatSeasonFormBinding>inflateInternal(inflater, R.layout.fragment_jal_bachat_season_form, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentJalBachatSeasonFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the root view gets no layout params from a
   * parent.
   */
  @Deprecated
  @NonNull
  public static FragmentJalBachatSeasonFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentJalBachatSeasonFormBinding>inflateInternal(inflater, R.layout.fragment_jal_bachat_season_form, null, false, component);
  }

  /**
   * The view must be the root of an inflated fragment_jal_bachat_season_form layout so a binding
   * of this type can be made or found for it.
   */
  public static FragmentJalBachatSeasonFormBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentJalBachatSeasonFormBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result of the layout-id bind lookup is cast to this type, which holds only because the
    // layout id passed is this class's own layout.
    return (FragmentJalBachatSeasonFormBinding)bind(component, view, R.layout.fragment_jal_bachat_season_form);
  }
}
