/*
 * Presents a measurement form screen. It holds one MeasurementDetailsBean and saves it to the
 * server through RESTAPIHelper when the network is up, or to the local database when it is not. It
 * also deletes and lists stored measurements. setMeasurementDetailsBean must be called before any
 * save or delete, because every such path reads the held bean. The save path builds a JSON body
 * with getBodyParams and sends a POST for a new record or a PATCH for an existing one. A response
 * handler then stores the bean, renames its photo file, and either uploads the image or closes the
 * screen.
 */
package com.elsazo.modules.moj.presenters;

import android.net.Uri;
import android.util.Log;

import com.google.gson.JsonObject;
import com.elsazo.App;
import com.elsazo.R;
import com.elsazo.listeners.FormCommonActivityListener;
import com.elsazo.model.MeasurementDetailsBean;
import com.elsazo.model.VillageBean;
import com.elsazo.presenter.CommonPresenter;
import com.elsazo.restapi.CommonResponseHandler;
import com.elsazo.restapi.RESTAPIHelper;
import com.elsazo.utils.Utils;

import java.io.File;
import java.util.ArrayList;

public class MojMapDetailsNewActivityPresenter extends CommonPresenter {

    private static final String TAG = "MojMapDetailNwPresenter";
    /**
     * Flag passed to the inherited four-argument sendImage; the add path sets it to 0 and the
     * update path sets it to 1 just before uploading.
     */
    private int imageSent;
    /**
     * Set by saveMeasurementExistV2 to 1 for an add or 7 for an update, and read later inside the
     * response callback to choose how the reply is handled.
     */
    private int requestCode;
    private VillageBean mVillageBean;
    /**
     * The measurement being saved or deleted; it is null until setMeasurementDetailsBean runs, and
     * every server body, database write and delete here dereferences it.
     */
    private MeasurementDetailsBean measurementDetailsBean;

    public MojMapDetailsNewActivityPresenter(FormCommonActivityListener activityListener) {
        super(activityListener);
    }

    /**
     * Reads the counter kept in shared preferences; setMeasurementId is what advances it.
     */
    public int getMeasurementId() {
        return App.getPreferenceHelper().getMeasurementId();
    }

    /**
     * Reads the stored counter and writes it back plus one, so a stored 4 becomes 5.
     */
    public void setMeasurementId() {
        App.getPreferenceHelper().putMeasurementId(App.getPreferenceHelper().getMeasurementId() + 1);
    }

    public void setMeasurementDetailsBean(MeasurementDetailsBean measurementDetailsBean) {
        this.measurementDetailsBean = measurementDetailsBean;
    }

    /**
     * Online, the add goes through saveMeasurementExistV2 with isAdd true, which sends a POST;
     * offline, the bean is inserted into the local table and the user is told it was saved on the
     * phone.
     */
    public void saveMeasurementAdd(final Uri imgUri) {
        if (Utils.isNetworkAvailable(App.getInstance())) {
            saveMeasurementExistV2(imgUri, true);
        } else {
            activityRef.get().showAlert(App.getInstance().getString(R.string.mojmap_phone_save));
            App.getDBInstance().addMeasurement(measurementDetailsBean);
            Utils.trackAppEvent(String.format(App.getInstance().getString(R.string.f_update_local_db), "table_measurement_form-Add"));
        }
    }

