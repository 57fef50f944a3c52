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

import com.elsazo.database.DBHelper;

/**
 * Content provider exposing the local form tables
 */
public class PaaniContentProvider extends ContentProvider {

    private static final String TAG = "PaaniContentProvider";
    private DBHelper dbHelper;

    /**
     * Each path under the single authority maps to a code, and getTableNameByContentUri maps that
     * code to a table. Adding a table needs both an addURI line and a matching case; a code
     * without a case leaves the URI unsupported.
     */
    private static final UriMatcher uriMatcher;

    static {

        // Paths are matched exactly, with no "#" or "*" wildcard. A URI with a row id appended,
        // like the one insert returns, matches nothing.
        uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);

        uriMatcher.addURI("com.paanifoundation.syncadapter.provider", "water_sancharana_form", 109);
        uriMatcher.addURI("com.paanifoundation.syncadapter.provider", "niyojan_plaaing_new_form", 101);

        uriMatcher.addURI("com.paanifoundation.syncadapter.provider", "niyojan_water_save_new_form", 102);

        uriMatcher.addURI("com.paanifoundation.syncadapter.provider", "niyojan_repair_new_form", 103);

        uriMatcher.addURI("com.paanifoundation.syncadapter.provider", "mojmap_water_save_new_form", 104);

        uriMatcher.addURI("com.paanifoundation.syncadapter.provider", "mojmap_manpower_new_form", 105);

        uriMatcher.addURI("com.paanifoundation.syncadapter.provider", "mojmap_machine_new_form", 106);

        uriMatcher.addURI("com.paanifoundation.syncadapter.provider", "mojmap_vihir_new_form", 107);

        uriMatcher.addURI("com.paanifoundation.syncadapter.provider", "jal_aarogya_form", 108);

        uriMatcher.addURI("com.paanifoundation.syncadapter.provider", "water_sancharana_form", 109);

        uriMatcher.addURI("com.paanifoundation.syncadapter.provider", "waterbudget_pike_table", 110);

        // Codes are only labels and need not be in order (123 here, 131 further down). Each table
        // needs its own code, since the switch resolves a code to a single table.
        uriMatcher.addURI("com.paanifoundation.syncadapter.provider", "vihir_form", 123);

        uriMatcher.addURI("com.paanifoundation.syncadapter.provider", "questionnaire", 111);

        uriMatcher.addURI("com.paanifoundation.syncadapter.provider", "table_mojmap_soil_testing_new_form", 112);

        uriMatcher.addURI("com.paanifoundation.syncadapter.provider", "table_mojmap_compostpits_new_form", 113);

        uriMatcher.addURI("com.paanifoundation.syncadapter.provider", "table_mojmap_original_place_new_form", 114);

        uriMatcher.addURI("com.paanifoundation.syncadapter.provider", "table_village_new_form", 115);

        uriMatcher.addURI("com.paanifoundation.syncadapter.provider", "table_survey_form", 116);

        uriMatcher.addURI("com.paanifoundation.syncadapter.provider", "table_measurement_form", 117);

        uriMatcher.addURI("com.paanifoundation.syncadapter.provider", "table_feedback_form", 118);

        uriMatcher.addURI("com.paanifoundation.syncadapter.provider", "table_newupakram_form", 119);
        uriMatcher.addURI("com.paanifoundation.syncadapter.provider", "table_naala", 120);
        uriMatcher.addURI("com.paanifoundation.syncadapter.provider", "table_padit_kshetra", 121);
        uriMatcher.addURI("com.paanifoundation.syncadapter.provider", "table_vahiti_kshetra", 122);

        uriMatcher.addURI("com.paanifoundation.syncadapter.provider", "jv_questionnaire", 131);

        uriMatcher.addURI("com.paanifoundation.syncadapter.provider", "table_banding_mojmap_form", 125);

        uriMatcher.addURI("com.paanifoundation.syncadapter.provider", "watershed_planning", 124);

        uriMatcher.addURI("com.paanifoundation.syncadapter.provider", "mati_punarjivan_new_form", 126);

        uriMatcher.addURI("com.paanifoundation.syncadapter.provider", "gavachi_hungam_mahiti", 127);

        uriMatcher.addURI("com.paanifoundation.syncadapter.provider", "vruksha_jungale", 128);

        uriMatcher.addURI("com.paanifoundation.syncadapter.provider", "jal_bachat_survey", 129);

        uriMatcher.addURI("com.paanifoundation.syncadapter.provider", "jal_bachat_param", 130);

        /* bunding work table */
        uriMatcher.addURI("com.paanifoundation.syncadapter.provider", "bunding_work", 132);
        uriMatcher.addURI("com.paanifoundation.syncadapter.provider", "new_bunding_manual_work_planning", 133);
        uriMatcher.addURI("com.paanifoundation.syncadapter.provider", "bunding_measurement", 134);

        uriMatcher.addURI("com.paanifoundation.syncadapter.provider", "table_sync_status", 135);

