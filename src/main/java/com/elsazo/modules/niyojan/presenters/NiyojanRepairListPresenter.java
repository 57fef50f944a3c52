/*
 * Keeps the local repair forms for the current village in step with a remote CRM service, and
 * reports progress and errors to the screen through the listener it was built with. Edits and
 * deletions enter through saveBJSWork and deleteNiyojanPlanning, which route through
 * submitDataToServer to a PATCH or DELETE Volley request. getResultTableFromRESTAPI downloads the
 * repair list into the database first when none is stored, then passes the stored forms to the
 * inherited result-table fetch. Every request re-issues itself with the same arguments after an
 * access-token refresh. The weak activity reference and the Gson instance are shared by all
 * requests, and releaseMemory nulls both.
 */
package com.elsazo.modules.niyojan.presenters;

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
import com.elsazo.model.VillageBean;
import com.elsazo.modules.niyojan.models.NiyojanRepairBean;
import com.elsazo.modules.survey.presenters.SurveyProgressReportPresenter;
import com.elsazo.restapi.RESTAPIHelper;
import com.elsazo.utils.Const;
import com.elsazo.utils.GsonRequest;
import com.elsazo.utils.RefreshAccessToken;
import com.elsazo.utils.Utils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NiyojanRepairListPresenter extends SurveyProgressReportPresenter {

    /**
     * Log tag for the update and delete requests; the list download logs with an empty tag
     * instead.
     */
    private final String TAG = "NiyojanRepairListP";

    /**
     * Held weakly so a pending Volley callback does not keep a closed screen alive; each callback
     * re-checks get() before touching the UI.
     */
    private WeakReference<FormCommonActivityListener> activityRef;
    private Gson gson;

    /**
     * The same listener goes to the superclass for the inherited result-table work and into this
     * class's own weak reference.
     */
    public NiyojanRepairListPresenter(FormCommonActivityListener activity) {
        super(activity);
        this.activityRef = new WeakReference<>(activity);
        // Reuses the Gson instance from RESTAPIHelper, so responses here parse with the same
        // settings as the other REST calls.
        this.gson = RESTAPIHelper.gson;
    }

    /**
     * Nulls both fields, so it belongs after the last request from this presenter; callbacks that
     * arrive later see activityRef as null and skip the UI.
     */
    @Override
    public void releaseMemory(){
        activityRef = null;
        gson = null;
    }


    /**
     * Reads straight from the database, filtered by the village name given; nothing goes to the
     * network.
     */
    public ArrayList<NiyojanRepairBean> getAllNiyojanRepairFormVillage(String village_name) {
        return App.getDBInstance().getAllNiyojanRepairFormVillage(village_name);
    }


    /**
     * This will call the respective method based on the RequestType
     *
     * @param requestType Request type i.e. option selected
     * @param jsonObject  JsonObject to be pass to the server
     * @param URL         URL
     */
    private void submitDataToServer(int requestType, JSONObject jsonObject, String URL) {
        // Any request code other than the two handled cases is treated as offline: the progress
        // dialog is closed and the no-internet alert is shown.
        switch (requestType) {
            case Const.ServiceCode.UPDATEREPAIR:
                updateNiyojaOnServer(jsonObject, URL);
                break;

            case Const.ServiceCode.DELETENIYOJAN:
                deleteNiyojanFromServer(URL);
                break;

            default:
                if (activityRef.get() == null) {
                    Log.e("", "WeakReference returned null");
                    return;
                }

                activityRef.get().closeProgressDialog();
                activityRef.get().showAlert(App.getInstance().getResources().getString(R.string.dialog_no_inter_message));
                break;
        }
    }

    /**
     * Update Existing Remedy with Niyojan Survey
     */
    private void updateNiyojaOnServer(final JSONObject body, final String URL) {

        // Only the reference field is checked here; later lines in this method assume get() still
        // returns the listener.
        if (activityRef == null) {
            Log.e(TAG,"Activity reference returned null");
            return;
        }

        // Checked before any callback is built, so when offline no progress dialog is shown and
        // nothing is queued.
        if (!Utils.isNetworkAvailable(App.getInstance())){
            activityRef.get().showAlert(App.getInstance().getString(R.string.dialog_no_inter_message));
            return;
        }

        Response.Listener<JsonObject> success_callback = new Response.Listener<JsonObject>() {
            @Override
            public void onResponse(JsonObject surveyForm) {
                // Logged as a success even when the response body is null, since Volley reached
                // onResponse.
                Utils.trackAppEvent(String.format(App.getInstance().getString(R.string.f_server_request_s), "updateNiyojaOnServer"));
                if (surveyForm != null) {
                    Log.d(TAG, surveyForm.toString());
                }

                if (activityRef != null && activityRef.get() != null) {

                    // The screen is told to refresh first, then the dialog opened before queuing
                    // is closed.
                    activityRef.get().updateUI();
                    activityRef.get().closeProgressDialog();

                }
            }

        };


        Response.ErrorListener error_callback = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Utils.trackAppEvent(String.format(App.getInstance().getString(R.string.f_server_request_f), "updateNiyojaOnServer"));
                if (activityRef != null && activityRef.get() != null) {
                    activityRef.get().showAlert(App.getInstance().getString(R.string.try_again));
                    activityRef.get().closeProgressDialog();
                }
            }
        };


        RefreshAccessToken.AuthRefreshTokenListener refreshTokenListener = new RefreshAccessToken.AuthRefreshTokenListener() {
            @Override
            public void reCallWebservice() {
                // Re-runs the whole method with the same body and URL, so a new request is built
                // whose headers carry the refreshed token.
                updateNiyojaOnServer(body,URL);
                Log.d(TAG,"Access token refreshed...");
            }

            @Override
            public void onError(Exception e) {
                Log.e(TAG,"Error occurred while Refreshing the Access Token: " + e.getMessage());
            }
        };

        // PATCH sends only the fields in the body, and the reply is parsed as a Gson JsonObject
        // whose content is only logged.
        GsonRequest<JsonObject> request = new GsonRequest<>(
                Request.Method.PATCH, URL, new TypeToken<JsonObject>() {
        }.getType(), gson, success_callback, error_callback, refreshTokenListener
        );

        request.setHeaderParams(Utils.requestHeader(true, true));
        request.setBodyParams(body);
        // Caching is off so each call reaches the server.
        request.setShouldCache(false);
        // The tag lets Volley cancel pending update requests as a group through the queue's
        // cancelAll.
        request.setTag("Patch");
        request.setRequestRetryParams();

        // Shown just before queuing; both the success and the error callback close it.
        activityRef.get().displayProgressDialog();
        App.getInstance().getVolleyRequestQueue().add(request);

        Utils.trackAppEvent(String.format(App.getInstance().getString(R.string.f_request_server_for), "updateNiyojaOnServer"));
    }


    /**
     * Delete Niyojan Plan from server
     */
    private void deleteNiyojanFromServer(final String URL) {

        if (activityRef == null) {
            Log.e(TAG,"Activity reference returned null");
            return;
        }

        if (!Utils.isNetworkAvailable(App.getInstance())){
            activityRef.get().showAlert(App.getInstance().getString(R.string.dialog_no_inter_message));
            return;
        }


        Response.Listener<JsonObject> success_callback = new Response.Listener<JsonObject>() {
            @Override
            public void onResponse(JsonObject surveyForm) {
                Utils.trackAppEvent(String.format(App.getInstance().getString(R.string.f_server_request_s), "deleteNiyojanFromServer"));
                if (surveyForm != null) {
                    Log.d("response", surveyForm.toString());
                }

                if (activityRef != null && activityRef.get() != null) {

                    // A successful delete only closes the dialog; the local row is removed
                    // separately through deleteNiyojanRepairData.
                    activityRef.get().closeProgressDialog();

                }
            }

        };


        Response.ErrorListener error_callback = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Utils.trackAppEvent(String.format(App.getInstance().getString(R.string.f_server_request_f), "deleteNiyojanFromServer"));
                if (activityRef != null && activityRef.get() != null) {
                    activityRef.get().showAlert(App.getInstance().getString(R.string.try_again));
                    activityRef.get().closeProgressDialog();
                }
            }
        };


        RefreshAccessToken.AuthRefreshTokenListener refreshTokenListener = new RefreshAccessToken.AuthRefreshTokenListener() {
            @Override
            public void reCallWebservice() {
                deleteNiyojanFromServer(URL);

                Log.d(TAG,"Access token refreshed...");
            }

            @Override
            public void onError(Exception e) {

                Log.e(TAG,"Error occurred while Refreshing the Access Token: " + e.getMessage());
            }
        };

        GsonRequest<JsonObject> request = new GsonRequest<>(
                Request.Method.DELETE, URL, new TypeToken<JsonObject>() {
        }.getType(), gson, success_callback, error_callback, refreshTokenListener
        );

        request.setHeaderParams(Utils.requestHeader(true, true));
        // DELETE carries an empty JSON object as its body; the record is chosen by the URL alone.
        request.setBodyParams(new JsonObject());
        request.setShouldCache(false);
        request.setTag("DeleteSurveyForm");
        request.setRequestRetryParams();


        activityRef.get().displayProgressDialog();
        App.getInstance().getVolleyRequestQueue().add(request);

        Utils.trackAppEvent(String.format(App.getInstance().getString(R.string.f_request_server_for), "deleteNiyojanFromServer"));
    }


    /**
     * {@link NiyojanRepairBean} data to be deleted from the database
     *
     * @param deleteNiyojanFormData data to be deleted
     */

    public void deleteNiyojanRepairData(NiyojanRepairBean deleteNiyojanFormData) {
        // Records the local change for analytics before the database call, using the list screen's
        // label.
        Utils.trackAppEvent(String.format(App.getInstance().getString(R.string.f_update_local_db), "NiyojanRepairListFragment-Delete Niyojan Repair"));
        App.getDBInstance().deleteNiyojanRepairData(deleteNiyojanFormData);
    }

    /**
     * {@link NiyojanRepairBean} data to be updated in the database
     *
     * @param niyojanRepairBean updated repair form to be saved
     */

    public void updateNiyojanRepairForm(NiyojanRepairBean niyojanRepairBean) {
        // Writes the form to the local database only; sending it to the server is a separate call.
        Utils.trackAppEvent(String.format(App.getInstance().getString(R.string.f_update_local_db), "NiyojanRepairListFragment-Update Niyojan Repair"));

        App.getDBInstance().updateNiyojanRepairForm(niyojanRepairBean);
    }

    /**
     * List of {@link NiyojanRepairBean} from database which has Niyojan Planning data
     *
     * @return all stored Niyojan repair forms
     */
    public ArrayList<NiyojanRepairBean> getAllNiyojanRepairForm() {
        // Also drives getResultTableFromRESTAPI, where an empty result starts the full download.
        return App.getDBInstance().getAllNiyojanRepairForm();
    }

    public VillageBean getAllVillageForm() {
        // Returns the first village record the database gives back; this screen works with one
        // village at a time.
        return App.getDBInstance().getAllVillageForm().get(0);
    }

    public String getLoginAs() {
        return App.getPreferenceHelper().getLoginAs();
    }


    /**
     * @param niyojanRepairBean Niyojan survey details
     */

    public void saveBJSWork(NiyojanRepairBean niyojanRepairBean, boolean is_bjswork) {
        // Online, only the flag is PATCHed to the server and the local row is left as is; offline,
        // the alert is shown and the whole bean is saved locally instead.
        if (Utils.isNetworkAvailable(App.getInstance())) {
            try {
                // A second progress dialog, opened through Utils on the application context, in
                // addition to the one updateNiyojaOnServer opens through the listener.
                Utils.showSimpleProgressDialog(App.getInstance(), null, App.getInstance().getString(R.string.check_fields), false);
                JSONObject jsonObjectBJSWORK = new JSONObject();

                // The body holds only this one field, for example {"is_BJSWORK__c":true}, so the
                // other fields of the remote record stay unchanged.
                jsonObjectBJSWORK.put("is_BJSWORK__c", is_bjswork);

                // The record URL ends with the repair id and a trailing slash; for id R1 it ends
                // in Existing_Remedy__c/R1/.
                submitDataToServer(Const.ServiceCode.UPDATEREPAIR, jsonObjectBJSWORK, "https://crm.example/services/data/v47.0/sobjects/Existing_Remedy__c/" + niyojanRepairBean.getREPAIR_ID() + "/");
            } catch (JSONException e) {
                // When put fails, the stack trace is printed and no request is sent.
                e.printStackTrace();
            }
        } else {
            activityRef.get().showAlert(App.getInstance().getString(R.string.dialog_no_inter_message));

            updateNiyojanRepairForm(niyojanRepairBean);
        }

    }

    /**
     * @param repairId Niyojan Plan Id
     */

    public void deleteNiyojanPlanning(String repairId) {
        // Built like the update URL but without the trailing slash; the empty JSONObject passed on
        // is ignored by the delete path.
        String delSurveyUrl = "https://crm.example/services/data/v47.0/sobjects/Existing_Remedy__c/" + repairId;
        submitDataToServer(Const.ServiceCode.DELETENIYOJAN, new JSONObject(), delSurveyUrl);
    }


    /**
     * Downloads the Niyojan repair list when the local database has none, otherwise fetches the result table.
     */
    public void getResultTableFromRESTAPI() {
        // An empty local table means nothing has been downloaded yet, so the list is fetched
        // first; that download's callback then runs the result-table request itself.
        if (App.getDBInstance().getAllNiyojanRepairForm().size() <= 0) {

            getNiyojanRepairListData();
        } else {
            // Calls the superclass's five-argument overload, not this no-argument method, with the
            // stored forms for which results are requested.
            super.getResultTableFromRESTAPI("/services/apexrest/existingRemedy/", "A_A_R", "GetC3_4SectionResults", "getC3_4SectionResult", App.getDBInstance().getAllNiyojanRepairForm());
        }
    }


    /**
     * Get Niyojan Plan of particular Village Id
     */
    private void getNiyojanRepairListData() {

        // Checked here, unlike in the update and delete paths, because get() is used below to show
        // the alert and the dialog.
        if (activityRef == null || activityRef.get() == null) {
            Log.e("", "WeakReference returned null");
            return;
        }

        if (!Utils.isNetworkAvailable(App.getInstance())) {
            activityRef.get().showAlert(App.getInstance().getString(R.string.dialog_no_inter_message));
            return;
        }


        // Successful response from the server.
        Response.Listener<JSONObject> success_callback = new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                Utils.trackAppEvent(String.format(App.getInstance().getString(R.string.f_server_request_s), "getNiyojanRepairListData"));

                if (activityRef == null || activityRef.get() == null) {
                    Log.e("", "WeakReference returned null");
                    return;
                }
                // Closed before parsing, so a slow parse or a parse error does not leave the
                // dialog open.
                activityRef.get().closeProgressDialog();

                // A key missing from a record is read as empty text, so the other records are
                // still added. The result-table request below still runs.
                try {
                    // A response without "Data", or with an empty array, adds nothing but still
                    // reaches the result-table call below.
                    if (jsonObject.has("Data")) {
                        JSONArray jsonArrayData = jsonObject.getJSONArray("Data");


                        if (jsonArrayData.length() > 0) {
                            for (int i = 0; i < jsonArrayData.length(); i++) {
                                JSONObject jsonObjectData = jsonArrayData.getJSONObject(i);

                                NiyojanRepairBean niyojanRepairBean = new NiyojanRepairBean();


                                // The server's remedy name is stored as its position in the
                                // repair-type array, as text: a name at index 2 becomes "2", and a
                                // name not in the array becomes "-1".
                                niyojanRepairBean.setREPAIR_TYPENAME(Arrays.asList(App.getInstance().getResources().getStringArray(R.array.items_array_repair_type)).indexOf(jsonObjectData.optString("ExistingRemedyName__c")) + "");


                                niyojanRepairBean.setREPAIR_OWNER(jsonObjectData.optString("GatSurveyNumber__c"));

                                // The text "false" maps to 1, and any other value, including a
                                // missing key read as empty text, maps to 0.
                                if (jsonObjectData.optString("is_BJSWORK__c").equalsIgnoreCase("false")) {
                                    niyojanRepairBean.setIs_BJSWORK(1);
                                } else {
                                    niyojanRepairBean.setIs_BJSWORK(0);

                                }

                                // The mapping here runs the other way: "false" becomes "0", and
                                // anything else becomes "1".
                                if (jsonObjectData.optString("Is_Repaired__c").equalsIgnoreCase("false")) {
                                    niyojanRepairBean.setREPAIR_DONE("0");
                                } else {
                                    niyojanRepairBean.setREPAIR_DONE("1");

                                }

                                // A JSON null location reads back as the text "null", so the
                                // coordinates are copied only when the location holds a value; a
                                // missing latitude or longitude key makes getString throw.
                                if (jsonObjectData.has("Mojmap_Location__c") && !jsonObjectData.getString("Mojmap_Location__c").equalsIgnoreCase("null")) {
                                    niyojanRepairBean.setMOJMAP_LAT(jsonObjectData.getString("Mojmap_Location__Latitude__s"));
                                    niyojanRepairBean.setMOJMAP_LNG(jsonObjectData.getString("Mojmap_Location__Longitude__s"));

                                }


                                if (jsonObjectData.has("Niyojan_Location__c") && !jsonObjectData.getString("Niyojan_Location__c").equalsIgnoreCase("null")) {
                                    niyojanRepairBean.setNIYOJAN_LAT(jsonObjectData.getString("Niyojan_Location__Latitude__s"));
                                    niyojanRepairBean.setNIYOJAN_LNG(jsonObjectData.getString("Niyojan_Location__Longitude__s"));

                                }


                                // Stored as an index the same way as the repair type above: a
                                // drawback not in its array becomes "-1".
                                niyojanRepairBean.setREPAIR_TYPEDRAWBACK(Arrays.asList(App.getInstance().getResources().getStringArray(R.array.items_array_repair_drawback)).indexOf(jsonObjectData.optString("RemedyError__c")) + "");

                                niyojanRepairBean.setREPAIR_PLACE(jsonObjectData.optString("Sthan__c"));
                                niyojanRepairBean.setSurveyId(jsonObjectData.optString("SurveyID__c"));
                                niyojanRepairBean.setREPAIR_VILLAGE(jsonObjectData.optString("Village__c"));
                                // Unlike the optString fields, "Id" is read with getString, so a
                                // record without it throws and the loop ends there; records added
                                // before it stay in the database.
                                niyojanRepairBean.setREPAIR_ID(jsonObjectData.getString("Id"));

                                niyojanRepairBean.setREPAIR_OWNER_NAME(jsonObjectData.optString("OwnerName__c"));


                                // Marks rows that came from the server as already synchronized.
                                niyojanRepairBean.setIS_SYNCH("true");
                                addNiyojanRepair(niyojanRepairBean);

                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Runs even when parsing failed partway, passing whatever rows are now stored,
                // possibly none.
                getResultTableFromRESTAPI("/services/apexrest/existingRemedy/", "A_A_R", "GetC3_4SectionResults", "getC3_4SectionResult", App.getDBInstance().getAllNiyojanRepairForm());


            }
        };

        Response.ErrorListener failure_callback = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Utils.trackAppEvent(String.format(App.getInstance().getString(R.string.f_server_request_f), "getNiyojanRepairListData"));
                // Resolved on the presenter's own class hierarchy rather than through activityRef,
                // and no alert is shown for a failed download.
                closeProgressDialog();
            }
        };


        RefreshAccessToken.AuthRefreshTokenListener refreshTokenListener = new RefreshAccessToken.AuthRefreshTokenListener() {
            @Override
            public void reCallWebservice() {
                // Re-runs the whole method after a token refresh, repeating the offline and
                // listener checks before building a new request.
                getNiyojanRepairListData();
            }

            @Override
            public void onError(Exception e) {
                Log.e("", "Error occurred while Refreshing the Access Token: " + e.getMessage());
            }
        };

        // Initialize a new GsonRequest
        GsonRequest<JSONObject> gsonObjRequest = new GsonRequest<>(Request.Method.GET, "https://crm.example/services/apexrest/existingRemedyGET/" + App.getDBInstance().getAllVillageForm().get(0).getVillage_ID(), new TypeToken<JSONObject>() {
        }.getType(), gson, success_callback, failure_callback, refreshTokenListener);


        gsonObjRequest.setHeaderParams(Utils.requestHeader(true, true));
        gsonObjRequest.setShouldCache(false);
        gsonObjRequest.setTag("GetNiyojanRepairListData");
        gsonObjRequest.setRequestRetryParams();

        // Shown after all request settings are in place and just before queuing; the success and
        // failure callbacks both close a dialog.
        activityRef.get().displayProgressDialog();

        App.getInstance().getVolleyRequestQueue().add(gsonObjRequest);

        Utils.trackAppEvent(String.format(App.getInstance().getString(R.string.f_request_server_for), "getNiyojanRepairListData"));
    }


    /**
     * Private and called only from the download loop, once per parsed record, so each record is
     * written to the database as soon as it is built.
     */
    private void addNiyojanRepair(NiyojanRepairBean niyojanRepairBean) {
        Utils.trackAppEvent(String.format(App.getInstance().getString(R.string.f_update_local_db), "SurveyFormFragment- Add Niyojan Repair"));
        App.getDBInstance().addNiyojanRepairForm(niyojanRepairBean);
    }
}
