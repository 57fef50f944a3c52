/*
 * Holds one farming-business record in a single flat object: the business profile plus four groups
 * of entry fields (work and wages, inputs, tools, income), each mapped by Gson @SerializedName to
 * a wire key. Setters fill it and getters read it back, and no method checks or derives a value.
 * Each of the five get*Object methods serializes the whole object with RESTAPIHelper.gson,
 * reparses it into a JsonObject and deletes the keys that belong elsewhere, so each call returns a
 * fresh payload and leaves the object unchanged. Which keys go out is decided only by those
 * removal lists, so a new exposed field shows up in every payload until it is removed from the
 * ones it does not belong to.
 */
package com.elsazo.modules.villagersIncome.farmingBusiness.models;

import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.elsazo.restapi.RESTAPIHelper;

import java.io.Serializable;
import java.util.ArrayList;

public class FarmingBusiness implements Serializable {

    /**
     * Written as "Id", but every payload method below removes that key, so none of the five JSON
     * objects carries it; recordId is the identifier that survives, and only in
     * getBusinessInfoObject.
     */
    @SerializedName(value = "Id")
    @Expose
    private String id;

    @SerializedName(value = "professional_Name")
    @Expose
    private String professionalName;
    @SerializedName(value = "professional_mobile_number")
    @Expose
    private String professionalMobileNumber;
    @SerializedName(value = "type_of_business")
    @Expose
    private String businessType;
    @SerializedName(value = "other_type_of_business")
    @Expose
    private String otherBusinessType;
    /**
     * Dates here and in the section groups are plain Strings; nothing in this class parses or
     * checks their format, so they are serialized exactly as they were set.
     */
    @SerializedName(value = "Business_start_date")
    @Expose
    private String businessStartDate;
    /**
     * Numeric and boolean fields are primitives, so an unset one holds 0, 0.0 or false and is
     * written into the JSON as that value rather than left out; a String field left unset stays
     * null instead.
     */
    @SerializedName(value = "Area_of_vyavsay")
    @Expose
    private float businessArea;
    /**
     * Written as a nested JSON array of Investments objects under Primary_investmentsArray, and
     * kept only by getBusinessInfoObject.
     */
    @SerializedName(value = "Primary_investmentsArray")
    @Expose
    private ArrayList<Investments> primaryInvestment;
    /**
     * Stored on its own: nothing in this class adds up the costs in primaryInvestment, so a total
     * set here can differ from the sum of the list entries.
     */
    @SerializedName(value = "Total_initial_investment")
    @Expose
    private float totalPrimaryInvestment;
    @SerializedName(value = "Total_grants_received")
    @Expose
    private float totalGrantsReceived;
    @SerializedName(value = "Farmers_DetailsID")
    @Expose
    private String farmerId;
    @SerializedName(value = "Life_in_years")
    @Expose
    private int lifeInYears;
    /**
     * These two profile counts are kept only by getBusinessInfoObject; labors_per_family__c and
     * labors_outside_family__c further down are separate fields that go out with the wages payload
     * instead.
     */
    @SerializedName(value = "permanent_workers_family")
    @Expose
    private int permanentLaborWithinFamily;
    @SerializedName(value = "permanent_workers_outside_family")
    @Expose
    private int permanentLaborOutsideFamily;
    /**
     * Unlike id, this key survives in getBusinessInfoObject; every other payload method removes
     * it.
     */
    @SerializedName(value = "recordId")
    @Expose
    private String recordId;
    /**
     * submission_date__c, request_type__c and AgribusinessInformation__c are shared by the section
     * payloads: the wages, input and income objects keep all three, the tools object keeps the
     * date and the parent id but drops request_type__c, and the business-info object drops all
     * three.
     */
    @SerializedName(value = "submission_date__c")
    @Expose
    private String submissionDate;
    @SerializedName(value = "request_type__c")
    @Expose
    private String type;
    @SerializedName(value = "AgribusinessInformation__c")
    @Expose
    private String parentBusinessId;

    // Business Work

