/*
 * Exposes the app's local SQLite tables through a content provider, mapping each content URI to
 * one table name. The static UriMatcher turns a URI path into a DBConstants code, and
 * getTableNameByContentUri turns that code back into a table name. query, insert, update and
 * delete all run against the database reached through the DBHelper made in onCreate.
 */
package com.elsazo.syncadapter.provider;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.util.Log;

import com.elsazo.database.DBConstants;
import com.elsazo.database.DBHelper;

/**
 * Content provider exposing the local form tables
 */
public class PaaniContentProvider extends ContentProvider {

    private static final String TAG = "PaaniContentProvider";
    /**
     * Created in onCreate, which the framework calls before any data method, and used by each of
     * them to open the database.
     */
    private DBHelper dbHelper;

    /**
     * Filled once in the static block and read by getTableNameByContentUri on every call.
     */
    private static final UriMatcher uriMatcher;

    static {

        // NO_MATCH is the code returned for the bare authority and for any URI not added below,
        // and the table lookup turns it into null.
        uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);

        uriMatcher.addURI(DBConstants.PROVIDER_NAME, "water_sancharana_form", DBConstants.WATER_SANCHARANA_FORM_CODE);
        uriMatcher.addURI(DBConstants.PROVIDER_NAME, "niyojan_plaaing_new_form", DBConstants.NIYOJAN_PLAAING_NEW_FORM_CODE);

        uriMatcher.addURI(DBConstants.PROVIDER_NAME, "niyojan_water_save_new_form", DBConstants.NIYOJAN_WTAER_SAVE_NEW_FORM_CODE);

        uriMatcher.addURI(DBConstants.PROVIDER_NAME, "niyojan_repair_new_form", DBConstants.NIYOJAN_REPAIR_NEW_FORM_CODE);

        uriMatcher.addURI(DBConstants.PROVIDER_NAME, "mojmap_water_save_new_form", DBConstants.MOJMAP_WTAER_SAVE_NEW_FORM_CODE);

        uriMatcher.addURI(DBConstants.PROVIDER_NAME, "mojmap_manpower_new_form", DBConstants.MOJMAP_MANPOWER_NEW_FORM_CODE);

        uriMatcher.addURI(DBConstants.PROVIDER_NAME, "mojmap_machine_new_form", DBConstants.MOJMAP_MACHINE_NEW_FORM_CODE);

        uriMatcher.addURI(DBConstants.PROVIDER_NAME, "mojmap_vihir_new_form", DBConstants.MOJMAP_VIHIR_NEW_FORM_CODE);

        uriMatcher.addURI(DBConstants.PROVIDER_NAME, "jal_aarogya_form", DBConstants.JAL_AAROYA_FORM_CODE);

        // This path was already added above with the same code, so this call leaves matching
        // unchanged.
        uriMatcher.addURI(DBConstants.PROVIDER_NAME, "water_sancharana_form", DBConstants.WATER_SANCHARANA_FORM_CODE);

        uriMatcher.addURI(DBConstants.PROVIDER_NAME, "waterbudget_pike_table", DBConstants.WATER_PIKE_FORM_CODE);

        uriMatcher.addURI(DBConstants.PROVIDER_NAME, "vihir_form", DBConstants.VIHIR_FORM_CODE);

        // UriMatcher compares whole path segments, so questionnaire and jv_questionnaire below
        // never match each other.
        uriMatcher.addURI(DBConstants.PROVIDER_NAME, "questionnaire", DBConstants.QUESTIONNAIRE_CODE);

        uriMatcher.addURI(DBConstants.PROVIDER_NAME, "table_mojmap_soil_testing_new_form", DBConstants.MOJMAP_SOIL_TESTING_NEW_FORM_CODE);

        uriMatcher.addURI(DBConstants.PROVIDER_NAME, "table_mojmap_compostpits_new_form", DBConstants.MOJMAP_COMPOSTPITS_NEW_FORM_CODE);

        uriMatcher.addURI(DBConstants.PROVIDER_NAME, "table_mojmap_original_place_new_form", DBConstants.MOJMAP_ORIGINAL_PLACE_NEW_FORM_CODE);

        uriMatcher.addURI(DBConstants.PROVIDER_NAME, "table_village_new_form", DBConstants.VILLAGE_NEW_FORM_CODE);

        uriMatcher.addURI(DBConstants.PROVIDER_NAME, "table_survey_form", DBConstants.SURVEY_CODE);

        uriMatcher.addURI(DBConstants.PROVIDER_NAME, "table_measurement_form", DBConstants.MEASUREMENT_CODE);

