/*
 * Gives typed, non-null handles to the views with ids in the fragment_wages_new_entry layout, so a
 * screen can read and fill this wage entry form without looking each view up by id. Callers get an
 * instance only through the static inflate or bind methods. Each overload fills in the default
 * binding component if none is given, then ends in a ViewDataBinding call that carries this
 * layout's resource id. That call builds the concrete subclass, which finds the views and passes
 * them to the protected constructor. Every field is final and is assigned once there, in the same
 * order as the constructor's parameters.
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
import android.widget.Spinner;

import com.elsazo.R;
import com.elsazo.customeview.CustomEditTextView;
import com.elsazo.customeview.CustomViewFontButton;
import com.elsazo.customeview.CustomViewTextView;

/**
 * Abstract, so the layout-specific subclass decides how views are located and how rebinding runs.
 * Outside code sees only these fields and the static factories.
 */
public abstract class FragmentWagesNewEntryBinding extends ViewDataBinding {
    @NonNull
    public final CustomViewFontButton btnSubmit;

    @NonNull
    public final RadioButton dailyWages;

    @NonNull
    public final LinearLayout dailyWagesView;

    @NonNull
    public final TextInputLayout dateBox;

    @NonNull
    public final CustomEditTextView edtCurrentDate;

    @NonNull
    public final CustomEditTextView edtDailyWagesRateFemale;

    @NonNull
    public final CustomEditTextView edtDailyWagesRateMale;

    @NonNull
    public final CustomEditTextView edtFamilyFemale;

    @NonNull
    public final CustomEditTextView edtFamilyMale;

    @NonNull
    public final CustomEditTextView edtFamilyTotalExpenses;

    @NonNull
    public final CustomEditTextView edtFrom;

    @NonNull
    public final CustomEditTextView edtOtherWorkType;

    @NonNull
    public final CustomEditTextView edtOutsideFamilyFemale;

    @NonNull
    public final CustomEditTextView edtOutsideFamilyMale;

    @NonNull
    public final CustomEditTextView edtOutsideFamilyTotalExpenses;

    @NonNull
    public final CustomEditTextView edtTo;

    @NonNull
    public final CustomEditTextView edtTotalExpense;

    @NonNull
    public final CustomEditTextView edtWorkedDays;

    @NonNull
    public final RadioButton gutteMethod;

    @NonNull
    public final RelativeLayout layoutMain;

    @NonNull
    public final TextInputLayout otherWorkType;

    @NonNull
    public final CustomViewTextView seasonCropName;

    /**
     * Typed as a plain View rather than a toolbar class, so callers must cast it before using any
     * toolbar-specific method.
     */
    @NonNull
    public final View toolbar;

    @NonNull
    public final TextInputLayout totalExpense;

    @NonNull
    public final RadioGroup wagesTypes;

    @NonNull
    public final Spinner workTypes;

    /**
     * Takes each view already cast to its field's type. _localFieldCount goes straight to
     * ViewDataBinding; the subclass in this package passes 0, so no observable fields are tracked.
     */
    protected FragmentWagesNewEntryBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CustomViewFontButton btnSubmit, RadioButton dailyWages, LinearLayout dailyWagesView,
        TextInputLayout dateBox, CustomEditTextView edtCurrentDate,
        CustomEditTextView edtDailyWagesRateFemale, CustomEditTextView edtDailyWagesRateMale,
        CustomEditTextView edtFamilyFemale, CustomEditTextView edtFamilyMale,
        CustomEditTextView edtFamilyTotalExpenses, CustomEditTextView edtFrom,
        CustomEditTextView edtOtherWorkType, CustomEditTextView edtOutsideFamilyFemale,
        CustomEditTextView edtOutsideFamilyMale, CustomEditTextView edtOutsideFamilyTotalExpenses,
        CustomEditTextView edtTo, CustomEditTextView edtTotalExpense,
        CustomEditTextView edtWorkedDays, RadioButton gutteMethod, RelativeLayout layoutMain,
        TextInputLayout otherWorkType, CustomViewTextView seasonCropName, View toolbar,
        TextInputLayout totalExpense, RadioGroup wagesTypes, Spinner workTypes) {
        // Java requires the superclass call first; it gives ViewDataBinding the root view and
        // component before any view field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSubmit = btnSubmit;
        this.dailyWages = dailyWages;
        this.dailyWagesView = dailyWagesView;
        this.dateBox = dateBox;
        this.edtCurrentDate = edtCurrentDate;
        this.edtDailyWagesRateFemale = edtDailyWagesRateFemale;
        this.edtDailyWagesRateMale = edtDailyWagesRateMale;
        this.edtFamilyFemale = edtFamilyFemale;
        this.edtFamilyMale = edtFamilyMale;
        this.edtFamilyTotalExpenses = edtFamilyTotalExpenses;
        this.edtFrom = edtFrom;
        this.edtOtherWorkType = edtOtherWorkType;
        this.edtOutsideFamilyFemale = edtOutsideFamilyFemale;
        this.edtOutsideFamilyMale = edtOutsideFamilyMale;
        this.edtOutsideFamilyTotalExpenses = edtOutsideFamilyTotalExpenses;
        this.edtTo = edtTo;
        this.edtTotalExpense = edtTotalExpense;
        this.edtWorkedDays = edtWorkedDays;
        this.gutteMethod = gutteMethod;
        this.layoutMain = layoutMain;
        this.otherWorkType = otherWorkType;
        this.seasonCropName = seasonCropName;
        this.toolbar = toolbar;
        this.totalExpense = totalExpense;
        this.wagesTypes = wagesTypes;
        this.workTypes = workTypes;
    }

  /**
   * Uses whatever default component DataBindingUtil holds, which is null unless the app has set
   * one.
   */
  @NonNull
    public static FragmentWagesNewEntryBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  /**
   * Takes the component as a plain Object and inflates R.layout.fragment_wages_new_entry. With
   * attachToRoot false, root only supplies layout parameters and the new view is not added to it.
   */
  @NonNull
  @Deprecated
    public static FragmentWagesNewEntryBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWagesNewEntryBinding>inflateInternal(inflater, R.layout.fragment_wages_new_entry, root, attachToRoot, component);
  }

  /**
   * Has no parent, so the root view gets no layout parameters from a container and is attached
   * nowhere.
   */
  @NonNull
    public static FragmentWagesNewEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  /**
   * Same as the four-argument overload with root null and attachToRoot false.
   */
  @NonNull
  @Deprecated
    public static FragmentWagesNewEntryBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
    return ViewDataBinding.<FragmentWagesNewEntryBinding>inflateInternal(inflater, R.layout.fragment_wages_new_entry, null, false, component);
  }

  /**
   * Wraps a view that is already inflated instead of inflating a new one; the view is expected to
   * be the root of a fragment_wages_new_entry layout.
   */
  public static FragmentWagesNewEntryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static FragmentWagesNewEntryBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes this layout's id explicitly, so the binding built is the one for this layout; the
    // cast narrows the general ViewDataBinding result to this type.
    return (FragmentWagesNewEntryBinding)bind(component, view, R.layout.fragment_wages_new_entry);
  }
}
