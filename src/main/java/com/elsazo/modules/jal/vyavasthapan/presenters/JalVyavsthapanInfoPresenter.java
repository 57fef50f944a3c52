/*
 * Keeps one water-management info record for the current village in step with the server, and
 * shows its photos. getJVInfoData fetches the record over REST, copies the local photo paths from
 * the stored copy onto it, replaces the database row and refreshes the UI after a short delay.
 * postJVInfoData builds a body with getRequestBody (form fields, base64 photo attachments and
 * rainfall rows) and posts it. On success it renames the photo files from the local id to the
 * server id, stores the record under that id and closes the screen; offline it only stores the
 * record locally. loadImage and loadPhotoIntoImageView fill an ImageView from a server attachment
 * or from a file in the app's external folder.
 */
package com.elsazo.modules.jal.vyavasthapan.presenters;

import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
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
import com.elsazo.modules.jal.vyavasthapan.models.JVInfoBean;
import com.elsazo.modules.jal.vyavasthapan.models.RainfallRecordBean;
import com.elsazo.presenter.CommonPresenter;
import com.elsazo.restapi.CommonResponseHandler;
import com.elsazo.restapi.RESTAPIHelper;
import com.elsazo.utils.Utils;

import java.io.File;
import java.util.Map;

import org.json.JSONArray;

/**
 * Jal Vyavasthapan form data presenter class.
 */
public class JalVyavsthapanInfoPresenter extends CommonPresenter {

    //Jal bachat record id
    private int recordId;

    /**
     * The listener goes to CommonPresenter, which holds it as activityRef; every callback below
     * reaches the screen through activityRef.get().
     */
    public JalVyavsthapanInfoPresenter(FormCommonActivityListener activityRef) {
        super(activityRef);
    }

    /**
     *
     * @return record id
     */
    public int getRecordId() {
        // The id is read from preferences on every call, so the field is refreshed each time and a
        // value stored through setRecordId is seen here even by another instance.
        recordId = App.getPreferenceHelper().getJalBachatId();
        return recordId;
    }

    /**
     *
     * @param recordId set record id
     */
    public void setRecordId(int recordId) {
        // The value is also written to preferences, so getRecordId returns it after this presenter
        // is gone.
        this.recordId = recordId;
        App.getPreferenceHelper().putJalBachatId(this.recordId);
    }

    /**
     *
     * @return the JVInfoBean stored in db
     */
    public JVInfoBean getInfoDBRecord() {
        // Returns the single stored record; callers here treat null as meaning no local copy
        // exists yet.
        return App.getDBInstance().getAllJVInfoRecord();
    }

