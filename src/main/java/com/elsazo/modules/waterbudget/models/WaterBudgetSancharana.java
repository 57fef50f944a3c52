/*
 * Holds one record of eight String values as a Serializable bean, and each field is read and
 * written only through its own getter and setter, with no checks or conversion. Nothing is
 * initialized, so unset fields read null.
 */
package com.elsazo.modules.waterbudget.models;

import java.io.Serializable;

public class WaterBudgetSancharana implements Serializable {

    /**
     * These are the same fields and accessor names as WaterBudgetPike, minus SECTION. The two are
     * unrelated types, so one cannot be passed where the other is expected.
     */
    private String  NAME,FROM,DATE,IS_SYNCH,TYPE,COUNT,CAPACITY,STORAGE;

    public String getNAME() {
        return NAME;
    }

    public void setNAME(String NAME) {
        this.NAME = NAME;
    }

    public String getFROM() {
        return FROM;
    }

    public void setFROM(String FROM) {
        this.FROM = FROM;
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

    public String getTYPE() {
        return TYPE;
    }

    public void setTYPE(String TYPE) {
        this.TYPE = TYPE;
    }

    public String getCOUNT() {
        return COUNT;
    }

    public void setCOUNT(String COUNT) {
        this.COUNT = COUNT;
    }

    public String getCAPACITY() {
        return CAPACITY;
    }

    public void setCAPACITY(String CAPACITY) {
        this.CAPACITY = CAPACITY;
    }

    public String getSTORAGE() {
        return STORAGE;
    }

    public void setSTORAGE(String STORAGE) {
        this.STORAGE = STORAGE;
    }
}
