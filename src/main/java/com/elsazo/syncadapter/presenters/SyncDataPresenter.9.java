package com.elsazo.syncadapter.presenters;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.elsazo.App;
import com.elsazo.R;
import com.elsazo.database.DBConstants;
import com.elsazo.database.DatabaseHandler;
import com.elsazo.model.VillageBean;
import com.elsazo.modules.banding.models.BundingMeasurementBean;
import com.elsazo.modules.banding.models.NewBundingManualWorkPlanningBean;
import com.elsazo.modules.jal.vyavasthapan.models.CleanDrinkingWaterBean;
import com.elsazo.modules.jalsandharan.models.SewageManagementBean;
import com.elsazo.modules.villagersIncome.farming.models.Farmer;
import com.elsazo.modules.villagersIncome.farming.models.SeasonalCropInfoBean;
import com.elsazo.modules.villagersIncome.farming.models.WagesBean;
import com.elsazo.presenter.CommonPresenter;
import com.elsazo.restapi.CommonResponseHandler;
import com.elsazo.restapi.RESTAPIHelper;
import com.elsazo.utils.GsonRequest;
import com.elsazo.utils.RefreshAccessToken;
import com.elsazo.utils.Utils;
import java.util.ArrayList;
import java.util.Map;

/**
 * Presenter that uploads locally stored records to the server and, on success, stores the server
 * ids back in the local database. Each sync method builds the request body from local beans. Each
 * response handler matches the returned records to those same beans by position.
 */
public class SyncDataPresenter extends CommonPresenter  {
    private String villageId = "";
    private final Gson gson;