    /**
     * Maps bean fields and two preference values onto the server's field names; Village__c and the
     * record ID are left out because add and update handle them differently.
     */
    private JsonObject getBodyParams() {
        JsonObject bodyParams = new JsonObject();

        bodyParams.addProperty("Shetkari_Name__c", measurementDetailsBean.getMEASUREMENT_SHETKARINAME());

        bodyParams.addProperty("Survey_Number__c", measurementDetailsBean.getMEASUREMENT_SRNO());

        bodyParams.addProperty("Area_Under_Current_Crop__c", measurementDetailsBean.getMEASUREMENT_AREA());

        bodyParams.addProperty("Pik_Type__c", measurementDetailsBean.getMEASUREMENT_PIK_TYPE());

        bodyParams.addProperty("Latitude__c", measurementDetailsBean.getLATITUDE());
        bodyParams.addProperty("Longitude__c", measurementDetailsBean.getLONGITUDE());

        bodyParams.addProperty("Thibak_After__c", measurementDetailsBean.getMEASUREMENT_DURING_COMP_THIBAK());

        bodyParams.addProperty("Tushar_After__c", measurementDetailsBean.getMEASUREMENT_DURING_COMP_TUSHAR());

        bodyParams.addProperty("Mulching_After__c", measurementDetailsBean.getMEASUREMENT_DURING_COMP_MULCHING_PAPER());

        bodyParams.addProperty("BBF_After__c", measurementDetailsBean.getMEASUREMENT_DURING_COMP_BBF());

        bodyParams.addProperty("Biomass_Mulching_After__c", measurementDetailsBean.getMEASUREMENT_DURING_COMP_BIOMASS());

        // These two values come from preferences rather than the bean, so the record is linked to
        // whatever IDs are stored there at send time.
        bodyParams.addProperty("Jalbachat__c", App.getPreferenceHelper().getJalBachatParamId());

        bodyParams.addProperty("WaterSavingToolsUsage__c", App.getPreferenceHelper().getJBSurveyId());

        return bodyParams;
    }

