/*
 * Declares typed handles for the rainfall data screen, including two radio groups with their yes
 * and no buttons, plus the factories that inflate or bind its layout. The constructor stores each
 * view a subclass passes in a final field after the parent constructor runs. Every inflate path
 * ends in inflateInternal with the rainfall layout resource, and both bind paths cast the
 * library's bind result to this type. Where no component is given, the default component is filled
 * in.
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.elsazo.R;
import com.elsazo.customeview.CustomEditTextView;
import com.elsazo.customeview.CustomViewFontButton;

public abstract class FragmentRainfallDataBinding extends ViewDataBinding {
    @NonNull
    public final CustomViewFontButton btnSubmit;
    @NonNull
    public final CustomViewFontButton btnSubmit2;
    @NonNull
    public final CustomEditTextView edtCurrentDate;
    @NonNull
    public final CustomEditTextView edtRainMm;
    @NonNull
    public final CustomEditTextView edtTotalRainMm;
    @NonNull
    public final RelativeLayout layoutMain;
    /**
     * Each group is held alongside its two buttons, so a caller can read the checked id from the
     * group or test a single button directly. Nothing here links the group to its buttons.
     */
    @NonNull
    public final RadioGroup q1Group;
    @NonNull
    public final RadioButton q1No;
    @NonNull
    public final RadioButton q1Yes;
    @NonNull
    public final RadioGroup q2Group;
    @NonNull
    public final RadioButton q2No;
    @NonNull
    public final RadioButton q2Yes;
    /**
     * No adapter or listener is set on this spinner here.
     */
    @NonNull
    public final Spinner rainGaugeCount;
    @NonNull
    public final LinearLayout rainGaugeCountView;
    @NonNull
    public final TextView syncCnt;
    @NonNull
    public final View toolbar;
    /**
     * Sixteen views follow _localFieldCount in a fixed order that a subclass must match. Two
     * parameters are CustomViewFontButton and three are CustomEditTextView, so swapping views
     * within either type still compiles.
     */
    protected FragmentRainfallDataBinding(Object _bindingComponent, View _root,
        int _localFieldCount, CustomViewFontButton btnSubmit, CustomViewFontButton btnSubmit2,
        CustomEditTextView edtCurrentDate, CustomEditTextView edtRainMm,
        CustomEditTextView edtTotalRainMm, RelativeLayout layoutMain, RadioGroup q1Group,
        RadioButton q1No, RadioButton q1Yes, RadioGroup q2Group, RadioButton q2No,
        RadioButton q2Yes, Spinner rainGaugeCount, LinearLayout rainGaugeCountView, TextView syncCnt,
        View toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSubmit = btnSubmit;
        this.btnSubmit2 = btnSubmit2;
        this.edtCurrentDate = edtCurrentDate;
        this.edtRainMm = edtRainMm;
        this.edtTotalRainMm = edtTotalRainMm;
        this.layoutMain = layoutMain;
        this.q1Group = q1Group;
        this.q1No = q1No;
        this.q1Yes = q1Yes;
        this.q2Group = q2Group;
        this.q2No = q2No;
        this.q2Yes = q2Yes;
        this.rainGaugeCount = rainGaugeCount;
        this.rainGaugeCountView = rainGaugeCountView;
        this.syncCnt = syncCnt;
        this.toolbar = toolbar;
    }
    /**
     * Passes the default component on. The tree is attached only when attachToRoot is true and
     * root is non-null.
     */
    @NonNull
    public static FragmentRainfallDataBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentRainfallDataBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object bindingComponent) {
        return ViewDataBinding.<FragmentRainfallDataBinding>inflateInternal(inflater, R.layout.fragment_rainfall_data, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates detached with no parent; the caller adds getRoot() to a hierarchy.
     */
    @NonNull
    public static FragmentRainfallDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentRainfallDataBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        return ViewDataBinding.<FragmentRainfallDataBinding>inflateInternal(inflater, R.layout.fragment_rainfall_data, null, false, bindingComponent);
    }
    /**
     * Wraps an already inflated view, using the default component.
     */
    @NonNull
    public static FragmentRainfallDataBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentRainfallDataBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        return (FragmentRainfallDataBinding)bind(bindingComponent, view, R.layout.fragment_rainfall_data);
    }
}
