/*
 * Presenter that moves entries between the local database, the preferences and a REST service,
 * sending Volley GsonRequests for add (POST), flag update (PATCH), remote delete (DELETE) and a
 * query fetch. Each network method first checks the weakly held activity and connectivity. It then
 * builds success, error and token-refresh listeners, shows a progress dialog and enqueues the
 * request, and the refresh listener re-invokes the same method with the same arguments. Several
 * methods read the shared newUpakramBean field, so setNewUpakramBean must run before them. Success
 * handlers write the result back to the local database and then refresh or close the activity.
 */
package com.elsazo.modules.upakram.presenters;

import android.net.Uri;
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
import com.elsazo.modules.upakram.models.NewUpakramBean;
import com.elsazo.presenter.CommonPresenter;
import com.elsazo.restapi.CommonResponseHandler;
import com.elsazo.restapi.RESTAPIHelper;
import com.elsazo.utils.GsonRequest;
import com.elsazo.utils.RefreshAccessToken;
import com.elsazo.utils.Utils;

import java.io.File;
import java.util.ArrayList;

public class NewUpkramPresenter extends CommonPresenter {
    /**
     * The current entry, shared by addNewUpkram, updateUpkram, the database helpers and their
     * callbacks. It stays null until setNewUpakramBean is called.
     */
    private NewUpakramBean newUpakramBean;
    private final Gson gson = RESTAPIHelper.gson;

    public NewUpkramPresenter(FormCommonActivityListener activityLoggedIn) {
        super(activityLoggedIn);
    }

    /**
     * Returns the first stored village form, or null when none is stored. getNewUpakramDetails
     * returns early on null.
     */
    public VillageBean getVillageData() {
        return App.getDBInstance().getAllVillageForm().size() > 0
                ? App.getDBInstance().getAllVillageForm().get(0) : null;
    }

    public String userLoginAs() {
        return App.getPreferenceHelper().getLoginAs();
    }

    public void setNewUpakramBean(NewUpakramBean newUpakramBean) {
        this.newUpakramBean = newUpakramBean;
    }

    /**
     * Local counter kept in preferences. setNewUpkramID adds one to it, so 5 becomes 6.
     */
    public int getNewUpkramID() {
        return App.getPreferenceHelper().getUpakramId();
    }

    public void setNewUpkramID() {
        App.getPreferenceHelper().putUpakramId(App.getPreferenceHelper().getUpakramId() + 1);
    }

