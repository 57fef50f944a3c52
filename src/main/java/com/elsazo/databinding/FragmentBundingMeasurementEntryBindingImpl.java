/*
 * Binds the bunding measurement entry form to a planning bean, a measurement bean and a click
 * listener. Each setter stores its value, sets one bit in mDirtyFlags and requests a rebind.
 * executeBindings then reads the beans, formats the float fields with FloatDataBindingConverter
 * and writes text only into the view groups whose bits are set. Four edit fields carry
 * InverseBindingListeners that parse typed text back into floats and write it into the current
 * bean. Clicks on the submit button and the add image go through numbered callbacks into
 * _internalCallbackOnClick, which forwards them to whatever listener is set at that moment. The
 * beans are not observed, so changes made to their fields elsewhere appear only after a setter or
 * invalidateAll runs again.
 */
package com.elsazo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.design.widget.TextInputLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.elsazo.R;
import com.elsazo.customeview.CustomEditTextView;
import com.elsazo.customeview.CustomViewFontButton;
import com.elsazo.customeview.CustomViewTextView;
import com.elsazo.generated.callback.OnClickListener;
import com.elsazo.modules.banding.models.BundingMeasurementBean;
import com.elsazo.modules.banding.models.NewBundingManualWorkPlanningBean;
import com.elsazo.presenter.FloatDataBindingConverter;

/**
 * Implements OnClickListener.Listener so that the two callback objects built in the constructor
 * can route clicks back here, each tagged with its numeric source id.
 */
