/*
 * Sends a consent record, tagged with the inherited village's ID, as a POST when the device is
 * online, and otherwise keeps its JSON body in preferences; a successful send clears that stored
 * body to an empty string.
 */
package com.elsazo.modules.panihome.presenters;

import android.util.Log;

import com.google.gson.JsonObject;
import com.elsazo.App;
import com.elsazo.listeners.FormCommonActivityListener;
import com.elsazo.presenter.CommonPresenter;
import com.elsazo.restapi.CommonResponseHandler;
import com.elsazo.restapi.RESTAPIHelper;
import com.elsazo.utils.PreferenceHelper;
import com.elsazo.utils.Utils;

public class ConsentFormPresenter extends CommonPresenter {

    public ConsentFormPresenter(FormCommonActivityListener listener) {
        super(listener);
    }

    public void postMobileNumber(JsonObject jobj) {

        // Mutates the caller's object, so the village ID is part of both the sent body and the
        // stored offline copy.
        jobj.addProperty("Village__c", mVillageBean.getVillage_ID());

        if (Utils.isNetworkAvailable(App.getInstance())) {
            final CommonResponseHandler obj = new CommonResponseHandler(activityRef.get()) {
                @Override
                public void onSuccess(JsonObject response) {
                    // Returns without touching the dialog or preferences if the screen is gone, so
                    // the stored body stays as it was.
                    if (isActivityRefNull()) {
                        Log.e("TAG", "postMobileNumber() :: onSuccess() : WeakReference returned null");
                        return;
                    }
                    closeProgressDialog();
                    PreferenceHelper.getInstance(App.getInstance()).putVillageConsentBody("");
                }
            };
            activityRef.get().displayProgressDialog();
            RESTAPIHelper.sendPostRequest("/services/data/v47.0/sobjects/Conscience__c/", "postMobileNumber", "postMobileNumber", obj, jobj);
        } else {
            PreferenceHelper.getInstance(App.getInstance()).putVillageConsentBody(jobj.toString());
        }
    }

}
