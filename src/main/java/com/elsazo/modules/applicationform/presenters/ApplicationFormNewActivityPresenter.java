/*
 * Presents a village application form screen that reads and writes one shared village bean, keeps
 * it in the local database and syncs it with a remote REST service. Callers must set the bean
 * first, through setVillageBean or updateVillage, because both network methods read its village
 * ID. The response callbacks also write into whatever bean the field holds when the reply arrives.
 * getGramsthaV2 fetches gramastha records for the village, copies up to five of them into the
 * bean's numbered slots, saves the bean and refreshes the screen. saveVillageDataV2 patches the
 * village record with a caller-built JSON body and, on success, marks the bean synced and closes
 * the screen.
 */
package com.elsazo.modules.applicationform.presenters;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.elsazo.App;
import com.elsazo.R;
import com.elsazo.listeners.FormCommonActivityListener;
import com.elsazo.model.VillageBean;
import com.elsazo.presenter.CommonPresenter;
import com.elsazo.restapi.CommonResponseHandler;
import com.elsazo.restapi.RESTAPIHelper;
import com.elsazo.utils.Utils;

/**
 * CommonPresenter supplies activityRef, read through get() and possibly yielding null, plus
 * mVillageBean and isInternetAvailable, all used below.
 */
public class ApplicationFormNewActivityPresenter extends CommonPresenter {
    /***
     * Declaring tag for class name
     */
    private static final String TAG = "ApplicationFrmPresenter";

    /**
     * Parameterized Constructor
     *
     * @param activityRef activity instance
     */
    public ApplicationFormNewActivityPresenter(FormCommonActivityListener activityRef) {
        super(activityRef);
    }

    /**
     * Returns the stored login role unchanged; nothing in this class interprets it.
     */
    public String isLoginAs() {
        return App.getPreferenceHelper().getLoginAs();
    }

    public void putIsAllVillageInfoFilled(boolean isAllVillageInfoFilled) {
        // The flag is formatted as "true" or "false" into a string resource and tracked before it
        // is stored, with no check whether the stored value changes.
        Utils.trackAppEvent(String.format(App.getInstance().getString(R.string.f_all_village_data_filled) ,String.valueOf(isAllVillageInfoFilled)));
        App.getPreferenceHelper().putIsAllVillageInfoFilled(isAllVillageInfoFilled);
    }

    public void setVillageBean(VillageBean mAppVillageBean) {
        // Swaps the bean in memory only, so its contents reach the database only when
        // updateVillage or a success callback later writes it.
        this.mVillageBean = mAppVillageBean;
    }

    public void updateVillage(VillageBean updatedVillageBean) {
        this.mVillageBean = updatedVillageBean;
        // Tracks the event before the write, so the event is recorded even if the database update
        // then fails.
        Utils.trackAppEvent(String.format(App.getInstance().getString(R.string.f_update_local_db) ,"table_village_new_form-Update"));
        App.getDBInstance().updateVillage(mVillageBean);
    }

