/*
 * Validates and saves one bunding work entry, either directly to the server or into the local
 * database when the device reports no network. A screen runs one of the validators first, sets
 * edit mode with setInEditMode, then calls save, which picks the path from network state. On the
 * online path, postToRESTAPI chooses between creating (POST) and updating (PATCH) from the edit
 * flag and the entry's id. Its response handler then writes the result to the local database,
 * shows the outcome and closes the screen. Callbacks check isActivityRefNull before touching the
 * screen.
 */
package com.elsazo.modules.banding.presenters;

import android.content.res.Resources;
import android.util.Log;

import com.google.gson.JsonObject;
import com.elsazo.App;
import com.elsazo.R;
import com.elsazo.database.DatabaseHandler;
import com.elsazo.listeners.FormCommonActivityListener;
import com.elsazo.modules.banding.models.BundingWorkBean;
import com.elsazo.presenter.CommonPresenter;
import com.elsazo.restapi.CommonResponseHandler;
import com.elsazo.restapi.RESTAPIHelper;
import com.elsazo.utils.Utils;

public class BandingNewEntryPresenter extends CommonPresenter
{
    private static final String TAG = "BandingNewPresenter";
    /**
     * Defaults to false, so a caller that never sets it always inserts offline and always POSTs
     * online. When true, offline saves update the existing row, and online saves PATCH when the id
     * is a server id.
     */
    private boolean isInEditMode;
    
    public BandingNewEntryPresenter(final FormCommonActivityListener activityListener) {
        super(activityListener);
    }
    
    /**
     * Float.parseFloat throws NumberFormatException on empty or non-numeric text, so both
     * arguments must already be numeric strings. Rules run in order and the first failure alerts
     * and returns false: obligation not zero, obligation at most 500, covered not above
     * obligation. Example: "120" and "130" pass the first two checks but fail the third.
     */
    public boolean areAllFieldsValid(final String totalObligationArea, final String totalAreaCovered) {
        if (this.isActivityRefNull()) {
            Log.e("BandingNewPresenter", "areAllFieldsValid() : activityRef null");
            return false;
        }
        final FormCommonActivityListener activityListener = this.activityRef.get();
        final Resources resources = App.getInstance().getResources();
        final float totalAreaObligation = Float.parseFloat(totalObligationArea);
        if (totalAreaObligation == 0.0f) {
            activityListener.showAlert(resources.getString(R.string.field_non_zero_validation_label, new Object[] { resources.getString(R.string.total_obligation_area) }));
            return false;
        }
        if (totalAreaObligation > 500.0f) {
            activityListener.showAlert(resources.getString(R.string.field_max_validation_label, new Object[] { resources.getString(R.string.total_obligation_area), "500" }));
            return false;
        }
        if (Float.parseFloat(totalAreaCovered) > totalAreaObligation) {
            // replaceAll strips every occurrence of one fixed space-plus-parenthesised word from
            // the composed message before it is shown.
            activityListener.showAlert(resources.getString(R.string.field_max_validation_label, new Object[] { resources.getString(R.string.total_area_covered), resources.getString(R.string.total_obligation_area) }).replaceAll(" \\(\u0939\u0947\u0915\u094d\u091f\u0930\\)", ""));
            return false;
        }
        return true;
    }
    
    /**
     * Applies the same three rules to values that are already floats, so no parsing can fail here.
     * The limit is strict: 500.0 passes and 500.1 is rejected, while 0.0 gets the non-zero alert.
     */
    public boolean areAllFieldsValid(final float totalObligationArea, final float totalAreaCovered) {
        if (this.isActivityRefNull()) {
            Log.e("BandingNewPresenter", "areAllFieldsValid() : activityRef null");
            return false;
        }
        final FormCommonActivityListener activityListener = this.activityRef.get();
        final Resources resources = App.getInstance().getResources();
        if (totalObligationArea == 0.0f) {
            activityListener.showAlert(resources.getString(R.string.field_non_zero_validation_label, new Object[] { resources.getString(R.string.total_obligation_area) }));
            return false;
        }
        if (totalObligationArea > 500.0f) {
            activityListener.showAlert(resources.getString(R.string.field_max_validation_label, new Object[] { resources.getString(R.string.total_obligation_area), "500" }));
            return false;
        }
        if (totalAreaCovered > totalObligationArea) {
            activityListener.showAlert(resources.getString(R.string.field_max_validation_label, new Object[] { resources.getString(R.string.total_area_covered), resources.getString(R.string.total_obligation_area) }).replaceAll(" \\(\u0939\u0947\u0915\u094d\u091f\u0930\\)", ""));
            return false;
        }
        return true;
    }
    
    /**
     * Accepts any nonzero value up to 2.0 inclusive: "1.5" and "2.0" pass, "0" and "2.5" show the
     * range alert. The string is parsed with Float.parseFloat, so non-numeric text throws.
     */
    public boolean areAllShramdaanFieldsValid(final String plannedWorkArea) {
        if (this.isActivityRefNull()) {
            Log.e("BandingNewPresenter", "areAllShramdaanFieldsValid() : activityRef null");
            return false;
        }
        final FormCommonActivityListener activityListener = this.activityRef.get();
        final Resources resources = App.getInstance().getResources();
        final float area = Float.parseFloat(plannedWorkArea);
        if (area != 0.0f && !(area > 2.0f)) {
            return true;
        }
        activityListener.showAlert(resources.getString(R.string.field_range_validation_label, new Object[] { resources.getString(R.string.planned_work_area), "0", "2.0" }));
        return false;
    }
    