    @SerializedName(value = "Type_of_work__c")
    @Expose
    private String workType;
    @SerializedName(value = "Type_of_work_Other__c")
    @Expose
    private String otherWorkType;
    @SerializedName(value = "workDurationFrom__c")
    @Expose
    private String workDurationFrom;
    @SerializedName(value = "workDurationTo__c")
    @Expose
    private String workDurationTo;
    @SerializedName(value = "workingDays__c")
    @Expose
    private float workingDays;
    /**
     * The accessors for this field and isWageLaborSelected drop the "is" prefix in their setter
     * names, but Gson reads and writes the field itself, so the wire key stays
     * is_Permanent_labor_selected__c whatever the accessors are called.
     */
    @SerializedName(value = "is_Permanent_labor_selected__c")
    @Expose
    private boolean isPermanentLaborSelected;
    @SerializedName(value = "is_Wage_labor_selected__c")
    @Expose
    private boolean isWageLaborSelected;
    @SerializedName(value = "labors_per_family__c")
    @Expose
    private int familyLabors;
    @SerializedName(value = "labors_outside_family__c")
    @Expose
    private int outsideFamilyLabors;
    /**
     * Rate and the two wage totals are stored exactly as given; no method here multiplies the rate
     * by labor counts or working days to produce familyWages or outsideFamilyWages, so the caller
     * sets all three.
     */
    @SerializedName(value = "wage_rate__c")
    @Expose
    private float rate;
    @SerializedName(value = "wages_family_member__c")
    @Expose
    private float familyWages;
    @SerializedName(value = "Wages_members_outside_family__c")
    @Expose
    private float outsideFamilyWages;

    // Business Input

    @SerializedName(value = "purchase_date__c")
    @Expose
    private String purchaseDate;
    @SerializedName(value = "input_purchase_matter__c")
    @Expose
    private String inputPurchaseMatter;
    @SerializedName(value = "other_input_purchase_matter__c")
    @Expose
    private String otherInputPurchaseMatter;
    @SerializedName(value = "Type_of_organic_manure__c")
    @Expose
    private String organicManureType;
    @SerializedName(value = "other_type_of_organic_manure__c")
    @Expose
    private String otherOrganicManureType;
    /**
     * Number__c, Unit__c, Unit_Other__c and Rate_per_unit__c are not only in the input payload:
     * the tools and income payload methods do not remove them either, so those objects carry these
     * four keys too.
     */
    @SerializedName(value = "Number__c")
    @Expose
    private float number;
    @SerializedName(value = "Unit__c")
    @Expose
    private String unit;
    @SerializedName(value = "Unit_Other__c")
    @Expose
    private String otherUnit;
    @SerializedName(value = "Rate_per_unit__c")
    @Expose
    private float unitRate;


    // Business Tools

    @SerializedName(value = "Tool_type__c")
    @Expose
    private String toolType;
    @SerializedName(value = "Tool_type_other__c")
    @Expose
    private String otherToolType;

    // Business Income

    @SerializedName(value = "Date_of_sale__c")
    @Expose
    private String saleDate;
    @SerializedName(value = "Type_of_goods_sold__c")
    @Expose
    private String goodsType;
    @SerializedName(value = "other_type_of_goods_sold__c")
    @Expose
    private String otherGoodsType;
    /**
     * Although grouped with income, Total_cost__c is left in by the wages, input, tools and income
     * payload methods alike; only getBusinessInfoObject removes it.
     */
    @SerializedName(value = "Total_cost__c")
    @Expose
    private float totalCost;


    private String isSync;


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getProfessionalName() {
        return professionalName;
    }

    public void setProfessionalName(String professionalName) {
        this.professionalName = professionalName;
    }

    public String getProfessionalMobileNumber() {
        return professionalMobileNumber;
    }

    public void setProfessionalMobileNumber(String professionalMobileNumber) {
        this.professionalMobileNumber = professionalMobileNumber;
    }

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public String getOtherBusinessType() {
        return otherBusinessType;
    }

    public void setOtherBusinessType(String otherBusinessType) {
        this.otherBusinessType = otherBusinessType;
    }

    public String getBusinessStartDate() {
        return businessStartDate;
    }

    public void setBusinessStartDate(String businessStartDate) {
        this.businessStartDate = businessStartDate;
    }

    public float getBusinessArea() {
        return businessArea;
    }

    public void setBusinessArea(float businessArea) {
        this.businessArea = businessArea;
    }

    /**
     * Null until setPrimaryInvestment is called or Gson fills it from a JSON array, since the
     * field has no initializer.
     */
    public ArrayList<Investments> getPrimaryInvestment() {
        return primaryInvestment;
    }

