package com.elsazo.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;
import com.elsazo.App;
import com.elsazo.model.MeasurementDetailsBean;
import com.elsazo.model.VillageBean;
import com.elsazo.modules.upakram.models.NewUpakramBean;

import java.util.ArrayList;

/**
 * Data access for village forms, measurement records and upakram records, all through the content
 * resolver of App.getInstance(). App must therefore be initialized before any method here is
 * called.
 */
public class DatabaseHandler {
    private static final String TAG = "DatabaseHandler";

    private static DatabaseHandler databaseHandler;
    private static final String idWhereClause = "id=?";
    private static final String syncStatusWhereClause = "table_name = ?";
    /**
     * Joins each bunding measurement to its planning row through new_bunding_id and sums only rows
     * whose planning bunding_type equals the bound argument. SUM yields NULL, not 0, when no row
     * matches.
     */
    private static final String totalSoilWaterStorageByBundingTypeRawQuery = "SELECT SUM(new_soil_water_storage) FROM new_bunding_manual_work_planning nbm ,bunding_measurement bm  WHERE nbm.bunding_type = ?  AND bm.new_bunding_id = nbm.id";
    private static final String totalSoilWaterStorageProjection = "SUM(new_soil_water_storage)";
    /**
     * Same join as the typed query with no type filter, so it totals storage across every bunding
     * type.
     */
    private static final String totalSoilWaterStorageRawQuery = "SELECT SUM(new_soil_water_storage) FROM new_bunding_manual_work_planning nbm ,bunding_measurement bm  WHERE bm.new_bunding_id = nbm.id";
    private static final String updatedAtDescendingSortOrder = "updated_at desc ";
    private static final String where = "is_synch = ?";
    private static final String whereSynced = "is_synced = ?";
    /**
     * Rows matched by the text column is_synch hold the string "false" while pending.
     */
    private static final String[] selectionSyncPendingArgs = {"false"};
    /**
     * Rows matched by the column is_synced use the number 0 for pending, so the two argument
     * arrays are not interchangeable.
     */
    private static final String[] whereSyncPendingArgs = {"0"};
    private static final String[] bundingWorkCompletedWorkSumProjection = {"SUM(bunding_completed_total_area)"};
    private static final String[] bundingMeasurementCompletedWorkSumProjection = {"SUM(work_done_area)"};
    /**
     * Rows with an empty work_photo_url are excluded. In SQLite, a bare column next to MAX() takes
     * its value from the row holding that maximum, so this returns the photo of the latest
     * non-empty update.
     */
    private String workPhotoByNiyojanIdQuery = "SELECT work_photo_url,MAX(updated_at) FROM bunding_measurement WHERE new_bunding_id = ? AND work_photo_url <> ''";

    /**
     * Creates the shared instance on the first call and returns the same object afterwards.
     */
    public static DatabaseHandler getInstance() {
        if (databaseHandler == null) {
            synchronized (DatabaseHandler.class) {
                databaseHandler = new DatabaseHandler();
            }
        }
        return databaseHandler;
    }
    /**
     * Returns villages with the highest village_id first. A null cursor or zero rows gives an
     * empty list rather than null.
     */
    public ArrayList<VillageBean> getAllVillageForm() {
        Cursor cursor = App.getInstance().getContentResolver().query(DBConstants.VILLAGE_NEW_FORM_CONTENT_URI, null,
                null, null, "village_id DESC");


        if (cursor != null && cursor.getCount() > 0) {
            return getVillageFormData(cursor);
        }

        return new ArrayList<VillageBean>();
    }