    /**
     * method gets Jal vyavasthapan data from server
     */
    public void getJVInfoData() {
        // Without a connection nothing is requested and no dialog is shown, so the screen keeps
        // what the database already holds.
        if (isInternetAvailable()) {
            CommonResponseHandler responseHandler = new CommonResponseHandler(activityRef.get()) {
                @Override
                public void onSuccess(JsonObject response) {
                    // The screen may have been closed before the response arrived; returning here
                    // skips the dialog, the database write and the UI refresh.
                    if (isActivityRefNull()) {
                        Log.e("TAG", "WeakReference returned null");
                        return;
                    }
                    // The dialog is closed before parsing, so a parse error below cannot leave it
                    // open.
                    closeProgressDialog();
                    try {
                        // Only the first element of "Data" is used; if "Data" is missing, JSON
                        // null or an empty array, the database is left as it is and only the UI
                        // refresh below runs.
                        if (response.has("Data")) {
                            JsonElement attachmentArray = response.get("Data");
                            if (attachmentArray != null) {
                                if (!attachmentArray.isJsonNull()) {
                                    JsonArray jsonArray = response.getAsJsonArray("Data");
                                    if (jsonArray.size() > 0) {
                                        JVInfoBean jvInfoBean = gson.fromJson(jsonArray.get(0).getAsJsonObject(), JVInfoBean.class);
                                        // record comes from server
                                        jvInfoBean.setIsSync("server");

                                        // keep attachment json if attached
                                        if(response.has("attachment")) {
                                            // The attachment object is kept on the bean as a JSON
                                            // string and stored with the record.
                                            JsonObject responseAttachment = response.getAsJsonObject("attachment");
                                            jvInfoBean.setAttachmentJson(gson.toJson(responseAttachment));
                                        }

                                        // The server response has no local photo paths, so they
                                        // are copied from the stored record; without this,
                                        // replacing the row would drop the references to photos
                                        // already on disk.
                                        JVInfoBean jvInfoBeanDB = getInfoDBRecord();
                                        if(jvInfoBeanDB != null) {
                                            jvInfoBean.setD2B1PhotoLocalPath(jvInfoBeanDB.getD2B1PhotoLocalPath());
                                            jvInfoBean.setD2B2PhotoLocalPath(jvInfoBeanDB.getD2B2PhotoLocalPath());
                                            jvInfoBean.setD2B3PhotoLocalPath(jvInfoBeanDB.getD2B3PhotoLocalPath());
                                            jvInfoBean.setD2B4PhotoLocalPath(jvInfoBeanDB.getD2B4PhotoLocalPath());
                                            jvInfoBean.setD2B5PhotoLocalPath(jvInfoBeanDB.getD2B5PhotoLocalPath());
                                            jvInfoBean.setD2B6PhotoLocalPath(jvInfoBeanDB.getD2B6PhotoLocalPath());
                                            jvInfoBean.setD2CPhotoLocalPath(jvInfoBeanDB.getD2CPhotoLocalPath());

                                            // delete old record
                                            App.getDBInstance().deleteJVInfoRecord(jvInfoBeanDB);
                                        }

                                        // Stored as a new row (true) because any earlier row was
                                        // deleted just above, which leaves exactly one record.
                                        App.getDBInstance().addJVInfoRecord(jvInfoBean, true);
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        // A parse or database error is only logged; the delayed UI refresh below
                        // still runs.
                        e.printStackTrace();
                    }
                    // The UI is refreshed 400 ms after the database write, and the reference is
                    // checked again because the screen may close during that delay.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (activityRef != null && activityRef.get() != null)
                                activityRef.get().updateUI();
                        }
                    }, 400);
                }
            };

            // The dialog opens before the request and is closed in onSuccess.
            activityRef.get().displayProgressDialog();
            // The path ends with the village id, so the fetched record belongs to the village held
            // in mVillageBean.
            RESTAPIHelper.sendGetRequest("/services/apexrest/D2JalvyavasthapanGET/"
                    + mVillageBean.getVillage_ID(), "getJVInfoData", "getJVInfoData", responseHandler);
        }
    }

    /**
     * method send post request to server and the update all the photos local path
     * @param jvInfoBean Jal vyavasthapan info bean
     * @param isAdd true is data is to be created else false. if false we'll update jvInfoBean.getId()
     * @param jvPhotoUriMap Map of all jal vyavasthapan photos uri.
     */
    public void postJVInfoData(final JVInfoBean jvInfoBean, final boolean isAdd, Map<String, Uri> jvPhotoUriMap) {
        if (Utils.isNetworkAvailable(App.getInstance())) {

            CommonResponseHandler responseHandler = new CommonResponseHandler(activityRef.get()) {
                @Override
                public void onSuccess(JsonObject response) {
                    // If the screen is gone, the record is neither re-stored nor are its photo
                    // files renamed.
                    if (isActivityRefNull()) {
                        Log.e("TAG", "postJVInfoData() :: onSuccess() : WeakReference returned null");
                        return;
                    }

                    // The sync flags are set before the bean is stored below, so the stored row
                    // shows it as sent.
                    closeProgressDialog();
                    // Sync success
                    jvInfoBean.setIsSync("true");
                    jvInfoBean.setIsB1Sync("true");
                    jvInfoBean.setIsB2Sync("true");
                    jvInfoBean.setIsB3Sync("true");
                    jvInfoBean.setIsB4Sync("true");
                    jvInfoBean.setIsB5Sync("true");
                    // The photo and rainfall JSON were already sent in this request; clearing them
                    // means the row stored below keeps only the field values.
                    jvInfoBean.setPhotoJson("");
                    jvInfoBean.setRainfallRecordsJson("");
                    try {
                        // Only a response carrying "ID" changes the database or the files; without
                        // it the screen still closes below.
                        if (response.has("ID")) {
                            // Delete the entry stored under a locally generated id
                            if (jvInfoBean.getId() != null && DatabaseHandler.isLocalId(jvInfoBean.getId())) {
                                // The row stored under the local id is removed before the bean is
                                // re-added under the server id, so the record is not kept twice.
                                App.getDBInstance().deleteJVInfoRecord(jvInfoBean);
                            }
                            String recordId = response.get("ID").getAsString();

                            // update photo file path
                            if (jvPhotoUriMap != null && !jvPhotoUriMap.isEmpty()) {
                                for (Map.Entry<String, Uri> entry : jvPhotoUriMap.entrySet()) {
                                    // Each photo file is renamed from key + local id to key +
                                    // server id, e.g. key "D2C_", local id L and server id S turn
                                    // D2C_L.jpg into D2C_S.jpg. jvInfoBean.getId() must still
                                    // return the local id here, which is why setId comes after
                                    // this loop.
                                    updatePhotoFilePath(entry, jvInfoBean.getId(), recordId);
                                    // The map key both gives the file prefix and picks the bean's
                                    // path field; a key outside these seven cases gets its file
                                    // renamed but leaves every path field unchanged.
                                    switch (entry.getKey()) {
                                        case "D2OCTNOV20_":
                                            // Only the file name is stored; loadPhotoIntoImageView
                                            // resolves it under the app's external folder.
                                            jvInfoBean.setD2B1PhotoLocalPath(entry.getKey() + recordId + ".jpg");
                                            break;
                                        case "D2JANFEB21_":
                                            jvInfoBean.setD2B2PhotoLocalPath(entry.getKey() + recordId + ".jpg");
                                            break;
                                        case "D2MAY_":
                                            jvInfoBean.setD2B3PhotoLocalPath(entry.getKey() + recordId + ".jpg");
                                            break;
                                        case "D2OCTNOV21_":
                                            jvInfoBean.setD2B4PhotoLocalPath(entry.getKey() + recordId + ".jpg");
                                            break;
                                        case "D2JANFEB22_":
                                            jvInfoBean.setD2B5PhotoLocalPath(entry.getKey() + recordId + ".jpg");
                                            break;
                                        case "D2MAY22_":
                                            jvInfoBean.setD2B6PhotoLocalPath(entry.getKey() + recordId + ".jpg");
                                            break;
                                        case "D2C_":
                                            jvInfoBean.setD2CPhotoLocalPath(entry.getKey() + recordId + ".jpg");
                                            break;
                                    }
                                }
                            }
                            // The server id replaces the local id only after the renames above,
                            // which needed the old one.
                            jvInfoBean.setId(recordId);
                            // Stored with the caller's isAdd flag.
                            App.getDBInstance().addJVInfoRecord(jvInfoBean, isAdd);
                        }

                        // The close is inside the try, so an exception above skips it and the
                        // screen stays open; otherwise it closes 400 ms after the database write.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (activityRef != null && activityRef.get() != null)
                                    activityRef.get().closeCurrentActivity();
                            }
                        }, 400);
                    } catch (Exception e) {
                        // Errors are only logged; no alert is shown.
                        e.printStackTrace();
                    }
                }
            };

