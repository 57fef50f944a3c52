/*
 * Plain data holder for one measurement entry, mapped to a JSON record through Gson. Each @Expose
 * field names its remote key in @SerializedName. The fields cover location, village, survey
 * number, areas, paired before and after values for five items, soil testing, compost pit and a
 * row-wise total. Every value is a String, including coordinates and counts, so any numeric
 * parsing is left to callers. The class keeps its own ID field and does not extend BaseBean.
 */
package com.elsazo.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@SuppressWarnings("unused")
public class MeasurementDetailsBean implements Serializable {

    /**
     * Both coordinates are kept as text exactly as given; no range or format is checked here.
     */
    @Expose
    @SerializedName("Latitude__c")
    private String LATITUDE;
    @Expose
    @SerializedName("Longitude__c")
    private String LONGITUDE;
    /**
     * Uses the same "Id" JSON key as BaseBean, but here it is an ordinary field that is set only
     * through setID.
     */
    @Expose
    @SerializedName("Id")
    private String ID;
    private String IS_SYNCH;

    @Expose
    @SerializedName("Village__c")
    private String MEASUREMENT_VILLAGE_ID;

    @Expose
    @SerializedName("Shetkari_Name__c")
    private String MEASUREMENT_SHETKARINAME;

    /**
     * Kept as a string, so a survey number keeps any leading zeros or non-digit characters.
     */
    @Expose
    @SerializedName("Survey_Number__c")
    private String MEASUREMENT_SRNO;

    /**
     * Both areas are text, so a blank value and a zero stay distinct here.
     */
    @Expose
    @SerializedName("Area_Under_Current_Crop__c")
    private String MEASUREMENT_AREA;

    @Expose
    @SerializedName("JAArea__c")
    private String MEASUREMENT_WATERSAVED_AREA;

    /**
     * This group pairs with the before group below. Its JSON keys end in After even though the
     * field names say DURING_COMP.
     */
    @Expose
    @SerializedName("Thibak_After__c")
    private String MEASUREMENT_DURING_COMP_THIBAK;
    @Expose
    @SerializedName("Tushar_After__c")
    private String MEASUREMENT_DURING_COMP_TUSHAR;
    @Expose
    @SerializedName("Mulching_After__c")
    private String MEASUREMENT_DURING_COMP_MULCHING_PAPER;
    @Expose
    @SerializedName("BBF_After__c")
    private String MEASUREMENT_DURING_COMP_BBF;
    @Expose
    @SerializedName("Biomass_Mulching_After__c")
    private String MEASUREMENT_DURING_COMP_BIOMASS;

    /**
     * Before values, one per item, in the same order as the five after fields above.
     */
    @Expose
    @SerializedName("Thibak_Before__c")
    private String MEASUREMENT_BEFORE_COMP_THIBAK;
    @Expose
    @SerializedName("Tushar_Before__c")
    private String MEASUREMENT_BEFORE_COMP_TUSHAR;
    @Expose
    @SerializedName("Mulching_Before__c")
    private String MEASUREMENT_BEFORE_COMP_MULCHING_PAPER;
    @Expose
    @SerializedName("BBF_Before__c")
    private String MEASUREMENT_BEFORE_COMP_BBF;
    @Expose
    @SerializedName("Biomass_Mulching_Before__c")
    private String MEASUREMENT_BEFORE_COMP_BIOMASS;

    /**
     * The yes/no answer is held as a string, not a boolean, so whatever text the form or JSON
     * supplies is stored unchanged.
     */
    @Expose
    @SerializedName("Soil_Testing_Done__c")
    private String MEASUREMENT_IS_SOIL_TESTING_DONE;
    /**
     * Both counts are strings; callers must parse them and handle empty or non-numeric text.
     */
    @Expose
    @SerializedName("Soil_Type_Tested_Count__c")
    private String MEASUREMENT_SOIL_TYPES_TESTED_COUNT;
    @Expose
    @SerializedName("Soil_Testing_Count__c")
    private String MEASUREMENT_SOIL_TESTED_AMOUNT;

