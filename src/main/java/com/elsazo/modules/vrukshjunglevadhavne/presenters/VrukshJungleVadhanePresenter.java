/*
 * Runs a form screen that submits planned-unit records and shows a village's work totals and marks
 * for three stages. postVrukshaJangaleData either POSTs the record and, on success, stores it
 * locally as synced, or stores it locally when there is no network; both paths then close the
 * screen after 400 ms and call getResultTableFromRESTAPI. That method takes the server's completed
 * work per stage (or, offline, the last cached values), adds the planned units of locally pending
 * records, turns each total into a percentage of village population, buckets it into marks and
 * passes six strings to the activity's setTableData. The inherited activity weak reference is
 * checked before most UI calls.
 */
package com.elsazo.modules.vrukshjunglevadhavne.presenters;

import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.elsazo.App;
import com.elsazo.R;
import com.elsazo.listeners.FormCommonActivityListener;
import com.elsazo.model.VillageBean;
import com.elsazo.modules.vrukshjunglevadhavne.activities.VrukshJungleVadhavneFormActivity;
import com.elsazo.modules.vrukshjunglevadhavne.models.VrukshaJungleBean;
import com.elsazo.presenter.CommonPresenter;
import com.elsazo.restapi.CommonResponseHandler;
import com.elsazo.restapi.RESTAPIHelper;
import com.elsazo.utils.GsonRequest;
import com.elsazo.utils.PreferenceHelper;
import com.elsazo.utils.RefreshAccessToken;
import com.elsazo.utils.Utils;

import java.util.ArrayList;
import java.util.Locale;

public class VrukshJungleVadhanePresenter extends CommonPresenter {

    /**
     * Held directly, unlike the inherited weak reference, and used only to deliver the computed
     * table values.
     */
    private final VrukshJungleVadhavneFormActivity mContext;
    private int tempRecordId;

    public VrukshJungleVadhanePresenter(VrukshJungleVadhavneFormActivity context, FormCommonActivityListener listener) {
        super(listener);
        this.mContext = context;
    }

    /**
     * Re-reads the preference on every call and overwrites the field, so the stored preference,
     * not this field, is the value that counts.
     */
    public int getTempRecordId() {
        tempRecordId = App.getPreferenceHelper().getVrukshJungleRecord();
        return tempRecordId;
    }

    /**
     * Writes through to preferences so the id survives this presenter being recreated.
     */
    public void setTempRecordId(int tempRecordId) {
        this.tempRecordId = tempRecordId;
        App.getPreferenceHelper().putVrukshJungleRecordId(this.tempRecordId);
    }

    public int getPendingRecordsCount() {
        return App.getDBInstance().getVrukshaJunglePendingCount();
    }

