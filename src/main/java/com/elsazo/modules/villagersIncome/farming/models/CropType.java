package com.elsazo.modules.villagersIncome.farming.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * One entry of a Season's cropTypes: a crop type name and the crops listed under it.
 */
public class CropType {
    @SerializedName("cropType")
    @Expose
    private String cropType;
    @SerializedName("crops")
    @Expose
    private ArrayList<Crop> crops = null;

    public String getCropType() {
        return cropType;
    }

    public ArrayList<Crop> getCrops() {
        return crops;
    }
}
