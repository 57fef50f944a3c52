/*
 * Holds typed handles to the twenty-one views of the purchased material entry screen and offers
 * inflate and bind factories for that layout. The constructor receives the views from a subclass
 * in a fixed order and stores each one in a final field. The static methods route through
 * ViewDataBinding.inflateInternal or bind with the layout resource and cast the result to this
 * type. Overloads without a component argument look up DataBindingUtil.getDefaultComponent() and
 * delegate to the deprecated overloads that accept one.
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
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.elsazo.R;
import com.elsazo.customeview.CustomEditTextView;
import com.elsazo.customeview.CustomViewFontButton;
import com.elsazo.customeview.CustomViewTextView;

public abstract class FragmentPurchasedMaterialNewEntryBinding extends ViewDataBinding {
    @NonNull
    public final CustomViewFontButton btnSubmit;
    /**
     * TextInputLayout handles such as this one are stored separately from the CustomEditTextView
     * handles, so each kind of view is reachable directly.
     */
    @NonNull
    public final TextInputLayout dateBox;
    @NonNull
    public final CustomEditTextView edtCurrentDate;
    @NonNull
    public final CustomEditTextView edtOtherOrganicManure;
    @NonNull
    public final CustomEditTextView edtOtherPurchasedThing;
    @NonNull
    public final CustomEditTextView edtOtherUnit;
    @NonNull
    public final CustomEditTextView edtPurchasedDate;
    @NonNull
    public final CustomEditTextView edtTotalPrice;
    @NonNull
    public final CustomViewTextView expenseType;
    @NonNull
    public final TextView headerNote;
    @NonNull
    public final RelativeLayout layoutMain;
    @NonNull
    public final CustomEditTextView number;
    @NonNull
    public final Spinner organicManure;
    @NonNull
    public final LinearLayout organicManureLayout;
    @NonNull
    public final TextInputLayout otherOrganicManure;
    @NonNull
    public final TextInputLayout otherPurchasedThing;
    @NonNull
    public final TextInputLayout otherUnit;
    /**
     * purchasedThing, organicManure and unit are Spinner handles. Nothing in this binding sets
     * their adapters or listeners.
     */
    @NonNull
    public final Spinner purchasedThing;
    @NonNull
    public final CustomViewTextView seasonCropName;
    @NonNull
    public final View toolbar;
    @NonNull
    public final Spinner unit;
    /**
     * Several parameters share the CustomEditTextView type. Swapping two of them still compiles
     * but silently stores the wrong view, so the subclass's argument order must match this list
     * exactly.
     */
    protected FragmentPurchasedMaterialNewEntryBinding(Object _bindingComponent, View _root,
        int _localFieldCount, CustomViewFontButton btnSubmit, TextInputLayout dateBox,
        CustomEditTextView edtCurrentDate, CustomEditTextView edtOtherOrganicManure,
        CustomEditTextView edtOtherPurchasedThing, CustomEditTextView edtOtherUnit,
        CustomEditTextView edtPurchasedDate, CustomEditTextView edtTotalPrice,
        CustomViewTextView expenseType, TextView headerNote, RelativeLayout layoutMain,
        CustomEditTextView number, Spinner organicManure, LinearLayout organicManureLayout,
        TextInputLayout otherOrganicManure, TextInputLayout otherPurchasedThing,
        TextInputLayout otherUnit, Spinner purchasedThing, CustomViewTextView seasonCropName,
        View toolbar, Spinner unit) {
        // super must run first; it records the root and sizes the tracking for _localFieldCount
        // observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSubmit = btnSubmit;
        this.dateBox = dateBox;
        this.edtCurrentDate = edtCurrentDate;
        this.edtOtherOrganicManure = edtOtherOrganicManure;
        this.edtOtherPurchasedThing = edtOtherPurchasedThing;
        this.edtOtherUnit = edtOtherUnit;
        this.edtPurchasedDate = edtPurchasedDate;
        this.edtTotalPrice = edtTotalPrice;
        this.expenseType = expenseType;
        this.headerNote = headerNote;
        this.layoutMain = layoutMain;
        this.number = number;
        this.organicManure = organicManure;
        this.organicManureLayout = organicManureLayout;
        this.otherOrganicManure = otherOrganicManure;
        this.otherPurchasedThing = otherPurchasedThing;
        this.otherUnit = otherUnit;
        this.purchasedThing = purchasedThing;
        this.seasonCropName = seasonCropName;
        this.toolbar = toolbar;
        this.unit = unit;
    }
    /**
     * With attachToRoot false, root is still used for layout parameters, but the tree is not added
     * to it.
     */
    @NonNull
    public static FragmentPurchasedMaterialNewEntryBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * A null bindingComponent is accepted and passed through to inflateInternal as given.
     */
    @NonNull
    @Deprecated
    public static FragmentPurchasedMaterialNewEntryBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object bindingComponent) {
        return ViewDataBinding.<FragmentPurchasedMaterialNewEntryBinding>inflateInternal(inflater, R.layout.fragment_purchased_material_new_entry, root, attachToRoot, bindingComponent);
    }
    /**
     * No parent is supplied, so the layout parameters of the layout's root element are not applied
     * by the inflater; the caller attaches the view later.
     */
    @NonNull
    public static FragmentPurchasedMaterialNewEntryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentPurchasedMaterialNewEntryBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        return ViewDataBinding.<FragmentPurchasedMaterialNewEntryBinding>inflateInternal(inflater, R.layout.fragment_purchased_material_new_entry, null, false, bindingComponent);
    }
    /**
     * Binds an existing view tree instead of inflating one, and casts the library's result to this
     * type.
     */
    @NonNull
    public static FragmentPurchasedMaterialNewEntryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentPurchasedMaterialNewEntryBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        return (FragmentPurchasedMaterialNewEntryBinding)bind(bindingComponent, view, R.layout.fragment_purchased_material_new_entry);
    }
}
