package com.elsazo.database;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import com.elsazo.App;
import com.elsazo.model.VillageBean;
import com.elsazo.modules.banding.models.BundingMeasurementBean;
import com.elsazo.modules.banding.models.NewBundingManualWorkPlanningBean;
import com.elsazo.modules.jal.vyavasthapan.models.CleanDrinkingWaterBean;
import com.elsazo.modules.jal.vyavasthapan.models.TankerFreeVillageBean;
import com.elsazo.modules.jalsandharan.models.SewageManagementBean;
import com.elsazo.syncadapter.models.SyncStatus;
import com.elsazo.utils.Utils;

import java.util.ArrayList;

public class DatabaseHandler {
    /**
     * The single aggregate column is read back at index 0.
     */
    private static final String[] bundingWorkCompletedWorkSumProjection = {
            "SUM(bunding_completed_total_area)"
    };
    private static final String[] bundingMeasurementCompletedWorkSumProjection = {
            "SUM(work_done_area)"
    };

    public ArrayList<NewBundingManualWorkPlanningBean> getAllPendingNewBundingManualWorkPlanningBeanList() {
        Uri contentUri = DBConstants.NEW_BUNDING_MANUAL_WORK_PLANNING_CONTENT_URI;
        Cursor cursor = getPendingRecordsCursor(contentUri, null);

        // Stays null when there are no pending rows, so callers must check for null rather than
        // for an empty list.
        ArrayList<NewBundingManualWorkPlanningBean> items = null;
        // The do/while reads the current row before moving on, so the cursor must already be on
        // the first row once isCursorReady passes.
        if (isCursorReady(cursor)) {
            items = new ArrayList<>();
            do {
                NewBundingManualWorkPlanningBean item = new NewBundingManualWorkPlanningBean(cursor);
                items.add(item);
            } while (cursor.moveToNext());
        }

        return items;
    }

    public ArrayList<BundingMeasurementBean> getAllPendingBundingMeasurementBeanList() {
        Uri contentUri = DBConstants.BUNDING_MEASUREMENT_CONTENT_URI;
        Cursor cursor = getPendingRecordsCursor(contentUri, null);

        ArrayList<BundingMeasurementBean> items = null;
        if (isCursorReady(cursor)) {
            items = new ArrayList<>();
            do {
                BundingMeasurementBean item = new BundingMeasurementBean(cursor);
                items.add(item);
            } while (cursor.moveToNext());
        }

        return items;
    }

    /**
     * Adds the pending SUM from bunding work to the pending SUM from measurements. For example,
     * 12.5 completed area plus 3.0 work done gives 15.5. A table whose cursor is not ready adds
     * nothing.
     */
    public float getTotalWorkOfPendingBundingRecords() {
        Uri contentUri = DBConstants.BUNDING_WORK_CONTENT_URI;
        String[] projection = bundingWorkCompletedWorkSumProjection;

        Cursor bundingWorkCursor = getPendingRecordsCursor(contentUri, projection);
        float totalWork = 0.0f;
        if (isCursorReady(bundingWorkCursor)) {
            totalWork += bundingWorkCursor.getFloat(0);
            bundingWorkCursor.close();
        }

        contentUri = DBConstants.BUNDING_MEASUREMENT_CONTENT_URI;
        projection = bundingMeasurementCompletedWorkSumProjection;

        Cursor bundingMeasurementCursor = getPendingRecordsCursor(contentUri, projection);
        if (isCursorReady(bundingMeasurementCursor)) {
            totalWork += bundingMeasurementCursor.getFloat(0);
            bundingMeasurementCursor.close();
        }

        return totalWork;
    }

    public void insert(SyncStatus syncStatus) {
        Context context = App.getInstance();
        ContentResolver contentResolver = context.getContentResolver();

        ContentValues values = syncStatus.toContentValues();
        contentResolver.insert(DBConstants.SYNC_STATUS_CONTENT_URI, values);
    }

    public void update(SyncStatus syncStatus) {
        Context context = App.getInstance();
        ContentResolver contentResolver = context.getContentResolver();

        ContentValues values = syncStatus.toContentValues();
        // Rows are keyed by table_name, so every row with that name receives these values.
        contentResolver.update(
                DBConstants.SYNC_STATUS_CONTENT_URI,
                values,
                "table_name = ?",
                new String[]{syncStatus.getTableName()}
        );
    }

