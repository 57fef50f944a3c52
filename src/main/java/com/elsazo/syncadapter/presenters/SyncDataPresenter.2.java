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
import com.elsazo.modules.niyojan.models.NiyojanRepairBean;
import com.elsazo.modules.sanrakshitkurankshetra.models.SanrakshitKurankshetraBean;
import com.elsazo.modules.survey.models.SurveyBean;
import com.elsazo.modules.vrukshjunglevadhavne.models.VrukshaJungleBean;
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

public class SyncDataPresenter extends CommonPresenter {

    private final Context mContext;
    private final SyndDbUpdater mDbUpdater;
    private String villageId = "";
    private final Gson gson;


    /**
     * Sends unsynced repair records in batches of 25, starting at nextIndex in the unsynced list.
     * After each response or error it calls itself for the next batch. Only the size of
     * repairNiyojanBeans is read here.
     */
    private void SyncRepairNiyojanList(ArrayList<NiyojanRepairBean> repairNiyojanBeans, int nextIndex) {

        Log.d("SyncDataPresenter", "SyncRepairNiyojanList " + repairNiyojanBeans.size());
        final ArrayList<NiyojanRepairBean> allRepairTempList = App.getDBInstance().getAllNiyojanRepairForm();
        final ArrayList<NiyojanRepairBean> unSyncedTempList = new ArrayList<>();
        for (int i = 0; i < allRepairTempList.size(); i++) {
            NiyojanRepairBean repairBean = allRepairTempList.get(i);
            // Any repair record whose survey id is exactly 9 characters long ends the whole call
            // before a batch is built, so no request is sent for any record in that call.
            if (repairBean.getSurveyId().length() == 9)
                return;
            if (repairBean.getIS_SYNCH().equalsIgnoreCase("false"))
                unSyncedTempList.add(repairBean);
        }
        // Take the next batch of up to 25 unsynced records
        ArrayList<NiyojanRepairBean> mTempQueueList = new ArrayList<>();
        // This takes the window [nextIndex, nextIndex + 25). With 60 unsynced records and
        // nextIndex 25 it takes indexes 25 to 49; with 30 it takes 25 to 29. The index must also
        // be below repairNiyojanBeans.size(). Recursive calls pass allRepairTempList, so from the
        // second batch on, that bound is the count of all repair records.
        for (int i = nextIndex; i < nextIndex + 25; i++) {
            if (i < repairNiyojanBeans.size() && i < unSyncedTempList.size()) {
                mTempQueueList.add(unSyncedTempList.get(i));
            }
        }
        // An empty batch ends the chain of recursive calls. Besides this, the chain stops only at
        // the early return above or at a failed token refresh.
        if (mTempQueueList.size() <= 0)
            return;

        Log.e("SyncDataPresenter", "Start Synch data -" + "NiyojanRepair");

        Response.Listener<JsonObject> responseListener = new Response.Listener<JsonObject>() {
            @Override
            public void onResponse(JsonObject objectResponse) {
                Utils.trackAppEvent(App.getInstance().getString(R.string.niyojan_repair_sync_service_response));

                if (objectResponse == null) {
                    return;
                }

                try {
                    if (objectResponse.has("Records")) {
                        JsonArray data = objectResponse.get("Records").getAsJsonArray();
                        for (int i = 0; i < data.size(); i++) {
                            JsonObject recordObj = data.get(i).getAsJsonObject();
                            // Response entries are matched to sent records by position: entry i
                            // belongs to unSyncedTempList[nextIndex + i]. The server must return
                            // them in the order they were sent. unSyncedTempList is rebuilt from
                            // the database on every call.
                            NiyojanRepairBean afterSyncBean = unSyncedTempList.get(i + nextIndex);
                            String oldRepairId = afterSyncBean.getREPAIR_ID();
                            ArrayList<SurveyBean> surveyBeans = App.getDBInstance().getSurvey(afterSyncBean.getSurveyId());
                            for (int index = 0; index < surveyBeans.size(); index++) {
                                SurveyBean surveyBean = surveyBeans.get(index);
                                if (surveyBean.getID().equalsIgnoreCase(afterSyncBean.getSurveyId())) {
                                    // The server id is written into matching survey rows as
                                    // NiyojanId before the local-id check, so this happens for new
                                    // and existing records alike. If "Id" is absent this throws,
                                    // and the catch below skips the rest of the batch.
                                    surveyBean.setNiyojanId(recordObj.get("Id").getAsString());
                                    App.getDBInstance().updateSurvey(surveyBean, afterSyncBean.getSurveyId());
                                }
                            }
                            // For a local id, images named after the old local id are renamed to
                            // the server id before upload, so later lookups by REPAIR_ID find
                            // them. REPAIR_ID itself is replaced only when the response has "Id".
                            if (DatabaseHandler.isLocalId(oldRepairId)) {
                                if (recordObj.has("Id")) {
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
                                // An id that is already from the server is already in the file
                                // names, so the images are uploaded without renaming.
                                File niyojanFile = new File(Utils.getExternalStoragePath() + "/" + mContext.getResources().getString(R.string.external_dir) + "/NiyojanRepair_" + afterSyncBean.getREPAIR_ID() + ".jpg");
                                if (niyojanFile.exists()) {
                                    sendImage(recordObj.get("Id").getAsString(), niyojanFile.getAbsolutePath(), afterSyncBean.getREPAIR_OWNER_NAME());
                                }
                                File mojmapFile = new File(Utils.getExternalStoragePath() + "/" + mContext.getResources().getString(R.string.external_dir) + "/MojmapRepair_" + afterSyncBean.getREPAIR_ID() + ".jpg");
                                if (mojmapFile.exists()){
                                    sendImage(recordObj.get("Id").getAsString(), mojmapFile.getAbsolutePath(), afterSyncBean.getREPAIR_OWNER_NAME());
                                }
                            }
                            afterSyncBean.setIS_SYNCH("true");
                            // The row is saved under oldRepairId, so the update can locate it even
                            // though REPAIR_ID may have just changed to the server id.
                            mDbUpdater.updateNiyojanRepairForm(afterSyncBean, oldRepairId);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The next batch is requested even if parsing this response threw part way
                // through.
                SyncRepairNiyojanList(allRepairTempList, nextIndex + 25);
            }
        };

        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Utils.trackAppEvent(App.getInstance().getString(R.string.niyojan_repair_sync_service_error));
                // On error this batch is not resent; the chain moves on to the next 25, and these
                // records keep IS_SYNCH "false" for a later run.
                SyncRepairNiyojanList(allRepairTempList, nextIndex + 25);
            }
        };

        RefreshAccessToken.AuthRefreshTokenListener authRefreshTokenListener = new RefreshAccessToken.AuthRefreshTokenListener() {
            @Override
            public void reCallWebservice() {
                Utils.trackAppEvent(App.getInstance().getString(R.string.niyojan_repair_sync_service_refresh_token_recall));
                // After a token refresh the same batch is sent again, because nextIndex is
                // unchanged.
                SyncRepairNiyojanList(allRepairTempList, nextIndex);
            }

            @Override
            public void onError(Exception e) {
                Utils.trackAppEvent(App.getInstance().getString(R.string.niyojan_repair_sync_service_refresh_token_error));
                Log.e("", "Error occurred while Refreshing the Access Token: " + e.getMessage());
            }
        };

        String url = "https://sync-server.example/services/apexrest/existingremedy/";
        GsonRequest<JsonObject> gsonRequest = new GsonRequest<>(Request.Method.POST, url, new TypeToken<JsonObject>() {
        }.getType(), gson, responseListener, errorListener, authRefreshTokenListener);
        gsonRequest.setHeaderParams(Utils.requestHeader(true, true));
        gsonRequest.setBodyParams(getRepairNiyojanBodyParams(mTempQueueList));
        gsonRequest.setShouldCache(false);
        // The same tag is set on every repair batch, so cancelling by tag covers all of them.
        gsonRequest.setTag("MethodName");
        gsonRequest.setRequestRetryParams();
        Utils.trackAppEvent(App.getInstance().getString(R.string.niyojan_repair_sync_service_call));
        App.getInstance().getVolleyRequestQueue().add(gsonRequest);
    }

    /**
     * Builds {"listExistingRemedy": [...]} for one batch. REPAIR_TYPENAME and REPAIR_TYPEDRAWBACK
     * hold indexes into the resource string arrays and are sent as the matching text. A
     * non-numeric or out-of-range index throws an exception that the JSONException catch does not
     * handle, so it reaches the caller.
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
                // A REPAIR_ID of 9 characters is left out of the object; any other id is sent as
                // "Id".
                if (afterSyncBean.getREPAIR_ID().length() != 9) {
                    existingRemedyObject.put("Id", afterSyncBean.getREPAIR_ID());
                }
                existingRemedyObject.put("Village__c", villageId);
                existingRemedyObject.put("ExistingRemedyName__c", repairTypeList.get(Integer.parseInt(afterSyncBean.getREPAIR_TYPENAME())));
                existingRemedyObject.put("RemedyError__c", repairTypeDrawbacks.get(Integer.parseInt(afterSyncBean.getREPAIR_TYPEDRAWBACK())));
                existingRemedyObject.put("GatSurveyNumber__c", afterSyncBean.getREPAIR_OWNER());
                // "true" unless REPAIR_DONE is empty or null, or equals "null", "false", "0" or
                // "2" in any case. For example, "1" or "TRUE" gives "true", and "2" gives "false".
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
            jsonObject.put("listExistingRemedy", existingRemedyArray);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Sends the whole list in one request. Response entry i updates arrayList[i] by position. A
     * row with a local id is deleted, then added again under the server id when the response has
     * "Id".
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
                            VrukshaJungleBean afterSyncBean = arrayList.get(i);
                            afterSyncBean.setIS_SYNCH("true");

                            if (DatabaseHandler.isLocalId(afterSyncBean.getID())) {
                                App.getDBInstance().deleteVrukshaJungleRecord(afterSyncBean);
                            }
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
                // On error the whole list is sent again right away.
                syncVrukshaJungleList(arrayList);
            }
        };

        RefreshAccessToken.AuthRefreshTokenListener authRefreshTokenListener = new RefreshAccessToken.AuthRefreshTokenListener() {
            @Override
            public void reCallWebservice() {
                Utils.trackAppEvent(App.getInstance().getString(R.string.niyojan_repair_sync_service_refresh_token_recall));
                // After a token refresh the same list is sent again.
                syncVrukshaJungleList(arrayList);
            }

            @Override
            public void onError(Exception e) {
                Utils.trackAppEvent(App.getInstance().getString(R.string.niyojan_repair_sync_service_refresh_token_error));
                Log.e("", "Error occurred while Refreshing the Access Token: " + e.getMessage());
            }
        };

        String url = "https://sync-server.example/services/apexrest/gh_Planned_Remedy";
        GsonRequest<JsonObject> gsonRequest = new GsonRequest<>(Request.Method.POST, url, new TypeToken<JsonObject>() {}.getType(), gson, responseListener, errorListener, authRefreshTokenListener);
        gsonRequest.setHeaderParams(Utils.requestHeader(true, true));
        gsonRequest.setBodyParams(getVrukshaJungleJson(arrayList));
        gsonRequest.setShouldCache(false);
        gsonRequest.setTag("syncVrukshaJungleList");
        gsonRequest.setRequestRetryParams();
        App.getInstance().getVolleyRequestQueue().add(gsonRequest);
        Utils.trackAppEvent(String.format(App.getInstance().getString(R.string.f_request_server_for), "syncVrukshaJungleList"));
    }

    private JsonObject getVrukshaJungleJson(ArrayList<VrukshaJungleBean> arrayList) {
        JsonObject jsonObject = new JsonObject();
        try {
            JsonArray vrukshaJungleRecordsArray = new JsonArray();
            for (int i = 0; i < arrayList.size(); i++) {
                VrukshaJungleBean afterSyncBean = arrayList.get(i);
                JsonObject vrukshaJungleRecordObject = new JsonObject();

                // The village id comes from the first stored village form. If none is stored,
                // get(0) throws, and the catch returns an object without "matiPunarjivanList".
                vrukshaJungleRecordObject.addProperty("Village__c", App.getDBInstance().getAllVillageForm().get(0).getVillage_ID());
                // Each record sends one planned-units field, chosen by the first isNewEntryAllowed
                // check that passes in this order. Reordering the checks changes which stage field
                // is sent.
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
            jsonObject.add("matiPunarjivanList", vrukshaJungleRecordsArray);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Same flow as syncVrukshaJungleList, with sanrakshit kurankshetra records and their own
     * tracking events.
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
                            SanrakshitKurankshetraBean afterSyncBean = arrayList.get(i);
                            afterSyncBean.setIS_SYNCH("true");
                            // Here a 9-character id, not DatabaseHandler.isLocalId, decides
                            // whether the row is deleted before being added again with the server
                            // id.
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
                syncSanrakshitKurankshetraList(arrayList);
            }
        };

        RefreshAccessToken.AuthRefreshTokenListener authRefreshTokenListener = new RefreshAccessToken.AuthRefreshTokenListener() {
            @Override
            public void reCallWebservice() {
                Utils.trackAppEvent(App.getInstance().getString(R.string.sanrakshit_kurankshetra_sync_service_refresh_token_recall));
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

    private JsonObject getSanrakshitKurankshetraJson(ArrayList<SanrakshitKurankshetraBean> arrayList) {
        JsonObject jsonObject = new JsonObject();
        try {
            JsonArray sanrakshitKurankshetraArray = new JsonArray();

            for (int i = 0; i < arrayList.size(); i++) {
                SanrakshitKurankshetraBean afterSyncBean = arrayList.get(i);
                JsonObject sanrakshitKurankshetraRecordObject = new JsonObject();

                // The same first-village lookup and stage order as getVrukshaJungleJson apply. The
                // array goes under the key "syncSanrakshitKurankshetraList".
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
     * Sends every record in one composite batch request.
     */
    private void syncMatiPunarjivanUpdatedList(ArrayList<MatiPunarjivanBean> mList) {
        Log.d("SyncDataPresenter", "syncMatiPunarjivanUpdatedList " + mList.size());
        Response.Listener<JsonObject> responseListener = new Response.Listener<JsonObject>() {
            @Override
            public void onResponse(JsonObject objectResponse) {
                // Every record is marked synced and saved when any response arrives; the response
                // body, including per-request results, is not read.
                for (MatiPunarjivanBean bean : mList) {
                    bean.setIS_SYNC("true");
                    App.getDBInstance().addMatiPunarjivanRecord(bean, false);
                }
            }
        };

        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Utils.trackAppEvent(App.getInstance().getString(R.string.niyojan_repair_sync_service_error));
                // On error the whole list is sent again right away.
                syncMatiPunarjivanUpdatedList(mList);
            }
        };

        RefreshAccessToken.AuthRefreshTokenListener authRefreshTokenListener = new RefreshAccessToken.AuthRefreshTokenListener() {
            @Override
            public void reCallWebservice() {
                Utils.trackAppEvent(App.getInstance().getString(R.string.niyojan_repair_sync_service_refresh_token_recall));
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
     * Builds the composite batch body, one PATCH per record to PlannedUnit_PikeType__c/<ID> with
     * getRawObject as its "richInput". Because ID is placed in the URL, it has to be a server id.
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


}
