/*
 * Holds one crop planning record: flags for last year's survey, this year's plan, a meeting and
 * submission, two water amounts as floats, a meeting date string, and a sync flag. It has only
 * plain getters and setters with no checks.
 */
package com.elsazo.modules.jal.vyavasthapan.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CropPlanning2021_22Bean {
    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("isLastYearSurveyDone")
    private boolean isLastYearSurveyDone;

    /**
     * Kept as a float, so whole amounts such as 12 come back from JSON as 12.0 and precision is
     * single.
     */
    @Expose
    @SerializedName("lastYearUsedWater")
    private float lastYearUsedWater;

    @Expose
    @SerializedName("isThisYearCropPlanned")
    private boolean isThisYearCropPlanned;

    @Expose
    @SerializedName("thisYearRequiredWater")
    private float thisYearRequiredWater;

    @Expose
    @SerializedName("isThisYearMeetingDone")
    private boolean isThisYearMeetingDone;

    /**
     * Stored as free text; no format is checked or parsed in this class.
     */
    @Expose
    @SerializedName("meetingDate")
    private String meetingDate;

    @Expose
    @SerializedName("isDataSubmitted")
    private boolean isDataSubmitted;

    private String isSync;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isLastYearSurveyDone() {
        return isLastYearSurveyDone;
    }

    public void setLastYearSurveyDone(boolean lastYearSurveyDone) {
        isLastYearSurveyDone = lastYearSurveyDone;
    }

    public float getLastYearUsedWater() {
        return lastYearUsedWater;
    }

    public void setLastYearUsedWater(float lastYearUsedWater) {
        this.lastYearUsedWater = lastYearUsedWater;
    }

    public boolean isThisYearCropPlanned() {
        return isThisYearCropPlanned;
    }

    public void setThisYearCropPlanned(boolean thisYearCropPlanned) {
        isThisYearCropPlanned = thisYearCropPlanned;
    }

    public float getThisYearRequiredWater() {
        return thisYearRequiredWater;
    }

    public void setThisYearRequiredWater(float thisYearRequiredWater) {
        this.thisYearRequiredWater = thisYearRequiredWater;
    }

    public boolean isThisYearMeetingDone() {
        return isThisYearMeetingDone;
    }

    public void setThisYearMeetingDone(boolean thisYearMeetingDone) {
        isThisYearMeetingDone = thisYearMeetingDone;
    }

    public String getMeetingDate() {
        return meetingDate;
    }

    public void setMeetingDate(String meetingDate) {
        this.meetingDate = meetingDate;
    }

    public String getIsSync() {
        return isSync;
    }

    public void setIsSync(String isSync) {
        this.isSync = isSync;
    }

    public boolean isDataSubmitted() {
        return isDataSubmitted;
    }

    public void setDataSubmitted(boolean dataSubmitted) {
        isDataSubmitted = dataSubmitted;
    }
}