            activityRef.get().displayProgressDialog();
            // The body is built before the response arrives, while the bean still has its local
            // id, so getRequestBody reads the photo files under their pre-rename names.
            RESTAPIHelper.sendPostRequest("/services/apexrest/D2Jalvyavasthapan", "postJalVyavsthapanInfo", "postJalVyavsthapanInfo", responseHandler, getRequestBody(jvInfoBean, jvPhotoUriMap));
        } else {
            // save to data base if internet is not available
            App.getDBInstance().addJVInfoRecord(jvInfoBean, isAdd);
            // The record is stored with its sync flags unchanged; the user is told it was saved on
            // the phone and the screen closes.
            activityRef.get().showAlert(App.getInstance().getString(R.string.entry_phone_saved));
            activityRef.get().closeCurrentActivity();
        }
    }

    /**
     * rename the image file name and update new local photo path
     * @param entry map entry
     * @param idLocal  jv bean local id
     * @param idSF jv bean id returned from sf
     */
    private void updatePhotoFilePath(Map.Entry<String, Uri> entry, String idLocal, String idSF) {
        // Entries with a null Uri are skipped, just as getRequestBody sends no attachment for
        // them.
        if(entry.getValue() != null) {

            File existingFile = new File(Utils.getExternalStoragePath() + "/"
                    + App.getInstance().getResources().getString(R.string.external_dir) + "/" + entry.getKey() + idLocal + ".jpg");

            // With no file under the local id nothing is renamed, though postJVInfoData still sets
            // the bean's path to the server-id name.
            if (!existingFile.exists()) return;

            File newFile = new File(Utils.getExternalStoragePath() + "/"
                    + App.getInstance().getResources().getString(R.string.external_dir) + "/" + entry.getKey() + idSF + ".jpg");

            existingFile.renameTo(newFile);
        }
    }

    /**
     * method creates request json
     * @param jInfoBean jv bean object
     * @param photoList list of jv photos
     * @return request json
     */
    private JsonObject getRequestBody(JVInfoBean jInfoBean, Map<String, Uri> photoList) {

        // Property names are the server's field names; each value is copied unchanged from the
        // bean.
        JsonObject postData = new JsonObject();
        postData.addProperty("Total_number_of_wells", jInfoBean.getTotalNumberOfWells());
        postData.addProperty("Total_number_of_wells_calculated", jInfoBean.getTotalNumberOfWellsCalculated());
        postData.addProperty("Total_number_of_wells_surveyed", jInfoBean.getTotalNumberOfWellsSurveyed());
        postData.addProperty("Total_number_of_borewells", jInfoBean.getTotalNumberOfBorewells());
        postData.addProperty("Total_number_of_borewells_calculated", jInfoBean.getTotalNumberOfBorewellsCalculated());
        postData.addProperty("Total_number_of_borewells_surveyed", jInfoBean.getTotalNumberOfBorewellsSurveyed());
        postData.addProperty("Total_number_of_villagers", jInfoBean.getTotalNumberOfVillagers());
        postData.addProperty("Total_number_of_villagers_surveyed", jInfoBean.getTotalNumberOfVillagersSurveyed());
        postData.addProperty("Resource_Baseline_Survey_sent", jInfoBean.isResourceBaselineSurveySent());
        postData.addProperty("Well_water_level", jInfoBean.getWellWaterLevel());
        postData.addProperty("Number_of_wells_measured_JanFeb21", jInfoBean.getNumberOfWellsMeasuredJanFeb21());
        postData.addProperty("Number_of_wells_measured_May21", jInfoBean.getNumberOfWellsMeasuredMay21());
        postData.addProperty("Number_of_wells_measured_OctNov20", jInfoBean.getNumberOfWellsMeasuredOctNov20());
        postData.addProperty("Number_of_wells_measured_OctNov21", jInfoBean.getNumberOfWellsMeasuredOctNov21());
        postData.addProperty("Number_of_wells_measured_JanFeb22", jInfoBean.getNumberOfWellsMeasuredJanFeb22());
        postData.addProperty("Number_of_wells_measured_May22", jInfoBean.getNumberOfWellsMeasuredMay22());
        postData.addProperty("total_count_of_family_surveyed", jInfoBean.getTotalFamilySurveyed());
        postData.addProperty("total_count_of_family_account_holder_sur", jInfoBean.getTotalFamilyAccountHolderSurveyed());
        postData.addProperty("total_count_of_family_has_Irrigation_fac", jInfoBean.getTotalNumberOfIrrigationFacilities());
        postData.addProperty("total_count_of_family_which_No_Irrigatio", jInfoBean.getTotalNumberOfNoIrrigationFacilities());
        postData.addProperty("totalirrigatedareaofhouseholds_Ekar", jInfoBean.getTotalIrrigatedAreaAcres());
        postData.addProperty("totalirrigatedareaofhouseholds_gunthe", jInfoBean.getTotalIrrigatedAreaGuntha());
        postData.addProperty("fieldvalueSet", jInfoBean.getFieldValueSet());
        postData.addProperty("Is_there_a_rain_gauge_in_your_village", jInfoBean.isRainGaugeAvailableInVillage());
        // A count of zero or less is sent as JSON null, e.g. 0 becomes null while 3 is sent as 3.
        postData.addProperty("How_many_rain_gauges_are_installed", jInfoBean.getHowManyRainGaugesInstalled() > 0 ? jInfoBean.getHowManyRainGaugesInstalled() : null);
        postData.addProperty("Is_there_a_register_for_keeping_records", jInfoBean.isThereARegisterForKeepingRecords());
        // The village id links the posted record to the same village the GET request uses.
        postData.addProperty("Village", mVillageBean.getVillage_ID());

        // Prepare Attchment List
        JsonArray attachmentList = new JsonArray();
        // A null or empty map still sends "attchList" as an empty array.
        if (photoList != null && !photoList.isEmpty()) {

            for (Map.Entry<String, Uri> entry : photoList.entrySet()) {

                if (entry.getValue() != null) {
                    JsonObject attJsonObj = new JsonObject();
                    attJsonObj.addProperty("mimeType", "image/jpg");
                    // The attachment name is the key with every underscore removed plus ".jpg",
                    // e.g. "D2C_" gives "D2C.jpg".
                    attJsonObj.addProperty("name", entry.getKey().replace("_","")+".jpg");

                    Uri photoUri = entry.getValue();
                    // The path uses the bean's current id, the same key + id name that
                    // updatePhotoFilePath later renames from.
                    String photoLocalPath = Utils.getExternalStoragePath() + "/"
                                    + App.getInstance().getResources().getString(R.string.external_dir) + "/" + entry.getKey() + jInfoBean.getId() + ".jpg";

                    // The body text comes from Utils.encodeBase64, which receives both the photo
                    // Uri and the file path.
                    attJsonObj.addProperty("body", Utils.encodeBase64(photoUri, photoLocalPath));
                    attachmentList.add(attJsonObj);
                }
            }
        }
        postData.add("attchList", attachmentList);

        // Prepare rainfall record list
        JsonArray rainfallRecords = new JsonArray();
        // A null or empty string sends "rainfallList" as an empty array.
        if(!TextUtils.isEmpty(jInfoBean.getRainfallRecordsJson())) {
            try {
                // Each array element is cast to String, so it must be a JSON string holding one
                // serialized RainfallRecordBean. Any other element type throws, parsing stops, and
                // only the records added before it are sent.
                JSONArray jsonArray = new JSONArray(jInfoBean.getRainfallRecordsJson());
                for(int i = 0; i < jsonArray.length(); i++) {
                    // getJsonObject gives the record in the form that is added to the request.
                    JsonObject jsonObject = gson.fromJson((String) jsonArray.get(i), RainfallRecordBean.class).getJsonObject();
                    rainfallRecords.add(jsonObject);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        postData.add("rainfallList", rainfallRecords);

        return postData;
    }

    /**
     * method handles load of an attachment image from the SF server.
     * @param imgView image view
     * @param attachmentId attachment id
     */
    public void loadImage(ImageView imgView, String attachmentId) {
        // Offline, nothing is loaded and the view keeps its current drawable.
        if (!isInternetAvailable()) return;

        // The attachment id is placed in the request path, and LazyHeaders sends the stored access
        // token as a bearer Authorization header.
        GlideUrl glideUrl = new GlideUrl(
                "https://crm-instance.example" + String.format("/services/data/v48.0/sobjects/Attachment/%s/body", attachmentId),
                new LazyHeaders.Builder()
                        .addHeader("Authorization", "Bearer " + App.getPreferenceHelper().getAccessToken())
                        .build());

        // The memory cache is skipped while the disk cache keeps the transformed result; a failed
        // load shows the add-photo icon.
        Glide.with(imgView.getContext())
                .load(glideUrl)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .error(R.drawable.ic_add_photo)
                .listener(new RequestListener<GlideUrl, GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e, GlideUrl model, Target<GlideDrawable> target, boolean isFirstResource) {
                        // Returning false lets Glide go on to show the error drawable.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable resource, GlideUrl model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        // The drawable is set here and the view is made 300 by 300 px to match
                        // override(300, 300); returning false lets Glide also deliver the resource
                        // to the view.
                        imgView.setImageDrawable(resource);
                        ViewGroup.LayoutParams params = imgView.getLayoutParams();
                        params.height = 300;
                        params.width = 300;

                        return false;
                    }
                })
                .centerCrop()
                .override(300, 300)
                .into(imgView);
    }

    /**
     * method handles loading image from photo file path into ImageView using Glide
     * @param imgView ImageView
     * @param photoPath photo file path (with extension)
     */
    public void loadPhotoIntoImageView(ImageView imgView, String photoPath) {

        // photoPath is a file name relative to the external folder, e.g. "D2C_S.jpg" as set in
        // postJVInfoData.
        File photoFile = new File(Utils.getExternalStoragePath() + "/"
                + App.getInstance().getResources().getString(R.string.external_dir) + "/"
                + photoPath);

        // If the file is missing, the view is left unchanged.
        if (photoFile.exists()) {
            Uri photoUri;
            // From API 24 a content URI is used. The authority "com.elsazo" must match the
            // FileProvider the app declares.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                photoUri = FileProvider.getUriForFile(App.getInstance().getApplicationContext(),"com.elsazo", photoFile);
            else
                photoUri = Uri.fromFile(photoFile);

            // Memory and disk caching are both off, so a file replaced under the same name is
            // always read again.
            Glide.with(App.getInstance())
                    .load(photoUri)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .centerCrop()
                    .into(imgView);

            // The view is made 300 by 300 px, the same size loadImage uses.
            ViewGroup.LayoutParams params = imgView.getLayoutParams();
            params.height = 300;
            params.width = 300;
        }
    }

}
