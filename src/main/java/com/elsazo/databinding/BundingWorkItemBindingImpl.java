/*
 * Renders one BundingWorkBean into a card row: group and farmer name as labelled text, owned and
 * completed areas as labelled numbers, and a status strip colored by sync state.
 * setBundingWorkBean sets dirty bit 0x1 and invalidateAll sets 0x2. executeBindings takes and
 * clears the flags under the instance lock, then recomputes every text and the color when either
 * bit is set.
 */
package com.elsazo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import com.elsazo.R;
import com.elsazo.customeview.CustomViewTextView;
import com.elsazo.modules.banding.models.BundingWorkBean;

public class BundingWorkItemBindingImpl extends BundingWorkItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the edit and delete icons are found by id, in slots 6 and 7; slots 1 to 5 hold the
        // expression-bound views and slot 0 the root card.
        sViewsWithIds.put(R.id.img_edit_entry, 6);
        sViewsWithIds.put(R.id.img_delete_entry, 7);
    }
    private final CardView mboundView0;

    public BundingWorkItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private BundingWorkItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's parameter order; e.g. img_delete_entry is slot 7 yet the first
        // argument.
        super(bindingComponent, root, 0
            , (ImageView) bindings[7]
            , (ImageView) bindings[6]
            , (CustomViewTextView) bindings[4]
            , (CustomViewTextView) bindings[1]
            , (CustomViewTextView) bindings[2]
            , (CustomViewTextView) bindings[3]
            , (View) bindings[5]
            );
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.txtNiyojanArea.setTag(null);
        this.txtNiyojanGroup.setTag(null);
        this.txtNiyojanOwner.setTag(null);
        this.txtNiyojanPlace.setTag(null);
        this.viewStatus.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means a full refresh; since executeBindings tests the mask 0x3, it
                // recomputes every view even when no bean was set.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 2 is the binding variable id of bundingWorkBean
        if (2 == variableId) {
            // The cast throws ClassCastException for any other type; null passes through and
            // renders the defaults.
            setBundingWorkBean((BundingWorkBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBundingWorkBean(BundingWorkBean bundingWorkBean) {
        this.mBundingWorkBean = bundingWorkBean;
        synchronized(this) {
            // Bit 0x1 marks the bean as changed; OR keeps any pending 0x2 refresh.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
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
            // Flags are taken and cleared under the lock, so a bean set while views update raises
            // a new bit and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        float bundingCompletedTotalAreaBundingWork = 0;
        boolean isSyncedBundingWork = false;
        String groupNumberBundingWork = null;
        BundingWorkBean bundingWorkBean = mBundingWorkBean;
        String farmerNameBundingWork = null;
        float ownedTotalAreaBundingWork = 0;
        String ownedTotalAreaText = null;
        String completedTotalAreaText = null;
        String groupText = null;
        String ownerText = null;
        String placeText = null;
        String areaText = null;
        int viewStatusColor = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null bean the defaults stand: names stay null, both areas stay 0 and show
                // as "0.0", and isSynced stays false, so the strip turns red.
                if (bundingWorkBean != null) {
                    groupNumberBundingWork = bundingWorkBean.getGroupNumber();
                    farmerNameBundingWork = bundingWorkBean.getFarmerName();
                    isSyncedBundingWork = bundingWorkBean.isSynced();
                    ownedTotalAreaBundingWork = bundingWorkBean.getOwnedTotalArea();
                    bundingCompletedTotalAreaBundingWork = bundingWorkBean.getBundingCompletedTotalArea();
                }
            // Bits 0x8 (synced) and 0x4 (not synced) record which color branch was taken; nothing
            // later in this pass reads them.
            if((dirtyFlags & 0x3L) != 0) {
                if(isSyncedBundingWork) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // Each line formats label_name_indicator with a label string and a value, reading
                // resources through the target view.
                groupText = String.format(txtNiyojanGroup.getResources().getString(R.string.label_name_indicator), txtNiyojanGroup.getResources().getString(R.string.group_number), groupNumberBundingWork);
                ownerText = String.format(txtNiyojanOwner.getResources().getString(R.string.label_name_indicator), txtNiyojanOwner.getResources().getString(R.string.owner_name), farmerNameBundingWork);
                // green when synced, red otherwise
                viewStatusColor = isSyncedBundingWork ? getColorFromResource(viewStatus, R.color.green) : getColorFromResource(viewStatus, R.color.red);
                ownedTotalAreaText = String.valueOf(ownedTotalAreaBundingWork);
                completedTotalAreaText = String.valueOf(bundingCompletedTotalAreaBundingWork);
                // The place line shows the owned total area under total_obligation_area, e.g. 2.5f
                // becomes "2.5"; the area line shows the completed area under total_area_covered.
                placeText = String.format(txtNiyojanPlace.getResources().getString(R.string.label_name_indicator), txtNiyojanPlace.getResources().getString(R.string.total_obligation_area), ownedTotalAreaText);
                areaText = String.format(txtNiyojanArea.getResources().getString(R.string.label_name_indicator), txtNiyojanArea.getResources().getString(R.string.total_area_covered), completedTotalAreaText);
         }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.txtNiyojanArea, areaText);
            TextViewBindingAdapter.setText(this.txtNiyojanGroup, groupText);
            TextViewBindingAdapter.setText(this.txtNiyojanOwner, ownerText);
            TextViewBindingAdapter.setText(this.txtNiyojanPlace, placeText);
            // The color int is wrapped in a drawable and set as the strip's background.
            ViewBindingAdapter.setBackground(this.viewStatus, Converters.convertColorToDrawable(viewStatusColor));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
