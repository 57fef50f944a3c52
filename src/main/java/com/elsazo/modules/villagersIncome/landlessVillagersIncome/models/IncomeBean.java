/*
 * Holds a self-help group's subsistence income entry. It is Serializable so it can be passed as a
 * bundle extra, and Gson turns it into JSON. Each @SerializedName gives the remote field name for
 * a property; isSync has no annotations and serves as a local sync flag. The two builder methods
 * serialize the whole bean and then delete keys, splitting one bean into a membership payload and
 * a subsistence payload.
 */
package com.elsazo.modules.villagersIncome.landlessVillagersIncome.models;

import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.elsazo.restapi.RESTAPIHelper;

import java.io.Serializable;

public class IncomeBean implements Serializable {
    @SerializedName("Id")
    @Expose
    private String id;

    @SerializedName("Name_of_SHG__c")
    @Expose
    private String groupName;

    @SerializedName("Name_of_Group_President__c")
    @Expose
    private String presidentName;

    /**
     * Stored as int, so a record with no count reads as 0.
     */
    @SerializedName("Total_number_of_families__c")
    @Expose
    private int totalFamilies;

    @SerializedName("Date_of_start_subsistence__c")
    @Expose
    private String subsistenceStartDate;

    @SerializedName("Total_number_of_women__c")
    @Expose
    private int totalNumberOfWomen;

    @SerializedName("Name_of_livelihood__c")
    @Expose
    private String livelihoodNames;
    /**
     * Holds the id of the group record this entry belongs to; the form sets it from the passed
     * record's id when adding.
     */
    @SerializedName("SHG__c")
    @Expose
    private String membershipId;

    //Flag for whether data is sync to server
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

    public String getPresidentName() {
        return presidentName;
    }

    public void setPresidentName(String presidentName) {
        this.presidentName = presidentName;
    }

    public int getTotalFamilies() {
        return totalFamilies;
    }

    public void setTotalFamilies(int totalFamilies) {
        this.totalFamilies = totalFamilies;
    }

    public String getSubsistenceStartDate() {
        return subsistenceStartDate;
    }

    public void setSubsistenceStartDate(String subsistenceStartDate) {
        this.subsistenceStartDate = subsistenceStartDate;
    }

    public int getTotalNumberOfWomen() {
        return totalNumberOfWomen;
    }

    public void setTotalNumberOfWomen(int totalNumberOfWomen) {
        this.totalNumberOfWomen = totalNumberOfWomen;
    }

    public String getLivelihoodNames() {
        return livelihoodNames;
    }

    public void setLivelihoodNames(String livelihoodNames) {
        this.livelihoodNames = livelihoodNames;
    }

    public String getMembershipId() {
        return membershipId;
    }

    public void setMembershipId(String membershipId) {
        this.membershipId = membershipId;
    }

    public String getIsSync() {
        return isSync;
    }

    public void setIsSync(String isSync) {
        this.isSync = isSync;
    }

    //Method to get the object for Membership part
    public JsonObject getMembershipObject() {
        // Serializes with the shared Gson instance, then parses the text back into a tree so keys
        // can be removed. What remains is the group name, president name and total families.
        JsonObject jsonObject = RESTAPIHelper.jsonParser.parse(RESTAPIHelper.gson.toJson(this, getClass())).getAsJsonObject();
        jsonObject.remove("Id");
        // Removed in case the shared Gson instance also writes fields that have no @Expose.
        jsonObject.remove("isSync");
        jsonObject.remove("Date_of_start_subsistence__c");
        jsonObject.remove("Total_number_of_women__c");
        jsonObject.remove("Name_of_livelihood__c");
        jsonObject.remove("SHG__c");

        return jsonObject;
    }

    //Method to get the object for Subsistence part
    public JsonObject getSubsistenceObject() {
        // After Id, isSync and the three group fields are removed, the payload keeps the start
        // date, number of women, livelihood names and the SHG__c group link.
        JsonObject jsonObject = RESTAPIHelper.jsonParser.parse(RESTAPIHelper.gson.toJson(this, getClass())).getAsJsonObject();
        jsonObject.remove("Id");
        jsonObject.remove("isSync");
        jsonObject.remove("Name_of_SHG__c");
        jsonObject.remove("Name_of_Group_President__c");
        jsonObject.remove("Total_number_of_families__c");

        return jsonObject;
    }
}
