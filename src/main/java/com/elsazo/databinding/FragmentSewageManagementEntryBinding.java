/*
 * Declares typed view handles and two bindable variables for the fragment_sewage_management_entry
 * layout, plus static factories that inflate or bind that layout. The concrete subclass fills
 * every final view field through the protected constructor and implements the two abstract
 * setters; the getters here return the stored values. Callers get an instance from inflate or
 * bind, then supply a SewageManagementBean and an OnClickListener. The plain factory overloads
 * pass the default DataBindingComponent to the deprecated overloads that take a component
 * explicitly.
 */
package com.elsazo.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TextInputLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.elsazo.R;
import com.elsazo.customeview.CustomEditTextView;
import com.elsazo.customeview.CustomViewFontButton;
import com.elsazo.customeview.CustomViewTextView;
import com.elsazo.listeners.OnClickListener;
import com.elsazo.modules.jalsandharan.models.SewageManagementBean;

/**
 * The layout id passed to inflateInternal and bind is the only link between these factories and
 * the concrete subclass that the data binding library returns.
 */
public abstract class FragmentSewageManagementEntryBinding extends ViewDataBinding {
  /**
   * Each view field is final and is set once by the constructor; the field names match the view
   * ids in the layout.
   */
  public final CustomViewFontButton btnSubmit;

  /**
   * Shows the total. The subclass attaches no inverse listener to this field, so text typed into
   * it is never written back to the bean.
   */
  public final CustomEditTextView edtTotal;

  public final RelativeLayout layoutMain;

  public final RelativeLayout layoutParas;

  public final RelativeLayout layoutPublicParas;

  public final RelativeLayout layoutPublicShoshkhadda;

  /**
   * The four unit edit texts, their TextInputLayout wrappers and their unit labels come in sets
   * named paras, publicParas, shoshkhadda and publicShoshkhadda.
   */
  public final CustomEditTextView parasEdtUnit;

  public final TextInputLayout parasInputEdit;

  public final CustomViewTextView parasTxtUnit;

  public final CustomEditTextView publicParasEdtUnit;

  public final TextInputLayout publicParasInputEdit;

  public final CustomViewTextView publicParasTxtUnit;

  public final CustomEditTextView publicShoshkhaddaEdtUnit;

  public final TextInputLayout publicShoshkhaddaInputEdit;

  public final CustomViewTextView publicShoshkhaddaTxtUnit;

  public final ScrollView sandpanyacheVyavsthapanScrollview;

  public final CustomEditTextView shoshkhaddaEdtUnit;

  public final TextInputLayout shoshkhaddaInputEdit;

  public final CustomViewTextView shoshkhaddaTxtUnit;

  /**
   * Only View is known about the toolbar here, so callers must cast it to use anything more
   * specific.
   */
  public final View toolbar;

  public final TextInputLayout totalInputEdit;

  public final CustomViewTextView txtHeader;

  public final CustomViewTextView txtPlannedUnit;

  public final CustomViewTextView txtView1;

  /**
   * The subclass reads this bean to fill the unit texts, and its inverse listeners write to it.
   * When it is null, every unit shows the converted zero.
   */
  @Bindable
  protected SewageManagementBean mSewageManagementBean;

  /**
   * The subclass's submit callback reads this field only at click time, so replacing the listener
   * needs no rebind of the button.
   */
  @Bindable
  protected OnClickListener mOnClickListener;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields to track; the subclass
   * passes 0. Views arrive in the order of this parameter list, not in layout order.
   */
  protected FragmentSewageManagementEntryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomViewFontButton btnSubmit, CustomEditTextView edtTotal,
      RelativeLayout layoutMain, RelativeLayout layoutParas, RelativeLayout layoutPublicParas,
      RelativeLayout layoutPublicShoshkhadda, CustomEditTextView parasEdtUnit,
      TextInputLayout parasInputEdit, CustomViewTextView parasTxtUnit,
      CustomEditTextView publicParasEdtUnit, TextInputLayout publicParasInputEdit,
      CustomViewTextView publicParasTxtUnit, CustomEditTextView publicShoshkhaddaEdtUnit,
      TextInputLayout publicShoshkhaddaInputEdit, CustomViewTextView publicShoshkhaddaTxtUnit,
      ScrollView sandpanyacheVyavsthapanScrollview, CustomEditTextView shoshkhaddaEdtUnit,
      TextInputLayout shoshkhaddaInputEdit, CustomViewTextView shoshkhaddaTxtUnit, View toolbar,
      TextInputLayout totalInputEdit, CustomViewTextView txtHeader,
      CustomViewTextView txtPlannedUnit, CustomViewTextView txtView1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.edtTotal = edtTotal;
    this.layoutMain = layoutMain;
    this.layoutParas = layoutParas;
    this.layoutPublicParas = layoutPublicParas;
    this.layoutPublicShoshkhadda = layoutPublicShoshkhadda;
    this.parasEdtUnit = parasEdtUnit;
    this.parasInputEdit = parasInputEdit;
    this.parasTxtUnit = parasTxtUnit;
    this.publicParasEdtUnit = publicParasEdtUnit;
    this.publicParasInputEdit = publicParasInputEdit;
    this.publicParasTxtUnit = publicParasTxtUnit;
    this.publicShoshkhaddaEdtUnit = publicShoshkhaddaEdtUnit;
    this.publicShoshkhaddaInputEdit = publicShoshkhaddaInputEdit;
    this.publicShoshkhaddaTxtUnit = publicShoshkhaddaTxtUnit;
    this.sandpanyacheVyavsthapanScrollview = sandpanyacheVyavsthapanScrollview;
    this.shoshkhaddaEdtUnit = shoshkhaddaEdtUnit;
    this.shoshkhaddaInputEdit = shoshkhaddaInputEdit;
    this.shoshkhaddaTxtUnit = shoshkhaddaTxtUnit;
    this.toolbar = toolbar;
    this.totalInputEdit = totalInputEdit;
    this.txtHeader = txtHeader;
    this.txtPlannedUnit = txtPlannedUnit;
    this.txtView1 = txtView1;
  }

  /**
   * Implementations store the bean and schedule a rebind so that the unit texts and the total
   * refresh.
   */
  public abstract void setSewageManagementBean(SewageManagementBean sewageManagementBean);

  public SewageManagementBean getSewageManagementBean() {
    return mSewageManagementBean;
  }

  public abstract void setOnClickListener(OnClickListener onClickListener);

  public OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  /**
   * attachToRoot follows the LayoutInflater rule: when it is true, the inflated view is added to
   * root.
   */
  public static FragmentSewageManagementEntryBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSewageManagementEntryBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal inflates the layout and returns the binding that the library maps to this
    // layout id.
    return ViewDataBinding.<FragmentSewageManagementEntryBinding>inflateInternal(inflater, R.layout.fragment_sewage_management_entry, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so no parent layout params are applied.
   */
  public static FragmentSewageManagementEntryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSewageManagementEntryBinding inflate(LayoutInflater inflater,
      Object component) {
    // The null parent and false flag match the single-argument overload.
    return ViewDataBinding.<FragmentSewageManagementEntryBinding>inflateInternal(inflater, R.layout.fragment_sewage_management_entry, null, false, component);
  }

  /**
   * Use this for a view already inflated from this layout, such as a fragment's root view.
   */
  public static FragmentSewageManagementEntryBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSewageManagementEntryBinding bind(View view,
      Object component) {
    // The cast is needed because the library's bind method returns the general ViewDataBinding
    // type.
    return (FragmentSewageManagementEntryBinding)bind(component, view, R.layout.fragment_sewage_management_entry);
  }
}
