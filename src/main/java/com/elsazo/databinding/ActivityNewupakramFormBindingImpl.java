/*
 * Finds the ten id-tagged views of the upakram form, plus the root, in one pass over the inflated
 * tree and hands them to the parent constructor. No variables or expressions are bound, so the
 * rebind cycle reduces to one dirty bit. invalidateAll sets it, hasPendingBindings reads it and
 * executeBindings clears it, each under the instance lock.
 */
package com.elsazo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TextInputLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import com.elsazo.R;
import com.elsazo.customeview.CustomEditTextView;
import com.elsazo.customeview.CustomViewFontButton;

public class ActivityNewupakramFormBindingImpl extends ActivityNewupakramFormBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 10 hold views found by id; slot 0 is kept for the root layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.btn_submit, 2);
        sViewsWithIds.put(R.id.cultural_programme_name, 3);
        sViewsWithIds.put(R.id.input_place1, 4);
        sViewsWithIds.put(R.id.edt_upakramname1, 5);
        sViewsWithIds.put(R.id.edt_other, 6);
        sViewsWithIds.put(R.id.layout_photo, 7);
        sViewsWithIds.put(R.id.img_add1, 8);
        sViewsWithIds.put(R.id.img_add2, 9);
        sViewsWithIds.put(R.id.img_add3, 10);
    }
    // dirty flag
    private long mDirtyFlags = -1L;

    public ActivityNewupakramFormBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 11 is the slot count: the root plus the ten ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityNewupakramFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent constructor's parameter order, not slot order; for example
        // cultural_programme_name sits in slot 3 and is the second argument.
        super(bindingComponent, root, 0
            , (CustomViewFontButton) bindings[2]
            , (Spinner) bindings[3]
            , (CustomEditTextView) bindings[6]
            , (CustomEditTextView) bindings[5]
            , (ImageView) bindings[8]
            , (ImageView) bindings[9]
            , (ImageView) bindings[10]
            , (TextInputLayout) bindings[4]
            , (RelativeLayout) bindings[0]
            , (LinearLayout) bindings[7]
            , (View) bindings[1]
            );
        // Clears the root's lookup tag now that the views are mapped, then records this binding on
        // the root.
        this.layoutMain.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value, including the initial -1, counts as pending.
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
    public boolean setVariable(int variableId, Object variable)  {
        // With no variables to hold, every id is reported as set and ignored.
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
            // No view value depends on data, so the pass only resets the flag.
            mDirtyFlags = 0;
        }
    }
}
