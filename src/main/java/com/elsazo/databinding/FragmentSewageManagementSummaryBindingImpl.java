/*
 * Concrete binding for the sewage management summary layout: mapBindings locates the root
 * RelativeLayout and six id-bearing views, which are handed to the abstract base, and the root is
 * tagged with this binding. The dirty state is a single long guarded by this object's monitor.
 * invalidateAll sets it, executeBindings clears it and hasPendingBindings reports whether it is
 * nonzero. setVariable routes variable id 7 to setSewageManagementSummary.
 */
package com.elsazo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.elsazo.R;

public class FragmentSewageManagementSummaryBindingImpl extends FragmentSewageManagementSummaryBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps each layout id to its slot in the array that mapBindings returns. Slot 0 is the root,
    // so these ids fill slots 1 to 6, which is why the array size is 7.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.txt_shoshkhadda, 2);
    sViewsWithIds.put(R.id.txt_public_shoshkhadda, 3);
    sViewsWithIds.put(R.id.txt_paras, 4);
    sViewsWithIds.put(R.id.txt_public_paras, 5);
    sViewsWithIds.put(R.id.txt_total, 6);
  }

  @NonNull
  private final RelativeLayout mboundView0;

  public FragmentSewageManagementSummaryBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks the inflated tree from root and returns a 7-element Object array indexed
    // by the slot numbers above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private FragmentSewageManagementSummaryBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Slots are reordered to match the base constructor: toolbar is 1, txtParas 4, txtPublicParas
    // 5, txtPublicShoshkhadda 3, txtShoshkhadda 2 and txtTotal 6.
    super(bindingComponent, root, 0
        , (android.view.View) bindings[1]
        , (com.elsazo.customeview.CustomViewTextView) bindings[4]
        , (com.elsazo.customeview.CustomViewTextView) bindings[5]
        , (com.elsazo.customeview.CustomViewTextView) bindings[3]
        , (com.elsazo.customeview.CustomViewTextView) bindings[2]
        , (com.elsazo.customeview.CustomViewTextView) bindings[6]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    // Clears the marker tag by which mapBindings found the root as slot 0.
    this.mboundView0.setTag(null);
    // Stores this binding on the root view so DataBindingUtil.getBinding(root) can return it
    // later.
    setRootTag(root);
    // Field initialisation has already set mDirtyFlags to all ones. invalidateAll replaces that
    // value with 0x2 and schedules the first executeBindings pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only bit 0x2, the flag for values that depend on no variable; bit 0x1 for the
        // summary stays clear.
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
    // Only id 7 is accepted; any other id returns false and changes nothing.
    if (7 == variableId) {
      setSewageManagementSummary((com.elsazo.modules.jalsandharan.models.SandpanyacheVyavasthapanSummary) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setSewageManagementSummary(
      @Nullable com.elsazo.modules.jalsandharan.models.SandpanyacheVyavasthapanSummary sewageManagementSummary) {
    this.mSewageManagementSummary = sewageManagementSummary;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Zero local fields were passed to the base, so no observable is tracked and there is no
    // change to handle.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clears every pending flag, so hasPendingBindings returns false until the next
      // invalidateAll.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): sewageManagementSummary
      flag 1 (0x2L): null
    flag mapping end*/
}
