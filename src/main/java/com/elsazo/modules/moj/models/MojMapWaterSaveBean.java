/*
 * Serializable data holder for one water-saving entry, so it can travel in a Bundle like the other
 * module beans. All of its fields are Strings that stay null until they are set. Its getters and
 * setters pass values through unchanged, with no parsing, defaults or checks, so any numeric
 * meaning of the area or SINCHAN values is handled by whoever reads them.
 */
package com.elsazo.modules.moj.models;

import java.io.Serializable;

public class MojMapWaterSaveBean implements Serializable {

    /**
     * Identifier of the entry, held as text like every other field in this class.
     */
    private String ID;
    private String DATE;
    private String PHOTO_KEY;
    private String TREATMENT;
    private String NAME;
    /**
     * AREA1 and AREA2 are two separate free-text values. Nothing in this class links or totals
     * them.
     */
    private String AREA1;
    private String AREA2;
    /**
     * The sync marker is a String rather than a boolean, so callers compare its text and must
     * handle null for an entry that has never been set.
     */
    private String IS_SYNCH;

    /**
     * Each of these six fields has a counterpart in the next group with the NIYOJIT_ prefix and
     * the same suffix: THIBAK, TUSHAR, MALCHING, SHEDNET, HARIT and BBF. The two values of a pair
     * are stored independently.
     */
    private String THIBAK_SINCHAN;
    private String TUSHAR_SINCHAN;
    private String MALCHING_SINCHAN;
    private String SHEDNET_SINCHAN;
    private String HARIT_SINCHAN;
    private String BBF_SINCHAN;

    /**
     * The prefixed counterparts of the six fields above. This group lists SHEDNET first, and its
     * getters and setters appear in that same order.
     */
    private String NIYOJIT_SHEDNET_SINCHAN;
    private String NIYOJIT_THIBAK_SINCHAN;
    private String NIYOJIT_TUSHAR_SINCHAN;
    private String NIYOJIT_MALCHING_SINCHAN;
    private String NIYOJIT_HARIT_SINCHAN;
    private String NIYOJIT_BBF_SINCHAN;


    public String getNIYOJIT_SHEDNET_SINCHAN() {
        return NIYOJIT_SHEDNET_SINCHAN;
    }

    public void setNIYOJIT_SHEDNET_SINCHAN(String NIYOJIT_SHEDNET_SINCHAN) {
        this.NIYOJIT_SHEDNET_SINCHAN = NIYOJIT_SHEDNET_SINCHAN;
    }

    public String getNIYOJIT_THIBAK_SINCHAN() {
        return NIYOJIT_THIBAK_SINCHAN;
    }

    public void setNIYOJIT_THIBAK_SINCHAN(String NIYOJIT_THIBAK_SINCHAN) {
        this.NIYOJIT_THIBAK_SINCHAN = NIYOJIT_THIBAK_SINCHAN;
    }

    public String getNIYOJIT_TUSHAR_SINCHAN() {
        return NIYOJIT_TUSHAR_SINCHAN;
    }

    public void setNIYOJIT_TUSHAR_SINCHAN(String NIYOJIT_TUSHAR_SINCHAN) {
        this.NIYOJIT_TUSHAR_SINCHAN = NIYOJIT_TUSHAR_SINCHAN;
    }

    public String getNIYOJIT_MALCHING_SINCHAN() {
        return NIYOJIT_MALCHING_SINCHAN;
    }

    public void setNIYOJIT_MALCHING_SINCHAN(String NIYOJIT_MALCHING_SINCHAN) {
        this.NIYOJIT_MALCHING_SINCHAN = NIYOJIT_MALCHING_SINCHAN;
    }

    public String getNIYOJIT_HARIT_SINCHAN() {
        return NIYOJIT_HARIT_SINCHAN;
    }

    public void setNIYOJIT_HARIT_SINCHAN(String NIYOJIT_HARIT_SINCHAN) {
        this.NIYOJIT_HARIT_SINCHAN = NIYOJIT_HARIT_SINCHAN;
    }

    public String getNIYOJIT_BBF_SINCHAN() {
        return NIYOJIT_BBF_SINCHAN;
    }

    public void setNIYOJIT_BBF_SINCHAN(String NIYOJIT_BBF_SINCHAN) {
        this.NIYOJIT_BBF_SINCHAN = NIYOJIT_BBF_SINCHAN;
    }


    public String getPHOTO_KEY() {
        return PHOTO_KEY;
    }

    public void setPHOTO_KEY(String PHOTO_KEY) {
        this.PHOTO_KEY = PHOTO_KEY;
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

    public String getTREATMENT() {
        return TREATMENT;
    }

    public void setTREATMENT(String TREATMENT) {
        this.TREATMENT = TREATMENT;
    }

    public String getNAME() {
        return NAME;
    }

    public void setNAME(String NAME) {
        this.NAME = NAME;
    }

    public String getAREA1() {
        return AREA1;
    }

    public void setAREA1(String AREA1) {
        this.AREA1 = AREA1;
    }

    public String getAREA2() {
        return AREA2;
    }

    public void setAREA2(String AREA2) {
        this.AREA2 = AREA2;
    }

    public String getIS_SYNCH() {
        return IS_SYNCH;
    }

    public void setIS_SYNCH(String IS_SYNCH) {
        this.IS_SYNCH = IS_SYNCH;
    }

    public String getTHIBAK_SINCHAN() {
        return THIBAK_SINCHAN;
    }

    public void setTHIBAK_SINCHAN(String THIBAK_SINCHAN) {
        this.THIBAK_SINCHAN = THIBAK_SINCHAN;
    }

    public String getTUSHAR_SINCHAN() {
        return TUSHAR_SINCHAN;
    }

    public void setTUSHAR_SINCHAN(String TUSHAR_SINCHAN) {
        this.TUSHAR_SINCHAN = TUSHAR_SINCHAN;
    }

    public String getMALCHING_SINCHAN() {
        return MALCHING_SINCHAN;
    }

    public void setMALCHING_SINCHAN(String MALCHING_SINCHAN) {
        this.MALCHING_SINCHAN = MALCHING_SINCHAN;
    }

    public String getSHEDNET_SINCHAN() {
        return SHEDNET_SINCHAN;
    }

    public void setSHEDNET_SINCHAN(String SHEDNET_SINCHAN) {
        this.SHEDNET_SINCHAN = SHEDNET_SINCHAN;
    }

    public String getHARIT_SINCHAN() {
        return HARIT_SINCHAN;
    }

    public void setHARIT_SINCHAN(String HARIT_SINCHAN) {
        this.HARIT_SINCHAN = HARIT_SINCHAN;
    }

    public String getBBF_SINCHAN() {
        return BBF_SINCHAN;
    }

    public void setBBF_SINCHAN(String BBF_SINCHAN) {
        this.BBF_SINCHAN = BBF_SINCHAN;
    }
}