    /**
     * isAdd chooses between a POST to the object endpoint with a village added and a PATCH to the
     * endpoint plus the bean's ID. Offline, only the existing local row is updated, whatever isAdd
     * is.
     */
    public void saveMeasurementExistV2(final Uri imgUri, final boolean isAdd) {
        if (!Utils.isNetworkAvailable(App.getInstance())) {
            activityRef.get().showAlert(App.getInstance().getString(R.string.jalbachat_new_save));
            Utils.trackAppEvent(String.format(App.getInstance().getString(R.string.f_update_local_db), "table_measurement_form-Update"));
            App.getDBInstance().updateMeasurementDetails(measurementDetailsBean);
        } else {
            // Stops before any request when the screen is gone, since the progress dialog and the
            // callback both need it.
            if (isActivityRefNull()) {
                Log.e(TAG, "saveMeasurementExist() : WeakReference returned null");
                return;
            }
            String endpoint = "/services/data/v47.0/sobjects/Jal_Aarogya__c/";
            int iRequestType = 0;
            JsonObject bodyParams = getBodyParams();
            if (isAdd) {
                // Only new records carry the village, taken from getVillageData(0).
                bodyParams.addProperty("Village__c", getVillageData(0).getVillage_ID());

                requestCode = 1;
                iRequestType = 1;

            } else {
                // For an update the record ID is appended, so ID abc gives
                // .../Jal_Aarogya__c/abc/.
                endpoint += measurementDetailsBean.getID() + "/";
                requestCode = 7;
                iRequestType = 7;
            }

            // Runs after the server answers. It marks the bean as synced before either branch
            // writes it, so the stored row records that the server has it.
            CommonResponseHandler responseHandler = new CommonResponseHandler(activityRef.get()) {
                @Override
                public void onSuccess(JsonObject response) {
                    if (isActivityRefNull()) {
                        Log.e(TAG, "saveMeasurementExistV2() :: onSuccess() : WeakReference returned null");
                        return;
                    }

                    activityRef.get().closeProgressDialog();

                    measurementDetailsBean.setIS_SYNCH("true");

                    switch (requestCode) {
                        case 1: {
                            try {
                                // A POST reply without an id is only logged; the dialog is already
                                // closed and the screen stays open.
                                if (response.has("id")) {
                                    if (imgUri != null) {

                                        // A photo saved under the bean's local ID is renamed to
                                        // use the server id from the reply, matching the ID the
                                        // bean gets below. For example, local ID 12 and server id
                                        // X turn Measurement_Aagpetimuktashivar_12.jpg into
                                        // Measurement_Aagpetimuktashivar_X.jpg.
                                        if (new File(Utils.getExternalStoragePath() + "/" + App.getInstance().getResources().getString(R.string.external_dir) + "/" + "Measurement_" + "Aagpetimuktashivar" + "_" + measurementDetailsBean.getID() + ".jpg").exists()) {
                                            File from = new File(Utils.getExternalStoragePath() + "/" + App.getInstance().getResources().getString(R.string.external_dir) + "/" + "Measurement_" + "Aagpetimuktashivar" + "_" + response.get("id").getAsString() + ".jpg");
                                            File to = new File(Utils.getExternalStoragePath() + "/" + App.getInstance().getResources().getString(R.string.external_dir) + "/" + "Measurement_" + "Aagpetimuktashivar" + "_" + measurementDetailsBean.getID() + ".jpg");
                                            to.renameTo(from);
                                            imageSent = 0;

                                            measurementDetailsBean.setMEASUREMENT_PHOTO("Measurement_" + "Aagpetimuktashivar" + "_" + response.get("id").getAsString() + ".jpg");

                                            // The ID is replaced before addMeasurement, so the
                                            // inserted row carries the server ID.
                                            measurementDetailsBean.setID(response.get("id").getAsString());

                                            App.getDBInstance().addMeasurement(measurementDetailsBean);

                                            if (imgUri != null) {
                                                // With a photo on disk, this branch shows no alert
                                                // and does not close the screen; it hands off to
                                                // sendImage instead.
                                                sendImage(measurementDetailsBean, response.get("id").getAsString(), imgUri);
                                            }
                                        } else {
                                            // No photo file on disk: the record is stored and the
                                            // screen closed without uploading any image.
                                            measurementDetailsBean.setID(response.get("id").getAsString());

                                            App.getDBInstance().addMeasurement(measurementDetailsBean);

                                            activityRef.get().showAlert(App.getInstance().getString(R.string.mojmap_enty_submitted));

                                            activityRef.get().closeCurrentActivity();
                                        }
                                    } else {
                                        measurementDetailsBean.setID(response.get("id").getAsString());

                                        App.getDBInstance().addMeasurement(measurementDetailsBean);

                                        activityRef.get().showAlert(App.getInstance().getString(R.string.mojmap_enty_submitted));

                                        activityRef.get().closeCurrentActivity();
                                    }
                                } else {
                                    Log.e(TAG, "saveMeasurementExistV2() Id not found.");
                                }
                            } catch (Exception ex) {
                                Log.e(TAG, "saveMeasurementExistV2() : error : " + ex.getMessage(), ex);
                            }
                            break;
                        }
                        case 7: {

                            // The update path keeps the existing ID, so the photo name is built
                            // from it and the local row is updated rather than inserted.
                            if (imgUri != null) {
                                if (new File(Utils.getExternalStoragePath() + "/" + App.getInstance().getResources().getString(R.string.external_dir) + "/" + "Measurement_" + "Aagpetimuktashivar" + "_" + measurementDetailsBean.getID() + ".jpg").exists()) {
                                    File from = new File(Utils.getExternalStoragePath() + "/" + App.getInstance().getResources().getString(R.string.external_dir) + "/" + "Measurement_" + "Aagpetimuktashivar" + "_" + measurementDetailsBean.getID() + ".jpg");
                                    File to = new File(Utils.getExternalStoragePath() + "/" + App.getInstance().getResources().getString(R.string.external_dir) + "/" + "Measurement_" + "Aagpetimuktashivar" + "_" + measurementDetailsBean.getID() + ".jpg");
                                    to.renameTo(from);
                                    imageSent = 1;

                                    measurementDetailsBean.setMEASUREMENT_PHOTO("Measurement_" + "Aagpetimuktashivar" + "_" + measurementDetailsBean.getID() + ".jpg");

                                    App.getDBInstance().updateMeasurementDetails(measurementDetailsBean);

                                    if (imgUri != null) {
                                        sendImage(measurementDetailsBean, measurementDetailsBean.getID(), imgUri);
                                    }
                                } else {
                                    App.getDBInstance().updateMeasurementDetails(measurementDetailsBean);

                                    activityRef.get().showAlert(App.getInstance().getString(R.string.mojmap_new_enty_submitted));

                                    activityRef.get().closeCurrentActivity();
                                }
                            } else {
                                // Without an image URI, the row is updated and the screen closed
                                // with no upload.
                                App.getDBInstance().updateMeasurementDetails(measurementDetailsBean);

                                activityRef.get().showAlert(App.getInstance().getString(R.string.mojmap_new_enty_submitted));

                                activityRef.get().closeCurrentActivity();
                            }

                            break;
                        }
                    }
                }
            };

            // The dialog opens just before the request is sent, and onSuccess closes it.
            activityRef.get().displayProgressDialog();

            // iRequestType mirrors requestCode: 1 sends a POST and 7 sends a PATCH.
            switch (iRequestType) {
                case 1: {
                    RESTAPIHelper.sendPostRequest(endpoint, "saveMeasurementExist", "saveMeasurementExist", responseHandler, bodyParams);
                    break;
                }
                case 7: {
                    RESTAPIHelper.sendPatchRequest(endpoint, "saveMeasurementExist", "saveMeasurementExist", responseHandler, bodyParams);
                    break;
                }
            }
        }
    }

