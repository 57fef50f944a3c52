/*
 * Plain data holder that Gson fills from a JSON object, mapping each JSON key named in
 * @SerializedName onto a float area or net figure for each season group, plus totals, marks and a
 * boolean flag. Gson matches keys case-sensitively, so each annotation value must match the server
 * key exactly, including the mixed capitalisation used here. A key missing from the JSON leaves
 * its field at the Java default: 0 for numbers and false for the flag. Callers read the parsed
 * values through the getters.
 */
package com.elsazo.modules.villagersIncome.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RichFarmer {
    String id;

    /**
     * The JSON key differs from the field name. Renaming the field is harmless, but changing the
     * annotation string stops this value from being parsed.
     */
    @SerializedName("kharip_Area")
     @Expose
    private float kharipArea;

    @SerializedName("kharip_Net")
     @Expose
    private float kharipIncome;

    @SerializedName("rabbi_Area")
     @Expose
    private float rabbiArea;

    @SerializedName("rabbi_Net")
     @Expose
    private float rabbiIncome;

    @SerializedName("unhali_Area")
     @Expose
    private float unhaliArea;

    @SerializedName("unhali_Net")
     @Expose
    private float unhaliIncome;

    @SerializedName("barmahi_Area")
     @Expose
    private float barmahiArea;

    @SerializedName("barmahi_Net")
     @Expose
    private float barmahiIncome;

    /**
     * These keys start with a capital letter while "rabbi_Area" does not. Because Gson matches
     * keys case-sensitively, writing "rabbi_doubledArea" would leave this field at 0.
     */
    @SerializedName("Rabbi_doubledArea")
     @Expose
    private float rabbiDoubledArea;

    @SerializedName("Rabbi_doubledNet")
     @Expose
    private float rabbiDoubledIncome;

    @SerializedName("Kharip_doubledArea")
     @Expose
    private float kharipDoubledArea;

    @SerializedName("Kharip_doubledNet")
     @Expose
    private float kharipDoubledIncome;

    /**
     * Note the differing spelling of "ShetiPurak" here and "Shetipurak" in the next key; each must
     * match the server key exactly.
     */
    @SerializedName("TotalAreaShetiPurak")
     @Expose
    private float totalShetiPurakArea;


    @SerializedName("Shetipurak_net_profit")
    @Expose
    private float shetipurakNetProfit;

    @SerializedName("Total_area_village")
     @Expose
    private float totalVillageArea;

    /**
     * This is the only double field, so its getter and setter use double rather than float.
     */
    @SerializedName("Total_profit")
     @Expose
    private double totalProfit;

    @SerializedName("Marks_obtained")
     @Expose
    private float marksObtained;

    /**
     * A missing or null key leaves this false. The class has no setter for it, so it is set only
     * when Gson deserialises the object.
     */
    @SerializedName("is_primary_condition_satisfied")
     @Expose
    private boolean isPrimaryConditionSatisfied;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public float getKharipArea() {
        return kharipArea;
    }

    public void setKharipArea(float kharipArea) {
        this.kharipArea = kharipArea;
    }

    public float getKharipIncome() {
        return kharipIncome;
    }

    public void setKharipIncome(float kharipIncome) {
        this.kharipIncome = kharipIncome;
    }

    public float getRabbiArea() {
        return rabbiArea;
    }

    public void setRabbiArea(float rabbiArea) {
        this.rabbiArea = rabbiArea;
    }

    public float getRabbiIncome() {
        return rabbiIncome;
    }

    public void setRabbiIncome(float rabbiIncome) {
        this.rabbiIncome = rabbiIncome;
    }

    public float getUnhaliArea() {
        return unhaliArea;
    }

    public void setUnhaliArea(float unhaliArea) {
        this.unhaliArea = unhaliArea;
    }

    public float getUnhaliIncome() {
        return unhaliIncome;
    }

    public void setUnhaliIncome(float unhaliIncome) {
        this.unhaliIncome = unhaliIncome;
    }

    public float getBarmahiArea() {
        return barmahiArea;
    }

    public void setBarmahiArea(float barmahiArea) {
        this.barmahiArea = barmahiArea;
    }

    public float getBarmahiIncome() {
        return barmahiIncome;
    }

    public void setBarmahiIncome(float barmahiIncome) {
        this.barmahiIncome = barmahiIncome;
    }

    public float getKharipDoubledArea() {
        return kharipDoubledArea;
    }

    public void setKharipDoubledArea(float kharipDoubledArea) {
        this.kharipDoubledArea = kharipDoubledArea;
    }

    public float getKharipDoubledIncome() {
        return kharipDoubledIncome;
    }

    public void setKharipDoubledIncome(float kharipDoubledIncome) {
        this.kharipDoubledIncome = kharipDoubledIncome;
    }

    public float getRabbiDoubledArea() {
        return rabbiDoubledArea;
    }

    public void setRabbiDoubledArea(float rabbiDoubledArea) {
        this.rabbiDoubledArea = rabbiDoubledArea;
    }

    public float getRabbiDoubledIncome() {
        return rabbiDoubledIncome;
    }

    public void setRabbiDoubledIncome(float rabbiDoubledIncome) {
        this.rabbiDoubledIncome = rabbiDoubledIncome;
    }

    public float getTotalShetiPurakArea() {
        return totalShetiPurakArea;
    }

    public void setTotalShetiPurakArea(float totalShetiPurakArea) {
        this.totalShetiPurakArea = totalShetiPurakArea;
    }

    public float getShetipurakNetProfit() {
        return shetipurakNetProfit;
    }

    public void setShetipurakNetProfit(float shetipurakNetProfit) {
        this.shetipurakNetProfit = shetipurakNetProfit;
    }

    public float getTotalVillageArea() {
        return totalVillageArea;
    }

    public void setTotalVillageArea(float totalVillageArea) {
        this.totalVillageArea = totalVillageArea;
    }

    public double getTotalProfit() {
        return totalProfit;
    }

    public void setTotalProfit(double totalProfit) {
        this.totalProfit = totalProfit;
    }

    public float getMarksObtained() {
        return marksObtained;
    }

    public void setMarksObtained(float marksObtained) {
        this.marksObtained = marksObtained;
    }

    /**
     * The getter uses the "is" prefix and shares the field's name, following the boolean bean
     * naming style.
     */
    public boolean isPrimaryConditionSatisfied() {
        return isPrimaryConditionSatisfied;
    }
}
