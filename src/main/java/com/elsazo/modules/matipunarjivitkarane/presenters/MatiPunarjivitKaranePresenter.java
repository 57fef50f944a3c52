/*
 * Connects a form screen to the local database, the preference store and the REST endpoints for
 * soil-revival records and per-village season info records. A download starts in
 * getGavachiHungamMahitiV2, which stores the village's season record and then chains
 * getMatiPunarjivanRecordsV2, which replaces the local records and saves a survey-number-to-owner
 * map in preferences. The add, update and delete methods call the server when the network is up
 * and change the database only in the success callback; offline, they write the database at once
 * and tell the user the entry was kept on the phone. The three entry-count methods give each
 * record its per-season totals during the download.
 */
package com.elsazo.modules.matipunarjivitkarane.presenters;

import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.elsazo.App;
import com.elsazo.R;
import com.elsazo.database.DatabaseHandler;
import com.elsazo.listeners.FormCommonActivityListener;
import com.elsazo.model.VillageBean;
import com.elsazo.modules.matipunarjivitkarane.models.MatiPunarjivanBean;
import com.elsazo.modules.matipunarjivitkarane.models.SeasonBean;
import com.elsazo.presenter.CommonPresenter;
import com.elsazo.restapi.CommonResponseHandler;
import com.elsazo.restapi.RESTAPIHelper;
import com.elsazo.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Uses the activity reference, progress dialog helpers, mVillageBean, gson and handler inherited
 * from CommonPresenter; each callback rechecks the reference because the screen may close before
 * the response arrives.
 */
public class MatiPunarjivitKaranePresenter extends CommonPresenter {

    /**
     * Copy of the record id kept in preferences; getRecordId reloads it from preferences on every
     * call, so the preference value wins over anything cached here.
     */
    private int recordId;

    /**
     * Log tag shared by every error message in this presenter.
     */
    private static final String TAG = "MatiPunarjivitPresenter";

    public MatiPunarjivitKaranePresenter(FormCommonActivityListener activity) {
        super(activity);
    }

    /**
     * Returns -1 rather than 0 when no village row exists, so callers can tell "no village set up"
     * apart from a count; with three rows the result is 3.
     */
    public int getVillageCount() {
        ArrayList<VillageBean> villageBeans = App.getDBInstance().getAllVillageForm();
        return (villageBeans.size() > 0) ? villageBeans.size() : -1;
    }

    /**
     * Reads the stored id and caches it in the field before returning it, so a value set through
     * setRecordId on another presenter instance is still seen here.
     */
    public int getRecordId() {

        recordId = App.getPreferenceHelper().getMatiPunarjivanId();
        return recordId;
    }

    /**
     * Writes the field and the preference together so the next getRecordId, which reads the
     * preference, returns this value.
     */
    public void setRecordId(int was_id) {
        this.recordId = was_id;
        App.getPreferenceHelper().putMatiPunarjivanId(this.recordId);
    }

    /**
     * Counts local changes not yet sent, adding the new-record list to the edited-record list; for
     * example 2 unsent new records and 1 unsent edit give 3.
     */
    public int getPendingCount() {
        int totalPending;
        int pendingAdd = App.getDBInstance().getAllPendingMatiPunarjivanRecords().size();
        int pendingUpdate = App.getDBInstance().getAllPendingMatiPunarjivanUpdatedRecords().size();

        totalPending = pendingAdd + pendingUpdate;
        return totalPending;
    }

    public ArrayList<MatiPunarjivanBean> getAllMatiPunarjivanRecords() {
        return App.getDBInstance().getAllMatiPunarjivanRecords();
    }

    /**
     * Map from survey number to owner name that the download and save paths write after each
     * successful sync or offline save.
     */
    public Map<String, String> getSavedSurveyList() {
        return App.getPreferenceHelper().getSurveyWithOwner();
    }

    public SeasonBean getAllHungamMahitiData() {

        return App.getDBInstance().getAllHungamMahitiData();
    }

    public int getHungamMahitiDataCount() {

        return App.getDBInstance().getHungamMahitiDataCount();
    }

    /**
     * Returns only the first matching record, or null when the owner has none, so callers must
     * check for null.
     */
    public MatiPunarjivanBean getOwnerRecord(String owner_name) {
        ArrayList<MatiPunarjivanBean> matiPunarjivanBeans = App.getDBInstance().getOwnerRecord(owner_name);
        if (matiPunarjivanBeans.isEmpty()) {
            return null;
        }
        return matiPunarjivanBeans.get(0);
    }


