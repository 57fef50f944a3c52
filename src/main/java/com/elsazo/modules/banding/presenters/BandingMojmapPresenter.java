/*
 * Saves a banding mojmaap entry, either online or to the local table. Online, the bean is
 * serialised through Gson, extended with village and planning fields and posted to the REST API. A
 * response with an id marks the bean synced, gives it the server id and a photo key, and adds or
 * rekeys the local row; the screen then uploads the cropped photo or closes after 400 ms. When the
 * response has no id, or there is no network, the bean is stored locally under its own id.
 */
package com.elsazo.modules.banding.presenters;

import android.net.Uri;
import android.util.Log;

import com.android.volley.VolleyError;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.elsazo.App;
import com.elsazo.R;
import com.elsazo.database.DBConstants;
import com.elsazo.database.DatabaseHandler;
import com.elsazo.listeners.FormCommonActivityListener;
import com.elsazo.modules.banding.models.BandingMojmaapBean;
import com.elsazo.modules.niyojan.models.NiyojanPlanningBean;
import com.elsazo.presenter.CommonPresenter;
import com.elsazo.restapi.CommonResponseHandler;
import com.elsazo.restapi.RESTAPIHelper;
import com.elsazo.utils.Utils;

import java.io.File;

public class BandingMojmapPresenter extends CommonPresenter {
    public static final String BANDING_MOJMAP_PREFIX = "BANDING_MOJMAP";
    private static final String TAG = "BandingMojmapPresenter";
    /**
     * Supplies the obligation area, covered area, owner name and landmark that are added to an
     * online post.
     */
    private NiyojanPlanningBean niyojanPlanningBean;

    public BandingMojmapPresenter(FormCommonActivityListener activityListener) {
        super(activityListener);
    }


    public void setNiyojanPlanningBean(NiyojanPlanningBean niyojanPlanningBean) {
        this.niyojanPlanningBean = niyojanPlanningBean;
    }

