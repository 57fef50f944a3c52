/*
 * Holds three photo id strings mapped by Gson to their JSON keys, each with a plain getter and
 * setter and no checks.
 */
package com.elsazo.modules.jal.vyavasthapan.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CDWAttachmentBean {
    @Expose
    @SerializedName("D42020")
    private String d42020PhotoId;
    @Expose
    @SerializedName("D42021")
    private String d42021PhotoId;
    @Expose
    @SerializedName("D42022")
    private String d42022PhotoId;

    public String getD42020PhotoId() {
        return d42020PhotoId;
    }

    public void setD42020PhotoId(String d42020PhotoId) {
        this.d42020PhotoId = d42020PhotoId;
    }

    public String getD42021PhotoId() {
        return d42021PhotoId;
    }

    public void setD42021PhotoId(String d42021PhotoId) {
        this.d42021PhotoId = d42021PhotoId;
    }

    public String getD42022PhotoId() {
        return d42022PhotoId;
    }

    public void setD42022PhotoId(String d42022PhotoId) {
        this.d42022PhotoId = d42022PhotoId;
    }
}
