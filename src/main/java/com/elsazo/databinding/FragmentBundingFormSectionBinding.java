/*
 * Declares the binding for the banding section screen. It keeps public final references to its
 * text views, village name field, root layout and two plain Views, plus one bindable click
 * listener whose setter a subclass implements. The static inflate and bind helpers all resolve to
 * the fragment_bunding_form_section layout. The overloads without a component argument fill in the
 * default DataBindingComponent and hand off to the deprecated overloads that take one.
 */
package com.elsazo.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elsazo.R;
import com.elsazo.listeners.OnClickListener;

public abstract class FragmentBundingFormSectionBinding extends ViewDataBinding {


    /**
     * Bindable, so a change can be announced to observers of this binding. The getter returns
     * whatever the subclass setter last stored.
     */
    @Bindable
    protected OnClickListener mOnClickListener;

    /**
     * The subclass stores the listener here, so the getter below returns it.
     */
    public abstract void setOnClickListener(OnClickListener onClickListener);

    public OnClickListener getOnClickListener() {
        return mOnClickListener;
    }


    /**
     * Parameters follow the alphabetical order of the view fields, so the subclass must pass each
     * view to its matching slot. _localFieldCount tells the base class how many observable fields
     * it tracks.
     */
    protected FragmentBundingFormSectionBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView bandingMachineEntryList, android.widget.TextView bandingMachineNewEntry, android.widget.TextView bandingShramdanEntryList, android.widget.TextView bandingShramdanMeasurements, android.widget.TextView bandingShramdanNiyojan, com.elsazo.customeview.CustomEditTextView edtVillageName, android.widget.RelativeLayout layoutMain, android.widget.TextView oldBandingEntryList, android.widget.TextView oldBandingNewEntry, View pragatiAhawaal, View toolbar, android.widget.TextView unSyncCountTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bandingMachineEntryList = bandingMachineEntryList;
        this.bandingMachineNewEntry = bandingMachineNewEntry;
        this.bandingShramdanEntryList = bandingShramdanEntryList;
        this.bandingShramdanMeasurements = bandingShramdanMeasurements;
        this.bandingShramdanNiyojan = bandingShramdanNiyojan;
        this.edtVillageName = edtVillageName;
        this.layoutMain = layoutMain;
        this.oldBandingEntryList = oldBandingEntryList;
        this.oldBandingNewEntry = oldBandingNewEntry;
        this.pragatiAhawaal = pragatiAhawaal;
        this.toolbar = toolbar;
        this.unSyncCountTextView = unSyncCountTextView;
    }

    // Views.
    public final android.widget.TextView bandingMachineEntryList;
    public final android.widget.TextView bandingMachineNewEntry;
    public final android.widget.TextView bandingShramdanEntryList;
    public final android.widget.TextView bandingShramdanMeasurements;
    public final android.widget.TextView bandingShramdanNiyojan;
    public final com.elsazo.customeview.CustomEditTextView edtVillageName;
    public final android.widget.RelativeLayout layoutMain;
    public final android.widget.TextView oldBandingEntryList;
    public final android.widget.TextView oldBandingNewEntry;
    /**
     * Typed as a plain View, like toolbar, so only View methods are reachable through these
     * fields.
     */
    public final View pragatiAhawaal;
    public final View toolbar;
    public final android.widget.TextView unSyncCountTextView;

    /**
     * Uses the default binding component and casts the base-class result to this type.
     */
    public static FragmentBundingFormSectionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentBundingFormSectionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (FragmentBundingFormSectionBinding) android.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_bunding_form_section, root, attachToRoot, bindingComponent);
    }


    /**
     * Inflates with no parent, so the root is neither attached nor given a parent's layout params.
     */
    public static FragmentBundingFormSectionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentBundingFormSectionBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return (FragmentBundingFormSectionBinding) android.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_bunding_form_section, null, false, bindingComponent);
    }


    /**
     * Binds a view that is already inflated, supplying the default binding component.
     */
    public static FragmentBundingFormSectionBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentBundingFormSectionBinding bind(View view, Object bindingComponent) {
        // Passes the layout id so the view is bound as fragment_bunding_form_section, then casts
        // the result to this type.
        return (FragmentBundingFormSectionBinding) bind(bindingComponent, view, R.layout.fragment_bunding_form_section);
    }


}
