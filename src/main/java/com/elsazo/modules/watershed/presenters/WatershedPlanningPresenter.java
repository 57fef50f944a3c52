/*
 * Handles watershed planning for a village: it posts a planning entry to the server, or stores it
 * locally when offline, and pulls the village's planning record and measurement-book records into
 * the local database. Every network call checks the activity's weak reference, shows a progress
 * dialog while the request runs and closes it in the callback. Fetching the planning record always
 * leads to getPanlotVolumes, which stores the MEASUREMENT_VOLUME and PLANNING_VOLUME preferences,
 * taking them from the server when online or computing them locally when not. The two marks
 * methods then read those preferences back through getCalculatedProgressPercent, so they reflect
 * whatever the last volume refresh wrote.
 */
package com.elsazo.modules.watershed.presenters;

import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.elsazo.App;
import com.elsazo.R;
import com.elsazo.database.DatabaseHandler;
import com.elsazo.listeners.FormCommonActivityListener;
import com.elsazo.model.VillageBean;
import com.elsazo.modules.moj.models.MojMapBean;
import com.elsazo.modules.moj.utils.MeasurementVolumeUtil;
import com.elsazo.modules.watershed.models.WatershedPlanningBean;
import com.elsazo.modules.watershed.utils.PlanningVolumeUtil;
import com.elsazo.presenter.CommonPresenter;
import com.elsazo.restapi.CommonResponseHandler;
import com.elsazo.restapi.RESTAPIHelper;
import com.elsazo.utils.GsonRequest;
import com.elsazo.utils.RefreshAccessToken;
import com.elsazo.utils.Utils;

import java.util.Arrays;
import java.util.List;

public class WatershedPlanningPresenter extends CommonPresenter {

    private static final String TAG = "WatershedPlanPresenter";
    /**
     * Cached copy of the planning id; the getter reloads it from preferences on every call, so the
     * preference is the source of truth, not this field.
     */
    private int watershedPlanningId;
    /**
     * Planning type names from a string-array resource, read once per presenter;
     * getMojMapStructureForm matches each server record's Name against these to pick the stored
     * type and which switch branch fills its dimensions.
     */
    private final List<String> mListType = Arrays.asList(
            App.getInstance().getResources().getStringArray(R.array.items_array_planning_type));

    public WatershedPlanningPresenter(FormCommonActivityListener activityRef) {
        super(activityRef);
    }

    /**
     * Overwrites the cached field with the persisted value before returning it, so a value set by
     * another presenter instance is seen here.
     */
    public int getWatershedPlanningId() {
        watershedPlanningId = App.getPreferenceHelper().getWatershedPlanningId();
        return watershedPlanningId;
    }

    /**
     * Updates both the field and the preference so getWatershedPlanningId returns the same value
     * afterwards.
     */
    public void setWatershedPlanningId(int watershedPlanningId) {
        this.watershedPlanningId = watershedPlanningId;
        App.getPreferenceHelper().putWatershedPlanningId(watershedPlanningId);
    }

    /**
     * Both this and the count below go straight to the database; getWatershedPlanningData uses the
     * count to decide between insert and replace.
     */
    public WatershedPlanningBean getAllWaterShedPlanningData() {
        return App.getDBInstance().getAllWatershedPlanningData();
    }

    public int getWaterShedPlanningDataCount() {
        return App.getDBInstance().getWatershedPlanningDataCount();
    }

