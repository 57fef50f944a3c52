/*
 * Handles entry of a new banding measurement. It checks length, height and area against fixed
 * limits and the planned area, then stores the bean locally when offline or posts it, merged with
 * its planning record, to the REST API. A successful post uploads the work photo, rekeys the bean
 * to the server id, marks it synced, stores it and closes the screen after a delay. It also
 * fetches a planning record's measurement ids, newest first, and hands them to
 * loadAttachmentPhoto.
 */
package com.elsazo.modules.banding.presenters;

import android.content.res.Resources;
import android.net.Uri;
import android.util.Log;
import android.widget.ImageView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.elsazo.App;
import com.elsazo.R;
import com.elsazo.database.DatabaseHandler;
import com.elsazo.listeners.FormCommonActivityListener;
import com.elsazo.modules.banding.models.BundingMeasurementBean;
import com.elsazo.modules.banding.models.NewBundingManualWorkPlanningBean;
import com.elsazo.presenter.CommonPresenter;
import com.elsazo.restapi.CommonResponseHandler;
import com.elsazo.restapi.RESTAPIHelper;
import com.elsazo.utils.Utils;

import java.lang.ref.WeakReference;
import java.util.Arrays;

public class BandingMeasurementNewEntryPresenter extends CommonPresenter {

    public static final String BANDING_MEASUREMENT_PREFIX = "BandingMeasurement_";
    /**
     * Query template for a planning id's measurement ids. String.format inserts the id between the
     * quotes, and rows come back newest LastModifiedDate first.
     */
    private static final String latestMeasurementByNiyojanId =
            "/services/data/v48.0/query/?q=SELECT+Id+FROM+Measurement__c+WHERE+Planned_RemedyC2__c+=+'%s'+ORDER+BY+LastModifiedDate+DESC";
    private static final String TAG = "BandingMNewPresenter";
    /**
     * Upper bound for the area check. It stays 0 until setPlannedArea is called, so before then
     * any positive area fails validation.
     */
    private float plannedArea = 0;
    /**
     * Records whether a measurement lookup returned records while its target view was still alive.
     * The constructor starts it false, and callers can reset it through the setter.
     */
    private boolean isLatestWorkPhotoFound;

    public void setPlannedArea(float plannedArea) {
        this.plannedArea = plannedArea;
    }

    public BandingMeasurementNewEntryPresenter(FormCommonActivityListener activityListener) {
        super(activityListener);
        isLatestWorkPhotoFound = false;
    }

    /**
     * Parses each text with Float.parseFloat, so callers must pass numeric text; a non-numeric
     * string throws NumberFormatException instead of returning false. Checks run length, height,
     * area in that order and stop at the first failure with a single alert. For example, length
     * "800" alerts against 750.0 before height is parsed.
     */
    public boolean areAllFieldsValid(String length, String height, String area) {
        if (isActivityRefNull()) {
            Log.e(TAG, "areAllFieldsValid() : activityRef null");
            return false;
        }

        FormCommonActivityListener activityListener = activityRef.get();

        App app = App.getInstance();
        Resources res = app.getResources();

        float lengthFloat = Float.parseFloat(length);
        if (lengthFloat > 750.0f) {
            activityListener.showAlert(res.getString(R.string.field_max_validation_label,
                    res.getString(R.string.length_meter_hint), "750.0"));
            return false;
        }

        float heightFloat = Float.parseFloat(height);
        if (heightFloat > 1.5f) {
            activityListener.showAlert(res.getString(R.string.field_max_validation_label,
                    res.getString(R.string.height_meter_hint), "1.5"));
            return false;
        }

        float areaFloat = Float.parseFloat(area);
        if (areaFloat > plannedArea) {
            activityListener.showAlert(res.getString(R.string.field_max_validation_label,
                    res.getString(R.string.work_done_area_hint), res.getString(R.string.planned_work_area)));
            return false;
        }

        return true;
    }

    public float getTotalOfAllBandingMojmaapTotalSoilWaterByBundingType(String newBundingId) {
        // Rounds the database's soil-water storage total with Utils.round.
        return Utils.round(App.getDBInstance().getTotalSoilWaterStorage());
    }