    /**
     * Sends one record to the server, or stores it on the phone when offline; jsonObj is the
     * request body and vjsBean is what gets stored. Each path ends by closing the screen and
     * refreshing the totals table.
     */
    public void postVrukshaJangaleData(VrukshaJungleBean vjsBean, JsonObject jsonObj) {
        if (Utils.isNetworkAvailable(App.getInstance())) {
            if (this.activityRef == null || this.activityRef.get() == null) {
                Log.e("", "WeakReference returned null");
                return;
            }
            Response.Listener<JsonObject> responseListener = new Response.Listener<JsonObject>() {
                @Override
                public void onResponse(JsonObject response) {
                    Utils.trackAppEvent(String.format(App.getInstance().getString(R.string.f_server_request_s), "postVrukshaJangaleData"));
                    if (VrukshJungleVadhanePresenter.this.activityRef == null || VrukshJungleVadhanePresenter.this.activityRef.get() == null) {
                        Log.e("", "WeakReference returned null");
                        return;
                    }
                    // Closes the dialog before the database work so it is dismissed even if
                    // storing the record throws.
                    VrukshJungleVadhanePresenter.this.activityRef.get().closeProgressDialog();
                    try {
                        // Sync flag and server id are set before storing, so the saved row already
                        // records that the server accepted it.
                        vjsBean.setIS_SYNCH("true");
                        if (response.has("id")) {
                            vjsBean.setID(response.get("id").getAsString());
                        }
                        App.getDBInstance().addVrukshaJungleRecord(vjsBean);
                        if (VrukshJungleVadhanePresenter.this.activityRef != null && VrukshJungleVadhanePresenter.this.activityRef.get() != null) {
                            VrukshJungleVadhanePresenter.this.activityRef.get().showAlert(App.getInstance().getString(R.string.entry_accepted));
                            // The 400 ms delay lets the alert be seen before the screen closes;
                            // the reference is checked again because the activity may be gone by
                            // then.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (VrukshJungleVadhanePresenter.this.activityRef != null && VrukshJungleVadhanePresenter.this.activityRef.get() != null) {
                                        VrukshJungleVadhanePresenter.this.activityRef.get().closeCurrentActivity();
                                    }
                                }
                            }, 400);
                        }
                        // Runs whether or not the activity was still present above, but is skipped
                        // if storing the record throws, since the catch only prints the trace.
                        getResultTableFromRESTAPI();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
            // Only logs and dismisses the dialog; on this path the record is not stored locally.
            Response.ErrorListener errorListener = new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Utils.trackAppEvent(String.format(App.getInstance().getString(R.string.f_server_request_f), "postVrukshaJangaleData"));
                    Log.d("TAG", "Error: " + error.getMessage());
                    NetworkResponse response = error.networkResponse;
                    if (response != null) {
                        Log.e("Volley", "Error. HTTP Status Code:" + response.statusCode);
                    }
                    // Volley's NoConnectionError is a subclass of NetworkError, so it has to be
                    // tested first or it would be logged as a plain NetworkError.
                    if (error instanceof TimeoutError) {
                        Log.e("Volley", "TimeoutError");
                    } else if (error instanceof NoConnectionError) {
                        Log.e("Volley", "NoConnectionError");
                    } else if (error instanceof AuthFailureError) {
                        Log.e("Volley", "AuthFailureError");
                    } else if (error instanceof ServerError) {
                        Log.e("Volley", "ServerError");
                    } else if (error instanceof NetworkError) {
                        Log.e("Volley", "NetworkError");
                    } else if (error instanceof ParseError) {
                        Log.e("Volley", "ParseError");
                    }
                    VrukshJungleVadhanePresenter.this.closeProgressDialog();
                }
            };
            // After a token refresh the whole call is repeated with the same bean and body;
            // Village__c is then added again under the same key, and addProperty replaces the
            // earlier value.
            RefreshAccessToken.AuthRefreshTokenListener authRefreshListener = new RefreshAccessToken.AuthRefreshTokenListener() {
                @Override
                public void reCallWebservice() {
                    VrukshJungleVadhanePresenter.this.postVrukshaJangaleData(vjsBean, jsonObj);
                }

                @Override
                public void onError(Exception error) {
                    Log.e("", "Error occurred while Refreshing the Access Token: " + error.getMessage());
                }
            };
            // Uses the first stored village form; an empty list makes get(0) throw before any
            // request is sent.
            VillageBean villageForm = App.getDBInstance().getAllVillageForm().get(0);
            jsonObj.addProperty("Village__c", villageForm.getVillage_ID());
            GsonRequest<JsonObject> gsonRequest = new GsonRequest<JsonObject>(
                    Request.Method.POST,
                    "https://crm.example/services/data/v47.0/sobjects/PlannedUnit_PikeType__c/",
                    new TypeToken<JsonObject>() {
                    }.getType(),
                    gson,
                    responseListener, errorListener,
                    authRefreshListener
            );
            // The body must be complete, Village__c included, before it is attached here; caching
            // is off so a repeated POST is never answered from cache.
            gsonRequest.setHeaderParams(Utils.requestHeader(true, true));
            gsonRequest.setBodyParams(jsonObj);
            gsonRequest.setShouldCache(false);
            gsonRequest.setTag("postVrukshaJangaleData");
            gsonRequest.setRequestRetryParams();
            // The dialog opened here is closed by the success listener or by the error listener.
            this.activityRef.get().displayProgressDialog();
            App.getInstance().getVolleyRequestQueue().add(gsonRequest);
            Utils.trackAppEvent(String.format(App.getInstance().getString(R.string.f_request_server_for), "postVrukshaJangaleData"));
        } else {
            // Offline, the bean is stored as passed in; this branch sets neither the sync flag nor
            // an id.
            App.getDBInstance().addVrukshaJungleRecord(vjsBean);
            this.activityRef.get().showAlert(App.getInstance().getString(R.string.entry_phone_saved));
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (VrukshJungleVadhanePresenter.this.activityRef != null
                            && VrukshJungleVadhanePresenter.this.activityRef.get() != null) {
                        VrukshJungleVadhanePresenter.this.activityRef.get().closeCurrentActivity();
                    }
                }
            }, 400);
            // With no network this refresh falls back to the cached work values.
            getResultTableFromRESTAPI();
        }
    }

    private ArrayList<VrukshaJungleBean> beanArrayList;

    /**
     * Refreshes the totals table: online it fetches the village's current results, caches them in
     * preferences and combines them with pending records; offline it uses the cached values.
     * Returns early without a live activity.
     */
    public void getResultTableFromRESTAPI() {
        if (this.isActivityRefNull()) {
            Log.e("TAG", "getResultTableFromRESTAPI() : activityRef null");
            return;
        }
        // Only pending records are added to the server (or cached) totals. The success callback
        // reads this field when the response arrives, so it sees the value held at that time.
        beanArrayList = App.getDBInstance().getAllPendingVrukshaJungleRecord();
        if (!Utils.isNetworkAvailable(App.getInstance().getApplicationContext())) {
            //case: offline
            PreferenceHelper sharedPrefData = App.getPreferenceHelper();
            // These keys are written only by the success handler below; before the first
            // successful fetch each defaults to "0". Only the work values are read, because marks
            // are always recomputed from work.
            String villageMarks = sharedPrefData.get("V_J_VWORK_COMPLETED_BY_VILLAGE");
            if (villageMarks == null) {
                villageMarks = "0";
            }
            String villageMarksStage2 = sharedPrefData.get("V_J_VWORK_COMPLETED_BY_VILLAGE_STAGE_2");
            if (villageMarksStage2 == null) {
                villageMarksStage2 = "0";
            }
            String villageMarksStage3 = sharedPrefData.get("V_J_VWORK_COMPLETED_BY_VILLAGE_STAGE_3");
            if (villageMarksStage3 == null) {
                villageMarksStage3 = "0";
            }
            includePendingPlanningBeanWork(villageMarks, beanArrayList, villageMarksStage2, villageMarksStage3);
            return;
        }
        // The server's totals are combined with the pending list read above.
        CommonResponseHandler responseHandler = new CommonResponseHandler(this.activityRef.get()) {
            @Override
            public void onSuccess(JsonObject response) {
                Utils.trackAppEvent(String.format(App.getInstance().getString(R.string.f_server_request_s), "getGSectionResult"));
                if (VrukshJungleVadhanePresenter.this.activityRef == null || VrukshJungleVadhanePresenter.this.activityRef.get() == null) {
                    Log.e("TAG", "WeakReference returned null");
                    return;
                }
                VrukshJungleVadhanePresenter.this.activityRef.get().closeProgressDialog();
                try {
                    // All six values are read before any is stored, so a missing key or a missing
                    // DataString object throws into the catch and leaves the cache and the table
                    // unchanged.
                    JsonObject dataString = response.getAsJsonObject("DataString");
                    String marksObtainedByVillage = dataString.get("MarksObtainedByVillage").getAsString();
                    String workCompletedByVillage = dataString.get("WorkCompletedByVillage").getAsString();
                    String marksObtainedByVillageStage2 = dataString.get("MarksObtainedByVillageStage2").getAsString();
                    String workCompletedByVillageStage2 = dataString.get("WorkCompletedByVillageStage2").getAsString();
                    String marksObtainedByVillageStage3 = dataString.get("MarksObtainedByVillageStage3").getAsString();
                    String workCompletedByVillageStage3 = dataString.get("WorkCompletedByVillageStage3").getAsString();

                    App.getPreferenceHelper().put("V_J_VMARK_OBTAINED_BY_VILLAGE", marksObtainedByVillage);
                    App.getPreferenceHelper().put("V_J_VWORK_COMPLETED_BY_VILLAGE", workCompletedByVillage);
                    App.getPreferenceHelper().put("V_J_VMARK_OBTAINED_BY_VILLAGE_STAGE_2", marksObtainedByVillageStage2);
                    App.getPreferenceHelper().put("V_J_VWORK_COMPLETED_BY_VILLAGE_STAGE_2", workCompletedByVillageStage2);
                    App.getPreferenceHelper().put("V_J_VMARK_OBTAINED_BY_VILLAGE_STAGE_3", marksObtainedByVillageStage3);
                    App.getPreferenceHelper().put("V_J_VWORK_COMPLETED_BY_VILLAGE_STAGE_3", workCompletedByVillageStage3);

                    // Marks from the server are cached but not shown; the displayed marks are
                    // recomputed from work plus pending units.
                    includePendingPlanningBeanWork(workCompletedByVillage, beanArrayList, workCompletedByVillageStage2, workCompletedByVillageStage3);

                } catch (Exception ex) {
                    Log.e("TAG", "getResultTable() :: onResponse() : error " + ex.getMessage(), ex);
                }
            }

            @Override
            public void onError(VolleyError error) {
                Log.e("TAG", "error : " + error.getMessage(), error);
                // Closes the dialog opened before the request so a failed fetch does not leave it
                // showing.
                if (!VrukshJungleVadhanePresenter.this.isActivityRefNull()) {
                    VrukshJungleVadhanePresenter.this.activityRef.get().closeProgressDialog();
                }
            }
        };
        this.activityRef.get().displayProgressDialog();

        // The village id from the shared village bean selects whose results are fetched.
        RESTAPIHelper.sendGetRequest(
                "/services/apexrest/GPlanned_Remedy/" + mVillageBean.getVillage_ID(),
                "GetGSectionResults",
                "getGSectionResult",
                responseHandler
        );
    }

    /**
     * For each stage, adds the planned units of every pending bean to the completed work passed
     * in, converts the total to marks and sends both to the activity. Example for stage one:
     * completed "100" plus pending beans with "20" and "" gives 120, since empty values are
     * skipped. The three stage blocks are independent, each using its own bean field and mark
     * scale.
     */
    private void includePendingPlanningBeanWork(String workCompletedByVillage,
                                                ArrayList<VrukshaJungleBean> beanArrayList,
                                                String workCompletedByVillageStage2,
                                                String workCompletedByVillageStage3) {

        // Each work string must parse as a float; a non-numeric value throws here.
        float calculatedWork = Float.parseFloat(workCompletedByVillage);
        if (!beanArrayList.isEmpty()) {
            float newWorkDone = 0.0f;
            for (VrukshaJungleBean vrukshaJungleBean : beanArrayList) {
                if (!TextUtils.isEmpty(vrukshaJungleBean.getPlannedTotalUnits())) {
                    newWorkDone += Float.parseFloat(vrukshaJungleBean.getPlannedTotalUnits());
                }
            }
            calculatedWork += newWorkDone;
        }

        // Stage-one marks come from the total after pending units are added, not from the server's
        // figure.
        float myVillageMarks = getCalculatedMarksByWork(calculatedWork);

        //Stage2
        float calculatedWorkStage2 = Float.parseFloat(workCompletedByVillageStage2);
        if (!beanArrayList.isEmpty()) {
            float newWorkDone = 0.0f;
            for (VrukshaJungleBean vrukshaJungleBean : beanArrayList) {
                if (!TextUtils.isEmpty(vrukshaJungleBean.getPlannedTotalUnitsStg2())) {
                    newWorkDone += Float.parseFloat(vrukshaJungleBean.getPlannedTotalUnitsStg2());
                }
            }
            calculatedWorkStage2 += newWorkDone;
        }
        float myVillageMarksStage2 = getCalculatedStage2MarksByWork(calculatedWorkStage2);

        //Stage3
        float calculatedWorkStage3 = Float.parseFloat(workCompletedByVillageStage3);
        if (!beanArrayList.isEmpty()) {
            float newWorkDone = 0.0f;
            for (VrukshaJungleBean vrukshaJungleBean : beanArrayList) {
                if (!TextUtils.isEmpty(vrukshaJungleBean.getPlannedTotalUnitsStg3())) {
                    newWorkDone += Float.parseFloat(vrukshaJungleBean.getPlannedTotalUnitsStg3());
                }
            }
            calculatedWorkStage3 += newWorkDone;
        }
        float myVillageMarksStage3 = getCalculatedStage3MarksByWork(calculatedWorkStage3);

        // The cast truncates toward zero, so 120.9 units shows as "120"; marks are already whole
        // values.
        String calWork = "" + (int) calculatedWork;
        String calMarks = "" + (int) myVillageMarks;
        String calWorkStage2 = "" + (int) calculatedWorkStage2;
        String calMarksStage2 = "" + (int) myVillageMarksStage2;
        String calWorkStage3 = "" + (int) calculatedWorkStage3;
        String calMarksStage3 = "" + (int) myVillageMarksStage3;

        // Order is marks then work, for stages one, two and three.
        mContext.setTableData(calMarks, calWork, calMarksStage2, calWorkStage2, calMarksStage3, calWorkStage3);
    }

    /**
     * Converts work to a percentage of village population and buckets it into stage-one marks: 300
     * and above gives 15, above 250 gives 12, above 200 up to 250 gives 10, above 150 up to 200
     * gives 8, 100 to 150 gives 4, below 100 gives 0. Example: 1200 units and population 500 give
     * 240.00 percent, hence 10 marks. Because of the rounding, 150.004 becomes 150.00 and earns 4
     * rather than 8.
     */
    private float getCalculatedMarksByWork(float withMyVillageWork) {
        // rounded to two decimals; formatted with a fixed locale so parseFloat can read it back
        float withMyVillagePercentage = Float.parseFloat(String.format(Locale.US, "%.2f",
                ((withMyVillageWork / Float.parseFloat(mVillageBean.getVillage_population())) * 100)));

        float withMyVillageMarks = 0.0f;
        if (withMyVillagePercentage >= 300) {
            withMyVillageMarks = 15;
        } else if (withMyVillagePercentage > 250 && withMyVillagePercentage < 300) {
            withMyVillageMarks = 12;
        } else if (withMyVillagePercentage > 200 && withMyVillagePercentage <= 250) {
            withMyVillageMarks = 10;
        } else if (withMyVillagePercentage > 150 && withMyVillagePercentage <= 200) {
            withMyVillageMarks = 8;
        } else if (withMyVillagePercentage >= 100 && withMyVillagePercentage <= 150) {
            withMyVillageMarks = 4;
        } else if (withMyVillagePercentage < 100) {
            withMyVillageMarks = 0;
        }
        return withMyVillageMarks;
    }

    /**
     * Same percentage and thresholds as stage one, with a larger scale: 30, 25, 20, 15, 8, 0.
     * Example: 240.00 percent falls in the above-200-up-to-250 band, so it gives 20.
     */
    private float getCalculatedStage2MarksByWork(float withMyVillageWork) {
        float withMyVillagePercentage = Float.parseFloat(String.format(Locale.US, "%.2f",
                ((withMyVillageWork / Float.parseFloat(mVillageBean.getVillage_population())) * 100)));

        float withMyVillageMarks = 0.0f;
        if (withMyVillagePercentage >= 300) {
            withMyVillageMarks = 30;
        } else if (withMyVillagePercentage > 250 && withMyVillagePercentage < 300) {
            withMyVillageMarks = 25;
        } else if (withMyVillagePercentage > 200 && withMyVillagePercentage <= 250) {
            withMyVillageMarks = 20;
        } else if (withMyVillagePercentage > 150 && withMyVillagePercentage <= 200) {
            withMyVillageMarks = 15;
        } else if (withMyVillagePercentage >= 100 && withMyVillagePercentage <= 150) {
            withMyVillageMarks = 8;
        } else if (withMyVillagePercentage < 100) {
            withMyVillageMarks = 0;
        }
        return withMyVillageMarks;
    }

    /**
     * Same thresholds again, with scale 10, 8, 6, 4, 2, 0; 240.00 percent gives 6 and exactly
     * 250.00 also gives 6, since the 8 band starts above 250.
     */
    private float getCalculatedStage3MarksByWork(float withMyVillageWork) {
        float withMyVillagePercentage = Float.parseFloat(String.format(Locale.US, "%.2f",
                ((withMyVillageWork / Float.parseFloat(mVillageBean.getVillage_population())) * 100)));

        float withMyVillageMarks = 0.0f;
        if (withMyVillagePercentage >= 300) {
            withMyVillageMarks = 10;
        } else if (withMyVillagePercentage > 250 && withMyVillagePercentage < 300) {
            withMyVillageMarks = 8;
        } else if (withMyVillagePercentage > 200 && withMyVillagePercentage <= 250) {
            withMyVillageMarks = 6;
        } else if (withMyVillagePercentage > 150 && withMyVillagePercentage <= 200) {
            withMyVillageMarks = 4;
        } else if (withMyVillagePercentage >= 100 && withMyVillagePercentage <= 150) {
            withMyVillageMarks = 2;
        } else if (withMyVillagePercentage < 100) {
            withMyVillageMarks = 0;
        }
        return withMyVillageMarks;
    }

    /**
     * Adds no cleanup of its own; the stored activity and bean list stay held until the presenter
     * itself is released.
     */
    @Override
    public void releaseMemory() {
        super.releaseMemory();
    }
}
