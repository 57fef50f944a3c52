/*
 * Planning record for new manual bunding work: the place, the planned units, a planning photo and
 * its location, on top of the base work fields. The Cursor constructor and toContentValues share
 * column keys, and each calls super first for the base columns.
 */
package com.elsazo.modules.banding.models;

import android.content.ContentValues;
import android.database.Cursor;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.elsazo.restapi.SkipSerialization;

import java.io.Serializable;

public final class NewBundingManualWorkPlanningBean extends BaseBundingWorkBean implements Serializable {

    public static final String TAG = "NewBundingManualBean";


    @Expose
    @SerializedName("Sthan__c")
    private String place;
    @Expose
    @SerializedName("PlannedUnits__c")
    private float plannedWorkArea;
    /**
     * Transient, so Gson leaves it out of the JSON; it is kept only in the "planning_photo_url"
     * column.
     */
    @SkipSerialization
    private transient String planningPhotoURL;
    @SerializedName("Photo_Location__Latitude__s")
    private double photoLocationLatitude;
    @SerializedName("Photo_Location__Longitude__s")
    private double photoLocationLongitude;

    public NewBundingManualWorkPlanningBean() {
    }

    public NewBundingManualWorkPlanningBean(Cursor cursor) {
        super(cursor);
        place = cursor.getString(cursor.getColumnIndex("place"));
        plannedWorkArea = cursor.getFloat(cursor.getColumnIndex("planned_work_area"));
        planningPhotoURL = cursor.getString(cursor.getColumnIndex("planning_photo_url"));
        photoLocationLatitude = cursor.getDouble(cursor.getColumnIndex("photo_location_latitude"));
        photoLocationLongitude = cursor.getDouble(cursor.getColumnIndex("photo_location_longitude"));
    }

    @Override
    public ContentValues toContentValues() {
        ContentValues cv = super.toContentValues();
        if (place != null) {
            cv.put("place", place);
        }
        // Zero is written here; only values at or below -1 are skipped, the same threshold as in
        // BundingWorkBean.
        if (plannedWorkArea > -1) {
            cv.put("planned_work_area", plannedWorkArea);
        }
        if (planningPhotoURL != null) {
            cv.put("planning_photo_url", planningPhotoURL);
        }
        // Always put, so an unset location overwrites the stored coordinates with 0.0.
        cv.put("photo_location_latitude", photoLocationLatitude);
        cv.put("photo_location_longitude", photoLocationLongitude);
        return cv;
    }

    public String getPlace() {
        return place;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public float getPlannedWorkArea() {
        return plannedWorkArea;
    }

    public void setPlannedWorkArea(float plannedWorkArea) {
        this.plannedWorkArea = plannedWorkArea;
    }

    public String getPlanningPhotoURL() {
        return planningPhotoURL;
    }

    public void setPlanningPhotoURL(String planningPhotoURL) {
        this.planningPhotoURL = planningPhotoURL;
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
