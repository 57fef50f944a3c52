/*
 * Gives a screen that lists measurement entries its local data access and one server call. Local
 * reads and writes go straight to the app database and preference store, and each write logs an
 * analytics event. deleteMojMapServer sends a DELETE for one record and reports back through the
 * screen listener, which is held weakly. A successful delete closes the progress dialog and asks
 * the screen to refresh; a failed one only closes the dialog.
 */
package com.elsazo.modules.moj.presenters;

import android.util.Log;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.elsazo.App;
import com.elsazo.R;
import com.elsazo.listeners.FormCommonActivityListener;
import com.elsazo.model.VillageBean;
import com.elsazo.modules.moj.models.MojMapBean;
import com.elsazo.modules.niyojan.models.NiyojanPlanningBean;
import com.elsazo.restapi.RESTAPIHelper;
import com.elsazo.utils.GsonRequest;
import com.elsazo.utils.RefreshAccessToken;
import com.elsazo.utils.Utils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class MojMapListPresenter {
  /**
   * Held weakly so a pending request does not keep a closed screen alive. Each callback re-checks
   * get() before touching the screen.
   */
  private final WeakReference<FormCommonActivityListener> activityRef;

  private final Gson gson;

  public MojMapListPresenter(FormCommonActivityListener activityListener) {
    this.activityRef = new WeakReference<>(activityListener);
    gson = RESTAPIHelper.gson;
  }

  /**
   * Returns the first stored village form, or null when none is stored. The table is read twice,
   * once for the size check and once for the element.
   */
  public VillageBean getVillageData () {
    if (App.getDBInstance().getAllVillageForm().size() > 0 ){
      return App.getDBInstance().getAllVillageForm().get(0);
    } else {
      return null;
    }
  }

  public ArrayList<MojMapBean> getAllMojMapManpoweSave(String structureId){
    return App.getDBInstance().getAllMojMapManpoweSave(structureId);
  }

  /**
   * Removes the given entry's saved local row through the database's delete call, then logs a
   * delete event for the machine form.
   */
  public void deleteMojMapMachineSave(MojMapBean mojMapBean){
    App.getDBInstance().deleteMojMapManpowerSave(mojMapBean);
    Utils.trackAppEvent(String.format(App.getInstance().getString(R.string.f_update_local_db),"mojmap_machine_new_form-Delete"));
  }

  public ArrayList<MojMapBean> getAllMojMapMachine(String id){
    return App.getDBInstance().getAllMojMapMachine(id);
  }

  public NiyojanPlanningBean getNiyojan(String id){
    return App.getDBInstance().getNiyojan(id);
  }

  /**
   * Reads the counter kept in preferences for local machine-entry ids; putMojMapMachineId is the
   * only method here that moves it forward.
   */
  public int getMojMapMachineSaveId(){
    return App.getPreferenceHelper().getMojMapMachineSaveId();
  }

  /**
   * Read-then-write increment: a stored value of 4 becomes 5. Callers that need a fresh id read it
   * with getMojMapMachineSaveId and then call this.
   */
  public void putMojMapMachineId(){
    App.getPreferenceHelper().putMojMapMachineId(App.getPreferenceHelper().getMojMapMachineSaveId()+1);
  }

  public void addMojMapMachineSave(MojMapBean mojMapBean){
    Utils.trackAppEvent(String.format(App.getInstance().getString(R.string.f_update_local_db),"mojmap_machine_new_form-Add"));
    App.getDBInstance().addMojMapMachineSave(mojMapBean);
  }

  public void updateMojMapMachineSave(MojMapBean mojMapBean){
    Utils.trackAppEvent(String.format(App.getInstance().getString(R.string.f_update_local_db),"mojmap_machine_new_form-Update"));
    App.getDBInstance().updateMojMapMachineSave(mojMapBean);
  }

  /**
   * mojMapId becomes the last path segment of the DELETE URL. The same id is reused by the
   * token-refresh retry below.
   */
  public void deleteMojMapServer(final String mojMapId){
    Utils.trackAppEvent(String.format(App.getInstance().getString(R.string.f_request_server_for),"deleteMojMapServer"));
    // Without a live screen there is nowhere to show progress or results, so nothing is sent.
    if (activityRef == null || activityRef.get() == null) {
      Log.e("", "WeakReference returned null");
      return;
    }
    // When offline, the user gets an alert and no request is queued, so no progress dialog is
    // opened.
    if(!Utils.isNetworkAvailable(App.getInstance())){
      if (activityRef.get() != null)
        activityRef.get().showAlert(App.getInstance().getString(R.string.dialog_no_inter_message));
      return;
    }
    // On success the dialog is closed before updateUI so the refreshed list is not covered by it.
    // The response body is not read.
    final Response.Listener<JsonObject> responseListener = new Response.Listener<JsonObject>() {
      @Override
      public void onResponse(JsonObject response) {
        Utils.trackAppEvent(String.format(App.getInstance().getString(R.string.f_server_request_s), "deleteMojMapServer"));
        if (activityRef == null || activityRef.get() == null) {
          Log.e("", "WeakReference returned null");
          return;
        }

        activityRef.get().closeProgressDialog();
        activityRef.get().updateUI();
      }
    };
    // Goes through the null-checked helper because the screen may have gone away while the request
    // was in flight.
    Response.ErrorListener errorListener = new Response.ErrorListener() {
      @Override
      public void onErrorResponse(VolleyError error) {
        Utils.trackAppEvent(String.format(App.getInstance().getString(R.string.f_server_request_f), "deleteMojMapServer"));
        closeProgressDialog();
      }
    };

    // After the access token is refreshed, reCallWebservice runs the whole method again with the
    // same id. That repeats the network check and opens a new progress dialog. A refresh failure
    // is only logged.
    RefreshAccessToken.AuthRefreshTokenListener authRefreshTokenListener = new RefreshAccessToken.AuthRefreshTokenListener() {
      @Override
      public void reCallWebservice() {
        deleteMojMapServer(mojMapId);
      }

      @Override
      public void onError(Exception e) {
        Log.e("", "Error occurred while Refreshing the Access Token: " + e.getMessage());
        return;
      }
    };

    GsonRequest<JsonObject> addGSONRequest = new GsonRequest<>(
        Request.Method.DELETE,
        "https://org.salesforce.example/services/data/v47.0/sobjects/Measurements_Book__c/" + mojMapId,
        new TypeToken<JsonObject>(){}.getType(),
        gson, responseListener, errorListener, authRefreshTokenListener);
    addGSONRequest.setHeaderParams(Utils.requestHeader(true, true));
    // A DELETE carries an empty JSON object as its body; all the data is in the URL.
    addGSONRequest.setBodyParams(new JsonObject());
    addGSONRequest.setShouldCache(false);
    addGSONRequest.setTag("GetSurveyDetails");
    addGSONRequest.setRequestRetryParams();
    // The dialog opens just before the request is queued, so each path that reaches a listener has
    // a dialog to close.
    activityRef.get().displayProgressDialog();
    App.getInstance().getVolleyRequestQueue().add(addGSONRequest);
  }

  private void closeProgressDialog(){
    if (activityRef != null && activityRef.get() != null) activityRef.get().closeProgressDialog();
  }
}