    /**
     * Updates by table_name first and inserts only when no row matched, so each table keeps one
     * sync status row.
     */
    public void upsert(SyncStatus syncStatus) {
        Context context = App.getInstance();
        ContentResolver contentResolver = context.getContentResolver();

        int rowsUpdated = contentResolver.update(
                DBConstants.SYNC_STATUS_CONTENT_URI,
                syncStatus.toContentValues(),
                "table_name = ?",
                new String[]{syncStatus.getTableName()}
        );
        if (rowsUpdated == 0) {
            insert(syncStatus);
        }
    }

    public void deleteSyncStatus(String tableName) {
        Context context = App.getInstance();
        ContentResolver contentResolver = context.getContentResolver();

        contentResolver.delete(
                DBConstants.SYNC_STATUS_CONTENT_URI,
                "table_name = ?",
                new String[]{tableName}
        );
    }

    /**
     * update(bean) returns the number of rows changed; zero means no row with this key exists yet.
     */
    public void upsert(BundingMeasurementBean bean) {
        int rowsUpdated = update(bean);
        if (rowsUpdated == 0) {
            insert(bean);
        }
    }

    public VillageBean getVillageData(int id) {
        VillageBean bean = null;

        ArrayList<VillageBean> villageList = getAllVillageForm();

        // id is used as a position in the list from getAllVillageForm(), not as a row id. It must
        // be within 0..size-1.
        if ((villageList != null) && !villageList.isEmpty()) {
            bean = villageList.get(id);
        }
        return bean;
    }

    public String getLastSyncSuccessfulAtForTable(String tableName) {
        Uri contentUri     = DBConstants.SYNC_STATUS_CONTENT_URI;
        // Converts stored epoch seconds to ISO-8601 UTC. For example, 86400 becomes
        // "1970-01-02T00:00:00Z". A NULL column gives NULL, so the method can then return null.
        String[] projection = {
                "strftime('%Y-%m-%dT%H:%M:%SZ', last_successful_sync_at, 'unixepoch')"
        };
        String selection    = "table_name = ?";
        String[] selectionArgs = new String[]{tableName};
        // Returned when no row exists for the table, which is the same instant as epoch 0.
        String defaultDate = "1970-01-01T00:00:00Z";

        Context context = App.getInstance();
        ContentResolver contentResolver = context.getContentResolver();

        Cursor cursor = contentResolver.query(contentUri, projection, selection, selectionArgs, null);

        String dateTime = defaultDate;
        if (isCursorReady(cursor)) {
            dateTime = cursor.getString(0);
        }

        return dateTime;
    }

    public float getTotalSoilWaterStorage(String bundingType, String startDate, String endDate) {
        float totalSoilWaterStorage = 0;
        // Returns 0 without querying when bundingType is null.
        if (bundingType == null) {
            return totalSoilWaterStorage;
        }

        Context context = App.getInstance();
        Context applicationContext = context.getApplicationContext();
        DBHelper dbHelper = new DBHelper(applicationContext);
        SQLiteDatabase database = dbHelper.getReadableDatabase();

        // The comma join is an inner join, so plannings with no bunding_measurement row add
        // nothing to the sum.
        String query = "SELECT SUM(new_soil_water_storage) FROM new_bunding_manual_work_planning nbm ,bunding_measurement bm "
                + " WHERE nbm.bunding_type = ? "
                + " AND bm.new_bunding_id = nbm.id";
        String[] whereArgs = {
                bundingType
        };

        // The date filter applies only when both bounds are given; with either one null, all dates
        // are summed.
        if ((startDate != null) && (endDate != null)) {
            // A measurement counts if either created_at or updated_at falls in [start, end], both
            // ends inclusive.
            query = "SELECT SUM(new_soil_water_storage) FROM new_bunding_manual_work_planning nbm ,bunding_measurement bm "
                    + " WHERE nbm.bunding_type = ? "
                    + " AND bm.new_bunding_id = nbm.id"
                    + " AND (("
                    + "bm.created_at >= ? "
                    + " AND bm.created_at <=? "
                    + ") OR ("
                    + "bm.updated_at >= ? "
                    + " AND bm.updated_at <=? "
                    + ")"
                    + ")";

            long start = Utils.ymdToUnixTimestamp(startDate);
            long end = Utils.ymdToUnixTimestamp(endDate);
            // The order must match the placeholders: type, then start/end for created_at, then
            // start/end for updated_at.
            whereArgs = new String[] {
                    bundingType, (""+start), (""+end), (""+start), (""+end)
            };
        }

        Cursor cursor = database.rawQuery(query, whereArgs);
        try {
            if (isCursorReady(cursor)) {
                totalSoilWaterStorage = cursor.getFloat(0);
            }
        } catch (Exception e) {
            Log.e("DatabaseHandler", "getTotalSoilWaterStorage() :: error : "
                    + e.getMessage(), e
            );
        } finally {
            if ((cursor != null) && !cursor.isClosed()) {
                cursor.close();
            }
        }

        return totalSoilWaterStorage;
    }

