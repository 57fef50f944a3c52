/*
 * Loads a village's completed shramdan and manual volumes and hands them to the screen through
 * shared preferences. Online, it requests them from a REST endpoint keyed by the village ID,
 * caches the raw strings under the ONLINE keys and passes the parsed numbers on. Offline, it reads
 * that cache back instead. Both routes end in includePendingBeanVolume, which writes the numbers
 * under the keys the activity reads and then calls updateUI on the listener. getBundingVolume2
 * gives the activity an offline figure from the local database in place of the manual volume.
 */
package com.elsazo.modules.shramdan.presenters;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.elsazo.App;
import com.elsazo.R;
import com.elsazo.listeners.FormCommonActivityListener;
import com.elsazo.modules.moj.models.MojMapBean;
import com.elsazo.presenter.CommonPresenter;
import com.elsazo.restapi.CommonResponseHandler;
import com.elsazo.restapi.RESTAPIHelper;
import com.elsazo.utils.Utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

public class ShramdanKamePresenter extends CommonPresenter {

    private static final String TAG = "ShramdanKamePresenter";

    /**
     * Cut-off dates in yyyy-MM-dd form for the date checks below: T1 covers dates before T1_DATE,
     * and T2 the span strictly between the two.
     */
    private final String T1_DATE = "2020-05-31";
    private final String T2_DATE = "2021-05-31";

    public ShramdanKamePresenter(FormCommonActivityListener activityListener) {
        super(activityListener);
    }

    public float getBundingVolume2() {
        // Sums the soil-water storage for two bunding work types, counted from the target-2 start
        // date with no end date, plus the manpower volume queried with "1".
        float soilWaterSemiCbm = App.getDBInstance().getTotalSoilWaterStorage("कंपार्टमेंट बंडिंग",
                App.getInstance().getString(R.string.target_2_start_date), null);
        float soilWaterCluCbm = App.getDBInstance().getTotalSoilWaterStorage("कंटूर / कंटूर ग्रेडेड बंडिंग",
                App.getInstance().getString(R.string.target_2_start_date), null);

        float mojmapVolume = App.getDBInstance().getMojmapManPowerVolume(String.valueOf(1));

        return soilWaterCluCbm + soilWaterSemiCbm + mojmapVolume;
    }

