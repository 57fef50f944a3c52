/*
 * Keeps farmer and seasonal crop records in step between the local database and the server's REST
 * endpoints, and falls back to local-only storage when there is no network. Each sync method
 * checks connectivity first. Online, it builds a response handler, shows the progress dialog and
 * sends the request; the handler writes to the database only after the server answers. Offline, it
 * writes to the database and updates the screen at once. Handlers reach the screen through the
 * weak activityRef shared from CommonPresenter and return early once it is cleared. Most success
 * paths post their UI step through handler 400 ms later.
 */
package com.elsazo.modules.villagersIncome.farming.presenters;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.elsazo.App;
import com.elsazo.R;
import com.elsazo.listeners.FormCommonActivityListener;
import com.elsazo.modules.villagersIncome.farming.models.Farmer;
import com.elsazo.modules.villagersIncome.farming.models.SeasonalCropInfoBean;
import com.elsazo.presenter.CommonPresenter;
import com.elsazo.restapi.CommonResponseHandler;
import com.elsazo.restapi.RESTAPIHelper;
import com.elsazo.utils.Utils;

public class AccountHolderPresenter extends CommonPresenter {
    /**
     * In-memory copy only; the getter reloads it from preferences on every call, so preferences
     * hold the value that counts.
     */
    private int accountHolderId;

    public AccountHolderPresenter(FormCommonActivityListener listener) {
        super(listener);
    }

    public int getAccountHolderId() {
        // Overwrites the field with the stored value, so a value set directly on the field without
        // the setter would be lost here.
        accountHolderId = App.getPreferenceHelper().getAccountHolderId();
        return accountHolderId;
    }

    public void setAccountHolderId(int accountHolderId) {
        this.accountHolderId = accountHolderId;
        // Written to preferences as well, so the id outlives this presenter instance.
        App.getPreferenceHelper().putAccountHolderId(accountHolderId);
    }

