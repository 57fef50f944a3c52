/*
 * Holds one record of seasonal water-use parameters that Gson maps to and from JSON, with a plain
 * getter and setter for each field. Fields with @SerializedName bind to the listed keys, including
 * some whose Java names mention 2021 but bind to unhali or kharip keys. Four date strings and
 * IS_SYNCH have no Gson annotations and are set and read through their accessors. Implementing
 * Serializable lets a whole instance be passed as one object.
 */
package com.elsazo.modules.jal.vyavasthapan.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class JalBachatParamBean implements Serializable {

    /**
     * Record key bound to the JSON key Id; nothing here checks it for null or empty.
     */
    @Expose
    @SerializedName("Id")
    private String id;

    /**
     * Areas are kept as the text received, with no parsing or range check here, so empty or
     * non-numeric text passes through unchanged.
     */
    @Expose
    @SerializedName("rabbi_cultivation_area__c")
    private String rabbiCultivationArea;

    @Expose
    @SerializedName("rabbi_canal_water_irrigated_area__c")
    private String rabbiCanalWaterIrrigatedArea;

    @Expose
    @SerializedName("unhali_planting_area__c")
    private String unhaliPlantingArea;

    @Expose
    @SerializedName("unhali_canal_water_irrigated_area__c")
    private String unhaliCanalWaterIrrigatedArea;

    // For 2020
    @Expose
    @SerializedName("barmahi_crops_available__c")
    private boolean isBarmahi2020CropsAvailable;

    // For 2021
    @Expose
    @SerializedName("unhali_crops_available__c")
    private boolean isBarmahi2021CropsAvailable;

    // For 2020
    @Expose
    @SerializedName("barmahi_area_during_competition__c")
    private String barmahi2020AreaDuringCompetition;

    // For 2021
    @Expose
    @SerializedName("kharip_irrigation_area__c")
    private String barmahi2021AreaDuringCompetition;


    private String r2020Date;
    private String r2021Date;
    private String b2020Date;
    private String b2021Date;

    /**
     * Primitive flag bound to Is_Barmahi_Param_Submitted__c; because the class has a no-arg
     * constructor, a response that omits the key leaves it false.
     */
    @Expose
    @SerializedName("Is_Barmahi_Param_Submitted__c")
    private boolean isBarmahi2020ParamSubmitted;
    /**
     * Despite the 2021 name, this flag is read from and written to Is_Unhali_Param_Submitted__c.
     */
    @Expose
    @SerializedName("Is_Unhali_Param_Submitted__c")
    private boolean isBarmahi2021ParamSubmitted;

    /**
     * Sync marker kept as a string, with the same lack of Gson annotations as the date fields
     * above.
     */
    private String IS_SYNCH;

    public JalBachatParamBean() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRabbiCultivationArea() {
        return rabbiCultivationArea;
    }

    public void setRabbiCultivationArea(String rabbiCultivationArea) {
        this.rabbiCultivationArea = rabbiCultivationArea;
    }

    public String getRabbiCanalWaterIrrigatedArea() {
        return rabbiCanalWaterIrrigatedArea;
    }

    public void setRabbiCanalWaterIrrigatedArea(String rabbiCanalWaterIrrigatedArea) {
        this.rabbiCanalWaterIrrigatedArea = rabbiCanalWaterIrrigatedArea;
    }

    public String getUnhaliPlantingArea() {
        return unhaliPlantingArea;
    }

    public void setUnhaliPlantingArea(String unhaliPlantingArea) {
        this.unhaliPlantingArea = unhaliPlantingArea;
    }

    public String getUnhaliCanalWaterIrrigatedArea() {
        return unhaliCanalWaterIrrigatedArea;
    }

    public void setUnhaliCanalWaterIrrigatedArea(String unhaliCanalWaterIrrigatedArea) {
        this.unhaliCanalWaterIrrigatedArea = unhaliCanalWaterIrrigatedArea;
    }

    /**
     * Boolean accessors follow the bean pattern of an is-getter plus a setter named without the is
     * prefix, so the property name is barmahi2020CropsAvailable.
     */
    public boolean isBarmahi2020CropsAvailable() {
        return isBarmahi2020CropsAvailable;
    }

    public void setBarmahi2020CropsAvailable(boolean barmahi2020CropsAvailable) {
        isBarmahi2020CropsAvailable = barmahi2020CropsAvailable;
    }

    /**
     * Returns the value bound to unhali_crops_available__c.
     */
    public boolean isBarmahi2021CropsAvailable() {
        return isBarmahi2021CropsAvailable;
    }

    public void setBarmahi2021CropsAvailable(boolean barmahi2021CropsAvailable) {
        isBarmahi2021CropsAvailable = barmahi2021CropsAvailable;
    }

    public String getBarmahi2020AreaDuringCompetition() {
        return barmahi2020AreaDuringCompetition;
    }

    public void setBarmahi2020AreaDuringCompetition(String barmahi2020AreaDuringCompetition) {
        this.barmahi2020AreaDuringCompetition = barmahi2020AreaDuringCompetition;
    }

    /**
     * Returns the text bound to kharip_irrigation_area__c.
     */
    public String getBarmahi2021AreaDuringCompetition() {
        return barmahi2021AreaDuringCompetition;
    }

    public void setBarmahi2021AreaDuringCompetition(String barmahi2021AreaDuringCompetition) {
        this.barmahi2021AreaDuringCompetition = barmahi2021AreaDuringCompetition;
    }

    public String getR2020Date() {
        return r2020Date;
    }

    public void setR2020Date(String r2020Date) {
        this.r2020Date = r2020Date;
    }

    public String getR2021Date() {
        return r2021Date;
    }

    public void setR2021Date(String r2021Date) {
        this.r2021Date = r2021Date;
    }

    public String getB2020Date() {
        return b2020Date;
    }

    public void setB2020Date(String b2020Date) {
        this.b2020Date = b2020Date;
    }

    public String getB2021Date() {
        return b2021Date;
    }

    public void setB2021Date(String b2021Date) {
        this.b2021Date = b2021Date;
    }

    public String getIS_SYNCH() {
        return IS_SYNCH;
    }

    public void setIS_SYNCH(String IS_SYNCH) {
        this.IS_SYNCH = IS_SYNCH;
    }

    public boolean isBarmahi2020ParamSubmitted() {
        return isBarmahi2020ParamSubmitted;
    }

    public void setBarmahi2020ParamSubmitted(boolean barmahi2020ParamSubmitted) {
        isBarmahi2020ParamSubmitted = barmahi2020ParamSubmitted;
    }

    public boolean isBarmahi2021ParamSubmitted() {
        return isBarmahi2021ParamSubmitted;
    }

    public void setBarmahi2021ParamSubmitted(boolean barmahi2021ParamSubmitted) {
        isBarmahi2021ParamSubmitted = barmahi2021ParamSubmitted;
    }
}
