package com.elsazo.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The "attributes" object the server puts in each record. Its url is the record's own sObject
 * path, used as it is for the next request on that record.
 */
public class AttributesBean implements Serializable {

    @Expose
    @SerializedName("url")
    private String url;

    public String getUrl() {
        return url;
    }
}
