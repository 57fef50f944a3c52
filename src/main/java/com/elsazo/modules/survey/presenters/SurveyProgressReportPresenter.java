/*
 * Computes two scores for a village's result table and passes them to a result-table handler: a
 * planning score taken from the given repair list, and the village's marks obtained from the
 * server. When online, getResultTableFromRESTAPI fetches the marks by village id, caches them in
 * preferences under a key built from the caller's prefix, and then scores. When offline, it reuses
 * that cached value, and uses "0" if nothing was cached. Both paths end in
 * includePendingPlanningBeanWork. There, getCalculatedMarks counts completed repairs, and
 * calculateMarks with getMarksToDeductFromTotalMarks turns the counts into a mark out of 15.
 */
package com.elsazo.modules.survey.presenters;

import android.util.Log;

import com.android.volley.VolleyError;
import com.google.gson.JsonObject;
import com.elsazo.App;
import com.elsazo.R;
import com.elsazo.listeners.FormCommonActivityListener;
import com.elsazo.modules.jalsandharan.interfaces.IResultTableHandler;
import com.elsazo.modules.niyojan.models.NiyojanRepairBean;
import com.elsazo.presenter.CommonPresenter;
import com.elsazo.restapi.CommonResponseHandler;
import com.elsazo.restapi.RESTAPIHelper;
import com.elsazo.utils.PreferenceHelper;
import com.elsazo.utils.Utils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * presenter which get the progress report associated with the based village.
 */
public class SurveyProgressReportPresenter extends CommonPresenter {
    
    private static final String TAG = "ProgressReportPresenter";
    
    /**
     * Set only in the constructor, and only when the listener also implements IResultTableHandler;
     * the success path and includePendingPlanningBeanWork both read it through get().
     */
    protected WeakReference<IResultTableHandler> resultTableHandlerWeakReference;
    
    public SurveyProgressReportPresenter(
            FormCommonActivityListener listener) {
        super(listener);
        
        if (listener instanceof IResultTableHandler) {
            setResultTableHandlerWeakReference(
                    (IResultTableHandler) listener);
        }
        
    }
    
    /**
     * This is will initialize the {@link #resultTableHandlerWeakReference}
     *
     * @param resultTableHandler
     */
    protected void setResultTableHandlerWeakReference(
            IResultTableHandler resultTableHandler) {
        resultTableHandlerWeakReference = new WeakReference<>(
                resultTableHandler
        );
    }
    
