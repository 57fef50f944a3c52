/*
 * Implements the banding form binding with a three-bit dirty mask: 0x1 for the click listener, 0x2
 * for the BundingWorkBean, and 0x4 for a full invalidation. executeBindings copies the bean's
 * group number, farmer name and two float areas into four edit texts, converting the areas through
 * FloatDataBindingConverter. On a full invalidation it also attaches the submit button's click
 * callback and a text watcher to each field. Those watchers call the inverse listeners, which
 * write the typed text back into the bean, so data flows both ways. The click callback reads the
 * listener at click time, so changing the listener alone needs no view update.
 */
package com.elsazo.databinding;

import android.databinding.InverseBindingListener;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import com.elsazo.R;
import com.elsazo.generated.callback.OnClickListener;
import com.elsazo.modules.banding.models.BundingWorkBean;
import com.elsazo.presenter.FloatDataBindingConverter;

public class FragmentBundingFormBindingImpl extends FragmentBundingFormBinding implements OnClickListener.Listener {

    // Fields.
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only slots 6 to 13 are listed here. Slots 1 to 5 hold the submit button and the four edit
     * texts used by binding expressions, and slot 0 is the root.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Starts at -1, with every bit set, so a bind counts as pending until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1;
    /**
     * A single callback with source id 1, created once so the same instance is attached to the
     * button on every full rebind.
     */
    private final View.OnClickListener mCallback1;

