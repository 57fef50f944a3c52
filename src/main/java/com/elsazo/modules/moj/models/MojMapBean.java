/*
 * Serializable data holder for one saved manpower row, which lets the list fragment put a row into
 * a Bundle with putSerializable when it opens the edit form. Every field except IS_BJSWORK is a
 * String. This includes the coordinates and all the measurements, so nothing is parsed or checked
 * here, and callers must convert the values themselves. Each getter returns its field as it was
 * last set, and String fields stay null until their setter has been called. Setters store the
 * given value unchanged.
 */
package com.elsazo.modules.moj.models;

import java.io.Serializable;

public class MojMapBean implements Serializable {
    /**
     * The list fragment passes this value to DatabaseHandler.isLocalId to choose between deleting
     * the row locally and deleting it on the server. It also uses the value as the ID for the
     * server delete call.
     */
    private String ID;
    private String PLANINGID;
    private String DATE;
    private String IS_SYNCH;
    private String TYPE;
    private String NAME;
    private String ROW_NUMBER;
    private String HOLE_NUMBER;
    /**
     * The bandh size values and the volume are kept as text. Any arithmetic between them has to
     * parse them first, and an empty or non-numeric entry would make that parsing fail.
     */
    private String BANDH_LENGTH;
    private String BANDH_HEIGHT;
    private String BANDH_DEPTH;
    private String VOLUME;
    private String SIGN;
    private String BANDH_NUMBER;
    private String WATER_LENGTH;
    private String STHAN;
    private String UNIT;
    /**
     * Latitude and longitude are stored as strings, not as numbers, so any precision depends on
     * how the text was written when the row was saved.
     */
    private String LATITUDE;
    private String LONGITUDE;
    private String MARKS;
    private String TREATMENT;
    private String PHOTO_KEY;
    /**
     * The only primitive field: it reads 0 until it is set, whereas the other fields read null.
     */
    private int IS_BJSWORK;
    private String VILLAGE;
    private String SANDPANI_TYPE;
    private String measurementUnit;

    public String getSANDPANI_TYPE() {
        return SANDPANI_TYPE;
    }

    public void setSANDPANI_TYPE(String SANDPANI_TYPE) {
        this.SANDPANI_TYPE = SANDPANI_TYPE;
    }

    public String getVILLAGE() {
        return VILLAGE;
    }

    public void setVILLAGE(String VILLAGE) {
        this.VILLAGE = VILLAGE;
    }

    public int getIS_BJSWORK() {
        return IS_BJSWORK;
    }

    public void setIS_BJSWORK(int IS_BJSWORK) {
        this.IS_BJSWORK = IS_BJSWORK;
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

    public String getTREATMENT() {
        return TREATMENT;
    }

    public void setTREATMENT(String TREATMENT) {
        this.TREATMENT = TREATMENT;
    }

    public String getPLANINGID() {
        return PLANINGID;
    }

    public void setPLANINGID(String PLANINGID) {
        this.PLANINGID = PLANINGID;
    }

    public String getUNIT() {
        return UNIT;
    }

    public void setUNIT(String UNIT) {
        this.UNIT = UNIT;
    }

    public String getPHOTO_KEY() {
        return PHOTO_KEY;
    }

    public void setPHOTO_KEY(String PHOTO_KEY) {
        this.PHOTO_KEY = PHOTO_KEY;
    }

    public String getMARKS() {
        return MARKS;
    }

    public void setMARKS(String MARKS) {
        this.MARKS = MARKS;
    }

    public String getTYPE() {
        return TYPE;
    }

    public void setTYPE(String TYPE) {
        this.TYPE = TYPE;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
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

    public String getNAME() {
        return NAME;
    }

    public void setNAME(String NAME) {
        this.NAME = NAME;
    }

    public String getROW_NUMBER() {
        return ROW_NUMBER;
    }

    public void setROW_NUMBER(String ROW_NUMBER) {
        this.ROW_NUMBER = ROW_NUMBER;
    }

    public String getHOLE_NUMBER() {
        return HOLE_NUMBER;
    }

    public void setHOLE_NUMBER(String HOLE_NUMBER) {
        this.HOLE_NUMBER = HOLE_NUMBER;
    }

    public String getBANDH_LENGTH() {
        return BANDH_LENGTH;
    }

    public void setBANDH_LENGTH(String BANDH_LENGTH) {
        this.BANDH_LENGTH = BANDH_LENGTH;
    }

    public String getBANDH_HEIGHT() {
        return BANDH_HEIGHT;
    }

    public void setBANDH_HEIGHT(String BANDH_HEIGHT) {
        this.BANDH_HEIGHT = BANDH_HEIGHT;
    }

    public String getBANDH_DEPTH() {
        return BANDH_DEPTH;
    }

    public void setBANDH_DEPTH(String BANDH_DEPTH) {
        this.BANDH_DEPTH = BANDH_DEPTH;
    }

    public String getVOLUME() {
        return VOLUME;
    }

    public void setVOLUME(String VOLUME) {
        this.VOLUME = VOLUME;
    }

    public String getSIGN() {
        return SIGN;
    }

    public void setSIGN(String SIGN) {
        this.SIGN = SIGN;
    }

    public String getBANDH_NUMBER() {
        return BANDH_NUMBER;
    }

    public void setBANDH_NUMBER(String BANDH_NUMBER) {
        this.BANDH_NUMBER = BANDH_NUMBER;
    }

    public String getWATER_LENGTH() {
        return WATER_LENGTH;
    }

    public void setWATER_LENGTH(String WATER_LENGTH) {
        this.WATER_LENGTH = WATER_LENGTH;
    }

    public String getSTHAN() {
        return STHAN;
    }

    public void setSTHAN(String STHAN) {
        this.STHAN = STHAN;
    }

    public String getMeasurementUnit() {
        return measurementUnit;
    }

    public void setMeasurementUnit(String measurementUnit) {
        this.measurementUnit = measurementUnit;
    }
}
