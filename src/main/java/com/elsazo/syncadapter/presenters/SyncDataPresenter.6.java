package com.elsazo.syncadapter.presenters;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.elsazo.App;
import com.elsazo.R;
import com.elsazo.database.DatabaseHandler;
import com.elsazo.database.SyndDbUpdater;
import com.elsazo.model.MeasurementDetailsBean;
import com.elsazo.model.VillageBean;
import com.elsazo.modules.jal.vyavasthapan.models.CropPlanning2021_22Bean;
import com.elsazo.modules.jal.vyavasthapan.models.JVInfoBean;
import com.elsazo.modules.jal.vyavasthapan.models.RainfallRecordBean;
import com.elsazo.modules.waterbudget.models.WaterBudgetBean;
import com.elsazo.presenter.CommonPresenter;
import com.elsazo.restapi.CommonResponseHandler;
import com.elsazo.restapi.RESTAPIHelper;
import com.elsazo.utils.GsonRequest;
import com.elsazo.utils.RefreshAccessToken;
import com.elsazo.utils.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each sync method posts local data and updates local storage from the server's reply.
 * Token-refresh retries go through the listeners passed to each request.
 */
public class SyncDataPresenter extends CommonPresenter{
    private final Context mContext;
    private final Gson gson;
    private final SyndDbUpdater mDbUpdater;

