/*
 * Holds one village record as flat fields that Gson maps to and from the JSON keys named in each
 * @SerializedName annotation. When a response is parsed with Gson, the fields are filled by
 * reflection, and callers then read or change them through plain getters and setters that do no
 * checking, conversion or defaulting. Several fields have no annotations, so they hold only
 * locally set values when the Gson instance is built to require @Expose. Counts, dates, flags and
 * phone numbers stay as text, and parsing them is left to callers. The one exception is the total
 * account-holder count, which is an int.
 */
package com.elsazo.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The class declares no constructor, so Gson and callers get the implicit no-argument one. Every
 * String field starts as null and the int field as 0 until the JSON or a setter supplies a value.
 * No serialVersionUID is declared, so Java serialization computes one from the class shape.
 * Adding, removing or retyping a field changes that id, and previously serialized instances then
 * fail to deserialize. No field is transient, so Java serialization writes every field, including
 * those Gson skips.
 */
public class VillageBean implements Serializable

{
    /**
     * This holds the nested JSON object under the key "attributes", parsed into an AttributesBean.
     * Java serialization of this bean needs the runtime type of this object to be Serializable
     * whenever the field is non-null. Otherwise writing the whole VillageBean fails with
     * NotSerializableException.
     */
    @Expose
    @SerializedName("attributes")
    private AttributesBean attributesBeans;
    @Expose
    @SerializedName("coordinator_number_2__c")
    private String Village_coordinator_number_2;
    @Expose
    @SerializedName("coordinator_name_2__c")
    private String Village_coordinator_name_2;
    /**
     * Counts are kept as String. Gson's string reading accepts a JSON number and keeps its literal
     * text, so a server value of 12 arrives here as "12". Callers must parse the text and handle
     * null when the key is absent.
     */
    @Expose
    @SerializedName("WellCount__c")
    private String WellCount;
    @Expose
    @SerializedName("BoreTubewellCount__c")
    private String BoreTubewellCount;
    /**
     * The "_1__c" keys map to the coordinator fields without a numeric suffix. The "_2__c" and
     * "_3__c" keys map to fields ending in _2 and _3. Keep this pairing in mind when looking up
     * the first coordinator.
     */
    @Expose
    @SerializedName("coordinator_name_1__c")
    private String Village_coordinator_name;
    @Expose
    @SerializedName("coordinator_number_1__c")
    private String Village_coordinator_number;
    /**
     * A JSON boolean read into this String field is turned into text by Gson, so true becomes
     * "true". Code that tests this value must compare strings, and must treat null as absent, not
     * as false.
     */
    @Expose
    @SerializedName("Is_Visit__c")
    private String Village_Is_Visit;
    @Expose
    @SerializedName("training_centre_name__c")
    private String Village_Training_Centre_Name;
    /**
     * The date is stored exactly as the server sends it. No format is applied or checked here, so
     * any comparison or display must parse it first.
     */
    @Expose
    @SerializedName("training_date__c")
    private String Village_Training_Date;
    @Expose
    @SerializedName("ResponsiblePersonName__c")
    private String Village_responsible_name;
    @Expose
    @SerializedName("ResponsiblePersonPhone__c")
    private String Village_responsible_number;
    @Expose
    @SerializedName("GaavFamilyCount__c")
    private String Village_family_count;
    @Expose
    @SerializedName("GramSevakName__c")
    private String Village_gramsevak_name;
    /**
     * This is the record's server identifier, read from the key "Id". It is the only exposed field
     * whose name ties a local copy to its server record, so it must not be renamed away from that
     * key.
     */
    @Expose
    @SerializedName("Id")
    private String Village_ID;

    private String Village_date;

    /**
     * Like the date above, this field has no annotations and keeps a local value. It is a String,
     * not a boolean, so its meaning depends on whatever text the caller stores through
     * setIs_Synch.
     */
    private String Is_Synch;
    /**
     * The key "Name" maps to the village name field. Renaming the Java field is harmless while the
     * annotation keeps this key.
     */
    @Expose
    @SerializedName("Name")
    private String Village_village_name;
    @Expose
    @SerializedName("GramPanchayatName__c")
    private String Village_grampanchayat_name;
    @Expose
    @SerializedName("Jilha__c")
    private String Village_district_name;
    @Expose
    @SerializedName("Taluka__c")
    private String Village_taluka_name;
    @Expose
    @SerializedName("GaavPopulation__c")
    private String Village_population;
    @Expose
    @SerializedName("GaavArea__c")
    private String Village_area;
    /**
     * This account count is text from "GaavAccountHolderCount__c". It is separate from
     * totalFarmerAccountHolders, which reads another key as an int, so the two can hold different
     * values.
     */
    @Expose
    @SerializedName("GaavAccountHolderCount__c")
    private String Village_account_count;
    /**
     * The doubled Village_Village prefix belongs to the Java name only. The wire key is
     * "KharipJameen__c", and the accessors repeat the doubled prefix.
     */
    @Expose
    @SerializedName("KharipJameen__c")
    private String Village_Village_kharip_land;
    @Expose
    @SerializedName("RabbiJameen__c")
    private String Village_Village_rabii_land;
    @Expose
    @SerializedName("SarpanchName__c")
    private String Village_sarpanch_name;
    @Expose
    @SerializedName("SarpanchMobileNumber__c")
    private String Village_sarpanch_number;
    @Expose
    @SerializedName("GramSevakMobileNumber__c")
    private String Village_gramsevak_number;
    @Expose
    @SerializedName("GramSevakEmail__c")
    private String Village_gramsevak_mail;

