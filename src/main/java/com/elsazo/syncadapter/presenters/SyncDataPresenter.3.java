package com.elsazo.syncadapter.presenters;

import android.content.Context;
import android.text.TextUtils;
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
import com.elsazo.database.DatabaseHandler;
import com.elsazo.database.SyndDbUpdater;
import com.elsazo.modules.matipunarjivitkarane.models.MatiPunarjivanBean;
import com.elsazo.modules.moj.models.MojMapBean;
import com.elsazo.modules.moj.models.MojMapCompostPitsBean;
import com.elsazo.modules.moj.models.MojMapSoilTestingBean;
import com.elsazo.presenter.CommonPresenter;
import com.elsazo.utils.GsonRequest;
import com.elsazo.utils.RefreshAccessToken;
import com.elsazo.utils.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Pushes unsynced local records to REST endpoints and writes the server IDs back into the local
 * database. The batched uploads chain each batch from the previous batch's callback, so at most
 * one request per list is in flight.
 */
public class SyncDataPresenter extends CommonPresenter {
    private String villageId = "";
    private final SyndDbUpdater mDbUpdater;
    private final Context mContext;
    private final Gson gson;


    /**
     * Uploads mList in batches of 25, starting at index. For example, 60 records go out as 0–24,
     * 25–49 and 50–59. Then a call at 75 finds nothing and stops.
     */
    private void syncMatiPunarjivanList(final ArrayList<MatiPunarjivanBean> mList, final int index) {

        Log.d("SyncDataPresenter", "syncMatiPunarjivanList "+mList.size());

        final ArrayList<MatiPunarjivanBean> listToSync = new ArrayList<>();

        // add at most 25 records to listToSync
        for (int i = index; i < index + 25 && i < mList.size(); i++) {
            listToSync.add(mList.get(i));
        }
        // An empty batch ends the recursive chain. This happens when index is at or past the end,
        // or when the list is empty.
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
                            // Records are matched by position. Entry i of the response belongs to
                            // mList.get(index + i), so the server must answer in the order the
                            // batch was sent.
                            MatiPunarjivanBean mBean =  mList.get(index+i);
                            mBean.setIS_SYNC("true");
                            if (DatabaseHandler.isLocalId(mBean.getID())) {

                                // Kind of an upsert operation
                                if (obj.has("Id")) {

                                    // The row is deleted under its local ID and added again under
                                    // the server Id, because the ID is the key. The delete must
                                    // run before setID, or it would target the new key.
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
                // This runs after the catch, so a failed parse still moves on to the next 25
                // records.
                syncMatiPunarjivanList(mList, index + 25);
            }
        };

        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {

                Utils.trackAppEvent(App.getInstance().getString(R.string.niyojan_repair_sync_service_error));
                // A failed request does not stop the chain. This batch stays unsynced in this run,
                // and the next batch is tried.
                syncMatiPunarjivanList(mList, index + 25);
            }
        };

        RefreshAccessToken.AuthRefreshTokenListener authRefreshTokenListener = new RefreshAccessToken.AuthRefreshTokenListener() {

            @Override
            public void reCallWebservice() {
                Utils.trackAppEvent(App.getInstance().getString(R.string.niyojan_repair_sync_service_refresh_token_recall));
                // After a token refresh the same batch is sent again, since index is not advanced.
                syncMatiPunarjivanList(mList, index);
            }

            @Override
            public void onError(Exception exception) {

                // A failed refresh ends the chain, so later batches are not attempted in this run.
                Utils.trackAppEvent(App.getInstance().getString(R.string.niyojan_repair_sync_service_refresh_token_error));
                Log.e("", "Error occurred while Refreshing the Access Token: " + exception.getMessage());
            }
        };

        GsonRequest<JsonObject> gsonRequest = new GsonRequest<>(Request.Method.POST, "https://sync-host.example/services/apexrest/gh_Planned_Remedy", new TypeToken<JsonObject>() {
        }.getType(), gson, responseListener, errorListener, authRefreshTokenListener);

        gsonRequest.setHeaderParams(Utils.requestHeader(true, true));

        gsonRequest.setBodyParams(getMatiPunarjivitKaranePlanJson(listToSync));
        // Responses are not cached, so every call reaches the server.
        gsonRequest.setShouldCache(false);
        gsonRequest.setTag("postMatiPunarjivanRecord");
        gsonRequest.setRequestRetryParams();

