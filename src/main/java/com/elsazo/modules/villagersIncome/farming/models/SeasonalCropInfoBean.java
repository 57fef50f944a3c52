/*
 * Holds one seasonal crop entry as a Gson-mapped data object: season, crop and intercrop names
 * with free-text alternatives, irrigation and farming methods, cultivated area, water source and
 * two yes/no flags, plus isSync and date, which carry no JSON annotations. Implementing
 * Serializable lets the whole object pass through Java serialization, which needs no extra
 * handling because every field is a String, float or boolean.
 */
package com.elsazo.modules.villagersIncome.farming.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SeasonalCropInfoBean implements Serializable {
    @SerializedName("Id")
    @Expose
    private String id;
    @SerializedName("Season__c")
    @Expose
    private String season;
    @SerializedName("CropType__c")
    @Expose
    private String cropType;
    @SerializedName("cropName__c")
    @Expose
    private String cropName;
    /**
     * Each other_ field sits beside its main field as a separate string; nothing here links the
     * two, so callers decide when the alternative value applies.
     */
    @SerializedName("other_CropName__c")
    @Expose
    private String otherCropName;
    @SerializedName("intercropName__c")
    @Expose
    private String interCropName;
    @SerializedName("other_intercropName__c")
    @Expose
    private String otherInterCropName;
    @SerializedName("Method_of_irrigation__c")
    @Expose
    private String irrigationMethod;
    /**
     * Gson leaves this float at 0.0 when the key is missing, so a zero area cannot be told apart
     * from an absent value.
     */
    @SerializedName("Area_under_cultivation__c")
    @Expose
    private float cultivationArea;
    @SerializedName("Method_of_farming__c")
    @Expose
    private String farmingMethod;
    /**
     * The key is is_Dryland_farming__c while the Java name says drought; the accessors are
     * isDroughtFarming and setDroughtFarming, and a missing key reads as false.
     */
    @SerializedName("is_Dryland_farming__c")
    @Expose
    private boolean isDroughtFarming;
    @SerializedName("Water_source__c")
    @Expose
    private String waterSource;
    @SerializedName("other_water_source__c")
    @Expose
    private String otherWaterSource;
    /**
     * This flag is also false when the key is missing, so an absent answer and an explicit no look
     * the same here.
     */
    @SerializedName("is_area_available_for_cultivation__c")
    @Expose
    private boolean isAreaAvailableForCultivation;
    private String isSync;
    private String date;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSeason() {
        return season;
    }

    public void setSeason(String season) {
        this.season = season;
    }

    public String getCropType() {
        return cropType;
    }

    public void setCropType(String cropType) {
        this.cropType = cropType;
    }

    public String getCropName() {
        return cropName;
    }

    public void setCropName(String cropName) {
        this.cropName = cropName;
    }

    public String getOtherCropName() {
        return otherCropName;
    }

    public void setOtherCropName(String otherCropName) {
        this.otherCropName = otherCropName;
    }

    public String getInterCropName() {
        return interCropName;
    }

    public void setInterCropName(String interCropName) {
        this.interCropName = interCropName;
    }

    public String getOtherInterCropName() {
        return otherInterCropName;
    }

    public void setOtherInterCropName(String otherInterCropName) {
        this.otherInterCropName = otherInterCropName;
    }

    public String getIrrigationMethod() {
        return irrigationMethod;
    }

    public void setIrrigationMethod(String irrigationMethod) {
        this.irrigationMethod = irrigationMethod;
    }

    public float getCultivationArea() {
        return cultivationArea;
    }

    public void setCultivationArea(float cultivationArea) {
        this.cultivationArea = cultivationArea;
    }

    public String getFarmingMethod() {
        return farmingMethod;
    }

    public void setFarmingMethod(String farmingMethod) {
        this.farmingMethod = farmingMethod;
    }

    /**
     * The boolean getters keep the is-prefix and the setters drop it, following the JavaBean
     * isX/setX pattern.
     */
    public boolean isDroughtFarming() {
        return isDroughtFarming;
    }

    public void setDroughtFarming(boolean droughtFarming) {
        isDroughtFarming = droughtFarming;
    }

    public String getWaterSource() {
        return waterSource;
    }

    public void setWaterSource(String waterSource) {
        this.waterSource = waterSource;
    }

    public String getOtherWaterSource() {
        return otherWaterSource;
    }

    public void setOtherWaterSource(String otherWaterSource) {
        this.otherWaterSource = otherWaterSource;
    }

    public boolean isAreaAvailableForCultivation() {
        return isAreaAvailableForCultivation;
    }

    public void setAreaAvailableForCultivation(boolean areaAvailableForCultivation) {
        isAreaAvailableForCultivation = areaAvailableForCultivation;
    }

    public String getIsSync() {
        return isSync;
    }

    public void setIsSync(String isSync) {
        this.isSync = isSync;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
