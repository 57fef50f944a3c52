/*
 * Makes the password server calls through the Volley queue and reports back to the screen through
 * a weakly held CommonActivityListener. For a change, the screen first caches the account record
 * with getVillageData or getFarmerData and checks the typed current password with
 * isPasswordSameAsPrevious. It then calls sendToServerChangePassword, which PATCHes that record's
 * password field and, on success, stores the new password in preferences. sendToServer instead
 * posts a username to a forgot-password service. Both calls show the progress dialog just before
 * queueing, close it in their response or error listener, and reissue themselves when the token
 * listener asks for a recall.
 */
package com.elsazo.modules.change.password.presenters;

import android.util.Log;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.elsazo.App;
import com.elsazo.R;
import com.elsazo.listeners.CommonActivityListener;
import com.elsazo.model.VillageBean;
import com.elsazo.modules.villagersIncome.farming.models.Farmer;
import com.elsazo.restapi.RESTAPIHelper;
import com.elsazo.utils.GsonRequest;
import com.elsazo.utils.RefreshAccessToken;
import com.elsazo.utils.Utils;

import java.lang.ref.WeakReference;

public class PasswordActivityPresenter {
    /**
     * A WeakReference does not keep the activity reachable while a request is in flight, so every
     * callback re-reads get() and does nothing visible when it returns null.
     */
    private final WeakReference<CommonActivityListener> activityRef;
    private final Gson gson;
    /**
     * Written at the start of each change call and read later by the response and token callbacks,
     * so those callbacks see the latest call's account type.
     */
    private String mLoginAs;
    /**
     * Set only by getVillageData; supplies the village id for the PATCH URL.
     */
    private VillageBean mVillageBean;
    /**
     * Set only by getFarmerData; supplies the farmer id for the PATCH URL.
     */
    private Farmer mFarmer;

    public PasswordActivityPresenter(CommonActivityListener activityListener) {
        this.activityRef = new WeakReference<>(activityListener);
        gson = RESTAPIHelper.gson;
    }

    public void getVillageData() {
        // Takes the first stored village form; when none is stored, the earlier value, initially
        // null, is kept.
        if (App.getDBInstance().getAllVillageForm().size() > 0) {
            mVillageBean = App.getDBInstance().getAllVillageForm().get(0);
        }
    }

    public boolean isPasswordSameAsPrevious(String currentPassword, String loginAs) {
        // Both account types match case-insensitively; any other value returns false, so the
        // screen reports a wrong current password.
        if (loginAs.equalsIgnoreCase("village")) {
            return App.getPreferenceHelper().getVillagePassword().equals(currentPassword);
        } else if (loginAs.equalsIgnoreCase("farmer"))
            return App.getPreferenceHelper().getShetkariPassword().equals(currentPassword);
        return false;
    }

    /**
     * Forgot-password flow: posts the username, and on acceptance the screen shows a confirmation
     * and closes.
     */
    public void sendToServer(final String userName) {
        if (activityRef == null || activityRef.get() == null)
            Log.e("", "WeakReference returned null");
        else {
            // Without a network, the call only shows an alert; no dialog is opened, so there is
            // nothing to close.
            if (!Utils.isNetworkAvailable(App.getInstance())) {
                activityRef.get().showAlert(App.getInstance().getString(R.string.dialog_no_inter_message));
                return;
            }

            Response.Listener<JsonObject> listener = new Response.Listener<JsonObject>() {
                @Override
                public void onResponse(JsonObject response) {
                    Utils.trackAppEvent(App.getInstance().getString(R.string.forgot_password_response));
                    if (activityRef.get() == null)
                        Log.e("", "WeakReference returned null");
                    else {
                        activityRef.get().closeProgressDialog();
                        // A "Response" of "0" keeps the screen open with an error message, and any
                        // other value confirms and closes it; a body without "Response" only
                        // closes the dialog.
                        if (response.has("Response")) {
                            if (response.get("Response").getAsString().equalsIgnoreCase("0")) {
                                activityRef.get().showAlert(App.getInstance().getString(R.string.user_pass_msg));
                            } else {
                                activityRef.get().showAlert(App.getInstance().getString(R.string.password_send_msg));
                                activityRef.get().closeCurrentActivity();
                            }
                        }
                    }
                }
            };

            Response.ErrorListener error = new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Utils.trackAppEvent(App.getInstance().getString(R.string.forgot_password_error));
                    // Uses the null-checked helper because the activity may already be gone when
                    // the error arrives.
                    closeProgressDialog();
                    if (activityRef.get() != null) {
                        activityRef.get().showAlert(App.getInstance().getString(R.string.try_again));
                    }
                }
            };

            RefreshAccessToken.AuthRefreshTokenListener tokenListener = new RefreshAccessToken.AuthRefreshTokenListener() {
                @Override
                public void reCallWebservice() {
                    // Repeats the whole call, including the network check and a new progress
                    // dialog, rather than re-queueing the old request.
                    sendToServer(userName);
                }

                @Override
                public void onError(Exception e) {
                    Log.e("", "Error occurred while Refreshing the Access Token: " + e.getMessage());
                }
            };

