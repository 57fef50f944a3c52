package com.elsazo.syncadapter.presenters;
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
import com.elsazo.model.VillageBean;
import com.elsazo.modules.feedbackform.models.FeedbackBean;
import com.elsazo.modules.matipunarjivitkarane.models.SeasonBean;
import com.elsazo.modules.moj.models.MojMapBean;
import com.elsazo.modules.niyojan.models.NiyojanPlanningBean;
import com.elsazo.modules.watershed.models.WatershedPlanningBean;
import com.elsazo.presenter.CommonPresenter;
import com.elsazo.syncadapter.utils.GetSyncDataProvider;
import com.elsazo.utils.GsonRequest;
import com.elsazo.utils.RefreshAccessToken;
import com.elsazo.utils.Utils;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the JSON request bodies and starts the Salesforce sync calls for
 * measurements, feedback, seasons and watershed planning records.
 */
public class SyncDataPresenter extends CommonPresenter {

    private final Gson gson;
    private final GetSyncDataProvider provider;
    private String villageId = "";
    private final SyndDbUpdater mDbUpdater;

    /**
     * Builds the "listMeasurements" body from the MojMap rows and returns null when no row
     * qualifies, so callers must handle a null body. If a JSONException occurs, the rows added so
     * far are still returned.
     */
    private JSONObject getMojmapManpowerBodyParams(ArrayList<MojMapBean> mMojMapList) {
        JSONArray mJsonArray = new JSONArray();
        JSONObject params = new JSONObject();
        try {

            for (int i = 0; i < mMojMapList.size(); i++) {
                MojMapBean mBean = mMojMapList.get(i);
                JSONObject jsnobj = new JSONObject();
                // An ID of exactly nine characters is left out of "Id", so such a record goes up
                // without one; any other length is sent as its Id.
                if (!(mBean.getID().length() == 9)) {
                    jsnobj.put("Id", mBean.getID());
                }
                // villageId starts as the empty string, so an unset village is sent as "" rather
                // than omitted.
                jsnobj.put("Village__c", villageId);
                String mMojMapBeanTitle = mBean.getTYPE();
                // The Niyojan row is looked up for every bean, but its fields are read only for
                // rows that pass the planning-ID check below.
                NiyojanPlanningBean mNiyojanPlanningBean = provider.getNiyojan(mBean.getPLANINGID());
                int treatMent = Integer.parseInt(mBean.getTREATMENT());
                Log.e("Sync", "MojMap ID " + mBean.getPLANINGID() + " Title " + mBean.getTYPE());

                // A row whose planning ID is exactly nine characters is skipped entirely, not just
                // sent without a PlanningId__c, so it never reaches mJsonArray.
                if (!(mBean.getPLANINGID().length() == 9)) {
                    jsnobj.put("PlanningId__c", mBean.getPLANINGID());
                    jsnobj.put("Name", mBean.getTYPE());
                    if (mBean.getTYPE().equalsIgnoreCase("\u0938\u093e\u0902\u0921\u092a\u093e\u0923\u094d\u092f\u093e\u091a\u093e \u0935\u093e\u092a\u0930")) {
                        jsnobj.put("Sandpani_type__c", mBean.getSANDPANI_TYPE());
                    }
                    jsnobj.put("Photo_Location__Latitude__s", mBean.getLATITUDE());
                    jsnobj.put("Photo_Location__Longitude__s", mBean.getLONGITUDE());
                    jsnobj.put("Last_Modified__c", mBean.getDATE());
                    // Landmark__c and Sthan__c are set from the Niyojan row here. Some types below
                    // put them again, and the later put replaces these values.
                    jsnobj.put("Landmark__c", mNiyojanPlanningBean.getSIGN());
                    jsnobj.put("OwnerName__c", mNiyojanPlanningBean.getOWNER_NAME());
                    jsnobj.put("Sthan__c", mNiyojanPlanningBean.getPLACE());
                    // The stored preference wins. The first watershed planning record's Id is used
                    // only when the preference is empty, and the value may still be empty or null
                    // if neither exists.
                    String aadarshPlot = App.getPreferenceHelper().getAadarshPanlotId();
                    if (TextUtils.isEmpty(aadarshPlot) && App.getDBInstance().getAllWatershedPlanningData() != null) {
                        aadarshPlot = App.getDBInstance().getAllWatershedPlanningData().getId();
                    }
                    jsnobj.put("Aadarsh_Panlot_Niyojan__c", aadarshPlot);
                    // Only a treatment of exactly 1 picks the first label; every other number,
                    // including 0, gets the second.
                    if (treatMent == 1)
                        jsnobj.put("Treatment__c", "मनुष्यबळ");
                    else
                        jsnobj.put("Treatment__c", "यंत्र");

                    // Each group of types adds its own measurement fields on top of the common
                    // ones. A type that matches no branch is still sent, but only with the common
                    // fields.
                    if (mMojMapBeanTitle.equals("\u0938\u093e\u0902\u0921\u092a\u093e\u0923\u094d\u092f\u093e\u091a\u093e \u0935\u093e\u092a\u0930") || mMojMapBeanTitle.equals("वृक्ष संवर्धन")) {
                        jsnobj.put("Unit__c", mBean.getUNIT());
                        // These replace the Sthan__c and Landmark__c values taken from the Niyojan
                        // row above.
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
                        // Only these two types of this group also carry a measurement unit.
                        if (mMojMapBeanTitle.equalsIgnoreCase("लहान माती बंधारा") ||
                                mMojMapBeanTitle.equalsIgnoreCase("लूज बोल्डर स्ट्रक्चर LBS / स्टोन गली प्लग (SGP)")) {
                            jsnobj.put("Measurement_Unit__C", mBean.getMeasurementUnit());
                        }
                    }

                    mJsonArray.put(jsnobj);
                }
            }
            Log.e("Sync", "MojMap count " + mJsonArray.length());
            params.put("listMeasurements", mJsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // An empty array means nothing to sync, signalled by null rather than an empty body.
        if (mJsonArray.length() > 0) {
            return params;
        } else {
            return null;
        }
    }

    /**
     * Posts all feedback in one request. A token refresh calls this method again with the same
     * list, so the body is rebuilt from the beans as they are at that moment.
     */
    private void SyncFeedbackList(final ArrayList<FeedbackBean> mFeedbackBeanList) {
        Log.e("SyncDataPresenter", "Start Synch data -Feeback");
        Response.Listener<JsonObject> successListener = new Response.Listener<JsonObject>() {
            @Override
            public void onResponse(JsonObject response) {
                Utils.trackAppEvent(App.getInstance().getString(R.string.feedback_sync_service_sucess_response));
                if (response == null) return;
                try {
                    // Records are paired with the list by index, so the server must return them in
                    // the same order the body was built in.
                    if (response.has("Records")) {
                        JsonArray mJsonArray = response.get("Records").getAsJsonArray();
                        for (int i = 0; i < mFeedbackBeanList.size(); i++) {
                            JsonObject rec = mJsonArray.get(i).getAsJsonObject();
                            FeedbackBean mFeedbackBean = (FeedbackBean) mFeedbackBeanList.get(i);
                            mFeedbackBean.setFEEDBACK_IS_SYNC("true");
                            // The pre-sync ID is kept so the database row can still be found after
                            // the bean takes the server Id.
                            String fID = mFeedbackBean.getID();
                            // Only a local ID is replaced. A record that already has a server Id
                            // keeps it even if the response sends one.
                            if (DatabaseHandler.isLocalId(fID) && rec.has("Id")) {
                                mFeedbackBean.setID(rec.get("Id").getAsString());
                            }
                            mFeedbackBean.setFEEDBACK_IS_SYNC("true");
                            // updateFeedback gets the old ID as the key and the bean carrying the
                            // new one.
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
     * Always returns an object, with an empty "listCompostPits" array for an empty list. The
     * village is taken from the first stored village form, so at least one must exist.
     */
    private JSONObject getFeedbackBodyParams(ArrayList<FeedbackBean> mFeedbackBeanList) {
        JSONObject txns = new JSONObject();
        try {

            JSONArray mJsonArray = new JSONArray();
            for (int i = 0; i < mFeedbackBeanList.size(); i++) {
                FeedbackBean mBean = mFeedbackBeanList.get(i);

                JSONObject jsnobj = new JSONObject();
                // The same nine-character rule as the measurement body: such IDs are not sent as
                // "Id".
                if (!(mBean.getID().length() == 9)) {
                    jsnobj.put("Id", mBean.getID());
                }
                jsnobj.put("Village__c", ((VillageBean) App.getDBInstance().getAllVillageForm().get(0)).getVillage_ID());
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
     * Sends one season record. A token refresh calls this method again with the same bean.
     */
    private void SyncHungamMahiti(final SeasonBean seasonBean) {
        Response.Listener<JsonObject> successListener = new Response.Listener<JsonObject>() {
            @Override
            public void onResponse(JsonObject response) {
                Utils.trackAppEvent(String.format(App.getInstance().getString(R.string.f_server_request_s),
                        "SyncHungamMahiti"));
                // The bean is marked synced before the ID check, but it is written to the database
                // only when the response carries an "ID".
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
     * Village comes from the first stored village form, the same as the other request bodies.
     */
    private JsonObject getHungamMahitiJson(SeasonBean seasonBean) {
        JsonObject params = new JsonObject();
        params.addProperty("Village", ((VillageBean) App.getDBInstance().getAllVillageForm().get(0)).getVillage_ID());
        params.addProperty("isBarmahiPikeAvailable", seasonBean.isBarmahiPikeAvailable());
        params.addProperty("isRabbiPikeAvailable", seasonBean.isRabbiPikeAvailable());
        params.addProperty("isUnhaliPikeAvailable", seasonBean.isUnhaliPikeAvailable());
        params.addProperty("barmahiPikeOwnerCount", seasonBean.getBarmahiPikeOwnerCount());
        params.addProperty("rabbiPikeOwnerCount", seasonBean.getRabbiPikeOwnerCount());
        params.addProperty("unhaliPikeOwnerCount", seasonBean.getUnhaliPikeOwnerCount());

        return params;
    }

    /**
     * Sends one watershed planning record. A token refresh calls this method again with the same
     * bean.
     */
    private void SyncWatershedPlanningList(final WatershedPlanningBean planningBean) {
        Response.Listener<JsonObject> successListener = new Response.Listener<JsonObject>() {
            @Override
            public void onResponse(JsonObject response) {
                Utils.trackAppEvent(String.format(App.getInstance().getString(R.string.f_server_request_s),
                        "watershedPlanningAdd"));
                planningBean.setIsSync("true");
                if (response.has("ID")) {
                    // A locally keyed row is deleted while the bean still holds its local ID, and
                    // only then re-added under the server ID. Swapping these steps would leave the
                    // local row behind. A row that already has a server ID is written again
                    // without the delete.
                    if (DatabaseHandler.isLocalId(planningBean.getId())) {
                        App.getDBInstance().deleteWatershedPlanning(planningBean);
                        planningBean.setId(response.get("ID").getAsString());
                        App.getDBInstance().addWatershedPlanning(planningBean, true);
                    } else {
                        planningBean.setId(response.get("ID").getAsString());
                        App.getDBInstance().addWatershedPlanning(planningBean, false);
                    }
                    // The server ID also becomes the stored panlot ID that
                    // getMojmapManpowerBodyParams prefers over the database lookup.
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
     * Sends every planning measure, whatever its value, under the key names the server reads.
     */
    private JsonObject getWatershedPlanningJson(WatershedPlanningBean planningBean) {
        JsonObject params = new JsonObject();
        params.addProperty("Village", ((VillageBean) App.getDBInstance().getAllVillageForm().get(0)).getVillage_ID());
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

}
