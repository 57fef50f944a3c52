/*
 * Binds one planning bean to a card layout. Four text views each show a label from string
 * resources and one bean value, joined through the label_name_indicator format. A status view's
 * background is green when the bean is synced and red when it is not. Setting the bean or calling
 * invalidateAll raises a bit in mDirtyFlags and requests a rebind. executeBindings later takes and
 * clears those bits under the object lock and, when either low bit was set, reads the bean once
 * and writes all five values.
 */
package com.elsazo.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.elsazo.R;

/**
 * Fills the view fields declared by NewBundingManualWorkItemBinding and keeps them in step with
 * one NewBundingManualWorkPlanningBean held in mNewBundingManualWorkPlanningBean.
 */
public class NewBundingManualWorkItemBindingImpl extends NewBundingManualWorkItemBinding  {

    /**
     * No included layouts, so mapBindings receives null here and walks only the views of this
     * layout itself.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to fixed slots in the bindings array for views that have ids but no binding
     * expression; slots 6 to 8 sit after the root and the five bound views in slots 0 to 5.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These slot numbers must match the indices read in the private constructor: slot 7
        // becomes the first ImageView argument, slot 6 the second and slot 8 the LinearLayout.
        sViewsWithIds.put(R.id.img_edit_entry, 6);
        sViewsWithIds.put(R.id.img_delete_entry, 7);
        sViewsWithIds.put(R.id.layout_measurement_new_form, 8);
    }
    // views
    private final android.support.v7.widget.CardView mboundView0;

    public NewBundingManualWorkItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The count 9 covers indices 0 through 8, that is the root, the five bound views and the
        // three id-only views registered above; mapBindings fills the array before the private
        // constructor casts its entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private NewBundingManualWorkItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0 because no observable field is watched. The arguments follow the
        // parent constructor's order, which is not slot order, so changing one side without the
        // other hands views to the wrong fields or fails the cast.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (com.elsazo.customeview.CustomViewTextView) bindings[4]
            , (com.elsazo.customeview.CustomViewTextView) bindings[1]
            , (com.elsazo.customeview.CustomViewTextView) bindings[2]
            , (com.elsazo.customeview.CustomViewTextView) bindings[3]
            , (android.view.View) bindings[5]
            );
        // Slot 0 is the root CardView; no parent field exposes it, so it is kept privately.
        this.mboundView0 = (android.support.v7.widget.CardView) bindings[0];
        // The root and the five bound views carry tags in the inflated layout that mapBindings
        // uses to find them; once found, those tags are reset to null.
        this.mboundView0.setTag(null);
        this.txtNiyojanArea.setTag(null);
        this.txtNiyojanGroup.setTag(null);
        this.txtNiyojanOwner.setTag(null);
        this.txtNiyojanPlace.setTag(null);
        this.viewStatus.setTag(null);
        // Attaches this binding to the root view so it can later be looked up from that view.
        setRootTag(root);
        // Schedules the first bind; until a bean is set, that pass writes the null-bean defaults.
        invalidateAll();
    }

    /**
     * Replaces any pending bits with 0x2 instead of adding to them; executeBindings treats 0x2
     * like a bean change, so the next pass rewrites every view.
     */
    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, which the setter and executeBindings also change.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is set, including the all-ones value the field starts with before
     * the constructor's invalidateAll.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only variable id 3, the same id the setter reports through notifyPropertyChanged;
     * any other id returns false and changes nothing. A value of another type under id 3 throws
     * ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setNewBundingManualWorkPlanningBean((com.elsazo.modules.banding.models.NewBundingManualWorkPlanningBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the bean, marks bit 0x1 so the next pass reads it, reports property 3 as changed and
     * requests a rebind; a null bean is accepted and binds the defaults.
     */
    @Override
    public void setNewBundingManualWorkPlanningBean(com.elsazo.modules.banding.models.NewBundingManualWorkPlanningBean NewBundingManualWorkPlanningBean) {
        this.mNewBundingManualWorkPlanningBean = NewBundingManualWorkPlanningBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * No observable fields are registered, so no field change ever marks this binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Each local starts at a default. With a null bean the area text is built from 0.0, the other
     * three texts from null values, and the status is red because synced stays false.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags in one locked step means a bean set during this pass
        // raises fresh bits and gets its own later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // read newBundingManualWorkPlanningBean.plannedWorkArea
        float newBundingManualWorkPlanningBeanPlannedWorkArea = 0f;
        // read String.valueOf(newBundingManualWorkPlanningBean.plannedWorkArea)
        java.lang.String newBundingManualWorkPlanningBeanPlannedWorkAreaJavaLangStringValueOfNewBundingManualWorkPlanningBeanPlannedWorkArea = null;
        // read String.format(@string/label_name_indicator, @string/planned_work_area, String.valueOf(newBundingManualWorkPlanningBean.plannedWorkArea))
        java.lang.String javaLangStringFormatAndroidStringLabel_name_indicatorAndroidStringPlanned_work_areaJavaLangStringValueOfNewBundingManualWorkPlanningBeanPlannedWorkArea = null;
        // read newBundingManualWorkPlanningBean.place
        java.lang.String newBundingManualWorkPlanningBeanPlace = null;
        // read String.format(@string/label_name_indicator, @string/place_name, newBundingManualWorkPlanningBean.place)
        java.lang.String javaLangStringFormatAndroidStringLabel_name_indicatorAndroidStringPlace_nameNewBundingManualWorkPlanningBeanPlace = null;
        // read newBundingManualWorkPlanningBean.synced
        boolean newBundingManualWorkPlanningBeanSynced = false;
        // read newBundingManualWorkPlanningBean.synced ? @color/green : @color/red
        int newBundingManualWorkPlanningBeanSyncedGetColorAndroidColorGreenGetColorAndroidColorRed = 0;
        // read newBundingManualWorkPlanningBean.farmerName
        java.lang.String newBundingManualWorkPlanningBeanFarmerName = null;
        // read String.format(@string/label_name_indicator, @string/owner_name, newBundingManualWorkPlanningBean.farmerName)
        java.lang.String javaLangStringFormatAndroidStringLabel_name_indicatorAndroidStringOwner_nameNewBundingManualWorkPlanningBeanFarmerName = null;
        // read newBundingManualWorkPlanningBean.groupNumber
        java.lang.String newBundingManualWorkPlanningBeanGroupNumber = null;
        // read String.format(@string/label_name_indicator, @string/group_number, newBundingManualWorkPlanningBean.groupNumber)
        java.lang.String javaLangStringFormatAndroidStringLabel_name_indicatorAndroidStringGroup_numberNewBundingManualWorkPlanningBeanGroupNumber = null;

        // Reading the field once keeps the whole pass on the same bean.
        com.elsazo.modules.banding.models.NewBundingManualWorkPlanningBean newBundingManualWorkPlanningBean = mNewBundingManualWorkPlanningBean;

        // Mask 0x3 covers bit 0x1 (bean set) and bit 0x2 (invalidateAll); with neither set,
        // nothing is recomputed.
        if ((dirtyFlags & 0x3L) != 0) {



                // Getters are called only on a non-null bean; otherwise the defaults above stay.
                if (newBundingManualWorkPlanningBean != null) {
                    // read newBundingManualWorkPlanningBean.plannedWorkArea
                    newBundingManualWorkPlanningBeanPlannedWorkArea = newBundingManualWorkPlanningBean.getPlannedWorkArea();
                    // read newBundingManualWorkPlanningBean.place
                    newBundingManualWorkPlanningBeanPlace = newBundingManualWorkPlanningBean.getPlace();
                    // read newBundingManualWorkPlanningBean.synced
                    newBundingManualWorkPlanningBeanSynced = newBundingManualWorkPlanningBean.isSynced();
                    // read newBundingManualWorkPlanningBean.farmerName
                    newBundingManualWorkPlanningBeanFarmerName = newBundingManualWorkPlanningBean.getFarmerName();
                    // read newBundingManualWorkPlanningBean.groupNumber
                    newBundingManualWorkPlanningBeanGroupNumber = newBundingManualWorkPlanningBean.getGroupNumber();
                }
            // Sets 0x8 when synced and 0x4 when not, matching flags 3 and 2 in the mapping at the
            // end of the class; these bits change only the local copy.
            if((dirtyFlags & 0x3L) != 0) {
                if(newBundingManualWorkPlanningBeanSynced) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read String.valueOf(newBundingManualWorkPlanningBean.plannedWorkArea)
                newBundingManualWorkPlanningBeanPlannedWorkAreaJavaLangStringValueOfNewBundingManualWorkPlanningBeanPlannedWorkArea = java.lang.String.valueOf(newBundingManualWorkPlanningBeanPlannedWorkArea);
            // read String.format(@string/label_name_indicator, @string/place_name, newBundingManualWorkPlanningBean.place)
            javaLangStringFormatAndroidStringLabel_name_indicatorAndroidStringPlace_nameNewBundingManualWorkPlanningBeanPlace = java.lang.String.format(txtNiyojanPlace.getResources().getString(R.string.label_name_indicator), txtNiyojanPlace.getResources().getString(R.string.place_name), newBundingManualWorkPlanningBeanPlace);

                // read newBundingManualWorkPlanningBean.synced ? @color/green : @color/red
                newBundingManualWorkPlanningBeanSyncedGetColorAndroidColorGreenGetColorAndroidColorRed = ((newBundingManualWorkPlanningBeanSynced) ? (getColorFromResource(viewStatus, R.color.green)) : (getColorFromResource(viewStatus, R.color.red)));
            // read String.format(@string/label_name_indicator, @string/owner_name, newBundingManualWorkPlanningBean.farmerName)
            javaLangStringFormatAndroidStringLabel_name_indicatorAndroidStringOwner_nameNewBundingManualWorkPlanningBeanFarmerName = java.lang.String.format(txtNiyojanOwner.getResources().getString(R.string.label_name_indicator), txtNiyojanOwner.getResources().getString(R.string.owner_name), newBundingManualWorkPlanningBeanFarmerName);
            // read String.format(@string/label_name_indicator, @string/group_number, newBundingManualWorkPlanningBean.groupNumber)
            javaLangStringFormatAndroidStringLabel_name_indicatorAndroidStringGroup_numberNewBundingManualWorkPlanningBeanGroupNumber = java.lang.String.format(txtNiyojanGroup.getResources().getString(R.string.label_name_indicator), txtNiyojanGroup.getResources().getString(R.string.group_number), newBundingManualWorkPlanningBeanGroupNumber);
            // read String.format(@string/label_name_indicator, @string/planned_work_area, String.valueOf(newBundingManualWorkPlanningBean.plannedWorkArea))
            javaLangStringFormatAndroidStringLabel_name_indicatorAndroidStringPlanned_work_areaJavaLangStringValueOfNewBundingManualWorkPlanningBeanPlannedWorkArea = java.lang.String.format(txtNiyojanArea.getResources().getString(R.string.label_name_indicator), txtNiyojanArea.getResources().getString(R.string.planned_work_area), newBundingManualWorkPlanningBeanPlannedWorkAreaJavaLangStringValueOfNewBundingManualWorkPlanningBeanPlannedWorkArea);
        }
        // The same mask as above, so views are written exactly when their values were recomputed.
        // Example: plannedWorkArea 12.5f becomes "12.5" through String.valueOf and is formatted
        // with the planned_work_area label via label_name_indicator. Place, farmer name and group
        // number follow the same pattern with place_name, owner_name and group_number, each label
        // read through its own view's resources.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.txtNiyojanArea, javaLangStringFormatAndroidStringLabel_name_indicatorAndroidStringPlanned_work_areaJavaLangStringValueOfNewBundingManualWorkPlanningBeanPlannedWorkArea);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.txtNiyojanGroup, javaLangStringFormatAndroidStringLabel_name_indicatorAndroidStringGroup_numberNewBundingManualWorkPlanningBeanGroupNumber);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.txtNiyojanOwner, javaLangStringFormatAndroidStringLabel_name_indicatorAndroidStringOwner_nameNewBundingManualWorkPlanningBeanFarmerName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.txtNiyojanPlace, javaLangStringFormatAndroidStringLabel_name_indicatorAndroidStringPlace_nameNewBundingManualWorkPlanningBeanPlace);
            // Synced picks R.color.green and otherwise R.color.red, resolved by
            // getColorFromResource against viewStatus and turned into a drawable by
            // convertColorToDrawable.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.viewStatus, android.databinding.adapters.Converters.convertColorToDrawable(newBundingManualWorkPlanningBeanSyncedGetColorAndroidColorGreenGetColorAndroidColorRed));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): newBundingManualWorkPlanningBean
        flag 1 (0x2L): null
        flag 2 (0x4L): newBundingManualWorkPlanningBean.synced ? @color/green : @color/red
        flag 3 (0x8L): newBundingManualWorkPlanningBean.synced ? @color/green : @color/red
    flag mapping end*/
}
