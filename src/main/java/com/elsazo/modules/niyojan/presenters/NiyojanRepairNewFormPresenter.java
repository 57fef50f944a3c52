/*
 * Turns one repair form into a stored record and syncs it with a REST service.
 * saveLocallyAndMakeAPICall builds a fresh NiyojanRepairBean and copies any chosen photo into the
 * external directory, named from a type prefix and the record id. Offline, it writes the record to
 * the local database unsynced. Online, it POSTs new records and records with local ids, and
 * PATCHes records that already carry a server id. The Volley callbacks finish the job from the
 * shared fields repair, finalUri, photo, surveyID and imageSent: they mark the record synced,
 * rename the photo to the server id, write the database and may upload the image, whose response
 * finally closes the screen.
 */
package com.elsazo.modules.niyojan.presenters;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.elsazo.App;
import com.elsazo.R;
import com.elsazo.database.DatabaseHandler;
import com.elsazo.listeners.FormCommonActivityListener;
import com.elsazo.model.VillageBean;
import com.elsazo.modules.niyojan.models.NiyojanRepairBean;
import com.elsazo.modules.survey.models.SurveyBean;
import com.elsazo.restapi.RESTAPIHelper;
import com.elsazo.utils.Const;
import com.elsazo.utils.GPSTracker;
import com.elsazo.utils.GsonRequest;
import com.elsazo.utils.RefreshAccessToken;
import com.elsazo.utils.Utils;

import java.io.File;
import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds state between a save and its network callbacks. The fields are set by
 * saveLocallyAndMakeAPICall and read later by the response handlers, so a second save before a
 * response arrives overwrites what that response will use.
 */
public class NiyojanRepairNewFormPresenter {

    /**
     * Log tag used by the request methods and their token-refresh listeners.
     */
    private final String TAG = "SurveyFormPresenter";

    // The screen this presenter reports to.
    private WeakReference<FormCommonActivityListener> activityRef;
    /**
     * Photo URI of the latest save. A non-null value tells the response handlers that a photo was
     * copied and may need renaming and uploading.
     */
    private Uri finalUri;
    /**
     * File name prefix for the current record type, either "NiyojanRepair_" or "MojmapRepair_".
     * Callbacks add the id and ".jpg" to rebuild the stored photo path, so id 5 gives
     * "NiyojanRepair_5.jpg".
     */
    private String photo = "";
    /**
     * Picks the message shown when the image upload response arrives: 1 after a new record's POST,
     * 2 after an offline record's POST. The start value -1, or anything else, takes the default
     * case. The field is never reset, so it keeps the last value set.
     */
    private int imageSent = -1;
    /**
     * Survey id of the latest save. It is sent as SurveyID__c and used to find the survey row that
     * gets linked to the repair id.
     */
    private String surveyID = "";

    /**
     * Shared Gson instance from RESTAPIHelper, passed to every GsonRequest. clearData sets it to
     * null.
     */
    private Gson gson;

    /**
     * Record built by the latest save. The response handlers change its sync flag and id before
     * writing it to the database.
     */
    private NiyojanRepairBean repair;

    // Constructor
    public NiyojanRepairNewFormPresenter(FormCommonActivityListener activity) {
        // A weak reference does not keep the screen alive, so get() returns null once the screen
        // has been collected.
        this.activityRef = new WeakReference<>(activity);
        this.gson = RESTAPIHelper.gson;
    }

    /*
     *@detail : This method clears the references held by this presenter.
     */

    public void clearData() {
        // After this, submitDataToServer and updateNiyojanOnserver log and return at their null
        // check instead of sending a request.
        activityRef = null;
        gson = null;
        repair = null;
    }
/*
  *This method fetches the count of all pending Niyojan repair forms
  */

    public int getAllPendingNiyojanRepairCount() {
        // Delegates the count entirely to the database handler.
        return App.getDBInstance().getAllPendingNiyojanRepairCount();
    }

    /**
     * Reads the position from the GPS tracker once, at call time, and passes an empty
     * currentCondition. In the offline edit branch, that empty string is what gets compared with
     * the second entry of items_current_condition.
     */
    public void saveToDB(String owner, String place, String dateStr,
                         String type, int done, Uri finalUri,
                         Boolean isNew, GPSTracker gpsTracker, String
                                 repair,
                         String drawBack, NiyojanRepairBean bean,
                         String surveyID) {
        this.saveLocallyAndMakeAPICall(owner,
                place, dateStr,
                type, done, finalUri, isNew,
                gpsTracker.getLatitude(),
                gpsTracker.getLongitude(),
                repair, drawBack, bean, "",
                surveyID);
    }

