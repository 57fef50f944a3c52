/*
 * A Gson-mapped record of one group-farming entry: each serialized name ties a field to a
 * server-side field, so the same bean is filled from the server's reply and turned back into a
 * request payload. getGroupFarmingObject builds that payload from the bean's current values.
 */
package com.elsazo.modules.villagersIncome.groupFarming.models;

import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.elsazo.restapi.RESTAPIHelper;

import java.io.Serializable;

public class GroupFarmingBean implements Serializable {

    @SerializedName("Id")
    @Expose
    private String id;

    @SerializedName("Group_farming_samuhache_naav__c")
    @Expose
    private String groupName;

    @SerializedName("Total_number_of_farmer_families__c")
    @Expose
    private int farmerFamilies;

    @SerializedName("Total_number_of_account_holders__c")
    @Expose
    private int accountHolders;

    @SerializedName("Buy_and_sell_only__c")
    @Expose
    private boolean isOnlyBuySell;

    @SerializedName("Buying_selling_and_farming__c")
    @Expose
    private boolean isBuySellFarming;

    /**
     * No serialized name, so Gson maps it as isSync; it holds a status string, which the presenter
     * sets to "server" or "true" and the list adapter compares with "false".
     */
    private String isSync;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public int getFarmerFamilies() {
        return farmerFamilies;
    }

    public void setFarmerFamilies(int farmerFamilies) {
        this.farmerFamilies = farmerFamilies;
    }

    public int getAccountHolders() {
        return accountHolders;
    }

    public void setAccountHolders(int accountHolders) {
        this.accountHolders = accountHolders;
    }

    public boolean isOnlyBuySell() {
        return isOnlyBuySell;
    }

    public void setOnlyBuySell(boolean onlyBuySell) {
        isOnlyBuySell = onlyBuySell;
    }

    public boolean isBuySellFarming() {
        return isBuySellFarming;
    }

    public void setBuySellFarming(boolean buySellFarming) {
        isBuySellFarming = buySellFarming;
    }

    public String getIsSync() {
        return isSync;
    }

    public void setIsSync(String isSync) {
        this.isSync = isSync;
    }

    /**
     * Serializes through the shared RESTAPIHelper Gson and re-parses into a tree. It then drops Id
     * and isSync, so neither goes out as a record field; the presenter puts the id only into the
     * URL of updates and deletes.
     */
    public JsonObject getGroupFarmingObject(){
        JsonObject jsonObject = RESTAPIHelper.jsonParser.parse(RESTAPIHelper.gson.toJson(this, this.getClass())).getAsJsonObject();
        jsonObject.remove("Id");
        jsonObject.remove("isSync");

        return jsonObject;
    }
}
