/*
 * A serializable record for one entry, read from and written to the server as JSON by Gson and
 * also stored in the local database by the presenter. The village id, name, description,
 * coordinates and Id use @SerializedName, so Gson maps them to the server's JSON keys. The three
 * photo file names, the sync marker, the date and the int flag carry no annotation and hold state
 * that the presenter manages.
 */
package com.elsazo.modules.upakram.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NewUpakramBean implements Serializable {
    @Expose
    @SerializedName("Village__c")
    private String NEWUPAKRAM_VILLAGE_ID;
    @Expose
    @SerializedName("Karyakramache_Naav__c")
    private String NEWUPAKRAM_NAME;
    @Expose
    @SerializedName("karyakramacha_taapshil__c")
    private String NEWUPAKRAM_DESCRIPTION;
    /**
     * Photo file names such as "NewUpakram_1" plus the server id plus ".jpg", with no directory
     * part. addNewUpkram sets them after a successful upload.
     */
    private String NEWUPAKRAM_PHOTO1;
    private String NEWUPAKRAM_PHOTO2;
    private String NEWUPAKRAM_PHOTO3;
    @Expose
    @SerializedName("latitude__c")
    private String NEWUPAKRAM_LAT;
    @Expose
    @SerializedName("longitude__c")
    private String NEWUPAKRAM_LONG;
    /**
     * Sync marker kept as a string: the presenter writes "true" after a successful upload or
     * PATCH, and "server" for records fetched from the server.
     */
    private String NEWUPAKRAM_IS_SYNC;
    @Expose
    @SerializedName("Id")
    private String ID;
    /**
     * There is a getter but no setter in this class, so no code here ever assigns it.
     */
    private String DATE;
    /**
     * Int flag with no JSON key annotation; updateUpkram sends a boolean "is_BJSWORK__c" but never
     * writes this field.
     */
    private int is_BJSWORK;

    public int getIs_BJSWORK() {
        return is_BJSWORK;
    }

    public void setIs_BJSWORK(int is_BJSWORK) {
        this.is_BJSWORK = is_BJSWORK;
    }

    public String getNEWUPAKRAM_VILLAGE_ID() {
        return NEWUPAKRAM_VILLAGE_ID;
    }

    public void setNEWUPAKRAM_VILLAGE_ID(String NEWUPAKRAM_VILLAGE_ID) {
        this.NEWUPAKRAM_VILLAGE_ID = NEWUPAKRAM_VILLAGE_ID;
    }

    public String getNEWUPAKRAM_NAME() {
        return NEWUPAKRAM_NAME;
    }

    public void setNEWUPAKRAM_NAME(String NEWUPAKRAM_NAME) {
        this.NEWUPAKRAM_NAME = NEWUPAKRAM_NAME;
    }

    public String getNEWUPAKRAM_DESCRIPTION() {
        return NEWUPAKRAM_DESCRIPTION;
    }

    public void setNEWUPAKRAM_DESCRIPTION(String NEWUPAKRAM_DESCRIPTION) {
        this.NEWUPAKRAM_DESCRIPTION = NEWUPAKRAM_DESCRIPTION;
    }

    public String getNEWUPAKRAM_PHOTO1() {
        return NEWUPAKRAM_PHOTO1;
    }

    public void setNEWUPAKRAM_PHOTO1(String NEWUPAKRAM_PHOTO1) {
        this.NEWUPAKRAM_PHOTO1 = NEWUPAKRAM_PHOTO1;
    }

    public String getNEWUPAKRAM_PHOTO2() {
        return NEWUPAKRAM_PHOTO2;
    }

    public void setNEWUPAKRAM_PHOTO2(String NEWUPAKRAM_PHOTO2) {
        this.NEWUPAKRAM_PHOTO2 = NEWUPAKRAM_PHOTO2;
    }

    public String getNEWUPAKRAM_PHOTO3() {
        return NEWUPAKRAM_PHOTO3;
    }

    public void setNEWUPAKRAM_PHOTO3(String NEWUPAKRAM_PHOTO3) {
        this.NEWUPAKRAM_PHOTO3 = NEWUPAKRAM_PHOTO3;
    }

    public String getNEWUPAKRAM_LAT() {
        return NEWUPAKRAM_LAT;
    }

    public void setNEWUPAKRAM_LAT(String NEWUPAKRAM_LAT) {
        this.NEWUPAKRAM_LAT = NEWUPAKRAM_LAT;
    }

    public String getNEWUPAKRAM_LONG() {
        return NEWUPAKRAM_LONG;
    }

    public void setNEWUPAKRAM_LONG(String NEWUPAKRAM_LONG) {
        this.NEWUPAKRAM_LONG = NEWUPAKRAM_LONG;
    }

    public String getNEWUPAKRAM_IS_SYNC() {
        return NEWUPAKRAM_IS_SYNC;
    }

    public void setNEWUPAKRAM_IS_SYNC(String NEWUPAKRAM_IS_SYNC) {
        this.NEWUPAKRAM_IS_SYNC = NEWUPAKRAM_IS_SYNC;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getDATE() {
        return DATE;
    }


}