    /**
     * Adapts the bean to the inherited sendImage, passing MEASUREMENT_SHETKARINAME and the current
     * imageSent flag.
     */
    private void sendImage(MeasurementDetailsBean measurementDetailsBean, String fileID, Uri uri) {
        sendImage(fileID, measurementDetailsBean.getMEASUREMENT_SHETKARINAME(), uri, imageSent);
    }

    /**
     * Removes only the local row, with no server call, unlike deleteMeasurementRequestV2.
     */
    public void deleteMeasurement(MeasurementDetailsBean bean) {
        Utils.trackAppEvent(String.format(App.getInstance().getString(R.string.f_update_local_db), "table_measurement_form-Delete"));
        App.getDBInstance().deleteMeasurementSave(bean);
    }

    /**
     * When Utils.isValidString accepts the text, the local query is filtered by it; otherwise
     * every stored measurement is returned.
     */
    public ArrayList<MeasurementDetailsBean> getAllMeasurementList(String searchMeasurement) {
        if (Utils.isValidString(searchMeasurement)) {
            return App.getDBInstance().getAllMeasurementSave(searchMeasurement);
        } else {
            return App.getDBInstance().getAllMeasurement();
        }
    }

    /**
     * Sends a DELETE for the held bean's ID, and on success removes the local row and refreshes
     * the screen. Without internet it returns at once and nothing is deleted.
     */
    public void deleteMeasurementRequestV2() {

        if (isActivityRefNull()) {
            Log.e(TAG, "WeakReference returned null");
            return;
        }

        if (!isInternetAvailable()) {
            return;
        }

        CommonResponseHandler responseHandler = new CommonResponseHandler(activityRef.get()) {
            @Override
            public void onSuccess(JsonObject response) {
                if (activityRef == null || activityRef.get() == null) {
                    Log.e("", "WeakReference returned null");
                    return;
                }

                activityRef.get().closeProgressDialog();
                try {
                    // The local row is removed only in onSuccess, so it is deleted only after the
                    // server confirms.
                    App.getDBInstance().deleteMeasurementSave(measurementDetailsBean);
                    activityRef.get().updateUI();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

        activityRef.get().displayProgressDialog();

        RESTAPIHelper.sendDeleteRequest("/services/data/v47.0/sobjects/Measurement_Detail__c/" + measurementDetailsBean.getID(), "deleteMeasurementRequest", "deleteMeasurementRequest", responseHandler, null);
    }
}
