/*
 * Keeps the current village's group-farming records in step between the local database and the
 * server. getGroupFarmingInfo pulls the village's records and replaces the local copies, while
 * postGroupFarmingInfo and deleteGroupFarmingInfo send one-request composite batches built by
 * getRequestBody. When offline, the post and delete calls work on the local database alone. Each
 * online call shows a progress dialog before sending. Each success handler returns early if the
 * activity reference is gone, and otherwise closes the dialog before it touches the database or
 * the UI.
 */
package com.elsazo.modules.villagersIncome.groupFarming.presenters;

import android.util.Log;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.elsazo.App;
import com.elsazo.R;
import com.elsazo.listeners.FormCommonActivityListener;
import com.elsazo.modules.villagersIncome.groupFarming.models.GroupFarmingBean;
import com.elsazo.presenter.CommonPresenter;
import com.elsazo.restapi.CommonResponseHandler;
import com.elsazo.restapi.RESTAPIHelper;
import com.elsazo.utils.Utils;

public class GroupFarmingPresenter extends CommonPresenter {

    /**
     * A cached copy only: the getter reloads it from preferences, and the setter writes both the
     * field and the preference, so the preference is what persists.
     */
    private int groupFarmingId;

    public GroupFarmingPresenter(FormCommonActivityListener activityListener){
        super(activityListener);
    }

    public int getGroupFarmingId() {
        groupFarmingId = App.getPreferenceHelper().getGroupFarmingId();
        return groupFarmingId;
    }

    public void setGroupFarmingId(int groupFarmingId) {
        this.groupFarmingId = groupFarmingId;
        App.getPreferenceHelper().putGroupFarmingId(groupFarmingId);
    }

