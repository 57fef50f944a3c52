/*
 * Saves a survey form online or offline, and downloads a village's surveys into the local
 * database. Online, saveToDB posts the survey, handleAddSurvey stores the record under the Id the
 * server returns, and it may then rename and upload the photo through sendImage. When the
 * condition is the failure entry, the flow ends in submitRepairDataToServer, which hands off to
 * NiyojanRepairNewFormPresenter. Offline, the record is written locally as unsynced and the repair
 * step runs at once. The last bean, image Uri, action and prior condition live in fields, so
 * saveToDB must run before the response callbacks that read them.
 */
package com.elsazo.modules.survey.presenters;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.elsazo.App;
import com.elsazo.R;
import com.elsazo.database.DatabaseHandler;
import com.elsazo.listeners.FormCommonActivityListener;
import com.elsazo.model.VillageBean;
import com.elsazo.modules.niyojan.models.NiyojanRepairBean;
import com.elsazo.modules.niyojan.presenters.NiyojanRepairListPresenter;
import com.elsazo.modules.niyojan.presenters.NiyojanRepairNewFormPresenter;
import com.elsazo.modules.survey.models.SurveyBean;
import com.elsazo.restapi.RESTAPIHelper;
import com.elsazo.utils.Const;
import com.elsazo.utils.GsonRequest;
import com.elsazo.utils.RefreshAccessToken;
import com.elsazo.utils.Utils;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("unused")
public class SurveyFormPresenter {
    private final String TAG = "SurveyFormPresenter";
    /**
     * Held weakly so a pending request does not keep the screen alive. The callbacks check it for
     * null before use.
     */
    private WeakReference<FormCommonActivityListener> activityRef;
    /**
     * The shared Gson instance from RESTAPIHelper, passed to every GsonRequest built here.
     */
    private Gson gson;
    private NiyojanRepairNewFormPresenter niyojanRepairPresenter;
    private SurveyBean surveyBean;
    /**
     * Image picked on the form. When it is non-null, handleAddSurvey takes the photo
     * rename-and-upload branch, and the value is also handed to the repair save.
     */
    private Uri finalUri = null;
    /**
     * The action passed to saveToDB ("add" or "edit"). handleAddSurvey reads it when the old Id is
     * not a local one.
     */
    private String mAction = "";

    /**
     * The condition the record had before this edit. If it equals the new condition and both are
     * the failure entry, the repair is edited rather than added.
     */
    private String mCurrentStructureConditionBeforeEditing = "";

    public SurveyFormPresenter(FormCommonActivityListener activityRef) {
        this.activityRef = new WeakReference<>(activityRef);
        this.gson = RESTAPIHelper.gson;
        // The repair presenter reports to the same listener, so repair saves show their dialogs on
        // this screen.
        niyojanRepairPresenter = new NiyojanRepairNewFormPresenter(activityRef);
    }

    /**
     * After this runs, submitDataToServer logs and returns, and callbacks that check activityRef
     * skip their work. The repair presenter and queued requests are left as they are.
     */
    public void clearData() {
        activityRef = null;
        gson = null;
        surveyBean = null;
    }

    /**
     * Read straight from the database handler on each call; nothing is cached here.
     */
    public int getAllPendingSurveyRecordCount() {
        return App.getDBInstance().getAllPendingSurveyRecords();
    }

    public int getAllPendingNiyojanRepairCount() {
        return niyojanRepairPresenter.getAllPendingNiyojanRepairCount();
    }

