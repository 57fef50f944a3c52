/*
 * Holds one mati punarjivan record as plain String fields with getters and setters, mapped to
 * remote JSON keys through Gson annotations. Most fields carry a v_, r_ or u_ prefix, and the
 * adapter pairs the v_, r_ and u_ totals with the varshik, rabbi and unhali season labels. Being
 * Serializable lets the entry list pass a bean to the edit screen as an Intent extra.
 */
package com.elsazo.modules.matipunarjivitkarane.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Every field is a String, so Java serialization of the whole bean needs no other Serializable
 * types.
 */
public class MatiPunarjivanBean implements Serializable {

    @Expose
    @SerializedName("Id")
    private String ID;

    @Expose
    @SerializedName("OwnerName__c")
    private String OWNER_NAME;

    @Expose
    @SerializedName("SurveyNumber__c")
    private String surveyNumber;

    /**
     * These five fields have no Gson annotations, so an Expose-only Gson leaves them out of JSON.
     * Java serialization still carries them because they are ordinary non-transient fields.
     */
    private String DATE;
    private String LONGITUDE;
    private String LATITUDE;
    private String TYPE;
    private String IS_SYNC;

    /**
     * Like every field here, a value kept as text; nothing in this class parses or checks it.
     */
    @Expose
    @SerializedName("PlannedTotalUnits__c")
    private String plannedTotalUnits;

    /**
     * The v_ group has eight fields. It is the only group with organicFertilizers, while r_ and u_
     * have seven each.
     */
    @Expose
    @SerializedName("v_bioDynamicUpchar__c")
    private String v_bioDynamicUpchar;

    @Expose
    @SerializedName("v_biogasSlurry__c")
    private String v_biogasSlurry;

    @Expose
    @SerializedName("v_compostKhadda__c")
    private String v_compostKhadda;

    @Expose
    @SerializedName("v_vermicompost__c")
    private String v_vermicompost;

    @Expose
    @SerializedName("v_hiravalichiKhate__c")
    private String v_hiravalichiKhate;

    @Expose
    @SerializedName("v_organicFertilizers__c")
    private String v_organicFertilizers;

    @Expose
    @SerializedName("v_nadep__c")
    private String v_nadep;

    @Expose
    @SerializedName("v_rotawetarSlasherMulcherFlailMower__c")
    private String v_rotawetarSlasherMulcherFlailMower;

    /**
     * The r_ fields repeat the v_ names except organicFertilizers.
     */
    @Expose
    @SerializedName("r_bioDynamicUpchar__c")
    private String r_bioDynamicUpchar;

    @Expose
    @SerializedName("r_biogasSlurry__c")
    private String r_biogasSlurry;

    @Expose
    @SerializedName("r_compostKhadda__c")
    private String r_compostKhadda;

    @Expose
    @SerializedName("r_vermicompost__c")
    private String r_vermicompost;

    @Expose
    @SerializedName("r_hiravalichiKhate__c")
    private String r_hiravalichiKhate;

    @Expose
    @SerializedName("r_nadep__c")
    private String r_nadep;

    @Expose
    @SerializedName("r_rotawetarSlasherMulcherFlailMower__c")
    private String r_rotawetarSlasherMulcherFlailMower;

    /**
     * The u_ group uses the same seven names as r_.
     */
    @Expose
    @SerializedName("u_bioDynamicUpchar__c")
    private String u_bioDynamicUpchar;

    @Expose
    @SerializedName("u_biogasSlurry__c")
    private String u_biogasSlurry;

    @Expose
    @SerializedName("u_compostKhadda__c")
    private String u_compostKhadda;

    @Expose
    @SerializedName("u_vermicompost__c")
    private String u_vermicompost;

    @Expose
    @SerializedName("u_hiravalichiKhate__c")
    private String u_hiravalichiKhate;

    @Expose
    @SerializedName("u_nadep__c")
    private String u_nadep;

    @Expose
    @SerializedName("u_rotawetarSlasherMulcherFlailMower__c")
    private String u_rotawetarSlasherMulcherFlailMower;

