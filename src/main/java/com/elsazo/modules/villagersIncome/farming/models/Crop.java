package com.elsazo.modules.villagersIncome.farming.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One entry of a CropType's crops: the crop name shown in the crop spinner.
 */
public class Crop {
    @SerializedName("crop")
    @Expose
    private String crop;

    public String getCrop() {
        return crop;
    }
}
