/*
 * Pulls server rows for a single village into the local database, fetching only rows created or
 * modified since each table's last successful down sync. downSync starts three paged chains
 * (bunding work, new manual bunding planning, sewage management) and one unpaged
 * tanker-free-village request; the measurement chain starts only when the manual planning chain
 * ends or fails. Each chain asks for one page of PAGE_SIZE rows, upserts every row flagged as
 * synced, and requests the next page from its response handler until a page reports zero rows. It
 * then saves the time its first page was requested as that table's new sync mark, kept in this
 * object's per-chain timestamp fields.
 */
package com.elsazo.syncadapter.utils;

import android.database.sqlite.SQLiteConstraintException;
import android.util.Log;

import com.android.volley.VolleyError;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.elsazo.App;
import com.elsazo.database.DatabaseHandler;
import com.elsazo.model.BaseBean;
import com.elsazo.modules.banding.models.BundingMeasurementBean;
import com.elsazo.modules.banding.models.BundingWorkBean;
import com.elsazo.modules.banding.models.NewBundingManualWorkPlanningBean;
import com.elsazo.modules.jal.vyavasthapan.models.TankerFreeVillageBean;
import com.elsazo.modules.jalsandharan.models.SewageManagementBean;
import com.elsazo.restapi.CommonResponseHandler;
import com.elsazo.restapi.RESTAPIHelper;
import com.elsazo.syncadapter.models.SyncStatus;
import com.elsazo.utils.Utils;

import java.text.ParseException;

public class DownSyncHandler {

    private static final String TAG = "DownSyncHandler";

    /**
     * Serves both as the query limit and as the offset step, so page index 2 asks for rows 50 to
     * 74.
     */
    private static final int PAGE_SIZE = 25;

    /**
     * Set by the constructor from the first stored village form; it stays null when no form is
     * stored, and String.format then writes "null" into every query.
     */
    private String villageId;

    /**
     * Time the first page of each chain was requested in the current run.
     */
    private long bundingSyncStartedAt;
    private long newBundingManualWorkPlanningSyncStartedAt;
    private long bundingMeasurementSyncStartedAt;
    private long sewageManagementSyncStartedAt;

    /**
     * Query sent URL-encoded, with '+' standing for spaces. Its placeholders are, in order, the
     * village id, the last sync time twice (created or modified since), the two remedy types to
     * include, the limit and the offset. Ordering by Id keeps each offset pointing into the same
     * sequence from one page request to the next.
     */
    private static final String downSyncLatestBundingRecordsQuery = "?q=" +
            "select+" + "Id,BandingRemedyType__c,GroupNumber__c,OwnerName__c,PlannedRemedyName__c,TotalObligationArea__c,TotalAreaCovered__c,Village__c,CreatedDate,LastModifiedDate+" +
            "from+" + "Planned_RemedyC2__c+" +
            "where+" + "Village__c='%s'+" +
            "and+" + "(CreatedDate>=%s+OR+LastModifiedDate>=%s)+" +
            "and+" + "(BandingRemedyType__c='%s'+or+BandingRemedyType__c='%s'+)+" + // old_banding : Naya/purana banding work
            "ORDER+BY+Id+" +
            "limit+%d+" +
            "offset+%d";

    private static final String zeroDayTime = "1970-01-01T00:00:00Z";

    private static final String lastSuccessfulDateClause = "(CreatedDate>=%s+OR+LastModifiedDate>=%s)+";

    /**
     * Same shape as the bunding work query, but limited to one remedy type and selecting the
     * place, planned units and photo location fields.
     */
    private static final String downSyncLatestNewBundingManualWorkPlanningRecordsQuery = "?q=" +
            "select+" + "Id,BandingRemedyType__c,GroupNumber__c,OwnerName__c,PlannedRemedyName__c,Sthan__c,PlannedUnits__c,Photo_Location__Latitude__s,Photo_Location__Longitude__s,Village__c,CreatedDate,LastModifiedDate+" +
            "from+" + "Planned_RemedyC2__c+" +
            "where+" + "Village__c='%s'+" +
            "and+" + "(CreatedDate>=%s+OR+LastModifiedDate>=%s)+" +
            "and+" + "BandingRemedyType__c='%s'+" +
            "ORDER+BY+Id+" +
            "limit+%d+" +
            "offset+%d";

