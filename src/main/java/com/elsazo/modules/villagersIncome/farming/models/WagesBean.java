/*
 * Holds one farmer's entry for several kinds of farming records (hired labour, bought inputs,
 * rented tools, produce sold and yearly costs) in a single Gson-mapped bean, and builds the
 * request body for each kind. Each of the five get...Object methods serializes the whole instance
 * with RESTAPIHelper.gson, parses the text back into a JsonObject and deletes the keys that do not
 * belong to that kind. All five therefore read the same shared field values and differ only in
 * their removal lists. Callers fill the fields through the setters first, and the builders never
 * change the bean.
 */
package com.elsazo.modules.villagersIncome.farming.models;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.elsazo.restapi.RESTAPIHelper;

import java.io.Serializable;

public class WagesBean implements Serializable {
    /**
     * Mapped to "Id". Every get...Object method removes it, so it can be read from responses or
     * set locally but is never sent in a request body.
     */
    @SerializedName("Id")
    @Expose
    private String id;

    /**
     * None of the five builders removes this field, so every request body carries
     * submission_date__c whenever Gson writes it.
     */
    @SerializedName("submission_date__c")
    @Expose
    private String submissionDate;

    /**
     * Type_of_work__c and its companion Type_of_work_Other__c travel together: only getWagesObject
     * keeps both, and every other builder removes both.
     */
    @SerializedName("Type_of_work__c")
    @Expose
    private String workType;

    @SerializedName("Type_of_work_Other__c")
    @Expose
    private String otherWorkType;

    /**
     * workDurationFrom__c, workDurationTo__c and workingDays__c are kept by getWagesObject and
     * getRentedWeaponsObject and dropped by the other three. Dates are held as plain strings, so
     * no format is checked here.
     */
    @SerializedName("workDurationFrom__c")
    @Expose
    private String workDurationFrom;

    @SerializedName("workDurationTo__c")
    @Expose
    private String workDurationTo;

    /**
     * Primitive, so an unset value is 0 rather than absent. It is still written as 0 in any body
     * that keeps workingDays__c.
     */
    @SerializedName("workingDays__c")
    @Expose
    private int workingDays;

    /**
     * Kept only by getWagesObject; getRentedWeaponsObject removes it even though it keeps the
     * duration fields. Defaults to false when never set.
     */
    @SerializedName("is_Daily_wage__c")
    @Expose
    private boolean isDailyWage;

    /**
     * The four head counts and the two daily rates below are sent only by getWagesObject. Each
     * defaults to 0, and none is checked against the others here.
     */
    @SerializedName("familyMemberWomen__c")
    @Expose
    private int familyMemberWomen;

    @SerializedName("familyMemberMen__c")
    @Expose
    private int familyMemberMen;

    @SerializedName("outsideFamilyMemberWomen__c")
    @Expose
    private int outsideFamilyMemberWomen;

    @SerializedName("outsideFamilyMemberMen__c")
    @Expose
    private int outsideFamilyMemberMen;

    @SerializedName("dailyWagesRateWomen__c")
    @Expose
    private float dailyWagesRateWomen;

    @SerializedName("dailyWagesRateMen__c")
    @Expose
    private float dailyWagesRateMen;

    /**
     * Stored as set by the caller; nothing in this class computes it from the head counts, rates
     * or working days. A caller changing those must also update both labour totals.
     */
    @SerializedName("TotalLaborCostsFamily__c")
    @Expose
    private float totalLaborCostsFamily;

    @SerializedName("TotalLaborCostsOutsideFamily__c")
    @Expose
    private float totalLaborCostsOutsideFamily;

    /**
     * Sent as Season_wise_crop_information__c by four builders. getYearlyExpensesObject is the
     * only one that removes it, so yearly expense bodies carry no crop link.
     */
    @SerializedName("Season_wise_crop_information__c")
    @Expose
    private String seasonalCropId;

    private String seasonalCropName;

    /**
     * Same as seasonalCropName: unannotated and removed from every body by its Java name
     * "eachCropExpense".
     */
    private float eachCropExpense;

    /**
     * The purchase date and the two input-purchase-matter fields are kept only by
     * getPurchaseMaterialObject.
     */
    @SerializedName("Date_of_purchase__c")
    @Expose
    private String purchaseDate;

    @SerializedName("Input_Purchase_Matter__c")
    @Expose
    private String inputPurchaseMatter;

    @SerializedName("Input_Purchase_Matter_Other__c")
    @Expose
    private String otherInputPurchaseMatter;

    /**
     * Number__c is kept by the purchase, rented-tool and yearly-expense bodies; getWagesObject and
     * getIncomeObject remove it.
     */
    @SerializedName("Number__c")
    @Expose
    private float number;

