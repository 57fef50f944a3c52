/*
 * Deletes a bunding work record on the server and, only after the server confirms, tells the list
 * screen to drop it. A screen creates the presenter with its activity listener and sets the list
 * listener with setListFragmentInteractionListener. That listener must be set before a delete
 * succeeds, because onSuccess calls it unconditionally. Nothing is deleted from the local database
 * here.
 */
package com.elsazo.modules.banding.presenters;

import android.util.Log;

import com.google.gson.JsonObject;
import com.elsazo.listeners.FormCommonActivityListener;
import com.elsazo.listeners.ListFragmentInteractionListener;
import com.elsazo.presenter.CommonPresenter;
import com.elsazo.restapi.CommonResponseHandler;
import com.elsazo.restapi.RESTAPIHelper;

public class BundingListPresenter extends CommonPresenter
{
    private static final String TAG = "BundingListPresenter";
    private ListFragmentInteractionListener listFragmentInteractionListener;
    
    public BundingListPresenter(final FormCommonActivityListener activityListener) {
        super(activityListener);
    }
    
    public void setListFragmentInteractionListener(final ListFragmentInteractionListener listFragmentInteractionListener) {
        this.listFragmentInteractionListener = listFragmentInteractionListener;
    }
    
    /**
     * The delete always goes through the server. If isInternetAvailable fails, nothing happens and
     * the list is unchanged.
     */
    public void deleteBundingWorkBean(final String id) {
        this.deleteBundingWorkFromRESTAPI(id);
    }
    
    private void deleteBundingWorkFromRESTAPI(final String id) {
        if (!this.isInternetAvailable()) {
            return;
        }
        final CommonResponseHandler responseHandler = new CommonResponseHandler(this.activityRef.get()) {
            @Override
            public void onSuccess(final JsonObject response) {
                if (BundingListPresenter.this.isActivityRefNull()) {
                    Log.e("BundingListPresenter", "onSuccess() : activityRef null");
                    return;
                }
                final FormCommonActivityListener activityListener = BundingListPresenter.this.activityRef.get();
                activityListener.closeProgressDialog();
                // The captured id is passed on, so the list removes the same row that the server
                // deleted.
                BundingListPresenter.this.listFragmentInteractionListener.delete(id);
            }
        };
        // The progress dialog is queued on the presenter's handler rather than shown directly, and
        // the request is sent without waiting for it.
        BundingListPresenter.this.handler.post(new Runnable() {
            @Override
            public void run() {
                final FormCommonActivityListener activityListener = BundingListPresenter.this.activityRef.get();
                activityListener.displayProgressDialog();
            }
        });
        RESTAPIHelper.sendDeleteRequest("/services/data/v47.0/sobjects/Planned_RemedyC2__c/" + id, "DeleteC2BundingWork", "deleteC2BundingWork", responseHandler, null);
    }
}
