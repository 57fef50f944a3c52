/*
 * Holds one record as a Serializable bean with five String fields and an int index. The strings
 * start null, while index starts at 1 unless setIndex changes it.
 */
package com.elsazo.modules.waterbudget.models;

import java.io.Serializable;

public class WaterBudgetVihir implements Serializable {

    private String FARMER_NAME_LOCATION,WATER_LEVEL,FROM,DATE,IS_SYNCH;
    /**
     * This is a primitive int that defaults to 1, so a fresh object reports 1 rather than 0 and
     * never null. setIndex accepts any int, including zero or negatives, without a range check.
     */
    private int index = 1;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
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

    public String getFARMER_NAME_LOCATION() {
        return FARMER_NAME_LOCATION;
    }

    public void setFARMER_NAME_LOCATION(String FARMER_NAME_LOCATION) {
        this.FARMER_NAME_LOCATION = FARMER_NAME_LOCATION;
    }

    /**
     * WATER_LEVEL is stored as text, so readings can only be compared or summed after the caller
     * parses them.
     */
    public String getWATER_LEVEL() {
        return WATER_LEVEL;
    }

    public void setWATER_LEVEL(String WATER_LEVEL) {
        this.WATER_LEVEL = WATER_LEVEL;
    }

    public String getFROM() {
        return FROM;
    }

    public void setFROM(String FROM) {
        this.FROM = FROM;
    }
}