    /**
     * Matches on village_id and rewrites every column that getVillageValues fills, including
     * village_id itself. Any exception is printed and swallowed, so the caller gets no sign of
     * failure.
     */
    public void updateVillage(VillageBean villageBean) {

        try {
            App.getInstance().getContentResolver().update(DBConstants.VILLAGE_NEW_FORM_CONTENT_URI,
                    getVillageValues(villageBean), "village_id = ?",
                    new String[]{String.valueOf(villageBean.getVillage_ID())});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The bean's own village_id is written as given, so the caller decides the key.
     */
    public void addVillageForm(VillageBean vb) {
        App.getInstance().getContentResolver().insert(DBConstants.VILLAGE_NEW_FORM_CONTENT_URI,
                getVillageValues(vb));
    }


    /**
     * Removes only the row whose id equals the bean's ID.
     */
    public void deleteMeasurementSave(MeasurementDetailsBean measurementDetailsBean) {
        App.getInstance().getContentResolver().delete(DBConstants.MEASUREMENT_CONTENT_URI,
                "id = ?", new String[]{String.valueOf(measurementDetailsBean.getID())});

    }

    public void deleteNewUpakram(NewUpakramBean bean) {
        App.getInstance().getContentResolver().delete(DBConstants.NEWUPAKRAM_CONTENT_URI,
                "id = ?", new String[]{String.valueOf(bean.getID())});
    }

    /**
     * A null selection removes every upakram row.
     */
    public void deleteAllUpkram() {

        App.getInstance().getContentResolver().delete(DBConstants.NEWUPAKRAM_CONTENT_URI,
                null, null);
    }

    /**
     * Matches the Village column exactly against villageId.
     */
    public ArrayList<NewUpakramBean> getAllNewUpakramVillage(String villageId) {
        return getNewUpakramData(App.getInstance().getContentResolver().query(DBConstants.NEWUPAKRAM_CONTENT_URI,
                null, "Village = ?", new String[]{villageId}, null));
    }

    /**
     * Pending upakram rows are those whose is_synch holds the text "false".
     */
    public ArrayList<NewUpakramBean> getAllPendingUpakram() {
        return getNewUpakramData(App.getInstance().getContentResolver().query(DBConstants.NEWUPAKRAM_CONTENT_URI,
                null, "is_synch = ?", new String[]{"false"}, null));
    }


    /**
     * Counts rows for one season whose is_synch is "false". A null cursor or zero rows gives 0.
     */
    public int getPendingSeasonMeasurements(String season) {
        int pending = 0;
        Cursor cursor = App.getInstance().getContentResolver().query(
                DBConstants.MEASUREMENT_CONTENT_URI, null,
                "Season= ? AND is_synch= ?", new String[]{season, "false"}, null);

        if (cursor != null && cursor.getCount() > 0) {
            pending = cursor.getCount();
            cursor.close();
        }
        return pending;
    }

    public ArrayList<MeasurementDetailsBean> getAllSeasonMeasurements(String season) {
        // A null or empty season falls back to every measurement instead of filtering by an empty
        // value.
        if (TextUtils.isEmpty(season)) {
            return getAllMeasurement();
        }
        return getAllMeasurementSavedData(App.getInstance().getContentResolver().query(DBConstants.MEASUREMENT_CONTENT_URI,
                null, "Season = ?", new String[]{season}, null));
    }

    /**
     * Matches name as a substring: "ram" becomes "%ram%". An empty name matches every non-null
     * Shetkari_Name. SQLite LIKE ignores case for ASCII letters.
     */
    public ArrayList<MeasurementDetailsBean> getAllMeasurementSave(String name) {
        return getAllMeasurementSavedData(App.getInstance().getContentResolver().query(DBConstants.MEASUREMENT_CONTENT_URI,
                null, "Shetkari_Name like ?", new String[]{"%" + name + "%"}, null));
    }

    /**
     * Maps each row into a bean by column name. A null or empty cursor gives an empty list.
     * getColumnIndex returns -1 for a column the query did not select, and getString(-1) then
     * throws, so the query must project all of these columns.
     */
    private ArrayList<MeasurementDetailsBean> getAllMeasurementSavedData(Cursor cursor) {
        ArrayList<MeasurementDetailsBean> BeanList = new ArrayList<MeasurementDetailsBean>();
        if (cursor != null && cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                do {
                    MeasurementDetailsBean bean = new MeasurementDetailsBean();

                    bean.setID(cursor.getString(cursor.getColumnIndex("id")));
                    bean.setMEASUREMENT_VILLAGE_ID(cursor.getString(cursor.getColumnIndex("Village")));
                    bean.setMEASUREMENT_SHETKARINAME(cursor.getString(cursor.getColumnIndex("Shetkari_Name")));
                    bean.setMEASUREMENT_SRNO(cursor.getString(cursor.getColumnIndex("Survey_Number")));
                    bean.setMEASUREMENT_AREA(cursor.getString(cursor.getColumnIndex("Area_Under_Rabbi")));

                    bean.setMEASUREMENT_BEFORE_COMP_THIBAK(cursor.getString(cursor
                            .getColumnIndex("Thibak_Before")));
                    bean.setMEASUREMENT_BEFORE_COMP_TUSHAR(cursor.getString(cursor
                            .getColumnIndex("Tushar_Before")));
                    bean.setMEASUREMENT_BEFORE_COMP_MULCHING_PAPER(cursor.getString(cursor
                            .getColumnIndex("Mulching_Before")));
                    bean.setMEASUREMENT_BEFORE_COMP_BBF(cursor.getString(cursor
                            .getColumnIndex("BBF_Before")));
                    bean.setMEASUREMENT_BEFORE_COMP_BIOMASS(cursor.getString(cursor
                            .getColumnIndex("Biomass_Mulching_Before")));
                    // The Season column is stored in the pik-type field of the bean.
                    bean.setMEASUREMENT_PIK_TYPE(cursor.getString(cursor.getColumnIndex("Season")));
                    bean.setMEASUREMENT_TOTAL_UNITS(cursor.getString(cursor.getColumnIndex("total_units")));
                    bean.setIS_SYNCH(cursor.getString(cursor.getColumnIndex("is_synch")));

                    bean.setLATITUDE(cursor.getString(cursor.getColumnIndex("Latitude")));
                    bean.setLONGITUDE(cursor.getString(cursor.getColumnIndex("Longitude")));

                    bean.setMEASUREMENT_DURING_COMP_THIBAK(cursor.getString(cursor
                            .getColumnIndex("Thibak_After")));
                    bean.setMEASUREMENT_DURING_COMP_TUSHAR(cursor.getString(cursor
                            .getColumnIndex("Tushar_After")));
                    bean.setMEASUREMENT_DURING_COMP_MULCHING_PAPER(cursor.getString(cursor
                            .getColumnIndex("Mulching_After")));
                    bean.setMEASUREMENT_DURING_COMP_BBF(cursor.getString(cursor
                            .getColumnIndex("BBF_After")));
                    bean.setMEASUREMENT_DURING_COMP_BIOMASS(cursor.getString(cursor
                            .getColumnIndex("Biomass_Mulching_After")));
                    // The JAArea column feeds the water-saved area.
                    bean.setMEASUREMENT_WATERSAVED_AREA(cursor.getString(cursor
                            .getColumnIndex("JAArea")));
                    bean.setMEASUREMENT_IS_SOIL_TESTING_DONE(cursor.getString(cursor
                            .getColumnIndex("Soil_Testing_Done")));
                    bean.setMEASUREMENT_SOIL_TYPES_TESTED_COUNT(cursor.getString(cursor
                            .getColumnIndex("Soil_Type_Tested_Count")));
                    bean.setMEASUREMENT_SOIL_TESTED_AMOUNT(cursor.getString(cursor
                            .getColumnIndex("Soil_Testing_Count")));
                    bean.setMEASUREMENT_COMPOST_PIT_TYPE(cursor.getString(cursor
                            .getColumnIndex("Compost_Pit_Type")));
                    // The CPArea column holds the value for the compost pit type read just above.
                    bean.setMEASUREMENT_COMPOST_PIT_TYPE_VALUE(cursor.getString(cursor
                            .getColumnIndex("CPArea")));

                    bean.setMEASUREMENT_PHOTO(cursor.getString(cursor.getColumnIndex("Photo")));

                    BeanList.add(bean);

                } while (cursor.moveToNext());

                cursor.close();

            }
        }
        return BeanList;
    }



    /**
     * Builds the full column set for a village row from the bean. If any getter or conversion
     * throws, filling stops there. The values put so far are still returned and the later keys are
     * absent, so an insert or update writes only that prefix.
     */
    private ContentValues getVillageValues(VillageBean vb) {
        ContentValues cv = new ContentValues();
        try {
            cv.put("village_id", vb.getVillage_ID());
            cv.put("village_village_name", vb.getVillage_village_name());
            cv.put("village_grampanchayat_name", vb.getVillage_grampanchayat_name());
            cv.put("village_district_name", vb.getVillage_district_name());
            cv.put("village_taluka_name", vb.getVillage_taluka_name());
            cv.put("village_population", vb.getVillage_population());
            cv.put("village_area", vb.getVillage_area());
            cv.put("village_account_count", vb.getVillage_account_count());
            cv.put("village_village_kharip_land", vb.getVillage_Village_kharip_land());
            cv.put("village_village_rabii_land", vb.getVillage_Village_rabii_land());
            cv.put("village_sarpanch_name", vb.getVillage_sarpanch_name());
            cv.put("village_sarpanch_number", vb.getVillage_sarpanch_number());
            cv.put("village_gramsevak_name", vb.getVillage_gramsevak_name());
            cv.put("village_gramsevak_number", vb.getVillage_gramsevak_number());
            cv.put("village_gramsevak_mail", vb.getVillage_gramsevak_mail());
            cv.put("village_gramsstha1_name", vb.getVillage_gramsstha1_name());
            cv.put("village_gramsstha1_number", vb.getVillage_gramsstha1_number());
            cv.put("village_gramsstha1_mail", vb.getVillage_gramsstha1_mail());
            cv.put("village_gramsstha2_name", vb.getVillage_gramsstha2_name());
            cv.put("village_gramsstha2_number", vb.getVillage_gramsstha2_number());
            cv.put("village_gramsstha2_mail", vb.getVillage_gramsstha2_mail());
            cv.put("village_gramsstha3_name", vb.getVillage_gramsstha3_name());
            cv.put("village_gramsstha3_number", vb.getVillage_gramsstha3_number());
            cv.put("village_gramsstha3_mail", vb.getVillage_gramsstha3_mail());
            cv.put("village_gramsstha4_name", vb.getVillage_gramsstha4_name());
            cv.put("village_gramsstha4_number", vb.getVillage_gramsstha4_number());
            cv.put("village_gramsstha4_mail", vb.getVillage_gramsstha4_mail());
            cv.put("village_gramsstha5_name", vb.getVillage_gramsstha5_name());
            cv.put("village_gramsstha5_number", vb.getVillage_gramsstha5_number());
            cv.put("village_gramsstha5_mail", vb.getVillage_gramsstha5_mail());
            cv.put("village_gramsstha1_name", vb.getVillage_gramsstha1_name());
            cv.put("village_lagvadikhalil_kshetra", vb.getVillageLagvadikhalilKshetra());
            // Total_account_holders is stored as an Integer, while the other columns keep the
            // getter's own type.
            cv.put("Total_account_holders", Integer.valueOf(vb.getTotalFarmerAccountHolders()));
            cv.put("village_cobo_link_k", vb.getKharipCoboLink());
            cv.put("village_cobo_link_r", vb.getRabbiCoboLink());
            cv.put("village_cobo_link_u", vb.getUnhaliCoboLink());
            cv.put("village_cobo_link_b", vb.getBarmahiCoboLink());
            cv.put("village_cobo_link_k2", vb.getKharip2021CoboLink());
            cv.put("village_dashboard_link_k", vb.getKharipDashboardLink());
            cv.put("village_dashboard_link_r", vb.getRabbiDashboardLink());
            cv.put("village_dashboard_link_u", vb.getUnhaliDashboardLink());
            cv.put("village_dashboard_link_b", vb.getBarmahiDashboardLink());
            cv.put("village_dashboard_link_k2", vb.getKharip2021DashboardLink());
            // The village sync flag comes from the bean unchanged. No pending value is forced
            // here.
            cv.put("is_synch", vb.getIs_Synch());
            cv.put("current_date", vb.getVillage_date());
            cv.put("village_gramsstha1_id", vb.getVillage_gramsstha1_id());
            cv.put("village_gramsstha1_is_supervisor", vb.getVillage_gramsstha1_is_supervisor());
            cv.put("village_gramsstha2_id", vb.getVillage_gramsstha2_id());
            cv.put("village_gramsstha2_is_supervisor", vb.getVillage_gramsstha2_is_supervisor());
            cv.put("village_gramsstha3_id", vb.getVillage_gramsstha3_id());
            cv.put("village_gramsstha3_is_supervisor", vb.getVillage_gramsstha3_is_supervisor());
            cv.put("village_gramsstha4_id", vb.getVillage_gramsstha4_id());
            cv.put("village_gramsstha4_is_supervisor", vb.getVillage_gramsstha4_is_supervisor());
            cv.put("village_gramsstha5_id", vb.getVillage_gramsstha5_id());
            cv.put("village_gramsstha5_is_supervisor", vb.getVillage_gramsstha5_is_supervisor());
            cv.put("village_responsible_name", vb.getVillage_responsible_name());
            cv.put("village_responsible_number", vb.getVillage_responsible_number());
            cv.put("village_family_count", vb.getVillage_family_count());
            cv.put("village_is_visit", vb.getVillage_Is_Visit());
            cv.put("village_training_date", vb.getVillage_Training_Date());
            cv.put("village_training_centre_name", vb.getVillage_Training_Centre_Name());
            cv.put("village_coordinator_name", vb.getVillage_coordinator_name());
            cv.put("village_coordinator_number", vb.getVillage_coordinator_number());
            cv.put("village_wellcount", vb.getWellCount());
            cv.put("village_boretubewellcount", vb.getBoreTubewellCount());
            cv.put("village_coordinator_name_2", vb.getVillage_coordinator_name_2());
            cv.put("village_coordinator_number_2", vb.getVillage_coordinator_number_2());
            cv.put("village_coordinator_name_3", vb.getVillage_coordinator_name_3());
            cv.put("village_coordinator_number_3", vb.getVillage_coordinator_number_3());
            cv.put("village_grampanchat_Or_MahsuliGaon", vb.getVillage_grampanchat_Or_MahsuliGaon());
            cv.put("village_paristiti_kashi_aahe", vb.getVillage_paristiti_kashi_aahe());
            cv.put("village_prashikshanarthi_1", vb.getVillage_prashikshanarthi_1());
            cv.put("village_prashikshanarthi_2", vb.getVillage_prashikshanarthi_2());
            cv.put("village_prashikshanarthi_3", vb.getVillage_prashikshanarthi_3());
            cv.put("village_prashikshanarthi_4", vb.getVillage_prashikshanarthi_4());
            cv.put("village_prashikshanarthi_5", vb.getVillage_prashikshanarthi_5());
            cv.put("village_prashikshanarthi_6", vb.getVillage_prashikshanarthi_6());
            cv.put("village_prashikshanarthi_7", vb.getVillage_prashikshanarthi_7());
            cv.put("village_prashikshanarthi_8", vb.getVillage_prashikshanarthi_8());
            cv.put("village_prashikshanarthi_9", vb.getVillage_prashikshanarthi_9());
            cv.put("village_prashikshanarthi_number_1", vb.getVillage_prashikshanarthi_1_mobile());
            cv.put("village_prashikshanarthi_number_2", vb.getVillage_prashikshanarthi_2_mobile());
            cv.put("village_prashikshanarthi_number_3", vb.getVillage_prashikshanarthi_3_mobile());
            cv.put("village_prashikshanarthi_number_4", vb.getVillage_prashikshanarthi_4_mobile());
            cv.put("village_prashikshanarthi_number_5", vb.getVillage_prashikshanarthi_5_mobile());
            cv.put("village_prashikshanarthi_number_6", vb.getVillage_prashikshanarthi_6_mobile());
            cv.put("village_prashikshanarthi_number_7", vb.getVillage_prashikshanarthi_7_mobile());
            cv.put("village_prashikshanarthi_number_8", vb.getVillage_prashikshanarthi_8_mobile());
            cv.put("village_prashikshanarthi_number_9", vb.getVillage_prashikshanarthi_9_mobile());
            cv.put("village_prashikshanarthi_gender_1", vb.getVillage_prashikshanarthi_1_gender());
            cv.put("village_prashikshanarthi_gender_2", vb.getVillage_prashikshanarthi_2_gender());
            cv.put("village_prashikshanarthi_gender_3", vb.getVillage_prashikshanarthi_3_gender());
            cv.put("village_prashikshanarthi_gender_4", vb.getVillage_prashikshanarthi_4_gender());
            cv.put("village_prashikshanarthi_gender_5", vb.getVillage_prashikshanarthi_5_gender());
            cv.put("village_prashikshanarthi_gender_6", vb.getVillage_prashikshanarthi_6_gender());
            cv.put("village_prashikshanarthi_gender_7", vb.getVillage_prashikshanarthi_7_gender());
            cv.put("village_prashikshanarthi_gender_8", vb.getVillage_prashikshanarthi_8_gender());
            cv.put("village_prashikshanarthi_gender_9", vb.getVillage_prashikshanarthi_9_gender());
            cv.put("village_adhikari_1", vb.getVillage_adhikari_1());
            cv.put("village_adhikari_2", vb.getVillage_adhikari_2());
            cv.put("village_adhikari_number_1", vb.getVillage_adhikari_1_mobile());
            cv.put("village_adhikari_number_2", vb.getVillage_adhikari_2_mobile());
            cv.put("village_adhikari_post_1", vb.getVillage_adhikari_1_post());
            cv.put("village_adhikari_post_2", vb.getVillage_adhikari_2_post());

        } catch (Exception e) {
            e.printStackTrace();
        }
        return cv;
    }

}
