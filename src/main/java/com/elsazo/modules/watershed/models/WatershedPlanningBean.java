/*
 * Holds one planned set of watershed work figures as a record mapped by Gson, with each exposed
 * field bound to the JSON key named in its @SerializedName. Lengths, widths, heights and the two
 * Hector values are floats, and the Number values are ints. The getters and setters only read and
 * write the fields, with no checks or conversions, so zero, negative or NaN values pass through
 * unchanged. isSync, latitude and longitude are Strings that carry neither Gson annotation.
 * PlanningVolumeUtil reads planned lengths, widths and the well-recharge count through these
 * getters.
 */
package com.elsazo.modules.watershed.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class WatershedPlanningBean implements Serializable {

    /**
     * Gson fills this from the "Id" key. When a key is absent, Gson leaves the field at its
     * default, so id stays null and every numeric field below stays 0.
     */
    @SerializedName("Id")
    @Expose
    private String id;
    /**
     * Float fields accept JSON numbers with fractions, such as 12.5. PlanningVolumeUtil multiplies
     * this length by the averaged height and depth taken from the map rows.
     */
    @SerializedName("CCTLength__c")
    @Expose
    private float cctLength;
    @SerializedName("CCTHector__c")
    @Expose
    private float cctHector;
    @SerializedName("DeepCCTLength__c")
    @Expose
    private float deepCCTLength;
    @SerializedName("DeepCCTHector__c")
    @Expose
    private float deepCCTHector;
    /**
     * Int fields like this one need whole JSON numbers. Gson cannot read a value such as 2.5 into
     * an int, so the whole record fails to parse.
     */
    @SerializedName("SoilDamNumber__c")
    @Expose
    private int soilDamNumber;
    @SerializedName("SoilDamLength__c")
    @Expose
    private float soilDamLength;
    @SerializedName("LBS_SGPNumber__c")
    @Expose
    private int lBS_SGPNumber;
    @SerializedName("LBS_SGPLength__c")
    @Expose
    private float lBS_SGPLength;
    @SerializedName("GabionDamNumber__c")
    @Expose
    private int gabionDamNumber;
    @SerializedName("GabionDamLength__c")
    @Expose
    private float gabionDamLength;
    /**
     * NRK length and width are both taken from this record, so only the depth in that volume comes
     * from the map rows.
     */
    @SerializedName("NRKLength__c")
    @Expose
    private float nrkLength;
    @SerializedName("NRKWidth__c")
    @Expose
    private float nrkWidth;
    @SerializedName("NalaPitchingNumber__c")
    @Expose
    private int nalaPitchingNumber;
    @SerializedName("NalaPitchingLength__c")
    @Expose
    private float nalaPitchingLength;
    /**
     * PlanningVolumeUtil multiplies this count by a fixed 1200, and only when a matching work row
     * exists on the map.
     */
    @SerializedName("WellRechargeNumber__c")
    @Expose
    private int wellRechargeNumber;
    /**
     * Inlet/outlet and WADT each have a length, a width and a Number. The volume formulas use the
     * length and width, multiplied by the averaged depth from the map.
     */
    @SerializedName("InletOutletLength__c")
    @Expose
    private float inletOutletLength;
    @SerializedName("InletOutletWidth__c")
    @Expose
    private float inletOutletWidth;
    @SerializedName("InletOutletNumber__c")
    @Expose
    private int inletOutletNumber;
    @SerializedName("WADTLength__c")
    @Expose
    private float wadtLength;
    @SerializedName("WADTWidth__c")
    @Expose
    private float wadtWidth;
    @SerializedName("WADTNumber__c")
    @Expose
    private int wadtNumber;
    /**
     * MNB and CNB pair a float length and height with an int count. The utility takes only the
     * length from here and averages the height from the map rows.
     */
    @SerializedName("MNBLength__c")
    @Expose
    private float mnbLength;
    @SerializedName("MNBHeight__c")
    @Expose
    private float mnbHeight;
    @SerializedName("MNBNumber__c")
    @Expose
    private int mnbNumber;
    @SerializedName("CNBLength__c")
    @Expose
    private float cnbLength;
    @SerializedName("CNBHeight__c")
    @Expose
    private float cnbHeight;
    @SerializedName("CNBNumber__c")
    @Expose
    private int cnbNumber;

    private String isSync;

    private String latitude;

    private String longitude;

    /**
     * Each accessor maps to exactly one field. Setter parameters such as cCTLength differ from the
     * field only in case and are always assigned to the matching field.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public float getCCTLength() {
        return cctLength;
    }

    public void setCCTLength(float cCTLength) {
        this.cctLength = cCTLength;
    }

    public float getCCTHector() {
        return cctHector;
    }

    public void setCCTHector(float cCTHector) {
        this.cctHector = cCTHector;
    }

    public float getDeepCCTLength() {
        return deepCCTLength;
    }

    public void setDeepCCTLength(float deepCCTLength) {
        this.deepCCTLength = deepCCTLength;
    }

    public float getDeepCCTHector() {
        return deepCCTHector;
    }

    public void setDeepCCTHector(float deepCCTHector) {
        this.deepCCTHector = deepCCTHector;
    }

    public int getSoilDamNumber() {
        return soilDamNumber;
    }

    public void setSoilDamNumber(int soilDamNumber) {
        this.soilDamNumber = soilDamNumber;
    }

    public float getSoilDamLength() {
        return soilDamLength;
    }

    public void setSoilDamLength(float soilDamLength) {
        this.soilDamLength = soilDamLength;
    }

    public int getLBS_SGPNumber() {
        return lBS_SGPNumber;
    }

    public void setLBS_SGPNumber(int lBS_SGPNumber) {
        this.lBS_SGPNumber = lBS_SGPNumber;
    }

    public float getLBS_SGPLength() {
        return lBS_SGPLength;
    }

    public void setLBS_SGPLength(float lBS_SGPLength) {
        this.lBS_SGPLength = lBS_SGPLength;
    }

    public int getGabionDamNumber() {
        return gabionDamNumber;
    }

    public void setGabionDamNumber(int gabionDamNumber) {
        this.gabionDamNumber = gabionDamNumber;
    }

    public float getGabionDamLength() {
        return gabionDamLength;
    }

    public void setGabionDamLength(float gabionDamLength) {
        this.gabionDamLength = gabionDamLength;
    }

    public float getNRKLength() {
        return nrkLength;
    }

    public void setNRKLength(float nRKLength) {
        this.nrkLength = nRKLength;
    }

    public float getNRKWidth() {
        return nrkWidth;
    }

    public void setNRKWidth(float nRKWidth) {
        this.nrkWidth = nRKWidth;
    }

    public int getNalaPitchingNumber() {
        return nalaPitchingNumber;
    }

    public void setNalaPitchingNumber(int nalaPitchingNumber) {
        this.nalaPitchingNumber = nalaPitchingNumber;
    }

    public float getNalaPitchingLength() {
        return nalaPitchingLength;
    }

    public void setNalaPitchingLength(float nalaPitchingLength) {
        this.nalaPitchingLength = nalaPitchingLength;
    }

    public int getWellRechargeNumber() {
        return wellRechargeNumber;
    }

    public void setWellRechargeNumber(int wellRechargeNumber) {
        this.wellRechargeNumber = wellRechargeNumber;
    }

    public float getInletOutletLength() {
        return inletOutletLength;
    }

    public void setInletOutletLength(float inletOutletLength) {
        this.inletOutletLength = inletOutletLength;
    }

    public float getInletOutletWidth() {
        return inletOutletWidth;
    }

    public void setInletOutletWidth(float inletOutletWidth) {
        this.inletOutletWidth = inletOutletWidth;
    }

    public int getInletOutletNumber() {
        return inletOutletNumber;
    }

    public void setInletOutletNumber(int inletOutletNumber) {
        this.inletOutletNumber = inletOutletNumber;
    }

    public float getWADTLength() {
        return wadtLength;
    }

    public void setWADTLength(float wADTLength) {
        this.wadtLength = wADTLength;
    }

    public float getWADTWidth() {
        return wadtWidth;
    }

    public void setWADTWidth(float wADTWidth) {
        this.wadtWidth = wADTWidth;
    }

    public int getWADTNumber() {
        return wadtNumber;
    }

    public void setWADTNumber(int wADTNumber) {
        this.wadtNumber = wADTNumber;
    }

    public float getMNBLength() {
        return mnbLength;
    }

    public void setMNBLength(float mNBLength) {
        this.mnbLength = mNBLength;
    }

    public float getMNBHeight() {
        return mnbHeight;
    }

    public void setMNBHeight(float mNBHeight) {
        this.mnbHeight = mNBHeight;
    }

    public int getMNBNumber() {
        return mnbNumber;
    }

    public void setMNBNumber(int mNBNumber) {
        this.mnbNumber = mNBNumber;
    }

    public float getCNBLength() {
        return cnbLength;
    }

    public void setCNBLength(float cNBLength) {
        this.cnbLength = cNBLength;
    }

    public float getCNBHeight() {
        return cnbHeight;
    }

    public void setCNBHeight(float cNBHeight) {
        this.cnbHeight = cNBHeight;
    }

    public int getCNBNumber() {
        return cnbNumber;
    }

    public void setCNBNumber(int cNBNumber) {
        this.cnbNumber = cNBNumber;
    }

    /**
     * isSync is held as text, not a boolean, and stays null until a setter or deserialization
     * assigns it.
     */
    public String getIsSync() {
        return isSync;
    }

    public void setIsSync(String isSync) {
        this.isSync = isSync;
    }

    public String getLatitude() {
        return latitude;
    }

    /**
     * Coordinates are kept as Strings exactly as given, with no parsing or range check.
     */
    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
}