        /* sanrakshit kurankshetra table */
        uriMatcher.addURI("com.paanifoundation.syncadapter.provider", "sanrakshit_kurankshetra", 136);

        /* jv info table */
        uriMatcher.addURI("com.paanifoundation.syncadapter.provider", "jv_info", 137);

        /* sewage management table */
        uriMatcher.addURI("com.paanifoundation.syncadapter.provider", "sewage_management", 138);

        /* Tanker free village survey data */
        uriMatcher.addURI("com.paanifoundation.syncadapter.provider", "tanker_free_village", 139);

        /* cdw data */
        uriMatcher.addURI("com.paanifoundation.syncadapter.provider", "cdw", 140);

        uriMatcher.addURI("com.paanifoundation.syncadapter.provider", "farmer_info", 141);
        uriMatcher.addURI("com.paanifoundation.syncadapter.provider", "seasonal_crop_info", 142);
        uriMatcher.addURI("com.paanifoundation.syncadapter.provider", "table_wages_info", 143);
        uriMatcher.addURI("com.paanifoundation.syncadapter.provider", "table_purchase_material_info", 144);
        uriMatcher.addURI("com.paanifoundation.syncadapter.provider", "table_rented_weapon_info", 145);
        uriMatcher.addURI("com.paanifoundation.syncadapter.provider", "table_income_info", 146);
        uriMatcher.addURI("com.paanifoundation.syncadapter.provider", "table_yr_expense_info", 147);
        uriMatcher.addURI("com.paanifoundation.syncadapter.provider", "table_business_info", 148);
        uriMatcher.addURI("com.paanifoundation.syncadapter.provider", "table_business_wages_info", 149);
        uriMatcher.addURI("com.paanifoundation.syncadapter.provider", "table_business_input_info", 150);
        uriMatcher.addURI("com.paanifoundation.syncadapter.provider", "table_business_tools_info", 151);
        uriMatcher.addURI("com.paanifoundation.syncadapter.provider", "table_business_income_info", 152);
        uriMatcher.addURI("com.paanifoundation.syncadapter.provider", "table_group_farming", 153);
        uriMatcher.addURI("com.paanifoundation.syncadapter.provider", "table_membership", 154);
        uriMatcher.addURI("com.paanifoundation.syncadapter.provider", "table_subsistence", 155);
        uriMatcher.addURI("com.paanifoundation.syncadapter.provider", "table_crop_planning", 156);
        uriMatcher.addURI("com.paanifoundation.syncadapter.provider", "table_crop_planning_2021_22", 157);