    /**
     * Stores the caller's list itself, so later changes the caller makes to that list are seen by
     * this object and by the next payload built from it.
     */
    public void setPrimaryInvestment(ArrayList<Investments> primaryInvestment) {
        this.primaryInvestment = primaryInvestment;
    }

    public float getTotalPrimaryInvestment() {
        return totalPrimaryInvestment;
    }

    public void setTotalPrimaryInvestment(float totalPrimaryInvestment) {
        this.totalPrimaryInvestment = totalPrimaryInvestment;
    }

    public float getTotalGrantsReceived() {
        return totalGrantsReceived;
    }

    public void setTotalGrantsReceived(float totalGrantsReceived) {
        this.totalGrantsReceived = totalGrantsReceived;
    }

    public String getFarmerId() {
        return farmerId;
    }

    public void setFarmerId(String farmerId) {
        this.farmerId = farmerId;
    }

    public int getLifeInYears() {
        return lifeInYears;
    }

    public void setLifeInYears(int lifeInYears) {
        this.lifeInYears = lifeInYears;
    }

    public int getPermanentLaborWithinFamily() {
        return permanentLaborWithinFamily;
    }

    public void setPermanentLaborWithinFamily(int permanentLaborWithinFamily) {
        this.permanentLaborWithinFamily = permanentLaborWithinFamily;
    }

    public int getPermanentLaborOutsideFamily() {
        return permanentLaborOutsideFamily;
    }

    public void setPermanentLaborOutsideFamily(int permanentLaborOutsideFamily) {
        this.permanentLaborOutsideFamily = permanentLaborOutsideFamily;
    }

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public String getSubmissionDate() {
        return submissionDate;
    }