    /**
     * PATCHes the Farmers_Details__c record whose id is farmer.getId(), using the fields from
     * getInfoBody. isAdd is passed through to the database call on both paths. Online, the farmer
     * is stored with isSync "true" only after the server succeeds. Offline, it is stored with
     * whatever isSync value it already carries.
     */
    public void updateFarmerInfo(final Farmer farmer, final boolean isAdd) {
        if (Utils.isNetworkAvailable(App.getInstance())) {
            CommonResponseHandler responseHandler = new CommonResponseHandler(activityRef.get()) {
                @Override
                public void onSuccess(JsonObject jsonObject) {
                    // The response can arrive after the screen is gone; nothing is stored in that
                    // case.
                    if (isActivityRefNull()) {
                        Log.e("TAG", "updateFarmerInfo() :: onSuccess() : WeakReference returned null");
                        return;
                    }
                    closeProgressDialog();
                    // Set before the database write so that the stored row carries the synced
                    // flag.
                    farmer.setIsSync("true");
                    App.getDBInstance().updateFarmerDetails(farmer, isAdd);
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Checked again because the screen can be destroyed during the 400 ms
                            // delay.
                            if (activityRef != null && activityRef.get() != null) {
                                activityRef.get().updateUI();
                            }
                        }
                    }, 400);
                }
            };
            activityRef.get().displayProgressDialog();
            RESTAPIHelper.sendPatchRequest("/services/data/v47.0/sobjects/Farmers_Details__c/" + farmer.getId(), "updateFarmerInfo", "updateFarmerInfo", responseHandler, getInfoBody(farmer));

        } else {
            // The alert tells the user the entry was kept on the phone, and the save still
            // happens.
            activityRef.get().showAlert(App.getInstance().getString(R.string.entry_phone_saved));
            App.getDBInstance().updateFarmerDetails(farmer, isAdd);
            activityRef.get().updateUI();
        }
    }

    /**
     * Sends a one-element composite batch, POST for a new record and PATCH for an existing one
     * (see getCropInfoBody). isAreaReleaseCall chooses what happens afterwards, both online and
     * offline: true refreshes the screen and false closes it.
     */
    public void postSeasonalCropInfo(final SeasonalCropInfoBean cropInfoBean, final boolean isAdd, final boolean isAreaReleaseCall) {
        if (Utils.isNetworkAvailable(App.getInstance())) {
            CommonResponseHandler responseHandler = new CommonResponseHandler(activityRef.get()) {
                @Override
                public void onSuccess(JsonObject jsonObject) {
                    if (isActivityRefNull()) {
                        Log.e("TAG", "postAccountHolderInfo() :: onSuccess() : WeakReference returned null");
                        return;
                    }
                    closeProgressDialog();
                    if (isAdd) {
                        boolean saved = false;
                        // A batch reply holds a "results" array. Only entries whose "result" is a
                        // JSON object with an "id" count as a created record, and any other shape
                        // is skipped.
                        if (jsonObject.has("results")) {
                            JsonArray resultsJsonArray = jsonObject.get("results").getAsJsonArray();
                            for (int i = 0; i < resultsJsonArray.size(); i++) {
                                if (resultsJsonArray.get(i).getAsJsonObject().get("result") instanceof JsonObject) {
                                    JsonObject innerJsonObject = resultsJsonArray.get(i).getAsJsonObject().get("result").getAsJsonObject();
                                    if (innerJsonObject.has("id")) {
                                        cropInfoBean.setIsSync("true");
                                        // The server id replaces the local id, so later PATCH and
                                        // DELETE calls address the server record.
                                        cropInfoBean.setId(innerJsonObject.get("id").getAsString());
                                        App.getDBInstance().addSeasonalCropInfo(cropInfoBean, true);
                                        saved = true;
                                        if (!isActivityRefNull())
                                            activityRef.get().showAlert(App.getInstance().getString(R.string.entry_accepted));
                                    }
                                }
                            }
                        }
                        // When no id came back, the crop is still saved but isSync stays
                        // unchanged, so the row remains marked as not uploaded.
                        if (!saved)
                            App.getDBInstance().addSeasonalCropInfo(cropInfoBean, true);
                    } else {
                        // For an update, the row is marked synced unless the reply has hasErrors
                        // set to true. It is stored in either case.
                        if (!(jsonObject.has("hasErrors") && jsonObject.get("hasErrors").getAsBoolean()))
                            cropInfoBean.setIsSync("true");
                        App.getDBInstance().addSeasonalCropInfo(cropInfoBean, false);
                    }
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (activityRef != null && activityRef.get() != null) {
                                if (isAreaReleaseCall)
                                    activityRef.get().updateUI();
                                else
                                    activityRef.get().closeCurrentActivity();
                            }
                        }
                    }, 400);
                }
            };
            activityRef.get().displayProgressDialog();
            RESTAPIHelper.sendPostRequest("/services/data/v47.0/composite/batch/", "postSeasonalCropInfo", "postSeasonalCropInfo", responseHandler, getCropInfoBody(cropInfoBean, isAdd));
        } else {
            // Uses the caller's isAdd, so a new offline entry is added rather than updated.
            App.getDBInstance().addSeasonalCropInfo(cropInfoBean, isAdd);
            activityRef.get().showAlert(App.getInstance().getString(R.string.entry_phone_saved));
            if (isAreaReleaseCall)
                activityRef.get().updateUI();
            else
                activityRef.get().closeCurrentActivity();
        }
    }

    /**
     * Downloads the crop records for a mobile number, with season fixed to "0". Each "Data" entry
     * is parsed with gson and replaces any local copy. The method does nothing when offline, and
     * it does not refresh the screen. A malformed entry throws, which is caught, so entries stored
     * before it stay saved.
     */
    public void getSeasonalCropInfo(String mobileNo) {
        if (isInternetAvailable()) {
            CommonResponseHandler responseHandler = new CommonResponseHandler(activityRef.get()) {
                @Override
                public void onSuccess(JsonObject jsonObject) {
                    if (isActivityRefNull()) {
                        Log.e("TAG", "getSeasonalCropInfo() :: onSuccess() : WeakReference returned null");
                        return;
                    }
                    closeProgressDialog();
                    try {
                        if (jsonObject.has("Data")) {
                            JsonElement msgElement = jsonObject.get("Data");
                            if (msgElement != null && !msgElement.isJsonNull()) {
                                JsonArray infoArray = jsonObject.getAsJsonArray("Data");
                                if (infoArray.size() > 0) {
                                    for (int i = 0; i < infoArray.size(); i++) {
                                        JsonObject cropObject = infoArray.get(i).getAsJsonObject();
                                        SeasonalCropInfoBean seasonalCropInfoBean = gson.fromJson(cropObject, SeasonalCropInfoBean.class);
                                        // "server" marks rows that were downloaded, as distinct
                                        // from "true", which is set after this app uploads a row.
                                        seasonalCropInfoBean.setIsSync("server");
                                        // replace any local copy with the server version
                                        App.getDBInstance().deleteSeasonalCropInfo(seasonalCropInfoBean);
                                        App.getDBInstance().addSeasonalCropInfo(seasonalCropInfoBean, true);
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
            activityRef.get().displayProgressDialog();
            RESTAPIHelper.sendGetRequest(String.format("/services/apexrest/Farmer_Season_info/?mobileNo=%s&season=%s",
                    mobileNo, "0"), "getSeasonalCropInfo", "getSeasonalCropInfo", responseHandler);
        }
    }

    /**
     * Online, the server record is deleted first and the local row is removed only on success.
     * Offline, the row is removed only from the local database.
     */
    public void deleteSeasonalCropInfo(final SeasonalCropInfoBean infoBean) {
        if (Utils.isNetworkAvailable(App.getInstance())) {
            CommonResponseHandler responseHandler = new CommonResponseHandler(activityRef.get()) {
                @Override
                public void onSuccess(JsonObject jsonObject) {
                    if (isActivityRefNull()) {
                        Log.e("TAG", "deleteSeasonalCropInfo() :: onSuccess() : WeakReference returned null");
                        return;
                    }
                    closeProgressDialog();
                    App.getDBInstance().deleteSeasonalCropInfo(infoBean);
                    // The refresh runs immediately, with no 400 ms delay as in the other handlers.
                    activityRef.get().updateUI();
                }
            };
            activityRef.get().displayProgressDialog();
            RESTAPIHelper.sendDeleteRequest("/services/data/v47.0/sobjects/Season_wise_crop_information__c/" + infoBean.getId(), "deleteSeasonalCropInfo", "deleteSeasonalCropInfo", responseHandler, new JsonObject());

        } else {
            App.getDBInstance().deleteSeasonalCropInfo(infoBean);
            activityRef.get().updateUI();
        }
    }

    /**
     * Maps farmer getters to server field names; the survey number is sent as GroupNumber__c.
     */
    private JsonObject getInfoBody(Farmer farmer) {
        JsonObject body = new JsonObject();
        body.addProperty("Farmer_Name__c", farmer.getName());
        body.addProperty("Mobile_Number__c", farmer.getMobileNumber());
        body.addProperty("Total_area_under_hectare__c", farmer.getTotalIrrigationArea());
        body.addProperty("Total_number_of_account_holders__c", farmer.getTotalAccountHolders());
        body.addProperty("GroupNumber__c", farmer.getSurveyNumber());
        return body;
    }

    /**
     * Builds {"batchRequests":[{"method","url","richInput"}]}. POST goes to the collection URL,
     * and PATCH goes to the record URL ending in the bean's id. Optional names are added only when
     * non-empty, and other_water_source__c is always sent.
     */
    private JsonObject getCropInfoBody(SeasonalCropInfoBean infoBean, boolean isAdd) {
        JsonObject body = new JsonObject();
        JsonArray batchRequestArray = new JsonArray();
        JsonObject restObject = new JsonObject();
        if (isAdd) {
            restObject.addProperty("method", "POST");
            restObject.addProperty("url", "/v47.0/sobjects/Season_wise_crop_information__c/");
        } else {
            restObject.addProperty("method", "PATCH");
            restObject.addProperty("url", "/v47.0/sobjects/Season_wise_crop_information__c/" + infoBean.getId());
        }
        JsonObject richInputObject = new JsonObject();
        richInputObject.addProperty("Season__c", infoBean.getSeason());
        richInputObject.addProperty("CropType__c", infoBean.getCropType());
        richInputObject.addProperty("cropName__c", infoBean.getCropName());
        if (!TextUtils.isEmpty(infoBean.getOtherCropName()))
            richInputObject.addProperty("other_CropName__c", infoBean.getOtherCropName());
        if (!TextUtils.isEmpty(infoBean.getInterCropName())) {
            richInputObject.addProperty("intercropName__c", infoBean.getInterCropName());
            // Nested, so the other-intercrop name is sent only when an intercrop name is present.
            if (!TextUtils.isEmpty(infoBean.getOtherInterCropName()))
                richInputObject.addProperty("other_intercropName__c", infoBean.getOtherInterCropName());
        }
        richInputObject.addProperty("Method_of_irrigation__c", infoBean.getIrrigationMethod());
        richInputObject.addProperty("Method_of_farming__c", infoBean.getFarmingMethod());
        richInputObject.addProperty("is_Dryland_farming__c", infoBean.isDroughtFarming());
        richInputObject.addProperty("Water_source__c", infoBean.getWaterSource());
        richInputObject.addProperty("other_water_source__c", infoBean.getOtherWaterSource());
        richInputObject.addProperty("Area_under_cultivation__c", infoBean.getCultivationArea());
        richInputObject.addProperty("is_area_available_for_cultivation__c", infoBean.isAreaAvailableForCultivation());
        // The parent link comes from the farmer stored in the database, not from the bean. It is
        // left out when no farmer is stored.
        Farmer farmer = App.getDBInstance().getFarmerDetails();
        if (farmer != null) {
            richInputObject.addProperty("Farmers_Details__c", farmer.getId());
        }
        restObject.add("richInput", richInputObject);
        batchRequestArray.add(restObject);
        body.add("batchRequests", batchRequestArray);
        return body;
    }
}
