/*
 * Signs farmers in and registers them against the server, and also handles logout and the village
 * area lookup. doAuthentication first posts an OAuth password-grant request through Volley. It
 * saves the returned token, instance URL and user id in preferences, then chains to doLogin for a
 * registered user or to postRegister for a new one. Both of those replace the locally stored
 * farmer and save the mobile number and password, which doLogin later checks when offline. Results
 * reach the screen through the weak activityRef, the progress dialog and a delayed updateUI.
 */
package com.elsazo.modules.villagersIncome.farming.presenters;

import android.util.Log;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.elsazo.App;
import com.elsazo.R;
import com.elsazo.listeners.FormCommonActivityListener;
import com.elsazo.modules.villagersIncome.farming.models.Farmer;
import com.elsazo.presenter.CommonPresenter;
import com.elsazo.restapi.CommonResponseHandler;
import com.elsazo.restapi.RESTAPIHelper;
import com.elsazo.syncadapter.SyncAdapterManager;
import com.elsazo.utils.GsonRequest;
import com.elsazo.utils.RefreshAccessToken;
import com.elsazo.utils.Utils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.json.JSONObject;

public class LoginPresenter extends CommonPresenter {

    public LoginPresenter(FormCommonActivityListener listener) {
        super(listener);
    }

    /**
     * isUserRegistered selects the follow-up call made after a token is obtained, both on success
     * and in reCallWebservice.
     */
    public void doAuthentication(final Farmer farmer, final boolean isUserRegistered) {
        if (Utils.isNetworkAvailable(App.getInstance())) {
            Response.Listener<JsonObject> listener = new Response.Listener<JsonObject>() {
                @Override
                public void onResponse(JsonObject jsonObject) {
                    Utils.trackAppEvent(String.format(App.getInstance().getString(R.string.f_server_request_s), "login"));
                    closeProgressDialog();
                    // The dialog is closed before this check, so it is dismissed even when the
                    // screen reference is gone.
                    if (activityRef == null || activityRef.get() == null) {
                        Log.e("", "WeakReference returned null");
                        return;
                    }
                    if (jsonObject == null)
                        return;
                    // A missing key makes get() return null and the getAsString call throw. That
                    // exception is caught, so no follow-up call is made.
                    try {
                        String access_token = jsonObject.get("access_token").getAsString();
                        String instance_url = jsonObject.get("instance_url").getAsString();
                        String id = jsonObject.get("id").getAsString();
                        // Keeps the text after the last slash, e.g. "a/b/c" gives "c". With no
                        // slash, lastIndexOf gives -1 and the whole string is kept.
                        String value = id.substring(id.lastIndexOf("/") + 1);
                        Log.e("$$$$$$$$$$", value);

                        App.getPreferenceHelper().putAccessToken(access_token);
                        App.getPreferenceHelper().putInstanceUrl(instance_url);
                        App.getPreferenceHelper().putId(value);
                        App.getPreferenceHelper().putUsername(farmer.getName());
                        App.getPreferenceHelper().putPassword(farmer.getPassword());
                        Calendar now = Calendar.getInstance();
                        // The stored login date is four days ahead of now, formatted as
                        // day-month-year with the US locale so the digits stay ASCII.
                        now.add(Calendar.DATE, 4);
                        SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
                        String date = format.format(now.getTime());
                        App.getPreferenceHelper().putLoginDate(date);
                        if (isUserRegistered)
                            doLogin(farmer.getName(), farmer.getPassword());
                        else
                            postRegister(farmer);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };

            // On failure, the dialog is closed and the user is asked to try again; no follow-up
            // call runs.
            Response.ErrorListener errorListener = new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    Utils.trackAppEvent(String.format(App.getInstance().getString(R.string.f_server_request_f), "login"));
                    if (activityRef == null || activityRef.get() == null)
                        return;
                    activityRef.get().closeProgressDialog();
                    activityRef.get().showAlert(App.getInstance().getString(R.string.try_again));
                }
            };

            // When RefreshAccessToken calls reCallWebservice, it runs the same follow-up call as
            // the success path. onError only logs.
            RefreshAccessToken.AuthRefreshTokenListener refreshTokenListener = new RefreshAccessToken.AuthRefreshTokenListener() {

                @Override
                public void reCallWebservice() {
                    if (isUserRegistered)
                        doLogin(farmer.getName(), farmer.getPassword());
                    else
                        postRegister(farmer);
                }

                @Override
                public void onError(Exception ex) {
                    Log.e("", "Error occurred while Refreshing the Access Token: " + ex.getMessage());
                }
            };

            // The reply is parsed into a raw JsonObject; the body is the form string from
            // getBodyParams.
            GsonRequest<JsonObject> gsonRequest = new GsonRequest<>(Request.Method.POST, "https://login.salesforce.com/services/oauth2/token",
                    new TypeToken<JsonObject>() {
                    }.getType(), gson, listener, errorListener, refreshTokenListener);
            gsonRequest.setHeaderParams(Utils.requestHeader(false, false));
            gsonRequest.setBodyParams(getBodyParams());
            gsonRequest.setShouldCache(false);
            // The tag lets requests queued under "Login" be cancelled as a group through Volley's
            // queue.
            gsonRequest.setTag("Login");
            gsonRequest.setRequestRetryParams();
            activityRef.get().displayProgressDialog();
            App.getInstance().getVolleyRequestQueue().add(gsonRequest);
        } else {
            // Offline sign-in is refused here. Only doLogin has an offline path.
            closeProgressDialog();
            activityRef.get().showAlert(App.getInstance().getString(R.string.dialog_no_inter_message));
        }
    }

