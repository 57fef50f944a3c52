/*
 * Keeps the 2021-22 crop planning record in step between a REST service and the local database.
 * getCropPlanningData fetches the village's record when online and merges it with what is stored,
 * replacing a stored copy that still has a local ID. postCropPlanningData sends the form and
 * stores it under the ID the server returns, or stores it as given when offline. After a server
 * reply or an offline save, the activity is asked to redraw.
 */
package com.elsazo.modules.jal.vyavasthapan.presenters;

import android.util.Log;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.elsazo.App;
import com.elsazo.R;
import com.elsazo.database.DatabaseHandler;
import com.elsazo.listeners.FormCommonActivityListener;
import com.elsazo.modules.jal.vyavasthapan.models.CropPlanning2021_22Bean;
import com.elsazo.presenter.CommonPresenter;
import com.elsazo.restapi.CommonResponseHandler;
import com.elsazo.restapi.RESTAPIHelper;
import com.elsazo.utils.Utils;

public class CropPlanning2021_22Presenter extends CommonPresenter {

    /**
     * Mirror of the preference value. getRecordId refreshes it on every call.
     */
    private int recordId;

    public CropPlanning2021_22Presenter(FormCommonActivityListener activityListener) {
        super(activityListener);
    }

    public int getRecordId() {
        recordId = App.getPreferenceHelper().getCropPlanningId();

        return recordId;
    }

    public void setRecordId(int id) {
        recordId = id;
        App.getPreferenceHelper().putCropPlanningId(recordId);
    }

    public CropPlanning2021_22Bean getCropPlanning2021Data() {
        // Returns the stored record. getCropPlanningData treats null as meaning nothing is stored.
        return App.getDBInstance().getCropPlanning2021_22Data();
    }

    /**
     * Acts only when online. Offline it neither reads the database nor refreshes the UI.
     */
    public void getCropPlanningData() {
        if (isInternetAvailable()) {
            CommonResponseHandler handler = new CommonResponseHandler(activityRef.get()) {
                @Override
                public void onSuccess(final JsonObject result) {
                    if (isActivityRefNull()) {
                        Log.e("TAG", "getCropPlanningData() :: onSuccess() : WeakReference returned null");
                        return;
                    }

                    closeProgressDialog();

                    try {
                        if (result.has("corpPlanData")) {
                            JsonElement je = result.get("corpPlanData");
                            if (je != null && !je.isJsonNull()) {
                                JsonArray requestArray = result.get("corpPlanData").getAsJsonArray();
                                if (requestArray.size() > 0) {
                                    JsonObject requestObject = requestArray.get(0).getAsJsonObject();
                                    CropPlanning2021_22Bean infoBean = gson.fromJson(requestObject, CropPlanning2021_22Bean.class);
                                    // The "server" marker sets this copy apart from the "true"
                                    // that postCropPlanningData writes after a submission.
                                    infoBean.setIsSync("server"); // means data coming from server, so no need to push on SFDC

                                    // add here 2021-22 record
                                    CropPlanning2021_22Bean record = getCropPlanning2021Data();
                                    // There are three cases. With nothing stored, the record is
                                    // inserted. With a stored row that has a local ID, that row is
                                    // deleted and the server copy inserted, so the local ID
                                    // disappears. With a stored row that has a server ID, the row
                                    // is updated.
                                    if (record == null) {
                                        App.getDBInstance().addCropPlanning2021_22(infoBean, true);
                                    } else if (record != null && record.getId() != null
                                            && DatabaseHandler.isLocalId(record.getId())) {
                                        App.getDBInstance().deleteCropPlanning2021_22(record);
                                        App.getDBInstance().addCropPlanning2021_22(infoBean, true);
                                    } else {
                                        App.getDBInstance().addCropPlanning2021_22(infoBean, false);
                                    }
                                }
                            }
                        }

                        // Inside the try, so a parsing error leaves the screen unredrawn.
                        activityRef.get().updateUI();
                    } catch (Exception ignore) { // parsing error
                        ignore.printStackTrace();
                    }
                }
            };

            activityRef.get().displayProgressDialog();
            RESTAPIHelper.sendGetRequest("/services/apexrest/Crop_planning_2021_22/"
                    + mVillageBean.getVillage_ID(), "getCropPlanningData",
                    "getCropPlanningData", handler);
        }
    }

