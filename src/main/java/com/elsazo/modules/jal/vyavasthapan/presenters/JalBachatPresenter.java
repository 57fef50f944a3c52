/*
 * Keeps one village's water-saving survey, its input parameters and its season measurements in
 * step between the device database and REST endpoints, and builds a progress table of targets,
 * work done and marks from the stored data. Each network method shows a progress dialog and sends
 * a request. Its response handler closes the dialog, writes to the database and preferences, and
 * asks the activity to refresh. When offline, the post and delete methods write only to the
 * database, while the download methods do nothing. Downloaded rows are marked "server" and posted
 * rows "true". getProgressTableData reads only local rows, so it reflects the server only after
 * the download methods have stored their results.
 */
package com.elsazo.modules.jal.vyavasthapan.presenters;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.elsazo.App;
import com.elsazo.R;
import com.elsazo.database.DatabaseHandler;
import com.elsazo.listeners.FormCommonActivityListener;
import com.elsazo.model.MeasurementDetailsBean;
import com.elsazo.model.VillageBean;
import com.elsazo.modules.jal.vyavasthapan.models.JBProgressTableBean;
import com.elsazo.modules.jal.vyavasthapan.models.JalBachatBean;
import com.elsazo.modules.jal.vyavasthapan.models.JalBachatParamBean;
import com.elsazo.presenter.CommonPresenter;
import com.elsazo.restapi.CommonResponseHandler;
import com.elsazo.restapi.RESTAPIHelper;
import com.elsazo.utils.Utils;

import java.util.ArrayList;

/**
 * The village ID for requests comes from the inherited mVillageBean. The exception is
 * postSurveyData, which reads it from the first stored village form. Handlers, dialogs and the
 * activity reference are also inherited.
 */
public class JalBachatPresenter extends CommonPresenter {

    /**
     * Cache of the record id that is kept in preferences. getRecordId reloads it on each call, so
     * preferences are the source of truth.
     */
    private int recordId;

    public JalBachatPresenter(FormCommonActivityListener weakReference) {
        super(weakReference);
    }

    /**
     * Returns -1 rather than 0 when no village form is stored, so callers can test for a negative
     * value. The list is fetched twice, once for the test and once for the size.
     */
    public int getVillageCount() {
        if (App.getDBInstance().getAllVillageForm().size() > 0) {
            return App.getDBInstance().getAllVillageForm().size();
        } else {
            return -1;
        }
    }

    /**
     * Reads the id from preferences on every call, overwriting the field. A value set elsewhere
     * through the preference helper is picked up here.
     */
    public int getRecordId() {
        recordId = App.getPreferenceHelper().getJalBachatId();
        return recordId;
    }

    /**
     * Writes both the field and preferences, so the id survives a restart and the next getRecordId
     * returns it.
     */
    public void setRecordId(int recordId) {
        this.recordId = recordId;
        App.getPreferenceHelper().putJalBachatId(this.recordId);
    }

    /**
     * True when the database holds at least one survey row, whatever its sync state.
     */
    public boolean isSurveyDataAvailable() {
        return App.getDBInstance().getJalBachatSurveyCount() > 0;
    }

    public JalBachatBean getJalBachatSurveyData() {
        return App.getDBInstance().getJalBachatSurveyData();
    }

    public int getPendingJalBachatSurveyCount() {
        return App.getDBInstance().getPendingJalBachatSurvey();
    }