    /**
     * serviceURL has the village id appended; resultTablePrefKey prefixes the preference key that
     * caches the marks; resultTableKey and appEvent are passed to RESTAPIHelper.sendGetRequest,
     * and appEvent also names the tracked result. The repair list is scored locally on both paths.
     */
    protected void getResultTableFromRESTAPI(final String serviceURL,
                                             final String resultTablePrefKey,
                                             final String resultTableKey,
                                             final String appEvent,
                                             ArrayList<NiyojanRepairBean> niyojanRepairBeanArrayList) {
        
        if (isActivityRefNull()) {
            Log.e(TAG, "getResultTableFromRESTAPI() : activityRef null");
            return;
        }
        
        // Avoid network call & get data from saved data
        if (!Utils.isNetworkAvailable(
                App.getInstance().getApplicationContext())) {
            
            // The value read here is the last one saved by the success path below, so offline
            // results show the marks from the most recent successful fetch.
            String marksObtainedByVillageMilestone = App.getPreferenceHelper()
                    .get(resultTablePrefKey +
                            "MARK_OBTAINED_BY_VILLAGE");
            
            // Null means no successful fetch has been saved under this prefix yet.
            if (marksObtainedByVillageMilestone == null) {
                marksObtainedByVillageMilestone = "0";
            }
            
            includePendingPlanningBeanWork(marksObtainedByVillageMilestone, niyojanRepairBeanArrayList);
            return;
        }
        
        CommonResponseHandler success =
                new CommonResponseHandler(
                        activityRef.get()) {
                    @Override
                    public void onSuccess(JsonObject response) {
                        
                        Utils.trackAppEvent(
                                String.format(App.getInstance().getString(
                                        R.string.f_server_request_s),
                                        appEvent));
                        
                        if (activityRef != null &&
                                activityRef.get() != null) {
                            // The dialog is closed before parsing so that it goes away even if
                            // parsing throws.
                            activityRef.get().closeProgressDialog();
                            try {
                                
                                JsonObject dataString = response
                                        .getAsJsonObject(
                                                "DataString");
                                
                                // Without a handler nothing is cached or shown, although the
                                // dialog is already closed.
                                if (resultTableHandlerWeakReference.get() !=
                                        null) {
                                    String markObtainedByVillageMLStone = "";
                                    
                                    String markObtainedByVillageKey =
                                            "MarksObtainedByVillage";
                                    PreferenceHelper helper =
                                            App.getPreferenceHelper();
                                    
                                    // A JSON null is stored as an empty string, which later scores
                                    // as 0.0; a missing key makes get() return null, and the
                                    // resulting exception lands in the catch below.
                                    if (!dataString
                                            .get(
                                                    markObtainedByVillageKey)
                                            .isJsonNull()) {
                                        markObtainedByVillageMLStone =
                                                dataString.get(
                                                        markObtainedByVillageKey)
                                                        .getAsString();
                                    }
                                    
                                    // Saved before scoring so the offline branch can reuse this
                                    // value on a later call.
                                    helper.put(
                                            resultTablePrefKey +
                                                    "MARK_OBTAINED_BY_VILLAGE",
                                            markObtainedByVillageMLStone);
                                    
                                    includePendingPlanningBeanWork(markObtainedByVillageMLStone, niyojanRepairBeanArrayList);
                                }
                            } catch (Exception ex) {
                                // Any failure while reading or scoring is only logged, and the
                                // table keeps its previous data.
                                Log.e(TAG,
                                        "getResultTable() :: onResponse() : error " +
                                                ex.getMessage(), ex);
                            }
                        } else {
                            Log.e(TAG,
                                    "WeakReference returned null");
                        }
                    }
                    
                    @Override
                    public void onError(VolleyError error) {
                        Log.e(TAG, "error : " + error.getMessage(), error);
                        
                        // On a network error the table is left unchanged; only the dialog is
                        // closed.
                        if (!isActivityRefNull()) {
                            activityRef.get().closeProgressDialog();
                        }
                    }
                };
        
        // The dialog is opened only after the offline check, so the offline path never shows one.
        activityRef.get().displayProgressDialog();
        
        // mVillageBean is inherited from CommonPresenter; its village id completes the request
        // URL.
        String instanceURL = serviceURL + mVillageBean.getVillage_ID();
        
        RESTAPIHelper.sendGetRequest(instanceURL,
                resultTableKey, appEvent, success);
    }
    
    /**
     * @param marksObtainedByVillage           The marks obtained by village from SF
     */
    private void includePendingPlanningBeanWork(
            String marksObtainedByVillage,
            ArrayList<NiyojanRepairBean> niyojanRepairBeanArrayList
    ) {
        // The marks calculated from the planning bean work.
        float calculatedMarks = getCalculatedMarks(niyojanRepairBeanArrayList);
        
        // An empty string maps to 0.0f; any other value must parse as a float.
        float villageMarks = marksObtainedByVillage.isEmpty()
                ? 0.0f : Float.parseFloat(marksObtainedByVillage);
        
        resultTableHandlerWeakReference.get().setTableData(calculatedMarks, villageMarks);
        
    }
    
    /**
     * Example: 6 repairs, 4 of them with REPAIR_DONE "1", gives calculateMarks(6, 4). An empty
     * list returns 0 without calling calculateMarks.
     */
    private float getCalculatedMarks(ArrayList<NiyojanRepairBean> niyojanRepairBeanArrayList) {
        
        float marksDedFromPlan = 0.0f;
    
        //The Planning beans whose repair work is done.
        ArrayList<NiyojanRepairBean> pendingPlanningBeansList = new ArrayList<>();
        
        if (!niyojanRepairBeanArrayList.isEmpty()) {
            int totalPendingWork = niyojanRepairBeanArrayList.size();
       
            int completedWork = 0;
            
            for (int i = 0; i < niyojanRepairBeanArrayList.size(); i++) {
                // Only REPAIR_DONE equal to "1", ignoring case, counts as done; any other value
                // counts as pending.
                if (niyojanRepairBeanArrayList.get(i).getREPAIR_DONE().equalsIgnoreCase("1")) {
                    
                    pendingPlanningBeansList.add(niyojanRepairBeanArrayList.get(i));
                    
                }
            }
            
            if (!pendingPlanningBeansList.isEmpty()) {
                completedWork = pendingPlanningBeansList.size();
            }
            
            marksDedFromPlan = calculateMarks(totalPendingWork, completedWork);
            
        }
        // else => No planned work, no marks.
        return marksDedFromPlan;
    }
    
