/*
 * Saves a manpower measurement entry locally, sends it to the server, then uploads its photo if
 * one exists. The caller first sets the entry with setMojMapBean. addMojMapStructure then POSTs a
 * new record or PATCHes an existing one. On success it marks the entry synced, rewrites its local
 * row under the id the server returns, and, if the entry's image file exists on external storage,
 * chains into sendImage. The imageSent field carries which case started the upload, so the image
 * success handler can pick its alert text.
 */
package com.elsazo.modules.moj.presenters;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.elsazo.App;
import com.elsazo.R;
import com.elsazo.listeners.FormCommonActivityListener;
import com.elsazo.model.VillageBean;
import com.elsazo.modules.moj.models.MojMapBean;
import com.elsazo.restapi.RESTAPIHelper;
import com.elsazo.utils.GsonRequest;
import com.elsazo.utils.RefreshAccessToken;
import com.elsazo.utils.Utils;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class MojMapManPowerPresenter {
  /**
   * Not final because clearData sets it to null; every network method checks for null first and
   * then returns early.
   */
  private WeakReference<FormCommonActivityListener> activityRef;
  private Gson gson;
  /**
   * The entry the save, update, submit and image methods all work on. It must be set through
   * setMojMapBean before any of them run, since they dereference it without a check.
   */
  private MojMapBean mojMapBean;
  /**
   * Set by addMojMapStructure before sendImage runs: 3 for an update, otherwise the caller's add
   * value. Only 1 gives a different alert in sendImage.
   */
  private int imageSent;

  public MojMapManPowerPresenter(FormCommonActivityListener activityListener) {
    this.activityRef = new WeakReference<>(activityListener);
    gson = RESTAPIHelper.gson;
  }

  /**
   * After this call, network methods return at their activityRef check, and local save methods
   * pass a null bean to the database.
   */
  public void clearData(){
    this.activityRef = null;
    gson = null;mojMapBean = null;
  }

  public VillageBean getVillageData() {
    if (App.getDBInstance().getAllVillageForm().size() > 0) {
      return App.getDBInstance().getAllVillageForm().get(0);
    } else {
      return null;
    }
  }

  public String userLoginAs() {
    return App.getPreferenceHelper().getLoginAs();
  }

  public void setMojMapBean (MojMapBean bean) {
    this.mojMapBean = bean;
  }

  public int getMojMapManpowerSaveId(){
    return App.getPreferenceHelper().getMojMapManpowerSaveId();
  }

  /**
   * Adds one to the stored manpower id counter: a stored 7 becomes 8.
   */
  public void putMojMapManpowerId(){
    App.getPreferenceHelper().putMojMapManpowerId(App.getPreferenceHelper().getMojMapManpowerSaveId()+1);
  }

  public void addMojMapManpowerSave(){
    Utils.trackAppEvent(String.format(App.getInstance().getString(R.string.f_update_local_db),"mojmap_manpower_new_form- Add"));
    App.getDBInstance().addMojMapManpowerSave(mojMapBean);
  }

  public void updateMojMapManpowerSave(){
    Utils.trackAppEvent(String.format(App.getInstance().getString(R.string.f_update_local_db),"mojmap_manpower_new_form-Update"));
    App.getDBInstance().updateMojMapManpowerSave(mojMapBean);
  }

  /**
   * isUpdate picks PATCH on the entry's own id or POST to create. FinalUri is the picked image,
   * and null means no photo. add is 2 when the entry already has a saved local row that must be
   * replaced, and it is also passed on as imageSent.
   */
  public void addMojMapStructure(final JsonObject jsonObject, final boolean isUpdate, final Uri FinalUri, final int add){
    Utils.trackAppEvent(String.format(App.getInstance().getString(R.string.f_request_server_for),"addMojMapStructure"+(isUpdate?"update dat ":"add data")));
    if (activityRef == null || activityRef.get() == null) {
      Log.e("", "WeakReference returned null");
      return;
    }
    if(!Utils.isNetworkAvailable(App.getInstance())){
      if (activityRef.get() != null)
        activityRef.get().showAlert(App.getInstance().getString(R.string.dialog_no_inter_message));
      return;
    }
    // Every success branch sets IS_SYNCH to "true" before the bean is written, so the stored row
    // is marked synced.
    Response.Listener<JsonObject> responseListener = new Response.Listener<JsonObject>() {
      @Override
      public void onResponse(JsonObject response) {
        Utils.trackAppEvent(String.format(App.getInstance().getString(R.string.f_server_request_s), "addMojMapStructure"));
        if (activityRef == null || activityRef.get() == null) {
          Log.e("", "WeakReference returned null");
          return;
        }
        activityRef.get().closeProgressDialog();

        try {
          // An update keeps the existing id, so the local row is updated in place. The photo is
          // uploaded only when FinalUri is set and the file named after the entry id exists.
          if (isUpdate){
            mojMapBean.setIS_SYNCH("true");
            if (FinalUri != null){
              // The image is looked up as MojMapManpower_<id>.jpg in the app's external folder. A
              // picked Uri whose file is absent skips the upload.
              if (new File(Utils.getExternalStoragePath() + "/" + App.getInstance().getResources().getString(R.string.external_dir) + "/MojMapManpower_" + mojMapBean.getID() + ".jpg").exists()){
                imageSent = 3;
                App.getDBInstance().updateMojMapManpowerSave(mojMapBean);
                sendImage(mojMapBean.getID(), FinalUri);
              } else {
                App.getDBInstance().updateMojMapManpowerSave(mojMapBean);
                activityRef.get().showAlert(App.getInstance().getString(R.string.mojmap_new_enty_submitted));
                activityRef.get().closeCurrentActivity();
              }
            } else {
              App.getDBInstance().updateMojMapManpowerSave(mojMapBean);
              activityRef.get().showAlert(App.getInstance().getString(R.string.mojmap_new_enty_submitted));
              activityRef.get().closeCurrentActivity();
            }
          } else {
            mojMapBean.setIS_SYNCH("true");
            // A create response normally carries the new record id, and the local row is re-keyed
            // to it.
            if (response.has("id")){
              if (FinalUri != null){
                if (new File(Utils.getExternalStoragePath() + "/" + App.getInstance().getResources().getString(R.string.external_dir) + "/MojMapManpower_" + mojMapBean.getID() + ".jpg").exists()){
                  // The cached photo is renamed from the local id to the server id first, so later
                  // lookups by the new id find it. Example: MojMapManpower_12.jpg becomes
                  // MojMapManpower_<server id>.jpg.
                  File newfile = new File(Utils.getExternalStoragePath() + "/" + App.getInstance().getResources().getString(R.string.external_dir) + "/MojMapManpower_" + response.get("id").getAsString() + ".jpg");
                  new File(Utils.getExternalStoragePath() + "/" + App.getInstance().getResources().getString(R.string.external_dir) + "/MojMapManpower_" + mojMapBean.getID() + ".jpg").renameTo(newfile);
                  imageSent = add;
                  // With add 2 the old row under the local id is deleted before the bean is
                  // re-added under the server id. That leaves one row rather than two.
                  if (imageSent == 2) {
                    App.getDBInstance().deleteMojMapManpowerSave(mojMapBean);
                  }
                  mojMapBean.setID(response.get("id").getAsString());
                  App.getDBInstance().addMojMapManpowerSave(mojMapBean);
                  // No alert or close happens here; sendImage's success handler shows the alert
                  // and closes the screen once the upload finishes.
                  sendImage(response.get("id").getAsString(), FinalUri);
                } else {
                  activityRef.get().showAlert(App.getInstance().getString(R.string.mojmap_enty_submitted));
                  if (add == 2) {
                    App.getDBInstance().deleteMojMapManpowerSave(mojMapBean);
                  }
                  mojMapBean.setID(response.get("id").getAsString());
                  App.getDBInstance().addMojMapManpowerSave(mojMapBean);
                  activityRef.get().closeCurrentActivity();
                }
              } else {
                activityRef.get().showAlert(App.getInstance().getString(R.string.mojmap_enty_submitted));
                if (add == 2) {
                  App.getDBInstance().deleteMojMapManpowerSave(mojMapBean);
                }
                mojMapBean.setID(response.get("id").getAsString());
                App.getDBInstance().addMojMapManpowerSave(mojMapBean);
                activityRef.get().closeCurrentActivity();
              }
            } else {
              activityRef.get().showAlert(App.getInstance().getString(R.string.mojmap_enty_submitted));
              if (add == 2) {
                App.getDBInstance().deleteMojMapManpowerSave(mojMapBean);
              }
              App.getDBInstance().addMojMapManpowerSave(mojMapBean);
              activityRef.get().closeCurrentActivity();
            }
          }
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    };

    Response.ErrorListener errorListener = new Response.ErrorListener() {
      @Override
      public void onErrorResponse(VolleyError error) {
        Utils.trackAppEvent(String.format(App.getInstance().getString(R.string.f_server_request_f), "addMojMapStructure"));
        if (activityRef == null || activityRef.get() == null) {
          Log.e("", "WeakReference returned null");
          return;
        }
        activityRef.get().closeProgressDialog();
      }
    };

    // The retry replays the call with the same body, mode, image and add value.
    RefreshAccessToken.AuthRefreshTokenListener authRefreshTokenListener = new RefreshAccessToken.AuthRefreshTokenListener() {
      @Override
      public void reCallWebservice() {
        addMojMapStructure(jsonObject, isUpdate, FinalUri, add);
      }

      @Override
      public void onError(Exception e) {
        Log.e("", "Error occurred while Refreshing the Access Token: " + e.getMessage());
        return;
      }
    };

    GsonRequest<JsonObject> addGSONRequest = null;
    if (isUpdate){
      addGSONRequest = new GsonRequest<>(
          Request.Method.PATCH,
          "https://org.salesforce.example/services/data/v47.0/sobjects/Measurements_Book__c/" + mojMapBean.getID() + "/",
          new TypeToken<JsonObject>() {}.getType(),
          gson, responseListener, errorListener, authRefreshTokenListener);
    } else {
      addGSONRequest = new GsonRequest<>(
          Request.Method.POST,
          "https://org.salesforce.example/services/data/v47.0/sobjects/Measurements_Book__c/",
          new TypeToken<JsonObject>() {}.getType(),
          gson, responseListener, errorListener, authRefreshTokenListener);
    }
    // The method-specific request is built above; headers, the JSON body, no caching and retry
    // settings are then set the same way for both.
    addGSONRequest.setHeaderParams(Utils.requestHeader(true, true));
    addGSONRequest.setBodyParams(jsonObject);
    addGSONRequest.setShouldCache(false);
    addGSONRequest.setTag("addMojMapStructure");
    addGSONRequest.setRequestRetryParams();
    activityRef.get().displayProgressDialog();
    App.getInstance().getVolleyRequestQueue().add(addGSONRequest);

  }

  /**
   * newId is the server record the photo is attached to, and FinalUri is the picked image. The
   * request body is an attachments array holding one object with Name, ParentId and a base64 Body.
   */
  private void sendImage(final String newId, final Uri FinalUri){
    Utils.trackAppEvent(String.format(App.getInstance().getString(R.string.f_request_server_for),"sendImage"));
    if (activityRef == null || activityRef.get() == null) {
      Log.e("", "WeakReference returned null");
      return;
    }
    if(!Utils.isNetworkAvailable(App.getInstance())){
      if (activityRef.get() != null)
        activityRef.get().showAlert(App.getInstance().getString(R.string.dialog_no_inter_message));
      return;
    }
    Response.Listener<JsonObject> responseListener = new Response.Listener<JsonObject>() {
      @Override
      public void onResponse(JsonObject response) {
        Utils.trackAppEvent(String.format(App.getInstance().getString(R.string.f_server_request_s), "sendImage"));
        if (activityRef == null || activityRef.get() == null) {
          Log.e("", "WeakReference returned null");
          return;
        }
        activityRef.get().closeProgressDialog();
        // imageSent 1 shows the existing-entry accepted text; 2, 3 and any other value show the
        // new-entry text. Each case then closes the screen.
        switch (imageSent){
          case 1:
            activityRef.get().showAlert(App.getInstance().getString(R.string.mojmap_entry_accepted));
            break;
          case 2:
            activityRef.get().showAlert(App.getInstance().getString(R.string.new_mojmap_entry_accepted));
            break;
          case 3:
            activityRef.get().showAlert(App.getInstance().getString(R.string.new_mojmap_entry_accepted));
            break;
          default:
            activityRef.get().showAlert(App.getInstance().getString(R.string.new_mojmap_entry_accepted));
            break;
        }
        activityRef.get().closeCurrentActivity();
      }
    };

    Response.ErrorListener errorListener = new Response.ErrorListener() {
      @Override
      public void onErrorResponse(VolleyError error) {
        Utils.trackAppEvent(String.format(App.getInstance().getString(R.string.f_server_request_f), "sendImage"));
        if (activityRef == null || activityRef.get() == null) {
          Log.e("", "WeakReference returned null");
          return;
        }
        activityRef.get().closeProgressDialog();
      }
    };

    RefreshAccessToken.AuthRefreshTokenListener authRefreshTokenListener = new RefreshAccessToken.AuthRefreshTokenListener() {
      @Override
      public void reCallWebservice() {
        sendImage(newId,FinalUri);
      }

      @Override
      public void onError(Exception e) {
        Log.e("", "Error occurred while Refreshing the Access Token: " + e.getMessage());
        return;
      }
    };

    JsonArray attachmentArray = new JsonArray();
    JsonObject dataObject = new JsonObject();
    // An empty or null entry name is sent as "-" so the attachment always has a name.
    if (TextUtils.isEmpty(mojMapBean.getNAME())){
      dataObject.addProperty("Name","-");
    } else {
      dataObject.addProperty("Name",mojMapBean.getNAME());
    }
    dataObject.addProperty("ParentId",newId);
    // The image is base64-encoded by Utils.encodeBase64 from the Uri together with a fixed crop
    // file path under external storage.
    dataObject.addProperty("Body", Utils.encodeBase64(FinalUri, Utils.getExternalStoragePath() + "/Paani/" + "picture_crop.jpg"));
    attachmentArray.add(dataObject);

    JsonObject AttachmentObject = new JsonObject();
    AttachmentObject.add("attachments", attachmentArray);
    // This endpoint is built from the instance URL stored in preferences, not from the fixed
    // record URL used above.
    GsonRequest<JsonObject> sendImageRequest = new GsonRequest<JsonObject>(
        Request.Method.POST,
        App.getPreferenceHelper().getInstanceUrl()+"/services/apexrest/attachment/",
        new TypeToken<JsonObject>() {}.getType(),
        gson, responseListener, errorListener, authRefreshTokenListener) ;
    sendImageRequest.setHeaderParams(Utils.requestHeader(true,true));
    sendImageRequest.setBodyParams(AttachmentObject);
    sendImageRequest.setShouldCache(false);
    sendImageRequest.setTag("sendImage");
    sendImageRequest.setRequestRetryParams();
    activityRef.get().displayProgressDialog();
    App.getInstance().getVolleyRequestQueue().add(sendImageRequest);
  }

  /**
   * Adds up the VOLUME strings of every entry stored for the structure. For example, "1.5" and "2"
   * give 3.5, and no entries give 0. A value that Float.parseFloat cannot read throws, and nothing
   * here catches it.
   */
  public float getStructureVolume(String structureID){
    ArrayList<MojMapBean> mojMapBeanArrayList = App.getDBInstance().getAllMojMapEntries(structureID);
    float volume = 0.0f;
    for (MojMapBean mojMapBean: mojMapBeanArrayList){
      volume = volume + Float.parseFloat(mojMapBean.getVOLUME());
    }
    return volume;
  }
}
