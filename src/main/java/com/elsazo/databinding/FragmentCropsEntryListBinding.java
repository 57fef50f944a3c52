/*
 * Exposes typed references to ten views in the fragment_crops_entry_list layout, including a
 * search card with a switch and a spinner, a RecyclerView, a clear-all text and a text view for
 * when no data is present. The inflate and bind factories pass the layout id to the data binding
 * runtime and return the binding it produces. Subclasses hand the located views to the protected
 * constructor, which keeps them in final fields. No variable setters or included bindings are
 * declared here.
 */
package com.elsazo.databinding;

import com.elsazo.R;

public abstract class FragmentCropsEntryListBinding extends android.databinding.ViewDataBinding {

    public final android.support.v7.widget.CardView cardSearch;
    public final android.widget.RelativeLayout layoutMain;
    public final android.widget.LinearLayout layoutSearch;
    public final android.widget.LinearLayout layoutTop;
    public final android.support.v7.widget.RecyclerView recyclerCropInfo;
    public final android.widget.Spinner spinnerTypeName;
    public final android.support.v7.widget.SwitchCompat switchSearch;
    public final android.view.View toolbar;
    public final android.widget.TextView txtClearAll;
    public final com.elsazo.customeview.CustomViewTextView txtDataNotPresent;
    /**
     * Arguments are matched by position, so a subclass must pass each view in this exact order.
     * For example, the eighth view argument becomes toolbar. localFieldCount tells the base class
     * how many observable slots to reserve.
     */
    protected FragmentCropsEntryListBinding(Object bindingComponent, android.view.View root_, int localFieldCount
        , android.support.v7.widget.CardView cardSearch
        , android.widget.RelativeLayout layoutMain
        , android.widget.LinearLayout layoutSearch
        , android.widget.LinearLayout layoutTop
        , android.support.v7.widget.RecyclerView recyclerCropInfo
        , android.widget.Spinner spinnerTypeName
        , android.support.v7.widget.SwitchCompat switchSearch
        , android.view.View toolbar
        , android.widget.TextView txtClearAll
        , com.elsazo.customeview.CustomViewTextView txtDataNotPresent
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.cardSearch = cardSearch;
        this.layoutMain = layoutMain;
        this.layoutSearch = layoutSearch;
        this.layoutTop = layoutTop;
        this.recyclerCropInfo = recyclerCropInfo;
        this.spinnerTypeName = spinnerTypeName;
        this.switchSearch = switchSearch;
        this.toolbar = toolbar;
        this.txtClearAll = txtClearAll;
        this.txtDataNotPresent = txtDataNotPresent;
    }

    /**
     * Uses the default binding component. With attachToRoot false, root only supplies layout
     * parameters and the inflated view is left unattached.
     */
    public static com.elsazo.databinding.FragmentCropsEntryListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static com.elsazo.databinding.FragmentCropsEntryListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return android.databinding.ViewDataBinding.<com.elsazo.databinding.FragmentCropsEntryListBinding>inflateInternal(inflater, R.layout.fragment_crops_entry_list, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with a null parent and attachToRoot false, so the caller must add the returned root
     * view to a container.
     */
    public static com.elsazo.databinding.FragmentCropsEntryListBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static com.elsazo.databinding.FragmentCropsEntryListBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
        return android.databinding.ViewDataBinding.<com.elsazo.databinding.FragmentCropsEntryListBinding>inflateInternal(inflater, R.layout.fragment_crops_entry_list, null, false, bindingComponent);
    }
    /**
     * Wraps an existing view tree inflated from fragment_crops_entry_list. No new views are
     * created.
     */
    public static com.elsazo.databinding.FragmentCropsEntryListBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static com.elsazo.databinding.FragmentCropsEntryListBinding bind(android.view.View view, Object bindingComponent) {
        return (com.elsazo.databinding.FragmentCropsEntryListBinding)bind(bindingComponent, view, R.layout.fragment_crops_entry_list);
    }
}
