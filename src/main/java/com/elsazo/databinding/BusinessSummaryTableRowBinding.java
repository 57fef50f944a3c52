/*
 * Gives typed access to the four text columns of the business_summary_table_row layout and the
 * standard ways to create or attach that binding. The row binds no variables; the columns are
 * exposed as public fields for direct use.
 */
package com.elsazo.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elsazo.R;
import com.elsazo.customeview.CustomViewTextView;

public abstract class BusinessSummaryTableRowBinding extends ViewDataBinding {

    public final CustomViewTextView column1;
    public final CustomViewTextView column2;
    public final CustomViewTextView column3;
    public final CustomViewTextView column4;

    /**
     * Stores the four column views in the order a subclass supplies them; _localFieldCount goes
     * straight to ViewDataBinding.
     */
    protected BusinessSummaryTableRowBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CustomViewTextView column1
        , CustomViewTextView column2
        , CustomViewTextView column3
        , CustomViewTextView column4
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.column1 = column1;
        this.column2 = column2;
        this.column3 = column3;
        this.column4 = column4;
    }

    public static BusinessSummaryTableRowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component when the caller passes none.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static BusinessSummaryTableRowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // With attachToRoot false, root still supplies layout parameters for the row's root view.
        return (BusinessSummaryTableRowBinding)ViewDataBinding.inflateInternal(inflater, R.layout.business_summary_table_row, root, attachToRoot, component);
    }
    public static BusinessSummaryTableRowBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static BusinessSummaryTableRowBinding inflate(LayoutInflater inflater, Object component) {
        // Inflating with no parent leaves the row detached.
        return (BusinessSummaryTableRowBinding)ViewDataBinding.inflateInternal(inflater, R.layout.business_summary_table_row, null, false, component);
    }
    public static BusinessSummaryTableRowBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static BusinessSummaryTableRowBinding bind(View view, Object component) {
        // Wraps an existing view; the cast assumes it was inflated from
        // business_summary_table_row.
        return (BusinessSummaryTableRowBinding)bind(component, view, R.layout.business_summary_table_row);
    }
}
