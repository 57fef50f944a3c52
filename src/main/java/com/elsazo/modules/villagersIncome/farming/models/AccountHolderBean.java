/*
 * Holds one account-holder record as a plain data object that Gson fills from JSON or writes to
 * JSON, using the key given by each @SerializedName, while isSync carries local state that has no
 * JSON key of its own.
 */
package com.elsazo.modules.villagersIncome.farming.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AccountHolderBean {
    @SerializedName("Id")
    @Expose
    private String id;
    @SerializedName("Farmers_name__c")
    @Expose
    private String farmerName;
    @SerializedName("Farmer_mobile_number__c")
    @Expose
    private String farmerMobile;
    @SerializedName("Total_number_of_account_holders__c")
    @Expose
    private int totalAccountHolders;
    /**
     * The JSON key here is GroupNumber__c, although the field and its accessors use the
     * survey-number name; renaming the field in Java leaves the JSON format unchanged.
     */
    @SerializedName("GroupNumber__c")
    @Expose
    private String surveyNumber;
    @SerializedName("Total_area_under_hectare__c")
    @Expose
    private float totalIrrigationArea;

    private String isSync;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFarmerName() {
        return farmerName;
    }

    public void setFarmerName(String farmerName) {
        this.farmerName = farmerName;
    }

    public String getFarmerMobile() {
        return farmerMobile;
    }

    public void setFarmerMobile(String farmerMobile) {
        this.farmerMobile = farmerMobile;
    }

    public float getTotalIrrigationArea() {
        return totalIrrigationArea;
    }

    public void setTotalIrrigationArea(float totalIrrigationArea) {
        this.totalIrrigationArea = totalIrrigationArea;
    }

    public int getTotalAccountHolders() {
        return totalAccountHolders;
    }

    public void setTotalAccountHolders(int totalAccountHolders) {
        this.totalAccountHolders = totalAccountHolders;
    }

    public String getSurveyNumber() {
        return surveyNumber;
    }

    public void setSurveyNumber(String surveyNumber) {
        this.surveyNumber = surveyNumber;
    }

    public String getIsSync() {
        return isSync;
    }

    public void setIsSync(String isSync) {
        this.isSync = isSync;
    }
}