            GsonRequest<JsonObject> request = new GsonRequest<>(Request.Method.POST, "https://crm.example/services/apexrest/forgetpassword/", new TypeToken<JsonObject>() {
            }.getType(), gson, listener, error, tokenListener);
            request.setHeaderParams(Utils.requestHeader(true, true));
            JsonObject body = new JsonObject();
            body.addProperty("username", userName);
            request.setBodyParams(body);
            request.setShouldCache(false);
            request.setTag("ForgotPassword");
            request.setRequestRetryParams();
            // The dialog is opened only after the request is fully built, immediately before
            // queueing; the response or error listener closes it.
            activityRef.get().displayProgressDialog();
            App.getInstance().getVolleyRequestQueue().add(request);
            Utils.trackAppEvent(App.getInstance().getString(R.string.forgot_password_call));
        }
    }

    private void closeProgressDialog() {
        if (activityRef != null && activityRef.get() != null) {
            activityRef.get().closeProgressDialog();
        }
    }

    public void sendToServerChangePassword(final String userPassword, String loginAs) {
        // Stored before the reference check so the response and token callbacks can read it after
        // this method returns.
        mLoginAs = loginAs;
        if (activityRef == null || activityRef.get() == null)
            Log.e("", "WeakReference returned null");
        else {
            if (!Utils.isNetworkAvailable(App.getInstance())) {
                activityRef.get().showAlert(App.getInstance().getString(R.string.dialog_no_inter_message));
                return;
            }

            Response.Listener<JsonObject> listener = new Response.Listener<JsonObject>() {
                @Override
                public void onResponse(JsonObject response) {
                    Utils.trackAppEvent(App.getInstance().getString(R.string.change_password_response));
                    if (activityRef.get() == null)
                        Log.e("", "WeakReference returned null");
                    else {
                        activityRef.get().closeProgressDialog();
                        // The response body is not inspected: any successful response is treated
                        // as a changed password. A village login updates three preference entries,
                        // while a farmer login updates one.
                        if (mLoginAs.equalsIgnoreCase("village")) {
                            App.getPreferenceHelper().putVillagePassword(userPassword);
                            App.getPreferenceHelper().putPassword(userPassword);
                            App.getPreferenceHelper().putVillagePass(userPassword);
                        } else if (mLoginAs.equalsIgnoreCase("farmer"))
                            App.getPreferenceHelper().putShetkariPassword(userPassword);
                        activityRef.get().showAlert(App.getInstance().getString(R.string.password_change_success));
                        activityRef.get().closeCurrentActivity();
                    }
                }
            };

            Response.ErrorListener error = new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Utils.trackAppEvent(App.getInstance().getString(R.string.change_password_error));
                    closeProgressDialog();
                    if (activityRef.get() != null) {
                        activityRef.get().showAlert(App.getInstance().getString(R.string.try_again));
                    }
                }
            };

            RefreshAccessToken.AuthRefreshTokenListener tokenListener = new RefreshAccessToken.AuthRefreshTokenListener() {
                @Override
                public void reCallWebservice() {
                    // Passes mLoginAs, not the original argument, so a later change call made in
                    // the meantime decides the account type of the retry.
                    sendToServerChangePassword(userPassword, mLoginAs);
                }

                @Override
                public void onError(Exception e) {
                    Log.e("", "Error occurred while Refreshing the Access Token: " + e.getMessage());
                }
            };
            // The record to update depends on whether a village or a farmer is logged in
            String url = "";
            // The URL stays empty when loginAs is neither account type.
            if (mLoginAs.equalsIgnoreCase("village")) {
                url = "https://crm.example/services/data/v47.0/sobjects/Village__c/" + mVillageBean.getVillage_ID() + "/";
            } else if (mLoginAs.equalsIgnoreCase("farmer"))
                url = "https://crm.example/services/data/v47.0/sobjects/Farmers_Details__c/" + mFarmer.getId() + "/";
            GsonRequest<JsonObject> request = new GsonRequest<>(Request.Method.PATCH, url, new TypeToken<JsonObject>() {
            }.getType(), gson, listener, error, tokenListener);
            request.setHeaderParams(Utils.requestHeader(true, true));
            // Only the password field is sent, so the PATCH leaves the record's other fields as
            // they are.
            request.setBodyParams(createBodyParam(userPassword));
            request.setShouldCache(false);
            request.setTag("ChangePassword");
            request.setRequestRetryParams();
            activityRef.get().displayProgressDialog();
            App.getInstance().getVolleyRequestQueue().add(request);
            Utils.trackAppEvent(App.getInstance().getString(R.string.change_password_call));
        }
    }

    private JsonObject createBodyParam(String userPassword) {
        // Produces a single-property object, for example {"Password__c": "newpass"} for the input
        // "newpass".
        JsonObject object = new JsonObject();
        object.addProperty("Password__c", userPassword);
        return object;
    }

    public void getFarmerData() {
        // Replaces any earlier cached farmer with whatever the database returns now.
        mFarmer = App.getDBInstance().getFarmerDetails();
    }
}
