/*
 * Fetches the current user's rich-farmer record with a GET request, stores the object under
 * "Lakhpati_KisanData" in preferences as a JSON string, and then asks the activity to refresh. The
 * activity reference, internet check and progress-dialog closing come from CommonPresenter.
 * updateUI is called on the offline path, on error and on success, except when the activity
 * reference has already been cleared.
 */
package com.elsazo.modules.villagersIncome.presenters;

import android.util.Log;

import com.android.volley.VolleyError;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.elsazo.App;
import com.elsazo.listeners.FormCommonActivityListener;
import com.elsazo.presenter.CommonPresenter;
import com.elsazo.restapi.CommonResponseHandler;
import com.elsazo.restapi.RESTAPIHelper;

public class RichFarmersPresenter extends CommonPresenter {

    public RichFarmersPresenter(FormCommonActivityListener activityRef) {
        super(activityRef);
    }

    /**
     * Method to get rich farmer details from REST API and store them in preferences
     */
    public void getRichFarmerDetails() {
        //Fetch the details from Rest API only if internet connection is available
        if (isInternetAvailable()) {
            CommonResponseHandler responseHandler = new CommonResponseHandler(activityRef.get()) {
                @Override
                public void onSuccess(JsonObject responseObject) {
                    // The response can arrive after the activity is gone. Returning here avoids
                    // dereferencing a cleared reference, but it also skips the preferences write.
                    if (RichFarmersPresenter.this.isActivityRefNull()) {
                        Log.e("TAG", "getRichFarmerDetails() :: onSuccess() : WeakReference returned null");
                        return;
                    }
                    RichFarmersPresenter.this.closeProgressDialog();

                    try {
                        // If the key is absent or null, the previously stored details stay as they
                        // were. getAsJsonObject throws for a non-object value; the catch below
                        // absorbs that, and then updateUI is not reached.
                        if(responseObject.has("Lakhpati_KisanData")){
                            JsonElement element=responseObject.get("Lakhpati_KisanData");
                            if (element !=null && !element.isJsonNull()) {
                                String richFarmerDetailsJSON = responseObject.get("Lakhpati_KisanData").getAsJsonObject().toString();
                                App.getPreferenceHelper().putRichFarmerDetails(richFarmerDetailsJSON);
                            }
                        }

                        // This runs even when nothing was stored, so the screen shows whatever
                        // preferences already hold.
                        RichFarmersPresenter.this.activityRef.get().updateUI();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(VolleyError error) {
                    // Any exception here, including one from a cleared activity reference, is only
                    // printed.
                    try {
                        RichFarmersPresenter.this.closeProgressDialog();
                        Log.e("TAG", "getRichFarmerDetails() :: onError()");
                        RichFarmersPresenter.this.activityRef.get().updateUI();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
            // The dialog is shown before the request is sent, so that both callbacks have an open
            // dialog to close.
            activityRef.get().displayProgressDialog();

            // The username from preferences is appended directly to the query string of the REST
            // path.
            RESTAPIHelper.sendGetRequest("/services/apexrest/Lakhpati_Kisan/?Username=" + App.getPreferenceHelper().getUsername(), "getRichFarmerDetails", "getRichFarmerDetails", responseHandler);
        } else {
            // When offline, no request is made and the activity refreshes from data stored
            // earlier.
            activityRef.get().updateUI();
        }
    }
}