        App.getInstance().getVolleyRequestQueue().add(gsonRequest);
        Utils.trackAppEvent(String.format(App.getInstance().getString(R.string.f_request_server_for), "postMatiPunarjivanRecord"));
    }

    /**
     * The key is added only after the loop. An exception on any record therefore drops the whole
     * array, not just part of it.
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

    private JsonObject getRawObject(MatiPunarjivanBean mRecord) {
        JsonObject controlContent = new JsonObject();

        controlContent.addProperty("OwnerName__c", mRecord.getOWNER_NAME());
        controlContent.addProperty("SurveyNumber__c",mRecord.getSurveyNumber());
        // Every record gets the village ID of the first stored village form. If none is stored,
        // get(0) throws, and the caller's catch returns a body without the matiPunarjivanList key.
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
                            // Response entries are matched to mSoilTestingList by position, so
                            // they must follow the order of the body built from the same list.
                            MojMapSoilTestingBean mBean =  mSoilTestingList.get(i);
                            // soilID keeps the ID from before the swap, so the updater can find
                            // the row still stored under the local ID.
                            String soilID =  mBean.getSoilTesting_ID();
                            if (DatabaseHandler.isLocalId(soilID)) {

                                // Kind of an upsert operation
                                if (obj.has("Id")) {
                                    mBean.setSoilTesting_ID(obj.get("Id").getAsString());
                                }
                            }
                            mBean.setIS_SYNCH("true");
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

                // There is no retry here, and none of these records are marked synced.
                Utils.trackAppEvent(App.getInstance().getString(R.string.soil_testing_sync_service_error));
            }
        };

        RefreshAccessToken.AuthRefreshTokenListener authRefreshTokenListener = new RefreshAccessToken.AuthRefreshTokenListener() {

            @Override
            public void reCallWebservice() {
                Utils.trackAppEvent(App.getInstance().getString(R.string.soil_testing_sync_service_refresh_token_recall));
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
        // The tag "MethodName" is shared with the compost pit and manpower requests. Cancelling by
        // this tag in the Volley queue would drop all three kinds.
        gsonRequest.setTag("MethodName");
        gsonRequest.setRequestRetryParams();
        Utils.trackAppEvent(App.getInstance().getString(R.string.soil_testing_sync_service_call));
        App.getInstance().getVolleyRequestQueue().add(gsonRequest);
    }

    private JSONObject getSoilTestingBodyParams(final ArrayList<MojMapSoilTestingBean> mSoilTestingList) {

        MojMapSoilTestingBean mSoilTestRecord = null;

        final JSONObject masterJSONObject = new JSONObject();

        JSONArray bodyArray = null;

        try {

            bodyArray = new JSONArray();

            for (int i = 0; i < mSoilTestingList.size(); i++) {

                mSoilTestRecord = mSoilTestingList.get(i);
                final JSONObject jsonObject = new JSONObject();

                // An ID of exactly nine characters is sent without Id. An ID of any other length
                // is sent as Id.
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
                            // Matched by position to mCompostPitsList, as in the soil upload.
                            MojMapCompostPitsBean mBean =  mCompostPitsList.get(i);
                            // compostID keeps the ID from before any change. The updater looks the
                            // row up by it.
                            String compostID = mBean.getCompostPits_ID();
                            if (DatabaseHandler.isLocalId(compostID)) {

                                // Kind of an upsert operation
                                if (obj.has("Id")) {


                                    File compostPitImage = new File(Utils.getExternalStoragePath() + "/" +
                                                        mContext.getResources().getString(R.string.external_dir) + "/CompostPit_"
                                                        + mBean.getCompostPits_ID() + ".jpg");

                                    // rename the photo from the local id to the server id, then upload it
                                    if(compostPitImage.exists()){
                                        // compostPitOldImage is the path named after the server
                                        // Id. The photo is moved there before upload so it follows
                                        // the record's new ID.
                                        File compostPitOldImage = new File(Utils.getExternalStoragePath() + "/" +
                                                mContext.getResources().getString(R.string.external_dir) + "/CompostPit_"
                                                + obj.get("Id").getAsString() + ".jpg");
                                        // This is the same path as compostPitImage.
                                        File compostPitFile = new File(Utils.getExternalStoragePath() + "/" +
                                                mContext.getResources().getString(R.string.external_dir) + "/CompostPit_"
                                                + mBean.getCompostPits_ID() + ".jpg");

                                        compostPitFile.renameTo(compostPitOldImage);
                                        sendImage(obj.get("Id").getAsString(),compostPitOldImage.getAbsolutePath(),mBean.getCompostPits_Owner());
                                    }

                                    // This must stay after the file paths above, which read the
                                    // local ID through getCompostPits_ID.
                                    mBean.setCompostPits_ID(obj.get("Id").getAsString());
                                }
                            }else{

                                // The record already has a server ID. The photo is uploaded under
                                // the Id the response returned, on every sync where the file
                                // exists.
                                File compostPitImage = new File(Utils.getExternalStoragePath() + "/" +
                                        mContext.getResources().getString(R.string.external_dir) + "/CompostPit_"
                                        + mBean.getCompostPits_ID() + ".jpg");

                                if(compostPitImage.exists()){

                                    sendImage(obj.get("Id").getAsString(),compostPitImage.getAbsolutePath(),mBean.getCompostPits_Owner());
                                }
                            }

                            mBean.setIS_SYNCH("true");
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


    private JSONObject getCompostPitsBodyParams(final ArrayList<MojMapCompostPitsBean> mCompostPitsList) {

        MojMapCompostPitsBean mCompostPitsRecord = null;
        final JSONObject masterJSONObject = new JSONObject();

        // Read once per body, outside the loop.
        List<String> pitTypeList = Arrays.asList(mContext.getResources().getStringArray(R.array.items_array_pits_type));

        JSONArray bodyArray = null;

        try {
            bodyArray = new JSONArray();
            for (int i = 0; i < mCompostPitsList.size(); i++) {

                mCompostPitsRecord = mCompostPitsList.get(i);
                final JSONObject jsonObject = new JSONObject();
                if (mCompostPitsRecord.getCompostPits_ID().length()!= 9) {
                    jsonObject.put("Id", mCompostPitsRecord.getCompostPits_ID());
                }
                jsonObject.put("Village__c", villageId);
                jsonObject.put("Area__c", mCompostPitsRecord.getCompostPits_Area());
                // getCompostPits_Count holds a position in items_array_pits_type: "0" sends the
                // first pit type and "2" the third. A value that is not a whole number, or is out
                // of range, throws past the JSONException catch. In that case the request is never
                // queued.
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

        // An empty AadarshPanlotId ends the chain before any request, including for later batches.
        if(TextUtils.isEmpty(App.getPreferenceHelper().getAadarshPanlotId())){
            return;
        }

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
                            // Matched by position within this batch, as in syncMatiPunarjivanList.
                            MojMapBean mBean =  mMojMapManpowerlist.get(index+i);
                            // mojmanID keeps the local ID. The photo path and the updater's lookup
                            // key still need it after setID replaces it.
                            String mojmanID =  mBean.getID();
                            if (DatabaseHandler.isLocalId(mojmanID)) {

                                // Kind of an upsert operation
                                if (obj.has("Id")) {

                                    File mojmanManPower = new File(Utils.getExternalStoragePath() + "/" +
                                            mContext.getResources().getString(R.string.external_dir) + "/MojMapManpower_"
                                            + mojmanID + ".jpg");

                                    // rename the photo from the local id to the server id, then upload it
                                    if(mojmanManPower.exists()){

                                        // mojmanManPowerOldImage is the path named after the
                                        // server Id. The photo is renamed to it before upload.
                                        File mojmanManPowerOldImage = new File(Utils.getExternalStoragePath() + "/" +
                                                mContext.getResources().getString(R.string.external_dir) + "/MojMapManpower_"
                                                + obj.get("Id").getAsString() + ".jpg");
                                        File mojMapFile = new File(Utils.getExternalStoragePath() + "/" +
                                                mContext.getResources().getString(R.string.external_dir) + "/MojMapManpower_"
                                                + mojmanID + ".jpg");

                                        mojMapFile.renameTo(mojmanManPowerOldImage);
                                        sendImage(obj.get("Id").getAsString(),mojmanManPowerOldImage.getAbsolutePath(),mBean.getNAME());
                                    }

                                    // PHOTO_KEY takes the server-Id file name even when no photo
                                    // existed to rename.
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
                            mDbUpdater.updateMojMapManpowerSave(mBean,mojmanID);
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // This advances even when parsing failed, so one bad response does not stall later
                // batches.
                SyncMojmanManpowerList(mMojMapManpowerlist, index+25);

            }
             };

        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Utils.trackAppEvent(App.getInstance().getString(R.string.mojmap_manpower_sync_service_error));
                // A failed request skips this batch for this run and moves on to the next.
                SyncMojmanManpowerList(mMojMapManpowerlist, index + 25);
            }
        };

        RefreshAccessToken.AuthRefreshTokenListener authRefreshTokenListener = new RefreshAccessToken.AuthRefreshTokenListener() {

            @Override
            public void reCallWebservice() {
                Utils.trackAppEvent(App.getInstance().getString(R.string.mojmap_manpower_sync_service_refresh_token_recall));
                // After a token refresh the same batch is sent again.
                SyncMojmanManpowerList(mMojMapManpowerlist , index);
            }

            @Override
            public void onError(Exception exception) {

                Utils.trackAppEvent(App.getInstance().getString(R.string.mojmap_manpower_sync_service_refresh_token_error));
                // A failed refresh ends the chain for the remaining batches.
                Log.e("", "Error occurred while Refreshing the Access Token: " + exception.getMessage());
            }
        };

        GsonRequest<JsonObject> gsonRequest = new GsonRequest<>(Request.Method.POST, "https://sync-host.example/services/apexrest/measurementsbook/", new TypeToken<JsonObject>() {
        }.getType(), gson, responseListener, errorListener, authRefreshTokenListener);

        gsonRequest.setHeaderParams(Utils.requestHeader(true, true));
        JSONObject manpowerParams = getMojmapManpowerBodyParams(listToSync);
        // With a null body nothing is queued, so no listener runs and the batch chain stops here.
        if (manpowerParams != null) {
            gsonRequest.setBodyParams(manpowerParams);
            gsonRequest.setShouldCache(false);
            gsonRequest.setTag("MethodName");
            gsonRequest.setRequestRetryParams();
            com.elsazo.utils.Utils.trackAppEvent(App.getInstance().getString(R.string.mojmap_manpower_sync_service_call));
            App.getInstance().getVolleyRequestQueue().add(gsonRequest);
        }
    }



}
