/*
 * Handles survey records for a list screen: it reads and deletes them in the local database,
 * removes linked repair records when a survey is deleted locally, and sends a DELETE request for a
 * survey to the server. The activity listener is held weakly. clearData drops both the listener
 * and the Gson instance, and after that the server call only logs and returns. Volley callbacks
 * deliver the server reply; they refresh the screen and close the progress dialog that the request
 * opened. When a token refresh is reported, the refresh listener runs the whole delete again with
 * the same id.
 */
package com.elsazo.modules.survey.presenters;

import android.util.Log;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.elsazo.App;
import com.elsazo.R;
import com.elsazo.listeners.FormCommonActivityListener;
import com.elsazo.modules.niyojan.models.NiyojanRepairBean;
import com.elsazo.modules.niyojan.presenters.NiyojanRepairListPresenter;
import com.elsazo.modules.survey.models.SurveyBean;
import com.elsazo.restapi.RESTAPIHelper;
import com.elsazo.utils.GsonRequest;
import com.elsazo.utils.RefreshAccessToken;
import com.elsazo.utils.Utils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class SurveyListPresenter {

    private final String TAG = "SurveyListPresenter";

    /**
     * The weak reference of
     * {@link FormCommonActivityListener}
     */
    private WeakReference<FormCommonActivityListener> activityRef;

    /**
     * The GSON object.
     */
    private Gson gson;

    /**
     * A constructor to initialize data.
     *
     * @param activityListener
     *         The activity listener
     */
    public SurveyListPresenter(FormCommonActivityListener activityListener) {
        // Held weakly so that a pending network reply does not keep a finished screen reachable;
        // the callbacks below check get() before they use it.
        activityRef = new WeakReference<>(activityListener);
        // GsonRequest uses this shared instance to parse the DELETE reply.
        gson = RESTAPIHelper.gson;
    }

    /**
     * To clear data before exiting.
     */
    public void clearData() {
        // Once this has run, DeleteSurveyFromServer returns at its null check and the reply
        // callbacks skip all UI work.
        activityRef = null;
        gson = null;
    }

    /**
     * Reads every stored survey from the local database held by App; no network call is made.
     */
    public ArrayList<SurveyBean> getAllSurvey() {
        return App.getDBInstance().getAllSurvey();
    }

    /**
     * To delete the specified Survey form the database.
     *
     * @param surveyBean
     *         The specified survey bean.
     */
    public void deleteSurvey(SurveyBean surveyBean) {
        Utils.trackAppEvent(String.format(App.getInstance()
                        .getString(R.string.f_update_local_db),
                "SurveyListFragment-Delete Survey"));
        // The survey row is removed first; the repair cleanup below only runs for one condition
        // value.
        App.getDBInstance().deleteSurvey(surveyBean);

        // Index 2 is read from the resources each time, so the array must have at least three
        // entries; only a survey whose condition matches it, ignoring case, triggers the cleanup.
        final String targetString = App.getInstance().getResources()
                .getStringArray(R.array.items_current_condition)[2];
        /*
         * After survey deletion need to delete the matching niyojan repair
         * records if its current structure condition is the third
         * condition item.
         */
        if (surveyBean.getCurrent_StructureCondition()
                .equalsIgnoreCase(targetString)) {
            // A second presenter is built on the same activity listener so that its repair-list
            // read and delete methods can be reused.
            NiyojanRepairListPresenter listPresenter =
                    new NiyojanRepairListPresenter(activityRef.get());
            ArrayList<NiyojanRepairBean> arrayList = listPresenter
                    .getAllNiyojanRepairForm();
            // Each repair whose REPAIR_ID equals the survey's niyojan id, ignoring case, is
            // deleted, so several matches are all removed.
            for (int i = 0; i < arrayList.size(); i++) {
                NiyojanRepairBean repairBean = arrayList.get(i);
                if (surveyBean.getNiyojanId()
                        .equalsIgnoreCase(repairBean.getREPAIR_ID())) {
                    listPresenter.deleteNiyojanRepairData(repairBean);
                }
            }
        }
    }

    /**
     * To get the associated survey record from local  database.
     *
     * @param uniqueId
     *         The unique Id.
     * @return The associated record from DB.
     */
    public ArrayList<SurveyBean> getSurvey(String uniqueId) {
        // Returns a list rather than a single bean; the caller has to handle an empty result.
        return App.getDBInstance().getSurvey(uniqueId);
    }

    /**
     * To delete the specified Survey from the server.
     *
     * @param surveyId The specified survey id.
     */
    public void DeleteSurveyFromServer(final String surveyId) {
        // A null reference here means clearData has already run for this presenter.
        if (activityRef == null) {
            Log.e(TAG, "Activity reference returned null");
            return;
        }
        // If network is not available, show error
        if (!Utils.isNetworkAvailable(App.getInstance())) {
            activityRef.get().showAlert(App.getInstance()
                    .getString(R.string.dialog_no_inter_message));
            return;
        }

        // On success the body is logged when present, then updateUI refreshes the list before the
        // dialog closes; both steps are skipped if the screen is gone.
        Response.Listener<JsonObject> success =
                new Response.Listener<JsonObject>() {
                    @Override
                    public void onResponse(JsonObject response) {
                        Utils.trackAppEvent(
                                String.format(App.getInstance().getString(R
                                        .string.f_server_request_s),
                                        "DeleteSurveyFromServer"));
                        if (response != null){
                            Log.d(TAG, response.toString());
                        }

                        if (activityRef != null &&
                                activityRef.get() != null) {
                            activityRef.get().updateUI();
                            activityRef.get().closeProgressDialog();
                        }
                    }
                };

        // On failure only the dialog is closed; the list is not refreshed, so the survey stays
        // shown.
        Response.ErrorListener failure = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Utils.trackAppEvent(
                        String.format(App.getInstance().getString(R
                                .string.f_server_request_f),
                                "DeleteSurveyFromServer"));

                if (activityRef != null &&
                        activityRef.get() != null) {
                    activityRef.get().closeProgressDialog();
                }
            }
        };

        // When GsonRequest reports a token refresh, reCallWebservice repeats the whole call with
        // the same surveyId, which repeats the network check and opens a new progress dialog; a
        // failed refresh is only logged.
        RefreshAccessToken.AuthRefreshTokenListener authRefreshTokenListener = new RefreshAccessToken
                .AuthRefreshTokenListener() {
            @Override
            public void reCallWebservice() {

                DeleteSurveyFromServer(surveyId);

                Log.d(TAG,"Access token refreshed...");
            }

            @Override
            public void onError(Exception ex) {

                Log.e(TAG,"Error occurred while Refreshing the Access Token: " +
                        ex.getMessage());
            }
        };

        // The survey id becomes the last path segment of the record resource.
        String URL = "https://sf-instance.example"
                .concat("/services/data/v47.0/sobjects/Survey__c/" + surveyId);
        GsonRequest<JsonObject> request =
                new GsonRequest<>(Request.Method.DELETE, URL,
                        new TypeToken<JsonObject>() {
                        }.getType(), gson, success,
                        failure, authRefreshTokenListener);
        request.setHeaderParams(Utils.requestHeader(true, true));

        // An empty JSON object is sent as the body of the DELETE.
        request.setBodyParams(new JsonObject());
        // Caching is turned off so that no stored reply is reused for this request.
        request.setShouldCache(false);
        // The tag allows the Volley queue's cancelAll with this tag to cancel pending delete
        // requests.
        request.setTag("DeleteSurveyForm");
        request.setRequestRetryParams();

        // The dialog is shown before queueing, and one of the two listeners above closes it.
        activityRef.get().displayProgressDialog();
        App.getInstance().getVolleyRequestQueue().add(request);
        Utils.trackAppEvent(
                String.format(App.getInstance().getString(R
                                .string.f_request_server_for),
                        "DeleteSurveyFromServer"));
    }
    
}
