/*
 * Gson-mapped pair of a date string and an integer rain amount, exposed under the keys recordDate
 * and rain.
 */
package com.elsazo.modules.jal.vyavasthapan.models;

import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.elsazo.restapi.RESTAPIHelper;

public class RainfallRecordBean {

    @Expose
    @SerializedName("recordDate")
    private String recordDate;

    @Expose
    @SerializedName("rain")
    private int rainInMM;

    public String getRecordDate() {
        return recordDate;
    }

    public void setRecordDate(String recordDate) {
        this.recordDate = recordDate;
    }

    public int getRainInMM() {
        return rainInMM;
    }

    public void setRainInMM(int rainInMM) {
        this.rainInMM = rainInMM;
    }

    /**
     * Serializes this object to a JSON string with the shared RESTAPIHelper.gson, then parses that
     * string back with RESTAPIHelper.jsonParser, giving a JsonObject tree instead of text.
     */
    public JsonObject getJsonObject() {
        return RESTAPIHelper.jsonParser.parse(RESTAPIHelper.gson.toJson(this, getClass())).getAsJsonObject();
    }
}