public class FragmentBundingMeasurementEntryBindingImpl extends FragmentBundingMeasurementEntryBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout view ids to slots 12 to 27 of the 28-slot bindings array that mapBindings fills.
     * Slots 0 to 11 hold the root and the views that the bindings write to or listen on.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 12);
        sViewsWithIds.put(R.id.banding_txt_header, 13);
        sViewsWithIds.put(R.id.banding_types_title, 14);
        sViewsWithIds.put(R.id.input_banding_group, 15);
        sViewsWithIds.put(R.id.input_banding_owner, 16);
        sViewsWithIds.put(R.id.input_banding_place, 17);
        sViewsWithIds.put(R.id.input_banding_planned_area, 18);
        sViewsWithIds.put(R.id.input_banding_length, 19);
        sViewsWithIds.put(R.id.input_banding_height, 20);
        sViewsWithIds.put(R.id.input_banding_work_done_area, 21);
        sViewsWithIds.put(R.id.input_banding_fresh_soil_water, 22);
        sViewsWithIds.put(R.id.input_banding_total_soil_water, 23);
        sViewsWithIds.put(R.id.edt_banding_total_soil_water, 24);
        sViewsWithIds.put(R.id.planning_img_add, 25);
        sViewsWithIds.put(R.id.planning_img_add_label, 26);
        sViewsWithIds.put(R.id.banding_img_add_label, 27);
    }
    // listeners
    private final View.OnClickListener mCallback23;
    /**
     * mCallback23 (source id 2) goes on the add image and this one (source id 1) on the submit
     * button. Both are built in the constructor and attached only in a binding pass where flag 0x8
     * is set.
     */
    private final View.OnClickListener mCallback22;
    // Inverse Binding Event Handlers
    private InverseBindingListener edtBandingHeightandroidTextAttrChanged = new InverseBindingListener() {
        // Called after the height text changes. It is installed in executeBindings only when flag
        // 0x8 is set.
        @Override
        public void onChange() {
            // edtBandingHeight text is written back to bundingMeasurementBean.averageHeight
            java.lang.String textString = TextViewBindingAdapter.getTextString(edtBandingHeight);
            // Reads the field once into a local, so a setter that runs at the same time cannot
            // swap the bean between the null check and the write.
            BundingMeasurementBean bundingMeasurementBean = mBundingMeasurementBean;
            // With no measurement bean set, the typed value is dropped and is not kept for a bean
            // set later.
            if (bundingMeasurementBean != null) {
                FloatDataBindingConverter.stringToFloat(textString);
                bundingMeasurementBean.setAverageHeight(FloatDataBindingConverter.stringToFloat(textString));
            }
        }
    };
    private InverseBindingListener edtBandingLengthandroidTextAttrChanged = new InverseBindingListener() {
        // Works the same way as the height listener, but writes the parsed length into the current
        // measurement bean.
        @Override
        public void onChange() {
            // edtBandingLength text is written back to bundingMeasurementBean.areaLength
            java.lang.String textString = TextViewBindingAdapter.getTextString(edtBandingLength);
            BundingMeasurementBean bundingMeasurementBean = mBundingMeasurementBean;
            if (bundingMeasurementBean != null) {
                FloatDataBindingConverter.stringToFloat(textString);
                bundingMeasurementBean.setAreaLength(FloatDataBindingConverter.stringToFloat(textString));
            }
        }
    };
    private InverseBindingListener edtBandingPlannedAreaandroidTextAttrChanged = new InverseBindingListener() {
        // Unlike the other three listeners, this one writes into the planning bean, so edits here
        // are lost while only a measurement bean is set.
        @Override
        public void onChange() {
            // edtBandingPlannedArea text is written back to newBundingManualWorkPlanningBean.plannedWorkArea
            java.lang.String textString = TextViewBindingAdapter.getTextString(edtBandingPlannedArea);
            NewBundingManualWorkPlanningBean newBundingManualWorkPlanningBean = mNewBundingManualWorkPlanningBean;
            if (newBundingManualWorkPlanningBean != null) {
                FloatDataBindingConverter.stringToFloat(textString);
                newBundingManualWorkPlanningBean.setPlannedWorkArea(FloatDataBindingConverter.stringToFloat(textString));
            }
        }
    };
    private InverseBindingListener edtBandingWorkDoneAreaandroidTextAttrChanged = new InverseBindingListener() {
        // Works the same way as the height listener, but writes the parsed work-done area into the
        // current measurement bean.
        @Override
        public void onChange() {
            // edtBandingWorkDoneArea text is written back to bundingMeasurementBean.workDoneArea
            java.lang.String textString = TextViewBindingAdapter.getTextString(edtBandingWorkDoneArea);
            BundingMeasurementBean bundingMeasurementBean = mBundingMeasurementBean;
            if (bundingMeasurementBean != null) {
                FloatDataBindingConverter.stringToFloat(textString);
                bundingMeasurementBean.setWorkDoneArea(FloatDataBindingConverter.stringToFloat(textString));
            }
        }
    };

    /**
     * mapBindings walks the view tree under root and fills a 28-element array, indices 0 to 27,
     * which the private constructor unpacks.
     */
    public FragmentBundingMeasurementEntryBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    /**
     * The order of the views in the super call must match the parameters of the abstract
     * constructor. Each cast assumes the view in that slot has that type, so a layout change that
     * swaps a view type fails here with ClassCastException.
     */
    private FragmentBundingMeasurementEntryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CustomViewFontButton) bindings[1]
            , (ImageView) bindings[11]
            , (CustomViewTextView) bindings[27]
            , (RelativeLayout) bindings[0]
            , (CustomViewTextView) bindings[13]
            , (CustomEditTextView) bindings[2]
            , (CustomViewTextView) bindings[14]
            , (CustomEditTextView) bindings[10]
            , (CustomEditTextView) bindings[3]
            , (CustomEditTextView) bindings[8]
            , (CustomEditTextView) bindings[7]
            , (CustomEditTextView) bindings[4]
            , (CustomEditTextView) bindings[5]
            , (CustomEditTextView) bindings[6]
            , (CustomEditTextView) bindings[24]
            , (CustomEditTextView) bindings[9]
            , (TextInputLayout) bindings[22]
            , (TextInputLayout) bindings[15]
            , (TextInputLayout) bindings[20]
            , (TextInputLayout) bindings[19]
            , (TextInputLayout) bindings[16]
            , (TextInputLayout) bindings[17]
            , (TextInputLayout) bindings[18]
            , (TextInputLayout) bindings[23]
            , (TextInputLayout) bindings[21]
            , (ImageView) bindings[25]
            , (CustomViewTextView) bindings[26]
            , (View) bindings[12]
            );
        // Clears the tags on the root layout and on each view bound in executeBindings, leaving
        // those tags null for any other code that reads them.
        this.bandingFormSubmitBtn.setTag(null);
        this.bandingImgAdd.setTag(null);
        this.bandingLayoutMain.setTag(null);
        this.bandingTypeNames.setTag(null);
        this.edtBandingFreshSoilWater.setTag(null);
        this.edtBandingGroup.setTag(null);
        this.edtBandingHeight.setTag(null);
        this.edtBandingLength.setTag(null);
        this.edtBandingOwner.setTag(null);
        this.edtBandingPlace.setTag(null);
        this.edtBandingPlannedArea.setTag(null);
        this.edtBandingWorkDoneArea.setTag(null);
        // Tags the root view with this binding so the library can find the binding from the view
        // later, for example through DataBindingUtil.getBinding.
        setRootTag(root);
        // listeners
        mCallback23 = new OnClickListener(this, 2);
        mCallback22 = new OnClickListener(this, 1);
        // Sets flag 0x8 so that the first binding pass attaches every listener and fills every
        // field.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags instead of ORing into them. Bit 0x8 alone is enough, because
                // both bean masks include it: 0x8 & 0x9 = 0x8 and 0x8 & 0xa = 0x8, so every block
                // in executeBindings runs.
                mDirtyFlags = 0x8L;
        }
        // Schedules executeBindings instead of running it now, so several setter calls made before
        // the pass are merged into one update.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while a setter or invalidateAll has marked work that executeBindings
            // has not yet consumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Dispatches by variable id: 3 sets the planning bean, 1 the measurement bean and 5 the
        // click listener. Any other id returns false and changes nothing. A value of the wrong
        // type throws ClassCastException at its cast.
        boolean variableSet = true;
        if (3 == variableId) {
            setNewBundingManualWorkPlanningBean((NewBundingManualWorkPlanningBean) variable);
        }
        else if (1 == variableId) {
            setBundingMeasurementBean((BundingMeasurementBean) variable);
        }
        else if (5 == variableId) {
            setOnClickListener((com.elsazo.listeners.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setNewBundingManualWorkPlanningBean(NewBundingManualWorkPlanningBean NewBundingManualWorkPlanningBean) {
        // Stores the bean without observing it. Passing null makes the next pass bind these fields
        // from the defaults: null strings, and 0f for the planned area.
        this.mNewBundingManualWorkPlanningBean = NewBundingManualWorkPlanningBean;
        synchronized(this) {
            // Bit 0x1 selects only the planning block: 0x1 & 0x9 = 0x1, while 0x1 & 0xa = 0.
            mDirtyFlags |= 0x1L;
        }
        // Tells registered property-change callbacks that the variable with id 3 has changed.
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setBundingMeasurementBean(BundingMeasurementBean BundingMeasurementBean) {
        this.mBundingMeasurementBean = BundingMeasurementBean;
        synchronized(this) {
            // Bit 0x2 selects only the measurement block: 0x2 & 0xa = 0x2, while 0x2 & 0x9 = 0.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setOnClickListener(com.elsazo.listeners.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            // Bit 0x4 matches no mask in executeBindings, so this rebind updates no view. The new
            // listener still takes effect because _internalCallbackOnClick reads mOnClickListener
            // on every click.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (localFieldCount is 0), so no field change ever
        // causes a rebind and every id falls through to false.
        switch (localFieldId) {
            default :
                return false;
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock. A setter that runs while binding is in
        // progress then sets fresh bits and gets a later pass, instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Takes a snapshot of the three variables, so the whole pass uses the same objects even if
        // a setter replaces a field meanwhile.
        NewBundingManualWorkPlanningBean newBundingManualWorkPlanningBean = mNewBundingManualWorkPlanningBean;
        BundingMeasurementBean bundingMeasurementBean = mBundingMeasurementBean;
        com.elsazo.listeners.OnClickListener onClickListener = mOnClickListener;
        // These defaults apply when a bean is null: strings stay null and floats stay 0f. The
        // fields are still written, with null text or with the converter's text for 0f.
        java.lang.String newBundingManualWorkPlanningBeanBandingType = null;
        java.lang.String edtBandingOwnerAndroidTextNewBundingManualWorkPlanningBeanFarmerName = null;
        float edtBandingPlannedAreaAndroidTextDataTaskMeasurementPlannedAreaInAcresIntended = 0f;
        java.lang.String edtBandingGroupAndroidTextNewBundingManualWorkPlanningBeanGroupNumber = null;
        java.lang.String edtBandingFreshSoilWaterAndroidTextDataTaskMeasurementFreshSoilWaterStored = null;
        float edtBandingFreshSoilWaterAndroidTextDataTaskMeasurementFreshSoilWater = 0f;
        float edtBandingWorkDoneAreaAndroidTextDataTaskMeasurementWorkDone = 0f;
        java.lang.String edtBandingHeightAndroidTextDataTaskMeasurementHeightAvgFloatToString = null;
        float edtBandingLengthAndroidTextDataTaskMeasurementLengthArea = 0f;
        java.lang.String edtBandingWorkDoneAreaAndroidTextDataTaskMeasurementWorkDoneFloatToString = null;
        float edtBandingHeightAndroidTextDataTaskMeasurementHeightAvg = 0f;
        java.lang.String edtBandingPlaceAndroidTextNewBundingManualWorkPlanningBeanPlace = null;
        java.lang.String edtBandingPlannedAreaAndroidTextDataTaskMeasurementPlannedAreaInAcresIntendedFloatToString = null;
        java.lang.String edtBandingLengthAndroidTextDataTaskMeasurementLengthAreaFloatToString = null;

        // Runs for a new planning bean (0x1) or a full invalidation (0x8).
        if ((dirtyFlags & 0x9L) != 0) {



                if (newBundingManualWorkPlanningBean != null) {
                    // read newBundingManualWorkPlanningBean.plannedWorkArea
                    edtBandingPlannedAreaAndroidTextDataTaskMeasurementPlannedAreaInAcresIntended = newBundingManualWorkPlanningBean.getPlannedWorkArea();
                    // read newBundingManualWorkPlanningBean.farmerName
                    edtBandingOwnerAndroidTextNewBundingManualWorkPlanningBeanFarmerName = newBundingManualWorkPlanningBean.getFarmerName();
                    // read newBundingManualWorkPlanningBean.place
                    edtBandingPlaceAndroidTextNewBundingManualWorkPlanningBeanPlace = newBundingManualWorkPlanningBean.getPlace();
                    // read newBundingManualWorkPlanningBean.bundingType
                    newBundingManualWorkPlanningBeanBandingType = newBundingManualWorkPlanningBean.getBundingType();
                    // read newBundingManualWorkPlanningBean.groupNumber
                    edtBandingGroupAndroidTextNewBundingManualWorkPlanningBeanGroupNumber = newBundingManualWorkPlanningBean.getGroupNumber();
                }


                // read FloatDataBindingConverter.floatToString(newBundingManualWorkPlanningBean.plannedWorkArea)
                edtBandingPlannedAreaAndroidTextDataTaskMeasurementPlannedAreaInAcresIntendedFloatToString = FloatDataBindingConverter.floatToString(edtBandingPlannedAreaAndroidTextDataTaskMeasurementPlannedAreaInAcresIntended);
        }
        // Runs for a new measurement bean (0x2) or a full invalidation (0x8).
        if ((dirtyFlags & 0xaL) != 0) {



                if (bundingMeasurementBean != null) {
                    // read bundingMeasurementBean.areaLength
                    edtBandingLengthAndroidTextDataTaskMeasurementLengthArea = bundingMeasurementBean.getAreaLength();
                    // read bundingMeasurementBean.workDoneArea
                    edtBandingWorkDoneAreaAndroidTextDataTaskMeasurementWorkDone = bundingMeasurementBean.getWorkDoneArea();
                    // read bundingMeasurementBean.newSoilWaterStorage
                    edtBandingFreshSoilWaterAndroidTextDataTaskMeasurementFreshSoilWater = bundingMeasurementBean.getNewSoilWaterStorage();
                    // read bundingMeasurementBean.averageHeight
                    edtBandingHeightAndroidTextDataTaskMeasurementHeightAvg = bundingMeasurementBean.getAverageHeight();
                }


                // read FloatDataBindingConverter.floatToString(bundingMeasurementBean.areaLength)
                edtBandingLengthAndroidTextDataTaskMeasurementLengthAreaFloatToString = FloatDataBindingConverter.floatToString(edtBandingLengthAndroidTextDataTaskMeasurementLengthArea);
                // read FloatDataBindingConverter.floatToString(bundingMeasurementBean.workDoneArea)
                edtBandingWorkDoneAreaAndroidTextDataTaskMeasurementWorkDoneFloatToString = FloatDataBindingConverter.floatToString(edtBandingWorkDoneAreaAndroidTextDataTaskMeasurementWorkDone);
                // read FloatDataBindingConverter.floatToString(bundingMeasurementBean.newSoilWaterStorage)
                edtBandingFreshSoilWaterAndroidTextDataTaskMeasurementFreshSoilWaterStored = FloatDataBindingConverter.floatToString(edtBandingFreshSoilWaterAndroidTextDataTaskMeasurementFreshSoilWater);
                // read FloatDataBindingConverter.floatToString(bundingMeasurementBean.averageHeight)
                edtBandingHeightAndroidTextDataTaskMeasurementHeightAvgFloatToString = FloatDataBindingConverter.floatToString(edtBandingHeightAndroidTextDataTaskMeasurementHeightAvg);
        }

        // Only a full invalidation attaches the click listeners and the four text watchers. A
        // setter alone never attaches them again.
        if ((dirtyFlags & 0x8L) != 0) {

            this.bandingFormSubmitBtn.setOnClickListener(mCallback22);
            this.bandingImgAdd.setOnClickListener(mCallback23);
            // Passes null for the before, on and after text callbacks and gives only the inverse
            // listener, which turns each edit into a write on the bean.
            TextViewBindingAdapter.setTextWatcher(this.edtBandingHeight, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, edtBandingHeightandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.edtBandingLength, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, edtBandingLengthandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.edtBandingPlannedArea, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, edtBandingPlannedAreaandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.edtBandingWorkDoneArea, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, edtBandingWorkDoneAreaandroidTextAttrChanged);
        }
        // The view writes come after all the reads and use the same masks, so each view is written
        // only when its source has changed.
        if ((dirtyFlags & 0x9L) != 0) {

            // The banding type is shown as stored, with no float conversion.
            TextViewBindingAdapter.setText(this.bandingTypeNames, newBundingManualWorkPlanningBeanBandingType);
            TextViewBindingAdapter.setText(this.edtBandingGroup, edtBandingGroupAndroidTextNewBundingManualWorkPlanningBeanGroupNumber);
            TextViewBindingAdapter.setText(this.edtBandingOwner, edtBandingOwnerAndroidTextNewBundingManualWorkPlanningBeanFarmerName);
            TextViewBindingAdapter.setText(this.edtBandingPlace, edtBandingPlaceAndroidTextNewBundingManualWorkPlanningBeanPlace);
            TextViewBindingAdapter.setText(this.edtBandingPlannedArea, edtBandingPlannedAreaAndroidTextDataTaskMeasurementPlannedAreaInAcresIntendedFloatToString);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // Fresh soil water is bound one way only: no text watcher was installed for it above,
            // so edits in this field never reach newSoilWaterStorage.
            TextViewBindingAdapter.setText(this.edtBandingFreshSoilWater, edtBandingFreshSoilWaterAndroidTextDataTaskMeasurementFreshSoilWaterStored);
            TextViewBindingAdapter.setText(this.edtBandingHeight, edtBandingHeightAndroidTextDataTaskMeasurementHeightAvgFloatToString);
            TextViewBindingAdapter.setText(this.edtBandingLength, edtBandingLengthAndroidTextDataTaskMeasurementLengthAreaFloatToString);
            TextViewBindingAdapter.setText(this.edtBandingWorkDoneArea, edtBandingWorkDoneAreaAndroidTextDataTaskMeasurementWorkDoneFloatToString);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Source id 1 is the submit button and 2 is the add image, as assigned in the constructor.
        // Both cases do the same thing, so the listener must tell them apart by the view id passed
        // as its second argument. Any other id does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // onClickListener
                com.elsazo.listeners.OnClickListener onClickListener = mOnClickListener;
                // onClickListener != null
                boolean onClickListenerJavaLangObjectNull = false;



                // A missing listener or a null view turns the click into a no-op instead of a
                // NullPointerException.
                onClickListenerJavaLangObjectNull = (onClickListener) != (null);
                if (onClickListenerJavaLangObjectNull) {

                    // callbackArg_0 != null
                    boolean callbackArg_0JavaLangObjectNull = false;



                    callbackArg_0JavaLangObjectNull = (callbackArg_0) != (null);
                    if (callbackArg_0JavaLangObjectNull) {

                        // callbackArg_0.getId()
                        int callbackArg_0Id = 0;

                        callbackArg_0Id = callbackArg_0.getId();


                        // Passes the clicked view together with its id, for example the submit
                        // button's R.id value, to the listener.
                        onClickListener.onClick(callbackArg_0, callbackArg_0.getId());
                    }
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // onClickListener
                com.elsazo.listeners.OnClickListener onClickListener = mOnClickListener;
                // onClickListener != null
                boolean onClickListenerJavaLangObjectNull = false;



                onClickListenerJavaLangObjectNull = (onClickListener) != (null);
                if (onClickListenerJavaLangObjectNull) {

                    // callbackArg_0 != null
                    boolean callbackArg_0JavaLangObjectNull = false;



                    callbackArg_0JavaLangObjectNull = (callbackArg_0) != (null);
                    if (callbackArg_0JavaLangObjectNull) {

                        // callbackArg_0.getId()
                        int callbackArg_0Id = 0;

                        callbackArg_0Id = callbackArg_0.getId();


                        onClickListener.onClick(callbackArg_0, callbackArg_0.getId());
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): newBundingManualWorkPlanningBean
        flag 1 (0x2L): bundingMeasurementBean
        flag 2 (0x4L): onClickListener
        flag 3 (0x8L): null
    flag mapping end*/
}
