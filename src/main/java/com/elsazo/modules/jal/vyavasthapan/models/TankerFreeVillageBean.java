/*
 * Stores a village's tanker and well or borewell answers for two survey sets, the unsuffixed
 * fields and the 2022 fields, each with its own submitted flag. The Cursor constructor and
 * toContentValues form a round trip with the local database. Both hand off to BaseBean first, then
 * read or write the same ten column names, so a column added to one must be added to the other.
 * Gson uses the @SerializedName keys, which differ from the column names except for the two
 * submitted flags.
 */
package com.elsazo.modules.jal.vyavasthapan.models;

import android.content.ContentValues;
import android.database.Cursor;

import com.google.gson.annotations.SerializedName;
import com.elsazo.model.BaseBean;

public class TankerFreeVillageBean extends BaseBean {

    @SerializedName("Did_tankers_come")
    private boolean isTankerComing;

    @SerializedName("From_which_month_did_tankers_come")
    private String monthOfTankerComing;

    @SerializedName("Has_a_well_borewell_been_acquired")
    private boolean isBorewellAcquisitionDone;

    @SerializedName("How_many_wells_borewells")
    private int noOfBorewellAcquired;

    @SerializedName("Is_2021_Data_Submitted")
    private boolean is2021DataSubmitted;


    @SerializedName("Did_tankers_come_2022")
    private boolean isTankerComing2022;

    @SerializedName("From_which_month_did_tankers_come_2022")
    private String monthOfTankerComing2022;

    @SerializedName("Has_a_well_borewell_been_acquired_2022")
    private boolean isBorewellAcquisitionDone2022;

    @SerializedName("How_many_wells_borewells_2022")
    private int noOfBorewellAcquired2022;

    @SerializedName("Is_2022_Data_Submitted")
    private boolean is2022DataSubmitted;


    /**
     * Lets Gson or callers create an empty instance, in which strings start null, flags false and
     * counts 0.
     */
    public TankerFreeVillageBean() {
    }

    /**
     * Expects the cursor to be positioned on a row holding every column named below;
     * getColumnIndex returns -1 for a missing column, and reading that index fails.
     */
    public TankerFreeVillageBean(Cursor cursor) {
        super(cursor);
        // Booleans are stored as integers, so only 1 reads as true; 0, any other number, or a NULL
        // column (which getInt returns as 0) reads as false.
        isTankerComing = cursor.getInt(cursor.getColumnIndex("is_tanker_coming")) == 1;
        // getString gives null for a NULL column, so the month can be null after loading.
        monthOfTankerComing = cursor.getString(cursor.getColumnIndex("month_of_tanker_coming"));
        isBorewellAcquisitionDone = cursor.getInt(cursor.getColumnIndex("is_borewell_acquisition_done")) == 1;
        noOfBorewellAcquired = cursor.getInt(cursor.getColumnIndex("no_of_borewell_acquired"));
        is2021DataSubmitted = cursor.getInt(cursor.getColumnIndex("Is_2021_Data_Submitted")) == 1;

        // The 2022 set lives in columns with a _22 suffix, while its submitted flag uses the full
        // Is_2022_Data_Submitted name.
        isTankerComing2022 = cursor.getInt(cursor.getColumnIndex("is_tanker_coming_22")) == 1;
        monthOfTankerComing2022 = cursor.getString(cursor.getColumnIndex("month_of_tanker_coming_22"));
        isBorewellAcquisitionDone2022 = cursor.getInt(cursor.getColumnIndex("is_borewell_acquisition_done_22")) == 1;
        noOfBorewellAcquired2022 = cursor.getInt(cursor.getColumnIndex("no_of_borewell_acquired_22"));
        is2022DataSubmitted = cursor.getInt(cursor.getColumnIndex("Is_2022_Data_Submitted")) == 1;
    }

    @Override
    public ContentValues toContentValues() {
        // Starts from the values BaseBean builds so its columns are kept, then adds this class's
        // ten columns on top.
        ContentValues contentValues = super.toContentValues();
        // ContentValues stores a Boolean, which SQLite keeps as 1 or 0, matching the == 1 test in
        // the Cursor constructor.
        contentValues.put("is_tanker_coming", isTankerComing);
        // A null month is put as a NULL column value rather than being dropped.
        contentValues.put("month_of_tanker_coming", monthOfTankerComing);
        contentValues.put("is_borewell_acquisition_done", isBorewellAcquisitionDone);
        contentValues.put("no_of_borewell_acquired", noOfBorewellAcquired);
        contentValues.put("Is_2021_Data_Submitted", is2021DataSubmitted);

        contentValues.put("is_tanker_coming_22", isTankerComing2022);
        contentValues.put("month_of_tanker_coming_22", monthOfTankerComing2022);
        contentValues.put("is_borewell_acquisition_done_22", isBorewellAcquisitionDone2022);
        contentValues.put("no_of_borewell_acquired_22", noOfBorewellAcquired2022);
        contentValues.put("Is_2022_Data_Submitted", is2022DataSubmitted);
        return contentValues;
    }

    public boolean isTankerComing() {
        return isTankerComing;
    }

    public void setTankerComing(boolean tankerComing) {
        isTankerComing = tankerComing;
    }

    public String getMonthOfTankerComing() {
        return monthOfTankerComing;
    }

    public void setMonthOfTankerComing(String monthOfTankerComing) {
        this.monthOfTankerComing = monthOfTankerComing;
    }

    public boolean isBorewellAcquisitionDone() {
        return isBorewellAcquisitionDone;
    }

    public void setBorewellAcquisitionDone(boolean borewellAcquisitionDone) {
        isBorewellAcquisitionDone = borewellAcquisitionDone;
    }

    public int getNoOfBorewellAcquired() {
        return noOfBorewellAcquired;
    }

    public void setNoOfBorewellAcquired(int noOfBorewellAcquired) {
        this.noOfBorewellAcquired = noOfBorewellAcquired;
    }

    public boolean isTankerComing2022() {
        return isTankerComing2022;
    }

    public void setTankerComing2022(boolean tankerComing2022) {
        isTankerComing2022 = tankerComing2022;
    }

    public String getMonthOfTankerComing2022() {
        return monthOfTankerComing2022;
    }

    public void setMonthOfTankerComing2022(String monthOfTankerComing2022) {
        this.monthOfTankerComing2022 = monthOfTankerComing2022;
    }

    public boolean isBorewellAcquisitionDone2022() {
        return isBorewellAcquisitionDone2022;
    }

    public void setBorewellAcquisitionDone2022(boolean borewellAcquisitionDone2022) {
        isBorewellAcquisitionDone2022 = borewellAcquisitionDone2022;
    }

    public int getNoOfBorewellAcquired2022() {
        return noOfBorewellAcquired2022;
    }

    public void setNoOfBorewellAcquired2022(int noOfBorewellAcquired2022) {
        this.noOfBorewellAcquired2022 = noOfBorewellAcquired2022;
    }

    public boolean is2021DataSubmitted() {
        return is2021DataSubmitted;
    }

    public void setIs2021DataSubmitted(boolean is2021DataSubmitted) {
        this.is2021DataSubmitted = is2021DataSubmitted;
    }

    public boolean is2022DataSubmitted() {
        return is2022DataSubmitted;
    }

    public void setIs2022DataSubmitted(boolean is2022DataSubmitted) {
        this.is2022DataSubmitted = is2022DataSubmitted;
    }
}