    public void getGramsthaV2() {
        // Returns with no message or callback when offline, so the caller gets no sign that
        // nothing was requested.
        if(!isInternetAvailable()){
            return;
        }

        // Only onSuccess is overridden here; any other outcome is left to CommonResponseHandler's
        // own handling.
        CommonResponseHandler getGramsthaHandler = new CommonResponseHandler(activityRef.get()) {
            @Override
            public void onSuccess(JsonObject responseObj) {
                // The screen may be gone by the time the reply arrives; in that case the bean,
                // database and UI are left untouched.
                if (ApplicationFormNewActivityPresenter.this.activityRef != null && ApplicationFormNewActivityPresenter.this.activityRef.get() != null) {
                    // The dialog is closed before parsing, so a parse failure caught below cannot
                    // leave it open.
                    ApplicationFormNewActivityPresenter.this.activityRef.get().closeProgressDialog();
                    try {
                        // When totalSize is absent, only the dialog is closed: no alert, no
                        // database write and no UI refresh.
                        if (responseObj.has("totalSize")) {
                            if(responseObj.get("totalSize").getAsInt()==0){
                                ApplicationFormNewActivityPresenter.this.activityRef.get().showAlert(App.getInstance().getString(R.string.no_data));
                            } else {
                                // Reached only for a nonzero totalSize; a missing or non-array
                                // records value throws into the catch.
                                JsonArray mJsonArrayGramastha=responseObj.get("records").getAsJsonArray();


                                // Record index i fills slot i+1. For example, 7 records fill slots
                                // 1 to 5 and ignore the last two, while 2 records fill slots 1 and
                                // 2 and leave slots 3 to 5 with their old values.
                                for (int i=0; i<mJsonArrayGramastha.size();i++){
                                    JsonObject gramsthaResponseObj = mJsonArrayGramastha.get(i).getAsJsonObject();
                                    // There is no default branch, so any index past 4 falls
                                    // through without effect.
                                    switch (i) {
                                        case 0:
                                            // A missing key leaves the slot's old value. An empty
                                            // string, or a null mobile, clears it. Any other JSON
                                            // null makes getAsString throw, which jumps to the
                                            // catch and skips the DB write and UI refresh.
                                            if (gramsthaResponseObj.has("Name")) {
                                                if (TextUtils.isEmpty(gramsthaResponseObj.get("Name").getAsString())) {
                                                    mVillageBean.setVillage_gramsstha1_name("");
                                                } else {
                                                    mVillageBean.setVillage_gramsstha1_name(gramsthaResponseObj.get("Name").getAsString());
                                                }
                                            }
                                            if (gramsthaResponseObj.has("GramasthMobile__c")) {
                                                // isJsonNull comes first in the || so that it
                                                // short-circuits before getAsString, which would
                                                // throw on a JSON null.
                                                if (gramsthaResponseObj.get("GramasthMobile__c").isJsonNull() || TextUtils.isEmpty(gramsthaResponseObj.get("GramasthMobile__c").getAsString())) {
                                                    mVillageBean.setVillage_gramsstha1_number("");
                                                } else {
                                                    mVillageBean.setVillage_gramsstha1_number(gramsthaResponseObj.get("GramasthMobile__c").getAsString());
                                                }
                                            }
                                            if (gramsthaResponseObj.has("Id")) {
                                                mVillageBean.setVillage_gramsstha1_id(gramsthaResponseObj.get("Id").getAsString());
                                            }
                                            if (gramsthaResponseObj.has("Supervisor__c")) {
                                                // Stored as a string, so a JSON boolean true becomes
                                                // "true".
                                                mVillageBean.setVillage_gramsstha1_is_supervisor(gramsthaResponseObj.get("Supervisor__c").getAsString());
                                            }
                                            break;
                                        // Cases 1 to 4 repeat case 0 for slots 2 to 5, so any
                                        // change to how a field is read must be made in all five.
                                        case 1:
                                            if (gramsthaResponseObj.has("Name")) {
                                                if (TextUtils.isEmpty(gramsthaResponseObj.get("Name").getAsString())) {
                                                    mVillageBean.setVillage_gramsstha2_name("");
                                                } else {
                                                    mVillageBean.setVillage_gramsstha2_name(gramsthaResponseObj.get("Name").getAsString());
                                                }
                                            }
                                            if (gramsthaResponseObj.has("GramasthMobile__c")) {
                                                if (gramsthaResponseObj.get("GramasthMobile__c").isJsonNull() || TextUtils.isEmpty(gramsthaResponseObj.get("GramasthMobile__c").getAsString())) {
                                                    mVillageBean.setVillage_gramsstha2_number("");
                                                } else {
                                                    mVillageBean.setVillage_gramsstha2_number(gramsthaResponseObj.get("GramasthMobile__c").getAsString());
                                                }
                                            }
                                            if (gramsthaResponseObj.has("Id")) {
                                                mVillageBean.setVillage_gramsstha2_id(gramsthaResponseObj.get("Id").getAsString());
                                            }
                                            if (gramsthaResponseObj.has("Supervisor__c")) {
                                                mVillageBean.setVillage_gramsstha2_is_supervisor(gramsthaResponseObj.get("Supervisor__c").getAsString());
                                            }
                                            break;
                                        case 2:
                                            if (gramsthaResponseObj.has("Name")) {
                                                if (TextUtils.isEmpty(gramsthaResponseObj.get("Name").getAsString())) {
                                                    mVillageBean.setVillage_gramsstha3_name("");
                                                } else {
                                                    mVillageBean.setVillage_gramsstha3_name(gramsthaResponseObj.get("Name").getAsString());
                                                }
                                            }
                                            if (gramsthaResponseObj.has("GramasthMobile__c")) {
                                                if (gramsthaResponseObj.get("GramasthMobile__c").isJsonNull() || TextUtils.isEmpty(gramsthaResponseObj.get("GramasthMobile__c").getAsString())) {
                                                    mVillageBean.setVillage_gramsstha3_number("");
                                                } else {
                                                    mVillageBean.setVillage_gramsstha3_number(gramsthaResponseObj.get("GramasthMobile__c").getAsString());
                                                }
                                            }
                                            if (gramsthaResponseObj.has("Id")) {
                                                mVillageBean.setVillage_gramsstha3_id(gramsthaResponseObj.get("Id").getAsString());
                                            }
                                            if (gramsthaResponseObj.has("Supervisor__c")) {
                                                mVillageBean.setVillage_gramsstha3_is_supervisor(gramsthaResponseObj.get("Supervisor__c").getAsString());
                                            }
                                            break;
                                        case 3:
                                            if (gramsthaResponseObj.has("Name")) {
                                                if (TextUtils.isEmpty(gramsthaResponseObj.get("Name").getAsString())) {
                                                    mVillageBean.setVillage_gramsstha4_name("");
                                                } else {
                                                    mVillageBean.setVillage_gramsstha4_name(gramsthaResponseObj.get("Name").getAsString());
                                                }
                                            }
                                            if (gramsthaResponseObj.has("GramasthMobile__c")) {
                                                if (gramsthaResponseObj.get("GramasthMobile__c").isJsonNull() || TextUtils.isEmpty(gramsthaResponseObj.get("GramasthMobile__c").getAsString())) {
                                                    mVillageBean.setVillage_gramsstha4_number("");
                                                } else {
                                                    mVillageBean.setVillage_gramsstha4_number(gramsthaResponseObj.get("GramasthMobile__c").getAsString());
                                                }
                                            }
                                            if (gramsthaResponseObj.has("Id")) {
                                                mVillageBean.setVillage_gramsstha4_id(gramsthaResponseObj.get("Id").getAsString());
                                            }

                                            if (gramsthaResponseObj.has("Supervisor__c")) {
                                                mVillageBean.setVillage_gramsstha4_is_supervisor(gramsthaResponseObj.get("Supervisor__c").getAsString());
                                            }
                                            break;
                                        case 4:
                                            if (gramsthaResponseObj.has("Name")) {
                                                if (TextUtils.isEmpty(gramsthaResponseObj.get("Name").getAsString())) {
                                                    mVillageBean.setVillage_gramsstha5_name("");
                                                } else {
                                                    mVillageBean.setVillage_gramsstha5_name(gramsthaResponseObj.get("Name").getAsString());
                                                }
                                            }
                                            if (gramsthaResponseObj.has("GramasthMobile__c")) {
                                                if (gramsthaResponseObj.get("GramasthMobile__c").isJsonNull() || TextUtils.isEmpty(gramsthaResponseObj.get("GramasthMobile__c").getAsString())) {
                                                    mVillageBean.setVillage_gramsstha5_number("");
                                                } else {
                                                    mVillageBean.setVillage_gramsstha5_number(gramsthaResponseObj.get("GramasthMobile__c").getAsString());
                                                }
                                            }
                                            if (gramsthaResponseObj.has("Id")) {
                                                mVillageBean.setVillage_gramsstha5_id(gramsthaResponseObj.get("Id").getAsString());
                                            }

                                            if (gramsthaResponseObj.has("Supervisor__c")) {
                                                mVillageBean.setVillage_gramsstha5_is_supervisor(gramsthaResponseObj.get("Supervisor__c").getAsString());
                                            }
                                            break;
                                    }
                                }

                                // Written once after the loop. If a record throws midway, the bean
                                // keeps the slots filled so far in memory, but nothing reaches the
                                // database.
                                App.getDBInstance().updateVillage(mVillageBean);
                                // Refreshes the screen only after the database holds the new
                                // slots.
                                ApplicationFormNewActivityPresenter.this.activityRef.get().updateUI();
                            }
                        }
                    } catch (Exception e) {
                        // The exception is only printed; the user sees no alert for a malformed
                        // reply.
                        e.printStackTrace();
                    }
                } else {
                    Log.e("", "WeakReference returned null");
                }
            }


        };
        // Opened before sending; the only close shown here is in onSuccess.
        activityRef.get().displayProgressDialog();
        // Escape the id so it cannot break out of the SOQL string literal
        String escapedVillageId = String.valueOf(mVillageBean.getVillage_ID()).replace("\\", "\\\\").replace("'", "\\'");
        // Plus signs stand for spaces in the query; the filter matches rows whose GaavName__c
        // equals the village ID, and the reply carries the totalSize and records read above.
        RESTAPIHelper.sendGetRequest("/services/data/v47.0/query/?q=select+Id,Name,GramasthMobile__c,Supervisor__c,GaavName__c+from+Gramasth__c" + "+where+GaavName__c='" + escapedVillageId + "'", "GetGramstha", "getGramstha", getGramsthaHandler);
    }