    /**
     * Creates a Farmers_Details__c record from getRegistrationData. On success, it saves the
     * credentials, wipes any farmer already stored together with that farmer's data, and stores
     * the new farmer as synced. It does nothing when offline.
     */
    public void postRegister(final Farmer requestBean) {
        if (isInternetAvailable()) {
            CommonResponseHandler responseHandler = new CommonResponseHandler(activityRef.get()) {
                @Override
                public void onSuccess(JsonObject jsonObject) {
                    if (isActivityRefNull()) {
                        Log.e("TAG", "doFarmerRegistration() :: onSuccess()");
                        return;
                    }
                    closeProgressDialog();
                    App.getPreferenceHelper().putShetkariMobile(requestBean.getMobileNumber());
                    App.getPreferenceHelper().putShetkariPassword(requestBean.getPassword());
                    App.getPreferenceHelper().putFarmerUsername(requestBean.getUserName());
                    App.getPreferenceHelper().putUsername(requestBean.getName());
                    App.getPreferenceHelper().putPassword(requestBean.getPassword());
                    // Only the newly registered farmer is left in the database after this step.
                    Farmer farmer = App.getDBInstance().getFarmerDetails();
                    if (farmer != null) {
                        App.getDBInstance().deleteFarmerInfo(farmer);
                        App.getDBInstance().deleteDataAfterLogout();
                    }
                    // When the reply has no "id", the farmer keeps whatever id it already had.
                    if (jsonObject.has("id")) {
                        requestBean.setId(jsonObject.get("id").getAsString());
                    }
                    requestBean.setIsSync("true");
                    App.getDBInstance().updateFarmerDetails(requestBean, true);
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (activityRef != null && activityRef.get() != null) {
                                activityRef.get().updateUI();
                            }
                        }
                    }, 400);
                }

                @Override
                public void onError(VolleyError volleyError) {
                    if (isActivityRefNull()) {
                        Log.e("TAG", "doFarmerRegistration() :: onError()");
                        return;
                    }
                    closeProgressDialog();
                    try {
                        if (volleyError.networkResponse != null && volleyError.networkResponse.data != null) {
                            String responseBody = new String(volleyError.networkResponse.data, "utf-8");
                            // the error body is a one-element array; strip the brackets
                            JSONObject data = new JSONObject(responseBody.substring(1, responseBody.length() - 1));
                            // A DUPLICATE_VALUE code means the user already exists, and any other
                            // code gets the invalid-username message. A body that fails to parse
                            // is caught, and no alert is shown.
                            if ((data.getString("errorCode")).equals("DUPLICATE_VALUE")) {
                                activityRef.get().showAlert(App.getInstance().getString(R.string.duplicate_user));
                            } else
                                activityRef.get().showAlert(App.getInstance().getString(R.string.invalid_paani_username));
                        } else
                            activityRef.get().showAlert(App.getInstance().getString(R.string.try_again));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
            activityRef.get().displayProgressDialog();
            RESTAPIHelper.sendPostRequest("/services/data/v47.0/sobjects/Farmers_Details__c", "postRegister", "postRegister", responseHandler, getRegistrationData(requestBean));
        }
    }

