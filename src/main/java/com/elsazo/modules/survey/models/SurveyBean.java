/*
 * Holds one survey record of a treatment structure, with every value, including sizes and
 * coordinates, kept as a String and nothing validated. Gson annotations tie most fields to server
 * JSON keys. niyojanId, DATE, IS_SYNCH and Treatment_Photo carry no annotation and are set only by
 * code. SurveyFormPresenter writes the upload JSON by hand from the getters and fills new beans
 * from list responses key by key.
 */
package com.elsazo.modules.survey.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@SuppressWarnings("unused")
public class SurveyBean implements Serializable {

    /**
     * Holds either a local Id or a server Id. The presenter tests it with
     * DatabaseHandler.isLocalId and a length-9 check, and replaces it with the server's Id once an
     * upload succeeds.
     */
    @SerializedName("Id")
    @Expose
    private String ID;


    @SerializedName("surveyNo__c")
    @Expose
    private String Treatment_no;
    /**
     * Id of the first Existing_Remedy__r record in a survey list response; saveToDB never sends
     * it.
     */
    private String niyojanId;
    @SerializedName("sthan__c")
    @Expose
    private String sthan;
    @SerializedName("Village__c")
    @Expose
    private String village_id;
    /**
     * Package-private, unlike the other fields; filled from Record_created_date__c when surveys
     * are downloaded.
     */
    String DATE;
    /**
     * Sync flag stored as text. The offline save sets "false"; a successful upload or a download
     * sets "true".
     */
    private String IS_SYNCH;
    /**
     * File name of the form Survey_<Id>.jpg, set once the local photo has been renamed to the
     * server Id.
     */
    private String Treatment_Photo;
    @SerializedName("UpacharcheNaav__c")
    @Expose
    private String Treatment;
    /**
     * Compared case-insensitively with entry 2 of the items_current_condition array; a match makes
     * the presenter save a repair record after the survey.
     */
    @SerializedName("Structure_Current_Condition__c")
    @Expose
    private String Current_StructureCondition;
    @SerializedName("Structure_Failure_Reason__c")
    @Expose
    private String failureReason;
    /**
     * Breadth, depth and length are kept as entered text; nothing in the bean parses them.
     */
    @SerializedName("rundi__c")
    @Expose
    private String Treatment_Breadth;
    @SerializedName("Kholi__c")
    @Expose
    private String Treatment_Depth;
    @SerializedName("lambi__c")
    @Expose
    private String Treatment_LENGTH;
    /**
     * Expected as "latitude,longitude". The repair step splits it on the comma and parses both
     * parts as doubles, so "18.52,73.85" gives 18.52 and 73.85.
     */
    @SerializedName("LangLath__c")
    @Expose
    private String Treatment_LATLONG;
    @SerializedName("PaaniSatha__c")
    @Expose
    private String Treatment_WaterStorage;
    /**
     * Has a JSON key but is not among the values saveToDB sends.
     */
    @SerializedName("upcharNo__c")
    @Expose
    private String Treatment_cnt;

    public String getNiyojanId() {
        return niyojanId;
    }

    public void setNiyojanId(String niyojanId) {
        this.niyojanId = niyojanId;
    }

    public String getCurrent_StructureCondition() {
        return Current_StructureCondition;
    }

    public void setCurrent_StructureCondition(String current_StructureCondition) {
        Current_StructureCondition = current_StructureCondition;
    }

    public String getTreatment_Photo() {
        return Treatment_Photo;
    }

    public void setTreatment_Photo(String treatment_Photo) {
        Treatment_Photo = treatment_Photo;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getVillage_id() {
        return village_id;
    }

    public void setVillage_id(String village_id) {
        this.village_id = village_id;
    }

    public String getDATE() {
        return DATE;
    }

    public void setDATE(String DATE) {
        this.DATE = DATE;
    }

    public String getIS_SYNCH() {
        return IS_SYNCH;
    }

    public void setIS_SYNCH(String IS_SYNCH) {
        this.IS_SYNCH = IS_SYNCH;
    }

    public String getTreatment() {
        return Treatment;
    }

    public void setTreatment(String treatment) {
        Treatment = treatment;
    }

    public String getTreatment_cnt() {
        return Treatment_cnt;
    }

    public void setTreatment_cnt(String treatment_cnt) {
        Treatment_cnt = treatment_cnt;
    }

    public String getTreatment_no() {
        return Treatment_no;
    }

    public void setTreatment_no(String treatment_no) {
        Treatment_no = treatment_no;
    }

    public String getTreatment_LENGTH() {
        return Treatment_LENGTH;
    }

    public void setTreatment_LENGTH(String treatment_LENGTH) {
        Treatment_LENGTH = treatment_LENGTH;
    }

    public String getTreatment_Breadth() {
        return Treatment_Breadth;
    }

    public void setTreatment_Breadth(String treatment_Breadth) {
        Treatment_Breadth = treatment_Breadth;
    }

    public String getTreatment_Depth() {
        return Treatment_Depth;
    }

    public void setTreatment_Depth(String treatment_Depth) {
        Treatment_Depth = treatment_Depth;
    }

    public String getTreatment_LATLONG() {
        return Treatment_LATLONG;
    }

    public void setTreatment_LATLONG(String treatment_LATLONG) {
        Treatment_LATLONG = treatment_LATLONG;
    }

    public String getTreatment_WaterStorage() {
        return Treatment_WaterStorage;
    }

    public void setTreatment_WaterStorage(String treatment_WaterStorage) {
        Treatment_WaterStorage = treatment_WaterStorage;
    }

    public String getFailureReason() {
        return failureReason;
    }

    public void setFailureReason(String failureReason) {
        this.failureReason = failureReason;
    }

    public String getSthan() {
        return sthan;
    }

    public void setSthan(String sthan) {
        this.sthan = sthan;
    }
}