    /**
     * Unit__c, Unit_Other__c, Rate_per_unit__c and Total_cost__c are removed only by
     * getWagesObject, so the other four builders all send them.
     */
    @SerializedName("Unit__c")
    @Expose
    private String unit;

    @SerializedName("Unit_Other__c")
    @Expose
    private String otherUnit;

    @SerializedName("Rate_per_unit__c")
    @Expose
    private float unitRate;

    /**
     * Held as set; the class does not derive it from number times unitRate. For example, number 10
     * and unitRate 25 leave totalCost at whatever the caller stored, not 250.
     */
    @SerializedName("Total_cost__c")
    @Expose
    private float totalCost;

    /**
     * The tool type and its other-value are kept only by getRentedWeaponsObject.
     */
    @SerializedName("Tool_type__c")
    @Expose
    private String toolType;

    @SerializedName("Tool_type_other__c")
    @Expose
    private String otherToolType;

    /**
     * Commodity type, name, goods sold, place of sale and date of sale are kept only by
     * getIncomeObject.
     */
    @SerializedName("Commodity_type__c")
    @Expose
    private String commodityType;

    @SerializedName("Name__c")
    @Expose
    private String name;

    @SerializedName("Goods_sold__c")
    @Expose
    private float goodsSold;

    @SerializedName("Place_of_sale__c")
    @Expose
    private String salePlace;

    @SerializedName("Date_of_sale__c")
    @Expose
    private String saleDate;

    /**
     * The two cost-type fields and the purchase-price and grants totals are kept only by
     * getYearlyExpensesObject.
     */
    @SerializedName("Type_of_cost__c")
    @Expose
    private String expenseType;

    @SerializedName("other_cost__c")
    @Expose
    private String otherExpenseType;

    @SerializedName("Total_purchase_price__c")
    @Expose
    private float totalPurchasePrice;

    @SerializedName("Total_grants_received__c")
    @Expose
    private float totalGrantsReceived;

    /**
     * Farmers_Details__c appears only in getYearlyExpensesObject's body; the other four builders
     * remove it.
     */
    @SerializedName("Farmers_Details__c")
    @Expose
    private String farmersDetailsId;

    /**
     * request_type__c is sent by every builder except getYearlyExpensesObject, which removes it.
     */
    @SerializedName("request_type__c")
    @Expose
    private String type;

    /**
     * Unannotated String, removed from every body by its Java name "isSync", so its value stays
     * local to the bean.
     */
    private String isSync;
    
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSubmissionDate() {
        return submissionDate;
    }

