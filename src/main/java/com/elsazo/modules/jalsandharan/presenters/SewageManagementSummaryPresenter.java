/*
 * Builds the village's sewage-management unit summary by combining server totals with records
 * still pending locally, and hands the result to an ISummaryDataHandler. Each usable server read
 * is cached in preferences under S_C_V_ keys, and when the device is offline or the server returns
 * nothing usable, those cached values are used instead. getSummaryByRESTAPI starts the flow, and
 * every branch ends in includePendingSummary, which does the merge. The handler is held weakly, is
 * taken from the listener in the constructor or set later, and must be present when results
 * arrive.
 */
package com.elsazo.modules.jalsandharan.presenters;

import android.util.Log;

import com.google.gson.JsonObject;
import com.elsazo.App;
import com.elsazo.listeners.FormCommonActivityListener;
import com.elsazo.modules.jalsandharan.interfaces.ISummaryDataHandler;
import com.elsazo.modules.jalsandharan.models.SandpanyacheVyavasthapanSummary;
import com.elsazo.presenter.CommonPresenter;
import com.elsazo.restapi.CommonResponseHandler;
import com.elsazo.restapi.RESTAPIHelper;
import com.elsazo.utils.PreferenceHelper;

import java.lang.ref.WeakReference;

public class SewageManagementSummaryPresenter extends CommonPresenter {

    private final static String TAG = "SewageMngSummaryPresntr";

    private WeakReference<ISummaryDataHandler> summaryDataHandlerWeakReference = null;

    public SewageManagementSummaryPresenter(FormCommonActivityListener activityListener) {
        super(activityListener);
        // Only a listener that also implements ISummaryDataHandler is kept; otherwise
        // setSummaryDataHandlerWeakReference must be called before a summary is requested, or the
        // result is only logged.
        if (activityListener instanceof ISummaryDataHandler) {
            ISummaryDataHandler iSummaryDataHandler = (ISummaryDataHandler) activityListener;
            summaryDataHandlerWeakReference = new WeakReference<>(iSummaryDataHandler);
        }
    }

    public void getSummaryByRESTAPI() {
        if (isActivityRefNull()) {
            Log.e(TAG, "getSummaryByRESTAPI() : activityRef null");
            return;
        }

        // When offline, the cached server values plus pending records are shown without making any
        // request.
        if (!isInternetAvailable()) {
            includePendingSummary(null);
            return;
        }

        CommonResponseHandler handler = new CommonResponseHandler(activityRef.get()) {
            @Override
            public void onSuccess(JsonObject jsonObject) {
                SandpanyacheVyavasthapanSummary sandpanyacheVyavasthapanSummary = null;

                if (jsonObject != null) {
                    if (jsonObject.has("c1DataString") && !jsonObject.get("c1DataString").isJsonNull()) {
                        jsonObject = jsonObject.getAsJsonObject("c1DataString");

                        int shoshkhaddaUnit = jsonObject.get("shoshkhaddaUnit").getAsInt();
                        int publicParasbaghUnit = jsonObject.get("publicParasbaghUnit").getAsInt();
                        int parasbaghUnit = jsonObject.get("parasbaghUnit").getAsInt();
                        int collectiveShoshkhaddaUnit = jsonObject.get("collectiveShoshkhaddaUnit").getAsInt();

                        // The four counts are summed here rather than read as a server total: 10,
                        // 0, 5 and 2 give 17.
                        int totalSandpaniCount = shoshkhaddaUnit + publicParasbaghUnit + parasbaghUnit + collectiveShoshkhaddaUnit;

                        // A zero total is treated like a missing payload, so the cached values are
                        // shown instead of zeros.
                        if (totalSandpaniCount > 0) {
                            sandpanyacheVyavasthapanSummary = new SandpanyacheVyavasthapanSummary(shoshkhaddaUnit, publicParasbaghUnit, parasbaghUnit, collectiveShoshkhaddaUnit, totalSandpaniCount);
                            includePendingSummary(sandpanyacheVyavasthapanSummary);

                        } else {
                            includePendingSummary(null);
                        }
                    } else {
                        includePendingSummary(null);
                    }
                } else {
                    includePendingSummary(null);
                }
                // The dialog is closed only after the summary has been delivered, on every branch
                // above.
                closeProgressDialog();
            }
        };

        displayProgressDialog();
        RESTAPIHelper.sendGetRequest("/services/apexrest/c1TotalGET/" + getVillageBean().getVillage_ID(), "getSandPaniTypeSummary", "getSandPaniTypeSummary", handler);
    }

