/*
 * Holds the views of the fragment_account_holder_info layout as public final fields. These are a
 * submit button, five text inputs, the main RelativeLayout, four season blocks, a sync count text
 * and the toolbar. The protected constructor stores them once for a concrete subclass. The static
 * inflate overloads create the layout from R.layout.fragment_account_holder_info, and bind wraps
 * an already inflated root; both cast the library's result to this type.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elsazo.R;
import com.elsazo.customeview.CustomEditTextView;
import com.elsazo.customeview.CustomViewFontButton;
import com.elsazo.customeview.CustomViewTextView;

public abstract class FragmentAccountHolderInfoBinding extends ViewDataBinding {
    @NonNull
    public final CustomViewFontButton btnSubmit;
    /**
     * The edt fields are typed as CustomEditTextView, so callers reach that class's methods
     * without casting.
     */
    @NonNull
    public final CustomEditTextView edtIrrigationArea;
    @NonNull
    public final CustomEditTextView edtShetkariMobile;
    @NonNull
    public final CustomEditTextView edtShetkariNav;
    @NonNull
    public final CustomEditTextView edtSurveyNo;
    @NonNull
    public final CustomEditTextView edtTotalAccountHolders;
    @NonNull
    public final RelativeLayout layoutMain;
    /**
     * Each season block repeats one shape: a CustomViewTextView heading, EntryList and NewEntry
     * TextViews, and a LinearLayout View container. Seasons 2 to 4 follow the same pattern.
     */
    @NonNull
    public final CustomViewTextView season1;
    @NonNull
    public final TextView season1EntryList;
    @NonNull
    public final TextView season1NewEntry;
    @NonNull
    public final LinearLayout season1View;
    @NonNull
    public final CustomViewTextView season2;
    @NonNull
    public final TextView season2EntryList;
    @NonNull
    public final TextView season2NewEntry;
    @NonNull
    public final LinearLayout season2View;
    @NonNull
    public final CustomViewTextView season3;
    @NonNull
    public final TextView season3EntryList;
    @NonNull
    public final TextView season3NewEntry;
    @NonNull
    public final LinearLayout season3View;
    @NonNull
    public final CustomViewTextView season4;
    @NonNull
    public final TextView season4EntryList;
    @NonNull
    public final TextView season4NewEntry;
    @NonNull
    public final LinearLayout season4View;
    @NonNull
    public final TextView syncCnt;
    /**
     * Typed as plain View, so callers must cast to reach any toolbar-specific methods.
     */
    @NonNull
    public final View toolbar;

    /**
     * Twenty-five view parameters follow the three base arguments and are matched purely by
     * position to the fields below. Passing them out of order puts the wrong view in a field.
     */
    protected FragmentAccountHolderInfoBinding(Object _bindingComponent, View _root,
            int _localFieldCount, CustomViewFontButton btnSubmit, CustomEditTextView edtIrrigationArea,
            CustomEditTextView edtShetkariMobile, CustomEditTextView edtShetkariNav,
            CustomEditTextView edtSurveyNo, CustomEditTextView edtTotalAccountHolders,
            RelativeLayout layoutMain, CustomViewTextView season1, TextView season1EntryList,
            TextView season1NewEntry, LinearLayout season1View, CustomViewTextView season2,
            TextView season2EntryList, TextView season2NewEntry, LinearLayout season2View,
            CustomViewTextView season3, TextView season3EntryList, TextView season3NewEntry,
            LinearLayout season3View, CustomViewTextView season4, TextView season4EntryList,
            TextView season4NewEntry, LinearLayout season4View, TextView syncCnt, View toolbar) {
        // _localFieldCount is forwarded to the base class as the number of observable fields it
        // tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSubmit = btnSubmit;
        this.edtIrrigationArea = edtIrrigationArea;
        this.edtShetkariMobile = edtShetkariMobile;
        this.edtShetkariNav = edtShetkariNav;
        this.edtSurveyNo = edtSurveyNo;
        this.edtTotalAccountHolders = edtTotalAccountHolders;
        this.layoutMain = layoutMain;
        this.season1 = season1;
        this.season1EntryList = season1EntryList;
        this.season1NewEntry = season1NewEntry;
        this.season1View = season1View;
        this.season2 = season2;
        this.season2EntryList = season2EntryList;
        this.season2NewEntry = season2NewEntry;
        this.season2View = season2View;
        this.season3 = season3;
        this.season3EntryList = season3EntryList;
        this.season3NewEntry = season3NewEntry;
        this.season3View = season3View;
        this.season4 = season4;
        this.season4EntryList = season4EntryList;
        this.season4NewEntry = season4NewEntry;
        this.season4View = season4View;
        this.syncCnt = syncCnt;
        this.toolbar = toolbar;
    }

    @NonNull
    public static FragmentAccountHolderInfoBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, which is null unless setDefaultComponent was
        // called.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentAccountHolderInfoBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root,
            boolean attachToRoot, @Nullable Object bindingComponent) {
        // root provides layout params and becomes the parent only when attachToRoot is true. The
        // result is cast to this binding type.
        return (FragmentAccountHolderInfoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_account_holder_info, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentAccountHolderInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentAccountHolderInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // No parent is given, so the inflated root is detached and has no parent layout params.
        return (FragmentAccountHolderInfoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_account_holder_info, null, false, bindingComponent);
    }
    @NonNull
    public static FragmentAccountHolderInfoBinding bind(@NonNull View view) {
        // Uses the same default component as the inflate overloads.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentAccountHolderInfoBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // The view must be the root of an inflated R.layout.fragment_account_holder_info for the
        // cast to hold.
        return (FragmentAccountHolderInfoBinding)bind(bindingComponent, view, R.layout.fragment_account_holder_info);
    }
}
