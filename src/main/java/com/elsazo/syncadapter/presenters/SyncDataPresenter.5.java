package com.elsazo.syncadapter.presenters;

import android.content.Context;
import android.util.Log;

import com.android.volley.Request.Method;
import com.android.volley.Response;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.elsazo.App;
import com.elsazo.R;
import com.elsazo.database.DatabaseHandler;
import com.elsazo.database.SyndDbUpdater;
import com.elsazo.modules.jal.vyavasthapan.models.JalBachatBean;
import com.elsazo.modules.jal.vyavasthapan.models.JalBachatParamBean;
import com.elsazo.modules.niyojan.models.NiyojanRepairBean;
import com.elsazo.modules.survey.models.SurveyBean;
import com.elsazo.modules.upakram.models.NewUpakramBean;
import com.elsazo.presenter.CommonPresenter;
import com.elsazo.utils.GsonRequest;
import com.elsazo.utils.RefreshAccessToken.AuthRefreshTokenListener;
import com.elsazo.utils.Utils;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Uploads locally stored forms to the sync service and writes the server's reply back into the
 * local database. Surveys are sent in batches that chain one into the next, and repair forms
 * follow once every survey batch is done.
 */
public class SyncDataPresenter extends CommonPresenter {

    private final Context mContext;
    private final SyndDbUpdater mDbUpdater;

    private final Gson gson;
    /**
     * Repair forms to send after the last survey batch. Their survey IDs may have been rewritten
     * by the survey replies by then.
     */
    private ArrayList<NiyojanRepairBean> mRepairList;