    // Maps view ids to their binding indexes.
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.txt_header, 7);
        sViewsWithIds.put(R.id.banding_types_title, 8);
        sViewsWithIds.put(R.id.banding_type_names, 9);
        sViewsWithIds.put(R.id.input_banding_group, 10);
        sViewsWithIds.put(R.id.input_banding_owner, 11);
        sViewsWithIds.put(R.id.input_banding_obligation_area, 12);
        sViewsWithIds.put(R.id.input_banding_total_area, 13);
    }

    public FragmentBundingFormBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Fourteen slots, indexes 0 to 13, cover the root, the five expression views and the eight
        // views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private FragmentBundingFormBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index must match both the map above and the base constructor's parameter order. For
        // example, slot 1 is the submit button and slot 9 is the type spinner.
        super(bindingComponent, root, 0, (com.elsazo.customeview.CustomViewFontButton) bindings[1], (android.widget.RelativeLayout) bindings[0], (android.widget.Spinner) bindings[9], (com.elsazo.customeview.CustomViewTextView) bindings[8], (com.elsazo.customeview.CustomEditTextView) bindings[2], (com.elsazo.customeview.CustomEditTextView) bindings[4], (com.elsazo.customeview.CustomEditTextView) bindings[3], (com.elsazo.customeview.CustomEditTextView) bindings[5], (android.support.design.widget.TextInputLayout) bindings[10], (android.support.design.widget.TextInputLayout) bindings[12], (android.support.design.widget.TextInputLayout) bindings[11], (android.support.design.widget.TextInputLayout) bindings[13], (View) bindings[6], (com.elsazo.customeview.CustomViewTextView) bindings[7]);

        // BandingFormSubmitBtn.
        this.bandingFormSubmitBtn.setTag(null);
        // BandingLayoutMain.
        this.bandingLayoutMain.setTag(null);
        // EdtBandingGroup.
        this.edtBandingGroup.setTag(null);
        // EdtBandingObligationArea.
        this.edtBandingObligationArea.setTag(null);
        // EdtBandingOwner.
        this.edtBandingOwner.setTag(null);
        // EdtBandingTotalArea.
        this.edtBandingTotalArea.setTag(null);


        // Records this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Listeners.
        mCallback1 = new com.elsazo.generated.callback.OnClickListener(this, 1);

        // invalidate flag value updates view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting 0x4 alone is enough, because executeBindings tests both 0x6 and 0x4. With
            // 0x4 set, 0x4 & 0x6 = 0x4 and 0x4 & 0x4 = 0x4 are both nonzero, so the text copy and
            // the listener wiring both run.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any remaining bit counts as pending, including the listener-only bit 0x1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 5 routes to the click listener and id 2 to the bean. Any other id returns false,
        // telling the caller the variable was not consumed here.
        if (5 == variableId) {
            setOnClickListener((com.elsazo.listeners.OnClickListener) variable);
        } else if (2 == variableId) {
            setBundingWorkBean((com.elsazo.modules.banding.models.BundingWorkBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setOnClickListener(com.elsazo.listeners.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized (this) {
            // executeBindings never tests bit 0x1 on its own. The bit only keeps
            // hasPendingBindings true until the next bind, because clicks read mOnClickListener
            // directly.
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id as setVariable, so observers of property 5 hear about the new listener.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setBundingWorkBean(com.elsazo.modules.banding.models.BundingWorkBean BundingWorkBean) {
        this.mBundingWorkBean = BundingWorkBean;
        synchronized (this) {
            // Bit 0x2 makes the next bind copy the bean into the edit texts. Here 0x2 & 0x6 = 0x2
            // is nonzero, while 0x2 & 0x4 = 0 leaves the attached watchers in place.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        // Asks for a rebind rather than updating the views immediately.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are read and cleared under the lock. A setter that runs while the views are
            // being updated therefore sets a fresh bit and leads to a later bind instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        com.elsazo.listeners.OnClickListener onClickListener = mOnClickListener;
        java.lang.String edtBandingGroupBundingWorkBeanGroupNumber = null;
        java.lang.String edtBandingObligationAreaBundingWorkBeanOwnedTotalAreaBandingDataBindingFloatDataBindingConverterFloatToString = null;
        java.lang.String edtBandingOwnerBundingWorkBeanFarmerName = null;
        // Copying the bean into a local keeps this whole pass on one object, even if
        // setBundingWorkBean swaps it during the pass.
        com.elsazo.modules.banding.models.BundingWorkBean bundingWorkBean = mBundingWorkBean;
        java.lang.String edtBandingTotalAreaBundingWorkBeanBundingCompletedTotalAreaBandingDataBindingFloatDataBindingConverterFloatToString = null;
        java.lang.String bundingWorkBeanOwnedTotalAreaBandingDataBindingFloatDataBindingConverterFloatToString = null;
        String bundingWorkBeanBundingCompletedTotalAreaBandingDataBindingFloatDataBindingConverterFloatToString = null;
        // These defaults apply when the bean is null: the two strings stay null and both areas
        // stay 0.0f.
        float bundingWorkBeanOwnedTotalArea = 0.0f;
        float bundingWorkBeanBundingCompletedTotalArea = 0.0f;

        // Runs when the bean changed (0x2) or on a full invalidation (0x4).
        if ((dirtyFlags & 0x6L) != 0) {

            if (bundingWorkBean != null) {
                // read BundingWorkBean.groupNumber
                edtBandingGroupBundingWorkBeanGroupNumber = bundingWorkBean.getGroupNumber();
                // read BundingWorkBean.farmerName
                edtBandingOwnerBundingWorkBeanFarmerName = bundingWorkBean.getFarmerName();
                // read BundingWorkBean.ownedTotalArea
                bundingWorkBeanOwnedTotalArea = bundingWorkBean.getOwnedTotalArea();
                // read BundingWorkBean.bundingCompletedTotalArea
                bundingWorkBeanBundingCompletedTotalArea = bundingWorkBean.getBundingCompletedTotalArea();
            }
            // Conversion runs even when the bean is null, so a null bean still sends
            // floatToString(0.0f) to both area fields instead of null.
            bundingWorkBeanOwnedTotalAreaBandingDataBindingFloatDataBindingConverterFloatToString = FloatDataBindingConverter.floatToString(bundingWorkBeanOwnedTotalArea);
            bundingWorkBeanBundingCompletedTotalAreaBandingDataBindingFloatDataBindingConverterFloatToString = FloatDataBindingConverter.floatToString(bundingWorkBeanBundingCompletedTotalArea);
            // read FloatDataBindingConverter.floatToString(BundingWorkBean.BundingCompletedTotalArea)
            edtBandingTotalAreaBundingWorkBeanBundingCompletedTotalAreaBandingDataBindingFloatDataBindingConverterFloatToString = bundingWorkBeanBundingCompletedTotalAreaBandingDataBindingFloatDataBindingConverterFloatToString;
            // read FloatDataBindingConverter.floatToString(BundingWorkBean.OwnedTotalArea)
            edtBandingObligationAreaBundingWorkBeanOwnedTotalAreaBandingDataBindingFloatDataBindingConverterFloatToString = bundingWorkBeanOwnedTotalAreaBandingDataBindingFloatDataBindingConverterFloatToString;
        }
        // Only a full invalidation rewires the button and the text watchers. A change of bean
        // alone keeps the ones already attached.
        if ((dirtyFlags & 0x4L) != 0) {

            // The callback forwards each click to _internalCallbackOnClick below.
            this.bandingFormSubmitBtn.setOnClickListener(mCallback1);
            // The first three watcher hooks are null. The last one is the inverse listener, run
            // when the text changes so the typed value is written back into the bean.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtBandingGroup, null
                    , null, null
                    , edtBandingGroupandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtBandingObligationArea, null
                    , null, null
                    , edtBandingObligationAreaandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtBandingOwner, null
                    , null, null
                    , edtBandingOwnerandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtBandingTotalArea, null
                    , null, null
                    , edtBandingTotalAreaandroidTextAttrChanged);
        }
        // TextViewBindingAdapter.setText leaves a field alone when its text already matches, so a
        // value that came from typing is not reset by the write that follows it.
        if ((dirtyFlags & 0x6L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(edtBandingGroup, edtBandingGroupBundingWorkBeanGroupNumber);
            android.databinding.adapters.TextViewBindingAdapter.setText(edtBandingObligationArea, edtBandingObligationAreaBundingWorkBeanOwnedTotalAreaBandingDataBindingFloatDataBindingConverterFloatToString);
            android.databinding.adapters.TextViewBindingAdapter.setText(edtBandingOwner, edtBandingOwnerBundingWorkBeanFarmerName);
            android.databinding.adapters.TextViewBindingAdapter.setText(edtBandingTotalArea, edtBandingTotalAreaBundingWorkBeanBundingCompletedTotalAreaBandingDataBindingFloatDataBindingConverterFloatToString);
        }
    }

    // Listeners.
    private InverseBindingListener edtBandingGroupandroidTextAttrChanged = () -> {
        // Inverse of BundingWorkBean.groupNumber
        String callbackArg_0 = TextViewBindingAdapter.getTextString(edtBandingGroup);
        // BundingWorkBean != null
        boolean bundingWorkBeanJavaLangObjectNull = false;
        // BundingWorkBean
        BundingWorkBean bundingWorkBean = mBundingWorkBean;


        // Reads mBundingWorkBean at change time, so with no bean set the typed text is dropped.
        bundingWorkBeanJavaLangObjectNull = (bundingWorkBean) != (null);
        if (bundingWorkBeanJavaLangObjectNull) {


            // The text is stored in the bean as typed, with no conversion.
            bundingWorkBean.setGroupNumber(((java.lang.String) callbackArg_0));
        }
    };
    /**
     * Parses the obligation-area text with FloatDataBindingConverter.stringToFloat and stores it
     * as the bean's ownedTotalArea. This is the reverse of the floatToString call in
     * executeBindings.
     */
    private InverseBindingListener edtBandingObligationAreaandroidTextAttrChanged = () -> {
        // Inverse of FloatDataBindingConverter.floatToString(BundingWorkBean.OwnedTotalArea)
        String callbackArg_0 = TextViewBindingAdapter.getTextString(edtBandingObligationArea);
        // BundingWorkBean != null
        boolean bundingWorkBeanJavaLangObjectNull = false;
        // FloatDataBindingConverter.stringToFloat(edtBandingObligationAreaAndroidTextAttr)
        float edtBandingObligationAreaAndroidTextAttrBandingDataBindingFloatDataBindingConverterStringToFloat = 0.0f;
        // BundingWorkBean
        BundingWorkBean bundingWorkBean = mBundingWorkBean;


        bundingWorkBeanJavaLangObjectNull = (bundingWorkBean) != (null);
        if (bundingWorkBeanJavaLangObjectNull) {
            // FloatDataBindingConverter.stringToFloat(edtBandingObligationAreaAndroidTextAttr)
            edtBandingObligationAreaAndroidTextAttrBandingDataBindingFloatDataBindingConverterStringToFloat = FloatDataBindingConverter.stringToFloat(callbackArg_0);




            bundingWorkBean.setOwnedTotalArea(edtBandingObligationAreaAndroidTextAttrBandingDataBindingFloatDataBindingConverterStringToFloat);
        }
    };
    /**
     * Writes the farmer-name field back into the bean, following the same null check as the
     * group-number listener.
     */
    private InverseBindingListener edtBandingOwnerandroidTextAttrChanged = () -> {
        // Inverse of BundingWorkBean.farmerName
        String callbackArg_0 = TextViewBindingAdapter.getTextString(edtBandingOwner);
        // BundingWorkBean != null
        boolean bundingWorkBeanJavaLangObjectNull = false;
        // BundingWorkBean
        BundingWorkBean bundingWorkBean = mBundingWorkBean;


        bundingWorkBeanJavaLangObjectNull = (bundingWorkBean) != (null);
        if (bundingWorkBeanJavaLangObjectNull) {


            bundingWorkBean.setFarmerName(((java.lang.String) callbackArg_0));
        }
    };
    /**
     * Parses the total-area text and stores it as bundingCompletedTotalArea, following the same
     * path as the obligation area.
     */
    private InverseBindingListener edtBandingTotalAreaandroidTextAttrChanged = () -> {
        // Inverse of FloatDataBindingConverter.floatToString(BundingWorkBean.BundingCompletedTotalArea)
        String callbackArg_0 = TextViewBindingAdapter.getTextString(edtBandingTotalArea);
        // BundingWorkBean != null
        boolean bundingWorkBeanJavaLangObjectNull = false;
        // FloatDataBindingConverter.stringToFloat(edtBandingTotalAreaAndroidTextAttr)
        float edtBandingTotalAreaAndroidTextAttrBandingDataBindingFloatDataBindingConverterStringToFloat = 0.0f;
        // BundingWorkBean
        BundingWorkBean bundingWorkBean = mBundingWorkBean;


        bundingWorkBeanJavaLangObjectNull = (bundingWorkBean) != (null);
        if (bundingWorkBeanJavaLangObjectNull) {
            // FloatDataBindingConverter.stringToFloat(edtBandingTotalAreaAndroidTextAttr)
            edtBandingTotalAreaAndroidTextAttrBandingDataBindingFloatDataBindingConverterStringToFloat = FloatDataBindingConverter.stringToFloat(callbackArg_0);




            bundingWorkBean.setBundingCompletedTotalArea(edtBandingTotalAreaAndroidTextAttrBandingDataBindingFloatDataBindingConverterStringToFloat);
        }
    };

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        // onClickListener != null
        boolean onClickListenerJavaLangObjectNull = false;
        // onClickListener
        com.elsazo.listeners.OnClickListener onClickListener = mOnClickListener;


        // The listener is read when the click happens, so a listener set since the last bind is
        // still used. sourceId is not checked because this binding has only one callback.
        onClickListenerJavaLangObjectNull = (onClickListener) != (null);
        if (onClickListenerJavaLangObjectNull && callbackArg_0 != null) {





            // Passes both the view and its id, so the listener can branch on which view was
            // clicked.
            onClickListener.onClick(callbackArg_0, callbackArg_0.getId());
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field is ever registered to report a
        // change.
        return false;
    }
}
