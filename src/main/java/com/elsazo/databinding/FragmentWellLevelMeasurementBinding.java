/*
 * Declares the typed handle for the well level measurement layout: a final field for each view a
 * caller works with, including six repeated measurement groups, and static entry points that
 * inflate or bind the layout. The constructor sets the fields once from views a subclass has
 * already found, so a caller can read them straight after inflate or bind. The overloads without a
 * component pass DataBindingUtil's default component to the deprecated overloads. Those resolve
 * R.layout.fragment_well_level_measurement and call into ViewDataBinding. No variable or listener
 * is declared, so the binding offers views only.
 */
package com.elsazo.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elsazo.R;
import com.elsazo.customeview.CustomEditTextView;
import com.elsazo.customeview.CustomViewFontButton;
import com.elsazo.customeview.CustomViewTextView;

public abstract class FragmentWellLevelMeasurementBinding extends ViewDataBinding  {

    public final CustomViewFontButton btnSubmit;
    /**
     * Groups 1 to 6 repeat one shape, matched by the shared number: a CustomViewTextView
     * measurementN, a LinearLayout measurementNView, a CustomEditTextView edtActualWellCountN and
     * an ImageView photoN, for example measurement3, measurement3View, edtActualWellCount3 and
     * photo3.
     */
    public final CustomEditTextView edtActualWellCount1;
    public final CustomEditTextView edtActualWellCount2;
    public final CustomEditTextView edtActualWellCount3;
    public final CustomEditTextView edtActualWellCount4;
    public final CustomEditTextView edtActualWellCount5;
    public final CustomEditTextView edtActualWellCount6;
    public final CustomEditTextView edtWellWaterLevelTarget;
    public final CustomViewTextView fullMarksMsg;
    public final RelativeLayout layoutMain;
    public final CustomViewTextView measurement1;
    public final LinearLayout measurement1View;
    public final CustomViewTextView measurement2;
    public final LinearLayout measurement2View;
    public final CustomViewTextView measurement3;
    public final LinearLayout measurement3View;
    public final CustomViewTextView measurement4;
    public final LinearLayout measurement4View;
    public final CustomViewTextView measurement5;
    public final LinearLayout measurement5View;
    public final CustomViewTextView measurement6;
    public final LinearLayout measurement6View;
    public final LinearLayout measurementDuration;
    public final ImageView photo1;
    public final ImageView photo2;
    public final ImageView photo3;
    public final ImageView photo4;
    public final ImageView photo5;
    public final ImageView photo6;
    public final TextView syncCnt;
    public final View toolbar;
    public final CustomViewTextView txtHeader;

    /**
     * Parameters follow the field order, not the layout order. A subclass must pass each view in
     * its matching position, because two views of the same type, such as edtActualWellCount1 and
     * edtActualWellCount2, could be swapped without any error.
     */
    protected FragmentWellLevelMeasurementBinding(Object _bindingComponent, View _root, int _localFieldCount, CustomViewFontButton btnSubmit, CustomEditTextView edtActualWellCount1, CustomEditTextView edtActualWellCount2, CustomEditTextView edtActualWellCount3, CustomEditTextView edtActualWellCount4, CustomEditTextView edtActualWellCount5, CustomEditTextView edtActualWellCount6, CustomEditTextView edtWellWaterLevelTarget, CustomViewTextView fullMarksMsg, RelativeLayout layoutMain, CustomViewTextView measurement1, LinearLayout measurement1View, CustomViewTextView measurement2, LinearLayout measurement2View, CustomViewTextView measurement3, LinearLayout measurement3View, CustomViewTextView measurement4, LinearLayout measurement4View, CustomViewTextView measurement5, LinearLayout measurement5View, CustomViewTextView measurement6, LinearLayout measurement6View, LinearLayout measurementDuration, ImageView photo1, ImageView photo2, ImageView photo3, ImageView photo4, ImageView photo5, ImageView photo6, TextView syncCnt, View toolbar, CustomViewTextView txtHeader) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSubmit = btnSubmit;
        this.edtActualWellCount1 = edtActualWellCount1;
        this.edtActualWellCount2 = edtActualWellCount2;
        this.edtActualWellCount3 = edtActualWellCount3;
        this.edtActualWellCount4 = edtActualWellCount4;
        this.edtActualWellCount5 = edtActualWellCount5;
        this.edtActualWellCount6 = edtActualWellCount6;
        this.edtWellWaterLevelTarget = edtWellWaterLevelTarget;
        this.fullMarksMsg = fullMarksMsg;
        this.layoutMain = layoutMain;
        this.measurement1 = measurement1;
        this.measurement1View = measurement1View;
        this.measurement2 = measurement2;
        this.measurement2View = measurement2View;
        this.measurement3 = measurement3;
        this.measurement3View = measurement3View;
        this.measurement4 = measurement4;
        this.measurement4View = measurement4View;
        this.measurement5 = measurement5;
        this.measurement5View = measurement5View;
        this.measurement6 = measurement6;
        this.measurement6View = measurement6View;
        this.measurementDuration = measurementDuration;
        this.photo1 = photo1;
        this.photo2 = photo2;
        this.photo3 = photo3;
        this.photo4 = photo4;
        this.photo5 = photo5;
        this.photo6 = photo6;
        this.syncCnt = syncCnt;
        this.toolbar = toolbar;
        this.txtHeader = txtHeader;
    }

    /**
     * Inflates into root with the default component; when attachToRoot is true, the new view is
     * added to root.
     */
    public static FragmentWellLevelMeasurementBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentWellLevelMeasurementBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (FragmentWellLevelMeasurementBinding)ViewDataBinding.<FragmentWellLevelMeasurementBinding>inflateInternal(inflater, R.layout.fragment_well_level_measurement, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add the binding's root to
     * a container itself.
     */
    public static FragmentWellLevelMeasurementBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentWellLevelMeasurementBinding inflate(LayoutInflater inflater, Object component) {
        return (FragmentWellLevelMeasurementBinding)ViewDataBinding.<FragmentWellLevelMeasurementBinding>inflateInternal(inflater, R.layout.fragment_well_level_measurement, null, false, component);
    }

    /**
     * Wraps a view that was already inflated; the result is cast to this type, so the view must
     * come from R.layout.fragment_well_level_measurement.
     */
    public static FragmentWellLevelMeasurementBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentWellLevelMeasurementBinding bind(View view, Object component) {
        return (FragmentWellLevelMeasurementBinding)bind(component, view, R.layout.fragment_well_level_measurement);
    }
}
