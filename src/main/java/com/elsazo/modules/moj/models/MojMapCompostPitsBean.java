/*
 * Serializable data holder for one compost-pits entry. Its getters and setters pass the String
 * fields through unchanged.
 */
package com.elsazo.modules.moj.models;

import java.io.Serializable;

public class MojMapCompostPitsBean implements Serializable {
    private String CompostPits_ID;
    private String DATE;

    /**
     * The count is kept as text, so callers must parse it before doing any arithmetic with it, and
     * an unset count reads null, not zero.
     */
    private String CompostPits_Count;

    private String IS_SYNCH;

    private String CompostPits_Owner;
    private String CompostPits_Area;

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

    public String getCompostPits_ID() {
        return CompostPits_ID;
    }

    public void setCompostPits_ID(String CompostPits_ID) {
        this.CompostPits_ID = CompostPits_ID;
    }

    public String getCompostPits_Count() {
        return CompostPits_Count;
    }

    public void setCompostPits_Count(String CompostPits_Count) {
        this.CompostPits_Count = CompostPits_Count;
    }

    public String getCompostPits_Owner() {
        return CompostPits_Owner;
    }

    public void setCompostPits_Owner(String CompostPits_Owner) {
        this.CompostPits_Owner = CompostPits_Owner;
    }

    public String getCompostPits_Area() {
        return CompostPits_Area;
    }

    public void setCompostPits_Area(String CompostPits_Area) {
        this.CompostPits_Area = CompostPits_Area;
    }
}