        uriMatcher.addURI(DBConstants.PROVIDER_NAME, "table_feedback_form", DBConstants.FEEDBACK_CODE);

        uriMatcher.addURI(DBConstants.PROVIDER_NAME, "table_newupakram_form", DBConstants.NEWUPAKRAM_CODE);
        // The patterns have no # or * parts, so a URI with a row id, such as .../table_naala/7,
        // returns NO_MATCH rather than reaching table_naala.
        uriMatcher.addURI(DBConstants.PROVIDER_NAME, "table_naala", DBConstants.NAALA_CODE);
        uriMatcher.addURI(DBConstants.PROVIDER_NAME, "table_padit_kshetra", DBConstants.PADIT_KSHETRA_CODE);
        uriMatcher.addURI(DBConstants.PROVIDER_NAME, "table_vahiti_kshetra", DBConstants.VAHITI_KSHETRA_CODE);

        uriMatcher.addURI(DBConstants.PROVIDER_NAME, "jv_questionnaire", DBConstants.JV_FORM_CODE);

        uriMatcher.addURI(DBConstants.PROVIDER_NAME, "table_banding_mojmap_form", DBConstants.BANDING_MOJMAP_CODE);

        uriMatcher.addURI(DBConstants.PROVIDER_NAME, "watershed_planning", DBConstants.WATERSHED_PLANNING_CODE);

        uriMatcher.addURI(DBConstants.PROVIDER_NAME, "mati_punarjivan_new_form", DBConstants.MATI_PUNARJIVAN_NEW_FORM_CODE);

        uriMatcher.addURI(DBConstants.PROVIDER_NAME, "gavachi_hungam_mahiti", DBConstants.HUNGAM_MAHITI_CODE);

        uriMatcher.addURI(DBConstants.PROVIDER_NAME, "vruksha_jungale", DBConstants.VRUKSHA_JUNGALE_CODE);

        uriMatcher.addURI(DBConstants.PROVIDER_NAME, "jal_bachat_survey", DBConstants.JAL_BACHAT_SURVEY_CODE);

        uriMatcher.addURI(DBConstants.PROVIDER_NAME, "jal_bachat_param", DBConstants.JAL_BACHAT_PARAM_CODE);

        /* bunding work table */
        uriMatcher.addURI(DBConstants.PROVIDER_NAME, "bunding_work", DBConstants.BUNDING_WORK_CODE);
        uriMatcher.addURI(DBConstants.PROVIDER_NAME, "new_bunding_manual_work_planning", DBConstants.NEW_BUNDING_MANUAL_WORK_PLANNING_CODE);
        uriMatcher.addURI(DBConstants.PROVIDER_NAME, "bunding_measurement", DBConstants.BUNDING_MEASUREMENT_CODE);

        // Registered like the form tables, so sync bookkeeping rows go through the same table
        // lookup and the same read and write methods.
        uriMatcher.addURI(DBConstants.PROVIDER_NAME, "table_sync_status", DBConstants.SYNC_STATUS_CODE);

        /* sanrakshit kurankshetra table */
        uriMatcher.addURI(DBConstants.PROVIDER_NAME, "sanrakshit_kurankshetra", DBConstants.SANRAKSHIT_KURANKSHETRA_CODE);

        /* jv info table */
        uriMatcher.addURI(DBConstants.PROVIDER_NAME, "jv_info", DBConstants.JV_INFO_CODE);

        /* sewage management table */
        uriMatcher.addURI(DBConstants.PROVIDER_NAME, "sewage_management", DBConstants.SEWAGE_MANAGEMENT_CODE);

        /* Tanker free village survey data */
        uriMatcher.addURI(DBConstants.PROVIDER_NAME, "tanker_free_village", DBConstants.TANKER_FREE_VILLAGE_CODE);

        /* cdw data */
        uriMatcher.addURI(DBConstants.PROVIDER_NAME, "cdw", DBConstants.CDW_CODE);

