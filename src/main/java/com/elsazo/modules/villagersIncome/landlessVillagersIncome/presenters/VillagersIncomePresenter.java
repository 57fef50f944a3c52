/*
 * Keeps a village's group membership and livelihood records in step between the server's REST API
 * and the phone's database, and tells the screen when to refresh or close. getVillagersIncomeInfo
 * pulls both record lists for mVillageBean and rewrites the local rows. The post and delete
 * methods each send a one-request composite batch built by getRequestBody, then change the local
 * rows from the reply; with no network they change the local rows directly. Every response
 * callback first checks that the activity is still there, then closes the progress dialog opened
 * before the request. Livelihood rows hold copies of a membership's group name, president name and
 * family count, so edits and deletes of a membership are carried over to the livelihood rows found
 * by its id.
 */
package com.elsazo.modules.villagersIncome.landlessVillagersIncome.presenters;

import android.util.Log;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.elsazo.App;
import com.elsazo.R;
import com.elsazo.listeners.FormCommonActivityListener;
import com.elsazo.modules.villagersIncome.landlessVillagersIncome.models.IncomeBean;
import com.elsazo.presenter.CommonPresenter;
import com.elsazo.restapi.CommonResponseHandler;
import com.elsazo.restapi.RESTAPIHelper;
import com.elsazo.utils.Utils;

import java.util.ArrayList;

/**
 * activityRef, mVillageBean and handler are inherited rather than declared here. activityRef.get()
 * is called without a null check outside the callbacks, so the activity must be attached when a
 * public method is called.
 */
public class VillagersIncomePresenter extends CommonPresenter {

    /**
     * Constructor
     *
     * @param mContext activity listener
     */
    public VillagersIncomePresenter(FormCommonActivityListener mContext) {
        super(mContext);
    }

    /**
     * Income Record Id
     */
    private int incomeRecordId;

    /**
     * Return Income Record Id
     *
     * @return incomeRecordId
     */
    public int getIncomeRecordId() {
        // Reads the value back from the preference helper on each call and overwrites the field,
        // so callers see the stored preference rather than the field's earlier value.
        this.incomeRecordId = App.getPreferenceHelper().getGroupFarmingId();
        return this.incomeRecordId;
    }

    /**
     * Set Income Record Id
     *
     * @param incomeRecordId incomeRecordId as Integer
     */
    public void setIncomeRecordId(int incomeRecordId) {
        // Writes the field and the preference together, so a later getIncomeRecordId, which reads
        // the preference, returns the same value.
        this.incomeRecordId = incomeRecordId;
        App.getPreferenceHelper().putGroupFarmingId(incomeRecordId);
    }

