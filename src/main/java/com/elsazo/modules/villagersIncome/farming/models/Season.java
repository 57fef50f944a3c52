/*
 * Pairs a season name with its crop types, which Gson reads from the keys season and cropTypes;
 * each Season is one element of the data list in CropsInfoBean.
 */
package com.elsazo.modules.villagersIncome.farming.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Season {
    @SerializedName("season")
    @Expose
    private String season;
    @SerializedName("cropTypes")
    @Expose
    private ArrayList<CropType> cropTypes = null;

    public String getSeason() {
        return season;
    }

    public void setSeason(String season) {
        this.season = season;
    }

    public ArrayList<CropType> getCropTypes() {
        return cropTypes;
    }

    public void setCropTypes(ArrayList<CropType> cropTypes) {
        this.cropTypes = cropTypes;
    }
}
