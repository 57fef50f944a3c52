/*
 * Fetches a village's progress figures (marks obtained and work completed) and passes them, with
 * pending planning work added, to a result table screen. Online, it sends a GET request for the
 * village ID from mVillageBean, caches both numbers in preferences under a prefix given by the
 * caller, and then fills the table. Offline, it reuses those cached numbers instead. The screen is
 * reached only through weak references, and subclasses supply the marks calculation by overriding
 * getCalculatedMarksByWork.
 */
package com.elsazo.presenter;

import android.util.Log;

import com.android.volley.VolleyError;
import com.google.gson.JsonObject;
import com.elsazo.App;
import com.elsazo.R;
import com.elsazo.listeners.FormCommonActivityListener;
import com.elsazo.modules.jalsandharan.interfaces.IResultTableHandler;
import com.elsazo.restapi.CommonResponseHandler;
import com.elsazo.restapi.RESTAPIHelper;
import com.elsazo.utils.PreferenceHelper;
import com.elsazo.utils.Utils;

import java.lang.ref.WeakReference;

public abstract class ProgressReportPresenter extends CommonPresenter {

  private final static String TAG = "ProgressReportPresenter";
  protected WeakReference<IResultTableHandler> resultTableHandlerWeakReference;
  /**
   * The listener also serves as table handler only when it implements IResultTableHandler;
   * otherwise setResultTableHandlerWeakReference must be called before any results can be shown.
   */
  public ProgressReportPresenter(FormCommonActivityListener activityListener) {
    super(activityListener);
    if (activityListener instanceof IResultTableHandler) {
      setResultTableHandlerWeakReference((IResultTableHandler) activityListener);
    }
  }

  public void setResultTableHandlerWeakReference(IResultTableHandler activityListener) {
    resultTableHandlerWeakReference = new WeakReference<IResultTableHandler>(activityListener);
  }

  /**
   * prefixForPref keeps the cached values of different reports apart, e.g. prefix "X_" stores
   * under "X_MARK_OBTAINED_BY_VILLAGE".
   */
  protected void getResultTableFromRESTAPI(String fromUrlAPI, final String prefixForPref,
                                     String typeOfRequest, final String appEventTextTag, float totalWorkOfPendingPlanningBean) {
    if(isActivityRefNull()) {
      Log.e(TAG, "getResultTableFromRESTAPI() : activityRef null");
      return;
    }
    // Without a network, the values cached by an earlier successful request are used and no dialog
    // is shown.
    if (!Utils.isNetworkAvailable(App.getInstance().getApplicationContext())) {
      PreferenceHelper preferenceHelper = App.getPreferenceHelper();
      float markObtained = preferenceHelper.getFloat(prefixForPref + "MARK_OBTAINED_BY_VILLAGE");
      float workCompleted = preferenceHelper.getFloat(prefixForPref + "WORK_COMPLETED_BY_VILLAGE");
      includePendingPlanningBeanWork(markObtained, workCompleted, totalWorkOfPendingPlanningBean);
    } else {
      CommonResponseHandler responseHandler = new CommonResponseHandler(activityRef.get()) {
        @Override
        public void onSuccess(JsonObject responseFormat) {
          Utils.trackAppEvent(String.format(App.getInstance().getString(R.string.f_server_request_s),
                  appEventTextTag));
         // The dialog is closed before parsing, so a malformed response, caught below, still
         // leaves the screen usable.
         if(null != activityRef && null != activityRef.get()) {
            activityRef.get().closeProgressDialog();
            try {
              JsonObject resultValue = responseFormat.getAsJsonObject("DataString");
              if(resultTableHandlerWeakReference.get() != null ) {
                PreferenceHelper preferenceHelper = App.getPreferenceHelper();
                float markObtained = resultValue.get("MarksObtainedByVillage").getAsFloat();
                float workCompleted = resultValue.get("WorkCompletedByVillage").getAsFloat();
                // Values are cached only when a table handler is present, so the offline branch
                // sees only figures fetched while one was attached.
                preferenceHelper.put(prefixForPref + "MARK_OBTAINED_BY_VILLAGE", markObtained);
                preferenceHelper.put(prefixForPref + "WORK_COMPLETED_BY_VILLAGE", workCompleted);
                includePendingPlanningBeanWork(markObtained, workCompleted, totalWorkOfPendingPlanningBean);
              }
            } catch (Exception e) {
              Log.e(TAG, "getResultTable() :: onResponse() : error " + e.getMessage(), e);
            }
          } else {
           Log.e(TAG, "WeakReference returned null");
         }
        }

        @Override
        public void onError(VolleyError error) {
          Log.e(TAG, "error : "+ error.getMessage(), error);
          if (!isActivityRefNull()) {
            activityRef.get().closeProgressDialog();
          }
        }
      };
      // The dialog is shown before the request is sent, and onSuccess and onError both close it if
      // the screen still exists.
      activityRef.get().displayProgressDialog();
      RESTAPIHelper.sendGetRequest(fromUrlAPI + mVillageBean.getVillage_ID(), typeOfRequest, appEventTextTag, responseHandler);
    }
  }

  public void includePendingPlanningBeanWork(float markObtained, float workCompleted,
                                             float pendingPlanningWork) {

    if (null != resultTableHandlerWeakReference && null != resultTableHandlerWeakReference.get()) {
      // Pending work is added before rounding, e.g. 12.3 completed and 4.5 pending give
      // Utils.round(16.8). Marks are then derived from that total, not taken from the server's
      // marks.
      float totalWorkCompleted = Utils.round(workCompleted + pendingPlanningWork);
      float totalMarks = getCalculatedMarksByWork(totalWorkCompleted);
      resultTableHandlerWeakReference.get().setTableData(totalMarks, totalWorkCompleted);
    } else {
      Log.e(TAG, "includePendingPlanningBeanWork() : resultTableHandlerWeakReference null.");
    }
  }

  /**
   * Returns 0 here, so a subclass that does not override this shows zero marks for any amount of
   * work.
   */
  public int getCalculatedMarksByWork(float workCompleted) {
    return 0;
  }
}
