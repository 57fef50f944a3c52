/*
 * Holds yes/no answers about canal water, water-use organizations, irrigation and mulching for one
 * record, mapped by Gson to the server keys in each @SerializedName. It also holds a local string
 * sync marker with no JSON key, and implements Serializable so the whole bean can be passed or
 * stored with Java serialization.
 */
package com.elsazo.modules.jal.vyavasthapan.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class JalBachatBean implements Serializable {
    @Expose
    @SerializedName("Id")
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Every answer is a primitive boolean starting false, so an absent or null JSON key reads the
     * same as an explicit no.
     */
    @Expose
    @SerializedName("isCanalWaterReceivedByVillage__c")
    private boolean isCanalWaterReceivedByVillage;

    @Expose
    @SerializedName("isWaterUsedViaWaterUtilOrgs__c")
    private boolean isWaterUsedViaWaterUtilOrg;

    @Expose
    @SerializedName("doesWaterUtilOrgMeetRegularly__c")
    private boolean doesWaterUtilOrgMeetRegularly;

    @Expose
    @SerializedName("doAllMembersGetIrrigationWater__c")
    private boolean doAllMembersGetIrrigationWater;

    @Expose
    @SerializedName("haveAllMembersDoneMulching__c")
    private boolean haveAllMembersDoneMulching;

    /**
     * Sync state kept as a String and not annotated, so the server keys do not carry it; Java
     * serialization still includes it.
     */
    private String isSync;

    public boolean isCanalWaterReceivedByVillage() {
        return isCanalWaterReceivedByVillage;
    }

    public void setCanalWaterReceivedByVillage(boolean canalWaterReceivedByVillage) {
        isCanalWaterReceivedByVillage = canalWaterReceivedByVillage;
    }

    public boolean isWaterUsedViaWaterUtilOrg() {
        return isWaterUsedViaWaterUtilOrg;
    }

    public void setWaterUsedViaWaterUtilOrg(boolean waterUsedViaWaterUtilOrg) {
        isWaterUsedViaWaterUtilOrg = waterUsedViaWaterUtilOrg;
    }

    /**
     * The getter keeps the does and do prefixes of the field name after is, while the setter uses
     * only the field name after set.
     */
    public boolean isDoesWaterUtilOrgMeetRegularly() {
        return doesWaterUtilOrgMeetRegularly;
    }

    public void setDoesWaterUtilOrgMeetRegularly(boolean doesWaterUtilOrgMeetRegularly) {
        this.doesWaterUtilOrgMeetRegularly = doesWaterUtilOrgMeetRegularly;
    }

    public boolean isDoAllMembersGetIrrigationWater() {
        return doAllMembersGetIrrigationWater;
    }

    public void setDoAllMembersGetIrrigationWater(boolean doAllMembersGetIrrigationWater) {
        this.doAllMembersGetIrrigationWater = doAllMembersGetIrrigationWater;
    }

    public boolean isHaveAllMembersDoneMulching() {
        return haveAllMembersDoneMulching;
    }

    public void setHaveAllMembersDoneMulching(boolean haveAllMembersDoneMulching) {
        this.haveAllMembersDoneMulching = haveAllMembersDoneMulching;
    }

    public String getIsSync() {
        return isSync;
    }

    public void setIsSync(String isSync) {
        this.isSync = isSync;
    }
}
