/*
 * Locates the layout's views, keeps the two borewell-count edit texts in step with the
 * TankerFreeVillageBean in both directions, and batches updates through a dirty-flag word.
 * mapBindings fills a 38-slot array from the root, and the constructor casts each slot into the
 * base-class fields before calling invalidateAll, which sets flag 0x8 and requests a rebind.
 * executeBindings reads and clears the flags under the object's lock. It writes bean values into
 * the edit texts when 0x1 or 0x8 is set and attaches text watchers only for 0x8. User edits flow
 * back through the two InverseBindingListener fields, which parse the text and call the bean's
 * setters.
 */
package com.elsazo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.elsazo.R;
import com.elsazo.modules.jal.vyavasthapan.models.TankerFreeVillageBean;
import com.elsazo.presenter.IntDataBindingConverter;

public class FragmentTankerFreeVillageBindingImpl extends FragmentTankerFreeVillageBinding  {

    /**
     * No included layouts, so mapBindings treats every slot as a plain view.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots of the bindings array. Slot 0 is the root, and slots 1 and 2 are
        // absent because the two edit texts carry binding expressions and are found by their
        // binding tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.un_sync_count_text_view, 4);
        sViewsWithIds.put(R.id.tanker_free_village_note, 5);
        sViewsWithIds.put(R.id.q1_view, 6);
        sViewsWithIds.put(R.id.isTankerComingCustomViewTextView, 7);
        sViewsWithIds.put(R.id.isTankerComingRadioGroup, 8);
        sViewsWithIds.put(R.id.yesTankerComing, 9);
        sViewsWithIds.put(R.id.noTankerComing, 10);
        sViewsWithIds.put(R.id.tanker_month_linear_layout, 11);
        sViewsWithIds.put(R.id.tanker_month_text_view, 12);
        sViewsWithIds.put(R.id.tanker_coming_month_spinner, 13);
        sViewsWithIds.put(R.id.q3_view, 14);
        sViewsWithIds.put(R.id.isBorewellAcquisitionDoneRadioGroup, 15);
        sViewsWithIds.put(R.id.yesBorewellAcquisitionDone, 16);
        sViewsWithIds.put(R.id.noBorewellAcquisitionDone, 17);
        sViewsWithIds.put(R.id.no_of_borewell_text_input_layout, 18);
        sViewsWithIds.put(R.id.btn_submit, 19);
        sViewsWithIds.put(R.id.q5_view, 20);
        sViewsWithIds.put(R.id.isTankerComingCustomViewTextView2022, 21);
        sViewsWithIds.put(R.id.isTankerComingRadioGroup2022, 22);
        sViewsWithIds.put(R.id.yesTankerComing2022, 23);
        sViewsWithIds.put(R.id.noTankerComing2022, 24);
        sViewsWithIds.put(R.id.tanker_month_linear_layout_2022, 25);
        sViewsWithIds.put(R.id.tanker_month_text_view_2022, 26);
        sViewsWithIds.put(R.id.tanker_coming_month_spinner_2022, 27);
        sViewsWithIds.put(R.id.q6_view, 28);
        sViewsWithIds.put(R.id.isBorewellAcquisitionDoneRadioGroup2022, 29);
        sViewsWithIds.put(R.id.yesBorewellAcquisitionDone2022, 30);
        sViewsWithIds.put(R.id.noBorewellAcquisitionDone2022, 31);
        sViewsWithIds.put(R.id.no_of_borewell_text_input_layout_2022, 32);
        sViewsWithIds.put(R.id.btn_submit_2022, 33);
        sViewsWithIds.put(R.id.progress_view, 34);
        sViewsWithIds.put(R.id.progress_table_header_custom_view_text_view, 35);
        sViewsWithIds.put(R.id.progressReportTable_linear_layout, 36);
        sViewsWithIds.put(R.id.tv_gavane_prapt_kelele_gun, 37);
    }
    /**
     * Root RelativeLayout from slot 0, kept so its tag can be cleared.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener noOfBorewellTextEditTextViewandroidTextAttrChanged = new InverseBindingListener() {
        // Runs after each text change in the first number field. It reads the current text,
        // converts it with IntDataBindingConverter.stringToInt and stores the result as
        // noOfBorewellAcquired.
        @Override
        public void onChange() {
            // Inverse of IntDataBindingConverter.intToString(tankerFreeVillageBean.noOfBorewellAcquired)
            String textString = TextViewBindingAdapter.getTextString(noOfBorewellTextEditTextView);
            TankerFreeVillageBean tankerFreeVillageBean = mTankerFreeVillageBean;
            // With no bean set, typed text is not saved anywhere and stays only in the view.
            if (tankerFreeVillageBean != null) {
                IntDataBindingConverter.stringToInt(textString);
                tankerFreeVillageBean.setNoOfBorewellAcquired(IntDataBindingConverter.stringToInt(textString));
            }
        }
    };
    /**
     * Same reverse path for the 2022 field, writing noOfBorewellAcquired2022. Both listeners read
     * mTankerFreeVillageBean when the change happens, so after a bean swap, edits go to the new
     * bean.
     */
    private InverseBindingListener noOfBorewellTextEditTextView2022androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of IntDataBindingConverter.intToString(tankerFreeVillageBean.noOfBorewellAcquired2022)
            String textString = TextViewBindingAdapter.getTextString(noOfBorewellTextEditTextView2022);
            TankerFreeVillageBean tankerFreeVillageBean = mTankerFreeVillageBean;
            if (tankerFreeVillageBean != null) {
                IntDataBindingConverter.stringToInt(textString);
                tankerFreeVillageBean.setNoOfBorewellAcquired2022(IntDataBindingConverter.stringToInt(textString));
            }
        }
    };

    public FragmentTankerFreeVillageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 38 slots: the root at 0, the two bound edit texts at 1 and 2, and the id-mapped views at
        // 3 through 37.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    private FragmentTankerFreeVillageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observable values are tracked, which is why onFieldChange
        // has nothing to handle. Each cast index must agree with sViewsWithIds; for example,
        // btnSubmit comes from slot 19 because R.id.btn_submit maps to 19.
        super(bindingComponent, root, 0
            , (com.elsazo.customeview.CustomViewFontButton) bindings[19]
            , (com.elsazo.customeview.CustomViewFontButton) bindings[33]
            , (android.widget.RadioGroup) bindings[15]
            , (android.widget.RadioGroup) bindings[29]
            , (com.elsazo.customeview.CustomViewTextView) bindings[7]
            , (com.elsazo.customeview.CustomViewTextView) bindings[21]
            , (android.widget.RadioGroup) bindings[8]
            , (android.widget.RadioGroup) bindings[22]
            , (android.widget.RadioButton) bindings[17]
            , (android.widget.RadioButton) bindings[31]
            , (com.elsazo.customeview.CustomEditTextView) bindings[1]
            , (com.elsazo.customeview.CustomEditTextView) bindings[2]
            , (android.support.design.widget.TextInputLayout) bindings[18]
            , (android.support.design.widget.TextInputLayout) bindings[32]
            , (android.widget.RadioButton) bindings[10]
            , (android.widget.RadioButton) bindings[24]
            , (android.widget.LinearLayout) bindings[36]
            , (com.elsazo.customeview.CustomViewTextView) bindings[35]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.Spinner) bindings[13]
            , (android.widget.Spinner) bindings[27]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[25]
            , (com.elsazo.customeview.CustomViewTextView) bindings[12]
            , (com.elsazo.customeview.CustomViewTextView) bindings[26]
            , (android.view.View) bindings[3]
            , (com.elsazo.customeview.CustomViewTextView) bindings[37]
            , (android.widget.TextView) bindings[4]
            , (android.widget.RadioButton) bindings[16]
            , (android.widget.RadioButton) bindings[30]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.RadioButton) bindings[23]
            );
        // Clearing the tags on the root and on the two bound edit texts removes the markers used
        // during lookup, so other code can use those tags.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.noOfBorewellTextEditTextView.setTag(null);
        this.noOfBorewellTextEditTextView2022.setTag(null);
        // Stores this binding on the root view so DataBindingUtil.getBinding can return it later.
        setRootTag(root);
        // Schedules the first pass so the edit texts receive their initial values and their
        // watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all flags with 0x8 alone. executeBindings treats 0x8 as a full pass
                // that sets the text and attaches the watchers, so the bean bit 0x1 is not needed
                // here.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero means a pass was requested but executeBindings has not yet cleared the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches on variable ids 9, 4 and 5. Any other id returns false, telling the caller
        // that the variable does not belong to this layout.
        if (9 == variableId) {
            setTankerFreeVillageBean((com.elsazo.modules.jal.vyavasthapan.models.TankerFreeVillageBean) variable);
        }
        else if (4 == variableId) {
            setOnCheckedChangeListener((android.widget.RadioGroup.OnCheckedChangeListener) variable);
        }
        else if (5 == variableId) {
            setOnClickListener((com.elsazo.listeners.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTankerFreeVillageBean(@Nullable com.elsazo.modules.jal.vyavasthapan.models.TankerFreeVillageBean TankerFreeVillageBean) {
        this.mTankerFreeVillageBean = TankerFreeVillageBean;
        // Setting 0x1 under the lock means a concurrent executeBindings either picks it up in its
        // snapshot or leaves it for the next pass.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies callbacks registered on this binding that variable 9 changed, before the rebind
        // is scheduled.
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    /**
     * Stores the listener only: no flag is set and executeBindings never reads it, so no view
     * receives it from here. The same applies to setOnClickListener below.
     */
    public void setOnCheckedChangeListener(@Nullable android.widget.RadioGroup.OnCheckedChangeListener OnCheckedChangeListener) {
        this.mOnCheckedChangeListener = OnCheckedChangeListener;
    }
    public void setOnClickListener(@Nullable com.elsazo.listeners.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen in one locked step, so flags set while the pass runs are kept
        // for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.elsazo.modules.jal.vyavasthapan.models.TankerFreeVillageBean tankerFreeVillageBean = mTankerFreeVillageBean;
        java.lang.String tankerFreeVillageBeanNoOfBorewellAcquired2022StringInt = null;
        java.lang.String tankerFreeVillageBeanNoOfBorewellAcquiredStringInt = null;
        int tankerFreeVillageBeanNoOfBorewellAcquired2022 = 0;
        int tankerFreeVillageBeanNoOfBorewellAcquired = 0;

        // Mask 0x9 covers the bean flag and the full-pass flag. With a null bean both counts stay
        // 0 and are still converted, so the fields show intToString(0). Example: after
        // setTankerFreeVillageBean the flags are 0x1, and 0x1 & 0x9 is 1, so the text is written.
        if ((dirtyFlags & 0x9L) != 0) {



                if (tankerFreeVillageBean != null) {
                    // read tankerFreeVillageBean.noOfBorewellAcquired2022
                    tankerFreeVillageBeanNoOfBorewellAcquired2022 = tankerFreeVillageBean.getNoOfBorewellAcquired2022();
                    // read tankerFreeVillageBean.noOfBorewellAcquired
                    tankerFreeVillageBeanNoOfBorewellAcquired = tankerFreeVillageBean.getNoOfBorewellAcquired();
                }


                // read IntDataBindingConverter.intToString(tankerFreeVillageBean.noOfBorewellAcquired2022)
                tankerFreeVillageBeanNoOfBorewellAcquired2022StringInt = IntDataBindingConverter.intToString(tankerFreeVillageBeanNoOfBorewellAcquired2022);
                // read IntDataBindingConverter.intToString(tankerFreeVillageBean.noOfBorewellAcquired)
                tankerFreeVillageBeanNoOfBorewellAcquiredStringInt = IntDataBindingConverter.intToString(tankerFreeVillageBeanNoOfBorewellAcquired);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // TextViewBindingAdapter.setText skips the write when the text already matches, so a
            // value that came from the user's own typing does not reset the field.
            TextViewBindingAdapter.setText(this.noOfBorewellTextEditTextView, tankerFreeVillageBeanNoOfBorewellAcquiredStringInt);
            TextViewBindingAdapter.setText(this.noOfBorewellTextEditTextView2022, tankerFreeVillageBeanNoOfBorewellAcquired2022StringInt);
        }
        // Watchers are attached only on a full pass, the first one after construction or after
        // invalidateAll. After a bean-only change the flags are 0x1, and 0x1 & 0x8 is 0, so the
        // existing watchers stay.
        if ((dirtyFlags & 0x8L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.noOfBorewellTextEditTextView, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, noOfBorewellTextEditTextViewandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.noOfBorewellTextEditTextView2022, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, noOfBorewellTextEditTextView2022androidTextAttrChanged);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x8 before any pass
     * runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): tankerFreeVillageBean
        flag 3 (0x8L): null
    flag mapping end*/
}
