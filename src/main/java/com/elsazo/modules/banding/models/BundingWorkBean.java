/*
 * Final bunding work record that adds the owned total area and the completed total area on top of
 * the base work fields. Both are sent as totals under server names and stored in their own columns
 * after the base columns.
 */
package com.elsazo.modules.banding.models;

import android.content.ContentValues;
import android.database.Cursor;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class BundingWorkBean extends BaseBundingWorkBean implements Serializable {


    @Expose
    @SerializedName("TotalObligationArea__c")
    private float ownedTotalArea;
    @Expose
    @SerializedName("TotalAreaCovered__c")
    private float bundingCompletedTotalArea;

    public BundingWorkBean() {
    }


    public BundingWorkBean(Cursor cursor) {
        super(cursor);
        // Reads the two extra columns after the base constructor has read the shared ones, so the
        // query must include all of them.
        ownedTotalArea = cursor.getFloat(cursor.getColumnIndex("owned_total_area"));
        bundingCompletedTotalArea = cursor.getFloat(cursor.getColumnIndex("bunding_completed_total_area"));
    }

    @Override
    public ContentValues toContentValues() {
        ContentValues cv = super.toContentValues();

        // The test is greater than -1, not greater than 0, so a zero area is written; only values
        // at or below -1 are skipped, for example -1 is skipped while -0.5 is written.
        if (ownedTotalArea > -1) {
            cv.put("owned_total_area", ownedTotalArea);
        }
        if (bundingCompletedTotalArea > -1) {
            cv.put("bunding_completed_total_area", bundingCompletedTotalArea);
        }

        return cv;
    }

    public float getOwnedTotalArea() {
        return ownedTotalArea;
    }

    public void setOwnedTotalArea(float ownedTotalArea) {
        this.ownedTotalArea = ownedTotalArea;
    }

    public float getBundingCompletedTotalArea() {
        return bundingCompletedTotalArea;
    }

    public void setBundingCompletedTotalArea(float bundingCompletedTotalArea) {
        this.bundingCompletedTotalArea = bundingCompletedTotalArea;
    }
}
