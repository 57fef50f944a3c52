/*
 * Declares the twelve views of the expanded_table_fb layout as public final fields. They fall into
 * four groups (input, investment, labour, tools), each with a rows LinearLayout, a details
 * TableLayout and a total CustomViewTextView. A subclass fills them through the protected
 * constructor. Callers get an instance from the static inflate overloads, which inflate
 * R.layout.expanded_table_fb, or from bind, which attaches to an already inflated view.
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
import android.widget.TableLayout;

import com.elsazo.R;
import com.elsazo.customeview.CustomViewTextView;

public abstract class ExpandedTableFbBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout inputRows;
    @NonNull
    public final TableLayout inputTypeDetailsTable;
    @NonNull
    public final CustomViewTextView inputTypeTotalAmount;
    @NonNull
    public final TableLayout investmentDetailsTable;
    @NonNull
    public final LinearLayout investmentRows;
    @NonNull
    public final CustomViewTextView investmentTotalAmount;
    @NonNull
    public final LinearLayout labourRows;
    @NonNull
    public final TableLayout labourTypeDetailsTable;
    @NonNull
    public final CustomViewTextView labourTypeTotalAmount;
    @NonNull
    public final TableLayout toolsDetailsTable;
    @NonNull
    public final LinearLayout toolsRows;
    @NonNull
    public final CustomViewTextView toolsTotalAmount;

    /**
     * Each view is assigned once and, being final, never changes afterwards. Parameters are
     * positional and sorted alphabetically by field name, so a subclass must pass its slots in
     * this order rather than slot order.
     */
    protected ExpandedTableFbBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout inputRows, TableLayout inputTypeDetailsTable,
            CustomViewTextView inputTypeTotalAmount, TableLayout investmentDetailsTable,
            LinearLayout investmentRows, CustomViewTextView investmentTotalAmount,
            LinearLayout labourRows, TableLayout labourTypeDetailsTable,
            CustomViewTextView labourTypeTotalAmount, TableLayout toolsDetailsTable,
            LinearLayout toolsRows, CustomViewTextView toolsTotalAmount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.inputRows = inputRows;
        this.inputTypeDetailsTable = inputTypeDetailsTable;
        this.inputTypeTotalAmount = inputTypeTotalAmount;
        this.investmentDetailsTable = investmentDetailsTable;
        this.investmentRows = investmentRows;
        this.investmentTotalAmount = investmentTotalAmount;
        this.labourRows = labourRows;
        this.labourTypeDetailsTable = labourTypeDetailsTable;
        this.labourTypeTotalAmount = labourTypeTotalAmount;
        this.toolsDetailsTable = toolsDetailsTable;
        this.toolsRows = toolsRows;
        this.toolsTotalAmount = toolsTotalAmount;
    }

    @NonNull
    public static ExpandedTableFbBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, which is null unless setDefaultComponent was
        // called.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ExpandedTableFbBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root,
            boolean attachToRoot, @Nullable Object bindingComponent) {
        // root supplies layout params and becomes the parent only when attachToRoot is true. The
        // cast assumes this layout yields this binding type.
        return (ExpandedTableFbBinding)ViewDataBinding.inflateInternal(inflater, R.layout.expanded_table_fb, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ExpandedTableFbBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ExpandedTableFbBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // No parent is given, so the view is inflated detached, without parent layout params, and
        // the caller must add it to a hierarchy.
        return (ExpandedTableFbBinding)ViewDataBinding.inflateInternal(inflater, R.layout.expanded_table_fb, null, false, bindingComponent);
    }
    @NonNull
    public static ExpandedTableFbBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ExpandedTableFbBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // The view must be the root of an inflated R.layout.expanded_table_fb for the cast to
        // hold.
        return (ExpandedTableFbBinding)bind(bindingComponent, view, R.layout.expanded_table_fb);
    }
}
