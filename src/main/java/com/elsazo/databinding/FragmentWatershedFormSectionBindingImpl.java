/*
 * Wires the watershed form section's three clickable views to one shared OnClickListener that
 * callers can swap at any time. Construction maps nine slots, clears the layout tags, creates
 * three callback wrappers with source ids 1 to 3 and calls invalidateAll, which sets dirty bit 2.
 * The first executeBindings sees bit 2 and attaches the wrappers. Each click then lands in
 * _internalCallbackOnClick, which reads the current listener field and forwards the view with its
 * id. setOnClickListener sets only bit 1, so a new listener is never re-attached; the wrappers
 * pick it up at click time.
 */
package com.elsazo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elsazo.R;
import com.elsazo.customeview.CustomEditTextView;
import com.elsazo.customeview.CustomViewTextView;
import com.elsazo.generated.callback.OnClickListener;

public class FragmentWatershedFormSectionBindingImpl extends FragmentWatershedFormSectionBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 5 to 8 are found by id; slots 0 to 4 hold the root and the tagged views, such as slot
     * 2 for waterTreatmentNewEntry.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * The LinearLayout in slot 1 has no public field; it is kept here only so that its tag can be
     * cleared.
     */
    private final LinearLayout mboundView1;
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback2;
    /**
     * Bit 1 marks a new listener and bit 2 a full invalidation; the constructor overwrites the
     * initial -1 with 2 through invalidateAll.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.txt_header, 6);
        sViewsWithIds.put(R.id.un_sync_count_text_view, 7);
        sViewsWithIds.put(R.id.edt_village_name, 8);
    }

    public FragmentWatershedFormSectionBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private FragmentWatershedFormSectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers decide the casts: slot 4 is layoutMojmapBook, slot 3 is layoutNiyojanForm
        // and slot 2 is waterTreatmentNewEntry.
        super(bindingComponent, root, 0, (CustomEditTextView) bindings[8], (RelativeLayout) bindings[0], (TextView) bindings[4], (TextView) bindings[3], (View) bindings[5], (CustomViewTextView) bindings[6], (TextView) bindings[7], (CustomViewTextView) bindings[2]);
        this.layoutMain.setTag((Object)null);
        this.layoutMojmapBook.setTag((Object)null);
        this.layoutNiyojanForm.setTag((Object)null);
        this.mboundView1 = (LinearLayout)bindings[1];
        this.mboundView1.setTag((Object)null);
        this.waterTreatmentNewEntry.setTag((Object)null);
        this.setRootTag(root);
        // Source id 2 goes to layoutNiyojanForm, 3 to layoutMojmapBook and 1 to
        // waterTreatmentNewEntry, matching the cases in _internalCallbackOnClick.
        this.mCallback3 = new OnClickListener(this, 2);
        this.mCallback4 = new OnClickListener(this, 3);
        this.mCallback2 = new OnClickListener(this, 1);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 5 is the same id that setOnClickListener notifies; any other id is refused with
        // false.
        if (5 == variableId) {
            this.setOnClickListener((com.elsazo.listeners.OnClickListener)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setOnClickListener(com.elsazo.listeners.OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
        synchronized(this) {
            // Sets only bit 1, while executeBindings acts on bit 2, so a later listener is reached
            // through the existing callbacks rather than by attaching them again.
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(5);
        super.requestRebind();
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Reading and clearing the flags under the lock means a change made during this pass
            // sets a bit that schedules the next pass, instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        final com.elsazo.listeners.OnClickListener mOnClickListener = this.mOnClickListener;
        // Worked case: after construction the flags are 2, so 2 & 2 is nonzero and the callbacks
        // are attached; after only setOnClickListener the flags are 1, so 1 & 2 is 0 and nothing
        // is attached again.
        if ((dirtyFlags & 2L) != 0L) {
            this.layoutMojmapBook.setOnClickListener(this.mCallback4);
            this.layoutNiyojanForm.setOnClickListener(this.mCallback3);
            this.waterTreatmentNewEntry.setOnClickListener(this.mCallback2);
        }
    }

    /**
     * Reads mOnClickListener at click time, so the listener set last wins; if it or the view is
     * null the click is dropped, and an unknown source id does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        com.elsazo.listeners.OnClickListener mOnClickListener;
        boolean listenerNotNull;
        switch(sourceId) {
            case 1:
                mOnClickListener = this.mOnClickListener;
                listenerNotNull = mOnClickListener != null;
                if (listenerNotNull && callbackArg_0 != null) {
                    callbackArg_0.getId();
                    mOnClickListener.onClick(callbackArg_0, callbackArg_0.getId());
                }
                break;
            case 2:
                mOnClickListener = this.mOnClickListener;
                listenerNotNull = mOnClickListener != null;
                if (listenerNotNull && callbackArg_0 != null) {
                    callbackArg_0.getId();
                    mOnClickListener.onClick(callbackArg_0, callbackArg_0.getId());
                }
                break;
            case 3:
                mOnClickListener = this.mOnClickListener;
                listenerNotNull = mOnClickListener != null;
                if (listenerNotNull && callbackArg_0 != null) {
                    callbackArg_0.getId();
                    mOnClickListener.onClick(callbackArg_0, callbackArg_0.getId());
                }
        }

    }

    /**
     * No observable fields are tracked, so every change report is declined.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
