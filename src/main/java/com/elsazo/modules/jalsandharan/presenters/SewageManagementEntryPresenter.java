/*
 * Validates and submits one sewage-management entry: areAllFieldsValid checks a unit total against
 * the village family count, and save either posts the bean to the server or, when offline, stores
 * it locally and closes the screen. On a successful post the server id is written into the bean,
 * which is marked synced and stored locally before the screen closes. Alerts go through the weakly
 * held activity, so each step checks that it is still present.
 */
package com.elsazo.modules.jalsandharan.presenters;

import android.content.res.Resources;

import com.google.gson.JsonObject;
import com.elsazo.App;
import com.elsazo.R;
import com.elsazo.customeview.CustomEditTextView;
import com.elsazo.listeners.FormCommonActivityListener;
import com.elsazo.modules.jalsandharan.models.SewageManagementBean;
import com.elsazo.presenter.CommonPresenter;
import com.elsazo.restapi.CommonResponseHandler;
import com.elsazo.restapi.RESTAPIHelper;

public class SewageManagementEntryPresenter extends CommonPresenter {

    private final static String TAG = "SewageMgmtEntryPresentr";

    public SewageManagementEntryPresenter(FormCommonActivityListener activityListener) {
        super(activityListener);
    }

    /**
     * Returns false for a blank or zero entry, after resetting the field to 0, and for an entry
     * larger than the village's family count; it also returns false when the activity is gone. The
     * field must hold integer text to reach the comparison.
     */
    public boolean areAllFieldsValid(CustomEditTextView fieldToValidate) {
        FormCommonActivityListener activity = activityRef.get();
        App app = App.getInstance();
        Resources resources = app.getResources();

        if (activity != null) {
            if (fieldToValidate.getText().toString().trim().equalsIgnoreCase("0") || fieldToValidate.getText().toString().trim().equalsIgnoreCase("")) {
                fieldToValidate.setText(String.valueOf(0));
                activity.showAlert(resources.getString(R.string.check_total_field));
                return false;
            } else {
                String villageFamilyCount = App.getDBInstance().getVillageData(0).getVillage_family_count();
                // The count is stored as text that may carry decimals, so it is parsed as a float
                // and truncated: "120.0" becomes 120, and an entry of 121 is then rejected.
                int villageFamilyCountInt = (int) Float.parseFloat(villageFamilyCount);
                if (Integer.parseInt(fieldToValidate.getText().toString()) > villageFamilyCountInt) {
                    activity.showAlert(resources.getString(R.string.village_family_count_validation_message));
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    public void save(SewageManagementBean sewageManagementBean) {
        if (isInternetAvailable()) {
            postToRESTAPI(sewageManagementBean);
        } else {
            // Offline entries are written to the local database without being marked synced,
            // unlike the beans stored after a successful post.
            App.getDBInstance().insert(sewageManagementBean);

            FormCommonActivityListener activity = activityRef.get();
            if (activity != null) {
                activity.showAlert(App.getInstance().getString(R.string.banding_mojmap_entry_phone_saved));
            }

            closeActivityWithDelay();
        }
    }

    private void postToRESTAPI(final SewageManagementBean sewageManagementBean) {
        if (!isInternetAvailable())
            return;

        CommonResponseHandler handler = new CommonResponseHandler(activityRef.get()) {
            @Override
            public void onSuccess(JsonObject jsonObject) {
                // Only a response carrying an id leads to a local copy, an alert and a close;
                // without an id the entry is neither stored nor reported here.
                if (jsonObject.has("id")) {
                    String id = jsonObject.get("id").getAsString();
                    sewageManagementBean.setId(id);
                    sewageManagementBean.setSynced(true);
                    App.getDBInstance().insert(sewageManagementBean);

                    if (!isActivityRefNull()) {

                        FormCommonActivityListener activity = activityRef.get();
                        if (activity != null) {
                            activity.showAlert(App.getInstance().getString(R.string.mojmap_entry_accepted));
                        }

                        closeActivityWithDelay();
                    }
                }
            }
        };

        JsonObject jsonObject = sewageManagementBean.toJsonObject();
        jsonObject.addProperty("PlannedRemedyName__c", App.getInstance().getString(R.string.sandpani_vapar));
        jsonObject.addProperty("Village__c", getVillageBean().getVillage_ID());

        activityRef.get().displayProgressDialog();
        RESTAPIHelper.sendPostRequest("/services/data/v47.0/sobjects/Planned_Remedyc1__c/", "PostC1SewageManagement", "postC1SewageManagement", handler, jsonObject);
    }
}