    /* ********************** gramstha 1  ******************************** */
    @Expose
    @SerializedName("Gramastha_1__c")
    private String Village_gramsstha1_name;
    private String Village_gramsstha1_id;
    private String Village_gramsstha1_is_supervisor;
    /**
     * Slot 1 exposes only its name and number. Its mail field, just below, is unannotated like the
     * id and supervisor fields.
     */
    @Expose
    @SerializedName("Gramastha_Number_1__c")
    private String Village_gramsstha1_number;
    private String Village_gramsstha1_mail;

    /* ********************** gramstha 2  ******************************** */
    @Expose
    @SerializedName("Gramastha_Name_2__c")
    private String Village_gramsstha2_name;
    private String Village_gramsstha2_id;
    private String Village_gramsstha2_is_supervisor;
    /**
     * The slot 2 number key follows the same pattern as slot 1, but the slot 2 name key adds
     * "_Name_" where slot 1's does not. Each key has to match the server exactly, so they cannot
     * be derived from one another.
     */
    @Expose
    @SerializedName("Gramastha_Number_2__c")
    private String Village_gramsstha2_number;
    /**
     * Slot 2 exposes only its name and number. Its mail field stays local, like the slot 1 mail.
     */
    private String Village_gramsstha2_mail;

    /* ********************** gramstha 3  ******************************** */
    private String Village_gramsstha3_name;
    private String Village_gramsstha3_id;
    private String Village_gramsstha3_is_supervisor;
    private String Village_gramsstha3_number;
    private String Village_gramsstha3_mail;

    /* ********************** gramstha 4  ******************************** */
    private String Village_gramsstha4_name;
    private String Village_gramsstha4_id;
    private String Village_gramsstha4_is_supervisor;
    private String Village_gramsstha4_number;
    private String Village_gramsstha4_mail;

    /* ********************** gramstha 5  ******************************** */
    private String Village_gramsstha5_name;
    /**
     * Slot 5 follows the same local-only layout as slots 3 and 4. The accessors for its id are
     * split around the coordinator 3 accessors further down.
     */
    private String Village_gramsstha5_id;
    private String Village_gramsstha5_is_supervisor;
    private String Village_gramsstha5_number;
    private String Village_gramsstha5_mail;

    /**
     * Coordinator 3 uses the same "_3__c" key shape as coordinator 2, and both its name and number
     * are exposed.
     */
    @SerializedName("coordinator_name_3__c")
    @Expose
    private String Village_coordinator_name_3;

    @SerializedName("coordinator_number_3__c")
    @Expose
    private String Village_coordinator_number_3;

    /**
     * This is a single free-text field for the key "Grampanchat_Or_MahsuliGaon__c". Nothing here
     * restricts it to a fixed set of values.
     */
    @SerializedName("Grampanchat_Or_MahsuliGaon__c")
    @Expose
    private String Village_grampanchat_Or_MahsuliGaon;

    @SerializedName("paristiti_Kashi_aahe__c")
    @Expose
    private String village_paristiti_kashi_aahe;

    @SerializedName("lagvadikhalil_kshetra__c")
    @Expose
    private String village_lagvadikhalil_kshetra;

    /**
     * The Java names here use prashikshanarthi while the JSON keys use Nirikshnarthiche. The key
     * in each annotation is what the server sees, so a lookup by JSON key must go through the
     * annotation, not the field name. Entries 1 to 9 each have a name, gender and mobile field,
     * matched by the same digit in their keys.
     */
    @SerializedName("Nirikshnarthiche_Naav1__c")
    @Expose
    private String village_prashikshanarthi_1;

    @SerializedName("Nirikshnarthiche_Naav2__c")
    @Expose
    private String village_prashikshanarthi_2;

    @SerializedName("Nirikshnarthiche_Naav3__c")
    @Expose
    private String village_prashikshanarthi_3;

    @SerializedName("Nirikshnarthiche_Naav4__c")
    @Expose
    private String village_prashikshanarthi_4;

    @SerializedName("Nirikshnarthiche_Naav5__c")
    @Expose
    private String village_prashikshanarthi_5;

    @SerializedName("Nirikshnarthiche_Naav6__c")
    @Expose
    private String village_prashikshanarthi_6;

    @SerializedName("Nirikshnarthiche_Naav7__c")
    @Expose
    private String village_prashikshanarthi_7;

    @SerializedName("Nirikshnarthiche_Naav8__c")
    @Expose
    private String village_prashikshanarthi_8;

    @SerializedName("Nirikshnarthiche_Naav9__c")
    @Expose
    private String village_prashikshanarthi_9;

    /**
     * Two officers are stored as parallel fields. Each has a name, a post and a mobile number,
     * matched by the digit 1 or 2 in the key.
     */
    @SerializedName("Adhikari_1_Name__c")
    @Expose
    private String village_adhikari_1;

    @SerializedName("Adhikari_2_Name__c")
    @Expose
    private String village_adhikari_2;

    @SerializedName("Adhikari_1_Padh__c")
    @Expose
    private String village_adhikari_1_post;

