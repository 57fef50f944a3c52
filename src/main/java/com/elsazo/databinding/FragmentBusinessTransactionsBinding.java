/*
 * Declares the typed handle for the business transactions layout: the root, a message view, a
 * recycler and a toolbar, fixed at construction. Static factories inflate or bind
 * R.layout.fragment_business_transactions. The non-deprecated overloads fill in the default
 * binding component, and the deprecated ones pass an explicit component through to the library's
 * inflateInternal or bind.
 */
package com.elsazo.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.elsazo.R;
import com.elsazo.customeview.CustomViewTextView;

public abstract class FragmentBusinessTransactionsBinding extends ViewDataBinding {

    public final RelativeLayout layoutMain;

    public final CustomViewTextView noTransactionMsg;

    public final RecyclerView recyclerBusinessTransactions;

    public final View toolbar;

    /**
     * The subclass passes in views already located in the layout. localFieldCount sizes the base
     * class's table of observed fields.
     */
    protected FragmentBusinessTransactionsBinding(Object bindingComponent, View root, int localFieldCount, RelativeLayout layoutMain, CustomViewTextView noTransactionMsg, RecyclerView recyclerBusinessTransactions, View toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.layoutMain = layoutMain;
        this.noTransactionMsg = noTransactionMsg;
        this.recyclerBusinessTransactions = recyclerBusinessTransactions;
        this.toolbar = toolbar;
    }

    public static FragmentBusinessTransactionsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the library's default component, which is null unless one was set through
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated 
    public static FragmentBusinessTransactionsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // With attachToRoot true, the inflated view is added to root; with false, root is used
        // only to build layout parameters.
        return ViewDataBinding.<FragmentBusinessTransactionsBinding>inflateInternal(inflater, R.layout.fragment_business_transactions, root, attachToRoot, component);
    }

    public static FragmentBusinessTransactionsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated 
    public static FragmentBusinessTransactionsBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view to a parent itself.
        return ViewDataBinding.<FragmentBusinessTransactionsBinding>inflateInternal(inflater, R.layout.fragment_business_transactions, null, false, component);
    }

    public static FragmentBusinessTransactionsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated 
    public static FragmentBusinessTransactionsBinding bind(View view, Object component) {
        // Binds an already inflated view against the business transactions layout id and casts the
        // result to this type.
        return (FragmentBusinessTransactionsBinding)bind(component, view, R.layout.fragment_business_transactions);
    }
}