    //======Banding=======
    private void syncBundingMeasurementBeanList(final ArrayList<BundingMeasurementBean> bundingMeasurementBeanArrayList) {


        JsonArray jsonArrayMeasurementList = new JsonArray();

        // Uses the first village row from the database as the village for every measurement, so at
        // least one village row must exist, otherwise get(0) throws.
        VillageBean villageBean = App.getDBInstance().getAllVillageForm().get(0);
        String villageID = villageBean.getVillage_ID();

        // One JSON object per measurement, in list order. The response handler relies on this
        // order to pair returned records with beans.
        for (BundingMeasurementBean bean : bundingMeasurementBeanArrayList) {
            JsonObject JsonObject = bean.toJsonObject();
            JsonObject.addProperty("Village__c", villageID);
            JsonObject.addProperty("bandingRemedySubType__c", "new_banding_measurement");
            // The server Id is sent only for records that already have one, so records that still
            // carry a local id go up without an Id.
            if (!DatabaseHandler.isLocalId(bean.getId()))
                JsonObject.addProperty("Id", bean.getId());

            // parent bean
            final NewBundingManualWorkPlanningBean bundingManualWorkPlanningBean
                    = App.getDBInstance().getNewBundingManualWorkPlanningBeanById(bean.getNewBundingId());

            // When the parent planning record is found locally, its fields are merged into the
            // measurement object, so one object carries both. Without a parent, only the
            // measurement's own fields are sent.
            if (bundingManualWorkPlanningBean != null) {
                RESTAPIHelper.mergeJsonObject(bundingManualWorkPlanningBean.toJsonObject(), JsonObject);
            }
            jsonArrayMeasurementList.add(JsonObject);
        }

        JsonObject jsonBodyMeasurementList = new JsonObject();
        jsonBodyMeasurementList.add("MeasurementList", jsonArrayMeasurementList);


        RESTAPIHelper.sendPostRequest("/services/apexrest/c2Measurement/", "SyncC2BandingMojmaap",
                "syncC2BandingMojmaap",
                new CommonResponseHandler(null) {

                    @Override
                    public void onSuccess(JsonObject jsonObject) {
                        if (jsonObject.has("Records")) {
                            JsonArray jsonArrayRecords = jsonObject.get("Records").getAsJsonArray();

                            final int jsonArrayRecordSize = jsonArrayRecords.size();

                            for (int index = 0; index < jsonArrayRecordSize; index++) {

                                JsonObject jsonObjectRecord = jsonArrayRecords.get(index).getAsJsonObject();
                                // Record at position index is taken to belong to the bean at the
                                // same position in the request. This holds only if the server
                                // keeps request order, and it needs the Records array to be no
                                // longer than the bean list.
                                BundingMeasurementBean bundingMeasurementBean = bundingMeasurementBeanArrayList.get(index);

                                // The id is captured before it may be replaced by the server id,
                                // because the database update below locates the row by this
                                // original id.
                                String id = bundingMeasurementBean.getId();
                                String recordId = jsonObjectRecord.has("Id") ? jsonObjectRecord.get("Id").getAsString() : null;

                                if (recordId != null) {

                                    // check for parent bean
                                    NewBundingManualWorkPlanningBean bundingManualWorkPlanningBean
                                            = App.getDBInstance().getNewBundingManualWorkPlanningBeanById(bundingMeasurementBean.getNewBundingId());

                                    if (bundingManualWorkPlanningBean != null) {
                                        // upload images
                                        uploadImage("BandingMeasurement_", id, recordId,
                                                bundingManualWorkPlanningBean.getFarmerName());

                                        // The stored photo name is built from the server record
                                        // id, e.g. recordId "a0X1" gives
                                        // "BandingMeasurement_a0X1.jpg". It is set only when the
                                        // parent exists and an image upload was started.
                                        bundingMeasurementBean.setWorkPhotoURL("BandingMeasurement_" + recordId + ".jpg");
                                    }

                                    // if record is new merge id with record id from Salesforce
                                    if (DatabaseHandler.isLocalId(id)) {
                                        bundingMeasurementBean.setId(recordId); // override
                                    }

                                    bundingMeasurementBean.setSynced(true);

                                    // Row is matched by the old id, which may be local, while the
                                    // written values already hold the server id and the synced
                                    // flag.
                                    App.getDBInstance().update(DBConstants.BUNDING_MEASUREMENT_CONTENT_URI,
                                            bundingMeasurementBean.toContentValues(), id);


                                } else {
                                    // A record with no Id in the response stays unsynced locally
                                    // and is picked up again on a later sync.
                                    Log.e("SyncDataPresenter", "As SF Id not found, sync failed for bundingMeasurementBean id " + id);
                                }
                            }

                        }
                    }
                },
                jsonBodyMeasurementList);
    }
    //======Banding=======

    //======Sewage Management=======
    private void syncSewageManagementBeanList(final ArrayList<SewageManagementBean> sewageManagementBeanArrayList) {

        Log.d("SyncDataPresenter", "syncSewageManagementBeanList() called.");
        JsonArray jsonArrayListPlannedRemedy = new JsonArray();

        for (SewageManagementBean bean : sewageManagementBeanArrayList) {

            JsonObject JsonObject = bean.toJsonObject();
            JsonObject.addProperty("Village__c", villageId);
            JsonObject.addProperty("PlannedRemedyName__c", "सांडपाण्याचा वापर");

            jsonArrayListPlannedRemedy.add(JsonObject);
        }

        JsonObject jsonBodyPlannedRemedy = new JsonObject();
        jsonBodyPlannedRemedy.add("listPlannedRemedy", jsonArrayListPlannedRemedy);

        RESTAPIHelper.sendPostRequest("/services/apexrest/c1Sandpani_type/",
                "SyncC1SewageManagement", "syncC1SewageManagement",
                new CommonResponseHandler(null) {

                    @Override
                    public void onSuccess(JsonObject jsonObject) {

                        if (jsonObject.has("Records")) {

                            JsonArray jsonArrayRecords = jsonObject.get("Records").getAsJsonArray();

                            final int jsonArrayRecordSize = jsonArrayRecords.size();

                            for (int index = 0; index < jsonArrayRecordSize; index++) {

                                JsonObject jsonObjectRecord = jsonArrayRecords.get(index).getAsJsonObject();
                                // Same positional pairing as the measurement sync: response record
                                // index must match the request bean index.
                                SewageManagementBean sewageManagementBean = sewageManagementBeanArrayList.get(index);

                                String id = sewageManagementBean.getId();
                                String recordId = jsonObjectRecord.has("Id") ? jsonObjectRecord.get("Id").getAsString() : null;

                                if (recordId != null) {

                                    // if record is new merge id with record id from Salesforce
                                    if (DatabaseHandler.isLocalId(id)) {
                                        sewageManagementBean.setId(recordId); // override
                                    }

                                    sewageManagementBean.setSynced(true);

                                    // Updated by the id held before the override, so a row saved
                                    // under a local id is found and rewritten with the server id.
                                    App.getDBInstance().update(DBConstants.SEWAGE_MANAGEMENT_CONTENT_URI,
                                            sewageManagementBean.toContentValues(), id);


                                } else {
                                    Log.e("SyncDataPresenter", "As SF Id not found, sync failed for sewageManagementBean id " + id);
                                }
                            }

                        }
                    }
                },
                jsonBodyPlannedRemedy);
    }
    //======Sewage Management=======


