/*
 * Holds one crop-planning record as a flat set of area and water figures, grouped by season
 * prefixes in the JSON keys and read or written through Gson. Each field's @SerializedName fixes
 * the JSON key Gson uses, so the Java field name can change freely while the wire key stays the
 * same, but editing the quoted key breaks the link to existing payloads. Every numeric value is a
 * primitive float, so a key missing from the input leaves that field at 0.0f rather than null, and
 * callers cannot tell an absent value from a zero. The getters and setters only copy values in and
 * out; no figure is checked or derived here.
 */
package com.elsazo.modules.jal.vyavasthapan.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson fills fields directly by reflection during parsing, so setters are not called then, and any
 * logic added to a setter would be skipped for parsed data.
 */
public class CropPlanningBean {
    @SerializedName("Id")
    @Expose
    private String id;

    /**
     * The unhali block has five values: total cultivated area, dry-land area, flood-water area,
     * drip area and required water. The same five-key pattern repeats for each season below, with
     * only the prefix changed.
     */
    @SerializedName("unhali_Total_area")
    @Expose
    private float unhaliTotalCultivationArea;

    /**
     * The JSON key says AridRegion while the field says DryLandArea; the key, not the field name,
     * is what must match the payload.
     */
    @SerializedName("unhali_AridRegion")
    @Expose
    private float unhaliTotalDryLandArea;

    @SerializedName("unhali_Flood_water_area")
    @Expose
    private float unhaliTotalFloodArea;

    /**
     * Key Drip_frost_area is bound to the field named ...DripArea. Keep the quoted text exactly as
     * the payload spells it, including case, because Gson matches keys case-sensitively.
     */
    @SerializedName("unhali_Drip_frost_area")
    @Expose
    private float unhaliTotalDripArea;

    @SerializedName("unhali_Total_water_required")
    @Expose
    private float unhaliTotalRequiredWater;

    /**
     * Total_area carries no season prefix, so it is a separate value from the per-season totals.
     * Nothing in this class ties it to their sum, and a mismatch passes through unchanged.
     */
    @SerializedName("Total_area")
    @Expose
    private float totalArea;

    /**
     * The rabbi keys follow the unhali pattern. A typo in any one prefix silently leaves just that
     * field at 0 after parsing.
     */
    @SerializedName("rabbi_Total_area")
    @Expose
    private float rabbiTotalCultivationArea;

    @SerializedName("rabbi_AridRegion")
    @Expose
    private float rabbiTotalDryLandArea;

    @SerializedName("rabbi_Flood_water_area")
    @Expose
    private float rabbiTotalFloodArea;

    @SerializedName("rabbi_Drip_frost_area")
    @Expose
    private float rabbiTotalDripArea;

    @SerializedName("rabbi_Total_water_required")
    @Expose
    private float rabbiTotalRequiredWater;

    // kharip

    @SerializedName("kharip_Total_area")
    @Expose
    private float kharipTotalCultivationArea;

    /**
     * A float holds about seven significant digits, so an area such as 123456.78 read into this
     * field is stored exactly as 123456.78125, because Gson's float adapter narrows the parsed
     * double.
     */
    @SerializedName("kharip_AridRegion")
    @Expose
    private float kharipTotalDryLandArea;

    @SerializedName("kharip_Flood_water_area")
    @Expose
    private float kharipTotalFloodArea;

    @SerializedName("kharip_Drip_frost_area")
    @Expose
    private float kharipTotalDripArea;

    @SerializedName("kharip_Total_water_required")
    @Expose
    private float kharipTotalRequiredWater;

    // Barmahi

    @SerializedName("barmahi_Total_area")
    @Expose
    private float barmahiTotalCultivationArea;

    /**
     * The barmahi block uses the same five-value layout under its own prefix; each key maps to
     * exactly one field.
     */
    @SerializedName("barmahi_AridRegion")
    @Expose
    private float barmahiTotalDryLandArea;

    @SerializedName("barmahi_Flood_water_area")
    @Expose
    private float barmahiTotalFloodArea;

    @SerializedName("barmahi_Drip_frost_area")
    @Expose
    private float barmahiTotalDripArea;

    @SerializedName("barmahi_Total_water_required")
    @Expose
    private float barmahiTotalRequiredWater;

    // kharip 2021

    @SerializedName("kharip2021_Total_area")
    @Expose
    private float kharip2021TotalCultivationArea;

    /**
     * The year-tagged kharip2021_* keys are distinct from the kharip_* keys above, so a payload
     * can carry both sets and each lands in its own field.
     */
    @SerializedName("kharip2021_AridRegion")
    @Expose
    private float kharip2021TotalDryLandArea;

    @SerializedName("kharip2021_Flood_water_area")
    @Expose
    private float kharip2021TotalFloodArea;

    @SerializedName("kharip2021_Drip_frost_area")
    @Expose
    private float kharip2021TotalDripArea;

    @SerializedName("kharip2021_Total_water_required")
    @Expose
    private float kharip2021TotalRequiredWater;

    // kharip2021 Implementaion

