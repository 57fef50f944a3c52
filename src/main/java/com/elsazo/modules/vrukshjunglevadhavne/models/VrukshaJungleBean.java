/*
 * Holds one planned-unit record: the three per-stage planned-unit totals and the record id, which
 * carry server JSON names, plus local date, type, sync flag and coordinates. The presenter saves
 * it to the local database and sums its planned units into the village's work totals.
 */
package com.elsazo.modules.vrukshjunglevadhavne.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VrukshaJungleBean implements Serializable {
    /**
     * Starts empty for a new entry; after a successful POST the presenter sets it to the "id" the
     * server returns, if the response has one.
     */
    @Expose
    @SerializedName("Id")
    private String ID;
    /**
     * Kept as a string; the presenter parses it as a float when summing pending records and skips
     * it when null or empty, so a non-numeric value would throw there.
     */
    @Expose
    @SerializedName("PlannedTotalUnits__c")
    private String plannedTotalUnits;
    @Expose
    @SerializedName("PlannedTotalUnitsStg2__c")
    private String plannedTotalUnitsStg2;
    @Expose
    @SerializedName("PlannedTotalUnitsStg3__c")
    private String plannedTotalUnitsStg3;

    private String DATE;
    private String TYPE;
    /**
     * Holds the string "true" once the server has accepted the record; records saved while offline
     * are stored without this method setting it.
     */
    private String IS_SYNCH;
    private String LATITUDE;
    private String LONGITUDE;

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

    public String getPlannedTotalUnitsStg2() {
        return plannedTotalUnitsStg2;
    }

    public void setPlannedTotalUnitsStg2(String plannedTotalUnitsStg2) {
        this.plannedTotalUnitsStg2 = plannedTotalUnitsStg2;
    }

    public String getPlannedTotalUnitsStg3() {
        return plannedTotalUnitsStg3;
    }

    public void setPlannedTotalUnitsStg3(String plannedTotalUnitsStg3) {
        this.plannedTotalUnitsStg3 = plannedTotalUnitsStg3;
    }

    public String getDATE() {
        return DATE;
    }

    public void setDATE(String DATE) {
        this.DATE = DATE;
    }

    public String getTYPE() {
        return TYPE;
    }

    public void setTYPE(String TYPE) {
        this.TYPE = TYPE;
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
}
