/*
 * Holds typed references to every view of the fragment_tanker_free_village layout that has an id,
 * plus three bindable variables: a TankerFreeVillageBean, a click listener and a radio-group
 * checked-change listener. It also creates bindings from that layout. Every inflate and bind
 * factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id, and
 * the overloads without a component argument pass in DataBindingUtil.getDefaultComponent(). The
 * variable setters are abstract, so the subclass decides how storing a variable marks views for
 * rebinding, while the getters here only read the protected fields the subclass writes. Most form
 * views come in pairs, one plain and one with a 2022 suffix, giving two parallel sets of
 * questions.
 */
package com.elsazo.databinding;

import android.databinding.Bindable;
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
import android.widget.Spinner;
import android.widget.TextView;

import com.elsazo.R;
import com.elsazo.customeview.CustomEditTextView;
import com.elsazo.customeview.CustomViewFontButton;
import com.elsazo.customeview.CustomViewTextView;
import com.elsazo.listeners.OnClickListener;
import com.elsazo.modules.jal.vyavasthapan.models.TankerFreeVillageBean;

public abstract class FragmentTankerFreeVillageBinding extends ViewDataBinding {
  /**
   * Submit button of the first question set; btnSubmit2022 below is its twin in the 2022 set. The
   * binding sets no click handler on either, so clicks must be wired by whoever uses the binding.
   */
  @NonNull
  public final CustomViewFontButton btnSubmit;

  @NonNull
  public final CustomViewFontButton btnSubmit2022;

  /**
   * Yes/no group holding yesBorewellAcquisitionDone and noBorewellAcquisitionDone. Its checked
   * state is not bound to the bean, so reading or restoring the answer is left to the code using
   * the binding; the same holds for the tanker-coming groups.
   */
  @NonNull
  public final RadioGroup isBorewellAcquisitionDoneRadioGroup;

  @NonNull
  public final RadioGroup isBorewellAcquisitionDoneRadioGroup2022;

  @NonNull
  public final CustomViewTextView isTankerComingCustomViewTextView;

  @NonNull
  public final CustomViewTextView isTankerComingCustomViewTextView2022;

  @NonNull
  public final RadioGroup isTankerComingRadioGroup;

  @NonNull
  public final RadioGroup isTankerComingRadioGroup2022;

  @NonNull
  public final RadioButton noBorewellAcquisitionDone;

  @NonNull
  public final RadioButton noBorewellAcquisitionDone2022;

  /**
   * Number field whose text the subclass binds two-way to the bean's noOfBorewellAcquired through
   * IntDataBindingConverter. Its 2022 twin is bound the same way to noOfBorewellAcquired2022.
   */
  @NonNull
  public final CustomEditTextView noOfBorewellTextEditTextView;

  @NonNull
  public final CustomEditTextView noOfBorewellTextEditTextView2022;

  /**
   * Wrapper around the number field above; nothing binds it, so any error text or visibility
   * change is set from outside.
   */
  @NonNull
  public final TextInputLayout noOfBorewellTextInputLayout;

  @NonNull
  public final TextInputLayout noOfBorewellTextInputLayout2022;

  @NonNull
  public final RadioButton noTankerComing;

  @NonNull
  public final RadioButton noTankerComing2022;

  @NonNull
  public final LinearLayout progressReportTableLinearLayout;

  @NonNull
  public final CustomViewTextView progressTableHeaderCustomViewTextView;

  @NonNull
  public final LinearLayout progressView;

  /**
   * Containers for the question blocks; no binding expression drives their visibility, so showing
   * or hiding a block is done by the caller.
   */
  @NonNull
  public final LinearLayout q1View;

  @NonNull
  public final LinearLayout q3View;

  @NonNull
  public final LinearLayout q5View;

  @NonNull
  public final LinearLayout q6View;

  /**
   * Month pickers; no adapter or selection is bound, so the caller supplies the entries and reads
   * the chosen position.
   */
  @NonNull
  public final Spinner tankerComingMonthSpinner;

  @NonNull
  public final Spinner tankerComingMonthSpinner2022;

  @NonNull
  public final TextView tankerFreeVillageNote;

  @NonNull
  public final LinearLayout tankerMonthLinearLayout;

  @NonNull
  public final LinearLayout tankerMonthLinearLayout2022;

  @NonNull
  public final CustomViewTextView tankerMonthTextView;

