/*
 * Concrete binding for the soil water forms layout. mapBindings finds eight views, five click
 * callbacks with source ids 1 to 5 are built in the constructor, and the first executeBindings
 * pass installs one callback on each row. All five cases of _internalCallbackOnClick pass the
 * tapped view and its id to mSoilWaterFormsHandler as it stands at that moment, so the handler can
 * be swapped at any time without rebinding. The dirty state is one long under this object's
 * monitor: invalidateAll and the handler setter set it, and executeBindings takes it and clears
 * it.
 */
package com.elsazo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.elsazo.R;

public class FragmentSoilWaterFormsBindingImpl extends FragmentSoilWaterFormsBinding implements com.elsazo.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 0 to 5 are found through layout tags (the root and the five rows). The toolbar and the
    // note take slots 6 and 7, so the array holds 8.
    sViewsWithIds.put(R.id.toolbar, 6);
    sViewsWithIds.put(R.id.tanker_free_village_note, 7);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  @Nullable
  private final android.view.View.OnClickListener mCallback10;

  @Nullable
  private final android.view.View.OnClickListener mCallback11;

  @Nullable
  private final android.view.View.OnClickListener mCallback9;

  @Nullable
  private final android.view.View.OnClickListener mCallback7;

  @Nullable
  private final android.view.View.OnClickListener mCallback8;

  public FragmentSoilWaterFormsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 8 is the array length, one past the highest slot, 7.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private FragmentSoilWaterFormsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot to field: 2 contourFarmBunding, 7 note, 6 toolbar, 5 volunteeringWork, 1
    // wasteWaterManage, 3 watershedSurvey, 4 watershedTreatment.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.TextView) bindings[7]
        , (android.view.View) bindings[6]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.LinearLayout) bindings[4]
        );
    // Clears the marker tags on the six views found by tag, root included. The toolbar and the
    // note were found by id and carry none.
    this.contourFarmBundingLinearLayout.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.volunteeringWorkLinearLayout.setTag(null);
    this.wasteWaterManageLinearLayout.setTag(null);
    this.watershedSurveyLinearLayout.setTag(null);
    this.watershedTreatmentLinearLayout.setTag(null);
    // Stores this binding on root so DataBindingUtil.getBinding can find it.
    setRootTag(root);
    // Each callback number is its source id plus 6; for example mCallback10 carries 4.
    // executeBindings gives id 1 to wasteWaterManage, 2 to contourFarmBunding, 3 to
    // watershedSurvey, 4 to watershedTreatment and 5 to volunteeringWork.
    mCallback10 = new com.elsazo.generated.callback.OnClickListener(this, 4);
    mCallback11 = new com.elsazo.generated.callback.OnClickListener(this, 5);
    mCallback9 = new com.elsazo.generated.callback.OnClickListener(this, 3);
    mCallback7 = new com.elsazo.generated.callback.OnClickListener(this, 1);
    mCallback8 = new com.elsazo.generated.callback.OnClickListener(this, 2);
    // Replaces the all-ones initial flag value with 0x2 and schedules the first executeBindings
    // pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only the no-variable bit 0x2, the bit that installs the row callbacks.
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
    // Only id 8 maps to a variable here; any other id returns false without side effects.
    if (8 == variableId) {
      setSoilWaterFormsHandler((com.elsazo.listeners.OnClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setSoilWaterFormsHandler(
      @Nullable com.elsazo.listeners.OnClickListener soilWaterFormsHandler) {
    this.mSoilWaterFormsHandler = soilWaterFormsHandler;
    synchronized(this) {
      // Sets bit 0x1 for the handler. Taps read mSoilWaterFormsHandler directly, so the new value
      // serves the next tap.
      mDirtyFlags |= 0x1L;
    }
    // Uses the same id 8 as setVariable, then schedules a rebind.
    notifyPropertyChanged(8);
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
      // Snapshots and clears the flags under the lock, so bits set during this pass wait for the
      // next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.elsazo.listeners.OnClickListener soilWaterFormsHandler = mSoilWaterFormsHandler;
    // After invalidateAll, dirtyFlags is 0x2 and the five rows get their callbacks. A pass
    // triggered only by setSoilWaterFormsHandler has 0x1 and leaves the rows as they are.
    if ((dirtyFlags & 0x2L) != 0) {
      this.contourFarmBundingLinearLayout.setOnClickListener(mCallback8);
      this.volunteeringWorkLinearLayout.setOnClickListener(mCallback11);
      this.wasteWaterManageLinearLayout.setOnClickListener(mCallback7);
      this.watershedSurveyLinearLayout.setOnClickListener(mCallback9);
      this.watershedTreatmentLinearLayout.setOnClickListener(mCallback10);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // Every case does the same thing, so the handler cannot learn the row from sourceId and gets
    // the view and view.getId() instead. For example, a tap on watershedSurveyLinearLayout arrives
    // as sourceId 3 and calls onClick(view, its id).
    switch(sourceId) {
      case 4: {
        // localize variables for thread safety
        // soilWaterFormsHandler != null
        boolean soilWaterFormsHandlerJavaLangObjectNull = false;
        // Reading the field once means the null check and the call use the same reference, even if
        // the setter runs on another thread in between.
        com.elsazo.listeners.OnClickListener soilWaterFormsHandler = mSoilWaterFormsHandler;

        soilWaterFormsHandlerJavaLangObjectNull = (soilWaterFormsHandler) != (null);
        // With no handler or no view, the watershedTreatment tap (sourceId 4) is dropped.
        if (soilWaterFormsHandlerJavaLangObjectNull && callbackArg_0 != null) {

          soilWaterFormsHandler.onClick(callbackArg_0, callbackArg_0.getId());
        }
        break;
      }
      case 5: {
        // localize variables for thread safety
        // soilWaterFormsHandler != null
        boolean soilWaterFormsHandlerJavaLangObjectNull = false;
        com.elsazo.listeners.OnClickListener soilWaterFormsHandler = mSoilWaterFormsHandler;

        soilWaterFormsHandlerJavaLangObjectNull = (soilWaterFormsHandler) != (null);
        // Same guard for volunteeringWork, sourceId 5.
        if (soilWaterFormsHandlerJavaLangObjectNull && callbackArg_0 != null) {

          soilWaterFormsHandler.onClick(callbackArg_0, callbackArg_0.getId());
        }
        break;
      }
      case 3: {
        // localize variables for thread safety
        // soilWaterFormsHandler != null
        boolean soilWaterFormsHandlerJavaLangObjectNull = false;
        com.elsazo.listeners.OnClickListener soilWaterFormsHandler = mSoilWaterFormsHandler;

        soilWaterFormsHandlerJavaLangObjectNull = (soilWaterFormsHandler) != (null);
        // Same guard for watershedSurvey, sourceId 3.
        if (soilWaterFormsHandlerJavaLangObjectNull && callbackArg_0 != null) {

          soilWaterFormsHandler.onClick(callbackArg_0, callbackArg_0.getId());
        }
        break;
      }
      case 1: {
        // localize variables for thread safety
        // soilWaterFormsHandler != null
        boolean soilWaterFormsHandlerJavaLangObjectNull = false;
        com.elsazo.listeners.OnClickListener soilWaterFormsHandler = mSoilWaterFormsHandler;

        soilWaterFormsHandlerJavaLangObjectNull = (soilWaterFormsHandler) != (null);
        // Same guard for wasteWaterManage, sourceId 1.
        if (soilWaterFormsHandlerJavaLangObjectNull && callbackArg_0 != null) {

          soilWaterFormsHandler.onClick(callbackArg_0, callbackArg_0.getId());
        }
        break;
      }
      case 2: {
        // localize variables for thread safety
        // soilWaterFormsHandler != null
        boolean soilWaterFormsHandlerJavaLangObjectNull = false;
        com.elsazo.listeners.OnClickListener soilWaterFormsHandler = mSoilWaterFormsHandler;

        soilWaterFormsHandlerJavaLangObjectNull = (soilWaterFormsHandler) != (null);
        // Same guard for contourFarmBunding, sourceId 2.
        if (soilWaterFormsHandlerJavaLangObjectNull && callbackArg_0 != null) {

          soilWaterFormsHandler.onClick(callbackArg_0, callbackArg_0.getId());
        }
        break;
      }
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): soilWaterFormsHandler
      flag 1 (0x2L): null
    flag mapping end*/
}