    public float getTotalSoilWaterStorage() {
        float totalSoilWaterStorage = 0;

        Context context = App.getInstance();
        Context applicationContext = context.getApplicationContext();
        DBHelper dbHelper = new DBHelper(applicationContext);
        SQLiteDatabase database = dbHelper.getReadableDatabase();

        // Same sum as the filtered overload, but over every bunding_type and every date.
        String query = "SELECT SUM(new_soil_water_storage) FROM new_bunding_manual_work_planning nbm ,bunding_measurement bm "
                + " WHERE "
                + "bm.new_bunding_id = nbm.id";

        Cursor cursor = database.rawQuery(query, null);
        try {
            if (isCursorReady(cursor)) {
                totalSoilWaterStorage = cursor.getFloat(0);
            }
        } catch (Exception e) {
            Log.e("DatabaseHandler", "getTotalSoilWaterStorage() :: error : "
                    + e.getMessage(), e
            );
        } finally {
            if ((cursor != null) && !cursor.isClosed()) {
                cursor.close();
            }
        }

        return totalSoilWaterStorage;
    }

    public void upsert(SewageManagementBean bean) {
        int rowsUpdated = update(bean);

        if (rowsUpdated == 0) {
            insert(bean);
        }
    }

    public int update(SewageManagementBean bean) {
        Uri tableUri = DBConstants.SEWAGE_MANAGEMENT_CONTENT_URI;

        Context context = App.getInstance();
        ContentResolver contentResolver = context.getContentResolver();
        ContentValues values = bean.toContentValues();
        // The match is on the bean's id, and the return count drives upsert's choice to insert.
        return contentResolver.update(tableUri, values, "id=?", new String[]{ bean.getId() });
    }

    public void insert(SewageManagementBean bean) {
        Context context = App.getInstance();
        ContentResolver contentResolver = context.getContentResolver();

        ContentValues values = bean.toContentValues();
        contentResolver.insert(DBConstants.SEWAGE_MANAGEMENT_CONTENT_URI, values);
    }

    public void deleteSewageManagementBean(String id) {
        Context context = App.getInstance();
        ContentResolver contentResolver = context.getContentResolver();

        contentResolver.delete(
                DBConstants.SEWAGE_MANAGEMENT_CONTENT_URI,
                "id=?",
                new String[]{ id }
        );
    }

    public ArrayList<SewageManagementBean> getAllSewageManagementBean() {
        Context context = App.getInstance();
        ContentResolver contentResolver = context.getContentResolver();
        Cursor cursor = contentResolver.query(
                DBConstants.SEWAGE_MANAGEMENT_CONTENT_URI, null, null, null, null
        );

        ArrayList<SewageManagementBean> items = null;
        if (isCursorReady(cursor)) {
            // The cursor count is used to size the list so it does not grow while filling.
            items = new ArrayList<>(cursor.getCount());
            do {
                SewageManagementBean bean = new SewageManagementBean(cursor);
                items.add(bean);
            } while (cursor.moveToNext());
        }

        return items;
    }

    public ArrayList<SewageManagementBean> getAllPendingSewageManagementBeanList() {
        Uri contentUri = DBConstants.SEWAGE_MANAGEMENT_CONTENT_URI;
        Cursor cursor = getPendingRecordsCursor(contentUri, null);

        ArrayList<SewageManagementBean> items = null;
        if (isCursorReady(cursor)) {
            items = new ArrayList<>();
            do {
                SewageManagementBean item = new SewageManagementBean(cursor);
                items.add(item);
            } while (cursor.moveToNext());
        }

        return items;
    }

    /**
     * MAX() as the only aggregate makes SQLite take work_photo_url from the row with the latest
     * updated_at, so this returns the newest non-empty photo for the planning id. Rows with an
     * empty URL are filtered out before the MAX is taken.
     */
    private String workPhotoByNiyojanIdQuery =
            "SELECT work_photo_url,MAX(updated_at) FROM "
                    + "bunding_measurement WHERE "
                    + "new_bunding_id = ?" + " AND "
                    + "work_photo_url <> ''";