    /**
     * Per-prefix totals stored as strings. The adapter shows v_totalEntries as is and checks all
     * three with TextUtils.isEmpty and Integer.parseInt, so each should be null, empty or a
     * decimal integer.
     */
    @Expose
    @SerializedName("v_totalEntries__c")
    private String v_totalEntries;

    @Expose
    @SerializedName("r_totalEntries__c")
    private String r_totalEntries;

    @Expose
    @SerializedName("u_totalEntries__c")
    private String u_totalEntries;

    /**
     * The accessors below store and return the reference as given, with no trimming, parsing or
     * null checks, so null or empty values come back unchanged.
     */
    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getOWNER_NAME() {
        return OWNER_NAME;
    }

    public void setOWNER_NAME(String OWNER_NAME) {
        this.OWNER_NAME = OWNER_NAME;
    }

    public String getSurveyNumber() {
        return surveyNumber;
    }

    public void setSurveyNumber(String surveyNumber) {
        this.surveyNumber = surveyNumber;
    }

    /**
     * The DATE, LONGITUDE, LATITUDE, TYPE and IS_SYNC accessors work like the others, but Gson
     * with Expose required never fills or writes these fields.
     */
    public String getDATE() {
        return DATE;
    }

    public void setDATE(String DATE) {
        this.DATE = DATE;
    }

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

    public String getTYPE() {
        return TYPE;
    }

    public void setTYPE(String TYPE) {
        this.TYPE = TYPE;
    }

    public String getIS_SYNC() {
        return IS_SYNC;
    }

    public void setIS_SYNC(String IS_SYNC) {
        this.IS_SYNC = IS_SYNC;
    }

    public String getPlannedTotalUnits() {
        return plannedTotalUnits;
    }

    public void setPlannedTotalUnits(String plannedTotalUnits) {
        this.plannedTotalUnits = plannedTotalUnits;
    }

    /**
     * v_ accessors. setV_organicFertilizers has no r_ or u_ counterpart.
     */
    public String getV_bioDynamicUpchar() {
        return v_bioDynamicUpchar;
    }

    public void setV_bioDynamicUpchar(String v_bioDynamicUpchar) {
        this.v_bioDynamicUpchar = v_bioDynamicUpchar;
    }

    public String getV_biogasSlurry() {
        return v_biogasSlurry;
    }

    public void setV_biogasSlurry(String v_biogasSlurry) {
        this.v_biogasSlurry = v_biogasSlurry;
    }

    public String getV_compostKhadda() {
        return v_compostKhadda;
    }

    public void setV_compostKhadda(String v_compostKhadda) {
        this.v_compostKhadda = v_compostKhadda;
    }

    public String getV_vermicompost() {
        return v_vermicompost;
    }

    public void setV_vermicompost(String v_vermicompost) {
        this.v_vermicompost = v_vermicompost;
    }

    public String getV_hiravalichiKhate() {
        return v_hiravalichiKhate;
    }

    public void setV_hiravalichiKhate(String v_hiravalichiKhate) {
        this.v_hiravalichiKhate = v_hiravalichiKhate;
    }

    public String getV_organicFertilizers() {
        return v_organicFertilizers;
    }

    public void setV_organicFertilizers(String v_organicFertilizers) {
        this.v_organicFertilizers = v_organicFertilizers;
    }

    public String getV_nadep() {
        return v_nadep;
    }

    public void setV_nadep(String v_nadep) {
        this.v_nadep = v_nadep;
    }

    public String getV_rotawetarSlasherMulcherFlailMower() {
        return v_rotawetarSlasherMulcherFlailMower;
    }

    public void setV_rotawetarSlasherMulcherFlailMower(String v_rotawetarSlasherMulcherFlailMower) {
        this.v_rotawetarSlasherMulcherFlailMower = v_rotawetarSlasherMulcherFlailMower;
    }

    /**
     * r_ accessors, one pair for each of the seven r_ fields.
     */
    public String getR_bioDynamicUpchar() {
        return r_bioDynamicUpchar;
    }

