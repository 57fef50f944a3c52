package com.elsazo.syncadapter.presenters;

import android.content.Context;
import android.database.Cursor;
import android.util.Log;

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

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Pushes locally saved records (niyojan planning, village and related data) to the remote service.
 */
public class SyncDataPresenter extends CommonPresenter {

    private ArrayList<NiyojanRepairBean> mRepairList;
    private List<String> mSancharanaTypeSancharana;
    private String villageId;
    /**
     * This is the maximum number of planning records per POST.
     */
    private final int REQUEST_CHUNK_SIZE = 25;
    private final String TAG = "SyncDataPresenter";
    private final Context mContext;
    private final SyndDbUpdater mDbUpdater;
    private final GetSyncDataProvider provider;
    private final Gson gson;

    public SyncDataPresenter(final Context context) {
        super(null);
        mContext = context;
        villageId = "";
        // The village ID comes from the first row of a query sorted by village_id DESC. It stays
        // empty when there are no village rows.
        if (getAllVillageForm() != null && getAllVillageForm().size() > 0) {
            villageId = getAllVillageForm().get(0).getVillage_ID();
        }

        mDbUpdater = new SyndDbUpdater();
        gson = RESTAPIHelper.gson;
        provider = new GetSyncDataProvider(mContext);
    }
    /**
     * Returns an empty list, never null, when the cursor is null or has no rows.
     */
    private ArrayList<VillageBean> getAllVillageForm() {
        ArrayList<VillageBean> list = new ArrayList<VillageBean>();
        Cursor cursor = mContext.getContentResolver().query(DBConstants.VILLAGE_NEW_FORM_CONTENT_URI, null, null, null,
                "village_id DESC");

        if (cursor != null && cursor.getCount() > 0) {
            list = App.getDBInstance().getVillageFormData(cursor);
        }

        return list;

    }