    public void saveVillageDataV2(JsonObject mJsonObjectVillage) {
        // As with the fetch, being offline returns silently without touching the bean or the
        // database.
        if(!isInternetAvailable()){
            return;
        }
        CommonResponseHandler saveVillageDataHandler = new CommonResponseHandler(activityRef.get()) {
            @Override
            public void onSuccess(JsonObject responseObj) {
                if (ApplicationFormNewActivityPresenter.this.activityRef != null && ApplicationFormNewActivityPresenter.this.activityRef.get() != null) {
                    // The bean is marked synced, as the string "true", only after the server
                    // accepts the patch, so a failed save leaves the local flag unchanged.
                    mVillageBean.setIs_Synch("true");
                    // The database is written before the screen closes, so the synced flag
                    // persists even though the activity ends right after.
                    App.getDBInstance().updateVillage(mVillageBean);
                    ApplicationFormNewActivityPresenter.this.activityRef.get().closeProgressDialog();
                    ApplicationFormNewActivityPresenter.this.activityRef.get().closeCurrentActivity();

                } else {
                    Log.e("", "WeakReference returned null");
                }
            }
        };
        // The dialog stays open until onSuccess closes it together with the activity.
        activityRef.get().displayProgressDialog();

        // The JSON body is sent as given and is not built from mVillageBean, so the caller must
        // keep the two consistent; only the bean's ID shapes the path.
        RESTAPIHelper.sendPatchRequest("/services/data/v47.0/sobjects/Village__c/" + String.valueOf(mVillageBean.getVillage_ID()) + "/", "saveVillageData", "saveVillageData", saveVillageDataHandler, mJsonObjectVillage);
    }
}