    /**
     * Downloads the season info record for the current village and then chains the record
     * download; with no internet it returns at once without showing a progress dialog or
     * refreshing the UI.
     */
    public void getGavachiHungamMahitiV2() {

        if (!isInternetAvailable()) {
            return;
        }


        CommonResponseHandler responseHandler = new CommonResponseHandler(activityRef.get()) {
            @Override
            public void onSuccess(JsonObject jsonObject) {
                // The screen may have been destroyed while the request was in flight; in that case
                // nothing is stored or shown.
                if (isActivityRefNull()) {
                    Log.e(TAG, "WeakReference returned null");
                    return;
                }
                try {
                    if (jsonObject.has("Data")) {
                        JsonElement jsonElement = jsonObject.get("Data");

                        // With no data from the server the dialog is closed and the UI refreshed
                        // after 400 ms, and the record download in step two is not started.
                        if (jsonElement == null || jsonElement.isJsonNull()) {
                            closeProgressDialog();

                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (activityRef != null && activityRef.get() != null)
                                        activityRef.get().updateUI();
                                }
                            }, 400);


                        } else {
                            // getAsJsonArray throws if Data is not an array; the catch below only
                            // prints the stack trace.
                            JsonArray jsonArray = jsonObject.get("Data").getAsJsonArray();

                            // Only the first element is used, even if the server sends more than
                            // one season record.
                            if (jsonArray.size() > 0) {
                                JsonObject dataJSON = jsonArray.get(0).getAsJsonObject();
                                SeasonBean seasonBean = gson.fromJson(dataJSON, SeasonBean.class);

                                // Marks the record as coming from the server, unlike the "true"
                                // flag that the post paths set after an upload.
                                seasonBean.setIsSync("server");
                                // The previous local record is read before the new one is stored,
                                // so its submission dates and id can still be used below.
                                SeasonBean prevSeasonBean = getAllHungamMahitiData();
                                if (getHungamMahitiDataCount() == 0) {
                                    App.getDBInstance().addHungamMahiti(seasonBean, true);
                                } else {
                                    // The three submission dates are kept from the local copy, so
                                    // a server copy without them does not wipe the dates already
                                    // stored on the phone.
                                    seasonBean.setDateOfSubmissionB(prevSeasonBean.getDateOfSubmissionB());
                                    seasonBean.setDateOfSubmissionR(prevSeasonBean.getDateOfSubmissionR());
                                    seasonBean.setDateOfSubmissionU(prevSeasonBean.getDateOfSubmissionU());
                                    // A previous record with a local id is deleted and the server
                                    // copy inserted as new, so no row keeps the temporary id; a
                                    // server-id record is updated in place with isAdd false.
                                    if (prevSeasonBean.getId() != null && DatabaseHandler.isLocalId(prevSeasonBean.getId())) {
                                        App.getDBInstance().deleteHungamMahiti(prevSeasonBean);
                                        App.getDBInstance().addHungamMahiti(seasonBean, true);
                                    } else {
                                        App.getDBInstance().addHungamMahiti(seasonBean, false);
                                    }
                                }

                                // Records are fetched only after the season record has been
                                // stored; that call closes the progress dialog opened below.
                                getMatiPunarjivanRecordsV2();
                            }
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        };

        // The dialog opened here is closed either in the null-data branch above or in the
        // onSuccess of getMatiPunarjivanRecordsV2.
        activityRef.get().displayProgressDialog();
        // The village id is taken from mVillageBean, so that field has to be set before this call.
        String url = "/services/apexrest/Gavachi_Hungam_Mahiti/" + mVillageBean.getVillage_ID();
        RESTAPIHelper.sendGetRequest(url, "getGavachiHungamMahiti", "getGavachiHungamMahiti", responseHandler);

    }

    /**
     * Replaces every local soil-revival record for the village with the server's list and
     * refreshes the survey-to-owner map.
     */
    public void getMatiPunarjivanRecordsV2() {
        // This local Handler hides the inherited one and is bound to the looper of the thread that
        // calls this method, where the delayed UI refresh will run.
        final Handler handler = new Handler();
        // The reference is checked before the network check, so a closed screen is logged even
        // when offline.
        if (isActivityRefNull()) {
            Log.e(TAG, "getMatiPunarjivanRecordsV2() : WeakReference returned null");
            return;
        }

        if (!isInternetAvailable()) {
            return;
        }

        // Collects survey numbers and owners across the whole response so preferences are written
        // once after the loop.
        final Map<String, String> savedPostSurveyList = new HashMap<>();

        CommonResponseHandler responseHandler = new CommonResponseHandler(activityRef.get()) {
            @Override
            public void onSuccess(JsonObject jsonObject) {
                if (isActivityRefNull()) {
                    Log.e(TAG, "getMatiPunarjivanRecordsV2() :: onSuccess() : WeakReference returned null");
                    return;
                }
                // Closes the dialog opened by getGavachiHungamMahitiV2 even when the response has
                // no data.
                closeProgressDialog();
                try {
                    if (jsonObject.has("Data")) {
                        JsonElement jsonElement = jsonObject.get("Data");
                        if (jsonElement == null || jsonElement.isJsonNull()) {
                            //JSON Data is null

                        } else {
                            JsonArray jsonArray = jsonObject.get("Data").getAsJsonArray();
                            // Local records are cleared only when the server returns at least one
                            // record, so an empty array keeps the current local list.
                            if (jsonArray.size() > 0) {
                                App.getDBInstance().deleteAllMatiPunarjivanRecords();
                                for (int i = 0; i < jsonArray.size(); i++) {
                                    JsonObject dataJSON = jsonArray.get(i).getAsJsonObject();
                                    MatiPunarjivanBean updatedSyncedData = gson.fromJson(dataJSON, MatiPunarjivanBean.class);
                                    updatedSyncedData.setIS_SYNC("server");
                                    // Each record's per-season totals are computed from its own
                                    // fields before it is stored; a non-numeric field throws, ends
                                    // the loop, and leaves only the records stored so far.
                                    updatedSyncedData.setV_totalEntries(String.valueOf(getVarshikEntryCount(updatedSyncedData)));
                                    updatedSyncedData.setR_totalEntries(String.valueOf(getRabbiEntryCount(updatedSyncedData)));
                                    updatedSyncedData.setU_totalEntries(String.valueOf(getUnhaliEntryCount(updatedSyncedData)));
                                    // Keyed by survey number, so when two records share a survey
                                    // number the owner of the later one is kept.
                                    savedPostSurveyList.put(updatedSyncedData.getSurveyNumber(), updatedSyncedData.getOWNER_NAME());
                                    App.getDBInstance().addMatiPunarjivanRecord(updatedSyncedData, true);
                                }
                                // An empty map is not written, so older stored survey owners are
                                // not cleared.
                                if(!savedPostSurveyList.isEmpty()){
                                    App.getPreferenceHelper().putSurveyWithOwner(savedPostSurveyList);
                                }
                            }
                        }
                        // The UI is refreshed after 400 ms whether or not any records were stored.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (activityRef != null && activityRef.get() != null)
                                    activityRef.get().updateUI();
                            }
                        }, 400);

                    } else {
                        // Also refreshes the UI when the response has no Data key, so the screen
                        // still leaves its loading state.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (activityRef != null && activityRef.get() != null)
                                    activityRef.get().updateUI();
                            }
                        }, 400);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        };

        // Asks for the village's planned-remedy records of remedy type 2.
        String url = "/services/apexrest/gh_Planned_Remedy/villageId:" + mVillageBean.getVillage_ID() + ";PlannedRemedyName:2";
        RESTAPIHelper.sendGetRequest(url, "GetMatiPunarjivanRecord", "getMatiPunarjivanRecord", responseHandler);
    }

    /**
     * Uploads a season info record, or stores it locally when offline; isAdd tells the database
     * whether to insert or update.
     */
    public void postGavachiHungamMahitiV2(final SeasonBean seasonBean, JsonObject jsonObject, final boolean isAdd) {

        if (Utils.isNetworkAvailable(App.getInstance())) {
            // This callback uses the inherited handler for the delayed refresh, not a local one as
            // the record methods do.
            CommonResponseHandler responseHandler = new CommonResponseHandler(activityRef.get()) {
                @Override
                public void onSuccess(JsonObject jsonObject) {
                    if (isActivityRefNull()) {
                        Log.e(TAG, "postGavachiHungamMahitiV2() :: onSuccess() : WeakReference returned null");
                        return;
                    }
                    closeProgressDialog();

                    // The sync flag is set before storing, whichever branch below is taken.
                    seasonBean.setIsSync("true");

                    // When the server returns an ID, a record with a temporary local id is removed
                    // and inserted again under the server id, so the database does not keep both
                    // rows.
                    if (jsonObject.has("ID")) {
                        if (DatabaseHandler.isLocalId(seasonBean.getId())) {
                            App.getDBInstance().deleteHungamMahiti(seasonBean);
                            seasonBean.setId(jsonObject.get("ID").getAsString());
                            App.getDBInstance().addHungamMahiti(seasonBean, true);
                        } else {
                            // A record that already had a server id is stored with the returned id
                            // using the caller's isAdd choice.
                            seasonBean.setId(jsonObject.get("ID").getAsString());
                            App.getDBInstance().addHungamMahiti(seasonBean, isAdd);
                        }
                    } else {
                        // Without a returned ID the record keeps its current id and is only marked
                        // as synced.
                        App.getDBInstance().addHungamMahiti(seasonBean, isAdd);
                    }
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (activityRef != null && activityRef.get() != null)
                                activityRef.get().updateUI();
                        }
                    }, 400);


                }
            };

            activityRef.get().displayProgressDialog();
            // The Village property is taken from the first village row, so at least one village
            // row must exist or get(0) throws.
            ArrayList<VillageBean> villageBean = App.getDBInstance().getAllVillageForm();
            jsonObject.addProperty("Village", villageBean.get(0).getVillage_ID());
            RESTAPIHelper.sendPostRequest("/services/apexrest/Gavachi_Hungam_Mahiti/", "postGavachiHungamMahiti", "postGavachiHungamMahiti", responseHandler, jsonObject);

        } else {
            // Offline, the record is stored with the sync flag the caller gave it, so it stays
            // among the records still to be sent.
            App.getDBInstance().addHungamMahiti(seasonBean, isAdd);
            activityRef.get().showAlert(App.getInstance().getString(R.string.entry_phone_saved));
            activityRef.get().updateUI();

        }
    }

    /**
     * Uploads a new or changed soil-revival record, or saves it locally when offline, then closes
     * the form.
     */
    public void postMatiPunarjivanRecordV2(final MatiPunarjivanBean matiPunarjivanBean, JsonObject jsonObject, final boolean isAdd) {
        final Handler handler = new Handler();
        // A one-entry map pairing this record's survey number with its owner, saved to preferences
        // after a successful post or an offline save.
        final Map<String, String> savedSurveyList = new HashMap<>();
        savedSurveyList.put(matiPunarjivanBean.getSurveyNumber(), matiPunarjivanBean.getOWNER_NAME());
        if (Utils.isNetworkAvailable(App.getInstance())) {
            if (isActivityRefNull()) {
                Log.e(TAG, "postMatiPunarjivanRecordV2() : WeakReference returned null");
                return;
            }
            CommonResponseHandler responseHandler = new CommonResponseHandler(activityRef.get()) {
                @Override
                public void onSuccess(JsonObject jsonObject) {
                    if (isActivityRefNull()) {
                        Log.e(TAG, "postMatiPunarjivanRecordV2() :: onSuccess() : WeakReference returned null");
                        return;
                    }
                    closeProgressDialog();

                    // The survey owner is stored as soon as the server answers, before the
                    // response is parsed.
                    App.getPreferenceHelper().putSurveyWithOwner(savedSurveyList);

                    try {
                        // Only a Records array is handled; a response without it stores nothing,
                        // shows no alert and leaves the form open.
                        if (jsonObject.has("Records")) {
                            JsonArray jsonArray = jsonObject.get("Records").getAsJsonArray();
                            for (int i = 0; i < jsonArray.size(); i++) {
                                JsonObject dataJSON = jsonArray.get(i).getAsJsonObject();
                                // The same bean is changed and stored for every element, so with
                                // more than one element it ends with the last element's data.
                                matiPunarjivanBean.setIS_SYNC("true");
                                if (dataJSON.has("Id")) {
                                    // Only new records take the server Id; an existing record
                                    // keeps its id and is updated with isAdd false.
                                    if (isAdd) {
                                        matiPunarjivanBean.setID(dataJSON.get("Id").getAsString());
                                    }
                                    App.getDBInstance().addMatiPunarjivanRecord(matiPunarjivanBean, isAdd);
                                    if (!isActivityRefNull()) {
                                        activityRef.get().showAlert(App.getInstance().getString(R.string.entry_accepted));
                                    }
                                    // The form closes 400 ms after the alert so the user can see
                                    // the message first.
                                    handler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (!isActivityRefNull()) {
                                                activityRef.get().closeCurrentActivity();
                                            }
                                        }
                                    }, 400);

                                } else {
                                    // An element without Id is stored as a new record whatever
                                    // isAdd was.
                                    App.getDBInstance().addMatiPunarjivanRecord(matiPunarjivanBean, true);
                                    if (!isActivityRefNull()) {
                                        activityRef.get().showAlert(App.getInstance().getString(R.string.entry_accepted));
                                    }
                                    handler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (!isActivityRefNull()) {
                                                activityRef.get().closeCurrentActivity();
                                            }
                                        }
                                    }, 400);

                                }
                            }
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            };

            activityRef.get().displayProgressDialog();
            RESTAPIHelper.sendPostRequest("/services/apexrest/gh_Planned_Remedy", "postMatiPunarjivanRecord", "postMatiPunarjivanRecord", responseHandler, jsonObject);

        } else {
            // Offline save: the record is stored unsynced, the survey owner kept, and the form
            // closed at once with no delay.
            App.getDBInstance().addMatiPunarjivanRecord(matiPunarjivanBean, isAdd);
            App.getPreferenceHelper().putSurveyWithOwner(savedSurveyList);
            activityRef.get().showAlert(App.getInstance().getString(R.string.entry_phone_saved));
            activityRef.get().updateUI();
            activityRef.get().closeCurrentActivity();
        }
    }

    /**
     * Deletes a record on the server and then locally; offline, it deletes only the local row.
     */
    public void deleteMatiPunarjivanRecordV2(final MatiPunarjivanBean matiPunarjivanBean) {
        if (isActivityRefNull()) {
            Log.e(TAG, "deleteMatiPunarjivanRecordV2() : WeakReference returned null");
            return;
        }
        if (Utils.isNetworkAvailable(App.getInstance())) {
            CommonResponseHandler responseHandler = new CommonResponseHandler(activityRef.get()) {
                @Override
                public void onSuccess(JsonObject jsonObject) {
                    if (isActivityRefNull()) {
                        Log.e(TAG, "deleteMatiPunarjivanRecordV2() :: onSuccess() : WeakReference returned null");
                        return;
                    }
                    closeProgressDialog();
                    // The local row is removed only after the server confirms, so a failed request
                    // leaves it in place.
                    App.getDBInstance().deleteMatiPunarjivanRecord(matiPunarjivanBean);
                    activityRef.get().updateUI();
                }
            };

            activityRef.get().displayProgressDialog();

            // The record's server id is placed in the object URL, so this request only works for
            // records that already have a server id.
            String url = "/services/data/v47.0/sobjects/PlannedUnit_PikeType__c/" + matiPunarjivanBean.getID();
            // The delete request carries an empty JSON body.
            RESTAPIHelper.sendDeleteRequest(url, "deleteMatiPunarjivanRecord", "deleteMatiPunarjivanRecord", responseHandler, new JsonObject());

        } else {
            // Offline, the row is removed locally and no server delete is made here.
            App.getDBInstance().deleteMatiPunarjivanRecord(matiPunarjivanBean);
            activityRef.get().updateUI();
        }
    }

    /**
     * Sends an edited record through the batch endpoint using the request body built by the
     * caller, then stores the edit.
     */
    public void updateMatiPunarjivanRecord(final MatiPunarjivanBean matiPunarjivanBean, JsonObject jsonObject) {
        final Handler handler = new Handler();
        final Map<String, String> savedSurveyList = new HashMap<>();
        savedSurveyList.put(matiPunarjivanBean.getSurveyNumber(), matiPunarjivanBean.getOWNER_NAME());
        if (Utils.isNetworkAvailable(App.getInstance())) {
            if (isActivityRefNull()) {
                Log.e(TAG, "updateMatiPunarjivanRecord() : WeakReference returned null");
                return;
            }
            CommonResponseHandler responseHandler = new CommonResponseHandler(activityRef.get()) {
                @Override
                public void onSuccess(JsonObject jsonObject) {
                    closeProgressDialog();
                    matiPunarjivanBean.setIS_SYNC("true");
                    App.getPreferenceHelper().putSurveyWithOwner(savedSurveyList);
                    // Stored with isAdd false, so the existing row is updated rather than a new
                    // one added.
                    App.getDBInstance().addMatiPunarjivanRecord(matiPunarjivanBean, false);
                    if (!isActivityRefNull()) {
                        activityRef.get().showAlert(App.getInstance().getString(R.string.entry_accepted));
                    }
                    // As in postMatiPunarjivanRecordV2, the form closes 400 ms after the
                    // confirmation alert.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (!isActivityRefNull()) {
                                activityRef.get().closeCurrentActivity();
                            }
                        }
                    }, 400);

                }
            };

            activityRef.get().displayProgressDialog();
            // The caller's jsonObject is sent unchanged as the batch body.
            RESTAPIHelper.sendPostRequest("/services/data/v47.0/composite/batch/", "updateMatiPunarjivanRecord", "updateMatiPunarjivanRecord", responseHandler, jsonObject);

        } else {
            // Offline, the edit is stored with its current sync flag and the form closes at once.
            App.getDBInstance().addMatiPunarjivanRecord(matiPunarjivanBean, false);
            App.getPreferenceHelper().putSurveyWithOwner(savedSurveyList);
            activityRef.get().showAlert(App.getInstance().getString(R.string.entry_phone_saved));
            activityRef.get().updateUI();
            activityRef.get().closeCurrentActivity();
        }
    }

    /**
     * Annual total: each bio-dynamic and NADEP unit counts 5, plus the rounded sum of the
     * second-section fields. Example: bio-dynamic "2", NADEP "1", compost "1", mulcher "2.5" give
     * 10 + 5 + round(3.5) = 19.
     */
    public int getVarshikEntryCount(MatiPunarjivanBean mb) {

        int totalEntries = 0;

        //First Section
        if (!TextUtils.isEmpty(mb.getV_bioDynamicUpchar()) && Integer.parseInt(mb.getV_bioDynamicUpchar()) > 0) {
            // Multiplies by the count, unlike the rabi and summer methods, which add a flat 5 per
            // positive field.
            totalEntries = totalEntries + (Integer.parseInt(mb.getV_bioDynamicUpchar()) * 5);
        }
        // Integer fields must hold whole numbers; a value such as "1.5" throws
        // NumberFormatException.
        if (!TextUtils.isEmpty(mb.getV_nadep()) && Integer.parseInt(mb.getV_nadep()) > 0) {
            totalEntries = totalEntries + (Integer.parseInt(mb.getV_nadep()) * 5);
        }

        //Second Section
        if ((!TextUtils.isEmpty(mb.getV_compostKhadda()) && Integer.parseInt(mb.getV_compostKhadda()) > 0) ||
                (!TextUtils.isEmpty(mb.getV_vermicompost()) && Integer.parseInt(mb.getV_vermicompost()) > 0) ||
                (!TextUtils.isEmpty(mb.getV_rotawetarSlasherMulcherFlailMower()) && Float.parseFloat(mb.getV_rotawetarSlasherMulcherFlailMower()) > 0) ||
                (!TextUtils.isEmpty(mb.getV_biogasSlurry()) && Float.parseFloat(mb.getV_biogasSlurry()) > 0) ||
                (!TextUtils.isEmpty(mb.getV_hiravalichiKhate()) && Float.parseFloat(mb.getV_hiravalichiKhate()) > 0) ||
                (!TextUtils.isEmpty(mb.getV_organicFertilizers()) && Integer.parseInt(mb.getV_organicFertilizers()) > 0)) {

            // All six fields are summed, with empty ones read as "0". This runs only when at least
            // one of them is positive. The mulcher, biogas and green-manure acres may be decimal, as
            // in the other seasons, and the sum is rounded to a whole count. Non-numeric text in any
            // field throws NumberFormatException.
            totalEntries = totalEntries + Math.round(Integer.parseInt(!TextUtils.isEmpty(mb.getV_compostKhadda()) ? mb.getV_compostKhadda() : "0") +
                    Integer.parseInt(!TextUtils.isEmpty(mb.getV_vermicompost()) ? mb.getV_vermicompost() : "0") +
                    Float.parseFloat(!TextUtils.isEmpty(mb.getV_rotawetarSlasherMulcherFlailMower()) ? mb.getV_rotawetarSlasherMulcherFlailMower() : "0") +
                    Float.parseFloat(!TextUtils.isEmpty(mb.getV_biogasSlurry()) ? mb.getV_biogasSlurry() : "0") +
                    Float.parseFloat(!TextUtils.isEmpty(mb.getV_hiravalichiKhate()) ? mb.getV_hiravalichiKhate() : "0") +
                    Integer.parseInt(!TextUtils.isEmpty(mb.getV_organicFertilizers()) ? mb.getV_organicFertilizers() : "0"));
        }


        // Both sections are added together; the annual count has no early return.
        return totalEntries;
    }

    /**
     * Rabi total: 5 for each positive first-section field (0, 5 or 10), otherwise 1 if any
     * second-section field is positive, else 0.
     */
    public int getRabbiEntryCount(MatiPunarjivanBean mb) {

        int totalEntries = 0;

        //First Section

        if (!TextUtils.isEmpty(mb.getR_bioDynamicUpchar()) && Integer.parseInt(mb.getR_bioDynamicUpchar()) > 0) {
            // Adds a flat 5 whatever the count; a bio-dynamic value of "4" still adds only 5.
            totalEntries = totalEntries + (5);
        }
        if (!TextUtils.isEmpty(mb.getR_nadep()) && Integer.parseInt(mb.getR_nadep()) > 0) {
            totalEntries = totalEntries + (5);
        }

        //If any of the entry in first section
        if (totalEntries > 0) {
            // Any first-section entry returns here, so second-section fields never add to it;
            // NADEP "3" with compost "4" gives 5, not 6.
            return totalEntries;
        }

        //Second Section
        if ((!TextUtils.isEmpty(mb.getR_compostKhadda()) && Integer.parseInt(mb.getR_compostKhadda()) > 0) ||
                (!TextUtils.isEmpty(mb.getR_vermicompost()) && Integer.parseInt(mb.getR_vermicompost()) > 0) ||
                (!TextUtils.isEmpty(mb.getR_rotawetarSlasherMulcherFlailMower()) && Float.parseFloat(mb.getR_rotawetarSlasherMulcherFlailMower()) > 0) ||
                (!TextUtils.isEmpty(mb.getR_biogasSlurry()) && Float.parseFloat(mb.getR_biogasSlurry()) > 0) ||
                (!TextUtils.isEmpty(mb.getR_hiravalichiKhate()) && Float.parseFloat(mb.getR_hiravalichiKhate()) > 0)) {

            // Adds exactly 1 however many second-section fields are positive; organic fertilizer
            // is not among the fields checked for this season.
            totalEntries = totalEntries + +(1);

        }


        return totalEntries;
    }

    /**
     * Summer total with the same rules as the rabi count: 5 per positive first-section field,
     * otherwise 1 for any positive second-section field.
     */
    public int getUnhaliEntryCount(MatiPunarjivanBean mb) {

        int totalEntries = 0;

        //First Section

        if (!TextUtils.isEmpty(mb.getU_bioDynamicUpchar()) && Integer.parseInt(mb.getU_bioDynamicUpchar()) > 0) {
            // Like the rabi count, adds a flat 5 rather than scaling with the count.
            totalEntries = totalEntries + (5);
        }
        if (!TextUtils.isEmpty(mb.getU_nadep()) && Integer.parseInt(mb.getU_nadep()) > 0) {
            totalEntries = totalEntries + (5);
        }

        //If any of the entry in first section
        if (totalEntries > 0) {
            // An early return, so compost "2" with a positive NADEP still totals 5.
            return totalEntries;
        }

        //Second Section
        if ((!TextUtils.isEmpty(mb.getU_compostKhadda()) && Integer.parseInt(mb.getU_compostKhadda()) > 0) ||
                (!TextUtils.isEmpty(mb.getU_vermicompost()) && Integer.parseInt(mb.getU_vermicompost()) > 0) ||
                (!TextUtils.isEmpty(mb.getU_rotawetarSlasherMulcherFlailMower()) && Float.parseFloat(mb.getU_rotawetarSlasherMulcherFlailMower()) > 0) ||
                (!TextUtils.isEmpty(mb.getU_biogasSlurry()) && Float.parseFloat(mb.getU_biogasSlurry()) > 0) ||
                (!TextUtils.isEmpty(mb.getU_hiravalichiKhate()) && Float.parseFloat(mb.getU_hiravalichiKhate()) > 0)) {

            // Compost "2" alone gives a total of 1.
            totalEntries = totalEntries + +(1);
        }

        return totalEntries;
    }


    /**
     * Adds nothing to the parent's cleanup and only delegates to it.
     */
    @Override
    public void releaseMemory() {
        super.releaseMemory();
    }

}
