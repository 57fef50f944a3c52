/*
 * Wraps the JSON list under the key data as Season objects; getData returns null if that key was
 * absent.
 */
package com.elsazo.modules.villagersIncome.farming.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CropsInfoBean {
    @SerializedName("data")
    @Expose
    private ArrayList<Season> data = null;

    public ArrayList<Season> getData() {
        return data;
    }

    public void setData(ArrayList<Season> data) {
        this.data = data;
    }
}
