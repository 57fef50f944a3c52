/*
 * Fetches a village's crop planning details from a REST service and caches them in the local
 * database under the village ID, then asks the activity to redraw. When offline it only redraws
 * from what is already stored.
 */
package com.elsazo.modules.jal.vyavasthapan.presenters;

import android.util.Log;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.elsazo.App;
import com.elsazo.listeners.FormCommonActivityListener;
import com.elsazo.modules.jal.vyavasthapan.models.CropPlanningBean;
import com.elsazo.presenter.CommonPresenter;
import com.elsazo.restapi.CommonResponseHandler;
import com.elsazo.restapi.RESTAPIHelper;

public class CropPlanningPresenter extends CommonPresenter {

    public CropPlanningPresenter(FormCommonActivityListener activityListener) {
        super(activityListener);
    }

    /**
     * Looks up the stored details by village ID. Null means nothing is stored yet, and
     * getCropPlanningDetails then inserts instead of updating.
     */
    private CropPlanningBean getCropPlanningData() {
        return App.getDBInstance().getCropPlanningDetails(mVillageBean.getVillage_ID());
    }

    /****
     * API used for getting crop planning data from SFDC server
     */
    public void getCropPlanningDetails() {
        if (isInternetAvailable()) {
            CommonResponseHandler handler = new CommonResponseHandler(activityRef.get()) {
                @Override
                public void onSuccess(final JsonObject result) {
                    if (isActivityRefNull()) {
                        Log.e("TAG", "getCropPlanningDetails() :: onSuccess() : WeakReference returned null");
                        return;
                    }

                    closeProgressDialog();

                    try {
                        if (result.has("Crop_planningData")) {
                            JsonElement je = result.get("Crop_planningData");
                            if (je != null && !je.isJsonNull()) {
                                // A single object, not an array, is expected here. Any other shape
                                // throws and is caught below, which also skips the redraw.
                                JsonObject requestObject = result.get("Crop_planningData").getAsJsonObject();
                                CropPlanningBean infoBean = gson.fromJson(requestObject, CropPlanningBean.class);
                                // Using the village ID as the record ID keeps one row per village,
                                // and the lookup in getCropPlanningData depends on that.
                                infoBean.setId(mVillageBean.getVillage_ID());

                                // save record, inserting it if not yet stored
                                App.getDBInstance().addCropPlanningDetails(infoBean, (getCropPlanningData() == null));
                            }
                        }

                        activityRef.get().updateUI();
                    } catch (Exception ignore) { // parsing error
                        ignore.printStackTrace();
                    }
                }
            };

            activityRef.get().displayProgressDialog();
            RESTAPIHelper.sendGetRequest("/services/apexrest/Crop_planning/?Village="
                            + mVillageBean.getVillage_ID(), "getCropPlanningDetails",
                    "getCropPlanningDetails", handler);
        } else {
            // Offline, the screen is redrawn from the database contents without any request.
            activityRef.get().updateUI();
        }
    }
}
