/*
 * Holds seven photo id strings, each mapped by Gson to its own upper-case JSON key through
 * @SerializedName, with a plain getter and setter per field. @Expose marks every field, so a Gson
 * instance limited to exposed fields still reads and writes all of them.
 */
package com.elsazo.modules.jal.vyavasthapan.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Carries no logic; null is left in any key missing from the parsed JSON.
 */
public class AttachmentBean {
    @Expose
    @SerializedName("D2C")
    private String d2CPhotoId;
    @Expose
    @SerializedName("D2MAY")
    private String d2MayPhotoId;
    @Expose
    @SerializedName("D2MAY22")
    private String d2May22PhotoId;
    @Expose
    @SerializedName("D2JANFEB21")
    private String d2JanFeb21PhotoId;
    @Expose
    @SerializedName("D2JANFEB22")
    private String d2JanFeb22PhotoId;
    @Expose
    @SerializedName("D2OCTNOV20")
    private String d2OctNov20PhotoId;
    @Expose
    @SerializedName("D2OCTNOV21")
    private String d2OctNov21PhotoId;

    /**
     * The getters and setters store and return the value unchanged, with no checks on null or
     * empty ids.
     */
    public String getD2OctNov21PhotoId() {
        return d2OctNov21PhotoId;
    }

    public void setD2OctNov21PhotoId(String d2OctNov21PhotoId) {
        this.d2OctNov21PhotoId = d2OctNov21PhotoId;
    }

    public String getD2OctNov20PhotoId() {
        return d2OctNov20PhotoId;
    }

    public void setD2OctNov20PhotoId(String d2OctNov20PhotoId) {
        this.d2OctNov20PhotoId = d2OctNov20PhotoId;
    }

    public String getD2MayPhotoId() {
        return d2MayPhotoId;
    }

    public void setD2MayPhotoId(String d2MayPhotoId) {
        this.d2MayPhotoId = d2MayPhotoId;
    }

    public String getD2JanFeb21PhotoId() {
        return d2JanFeb21PhotoId;
    }

    public void setD2JanFeb21PhotoId(String d2JanFeb21PhotoId) {
        this.d2JanFeb21PhotoId = d2JanFeb21PhotoId;
    }

    public String getD2CPhotoId() {
        return d2CPhotoId;
    }

    public void setD2CPhotoId(String d2CPhotoId) {
        this.d2CPhotoId = d2CPhotoId;
    }

    public String getD2May22PhotoId() {
        return d2May22PhotoId;
    }

    public void setD2May22PhotoId(String d2May22PhotoId) {
        this.d2May22PhotoId = d2May22PhotoId;
    }

    public String getD2JanFeb22PhotoId() {
        return d2JanFeb22PhotoId;
    }

    public void setD2JanFeb22PhotoId(String d2JanFeb22PhotoId) {
        this.d2JanFeb22PhotoId = d2JanFeb22PhotoId;
    }
}