    /**
     * The result is 15 minus the deduction, and each completed repair beyond five adds one mark
     * back, capped at 15. Example: total 6, completed 4 gives pending 2, deduction 4, result 11.
     * Total 8, completed 7 gives pending 1, deduction 2, then 13 + 2 = 15. Total 10, completed 6
     * gives pending 4, deduction 12, then 3 + 1 = 4.
     */
    private int calculateMarks(int total, int completedWork) {
        
        int resultMark = 0;
        int totalAchieveableMarks = 15;
    
        // Identify pending works.
        int pendingWork = total - completedWork;
        
        int marksToDeduct = getMarksToDeductFromTotalMarks(total, pendingWork, completedWork);
        
        if (completedWork <= 5) {
            resultMark = totalAchieveableMarks - marksToDeduct;
        } else {
            resultMark = (totalAchieveableMarks - marksToDeduct) + (completedWork - 5);
            if (resultMark > totalAchieveableMarks) {
                resultMark = totalAchieveableMarks;
            }
        }
        
        return resultMark;
    }
    
    /**
     * With no completed work the deduction is the full 15, so the result is 0. Otherwise the
     * deduction follows the pending count: 1 gives 2, 2 gives 4, 3 gives 8, 4 gives 12, and 0
     * gives nothing. Totals of five or more use the same steps, and five or more pending deduct
     * 15; for example, total 12 with 6 done gives 0 + 1 = 1.
     */
    private int getMarksToDeductFromTotalMarks(int total, int pendingWork, int completedWork) {
    
        int marksToDeduct = 0;
        
        /*
         * CASE: No plan is completed.
         * 15 marks ded from total marks.
         */
        if (completedWork == 0) {
            marksToDeduct = 15;
        } else {
            
            /*
                * CASE: 1. Upto 5 Planning beans are mandatory.
                * 2. If 1 is pending, 2 marks ded from total marks.
                */
            if (total < 5 && pendingWork == 1) {
                marksToDeduct = 2;
            }
            /*
             * CASE: 1. Upto 5 Planning beans are mandatory.
             * 2. If 2 plans are pending, 4 marks ded from total marks.
             */
            else if (total < 5 && pendingWork == 2) {
                marksToDeduct = 4;
            }
            /*
             * CASE: 1. Upto 5 Planning beans are mandatory.
             * 2. If 3 plans are pending, 8 marks ded from total marks.
             */
            else if (total < 5 && pendingWork == 3) {
                marksToDeduct = 8;
            }
            /*
             * CASE: 1. Upto 5 Planning beans are mandatory.
             * 2. If 4 is pending, 12 marks ded from total
             */
            else if (total < 5 && pendingWork == 4) {
                marksToDeduct = 12;
            }
            /*
             * CASE: Less than 5 plans with no other pending count,
             * nothing is deducted.
             */
            else if (total < 5) {
                // With fewer than five repairs and at least one done, the only case left here is
                // zero pending, so a fully done short list scores 15.
                marksToDeduct = 0;
            } else
                /*
                 * CASE: No plan is completed.
                 * 15 marks ded from total marks.
                 */
                if (completedWork == 0) {
                    marksToDeduct = 15;
                } else if (pendingWork == 1) {
                    marksToDeduct = 2;
                } else if (pendingWork == 2) {
                    marksToDeduct = 4;
                } else if (pendingWork == 3) {
                    marksToDeduct = 8;
                } else if (pendingWork == 4) {
                    marksToDeduct = 12;
                } else if (pendingWork >= 5) {
                    marksToDeduct = 15;
                }
        }
        
        return marksToDeduct;
    }
}
