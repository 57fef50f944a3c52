/*
 * Gson maps one entry of a business type's "labour", "input" or "income" array onto this class.
 * BusinessTypes reuses this single class for all three lists, so every entry carries all three
 * name fields.
 */
package com.elsazo.modules.villagersIncome.farmingBusiness.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BusinessTransactions {

    /**
     * Any name whose key is absent from the JSON entry stays null.
     */
    @SerializedName("labourName")
    @Expose
    private String labourName;
    @SerializedName("inputName")
    @Expose
    private String inputName;
    @SerializedName("incomeName")
    @Expose
    private String incomeName;

    public String getLabourName() {
        return labourName;
    }

    public void setLabourName(String labourName) {
        this.labourName = labourName;
    }

    public String getInputName() {
        return inputName;
    }

    public void setInputName(String inputName) {
        this.inputName = inputName;
    }

    public String getIncomeName() {
        return incomeName;
    }

    public void setIncomeName(String incomeName) {
        this.incomeName = incomeName;
    }

}
