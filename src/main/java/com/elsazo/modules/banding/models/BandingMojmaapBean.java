/*
 * Holds one banding record as plain strings and moves it between a SQLite row and Gson JSON.
 * Fields annotated with @SerializedName leave under their server names. The transient fields id,
 * date, photoKey and isSync are skipped by Gson's default exclusion of transient fields and by
 * Java serialization, so they live only on the device. toContentValues and the Cursor constructor
 * use the same column keys, so a record written by one can be read back by the other, except
 * photoKey, which neither touches.
 */
package com.elsazo.modules.banding.models;

import android.content.ContentValues;
import android.database.Cursor;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BandingMojmaapBean implements Serializable {


    @Expose
    @SerializedName("Id")
    private transient String id;
    /**
     * Local-only value stored under the "current_date" column.
     */
    private transient String date;
    /**
     * Coordinates are kept as strings here, not numbers, and are stored and sent as given.
     */
    @Expose
    @SerializedName("Photo_Location__Latitude__s")
    private String latitude;
    @Expose
    @SerializedName("Photo_Location__Longitude__s")
    private String longitude;
    @Expose
    @SerializedName("PlannedRemedyName__c")
    private String bandingType;
    @Expose
    @SerializedName("BandingRemedyType__c")
    private String bandingRemedyType;
    @Expose
    @SerializedName("bandingRemedySubType__c")
    private String bandingRemedySubType;
    @Expose
    @SerializedName("GroupNumber__c")
    private String groupNumber;
    @Expose
    @SerializedName("OwnerName__c")
    private String ownerName;
    @Expose
    @SerializedName("Sthan__c")
    private String place;
    @Expose
    @SerializedName("PlannedUnits__c")
    private String plannedWorkArea;

    @Expose
    @SerializedName("length__c")
    private String areaLength;
    @Expose
    @SerializedName("averageHeight__c")
    private String averageHeight;
    @Expose
    @SerializedName("workDoneArea__c")
    private String workDoneArea;
    @Expose
    @SerializedName("freshSoilWaterStorage__c")
    private String newSoilWaterStorage;
    @Expose
    @SerializedName("totalSoilWaterStorage__c")
    private String totalSoilWaterStorage;
    /**
     * Not written by toContentValues and not read by the Cursor constructor, so a database round
     * trip loses it.
     */
    private transient String photoKey;
    /**
     * Stored under "is_synch", spelled differently from the field name.
     */
    private transient String isSync;


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getIsSync() {
        return isSync;
    }

    public void setIsSync(String isSync) {
        this.isSync = isSync;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getBandingType() {
        return bandingType;
    }

    public void setBandingType(String bandingType) {
        this.bandingType = bandingType;
    }

    public String getGroupNumber() {
        return groupNumber;
    }

    public void setGroupNumber(String groupNumber) {
        this.groupNumber = groupNumber;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public String getPlace() {
        return place;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public String getPlannedWorkArea() {
        return plannedWorkArea;
    }

    public void setPlannedWorkArea(String plannedWorkArea) {
        this.plannedWorkArea = plannedWorkArea;
    }

    public String getAreaLength() {
        return areaLength;
    }

    public void setAreaLength(String areaLength) {
        this.areaLength = areaLength;
    }

    /**
     * Sets only the three type fields and leaves the others null; toContentValues would then put
     * null for every other column.
     */
    public BandingMojmaapBean(String bandingType, String bandingRemedyType, String bandingRemedySubType) {
        this.bandingType = bandingType;
        this.bandingRemedyType = bandingRemedyType;
        this.bandingRemedySubType = bandingRemedySubType;
    }

    public String getAverageHeight() {
        return averageHeight;
    }

    public String getWorkDoneArea() {
        return workDoneArea;
    }

    public void setWorkDoneArea(String workDoneArea) {
        this.workDoneArea = workDoneArea;
    }

    public String getNewSoilWaterStorage() {
        return newSoilWaterStorage;
    }

    public void setNewSoilWaterStorage(String newSoilWaterStorage) {
        this.newSoilWaterStorage = newSoilWaterStorage;
    }

    public String getTotalSoilWaterStorage() {
        return totalSoilWaterStorage;
    }

    public void setTotalSoilWaterStorage(String totalSoilWaterStorage) {
        this.totalSoilWaterStorage = totalSoilWaterStorage;
    }

    public String getPhotoKey() {
        return photoKey;
    }

    public void setPhotoKey(String photoKey) {
        this.photoKey = photoKey;
    }

    public void setAverageHeight(String averageHeight) {
        this.averageHeight = averageHeight;
    }

    /**
     * Puts every field, nulls included, unlike the BaseBean subclasses that skip nulls, so an
     * update with this map overwrites columns with null. The keys here must match those read in
     * the Cursor constructor.
     */
    public ContentValues toContentValues() {
        ContentValues cv = new ContentValues();

        cv.put("id", id);
        cv.put("current_date", date);
        cv.put("latitude", latitude);
        cv.put("longitude", longitude);
        cv.put("BANDING_TYPE", bandingType);
        cv.put("BANDING_REMEDY_TYPE", bandingRemedyType);
        cv.put("BANDING_REMEDY_SUB_TYPE", bandingRemedySubType);
        cv.put("GROUP_NUMBER", groupNumber);
        cv.put("owner_name", ownerName);
        cv.put("place", place);
        cv.put("PLANNED_UNITS", plannedWorkArea);
        cv.put("AREA_LENGTH", areaLength);

        cv.put("AVERAGE_HEIGHT", averageHeight);
        cv.put("WORK_DONE_AREA", workDoneArea);
        cv.put("NEW_SOIL_WATER_STORAGE", newSoilWaterStorage);
        cv.put("TOTAL_SOIL_WATER_STORAGE", totalSoilWaterStorage);

        cv.put("is_synch", isSync);
        return cv;
    }

    /**
     * The cursor must already be on a row and the query must select every column named here,
     * because getColumnIndex returns -1 for an absent column. photoKey stays null because no
     * column is read for it.
     */
    public BandingMojmaapBean(Cursor cursor) {
        id = cursor.getString(cursor.getColumnIndex("id"));
        date = cursor.getString(cursor.getColumnIndex("current_date"));
        latitude = cursor.getString(cursor.getColumnIndex("latitude"));
        longitude = cursor.getString(cursor.getColumnIndex("longitude"));
        bandingType = cursor.getString(cursor.getColumnIndex("BANDING_TYPE"));
        bandingRemedyType = cursor.getString(cursor.getColumnIndex("BANDING_REMEDY_TYPE"));
        bandingRemedySubType = cursor.getString(cursor.getColumnIndex("BANDING_REMEDY_SUB_TYPE"));
        groupNumber = cursor.getString(cursor.getColumnIndex("GROUP_NUMBER"));
        ownerName = cursor.getString(cursor.getColumnIndex("owner_name"));
        place = cursor.getString(cursor.getColumnIndex("place"));
        plannedWorkArea = cursor.getString(cursor.getColumnIndex("PLANNED_UNITS"));
        areaLength = cursor.getString(cursor.getColumnIndex("AREA_LENGTH"));
        averageHeight = cursor.getString(cursor.getColumnIndex("AVERAGE_HEIGHT"));
        workDoneArea = cursor.getString(cursor.getColumnIndex("WORK_DONE_AREA"));
        newSoilWaterStorage = cursor.getString(cursor.getColumnIndex("NEW_SOIL_WATER_STORAGE"));
        totalSoilWaterStorage = cursor.getString(cursor.getColumnIndex("TOTAL_SOIL_WATER_STORAGE"));
        isSync = cursor.getString(cursor.getColumnIndex("is_synch"));
    }

}
