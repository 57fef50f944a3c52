/*
 * Concrete binding for the progress table. One mapBindings pass collects the root and nine
 * id-tagged views into a ten-slot array, whose slots are cast and fed to the base constructor.
 * With no variables or observed fields, setVariable accepts any id without storing it,
 * onFieldChange reports no change, and executeBindings only zeroes mDirtyFlags. invalidateAll, run
 * once by the constructor, sets that word to 1 and requests a rebind, and hasPendingBindings stays
 * true until executeBindings runs.
 */
package com.elsazo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.elsazo.R;

public class CropPlanningProgressTableBindingImpl extends CropPlanningProgressTableBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes =null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.pragati_ahawaal_layout, 1);
    sViewsWithIds.put(R.id.barmahi_req_water, 2);
    sViewsWithIds.put(R.id.barmahi_marks, 3);
    sViewsWithIds.put(R.id.kharip_req_water, 4);
    sViewsWithIds.put(R.id.kharip_marks, 5);
    sViewsWithIds.put(R.id.rabbi_req_water, 6);
    sViewsWithIds.put(R.id.rabbi_marks, 7);
    sViewsWithIds.put(R.id.unhali_req_water, 8);
    sViewsWithIds.put(R.id.unhali_marks, 9);
  }

  @NonNull
  private final android.widget.LinearLayout rootLayout;

  public CropPlanningProgressTableBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The array size is 10: the root plus the nine ids in the map.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private CropPlanningProgressTableBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.elsazo.customeview.CustomViewTextView) bindings[3]
        , (com.elsazo.customeview.CustomViewTextView) bindings[2]
        , (com.elsazo.customeview.CustomViewTextView) bindings[5]
        , (com.elsazo.customeview.CustomViewTextView) bindings[4]
        , (android.widget.LinearLayout) bindings[1]
        , (com.elsazo.customeview.CustomViewTextView) bindings[7]
        , (com.elsazo.customeview.CustomViewTextView) bindings[6]
        , (com.elsazo.customeview.CustomViewTextView) bindings[9]
        , (com.elsazo.customeview.CustomViewTextView) bindings[8]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    // Clears the marker tag mapBindings matched on the root before setRootTag attaches this
    // binding to it.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:{
        return false;
      }
    }
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

  /**
   * Starts with all bits set and becomes 0x1 once the constructor calls invalidateAll. Any nonzero
   * value means a rebind is pending, and each access locks on this.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