    @SerializedName("Adhikari_2_Padh__c")
    @Expose
    private String village_adhikari_2_post;

    @SerializedName("Adhikari_1_Mobile_No__c")
    @Expose
    private String village_adhikari_1_mobile;

    @SerializedName("Adhikari_2_Mobile_No__c")
    @Expose
    private String village_adhikari_2_mobile;

    /**
     * Gender values are kept as the raw text the server sends for each numbered entry. No code
     * here constrains them to a set of values.
     */
    @SerializedName("Nirikshnarthiche_Gender1__c")
    @Expose
    private String village_prashikshanarthi_1_gender;

    @SerializedName("Nirikshnarthiche_Gender2__c")
    @Expose
    private String village_prashikshanarthi_2_gender;

    @SerializedName("Nirikshnarthiche_Gender3__c")
    @Expose
    private String village_prashikshanarthi_3_gender;

    @SerializedName("Nirikshnarthiche_Gender4__c")
    @Expose
    private String village_prashikshanarthi_4_gender;

    @SerializedName("Nirikshnarthiche_Gender5__c")
    @Expose
    private String village_prashikshanarthi_5_gender;

    @SerializedName("Nirikshnarthiche_Gender6__c")
    @Expose
    private String village_prashikshanarthi_6_gender;

    @SerializedName("Nirikshnarthiche_Gender7__c")
    @Expose
    private String village_prashikshanarthi_7_gender;

    @SerializedName("Nirikshnarthiche_Gender8__c")
    @Expose
    private String village_prashikshanarthi_8_gender;

    @SerializedName("Nirikshnarthiche_Gender9__c")
    @Expose
    private String village_prashikshanarthi_9_gender;

    /**
     * Mobile numbers are kept as strings, so leading zeros or a plus sign survive. A numeric type
     * would drop them.
     */
    @SerializedName("Nirikshnarthiche_Mobile1__c")
    @Expose
    private String village_prashikshanarthi_1_mobile;

    @SerializedName("Nirikshnarthiche_Mobile2__c")
    @Expose
    private String village_prashikshanarthi_2_mobile;

    @SerializedName("Nirikshnarthiche_Mobile3__c")
    @Expose
    private String village_prashikshanarthi_3_mobile;

    @SerializedName("Nirikshnarthiche_Mobile4__c")
    @Expose
    private String village_prashikshanarthi_4_mobile;

    @SerializedName("Nirikshnarthiche_Mobile5__c")
    @Expose
    private String village_prashikshanarthi_5_mobile;

    @SerializedName("Nirikshnarthiche_Mobile6__c")
    @Expose
    private String village_prashikshanarthi_6_mobile;

    @SerializedName("Nirikshnarthiche_Mobile7__c")
    @Expose
    private String village_prashikshanarthi_7_mobile;

    @SerializedName("Nirikshnarthiche_Mobile8__c")
    @Expose
    private String village_prashikshanarthi_8_mobile;

    @SerializedName("Nirikshnarthiche_Mobile9__c")
    @Expose
    private String village_prashikshanarthi_9_mobile;

    /**
     * This is the only primitive field. If the key is absent, or present as JSON null, Gson leaves
     * it at 0, so 0 does not distinguish an empty count from a missing one. A fractional JSON
     * value cannot be read into an int and makes parsing fail.
     */
    @SerializedName("Total_account_holders__c")
    @Expose
    private int totalFarmerAccountHolders;

    /**
     * The dashboard links for the four seasons are separate String fields, each read from its own
     * key and stored as received.
     */
    @SerializedName("kharip_dashboard_link__c")
    @Expose
    private String kharipDashboardLink;

    @SerializedName("unhali_dashboard_link__c")
    @Expose
    private String unhaliDashboardLink;

    @SerializedName("rabbi_dashboard_link__c")
    @Expose
    private String rabbiDashboardLink;

    @SerializedName("barmahi_dashboard_link__c")
    @Expose
    private String barmahiDashboardLink;

    /**
     * The 2021 dashboard link has its own key and field. It is independent of the general kharip
     * link above, and either may be null while the other is set.
     */
    @SerializedName("Kharif_2021_dashboard_link__c")
    @Expose
    private String kharip2021DashboardLink;

    /**
     * The cobo links mirror the dashboard links one-to-one by season, including a separate 2021
     * entry. Each has its own key.
     */
    @SerializedName("Kharif_cobo_link__c")
    @Expose
    private String kharipCoboLink;

    @SerializedName("Unhali_cobo_link__c")
    @Expose
    private String unhaliCoboLink;

    @SerializedName("Rabbi_cobo_link__c")
    @Expose
    private String rabbiCoboLink;

    @SerializedName("Barmahi_cobo_link__c")
    @Expose
    private String barmahiCoboLink;

    @SerializedName("Kharif_2021_cobo_link__c")
    @Expose
    private String kharip2021CoboLink;

    /**
     * This returns the held AttributesBean itself, not a copy, so changes made through the result
     * show up in this bean. The class has no setter for it, so it is filled only when the bean is
     * deserialized.
     */
    public AttributesBean getAttributesBeans() {
        return attributesBeans;
    }

    /**
     * These officer accessors pass values straight through. Nothing trims or validates them, and
     * null is accepted and returned as is.
     */
    public String getVillage_adhikari_1() {
        return village_adhikari_1;
    }

