/*
 * Base for records that are stored as local database rows and also sent as JSON. It holds a string
 * id, a sync flag and created/updated times. A subclass reads these shared columns through the
 * Cursor constructor and writes them through toContentValues, adding its own columns. The id is
 * created lazily: the first call to getId assigns a random UUID and records the creation time.
 */
package com.elsazo.model;

import android.content.ContentValues;
import android.database.Cursor;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.elsazo.restapi.RESTAPIHelper;
import com.elsazo.restapi.SkipSerialization;
import com.elsazo.utils.Utils;

import java.io.Serializable;
import java.util.UUID;

public class BaseBean implements Serializable {

    @SerializedName("Id")
    @SkipSerialization
    protected String id;
    /**
     * These fields are transient, so Gson and Java serialization both leave out the sync flag and
     * the two timestamps; they persist only through the database columns.
     */
    protected transient boolean isSynced = false;
    protected transient long createdAt;
    protected transient long updatedAt;

    public BaseBean() {

    }

    /**
     * Expects the cursor on a row with id, is_synced, created_at and updated_at columns; is_synced
     * is true only when the stored value is 1.
     */
    protected BaseBean(Cursor cursor) {
        id = cursor.getString(cursor.getColumnIndex("id"));
        isSynced = cursor.getInt(cursor.getColumnIndex("is_synced")) == 1;
        createdAt = cursor.getLong(cursor.getColumnIndex("created_at"));
        updatedAt = cursor.getLong(cursor.getColumnIndex("updated_at"));
    }

    protected ContentValues toContentValues() {
        final ContentValues result = new ContentValues();
        // Restamped on every call, so each save refreshes updated_at.
        updatedAt = Utils.getCurrentUnixTimestamp();
        // getId runs before created_at is put, so a bean with no id gets both its new UUID and its
        // creation time in this same row.
        result.put("id", getId());
        // Written as 1 or 0 to match the == 1 check in the cursor constructor.
        result.put("is_synced", isSynced ? (short) 1 : (short) 0);
        result.put("created_at", createdAt);
        result.put("updated_at", updatedAt);
        return result;
    }

    /**
     * After setId(null), the next call makes a fresh id and overwrites createdAt.
     */
    public String getId() {

        if(id == null) {
            id = UUID.randomUUID().toString();
            createdAt = Utils.getCurrentUnixTimestamp();
        }

        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isSynced() {
        return isSynced;
    }

    public void setSynced(boolean synced) {
        isSynced = synced;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public long getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
    }

    /**
     * Serializes using the runtime class so that subclass fields are included, then parses the
     * text back into a JsonObject.
     */
    public JsonObject toJsonObject() {

        String string = RESTAPIHelper.gson.toJson(this, this.getClass());
        return RESTAPIHelper.jsonParser.parse(string).getAsJsonObject();
    }

}
