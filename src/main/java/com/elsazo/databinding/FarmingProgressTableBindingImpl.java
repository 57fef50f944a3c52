/*
 * Looks up the seventeen views of the progress table by id, hands them to
 * FarmingProgressTableBinding, and tracks whether a rebind is pending. The static id table drives
 * mapBindings, and the private constructor casts the resulting slots in superclass parameter
 * order. The lifecycle methods share mDirtyFlags under the instance lock. With no variables or
 * observed fields, executeBindings only clears the flag.
 */
package com.elsazo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.elsazo.R;
import com.elsazo.customeview.CustomViewTextView;

public class FarmingProgressTableBindingImpl extends FarmingProgressTableBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Each row group takes five consecutive slots: the row, then header, target and two cells. For
    // example, row2 is 7, header 8, target 9 and cells 10 and 11, and txt_total ends the list at
    // 17.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.pragati_ahawaal_layout, 1);
    sViewsWithIds.put(R.id.row1, 2);
    sViewsWithIds.put(R.id.row1_header, 3);
    sViewsWithIds.put(R.id.row1_target, 4);
    sViewsWithIds.put(R.id.row1_gavane_purn_kelele_kaam, 5);
    sViewsWithIds.put(R.id.row1_gavane_prapt_kelele_gun, 6);
    sViewsWithIds.put(R.id.row2, 7);
    sViewsWithIds.put(R.id.row2_header, 8);
    sViewsWithIds.put(R.id.row2_target, 9);
    sViewsWithIds.put(R.id.row2_gavane_purn_kelele_kaam, 10);
    sViewsWithIds.put(R.id.row2_gavane_prapt_kelele_gun, 11);
    sViewsWithIds.put(R.id.row4, 12);
    sViewsWithIds.put(R.id.row4_header, 13);
    sViewsWithIds.put(R.id.row4_target, 14);
    sViewsWithIds.put(R.id.row4_gavane_purn_kelele_kaam, 15);
    sViewsWithIds.put(R.id.row4_gavane_prapt_kelele_gun, 16);
    sViewsWithIds.put(R.id.txt_total, 17);
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;
  /**
   * -1 keeps the binding pending from construction until the first executeBindings.
   */
  private long mDirtyFlags = -1L;

  public FarmingProgressTableBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 18 = the 17 mapped ids plus slot 0, the root LinearLayout read back below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }

  private FarmingProgressTableBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // row1 passes slots 2, 6, 5, 3, 4 to match the parameters row1, row1GavanePraptKeleleGun,
    // row1GavanePurnKeleleKaam, row1Header and row1Target, and row2 and row4 repeat that pattern.
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[1]
        , (LinearLayout) bindings[2]
        , (CustomViewTextView) bindings[6]
        , (CustomViewTextView) bindings[5]
        , (CustomViewTextView) bindings[3]
        , (CustomViewTextView) bindings[4]
        , (LinearLayout) bindings[7]
        , (CustomViewTextView) bindings[11]
        , (CustomViewTextView) bindings[10]
        , (CustomViewTextView) bindings[8]
        , (CustomViewTextView) bindings[9]
        , (LinearLayout) bindings[12]
        , (CustomViewTextView) bindings[16]
        , (CustomViewTextView) bindings[15]
        , (CustomViewTextView) bindings[13]
        , (CustomViewTextView) bindings[14]
        , (CustomViewTextView) bindings[17]
    );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Both the initial -1 and the 1 set by invalidateAll count as pending.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Keeps nothing, and every variable id is answered with true.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is 0, so no field ever reports a change.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