    public void setVillage_adhikari_1(String village_adhikari_1) {
        this.village_adhikari_1 = village_adhikari_1;
    }

    public String getVillage_adhikari_2() {
        return village_adhikari_2;
    }

    public void setVillage_adhikari_2(String village_adhikari_2) {
        this.village_adhikari_2 = village_adhikari_2;
    }

    public String getVillage_adhikari_1_post() {
        return village_adhikari_1_post;
    }

    public void setVillage_adhikari_1_post(String village_adhikari_1_post) {
        this.village_adhikari_1_post = village_adhikari_1_post;
    }

    public String getVillage_adhikari_2_post() {
        return village_adhikari_2_post;
    }

    public void setVillage_adhikari_2_post(String village_adhikari_2_post) {
        this.village_adhikari_2_post = village_adhikari_2_post;
    }

    public String getVillage_adhikari_2_mobile() {
        return village_adhikari_2_mobile;
    }

    public void setVillage_adhikari_2_mobile(String village_adhikari_2_mobile) {
        this.village_adhikari_2_mobile = village_adhikari_2_mobile;
    }

    public String getVillage_adhikari_1_mobile() {
        return village_adhikari_1_mobile;
    }

    public void setVillage_adhikari_1_mobile(String village_adhikari_1_mobile) {
        this.village_adhikari_1_mobile = village_adhikari_1_mobile;
    }

    /**
     * The gender accessors for entries 1 to 9 store and return the raw text. Empty and null inputs
     * are kept unchanged.
     */
    public String getVillage_prashikshanarthi_1_gender() {
        return village_prashikshanarthi_1_gender;
    }

    public void setVillage_prashikshanarthi_1_gender(String village_prashikshanarthi_1_gender) {
        this.village_prashikshanarthi_1_gender = village_prashikshanarthi_1_gender;
    }

    public String getVillage_prashikshanarthi_2_gender() {
        return village_prashikshanarthi_2_gender;
    }

    public void setVillage_prashikshanarthi_2_gender(String village_prashikshanarthi_2_gender) {
        this.village_prashikshanarthi_2_gender = village_prashikshanarthi_2_gender;
    }

    public String getVillage_prashikshanarthi_3_gender() {
        return village_prashikshanarthi_3_gender;
    }

    public void setVillage_prashikshanarthi_3_gender(String village_prashikshanarthi_3_gender) {
        this.village_prashikshanarthi_3_gender = village_prashikshanarthi_3_gender;
    }

    public String getVillage_prashikshanarthi_4_gender() {
        return village_prashikshanarthi_4_gender;
    }

    public void setVillage_prashikshanarthi_4_gender(String village_prashikshanarthi_4_gender) {
        this.village_prashikshanarthi_4_gender = village_prashikshanarthi_4_gender;
    }

    public String getVillage_prashikshanarthi_5_gender() {
        return village_prashikshanarthi_5_gender;
    }

    public void setVillage_prashikshanarthi_5_gender(String village_prashikshanarthi_5_gender) {
        this.village_prashikshanarthi_5_gender = village_prashikshanarthi_5_gender;
    }

    public String getVillage_prashikshanarthi_6_gender() {
        return village_prashikshanarthi_6_gender;
    }

    public void setVillage_prashikshanarthi_6_gender(String village_prashikshanarthi_6_gender) {
        this.village_prashikshanarthi_6_gender = village_prashikshanarthi_6_gender;
    }

    public String getVillage_prashikshanarthi_7_gender() {
        return village_prashikshanarthi_7_gender;
    }

    public void setVillage_prashikshanarthi_7_gender(String village_prashikshanarthi_7_gender) {
        this.village_prashikshanarthi_7_gender = village_prashikshanarthi_7_gender;
    }

    public String getVillage_prashikshanarthi_8_gender() {
        return village_prashikshanarthi_8_gender;
    }

    public void setVillage_prashikshanarthi_8_gender(String village_prashikshanarthi_8_gender) {
        this.village_prashikshanarthi_8_gender = village_prashikshanarthi_8_gender;
    }

    public String getVillage_prashikshanarthi_9_gender() {
        return village_prashikshanarthi_9_gender;
    }

    public void setVillage_prashikshanarthi_9_gender(String village_prashikshanarthi_9_gender) {
        this.village_prashikshanarthi_9_gender = village_prashikshanarthi_9_gender;
    }

    /**
     * The mobile accessors do not normalise digits or check length. Whatever text is set is what
     * Gson writes out under the matching Nirikshnarthiche_Mobile key.
     */
    public String getVillage_prashikshanarthi_1_mobile() {
        return village_prashikshanarthi_1_mobile;
    }

    public void setVillage_prashikshanarthi_1_mobile(String village_prashikshanarthi_1_mobile) {
        this.village_prashikshanarthi_1_mobile = village_prashikshanarthi_1_mobile;
    }

    public String getVillage_prashikshanarthi_2_mobile() {
        return village_prashikshanarthi_2_mobile;
    }

    public void setVillage_prashikshanarthi_2_mobile(String village_prashikshanarthi_2_mobile) {
        this.village_prashikshanarthi_2_mobile = village_prashikshanarthi_2_mobile;
    }

    public String getVillage_prashikshanarthi_3_mobile() {
        return village_prashikshanarthi_3_mobile;
    }