    /**
     * Get group membership and livelihood information of the current village from server
     */
    public void getVillagersIncomeInfo() {
        // Without internet, no request is made and the screen is refreshed from the rows already
        // on the phone.
        if (isInternetAvailable()) {
            CommonResponseHandler handler = new CommonResponseHandler(activityRef.get()) {
                @Override
                public void onSuccess(JsonObject jsonObject) {
                    // If the activity is gone, the reply is dropped before anything is written, so
                    // the phone keeps its earlier rows.
                    if (isActivityRefNull()) {
                        Log.e("TAG", "getVillagersIncomeInfo() :: onSuccess() : WeakReference returned null");
                        return;
                    }

                    closeProgressDialog();
                    try {
                        // A missing or JSON-null Data key skips the membership rows. A Data value
                        // that is not an array makes getAsJsonArray throw, and the outer catch
                        // turns that into a screen refresh.
                        if (jsonObject.has("Data")) {
                            JsonElement jsonElement = jsonObject.get("Data");
                            if (jsonElement != null && !jsonElement.isJsonNull()) {
                                JsonArray jsonArray = jsonObject.getAsJsonArray("Data");
                                if (jsonArray.size() > 0) {
                                    for (int i = 0; i < jsonArray.size(); i++) {
                                        JsonObject eachObject = jsonArray.get(i).getAsJsonObject();

                                        // Each server row is marked "server" and written by a
                                        // delete and then an add, so the server copy takes the
                                        // place of any local row the delete matches. Rows written
                                        // before a failing row stay written.
                                        IncomeBean membershipBean = gson.fromJson(eachObject, IncomeBean.class);
                                        membershipBean.setIsSync("server");

                                        App.getDBInstance().deleteMembershipInfo(membershipBean);
                                        App.getDBInstance().addMembershipInfo(membershipBean, true);
                                    }
                                }
                            }
                        }

                        if (jsonObject.has("livelihoodData")) {
                            JsonElement jsonElement = jsonObject.get("livelihoodData");
                            if (jsonElement != null && !jsonElement.isJsonNull()) {
                                JsonArray jsonArray = jsonObject.getAsJsonArray("livelihoodData");
                                if (jsonArray.size() > 0) {
                                    for (int i = 0; i < jsonArray.size(); i++) {
                                        JsonObject eachObject = jsonArray.get(i).getAsJsonObject();

                                        IncomeBean livelihoodBean = gson.fromJson(eachObject, IncomeBean.class);

                                        // Livelihood rows keep their own copy of the group name,
                                        // president name and family count from the nested group
                                        // object. If one of these fields is absent, the row is
                                        // still stored with the fields read before it.
                                        if (eachObject.has("SHG__r")) {
                                            // Reuses the jsonElement variable declared for
                                            // livelihoodData; it is not read again after this
                                            // loop, so the overwrite changes nothing later.
                                            jsonElement = eachObject.get("SHG__r");
                                            if (jsonElement != null && !jsonElement.isJsonNull()) {
                                                JsonObject subObject = eachObject.getAsJsonObject("SHG__r");
                                                try {
                                                    // A JSON-null value also throws here, because
                                                    // getAsString and getAsInt are unsupported on
                                                    // JsonNull. The result is the same as for an absent
                                                    // field.
                                                    livelihoodBean.setGroupName(subObject.get("Name_of_SHG__c").getAsString());
                                                    livelihoodBean.setPresidentName(subObject.get("Name_of_Group_President__c").getAsString());
                                                    livelihoodBean.setTotalFamilies(subObject.get("Total_number_of_families__c").getAsInt());
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        }

                                        // Set after the nested fields, so a livelihood row from
                                        // the server is marked "server" even when reading its
                                        // group fields failed.
                                        livelihoodBean.setIsSync("server");

                                        App.getDBInstance().deleteSubsistenceInfo(livelihoodBean);
                                        App.getDBInstance().addSubsistenceInfo(livelihoodBean, true);
                                    }
                                }
                            }
                        }

                        // Qualified with VillagersIncomePresenter.this so the presenter's handler
                        // posts the refresh, not the response handler held in the local variable.
                        // The refresh runs 50 ms after all rows are written.
                        VillagersIncomePresenter.this.handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // The activity may have gone during the delay; in that case
                                // nothing is done.
                                if (activityRef == null || activityRef.get() == null) {
                                } else {
                                    activityRef.get().updateUI();
                                }
                            }
                        }, 50);
                    } catch (Exception e) {
                        // A parse or database failure still refreshes the screen at once, showing
                        // whatever rows were stored before the failure.
                        e.printStackTrace();
                        if (!isActivityRefNull()) {
                            activityRef.get().updateUI();
                        }
                    }
                }
            };
            // The dialog is shown before the request, and onSuccess closes it if the activity is
            // still present. The village id comes from mVillageBean, which must be set before this
            // call.
            activityRef.get().displayProgressDialog();
            RESTAPIHelper.sendGetRequest("/services/apexrest/SHGGETAPI/?villageID=" + mVillageBean.getVillage_ID(), "getVillagersIncomeInfo", "getVillagersIncomeInfo", handler);
        } else {
            activityRef.get().updateUI();
        }
    }


    /**
     * Sends a new record (isAdd true) or an edited membership record and updates the phone from
     * the reply. Offline, it saves the record locally and closes the screen at once.
     */
    public void postMembershipInfo(final IncomeBean incomeBean, final boolean isAdd) {
        if (Utils.isNetworkAvailable(App.getInstance())) {
            CommonResponseHandler handler = new CommonResponseHandler(activityRef.get()) {
                @Override
                public void onSuccess(JsonObject jsonObject) {
                    if (isActivityRefNull()) {
                        Log.e("TAG", "postMembershipInfo() :: onSuccess() : WeakReference returned null");
                        return;
                    }

                    closeProgressDialog();
                    // The record counts as synced unless the reply has hasErrors set to true; a
                    // reply with no hasErrors key is treated as a success.
                    if (!(jsonObject.has("hasErrors") && jsonObject.get("hasErrors").getAsBoolean()))
                        incomeBean.setIsSync("true");

                    if (isAdd) {
                        // For an insert, the server's id is read from results[0].result.id. A
                        // result that is missing, JSON null or not an object leaves the id unset.
                        if (jsonObject.has("results")) {
                            JsonArray jsonArray = jsonObject.get("results").getAsJsonArray();
                            if (jsonArray.size() > 0) {
                                JsonElement jsonElement = jsonArray.get(0).getAsJsonObject().get("result");
                                if (jsonElement != null && !jsonElement.isJsonNull() && jsonElement instanceof JsonObject) {
                                    JsonObject responseObj = jsonArray.get(0).getAsJsonObject().get("result").getAsJsonObject();
                                    if (responseObj.has("id")) {
                                        // The new record is stored as synced, and the acceptance
                                        // alert shown, only when the server returns an id.
                                        incomeBean.setId(responseObj.get("id").getAsString());
                                        App.getDBInstance().addMembershipInfo(incomeBean,true);
                                        if (!isActivityRefNull()) {
                                            activityRef.get().showAlert(App.getInstance().getString(R.string.entry_accepted));
                                        }
                                    }
                                }
                            }
                        }
                        // refused by the server: kept on the phone as not synced
                        if (!"true".equals(incomeBean.getIsSync()))
                            App.getDBInstance().addMembershipInfo(incomeBean,true);
                    } else {
                        // An edit is written with false whatever the reply says. Its group fields
                        // are then copied into the livelihood rows linked to its id.
                        App.getDBInstance().addMembershipInfo(incomeBean,false);
                        updateSubsistenceRecords(incomeBean);
                    }

                    // The screen closes 400 ms after the reply is handled, whether or not the
                    // server accepted the record, unless the activity is gone by then.
                    VillagersIncomePresenter.this.handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (activityRef == null || activityRef.get() == null) {
                            } else {
                                activityRef.get().closeCurrentActivity();
                            }
                        }
                    }, 400);
                }
            };
            activityRef.get().displayProgressDialog();
            // isAdd true maps to apiMethod 0, a POST to the membership path. isAdd false maps to
            // 1, a PATCH to that path plus the record id.
            RESTAPIHelper.sendPostRequest("/services/data/v47.0/composite/batch/", "postMembershipInfo", "postMembershipInfo", handler, getRequestBody(incomeBean, "membership_new_entry", !isAdd ? 1 : 0));
        } else {
            // Offline, the record is saved with isAdd as the add flag, and this method does not
            // change its sync state. Edits still update the linked livelihood rows.
            activityRef.get().showAlert(App.getInstance().getString(R.string.entry_phone_saved));
            App.getDBInstance().addMembershipInfo(incomeBean,isAdd);
            if (!isAdd) {
                updateSubsistenceRecords(incomeBean);
            }
            activityRef.get().closeCurrentActivity();
        }
    }

    /**
     * Copies the group name, president name and family count from a membership into each
     * livelihood row stored under its id, saving each with false. With no linked rows, nothing is
     * written.
     */
    private void updateSubsistenceRecords(IncomeBean membershipBean) {
        ArrayList<IncomeBean> mSubInfoBeanList = App.getDBInstance().getSubsistenceInfo(membershipBean.getId());
        if (mSubInfoBeanList.size() > 0) {
            for (IncomeBean incomeBean : mSubInfoBeanList) {
                incomeBean.setGroupName(membershipBean.getGroupName());
                incomeBean.setPresidentName(membershipBean.getPresidentName());
                incomeBean.setTotalFamilies(membershipBean.getTotalFamilies());
                App.getDBInstance().addSubsistenceInfo(incomeBean,false);
            }
        }
    }

    /**
     * Deletes a membership and its linked livelihood rows: after the server replies when online,
     * straight away when offline.
     */
    public void deleteMembershipRecord(final IncomeBean incomeBean) {
        if (Utils.isNetworkAvailable(App.getInstance())) {
            CommonResponseHandler handler = new CommonResponseHandler(activityRef.get()) {
                @Override
                public void onSuccess(JsonObject jsonObject) {
                    if (isActivityRefNull()) {
                        Log.e("TAG", "deleteMembershipRecord() :: onSuccess() : WeakReference returned null");
                        return;
                    }

                    closeProgressDialog();
                    // A delete the server refused keeps the rows, unless the server does not have
                    // the record (404).
                    JsonElement hasErrors = jsonObject.get("hasErrors");
                    // For example, hasErrors true with results[0].statusCode 400 returns and keeps
                    // the rows. With 404 the rows are deleted as if the server had succeeded.
                    if (hasErrors != null && hasErrors.isJsonPrimitive() && hasErrors.getAsBoolean()
                            && jsonObject.getAsJsonArray("results").get(0).getAsJsonObject().get("statusCode").getAsInt() != 404) {
                        return;
                    }
                    App.getDBInstance().deleteMembershipInfo(incomeBean);
                    // Linked livelihood rows are found by the membership's id, which the bean
                    // still holds after its own row is deleted.
                    deleteLinkedSubsistenceRecords(incomeBean);
                    activityRef.get().updateUI();
                }
            };
            activityRef.get().displayProgressDialog();
            // apiMethod 2 sends a DELETE to the membership path plus the record id, with no
            // richInput.
            RESTAPIHelper.sendPostRequest("/services/data/v47.0/composite/batch/", "deleteMembershipRecord", "deleteMembershipRecord", handler, getRequestBody(incomeBean, "membership_entry_list", 2));
        } else {
            // Offline, the rows are removed from the phone and no request is sent for them.
            App.getDBInstance().deleteMembershipInfo(incomeBean);
            deleteLinkedSubsistenceRecords(incomeBean);
            activityRef.get().updateUI();
        }
    }

    /**
     * Removes every livelihood row stored under the membership's id. An empty lookup loops zero
     * times, so there is no size check as in updateSubsistenceRecords.
     */
    private void deleteLinkedSubsistenceRecords(IncomeBean membershipBean) {
        ArrayList<IncomeBean> mSubInfoBeanList = App.getDBInstance().getSubsistenceInfo(membershipBean.getId());
        for (IncomeBean incomeBean : mSubInfoBeanList) {
            App.getDBInstance().deleteSubsistenceInfo(incomeBean);
        }
    }

    /**
     * Same flow as postMembershipInfo for a livelihood record, except that an edit updates no
     * other rows.
     */
    public void postSubsistenceInfo(final IncomeBean incomeBean, final boolean isAdd) {
        if (Utils.isNetworkAvailable(App.getInstance())) {
            CommonResponseHandler handler = new CommonResponseHandler(activityRef.get()) {
                @Override
                public void onSuccess(JsonObject jsonObject) {
                    if (isActivityRefNull()) {
                        Log.e("TAG", "postSubsistenceInfo() :: onSuccess() : WeakReference returned null");
                        return;
                    }

                    closeProgressDialog();
                    // As for memberships, a reply without hasErrors set to true marks the record
                    // synced.
                    if (!(jsonObject.has("hasErrors") && jsonObject.get("hasErrors").getAsBoolean()))
                        incomeBean.setIsSync("true");

                    if (isAdd) {
                        if (jsonObject.has("results")) {
                            JsonArray jsonArray = jsonObject.get("results").getAsJsonArray();
                            if (jsonArray.size() > 0) {
                                JsonElement jsonElement = jsonArray.get(0).getAsJsonObject().get("result");
                                if (jsonElement != null && !jsonElement.isJsonNull() && jsonElement instanceof JsonObject) {
                                    JsonObject responseObj = jsonArray.get(0).getAsJsonObject().get("result").getAsJsonObject();
                                    // Only a reply carrying an id stores the new record as synced
                                    // and shows the acceptance alert.
                                    if (responseObj.has("id")) {
                                        incomeBean.setId(responseObj.get("id").getAsString());
                                        App.getDBInstance().addSubsistenceInfo(incomeBean,true);
                                        if (!isActivityRefNull()) {
                                            activityRef.get().showAlert(App.getInstance().getString(R.string.entry_accepted));
                                        }
                                    }
                                }
                            }
                        }
                        // refused by the server: kept on the phone as not synced
                        if (!"true".equals(incomeBean.getIsSync()))
                            App.getDBInstance().addSubsistenceInfo(incomeBean,true);
                    } else {
                        // An edit is written with false whatever the reply says.
                        App.getDBInstance().addSubsistenceInfo(incomeBean,false);
                    }

                    VillagersIncomePresenter.this.handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (activityRef == null || activityRef.get() == null) {
                            } else {
                                activityRef.get().closeCurrentActivity();
                            }
                        }
                    }, 400);
                }
            };
            activityRef.get().displayProgressDialog();
            // isAdd true gives a POST to the livelihood path; false gives a PATCH to that path
            // plus the record id.
            RESTAPIHelper.sendPostRequest("/services/data/v47.0/composite/batch/", "postSubsistenceInfo", "postSubsistenceInfo", handler, getRequestBody(incomeBean, "livelihood_new_entry", !isAdd ? 1 : 0));
        } else {
            // Offline, the record is stored with isAdd as the add flag and the screen closes at
            // once.
            activityRef.get().showAlert(App.getInstance().getString(R.string.entry_phone_saved));
            App.getDBInstance().addSubsistenceInfo(incomeBean,isAdd);
            activityRef.get().closeCurrentActivity();
        }
    }

    /**
     * Deletes one livelihood record, online after the server replies and offline straight away.
     * Unlike a membership delete, no other rows are touched.
     */
    public void deleteSubsistenceRecord(final IncomeBean incomeBean) {
        if (Utils.isNetworkAvailable(App.getInstance())) {
            CommonResponseHandler handler = new CommonResponseHandler(activityRef.get()) {
                @Override
                public void onSuccess(JsonObject jsonObject) {
                    if (isActivityRefNull()) {
                        Log.e("TAG", "deleteSubsistenceRecord() :: onSuccess() : WeakReference returned null");
                        return;
                    }

                    closeProgressDialog();
                    // Online, the local row is removed only after the server confirms the delete, or
                    // answers that it does not have the record (404).
                    JsonElement hasErrors = jsonObject.get("hasErrors");
                    if (hasErrors != null && hasErrors.isJsonPrimitive() && hasErrors.getAsBoolean()
                            && jsonObject.getAsJsonArray("results").get(0).getAsJsonObject().get("statusCode").getAsInt() != 404) {
                        return;
                    }
                    App.getDBInstance().deleteSubsistenceInfo(incomeBean);
                    activityRef.get().updateUI();
                }
            };

            activityRef.get().displayProgressDialog();
            // apiMethod 2 sends a DELETE to the livelihood path plus the record id, with no
            // richInput.
            RESTAPIHelper.sendPostRequest("/services/data/v47.0/composite/batch/", "deleteSubsistenceRecord", "deleteSubsistenceRecord", handler, getRequestBody(incomeBean, "livelihood_entry_list", 2));
        } else {
            // Offline, the row is removed from the phone and no request is sent.
            App.getDBInstance().deleteSubsistenceInfo(incomeBean);
            activityRef.get().updateUI();
        }

    }

    /**
     * return Request Body
     *
     * @param mEntryBean - record to be sent
     * @param entryValue - entry value
     * @param apiMethod  - 0 to insert, 1 to update, 2 to delete the record
     * @return JsonObject
     */
    private JsonObject getRequestBody(IncomeBean mEntryBean, String entryValue, int apiMethod) {
        // Builds {"batchRequests":[{"method","url","richInput"}]} with a single subrequest. For
        // example, updating a membership with id X gives method PATCH, url
        // "/v47.0/sobjects/Membership_of_SHG__c/X", and the membership object plus Village__c as
        // richInput.
        JsonObject parentObject = new JsonObject();
        JsonArray batchRequestArray = new JsonArray();
        JsonObject richInputObject = new JsonObject();
        // An entryValue that matches neither pair leaves CRUD_URL empty and richInput an empty
        // object.
        String CRUD_URL = "";

        // The new_entry and entry_list names pick the same path; the HTTP method comes from
        // apiMethod alone. Only membership bodies get Village__c from mVillageBean.
        if (entryValue.equals("membership_new_entry") || entryValue.equals("membership_entry_list")) {
            richInputObject = mEntryBean.getMembershipObject();
            richInputObject.addProperty("Village__c", mVillageBean.getVillage_ID());
            CRUD_URL = "/v47.0/sobjects/Membership_of_SHG__c/";
        } else if (entryValue.equals("livelihood_new_entry") || entryValue.equals("livelihood_entry_list")) {
            richInputObject = mEntryBean.getSubsistenceObject();
            CRUD_URL = "/v47.0/sobjects/Livelihood_information__c/";
        }

        JsonObject insertObject = new JsonObject();
        // An apiMethod outside 0 to 2 adds neither method nor url to the subrequest.
        if (apiMethod == 0) {
            insertObject.addProperty("method", "POST");
            insertObject.addProperty("url", CRUD_URL);
        } else if (apiMethod == 1) {
            insertObject.addProperty("method", "PATCH");
            insertObject.addProperty("url", CRUD_URL + mEntryBean.getId());
        } else if (apiMethod == 2) {
            insertObject.addProperty("method", "DELETE");
            insertObject.addProperty("url", CRUD_URL + mEntryBean.getId());
        }

        // DELETE subrequests carry no body; inserts and updates send the record fields as
        // richInput.
        if (apiMethod != 2) {
            insertObject.add("richInput", richInputObject);
        }

        batchRequestArray.add(insertObject);
        parentObject.add("batchRequests", batchRequestArray);
        return parentObject;
    }
}
