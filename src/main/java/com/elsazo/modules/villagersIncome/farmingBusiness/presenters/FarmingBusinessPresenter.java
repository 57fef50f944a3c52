/*
 * Keeps a farmer's agribusiness entries in step between the local database and a remote REST
 * service, choosing a network path or a phone-only path on each call through
 * Utils.isNetworkAvailable. Each network method builds a CommonResponseHandler whose onSuccess
 * writes the local database through App.getDBInstance() and then refreshes or closes the activity
 * held in the inherited activityRef, often 400 ms later through the inherited handler. Request
 * bodies come from the private builders at the end. The wages, input, tools and income posts and
 * the transaction delete all share one batch builder that picks the record path from the entry's
 * type. Successful online changes to those entries then fire a follow-up GET through
 * updateRichFarmerMarks, and the daily transactions id is mirrored between a field and the
 * preference store.
 */
package com.elsazo.modules.villagersIncome.farmingBusiness.presenters;

import android.text.TextUtils;
import android.util.Log;

import com.android.volley.VolleyError;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.elsazo.App;
import com.elsazo.R;
import com.elsazo.listeners.FormCommonActivityListener;
import com.elsazo.modules.villagersIncome.farming.models.Farmer;
import com.elsazo.modules.villagersIncome.farmingBusiness.models.FarmingBusiness;
import com.elsazo.presenter.CommonPresenter;
import com.elsazo.restapi.CommonResponseHandler;
import com.elsazo.restapi.RESTAPIHelper;
import com.elsazo.utils.Utils;

/**
 * Relies on the base presenter for activityRef, handler, gson and the progress-dialog helpers. The
 * request-sending branches call activityRef.get() directly, so a method must be called while the
 * activity is still alive; only the callbacks guard against it being gone.
 */
public class FarmingBusinessPresenter extends CommonPresenter {

    /**
     * Cache of the preference value. The getter reloads it on every call, so the stored preference
     * wins over anything written to the field alone.
     */
    private int dailyTransactionsId;

    public FarmingBusinessPresenter(FormCommonActivityListener activityListener) {
        super(activityListener);
    }

    public int getDailyTransactionsId() {
        dailyTransactionsId = App.getPreferenceHelper().getDailyTransactionsId();
        return dailyTransactionsId;
    }

    /**
     * Writes the field and the preference together, so a later getDailyTransactionsId call reads
     * back the same number.
     */
    public void setDailyTransactionsId(int dailyTransactionsId) {
        this.dailyTransactionsId = dailyTransactionsId;
        App.getPreferenceHelper().putDailyTransactionsId(dailyTransactionsId);
    }