    public void setVillage_prashikshanarthi_3_mobile(String village_prashikshanarthi_3_mobile) {
        this.village_prashikshanarthi_3_mobile = village_prashikshanarthi_3_mobile;
    }

    public String getVillage_prashikshanarthi_4_mobile() {
        return village_prashikshanarthi_4_mobile;
    }

    public void setVillage_prashikshanarthi_4_mobile(String village_prashikshanarthi_4_mobile) {
        this.village_prashikshanarthi_4_mobile = village_prashikshanarthi_4_mobile;
    }

    public String getVillage_prashikshanarthi_5_mobile() {
        return village_prashikshanarthi_5_mobile;
    }

    public void setVillage_prashikshanarthi_5_mobile(String village_prashikshanarthi_5_mobile) {
        this.village_prashikshanarthi_5_mobile = village_prashikshanarthi_5_mobile;
    }

    public String getVillage_prashikshanarthi_6_mobile() {
        return village_prashikshanarthi_6_mobile;
    }

    public void setVillage_prashikshanarthi_6_mobile(String village_prashikshanarthi_6_mobile) {
        this.village_prashikshanarthi_6_mobile = village_prashikshanarthi_6_mobile;
    }

    public String getVillage_prashikshanarthi_7_mobile() {
        return village_prashikshanarthi_7_mobile;
    }

    public void setVillage_prashikshanarthi_7_mobile(String village_prashikshanarthi_7_mobile) {
        this.village_prashikshanarthi_7_mobile = village_prashikshanarthi_7_mobile;
    }

    public String getVillage_prashikshanarthi_8_mobile() {
        return village_prashikshanarthi_8_mobile;
    }

    public void setVillage_prashikshanarthi_8_mobile(String village_prashikshanarthi_8_mobile) {
        this.village_prashikshanarthi_8_mobile = village_prashikshanarthi_8_mobile;
    }

    public String getVillage_prashikshanarthi_9_mobile() {
        return village_prashikshanarthi_9_mobile;
    }

    public void setVillage_prashikshanarthi_9_mobile(String village_prashikshanarthi_9_mobile) {
        this.village_prashikshanarthi_9_mobile = village_prashikshanarthi_9_mobile;
    }

    /**
     * From here on, setters name their parameter value and assign it unchanged. A null argument
     * clears the field, and an exposed field cleared this way is left out of Gson's output by
     * default.
     */
    public String getVillage_coordinator_number_2() {
        return Village_coordinator_number_2;
    }

    public void setVillage_coordinator_number_2(String value) {
        this.Village_coordinator_number_2 = value;
    }

    public String getVillage_coordinator_name_2() {
        return Village_coordinator_name_2;
    }

    public void setVillage_coordinator_name_2(String value) {
        this.Village_coordinator_name_2 = value;
    }

    /**
     * This returns the raw well-count text, for example "12", or null when the server omitted the
     * key. Callers must parse it before doing arithmetic.
     */
    public String getWellCount() {
        return WellCount;
    }

    public void setWellCount(String value) {
        this.WellCount = value;
    }

    public String getBoreTubewellCount() {
        return BoreTubewellCount;
    }

    public void setBoreTubewellCount(String value) {
        this.BoreTubewellCount = value;
    }

    public String getVillage_coordinator_name() {
        return Village_coordinator_name;
    }

    public void setVillage_coordinator_name(String value) {
        this.Village_coordinator_name = value;
    }

    public String getVillage_coordinator_number() {
        return Village_coordinator_number;
    }

    public void setVillage_coordinator_number(String value) {
        this.Village_coordinator_number = value;
    }

    /**
     * This returns the visit flag as text, so a server boolean true comes back as the string
     * "true".
     */
    public String getVillage_Is_Visit() {
        return Village_Is_Visit;
    }

    public void setVillage_Is_Visit(String value) {
        this.Village_Is_Visit = value;
    }

    public String getVillage_Training_Centre_Name() {
        return Village_Training_Centre_Name;
    }

    public void setVillage_Training_Centre_Name(String value) {
        this.Village_Training_Centre_Name = value;
    }

    public String getVillage_Training_Date() {
        return Village_Training_Date;
    }

    public void setVillage_Training_Date(String value) {
        this.Village_Training_Date = value;
    }

    public String getVillage_responsible_name() {
        return Village_responsible_name;
    }

    public void setVillage_responsible_name(String value) {
        this.Village_responsible_name = value;
    }

    public String getVillage_responsible_number() {
        return Village_responsible_number;
    }

    public void setVillage_responsible_number(String value) {
        this.Village_responsible_number = value;
    }

    /**
     * The gramsstha1 id has no JSON mapping, so this returns only what setVillage_gramsstha1_id
     * last stored, or null.
     */
    public String getVillage_gramsstha1_id() {
        return Village_gramsstha1_id;
    }

    public void setVillage_gramsstha1_id(String value) {
        this.Village_gramsstha1_id = value;
    }

    public String getVillage_gramsstha1_is_supervisor() {
        return Village_gramsstha1_is_supervisor;
    }

    public void setVillage_gramsstha1_is_supervisor(String value) {
        this.Village_gramsstha1_is_supervisor = value;
    }

    public String getVillage_gramsstha2_id() {
        return Village_gramsstha2_id;
    }

    public void setVillage_gramsstha2_id(String value) {
        this.Village_gramsstha2_id = value;
    }