    /**
     * The arguments are stored in fields first, because the asynchronous handlers below read them
     * after this method has returned.
     */
    public void saveToDB(SurveyBean surveyBean, Uri imageUri, String action,
                         String currentStructureConditionBeforeEditing) {

        this.surveyBean = surveyBean;
        mAction = action;
        mCurrentStructureConditionBeforeEditing = currentStructureConditionBeforeEditing;

        finalUri = imageUri;
        if (Utils.isNetworkAvailable(App.getInstance())) {

            try {
                // submitDataToServer opens the dialog again just before it queues the request; the
                // response listeners close it.
                activityRef.get().displayProgressDialog();

                JSONObject jsonObjectSurvey = new JSONObject();

                JSONArray jsonArraySurveyDetails = new JSONArray();

                JSONObject jsonObjectSurveyDetails = new JSONObject();

                // The Id key is sent only when the current ID is not exactly 9 characters long, so
                // a 9-character ID produces a body with no Id. Either way, handleAddSurvey later
                // replaces the ID with the one the server returns.
                if (this.surveyBean.getID().length() != 9) {
                    jsonObjectSurveyDetails.put("Id", this.surveyBean.getID());
                }

                // The village always comes from the first row of the village table, not from the
                // bean's village_id.
                VillageBean villageBean = App.getDBInstance().getAllVillageForm().get(0);

                String villageId = villageBean.getVillage_ID();


                jsonObjectSurveyDetails.put("Village__c", villageId);
                jsonObjectSurveyDetails.put("LangLath__c", this.surveyBean.getTreatment_LATLONG());
                jsonObjectSurveyDetails.put("UpacharcheNaav__c", this.surveyBean.getTreatment());

                jsonObjectSurveyDetails.put("lambi__c", this.surveyBean.getTreatment_LENGTH());


                jsonObjectSurveyDetails.put("Kholi__c", this.surveyBean.getTreatment_Depth());
                jsonObjectSurveyDetails.put("rundi__c", this.surveyBean.getTreatment_Breadth());
                jsonObjectSurveyDetails.put("sthan__c", this.surveyBean.getSthan());
                jsonObjectSurveyDetails.put("surveyNo__c", this.surveyBean.getTreatment_no());


                jsonObjectSurveyDetails.put("Structure_Current_Condition__c", this.surveyBean.getCurrent_StructureCondition());

                jsonObjectSurveyDetails.put("Structure_Failure_Reason__c", this.surveyBean.getFailureReason());

                // The single survey object is wrapped as {"listCompostPits":[{...}]}, the body
                // shape this endpoint receives.
                jsonArraySurveyDetails.put(jsonObjectSurveyDetails);

                jsonObjectSurveyDetails = new JSONObject();

                jsonObjectSurveyDetails.put("listCompostPits", jsonArraySurveyDetails);

                // ADDSURVEY routes the success response to handleAddSurvey.
                submitDataToServer("https://app.example/services/apexrest/insertSurvey", jsonObjectSurveyDetails, Const.ServiceCode.ADDSURVEY);

            } catch (JSONException e) {
                e.printStackTrace();
            }

        } else {
            // Offline, the same acceptance message as online is shown, and the record is stored
            // with IS_SYNCH "false".
            activityRef.get().showAlert(App.getInstance().getResources().getString(R.string.survey_form_accepted_mr));

            this.surveyBean.setIS_SYNCH(String.valueOf(false));
            // A local Id with any action other than "edit" inserts a new row. A server Id, or any
            // edit, updates the row keyed by the current ID.
            if (DatabaseHandler.isLocalId(surveyBean.getID()) && !action.equalsIgnoreCase("edit")) {
                addSurvey(this.surveyBean);
            } else {
                App.getDBInstance().updateSurvey(this.surveyBean, surveyBean.getID());
            }

            // Matching entry 2 of items_current_condition starts a repair save; any other
            // condition closes the screen.
            if (this.surveyBean.getCurrent_StructureCondition().equalsIgnoreCase(App.getInstance().getResources().getStringArray(R.array.items_current_condition)[2])) {
                // An unchanged condition keeps the caller's action. A condition that has just
                // become the failure entry forces "add": for example, "edit" with a prior
                // condition differing from the new one becomes "add".
                submitRepairDataToServer(this.surveyBean.getCurrent_StructureCondition().equalsIgnoreCase(mCurrentStructureConditionBeforeEditing) ? action : "add");
            } else {
                activityRef.get().closeCurrentActivity();
            }
        }
    }

