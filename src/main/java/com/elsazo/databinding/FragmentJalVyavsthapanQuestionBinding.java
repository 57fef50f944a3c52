/*
 * Declares the typed view holder for the fragment_jal_vyavsthapan_question layout, exposing a
 * toolbar view, a LinearLayout that holds the questions, a result TableLayout and a submit button.
 * The four fields are final and set once by the constructor. Static inflate and bind overloads
 * name the layout resource and delegate to ViewDataBinding, using DataBindingUtil's default
 * component when none is given.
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
import android.widget.TableLayout;

import com.elsazo.R;
import com.elsazo.customeview.CustomViewFontButton;

public abstract class FragmentJalVyavsthapanQuestionBinding extends ViewDataBinding {
  @NonNull
  public final CustomViewFontButton btnSubmit;

  @NonNull
  public final TableLayout jvResultTableLayout;

  @NonNull
  public final LinearLayout questionParentLinearLayout;

  @NonNull
  public final View toolbar;

  /**
   * The subclass passes the views in this exact order, after casting them from its bindings array.
   */
  protected FragmentJalVyavsthapanQuestionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomViewFontButton btnSubmit, TableLayout jvResultTableLayout,
      LinearLayout questionParentLinearLayout, View toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.jvResultTableLayout = jvResultTableLayout;
    this.questionParentLinearLayout = questionParentLinearLayout;
    this.toolbar = toolbar;
  }

  /**
   * When attachToRoot is true, the inflated tree is added to root; otherwise root only supplies
   * layout params.
   */
  @NonNull
  public static FragmentJalVyavsthapanQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentJalVyavsthapanQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentJalVyavsthapanQuestionBinding>inflateInternal(inflater, R.layout.fragment_jal_vyavsthapan_question, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentJalVyavsthapanQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the root view gets no layout params from a parent.
   */
  @Deprecated
  @NonNull
  public static FragmentJalVyavsthapanQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentJalVyavsthapanQuestionBinding>inflateInternal(inflater, R.layout.fragment_jal_vyavsthapan_question, null, false, component);
  }

  /**
   * The view passed in must be the root of this layout, or the returned binding cannot be of this
   * type.
   */
  public static FragmentJalVyavsthapanQuestionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentJalVyavsthapanQuestionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because the lookup is made with this class's own layout id.
    return (FragmentJalVyavsthapanQuestionBinding)bind(component, view, R.layout.fragment_jal_vyavsthapan_question);
  }
}
