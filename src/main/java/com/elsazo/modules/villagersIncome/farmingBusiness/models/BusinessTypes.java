/*
 * Gson maps one element of BusinessInfo's "data" array onto this class. It groups a named business
 * type with its Business entries, its labour, input and income transactions, and its lifetime. The
 * getters return the stored lists themselves, so a change made through them alters this object.
 */
package com.elsazo.modules.villagersIncome.farmingBusiness.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class BusinessTypes {

    @SerializedName("businessType")
    @Expose
    private String businessType;
    @SerializedName("business")
    @Expose
    private ArrayList<Business> business = null;
    /**
     * The Java names differ from the JSON keys: "labour", "input" and "income" fill
     * businessLabour, businessInput and businessIncome. Each list stays null when its key is
     * missing.
     */
    @SerializedName("labour")
    @Expose
    private ArrayList<BusinessTransactions> businessLabour = null;
    @SerializedName("input")
    @Expose
    private ArrayList<BusinessTransactions> businessInput = null;
    @SerializedName("income")
    @Expose
    private ArrayList<BusinessTransactions> businessIncome = null;
    /**
     * This is a primitive int, so a missing "life" key leaves it at 0 rather than null.
     */
    @SerializedName("life")
    @Expose
    private int lifeInYears;

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public ArrayList<Business> getBusiness() {
        return business;
    }

    public void setBusiness(ArrayList<Business> business) {
        this.business = business;
    }

    public ArrayList<BusinessTransactions> getBusinessLabour() {
        return businessLabour;
    }

    public void setBusinessLabour(ArrayList<BusinessTransactions> businessLabour) {
        this.businessLabour = businessLabour;
    }

    public ArrayList<BusinessTransactions> getBusinessInput() {
        return businessInput;
    }

    public void setBusinessInput(ArrayList<BusinessTransactions> businessInput) {
        this.businessInput = businessInput;
    }

    public ArrayList<BusinessTransactions> getBusinessIncome() {
        return businessIncome;
    }

    public void setBusinessIncome(ArrayList<BusinessTransactions> businessIncome) {
        this.businessIncome = businessIncome;
    }

    public int getLifeInYears() {
        return lifeInYears;
    }

    public void setLifeInYears(int lifeInYears) {
        this.lifeInYears = lifeInYears;
    }
}
