/*
 * Concrete binding for the summary table. The constructor runs one mapBindings pass over the view
 * tree into a seventeen-slot array, casts each slot, and passes the views to the base constructor
 * in its alphabetical parameter order. It then clears the root's marker tag, attaches itself to
 * the root and calls invalidateAll. There are no variables or observed fields, so a rebind only
 * resets mDirtyFlags, the word invalidateAll sets to 1 and hasPendingBindings tests for nonzero.
 */
package com.elsazo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.elsazo.R;

public class CropPlanningSummaryTableBindingImpl extends CropPlanningSummaryTableBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes =null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.table_header, 1);
    sViewsWithIds.put(R.id.total_area, 2);
    sViewsWithIds.put(R.id.total_cultivation_area, 3);
    sViewsWithIds.put(R.id.total_dry_land_area, 4);
    sViewsWithIds.put(R.id.total_flood_area, 5);
    sViewsWithIds.put(R.id.total_drip_area, 6);
    sViewsWithIds.put(R.id.total_req_water_title, 7);
    sViewsWithIds.put(R.id.total_water, 8);
    sViewsWithIds.put(R.id.pragati_ahawaal_layout, 9);
    sViewsWithIds.put(R.id.pragati_ahawaal_table, 10);
    sViewsWithIds.put(R.id.total_marks, 11);
    sViewsWithIds.put(R.id.pragati_ahawaal_table_impl, 12);
    sViewsWithIds.put(R.id.planned_need, 13);
    sViewsWithIds.put(R.id.actual_usage, 14);
    sViewsWithIds.put(R.id.difference, 15);
    sViewsWithIds.put(R.id.impl_total_marks, 16);
  }

  @NonNull
  private final android.widget.LinearLayout rootLayout;

  public CropPlanningSummaryTableBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The array size is 17: sixteen mapped ids plus the root in slot 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }

  private CropPlanningSummaryTableBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots are chosen per field. For example, totalCultivationArea gets bindings[3] but the next
    // argument, totalDripArea, gets bindings[6], because the map puts dry land at 4 and flood at 5
    // ahead of drip.
    super(bindingComponent, root, 0
        , (com.elsazo.customeview.CustomViewTextView) bindings[14]
        , (com.elsazo.customeview.CustomViewTextView) bindings[15]
        , (com.elsazo.customeview.CustomViewTextView) bindings[16]
        , (com.elsazo.customeview.CustomViewTextView) bindings[13]
        , (android.widget.LinearLayout) bindings[9]
        , (android.widget.LinearLayout) bindings[10]
        , (android.widget.LinearLayout) bindings[12]
        , (com.elsazo.customeview.CustomViewTextView) bindings[1]
        , (com.elsazo.customeview.CustomViewTextView) bindings[2]
        , (com.elsazo.customeview.CustomViewTextView) bindings[3]
        , (com.elsazo.customeview.CustomViewTextView) bindings[6]
        , (com.elsazo.customeview.CustomViewTextView) bindings[4]
        , (com.elsazo.customeview.CustomViewTextView) bindings[5]
        , (com.elsazo.customeview.CustomViewTextView) bindings[11]
        , (com.elsazo.customeview.CustomViewTextView) bindings[7]
        , (com.elsazo.customeview.CustomViewTextView) bindings[8]
        );
    // The layout root in slot 0 is a separate LinearLayout from pragatiAhawaalLayout in slot 9.
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Sets mDirtyFlags to 1 and requests a rebind, so hasPendingBindings is true until
    // executeBindings runs.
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
    // There is only a default arm, so no field change is ever reported as handled.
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
   * Begins with all bits set, is narrowed to 0x1 by the constructor's invalidateAll, and is zeroed
   * by executeBindings; all access is synchronized on this.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
