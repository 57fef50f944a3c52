package com.elsazo.modules.villagersIncome.farming.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The logged-in farmer, one row of the farmer_info table and one Farmers_Details__c record on the
 * server. The keys are the ones the registration and update bodies send, so a record read back
 * from loginAPI fills the same fields.
 */
public class Farmer {
    @SerializedName("Id")
    @Expose
    private String id;
    @SerializedName("Username__c")
    @Expose
    private String userName;
    @SerializedName("Farmer_Name__c")
    @Expose
    private String name;
    @SerializedName("Mobile_Number__c")
    @Expose
    private String mobileNumber;
    @SerializedName("Password__c")
    @Expose
    private String password;
    /**
     * The field is named surveyNumber but maps to GroupNumber__c, the same key the update bodies
     * send.
     */
    @SerializedName("GroupNumber__c")
    @Expose
    private String surveyNumber;
    /**
     * A primitive, so a missing or null value leaves 0. The float area field below behaves the
     * same way.
     */
    @SerializedName("Total_number_of_account_holders__c")
    @Expose
    private int totalAccountHolders;
    @SerializedName("Total_area_under_hectare__c")
    @Expose
    private float totalIrrigationArea;

    /**
     * Local only: "true" once the server holds the current values, "false" while an edit waits
     * for sync.
     */
    private String isSync;
    /**
     * Local only: "true" when the row came from loginAPI, "false" when it came from registration.
     */
    private String isFromLogin;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getSurveyNumber() {
        return surveyNumber;
    }

    public void setSurveyNumber(String surveyNumber) {
        this.surveyNumber = surveyNumber;
    }

    public int getTotalAccountHolders() {
        return totalAccountHolders;
    }

    public void setTotalAccountHolders(int totalAccountHolders) {
        this.totalAccountHolders = totalAccountHolders;
    }

    public float getTotalIrrigationArea() {
        return totalIrrigationArea;
    }

    public void setTotalIrrigationArea(float totalIrrigationArea) {
        this.totalIrrigationArea = totalIrrigationArea;
    }

    public String getIsSync() {
        return isSync;
    }

    public void setIsSync(String isSync) {
        this.isSync = isSync;
    }

    public String getIsFromLogin() {
        return isFromLogin;
    }

    public void setIsFromLogin(String isFromLogin) {
        this.isFromLogin = isFromLogin;
    }
}