    /**
     * Applies the same limits as the string overload to values already parsed. A value equal to a
     * limit passes; only a value strictly above 750.0, 1.5 or plannedArea triggers an alert and
     * false.
     */
    public boolean areAllFieldsValid(float length, float height, float area) {
        if (isActivityRefNull()) {
            Log.e(TAG, "areAllFieldsValid() : activityRef null");
            return false;
        }

        FormCommonActivityListener activityListener = activityRef.get();

        App app = App.getInstance();
        Resources res = app.getResources();

        if (length > 750.0f) {
            activityListener.showAlert(res.getString(R.string.field_max_validation_label,
                    res.getString(R.string.length_meter_hint), "750.0"));
            return false;
        }

        if (height > 1.5f) {
            activityListener.showAlert(res.getString(R.string.field_max_validation_label,
                    res.getString(R.string.height_meter_hint), "1.5"));
            return false;
        }

        if (area > plannedArea) {
            activityListener.showAlert(res.getString(R.string.field_max_validation_label,
                    res.getString(R.string.work_done_area_hint), res.getString(R.string.planned_work_area)));
            return false;
        }

        return true;
    }

    public void save(BundingMeasurementBean bundingMeasurementBean, Uri imageUri) {
        // With a network, the bean is stored only once postToRESTAPI gets a response; without one,
        // it is inserted as it stands.
        if (Utils.isNetworkAvailable(App.getInstance())) {
            postToRESTAPI(bundingMeasurementBean, imageUri);
        } else {
            DatabaseHandler dbInstance = App.getDBInstance();
            // The insert comes before the activity check, so the entry is kept even when the
            // screen is already gone.
            dbInstance.insert(bundingMeasurementBean);

            if (isActivityRefNull()) {
                Log.e(TAG, "save() : activityRef null");
                return;
            }
            activityRef.get().showAlert(App.getInstance().getString(R.string.mojmap_entry_accepted));
            closeActivityWithDelay();
        }
    }

    private void postToRESTAPI(BundingMeasurementBean bundingMeasurementBean, Uri imageUri) {
        if (!isInternetAvailable()) {
            return;
        }

        final Uri finalUri = imageUri;
        // Looked up once before the request and captured by the callback. When it is null, no
        // farmer name is passed for the photo and no planning fields are merged into the post.
        final NewBundingManualWorkPlanningBean newBundingManualWorkPlanningBean =
                App.getDBInstance().getNewBundingManualWorkPlanningBeanById(bundingMeasurementBean.getNewBundingId());

        CommonResponseHandler responseHandler = new CommonResponseHandler(activityRef.get()) {
            @Override
            public void onSuccess(JsonObject response) {
                if (isActivityRefNull()) {
                    Log.e(TAG, "onSuccess() : activityRef null");
                    return;
                }

                // The dialog opened before the request is closed first, so it disappears even if
                // the handling below throws.
                activityRef.get().closeProgressDialog();
                try {
                    App app = App.getInstance();
                    Resources res = app.getResources();
                    DatabaseHandler dbInstance = App.getDBInstance();

                    int msgStringId;
                    if (response.has("id")) {
                        String id = response.get("id").getAsString();
                        msgStringId = R.string.banding_mojmap_new_entry_accepted;
                        String farmerName = null;

                        if (newBundingManualWorkPlanningBean != null) {
                            farmerName = newBundingManualWorkPlanningBean.getFarmerName();
                        }

                        // The photo is uploaded with both the server id and the bean's local id,
                        // before setId replaces the local id. A null key leaves the bean's
                        // existing photo URL as it was.
                        String photoKey = uploadImage(finalUri, BANDING_MEASUREMENT_PREFIX, id,
                                bundingMeasurementBean.getId(), farmerName, 0);
                        if (photoKey != null) {
                            bundingMeasurementBean.setWorkPhotoURL(photoKey);
                        }

                        bundingMeasurementBean.setId(id);
                        bundingMeasurementBean.setSynced(true);
                    } else {
                        // A response without an id still stores the bean, not marked synced and
                        // under its local id, with a phone-saved message.
                        msgStringId = R.string.banding_mojmap_entry_phone_saved;
                    }

                    dbInstance.insert(bundingMeasurementBean);

                    if (!isActivityRefNull()) {
                        activityRef.get().showAlert(res.getString(msgStringId));
                    }

                    closeActivityWithDelay();
                } catch (Exception e) {
                    Log.e(TAG, "error : " + e.getMessage(), e);
                    if (!isActivityRefNull()) {
                        activityRef.get().showAlert(App.getInstance().getString(R.string.try_again));
                    }
                }
            }
        };

        // Shown before the request is sent; onSuccess closes it.
        activityRef.get().displayProgressDialog();

        JsonObject remoteJsonObject = bundingMeasurementBean.toJsonObject();
        if (newBundingManualWorkPlanningBean != null) {
            // Planning fields are combined into the measurement JSON. The two properties added
            // afterwards always carry the village and measurement subtype, since addProperty
            // replaces an existing member of the same name.
            RESTAPIHelper.mergeJsonObject(newBundingManualWorkPlanningBean.toJsonObject(), remoteJsonObject);
        }

        remoteJsonObject.addProperty("Village__c", getVillageBean().getVillage_ID());
        remoteJsonObject.addProperty("bandingRemedySubType__c", "new_banding_measurement");

        String sobjectURL = "/services/data/v47.0/sobjects/Measurement__c/";
        RESTAPIHelper.sendPostRequest(sobjectURL, "PostC2BundingMeasurement", "postC2BundingMeasurement",
                responseHandler, remoteJsonObject);
    }