    public String getVillage_gramsstha2_is_supervisor() {
        return Village_gramsstha2_is_supervisor;
    }

    public void setVillage_gramsstha2_is_supervisor(String value) {
        this.Village_gramsstha2_is_supervisor = value;
    }

    public String getVillage_gramsstha3_id() {
        return Village_gramsstha3_id;
    }

    public void setVillage_gramsstha3_id(String value) {
        this.Village_gramsstha3_id = value;
    }

    public String getVillage_gramsstha3_is_supervisor() {
        return Village_gramsstha3_is_supervisor;
    }

    public void setVillage_gramsstha3_is_supervisor(String value) {
        this.Village_gramsstha3_is_supervisor = value;
    }

    public String getVillage_gramsstha4_id() {
        return Village_gramsstha4_id;
    }

    public void setVillage_gramsstha4_id(String value) {
        this.Village_gramsstha4_id = value;
    }

    public String getVillage_gramsstha4_is_supervisor() {
        return Village_gramsstha4_is_supervisor;
    }

    public void setVillage_gramsstha4_is_supervisor(String value) {
        this.Village_gramsstha4_is_supervisor = value;
    }

    /**
     * The setter for this slot 5 id appears after the coordinator 3 accessors. The pair still
     * reads and writes the same field.
     */
    public String getVillage_gramsstha5_id() {
        return Village_gramsstha5_id;
    }

    public String getVillage_coordinator_name_3() {
        return Village_coordinator_name_3;
    }

    public void setVillage_coordinator_name_3(String value) {
        this.Village_coordinator_name_3 = value;
    }

    public String getVillage_coordinator_number_3() {
        return Village_coordinator_number_3;
    }

    public void setVillage_coordinator_number_3(String value) {
        this.Village_coordinator_number_3 = value;
    }

    /**
     * This is the slot 5 id setter. It is local-only, as for every slot 5 field.
     */
    public void setVillage_gramsstha5_id(String value) {
        this.Village_gramsstha5_id = value;
    }

    public String getVillage_gramsstha5_is_supervisor() {
        return Village_gramsstha5_is_supervisor;
    }

    public void setVillage_gramsstha5_is_supervisor(String value) {
        this.Village_gramsstha5_is_supervisor = value;
    }

    /**
     * This returns the family count as server text from "GaavFamilyCount__c", with no numeric
     * conversion.
     */
    public String getVillage_family_count() {
        return Village_family_count;
    }

    public void setVillage_family_count(String value) {
        this.Village_family_count = value;
    }

    public String getVillage_gramsevak_name() {

        return Village_gramsevak_name;
    }

    public void setVillage_gramsevak_name(String value) {
        this.Village_gramsevak_name = value;
    }

    /**
     * This returns the server Id. It is null for a bean built locally until setVillage_ID assigns
     * one.
     */
    public String getVillage_ID() {

        return Village_ID;
    }

    public void setVillage_ID(String value) {
        this.Village_ID = value;
    }

    public String getVillage_date() {
        return Village_date;
    }

    public void setVillage_date(String value) {
        this.Village_date = value;
    }

    /**
     * This returns the local Is_Synch text. Callers must agree on its values, because nothing in
     * this class interprets them.
     */
    public String getIs_Synch() {
        return Is_Synch;
    }

    /**
     * This stores the text as given. The class never sets this field itself, so it stays null
     * until a caller assigns it.
     */
    public void setIs_Synch(String value) {
        this.Is_Synch = value;
    }

    public String getVillage_village_name() {
        return Village_village_name;
    }

    public void setVillage_village_name(String value) {
        this.Village_village_name = value;
    }

    public String getVillage_grampanchayat_name() {
        return Village_grampanchayat_name;
    }

    public void setVillage_grampanchayat_name(String value) {
        this.Village_grampanchayat_name = value;
    }

    public String getVillage_district_name() {
        return Village_district_name;
    }

    public void setVillage_district_name(String value) {
        this.Village_district_name = value;
    }

    public String getVillage_taluka_name() {
        return Village_taluka_name;
    }

    public void setVillage_taluka_name(String value) {
        this.Village_taluka_name = value;
    }

    public String getVillage_population() {
        return Village_population;
    }

    public void setVillage_population(String value) {
        this.Village_population = value;
    }

    public String getVillage_area() {
        return Village_area;
    }

    public void setVillage_area(String value) {
        this.Village_area = value;
    }

    /**
     * This returns the text account count from "GaavAccountHolderCount__c". Use
     * getTotalFarmerAccountHolders for the int value read from "Total_account_holders__c".
     */
    public String getVillage_account_count() {
        return Village_account_count;
    }

    public void setVillage_account_count(String value) {
        this.Village_account_count = value;
    }

    /**
     * The accessor name keeps the doubled Village_Village prefix of its field. Search by that
     * exact name when tracing its uses.
     */
    public String getVillage_Village_kharip_land() {
        return Village_Village_kharip_land;
    }

    public void setVillage_Village_kharip_land(String value) {
        this.Village_Village_kharip_land = value;
    }

    public String getVillage_Village_rabii_land() {
        return Village_Village_rabii_land;
    }

    public void setVillage_Village_rabii_land(String value) {
        this.Village_Village_rabii_land = value;
    }

    public String getVillage_sarpanch_name() {
        return Village_sarpanch_name;
    }

    public void setVillage_sarpanch_name(String value) {
        this.Village_sarpanch_name = value;
    }

