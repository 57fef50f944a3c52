/*
 * Serializable holder for one field record, with every value stored as a String: server Id,
 * coordinates, photo, sync flag, date, planned units for three stages, survey number and meadow
 * land. When Gson is set to require @Expose, only the annotated fields are mapped, under the JSON
 * keys named in @SerializedName; the other five stay local. The presenter parses the planned-unit
 * values with Float.parseFloat, so they must be null or numeric text.
 */
package com.elsazo.modules.sanrakshitkurankshetra.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SanrakshitKurankshetraBean implements Serializable {

    /**
     * Filled from the "Id" key; after a post, the presenter overwrites it with the Id returned in
     * the server's "Records" array.
     */
    @Expose
    @SerializedName("Id")
    private String ID;
    private String LATITUDE;
    private String LONGITUDE;
    private String photo;

    /**
     * The presenter sets this to the text "true" after the server accepts the record. The offline
     * and failed-post paths save the record without touching it.
     */
    private String IS_SYNCH;
    private String DATE;


    /**
     * When summing pending records, the presenter skips a null value here. Non-numeric text makes
     * Float.parseFloat throw.
     */
    @Expose
    @SerializedName("PlannedTotalUnits__c")
    private String plannedTotalUnits;
    @Expose
    @SerializedName("PlannedTotalUnitsStg2__c")
    private String plannedTotalUnitsStage2;
    @Expose
    @SerializedName("PlannedTotalUnitsStg3__c")
    private String plannedTotalUnitsStage3;
    @Expose
    @SerializedName("surveynumberofthefield")
    private String surveyNumberOfTheField;
    @Expose
    @SerializedName("meadowLand")
    private String meadowLand;

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getPlannedTotalUnits() {
        return plannedTotalUnits;
    }

    public void setPlannedTotalUnits(String plannedTotalUnits) {
        this.plannedTotalUnits = plannedTotalUnits;
    }

    public String getPlannedTotalUnitsStage2() {
        return plannedTotalUnitsStage2;
    }

    public void setPlannedTotalUnitsStage2(String plannedTotalUnitsStage2) {
        this.plannedTotalUnitsStage2 = plannedTotalUnitsStage2;
    }

    public String getPlannedTotalUnitsStage3() {
        return plannedTotalUnitsStage3;
    }

    public void setPlannedTotalUnitsStage3(String plannedTotalUnitsStage3) {
        this.plannedTotalUnitsStage3 = plannedTotalUnitsStage3;
    }

    public String getSurveyNumberOfTheField() {
        return surveyNumberOfTheField;
    }

    public void setSurveyNumberOfTheField(String surveyNumberOfTheField) {
        this.surveyNumberOfTheField = surveyNumberOfTheField;
    }

    public String getMeadowLand() {
        return meadowLand;
    }

    public void setMeadowLand(String meadowLand) {
        this.meadowLand = meadowLand;
    }

    /**
     * Explicit no-argument constructor, so Gson and callers can build an empty bean and fill it
     * through the setters.
     */
    public SanrakshitKurankshetraBean() {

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

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }
}