    /**
     * Posts the JV info record. On success every section flag is marked synced. Errors are only
     * tracked, so the bean stays as it was.
     */
    private void SyncJVInfo(JVInfoBean infoBean) {
        Response.Listener<JsonObject> response = new Response.Listener<JsonObject>() {
            @Override
            public void onResponse(JsonObject responseObject) {

                Utils.trackAppEvent(String.format(App.getInstance().getString(R.string.f_server_request_s), "SyncJVInfo"));

                // These flags are persisted only in the ID branch below. If the response has no
                // ID, they change only the in-memory bean.
                infoBean.setIsSync("true");
                infoBean.setIsB1Sync("true");
                infoBean.setIsB2Sync("true");

                infoBean.setIsB3Sync("true");
                infoBean.setIsB4Sync("true");
                infoBean.setIsB5Sync("true");


                if (responseObject.has("ID")) {
                    infoBean.setId(responseObject.get("ID").getAsString() );

                    //Updating the Local DB after getting ID from server so as Duplicate File/Image uploadation are not takeplace
                    infoBean.setPhotoJson("");
                    // Rainfall records are cleared along with the photos. A later sync of this
                    // record therefore sends empty attchList and rainfallList arrays.
                    infoBean.setRainfallRecordsJson("");
                    App.getDBInstance().addJVInfoRecord(infoBean, false);
                }
            }
        };

        Response.ErrorListener error = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Utils.trackAppEvent(String.format(App.getInstance().getString(R.string.f_server_request_f), "SyncJVInfo"));
            }
        };

        RefreshAccessToken.AuthRefreshTokenListener authRefreshListener = new RefreshAccessToken.AuthRefreshTokenListener() {
            @Override
            public void reCallWebservice() {
                // The retry rebuilds the body from the bean's current state.
                SyncJVInfo(infoBean);
            }

            @Override
            public void onError(Exception error) {
                Log.e("", "Error occurred while Refreshing the Access Token: " + error.getMessage());
            }
        };

        GsonRequest<JsonObject> gsonObjRequest = new GsonRequest<JsonObject>(Request.Method.POST,
                "https://crm.example/services/apexrest/D2Jalvyavasthapan",
                new TypeToken<JsonObject>() {
                }.getType(), gson, response, error, authRefreshListener);

        gsonObjRequest.setHeaderParams(Utils.requestHeader(true, true));
        gsonObjRequest.setBodyParams(getRequestBody(infoBean));
        gsonObjRequest.setShouldCache(false);
        gsonObjRequest.setTag("SyncJVInfo");
        gsonObjRequest.setRequestRetryParams();

        App.getInstance().getVolleyRequestQueue().add(gsonObjRequest);
        Utils.trackAppEvent(String.format(App.getInstance().getString(R.string.f_request_server_for), "SyncJVInfo"));
    }

    private JsonObject getRequestBody(JVInfoBean infoBean) {

        JsonObject body = new JsonObject();
        body.addProperty("Total_number_of_wells", infoBean.getTotalNumberOfWells());
        body.addProperty("Total_number_of_wells_calculated", infoBean.getTotalNumberOfWellsCalculated());
        body.addProperty("Total_number_of_wells_surveyed", infoBean.getTotalNumberOfWellsSurveyed());
        body.addProperty("Total_number_of_borewells", infoBean.getTotalNumberOfBorewells());
        body.addProperty("Total_number_of_borewells_calculated", infoBean.getTotalNumberOfBorewellsCalculated());
        body.addProperty("Total_number_of_borewells_surveyed", infoBean.getTotalNumberOfBorewellsSurveyed());

        body.addProperty("Total_number_of_villagers", infoBean.getTotalNumberOfVillagers());
        body.addProperty("Total_number_of_villagers_surveyed", infoBean.getTotalNumberOfVillagersSurveyed());
        body.addProperty("Resource_Baseline_Survey_sent", infoBean.isResourceBaselineSurveySent());
        body.addProperty("Well_water_level", infoBean.getWellWaterLevel());

        body.addProperty("Number_of_wells_measured_JanFeb21", infoBean.getNumberOfWellsMeasuredJanFeb21());
        body.addProperty("Number_of_wells_measured_May21", infoBean.getNumberOfWellsMeasuredMay21());
        body.addProperty("Number_of_wells_measured_OctNov20", infoBean.getNumberOfWellsMeasuredOctNov20());
        body.addProperty("Number_of_wells_measured_OctNov21", infoBean.getNumberOfWellsMeasuredOctNov21());
        body.addProperty("Number_of_wells_measured_JanFeb22", infoBean.getNumberOfWellsMeasuredJanFeb22());
        body.addProperty("Number_of_wells_measured_May22", infoBean.getNumberOfWellsMeasuredMay22());

        body.addProperty("total_count_of_family_surveyed", infoBean.getTotalFamilySurveyed());
        body.addProperty("total_count_of_family_account_holder_sur", infoBean.getTotalFamilyAccountHolderSurveyed());
        body.addProperty("total_count_of_family_has_Irrigation_fac", infoBean.getTotalNumberOfIrrigationFacilities());
        body.addProperty("total_count_of_family_which_No_Irrigatio", infoBean.getTotalNumberOfNoIrrigationFacilities());

        body.addProperty("totalirrigatedareaofhouseholds_Ekar", infoBean.getTotalIrrigatedAreaAcres());
        body.addProperty("totalirrigatedareaofhouseholds_gunthe", infoBean.getTotalIrrigatedAreaGuntha());
        body.addProperty("fieldvalueSet", infoBean.getFieldValueSet());

        body.addProperty("Is_there_a_rain_gauge_in_your_village", infoBean.isRainGaugeAvailableInVillage());
        // A count of zero or less is sent as JSON null rather than 0.
        body.addProperty("How_many_rain_gauges_are_installed",
                infoBean.getHowManyRainGaugesInstalled() > 0
                        ? infoBean.getHowManyRainGaugesInstalled() : null);
        body.addProperty("Is_there_a_register_for_keeping_records", infoBean.isThereARegisterForKeepingRecords());

        ArrayList<VillageBean> villageBeans = App.getDBInstance().getAllVillageForm();
        // At least one village must be stored; an empty list makes get(0) throw. Only the first
        // village is sent.
        body.addProperty("Village", villageBeans.get(0).getVillage_ID());

        JsonArray photos = new JsonArray();
        JsonObject photo;
        Map<String, Uri> photosMap = Utils.getPhotosMap(infoBean.getPhotoJson());
        if (!photosMap.isEmpty()) {
            for (Map.Entry<String, Uri> photoEntry : photosMap.entrySet()) {
                // Entries without a Uri are left out, so attchList can be empty. It is still
                // always sent.
                if (photoEntry.getValue() != null) {
                    photo = new JsonObject();
                    photo.addProperty("mimeType", "image/jpg");
                    // The upload name drops underscores from the key, while the file on disk keeps
                    // them and appends the record ID. For example, key "Photo_1" with ID "123" is
                    // uploaded as "Photo1.jpg" from the file "Photo_1123.jpg".
                    photo.addProperty("name", photoEntry.getKey().replace("_", "") + ".jpg");

                    photo.addProperty("body", Utils.encodeBase64(photoEntry.getValue(), Utils.getExternalStoragePath()
                            + "/" + App.getInstance().getResources().
                            getString(R.string.external_dir) + "/" + photoEntry.getKey() + infoBean.getId() + ".jpg"));

                    photos.add(photo);
                }
            }
        }
        body.add("attchList", photos);

        JsonArray rainfallRecords = new JsonArray();
        JSONArray jsonRainfallArray;
        String rainfallJson;
        RainfallRecordBean rainfallRecordBean;

        if (!TextUtils.isEmpty(infoBean.getRainfallRecordsJson())) {
            try {
                jsonRainfallArray = new JSONArray(infoBean.getRainfallRecordsJson());

                for (int i = 0; i < jsonRainfallArray.length(); i++) {
                    // Each array element must itself be a JSON string holding one record. Any
                    // failure stops the loop, and records added before it are still sent.
                    rainfallJson = (String)jsonRainfallArray.get(i);
                    rainfallRecordBean = gson.fromJson(rainfallJson, RainfallRecordBean.class);
                    rainfallRecords.add(rainfallRecordBean.getJsonObject());
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
        body.add("rainfallList", rainfallRecords);

        return body;
    }

    /**
     * Posts the crop planning record and, when an ID comes back, re-stores it under that ID.
     */
    private void syncCPInfo(CropPlanning2021_22Bean bean) {
        CommonResponseHandler responseHandler = new CommonResponseHandler(activityRef.get()) {
            @Override
            public void onSuccess(JsonObject responseObject) {

                if (responseObject.has("ID")) {
                    // The record is marked and re-saved only when the server returns an ID.
                    // Otherwise the local copy is left as it was.
                    bean.setIsSync("true");

                    //Delete old one from DB first
                    App.getDBInstance().deleteCropPlanning2021_22(bean);
                    //Save it again under the ID from server
                    bean.setId(responseObject.get("ID").getAsString());
                    App.getDBInstance().addCropPlanning2021_22(bean, true);
                }
            }
        };

        RESTAPIHelper.sendPostRequest("/services/apexrest/Crop_planning_2021_22/", "syncCPInfo", "syncCPInfo", responseHandler, getCPRequestBody(bean));
    }

    private JsonObject getCPRequestBody(CropPlanning2021_22Bean bean) {

        JsonObject payload = new JsonObject();
        payload.addProperty("isLastYearSurveyDone", bean.isLastYearSurveyDone());
        payload.addProperty("lastYearUsedWater", bean.getLastYearUsedWater());
        payload.addProperty("isThisYearCropPlanned", bean.isThisYearCropPlanned());
        payload.addProperty("thisYearRequiredWater", bean.getThisYearRequiredWater());
        payload.addProperty("isThisYearMeetingDone", bean.isThisYearMeetingDone());
        // A null meeting date is left out of the payload entirely rather than sent as JSON null.
        if (bean.getMeetingDate() != null) {
            payload.addProperty("meetingDate", bean.getMeetingDate());
        }
        payload.addProperty("isDataSubmitted", bean.isDataSubmitted());

        ArrayList<VillageBean> villageBeans = App.getDBInstance().getAllVillageForm();
        payload.addProperty("Village", villageBeans.get(0).getVillage_ID());

        return payload;
    }


    /**
     * Syncs the measurement list in consecutive batches. Each response or error triggers the next
     * batch recursively.
     */
    private void SyncMeasurementList(final ArrayList<MeasurementDetailsBean> mMeasurementDetailsBeanList, final int index) {

        Log.d("SyncDataPresenter", "SyncMeasurementList " + mMeasurementDetailsBeanList.size());

        final ArrayList<MeasurementDetailsBean> mBatchMeasurementDetailsBeanList = new ArrayList<>();

        // Records are sent in batches of 25 starting at index. For example, 60 records go out as
        // 0–24, 25–49 and 50–59. The call for index 75 builds an empty batch and stops the chain.
        for (int i = index; i < index + 25 && i < mMeasurementDetailsBeanList.size(); i++) {
            mBatchMeasurementDetailsBeanList.add(mMeasurementDetailsBeanList.get(i));
        }

        // At least one of the two preference IDs is required. Without them the chain ends and no
        // batch is sent.
        if (TextUtils.isEmpty(App.getPreferenceHelper().getJalBachatParamId()) && TextUtils.isEmpty(App.getPreferenceHelper().getJBSurveyId())) {
            return;
        }

        if (mBatchMeasurementDetailsBeanList.size() <= 0) {
            return;
        }

        Response.Listener<JsonObject> response = new Response.Listener<JsonObject>() {
            @Override
            public void onResponse(JsonObject responseObject) {

                Utils.trackAppEvent(App.getInstance().getString(R.string.measurement_sync_service_response));

                if (responseObject == null) {
                    return;
                }

                try {
                    if (responseObject.has("results")) {
                        JsonObject resultObject;
                        MeasurementDetailsBean oMeasurementDetailsBean;

                        JsonArray jsonArrays = responseObject.get("results").getAsJsonArray();

                        for (int i = 0; i < jsonArrays.size(); i++) {

                            resultObject = jsonArrays.get(i).getAsJsonObject();
                            // Result i pairs with list entry index + i, so the server must return
                            // results in request order. A missing entry or an out-of-range index
                            // throws; the exception is caught and the next batch is still sent.
                            oMeasurementDetailsBean = mMeasurementDetailsBeanList.get(index + i);

                            // The old ID is captured before it may be replaced, so
                            // updateMeasurmentSave can locate the stored row by the ID it was
                            // saved under.
                            String prevRecordId = oMeasurementDetailsBean.getID();
                            // Only records with a local ID take the server ID and rename their
                            // photo. Records already known to the server are just marked synced.
                            if (DatabaseHandler.isLocalId(oMeasurementDetailsBean.getID())) {
                                if (resultObject.has("result")) {
                                    resultObject = resultObject.getAsJsonObject("result");

                                    if (resultObject.has("id")) {
                                        //Rename photo name
                                        File prevPhoto = new File(Utils.getExternalStoragePath()  + "/" + mContext.getResources().getString(R.string.external_dir) + "/Measurement_Aagpetimuktashivar_" + oMeasurementDetailsBean.getID() + ".jpg");

                                        if (prevPhoto.exists()) {
                                            File newPhoto = new File( Utils.getExternalStoragePath()  + "/" + mContext.getResources().getString(R.string.external_dir) + "/Measurement_Aagpetimuktashivar_" + resultObject.get("id").getAsString() + ".jpg");
                                            prevPhoto.renameTo(newPhoto);
                                        }

                                        //Use the ID from server for the record
                                        oMeasurementDetailsBean.setID(resultObject.get("id").getAsString());
                                    }

                                }

                            }

                            // Every record that has a result entry is marked synced, whether or
                            // not a server ID came back for it.
                            oMeasurementDetailsBean.setIS_SYNCH("true");
                            mDbUpdater.updateMeasurmentSave(oMeasurementDetailsBean, prevRecordId);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The next batch is requested here even when processing this response threw, so
                // one bad response does not stop the chain.
                SyncMeasurementList(mMeasurementDetailsBeanList, index + 25);
            }

        };

        Response.ErrorListener error = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Utils.trackAppEvent(App.getInstance().getString(R.string.measurement_sync_service_error));
                // A failed batch is skipped, not retried. Its records stay unsynced for this run,
                // and the chain moves on to the next 25.
                SyncMeasurementList(mMeasurementDetailsBeanList, index + 25);
            }
        };

        RefreshAccessToken.AuthRefreshTokenListener authRefreshListener = new RefreshAccessToken.AuthRefreshTokenListener() {
            @Override
            public void reCallWebservice() {
                Utils.trackAppEvent(App.getInstance().getString(R.string.measurement_sync_service_refresh_token_recall));
                // After a token refresh the same batch is sent again, because index is not
                // advanced.
                SyncMeasurementList(mMeasurementDetailsBeanList, index);
            }

            @Override
            public void onError(Exception error) {
                Utils.trackAppEvent(App.getInstance().getString(R.string.measurement_manpower_sync_service_refresh_token_error));
                Log.e("", "Error occurred while Refreshing the Access Token: " + error.getMessage());
            }
        };

        GsonRequest<JsonObject> gsonObjRequest = new GsonRequest<JsonObject>(Request.Method.POST,
                "https://crm.example/services/data/v47.0/composite/batch/",
                new TypeToken<JsonObject>() {
                }.getType(), gson, response, error, authRefreshListener);

        gsonObjRequest.setHeaderParams(Utils.requestHeader(true, true));
        gsonObjRequest.setBodyParams(getMeasurementBodyParams(mBatchMeasurementDetailsBeanList));
        gsonObjRequest.setShouldCache(false);
        gsonObjRequest.setTag("MethodName");
        gsonObjRequest.setRequestRetryParams();

        Utils.trackAppEvent(App.getInstance().getString(R.string.measurement_sync_service_call));

        App.getInstance().getVolleyRequestQueue().add(gsonObjRequest);
    }

    /**
     * Builds one composite-batch subrequest per record, in list order. The response handler relies
     * on that order.
     */
    private JSONObject getMeasurementBodyParams(ArrayList<MeasurementDetailsBean> mMeasurementDetailsBeanList) {

        JSONObject mJsonObj = new JSONObject();
        try {

            JSONArray mMeasuremntJsonArray = new JSONArray();

            for (int i = 0; i < mMeasurementDetailsBeanList.size(); i++) {

                JSONObject mJsonObjInner = new JSONObject();

                MeasurementDetailsBean oMeasurement = mMeasurementDetailsBeanList.get(i);

                Log.e("Sync", "Measuremnt " + oMeasurement.getID());

                JSONObject mJsonObjData = new JSONObject();
                mJsonObjData.put("Shetkari_Name__c", oMeasurement.getMEASUREMENT_SHETKARINAME());
                mJsonObjData.put("Survey_Number__c", oMeasurement.getMEASUREMENT_SRNO());
                mJsonObjData.put("Area_Under_Current_Crop__c", oMeasurement.getMEASUREMENT_AREA());
                mJsonObjData.put("Pik_Type__c", oMeasurement.getMEASUREMENT_PIK_TYPE());
                mJsonObjData.put("Latitude__c", oMeasurement.getLATITUDE());
                mJsonObjData.put("Longitude__c", oMeasurement.getLONGITUDE());
                mJsonObjData.put("Thibak_After__c", oMeasurement.getMEASUREMENT_DURING_COMP_THIBAK());
                mJsonObjData.put("Tushar_After__c", oMeasurement.getMEASUREMENT_DURING_COMP_TUSHAR());
                mJsonObjData.put("Mulching_After__c", oMeasurement.getMEASUREMENT_DURING_COMP_MULCHING_PAPER());
                mJsonObjData.put("BBF_After__c", oMeasurement.getMEASUREMENT_DURING_COMP_BBF());
                mJsonObjData.put("Biomass_Mulching_After__c", oMeasurement.getMEASUREMENT_DURING_COMP_BIOMASS());
                mJsonObjData.put("Area__c", oMeasurement.getMEASUREMENT_TOTAL_UNITS());
                // Both preference IDs go on every record. Either may be empty, since the caller
                // only requires one of them.
                mJsonObjData.put("Jalbachat__c", App.getPreferenceHelper().getJalBachatParamId());
                mJsonObjData.put("WaterSavingToolsUsage__c", App.getPreferenceHelper().getJBSurveyId());

                //IDs of 9 characters are posted as new records, all others are patched
                if (oMeasurement.getID().length() != 9) {
                    mJsonObjInner.put("method", "PATCH");
                    mJsonObjInner.put("url", "/v47.0/sobjects/Jal_Aarogya__c/" + oMeasurement.getID());
                } else {
                    mJsonObjInner.put("method", "POST");
                    mJsonObjInner.put("url", "/v47.0/sobjects/Jal_Aarogya__c/");
                    ArrayList<VillageBean> oVillageList = App.getDBInstance().getAllVillageForm();
                    mJsonObjData.put("Village__c", oVillageList.get(0).getVillage_ID());
                }


                mJsonObjInner.put("richInput", mJsonObjData);
                mMeasuremntJsonArray.put(mJsonObjInner);

            }

            // A JSONException thrown earlier skips this line, leaving the returned object without
            // batchRequests.
            mJsonObj.put("batchRequests", mMeasuremntJsonArray);

        } catch (JSONException jsExc) {
            jsExc.printStackTrace();
        }
        return mJsonObj;
    }

    /**
     * Posts the water budget when from is 1, and the proposed budget otherwise, then marks the
     * matching stored bean synced.
     */
    private void SyncWaterBudgetList(final int from) {

        Response.Listener<JsonObject> response = new Response.Listener<JsonObject>() {
            @Override
            public void onResponse(JsonObject responseObject) {

                Utils.trackAppEvent(App.getInstance().getString(R.string.water_save_sync_service_response));

                if (responseObject == null) {
                    return;
                }

                try {

                    // Without a Budgets array nothing is marked synced, and the local budget will
                    // be posted again on the next sync.
                    if (responseObject.has("Budgets")) {
                        JsonObject resultObject;
                        JsonArray jsonArrays = responseObject.getAsJsonArray("Budgets");

                        for (int i = 0; i < jsonArrays.size(); i++) {

                            resultObject = jsonArrays.get(i).getAsJsonObject();

                            // Each returned budget re-marks the same flag. Values of from other
                            // than 1 or 2 are posted to the proposed-budget URL, but nothing is
                            // updated on response.
                            if (from == 1) {
                                // Only the first Id received is kept. Later responses do not
                                // overwrite a stored Id.
                                if (App.getPreferenceHelper().getWaterBudgetId1().length() == 0) {
                                    if (resultObject.has("Id"))
                                        App.getPreferenceHelper().putWaterBudgetId1(resultObject.get("Id").getAsString());
                                }

                                if (App.getPreferenceHelper().getWaterBudgetBean() != null) {
                                    WaterBudgetBean oWaterBudgetBean = App.getPreferenceHelper().getWaterBudgetBean();

                                    if (oWaterBudgetBean != null) {
                                        oWaterBudgetBean.setWaterBudgetSynch1("true");
                                        App.getPreferenceHelper().putWaterBudgetBean(oWaterBudgetBean);
                                    }
                                }
                            } else if (from == 2) {

                                if (App.getPreferenceHelper().getWaterBudgetId2().length() == 0) {
                                    if (resultObject.has("Id"))
                                        App.getPreferenceHelper().putWaterBudgetId2(resultObject.get("Id").getAsString());
                                }

                                if (App.getPreferenceHelper().getWaterBudgetBeanProposed() != null) {
                                    WaterBudgetBean oWaterBudgetBean = App.getPreferenceHelper().getWaterBudgetBeanProposed();

                                    if (oWaterBudgetBean != null) {
                                        oWaterBudgetBean.setWaterBudgetSynch2("true");
                                        App.getPreferenceHelper().putWaterBudgetBeanProposed(oWaterBudgetBean);
                                    }
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

        Response.ErrorListener error = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Utils.trackAppEvent(App.getInstance().getString(R.string.water_budget_sync_service_error));
            }
        };

        RefreshAccessToken.AuthRefreshTokenListener authRefreshListener = new RefreshAccessToken.AuthRefreshTokenListener() {
            // A token refresh does not resend the request here; only an event is tracked.
            @Override
            public void reCallWebservice() {
                Utils.trackAppEvent(App.getInstance().getString(R.string.water_budget_sync_service_refresh_token_error));
            }

            @Override
            public void onError(Exception error) {
                Utils.trackAppEvent(App.getInstance().getString(R.string.water_budget_sync_service_refresh_token_error));
                Log.e("", "Error occurred while Refreshing the Access Token: " + error.getMessage());
            }
        };

        //1 posts the water budget, otherwise the proposed water budget
        String strPostURL = (from == 1 ? "https://crm.example".concat("/services/apexrest/waterbudget/") :
                "https://crm.example".concat("/services/data/v47.0/sobjects/proposedwaterbudget/"));

        GsonRequest<JsonObject> gsonObjRequest = new GsonRequest<JsonObject>(Request.Method.POST,
                strPostURL,
                new TypeToken<JsonObject>() {
                }.getType(), gson, response, error, authRefreshListener);

        gsonObjRequest.setHeaderParams(Utils.requestHeader(true, true));
        gsonObjRequest.setBodyParams(getWaterBudgetBodyParams(from));
        gsonObjRequest.setShouldCache(false);
        gsonObjRequest.setTag("addWaterBudget");
        gsonObjRequest.setRequestRetryParams();

        Utils.trackAppEvent(App.getInstance().getResources().getString(R.string.water_budget_sync_service_call));

        App.getInstance().getVolleyRequestQueue().add(gsonObjRequest);
    }

}
