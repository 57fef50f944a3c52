/*
 * Uploads locally saved records of many form types to the remote service and writes the server's
 * answers back into the local database. startSync reads the lists to upload through
 * GetSyncDataProvider and DatabaseHandler and starts a down sync. It then launches one upload per
 * record type, most as Volley GsonRequest posts whose bodies come from a matching builder method,
 * the rest through RESTAPIHelper with a CommonResponseHandler. Response records are matched to the
 * sent records by position; a returned server id replaces a local id, the record's photo is
 * renamed to that id and sendImage uploads it. Long lists go out in chunks, each callback
 * requesting the next chunk. Some types wait on others: manpower rows wait for the planning chains
 * (mPlanningChainsLeft) and the stored watershed id, repairs wait for surveys, crop and business
 * info wait for the farmer, transactions wait for their parents, and subsistence waits for
 * memberships.
 */
package com.elsazo.syncadapter.presenters;

import android.content.Context;
import android.database.Cursor;
import android.util.Log;
import android.text.TextUtils;
import android.net.Uri;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.elsazo.App;
import com.elsazo.R;
import com.elsazo.database.DBConstants;
import com.elsazo.database.DatabaseHandler;
import com.elsazo.database.SyndDbUpdater;
import com.elsazo.model.VillageBean;
import com.elsazo.modules.moj.models.MojMapBean;
import com.elsazo.modules.niyojan.models.NiyojanPlanningBean;
import com.elsazo.modules.niyojan.models.NiyojanRepairBean;
import com.elsazo.presenter.CommonPresenter;
import com.elsazo.restapi.RESTAPIHelper;
import com.elsazo.syncadapter.utils.GetSyncDataProvider;
import com.elsazo.utils.GsonRequest;
import com.elsazo.utils.RefreshAccessToken;
import com.elsazo.utils.Utils;
import com.elsazo.modules.matipunarjivitkarane.models.MatiPunarjivanBean;
import com.elsazo.modules.sanrakshitkurankshetra.models.SanrakshitKurankshetraBean;
import com.elsazo.modules.survey.models.SurveyBean;
import com.elsazo.modules.vrukshjunglevadhavne.models.VrukshaJungleBean;
import com.elsazo.modules.moj.models.MojMapCompostPitsBean;
import com.elsazo.modules.moj.models.MojMapSoilTestingBean;
import com.elsazo.modules.feedbackform.models.FeedbackBean;
import com.elsazo.modules.matipunarjivitkarane.models.SeasonBean;
import com.elsazo.modules.watershed.models.WatershedPlanningBean;
import com.android.volley.Request.Method;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.elsazo.modules.jal.vyavasthapan.models.JalBachatBean;
import com.elsazo.modules.jal.vyavasthapan.models.JalBachatParamBean;
import com.elsazo.modules.upakram.models.NewUpakramBean;
import com.elsazo.utils.RefreshAccessToken.AuthRefreshTokenListener;
import com.elsazo.model.MeasurementDetailsBean;
import com.elsazo.modules.jal.vyavasthapan.models.CropPlanning2021_22Bean;
import com.elsazo.modules.jal.vyavasthapan.models.JVInfoBean;
import com.elsazo.modules.jal.vyavasthapan.models.RainfallRecordBean;
import com.elsazo.modules.waterbudget.models.WaterBudgetBean;
import com.elsazo.restapi.CommonResponseHandler;
import com.google.gson.JsonParser;
import com.elsazo.modules.banding.models.BandingMojmaapBean;
import com.elsazo.modules.waterbudget.models.WaterBudgetPike;
import com.elsazo.modules.waterbudget.models.WaterBudgetSancharana;
import com.elsazo.modules.waterbudget.models.WaterBudgetVihir;
import com.elsazo.modules.banding.models.BundingMeasurementBean;
import com.elsazo.modules.banding.models.BundingWorkBean;
import com.elsazo.modules.banding.models.NewBundingManualWorkPlanningBean;
import com.elsazo.modules.jal.vyavasthapan.models.CleanDrinkingWaterBean;
import com.elsazo.modules.jal.vyavasthapan.models.TankerFreeVillageBean;
import com.elsazo.modules.jal.vyavasthapan.presenters.TankerFreeVillageEntryPresenter;
import com.elsazo.modules.jalsandharan.models.SewageManagementBean;
import com.elsazo.modules.villagersIncome.farming.models.Farmer;
import com.elsazo.modules.villagersIncome.farming.models.SeasonalCropInfoBean;
import com.elsazo.modules.villagersIncome.farming.models.WagesBean;
import com.elsazo.modules.villagersIncome.farmingBusiness.models.FarmingBusiness;
import com.elsazo.modules.villagersIncome.groupFarming.models.GroupFarmingBean;
import com.elsazo.modules.villagersIncome.landlessVillagersIncome.models.IncomeBean;
import com.elsazo.syncadapter.utils.DownSyncHandler;
import com.elsazo.utils.PreferenceHelper;
import com.google.gson.JsonElement;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Arrays;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Pushes locally saved records (niyojan planning, village and related data) to the remote service.
 */
public class SyncDataPresenter extends CommonPresenter {

    /**
     * Repair records read in startSync. They are kept in a field rather than a local because
     * SyncSurveyList starts the repair upload from this list when the survey chain runs out of
     * chunks, which can happen long after startSync has returned.
     */
    private ArrayList<NiyojanRepairBean> mRepairList;
    /**
     * Names from the sancharana type string array, loaded by startSync. getWaterBudgetBodyParams
     * indexes this list with a record's numeric type, so it has to be loaded before
     * SyncWaterBudgetList runs; startSync loads it before that call.
     */
    private List<String> mSancharanaTypeSancharana;
    /**
     * Village id read once in the constructor from the first village form row, and left empty when
     * there is none. Only some body builders use this field; others query the village table again
     * for each record, so the two sources can differ if the village row changes after
     * construction.
     */
    private String villageId;
    /**
     * Chunk size for the planning chain. The other chained uploads use the literal 25, and
     * SyncNewUpakramList uses 10, so changing this value affects only SyncNiyojanList.
     */
    private final int REQUEST_CHUNK_SIZE = 25;
    private final String TAG = "SyncDataPresenter";
    /**
     * Used for the content resolver query in getAllVillageForm and for resource strings and
     * arrays, including the external directory name that every photo path is built from.
     */
    private final Context mContext;
    /**
     * Writes synced beans back to the database, keyed by the id the row had before the server id
     * replaced it.
     */
    private final SyndDbUpdater mDbUpdater;
    /**
     * Supplies the record lists that startSync and the chain helpers hand to the upload methods,
     * one call per content URI.
     */
    private final GetSyncDataProvider provider;
    /**
     * Shared Gson instance from RESTAPIHelper. It is passed to each GsonRequest to parse responses
     * and is also used to serialize banding beans, to read stored rainfall records and to parse
     * the stored consent body.
     */
    private final Gson gson;
    /**
     * Number of planning chains of the current pass that have not yet reached their end.
     */
    private int mPlanningChainsLeft;

    /**
     * Reads the village id at construction, so a village row saved after this presenter is created
     * is not seen by the body builders that use villageId until a new presenter is made.
     */
    public SyncDataPresenter(final Context context) {
        super(null);
        mContext = context;
        villageId = "";
        // villageId keeps its empty value when the village table has no row, and the bodies that
        // use the field then send an empty Village__c.
        if (getAllVillageForm() != null && getAllVillageForm().size() > 0) {
            villageId = getAllVillageForm().get(0).getVillage_ID();
        }

        // The updater writes each bean under the id it carried before sync, which lets the row be
        // found after the bean's id changes.
        mDbUpdater = new SyndDbUpdater();
        gson = RESTAPIHelper.gson;
        provider = new GetSyncDataProvider(mContext);
    }
    /**
     * Returns all village form rows, or an empty list when the query yields no cursor or no rows;
     * it does not return null. The row parsing is done by the database handler's
     * getVillageFormData.
     */
    private ArrayList<VillageBean> getAllVillageForm() {
        ArrayList<VillageBean> list = new ArrayList<VillageBean>();
        // Sorted by village_id descending, so index 0 is the row with the highest village id; the
        // constructor takes that row.
        Cursor cursor = mContext.getContentResolver().query(DBConstants.VILLAGE_NEW_FORM_CONTENT_URI, null, null, null,
                "village_id DESC");

        if (cursor != null && cursor.getCount() > 0) {
            list = App.getDBInstance().getVillageFormData(cursor);
        }
        // The cursor is closed on each path, including when it held no rows.
        if (cursor != null) {
            cursor.close();
        }

        return list;

    }

