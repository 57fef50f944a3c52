/*
 * Records a measurement of completed bunding work: length, average height, work-done area and
 * fresh soil water storage as floats, plus a photo URL and its location. Gson sends the annotated
 * fields under server names. totalSoilWaterStorage and workPhotoURL are transient, so neither is
 * sent. The Cursor constructor reads back the columns toContentValues writes, but
 * totalSoilWaterStorage has no column and always loads as 0.
 */
package com.elsazo.modules.banding.models;

import android.content.ContentValues;
import android.database.Cursor;

import com.google.gson.annotations.SerializedName;
import com.elsazo.model.BaseBean;

import java.io.Serializable;

public class BundingMeasurementBean extends BaseBean implements Serializable {

    /**
     * Stored locally under "new_bunding_id" and sent under the server name given here.
     */
    @SerializedName("Planned_RemedyC2__c")
    private String newBundingId;
    @SerializedName("length__c")
    private float areaLength;
    @SerializedName("averageHeight__c")
    private float averageHeight;
    @SerializedName("workDoneArea__c")
    private float workDoneArea;
    @SerializedName("freshSoilWaterStorage__c")
    private float newSoilWaterStorage;
    /**
     * Neither sent nor stored, so after loading from a cursor it is 0 until a caller sets it.
     */
    private transient float totalSoilWaterStorage;
    private transient String workPhotoURL;
    @SerializedName("Photo_Location__Latitude__s")
    private double photoLocationLatitude;
    @SerializedName("Photo_Location__Longitude__s")
    private double photoLocationLongitude;

    public BundingMeasurementBean() {
    }

    public BundingMeasurementBean(Cursor cursor) {
        super(cursor);
        newBundingId = cursor.getString(cursor.getColumnIndex("new_bunding_id"));
        areaLength = cursor.getFloat(cursor.getColumnIndex("area_length"));
        averageHeight = cursor.getFloat(cursor.getColumnIndex("average_height"));
        workDoneArea = cursor.getFloat(cursor.getColumnIndex("work_done_area"));
        newSoilWaterStorage = cursor.getFloat(cursor.getColumnIndex("new_soil_water_storage"));
        // Set explicitly because no column holds this value.
        totalSoilWaterStorage = 0;
        workPhotoURL = cursor.getString(cursor.getColumnIndex("work_photo_url"));
        photoLocationLatitude = cursor.getDouble(cursor.getColumnIndex("photo_location_latitude"));
        photoLocationLongitude = cursor.getDouble(cursor.getColumnIndex("photo_location_longitude"));
    }

    /**
     * A float is put only when it is greater than 0, so 0 or a negative value leaves the existing
     * column unchanged on update; for example an areaLength of 12.5 is written and 0 is skipped.
     * Latitude and longitude are always put, so a bean whose location was never set writes 0.0 for
     * both.
     */
    @Override
    public ContentValues toContentValues() {
        ContentValues cv = super.toContentValues();
        if (newBundingId != null) {
            cv.put("new_bunding_id", newBundingId);
        }
        if (areaLength > 0) {
            cv.put("area_length", areaLength);
        }
        if (averageHeight > 0) {
            cv.put("average_height", averageHeight);
        }
        if (workDoneArea > 0) {
            cv.put("work_done_area", workDoneArea);
        }
        if (newSoilWaterStorage > 0) {
            cv.put("new_soil_water_storage", newSoilWaterStorage);
        }
        if (workPhotoURL != null) {
            cv.put("work_photo_url", workPhotoURL);
        }
        cv.put("photo_location_latitude", photoLocationLatitude);
        cv.put("photo_location_longitude", photoLocationLongitude);
        return cv;
    }

    public String getNewBundingId() {
        return newBundingId;
    }

    public void setNewBundingId(String newBundingId) {
        this.newBundingId = newBundingId;
    }

    public float getAreaLength() {
        return areaLength;
    }

    public void setAreaLength(float areaLength) {
        this.areaLength = areaLength;
    }

    public float getAverageHeight() {
        return averageHeight;
    }

    public void setAverageHeight(float averageHeight) {
        this.averageHeight = averageHeight;
    }

    public float getWorkDoneArea() {
        return workDoneArea;
    }

    public void setWorkDoneArea(float workDoneArea) {
        this.workDoneArea = workDoneArea;
    }

    public float getNewSoilWaterStorage() {
        return newSoilWaterStorage;
    }

    public void setNewSoilWaterStorage(float newSoilWaterStorage) {
        this.newSoilWaterStorage = newSoilWaterStorage;
    }

    public float getTotalSoilWaterStorage() {
        return totalSoilWaterStorage;
    }

    public void setTotalSoilWaterStorage(float totalSoilWaterStorage) {
        this.totalSoilWaterStorage = totalSoilWaterStorage;
    }

    public String getWorkPhotoURL() {
        return workPhotoURL;
    }

    public void setWorkPhotoURL(String workPhotoURL) {
        this.workPhotoURL = workPhotoURL;
    }

    public double getPhotoLocationLatitude() {
        return photoLocationLatitude;
    }

    public void setPhotoLocationLatitude(double photoLocationLatitude) {
        this.photoLocationLatitude = photoLocationLatitude;
    }

    public double getPhotoLocationLongitude() {
        return photoLocationLongitude;
    }

    public void setPhotoLocationLongitude(double photoLocationLongitude) {
        this.photoLocationLongitude = photoLocationLongitude;
    }

}
