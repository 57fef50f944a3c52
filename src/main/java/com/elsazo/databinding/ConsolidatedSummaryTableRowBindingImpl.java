/*
 * Concrete binding for the consolidated row. The constructor finds the root and four columns by id
 * in one pass, gives them to the base class, and arms a first rebind. With no variables and no
 * observed fields, setVariable and onFieldChange do nothing. executeBindings only clears
 * mDirtyFlags, the flag word that invalidateAll sets and hasPendingBindings reads.
 */
package com.elsazo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.elsazo.R;

public class ConsolidatedSummaryTableRowBindingImpl extends ConsolidatedSummaryTableRowBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes =null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.column_1, 1);
    sViewsWithIds.put(R.id.column_2, 2);
    sViewsWithIds.put(R.id.column_3, 3);
    sViewsWithIds.put(R.id.column_4, 4);
  }

  public ConsolidatedSummaryTableRowBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The array size is 5: the root plus the four mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ConsolidatedSummaryTableRowBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.elsazo.customeview.CustomViewTextView) bindings[1]
        , (com.elsazo.customeview.CustomViewTextView) bindings[2]
        , (com.elsazo.customeview.CustomViewTextView) bindings[3]
        , (com.elsazo.customeview.CustomViewTextView) bindings[4]
        , (android.widget.LinearLayout) bindings[0]
        );
    // The root LinearLayout in slot 0 is the one stored as consolidatedSummaryRowLayout, so its
    // marker tag is cleared through that field rather than a separate root field.
    this.consolidatedSummaryRowLayout.setTag(null);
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

  /**
   * The switch has only a default arm, so every change notification is reported as not handled.
   */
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

  private long mDirtyFlags = 0xffffffffffffffffL;
}
