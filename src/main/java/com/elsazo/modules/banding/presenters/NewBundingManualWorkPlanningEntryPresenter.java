/*
 * Validates and saves one manual bunding work planning entry, along with an optional planning
 * photo. The screen sets edit mode, checks the planned area, then calls save, which stores locally
 * when offline or goes through postToRESTAPI when online. Online creates and updates reach the
 * same server endpoint used for bunding work. After a create, the photo is uploaded under the new
 * server id. After an update, a new photo is sent separately with the existing id.
 */
package com.elsazo.modules.banding.presenters;

import android.content.res.Resources;
import android.net.Uri;
import android.util.Log;

import com.google.gson.JsonObject;
import com.elsazo.App;
import com.elsazo.R;
import com.elsazo.database.DatabaseHandler;
import com.elsazo.listeners.FormCommonActivityListener;
import com.elsazo.modules.banding.models.NewBundingManualWorkPlanningBean;
import com.elsazo.presenter.CommonPresenter;
import com.elsazo.restapi.CommonResponseHandler;
import com.elsazo.restapi.RESTAPIHelper;
import com.elsazo.utils.Utils;

public class NewBundingManualWorkPlanningEntryPresenter extends CommonPresenter
{
    /**
     * This holds the same text that postToRESTAPI passes literally to uploadImage as its prefix
     * argument.
     */
    public static final String NEW_BUNDING_MANUAL_WORK_PLANNING_PREFIX = "NewBundingManualWorkPlanning_";
    private static final String TAG = "NewBundingManPresenter";
    /**
     * Defaults to false, which means insert offline and POST online; when true, the id decides
     * between create and update.
     */
    private boolean isInEditMode;
    
    public NewBundingManualWorkPlanningEntryPresenter(final FormCommonActivityListener activityListener) {
        super(activityListener);
    }
    
    public void setInEditMode(final boolean isInEditMode) {
        this.isInEditMode = isInEditMode;
    }
    
    /**
     * Accepts nonzero areas up to 2.0 inclusive: 1.5 and 2.0 pass, 0 and 2.01 show the range
     * alert.
     */
    public boolean areAllShramdaanFieldsValid(final float plannedWorkArea) {
        if (this.isActivityRefNull()) {
            Log.e("NewBundingManPresenter", "areAllShramdaanFieldsValid() : activityRef null");
            return false;
        }
        final FormCommonActivityListener activityListener = this.activityRef.get();
        final Resources resources = App.getInstance().getResources();
        if (plannedWorkArea != 0.0f && !(plannedWorkArea > 2.0f)) {
            return true;
        }
        activityListener.showAlert(resources.getString(R.string.field_range_validation_label, new Object[] { resources.getString(R.string.planned_work_area), "0", "2.0" }));
        return false;
    }
    
    /**
     * planningPhotoUri is used only on the online path. An offline save stores the bean without
     * sending any image.
     */
    public void save(final NewBundingManualWorkPlanningBean newBundingManualWorkPlanningBean, final Uri planningPhotoUri) {
        if (Utils.isNetworkAvailable(App.getInstance())) {
            this.postToRESTAPI(newBundingManualWorkPlanningBean, planningPhotoUri);
        }
        else {
            final DatabaseHandler db = App.getDBInstance();
            if (this.isInEditMode) {
                db.update(newBundingManualWorkPlanningBean);
            }
            else {
                db.insert(newBundingManualWorkPlanningBean);
            }
            if (this.isActivityRefNull()) {
                Log.e("NewBundingManPresenter", "save() : activityRef null");
                return;
            }
            final FormCommonActivityListener activityListener = this.activityRef.get();
            activityListener.showAlert(App.getInstance().getString(R.string.niyojan_entry_accepted));
            this.closeActivityWithDelay();
        }
    }
    
