/*
 * Gives typed access to the views of the fragment_crop_planting_report layout: a root
 * RelativeLayout, four LinearLayouts, a toolbar view and the nested binding of an included
 * progress table. The static inflate and bind factories pass the layout id to the data binding
 * runtime and return the binding it builds. A subclass locates the views and hands them to the
 * protected constructor, which stores them in final fields and registers the included table as a
 * child binding.
 */
package com.elsazo.databinding;

import com.elsazo.R;

public abstract class FragmentCropPlantingReportBinding extends android.databinding.ViewDataBinding {

    public final android.widget.RelativeLayout layoutMain;
    public final android.widget.LinearLayout llBarmahiCropsInfo;
    public final android.widget.LinearLayout llKharipCropsInfo;
    public final android.widget.LinearLayout llRabbiCropsInfo;
    public final android.widget.LinearLayout llUnhaliCropsInfo;
    public final com.elsazo.databinding.CropPlanningProgressTableBinding progressTable;
    public final android.view.View toolbar;
    /**
     * Each view must be passed in exactly this parameter position, because arguments are matched
     * by position and not by type. localFieldCount is the number of observable slots the base
     * class reserves for the subclass.
     */
    protected FragmentCropPlantingReportBinding(Object bindingComponent, android.view.View root_, int localFieldCount
        , android.widget.RelativeLayout layoutMain
        , android.widget.LinearLayout llBarmahiCropsInfo
        , android.widget.LinearLayout llKharipCropsInfo
        , android.widget.LinearLayout llRabbiCropsInfo
        , android.widget.LinearLayout llUnhaliCropsInfo
        , com.elsazo.databinding.CropPlanningProgressTableBinding progressTable
        , android.view.View toolbar
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.layoutMain = layoutMain;
        this.llBarmahiCropsInfo = llBarmahiCropsInfo;
        this.llKharipCropsInfo = llKharipCropsInfo;
        this.llRabbiCropsInfo = llRabbiCropsInfo;
        this.llUnhaliCropsInfo = llUnhaliCropsInfo;
        this.progressTable = progressTable;
        // Marks the included table as contained in this binding, so the child is tied to its
        // parent. It has to come after the field assignment because it reads the field.
        setContainedBinding(this.progressTable);
        this.toolbar = toolbar;
    }

    /**
     * Uses the default binding component. With attachToRoot false, root only supplies layout
     * parameters and the inflated view is not added to it.
     */
    public static com.elsazo.databinding.FragmentCropPlantingReportBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static com.elsazo.databinding.FragmentCropPlantingReportBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return android.databinding.ViewDataBinding.<com.elsazo.databinding.FragmentCropPlantingReportBinding>inflateInternal(inflater, R.layout.fragment_crop_planting_report, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with a null parent and attachToRoot false, so the root view gets no parent layout
     * parameters until the caller adds it somewhere.
     */
    public static com.elsazo.databinding.FragmentCropPlantingReportBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static com.elsazo.databinding.FragmentCropPlantingReportBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
        return android.databinding.ViewDataBinding.<com.elsazo.databinding.FragmentCropPlantingReportBinding>inflateInternal(inflater, R.layout.fragment_crop_planting_report, null, false, bindingComponent);
    }
    /**
     * Wraps a view tree that was already inflated from fragment_crop_planting_report instead of
     * inflating a new one.
     */
    public static com.elsazo.databinding.FragmentCropPlantingReportBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static com.elsazo.databinding.FragmentCropPlantingReportBinding bind(android.view.View view, Object bindingComponent) {
        return (com.elsazo.databinding.FragmentCropPlantingReportBinding)bind(bindingComponent, view, R.layout.fragment_crop_planting_report);
    }
}