    /**
     * isAdd tells the database whether to insert or update whenever no ID swap takes place.
     */
    public void postCropPlanningData(final CropPlanning2021_22Bean infoBean, final boolean isAdd) {
        if (Utils.isNetworkAvailable(App.getInstance())) {
            CommonResponseHandler handler = new CommonResponseHandler(activityRef.get()) {
                @Override
                public void onSuccess(JsonObject result) {
                    if (isActivityRefNull()) {
                        Log.e("TAG", "postSurveyData() :: onSuccess() : WeakReference returned null");
                        return;
                    }

                    closeProgressDialog();

                    // set flag that submission done on server side
                    infoBean.setIsSync("true");

                    // An ID of exactly nine characters is treated as a pending local one: that row
                    // is deleted and inserted again under the server ID. Otherwise the server ID
                    // is set and the row is stored according to isAdd.
                    if (result.has("ID")) {
                        // currently saved data has pending sync status
                        if (infoBean.getId() != null && infoBean.getId().length() == 9) {
                            App.getDBInstance().deleteCropPlanning2021_22(infoBean);
                            infoBean.setId(result.get("ID").getAsString());
                            App.getDBInstance().addCropPlanning2021_22(infoBean, true);
                        } else {
                            infoBean.setId(result.get("ID").getAsString());
                            App.getDBInstance().addCropPlanning2021_22(infoBean, isAdd);
                        }
                    } else {
                        // If the reply has no ID, the bean is stored as is, with only the sync
                        // flag changed.
                        App.getDBInstance().addCropPlanning2021_22(infoBean, isAdd);
                    }

                    activityRef.get().showAlert(App.getInstance().getString(R.string.crop_planning_submit));

                    // Posted on the presenter's handler. activityRef is checked again when the 400
                    // ms delay ends, because the activity may have closed.
                    CropPlanning2021_22Presenter.this.handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (activityRef != null && activityRef.get() != null)
                                activityRef.get().updateUI();
                        }
                    }, 400);
                }
            };

            activityRef.get().displayProgressDialog();
            RESTAPIHelper.sendPostRequest("/services/apexrest/Crop_planning_2021_22/",
                    "postCropPlanningData", "postCropPlanningData",
                    handler, getRequestBody(infoBean));
        } else {
            // Offline, the bean is stored with its sync flag unchanged and the UI is redrawn at
            // once.
            activityRef.get().showAlert(App.getInstance().getString(R.string.crop_planning_saved));

            App.getDBInstance().addCropPlanning2021_22(infoBean, isAdd);

            activityRef.get().updateUI();
        }
    }

    /**
     * meetingDate is left out entirely when it is null. Every other field is always present, along
     * with the village ID.
     */
    private JsonObject getRequestBody(CropPlanning2021_22Bean infoBean) {
        JsonObject object = new JsonObject();
        object.addProperty("isLastYearSurveyDone", infoBean.isLastYearSurveyDone());
        object.addProperty("lastYearUsedWater", infoBean.getLastYearUsedWater());
        object.addProperty("isThisYearCropPlanned", infoBean.isThisYearCropPlanned());
        object.addProperty("thisYearRequiredWater", infoBean.getThisYearRequiredWater());
        object.addProperty("isThisYearMeetingDone", infoBean.isThisYearMeetingDone());

        if (infoBean.getMeetingDate() != null) {
            object.addProperty("meetingDate", infoBean.getMeetingDate());
        }

        object.addProperty("isDataSubmitted", infoBean.isDataSubmitted());
        object.addProperty("Village", mVillageBean.getVillage_ID());

        return object;
    }
}
