/*
 * Declares the typed handle for the watershed form section layout: final fields for its views,
 * plus a bindable click listener that the subclass stores and applies. The static inflate and bind
 * overloads resolve the layout id and hand the work to ViewDataBinding. The shorter forms fill in
 * DataBindingUtil's default component. A caller inflates or binds first, then passes an
 * OnClickListener through setOnClickListener so that clicks on the section's clickable views reach
 * it.
 */
package com.elsazo.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elsazo.R;
import com.elsazo.customeview.CustomEditTextView;
import com.elsazo.customeview.CustomViewTextView;
import com.elsazo.listeners.OnClickListener;

public abstract class FragmentWatershedFormSectionBinding extends ViewDataBinding  {

    public final CustomEditTextView edtVillageName;
    public final RelativeLayout layoutMain;
    public final TextView layoutMojmapBook;
    public final TextView layoutNiyojanForm;
    public final View toolbar;
    public final CustomViewTextView txtHeader;
    public final TextView unSyncCountTextView;
    public final CustomViewTextView waterTreatmentNewEntry;
    /**
     * Written by the subclass setter, which then notifies by property id; getOnClickListener reads
     * it back.
     */
    @Bindable
    protected OnClickListener mOnClickListener;

    /**
     * Stores views that the subclass has already found and cast; _localFieldCount passes straight
     * through to ViewDataBinding.
     */
    protected FragmentWatershedFormSectionBinding(Object _bindingComponent, View _root, int _localFieldCount, CustomEditTextView edtVillageName, RelativeLayout layoutMain, TextView layoutMojmapBook, TextView layoutNiyojanForm, View toolbar, CustomViewTextView txtHeader, TextView unSyncCountTextView, CustomViewTextView waterTreatmentNewEntry) {
        super(_bindingComponent, _root, _localFieldCount);
        this.edtVillageName = edtVillageName;
        this.layoutMain = layoutMain;
        this.layoutMojmapBook = layoutMojmapBook;
        this.layoutNiyojanForm = layoutNiyojanForm;
        this.toolbar = toolbar;
        this.txtHeader = txtHeader;
        this.unSyncCountTextView = unSyncCountTextView;
        this.waterTreatmentNewEntry = waterTreatmentNewEntry;
    }

    public abstract void setOnClickListener(OnClickListener onClickListener);

    public OnClickListener getOnClickListener() {
        return this.mOnClickListener;
    }

    /**
     * Inflates R.layout.fragment_watershed_form_section into root with the default component; when
     * attachToRoot is true, the new view is added to root.
     */
    public static FragmentWatershedFormSectionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentWatershedFormSectionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (FragmentWatershedFormSectionBinding)ViewDataBinding.<FragmentWatershedFormSectionBinding>inflateInternal(inflater, R.layout.fragment_watershed_form_section, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add the binding's root to
     * a container itself.
     */
    public static FragmentWatershedFormSectionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentWatershedFormSectionBinding inflate(LayoutInflater inflater, Object component) {
        return (FragmentWatershedFormSectionBinding)ViewDataBinding.<FragmentWatershedFormSectionBinding>inflateInternal(inflater, R.layout.fragment_watershed_form_section, null, false, component);
    }

    /**
     * Wraps a view that was already inflated; the result is cast to this type, so the view must
     * come from this layout.
     */
    public static FragmentWatershedFormSectionBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentWatershedFormSectionBinding bind(View view, Object component) {
        return (FragmentWatershedFormSectionBinding)bind(component, view, R.layout.fragment_watershed_form_section);
    }
}