    /**
     * Has no remedy-type filter, so every measurement in the village changed since the last sync
     * is returned, with its plan's id in Planned_RemedyC2__c.
     */
    private static final String downSyncLatestBundingMeasurementRecordsQuery = "?q=" +
            "select+" + "Id,length__c,averageHeight__c,workDoneArea__c,freshSoilWaterStorage__c,Photo_Location__Latitude__s,Photo_Location__Longitude__s,Planned_RemedyC2__c,Village__c,CreatedDate,LastModifiedDate+" +
            "from+" + "Measurement__c+" +
            "where+" + "Village__c='%s'+" +
            "and+" + "(CreatedDate>=%s+OR+LastModifiedDate>=%s)+" +
            "ORDER+BY+Id+" +
            "limit+%d+" +
            "offset+%d";

    /**
     * Reads sewage rows from a different object; the extra '+' before ORDER only adds one more
     * encoded space.
     */
    private static final String downSyncLatestSewageManagementRecordsQuery = "?q=" +
            "select+" + "Id,shoshkhaddaUnit__c,parasbaghUnit__c,publicParasbaghUnit__c,collectiveShoshkhaddaUnit__c,CreatedDate,LastModifiedDate+" +
            "from+" + "Planned_Remedyc1__c+" +
            "where+" + "Village__c='%s'+" +
            "and+" + "(CreatedDate>=%s+OR+LastModifiedDate>=%s)+" +
            "+ORDER+BY+Id+" +
            "limit+%d+" +
            "offset+%d";

    /**
     * The form list is fetched twice, once for the size check and once to read the first form's
     * village id.
     */
    public DownSyncHandler() {
        if (App.getDBInstance().getAllVillageForm().size() > 0)
            this.villageId = App.getDBInstance().getAllVillageForm().get(0).getVillage_ID();
    }

    /**
     * Each call returns once its first request is sent; later pages and the measurement chain are
     * requested from response handlers, so this method does not fix the order in which the chains
     * finish.
     */
    public void downSync() {
        // Bunding Work records
        downSyncLatestBundingRecords(0);
        // NewBunding Manual Work Planning records
        downSyncLatestNewBundingManualWorkPlanningRecords(0);
        // Sewage management records
        downSyncLatestSewageManagementRecords(0);
        // TankerFreeVillage data
        downSyncLatestTankerFreeVillageData();
    }

    /**
     * Parses a server date with the shared formatter and returns whole seconds since the epoch,
     * not milliseconds: a date parsed to 1,700,000,000,123 ms gives 1,700,000,000. On any parse or
     * other failure it logs and falls back to the current Unix timestamp, so one bad date never
     * aborts a page.
     */
    private long getDateTimeInMillis(String dateString) {
        long createdOrLastModifiedAt;
        try {
            createdOrLastModifiedAt = Utils.sfSystemModeSimpleDateFormat.parse(dateString).getTime() / 1000;
        } catch (ParseException e) {
            Log.e(TAG, "getDateTimeInMillis() : ParseException : " + e.getMessage());
            createdOrLastModifiedAt = Utils.getCurrentUnixTimestamp();
        } catch (Exception e) {
            Log.e(TAG, "getDateTimeInMillis() : error : " + e.getMessage(), e);
            createdOrLastModifiedAt = Utils.getCurrentUnixTimestamp();
        }
        return createdOrLastModifiedAt;
    }

    /**
     * Overwrites the bean's created and updated times with the seconds parsed from the row's
     * CreatedDate and LastModifiedDate strings.
     */
    private void setCreatedAndLastModifiedDate(JsonObject jsonObject, BaseBean model) {

        long lastModifiedDate = getDateTimeInMillis(jsonObject.get("LastModifiedDate").getAsString());
        long createdDate = getDateTimeInMillis(jsonObject.get("CreatedDate").getAsString());

        model.setCreatedAt(createdDate);
        model.setUpdatedAt(lastModifiedDate);
    }

