package com.elsazo.syncadapter.models;

import android.content.ContentValues;
import android.database.Cursor;

/**
 * This is table contains array of mapping between the table names and
 * the last successful update time stamp. We use these to come up with the updated
 * (new, changed or deleted) records for each tables.
 *
 */
public class SyncStatus {

    private String tableName;
    private long lastSuccessfulSyncAt;

    /**
     * Leaves tableName null and lastSuccessfulSyncAt 0 until they are set.
     */
    public SyncStatus() {
    }

    public SyncStatus(String tableName, long lastSuccessfulSyncAt) {

        this.tableName = tableName;
        this.lastSuccessfulSyncAt = lastSuccessfulSyncAt;
    }

    /**
     * constructor taking input as cursor
     */
    public SyncStatus(Cursor c) {

        // The cursor must be positioned on a row that has both columns. getColumnIndex gives -1
        // for a missing column, and the read then fails.
        this.tableName = c.getString(c.getColumnIndex("table_name"));
        this.lastSuccessfulSyncAt = c.getLong(c.getColumnIndex("last_successful_sync_at"));
    }

    public String getTableName() {
        return tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public long getLastSuccessfulSyncAt() {
        return lastSuccessfulSyncAt;
    }

    public void setLastSuccessfulSyncAt(long lastSuccessfulSyncAt) {
        this.lastSuccessfulSyncAt = lastSuccessfulSyncAt;
    }

    public ContentValues toContentValues() {
        ContentValues cv = new ContentValues();
        // Keys match the column names read by the cursor constructor, so a row written from here
        // reads back into the same fields.
        cv.put("table_name", tableName);
        cv.put("last_successful_sync_at", lastSuccessfulSyncAt);
        return cv;
    }
}
