/*
 * Describes one initial-investment item, serialized by Gson under its four keys and nested in
 * FarmingBusiness's Primary_investmentsArray; it only stores values and computes nothing.
 */
package com.elsazo.modules.villagersIncome.farmingBusiness.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Investments {

    @SerializedName(value = "investment")
    @Expose
    private String investment;
    @SerializedName(value = "investment_other")
    @Expose
    private String otherInvestment;
    /**
     * Cost and count are independent floats, 0 when unset; neither is multiplied here, and
     * FarmingBusiness keeps its initial-investment total separately rather than summing these
     * costs.
     */
    @SerializedName(value = "cost")
    @Expose
    private float investmentCost;
    @SerializedName(value = "Sankhya")
    @Expose
    private float number;


    public String getInvestment() {
        return investment;
    }

    public void setInvestment(String investment) {
        this.investment = investment;
    }

    public String getOtherInvestment() {
        return otherInvestment;
    }

    public float getNumber() {
        return number;
    }

    public void setNumber(float number) {
        this.number = number;
    }

    public void setOtherInvestment(String otherInvestment) {
        this.otherInvestment = otherInvestment;
    }

    public float getInvestmentCost() {
        return investmentCost;
    }

    public void setInvestmentCost(float investmentCost) {
        this.investmentCost = investmentCost;
    }
}
