/*
 * Binds the banding manual work planning form in both directions. executeBindings copies the
 * bean's group number, farmer name, place and planned area into four edit texts, and four inverse
 * listeners copy user edits back into the same bean. Clicks on the submit button and the add-photo
 * image pass through two callback objects into _internalCallbackOnClick, which forwards them to
 * the current listener. A three-bit dirty mask, guarded by the object's lock, records what
 * changed: the setters set bits, and executeBindings takes a snapshot and clears them. The bit set
 * by invalidateAll also attaches the click and text listeners.
 */
package com.elsazo.databinding;

import android.support.annotation.Nullable;
import android.view.View;

import com.elsazo.R;

public class FragmentNewBundingManualWorkPlanningNewEntryBindingImpl extends FragmentNewBundingManualWorkPlanningNewEntryBinding implements com.elsazo.generated.callback.OnClickListener.Listener {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 7 to 16 hold views found by id. Slot 0 is the root and slots 1 to 6 are the views that
     * carry bindings, found by their tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.txt_header, 8);
        sViewsWithIds.put(R.id.banding_types_title, 9);
        sViewsWithIds.put(R.id.banding_type_names, 10);
        sViewsWithIds.put(R.id.input_banding_group, 11);
        sViewsWithIds.put(R.id.input_banding_owner, 12);
        sViewsWithIds.put(R.id.input_banding_place, 13);
        sViewsWithIds.put(R.id.input_banding_planned_area, 14);
        sViewsWithIds.put(R.id.banding_layout_photo, 15);
        sViewsWithIds.put(R.id.banding_img_add_label, 16);
    }
    // listeners
    private final android.view.View.OnClickListener mCallback21;
    /**
     * mCallback20 carries source id 1 for the submit button, and mCallback21 carries source id 2
     * for the add image. Both are built once in the constructor and reused on every pass.
     */
    private final android.view.View.OnClickListener mCallback20;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener edtBandingGroupandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of newBundingManualWorkPlanningBean.groupNumber
            //         is newBundingManualWorkPlanningBean.setGroupNumber((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(edtBandingGroup);
            // The bean field is read when the text changes, so text typed while no bean is set is
            // stored nowhere.
            com.elsazo.modules.banding.models.NewBundingManualWorkPlanningBean newBundingManualWorkPlanningBean = mNewBundingManualWorkPlanningBean;
            // newBundingManualWorkPlanningBean != null
            boolean newBundingManualWorkPlanningBeanJavaLangObjectNull = false;



            newBundingManualWorkPlanningBeanJavaLangObjectNull = (newBundingManualWorkPlanningBean) != (null);
            if (newBundingManualWorkPlanningBeanJavaLangObjectNull) {




                // Stores the text exactly as read from the view.
                newBundingManualWorkPlanningBean.setGroupNumber(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    private android.databinding.InverseBindingListener edtBandingOwnerandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of newBundingManualWorkPlanningBean.farmerName
            //         is newBundingManualWorkPlanningBean.setFarmerName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(edtBandingOwner);
            // Same pattern as the group watcher, but the text goes to the farmer name.
            com.elsazo.modules.banding.models.NewBundingManualWorkPlanningBean newBundingManualWorkPlanningBean = mNewBundingManualWorkPlanningBean;
            // newBundingManualWorkPlanningBean != null
            boolean newBundingManualWorkPlanningBeanJavaLangObjectNull = false;



            newBundingManualWorkPlanningBeanJavaLangObjectNull = (newBundingManualWorkPlanningBean) != (null);
            if (newBundingManualWorkPlanningBeanJavaLangObjectNull) {




                newBundingManualWorkPlanningBean.setFarmerName(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    private android.databinding.InverseBindingListener edtBandingPlaceandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of newBundingManualWorkPlanningBean.place
            //         is newBundingManualWorkPlanningBean.setPlace((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(edtBandingPlace);
            // Same pattern again, writing the place text.
            com.elsazo.modules.banding.models.NewBundingManualWorkPlanningBean newBundingManualWorkPlanningBean = mNewBundingManualWorkPlanningBean;
            // newBundingManualWorkPlanningBean != null
            boolean newBundingManualWorkPlanningBeanJavaLangObjectNull = false;



            newBundingManualWorkPlanningBeanJavaLangObjectNull = (newBundingManualWorkPlanningBean) != (null);
            if (newBundingManualWorkPlanningBeanJavaLangObjectNull) {




                newBundingManualWorkPlanningBean.setPlace(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    private android.databinding.InverseBindingListener edtBandingPlannedAreaandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of newBundingManualWorkPlanningBean.plannedWorkArea
            //         is newBundingManualWorkPlanningBean.setPlannedWorkArea((float) (com.elsazo.presenter.FloatDataBindingConverter.stringToFloat(callbackArg_0)))
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(edtBandingPlannedArea);
            // Unlike the other three watchers, this one stores a float converted from the text
            // instead of the text itself.
            com.elsazo.modules.banding.models.NewBundingManualWorkPlanningBean newBundingManualWorkPlanningBean = mNewBundingManualWorkPlanningBean;
            // newBundingManualWorkPlanningBean != null
            boolean newBundingManualWorkPlanningBeanJavaLangObjectNull = false;



            newBundingManualWorkPlanningBeanJavaLangObjectNull = (newBundingManualWorkPlanningBean) != (null);
            if (newBundingManualWorkPlanningBeanJavaLangObjectNull) {
                float newBundingManualWorkPlanningBeanPlannedWorkArea = com.elsazo.presenter.FloatDataBindingConverter.stringToFloat(callbackArg_0);

                // Converts with FloatDataBindingConverter.stringToFloat. How text that does not
                // parse maps to a float is decided by that converter.
                newBundingManualWorkPlanningBean.setPlannedWorkArea(((float) (com.elsazo.presenter.FloatDataBindingConverter.stringToFloat(callbackArg_0))));
            }
        }
    };

    public FragmentNewBundingManualWorkPlanningNewEntryBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 17 slots, because the highest index in sViewsWithIds is 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private FragmentNewBundingManualWorkPlanningNewEntryBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.elsazo.customeview.CustomViewFontButton) bindings[1]
                , (android.widget.ImageView) bindings[6]
                , (com.elsazo.customeview.CustomViewTextView) bindings[16]
                , (android.widget.RelativeLayout) bindings[0]
                , (android.widget.LinearLayout) bindings[15]
                , (android.widget.Spinner) bindings[10]
                , (com.elsazo.customeview.CustomViewTextView) bindings[9]
                , (com.elsazo.customeview.CustomEditTextView) bindings[2]
                , (com.elsazo.customeview.CustomEditTextView) bindings[3]
                , (com.elsazo.customeview.CustomEditTextView) bindings[4]
                , (com.elsazo.customeview.CustomEditTextView) bindings[5]
                , (android.support.design.widget.TextInputLayout) bindings[11]
                , (android.support.design.widget.TextInputLayout) bindings[12]
                , (android.support.design.widget.TextInputLayout) bindings[13]
                , (android.support.design.widget.TextInputLayout) bindings[14]
                , (android.view.View) bindings[7]
                , (com.elsazo.customeview.CustomViewTextView) bindings[8]
        );
        // Clears the tags mapBindings used to locate the seven bound views, root included.
        this.bandingFormSubmitBtn.setTag(null);
        this.bandingImgAdd.setTag(null);
        this.bandingLayoutMain.setTag(null);
        this.edtBandingGroup.setTag(null);
        this.edtBandingOwner.setTag(null);
        this.edtBandingPlace.setTag(null);
        this.edtBandingPlannedArea.setTag(null);
        setRootTag(root);
        // listeners
        mCallback21 = new com.elsazo.generated.callback.OnClickListener(this, 2);
        mCallback20 = new com.elsazo.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets bit 2 (0x4) on its own. It passes the 0x4 test that attaches the listeners and
            // also the 0x6 test (0x4 & 0x6 = 0x4) that fills the texts, so one bit gives a full
            // pass.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any of the three bits is set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // The ids 5 and 3 match those the setters pass to notifyPropertyChanged. Any other id
        // returns false and stores nothing.
        if (5 == variableId) {
            setOnClickListener((com.elsazo.listeners.OnClickListener) variable);
        } else if (3 == variableId) {
            setNewBundingManualWorkPlanningBean((com.elsazo.modules.banding.models.NewBundingManualWorkPlanningBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setOnClickListener(@Nullable com.elsazo.listeners.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized (this) {
            // Mask 0x1 fails both the 0x6 and 0x4 tests, so a pass runs no block. The new listener
            // still works because _internalCallbackOnClick reads mOnClickListener on each click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    public void setNewBundingManualWorkPlanningBean(@Nullable com.elsazo.modules.banding.models.NewBundingManualWorkPlanningBean NewBundingManualWorkPlanningBean) {
        this.mNewBundingManualWorkPlanningBean = NewBundingManualWorkPlanningBean;
        synchronized (this) {
            // Example: mask 0x2 passes the 0x6 test (0x2 & 0x6 = 0x2), so the four texts refresh.
            // It fails the 0x4 test, so the listeners are not attached again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so there is nothing to
        // react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The snapshot and the reset happen under one lock, so a setter that runs during the
            // pass sets its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String gWaygetPlace = null;
        java.lang.String gWaygetFarmerName = null;
        java.lang.String gWaygetGroupNumber = null;
        // These defaults stay when the bean is null, giving null texts and the converter's text
        // for 0f.
        float newBundingManualWorkPlanningBeanPlannedWorkArea = 0f;
        com.elsazo.listeners.OnClickListener onClickListener = mOnClickListener;
        java.lang.String floatToStringNewBundingManualWorkPlanningBeanPlannedWorkArea = null;
        java.lang.String place = null;
        java.lang.String farmerName = null;
        java.lang.String groupNumber = null;
        com.elsazo.modules.banding.models.NewBundingManualWorkPlanningBean newBundingManualWorkPlanningBean = mNewBundingManualWorkPlanningBean;

        // The bean is read only when the bean bit or the full-pass bit is set.
        if ((dirtyFlags & 0x6L) != 0) {


            if (newBundingManualWorkPlanningBean != null) {
                // read newBundingManualWorkPlanningBean.place
                place = newBundingManualWorkPlanningBean.getPlace();
                // read newBundingManualWorkPlanningBean.farmerName
                farmerName = newBundingManualWorkPlanningBean.getFarmerName();
                // read newBundingManualWorkPlanningBean.groupNumber
                groupNumber = newBundingManualWorkPlanningBean.getGroupNumber();
                // read newBundingManualWorkPlanningBean.plannedWorkArea
                newBundingManualWorkPlanningBeanPlannedWorkArea = newBundingManualWorkPlanningBean.getPlannedWorkArea();
            }


            gWaygetPlace = place;
            gWaygetFarmerName = farmerName;
            gWaygetGroupNumber = groupNumber;
            // read FloatDataBindingConverter.floatToString(newBundingManualWorkPlanningBean.plannedWorkArea)
            floatToStringNewBundingManualWorkPlanningBeanPlannedWorkArea = com.elsazo.presenter.FloatDataBindingConverter.floatToString(newBundingManualWorkPlanningBeanPlannedWorkArea);
        }
        // Runs only on the full pass. With the before, on and after callbacks null, the inverse
        // listener is the only code that reacts to edits.
        if ((dirtyFlags & 0x4L) != 0) {

            this.bandingFormSubmitBtn.setOnClickListener(mCallback20);
            this.bandingImgAdd.setOnClickListener(mCallback21);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtBandingGroup, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, edtBandingGroupandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtBandingOwner, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, edtBandingOwnerandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtBandingPlace, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, edtBandingPlaceandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtBandingPlannedArea, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, edtBandingPlannedAreaandroidTextAttrChanged);
        }
        // Uses values read in the first block, which is guarded by the same 0x6 test, so they are
        // always current here.
        if ((dirtyFlags & 0x6L) != 0) {

            // TextViewBindingAdapter.setText leaves a view alone when its text already matches.
            // This keeps a write-back from a watcher from turning into another text set.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.edtBandingGroup, gWaygetGroupNumber);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.edtBandingOwner, gWaygetFarmerName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.edtBandingPlace, gWaygetPlace);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.edtBandingPlannedArea, floatToStringNewBundingManualWorkPlanningBeanPlannedWorkArea);
        }
    }

    /**
     * Both source ids forward the clicked view and its id to the same onClick, so the listener
     * must tell the submit button and the add image apart by view id.
     */
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        com.elsazo.listeners.OnClickListener onClickListener = mOnClickListener;
        // onClickListener != null
        boolean onClickListenerJavaLangObjectNull = false;


        switch (sourceId) {
            case 2: {
                // onClickListener != null
                onClickListenerJavaLangObjectNull = (onClickListener) != (null);
                // A null listener means the click is ignored.
                if (onClickListenerJavaLangObjectNull) {




                    // A null view is ignored as well, because its id is needed for the call.
                    if (callbackArg_0 != null) {
                        callbackArg_0.getId();
                        onClickListener.onClick(callbackArg_0, callbackArg_0.getId());
                    }
                }
                break;
            }
            case 1: {
                // onClickListener != null
                onClickListenerJavaLangObjectNull = (onClickListener) != (null);
                // Same handling as source 2, for the submit button.
                if (onClickListenerJavaLangObjectNull) {




                    if (callbackArg_0 != null) {
                        callbackArg_0.getId();
                        onClickListener.onClick(callbackArg_0, callbackArg_0.getId());
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): onClickListener
        flag 1 (0x2L): newBundingManualWorkPlanningBean
        flag 2 (0x4L): null
    flag mapping end*/
}
