package com.elsazo.syncadapter.presenters;
import android.text.TextUtils;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.elsazo.App;
import com.elsazo.R;
import com.elsazo.database.DatabaseHandler;
import com.elsazo.database.SyndDbUpdater;
import com.elsazo.model.VillageBean;
import com.elsazo.modules.banding.models.BandingMojmaapBean;
import com.elsazo.modules.waterbudget.models.WaterBudgetPike;
import com.elsazo.modules.waterbudget.models.WaterBudgetSancharana;
import com.elsazo.modules.waterbudget.models.WaterBudgetVihir;
import com.elsazo.presenter.CommonPresenter;
import com.elsazo.restapi.CommonResponseHandler;
import com.elsazo.restapi.RESTAPIHelper;
import com.elsazo.utils.GsonRequest;
import com.elsazo.utils.RefreshAccessToken;
import com.elsazo.utils.Utils;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds sync payloads from locally stored data and posts them. Returned server ids are written
 * back through mDbUpdater.
 */
public class SyncDataPresenter extends CommonPresenter {

    private final Gson gson;
    private final SyndDbUpdater mDbUpdater;
    /**
     * Sent as Village__c in the water budget body; it stays empty until assigned.
     */
    private String villageId = "";

    /**
     * Builds the request body for one water budget type: the budget record, its remedy rows
     * (sancharana and pike), and the vihir details.
     */
    private JSONObject getWaterBudgetBodyParams(int type) {
        JSONObject mainParams = new JSONObject();
        JSONObject remedyParams;
        String dataId, source;
        JSONObject insideParam = new JSONObject();
        try {
            JSONArray listWaterBudget = new JSONArray();
            JSONArray listWaterRemedy = new JSONArray();
            // Type 1 builds the current budget; any other value builds the proposed one. The
            // per-type figures then come from the matching bean, e.g. getTotalArea1 versus
            // getTotalArea2.
            if (type == 1) {
                dataId = App.getPreferenceHelper().getWaterBudgetId1();
                source = "वर्तमान वॉटर बजेट फॉर्म";
            } else {
                dataId = App.getPreferenceHelper().getWaterBudgetId2();
                source = "प्रस्तावित वॉटर बजेट";
            }
            // Each list entry is wrapped as {"check": type, payload}, so the receiver can tell
            // which budget type the entry belongs to.
            JSONObject checkParam1 = new JSONObject();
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
                // These date, place and question fields always come from the current-budget bean,
                // whatever the type.
                insideParam.put("Date__c", App.getPreferenceHelper().getWaterBudgetBean().getDate());
                insideParam.put("NextDate__c", App.getPreferenceHelper().getWaterBudgetBean().getNextDate());
                insideParam.put("place_name__c", App.getPreferenceHelper().getWaterBudgetBean().getPresentWhere());
                insideParam.put("is_displayed__c", App.getPreferenceHelper().getWaterBudgetBean().getIsPresent());
                insideParam.put("Question1__c", App.getPreferenceHelper().getWaterBudgetBean().getQuestion1());
                insideParam.put("Question2__c", App.getPreferenceHelper().getWaterBudgetBean().getQuestion2());
                // The meter and rain-register answers are sent only with the current budget.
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
                // Type "10" carries a free-text name entered by the user; every other type takes
                // its label from the lookup list.
                if (bean.getTYPE().equalsIgnoreCase("10")) {
                    remedyParams.put("Name", bean.getNAME());
                } else {
                    // TYPE must parse as an integer and index mSancharanaTypeSancharana, which
                    // must already be filled. Neither error is a JSONException, so neither is
                    // caught below.
                    remedyParams.put("Name", mSancharanaTypeSancharana.get(Integer.parseInt(bean.getTYPE())));
                }
                checkParam.put("wRemedy", remedyParams);
                listWaterRemedy.put(checkParam);
            }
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

                // The vihir number is sent only when it is a valid string; otherwise
                // listVihirDetails is left out of the body entirely.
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
                // listGawatilVihirDetails is left out when no rows exist, rather than sent as an
                // empty array.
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
            mainParams.put("listWaterBudget", listWaterBudget);
            mainParams.put("listWaterBudgetRemedy", listWaterRemedy);

        } catch (JSONException e) {
            e.printStackTrace();
        }