    @SerializedName("kharip2021_Implementation_Total_area")
    @Expose
    private float kharip2021ImplTotalCultivationArea;

    /**
     * The implementation keys insert _Implementation_ after the kharip2021 prefix. They map to the
     * Impl fields, kept apart from the kharip2021 values above.
     */
    @SerializedName("kharip2021_Implementation_AridRegion")
    @Expose
    private float kharip2021ImplTotalDryLandArea;

    @SerializedName("kharip2021_Implementation_Flood_water_area")
    @Expose
    private float kharip2021ImplTotalFloodArea;

    @SerializedName("kharip2021_Implementation_Drip_frost_area")
    @Expose
    private float kharip2021ImplTotalDripArea;

    /**
     * The key ends in Total_water_required, but the field and its accessors call it UsedWater.
     * Callers must use getKharip2021ImplTotalUsedWater to read what arrives under that key.
     */
    @SerializedName("kharip2021_Implementation_Total_water_required")
    @Expose
    private float kharip2021ImplTotalUsedWater;

    /**
     * Gson calls this no-argument constructor when parsing. Every float starts at 0 and id at null
     * until a key or a setter sets them.
     */
    public CropPlanningBean() {
    }


    /**
     * Gson's String adapter also accepts a JSON number for the Id key, so "Id": 42 arrives as the
     * text "42".
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public float getUnhaliTotalCultivationArea() {
        return unhaliTotalCultivationArea;
    }

    /**
     * Setters store the value as given, so negative or NaN areas are kept unchanged; any range
     * check belongs to the caller.
     */
    public void setUnhaliTotalCultivationArea(float unhaliTotalCultivationArea) {
        this.unhaliTotalCultivationArea = unhaliTotalCultivationArea;
    }

    public float getUnhaliTotalDryLandArea() {
        return unhaliTotalDryLandArea;
    }

    public void setUnhaliTotalDryLandArea(float unhaliTotalDryLandArea) {
        this.unhaliTotalDryLandArea = unhaliTotalDryLandArea;
    }

    public float getUnhaliTotalFloodArea() {
        return unhaliTotalFloodArea;
    }

    public void setUnhaliTotalFloodArea(float unhaliTotalFloodArea) {
        this.unhaliTotalFloodArea = unhaliTotalFloodArea;
    }

    public float getUnhaliTotalDripArea() {
        return unhaliTotalDripArea;
    }

    public void setUnhaliTotalDripArea(float unhaliTotalDripArea) {
        this.unhaliTotalDripArea = unhaliTotalDripArea;
    }

    public float getUnhaliTotalRequiredWater() {
        return unhaliTotalRequiredWater;
    }

    public void setUnhaliTotalRequiredWater(float unhaliTotalRequiredWater) {
        this.unhaliTotalRequiredWater = unhaliTotalRequiredWater;
    }

    public float getTotalArea() {
        return totalArea;
    }

    public void setTotalArea(float totalArea) {
        this.totalArea = totalArea;
    }

    public float getRabbiTotalCultivationArea() {
        return rabbiTotalCultivationArea;
    }

    public void setRabbiTotalCultivationArea(float rabbiTotalCultivationArea) {
        this.rabbiTotalCultivationArea = rabbiTotalCultivationArea;
    }

    public float getRabbiTotalDryLandArea() {
        return rabbiTotalDryLandArea;
    }

    public void setRabbiTotalDryLandArea(float rabbiTotalDryLandArea) {
        this.rabbiTotalDryLandArea = rabbiTotalDryLandArea;
    }

    public float getRabbiTotalFloodArea() {
        return rabbiTotalFloodArea;
    }

    public void setRabbiTotalFloodArea(float rabbiTotalFloodArea) {
        this.rabbiTotalFloodArea = rabbiTotalFloodArea;
    }

    public float getRabbiTotalDripArea() {
        return rabbiTotalDripArea;
    }

    public void setRabbiTotalDripArea(float rabbiTotalDripArea) {
        this.rabbiTotalDripArea = rabbiTotalDripArea;
    }

    public float getRabbiTotalRequiredWater() {
        return rabbiTotalRequiredWater;
    }

    public void setRabbiTotalRequiredWater(float rabbiTotalRequiredWater) {
        this.rabbiTotalRequiredWater = rabbiTotalRequiredWater;
    }

    public float getKharipTotalCultivationArea() {
        return kharipTotalCultivationArea;
    }

    public void setKharipTotalCultivationArea(float kharipTotalCultivationArea) {
        this.kharipTotalCultivationArea = kharipTotalCultivationArea;
    }

    public float getKharipTotalDryLandArea() {
        return kharipTotalDryLandArea;
    }

    public void setKharipTotalDryLandArea(float kharipTotalDryLandArea) {
        this.kharipTotalDryLandArea = kharipTotalDryLandArea;
    }

    public float getKharipTotalFloodArea() {
        return kharipTotalFloodArea;
    }

    public void setKharipTotalFloodArea(float kharipTotalFloodArea) {
        this.kharipTotalFloodArea = kharipTotalFloodArea;
    }

    public float getKharipTotalDripArea() {
        return kharipTotalDripArea;
    }

