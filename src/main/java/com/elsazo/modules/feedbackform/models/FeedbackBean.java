/*
 * Holds one feedback form entry as plain strings, with a getter and setter for each field and no
 * other logic. The @Expose and @SerializedName annotations tie ten of the fields to fixed JSON
 * keys when Gson handles the object. ID, FEEDBACK_VILLAGE_ID and FEEDBACK_IS_SYNC carry neither
 * annotation. Because the class implements Serializable, Java serialization writes every
 * non-transient field, including these three, so the object can go wherever a Serializable is
 * required.
 */
package com.elsazo.modules.feedbackform.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FeedbackBean implements Serializable {

    private String ID, FEEDBACK_VILLAGE_ID;
    @Expose
    @SerializedName("User_Name__c")
    private String FEEDBACK_NAME;
    @Expose
    @SerializedName("Mobile_No__c")
    private String FEEDBACK_MOBILENUMBER;
    @Expose
    @SerializedName("TalukaName__c")
    private String FEEDBACK_TALUKANAME;
    @Expose
    @SerializedName("KendracheNaav__c")
    private String FEEDBACK_TRAININGCENTER;
    @Expose
    @SerializedName("Anubhavv__c")
    private String FEEDBACK_ANS1;
    @Expose
    @SerializedName("prathmicJhyaan__c")
    private String FEEDBACK_ANS2;
    @Expose
    @SerializedName("prernaMilali__c")
    private String FEEDBACK_ANS3;
    @Expose
    @SerializedName("shiklatKaa__c")
    private String FEEDBACK_ANS4;
    @Expose
    @SerializedName("extraInformation__c")
    private String FEEDBACK_ANS5;
    /**
     * The date is kept as a plain string and no format is checked here, so whatever text the
     * caller sets is written out unchanged.
     */
    @Expose
    @SerializedName("Training_Date__c")
    private String FEEDBACK_DATE;
    private String FEEDBACK_IS_SYNC;

    public String getFEEDBACK_DATE() {
        return FEEDBACK_DATE;
    }

    public void setFEEDBACK_DATE(String FEEDBACK_DATE) {
        this.FEEDBACK_DATE = FEEDBACK_DATE;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getFEEDBACK_VILLAGE_ID() {
        return FEEDBACK_VILLAGE_ID;
    }

    public void setFEEDBACK_VILLAGE_ID(String FEEDBACK_VILLAGE_ID) {
        this.FEEDBACK_VILLAGE_ID = FEEDBACK_VILLAGE_ID;
    }

    public String getFEEDBACK_NAME() {
        return FEEDBACK_NAME;
    }

    public void setFEEDBACK_NAME(String FEEDBACK_NAME) {
        this.FEEDBACK_NAME = FEEDBACK_NAME;
    }

    public String getFEEDBACK_MOBILENUMBER() {
        return FEEDBACK_MOBILENUMBER;
    }

    public void setFEEDBACK_MOBILENUMBER(String FEEDBACK_MOBILENUMBER) {
        this.FEEDBACK_MOBILENUMBER = FEEDBACK_MOBILENUMBER;
    }

    public String getFEEDBACK_TALUKANAME() {
        return FEEDBACK_TALUKANAME;
    }

    public void setFEEDBACK_TALUKANAME(String FEEDBACK_TALUKANAME) {
        this.FEEDBACK_TALUKANAME = FEEDBACK_TALUKANAME;
    }

    public String getFEEDBACK_TRAININGCENTER() {
        return FEEDBACK_TRAININGCENTER;
    }

    public void setFEEDBACK_TRAININGCENTER(String FEEDBACK_TRAININGCENTER) {
        this.FEEDBACK_TRAININGCENTER = FEEDBACK_TRAININGCENTER;
    }

    public String getFEEDBACK_ANS1() {
        return FEEDBACK_ANS1;
    }

    public void setFEEDBACK_ANS1(String FEEDBACK_ANS1) {
        this.FEEDBACK_ANS1 = FEEDBACK_ANS1;
    }

    public String getFEEDBACK_ANS2() {
        return FEEDBACK_ANS2;
    }

    public void setFEEDBACK_ANS2(String FEEDBACK_ANS2) {
        this.FEEDBACK_ANS2 = FEEDBACK_ANS2;
    }

    public String getFEEDBACK_ANS3() {
        return FEEDBACK_ANS3;
    }

    public void setFEEDBACK_ANS3(String FEEDBACK_ANS3) {
        this.FEEDBACK_ANS3 = FEEDBACK_ANS3;
    }

    public String getFEEDBACK_ANS4() {
        return FEEDBACK_ANS4;
    }

    public void setFEEDBACK_ANS4(String FEEDBACK_ANS4) {
        this.FEEDBACK_ANS4 = FEEDBACK_ANS4;
    }

    public String getFEEDBACK_ANS5() {
        return FEEDBACK_ANS5;
    }

    public void setFEEDBACK_ANS5(String FEEDBACK_ANS5) {
        this.FEEDBACK_ANS5 = FEEDBACK_ANS5;
    }

    public String getFEEDBACK_IS_SYNC() {
        return FEEDBACK_IS_SYNC;
    }

    public void setFEEDBACK_IS_SYNC(String FEEDBACK_IS_SYNC) {
        this.FEEDBACK_IS_SYNC = FEEDBACK_IS_SYNC;
    }
}