    public String getWorkPhotoByNiyojanId(String niyojanId) {
        // Get database instance
        Context context = App.getInstance();
        Context applicationContext = context.getApplicationContext();
        DBHelper dbHelper = new DBHelper(applicationContext);
        SQLiteDatabase database = dbHelper.getReadableDatabase();
        Cursor cursor = database.rawQuery(workPhotoByNiyojanIdQuery, new String[]{niyojanId});

        String path = null;
        // An aggregate query always returns one row; when nothing matches, work_photo_url is NULL
        // there, so path stays null.
        try {
            if (isCursorReady(cursor)) {
                path = cursor.getString(cursor.getColumnIndex("work_photo_url"));
            }
        } catch (Exception e) {
            Log.e("DatabaseHandler", "getWorkPhotoByNiyojanId() :: error : " + e.getMessage(), e);
        } finally {
            if ((cursor != null) && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return path;
    }

    public void upsert(TankerFreeVillageBean bean) {
        int rowsUpdated = update(bean);
        if (rowsUpdated == 0) {
            insert(bean);
        }
    }

    private int update(TankerFreeVillageBean bean) {
        Context context = App.getInstance();
        ContentResolver contentResolver = context.getContentResolver();

        Uri tableUri = DBConstants.TANKER_FREE_VILLAGE_CONTENT_URI;
        ContentValues values = bean.toContentValues();
        // No selection is given, so every row is updated. The table is treated as holding one
        // record, and insert runs only when it is empty.
        return contentResolver.update(tableUri, values, null, null);
    }

    private void insert(TankerFreeVillageBean bean) {
        Context context = App.getInstance();
        ContentResolver contentResolver = context.getContentResolver();

        Uri tableUri = DBConstants.TANKER_FREE_VILLAGE_CONTENT_URI;
        ContentValues values = bean.toContentValues();
        contentResolver.insert(tableUri, values);
    }

    public TankerFreeVillageBean getTankerFreeVillageBean() {
        Cursor cursor = null;
        try {
            Context context = App.getInstance();
            ContentResolver contentResolver = context.getContentResolver();
            Uri uri = DBConstants.TANKER_FREE_VILLAGE_CONTENT_URI;
            cursor = contentResolver.query(uri, null, null, null, null);
            // Only the first row is mapped; any further rows are ignored.
            if (isCursorReady(cursor)) {
                TankerFreeVillageBean bean = new TankerFreeVillageBean(cursor);
                return bean;
            }
        } catch (Exception e) {
            Log.e("DatabaseHandler", "getTankerFreeVillageBean() :: error : " + e.getMessage(), e);
        } finally {
            if ((cursor != null) && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return null;
    }

    public TankerFreeVillageBean getAllPendingTankerFreeVillageBean() {
        Cursor cursor = null;
        try {
            Uri contentUri = DBConstants.TANKER_FREE_VILLAGE_CONTENT_URI;
            // Only the first pending row becomes a bean; any further pending rows are not
            // returned.
            cursor = getPendingRecordsCursor(contentUri, null);
            if (isCursorReady(cursor)) {
                TankerFreeVillageBean bean = new TankerFreeVillageBean(cursor);
                return bean;
            }
        } catch (Exception e) {
            Log.e("DatabaseHandler", "getAllPendingTankerFreeVillageBean() :: error : "
                    + e.getMessage(), e
            );
        } finally {
            if ((cursor != null) && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return null;
    }

    public CleanDrinkingWaterBean getAllCDWRecord() {
        Context context = App.getInstance();
        ContentResolver contentResolver = context.getContentResolver();

        Uri tableUri = DBConstants.CDW_CONTENT_URI;
        Cursor cursor = contentResolver.query(tableUri, null, null, null, null);

        // Returns null when the table is empty; otherwise it returns the last row the cursor
        // yields.
        CleanDrinkingWaterBean bean = getCDWRecord(cursor);
        return bean;
    }

    /**
     * Each pass replaces bean, so with several rows the last row read is returned. The cursor is
     * closed here, which callers rely on.
     */
    private CleanDrinkingWaterBean getCDWRecord(Cursor cursor) {
        CleanDrinkingWaterBean bean = null;
        if ((cursor != null) && cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                do {
                    bean = new CleanDrinkingWaterBean();
                    bean.setId(cursor.getString(cursor.getColumnIndex("id")));
                    bean.setIsSync(cursor.getString(cursor.getColumnIndex("is_synch")));
                    bean.setDrinkingWaterTestDoneFor2020(cursor.getInt(cursor.getColumnIndex("isDrinkingWaterTestDoneFor2020")) != 0);
                    bean.setDrinkingWaterTestDoneFor2021(cursor.getInt(cursor.getColumnIndex("isDrinkingWaterTestDoneFor2021")) != 0);
                    bean.setDrinkingWaterTestDoneFor2022(cursor.getInt(cursor.getColumnIndex("isDrinkingWaterTestDoneFor2022")) != 0);
                    bean.setMarksObtained(cursor.getInt(cursor.getColumnIndex("marksObtainedD4")));
                    bean.setD42020PhotoLocalPath(cursor.getString(cursor.getColumnIndex("d42020PhotoLocalPath")));
                    bean.setD42021PhotoLocalPath(cursor.getString(cursor.getColumnIndex("d42021PhotoLocalPath")));
                    bean.setD42022PhotoLocalPath(cursor.getString(cursor.getColumnIndex("d42022PhotoLocalPath")));
                    bean.setIsD4Sync(cursor.getString(cursor.getColumnIndex("isD4Synced")));
                    byte[] attachmentJsonBytes = cursor.getBlob(cursor.getColumnIndex("D4_Attachment_Json"));
                    bean.setAttachmentJson(new String(attachmentJsonBytes));
                    byte[] photoJsonBytes = cursor.getBlob(cursor.getColumnIndex("D4_Photo_Json"));
                    bean.setPhotoJson(new String(photoJsonBytes));
                } while (cursor.moveToNext());
            }
            cursor.close();
        }

        return bean;
    }

    public void deleteCDWRecord(CleanDrinkingWaterBean bean) {
        Context context = App.getInstance();
        ContentResolver contentResolver = context.getContentResolver();

        final String whereClause = "id = ?";
        // The same id key is used for delete and for update in addCDWRecord.
        String[] selectionArgs = new String[]{String.valueOf(bean.getId())};
        Uri uri = DBConstants.CDW_CONTENT_URI;
        contentResolver.delete(uri, whereClause, selectionArgs);
    }

    public void addCDWRecord(CleanDrinkingWaterBean bean, boolean insertNew) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("id", bean.getId());
        contentValues.put("is_synch", bean.getIsSync());
        // ContentValues stores booleans as 1/0; getCDWRecord reads them back with getInt(...) !=
        // 0.
        contentValues.put("isDrinkingWaterTestDoneFor2020", bean.isDrinkingWaterTestDoneFor2020());
        contentValues.put("isDrinkingWaterTestDoneFor2021", bean.isDrinkingWaterTestDoneFor2021());
        contentValues.put("isDrinkingWaterTestDoneFor2022", bean.isDrinkingWaterTestDoneFor2022());
        contentValues.put("marksObtainedD4", bean.getMarksObtained());
        contentValues.put("d42020PhotoLocalPath", bean.getD42020PhotoLocalPath());
        contentValues.put("d42021PhotoLocalPath", bean.getD42021PhotoLocalPath());
        contentValues.put("d42022PhotoLocalPath", bean.getD42022PhotoLocalPath());
        contentValues.put("isD4Synced", bean.getIsD4Sync());

        // Empty or null JSON is stored as zero-length bytes, so getCDWRecord always finds a blob
        // to turn back into a String. Both directions use the platform default charset.
        byte[] attachmentJsonBytes = TextUtils.isEmpty(bean.getAttachmentJson()) ? "".getBytes() : bean.getAttachmentJson().getBytes();
        contentValues.put("D4_Attachment_Json", attachmentJsonBytes);

        byte[] photoJsonBytes = TextUtils.isEmpty(bean.getPhotoJson()) ? "".getBytes() : bean.getPhotoJson().getBytes();
        contentValues.put("D4_Photo_Json", photoJsonBytes);

        Context context = App.getInstance();
        ContentResolver contentResolver = context.getContentResolver();

        final String whereClause = "id = ?";
        String[] selectionArgs = new String[]{String.valueOf(bean.getId())};
        Uri uri = DBConstants.CDW_CONTENT_URI;
        // insertNew picks the operation; an update for an id with no stored row changes nothing.
        if (insertNew) {
            contentResolver.insert(uri, contentValues);
        } else {
            contentResolver.update(uri, contentValues, whereClause, selectionArgs);
        }
    }

    public CleanDrinkingWaterBean getPendingCDWRecord() {
        Context context = App.getInstance();
        ContentResolver contentResolver = context.getContentResolver();

        Uri tableUri = DBConstants.CDW_CONTENT_URI;
        String selection = "is_synch = ?";
        // is_synch holds text, so pending rows are matched on the string "false", not on 0.
        String[] selectionArgs = {"false"};
        // Sorting by id DESC means getCDWRecord, which keeps the last row, returns the pending
        // record with the smallest id.
        Cursor cursor = contentResolver.query(
                tableUri, null, selection, selectionArgs, "id DESC"
        );

        CleanDrinkingWaterBean bean = getCDWRecord(cursor);
        return bean;
    }

}