    /**
     * Online, it queries loginAPI with the URL-encoded mobile number and password. The first
     * "Data" entry becomes the only stored farmer, and its credentials are saved for the offline
     * check. An empty or null "Data" shows user-not-found. A reply without a "Data" key shows
     * nothing.
     */
    public void doLogin(String mobileNo, String password) {
        if (Utils.isNetworkAvailable(App.getInstance())) {
            CommonResponseHandler responseHandler = new CommonResponseHandler(activityRef.get()) {
                @Override
                public void onSuccess(JsonObject jsonObject) {
                    if (isActivityRefNull()) {
                        Log.e("TAG", "doLogin() :: onSuccess() : WeakReference returned null");
                        return;
                    }
                    closeProgressDialog();
                    try {
                        if (jsonObject.has("Data")) {
                            JsonElement msgElement = jsonObject.get("Data");
                            if (msgElement != null && !msgElement.isJsonNull()) {
                                JsonArray infoArray = jsonObject.get("Data").getAsJsonArray();
                                if (infoArray.size() > 0) {
                                    JsonObject farmerObject = infoArray.get(0).getAsJsonObject();
                                    Farmer farmer = gson.fromJson(farmerObject, Farmer.class);
                                    // Flags this row as loaded through login; postRegister does
                                    // not set this flag.
                                    farmer.setIsFromLogin("true");
                                    farmer.setIsSync("true");
                                    Farmer currentFarmerDetails = App.getDBInstance().getFarmerDetails();
                                    if (currentFarmerDetails != null)
                                        App.getDBInstance().deleteFarmerInfo(currentFarmerDetails);
                                    App.getDBInstance().updateFarmerDetails(farmer, true);
                                    App.getPreferenceHelper().putShetkariMobile(farmer.getMobileNumber());
                                    App.getPreferenceHelper().putShetkariPassword(farmer.getPassword());
                                    App.getPreferenceHelper().putFarmerUsername(farmer.getUserName());
                                    handler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (activityRef != null && activityRef.get() != null) {
                                                activityRef.get().updateUI();
                                            }
                                        }
                                    }, 400);
                                } else {
                                    activityRef.get().showAlert(App.getInstance().getString(R.string.user_not_found));
                                }
                            } else
                                activityRef.get().showAlert(App.getInstance().getString(R.string.user_not_found));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
            activityRef.get().displayProgressDialog();
            RESTAPIHelper.sendGetRequest(String.format("/services/apexrest/loginAPI?mobileNo=%s&password=%s", encodeQueryValue(mobileNo), encodeQueryValue(password)), "doLogin", "doLogin", responseHandler);
        } else {
            // offline: accept the credentials stored at the last successful login
            if (App.getDBInstance().getFarmerDetails() != null && App.getPreferenceHelper().getShetkariMobile().equalsIgnoreCase(mobileNo) && App.getPreferenceHelper().getShetkariPassword().equals(password)) {
                // Needs a stored farmer. The mobile number is compared case-insensitively and the
                // password exactly.
                activityRef.get().updateUI();
            } else
                activityRef.get().showAlert(App.getInstance().getString(R.string.invalid_user_name_msg));
        }
    }

    /**
     * Stops syncing before deleting local data. Stored preferences, including credentials and
     * token, are not cleared here.
     */
    public void logout() {
        Utils.trackAppEvent(App.getInstance().getString(R.string.logout));
        SyncAdapterManager.stopSynch();
        App.getDBInstance().deleteDataAfterLogout();
    }

    /**
     * The registration body carries the username, name, mobile number and password, using the
     * server's field names.
     */
    private JsonObject getRegistrationData(Farmer farmer) {
        JsonObject body = new JsonObject();
        body.addProperty("Username__c", farmer.getUserName());
        body.addProperty("Farmer_Name__c", farmer.getName());
        body.addProperty("Mobile_Number__c", farmer.getMobileNumber());
        body.addProperty("Password__c", farmer.getPassword());
        return body;
    }

    /**
     * Runs a SOQL query for the village matching the username and stores the first record's
     * GaavArea__c in preferences. There is no UI refresh, and nothing happens offline.
     */
    public void getVillageArea(String username) {
        if (Utils.isNetworkAvailable(App.getInstance())) {
            CommonResponseHandler responseHandler = new CommonResponseHandler(activityRef.get()) {
                @Override
                public void onSuccess(JsonObject jsonObject) {
                    if (isActivityRefNull()) {
                        Log.e("TAG", "getVillageArea() :: onSuccess() : WeakReference returned null");
                        return;
                    }
                    closeProgressDialog();
                    try {
                        if (jsonObject.has("records")) {
                            JsonArray infoArray = jsonObject.getAsJsonArray("records");
                            if (infoArray.size() > 0) {
                                JsonObject firstObject = infoArray.get(0).getAsJsonObject();
                                if (firstObject.has("GaavArea__c")) {
                                    App.getPreferenceHelper().putVillageArea(firstObject.get("GaavArea__c").getAsString());
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
            activityRef.get().displayProgressDialog();
            // escape the value for the SOQL string literal
            String safeUsername = username == null ? null : username.replace("\\", "\\\\").replace("'", "\\'");
            // The value is escaped for SOQL first and then URL-encoded, e.g. ab'c becomes ab\'c
            // before encoding; the surrounding quotes stay literal.
            RESTAPIHelper.sendGetRequest("/services/data/v47.0/query/?q=select+GaavArea__c+from+Village__c+where+username__c='" + encodeQueryValue(safeUsername) + "'", "getVillageArea", "getVillageArea", responseHandler);
        }
    }

    /**
     * Null passes through, and concatenation or %s then inserts the text "null" into the URL.
     */
    private static String encodeQueryValue(String value) {
        if (value == null)
            return null;
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is a charset every Java runtime must support, so this branch is not expected
            // to run.
            throw new IllegalStateException(e);
        }
    }

    /**
     * A fixed form-encoded body for the OAuth password grant, with the client id and secret plus a
     * username and password. The values are not URL-encoded, and the farmer's own credentials are
     * not used here.
     */
    private String getBodyParams() {
        return "grant_type=password&client_id=YOUR_CLIENT_ID&client_secret=YOUR_CLIENT_SECRET&username=YOUR_USERNAME&password=YOUR_PASSWORD";
    }
}
