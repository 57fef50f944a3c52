/*
 * Declares typed references to the views of the activity_newupakram_form layout and the static
 * entry points that create or attach a binding for it. The constructor only stores the views it is
 * given; a subclass locates them in the inflated tree and passes them in. The inflate overloads
 * build a new view tree, while bind wraps a tree that already exists. Overloads without a
 * component argument fall back to DataBindingUtil's default component.
 */
package com.elsazo.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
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

public abstract class ActivityNewupakramFormBinding extends ViewDataBinding {

    /**
     * Each view field is assigned once in the constructor and keeps that view for the life of the
     * binding.
     */
    public final CustomViewFontButton btnSubmit;
    public final Spinner culturalProgrammeName;
    public final CustomEditTextView edtOther;
    public final CustomEditTextView edtUpakramname1;
    public final ImageView imgAdd1;
    public final ImageView imgAdd2;
    public final ImageView imgAdd3;
    public final TextInputLayout inputPlace1;
    public final RelativeLayout layoutMain;
    public final LinearLayout layoutPhoto;
    public final View toolbar;

    /**
     * Parameters arrive in the order the subclass passes them; _localFieldCount tells
     * ViewDataBinding how many observable fields to track.
     */
    protected ActivityNewupakramFormBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CustomViewFontButton btnSubmit
        , Spinner culturalProgrammeName
        , CustomEditTextView edtOther
        , CustomEditTextView edtUpakramname1
        , ImageView imgAdd1
        , ImageView imgAdd2
        , ImageView imgAdd3
        , TextInputLayout inputPlace1
        , RelativeLayout layoutMain
        , LinearLayout layoutPhoto
        , View toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSubmit = btnSubmit;
        this.culturalProgrammeName = culturalProgrammeName;
        this.edtOther = edtOther;
        this.edtUpakramname1 = edtUpakramname1;
        this.imgAdd1 = imgAdd1;
        this.imgAdd2 = imgAdd2;
        this.imgAdd3 = imgAdd3;
        this.inputPlace1 = inputPlace1;
        this.layoutMain = layoutMain;
        this.layoutPhoto = layoutPhoto;
        this.toolbar = toolbar;
    }

    public static ActivityNewupakramFormBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default component, so callers need not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityNewupakramFormBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // With attachToRoot true the new tree is added to root; with false, root only supplies
        // layout parameters for the new root view.
        return (ActivityNewupakramFormBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_newupakram_form, root, attachToRoot, component);
    }
    public static ActivityNewupakramFormBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityNewupakramFormBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates with no parent and without attaching, so layout parameters declared on the root
        // element are not resolved against a parent.
        return (ActivityNewupakramFormBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_newupakram_form, null, false, component);
    }
    public static ActivityNewupakramFormBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityNewupakramFormBinding bind(View view, Object component) {
        // The cast assumes the view was inflated from activity_newupakram_form; the layout id is
        // passed so the binding for that layout is chosen.
        return (ActivityNewupakramFormBinding)bind(component, view, R.layout.activity_newupakram_form);
    }
}
