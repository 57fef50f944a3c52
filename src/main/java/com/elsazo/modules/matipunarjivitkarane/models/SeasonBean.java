/*
 * Holds one record of three parallel seasonal groups, each an availability flag plus an owner
 * count, that Gson reads and writes under the "__c"-suffixed keys; a sync marker and three
 * submission dates ride along without JSON annotations. Java serialization carries every field,
 * since none is transient.
 */
package com.elsazo.modules.matipunarjivitkarane.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SeasonBean implements Serializable {

    /**
     * Gson binds by field, not by accessor, so renaming this field is harmless while the key "Id"
     * must still match the JSON.
     */
    @Expose
    @SerializedName("Id")
    private String Id;
    /**
     * A key missing from the JSON leaves the flag at its default false, which cannot be told apart
     * from an explicit false.
     */
    @Expose
    @SerializedName("isBarmahiPikeAvailable__c")
    private boolean isBarmahiPikeAvailable;
    @Expose
    @SerializedName("isRabbiPikeAvailable__c")
    private boolean isRabbiPikeAvailable;
    @Expose
    @SerializedName("isUnhaliPikeAvailable__c")
    private boolean isUnhaliPikeAvailable;
    /**
     * Counts stay 0 when their key is absent, so 0 may mean either no owners or no data.
     */
    @Expose
    @SerializedName("barmahiPikeOwnerCount__c")
    private int barmahiPikeOwnerCount;
    @Expose
    @SerializedName("rabbiPikeOwnerCount__c")
    private int rabbiPikeOwnerCount;
    @Expose
    @SerializedName("unhaliPikeOwnerCount__c")
    private int unhaliPikeOwnerCount;

   private  String isSync;

    private String dateOfSubmissionB;
    private String dateOfSubmissionR;
    private String dateOfSubmissionU;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public boolean isBarmahiPikeAvailable() {
        return isBarmahiPikeAvailable;
    }

    public void setBarmahiPikeAvailable(boolean barmahiPikeAvailable) {
        isBarmahiPikeAvailable = barmahiPikeAvailable;
    }

    public boolean isRabbiPikeAvailable() {
        return isRabbiPikeAvailable;
    }

    public void setRabbiPikeAvailable(boolean rabbiPikeAvailable) {
        isRabbiPikeAvailable = rabbiPikeAvailable;
    }

    public boolean isUnhaliPikeAvailable() {
        return isUnhaliPikeAvailable;
    }

    public void setUnhaliPikeAvailable(boolean unhaliPikeAvailable) {
        isUnhaliPikeAvailable = unhaliPikeAvailable;
    }

    public int getBarmahiPikeOwnerCount() {
        return barmahiPikeOwnerCount;
    }

    public void setBarmahiPikeOwnerCount(int barmahiPikeOwnerCount) {
        this.barmahiPikeOwnerCount = barmahiPikeOwnerCount;
    }

    public int getRabbiPikeOwnerCount() {
        return rabbiPikeOwnerCount;
    }

    public void setRabbiPikeOwnerCount(int rabbiPikeOwnerCount) {
        this.rabbiPikeOwnerCount = rabbiPikeOwnerCount;
    }

    public int getUnhaliPikeOwnerCount() {
        return unhaliPikeOwnerCount;
    }

    public void setUnhaliPikeOwnerCount(int unhaliPikeOwnerCount) {
        this.unhaliPikeOwnerCount = unhaliPikeOwnerCount;
    }

    /**
     * Returns null until setIsSync is called, as nothing initialises the field.
     */
    public String getIsSync() {
        return isSync;
    }

    public void setIsSync(String isSync) {
        this.isSync = isSync;
    }

    public String getDateOfSubmissionB() {
        return dateOfSubmissionB;
    }

    public void setDateOfSubmissionB(String dateOfSubmissionB) {
        this.dateOfSubmissionB = dateOfSubmissionB;
    }

    public String getDateOfSubmissionR() {
        return dateOfSubmissionR;
    }

    public void setDateOfSubmissionR(String dateOfSubmissionR) {
        this.dateOfSubmissionR = dateOfSubmissionR;
    }

    public String getDateOfSubmissionU() {
        return dateOfSubmissionU;
    }

    /**
     * Stores the value as given; null is accepted and not checked.
     */
    public void setDateOfSubmissionU(String dateOfSubmissionU) {
        this.dateOfSubmissionU = dateOfSubmissionU;
    }
}