    /**
     * Fetches one page of bunding work rows of both the new machine and the old bunding types,
     * then requests the next page from its handler.
     */
    private void downSyncLatestBundingRecords(int currentPageIndex) {

        // Down sync new banding and old banding records
        final DatabaseHandler dbInstance = App.getDBInstance();
        // Stamped only on the first page, so the saved mark is the time the whole chain began;
        // rows changed while later pages load fall after that mark and are fetched again next run.
        if (currentPageIndex == 0) {
            bundingSyncStartedAt = Utils.getCurrentUnixTimestamp();
        }
        // Read again for every page, but since the mark is written only after the last page, it
        // keeps the same value throughout one chain and the offsets stay aligned.
        final String lastSyncSuccessfulDateTime = dbInstance.getLastSyncSuccessfulAtForTable("bunding_work");
        Log.d(TAG, "downSyncLatestBundingRecords() :: lastSyncSuccessfulDateTime : " + lastSyncSuccessfulDateTime);
        // Offset is the page index times PAGE_SIZE, so page 0 asks for limit 25 offset 0 and page
        // 3 for limit 25 offset 75.
        final String downSyncLatestBundingRecordsQueryStr = String.format(downSyncLatestBundingRecordsQuery, villageId, lastSyncSuccessfulDateTime, lastSyncSuccessfulDateTime, "new_banding_machine", "old_banding", PAGE_SIZE, currentPageIndex * PAGE_SIZE);


        CommonResponseHandler downsyncBundingResponseHandler = new CommonResponseHandler(null) {
            @Override
            public void onSuccess(JsonObject updatedResponse) {

                // A missing totalSize counts as 0, which ends the chain as if the page were empty.
                int totalSize = updatedResponse.has("totalSize") ? updatedResponse.getAsJsonPrimitive("totalSize").getAsInt() : 0;

                // Without a records array nothing is stored, no further page is requested and the
                // mark is not moved, so the next run starts again from the old time.
                if (updatedResponse.has("records")) {

                    JsonArray records = updatedResponse.getAsJsonArray("records");

                    if (totalSize > 0) {

                        for (int i = 0; i < totalSize; i++) {

                            JsonObject respJsonObj = records.get(i).getAsJsonObject();

                            BundingWorkBean bundingWorkBean = RESTAPIHelper.gson.fromJson(respJsonObj, BundingWorkBean.class);

                            setCreatedAndLastModifiedDate(respJsonObj, bundingWorkBean);

                            // Rows taken from the server are flagged as synced before they are
                            // stored.
                            bundingWorkBean.setSynced(true);

                            // A constraint failure is logged and skips only this row; the rest of
                            // the page is still stored and the next page is still requested.
                            try {
                                dbInstance.upsert(bundingWorkBean);
                            } catch (SQLiteConstraintException e) {
                                Log.e(TAG, "for bundingWorkBean id"+bundingWorkBean.getId()+" - SQL constraint : " + e.getMessage());
                            }
                        }

                        // The next page is requested only after every row of the current page has
                        // been handled.
                        downSyncLatestBundingRecords(currentPageIndex + 1);
                    } else {
                        // The sync time is saved only after an empty page, and it is the time the
                        // first page was requested. The next run queries from this time.
                        SyncStatus syncStatus = new SyncStatus("bunding_work", bundingSyncStartedAt);
                        dbInstance.upsert(syncStatus);
                    }
                }
            }
        };
        // This handler defines no error handling of its own, so after a failed request nothing
        // here requests another page or saves a sync mark.
        RESTAPIHelper.sendGetRequest("/services/data/v47.0/query/" + downSyncLatestBundingRecordsQueryStr, "DownsyncC2BundingWork", "downsyncC2BundingWork", downsyncBundingResponseHandler);
    }