    public void setSubmissionDate(String submissionDate) {
        this.submissionDate = submissionDate;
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

    public int getWorkingDays() {
        return workingDays;
    }

    public void setWorkingDays(int workingDays) {
        this.workingDays = workingDays;
    }

    /**
     * The boolean accessor pair follows the is/set convention: isDailyWage() reads and
     * setDailyWage(boolean) writes the isDailyWage field.
     */
    public boolean isDailyWage() {
        return isDailyWage;
    }

    public void setDailyWage(boolean dailyWage) {
        isDailyWage = dailyWage;
    }

    public int getFamilyMemberWomen() {
        return familyMemberWomen;
    }

    public void setFamilyMemberWomen(int familyMemberWomen) {
        this.familyMemberWomen = familyMemberWomen;
    }

    public int getFamilyMemberMen() {
        return familyMemberMen;
    }

    public void setFamilyMemberMen(int familyMemberMen) {
        this.familyMemberMen = familyMemberMen;
    }

    public int getOutsideFamilyMemberWomen() {
        return outsideFamilyMemberWomen;
    }

    public void setOutsideFamilyMemberWomen(int outsideFamilyMemberWomen) {
        this.outsideFamilyMemberWomen = outsideFamilyMemberWomen;
    }

    public int getOutsideFamilyMemberMen() {
        return outsideFamilyMemberMen;
    }

    public void setOutsideFamilyMemberMen(int outsideFamilyMemberMen) {
        this.outsideFamilyMemberMen = outsideFamilyMemberMen;
    }

    public float getDailyWagesRateWomen() {
        return dailyWagesRateWomen;
    }

    public void setDailyWagesRateWomen(float dailyWagesRateWomen) {
        this.dailyWagesRateWomen = dailyWagesRateWomen;
    }

    public float getDailyWagesRateMen() {
        return dailyWagesRateMen;
    }

    public void setDailyWagesRateMen(float dailyWagesRateMen) {
        this.dailyWagesRateMen = dailyWagesRateMen;
    }

    public float getTotalLaborCostsFamily() {
        return totalLaborCostsFamily;
    }

    public void setTotalLaborCostsFamily(float totalLaborCostsFamily) {
        this.totalLaborCostsFamily = totalLaborCostsFamily;
    }

    public float getTotalLaborCostsOutsideFamily() {
        return totalLaborCostsOutsideFamily;
    }

    public void setTotalLaborCostsOutsideFamily(float totalLaborCostsOutsideFamily) {
        this.totalLaborCostsOutsideFamily = totalLaborCostsOutsideFamily;
    }

    public String getSeasonalCropId() {
        return seasonalCropId;
    }

    public void setSeasonalCropId(String seasonalCropId) {
        this.seasonalCropId = seasonalCropId;
    }

    public String getSeasonalCropName() {
        return seasonalCropName;
    }

    public void setSeasonalCropName(String seasonalCropName) {
        this.seasonalCropName = seasonalCropName;
    }

    public float getEachCropExpense() {
        return eachCropExpense;
    }

    public void setEachCropExpense(float eachCropExpense) {
        this.eachCropExpense = eachCropExpense;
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

    public float getTotalCost() {
        return totalCost;
    }

    public void setTotalCost(float totalCost) {
        this.totalCost = totalCost;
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

    public String getCommodityType() {
        return commodityType;
    }

    public void setCommodityType(String commodityType) {
        this.commodityType = commodityType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public float getGoodsSold() {
        return goodsSold;
    }

    public void setGoodsSold(float goodsSold) {
        this.goodsSold = goodsSold;
    }

    public String getSalePlace() {
        return salePlace;
    }

    public void setSalePlace(String salePlace) {
        this.salePlace = salePlace;
    }

    public String getSaleDate() {
        return saleDate;
    }

    public void setSaleDate(String saleDate) {
        this.saleDate = saleDate;
    }

    public String getExpenseType() {
        return expenseType;
    }

    public void setExpenseType(String expenseType) {
        this.expenseType = expenseType;
    }

    public String getOtherExpenseType() {
        return otherExpenseType;
    }

    public void setOtherExpenseType(String otherExpenseType) {
        this.otherExpenseType = otherExpenseType;
    }

    public float getTotalPurchasePrice() {
        return totalPurchasePrice;
    }

    public void setTotalPurchasePrice(float totalPurchasePrice) {
        this.totalPurchasePrice = totalPurchasePrice;
    }

    public float getTotalGrantsReceived() {
        return totalGrantsReceived;
    }

    public void setTotalGrantsReceived(float totalGrantsReceived) {
        this.totalGrantsReceived = totalGrantsReceived;
    }

    public String getFarmersDetailsId() {
        return farmersDetailsId;
    }

    public void setFarmersDetailsId(String farmersDetailsId) {
        this.farmersDetailsId = farmersDetailsId;
    }

    public String getIsSync() {
        return isSync;
    }

    public void setIsSync(String isSync) {
        this.isSync = isSync;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Builds the hired-labour body. It keeps submission_date__c, the type-of-work pair, the
     * duration and working-days fields and is_Daily_wage__c. It also keeps the four head counts,
     * both daily rates, both labour totals, Season_wise_crop_information__c and request_type__c.
     */
    public JsonObject getWagesObject(){
        // Serializes to text using the runtime class and reparses it, giving a fresh JsonObject on
        // each call, so the removals below never touch the bean or an earlier result. Gson writes
        // a null String field only when serializeNulls is on; primitive fields are always written.
        JsonElement jsonElement = RESTAPIHelper.jsonParser.parse(RESTAPIHelper.gson.toJson(this,this.getClass()));
        JsonObject jsonObject = jsonElement.getAsJsonObject();
        // JsonObject.remove returns null and does nothing for an absent key, so the list may name
        // keys Gson skipped without failing.
        jsonObject.remove("Id");
        // These three Java-name keys exist in the output only when the Gson instance serializes
        // unannotated fields; removing them covers that case.
        jsonObject.remove("isSync");
        jsonObject.remove("eachCropExpense");
        jsonObject.remove("seasonalCropName");
        jsonObject.remove("Date_of_purchase__c");
        jsonObject.remove("Input_Purchase_Matter__c");
        jsonObject.remove("Input_Purchase_Matter_Other__c");
        jsonObject.remove("Number__c");
        jsonObject.remove("Unit__c");
        jsonObject.remove("Unit_Other__c");
        jsonObject.remove("Rate_per_unit__c");
        jsonObject.remove("Total_cost__c");
        jsonObject.remove("Tool_type__c");
        jsonObject.remove("Tool_type_other__c");
        jsonObject.remove("Commodity_type__c");
        jsonObject.remove("Name__c");
        jsonObject.remove("Goods_sold__c");
        jsonObject.remove("Place_of_sale__c");
        jsonObject.remove("Date_of_sale__c");
        jsonObject.remove("Type_of_cost__c");
        jsonObject.remove("other_cost__c");
        jsonObject.remove("Total_purchase_price__c");
        jsonObject.remove("Total_grants_received__c");
        jsonObject.remove("Farmers_Details__c");
        return jsonObject;
    }

    /**
     * Builds the purchased-input body. It keeps submission_date__c,
     * Season_wise_crop_information__c, the purchase date, both input-purchase-matter keys,
     * Number__c, both unit keys, Rate_per_unit__c, Total_cost__c and request_type__c.
     */
    public JsonObject getPurchaseMaterialObject(){
        JsonElement jsonElement = RESTAPIHelper.jsonParser.parse(RESTAPIHelper.gson.toJson(this,this.getClass()));
        JsonObject jsonObject = jsonElement.getAsJsonObject();
        jsonObject.remove("Id");
        jsonObject.remove("isSync");
        jsonObject.remove("eachCropExpense");
        jsonObject.remove("seasonalCropName");
        jsonObject.remove("Type_of_work__c");
        jsonObject.remove("Type_of_work_Other__c");
        jsonObject.remove("workDurationFrom__c");
        jsonObject.remove("workDurationTo__c");
        jsonObject.remove("workingDays__c");
        jsonObject.remove("is_Daily_wage__c");
        jsonObject.remove("familyMemberWomen__c");
        jsonObject.remove("familyMemberMen__c");
        jsonObject.remove("outsideFamilyMemberWomen__c");
        jsonObject.remove("outsideFamilyMemberMen__c");
        jsonObject.remove("dailyWagesRateWomen__c");
        jsonObject.remove("dailyWagesRateMen__c");
        jsonObject.remove("TotalLaborCostsFamily__c");
        jsonObject.remove("TotalLaborCostsOutsideFamily__c");
        jsonObject.remove("Tool_type__c");
        jsonObject.remove("Tool_type_other__c");
        jsonObject.remove("Commodity_type__c");
        jsonObject.remove("Name__c");
        jsonObject.remove("Goods_sold__c");
        jsonObject.remove("Place_of_sale__c");
        jsonObject.remove("Date_of_sale__c");
        jsonObject.remove("Type_of_cost__c");
        jsonObject.remove("other_cost__c");
        jsonObject.remove("Total_purchase_price__c");
        jsonObject.remove("Total_grants_received__c");
        jsonObject.remove("Farmers_Details__c");
        return jsonObject;
    }

    /**
     * Builds the rented-tool body. Unlike getWagesObject it keeps both tool-type keys, Number__c
     * and the unit and cost keys. It keeps the duration and working-days fields but drops
     * is_Daily_wage__c, the work type, the head counts and the rates.
     */
    public JsonObject getRentedWeaponsObject(){
        JsonElement jsonElement = RESTAPIHelper.jsonParser.parse(RESTAPIHelper.gson.toJson(this,this.getClass()));
        JsonObject jsonObject = jsonElement.getAsJsonObject();
        jsonObject.remove("Id");
        jsonObject.remove("isSync");
        jsonObject.remove("eachCropExpense");
        jsonObject.remove("seasonalCropName");
        jsonObject.remove("Date_of_purchase__c");
        jsonObject.remove("Input_Purchase_Matter__c");
        jsonObject.remove("Input_Purchase_Matter_Other__c");
        jsonObject.remove("Type_of_work__c");
        jsonObject.remove("Type_of_work_Other__c");
        jsonObject.remove("dailyWagesRateMen__c");
        jsonObject.remove("dailyWagesRateWomen__c");
        jsonObject.remove("familyMemberMen__c");
        jsonObject.remove("familyMemberWomen__c");
        jsonObject.remove("outsideFamilyMemberMen__c");
        jsonObject.remove("outsideFamilyMemberWomen__c");
        jsonObject.remove("TotalLaborCostsFamily__c");
        jsonObject.remove("TotalLaborCostsOutsideFamily__c");
        jsonObject.remove("Commodity_type__c");
        jsonObject.remove("Name__c");
        jsonObject.remove("Goods_sold__c");
        jsonObject.remove("Place_of_sale__c");
        jsonObject.remove("Date_of_sale__c");
        jsonObject.remove("Type_of_cost__c");
        jsonObject.remove("other_cost__c");
        jsonObject.remove("Total_purchase_price__c");
        jsonObject.remove("Total_grants_received__c");
        jsonObject.remove("is_Daily_wage__c");
        jsonObject.remove("Farmers_Details__c");
        return jsonObject;
    }

    /**
     * Builds the sale body. It keeps submission_date__c, Season_wise_crop_information__c, the
     * unit, rate and total-cost keys, the commodity, name, goods-sold, place and date-of-sale
     * keys, and request_type__c. Number__c is removed here while Goods_sold__c is kept.
     */
    public JsonObject getIncomeObject(){
        JsonElement jsonElement = RESTAPIHelper.jsonParser.parse(RESTAPIHelper.gson.toJson(this,this.getClass()));
        JsonObject jsonObject = jsonElement.getAsJsonObject();
        jsonObject.remove("Id");
        jsonObject.remove("isSync");
        jsonObject.remove("eachCropExpense");
        jsonObject.remove("seasonalCropName");
        jsonObject.remove("Type_of_work__c");
        jsonObject.remove("Type_of_work_Other__c");
        jsonObject.remove("workDurationFrom__c");
        jsonObject.remove("workDurationTo__c");
        jsonObject.remove("workingDays__c");
        jsonObject.remove("is_Daily_wage__c");
        jsonObject.remove("familyMemberWomen__c");
        jsonObject.remove("familyMemberMen__c");
        jsonObject.remove("outsideFamilyMemberWomen__c");
        jsonObject.remove("outsideFamilyMemberMen__c");
        jsonObject.remove("dailyWagesRateWomen__c");
        jsonObject.remove("dailyWagesRateMen__c");
        jsonObject.remove("TotalLaborCostsFamily__c");
        jsonObject.remove("TotalLaborCostsOutsideFamily__c");
        jsonObject.remove("Date_of_purchase__c");
        jsonObject.remove("Input_Purchase_Matter__c");
        jsonObject.remove("Input_Purchase_Matter_Other__c");
        jsonObject.remove("Number__c");
        jsonObject.remove("Tool_type__c");
        jsonObject.remove("Tool_type_other__c");
        jsonObject.remove("Type_of_cost__c");
        jsonObject.remove("other_cost__c");
        jsonObject.remove("Total_purchase_price__c");
        jsonObject.remove("Total_grants_received__c");
        jsonObject.remove("Farmers_Details__c");
        return jsonObject;
    }

    /**
     * Builds the yearly-expense body, the only one without request_type__c or
     * Season_wise_crop_information__c and the only one with Farmers_Details__c. It keeps
     * submission_date__c, Number__c, both unit keys, Rate_per_unit__c, Total_cost__c, the two
     * cost-type keys and the purchase-price and grants totals.
     */
    public JsonObject getYearlyExpensesObject(){
        JsonElement jsonElement = RESTAPIHelper.jsonParser.parse(RESTAPIHelper.gson.toJson(this,this.getClass()));
        JsonObject jsonObject = jsonElement.getAsJsonObject();
        jsonObject.remove("Id");
        jsonObject.remove("isSync");
        jsonObject.remove("eachCropExpense");
        jsonObject.remove("seasonalCropName");
        jsonObject.remove("request_type__c");
        jsonObject.remove("Type_of_work__c");
        jsonObject.remove("Type_of_work_Other__c");
        jsonObject.remove("workDurationFrom__c");
        jsonObject.remove("workDurationTo__c");
        jsonObject.remove("workingDays__c");
        jsonObject.remove("is_Daily_wage__c");
        jsonObject.remove("familyMemberWomen__c");
        jsonObject.remove("familyMemberMen__c");
        jsonObject.remove("outsideFamilyMemberWomen__c");
        jsonObject.remove("outsideFamilyMemberMen__c");
        jsonObject.remove("dailyWagesRateWomen__c");
        jsonObject.remove("dailyWagesRateMen__c");
        jsonObject.remove("TotalLaborCostsFamily__c");
        jsonObject.remove("TotalLaborCostsOutsideFamily__c");
        jsonObject.remove("Season_wise_crop_information__c");
        jsonObject.remove("Date_of_purchase__c");
        jsonObject.remove("Input_Purchase_Matter__c");
        jsonObject.remove("Input_Purchase_Matter_Other__c");
        jsonObject.remove("Tool_type__c");
        jsonObject.remove("Tool_type_other__c");
        jsonObject.remove("Commodity_type__c");
        jsonObject.remove("Name__c");
        jsonObject.remove("Goods_sold__c");
        jsonObject.remove("Place_of_sale__c");
        jsonObject.remove("Date_of_sale__c");
        return jsonObject;
    }
}
