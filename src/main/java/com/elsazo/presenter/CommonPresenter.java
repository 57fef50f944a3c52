/*
 * Serves as the base for form presenters: it holds a weak link to the form listener, reads a
 * village record from the local database, renames and uploads captured photos, and shows
 * attachment photos in ImageViews. Before touching the listener, callbacks go through
 * isActivityRefNull, because the screen may be gone by the time a network reply or a delayed task
 * arrives. loadAttachmentPhoto asks the server for the newest attachment. It then either shows a
 * local copy through loadImageIntoImageView or fetches the remote body with Glide, using the
 * shared auth headers. releaseMemory drops the held references once the screen is done.
 */
package com.elsazo.presenter;

import android.app.Activity;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.elsazo.App;
import com.elsazo.R;
import com.elsazo.listeners.FormCommonActivityListener;
import com.elsazo.model.VillageBean;
import com.elsazo.restapi.CommonResponseHandler;
import com.elsazo.restapi.RESTAPIHelper;
import com.elsazo.utils.Utils;

import java.io.File;
import java.lang.ref.WeakReference;
import java.text.ParseException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class CommonPresenter {
  private static final String TAG = "CommonPresenter";
  public final static int OLD_IMAGE_ENTRY = 1;
  public final static int NEW_IMAGE_ENTRY = 0;
  /**
   * Weak so that a presenter outliving its screen does not keep the Activity alive; every use
   * re-reads get() after a null check.
   */
  protected WeakReference<FormCommonActivityListener> activityRef;
  protected Handler handler;
  protected VillageBean mVillageBean;
  protected Gson gson;
  /**
   * Static, so all presenters and their Glide requests share one header map.
   */
  private static final WSHeaders headers = new WSHeaders();
  /**
   * Takes the parent ids joined as 'a','b'; orders by LastModifiedDate descending with LIMIT 1, so
   * only the newest attachment among all given parents comes back.
   */
  private static final String attachmentQuery = "/services/data/v48.0/query/?q=SELECT+Body,LastModifiedDate+FROM+Attachment+WHERE+ParentId+In+('%s')+ORDER+BY+LastModifiedDate+DESC+LIMIT+1";
  protected String externalDir = Utils.getExternalStoragePath() + "/" + App.getInstance().getResources().getString(R.string.external_dir);

  public CommonPresenter(FormCommonActivityListener base) {
    activityRef = new WeakReference<>(base);
    gson = RESTAPIHelper.gson;
    handler = new Handler(Looper.getMainLooper());
    // Loads the first village record, so mVillageBean is set before any subclass code runs if the
    // table is not empty.
    getVillageData(0);
  }

  private static class WSHeaders implements com.bumptech.glide.load.model.Headers {
    /**
     * Replaced as a whole map rather than mutated; with volatile, a Glide thread reading
     * getHeaders sees either the old or the new complete map.
     */
    volatile Map<String, String> headers = new HashMap<>();

    WSHeaders() {
      initAuthToken();
    }

    /**
     * Re-reads the access token from preferences; it is called before each remote load so a
     * refreshed token is picked up.
     */
    public void initAuthToken() {
      Map<String, String> fresh = new HashMap<>();
      fresh.put("Authorization", "Bearer " + App.getPreferenceHelper().getAccessToken());
      headers = fresh;
    }

    @Override
    public Map<String, String> getHeaders() {
      return headers;
    }
  }

  /**
   * The tab is a list index: an empty table returns null and leaves mVillageBean as it was, while
   * a tab at or past the list size throws.
   */
  public VillageBean getVillageData(int tab) {
    List<VillageBean> cblist = App.getDBInstance().getAllVillageForm();
    if (cblist.size() > 0) {
      mVillageBean = cblist.get(tab);
      return mVillageBean;
    }
    return null;
  }

  public void releaseMemory() {
    activityRef.clear();
    handler = null;
    activityRef = null;
    gson = null;
    mVillageBean = null;
  }

  /**
   * Renames the photo saved under villageId+sfName to villageId+sfId and uploads it. For example,
   * villageId "V1", sfName "Photo" and sfId "a01" turn V1Photo.jpg into V1a01.jpg and return
   * "V1a01.jpg". A null uri or a missing old file closes the screen after a delay and returns
   * null.
   */
  protected String uploadImage(Uri filePath, String villageId, String sfId, String sfName, String sfObjectName, int NewAttach) {
    String filePathName = villageId + sfName;
    String newfilePathName = villageId + sfId;
    String newFileName = String.format("%s.jpg", newfilePathName);
    if (filePath != null) {
      String directory = externalDir;
      String Oldfilename = String.format("%s.jpg", filePathName);
      File oldPhotoLocationFile = new File(directory + "/" + Oldfilename);

      if (oldPhotoLocationFile.exists()) {
        File newPhotoLocationFile = new File(directory + "/" + newFileName);
        boolean success = oldPhotoLocationFile.renameTo(newPhotoLocationFile);
        Log.d(TAG, "file " + oldPhotoLocationFile.getAbsolutePath() + " renamed to newFile " + newPhotoLocationFile.getAbsolutePath() + ": " + success);
        sendImage(sfId, sfObjectName, Uri.fromFile(newPhotoLocationFile), NewAttach);
        return newFileName;
      } else {
        closeActivityWithDelay();
      }
    } else {
      closeActivityWithDelay();
    }
    return null;
  }

  protected boolean isActivityRefNull() {
    return activityRef == null || activityRef.get() == null;
  }

  protected void closeProgressDialog() {
    if (!isActivityRefNull()) activityRef.get().closeProgressDialog();
  }

  public VillageBean getVillageBean() {
    return mVillageBean;
  }

  /**
   * With no listener, it logs and reports the network as available. Otherwise, when offline, it
   * closes the progress dialog, shows the no-internet alert and returns false.
   */
  protected boolean isInternetAvailable() {
    if (isActivityRefNull()) {
      Log.e(TAG, "WeakReference returned null");
      return true;
    }
    if (!Utils.isNetworkAvailable(App.getInstance())) {
      activityRef.get().closeProgressDialog();
      activityRef.get().showAlert(App.getInstance().getString(R.string.dialog_no_inter_message));
      return false;
    }
    return true;
  }

  public void setHandler(Handler handler) {
    this.handler = handler;
  }

  /**
   * After 400 ms it rechecks the listener at run time, because the screen may have been released
   * during the wait.
   */
  protected void closeActivityWithDelay() {
    handler.postDelayed(new Runnable() {
      @Override
      public void run() {
        if (!isActivityRefNull()) activityRef.get().closeCurrentActivity();
      }
    }, 400);
  }

  protected void sendImage(final String sfId, String sfObjectName, Uri uri, int NewAttach) {
    if (isActivityRefNull()) {
      Log.e(TAG, "sendImage() : WeakReference returned null");
      return;
    }
    if (!isInternetAvailable()) return;
    // The reply is only logged; failures are left to CommonResponseHandler.
    RESTAPIHelper.sendImage(new CommonResponseHandler(activityRef.get()) {
      @Override
      public void onSuccess(JsonObject responseJsonObject) {
        Log.d(TAG, "sendImage() ::: onSuccess() :: responseJsonObject : " + responseJsonObject);
      }
    }, sfId, sfObjectName, uri);
  }


  protected void displayProgressDialog() {
    if (!isActivityRefNull()) activityRef.get().displayProgressDialog();
  }

  /**
   * The serverEpochPhotoUpdateTime is in seconds and is compared with the attachment's
   * LastModifiedDate converted to seconds.
   */
  public void loadAttachmentPhoto(final ImageView imageView, final String[] query, final String photoLocalLink, final long serverEpochPhotoUpdateTime) {
    if (!isInternetAvailable()) return;
    if (activityRef == null) return;
    final WeakReference<ImageView> imageViewWeakReference = new WeakReference<>(imageView);
    CommonResponseHandler handler = new CommonResponseHandler(activityRef.get()) {
      @Override
      public void onSuccess(JsonObject responseJsonObject) {
        JsonElement recordsJsonElement;
        JsonArray recordsJsonArray;
        JsonObject attachmentJsonObject;
        String attachmentUrl;
        String lastModifiedDate;
        if (responseJsonObject != null) {
          if (responseJsonObject.has("records")) {
            recordsJsonElement = responseJsonObject.get("records");
            if (recordsJsonElement.isJsonNull() || !recordsJsonElement.isJsonArray()) {
              Log.e(TAG, "recordsJsonElement null or not a JsonArray");
              return;
            }
            recordsJsonArray = recordsJsonElement.getAsJsonArray();
            if (recordsJsonArray.size() > 0) {
              attachmentJsonObject = recordsJsonArray.get(0).getAsJsonObject();
              attachmentUrl = attachmentJsonObject.getAsJsonPrimitive("Body").getAsString();
              lastModifiedDate = attachmentJsonObject.getAsJsonPrimitive("LastModifiedDate").getAsString();
              Log.d(TAG, "loadAttachmentPhoto() ::: onSuccess :: attachmentUrl : " + attachmentUrl + ", lastModifiedDate : " + lastModifiedDate);
              long attachmentLastModifiedTime = 0;
              try {
                // If parsing fails, the time stays 0, so any positive server update time makes the
                // local copy preferred.
                attachmentLastModifiedTime = Utils.sfSystemModeSimpleDateFormat.parse(lastModifiedDate).getTime() / 1000;// millisecond -> second
                Log.d(TAG, "loadAttachmentPhoto() ::: onSuccess :: attachmentUrl : " + attachmentUrl + ", lastModifiedDate : " + lastModifiedDate + ", parsed date :" + Utils.sfSystemModeSimpleDateFormat.parse(lastModifiedDate).toGMTString());
              } catch (ParseException e) {
                Log.e(TAG, "parse exception : " + e.getMessage(), e);
              }
              // Re-fetched after the network round trip, since the view may have been collected in
              // the meantime.
              ImageView imageView = imageViewWeakReference.get();
              if (imageView == null) return;
              // The local file wins when the attachment is older: attachment 1000 s against server
              // 2000 s tries photoLocalLink first. The remote load follows only if that file is
              // missing, empty or the screen is finishing.
              if (attachmentLastModifiedTime < serverEpochPhotoUpdateTime && !TextUtils.isEmpty(photoLocalLink)) {
                if (loadImageIntoImageView(imageView, photoLocalLink, isActivityFinishing())) return;
              }
              if (isActivityFinishing()) {
                Log.d(TAG, "No need to load image as activity finishing.");
                return;
              }
              // Refreshes the token just before Glide builds its request with the shared headers.
              headers.initAuthToken();
              GlideUrl glideUrl = new GlideUrl("https://instance.example" + attachmentUrl, headers);
              Glide.with(imageView.getContext())
                  .load(glideUrl)
                  .skipMemoryCache(true)
                  .diskCacheStrategy(DiskCacheStrategy.RESULT) // cache only the transformed result
                  .error(R.drawable.ic_add_photo)
                  .listener(new RequestListener<GlideUrl, GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e, GlideUrl model, Target<GlideDrawable> target, boolean isFirstResource) {
                      // Returning false lets Glide apply the error drawable itself.
                      return false;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable resource, GlideUrl model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                      ImageView iv = imageViewWeakReference.get();
                      if (iv == null) return false;
                      iv.setImageDrawable(resource);
                      ViewGroup.LayoutParams params = iv.getLayoutParams();
                      // Layout params are fixed at 300×300, matching the override below.
                      params.height = 300;
                      params.width = 300;
                      // False lets Glide also deliver the resource to its target as usual.
                      return false;
                    }
                  })
                  .centerCrop()
                  .override(300, 300)
                  .into(imageView);
            } else {
              Log.e(TAG, "recordsJsonArray empty");
            }
          } else {
            Log.e(TAG, "responseJsonObject do not have 'records' element");
          }
        } else {
          Log.e(TAG, "responseJsonObject null");
        }
      }
    };
    // Example: query {"a","b"} fills the clause as In ('a','b').
    RESTAPIHelper.sendGetRequest(String.format(attachmentQuery, TextUtils.join("','", query)), "LoadAttachment", "loadAttachment", handler);
  }

  // Loading the image from phone memory
  public boolean loadImageIntoImageView(ImageView imageView, String photoLocalLink, boolean activityFinishing) {
    if (activityFinishing) {
      Log.d(TAG, "loadImageIntoImageView() : no need to load image for finishing activity.");
      return false;
    }
    File photoFile = new File(Utils.getExternalStoragePath() + "/" + App.getInstance().getString(R.string.external_dir) + "/" + photoLocalLink);
    if (photoFile.exists() && photoFile.length() > 0) {
      Uri uri;
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        uri = FileProvider.getUriForFile(App.getInstance().getApplicationContext(), "com.elsazo", photoFile);
      } else {
        //for android version 6.0 and less
        uri = Uri.fromFile(photoFile);
      }
      Glide.with(imageView.getContext())
          .load(uri)
          .skipMemoryCache(true)
          .diskCacheStrategy(DiskCacheStrategy.NONE)
          .centerCrop()
          .into(imageView);
      ViewGroup.LayoutParams params = imageView.getLayoutParams();
      params.height = 300;
      params.width = 300;
      return true;
    } else {
      return false;
    }
  }

  /**
   * A missing listener counts as finishing; a listener that is not an Activity counts as not
   * finishing.
   */
  private boolean isActivityFinishing() {
    if (isActivityRefNull()) return true;
    FormCommonActivityListener activityListener = activityRef.get();
    if (activityListener instanceof Activity) {
      return ((Activity) activityListener).isFinishing();
    }
    return false;
  }
}
