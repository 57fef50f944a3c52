/*
 * Holds typed references to the views of the bunding_work_item row and one bindable
 * BundingWorkBean that a subclass renders into them. Callers obtain an instance through inflate or
 * bind and then call setBundingWorkBean. The subclass stores the bean, marks it dirty and fills
 * the row's text and status color on the next rebind.
 */
package com.elsazo.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.elsazo.R;
import com.elsazo.customeview.CustomViewTextView;
import com.elsazo.modules.banding.models.BundingWorkBean;

public abstract class BundingWorkItemBinding extends ViewDataBinding {

    /**
     * Read by the subclass during each binding pass; it stays null until a bean is set.
     */
    @Bindable
    protected BundingWorkBean mBundingWorkBean;
    public final ImageView imgDeleteEntry;
    public final ImageView imgEditEntry;
    public final CustomViewTextView txtNiyojanArea;
    public final CustomViewTextView txtNiyojanGroup;
    public final CustomViewTextView txtNiyojanOwner;
    public final CustomViewTextView txtNiyojanPlace;
    public final View viewStatus;

    /**
     * Views are stored as given; a subclass locates them in the inflated row and supplies them in
     * this order.
     */
    protected BundingWorkItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imgDeleteEntry
        , ImageView imgEditEntry
        , CustomViewTextView txtNiyojanArea
        , CustomViewTextView txtNiyojanGroup
        , CustomViewTextView txtNiyojanOwner
        , CustomViewTextView txtNiyojanPlace
        , View viewStatus
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgDeleteEntry = imgDeleteEntry;
        this.imgEditEntry = imgEditEntry;
        this.txtNiyojanArea = txtNiyojanArea;
        this.txtNiyojanGroup = txtNiyojanGroup;
        this.txtNiyojanOwner = txtNiyojanOwner;
        this.txtNiyojanPlace = txtNiyojanPlace;
        this.viewStatus = viewStatus;
    }
    /**
     * Implementations must store the bean and request a rebind so the row reflects it.
     */
    public abstract void setBundingWorkBean(BundingWorkBean bundingWorkBean);
    /**
     * Returns the bean last set, or null if none was set.
     */
    public BundingWorkBean getBundingWorkBean() {
        return mBundingWorkBean;
    }

    public static BundingWorkItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static BundingWorkItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast assumes inflateInternal returns a binding built for bunding_work_item.
        return (BundingWorkItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.bunding_work_item, root, attachToRoot, component);
    }
    public static BundingWorkItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static BundingWorkItemBinding inflate(LayoutInflater inflater, Object component) {
        // No parent is given, so the row's root is neither attached nor given parent-based layout
        // parameters.
        return (BundingWorkItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.bunding_work_item, null, false, component);
    }
    public static BundingWorkItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static BundingWorkItemBinding bind(View view, Object component) {
        // The view must be the root of a bunding_work_item tree for the cast to hold.
        return (BundingWorkItemBinding)bind(component, view, R.layout.bunding_work_item);
    }
}