    public String getVillage_sarpanch_number() {
        return Village_sarpanch_number;
    }

    public void setVillage_sarpanch_number(String value) {
        this.Village_sarpanch_number = value;
    }

    public String getVillage_gramsevak_number() {
        return Village_gramsevak_number;
    }

    public void setVillage_gramsevak_number(String value) {
        this.Village_gramsevak_number = value;
    }

    public String getVillage_gramsevak_mail() {
        return Village_gramsevak_mail;
    }

    public void setVillage_gramsevak_mail(String value) {
        this.Village_gramsevak_mail = value;
    }

    /**
     * This returns the slot 1 name read from "Gramastha_1__c".
     */
    public String getVillage_gramsstha1_name() {
        return Village_gramsstha1_name;
    }

    public void setVillage_gramsstha1_name(String value) {
        this.Village_gramsstha1_name = value;
    }

    public String getVillage_gramsstha1_number() {
        return Village_gramsstha1_number;
    }

    public void setVillage_gramsstha1_number(String value) {
        this.Village_gramsstha1_number = value;
    }

    public String getVillage_gramsstha1_mail() {
        return Village_gramsstha1_mail;
    }

    public void setVillage_gramsstha1_mail(String value) {
        this.Village_gramsstha1_mail = value;
    }

    public String getVillage_gramsstha2_name() {
        return Village_gramsstha2_name;
    }

    public void setVillage_gramsstha2_name(String value) {
        this.Village_gramsstha2_name = value;
    }

    public String getVillage_gramsstha2_number() {
        return Village_gramsstha2_number;
    }

    public void setVillage_gramsstha2_number(String value) {
        this.Village_gramsstha2_number = value;
    }

    public String getVillage_gramsstha2_mail() {
        return Village_gramsstha2_mail;
    }

    public void setVillage_gramsstha2_mail(String value) {
        this.Village_gramsstha2_mail = value;
    }

    public String getVillage_gramsstha3_name() {
        return Village_gramsstha3_name;
    }

    public void setVillage_gramsstha3_name(String value) {
        this.Village_gramsstha3_name = value;
    }

    public String getVillage_gramsstha3_number() {
        return Village_gramsstha3_number;
    }

    public void setVillage_gramsstha3_number(String value) {
        this.Village_gramsstha3_number = value;
    }

    public String getVillage_gramsstha3_mail() {
        return Village_gramsstha3_mail;
    }

    public void setVillage_gramsstha3_mail(String value) {
        this.Village_gramsstha3_mail = value;
    }

    public String getVillage_gramsstha4_name() {
        return Village_gramsstha4_name;
    }

    public void setVillage_gramsstha4_name(String value) {
        this.Village_gramsstha4_name = value;
    }

    public String getVillage_gramsstha4_number() {
        return Village_gramsstha4_number;
    }

    public void setVillage_gramsstha4_number(String value) {
        this.Village_gramsstha4_number = value;
    }

    public String getVillage_gramsstha4_mail() {
        return Village_gramsstha4_mail;
    }

    public void setVillage_gramsstha4_mail(String value) {
        this.Village_gramsstha4_mail = value;
    }

    public String getVillage_gramsstha5_name() {
        return Village_gramsstha5_name;
    }

    public void setVillage_gramsstha5_name(String value) {
        this.Village_gramsstha5_name = value;
    }

    public String getVillage_gramsstha5_number() {
        return Village_gramsstha5_number;
    }

    public void setVillage_gramsstha5_number(String value) {
        this.Village_gramsstha5_number = value;
    }

    public String getVillage_gramsstha5_mail() {
        return Village_gramsstha5_mail;
    }

    public void setVillage_gramsstha5_mail(String value) {
        this.Village_gramsstha5_mail = value;
    }

    /**
     * This returns the free text read from "Grampanchat_Or_MahsuliGaon__c", or null when absent.
     */
    public String getVillage_grampanchat_Or_MahsuliGaon() {
        return Village_grampanchat_Or_MahsuliGaon;
    }

    public void setVillage_grampanchat_Or_MahsuliGaon(String value) {
        this.Village_grampanchat_Or_MahsuliGaon = value;
    }

    public String getVillage_paristiti_kashi_aahe() {
        return village_paristiti_kashi_aahe;
    }

    public void setVillage_paristiti_kashi_aahe(String village_paristiti_kashi_aahe) {
        this.village_paristiti_kashi_aahe = village_paristiti_kashi_aahe;
    }

    public String getVillage_prashikshanarthi_1() {
        return village_prashikshanarthi_1;
    }

    public void setVillage_prashikshanarthi_1(String village_prashikshanarthi_1) {
        this.village_prashikshanarthi_1 = village_prashikshanarthi_1;
    }

    public String getVillage_prashikshanarthi_2() {
        return village_prashikshanarthi_2;
    }

    public void setVillage_prashikshanarthi_2(String village_prashikshanarthi_2) {
        this.village_prashikshanarthi_2 = village_prashikshanarthi_2;
    }

    public String getVillage_prashikshanarthi_3() {
        return village_prashikshanarthi_3;
    }

    public void setVillage_prashikshanarthi_3(String village_prashikshanarthi_3) {
        this.village_prashikshanarthi_3 = village_prashikshanarthi_3;
    }