    public void setSubmissionDate(String submissionDate) {
        this.submissionDate = submissionDate;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getParentBusinessId() {
        return parentBusinessId;
    }

    public void setParentBusinessId(String parentBusinessId) {
        this.parentBusinessId = parentBusinessId;
    }

    public String getWorkType() {
        return workType;
    }

    public void setWorkType(String workType) {
        this.workType = workType;
    }

    public String getOtherWorkType() {
        return otherWorkType;
    }

    public void setOtherWorkType(String otherWorkType) {
        this.otherWorkType = otherWorkType;
    }

    public String getWorkDurationFrom() {
        return workDurationFrom;
    }

    public void setWorkDurationFrom(String workDurationFrom) {
        this.workDurationFrom = workDurationFrom;
    }

    public String getWorkDurationTo() {
        return workDurationTo;
    }

    public void setWorkDurationTo(String workDurationTo) {
        this.workDurationTo = workDurationTo;
    }

    public float getWorkingDays() {
        return workingDays;
    }

    public void setWorkingDays(float workingDays) {
        this.workingDays = workingDays;
    }

    public boolean isPermanentLaborSelected() {
        return isPermanentLaborSelected;
    }

    public void setPermanentLaborSelected(boolean permanentLaborSelected) {
        isPermanentLaborSelected = permanentLaborSelected;
    }

    public boolean isWageLaborSelected() {
        return isWageLaborSelected;
    }

    public void setWageLaborSelected(boolean wageLaborSelected) {
        isWageLaborSelected = wageLaborSelected;
    }

    public int getFamilyLabors() {
        return familyLabors;
    }

    public void setFamilyLabors(int familyLabors) {
        this.familyLabors = familyLabors;
    }

    public int getOutsideFamilyLabors() {
        return outsideFamilyLabors;
    }

    public void setOutsideFamilyLabors(int outsideFamilyLabors) {
        this.outsideFamilyLabors = outsideFamilyLabors;
    }

    public float getRate() {
        return rate;
    }

    public void setRate(float rate) {
        this.rate = rate;
    }

    public float getFamilyWages() {
        return familyWages;
    }

    public void setFamilyWages(float familyWages) {
        this.familyWages = familyWages;
    }

    public float getOutsideFamilyWages() {
        return outsideFamilyWages;
    }

    public void setOutsideFamilyWages(float outsideFamilyWages) {
        this.outsideFamilyWages = outsideFamilyWages;
    }

    public String getPurchaseDate() {
        return purchaseDate;
    }

    public void setPurchaseDate(String purchaseDate) {
        this.purchaseDate = purchaseDate;
    }

    public String getInputPurchaseMatter() {
        return inputPurchaseMatter;
    }

    public void setInputPurchaseMatter(String inputPurchaseMatter) {
        this.inputPurchaseMatter = inputPurchaseMatter;
    }

    public String getOtherInputPurchaseMatter() {
        return otherInputPurchaseMatter;
    }

    public void setOtherInputPurchaseMatter(String otherInputPurchaseMatter) {
        this.otherInputPurchaseMatter = otherInputPurchaseMatter;
    }

    public String getOrganicManureType() {
        return organicManureType;
    }

    public void setOrganicManureType(String organicManureType) {
        this.organicManureType = organicManureType;
    }

    public String getOtherOrganicManureType() {
        return otherOrganicManureType;
    }

    public void setOtherOrganicManureType(String otherOrganicManureType) {
        this.otherOrganicManureType = otherOrganicManureType;
    }

    public float getNumber() {
        return number;
    }

    public void setNumber(float number) {
        this.number = number;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getOtherUnit() {
        return otherUnit;
    }

    public void setOtherUnit(String otherUnit) {
        this.otherUnit = otherUnit;
    }

    public float getUnitRate() {
        return unitRate;
    }

    public void setUnitRate(float unitRate) {
        this.unitRate = unitRate;
    }

    public String getToolType() {
        return toolType;
    }

    public void setToolType(String toolType) {
        this.toolType = toolType;
    }

    public String getOtherToolType() {
        return otherToolType;
    }

    public void setOtherToolType(String otherToolType) {
        this.otherToolType = otherToolType;
    }

    public String getSaleDate() {
        return saleDate;
    }

    public void setSaleDate(String saleDate) {
        this.saleDate = saleDate;
    }

    public String getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
    }

    public String getOtherGoodsType() {
        return otherGoodsType;
    }

    public void setOtherGoodsType(String otherGoodsType) {
        this.otherGoodsType = otherGoodsType;
    }

    public float getTotalCost() {
        return totalCost;
    }

    public void setTotalCost(float totalCost) {
        this.totalCost = totalCost;
    }

    public String getIsSync() {
        return isSync;
    }

    public void setIsSync(String isSync) {
        this.isSync = isSync;
    }

    /**
     * Keeps the business profile: professional name and mobile number, business type and other
     * type, start date, area, the investments array, initial-investment and grants totals,
     * Farmers_DetailsID, life in years, both permanent-worker counts and recordId. Every work,
     * input, tools and income key, plus Id, isSync and the three shared submission keys, is
     * removed.
     */
    public JsonObject getBusinessInfoObject() {
        // Serializing with this.getClass() and parsing the text back gives a new JsonObject on
        // each call, so the removals below edit only that tree, never this object's fields, and
        // two calls return independent objects; the other four payload methods start with the same
        // round trip.
        JsonObject obj = RESTAPIHelper.jsonParser.parse(RESTAPIHelper.gson.toJson(this, this.getClass())).getAsJsonObject();
        obj.remove("Id");
        obj.remove("isSync");
        // The three shared submission keys are dropped only in this payload; all four section
        // payloads keep at least two of them.
        obj.remove("submission_date__c");
        obj.remove("request_type__c");
        obj.remove("AgribusinessInformation__c");
        obj.remove("Type_of_work__c");
        obj.remove("Type_of_work_Other__c");
        obj.remove("workDurationFrom__c");
        obj.remove("workDurationTo__c");
        obj.remove("workingDays__c");
        obj.remove("is_Permanent_labor_selected__c");
        obj.remove("is_Wage_labor_selected__c");
        obj.remove("labors_per_family__c");
        obj.remove("labors_outside_family__c");
        obj.remove("wage_rate__c");
        obj.remove("wages_family_member__c");
        obj.remove("Wages_members_outside_family__c");
        // Removed here even though every section payload keeps Total_cost__c.
        obj.remove("Total_cost__c");
        // JsonObject.remove on a key Gson did not write, such as a null String when nulls are not
        // serialized, just returns null, so these removals never fail on a partly filled record.
        obj.remove("purchase_date__c");
        obj.remove("input_purchase_matter__c");
        obj.remove("other_input_purchase_matter__c");
        obj.remove("Type_of_organic_manure__c");
        obj.remove("other_type_of_organic_manure__c");
        obj.remove("Number__c");
        obj.remove("Unit__c");
        obj.remove("Unit_Other__c");
        obj.remove("Rate_per_unit__c");
        obj.remove("Tool_type__c");
        obj.remove("Tool_type_other__c");
        obj.remove("Date_of_sale__c");
        obj.remove("Type_of_goods_sold__c");
        obj.remove("other_type_of_goods_sold__c");

        return obj;
    }

    /**
     * Keeps the twelve work keys from Type_of_work__c through Wages_members_outside_family__c, the
     * three shared submission keys and Total_cost__c; the profile, input, tools and remaining
     * income keys are removed.
     */
    public JsonObject getBusinessWagesObject() {
        JsonObject obj = RESTAPIHelper.jsonParser.parse(RESTAPIHelper.gson.toJson(this, this.getClass())).getAsJsonObject();
        obj.remove("Id");
        obj.remove("isSync");
        obj.remove("Life_in_years");
        obj.remove("professional_Name");
        obj.remove("professional_mobile_number");
        obj.remove("Farmers_DetailsID");
        obj.remove("type_of_business");
        obj.remove("other_type_of_business");
        obj.remove("Business_start_date");
        obj.remove("Area_of_vyavsay");
        obj.remove("permanent_workers_family");
        obj.remove("permanent_workers_outside_family");
        obj.remove("Primary_investmentsArray");
        obj.remove("recordId");
        obj.remove("Total_initial_investment");
        obj.remove("Total_grants_received");
        // All nine input keys go here, including Number__c, Unit__c, Unit_Other__c and
        // Rate_per_unit__c, unlike in the tools and income payloads.
        obj.remove("purchase_date__c");
        obj.remove("input_purchase_matter__c");
        obj.remove("other_input_purchase_matter__c");
        obj.remove("Type_of_organic_manure__c");
        obj.remove("other_type_of_organic_manure__c");
        obj.remove("Number__c");
        obj.remove("Unit__c");
        obj.remove("Unit_Other__c");
        obj.remove("Rate_per_unit__c");
        obj.remove("Tool_type__c");
        obj.remove("Tool_type_other__c");
        obj.remove("Date_of_sale__c");
        obj.remove("Type_of_goods_sold__c");
        obj.remove("other_type_of_goods_sold__c");

        return obj;
    }

    /**
     * Keeps the nine input keys from purchase_date__c through Rate_per_unit__c, the three shared
     * submission keys and Total_cost__c; profile, work, tools and the other income keys are
     * removed.
     */
    public JsonObject getBusinessInputObject() {
        JsonObject obj = RESTAPIHelper.jsonParser.parse(RESTAPIHelper.gson.toJson(this, this.getClass())).getAsJsonObject();
        obj.remove("Id");
        obj.remove("isSync");
        obj.remove("Life_in_years");
        obj.remove("professional_Name");
        obj.remove("professional_mobile_number");
        obj.remove("Farmers_DetailsID");
        obj.remove("type_of_business");
        obj.remove("other_type_of_business");
        obj.remove("Business_start_date");
        obj.remove("Area_of_vyavsay");
        obj.remove("permanent_workers_family");
        obj.remove("permanent_workers_outside_family");
        obj.remove("Primary_investmentsArray");
        obj.remove("recordId");
        obj.remove("Total_initial_investment");
        obj.remove("Total_grants_received");
        obj.remove("Type_of_work__c");
        obj.remove("Type_of_work_Other__c");
        obj.remove("workDurationFrom__c");
        obj.remove("workDurationTo__c");
        obj.remove("workingDays__c");
        obj.remove("is_Permanent_labor_selected__c");
        obj.remove("is_Wage_labor_selected__c");
        obj.remove("labors_per_family__c");
        obj.remove("labors_outside_family__c");
        obj.remove("wage_rate__c");
        obj.remove("wages_family_member__c");
        obj.remove("Wages_members_outside_family__c");
        obj.remove("Date_of_sale__c");
        obj.remove("Type_of_goods_sold__c");
        obj.remove("other_type_of_goods_sold__c");
        obj.remove("Tool_type__c");
        obj.remove("Tool_type_other__c");

        return obj;
    }

    /**
     * Keeps Tool_type__c and Tool_type_other__c, and because they are absent from its removal list
     * also submission_date__c, AgribusinessInformation__c, workDurationFrom__c, workDurationTo__c,
     * workingDays__c, Number__c, Unit__c, Unit_Other__c, Rate_per_unit__c and Total_cost__c.
     */
    public JsonObject getBusinessToolsObject() {
        JsonObject obj = RESTAPIHelper.jsonParser.parse(RESTAPIHelper.gson.toJson(this, this.getClass())).getAsJsonObject();
        obj.remove("Id");
        obj.remove("isSync");
        obj.remove("Life_in_years");
        obj.remove("professional_Name");
        obj.remove("professional_mobile_number");
        obj.remove("type_of_business");
        obj.remove("other_type_of_business");
        obj.remove("Business_start_date");
        obj.remove("Area_of_vyavsay");
        obj.remove("permanent_workers_family");
        obj.remove("permanent_workers_outside_family");
        obj.remove("Primary_investmentsArray");
        obj.remove("recordId");
        obj.remove("Total_initial_investment");
        obj.remove("Total_grants_received");
        obj.remove("Farmers_DetailsID");
        // Unlike the wages, input and income payload methods, this one drops request_type__c.
        obj.remove("request_type__c");
        // Of the work group only the two work-type keys and the labor and wage keys are removed
        // here; workDurationFrom__c, workDurationTo__c and workingDays__c stay in the tools
        // payload.
        obj.remove("Type_of_work__c");
        obj.remove("Type_of_work_Other__c");
        obj.remove("is_Permanent_labor_selected__c");
        obj.remove("is_Wage_labor_selected__c");
        obj.remove("labors_per_family__c");
        obj.remove("labors_outside_family__c");
        obj.remove("wage_rate__c");
        obj.remove("wages_family_member__c");
        obj.remove("Wages_members_outside_family__c");
        // Only the first five input keys are removed, which is why quantity, unit and rate keys
        // remain in this payload.
        obj.remove("purchase_date__c");
        obj.remove("input_purchase_matter__c");
        obj.remove("other_input_purchase_matter__c");
        obj.remove("Type_of_organic_manure__c");
        obj.remove("other_type_of_organic_manure__c");
        obj.remove("Date_of_sale__c");
        obj.remove("Type_of_goods_sold__c");
        obj.remove("other_type_of_goods_sold__c");

        return obj;
    }

    /**
     * Keeps Date_of_sale__c, Type_of_goods_sold__c, other_type_of_goods_sold__c and Total_cost__c
     * with the three shared submission keys; profile, work, tools and most input keys are removed.
     */
    public JsonObject getBusinessIncomeObject() {
        JsonObject obj = RESTAPIHelper.jsonParser.parse(RESTAPIHelper.gson.toJson(this, this.getClass())).getAsJsonObject();
        obj.remove("Id");
        obj.remove("isSync");
        obj.remove("Life_in_years");
        obj.remove("professional_Name");
        obj.remove("professional_mobile_number");
        obj.remove("Farmers_DetailsID");
        obj.remove("type_of_business");
        obj.remove("other_type_of_business");
        obj.remove("Business_start_date");
        obj.remove("Area_of_vyavsay");
        obj.remove("permanent_workers_family");
        obj.remove("permanent_workers_outside_family");
        obj.remove("Primary_investmentsArray");
        obj.remove("recordId");
        obj.remove("Total_initial_investment");
        obj.remove("Total_grants_received");
        obj.remove("Type_of_work__c");
        obj.remove("Type_of_work_Other__c");
        obj.remove("workDurationFrom__c");
        obj.remove("workDurationTo__c");
        obj.remove("workingDays__c");
        obj.remove("is_Permanent_labor_selected__c");
        obj.remove("is_Wage_labor_selected__c");
        obj.remove("labors_per_family__c");
        obj.remove("labors_outside_family__c");
        obj.remove("wage_rate__c");
        obj.remove("wages_family_member__c");
        obj.remove("Wages_members_outside_family__c");
        // The input removals stop at other_type_of_organic_manure__c, so Number__c, Unit__c,
        // Unit_Other__c and Rate_per_unit__c also go out with an income entry.
        obj.remove("purchase_date__c");
        obj.remove("input_purchase_matter__c");
        obj.remove("other_input_purchase_matter__c");
        obj.remove("Type_of_organic_manure__c");
        obj.remove("other_type_of_organic_manure__c");
        obj.remove("Tool_type__c");
        obj.remove("Tool_type_other__c");

        return obj;
    }
}
