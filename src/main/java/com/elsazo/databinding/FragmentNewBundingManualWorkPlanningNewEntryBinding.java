/*
 * Declares the typed handle for the banding manual work planning entry form. Public final fields
 * expose each view, two bindable fields hold the click listener and the planning bean, and static
 * factories inflate or bind the layout. The concrete subclass implements the abstract setters, and
 * the getters here only return the stored field. Every factory ends in
 * ViewDataBinding.inflateInternal or bind with the same layout resource and casts the result to
 * this type.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import com.elsazo.R;
import com.elsazo.customeview.CustomEditTextView;
import com.elsazo.customeview.CustomViewFontButton;
import com.elsazo.customeview.CustomViewTextView;
import com.elsazo.listeners.OnClickListener;
import com.elsazo.modules.banding.models.NewBundingManualWorkPlanningBean;

/**
 * The views are final and set once in the constructor, so a subclass must pass them in exactly the
 * constructor's argument order.
 */
public abstract class FragmentNewBundingManualWorkPlanningNewEntryBinding extends ViewDataBinding {

    @NonNull
    public final CustomViewFontButton bandingFormSubmitBtn;
    @NonNull
    public final ImageView bandingImgAdd;
    @NonNull
    public final CustomViewTextView bandingImgAddLabel;
    @NonNull
    public final RelativeLayout bandingLayoutMain;
    @NonNull
    public final LinearLayout bandingLayoutPhoto;
    @NonNull
    public final Spinner bandingTypeNames;
    @NonNull
    public final CustomViewTextView bandingTypesTitle;
    @NonNull
    public final CustomEditTextView edtBandingGroup;
    @NonNull
    public final CustomEditTextView edtBandingOwner;
    @NonNull
    public final CustomEditTextView edtBandingPlace;
    @NonNull
    public final CustomEditTextView edtBandingPlannedArea;
    @NonNull
    public final TextInputLayout inputBandingGroup;
    @NonNull
    public final TextInputLayout inputBandingOwner;
    @NonNull
    public final TextInputLayout inputBandingPlace;
    @NonNull
    public final TextInputLayout inputBandingPlannedArea;
    @NonNull
    public final View toolbar;
    @NonNull
    public final CustomViewTextView txtHeader;
    /**
     * The subclass reads this at click time, so a new listener takes effect on the next click
     * without another binding pass.
     */
    @Bindable
    protected OnClickListener mOnClickListener;
    /**
     * May be null: the subclass then shows null text in the three string fields and the
     * converter's text for 0f in the planned area field, and it stops writing edits back.
     */
    @Bindable
    protected NewBundingManualWorkPlanningBean mNewBundingManualWorkPlanningBean;

    /**
     * _localFieldCount goes straight to ViewDataBinding as the number of observable fields the
     * subclass tracks. The subclass in this package passes 0.
     */
    protected FragmentNewBundingManualWorkPlanningNewEntryBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CustomViewFontButton bandingFormSubmitBtn, ImageView bandingImgAdd, CustomViewTextView bandingImgAddLabel, 
        RelativeLayout bandingLayoutMain, LinearLayout bandingLayoutPhoto, Spinner bandingTypeNames, 
        CustomViewTextView bandingTypesTitle, CustomEditTextView edtBandingGroup, 
        CustomEditTextView edtBandingOwner, CustomEditTextView edtBandingPlace, 
        CustomEditTextView edtBandingPlannedArea, TextInputLayout inputBandingGroup, 
        TextInputLayout inputBandingOwner, TextInputLayout inputBandingPlace, 
        TextInputLayout inputBandingPlannedArea, View toolbar, 
        CustomViewTextView txtHeader) {
        // The base constructor must run before the fields are assigned, as Java requires for super
        // calls.
        super(_bindingComponent, _root, _localFieldCount);
        this.bandingFormSubmitBtn = bandingFormSubmitBtn;
        this.bandingImgAdd = bandingImgAdd;
        this.bandingImgAddLabel = bandingImgAddLabel;
        this.bandingLayoutMain = bandingLayoutMain;
        this.bandingLayoutPhoto = bandingLayoutPhoto;
        this.bandingTypeNames = bandingTypeNames;
        this.bandingTypesTitle = bandingTypesTitle;
        this.edtBandingGroup = edtBandingGroup;
        this.edtBandingOwner = edtBandingOwner;
        this.edtBandingPlace = edtBandingPlace;
        this.edtBandingPlannedArea = edtBandingPlannedArea;
        this.inputBandingGroup = inputBandingGroup;
        this.inputBandingOwner = inputBandingOwner;
        this.inputBandingPlace = inputBandingPlace;
        this.inputBandingPlannedArea = inputBandingPlannedArea;
        this.toolbar = toolbar;
        this.txtHeader = txtHeader;
    }

    /**
     * Returns the stored reference with no locking; the subclass writes it outside its lock too.
     */
    public OnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    /**
     * The implementation stores the listener, sets its dirty bit, notifies the property change and
     * requests a rebind.
     */
    public abstract void setOnClickListener(@Nullable OnClickListener onClickListener);

    public NewBundingManualWorkPlanningBean getNewBundingManualWorkPlanningBean() {
        return mNewBundingManualWorkPlanningBean;
    }

    /**
     * The implementation stores the bean and sets a different dirty bit, which refreshes the four
     * texts on the next pass.
     */
    public abstract void setNewBundingManualWorkPlanningBean(@Nullable NewBundingManualWorkPlanningBean newBundingManualWorkPlanningBean);

    /**
     * Following LayoutInflater, attachToRoot true adds the new view to root, and false uses root
     * only for layout parameters.
     */
    @NonNull
    public static FragmentNewBundingManualWorkPlanningNewEntryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Passes bindingComponent through as given; the non-deprecated overloads supply
     * DataBindingUtil's default component instead.
     */
    @Deprecated
    @NonNull
    public static FragmentNewBundingManualWorkPlanningNewEntryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentNewBundingManualWorkPlanningNewEntryBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_new_bunding_manual_work_planning_new_entry, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent, so the root view gets no layout parameters from a container.
     */
    @NonNull
    public static FragmentNewBundingManualWorkPlanningNewEntryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentNewBundingManualWorkPlanningNewEntryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Same as the four-argument form with a null root and attachToRoot false.
        return (FragmentNewBundingManualWorkPlanningNewEntryBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_new_bunding_manual_work_planning_new_entry, null, false, bindingComponent);
    }
    /**
     * The view must be the root of this layout, since the result is cast to this binding type.
     */
    @NonNull
    public static FragmentNewBundingManualWorkPlanningNewEntryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentNewBundingManualWorkPlanningNewEntryBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (FragmentNewBundingManualWorkPlanningNewEntryBinding)bind(bindingComponent, view, R.layout.fragment_new_bunding_manual_work_planning_new_entry);
    }
}
