/*
 * Local and remote form of one sewage-management entry: Gson maps the four unit counts to server
 * keys ending in __c, while the cursor constructor and toContentValues use the same keys without
 * that suffix as database columns. Shared fields and their storage come from BaseBean, which both
 * directions call first, so the subclass columns are layered on top of the inherited ones.
 */
package com.elsazo.modules.jalsandharan.models;

import android.content.ContentValues;
import android.database.Cursor;

import com.google.gson.annotations.SerializedName;
import com.elsazo.model.BaseBean;

public class SewageManagementBean extends BaseBean {

    @SerializedName("shoshkhaddaUnit__c")
    private int soakPitUnit;
    @SerializedName("collectiveShoshkhaddaUnit__c")
    private int collectiveSoakPitUnit;
    @SerializedName("parasbaghUnit__c")
    private int kitchenGardenUnit;
    @SerializedName("publicParasbaghUnit__c")
    private int publicKitchenGardenUnit;

    public SewageManagementBean() {
        super();
    }

    /**
     * The cursor must already be positioned on a row that holds all four columns; the names match
     * those written by toContentValues, so a saved bean reads back with the same counts.
     */
    public SewageManagementBean(Cursor cursor) {
        super(cursor);

        soakPitUnit = cursor.getInt(cursor.getColumnIndex("shoshkhaddaUnit"));
        collectiveSoakPitUnit = cursor.getInt(cursor.getColumnIndex("collectiveShoshkhaddaUnit"));
        kitchenGardenUnit = cursor.getInt(cursor.getColumnIndex("parasbaghUnit"));
        publicKitchenGardenUnit = cursor.getInt(cursor.getColumnIndex("publicParasbaghUnit"));
    }

    @Override
    public ContentValues toContentValues() {
        // Starting from the base values keeps the inherited columns in the same row as the unit
        // counts.
        ContentValues values = super.toContentValues();

        values.put("shoshkhaddaUnit", soakPitUnit);
        values.put("collectiveShoshkhaddaUnit", collectiveSoakPitUnit);
        values.put("parasbaghUnit", kitchenGardenUnit);
        values.put("publicParasbaghUnit", publicKitchenGardenUnit);

        return values;
    }

    public int getSoakPitUnit() {
        return soakPitUnit;
    }

    public void setSoakPitUnit(int soakPitUnit) {
        this.soakPitUnit = soakPitUnit;
    }

    public int getCollectiveSoakPitUnit() {
        return collectiveSoakPitUnit;
    }

    public void setCollectiveSoakPitUnit(int collectiveSoakPitUnit) {
        this.collectiveSoakPitUnit = collectiveSoakPitUnit;
    }

    public int getKitchenGardenUnit() {
        return kitchenGardenUnit;
    }

    public void setKitchenGardenUnit(int kitchenGardenUnit) {
        this.kitchenGardenUnit = kitchenGardenUnit;
    }

    public int getPublicKitchenGardenUnit() {
        return publicKitchenGardenUnit;
    }

    public void setPublicKitchenGardenUnit(int publicKitchenGardenUnit) {
        this.publicKitchenGardenUnit = publicKitchenGardenUnit;
    }
}