    private void includePendingSummary(SandpanyacheVyavasthapanSummary sandpanyacheVyavasthapanSummary) {
        // Pending local totals are read first so that both branches can merge them.
        SandpanyacheVyavasthapanSummary pendingSandpanyacheVyavasthapanSummary = App.getDBInstance().getAllPendingSandpaniRecordSummary();

        ISummaryDataHandler summaryDataHandler = summaryDataHandlerWeakReference != null ? summaryDataHandlerWeakReference.get() : null;

        if (summaryDataHandler != null) {

            PreferenceHelper preferenceHelper = App.getPreferenceHelper();
            // Server values are cached before the pending units are added, so the stored figures
            // never include pending work that would be counted twice on the next offline read.
            if (sandpanyacheVyavasthapanSummary != null) {
                preferenceHelper.put("S_C_V_shoshkhaddaUnit", sandpanyacheVyavasthapanSummary.getShoshkhaddaUnit());
                preferenceHelper.put("S_C_V_parasbaghUnit", sandpanyacheVyavasthapanSummary.getParasbaghUnit());
                preferenceHelper.put("S_C_V_publicParasbaghUnit", sandpanyacheVyavasthapanSummary.getPublicParasbaghUnit());
                preferenceHelper.put("S_C_V_collectiveShoshkhaddaUnit", sandpanyacheVyavasthapanSummary.getCollectiveShoshkhaddaUnit());

                // For example, server shoshkhadda 10 and collective 2 with total 12, plus pending
                // 1 and 1 with total 2, become 11 and 3 with total 14; pending data with a zero
                // total is ignored.
                if (pendingSandpanyacheVyavasthapanSummary != null && pendingSandpanyacheVyavasthapanSummary.getTotal() > 0) {
                    sandpanyacheVyavasthapanSummary.setShoshkhaddaUnit(pendingSandpanyacheVyavasthapanSummary.getShoshkhaddaUnit() + sandpanyacheVyavasthapanSummary.getShoshkhaddaUnit());
                    sandpanyacheVyavasthapanSummary.setParasbaghUnit(pendingSandpanyacheVyavasthapanSummary.getParasbaghUnit() + sandpanyacheVyavasthapanSummary.getParasbaghUnit());
                    sandpanyacheVyavasthapanSummary.setCollectiveShoshkhaddaUnit(pendingSandpanyacheVyavasthapanSummary.getCollectiveShoshkhaddaUnit() + sandpanyacheVyavasthapanSummary.getCollectiveShoshkhaddaUnit());
                    sandpanyacheVyavasthapanSummary.setPublicParasbaghUnit(pendingSandpanyacheVyavasthapanSummary.getPublicParasbaghUnit() + sandpanyacheVyavasthapanSummary.getPublicParasbaghUnit());
                    sandpanyacheVyavasthapanSummary.setTotal(pendingSandpanyacheVyavasthapanSummary.getTotal() + sandpanyacheVyavasthapanSummary.getTotal());
                }
                summaryDataHandler.populateSummary(sandpanyacheVyavasthapanSummary);
            } else {
                // Without server data the last cached counts are used, and their total is
                // recomputed from the four values because no total is cached.
                int shoshkhaddaUnit = preferenceHelper.getInt("S_C_V_shoshkhaddaUnit");
                int parasbaghUnit = preferenceHelper.getInt("S_C_V_parasbaghUnit");
                int publicParasbaghUnit = preferenceHelper.getInt("S_C_V_publicParasbaghUnit");
                int collectiveShoshkhaddaUnit = preferenceHelper.getInt("S_C_V_collectiveShoshkhaddaUnit");

                int preferenceTotalEntriesCount = shoshkhaddaUnit + parasbaghUnit + publicParasbaghUnit + collectiveShoshkhaddaUnit;

                // Cached counts are added to the pending summary when their sum is above zero.
                // With no pending summary, a new one is built from the cache alone, and if the
                // cache also sums to zero, null is delivered, so the handler must accept null.
                if (pendingSandpanyacheVyavasthapanSummary != null) {
                    if (preferenceTotalEntriesCount > 0) {
                        pendingSandpanyacheVyavasthapanSummary.setShoshkhaddaUnit(pendingSandpanyacheVyavasthapanSummary.getShoshkhaddaUnit() + shoshkhaddaUnit);
                        pendingSandpanyacheVyavasthapanSummary.setParasbaghUnit(pendingSandpanyacheVyavasthapanSummary.getParasbaghUnit() + parasbaghUnit);
                        pendingSandpanyacheVyavasthapanSummary.setCollectiveShoshkhaddaUnit(pendingSandpanyacheVyavasthapanSummary.getCollectiveShoshkhaddaUnit() + collectiveShoshkhaddaUnit);
                        pendingSandpanyacheVyavasthapanSummary.setPublicParasbaghUnit(pendingSandpanyacheVyavasthapanSummary.getPublicParasbaghUnit() + publicParasbaghUnit);
                        pendingSandpanyacheVyavasthapanSummary.setTotal(pendingSandpanyacheVyavasthapanSummary.getTotal() + preferenceTotalEntriesCount);
                    }
                } else {
                    if (preferenceTotalEntriesCount > 0) {
                        // Arguments follow the constructor order, with public parasbagh second,
                        // which differs from the order in which the values were read.
                        pendingSandpanyacheVyavasthapanSummary = new SandpanyacheVyavasthapanSummary(shoshkhaddaUnit, publicParasbaghUnit, parasbaghUnit, collectiveShoshkhaddaUnit, preferenceTotalEntriesCount);
                    }
                }
                summaryDataHandler.populateSummary(pendingSandpanyacheVyavasthapanSummary);
            }
        } else {
            Log.e(TAG, "summaryDataHandler null");
        }
    }

    /**
     * Replaces any handler taken in the constructor; only a weak reference is held, so the caller
     * must keep the handler alive.
     */
    public void setSummaryDataHandlerWeakReference(ISummaryDataHandler summaryDataHandler) {
        this.summaryDataHandlerWeakReference = new WeakReference<>(summaryDataHandler);
    }
}