    /**
     * Sends surveys from index in batches of 25, each batch starting the next from its callbacks.
     * For example, 60 surveys go as 0-24, 25-49 and 50-59. The call at index 75 then finds an
     * empty batch and hands over to the repair sync.
     */
    private void SyncSurveyList(final ArrayList<SurveyBean> mSurveyBeanList, final int index) {
        Log.d("SyncDataPresenter", "SyncSurveyList " + mSurveyBeanList.size());
        ArrayList<SurveyBean> tempSurveyBeanList = new ArrayList<>();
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
                            // A null reply returns without calling the next batch, so the chain of
                            // survey batches and the repair sync that follows it both stop here.
                            if (response == null) {
                                return;
                            }
                            try {
                                // Records are matched to surveys by position: record i answers
                                // survey index + i of the full list.
                                if (response.has("Records")) {
                                    JsonArray jsonArray = response.get("Records").getAsJsonArray();
                                    for (int i = 0; i < mSurveyBeanList.size(); i++) {
                                        JsonObject jsonObject = jsonArray.get(i).getAsJsonObject();
                                        SurveyBean mSurveyBean = mSurveyBeanList.get(index + i);
                                        ArrayList<NiyojanRepairBean> mNiyojanRepairList = App.getDBInstance().getNiyojanRepair(mSurveyBean.getID());
                                        // Repair rows that point at this survey's current ID are
                                        // moved to the ID the server returned. This runs before
                                        // the survey's own ID changes, while the old ID still
                                        // matches them.
                                        for (int j = 0; j < mNiyojanRepairList.size(); j++) {
                                            NiyojanRepairBean mNiyojanRepairBean = mNiyojanRepairList.get(j);

                                            if (mNiyojanRepairBean.getSurveyId().equalsIgnoreCase(mSurveyBean.getID())) {
                                                mNiyojanRepairBean.setSurveyId(jsonObject.get("Id").getAsString());
                                                App.getDBInstance().updateNiyojanRepairForm(mNiyojanRepairBean);
                                            }
                                        }
                                        String oldID = mSurveyBean.getID();
                                        File f2 = null;
                                        mSurveyBean.setIS_SYNCH("true");
                                        // A local ID is replaced by the server's Id when one is
                                        // returned. The photo was saved under the old ID, so the
                                        // file is looked up by oldID before the change.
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
                                        // The stored photo name, the database row and the file on
                                        // disk all switch to the current ID. oldID is passed so
                                        // the row is found by its previous key.
                                        if (f2.exists()) {
                                            mSurveyBean.setTreatment_Photo("Survey_" + mSurveyBean.getID() + ".jpg");
                                            mDbUpdater.updateSurvey(mSurveyBean, oldID);
                                            Log.e("Sync", "Survey File path " + f2.getAbsolutePath());
                                            File f1 = new File(Utils.getExternalStoragePath() + "/" +
                                                    App.getInstance().getString(R.string.external_dir) +
                                                    "/Survey_" + mSurveyBean.getID() + ".jpg");
                                            f2.renameTo(f1);
                                            Log.e("Sync", "Survey File path 1" + f1.getAbsolutePath());
                                            // The photo upload gets the renamed path and the
                                            // current ID.
                                            sendImage(mSurveyBean.getID(), f1.getAbsolutePath(), mSurveyBean.getTreatment());
                                        } else {
                                            mDbUpdater.updateSurvey(mSurveyBean, oldID);
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // The next batch is requested even if handling this reply threw, so
                            // one bad reply does not stop the remaining batches.
                            SyncSurveyList(mSurveyBeanList, index + 25);
                        }
                    };
            // On failure the batch is skipped and its surveys keep their unsynced state. The chain
            // goes on with the next 25.
            Response.ErrorListener errorCallback = new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Utils.trackAppEvent(App.getInstance().getString(R.string.survey_sync_service_error));
                    SyncSurveyList(mSurveyBeanList, index + 25);
                }
            };
            AuthRefreshTokenListener listener = new AuthRefreshTokenListener() {

                @Override
                public void reCallWebservice() {
                    Utils.trackAppEvent(App.getInstance().getString(R.string.survey_sync_service_refresh_token_recall));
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
            // Repairs go only after every survey batch, so they carry the server IDs written
            // above.
            SyncRepairNiyojanList(mRepairList, 0);
        }

    }

    /**
     * Builds the survey upload body as listCompostPits, one object per survey, in the same order
     * as the batch.
     */
    private JSONObject getSurveyBodyParams(final ArrayList<SurveyBean> mSurveyList) {

        JSONObject mainJson = new JSONObject();
        try {
            JSONArray compostPitsList = new JSONArray();

            for (int i = 0; i < mSurveyList.size(); i++) {
                SurveyBean mSurveyBean = mSurveyList.get(i);

                JSONObject jobj1 = new JSONObject();
                // An ID exactly 9 characters long is sent without an Id field.
                if (mSurveyBean.getID().length() != 9) {
                    jobj1.put("Id", mSurveyBean.getID());
                }

                // Needs at least one stored village, since every entry uses the first one. Only
                // JSONException is caught here, so an empty village list throws out of this
                // method.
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
     * Sends new upakram forms from index in batches of 10. Each reply starts the next batch. When
     * the list is used up, nothing else follows.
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
                            // Record i answers form index + i of the full list.
                            for (int i = 0; i < jsonArray.size(); i++) {
                                JsonObject jsonObject = jsonArray.get(i).getAsJsonObject();
                                NewUpakramBean mNewUpakramBean = mNewUpakramBeanList.get(index + i);
                                String oldID = mNewUpakramBean.getID();
                                // The ID changes only for a local ID when the server gave one.
                                // oldID is passed so the database row is found by its previous
                                // key.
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
                    // The next batch is sent even if handling this reply threw.
                    SyncNewUpakramList(mNewUpakramBeanList, index + 10);
                }
            };
            ErrorListener errorCallback = new ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Utils.trackAppEvent(App.getInstance().getString(R.string.new_upakram_sync_service_error));
                    Log.e("", "Error occurred whileuploading upkram: " + error.getMessage());
                    // A failed batch is skipped, and its forms keep their unsynced state.
                    SyncNewUpakramList(mNewUpakramBeanList, index + 10);
                }
            };
            AuthRefreshTokenListener listener = new AuthRefreshTokenListener() {

                @Override
                public void reCallWebservice() {
                    Utils.trackAppEvent(App.getInstance().getString(R.string.new_upakram_sync_service_refresh_token_recall));
                    // After a token refresh the same batch is resent from the same index.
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
     * Builds one CompostPitsList entry per form. Each entry holds a NaavinyaPurna object and up to
     * three base64 photo attachments.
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

                // An ID exactly 9 characters long is sent without an Id field.
                if (mNewUpakramBean.getID().length() != 9) {
                    jobj2.put("Id", mNewUpakramBean.getID());
                }

                jobj2.put("Village__c", App.getDBInstance().getAllVillageForm().get(0).getVillage_ID());
                jobj2.put("latitude__c", mNewUpakramBean.getNEWUPAKRAM_LAT());
                jobj2.put("longitude__c", mNewUpakramBean.getNEWUPAKRAM_LONG());
                jobj2.put("Karyakramache_Naav__c", mNewUpakramBean.getNEWUPAKRAM_NAME());
                jobj2.put("karyakramacha_taapshil__c", mNewUpakramBean.getNEWUPAKRAM_DESCRIPTION());

                // A photo is attached only when its name field holds a valid string. The file
                // itself is read by the form's current ID, with no separator after the photo
                // number.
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
     * Uploads one water-saving survey. It is not batched and does not start any other sync.
     */
    private void SyncJalBachatSurvey(final JalBachatBean surveyBean) {
        Listener<JsonObject> callback = new Listener<JsonObject>() {
            @Override
            public void onResponse(JsonObject response) {
                Utils.trackAppEvent(String.format(App.getInstance().getString(R.string.f_server_request_s), "SyncJalBachatSurvey"));
                // The flag is set on the bean in memory. It is saved only when the reply carries
                // an ID.
                surveyBean.setIsSync("true");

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
                // After a token refresh the same survey is sent again.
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
     * Builds the water-saving survey body from the bean's flags and the first stored village,
     * which must exist.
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
     * Uploads one set of seasonal water-saving parameters. The same ID is saved in the database
     * and in preferences.
     */
    private void SyncJalBachatParams(final JalBachatParamBean paramBean) {
        Listener<JsonObject> callback = new Listener<JsonObject>() {
            @Override
            public void onResponse(JsonObject response) {
                Utils.trackAppEvent(String.format(App.getInstance().getString(R.string.f_server_request_s), "SyncJalBachatParams"));
                // The flag is set on the bean in memory. It is saved only when the reply carries
                // an ID.
                paramBean.setIS_SYNCH("true");

                if (response.has("ID")) {
                    paramBean.setId(response.get("ID").getAsString());
                    App.getDBInstance().addJalBachatParams(paramBean, false);
                    // The returned ID is also kept in preferences, separately from the database
                    // row.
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
                // After a token refresh the same parameters are sent again.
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
     * Builds the parameter body and needs at least one stored village.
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

}
