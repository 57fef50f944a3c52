/*
 * Base for bunding work records, adding a work type, a group number, a farmer name and a bunding
 * type to BaseBean. Gson maps these fields to server names, while the Cursor constructor and
 * toContentValues map them to local columns. Subclasses call super first in both directions, so
 * these columns are handled before their own.
 */
package com.elsazo.modules.banding.models;

import android.content.ContentValues;
import android.database.Cursor;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.elsazo.model.BaseBean;

public class BaseBundingWorkBean extends BaseBean {

    @Expose
    @SerializedName("BandingRemedyType__c")
    private String bundingWorkType;
    @Expose
    @SerializedName("GroupNumber__c")
    private String groupNumber;
    @Expose
    @SerializedName("OwnerName__c")
    private String farmerName;
    @Expose
    @SerializedName("PlannedRemedyName__c")
    private String bundingType;

    public BaseBundingWorkBean() {
    }


    /**
     * Package-private, so only classes in this package, such as the subclasses, build from a
     * cursor. The farmer name is read from the "owner_name" column, not a column named after the
     * field.
     */
    BaseBundingWorkBean(Cursor cursor) {
        super(cursor);
        bundingWorkType = cursor.getString(cursor.getColumnIndex("bunding_work_type"));
        groupNumber = cursor.getString(cursor.getColumnIndex("groupNumber"));
        farmerName = cursor.getString(cursor.getColumnIndex("owner_name"));
        bundingType = cursor.getString(cursor.getColumnIndex("bunding_type"));
    }

    /**
     * Only non-null fields are put, so an update built from a partly filled bean leaves the other
     * columns unchanged instead of clearing them. The method is protected here and made public by
     * the subclasses.
     */
    @Override
    protected ContentValues toContentValues() {
        ContentValues cv = super.toContentValues();
        if (bundingWorkType != null) {
            cv.put("bunding_work_type", bundingWorkType);
        }
        if (groupNumber != null) {
            cv.put("groupNumber", groupNumber);
        }
        if (farmerName != null) {
            cv.put("owner_name", farmerName);
        }

        if (bundingType != null) {
            cv.put("bunding_type", bundingType);
        }

        return cv;
    }

    public String getBundingWorkType() {
        return bundingWorkType;
    }

    public void setBundingWorkType(String bundingWorkType) {
        this.bundingWorkType = bundingWorkType;
    }

    public String getGroupNumber() {
        return groupNumber;
    }

    public void setGroupNumber(String groupNumber) {
        this.groupNumber = groupNumber;
    }

    public String getFarmerName() {
        return farmerName;
    }

    public void setFarmerName(String farmerName) {
        this.farmerName = farmerName;
    }

    public String getBundingType() {
        return bundingType;
    }

    public void setBundingType(String bundingType) {
        this.bundingType = bundingType;
    }

}