    /**
     * The jsonObject body is sent unchanged. The three Uri arguments only pick which photo slots
     * get renamed after the save, and their values are never read.
     */
    public void addNewUpkram(JsonObject jsonObject, final Uri FinalUri, final Uri FinalUri1,
                             final Uri FinalUri2) {
        if (activityRef.get() == null) {
            Log.e("", "WeakReference returned null");
            return;
        }
        FormCommonActivityListener activityLoggedIn = activityRef.get();
        if (!Utils.isNetworkAvailable(App.getInstance())) {
            activityLoggedIn.showAlert(App.getInstance().getString(R.string.dialog_no_inter_message));
            return;
        }

        // Runs only when the POST succeeds; it finalises the local record under the id the server
        // returned.
        Response.Listener<JsonObject> responseListener = new Response.Listener<JsonObject>() {
            @Override
            public void onResponse(JsonObject jsonObject) {
                Utils.trackAppEvent(String.format(App.getInstance()
                        .getString(R.string.f_server_request_s), "addNewUpkram"));
                // The activity may be gone by the time the response arrives. In that case nothing
                // is saved and the dialog is not closed here.
                if (activityRef == null || activityRef.get() == null) {
                    Log.e("", "WeakReference returned null");
                    return;
                }
                FormCommonActivityListener activityLoggedIn = activityRef.get();
                activityLoggedIn.closeProgressDialog();
                try {
                    // Reads the first element of "Records". A missing key or an empty array throws
                    // and falls to the catch below, so the dialog closes but nothing is stored and
                    // the activity stays open.
                    JsonObject asJsonObject = jsonObject.get("Records").getAsJsonArray().get(0).getAsJsonObject();
                    // Set before the "Id" check, so a response without "Id" changes the bean but
                    // never stores it.
                    newUpakramBean.setNEWUPAKRAM_IS_SYNC("true");
                    // Keeps the id from before the response. It builds the source photo paths and
                    // picks insert or update below.
                    String id = newUpakramBean.getID();
                    if (asJsonObject.has("Id")) {
                        // Here `to` holds the old-id path and `from` the server-id path, so
                        // `to.renameTo(from)` moves the file. For example, old id 123456789 and
                        // server id ABC turn NewUpakram_1123456789.jpg into NewUpakram_1ABC.jpg.
                        if (FinalUri != null) {
                            File f =
                                    new File(Utils.getExternalStoragePath() + "/" +
                                            App.getInstance().getResources().getString(R.string.external_dir) + "/NewUpakram_1" +
                                            newUpakramBean.getID() + ".jpg");

                            if (f.exists()) {
                                File from = new File(Utils.getExternalStoragePath() + "/" +
                                        App.getInstance().getResources().getString(R.string.external_dir) + "/NewUpakram_1" +
                                        asJsonObject.get("Id").getAsString() + ".jpg");
                                File to = new File(Utils.getExternalStoragePath() + "/" +
                                        App.getInstance().getResources().getString(R.string.external_dir) + "/NewUpakram_1" +
                                        newUpakramBean.getID() + ".jpg");
                                to.renameTo(from);
                            }
                            // Set whenever the slot was chosen, whether or not a file existed to
                            // rename.
                            newUpakramBean.setNEWUPAKRAM_PHOTO1("NewUpakram_1" +
                                    asJsonObject.get("Id").getAsString() + ".jpg");
                        }
                        // Same as slot 1, with the "NewUpakram_2" prefix.
                        if (FinalUri1 != null) {
                            File f =
                                    new File(Utils.getExternalStoragePath() + "/" +
                                            App.getInstance().getResources().getString(R.string.external_dir) + "/NewUpakram_2" +
                                            newUpakramBean.getID() + ".jpg");

                            if (f.exists()) {
                                File from = new File(Utils.getExternalStoragePath() + "/" +
                                        App.getInstance().getResources().getString(R.string.external_dir) + "/NewUpakram_2" +
                                        asJsonObject.get("Id").getAsString() + ".jpg");
                                File to = new File(Utils.getExternalStoragePath() + "/" +
                                        App.getInstance().getResources().getString(R.string.external_dir) + "/NewUpakram_2" +
                                        newUpakramBean.getID() + ".jpg");
                                to.renameTo(from);
                            }
                            newUpakramBean.setNEWUPAKRAM_PHOTO2("NewUpakram_2" +
                                    asJsonObject.get("Id").getAsString() + ".jpg");
                        }
                        // Same as slot 1, with the "NewUpakram_3" prefix.
                        if (FinalUri2 != null) {
                            File f =
                                    new File(Utils.getExternalStoragePath() + "/" +
                                            App.getInstance().getResources().getString(R.string.external_dir) + "/NewUpakram_3" +
                                            newUpakramBean.getID() + ".jpg");

                            if (f.exists()) {
                                File from = new File(Utils.getExternalStoragePath() + "/" +
                                        App.getInstance().getResources().getString(R.string.external_dir) + "/NewUpakram_3" +
                                        asJsonObject.get("Id").getAsString() + ".jpg");
                                File to = new File(Utils.getExternalStoragePath() + "/" +
                                        App.getInstance().getResources().getString(R.string.external_dir) + "/NewUpakram_3" +
                                        newUpakramBean.getID() + ".jpg");
                                to.renameTo(from);
                            }
                            newUpakramBean.setNEWUPAKRAM_PHOTO3("NewUpakram_3" +
                                    asJsonObject.get("Id").getAsString() + ".jpg");
                        }

                        // The confirmation alert is shown before the database write.
                        activityLoggedIn.showAlert(
                                App.getInstance().getString(R.string.sanskrutik_karyakram_save_msg));

                        // The bean now carries the server id, while `id` still holds the old one.
                        // A 9-character old id is inserted as a new row; any other is updated in
                        // the row found by the old id.
                        newUpakramBean.setID(asJsonObject.get("Id").getAsString());
                        if (id.length() == 9)
                            App.getDBInstance().addNewUpakram(newUpakramBean);
                        else
                            App.getDBInstance().updateNewUpakram(newUpakramBean, id);
                        // Reached only when the response carries "Id".
                        activityLoggedIn.closeCurrentActivity();
                    }

                } catch (Exception e) {
                    // The exception is only printed; the user sees no alert.
                    e.printStackTrace();
                }
            }
        };

        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Utils.trackAppEvent(String.format(App.getInstance()
                        .getString(R.string.f_server_request_f), "addNewUpkram"));
                // Closes the dialog through the inherited presenter method and shows no message.
                closeProgressDialog();
            }
        };

        RefreshAccessToken.AuthRefreshTokenListener authRefreshTokenListener = new RefreshAccessToken.AuthRefreshTokenListener() {
            @Override
            public void reCallWebservice() {
                // The retry repeats the activity and network checks and shows the dialog again.
                addNewUpkram(jsonObject, FinalUri, FinalUri1, FinalUri2);
            }

            @Override
            public void onError(Exception e) {
                Log.e("", "Error occurred while Refreshing the Access Token: " + e.getMessage());
            }
        };

        // The host is fixed in this method, while deleteUpkramNiyojan builds its URL from the
        // instance URL stored in preferences.
        String url = "https://crm-instance.example/services/apexrest/insertNaavinyaPurnaUpkramMojmap";

        GsonRequest<JsonObject> request = new GsonRequest<>(Request.Method.POST, url,
                new TypeToken<JsonObject>() {
                }.getType(), gson, responseListener, errorListener, authRefreshTokenListener);
        request.setHeaderParams(Utils.requestHeader(true, true));
        request.setBodyParams(jsonObject);

        //setting request parameters
        request.setShouldCache(false);
        // Volley can find or cancel queued requests by this tag.
        request.setTag("addNewUpkram");
        request.setRequestRetryParams();

        // Both the success and error listeners close this dialog.
        activityLoggedIn.displayProgressDialog();

        App.getInstance().getVolleyRequestQueue().add(request);
        Utils.trackAppEvent(String.format(App.getInstance()
                .getString(R.string.f_request_server_for), "addNewUpkram"));

    }

    /**
     * Local-only insert of the current bean; nothing is sent to the server.
     */
    public void addNewUpakramToDB() {
        App.getDBInstance().addNewUpakram(newUpakramBean);
    }

    public void deleteNewUpkram() {
        App.getDBInstance().deleteNewUpakram(newUpakramBean);
    }

    /**
     * Deletes the server record with the given id. On success it only refreshes the UI and leaves
     * the local database untouched. Its analytics events use the name "updateUpkram".
     */
    public void deleteUpkramNiyojan(final String niyojanId) {
        if (activityRef.get() == null) {
            Log.e("", "WeakReference returned null");
            return;
        }
        FormCommonActivityListener activityLoggedIn = activityRef.get();
        if (!Utils.isNetworkAvailable(App.getInstance())) {
            activityLoggedIn.showAlert(App.getInstance().getString(R.string.dialog_no_inter_message));
            return;
        }
        // Unlike the POST and PATCH URLs, this one starts from the instance URL held in
        // preferences.
        String url = App.getPreferenceHelper().getInstanceUrl() + "/services/data/v47.0/sobjects/NaavinyaPurna__c/" + niyojanId;

        Response.Listener<JsonObject> responseListener = new Response.Listener<JsonObject>() {
            @Override
            public void onResponse(JsonObject jsonObject) {
                Utils.trackAppEvent(String.format(App.getInstance()
                        .getString(R.string.f_server_request_s), "updateUpkram"));
                if (activityRef == null || activityRef.get() == null) {
                    Log.e("", "WeakReference returned null");
                    return;
                }
                FormCommonActivityListener activityLoggedIn = activityRef.get();
                activityLoggedIn.closeProgressDialog();
                try {
                    activityLoggedIn.updateUI();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };


        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Utils.trackAppEvent(String.format(App.getInstance()
                        .getString(R.string.f_server_request_f), "updateUpkram"));
                closeProgressDialog();
            }
        };

        RefreshAccessToken.AuthRefreshTokenListener authRefreshTokenListener = new RefreshAccessToken.AuthRefreshTokenListener() {
            @Override
            public void reCallWebservice() {
                deleteUpkramNiyojan(niyojanId);
            }

            @Override
            public void onError(Exception e) {
                Log.e("", "Error occurred while Refreshing the Access Token: " + e.getMessage());
            }
        };

        GsonRequest<JsonObject> request = new GsonRequest<>(Request.Method.DELETE, url,
                new TypeToken<JsonObject>() {
                }.getType(), gson, responseListener, errorListener, authRefreshTokenListener);
        request.setHeaderParams(Utils.requestHeader(true, true));
        // Sent with an empty JSON object as the body, since the record id is already in the URL.
        request.setBodyParams(new JsonObject());

        //setting request parameters
        request.setShouldCache(false);
        request.setTag("deleteUpkramNiyojan");
        request.setRequestRetryParams();

        activityLoggedIn.displayProgressDialog();

        App.getInstance().getVolleyRequestQueue().add(request);
        Utils.trackAppEvent(String.format(App.getInstance()
                .getString(R.string.f_request_server_for), "updateUpkram"));


    }

    /**
     * Sends a PATCH carrying only "is_BJSWORK__c" set to nivdlela, then marks the current bean as
     * synced and shows msg. The bean's own is_BJSWORK field is not changed.
     */
    public void updateUpkram(final boolean nivdlela, final String msg) {
        // The outer try also catches failures while the request is built, such as a null
        // newUpakramBean when the URL is formed.
        try {
            if (activityRef.get() == null) {
                Log.e("", "WeakReference returned null");
                return;
            }
            FormCommonActivityListener activityLoggedIn = activityRef.get();
            if (!Utils.isNetworkAvailable(App.getInstance())) {
                activityLoggedIn
                        .showAlert(App.getInstance().getString(R.string.dialog_no_inter_message));
                return;
            }

            Response.Listener<JsonObject> responseListener = new Response.Listener<JsonObject>() {
                @Override
                public void onResponse(JsonObject jsonObject) {
                    Utils.trackAppEvent(String.format(App.getInstance()
                            .getString(R.string.f_server_request_s), "updateUpkram"));
                    if (activityRef == null || activityRef.get() == null) {
                        Log.e("", "WeakReference returned null");
                        return;
                    }
                    FormCommonActivityListener activityLoggedIn = activityRef.get();
                    activityLoggedIn.closeProgressDialog();
                    try {
                        // The row is updated under the bean's own id, since the PATCH does not
                        // change it.
                        newUpakramBean.setNEWUPAKRAM_IS_SYNC("true");
                        App.getDBInstance().updateNewUpakram(newUpakramBean, newUpakramBean.getID());
                        // Assigns the same bean again, so the presenter's state stays as it was.
                        setNewUpakramBean(newUpakramBean);
                        activityLoggedIn.showAlert(msg);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };


            Response.ErrorListener errorListener = new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    Utils.trackAppEvent(String.format(App.getInstance()
                            .getString(R.string.f_server_request_f), "updateUpkram"));
                    closeProgressDialog();
                }
            };

            RefreshAccessToken.AuthRefreshTokenListener authRefreshTokenListener = new RefreshAccessToken.AuthRefreshTokenListener() {
                @Override
                public void reCallWebservice() {
                    updateUpkram(nivdlela, msg);
                }

                @Override
                public void onError(Exception e) {
                    Log.e("", "Error occurred while Refreshing the Access Token: " + e.getMessage());
                }
            };
            // The URL has the record id and a trailing slash; the body carries the flag.
            String url = "https://crm-instance.example/services/data/v47.0/sobjects/NaavinyaPurna__c/"
                    + newUpakramBean.getID() + "/";

            JsonObject jsonObject = new JsonObject();
            // Gson writes the boolean as JSON true or false.
            jsonObject.addProperty("is_BJSWORK__c", nivdlela);

            GsonRequest<JsonObject> request = new GsonRequest<>(Request.Method.PATCH, url,
                    new TypeToken<JsonObject>() {
                    }.getType(), gson, responseListener, errorListener, authRefreshTokenListener);
            request.setHeaderParams(Utils.requestHeader(true, true));
            request.setBodyParams(jsonObject);

            //setting request parameters
            request.setShouldCache(false);
            request.setTag("updateUpkram");
            request.setRequestRetryParams();

            activityLoggedIn.displayProgressDialog();

            App.getInstance().getVolleyRequestQueue().add(request);
            Utils.trackAppEvent(String.format(App.getInstance()
                    .getString(R.string.f_request_server_for), "updateUpkram"));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Local-only update keyed by the bean's current id.
     */
    public void updateNewUpakram() {
        App.getDBInstance().updateNewUpakram(newUpakramBean, newUpakramBean.getID());
    }

    /**
     * A login of "village" (any letter case) returns every stored entry; any other login returns
     * only those for VillageID.
     */
    public ArrayList<NewUpakramBean> getAllUpkram(String VillageID) {
        if (userLoginAs().equalsIgnoreCase("village")) {
            return App.getDBInstance().getAllNewUpakram();
        } else {
            return App.getDBInstance().getAllNewUpakramVillage(VillageID);
        }
    }

    /**
     * Pulls one village's entries from the server and replaces the local ones, then refreshes the
     * UI.
     */
    public void getNewUpakramDetails() {
        if (isActivityRefNull()) {
            Log.e("TAG", "getNewUpakramDetails() : WeakReference returned null");
            return;
        }

        // When offline, the UI refreshes from local data and no request is sent.
        if (!isInternetAvailable()) {
            activityRef.get().updateUI();
            return;
        }

        CommonResponseHandler responseHandler = new CommonResponseHandler(activityRef.get()) {
            @Override
            public void onSuccess(JsonObject jsonObject) {
                if (isActivityRefNull()) {
                    Log.e("TAG", "getNewUpakramDetails() :: onSuccess() : WeakReference returned null");
                    return;
                }

                //Remove Progress Dialog
                FormCommonActivityListener activityLoggedIn = activityRef.get();
                activityLoggedIn.closeProgressDialog();

                try {

                    // If "totalSize" is missing or 0, the local table stays as it was and the UI
                    // still refreshes.
                    if (jsonObject.has("totalSize")) {
                        if (jsonObject.get("totalSize").getAsInt() > 0) {

                            // Runs only when the server reports at least one record; the table is
                            // cleared first and then each record is inserted in order.
                            App.getDBInstance().deleteAllUpkram();

                            JsonArray jsonArray = jsonObject.get("records").getAsJsonArray();
                            int count = jsonArray.size();
                            for (int i = 0; i < count; i++) {

                                JsonObject obj = jsonArray.get(i).getAsJsonObject();
                                // Gson fills only the fields whose keys appear in the query's
                                // select list, so the photo names stay null.
                                NewUpakramBean newUpkramBean = gson.fromJson(obj, NewUpakramBean.class);
                                // "server" marks fetched rows, as distinct from the "true" written
                                // after uploads.
                                newUpkramBean.setNEWUPAKRAM_IS_SYNC("server");
                                App.getDBInstance().addNewUpakram(newUpkramBean);
                            }
                        }
                    }

                    activityLoggedIn.updateUI();


                } catch (Exception e) {
                    //Remove Progress Dialog
                    Utils.removeSimpleProgressDialog();
                    // On a parse failure, updateUI is skipped.
                    Log.e("TAG", "getNewUpakramDetails() :: error : " + e.getMessage(), e);
                }
            }
        };

        // Checked after the handler is built but before the dialog is shown, so an empty village
        // list shows no dialog.
        VillageBean villageBean = getVillageData();
        if (villageBean == null) {
            activityRef.get().updateUI();
            return;
        }

        //show progress
        activityRef.get().displayProgressDialog();

        // Requires at least one stored village form, and the first one's id filters the query. On
        // an empty list, the UI refreshes from local data and no request is sent.
        // Spaces are written as '+' so the query string can be placed in the URL as is.
        String query = "select+Id,latitude__c,longitude__c,Karyakramache_Naav__c,Village__c,karyakramacha_taapshil__c+from+NaavinyaPurna__c+where+Village__c='" + villageBean.getVillage_ID() + "'";

        // perform request
        RESTAPIHelper.sendGetRequest("/services/data/v47.0/query/?q=" + query, "getNewUpakramDetails", "getNewUpakramDetails", responseHandler);
    }

    /**
     * Counts the rows returned by getAllPendingUpakram.
     */
    public int getPendingUpakramCount() {
        return App.getDBInstance().getAllPendingUpakram().size();
    }

    /**
     * Total stored entries, as counted by the database.
     */
    public int getAllSubmittedUpkramCount() {
        return App.getDBInstance().getCntNewUpakram();
    }

}