    /*
    This method is used to save the data of current form to DB & makes the API call to save the data on server.
     */
    public void saveLocallyAndMakeAPICall(String owner, String place,
                                          String dateStr, String type,
                                          int done, Uri finalUri, Boolean isNew,
                                          double latitude, double longitude,
                                          String repair_type,
                                          String drawBack,
                                          NiyojanRepairBean bean,
                                          String currentCondition,
                                          String surveyID) {
        // Maps the selected repair label to its position in the string array; the record stores
        // that index as text. indexOf gives -1 for a label not in the array, so the record would
        // store "-1". The server payloads send the raw labels instead.
        List<String> repairTypes = Arrays.asList(App.getInstance()
                .getResources()
                .getStringArray(R
                        .array
                        .items_array_repair_type));

        int repairType = repairTypes.indexOf(repair_type);

        List<String> repairTypeDrawBack = Arrays.asList(App.getInstance()
                .getResources()
                .getStringArray(R
                        .array
                        .items_array_repair_drawback));

        // Same mapping for the drawback label. The index goes to the local record and the label
        // text goes to RemedyError__c.
        int repairTypeDrawBackIndex = repairTypeDrawBack.indexOf(drawBack);

        // A new bean is built on every save. From an existing bean only the id is carried over;
        // all other fields come from the arguments.
        repair = new NiyojanRepairBean();
        this.surveyID = surveyID;
        this.finalUri = finalUri;
        // Any type other than "Niyojan" (compared case-insensitively) is treated as Mojmap, both
        // here and in the branches below.
        if (type.equalsIgnoreCase("Niyojan"))
            photo = "NiyojanRepair_";
        else
            photo = "MojmapRepair_";
        // New records, and edits with no bean, take the next local counter value as their id and
        // store the counter plus one. For example, counter 5 gives id "5" and leaves 6 stored. An
        // edit with a bean keeps that bean's id, which may be a local or a server id;
        // DatabaseHandler.isLocalId tells them apart later.
        if (isNew) {
            repair.setREPAIR_ID("" + App.getPreferenceHelper()
                    .getNiyojanRepairId());
            App.getPreferenceHelper()
                    .putNiyojanRepairId(App.getPreferenceHelper()
                            .getNiyojanRepairId() + 1);
        } else {
            if (bean == null) {
                repair.setREPAIR_ID("" + App.getPreferenceHelper()
                        .getNiyojanRepairId());
                App.getPreferenceHelper()
                        .putNiyojanRepairId(App.getPreferenceHelper()
                                .getNiyojanRepairId() + 1);
            } else {
                repair.setREPAIR_ID(bean.getREPAIR_ID());
            }
        }

        // For Niyojan records, coordinates are stored only when a photo was picked. The photo is
        // copied to the external directory under the id-based name so the callbacks can find it
        // again.
        if (type.equalsIgnoreCase("Niyojan")) {
            if (finalUri != null) {
                repair.setNIYOJAN_LAT(latitude + "");
                repair.setNIYOJAN_LNG(longitude + "");

                // The directory is created before the file is written. The same path expression is
                // rebuilt in the response handlers, so both must stay in sync.
                String path = Utils.getExternalStoragePath() + "/" +
                        App.getInstance().getResources().getString(R.string
                                .external_dir) + "/";
                String imgName = "NiyojanRepair_" + repair.getREPAIR_ID() + ".jpg";
                Utils.makedirs(path);
                File file = new File(path, imgName);
                Utils.saveUriToPath(App.getInstance(), finalUri, file);
            }
        } else {
            // Mojmap records need done to be non-zero. With done 0, an alert is shown and the
            // method returns before anything is saved or sent, although the id counter above has
            // already advanced.
            if (done == 0) {
                if (this.activityRef != null) {
                    this.activityRef.get()
                            .showAlert(App
                                    .getInstance()
                                    .getResources()
                                    .getString(R
                                            .string
                                            .check_fields));
                }
                return;
            }

            // Mojmap coordinates and photo use the MOJMAP fields and the "MojmapRepair_" file
            // name, mirroring the Niyojan branch.
            if (finalUri != null) {
                repair.setMOJMAP_LAT(latitude + "");
                repair.setMOJMAP_LNG(longitude + "");

                String path = Utils.getExternalStoragePath() + "/" +
                        App.getInstance().getResources().getString(R.string
                                .external_dir) + "/";
                String imgName = "MojmapRepair_" + repair.getREPAIR_ID() + ".jpg";
                Utils.makedirs(path);
                File file = new File(path, imgName);
                Utils.saveUriToPath(App.getInstance(), finalUri, file);
            }
        }

        // Fields common to both types. Owner and place must be non-null because they are trimmed.
        repair.setREPAIR_DONE(done + "");
        // Every save starts unsynced. Only the response handlers set "true" before their database
        // writes; offline saves keep "false".
        repair.setIS_SYNCH("false");
        repair.setREPAIR_OWNER(owner.trim());
        repair.setREPAIR_PLACE(place.trim());
        repair.setREPAIR_TYPENAME(repairType + "");
        repair.setDATE(dateStr);
        repair.setREPAIR_TYPEDRAWBACK(repairTypeDrawBackIndex + "");
        repair.setTYPE(type);
        repair.setSurveyId(surveyID);

        // Four outcomes follow: new or edit, each either online or offline.
        if (isNew) {
            if (Utils.isNetworkAvailable(App.getInstance())) {
                try {
                    this.activityRef.get().displayProgressDialog();
                    JSONObject jsonObject = new JSONObject();
                    // Uses the first stored village. An empty village table makes get(0) throw, so
                    // at least one village must be stored before an online save.
                    VillageBean selectedVillage =
                            App.getDBInstance()
                                    .getAllVillageForm().get(0);
                    jsonObject.put("Village__c",
                            selectedVillage.getVillage_ID());
                    jsonObject.put("ExistingRemedyName__c",
                            repair_type);
                    jsonObject.put("RemedyError__c",
                            drawBack);
                    // GatSurveyNumber__c is filled from the trimmed owner field.
                    jsonObject.put("GatSurveyNumber__c",
                            repair.getREPAIR_OWNER());
                    // The new-record payload always uses the Niyojan location keys, whatever the
                    // type. The edit payloads below choose the keys by type.
                    jsonObject.put("Niyojan_Location__Latitude__s",
                            latitude);
                    jsonObject.put("Niyojan_Location__Longitude__s",
                            longitude);
                    // REPAIR_OWNER_NAME is not set anywhere in this method, so it carries whatever
                    // default the fresh bean has.
                    jsonObject.put("OwnerName__c",
                            repair.getREPAIR_OWNER_NAME());
                    jsonObject.put("Sthan__c",
                            repair.getREPAIR_PLACE());
                    jsonObject.put("SurveyID__c",
                            this.surveyID);

                    // done 0 or 2 sends "false"; any other value, for example 1, sends "true".
                    if (done == 0 || done == 2) {
                        jsonObject.put("Is_Repaired__c", "false");
                    } else {
                        jsonObject.put("Is_Repaired__c", "true");
                    }

                    // POST to the object collection. handleResponse expects the created record's
                    // "id" in the reply.
                    String temp = "https://crm.example/services/data/v47.0/sobjects/Existing_Remedy__c/";
                    submitDataToServer(temp, jsonObject, Const.ServiceCode.ADDREPAIR);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                // Offline new record: links a survey row to the local repair id, then inserts the
                // unsynced record. The loop keeps only the last matching row; an empty list leaves
                // bean1 null and no survey is updated.
                ArrayList<SurveyBean> data =
                        App.getDBInstance()
                                .getSurvey(this.surveyID);
                SurveyBean bean1 = null;
                for (int i = 0; i < data.size(); i++) {
                    bean1 = data.get(i);
                }
                if (bean1 != null) {
                    bean1.setNiyojanId(repair.getREPAIR_ID());
                    App.getDBInstance()
                            .updateSurvey(bean1,
                                    this.surveyID);
                }

                // Inserted after the survey link, under the local counter id. A later online edit
                // finds that id local and POSTs it as a new server record.
                App.getDBInstance()
                        .addNiyojanRepairForm(this.repair);
                this.activityRef.get()
                        .showAlert(App.getInstance().getResources()
                                .getString(R.string.niyojan_entry_done_mr));
                // The screen is closed right after the alert; nothing further is sent.
                this.activityRef.get().closeCurrentActivity();
            }
        } else {

            if (Utils.isNetworkAvailable(App.getInstance())) {
                try {
                    // An id from the local counter has never reached the server, so it is POSTed
                    // as a new record with ADDOFFLINEREPAIR. That handler swaps the database row
                    // over to the server id.
                    if (DatabaseHandler.isLocalId(repair.getREPAIR_ID())) {
                        this.activityRef.get().displayProgressDialog();
                        JSONObject jsonObject = new JSONObject();
                        VillageBean selectedVillage =
                                App
                                        .getDBInstance()
                                        .getAllVillageForm()
                                        .get(0);
                        jsonObject.put("Village__c",
                                selectedVillage.getVillage_ID());
                        jsonObject.put("ExistingRemedyName__c",
                                repair_type);
                        jsonObject.put("RemedyError__c",
                                drawBack);
                        jsonObject.put("GatSurveyNumber__c",
                                repair.getREPAIR_OWNER());
                        // Location keys are chosen by type: Niyojan or Mojmap latitude and
                        // longitude fields.
                        if (type.equalsIgnoreCase("Niyojan")) {
                            jsonObject.put("Niyojan_Location__Latitude__s",
                                    latitude);
                            jsonObject.put("Niyojan_Location__Longitude__s",
                                    longitude);
                        } else {
                            jsonObject.put("Mojmap_Location__Latitude__s",
                                    latitude);
                            jsonObject.put("Mojmap_Location__Longitude__s",
                                    longitude);
                        }
                        jsonObject.put("OwnerName__c",
                                repair.getREPAIR_OWNER_NAME());
                        if (done == 0 || done == 2) {
                            jsonObject.put("Is_Repaired__c", "false");
                        } else {
                            jsonObject.put("Is_Repaired__c", "true");
                        }
                        jsonObject.put("Sthan__c",
                                repair.getREPAIR_PLACE());
                        jsonObject.put("SurveyID__c",
                                this.surveyID);
                        String temp = "https://crm.example/services/data/v47.0/sobjects/Existing_Remedy__c/";
                        submitDataToServer(temp, jsonObject, Const.ServiceCode.ADDOFFLINEREPAIR);
                    } else {
                        // The record already has a server id, so the existing record is PATCHed.
                        // This payload has no Village__c or SurveyID__c, so those fields are not
                        // sent with an update.
                        this.activityRef.get()
                                .displayProgressDialog();
                        JSONObject jsonObject = new JSONObject();

                        jsonObject.put("ExistingRemedyName__c",
                                repair_type);
                        jsonObject.put("RemedyError__c",
                                drawBack);
                        jsonObject.put("GatSurveyNumber__c",
                                repair.getREPAIR_OWNER());
                        if (type.equalsIgnoreCase("Niyojan")) {
                            jsonObject.put("Niyojan_Location__Latitude__s",
                                    latitude);
                            jsonObject.put("Niyojan_Location__Longitude__s",
                                    longitude);
                        } else {
                            jsonObject.put("Mojmap_Location__Latitude__s",
                                    latitude);
                            jsonObject.put("Mojmap_Location__Longitude__s",
                                    longitude);
                        }
                        if (done == 0 || done == 2) {
                            jsonObject.put("Is_Repaired__c", "false");
                        } else {
                            jsonObject.put("Is_Repaired__c", "true");
                        }
                        jsonObject.put("OwnerName__c",
                                repair.getREPAIR_OWNER_NAME());
                        jsonObject.put("Sthan__c",
                                repair.getREPAIR_PLACE());
                        // The record id is appended to the collection URL; an id "abc" gives
                        // ".../Existing_Remedy__c/abc/".
                        String temp = "https://crm.example/services/data/v47.0/sobjects/Existing_Remedy__c/"
                                .concat(repair.getREPAIR_ID() +
                                        "/");

                        updateNiyojanOnserver(temp, jsonObject);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                // Offline edit. The record is inserted only when there is no bean and
                // currentCondition equals the second entry of items_current_condition; every other
                // case updates the row with the same id. currentCondition must be non-null because
                // it is dereferenced here.
                if (bean == null && currentCondition.equalsIgnoreCase
                        (App.getInstance()
                                .getResources()
                                .getStringArray(R
                                        .array
                                        .items_current_condition)[1])) {
                    App.getDBInstance()
                            .addNiyojanRepairForm(this.repair);
                } else {
                    App.getDBInstance()
                            .updateNiyojanRepairForm(this.repair);
                }

                // The offline paths show the same entry-done message and close the screen without
                // any server call.
                this.activityRef.get().showAlert(App.getInstance()
                        .getResources()
                        .getString(R.string.niyojan_entry_done_mr));
                this.activityRef.get().closeCurrentActivity();
            }
        }
    }

    /**
     * Success path of the PATCH, whose response body is ignored. It marks the record synced and
     * rebuilds the photo path from the prefix and the unchanged id. If that file exists, it
     * updates the row and uploads the image, and the image response closes the screen, with the
     * message chosen by imageSent's current value. Otherwise it updates, alerts and closes at
     * once.
     */
    private void handleResponse() {
        repair.setIS_SYNCH("true");
        Utils.trackAppEvent(String.format(App
                .getInstance()
                .getString(R.string.f_update_local_db), "NiyojanRepairNewFormFragment-Update Niyojan Repair"));

        // A null finalUri means no photo was picked in this save, so there is nothing to upload.
        if (this.finalUri != null) {
            String oldName = Utils.getExternalStoragePath() + "/" +
                    App.getInstance().getResources().getString(R.string
                            .external_dir) + "/" + this.photo +
                    repair.getREPAIR_ID() + ".jpg";


            File f = new File(oldName);
            if (f.exists()) {
                App.getDBInstance()
                        .updateNiyojanRepairForm(this.repair);
                if (this.activityRef != null) {
                    this.activityRef.get().showAlert(App
                            .getInstance()
                            .getResources()
                            .getString(R.string.niyojan_entry_done_mr));
                }
                // The screen stays open here; the ADDIMAGE branch of handleResponse closes it.
                sendImage(this.finalUri,
                        repair);
            } else {
                App.getDBInstance()
                        .updateNiyojanRepairForm(this.repair);
                this.activityRef.get().showAlert(App
                        .getInstance()
                        .getResources()
                        .getString(R.string.niyojan_entry_done_mr));
                this.activityRef.get().closeCurrentActivity();
            }
        } else {
            App.getDBInstance()
                    .updateNiyojanRepairForm(this.repair);
            this.activityRef.get().showAlert(App
                    .getInstance()
                    .getResources()
                    .getString(R.string.niyojan_entry_done_mr));
            this.activityRef.get().closeCurrentActivity();
        }
    }

    /**
     * Uploads the photo as one attachment. It returns quietly when offline, and then no screen
     * close follows from this path. The repair must already carry its server id, because that id
     * is sent as ParentId.
     */
    private void sendImage(Uri finalUri, NiyojanRepairBean repair) {
        if (!Utils.isNetworkAvailable(App.getInstance()))
            return;
        this.activityRef.get().displayProgressDialog();
        JSONArray data = new JSONArray();

        try {
            JSONObject object = new JSONObject();
            // An empty or null owner name is sent as "-".
            if (TextUtils.isEmpty(repair.getREPAIR_OWNER_NAME())) {
                object.put("Name", "-");
            } else {
                object.put("Name", repair.getREPAIR_OWNER_NAME());
            }

            object.put("ParentId", repair.getREPAIR_ID());
            // Body is whatever Utils.encodeBase64 returns for the URI together with the fixed
            // picture_crop.jpg path.
            object.put("Body", Utils
                    .encodeBase64(finalUri,
                            Utils.getExternalStoragePath() + "/Paani/" +
                                    "picture_crop.jpg"));
            data.put(object);

            JSONObject jsonObject = new JSONObject();
            // The service receives the attachment wrapped as {"attachments":[...]}.
            jsonObject.put("attachments", data);
            String temp = "https://crm.example/services/apexrest/attachment/";

            NiyojanRepairNewFormPresenter.this.submitDataToServer(temp,
                    jsonObject, Const.ServiceCode.ADDIMAGE);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends a POST and routes the reply by serviceCode. It returns early when the screen reference
     * was cleared or the device is offline, showing an alert in the offline case. On success it
     * records an event, closes the progress dialog and calls handleResponse. On a network error it
     * only records an event and closes the dialog, so this presenter writes nothing to the
     * database for that save.
     */
    private void submitDataToServer(final String targetUrl, final
    JSONObject jsonObject, final int serviceCode) {
        if (this.activityRef == null) {
            Log.e(TAG, "Activity reference returned null");
            return;
        }

        if (!Utils.isNetworkAvailable(App.getInstance())) {
            this.activityRef.get().showAlert(App.getInstance()
                    .getString(R.string.dialog_no_inter_message));
            return;
        }

        Response.Listener<JSONObject> listener = new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                // Offline and new repair submissions share the same tracking events; image uploads
                // have their own.
                if (serviceCode == Const.ServiceCode.ADDREPAIR || serviceCode == Const.ServiceCode.ADDOFFLINEREPAIR) {
                    Utils.trackAppEvent(App.getInstance()
                            .getResources()
                            .getString(R.string
                                    .add_repair_response));
                } else if (serviceCode == Const.ServiceCode.ADDIMAGE) {
                    Utils.trackAppEvent(App.getInstance()
                            .getResources()
                            .getString(R.string
                                    .add_image_response));
                }

                closeProgressDialog();
                handleResponse(serviceCode, response);
            }
        };

        Response.ErrorListener errorListener = new
                Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                        if (serviceCode == Const.ServiceCode.ADDREPAIR || serviceCode == Const.ServiceCode.ADDOFFLINEREPAIR) {
                            Utils.trackAppEvent(App.getInstance()
                                    .getResources()
                                    .getString(R.string
                                            .add_repair_error));
                        } else if (serviceCode == Const.ServiceCode.ADDIMAGE) {
                            Utils.trackAppEvent(App.getInstance()
                                    .getResources()
                                    .getString(R.string
                                            .add_image_error));
                        }

                        closeProgressDialog();

                    }
                };

        // After a token refresh, the same URL, body and code are sent again by re-entering this
        // method, so its null and network checks run again.
        RefreshAccessToken
                .AuthRefreshTokenListener refreshTokenListener = new RefreshAccessToken.AuthRefreshTokenListener() {
            @Override
            public void reCallWebservice() {
                submitDataToServer(targetUrl, jsonObject, serviceCode);
                Log.d(TAG, "Access token refreshed...");
            }

            @Override
            public void onError(Exception e) {
                Log.e(TAG, "Error occurred while Refreshing the Access Token: " + e.getMessage());
            }
        };

        // The reply type is org.json JSONObject, which handleResponse reads with has, getString
        // and optString.
        Type collectionType = new TypeToken<JSONObject>() {
        }.getType();
        GsonRequest<JSONObject> gsonRequest = new GsonRequest<>(Request
                .Method.POST, targetUrl, collectionType, this.gson, listener,
                errorListener, refreshTokenListener);
        // Caching is off so every submit goes to the server. The "submitSurveyForm" tag is shared
        // with the PATCH requests, so cancelling that tag on the queue affects both.
        gsonRequest.setHeaderParams(Utils.requestHeader(true, true));
        gsonRequest.setBodyParams(jsonObject);
        gsonRequest.setShouldCache(false);
        gsonRequest.setTag("submitSurveyForm");
        gsonRequest.setRequestRetryParams();
        // The dialog is shown again just before queuing, so every path that reaches this point,
        // including the token recall, shows progress.
        this.activityRef.get().displayProgressDialog();
        App.getInstance().getVolleyRequestQueue().add(gsonRequest);

        // Call-tracking events are recorded after the request is queued.
        if (serviceCode == Const.ServiceCode.ADDREPAIR || serviceCode == Const.ServiceCode.ADDOFFLINEREPAIR) {
            Utils.trackAppEvent(App.getInstance()
                    .getResources()
                    .getString(R.string
                            .add_repair_call));
        } else if (serviceCode == Const.ServiceCode.ADDIMAGE) {
            Utils.trackAppEvent(App.getInstance()
                    .getResources()
                    .getString(R.string
                            .add_image_call));
        }
    }


    /**
     * Dispatches a POST reply by service code. Each repair branch sets the sync flag first, so the
     * row written below is stored as synced.
     */
    private void handleResponse(int serviceCode, JSONObject object) {
        switch (serviceCode) {
            // Offline-created record, already stored under its local id. With an "id" in the
            // reply, the row is replaced under the server id, the photo is renamed to match, and
            // the image is uploaded if the file exists.
            case Const.ServiceCode.ADDOFFLINEREPAIR:
                try {
                    repair.setIS_SYNCH("true");
                    Utils.trackAppEvent(String.format(App
                            .getInstance()
                            .getString(R.string.f_update_local_db), "NiyojanRepairNewFormFragment-Delete Niyojan Repair"));

                    if (object.has("id")) {
                        // The stored row is keyed by the local id, so it is removed here and added
                        // back below under the server id.
                        App.getDBInstance().deleteNiyojanRepairData(this.repair);
                        if (this.finalUri != null) {

                            // Example: prefix "MojmapRepair_", local id 5 and server id "abc"
                            // rename MojmapRepair_5.jpg to MojmapRepair_abc.jpg.
                            String oldName = Utils.getExternalStoragePath()
                                    + "/" +
                                    App.getInstance()
                                            .getResources()
                                            .getString(R.string.external_dir) + "/" + this.photo +
                                    repair.getREPAIR_ID() + ".jpg";


                            File f = new File(oldName);
                            if (f.exists()) {
                                String newName = Utils
                                        .getExternalStoragePath()
                                        + "/" +
                                        App.getInstance().getResources().getString(R
                                                .string.external_dir) + "/" + this.photo +
                                        object.getString("id") + ".jpg";

                                File f1 = new File(newName);
                                f.renameTo(f1);

                                // Set before the upload so that the ADDIMAGE reply shows
                                // niyojan_new_entry_mr.
                                this.imageSent = 2;
                                // The id must change before sendImage, because ParentId is read
                                // from the record.
                                repair.setREPAIR_ID(object.getString("id"));
                                App.getDBInstance()
                                        .addNiyojanRepairForm(this.repair);

                                sendImage(this.finalUri, repair);
                            } else {
                                repair.setREPAIR_ID(object.getString("id"));
                                App.getDBInstance()
                                        .addNiyojanRepairForm(this.repair);
                                this.activityRef.get()
                                        .showAlert(App.getInstance()
                                                .getResources()
                                                .getString(R.string.niyojan_entry_done_mr));
                                this.activityRef.get().closeCurrentActivity();

                            }
                        } else {
                            repair.setREPAIR_ID(object.getString("id"));
                            App.getDBInstance()
                                    .addNiyojanRepairForm(this.repair);
                            this.activityRef.get()
                                    .showAlert(App.getInstance()
                                            .getResources()
                                            .getString(R.string.niyojan_entry_done_mr));
                            this.activityRef.get().closeCurrentActivity();

                        }
                    } else {
                        // With no "id" in the reply, optString keeps the current local id and the
                        // row is updated in place, now flagged synced.
                        repair.setREPAIR_ID(object.optString("id", repair.getREPAIR_ID()));
                        App.getDBInstance()
                                .updateNiyojanRepairForm(this.repair);
                        this.activityRef.get()
                                .showAlert(App.getInstance()
                                        .getResources()
                                        .getString(R.string.niyojan_entry_done_mr));
                        this.activityRef.get().closeCurrentActivity();

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;

            // New record; it had no database row yet. With an "id", it is inserted under the
            // server id, the survey row is linked to it, and the photo is renamed and uploaded if
            // its file exists.
            case Const.ServiceCode.ADDREPAIR:
                try {
                    repair.setIS_SYNCH("true");

                    Utils.trackAppEvent(String.format(App
                            .getInstance()
                            .getString(R.string.f_update_local_db), "NiyojanRepairNewFormFragment-Add Niyojan Repair"));

                    if (object.has("id")) {
                        if (this.finalUri != null) {

                            String oldName =
                                    Utils.getExternalStoragePath() + "/" +
                                            App
                                                    .getInstance()
                                                    .getResources()
                                                    .getString(R.string.external_dir)
                                            + "/" +
                                            this.photo + repair.getREPAIR_ID() + ".jpg";

                            File f = new File(oldName);
                            if (f.exists()) {
                                String newName =
                                        Utils.getExternalStoragePath() + "/" +
                                                App
                                                        .getInstance()
                                                        .getResources()
                                                        .getString(R.string.external_dir)
                                                + "/" +
                                                this.photo + object.getString("id") + ".jpg";

                                File f1 = new File(newName);
                                f.renameTo(f1);

                                // Selects the survey_entry_accepted message for the coming
                                // ADDIMAGE reply.
                                this.imageSent = 1;

                                repair.setREPAIR_ID(object.getString("id"));
                                App.getDBInstance()
                                        .addNiyojanRepairForm(this.repair);

                                // The last survey row returned for surveyID gets the server id. If
                                // no row is returned, the survey is left unchanged.
                                ArrayList<SurveyBean> data =
                                        App.getDBInstance()
                                                .getSurvey(this.surveyID);
                                SurveyBean bean = null;
                                for (int i = 0; i < data.size(); i++) {
                                    bean = data.get(i);
                                }
                                if (bean != null) {
                                    bean.setNiyojanId(object.getString("id"));
                                    App.getDBInstance()
                                            .updateSurvey(bean,
                                                    this.surveyID);
                                }
                                sendImage(this.finalUri, repair);
                            } else {
                                // No stored photo file: the id is still swapped and the record
                                // inserted, but the screen closes now instead of waiting for an
                                // upload.
                                repair.setREPAIR_ID(object.getString("id"));
                                this.activityRef.get()
                                        .showAlert(App.getInstance()
                                                .getResources()
                                                .getString(R.string.niyojan_entry_established_mr));

                                App.getDBInstance()
                                        .addNiyojanRepairForm(this.repair);

                                ArrayList<SurveyBean> data =
                                        App.getDBInstance()
                                                .getSurvey(this.surveyID);
                                SurveyBean bean = null;
                                for (int i = 0; i < data.size(); i++) {
                                    bean = data.get(i);
                                }
                                if (bean != null) {
                                    bean.setNiyojanId(object.getString("id"));
                                    App.getDBInstance()
                                            .updateSurvey(bean,
                                                    this.surveyID);
                                }
                                this.activityRef.get().closeCurrentActivity();

                            }
                        } else {
                            repair.setREPAIR_ID(object.getString("id"));
                            this.activityRef.get()
                                    .showAlert(App.getInstance()
                                            .getResources()
                                            .getString(R.string.niyojan_entry_established_mr));
                            App.getDBInstance()
                                    .addNiyojanRepairForm(this.repair);

                            ArrayList<SurveyBean> data =
                                    App.getDBInstance()
                                            .getSurvey(this.surveyID);
                            SurveyBean bean = null;
                            for (int i = 0; i < data.size(); i++) {
                                bean = data.get(i);
                            }
                            if (bean != null) {
                                bean.setNiyojanId(object.getString("id"));
                                App.getDBInstance()
                                        .updateSurvey(bean,
                                                this.surveyID);
                            }
                            this.activityRef.get().closeCurrentActivity();

                        }
                    } else {
                        // With no "id" in the reply, the record is inserted under its local
                        // counter id but flagged synced, and no survey row is linked.
                        this.activityRef.get()
                                .showAlert(App.getInstance()
                                        .getResources()
                                        .getString(
                                                R.string
                                                        .niyojan_entry_established_mr));
                        App.getDBInstance()
                                .addNiyojanRepairForm(this.repair);
                        this.activityRef.get().closeCurrentActivity();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;

            // Image upload reply. Both the reference and its referent are checked before the
            // dialog is closed and the message chosen by imageSent is shown.
            case Const.ServiceCode.ADDIMAGE:
                if (activityRef != null && activityRef.get() != null) {
                    this.activityRef.get().closeProgressDialog();
                    switch (this.imageSent) {
                        case 1:
                            this.activityRef.get()
                                    .showAlert(App.getInstance()
                                            .getResources()
                                            .getString(
                                                    R
                                                            .string
                                                            .survey_entry_accepted));
                            this.activityRef.get().closeCurrentActivity();
                            break;
                        // Case 2 and the default show the same message; only case 1 differs.
                        case 2:
                            this.activityRef.get()
                                    .showAlert(App.getInstance()
                                            .getResources()
                                            .getString(
                                                    R
                                                            .string
                                                            .niyojan_new_entry_mr));
                            this.activityRef.get().closeCurrentActivity();

                            break;
                        default:

                            this.activityRef.get()
                                    .showAlert(App.getInstance()
                                            .getResources()
                                            .getString(
                                                    R
                                                            .string
                                                            .niyojan_new_entry_mr));
                            this.activityRef.get().closeCurrentActivity();
                            break;
                    }

                } else {
                    // Logged with an empty tag when the screen is gone, so nothing is shown or
                    // closed.
                    Log.e("", "WeakReference returned null");
                }

                break;
        }
    }


    /*
    This method is used to close the progress dialog started by the current class.
     */

    private void closeProgressDialog() {
        // Checks both the reference and its referent, so it is a no-op after clearData or once the
        // screen is gone.
        if (this.activityRef != null && this.activityRef.get() != null) {
            this.activityRef.get().closeProgressDialog();
        }
    }

    /**
     * This method makes the PATCH service call to update the existing repair form data on
     * server.
     *
     * @param requestUrl - Request URL for the API.
     */
    private void updateNiyojanOnserver(String requestUrl, JSONObject params) {

        // Same guards as submitDataToServer: a cleared reference only logs, and offline shows an
        // alert. In both cases no request is sent.
        if (this.activityRef == null) {
            Log.e(TAG, "Activity reference returned null");
            return;
        }
        if (!Utils.isNetworkAvailable(App.getInstance())) {
            this.activityRef.get().showAlert(App.getInstance()
                    .getString(R
                            .string
                            .dialog_no_inter_message));
            return;
        }

        // The reply is typed as Gson JsonObject, unlike the POST path, and its content is not
        // read; success always runs the no-argument handleResponse.
        Response.Listener<JsonObject> listener = new
                Response.Listener<JsonObject>() {

                    @Override
                    public void onResponse(JsonObject jsonObject) {

                        Utils.trackAppEvent(String.format(App
                                .getInstance()
                                .getString(R.string.f_server_request_s), "updateNiyojanOnserver"));

                        if (NiyojanRepairNewFormPresenter.this.activityRef != null) {
                            NiyojanRepairNewFormPresenter.this.activityRef.get()
                                    .closeProgressDialog();
                        }

                        handleResponse();
                    }
                };

        // On failure the dialog is closed and an event recorded; the local row keeps its state
        // from before this save.
        Response.ErrorListener error_listener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Utils.trackAppEvent(String.format(App
                        .getInstance()
                        .getString(R.string.f_server_request_f), "updateNiyojanOnserver"));

                closeProgressDialog();

            }
        };

        // The refresh listener records its own events and re-sends the same URL and body by
        // re-entering this method.
        RefreshAccessToken.AuthRefreshTokenListener refreshTokenListener = new RefreshAccessToken.
                AuthRefreshTokenListener() {
            @Override
            public void reCallWebservice() {
                Utils.trackAppEvent(App.getInstance()
                        .getString(R.string
                                .update_niyojan_service_refresh_token_recall));

                updateNiyojanOnserver(requestUrl, params);
                Log.d(TAG, "Access token refreshed...");
            }

            @Override
            public void onError(Exception e) {

                Utils.trackAppEvent(App.getInstance()
                        .getString(R.string
                                .update_niyojan_service_refresh_token_error));

                Log.e(TAG, "Error occurred while Refreshing the Access Token: " + e.getMessage());
            }
        };

        Type collectionType = new TypeToken<JsonObject>() {
        }.getType();

        // PATCH with the same headers, retry settings and tag as the POST path.
        GsonRequest<JsonObject> gsonRequest = new GsonRequest<>(Request.Method
                .PATCH,
                requestUrl, collectionType, this.gson, listener, error_listener,
                refreshTokenListener);

        gsonRequest.setHeaderParams(Utils.requestHeader(true, true));
        gsonRequest.setBodyParams(params);
        gsonRequest.setShouldCache(false);
        gsonRequest.setTag("submitSurveyForm");
        gsonRequest.setRequestRetryParams();
        // Progress is shown just before queuing, and closed by either listener.
        this.activityRef.get().displayProgressDialog();
        App.getInstance().getVolleyRequestQueue().add(gsonRequest);

        // The request event is recorded after queuing, whatever the outcome.
        Utils.trackAppEvent(String.format(App.getInstance()
                .getString(R.string.f_request_server_for), "updateNiyojanOnserver"));


    }


}
