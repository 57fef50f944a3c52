/*
 * Concrete binding for the sewage water management section. mapBindings finds eight views, two
 * click callbacks are built with source ids 1 and 2, and the first executeBindings pass installs
 * them on swmNewEntry and swmSummary. The callbacks are constructed with this binding as their
 * Listener, and _internalCallbackOnClick reads mOnClickListener at tap time, so replacing the
 * listener takes effect on the next tap. The dirty state is one long guarded by this object's
 * monitor: setters and invalidateAll set bits and request a rebind, and executeBindings takes the
 * bits and clears them.
 */
package com.elsazo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.elsazo.R;

public class FragmentSewageWaterManagementSectionBindingImpl extends FragmentSewageWaterManagementSectionBinding implements com.elsazo.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 0 to 3 come from tags in the layout (layoutMain, the LinearLayout, swmNewEntry and
    // swmSummary). These four ids take slots 4 to 7, giving an array of 8.
    sViewsWithIds.put(R.id.toolbar, 4);
    sViewsWithIds.put(R.id.swm_progress_report_ll, 5);
    sViewsWithIds.put(R.id.un_sync_count_text_view, 6);
    sViewsWithIds.put(R.id.edt_village_name, 7);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView1;

  @Nullable
  private final android.view.View.OnClickListener mCallback5;

  @Nullable
  private final android.view.View.OnClickListener mCallback6;

  public FragmentSewageWaterManagementSectionBindingImpl(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 8 is the array length mapBindings must allocate, one past the highest slot, 7.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private FragmentSewageWaterManagementSectionBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Casts each slot to its field type; slot 0, the root, becomes layoutMain.
    super(bindingComponent, root, 0
        , (com.elsazo.customeview.CustomEditTextView) bindings[7]
        , (android.widget.RelativeLayout) bindings[0]
        , (android.widget.TextView) bindings[2]
        , (android.view.View) bindings[5]
        , (android.widget.TextView) bindings[3]
        , (android.view.View) bindings[4]
        , (android.widget.TextView) bindings[6]
        );
    // Clears the marker tags of the four views found by tag; the views found by id carry no such
    // tag, so they are skipped.
    this.layoutMain.setTag(null);
    this.mboundView1 = (android.widget.LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.swmNewEntry.setTag(null);
    this.swmSummary.setTag(null);
    // Stores this binding on root so DataBindingUtil.getBinding can return it.
    setRootTag(root);
    // The second argument is the sourceId that _internalCallbackOnClick switches on. Through the
    // assignments in executeBindings, 1 serves swmNewEntry and 2 serves swmSummary.
    mCallback5 = new com.elsazo.generated.callback.OnClickListener(this, 1);
    mCallback6 = new com.elsazo.generated.callback.OnClickListener(this, 2);
    // Replaces the all-ones initial flags with 0x2, so the first pass installs the callbacks.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only id 5 is accepted; any other id returns false and leaves the binding untouched.
    if (5 == variableId) {
      setOnClickListener((com.elsazo.listeners.OnClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setOnClickListener(@Nullable com.elsazo.listeners.OnClickListener onClickListener) {
    this.mOnClickListener = onClickListener;
    synchronized(this) {
      // Marks bit 0x1 for the listener. The callbacks read mOnClickListener at tap time, so the
      // new value applies from the next tap.
      mDirtyFlags |= 0x1L;
    }
    // Notifies property observers with the same id 5 that setVariable accepts, then schedules
    // executeBindings.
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
      // Copies and clears the flags under the lock, so a setter that runs during this pass
      // re-marks its bits for a later pass instead of losing them.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.elsazo.listeners.OnClickListener onClickListener = mOnClickListener;
    // Bit 0x2 is set only by invalidateAll, so the same two callback objects are installed on the
    // first pass and after each full invalidation. A pass caused only by a listener change has 0x1
    // and skips this.
    if ((dirtyFlags & 0x2L) != 0) {
      this.swmNewEntry.setOnClickListener(mCallback5);
      this.swmSummary.setOnClickListener(mCallback6);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    switch(sourceId) {
      case 1: {
        // localize variables for thread safety
        com.elsazo.listeners.OnClickListener onClickListener = mOnClickListener;
        // onClickListener != null
        boolean onClickListenerJavaLangObjectNull = false;

        onClickListenerJavaLangObjectNull = (onClickListener) != (null);
        // Drops the tap when no listener is set or no view was passed. Otherwise it forwards the
        // view and its id, so the listener tells the two views apart by id, not by sourceId.
        if (onClickListenerJavaLangObjectNull && callbackArg_0 != null) {

          onClickListener.onClick(callbackArg_0, callbackArg_0.getId());
        }
        break;
      }
      case 2: {
        // localize variables for thread safety
        com.elsazo.listeners.OnClickListener onClickListener = mOnClickListener;
        // onClickListener != null
        boolean onClickListenerJavaLangObjectNull = false;

        onClickListenerJavaLangObjectNull = (onClickListener) != (null);
        // Same guard as case 1, here for the swmSummary tap.
        if (onClickListenerJavaLangObjectNull && callbackArg_0 != null) {

          onClickListener.onClick(callbackArg_0, callbackArg_0.getId());
        }
        break;
      }
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): onClickListener
      flag 1 (0x2L): null
    flag mapping end*/
}
