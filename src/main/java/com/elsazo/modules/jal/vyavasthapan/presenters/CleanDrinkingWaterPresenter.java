/*
 * Loads, saves and displays one village's clean drinking water test record, keeping a local
 * database copy in step with a REST service. getCDWData pulls the record from the server, or
 * offline rescores the pending local one, and then refreshes the screen. postCDWData sends the
 * form with base64 photos, swaps the local ID and photo file names for the server ID, and calls
 * getCDWData to reload. Photo files sit in the app's external directory as key + record ID +
 * ".jpg", a naming rule that getRequestBody, updatePhotoFilePath and loadImageIntoImageView all
 * depend on. getCDWData recomputes marks from the three yearly test flags before it stores a
 * record.
 */
package com.elsazo.modules.jal.vyavasthapan.presenters;

import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.elsazo.App;
import com.elsazo.R;
import com.elsazo.database.DatabaseHandler;
import com.elsazo.listeners.FormCommonActivityListener;
import com.elsazo.modules.jal.vyavasthapan.models.CleanDrinkingWaterBean;
import com.elsazo.presenter.CommonPresenter;
import com.elsazo.restapi.CommonResponseHandler;
import com.elsazo.restapi.RESTAPIHelper;
import com.elsazo.utils.Utils;

import java.io.File;
import java.util.Map;

/**
 * Shares activityRef, gson, mVillageBean and the progress dialog helpers with other presenters
 * through CommonPresenter. Every network call here requires activityRef to hold a live activity at
 * the moment the call starts.
 */
public class CleanDrinkingWaterPresenter extends CommonPresenter {

    /**
     * Cached copy of the ID kept in preferences. The preference value is what counts, so
     * getRecordId reads it again on every call.
     */
    private int recordId;

    public CleanDrinkingWaterPresenter(FormCommonActivityListener activityListener) {
        super(activityListener);
    }

    public int getRecordId() {
        // Overwrites the field with the stored value, so a value assigned directly to the field
        // without setRecordId would be lost here.
        recordId = App.getPreferenceHelper().getCleanDrinkingWaterId();
        return recordId;
    }

    public void setRecordId(int id) {
        recordId = id;
        // Stored in preferences so that later getRecordId calls, including those on other
        // presenter instances, return the same ID.
        App.getPreferenceHelper().putCleanDrinkingWaterId(recordId);
    }

    public CleanDrinkingWaterBean getCDWDBRecord() {
        // Returns the stored drinking water record with no village filter. getCDWData treats a
        // null result as meaning no record is stored.
        return App.getDBInstance().getAllCDWRecord();
    }

