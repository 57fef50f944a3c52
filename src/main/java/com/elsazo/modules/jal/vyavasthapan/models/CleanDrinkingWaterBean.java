/*
 * Holds one record of drinking water test answers, with three yearly yes or no flags, a marks
 * value, local photo paths, JSON text and sync flags. Fields with @Expose map to JSON keys through
 * Gson, while the rest stay on the device. toContentValues turns the whole record into a
 * ContentValues row for local storage.
 */
package com.elsazo.modules.jal.vyavasthapan.models;

import android.content.ContentValues;
import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CleanDrinkingWaterBean {

    @Expose
    @SerializedName("Id")
    private String id;
    @Expose
    @SerializedName("drinking_water_source_tested_20__c")
    private boolean isDrinkingWaterTestDoneFor2020;
    @Expose
    @SerializedName("drinking_water_source_tested_21__c")
    private boolean isDrinkingWaterTestDoneFor2021;
    @Expose
    @SerializedName("drinking_water_source_tested_22__c")
    private boolean isDrinkingWaterTestDoneFor2022;

    private String attachmentJson;
    private String photoJson;
    private String d42020PhotoLocalPath;
    private String d42021PhotoLocalPath;
    private String d42022PhotoLocalPath;
    private String isSync;
    @Expose
    @SerializedName("MarksObtainedD4__c")
    private int MarksObtained;
    private String isD4Sync;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isDrinkingWaterTestDoneFor2020() {
        return isDrinkingWaterTestDoneFor2020;
    }

    public void setDrinkingWaterTestDoneFor2020(boolean drinkingWaterTestDoneFor2020) {
        isDrinkingWaterTestDoneFor2020 = drinkingWaterTestDoneFor2020;
    }

    public boolean isDrinkingWaterTestDoneFor2021() {
        return isDrinkingWaterTestDoneFor2021;
    }

    public void setDrinkingWaterTestDoneFor2021(boolean drinkingWaterTestDoneFor2021) {
        isDrinkingWaterTestDoneFor2021 = drinkingWaterTestDoneFor2021;
    }

    public boolean isDrinkingWaterTestDoneFor2022() {
        return isDrinkingWaterTestDoneFor2022;
    }

    public void setDrinkingWaterTestDoneFor2022(boolean drinkingWaterTestDoneFor2022) {
        isDrinkingWaterTestDoneFor2022 = drinkingWaterTestDoneFor2022;
    }

    public String getAttachmentJson() {
        return attachmentJson;
    }

    public void setAttachmentJson(String attachmentJson) {
        this.attachmentJson = attachmentJson;
    }

    public String getPhotoJson() {
        return photoJson;
    }

    public void setPhotoJson(String photoJson) {
        this.photoJson = photoJson;
    }

    public String getD42020PhotoLocalPath() {
        return d42020PhotoLocalPath;
    }

    public void setD42020PhotoLocalPath(String d42020PhotoLocalPath) {
        this.d42020PhotoLocalPath = d42020PhotoLocalPath;
    }

    public String getD42021PhotoLocalPath() {
        return d42021PhotoLocalPath;
    }

    public void setD42021PhotoLocalPath(String d42021PhotoLocalPath) {
        this.d42021PhotoLocalPath = d42021PhotoLocalPath;
    }

    public String getD42022PhotoLocalPath() {
        return d42022PhotoLocalPath;
    }

    public void setD42022PhotoLocalPath(String d42022PhotoLocalPath) {
        this.d42022PhotoLocalPath = d42022PhotoLocalPath;
    }

    public String getIsSync() {
        return isSync;
    }

    public void setIsSync(String isSync) {
        this.isSync = isSync;
    }

    public int getMarksObtained() {
        return MarksObtained;
    }

    public void setMarksObtained(int marksObtained) {
        MarksObtained = marksObtained;
    }

    public String getIsD4Sync() {
        return isD4Sync;
    }

    public void setIsD4Sync(String isD4Sync) {
        this.isD4Sync = isD4Sync;
    }

    /**
     * Builds the local database row; column names differ from field names in places, e.g. isSync
     * goes to "is_synch" and isD4Sync to "isD4Synced".
     */
    public ContentValues toContentValues() {
        ContentValues values = new ContentValues();
        values.put("id", id);
        values.put("is_synch", isSync);
        // The booleans are stored through ContentValues' Boolean overload rather than as strings.
        values.put("isDrinkingWaterTestDoneFor2020", isDrinkingWaterTestDoneFor2020);
        values.put("isDrinkingWaterTestDoneFor2021", isDrinkingWaterTestDoneFor2021);
        values.put("isDrinkingWaterTestDoneFor2022", isDrinkingWaterTestDoneFor2022);
        values.put("marksObtainedD4", MarksObtained);
        values.put("d42020PhotoLocalPath", d42020PhotoLocalPath);
        values.put("d42021PhotoLocalPath", d42021PhotoLocalPath);
        values.put("d42022PhotoLocalPath", d42022PhotoLocalPath);
        values.put("isD4Synced", isD4Sync);
        // Both JSON texts are stored as byte arrays in the platform default charset, and a null or
        // empty text becomes a zero-length array, so the column is never null.
        values.put("D4_Attachment_Json", TextUtils.isEmpty(attachmentJson) ? "".getBytes() : attachmentJson.getBytes());
        values.put("D4_Photo_Json", TextUtils.isEmpty(photoJson) ? "".getBytes() : photoJson.getBytes());
        return values;
    }
}