        uriMatcher.addURI("com.paanifoundation.syncadapter.provider", "table_films", 158);

    }

    @Override
    public boolean onCreate() {
        // No database work is done here; each operation asks dbHelper for a database when it runs.
        dbHelper = new DBHelper(getContext());
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // An unknown URI returns null here rather than throwing as insert, update and delete do,
        // so callers must check for a null cursor.
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        String selectedTable = getTableNameByContentUri(uri);

        if (selectedTable != null) {

            SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();
            queryBuilder.setTables(selectedTable);

            // Selection and its arguments pass straight through, and grouping is not used. Values
            // given in selectionArgs stay bound as parameters rather than being spliced into the
            // SQL.
            return queryBuilder.query(db, projection, selection, selectionArgs, null, null, sortOrder);
        }

        return null;
    }

    /**
     * Returns null for any URI not registered above, since the switch has no default. For example,
     * path table_naala gives "table_naala", while table_naala/5 gives null.
     */
    private String getTableNameByContentUri(Uri uri) {
        String selectedTable = null;

        switch (uriMatcher.match(uri)) {
            case 101:
                selectedTable = "niyojan_plaaing_new_form";
                break;
            case 102:
                selectedTable = "niyojan_water_save_new_form";
                break;
            case 103:
                selectedTable = "niyojan_repair_new_form";
                break;
            case 104:
                selectedTable = "mojmap_water_save_new_form";
                break;
            case 105:
                selectedTable = "mojmap_manpower_new_form";
                break;
            case 106:
                selectedTable = "mojmap_machine_new_form";
                break;
            case 107:
                selectedTable = "mojmap_vihir_new_form";
                break;
            case 108:
                selectedTable = "jal_aarogya_form";
                break;
            case 109:
                selectedTable = "water_sancharana_form";
                break;
            case 110:
                selectedTable = "waterbudget_pike_table";
                break;
            case 123:
                selectedTable = "vihir_form";
                break;
            case 111:
                selectedTable = "questionnaire";
                break;
            case 112:
                selectedTable = "table_mojmap_soil_testing_new_form";
                break;
            case 113:
                selectedTable = "table_mojmap_compostpits_new_form";
                break;
            case 114:
                selectedTable = "table_mojmap_original_place_new_form";
                break;
            case 115:
                selectedTable = "table_village_new_form";
                break;
            case 116:
                selectedTable = "table_survey_form";
                break;
            case 117:
                selectedTable = "table_measurement_form";
                break;
            case 118:
                selectedTable = "table_feedback_form";
                break;
            case 119:
                selectedTable = "table_newupakram_form";
                break;
            case 120:
                selectedTable = "table_naala";
                break;
            case 121:
                selectedTable = "table_padit_kshetra";
                break;
            case 122:
                selectedTable = "table_vahiti_kshetra";
                break;
            case 131:
                selectedTable = "jv_questionnaire";
                break;
            case 125:
                selectedTable = "table_banding_mojmap_form";
                break;
            case 124:
                selectedTable = "watershed_planning";
                break;
            case 126:
                selectedTable = "mati_punarjivan_new_form";
                break;
            case 127:
                selectedTable = "gavachi_hungam_mahiti";
                break;
            case 128:
                selectedTable = "vruksha_jungale";
                break;
            case 129:
                selectedTable = "jal_bachat_survey";
                break;
            case 130:
                selectedTable = "jal_bachat_param";
                break;
            case 132:
                selectedTable = "bunding_work";
                break;
            case 133:
                selectedTable = "new_bunding_manual_work_planning";
                break;
            case 134:
                selectedTable = "bunding_measurement";
                break;
            case 135:
                selectedTable = "table_sync_status";
                break;
            case 136:
                selectedTable = "sanrakshit_kurankshetra";
                break;
            case 137:
                selectedTable = "jv_info";
                break;
            case 138:
                selectedTable = "sewage_management";
                break;
            case 139:
                selectedTable = "tanker_free_village";
                break;
            case 140:
                selectedTable = "cdw";
                break;
            case 141:
                selectedTable = "farmer_info";
                break;
            case 142:
                selectedTable = "seasonal_crop_info";
                break;
            case 143:
                selectedTable = "table_wages_info";
                break;
            case 144:
                selectedTable = "table_purchase_material_info";
                break;
            case 145:
                selectedTable = "table_rented_weapon_info";
                break;
            case 146:
                selectedTable = "table_income_info";
                break;
            case 147:
                selectedTable = "table_yr_expense_info";
                break;
            case 148:
                selectedTable = "table_business_info";
                break;
            case 149:
                selectedTable = "table_business_wages_info";
                break;
            case 150:
                selectedTable = "table_business_input_info";
                break;
            case 151:
                selectedTable = "table_business_tools_info";
                break;
            case 152:
                selectedTable = "table_business_income_info";
                break;
            case 153:
                selectedTable = "table_group_farming";
                break;
            case 154:
                selectedTable = "table_membership";
                break;
            case 155:
                selectedTable = "table_subsistence";
                break;
            case 156:
                selectedTable = "table_crop_planning";
                break;
            case 157:
                selectedTable = "table_crop_planning_2021_22";
                break;
            case 158:
                selectedTable = "table_films";
                break;
        }

        return selectedTable;
    }

    @Override
    public Uri insert(Uri contentUri, ContentValues contentValues) {

        SQLiteDatabase db = dbHelper.getWritableDatabase();

        // Without a context there is no resolver to notify, so the insert is refused before
        // anything is written.
        if (this.getContext() == null) {
            throw new UnsupportedOperationException("Context null for " + contentUri + " not supported.");
        }

        ContentResolver resolver = this.getContext().getContentResolver();
        Uri returnUri;
        String selectedTable = getTableNameByContentUri(contentUri);

        if (selectedTable != null) {

            // The result is the new row id, or -1 when the insert fails.
            long i = db.insert(selectedTable, null, contentValues);

            if (i > -1) {
                returnUri = contentUri;
                // Observers are notified on the table URI, not the row URI, so anything watching
                // the table sees the new row.
                resolver.notifyChange(returnUri, null);
                // For example, row 42 in table_naala comes back as the table URI followed by /42.
                return returnUri.buildUpon().appendPath(String.valueOf(i)).build();
            }
            // On failure nothing is notified and the input URI is returned without an id, so
            // callers can recognise failure by the missing id segment.
            Log.e(TAG, "insertion failed in selectedTable : " + selectedTable + " for contentValues : " + contentValues);

        } else {
            throw new UnsupportedOperationException("URI: " + contentUri + " not supported.");
        }

        return contentUri;
    }

    @Override
    public int delete(Uri contentUri, String selection, String[] selectionArgs) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        String selectedTable = getTableNameByContentUri(contentUri);

        if (selectedTable != null) {

            // Returns the number of rows removed; a null selection deletes every row in the table.
            return db.delete(selectedTable, selection, selectionArgs);
        }

        throw new IllegalArgumentException("Unsupported URI: " + contentUri);
    }

    @Override
    public int update(Uri uri, ContentValues contentValues, String selection, String[] selectionArgs) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        String selectedTable = getTableNameByContentUri(uri);

        if (selectedTable != null) {

            // Returns the number of rows changed; a null selection updates every row in the table.
            return db.update(selectedTable, contentValues, selection, selectionArgs);
        }

        throw new IllegalArgumentException("Unsupported URI: " + uri);
    }

    @Override
    public String getType(Uri uri) {
        // No MIME type is reported for any URI.
        return null;
    }
}