    public void getShramdanCompletedWork() {
        // The pending entries are read before the branch so that both routes pass the same list
        // on.
        ArrayList<MojMapBean> pendingList = App.getDBInstance().getAllPendingMojMapMachine(String.valueOf(1));
        if (Utils.isNetworkAvailable(App.getInstance())) {
            final CommonResponseHandler responseHandler = new CommonResponseHandler(activityRef.get()) {
                @Override
                public void onSuccess(JsonObject response) {
                    // If the activity is gone when the reply arrives, the handler stops here
                    // before touching the dialog or the UI.
                    if (ShramdanKamePresenter.this.isActivityRefNull()) {
                        Log.e(TAG, "WeakReference returned null");
                        return;
                    }
                    ShramdanKamePresenter.this.closeProgressDialog();
                    try {
                        // Without c6DataString, nothing is cached and updateUI is not called.
                        if (response.has("c6DataString")) {
                            JsonElement jsonElement = response.get("c6DataString");
                            String T1ShramdanVolume = "";
                            String T2ShramdanVolume = "";
                            String manualVolume = "";
                            // A JSON null c6DataString leaves all three strings empty, so zeros
                            // are passed on and the existing cache is kept.
                            if (jsonElement != null && !jsonElement.isJsonNull()) {
                                JsonObject dataObject = response.getAsJsonObject("c6DataString");

                                if (dataObject.get("TotalSoilWaterStorageContourT2") != null && !dataObject.get("TotalSoilWaterStorageContourT2").isJsonNull()) {
                                    // The T1 slot is filled from the contour field and the T2 slot
                                    // from the compartment field.
                                    T1ShramdanVolume = dataObject.get("TotalSoilWaterStorageContourT2").getAsString();
                                }
                                if (dataObject.get("totalSoilWaterStorageCompartmentT2") != null && !dataObject.get("totalSoilWaterStorageCompartmentT2").isJsonNull()) {
                                    T2ShramdanVolume = dataObject.get("totalSoilWaterStorageCompartmentT2").getAsString();
                                }
                                if (dataObject.get("manualVolume") != null && !dataObject.get("manualVolume").isJsonNull()) {
                                    manualVolume = dataObject.get("manualVolume").getAsString();
                                }

                                // The raw strings are cached so the offline branch can reuse the
                                // last server values; a missing field is stored as an empty
                                // string.
                                App.getPreferenceHelper().put("SRAMDAM_VOLUME_ONLINE_T1", T1ShramdanVolume);
                                App.getPreferenceHelper().put("SRAMDAM_VOLUME_ONLINE_T2", T2ShramdanVolume);
                                App.getPreferenceHelper().put("MANUAL_VOLUME_OM1", manualVolume);
                            }
                            // Empty strings become 0.0. A non-numeric value makes parseDouble
                            // throw; the catch below takes it, and the screen is not updated.
                            ShramdanKamePresenter.this.includePendingBeanVolume(TextUtils.isEmpty(T1ShramdanVolume) ? 0.0 : Double.parseDouble(T1ShramdanVolume),
                                    TextUtils.isEmpty(T2ShramdanVolume) ? 0.0 : Double.parseDouble(T2ShramdanVolume),
                                    TextUtils.isEmpty(manualVolume) ? 0.0 : Double.parseDouble(manualVolume), pendingList);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
            // onSuccess closes this dialog, provided the activity is still referenced.
            activityRef.get().displayProgressDialog();
            // The village ID comes from mVillageBean held by the base presenter.
            String endpoint = "/services/apexrest/shramdanatun_kelele_kaam/" + mVillageBean.getVillage_ID();
            RESTAPIHelper.sendGetRequest(endpoint, "getShramdanKame", "getShramdanKame", responseHandler);
        } else {
            /**
             * Offline Data
             * */
            String T1ShramdanVolume = App.getPreferenceHelper().get("SRAMDAM_VOLUME_ONLINE_T1");
            String T2ShramdanVolume = App.getPreferenceHelper().get("SRAMDAM_VOLUME_ONLINE_T2");
            String manualVolume = App.getPreferenceHelper().get("MANUAL_VOLUME_OM1");

            // If a cached value is null or an empty string, TextUtils.isEmpty turns it into 0.0,
            // so the screen still receives three numbers.
            includePendingBeanVolume(TextUtils.isEmpty(T1ShramdanVolume) ? 0.0 : Double.parseDouble(T1ShramdanVolume),
                    TextUtils.isEmpty(T2ShramdanVolume) ? 0.0 : Double.parseDouble(T2ShramdanVolume),
                    TextUtils.isEmpty(manualVolume) ? 0.0 : Double.parseDouble(manualVolume), pendingList);
        }

    }

    /**
     * Stores the volumes and refreshes the screen
     */
    private void includePendingBeanVolume(double t1Shramdan, double t2Shramdan, double manualVolume, ArrayList<MojMapBean> pendingList) {
        // Values are stored as String.valueOf(double), e.g. 0.0 becomes "0.0", which the activity
        // reads back with Float.parseFloat.
        App.getPreferenceHelper().put("SRAMDAM_VOLUME_T1", String.valueOf(t1Shramdan));
        App.getPreferenceHelper().put("SRAMDAM_VOLUME_T2", String.valueOf(t2Shramdan));

        App.getPreferenceHelper().put("MANUAL_VOLUME_M1", String.valueOf(manualVolume));
        // updateUI runs only while the activity is still referenced, and it runs after all three
        // keys above are written.
        if (activityRef != null && activityRef.get() != null)
            activityRef.get().updateUI();
    }


    private boolean isValidT1Date(String dateString) {
        if (!TextUtils.isEmpty(dateString)) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            try {
                // Strictly before the cut-off: 2020-05-30 counts as T1, but 2020-05-31 itself does
                // not.
                if (sdf.parse(dateString).before(sdf.parse(T1_DATE)))
                    return true;
                else
                    return false;
            } catch (ParseException parseException) {
                // An unparseable date falls through to false.
                parseException.printStackTrace();
            }
        }
        return false;
    }

    private boolean isValidT2Date(String dateString) {
        if (!TextUtils.isEmpty(dateString)) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            try {
                // Both bounds are exclusive: 2020-06-01 passes, while 2020-05-31 and 2021-05-31
                // fail.
                if (sdf.parse(dateString).after(sdf.parse(T1_DATE)) && sdf.parse(dateString).before(sdf.parse(T2_DATE)))
                    return true;
                else
                    return false;
            } catch (ParseException parseException) {
                parseException.printStackTrace();
            }
        }
        return false;
    }
}
