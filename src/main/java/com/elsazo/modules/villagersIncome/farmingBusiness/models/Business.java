package com.elsazo.modules.villagersIncome.farmingBusiness.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One entry of a BusinessTypes' business list; the name is null when its JSON key is absent.
 */
public class Business {

    @SerializedName("name")
    @Expose
    private String name;

    public String getName() {
        return name;
    }
}