        // Each newly added path also needs a case in getTableNameByContentUri; without one, the
        // URI matches a code but still resolves to null.
        uriMatcher.addURI(DBConstants.PROVIDER_NAME, "farmer_info", DBConstants.FARMER_INFO_CODE);
        uriMatcher.addURI(DBConstants.PROVIDER_NAME, "seasonal_crop_info", DBConstants.CROP_INFO_CODE);
        uriMatcher.addURI(DBConstants.PROVIDER_NAME, "table_wages_info", DBConstants.WAGES_INFO_CODE);
        uriMatcher.addURI(DBConstants.PROVIDER_NAME, "table_purchase_material_info", DBConstants.PURCHASE_MATERIAL_INFO_CODE);
        uriMatcher.addURI(DBConstants.PROVIDER_NAME, "table_rented_weapon_info", DBConstants.RENTED_WEAPON_INFO_CODE);
        uriMatcher.addURI(DBConstants.PROVIDER_NAME, "table_income_info", DBConstants.INCOME_INFO_CODE);
        uriMatcher.addURI(DBConstants.PROVIDER_NAME, "table_yr_expense_info", DBConstants.YR_EXPENSE_INFO_CODE);
        uriMatcher.addURI(DBConstants.PROVIDER_NAME, "table_business_info", DBConstants.BUSINESS_INFO_CODE);
        uriMatcher.addURI(DBConstants.PROVIDER_NAME, "table_business_wages_info", DBConstants.BUSINESS_WAGES_INFO_CODE);
        uriMatcher.addURI(DBConstants.PROVIDER_NAME, "table_business_input_info", DBConstants.BUSINESS_INPUT_INFO_CODE);
        uriMatcher.addURI(DBConstants.PROVIDER_NAME, "table_business_tools_info", DBConstants.BUSINESS_TOOLS_INFO_CODE);
        uriMatcher.addURI(DBConstants.PROVIDER_NAME, "table_business_income_info", DBConstants.BUSINESS_INCOME_INFO_CODE);
        uriMatcher.addURI(DBConstants.PROVIDER_NAME, "table_group_farming", DBConstants.GROUP_FARMING_CODE);
        uriMatcher.addURI(DBConstants.PROVIDER_NAME, "table_membership", DBConstants.MEMBERSHIP_CODE);
        uriMatcher.addURI(DBConstants.PROVIDER_NAME, "table_subsistence", DBConstants.SUBSISTENCE_CODE);
        uriMatcher.addURI(DBConstants.PROVIDER_NAME, "table_crop_planning", DBConstants.CROP_PLANNING_CODE);
        // The year suffix is part of both the path and the table name, and this is a separate
        // table from table_crop_planning with its own code.
        uriMatcher.addURI(DBConstants.PROVIDER_NAME, "table_crop_planning_2021_22", DBConstants.CROP_PLANNING_2021_22_CODE);