    /**
     * setNiyojanPlanningBean must be called before an online save, because its fields are read
     * without a null check. isAddData picks insert or update of the stored row.
     */
    public void saveBandingMojmaap(final BandingMojmaapBean bandingMojmaapBean, final boolean isAddData, final
    Uri fileUri) {
        // Without a live activity, nothing is stored or sent.
        if (activityRef == null || activityRef.get() == null) {
            Log.e(TAG, "addBandingMojmaap() :: activityRef WeakReference returned null.");
            return;
        }

        final FormCommonActivityListener activityListener = activityRef.get();
        final DatabaseHandler databaseHandler = App.getDBInstance();

        if (Utils.isNetworkAvailable(App.getInstance().getApplicationContext())) {
            // Round-trips the bean through Gson into a JsonObject so that server-only properties
            // can be added before posting.
            String gsonString = gson.toJson(bandingMojmaapBean, BandingMojmaapBean.class);
            JsonObject niyojanPlnJsonObject = new JsonParser().parse(gsonString).getAsJsonObject();

            CommonResponseHandler responseHandler = new CommonResponseHandler(activityRef.get()) {
                @Override
                public void onSuccess(JsonObject response) {

                    Log.d(TAG, "onSuccess() :: response : " + response.toString());

                    if (activityRef == null || activityRef.get() == null) {
                        Log.e("", "WeakReference returned null");
                        return;
                    }

                    final FormCommonActivityListener activityListener = activityRef.get();
                    // Closed before handling so the dialog goes away even when storing throws.
                    activityListener.closeProgressDialog();

                    try {
                        if (response.has("id")) {
                            final String remedyId = response.get("id").getAsString();
                            // Fixed crop file location; whether it exists decides both the photo
                            // key and whether an upload starts.
                            String photoFullPath = Utils.getExternalStoragePath() + "/Paani/picture_crop" +
                                    ".jpg";

                            bandingMojmaapBean.setIsSync("true");
                            // The local id is kept before setId so that the update below can still
                            // find the row under its old key.
                            String tempNiyojanId = bandingMojmaapBean.getId();

                            bandingMojmaapBean.setId(remedyId);
                            // The key is the prefix, the server id and ".jpg" only when a file uri
                            // was given and the crop file exists; otherwise it is an empty string.
                            String photoKey = fileUri != null && new File(photoFullPath).exists() ?
                                    BANDING_MOJMAP_PREFIX + bandingMojmaapBean.getId() + ".jpg" : "";
                            bandingMojmaapBean.setPhotoKey(photoKey);
                            // An edit rekeys the stored row from its old id to the server id.
                            if (isAddData)
                                databaseHandler.addBandingMojmaap(bandingMojmaapBean);
                            else
                                App.getInstance().getContentResolver().update(DBConstants.BANDING_MOJMAP_CONTENT_URI,
                                        bandingMojmaapBean.toContentValues(), "id = ?", new String[]{tempNiyojanId});

                            activityListener.showAlert(App.getInstance().getString(R.string
                                    .banding_mojmap_entry_accepted));

                            // When the crop file exists, this method schedules no close; that
                            // branch only starts sendImage with the server id, owner name and
                            // index 1.
                            if (fileUri != null) {
                                File file = new File(photoFullPath);
                                if (file.exists()) {
                                    sendImage(remedyId, bandingMojmaapBean.getOwnerName(), Uri.fromFile(file), 1);
                                } else {
                                    // The delayed close re-reads the weak reference, since the
                                    // activity may have been destroyed during the 400 ms wait.
                                    handler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (activityRef == null || activityRef.get() == null) {
                                                return;
                                            }
                                            FormCommonActivityListener activityListener = activityRef.get();

                                            activityListener.closeCurrentActivity();
                                        }
                                    }, 400);
                                }
                            } else {
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (activityRef == null || activityRef.get() == null) {
                                            return;
                                        }

                                        FormCommonActivityListener activityListener = activityRef.get();
                                        activityListener.closeCurrentActivity();
                                    }
                                }, 400);
                            }
                        } else {
                            // Without an id in the response, the bean is added or updated
                            // unchanged and is not marked synced.
                            if (isAddData)
                                databaseHandler.addBandingMojmaap(bandingMojmaapBean);
                            else
                                databaseHandler.updateBandingMojmaap(bandingMojmaapBean);

                            activityListener.showAlert(App.getInstance().getString(R.string
                                    .banding_mojmap_entry_accepted));

                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (activityRef == null || activityRef.get() == null) {
                                        return;
                                    }

                                    FormCommonActivityListener activityListener = activityRef.get();
                                    activityListener.closeCurrentActivity();
                                }
                            }, 400);
                        }
                    } catch (Exception e) {
                        Log.e(TAG, "error : " + e.getMessage(), e);
                        if (activityRef != null && activityRef.get() != null) {
                            activityRef.get().showAlert(App.getInstance().getString(R.string.try_again));
                        }
                    }
                }

                @Override
                public void onError(VolleyError error) {
                    // The server body, when present, is decoded with the platform default charset
                    // and used only in the log entry.
                    String errorBody = error.networkResponse != null && error.networkResponse.data != null
                            ? new String(error.networkResponse.data) : null;
                    Log.e(TAG, "onError() :: error : " + errorBody, error);
                    if (activityRef == null || activityRef.get() == null) {
                        return;
                    }

                    FormCommonActivityListener activityListener = activityRef.get();
                    activityListener.closeProgressDialog();
                    activityListener.showAlert("Error occured");
                }
            };

            // These keys are added after serialisation, next to the bean's own fields; the village
            // comes from getVillageData(0).
            niyojanPlnJsonObject.addProperty("Village__c", getVillageData(0).getVillage_ID());
            niyojanPlnJsonObject.addProperty("TotalObligationArea__c", niyojanPlanningBean.getTotalObligationArea());
            niyojanPlnJsonObject.addProperty("TotalAreaCovered__c", niyojanPlanningBean.getTotalAreaCovered());
            niyojanPlnJsonObject.addProperty("Name", niyojanPlanningBean.getOWNER_NAME());
            niyojanPlnJsonObject.addProperty("Landmark__c", niyojanPlanningBean.getSIGN());

            // Shown only on the online path; both onSuccess and onError close it.
            activityListener.displayProgressDialog();
            String sobjectURL = "/services/data/v47.0/sobjects/Planned_RemedyC2__c/";
            RESTAPIHelper.sendPostRequest(sobjectURL, "PostC2BandingMojmaap", "postC2BandingMojmaap",
                    responseHandler, niyojanPlnJsonObject);
        } else {
            // An offline save closes the screen at once after the phone-saved alert, with no
            // delay.
            if (isAddData)
                databaseHandler.addBandingMojmaap(bandingMojmaapBean);
            else
                databaseHandler.updateBandingMojmaap(bandingMojmaapBean);
            activityListener.showAlert(App.getInstance().getString(R.string
                    .niyojan_entry_phone_saved));
            activityListener.closeCurrentActivity();
        }
    }

    @Override
    public void releaseMemory() {
        // Adds nothing to the inherited cleanup.
        super.releaseMemory();
    }
}
