/*
 * Sends one filled record to a REST endpoint and recomputes the village's score table for three
 * stages. postSanrakshitKuranKshetraData posts the JSON body when online. On success it saves the
 * bean locally with the server Id and a sync flag; on failure, or when offline, it saves the bean
 * unchanged. Every path then shows an alert, closes the screen after 300 ms and calls
 * getResultTableFromRESTAPI. That method takes the village's completed-work totals from the server
 * (caching them in preferences) or from the cache offline, and passes them to
 * includePendingPlanningBeanWork. There, the planned units of pending local records are added and
 * each stage total is converted to marks for the activity. The weak reference activityRef and the
 * village data mVillageBean are inherited from CommonPresenter.
 */
package com.elsazo.modules.sanrakshitkurankshetra.presenters;

import android.os.Handler;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.elsazo.App;
import com.elsazo.R;
import com.elsazo.listeners.FormCommonActivityListener;
import com.elsazo.modules.sanrakshitkurankshetra.activities.SanrakshitKurankshetraActivity;
import com.elsazo.modules.sanrakshitkurankshetra.models.SanrakshitKurankshetraBean;
import com.elsazo.presenter.CommonPresenter;
import com.elsazo.restapi.CommonResponseHandler;
import com.elsazo.restapi.RESTAPIHelper;
import com.elsazo.utils.GsonRequest;
import com.elsazo.utils.RefreshAccessToken;
import com.elsazo.utils.Utils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Locale;

public class SanrakshitKurankshetraPresenter extends CommonPresenter {

    /**
     * Strong reference to the concrete activity, used only to hand the six computed table strings
     * to setTableData.
     */
    private final SanrakshitKurankshetraActivity mContext;
    /**
     * In-memory copy of the record id; the stored value lives in preferences.
     */
    private int tempRecordId;

    public SanrakshitKurankshetraPresenter(SanrakshitKurankshetraActivity context, FormCommonActivityListener activityReference) {
        super(activityReference);
        mContext = context;
    }

    /**
     * Each call reloads the value from preferences, overwriting the field, so the result survives
     * presenter re-creation.
     */
    public int getTempRecordId() {
        return tempRecordId = App.getPreferenceHelper().getSanrakshitKurankshetraRecord();
    }

    /**
     * Writes through to preferences, so the next getTempRecordId returns this value.
     */
    public void setTempRecordId(int tempRecordId) {
        this.tempRecordId = tempRecordId;
        App.getPreferenceHelper().putSanrakshitKurankshetraRecordId(this.tempRecordId);
    }

    public int getPendingRecordsCount() {
        return App.getDBInstance().getSanrakshitKurankshetraPendingCount();
    }