        uriMatcher.addURI(DBConstants.PROVIDER_NAME, "table_films", DBConstants.FILMS_CODE);

    }

    /**
     * Returns true to report that the provider loaded. Only the helper is built here; the database
     * is opened through dbHelper inside each data method.
     */
    @Override
    public boolean onCreate() {
        dbHelper = new DBHelper(getContext());
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        // Resolving the table on each call keeps query, insert, update and delete on the same
        // URI-to-table rules.
        String selectedTable = getTableNameByContentUri(uri);

        if (selectedTable != null) {

            // The builder gets a single table name, so the FROM clause of every query here is just
            // that one table.
            SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();
            queryBuilder.setTables(selectedTable);

            // groupBy and having are passed as null. projection, selection, selectionArgs and
            // sortOrder go straight to SQLite, with selectionArgs bound to the ? placeholders in
            // selection.
            return queryBuilder.query(db, projection, selection, selectionArgs, null, null, sortOrder);
        }

        // An unrecognized URI yields a null cursor rather than an exception, unlike insert, update
        // and delete.
        return null;
    }

    /**
     * Translates a URI into a table name through its UriMatcher code, returning null for any code
     * without a case, NO_MATCH included.
     */
    private String getTableNameByContentUri(Uri uri) {
        String selectedTable = null;

        // Because the DBConstants codes are case labels, they must be distinct compile-time
        // constants; two codes with the same value would not compile.
        switch (uriMatcher.match(uri)) {
            case DBConstants.NIYOJAN_PLAAING_NEW_FORM_CODE:
                selectedTable = "niyojan_plaaing_new_form";
                break;
            case DBConstants.NIYOJAN_WTAER_SAVE_NEW_FORM_CODE:
                selectedTable = "niyojan_water_save_new_form";
                break;
            case DBConstants.NIYOJAN_REPAIR_NEW_FORM_CODE:
                selectedTable = "niyojan_repair_new_form";
                break;
            case DBConstants.MOJMAP_WTAER_SAVE_NEW_FORM_CODE:
                selectedTable = "mojmap_water_save_new_form";
                break;
            case DBConstants.MOJMAP_MANPOWER_NEW_FORM_CODE:
                selectedTable = "mojmap_manpower_new_form";
                break;
            case DBConstants.MOJMAP_MACHINE_NEW_FORM_CODE:
                selectedTable = "mojmap_machine_new_form";
                break;
            case DBConstants.MOJMAP_VIHIR_NEW_FORM_CODE:
                selectedTable = "mojmap_vihir_new_form";
                break;
            case DBConstants.JAL_AAROYA_FORM_CODE:
                selectedTable = "jal_aarogya_form";
                break;
            case DBConstants.WATER_SANCHARANA_FORM_CODE:
                selectedTable = "water_sancharana_form";
                break;
            case DBConstants.WATER_PIKE_FORM_CODE:
                selectedTable = "waterbudget_pike_table";
                break;
            case DBConstants.VIHIR_FORM_CODE:
                selectedTable = "vihir_form";
                break;
            case DBConstants.QUESTIONNAIRE_CODE:
                selectedTable = "questionnaire";
                break;
            case DBConstants.MOJMAP_SOIL_TESTING_NEW_FORM_CODE:
                selectedTable = "table_mojmap_soil_testing_new_form";
                break;
            case DBConstants.MOJMAP_COMPOSTPITS_NEW_FORM_CODE:
                selectedTable = "table_mojmap_compostpits_new_form";
                break;
            case DBConstants.MOJMAP_ORIGINAL_PLACE_NEW_FORM_CODE:
                selectedTable = "table_mojmap_original_place_new_form";
                break;
            case DBConstants.VILLAGE_NEW_FORM_CODE:
                selectedTable = "table_village_new_form";
                break;
            case DBConstants.SURVEY_CODE:
                selectedTable = "table_survey_form";
                break;
            case DBConstants.MEASUREMENT_CODE:
                selectedTable = "table_measurement_form";
                break;
            case DBConstants.FEEDBACK_CODE:
                selectedTable = "table_feedback_form";
                break;
            case DBConstants.NEWUPAKRAM_CODE:
                selectedTable = "table_newupakram_form";
                break;
            case DBConstants.NAALA_CODE:
                selectedTable = "table_naala";
                break;
            case DBConstants.PADIT_KSHETRA_CODE:
                selectedTable = "table_padit_kshetra";
                break;
            case DBConstants.VAHITI_KSHETRA_CODE:
                selectedTable = "table_vahiti_kshetra";
                break;
            case DBConstants.JV_FORM_CODE:
                selectedTable = "jv_questionnaire";
                break;
            case DBConstants.BANDING_MOJMAP_CODE:
                selectedTable = "table_banding_mojmap_form";
                break;
            case DBConstants.WATERSHED_PLANNING_CODE:
                selectedTable = "watershed_planning";
                break;
            case DBConstants.MATI_PUNARJIVAN_NEW_FORM_CODE:
                selectedTable = "mati_punarjivan_new_form";
                break;
            case DBConstants.HUNGAM_MAHITI_CODE:
                selectedTable = "gavachi_hungam_mahiti";
                break;
            case DBConstants.VRUKSHA_JUNGALE_CODE:
                selectedTable = "vruksha_jungale";
                break;
            case DBConstants.JAL_BACHAT_SURVEY_CODE:
                selectedTable = "jal_bachat_survey";
                break;
            case DBConstants.JAL_BACHAT_PARAM_CODE:
                selectedTable = "jal_bachat_param";
                break;
            case DBConstants.BUNDING_WORK_CODE:
                selectedTable = "bunding_work";
                break;
            case DBConstants.NEW_BUNDING_MANUAL_WORK_PLANNING_CODE:
                selectedTable = "new_bunding_manual_work_planning";
                break;
            case DBConstants.BUNDING_MEASUREMENT_CODE:
                selectedTable = "bunding_measurement";
                break;
            case DBConstants.SYNC_STATUS_CODE:
                selectedTable = "table_sync_status";
                break;
            case DBConstants.SANRAKSHIT_KURANKSHETRA_CODE:
                selectedTable = "sanrakshit_kurankshetra";
                break;
            case DBConstants.JV_INFO_CODE:
                selectedTable = "jv_info";
                break;
            case DBConstants.SEWAGE_MANAGEMENT_CODE:
                selectedTable = "sewage_management";
                break;
            case DBConstants.TANKER_FREE_VILLAGE_CODE:
                selectedTable = "tanker_free_village";
                break;
            case DBConstants.CDW_CODE:
                selectedTable = "cdw";
                break;
            // The cases from here down follow the last block of registrations one for one, in the
            // same order.
            case DBConstants.FARMER_INFO_CODE:
                selectedTable = "farmer_info";
                break;
            case DBConstants.CROP_INFO_CODE:
                selectedTable = "seasonal_crop_info";
                break;
            case DBConstants.WAGES_INFO_CODE:
                selectedTable = "table_wages_info";
                break;
            case DBConstants.PURCHASE_MATERIAL_INFO_CODE:
                selectedTable = "table_purchase_material_info";
                break;
            case DBConstants.RENTED_WEAPON_INFO_CODE:
                selectedTable = "table_rented_weapon_info";
                break;
            case DBConstants.INCOME_INFO_CODE:
                selectedTable = "table_income_info";
                break;
            case DBConstants.YR_EXPENSE_INFO_CODE:
                selectedTable = "table_yr_expense_info";
                break;
            case DBConstants.BUSINESS_INFO_CODE:
                selectedTable = "table_business_info";
                break;
            case DBConstants.BUSINESS_WAGES_INFO_CODE:
                selectedTable = "table_business_wages_info";
                break;
            case DBConstants.BUSINESS_INPUT_INFO_CODE:
                selectedTable = "table_business_input_info";
                break;
            case DBConstants.BUSINESS_TOOLS_INFO_CODE:
                selectedTable = "table_business_tools_info";
                break;
            case DBConstants.BUSINESS_INCOME_INFO_CODE:
                selectedTable = "table_business_income_info";
                break;
            case DBConstants.GROUP_FARMING_CODE:
                selectedTable = "table_group_farming";
                break;
            case DBConstants.MEMBERSHIP_CODE:
                selectedTable = "table_membership";
                break;
            case DBConstants.SUBSISTENCE_CODE:
                selectedTable = "table_subsistence";
                break;
            case DBConstants.CROP_PLANNING_CODE:
                selectedTable = "table_crop_planning";
                break;
            case DBConstants.CROP_PLANNING_2021_22_CODE:
                selectedTable = "table_crop_planning_2021_22";
                break;
            case DBConstants.FILMS_CODE:
                selectedTable = "table_films";
                break;
        }

        // A null result makes query return null and makes insert, update and delete throw.
        return selectedTable;
    }

    /**
     * Inserts one row and returns the URI of that row. For a new row id of 12 on .../table_naala,
     * the result is .../table_naala/12.
     */
    @Override
    public Uri insert(Uri contentUri, ContentValues contentValues) {

        SQLiteDatabase db = dbHelper.getWritableDatabase();

        // The resolver needed for change notification comes from the context, so an insert with no
        // context is refused.
        if (this.getContext() == null) {
            throw new UnsupportedOperationException("Context null for " + contentUri + " not supported.");
        }

        ContentResolver resolver = this.getContext().getContentResolver();
        Uri returnUri;
        // The table is resolved after the writable database is opened, so an unknown URI still
        // opens the database before the exception below.
        String selectedTable = getTableNameByContentUri(contentUri);

        if (selectedTable != null) {

            // SQLiteDatabase.insert returns -1 on failure instead of throwing. With null as
            // nullColumnHack, an empty ContentValues fails rather than inserting an all-NULL row.
            long i = db.insert(selectedTable, null, contentValues);

            if (i > -1) {
                returnUri = contentUri;
                // Observers are notified on the table URI without the id, so anything watching
                // that table URI sees the new row.
                resolver.notifyChange(returnUri, null);
                return returnUri.buildUpon().appendPath(String.valueOf(i)).build();
            }
            // On failure only a log entry is written. The method then returns the original URI
            // with no id segment appended, so callers can detect failure by the missing id.
            Log.e(TAG, "insertion failed in selectedTable : " + selectedTable + " for contentValues : " + contentValues);

        } else {
            // Unknown URIs are rejected here, before anything is written.
            throw new UnsupportedOperationException("URI: " + contentUri + " not supported.");
        }

        return contentUri;
    }

    @Override
    public int delete(Uri contentUri, String selection, String[] selectionArgs) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        String selectedTable = getTableNameByContentUri(contentUri);

        if (selectedTable != null) {

            // Returns the number of rows matched by selection and removed; a null selection
            // deletes every row in the table.
            return db.delete(selectedTable, selection, selectionArgs);
        }

        // Unlike query, which returns null, an unknown URI throws here.
        throw new IllegalArgumentException("Unsupported URI: " + contentUri);
    }

    @Override
    public int update(Uri uri, ContentValues contentValues, String selection, String[] selectionArgs) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        String selectedTable = getTableNameByContentUri(uri);

        if (selectedTable != null) {

            // Returns the number of rows changed; a null selection applies contentValues to every
            // row in the table.
            return db.update(selectedTable, contentValues, selection, selectionArgs);
        }

        // Unknown URIs throw here in the same way as in delete.
        throw new IllegalArgumentException("Unsupported URI: " + uri);
    }

    /**
     * Reports no MIME type for any URI; query, insert, update and delete do not use it.
     */
    @Override
    public String getType(Uri uri) {
        return null;
    }
}