    public void setInEditMode(final boolean isInEditMode) {
        this.isInEditMode = isInEditMode;
    }
    
    /**
     * The online path hands everything, including local storage, to postToRESTAPI's response
     * handler. The offline path writes the bean straight to the database.
     */
    public void save(final BundingWorkBean BundingWorkBean) {
        if (Utils.isNetworkAvailable(App.getInstance())) {
            this.postToRESTAPI(BundingWorkBean);
        }
        else {
            final DatabaseHandler db = App.getDBInstance();
            if (this.isInEditMode) {
                db.update(BundingWorkBean);
            }
            else {
                db.insert(BundingWorkBean);
            }
            // The database write comes before this check, so the entry is stored even when no
            // screen is left to show the alert.
            if (this.isActivityRefNull()) {
                Log.e("BandingNewPresenter", "save() : activityRef null");
                return;
            }
            final FormCommonActivityListener activityListener = this.activityRef.get();
            activityListener.showAlert(App.getInstance().getString(R.string.mojmap_entry_accepted));
            this.closeActivityWithDelay();
        }
    }
    
    private void postToRESTAPI(final BundingWorkBean bundingWorkBean) {
        // isInternetAvailable is a second network check from CommonPresenter; if it fails, this
        // path returns without storing anything.
        if (!this.isInternetAvailable()) {
            return;
        }
        // Example: a new entry, or an edited one whose id is null or local, POSTs as a create. An
        // edited entry with a server id PATCHes that record instead.
        boolean isAddModeTemp = true;
        if (this.isInEditMode && bundingWorkBean.getId() != null && !DatabaseHandler.isLocalId(bundingWorkBean.getId())) {
            isAddModeTemp = false;
        }
        final boolean isAddMode = isAddModeTemp;
        // The handler captures isAddMode and the bean, so the reply is applied to the same entry
        // whatever happens to the presenter's fields meanwhile.
        final CommonResponseHandler responseHandler = new CommonResponseHandler(this.activityRef.get()) {
            @Override
            public void onSuccess(final JsonObject response) {
                if (BandingNewEntryPresenter.this.isActivityRefNull()) {
                    Log.e("BandingNewPresenter", "onSuccess() : activityRef null");
                    return;
                }
                final FormCommonActivityListener activityListener = BandingNewEntryPresenter.this.activityRef.get();
                activityListener.closeProgressDialog();
                try {
                    final Resources resources = App.getInstance().getResources();
                    final DatabaseHandler db = App.getDBInstance();
                    // This is the default success message. It switches to the phone-saved message
                    // only when a create reply lacks an "id".
                    int timeoutResId = R.string.mojmap_entry_accepted;
                    if (isAddMode) {
                        // An edit of an entry kept on the phone drops its local-id row first, so
                        // the insert below replaces it instead of adding a second row.
                        if (BandingNewEntryPresenter.this.isInEditMode) {
                            db.deleteBundingWorkBean(bundingWorkBean.getId());
                        }
                        // With a server id, the bean takes that id and is marked synced. Without
                        // one, it keeps its old id and synced state but is still inserted locally.
                        if (response.has("id")) {
                            bundingWorkBean.setId(response.get("id").getAsString());
                            bundingWorkBean.setSynced(true);
                        }
                        else {
                            timeoutResId = R.string.banding_mojmap_entry_phone_saved;
                        }
                        db.insert(bundingWorkBean);
                    }
                    else {
                        // An update keeps the existing server id, so the local row is updated in
                        // place after marking it synced.
                        bundingWorkBean.setSynced(true);
                        db.update(bundingWorkBean);
                    }
                    if (!BandingNewEntryPresenter.this.isActivityRefNull()) {
                        BandingNewEntryPresenter.this.activityRef.get().showAlert(resources.getString(timeoutResId));
                    }
                    // This runs even when the alert was skipped because the screen reference was
                    // null.
                    BandingNewEntryPresenter.this.closeActivityWithDelay();
                }
                catch (Exception e) {
                    Log.e("BandingNewPresenter", "error : " + e.getMessage(), e);
                    if (!BandingNewEntryPresenter.this.isActivityRefNull()) {
                        BandingNewEntryPresenter.this.activityRef.get().showAlert(App.getInstance().getString(R.string.try_again));
                    }
                }
            }
        };
        // The progress dialog opens before the request and is closed at the top of onSuccess.
        this.activityRef.get().displayProgressDialog();
        final JsonObject bundingWorkJsonObject = bundingWorkBean.toJsonObject();
        if (isAddMode) {
            // Only creates carry the village id, taken from getVillageBean; updates send just the
            // bean's own JSON to the record's URL.
            bundingWorkJsonObject.addProperty("Village__c", this.getVillageBean().getVillage_ID());
            RESTAPIHelper.sendPostRequest("/services/data/v47.0/sobjects/Planned_RemedyC2__c/", "PostC2BundingWork", "postC2BundingWork", responseHandler, bundingWorkJsonObject);
        }
        else {
            RESTAPIHelper.sendPatchRequest("/services/data/v47.0/sobjects/Planned_RemedyC2__c/" + bundingWorkBean.getId(), "PostC2BundingWork", "postC2BundingWork", responseHandler, bundingWorkJsonObject);
        }
    }
}