    /**
     * Submit data to server
     *
     * @param url         url string
     * @param reqJSONData data object
     */
    private void submitDataToServer(String url, JSONObject reqJSONData, final int callType) {

        // Returns without sending anything once clearData has nulled the reference.
        if (activityRef == null) {
            Log.e(TAG, "Activity reference returned null");
            return;
        }
        // Checked again here because sendImage and the token-refresh retry both call into this
        // method directly.
        if (!Utils.isNetworkAvailable(App.getInstance())) {
            activityRef.get().showAlert(App.getInstance().getString(R.string.dialog_no_inter_message));
            return;
        }


        Response.Listener<JSONObject> successListener;
        successListener = new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // The screen may be gone by the time the response arrives; in that case the
                // response is dropped without touching the database.
                if (activityRef == null || activityRef.get() == null) return;
                activityRef.get().closeProgressDialog();

                if (callType == Const.ServiceCode.ADDSURVEY) {
                    Utils.trackAppEvent(App.getInstance().getString(R.string.add_survey_response));
                    activityRef.get().showAlert(App.getInstance().getResources().getString(R.string.survey_form_accepted_mr));
                    handleAddSurvey(response);
                } else if (callType == Const.ServiceCode.ADDIMAGE) {
                    Utils.trackAppEvent(App.getInstance().getString(R.string.add_image_response));
                    // After the photo upload, the repair action depends only on the condition
                    // comparison: unchanged gives "edit", changed gives "add".
                    if (surveyBean.getCurrent_StructureCondition().equalsIgnoreCase(App.getInstance().getResources().getStringArray(R.array.items_current_condition)[2])) {
                        if (surveyBean.getCurrent_StructureCondition().equalsIgnoreCase(mCurrentStructureConditionBeforeEditing)) {
                            submitRepairDataToServer("edit");
                        } else {
                            submitRepairDataToServer("add");
                        }
                    } else {
                        activityRef.get().closeCurrentActivity();
                    }
                }
            }
        };

        // A failed call only logs an analytics event and closes the dialog. No alert is shown,
        // nothing is written locally, and the screen stays open.
        Response.ErrorListener errorListener = new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError volleyError) {
                if (callType == Const.ServiceCode.ADDSURVEY) {
                    Utils.trackAppEvent(App.getInstance().getString(R.string.add_survey_error));
                } else if (callType == Const.ServiceCode.ADDIMAGE) {
                    Utils.trackAppEvent(App.getInstance().getString(R.string.add_image_error));
                }
                closeProgressDialog();
            }
        };

        // After the access token is refreshed, the same url, body and callType are sent again from
        // the start.
        RefreshAccessToken.AuthRefreshTokenListener reCallWS =
                new RefreshAccessToken.AuthRefreshTokenListener() {
                    @Override
                    public void reCallWebservice() {
                        submitDataToServer(url, reqJSONData, callType);
                        Log.d(TAG, "Access token refreshed...");
                    }

                    @Override
                    public void onError(Exception e) {
                        Log.e(TAG, "Error occurred while Refreshing the Access Token: " + e
                                .getMessage());
                    }
                };

        // A POST whose response is read as a JSONObject, wired to the success, error and
        // token-refresh listeners above.
        GsonRequest<JSONObject> jsonObjReq =
                new GsonRequest<>(Request.Method.POST, url,
                        new TypeToken<JSONObject>() {}
                                .getType(), gson, successListener, errorListener, reCallWS);

        jsonObjReq.setHeaderParams(Utils.requestHeader(true,
                true));

        jsonObjReq.setBodyParams(reqJSONData);

        jsonObjReq.setShouldCache(false);

        // The tag lets the Volley queue cancel this request by name.
        jsonObjReq.setTag("submitSurveyForm");
        jsonObjReq.setRequestRetryParams();

        // The dialog is shown before queuing; both listeners close it.
        activityRef.get().displayProgressDialog();
        App.getInstance().getVolleyRequestQueue().add(jsonObjReq);

        if (callType == Const.ServiceCode.ADDSURVEY) {
            Utils.trackAppEvent(App.getInstance().getString(R.string.add_survey_call));
        } else if (callType == Const.ServiceCode.ADDIMAGE) {
            Utils.trackAppEvent(App.getInstance().getString(R.string.add_image_call));
        }

    }


    /**
     * A null-safe close, used by the error listeners after clearData may have run.
     */
    private void closeProgressDialog() {
        if (activityRef != null && activityRef.get() != null) {
            activityRef.get().closeProgressDialog();
        }
    }

    /**
     * Submit data to server, if current structure condition is failure
     *
     * @param action is action add or edit
     */
    private void submitRepairDataToServer(String action) {

        // Every input comes from the surveyBean field, so saveToDB or handleAddSurvey must have
        // set it first.
        String treatmentNo = surveyBean.getTreatment_no();
        String place = surveyBean.getSthan();
        // The repair date is today, not the survey's DATE.
        String repairDate = Utils.getCurrentDate();

        // A LATLONG value with no comma has no element 1 after the split, and the second parse
        // then throws.
        double latitude = Double.parseDouble(surveyBean.getTreatment_LATLONG().split(",")[0]);
        double longitude = Double.parseDouble(surveyBean.getTreatment_LATLONG().split(",")[1]);

        String treatmentName = surveyBean.getTreatment();
        String failureReason = surveyBean.getFailureReason();

        String srRecordId = surveyBean.getID();

        boolean isAddAction = false;


        NiyojanRepairBean niyojanRepairBean = null;

        // An existing repair is looked up only when editing a record that already had the failure
        // condition. The loop leaves the last row of the list, or null if the list is empty.
        if (action.equalsIgnoreCase("edit") && mCurrentStructureConditionBeforeEditing.equalsIgnoreCase(App.getInstance().getResources().getStringArray(R.array.items_current_condition)[2])) {
            ArrayList<NiyojanRepairBean> niyojanRepairBeanList = App.getDBInstance().getNiyojanRepair(surveyBean.getID());

            for (int i = 0; i < niyojanRepairBeanList.size(); i++) {
                niyojanRepairBean = niyojanRepairBeanList.get(i);
            }
        }

        // Any action other than "edit" counts as an add.
        if (!action.equalsIgnoreCase("edit")) {
            isAddAction = true;
        }

        // Zero for a new repair. Otherwise REPAIR_DONE is parsed, so "3" gives 3, and non-numeric
        // text throws NumberFormatException.
        int numberOfRepair = 0;

        if (niyojanRepairBean != null) {
            numberOfRepair = Integer.parseInt(niyojanRepairBean.getREPAIR_DONE());
        }

        // The repair presenter saves locally and calls its own API. srRecordId links the repair to
        // the survey's current ID, which after an upload is the server Id.
        niyojanRepairPresenter.saveLocallyAndMakeAPICall(treatmentNo, place,
                repairDate, "Niyojan", numberOfRepair, finalUri, isAddAction,
                latitude, longitude, treatmentName, failureReason, niyojanRepairBean,
                mCurrentStructureConditionBeforeEditing,
                srRecordId);
    }

    /**
     * Handle response after add-survey by online
     *
     * @param response object
     */
    private void handleAddSurvey(JSONObject response) {

        try {

            // Marked synced before any branch, so every local write below stores it as synced.
            surveyBean.setIS_SYNCH("true");

            // The old ID is kept to find the existing local row after surveyBean's ID is replaced.
            String id = surveyBean.getID();

            // A response without Records stores nothing and leaves the screen open; the dialog was
            // already closed by the listener.
            if (response.has("Records")) {

                // Only the first returned record's Id is used.
                JSONObject mainJsonObject = response.getJSONArray("Records").getJSONObject(0);

                if (finalUri != null) {

                    // The form's photo is expected at external storage/<external_dir>/Survey_<old
                    // ID>.jpg.
                    String currentFileName = Utils.getExternalStoragePath() + "/" + App.getInstance().getString(R.string.external_dir) + "/Survey_" + surveyBean.getID() + ".jpg";


                    File curFile = new File(currentFileName);
                    // If that file is missing, the flow continues as if there were no photo,
                    // except that the repair step runs here.
                    if (curFile.exists()) {

                        String newFileName = Utils.getExternalStoragePath() + "/" + App.getInstance().getString(R.string.external_dir) + "/Survey_" + mainJsonObject.getString("Id") + ".jpg";

                        File file1 = new File(newFileName);

                        // Survey_<old ID>.jpg is renamed to Survey_<server Id>.jpg, so the stored
                        // file name matches the new ID.
                        new File(Utils.getExternalStoragePath() + "/" + App.getInstance().getResources().getString(R.string.external_dir) + "/Survey_" + surveyBean.getID() + ".jpg").renameTo(file1);

                        surveyBean.setID(mainJsonObject.getString("Id"));

                        surveyBean.setTreatment_Photo("Survey_" + mainJsonObject.getString("Id") + ".jpg");

                        // An old local ID inserts a row under the server Id; otherwise the row
                        // found by the old ID is updated.
                        if (Utils.isValidString(id) && DatabaseHandler.isLocalId(id.trim())) {
                            addSurvey(surveyBean);
                        } else {
                            App.getDBInstance().updateSurvey(surveyBean, id);
                        }

                        activityRef.get().showAlert(App.getInstance().getResources().getString(R.string.survey_form_accepted_mr));


                        // The dialog is reopened for the image upload. The repair step waits for
                        // the ADDIMAGE response instead of running here.
                        activityRef.get().displayProgressDialog();

                        sendImage(mainJsonObject.getString("Id"));
                    } else {

                        activityRef.get().showAlert(App.getInstance().getResources().getString(R.string.survey_form_accepted_mr));


                        surveyBean.setID(mainJsonObject.getString("Id"));

                        if (Utils.isValidString(id) && DatabaseHandler.isLocalId(id.trim())) {
                            addSurvey(surveyBean);
                        } else {
                            App.getDBInstance().updateSurvey(surveyBean, id);
                        }

                        if (surveyBean.getCurrent_StructureCondition().equalsIgnoreCase(App.getInstance().getResources().getStringArray(R.array.items_current_condition)[2])) {
                            submitRepairDataToServer(surveyBean.getCurrent_StructureCondition().equalsIgnoreCase(mCurrentStructureConditionBeforeEditing) ? "edit" : "add");
                        } else {
                            activityRef.get().closeCurrentActivity();
                        }
                    }
                } else {

                    // No image was chosen: the record is stored and, for the failure condition,
                    // the repair step starts before the screen closes.
                    activityRef.get().showAlert(App.getInstance().getResources().getString(R.string.survey_form_accepted_mr));

                    surveyBean.setID(mainJsonObject.getString("Id"));

                    // An old local ID inserts the record. An old server ID with action "edit"
                    // updates it. An old server ID with any other action stores nothing and only
                    // closes the screen.
                    if (Utils.isValidString(id) && DatabaseHandler.isLocalId(id.trim())) {
                        addSurvey(surveyBean);
                        if (surveyBean.getCurrent_StructureCondition().equalsIgnoreCase(App.getInstance().getResources().getStringArray(R.array.items_current_condition)[2])) {
                            submitRepairDataToServer(surveyBean.getCurrent_StructureCondition().equalsIgnoreCase(mCurrentStructureConditionBeforeEditing) ? "edit" : "add");
                        }
                    } else if (mAction.equalsIgnoreCase("edit")) {
                        App.getDBInstance().updateSurvey(surveyBean, id);

                        //Edit was sent to server

                        if (surveyBean.getCurrent_StructureCondition().equalsIgnoreCase(App.getInstance().getResources().getStringArray(R.array.items_current_condition)[2])) {
                            if (surveyBean.getCurrent_StructureCondition().equalsIgnoreCase(mCurrentStructureConditionBeforeEditing)) {
                                submitRepairDataToServer("edit");
                            } else {
                                submitRepairDataToServer("add");
                            }
                        }
                    }

                    // The screen closes right after the repair call is started; that call
                    // continues in the repair presenter.
                    activityRef.get().closeCurrentActivity();
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * send image for particular survey-record
     *
     * @param parentId of record
     */
    private void sendImage(String parentId) {
        // Offline, it closes the dialog and the activity without uploading; the survey row is
        // already stored.
        if (!Utils.isNetworkAvailable(App.getInstance())) {
            activityRef.get().closeProgressDialog();
            activityRef.get().closeCurrentActivity();
            return;
        }

        JSONArray jsonArray = new JSONArray();
        JSONObject jsonObject = new JSONObject();
        try {

            // The attachment Name is the first village's Id, or "-" when that Id is empty.
            VillageBean villageBean = App.getDBInstance().getAllVillageForm().get(0);


            if (TextUtils.isEmpty(villageBean.getVillage_ID())) {
                jsonObject.put("Name", "-");
            } else {
                jsonObject.put("Name", villageBean.getVillage_ID());
            }

            jsonObject.put("ParentId", parentId);
            // Body is the Base64 content of the fixed file Paani/picture_crop.jpg under external
            // storage, not the renamed Survey_ file.
            jsonObject.put("Body", Utils.encodeBase64(Utils.getExternalStoragePath() + "/" + "Paani" +
                    "/picture_crop.jpg"));

            jsonArray.put(jsonObject);

            jsonObject = new JSONObject();
            // The body is wrapped as {"attachments":[{Name, ParentId, Body}]}.
            jsonObject.put("attachments", jsonArray);

            // This closes the dialog handleAddSurvey opened; submitDataToServer opens a new one
            // for the upload.
            activityRef.get().closeProgressDialog();

            submitDataToServer("https://app.example/services/apexrest/attachment/", jsonObject, Const.ServiceCode.ADDIMAGE);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Add survey record to the local database
     *
     * @param surveyBean mode of data
     */
    private void addSurvey(SurveyBean surveyBean) {
        // Logs an analytics event, then inserts the row. It is used both for new local records and
        // for each downloaded server record.
        Utils.trackAppEvent(String.format(App.getInstance().getString(R.string.f_update_local_db),
                "SurveyFormFragment-Add Survey"));
        App.getDBInstance().addSurvey(surveyBean);
    }

    public int getCntSurveyTreatment(String no) {
        return App.getDBInstance().getCntSurveyTreatment(no);
    }

    /**
     * Fetches the first village's surveys, inserts each one into the local database as synced,
     * then starts the repair list download.
     */
    public void getSurveyListData() {
        if (activityRef == null || activityRef.get() == null) {
            Log.e("", "WeakReference returned null");
            return;
        }
        if (!Utils.isNetworkAvailable(App.getInstance())) {
            activityRef.get().showAlert(App.getInstance().getString(R.string.dialog_no_inter_message));
            return;
        }

        Response.Listener<JSONObject> successListener = new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // The success event is logged before the null check, so it is recorded even if the
                // screen is gone.
                Utils.trackAppEvent(String.format(App.getInstance().getString(R.string
                                .f_server_request_s),
                        "getSurveyListData"));
                if (activityRef == null || activityRef.get() == null) {
                    Log.e("", "WeakReference returned null");
                    return;
                }
                activityRef.get().closeProgressDialog();

                try {
                    SurveyBean temppitBean;
                    JSONObject tempObj;

                    // A response without Data inserts nothing, but the repair download below still
                    // runs.
                    if (response.has("Data")) {

                        JSONArray jArr = response.getJSONArray("Data");


                        if (jArr.length() > 0) {
                            for (int i = 0; i < jArr.length(); i++) {
                              try {

                                tempObj = jArr.getJSONObject(i);

                                temppitBean = new SurveyBean();

                                // getString throws when a key is missing. That record is skipped
                                // and the loop continues with the next one.
                                temppitBean.setID(tempObj.getString("Id"));
                                temppitBean.setTreatment_Depth(tempObj.getString("Kholi__c"));
                                temppitBean.setTreatment_LENGTH(tempObj.getString("lambi__c"));
                                temppitBean
                                        .setTreatment_LATLONG(tempObj.getString("LangLath__c"));
                                temppitBean
                                        .setDATE(tempObj.getString("Record_created_date__c"));
                                temppitBean
                                        .setCurrent_StructureCondition(tempObj.getString("Structure_Current_Condition__c"));
                                temppitBean
                                        .setTreatment_no(tempObj.getString("surveyNo__c"));
                                temppitBean
                                        .setTreatment(tempObj.getString("UpacharcheNaav__c"));

                                temppitBean
                                        .setVillage_id(tempObj.getString("Village__c"));

                                // The remedy link is optional; records without it keep niyojanId
                                // null.
                                if (tempObj.has("Existing_Remedy__r")) {
                                    JSONObject jsonObject = tempObj.getJSONObject("Existing_Remedy__r");

                                    if (jsonObject.has("records")) {
                                        JSONArray jsonArray = jsonObject.getJSONArray("records");

                                        // Only the first remedy record's Id is kept; an empty
                                        // records array throws and skips that record.
                                        JSONObject jsonObject1 = jsonArray.getJSONObject(0);
                                        temppitBean.setNiyojanId(jsonObject1.getString("Id"));
                                    }
                                }

                                temppitBean
                                        .setTreatment_Breadth(tempObj.getString("rundi__c"));

                                temppitBean
                                        .setSthan(tempObj.getString("sthan__c"));

                                temppitBean
                                        .setFailureReason(tempObj.getString("Structure_Failure_Reason__c"));


                                // Downloaded records are stored as already synced and inserted
                                // through addSurvey, never updated.
                                temppitBean
                                        .setIS_SYNCH("true");
                                addSurvey(temppitBean);
                              } catch (JSONException e) {
                                e.printStackTrace();
                              }
                            }
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                //We need to get data of REPAIR also
                new NiyojanRepairListPresenter(activityRef.get()).getResultTableFromRESTAPI();
            }
        };

        // On failure only the dialog is closed, and the repair download is not started.
        Response.ErrorListener errorListener = new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                Utils.trackAppEvent(String.format(App.getInstance().getString(R.string
                                .f_server_request_f),
                        "getSurveyListData"));
                closeProgressDialog();
            }
        };

        RefreshAccessToken.AuthRefreshTokenListener reCallWS =
                new RefreshAccessToken.AuthRefreshTokenListener() {
                    @Override
                    public void reCallWebservice() {
                        // The retry re-runs the whole method, including the reference and network
                        // checks.
                        getSurveyListData();
                    }

                    @Override
                    public void onError(Exception e) {
                        Log.e("", "Error occurred while Refreshing the Access Token: " + e
                                .getMessage());
                    }
                };

        // The GET URL ends with the Id of the first village row.
        VillageBean villageBean = App.getDBInstance().getAllVillageForm().get(0);
        //Establishing GsonRequest
        GsonRequest<JSONObject> jsonObjectGsonRequest =
                new GsonRequest<>(Request.Method.GET,
                        "https://app.example/services/apexrest/insertSurvey/" + villageBean.getVillage_ID(),
                        new TypeToken<JSONObject>() {
                        }.getType(),
                        gson, successListener, errorListener, reCallWS);


        jsonObjectGsonRequest.setHeaderParams(Utils.requestHeader(true,
                true));
        jsonObjectGsonRequest.setShouldCache(false);
        jsonObjectGsonRequest.setTag("GetSurveyListData");
        jsonObjectGsonRequest.setRequestRetryParams();

        // The dialog is opened before queuing; both listeners close it.
        activityRef.get().displayProgressDialog();
        App.getInstance().getVolleyRequestQueue().add(jsonObjectGsonRequest);

        Utils.trackAppEvent(String.format(App.getInstance().getString(R.string.f_request_server_for),
                "getSurveyListData"));
    }
}
