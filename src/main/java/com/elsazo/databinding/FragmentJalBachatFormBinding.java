/*
 * Exposes the views of the fragment_jal_bachat_form layout as final fields. These include five
 * numbered questions, each with a RadioGroup, yes and no RadioButton views, a LinearLayout and a
 * label. They also include five season text views, a sync count, a submit button and an included
 * season progress table. The static factories inflate the layout or bind an existing root.
 * Overloads without a component fetch DataBindingUtil's default component and forward to the
 * deprecated ones, which pass the layout resource id to ViewDataBinding. The constructor stores
 * each view and links the nested binding to this one.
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elsazo.R;
import com.elsazo.customeview.CustomViewFontButton;
import com.elsazo.customeview.CustomViewTextView;

/**
 * Unlike the other form bindings, this one holds a nested binding, so rebind requests from the
 * season table are routed through this object.
 */
public abstract class FragmentJalBachatFormBinding extends ViewDataBinding {
  @NonNull
  public final CustomViewFontButton btnSubmit;

  @NonNull
  public final RelativeLayout layoutMain;

  @NonNull
  public final CustomViewTextView paaniOrgInfo;

  @NonNull
  public final RadioGroup q1Group;

  @NonNull
  public final RadioButton q1No;

  /**
   * Held alongside q1Group and its two buttons. The q2 to q5 fields repeat the same four-view
   * pattern.
   */
  @NonNull
  public final LinearLayout q1View;

  @NonNull
  public final RadioButton q1Yes;

  @NonNull
  public final RadioGroup q2Group;

  @NonNull
  public final RadioButton q2No;

  @NonNull
  public final LinearLayout q2View;

  @NonNull
  public final RadioButton q2Yes;

  @NonNull
  public final RadioGroup q3Group;

  @NonNull
  public final RadioButton q3No;

  @NonNull
  public final LinearLayout q3View;

  @NonNull
  public final RadioButton q3Yes;

  @NonNull
  public final RadioGroup q4Group;

  @NonNull
  public final RadioButton q4No;

  @NonNull
  public final LinearLayout q4View;

  @NonNull
  public final RadioButton q4Yes;

  @NonNull
  public final RadioGroup q5Group;

  @NonNull
  public final RadioButton q5No;

  @NonNull
  public final LinearLayout q5View;

  @NonNull
  public final RadioButton q5Yes;

  @NonNull
  public final CustomViewTextView question1Label;

  @NonNull
  public final CustomViewTextView question2Label;

  @NonNull
  public final CustomViewTextView question3Label;

  @NonNull
  public final CustomViewTextView question4Label;

  @NonNull
  public final CustomViewTextView question5Label;

  @NonNull
  public final LinearLayout questionGroup;

  @NonNull
  public final CustomViewTextView season1;

  @NonNull
  public final CustomViewTextView season2;

  @NonNull
  public final CustomViewTextView season3;

  @NonNull
  public final CustomViewTextView season4;

  @NonNull
  public final CustomViewTextView season5;

  /**
   * The binding of the included season progress layout, typed as its own binding class rather than
   * a View. Its views are reached through that binding's own fields.
   */
  @NonNull
  public final SeasonProgressTableBinding seasonProgressTable;

  /**
   * A plain TextView, unlike the custom text views used for the labels and seasons.
   */
  @NonNull
  public final TextView syncCnt;

  @NonNull
  public final View toolbar;

  /**
   * Parameters follow the alphabetical order of the field names. They include five RadioGroup
   * views, ten RadioButton views, five question labels and five season views, so a misplaced
   * argument of matching type compiles and binds the wrong question.
   */
  protected FragmentJalBachatFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomViewFontButton btnSubmit, RelativeLayout layoutMain, CustomViewTextView paaniOrgInfo,
      RadioGroup q1Group, RadioButton q1No, LinearLayout q1View, RadioButton q1Yes,
      RadioGroup q2Group, RadioButton q2No, LinearLayout q2View, RadioButton q2Yes,
      RadioGroup q3Group, RadioButton q3No, LinearLayout q3View, RadioButton q3Yes,
      RadioGroup q4Group, RadioButton q4No, LinearLayout q4View, RadioButton q4Yes,
      RadioGroup q5Group, RadioButton q5No, LinearLayout q5View, RadioButton q5Yes,
      CustomViewTextView question1Label, CustomViewTextView question2Label,
      CustomViewTextView question3Label, CustomViewTextView question4Label,
      CustomViewTextView question5Label, LinearLayout questionGroup, CustomViewTextView season1,
      CustomViewTextView season2, CustomViewTextView season3, CustomViewTextView season4,
      CustomViewTextView season5, SeasonProgressTableBinding seasonProgressTable, TextView syncCnt,
      View toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.layoutMain = layoutMain;
    this.paaniOrgInfo = paaniOrgInfo;
    this.q1Group = q1Group;
    this.q1No = q1No;
    this.q1View = q1View;
    this.q1Yes = q1Yes;
    this.q2Group = q2Group;
    this.q2No = q2No;
    this.q2View = q2View;
    this.q2Yes = q2Yes;
    this.q3Group = q3Group;
    this.q3No = q3No;
    this.q3View = q3View;
    this.q3Yes = q3Yes;
    this.q4Group = q4Group;
    this.q4No = q4No;
    this.q4View = q4View;
    this.q4Yes = q4Yes;
    this.q5Group = q5Group;
    this.q5No = q5No;
    this.q5View = q5View;
    this.q5Yes = q5Yes;
    this.question1Label = question1Label;
    this.question2Label = question2Label;
    this.question3Label = question3Label;
    this.question4Label = question4Label;
    this.question5Label = question5Label;
    this.questionGroup = questionGroup;
    this.season1 = season1;
    this.season2 = season2;
    this.season3 = season3;
    this.season4 = season4;
    this.season5 = season5;
    this.seasonProgressTable = seasonProgressTable;
    // Registers this binding as the container of the included one, so its rebind requests go to
    // this binding. It must follow the assignment above because it reads the field.
    setContainedBinding(this.seasonProgressTable);
    this.syncCnt = syncCnt;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FragmentJalBachatFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated form is added to root; the binding is returned
    // either way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentJalBachatFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentJalBachatFormBinding>inflateInternal(inflater, R.layout.fragment_jal_bachat_form, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentJalBachatFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentJalBachatFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation: there is no parent and nothing is attached, so the caller must place the
    // returned root in a container.
    return ViewDataBinding.<FragmentJalBachatFormBinding>inflateInternal(inflater, R.layout.fragment_jal_bachat_form, null, false, component);
  }

  public static FragmentJalBachatFormBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentJalBachatFormBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of fragment_jal_bachat_form for the cast to this binding type to
    // hold.
    return (FragmentJalBachatFormBinding)bind(component, view, R.layout.fragment_jal_bachat_form);
  }
}