    public void setR_bioDynamicUpchar(String r_bioDynamicUpchar) {
        this.r_bioDynamicUpchar = r_bioDynamicUpchar;
    }

    public String getR_biogasSlurry() {
        return r_biogasSlurry;
    }

    public void setR_biogasSlurry(String r_biogasSlurry) {
        this.r_biogasSlurry = r_biogasSlurry;
    }

    public String getR_compostKhadda() {
        return r_compostKhadda;
    }

    public void setR_compostKhadda(String r_compostKhadda) {
        this.r_compostKhadda = r_compostKhadda;
    }

    public String getR_vermicompost() {
        return r_vermicompost;
    }

    public void setR_vermicompost(String r_vermicompost) {
        this.r_vermicompost = r_vermicompost;
    }

    public String getR_hiravalichiKhate() {
        return r_hiravalichiKhate;
    }

    public void setR_hiravalichiKhate(String r_hiravalichiKhate) {
        this.r_hiravalichiKhate = r_hiravalichiKhate;
    }

    public String getR_nadep() {
        return r_nadep;
    }

    public void setR_nadep(String r_nadep) {
        this.r_nadep = r_nadep;
    }

    public String getR_rotawetarSlasherMulcherFlailMower() {
        return r_rotawetarSlasherMulcherFlailMower;
    }

    public void setR_rotawetarSlasherMulcherFlailMower(String r_rotawetarSlasherMulcherFlailMower) {
        this.r_rotawetarSlasherMulcherFlailMower = r_rotawetarSlasherMulcherFlailMower;
    }

    /**
     * u_ accessors, one pair for each of the seven u_ fields.
     */
    public String getU_bioDynamicUpchar() {
        return u_bioDynamicUpchar;
    }

    public void setU_bioDynamicUpchar(String u_bioDynamicUpchar) {
        this.u_bioDynamicUpchar = u_bioDynamicUpchar;
    }

    public String getU_biogasSlurry() {
        return u_biogasSlurry;
    }

    public void setU_biogasSlurry(String u_biogasSlurry) {
        this.u_biogasSlurry = u_biogasSlurry;
    }

    public String getU_compostKhadda() {
        return u_compostKhadda;
    }

    public void setU_compostKhadda(String u_compostKhadda) {
        this.u_compostKhadda = u_compostKhadda;
    }

    public String getU_vermicompost() {
        return u_vermicompost;
    }

    public void setU_vermicompost(String u_vermicompost) {
        this.u_vermicompost = u_vermicompost;
    }

    public String getU_hiravalichiKhate() {
        return u_hiravalichiKhate;
    }

    public void setU_hiravalichiKhate(String u_hiravalichiKhate) {
        this.u_hiravalichiKhate = u_hiravalichiKhate;
    }

    public String getU_nadep() {
        return u_nadep;
    }

    public void setU_nadep(String u_nadep) {
        this.u_nadep = u_nadep;
    }

    public String getU_rotawetarSlasherMulcherFlailMower() {
        return u_rotawetarSlasherMulcherFlailMower;
    }

    public void setU_rotawetarSlasherMulcherFlailMower(String u_rotawetarSlasherMulcherFlailMower) {
        this.u_rotawetarSlasherMulcherFlailMower = u_rotawetarSlasherMulcherFlailMower;
    }


    /**
     * Totals are returned untouched. A value such as "03" shows as "03" in the row but parses to 3
     * for the season check in the adapter.
     */
    public String getV_totalEntries() {
        return v_totalEntries;
    }

    public void setV_totalEntries(String v_totalEntries) {
        this.v_totalEntries = v_totalEntries;
    }

    public String getR_totalEntries() {
        return r_totalEntries;
    }

    public void setR_totalEntries(String r_totalEntries) {
        this.r_totalEntries = r_totalEntries;
    }

    public String getU_totalEntries() {
        return u_totalEntries;
    }

    public void setU_totalEntries(String u_totalEntries) {
        this.u_totalEntries = u_totalEntries;
    }
}
