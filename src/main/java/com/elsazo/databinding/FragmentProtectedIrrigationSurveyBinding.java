/*
 * Declares the typed view handles for the protected irrigation survey screen and the factory
 * methods that create a binding for its layout. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with the same layout resource. Both bind overloads cast the
 * library's bind result for that resource, so callers get this type back whichever path they take.
 * The overloads without a component argument pass DataBindingUtil.getDefaultComponent() into the
 * deprecated ones.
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
import android.widget.TextView;

import com.elsazo.R;
import com.elsazo.customeview.CustomEditTextView;
import com.elsazo.customeview.CustomViewFontButton;

/**
 * Subclasses supply the views. The fields are final and set once in the constructor, so they
 * cannot be swapped after binding.
 */
public abstract class FragmentProtectedIrrigationSurveyBinding extends ViewDataBinding {
    @NonNull
    public final CustomViewFontButton btnSubmit;
    @NonNull
    public final CustomEditTextView edtTotalIrrigatedAreaAcres;
    @NonNull
    public final CustomEditTextView edtTotalIrrigatedAreaGuntha;
    @NonNull
    public final CustomEditTextView edtTotalNumberOfFamiliesSurveyed;
    @NonNull
    public final CustomEditTextView edtTotalNumberOfHoldersSurveyed;
    @NonNull
    public final CustomEditTextView edtTotalNumberOfIrrigationFacilities;
    @NonNull
    public final CustomEditTextView edtTotalNumberOfNoIrrigationFacilities;
    @NonNull
    public final RelativeLayout layoutMain;
    @NonNull
    public final TextView syncCnt;
    @NonNull
    public final View toolbar;
    /**
     * Receives views a subclass has already found and cast, and stores them unchanged.
     * _localFieldCount tells the parent how many observable fields it must track.
     */
    protected FragmentProtectedIrrigationSurveyBinding(Object _bindingComponent, View _root,
        int _localFieldCount, CustomViewFontButton btnSubmit,
        CustomEditTextView edtTotalIrrigatedAreaAcres, CustomEditTextView edtTotalIrrigatedAreaGuntha,
        CustomEditTextView edtTotalNumberOfFamiliesSurveyed,
        CustomEditTextView edtTotalNumberOfHoldersSurveyed,
        CustomEditTextView edtTotalNumberOfIrrigationFacilities,
        CustomEditTextView edtTotalNumberOfNoIrrigationFacilities,
        RelativeLayout layoutMain, TextView syncCnt, View toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSubmit = btnSubmit;
        this.edtTotalIrrigatedAreaAcres = edtTotalIrrigatedAreaAcres;
        this.edtTotalIrrigatedAreaGuntha = edtTotalIrrigatedAreaGuntha;
        this.edtTotalNumberOfFamiliesSurveyed = edtTotalNumberOfFamiliesSurveyed;
        this.edtTotalNumberOfHoldersSurveyed = edtTotalNumberOfHoldersSurveyed;
        this.edtTotalNumberOfIrrigationFacilities = edtTotalNumberOfIrrigationFacilities;
        this.edtTotalNumberOfNoIrrigationFacilities = edtTotalNumberOfNoIrrigationFacilities;
        this.layoutMain = layoutMain;
        this.syncCnt = syncCnt;
        this.toolbar = toolbar;
    }
    /**
     * Uses the default component. With attachToRoot true the inflated tree is added to root; with
     * false, root only supplies layout parameters.
     */
    @NonNull
    public static FragmentProtectedIrrigationSurveyBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentProtectedIrrigationSurveyBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object bindingComponent) {
        return ViewDataBinding.<FragmentProtectedIrrigationSurveyBinding>inflateInternal(inflater, R.layout.fragment_protected_irrigation_survey, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent and without attaching, so the caller must add getRoot() to a view
     * hierarchy itself.
     */
    @NonNull
    public static FragmentProtectedIrrigationSurveyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentProtectedIrrigationSurveyBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        return ViewDataBinding.<FragmentProtectedIrrigationSurveyBinding>inflateInternal(inflater, R.layout.fragment_protected_irrigation_survey, null, false, bindingComponent);
    }
    /**
     * Wraps an existing view rather than inflating one. The result is cast to this type, matching
     * the layout resource passed below.
     */
    @NonNull
    public static FragmentProtectedIrrigationSurveyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentProtectedIrrigationSurveyBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        return (FragmentProtectedIrrigationSurveyBinding)bind(bindingComponent, view, R.layout.fragment_protected_irrigation_survey);
    }
}