    public String getVillage_prashikshanarthi_4() {
        return village_prashikshanarthi_4;
    }

    public void setVillage_prashikshanarthi_4(String village_prashikshanarthi_4) {
        this.village_prashikshanarthi_4 = village_prashikshanarthi_4;
    }

    public String getVillage_prashikshanarthi_5() {
        return village_prashikshanarthi_5;
    }

    public void setVillage_prashikshanarthi_5(String village_prashikshanarthi_5) {
        this.village_prashikshanarthi_5 = village_prashikshanarthi_5;
    }

    public String getVillage_prashikshanarthi_6() {
        return village_prashikshanarthi_6;
    }

    public void setVillage_prashikshanarthi_6(String village_prashikshanarthi_6) {
        this.village_prashikshanarthi_6 = village_prashikshanarthi_6;
    }

    public String getVillage_prashikshanarthi_7() {
        return village_prashikshanarthi_7;
    }

    public void setVillage_prashikshanarthi_7(String village_prashikshanarthi_7) {
        this.village_prashikshanarthi_7 = village_prashikshanarthi_7;
    }

    public String getVillage_prashikshanarthi_8() {
        return village_prashikshanarthi_8;
    }

    public void setVillage_prashikshanarthi_8(String village_prashikshanarthi_8) {
        this.village_prashikshanarthi_8 = village_prashikshanarthi_8;
    }

    public String getVillage_prashikshanarthi_9() {
        return village_prashikshanarthi_9;
    }

    public void setVillage_prashikshanarthi_9(String village_prashikshanarthi_9) {
        this.village_prashikshanarthi_9 = village_prashikshanarthi_9;
    }

    /**
     * Unlike the neighbouring accessors, this getter and its setter use camel case. Bean-style
     * tools therefore see the property as villageLagvadikhalilKshetra, not
     * village_lagvadikhalil_kshetra. The JSON key is unaffected, because Gson reads the field
     * directly.
     */
    public String getVillageLagvadikhalilKshetra() {
        return village_lagvadikhalil_kshetra;
    }

    public void setVillageLagvadikhalilKshetra(String village_lagvadikhalil_kshetra) {
        this.village_lagvadikhalil_kshetra = village_lagvadikhalil_kshetra;
    }

    /**
     * This returns 0 both when the server sent 0 and when the key was missing or null, because the
     * field is a primitive int.
     */
    public int getTotalFarmerAccountHolders() {
        return totalFarmerAccountHolders;
    }

    /**
     * Any int is accepted, negatives included. The value is serialized as a JSON number under
     * "Total_account_holders__c".
     */
    public void setTotalFarmerAccountHolders(int totalFarmerAccountHolders) {
        this.totalFarmerAccountHolders = totalFarmerAccountHolders;
    }

    /**
     * The link getters return the stored text, or null when the server sent no link. Callers must
     * check for null before opening or parsing a link.
     */
    public String getKharipDashboardLink() {
        return kharipDashboardLink;
    }

    public String getUnhaliDashboardLink() {
        return unhaliDashboardLink;
    }

    public String getRabbiDashboardLink() {
        return rabbiDashboardLink;
    }

    public String getBarmahiDashboardLink() {
        return barmahiDashboardLink;
    }

    public String getKharip2021DashboardLink() {
        return kharip2021DashboardLink;
    }

    public String getKharipCoboLink() {
        return kharipCoboLink;
    }

    public String getUnhaliCoboLink() {
        return unhaliCoboLink;
    }

    public String getRabbiCoboLink() {
        return rabbiCoboLink;
    }

    public String getBarmahiCoboLink() {
        return barmahiCoboLink;
    }

    public String getKharip2021CoboLink() {
        return kharip2021CoboLink;
    }

    /**
     * The link setters assign without validation, so any string, empty or null, is kept and later
     * serialized as given.
     */
    public void setKharipDashboardLink(String kharipDashboardLink) {
        this.kharipDashboardLink = kharipDashboardLink;
    }

    public void setUnhaliDashboardLink(String unhaliDashboardLink) {
        this.unhaliDashboardLink = unhaliDashboardLink;
    }

    public void setRabbiDashboardLink(String rabbiDashboardLink) {
        this.rabbiDashboardLink = rabbiDashboardLink;
    }

    public void setBarmahiDashboardLink(String barmahiDashboardLink) {
        this.barmahiDashboardLink = barmahiDashboardLink;
    }

    public void setKharip2021DashboardLink(String kharip2021DashboardLink) {
        this.kharip2021DashboardLink = kharip2021DashboardLink;
    }

    public void setKharipCoboLink(String kharipCoboLink) {
        this.kharipCoboLink = kharipCoboLink;
    }

    public void setUnhaliCoboLink(String unhaliCoboLink) {
        this.unhaliCoboLink = unhaliCoboLink;
    }

    public void setRabbiCoboLink(String rabbiCoboLink) {
        this.rabbiCoboLink = rabbiCoboLink;
    }

    public void setBarmahiCoboLink(String barmahiCoboLink) {
        this.barmahiCoboLink = barmahiCoboLink;
    }

    /**
     * This is the last setter, for the 2021 cobo link. Its value is written out under
     * "Kharif_2021_cobo_link__c".
     */
    public void setKharip2021CoboLink(String kharip2021CoboLink) {
        this.kharip2021CoboLink = kharip2021CoboLink;
    }

}