    public void setKharipTotalDripArea(float kharipTotalDripArea) {
        this.kharipTotalDripArea = kharipTotalDripArea;
    }

    public float getKharipTotalRequiredWater() {
        return kharipTotalRequiredWater;
    }

    public void setKharipTotalRequiredWater(float kharipTotalRequiredWater) {
        this.kharipTotalRequiredWater = kharipTotalRequiredWater;
    }

    public float getBarmahiTotalCultivationArea() {
        return barmahiTotalCultivationArea;
    }

    public void setBarmahiTotalCultivationArea(float barmahiTotalCultivationArea) {
        this.barmahiTotalCultivationArea = barmahiTotalCultivationArea;
    }

    public float getBarmahiTotalDryLandArea() {
        return barmahiTotalDryLandArea;
    }

    public void setBarmahiTotalDryLandArea(float barmahiTotalDryLandArea) {
        this.barmahiTotalDryLandArea = barmahiTotalDryLandArea;
    }

    public float getBarmahiTotalFloodArea() {
        return barmahiTotalFloodArea;
    }

    public void setBarmahiTotalFloodArea(float barmahiTotalFloodArea) {
        this.barmahiTotalFloodArea = barmahiTotalFloodArea;
    }

    public float getBarmahiTotalDripArea() {
        return barmahiTotalDripArea;
    }

    public void setBarmahiTotalDripArea(float barmahiTotalDripArea) {
        this.barmahiTotalDripArea = barmahiTotalDripArea;
    }

    public float getBarmahiTotalRequiredWater() {
        return barmahiTotalRequiredWater;
    }

    public void setBarmahiTotalRequiredWater(float barmahiTotalRequiredWater) {
        this.barmahiTotalRequiredWater = barmahiTotalRequiredWater;
    }

    // 2021 below

    public float getKharip2021TotalCultivationArea() {
        return kharip2021TotalCultivationArea;
    }

    /**
     * The kharip2021 accessors mirror the JSON keys one to one, so each getter returns exactly
     * what Gson parsed or what a setter last stored.
     */
    public void setKharip2021TotalCultivationArea(float kharip2021TotalCultivationArea) {
        this.kharip2021TotalCultivationArea = kharip2021TotalCultivationArea;
    }

    public float getKharip2021TotalDryLandArea() {
        return kharip2021TotalDryLandArea;
    }

    public void setKharip2021TotalDryLandArea(float kharip2021TotalDryLandArea) {
        this.kharip2021TotalDryLandArea = kharip2021TotalDryLandArea;
    }

    public float getKharip2021TotalFloodArea() {
        return kharip2021TotalFloodArea;
    }

    public void setKharip2021TotalFloodArea(float kharip2021TotalFloodArea) {
        this.kharip2021TotalFloodArea = kharip2021TotalFloodArea;
    }

    public float getKharip2021TotalDripArea() {
        return kharip2021TotalDripArea;
    }

    public void setKharip2021TotalDripArea(float kharip2021TotalDripArea) {
        this.kharip2021TotalDripArea = kharip2021TotalDripArea;
    }

    public float getKharip2021TotalRequiredWater() {
        return kharip2021TotalRequiredWater;
    }

    public void setKharip2021TotalRequiredWater(float kharip2021TotalRequiredWater) {
        this.kharip2021TotalRequiredWater = kharip2021TotalRequiredWater;
    }

    public float getKharip2021ImplTotalCultivationArea() {
        return kharip2021ImplTotalCultivationArea;
    }

    public void setKharip2021ImplTotalCultivationArea(float kharip2021ImplTotalCultivationArea) {
        this.kharip2021ImplTotalCultivationArea = kharip2021ImplTotalCultivationArea;
    }

    public float getKharip2021ImplTotalDryLandArea() {
        return kharip2021ImplTotalDryLandArea;
    }

    public void setKharip2021ImplTotalDryLandArea(float kharip2021ImplTotalDryLandArea) {
        this.kharip2021ImplTotalDryLandArea = kharip2021ImplTotalDryLandArea;
    }

    public float getKharip2021ImplTotalFloodArea() {
        return kharip2021ImplTotalFloodArea;
    }

    public void setKharip2021ImplTotalFloodArea(float kharip2021ImplTotalFloodArea) {
        this.kharip2021ImplTotalFloodArea = kharip2021ImplTotalFloodArea;
    }

    public float getKharip2021ImplTotalDripArea() {
        return kharip2021ImplTotalDripArea;
    }

    public void setKharip2021ImplTotalDripArea(float kharip2021ImplTotalDripArea) {
        this.kharip2021ImplTotalDripArea = kharip2021ImplTotalDripArea;
    }

    /**
     * Returns the value parsed from kharip2021_Implementation_Total_water_required, or 0 when that
     * key was absent from the input.
     */
    public float getKharip2021ImplTotalUsedWater() {
        return kharip2021ImplTotalUsedWater;
    }

    public void setKharip2021ImplTotalUsedWater(float kharip2021ImplTotalUsedWater) {
        this.kharip2021ImplTotalUsedWater = kharip2021ImplTotalUsedWater;
    }
}
