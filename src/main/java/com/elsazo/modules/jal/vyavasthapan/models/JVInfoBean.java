/*
 * Holds one record of village water-survey figures that Gson reads from or writes to JSON using
 * the server keys in each @SerializedName. The figures are survey counts, per-season well
 * measurement counts, rain-gauge flags, rainfall and household irrigation totals. The remaining
 * fields have no annotation: attachment, rainfall-record and photo JSON strings, local photo paths
 * and string sync markers. There is no logic, and no method reads any field other than its own.
 * Callers fill the bean through setters or Gson and read it back through getters, in any order.
 */
package com.elsazo.modules.jal.vyavasthapan.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class JVInfoBean {
    /**
     * The record key, mapped from the JSON key Id; it starts null, so a bean built locally has no
     * id until setId is called or Gson fills it.
     */
    @Expose
    @SerializedName("Id")
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    //Resource Baseline Survey Form Integer values
    @Expose
    @SerializedName("Total_number_of_wells__c")
    private int totalNumberOfWells = -1;

    /**
     * Surveyed counts have no initializer and start at 0, while the totals and calculated counts
     * beside them start at -1; here a 0 cannot be told apart from a key that was never sent.
     */
    @Expose
    @SerializedName("Total_number_of_wells_surveyed__c")
    private int totalNumberOfWellsSurveyed;

    /**
     * Starts at -1, like totalNumberOfWells, totalNumberOfBorewells,
     * totalNumberOfBorewellsCalculated and wellWaterLevel. Gson runs this class's implicit no-arg
     * constructor, so a key that is absent from the JSON leaves -1 in place. A JSON null also
     * leaves -1, because Gson skips null values for primitive fields. A real value, including 0,
     * overwrites it.
     */
    @Expose
    @SerializedName("Total_number_of_wells_calculated__c")
    private int totalNumberOfWellsCalculated = -1;

    @Expose
    @SerializedName("Total_number_of_borewells__c")
    private int totalNumberOfBorewells = -1;

    @Expose
    @SerializedName("Total_number_of_borewells_surveyed__c")
    private int totalNumberOfBorewellsSurveyed;

    /**
     * Unlike the well and borewell totals, the villager total has no -1 initializer, so it reads 0
     * whether the server sent 0 or nothing.
     */
    @Expose
    @SerializedName("Total_number_of_villagers__c")
    private int totalNumberOfVillagers;

    @Expose
    @SerializedName("Total_number_of_borewells_calculated__c")
    private int totalNumberOfBorewellsCalculated = -1;

    @Expose
    @SerializedName("Total_number_of_villagers_surveyed__c")
    private int totalNumberOfVillagersSurveyed;

    /**
     * An absent or null key leaves this flag false, the same result as an explicit false from the
     * server.
     */
    @Expose
    @SerializedName("Resource_Baseline_Survey_sent__c")
    private boolean isResourceBaselineSurveySent;

    //Well Water Level Form Integer values

    @Expose
    @SerializedName("Well_water_level__c")
    private int wellWaterLevel = -1;

    /**
     * The six per-season measurement counts are independent ints with no relation kept between
     * them or to the well totals; each reads 0 when its key is absent.
     */
    @Expose
    @SerializedName("Number_of_wells_measured_JanFeb21__c")
    private int numberOfWellsMeasuredJanFeb21;

    @Expose
    @SerializedName("Number_of_wells_measured_May21__c")
    private int numberOfWellsMeasuredMay21;

    @Expose
    @SerializedName("Number_of_wells_measured_OctNov20__c")
    private int numberOfWellsMeasuredOctNov20;

    @Expose
    @SerializedName("Number_of_wells_measured_OctNov21__c")
    private int numberOfWellsMeasuredOctNov21;

    @Expose
    @SerializedName("Number_of_wells_measured_JanFeb22__c")
    private int numberOfWellsMeasuredJanFeb22;

    @Expose
    @SerializedName("Number_of_wells_measured_May22__c")
    private int numberOfWellsMeasuredMay22;

    /**
     * A plain count with no link to isRainGaugeAvailableInVillage; nothing in the bean keeps the
     * two consistent, so callers must check both.
     */
    @Expose
    @SerializedName("How_many_rain_gauges_are_installed__c")
    private int howManyRainGaugesInstalled;


    //Rainfall Form Integer and Boolean values
    @Expose
    @SerializedName("Is_there_a_rain_gauge_in_your_village__c")
    private boolean isRainGaugeAvailableInVillage;

    @Expose
    @SerializedName("Is_there_a_register_for_keeping_records__c")
    private boolean isThereARegisterForKeepingRecords;

    /**
     * The JSON key spells this with a lowercase v in fieldvalueSet, unlike the Java name; Gson
     * matches serialized names exactly, so changing the case would stop the value from being read.
     */
    @Expose
    @SerializedName("fieldvalueSet__c")
    private int fieldValueSet;

    /**
     * Held as a whole number; a fractional JSON value such as 12.5 makes Gson's int read throw
     * rather than round.
     */
    @Expose
    @SerializedName("Total_rainfall__c")
    private int totalRainfall;

    //JS data
    @Expose
    @SerializedName("total_count_of_family_surveyed__c")
    private int totalFamilySurveyed;

    /**
     * These keys are cut short, as in account_holder_sur and Irrigatio; they must be kept
     * character for character, or Gson leaves the field at 0 without any error.
     */
    @Expose
    @SerializedName("total_count_of_family_account_holder_sur__c")
    private int totalFamilyAccountHolderSurveyed;

    @Expose
    @SerializedName("total_count_of_family_has_Irrigation_fac__c")
    private int totalNumberOfIrrigationFacilities;

    @Expose
    @SerializedName("total_count_of_family_which_No_Irrigatio__c")
    private int totalNumberOfNoIrrigationFacilities;

    /**
     * Irrigated area is split across two independent int fields, one per unit; nothing here
     * converts between them or carries an overflow from one unit into the other.
     */
    @Expose
    @SerializedName("totalirrigatedareaofhouseholds_Ekar__c")
    private int totalIrrigatedAreaAcres;

    @Expose
    @SerializedName("totalirrigatedareaofhouseholds_gunthe__c")
    private int totalIrrigatedAreaGuntha;

    //Additional fields
    private String attachmentJson, rainfallRecordsJson, photoJson;

    //Photos
    private String d2B1PhotoLocalPath, d2B2PhotoLocalPath, d2B3PhotoLocalPath,
            d2B4PhotoLocalPath, d2B5PhotoLocalPath, d2B6PhotoLocalPath, d2CPhotoLocalPath;

    private String isSync, isB1Sync, isB2Sync, isB3Sync, isB4Sync, isB5Sync;

    //Getters and Setters
    public int getTotalNumberOfWells() {
        // May return -1 when the value was never set or never sent, so callers summing or
        // displaying it must handle -1 separately from real counts.
        return totalNumberOfWells;
    }

    public void setTotalNumberOfWells(int totalNumberOfWells) {
        this.totalNumberOfWells = totalNumberOfWells;
    }

    public int getTotalNumberOfWellsSurveyed() {
        return totalNumberOfWellsSurveyed;
    }

    public void setTotalNumberOfWellsSurveyed(int totalNumberOfWellsSurveyed) {
        this.totalNumberOfWellsSurveyed = totalNumberOfWellsSurveyed;
    }

    public int getTotalNumberOfWellsCalculated() {
        return totalNumberOfWellsCalculated;
    }

    public void setTotalNumberOfWellsCalculated(int totalNumberOfWellsCalculated) {
        this.totalNumberOfWellsCalculated = totalNumberOfWellsCalculated;
    }

    public int getTotalNumberOfBorewells() {
        return totalNumberOfBorewells;
    }

    public void setTotalNumberOfBorewells(int totalNumberOfBorewells) {
        this.totalNumberOfBorewells = totalNumberOfBorewells;
    }

    public int getTotalNumberOfBorewellsSurveyed() {
        return totalNumberOfBorewellsSurveyed;
    }

    public void setTotalNumberOfBorewellsSurveyed(int totalNumberOfBorewellsSurveyed) {
        this.totalNumberOfBorewellsSurveyed = totalNumberOfBorewellsSurveyed;
    }

    public int getTotalNumberOfVillagers() {
        return totalNumberOfVillagers;
    }

    public void setTotalNumberOfVillagers(int totalNumberOfVillagers) {
        this.totalNumberOfVillagers = totalNumberOfVillagers;
    }

    public int getTotalNumberOfBorewellsCalculated() {
        return totalNumberOfBorewellsCalculated;
    }

    public void setTotalNumberOfBorewellsCalculated(int totalNumberOfBorewellsCalculated) {
        this.totalNumberOfBorewellsCalculated = totalNumberOfBorewellsCalculated;
    }

    public int getTotalNumberOfVillagersSurveyed() {
        return totalNumberOfVillagersSurveyed;
    }

    public void setTotalNumberOfVillagersSurveyed(int totalNumberOfVillagersSurveyed) {
        this.totalNumberOfVillagersSurveyed = totalNumberOfVillagersSurveyed;
    }

    public boolean isResourceBaselineSurveySent() {
        return isResourceBaselineSurveySent;
    }

    public void setResourceBaselineSurveySent(boolean resourceBaselineSurveySent) {
        isResourceBaselineSurveySent = resourceBaselineSurveySent;
    }

    /**
     * Returns -1 until a level is set or read from JSON, because the field is initialized to -1.
     */
    public int getWellWaterLevel() {
        return wellWaterLevel;
    }

    public void setWellWaterLevel(int wellWaterLevel) {
        this.wellWaterLevel = wellWaterLevel;
    }

    public int getNumberOfWellsMeasuredJanFeb21() {
        return numberOfWellsMeasuredJanFeb21;
    }

    public void setNumberOfWellsMeasuredJanFeb21(int numberOfWellsMeasuredJanFeb21) {
        this.numberOfWellsMeasuredJanFeb21 = numberOfWellsMeasuredJanFeb21;
    }

    public int getNumberOfWellsMeasuredMay21() {
        return numberOfWellsMeasuredMay21;
    }

    public void setNumberOfWellsMeasuredMay21(int numberOfWellsMeasuredMay21) {
        this.numberOfWellsMeasuredMay21 = numberOfWellsMeasuredMay21;
    }

    public int getNumberOfWellsMeasuredOctNov20() {
        return numberOfWellsMeasuredOctNov20;
    }

    public void setNumberOfWellsMeasuredOctNov20(int numberOfWellsMeasuredOctNov20) {
        this.numberOfWellsMeasuredOctNov20 = numberOfWellsMeasuredOctNov20;
    }

    public int getNumberOfWellsMeasuredOctNov21() {
        return numberOfWellsMeasuredOctNov21;
    }

    public void setNumberOfWellsMeasuredOctNov21(int numberOfWellsMeasuredOctNov21) {
        this.numberOfWellsMeasuredOctNov21 = numberOfWellsMeasuredOctNov21;
    }

    public int getNumberOfWellsMeasuredJanFeb22() {
        return numberOfWellsMeasuredJanFeb22;
    }

    public void setNumberOfWellsMeasuredJanFeb22(int numberOfWellsMeasuredJanFeb22) {
        this.numberOfWellsMeasuredJanFeb22 = numberOfWellsMeasuredJanFeb22;
    }

    public int getNumberOfWellsMeasuredMay22() {
        return numberOfWellsMeasuredMay22;
    }

    public void setNumberOfWellsMeasuredMay22(int numberOfWellsMeasuredMay22) {
        this.numberOfWellsMeasuredMay22 = numberOfWellsMeasuredMay22;
    }

    public int getHowManyRainGaugesInstalled() {
        return howManyRainGaugesInstalled;
    }

    public void setHowManyRainGaugesInstalled(int howManyRainGaugesInstalled) {
        this.howManyRainGaugesInstalled = howManyRainGaugesInstalled;
    }

    public boolean isRainGaugeAvailableInVillage() {
        return isRainGaugeAvailableInVillage;
    }

    public void setRainGaugeAvailableInVillage(boolean rainGaugeAvailableInVillage) {
        isRainGaugeAvailableInVillage = rainGaugeAvailableInVillage;
    }

    public boolean isThereARegisterForKeepingRecords() {
        return isThereARegisterForKeepingRecords;
    }

    public void setThereARegisterForKeepingRecords(boolean thereARegisterForKeepingRecords) {
        isThereARegisterForKeepingRecords = thereARegisterForKeepingRecords;
    }

    public int getFieldValueSet() {
        return fieldValueSet;
    }

    public void setFieldValueSet(int fieldValueSet) {
        this.fieldValueSet = fieldValueSet;
    }

    public int getTotalRainfall() {
        return totalRainfall;
    }

    public void setTotalRainfall(int totalRainfall) {
        this.totalRainfall = totalRainfall;
    }

    /**
     * Returns the stored text unchanged; the bean never parses or validates it as JSON.
     */
    public String getAttachmentJson() {
        return attachmentJson;
    }

    public void setAttachmentJson(String attachmentJson) {
        this.attachmentJson = attachmentJson;
    }

    public String getRainfallRecordsJson() {
        return rainfallRecordsJson;
    }

    public void setRainfallRecordsJson(String rainfallRecordsJson) {
        this.rainfallRecordsJson = rainfallRecordsJson;
    }

    public String getPhotoJson() {
        return photoJson;
    }

    public void setPhotoJson(String photoJson) {
        this.photoJson = photoJson;
    }

    /**
     * Returns whatever path string was last set, or null; the bean does not check that a file
     * exists there.
     */
    public String getD2B1PhotoLocalPath() {
        return d2B1PhotoLocalPath;
    }

    public void setD2B1PhotoLocalPath(String d2B1PhotoLocalPath) {
        this.d2B1PhotoLocalPath = d2B1PhotoLocalPath;
    }

    public String getD2B2PhotoLocalPath() {
        return d2B2PhotoLocalPath;
    }

    public void setD2B2PhotoLocalPath(String d2B2PhotoLocalPath) {
        this.d2B2PhotoLocalPath = d2B2PhotoLocalPath;
    }

    public String getD2B3PhotoLocalPath() {
        return d2B3PhotoLocalPath;
    }

    public void setD2B3PhotoLocalPath(String d2B3PhotoLocalPath) {
        this.d2B3PhotoLocalPath = d2B3PhotoLocalPath;
    }

    public String getD2B4PhotoLocalPath() {
        return d2B4PhotoLocalPath;
    }

    public void setD2B4PhotoLocalPath(String d2B4PhotoLocalPath) {
        this.d2B4PhotoLocalPath = d2B4PhotoLocalPath;
    }

    public String getD2B5PhotoLocalPath() {
        return d2B5PhotoLocalPath;
    }

    public void setD2B5PhotoLocalPath(String d2B5PhotoLocalPath) {
        this.d2B5PhotoLocalPath = d2B5PhotoLocalPath;
    }

    public String getD2B6PhotoLocalPath() {
        return d2B6PhotoLocalPath;
    }

    public void setD2B6PhotoLocalPath(String d2B6PhotoLocalPath) {
        this.d2B6PhotoLocalPath = d2B6PhotoLocalPath;
    }

    public String getD2CPhotoLocalPath() {
        return d2CPhotoLocalPath;
    }

    public void setD2CPhotoLocalPath(String d2CPhotoLocalPath) {
        this.d2CPhotoLocalPath = d2CPhotoLocalPath;
    }

    /**
     * Returns the marker as a String, null until set, so a comparison should use equals on a
     * non-null value rather than ==.
     */
    public String getIsSync() {
        return isSync;
    }

    public void setIsSync(String isSync) {
        this.isSync = isSync;
    }

    public String getIsB1Sync() {
        return isB1Sync;
    }

    public void setIsB1Sync(String isB1Sync) {
        this.isB1Sync = isB1Sync;
    }

    public String getIsB2Sync() {
        return isB2Sync;
    }

    public void setIsB2Sync(String isB2Sync) {
        this.isB2Sync = isB2Sync;
    }

    public String getIsB3Sync() {
        return isB3Sync;
    }

    public void setIsB3Sync(String isB3Sync) {
        this.isB3Sync = isB3Sync;
    }

    public String getIsB4Sync() {
        return isB4Sync;
    }

    public void setIsB4Sync(String isB4Sync) {
        this.isB4Sync = isB4Sync;
    }

    public String getIsB5Sync() {
        return isB5Sync;
    }

    public void setIsB5Sync(String isB5Sync) {
        this.isB5Sync = isB5Sync;
    }

    public int getTotalFamilySurveyed() {
        return totalFamilySurveyed;
    }

    public void setTotalFamilySurveyed(int totalFamilySurveyed) {
        this.totalFamilySurveyed = totalFamilySurveyed;
    }

    public int getTotalFamilyAccountHolderSurveyed() {
        return totalFamilyAccountHolderSurveyed;
    }

    public void setTotalFamilyAccountHolderSurveyed(int totalFamilyAccountHolderSurveyed) {
        this.totalFamilyAccountHolderSurveyed = totalFamilyAccountHolderSurveyed;
    }

    public int getTotalNumberOfIrrigationFacilities() {
        return totalNumberOfIrrigationFacilities;
    }

    public void setTotalNumberOfIrrigationFacilities(int totalNumberOfIrrigationFacilities) {
        this.totalNumberOfIrrigationFacilities = totalNumberOfIrrigationFacilities;
    }

    public int getTotalNumberOfNoIrrigationFacilities() {
        return totalNumberOfNoIrrigationFacilities;
    }

    public void setTotalNumberOfNoIrrigationFacilities(int totalNumberOfNoIrrigationFacilities) {
        this.totalNumberOfNoIrrigationFacilities = totalNumberOfNoIrrigationFacilities;
    }

    public int getTotalIrrigatedAreaAcres() {
        return totalIrrigatedAreaAcres;
    }

    public void setTotalIrrigatedAreaAcres(int totalIrrigatedAreaAcres) {
        this.totalIrrigatedAreaAcres = totalIrrigatedAreaAcres;
    }

    /**
     * Read together with getTotalIrrigatedAreaAcres for the full area; on its own it gives only
     * the second unit's part.
     */
    public int getTotalIrrigatedAreaGuntha() {
        return totalIrrigatedAreaGuntha;
    }

    public void setTotalIrrigatedAreaGuntha(int totalIrrigatedAreaGuntha) {
        this.totalIrrigatedAreaGuntha = totalIrrigatedAreaGuntha;
    }
}
