/*
 * Validates, saves and scores a tanker-free village record for 2021 and 2022. save checks the
 * borewell counts, then either posts the record through postToRESTAPI when the network is up, or
 * upserts it into the local database and shows an alert. The REST response handler writes the
 * server ID and sync flag back onto the same bean and upserts it again. getCalculatedMarks and the
 * two int-based validators only read the bean and the selected ids, with no storage or network
 * use. Alerts and progress dialogs go through the activity reference from CommonPresenter.
 */
package com.elsazo.modules.jal.vyavasthapan.presenters;

import android.content.res.Resources;
import android.util.Log;

import com.google.gson.JsonObject;
import com.elsazo.App;
import com.elsazo.R;
import com.elsazo.listeners.FormCommonActivityListener;
import com.elsazo.listeners.IFragmentUXHandler;
import com.elsazo.modules.jal.vyavasthapan.models.TankerFreeVillageBean;
import com.elsazo.presenter.CommonPresenter;
import com.elsazo.restapi.CommonResponseHandler;
import com.elsazo.restapi.RESTAPIHelper;
import com.elsazo.utils.Utils;

public class TankerFreeVillageEntryPresenter extends CommonPresenter {

    private static final String TAG = "TankerFreeVlgEnPresentr";
    /**
     * Marks for each qualifying year, so getCalculatedMarks returns 0, 10 or 20.
     */
    private static final int MAX_MARKS = 10;
    /**
     * Inclusive upper bound on both yearly borewell counts checked in
     * areAllFieldsValid(TankerFreeVillageBean).
     */
    private static final int MAX_NO_OF_BOREWELL = 100;

    public TankerFreeVillageEntryPresenter(FormCommonActivityListener listener) {
        super(listener);
    }

    public void save(TankerFreeVillageBean village, IFragmentUXHandler fragmentUXHandler) {
        // An invalid bean is neither posted nor stored, because the validator has already shown
        // its alert.
        if(areAllFieldsValid(village)) {
            if (Utils.isNetworkAvailable(App.getInstance())) {
                postToRESTAPI(village, fragmentUXHandler);
            } else {
                // Offline, the bean is stored locally and its synced flag is not changed here.
                App.getDBInstance().upsert(village);
                activityRef.get().showAlert(App.getInstance().getString(R.string.tanker_free_village_new_save));
                if(fragmentUXHandler != null) {
                    fragmentUXHandler.updateUI();
                }
            }
        }
    }

    private boolean areAllFieldsValid(TankerFreeVillageBean v) {
        // Example: counts of 100 and 100 pass, while 101 in either year fails and shows a single
        // alert naming the limit.
        if ((v.getNoOfBorewellAcquired() <= MAX_NO_OF_BOREWELL) && (v.getNoOfBorewellAcquired2022() <= MAX_NO_OF_BOREWELL)) {
            return true;
        }
        Resources r = App.getInstance().getResources();
        String msg = r.getString(R.string.field_max_validation_label,
                r.getString(R.string.count_of_borewell_acquired_label), String.valueOf(MAX_NO_OF_BOREWELL)
        );
        activityRef.get().showAlert(msg);
        return false;
    }

    public void postToRESTAPI(TankerFreeVillageBean targetVillage, IFragmentUXHandler fragmentUXHandler) {
        // Returns with nothing posted or stored if isInternetAvailable reports no connection.
        if(!isInternetAvailable()) {
            return;
        }

        final CommonResponseHandler responseHandler = new CommonResponseHandler(activityRef.get()) {

            @Override
            public void onSuccess(JsonObject result) {
                TankerFreeVillageEntryPresenter.this.closeProgressDialog();

                // The plain saved message is the default, and only a response with a non-null ID
                // switches to the submitted message.
                int resId = R.string.tanker_free_village_new_save;

                if(result != null) {
                    // The key looked up is the upper-cased "ID". A missing or JSON-null value
                    // leaves the bean's current ID untouched.
                    String id = (result.has("Id".toUpperCase()) && !result.get("Id".toUpperCase()).isJsonNull())
                            ? result.get("Id".toUpperCase()).getAsString() : null;
                    if (id != null) {
                        targetVillage.setId(id);
                        resId = R.string.tanker_free_village_enty_submitted;
                    }

                    // Any non-null response marks the bean synced, even when no ID came back. A
                    // null response leaves the flag as it was.
                    targetVillage.setSynced(true);
                }

                // The record is upserted on every path, also when the sync posts it without a
                // screen, so the local copy keeps the server ID and sync flag.
                App.getDBInstance().upsert(targetVillage);
                // If the activity reference is gone, this returns before the UI work below.
                if(TankerFreeVillageEntryPresenter.this.isActivityRefNull()) {
                    Log.e(TAG, "onSuccess() : activityRef null");
                    return;
                }
                activityRef.get().showAlert(App.getInstance().getString(resId));

                if(fragmentUXHandler != null) {
                    fragmentUXHandler.updateUI();
                }
            }

        };

        // Shown before the request is sent. In this class, only onSuccess closes it.
        displayProgressDialog();

        JsonObject json = targetVillage.toJsonObject();
        // The village ID comes from the presenter's current village bean, not from the record, and
        // goes into the JSON body under Village.
        json.addProperty("Village", getVillageBean().getVillage_ID());
        RESTAPIHelper.sendPostRequest(
                "/services/apexrest/D3Tanker_free_village/", "PostD3TankerFreeVillage",
                "PostD3TankerFreeVillage", responseHandler, json);
    }

    public int getCalculatedMarks(final TankerFreeVillageBean source) {
        int marks = 0;
        // A year counts only if its data was submitted and it had neither a tanker nor a borewell
        // acquisition. For example, a qualifying 2021 and a 2022 with a tanker gives 10.
        if(source.is2021DataSubmitted()) {
            if(!source.isTankerComing() && !source.isBorewellAcquisitionDone()) {
                marks += MAX_MARKS;
            }
        }

        if(source.is2022DataSubmitted()) {
            if(!source.isTankerComing2022() && !source.isBorewellAcquisitionDone2022()) {
                marks += MAX_MARKS;
            }
        }

        return marks;
    }

    public boolean areAllFieldsValid(int isTankerComing, int isBorewellDone, int boreWellCount,
                                     TankerFreeVillageBean source) {
        // Both ids must be set, meaning not -1. Choosing yes for tanker requires a non-zero
        // boreWellCount, and choosing yes for acquisition requires a non-zero 2021 acquired count
        // on the bean.
        return
            isTankerComing != -1 && isBorewellDone != -1 &&
            !(isTankerComing == R.id.yesTankerComing && boreWellCount == 0) &&
            !(isBorewellDone == R.id.yesBorewellAcquisitionDone && source.getNoOfBorewellAcquired() == 0);
    }

    public boolean areAllFieldsValid2(int isTankerComing, int isBorewellDone, int boreWellCount,
                                      TankerFreeVillageBean source) {
        // Applies the same rules as areAllFieldsValid, here to the 2022 radio ids and the bean's
        // 2022 acquired count.
        return
            isTankerComing != -1 && isBorewellDone != -1 &&
            !(isTankerComing == R.id.yesTankerComing2022 && boreWellCount == 0) &&
            !(isBorewellDone == R.id.yesBorewellAcquisitionDone2022 && source.getNoOfBorewellAcquired2022() == 0);
    }

}