    /**
     * This field is private and has no getter or setter in this class, so nothing outside the
     * class can reach it except through reflection.
     */
    private String DATE;
    @Expose
    @SerializedName("Compost_Pit_Type__c")
    private String MEASUREMENT_COMPOST_PIT_TYPE;
    /**
     * Nothing here checks that this value agrees with the pit type above.
     */
    @Expose
    @SerializedName("CPArea__c")
    private String MEASUREMENT_COMPOST_PIT_TYPE_VALUE;
    private String MEASUREMENT_PHOTO;

    @Expose
    @SerializedName("Pik_Type__c")
    private String MEASUREMENT_PIK_TYPE;

    /**
     * Held as text; nothing in this class computes or checks it against the other fields.
     */
    @Expose
    @SerializedName("Total_Row_Wise__c")
    private String MEASUREMENT_TOTAL_UNITS;

    /**
     * The accessors only read and write their field. None of them validate, trim, convert or
     * default a value, so each getter returns null until its field is set or filled from JSON.
     */
    public String getLATITUDE() {
        return LATITUDE;
    }

    public void setLATITUDE(String LATITUDE) {
        this.LATITUDE = LATITUDE;
    }

    public String getLONGITUDE() {
        return LONGITUDE;
    }

    public void setLONGITUDE(String LONGITUDE) {
        this.LONGITUDE = LONGITUDE;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    /**
     * Returns the sync marker as the string it was given; this class defines no allowed values for
     * it.
     */
    public String getIS_SYNCH() {
        return IS_SYNCH;
    }

    public void setIS_SYNCH(String IS_SYNCH) {
        this.IS_SYNCH = IS_SYNCH;
    }

    public String getMEASUREMENT_VILLAGE_ID() {
        return MEASUREMENT_VILLAGE_ID;
    }

    public void setMEASUREMENT_VILLAGE_ID(String MEASUREMENT_VILLAGE_ID) {
        this.MEASUREMENT_VILLAGE_ID = MEASUREMENT_VILLAGE_ID;
    }

    public String getMEASUREMENT_SHETKARINAME() {
        return MEASUREMENT_SHETKARINAME;
    }

    public void setMEASUREMENT_SHETKARINAME(String MEASUREMENT_SHETKARINAME) {
        this.MEASUREMENT_SHETKARINAME = MEASUREMENT_SHETKARINAME;
    }

    public String getMEASUREMENT_SRNO() {
        return MEASUREMENT_SRNO;
    }

    public void setMEASUREMENT_SRNO(String MEASUREMENT_SRNO) {
        this.MEASUREMENT_SRNO = MEASUREMENT_SRNO;
    }

    public String getMEASUREMENT_AREA() {
        return MEASUREMENT_AREA;
    }

    public void setMEASUREMENT_AREA(String MEASUREMENT_AREA) {
        this.MEASUREMENT_AREA = MEASUREMENT_AREA;
    }

    public String getMEASUREMENT_WATERSAVED_AREA() {
        return MEASUREMENT_WATERSAVED_AREA;
    }

    public void setMEASUREMENT_WATERSAVED_AREA(String MEASUREMENT_WATERSAVED_AREA) {
        this.MEASUREMENT_WATERSAVED_AREA = MEASUREMENT_WATERSAVED_AREA;
    }

    /**
     * The during accessors read and write the fields stored under the After JSON keys.
     */
    public String getMEASUREMENT_DURING_COMP_THIBAK() {
        return MEASUREMENT_DURING_COMP_THIBAK;
    }

    public void setMEASUREMENT_DURING_COMP_THIBAK(String MEASUREMENT_DURING_COMP_THIBAK) {
        this.MEASUREMENT_DURING_COMP_THIBAK = MEASUREMENT_DURING_COMP_THIBAK;
    }

    public String getMEASUREMENT_DURING_COMP_TUSHAR() {
        return MEASUREMENT_DURING_COMP_TUSHAR;
    }

    public void setMEASUREMENT_DURING_COMP_TUSHAR(String MEASUREMENT_DURING_COMP_TUSHAR) {
        this.MEASUREMENT_DURING_COMP_TUSHAR = MEASUREMENT_DURING_COMP_TUSHAR;
    }

    public String getMEASUREMENT_DURING_COMP_MULCHING_PAPER() {
        return MEASUREMENT_DURING_COMP_MULCHING_PAPER;
    }

    public void setMEASUREMENT_DURING_COMP_MULCHING_PAPER(String MEASUREMENT_DURING_COMP_MULCHING_PAPER) {
        this.MEASUREMENT_DURING_COMP_MULCHING_PAPER = MEASUREMENT_DURING_COMP_MULCHING_PAPER;
    }

    public String getMEASUREMENT_DURING_COMP_BBF() {
        return MEASUREMENT_DURING_COMP_BBF;
    }

    public void setMEASUREMENT_DURING_COMP_BBF(String MEASUREMENT_DURING_COMP_BBF) {
        this.MEASUREMENT_DURING_COMP_BBF = MEASUREMENT_DURING_COMP_BBF;
    }

    public String getMEASUREMENT_DURING_COMP_BIOMASS() {
        return MEASUREMENT_DURING_COMP_BIOMASS;
    }

    public void setMEASUREMENT_DURING_COMP_BIOMASS(String MEASUREMENT_DURING_COMP_BIOMASS) {
        this.MEASUREMENT_DURING_COMP_BIOMASS = MEASUREMENT_DURING_COMP_BIOMASS;
    }

    /**
     * The before accessors mirror the during ones above, field for field.
     */
    public String getMEASUREMENT_BEFORE_COMP_THIBAK() {
        return MEASUREMENT_BEFORE_COMP_THIBAK;
    }

    public void setMEASUREMENT_BEFORE_COMP_THIBAK(String MEASUREMENT_BEFORE_COMP_THIBAK) {
        this.MEASUREMENT_BEFORE_COMP_THIBAK = MEASUREMENT_BEFORE_COMP_THIBAK;
    }

    public String getMEASUREMENT_BEFORE_COMP_TUSHAR() {
        return MEASUREMENT_BEFORE_COMP_TUSHAR;
    }

    public void setMEASUREMENT_BEFORE_COMP_TUSHAR(String MEASUREMENT_BEFORE_COMP_TUSHAR) {
        this.MEASUREMENT_BEFORE_COMP_TUSHAR = MEASUREMENT_BEFORE_COMP_TUSHAR;
    }

    public String getMEASUREMENT_BEFORE_COMP_MULCHING_PAPER() {
        return MEASUREMENT_BEFORE_COMP_MULCHING_PAPER;
    }

    public void setMEASUREMENT_BEFORE_COMP_MULCHING_PAPER(String MEASUREMENT_BEFORE_COMP_MULCHING_PAPER) {
        this.MEASUREMENT_BEFORE_COMP_MULCHING_PAPER = MEASUREMENT_BEFORE_COMP_MULCHING_PAPER;
    }

    public String getMEASUREMENT_BEFORE_COMP_BBF() {
        return MEASUREMENT_BEFORE_COMP_BBF;
    }

    public void setMEASUREMENT_BEFORE_COMP_BBF(String MEASUREMENT_BEFORE_COMP_BBF) {
        this.MEASUREMENT_BEFORE_COMP_BBF = MEASUREMENT_BEFORE_COMP_BBF;
    }

    public String getMEASUREMENT_BEFORE_COMP_BIOMASS() {
        return MEASUREMENT_BEFORE_COMP_BIOMASS;
    }

    public void setMEASUREMENT_BEFORE_COMP_BIOMASS(String MEASUREMENT_BEFORE_COMP_BIOMASS) {
        this.MEASUREMENT_BEFORE_COMP_BIOMASS = MEASUREMENT_BEFORE_COMP_BIOMASS;
    }

    /**
     * Returns the stored text, so callers compare strings rather than test a boolean.
     */
    public String getMEASUREMENT_IS_SOIL_TESTING_DONE() {
        return MEASUREMENT_IS_SOIL_TESTING_DONE;
    }

    public void setMEASUREMENT_IS_SOIL_TESTING_DONE(String MEASUREMENT_IS_SOIL_TESTING_DONE) {
        this.MEASUREMENT_IS_SOIL_TESTING_DONE = MEASUREMENT_IS_SOIL_TESTING_DONE;
    }

    public String getMEASUREMENT_SOIL_TYPES_TESTED_COUNT() {
        return MEASUREMENT_SOIL_TYPES_TESTED_COUNT;
    }

    public void setMEASUREMENT_SOIL_TYPES_TESTED_COUNT(String MEASUREMENT_SOIL_TYPES_TESTED_COUNT) {
        this.MEASUREMENT_SOIL_TYPES_TESTED_COUNT = MEASUREMENT_SOIL_TYPES_TESTED_COUNT;
    }

    /**
     * Returns the raw count text; an empty or non-numeric value reaches the caller unchanged.
     */
    public String getMEASUREMENT_SOIL_TESTED_AMOUNT() {
        return MEASUREMENT_SOIL_TESTED_AMOUNT;
    }

    public void setMEASUREMENT_SOIL_TESTED_AMOUNT(String MEASUREMENT_SOIL_TESTED_AMOUNT) {
        this.MEASUREMENT_SOIL_TESTED_AMOUNT = MEASUREMENT_SOIL_TESTED_AMOUNT;
    }

    public String getMEASUREMENT_COMPOST_PIT_TYPE() {
        return MEASUREMENT_COMPOST_PIT_TYPE;
    }

    public void setMEASUREMENT_COMPOST_PIT_TYPE(String MEASUREMENT_COMPOST_PIT_TYPE) {
        this.MEASUREMENT_COMPOST_PIT_TYPE = MEASUREMENT_COMPOST_PIT_TYPE;
    }

    public String getMEASUREMENT_COMPOST_PIT_TYPE_VALUE() {
        return MEASUREMENT_COMPOST_PIT_TYPE_VALUE;
    }

    public void setMEASUREMENT_COMPOST_PIT_TYPE_VALUE(String MEASUREMENT_COMPOST_PIT_TYPE_VALUE) {
        this.MEASUREMENT_COMPOST_PIT_TYPE_VALUE = MEASUREMENT_COMPOST_PIT_TYPE_VALUE;
    }

    /**
     * Because the photo may be left out of the JSON, these accessors are the way code in this
     * program reads and sets it.
     */
    public String getMEASUREMENT_PHOTO() {
        return MEASUREMENT_PHOTO;
    }

    public void setMEASUREMENT_PHOTO(String MEASUREMENT_PHOTO) {
        this.MEASUREMENT_PHOTO = MEASUREMENT_PHOTO;
    }

    public String getMEASUREMENT_PIK_TYPE() {
        return MEASUREMENT_PIK_TYPE;
    }

    public void setMEASUREMENT_PIK_TYPE(String MEASUREMENT_PIK_TYPE) {
        this.MEASUREMENT_PIK_TYPE = MEASUREMENT_PIK_TYPE;
    }

    /**
     * Returns the stored total text; nothing here recomputes it from the other fields.
     */
    public String getMEASUREMENT_TOTAL_UNITS() {
        return MEASUREMENT_TOTAL_UNITS;
    }

    public void setMEASUREMENT_TOTAL_UNITS(String MEASUREMENT_TOTAL_UNITS) {
        this.MEASUREMENT_TOTAL_UNITS = MEASUREMENT_TOTAL_UNITS;
    }
}