    private void postToRESTAPI(final NewBundingManualWorkPlanningBean newBundingManualWorkPlanningBean, final Uri finalUri) {
        if (!this.isInternetAvailable()) {
            return;
        }
        boolean isAddModeTemp = true;
        // Example: an edited entry with a server id PATCHes it. An edited entry with a null or
        // local id is created again, and the handler deletes its old row first.
        if (this.isInEditMode && newBundingManualWorkPlanningBean.getId() != null && !DatabaseHandler.isLocalId(newBundingManualWorkPlanningBean.getId())) {
            isAddModeTemp = false;
        }
        final boolean isAddMode = isAddModeTemp;
        final CommonResponseHandler responseHandler = new CommonResponseHandler(this.activityRef.get()) {
            @Override
            public void onSuccess(final JsonObject response) {
                if (NewBundingManualWorkPlanningEntryPresenter.this.isActivityRefNull()) {
                    Log.e("NewBundingManPresenter", "onSuccess() : activityRef null");
                    return;
                }
                final FormCommonActivityListener activityListener = NewBundingManualWorkPlanningEntryPresenter.this.activityRef.get();
                activityListener.closeProgressDialog();
                try {
                    final Resources resources = App.getInstance().getResources();
                    final DatabaseHandler db = App.getDBInstance();
                    int timeoutResId = R.string.niyojan_entry_accepted;
                    if (isAddMode) {
                        // An edit of an entry kept on the phone drops its local-id row first, so
                        // the insert below replaces it instead of adding a second row.
                        if (NewBundingManualWorkPlanningEntryPresenter.this.isInEditMode) {
                            db.deleteNewBundingManualWorkPlanningBean(newBundingManualWorkPlanningBean.getId());
                        }
                        if (response.has("id")) {
                            final String id = response.get("id").getAsString();
                            // The bean still has its old id here, because setId runs after the
                            // upload. Both the new server id and the old id reach uploadImage. A
                            // null result leaves the bean's photo URL unchanged.
                            final String photoURL = NewBundingManualWorkPlanningEntryPresenter.this.uploadImage(finalUri, "NewBundingManualWorkPlanning_", id, newBundingManualWorkPlanningBean.getId(), newBundingManualWorkPlanningBean.getFarmerName(), 0);
                            if (photoURL != null) {
                                newBundingManualWorkPlanningBean.setPlanningPhotoURL(photoURL);
                            }
                            newBundingManualWorkPlanningBean.setId(id);
                            newBundingManualWorkPlanningBean.setSynced(true);
                        }
                        else {
                            // Without an id in the reply, no photo is uploaded and the entry is
                            // inserted with its old id and synced state.
                            timeoutResId = R.string.niyojan_entry_phone_saved;
                        }
                        db.insert(newBundingManualWorkPlanningBean);
                    }
                    else {
                        newBundingManualWorkPlanningBean.setSynced(true);
                        // A photo is sent on update only when the screen supplied a Uri. This call
                        // passes 1 where the create path passes 0.
                        if (finalUri != null) {
                            NewBundingManualWorkPlanningEntryPresenter.this.sendImage(newBundingManualWorkPlanningBean.getId(), newBundingManualWorkPlanningBean.getFarmerName(), finalUri, 1);
                        }
                        db.update(newBundingManualWorkPlanningBean);
                    }
                    if (!NewBundingManualWorkPlanningEntryPresenter.this.isActivityRefNull()) {
                        NewBundingManualWorkPlanningEntryPresenter.this.activityRef.get().showAlert(resources.getString(timeoutResId));
                    }
                    NewBundingManualWorkPlanningEntryPresenter.this.closeActivityWithDelay();
                }
                catch (Exception e) {
                    Log.e("NewBundingManPresenter", "error : " + e.getMessage(), e);
                    if (!NewBundingManualWorkPlanningEntryPresenter.this.isActivityRefNull()) {
                        NewBundingManualWorkPlanningEntryPresenter.this.activityRef.get().showAlert(App.getInstance().getString(R.string.try_again));
                    }
                }
            }
        };
        // The dialog opened here is closed at the start of onSuccess.
        this.activityRef.get().displayProgressDialog();
        final JsonObject bundingWorkJsonObject = newBundingManualWorkPlanningBean.toJsonObject();
        if (isAddMode) {
            // Creates also carry the village id from getVillageBean; updates PATCH the existing
            // record by its id without it.
            bundingWorkJsonObject.addProperty("Village__c", this.getVillageBean().getVillage_ID());
            RESTAPIHelper.sendPostRequest("/services/data/v47.0/sobjects/Planned_RemedyC2__c/", "PostC2BundingWork", "postC2BundingWork", responseHandler, bundingWorkJsonObject);
        }
        else {
            RESTAPIHelper.sendPatchRequest("/services/data/v47.0/sobjects/Planned_RemedyC2__c/" + newBundingManualWorkPlanningBean.getId(), "PostC2BundingWork", "postC2BundingWork", responseHandler, bundingWorkJsonObject);
        }
    }
}