    /**
     * Online, sends a PATCH carrying only the farmer's name to the farmer record named by its id,
     * and on success stores the farmer with isSync "true". Offline, it stores the farmer with
     * isSync as it came in. Both paths pass false to updateFarmerDetails.
     */
    public void updateFarmerInfo(final Farmer farmer) {
        if (Utils.isNetworkAvailable(App.getInstance())) {
            // get callback from server
            CommonResponseHandler handler = new CommonResponseHandler(activityRef.get()) {
                @Override
                public void onSuccess(JsonObject response) {
                    if (isActivityRefNull()) {
                        Log.e("TAG", "updateFarmerInfo() :: onSuccess() : WeakReference returned null");
                        return;
                    }
                    // set Is Sync TRUE
                    farmer.setIsSync("true");
                    // The flag is set before the write, so the stored row records the finished
                    // sync.
                    App.getDBInstance().updateFarmerDetails(farmer, false);
                    // The qualification picks the presenter's handler field, because the local
                    // variable named handler in the enclosing method shadows it.
                    FarmingBusinessPresenter.this.handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The reference is read again because the activity may be gone by the
                            // time this runs, 400 ms after the response.
                            if (FarmingBusinessPresenter.this.activityRef != null && FarmingBusinessPresenter.this.activityRef.get() != null)
                                FarmingBusinessPresenter.this.activityRef.get().updateUI();
                        }
                    }, 400L);
                }
            };

            // The farmer id ends the path, so the PATCH addresses that single record.
            String url = "/services/data/v47.0/sobjects/Farmers_Details__c/" + farmer.getId();

            RESTAPIHelper.sendPatchRequest(url, "updateFarmerInfo", "updateFarmerInfo", handler, getFarmerInfoBody(farmer));
        } else {
            // local update
            App.getDBInstance().updateFarmerDetails(farmer, false);
            // Offline, the UI refresh runs at once, with no 400 ms delay.
            activityRef.get().updateUI();
        }
    }

    /**
     * Get all business information from server
     */
    public void getAllBusinessInfo(String id) {
        // Offline, this method does nothing: no dialog, no request and no local change.
        if (Utils.isNetworkAvailable(App.getInstance())) {

            // get callback from server
            CommonResponseHandler handler = new CommonResponseHandler(activityRef.get()) {
                @Override
                public void onSuccess(JsonObject response) {
                    // response body:  {"AgribusinessData": {"AgribusinessArray" : [ , ,]}}
                    if (isActivityRefNull()) {
                        Log.e("TAG", "getAllBusinessInfo() :: onSuccess() : WeakReference returned null");
                        return;
                    }
                    // The dialog closes before parsing starts, so it is dismissed even when the
                    // body turns out to be malformed.
                    closeProgressDialog();
                    // One try wraps the whole loop. If element 3 throws while parsing, elements 0
                    // to 2 are already written and the rest are skipped, with only a stack trace
                    // left behind.
                    try {

                        // if response body is valid then replace each local record with the received one
                        if (response.has("AgribusinessData")) {
                            JsonElement jsonElement = response.get("AgribusinessData");
                            // has() passes for a key whose value is JSON null, so the element is
                            // also checked before getAsJsonObject is called on it.
                            if (jsonElement != null && !jsonElement.isJsonNull()) {
                                JsonObject jsonObjectBusiness = response.getAsJsonObject("AgribusinessData");
                                if (jsonObjectBusiness.has("AgribusinessArray")) {
                                    JsonElement jsonElementB = jsonObjectBusiness.get("AgribusinessArray");
                                    if (jsonElementB != null && !jsonElementB.isJsonNull()) {

                                        JsonArray jsonArray = jsonObjectBusiness.getAsJsonArray("AgribusinessArray");
                                        // An empty array, like a missing key at any level above,
                                        // leaves the local table untouched.
                                        if (jsonArray.size() > 0) {
                                            for (int i = 0; i < jsonArray.size(); i++) {
                                                JsonObject jsonObject1 = jsonArray.get(i).getAsJsonObject();
                                                // gson fills a FarmingBusiness from each array
                                                // element by matching its field names.
                                                FarmingBusiness farmingBusiness = gson.fromJson(jsonObject1, FarmingBusiness.class);

                                                // mark as received from server
                                                farmingBusiness.setIsSync("server");
                                                // The server's record id becomes the entry's id, so
                                                // deleteBusinessInfo, both locally and in its delete
                                                // URL, works with the server record id.
                                                farmingBusiness.setId(farmingBusiness.getRecordId());

                                                // insert all information into local
                                                App.getDBInstance().deleteBusinessInfo(farmingBusiness);
                                                // For every element the delete runs before the add
                                                // with true, so any copy already on the phone is
                                                // removed before the received copy is written.
                                                App.getDBInstance().addFarmingBusinessInfo(farmingBusiness, true);
                                            }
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

            // The dialog opens before sending and is closed in onSuccess.
            activityRef.get().displayProgressDialog();
            // For id 12345, the path becomes
            // /services/apexrest/AgribusinessInformationBulk/?mobileNo=12345.
            String url = String.format("/services/apexrest/AgribusinessInformationBulk/?mobileNo=%s", id);
            RESTAPIHelper.sendGetRequest(url, "getAllBusinessInfo", "getAllBusinessInfo", handler);
        }
    }

    /**
     * Posts one entry, wrapped by getRequestBody(fb), to the bulk path. On success the local write
     * depends on isAdd and on the response, and the activity closes 400 ms later in every case.
     * Offline, the entry is stored with isAdd as the flag and the activity closes at once.
     */
    public void postFarmingBusinessInfo(final FarmingBusiness fb, final boolean isAdd) {
        if (Utils.isNetworkAvailable(App.getInstance())) {
            // get callback from server
            CommonResponseHandler handler = new CommonResponseHandler(activityRef.get()) {
                @Override
                public void onSuccess(JsonObject response) {
                    // {"DataStringAgri":["a1wKB0000015fWjYAI" / "ErrorStatus" / "Exception"]}
                    if (isActivityRefNull()) {
                        Log.e("TAG", "postFarmingBusinessInfo() :: onSuccess() : WeakReference returned null");
                        return;
                    }
                    closeProgressDialog();

                    // set Is Sync true
                    fb.setIsSync("true");

                    // On add, the local row is inserted as synced when the server returns an id at
                    // index 0, and as not synced when it returns an error word. Otherwise nothing
                    // is stored, but the activity still closes below.
                    if (isAdd) {
                        if (response.has("DataStringAgri")) { // Check if response has key
                            JsonElement jsonElement = response.get("DataStringAgri");
                            if (jsonElement != null && !jsonElement.isJsonNull()) { // Check for null element
                                // Only index 0 is read; any further values in the array are
                                // ignored.
                                JsonArray idArray = response.getAsJsonArray("DataStringAgri");
                                if (idArray.size() > 0) { // if idArray is valid
                                    String responseId = idArray.get(0).getAsString();
                                    // Example: ["ErrorStatus"] stores the entry with isSync
                                    // "false"; ["abc123"] replaces fb's id with abc123 and stores
                                    // it with isSync "true"; [""] stores nothing.
                                    if ("ErrorStatus".equals(responseId) || "Exception".equals(responseId)) {
                                        // refused by the server: kept on the phone as not synced
                                        fb.setIsSync("false");
                                        App.getDBInstance().addFarmingBusinessInfo(fb, true);
                                    } else if (!TextUtils.isEmpty(responseId)) {
                                        fb.setId(responseId);
                                        // insert details into DB
                                        App.getDBInstance().addFarmingBusinessInfo(fb, true);
                                    }
                                }
                            }
                        }
                    } else {
                        // update details into DB
                        App.getDBInstance().addFarmingBusinessInfo(fb, false);
                    }

                    FarmingBusinessPresenter.this.handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (FarmingBusinessPresenter.this.activityRef != null && FarmingBusinessPresenter.this.activityRef.get() != null)
                                FarmingBusinessPresenter.this.activityRef.get().closeCurrentActivity();
                        }
                    }, 400L);
                }
            };

            activityRef.get().displayProgressDialog();
            // Adds and updates go to this same path with the same body shape; only the local write
            // below differs by isAdd.
            String url = "/services/apexrest/AgribusinessInformationBulk/";
            RESTAPIHelper.sendPostRequest(url, "postFarmingBusinessInfo", "postFarmingBusinessInfo", handler, getRequestBody(fb));
        } else {
            // Offline, the entry is saved on the phone with isAdd passed through, the user is told
            // so, and the form closes at once instead of after 400 ms.
            activityRef.get().showAlert(App.getInstance().getString(R.string.entry_phone_saved));
            App.getDBInstance().addFarmingBusinessInfo(fb, isAdd);
            activityRef.get().updateUI();
            activityRef.get().closeCurrentActivity();
        }
    }

    /**
     * Deletes the server record by id with an empty body, and removes the local row only once the
     * server answers. Offline, the row is removed at once.
     */
    public void deleteBusinessInfo(final FarmingBusiness fb) {
        if (Utils.isNetworkAvailable(App.getInstance())) {
            // get callback from server
            CommonResponseHandler handler = new CommonResponseHandler(activityRef.get()) {
                @Override
                public void onSuccess(JsonObject response) {
                    if (isActivityRefNull()) {
                        Log.e("TAG", "deleteBusinessInfo() :: onSuccess() : WeakReference returned null");
                        return;
                    }
                    closeProgressDialog();
                    // The local delete sits inside onSuccess, so when no success response arrives
                    // the row stays on the phone.
                    App.getDBInstance().deleteBusinessInfo(fb);
                    activityRef.get().updateUI();
                }
            };

            activityRef.get().displayProgressDialog();
            // Unlike the entry posts, this addresses the agribusiness record path directly rather
            // than going through the batch endpoint.
            String url = "/services/data/v47.0/sobjects/AgribusinessInformation__c/" + fb.getId();
            RESTAPIHelper.sendDeleteRequest(url, "deleteBusinessInfo", "deleteBusinessInfo", handler, new JsonObject());
        } else {
            App.getDBInstance().deleteBusinessInfo(fb);
            activityRef.get().updateUI();
        }
    }

    /**
     * Post business related to 'Wages'
     *
     * @param fb      : FarmingBusiness object
     * @param isAdd   : if TRUE then Add else Update
     */
    public void postBusinessWagesEntry(final FarmingBusiness fb, final boolean isAdd) {
        // Sends a one-item batch built by getRequestBody(fb, 0 or 1). The callback sets isSync
        // from hasErrors, stores the entry through addBusinessWagesInfo, fires
        // updateRichFarmerMarks and closes the form 400 ms later. A missing hasErrors key counts
        // as success.
        if (Utils.isNetworkAvailable(App.getInstance())) {
            // get callback from server
            CommonResponseHandler handler = new CommonResponseHandler(activityRef.get()) {
                @Override
                public void onSuccess(JsonObject response) {
                    if (isActivityRefNull()) {
                        Log.e("TAG", "postBusinessWagesEntry() :: onSuccess() : WeakReference returned null");
                        return;
                    }
                    closeProgressDialog();

                    // set Is Sync true unless the server refused the entry
                    if (!(response.has("hasErrors") && response.get("hasErrors").getAsBoolean()))
                        fb.setIsSync("true");

                    // Example: hasErrors true with a first result that has no id leaves fb's id
                    // and isSync as they came in, so the check after this block is what stores the
                    // entry, provided isSync is not already "true".
                    if (isAdd) {
                        // {"results" :  [{"result":{"id":"a21P6000000tfxNIAQ"} ...}]}
                        if (response.has("results")) { // Check if response has key
                            JsonArray resultsArray = response.get("results").getAsJsonArray();
                            if (resultsArray.size() > 0) {
                                // Only an object-valued result with an "id" field counts as a
                                // created record. Any other first result skips the synced insert
                                // and the alert.
                                JsonElement result = resultsArray.get(0).getAsJsonObject().get("result");
                                if (result != null && !result.isJsonNull() && result instanceof JsonObject) {
                                    JsonObject resultObject = resultsArray.get(0).getAsJsonObject().get("result").getAsJsonObject();
                                    if (resultObject.has("id")) {
                                        // The server id replaces fb's local id before the insert,
                                        // so the stored row carries the id that later PATCH and
                                        // DELETE batch URLs append to the type path.
                                        String resultId = resultObject.get("id").getAsString();
                                        // set response Id
                                        fb.setId(resultId);

                                        // insert details into DB
                                        App.getDBInstance().addBusinessWagesInfo(fb, isAdd);

                                        if (!isActivityRefNull())
                                            activityRef.get().showAlert(App.getInstance().getString(R.string.entry_accepted));
                                    }
                                }
                            }
                        }
                        // refused by the server: kept on the phone as not synced
                        if (!"true".equals(fb.getIsSync()))
                            App.getDBInstance().addBusinessWagesInfo(fb, isAdd);
                    } else {
                        // update details into DB
                        App.getDBInstance().addBusinessWagesInfo(fb, isAdd);
                    }

                    // update rich farmer marks
                    updateRichFarmerMarks();

                    // close activity after minor delay
                    FarmingBusinessPresenter.this.handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (FarmingBusinessPresenter.this.activityRef != null && FarmingBusinessPresenter.this.activityRef.get() != null)
                                FarmingBusinessPresenter.this.activityRef.get().closeCurrentActivity();
                        }
                    }, 400L);
                }
            };

            activityRef.get().displayProgressDialog();
            // Every entry type shares this batch endpoint; getRequestBody puts the record path for
            // the type inside the batch item.
            String url = "/services/data/v47.0/composite/batch/";
            // isAdd true maps to identifier 0, a POST to the type path. False maps to 1, a PATCH
            // to the type path plus fb's id.
            RESTAPIHelper.sendPostRequest(url, "postBusinessWagesEntry", "postBusinessWagesEntry", handler, getRequestBody(fb, isAdd ? 0 : 1));
        } else {
            // Offline, the entry is stored with isAdd passed through, and the form refreshes and
            // closes at once, with no mark refresh.
            activityRef.get().showAlert(App.getInstance().getString(R.string.entry_phone_saved));
            App.getDBInstance().addBusinessWagesInfo(fb, isAdd);
            activityRef.get().updateUI();
            activityRef.get().closeCurrentActivity();
        }
    }

    /**
     * Post business related to 'Input'
     *
     * @param fb      : FarmingBusiness object
     * @param isAdd   : if TRUE then Add else Update
     */
    public void postBusinessInputEntry(final FarmingBusiness fb, final boolean isAdd) {
        // Same flow as postBusinessWagesEntry, with every local write going through
        // addBusinessInputInfo. The batch item's record path still comes from fb's type, not from
        // which post method was called.
        if (Utils.isNetworkAvailable(App.getInstance())) {
            // get callback from server
            CommonResponseHandler handler = new CommonResponseHandler(activityRef.get()) {
                @Override
                public void onSuccess(JsonObject response) {
                    if (isActivityRefNull()) {
                        Log.e("TAG", "postBusinessInputEntry() :: onSuccess() : WeakReference returned null");
                        return;
                    }
                    closeProgressDialog();

                    // set Is Sync true unless the server refused the entry
                    if (!(response.has("hasErrors") && response.get("hasErrors").getAsBoolean()))
                        fb.setIsSync("true");

                    if (isAdd) {
                        // {"results" :  [{"result":{"id":"a21P6000000tfxNIAQ"} ...}]}
                        if (response.has("results")) { // Check if response has key
                            JsonArray resultsArray = response.get("results").getAsJsonArray();
                            if (resultsArray.size() > 0) {
                                JsonElement result = resultsArray.get(0).getAsJsonObject().get("result");
                                if (result != null && !result.isJsonNull() && result instanceof JsonObject) {
                                    JsonObject resultObject = resultsArray.get(0).getAsJsonObject().get("result").getAsJsonObject();
                                    if (resultObject.has("id")) {
                                        String resultId = resultObject.get("id").getAsString();
                                        // set response Id
                                        fb.setId(resultId);

                                        // insert details into DB
                                        App.getDBInstance().addBusinessInputInfo(fb, isAdd);

                                        if (!isActivityRefNull())
                                            activityRef.get().showAlert(App.getInstance().getString(R.string.entry_accepted));
                                    }
                                }
                            }
                        }

                        // refused by the server: kept on the phone as not synced
                        if (!"true".equals(fb.getIsSync()))
                            App.getDBInstance().addBusinessInputInfo(fb, isAdd);
                    } else {
                        // update details into DB
                        App.getDBInstance().addBusinessInputInfo(fb, isAdd);
                    }

                    // update rich farmer marks
                    updateRichFarmerMarks();

                    // close activity after minor delay
                    FarmingBusinessPresenter.this.handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (FarmingBusinessPresenter.this.activityRef != null && FarmingBusinessPresenter.this.activityRef.get() != null)
                                FarmingBusinessPresenter.this.activityRef.get().closeCurrentActivity();
                        }
                    }, 400L);
                }
            };

            activityRef.get().displayProgressDialog();
            String url = "/services/data/v47.0/composite/batch/";
            RESTAPIHelper.sendPostRequest(url, "postBusinessInputEntry", "postBusinessInputEntry", handler, getRequestBody(fb, isAdd ? 0 : 1));
        } else {
            // Offline, this stores through addBusinessInputInfo and closes at once, as in the
            // wages post.
            activityRef.get().showAlert(App.getInstance().getString(R.string.entry_phone_saved));
            App.getDBInstance().addBusinessInputInfo(fb, isAdd);
            activityRef.get().updateUI();
            activityRef.get().closeCurrentActivity();
        }
    }

    /**
     * Post business related to 'Tools'
     *
     * @param fb      : FarmingBusiness object
     * @param isAdd   : if TRUE then Add else Update
     */
    public void postBusinessToolsEntry(final FarmingBusiness fb, final boolean isAdd) {
        // Same flow as postBusinessWagesEntry, with every local write going through
        // addBusinessToolsInfo. The record path inside the batch item still follows fb's type.
        if (Utils.isNetworkAvailable(App.getInstance())) {
            // get callback from server
            CommonResponseHandler handler = new CommonResponseHandler(activityRef.get()) {
                @Override
                public void onSuccess(JsonObject response) {
                    if (isActivityRefNull()) {
                        Log.e("TAG", "postBusinessToolsEntry() :: onSuccess() : WeakReference returned null");
                        return;
                    }
                    closeProgressDialog();

                    // set Is Sync true unless the server refused the entry
                    if (!(response.has("hasErrors") && response.get("hasErrors").getAsBoolean()))
                        fb.setIsSync("true");

                    if (isAdd) {
                        // {"results" :  [{"result":{"id":"a21P6000000tfxNIAQ"} ...}]}
                        if (response.has("results")) { // Check if response has key
                            JsonArray resultsArray = response.get("results").getAsJsonArray();
                            if (resultsArray.size() > 0) {
                                JsonElement result = resultsArray.get(0).getAsJsonObject().get("result");
                                if (result != null && !result.isJsonNull() && result instanceof JsonObject) {
                                    JsonObject resultObject = resultsArray.get(0).getAsJsonObject().get("result").getAsJsonObject();
                                    if (resultObject.has("id")) {
                                        String resultId = resultObject.get("id").getAsString();
                                        // set response Id
                                        fb.setId(resultId);

                                        // insert details into DB
                                        App.getDBInstance().addBusinessToolsInfo(fb, isAdd);

                                        if (!isActivityRefNull())
                                            activityRef.get().showAlert(App.getInstance().getString(R.string.entry_accepted));
                                    }
                                }
                            }
                        }

                        // refused by the server: kept on the phone as not synced
                        if (!"true".equals(fb.getIsSync()))
                            App.getDBInstance().addBusinessToolsInfo(fb, isAdd);
                    } else {
                        // update details into DB
                        App.getDBInstance().addBusinessToolsInfo(fb, isAdd);
                    }

                    // update rich farmer marks
                    updateRichFarmerMarks();

                    // close activity after minor delay
                    FarmingBusinessPresenter.this.handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (FarmingBusinessPresenter.this.activityRef != null && FarmingBusinessPresenter.this.activityRef.get() != null)
                                FarmingBusinessPresenter.this.activityRef.get().closeCurrentActivity();
                        }
                    }, 400L);
                }
            };

            activityRef.get().displayProgressDialog();
            String url = "/services/data/v47.0/composite/batch/";
            RESTAPIHelper.sendPostRequest(url, "postBusinessToolsEntry", "postBusinessToolsEntry", handler, getRequestBody(fb, isAdd ? 0 : 1));
        } else {
            // Offline, this stores through addBusinessToolsInfo and closes at once, with no
            // request sent.
            activityRef.get().showAlert(App.getInstance().getString(R.string.entry_phone_saved));
            App.getDBInstance().addBusinessToolsInfo(fb, isAdd);
            activityRef.get().updateUI();
            activityRef.get().closeCurrentActivity();
        }
    }

    /**
     * Post business related to 'Income'
     *
     * @param fb      : FarmingBusiness object
     * @param isAdd   : if TRUE then Add else Update
     */
    public void postBusinessIncomeEntry(final FarmingBusiness fb, final boolean isAdd) {
        // Same flow as postBusinessWagesEntry, with every local write going through
        // addBusinessIncomeInfo. The record path inside the batch item still follows fb's type.
        if (Utils.isNetworkAvailable(App.getInstance())) {
            // get callback from server
            CommonResponseHandler handler = new CommonResponseHandler(activityRef.get()) {
                @Override
                public void onSuccess(JsonObject response) {
                    if (isActivityRefNull()) {
                        Log.e("TAG", "postBusinessIncomeEntry() :: onSuccess() : WeakReference returned null");
                        return;
                    }
                    closeProgressDialog();

                    // set Is Sync true unless the server refused the entry
                    if (!(response.has("hasErrors") && response.get("hasErrors").getAsBoolean()))
                        fb.setIsSync("true");

                    if (isAdd) {
                        // {"results" :  [{"result":{"id":"a21P6000000tfxNIAQ"} ...}]}
                        if (response.has("results")) { // Check if response has key
                            JsonArray resultsArray = response.get("results").getAsJsonArray();
                            if (resultsArray.size() > 0) {
                                JsonElement result = resultsArray.get(0).getAsJsonObject().get("result");
                                if (result != null && !result.isJsonNull() && result instanceof JsonObject) {
                                    JsonObject resultObject = resultsArray.get(0).getAsJsonObject().get("result").getAsJsonObject();
                                    if (resultObject.has("id")) {
                                        String resultId = resultObject.get("id").getAsString();
                                        // set response Id
                                        fb.setId(resultId);

                                        // insert details into DB
                                        App.getDBInstance().addBusinessIncomeInfo(fb, isAdd);

                                        if (!isActivityRefNull())
                                            activityRef.get().showAlert(App.getInstance().getString(R.string.entry_accepted));
                                    }
                                }
                            }
                        }

                        // refused by the server: kept on the phone as not synced
                        if (!"true".equals(fb.getIsSync()))
                            App.getDBInstance().addBusinessIncomeInfo(fb, isAdd);
                    } else {
                        // update details into DB
                        App.getDBInstance().addBusinessIncomeInfo(fb, isAdd);
                    }

                    // update rich farmer marks
                    updateRichFarmerMarks();

                    // close activity after minor delay
                    FarmingBusinessPresenter.this.handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (FarmingBusinessPresenter.this.activityRef != null && FarmingBusinessPresenter.this.activityRef.get() != null)
                                FarmingBusinessPresenter.this.activityRef.get().closeCurrentActivity();
                        }
                    }, 400L);
                }
            };

            activityRef.get().displayProgressDialog();
            String url = "/services/data/v47.0/composite/batch/";
            RESTAPIHelper.sendPostRequest(url, "postBusinessIncomeEntry", "postBusinessIncomeEntry", handler, getRequestBody(fb, isAdd ? 0 : 1));
        } else {
            // Offline, this stores through addBusinessIncomeInfo and closes at once, with no
            // request sent.
            activityRef.get().showAlert(App.getInstance().getString(R.string.entry_phone_saved));
            App.getDBInstance().addBusinessIncomeInfo(fb, isAdd);
            activityRef.get().updateUI();
            activityRef.get().closeCurrentActivity();
        }
    }

    /**
     * Delete transaction entry
     *
     * @param fb    :  FarmingBusiness bean whose information to be deleted
     */
    public void deleteTransactionEntry(final FarmingBusiness fb) {
        // Sends a one-item DELETE batch (identifier 2) for fb's record and removes the local entry
        // unless the server reports a failure other than 404. Offline, the local entry is removed
        // at once and no mark refresh is sent.
        if (Utils.isNetworkAvailable(App.getInstance())) {
            // get callback from server
            CommonResponseHandler handler = new CommonResponseHandler(activityRef.get()) {
                @Override
                public void onSuccess(JsonObject response) {
                    if (isActivityRefNull()) {
                        Log.e("TAG", "deleteTransactionEntry() :: onSuccess() : WeakReference returned null");
                        return;
                    }
                    closeProgressDialog();

                    // keep the local entry when the delete sub-request failed, unless the server
                    // does not have the record (404)
                    JsonElement hasErrors = response.get("hasErrors");
                    // Example: {"hasErrors":true,"results":[{"statusCode":404}]} still deletes
                    // locally, while a statusCode of 400 returns here with the row kept, no mark
                    // refresh and no updateUI. Only the first result is read.
                    if (hasErrors != null && hasErrors.isJsonPrimitive() && hasErrors.getAsBoolean()
                            && response.getAsJsonArray("results").get(0).getAsJsonObject().get("statusCode").getAsInt() != 404) {
                        return;
                    }

                    // delete local entry
                    App.getDBInstance().deleteBusinessTransactionInfo(fb);

                    // update rich farmer marks
                    updateRichFarmerMarks();

                    // Nothing closes here, so the same screen refreshes at once to drop the
                    // deleted entry.
                    activityRef.get().updateUI();
                }
            };

            activityRef.get().displayProgressDialog();
            String url = "/services/data/v47.0/composite/batch/";
            // Identifier 2 builds an item with only method and url, and no richInput.
            RESTAPIHelper.sendPostRequest(url, "deleteTransactionEntry", "deleteTransactionEntry", handler, getRequestBody(fb, 2));
        } else {
            // delete local entry
            App.getDBInstance().deleteBusinessTransactionInfo(fb);
            activityRef.get().updateUI();
        }
    }

    /**
     * If any action performed on INCOME & EXPENSES then update Rich Farmer marks
     */
    private void updateRichFarmerMarks() {
        // A fire-and-forget GET: both callbacks only log and neither touches activityRef, so
        // callers don't wait for it and its answer changes nothing in this class. Offline, nothing
        // is sent.
        if (Utils.isNetworkAvailable(App.getInstance())) {
            // get callback from server
            CommonResponseHandler handler = new CommonResponseHandler(activityRef.get()) {
                @Override
                public void onSuccess(JsonObject response) {
                    Log.e("TAG", "getRichFarmerDetails() :: onSuccess()");
                }

                @Override
                public void onError(VolleyError error) {
                    Log.e("TAG", "getRichFarmerDetails() :: onError()");
                }
            };

            // The username is read from preferences at call time and appended to the query
            // unchanged.
            String url = "/services/apexrest/Lakhpati_Kisan/?Username=" + App.getPreferenceHelper().getFarmerUsername();
            RESTAPIHelper.sendGetRequest(url, "updateRichFarmerMarks", "updateRichFarmerMarks", handler);
        }
    }

    /********************************************* JSON BODY *****************************************************/
    private JsonObject getFarmerInfoBody(Farmer farmer) {
        // {"Farmer_Name__c" : "XYZ"}
        JsonObject body = new JsonObject();
        body.addProperty("Farmer_Name__c", farmer.getName());
        return body;
    }

    /**
     * @param bean : FarmingBusiness object
     * @return : JsonObject
     */
    private JsonObject getRequestBody(FarmingBusiness bean) {
        // Wraps the single entry's object in a one-element AgribusinessArray, giving
        // {"AgribusinessArray":[{...}]}. This is the same array key that getAllBusinessInfo reads
        // inside AgribusinessData.
        JsonObject root = new JsonObject();
        JsonArray mainArray = new JsonArray();
        mainArray.add(bean.getBusinessInfoObject());
        root.add("AgribusinessArray", mainArray);
        return root;
    }

    /**
     * @param fb         : FarmingBusiness bean
     * @param identifier : denotes the entry type as 0 -> add, 1 -> update, 2 -> delete
     * @return JsonObject
     */
    private JsonObject getRequestBody(FarmingBusiness fb, int identifier) {
        // maintain root structure
        JsonObject root = new JsonObject();
        JsonArray mainArray = new JsonArray();

        // Starts as an empty object and stays empty when fb's type matches none of the cases
        // below.
        JsonObject jsonObject = new JsonObject();
        String baseUrl = "";
        // The switch runs on fb's type string: three escaped literals and "income" each choose
        // both the object builder and the record path.
        switch (fb.getType()) {
            case "\u092e\u091c\u0941\u0930\u0940":
                jsonObject = fb.getBusinessWagesObject();
                baseUrl = "/v47.0/sobjects/Daily_business_expenses_Wages__c/";
                break;
            case "\u0928\u093f\u0935\u093f\u0937\u094d\u0920\u093e":
                jsonObject = fb.getBusinessInputObject();
                baseUrl = "/v47.0/sobjects/Daily_business_expenses_Input__c/";
                break;
            case "\u0905\u0935\u091c\u093e\u0930\u0947":
                jsonObject = fb.getBusinessToolsObject();
                baseUrl = "/v47.0/sobjects/Avajare__c/";
                break;
            case "income":
                jsonObject = fb.getBusinessIncomeObject();
                baseUrl = "/v47.0/sobjects/Daily_business_new_income__c/";
                break;
        }

        // create batch request entry
        JsonObject circularJson = new JsonObject();
        // Example: an update (1) of an "income" entry with id abc123 gives
        // {"method":"PATCH","url":"/v47.0/sobjects/Daily_business_new_income__c/abc123","richInput":{...}}.
        // An add (0) gives POST with the path alone.
        if (identifier == 0) {  // Insert op
            circularJson.addProperty("method", "POST");
            circularJson.addProperty("url", baseUrl);
        } else if (identifier == 1) { // update op
            circularJson.addProperty("method", "PATCH");
            circularJson.addProperty("url", (baseUrl + fb.getId()));
        } else if (identifier == 2) { // delete op
            circularJson.addProperty("method", "DELETE");
            circularJson.addProperty("url", (baseUrl + fb.getId()));
        }
        if (identifier != 2) {
            // delete requests carry no richInput
            circularJson.add("richInput", jsonObject);
        }

        // The batch holds exactly one item, so results[0] in the callbacks refers to this entry.
        mainArray.add(circularJson);

        // Final shape: {"batchRequests":[item]}.
        root.add("batchRequests", mainArray);
        return root;
    }
}