    /**
     * Sends planning records in chunks of REQUEST_CHUNK_SIZE, starting at index. Each response or
     * error triggers the next chunk. When the list is exhausted, the manpower records are synced.
     */
    private void SyncNiyojanList(final ArrayList<NiyojanPlanningBean> mNiyojanlist, final int index) {
        Log.d(TAG, "SyncNiyojanList " + mNiyojanlist.size());
        // Records are sent in chunks; once the list is exhausted, manpower records are synced next.
        final ArrayList<NiyojanPlanningBean> mChunkList = new ArrayList<>();
        // This copies at most REQUEST_CHUNK_SIZE records starting at index. With 60 records: index
        // 0 covers 0–24, index 25 covers 25–49, index 50 covers 50–59, and index 75 yields an
        // empty chunk.
        for (int i = index; i < (index + REQUEST_CHUNK_SIZE) &&
                i < mNiyojanlist.size(); i++) {
            mChunkList.add(mNiyojanlist.get(i));
        }
        // An empty chunk ends the planning chain and starts the manpower sync. An empty input list
        // goes straight to this branch.
        if (mChunkList.size() <= 0) {

            try {
                ArrayList<MojMapBean> mMojMapManpowerlist = provider.getSyncMojMapManpowerData(DBConstants.MOJMAP_MANPOWER_NEW_FORM_CONTENT_URI);
                Log.e("Sync", "Niyojan MojMap count " + mMojMapManpowerlist.size());
                if (mMojMapManpowerlist != null && mMojMapManpowerlist.size() > 0) {
                    Log.e(TAG, "Start Synch data -Niyojan MojMap");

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
                // A null response returns without recursing. That ends the chain, so later chunks
                // and the manpower sync are not started from here.
                if (response == null)
                    return;
                try {

                    if (response.has("Records")) {
                        JsonArray jsonArray = response.get("Records").getAsJsonArray();
                        for (int i = 0; i < jsonArray.size(); i++) {
                            JsonObject mJsonObject = jsonArray.get(i).getAsJsonObject();
                            // Response records are matched to the sent chunk by position, so the
                            // server must return them in request order. For example, with index 25
                            // the fourth record (i = 3) belongs to list element 28.
                            NiyojanPlanningBean niyojanPlanningBean = mNiyojanlist.get(index + i);
                            // The pre-sync ID is kept here because setID below overwrites it, and
                            // updateNiyojanPlanning on line 155 needs the old ID to find the
                            // stored row.
                            String newGroupId = niyojanPlanningBean.getID();
                            if (DatabaseHandler.isLocalId(newGroupId)) {
                                if (mJsonObject.has("Id")) {

                                    // Manpower rows saved under the local ID are repointed to the
                                    // server Id now. The manpower sync only starts after the last
                                    // chunk, so by then they already reference the server record.
                                    ArrayList<MojMapBean> mMojMapManpowerSaveList = App.getDBInstance()
                                            .getAllMojMapManpoweSave(newGroupId + "");

                                    for (int j = 0; j < mMojMapManpowerSaveList.size(); j++) {
                                        MojMapBean mBean = mMojMapManpowerSaveList.get(j);
                                        mBean.setPLANINGID(mJsonObject.get("Id").getAsString());
                                        App.getDBInstance().updateMojMapManpowerSave(mBean);
                                    }


                                    // The photo file is named after the record ID. It is renamed
                                    // to the server Id before upload so the file name matches the
                                    // PHOTO_KEY set below. If the rename fails, no image is sent.
                                    File mFile = new File(Utils.getExternalStoragePath() + "/" + mContext.getResources().getString(R.string.external_dir) + "/NiyojanPlanning_" + newGroupId + ".jpg");
                                    if (mFile.exists()) {
                                        File newLocalFile = new File(Utils.getExternalStoragePath() + "/" + mContext.getResources().getString(R.string.external_dir) + "/NiyojanPlanning_" + mJsonObject.get("Id").getAsString() + ".jpg");
                                        if (mFile.renameTo(newLocalFile)) {
                                            sendImage(mJsonObject.get("Id").getAsString(), newLocalFile.getAbsolutePath(), niyojanPlanningBean.getOWNER_NAME());
                                        }
                                    }

                                    // PHOTO_KEY is set whether or not a photo file exists.
                                    niyojanPlanningBean.setPHOTO_KEY("NiyojanPlanning_" + mJsonObject.get("Id").getAsString() + ".jpg");
                                    niyojanPlanningBean.setID(mJsonObject.get("Id").getAsString());
                                }

                            } else {

                                // A record that already has a server ID keeps its file name. Its
                                // image is sent again under the Id returned in the response.
                                File mFile = new File(Utils.getExternalStoragePath() + "/" + mContext.getResources().getString(R.string.external_dir) + "/NiyojanPlanning_" + niyojanPlanningBean.getID() + ".jpg");
                                if (mFile.exists()) {
                                    sendImage(mJsonObject.get("Id").getAsString(), mFile.getAbsolutePath(), niyojanPlanningBean.getOWNER_NAME());
                                }


                            }
                            // Every record present in the response is flagged synced. This
                            // includes a local record whose response lacks an Id, which then keeps
                            // its local ID.
                            niyojanPlanningBean.setIS_SYNCH("true");
                            mDbUpdater.updateNiyojanPlanning(niyojanPlanningBean, newGroupId);
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                // This runs after the try block, so a malformed or partly processed response still
                // moves on to the next chunk.
                SyncNiyojanList(mNiyojanlist, index + REQUEST_CHUNK_SIZE);
            }
        };

        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Utils.trackAppEvent(App.getInstance().getString(R.string.niyojan_sync_service_error));
                // On failure this chunk is skipped. Its records keep their old IS_SYNCH value,
                // since only onResponse sets it.
                SyncNiyojanList(mNiyojanlist, index + REQUEST_CHUNK_SIZE);
            }
        };

        RefreshAccessToken.AuthRefreshTokenListener mAuthRefreshTokenListener = new RefreshAccessToken.AuthRefreshTokenListener() {
            @Override
            public void reCallWebservice() {
                Utils.trackAppEvent(App.getInstance().getString(R.string.niyojan_sync_service_refresh_token_recall));
                // After a successful token refresh the same chunk is sent again, because index is
                // not advanced.
                SyncNiyojanList(mNiyojanlist, index);
            }

            @Override
            public void onError(Exception exception) {
                Utils.trackAppEvent(App.getInstance().getString(R.string.niyojan_repair_sync_service_refresh_token_error));
                // If the token refresh fails, the chain still moves on to the next chunk.
                SyncNiyojanList(mNiyojanlist, index + REQUEST_CHUNK_SIZE);
                Log.e("", "Error occurred while Refreshing the Access Token: " + exception.getMessage());

            }
        };

        Type responseType = new TypeToken<JsonObject>() {
        }.getType();

        // The endpoint comes from the TYPE of the first record in the whole list, not the chunk.
        // Every chunk goes to that endpoint whatever its own records' types are.
        String serviceType = mNiyojanlist.get(0).getTYPE();
        String mUrl = "";
        if (serviceType != null) {
            // This literal must stay identical to the one on line 244 so the endpoint and the
            // payload fields agree.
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

        GsonRequest<JsonObject> mGroupSaveRequest = new GsonRequest<JsonObject>(Request.Method.POST,
                "https://sync-host.example" + mUrl, responseType, gson,
                responseListener, errorListener, mAuthRefreshTokenListener);
        mGroupSaveRequest.setHeaderParams(Utils.requestHeader(true, true));
        mGroupSaveRequest.setBodyParams(getNiyojanPlanningBodyParams(mChunkList));
        // Caching is off so each sync reaches the server.
        mGroupSaveRequest.setShouldCache(false);
        // The tag lets queued requests of this kind be cancelled together through the request
        // queue.
        mGroupSaveRequest.setTag("NiyojanPlanningAdd");
        mGroupSaveRequest.setRequestRetryParams();
        Utils.trackAppEvent(App.getInstance().getString(R.string.niyojan_sync_service_call));
        App.getInstance().getVolleyRequestQueue().add(mGroupSaveRequest);
    }

    /**
     * Builds the POST body for one chunk. A JSONException is only printed, and whatever was built
     * so far is returned.
     */
    private JSONObject getNiyojanPlanningBodyParams(final ArrayList<NiyojanPlanningBean> chunkList) {
        JSONObject mPostData = new JSONObject();
        try {
            boolean isBandingWork = false;
            JSONArray mJsonArray = new JSONArray();
            for (int index = 0; index < chunkList.size(); index++) {
                NiyojanPlanningBean mNiyojanPlanningBean = chunkList.get(index);
                JSONObject mJsonObject = new JSONObject();
                // A 9-character ID is left out of the payload, so the server receives no Id for
                // that record. Any other length is sent as Id.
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
                mJsonObject.put("Village__c", App.getDBInstance().getAllVillageForm().get(0).getVillage_ID());
                mJsonObject.put("GroupNumber__c", mNiyojanPlanningBean.getGroupNumber());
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

                    // These puts replace the PlannedRemedyName__c and PlannedUnits__c values
                    // written above for the same record.
                    mJsonObject.put("bandingRemedySubType__c", "");
                    mJsonObject.put("BandingRemedyType__c", mNiyojanPlanningBean.getTYPE());
                    mJsonObject.put("PlannedRemedyName__c", mNiyojanPlanningBean.getSANDPANI_TYPE());
                    mJsonObject.put("PlannedUnits__c", mNiyojanPlanningBean.getTotalObligationArea());
                    mJsonObject.put("workDoneArea__c", mNiyojanPlanningBean.getTotalAreaCovered());

                    isBandingWork = true;
                }
                mJsonArray.put(mJsonObject);

            }

            // A single banding record anywhere in the chunk switches the key for the whole array.
            // For example, 24 ordinary records plus 1 banding record are all sent under
            // BandingMojmaapArray.
            mPostData.put(isBandingWork ? "BandingMojmaapArray" : "listPlannedRemedy", mJsonArray);


        } catch (JSONException e) {
            e.printStackTrace();
        }
        return mPostData;
    }
    /**
     * PATCHes the first village's record. Its ID is part of the URL, and only that village is
     * flagged synced on success.
     */
    private void SyncVillageList(final ArrayList<VillageBean> mVillageList) {
        Response.Listener<JsonObject> responseListener = new Response.Listener<JsonObject>() {
            @Override
            public void onResponse(final JsonObject response) {
                Utils.trackAppEvent(App.getInstance().getString(R.string.village_sync_service_sucess_response));
                mVillageList.get(0).setIs_Synch("true");
                mDbUpdater.updateVillage(mVillageList.get(0));
            }
        };

        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // An error only records an event. The village stays unsynced and is not retried
                // here.
                Utils.trackAppEvent(App.getInstance().getString(R.string.village_sync_service_error));
            }
        };

        RefreshAccessToken.AuthRefreshTokenListener mAuthRefreshTokenListener = new RefreshAccessToken.AuthRefreshTokenListener() {
            @Override
            public void reCallWebservice() {
                Utils.trackAppEvent(App.getInstance().getString(R.string.village_sync_service_refresh_token_recall));
                // After a successful token refresh the same PATCH is sent again.
                SyncVillageList(mVillageList);
            }

            @Override
            public void onError(Exception exception) {
                // A failed refresh only logs, with no retry, so the village keeps its unsynced
                // flag.
                Utils.trackAppEvent(App.getInstance().getString(R.string.village_sync_service_refresh_token_error));
                Log.e("", "Error occurred while Refreshing the Access Token: " + exception.getMessage());

            }
        };

        Type responseType = new TypeToken<JsonObject>() {
        }.getType();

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
     * Builds a flat body of village fields for the PATCH. The keys are the same on every pass
     * through the loop.
     */
    private JSONObject getVillageJsonData(final ArrayList<VillageBean> villageForm) {
        JSONObject mPostData = new JSONObject();
        try {
            for (int index = 0; index < villageForm.size(); index++) {
                mPostData.put("WellCount__c", villageForm.get(index).getWellCount());
                mPostData.put("Adhikari_1_Name__c", villageForm.get(index).getVillage_adhikari_1());
                mPostData.put("Adhikari_1_Mobile_No__c", villageForm.get(index).getVillage_adhikari_1_mobile());
                mPostData.put("Adhikari_1_Padh__c", villageForm.get(index).getVillage_adhikari_1_post());
                mPostData.put("Adhikari_2_Name__c", villageForm.get(index).getVillage_adhikari_2());
                mPostData.put("Adhikari_2_Mobile_No__c", villageForm.get(index).getVillage_adhikari_2_mobile());
                mPostData.put("Adhikari_2_Padh__c", villageForm.get(index).getVillage_adhikari_2_post());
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

}
