/*
 * Serializable record of one planned item that Gson maps to and from server JSON through its
 * annotated fields, with date, type, sync, location and photo fields kept as plain properties.
 * Every value, counts included, is held as a String, so callers must parse numbers themselves.
 * Instances are filled either by Gson from a response or through the setters, and read back
 * through the matching getters.
 */
package com.elsazo.modules.jalsandharan.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class JalsandharanPlanningBean implements  Serializable {

    @SerializedName("Id")
    @Expose
    private String ID;
    @SerializedName("Sthan__c")
    @Expose
    private String PLACE;
    @SerializedName("Landmark__c")
    @Expose
    private String SIGN;
    /**
     * The planned total arrives as text, and nothing here checks that it parses as a number.
     */
    @SerializedName("PlannedTotalUnits__c")
    @Expose
    private String plannedTotalUnits;

    /**
     * List form of the Sandpani_type__c key; it stays null until something sets it, so readers
     * must check it before iterating.
     */
    @SerializedName("Sandpani_type__c")
    @Expose
    private List<SandpaniTypeBean> sandpaniType = null;
    @SerializedName("OwnerName__c")
    @Expose
    private String OWNER_NAME;
    /**
     * Planned units for this item, kept as text like the other counts.
     */
    @SerializedName("PlannedUnits__c")
    @Expose
    private String UNIT;
    @SerializedName("Sandpani_type__c")
    @Expose
    private String SANDPANI_TYPE;
    /**
     * Bound to the Before_Unit__c key, so it carries that server value whatever its field name
     * suggests.
     */
    @SerializedName("Before_Unit__c")
    @Expose
    private String TREATMENT;
    private String DATE;
    private String TYPE;
    private String IS_SYNC;
    private String LATITUDE;
    private String LONGITUDE;
    private String PHOTO_KEY;

    public String getLONGITUDE() {
        return LONGITUDE;
    }

    public void setLONGITUDE(String LONGITUDE) {
        this.LONGITUDE = LONGITUDE;
    }

    public String getLATITUDE() {
        return LATITUDE;
    }

    public void setLATITUDE(String LATITUDE) {
        this.LATITUDE = LATITUDE;
    }

    public String getSANDPANI_TYPE() {
        return SANDPANI_TYPE;
    }

    public void setSANDPANI_TYPE(String SANDPANI_TYPE) {
        this.SANDPANI_TYPE = SANDPANI_TYPE;
    }

    public String getTREATMENT() {
        return TREATMENT;
    }

    public void setTREATMENT(String TREATMENT) {
        this.TREATMENT = TREATMENT;
    }

    public String getDATE() {
        return DATE;
    }

    public void setDATE(String DATE) {
        this.DATE = DATE;
    }

    public String getPLACE() {
        return PLACE;
    }

    public void setPLACE(String PLACE) {
        this.PLACE = PLACE;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getTYPE() {
        return TYPE;
    }

    public void setTYPE(String TYPE) {
        this.TYPE = TYPE;
    }

    public String getOWNER_NAME() {
        return OWNER_NAME;
    }

    public void setOWNER_NAME(String OWNER_NAME) {
        this.OWNER_NAME = OWNER_NAME;
    }

    public String getUNIT() {
        return UNIT;
    }

    public void setUNIT(String UNIT) {
        this.UNIT = UNIT;
    }

    public String getSIGN() {
        return SIGN;
    }

    public void setSIGN(String SIGN) {
        this.SIGN = SIGN;
    }

    public String getIS_SYNC() {
        return IS_SYNC;
    }

    public void setIS_SYNC(String IS_SYNC) {
        this.IS_SYNC = IS_SYNC;
    }

    public String getPHOTO_KEY() {
        return PHOTO_KEY;
    }

    public void setPHOTO_KEY(String PHOTO_KEY) {
        this.PHOTO_KEY = PHOTO_KEY;
    }

    public String getPlannedTotalUnits() {
        return plannedTotalUnits;
    }

    public void setPlannedTotalUnits(String plannedTotalUnits) {
        this.plannedTotalUnits = plannedTotalUnits;
    }

    /**
     * Returns the stored list itself, so changes the caller makes to it show up in this bean.
     */
    public List<SandpaniTypeBean> getSandpaniType() {
        return sandpaniType;
    }

    public void setSandpaniType(List<SandpaniTypeBean> sandpaniType) {
        this.sandpaniType = sandpaniType;
    }

}