  @NonNull
  public final CustomViewTextView tankerMonthTextView2022;

  /**
   * Typed as plain View, so toolbar-specific calls need a cast by the caller.
   */
  @NonNull
  public final View toolbar;

  @NonNull
  public final CustomViewTextView tvGavanePraptKeleleGun;

  /**
   * Exposed for the caller to fill; no binding expression writes to it.
   */
  @NonNull
  public final TextView unSyncCountTextView;

  @NonNull
  public final RadioButton yesBorewellAcquisitionDone;

  @NonNull
  public final RadioButton yesBorewellAcquisitionDone2022;

  @NonNull
  public final RadioButton yesTankerComing;

  @NonNull
  public final RadioButton yesTankerComing2022;

  /**
   * Backing field for the bean variable. It is written by the subclass setter, read when bindings
   * execute, and null until a bean is set.
   */
  @Bindable
  protected TankerFreeVillageBean mTankerFreeVillageBean;

  /**
   * Kept so callers can read the listener back through the getter; the subclass stores it without
   * marking any view for rebinding.
   */
  @Bindable
  protected OnClickListener mOnClickListener;

  @Bindable
  protected RadioGroup.OnCheckedChangeListener mOnCheckedChangeListener;

  /**
   * Receives each view already located and cast by the subclass and stores it. Many parameters
   * share a type, so a swapped argument would still compile but would wire the wrong view; the
   * order must match the subclass call exactly.
   */
  protected FragmentTankerFreeVillageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomViewFontButton btnSubmit, CustomViewFontButton btnSubmit2022,
      RadioGroup isBorewellAcquisitionDoneRadioGroup, RadioGroup isBorewellAcquisitionDoneRadioGroup2022,
      CustomViewTextView isTankerComingCustomViewTextView, CustomViewTextView isTankerComingCustomViewTextView2022,
      RadioGroup isTankerComingRadioGroup, RadioGroup isTankerComingRadioGroup2022,
      RadioButton noBorewellAcquisitionDone, RadioButton noBorewellAcquisitionDone2022,
      CustomEditTextView noOfBorewellTextEditTextView, CustomEditTextView noOfBorewellTextEditTextView2022,
      TextInputLayout noOfBorewellTextInputLayout, TextInputLayout noOfBorewellTextInputLayout2022,
      RadioButton noTankerComing, RadioButton noTankerComing2022,
      LinearLayout progressReportTableLinearLayout, CustomViewTextView progressTableHeaderCustomViewTextView,
      LinearLayout progressView, LinearLayout q1View, LinearLayout q3View, LinearLayout q5View,
      LinearLayout q6View, Spinner tankerComingMonthSpinner, Spinner tankerComingMonthSpinner2022,
      TextView tankerFreeVillageNote, LinearLayout tankerMonthLinearLayout,
      LinearLayout tankerMonthLinearLayout2022, CustomViewTextView tankerMonthTextView,
      CustomViewTextView tankerMonthTextView2022, View toolbar,
      CustomViewTextView tvGavanePraptKeleleGun, TextView unSyncCountTextView,
      RadioButton yesBorewellAcquisitionDone, RadioButton yesBorewellAcquisitionDone2022,
      RadioButton yesTankerComing, RadioButton yesTankerComing2022) {
    // Passes the root and the number of observable local fields to ViewDataBinding, which sizes
    // its per-field observer tracking from that count.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.btnSubmit2022 = btnSubmit2022;
    this.isBorewellAcquisitionDoneRadioGroup = isBorewellAcquisitionDoneRadioGroup;
    this.isBorewellAcquisitionDoneRadioGroup2022 = isBorewellAcquisitionDoneRadioGroup2022;
    this.isTankerComingCustomViewTextView = isTankerComingCustomViewTextView;
    this.isTankerComingCustomViewTextView2022 = isTankerComingCustomViewTextView2022;
    this.isTankerComingRadioGroup = isTankerComingRadioGroup;
    this.isTankerComingRadioGroup2022 = isTankerComingRadioGroup2022;
    this.noBorewellAcquisitionDone = noBorewellAcquisitionDone;
    this.noBorewellAcquisitionDone2022 = noBorewellAcquisitionDone2022;
    this.noOfBorewellTextEditTextView = noOfBorewellTextEditTextView;
    this.noOfBorewellTextEditTextView2022 = noOfBorewellTextEditTextView2022;
    this.noOfBorewellTextInputLayout = noOfBorewellTextInputLayout;
    this.noOfBorewellTextInputLayout2022 = noOfBorewellTextInputLayout2022;
    this.noTankerComing = noTankerComing;
    this.noTankerComing2022 = noTankerComing2022;
    this.progressReportTableLinearLayout = progressReportTableLinearLayout;
    this.progressTableHeaderCustomViewTextView = progressTableHeaderCustomViewTextView;
    this.progressView = progressView;
    this.q1View = q1View;
    this.q3View = q3View;
    this.q5View = q5View;
    this.q6View = q6View;
    this.tankerComingMonthSpinner = tankerComingMonthSpinner;
    this.tankerComingMonthSpinner2022 = tankerComingMonthSpinner2022;
    this.tankerFreeVillageNote = tankerFreeVillageNote;
    this.tankerMonthLinearLayout = tankerMonthLinearLayout;
    this.tankerMonthLinearLayout2022 = tankerMonthLinearLayout2022;
    this.tankerMonthTextView = tankerMonthTextView;
    this.tankerMonthTextView2022 = tankerMonthTextView2022;
    this.toolbar = toolbar;
    this.tvGavanePraptKeleleGun = tvGavanePraptKeleleGun;
    this.unSyncCountTextView = unSyncCountTextView;
    this.yesBorewellAcquisitionDone = yesBorewellAcquisitionDone;
    this.yesBorewellAcquisitionDone2022 = yesBorewellAcquisitionDone2022;
    this.yesTankerComing = yesTankerComing;
    this.yesTankerComing2022 = yesTankerComing2022;
  }

  /**
   * Abstract so that the subclass can both store the bean and schedule a rebind; the getter below
   * only returns the stored field.
   */
  public abstract void setTankerFreeVillageBean(@Nullable TankerFreeVillageBean tankerFreeVillageBean);

  @Nullable
  public TankerFreeVillageBean getTankerFreeVillageBean() {
    return mTankerFreeVillageBean;
  }

  public abstract void setOnClickListener(@Nullable OnClickListener onClickListener);

  @Nullable
  public OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  public abstract void setOnCheckedChangeListener(@Nullable RadioGroup.OnCheckedChangeListener onCheckedChangeListener);

  @Nullable
  public RadioGroup.OnCheckedChangeListener getOnCheckedChangeListener() {
    return mOnCheckedChangeListener;
  }

  @NonNull
  public static FragmentTankerFreeVillageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with whatever component DataBindingUtil.setDefaultComponent last installed, or
    // null if none was installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid incompatibilities with earlier version
   * of Data Binding Library where DataBindingComponent does not exist.
   * The second argument, bindingComponent,
   * has to be cast to DataBindingComponent to be used in this method.
   */
  @NonNull
  @Deprecated
  public static FragmentTankerFreeVillageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Inflates the layout and builds its binding. With attachToRoot true the view is added to
    // root; otherwise root only supplies layout parameters.
    return ViewDataBinding.<FragmentTankerFreeVillageBinding>inflateInternal(inflater, R.layout.fragment_tanker_free_village, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentTankerFreeVillageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root gets no container layout params until the caller
    // adds it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid incompatibilities with earlier version
   * of Data Binding Library where DataBindingComponent does not exist.
   * The second argument, bindingComponent,
   * has to be cast to DataBindingComponent to be used in this method.
   */
  @NonNull
  @Deprecated
  public static FragmentTankerFreeVillageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Uses a null root and attachToRoot false, so the inflated view comes back detached.
    return ViewDataBinding.<FragmentTankerFreeVillageBinding>inflateInternal(inflater, R.layout.fragment_tanker_free_village, null, false, bindingComponent);
  }

  public static FragmentTankerFreeVillageBinding bind(@NonNull View view) {
    // For a view already inflated from this layout, such as one a fragment inflated itself.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid incompatibilities with earlier version
   * of Data Binding Library where DataBindingComponent does not exist.
   * The second argument, bindingComponent,
   * has to be cast to DataBindingComponent to be used in this method.
   */
  @Deprecated
  public static FragmentTankerFreeVillageBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // ViewDataBinding.bind finds the binding class mapped to this layout id and builds it around
    // the view; the cast relies on that mapping pointing to this class.
    return (FragmentTankerFreeVillageBinding)bind(bindingComponent, view, R.layout.fragment_tanker_free_village);
  }
}
