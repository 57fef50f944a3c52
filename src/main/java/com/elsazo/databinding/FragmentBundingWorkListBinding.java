/*
 * Declares the typed handle for the work list layout: four view references fixed at construction,
 * plus static factories that inflate or bind that layout. The non-deprecated inflate and bind
 * overloads fill in the default binding component. The deprecated overloads pass an explicit
 * component through to inflateInternal or ViewDataBinding.bind with
 * R.layout.fragment_bunding_work_list.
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

public abstract class FragmentBundingWorkListBinding extends ViewDataBinding {

    public final RecyclerView bundingWorkListRecyclerview;

    public final CustomViewTextView dataNotPresentTextView;

    public final RelativeLayout layoutMain;

    public final View toolbar;

    /**
     * The subclass passes in views already located in the layout. localFieldCount sizes the base
     * class's table of observed fields.
     */
    protected FragmentBundingWorkListBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView bundingWorkListRecyclerview, CustomViewTextView dataNotPresentTextView, RelativeLayout layoutMain, View toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.bundingWorkListRecyclerview = bundingWorkListRecyclerview;
        this.dataNotPresentTextView = dataNotPresentTextView;
        this.layoutMain = layoutMain;
        this.toolbar = toolbar;
    }

    public static FragmentBundingWorkListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the library's default component, which is null unless one was set through
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated 
    public static FragmentBundingWorkListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // With attachToRoot true, the inflated view is added to root; with false, root is used
        // only to build layout parameters.
        return ViewDataBinding.<FragmentBundingWorkListBinding>inflateInternal(inflater, R.layout.fragment_bunding_work_list, root, attachToRoot, component);
    }

    public static FragmentBundingWorkListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated 
    public static FragmentBundingWorkListBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view to a parent itself.
        return ViewDataBinding.<FragmentBundingWorkListBinding>inflateInternal(inflater, R.layout.fragment_bunding_work_list, null, false, component);
    }

    public static FragmentBundingWorkListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated 
    public static FragmentBundingWorkListBinding bind(View view, Object component) {
        // Binds an already inflated view against the work list layout id and casts the result to
        // this type.
        return (FragmentBundingWorkListBinding)bind(component, view, R.layout.fragment_bunding_work_list);
    }
}