        return mainParams;
    }

    private List<String> mSancharanaTypeSancharana;


    /**
     * Uploads one image as an attachment whose ParentId is newId. Success and failure are only
     * tracked, and nothing is written back locally.
     */
    private void sendImage(final String newId, final String imagePath, final String name) {

        // After the access token is refreshed, the same upload is re-run with the same arguments;
        // a refresh failure is only logged and tracked.
        RefreshAccessToken.AuthRefreshTokenListener refreshTokenListener = new RefreshAccessToken.AuthRefreshTokenListener() {
            @Override
            public void reCallWebservice() {
                Utils.trackAppEvent(App.getInstance().getString(R.string.send_image_sync_service_refresh_token_recall));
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
            // An empty or null name is sent as "-", so Name is never blank.
            if (TextUtils.isEmpty(name)) {
                attachment.put("Name", "-");
            } else {
                attachment.put("Name", name);
            }
            attachment.put("ParentId", newId);
            // The image is read from imagePath and embedded in the body as Base64, so the request
            // size grows with the file.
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
                Utils.trackAppEvent(App.getInstance().getString(R.string.send_image_sync_service_response));
            }
        }, refreshTokenListener);
        jsonObjectRequest.setHeaderParams(Utils.requestHeader(true, true));
        jsonObjectRequest.setBodyParams(body);
        // Caching is off, so every call actually reaches the server.
        jsonObjectRequest.setShouldCache(false);
        // The tag lets queued uploads be cancelled together through the Volley queue.
        jsonObjectRequest.setTag("sendImage");
        jsonObjectRequest.setRequestRetryParams();
        Utils.trackAppEvent(App.getInstance().getString(R.string.send_image_sync_service_call));
        // Adding request to request queue
        App.getInstance().getVolleyRequestQueue().add(jsonObjectRequest);
    }

    /**
     * Sends all given banding mojmaap beans in one request. On success, beans that still hold
     * local ids are given their server Ids and marked synced.
     */
    private void syncBandingMojmaapList(final ArrayList<BandingMojmaapBean> bandingMojmaapBeanArrayList) {
        JsonObject body = new JsonObject();
        JsonArray bandingMojmaapArray = new JsonArray();
        JsonParser parser = new JsonParser();
        // Every entry is tagged with the first stored village form's id. An empty village table
        // throws here before any request is sent.
        String village_ID = ((VillageBean) App.getDBInstance().getAllVillageForm().get(0)).getVillage_ID();
        for (final BandingMojmaapBean bandingMojmaapBean : bandingMojmaapBeanArrayList) {
            // Round-trip through Gson gives a mutable JsonObject, so Village__c can be added
            // without putting that field on the bean.
            String jsonObject = gson.toJson(bandingMojmaapBean, BandingMojmaapBean.class);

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
                                // Server records are matched to the beans by position, so the
                                // response must list them in the same order as the request. A
                                // response with more records than were sent throws here.
                                BandingMojmaapBean bandingMojmaapBean = bandingMojmaapBeanArrayList.get(i);
                                String tempId = bandingMojmaapBean.getId();
                                // Only beans still holding a local id take the server Id. Rows
                                // that already carry a server id are left untouched.
                                if (DatabaseHandler.isLocalId(tempId)) {
                                    if (jsonObject.has("Id")) {
                                        bandingMojmaapBean.setId(jsonObject.get("Id").getAsString());
                                        bandingMojmaapBean.setIsSync("true");
                                        // The old local id is passed so the stored row can be
                                        // found under the id it had before setId replaced it.
                                        mDbUpdater.updateBandingMojmaap(bandingMojmaapBean, tempId);
                                    } else {
                                        // The bean keeps its local id and is not marked synced, so
                                        // it stays eligible for a later sync.
                                        Log.e("SyncDataPresenter", "As SF Id not found, sync failed for banding mojmaap bean id " + bandingMojmaapBean.getId());
                                    }
                                }

                            }
                        }
                    }
                }, body);
    }

}