    /**
     * The bean is stored in the local database, while the separate jsonObject is what is sent as
     * the request body. Both must describe the same record.
     */
    public void postSanrakshitKuranKshetraData(SanrakshitKurankshetraBean sanrakshitKurankshetraBean, final JsonObject jsonObject) {

        // Network availability alone picks the path: request now, or store locally and refresh
        // scores from cached totals.
        if (Utils.isNetworkAvailable(App.getInstance())) {

            // Stops before building any request if the activity is gone, because the progress
            // dialog and alerts need it.
            if (activityRef == null || activityRef.get() == null) {
                Log.e("", "WeakReference returned null");
                return;
            }

            final String WS_POST_SANRAKSHIT_KURANKSHETRA = "postSanrakshitKuranKshetraData";
            // The success listener writes the server Id and the sync flag into this same object,
            // so the caller's bean is changed too.
            final SanrakshitKurankshetraBean bean = sanrakshitKurankshetraBean;

            Response.Listener<JsonObject> sanrakshitKurankshetraDataListener = new Response.Listener<JsonObject>() {

                @Override
                public void onResponse(JsonObject response) {
                    Utils.trackAppEvent(String.format(App.getInstance().getString(R.string.f_server_request_s), WS_POST_SANRAKSHIT_KURANKSHETRA));
                    if (activityRef != null && activityRef.get() != null) {
                        activityRef.get().closeProgressDialog();
                        try {

                            // Every entry carrying "Id" overwrites the bean's ID, so the last one
                            // wins: entries with Ids 11 and 12 leave 12.
                            if (response.has("Records")) {
                                JsonArray recordsArray = response.get("Records").getAsJsonArray();

                                for (int i = 0; i < recordsArray.size(); i++) {
                                    JsonObject obj = recordsArray.get(i).getAsJsonObject();
                                    if (obj.has("Id"))
                                        bean.setID(obj.get("Id").getAsString());
                                }
                            }
                            // The flag is set before saving, so the stored copy is marked as
                            // synced.
                            bean.setIS_SYNCH("true");
                            App.getDBInstance().addSanrakshitKurankshetraRecord(bean);
                            if (activityRef != null && activityRef.get() != null) {
                                activityRef.get().showAlert(App.getInstance().getString(R.string.mojmap_entry_accepted));
                                // The screen closes 300 ms after the alert. The activity is
                                // checked again because it may be gone by the time the runnable
                                // runs.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (activityRef != null && activityRef.get() != null) {
                                            activityRef.get().closeCurrentActivity();
                                        }
                                    }
                                }, 300);
                            }
                            // Scores are refreshed even after a successful post.
                            getResultTableFromRESTAPI();
                        } catch (Exception e) {
                            // A failure here is only printed. If it happens before the save, the
                            // record is not stored locally.
                            e.printStackTrace();
                        }
                    } else {
                        Log.e("", "WeakReference returned null");
                    }
                }
            };

            Response.ErrorListener errorListener = new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError error) {
                    Utils.trackAppEvent(String.format(App.getInstance().getString(R.string.f_server_request_f), WS_POST_SANRAKSHIT_KURANKSHETRA));
                    // Uses the presenter's inherited closeProgressDialog rather than the
                    // activity's, since this listener does not check activityRef first.
                    closeProgressDialog();
                    // Kept on the phone as pending, as in the offline path.
                    App.getDBInstance().addSanrakshitKurankshetraRecord(bean);
                    if (activityRef != null && activityRef.get() != null) {
                        activityRef.get().showAlert(App.getInstance().getString(R.string.banding_mojmap_entry_phone_saved));
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (activityRef != null && activityRef.get() != null) {
                                    activityRef.get().closeCurrentActivity();
                                }
                            }
                        }, 300);
                    }
                    getResultTableFromRESTAPI();
                }
            };

            // After a token refresh, the whole method runs again with the original arguments,
            // re-checking the network and building a new request. A refresh error is only logged.
            RefreshAccessToken.AuthRefreshTokenListener refreshTokenListener = new RefreshAccessToken.AuthRefreshTokenListener() {

                @Override
                public void reCallWebservice() {
                    postSanrakshitKuranKshetraData(sanrakshitKurankshetraBean, jsonObject);
                }

                @Override
                public void onError(Exception error) {
                    Log.e("", "Error occurred while Refreshing the Access Token: " + error.getMessage());
                }
            };

            Type type = new TypeToken<JsonObject>() {
            }.getType();
            // POST whose response is parsed by the supplied Gson into a JsonObject and handed to
            // the success listener.
            GsonRequest<JsonObject> fMojmapRequest = new GsonRequest<>(
                    Request.Method.POST,
                    "https://crm-instance.example/services/apexrest/fPlanned_Remedy/",
                    type,
                    gson,
                    sanrakshitKurankshetraDataListener,
                    errorListener,
                    refreshTokenListener);

            fMojmapRequest.setHeaderParams(Utils.requestHeader(true, true));
            fMojmapRequest.setBodyParams(jsonObject);
            // Responses are not cached. The tag lets Volley cancel this request by name through
            // the queue's cancelAll.
            fMojmapRequest.setShouldCache(false);
            fMojmapRequest.setTag(WS_POST_SANRAKSHIT_KURANKSHETRA);
            fMojmapRequest.setRequestRetryParams();
            // The dialog is shown before queuing; both listeners close it.
            activityRef.get().displayProgressDialog();
            App.getInstance().getVolleyRequestQueue().add(fMojmapRequest);

            Utils.trackAppEvent(String.format(App.getInstance().getString(R.string.f_request_server_for), WS_POST_SANRAKSHIT_KURANKSHETRA));

        } else {
            // Offline path: the bean is stored exactly as given, with no server Id and whatever
            // sync flag it already had.
            App.getDBInstance().addSanrakshitKurankshetraRecord(sanrakshitKurankshetraBean);
            activityRef.get().showAlert(App.getInstance().getString(R.string.banding_mojmap_entry_phone_saved));
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (activityRef != null && activityRef.get() != null) {
                        activityRef.get().closeCurrentActivity();
                    }
                }
            }, 300);
            getResultTableFromRESTAPI();
        }
    }

    /**
     * Shows stage marks and work totals that include records not yet sent, so the table reflects
     * local entries before they sync. It returns quietly if the activity is gone.
     */
    public void getResultTableFromRESTAPI() {

        if (isActivityRefNull()) {
            Log.e("TAG", "getResultTableFromRESTAPI() : activityRef null");
            return;
        }

        // Read once, before the branch. The online callback uses this snapshot taken at request
        // time, not a later one.
        final ArrayList<SanrakshitKurankshetraBean> pendingSanrakshitKurankshetraRecords = App.getDBInstance().getAllPendingSanrakshitKurankshetraRecord();

        // Offline, the totals last cached by onSuccess are used; a missing key becomes "0" so
        // Float.parseFloat never sees null.
        if (!Utils.isNetworkAvailable(App.getInstance().getApplicationContext())) {
            String fWorkCompletedByVillage = App.getPreferenceHelper().get("S_K_T_KWORK_COMPLETED_BY_VILLAGE");
            fWorkCompletedByVillage = (fWorkCompletedByVillage == null) ? "0" : fWorkCompletedByVillage;

            String fWorkCompletedByVillageStage2 = App.getPreferenceHelper().get("S_K_T_KWORK_COMPLETED_BY_VILLAGE_STAGE_2");
            fWorkCompletedByVillageStage2 = (fWorkCompletedByVillageStage2 == null) ? "0" : fWorkCompletedByVillageStage2;

            String fWorkCompletedByVillageStage3 = App.getPreferenceHelper().get("S_K_T_KWORK_COMPLETED_BY_VILLAGE_STAGE_3");
            fWorkCompletedByVillageStage3 = (fWorkCompletedByVillageStage3 == null) ? "0" : fWorkCompletedByVillageStage3;

            includePendingPlanningBeanWork(fWorkCompletedByVillage, pendingSanrakshitKurankshetraRecords, fWorkCompletedByVillageStage2, fWorkCompletedByVillageStage3);
            return;
        }

        String methodName = "GetFSectionResults";
        String methodEndPoint = "getFSectionResult";

        // Expects an "fDataString" object with all six keys. Any missing key throws, which is
        // logged, and the table is then not updated.
        CommonResponseHandler responseHandler = new CommonResponseHandler(activityRef.get()) {
            @Override
            public void onSuccess(JsonObject responseObject) {
                Utils.trackAppEvent(String.format(App.getInstance().getString(R.string.f_server_request_s), "getFSectionResult"));
                if (activityRef != null && activityRef.get() != null) {
                    activityRef.get().closeProgressDialog();
                    try {
                        JsonObject fDataString = responseObject.getAsJsonObject("fDataString");
                        String fMarksObtainedByVillage = fDataString.get("MarksObtainedByVillage").getAsString();
                        String fWorkCompletedByVillage = fDataString.get("WorkCompletedByVillage").getAsString();

                        String fMarksObtainedByVillageStage2 = fDataString.get("MarksObtainedByVillageStage2").getAsString();
                        String fWorkCompletedByVillageStage2 = fDataString.get("WorkCompletedByVillageStage2").getAsString();

                        String fMarksObtainedByVillageStage3 = fDataString.get("MarksObtainedByVillageStage3").getAsString();
                        String fWorkCompletedByVillageStage3 = fDataString.get("WorkCompletedByVillageStage3").getAsString();

                        // Caches the server values for the offline path. Only the three work keys
                        // are read back in this class; marks are always recomputed.
                        App.getPreferenceHelper().put("S_K_T_KMARK_OBTAINED_BY_VILLAGE", fMarksObtainedByVillage);
                        App.getPreferenceHelper().put("S_K_T_KWORK_COMPLETED_BY_VILLAGE", fWorkCompletedByVillage);

                        App.getPreferenceHelper().put("S_K_T_KMARK_OBTAINED_BY_VILLAGE_STAGE_2", fMarksObtainedByVillageStage2);
                        App.getPreferenceHelper().put("S_K_T_KWORK_COMPLETED_BY_VILLAGE_STAGE_2", fWorkCompletedByVillageStage2);

                        App.getPreferenceHelper().put("S_K_T_KMARK_OBTAINED_BY_VILLAGE_STAGE_3", fMarksObtainedByVillageStage3);
                        App.getPreferenceHelper().put("S_K_T_KWORK_COMPLETED_BY_VILLAGE_STAGE_3", fWorkCompletedByVillageStage3);

                        includePendingPlanningBeanWork(fWorkCompletedByVillage, pendingSanrakshitKurankshetraRecords, fWorkCompletedByVillageStage2, fWorkCompletedByVillageStage3);

                    } catch (Exception e) {
                        Log.e("TAG", "getResultTable() :: onResponse() : error " + e.getMessage(), e);
                    }
                } else {
                    Log.e("TAG", "WeakReference returned null");
                }

            }

            // On error the dialog is closed but the table keeps its previous values.
            @Override
            public void onError(VolleyError error) {
                Log.e("TAG", "error : " + error.getMessage(), error);
                if (!isActivityRefNull()) {
                    activityRef.get().closeProgressDialog();
                }
            }
        };

        activityRef.get().displayProgressDialog();

        // The path ends with the village ID from the inherited mVillageBean.
        String query = "/services/apexrest/fPlanned_Remedy/" + mVillageBean.getVillage_ID();
        RESTAPIHelper.sendGetRequest(query, methodName, methodEndPoint, responseHandler);

    }

    /**
     * Each stage is handled the same way: parse the base total, add the planned units of every
     * pending record whose value for that stage is non-null, then convert to marks. Example: base
     * "1.5" plus pending values "0.5" and null gives 2.0.
     */
    private void includePendingPlanningBeanWork(final String fWorkCompletedByVillage, final ArrayList<SanrakshitKurankshetraBean> pendingRecords, final String fWorkCompletedByVillageStage2, final String fWorkCompletedByVillageStage3) {
        float totalWorkByVillage = Float.parseFloat(fWorkCompletedByVillage);
        // With no pending records, the base total is used as is.
        if (!pendingRecords.isEmpty()) {
            float pendingPlanningWorkSum = 0;
            for (SanrakshitKurankshetraBean record : pendingRecords) {
                if (record.getPlannedTotalUnits() != null)
                    pendingPlanningWorkSum += Float.parseFloat(record.getPlannedTotalUnits());
            }
            totalWorkByVillage += pendingPlanningWorkSum;
        }

        float calculatedMarksByWorkByVillage = getCalculatedMarksByWork(totalWorkByVillage);

        float totalWorkByVillageStage2 = Float.parseFloat(fWorkCompletedByVillageStage2);
        if (!pendingRecords.isEmpty()) {
            float pendingPlanningWorkStage2Sum = 0;
            for (SanrakshitKurankshetraBean record : pendingRecords) {
                if (record.getPlannedTotalUnitsStage2() != null)
                    pendingPlanningWorkStage2Sum += Float.parseFloat(record.getPlannedTotalUnitsStage2());
            }
            totalWorkByVillageStage2 += pendingPlanningWorkStage2Sum;
        }
        float calculatedMarksByWorkByVillageStage2 = getCalculatedStage2MarksByWork(totalWorkByVillageStage2);

        float totalWorkByVillageStage3 = Float.parseFloat(fWorkCompletedByVillageStage3);
        if (!pendingRecords.isEmpty()) {
            float pendingPlanningWorkStage3Sum = 0;
            for (SanrakshitKurankshetraBean record : pendingRecords) {
                if (record.getPlannedTotalUnitsStage3() != null)
                    pendingPlanningWorkStage3Sum += Float.parseFloat(record.getPlannedTotalUnitsStage3());
            }
            totalWorkByVillageStage3 += pendingPlanningWorkStage3Sum;
        }
        float calculatedMarksByWorkByVillageStage3 = getCalculatedStage3MarksByWork(totalWorkByVillageStage3);

        // Concatenating a float with "" uses Float.toString, so 2 shows as "2.0".
        String fWorkCompletedByVillageN = totalWorkByVillage + "";
        String fMarksObtainedByVillageN = calculatedMarksByWorkByVillage + "";

        String fWorkCompletedByVillageN2 = totalWorkByVillageStage2 + "";
        String fMarksObtainedByVillageN2 = calculatedMarksByWorkByVillageStage2 + "";

        String fWorkCompletedByVillageN3 = totalWorkByVillageStage3 + "";
        String fMarksObtainedByVillageN3 = calculatedMarksByWorkByVillageStage3 + "";
        // Arguments alternate marks then work for stages 1, 2 and 3; the receiving method depends
        // on this order.
        mContext.setTableData(fMarksObtainedByVillageN, fWorkCompletedByVillageN, fMarksObtainedByVillageN2, fWorkCompletedByVillageN2, fMarksObtainedByVillageN3, fWorkCompletedByVillageN3);
    }

    /**
     * The percentage is rounded to two decimals with Locale.US so the decimal point parses back.
     * Example: work 1.5 on area 100 gives "1.50", and 1.5 / 2 * 5 = 3.75. An area of "0" with
     * positive work gives Infinity, which counts as full marks.
     */
    private float getCalculatedMarksByWork(float totalWorkByVillage) {
        // Work as a percentage of the village area; full marks from 2 % upward, pro rata below.
        float fMarksObtainedByVillage = Float.parseFloat(String.format(Locale.US, "%.2f", (totalWorkByVillage * 100 / (Float.parseFloat(mVillageBean.getVillage_area())))));
        return (fMarksObtainedByVillage >= 2) ? (5.0F) : ((fMarksObtainedByVillage / 2) * 5.0F);
    }

    /**
     * Same rule with a maximum of 15: 1 % of the area gives 7.5.
     */
    private float getCalculatedStage2MarksByWork(float totalWorkByVillage) {
        // Work as a percentage of the village area; full marks from 2 % upward, pro rata below.
        float fMarksObtainedByVillage = Float.parseFloat(String.format(Locale.US, "%.2f", (totalWorkByVillage * 100 / (Float.parseFloat(mVillageBean.getVillage_area())))));
        return (fMarksObtainedByVillage >= 2) ? (15.0F) : ((fMarksObtainedByVillage / 2) * 15.0F);
    }

    /**
     * Same rule with a maximum of 10: 1 % of the area gives 5.0.
     */
    private float getCalculatedStage3MarksByWork(float totalWorkByVillage) {
        // Work as a percentage of the village area; full marks from 2 % upward, pro rata below.
        float fMarksObtainedByVillage = Float.parseFloat(String.format(Locale.US, "%.2f", (totalWorkByVillage * 100 / (Float.parseFloat(mVillageBean.getVillage_area())))));
        return (fMarksObtainedByVillage >= 2) ? (10.0F) : ((fMarksObtainedByVillage / 2) * 10.0F);
    }

    /**
     * Delegates to the inherited releaseMemory.
     */
    public void clearData() {
        releaseMemory();
    }

}