    public void loadMeasurementLatestPhoto(ImageView imageView, String NiyojanId,
                                           String workPhotoNoPrefix, long lastModifiedTime) {

        if (!isInternetAvailable()) {
            return;
        }

        // The request keeps the view only through a weak reference, so a view gone by the time the
        // response arrives is skipped.
        final WeakReference<ImageView> imageViewWeakReference = new WeakReference<>(imageView);

        CommonResponseHandler responseHandler = new CommonResponseHandler(activityRef.get()) {
            @Override
            public void onSuccess(JsonObject responseJsonObject) {
                if (responseJsonObject == null) {
                    Log.e(TAG, "loadMeasurementLatestPhoto() : responseJsonObject null");
                    return;
                }

                if (!responseJsonObject.has("records")) {
                    Log.e(TAG, "loadMeasurementLatestPhoto() : responseJsonObject do not have 'records' element");
                    return;
                }

                JsonElement recordsJsonElement = responseJsonObject.get("records");

                // A missing, null, non-array or empty records element ends the lookup with a log
                // entry and leaves the flag unchanged.
                if (recordsJsonElement.isJsonNull() || !recordsJsonElement.isJsonArray()) {
                    Log.e(TAG, "loadMeasurementLatestPhoto() : recordsJsonElement null or not a JsonArray");
                    return;
                }

                JsonArray recordsJsonArray = recordsJsonElement.getAsJsonArray();
                int recordsCount = recordsJsonArray.size();

                if (recordsCount <= 0) {
                    Log.e(TAG, "loadMeasurementLatestPhoto() : recordsJsonArray empty");
                    return;
                }

                // Ids keep the query's order, so index 0 is the most recently modified
                // measurement.
                String[] measurementIdArray = new String[recordsCount];
                for (int i = 0; i < recordsCount; i++) {
                    JsonObject measurementJsonObject = recordsJsonArray.get(i).getAsJsonObject();
                    measurementIdArray[i] = measurementJsonObject.getAsJsonPrimitive("Id").getAsString();
                }

                Log.d(TAG, "loadMeasurementLatestPhoto() ::: onSuccess :: measurementIdArray : "
                        + Arrays.toString(measurementIdArray));


                ImageView thisImageView = imageViewWeakReference.get();
                if (thisImageView == null) {
                    return;
                }

                isLatestWorkPhotoFound = true;

                loadAttachmentPhoto(thisImageView, measurementIdArray, workPhotoNoPrefix, lastModifiedTime);
            }
        };

        String sobjectURL = String.format(latestMeasurementByNiyojanId, NiyojanId);
        RESTAPIHelper.sendGetRequest(sobjectURL, "GetLatestMeasurementByNiyojanId",
                "getLatestMeasurementByNiyojanId", responseHandler);
    }

    public boolean isLatestWorkPhotoFound() {
        return isLatestWorkPhotoFound;
    }

    public void setLatestWorkPhotoFound(boolean latestWorkPhotoFound) {
        isLatestWorkPhotoFound = latestWorkPhotoFound;
    }
}