    //======Clean Water=======
    private void SyncCleanDrinkingWater(final CleanDrinkingWaterBean cleanDrinkingWaterBean) {

        Response.Listener<JsonObject> responseListener = new Response.Listener<JsonObject>() {
            @Override
            public void onResponse(JsonObject response) {

                Utils.trackAppEvent(String.format(App.getInstance().getString(R.string.f_server_request_s), "SyncCleanDrinkingWater"));

                cleanDrinkingWaterBean.setIsSync("true");
                cleanDrinkingWaterBean.setIsD4Sync("true");
                // Keeps the id the row is stored under. The bean's id is replaced below, and the
                // update must still find the original row.
                String preId = cleanDrinkingWaterBean.getId();

                if (response.has("ID")) {
                    cleanDrinkingWaterBean.setId(response.get("ID").getAsString());
                    // Photo data is cleared once the server returns an ID, so the attachments are
                    // not rebuilt from this bean again. If the response has no ID, the sync flags
                    // set above are never written to the database.
                    cleanDrinkingWaterBean.setPhotoJson("");
                    App.getDBInstance().update(DBConstants.CDW_CONTENT_URI, cleanDrinkingWaterBean.toContentValues(), preId);
                }
            }
        };



        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Utils.trackAppEvent(String.format(App.getInstance().getString(R.string.f_server_request_f),
                        "SyncCleanDrinkingWater"));
            }
        };


        RefreshAccessToken.AuthRefreshTokenListener authListener = new RefreshAccessToken.AuthRefreshTokenListener() {
            @Override
            public void reCallWebservice() {
                // After a token refresh the whole request is rebuilt and resent, including the
                // body and its photo attachments.
                SyncCleanDrinkingWater(cleanDrinkingWaterBean);
            }

            @Override
            public void onError(Exception e) {
                Log.e("", "Error occurred while Refreshing the Access Token: " + e.getMessage());
            }
        };

        GsonRequest<JsonObject> gsonRequest = new GsonRequest<JsonObject>(Request.Method.POST,
                "https://org.salesforce.example/services/apexrest/D4Clean_drinking_water", new TypeToken<JsonObject>() {}.getType(),
                gson, responseListener, errorListener, authListener);

        Map<String, String> requestHeader = Utils.requestHeader(true, true);
        gsonRequest.setHeaderParams(requestHeader);
        gsonRequest.setBodyParams(getCleanDrinkingWaterJson(cleanDrinkingWaterBean));
        gsonRequest.setShouldCache(false); // Don't cache, always hit the server.
        gsonRequest.setTag("SyncCleanDrinkingWater");
        gsonRequest.setRequestRetryParams();

        App.getInstance().getVolleyRequestQueue().add(gsonRequest);
        Utils.trackAppEvent(String.format(App.getInstance().getString(R.string.f_request_server_for), "SyncCleanDrinkingWater"));
    }

    private JsonObject getCleanDrinkingWaterJson(CleanDrinkingWaterBean cleanDrinkingWaterBean) {
        JsonObject body = new JsonObject();

        body.addProperty("drinking_water_source_tested_20", cleanDrinkingWaterBean.isDrinkingWaterTestDoneFor2020());
        body.addProperty("drinking_water_source_tested_21", cleanDrinkingWaterBean.isDrinkingWaterTestDoneFor2021());
        body.addProperty("drinking_water_source_tested_22", cleanDrinkingWaterBean.isDrinkingWaterTestDoneFor2022());
        // Village
        VillageBean villageBean = App.getDBInstance().getAllVillageForm().get(0);
        // Like the measurement sync, this relies on at least one village row being present.
        String villageID = villageBean.getVillage_ID();
        body.addProperty("Village", villageID);


        JsonArray attachmentList = new JsonArray();

        Map<String, Uri> photosJson = Utils.getPhotosMap(cleanDrinkingWaterBean.getPhotoJson());
        // Entries with a null Uri are skipped, so attachList can go out empty when there are no
        // usable photos.
        if (!photosJson.isEmpty()) {
            for (Map.Entry<String, Uri> entry : photosJson.entrySet()) {
                if (entry.getValue() != null) {
                    JsonObject attachmentObject  = new JsonObject();

                    attachmentObject .addProperty("mimeType", "image/jpg");
                    // The attachment name drops every underscore in the key, while the file path
                    // keeps the key as is and appends the record id. Example: key "photo_1", id
                    // "abc" gives name "photo1.jpg" and file ".../photo_1abc.jpg".
                    attachmentObject .addProperty("name", entry.getKey().replace("_", "") + ".jpg");
                    attachmentObject .addProperty("body",
                            Utils.encodeBase64(entry.getValue(),
                                    Utils.getExternalStoragePath() + "/" + App.getInstance().getResources().getString(R.string.external_dir) + "/"
                                            + entry.getKey() + cleanDrinkingWaterBean.getId() + ".jpg"));
                    attachmentList.add(attachmentObject);
                }
            }
        }

        body.add("attchList", attachmentList);


        return body;
    }
    //======Clean Water=======



    //=====================Season Wise Crop Info============
    private void syncFarmerInfo(final Farmer farmer) {

        CommonResponseHandler commonResponseHandler = new CommonResponseHandler(null) {

            @Override
            public void onSuccess(JsonObject jsonObject) {
                farmer.setIsSync("true");
                // Only the sync flag changes on success, so the stored farmer keeps the same id.
                App.getDBInstance().updateFarmerDetails(farmer, false);
            }
        };

        // PATCH addresses the farmer by its current id. The record is updated in place and no new
        // id comes back.
        String uri = "/services/data/v47.0/sobjects/" + "Farmers_Details__c/" + farmer.getId();
        RESTAPIHelper.sendPatchRequest(uri, "syncFarmerInfo", "syncFarmerInfo",
                commonResponseHandler, getInfoBody(farmer));

    }

    private JsonObject getInfoBody(Farmer farmer) {
        final JsonObject body = new JsonObject();
        body.addProperty("Farmer_Name__c", farmer.getName());
        body.addProperty("Mobile_Number__c", farmer.getMobileNumber());
        body.addProperty("Total_area_under_hectare__c", farmer.getTotalIrrigationArea());
        body.addProperty("Total_number_of_account_holders__c", farmer.getTotalAccountHolders());
        body.addProperty("GroupNumber__c", farmer.getSurveyNumber());


        return body;
    }

    private void syncSeasonalCropInfo(final ArrayList<SeasonalCropInfoBean> beanArrayList) {

        final Farmer farmerBean = App.getDBInstance().getFarmerDetails();

        // the farmer has to be synced before its crop info
        if (DatabaseHandler.isLocalId(farmerBean.getId())) return;

        CommonResponseHandler commonResponseHandler = new CommonResponseHandler(null) {

            @Override
            public void onSuccess(JsonObject jsonObject) {

                try {
                    if (jsonObject.has("results")) {

                        JsonArray jsonArrayResults = jsonObject.get("results").getAsJsonArray();

                        for (int index = 0; index < jsonArrayResults.size(); index++) {
                            JsonElement jsonElementResult = jsonArrayResults.get(index).getAsJsonObject().get("result");

                            // Results are paired with beans by position, in the order the batch
                            // requests were built in getSeasonalCropInfoBody.
                            final SeasonalCropInfoBean bean = beanArrayList.get(index);
                            bean.setIsSync("true");

                            if (DatabaseHandler.isLocalId(bean.getId())) {
                                if (jsonElementResult != null && !jsonElementResult.isJsonNull()) {

                                    // The local row is deleted under its local id before the id is
                                    // replaced. If the result has no "id", the row stays deleted
                                    // and is not re-added.
                                    JsonObject jsonObjectResult = jsonArrayResults.get(index)
                                            .getAsJsonObject().get("result").getAsJsonObject();

                                    // local info will be deleted and new record added with SF id
                                    App.getDBInstance().deleteSeasonalCropInfo(bean);
                                    if (jsonObjectResult.has("id")) {
                                        String id = jsonObjectResult.get("id").getAsString();

                                        // point the related records from the local id to the server id
                                        updateLocalSeasonalCropId(bean.getId(), id);

                                        // The id is replaced only after updateLocalSeasonalCropId
                                        // has run, because that call needs the old local id to
                                        // find the dependent transactions and preference value.
                                        bean.setId(id);
                                        App.getDBInstance().addSeasonalCropInfo(bean, true);
                                    }
                                }
                            } else {
                                // Records that already had a server id were sent as PATCH; they
                                // are saved again with the sync flag set.
                                App.getDBInstance().addSeasonalCropInfo(bean, false);
                            }
                        }

                        // Transactions are synced only after every crop result has been handled,
                        // so their crop references already point to server ids.
                        syncTransactionsInfo();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

        RESTAPIHelper.sendPostRequest("/services/data/v47.0/composite/batch/",
                "syncSeasonalCropInfo", "syncSeasonalCropInfo", commonResponseHandler,
                getSeasonalCropInfoBody(beanArrayList));
    }

    private JsonObject getSeasonalCropInfoBody(final ArrayList<SeasonalCropInfoBean> beanArrayList) {

        final Farmer farmerBean = App.getDBInstance().getFarmerDetails();

        final JsonObject body = new JsonObject();
        final JsonArray batchRequests = new JsonArray();

        for (final SeasonalCropInfoBean bean : beanArrayList) {
            final JsonObject batchInfoRequest = new JsonObject();

            // A local id means the record has never reached the server, so it is created with
            // POST. Otherwise it is updated with PATCH on its server id.
            if (DatabaseHandler.isLocalId(bean.getId())) {
                batchInfoRequest.addProperty("method", "POST");
                batchInfoRequest.addProperty("url", "/v47.0/sobjects/Season_wise_crop_information__c/");
            } else {
                batchInfoRequest.addProperty("method", "PATCH");
                batchInfoRequest.addProperty("url", "/v47.0/sobjects/Season_wise_crop_information__c/" + bean.getId());
            }

            final JsonObject richInput = new JsonObject();
            richInput.addProperty("Season__c", bean.getSeason());
            richInput.addProperty("CropType__c", bean.getCropType());
            richInput.addProperty("cropName__c", bean.getCropName());
            if (!TextUtils.isEmpty(bean.getOtherCropName())) {
                richInput.addProperty("other_CropName__c", bean.getOtherCropName());
            }
            // The other-intercrop name is sent only when an intercrop name is present, even if the
            // other name is filled in.
            if (!TextUtils.isEmpty(bean.getInterCropName())) {
                richInput.addProperty("intercropName__c", bean.getInterCropName());
                if (!TextUtils.isEmpty(bean.getOtherInterCropName()))
                    richInput.addProperty("other_intercropName__c", bean.getOtherInterCropName());
            }

            richInput.addProperty("Method_of_irrigation__c", bean.getIrrigationMethod());
            richInput.addProperty("Method_of_farming__c", bean.getFarmingMethod());
            richInput.addProperty("is_Dryland_farming__c", bean.isDroughtFarming());
            richInput.addProperty("Water_source__c", bean.getWaterSource());
            richInput.addProperty("Area_under_cultivation__c", bean.getCultivationArea());
            richInput.addProperty("is_area_available_for_cultivation__c", bean.isAreaAvailableForCultivation());

            // Links each crop record to the farmer's id. syncSeasonalCropInfo returns early while
            // that id is still local, so it is a server id by the time this body is sent.
            if (farmerBean != null) {
                richInput.addProperty("Farmers_Details__c", farmerBean.getId());
            }
            batchInfoRequest.add("richInput", richInput);
            batchRequests.add(batchInfoRequest);
        }
        body.add("batchRequests", batchRequests);

        return body;
    }

    // Update all the Expense info with such crop
    private void updateLocalSeasonalCropId(String localId, String serverId) {

        // Keeps the saved current crop selection valid after the local crop id is replaced by the
        // server id.
        if (App.getPreferenceHelper().getSeasonalCropId().equals(localId)) {
            App.getPreferenceHelper().putSeasonalCropId(serverId);
        }

        // Transactions are rewritten only when moving from a local id to a server id. If both ids
        // are server ids, or the new one is still local, nothing changes.
        if (DatabaseHandler.isLocalId(localId) && !DatabaseHandler.isLocalId(serverId)) {

            ArrayList<WagesBean> wagesBeanList = App.getDBInstance().getTransactionRecordsWithLocalCropId(localId);

            for (WagesBean bean : wagesBeanList) {

                bean.setSeasonalCropId(serverId);

                // The type string chooses the table the transaction is saved back to. A type that
                // matches no case is not re-saved with the new crop id.
                switch (bean.getType()) {
                    case "मजुरी":
                        App.getDBInstance().addWagesInfo(bean, false);
                        break;
                    case "अवजारे":
                        App.getDBInstance().addRentedWeaponInfo(bean, false);
                        break;
                    case "साहित्य":
                        App.getDBInstance().addPurchaseMaterialInfo(bean, false);
                        break;
                    case "income":
                        App.getDBInstance().addIncomeInfo(bean, false);
                        break;
                }
            }
        }
    }


    /**
     * Syncs expense info records into Server
     */
    private void syncExpenseInfoList(final ArrayList<WagesBean> wagesInfoList) {

        // Expenses are held back while any seasonal crop info is still pending, because they must
        // reference crop records that already have server ids.
        if (App.getDBInstance().getPendingSeasonalCropsInfo("").size() > 0) {
            return;
        }

        CommonResponseHandler commonResponseHandler = new CommonResponseHandler(activityRef.get()) {

            @Override
            public void onSuccess(JsonObject jsonObject) {

                if (jsonObject.has("results")) {

                    JsonArray jsonArrayResults = jsonObject.get("results").getAsJsonArray();

                    for (int index = 0; index < jsonArrayResults.size(); index++) {
                        JsonElement jsonElementResult = jsonArrayResults.get(index).getAsJsonObject().get("result");

                        // Positional pairing with the request list built by getExpenseRequestBody.
                        // The results must come back in request order.
                        final WagesBean wagesBean = wagesInfoList.get(index);
                        wagesBean.setIsSync("true");

                        if (DatabaseHandler.isLocalId(wagesBean.getId())) {
                            // Only an object result can carry the new id. With any other result, a
                            // locally created transaction is not written back at all.
                            if (jsonElementResult != null && !jsonElementResult.isJsonNull()
                                    && jsonElementResult instanceof JsonObject) {
                                JsonObject jsonObjectResult = jsonArrayResults.get(index)
                                        .getAsJsonObject().get("result").getAsJsonObject();

                                if (jsonObjectResult.has("id")) {

                                    // local info will be deleted and new record added with SF id
                                    App.getDBInstance().deleteTransactionInfo(wagesBean);
                                    // Deletion must use the local id, so it runs before the id is
                                    // replaced with the server id.
                                    wagesBean.setId(jsonObjectResult.get("id").getAsString());

                                    // Re-added under the server id into the table that matches its
                                    // type. An unmatched type is deleted and not re-added.
                                    switch (wagesBean.getType()) {
                                        case "मजुरी":
                                            App.getDBInstance().addWagesInfo(wagesBean, true);
                                            break;
                                        case "अवजारे":
                                            App.getDBInstance().addRentedWeaponInfo(wagesBean, true);
                                            break;
                                        case "साहित्य":
                                            App.getDBInstance().addPurchaseMaterialInfo(wagesBean, true);
                                            break;
                                        case "income":
                                            App.getDBInstance().addIncomeInfo(wagesBean, true);
                                            break;
                                    }
                                }
                            }
                        } else {
                            // Transactions that already had a server id are saved again only to
                            // store the sync flag.
                            switch (wagesBean.getType()) {
                                case "मजुरी":
                                    App.getDBInstance().addWagesInfo(wagesBean, false);
                                    break;
                                case "अवजारे":
                                    App.getDBInstance().addRentedWeaponInfo(wagesBean, false);
                                    break;
                                case "साहित्य":
                                    App.getDBInstance().addPurchaseMaterialInfo(wagesBean, false);
                                    break;
                                case "income":
                                    App.getDBInstance().addIncomeInfo(wagesBean, false);
                                    break;
                            }
                        }
                    }

                    // update RF marks
                    updateRichFarmerMarks();
                }
            }
        };

        RESTAPIHelper.sendPostRequest("/services/data/v47.0/composite/batch/",
                "syncExpenseInfoList", "syncExpenseInfoList",
                commonResponseHandler, getExpenseRequestBody(wagesInfoList));
    }


    private void syncYearlyExpenseList(final ArrayList<WagesBean> yearlyExpenseList) {

        CommonResponseHandler commonResponseHandler = new CommonResponseHandler(activityRef.get()) {
            @Override
            public void onSuccess(JsonObject jsonObject) {

                if (jsonObject.has("results")) {
                    JsonArray jsonArrayResults = jsonObject.get("results").getAsJsonArray();
                    for (int index = 0; index < jsonArrayResults.size(); index++) {
                        JsonElement jsonElementResult = jsonArrayResults.get(index).getAsJsonObject().get("result");

                        final WagesBean mWagesBean = yearlyExpenseList.get(index);
                        mWagesBean.setIsSync("true");

                        // Only records created locally are written back here. Records that already
                        // had a server id are marked synced in memory only.
                        if (DatabaseHandler.isLocalId(mWagesBean.getId())) {
                            if (jsonElementResult != null && !jsonElementResult.isJsonNull()
                                    && jsonElementResult instanceof JsonObject) {
                                JsonObject jsonObjectResult = jsonArrayResults.get(index)
                                        .getAsJsonObject().get("result").getAsJsonObject();

                                if (jsonObjectResult.has("id")) {

                                    // local info will be deleted and new record added with SF id
                                    App.getDBInstance().deleteTransactionInfo(mWagesBean);
                                    mWagesBean.setId(jsonObjectResult.get("id").getAsString());
                                    App.getDBInstance().addYearlyExpenseInfo(mWagesBean, true);
                                } else {
                                    // When the result has no "id", the row is saved again under
                                    // its existing local id.
                                    App.getDBInstance().addYearlyExpenseInfo(mWagesBean, false);
                                }
                            }
                        }
                    }

                    // update RF marks
                    updateRichFarmerMarks();
                }
            }
        };

        RESTAPIHelper.sendPostRequest("/services/data/v47.0/composite/batch/",
                "syncYearlyExpenseList", "syncYearlyExpenseList",
                commonResponseHandler, getExpenseRequestBody(yearlyExpenseList));
    }

}