    /**
     * Offline, only the UI is refreshed from local data. A parse failure is caught and printed,
     * and in that case updateUI is skipped because it sits inside the try.
     */
    public void getGroupFarmingInfo(){
        if (isInternetAvailable()) {
            CommonResponseHandler handler = new CommonResponseHandler(activityRef.get()) {
                @Override
                public void onSuccess(JsonObject object) {
                    if (isActivityRefNull()) {
                        Log.e("TAG", "getGroupFarmingInfo() :: onSuccess() : WeakReference returned null");
                        return;
                    }
                    closeProgressDialog();
                    try {
                        // A missing or JSON-null Data member, or an empty array, stores nothing
                        // but still reaches updateUI.
                        if (object.has("Data")){
                            JsonElement dataElement = object.get("Data");
                            if (dataElement != null && !dataElement.isJsonNull()) {
                                JsonArray resultsArray = object.get("Data").getAsJsonArray();
                                if (resultsArray.size() > 0) {
                                    for (int index = 0; index < resultsArray.size(); index++) {
                                        JsonObject groupFarmingObject = resultsArray.get(index).getAsJsonObject();

                                        GroupFarmingBean groupFarmingBean = gson.fromJson(groupFarmingObject, GroupFarmingBean.class);
                                        // "server" marks rows that came from this fetch rather
                                        // than from a local edit.
                                        groupFarmingBean.setIsSync("server");

                                        // The delete before the add replaces any stored copy of
                                        // the same record, so repeated fetches do not pile up
                                        // duplicate rows.
                                        App.getDBInstance().deleteGroupFarmingInfo(groupFarmingBean);
                                        App.getDBInstance().addGroupFarmingInfo(groupFarmingBean, true);
                                    }
                                }
                            }
                        }

                        activityRef.get().updateUI();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };

            activityRef.get().displayProgressDialog();
            // mVillageBean comes from CommonPresenter and limits the fetch to the current village.
            String endPoint = "/services/apexrest/Group_farmingGETAPI/?villageID=" + mVillageBean.getVillage_ID();
            RESTAPIHelper.sendGetRequest(endPoint, "getGroupFarmingInfo", "getGroupFarmingInfo", handler);

        } else {
            activityRef.get().updateUI();
        }
    }

    /**
     * isAdd selects a POST (request type 0) or a PATCH (type 1) of the same bean. In every call
     * this method makes, the second argument to addGroupFarmingInfo equals isAdd.
     */
    public void postGroupFarmingInfo(final GroupFarmingBean farmingBean, final boolean isAdd){
        if (Utils.isNetworkAvailable(App.getInstance())){
            CommonResponseHandler handler = new CommonResponseHandler(activityRef.get()) {
                @Override
                public void onSuccess(JsonObject object) {
                    if (isActivityRefNull()) {
                        Log.e("TAG", "postGroupFarmingRecord() :: onSuccess() : WeakReference returned null");
                        return;
                    }
                    closeProgressDialog();

                    if (isAdd) {
                        boolean stored = false;
                        if (object.has("results")) {
                            JsonArray resultsArray = object.get("results").getAsJsonArray();
                            if (resultsArray.size() > 0) {
                                // A composite batch reply carries the created record under
                                // results[0].result.id. On add, the bean is stored as synced only if
                                // that id is present.
                                JsonElement resultElement = resultsArray.get(0).getAsJsonObject().get("result");
                                if (resultElement != null && !resultElement.isJsonNull()) {
                                    if (resultElement instanceof JsonObject) {
                                        JsonObject resultObject = resultsArray.get(0).getAsJsonObject().get("result").getAsJsonObject();
                                        if (resultObject.has("id")) {
                                            String id = resultObject.get("id").getAsString();
                                            farmingBean.setId(id);
                                            // Set before the DB write, so the stored row is marked as synced.
                                            farmingBean.setIsSync("true");
                                            App.getDBInstance().addGroupFarmingInfo(farmingBean, true);
                                            stored = true;

                                            if (!isActivityRefNull())
                                                activityRef.get().showAlert(App.getInstance().getString(R.string.entry_accepted));
                                        }
                                    }
                                }
                            }
                        }
                        if (!stored) {
                            // No created id came back, so the record is kept locally as when offline.
                            App.getDBInstance().addGroupFarmingInfo(farmingBean, true);
                            if (!isActivityRefNull())
                                activityRef.get().showAlert(App.getInstance().getString(R.string.entry_phone_saved));
                        }

                    } else {
                        // Set before the DB write, so the stored row is marked as synced unless the
                        // server refused the change.
                        if (!(object.has("hasErrors") && object.get("hasErrors").getAsBoolean()))
                            farmingBean.setIsSync("true");
                        // Runs whether or not the server reported errors, so a refused edit is
                        // still stored locally, with isSync left as it was.
                        App.getDBInstance().addGroupFarmingInfo(farmingBean, false);
                    }

                    // Runs 400 ms later on the presenter's handler. The null checks are repeated
                    // because the activity may have gone away during the delay.
                    GroupFarmingPresenter.this.handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (activityRef != null && activityRef.get() != null) {
                                activityRef.get().updateUI();
                                activityRef.get().closeCurrentActivity();
                            }
                        }
                    }, 400);
                }

            };

            activityRef.get().displayProgressDialog();
            // The batch goes to the composite endpoint even for a single record; the request-type
            // argument is 0 for an add and 1 for an edit.
            RESTAPIHelper.sendPostRequest("/services/data/v47.0/composite/batch/", "postGroupFarmingRecord", "postGroupFarmingRecord", handler, getRequestBody(farmingBean, isAdd ? 0 : 1));

        } else {
            // Offline, the user is told the entry was saved on the phone. The bean is stored with
            // whatever isSync value it already has, and the screen closes at once.
            activityRef.get().showAlert(App.getInstance().getString(R.string.entry_phone_saved));

            App.getDBInstance().addGroupFarmingInfo(farmingBean, isAdd);
            activityRef.get().updateUI();
            activityRef.get().closeCurrentActivity();
        }
    }

    /**
     * Sends a DELETE (request type 2) and removes the local row only when the server's reply
     * allows it.
     */
    public void deleteGroupFarmingInfo(final GroupFarmingBean farmingBean){
        if (Utils.isNetworkAvailable(App.getInstance())){
            CommonResponseHandler handler = new CommonResponseHandler(activityRef.get()) {
                @Override
                public void onSuccess(JsonObject object) {
                    if (isActivityRefNull()) {
                        Log.e("TAG", "deleteGroupFarmingInfo() :: onSuccess() : WeakReference returned null");
                        return;
                    }
                    closeProgressDialog();

                    // A delete the server refused keeps the row, unless the server does not have the
                    // record (404).
                    JsonElement hasErrors = object.get("hasErrors");
                    if (hasErrors != null && hasErrors.isJsonPrimitive() && hasErrors.getAsBoolean()
                            && object.getAsJsonArray("results").get(0).getAsJsonObject().get("statusCode").getAsInt() != 404) {
                        return;
                    }
                    App.getDBInstance().deleteGroupFarmingInfo(farmingBean);
                    activityRef.get().updateUI();
                }

            };

            activityRef.get().displayProgressDialog();
            RESTAPIHelper.sendPostRequest("/services/data/v47.0/composite/batch/", "deleteGroupFarmingInfo", "deleteGroupFarmingInfo", handler, getRequestBody(farmingBean, 2));

        } else {
            // Offline, only the local row is removed; no request is sent from here.
            App.getDBInstance().deleteGroupFarmingInfo(farmingBean);
            activityRef.get().updateUI();
        }
    }

    /**
     * Builds {"batchRequests":[{"method", "url", "richInput"}]} with one entry. Type 0 posts to
     * the collection URL. Types 1 and 2 append the bean's id, so an id X gives
     * ".../Group_farming__c/X". Any other type leaves method and url unset.
     */
    private JsonObject getRequestBody(GroupFarmingBean bean, int requestType) {
        JsonObject body = new JsonObject();
        JsonArray batchRequests = new JsonArray();

        JsonObject richInput = bean.getGroupFarmingObject();
        // Links the record to the current village, because getGroupFarmingObject does not carry a
        // village field.
        richInput.addProperty("Village__c",mVillageBean.getVillage_ID());

        JsonObject requestObj = new JsonObject();
        if (requestType == 0) {
            requestObj.addProperty("method", "POST");
            requestObj.addProperty("url", "/v47.0/sobjects/Group_farming__c/");
        } else if (requestType == 1) {
            requestObj.addProperty("method", "PATCH");
            requestObj.addProperty("url", "/v47.0/sobjects/Group_farming__c/" + bean.getId());
        } else if (requestType == 2) {
            requestObj.addProperty("method", "DELETE");
            requestObj.addProperty("url", "/v47.0/sobjects/Group_farming__c/" + bean.getId());
        }

        // A DELETE carries no body; richInput is built in every case but attached only for POST
        // and PATCH.
        if(requestType!=2)
            requestObj.add("richInput", richInput);

        batchRequests.add(requestObj);
        body.add("batchRequests", batchRequests);
        return body;
    }
}