    // New Banding Manual Work (नया)
    private void downSyncLatestNewBundingManualWorkPlanningRecords(int currentPageIndex) {

        final DatabaseHandler dbInstance = App.getDBInstance();
        if (currentPageIndex == 0) {
            newBundingManualWorkPlanningSyncStartedAt = Utils.getCurrentUnixTimestamp();
        }
        final String lastSyncSuccessfulDateTime = dbInstance.getLastSyncSuccessfulAtForTable("new_bunding_manual_work_planning");
        Log.d(TAG, "downSyncLatestNewBundingManualWorkPlanningRecords() lastSyncSuccessfulDateTime :: " + lastSyncSuccessfulDateTime);

        String downSyncNewBundingManualWorkPlanningQueryStr = String.format(downSyncLatestNewBundingManualWorkPlanningRecordsQuery, villageId, lastSyncSuccessfulDateTime, lastSyncSuccessfulDateTime, "new_banding_manual", PAGE_SIZE, currentPageIndex * PAGE_SIZE);

        CommonResponseHandler downsyncNewBundingManualWorkPlanningResponseHandler = new CommonResponseHandler(null) {
            @Override
            public void onSuccess(JsonObject updatedResponse) {

                int totalSize = updatedResponse.has("totalSize") ? updatedResponse.getAsJsonPrimitive("totalSize").getAsInt() : 0;
                // totalSize is checked before records here, so a positive totalSize with no
                // records array ends the chain without saving the mark and without starting the
                // measurement chain.
                if (totalSize > 0) {
                    if (updatedResponse.has("records")) {
                        JsonArray records = updatedResponse.getAsJsonArray("records");
                        for (int i = 0; i < totalSize; i++) {
                            JsonObject respJsonObj = records.get(i).getAsJsonObject();
                            NewBundingManualWorkPlanningBean newBundingManualWorkPlanningBean = RESTAPIHelper.gson.fromJson(respJsonObj, NewBundingManualWorkPlanningBean.class);

                            setCreatedAndLastModifiedDate(respJsonObj, newBundingManualWorkPlanningBean);

                            // The planning photo URL is cleared on every downloaded row before it
                            // is stored.
                            newBundingManualWorkPlanningBean.setPlanningPhotoURL("");
                            newBundingManualWorkPlanningBean.setSynced(true);

                            try {
                                dbInstance.upsert(newBundingManualWorkPlanningBean);
                            } catch (SQLiteConstraintException e) {
                                Log.e(TAG, "for newBundingManualWorkPlanningBean id"+newBundingManualWorkPlanningBean.getId()+" - SQL constraint : " + e.getMessage());
                            }
                        }
                        downSyncLatestNewBundingManualWorkPlanningRecords(currentPageIndex + 1);
                    }
                } else {
                    // Update sync status
                    SyncStatus syncStatus = new SyncStatus("new_bunding_manual_work_planning", newBundingManualWorkPlanningSyncStartedAt);
                    dbInstance.upsert(syncStatus);

                    // C2 Bunding Measurement records
                    downSyncLatestBundingMeasurementRecords(0);
                }
            }

            @Override
            public void onError(VolleyError error) {
                // After a failed page the planning mark stays unchanged, but measurements are
                // still fetched, so one failure does not hold them back.
                super.onError(error);
                // C2 Bunding Measurement records
                downSyncLatestBundingMeasurementRecords(0);
            }
        };
        RESTAPIHelper.sendGetRequest("/services/data/v47.0/query/" + downSyncNewBundingManualWorkPlanningQueryStr, "DownsyncC2NewBundingManualWorkPlanning", "downsyncC2NewBundingManualWorkPlanning", downsyncNewBundingManualWorkPlanningResponseHandler);

    }

    /**
     * Pages through the village's measurement rows; only the manual planning chain starts it,
     * downSync never does.
     */
    private void downSyncLatestBundingMeasurementRecords(int currentPageIndex) {

        final DatabaseHandler dbInstance = App.getDBInstance();
        if (currentPageIndex == 0) {
            bundingMeasurementSyncStartedAt = Utils.getCurrentUnixTimestamp();
        }
        final String lastSyncSuccessfulDateTime = dbInstance.getLastSyncSuccessfulAtForTable("bunding_measurement");
        Log.d(TAG, "downSyncLatestBundingMeasurementRecords() :: lastSyncSuccessfulDateTime : " + lastSyncSuccessfulDateTime);
        String downsyncBundingMeasurementsQueryStr = String.format(downSyncLatestBundingMeasurementRecordsQuery, villageId, lastSyncSuccessfulDateTime, lastSyncSuccessfulDateTime, PAGE_SIZE, currentPageIndex * PAGE_SIZE);

        CommonResponseHandler downsyncBundingMeasurementResponseHandler = new CommonResponseHandler(null) {
            @Override
            public void onSuccess(JsonObject updatedResponse) {

                int totalSize = updatedResponse.has("totalSize") ? updatedResponse.getAsJsonPrimitive("totalSize").getAsInt() : 0;

                if (updatedResponse.has("records")) {
                    JsonArray records = updatedResponse.getAsJsonArray("records");
                    if (totalSize > 0) {
                        for (int i = 0; i < totalSize; i++) {
                            JsonObject respJsonObj = records.get(i).getAsJsonObject();
                            BundingMeasurementBean bundingMeasurementBean = RESTAPIHelper.gson.fromJson(respJsonObj, BundingMeasurementBean.class);

                            setCreatedAndLastModifiedDate(respJsonObj, bundingMeasurementBean);

                            // The work photo URL is cleared on every downloaded measurement before
                            // it is stored.
                            bundingMeasurementBean.setWorkPhotoURL("");
                            bundingMeasurementBean.setSynced(true);

                            try {
                                dbInstance.upsert(bundingMeasurementBean);
                            } catch (SQLiteConstraintException e) {
                                Log.e(TAG, "for bundingMeasurementBean id"+bundingMeasurementBean.getId()+" - SQL constraint : " + e.getMessage());
                            }
                        }
                        downSyncLatestBundingMeasurementRecords(currentPageIndex + 1);
                    } else {
                        // Update sync status
                        SyncStatus syncStatus = new SyncStatus("bunding_measurement", bundingMeasurementSyncStartedAt);
                        dbInstance.upsert(syncStatus);
                    }
                }
            }
        };
        RESTAPIHelper.sendGetRequest("/services/data/v47.0/query/" + downsyncBundingMeasurementsQueryStr, "DownsyncC2Measurement", "downsyncC2Measurement", downsyncBundingMeasurementResponseHandler);
    }

