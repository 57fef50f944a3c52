/*
 * Sends farm transaction entries to a remote REST service and mirrors them in the local database,
 * choosing an online or offline path by checking the network when each call is made. Each post
 * method builds its body through getRequestBody, which picks an object url and JSON payload from
 * the bean's type string and wraps them as a single batch request. The response handler then
 * stores the bean with a sync flag, fires updateRichFarmerMarks and closes the screen after a
 * short delay. Offline, the bean is stored at once with its existing flag. getAllTransactionsInfo
 * pulls nine response sections for a phone number and replaces matching local rows with copies
 * flagged "server", while the daily transactions id lives in preferences behind a getter and
 * setter.
 */
package com.elsazo.modules.villagersIncome.farming.presenters;

import android.util.Log;

import com.android.volley.VolleyError;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.elsazo.App;
import com.elsazo.R;
import com.elsazo.listeners.FormCommonActivityListener;
import com.elsazo.modules.villagersIncome.farming.models.WagesBean;
import com.elsazo.modules.villagersIncome.farmingBusiness.models.FarmingBusiness;
import com.elsazo.presenter.CommonPresenter;
import com.elsazo.restapi.CommonResponseHandler;
import com.elsazo.restapi.RESTAPIHelper;
import com.elsazo.utils.Utils;

/**
 * Relies on members it does not declare: activityRef, handler, gson, isActivityRefNull and
 * closeProgressDialog come from CommonPresenter or above, and the listener passed in goes straight
 * to that superclass.
 */
public class DailyTransactionsPresenter extends CommonPresenter {

    /**
     * Only a cache: getDailyTransactionsId overwrites it from preferences on every read, so the
     * stored preference, not this field, is the value that counts.
     */
    private int dailyTransactionsId;

    public DailyTransactionsPresenter(FormCommonActivityListener iFormCommonActivityListener) {
        super(iFormCommonActivityListener);
    }

    /**
     * Rereads the id from preferences on each call, so a value saved by setDailyTransactionsId in
     * another presenter instance or an earlier session is returned here too.
     */
    public int getDailyTransactionsId() {
        dailyTransactionsId = App.getPreferenceHelper().getDailyTransactionsId();
        return dailyTransactionsId;
    }

    /**
     * Writes the field and the preference together; skipping the preference write would lose the
     * id as soon as the getter next reloads it.
     */
    public void setDailyTransactionsId(int dailyTransactionsId) {
        this.dailyTransactionsId = dailyTransactionsId;
        App.getPreferenceHelper().putDailyTransactionsId(dailyTransactionsId);
    }