    /**
     * Online, the request body gains a "Village" property and is posted, and the local row is
     * written only in the success handler. Offline, the bean is saved at once with the caller's
     * isAdd flag, an alert says the entry is kept on the phone, and the UI refreshes without
     * delay.
     */
    public void postSurveyData(JalBachatBean bean, JsonObject requestBody, boolean isAdd) {

        if (Utils.isNetworkAvailable(App.getInstance())) {

            CommonResponseHandler responseHandler = new CommonResponseHandler(activityRef.get()) {

                @Override
                public void onSuccess(JsonObject successResponse) {

                    // If the activity has gone, the handler returns before closing the dialog or
                    // writing the bean, so nothing is stored for this post.
                    if (isActivityRefNull()) {
                        Log.e("TAG", "postSurveyData() :: onSuccess() : WeakReference returned null");
                        return;
                    }

                    closeProgressDialog();

                    // Marks the row as posted before it is stored, in every branch below.
                    bean.setIsSync("true");

                    // The server ID replaces the bean's id only when the response carries an "ID"
                    // key. Otherwise the bean is stored under its current id.
                    if (successResponse.has("ID")) {

                        // An id of exactly nine characters is treated as a row that must be
                        // re-keyed. The old row is deleted and the bean is inserted fresh (add =
                        // true) under the server ID, so the database does not keep two copies.
                        if (bean.getId() != null && bean.getId().length() == 9) {
                            App.getDBInstance().deleteJalBachatSurvey(bean);

                            bean.setId(successResponse.get("ID").getAsString());
                            App.getDBInstance().addJalBachatSurvey(bean, true);
                        } else {
                            bean.setId(successResponse.get("ID").getAsString());
                            App.getDBInstance().addJalBachatSurvey(bean, isAdd);
                        }

                        // The server ID is also kept in preferences as the current survey id.
                        App.getPreferenceHelper().putJBSurveyId(successResponse.get("ID").getAsString());
                    } else {
                        // No ID in the response: the bean is still saved, now marked "true", using
                        // the caller's isAdd choice.
                        App.getDBInstance().addJalBachatSurvey(bean, isAdd);
                    }


                    // The refresh waits 400 ms on the inherited handler and re-checks the weak
                    // reference, because the activity may close in between.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (activityRef != null) {
                                if (activityRef.get() != null) {

                                    activityRef.get().updateUI();
                                }
                            }
                        }
                    }, 400);
                }

            };

            // The dialog is shown before the request, and each success path closes it again in the
            // handler.
            activityRef.get().displayProgressDialog();
            // The village is taken from the first stored village form, not from mVillageBean as in
            // the other requests.
            requestBody.addProperty("Village", App.getDBInstance().getAllVillageForm().get(0).getVillage_ID());
            RESTAPIHelper.sendPostRequest("/services/apexrest/Water_Saving_Tools_Usage/", "postSurveyData", "postSurveyData", responseHandler, requestBody);

        } else {
            // The alert string tells the user that the entry is kept on the phone until it can be
            // sent.
            activityRef.get().showAlert(App.getInstance().getString(R.string.entry_phone_saved));

            App.getDBInstance().addJalBachatSurvey(bean, isAdd);

            activityRef.get().updateUI();
        }

    }

    /**
     * Downloads the village's survey and stores the first record from "Data". Nothing happens when
     * there is no internet. No UI refresh is requested here, unlike postSurveyData.
     */
    public void getSurveyData() {

        if (isInternetAvailable()) {

            CommonResponseHandler responseHandler = new CommonResponseHandler(activityRef.get()) {

                @Override
                public void onSuccess(JsonObject successResponse) {

                    if (isActivityRefNull()) {
                        Log.e("TAG", "getSurveyData() :: onSuccess() : WeakReference returned null");
                        return;
                    }

                    closeProgressDialog();

                    try {

                        // A response without "Data", or with an empty array, leaves the database
                        // and preferences untouched.
                        if (successResponse.has("Data")) {

                            JsonArray surveyDataResponse = successResponse.get("Data").getAsJsonArray();

                            if (surveyDataResponse.size() > 0) {

                                // Only element 0 is used. Any further records in the array are
                                // ignored.
                                JsonObject responseObj = surveyDataResponse.get(0).getAsJsonObject();

                                JalBachatBean jalBachatBean = gson.fromJson(responseObj, JalBachatBean.class);
                                // Marked "server" so it can be told apart from rows posted from
                                // the device ("true").
                                jalBachatBean.setIsSync("server");

                                // The downloaded id becomes the current survey id in preferences
                                // before the database is touched.
                                App.getPreferenceHelper().putJBSurveyId(jalBachatBean.getId());

                                JalBachatBean surveyData = getJalBachatSurveyData();

                                // Three cases. With no stored survey, the record is inserted. If
                                // the stored one has an id that DatabaseHandler.isLocalId reports
                                // as local, it is deleted and the server copy is inserted.
                                // Otherwise the stored row is written with add = false.
                                if (!isSurveyDataAvailable()) {
                                    App.getDBInstance().addJalBachatSurvey(jalBachatBean, true);
                                } else {
                                    if (surveyData != null && surveyData.getId() != null && DatabaseHandler.isLocalId(surveyData.getId())) {
                                        App.getDBInstance().deleteJalBachatSurvey(surveyData);
                                        App.getDBInstance().addJalBachatSurvey(jalBachatBean, true);
                                    } else {
                                        App.getDBInstance().addJalBachatSurvey(jalBachatBean, false);
                                    }
                                }

                            }

                        }

                    } catch (Exception e) {
                        // Any parse or database error is printed and swallowed. The dialog has
                        // already been closed above.
                        e.printStackTrace();
                    }
                }

            };

            activityRef.get().displayProgressDialog();
            RESTAPIHelper.sendGetRequest("/services/apexrest/Water_Saving_Tools_Usage/" + mVillageBean.getVillage_ID(), "getSurveyData", "getSurveyData", responseHandler);
        }

    }

    /**
     * Downloads the input parameters for the village, with the same first-element and no-internet
     * rules as getSurveyData.
     */
    public void getInputParams() {

        if (isInternetAvailable()) {

            CommonResponseHandler responseHandler = new CommonResponseHandler(activityRef.get()) {

                @Override
                public void onSuccess(JsonObject successResponse) {

                    if (isActivityRefNull()) {
                        Log.e("TAG", "getInputParams() :: onSuccess() : WeakReference returned null");
                        return;
                    }

                    closeProgressDialog();

                    try {

                        if (successResponse.has("Data")) {

                            JsonArray surveyDataResponse = successResponse.get("Data").getAsJsonArray();

                            if (surveyDataResponse.size() > 0) {

                                JsonObject responseObj = surveyDataResponse.get(0).getAsJsonObject();

                                // The downloaded bean is marked "server", matching the survey
                                // download.
                                JalBachatParamBean jalBachatParamBean = gson.fromJson(responseObj, JalBachatParamBean.class);
                                jalBachatParamBean.setIS_SYNCH("server");

                                // The stored bean is read before writing, so its local values can
                                // be carried over.
                                JalBachatParamBean paramBean = getJBInputParams();

                                if (paramBean == null) {
                                    App.getDBInstance().addJalBachatParams(jalBachatParamBean, true);
                                } else {
                                    // The four date fields are copied from the stored bean onto
                                    // the downloaded one, so they keep their device values after
                                    // every download.
                                    jalBachatParamBean.setR2020Date(paramBean.getR2020Date());
                                    jalBachatParamBean.setR2021Date(paramBean.getR2021Date());
                                    jalBachatParamBean.setB2020Date(paramBean.getB2020Date());
                                    jalBachatParamBean.setB2021Date(paramBean.getB2021Date());

                                    // A stored bean with a local id is replaced by deleting it and
                                    // inserting the server copy. A stored bean with a server id is
                                    // written with add = false.
                                    if ((paramBean.getId() != null) && DatabaseHandler.isLocalId(paramBean.getId())) {
                                        App.getDBInstance().deleteJalBachatParams(paramBean);
                                        App.getDBInstance().addJalBachatParams(jalBachatParamBean, true);
                                    } else {
                                        App.getDBInstance().addJalBachatParams(jalBachatParamBean, false);
                                    }
                                }

                                // Note the key here is "Id", while the post responses use "ID". A
                                // missing key throws and is caught below after the database write.
                                App.getPreferenceHelper().putJalBachatParamId(responseObj.get("Id").getAsString());
                            }

                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            };

            activityRef.get().displayProgressDialog();
            RESTAPIHelper.sendGetRequest("/services/apexrest/D_JalbachatAPI/" + mVillageBean.getVillage_ID(), "getInputParams", "getInputParams", responseHandler);
        }
    }

    /**
     * Posts the parameter bean built by getRequestBody. Offline, it only alerts and saves with the
     * caller's isAdd flag, and no UI refresh follows in either path.
     */
    public void saveInputParams(final JalBachatParamBean paramBean, final boolean isAdd) {
        if (Utils.isNetworkAvailable(App.getInstance())) {

            CommonResponseHandler responseHandler = new CommonResponseHandler(activityRef.get()) {

                @Override
                public void onSuccess(JsonObject successResponse) {

                    if (isActivityRefNull()) {
                        Log.e("TAG", "postSurveyData() :: onSuccess() : WeakReference returned null");
                        return;
                    }

                    closeProgressDialog();

                    // Marked "true" before any write, even if the response turns out to lack an
                    // "ID".
                    paramBean.setIS_SYNCH("true");

                    try {

                        if (successResponse.has("ID")) {

                            // A row stored under a local id is deleted first, so the insert under
                            // the server ID does not leave a second copy.
                            if (paramBean.getId() != null && DatabaseHandler.isLocalId(paramBean.getId())) {
                                App.getDBInstance().deleteJalBachatParams(paramBean);
                            }

                            // The server ID is saved to preferences and set on the bean before the
                            // database write, so the stored row carries it.
                            App.getPreferenceHelper().putJalBachatParamId(successResponse.get("ID").getAsString());
                            paramBean.setId(successResponse.get("ID").getAsString());

                            App.getDBInstance().addJalBachatParams(paramBean, isAdd);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

            };

            activityRef.get().displayProgressDialog();
            RESTAPIHelper.sendPostRequest("/services/apexrest/D_JalbachatAPI/", "postSurveyData", "postSurveyData", responseHandler, getRequestBody(paramBean));

        } else {
            // Same alert as the offline survey post.
            activityRef.get().showAlert(App.getInstance().getString(R.string.entry_phone_saved));

            App.getDBInstance().addJalBachatParams(paramBean, isAdd);
        }
    }

    /**
     * Maps the parameter bean onto the server's JSON keys. Boolean getters become JSON booleans,
     * and area getters are added as they are returned.
     */
    private JsonObject getRequestBody(JalBachatParamBean paramBean) {
        JsonObject requestBody = new JsonObject();

        requestBody.addProperty("rabbi_cultivation_area", paramBean.getRabbiCultivationArea());
        requestBody.addProperty("rabbi_canal_water_irrigated_area", paramBean.getRabbiCanalWaterIrrigatedArea());

        requestBody.addProperty("unhali_planting_area", paramBean.getUnhaliPlantingArea());
        requestBody.addProperty("unhali_canal_water_irrigated_area", paramBean.getUnhaliCanalWaterIrrigatedArea());
        // The server's "unhali" and "kharip" keys are filled from the Barmahi2021 getters. The
        // "barmahi" keys are filled from the Barmahi2020 getters.
        requestBody.addProperty("Is_Unhali_Param_Submitted", paramBean.isBarmahi2021ParamSubmitted());

        requestBody.addProperty("unhali_crops_available", paramBean.isBarmahi2021CropsAvailable());
        requestBody.addProperty("kharip_irrigation_area", paramBean.getBarmahi2021AreaDuringCompetition());

        requestBody.addProperty("Is_Barmahi_Param_Submitted", paramBean.isBarmahi2020ParamSubmitted());
        requestBody.addProperty("barmahi_crops_available", paramBean.isBarmahi2020CropsAvailable());
        requestBody.addProperty("barmahi_area_during_competition", paramBean.getBarmahi2020AreaDuringCompetition());

        // The village comes from mVillageBean, unlike postSurveyData.
        requestBody.addProperty("Village", mVillageBean.getVillage_ID());

        return requestBody;
    }

    public JalBachatParamBean getJBInputParams() {
        return App.getDBInstance().getJalBachatParamData();
    }

    // Measurement Request

    public ArrayList<MeasurementDetailsBean> getAllMeasurementList(String season) {
        // The season string is passed straight to the database query.
        return App.getDBInstance().getAllSeasonMeasurements(season);
    }

    public int getPendingSeasonMeasurementsCount(String season) {
        return App.getDBInstance().getPendingSeasonMeasurements(season);
    }

    /**
     * Downloads measurements for one season changed since the last stored update date. Offline, it
     * just refreshes the UI from local rows.
     */
    public void getMeasurementDetails(String season) {

        if (isActivityRefNull()) {
            Log.e("TAG", "getMeasurementDetails() : WeakReference returned null");
            return;
        }

        if (isInternetAvailable()) {

            // The season string is mapped in two steps: first to 0–3, then to the Pik_Type_ID 1–4.
            // For example, "rabbi" becomes 2 and then 3. An unrecognised season stays -1 and falls
            // through both switches.
            int seasonVal = -1;

            switch (season) {
                case "रब्बी":
                    seasonVal = 1;
                    break;
                case "खरीप":
                    seasonVal = 0;
                    break;
                case "rabbi":
                    seasonVal = 2;
                    break;
                case "बारमाही":
                    seasonVal = 3;
                    break;
                default:
                    break;
            }

            // Pik_Type_ID sent to the server; 0 when the season is not recognised
            int measurementType = 0;

            switch (seasonVal) {
                case 0:
                    measurementType = 1;
                    break;
                case 1:
                    measurementType = 2;
                    break;
                case 2:
                    measurementType = 3;
                    break;
                case 3:
                    measurementType = 4;
                    break;
            }

            // Unlike the other handlers, this one refreshes the UI after both success and failure.
            CommonResponseHandler responseHandler = new CommonResponseHandler(activityRef.get()) {

                @Override
                public void onSuccess(JsonObject successResponse) {

                    if (isActivityRefNull()) {
                        Log.e("TAG", "getMeasurementDetails() :: onSuccess() : WeakReference returned null");
                        return;
                    }

                    closeProgressDialog();

                    try {

                        // Every record in "Data" is stored, not just the first.
                        if (successResponse.has("Data")) {

                            JsonArray dataArray = successResponse.get("Data").getAsJsonArray();

                            for (int i = 0; i < dataArray.size(); i++) {
                                JsonObject responseObj = dataArray.get(i).getAsJsonObject();

                                MeasurementDetailsBean bean = gson.fromJson(responseObj, MeasurementDetailsBean.class);

                                // Each downloaded row is passed to deleteMeasurementSave before
                                // addMeasurement, so a row already stored is replaced rather than
                                // added a second time.
                                App.getDBInstance().deleteMeasurementSave(bean);

                                bean.setIS_SYNCH("server");

                                App.getDBInstance().addMeasurement(bean);
                            }

                            // The date is written only after all rows are stored. A failure
                            // mid-loop keeps the old date, so the next request asks for the same
                            // range again.
                            App.getPreferenceHelper().putJBLastUpdatedDate(Utils.getCurrentDate());
                        }

                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (activityRef != null) {
                                    if (activityRef.get() != null) {

                                        activityRef.get().updateUI();
                                    }
                                }
                            }
                        }, 400);

                    } catch (Exception e) {
                        // On an error the dialog is removed, the error is logged and the UI is
                        // refreshed from whatever the database now holds.
                        Utils.removeSimpleProgressDialog();
                        Log.e("TAG", "getMeasurementDetails() :: onSuccess() : " + e.getMessage(), e);
                        if (activityRef != null && activityRef.get() != null) {
                            activityRef.get().updateUI();
                        }
                    }

                }

            };

            activityRef.get().displayProgressDialog();
            // The query is a single path segment of "key:value" pairs joined by ";". The date part
            // is the value saved by the last successful download.
            RESTAPIHelper.sendGetRequest("/services/apexrest/GETJal_Aarogya/villageId:" + mVillageBean.getVillage_ID() + ";Pik_Type_ID:" + measurementType + ";date:" + App.getPreferenceHelper().getJBLastUpdatedDate(), "getMeasurementDetails", "getMeasurementDetails", responseHandler);
        } else {
            activityRef.get().updateUI();
        }
    }


    /**
     * Online, the server record is deleted by the bean's ID, and the local row is removed only on
     * success. Offline, only the local row is removed.
     */
    public void deleteMeasurementRecord(final MeasurementDetailsBean bean) {

        if (isActivityRefNull()) {
            Log.e("TAG", "deleteMeasurementRecord() : WeakReference returned null");
            return;
        }

        if (Utils.isNetworkAvailable(App.getInstance())) {

            CommonResponseHandler responseHandler = new CommonResponseHandler(activityRef.get()) {

                @Override
                public void onSuccess(JsonObject successResponse) {

                    if (isActivityRefNull()) {
                        Log.e("TAG", "deleteMeasurementRecord() :: onSuccess() : WeakReference returned null");
                        return;
                    }

                    closeProgressDialog();

                    App.getDBInstance().deleteMeasurementSave(bean);

                    activityRef.get().updateUI();

                }

            };

            activityRef.get().displayProgressDialog();
            // The DELETE carries an empty JSON body.
            RESTAPIHelper.sendDeleteRequest("/services/data/v47.0/sobjects/Jal_Aarogya__c/" + bean.getID(), "deleteMeasurementRecord", "deleteMeasurementRecord", responseHandler, new JsonObject());

        } else {

            App.getDBInstance().deleteMeasurementSave(bean);
            activityRef.get().updateUI();
        }

    }

    /**
     * Builds the table entirely from local data. Targets come from the parameter bean and the
     * survey flags. Work done comes from summed measurement units. Marks come from the four band
     * functions, up to 20 + 10 + 15 + 5 = 50.
     */
    public JBProgressTableBean getProgressTableData() {
        JBProgressTableBean bean = new JBProgressTableBean();

        JalBachatBean surveyData = getJalBachatSurveyData();
        JalBachatParamBean paramBean = getJBInputParams();

        // Without a stored survey, the bean is returned with no fields set, even if measurements
        // exist.
        if (surveyData == null) {
            return bean;
        }

        float rabbi2020CropArea = 0.0f;
        float rabbi2020CropTargetToAchieve = 0.0f;
        boolean is2020TargetCountedAs10 = false;

        // Without a parameter bean, the rabbi area and target stay 0, and the first target label
        // reads "0.0".
        if (paramBean != null) {
            rabbi2020CropArea = TextUtils.isEmpty(paramBean.getRabbiCultivationArea()) ? 0.0f : Float.parseFloat(paramBean.getRabbiCultivationArea());

            if (rabbi2020CropArea > 0.0f) {
                // Canal-irrigated area is subtracted only when all five survey flags are true. For
                // example, 40 cultivated with 20 canal-irrigated leaves 20.
                if (surveyData.isCanalWaterReceivedByVillage() && surveyData.isWaterUsedViaWaterUtilOrg() && surveyData.isHaveAllMembersDoneMulching() && surveyData.isDoesWaterUtilOrgMeetRegularly() && surveyData.isDoAllMembersGetIrrigationWater()) {
                    rabbi2020CropArea = rabbi2020CropArea - (TextUtils.isEmpty(paramBean.getRabbiCanalWaterIrrigatedArea()) ? 0.0f : Float.parseFloat(paramBean.getRabbiCanalWaterIrrigatedArea()));
                }
            }

            // The target is 75% of the remaining area, with a floor of 10. An area of 20 gives 15
            // before Utils.round. An area of 8 gives 6, which is raised to 10 and sets the flag
            // that later switches scoring to pass/fail.
            if (rabbi2020CropArea > 0.0f) {
                rabbi2020CropTargetToAchieve = Utils.round((75 * rabbi2020CropArea) / 100);
                if (rabbi2020CropTargetToAchieve < 10) {
                    rabbi2020CropTargetToAchieve = 10;
                    is2020TargetCountedAs10 = true;
                }
            }
        }

        // A positive target is labelled with a trailing "+". If the target rounds to 15, the label
        // reads "15.0+".
        bean.setRabbi2020Target((rabbi2020CropTargetToAchieve > 0.0f) ? (rabbi2020CropTargetToAchieve + "+") : (rabbi2020CropTargetToAchieve + ""));

        float rabbi2021CropArea = 0.0f;
        float rabbi2021CropTargetToAchieve = 0.0f;
        boolean is2021TargetCountedAs10 = false;

        // Same rule for the second rabbi season, using the unhali area fields. Here the label is
        // set only when a parameter bean exists.
        if (paramBean != null) {
            rabbi2021CropArea = TextUtils.isEmpty(paramBean.getUnhaliPlantingArea()) ? 0.0f : Float.parseFloat(paramBean.getUnhaliPlantingArea());

            if (rabbi2021CropArea > 0.0f) {
                if (surveyData.isCanalWaterReceivedByVillage() && surveyData.isWaterUsedViaWaterUtilOrg() && surveyData.isHaveAllMembersDoneMulching() && surveyData.isDoesWaterUtilOrgMeetRegularly() && surveyData.isDoAllMembersGetIrrigationWater()) {
                    rabbi2021CropArea = rabbi2021CropArea - (TextUtils.isEmpty(paramBean.getUnhaliCanalWaterIrrigatedArea()) ? 0.0f : Float.parseFloat(paramBean.getUnhaliCanalWaterIrrigatedArea()));
                }
            }

            if (rabbi2021CropArea > 0.0f) {
                rabbi2021CropTargetToAchieve = Utils.round((75 * rabbi2021CropArea) / 100);
                if (rabbi2021CropTargetToAchieve < 10) {
                    rabbi2021CropTargetToAchieve = 10;
                    is2021TargetCountedAs10 = true;
                }
            }

            bean.setRabbi2021Target((rabbi2021CropTargetToAchieve > 0.0f) ? (rabbi2021CropTargetToAchieve + "+") : (rabbi2021CropTargetToAchieve + ""));
        }

        float barmahi2020CropArea = 0.0f;

        // The barmahi target is 90% of the competition area, with no floor. Not submitted gives
        // "0.0". Submitted but without crops gives the NA string.
        if (paramBean != null && paramBean.isBarmahi2020ParamSubmitted()) {
            if (paramBean.isBarmahi2020CropsAvailable()) {
                barmahi2020CropArea = TextUtils.isEmpty(paramBean.getBarmahi2020AreaDuringCompetition()) ? 0.0f : Float.parseFloat(paramBean.getBarmahi2020AreaDuringCompetition());

                float barmahi2020CropTargetToAchieve = 0.0f;
                if (barmahi2020CropArea > 0.0f) {
                    // For example, an area of 50 gives 45 before Utils.round.
                    barmahi2020CropTargetToAchieve = Utils.round((90 * barmahi2020CropArea) / 100);
                }

                bean.setBarmahi2020Target((barmahi2020CropTargetToAchieve > 0.0f) ? (barmahi2020CropTargetToAchieve + "+") : (barmahi2020CropTargetToAchieve + ""));
            } else {
                bean.setBarmahi2020Target(App.getInstance().getString(R.string.na));
            }
        } else {
            bean.setBarmahi2020Target(String.valueOf(0.0f));
        }

        float barmahi2021CropArea = 0.0f;

        if (paramBean != null && paramBean.isBarmahi2021ParamSubmitted()) {
            if (paramBean.isBarmahi2021CropsAvailable()) {
                barmahi2021CropArea = TextUtils.isEmpty(paramBean.getBarmahi2021AreaDuringCompetition()) ? 0.0f : Float.parseFloat(paramBean.getBarmahi2021AreaDuringCompetition());

                float barmahi2021CropTargetToAchieve = 0.0f;
                if (barmahi2021CropArea > 0.0f) {
                    barmahi2021CropTargetToAchieve = Utils.round((90 * barmahi2021CropArea) / 100);
                }

                bean.setBarmahi2021Target((barmahi2021CropTargetToAchieve > 0.0f) ? (barmahi2021CropTargetToAchieve + "+") : (barmahi2021CropTargetToAchieve + ""));
            } else {
                bean.setBarmahi2021Target(App.getInstance().getString(R.string.na));
            }
        } else {
            bean.setBarmahi2021Target(String.valueOf(0.0f));
        }

        // The list returned for this season argument is tallied by pik type. Rows of any other
        // type are ignored, and blank unit values count as 0.
        ArrayList<MeasurementDetailsBean> surveyDataList = getAllMeasurementList("");

        float rabbi2020 = 0.0f;

        float rabbi2021 = 0.0f;
        float barmahi2020 = 0.0f;
        float barmahi2021 = 0.0f;

        for (MeasurementDetailsBean surveyBean : surveyDataList) {
            switch (surveyBean.getMEASUREMENT_PIK_TYPE()) {
                case "रब्बी":
                    rabbi2020 = rabbi2020 + (TextUtils.isEmpty(surveyBean.getMEASUREMENT_TOTAL_UNITS()) ? 0.0f : Float.parseFloat(surveyBean.getMEASUREMENT_TOTAL_UNITS()));
                    break;
                case "rabbi":
                    rabbi2021 = rabbi2021 + (TextUtils.isEmpty(surveyBean.getMEASUREMENT_TOTAL_UNITS()) ? 0.0f : Float.parseFloat(surveyBean.getMEASUREMENT_TOTAL_UNITS()));
                    break;
                case "बारमाही":
                    barmahi2020 = barmahi2020 + (TextUtils.isEmpty(surveyBean.getMEASUREMENT_TOTAL_UNITS()) ? 0.0f : Float.parseFloat(surveyBean.getMEASUREMENT_TOTAL_UNITS()));
                    break;
                case "barmahi":
                    barmahi2021 = barmahi2021 + (TextUtils.isEmpty(surveyBean.getMEASUREMENT_TOTAL_UNITS()) ? 0.0f : Float.parseFloat(surveyBean.getMEASUREMENT_TOTAL_UNITS()));
                    break;
                default:
                    break;
            }
        }

        // The rabbi totals are always shown as numbers. Only the barmahi totals can show NA.
        bean.setRabbi2020TotalWorkDone(String.valueOf(Utils.round(rabbi2020)));
        bean.setRabbi2021TotalWorkDone(String.valueOf(Utils.round(rabbi2021)));

        // NA appears only when the parameters were submitted without crops. Not submitted still
        // shows the summed units.
        if (paramBean != null && paramBean.isBarmahi2020ParamSubmitted()) {
            if (paramBean.isBarmahi2020CropsAvailable()) {
                bean.setBarmahi2020TotalWorkDone(String.valueOf(Utils.round(barmahi2020)));
            } else {
                bean.setBarmahi2020TotalWorkDone(App.getInstance().getString(R.string.na));
            }
        } else {
            bean.setBarmahi2020TotalWorkDone(String.valueOf(Utils.round(barmahi2020)));
        }

        if (paramBean != null && paramBean.isBarmahi2021ParamSubmitted()) {
            if (paramBean.isBarmahi2021CropsAvailable()) {
                bean.setBarmahi2021TotalWorkDone(String.valueOf(Utils.round(barmahi2021)));
            } else {
                bean.setBarmahi2021TotalWorkDone(App.getInstance().getString(R.string.na));
            }
        } else {
            bean.setBarmahi2021TotalWorkDone(String.valueOf(Utils.round(barmahi2021)));
        }

        int totalMarks = 0;

        float rabbi2020TotalWorkDonePer = 0.0f;
        float rabbi2021TotalWorkDonePer = 0.0f;
        float barmahi2020TotalWorkDonePer = 0.0f;
        float barmahi2021TotalWorkDonePer = 0.0f;

        // With the floored target of 10, scoring is pass/fail: units ≥ 10 give 100% (full marks),
        // less gives 0%.
        if (is2020TargetCountedAs10) {
            rabbi2020TotalWorkDonePer = (rabbi2020 >= rabbi2020CropTargetToAchieve) ? 100.0f : 0.0f;
        } else if (rabbi2020 > 0.0f && rabbi2020CropArea > 0.0f) {
            // Otherwise, the percentage is measured against the area after any canal subtraction,
            // not against the 75% target. For example, 12 units over 20 area is 60%.
            rabbi2020TotalWorkDonePer = (rabbi2020 * 100) / rabbi2020CropArea;
        }

        // The marks helper runs twice, once for the total and once for the label. Both calls give
        // the same value.
        totalMarks = totalMarks + getRabbi2020Marks(rabbi2020TotalWorkDonePer);
        bean.setRabbi2020Marks(String.valueOf(getRabbi2020Marks(rabbi2020TotalWorkDonePer)));

        if (is2021TargetCountedAs10) {
            rabbi2021TotalWorkDonePer = (rabbi2021 >= rabbi2021CropTargetToAchieve) ? 100.0f : 0.0f;
        } else if (rabbi2021 > 0.0f && rabbi2021CropArea > 0.0f) {
            rabbi2021TotalWorkDonePer = (rabbi2021 * 100) / rabbi2021CropArea;
        }

        totalMarks = totalMarks + getRabbi2021Marks(rabbi2021TotalWorkDonePer);
        bean.setRabbi2021Marks(String.valueOf(getRabbi2021Marks(rabbi2021TotalWorkDonePer)));

        // Barmahi marks follow the same three cases as the target. Submitted without crops earns
        // the top band, 15 here and 5 for 2021. Not submitted earns 0.
        if (paramBean != null && paramBean.isBarmahi2020ParamSubmitted()) {
            if (paramBean.isBarmahi2020CropsAvailable()) {
                if (barmahi2020 > 0.0f && barmahi2020CropArea > 0.0f) {
                    barmahi2020TotalWorkDonePer = (barmahi2020 * 100) / barmahi2020CropArea;
                }

                totalMarks = totalMarks + getBarmahi2020Marks(barmahi2020TotalWorkDonePer);
                bean.setBarmahi2020Marks(String.valueOf(getBarmahi2020Marks(barmahi2020TotalWorkDonePer)));
            } else {
                totalMarks = totalMarks + 15;
                bean.setBarmahi2020Marks(String.valueOf(15));
            }
        } else {
            bean.setBarmahi2020Marks(String.valueOf(0));
        }

        if (paramBean != null && paramBean.isBarmahi2021ParamSubmitted()) {
            if (paramBean.isBarmahi2021CropsAvailable()) {
                if (barmahi2021 > 0.0f && barmahi2021CropArea > 0.0f) {
                    barmahi2021TotalWorkDonePer = (barmahi2021 * 100) / barmahi2021CropArea;
                }

                totalMarks = totalMarks + getBarmahi2021Marks(barmahi2021TotalWorkDonePer);
                bean.setBarmahi2021Marks(String.valueOf(getBarmahi2021Marks(barmahi2021TotalWorkDonePer)));

            } else {
                totalMarks = totalMarks + 5;
                bean.setBarmahi2021Marks(String.valueOf(5));
            }
        } else {
            bean.setBarmahi2021Marks(String.valueOf(0));
        }

        // The total is the sum of the four marks added above.
        bean.setTotalMarks(String.valueOf(totalMarks));

        return bean;
    }

    /**
     * Bands for the first barmahi season: above 90 → 15, above 80 → 12, above 70 → 9, above 60 →
     * 6, 50 to 60 → 3, below 50 → 0. For example, 85 gives 12. Values over 100 (work beyond the
     * area) fall into the top band, and NaN matches no band and stays 0.
     */
    private int getBarmahi2020Marks(float per) {
        int marks = 0;

        if (per > 90) {
            marks = 15;
        } else if (80 < per && per <= 90) {
            marks = 12;
        } else if (70 < per && per <= 80) {
            marks = 9;
        } else if (60 < per && per <= 70) {
            marks = 6;
        } else if (50 <= per && per <= 60) {
            marks = 3;
        } else if (per < 50) {
            marks = 0;
        } else if (per == 50) {
            marks = 0;
        }
        return marks;
    }

    /**
     * Same bands as getBarmahi2020Marks, scored 5, 4, 3, 2, 1 and 0. For example, 65 gives 2.
     */
    private int getBarmahi2021Marks(float per) {
        int marks = 0;

        if (per > 90) {
            marks = 5;
        } else if (80 < per && per <= 90) {
            marks = 4;
        } else if (70 < per && per <= 80) {
            marks = 3;
        } else if (60 < per && per <= 70) {
            marks = 2;
        } else if (50 <= per && per <= 60) {
            marks = 1;
        } else if (per < 50) {
            marks = 0;
        } else if (per == 50) {
            marks = 0;
        }

        return marks;
    }

    /**
     * Bands: above 75 → 20, above 60 → 16, above 50 → 12, above 40 → 8, 30 to 40 → 5, below 30 →
     * 0. For example, 60 gives 12, and the pass/fail 100 gives 20.
     */
    private int getRabbi2020Marks(float per) {
        int marks = 0;

        if (per > 75) {
            marks = 20;
        } else if (60 < per && per <= 75) {
            marks = 16;
        } else if (50 < per && per <= 60) {
            marks = 12;
        } else if (40 < per && per <= 50) {
            marks = 8;
        } else if (30 <= per && per <= 40) {
            marks = 5;
        } else if (per < 30) {
            marks = 0;
        } else if (per == 30) {
            marks = 0;
        }
        return marks;
    }

    /**
     * Same bands as getRabbi2020Marks, scored 10, 8, 6, 4, 2 and 0. For example, 45 gives 4.
     */
    private int getRabbi2021Marks(float per) {
        int marks = 0;

        if (per > 75) {
            marks = 10;
        } else if (60 < per && per <= 75) {
            marks = 8;
        } else if (50 < per && per <= 60) {
            marks = 6;
        } else if (40 < per && per <= 50) {
            marks = 4;
        } else if (30 <= per && per <= 40) {
            marks = 2;
        } else if (per < 30) {
            marks = 0;
        } else if (per == 30) {
            marks = 0;
        }
        return marks;

    }
}
