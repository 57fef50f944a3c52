/*
 * Adds and edits planning records by sending them to a remote REST service through the app's
 * Volley queue, and keeps the local database and a cached photo file in line with the server's
 * answer. niyojanPlanningAdd posts a record, or saves it only locally when there is no network;
 * updateNiyojan patches an existing server record. When a photo Uri is given, a successful save
 * leads to sendImage, which posts the photo as an attachment to the record's server id. The shared
 * imageSent field tells sendImage which alert to show. Every path ends by closing the activity,
 * either at once or after a short delay.
 */
package com.elsazo.modules.niyojan.presenters;

import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.elsazo.App;
import com.elsazo.R;
import com.elsazo.listeners.FormCommonActivityListener;
import com.elsazo.model.VillageBean;
import com.elsazo.modules.moj.models.MojMapBean;
import com.elsazo.modules.niyojan.models.NiyojanPlanningBean;
import com.elsazo.restapi.RESTAPIHelper;
import com.elsazo.utils.GsonRequest;
import com.elsazo.utils.RefreshAccessToken;
import com.elsazo.utils.Utils;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class NiyojanPlanningNewPresenter {

    private static final String TAG = "NiyojanPlannNewPresentr";
    /**
     * Held weakly so a pending network callback does not keep the screen alive. Every callback
     * checks it for null before use, which also covers the case where clearData has already run.
     */
    private WeakReference<FormCommonActivityListener> activityRef;
    private Gson gson;
    /**
     * A cached copy only; the preferences store holds the real value, and both the getter and the
     * setter sync against it.
     */
    private int niyojanPlanningId;
    /**
     * Created with the no-argument constructor, so it posts to the Looper of the thread that built
     * the presenter. The presenter must therefore be built on a thread that has a Looper, such as
     * the main thread.
     */
    private Handler handler;

    public NiyojanPlanningNewPresenter(FormCommonActivityListener activityReference) {
        this.activityRef = new WeakReference<>(activityReference);
        this.gson = RESTAPIHelper.gson;
        this.handler = new Handler();
    }

    /**
     * Drops the screen reference and the Gson instance so that callbacks arriving later find
     * activityRef null and do nothing. Call it when the screen goes away.
     */
    public void clearData() {
        activityRef = null;
        gson = null;
    }

    /**
     * Reads the id from preferences on every call and overwrites the field, so a value stored
     * elsewhere through the preference helper is picked up.
     */
    public int getNiyojanPlanningId() {
        niyojanPlanningId = App.getPreferenceHelper().getNiyojanPlanningId();
        return niyojanPlanningId;
    }

    /**
     * Updates the field and persists the id to preferences, so a later getNiyojanPlanningId
     * returns this value.
     */
    public void setNiyojanPlanningId(int niyojanPlanningId) {
        this.niyojanPlanningId = niyojanPlanningId;
        App.getPreferenceHelper().putNiyojanPlanningId(this.niyojanPlanningId);
    }

    /**
     * With a network, POSTs jsonObject to the endpoint chosen by the bean's TYPE and handles the
     * returned server id in the success listener. Without a network, it stores the bean locally
     * and closes the screen. isAdd picks between a first-time add and the resend of a record that
     * already exists locally, and finalPath, when not null, triggers a photo upload after the
     * record is saved.
     */
    public void niyojanPlanningAdd(final NiyojanPlanningBean niyojanPlanningBean, final JsonObject jsonObject,
                                   final boolean isAdd, final Uri finalPath) {
        // Only the exact literal TYPE, compared ignoring case, counts as a C1 record. The flag
        // only switches which alert strings are shown.
        boolean isC1SectionRecord = niyojanPlanningBean.getTYPE().equalsIgnoreCase("सांडपाण्याचा वापर"
        );
        if (Utils.isNetworkAvailable(App.getInstance())) {
            String URL;
            // Routing is by TYPE: the literal goes to the C1 object, any of the three work-type
            // strings from resources goes to the C2 object, and every other type goes to the plain
            // object.
            if (niyojanPlanningBean.getTYPE().equalsIgnoreCase("सांडपाण्याचा वापर")) {
                URL = "https://crm-instance.example" + "/services/data/v47.0/sobjects/Planned_Remedyc1__c/";
            } else if (niyojanPlanningBean.getTYPE().equalsIgnoreCase(App.getInstance().getString(R.string.shramdaan_work_type)) ||
                    niyojanPlanningBean.getTYPE().equalsIgnoreCase(App.getInstance().getString(R.string.machine_work_type)) ||
                    niyojanPlanningBean.getTYPE().equalsIgnoreCase(App.getInstance().getString(R.string.old_banding_work_type))
            ) {
                URL = "https://crm-instance.example" + "/services/data/v47.0/sobjects/Planned_RemedyC2__c/";
            } else {
                URL = "https://crm-instance.example" + "/services/data/v47.0/sobjects/Planned_Remedy__c/";
            }
            // Checked before the listeners are built. If the screen is gone, the method returns
            // without saving the bean anywhere.
            if (activityRef == null || activityRef.get() == null) {
                Log.e("", "WeakReference returned null");
                return;
            }

            Response.Listener<JsonObject> sucessListener = new Response.Listener<JsonObject>() {
                @Override
                public void onResponse(JsonObject response) {
                    Utils.trackAppEvent(
                            String.format(App.getInstance().getString(R.string.f_server_request_s), "niyojanPlanningAdd")
                    );
                    if (activityRef != null && activityRef.get() != null) {
                        activityRef.get().closeProgressDialog();

                        // In the add path the bean is written to the database as a new row. The
                        // edit path below must first delete the row stored under the old local id.
                        if (isAdd) {
                            try {
                                niyojanPlanningBean.setIS_SYNCH("true");

                                // The service returns the created record's id in "id". Without it,
                                // the bean is kept under its local id but still marked synced.
                                if (response.has("id")) {
                                    // Linked manpower rows are looked up by the old local id, so
                                    // this loop has to run before setID replaces it; otherwise no
                                    // rows would match and they would stay pointing at the old id.
                                    ArrayList<MojMapBean> mojmapResult =
                                            App.getDBInstance().getAllMojMapManpoweSave(niyojanPlanningBean.getID() + "");
                                    for (int i = 0; i < mojmapResult.size(); i++) {
                                        MojMapBean mojMapBean = mojmapResult.get(i);
                                        mojMapBean.setPLANINGID(response.get("id").getAsString());
                                        App.getDBInstance().updateMojMapManpowerSave(mojMapBean);
                                    }
                                    String oldId = niyojanPlanningBean.getID();
                                    niyojanPlanningBean.setID(response.get("id").getAsString());
                                    // The photo key follows the pattern NiyojanPlanning_<id>.jpg
                                    // using the new server id. For example, server id "a0B5" gives
                                    // "NiyojanPlanning_a0B5.jpg". With no photo the key is an
                                    // empty string.
                                    niyojanPlanningBean.setPHOTO_KEY(finalPath != null ?
                                            "NiyojanPlanning_" + niyojanPlanningBean.getID() + ".jpg" : "");
                                    App.getDBInstance().addNiyojanPlanning(niyojanPlanningBean);
                                    if (activityRef != null && activityRef.get() != null) {
                                        activityRef.get().showAlert(App.getInstance().getString(
                                                !isC1SectionRecord ? R.string.niyojan_entry_accepted : R.string.mojmap_entry_accepted
                                        ));
                                    }

                                    // The photo was cached under the local id, so it is renamed to
                                    // the server-id name to match PHOTO_KEY before uploading. If
                                    // the cached file is missing, no upload happens and the screen
                                    // just closes.
                                    if (finalPath != null) {
                                        File file = new File(Utils.getExternalStoragePath() + "/" +
                                                App.getInstance().getResources().getString(R.string.external_dir) +
                                                "/" + "NiyojanPlanning_" + oldId + ".jpg");
                                        if (file.exists()) {
                                            File newPath = new File(Utils.getExternalStoragePath() + "/" +
                                                    App.getInstance().getResources().getString(R.string.external_dir) +
                                                    "/" + "NiyojanPlanning_" + response.get("id").getAsString() + ".jpg");
                                            file.renameTo(newPath);
                                            // Value 1 makes sendImage's success alert read as a
                                            // plain accepted entry. Any other value shows the
                                            // new-entry message.
                                            imageSent = 1;
                                            sendImage(response.get("id").getAsString(), niyojanPlanningBean, finalPath);
                                        } else {
                                            closeActivityWithDelay();
                                        }
                                    } else {
                                        closeActivityWithDelay();
                                    }
                                } else {
                                    App.getDBInstance().addNiyojanPlanning(niyojanPlanningBean);
                                    if (activityRef != null && activityRef.get() != null) {
                                        activityRef.get().showAlert(App.getInstance().getString(
                                                !isC1SectionRecord ? R.string.niyojan_entry_accepted : R.string.mojmap_entry_accepted
                                        ));
                                    }
                                    closeActivityWithDelay();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            // Handles a record that exists locally and is being sent now. It
                            // mirrors the add path, but the alerts use the new-entry strings.
                            try {
                                niyojanPlanningBean.setIS_SYNCH("true");
                                if (response.has("id")) {
                                    ArrayList<MojMapBean> mojmapResult =
                                            App.getDBInstance().getAllMojMapManpoweSave(niyojanPlanningBean.getID() + "");
                                    for (int i = 0; i < mojmapResult.size(); i++) {
                                        MojMapBean mojMapBean = mojmapResult.get(i);
                                        mojMapBean.setPLANINGID(response.get("id").getAsString());
                                        App.getDBInstance().updateMojMapManpowerSave(mojMapBean);
                                    }
                                    String oldId = niyojanPlanningBean.getID();
                                    // Deleting while the bean still carries its old local id
                                    // removes the local row. The bean is then re-added under the
                                    // server id, so the record ends up with one row rather than
                                    // two.
                                    App.getDBInstance().deleteNiyojanPlanning(niyojanPlanningBean);
                                    niyojanPlanningBean.setID(response.get("id").getAsString());
                                    niyojanPlanningBean.setPHOTO_KEY(finalPath != null ?
                                            "NiyojanPlanning_" + niyojanPlanningBean.getID() + ".jpg" : "");
                                    App.getDBInstance().addNiyojanPlanning(niyojanPlanningBean);

                                    if (finalPath != null) {
                                        File file = new File(Utils.getExternalStoragePath() + "/" +
                                                App.getInstance().getResources().getString(R.string.external_dir) +
                                                "/" + "NiyojanPlanning_" + oldId + ".jpg");
                                        if (file.exists()) {
                                            File newPath = new File(Utils.getExternalStoragePath() + "/" +
                                                    App.getInstance().getResources().getString(R.string.external_dir) +
                                                    "/" + "NiyojanPlanning_" + response.get("id").getAsString() + ".jpg");
                                            file.renameTo(newPath);
                                            // Value 2 makes sendImage show the new-entry accepted
                                            // alert.
                                            imageSent = 2;
                                            sendImage(response.get("id").getAsString(), niyojanPlanningBean, finalPath);
                                        } else {
                                            if (activityRef != null && activityRef.get() != null) {
                                                activityRef.get().showAlert(App.getInstance().getString(
                                                        !isC1SectionRecord ? R.string.niyojan_new_entry_accepted : R.string.new_mojmap_entry_accepted
                                                ));
                                                closeActivityWithDelay();
                                            }
                                        }
                                    } else {
                                        if (activityRef != null && activityRef.get() != null) {
                                            activityRef.get().showAlert(App.getInstance().getString(
                                                    !isC1SectionRecord ? R.string.niyojan_new_entry_accepted : R.string.new_mojmap_entry_accepted
                                            ));
                                            closeActivityWithDelay();
                                        }
                                    }

                                } else {
                                    if (activityRef != null && activityRef.get() != null) {
                                        activityRef.get().showAlert(App.getInstance().getString(
                                                !isC1SectionRecord ? R.string.niyojan_new_entry_accepted : R.string.new_mojmap_entry_accepted
                                        ));
                                        closeActivityWithDelay();
                                    }
                                }
                            } catch (Exception e) {
                                Log.e(TAG, "Error message : " + e.getMessage(), e);
                            }
                        }
                    } else {
                        Log.e("", "WeakReference returned null");
                    }
                }
            };

            // A failed POST only logs the failure event and closes the dialog. On this online path
            // the bean was never written locally, so nothing is kept.
            Response.ErrorListener errorListener = new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Utils.trackAppEvent(
                            String.format(App.getInstance().getString(R.string.f_server_request_f), "niyojanPlanningAdd")
                    );
                    closeProgressDialog();
                }
            };

            // After a token refresh, the whole call is repeated with the same arguments, which
            // rebuilds the URL, listeners and request from scratch.
            RefreshAccessToken.AuthRefreshTokenListener tokenListener = new RefreshAccessToken.AuthRefreshTokenListener() {
                @Override
                public void reCallWebservice() {
                    niyojanPlanningAdd(niyojanPlanningBean, jsonObject, isAdd, finalPath);
                }

                @Override
                public void onError(Exception e) {
                    Log.e("", "Error occurred while Refreshing the Access Token: " + e.getMessage());
                }
            };
            // Takes the first stored village, so at least one village row must exist before this
            // method is called.
            VillageBean villageBean = App.getDBInstance().getAllVillageForm().get(0);
            // Gson's addProperty replaces an existing key, so a repeated call from the token
            // listener does not duplicate Village__c.
            jsonObject.addProperty("Village__c", villageBean.getVillage_ID());
            GsonRequest<JsonObject> gsonRequest = new GsonRequest<JsonObject>(Request.Method.POST,
                    URL, new TypeToken<JsonObject>() {}.getType(), gson, sucessListener, errorListener,
                    tokenListener);
            gsonRequest.setHeaderParams(Utils.requestHeader(true, true));
            gsonRequest.setBodyParams(jsonObject);
            gsonRequest.setShouldCache(false);
            gsonRequest.setTag("NiyojanPlanningAdd");
            gsonRequest.setRequestRetryParams();
            // The dialog is shown before the request is queued, and the success or error listener
            // closes it.
            activityRef.get().displayProgressDialog();
            App.getInstance().getVolleyRequestQueue().add(gsonRequest);
            Utils.trackAppEvent(String.format(App.getInstance().getString(R.string.f_request_server_for),
                    "niyojanPlanningAdd"));
        } else {
            // The bean is stored with whatever IS_SYNCH value it already carries, since only the
            // online success path sets it to "true". The alert tells the user the entry was saved
            // on the phone.
            App.getDBInstance().addNiyojanPlanning(niyojanPlanningBean);
            activityRef.get().showAlert(App.getInstance().getString(
                    !isC1SectionRecord ? R.string.niyojan_entry_phone_saved : R.string.banding_mojmap_entry_phone_saved)
            );
            closeActivityWithDelay();
        }
    }

    /**
     * PATCHes an existing server record whose id is the bean's ID. On success it updates the local
     * row in place and, if a photo is given and cached, uploads it.
     */
    public void updateNiyojan(JsonObject json, final NiyojanPlanningBean niyojanPlanningBean,
                              final Uri finalPath) {
        if (activityRef == null || activityRef.get() == null) {
            Log.e("", "WeakReference returned null");
            return;
        }

        // Unlike niyojanPlanningAdd, having no network here saves nothing locally. The user only
        // gets the no-internet alert.
        if (!Utils.isNetworkAvailable(App.getInstance())) {
            activityRef.get().showAlert(App.getInstance().getString(R.string.dialog_no_inter_message));
            return;
        }
        // These paths are relative. The request below prefixes them with the instance URL from
        // preferences and appends the record id.
        String URL;
        if (niyojanPlanningBean.getTYPE().equalsIgnoreCase("सांडपाण्याचा वापर")) {
            URL = "/services/data/v47.0/sobjects/Planned_Remedyc1__c/";
        } else if (niyojanPlanningBean.getTYPE().equalsIgnoreCase(App.getInstance().getString(R.string.shramdaan_work_type)) ||
                niyojanPlanningBean.getTYPE().equalsIgnoreCase(App.getInstance().getString(R.string.machine_work_type)) ||
                niyojanPlanningBean.getTYPE().equalsIgnoreCase(App.getInstance().getString(R.string.old_banding_work_type))
        ) {
            URL = "/services/data/v47.0/sobjects/Planned_RemedyC2__c/";
        } else {
            URL = "/services/data/v47.0/sobjects/Planned_Remedy__c/";
        }

        Response.Listener<JsonObject> sucessListener = new Response.Listener<JsonObject>() {
            @Override
            public void onResponse(JsonObject response) {
                Utils.trackAppEvent(String.format(App.getInstance().getString(R.string.f_server_request_s), "niyojanPlanningAdd"));

                // The alert choice here is the reverse of the add path's expression, but it gives
                // the same mapping: C1 gets the mojmap string and the rest get the niyojan string.
                boolean isC1SectionRecord = niyojanPlanningBean.getTYPE().equalsIgnoreCase("सांडपाण्याचा वापर");

                if (activityRef != null && activityRef.get() != null) {
                    activityRef.get().closeProgressDialog();
                    niyojanPlanningBean.setIS_SYNCH("true");
                    // The id does not change on a PATCH, so the photo key is built from the
                    // existing id.
                    niyojanPlanningBean.setPHOTO_KEY(finalPath != null ?
                            "NiyojanPlanning_" + niyojanPlanningBean.getID() + ".jpg" : ""
                    );
                    App.getDBInstance().updateNiyojanPlanning(niyojanPlanningBean);
                    activityRef.get().showAlert(App.getInstance().getString(
                            isC1SectionRecord ? R.string.mojmap_entry_accepted : R.string.niyojan_entry_accepted
                    ));
                    if (finalPath != null) {
                        File file = new File(Utils.getExternalStoragePath() + "/" +
                                App.getInstance().getResources().getString(R.string.external_dir) +
                                "/" + "NiyojanPlanning_" + niyojanPlanningBean.getID() + ".jpg");
                        if (file.exists()) {
                            File newPath = new File(Utils.getExternalStoragePath() + "/" +
                                    App.getInstance().getResources().getString(R.string.external_dir) +
                                    "/" + "NiyojanPlanning_" + niyojanPlanningBean.getID() + ".jpg");
                            file.renameTo(newPath);
                            // Value 3 falls into sendImage's else branch, so the alert shown there
                            // is the new-entry message.
                            imageSent = 3;
                            sendImage(niyojanPlanningBean.getID(), niyojanPlanningBean, finalPath);
                        } else {
                            // Unlike the add paths, the screen closes immediately rather than
                            // through closeActivityWithDelay.
                            activityRef.get().closeCurrentActivity();
                        }
                    } else {
                        activityRef.get().closeCurrentActivity();
                    }
                } else {
                    Log.e("", "WeakReference returned null");
                }
            }
        };

        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Utils.trackAppEvent(
                        String.format(App.getInstance().getString(R.string.f_server_request_f), "niyojanPlanningAdd")
                );
                closeProgressDialog();
            }
        };

        RefreshAccessToken.AuthRefreshTokenListener tokenListener = new RefreshAccessToken.AuthRefreshTokenListener() {
            @Override
            public void reCallWebservice() {
                updateNiyojan(json, niyojanPlanningBean, finalPath);
            }

            @Override
            public void onError(Exception e) {
                Log.e("", "Error occurred while Refreshing the Access Token: " + e.getMessage());
            }
        };

        // The URL is built as instance URL + object path + id + "/". For example, a C2 record with
        // id "a0C1" goes to <instance>/services/data/v47.0/sobjects/Planned_RemedyC2__c/a0C1/.
        GsonRequest<JsonObject> gsonRequest = new GsonRequest<JsonObject>(Request.Method.PATCH,
                App.getPreferenceHelper().getInstanceUrl() + URL + niyojanPlanningBean.getID() + "/",
                new TypeToken<JsonObject>() {}.getType(), gson, sucessListener, errorListener,
                tokenListener);
        gsonRequest.setHeaderParams(Utils.requestHeader(true, true));
        gsonRequest.setBodyParams(json);
        gsonRequest.setShouldCache(false);
        gsonRequest.setTag("UpdateNiyojan");
        gsonRequest.setRequestRetryParams();
        activityRef.get().displayProgressDialog();
        App.getInstance().getVolleyRequestQueue().add(gsonRequest);
        Utils.trackAppEvent(String.format(App.getInstance().getString(R.string.f_request_server_for),
                "niyojanPlanningAdd"));
    }

    /**
     * Shared by the error listeners, and a no-op once the screen reference is gone or cleared.
     */
    private void closeProgressDialog() {
        if (activityRef != null && activityRef.get() != null) {
            activityRef.get().closeProgressDialog();
        }
    }

    /**
     * Set just before each sendImage call and read in its success listener. It is not reset
     * afterwards, so it always reflects the most recent caller.
     */
    private int imageSent;

    /**
     * Uploads the photo at finalPath as an attachment whose parent is imageId, the server id of
     * the saved record. On success it shows an alert chosen by imageSent and closes the screen
     * after a delay. If the network is gone at this point, the record stays saved but the photo is
     * not sent.
     */
    private void sendImage(final String imageId, final NiyojanPlanningBean
            niyojanPlanningBean, final Uri finalPath) {
        if (activityRef == null || activityRef.get() == null) {
            Log.e("", "WeakReference returned null");
            return;
        }
        if (!Utils.isNetworkAvailable(App.getInstance())) {
            activityRef.get().showAlert(App.getInstance().getString(R.string.dialog_no_inter_message));
            return;
        }
        // Unlike the record endpoints, this is a custom REST path that takes a batch of
        // attachments.
        final String URL = "https://crm-instance.example" +
                "/services/apexrest/attachment/";
        Response.Listener<JsonObject> sucessListener = new Response.Listener<JsonObject>() {
            @Override
            public void onResponse(JsonObject response) {
                Utils.trackAppEvent(App.getInstance().getResources().getString(R.string.add_image_response));
                if (activityRef != null && activityRef.get() != null) {
                    // Only the add path sets 1. Values 2 and 3 both show the new-entry message.
                    if (imageSent == 1) {
                        activityRef.get().showAlert(App.getInstance().getString(R.string.niyojan_entry_accepted));
                    } else {
                        activityRef.get().showAlert(App.getInstance().getString(R.string.niyojan_new_entry_accepted));
                    }
                    activityRef.get().closeProgressDialog();

                    closeActivityWithDelay();
                } else {
                    Log.e("", "WeakReference returned null");
                }
            }
        };

        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Utils.trackAppEvent(App.getInstance().getResources().getString(R.string.add_image_error));
                closeProgressDialog();
            }
        };

        RefreshAccessToken.AuthRefreshTokenListener tokenListener = new RefreshAccessToken.AuthRefreshTokenListener() {
            @Override
            public void reCallWebservice() {
                sendImage(imageId, niyojanPlanningBean, finalPath);
            }

            @Override
            public void onError(Exception e) {
                Log.e("", "Error occurred while Refreshing the Access Token: " + e.getMessage());
            }
        };

        // The body has the shape {"attachments":[{"Name":..,"ParentId":..,"Body":..}]}, an array
        // that here always holds exactly one attachment.
        JsonArray jsonArray = new JsonArray();
        JsonObject jsonObject = new JsonObject();
        // TextUtils.isEmpty is true for both null and "", so either one sends "-" as the
        // attachment name.
        if (TextUtils.isEmpty(niyojanPlanningBean.getOWNER_NAME())) {
            jsonObject.addProperty("Name", "-");
        } else {
            jsonObject.addProperty("Name", niyojanPlanningBean.getOWNER_NAME());
        }
        jsonObject.addProperty("ParentId", imageId);
        // Body carries the result of Utils.encodeBase64 for the chosen photo, which is also given
        // the picture_crop.jpg path under external storage.
        jsonObject.addProperty("Body", Utils.encodeBase64(finalPath,
                Utils.getExternalStoragePath() + "/Paani/picture_crop.jpg"));
        jsonArray.add(jsonObject);
        JsonObject json = new JsonObject();
        json.add("attachments", jsonArray);
        GsonRequest<JsonObject> gsonRequest = new GsonRequest<JsonObject>(Request.Method.POST,
                URL, new TypeToken<JsonObject>() {}.getType(), gson, sucessListener, errorListener,
                tokenListener);
        gsonRequest.setHeaderParams(Utils.requestHeader(true, true));
        gsonRequest.setBodyParams(json);
        gsonRequest.setShouldCache(false);
        gsonRequest.setTag("sendImage");
        gsonRequest.setRequestRetryParams();
        activityRef.get().displayProgressDialog();
        App.getInstance().getVolleyRequestQueue().add(gsonRequest);

        Utils.trackAppEvent(App.getInstance().getResources().getString(R.string.add_image_call));
    }

    /**
     * Updates the local row only, without a network call, then shows the saved-on-phone alert. The
     * update is done even if the screen is gone; only the alert and the close are skipped.
     */
    public void updateNiyojanPlanningToDB(NiyojanPlanningBean niyojanPlanningBean) {
        Utils.trackAppEvent(
                String.format(App.getInstance().getString(R.string.f_update_local_db),
                        "NiyojanPlanningNewFormFragment-Update")
        );
        App.getDBInstance().updateNiyojanPlanning(niyojanPlanningBean);
        if (activityRef != null && activityRef.get() != null) {
            activityRef.get().showAlert(App.getInstance().getString(R.string.niyojan_entry_phone_saved));
            closeActivityWithDelay();
        }
    }

    /**
     * Closes the screen 400 ms later on the handler's thread. The reference is checked again when
     * the runnable runs, because the screen or clearData may have dropped it in the meantime.
     */
    private void closeActivityWithDelay() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (activityRef != null && activityRef.get() != null) {
                    activityRef.get().closeCurrentActivity();
                }
            }
        }, 400);
    }
}
