/*
 * Holds one repair record as a plain data carrier. Only four fields carry Gson @Expose and
 * @SerializedName: the id, "GatSurveyNumber__c", "Sthan__c" and "OwnerName__c". The rest (type
 * name, drawback, done flag, date, two coordinate pairs, sync flag, survey id, village) have no
 * remote key. Every field is a String except is_BJSWORK, which is an int.
 */
package com.elsazo.modules.niyojan.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NiyojanRepairBean implements Serializable {


    @Expose
    @SerializedName("Id")
    private String REPAIR_ID;
    /**
     * REPAIR_OWNER is filled from "GatSurveyNumber__c", not from an owner-name key; the owner's
     * name arrives separately in REPAIR_OWNER_NAME from "OwnerName__c".
     */
    @Expose
    @SerializedName("GatSurveyNumber__c")
    private String REPAIR_OWNER;
    @Expose
    @SerializedName("Sthan__c")
    private String REPAIR_PLACE;
    @Expose
    @SerializedName("OwnerName__c")
    private String REPAIR_OWNER_NAME;

    private String REPAIR_TYPENAME;
    private String REPAIR_TYPEDRAWBACK;
    private String REPAIR_DONE;
    private String DATE;
    private String TYPE;
    /**
     * Two coordinate pairs are stored apart, MOJMAP_* and NIYOJAN_*, both as text. No code here
     * converts them or keeps one pair in step with the other.
     */
    private String MOJMAP_LNG;
    private String MOJMAP_LAT;
    private String NIYOJAN_LAT;
    private String NIYOJAN_LNG;
    private String IS_SYNCH;
    /**
     * This is the only primitive field, so when unset it reads 0, not null; callers cannot tell
     * "never set" from an explicit 0.
     */
    private int is_BJSWORK;
    /**
     * surveyId is independent of REPAIR_OWNER's survey-number key; nothing here copies one into
     * the other.
     */
    private String surveyId;
    private String REPAIR_VILLAGE;

    public String getSurveyId() {
        return surveyId;
    }

    public void setSurveyId(String surveyId) {
        this.surveyId = surveyId;
    }

    public String getREPAIR_VILLAGE() {
        return REPAIR_VILLAGE;
    }

    public void setREPAIR_VILLAGE(String REPAIR_VILLAGE) {
        this.REPAIR_VILLAGE = REPAIR_VILLAGE;
    }

    public int getIs_BJSWORK() {
        return is_BJSWORK;
    }

    /**
     * Any int is accepted; the class defines no allowed range for this value.
     */
    public void setIs_BJSWORK(int is_BJSWORK) {
        this.is_BJSWORK = is_BJSWORK;
    }

    public String getNIYOJAN_LNG() {
        return NIYOJAN_LNG;
    }

    public void setNIYOJAN_LNG(String NIYOJAN_LNG) {
        this.NIYOJAN_LNG = NIYOJAN_LNG;
    }

    public String getNIYOJAN_LAT() {
        return NIYOJAN_LAT;
    }

    public void setNIYOJAN_LAT(String NIYOJAN_LAT) {
        this.NIYOJAN_LAT = NIYOJAN_LAT;
    }

    public String getMOJMAP_LAT() {
        return MOJMAP_LAT;
    }

    public void setMOJMAP_LAT(String MOJMAP_LAT) {
        this.MOJMAP_LAT = MOJMAP_LAT;
    }

    public String getMOJMAP_LNG() {
        return MOJMAP_LNG;
    }

    public void setMOJMAP_LNG(String MOJMAP_LNG) {
        this.MOJMAP_LNG = MOJMAP_LNG;
    }

    public String getREPAIR_DONE() {
        return REPAIR_DONE;
    }

    public void setREPAIR_DONE(String REPAIR_DONE) {
        this.REPAIR_DONE = REPAIR_DONE;
    }

    public String getDATE() {
        return DATE;
    }

    public void setDATE(String DATE) {
        this.DATE = DATE;
    }

    public String getREPAIR_ID() {
        return REPAIR_ID;
    }

    public void setREPAIR_ID(String REPAIR_ID) {
        this.REPAIR_ID = REPAIR_ID;
    }

    public String getREPAIR_PLACE() {
        return REPAIR_PLACE;
    }

    public void setREPAIR_PLACE(String REPAIR_PLACE) {
        this.REPAIR_PLACE = REPAIR_PLACE;
    }

    public String getREPAIR_OWNER_NAME() {
        return REPAIR_OWNER_NAME;
    }

    public void setREPAIR_OWNER_NAME(String REPAIR_OWNER_NAME) {
        this.REPAIR_OWNER_NAME = REPAIR_OWNER_NAME;
    }

    public String getREPAIR_OWNER() {
        return REPAIR_OWNER;
    }

    public void setREPAIR_OWNER(String REPAIR_OWNER) {
        this.REPAIR_OWNER = REPAIR_OWNER;
    }

    public String getREPAIR_TYPENAME() {
        return REPAIR_TYPENAME;
    }

    public void setREPAIR_TYPENAME(String REPAIR_TYPENAME) {
        this.REPAIR_TYPENAME = REPAIR_TYPENAME;
    }

    public String getREPAIR_TYPEDRAWBACK() {
        return REPAIR_TYPEDRAWBACK;
    }

    public void setREPAIR_TYPEDRAWBACK(String REPAIR_TYPEDRAWBACK) {
        this.REPAIR_TYPEDRAWBACK = REPAIR_TYPEDRAWBACK;
    }

    public String getIS_SYNCH() {
        return IS_SYNCH;
    }

    /**
     * The sync flag is held as text, so callers compare strings; this setter accepts null or any
     * value.
     */
    public void setIS_SYNCH(String IS_SYNCH) {
        this.IS_SYNCH = IS_SYNCH;
    }

    public String getTYPE() {
        return TYPE;
    }

    public void setTYPE(String TYPE) {
        this.TYPE = TYPE;
    }
}
