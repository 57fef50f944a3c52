/*
 * Serializable data holder for one soil-testing entry. Its getters and setters pass the String
 * fields through unchanged.
 */
package com.elsazo.modules.moj.models;

import java.io.Serializable;

public class MojMapSoilTestingBean implements Serializable {
    private String SoilTesting_ID;
    private String DATE;

    /**
     * Like the other fields, the count is a String that starts as null. Callers parse it when they
     * need a number.
     */
    private String SoilTesting_Count;

    private String IS_SYNCH;

    private String SoilTesting_Owner;
    private String SoilTesting_Area;

    public String getSoilTesting_Owner() {
        return SoilTesting_Owner;
    }

    public void setSoilTesting_Owner(String SoilTesting_Owner) {
        this.SoilTesting_Owner = SoilTesting_Owner;
    }

    public String getSoilTesting_Area() {
        return SoilTesting_Area;
    }

    public void setSoilTesting_Area(String SoilTesting_Area) {
        this.SoilTesting_Area = SoilTesting_Area;
    }

    public String getIS_SYNCH() {
        return IS_SYNCH;
    }

    public void setIS_SYNCH(String IS_SYNCH) {
        this.IS_SYNCH = IS_SYNCH;
    }

    public String getDATE() {
        return DATE;
    }

    public void setDATE(String DATE) {
        this.DATE = DATE;
    }

    public String getSoilTesting_ID() {
        return SoilTesting_ID;
    }

    public void setSoilTesting_ID(String SoilTesting_ID) {
        this.SoilTesting_ID = SoilTesting_ID;
    }

    public String getSoilTesting_Count() {
        return SoilTesting_Count;
    }

    public void setSoilTesting_Count(String SoilTesting_Count) {
        this.SoilTesting_Count = SoilTesting_Count;
    }
}
