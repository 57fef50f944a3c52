/*
 * Gson-mapped root object whose "data" array becomes a list of BusinessTypes entries.
 */
package com.elsazo.modules.villagersIncome.farmingBusiness.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class BusinessInfo {

    /**
     * Stays null if the JSON lacks a "data" key, so check it before iterating.
     */
    @SerializedName("data")
    @Expose
    private ArrayList<BusinessTypes> data = null;

    public ArrayList<BusinessTypes> getData() {
        return data;
    }

    public void setData(ArrayList<BusinessTypes> data) {
        this.data = data;
    }

}