    /**
     * Online, the entry is posted and saved locally only after the server answers; offline, it is
     * saved locally at once and the screen closes. isAdd is passed through to the database add
     * call, except that a server-assigned id for a locally created row always forces an add with
     * true.
     */
    public void postWatershedPlanningData(WatershedPlanningBean watershedPlanningBean, JsonObject jsonObject,
                                          boolean isAdd) {

        if (Utils.isNetworkAvailable(App.getInstance())) {

            // Checked before building the request because the body and the progress dialog below
            // need the activity; if it is gone, nothing is sent or saved.
            if (activityRef == null || activityRef.get() == null) {
                Log.e("", "WeakReference returned null");
                return;
            }

            // Success path: the bean is marked synced, stored under the server id when one is
            // returned, and the screen is closed after the acceptance alert.
            Response.Listener<JsonObject> listener = new Response.Listener<JsonObject>() {
                @Override
                public void onResponse(JsonObject response) {

                    Utils.trackAppEvent(String.format(App.getInstance().getString(R.string.f_server_request_s), "watershedPlanningAdd"));

                    if (activityRef == null || activityRef.get() == null) {
                        Log.e("", "WeakReference returned null");
                        return;
                    }

                    activityRef.get().closeProgressDialog();
                    // Set before any database write so that every stored copy from this callback
                    // carries the synced flag.
                    watershedPlanningBean.setIsSync("true");
                    if (response.has("ID")) {
                        // A locally generated id cannot simply be overwritten in place, so the
                        // local row is deleted and the bean is re-added under the server's ID as a
                        // new row; a bean that already had a server id is written with the
                        // caller's isAdd flag.
                        if (DatabaseHandler.isLocalId(watershedPlanningBean.getId())) {
                            App.getDBInstance().deleteWatershedPlanning(watershedPlanningBean);
                            watershedPlanningBean.setId(response.get("ID").getAsString());
                            App.getDBInstance().addWatershedPlanning(watershedPlanningBean, true);
                        } else {
                            watershedPlanningBean.setId(response.get("ID").getAsString());
                            App.getDBInstance().addWatershedPlanning(watershedPlanningBean, isAdd);
                        }
                        // The returned ID is kept in preferences as well, whichever branch stored
                        // the row.
                        App.getPreferenceHelper().putAadarshPanlotId(response.get("ID").getAsString());
                        if (activityRef != null && activityRef.get() != null) {
                            activityRef.get().showAlert(App.getInstance().getString(R.string.niyojan_entry_accepted));
                        }
                        // The close is delayed 400 ms so the alert can show before the activity
                        // finishes; the reference is checked again because the activity may be
                        // gone by then.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (activityRef != null && activityRef.get() != null) {
                                    activityRef.get().closeCurrentActivity();
                                }
                            }
                        }, 400);
                    } else {
                        // With no ID in the response, the bean is still stored as synced with the
                        // caller's isAdd flag and the same acceptance alert is shown.
                        App.getDBInstance().addWatershedPlanning(watershedPlanningBean, isAdd);
                        if (activityRef != null && activityRef.get() != null) {
                            activityRef.get().showAlert(App.getInstance().getString(R.string.niyojan_entry_accepted));
                        }
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (activityRef != null && activityRef.get() != null) {
                                    activityRef.get().closeCurrentActivity();
                                }
                            }
                        }, 400);
                    }
                }
            };

            // On failure only the dialog is closed; the entry is not saved locally on this path.
            Response.ErrorListener errorListener = new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Utils.trackAppEvent(String.format(App.getInstance().getString(R.string.f_server_request_f), "watershedPlanningAdd"));
                    closeProgressDialog();
                }
            };

            // After a token refresh, the whole method runs again with the same bean, body and
            // flag, repeating the network check and rebuilding the request.
            RefreshAccessToken.AuthRefreshTokenListener accessTokenListener = new RefreshAccessToken.AuthRefreshTokenListener() {
                @Override
                public void reCallWebservice() {
                    postWatershedPlanningData(watershedPlanningBean, jsonObject, isAdd);
                }

                @Override
                public void onError(Exception error) {
                    Log.e("", "Error occurred while Refreshing the Access Token: " + error.getMessage());
                }
            };

            String url = "https://crm.example/services/apexrest/Aadarsh_Panlot_Niyojans/";
            GsonRequest<JsonObject> gsonRequest = new GsonRequest<JsonObject>(Request.Method.POST, url,
                    new TypeToken<JsonObject>() {
                    }.getType(), gson, listener, errorListener, accessTokenListener);

            // The village id of the first stored village is added to the body before sending; this
            // reads index 0, so at least one village row must exist.
            VillageBean villageBean = App.getDBInstance().getAllVillageForm().get(0);
            jsonObject.addProperty("Village", villageBean.getVillage_ID());

            gsonRequest.setHeaderParams(Utils.requestHeader(true, true));
            gsonRequest.setBodyParams(jsonObject);
            gsonRequest.setShouldCache(false);
            gsonRequest.setTag("WatershedPlanningAdd");
            // Request headers, body, caching and retry settings are all applied before the request
            // is queued, because the queue may start it right away.
            gsonRequest.setRequestRetryParams();

            // The dialog is shown before queueing so the success or error callback always has an
            // open dialog to close.
            activityRef.get().displayProgressDialog();
            App.getInstance().getVolleyRequestQueue().add(gsonRequest);
            Utils.trackAppEvent(String.format(App.getInstance().getString(R.string.f_request_server_for), "watershedPlanningAdd"));

        } else {
            // Offline save: the entry keeps whatever sync flag the caller set, and the activity is
            // closed without delay after the alert.
            App.getDBInstance().addWatershedPlanning(watershedPlanningBean, isAdd);
            activityRef.get().showAlert(App.getInstance().getString(R.string.niyojan_entry_phone_saved));
            activityRef.get().closeCurrentActivity();
        }
    }

    /**
     * Fetches the village's planning record, reconciles it with the local row and then refreshes
     * the volume totals; when offline, only the volume refresh runs, which falls back to local
     * calculation.
     */
    public void getWatershedPlanningData() {

        if (isActivityRefNull()) {
            Log.e(TAG, "WeakReference returned null");
            return;
        }

        // getPanlotVolumes is called first so the locally computed totals are stored and the UI is
        // updated alongside the no-internet alert.
        if (!Utils.isNetworkAvailable(App.getInstance())) {
            getPanlotVolumes();
            activityRef.get().showAlert(App.getInstance().getString(R.string.dialog_no_inter_message));
            return;
        }

        Response.Listener<JsonObject> listener = new Response.Listener<JsonObject>() {
            @Override
            public void onResponse(JsonObject response) {

                Utils.trackAppEvent(String.format(App.getInstance().getString(R.string.f_server_request_s), "getWatershedPlanningData"));

                if (activityRef == null || activityRef.get() == null) {
                    Log.e("", "WeakReference returned null");
                    return;
                }

                activityRef.get().closeProgressDialog();

                try {
                    // A missing or JSON-null Data member skips the database step, but
                    // getPanlotVolumes still runs below.
                    if (response.has("Data")) {

                        JsonElement jsonElement = response.get("Data");
                        if (jsonElement != null && !jsonElement.isJsonNull()) {
                            JsonArray jsonArray = response.get("Data").getAsJsonArray();

                            // Only the first element of Data is used; an empty array leaves the
                            // local table unchanged.
                            if (jsonArray.size() > 0) {
                                JsonObject jobFinaldata = jsonArray.get(0).getAsJsonObject();
                                WatershedPlanningBean planningBean = gson.fromJson(jobFinaldata, WatershedPlanningBean.class);
                                // Marked "server" rather than "true", which distinguishes a
                                // downloaded record from one this device has posted.
                                planningBean.setIsSync("server");
                                App.getPreferenceHelper().putAadarshPanlotId(planningBean.getId());

                                WatershedPlanningBean tempPlanning = getAllWaterShedPlanningData();

                                // With no local rows the record is inserted; if the existing row
                                // has a local id, it is replaced by deleting it and inserting the
                                // server copy; otherwise the record is written with add set to
                                // false.
                                if (getWaterShedPlanningDataCount() == 0) {
                                    App.getDBInstance().addWatershedPlanning(planningBean, true);
                                } else {
                                    if (tempPlanning != null && tempPlanning.getId() != null && DatabaseHandler.isLocalId(tempPlanning.getId())) {
                                        App.getDBInstance().deleteWatershedPlanning(tempPlanning);
                                        App.getDBInstance().addWatershedPlanning(planningBean, true);
                                    } else {
                                        App.getDBInstance().addWatershedPlanning(planningBean, false);
                                    }
                                }
                            }
                        }
                    }

                    // Runs even when Data was absent, so the totals refresh after every successful
                    // response that does not throw.
                    getPanlotVolumes();
                } catch (Exception e) {
                    // Any exception above, such as a malformed Data element, is only printed, and
                    // it also skips the getPanlotVolumes call.
                    e.printStackTrace();
                }
            }
        };

        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Utils.trackAppEvent(String.format(App.getInstance().getString(R.string.f_server_request_f), "getWatershedPlanningData"));
                closeProgressDialog();
            }
        };

        RefreshAccessToken.AuthRefreshTokenListener accessTokenListener = new RefreshAccessToken.AuthRefreshTokenListener() {
            @Override
            public void reCallWebservice() {
                getWatershedPlanningData();
            }

            @Override
            public void onError(Exception error) {
                Log.e("", "Error occurred while Refreshing the Access Token: " + error.getMessage());
            }
        };

        // The village id from mVillageBean is appended directly to the path, so it has to be set
        // before this call.
        String functionUrl = "https://crm.example/services/apexrest/Aadarsh_Panlot_NiyojansGET/";
        functionUrl += mVillageBean.getVillage_ID();

        GsonRequest<JsonObject> gsonRequest = new GsonRequest<JsonObject>
                (Request.Method.GET, functionUrl, new TypeToken<JsonObject>() {
                }.getType(), gson, listener, errorListener, accessTokenListener);

        gsonRequest.setHeaderParams(Utils.requestHeader(true, true));
        gsonRequest.setShouldCache(false);
        gsonRequest.setTag("GetWatershedPlanningData");
        gsonRequest.setRequestRetryParams();

        activityRef.get().displayProgressDialog();
        App.getInstance().getVolleyRequestQueue().add(gsonRequest);
        Utils.trackAppEvent(String.format(App.getInstance().getString(R.string.f_request_server_for), "getWatershedPlanningData"));
    }

    /**
     * Stores the measurement and planning volume totals in preferences, from the server when
     * online or from local data when offline, and then refreshes the UI.
     */
    private void getPanlotVolumes() {
        if (Utils.isNetworkAvailable(App.getInstance())) {

            // The handler is built with the current activity; the presenter's own weak reference
            // is checked again in onSuccess because the response can arrive after the activity is
            // gone.
            CommonResponseHandler responseHandler = new CommonResponseHandler(activityRef.get()) {
                @Override
                public void onSuccess(JsonObject response) {

                    if (WatershedPlanningPresenter.this.isActivityRefNull()) {
                        Log.e("TAG", "WeakReference returned null");
                        return;
                    }

                    WatershedPlanningPresenter.this.closeProgressDialog();
                    try {
                        // Without a Data member, neither preference is written, and the earlier
                        // values stay in place.
                        if (response.has("Data")) {
                            JsonElement jsonElement = response.get("Data");

                            String measurementValue = "";
                            String planningValue = "";
                            // When Data is JSON null, both values stay empty and are stored as
                            // "0.0" below; otherwise the first array element supplies both fields.
                            if (jsonElement != null && !jsonElement.isJsonNull()) {
                                JsonArray jsonArray = response.getAsJsonArray("Data");
                                JsonObject jsonObject = jsonArray.get(0).getAsJsonObject();

                                measurementValue = jsonObject.get("Measurement_volume__c").getAsString();
                                planningValue = jsonObject.get("Planning_volume__c").getAsString();
                            }
                            // Empty strings are replaced by "0.0" so getCalculatedProgressPercent
                            // can parse the values; for example, an empty planning value is stored
                            // as "0.0", and the percentage then comes out as 0.0.
                            App.getPreferenceHelper().put("MEASUREMENT_VOLUME",
                                    TextUtils.isEmpty(measurementValue) ? "0.0" : measurementValue);
                            App.getPreferenceHelper().put("PLANNING_VOLUME",
                                    TextUtils.isEmpty(planningValue) ? "0.0" : planningValue);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // The UI refresh is delayed 400 ms and runs even if parsing threw, so the
                    // screen redraws with whatever values are stored.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (WatershedPlanningPresenter.this.activityRef != null
                                    && WatershedPlanningPresenter.this.activityRef.get() != null) {
                                WatershedPlanningPresenter.this.activityRef.get().updateUI();
                            }
                        }
                    }, 400);
                }
            };

            // Called without a null check, so this method relies on the caller having confirmed
            // that the activity is still there.
            activityRef.get().displayProgressDialog();

            String relativeUrl = "/services/apexrest/Aadarsh_Panlot_Niyojans/";
            relativeUrl += mVillageBean.getVillage_ID();

            RESTAPIHelper.sendGetRequest(relativeUrl,
                    "getPanlotVolumes", "getPanlotVolumes",
                    responseHandler);

        } else {
            // Offline fallback, which computes the same two preferences from locally stored data.
            calculateVolumeLocally();
        }
    }

    /**
     * Each total is stored as String.valueOf of a double, e.g. 12.5 becomes "12.5", which
     * Double.parseDouble in getCalculatedProgressPercent reads back unchanged.
     */
    public void calculateVolumeLocally() {
        double totalMeasurementVolume = new MeasurementVolumeUtil().getTotalMeasurementVolume();
        App.getPreferenceHelper().put("MEASUREMENT_VOLUME", String.valueOf(totalMeasurementVolume));

        double totalPlanVolume = new PlanningVolumeUtil().getTotalPlanningVolume();
        App.getPreferenceHelper().put("PLANNING_VOLUME", String.valueOf(totalPlanVolume));

        // Runs at once, unlike the delayed refresh on the online path; the activity reference is
        // not checked here.
        activityRef.get().updateUI();
    }

    /**
     * Downloads the measurement-book records for the village and stores each one locally as a
     * MojMapBean, filling only the dimension fields that match its planning type.
     */
    public void getMojMapStructureForm() {

        if (isActivityRefNull()) {
            Log.e("TAG", "getMojMapStructureForm() : WeakReference returned null");
            return;
        }

        // No alert or local fallback here; when offline, the method simply does nothing.
        if (!isInternetAvailable()) {
            return;
        }

        CommonResponseHandler responseHandler = new CommonResponseHandler(activityRef.get()) {
            @Override
            public void onSuccess(JsonObject mJsonObject) {
                Utils.trackAppEvent(String.format(App.getInstance().getString(R.string.f_server_request_s), "getMojMapStructureForm"));

                if (WatershedPlanningPresenter.this.isActivityRefNull()) {
                    Log.e("TAG", "getMojMapStructureForm() :: onSuccess() : WeakReference returned null");
                    return;
                }

                WatershedPlanningPresenter.this.activityRef.get().closeProgressDialog();

                try {
                    // Records are read only when totalSize is present and positive; otherwise
                    // nothing is stored.
                    if (mJsonObject.has("totalSize")) {
                        if (mJsonObject.get("totalSize").getAsInt() > 0) {

                            JsonArray mJsonArray = mJsonObject.get("records").getAsJsonArray();
                            for (int i = 0; i < mJsonArray.size(); i++) {
                                JsonObject jobDetail = mJsonArray.get(i).getAsJsonObject();
                                MojMapBean mojMapBean = new MojMapBean();

                                if (jobDetail.has("Id") && !jobDetail.get("Id").isJsonNull()) {
                                    mojMapBean.setID(jobDetail.get("Id").getAsString());
                                }
                                if (jobDetail.has("PlanningId__c") && !jobDetail.get("PlanningId__c").isJsonNull()) {
                                    mojMapBean.setPLANINGID(Utils.getString(jobDetail.get("PlanningId__c").getAsString()));
                                }

                                // planningType stays empty when Name is missing or matches no
                                // resource entry; then no switch case applies and only Id,
                                // planning id, treatment and owner are set.
                                String planningType = "";
                                if (jobDetail.has("Name") && !jobDetail.get("Name").isJsonNull()) {
                                    for (int k = 0; k < mListType.size(); k++) {
                                        String Type = mListType.get(k);
                                        // The comparison ignores case, and the resource's own
                                        // spelling is what is stored, so the type always matches
                                        // one of the switch labels used below.
                                        if (Type.equalsIgnoreCase(Utils.getString(jobDetail.get("Name").getAsString()))) {
                                            planningType = Type;
                                            mojMapBean.setTYPE(Type);
                                            break;
                                        }
                                    }
                                }

                                // Machine ("यंत्र") treatment is stored as "2", any other as "1"
                                if (jobDetail.has("Treatment__c") && !jobDetail.get("Treatment__c").isJsonNull()) {
                                    if (Utils.getString(jobDetail.get("Treatment__c").getAsString()).equalsIgnoreCase("यंत्र")) {
                                        mojMapBean.setTREATMENT("2");
                                    } else {
                                        mojMapBean.setTREATMENT("1");
                                    }
                                }

                                if (jobDetail.has("OwnerName__c") && !jobDetail.get("OwnerName__c").isJsonNull()) {
                                    mojMapBean.setSTHAN(Utils.getString(jobDetail.get("OwnerName__c").getAsString()));
                                }

                                // Each group of types reads a different set of dimension fields; a
                                // field absent or JSON null in the record leaves that bean
                                // property unset.
                                switch (planningType) {
                                    case "लहान माती बंधारा":
                                    case "लूज बोल्डर स्ट्रक्चर LBS / स्टोन गली प्लग (SGP)":
                                    case "गॅबियन बंधारा":
                                    case "माती नाला बांध":
                                    case "सिमेंट नाला बांध": {

                                        if (jobDetail.has("Bandh_Depth__c") && !jobDetail.get("Bandh_Depth__c").isJsonNull()) {
                                            mojMapBean.setBANDH_HEIGHT(Utils.getString(jobDetail.get("Bandh_Depth__c").getAsString()));
                                        }

                                        if (jobDetail.has("Bandh_Length__c") && !jobDetail.get("Bandh_Length__c").isJsonNull()) {
                                            mojMapBean.setBANDH_LENGTH(Utils.getString(jobDetail.get("Bandh_Length__c").getAsString()));
                                        }

                                        if (jobDetail.has("Baandh_Number__c") && !jobDetail.get("Baandh_Number__c").isJsonNull()) {
                                            mojMapBean.setBANDH_NUMBER(Utils.getString(jobDetail.get("Baandh_Number__c").getAsString()));
                                        }

                                        if (jobDetail.has("Water_Length__c") && !jobDetail.get("Water_Length__c").isJsonNull()) {
                                            mojMapBean.setWATER_LENGTH(Utils.getString(jobDetail.get("Water_Length__c").getAsString()));
                                        }

                                        if (jobDetail.has("Volume__c") && !jobDetail.get("Volume__c").isJsonNull()) {
                                            mojMapBean.setVOLUME(Utils.getString(jobDetail.get("Volume__c").getAsString()));
                                        }

                                        if (jobDetail.has("Marks__c") && !jobDetail.get("Marks__c").isJsonNull()) {
                                            mojMapBean.setMARKS(Utils.getString(jobDetail.get("Marks__c").getAsString()));
                                        }

                                    }
                                    break;

                                    case "सलग समपातळी चर (CCT)":
                                    case "खोल सलग समपातळी चर (Deep CCT / WAT)":
                                    case "जलशोषक चर (WADT)":
                                    case "नाल्यात सोडलेल्या टप्प्याचे पिचिंग": {

                                        if (jobDetail.has("Row_Number__c") && !jobDetail.get("Row_Number__c").isJsonNull()) {
                                            mojMapBean.setROW_NUMBER(Utils.getString(jobDetail.get("Row_Number__c").getAsString()));
                                        }
                                        if (jobDetail.has("Hole_Number__c") && !jobDetail.get("Hole_Number__c").isJsonNull()) {
                                            mojMapBean.setHOLE_NUMBER(Utils.getString(jobDetail.get("Hole_Number__c").getAsString()));
                                        }
                                        if (jobDetail.has("Bandh_Height__c") && !jobDetail.get("Bandh_Height__c").isJsonNull()) {
                                            mojMapBean.setBANDH_HEIGHT(Utils.getString(jobDetail.get("Bandh_Height__c").getAsString()));
                                        }
                                        if (jobDetail.has("Bandh_Depth__c") && !jobDetail.get("Bandh_Depth__c").isJsonNull()) {
                                            mojMapBean.setBANDH_DEPTH(Utils.getString(jobDetail.get("Bandh_Depth__c").getAsString()));
                                        }

                                        if (jobDetail.has("Bandh_Length__c") && !jobDetail.get("Bandh_Length__c").isJsonNull()) {
                                            mojMapBean.setBANDH_LENGTH(Utils.getString(jobDetail.get("Bandh_Length__c").getAsString()));
                                        }

                                        if (jobDetail.has("Volume__c") && !jobDetail.get("Volume__c").isJsonNull()) {
                                            mojMapBean.setVOLUME(Utils.getString(jobDetail.get("Volume__c").getAsString()));
                                        }
                                    }
                                    break;

                                    case "नाला रुंदीकरण / खोलीकरण / गाळ काढणे (NRK)":
                                    case "इनलेट आउटलेट शेततळे": {

                                        if (jobDetail.has("Bandh_Height__c") && !jobDetail.get("Bandh_Height__c").isJsonNull()) {
                                            mojMapBean.setBANDH_HEIGHT(Utils.getString(jobDetail.get("Bandh_Height__c").getAsString()));
                                        }
                                        if (jobDetail.has("Bandh_Depth__c") && !jobDetail.get("Bandh_Depth__c").isJsonNull()) {
                                            mojMapBean.setBANDH_DEPTH(Utils.getString(jobDetail.get("Bandh_Depth__c").getAsString()));
                                        }
                                        if (jobDetail.has("Bandh_Length__c") && !jobDetail.get("Bandh_Length__c").isJsonNull()) {
                                            mojMapBean.setBANDH_LENGTH(Utils.getString(jobDetail.get("Bandh_Length__c").getAsString()));
                                        }

                                        if (jobDetail.has("Volume__c") && !jobDetail.get("Volume__c").isJsonNull()) {
                                            mojMapBean.setVOLUME(Utils.getString(jobDetail.get("Volume__c").getAsString()));
                                        }
                                    }
                                    break;

                                    case "विहीर पुनर्भरण": {

                                        if (jobDetail.has("Unit__c") && !jobDetail.get("Unit__c").isJsonNull()) {
                                            mojMapBean.setUNIT(Utils.getString(jobDetail.get("Unit__c").getAsString()));
                                        }
                                        if (jobDetail.has("Volume__c") && !jobDetail.get("Volume__c").isJsonNull()) {
                                            mojMapBean.setVOLUME(Utils.getString(jobDetail.get("Volume__c").getAsString()));
                                        }
                                    }
                                    break;

                                }

                                // Marked as server-sourced and written with a delete followed by
                                // an add, so each record is stored again with the values just
                                // fetched.
                                mojMapBean.setIS_SYNCH("server");
                                App.getDBInstance().deleteMojMapManpowerSave(mojMapBean);
                                App.getDBInstance().addMojMapManpowerSave(mojMapBean);
                            }
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        activityRef.get().displayProgressDialog();

        // A query-endpoint path; the query text follows with '+' in place of spaces.
        String functionUrl = "/services/data/v47.0/query/?";

        // Uses the last stored village, whereas postWatershedPlanningData uses the first; with a
        // single village they are the same row.
        VillageBean villageBean = App.getDBInstance().getAllVillageForm().
                get(App.getDBInstance().getAllVillageForm().size() - 1);

        // Selects the fields read above from Measurements_Book__c for this village, keeping only
        // rows whose Duplicate_Check__c is False; the village id is placed inside quotes in the
        // query text.
        functionUrl = functionUrl + "q=select+Id,Name,Duplicate_Check__c,Hole_Number__c,Sandpani_type__c,Marks__c," +
                "PlanningId__c,Row_Number__c,Treatment__c,Unit__c,Volume__c,Water_Length__c," +
                "Landmark__c,OwnerName__c,Bandh_Height__c,Baandh_Number__c,Bandh_Depth__c,Bandh_Length__c," +
                "village__c,Sthan__c+from+Measurements_Book__c+where+Village__c='" + villageBean.getVillage_ID() + "'+AND+Duplicate_Check__c+=+False";

        RESTAPIHelper.sendGetRequest(functionUrl, "getMojMapStructureForm", "getMojMapStructureForm", responseHandler);

    }

    /**
     * Returns the number of stored villages, or -1 when there are none, so callers can test for a
     * negative value rather than zero.
     */
    public int getVillageCount() {
        if (App.getDBInstance().getAllVillageForm().size() > 0) {
            return App.getDBInstance().getAllVillageForm().size();
        }
        return -1;
    }

    /**
     * Count of planning rows the database reports as pending, read fresh on each call.
     */
    public int getSyncCount() {
        return App.getDBInstance().getWatershedPendingPlanningCount();
    }

    /**
     * Maps the progress percentage to marks: above 25 gives 10, above 20 up to 25 gives 8, above
     * 15 up to 20 gives 6, above 10 up to 15 gives 4, and 10 or below leaves 0. For example, 30 /
     * 120 gives 25.0, which yields 8.
     */
    public int getCalculatedTarget1Marks() {
        int output = 0;

        try {
            double percentageValue = getCalculatedProgressPercent();

            if (percentageValue > 25) {
                output = 10;
            } else if (20 < percentageValue && percentageValue <= 25) {
                output = 8;
            } else if (15 < percentageValue && percentageValue <= 20) {
                output = 6;
            } else if (10 < percentageValue && percentageValue <= 15) {
                output = 4;
            } else if (percentageValue < 10) {

            } else if (percentageValue == 10) {

            }

        } catch (Exception e) {
            // A parse failure in getCalculatedProgressPercent lands here and the method returns 0.
            Log.e(TAG, "getCalculatedTarget1Marks() :: error : " + e.getMessage(), e);
        }

        return output;
    }

    /**
     * Returns MEASUREMENT_VOLUME / PLANNING_VOLUME * 100, or 0.0 when both keys are empty or the
     * planning volume is zero. Both
     * keys are parsed once either one is set, so an empty or non-numeric value throws
     * NumberFormatException; the marks methods catch it and score 0. Example: measurement "30.0"
     * and planning "120.0" give 25.0.
     */
    private double getCalculatedProgressPercent() {
        double percentage = 0.0;

        if (!TextUtils.isEmpty(App.getPreferenceHelper().get("MEASUREMENT_VOLUME")) ||
                !TextUtils.isEmpty(App.getPreferenceHelper().get("PLANNING_VOLUME"))) {
            double measurementVol = Double.parseDouble
                    (App.getPreferenceHelper().get("MEASUREMENT_VOLUME"));
            Log.i(TAG, "Total Measurement Vol" + measurementVol);

            double planningVol = Double.parseDouble
                    (App.getPreferenceHelper().get("PLANNING_VOLUME"));
            Log.i(TAG, "Total Planning Vol" + planningVol);

            // A zero planning volume yields 0.0 rather than dividing by zero, which in double
            // arithmetic would give Infinity or NaN.
            percentage = planningVol == 0 ? 0.0 : (measurementVol / planningVol) * 100;
        }

        return percentage;
    }

    /**
     * Same scheme with higher bands: above 80 gives 20, above 70 up to 80 gives 16, above 60 up to
     * 70 gives 12, above 50 up to 60 gives 8, and 50 or below leaves 0. For example, 90 / 120
     * gives 75.0, which yields 16.
     */
    public int getCalculatedTarget2Marks() {
        int output = 0;

        try {
            double percentageValue = getCalculatedProgressPercent();

            if (percentageValue > 80) {
                output = 20;
            } else if (70 < percentageValue && percentageValue <= 80) {
                output = 16;
            } else if (60 < percentageValue && percentageValue <= 70) {
                output = 12;
            } else if (50 < percentageValue && percentageValue <= 60) {
                output = 8;
            } else if (percentageValue < 50) {

            } else if (percentageValue == 50) {

            }

        } catch (Exception e) {
            Log.e(TAG, "getCalculatedTarget2Marks() :: error : " + e.getMessage(), e);
        }

        // Also returns 0 when the percentage could not be computed, because the catch leaves
        // output unchanged.
        return output;
    }
}