    /**
     * Uploads one planning list in chunks of REQUEST_CHUNK_SIZE starting at index. Each response,
     * request error or failed token refresh calls this method again with the next offset, and a
     * successful token refresh repeats the same offset. startSync runs it for up to two lists, and
     * whichever chain ends last starts the manpower upload.
     */
    private void SyncNiyojanList(final ArrayList<NiyojanPlanningBean> mNiyojanlist, final int index) {
        Log.d(TAG, "SyncNiyojanList " + mNiyojanlist.size());
        // Records are sent in chunks; once the list is exhausted, manpower records are synced next.
        final ArrayList<NiyojanPlanningBean> mChunkList = new ArrayList<>();
        // Example: with 60 records, calls at index 0, 25 and 50 collect 25, 25 and 10 records; the
        // call at index 75 collects nothing and ends the chain.
        for (int i = index; i < (index + REQUEST_CHUNK_SIZE) &&
                i < mNiyojanlist.size(); i++) {
            mChunkList.add(mNiyojanlist.get(i));
        }
        // An empty chunk ends the planning chain, and the last chain of the pass to end starts the
        // manpower sync. An empty input list goes straight to this branch.
        if (mChunkList.size() <= 0) {
            // Example: if both the plain and the banding planning lists are pending, startSync
            // sets the counter to 2; the first chain to end lowers it to 1 and returns, the second
            // lowers it to 0 and goes on to the manpower rows.
            if (--mPlanningChainsLeft > 0)
                return;

            try {
                // The manpower rows are read again here rather than reused from startSync, so the
                // planning ids rewritten by the response handler below are the ones the manpower
                // body sends.
                ArrayList<MojMapBean> mMojMapManpowerlist = provider.getSyncMojMapManpowerData(DBConstants.MOJMAP_MANPOWER_NEW_FORM_CONTENT_URI);
                Log.e("Sync", "Niyojan MojMap count " + mMojMapManpowerlist.size());
                // An empty manpower list leaves the pass with no manpower upload; any exception
                // while reading is printed and the method returns.
                if (mMojMapManpowerlist != null && mMojMapManpowerlist.size() > 0) {
                    Log.e(TAG, "Start Synch data -Niyojan MojMap");

                    // Starts the manpower chain at offset 0. That method returns without sending
                    // while no watershed planning id is stored in preferences.
                    SyncMojmanManpowerList(mMojMapManpowerlist, 0);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            return;
        }
        Log.e(TAG, "Start Synch data -Niyojan");

        Response.Listener<JsonObject> responseListener = new Response.Listener<JsonObject>() {
            @Override
            public void onResponse(final JsonObject response) {
                Utils.trackAppEvent(App.getInstance().getString(R.string.niyojan_sync_service_sucess_response));
                // A null response returns before the next-chunk call at the end of this handler,
                // so the chain stops at this chunk and the counter above is not lowered for it.
                if (response == null)
                    return;
                try {

                    // Records come back in the order they were sent, so response record i belongs
                    // to list position index + i, not to chunk position i.
                    if (response.has("Records")) {
                        JsonArray jsonArray = response.get("Records").getAsJsonArray();
                        for (int i = 0; i < jsonArray.size(); i++) {
                            JsonObject mJsonObject = jsonArray.get(i).getAsJsonObject();
                            // Reads from the full list at the chunk offset; the chunk list built
                            // above is used only for the request body.
                            NiyojanPlanningBean niyojanPlanningBean = mNiyojanlist.get(index + i);
                            // Holds the id before any replacement. The database row is updated by
                            // this value at the end of the loop, even after the bean has taken the
                            // server id.
                            String newGroupId = niyojanPlanningBean.getID();
                            if (DatabaseHandler.isLocalId(newGroupId)) {
                                if (mJsonObject.has("Id")) {

                                    // Manpower rows saved against the local planning id are
                                    // pointed at the returned Id, so the manpower body later sends
                                    // the server value as PlanningId__c and passes its planning id
                                    // length check.
                                    ArrayList<MojMapBean> mMojMapManpowerSaveList = App.getDBInstance()
                                            .getAllMojMapManpoweSave(newGroupId + "");

                                    for (int j = 0; j < mMojMapManpowerSaveList.size(); j++) {
                                        MojMapBean mBean = mMojMapManpowerSaveList.get(j);
                                        mBean.setPLANINGID(mJsonObject.get("Id").getAsString());
                                        App.getDBInstance().updateMojMapManpowerSave(mBean);
                                    }


                                    // Photos are stored as NiyojanPlanning_ plus the record id
                                    // with a jpg extension, in the external directory. The file is
                                    // renamed to the returned Id before upload, and the upload
                                    // runs only when the rename succeeds.
                                    File mFile = new File(Utils.getExternalStoragePath() + "/" + mContext.getResources().getString(R.string.external_dir) + "/NiyojanPlanning_" + newGroupId + ".jpg");
                                    if (mFile.exists()) {
                                        File newLocalFile = new File(Utils.getExternalStoragePath() + "/" + mContext.getResources().getString(R.string.external_dir) + "/NiyojanPlanning_" + mJsonObject.get("Id").getAsString() + ".jpg");
                                        if (mFile.renameTo(newLocalFile)) {
                                            sendImage(mJsonObject.get("Id").getAsString(), newLocalFile.getAbsolutePath(), niyojanPlanningBean.getOWNER_NAME());
                                        }
                                    }

                                    // The photo key and id are set even when no photo file
                                    // existed, so the saved row names a file under the server id.
                                    niyojanPlanningBean.setPHOTO_KEY("NiyojanPlanning_" + mJsonObject.get("Id").getAsString() + ".jpg");
                                    niyojanPlanningBean.setID(mJsonObject.get("Id").getAsString());
                                }

                            } else {

                                // A record that already has a server id keeps its photo name; the
                                // existing file is uploaded as it stands, with the returned Id as
                                // the attachment parent.
                                File mFile = new File(Utils.getExternalStoragePath() + "/" + mContext.getResources().getString(R.string.external_dir) + "/NiyojanPlanning_" + niyojanPlanningBean.getID() + ".jpg");
                                if (mFile.exists()) {
                                    sendImage(mJsonObject.get("Id").getAsString(), mFile.getAbsolutePath(), niyojanPlanningBean.getOWNER_NAME());
                                }


                            }
                            // Marked synced and saved under the old id in both branches, including
                            // a local record for which the response carried no Id.
                            niyojanPlanningBean.setIS_SYNCH("true");
                            mDbUpdater.updateNiyojanPlanning(niyojanPlanningBean, newGroupId);
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Exceptions while parsing are only printed; the next chunk is requested either
                // way, so one bad response does not stop the chain.
                SyncNiyojanList(mNiyojanlist, index + REQUEST_CHUNK_SIZE);
            }
        };

        // On a failed request the chunk is skipped; its records keep their unsynced flag and are
        // picked up by a later startSync.
        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Utils.trackAppEvent(App.getInstance().getString(R.string.niyojan_sync_service_error));
                SyncNiyojanList(mNiyojanlist, index + REQUEST_CHUNK_SIZE);
            }
        };

        RefreshAccessToken.AuthRefreshTokenListener mAuthRefreshTokenListener = new RefreshAccessToken.AuthRefreshTokenListener() {
            @Override
            public void reCallWebservice() {
                Utils.trackAppEvent(App.getInstance().getString(R.string.niyojan_sync_service_refresh_token_recall));
                // A refreshed token repeats the same offset, so the chunk is sent again rather
                // than skipped.
                SyncNiyojanList(mNiyojanlist, index);
            }

            @Override
            public void onError(Exception exception) {
                Utils.trackAppEvent(App.getInstance().getString(R.string.niyojan_repair_sync_service_refresh_token_error));
                // If the token cannot be refreshed the chain still advances, so it can reach its
                // empty chunk, lower the counter and let the manpower step run.
                SyncNiyojanList(mNiyojanlist, index + REQUEST_CHUNK_SIZE);
                Log.e("", "Error occurred while Refreshing the Access Token: " + exception.getMessage());

            }
        };

        // The response is parsed into a plain Gson JsonObject, as in the other GsonRequests of
        // this class.
        Type responseType = new TypeToken<JsonObject>() {
        }.getType();

        // The endpoint is chosen from the first record of the whole list, not of the chunk. The
        // escaped type string selects the same path that syncSewageManagementBeanList posts to,
        // the three banding work type strings select the path used by the bunding uploads, and any
        // other or null type uses the default planned-remedy path.
        String serviceType = mNiyojanlist.get(0).getTYPE();
        String mUrl = "";
        if (serviceType != null) {
            if (serviceType.equalsIgnoreCase("\u0938\u093e\u0902\u0921\u092a\u093e\u0923\u094d\u092f\u093e\u091a\u093e \u0935\u093e\u092a\u0930")) {
                mUrl = "/services/apexrest/c1Sandpani_type/";
            } else if (
                    serviceType.equalsIgnoreCase(App.getInstance().getString(R.string.shramdaan_work_type))
                            || serviceType.equalsIgnoreCase(App.getInstance().getString(R.string.machine_work_type))
                            || serviceType.equalsIgnoreCase(App.getInstance().getString(R.string.old_banding_work_type))) {
                mUrl = "/services/apexrest/c2NewEntry_Planned_Remedy/";
            } else {
                mUrl = "/services/apexrest/plannedremedy/";

            }
        } else {
            mUrl = "/services/apexrest/plannedremedy/";
        }

        // Host and chosen path are joined here. The body is built from the chunk only, caching is
        // off so Volley does not answer from its cache, and the tag lets the queue cancel these
        // requests by name.
        GsonRequest<JsonObject> mGroupSaveRequest = new GsonRequest<JsonObject>(Request.Method.POST,
                "https://sync-host.example" + mUrl, responseType, gson,
                responseListener, errorListener, mAuthRefreshTokenListener);
        // Headers come from Utils.requestHeader with both flags set, as in the other GsonRequests
        // of this class.
        mGroupSaveRequest.setHeaderParams(Utils.requestHeader(true, true));
        mGroupSaveRequest.setBodyParams(getNiyojanPlanningBodyParams(mChunkList));
        mGroupSaveRequest.setShouldCache(false);
        mGroupSaveRequest.setTag("NiyojanPlanningAdd");
        mGroupSaveRequest.setRequestRetryParams();
        Utils.trackAppEvent(App.getInstance().getString(R.string.niyojan_sync_service_call));
        // Queuing returns at once; the chain continues only from the callbacks defined above.
        App.getInstance().getVolleyRequestQueue().add(mGroupSaveRequest);
    }

    /**
     * Builds the body for one chunk as a JSON array of planning records. The array goes under
     * BandingMojmaapArray if any record in the chunk has one of the banding work types, otherwise
     * under listPlannedRemedy, so a chunk that mixes both kinds goes under the banding key. A
     * JSONException stops the loop and the body built so far is returned.
     */
    private JSONObject getNiyojanPlanningBodyParams(final ArrayList<NiyojanPlanningBean> chunkList) {
        JSONObject mPostData = new JSONObject();
        try {
            boolean isBandingWork = false;
            JSONArray mJsonArray = new JSONArray();
            for (int index = 0; index < chunkList.size(); index++) {
                NiyojanPlanningBean mNiyojanPlanningBean = chunkList.get(index);
                JSONObject mJsonObject = new JSONObject();
                // Ids of length 9 are left out of the entry, and any other id is sent as Id. The
                // same length rule decides the Id field in most other body builders of this class.
                if (mNiyojanPlanningBean.getID().length() != 9)
                    mJsonObject.put("Id", mNiyojanPlanningBean.getID());
                mJsonObject.put("Landmark__c", mNiyojanPlanningBean.getSIGN());
                mJsonObject.put("Photo_Location__Latitude__s", mNiyojanPlanningBean.getLATITUDE());
                mJsonObject.put("Photo_Location__Longitude__s", mNiyojanPlanningBean.getLONGITUDE());
                mJsonObject.put("OwnerName__c", mNiyojanPlanningBean.getOWNER_NAME());
                mJsonObject.put("Last_Modified__c", mNiyojanPlanningBean.getDATE());
                mJsonObject.put("PlannedRemedyName__c", mNiyojanPlanningBean.getTYPE());
                mJsonObject.put("PlannedUnits__c", mNiyojanPlanningBean.getUNIT());
                mJsonObject.put("Sthan__c", mNiyojanPlanningBean.getPLACE());
                mJsonObject.put("Before_Unit__c", mNiyojanPlanningBean.getTREATMENT());
                // The village is read from the database for each record rather than taken from the
                // villageId field.
                mJsonObject.put("Village__c", App.getDBInstance().getAllVillageForm().get(0).getVillage_ID());
                mJsonObject.put("GroupNumber__c", mNiyojanPlanningBean.getGroupNumber());
                // The escaped type string adds a sewage type and four unit fields read from the
                // SANDPANI getters; the comparison ignores case.
                if (mNiyojanPlanningBean.getTYPE() != null &&
                        mNiyojanPlanningBean.getTYPE().equalsIgnoreCase("\u0938\u093e\u0902\u0921\u092a\u093e\u0923\u094d\u092f\u093e\u091a\u093e \u0935\u093e\u092a\u0930")) {

                    mJsonObject.put("Sandpani_type__c", mNiyojanPlanningBean.getSANDPANI_TYPE());
                    mJsonObject.put("shoshkhaddaUnit__c", mNiyojanPlanningBean.getSANDPANI_TYPE_SHOSKHADDA());
                    mJsonObject.put("parasbaghUnit__c", mNiyojanPlanningBean.getSANDPANI_TYPE_PARAS());
                    mJsonObject.put("publicParasbaghUnit__c", mNiyojanPlanningBean.getSANDPANI_TYPE_PUBLIC_PARAS());
                    mJsonObject.put("collectiveShoshkhaddaUnit__c", mNiyojanPlanningBean.getSANDPANI_TYPE_PUBLIC_SHOSKHADDA());
                } else if (mNiyojanPlanningBean.getTYPE() != null
                        &&
                        (mNiyojanPlanningBean.getTYPE().equalsIgnoreCase(App.getInstance().getString(R.string.shramdaan_work_type))
                                || mNiyojanPlanningBean.getTYPE().equalsIgnoreCase(App.getInstance().getString(R.string.machine_work_type))
                                || mNiyojanPlanningBean.getTYPE().equalsIgnoreCase(App.getInstance().getString(R.string.old_banding_work_type)))) {

                    // For the banding work types, put replaces the PlannedRemedyName__c and
                    // PlannedUnits__c values written above with the sub type and the total
                    // obligation area, the work type moves into BandingRemedyType__c, and the sub
                    // type field is sent empty.
                    mJsonObject.put("bandingRemedySubType__c", "");
                    mJsonObject.put("BandingRemedyType__c", mNiyojanPlanningBean.getTYPE());
                    mJsonObject.put("PlannedRemedyName__c", mNiyojanPlanningBean.getSANDPANI_TYPE());
                    mJsonObject.put("PlannedUnits__c", mNiyojanPlanningBean.getTotalObligationArea());
                    mJsonObject.put("workDoneArea__c", mNiyojanPlanningBean.getTotalAreaCovered());

                    // Set once and not reset within the loop, so a single banding record decides
                    // the key for the whole chunk.
                    isBandingWork = true;
                }
                mJsonArray.put(mJsonObject);

            }

            mPostData.put(isBandingWork ? "BandingMojmaapArray" : "listPlannedRemedy", mJsonArray);


        } catch (JSONException e) {
            e.printStackTrace();
        }
        return mPostData;
    }
    /**
     * Sends the first village row as a PATCH to that village's record, with no chunking. Only the
     * first row is marked synced and saved on success. An error just logs an event, leaving the
     * row for a later startSync, while a refreshed token resends the same rows.
     */
    private void SyncVillageList(final ArrayList<VillageBean> mVillageList) {
        Response.Listener<JsonObject> responseListener = new Response.Listener<JsonObject>() {
            @Override
            public void onResponse(final JsonObject response) {
                Utils.trackAppEvent(App.getInstance().getString(R.string.village_sync_service_sucess_response));
                // The response body is not inspected; any successful answer marks the row synced.
                mVillageList.get(0).setIs_Synch("true");
                // Saved through the updater; no other row in the list is changed.
                mDbUpdater.updateVillage(mVillageList.get(0));
            }
        };

        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Utils.trackAppEvent(App.getInstance().getString(R.string.village_sync_service_error));
            }
        };

        RefreshAccessToken.AuthRefreshTokenListener mAuthRefreshTokenListener = new RefreshAccessToken.AuthRefreshTokenListener() {
            @Override
            public void reCallWebservice() {
                Utils.trackAppEvent(App.getInstance().getString(R.string.village_sync_service_refresh_token_recall));
                // A refreshed token resends the same rows; a failed refresh only logs, so the row
                // waits for the next pass.
                SyncVillageList(mVillageList);
            }

            @Override
            public void onError(Exception exception) {
                Utils.trackAppEvent(App.getInstance().getString(R.string.village_sync_service_refresh_token_error));
                Log.e("", "Error occurred while Refreshing the Access Token: " + exception.getMessage());

            }
        };

        Type responseType = new TypeToken<JsonObject>() {
        }.getType();

        // The first row's village id forms the last segment of the PATCH path.
        GsonRequest<JsonObject> mGroupSaveRequest = new GsonRequest<JsonObject>(Request.Method.PATCH,
                "https://sync-host.example" + "/services/data/v47.0/sobjects/Village__c/"
                        + mVillageList.get(0).getVillage_ID() + "/", responseType, gson,
                responseListener, errorListener, mAuthRefreshTokenListener);
        mGroupSaveRequest.setHeaderParams(Utils.requestHeader(true, true));
        mGroupSaveRequest.setBodyParams(getVillageJsonData(mVillageList));
        mGroupSaveRequest.setShouldCache(false);
        mGroupSaveRequest.setTag("saveVillageData");
        mGroupSaveRequest.setRequestRetryParams();
        Utils.trackAppEvent(App.getInstance().getString(R.string.village_sync_service_call));
        App.getInstance().getVolleyRequestQueue().add(mGroupSaveRequest);
    }
    /**
     * Writes each row's fields under the same fixed keys, so with several rows the body holds the
     * values of the last one. A JSONException returns the object as filled so far.
     */
    private JSONObject getVillageJsonData(final ArrayList<VillageBean> villageForm) {
        JSONObject mPostData = new JSONObject();
        try {
            for (int index = 0; index < villageForm.size(); index++) {
                // Well count and two officer slots (name, mobile, post) come first, followed by
                // the numbered slots below.
                mPostData.put("WellCount__c", villageForm.get(index).getWellCount());
                mPostData.put("Adhikari_1_Name__c", villageForm.get(index).getVillage_adhikari_1());
                mPostData.put("Adhikari_1_Mobile_No__c", villageForm.get(index).getVillage_adhikari_1_mobile());
                mPostData.put("Adhikari_1_Padh__c", villageForm.get(index).getVillage_adhikari_1_post());
                mPostData.put("Adhikari_2_Name__c", villageForm.get(index).getVillage_adhikari_2());
                mPostData.put("Adhikari_2_Mobile_No__c", villageForm.get(index).getVillage_adhikari_2_mobile());
                mPostData.put("Adhikari_2_Padh__c", villageForm.get(index).getVillage_adhikari_2_post());
                // Nine prashikshanarthi slots follow, each sending name, mobile and gender under
                // keys numbered 1 to 9.
                mPostData.put("Nirikshnarthiche_Naav1__c", villageForm.get(index).getVillage_prashikshanarthi_1());
                mPostData.put("Nirikshnarthiche_Mobile1__c", villageForm.get(index).getVillage_prashikshanarthi_1_mobile());
                mPostData.put("Nirikshnarthiche_Gender1__c", villageForm.get(index).getVillage_prashikshanarthi_1_gender());
                mPostData.put("Nirikshnarthiche_Naav2__c", villageForm.get(index).getVillage_prashikshanarthi_2());
                mPostData.put("Nirikshnarthiche_Mobile2__c", villageForm.get(index).getVillage_prashikshanarthi_2_mobile());
                mPostData.put("Nirikshnarthiche_Gender2__c", villageForm.get(index).getVillage_prashikshanarthi_2_gender());
                mPostData.put("Nirikshnarthiche_Naav3__c", villageForm.get(index).getVillage_prashikshanarthi_3());
                mPostData.put("Nirikshnarthiche_Mobile3__c", villageForm.get(index).getVillage_prashikshanarthi_3_mobile());
                mPostData.put("Nirikshnarthiche_Gender3__c", villageForm.get(index).getVillage_prashikshanarthi_3_gender());
                mPostData.put("Nirikshnarthiche_Naav4__c", villageForm.get(index).getVillage_prashikshanarthi_4());
                mPostData.put("Nirikshnarthiche_Mobile4__c", villageForm.get(index).getVillage_prashikshanarthi_4_mobile());
                mPostData.put("Nirikshnarthiche_Gender4__c", villageForm.get(index).getVillage_prashikshanarthi_4_gender());
                mPostData.put("Nirikshnarthiche_Naav5__c", villageForm.get(index).getVillage_prashikshanarthi_5());
                mPostData.put("Nirikshnarthiche_Mobile5__c", villageForm.get(index).getVillage_prashikshanarthi_5_mobile());
                mPostData.put("Nirikshnarthiche_Gender5__c", villageForm.get(index).getVillage_prashikshanarthi_5_gender());
                mPostData.put("Nirikshnarthiche_Naav6__c", villageForm.get(index).getVillage_prashikshanarthi_6());
                mPostData.put("Nirikshnarthiche_Mobile6__c", villageForm.get(index).getVillage_prashikshanarthi_6_mobile());
                mPostData.put("Nirikshnarthiche_Gender6__c", villageForm.get(index).getVillage_prashikshanarthi_6_gender());
                mPostData.put("Nirikshnarthiche_Naav7__c", villageForm.get(index).getVillage_prashikshanarthi_7());
                mPostData.put("Nirikshnarthiche_Mobile7__c", villageForm.get(index).getVillage_prashikshanarthi_7_mobile());
                mPostData.put("Nirikshnarthiche_Gender7__c", villageForm.get(index).getVillage_prashikshanarthi_7_gender());
                mPostData.put("Nirikshnarthiche_Naav8__c", villageForm.get(index).getVillage_prashikshanarthi_8());
                mPostData.put("Nirikshnarthiche_Mobile8__c", villageForm.get(index).getVillage_prashikshanarthi_8_mobile());
                mPostData.put("Nirikshnarthiche_Gender8__c", villageForm.get(index).getVillage_prashikshanarthi_8_gender());
                mPostData.put("Nirikshnarthiche_Naav9__c", villageForm.get(index).getVillage_prashikshanarthi_9());
                mPostData.put("Nirikshnarthiche_Mobile9__c", villageForm.get(index).getVillage_prashikshanarthi_9_mobile());
                mPostData.put("Nirikshnarthiche_Gender9__c", villageForm.get(index).getVillage_prashikshanarthi_9_gender());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return mPostData;
    }

    /**
     * Uploads repair records in batches of 25. The records come from the database on each call
     * rather than from the list passed in, which only bounds the batch; after a success the next
     * offset is lowered by the number just synced, because those rows leave the rebuilt list.
     */
    private void SyncRepairNiyojanList(ArrayList<NiyojanRepairBean> repairNiyojanBeans, int nextIndex) {

        Log.d("SyncDataPresenter", "SyncRepairNiyojanList " + repairNiyojanBeans.size());
        // Read again on every call, so rows marked synced by the previous batch drop out of the
        // unsynced list.
        final ArrayList<NiyojanRepairBean> allRepairTempList = App.getDBInstance().getAllNiyojanRepairForm();
        final ArrayList<NiyojanRepairBean> unSyncedTempList = new ArrayList<>();
        for (int i = 0; i < allRepairTempList.size(); i++) {
            NiyojanRepairBean repairBean = allRepairTempList.get(i);
            // If any repair row still has a survey id of length 9, the method returns without
            // sending. SyncSurveyList rewrites those survey ids to the returned ids and starts
            // this method when its own chain ends, so repairs go out after their surveys.
            if (repairBean.getSurveyId().length() == 9)
                return;
            // Only rows whose flag reads false, ignoring case, are collected; any other value
            // counts as synced.
            if (repairBean.getIS_SYNCH().equalsIgnoreCase("false"))
                unSyncedTempList.add(repairBean);
        }
        // Take the next batch of up to 25 unsynced records
        ArrayList<NiyojanRepairBean> mTempQueueList = new ArrayList<>();
        // Example: with 30 unsynced rows and nextIndex 25, positions 25 to 29 are taken and
        // positions 30 to 49 are skipped by the bounds check.
        for (int i = nextIndex; i < nextIndex + 25; i++) {
            if (i < repairNiyojanBeans.size() && i < unSyncedTempList.size()) {
                mTempQueueList.add(unSyncedTempList.get(i));
            }
        }
        // An empty batch ends the chain with no further request.
        if (mTempQueueList.size() <= 0)
            return;

        Log.e("SyncDataPresenter", "Start Synch data -" + "NiyojanRepair");

        Response.Listener<JsonObject> responseListener = new Response.Listener<JsonObject>() {
            @Override
            public void onResponse(JsonObject objectResponse) {
                Utils.trackAppEvent(App.getInstance().getString(R.string.niyojan_repair_sync_service_response));
                // Counts records written back from this response. Example: with 60 unsynced rows
                // and the batch 0 to 24 all synced, the next call starts at 0 + 25 - 25 = 0 of a
                // rebuilt list of 35 rows.
                int syncedCount = 0;

                if (objectResponse == null) {
                    return;
                }

                try {
                    if (objectResponse.has("Records")) {
                        JsonArray data = objectResponse.get("Records").getAsJsonArray();
                        for (int i = 0; i < data.size(); i++) {
                            JsonObject recordObj = data.get(i).getAsJsonObject();
                            // Response record i belongs to position nextIndex + i of the unsynced
                            // list this call built its batch from.
                            NiyojanRepairBean afterSyncBean = unSyncedTempList.get(i + nextIndex);
                            // Kept as the database key for the final update, since the bean's
                            // repair id may be replaced below.
                            String oldRepairId = afterSyncBean.getREPAIR_ID();
                            // Surveys whose id equals the repair's survey id get the returned Id
                            // as their niyojan id, linking them to the server record.
                            ArrayList<SurveyBean> surveyBeans = App.getDBInstance().getSurvey(afterSyncBean.getSurveyId());
                            for (int index = 0; index < surveyBeans.size(); index++) {
                                SurveyBean surveyBean = surveyBeans.get(index);
                                if (surveyBean.getID().equalsIgnoreCase(afterSyncBean.getSurveyId())) {
                                    surveyBean.setNiyojanId(recordObj.get("Id").getAsString());
                                    App.getDBInstance().updateSurvey(surveyBean, afterSyncBean.getSurveyId());
                                }
                            }
                            if (DatabaseHandler.isLocalId(oldRepairId)) {
                                if (recordObj.has("Id")) {
                                    // Two photos may exist per repair, prefixed NiyojanRepair_ and
                                    // MojmapRepair_. Each is renamed from the local id to the
                                    // returned Id and uploaded from the renamed path with the
                                    // owner name as attachment name.
                                    File niyojanFile = new File(Utils.getExternalStoragePath() + "/" + mContext.getResources().getString(R.string.external_dir) + "/NiyojanRepair_" + oldRepairId + ".jpg");
                                    File newNiyojanFile;
                                    if (niyojanFile.exists()) {

                                        newNiyojanFile = new File(Utils.getExternalStoragePath() + "/" + mContext.getResources().getString(R.string.external_dir) + "/NiyojanRepair_" + recordObj.get("Id").getAsString() + ".jpg");
                                        File oldNiyojanFile = new File(Utils.getExternalStoragePath() + "/" + mContext.getResources().getString(R.string.external_dir) + "/NiyojanRepair_" + oldRepairId + ".jpg");
                                        oldNiyojanFile.renameTo(newNiyojanFile);
                                        sendImage(recordObj.get("Id").getAsString(), newNiyojanFile.getAbsolutePath(), afterSyncBean.getREPAIR_OWNER_NAME());
                                    }
                                    File mojmapRepairFile = new File(Utils.getExternalStoragePath() + "/" + mContext.getResources().getString(R.string.external_dir) + "/MojmapRepair_" + oldRepairId + ".jpg");
                                    if (mojmapRepairFile.exists()) {
                                        newNiyojanFile = new File(Utils.getExternalStoragePath() + "/" + mContext.getResources().getString(R.string.external_dir) + "/MojmapRepair_" + recordObj.get("Id").getAsString() + ".jpg");
                                        File oldMojmapFile = new File(Utils.getExternalStoragePath() + "/" + mContext.getResources().getString(R.string.external_dir) + "/MojmapRepair_" + oldRepairId + ".jpg");
                                        oldMojmapFile.renameTo(newNiyojanFile);
                                        sendImage(recordObj.get("Id").getAsString(), newNiyojanFile.getAbsolutePath(), afterSyncBean.getREPAIR_OWNER_NAME());
                                    }
                                    afterSyncBean.setREPAIR_ID(recordObj.get("Id").getAsString());
                                }
                            } else {
                                // A repair that already has a server id keeps its photo names;
                                // each existing photo is uploaded as it stands with the returned
                                // Id as parent.
                                File niyojanFile = new File(Utils.getExternalStoragePath() + "/" + mContext.getResources().getString(R.string.external_dir) + "/NiyojanRepair_" + afterSyncBean.getREPAIR_ID() + ".jpg");
                                if (niyojanFile.exists()) {
                                    sendImage(recordObj.get("Id").getAsString(), niyojanFile.getAbsolutePath(), afterSyncBean.getREPAIR_OWNER_NAME());
                                }
                                File mojmapFile = new File(Utils.getExternalStoragePath() + "/" + mContext.getResources().getString(R.string.external_dir) + "/MojmapRepair_" + afterSyncBean.getREPAIR_ID() + ".jpg");
                                if (mojmapFile.exists()){
                                    sendImage(recordObj.get("Id").getAsString(), mojmapFile.getAbsolutePath(), afterSyncBean.getREPAIR_OWNER_NAME());
                                }
                            }
                            // Saved under the old repair id whether or not the response carried an
                            // Id.
                            afterSyncBean.setIS_SYNCH("true");
                            mDbUpdater.updateNiyojanRepairForm(afterSyncBean, oldRepairId);
                            syncedCount++;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The next batch is requested even if parsing this response threw part way
                // through. Records synced here drop out of the rebuilt unsynced list, so the
                // next index moves back by their count.
                SyncRepairNiyojanList(allRepairTempList, nextIndex + 25 - syncedCount);
            }
        };

        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Utils.trackAppEvent(App.getInstance().getString(R.string.niyojan_repair_sync_service_error));
                // On error nothing was written back, so the unsynced list is unchanged and
                // skipping 25 moves to the next batch. Example: the batch at 0 fails, the next
                // call takes 25 to 49, and the failed rows wait for a later startSync.
                SyncRepairNiyojanList(allRepairTempList, nextIndex + 25);
            }
        };

        RefreshAccessToken.AuthRefreshTokenListener authRefreshTokenListener = new RefreshAccessToken.AuthRefreshTokenListener() {
            @Override
            public void reCallWebservice() {
                Utils.trackAppEvent(App.getInstance().getString(R.string.niyojan_repair_sync_service_refresh_token_recall));
                // A refreshed token repeats the same offset.
                SyncRepairNiyojanList(allRepairTempList, nextIndex);
            }

            @Override
            public void onError(Exception e) {
                Utils.trackAppEvent(App.getInstance().getString(R.string.niyojan_repair_sync_service_refresh_token_error));
                // A failed token refresh ends the chain; remaining batches wait for the next
                // startSync.
                Log.e("", "Error occurred while Refreshing the Access Token: " + e.getMessage());
            }
        };

        String url = "https://sync-server.example/services/apexrest/existingremedy/";
        GsonRequest<JsonObject> gsonRequest = new GsonRequest<>(Request.Method.POST, url, new TypeToken<JsonObject>() {
        }.getType(), gson, responseListener, errorListener, authRefreshTokenListener);
        gsonRequest.setHeaderParams(Utils.requestHeader(true, true));
        // The body is built from the batch only, while the response is matched against the
        // unsynced list at the batch offset.
        gsonRequest.setBodyParams(getRepairNiyojanBodyParams(mTempQueueList));
        gsonRequest.setShouldCache(false);
        gsonRequest.setTag("MethodName");
        gsonRequest.setRequestRetryParams();
        Utils.trackAppEvent(App.getInstance().getString(R.string.niyojan_repair_sync_service_call));
        App.getInstance().getVolleyRequestQueue().add(gsonRequest);
    }

    /**
     * Builds the existing-remedy body. Repair type and drawback are stored as index strings and
     * sent as the matching entries of two resource string arrays; a value that does not parse as
     * an int throws NumberFormatException, which is not a JSONException and so leaves this method.
     */
    private JSONObject getRepairNiyojanBodyParams(ArrayList<NiyojanRepairBean> arrayList) {

        final JSONObject jsonObject = new JSONObject();
        try {
            List<String> repairTypeList = Arrays.asList(mContext.getResources().getStringArray(R.array.items_array_repair_type));
            List<String> repairTypeDrawbacks = Arrays.asList(mContext.getResources().getStringArray(R.array.items_array_repair_drawback));
            JSONArray existingRemedyArray = new JSONArray();
            for (int i = 0; i < arrayList.size(); i++) {
                NiyojanRepairBean afterSyncBean = arrayList.get(i);

                JSONObject existingRemedyObject = new JSONObject();
                // Ids of length 9 are left out; other ids go as Id.
                if (afterSyncBean.getREPAIR_ID().length() != 9) {
                    existingRemedyObject.put("Id", afterSyncBean.getREPAIR_ID());
                }
                // Uses the villageId field read in the constructor, not a fresh database read.
                existingRemedyObject.put("Village__c", villageId);
                existingRemedyObject.put("ExistingRemedyName__c", repairTypeList.get(Integer.parseInt(afterSyncBean.getREPAIR_TYPENAME())));
                existingRemedyObject.put("RemedyError__c", repairTypeDrawbacks.get(Integer.parseInt(afterSyncBean.getREPAIR_TYPEDRAWBACK())));
                existingRemedyObject.put("GatSurveyNumber__c", afterSyncBean.getREPAIR_OWNER());
                // Is_Repaired__c is true unless REPAIR_DONE is empty or, ignoring case, null,
                // false, 0 or 2. Example: a stored 1 gives true, a stored 2 gives false.
                if (!TextUtils.isEmpty(afterSyncBean.getREPAIR_DONE()) &&
                        !afterSyncBean.getREPAIR_DONE().equalsIgnoreCase("null") &&
                        !afterSyncBean.getREPAIR_DONE().equalsIgnoreCase("false") &&
                        !afterSyncBean.getREPAIR_DONE().equalsIgnoreCase("0") &&
                        !afterSyncBean.getREPAIR_DONE().equalsIgnoreCase("2")) {
                    existingRemedyObject.put("Is_Repaired__c", "true");
                } else {
                    existingRemedyObject.put("Is_Repaired__c", "false");
                }
                existingRemedyObject.put("OwnerName__c", afterSyncBean.getREPAIR_OWNER_NAME());
                existingRemedyObject.put("Niyojan_Location__Latitude__s", afterSyncBean.getNIYOJAN_LAT());
                existingRemedyObject.put("Niyojan_Location__Longitude__s", afterSyncBean.getNIYOJAN_LNG());
                existingRemedyObject.put("Mojmap_Location__Latitude__s", afterSyncBean.getMOJMAP_LAT());
                existingRemedyObject.put("Mojmap_Location__Longitude__s", afterSyncBean.getMOJMAP_LNG());
                existingRemedyObject.put("Sthan__c", afterSyncBean.getREPAIR_PLACE());
                existingRemedyObject.put("SurveyID__c", afterSyncBean.getSurveyId());

                existingRemedyArray.put(existingRemedyObject);
            }
            // The array goes under listExistingRemedy; the caller returns before sending when its
            // batch is empty.
            jsonObject.put("listExistingRemedy", existingRemedyArray);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Sends all the given records in one request with no chunking. Response records match list
     * positions; a local record is deleted and, when an Id came back, added again under that Id. A
     * local record with no returned Id is deleted and not re-added.
     */
    private void syncVrukshaJungleList(ArrayList<VrukshaJungleBean> arrayList) {
        Response.Listener<JsonObject> responseListener = new Response.Listener<JsonObject>() {
            @Override
            public void onResponse(JsonObject objectResponse) {

                if (objectResponse == null) {
                    return;
                }

                try {
                    if (objectResponse.has("Records")) {
                        JsonArray data = objectResponse.get("Records").getAsJsonArray();
                        for (int i = 0; i < data.size(); i++) {
                            JsonObject recordObj = data.get(i).getAsJsonObject();
                            // Response record i matches list position i, since the whole list went
                            // in one request.
                            VrukshaJungleBean afterSyncBean = arrayList.get(i);
                            afterSyncBean.setIS_SYNCH("true");

                            // Deletion uses the bean before its id changes, so the row under the
                            // local id is the one removed.
                            if (DatabaseHandler.isLocalId(afterSyncBean.getID())) {
                                App.getDBInstance().deleteVrukshaJungleRecord(afterSyncBean);
                            }
                            // Also runs for records that already had a server id, re-adding them
                            // with the returned Id and the synced flag.
                            if (recordObj.has("Id")) {
                                afterSyncBean.setID(recordObj.get("Id").getAsString());
                                App.getDBInstance().addVrukshaJungleRecord(afterSyncBean);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        };

        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Utils.trackAppEvent(App.getInstance().getString(R.string.niyojan_repair_sync_service_error));
                // On error the list stays unsynced and is sent again on a later sync.
            }
        };

        RefreshAccessToken.AuthRefreshTokenListener authRefreshTokenListener = new RefreshAccessToken.AuthRefreshTokenListener() {
            @Override
            public void reCallWebservice() {
                Utils.trackAppEvent(App.getInstance().getString(R.string.niyojan_repair_sync_service_refresh_token_recall));
                // A refreshed token resends the whole list; a failed refresh only logs.
                syncVrukshaJungleList(arrayList);
            }

            @Override
            public void onError(Exception e) {
                Utils.trackAppEvent(App.getInstance().getString(R.string.niyojan_repair_sync_service_refresh_token_error));
                Log.e("", "Error occurred while Refreshing the Access Token: " + e.getMessage());
            }
        };

        String url = "https://sync-server.example/services/apexrest/gh_Planned_Remedy";
        // Posts to the same path that syncMatiPunarjivanList uses; the body puts its entries under
        // the matiPunarjivanList key.
        GsonRequest<JsonObject> gsonRequest = new GsonRequest<>(Request.Method.POST, url, new TypeToken<JsonObject>() {}.getType(), gson, responseListener, errorListener, authRefreshTokenListener);
        gsonRequest.setHeaderParams(Utils.requestHeader(true, true));
        gsonRequest.setBodyParams(getVrukshaJungleJson(arrayList));
        gsonRequest.setShouldCache(false);
        gsonRequest.setTag("syncVrukshaJungleList");
        gsonRequest.setRequestRetryParams();
        App.getInstance().getVolleyRequestQueue().add(gsonRequest);
        Utils.trackAppEvent(String.format(App.getInstance().getString(R.string.f_request_server_for), "syncVrukshaJungleList"));
    }

    /**
     * Builds one entry per record with the village id and remedy type. Which units field is sent
     * depends on Utils.isNewEntryAllowed for two cutoff dates checked in order: the first match
     * sends PlannedUnits__c, the second the stage 2 field, and if neither holds the stage 3 field
     * is sent.
     */
    private JsonObject getVrukshaJungleJson(ArrayList<VrukshaJungleBean> arrayList) {
        JsonObject jsonObject = new JsonObject();
        try {
            JsonArray vrukshaJungleRecordsArray = new JsonArray();
            for (int i = 0; i < arrayList.size(); i++) {
                VrukshaJungleBean afterSyncBean = arrayList.get(i);
                JsonObject vrukshaJungleRecordObject = new JsonObject();

                // The village id is read from the database for each record.
                vrukshaJungleRecordObject.addProperty("Village__c", App.getDBInstance().getAllVillageForm().get(0).getVillage_ID());
                if (Utils.isNewEntryAllowed("05/03/2021")) {
                    vrukshaJungleRecordObject.addProperty("PlannedUnits__c", afterSyncBean.getPlannedTotalUnits());
                } else if (Utils.isNewEntryAllowed("28/02/2022")) {
                    vrukshaJungleRecordObject.addProperty("PlannedUnitsStage2__c", afterSyncBean.getPlannedTotalUnitsStg2());
                } else {
                    vrukshaJungleRecordObject.addProperty("PlannedUnitsStage3__c", afterSyncBean.getPlannedTotalUnitsStg3());
                }
                vrukshaJungleRecordObject.addProperty("PlannedRemedyName__c", afterSyncBean.getTYPE());
                vrukshaJungleRecordsArray.add(vrukshaJungleRecordObject);
            }
            // Errors while building are printed and the object built so far is returned.
            jsonObject.add("matiPunarjivanList", vrukshaJungleRecordsArray);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Same flow as syncVrukshaJungleList with its own endpoint and keys, except that an id of
     * length 9 rather than DatabaseHandler.isLocalId decides whether the old row is deleted before
     * the re-add.
     */
    private void syncSanrakshitKurankshetraList(ArrayList<SanrakshitKurankshetraBean> arrayList) {
        Response.Listener<JsonObject> responseListener = new Response.Listener<JsonObject>() {
            @Override
            public void onResponse(JsonObject objectResponse) {

                if (objectResponse == null) {
                    return;
                }

                try {
                    if (objectResponse.has("Records")) {
                        JsonArray data = objectResponse.get("Records").getAsJsonArray();
                        for (int i = 0; i < data.size(); i++) {
                            JsonObject recordObj = data.get(i).getAsJsonObject();
                            // Response record i matches list position i, since the whole list went
                            // in one request.
                            SanrakshitKurankshetraBean afterSyncBean = arrayList.get(i);
                            afterSyncBean.setIS_SYNCH("true");
                            if (afterSyncBean.getID().length() == 9) {
                                App.getDBInstance().deleteSanrakshitKurankshetraRecord(afterSyncBean);
                            }
                            if (recordObj.has("Id")) {
                                afterSyncBean.setID(recordObj.get("Id").getAsString());
                                App.getDBInstance().addSanrakshitKurankshetraRecord(afterSyncBean);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        };

        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Utils.trackAppEvent(App.getInstance().getString(R.string.sanrakshit_kurankshetra_sync_service_error));
                // On error the list stays unsynced and is sent again on a later sync.
            }
        };

        RefreshAccessToken.AuthRefreshTokenListener authRefreshTokenListener = new RefreshAccessToken.AuthRefreshTokenListener() {
            @Override
            public void reCallWebservice() {
                Utils.trackAppEvent(App.getInstance().getString(R.string.sanrakshit_kurankshetra_sync_service_refresh_token_recall));
                // A refreshed token resends the whole list.
                syncSanrakshitKurankshetraList(arrayList);
            }

            @Override
            public void onError(Exception e) {
                Utils.trackAppEvent(App.getInstance().getString(R.string.sanrakshit_kurankshetra_sync_service_refresh_token_error));
                Log.e("", "Error occurred while Refreshing the Access Token: " + e.getMessage());
            }
        };

        String url = "https://sync-server.example/services/apexrest/fPlanned_Remedy/";
        GsonRequest<JsonObject> gsonRequest = new GsonRequest<>(Request.Method.POST, url, new TypeToken<JsonObject>() {}.getType(), gson, responseListener, errorListener, authRefreshTokenListener);
        gsonRequest.setHeaderParams(Utils.requestHeader(true, true));
        gsonRequest.setBodyParams(getSanrakshitKurankshetraJson(arrayList));
        gsonRequest.setShouldCache(false);
        gsonRequest.setTag("syncSanrakshitKurankshetraList");
        gsonRequest.setRequestRetryParams();
        App.getInstance().getVolleyRequestQueue().add(gsonRequest);
        Utils.trackAppEvent(String.format(App.getInstance().getString(R.string.f_request_server_for), "syncSanrakshitKurankshetraList"));
    }

    /**
     * Same cutoff choice as getVrukshaJungleJson, here sending areaOfGrassland or its stage 2 or
     * stage 3 field, plus the field's survey number and meadow land; entries go under the
     * syncSanrakshitKurankshetraList key.
     */
    private JsonObject getSanrakshitKurankshetraJson(ArrayList<SanrakshitKurankshetraBean> arrayList) {
        JsonObject jsonObject = new JsonObject();
        try {
            JsonArray sanrakshitKurankshetraArray = new JsonArray();

            for (int i = 0; i < arrayList.size(); i++) {
                SanrakshitKurankshetraBean afterSyncBean = arrayList.get(i);
                JsonObject sanrakshitKurankshetraRecordObject = new JsonObject();

                sanrakshitKurankshetraRecordObject.addProperty("Village", App.getDBInstance().getAllVillageForm().get(0).getVillage_ID());
                if (Utils.isNewEntryAllowed("05/03/2021")) {
                    sanrakshitKurankshetraRecordObject.addProperty("areaOfGrassland", afterSyncBean.getPlannedTotalUnits());
                } else if (Utils.isNewEntryAllowed("28/02/2022")) {
                    sanrakshitKurankshetraRecordObject.addProperty("areaOfGrasslandStage2", afterSyncBean.getPlannedTotalUnitsStage2());
                } else {
                    sanrakshitKurankshetraRecordObject.addProperty("areaOfGrasslandStage3", afterSyncBean.getPlannedTotalUnitsStage3());
                }

                sanrakshitKurankshetraRecordObject.addProperty("surveynumberofthefield", afterSyncBean.getSurveyNumberOfTheField());
                sanrakshitKurankshetraRecordObject.addProperty("meadowLand", afterSyncBean.getMeadowLand());
                sanrakshitKurankshetraArray.add(sanrakshitKurankshetraRecordObject);

            }

            jsonObject.add("syncSanrakshitKurankshetraList", sanrakshitKurankshetraArray);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Sends the updated mati punarjivan records as one composite batch of PATCH requests, with no
     * chunking. On success each record in the list is marked synced and saved, without reading
     * per-record results from the response.
     */
    private void syncMatiPunarjivanUpdatedList(ArrayList<MatiPunarjivanBean> mList) {
        Log.d("SyncDataPresenter", "syncMatiPunarjivanUpdatedList " + mList.size());
        Response.Listener<JsonObject> responseListener = new Response.Listener<JsonObject>() {
            @Override
            public void onResponse(JsonObject objectResponse) {
                for (MatiPunarjivanBean bean : mList) {
                    bean.setIS_SYNC("true");
                    // Saved with the false flag, the same call the new-record chain makes for
                    // records that already carry a server id.
                    App.getDBInstance().addMatiPunarjivanRecord(bean, false);
                }
            }
        };

        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Utils.trackAppEvent(App.getInstance().getString(R.string.niyojan_repair_sync_service_error));
                // On error the list stays unsynced and is sent again on a later sync.
            }
        };

        RefreshAccessToken.AuthRefreshTokenListener authRefreshTokenListener = new RefreshAccessToken.AuthRefreshTokenListener() {
            @Override
            public void reCallWebservice() {
                Utils.trackAppEvent(App.getInstance().getString(R.string.niyojan_repair_sync_service_refresh_token_recall));
                // A refreshed token resends the whole batch; a failed refresh only logs.
                syncMatiPunarjivanUpdatedList(mList);
            }

            @Override
            public void onError(Exception e) {
                Utils.trackAppEvent(App.getInstance().getString(R.string.niyojan_repair_sync_service_refresh_token_error));
                Log.e("", "Error occurred while Refreshing the Access Token: " + e.getMessage());
            }
        };

        GsonRequest<JsonObject> gsonRequest = new GsonRequest<>(Request.Method.POST, "https://sync-server.example/services/data/v47.0/composite/batch/",
                new TypeToken<JsonObject>() {
                }.getType(), gson, responseListener, errorListener, authRefreshTokenListener);
        gsonRequest.setHeaderParams(Utils.requestHeader(true, true));
        gsonRequest.setBodyParams(getMatiPunarjivitKaraneUpdatedJson(mList));
        gsonRequest.setShouldCache(false);
        gsonRequest.setTag("syncMatiPunarjivanUpdatedList");
        gsonRequest.setRequestRetryParams();
        App.getInstance().getVolleyRequestQueue().add(gsonRequest);
        Utils.trackAppEvent(String.format(App.getInstance().getString(R.string.f_request_server_for), "syncMatiPunarjivanUpdatedList"));
    }

    /**
     * Each record becomes one batch entry that PATCHes the PlannedUnit_PikeType__c record named by
     * its id, with the field set getRawObject builds for new records.
     */
    private JsonObject getMatiPunarjivitKaraneUpdatedJson(ArrayList<MatiPunarjivanBean> mList) {
        JsonArray batchRequestsArray = new JsonArray();
        for (MatiPunarjivanBean bean : mList) {
            JsonObject batchOBject = new JsonObject();
            batchOBject.addProperty("method", "PATCH");
            batchOBject.addProperty("url", "/v47.0/sobjects/PlannedUnit_PikeType__c/" + bean.getID());
            batchOBject.add("richInput", getRawObject(bean));
            batchRequestsArray.add(batchOBject);
        }
        JsonObject responseObject = new JsonObject();
        responseObject.add("batchRequests", batchRequestsArray);
        return responseObject;
    }


    /**
     * Uploads new mati punarjivan records in chunks of 25 from index, chaining through the
     * callbacks like SyncNiyojanList: success and error move on 25, a refreshed token repeats the
     * chunk, and a failed refresh ends the chain.
     */
    private void syncMatiPunarjivanList(final ArrayList<MatiPunarjivanBean> mList, final int index) {

        Log.d("SyncDataPresenter", "syncMatiPunarjivanList "+mList.size());

        final ArrayList<MatiPunarjivanBean> listToSync = new ArrayList<>();

        // add at most 25 records to listToSync
        for (int i = index; i < index + 25 && i < mList.size(); i++) {
            listToSync.add(mList.get(i));
        }
        // An empty chunk ends the chain; there is no follow-up step.
        if (listToSync.size() <= 0) {
            return;
        }
        Log.e("SyncDataPresenter", "Start Sync data - Mati Punarjivan");

        Response.Listener<JsonObject> responseListener = new Response.Listener<JsonObject>() {

            @Override
            public void onResponse(JsonObject jsonObject) {

                if(jsonObject == null) {
                    return;
                }
                try{
                    if(jsonObject!=null&&jsonObject.has("Records")){

                        JsonArray array = jsonObject.get("Records").getAsJsonArray();

                        for(int i=0;i<array.size();i++) {

                            JsonObject obj = array.get(i).getAsJsonObject();
                            // Response record i belongs to list position index + i.
                            MatiPunarjivanBean mBean =  mList.get(index+i);
                            mBean.setIS_SYNC("true");
                            // A local record is deleted and re-added under the returned Id; if no
                            // Id came back the row is left unsaved and keeps its local id. A
                            // record with a server id is saved again with its synced flag.
                            if (DatabaseHandler.isLocalId(mBean.getID())) {

                                // Kind of an upsert operation
                                if (obj.has("Id")) {

                                    App.getDBInstance().deleteMatiPunarjivanRecord(mBean);
                                    mBean.setID(obj.get("Id").getAsString());
                                    App.getDBInstance().addMatiPunarjivanRecord(mBean,true);
                                }
                            }else{
                                App.getDBInstance().addMatiPunarjivanRecord(mBean,false);
                            }

                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The next chunk is requested after both parsed and failed responses.
                syncMatiPunarjivanList(mList, index + 25);
            }
        };

        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {

                Utils.trackAppEvent(App.getInstance().getString(R.string.niyojan_repair_sync_service_error));
                // A failed request skips the chunk; its records stay unsynced.
                syncMatiPunarjivanList(mList, index + 25);
            }
        };

        RefreshAccessToken.AuthRefreshTokenListener authRefreshTokenListener = new RefreshAccessToken.AuthRefreshTokenListener() {

            @Override
            public void reCallWebservice() {
                Utils.trackAppEvent(App.getInstance().getString(R.string.niyojan_repair_sync_service_refresh_token_recall));
                // A refreshed token repeats the same offset.
                syncMatiPunarjivanList(mList, index);
            }

            @Override
            public void onError(Exception exception) {

                Utils.trackAppEvent(App.getInstance().getString(R.string.niyojan_repair_sync_service_refresh_token_error));
                Log.e("", "Error occurred while Refreshing the Access Token: " + exception.getMessage());
            }
        };

        GsonRequest<JsonObject> gsonRequest = new GsonRequest<>(Request.Method.POST, "https://sync-host.example/services/apexrest/gh_Planned_Remedy", new TypeToken<JsonObject>() {
        }.getType(), gson, responseListener, errorListener, authRefreshTokenListener);

        gsonRequest.setHeaderParams(Utils.requestHeader(true, true));

        gsonRequest.setBodyParams(getMatiPunarjivitKaranePlanJson(listToSync));
        gsonRequest.setShouldCache(false);
        gsonRequest.setTag("postMatiPunarjivanRecord");
        gsonRequest.setRequestRetryParams();

        App.getInstance().getVolleyRequestQueue().add(gsonRequest);
        Utils.trackAppEvent(String.format(App.getInstance().getString(R.string.f_request_server_for), "postMatiPunarjivanRecord"));
    }

    /**
     * Wraps getRawObject for each record of the chunk in a matiPunarjivanList array.
     */
    private JsonObject getMatiPunarjivitKaranePlanJson(final ArrayList<MatiPunarjivanBean> mNiyojanRepaireList) {

        final JsonObject masterJSONObject = new JsonObject();
        final JsonArray noticeDetailsData = new JsonArray();
        try {
            for (int i = 0; i < mNiyojanRepaireList.size(); i++) {
                MatiPunarjivanBean mMatiPunarjivanRecord = mNiyojanRepaireList.get(i);
                noticeDetailsData.add(getRawObject(mMatiPunarjivanRecord));
            }

            masterJSONObject.add("matiPunarjivanList", noticeDetailsData);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return masterJSONObject;
    }

    /**
     * Field map shared by the new-record and PATCH bodies. Three groups of the same remedies
     * follow under r_, u_ and v_ prefixes, and only the v_ group carries organic fertilizers. The
     * village is read from the database and PlannedRemedyNumber__c is the constant 2.
     */
    private JsonObject getRawObject(MatiPunarjivanBean mRecord) {
        JsonObject controlContent = new JsonObject();

        controlContent.addProperty("OwnerName__c", mRecord.getOWNER_NAME());
        controlContent.addProperty("SurveyNumber__c",mRecord.getSurveyNumber());
        controlContent.addProperty("Village__c",App.getDBInstance().getAllVillageForm().get(0).getVillage_ID());
        controlContent.addProperty("PlannedRemedyName__c", mRecord.getTYPE());
        controlContent.addProperty("PlannedRemedyNumber__c", 2);

        controlContent.addProperty("r_bioDynamicUpchar__c",mRecord.getR_bioDynamicUpchar());
        controlContent.addProperty("r_biogasSlurry__c",mRecord.getR_biogasSlurry());
        controlContent.addProperty("r_compostKhadda__c",mRecord.getR_compostKhadda());
        controlContent.addProperty("r_vermicompost__c",mRecord.getR_vermicompost());
        controlContent.addProperty("r_hiravalichiKhate__c",mRecord.getR_hiravalichiKhate());
        controlContent.addProperty("r_nadep__c",mRecord.getR_nadep());
        controlContent.addProperty("r_rotawetarSlasherMulcherFlailMower__c",mRecord.getR_rotawetarSlasherMulcherFlailMower());

        controlContent.addProperty("u_bioDynamicUpchar__c",mRecord.getU_bioDynamicUpchar());
        controlContent.addProperty("u_biogasSlurry__c",mRecord.getU_biogasSlurry());
        controlContent.addProperty("u_compostKhadda__c",mRecord.getU_compostKhadda());
        controlContent.addProperty("u_vermicompost__c",mRecord.getU_vermicompost());
        controlContent.addProperty("u_hiravalichiKhate__c",mRecord.getU_hiravalichiKhate());
        controlContent.addProperty("u_nadep__c",mRecord.getU_nadep());
        controlContent.addProperty("u_rotawetarSlasherMulcherFlailMower__c",mRecord.getU_rotawetarSlasherMulcherFlailMower());

        controlContent.addProperty("v_bioDynamicUpchar__c",mRecord.getV_bioDynamicUpchar());
        controlContent.addProperty("v_organicFertilizers__c",mRecord.getV_organicFertilizers());
        controlContent.addProperty("v_biogasSlurry__c",mRecord.getV_biogasSlurry());
        controlContent.addProperty("v_compostKhadda__c",mRecord.getV_compostKhadda());
        controlContent.addProperty("v_vermicompost__c",mRecord.getV_vermicompost());
        controlContent.addProperty("v_hiravalichiKhate__c",mRecord.getV_hiravalichiKhate());
        controlContent.addProperty("v_nadep__c",mRecord.getV_nadep());
        controlContent.addProperty("v_rotawetarSlasherMulcherFlailMower__c",mRecord.getV_rotawetarSlasherMulcherFlailMower());



        return controlContent;
    }


    /*Sync Soil Records*/

    private void SyncSoilTestingList(final ArrayList<MojMapSoilTestingBean> mSoilTestingList) {

        Log.e("SyncDataPresenter", "Start Synch data -Soil");
        Response.Listener<JsonObject> responseListener = new Response.Listener<JsonObject>() {

            @Override
            public void onResponse(JsonObject jsonObject) {

                com.elsazo.utils.Utils.trackAppEvent(App.getInstance().getString(R.string.soil_testing_sync_service_response));
                if(jsonObject == null) {
                    return;
                }
                try{
                    if(jsonObject!=null&&jsonObject.has("Records")){

                        JsonArray array = jsonObject.get("Records").getAsJsonArray();

                        for(int i=0;i<array.size();i++) {

                            JsonObject obj = array.get(i).getAsJsonObject();
                            // Response record i matches list position i.
                            MojMapSoilTestingBean mBean =  mSoilTestingList.get(i);
                            String soilID =  mBean.getSoilTesting_ID();
                            if (DatabaseHandler.isLocalId(soilID)) {

                                // Kind of an upsert operation
                                if (obj.has("Id")) {
                                    mBean.setSoilTesting_ID(obj.get("Id").getAsString());
                                }
                            }
                            mBean.setIS_SYNCH("true");
                            // Updated by the old id so the existing row is found even when its id
                            // was just replaced.
                            mDbUpdater.updateSoilTesting(mBean,soilID);

                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {

                Utils.trackAppEvent(App.getInstance().getString(R.string.soil_testing_sync_service_error));
            }
        };

        RefreshAccessToken.AuthRefreshTokenListener authRefreshTokenListener = new RefreshAccessToken.AuthRefreshTokenListener() {

            @Override
            public void reCallWebservice() {
                Utils.trackAppEvent(App.getInstance().getString(R.string.soil_testing_sync_service_refresh_token_recall));
                // A refreshed token resends the whole list.
                SyncSoilTestingList(mSoilTestingList);
            }

            @Override
            public void onError(Exception exception) {

                Utils.trackAppEvent(App.getInstance().getString(R.string.soil_testing_sync_service_refresh_token_error));
                Log.e("", "Error occurred while Refreshing the Access Token: " + exception.getMessage());
            }
        };

        GsonRequest<JsonObject> gsonRequest = new GsonRequest<>(Request.Method.POST, "https://sync-host.example/services/apexrest/soiltesting/", new TypeToken<JsonObject>() {
        }.getType(), gson, responseListener, errorListener, authRefreshTokenListener);

        gsonRequest.setHeaderParams(Utils.requestHeader(true, true));
        gsonRequest.setBodyParams(getSoilTestingBodyParams(mSoilTestingList));
        gsonRequest.setShouldCache(false);
        gsonRequest.setTag("MethodName");
        gsonRequest.setRequestRetryParams();
        Utils.trackAppEvent(App.getInstance().getString(R.string.soil_testing_sync_service_call));
        App.getInstance().getVolleyRequestQueue().add(gsonRequest);
    }

    /**
     * Builds the listSoil array; the owner goes out as Name and the village from the villageId
     * field.
     */
    private JSONObject getSoilTestingBodyParams(final ArrayList<MojMapSoilTestingBean> mSoilTestingList) {

        MojMapSoilTestingBean mSoilTestRecord = null;

        final JSONObject masterJSONObject = new JSONObject();

        JSONArray bodyArray = null;

        try {

            bodyArray = new JSONArray();

            for (int i = 0; i < mSoilTestingList.size(); i++) {

                mSoilTestRecord = mSoilTestingList.get(i);
                final JSONObject jsonObject = new JSONObject();

                // Ids of length 9 are left out; other ids go as Id.
                if (mSoilTestRecord.getSoilTesting_ID().length()!= 9) {
                    jsonObject.put("Id", mSoilTestRecord.getSoilTesting_ID());
                }
                jsonObject.put("Village__c", villageId);
                jsonObject.put("Area__c", mSoilTestRecord.getSoilTesting_Area());
                jsonObject.put("Soil_Testing_Count__c", mSoilTestRecord.getSoilTesting_Count());
                jsonObject.put("Name", mSoilTestRecord.getSoilTesting_Owner());

                bodyArray.put(jsonObject);
            }

            masterJSONObject.put("listSoil", bodyArray);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return masterJSONObject;
    }

    /*Sync Soil Records*/

    /*Sync Compost Pits Records*/

    private void SyncCompostPistList(final ArrayList<MojMapCompostPitsBean> mCompostPitsList) {

        Log.e("SyncDataPresenter", "Start Synch data -CompPit");


        Response.Listener<JsonObject> responseListener = new Response.Listener<JsonObject>() {

            @Override
            public void onResponse(JsonObject jsonObject) {

                com.elsazo.utils.Utils.trackAppEvent(App.getInstance().getString(R.string.compost_pits_sync_service_response));
                if(jsonObject == null) {
                    return;
                }
                try{
                    if(jsonObject!=null&&jsonObject.has("Records")){

                        JsonArray array = jsonObject.get("Records").getAsJsonArray();

                        for(int i=0;i<array.size();i++) {

                            JsonObject obj = array.get(i).getAsJsonObject();
                            // Response record i matches list position i.
                            MojMapCompostPitsBean mBean =  mCompostPitsList.get(i);
                            String compostID = mBean.getCompostPits_ID();
                            if (DatabaseHandler.isLocalId(compostID)) {

                                // Kind of an upsert operation
                                if (obj.has("Id")) {


                                    // Built from the bean's id before it is replaced, so this is
                                    // the file under the local id.
                                    File compostPitImage = new File(Utils.getExternalStoragePath() + "/" +
                                                        mContext.getResources().getString(R.string.external_dir) + "/CompostPit_"
                                                        + mBean.getCompostPits_ID() + ".jpg");

                                    // rename the photo from the local id to the server id, then upload it
                                    if(compostPitImage.exists()){
                                        // Despite its name, compostPitOldImage is the target path
                                        // named after the returned Id; compostPitFile is the same
                                        // file as compostPitImage.
                                        File compostPitOldImage = new File(Utils.getExternalStoragePath() + "/" +
                                                mContext.getResources().getString(R.string.external_dir) + "/CompostPit_"
                                                + obj.get("Id").getAsString() + ".jpg");
                                        File compostPitFile = new File(Utils.getExternalStoragePath() + "/" +
                                                mContext.getResources().getString(R.string.external_dir) + "/CompostPit_"
                                                + mBean.getCompostPits_ID() + ".jpg");

                                        compostPitFile.renameTo(compostPitOldImage);
                                        sendImage(obj.get("Id").getAsString(),compostPitOldImage.getAbsolutePath(),mBean.getCompostPits_Owner());
                                    }

                                    // The id changes only after the photo step, which still needed
                                    // the local id to find the file.
                                    mBean.setCompostPits_ID(obj.get("Id").getAsString());
                                }
                            }else{

                                File compostPitImage = new File(Utils.getExternalStoragePath() + "/" +
                                        mContext.getResources().getString(R.string.external_dir) + "/CompostPit_"
                                        + mBean.getCompostPits_ID() + ".jpg");

                                if(compostPitImage.exists()){

                                    sendImage(obj.get("Id").getAsString(),compostPitImage.getAbsolutePath(),mBean.getCompostPits_Owner());
                                }
                            }

                            mBean.setIS_SYNCH("true");
                            // Saved under the old id, read before any replacement.
                            mDbUpdater.updateCompostpits(mBean,compostID);

                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Utils.trackAppEvent(App.getInstance().getString(R.string.compost_pits_sync_service_error));
            }
        };

        RefreshAccessToken.AuthRefreshTokenListener authRefreshTokenListener = new RefreshAccessToken.AuthRefreshTokenListener() {

            @Override
            public void reCallWebservice() {
                Utils.trackAppEvent(App.getInstance().getString(R.string.scompost_pits_sync_service_refresh_token_recall));
                // A refreshed token resends the whole list.
                SyncCompostPistList(mCompostPitsList);
            }

            @Override
            public void onError(Exception exception) {

                Utils.trackAppEvent(App.getInstance().getString(R.string.compost_pits_sync_service_refresh_token_error));
                Log.e("", "Error occurred while Refreshing the Access Token: " + exception.getMessage());
            }
        };

        GsonRequest<JsonObject> gsonRequest = new GsonRequest<>(Request.Method.POST, "https://sync-host.example/services/apexrest/compostpits/", new TypeToken<JsonObject>() {
        }.getType(), gson, responseListener, errorListener, authRefreshTokenListener);

        gsonRequest.setHeaderParams(Utils.requestHeader(true, true));
        gsonRequest.setBodyParams(getCompostPitsBodyParams(mCompostPitsList));
        gsonRequest.setShouldCache(false);
        gsonRequest.setTag("MethodName");
        gsonRequest.setRequestRetryParams();
        Utils.trackAppEvent(App.getInstance().getString(R.string.compost_pits_sync_service_call));
        App.getInstance().getVolleyRequestQueue().add(gsonRequest);
    }


    /**
     * The pit type is stored as an index in the count field and sent as the matching entry of the
     * pit type string array; a non-numeric value throws NumberFormatException out of this method.
     */
    private JSONObject getCompostPitsBodyParams(final ArrayList<MojMapCompostPitsBean> mCompostPitsList) {

        MojMapCompostPitsBean mCompostPitsRecord = null;
        final JSONObject masterJSONObject = new JSONObject();

        List<String> pitTypeList = Arrays.asList(mContext.getResources().getStringArray(R.array.items_array_pits_type));

        JSONArray bodyArray = null;

        try {
            bodyArray = new JSONArray();
            for (int i = 0; i < mCompostPitsList.size(); i++) {

                mCompostPitsRecord = mCompostPitsList.get(i);
                final JSONObject jsonObject = new JSONObject();
                // Ids of length 9 are left out; other ids go as Id.
                if (mCompostPitsRecord.getCompostPits_ID().length()!= 9) {
                    jsonObject.put("Id", mCompostPitsRecord.getCompostPits_ID());
                }
                jsonObject.put("Village__c", villageId);
                jsonObject.put("Area__c", mCompostPitsRecord.getCompostPits_Area());
                jsonObject.put("Compost_Pit_Type__c", pitTypeList.get(Integer.parseInt(mCompostPitsRecord.getCompostPits_Count())));
                jsonObject.put("Name", mCompostPitsRecord.getCompostPits_Owner());

                bodyArray.put(jsonObject);
            }

            masterJSONObject.put("listCompostPits", bodyArray);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return masterJSONObject;
    }

    /*Sync CompostPit Records*/

    /*Sync Mojmap Manpower Records*/

    private void SyncMojmanManpowerList(final ArrayList<MojMapBean> mMojMapManpowerlist, final int index) {


        Log.d("SyncDataPresenter", "SyncMojmanManpowerList "+mMojMapManpowerlist.size());

        final ArrayList<MojMapBean> listToSync = new ArrayList<>();

        // add at most 25 records to listToSync
        for (int i = index; i < index + 25 && i < mMojMapManpowerlist.size(); i++) {
            listToSync.add(mMojMapManpowerlist.get(i));
        }

        // Returns while no aadarsh panlot id is stored; SyncWatershedPlanningList writes that id
        // on success. The check comes before any request, so a chain stopped here sends nothing
        // further until a later startSync.
        if(TextUtils.isEmpty(App.getPreferenceHelper().getAadarshPanlotId())){
            return;
        }

        // An empty chunk ends the chain.
        if (listToSync.size() <= 0) {
            return;
        }

        Log.e("SyncDataPresenter", "Start Synch data -Mojmap");


        Response.Listener<JsonObject> responseListener = new Response.Listener<JsonObject>() {
            @Override
            public void onResponse(JsonObject jsonObject) {
                com.elsazo.utils.Utils.trackAppEvent(App.getInstance().getString(R.string.mojmap_manpower_sync_service_response));
                if(jsonObject == null) {
                    return;
                }
                try{
                    if(jsonObject!=null&&jsonObject.has("Records")){

                        JsonArray array = jsonObject.get("Records").getAsJsonArray();

                        for(int i=0;i<array.size();i++) {

                            JsonObject obj = array.get(i).getAsJsonObject();
                            // Response record i belongs to list position index + i.
                            MojMapBean mBean =  mMojMapManpowerlist.get(index+i);
                            String mojmanID =  mBean.getID();
                            if (DatabaseHandler.isLocalId(mojmanID)) {

                                // Kind of an upsert operation
                                if (obj.has("Id")) {

                                    // The photo file is named from the local id; it is renamed to
                                    // the returned Id and uploaded with the row's name as
                                    // attachment name.
                                    File mojmanManPower = new File(Utils.getExternalStoragePath() + "/" +
                                            mContext.getResources().getString(R.string.external_dir) + "/MojMapManpower_"
                                            + mojmanID + ".jpg");

                                    // rename the photo from the local id to the server id, then upload it
                                    if(mojmanManPower.exists()){

                                        File mojmanManPowerOldImage = new File(Utils.getExternalStoragePath() + "/" +
                                                mContext.getResources().getString(R.string.external_dir) + "/MojMapManpower_"
                                                + obj.get("Id").getAsString() + ".jpg");
                                        File mojMapFile = new File(Utils.getExternalStoragePath() + "/" +
                                                mContext.getResources().getString(R.string.external_dir) + "/MojMapManpower_"
                                                + mojmanID + ".jpg");

                                        mojMapFile.renameTo(mojmanManPowerOldImage);
                                        sendImage(obj.get("Id").getAsString(),mojmanManPowerOldImage.getAbsolutePath(),mBean.getNAME());
                                    }

                                    // The photo key is set to the server-id name even when no
                                    // photo file existed.
                                    mBean.setPHOTO_KEY("MojMapManpower_"+obj.get("Id").getAsString()+".jpg");
                                    mBean.setID(obj.get("Id").getAsString());
                                }

                            }else{

                                File mojmanManPower = new File(Utils.getExternalStoragePath() + "/" +
                                        mContext.getResources().getString(R.string.external_dir) + "/MojMapManpower_"
                                        + mBean.getID() + ".jpg");

                                if(mojmanManPower.exists()){

                                    sendImage(obj.get("Id").getAsString(),mojmanManPower.getAbsolutePath(),mBean.getNAME());
                                }
                            }

                            mBean.setIS_SYNCH("true");
                            // Saved under the old id, as in the other chains.
                            mDbUpdater.updateMojMapManpowerSave(mBean,mojmanID);
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The next chunk is requested after both parsed and failed responses.
                SyncMojmanManpowerList(mMojMapManpowerlist, index+25);

            }
             };

        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Utils.trackAppEvent(App.getInstance().getString(R.string.mojmap_manpower_sync_service_error));
                // A failed request skips the chunk; its rows stay unsynced.
                SyncMojmanManpowerList(mMojMapManpowerlist, index + 25);
            }
        };

        RefreshAccessToken.AuthRefreshTokenListener authRefreshTokenListener = new RefreshAccessToken.AuthRefreshTokenListener() {

            @Override
            public void reCallWebservice() {
                Utils.trackAppEvent(App.getInstance().getString(R.string.mojmap_manpower_sync_service_refresh_token_recall));
                // A refreshed token repeats the same offset.
                SyncMojmanManpowerList(mMojMapManpowerlist , index);
            }

            @Override
            public void onError(Exception exception) {

                Utils.trackAppEvent(App.getInstance().getString(R.string.mojmap_manpower_sync_service_refresh_token_error));
                Log.e("", "Error occurred while Refreshing the Access Token: " + exception.getMessage());
            }
        };

        GsonRequest<JsonObject> gsonRequest = new GsonRequest<>(Request.Method.POST, "https://sync-host.example/services/apexrest/measurementsbook/", new TypeToken<JsonObject>() {
        }.getType(), gson, responseListener, errorListener, authRefreshTokenListener);

        gsonRequest.setHeaderParams(Utils.requestHeader(true, true));
        // getMojmapManpowerBodyParams returns null when no row in the chunk could be included;
        // then no request is queued, no callback follows and the chain ends at this chunk.
        JSONObject manpowerParams = getMojmapManpowerBodyParams(listToSync);
        if (manpowerParams != null) {
            gsonRequest.setBodyParams(manpowerParams);
            gsonRequest.setShouldCache(false);
            gsonRequest.setTag("MethodName");
            gsonRequest.setRequestRetryParams();
            com.elsazo.utils.Utils.trackAppEvent(App.getInstance().getString(R.string.mojmap_manpower_sync_service_call));
            App.getInstance().getVolleyRequestQueue().add(gsonRequest);
        }
    }

    /*
     * Builds the JSON request bodies and starts the Salesforce sync calls for
     * measurements, feedback, seasons and watershed planning records.
     */

    private JSONObject getMojmapManpowerBodyParams(ArrayList<MojMapBean> mMojMapList) {
        // Builds the listMeasurements body. Rows whose planning id has length 9 are left out
        // entirely; each included row combines its own measures with the sign, owner and place of
        // its planning record from provider.getNiyojan. A JSONException leaves the array as built
        // so far.
        JSONArray mJsonArray = new JSONArray();
        JSONObject params = new JSONObject();
        try {

            for (int i = 0; i < mMojMapList.size(); i++) {
                MojMapBean mBean = mMojMapList.get(i);
                JSONObject jsnobj = new JSONObject();
                if (!(mBean.getID().length() == 9)) {
                    jsnobj.put("Id", mBean.getID());
                }
                jsnobj.put("Village__c", villageId);
                String mMojMapBeanTitle = mBean.getTYPE();
                NiyojanPlanningBean mNiyojanPlanningBean = provider.getNiyojan(mBean.getPLANINGID());
                // TREATMENT must parse as an int; 1 selects the first Treatment__c value and any
                // other number the second. A non-numeric value throws NumberFormatException out of
                // this method.
                int treatMent = Integer.parseInt(mBean.getTREATMENT());
                Log.e("Sync", "MojMap ID " + mBean.getPLANINGID() + " Title " + mBean.getTYPE());

                // For a skipped row, the Id and village already put into its entry are discarded
                // with it.
                if (!(mBean.getPLANINGID().length() == 9)) {
                    jsnobj.put("PlanningId__c", mBean.getPLANINGID());
                    jsnobj.put("Name", mBean.getTYPE());
                    if (mBean.getTYPE().equalsIgnoreCase("\u0938\u093e\u0902\u0921\u092a\u093e\u0923\u094d\u092f\u093e\u091a\u093e \u0935\u093e\u092a\u0930")) {
                        jsnobj.put("Sandpani_type__c", mBean.getSANDPANI_TYPE());
                    }
                    jsnobj.put("Photo_Location__Latitude__s", mBean.getLATITUDE());
                    jsnobj.put("Photo_Location__Longitude__s", mBean.getLONGITUDE());
                    jsnobj.put("Last_Modified__c", mBean.getDATE());
                    jsnobj.put("Landmark__c", mNiyojanPlanningBean.getSIGN());
                    jsnobj.put("OwnerName__c", mNiyojanPlanningBean.getOWNER_NAME());
                    jsnobj.put("Sthan__c", mNiyojanPlanningBean.getPLACE());
                    // Uses the stored aadarsh panlot id, falling back to the id of the watershed
                    // planning row when the preference is empty.
                    String aadarshPlot = App.getPreferenceHelper().getAadarshPanlotId();
                    if (TextUtils.isEmpty(aadarshPlot) && App.getDBInstance().getAllWatershedPlanningData() != null) {
                        aadarshPlot = App.getDBInstance().getAllWatershedPlanningData().getId();
                    }
                    jsnobj.put("Aadarsh_Panlot_Niyojan__c", aadarshPlot);
                    if (treatMent == 1)
                        jsnobj.put("Treatment__c", "मनुष्यबळ");
                    else
                        jsnobj.put("Treatment__c", "यंत्र");

                    // Type branches compare with equals, so case and exact spacing matter. For the
                    // first pair of types, put replaces the Sthan__c and Landmark__c values
                    // written above with this row's name and marks.
                    if (mMojMapBeanTitle.equals("\u0938\u093e\u0902\u0921\u092a\u093e\u0923\u094d\u092f\u093e\u091a\u093e \u0935\u093e\u092a\u0930") || mMojMapBeanTitle.equals("वृक्ष संवर्धन")) {
                        jsnobj.put("Unit__c", mBean.getUNIT());
                        jsnobj.put("Sthan__c", mBean.getNAME());
                        jsnobj.put("Landmark__c", mBean.getMARKS());
                    } else if (mMojMapBeanTitle.equals("विहीर पुनर्भरण")) {
                        jsnobj.put("Unit__c", mBean.getUNIT());
                        jsnobj.put("Volume__c", mBean.getVOLUME());
                    } else if (mMojMapBeanTitle.equals("कंटूर ग्रेडेड बंडींग") ||
                            mMojMapBeanTitle.equals("सलग समपातळी चर (CCT)") ||
                            mMojMapBeanTitle.equals("खोल सलग समपातळी चर (Deep CCT / WAT)") ||
                            mMojMapBeanTitle.equals("जलशोषक चर (WADT)") ||
                            mMojMapBeanTitle.equals("कंपार्टमेंट बंडींग")) {
                        jsnobj.put("Hole_Number__c", mBean.getHOLE_NUMBER());
                        jsnobj.put("Row_Number__c", mBean.getROW_NUMBER());
                        jsnobj.put("Bandh_Height__c", mBean.getBANDH_HEIGHT());
                        jsnobj.put("Bandh_Depth__c", mBean.getBANDH_DEPTH());
                        jsnobj.put("Bandh_Length__c", mBean.getBANDH_LENGTH());
                        jsnobj.put("Volume__c", mBean.getVOLUME());
                    } else if (mMojMapBeanTitle.equals("इनलेट आउटलेट शेततळे") || mMojMapBeanTitle.equals("नाला रुंदीकरण / खोलीकरण / गाळ काढणे (NRK)") || mMojMapBeanTitle.equals("नाल्यात सोडलेल्या टप्प्याचे पिचिंग")) {
                        jsnobj.put("Bandh_Height__c", mBean.getBANDH_HEIGHT());
                        jsnobj.put("Bandh_Depth__c", mBean.getBANDH_DEPTH());
                        jsnobj.put("Bandh_Length__c", mBean.getBANDH_LENGTH());
                        jsnobj.put("Volume__c", mBean.getVOLUME());
                    } else if (mMojMapBeanTitle.equals("लहान माती बंधारा") || mMojMapBeanTitle.equals("लूज बोल्डर स्ट्रक्चर LBS / स्टोन गली प्लग (SGP)") || mMojMapBeanTitle.equals("गॅबियन बंधारा") || mMojMapBeanTitle.equals("माती नाला बांध") || mMojMapBeanTitle.equals("सिमेंट नाला बांध")) {
                        jsnobj.put("Bandh_Depth__c", mBean.getBANDH_HEIGHT());
                        jsnobj.put("Bandh_Length__c", mBean.getBANDH_LENGTH());
                        jsnobj.put("Baandh_Number__c", mBean.getBANDH_NUMBER());
                        jsnobj.put("Water_Length__c", mBean.getWATER_LENGTH());
                        jsnobj.put("Marks__c", mBean.getMARKS());
                        jsnobj.put("Volume__c", mBean.getVOLUME());
                        // Only the first two types of this group also send a measurement unit.
                        if (mMojMapBeanTitle.equalsIgnoreCase("लहान माती बंधारा") ||
                                mMojMapBeanTitle.equalsIgnoreCase("लूज बोल्डर स्ट्रक्चर LBS / स्टोन गली प्लग (SGP)")) {
                            jsnobj.put("Measurement_Unit__C", mBean.getMeasurementUnit());
                        }
                    }

                    // Only rows that passed the planning id check reach the array.
                    mJsonArray.put(jsnobj);
                }
            }
            Log.e("Sync", "MojMap count " + mJsonArray.length());
            params.put("listMeasurements", mJsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Returning null rather than an empty body tells the caller not to send.
        if (mJsonArray.length() > 0) {
            return params;
        } else {
            return null;
        }
    }

    /**
     * Sends all feedback records in one request. The update loop runs over the sent list and reads
     * the response record at the same position, so a Records array shorter than the list throws
     * inside the try and the later records stay unsynced. Errors only log an event; a refreshed
     * token resends.
     */
    private void SyncFeedbackList(final ArrayList<FeedbackBean> mFeedbackBeanList) {
        Log.e("SyncDataPresenter", "Start Synch data -Feeback");
        Response.Listener<JsonObject> successListener = new Response.Listener<JsonObject>() {
            @Override
            public void onResponse(JsonObject response) {
                Utils.trackAppEvent(App.getInstance().getString(R.string.feedback_sync_service_sucess_response));
                // A null response leaves all records unsynced.
                if (response == null) return;
                try {
                    if (response.has("Records")) {
                        JsonArray mJsonArray = response.get("Records").getAsJsonArray();
                        for (int i = 0; i < mFeedbackBeanList.size(); i++) {
                            JsonObject rec = mJsonArray.get(i).getAsJsonObject();
                            FeedbackBean mFeedbackBean = mFeedbackBeanList.get(i);
                            mFeedbackBean.setFEEDBACK_IS_SYNC("true");
                            String fID = mFeedbackBean.getID();
                            // The id is replaced only for a local record that got an Id back; the
                            // row is saved under the old id either way.
                            if (DatabaseHandler.isLocalId(fID) && rec.has("Id")) {
                                mFeedbackBean.setID(rec.get("Id").getAsString());
                            }
                            mFeedbackBean.setFEEDBACK_IS_SYNC("true");
                            mDbUpdater.updateFeedback(mFeedbackBean, fID);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Utils.trackAppEvent(App.getInstance().getString(R.string.feedback_sync_service_error));
            }
        };
        RefreshAccessToken.AuthRefreshTokenListener authListener = new RefreshAccessToken.AuthRefreshTokenListener() {
            @Override
            public void reCallWebservice() {
                Utils.trackAppEvent(App.getInstance().getString(R.string.feedback_sync_service_refresh_token_recall));
                // A refreshed token resends the whole list.
                SyncFeedbackList(mFeedbackBeanList);
            }

            @Override
            public void onError(Exception e) {
                Utils.trackAppEvent(App.getInstance().getString(R.string.feedback_sync_service_refresh_token_error));
                Log.e("", "Error occurred while Refreshing the Access Token: " + e.getMessage());
            }
        };

        GsonRequest<JsonObject> gsRequest = new GsonRequest<>(Request.Method.POST, "https://elsazo-org.example/services/apexrest/insertFeedback/", new TypeToken<JsonObject>() {
        }.getType(), gson,
                successListener, errorListener, authListener);
        gsRequest.setHeaderParams(Utils.requestHeader(true, true));
        gsRequest.setBodyParams(getFeedbackBodyParams(mFeedbackBeanList));
        gsRequest.setShouldCache(false);
        gsRequest.setTag("MethodName");
        gsRequest.setRequestRetryParams();

        Utils.trackAppEvent(App.getInstance().getString(R.string.feedback_sync_service_call));

        App.getInstance().getVolleyRequestQueue().add(gsRequest);
    }

    /**
     * Builds one entry per feedback record under the listCompostPits key, with the village from
     * the database; the five answer fields map to their own keys.
     */
    private JSONObject getFeedbackBodyParams(ArrayList<FeedbackBean> mFeedbackBeanList) {
        JSONObject txns = new JSONObject();
        try {

            JSONArray mJsonArray = new JSONArray();
            for (int i = 0; i < mFeedbackBeanList.size(); i++) {
                FeedbackBean mBean = mFeedbackBeanList.get(i);

                JSONObject jsnobj = new JSONObject();
                // Ids of length 9 are left out; other ids go as Id.
                if (!(mBean.getID().length() == 9)) {
                    jsnobj.put("Id", mBean.getID());
                }
                jsnobj.put("Village__c", App.getDBInstance().getAllVillageForm().get(0).getVillage_ID());
                jsnobj.put("User_Name__c", mBean.getFEEDBACK_NAME());
                jsnobj.put("Mobile_No__c", mBean.getFEEDBACK_MOBILENUMBER());
                jsnobj.put("TalukaName__c", mBean.getFEEDBACK_TALUKANAME());
                jsnobj.put("KendracheNaav__c", mBean.getFEEDBACK_TRAININGCENTER());
                jsnobj.put("Anubhavv__c", mBean.getFEEDBACK_ANS1());
                jsnobj.put("prathmicJhyaan__c", mBean.getFEEDBACK_ANS2());
                jsnobj.put("prernaMilali__c", mBean.getFEEDBACK_ANS3());
                jsnobj.put("shiklatKaa__c", mBean.getFEEDBACK_ANS4());
                jsnobj.put("extraInformation__c", mBean.getFEEDBACK_ANS5());

                mJsonArray.put(jsnobj);
            }
            txns.put("listCompostPits", mJsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return txns;
    }

    /**
     * Sends the single season record. On success the synced flag is set on the bean, but the bean
     * is saved only when the response carries ID, written in capitals as the other single-record
     * uploads read it.
     */
    private void SyncHungamMahiti(final SeasonBean seasonBean) {
        Response.Listener<JsonObject> successListener = new Response.Listener<JsonObject>() {
            @Override
            public void onResponse(JsonObject response) {
                Utils.trackAppEvent(String.format(App.getInstance().getString(R.string.f_server_request_s),
                        "SyncHungamMahiti"));
                seasonBean.setIsSync("true");
                if (response.has("ID")) {
                    seasonBean.setId(response.get("ID").getAsString());
                    App.getDBInstance().addHungamMahiti(seasonBean, false);
                }
            }
        };
        Response.ErrorListener errorListener = new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                Utils.trackAppEvent(String.format(App.getInstance().getString(R.string.f_server_request_f),
                        "SyncHungamMahiti"));
            }
        };
        RefreshAccessToken.AuthRefreshTokenListener authListener = new RefreshAccessToken.AuthRefreshTokenListener() {
            @Override
            public void reCallWebservice() {
                // A refreshed token resends; a failed refresh only logs, leaving the record for a
                // later startSync.
                SyncHungamMahiti(seasonBean);
            }

            @Override
            public void onError(Exception e) {
                Log.e("", "Error occurred while Refreshing the Access Token: " + e.getMessage());
            }
        };

        GsonRequest<JsonObject> gsRequest = new GsonRequest<>(Request.Method.POST, "https://elsazo-org.example/services/apexrest/Gavachi_Hungam_Mahiti/", new TypeToken<JsonObject>() {
        }.getType(), gson,
                successListener, errorListener, authListener);
        gsRequest.setHeaderParams(Utils.requestHeader(true, true));
        gsRequest.setBodyParams(getHungamMahitiJson(seasonBean));
        gsRequest.setShouldCache(false);
        gsRequest.setTag("SyncHungamMahiti");
        gsRequest.setRequestRetryParams();
        App.getInstance().getVolleyRequestQueue().add(gsRequest);
        Utils.trackAppEvent(String.format(App.getInstance().getString(R.string.f_request_server_for),
                "SyncHungamMahiti"));

    }

    /**
     * Sends the three season availability flags and the matching owner counts, with the village id
     * from the database.
     */
    private JsonObject getHungamMahitiJson(SeasonBean seasonBean) {
        JsonObject params = new JsonObject();
        params.addProperty("Village", App.getDBInstance().getAllVillageForm().get(0).getVillage_ID());
        params.addProperty("isBarmahiPikeAvailable", seasonBean.isBarmahiPikeAvailable());
        params.addProperty("isRabbiPikeAvailable", seasonBean.isRabbiPikeAvailable());
        params.addProperty("isUnhaliPikeAvailable", seasonBean.isUnhaliPikeAvailable());
        params.addProperty("barmahiPikeOwnerCount", seasonBean.getBarmahiPikeOwnerCount());
        params.addProperty("rabbiPikeOwnerCount", seasonBean.getRabbiPikeOwnerCount());
        params.addProperty("unhaliPikeOwnerCount", seasonBean.getUnhaliPikeOwnerCount());

        return params;
    }

    /**
     * Sends the watershed planning record. A returned ID replaces a local id by delete and re-add,
     * or is saved over a server id, and is stored as the aadarsh panlot id preference that
     * SyncMojmanManpowerList waits for and getMojmapManpowerBodyParams sends.
     */
    private void SyncWatershedPlanningList(final WatershedPlanningBean planningBean) {
        Response.Listener<JsonObject> successListener = new Response.Listener<JsonObject>() {
            @Override
            public void onResponse(JsonObject response) {
                Utils.trackAppEvent(String.format(App.getInstance().getString(R.string.f_server_request_s),
                        "watershedPlanningAdd"));
                planningBean.setIsSync("true");
                // Without ID in the response nothing is saved and the preference keeps its old
                // value.
                if (response.has("ID")) {
                    if (DatabaseHandler.isLocalId(planningBean.getId())) {
                        App.getDBInstance().deleteWatershedPlanning(planningBean);
                        planningBean.setId(response.get("ID").getAsString());
                        App.getDBInstance().addWatershedPlanning(planningBean, true);
                    } else {
                        planningBean.setId(response.get("ID").getAsString());
                        App.getDBInstance().addWatershedPlanning(planningBean, false);
                    }
                    // Stored in both branches, so a later manpower upload can proceed once this
                    // response arrives.
                    App.getPreferenceHelper().putAadarshPanlotId(response.get("ID").getAsString());
                }
            }
        };
        Response.ErrorListener errorListener = new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                Utils.trackAppEvent(String.format(App.getInstance().getString(R.string.f_server_request_f),
                        "watershedPlanningAdd"));
            }
        };
        RefreshAccessToken.AuthRefreshTokenListener authListener = new RefreshAccessToken.AuthRefreshTokenListener() {
            @Override
            public void reCallWebservice() {
                // A refreshed token resends; a failed refresh only logs.
                SyncWatershedPlanningList(planningBean);
            }

            @Override
            public void onError(Exception e) {
                Log.e("", "Error occurred while Refreshing the Access Token: " + e.getMessage());
            }
        };

        GsonRequest<JsonObject> gsRequest = new GsonRequest<>(Request.Method.POST, "https://elsazo-org.example/services/apexrest/Aadarsh_Panlot_Niyojans/", new TypeToken<JsonObject>() {
        }.getType(), gson,
                successListener, errorListener, authListener);
        gsRequest.setHeaderParams(Utils.requestHeader(true, true));
        gsRequest.setBodyParams(getWatershedPlanningJson(planningBean));
        gsRequest.setShouldCache(false);
        gsRequest.setTag("WatershedPlanningAdd");
        gsRequest.setRequestRetryParams();
        App.getInstance().getVolleyRequestQueue().add(gsRequest);
        Utils.trackAppEvent(String.format(App.getInstance().getString(R.string.f_request_server_for),
                "watershedPlanningAdd"));
    }

    /**
     * Flat map of the planning counts, lengths, widths and heights, with location and the village
     * id from the database.
     */
    private JsonObject getWatershedPlanningJson(WatershedPlanningBean planningBean) {
        JsonObject params = new JsonObject();
        params.addProperty("Village", App.getDBInstance().getAllVillageForm().get(0).getVillage_ID());
        params.addProperty("Location_Latitude", planningBean.getLatitude());
        params.addProperty("Location_Longitude", planningBean.getLongitude());
        params.addProperty("CCTLength", planningBean.getCCTLength());
        params.addProperty("CCTHector", planningBean.getCCTHector());
        params.addProperty("DeepCCTLength", planningBean.getDeepCCTLength());
        params.addProperty("DeepCCTHector", planningBean.getDeepCCTHector());
        params.addProperty("SoilDamNumber", planningBean.getSoilDamNumber());
        params.addProperty("SoilDamLength", planningBean.getSoilDamLength());
        params.addProperty("LBS_SGPNumber", planningBean.getLBS_SGPNumber());
        params.addProperty("LBS_SGPLength", planningBean.getLBS_SGPLength());
        params.addProperty("GabionDamNumber", planningBean.getGabionDamNumber());
        params.addProperty("GabionDamLength", planningBean.getGabionDamLength());
        params.addProperty("NRKLength", planningBean.getNRKLength());
        params.addProperty("NRKWidth", planningBean.getNRKWidth());
        params.addProperty("NalaPitchingNumber", planningBean.getNalaPitchingNumber());
        params.addProperty("NalaPitchingLength", planningBean.getNalaPitchingLength());
        params.addProperty("WellRechargeNumber", planningBean.getWellRechargeNumber());
        params.addProperty("InletOutletLength", planningBean.getInletOutletLength());
        params.addProperty("InletOutletWidth", planningBean.getInletOutletWidth());
        params.addProperty("InletOutletNumber", planningBean.getInletOutletNumber());
        params.addProperty("WADTLength", planningBean.getWADTLength());
        params.addProperty("WADTWidth", planningBean.getWADTWidth());
        params.addProperty("WADTNumber", planningBean.getWADTNumber());
        params.addProperty("MNBLength", planningBean.getMNBLength());
        params.addProperty("MNBHeight", planningBean.getMNBHeight());
        params.addProperty("MNBNumber", planningBean.getMNBNumber());
        params.addProperty("CNBLength", planningBean.getCNBLength());
        params.addProperty("CNBHeight", planningBean.getCNBHeight());
        params.addProperty("CNBNumber", planningBean.getCNBNumber());

        return params;
    }


    /**
     * Uploads surveys in chunks of 25 from index, chaining through the callbacks. When the chunk
     * is empty the chain ends by starting the repair upload from mRepairList at offset 0; this is
     * how repairs follow surveys when startSync found surveys pending.
     */
    private void SyncSurveyList(final ArrayList<SurveyBean> mSurveyBeanList, final int index) {
        Log.d("SyncDataPresenter", "SyncSurveyList " + mSurveyBeanList.size());
        ArrayList<SurveyBean> tempSurveyBeanList = new ArrayList<>();
        // Example: 40 surveys go out as 0 to 24 and 25 to 39; the call at 50 finds nothing and
        // starts the repair upload.
        for (int i = index; (i < index + 25) && (i < mSurveyBeanList.size()); i++) {
            tempSurveyBeanList.add(mSurveyBeanList.get(i));
        }
        if (tempSurveyBeanList.size() > 0) {
            Log.e("SyncDataPresenter", "Start Synch data -Survey");
            Response.Listener<JsonObject> callback =
                    new Response.Listener<JsonObject>() {
                        @Override
                        public void onResponse(JsonObject response) {
                            Utils.trackAppEvent(App.getInstance().getString(R.string.survey_sync_service_response));
                            if (response == null) {
                                return;
                            }
                            try {
                                if (response.has("Records")) {
                                    JsonArray jsonArray = response.get("Records").getAsJsonArray();
                                    for (int i = 0; i < jsonArray.size(); i++) {
                                        JsonObject jsonObject = jsonArray.get(i).getAsJsonObject();
                                        // Response record i belongs to list position index + i.
                                        SurveyBean mSurveyBean = mSurveyBeanList.get(index + i);
                                        // Repairs that point at this survey's current id are
                                        // rewritten to the returned Id first, which clears the
                                        // wait in SyncRepairNiyojanList.
                                        ArrayList<NiyojanRepairBean> mNiyojanRepairList = App.getDBInstance().getNiyojanRepair(mSurveyBean.getID());
                                        for (int j = 0; j < mNiyojanRepairList.size(); j++) {
                                            NiyojanRepairBean mNiyojanRepairBean = mNiyojanRepairList.get(j);

                                            if (mNiyojanRepairBean.getSurveyId().equalsIgnoreCase(mSurveyBean.getID())) {
                                                // If the response record lacks Id, getAsString on
                                                // the missing value throws inside the try and the
                                                // rest of the chunk is not written back.
                                                mNiyojanRepairBean.setSurveyId(jsonObject.get("Id").getAsString());
                                                App.getDBInstance().updateNiyojanRepairForm(mNiyojanRepairBean);
                                            }
                                        }
                                        String oldID = mSurveyBean.getID();
                                        File f2 = null;
                                        mSurveyBean.setIS_SYNCH("true");
                                        // For a local record the photo is looked up under the old
                                        // id and the bean takes the returned Id; for a server
                                        // record the photo keeps its current id.
                                        if (DatabaseHandler.isLocalId(oldID)) {
                                            f2 = new File(Utils.getExternalStoragePath()
                                                    + "/" + App.getInstance().getString(R.string.external_dir)
                                                    + "/Survey_" + oldID + ".jpg");
                                            if (jsonObject.has("Id")) {
                                                mSurveyBean.setID(jsonObject.get("Id").getAsString());
                                            }
                                        } else {
                                            f2 = new File(Utils.getExternalStoragePath()
                                                    + "/" + App.getInstance().getString(R.string.external_dir)
                                                    + "/Survey_" + mSurveyBean.getID() + ".jpg");
                                        }
                                        // With a photo, the record is saved with the new photo
                                        // name, then the file is renamed to Survey_ plus the
                                        // current id and uploaded with the treatment as attachment
                                        // name; without one only the row is saved. Both saves are
                                        // keyed by the old id.
                                        if (f2.exists()) {
                                            mSurveyBean.setTreatment_Photo("Survey_" + mSurveyBean.getID() + ".jpg");
                                            mDbUpdater.updateSurvey(mSurveyBean, oldID);
                                            Log.e("Sync", "Survey File path " + f2.getAbsolutePath());
                                            File f1 = new File(Utils.getExternalStoragePath() + "/" +
                                                    App.getInstance().getString(R.string.external_dir) +
                                                    "/Survey_" + mSurveyBean.getID() + ".jpg");
                                            f2.renameTo(f1);
                                            Log.e("Sync", "Survey File path 1" + f1.getAbsolutePath());
                                            sendImage(mSurveyBean.getID(), f1.getAbsolutePath(), mSurveyBean.getTreatment());
                                        } else {
                                            mDbUpdater.updateSurvey(mSurveyBean, oldID);
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // Exceptions are printed and the next chunk is still requested.
                            SyncSurveyList(mSurveyBeanList, index + 25);
                        }
                    };
            Response.ErrorListener errorCallback = new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Utils.trackAppEvent(App.getInstance().getString(R.string.survey_sync_service_error));
                    // A failed request skips the chunk; its rows stay unsynced.
                    SyncSurveyList(mSurveyBeanList, index + 25);
                }
            };
            AuthRefreshTokenListener listener = new AuthRefreshTokenListener() {

                @Override
                public void reCallWebservice() {
                    Utils.trackAppEvent(App.getInstance().getString(R.string.survey_sync_service_refresh_token_recall));
                    // A refreshed token repeats the same offset.
                    SyncSurveyList(mSurveyBeanList, index);
                }

                @Override
                public void onError(Exception exception) {
                    Utils.trackAppEvent(App.getInstance().getString(R.string.survey_manpower_sync_service_refresh_token_error));
                    Log.e("", "Error occurred while Refreshing the Access Token: " + exception.getMessage());

                }
            };
            GsonRequest<JsonObject> mGsonRequest = new GsonRequest<>(Method.POST,
                    "https://sync-service.example/services/apexrest/insertSurvey/",
                    new TypeToken<JsonObject>() {
                    }.getType(), gson, callback, errorCallback, listener);

            mGsonRequest.setHeaderParams(Utils.requestHeader(true, true));
            JSONObject params = getSurveyBodyParams(tempSurveyBeanList);
            mGsonRequest.setBodyParams(params);
            mGsonRequest.setShouldCache(false);
            mGsonRequest.setTag("MethodName");
            mGsonRequest.setRequestRetryParams();
            Utils.trackAppEvent(App.getInstance().getString(R.string.survey_sync_service_call));
            App.getInstance().getVolleyRequestQueue().add(mGsonRequest);
        } else {
            // The repair chain starts only once the survey chain finds no more records, whether
            // the last chunk succeeded or failed.
            SyncRepairNiyojanList(mRepairList, 0);
        }

    }

    /**
     * Builds one entry per survey under listCompostPits, sending location, measures, place, survey
     * number and structure condition, with the village from the database.
     */
    private JSONObject getSurveyBodyParams(final ArrayList<SurveyBean> mSurveyList) {

        JSONObject mainJson = new JSONObject();
        try {
            JSONArray compostPitsList = new JSONArray();

            for (int i = 0; i < mSurveyList.size(); i++) {
                SurveyBean mSurveyBean = mSurveyList.get(i);

                JSONObject jobj1 = new JSONObject();
                // Ids of length 9 are left out; other ids go as Id.
                if (mSurveyBean.getID().length() != 9) {
                    jobj1.put("Id", mSurveyBean.getID());
                }

                jobj1.put("Village__c", App.getDBInstance().getAllVillageForm().get(0).getVillage_ID());
                jobj1.put("LangLath__c", mSurveyBean.getTreatment_LATLONG());
                jobj1.put("UpacharcheNaav__c", mSurveyBean.getTreatment());
                jobj1.put("lambi__c", mSurveyBean.getTreatment_LENGTH());
                jobj1.put("Kholi__c", mSurveyBean.getTreatment_Depth());
                jobj1.put("rundi__c", mSurveyBean.getTreatment_Breadth());
                jobj1.put("sthan__c", mSurveyBean.getSthan());
                jobj1.put("surveyNo__c", mSurveyBean.getTreatment_no());
                jobj1.put("Structure_Current_Condition__c",mSurveyBean.getCurrent_StructureCondition());
                jobj1.put("Structure_Failure_Reason__c",mSurveyBean.getFailureReason());
                compostPitsList.put(jobj1);
            }
            mainJson.put("listCompostPits", compostPitsList);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return mainJson;
    }


    /**
     * Uploads new upakram records in chunks of 10 rather than 25, each entry carrying its photos
     * as base64 attachments. Success and error move on 10, a refreshed token repeats the chunk.
     * Example: 23 records go out as 0 to 9, 10 to 19 and 20 to 22; the call at 30 finds nothing
     * and stops.
     */
    private void SyncNewUpakramList(final ArrayList<NewUpakramBean> mNewUpakramBeanList, final int index) {
        Log.d("SyncDataPresenter", "SyncNewUpakramList " + mNewUpakramBeanList.size());
        ArrayList<NewUpakramBean> tempNewUpakramBeanList = new ArrayList<>();
        for (int i = index; (i < index + 10) && (i < mNewUpakramBeanList.size()); i++) {
            tempNewUpakramBeanList.add(mNewUpakramBeanList.get(i));
        }
        if (tempNewUpakramBeanList.size() > 0) {
            Log.e("SyncDataPresenter", "Start Synch data -Upkram");
            Listener<JsonObject> callback = new Listener<JsonObject>() {
                @Override
                public void onResponse(JsonObject response) {
                    Log.e("SyncDataPresenter", "Start Synch data -Upkram response" + response);
                    Utils.trackAppEvent(App.getInstance().getString(R.string.new_upakram_sync_service_response));

                    if (response == null) {
                        return;
                    }
                    try {
                        if (response.has("Records")) {
                            JsonArray jsonArray = response.get("Records").getAsJsonArray();
                            for (int i = 0; i < jsonArray.size(); i++) {
                                JsonObject jsonObject = jsonArray.get(i).getAsJsonObject();
                                // Response record i belongs to list position index + i.
                                NewUpakramBean mNewUpakramBean = mNewUpakramBeanList.get(index + i);
                                String oldID = mNewUpakramBean.getID();
                                // The id changes only when the old one is local and an Id came
                                // back; the row is saved under the old id and marked synced in all
                                // cases.
                                if (DatabaseHandler.isLocalId(oldID) && jsonObject.has("Id")) {
                                    mNewUpakramBean.setID(jsonObject.get("Id").getAsString());
                                }
                                mNewUpakramBean.setNEWUPAKRAM_IS_SYNC("true");
                                mDbUpdater.updateNewUpakram(mNewUpakramBean, oldID);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The next chunk is requested after both parsed and failed responses.
                    SyncNewUpakramList(mNewUpakramBeanList, index + 10);
                }
            };
            ErrorListener errorCallback = new ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Utils.trackAppEvent(App.getInstance().getString(R.string.new_upakram_sync_service_error));
                    Log.e("", "Error occurred whileuploading upkram: " + error.getMessage());
                    // A failed request skips the chunk; its records stay unsynced.
                    SyncNewUpakramList(mNewUpakramBeanList, index + 10);
                }
            };
            AuthRefreshTokenListener listener = new AuthRefreshTokenListener() {

                @Override
                public void reCallWebservice() {
                    Utils.trackAppEvent(App.getInstance().getString(R.string.new_upakram_sync_service_refresh_token_recall));
                    // A refreshed token repeats the same offset.
                    SyncNewUpakramList(mNewUpakramBeanList, index);
                }

                @Override
                public void onError(Exception exception) {
                    Utils.trackAppEvent(App.getInstance().getString(R.string.new_upakram_sync_service_refresh_token_error));
                    Log.e("", "Error occurred while Refreshing the Access Token: " + exception.getMessage());

                }
            };
            GsonRequest<JsonObject> mGsonRequest = new GsonRequest<>(Method.POST,
                    "https://sync-service.example/services/apexrest/insertNaavinyaPurnaUpkramMojmap/",
                    new TypeToken<JsonObject>() {
                    }.getType(), gson, callback, errorCallback, listener);

            mGsonRequest.setHeaderParams(Utils.requestHeader(true, true));
            JSONObject params = getNewUpakramBodyParams(tempNewUpakramBeanList);
            mGsonRequest.setBodyParams(params);
            mGsonRequest.setShouldCache(false);
            mGsonRequest.setTag("MethodName");
            mGsonRequest.setRequestRetryParams();
            Utils.trackAppEvent(App.getInstance().getString(R.string.new_upakram_sync_service_call));
            App.getInstance().getVolleyRequestQueue().add(mGsonRequest);
        }

    }

    /**
     * Each entry pairs the record fields under NaavinyaPurna with an attchmentList of up to three
     * photos. A photo goes only when Utils.isValidString accepts the matching photo field; the
     * file read is NewUpakram_ plus the photo number and the id with no separator, jpg extension.
     */
    private JSONObject getNewUpakramBodyParams(final ArrayList<NewUpakramBean> mNewUpakramList) {

        JSONObject mainJson = new JSONObject();
        try {
            JSONArray compostPitsList = new JSONArray();
            for (int i = 0; i < mNewUpakramList.size(); i++) {
                JSONObject jobj1 = new JSONObject();
                JSONObject jobj2 = new JSONObject();
                NewUpakramBean mNewUpakramBean = mNewUpakramList.get(i);
                Log.e("sync","Upkram ID " + mNewUpakramBean.getID());
                JSONArray attachmentList = new JSONArray();

                // Ids of length 9 are left out; other ids go as Id.
                if (mNewUpakramBean.getID().length() != 9) {
                    jobj2.put("Id", mNewUpakramBean.getID());
                }

                jobj2.put("Village__c", App.getDBInstance().getAllVillageForm().get(0).getVillage_ID());
                jobj2.put("latitude__c", mNewUpakramBean.getNEWUPAKRAM_LAT());
                jobj2.put("longitude__c", mNewUpakramBean.getNEWUPAKRAM_LONG());
                jobj2.put("Karyakramache_Naav__c", mNewUpakramBean.getNEWUPAKRAM_NAME());
                jobj2.put("karyakramacha_taapshil__c", mNewUpakramBean.getNEWUPAKRAM_DESCRIPTION());

                if (Utils.isValidString(mNewUpakramBean.getNEWUPAKRAM_PHOTO1())) {
                    JSONObject attachment1Object = new JSONObject();
                    attachment1Object.put("Name", "NewUpakram_img_1");
                    attachment1Object.put("Body", Utils.encodeBase64(Utils.getExternalStoragePath() + "/" + mContext.getString(R.string.external_dir) + "/NewUpakram_1" + mNewUpakramBean.getID() + ".jpg"));
                    attachmentList.put(attachment1Object);
                }

                if (Utils.isValidString(mNewUpakramBean.getNEWUPAKRAM_PHOTO2())) {
                    JSONObject attachment1Object = new JSONObject();
                    attachment1Object.put("Name", "NewUpakram_img_2");
                    attachment1Object.put("Body", Utils.encodeBase64(Utils.getExternalStoragePath() + "/" + mContext.getString(R.string.external_dir) + "/NewUpakram_2" + mNewUpakramBean.getID() + ".jpg"));
                    attachmentList.put(attachment1Object);
                }

                if (Utils.isValidString(mNewUpakramBean.getNEWUPAKRAM_PHOTO3())) {
                    JSONObject attachment1Object = new JSONObject();
                    attachment1Object.put("Name", "NewUpakram_img_3");
                    attachment1Object.put("Body", Utils.encodeBase64(Utils.getExternalStoragePath() + "/" + mContext.getString(R.string.external_dir) + "/NewUpakram_3" + mNewUpakramBean.getID() + ".jpg"));
                    attachmentList.put(attachment1Object);
                }

                // The record and its attachments are nested per entry, and the entries go under
                // CompostPitsList.
                jobj1.put("NaavinyaPurna", jobj2);
                jobj1.put("attchmentList", attachmentList);
                compostPitsList.put(jobj1);
            }
            mainJson.put("CompostPitsList", compostPitsList);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("sync", "Upkram data " + mainJson);
        return mainJson;
    }

    /**
     * Sends the single jal bachat survey record; a returned ID is set on the bean and saved.
     * Errors only log; a refreshed token resends.
     */
    private void SyncJalBachatSurvey(final JalBachatBean surveyBean) {
        Listener<JsonObject> callback = new Listener<JsonObject>() {
            @Override
            public void onResponse(JsonObject response) {
                Utils.trackAppEvent(String.format(App.getInstance().getString(R.string.f_server_request_s), "SyncJalBachatSurvey"));
                surveyBean.setIsSync("true");

                // Without ID the synced flag is set only on the bean in memory and the row is not
                // saved.
                if (response.has("ID")) {
                    surveyBean.setId(response.get("ID").getAsString());
                    App.getDBInstance().addJalBachatSurvey(surveyBean, false);
                }
            }
        };
        ErrorListener errorCallback = new ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Utils.trackAppEvent(String.format(App.getInstance().getString(R.string.f_server_request_f), "SyncJalBachatSurvey"));
            }
        };

        AuthRefreshTokenListener listener = new AuthRefreshTokenListener() {
            @Override
            public void reCallWebservice() {
                SyncJalBachatSurvey(surveyBean);
            }

            @Override
            public void onError(Exception exception) {
                Log.e("", "Error occurred while Refreshing the Access Token: " + exception.getMessage());
            }
        };
        GsonRequest<JsonObject> mGsonRequest = new GsonRequest<>(Method.POST,
                "https://sync-service.example/services/apexrest/Water_Saving_Tools_Usage/",
                new TypeToken<JsonObject>() {
                }.getType(), gson, callback, errorCallback, listener);

        mGsonRequest.setHeaderParams(Utils.requestHeader(true, true));
        JsonObject params = getJalBachatSurveyJson(surveyBean);
        mGsonRequest.setBodyParams(params);
        mGsonRequest.setShouldCache(false);
        mGsonRequest.setTag("SyncJalBachatSurvey");
        mGsonRequest.setRequestRetryParams();
        App.getInstance().getVolleyRequestQueue().add(mGsonRequest);

        Utils.trackAppEvent(String.format(App.getInstance().getString(R.string.f_request_server_for), "SyncJalBachatSurvey"));
    }

    /**
     * Sends the five yes or no answers and the village id from the database; no Id is sent.
     */
    private JsonObject getJalBachatSurveyJson(JalBachatBean surveyBean) {

        JsonObject mainJson = new JsonObject();

        mainJson.addProperty("isCanalWaterReceivedByVillage", surveyBean.isCanalWaterReceivedByVillage());
        mainJson.addProperty("isWaterUsedViaWaterUtilOrgs", surveyBean.isWaterUsedViaWaterUtilOrg());
        mainJson.addProperty("doesWaterUtilOrgMeetRegularly", surveyBean.isDoesWaterUtilOrgMeetRegularly());
        mainJson.addProperty("doAllMembersGetIrrigationWater", surveyBean.isDoAllMembersGetIrrigationWater());
        mainJson.addProperty("haveAllMembersDoneMulching", surveyBean.isHaveAllMembersDoneMulching());
        mainJson.addProperty("Village", App.getDBInstance().getAllVillageForm().get(0).getVillage_ID());

        return mainJson;
    }


    /**
     * Sends the single jal bachat parameter record. A returned ID is saved on the record and
     * stored as the preference that SyncMeasurementList checks and sends as Jalbachat__c.
     */
    private void SyncJalBachatParams(final JalBachatParamBean paramBean) {
        Listener<JsonObject> callback = new Listener<JsonObject>() {
            @Override
            public void onResponse(JsonObject response) {
                Utils.trackAppEvent(String.format(App.getInstance().getString(R.string.f_server_request_s), "SyncJalBachatParams"));
                paramBean.setIS_SYNCH("true");

                if (response.has("ID")) {
                    paramBean.setId(response.get("ID").getAsString());
                    App.getDBInstance().addJalBachatParams(paramBean, false);
                    // The stored id lets measurement uploads run; on the pass that first stores
                    // it, the measurement chain may already have returned.
                    App.getPreferenceHelper().putJalBachatParamId(response.get("ID").getAsString());
                }
            }
        };
        ErrorListener errorCallback = new ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Utils.trackAppEvent(String.format(App.getInstance().getString(R.string.f_server_request_f), "SyncJalBachatParams"));
            }
        };

        AuthRefreshTokenListener listener = new AuthRefreshTokenListener() {
            @Override
            public void reCallWebservice() {
                // A refreshed token resends; a failed refresh only logs.
                SyncJalBachatParams(paramBean);
            }

            @Override
            public void onError(Exception exception) {
                Log.e("", "Error occurred while Refreshing the Access Token: " + exception.getMessage());
            }
        };
        GsonRequest<JsonObject> mGsonRequest = new GsonRequest<>(Method.POST,
                "https://sync-service.example/services/apexrest/D_JalbachatAPI/",
                new TypeToken<JsonObject>() {
                }.getType(), gson, callback, errorCallback, listener);

        mGsonRequest.setHeaderParams(Utils.requestHeader(true, true));
        JsonObject params = getJalBachatParamsJson(paramBean);
        mGsonRequest.setBodyParams(params);
        mGsonRequest.setShouldCache(false);
        mGsonRequest.setTag("SyncJalBachatParams");
        mGsonRequest.setRequestRetryParams();
        App.getInstance().getVolleyRequestQueue().add(mGsonRequest);

        Utils.trackAppEvent(String.format(App.getInstance().getString(R.string.f_request_server_for), "SyncJalBachatParams"));
    }

    /**
     * Sends the village id, the rabbi and unhali areas and two groups of submitted,
     * crops-available and area values.
     */
    private JsonObject getJalBachatParamsJson(JalBachatParamBean paramBean) {

        JsonObject mainJson = new JsonObject();

        mainJson.addProperty("Village", App.getDBInstance().getAllVillageForm().get(0).getVillage_ID());

        //rabbi
        mainJson.addProperty("rabbi_cultivation_area", paramBean.getRabbiCultivationArea());
        mainJson.addProperty("rabbi_canal_water_irrigated_area", paramBean.getRabbiCanalWaterIrrigatedArea());

        //unhali
        mainJson.addProperty("unhali_planting_area", paramBean.getUnhaliPlantingArea());
        mainJson.addProperty("unhali_canal_water_irrigated_area", paramBean.getUnhaliCanalWaterIrrigatedArea());

        //unhali-2021
        mainJson.addProperty("Is_Unhali_Param_Submitted", paramBean.isBarmahi2021ParamSubmitted());
        mainJson.addProperty("unhali_crops_available", paramBean.isBarmahi2021CropsAvailable());
        mainJson.addProperty("kharip_irrigation_area", paramBean.getBarmahi2021AreaDuringCompetition());

        //barmahi-2020
        mainJson.addProperty("Is_Barmahi_Param_Submitted", paramBean.isBarmahi2020ParamSubmitted());
        mainJson.addProperty("barmahi_crops_available", paramBean.isBarmahi2020CropsAvailable());
        mainJson.addProperty("barmahi_area_during_competition", paramBean.getBarmahi2020AreaDuringCompetition());

        return mainJson;
    }


    /**
     * Sends the single JV info record with its photos and rainfall records. On success the main
     * flag and the five section flags are set; when ID is returned the bean takes it and is saved.
     * Errors only log; a refreshed token resends.
     */
    private void SyncJVInfo(JVInfoBean infoBean) {
        Response.Listener<JsonObject> response = new Response.Listener<JsonObject>() {
            @Override
            public void onResponse(JsonObject responseObject) {

                Utils.trackAppEvent(String.format(App.getInstance().getString(R.string.f_server_request_s), "SyncJVInfo"));

                infoBean.setIsSync("true");
                infoBean.setIsB1Sync("true");
                infoBean.setIsB2Sync("true");

                infoBean.setIsB3Sync("true");
                infoBean.setIsB4Sync("true");
                infoBean.setIsB5Sync("true");


                // Without ID the flags are set only on the bean in memory.
                if (responseObject.has("ID")) {
                    infoBean.setId(responseObject.get("ID").getAsString() );

                    //Updating the Local DB after getting ID from server so as Duplicate File/Image uploadation are not takeplace
                    infoBean.setPhotoJson("");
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

    /**
     * Builds the JV info body: counts and flags, the village from the database, an attchList of
     * base64 photos and a rainfallList.
     */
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
        // A count of zero or less goes as JSON null instead of a number, since Gson adds a
        // JsonNull for a null Number.
        body.addProperty("How_many_rain_gauges_are_installed",
                infoBean.getHowManyRainGaugesInstalled() > 0
                        ? infoBean.getHowManyRainGaugesInstalled() : null);
        body.addProperty("Is_there_a_register_for_keeping_records", infoBean.isThereARegisterForKeepingRecords());

        ArrayList<VillageBean> villageBeans = App.getDBInstance().getAllVillageForm();
        body.addProperty("Village", villageBeans.get(0).getVillage_ID());

        JsonArray photos = new JsonArray();
        JsonObject photo;
        // Each photo entry with a non-null Uri becomes an attachment named after its key without
        // underscores; the file read is the key plus the record id, jpg extension, in the external
        // directory.
        Map<String, Uri> photosMap = Utils.getPhotosMap(infoBean.getPhotoJson());
        if (!photosMap.isEmpty()) {
            for (Map.Entry<String, Uri> photoEntry : photosMap.entrySet()) {
                if (photoEntry.getValue() != null) {
                    photo = new JsonObject();
                    photo.addProperty("mimeType", "image/jpg");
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

        // Rainfall records are stored as a JSON array of JSON strings, each parsed into a
        // RainfallRecordBean and turned back into a JsonObject; any failure stops the loop and the
        // records parsed so far are sent.
        if (!TextUtils.isEmpty(infoBean.getRainfallRecordsJson())) {
            try {
                jsonRainfallArray = new JSONArray(infoBean.getRainfallRecordsJson());

                for (int i = 0; i < jsonRainfallArray.length(); i++) {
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
     * Sends the crop planning record through RESTAPIHelper. Only a response with ID marks it
     * synced; the old row is deleted and the record saved again under the returned id.
     */
    private void syncCPInfo(CropPlanning2021_22Bean bean) {
        CommonResponseHandler responseHandler = new CommonResponseHandler(activityRef.get()) {
            @Override
            public void onSuccess(JsonObject responseObject) {

                if (responseObject.has("ID")) {
                    bean.setIsSync("true");

                    //Delete old one from DB first
                    App.getDBInstance().deleteCropPlanning2021_22(bean);
                    //Save it again under the ID from server
                    bean.setId(responseObject.get("ID").getAsString());
                    App.getDBInstance().addCropPlanning2021_22(bean, true);
                }
            }
        };

        // RESTAPIHelper handles the request, including its callbacks, so this method builds only
        // the handler and body.
        RESTAPIHelper.sendPostRequest("/services/apexrest/Crop_planning_2021_22/", "syncCPInfo", "syncCPInfo", responseHandler, getCPRequestBody(bean));
    }

    /**
     * meetingDate is left out when unset; the village comes from the database.
     */
    private JsonObject getCPRequestBody(CropPlanning2021_22Bean bean) {

        JsonObject payload = new JsonObject();
        payload.addProperty("isLastYearSurveyDone", bean.isLastYearSurveyDone());
        payload.addProperty("lastYearUsedWater", bean.getLastYearUsedWater());
        payload.addProperty("isThisYearCropPlanned", bean.isThisYearCropPlanned());
        payload.addProperty("thisYearRequiredWater", bean.getThisYearRequiredWater());
        payload.addProperty("isThisYearMeetingDone", bean.isThisYearMeetingDone());
        if (bean.getMeetingDate() != null) {
            payload.addProperty("meetingDate", bean.getMeetingDate());
        }
        payload.addProperty("isDataSubmitted", bean.isDataSubmitted());

        ArrayList<VillageBean> villageBeans = App.getDBInstance().getAllVillageForm();
        payload.addProperty("Village", villageBeans.get(0).getVillage_ID());

        return payload;
    }


    /**
     * Uploads measurement records in chunks of 25 through the composite batch endpoint. It returns
     * without sending while neither the jal bachat parameter id nor the survey id preference is
     * set; both values are sent in every entry. Success and error move on 25, a refreshed token
     * repeats.
     */
    private void SyncMeasurementList(final ArrayList<MeasurementDetailsBean> mMeasurementDetailsBeanList, final int index) {

        Log.d("SyncDataPresenter", "SyncMeasurementList " + mMeasurementDetailsBeanList.size());

        final ArrayList<MeasurementDetailsBean> mBatchMeasurementDetailsBeanList = new ArrayList<>();

        // Example: 30 records go out as 0 to 24 and 25 to 29; the call at 50 finds nothing and
        // ends the chain.
        for (int i = index; i < index + 25 && i < mMeasurementDetailsBeanList.size(); i++) {
            mBatchMeasurementDetailsBeanList.add(mMeasurementDetailsBeanList.get(i));
        }

        // Checked after the batch is built; when it stops the chain, the remaining rows wait for a
        // later pass.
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
                    // Batch responses list results in request order; each result holds a nested
                    // result object whose lowercase id is the server id.
                    if (responseObject.has("results")) {
                        JsonObject resultObject;
                        MeasurementDetailsBean oMeasurementDetailsBean;

                        JsonArray jsonArrays = responseObject.get("results").getAsJsonArray();

                        for (int i = 0; i < jsonArrays.size(); i++) {

                            resultObject = jsonArrays.get(i).getAsJsonObject();
                            // Response result i belongs to list position index + i.
                            oMeasurementDetailsBean = mMeasurementDetailsBeanList.get(index + i);

                            String prevRecordId = oMeasurementDetailsBean.getID();
                            // A local record's Measurement_Aagpetimuktashivar_ photo is renamed to
                            // the returned id; no upload happens here.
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

                            oMeasurementDetailsBean.setIS_SYNCH("true");
                            // Marked synced and saved under the old id whether or not an id came
                            // back.
                            mDbUpdater.updateMeasurmentSave(oMeasurementDetailsBean, prevRecordId);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The next chunk is requested after both parsed and failed responses.
                SyncMeasurementList(mMeasurementDetailsBeanList, index + 25);
            }

        };

        Response.ErrorListener error = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Utils.trackAppEvent(App.getInstance().getString(R.string.measurement_sync_service_error));
                // A failed request skips the chunk; its rows stay unsynced.
                SyncMeasurementList(mMeasurementDetailsBeanList, index + 25);
            }
        };

        RefreshAccessToken.AuthRefreshTokenListener authRefreshListener = new RefreshAccessToken.AuthRefreshTokenListener() {
            @Override
            public void reCallWebservice() {
                Utils.trackAppEvent(App.getInstance().getString(R.string.measurement_sync_service_refresh_token_recall));
                // A refreshed token repeats the same offset.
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
     * Builds one batch entry per record, each with method, url and the fields as richInput; the
     * entries go under batchRequests.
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
                // Both preference ids go with each record, empty or not; SyncMeasurementList
                // requires only one of them to be set.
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
                    // The village is added only to POST entries; PATCH entries leave it unchanged.
                    mJsonObjData.put("Village__c", oVillageList.get(0).getVillage_ID());
                }


                mJsonObjInner.put("richInput", mJsonObjData);
                mMeasuremntJsonArray.put(mJsonObjInner);

            }

            mJsonObj.put("batchRequests", mMeasuremntJsonArray);

        } catch (JSONException jsExc) {
            jsExc.printStackTrace();
        }
        return mJsonObj;
    }

    /**
     * Sends the current (from 1) or proposed (from 2) water budget with its remedies and well
     * details. The first returned Id is stored as that budget's id only while none is stored, and
     * the budget bean in preferences is flagged synced.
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

                    if (responseObject.has("Budgets")) {
                        JsonObject resultObject;
                        // Budgets is an array; a response without it changes nothing.
                        JsonArray jsonArrays = responseObject.getAsJsonArray("Budgets");

                        for (int i = 0; i < jsonArrays.size(); i++) {

                            resultObject = jsonArrays.get(i).getAsJsonObject();

                            // The same branch runs for each returned budget; the length check
                            // keeps the first Id, and the synced flag is written each time.
                            if (from == 1) {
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
            @Override
            public void reCallWebservice() {
                // Unlike the other uploads, a refreshed token does not resend this budget; only an
                // event is recorded and the budget waits for the next startSync.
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
        // The body is built from preferences and the database at send time, not from values passed
        // in.
        gsonObjRequest.setBodyParams(getWaterBudgetBodyParams(from));
        gsonObjRequest.setShouldCache(false);
        gsonObjRequest.setTag("addWaterBudget");
        gsonObjRequest.setRequestRetryParams();

        Utils.trackAppEvent(App.getInstance().getResources().getString(R.string.water_budget_sync_service_call));

        App.getInstance().getVolleyRequestQueue().add(gsonObjRequest);
    }


    /**
     * Builds the water budget body for type 1 (current) or any other type (proposed). The budget
     * fields come from the matching bean, but the null check and the dates, place, display flag
     * and questions read the current bean for both types, so a proposed body expects both beans to
     * be stored.
     */
    private JSONObject getWaterBudgetBodyParams(int type) {
        JSONObject mainParams = new JSONObject();
        JSONObject remedyParams;
        String dataId, source;
        JSONObject insideParam = new JSONObject();
        try {
            JSONArray listWaterBudget = new JSONArray();
            JSONArray listWaterRemedy = new JSONArray();
            if (type == 1) {
                // The stored id is empty until a first response supplies one; from then on it is
                // sent as Id.
                dataId = App.getPreferenceHelper().getWaterBudgetId1();
                source = "वर्तमान वॉटर बजेट फॉर्म";
            } else {
                dataId = App.getPreferenceHelper().getWaterBudgetId2();
                source = "प्रस्तावित वॉटर बजेट";
            }
            JSONObject checkParam1 = new JSONObject();
            // Each list entry below carries check set to the type number, for example "2" for the
            // proposed budget.
            checkParam1.put("check", String.valueOf(type));

            if (dataId.length() != 0) {   // put ID if we have.
                insideParam.put("Id", dataId);
            }

            insideParam.put("Village__c", villageId);
            insideParam.put("Water_Budget_Type__c", source);
            //put generated data if water budget data is entered.
            if (App.getPreferenceHelper().getWaterBudgetBean() != null) {
                insideParam.put("Area__c", type == 1 ? App.getPreferenceHelper().getWaterBudgetBean().getTotalArea1() : App.getPreferenceHelper().getWaterBudgetBeanProposed().getTotalArea2());
                insideParam.put("Rain__c", type == 1 ? App.getPreferenceHelper().getWaterBudgetBean().getTotalRain1() : App.getPreferenceHelper().getWaterBudgetBeanProposed().getTotalRain2());
                insideParam.put("Total_Rainwater__c", type == 1 ? App.getPreferenceHelper().getWaterBudgetBean().getCalculatedRain1() : App.getPreferenceHelper().getWaterBudgetBeanProposed().getCalculatedRain2());
                insideParam.put("Bashpibhavan__c", type == 1 ? App.getPreferenceHelper().getWaterBudgetBean().getBashpibhavan1() : App.getPreferenceHelper().getWaterBudgetBeanProposed().getBashpibhavan2());
                insideParam.put("Bhujal__c", type == 1 ? App.getPreferenceHelper().getWaterBudgetBean().getBujal1() : App.getPreferenceHelper().getWaterBudgetBeanProposed().getBujal2());
                insideParam.put("Maaticha_Olava__c", type == 1 ? App.getPreferenceHelper().getWaterBudgetBean().getMatichaOolava1() : App.getPreferenceHelper().getWaterBudgetBeanProposed().getMatichaOolava2());
                insideParam.put("Wahun_Janaare_Paani__c", type == 1 ? App.getPreferenceHelper().getWaterBudgetBean().getVahunJanarePani1() : App.getPreferenceHelper().getWaterBudgetBeanProposed().getVahunJanarePani2());
                insideParam.put("Bashpibhavan_Percentage__c", type == 1 ? App.getPreferenceHelper().getWaterBudgetBean().getBashpibhavanPercentage1() : App.getPreferenceHelper().getWaterBudgetBeanProposed().getBashpibhavanPercentage2());
                insideParam.put("Bhujal_Percentage__c", type == 1 ? App.getPreferenceHelper().getWaterBudgetBean().getBujalPercentage1() : App.getPreferenceHelper().getWaterBudgetBeanProposed().getBujalPercentage2());
                insideParam.put("Maaticha_Olava_Percentage__c", type == 1 ? App.getPreferenceHelper().getWaterBudgetBean().getMatichaOolavaPercentage1() : App.getPreferenceHelper().getWaterBudgetBeanProposed().getMatichaOolavaPercentage2());
                insideParam.put("Wahun_Janaare_Paani_Percentage__c", type == 1 ? App.getPreferenceHelper().getWaterBudgetBean().getVahunJanarePaniPercentage1() : App.getPreferenceHelper().getWaterBudgetBeanProposed().getVahunJanarePaniPercentage2());
                insideParam.put("Population__c", type == 1 ? App.getPreferenceHelper().getWaterBudgetBean().getPopulation1() : App.getPreferenceHelper().getWaterBudgetBeanProposed().getPopulation2());
                insideParam.put("Animal_Population__c", type == 1 ? App.getPreferenceHelper().getWaterBudgetBean().getAnimalCount1() : App.getPreferenceHelper().getWaterBudgetBeanProposed().getAnimalCount2());
                insideParam.put("Other_Business__c", type == 1 ? App.getPreferenceHelper().getWaterBudgetBean().getOtherBusiness1() : App.getPreferenceHelper().getWaterBudgetBeanProposed().getOtherBusiness2());
                insideParam.put("Construction__c", type == 1 ? App.getPreferenceHelper().getWaterBudgetBean().getConstruction1() : App.getPreferenceHelper().getWaterBudgetBeanProposed().getConstruction2());
                insideParam.put("Shelya__c", type == 1 ? App.getPreferenceHelper().getWaterBudgetBean().getShelyaCount1() : App.getPreferenceHelper().getWaterBudgetBeanProposed().getShelyaCount2());
                insideParam.put("Poultry__c", type == 1 ? App.getPreferenceHelper().getWaterBudgetBean().getPoultryCount1() : App.getPreferenceHelper().getWaterBudgetBeanProposed().getPoultryCount2());
                insideParam.put("Date__c", App.getPreferenceHelper().getWaterBudgetBean().getDate());
                insideParam.put("NextDate__c", App.getPreferenceHelper().getWaterBudgetBean().getNextDate());
                insideParam.put("place_name__c", App.getPreferenceHelper().getWaterBudgetBean().getPresentWhere());
                insideParam.put("is_displayed__c", App.getPreferenceHelper().getWaterBudgetBean().getIsPresent());
                insideParam.put("Question1__c", App.getPreferenceHelper().getWaterBudgetBean().getQuestion1());
                insideParam.put("Question2__c", App.getPreferenceHelper().getWaterBudgetBean().getQuestion2());
                // Meter setup and rain register are sent only for the current budget.
                if (type == 1) {
                    insideParam.put("Gawat_Jalmapak_Yantra__c", App.getPreferenceHelper().getWaterBudgetBean().getMeterSetup());
                    insideParam.put("Rain_Register__c", App.getPreferenceHelper().getWaterBudgetBean().getRainRegister());
                }
                insideParam.put("kharip_hangam_taleband__c", (type == 1 ? App.getPreferenceHelper().getWaterBudgetBean() : App.getPreferenceHelper().getWaterBudgetBeanProposed()).getKharipTotalSectionA());
                insideParam.put("rabbi_hangam_taleband__c", (type == 1 ? App.getPreferenceHelper().getWaterBudgetBean() : App.getPreferenceHelper().getWaterBudgetBeanProposed()).getRabbiTotalSectionB());
                insideParam.put("Available_Water__c", (type == 1 ? App.getPreferenceHelper().getWaterBudgetBean() : App.getPreferenceHelper().getWaterBudgetBeanProposed()).getTotalAvailablePaani());
                insideParam.put("water_taleband__c", (type == 1 ? App.getPreferenceHelper().getWaterBudgetBean() : App.getPreferenceHelper().getWaterBudgetBeanProposed()).getPaaniTaleband());
                insideParam.put("Total_water_need__c", (type == 1 ? App.getPreferenceHelper().getWaterBudgetBean() : App.getPreferenceHelper().getWaterBudgetBeanProposed()).getTotalPaaniNeed());
            }

            checkParam1.put("wBudget", insideParam);
            listWaterBudget.put(checkParam1);

            // Sancharana remedies for this type. Type "10" sends the stored name; any other type
            // is parsed as an index into mSancharanaTypeSancharana, so a stored "3" sends the
            // entry at position 3, the fourth name.
            ArrayList<WaterBudgetSancharana> allWaterSancharana = App.getDBInstance().getAllWaterSancharana(String.valueOf(type));

            for (int i = 0; i < allWaterSancharana.size(); i++) {
                WaterBudgetSancharana bean = allWaterSancharana.get(i);
                remedyParams = new JSONObject();
                JSONObject checkParam = new JSONObject();
                checkParam.put("check", String.valueOf(type));
                remedyParams.put("Remedy_Capacity__c", bean.getCAPACITY());
                remedyParams.put("Remedy_Count__c", bean.getCOUNT());
                remedyParams.put("Remedy_Storage__c", bean.getSTORAGE());
                remedyParams.put("Remedy_Type__c", "उपचार");
                if (bean.getTYPE().equalsIgnoreCase("10")) {
                    remedyParams.put("Name", bean.getNAME());
                } else {
                    remedyParams.put("Name", mSancharanaTypeSancharana.get(Integer.parseInt(bean.getTYPE())));
                }
                checkParam.put("wRemedy", remedyParams);
                listWaterRemedy.put(checkParam);
            }
            // Crop entries for this type send name and section alongside capacity, count and
            // storage.
            ArrayList<WaterBudgetPike> allWaterPike = App.getDBInstance().getAllWaterPike(String.valueOf(type));
            for (int i = 0; i < allWaterPike.size(); i++) {
                WaterBudgetPike bean = allWaterPike.get(i);
                remedyParams = new JSONObject();
                JSONObject checkParam = new JSONObject();
                checkParam.put("check", String.valueOf(type));
                remedyParams.put("Remedy_Capacity__c", bean.getCAPACITY());
                remedyParams.put("Remedy_Count__c", bean.getCOUNT());
                remedyParams.put("Remedy_Storage__c", bean.getSTORAGE());
                remedyParams.put("Remedy_Type__c", "पिक");
                remedyParams.put("Name", bean.getNAME());
                remedyParams.put("Category__c", bean.getSECTION());
                checkParam.put("wRemedy", remedyParams);
                listWaterRemedy.put(checkParam);
            }

            if (App.getPreferenceHelper().getWaterBudgetBean() != null) {

                // Well number and the list of wells are added only when the current bean exists;
                // the wells are fetched with the argument "1" for both budget types.
                if (Utils.isValidString(App.getPreferenceHelper().getWaterBudgetBean().getVihirNumber())) {
                    JSONObject vihirParam = new JSONObject();
                    JSONObject vDetailsParam = new JSONObject();
                    vDetailsParam.put("Vihir_Number__c", App.getPreferenceHelper().getWaterBudgetBean().getVihirNumber());
                    vihirParam.put("check", String.valueOf(type));
                    vihirParam.put("vDetails", vDetailsParam);
                    JSONArray listVihirDetails = new JSONArray();
                    listVihirDetails.put(vihirParam);
                    mainParams.put("listVihirDetails", listVihirDetails);
                }

                List<WaterBudgetVihir> allVihir = App.getDBInstance().getAllVihir("1");
                if (allVihir.size() > 0) {
                    JSONArray listGawatilDetails = new JSONArray();
                    for (int i = 0; i < allVihir.size(); i++) {
                        WaterBudgetVihir vihir = allVihir.get(i);
                        JSONObject gawatilParam = new JSONObject();
                        JSONObject gDetailsParam = new JSONObject();
                        gDetailsParam.put("Farmer_name_location__c", vihir.getFARMER_NAME_LOCATION());
                        gDetailsParam.put("water_level__c", vihir.getWATER_LEVEL());
                        gawatilParam.put("check", String.valueOf(type));
                        gawatilParam.put("gDetails", gDetailsParam);
                        listGawatilDetails.put(gawatilParam);
                    }
                    mainParams.put("listGawatilVihirDetails", listGawatilDetails);
                }
            }
            // The budget and remedy lists are always present, the well lists only when filled
            // above.
            mainParams.put("listWaterBudget", listWaterBudget);
            mainParams.put("listWaterBudgetRemedy", listWaterRemedy);

        } catch (JSONException e) {
            e.printStackTrace();
        }


        return mainParams;
    }


    /**
     * Uploads one photo as an attachment whose parent is newId. The body holds a single attachment
     * named after name, or a dash when name is empty, with the file at imagePath encoded by
     * Utils.encodeBase64. A refreshed token resends; other outcomes only log an event.
     */
    private void sendImage(final String newId, final String imagePath, final String name) {

        RefreshAccessToken.AuthRefreshTokenListener refreshTokenListener = new RefreshAccessToken.AuthRefreshTokenListener() {
            @Override
            public void reCallWebservice() {
                Utils.trackAppEvent(App.getInstance().getString(R.string.send_image_sync_service_refresh_token_recall));
                // Resends the same file and parent after a token refresh.
                sendImage(newId, imagePath, name);
            }

            @Override
            public void onError(Exception e) {
                Utils.trackAppEvent(App.getInstance().getString(R.string.send_image_sync_service_refresh_token_error));
                Log.e("", "Error occurred while Refreshing the Access Token: " + e.getMessage());
            }
        };
        JSONArray attachments = new JSONArray();
        JSONObject attachment = new JSONObject();
        JSONObject body = new JSONObject();
        try {
            if (TextUtils.isEmpty(name)) {
                attachment.put("Name", "-");
            } else {
                attachment.put("Name", name);
            }
            attachment.put("ParentId", newId);
            attachment.put("Body", Utils.encodeBase64(imagePath));

            attachments.put(attachment);
            body.put("attachments", attachments);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = "https://sync-service.example/services/apexrest/attachment/";
        GsonRequest<JsonObject> jsonObjectRequest = new GsonRequest<JsonObject>(Request.Method.POST,
                url, new TypeToken<JsonObject>() {
        }.getType(), gson, new Response.Listener<JsonObject>() {
            @Override
            public void onResponse(JsonObject jsonObject) {
                Utils.trackAppEvent(App.getInstance().getString(R.string.send_image_sync_service_response));
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Utils.trackAppEvent(String.format(App.getInstance().getString(R.string.f_server_request_f), "sendImage"));
            }
        }, refreshTokenListener);
        jsonObjectRequest.setHeaderParams(Utils.requestHeader(true, true));
        jsonObjectRequest.setBodyParams(body);
        jsonObjectRequest.setShouldCache(false);
        jsonObjectRequest.setTag("sendImage");
        jsonObjectRequest.setRequestRetryParams();
        Utils.trackAppEvent(App.getInstance().getString(R.string.send_image_sync_service_call));
        // Adding request to request queue
        App.getInstance().getVolleyRequestQueue().add(jsonObjectRequest);
    }

    /**
     * Sends all banding mojmaap beans in one request; each bean is serialized by Gson and given
     * the village id. Only local beans are updated from the response: with an Id they take it, are
     * marked synced and saved under the old id; without one a message is logged. Beans that
     * already had a server id are not marked here.
     */
    private void syncBandingMojmaapList(final ArrayList<BandingMojmaapBean> bandingMojmaapBeanArrayList) {
        JsonObject body = new JsonObject();
        JsonArray bandingMojmaapArray = new JsonArray();
        JsonParser parser = new JsonParser();
        // The village id is read once for all beans.
        String village_ID = App.getDBInstance().getAllVillageForm().get(0).getVillage_ID();
        for (final BandingMojmaapBean bandingMojmaapBean : bandingMojmaapBeanArrayList) {
            String jsonObject = gson.toJson(bandingMojmaapBean, BandingMojmaapBean.class);

            // Round-trips each bean through Gson so the body carries the bean's serialized fields
            // plus Village__c.
            JsonObject asJsonObject = parser.parse(jsonObject).getAsJsonObject();
            asJsonObject.addProperty("Village__c", village_ID);
            bandingMojmaapArray.add(asJsonObject);
        }
        body.add("BandingMojmaapArray", bandingMojmaapArray);
        RESTAPIHelper.sendPostRequest("/services/apexrest/c2NewEntry_Planned_Remedy/", "SyncC2BandingMojmaap",
                "syncC2BandingMojmaap",
                new CommonResponseHandler(null) {
                    @Override
                    public void onSuccess(JsonObject response) {
                        if (response.has("Records")) {
                            JsonArray jsonArray = response.get("Records").getAsJsonArray();
                            int size = jsonArray.size();
                            for (int i = 0; i < size; i++) {
                                JsonObject jsonObject = jsonArray.get(i).getAsJsonObject();
                                // Response record i matches list position i.
                                BandingMojmaapBean bandingMojmaapBean = bandingMojmaapBeanArrayList.get(i);
                                String tempId = bandingMojmaapBean.getId();
                                if (DatabaseHandler.isLocalId(tempId)) {
                                    if (jsonObject.has("Id")) {
                                        bandingMojmaapBean.setId(jsonObject.get("Id").getAsString());
                                        bandingMojmaapBean.setIsSync("true");
                                        mDbUpdater.updateBandingMojmaap(bandingMojmaapBean, tempId);
                                    } else {
                                        Log.e("SyncDataPresenter", "As SF Id not found, sync failed for banding mojmaap bean id " + bandingMojmaapBean.getId());
                                    }
                                }

                            }
                        }
                    }
                }, body);
    }


	/**
	 * Entry point for one sync pass. All pending lists are read first, then a down sync starts,
	 * then each upload is launched; most run side by side on the Volley queue. Launch order
	 * matters where a field is read later: mRepairList and mSancharanaTypeSancharana must be set
	 * before the survey and water budget uploads, mPlanningChainsLeft before either planning
	 * chain.
	 */
	public void startSync() {
		Log.e("SyncDataPresenter", "Start Synch data");

		// Plain planning records, read with the flag false; the banding planning list is read
		// further down with the flag true.
		ArrayList<NiyojanPlanningBean> mNiyojanlist = provider.getSyncNiyojanData(DBConstants.NIYOJAN_PLAAING_NEW_FORM_CONTENT_URI, false);
		ArrayList<VillageBean> mVillagelist = provider.getSyncVillageData(DBConstants.VILLAGE_NEW_FORM_CONTENT_URI);
		// Stored in the field because the survey chain reads it when it ends.
		mRepairList = provider.getSyncNiyojanRepairData(DBConstants.NIYOJAN_REPAIR_NEW_FORM_CONTENT_URI);
		ArrayList<MojMapSoilTestingBean> mMojMapSoilTestinglist = provider.getSyncMojMapSoilTestingData(DBConstants.MOJMAP_SOIL_TESTING_NEW_FORM_CONTENT_URI);
		ArrayList<MojMapCompostPitsBean> mCompostPitsList = provider.getSyncMojMapCompostpitsFormData(DBConstants.MOJMAP_SOIL_TESTING_NEW_FORM_CONTENT_URI);
		ArrayList<FeedbackBean> mfeedbacklist = provider.getSyncFeedBackData(DBConstants.FEEDBACK_CONTENT_URI);
		ArrayList<SurveyBean> msurveyList = provider.getSyncSurveyData(DBConstants.SURVEY_CONTENT_URI);
		ArrayList<NewUpakramBean> newUpakramBeanList = provider.getSyncNewUpakramData(DBConstants.NEWUPAKRAM_CONTENT_URI);
		ArrayList mMeasurementList = provider.getSyncAllMeasurementSync(DBConstants.MEASUREMENT_CONTENT_URI);
		// Used here only to decide whether to start the manpower chain directly; a planning chain
		// that ends reads the rows again.
		ArrayList<MojMapBean> mMojMapManpowerlist = provider.getSyncMojMapManpowerData(DBConstants.MOJMAP_MANPOWER_NEW_FORM_CONTENT_URI);


		//banding mojmap sync
		ArrayList<BandingMojmaapBean> mBandingMojmaaplist=provider.getSyncBandingMojmaapData(DBConstants.BANDING_MOJMAP_CONTENT_URI);
	//Mati punarjivan sync
		ArrayList<MatiPunarjivanBean>matiPunarjivanBeans=provider.getSyncMatiPunarjivanData(DBConstants.MATI_PUNARJIVAN_NEW_FORM_CONTENT_URI);

	//Mati punarjivan updated records sync

		ArrayList<MatiPunarjivanBean>matiPunarjivanUpdatedBeans=provider.getSyncMatiPunarjivanUpdatedData(DBConstants.MATI_PUNARJIVAN_NEW_FORM_CONTENT_URI);

		ArrayList<VrukshaJungleBean>vrukshaJungleBeans=provider.getSyncVrukshaJungaleData(DBConstants.VRUKSHA_JUNGALE_CONTENT_URI);

		ArrayList<SanrakshitKurankshetraBean>sanrakshitKurankshetraBeans=provider.getSyncSanrakshitKurankshetraData(DBConstants.SANRAKSHIT_KURANKSHETRA_CONTENT_URI);
		//WatershedPlanning Data
		WatershedPlanningBean watershedPlanningBean = provider.getSyncWatershedPlanningData(DBConstants.WATERSHED_PLANNING_CONTENT_URL);

		SeasonBean seasonBean = provider.getSyncHungamMahitiData(DBConstants.HUNGAM_MAHITI_CONTENT_URI);

		// Loaded before SyncWaterBudgetList below, which indexes this list.
		mSancharanaTypeSancharana = Arrays.asList(mContext.getResources().getStringArray(com.elsazo.R.array.items_array_sancharana_type));

		// The second planning list runs as its own chain and shares the counter with the first.
		ArrayList<NiyojanPlanningBean> mNiyojanBanding = provider.getSyncNiyojanData(DBConstants.NIYOJAN_PLAAING_NEW_FORM_CONTENT_URI, true);

		DatabaseHandler databaseHandler = App.getDBInstance();
		ArrayList<BundingWorkBean> pendingBundingWorkBeanList = databaseHandler.getAllPendingBundingWorkBeanList();
		ArrayList<NewBundingManualWorkPlanningBean> pendingNewBundingManualWorkPlanningBeanList= databaseHandler.getAllPendingNewBundingManualWorkPlanningBeanList();
		ArrayList<BundingMeasurementBean> pendingBundingMeasurementBeanList = databaseHandler.getAllPendingBundingMeasurementBeanList();
		ArrayList<SewageManagementBean> pendingSewageManagementBeanList = databaseHandler.getAllPendingSewageManagementBeanList();

		JalBachatBean jalBachatBean = provider.getSyncJBSurveyData(DBConstants.JAL_BACHAT_SURVEY_CONTENT_URI);
		JalBachatParamBean jalBachatParamBean = provider.getSyncJalBachatParams(DBConstants.JAL_BACHAT_PARAM_CONTENT_URI);
		TankerFreeVillageBean tankerFreeVillageBean = databaseHandler.getAllPendingTankerFreeVillageBean();

		JVInfoBean jvInfoBean = provider.getSyncJVInfoRecord(DBConstants.JV_INFO_CONTENT_URI);

		CropPlanning2021_22Bean cropPlanning2021_22Bean = provider.getSyncCropPlanning2021Data(DBConstants.CROP_PLANNING_CONTENT_2021_22_URI);

		CleanDrinkingWaterBean cleanDrinkingWaterBean = provider.getSyncCleanDrinkingWaterRecord(DBConstants.CDW_CONTENT_URI);

		Farmer farmerBean = provider.getSyncFarmerInfo(DBConstants.FARMER_INFO_CONTENT_URI);
		ArrayList<SeasonalCropInfoBean> seasonalCropInfoBeanArrayList = provider.getSyncSeasonalCropInfo(DBConstants.CROP_INFO_CONTENT_URI);
		ArrayList<WagesBean> wagesBeanArrayList = provider.getSyncYearlyExpenseInfo(DBConstants.YR_EXPENSE_INFO_CONTENT_URI);
		ArrayList<FarmingBusiness> businessInfoList = provider.getSyncBusinessInfo(DBConstants.BUSINESS_INFO_CONTENT_URI);
		ArrayList<GroupFarmingBean> groupFarmingList = provider.getSyncGroupFarmingInfo(DBConstants.GROUP_FARMING_CONTENT_URI);
		ArrayList<IncomeBean> membershipList = provider.getSyncMembershipInfo(DBConstants.MEMBERSHIP_CONTENT_URI);
		ArrayList<IncomeBean> subsistenceList = provider.getSyncSubsistenceInfo(DBConstants.SUBSISTENCE_CONTENT_URI);

		//Do downsync Data
		new DownSyncHandler().downSync();

		// Manpower records are sent directly only when no planning or banding planning records are
		// pending. Otherwise the last planning chain to end sends them.
		mPlanningChainsLeft = (mNiyojanlist.size() > 0 ? 1 : 0) + (mNiyojanBanding.isEmpty() ? 0 : 1);
		// Example: no plain planning records but some banding ones give a counter of 1, so nothing
		// starts here and the banding chain launched further down starts the manpower rows when it
		// ends. With neither list, the counter is 0 and manpower starts here directly.
		if (mNiyojanlist.size() > 0) SyncNiyojanList(mNiyojanlist, 0);
		else if(mPlanningChainsLeft == 0 && mMojMapManpowerlist.size()>0) SyncMojmanManpowerList(mMojMapManpowerlist, 0);

		if (seasonBean != null) SyncHungamMahiti(seasonBean);

		// When surveys are pending, the repair upload is started by the end of the survey chain
		// instead of the direct call below.
		if (msurveyList.size() > 0) SyncSurveyList(msurveyList, 0);

		// Only new mati punarjivan records chain in chunks; the updated ones below go as one
		// batch.
		if (matiPunarjivanBeans.size() > 0) syncMatiPunarjivanList(matiPunarjivanBeans, 0);

		if (matiPunarjivanUpdatedBeans.size() > 0) syncMatiPunarjivanUpdatedList(matiPunarjivanUpdatedBeans);

		if (vrukshaJungleBeans.size() > 0) syncVrukshaJungleList(vrukshaJungleBeans);

		if (sanrakshitKurankshetraBeans.size() > 0) syncSanrakshitKurankshetraList(sanrakshitKurankshetraBeans);

		if (mVillagelist.size() > 0) SyncVillageList(mVillagelist);

		if (mMojMapSoilTestinglist.size() > 0) SyncSoilTestingList(mMojMapSoilTestinglist);

		if (mCompostPitsList.size() > 0) SyncCompostPistList(mCompostPitsList);

		// The watershed id it stores is read by the manpower chain, which may already have
		// returned on this pass if the id was still missing.
		if (watershedPlanningBean!=null) SyncWatershedPlanningList(watershedPlanningBean);

		if (mfeedbacklist.size() > 0) SyncFeedbackList(mfeedbacklist);

		if (newUpakramBeanList.size() > 0) SyncNewUpakramList(newUpakramBeanList, 0);

		//Synch JalBachat Record Data
		if (jalBachatBean != null) SyncJalBachatSurvey(jalBachatBean);

		//Synch Jal Bachat Parameter Data
		if (jalBachatParamBean != null) SyncJalBachatParams(jalBachatParamBean);

		//Synch Jal Vyavasthapan JV_Info Parameter Data
		if (jvInfoBean != null) SyncJVInfo(jvInfoBean);

		//Synch Crop Planning 2021_22 Data
		if (cropPlanning2021_22Bean != null) syncCPInfo(cropPlanning2021_22Bean);

		//Synch Clean Drinking Water Data
		if (cleanDrinkingWaterBean != null) SyncCleanDrinkingWater(cleanDrinkingWaterBean);

		// Measurements depend on the jal bachat ids that SyncJalBachatParams stores; ids first
		// stored on this pass are used from the next pass.
		if (mMeasurementList.size() > 0) {
			Log.d("SyncDataPresenter", "Measurementlist size is " + mMeasurementList.size());
			SyncMeasurementList(mMeasurementList, 0);
		}
		// Repairs start here only when no survey is pending.
		if (mRepairList.size() > 0 && msurveyList.size() == 0)
			SyncRepairNiyojanList(mRepairList, 0);

		// Each budget is sent only when its synced flag is a valid string reading false, ignoring
		// case; the proposed budget is checked only when the current one exists.
		if(App.getPreferenceHelper().getWaterBudgetBean()!=null){
			if (Utils.isValidString(App.getPreferenceHelper().getWaterBudgetBean().getWaterBudgetSynch1()) && App.getPreferenceHelper().getWaterBudgetBean().getWaterBudgetSynch1().equalsIgnoreCase("false"))
				SyncWaterBudgetList(1);
			if(App.getPreferenceHelper().getWaterBudgetBeanProposed()!=null)
			if (Utils.isValidString(App.getPreferenceHelper().getWaterBudgetBeanProposed().getWaterBudgetSynch2()) && App.getPreferenceHelper().getWaterBudgetBeanProposed().getWaterBudgetSynch2().equalsIgnoreCase("false"))
				SyncWaterBudgetList(2);
		}

		if(mBandingMojmaaplist!=null&&!mBandingMojmaaplist.isEmpty())syncBandingMojmaapList(mBandingMojmaaplist);


		// Started after the counter was set above, so its end is counted.
		if (!mNiyojanBanding.isEmpty()) SyncNiyojanList(mNiyojanBanding, 0);

		// The bunding lists come straight from DatabaseHandler rather than the provider, and each
		// goes through syncC2SectionObjectList or its own sender.
		if (pendingBundingWorkBeanList != null && !pendingBundingWorkBeanList.isEmpty())
			syncBundingWorkBeanList(pendingBundingWorkBeanList);

		if (pendingNewBundingManualWorkPlanningBeanList != null && !pendingNewBundingManualWorkPlanningBeanList.isEmpty())
			syncNewBundingManualWorkPlanningBeanList(pendingNewBundingManualWorkPlanningBeanList);


		if (pendingBundingMeasurementBeanList != null && !pendingBundingMeasurementBeanList.isEmpty())
			syncBundingMeasurementBeanList(pendingBundingMeasurementBeanList);

		if (pendingSewageManagementBeanList != null && !pendingSewageManagementBeanList.isEmpty())
			syncSewageManagementBeanList(pendingSewageManagementBeanList);

		if(tankerFreeVillageBean!=null){
			 // Tanker-free village data is posted by its own presenter, built with the activity
			 // reference from CommonPresenter.
			 new TankerFreeVillageEntryPresenter(activityRef.get()).postToRESTAPI(tankerFreeVillageBean,null);
		}

		//Synch farmer data
		if (farmerBean != null) syncFarmerInfo(farmerBean);

		//Synch seasonal crop data
		if (seasonalCropInfoBeanArrayList.size() > 0) syncSeasonalCropInfo(seasonalCropInfoBeanArrayList);

		//Synch business data
		if (businessInfoList.size() > 0) syncBusinessInfo(businessInfoList);
		// Runs on every pass; it sends transactions only when no seasonal crop record is pending,
		// and syncSeasonalCropInfo calls it again after its own success.
		syncTransactionsInfo();
		//Synch yearly expense data
		if (wagesBeanArrayList.size() > 0) syncYearlyExpenseList(wagesBeanArrayList);
		// With business records pending, their transactions are sent from syncBusinessInfo's
		// success handler instead.
		if (businessInfoList.size() == 0) {
			syncBusinessTransactionInfo();
		}
		//Synch group farming data
		if (groupFarmingList.size() > 0) syncGroupFarmingInfo(groupFarmingList);

		//Synch membership
		if (membershipList.size() > 0) syncMembershipInfoList(membershipList);

		//Synch subsistence
		if (membershipList.size() == 0 &&  subsistenceList.size() > 0) syncSubsistenceInfoList(subsistenceList);

		// The consent body is a JSON string kept in preferences; it is sent when present and
		// cleared by syncConsentMobile on success.
		if(!TextUtils.isEmpty(PreferenceHelper.getInstance(App.getInstance()).getVillageConsentBody())) syncConsentMobile();
	}

	/**
	 * Collects wages, purchased material, rented tool and income records into one list and sends
	 * them in one batch, only when no seasonal crop record is pending, so the crop ids they carry
	 * have been rewritten by updateLocalSeasonalCropId.
	 */
	private void syncTransactionsInfo() {
		ArrayList<SeasonalCropInfoBean> pendingSeasonalCropsInfo = App.getDBInstance().getPendingSeasonalCropsInfo("");
		if (pendingSeasonalCropsInfo.size() == 0) {
			ArrayList<WagesBean> wagesInfo = provider.getSyncWagesInfo(DBConstants.WAGES_INFO_CONTENT_URI);
			wagesInfo.addAll(provider.getSyncPurchaseMaterialInfo(DBConstants.PURCHASE_MATERIAL_INFO_CONTENT_URI));
			wagesInfo.addAll(provider.getSyncRentedWeaponInfo(DBConstants.RENTED_WEAPON_INFO_CONTENT_URI));
			wagesInfo.addAll(provider.getSyncIncomeInfo(DBConstants.INCOME_INFO_CONTENT_URI));
			// An empty combined list sends nothing.
			if (wagesInfo.size() > 0) syncExpenseInfoList(wagesInfo);
		}
	}
	/**
	 * Same pattern for business transactions: wages, inputs, tools and income are combined and
	 * sent only when no business record is pending, after updateParentBusinessId has rewritten
	 * their parent ids.
	 */
	private void syncBusinessTransactionInfo() {
		List<FarmingBusiness> list = App.getDBInstance().getPendingBusinessInfo();
		if (list.size() == 0) {
			ArrayList<FarmingBusiness> wagesInfo = provider.getSyncBusinessWagesInfo(DBConstants.BUSINESS_WAGES_INFO_CONTENT_URI);
			wagesInfo.addAll(provider.getSyncBusinessInputInfo(DBConstants.BUSINESS_INPUT_INFO_CONTENT_URI));
			wagesInfo.addAll(provider.getSyncBusinessToolsInfo(DBConstants.BUSINESS_TOOLS_INFO_CONTENT_URI));
			wagesInfo.addAll(provider.businessIncomeInfo(DBConstants.BUSINESS_INCOME_INFO_CONTENT_URI));
			if (wagesInfo.size() > 0) syncBusinessTransactionsList(wagesInfo);
		}
	}

	// Called per returned record with its server id, or null when the server sent none
	interface IBundingResponseHandler{
		/**
		 * index is the position in the response Records array, which matches the position in the
		 * array that was sent.
		 */
		void onResponse(int index, String newId);
	}

	/**
	 * Sends pending bunding work beans through syncC2SectionObjectList; beans with server ids also
	 * send their Id. For each returned record with an id, a local bean takes it, the bean is
	 * marked synced and its row is updated by the old id.
	 */
	private void syncBundingWorkBeanList(final ArrayList<BundingWorkBean> bundingWorkBeanArrayList){
		final JsonArray bundingWorkJsonArray = new JsonArray();
		VillageBean villageBean = App.getDBInstance().getAllVillageForm().get(0);
		String villageId = villageBean.getVillage_ID();
		for (BundingWorkBean bundingWorkBean : bundingWorkBeanArrayList) {
			// toJsonObject supplies the bean fields; the village and, for server records, the Id
			// are added here.
			JsonObject jsonObject = bundingWorkBean.toJsonObject();
			jsonObject.addProperty("Village__c",villageId);
			if (!DatabaseHandler.isLocalId(bundingWorkBean.getId())) {
				jsonObject.addProperty("Id",bundingWorkBean.getId());
			}
			bundingWorkJsonArray.add(jsonObject);
		}
		syncC2SectionObjectList(bundingWorkJsonArray, new IBundingResponseHandler() {
			@Override
			public void onResponse(int index, String newId) {
				BundingWorkBean bundingWorkBean = bundingWorkBeanArrayList.get(index);
				String bundingWorkBeanId = bundingWorkBean.getId();
				// A null id leaves the bean unsynced and only logs.
				if (newId != null) {
					if (DatabaseHandler.isLocalId(bundingWorkBeanId)) {
						bundingWorkBean.setId(newId);
					}
					bundingWorkBean.setSynced(true);
					// Updated by the id read before the replacement, so the existing row is found.
					App.getDBInstance().update(DBConstants.BUNDING_WORK_CONTENT_URI, bundingWorkBean.toContentValues(), bundingWorkBeanId);
				} else
					Log.e("SyncDataPresenter", "As SF Id not found, sync failed for bunding work bean id " + bundingWorkBeanId);
			}
		});
	}

	// Renames the photo saved under the local id to the server id, then sends it
	private void uploadImage(String prefix, String localRecordId, String newId, String customerName) {

		// Nothing is sent if the file under the local id is missing or cannot be renamed to the
		// new id.
		File planningFile = new File(externalDir + "/" + prefix + localRecordId + ".jpg");
		if (planningFile.exists()) {
			File renamedPlanningFile = new File(externalDir + "/" + prefix + newId + ".jpg");
			if (planningFile.renameTo(renamedPlanningFile)) {
				sendImage(newId, renamedPlanningFile.getAbsolutePath(), customerName);
			}
		}

	}

	/**
	 * Shared sender for the bunding sections: wraps the array under BandingMojmaapArray, posts it
	 * to the same path and tags as syncBandingMojmaapList, and hands each returned record's Id, or
	 * null, to the handler by position. A response without Records calls the handler for nothing.
	 */
	private void syncC2SectionObjectList(final JsonArray jsonArray, final IBundingResponseHandler bundingResponseHandler) {
		JsonObject requestJsonObject = new JsonObject();
		requestJsonObject.add("BandingMojmaapArray", jsonArray);
		RESTAPIHelper.sendPostRequest("/services/apexrest/c2NewEntry_Planned_Remedy/", "SyncC2BandingMojmaap", "syncC2BandingMojmaap", new CommonResponseHandler(null) {
			@Override
			public void onSuccess(JsonObject jsonObject) {
				if (jsonObject.has("Records")) {
					JsonArray jsonArray = jsonObject.get("Records").getAsJsonArray();
					for (int i = 0, responseArraySize = jsonArray.size(); i < responseArraySize; i++) {
						jsonObject = jsonArray.get(i).getAsJsonObject();
						bundingResponseHandler.onResponse(i, jsonObject.has("Id") ? jsonObject.get("Id").getAsString() : null);
					}
				}
			}
		}, requestJsonObject);
	}

	/**
	 * Sends new bunding manual planning beans like syncBundingWorkBeanList, adding a photo step:
	 * the NewBundingManualWorkPlanning_ photo under the old id is renamed and uploaded with the
	 * farmer name, and the bean's photo URL is set to the returned id's name even if no file
	 * existed.
	 */
	private void syncNewBundingManualWorkPlanningBeanList(final ArrayList<NewBundingManualWorkPlanningBean> newBundingManualWorkPlanningBeanArrayList){
		final JsonArray newBundingManualWorkPlanningJsonArray = new JsonArray();
		VillageBean villageBean = App.getDBInstance().getAllVillageForm().get(0);
		String villageId = villageBean.getVillage_ID();
		for (NewBundingManualWorkPlanningBean newBundingManualWorkPlanningBean : newBundingManualWorkPlanningBeanArrayList) {
			JsonObject jsonObject = newBundingManualWorkPlanningBean.toJsonObject();
			jsonObject.addProperty("Village__c",villageId);
			if (!DatabaseHandler.isLocalId(newBundingManualWorkPlanningBean.getId())) {
				jsonObject.addProperty("Id",newBundingManualWorkPlanningBean.getId());
			}
			newBundingManualWorkPlanningJsonArray.add(jsonObject);
		}
		syncC2SectionObjectList(newBundingManualWorkPlanningJsonArray, new IBundingResponseHandler() {
			@Override
			public void onResponse(int index, String newId) {
				NewBundingManualWorkPlanningBean newBundingManualWorkPlanningBean = newBundingManualWorkPlanningBeanArrayList.get(index);
				String newBundingManualWorkPlanningBeanId = newBundingManualWorkPlanningBean.getId();
				if (newId != null) {
					// Uses the id read before replacement to find the photo file.
					uploadImage("NewBundingManualWorkPlanning_",newBundingManualWorkPlanningBeanId,newId,newBundingManualWorkPlanningBean.getFarmerName());
					newBundingManualWorkPlanningBean.setPlanningPhotoURL("NewBundingManualWorkPlanning_" + newId + ".jpg");
					if (DatabaseHandler.isLocalId(newBundingManualWorkPlanningBeanId)) {
						newBundingManualWorkPlanningBean.setId(newId);
					}
					newBundingManualWorkPlanningBean.setSynced(true);
					App.getDBInstance().update(DBConstants.NEW_BUNDING_MANUAL_WORK_PLANNING_CONTENT_URI,newBundingManualWorkPlanningBean.toContentValues(), newBundingManualWorkPlanningBeanId);
				} else
					Log.e("SyncDataPresenter", "As SF Id not found, sync failed for newBundingManualWorkPlanningBean id " + newBundingManualWorkPlanningBeanId);
			}
		});
	}


    //======Banding=======
    private void syncBundingMeasurementBeanList(final ArrayList<BundingMeasurementBean> bundingMeasurementBeanArrayList) {


        // Each measurement is sent with its village, a fixed sub type and, for existing records,
        // its id; the fields of its parent planning bean are merged in when the parent is found.
        JsonArray jsonArrayMeasurementList = new JsonArray();

        VillageBean villageBean = App.getDBInstance().getAllVillageForm().get(0);
        String villageID = villageBean.getVillage_ID();

        for (BundingMeasurementBean bean : bundingMeasurementBeanArrayList) {
            JsonObject JsonObject = bean.toJsonObject();
            JsonObject.addProperty("Village__c", villageID);
            JsonObject.addProperty("bandingRemedySubType__c", "new_banding_measurement");
            if (!DatabaseHandler.isLocalId(bean.getId()))
                JsonObject.addProperty("Id", bean.getId());

            // parent bean
            final NewBundingManualWorkPlanningBean bundingManualWorkPlanningBean
                    = App.getDBInstance().getNewBundingManualWorkPlanningBeanById(bean.getNewBundingId());

            if (bundingManualWorkPlanningBean != null) {
                // RESTAPIHelper.mergeJsonObject combines the parent's fields with the measurement
                // object that is then sent.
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
                                // Response record index matches list position index.
                                BundingMeasurementBean bundingMeasurementBean = bundingMeasurementBeanArrayList.get(index);

                                String id = bundingMeasurementBean.getId();
                                String recordId = jsonObjectRecord.has("Id") ? jsonObjectRecord.get("Id").getAsString() : null;

                                if (recordId != null) {

                                    // check for parent bean
                                    NewBundingManualWorkPlanningBean bundingManualWorkPlanningBean
                                            = App.getDBInstance().getNewBundingManualWorkPlanningBeanById(bundingMeasurementBean.getNewBundingId());

                                    // The photo is uploaded only when the parent planning bean is
                                    // found, with the parent's farmer name as attachment name;
                                    // without a parent the photo URL is left unchanged.
                                    if (bundingManualWorkPlanningBean != null) {
                                        // upload images
                                        uploadImage("BandingMeasurement_", id, recordId,
                                                bundingManualWorkPlanningBean.getFarmerName());

                                        bundingMeasurementBean.setWorkPhotoURL("BandingMeasurement_" + recordId + ".jpg");
                                    }

                                    // if record is new merge id with record id from Salesforce
                                    if (DatabaseHandler.isLocalId(id)) {
                                        bundingMeasurementBean.setId(recordId); // override
                                    }

                                    bundingMeasurementBean.setSynced(true);

                                    // Updated by the old id so the existing row is found after the
                                    // id change.
                                    App.getDBInstance().update(DBConstants.BUNDING_MEASUREMENT_CONTENT_URI,
                                            bundingMeasurementBean.toContentValues(), id);


                                } else {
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
        // All records go in one listPlannedRemedy array with the constructor's villageId and a
        // fixed remedy name; the response is handled like the bunding measurements, without
        // photos.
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
                                // Response record index matches list position index.
                                SewageManagementBean sewageManagementBean = sewageManagementBeanArrayList.get(index);

                                String id = sewageManagementBean.getId();
                                String recordId = jsonObjectRecord.has("Id") ? jsonObjectRecord.get("Id").getAsString() : null;

                                if (recordId != null) {

                                    // if record is new merge id with record id from Salesforce
                                    if (DatabaseHandler.isLocalId(id)) {
                                        sewageManagementBean.setId(recordId); // override
                                    }

                                    sewageManagementBean.setSynced(true);

                                    // Updated by the old id so the existing row is found after the
                                    // id change.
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

        // On success the flags are set, but the row is updated only when ID is returned; then the
        // photo JSON is cleared so the photos are not sent again, and the update is keyed by the
        // old id.
        Response.Listener<JsonObject> responseListener = new Response.Listener<JsonObject>() {
            @Override
            public void onResponse(JsonObject response) {

                Utils.trackAppEvent(String.format(App.getInstance().getString(R.string.f_server_request_s), "SyncCleanDrinkingWater"));

                cleanDrinkingWaterBean.setIsSync("true");
                cleanDrinkingWaterBean.setIsD4Sync("true");
                String preId = cleanDrinkingWaterBean.getId();

                if (response.has("ID")) {
                    cleanDrinkingWaterBean.setId(response.get("ID").getAsString());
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
                // A refreshed token resends; a failed refresh only logs.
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

    /**
     * Sends the three yearly test flags, the village id and an attchList of base64 photos built
     * like the JV info photos.
     */
    private JsonObject getCleanDrinkingWaterJson(CleanDrinkingWaterBean cleanDrinkingWaterBean) {
        JsonObject body = new JsonObject();

        body.addProperty("drinking_water_source_tested_20", cleanDrinkingWaterBean.isDrinkingWaterTestDoneFor2020());
        body.addProperty("drinking_water_source_tested_21", cleanDrinkingWaterBean.isDrinkingWaterTestDoneFor2021());
        body.addProperty("drinking_water_source_tested_22", cleanDrinkingWaterBean.isDrinkingWaterTestDoneFor2022());
        // Village
        VillageBean villageBean = App.getDBInstance().getAllVillageForm().get(0);
        String villageID = villageBean.getVillage_ID();
        body.addProperty("Village", villageID);


        JsonArray attachmentList = new JsonArray();

        // Each entry with a non-null Uri becomes one attachment; the file read is the key plus the
        // record id.
        Map<String, Uri> photosJson = Utils.getPhotosMap(cleanDrinkingWaterBean.getPhotoJson());
        if (!photosJson.isEmpty()) {
            for (Map.Entry<String, Uri> entry : photosJson.entrySet()) {
                if (entry.getValue() != null) {
                    JsonObject attachmentObject  = new JsonObject();

                    attachmentObject .addProperty("mimeType", "image/jpg");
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

        // Marks the farmer synced on any success.
        CommonResponseHandler commonResponseHandler = new CommonResponseHandler(null) {

            @Override
            public void onSuccess(JsonObject jsonObject) {
                farmer.setIsSync("true");
                App.getDBInstance().updateFarmerDetails(farmer, false);
            }
        };

        // The PATCH addresses the farmer by its current id.
        String uri = "/services/data/v47.0/sobjects/" + "Farmers_Details__c/" + farmer.getId();
        RESTAPIHelper.sendPatchRequest(uri, "syncFarmerInfo", "syncFarmerInfo",
                commonResponseHandler, getInfoBody(farmer));

    }

    /**
     * The survey number is sent as GroupNumber__c.
     */
    private JsonObject getInfoBody(Farmer farmer) {
        final JsonObject body = new JsonObject();
        body.addProperty("Farmer_Name__c", farmer.getName());
        body.addProperty("Mobile_Number__c", farmer.getMobileNumber());
        body.addProperty("Total_area_under_hectare__c", farmer.getTotalIrrigationArea());
        body.addProperty("Total_number_of_account_holders__c", farmer.getTotalAccountHolders());
        body.addProperty("GroupNumber__c", farmer.getSurveyNumber());


        return body;
    }

    /**
     * Sends seasonal crop records as one composite batch, once the farmer holds a server id, which
     * each entry carries. For a local record with a result, the row is deleted, and when an id
     * came back the dependent transactions and preference move to it and the record is saved
     * again; a result without id leaves the record deleted. Then syncTransactionsInfo runs.
     */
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
                            // The result may be JSON null for an entry that failed; such a local
                            // record is left as it was.
                            JsonElement jsonElementResult = jsonArrayResults.get(index).getAsJsonObject().get("result");

                            final SeasonalCropInfoBean bean = beanArrayList.get(index);
                            bean.setIsSync("true");

                            if (DatabaseHandler.isLocalId(bean.getId())) {
                                if (jsonElementResult != null && !jsonElementResult.isJsonNull()) {

                                    JsonObject jsonObjectResult = jsonArrayResults.get(index)
                                            .getAsJsonObject().get("result").getAsJsonObject();

                                    // local info will be deleted and new record added with SF id
                                    App.getDBInstance().deleteSeasonalCropInfo(bean);
                                    if (jsonObjectResult.has("id")) {
                                        String id = jsonObjectResult.get("id").getAsString();

                                        // point the related records from the local id to the server id
                                        updateLocalSeasonalCropId(bean.getId(), id);

                                        bean.setId(id);
                                        App.getDBInstance().addSeasonalCropInfo(bean, true);
                                    }
                                }
                            } else {
                                // A record with a server id is saved again with its synced flag.
                                App.getDBInstance().addSeasonalCropInfo(bean, false);
                            }
                        }

                        // Runs once per successful response, after all records are rewritten, so
                        // transactions go out with server crop ids.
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

    /**
     * Local records are POSTed as new and server records PATCHed by id. The optional crop names
     * are sent only when non-empty, and the other intercrop name only together with an intercrop
     * name.
     */
    private JsonObject getSeasonalCropInfoBody(final ArrayList<SeasonalCropInfoBean> beanArrayList) {

        final Farmer farmerBean = App.getDBInstance().getFarmerDetails();

        final JsonObject body = new JsonObject();
        final JsonArray batchRequests = new JsonArray();

        for (final SeasonalCropInfoBean bean : beanArrayList) {
            final JsonObject batchInfoRequest = new JsonObject();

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

            // The farmer link is omitted when no farmer row is returned.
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

        // The current seasonal crop id in preferences follows the record to its server id.
        if (App.getPreferenceHelper().getSeasonalCropId().equals(localId)) {
            App.getPreferenceHelper().putSeasonalCropId(serverId);
        }

        // Transactions are re-saved with the new crop id by type; a type not listed in the switch
        // is skipped.
        if (DatabaseHandler.isLocalId(localId) && !DatabaseHandler.isLocalId(serverId)) {

            ArrayList<WagesBean> wagesBeanList = App.getDBInstance().getTransactionRecordsWithLocalCropId(localId);

            for (WagesBean bean : wagesBeanList) {

                bean.setSeasonalCropId(serverId);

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

        // Repeats the pending-crop check from syncTransactionsInfo; nothing is sent while any crop
        // is pending.
        if (App.getDBInstance().getPendingSeasonalCropsInfo("").size() > 0) {
            return;
        }

        CommonResponseHandler commonResponseHandler = new CommonResponseHandler(activityRef.get()) {

            @Override
            public void onSuccess(JsonObject jsonObject) {

                // Results match the sent list by position. A local record with a result object
                // holding id is deleted and added back under that id by its type; a server record
                // is saved again as synced; other cases are left as they were. Rich farmer marks
                // are refreshed afterwards.
                if (jsonObject.has("results")) {

                    JsonArray jsonArrayResults = jsonObject.get("results").getAsJsonArray();

                    for (int index = 0; index < jsonArrayResults.size(); index++) {
                        JsonElement jsonElementResult = jsonArrayResults.get(index).getAsJsonObject().get("result");

                        final WagesBean wagesBean = wagesInfoList.get(index);
                        wagesBean.setIsSync("true");

                        if (DatabaseHandler.isLocalId(wagesBean.getId())) {
                            if (jsonElementResult != null && !jsonElementResult.isJsonNull()
                                    && jsonElementResult instanceof JsonObject) {
                                JsonObject jsonObjectResult = jsonArrayResults.get(index)
                                        .getAsJsonObject().get("result").getAsJsonObject();

                                if (jsonObjectResult.has("id")) {

                                    // local info will be deleted and new record added with SF id
                                    App.getDBInstance().deleteTransactionInfo(wagesBean);
                                    wagesBean.setId(jsonObjectResult.get("id").getAsString());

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


    /**
     * Same batch pattern for yearly expenses, but only local records are written back: with a
     * returned id they move to it, with a result object lacking id they are saved as they stand.
     * Records with server ids are sent but not re-saved here.
     */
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

    // Builds a composite batch request; local ids are created (POST), server ids are updated (PATCH)
    private JsonObject getExpenseRequestBody(ArrayList<WagesBean> wagesList) {
        // A type outside the five cases leaves the entry without method or url and with an empty
        // richInput.
        JsonObject batchRequests = new JsonObject();
        JsonArray batchRequestsArray = new JsonArray();
        for (WagesBean bean : wagesList) {
            JsonObject graph = new JsonObject();
            JsonObject richInput = new JsonObject();
            switch (bean.getType()) {
                case "\u092e\u091c\u0941\u0930\u0940":
                    if (DatabaseHandler.isLocalId(bean.getId())) {
                        richInput = bean.getWagesObject();
                        graph.addProperty("method", "POST");
                        graph.addProperty("url", "/v47.0/sobjects/Pay_Wages__c/");
                    } else {
                        richInput = bean.getWagesObject();
                        graph.addProperty("method", "PATCH");
                        graph.addProperty("url", "/v47.0/sobjects/Pay_Wages__c/" + bean.getId());
                    }
                    break;
                case "\u0938\u093e\u0939\u093f\u0924\u094d\u092f":
                    if (DatabaseHandler.isLocalId(bean.getId())) {
                        richInput = bean.getPurchaseMaterialObject();
                        graph.addProperty("method", "POST");
                        graph.addProperty("url", "/v47.0/sobjects/purchasedMaterials__c/");
                    } else {
                        richInput = bean.getPurchaseMaterialObject();
                        graph.addProperty("method", "PATCH");
                        graph.addProperty("url", "/v47.0/sobjects/purchasedMaterials__c/" + bean.getId());
                    }
                    break;
                case "\u0905\u0935\u091c\u093e\u0930\u0947":
                    if (DatabaseHandler.isLocalId(bean.getId())) {
                        richInput = bean.getRentedWeaponsObject();
                        graph.addProperty("method", "POST");
                        graph.addProperty("url", "/v47.0/sobjects/Rental_tools__c/");
                    } else {
                        richInput = bean.getRentedWeaponsObject();
                        graph.addProperty("method", "PATCH");
                        graph.addProperty("url", "/v47.0/sobjects/Rental_tools__c/" + bean.getId());
                    }
                    break;
                case "income":
                    if (DatabaseHandler.isLocalId(bean.getId())) {
                        richInput = bean.getIncomeObject();
                        graph.addProperty("method", "POST");
                        graph.addProperty("url", "/v47.0/sobjects/new_income__c/");
                    } else {
                        richInput = bean.getIncomeObject();
                        graph.addProperty("method", "PATCH");
                        graph.addProperty("url", "/v47.0/sobjects/new_income__c/" + bean.getId());
                    }
                    break;
                case "yearly_expense":
                    if (DatabaseHandler.isLocalId(bean.getId())) {
                        richInput = bean.getYearlyExpensesObject();
                        graph.addProperty("method", "POST");
                        graph.addProperty("url", "/v47.0/sobjects/Annual_expenses__c/");
                    } else {
                        richInput = bean.getYearlyExpensesObject();
                        graph.addProperty("method", "PATCH");
                        graph.addProperty("url", "/v47.0/sobjects/Annual_expenses__c/" + bean.getId());
                    }
                    break;

            }

            graph.add("richInput", richInput);
            batchRequestsArray.add(graph);
        }
        batchRequests.add("batchRequests", batchRequestsArray);
        return batchRequests;
    }

    /**
     * Sends business records to a bulk endpoint once the farmer holds a server id. The response
     * DataStringAgri array holds one id string per sent record; for each non-empty one the record
     * is marked synced, and a local record is deleted, its child transactions re-pointed and saved
     * again under the new id. syncBusinessTransactionInfo follows whenever DataStringAgri is
     * present.
     */
    private void syncBusinessInfo(final ArrayList<FarmingBusiness> businessInfo) {

        if (DatabaseHandler.isLocalId(App.getDBInstance().getFarmerDetails().getId())) {
            return;
        }

        RESTAPIHelper.sendPostRequest("/services/apexrest/AgribusinessInformationBulk/",
                "syncBusinessInfo", "syncBusinessInfo",
                new CommonResponseHandler(activityRef.get()) {

                    @Override
                    public void onSuccess(JsonObject result) {

                        try {
                            if (result.has("DataStringAgri")) {

                                JsonElement responseElement = result.get("DataStringAgri");

                                if (responseElement != null &&
                                        !responseElement.isJsonNull()) {

                                    JsonArray array = result.getAsJsonArray("DataStringAgri");

                                    if (array.size() > 0) {

                                        for (int i = 0; i < array.size(); i++) {

                                            // server id returned for the record at the same position
                                            String startTime = array.get(i).getAsString();

                                            // An empty string leaves that record unsynced.
                                            if (!TextUtils.isEmpty(startTime)) {

                                                FarmingBusiness object = businessInfo.get(i);
                                                object.setIsSync("true");

                                                if (DatabaseHandler.isLocalId(object.getId())) {
                                                    App.getDBInstance().deleteBusinessInfo(object);
                                                    // Children are re-pointed before the bean's id
                                                    // changes, since the lookup uses the local id.
                                                    updateParentBusinessId(object.getId(), startTime);
                                                    object.setId(startTime);
                                                    App.getDBInstance().addFarmingBusinessInfo(object, true);
                                                } else {
                                                    App.getDBInstance().addFarmingBusinessInfo(object, false);
                                                }
                                            }
                                        }
                                    }
                                }
                                syncBusinessTransactionInfo();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                }, getBusinessInfoRequestBody(businessInfo));
    }

    /**
     * Each record contributes its own business info object under AgribusinessArray.
     */
    private JsonObject getBusinessInfoRequestBody(ArrayList<FarmingBusiness> businessInfo) {

        JsonObject batchRequests = new JsonObject();
        JsonArray batchRequestsArray = new JsonArray();

        for (FarmingBusiness object : businessInfo) {
            batchRequestsArray.add(object.getBusinessInfoObject());
        }

        batchRequests.add("AgribusinessArray", batchRequestsArray);
        return batchRequests;
    }

    /**
     * Moves the current business id preference and the child transaction rows from the local
     * parent id to the server id; child types not in the switch are skipped.
     */
    private void updateParentBusinessId(String parentId, String businessId) {

        if (App.getPreferenceHelper().getBusinessId().equals(parentId)) {
            App.getPreferenceHelper().putBusinessId(businessId);
        }

        if (DatabaseHandler.isLocalId(parentId) &&
                !DatabaseHandler.isLocalId(businessId)) {

            ArrayList<FarmingBusiness> tempBusinessList =
                    App.getDBInstance().getBusinessTransactionRecordsWithLocalCropId(parentId);

            for (FarmingBusiness object : tempBusinessList) {
                object.setParentBusinessId(businessId);

                switch (object.getType()) {
                    case "\u092e\u091c\u0941\u0930\u0940":
                        App.getDBInstance().addBusinessWagesInfo(object, false);
                        break;
                    case "\u0928\u093f\u0935\u093f\u0937\u094d\u0920\u093e":
                        App.getDBInstance().addBusinessInputInfo(object, false);
                        break;
                    case "income":
                        App.getDBInstance().addBusinessIncomeInfo(object, false);
                        break;
                }
            }
        }
    }

    /**
     * Waits while any business record is pending, then sends the transactions as a composite batch
     * handled like syncExpenseInfoList, with three types instead of four.
     */
    private void syncBusinessTransactionsList(final ArrayList<FarmingBusiness> fbList) {

        if (App.getDBInstance().getPendingBusinessInfo().size() > 0) {
            return;
        }

        RESTAPIHelper.sendPostRequest("/services/data/v47.0/composite/batch/",
                "syncBusinessTransactionsList", "syncBusinessTransactionsList",
                new CommonResponseHandler(activityRef.get()) {

                    @Override
                    public void onSuccess(JsonObject result) {

                        if (result.has("results")) {

                            JsonArray array = result.get("results").getAsJsonArray();

                            for (int i = 0; i < array.size(); i++) {
                                JsonElement resultElement = array.get(i).getAsJsonObject().get("result");
                                FarmingBusiness object = fbList.get(i);
                                object.setIsSync("true");

                                if (DatabaseHandler.isLocalId(object.getId())) {

                                    if (resultElement != null &&
                                            !resultElement.isJsonNull()) {

                                        if (resultElement instanceof JsonObject) {

                                            JsonObject businessObject = array.get(i).getAsJsonObject().
                                                    get("result").getAsJsonObject();

                                            if (businessObject.has("id")) {
                                                App.getDBInstance().deleteBusinessTransactionInfo(object);
                                                object.setId(businessObject.get("id").getAsString());

                                                switch (object.getType()) {
                                                    case "\u092e\u091c\u0941\u0930\u0940":
                                                        App.getDBInstance().addBusinessWagesInfo(object, true);
                                                        break;
                                                    case "\u0928\u093f\u0935\u093f\u0937\u094d\u0920\u093e":
                                                        App.getDBInstance().addBusinessInputInfo(object, true);
                                                        break;
                                                    case "income":
                                                        App.getDBInstance().addBusinessIncomeInfo(object, true);
                                                        break;
                                                }
                                            }

                                        }
                                    }

                                } else {

                                    switch (object.getType()) {
                                        case "\u092e\u091c\u0941\u0930\u0940":
                                            App.getDBInstance().addBusinessWagesInfo(object, false);
                                            break;
                                        case "\u0928\u093f\u0935\u093f\u0937\u094d\u0920\u093e":
                                            App.getDBInstance().addBusinessInputInfo(object, false);
                                            break;
                                        case "income":
                                            App.getDBInstance().addBusinessIncomeInfo(object, false);
                                            break;
                                    }
                                }

                            }
                            updateRichFarmerMarks();
                        }
                    }

                }, getBusinessTransactionsRequestBody(fbList));
    }

    /**
     * Three transaction types map to their own objects and paths; a type outside them gives an
     * entry with no method or url.
     */
    private JsonObject getBusinessTransactionsRequestBody(ArrayList<FarmingBusiness> businessTransactionList) {

        JsonObject batchRequests = new JsonObject();
        JsonArray batchRequestsArray = new JsonArray();


        for (FarmingBusiness object : businessTransactionList) {

            JsonObject graph = new JsonObject();
            JsonObject richInput = new JsonObject();

            switch (object.getType()) {
                case "\u092e\u091c\u0941\u0930\u0940":
                    if (DatabaseHandler.isLocalId(object.getId())) {
                        richInput = object.getBusinessWagesObject();
                        graph.addProperty("method", "POST");
                        graph.addProperty("url", "/v47.0/sobjects/Daily_business_expenses_Wages__c/");
                    } else {
                        richInput = object.getBusinessWagesObject();
                        graph.addProperty("method", "PATCH");
                        graph.addProperty("url", "/v47.0/sobjects/Daily_business_expenses_Wages__c/" + object.getId());
                    }
                    break;
                case "\u0928\u093f\u0935\u093f\u0937\u094d\u0920\u093e":
                    if (DatabaseHandler.isLocalId(object.getId())) {
                        richInput = object.getBusinessInputObject();
                        graph.addProperty("method", "POST");
                        graph.addProperty("url", "/v47.0/sobjects/Daily_business_expenses_Input__c/");
                    } else {
                        richInput = object.getBusinessInputObject();
                        graph.addProperty("method", "PATCH");
                        graph.addProperty("url", "/v47.0/sobjects/Daily_business_expenses_Input__c/" + object.getId());
                    }
                    break;
                case "income":
                    if (DatabaseHandler.isLocalId(object.getId())) {
                        richInput = object.getBusinessIncomeObject();
                        graph.addProperty("method", "POST");
                        graph.addProperty("url", "/v47.0/sobjects/Daily_business_new_income__c/");
                    } else {
                        richInput = object.getBusinessIncomeObject();
                        graph.addProperty("method", "PATCH");
                        graph.addProperty("url", "/v47.0/sobjects/Daily_business_new_income__c/" + object.getId());
                    }
                    break;
            }

            graph.add("richInput", richInput);
            batchRequestsArray.add(graph);

        }
        batchRequests.add("batchRequests", batchRequestsArray);
        return batchRequests;
    }

    /**
     * Sends group farming records as a composite batch; local records with a returned id move to
     * it by delete and re-add, server records are saved again.
     */
    private void syncGroupFarmingInfo(final ArrayList<GroupFarmingBean> groupFarmingBeans) {

        RESTAPIHelper.sendPostRequest("/services/data/v47.0/composite/batch/",
                "syncGroupFarmingInfo", "syncGroupFarmingInfo",
                new CommonResponseHandler(activityRef.get()) {

                    @Override
                    public void onSuccess(JsonObject result) {


                        if (result.has("results")) {

                            JsonArray array = result.get("results").getAsJsonArray();

                            for (int i = 0; i < array.size(); i++) {

                                JsonElement resultElement = array.get(i).getAsJsonObject().get("result");
                                GroupFarmingBean object = groupFarmingBeans.get(i);
                                object.setIsSync("true");

                                if (DatabaseHandler.isLocalId(object.getId())) {

                                    if (resultElement != null &&
                                            !resultElement.isJsonNull()) {

                                        if (resultElement instanceof JsonObject) {

                                            JsonObject businessObject = array.get(i).getAsJsonObject().
                                                    get("result").getAsJsonObject();

                                            if (businessObject.has("id")) {
                                                App.getDBInstance().deleteGroupFarmingInfo(object);
                                                object.setId(businessObject.get("id").getAsString());
                                                App.getDBInstance().addGroupFarmingInfo(object, true);
                                            }
                                        }
                                    }

                                } else {
                                    App.getDBInstance().addGroupFarmingInfo(object, false);
                                }

                            }
                        }
                    }

                }, getGroupFarmingRequestBody(groupFarmingBeans));
    }

    private JsonObject getGroupFarmingRequestBody(ArrayList<GroupFarmingBean> groupFarmingBeans) {

        JsonObject batchRequests = new JsonObject();
        JsonArray batchRequestsArray = new JsonArray();

        for (GroupFarmingBean object : groupFarmingBeans) {

            // Each entry also carries the village id from mVillageBean.
            JsonObject richInput = object.getGroupFarmingObject();
            richInput.addProperty("Village__c", mVillageBean.getVillage_ID());

            JsonObject graph = new JsonObject();
            if (DatabaseHandler.isLocalId(object.getId())) {
                graph.addProperty("method", "POST");
                graph.addProperty("url", "/v47.0/sobjects/Group_farming__c/");
            } else {
                graph.addProperty("method", "PATCH");
                graph.addProperty("url", "/v47.0/sobjects/Group_farming__c/" + object.getId());
            }
            graph.add("richInput", richInput);
            batchRequestsArray.add(graph);
        }

        batchRequests.add("batchRequests", batchRequestsArray);
        return batchRequests;
    }


    /**
     * Sends membership records as a composite batch. A local record with a returned id first
     * passes the new id to its subsistence rows, then is deleted and saved under it. The
     * subsistence upload then starts with a fresh read, so it sees the new membership ids.
     */
    private void syncMembershipInfoList(final ArrayList<IncomeBean> membershipInfo) {

        RESTAPIHelper.sendPostRequest("/services/data/v47.0/composite/batch/",
                "syncMembershipInfoList", "syncMembershipInfoList",
                new CommonResponseHandler(activityRef.get()) {

                    @Override
                    public void onSuccess(JsonObject result) {

                        if (result.has("results")) {

                            JsonArray array = result.get("results").getAsJsonArray();

                            for (int i = 0; i < array.size(); i++) {
                                JsonElement resultElement = array.get(i).getAsJsonObject().get("result");
                                IncomeBean object = membershipInfo.get(i);
                                object.setIsSync("true");

                                if (DatabaseHandler.isLocalId(object.getId())) {

                                    if (resultElement != null &&
                                            !resultElement.isJsonNull()) {

                                        if (resultElement instanceof JsonObject) {

                                            JsonObject businessObject = array.get(i).getAsJsonObject().
                                                    get("result").getAsJsonObject();

                                            if (businessObject.has("id")) {
                                                App.getDBInstance().deleteMembershipInfo(object);
                                                String membershipId = businessObject.get("id").getAsString();
                                                // Re-points subsistence rows while the bean still
                                                // holds the local id used for the lookup.
                                                updateParentMembershipId(object.getId(), membershipId);
                                                object.setId(membershipId);
                                                App.getDBInstance().addMembershipInfo(object, true);
                                            }

                                        }
                                    }

                                } else {
                                    App.getDBInstance().addMembershipInfo(object, false);
                                }

                            }

                            // startSync sends subsistence records directly only when no membership
                            // record is pending, so this call covers the other case.
                            syncSubsistenceInfoList(provider.
                                    getSyncSubsistenceInfo(DBConstants.SUBSISTENCE_CONTENT_URI));
                        }
                    }

                }, getE4RequestBody(membershipInfo, "membership_new_entry"));
    }

    private void syncSubsistenceInfoList(final ArrayList<IncomeBean> subsistenceInfo) {

        // subsistence records reference memberships, so wait until those are synced
        if (App.getDBInstance().getPendingMembershipInfo().size() > 0) {
            return;
        }

        RESTAPIHelper.sendPostRequest("/services/data/v47.0/composite/batch/",
                "syncSubsistenceInfoList", "syncSubsistenceInfoList",
                new CommonResponseHandler(activityRef.get()) {

                    @Override
                    public void onSuccess(JsonObject result) {

                        if (result.has("results")) {

                            JsonArray array = result.get("results").getAsJsonArray();

                            for (int i = 0; i < array.size(); i++) {
                                JsonElement resultElement = array.get(i).getAsJsonObject().get("result");
                                IncomeBean object = subsistenceInfo.get(i);
                                object.setIsSync("true");

                                if (DatabaseHandler.isLocalId(object.getId())) {

                                    if (resultElement != null &&
                                            !resultElement.isJsonNull()) {

                                        if (resultElement instanceof JsonObject) {

                                            JsonObject businessObject = array.get(i).getAsJsonObject().
                                                    get("result").getAsJsonObject();

                                            if (businessObject.has("id")) {
                                                App.getDBInstance().deleteSubsistenceInfo(object);
                                                object.setId(businessObject.get("id").getAsString());
                                                App.getDBInstance().addSubsistenceInfo(object, true);
                                            }

                                        }
                                    }

                                } else {
                                    App.getDBInstance().addSubsistenceInfo(object, false);
                                }

                            }
                        }
                    }

                }, getE4RequestBody(subsistenceInfo, "livelihood_new_entry"));
    }

    /**
     * type selects the object and path: membership types get the village id added, livelihood
     * types do not. Any other type gives an empty richInput and an empty path. Local ids are
     * POSTed, server ids PATCHed.
     */
    private JsonObject getE4RequestBody(ArrayList<IncomeBean> membershipInfo, String type) {

        JsonObject batchRequests = new JsonObject();
        JsonArray batchRequestsArray = new JsonArray();

        for (IncomeBean object : membershipInfo) {

            JsonObject richInput = new JsonObject();
            String url = "";

            if (type.equals("membership_new_entry") ||
                    type.equals("membership_entry_list")) {
                richInput = object.getMembershipObject();
                richInput.addProperty("Village__c", mVillageBean.getVillage_ID());
                url = "/v47.0/sobjects/Membership_of_SHG__c/";
            } else if (type.equals("livelihood_new_entry") ||
                    type.equals("livelihood_entry_list")) {
                richInput = object.getSubsistenceObject();
                url = "/v47.0/sobjects/Livelihood_information__c/";
            }

            JsonObject graph = new JsonObject();
            if (DatabaseHandler.isLocalId(object.getId())) {
                graph.addProperty("method", "POST");
                graph.addProperty("url", url);
            } else {
                graph.addProperty("method", "PATCH");
                graph.addProperty("url", url + object.getId());
            }
            graph.add("richInput", richInput);
            batchRequestsArray.add(graph);
        }

        batchRequests.add("batchRequests", batchRequestsArray);
        return batchRequests;
    }

    /**
     * Subsistence rows stored under the local membership id are re-saved with the server id, only
     * when the old id is local and the new one is not.
     */
    private void updateParentMembershipId(String parentId, String membershipId) {

        if (DatabaseHandler.isLocalId(parentId) &&
                !DatabaseHandler.isLocalId(membershipId)) {

            ArrayList<IncomeBean> tempList =
                    App.getDBInstance().getSubsistenceInfo(parentId);

            for (IncomeBean object : tempList) {
                object.setMembershipId(membershipId);
                App.getDBInstance().addSubsistenceInfo(object, false);
            }
        }
    }


    /**
     * The body is the JSON string saved in preferences; it is sent as is and cleared on success,
     * so a failed post is tried again on the next pass.
     */
    private void syncConsentMobile() {
        JsonObject body = gson.fromJson(PreferenceHelper.getInstance(App.getInstance())
                .getVillageConsentBody(), JsonObject.class);

        RESTAPIHelper.sendPostRequest("/services/data/v47.0/sobjects/Conscience__c/", "postMobileNumber", "postMobileNumber",
                new CommonResponseHandler(activityRef.get()) {

                    @Override
                    public void onSuccess(JsonObject result) {
                        PreferenceHelper.getInstance(App.getInstance())
                                .putVillageConsentBody("");
                    }

                }, body);
    }

    /**
     * Requests the rich farmer details only when a network is available; both handlers only log,
     * so nothing is stored from the answer.
     */
    private void updateRichFarmerMarks() {

        if (Utils.isNetworkAvailable(App.getInstance())) {

            CommonResponseHandler responseHandler = new CommonResponseHandler(activityRef.get()) {
                @Override
                public void onSuccess(JsonObject result) {
                    Log.e("TAG", "getRichFarmerDetails() :: onSuccess()");
                }

                @Override
                public void onError(VolleyError error) {
                    Log.e("TAG", "getRichFarmerDetails() :: onError()");
                }
            };
            // The farmer username from preferences is appended to the path as the Username query
            // parameter.
            String username = App.getPreferenceHelper().getFarmerUsername();
            String farmerDataUrl = "/services/apexrest/Lakhpati_Kisan/";
            farmerDataUrl += "?Username=" + username;
            RESTAPIHelper.sendGetRequest(farmerDataUrl,
                    "updateRichFarmerMarks",
                    "updateRichFarmerMarks",
                    responseHandler);
        }
    }
}
