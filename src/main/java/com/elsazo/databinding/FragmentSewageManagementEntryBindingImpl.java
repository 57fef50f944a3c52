/*
 * Binds the sewage-management entry screen. It shows four integer unit counts from a
 * SewageManagementBean in edit texts, shows their sum in a total field, and forwards submit clicks
 * to an OnClickListener. Three dirty bits drive executeBindings: 0x1 for the listener, 0x2 for the
 * bean and 0x4 for a full invalidation. Texts refresh on 0x2 or 0x4, but the click callback and
 * text watchers are attached only on 0x4. Each unit edit text has an inverse listener that parses
 * its text and writes the truncated int back into the bean; the total has no such listener and is
 * recomputed only when a rebind runs.
 */
package com.elsazo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.design.widget.TextInputLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.elsazo.R;
import com.elsazo.customeview.CustomEditTextView;
import com.elsazo.customeview.CustomViewFontButton;
import com.elsazo.customeview.CustomViewTextView;
import com.elsazo.generated.callback.OnClickListener;
import com.elsazo.modules.jalsandharan.models.SewageManagementBean;
import com.elsazo.presenter.FloatDataBindingConverter;

public class FragmentSewageManagementEntryBindingImpl extends FragmentSewageManagementEntryBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null because this layout has no included layouts.
        sIncludes = null;
        // Slots 7–23 hold views known only by id. Slots 0–6 (the root, the five edit texts and the
        // button) carry binding expressions and are located by their layout tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.txt_header, 8);
        sViewsWithIds.put(R.id.sandpanyache_vyavsthapan_scrollview, 9);
        sViewsWithIds.put(R.id.txt_view1, 10);
        sViewsWithIds.put(R.id.shoshkhadda_input_edit, 11);
        sViewsWithIds.put(R.id.shoshkhadda_txt_unit, 12);
        sViewsWithIds.put(R.id.layout_public_shoshkhadda, 13);
        sViewsWithIds.put(R.id.public_shoshkhadda_input_edit, 14);
        sViewsWithIds.put(R.id.public_shoshkhadda_txt_unit, 15);
        sViewsWithIds.put(R.id.layout_paras, 16);
        sViewsWithIds.put(R.id.paras_input_edit, 17);
        sViewsWithIds.put(R.id.paras_txt_unit, 18);
        sViewsWithIds.put(R.id.layout_public_paras, 19);
        sViewsWithIds.put(R.id.public_paras_input_edit, 20);
        sViewsWithIds.put(R.id.public_paras_txt_unit, 21);
        sViewsWithIds.put(R.id.total_input_edit, 22);
        sViewsWithIds.put(R.id.txt_planned_unit, 23);
    }
    // variables
    private final View.OnClickListener mCallback19;
    // Inverse Binding Event Handlers
    private InverseBindingListener parasEdtUnitandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of sewageManagementBean.kitchenGardenUnit
            //         is sewageManagementBean.setKitchenGardenUnit((int) FloatDataBindingConverter.stringToFloat(text))
            String positionZeroCallback8Value = TextViewBindingAdapter.getTextString(parasEdtUnit);
            // localize variables for thread safety
            // sewageManagementBean != null
            boolean sewageManagementBeanJavaLangObjectNull = false;
            // (int) FloatDataBindingConverter.stringToFloat(text)
            int sewageManagementBeanKitchenGardenUnit = 0;
            // sewageManagementBean != null
            sewageManagementBeanJavaLangObjectNull = (mSewageManagementBean) != (null);
            // sewageManagementBean
            SewageManagementBean sewageManagementBean = mSewageManagementBean;

            // With no bean, the typed text is dropped; no bean is created here.
            if (sewageManagementBeanJavaLangObjectNull) {
                FloatDataBindingConverter.stringToFloat(positionZeroCallback8Value);
                // The int cast truncates toward zero: a converted 2.7f stores 2, and -1.5f stores
                // -1.
                sewageManagementBeanKitchenGardenUnit = ((int) (FloatDataBindingConverter.stringToFloat(positionZeroCallback8Value)));

                // write sewageManagementBean.setKitchenGardenUnit(...)
                sewageManagementBean.setKitchenGardenUnit(sewageManagementBeanKitchenGardenUnit);
            }
        }
    };
    /**
     * Same steps as the paras handler, but it reads publicParasEdtUnit and writes
     * publicKitchenGardenUnit.
     */
    private InverseBindingListener publicParasEdtUnitandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of sewageManagementBean.publicKitchenGardenUnit
            //         is sewageManagementBean.setPublicKitchenGardenUnit((int) FloatDataBindingConverter.stringToFloat(text))
            String positionOneCallback9Value = TextViewBindingAdapter.getTextString(publicParasEdtUnit);
            // localize variables for thread safety
            // (int) FloatDataBindingConverter.stringToFloat(text)
            int sewageManagementBeanPublicKitchenGardenUnit = 0;
            // sewageManagementBean
            SewageManagementBean sewageManagementBean = mSewageManagementBean;
            // sewageManagementBean != null
            boolean sewageManagementBeanJavaLangObjectNull = false;

            // sewageManagementBean != null
            sewageManagementBeanJavaLangObjectNull = (mSewageManagementBean) != (null);
            if (sewageManagementBeanJavaLangObjectNull) {
                FloatDataBindingConverter.stringToFloat(positionOneCallback9Value);
                // Truncation applies here too, so fractional input is lost before it reaches the
                // bean.
                sewageManagementBeanPublicKitchenGardenUnit = ((int) (FloatDataBindingConverter.stringToFloat(positionOneCallback9Value)));

                // write sewageManagementBean.setPublicKitchenGardenUnit(...)
                sewageManagementBean.setPublicKitchenGardenUnit(sewageManagementBeanPublicKitchenGardenUnit);
            }
        }
    };
    /**
     * Reads publicShoshkhaddaEdtUnit and writes collectiveSoakPitUnit; executeBindings uses the
     * same view-to-property pairing in reverse.
     */
    private InverseBindingListener publicShoshkhaddaEdtUnitandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of sewageManagementBean.collectiveSoakPitUnit
            //         is sewageManagementBean.setCollectiveSoakPitUnit((int) FloatDataBindingConverter.stringToFloat(text))
            String positionTwoCallback10Value = TextViewBindingAdapter.getTextString(publicShoshkhaddaEdtUnit);
            // localize variables for thread safety
            // sewageManagementBean
            SewageManagementBean sewageManagementBean = mSewageManagementBean;
            // (int) FloatDataBindingConverter.stringToFloat(text)
            int sewageManagementBeanCollectiveSoakPitUnit = 0;
            // sewageManagementBean != null
            boolean sewageManagementBeanJavaLangObjectNull = false;

            // sewageManagementBean != null
            sewageManagementBeanJavaLangObjectNull = (mSewageManagementBean) != (null);
            if (sewageManagementBeanJavaLangObjectNull) {
                FloatDataBindingConverter.stringToFloat(positionTwoCallback10Value);
                sewageManagementBeanCollectiveSoakPitUnit = ((int) (FloatDataBindingConverter.stringToFloat(positionTwoCallback10Value)));

                // write sewageManagementBean.setCollectiveSoakPitUnit(...)
                sewageManagementBean.setCollectiveSoakPitUnit(sewageManagementBeanCollectiveSoakPitUnit);
            }
        }
    };
    /**
     * Reads shoshkhaddaEdtUnit and writes soakPitUnit, the counterpart of the soakPitUnit text set
     * in executeBindings.
     */
    private InverseBindingListener shoshkhaddaEdtUnitandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of sewageManagementBean.soakPitUnit
            //         is sewageManagementBean.setSoakPitUnit((int) FloatDataBindingConverter.stringToFloat(text))
            String positionThreeCallback11Value = TextViewBindingAdapter.getTextString(shoshkhaddaEdtUnit);
            // localize variables for thread safety
            // sewageManagementBean
            SewageManagementBean sewageManagementBean = mSewageManagementBean;
            // (int) FloatDataBindingConverter.stringToFloat(text)
            int sewageManagementBeanSoakPitUnit = 0;
            // sewageManagementBean != null
            boolean sewageManagementBeanJavaLangObjectNull = false;

            // sewageManagementBean != null
            sewageManagementBeanJavaLangObjectNull = (mSewageManagementBean) != (null);
            if (sewageManagementBeanJavaLangObjectNull) {
                FloatDataBindingConverter.stringToFloat(positionThreeCallback11Value);
                // As in the other handlers, a converted 4.9f is stored as 4.
                sewageManagementBeanSoakPitUnit = ((int) (FloatDataBindingConverter.stringToFloat(positionThreeCallback11Value)));

                // write sewageManagementBean.setSoakPitUnit(...)
                sewageManagementBean.setSoakPitUnit(sewageManagementBeanSoakPitUnit);
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentSewageManagementEntryBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills 24 slots, numbered 0–23, using sViewsWithIds for the id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private FragmentSewageManagementEntryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are registered. The casts follow the
        // superclass parameter order, so slot numbers must stay in step with the sViewsWithIds
        // entries.
        super(bindingComponent, root, 0
            , (CustomViewFontButton) bindings[6]
            , (CustomEditTextView) bindings[5]
            , (RelativeLayout) bindings[0]
            , (RelativeLayout) bindings[16]
            , (RelativeLayout) bindings[19]
            , (RelativeLayout) bindings[13]
            , (CustomEditTextView) bindings[3]
            , (TextInputLayout) bindings[17]
            , (CustomViewTextView) bindings[18]
            , (CustomEditTextView) bindings[4]
            , (TextInputLayout) bindings[20]
            , (CustomViewTextView) bindings[21]
            , (CustomEditTextView) bindings[2]
            , (TextInputLayout) bindings[14]
            , (CustomViewTextView) bindings[15]
            , (ScrollView) bindings[9]
            , (CustomEditTextView) bindings[1]
            , (TextInputLayout) bindings[11]
            , (CustomViewTextView) bindings[12]
            , (View) bindings[7]
            , (TextInputLayout) bindings[22]
            , (CustomViewTextView) bindings[8]
            , (CustomViewTextView) bindings[23]
            , (CustomViewTextView) bindings[10]
            );
        // Clears the binding marker tags on the views that carried them, now that they have been
        // mapped.
        this.btnSubmit.setTag(null);
        this.edtTotal.setTag(null);
        this.layoutMain.setTag(null);
        this.parasEdtUnit.setTag(null);
        this.publicParasEdtUnit.setTag(null);
        this.publicShoshkhaddaEdtUnit.setTag(null);
        this.shoshkhaddaEdtUnit.setTag(null);
        // Links the root view to this binding so that a later bind on the root can find it.
        setRootTag(root);
        // listeners
        mCallback19 = new OnClickListener(this, 1);
        // Schedules the first bind with flag 0x4, which attaches the listeners and sets every
        // text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so pending 0x1 and 0x2 bits are replaced; 0x4 alone
                // already triggers every step in executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // There are no included bindings, so only the local flags count.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 5 and 6 are the same ids that the setters pass to notifyPropertyChanged. Any other id
        // returns false and stores nothing, and a value of the wrong type fails at the cast.
        if (5 == variableId) {
            setOnClickListener((com.elsazo.listeners.OnClickListener) variable);
        }
        else if (6 == variableId) {
            setSewageManagementBean((SewageManagementBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnClickListener(com.elsazo.listeners.OnClickListener OnClickListener) {
        // Sets 0x1, but executeBindings has no step for 0x1 alone, because the click path reads
        // mOnClickListener when the click happens.
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setSewageManagementBean(SewageManagementBean SewageManagementBean) {
        // Sets 0x2, so the next executeBindings re-reads all four units and recomputes the total.
        this.mSewageManagementBean = SewageManagementBean;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        // requestRebind schedules executeBindings rather than running it at once.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so changes inside the bean appear on screen only after another call
        // sets a dirty flag, such as setSewageManagementBean or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setter call during binding
            // sets new bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int sewageManagementBeanPublicKitchenGardenUnit = 0;
        int sewageManagementBeanSoakPitUnit = 0;
        java.lang.String sewageManagementBeanPublicKitchenGardenUnitFloatToString = null;
        java.lang.String sewageManagementBeanCollectiveSoakPitUnitFloatToString = null;
        java.lang.String sewageManagementBeanTotalUnitFloatToString = null;
        int sewageManagementBeanKitchenGardenUnit = 0;
        java.lang.String sewageManagementBeanKitchenGardenUnitFloatToString = null;
        int sewageManagementBeanCollectiveSoakPitUnit = 0;
        java.lang.String sewageManagementBeanSoakPitUnitFloatToString = null;
        com.elsazo.listeners.OnClickListener onClickListener = mOnClickListener;
        SewageManagementBean sewageManagementBean = mSewageManagementBean;

        // 0x6 means the bean changed (0x2) or a full invalidation happened (0x4). A null bean
        // leaves all four ints at 0, so each field gets floatToString(0).
        if ((dirtyFlags & 0x6L) != 0) {



                // The total is the int sum of the four units, widened to float for floatToString:
                // units 3, 2, 1 and 4 give 10. The sum uses int arithmetic, so it wraps past
                // Integer.MAX_VALUE.
                if (sewageManagementBean != null) {
                    // read sewageManagementBean.publicKitchenGardenUnit
                    sewageManagementBeanPublicKitchenGardenUnit = sewageManagementBean.getPublicKitchenGardenUnit();
                    // read sewageManagementBean.soakPitUnit
                    sewageManagementBeanSoakPitUnit = sewageManagementBean.getSoakPitUnit();
                    // read sewageManagementBean.collectiveSoakPitUnit
                    sewageManagementBeanCollectiveSoakPitUnit = sewageManagementBean.getCollectiveSoakPitUnit();
                    // read sewageManagementBean.kitchenGardenUnit
                    sewageManagementBeanKitchenGardenUnit = sewageManagementBean.getKitchenGardenUnit();
                }


                // read FloatDataBindingConverter.floatToString(sewageManagementBean.publicKitchenGardenUnit)
                sewageManagementBeanPublicKitchenGardenUnitFloatToString = FloatDataBindingConverter.floatToString(sewageManagementBeanPublicKitchenGardenUnit);
                // read FloatDataBindingConverter.floatToString(sewageManagementBean.soakPitUnit)
                sewageManagementBeanSoakPitUnitFloatToString = FloatDataBindingConverter.floatToString(sewageManagementBeanSoakPitUnit);
                // read FloatDataBindingConverter.floatToString(sewageManagementBean.collectiveSoakPitUnit)
                sewageManagementBeanCollectiveSoakPitUnitFloatToString = FloatDataBindingConverter.floatToString(sewageManagementBeanCollectiveSoakPitUnit);
                // read FloatDataBindingConverter.floatToString(sewageManagementBean.kitchenGardenUnit + sewageManagementBean.soakPitUnit + sewageManagementBean.collectiveSoakPitUnit + sewageManagementBean.publicKitchenGardenUnit)
                sewageManagementBeanTotalUnitFloatToString = FloatDataBindingConverter.floatToString(((((sewageManagementBeanKitchenGardenUnit
        ) + (sewageManagementBeanSoakPitUnit)) + (sewageManagementBeanCollectiveSoakPitUnit)) + (sewageManagementBeanPublicKitchenGardenUnit)));
                // read FloatDataBindingConverter.floatToString(sewageManagementBean.kitchenGardenUnit)
                sewageManagementBeanKitchenGardenUnitFloatToString = FloatDataBindingConverter.floatToString(sewageManagementBeanKitchenGardenUnit);
        }
        // Runs only on full invalidation, so the click callback and the four watchers are attached
        // at the first bind, not on every bean change.
        if ((dirtyFlags & 0x4L) != 0) {

            this.btnSubmit.setOnClickListener(mCallback19);
            // Only the inverse listener is passed; the three null arguments leave no before, on or
            // after text callbacks.
            TextViewBindingAdapter.setTextWatcher(this.parasEdtUnit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, parasEdtUnitandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.publicParasEdtUnit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, publicParasEdtUnitandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.publicShoshkhaddaEdtUnit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, publicShoshkhaddaEdtUnitandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.shoshkhaddaEdtUnit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, shoshkhaddaEdtUnitandroidTextAttrChanged);
        }
        // The texts are set after the watchers exist, so each setText that changes a field's text
        // fires that field's inverse listener and writes the parsed value back into the bean.
        if ((dirtyFlags & 0x6L) != 0) {

            // edtTotal changes only here: typing a unit updates the bean but not this total until
            // a later rebind.
            TextViewBindingAdapter.setText(this.edtTotal, sewageManagementBeanTotalUnitFloatToString);
            TextViewBindingAdapter.setText(this.parasEdtUnit, sewageManagementBeanKitchenGardenUnitFloatToString);
            TextViewBindingAdapter.setText(this.publicParasEdtUnit, sewageManagementBeanPublicKitchenGardenUnitFloatToString);
            TextViewBindingAdapter.setText(this.publicShoshkhaddaEdtUnit, sewageManagementBeanCollectiveSoakPitUnitFloatToString);
            TextViewBindingAdapter.setText(this.shoshkhaddaEdtUnit, sewageManagementBeanSoakPitUnitFloatToString);
        }
    }
    /**
     * The single click entry point for mCallback19. sourceId is not checked because only one
     * callback is registered.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // onClickListener
        com.elsazo.listeners.OnClickListener onClickListener = mOnClickListener;
        // onClickListener != null
        boolean onClickListenerJavaLangObjectNull = false;



        // onClickListener != null
        onClickListenerJavaLangObjectNull = (onClickListener) != (null);
        // With no listener or no view, the click does nothing; otherwise the listener receives the
        // view and its id.
        if (onClickListenerJavaLangObjectNull) {


            // callbackArg_0 != null
            if(callbackArg_0 != null) {
                // callbackArg_0.getId()
                callbackArg_0.getId();
                onClickListener.onClick(callbackArg_0, callbackArg_0.getId());
            }
        }
    }
}
