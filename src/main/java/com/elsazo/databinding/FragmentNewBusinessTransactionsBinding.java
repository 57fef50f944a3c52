/*
 * Holds typed references to the nineteen views of the business transactions screen and offers
 * static factories to inflate or bind that layout. No bindable variables are declared, so the
 * object only holds views, and any text or listener must be set through its public final fields.
 * Every factory ends in ViewDataBinding.inflateInternal or bind with the same layout resource and
 * casts the result to this type.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elsazo.R;
import com.elsazo.customeview.CustomViewTextView;

/**
 * A subclass supplies the views through the protected constructor. The fields are final, so they
 * cannot change afterwards.
 */
public abstract class FragmentNewBusinessTransactionsBinding extends ViewDataBinding {

    @NonNull
    public final TextView businessName;
    @NonNull
    public final TextView income;
    @NonNull
    public final TextView incomeEntryList;
    @NonNull
    public final TextView incomeNewEntry;
    @NonNull
    public final CustomViewTextView input;
    @NonNull
    public final TextView inputEntryList;
    @NonNull
    public final TextView inputNewEntry;
    @NonNull
    public final LinearLayout inputView;
    @NonNull
    public final RelativeLayout layoutMain;
    @NonNull
    public final CustomViewTextView rentedTools;
    @NonNull
    public final LinearLayout rentedToolsView;
    @NonNull
    public final TextView syncCnt;
    @NonNull
    public final View toolbar;
    @NonNull
    public final TextView toolsEntryList;
    @NonNull
    public final TextView toolsNewEntry;
    @NonNull
    public final CustomViewTextView wages;
    @NonNull
    public final TextView wagesEntryList;
    @NonNull
    public final TextView wagesNewEntry;
    @NonNull
    public final LinearLayout wagesView;

    /**
     * Arguments are assigned by position. Passing two same-typed views in swapped order, such as
     * incomeEntryList and incomeNewEntry (both TextView), would exchange the fields with no error.
     */
    protected FragmentNewBusinessTransactionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView businessName, TextView income, TextView incomeEntryList, 
        TextView incomeNewEntry, CustomViewTextView input, TextView inputEntryList, 
        TextView inputNewEntry, LinearLayout inputView, RelativeLayout layoutMain, 
        CustomViewTextView rentedTools, LinearLayout rentedToolsView, TextView syncCnt, 
        View toolbar, TextView toolsEntryList, TextView toolsNewEntry, 
        CustomViewTextView wages, TextView wagesEntryList, TextView wagesNewEntry, 
        LinearLayout wagesView) {
        // _localFieldCount is handed to ViewDataBinding unchanged as the number of observable
        // fields to track.
        super(_bindingComponent, _root, _localFieldCount);
        this.businessName = businessName;
        this.income = income;
        this.incomeEntryList = incomeEntryList;
        this.incomeNewEntry = incomeNewEntry;
        this.input = input;
        this.inputEntryList = inputEntryList;
        this.inputNewEntry = inputNewEntry;
        this.inputView = inputView;
        this.layoutMain = layoutMain;
        this.rentedTools = rentedTools;
        this.rentedToolsView = rentedToolsView;
        this.syncCnt = syncCnt;
        this.toolbar = toolbar;
        this.toolsEntryList = toolsEntryList;
        this.toolsNewEntry = toolsNewEntry;
        this.wages = wages;
        this.wagesEntryList = wagesEntryList;
        this.wagesNewEntry = wagesNewEntry;
        this.wagesView = wagesView;
    }

    /**
     * Following LayoutInflater, attachToRoot true adds the view to root, and false uses root only
     * for layout parameters.
     */
    @NonNull
    public static FragmentNewBusinessTransactionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Passes bindingComponent through as given; the non-deprecated overloads supply
     * DataBindingUtil's default component.
     */
    @Deprecated
    @NonNull
    public static FragmentNewBusinessTransactionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentNewBusinessTransactionsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_new_business_transactions, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent, so the root gets no layout parameters from a container.
     */
    @NonNull
    public static FragmentNewBusinessTransactionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentNewBusinessTransactionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Same as the four-argument form with a null root and attachToRoot false.
        return (FragmentNewBusinessTransactionsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_new_business_transactions, null, false, bindingComponent);
    }
    /**
     * The view must be the root of this layout, since the result is cast to this binding type.
     */
    @NonNull
    public static FragmentNewBusinessTransactionsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentNewBusinessTransactionsBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout resource tells bind which binding class to produce before the cast.
        return (FragmentNewBusinessTransactionsBinding)bind(bindingComponent, view, R.layout.fragment_new_business_transactions);
    }
}
