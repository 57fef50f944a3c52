/*
 * Concrete binding for the progress table layout. mapBindings fills a six-slot array from
 * sViewsWithIds; slot 0 is the root LinearLayout, kept privately as mboundView0, and slots 1 to 5
 * go to the parent as the named views. With no variables or observed fields, the dirty flags only
 * track whether the rebind requested at construction has run.
 */
package com.elsazo.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.elsazo.R;

public class JvInfoProgressTableBindingImpl extends JvInfoProgressTableBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.pragati_ahawaal_layout, 1);
        sViewsWithIds.put(R.id.tv_section1_marks, 2);
        sViewsWithIds.put(R.id.tv_section2_marks, 3);
        sViewsWithIds.put(R.id.tv_section3_marks, 4);
        sViewsWithIds.put(R.id.tv_section4_marks, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public JvInfoProgressTableBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the array size: five mapped ids in slots 1 to 5, plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private JvInfoProgressTableBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (com.elsazo.customeview.CustomViewTextView) bindings[2]
            , (com.elsazo.customeview.CustomViewTextView) bindings[3]
            , (com.elsazo.customeview.CustomViewTextView) bindings[4]
            , (com.elsazo.customeview.CustomViewTextView) bindings[5]
            );
        // The root is not in sViewsWithIds, so it is held here instead of being exposed through
        // the parent.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single set bit marks a pending rebind, since no expression bits exist.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction, because the flags start as all ones, until executeBindings
            // clears them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variableId, stores nothing and returns true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is all a rebind does here.
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