    /**
     * Creates (isAdd true, sent as operation 0) or edits (false, operation 1) one entry. The
     * remote object is chosen by getRequestBody from the bean's type string, not by this method,
     * which only decides that the local row goes through addWagesInfo. An edit needs the bean's
     * server id, since it is appended to the PATCH url.
     */
    public void postWagesEntry(final WagesBean wagesBean, final boolean isAdd) {
        // Network is checked once, when the call is made; on the online path every local write
        // happens inside onSuccess, so nothing is stored until a response arrives.
        if (Utils.isNetworkAvailable(App.getInstance())) {
            // The handler captures the activity now but runs later, when the response comes in;
            // only onSuccess is overridden here.
            CommonResponseHandler commonResponseHandler = new CommonResponseHandler(activityRef.get()) {
                @Override
                public void onSuccess(JsonObject response) {
                    // By the time the response arrives the screen may be gone; returning here
                    // skips the whole body, so on this path the entry is not written to the local
                    // database at all.
                    if (isActivityRefNull()) {
                        Log.e("TAG", "postWagesEntry() :: onSuccess() : WeakReference returned null");
                        return;
                    }

                    // Dismisses the dialog opened just before the request was sent.
                    closeProgressDialog();

                    // The sync flag is set only when the server accepted the entry, so a stored row
                    // is marked "true" only on that path. Rows downloaded from the server get
                    // "server" instead.

                    // On an add, the row is marked synced only once the server returns an id in
                    // results[0].result. A response without that id stores the entry locally with
                    // the sync flag it already has.
                    if (isAdd) {
                        // Stays false unless the server id is found, so the fallback below covers
                        // each way the response can fall short: no results key, an empty results
                        // array, a result that is null or not an object, or an object without id.
                        boolean accepted = false;
                        if (response.has("results")) {
                            // getAsJsonArray throws if results is present but not an array; there
                            // is no try block in this handler, so the exception leaves onSuccess
                            // before any local write.
                            JsonArray resultArray = response.get("results").getAsJsonArray();

                            if (resultArray.size() > 0) {
                                // Example: {"results":[{"result":{"id":"a1"}}]} gives resultObj
                                // {"id":"a1"}; the bean's id becomes "a1" and it is saved as
                                // synced. If result were an array of errors, the instanceof check
                                // below rejects it.
                                JsonElement resultObj = resultArray.get(0).getAsJsonObject().get("result");

                                if (resultObj != null && !resultObj.isJsonNull() && resultObj instanceof JsonObject) {
                                    JsonObject result = resultArray.get(0).getAsJsonObject().get("result").getAsJsonObject();
                                    if (result.has("id")) {
                                        String wagesId = result.get("id").getAsString();
                                        wagesBean.setId(wagesId);
                                        wagesBean.setIsSync("true");
                                        // Saved with the server id already on the bean, so later
                                        // edits and deletes can build a url ending in that id.
                                        App.getDBInstance().addWagesInfo(wagesBean, true);
                                        accepted = true;
                                        if (!isActivityRefNull()) {
                                            // Shown only when the server id was found; the
                                            // fallback below shows entry_phone_saved, the same
                                            // message the offline branch uses.
                                            activityRef.get().showAlert(App.getInstance().getString(R.string.entry_accepted));
                                        }
                                    }
                                }
                            }
                        }
                        if (!accepted) {
                            // Same local write as the accepted path, but with the id and sync flag
                            // the caller supplied.
                            App.getDBInstance().addWagesInfo(wagesBean, true);
                            activityRef.get().showAlert(App.getInstance().getString(R.string.entry_phone_saved));
                        }
                    } else {
                        // An edit keeps the id the bean already has. It is marked synced unless the
                        // first result holds an error list.
                        JsonArray editResults = response.has("results") ? response.get("results").getAsJsonArray() : null;
                        // Example: {"results":[{"result":[...]}]} leaves the flag as it was
                        // because result is an array; {"results":[{"result":null}]} or a response
                        // with no results key marks the bean synced.
                        JsonElement editResult = (editResults != null && editResults.size() > 0) ? editResults.get(0).getAsJsonObject().get("result") : null;
                        if (editResult == null || !editResult.isJsonArray()) {
                            wagesBean.setIsSync("true");
                        }
                        // Written with false whatever the sync outcome, matching the offline
                        // branch, which passes isAdd through for the same choice.
                        App.getDBInstance().addWagesInfo(wagesBean, false);
                    }

                    // Runs on both add and edit, after the local save; it is a separate request
                    // whose result is only logged, so this screen does not wait on it.
                    updateRichFarmerMarks();

                    // The screen closes 400 ms later rather than at once, after the alert above
                    // was requested; the runnable rechecks the reference because the activity can
                    // finish during that gap.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            if (activityRef != null && activityRef.get() != null) {
                                activityRef.get().closeCurrentActivity();
                            }
                        }
                    }, 400);
                }
            };

            // Shown before the request is queued; onSuccess above is where it is dismissed.
            activityRef.get().displayProgressDialog();

            // Sends the one-item batch built from the bean; the two string arguments are the tags
            // RESTAPIHelper receives for this request.
            RESTAPIHelper.sendPostRequest("/services/data/v47.0/composite/batch/", "postWagesEntry", "postWagesEntry", commonResponseHandler, getRequestBody(wagesBean, isAdd ? 0 : 1));
        } else {
            // Offline, the bean is saved without any change to its id or sync flag; unlike the
            // online path, updateUI runs here, and the screen closes at once with no delay and no
            // updateRichFarmerMarks call.
            activityRef.get().showAlert(App.getInstance().getString(R.string.entry_phone_saved));
            App.getDBInstance().addWagesInfo(wagesBean, isAdd);
            activityRef.get().updateUI();
            activityRef.get().closeCurrentActivity();
        }
    }

    /**
     * Same create-or-edit flow as postWagesEntry, with every local write going through
     * addPurchaseMaterialInfo. The server object still follows the bean's type string in
     * getRequestBody, so a bean carrying another type is sent to that type's object while being
     * stored in the purchased-materials table.
     */
    public void postPurchasedMaterialsEntry(final WagesBean wagesBean, final boolean isAdd) {
        if (Utils.isNetworkAvailable(App.getInstance())) {
            CommonResponseHandler commonResponseHandler = new CommonResponseHandler(activityRef.get()) {
                @Override
                public void onSuccess(JsonObject response) {
                    // Without the activity there is nowhere to show the result, so the response is
                    // dropped and nothing is stored locally.
                    if (isActivityRefNull()) {
                        Log.e("TAG", "postWagesEntry() :: onSuccess() : WeakReference returned null");
                        return;
                    }

                    closeProgressDialog();

                    // On add, the id only counts when results[0].result is a JSON object holding
                    // id.
                    if (isAdd) {
                        boolean accepted = false;
                        if (response.has("results")) {
                            JsonArray resultArray = response.get("results").getAsJsonArray();

                            if (resultArray.size() > 0) {
                                JsonElement resultObj = resultArray.get(0).getAsJsonObject().get("result");

                                if (resultObj != null && !resultObj.isJsonNull() && resultObj instanceof JsonObject) {
                                    // Reads the same element again, now as an object; the
                                    // instanceof test above guarantees getAsJsonObject succeeds.
                                    JsonObject result = resultArray.get(0).getAsJsonObject().get("result").getAsJsonObject();
                                    if (result.has("id")) {
                                        String purchasedMaterialsId = result.get("id").getAsString();
                                        wagesBean.setId(purchasedMaterialsId);
                                        wagesBean.setIsSync("true");
                                        // The one write on the accepted path, with the sync flag
                                        // just set to "true".
                                        App.getDBInstance().addPurchaseMaterialInfo(wagesBean, true);
                                        accepted = true;
                                        if (!isActivityRefNull()) {
                                            activityRef.get().showAlert(App.getInstance().getString(R.string.entry_accepted));
                                        }
                                    }
                                }
                            }
                        }
                        // Also reached when results was empty, in which case the entry keeps its
                        // local id.
                        if (!accepted) {
                            App.getDBInstance().addPurchaseMaterialInfo(wagesBean, true);
                            activityRef.get().showAlert(App.getInstance().getString(R.string.entry_phone_saved));
                        }
                    } else {
                        JsonArray editResults = response.has("results") ? response.get("results").getAsJsonArray() : null;
                        JsonElement editResult = (editResults != null && editResults.size() > 0) ? editResults.get(0).getAsJsonObject().get("result") : null;
                        // An array in results[0].result is the only case that leaves the sync flag
                        // unchanged; an object, a null or a missing result all mark the bean
                        // synced.
                        if (editResult == null || !editResult.isJsonArray()) {
                            wagesBean.setIsSync("true");
                        }
                        App.getDBInstance().addPurchaseMaterialInfo(wagesBean, false);
                    }

                    updateRichFarmerMarks();

                    // The online path never calls updateUI; the screen just closes after the
                    // delay.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            if (activityRef != null && activityRef.get() != null) {
                                activityRef.get().closeCurrentActivity();
                            }
                        }
                    }, 400);
                }
            };

            activityRef.get().displayProgressDialog();

            // Operation code 0 for add, 1 for edit; getRequestBody reads the bean's id only for
            // the edit.
            RESTAPIHelper.sendPostRequest("/services/data/v47.0/composite/batch/", "postWagesEntry", "postWagesEntry", commonResponseHandler, getRequestBody(wagesBean, isAdd ? 0 : 1));
        } else {
            // Offline add and edit both store through addPurchaseMaterialInfo with isAdd passed
            // on, the same flag the online path would use, but without a server id or a synced
            // flag.
            activityRef.get().showAlert(App.getInstance().getString(R.string.entry_phone_saved));
            App.getDBInstance().addPurchaseMaterialInfo(wagesBean, isAdd);
            activityRef.get().updateUI();
            activityRef.get().closeCurrentActivity();
        }
    }

    /**
     * Create-or-edit for rented tool entries, stored through addRentedWeaponInfo; only a bean
     * whose type matches the Rental_tools__c case in getRequestBody is sent to that object.
     */
    public void postRentedWeaponEntry(final WagesBean wagesBean, final boolean isAdd) {
        if (Utils.isNetworkAvailable(App.getInstance())) {
            CommonResponseHandler commonResponseHandler = new CommonResponseHandler(activityRef.get()) {
                @Override
                public void onSuccess(JsonObject response) {
                    // Logs under this method's own name before dropping the response.
                    if (isActivityRefNull()) {
                        Log.e("TAG", "postRentedWeaponEntry() :: onSuccess() : WeakReference returned null");
                        return;
                    }

                    closeProgressDialog();

                    if (isAdd) {
                        boolean accepted = false;
                        if (response.has("results")) {
                            JsonArray resultArray = response.get("results").getAsJsonArray();

                            if (resultArray.size() > 0) {
                                JsonElement resultObj = resultArray.get(0).getAsJsonObject().get("result");

                                // A JsonNull result, as in {"result":null}, fails here and falls
                                // through to the save that keeps the existing flag.
                                if (resultObj != null && !resultObj.isJsonNull() && resultObj instanceof JsonObject) {
                                    JsonObject result = resultArray.get(0).getAsJsonObject().get("result").getAsJsonObject();
                                    if (result.has("id")) {
                                        String wagesId = result.get("id").getAsString();
                                        wagesBean.setId(wagesId);
                                        wagesBean.setIsSync("true");
                                        // Stored with the server id, which replaced the id the
                                        // bean held before.
                                        App.getDBInstance().addRentedWeaponInfo(wagesBean, true);
                                        accepted = true;
                                        if (!isActivityRefNull()) {
                                            activityRef.get().showAlert(App.getInstance().getString(R.string.entry_accepted));
                                        }
                                    }
                                }
                            }
                        }
                        if (!accepted) {
                            App.getDBInstance().addRentedWeaponInfo(wagesBean, true);
                            activityRef.get().showAlert(App.getInstance().getString(R.string.entry_phone_saved));
                        }
                    } else {
                        JsonArray editResults = response.has("results") ? response.get("results").getAsJsonArray() : null;
                        // Only the first result is inspected; getRequestBody never puts more than
                        // one request in the batch, so there is only ever one result to read.
                        JsonElement editResult = (editResults != null && editResults.size() > 0) ? editResults.get(0).getAsJsonObject().get("result") : null;
                        if (editResult == null || !editResult.isJsonArray()) {
                            wagesBean.setIsSync("true");
                        }
                        App.getDBInstance().addRentedWeaponInfo(wagesBean, false);
                    }

                    updateRichFarmerMarks();

                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            if (activityRef != null && activityRef.get() != null) {
                                activityRef.get().closeCurrentActivity();
                            }
                        }
                    }, 400);
                }
            };

            activityRef.get().displayProgressDialog();

            // This request carries its own method name as both tags.
            RESTAPIHelper.sendPostRequest("/services/data/v47.0/composite/batch/", "postRentedWeaponEntry", "postRentedWeaponEntry", commonResponseHandler, getRequestBody(wagesBean, isAdd ? 0 : 1));
        } else {
            // The alert is requested before the write, and the screen closes without waiting for
            // anything.
            activityRef.get().showAlert(App.getInstance().getString(R.string.entry_phone_saved));
            App.getDBInstance().addRentedWeaponInfo(wagesBean, isAdd);
            activityRef.get().updateUI();
            activityRef.get().closeCurrentActivity();

        }
    }

    /**
     * Create-or-edit for income entries through addIncomeInfo; getRequestBody sends them to
     * new_income__c only when the bean's type is "income".
     */
    public void postIncomeEntry(final WagesBean wagesBean, final boolean isAdd) {
        if (Utils.isNetworkAvailable(App.getInstance())) {
            CommonResponseHandler commonResponseHandler = new CommonResponseHandler(activityRef.get()) {
                @Override
                public void onSuccess(JsonObject response) {
                    if (isActivityRefNull()) {
                        Log.e("TAG", "postIncomeEntry() :: onSuccess() : WeakReference returned null");
                        return;
                    }

                    closeProgressDialog();

                    // Each add response that gets this far makes exactly one addIncomeInfo call:
                    // once as synced when the id is found, otherwise once with the existing flag.
                    if (isAdd) {
                        boolean accepted = false;
                        if (response.has("results")) {
                            JsonArray resultArray = response.get("results").getAsJsonArray();

                            if (resultArray.size() > 0) {
                                JsonElement resultObj = resultArray.get(0).getAsJsonObject().get("result");

                                if (resultObj != null && !resultObj.isJsonNull() && resultObj instanceof JsonObject) {
                                    JsonObject result = resultArray.get(0).getAsJsonObject().get("result").getAsJsonObject();
                                    if (result.has("id")) {
                                        String incomeId = result.get("id").getAsString();
                                        wagesBean.setId(incomeId);
                                        wagesBean.setIsSync("true");
                                        App.getDBInstance().addIncomeInfo(wagesBean, true);
                                        accepted = true;
                                        if (!isActivityRefNull()) {
                                            activityRef.get().showAlert(App.getInstance().getString(R.string.entry_accepted));
                                        }
                                    }
                                }
                            }
                        }
                        if (!accepted) {
                            App.getDBInstance().addIncomeInfo(wagesBean, true);
                            activityRef.get().showAlert(App.getInstance().getString(R.string.entry_phone_saved));
                        }
                    } else {
                        JsonArray editResults = response.has("results") ? response.get("results").getAsJsonArray() : null;
                        JsonElement editResult = (editResults != null && editResults.size() > 0) ? editResults.get(0).getAsJsonObject().get("result") : null;
                        if (editResult == null || !editResult.isJsonArray()) {
                            wagesBean.setIsSync("true");
                        }
                        // An edit is always written, synced or not; only the flag differs.
                        App.getDBInstance().addIncomeInfo(wagesBean, false);
                    }

                    updateRichFarmerMarks();

                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            if (activityRef != null && activityRef.get() != null) {
                                activityRef.get().closeCurrentActivity();
                            }
                        }
                    }, 400);
                }
            };

            activityRef.get().displayProgressDialog();

            // Example: a bean typed "income" with isAdd false becomes PATCH
            // /v47.0/sobjects/new_income__c/ followed by its id, with getIncomeObject() as
            // richInput.
            RESTAPIHelper.sendPostRequest("/services/data/v47.0/composite/batch/", "postWagesEntry", "postWagesEntry", commonResponseHandler, getRequestBody(wagesBean, isAdd ? 0 : 1));
        } else {
            activityRef.get().showAlert(App.getInstance().getString(R.string.entry_phone_saved));
            App.getDBInstance().addIncomeInfo(wagesBean, isAdd);
            activityRef.get().updateUI();
            activityRef.get().closeCurrentActivity();
        }
    }

    /**
     * Create-or-edit for yearly expense entries via addYearlyExpenseInfo. getRequestBody matches
     * them on type "yearly_expense"; rows downloaded by getAllTransactionsInfo get that type set,
     * so they can be edited through here as well.
     */
    public void postYearlyExpenseEntry(final WagesBean yearlyExpense, final boolean isAdd) {
        if (Utils.isNetworkAvailable(App.getInstance())) {
            CommonResponseHandler commonResponseHandler = new CommonResponseHandler(activityRef.get()) {
                @Override
                public void onSuccess(JsonObject response) {
                    if (isActivityRefNull()) {
                        Log.e("TAG", "postYearlyExpenseEntry() :: onSuccess() : WeakReference returned null");
                        return;
                    }

                    closeProgressDialog();

                    if (isAdd) {
                        boolean accepted = false;
                        if (response.has("results")) {
                            JsonArray resultArray = response.get("results").getAsJsonArray();

                            if (resultArray.size() > 0) {
                                JsonElement resultObj = resultArray.get(0).getAsJsonObject().get("result");

                                if (resultObj != null && !resultObj.isJsonNull() && resultObj instanceof JsonObject) {
                                    JsonObject result = resultArray.get(0).getAsJsonObject().get("result").getAsJsonObject();
                                    if (result.has("id")) {
                                        String annualExpenses = result.get("id").getAsString();
                                        // The server id replaces the local one on the very object
                                        // the caller passed in, so the caller's reference sees the
                                        // change too.
                                        yearlyExpense.setId(annualExpenses);
                                        yearlyExpense.setIsSync("true");
                                        App.getDBInstance().addYearlyExpenseInfo(yearlyExpense, true);
                                        accepted = true;
                                        if (!isActivityRefNull()) {
                                            activityRef.get().showAlert(App.getInstance().getString(R.string.entry_accepted));
                                        }
                                    }
                                }
                            }
                        }
                        if (!accepted) {
                            App.getDBInstance().addYearlyExpenseInfo(yearlyExpense, true);
                            activityRef.get().showAlert(App.getInstance().getString(R.string.entry_phone_saved));
                        }
                    } else {
                        JsonArray editResults = response.has("results") ? response.get("results").getAsJsonArray() : null;
                        JsonElement editResult = (editResults != null && editResults.size() > 0) ? editResults.get(0).getAsJsonObject().get("result") : null;
                        // Same edit rule as the other entry types: only an array in
                        // results[0].result keeps the previous flag.
                        if (editResult == null || !editResult.isJsonArray()) {
                            yearlyExpense.setIsSync("true");
                        }
                        App.getDBInstance().addYearlyExpenseInfo(yearlyExpense, false);
                    }

                    updateRichFarmerMarks();

                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            if (activityRef != null && activityRef.get() != null) {
                                activityRef.get().closeCurrentActivity();
                            }
                        }
                    }, 400);
                }
            };

            activityRef.get().displayProgressDialog();

            RESTAPIHelper.sendPostRequest("/services/data/v47.0/composite/batch/", "postYearlyExpenseEntry", "postYearlyExpenseEntry", commonResponseHandler, getRequestBody(yearlyExpense, isAdd ? 0 : 1));
        } else {
            activityRef.get().showAlert(App.getInstance().getString(R.string.entry_phone_saved));
            App.getDBInstance().addYearlyExpenseInfo(yearlyExpense, isAdd);
            activityRef.get().updateUI();
            activityRef.get().closeCurrentActivity();
        }
    }

    /**
     * Downloads every stored entry for one phone number and rewrites the local copies; with no
     * network nothing is requested, no dialog opens and local data stays as it is. The phone is
     * formatted into the query string as given.
     */
    public void getAllTransactionsInfo(String phone) {
        if (Utils.isNetworkAvailable(App.getInstance())) {
            CommonResponseHandler commonResponseHandler = new CommonResponseHandler(activityRef.get()) {
                @Override
                public void onSuccess(JsonObject response) {
                    if (isActivityRefNull()) {
                        Log.e("TAG", "getAllTransactionsInfo() :: onSuccess() : WeakReference returned null");
                        return;
                    }

                    closeProgressDialog();

                    // One try covers all nine sections, handled in order; an exception in any
                    // section ends the pass, leaving earlier sections written and later ones
                    // untouched, and the error is only printed.
                    try {
                        // A section is used only when its key exists, is not JSON null and holds
                        // at least one element; a value that is present but not an array makes
                        // getAsJsonArray throw into the catch below.
                        if (response.has("DataPayWages")) {
                            JsonElement result = response.get("DataPayWages");
                            if (result != null && !result.isJsonNull()) {
                                JsonArray dataPayWagesDataJsonArray = response.getAsJsonArray("DataPayWages");
                                if (dataPayWagesDataJsonArray.size() > 0) {
                                    for (int i = 0; i < dataPayWagesDataJsonArray.size(); i++) {
                                        JsonObject jsonObject = dataPayWagesDataJsonArray.get(i).getAsJsonObject();

                                        WagesBean wagesBean = gson.fromJson(jsonObject, WagesBean.class);
                                        // Marked "server" rather than "true", so downloaded rows
                                        // can be told apart from entries this device synced
                                        // itself.
                                        wagesBean.setIsSync("server");

                                        // Deleting before adding makes a repeated download replace
                                        // the local copy rather than add another, as far as
                                        // deleteTransactionInfo finds the earlier row for this
                                        // bean.
                                        App.getDBInstance().deleteTransactionInfo(wagesBean);
                                        App.getDBInstance().addWagesInfo(wagesBean, true);
                                    }
                                }
                            }
                        }

                        // Purchased materials, rental tools and income follow the same parse,
                        // flag, delete and add sequence, each into its own table.
                        if (response.has("DataPurchasedMaterials")) {
                            JsonElement result = response.get("DataPurchasedMaterials");
                            if (result != null && !result.isJsonNull()) {
                                JsonArray dataPurchasedMaterialsDataJsonArray = response.getAsJsonArray("DataPurchasedMaterials");
                                if (dataPurchasedMaterialsDataJsonArray.size() > 0) {
                                    for (int i = 0; i < dataPurchasedMaterialsDataJsonArray.size(); i++) {
                                        JsonObject jsonObject = dataPurchasedMaterialsDataJsonArray.get(i).getAsJsonObject();

                                        WagesBean wagesBean = gson.fromJson(jsonObject, WagesBean.class);
                                        wagesBean.setIsSync("server");

                                        App.getDBInstance().deleteTransactionInfo(wagesBean);
                                        App.getDBInstance().addPurchaseMaterialInfo(wagesBean, true);
                                    }
                                }
                            }
                        }

                        if (response.has("DataRentalTools")) {
                            JsonElement result = response.get("DataRentalTools");
                            if (result != null && !result.isJsonNull()) {
                                JsonArray dataRentalToolsDataJsonArray = response.getAsJsonArray("DataRentalTools");
                                if (dataRentalToolsDataJsonArray.size() > 0) {
                                    for (int i = 0; i < dataRentalToolsDataJsonArray.size(); i++) {
                                        JsonObject jsonObject = dataRentalToolsDataJsonArray.get(i).getAsJsonObject();

                                        WagesBean wagesBean = gson.fromJson(jsonObject, WagesBean.class);
                                        wagesBean.setIsSync("server");

                                        App.getDBInstance().deleteTransactionInfo(wagesBean);
                                        App.getDBInstance().addRentedWeaponInfo(wagesBean, true);
                                    }
                                }
                            }
                        }


                        if (response.has("DataNewIncome")) {
                            JsonElement result = response.get("DataNewIncome");
                            if (result != null && !result.isJsonNull()) {
                                JsonArray dataNewIncomeDataJsonArray = response.getAsJsonArray("DataNewIncome");
                                if (dataNewIncomeDataJsonArray.size() > 0) {
                                    for (int i = 0; i < dataNewIncomeDataJsonArray.size(); i++) {
                                        JsonObject jsonObject = dataNewIncomeDataJsonArray.get(i).getAsJsonObject();

                                        WagesBean wagesBean = gson.fromJson(jsonObject, WagesBean.class);
                                        wagesBean.setIsSync("server");

                                        App.getDBInstance().deleteTransactionInfo(wagesBean);
                                        App.getDBInstance().addIncomeInfo(wagesBean, true);
                                    }
                                }
                            }
                        }

                        // Annual expenses have their type overwritten before saving, so
                        // getRequestBody's "yearly_expense" case applies when such a row is later
                        // edited or deleted.
                        if (response.has("AnnualExpenses")) {
                            JsonElement result = response.get("AnnualExpenses");
                            if (result != null && !result.isJsonNull()) {
                                JsonArray dataAnnualExpensesDataJsonArray = response.getAsJsonArray("AnnualExpenses");
                                if (dataAnnualExpensesDataJsonArray.size() > 0) {
                                    for (int i = 0; i < dataAnnualExpensesDataJsonArray.size(); i++) {
                                        JsonObject jsonObject = dataAnnualExpensesDataJsonArray.get(i).getAsJsonObject();

                                        WagesBean wagesBean = gson.fromJson(jsonObject, WagesBean.class);
                                        wagesBean.setType("yearly_expense");
                                        wagesBean.setIsSync("server");

                                        App.getDBInstance().deleteTransactionInfo(wagesBean);
                                        App.getDBInstance().addYearlyExpenseInfo(wagesBean, true);
                                    }
                                }
                            }
                        }

                        // From here on the rows are FarmingBusiness objects, removed through
                        // deleteBusinessTransactionInfo and stored through business-specific add
                        // methods, with the same "server" flag.
                        if (response.has("BusinessExpensesWages")) {
                            JsonElement result = response.get("BusinessExpensesWages");
                            if (result != null && !result.isJsonNull()) {
                                JsonArray dataBusinessExpirenceJsonArray = response.getAsJsonArray("BusinessExpensesWages");
                                if (dataBusinessExpirenceJsonArray.size() > 0) {
                                    for (int i = 0; i < dataBusinessExpirenceJsonArray.size(); i++) {
                                        JsonObject jsonObject = dataBusinessExpirenceJsonArray.get(i).getAsJsonObject();

                                        FarmingBusiness farmingBusiness = gson.fromJson(jsonObject, FarmingBusiness.class);
                                        farmingBusiness.setIsSync("server");

                                        App.getDBInstance().deleteBusinessTransactionInfo(farmingBusiness);
                                        App.getDBInstance().addBusinessWagesInfo(farmingBusiness, true);
                                    }
                                }
                            }
                        }

                        if (response.has("BusinessExpensesInput")) {
                            JsonElement result = response.get("BusinessExpensesInput");
                            if (result != null && !result.isJsonNull()) {
                                JsonArray dataBusinessIncomeJsonArray = response.getAsJsonArray("BusinessExpensesInput");
                                if (dataBusinessIncomeJsonArray.size() > 0) {
                                    for (int i = 0; i < dataBusinessIncomeJsonArray.size(); i++) {
                                        JsonObject jsonObject = dataBusinessIncomeJsonArray.get(i).getAsJsonObject();

                                        FarmingBusiness farmingBusiness = gson.fromJson(jsonObject, FarmingBusiness.class);
                                        farmingBusiness.setIsSync("server");

                                        App.getDBInstance().deleteBusinessTransactionInfo(farmingBusiness);
                                        App.getDBInstance().addBusinessInputInfo(farmingBusiness, true);
                                    }
                                }
                            }
                        }

                        if (response.has("Avajare")) {
                            JsonElement result = response.get("Avajare");
                            if (result != null && !result.isJsonNull()) {
                                JsonArray dataBusinessOpearingJsonArray = response.getAsJsonArray("Avajare");
                                if (dataBusinessOpearingJsonArray.size() > 0) {
                                    for (int i = 0; i < dataBusinessOpearingJsonArray.size(); i++) {
                                        JsonObject jsonObject = dataBusinessOpearingJsonArray.get(i).getAsJsonObject();

                                        FarmingBusiness farmingBusiness = gson.fromJson(jsonObject, FarmingBusiness.class);
                                        // Replaces whatever type the server sent with the same
                                        // literal one of getRequestBody's cases switches on; the
                                        // other business sections keep the server's type.
                                        farmingBusiness.setType("अवजारे");
                                        farmingBusiness.setIsSync("server");

                                        App.getDBInstance().deleteBusinessTransactionInfo(farmingBusiness);
                                        App.getDBInstance().addBusinessToolsInfo(farmingBusiness, true);
                                    }
                                }
                            }
                        }


                        if (response.has("BusinessIncome")) {
                            JsonElement result = response.get("BusinessIncome");
                            if (result != null && !result.isJsonNull()) {
                                JsonArray dataBusinessOpearingJsonArray = response.getAsJsonArray("BusinessIncome");
                                if (dataBusinessOpearingJsonArray.size() > 0) {
                                    for (int i = 0; i < dataBusinessOpearingJsonArray.size(); i++) {
                                        JsonObject jsonObject = dataBusinessOpearingJsonArray.get(i).getAsJsonObject();

                                        FarmingBusiness farmingBusiness = gson.fromJson(jsonObject, FarmingBusiness.class);
                                        farmingBusiness.setIsSync("server");

                                        App.getDBInstance().deleteBusinessTransactionInfo(farmingBusiness);
                                        App.getDBInstance().addBusinessIncomeInfo(farmingBusiness, true);
                                    }
                                }
                            }
                        }

                    } catch (Exception e) {
                        // Failures are only printed; the progress dialog was already closed before
                        // the try, so the screen is not left waiting.
                        e.printStackTrace();
                    }
                }
            };
            activityRef.get().displayProgressDialog();
            // The GET carries the phone as mobileNo, and the one handler fills every table from
            // that single response.
            RESTAPIHelper.sendGetRequest(String.format("/services/apexrest/New_costGET/?mobileNo=%s", phone), "getAllTransactionsInfo", "getAllTransactionsInfo", commonResponseHandler);
        }
    }

    /**
     * Removes one entry, sent as operation 2 so the DELETE url ends with the bean's id. The screen
     * stays open; only updateUI runs afterwards.
     */
    public void deleteTransactionEntry(final WagesBean wagesBean) {
        if (Utils.isNetworkAvailable(App.getInstance())) {
            CommonResponseHandler commonResponseHandler = new CommonResponseHandler(activityRef.get()) {
                @Override
                public void onSuccess(JsonObject response) {
                    if (isActivityRefNull()) {
                        Log.e("TAG", "deleteTransactionEntry() :: onSuccess() : WeakReference returned null");
                        return;
                    }

                    closeProgressDialog();

                    // This is the only place the local delete happens on the online path. If the
                    // request fails, or the server refuses the delete of a record it has, the row
                    // remains on the device.
                    JsonElement hasErrors = response.get("hasErrors");
                    // Example: {"hasErrors":true,"results":[{"statusCode":404}]} still deletes
                    // locally, since 404 means the server has no such record; with statusCode 400
                    // the method returns here and the row stays. A missing or false hasErrors
                    // always deletes.
                    if (hasErrors != null && hasErrors.isJsonPrimitive() && hasErrors.getAsBoolean()
                            && response.getAsJsonArray("results").get(0).getAsJsonObject().get("statusCode").getAsInt() != 404) {
                        // Returning skips updateUI too, so the list shows the entry as before.
                        return;
                    }
                    // Local delete first, then the separate updateRichFarmerMarks request, then
                    // the list refresh.
                    App.getDBInstance().deleteTransactionInfo(wagesBean);
                    updateRichFarmerMarks();
                    activityRef.get().updateUI();
                }
            };
            activityRef.get().displayProgressDialog();
            // Operation 2 makes getRequestBody send DELETE with no richInput body.
            RESTAPIHelper.sendPostRequest("/services/data/v47.0/composite/batch/", "deleteTransactionEntry", "deleteTransactionEntry", commonResponseHandler, getRequestBody(wagesBean, 2));
        } else {
            // Offline, the row is deleted at once and this method sends nothing to the server.
            App.getDBInstance().deleteTransactionInfo(wagesBean);
            activityRef.get().updateUI();
        }
    }

    // operation: 0 = create (POST), 1 = update (PATCH), 2 = delete (DELETE)
    private JsonObject getRequestBody(WagesBean wagesBean, int operation) {
        // Builds one batch holding a single request: {"batchRequests":[{"method":..., "url":...,
        // "richInput":{...}}]}.
        JsonObject node = new JsonObject();
        JsonArray nodeArray = new JsonArray();

        JsonObject richInput = new JsonObject();
        String url = "";

        // Switching on a String throws NullPointerException if getType() returns null. Each case
        // pairs an object path with the matching bean serializer.
        switch (wagesBean.getType()) {
            case "मजुरी":
                url = "/v47.0/sobjects/Pay_Wages__c/";
                richInput = wagesBean.getWagesObject();
                break;

            case "साहित्य":
                url = "/v47.0/sobjects/purchasedMaterials__c/";
                richInput = wagesBean.getPurchaseMaterialObject();
                break;

            case "अवजारे":
                url = "/v47.0/sobjects/Rental_tools__c/";
                richInput = wagesBean.getRentedWeaponsObject();
                break;

            case "income":
                url = "/v47.0/sobjects/new_income__c/";
                richInput = wagesBean.getIncomeObject();
                break;

            case "yearly_expense":
                url = "/v47.0/sobjects/Annual_expenses__c/";
                richInput = wagesBean.getYearlyExpensesObject();
                break;

            // An unknown type leaves url empty and richInput an empty object, so a create posts to
            // an empty url and an edit or delete uses the bare id.
            default:
                url = "";
                break;
        }

        JsonObject attributesObject = new JsonObject();
        // Example: type "income", operation 1, id "a1" gives method PATCH and url
        // /v47.0/sobjects/new_income__c/a1. Any operation outside 0 to 2 sets neither method nor
        // url.
        if (operation == 0) {
            attributesObject.addProperty("method", "POST");
            attributesObject.addProperty("url", url);
        } else if (operation == 1) {
            attributesObject.addProperty("method", "PATCH");
            attributesObject.addProperty("url", url + wagesBean.getId());
        } else if (operation == 2) {
            attributesObject.addProperty("method", "DELETE");
            attributesObject.addProperty("url", url + wagesBean.getId());
        }

        // DELETE carries no body; create and update send the serialized bean.
        if (operation != 2) {
            attributesObject.add("richInput", richInput);
        }

        nodeArray.add(attributesObject);
        node.add("batchRequests", nodeArray);

        return node;
    }

    /**
     * Sends a GET with the farmer username from preferences and only logs the outcome, so callers
     * neither wait for it nor learn whether it worked. Offline it does nothing.
     */
    private void updateRichFarmerMarks() {
        if (Utils.isNetworkAvailable(App.getInstance())) {
            CommonResponseHandler commonResponseHandler = new CommonResponseHandler(activityRef.get()) {
                @Override
                public void onSuccess(JsonObject response) {
                    Log.e("TAG", "getRichFarmerDetails() :: onSuccess()");
                }

                // onError is overridden here, so a failed request only writes a log line.
                @Override
                public void onError(VolleyError error) {
                    Log.e("TAG", "getRichFarmerDetails() :: onError()");
                }
            };

            // The username is formatted into the query as stored, and no progress dialog is opened
            // for this request.
            RESTAPIHelper.sendGetRequest(String.format("/services/apexrest/Lakhpati_Kisan/?Username=%s", App.getPreferenceHelper().getFarmerUsername()), "updateRichFarmerMarks", "updateRichFarmerMarks", commonResponseHandler);
        }
    }

}
