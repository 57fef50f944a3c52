/*
 * Handles the local and server data for planning and repair records of the current village, on top
 * of the shared progress-report presenter. Fetch methods check the activity held in activityRef
 * and the network, then queue a Volley GsonRequest whose success listener parses the returned
 * records, maps remedy names to list positions, marks each record as coming from the server and
 * saves it to the local database. Delete methods ask the server first and only then remove the
 * matching local rows and refresh the UI. The three string lists loaded in the constructor are
 * shared by the response handlers and are cleared by releaseMemory, so parsing relies on them
 * still being set.
 */
package com.elsazo.modules.niyojan.presenters;

import android.content.res.Resources;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.elsazo.App;
import com.elsazo.R;
import com.elsazo.database.DBConstants;
import com.elsazo.listeners.FormCommonActivityListener;
import com.elsazo.modules.moj.models.MojMapBean;
import com.elsazo.modules.niyojan.models.NiyojanPlanningBean;
import com.elsazo.modules.niyojan.models.NiyojanRepairBean;
import com.elsazo.presenter.ProgressReportPresenter;
import com.elsazo.utils.GsonRequest;
import com.elsazo.utils.RefreshAccessToken;
import com.elsazo.utils.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class NiyojanPresenter extends ProgressReportPresenter {

    private static final String TAG = "NiyojanPresenter";

    /**
     * Planning remedy names from R.array.items_array_planning_type. Planning responses match
     * against it, and the repair lookups use its size as the loop bound.
     */
    private List<String> mListType = new ArrayList<>();
    /**
     * Repair drawback labels, looked up by position; the position of a match is what gets stored
     * in REPAIR_TYPEDRAWBACK.
     */
    private List<String> mListTypeDrawback = new ArrayList<>();
    /**
     * Repair type labels, looked up by position; the position of a match is what gets stored in
     * REPAIR_TYPENAME.
     */
    private List<String> mListTypeName = new ArrayList<>();


    /**
     * Replaces the empty initial lists with fixed-size lists backed by the resource arrays, so the
     * order of entries in those arrays sets the stored position codes.
     */
    public NiyojanPresenter(FormCommonActivityListener formActivityListener) {
        super(formActivityListener);
        Resources resources = App.getInstance().getResources();
        mListTypeName = Arrays.asList(resources.getStringArray(R.array.items_array_repair_type));
        mListTypeDrawback = Arrays.asList(resources.getStringArray(R.array.items_array_repair_drawback));
        mListType = Arrays.asList(resources.getStringArray(R.array.items_array_planning_type));
    }

    @Override
    public void releaseMemory() {
        // The lists are set to null after the parent releases its state. Any later response
        // parsing or count that uses them would then fail, so this should run only once the
        // presenter is finished.
        super.releaseMemory();
        mListType = null;
        mListTypeDrawback = null;
        mListTypeName = null;
    }


    /**
     * Returns the number of stored village forms, or -1 when there are none, so callers can tell
     * "no village yet" apart from a real count.
     */
    public int getVillageCount() {
        if (App.getDBInstance().getAllVillageForm().size() > 0) {
            return App.getDBInstance().getAllVillageForm().size();
        }
        return -1;
    }


    /**
     * Each fetch starts only when a village exists and its own local table is empty. Once server
     * rows are saved, later calls skip the network. Both requests can be queued in the same call.
     */
    public void getNiyojanData() {
        if (App.getDBInstance().getAllVillageForm().size() > 0) {
            if (App.getDBInstance().getAllNiyojanPlanning().size() == 0)
                getNiyojanForm();
            if (App.getDBInstance().getAllNiyojanRepairForm().size() == 0)
                getRepairForm();
        }
    }


    /**
     * Both filters empty means the unfiltered query. If either is non-empty, both are passed to
     * the filtered query, including the empty one. A null filter throws here because equals is
     * called on it.
     */
    public ArrayList<NiyojanPlanningBean> getAllNiyojanPlanning(String filterByType, String filterBySthanName) {
        if (filterByType.equals("") && filterBySthanName.equals("")) {
            return App.getDBInstance().getAllNiyojanPlanning();
        }
        return App.getDBInstance().getAllNiyojanPlanning(filterByType, filterBySthanName);
    }

    public ArrayList<NiyojanPlanningBean> getDistinctNiyojanPlanning() {
        return App.getDBInstance().getDistinctNiyojanPlanning();
    }


    public ArrayList<String> getAllSthan() {
        return App.getDBInstance().getAllSthan();
    }


    public ArrayList<String> getAllSthan(String filterByType) {
        return App.getDBInstance().getAllSthan(filterByType);
    }


    /**
     * Concatenating with "" leaves a non-null type unchanged but turns a null type into the text
     * "null" before the query.
     */
    public int getCurrentCntNiyojanPlanning(String type, String filteredSthanName) {
        return App.getDBInstance().getCurrentCntNiyojanPlanning(type + "", filteredSthanName);
    }


    /**
     * Plain sum of the two lists' sizes, with no filtering by type, unlike
     * getNiyojanRepairRecordsCount below.
     */
    public int getNiyojanRepairCount() {
        return App.getDBInstance().getAllNiyojanSynchPlanning().size() + App.getDBInstance().getAllNiyojanSynchRepairForm().size();
    }


    /**
     * Counts records from both lists whose TYPE is found in the planning type list at any position
     * after the first. A type at index 0 or one not in the list (index -1) is skipped. For
     * example, types at indexes 0, 2 and -1 count as one.
     */
    public int getNiyojanRepairRecordsCount() {
        List<String> planningTypeList = Utils.getPlanningTypeList();
        int countTotalNewEntryUnsyncRecords = 0;
        ArrayList<NiyojanPlanningBean> allNiyojanSynchPlanning = App.getDBInstance().getAllNiyojanSynchPlanning();
        for (NiyojanPlanningBean bean : allNiyojanSynchPlanning) {
            if (planningTypeList.indexOf(bean.getTYPE()) > 0)
                countTotalNewEntryUnsyncRecords++;
        }
        ArrayList<NiyojanRepairBean> allNiyojanSynchRepairForm = App.getDBInstance().getAllNiyojanSynchRepairForm();
        for (NiyojanRepairBean repairBean : allNiyojanSynchRepairForm) {
            if (planningTypeList.indexOf(repairBean.getTYPE()) > 0 )
                countTotalNewEntryUnsyncRecords++;
        }
        return countTotalNewEntryUnsyncRecords;
    }


    /**
     * Downloads the repair records of the current village from the server query endpoint and
     * stores them locally. Nothing is sent when there is no activity or no network; in the
     * no-network case the user sees an alert instead.
     */
    private void getRepairForm() {
        if (activityRef != null) {
            if (activityRef.get() != null) {
                if (!Utils.isNetworkAvailable(App.getInstance())) {
                    activityRef.get().showAlert(App.getInstance().getString(R.string.dialog_no_inter_message));
                } else {
                    final Response.Listener<JsonObject> successListener = new Response.Listener<JsonObject>() {
                        @Override
                        public void onResponse(JsonObject response) {
                            // Logs the success event before the activity check, so it is recorded
                            // even when the activity is gone and no records are saved.
                            Utils.trackAppEvent(String.format(App.getInstance().getString(R.string.f_server_request_s),
                                    "getRepairForm"));
                            if (activityRef != null) {
                                if (activityRef.get() != null) {
                                    // The progress dialog is closed before parsing, so it
                                    // disappears even if the parsing below fails.
                                    activityRef.get().closeProgressDialog();

                                    // The whole loop sits in one try. If any record throws, the
                                    // remaining records are skipped. Records already added stay
                                    // in the database.
                                    try {
                                        // A missing totalSize or a value of zero skips storing
                                        // entirely; the records array is read only when the count
                                        // is positive.
                                        if (response.has("totalSize") && response.get("totalSize").getAsInt() > 0) {
                                            JsonArray records = response.get("records").getAsJsonArray();

                                            for (int i = 0; i < records.size(); i++) {
                                                JsonObject obj = records.get(i).getAsJsonObject();

                                                // Gson fills the fields it can map from the JSON
                                                // object, and the lookups below then overwrite the
                                                // derived fields.
                                                NiyojanRepairBean newform = gson.fromJson(obj, NiyojanRepairBean.class);

                                                // When Is_Repaired__c is present, a JSON null or a
                                                // value that fails Utils.isValidString becomes "2"
                                                // and anything else becomes "1". When the key is
                                                // absent, the field keeps what Gson set.
                                                if (obj.has("Is_Repaired__c")) {
                                                    if (obj.get("Is_Repaired__c").isJsonNull() || !Utils.isValidString(obj.get("Is_Repaired__c").getAsString()))
                                                        newform.setREPAIR_DONE("2");
                                                    else
                                                        newform.setREPAIR_DONE("1");
                                                }
                                                // Stores the position of the first label that
                                                // matches while ignoring case, as a string, so a
                                                // match at position 3 becomes "3". When no label
                                                // matches, the field keeps its parsed value.
                                                if (obj.has("ExistingRemedyName__c") && !obj.get("ExistingRemedyName__c").isJsonNull()) {
                                                    for (int position = 0; position < mListType.size(); position++) {
                                                        if (mListTypeName.get(position).equalsIgnoreCase(obj.get("ExistingRemedyName__c").getAsString())) {
                                                            newform.setREPAIR_TYPENAME(position + "");
                                                            break;
                                                        }
                                                    }
                                                }
                                                // Same position lookup as above, but against the
                                                // drawback labels and stored in REPAIR_TYPEDRAWBACK.
                                                if (obj.has("RemedyError__c") && !obj.get("RemedyError__c").isJsonNull()) {
                                                    for (int position = 0; position < mListType.size(); position++) {
                                                        if (mListTypeDrawback.get(position).equalsIgnoreCase(obj.get("RemedyError__c").getAsString())) {
                                                            newform.setREPAIR_TYPEDRAWBACK(position + "");
                                                            break;
                                                        }
                                                    }
                                                }

                                                // "server" tags each row as downloaded, setting it
                                                // apart from rows entered on the device.
                                                newform.setIS_SYNCH("server");
                                                App.getDBInstance().addNiyojanRepairForm(newform);
                                            }
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    Log.e(TAG, "WeakReference returned null");
                                }
                            } else {
                                Log.e(TAG, "WeakReference returned null");
                            }
                        }
                    };
                    // On failure nothing is stored. Only the failure event is logged and the
                    // progress dialog is closed.
                    final Response.ErrorListener failureListener = new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            Utils.trackAppEvent(String.format(App.getInstance().getString(R.string.f_server_request_f),
                                    "getRepairForm"));
                            closeProgressDialog();
                        }
                    };
                    // reCallWebservice runs the whole method again from the activity and network
                    // checks, building a fresh request rather than reusing this one.
                    final RefreshAccessToken.AuthRefreshTokenListener authRefreshTokenListener = new RefreshAccessToken.AuthRefreshTokenListener() {
                        @Override
                        public void reCallWebservice() {
                            getRepairForm();
                        }

                        @Override
                        public void onError(Exception error) {
                            Log.e(TAG, "Error occurred while Refreshing the Access Token: " + error.getMessage());
                        }
                    };
                    // The query is built by concatenating the village ID straight into the WHERE
                    // clause, and it excludes rows whose Duplicate_Check__c is true.
                    String url = "https://org-instance.example/services/data/v47.0/query/?q=select+Id,Duplicate_Check__c,Is_Repaired__c,ExistingRemedyName__c,RemedyError__c,GatSurveyNumber__c,OwnerName__c,Sthan__c+from+Existing_Remedy__c+where+Village__c='" + mVillageBean.getVillage_ID() + "'+AND+Duplicate_Check__c+=+False";
                    GsonRequest<JsonObject> request = new GsonRequest<JsonObject>(Request.Method.GET, url, new TypeToken<JsonObject>() {
                    }.getType(), gson, successListener, failureListener, authRefreshTokenListener);
                    // Utils.requestHeader(true, true) supplies the request headers; caching is
                    // turned off so each fetch reaches the server.
                    request.setHeaderParams(Utils.requestHeader(true, true));
                    request.setShouldCache(false);
                    // The tag lets the request queue find or cancel this request by name.
                    request.setTag("GetRepairForm");
                    request.setRequestRetryParams();

                    // add the request object to the queue to be executed
                    activityRef.get().displayProgressDialog();
                    // The dialog is shown before the request is queued, so the success and failure
                    // handlers always have a dialog to close.
                    App.getInstance().getVolleyRequestQueue().add(request);
                    Utils.trackAppEvent(String.format(App.getInstance().getString(R.string.f_request_server_for),
                            "getRepairForm"));
                }

            } else {
                Log.e(TAG, "WeakReference returned null");
            }
        } else {
            Log.e(TAG, "WeakReference returned null");
        }
    }


    /**
     * Downloads the planning records of the current village and stores them locally, following the
     * same guard, listener and queue pattern as getRepairForm.
     */
    private void getNiyojanForm() {
        if (activityRef != null) {
            if (activityRef.get() != null) {
                if (!Utils.isNetworkAvailable(App.getInstance())) {
                    activityRef.get().showAlert(App.getInstance().getString(R.string.dialog_no_inter_message));
                } else {
                    final Response.Listener<JsonObject> successListener = new Response.Listener<JsonObject>() {
                        @Override
                        public void onResponse(JsonObject response) {
                            Utils.trackAppEvent(String.format(App.getInstance().getString(R.string.f_server_request_s),
                                    "getNiyojanForm"));
                            // The activity is checked again in the callback, because it may have
                            // gone away while the request was running.
                            if (activityRef != null) {
                                if (activityRef.get() != null) {
                                    activityRef.get().closeProgressDialog();

                                    // As with repair parsing, one try covers the whole loop. An
                                    // error on one record stops the rest, and rows added before it
                                    // remain stored.
                                    try {
                                        if (response.has("totalSize") && response.get("totalSize").getAsInt() > 0) {
                                            JsonArray records = response.get("records").getAsJsonArray();

                                            for (int i = 0; i < records.size(); i++) {
                                                JsonObject obj = records.get(i).getAsJsonObject();
                                                NiyojanPlanningBean newform = gson.fromJson(obj, NiyojanPlanningBean.class);
                                                // On a case-insensitive match, TYPE is replaced with
                                                // the resource entry's own text, so "abc" and "ABC"
                                                // are stored with identical spelling. If the key
                                                // holds a JSON null, getAsString throws and the
                                                // catch ends the loop.
                                                if (obj.has("PlannedRemedyName__c")) {
                                                    for (int position = 0; position < mListType.size(); position++) {
                                                        if (mListType.get(position).equalsIgnoreCase(obj.get("PlannedRemedyName__c").getAsString())) {
                                                            newform.setTYPE(mListType.get(position));
                                                            break;
                                                        }
                                                    }
                                                }
                                                // Marks the row as downloaded from the server before
                                                // it is inserted.
                                                newform.setIS_SYNCH("server");
                                                App.getDBInstance().addNiyojanPlanning(newform);
                                            }
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    Log.e(TAG, "WeakReference returned null");
                                }
                            } else {
                                Log.e(TAG, "WeakReference returned null");
                            }
                        }
                    };
                    final Response.ErrorListener failureListener = new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            Utils.trackAppEvent(String.format(App.getInstance().getString(R.string.f_server_request_f),
                                    "getNiyojanForm"));
                            // A failed fetch leaves the local table empty, so the next
                            // getNiyojanData call tries again.
                            closeProgressDialog();
                        }
                    };
                    final RefreshAccessToken.AuthRefreshTokenListener authRefreshTokenListener = new RefreshAccessToken.AuthRefreshTokenListener() {
                        @Override
                        public void reCallWebservice() {
                            // Re-entering the method checks the network and activity again before
                            // sending.
                            getNiyojanForm();
                        }

                        @Override
                        public void onError(Exception error) {
                            Log.e(TAG, "Error occurred while Refreshing the Access Token: " + error.getMessage());
                        }
                    };
                    // Unlike the repair query, the host comes from the stored instance URL in the
                    // preference helper; the village ID is inserted into the query as text.
                    String url = App.getPreferenceHelper().getInstanceUrl() + "/services/data/v47.0/query/?q=select+Id,Duplicate_Check__c,Sandpani_type__c,PlannedUnits__c,Sthan__c,Before_Unit__c," +
                            "Landmark__c,OwnerName__c,PlannedRemedyName__c,GroupNumber__c+from+Planned_Remedy__c+where+Village__c='" + mVillageBean.getVillage_ID() + "'+AND+Duplicate_Check__c+=+False";
                    GsonRequest<JsonObject> request = new GsonRequest<JsonObject>(Request.Method.GET, url, new TypeToken<JsonObject>() {
                    }.getType(), gson, successListener, failureListener, authRefreshTokenListener);
                    request.setHeaderParams(Utils.requestHeader(true, true));
                    request.setShouldCache(false);
                    request.setTag("GetNiyojanForm");
                    request.setRequestRetryParams();

                    // add the request object to the queue to be executed
                    activityRef.get().displayProgressDialog();
                    App.getInstance().getVolleyRequestQueue().add(request);
                    Utils.trackAppEvent(String.format(App.getInstance().getString(R.string.f_request_server_for),
                            "getNiyojanForm"));
                }

            } else {
                Log.e(TAG, "WeakReference returned null");
            }
        } else {
            Log.e(TAG, "WeakReference returned null");
        }
    }


    /**
     * Logs a local-database event, then returns the saved MojMap manpower rows linked to the given
     * id.
     */
    public ArrayList<MojMapBean> getAllMojMapManpoweSave(String id) {
        Utils.trackAppEvent(String.format(App.getInstance().getString(R.string.f_update_local_db),
                "NiyojanPlanningListFragment-Update MojMapManpower"));
        return App.getDBInstance().getAllMojMapManpoweSave(id);
    }


    /**
     * Logs the event before the deletion, so it is recorded even if the delete fails.
     */
    public void deleteMojMapManpowerSave(MojMapBean bean) {
        Utils.trackAppEvent(String.format(App.getInstance().getString(R.string.f_update_local_db),
                "NiyojanPlanningListFragment-Delete MojMapManpower"));
        App.getDBInstance().deleteMojMapManpowerSave(bean);
    }


    /**
     * Deletes only the local planning row, with no server call; the remote delete methods below
     * also remove linked MojMap rows.
     */
    public void deleteNiyojanPlanning(NiyojanPlanningBean bean) {
        Utils.trackAppEvent(String.format(App.getInstance().getString(R.string.f_update_local_db),
                "NiyojanPlanningListFragment-Delete Niyojan Planning"));
        App.getDBInstance().deleteNiyojanPlanning(bean);
    }


    /**
     * Deletes a Planned_Remedy__c record on the server by ID and then cleans up locally. Local
     * rows stay untouched when there is no activity, no network or the server call fails.
     */
    public void deleteNiyojanPlanningV2(final String itemId) {
        if (activityRef != null) {
            if (activityRef.get() != null) {
                if (!Utils.isNetworkAvailable(App.getInstance())) {
                    activityRef.get().showAlert(App.getInstance().getString(R.string.dialog_no_inter_message));
                } else {
                    final Response.Listener<JsonObject> successListener = new Response.Listener<JsonObject>() {
                        @Override
                        public void onResponse(JsonObject response) {
                            Utils.trackAppEvent(String.format(App.getInstance().getString(R.string.f_server_request_s),
                                    "deleteNiyojanPlanning"));
                            if (activityRef != null) {
                                if (activityRef.get() != null) {
                                    activityRef.get().closeProgressDialog();

                                    // Linked MojMap manpower rows are removed before the planning
                                    // row itself, so none are left pointing at a deleted plan.
                                    ArrayList<MojMapBean> mojBeans = App.getDBInstance().getAllMojMapManpoweSave(itemId);
                                    for (int i = 0; i < mojBeans.size(); i++) {
                                        MojMapBean tmpbean = mojBeans.get(i);
                                        App.getDBInstance().deleteMojMapManpowerSave(
                                                tmpbean
                                        );
                                    }

                                    // Only the ID is set on this bean, and that bean is what the
                                    // database delete receives.
                                    NiyojanPlanningBean bean = new NiyojanPlanningBean();
                                    bean.setID(itemId);
                                    App.getDBInstance().deleteNiyojanPlanning(bean);
                                    // updateUI runs last, after both local deletions, so the
                                    // screen reloads without the removed rows.
                                    activityRef.get().updateUI();
                                } else {
                                    Log.e(TAG, "WeakReference returned null");
                                }
                            } else {
                                Log.e(TAG, "WeakReference returned null");
                            }
                        }
                    };
                    final Response.ErrorListener failureListener = new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            Utils.trackAppEvent(String.format(App.getInstance().getString(R.string.f_server_request_f),
                                    "deleteNiyojanPlanning"));
                            closeProgressDialog();
                        }
                    };
                    final RefreshAccessToken.AuthRefreshTokenListener authRefreshTokenListener = new RefreshAccessToken.AuthRefreshTokenListener() {
                        @Override
                        public void reCallWebservice() {
                            // On retry, the captured itemId is passed again so the same record is
                            // targeted.
                            deleteNiyojanPlanningV2(itemId);
                        }

                        @Override
                        public void onError(Exception error) {
                            Log.e(TAG, "Error occurred while Refreshing the Access Token: " + error.getMessage());
                        }
                    };
                    // The record ID is added to the sobject path; a DELETE sent there removes that
                    // one record.
                    String url = "https://org-instance.example/services/data/v47.0/sobjects/Planned_Remedy__c/" + itemId;
                    GsonRequest<JsonObject> request = new GsonRequest<JsonObject>(Request.Method.DELETE, url, new TypeToken<JsonObject>() {
                    }.getType(), gson, successListener, failureListener, authRefreshTokenListener);
                    request.setHeaderParams(Utils.requestHeader(true, true));
                    // An empty JSON object is set as the body of the DELETE request.
                    request.setBodyParams(new JsonObject());
                    request.setShouldCache(false);
                    request.setTag("deleteNiyojanPlanning");
                    request.setRequestRetryParams();

                    // add the request object to the queue to be executed
                    activityRef.get().displayProgressDialog();
                    App.getInstance().getVolleyRequestQueue().add(request);
                    Utils.trackAppEvent(String.format(App.getInstance().getString(R.string.f_request_server_for),
                            "deleteNiyojanPlanning"));
                }

            } else {
                Log.e(TAG, "WeakReference returned null");
            }
        } else {
            Log.e(TAG, "WeakReference returned null");
        }
    }


    /**
     * Same flow as deleteNiyojanPlanningV2, but the server request targets the Planned_RemedyC2__c
     * object. The local cleanup of MojMap rows and the planning row is the same.
     */
    public void deleteNiyojanPlanning(final String itemId) {
        if (activityRef != null) {
            if (activityRef.get() != null) {
                if (!Utils.isNetworkAvailable(App.getInstance())) {
                    activityRef.get().showAlert(App.getInstance().getString(R.string.dialog_no_inter_message));
                } else {
                    final Response.Listener<JsonObject> successListener = new Response.Listener<JsonObject>() {
                        @Override
                        public void onResponse(JsonObject response) {
                            Utils.trackAppEvent(String.format(App.getInstance().getString(R.string.f_server_request_s),
                                    "deleteNiyojanPlanning"));
                            if (activityRef != null) {
                                if (activityRef.get() != null) {
                                    activityRef.get().closeProgressDialog();

                                    // After the server confirms, local rows are removed in the
                                    // same order: linked MojMap rows first, then the planning row.
                                    ArrayList<MojMapBean> mojBeans = App.getDBInstance().getAllMojMapManpoweSave(itemId);
                                    for (int i = 0; i < mojBeans.size(); i++) {
                                        MojMapBean tmpbean = mojBeans.get(i);
                                        App.getDBInstance().deleteMojMapManpowerSave(
                                                tmpbean
                                        );
                                    }

                                    NiyojanPlanningBean bean = new NiyojanPlanningBean();
                                    bean.setID(itemId);
                                    App.getDBInstance().deleteNiyojanPlanning(bean);
                                    activityRef.get().updateUI();
                                } else {
                                    Log.e(TAG, "WeakReference returned null");
                                }
                            } else {
                                Log.e(TAG, "WeakReference returned null");
                            }
                        }
                    };
                    final Response.ErrorListener failureListener = new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            Utils.trackAppEvent(String.format(App.getInstance().getString(R.string.f_server_request_f),
                                    "deleteNiyojanPlanning"));
                            closeProgressDialog();
                        }
                    };
                    final RefreshAccessToken.AuthRefreshTokenListener authRefreshTokenListener = new RefreshAccessToken.AuthRefreshTokenListener() {
                        @Override
                        public void reCallWebservice() {
                            // Retries through this method, so the request keeps going to the same
                            // object path.
                            deleteNiyojanPlanning(itemId);
                        }

                        @Override
                        public void onError(Exception error) {
                            Log.e(TAG, "Error occurred while Refreshing the Access Token: " + error.getMessage());
                        }
                    };
                    // The only difference from the V2 request is this object name in the URL.
                    String url = "https://org-instance.example/services/data/v47.0/sobjects/Planned_RemedyC2__c/" + itemId;
                    GsonRequest<JsonObject> request = new GsonRequest<JsonObject>(Request.Method.DELETE, url, new TypeToken<JsonObject>() {
                    }.getType(), gson, successListener, failureListener, authRefreshTokenListener);
                    request.setHeaderParams(Utils.requestHeader(true, true));
                    request.setBodyParams(new JsonObject());
                    request.setShouldCache(false);
                    request.setTag("deleteNiyojanPlanning");
                    request.setRequestRetryParams();

                    // add the request object to the queue to be executed
                    activityRef.get().displayProgressDialog();
                    App.getInstance().getVolleyRequestQueue().add(request);
                    Utils.trackAppEvent(String.format(App.getInstance().getString(R.string.f_request_server_for),
                            "deleteNiyojanPlanning"));
                }

            } else {
                Log.e(TAG, "WeakReference returned null");
            }
        } else {
            Log.e(TAG, "WeakReference returned null");
        }
    }


    /**
     * Totals the planned units of pending planning rows whose type is the sandpani_vapar string,
     * then passes that total to the shared result-table request. For example, rows holding "12.5"
     * and "7" give 19.5.
     */
    public void getResultTableFromRESTAPI() {
        final String REST_API_SECTION = App.getInstance().getString(R.string.sandpani_vapar);
        ArrayList<NiyojanPlanningBean> beans = App.getDBInstance().getAllPendingNiyojanPlanningByType(REST_API_SECTION);
        float sandNonPaniVaparGavchaUnits = 0f;
        if (beans != null && !beans.isEmpty()) {
            for (NiyojanPlanningBean bean : beans) {
                // Float.parseFloat throws on a null or non-numeric unit value, and the loop has no
                // catch, so one bad row stops the whole call before any request is made.
                sandNonPaniVaparGavchaUnits += Float.parseFloat(bean.getPlannedTotalUnits());
            }
        }
        // The endpoint path, key, request tag and event name are passed to the parent's overload,
        // which carries out the request.
        getResultTableFromRESTAPI("/services/apexrest/c1Sandpani_type/", "S_C_V", "GetC1SectionResults", "getC1SectionResult", sandNonPaniVaparGavchaUnits);
    }


    @Override
    public int getCalculatedMarksByWork(float units) {
        int calculatedUnits = 0;
        // A family count of "0" gives Infinity for positive units, which scores 10, and NaN for
        // zero units, which fails every comparison and scores 0. A non-numeric count throws.
        float percentDone = (100f) * units / Float.parseFloat(mVillageBean.getVillage_family_count());
        if (percentDone > 95f) {
            calculatedUnits += 10;
        } else if (90f < percentDone && percentDone <= 95f) {
            calculatedUnits += 8;
        } else if (80f < percentDone && percentDone <= 90f) {
            calculatedUnits += 6;
        } else if (70f < percentDone && percentDone <= 80f) {
            calculatedUnits += 3;
        } else if (percentDone < 70f) {
            // no marks
        } else if (percentDone == 70f) {
            // no marks
        }
        return calculatedUnits;
    }


    /**
     * Target is 95 percent of the first stored village's family count. For 200 families that is
     * 190, passed through Utils.roundToNextFloat and then cut to an int. With no village stored,
     * get(0) throws.
     */
    public int getGavacheTarget() {
        return (int) Utils.roundToNextFloat((Float.parseFloat(App.getDBInstance().getAllVillageForm().get(0).getVillage_family_count()) * 95f / 100f));
    }


    /**
     * Counts pending rows in the planning content URI whose type column equals the sandpani_vapar
     * string, using a bound "type = ?" selection argument rather than concatenated text.
     */
    public int getSandPaniPendingEntriesCount() {
        return (App.getDBInstance().getPendingRecordsCount(DBConstants.NIYOJAN_PLAAING_NEW_FORM_CONTENT_URI,
                "type = ?", new String[]{App.getInstance().getString(R.string.sandpani_vapar)}));
    }
}