    /**
     * Online, the server copy replaces the stored record. Offline, only the pending local record
     * is rescored. In both cases the activity is asked to redraw 400 ms later.
     */
    public void  getCDWData() {
        if (Utils.isNetworkAvailable(App.getInstance())) {
            CommonResponseHandler handler = new CommonResponseHandler(activityRef.get()) {
                @Override
                public void onSuccess(final JsonObject result) {
                    // A response that arrives after the activity has gone is dropped before it
                    // touches the dialog or the UI.
                    if (isActivityRefNull()) {
                        Log.e("TAG", "WeakReference returned null");
                        return;
                    }
                    closeProgressDialog();
                    try {
                        if (result.has("Data")) {
                            JsonElement je = result.get("Data");
                            if (je != null && !je.isJsonNull()) {
                                JsonArray dataJsonArray = result.getAsJsonArray("Data");
                                // Only the first element of Data is used. An empty array stores
                                // nothing, but the UI is still refreshed below.
                                if (dataJsonArray.size() > 0) {
                                    JsonObject requestObject = dataJsonArray.get(0).getAsJsonObject();
                                    CleanDrinkingWaterBean infoBean = gson.fromJson(requestObject, CleanDrinkingWaterBean.class);
                                    // Both sync flags are set to "true" because this copy comes
                                    // straight from the server.
                                    infoBean.setIsSync("true"); // sync with server
                                    infoBean.setIsD4Sync("true"); // sync with D4 server

                                    // The attachment object is kept on the bean as its JSON
                                    // string.
                                    if (result.has("attachment")) {
                                        JsonObject attachRequestObject = result.getAsJsonObject("attachment");
                                        infoBean.setAttachmentJson(gson.toJson(attachRequestObject));
                                    }

                                    // if record is available in DB (pending sync with SFDC) then set local photo path
                                    CleanDrinkingWaterBean record = getCDWDBRecord();
                                    if (record != null) {
                                        // Server data carries no local file paths, so the three
                                        // photo paths are copied from the stored record before it
                                        // is deleted. Without this, locally captured images could
                                        // no longer be found from the record.
                                        infoBean.setD42020PhotoLocalPath(record.getD42020PhotoLocalPath());
                                        infoBean.setD42021PhotoLocalPath(record.getD42021PhotoLocalPath());
                                        infoBean.setD42022PhotoLocalPath(record.getD42022PhotoLocalPath());

                                        // The old row is removed so that the insert below (isAdd
                                        // true) does not leave two records.
                                        App.getDBInstance().deleteCDWRecord(record);
                                    }
                                    // Marks follow the flags just parsed, for example 2020 and
                                    // 2021 tested gives 10.
                                    infoBean.setMarksObtained(getCalculatedMarks(infoBean));

                                    // update in DB local
                                    App.getDBInstance().addCDWRecord(infoBean, true);
                                }
                            }
                        }
                    } catch (Exception ignore) { // parsing error
                        ignore.printStackTrace();
                    }

                    // Scheduled outside the try, so the screen refreshes even when parsing fails.
                    // activityRef is checked again because the activity may close during the 400
                    // ms delay.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (activityRef != null && activityRef.get() != null)
                                activityRef.get().updateUI();
                        }
                    }, 400);
                }
            };

            // activityRef.get() must not be null here. The dialog is shown before the request and
            // closed in onSuccess.
            activityRef.get().displayProgressDialog();
            RESTAPIHelper.sendGetRequest("/services/apexrest/D4Clean_drinking_water/"
                    + mVillageBean.getVillage_ID(), "getCDWData", "getCDWData", handler);
        } else {
            // offline mode, recalculate marks of the pending record in DB
            CleanDrinkingWaterBean record = App.getDBInstance().getPendingCDWRecord();
            // Offline, the pending record is rescored and written back with isAdd false, so its
            // marks match its current flags before any sync.
            if (record != null) {
                record.setMarksObtained(getCalculatedMarks(record));

                App.getDBInstance().addCDWRecord(record, false);
            }

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (activityRef != null && activityRef.get() != null)
                        activityRef.get().updateUI();
                }
            }, 400);
        }
    }

    /**
     * photoList maps a photo key such as "D42020_" to the picked image Uri, or to null when that
     * key has no new image. Online, a successful reply stores the record under the server ID.
     * Offline, the data is merged into the pending row or stored as given. Both paths end in
     * getCDWData to reload and redraw.
     */
    public void postCDWData(final CleanDrinkingWaterBean infoBean, final boolean isAdd,
                            final Map<String, Uri> photoList) {
        if (Utils.isNetworkAvailable(App.getInstance())) {
            CommonResponseHandler handler = new CommonResponseHandler(activityRef.get()) {
                @Override
                public void onSuccess(JsonObject result) {
                    if (isActivityRefNull()) {
                        Log.e("TAG", "postCDWData() :: onSuccess() : WeakReference returned null");
                        return;
                    }

                    closeProgressDialog();

                    // set flag that submission done on server side
                    infoBean.setIsSync("true");
                    infoBean.setIsD4Sync("true");
                    // The photos have been sent, so the pending photo JSON is cleared before the
                    // bean is stored.
                    infoBean.setPhotoJson("");

                    try {
                        // If the reply has no ID, the bean keeps its current ID, the photo files
                        // keep their names, and the bean is still stored using isAdd.
                        if (result.has("ID")) {
                            // a record saved offline has a local ID, remove it before saving with the server ID
                            if (infoBean.getId() != null && DatabaseHandler.isLocalId(infoBean.getId())) {
                                // The delete uses the local ID, which is replaced at the end of
                                // this block.
                                App.getDBInstance().deleteCDWRecord(infoBean);
                            }

                            // set ID returned by SFDC to object and then save in DB
                            String attachId = result.get("ID").getAsString();

                            // update local data file name with success attachment ID
                            if (photoList != null && !photoList.isEmpty()) {
                                for (Map.Entry<String, Uri> photo : photoList.entrySet()) {
                                    // The rename runs while infoBean still holds the old ID,
                                    // because that ID is part of the current file name. For
                                    // example, D42020_<oldId>.jpg becomes D42020_<newId>.jpg.
                                    updatePhotoFilePath(photo, infoBean.getId(), attachId);

                                    // Only the three known keys update a stored path. Any other
                                    // key has its file renamed but no path recorded.
                                    switch (photo.getKey()) {
                                        case "D42020_":
                                            infoBean.setD42020PhotoLocalPath(photo.getKey() + attachId + ".jpg");
                                            break;
                                        case "D42021_":
                                            infoBean.setD42021PhotoLocalPath(photo.getKey() + attachId + ".jpg");
                                            break;
                                        case "D42022_":
                                            infoBean.setD42022PhotoLocalPath(photo.getKey() + attachId + ".jpg");
                                            break;
                                    }
                                }
                            }

                            // Set last so that the deletion and the file renames above still see
                            // the old ID.
                            infoBean.setId(attachId);
                        }

                        // isAdd is passed through unchanged, so the caller decides between insert
                        // and update.
                        App.getDBInstance().addCDWRecord(infoBean, isAdd);

                        activityRef.get().showAlert(App.getInstance().getString(R.string.d4_entry_accepted));
                        getCDWData(); // check if record saved successfully and then show same
                    } catch (Exception ignore) { // parsing error
                        // Reached when any step above throws. The success alert and the reload are
                        // then skipped.
                        ignore.printStackTrace();
                    }
                }
            };

            activityRef.get().displayProgressDialog();
            RESTAPIHelper.sendPostRequest("/services/apexrest/D4Clean_drinking_water",
                    "postCleanDrinkingWaterInfo", "postCleanDrinkingWaterInfo",
                    handler, getRequestBody(infoBean, photoList));
        } else {
            // offline mode, save in local DB
            CleanDrinkingWaterBean record = App.getDBInstance().getPendingCDWRecord();
            // A pending record already in the database is updated field by field with isAdd false
            // and keeps its own ID. Marks are copied rather than recomputed, but getCDWData below
            // rescores the pending record.
            if (record != null) {
                record.setIsSync(infoBean.getIsSync());
                record.setIsD4Sync(infoBean.getIsD4Sync());
                record.setD42020PhotoLocalPath(infoBean.getD42020PhotoLocalPath());
                record.setDrinkingWaterTestDoneFor2020(infoBean.isDrinkingWaterTestDoneFor2020());
                record.setD42021PhotoLocalPath(infoBean.getD42021PhotoLocalPath());
                record.setDrinkingWaterTestDoneFor2021(infoBean.isDrinkingWaterTestDoneFor2021());
                record.setD42022PhotoLocalPath(infoBean.getD42022PhotoLocalPath());
                record.setDrinkingWaterTestDoneFor2022(infoBean.isDrinkingWaterTestDoneFor2022());
                record.setPhotoJson(infoBean.getPhotoJson());
                record.setAttachmentJson(infoBean.getAttachmentJson());
                record.setMarksObtained(infoBean.getMarksObtained());

                App.getDBInstance().addCDWRecord(record, false);
            } else {
                // With no pending row, the bean is stored as given, inserted or updated according
                // to isAdd.
                App.getDBInstance().addCDWRecord(infoBean, isAdd);
            }

            activityRef.get().showAlert(App.getInstance().getString(R.string.d4_entry_phone_saved));
            getCDWData(); // check if record saved successfully and then show same
        }
    }

    /**
     * The POST body holds the three yearly flags, the village ID and attchList, which has one
     * base64 entry for each key that has a Uri.
     */
    private JsonObject getRequestBody(CleanDrinkingWaterBean infoBean, Map<String, Uri> photoList) {
        JsonObject object = new JsonObject();
        object.addProperty("drinking_water_source_tested_20", infoBean.isDrinkingWaterTestDoneFor2020());
        object.addProperty("drinking_water_source_tested_21", infoBean.isDrinkingWaterTestDoneFor2021());
        object.addProperty("drinking_water_source_tested_22", infoBean.isDrinkingWaterTestDoneFor2022());
        object.addProperty("Village", mVillageBean.getVillage_ID());

        JsonArray photoArray = new JsonArray();
        if (photoList != null && !photoList.isEmpty()) {
            for (Map.Entry<String, Uri> photo : photoList.entrySet()) {
                if (photo.getValue() != null) { // only photos with a selected image
                    JsonObject photoJO = new JsonObject();
                    photoJO.addProperty("mimeType", "image/jpg");
                    // Underscores are stripped from the key for the uploaded name, so "D42020_" is
                    // sent as "D42020.jpg".
                    photoJO.addProperty("name", photo.getKey().replace("_", "") + ".jpg");
                    // The Uri is passed along with a path built from key + current record ID. This
                    // is the same name that updatePhotoFilePath renames after a successful post.
                    photoJO.addProperty("body", Utils.encodeBase64(photo.getValue(), Utils.getExternalStoragePath() + "/"
                            + App.getInstance().getResources().getString(R.string.external_dir) + "/"
                            + photo.getKey() + infoBean.getId() + ".jpg"));

                    photoArray.add(photoJO);
                }
            }
        }
        // The array is always added, and is empty when no photo was picked.
        object.add("attchList", photoArray);

        return object;
    }

    /**
     * Renames a photo from key + oldAttachId to key + newAttachId inside the external directory.
     * It returns without doing anything when the entry has no Uri or the old file does not exist.
     */
    private void updatePhotoFilePath(Map.Entry<String, Uri> photo, String oldAttachId, String newAttachId) {
        String sourceImagePath = photo.getKey();

        if (photo.getValue() == null) {
            return;
        }
        String filePath = Utils.getExternalStoragePath() + "/" + App.getInstance().getResources().getString(R.string.external_dir) + "/" + sourceImagePath + oldAttachId + ".jpg";
        File sourceFile = new File(filePath);
        if (!sourceFile.exists()) {
            return;
        }
        String destPath = Utils.getExternalStoragePath() + "/" + App.getInstance().getResources().getString(R.string.external_dir) + "/" + sourceImagePath + newAttachId + ".jpg";
        File distFile = new File(destPath);
        sourceFile.renameTo(distFile);
    }

    /**
     * filePath is a name relative to the external directory, as held in the bean's photo path
     * fields. Nothing happens if that file does not exist.
     */
    public void loadImageIntoImageView(ImageView imageView, String filePath) {
        File imgFile = new File(Utils.getExternalStoragePath() + "/" + App.getInstance().getResources().getString(R.string.external_dir) + "/" + filePath);
        if (imgFile.exists()) {
            Uri dataUri;
            // From API 24 a content URI from FileProvider is used, and the authority
            // "com.elsazo" must match the declared provider. Older versions use a plain file
            // URI.
            if (Build.VERSION.SDK_INT >= 24) {
                dataUri = FileProvider.getUriForFile(App.getInstance().getApplicationContext(), "com.elsazo", imgFile);
            } else {
                dataUri = Uri.fromFile(imgFile);
            }
            // Both the memory cache and the disk cache are skipped, so each call decodes the
            // current contents of the file.
            Glide.with(App.getInstance())
                    .load(dataUri)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .centerCrop()
                    .into(imageView);
            // The view is fixed at 300 by 300 pixels, but only when a file was found.
            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            layoutParams.height = 300;
            layoutParams.width = 300;
        }
    }

    /**
     * Downloads an attachment body by ID from the server's REST API, sending the stored access
     * token as a bearer header. When offline it returns at once and leaves the view unchanged.
     */
    public void loadImage(ImageView imageView, String attachmentId) {
        if (!isInternetAvailable()) {
            return;
        }

        String url = "https://crm-instance.example" + String.format("/services/data/v48.0/sobjects/Attachment/%s/body", attachmentId);
        GlideUrl glideUrl = new GlideUrl(url, new LazyHeaders.Builder()
                .addHeader("Authorization", "Bearer " + App.getPreferenceHelper().getAccessToken())
                .build());
        // The transformed result is cached on disk but not in memory. On failure the add-photo
        // drawable is shown.
        Glide.with(imageView.getContext())
                .load(glideUrl)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .error(R.drawable.ic_add_photo)
                .listener(new RequestListener<GlideUrl, GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e, GlideUrl model, Target<GlideDrawable> target, boolean isFirstResource) {
                        // Returning false lets Glide go on to apply the error drawable.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable resource, GlideUrl model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        // The view is resized to 300 by 300 only once the image arrives. Returning
                        // false lets Glide still deliver the resource to the target as usual.
                        imageView.setImageDrawable(resource);
                        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                        layoutParams.height = 300;
                        layoutParams.width = 300;
                        return false;
                    }
                })
                .centerCrop()
                .override(300, 300)
                .into(imageView);
    }

    /**
     * Gives five marks for each year with a test done. All three years give 15, 2020 and 2022
     * alone give 10, and none gives 0.
     */
    private int getCalculatedMarks(CleanDrinkingWaterBean record) {
        int marks = 0;

        if (record.isDrinkingWaterTestDoneFor2020()) {
            marks += 5;
        }

        if (record.isDrinkingWaterTestDoneFor2021()) {
            marks += 5;
        }

        if (record.isDrinkingWaterTestDoneFor2022()) {
            marks += 5;
        }

        return marks;
    }
}
