/*
 * Declares the banding form binding, which holds public final references to the form's views and
 * two bindable variables: a click listener and a BundingWorkBean. Setting those variables, and
 * pushing their values into the views, is left to a subclass. Callers get an instance through the
 * static inflate or bind helpers, which all resolve to the fragment_bunding_form layout. The
 * overloads without a component argument fill in the default DataBindingComponent and delegate to
 * the deprecated overloads that take one. The constructor only stores the views it is given.
 */
package com.elsazo.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elsazo.R;
import com.elsazo.listeners.OnClickListener;
import com.elsazo.modules.banding.models.BundingWorkBean;

public abstract class FragmentBundingFormBinding extends ViewDataBinding {


    /**
     * Stored by the subclass setter and returned unchanged by the getter below.
     */
    @Bindable
    protected OnClickListener mOnClickListener;

    /**
     * Serves as both source and target of two-way binding. Its values fill the edit texts, and
     * text typed into those fields is written back into it.
     */
    @Bindable
    protected BundingWorkBean mBundingWorkBean;

    /**
     * The implementation in FragmentBundingFormBindingImpl stores the listener, sets a dirty bit,
     * notifies observers and requests a rebind.
     */
    public abstract void setOnClickListener(OnClickListener onClickListener);

    public OnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    /**
     * Setting a new bean makes the next bind copy its group number, farmer name and two areas into
     * the four edit texts.
     */
    public abstract void setBundingWorkBean(BundingWorkBean bundingWorkBean);

    public BundingWorkBean getBundingWorkBean() {
        return mBundingWorkBean;
    }


    /**
     * Parameters follow the alphabetical order of the view fields, so a caller must pass each view
     * to its own slot. _localFieldCount tells the base class how many observable fields it tracks.
     */
    protected FragmentBundingFormBinding(Object _bindingComponent, View _root, int _localFieldCount, com.elsazo.customeview.CustomViewFontButton bandingFormSubmitBtn,
                                         android.widget.RelativeLayout bandingLayoutMain, android.widget.Spinner bandingTypeNames,
                                         com.elsazo.customeview.CustomViewTextView bandingTypesTitle,
                                         com.elsazo.customeview.CustomEditTextView edtBandingGroup,
                                         com.elsazo.customeview.CustomEditTextView edtBandingObligationArea,
                                         com.elsazo.customeview.CustomEditTextView edtBandingOwner,
                                         com.elsazo.customeview.CustomEditTextView edtBandingTotalArea,
                                         android.support.design.widget.TextInputLayout inputBandingGroup,
                                         android.support.design.widget.TextInputLayout inputBandingObligationArea,
                                         android.support.design.widget.TextInputLayout inputBandingOwner,
                                         android.support.design.widget.TextInputLayout inputBandingTotalArea,
                                         View toolbar,
                                         com.elsazo.customeview.CustomViewTextView txtHeader) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bandingFormSubmitBtn = bandingFormSubmitBtn;
        this.bandingLayoutMain = bandingLayoutMain;
        this.bandingTypeNames = bandingTypeNames;
        this.bandingTypesTitle = bandingTypesTitle;
        this.edtBandingGroup = edtBandingGroup;
        this.edtBandingObligationArea = edtBandingObligationArea;
        this.edtBandingOwner = edtBandingOwner;
        this.edtBandingTotalArea = edtBandingTotalArea;
        this.inputBandingGroup = inputBandingGroup;
        this.inputBandingObligationArea = inputBandingObligationArea;
        this.inputBandingOwner = inputBandingOwner;
        this.inputBandingTotalArea = inputBandingTotalArea;
        this.toolbar = toolbar;
        this.txtHeader = txtHeader;
    }

    // Views.
    public final com.elsazo.customeview.CustomViewFontButton bandingFormSubmitBtn;
    public final android.widget.RelativeLayout bandingLayoutMain;
    public final android.widget.Spinner bandingTypeNames;
    public final com.elsazo.customeview.CustomViewTextView bandingTypesTitle;
    public final com.elsazo.customeview.CustomEditTextView edtBandingGroup;
    public final com.elsazo.customeview.CustomEditTextView edtBandingObligationArea;
    public final com.elsazo.customeview.CustomEditTextView edtBandingOwner;
    public final com.elsazo.customeview.CustomEditTextView edtBandingTotalArea;
    public final android.support.design.widget.TextInputLayout inputBandingGroup;
    public final android.support.design.widget.TextInputLayout inputBandingObligationArea;
    public final android.support.design.widget.TextInputLayout inputBandingOwner;
    public final android.support.design.widget.TextInputLayout inputBandingTotalArea;
    /**
     * Typed as a plain View, so only View methods are reachable through this field.
     */
    public final View toolbar;
    public final com.elsazo.customeview.CustomViewTextView txtHeader;

    /**
     * Uses the app's default binding component and casts the base-class result down to this type.
     */
    public static FragmentBundingFormBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentBundingFormBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The layout id fixes which layout is inflated, and the cast assumes that layout's binding
        // is this class or a subclass.
        return (FragmentBundingFormBinding) android.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_bunding_form, root, attachToRoot, bindingComponent);
    }


    /**
     * Inflates with no parent, so the root is neither attached nor given a parent's layout params.
     */
    public static FragmentBundingFormBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentBundingFormBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // Passes a null root and false for attachToRoot, matching the no-parent case of the
        // overload above.
        return (FragmentBundingFormBinding) android.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_bunding_form, null, false, bindingComponent);
    }


    /**
     * Binds a view that is already inflated, supplying the default binding component.
     */
    public static FragmentBundingFormBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentBundingFormBinding bind(View view, Object bindingComponent) {
        // Passes the layout id so the view is bound as fragment_bunding_form, then casts the
        // result to this type.
        return (FragmentBundingFormBinding) bind(bindingComponent, view, R.layout.fragment_bunding_form);
    }


}