    /**
     * Pages through sewage management rows with the same paging, sync-mark and constraint handling
     * as the bunding work chain.
     */
    private void downSyncLatestSewageManagementRecords(int currentPageIndex) {
        final DatabaseHandler dbInstance = App.getDBInstance();
        if (currentPageIndex == 0) {
            sewageManagementSyncStartedAt = Utils.getCurrentUnixTimestamp();
        }
        final String lastSyncSuccessfulDateTime = dbInstance.getLastSyncSuccessfulAtForTable("sewage_management");
        String downsyncSewageManagementQueryStr = String.format(downSyncLatestSewageManagementRecordsQuery,
                villageId, lastSyncSuccessfulDateTime, lastSyncSuccessfulDateTime, PAGE_SIZE, currentPageIndex * PAGE_SIZE);

        CommonResponseHandler downsyncSewageManagementResponseHandler = new CommonResponseHandler(null) {
            @Override
            public void onSuccess(JsonObject updatedResponse) {
                int totalSize = updatedResponse.has("totalSize") ? updatedResponse.getAsJsonPrimitive("totalSize").getAsInt() : 0;

                if (updatedResponse.has("records")) {
                    JsonArray records = updatedResponse.getAsJsonArray("records");
                    if (totalSize > 0) {
                        for (int i = 0; i < totalSize; i++) {
                            JsonObject respJsonObj = records.get(i).getAsJsonObject();
                            SewageManagementBean sewageManagementBean = RESTAPIHelper.gson.fromJson(respJsonObj, SewageManagementBean.class);
                            setCreatedAndLastModifiedDate(respJsonObj, sewageManagementBean);

                            sewageManagementBean.setSynced(true);

                            try {
                                dbInstance.upsert(sewageManagementBean);
                            } catch (SQLiteConstraintException e) {
                                // Unlike the other chains, this log line leaves out the row id.
                                Log.e(TAG, "SQL constraint : " + e.getMessage());
                            }
                        }
                        downSyncLatestSewageManagementRecords(currentPageIndex + 1);
                    } else {
                        // Update sync status
                        SyncStatus syncStatus = new SyncStatus("sewage_management", sewageManagementSyncStartedAt);
                        dbInstance.upsert(syncStatus);
                    }
                }
            }
        };
        RESTAPIHelper.sendGetRequest("/services/data/v47.0/query/" + downsyncSewageManagementQueryStr, "DownsyncC1SewageManagement", "downsyncC1SewageManagement", downsyncSewageManagementResponseHandler);
    }

    /**
     * Fetches one tanker-free-village record for the village from a separate REST endpoint in a
     * single request, with no paging and no sync mark, so the record is downloaded in full on
     * every run.
     */
    private void downSyncLatestTankerFreeVillageData() {
        CommonResponseHandler downsyncD3TankerFreeVillageResponseHandler = new CommonResponseHandler(null) {
            @Override
            public void onSuccess(JsonObject updatedResponse) {

                // Stores nothing when the response, or its D3DataString member, is absent or JSON
                // null.
                if (updatedResponse != null && !updatedResponse.isJsonNull() && updatedResponse.has("D3DataString") && !updatedResponse.get("D3DataString").isJsonNull()) {

                    JsonObject tankerFreeVillageDataJsonObj = updatedResponse.getAsJsonObject("D3DataString");

                    if (tankerFreeVillageDataJsonObj != null && !tankerFreeVillageDataJsonObj.isJsonNull()) {
                        TankerFreeVillageBean tankerFreeVillageBean = RESTAPIHelper.gson.fromJson(tankerFreeVillageDataJsonObj, TankerFreeVillageBean.class);
                        tankerFreeVillageBean.setSynced(true);
                        App.getDBInstance().upsert(tankerFreeVillageBean);
                    }
                }
            }
        };
        // The village id is appended to the path; with no village stored it becomes "null".
        RESTAPIHelper.sendGetRequest("/services/apexrest/D3Tanker_free_village/" + villageId, "GetD3TankerFreeVillage", "getD3TankerFreeVillage", downsyncD3TankerFreeVillageResponseHandler);
    }
}
