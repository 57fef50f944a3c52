/*
 * Wires the seven clickable rows of the form-section layout to one caller-supplied click handler.
 * The constructor maps the inflated view tree into an index array, hands those views to the
 * superclass, creates seven click proxies numbered 1 to 7 and marks the binding dirty. The first
 * executeBindings pass attaches those proxies to their views. After that, each click comes back
 * through _internalCallbackOnClick, which reads mOnClickListener at click time, so replacing the
 * listener needs no reattachment. mDirtyFlags is the only shared mutable state, and it is read and
 * written under the instance lock.
 */
package com.elsazo.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.elsazo.R;

/**
 * Implementing the callback Listener lets each proxy created below route its clicks to
 * _internalCallbackOnClick with its own source id.
 */
public class FragmentBundingFormSectionBindingImpl extends FragmentBundingFormSectionBinding implements com.elsazo.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression; the number is the slot mapBindings
        // fills in the bindings array, so slots 9 to 12 become the last constructor arguments
        // after the clickable views and the root at slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 9);
        sViewsWithIds.put(R.id.pragati_ahawaal, 10);
        sViewsWithIds.put(R.id.un_sync_count_text_view, 11);
        sViewsWithIds.put(R.id.edt_village_name, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Each proxy carries the source id given in the constructor, e.g. mCallback12 has id 1 and is
     * set on oldBandingNewEntry, mCallback15 has id 4 and is set on bandingMachineEntryList.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback16;
    @Nullable
    private final android.view.View.OnClickListener mCallback17;
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    @Nullable
    private final android.view.View.OnClickListener mCallback18;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentBundingFormSectionBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the size of the bindings array, one slot for each indexed view 0 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentBundingFormSectionBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields are passed, so onFieldChange has nothing to track; array
        // slots are ordered by the superclass parameter list, not by index.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (com.elsazo.customeview.CustomEditTextView) bindings[12]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[9]
            , (android.widget.TextView) bindings[11]
            );
        // The tags only served to locate these views during mapBindings, so they are reset to null
        // once the views are held in fields.
        this.bandingMachineEntryList.setTag(null);
        this.bandingMachineNewEntry.setTag(null);
        this.bandingShramdanEntryList.setTag(null);
        this.bandingShramdanMeasurements.setTag(null);
        this.bandingShramdanNiyojan.setTag(null);
        this.layoutMain.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.oldBandingEntryList.setTag(null);
        this.oldBandingNewEntry.setTag(null);
        setRootTag(root);
        // listeners
        mCallback16 = new com.elsazo.generated.callback.OnClickListener(this, 5);
        mCallback17 = new com.elsazo.generated.callback.OnClickListener(this, 6);
        mCallback14 = new com.elsazo.generated.callback.OnClickListener(this, 3);
        mCallback15 = new com.elsazo.generated.callback.OnClickListener(this, 4);
        mCallback12 = new com.elsazo.generated.callback.OnClickListener(this, 1);
        mCallback13 = new com.elsazo.generated.callback.OnClickListener(this, 2);
        mCallback18 = new com.elsazo.generated.callback.OnClickListener(this, 7);
        // Flags the listener-attach pass and schedules a rebind, so listeners reach the views on
        // the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so only 0x2 stays set and any pending 0x1 is dropped;
                // executeBindings does no work for 0x1 on its own.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones starting value, means a rebind is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5 is the id of the onClickListener variable, the same id passed to notifyPropertyChanged
        // below; any other id returns false so the caller knows this layout has no such variable.
        if (5 == variableId) {
            setOnClickListener((com.elsazo.listeners.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOnClickListener(@Nullable com.elsazo.listeners.OnClickListener OnClickListener) {
        // The new listener takes effect on the next click even before a rebind, because
        // _internalCallbackOnClick reads this field directly.
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock so a flag set by another thread while binding runs
            // is kept for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.elsazo.listeners.OnClickListener onClickListener = mOnClickListener;

        // Only 0x2 causes work; a listener change alone (0x1) leaves the views as they are, since
        // the proxies already forward to whichever listener is current.
        if ((dirtyFlags & 0x2L) != 0) {

            this.bandingMachineEntryList.setOnClickListener(mCallback15);
            this.bandingMachineNewEntry.setOnClickListener(mCallback14);
            this.bandingShramdanEntryList.setOnClickListener(mCallback17);
            this.bandingShramdanMeasurements.setOnClickListener(mCallback18);
            this.bandingShramdanNiyojan.setOnClickListener(mCallback16);
            this.oldBandingEntryList.setOnClickListener(mCallback13);
            this.oldBandingNewEntry.setOnClickListener(mCallback12);
        }
    }
    // all seven click sources forward to the same listener
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // onClickListener
        com.elsazo.listeners.OnClickListener onClickListener = mOnClickListener;
        // onClickListener != null
        boolean onClickListenerJavaLangObjectNull = false;



        // Reading the field into a local first means a concurrent setOnClickListener(null) cannot
        // clear it between this check and the call.
        onClickListenerJavaLangObjectNull = (onClickListener) != (null);
        if (sourceId >= 1 && sourceId <= 7 && onClickListenerJavaLangObjectNull && callbackArg_0 != null) {




            // Passes the clicked view and its id so one handler can tell the seven rows apart; a
            // tap on bandingMachineEntryList arrives as source id 4 with that view's id.
            onClickListener.onClick(callbackArg_0, callbackArg_0.getId());
        }
    }

    /* flag mapping
        flag 0 (0x1L): onClickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
