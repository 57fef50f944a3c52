/*
 * Holds one planning record as a plain data carrier, with getters and setters and no logic of its
 * own. Fifteen fields carry Gson @Expose and @SerializedName, so JSON keys such as "Id" or
 * "PlannedUnits__c" fill them when parsing and are written back under the same keys. Six more
 * fields (photo key, coordinates, date, type, sync flag) are tied to no remote key. Every field is
 * a String, so numbers and flags arrive and leave as text. Implementing Serializable with only
 * String fields lets Java serialization write the whole object.
 */
package com.elsazo.modules.niyojan.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * With no constructor declared, Gson uses the implicit no-argument one, so every field starts null
 * until a key or a setter fills it.
 */
public class NiyojanPlanningBean implements Serializable {

    /**
     * Gson matches "Id" to the JSON key exactly, case included; if the key is absent, ID stays
     * null.
     */
    @Expose
    @SerializedName("Id")
    private String ID;

    @Expose
    @SerializedName("Sandpani_type__c")
    private String SANDPANI_TYPE;
    /**
     * Java names and keys differ here: SIGN is filled from "Landmark__c", and TREATMENT (next)
     * from "Before_Unit__c". Renaming a field keeps its key, but editing the annotation string
     * changes which JSON value it reads.
     */
    @Expose
    @SerializedName("Landmark__c")
    private String SIGN;
    @Expose
    @SerializedName("Before_Unit__c")
    private String TREATMENT;
    /**
     * UNIT reads "PlannedUnits__c" and plannedTotalUnits reads "PlannedTotalUnits__c". Both are
     * Strings, so a JSON number 12 is kept as "12", and any sum must parse it first.
     */
    @Expose
    @SerializedName("PlannedUnits__c")
    private String UNIT;
    @Expose
    @SerializedName("PlannedTotalUnits__c")
    private String plannedTotalUnits;
    /**
     * The four per-type unit fields below use lower-camel keys, unlike the keys above. Gson's
     * case-sensitive matching means a key sent as "ShoshkhaddaUnit__c" would leave the field null.
     */
    @Expose
    @SerializedName("shoshkhaddaUnit__c")
    private String SANDPANI_TYPE_SHOSKHADDA;
    @Expose
    @SerializedName("parasbaghUnit__c")
    private String SANDPANI_TYPE_PARAS;

    @Expose
    @SerializedName("publicParasbaghUnit__c")
    private String SANDPANI_TYPE_PUBLIC_PARAS;
    @Expose
    @SerializedName("collectiveShoshkhaddaUnit__c")
    private String SANDPANI_TYPE_PUBLIC_SHOSKHADDA;
    @Expose
    @SerializedName("Sthan__c")
    private String PLACE;
    @Expose
    @SerializedName("OwnerName__c")
    private String OWNER_NAME;

    @Expose
    @SerializedName("GroupNumber__c")
    private String groupNumber;

    @Expose
    @SerializedName("TotalObligationArea__c")
    private String totalObligationArea;
    @Expose
    @SerializedName("TotalAreaCovered__c")
    private String totalAreaCovered;


    /**
     * Fields from here down have no annotations. A Gson built with
     * excludeFieldsWithoutExposeAnnotation skips them when reading and writing, while a default
     * Gson uses these Java names as keys.
     */
    private String PHOTO_KEY;
    private String LONGITUDE;
    private String LATITUDE;
    private String DATE;
    private String TYPE;
    /**
     * The sync flag is text, not a boolean, so callers compare strings; nothing in this class
     * limits which values it takes.
     */
    private String IS_SYNCH;


    public String getLONGITUDE() {
        return LONGITUDE;
    }

    /**
     * Like every setter here, this stores the argument unchanged, including null or empty text,
     * with no parsing or range check on the coordinate.
     */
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

    public String getIS_SYNCH() {
        return IS_SYNCH;
    }

    public void setIS_SYNCH(String IS_SYNCH) {
        this.IS_SYNCH = IS_SYNCH;
    }

    public String getPHOTO_KEY() {
        return PHOTO_KEY;
    }

    public void setPHOTO_KEY(String PHOTO_KEY) {
        this.PHOTO_KEY = PHOTO_KEY;
    }

    /**
     * Returns the raw text from "PlannedTotalUnits__c", or null if that key was missing from the
     * parsed JSON.
     */
    public String getPlannedTotalUnits() {
        return plannedTotalUnits;
    }

    public void setPlannedTotalUnits(String plannedTotalUnits) {
        this.plannedTotalUnits = plannedTotalUnits;
    }

    public String getSANDPANI_TYPE_SHOSKHADDA() {
        return SANDPANI_TYPE_SHOSKHADDA;
    }

    public void setSANDPANI_TYPE_SHOSKHADDA(String SANDPANI_TYPE_SHOSKHADDA) {
        this.SANDPANI_TYPE_SHOSKHADDA = SANDPANI_TYPE_SHOSKHADDA;
    }

    public String getSANDPANI_TYPE_PARAS() {
        return SANDPANI_TYPE_PARAS;
    }

    public void setSANDPANI_TYPE_PARAS(String SANDPANI_TYPE_PARAS) {
        this.SANDPANI_TYPE_PARAS = SANDPANI_TYPE_PARAS;
    }

    public String getSANDPANI_TYPE_PUBLIC_PARAS() {
        return SANDPANI_TYPE_PUBLIC_PARAS;
    }

    public void setSANDPANI_TYPE_PUBLIC_PARAS(String SANDPANI_TYPE_PUBLIC_PARAS) {
        this.SANDPANI_TYPE_PUBLIC_PARAS = SANDPANI_TYPE_PUBLIC_PARAS;
    }

    public String getSANDPANI_TYPE_PUBLIC_SHOSKHADDA() {
        return SANDPANI_TYPE_PUBLIC_SHOSKHADDA;
    }

    public void setSANDPANI_TYPE_PUBLIC_SHOSKHADDA(String SANDPANI_TYPE_PUBLIC_SHOSKHADDA) {
        this.SANDPANI_TYPE_PUBLIC_SHOSKHADDA = SANDPANI_TYPE_PUBLIC_SHOSKHADDA;
    }

    public String getGroupNumber() {
        return groupNumber;
    }

    public void setGroupNumber(String groupNumber) {
        this.groupNumber = groupNumber;
    }

    public String getTotalObligationArea() {
        return totalObligationArea;
    }

    public void setTotalObligationArea(String totalObligationArea) {
        this.totalObligationArea = totalObligationArea;
    }

    public String getTotalAreaCovered() {
        return totalAreaCovered;
    }

    /**
     * No check against totalObligationArea is made, so the stored covered area may exceed the
     * obligation area.
     */
    public void setTotalAreaCovered(String totalAreaCovered) {
        this.totalAreaCovered = totalAreaCovered;
    }
}
