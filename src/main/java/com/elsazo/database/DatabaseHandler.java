package com.elsazo.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;
import android.net.Uri;
import android.content.ContentResolver;
import android.util.Log;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import com.elsazo.App;
import com.elsazo.model.MeasurementDetailsBean;
import com.elsazo.model.VillageBean;
import com.elsazo.modules.upakram.models.NewUpakramBean;
import com.elsazo.modules.villagersIncome.farming.models.Farmer;
import com.elsazo.modules.villagersIncome.farming.models.SeasonalCropInfoBean;
import com.elsazo.modules.villagersIncome.farming.models.WagesBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.elsazo.modules.villagersIncome.farmingBusiness.models.FarmingBusiness;
import com.elsazo.modules.villagersIncome.farmingBusiness.models.Investments;
import com.elsazo.modules.jal.vyavasthapan.models.CropPlanningBean;
import com.elsazo.modules.villagersIncome.groupFarming.models.GroupFarmingBean;
import com.elsazo.modules.villagersIncome.landlessVillagersIncome.models.IncomeBean;
import com.elsazo.modules.moj.models.MojMapBean;
import com.elsazo.modules.niyojan.models.NiyojanPlanningBean;
import com.elsazo.modules.survey.models.SurveyBean;
import com.elsazo.modules.moj.models.MojMapCompostPitsBean;
import com.elsazo.modules.moj.models.MojMapSoilTestingBean;
import com.elsazo.modules.moj.models.MojMapWaterSaveBean;
import com.elsazo.modules.niyojan.models.NiyojanRepairBean;
import com.elsazo.modules.jal.vyavasthapan.models.JVInfoBean;
import com.elsazo.modules.watershed.models.WatershedPlanningBean;
import com.elsazo.modules.jal.vyavasthapan.models.CropPlanning2021_22Bean;
import com.elsazo.modules.jal.vyavasthapan.models.JalBachatBean;
import com.elsazo.modules.jal.vyavasthapan.models.JalBachatParamBean;
import com.elsazo.modules.matipunarjivitkarane.models.SeasonBean;
import com.elsazo.modules.panihome.models.FilmBean;
import com.elsazo.modules.matipunarjivitkarane.models.MatiPunarjivanBean;
import com.elsazo.modules.vrukshjunglevadhavne.models.VrukshaJungleBean;
import com.elsazo.utils.Utils;
import com.elsazo.modules.questionnaire.models.QuestionnaireBean;
import com.elsazo.modules.sanrakshitkurankshetra.models.SanrakshitKurankshetraBean;
import com.elsazo.modules.waterbudget.models.WaterBudgetPike;
import com.elsazo.modules.waterbudget.models.WaterBudgetSancharana;
import com.elsazo.modules.waterbudget.models.WaterBudgetVihir;
import com.elsazo.modules.banding.models.BandingMojmaapBean;
import com.elsazo.modules.banding.models.BundingMeasurementBean;
import com.elsazo.modules.banding.models.BundingWorkBean;
import com.elsazo.modules.banding.models.NewBundingManualWorkPlanningBean;
import com.elsazo.modules.feedbackform.models.FeedbackBean;
import com.elsazo.modules.jal.vyavasthapan.models.JVQuestionBean;
import com.elsazo.modules.jalsandharan.models.SandpanyacheVyavasthapanSummary;
import com.elsazo.modules.jal.vyavasthapan.models.CleanDrinkingWaterBean;
import com.elsazo.modules.jal.vyavasthapan.models.TankerFreeVillageBean;
import com.elsazo.modules.jalsandharan.models.SewageManagementBean;
import com.elsazo.syncadapter.models.SyncStatus;

import java.util.ArrayList;
import java.util.Collections;
import org.json.JSONArray;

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
    /**
     * The single aggregate column is read back at index 0.
     */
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

        if (cursor != null) {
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

    /*
     * Database access methods for village, farmer and seasonal crop records, which read from and
     * write to the content resolver.
     */

    /**
     * Maps every row of the given cursor to a VillageBean. Columns are looked up by name, so the
     * projection must use exactly these column names. The method closes the cursor when it has
     * rows, so callers must not use it afterwards.
     */
    public ArrayList<VillageBean> getVillageFormData( Cursor cursor) {
        ArrayList<VillageBean> villageFormBeans = new ArrayList<>();
        // A null or empty cursor skips the loop and yields an empty list, never null.
        if (cursor != null && cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                do {
                    VillageBean villageFormBean = new VillageBean();

                    try {
                        // A column the cursor lacks gives getColumnIndex -1, and reading index -1
                        // throws. The catch below then ends the setters early, so the bean keeps
                        // only the fields set before that point. The setters run in this order, so
                        // keep them in the same order as the columns that are most reliably
                        // present.
                        villageFormBean.setVillage_ID(cursor.getString(cursor.getColumnIndex("village_id")));
                        villageFormBean.setVillage_village_name(cursor.getString(cursor.getColumnIndex("village_village_name")));
                        villageFormBean.setVillage_grampanchayat_name(cursor.getString(cursor.getColumnIndex("village_grampanchayat_name")));
                        villageFormBean.setVillage_district_name(cursor.getString(cursor.getColumnIndex("village_district_name")));
                        villageFormBean.setVillage_taluka_name(cursor.getString(cursor.getColumnIndex("village_taluka_name")));
                        villageFormBean.setVillage_population(cursor.getString(cursor.getColumnIndex("village_population")));
                        villageFormBean.setVillage_area(cursor.getString(cursor.getColumnIndex("village_area")));
                        villageFormBean.setVillage_account_count(cursor.getString(cursor.getColumnIndex("village_account_count")));
                        villageFormBean.setVillage_Village_kharip_land(cursor.getString(cursor.getColumnIndex("village_village_kharip_land")));
                        villageFormBean.setVillage_Village_rabii_land(cursor.getString(cursor.getColumnIndex("village_village_rabii_land")));
                        villageFormBean.setVillage_sarpanch_name(cursor.getString(cursor.getColumnIndex("village_sarpanch_name")));
                        villageFormBean.setVillage_sarpanch_number(cursor.getString(cursor.getColumnIndex("village_sarpanch_number")));
                        villageFormBean.setVillage_gramsevak_name(cursor.getString(cursor.getColumnIndex("village_gramsevak_name")));
                        villageFormBean.setVillage_gramsevak_number(cursor.getString(cursor.getColumnIndex("village_gramsevak_number")));
                        villageFormBean.setVillage_gramsevak_mail(cursor.getString(cursor.getColumnIndex("village_gramsevak_mail")));
                        villageFormBean.setVillage_gramsstha1_name(cursor.getString(cursor.getColumnIndex("village_gramsstha1_name")));
                        villageFormBean.setVillage_gramsstha1_number(cursor.getString(cursor.getColumnIndex("village_gramsstha1_number")));
                        villageFormBean.setVillage_gramsstha1_mail(cursor.getString(cursor.getColumnIndex("village_gramsstha1_mail")));
                        villageFormBean.setVillage_gramsstha2_name(cursor.getString(cursor.getColumnIndex("village_gramsstha2_name")));
                        villageFormBean.setVillage_gramsstha2_number(cursor.getString(cursor.getColumnIndex("village_gramsstha2_number")));
                        villageFormBean.setVillage_gramsstha2_mail(cursor.getString(cursor.getColumnIndex("village_gramsstha2_mail")));
                        villageFormBean.setVillage_gramsstha3_name(cursor.getString(cursor.getColumnIndex("village_gramsstha3_name")));
                        villageFormBean.setVillage_gramsstha3_number(cursor.getString(cursor.getColumnIndex("village_gramsstha3_number")));
                        villageFormBean.setVillage_gramsstha3_mail(cursor.getString(cursor.getColumnIndex("village_gramsstha3_mail")));
                        villageFormBean.setVillage_gramsstha4_name(cursor.getString(cursor.getColumnIndex("village_gramsstha4_name")));
                        villageFormBean.setVillage_gramsstha4_number(cursor.getString(cursor.getColumnIndex("village_gramsstha4_number")));
                        villageFormBean.setVillage_gramsstha4_mail(cursor.getString(cursor.getColumnIndex("village_gramsstha4_mail")));
                        villageFormBean.setVillage_gramsstha5_name(cursor.getString(cursor.getColumnIndex("village_gramsstha5_name")));
                        villageFormBean.setVillage_gramsstha5_number(cursor.getString(cursor.getColumnIndex("village_gramsstha5_number")));
                        villageFormBean.setVillage_gramsstha5_mail(cursor.getString(cursor.getColumnIndex("village_gramsstha5_mail")));
                        villageFormBean.setIs_Synch(cursor.getString(cursor.getColumnIndex("is_synch")));
                        villageFormBean.setVillage_date(cursor.getString(cursor.getColumnIndex("current_date")));
                        villageFormBean.setVillage_family_count(cursor.getString(cursor.getColumnIndex("village_family_count")));
                        villageFormBean.setVillage_gramsstha1_id(cursor.getString(cursor.getColumnIndex("village_gramsstha1_id")));
                        villageFormBean.setVillage_gramsstha1_is_supervisor(cursor.getString(cursor.getColumnIndex("village_gramsstha1_is_supervisor")));
                        villageFormBean.setVillage_gramsstha2_id(cursor.getString(cursor.getColumnIndex("village_gramsstha2_id")));
                        villageFormBean.setVillage_gramsstha2_is_supervisor(cursor.getString(cursor.getColumnIndex("village_gramsstha2_is_supervisor")));
                        villageFormBean.setVillage_gramsstha3_id(cursor.getString(cursor.getColumnIndex("village_gramsstha3_id")));
                        villageFormBean.setVillage_gramsstha3_is_supervisor(cursor.getString(cursor.getColumnIndex("village_gramsstha3_is_supervisor")));
                        villageFormBean.setVillage_gramsstha4_id(cursor.getString(cursor.getColumnIndex("village_gramsstha4_id")));
                        villageFormBean.setVillage_gramsstha4_is_supervisor(cursor.getString(cursor.getColumnIndex("village_gramsstha4_is_supervisor")));
                        villageFormBean.setVillage_gramsstha5_id(cursor.getString(cursor.getColumnIndex("village_gramsstha5_id")));
                        villageFormBean.setVillage_gramsstha5_is_supervisor(cursor.getString(cursor.getColumnIndex("village_gramsstha5_is_supervisor")));
                        villageFormBean.setVillage_responsible_name(cursor.getString(cursor.getColumnIndex("village_responsible_name")));
                        villageFormBean.setVillage_responsible_number(cursor.getString(cursor.getColumnIndex("village_responsible_number")));
                        villageFormBean.setVillage_Is_Visit(cursor.getString(cursor.getColumnIndex("village_is_visit")));
                        villageFormBean.setVillage_Training_Date(cursor.getString(cursor.getColumnIndex("village_training_date")));
                        villageFormBean.setVillage_Training_Centre_Name(cursor.getString(cursor.getColumnIndex("village_training_centre_name")));
                        villageFormBean.setVillage_coordinator_name(cursor.getString(cursor.getColumnIndex("village_coordinator_name")));
                        villageFormBean.setVillage_coordinator_number(cursor.getString(cursor.getColumnIndex("village_coordinator_number")));
                        villageFormBean.setWellCount(cursor.getString(cursor.getColumnIndex("village_wellcount")));
                        villageFormBean.setBoreTubewellCount(cursor.getString(cursor.getColumnIndex("village_boretubewellcount")));
                        villageFormBean.setVillage_coordinator_name_2(cursor.getString(cursor.getColumnIndex("village_coordinator_name_2")));
                        villageFormBean.setVillage_coordinator_number_2(cursor.getString(cursor.getColumnIndex("village_coordinator_number_2")));
                        villageFormBean.setVillage_coordinator_name_3(cursor.getString(cursor.getColumnIndex("village_coordinator_name_3")));
                        villageFormBean.setVillage_coordinator_number_3(cursor.getString(cursor.getColumnIndex("village_coordinator_number_3")));
                        villageFormBean.setVillage_grampanchat_Or_MahsuliGaon(cursor.getString(cursor.getColumnIndex("village_grampanchat_Or_MahsuliGaon")));
                        villageFormBean.setVillage_paristiti_kashi_aahe(cursor.getString(cursor.getColumnIndex("village_paristiti_kashi_aahe")));

                        villageFormBean.setVillage_prashikshanarthi_1(cursor.getString(cursor.getColumnIndex("village_prashikshanarthi_1")));
                        villageFormBean.setVillage_prashikshanarthi_2(cursor.getString(cursor.getColumnIndex("village_prashikshanarthi_2")));
                        villageFormBean.setVillage_prashikshanarthi_3(cursor.getString(cursor.getColumnIndex("village_prashikshanarthi_3")));
                        villageFormBean.setVillage_prashikshanarthi_4(cursor.getString(cursor.getColumnIndex("village_prashikshanarthi_4")));
                        villageFormBean.setVillage_prashikshanarthi_5(cursor.getString(cursor.getColumnIndex("village_prashikshanarthi_5")));
                        villageFormBean.setVillage_prashikshanarthi_6(cursor.getString(cursor.getColumnIndex("village_prashikshanarthi_6")));
                        villageFormBean.setVillage_prashikshanarthi_7(cursor.getString(cursor.getColumnIndex("village_prashikshanarthi_7")));
                        villageFormBean.setVillage_prashikshanarthi_8(cursor.getString(cursor.getColumnIndex("village_prashikshanarthi_8")));
                        villageFormBean.setVillage_prashikshanarthi_9(cursor.getString(cursor.getColumnIndex("village_prashikshanarthi_9")));
                        villageFormBean.setVillage_prashikshanarthi_1_mobile(cursor.getString(cursor.getColumnIndex("village_prashikshanarthi_number_1")));
                        villageFormBean.setVillage_prashikshanarthi_2_mobile(cursor.getString(cursor.getColumnIndex("village_prashikshanarthi_number_2")));
                        villageFormBean.setVillage_prashikshanarthi_3_mobile(cursor.getString(cursor.getColumnIndex("village_prashikshanarthi_number_3")));
                        villageFormBean.setVillage_prashikshanarthi_4_mobile(cursor.getString(cursor.getColumnIndex("village_prashikshanarthi_number_4")));
                        villageFormBean.setVillage_prashikshanarthi_5_mobile(cursor.getString(cursor.getColumnIndex("village_prashikshanarthi_number_5")));
                        villageFormBean.setVillage_prashikshanarthi_6_mobile(cursor.getString(cursor.getColumnIndex("village_prashikshanarthi_number_6")));
                        villageFormBean.setVillage_prashikshanarthi_7_mobile(cursor.getString(cursor.getColumnIndex("village_prashikshanarthi_number_7")));
                        villageFormBean.setVillage_prashikshanarthi_8_mobile(cursor.getString(cursor.getColumnIndex("village_prashikshanarthi_number_8")));
                        villageFormBean.setVillage_prashikshanarthi_9_mobile(cursor.getString(cursor.getColumnIndex("village_prashikshanarthi_number_9")));
                        villageFormBean.setVillage_prashikshanarthi_1_gender(cursor.getString(cursor.getColumnIndex("village_prashikshanarthi_gender_1")));
                        villageFormBean.setVillage_prashikshanarthi_2_gender(cursor.getString(cursor.getColumnIndex("village_prashikshanarthi_gender_2")));
                        villageFormBean.setVillage_prashikshanarthi_3_gender(cursor.getString(cursor.getColumnIndex("village_prashikshanarthi_gender_3")));
                        villageFormBean.setVillage_prashikshanarthi_4_gender(cursor.getString(cursor.getColumnIndex("village_prashikshanarthi_gender_4")));
                        villageFormBean.setVillage_prashikshanarthi_5_gender(cursor.getString(cursor.getColumnIndex("village_prashikshanarthi_gender_5")));
                        villageFormBean.setVillage_prashikshanarthi_6_gender(cursor.getString(cursor.getColumnIndex("village_prashikshanarthi_gender_6")));
                        villageFormBean.setVillage_prashikshanarthi_7_gender(cursor.getString(cursor.getColumnIndex("village_prashikshanarthi_gender_7")));
                        villageFormBean.setVillage_prashikshanarthi_8_gender(cursor.getString(cursor.getColumnIndex("village_prashikshanarthi_gender_8")));
                        villageFormBean.setVillage_prashikshanarthi_9_gender(cursor.getString(cursor.getColumnIndex("village_prashikshanarthi_gender_9")));
                        villageFormBean.setVillage_adhikari_1(cursor.getString(cursor.getColumnIndex("village_adhikari_1")));
                        villageFormBean.setVillage_adhikari_2(cursor.getString(cursor.getColumnIndex("village_adhikari_2")));
                        villageFormBean.setVillage_adhikari_1_mobile(cursor.getString(cursor.getColumnIndex("village_adhikari_number_1")));
                        villageFormBean.setVillage_adhikari_2_mobile(cursor.getString(cursor.getColumnIndex("village_adhikari_number_2")));
                        villageFormBean.setVillage_adhikari_1_post(cursor.getString(cursor.getColumnIndex("village_adhikari_post_1")));
                        villageFormBean.setVillage_adhikari_2_post(cursor.getString(cursor.getColumnIndex("village_adhikari_post_2")));
                        villageFormBean.setVillageLagvadikhalilKshetra(cursor.getString(cursor.getColumnIndex("village_lagvadikhalil_kshetra")));
                        // This is the only village field read as an int; every other field is kept
                        // as the raw string from the cursor.
                        villageFormBean.setTotalFarmerAccountHolders(cursor.getInt(cursor.getColumnIndex("Total_account_holders")));
                        villageFormBean.setKharipCoboLink(cursor.getString(cursor.getColumnIndex("village_cobo_link_k")));
                        villageFormBean.setRabbiCoboLink(cursor.getString(cursor.getColumnIndex("village_cobo_link_r")));
                        villageFormBean.setUnhaliCoboLink(cursor.getString(cursor.getColumnIndex("village_cobo_link_u")));
                        villageFormBean.setBarmahiCoboLink(cursor.getString(cursor.getColumnIndex("village_cobo_link_b")));
                        villageFormBean.setKharip2021CoboLink(cursor.getString(cursor.getColumnIndex("village_cobo_link_k2")));
                        villageFormBean.setKharipDashboardLink(cursor.getString(cursor.getColumnIndex("village_dashboard_link_k")));
                        villageFormBean.setRabbiDashboardLink(cursor.getString(cursor.getColumnIndex("village_dashboard_link_r")));
                        villageFormBean.setUnhaliDashboardLink(cursor.getString(cursor.getColumnIndex("village_dashboard_link_u")));
                        villageFormBean.setBarmahiDashboardLink(cursor.getString(cursor.getColumnIndex("village_dashboard_link_b")));
                        villageFormBean.setKharip2021DashboardLink(cursor.getString(cursor.getColumnIndex("village_dashboard_link_k2")));

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The bean is added even when the try block stopped partway. One row in the
                    // cursor always yields one bean in the list, filled or not.
                    villageFormBeans.add(villageFormBean);
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
        return villageFormBeans;
    }

    /**
     * When isAdd is true a new farmer row is inserted. Otherwise the row whose id equals the
     * farmer's id is updated.
     */
    public void updateFarmerDetails(Farmer farmer, boolean isAdd) {
        final ContentValues contentValue = new ContentValues();
        // The id is written in both cases. On update it is set to the same value the selection
        // matched, so the row keeps its key.
        contentValue.put("id", farmer.getId());
        contentValue.put("is_synch", farmer.getIsSync());
        contentValue.put("userName", farmer.getUserName());
        contentValue.put("name", farmer.getName());
        contentValue.put("password", farmer.getPassword());
        contentValue.put("mobile", farmer.getMobileNumber());
        contentValue.put("from_login", farmer.getIsFromLogin());
        contentValue.put("total_irrigation_area", farmer.getTotalIrrigationArea());
        contentValue.put("account_holder_count", farmer.getTotalAccountHolders());
        contentValue.put("survey_number", farmer.getSurveyNumber());
        if (isAdd) {
            App.getInstance().getContentResolver().insert(DBConstants.FARMER_INFO_CONTENT_URI, contentValue);
        } else {
            // String.valueOf turns a null id into the text "null", and that matches only a row
            // stored with that literal id.
            App.getInstance().getContentResolver().update(DBConstants.FARMER_INFO_CONTENT_URI, contentValue, "id = ?", new String[]{String.valueOf(farmer.getId())});
        }
    }

    /**
     * Queries the whole farmer table with no filter or order. The result is null when the table is
     * empty.
     */
    public Farmer getFarmerDetails() {
        return farmerDetails(App.getInstance().getContentResolver().query(DBConstants.FARMER_INFO_CONTENT_URI, null, null, null, null));
    }

    /**
     * Walks all rows but rebuilds the farmer each time, so with several rows the last one read is
     * returned. It returns null when the cursor is null or has no rows.
     */
    private Farmer farmerDetails(Cursor cursor) {
        Farmer farmer = null;
        if (cursor != null && cursor.getCount() > 0 && cursor.moveToFirst()) {
            do {
                // A fresh Farmer per row means no field from an earlier row leaks into the one
                // returned.
                farmer = new Farmer();
                farmer.setId(cursor.getString(cursor.getColumnIndex("id")));
                farmer.setIsSync(cursor.getString(cursor.getColumnIndex("is_synch")));
                farmer.setUserName(cursor.getString(cursor.getColumnIndex("userName")));
                farmer.setName(cursor.getString(cursor.getColumnIndex("name")));
                farmer.setPassword(cursor.getString(cursor.getColumnIndex("password")));
                farmer.setMobileNumber(cursor.getString(cursor.getColumnIndex("mobile")));
                farmer.setIsFromLogin(cursor.getString(cursor.getColumnIndex("from_login")));
                farmer.setTotalIrrigationArea(cursor.getFloat(cursor.getColumnIndex("total_irrigation_area")));
                farmer.setTotalAccountHolders(cursor.getInt(cursor.getColumnIndex("account_holder_count")));
                farmer.setSurveyNumber(cursor.getString(cursor.getColumnIndex("survey_number")));
            } while (cursor.moveToNext());
            cursor.close();
        }
        return farmer;
    }

    public void deleteFarmerInfo(Farmer farmer) {
        // Deletes by id alone. Every row with that id goes, and a missing id deletes nothing.
        App.getInstance().getContentResolver().delete(DBConstants.FARMER_INFO_CONTENT_URI, "id = ?", new String[]{String.valueOf(farmer.getId())});
    }

    /**
     * Despite its name, this also updates. When isAdd is false it rewrites the crop row whose id
     * matches.
     */
    public void addSeasonalCropInfo(SeasonalCropInfoBean seasonalCropInfo, boolean isAdd) {
        final ContentValues contentValue = new ContentValues();
        contentValue.put("id", seasonalCropInfo.getId());
        contentValue.put("is_synch", seasonalCropInfo.getIsSync());
        contentValue.put("season", seasonalCropInfo.getSeason());
        contentValue.put("pik_type", seasonalCropInfo.getCropType());
        contentValue.put("pik_name", seasonalCropInfo.getCropName());
        contentValue.put("other_pik_name", seasonalCropInfo.getOtherCropName());
        contentValue.put("inter_pik_name", seasonalCropInfo.getInterCropName());
        contentValue.put("other_inter_pik_name", seasonalCropInfo.getOtherInterCropName());
        contentValue.put("cultivation_area", seasonalCropInfo.getCultivationArea());
        contentValue.put("irrigation_method", seasonalCropInfo.getIrrigationMethod());
        // farming_type holds the drought flag as a boolean, not a type name. Readers of this
        // column must treat it as true or false.
        contentValue.put("farming_type", seasonalCropInfo.isDroughtFarming());
        contentValue.put("farming_method", seasonalCropInfo.getFarmingMethod());
        contentValue.put("water_source", seasonalCropInfo.getWaterSource());
        contentValue.put("other_water_source", seasonalCropInfo.getOtherWaterSource());
        // The stored value is a boolean, so any filter on this column must compare against its
        // boolean form.
        contentValue.put("is_area_available_for_cultivation", seasonalCropInfo.isAreaAvailableForCultivation());
        if (isAdd) {
            App.getInstance().getContentResolver().insert(DBConstants.CROP_INFO_CONTENT_URI, contentValue);
        } else {
            App.getInstance().getContentResolver().update(DBConstants.CROP_INFO_CONTENT_URI, contentValue, "id = ?", new String[]{String.valueOf(seasonalCropInfo.getId())});
        }
    }

    public void deleteSeasonalCropInfo(SeasonalCropInfoBean seasonalCropInfo) {
        App.getInstance().getContentResolver().delete(DBConstants.CROP_INFO_CONTENT_URI, "id = ?", new String[]{String.valueOf(seasonalCropInfo.getId())});
    }

    /**
     * Pending rows are those whose is_synch is the text "false". The flag must be stored in
     * exactly that form to be found here.
     */
    public ArrayList<SeasonalCropInfoBean> getPendingSeasonalCropsInfo(String season) {
        // A null or empty season drops the season filter and returns pending rows from all
        // seasons. No sort order is given, so the provider's default order applies.
        return seasonalCropInfo(TextUtils.isEmpty(season) ? App.getInstance().getContentResolver().query(DBConstants.CROP_INFO_CONTENT_URI, null, "is_synch = ?", new String[]{"false"}, null) : App.getInstance().getContentResolver().query(DBConstants.CROP_INFO_CONTENT_URI, null, "season= ? AND is_synch = ?", new String[]{season, "false"}, null));
    }

    /**
     * A null or empty season returns all crop rows. Either way the rows come highest id first.
     */
    public ArrayList<SeasonalCropInfoBean> getSeasonalCropsInfo(String season) {
        return seasonalCropInfo(TextUtils.isEmpty(season) ? App.getInstance().getContentResolver().query(DBConstants.CROP_INFO_CONTENT_URI, null, null, null, "id DESC") : App.getInstance().getContentResolver().query(DBConstants.CROP_INFO_CONTENT_URI, null, "season = ?", new String[]{season}, "id DESC"));
    }

    /**
     * Looks up one crop row by id. A null or empty result list gives null.
     */
    public SeasonalCropInfoBean getCropsInfo(String id) {
        ArrayList<SeasonalCropInfoBean> seasonalCropInfo = seasonalCropInfo(App.getInstance().getContentResolver().query(DBConstants.CROP_INFO_CONTENT_URI, null, "id = ?", new String[]{id}, null));
        // If several rows share the id, only the first one returned by the query is used.
        return seasonalCropInfo.size() > 0 ? seasonalCropInfo.get(0) : null;
    }

    /*
     * Reads and writes farming records through the app's ContentResolver. WagesBean carries five
     * record kinds: wages, purchased material, rented tools, income and yearly expenses. Each add/read
     * pair uses only its own subset of the bean's fields.
     */

    /**
     * Maps every row of the cursor to a SeasonalCropInfoBean. A null or empty cursor gives an
     * empty list, never null.
     */
    private ArrayList<SeasonalCropInfoBean> seasonalCropInfo(Cursor mCursor) {
        ArrayList<SeasonalCropInfoBean> seasonalCropInfo = new ArrayList<>();
        // getColumnIndex returns -1 for a name the cursor lacks, so each column name below must
        // exist in the queried table.
        if ((mCursor != null) && (mCursor.getCount() > 0) && (mCursor.moveToFirst())) {
            do {
                SeasonalCropInfoBean seasonalCropInfoBean = new SeasonalCropInfoBean();

                seasonalCropInfoBean.setId(mCursor.getString(mCursor.getColumnIndex("id")));
                seasonalCropInfoBean.setIsSync(mCursor.getString(mCursor.getColumnIndex("is_synch")));
                seasonalCropInfoBean.setSeason(mCursor.getString(mCursor.getColumnIndex("season")));
                seasonalCropInfoBean.setCropType(mCursor.getString(mCursor.getColumnIndex("pik_type")));
                seasonalCropInfoBean.setCropName(mCursor.getString(mCursor.getColumnIndex("pik_name")));
                seasonalCropInfoBean.setOtherCropName(mCursor.getString(mCursor.getColumnIndex("other_pik_name")));
                seasonalCropInfoBean.setInterCropName(mCursor.getString(mCursor.getColumnIndex("inter_pik_name")));
                seasonalCropInfoBean.setOtherInterCropName(mCursor.getString(mCursor.getColumnIndex("other_inter_pik_name")));
                seasonalCropInfoBean.setCultivationArea(mCursor.getFloat(mCursor.getColumnIndex("cultivation_area")));
                // farming_type is read as an integer, and any non-zero value means drought
                // farming.
                seasonalCropInfoBean.setDroughtFarming(mCursor.getInt(mCursor.getColumnIndex("farming_type")) != 0);
                seasonalCropInfoBean.setIrrigationMethod(mCursor.getString(mCursor.getColumnIndex("irrigation_method")));
                seasonalCropInfoBean.setFarmingMethod(mCursor.getString(mCursor.getColumnIndex("farming_method")));
                seasonalCropInfoBean.setWaterSource(mCursor.getString(mCursor.getColumnIndex("water_source")));
                seasonalCropInfoBean.setOtherWaterSource(mCursor.getString(mCursor.getColumnIndex("other_water_source")));
                // Same rule: any non-zero value means the area is available for cultivation.
                seasonalCropInfoBean.setAreaAvailableForCultivation(
                        mCursor.getInt(mCursor.getColumnIndex("is_area_available_for_cultivation")) != 0);

                seasonalCropInfo.add(seasonalCropInfoBean);
            } while (mCursor.moveToNext());
            mCursor.close();
        }
        return seasonalCropInfo;
    }

    /**
     * Writes one wages row. If isToAdd is true, the row is inserted; otherwise the row whose id
     * equals the bean's id is updated with all of these values.
     */
    public void addWagesInfo(WagesBean wagesBean, boolean isToAdd) {

        ContentValues insertValues = new ContentValues();

        insertValues.put("id", wagesBean.getId());
        insertValues.put("is_synch", wagesBean.getIsSync());
        insertValues.put("submission_date", wagesBean.getSubmissionDate());
        insertValues.put("type", wagesBean.getType());
        insertValues.put("work_type", wagesBean.getWorkType());
        insertValues.put("other_work_type", wagesBean.getOtherWorkType());
        insertValues.put("work_duration_from", wagesBean.getWorkDurationFrom());
        insertValues.put("work_duration_to", wagesBean.getWorkDurationTo());
        insertValues.put("work_days", wagesBean.getWorkingDays());
        // isDailyWage() is a boolean here. wagesInfo reads it back as an integer, where non-zero
        // means true.
        insertValues.put("wage_types", wagesBean.isDailyWage());
        insertValues.put("f_family_member", wagesBean.getFamilyMemberWomen());
        insertValues.put("m_family_member", wagesBean.getFamilyMemberMen());
        insertValues.put("f_out_family_member", wagesBean.getOutsideFamilyMemberWomen());
        insertValues.put("m_out_family_member", wagesBean.getOutsideFamilyMemberMen());
        insertValues.put("f_daily_wages_rate", wagesBean.getDailyWagesRateWomen());
        insertValues.put("m_daily_wages_rate", wagesBean.getDailyWagesRateMen());
        insertValues.put("f_total_labor_cost", wagesBean.getTotalLaborCostsFamily());
        insertValues.put("of_total_labor_cost", wagesBean.getTotalLaborCostsOutsideFamily());
        // This links the row to its seasonal crop. getWagesInfo filters on this column.
        insertValues.put("parent_crop_id", wagesBean.getSeasonalCropId());

        if (isToAdd) {
            App.getInstance().getContentResolver()
                    .insert(DBConstants.WAGES_INFO_CONTENT_URI, insertValues);
        } else {
            // The update matches on id, so the bean must carry the id of an existing row. The id
            // is also written in the values, with the same value.
            App.getInstance().getContentResolver().update(
                    DBConstants.WAGES_INFO_CONTENT_URI,
                    insertValues,
                    "id = ?",
                    new String[]{String.valueOf(wagesBean.getId())});
        }
    }

    public void deleteTransactionInfo(WagesBean wagesBean) {
        // A switch on a null String throws NullPointerException, so this guard must stay ahead of
        // the switch. TextUtils.isEmpty treats both null and "" as empty, so neither deletes
        // anything.
        if (TextUtils.isEmpty(wagesBean.getType())) {
            return;
        }

        Uri contentUri = null;
        // The type column picks which table the row is deleted from. These literals must match,
        // character for character, the type values saved with each record.
        switch (wagesBean.getType()) {
            // The escaped literals are compared exactly as written. Keep them escaped so the
            // source encoding cannot change them.
            case "\u092e\u091c\u0941\u0930\u0940":
                contentUri = DBConstants.WAGES_INFO_CONTENT_URI;
                break;
            case "\u0938\u093e\u0939\u093f\u0924\u094d\u092f":
                contentUri = DBConstants.PURCHASE_MATERIAL_INFO_CONTENT_URI;
                break;
            case "\u0905\u0935\u091c\u093e\u0930\u0947":
                contentUri = DBConstants.RENTED_WEAPON_INFO_CONTENT_URI;
                break;
            // The last two types use plain ASCII values, unlike the three above.
            case "income":
                contentUri = DBConstants.INCOME_INFO_CONTENT_URI;
                break;
            case "yearly_expense":
                contentUri = DBConstants.YR_EXPENSE_INFO_CONTENT_URI;
                break;
        }
        // A type that matches no case leaves contentUri null, and the call returns without
        // touching any table.
        if(contentUri != null) {
            // Deletes by id only, inside the one table chosen above, so equal ids in other tables
            // are not affected.
            App.getInstance().getContentResolver()
                    .delete(contentUri,
                            "id = ?",
                            new String[]{String.valueOf(wagesBean.getId())});
        }
    }

    /**
     * An empty or null seasonalCropId returns wages rows for all crops. Otherwise only rows whose
     * parent_crop_id equals it are returned.
     */
    public ArrayList<WagesBean> getWagesInfo(String seasonalCropId) {
        Cursor mCursor;
        if (TextUtils.isEmpty(seasonalCropId)) {
            mCursor = App.getInstance().getContentResolver()
                    .query(DBConstants.WAGES_INFO_CONTENT_URI,
                            null, null, null, null);
        } else {
            // The crop id is passed as a selection argument rather than joined into the selection
            // string.
            mCursor = App.getInstance().getContentResolver()
                    .query(DBConstants.WAGES_INFO_CONTENT_URI,
                            null,
                            "parent_crop_id= ?",
                            new String[]{seasonalCropId}, null);

        }

        return wagesInfo(mCursor);
    }

    /**
     * Returns rows not yet synced. is_synch is stored and compared as text, so only rows holding
     * exactly "false" match.
     */
    public ArrayList<WagesBean> getPendingWagesInfo() {
        Cursor mCursor = App.getInstance().getContentResolver()
                .query(DBConstants.WAGES_INFO_CONTENT_URI,
                        null,
                        "is_synch = ?",
                        new String[]{"false"}, null);

        return wagesInfo(mCursor);
    }

    /**
     * Builds one WagesBean per wages row. A null or empty cursor gives an empty list.
     */
    private ArrayList<WagesBean> wagesInfo(Cursor mCursor) {

        ArrayList<WagesBean> wagesInfo = new ArrayList<>();
        // Column names here must match the keys written in addWagesInfo.
        if ((mCursor != null) && (mCursor.getCount() > 0) && (mCursor.moveToFirst())) {
            do {
                WagesBean wagesBean = new WagesBean();

                wagesBean.setId(mCursor.getString(mCursor.getColumnIndex("id")));
                wagesBean.setIsSync(mCursor.getString(mCursor.getColumnIndex("is_synch")));
                wagesBean.setSubmissionDate(mCursor.getString(mCursor.getColumnIndex("submission_date")));
                wagesBean.setType(mCursor.getString(mCursor.getColumnIndex("type")));
                wagesBean.setWorkType(mCursor.getString(mCursor.getColumnIndex("work_type")));
                wagesBean.setOtherWorkType(mCursor.getString(mCursor.getColumnIndex("other_work_type")));
                wagesBean.setWorkDurationFrom(mCursor.getString(mCursor.getColumnIndex("work_duration_from")));
                wagesBean.setWorkDurationTo(mCursor.getString(mCursor.getColumnIndex("work_duration_to")));
                wagesBean.setWorkingDays(mCursor.getInt(mCursor.getColumnIndex("work_days")));
                // Non-zero wage_types marks a daily wage, matching the boolean written in
                // addWagesInfo.
                wagesBean.setDailyWage(mCursor.getInt(mCursor.getColumnIndex("wage_types")) != 0);
                wagesBean.setFamilyMemberWomen(mCursor.getInt(mCursor.getColumnIndex("f_family_member")));
                wagesBean.setFamilyMemberMen(mCursor.getInt(mCursor.getColumnIndex("m_family_member")));
                wagesBean.setOutsideFamilyMemberWomen(mCursor.getInt(mCursor.getColumnIndex("f_out_family_member")));
                wagesBean.setOutsideFamilyMemberMen(mCursor.getInt(mCursor.getColumnIndex("m_out_family_member")));
                wagesBean.setDailyWagesRateWomen(mCursor.getFloat(mCursor.getColumnIndex("f_daily_wages_rate")));
                wagesBean.setDailyWagesRateMen(mCursor.getFloat(mCursor.getColumnIndex("m_daily_wages_rate")));
                wagesBean.setTotalLaborCostsFamily(mCursor.getFloat(mCursor.getColumnIndex("f_total_labor_cost")));
                wagesBean.setTotalLaborCostsOutsideFamily(mCursor.getFloat(mCursor.getColumnIndex("of_total_labor_cost")));
                wagesBean.setSeasonalCropId(mCursor.getString(mCursor.getColumnIndex("parent_crop_id")));

                wagesInfo.add(wagesBean);
            } while (mCursor.moveToNext());
            mCursor.close();
        }
        return wagesInfo;
    }

    /**
     * Writes one purchased-material row, using the same insert-or-update-by-id rule as
     * addWagesInfo. Column names keep their mixed case; readers must use the same spelling.
     */
    public void addPurchaseMaterialInfo(WagesBean wagesBean, boolean isToAdd) {

        ContentValues insertValues = new ContentValues();

        insertValues.put("id", wagesBean.getId());
        insertValues.put("is_synch", wagesBean.getIsSync());
        insertValues.put("submission_date", wagesBean.getSubmissionDate());
        insertValues.put("type", wagesBean.getType());
        insertValues.put("Date_of_purchase", wagesBean.getPurchaseDate());
        insertValues.put("Input_Purchase_Matter", wagesBean.getInputPurchaseMatter());
        insertValues.put("Input_Purchase_Matter_Other", wagesBean.getOtherInputPurchaseMatter());
        insertValues.put("Number", wagesBean.getNumber());
        insertValues.put("unit", wagesBean.getUnit());
        insertValues.put("Unit_Other", wagesBean.getOtherUnit());
        insertValues.put("Total_cost", wagesBean.getTotalCost());
        insertValues.put("parent_crop_id", wagesBean.getSeasonalCropId());

        if (isToAdd) {
            App.getInstance().getContentResolver()
                    .insert(DBConstants.PURCHASE_MATERIAL_INFO_CONTENT_URI, insertValues);
        } else {
            App.getInstance().getContentResolver().update(
                    DBConstants.PURCHASE_MATERIAL_INFO_CONTENT_URI,
                    insertValues,
                    "id = ?",
                    new String[]{String.valueOf(wagesBean.getId())});
        }
    }

    /**
     * An empty or null seasonalCropId returns purchase rows for all crops. Otherwise the rows are
     * filtered by parent_crop_id.
     */
    public ArrayList<WagesBean> getPurchaseMaterialInfo(String seasonalCropId) {
        Cursor mCursor;
        if (TextUtils.isEmpty(seasonalCropId)) {
            mCursor = App.getInstance().getContentResolver()
                    .query(DBConstants.PURCHASE_MATERIAL_INFO_CONTENT_URI,
                            null, null, null, null);
        } else {
            mCursor = App.getInstance().getContentResolver()
                    .query(DBConstants.PURCHASE_MATERIAL_INFO_CONTENT_URI,
                            null,
                            "parent_crop_id= ?",
                            new String[]{seasonalCropId}, null);
        }

        return purchaseMaterialInfo(mCursor);
    }

    /**
     * Returns purchase rows whose is_synch text is exactly "false".
     */
    public ArrayList<WagesBean> getPendingPMInfo() {
        Cursor mCursor = App.getInstance().getContentResolver()
                .query(DBConstants.PURCHASE_MATERIAL_INFO_CONTENT_URI,
                        null,
                        "is_synch = ?",
                        new String[]{"false"}, null);

        return purchaseMaterialInfo(mCursor);
    }

    /**
     * Column names must match those written in addPurchaseMaterialInfo. Number and Total_cost are
     * read as floats.
     */
    private ArrayList<WagesBean> purchaseMaterialInfo(Cursor mCursor) {
        ArrayList<WagesBean> purchaseMaterialInfo = new ArrayList<>();
        if ((mCursor != null) && (mCursor.getCount() > 0) && (mCursor.moveToFirst())) {
            do {
                WagesBean wagesBean = new WagesBean();

                wagesBean.setId(mCursor.getString(mCursor.getColumnIndex("id")));
                wagesBean.setIsSync(mCursor.getString(mCursor.getColumnIndex("is_synch")));
                wagesBean.setSubmissionDate(mCursor.getString(mCursor.getColumnIndex("submission_date")));
                wagesBean.setType(mCursor.getString(mCursor.getColumnIndex("type")));
                wagesBean.setPurchaseDate(mCursor.getString(mCursor.getColumnIndex("Date_of_purchase")));
                wagesBean.setInputPurchaseMatter(mCursor.getString(mCursor.getColumnIndex("Input_Purchase_Matter")));
                wagesBean.setOtherInputPurchaseMatter(mCursor.getString(mCursor.getColumnIndex("Input_Purchase_Matter_Other")));
                wagesBean.setNumber(mCursor.getFloat(mCursor.getColumnIndex("Number")));
                wagesBean.setUnit(mCursor.getString(mCursor.getColumnIndex("unit")));
                wagesBean.setOtherUnit(mCursor.getString(mCursor.getColumnIndex("Unit_Other")));
                wagesBean.setTotalCost(mCursor.getFloat(mCursor.getColumnIndex("Total_cost")));
                wagesBean.setSeasonalCropId(mCursor.getString(mCursor.getColumnIndex("parent_crop_id")));

                purchaseMaterialInfo.add(wagesBean);
            } while (mCursor.moveToNext());
            mCursor.close();
        }
        return purchaseMaterialInfo;
    }

    /**
     * Writes one rented-tool row, using the same insert-or-update-by-id rule as addWagesInfo. It
     * shares work_duration and work_days column names with the wages table.
     */
    public void addRentedWeaponInfo(WagesBean wagesBean, boolean isToAdd) {

        ContentValues insertValues = new ContentValues();

        insertValues.put("id", wagesBean.getId());
        insertValues.put("is_synch", wagesBean.getIsSync());
        insertValues.put("submission_date", wagesBean.getSubmissionDate());
        insertValues.put("type", wagesBean.getType());
        insertValues.put("Tool_type", wagesBean.getToolType());
        insertValues.put("Tool_type_other", wagesBean.getOtherToolType());
        insertValues.put("work_duration_from", wagesBean.getWorkDurationFrom());
        insertValues.put("work_duration_to", wagesBean.getWorkDurationTo());
        insertValues.put("work_days", wagesBean.getWorkingDays());
        insertValues.put("Number", wagesBean.getNumber());
        insertValues.put("Rate_per_unit", wagesBean.getUnitRate());
        insertValues.put("unit", wagesBean.getUnit());
        insertValues.put("Unit_Other", wagesBean.getOtherUnit());
        insertValues.put("Total_cost", wagesBean.getTotalCost());
        insertValues.put("parent_crop_id", wagesBean.getSeasonalCropId());

        if (isToAdd) {
            App.getInstance().getContentResolver()
                    .insert(DBConstants.RENTED_WEAPON_INFO_CONTENT_URI, insertValues);
        } else {
            App.getInstance().getContentResolver().update(
                    DBConstants.RENTED_WEAPON_INFO_CONTENT_URI,
                    insertValues,
                    "id = ?",
                    new String[]{String.valueOf(wagesBean.getId())});
        }
    }

    /**
     * An empty or null seasonalCropId returns rented-tool rows for all crops. Otherwise the rows
     * are filtered by parent_crop_id.
     */
    public ArrayList<WagesBean> getRentedWeaponInfo(String seasonalCropId) {
        Cursor mCursor;
        if (TextUtils.isEmpty(seasonalCropId)) {
            mCursor = App.getInstance().getContentResolver()
                    .query(DBConstants.RENTED_WEAPON_INFO_CONTENT_URI,
                            null, null, null, null);
        } else {
            mCursor = App.getInstance().getContentResolver()
                    .query(DBConstants.RENTED_WEAPON_INFO_CONTENT_URI,
                            null,
                            "parent_crop_id= ?",
                            new String[]{seasonalCropId}, null);
        }

        return rentedWeaponInfo(mCursor);
    }

    /**
     * Returns rented-tool rows whose is_synch text is exactly "false".
     */
    public ArrayList<WagesBean> getPendingRWInfo() {
        Cursor mCursor = App.getInstance().getContentResolver()
                .query(DBConstants.RENTED_WEAPON_INFO_CONTENT_URI,
                        null,
                        "is_synch = ?",
                        new String[]{"false"}, null);

        return rentedWeaponInfo(mCursor);
    }

    /**
     * Column names must match those written in addRentedWeaponInfo. Number, Rate_per_unit and
     * Total_cost are read as floats.
     */
    private ArrayList<WagesBean> rentedWeaponInfo(Cursor mCursor) {
        ArrayList<WagesBean> rentedWeaponInfo = new ArrayList<>();
        if ((mCursor != null) && (mCursor.getCount() > 0) && (mCursor.moveToFirst())) {
            do {
                WagesBean wagesBean = new WagesBean();

                wagesBean.setId(mCursor.getString(mCursor.getColumnIndex("id")));
                wagesBean.setIsSync(mCursor.getString(mCursor.getColumnIndex("is_synch")));
                wagesBean.setSubmissionDate(mCursor.getString(mCursor.getColumnIndex("submission_date")));
                wagesBean.setType(mCursor.getString(mCursor.getColumnIndex("type")));
                wagesBean.setToolType(mCursor.getString(mCursor.getColumnIndex("Tool_type")));
                wagesBean.setOtherToolType(mCursor.getString(mCursor.getColumnIndex("Tool_type_other")));
                wagesBean.setWorkDurationFrom(mCursor.getString(mCursor.getColumnIndex("work_duration_from")));
                wagesBean.setWorkDurationTo(mCursor.getString(mCursor.getColumnIndex("work_duration_to")));
                wagesBean.setWorkingDays(mCursor.getInt(mCursor.getColumnIndex("work_days")));
                wagesBean.setNumber(mCursor.getFloat(mCursor.getColumnIndex("Number")));
                wagesBean.setUnitRate(mCursor.getFloat(mCursor.getColumnIndex("Rate_per_unit")));
                wagesBean.setUnit(mCursor.getString(mCursor.getColumnIndex("unit")));
                wagesBean.setOtherUnit(mCursor.getString(mCursor.getColumnIndex("Unit_Other")));
                wagesBean.setTotalCost(mCursor.getFloat(mCursor.getColumnIndex("Total_cost")));
                wagesBean.setSeasonalCropId(mCursor.getString(mCursor.getColumnIndex("parent_crop_id")));

                rentedWeaponInfo.add(wagesBean);
            } while (mCursor.moveToNext());
            mCursor.close();
        }
        return rentedWeaponInfo;
    }

    /**
     * Writes one income row, using the same insert-or-update-by-id rule as addWagesInfo.
     */
    public void addIncomeInfo(WagesBean wagesBean, boolean isToAdd) {

        ContentValues insertValues = new ContentValues();

        insertValues.put("id", wagesBean.getId());
        insertValues.put("is_synch", wagesBean.getIsSync());
        insertValues.put("submission_date", wagesBean.getSubmissionDate());
        insertValues.put("type", wagesBean.getType());
        insertValues.put("Date_of_sale", wagesBean.getSaleDate());
        insertValues.put("Commodity_type", wagesBean.getCommodityType());
        insertValues.put("name", wagesBean.getName());
        insertValues.put("Place_of_sale", wagesBean.getSalePlace());
        insertValues.put("Goods_sold", wagesBean.getGoodsSold());
        insertValues.put("unit", wagesBean.getUnit());
        insertValues.put("Unit_Other", wagesBean.getOtherUnit());
        insertValues.put("Rate_per_unit", wagesBean.getUnitRate());
        insertValues.put("Total_cost", wagesBean.getTotalCost());
        insertValues.put("parent_crop_id", wagesBean.getSeasonalCropId());

        if (isToAdd) {
            App.getInstance().getContentResolver()
                    .insert(DBConstants.INCOME_INFO_CONTENT_URI, insertValues);
        } else {
            App.getInstance().getContentResolver().update(
                    DBConstants.INCOME_INFO_CONTENT_URI,
                    insertValues,
                    "id = ?",
                    new String[]{String.valueOf(wagesBean.getId())});
        }
    }

    /**
     * An empty or null seasonalCropId returns income rows for all crops. Otherwise the rows are
     * filtered by parent_crop_id.
     */
    public ArrayList<WagesBean> getIncomeInfo(String seasonalCropId) {
        Cursor mCursor;
        if (TextUtils.isEmpty(seasonalCropId)) {
            mCursor = App.getInstance().getContentResolver()
                    .query(DBConstants.INCOME_INFO_CONTENT_URI,
                            null, null, null, null);
        } else {
            mCursor = App.getInstance().getContentResolver()
                    .query(DBConstants.INCOME_INFO_CONTENT_URI,
                            null,
                            "parent_crop_id= ?",
                            new String[]{seasonalCropId}, null);
        }


        return incomeInfo(mCursor);
    }

    /**
     * Returns income rows whose is_synch text is exactly "false".
     */
    public ArrayList<WagesBean> getPendingIncomeInfo() {
        Cursor mCursor = App.getInstance().getContentResolver()
                .query(DBConstants.INCOME_INFO_CONTENT_URI,
                        null,
                        "is_synch = ?",
                        new String[]{"false"}, null);

        return incomeInfo(mCursor);
    }

    /**
     * Column names must match those written in addIncomeInfo. Goods_sold is read as a float, so
     * fractional quantities survive the round trip.
     */
    private ArrayList<WagesBean> incomeInfo(Cursor mCursor) {
        ArrayList<WagesBean> incomeInfo = new ArrayList<>();
        if ((mCursor != null) && (mCursor.getCount() > 0) && (mCursor.moveToFirst())) {
            do {
                WagesBean wagesBean = new WagesBean();

                wagesBean.setId(mCursor.getString(mCursor.getColumnIndex("id")));
                wagesBean.setIsSync(mCursor.getString(mCursor.getColumnIndex("is_synch")));
                wagesBean.setSubmissionDate(mCursor.getString(mCursor.getColumnIndex("submission_date")));
                wagesBean.setType(mCursor.getString(mCursor.getColumnIndex("type")));
                wagesBean.setSaleDate(mCursor.getString(mCursor.getColumnIndex("Date_of_sale")));
                wagesBean.setCommodityType(mCursor.getString(mCursor.getColumnIndex("Commodity_type")));
                wagesBean.setName(mCursor.getString(mCursor.getColumnIndex("name")));
                wagesBean.setSalePlace(mCursor.getString(mCursor.getColumnIndex("Place_of_sale")));
                wagesBean.setGoodsSold(mCursor.getFloat(mCursor.getColumnIndex("Goods_sold")));
                wagesBean.setUnit(mCursor.getString(mCursor.getColumnIndex("unit")));
                wagesBean.setOtherUnit(mCursor.getString(mCursor.getColumnIndex("Unit_Other")));
                wagesBean.setUnitRate(mCursor.getFloat(mCursor.getColumnIndex("Rate_per_unit")));
                wagesBean.setTotalCost(mCursor.getFloat(mCursor.getColumnIndex("Total_cost")));
                wagesBean.setSeasonalCropId(mCursor.getString(mCursor.getColumnIndex("parent_crop_id")));

                incomeInfo.add(wagesBean);
            } while (mCursor.moveToNext());
            mCursor.close();
        }
        return incomeInfo;
    }

    /**
     * Writes one yearly-expense row, using the same insert-or-update-by-id rule as addWagesInfo.
     * Unlike the other record kinds, this row has no parent_crop_id.
     */
    public void addYearlyExpenseInfo(WagesBean wagesBean, boolean isToAdd) {

        ContentValues insertValues = new ContentValues();

        insertValues.put("id", wagesBean.getId());
        insertValues.put("is_synch", wagesBean.getIsSync());
        insertValues.put("submission_date", wagesBean.getSubmissionDate());
        insertValues.put("type", wagesBean.getType());
        insertValues.put("expenseType", wagesBean.getExpenseType());
        insertValues.put("otherExpenseType", wagesBean.getOtherExpenseType());
        insertValues.put("Number", wagesBean.getNumber());
        insertValues.put("unit", wagesBean.getUnit());
        insertValues.put("Unit_Other", wagesBean.getOtherUnit());
        insertValues.put("Rate_per_unit", wagesBean.getUnitRate());
        insertValues.put("purchase_price", wagesBean.getTotalPurchasePrice());
        insertValues.put("Total_grants_received", wagesBean.getTotalGrantsReceived());
        insertValues.put("Total_cost", wagesBean.getTotalCost());
        // Yearly expenses are linked by farmerId, not by a seasonal crop.
        insertValues.put("farmerId", wagesBean.getFarmersDetailsId());

        if (isToAdd) {
            App.getInstance().getContentResolver()
                    .insert(DBConstants.YR_EXPENSE_INFO_CONTENT_URI, insertValues);
        } else {
            App.getInstance().getContentResolver().update(
                    DBConstants.YR_EXPENSE_INFO_CONTENT_URI,
                    insertValues,
                    "id = ?",
                    new String[]{String.valueOf(wagesBean.getId())});
        }
    }

    /**
     * Takes no filter and returns every yearly-expense row.
     */
    public ArrayList<WagesBean> getYearlyExpenseInfo() {
        Cursor mCursor = App.getInstance().getContentResolver()
                .query(DBConstants.YR_EXPENSE_INFO_CONTENT_URI,
                        null, null, null, null);

        return yearlyExpenseInfo(mCursor);
    }

    /*
     * Data access for the farming-business screens, all through the app's ContentResolver. Each table
     * has an add method that inserts or updates by id, getters for one parent, for all rows, or for
     * rows not yet synced, and a private mapper that turns a Cursor into beans.
     */

    //====================================Yearly Expenses==========================================

    public ArrayList<WagesBean> getPendingYearlyExpenseInfo() {

        // is_synch is compared as text, so only rows whose stored value is exactly "false" count
        // as pending. Any other spelling or a NULL is never picked up.
        Cursor cursor = App.getInstance().getContentResolver().query(DBConstants.YR_EXPENSE_INFO_CONTENT_URI, null, "is_synch = ?", new String[]{"false"}, null);
        return yearlyExpenseInfo(cursor);
    }

    private ArrayList<WagesBean> yearlyExpenseInfo(Cursor cursor) {
        ArrayList<WagesBean> yearlyExpenseInfoList = new ArrayList<>();

        // A null cursor or an empty result gives an empty list, never null, so callers can iterate
        // without a check.
        if (cursor == null || cursor.getCount() <= 0) {
            return yearlyExpenseInfoList;
        }

        if (cursor.moveToFirst()) {
            do {

                WagesBean wagesBean = new WagesBean();

                // Columns are looked up by name. If a name is missing from the result,
                // getColumnIndex returns -1 and the read on that index fails. Keep these names in
                // step with the table.
                wagesBean.setId(cursor.getString(cursor.getColumnIndex("id")));
                wagesBean.setIsSync(cursor.getString(cursor.getColumnIndex("is_synch")));
                wagesBean.setSubmissionDate(cursor.getString(cursor.getColumnIndex("submission_date")));
                wagesBean.setType(cursor.getString(cursor.getColumnIndex("type")));
                wagesBean.setExpenseType(cursor.getString(cursor.getColumnIndex("expenseType")));
                wagesBean.setOtherExpenseType(cursor.getString(cursor.getColumnIndex("otherExpenseType")));
                wagesBean.setNumber(cursor.getFloat(cursor.getColumnIndex("Number")));
                wagesBean.setUnit(cursor.getString(cursor.getColumnIndex("unit")));
                wagesBean.setOtherUnit(cursor.getString(cursor.getColumnIndex("Unit_Other")));
                wagesBean.setUnitRate(cursor.getFloat(cursor.getColumnIndex("Rate_per_unit")));
                wagesBean.setTotalPurchasePrice(cursor.getFloat(cursor.getColumnIndex("purchase_price")));
                wagesBean.setTotalGrantsReceived(cursor.getFloat(cursor.getColumnIndex("Total_grants_received")));
                wagesBean.setTotalCost(cursor.getFloat(cursor.getColumnIndex("Total_cost")));
                wagesBean.setFarmersDetailsId(cursor.getString(cursor.getColumnIndex("farmerId")));
                //save record to list
                yearlyExpenseInfoList.add(wagesBean);
            } while (cursor.moveToNext());
            cursor.close();
        }

        return yearlyExpenseInfoList;
    }

    //===========================Transaction record from localCropId===============================

    public ArrayList<WagesBean> getTransactionRecordsWithLocalCropId(String cropId) {
        // The list is built category by category: wages, then purchases, then rented tools, then
        // income. It is not sorted by date or id, and callers that expect mixed ordering must sort
        // it themselves.
        ArrayList<WagesBean> transactionRecords = new ArrayList<>();

        ArrayList<WagesBean> wagesRecord = getWagesInfo(cropId);
        transactionRecords.addAll(wagesRecord);

        ArrayList<WagesBean> purchaseRecord = getPurchaseMaterialInfo(cropId);
        transactionRecords.addAll(purchaseRecord);

        ArrayList<WagesBean> rentedToolRecord = getRentedWeaponInfo(cropId);
        transactionRecords.addAll(rentedToolRecord);

        ArrayList<WagesBean> incomeRecord = getIncomeInfo(cropId);
        transactionRecords.addAll(incomeRecord);
        return transactionRecords;
    }

    //=======================================Business InfO=========================================


    public void addFarmingBusinessInfo(FarmingBusiness business, boolean isNewRecord) {

        ContentValues values = new ContentValues();

        values.put("id", business.getId());
        values.put("is_synch", business.getIsSync());
        values.put("recordId", business.getRecordId());
        values.put("professional_Name", business.getProfessionalName());
        values.put("professional_mobile_number", business.getProfessionalMobileNumber());
        values.put("farmerId", business.getFarmerId());
        values.put("type_of_business", business.getBusinessType());
        values.put("other_type_of_business", business.getOtherBusinessType());
        values.put("Business_start_date", business.getBusinessStartDate());
        values.put("business_area", business.getBusinessArea());

        // The investment list goes into one column as Gson JSON text, stored as bytes. Two
        // investments become "[{...},{...}]". A null list serializes to "null", which the reader
        // cannot parse back into an array.
        String investmentAsJson = new Gson().toJson(business.getPrimaryInvestment());
        // getBytes uses the platform default charset. businessInfo decodes with new String(blob)
        // under the same default, so the two must stay paired.
        values.put("investmentList", investmentAsJson.getBytes());
        values.put("Total_initial_investment", business.getTotalPrimaryInvestment());
        values.put("Total_grants_received", business.getTotalGrantsReceived());
        values.put("permanent_workers_family", business.getPermanentLaborWithinFamily());
        values.put("permanent_workers_outside_family", business.getPermanentLaborOutsideFamily());
        values.put("life_in_years", business.getLifeInYears());

        // isNewRecord picks insert or update. An update matches on id alone, so an id with no
        // stored row changes nothing and adds nothing.
        if (isNewRecord) {
            App.getInstance().getContentResolver().insert(DBConstants.BUSINESS_INFO_CONTENT_URI, values);
        } else {
            App.getInstance().getContentResolver().update(DBConstants.BUSINESS_INFO_CONTENT_URI, values, "id = ?", new String[]{String.valueOf(business.getId())});
        }
    }

    public ArrayList<FarmingBusiness> getBusinessRecord(String recordId) {

        // The filter is on the id column, not recordId, despite the parameter name. The result is
        // a list, empty when nothing matches.
        Cursor cursor = App.getInstance().getContentResolver().query(DBConstants.BUSINESS_INFO_CONTENT_URI, null, "id = ?", new String[]{recordId}, null);
        return businessInfo(cursor);
    }

    public ArrayList<FarmingBusiness> getBusinessInfo() {

        Cursor cursor = App.getInstance().getContentResolver().query(DBConstants.BUSINESS_INFO_CONTENT_URI, null, null, null, null);
        return businessInfo(cursor);
    }

    public ArrayList<FarmingBusiness> getPendingBusinessInfo() {

        // Pending means the stored is_synch text equals "false", as in
        // getPendingYearlyExpenseInfo.
        Cursor cursor = App.getInstance().getContentResolver().query(DBConstants.BUSINESS_INFO_CONTENT_URI, null, "is_synch = ?", new String[]{"false"}, null);
        return businessInfo(cursor);
    }

    /**
     * Same mapping rules as yearlyExpenseInfo: an empty list for a null or empty cursor, and
     * column lookups by name.
     */
    private ArrayList<FarmingBusiness> businessInfo(Cursor cursor) {
        ArrayList<FarmingBusiness> yearlyExpenseInfoList = new ArrayList<>();

        if (cursor == null || cursor.getCount() <= 0) {
            return yearlyExpenseInfoList;
        }

        if (cursor.moveToFirst()) {
            do {

                FarmingBusiness business = new FarmingBusiness();

                business.setId(cursor.getString(cursor.getColumnIndex("id")));
                business.setIsSync(cursor.getString(cursor.getColumnIndex("is_synch")));

                business.setRecordId(cursor.getString(cursor.getColumnIndex("recordId")));
                business.setProfessionalName(cursor.getString(cursor.getColumnIndex("professional_Name")));
                business.setProfessionalMobileNumber(cursor.getString(cursor.getColumnIndex("professional_mobile_number")));
                business.setFarmerId(cursor.getString(cursor.getColumnIndex("farmerId")));
                business.setBusinessType(cursor.getString(cursor.getColumnIndex("type_of_business")));
                business.setOtherBusinessType(cursor.getString(cursor.getColumnIndex("other_type_of_business")));
                business.setBusinessStartDate(cursor.getString(cursor.getColumnIndex("Business_start_date")));
                business.setBusinessArea(cursor.getFloat(cursor.getColumnIndex("business_area")));


                // A parse failure is only logged. The row is still added, with its primary
                // investment list left unset, and the fields below are still read. Stored text
                // "null" from a null list also lands here, because JSONArray rejects it.
                try {
                    // The blob is decoded with the platform default charset, matching the getBytes
                    // call in addFarmingBusinessInfo. Change both or neither. A NULL blob makes
                    // new String throw, and the catch below handles that.
                    String investment = new String(cursor.getBlob(cursor.getColumnIndex("investmentList")));
                    JSONArray jsonArray = new JSONArray(investment);
                    ArrayList<Investments> list = new ArrayList<>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        // getString(i) turns each array element back into JSON text, and Gson then
                        // maps that text onto one Investments object. The loop keeps the stored
                        // order of the list.
                        Investments investments = new Gson().fromJson(jsonArray.getString(i), new TypeToken<Investments>() {
                        }.getType());
                        list.add(investments);
                    }
                    business.setPrimaryInvestment(list);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                business.setTotalPrimaryInvestment(cursor.getFloat(cursor.getColumnIndex("Total_initial_investment")));
                business.setTotalGrantsReceived(cursor.getFloat(cursor.getColumnIndex("Total_grants_received")));
                business.setPermanentLaborWithinFamily(cursor.getInt(cursor.getColumnIndex("permanent_workers_family")));
                business.setPermanentLaborOutsideFamily(cursor.getInt(cursor.getColumnIndex("permanent_workers_outside_family")));
                business.setLifeInYears(cursor.getInt(cursor.getColumnIndex("life_in_years")));

                //save record to list
                yearlyExpenseInfoList.add(business);
            } while (cursor.moveToNext());
            cursor.close();
        }

        return yearlyExpenseInfoList;
    }

    public void deleteBusinessInfo(FarmingBusiness business) {
        // Only the business row with this id is removed. Wages, input and tool rows that point at
        // it through AgribusinessInformation stay in their tables.
        App.getInstance().getContentResolver().delete(DBConstants.BUSINESS_INFO_CONTENT_URI, "id = ?", new String[]{String.valueOf(business.getId())});
    }

    //=====================================Wages INFo==============================================


    public void addBusinessWagesInfo(FarmingBusiness wagesBean, boolean newRecord) {

        ContentValues values = new ContentValues();

        values.put("id", wagesBean.getId());
        values.put("is_synch", wagesBean.getIsSync());
        values.put("submission_date", wagesBean.getSubmissionDate());
        values.put("type", wagesBean.getType());
        // This column holds the parent business id. The per-business getters filter on it.
        values.put("AgribusinessInformation", wagesBean.getParentBusinessId());
        values.put("work_type", wagesBean.getWorkType());
        values.put("other_work_type", wagesBean.getOtherWorkType());
        values.put("work_duration_from", wagesBean.getWorkDurationFrom());
        values.put("work_duration_to", wagesBean.getWorkDurationTo());
        // The checkbox states are stored as 1 or 0. The reader in businessWagesInfo turns any
        // nonzero value back into true, so true becomes 1 and reads back as true.
        values.put("is_Permanent_labor", wagesBean.isPermanentLaborSelected() ? 1 : 0);
        values.put("is_Wage_labor", wagesBean.isWageLaborSelected() ? 1 : 0);
        values.put("f_family_member", wagesBean.getFamilyLabors());
        values.put("f_out_family_member", wagesBean.getOutsideFamilyLabors());
        values.put("f_daily_wages_rate", wagesBean.getRate());
        values.put("work_days", wagesBean.getWorkingDays());
        values.put("f_total_labor_cost", wagesBean.getFamilyWages());
        values.put("of_total_labor_cost", wagesBean.getOutsideFamilyWages());
        values.put("Total_cost", wagesBean.getTotalCost());

        if (newRecord) {
            App.getInstance().getContentResolver().insert(DBConstants.BUSINESS_WAGES_INFO_CONTENT_URI, values);
        } else {
            App.getInstance().getContentResolver().update(DBConstants.BUSINESS_WAGES_INFO_CONTENT_URI, values, "id = ?", new String[]{String.valueOf(wagesBean.getId())});
        }
    }

    public ArrayList<FarmingBusiness> getBusinessWagesInfo(String businessId) {
        Cursor cursor;

        // A null or empty businessId returns wages rows for every business, not an empty list.
        if (TextUtils.isEmpty(businessId))
            cursor = App.getInstance().getContentResolver().query(DBConstants.BUSINESS_WAGES_INFO_CONTENT_URI, null, null, null, null);
        else
            cursor = App.getInstance().getContentResolver().query(DBConstants.BUSINESS_WAGES_INFO_CONTENT_URI, null, "AgribusinessInformation= ?", new String[]{businessId}, null);

        return businessWagesInfo(cursor);
    }

    public ArrayList<FarmingBusiness> getPendingBusinessWagesInfo() {

        Cursor cursor = App.getInstance().getContentResolver().query(DBConstants.BUSINESS_WAGES_INFO_CONTENT_URI, null, "is_synch = ?", new String[]{"false"}, null);
        return businessWagesInfo(cursor);
    }

    /**
     * Reverse of addBusinessWagesInfo. The column names here must match the ones written there.
     */
    private ArrayList<FarmingBusiness> businessWagesInfo(Cursor cursor) {
        ArrayList<FarmingBusiness> wagesInfoList = new ArrayList<>();

        if (cursor == null || cursor.getCount() <= 0) {
            return wagesInfoList;
        }

        if (cursor.moveToFirst()) {
            do {

                FarmingBusiness wagesBean = new FarmingBusiness();

                wagesBean.setId(cursor.getString(cursor.getColumnIndex("id")));
                wagesBean.setIsSync(cursor.getString(cursor.getColumnIndex("is_synch")));
                wagesBean.setSubmissionDate(cursor.getString(cursor.getColumnIndex("submission_date")));
                wagesBean.setType(cursor.getString(cursor.getColumnIndex("type")));
                wagesBean.setParentBusinessId(cursor.getString(cursor.getColumnIndex("AgribusinessInformation")));
                wagesBean.setWorkType(cursor.getString(cursor.getColumnIndex("work_type")));
                wagesBean.setOtherWorkType(cursor.getString(cursor.getColumnIndex("other_work_type")));
                wagesBean.setWorkDurationFrom(cursor.getString(cursor.getColumnIndex("work_duration_from")));
                wagesBean.setWorkDurationTo(cursor.getString(cursor.getColumnIndex("work_duration_to")));
                // work_days is read as a float, so fractional day counts survive the round trip in
                // this table.
                wagesBean.setWorkingDays(cursor.getFloat(cursor.getColumnIndex("work_days")));

                // Reads back the 1 or 0 written in addBusinessWagesInfo. Any nonzero value counts
                // as selected.
                wagesBean.setPermanentLaborSelected(cursor.getInt(cursor.getColumnIndex("is_Permanent_labor")) != 0);
                wagesBean.setWageLaborSelected(cursor.getInt(cursor.getColumnIndex("is_Wage_labor")) != 0);
                wagesBean.setFamilyLabors(cursor.getInt(cursor.getColumnIndex("f_family_member")));
                wagesBean.setOutsideFamilyLabors(cursor.getInt(cursor.getColumnIndex("f_out_family_member")));
                wagesBean.setRate(cursor.getFloat(cursor.getColumnIndex("f_daily_wages_rate")));
                wagesBean.setFamilyWages(cursor.getFloat(cursor.getColumnIndex("f_total_labor_cost")));
                wagesBean.setOutsideFamilyWages(cursor.getFloat(cursor.getColumnIndex("of_total_labor_cost")));
                wagesBean.setTotalCost(cursor.getFloat(cursor.getColumnIndex("Total_cost")));

                wagesInfoList.add(wagesBean);
            } while (cursor.moveToNext());
            cursor.close();
        }

        return wagesInfoList;
    }

    //=============================Purchase Material INFo==========================================

    public void addBusinessInputInfo(FarmingBusiness business, boolean newRecord) {

        ContentValues values = new ContentValues();

        values.put("id", business.getId());
        values.put("is_synch", business.getIsSync());
        values.put("submission_date", business.getSubmissionDate());
        values.put("type", business.getType());
        values.put("AgribusinessInformation", business.getParentBusinessId());
        values.put("Date_of_purchase", business.getPurchaseDate());
        values.put("Input_Purchase_Matter", business.getInputPurchaseMatter());
        values.put("Input_Purchase_Matter_Other", business.getOtherInputPurchaseMatter());
        values.put("Type_of_organic_manure", business.getOrganicManureType());
        values.put("other_type_of_organic_manure", business.getOtherOrganicManureType());
        values.put("Number", business.getNumber());
        values.put("unit", business.getUnit());
        values.put("Unit_Other", business.getOtherUnit());
        values.put("Total_cost", business.getTotalCost());

        if (newRecord) {
            App.getInstance().getContentResolver().insert(DBConstants.BUSINESS_INPUT_INFO_CONTENT_URI, values);
        } else {
            App.getInstance().getContentResolver().update(DBConstants.BUSINESS_INPUT_INFO_CONTENT_URI, values, "id = ?", new String[]{String.valueOf(business.getId())});
        }
    }

    public ArrayList<FarmingBusiness> getBusinessInputInfo(String businessId) {
        Cursor cursor;

        // A null or empty businessId returns input rows for all businesses.
        if (TextUtils.isEmpty(businessId))
            cursor = App.getInstance().getContentResolver().query(DBConstants.BUSINESS_INPUT_INFO_CONTENT_URI, null, null, null, null);
        else
            cursor = App.getInstance().getContentResolver().query(DBConstants.BUSINESS_INPUT_INFO_CONTENT_URI, null, "AgribusinessInformation= ?", new String[]{businessId}, null);

        return businessInputInfo(cursor);
    }

    public ArrayList<FarmingBusiness> getPendingBusinessInputInfo() {

        Cursor cursor = App.getInstance().getContentResolver().query(DBConstants.BUSINESS_INPUT_INFO_CONTENT_URI, null, "is_synch = ?", new String[]{"false"}, null);
        return businessInputInfo(cursor);
    }

    /**
     * Reverse of addBusinessInputInfo. The column names must match the ones written there.
     */
    private ArrayList<FarmingBusiness> businessInputInfo(Cursor cursor) {
        ArrayList<FarmingBusiness> wagesInfoList = new ArrayList<>();

        if (cursor == null || cursor.getCount() <= 0) {
            return wagesInfoList;
        }

        if (cursor.moveToFirst()) {
            do {

                FarmingBusiness business = new FarmingBusiness();

                business.setId(cursor.getString(cursor.getColumnIndex("id")));
                business.setIsSync(cursor.getString(cursor.getColumnIndex("is_synch")));
                business.setSubmissionDate(cursor.getString(cursor.getColumnIndex("submission_date")));
                business.setType(cursor.getString(cursor.getColumnIndex("type")));
                business.setParentBusinessId(cursor.getString(cursor.getColumnIndex("AgribusinessInformation")));
                business.setPurchaseDate(cursor.getString(cursor.getColumnIndex("Date_of_purchase")));
                business.setInputPurchaseMatter(cursor.getString(cursor.getColumnIndex("Input_Purchase_Matter")));
                business.setOtherInputPurchaseMatter(cursor.getString(cursor.getColumnIndex("Input_Purchase_Matter_Other")));
                business.setOrganicManureType(cursor.getString(cursor.getColumnIndex("Type_of_organic_manure")));
                business.setOtherOrganicManureType(cursor.getString(cursor.getColumnIndex("other_type_of_organic_manure")));
                business.setNumber(cursor.getFloat(cursor.getColumnIndex("Number")));
                business.setUnit(cursor.getString(cursor.getColumnIndex("unit")));
                business.setOtherUnit(cursor.getString(cursor.getColumnIndex("Unit_Other")));

                business.setTotalCost(cursor.getFloat(cursor.getColumnIndex("Total_cost")));

                wagesInfoList.add(business);
            } while (cursor.moveToNext());
            cursor.close();
        }

        return wagesInfoList;
    }

    //=============================Rented Weapon INFo==========================================

    public void addBusinessToolsInfo(FarmingBusiness business, boolean newRecord) {

        ContentValues values = new ContentValues();

        values.put("id", business.getId());
        values.put("is_synch", business.getIsSync());
        values.put("submission_date", business.getSubmissionDate());
        values.put("type", business.getType());
        values.put("AgribusinessInformation", business.getParentBusinessId());
        values.put("Tool_type", business.getToolType());
        values.put("Tool_type_other", business.getOtherToolType());
        values.put("work_duration_from", business.getWorkDurationFrom());
        values.put("work_duration_to", business.getWorkDurationTo());
        values.put("work_days", business.getWorkingDays());
        values.put("Number", business.getNumber());
        values.put("unit", business.getUnit());
        values.put("Unit_Other", business.getOtherUnit());
        values.put("Rate_per_unit", business.getUnitRate());
        values.put("Total_cost", business.getTotalCost());

        if (newRecord) {
            App.getInstance().getContentResolver().insert(DBConstants.BUSINESS_TOOLS_INFO_CONTENT_URI, values);
        } else {
            App.getInstance().getContentResolver().update(DBConstants.BUSINESS_TOOLS_INFO_CONTENT_URI, values, "id = ?", new String[]{String.valueOf(business.getId())});
        }
    }

    public ArrayList<FarmingBusiness> getBusinessToolsInfo(String businessId) {
        Cursor cursor;

        // A null or empty businessId returns tool rows for all businesses.
        if (TextUtils.isEmpty(businessId))
            cursor = App.getInstance().getContentResolver().query(DBConstants.BUSINESS_TOOLS_INFO_CONTENT_URI, null, null, null, null);
        else
            cursor = App.getInstance().getContentResolver().query(DBConstants.BUSINESS_TOOLS_INFO_CONTENT_URI, null, "AgribusinessInformation= ?", new String[]{businessId}, null);

        return businessToolsInfo(cursor);
    }

    public ArrayList<FarmingBusiness> getPendingBusinessToolsInfo() {

        Cursor cursor = App.getInstance().getContentResolver().query(DBConstants.BUSINESS_TOOLS_INFO_CONTENT_URI, null, "is_synch = ?", new String[]{"false"}, null);
        return businessToolsInfo(cursor);
    }

    /**
     * Reverse of addBusinessToolsInfo. The column names must match the ones written there.
     */
    private ArrayList<FarmingBusiness> businessToolsInfo(Cursor cursor) {
        ArrayList<FarmingBusiness> wagesInfoList = new ArrayList<>();

        if (cursor == null || cursor.getCount() <= 0) {
            return wagesInfoList;
        }

        if (cursor.moveToFirst()) {
            do {

                FarmingBusiness business = new FarmingBusiness();

                business.setId(cursor.getString(cursor.getColumnIndex("id")));
                business.setIsSync(cursor.getString(cursor.getColumnIndex("is_synch")));
                business.setSubmissionDate(cursor.getString(cursor.getColumnIndex("submission_date")));
                business.setType(cursor.getString(cursor.getColumnIndex("type")));
                business.setToolType(cursor.getString(cursor.getColumnIndex("Tool_type")));
                business.setOtherToolType(cursor.getString(cursor.getColumnIndex("Tool_type_other")));
                business.setWorkDurationFrom(cursor.getString(cursor.getColumnIndex("work_duration_from")));
                business.setWorkDurationTo(cursor.getString(cursor.getColumnIndex("work_duration_to")));
                // work_days is read with getInt in this table.
                business.setWorkingDays(cursor.getInt(cursor.getColumnIndex("work_days")));
                business.setNumber(cursor.getFloat(cursor.getColumnIndex("Number")));
                business.setUnitRate(cursor.getFloat(cursor.getColumnIndex("Rate_per_unit")));
                business.setUnit(cursor.getString(cursor.getColumnIndex("unit")));
                business.setOtherUnit(cursor.getString(cursor.getColumnIndex("Unit_Other")));
                business.setTotalCost(cursor.getFloat(cursor.getColumnIndex("Total_cost")));
                business.setParentBusinessId(cursor.getString(cursor.getColumnIndex("AgribusinessInformation")));

                wagesInfoList.add(business);
            } while (cursor.moveToNext());
            cursor.close();
        }

        return wagesInfoList;
    }

    /*
     * Data access for several record types, always through App's ContentResolver and the content URIs
     * in DBConstants. Each type has an add method that inserts or updates by id, readers for all rows
     * and for unsynced rows, and a delete by id. Readers return an empty list when the query yields no
     * rows or a null cursor.
     */

    /**
     * isAdd true inserts a new row. False updates the row whose id matches the business id,
     * rewriting every column listed here. The same id must already exist for the update to change
     * anything.
     */
    public void addBusinessIncomeInfo(FarmingBusiness business, boolean isAdd) {
        ContentValues values = new ContentValues();
        values.put("id", business.getId());
        values.put("is_synch", business.getIsSync());
        values.put("submission_date", business.getSubmissionDate());
        values.put("type", business.getType());
        values.put("AgribusinessInformation", business.getParentBusinessId());
        values.put("Date_of_sale", business.getSaleDate());
        values.put("Goods_sold", business.getGoodsType());
        values.put("other_goods_sold", business.getOtherGoodsType());
        values.put("Number", business.getNumber());
        values.put("unit", business.getUnit());
        values.put("Unit_Other", business.getOtherUnit());
        values.put("Rate_per_unit", business.getUnitRate());
        values.put("Total_cost", business.getTotalCost());
        // Every column above is written on update as well. Fields left unset on the bean overwrite
        // the stored values.
        if (isAdd)
            App.getInstance().getContentResolver().insert(DBConstants.BUSINESS_INCOME_INFO_CONTENT_URI, values);
        else
            App.getInstance().getContentResolver().update(DBConstants.BUSINESS_INCOME_INFO_CONTENT_URI, values,
                    "id = ?", new String[]{String.valueOf(business.getId())});
    }


    public ArrayList<FarmingBusiness> getBusinessIncomeInfo(String id) {
        Cursor cursor;
        if (TextUtils.isEmpty(id))
            cursor = App.getInstance().getContentResolver().query(DBConstants.BUSINESS_INCOME_INFO_CONTENT_URI, null, null, null, null);
        else
            cursor = App.getInstance().getContentResolver().query(DBConstants.BUSINESS_INCOME_INFO_CONTENT_URI, null, "AgribusinessInformation= ?", new String[]{id}, null);

        return businessIncomeInfo(cursor);
    }

    public ArrayList<FarmingBusiness> getPendingBusinessIncomeInfo() {
        // A row counts as pending only while its is_synch column holds the text "false". Any other
        // stored value, including null, leaves the row out of every sync list.
        Cursor cursor = App.getInstance().getContentResolver().query(DBConstants.BUSINESS_INCOME_INFO_CONTENT_URI, null, "is_synch = ?", new String[]{"false"}, null);
        return businessIncomeInfo(cursor);
    }

    /**
     * Maps every row of the cursor to a FarmingBusiness. A null or empty cursor gives an empty
     * list.
     */
    private ArrayList<FarmingBusiness> businessIncomeInfo(Cursor cursor) {
        ArrayList<FarmingBusiness> beans = new ArrayList<>();
        if (cursor != null && cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                do {
                    FarmingBusiness bean = new FarmingBusiness();
                    // Column names must match the table exactly, including case. getColumnIndex
                    // returns -1 for an unknown name, and the read on that index then fails.
                    bean.setId(cursor.getString(cursor.getColumnIndex("id")));
                    bean.setIsSync(cursor.getString(cursor.getColumnIndex("is_synch")));
                    bean.setSubmissionDate(cursor.getString(cursor.getColumnIndex("submission_date")));
                    bean.setType(cursor.getString(cursor.getColumnIndex("type")));
                    bean.setParentBusinessId(cursor.getString(cursor.getColumnIndex("AgribusinessInformation")));
                    bean.setSaleDate(cursor.getString(cursor.getColumnIndex("Date_of_sale")));
                    bean.setGoodsType(cursor.getString(cursor.getColumnIndex("Goods_sold")));
                    bean.setOtherGoodsType(cursor.getString(cursor.getColumnIndex("other_goods_sold")));
                    // Number, Rate_per_unit and Total_cost are read as floats. Whole-number values
                    // stored there come back as, for example, 5.0.
                    bean.setNumber(cursor.getFloat(cursor.getColumnIndex("Number")));
                    bean.setUnit(cursor.getString(cursor.getColumnIndex("unit")));
                    bean.setOtherUnit(cursor.getString(cursor.getColumnIndex("Unit_Other")));
                    bean.setUnitRate(cursor.getFloat(cursor.getColumnIndex("Rate_per_unit")));
                    bean.setTotalCost(cursor.getFloat(cursor.getColumnIndex("Total_cost")));
                    beans.add(bean);

                }
                while (cursor.moveToNext());
                // The cursor is closed here, after the last row has been read.
                cursor.close();
            }
        }
        return beans;
    }

    /**
     * An empty or null type returns early, since without it no table can be chosen.
     */
    public void deleteBusinessTransactionInfo(FarmingBusiness bean) {
        if (TextUtils.isEmpty(bean.getType()))
            return;

        // The transaction type decides which table the record lives in
        Uri contentUri = null;
        switch (bean.getType()) {
            // Only these four exact type strings pick a table. Any other non-empty type matches no
            // case, so nothing is deleted.
            case "\u092e\u091c\u0941\u0930\u0940":
                contentUri = DBConstants.BUSINESS_WAGES_INFO_CONTENT_URI;
                break;
            case "\u0928\u093f\u0935\u093f\u0937\u094d\u0920\u093e":
                contentUri = DBConstants.BUSINESS_INPUT_INFO_CONTENT_URI;
                break;
            case "\u0905\u0935\u091c\u093e\u0930\u0947":
                contentUri = DBConstants.BUSINESS_TOOLS_INFO_CONTENT_URI;
                break;
            // Income rows carry the plain type "income", while the other three types use the fixed
            // strings above. The type set when a record is saved must match one of these exactly.
            case "income":
                contentUri = DBConstants.BUSINESS_INCOME_INFO_CONTENT_URI;
                break;

        }
        if (contentUri != null)
            App.getInstance().getContentResolver().delete(contentUri, "id = ?", new String[]{String.valueOf(bean.getId())});
    }

    /**
     * Concatenates the four transaction tables in a fixed order: wages, input, tools, then income.
     * Callers that rely on list position get that grouping. For income, the crop id is the
     * AgribusinessInformation filter, and an empty id returns every income row.
     */
    public ArrayList<FarmingBusiness> getBusinessTransactionRecordsWithLocalCropId
            (String localCropId) {

        ArrayList<FarmingBusiness> transactionRecords = new ArrayList<>();
        transactionRecords.addAll(getBusinessWagesInfo(localCropId));
        transactionRecords.addAll(getBusinessInputInfo(localCropId));
        transactionRecords.addAll(getBusinessToolsInfo(localCropId));
        transactionRecords.addAll(getBusinessIncomeInfo(localCropId));
        return transactionRecords;
    }

    /**
     * isAdd true inserts. False updates the group row with the same id.
     */
    public void addGroupFarmingInfo(GroupFarmingBean groupFarmingBean, boolean isAdd) {
        ContentValues values = new ContentValues();
        values.put("id", groupFarmingBean.getId());
        values.put("is_synch", groupFarmingBean.getIsSync());
        values.put("name", groupFarmingBean.getGroupName());
        values.put("farmer_family_count", groupFarmingBean.getFarmerFamilies());
        values.put("account_holder_count", groupFarmingBean.getAccountHolders());
        values.put("only_buy_sell", groupFarmingBean.isOnlyBuySell());
        values.put("buy_sell_farming", groupFarmingBean.isBuySellFarming());
        if (isAdd)
            App.getInstance().getContentResolver().insert(DBConstants.GROUP_FARMING_CONTENT_URI, values);
        else
            App.getInstance().getContentResolver().update(DBConstants.GROUP_FARMING_CONTENT_URI, values, "id = ?"
                    , new String[]{String.valueOf(groupFarmingBean.getId())});
    }

    public ArrayList<GroupFarmingBean> getGroupFarmingInfo() {
        Cursor cursor = App.getInstance().getContentResolver().query(DBConstants.GROUP_FARMING_CONTENT_URI, null, null, null, null);
        return groupFarmingInfo(cursor);
    }

    public ArrayList<GroupFarmingBean> getPendingGroupFarmingInfo() {
        Cursor cursor = App.getInstance().getContentResolver().query(DBConstants.GROUP_FARMING_CONTENT_URI, null, "is_synch = ?", new String[]{"false"}, null);
        return groupFarmingInfo(cursor);
    }

    /**
     * Maps every row of the cursor to a GroupFarmingBean. A null or empty cursor gives an empty
     * list.
     */
    private ArrayList<GroupFarmingBean> groupFarmingInfo(Cursor cursor) {

        ArrayList<GroupFarmingBean> beans = new ArrayList<>();
        if (cursor != null && cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                do {
                    GroupFarmingBean bean = new GroupFarmingBean();
                    bean.setId(cursor.getString(cursor.getColumnIndex("id")));
                    bean.setIsSync(cursor.getString(cursor.getColumnIndex("is_synch")));
                    bean.setGroupName(cursor.getString(cursor.getColumnIndex("name")));
                    bean.setFarmerFamilies(cursor.getInt(cursor.getColumnIndex("farmer_family_count")));
                    bean.setAccountHolders(cursor.getInt(cursor.getColumnIndex("account_holder_count")));
                    // The booleans were written through ContentValues and come back as integers.
                    // Any nonzero value reads as true.
                    bean.setOnlyBuySell(cursor.getInt(cursor.getColumnIndex("only_buy_sell")) != 0);
                    bean.setBuySellFarming(cursor.getInt(cursor.getColumnIndex("buy_sell_farming")) != 0);
                    beans.add(bean);
                }
                while (cursor.moveToNext());
                cursor.close();
            }
        }
        return beans;
    }

    public void deleteGroupFarmingInfo(GroupFarmingBean bean) {
        App.getInstance().getContentResolver().delete(DBConstants.GROUP_FARMING_CONTENT_URI, "id = ?", new String[]{String.valueOf(bean.getId())});
    }

    /**
     * Membership rows share the name, president_name and f_family_member columns with subsistence
     * rows, and both map to IncomeBean.
     */
    public void addMembershipInfo(IncomeBean incomeBean, boolean isAdd) {
        ContentValues values = new ContentValues();
        values.put("id", incomeBean.getId());
        values.put("is_synch", incomeBean.getIsSync());
        values.put("name", incomeBean.getGroupName());
        values.put("president_name", incomeBean.getPresidentName());
        values.put("f_family_member", incomeBean.getTotalFamilies());
        if (isAdd)
            App.getInstance().getContentResolver().insert(DBConstants.MEMBERSHIP_CONTENT_URI, values);
        else
            App.getInstance().getContentResolver().update(DBConstants.MEMBERSHIP_CONTENT_URI, values, "id = ?",
                    new String[]{String.valueOf(incomeBean.getId())});

    }


    public ArrayList<IncomeBean> getMembershipInfo(String id) {
        Cursor cursor;
        if (TextUtils.isEmpty(id))
            cursor = App.getInstance().getContentResolver().query(DBConstants.MEMBERSHIP_CONTENT_URI, null, null, null, null);
        else
            cursor = App.getInstance().getContentResolver().query(DBConstants.MEMBERSHIP_CONTENT_URI, null, "name= ?", new String[]{id}, null);
        return membershipInfo(cursor);
    }

    public ArrayList<IncomeBean> getPendingMembershipInfo() {
        Cursor cursor = App.getInstance().getContentResolver().query(DBConstants.MEMBERSHIP_CONTENT_URI, null, "is_synch = ?", new String[]{"false"}, null);
        return membershipInfo(cursor);
    }

    /**
     * Maps every membership row to an IncomeBean with its name, president name and family count.
     */
    private ArrayList<IncomeBean> membershipInfo(Cursor cursor) {

        ArrayList<IncomeBean> beans = new ArrayList<>();
        if (cursor != null && cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                do {
                    IncomeBean bean = new IncomeBean();
                    bean.setId(cursor.getString(cursor.getColumnIndex("id")));
                    bean.setIsSync(cursor.getString(cursor.getColumnIndex("is_synch")));
                    bean.setGroupName(cursor.getString(cursor.getColumnIndex("name")));
                    bean.setPresidentName(cursor.getString(cursor.getColumnIndex("president_name")));
                    bean.setTotalFamilies(cursor.getInt(cursor.getColumnIndex("f_family_member")));
                    beans.add(bean);
                }
                while (cursor.moveToNext());
                cursor.close();
            }
        }
        return beans;
    }


    public void deleteMembershipInfo(IncomeBean incomeBean) {
        App.getInstance().getContentResolver().delete(DBConstants.MEMBERSHIP_CONTENT_URI, "id = ?",
                new String[]{String.valueOf(incomeBean.getId())});
    }

    public void addSubsistenceInfo(IncomeBean incomeBean, boolean isAdd) {
        ContentValues values = new ContentValues();
        values.put("id", incomeBean.getId());
        values.put("is_synch", incomeBean.getIsSync());
        values.put("name", incomeBean.getGroupName());
        values.put("president_name", incomeBean.getPresidentName());
        values.put("f_family_member", incomeBean.getTotalFamilies());
        // The subsistence start date is stored in the current_date column.
        values.put("current_date", incomeBean.getSubsistenceStartDate());
        // The shared "Number" column here holds the total number of women, read back as an int.
        values.put("Number", incomeBean.getTotalNumberOfWomen());
        values.put("subsistence_name", incomeBean.getLivelihoodNames());
        // recordId links this subsistence row to its membership row. getSubsistenceInfo filters on
        // it.
        values.put("recordId", incomeBean.getMembershipId());
        if (isAdd)
            App.getInstance().getContentResolver().insert(DBConstants.SUBSISTENCE_CONTENT_URI, values);
        else
            App.getInstance().getContentResolver().update(DBConstants.SUBSISTENCE_CONTENT_URI, values, "id = ?",
                    new String[]{String.valueOf(incomeBean.getId())});
    }

    public ArrayList<IncomeBean> getSubsistenceInfo(String membershipId) {
        Cursor cursor;
        if (TextUtils.isEmpty(membershipId))
            cursor = App.getInstance().getContentResolver().query(DBConstants.SUBSISTENCE_CONTENT_URI, null, null, null, null);
        else
            cursor = App.getInstance().getContentResolver().query(DBConstants.SUBSISTENCE_CONTENT_URI, null, "recordId= ?", new String[]{membershipId}, null);
        return subsistenceInfo(cursor);
    }

    public ArrayList<IncomeBean> getPendingSubsistenceInfo() {
        Cursor cursor = App.getInstance().getContentResolver().query(DBConstants.SUBSISTENCE_CONTENT_URI, null, "is_synch = ?", new String[]{"false"}, null);
        return subsistenceInfo(cursor);
    }

    /**
     * Maps every subsistence row to an IncomeBean, including the start date, the number of women,
     * the livelihood names and the parent membership id.
     */
    private ArrayList<IncomeBean> subsistenceInfo(Cursor cursor) {

        ArrayList<IncomeBean> beans = new ArrayList<>();
        if (cursor != null && cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                do {
                    IncomeBean bean = new IncomeBean();
                    bean.setId(cursor.getString(cursor.getColumnIndex("id")));
                    bean.setIsSync(cursor.getString(cursor.getColumnIndex("is_synch")));
                    bean.setGroupName(cursor.getString(cursor.getColumnIndex("name")));
                    bean.setPresidentName(cursor.getString(cursor.getColumnIndex("president_name")));
                    bean.setTotalFamilies(cursor.getInt(cursor.getColumnIndex("f_family_member")));
                    bean.setSubsistenceStartDate(cursor.getString(cursor.getColumnIndex("current_date")));
                    bean.setTotalNumberOfWomen(cursor.getInt(cursor.getColumnIndex("Number")));
                    bean.setLivelihoodNames(cursor.getString(cursor.getColumnIndex("subsistence_name")));
                    bean.setMembershipId(cursor.getString(cursor.getColumnIndex("recordId")));
                    beans.add(bean);
                }
                while (cursor.moveToNext());
                cursor.close();
            }
        }
        return beans;
    }

    public void deleteSubsistenceInfo(IncomeBean incomeBean) {
        App.getInstance().getContentResolver().delete(DBConstants.SUBSISTENCE_CONTENT_URI, "id = ?",
                new String[]{String.valueOf(incomeBean.getId())});
    }

    /**
     * Writes the crop planning totals as five columns per season block. The kharip2021Impl block
     * stores used water where the other blocks store required water. isAdd false updates the row
     * with the same id.
     */
    public void addCropPlanningDetails(CropPlanningBean cropPlanningBean, boolean isAdd) {

        ContentValues values = new ContentValues();
        values.put("id", cropPlanningBean.getId());

        values.put("totalArea", cropPlanningBean.getTotalArea());

        values.put("unhaliTotalCultivationArea", cropPlanningBean.getUnhaliTotalCultivationArea());
        values.put("unhaliTotalDryLandArea", cropPlanningBean.getUnhaliTotalDryLandArea());
        values.put("unhaliTotalFloodArea", cropPlanningBean.getUnhaliTotalFloodArea());
        values.put("unhaliTotalDripArea", cropPlanningBean.getUnhaliTotalDripArea());
        values.put("unhaliTotalRequiredWater", cropPlanningBean.getUnhaliTotalRequiredWater());

        values.put("rabbiTotalCultivationArea", cropPlanningBean.getRabbiTotalCultivationArea());
        values.put("rabbiTotalDryLandArea", cropPlanningBean.getRabbiTotalDryLandArea());
        values.put("rabbiTotalFloodArea", cropPlanningBean.getRabbiTotalFloodArea());
        values.put("rabbiTotalDripArea", cropPlanningBean.getRabbiTotalDripArea());
        values.put("rabbiTotalRequiredWater", cropPlanningBean.getRabbiTotalRequiredWater());

        values.put("kharipTotalCultivationArea", cropPlanningBean.getKharipTotalCultivationArea());
        values.put("kharipTotalDryLandArea", cropPlanningBean.getKharipTotalDryLandArea());
        values.put("kharipTotalFloodArea", cropPlanningBean.getKharipTotalFloodArea());
        values.put("kharipTotalDripArea", cropPlanningBean.getKharipTotalDripArea());
        values.put("kharipTotalRequiredWater", cropPlanningBean.getKharipTotalRequiredWater());

        values.put("barmahiTotalCultivationArea", cropPlanningBean.getBarmahiTotalCultivationArea());
        values.put("barmahiTotalDryLandArea", cropPlanningBean.getBarmahiTotalDryLandArea());
        values.put("barmahiTotalFloodArea", cropPlanningBean.getBarmahiTotalFloodArea());
        values.put("barmahiTotalDripArea", cropPlanningBean.getBarmahiTotalDripArea());
        values.put("barmahiTotalRequiredWater", cropPlanningBean.getBarmahiTotalRequiredWater());

        values.put("kharip2021TotalCultivationArea", cropPlanningBean.getKharip2021TotalCultivationArea());
        values.put("kharip2021TotalDryLandArea", cropPlanningBean.getKharip2021TotalDryLandArea());
        values.put("kharip2021TotalFloodArea", cropPlanningBean.getKharip2021TotalFloodArea());
        values.put("kharip2021TotalDripArea", cropPlanningBean.getKharip2021TotalDripArea());
        values.put("kharip2021TotalRequiredWater", cropPlanningBean.getKharip2021TotalRequiredWater());

        values.put("kharip2021ImplTotalCultivationArea", cropPlanningBean.getKharip2021ImplTotalCultivationArea());
        values.put("kharip2021ImplTotalDryLandArea", cropPlanningBean.getKharip2021ImplTotalDryLandArea());
        values.put("kharip2021ImplTotalFloodArea", cropPlanningBean.getKharip2021ImplTotalFloodArea());
        values.put("kharip2021ImplTotalDripArea", cropPlanningBean.getKharip2021ImplTotalDripArea());
        values.put("kharip2021ImplTotalUsedWater", cropPlanningBean.getKharip2021ImplTotalUsedWater());


        if (isAdd) {
            App.getInstance().getContentResolver().insert(DBConstants.CROP_PLANNING_CONTENT_URI, values);
        } else
            App.getInstance().getContentResolver().update(DBConstants.CROP_PLANNING_CONTENT_URI, values, "id = ?",
                    new String[]{String.valueOf(cropPlanningBean.getId())});
    }

    /*
     * Thin wrapper over the app-wide ContentResolver. Every read and write goes through a content URI
     * from DBConstants and runs synchronously on the calling thread, so callers should keep these
     * calls off the main thread.
     */

    //get crop planning details by id
    public CropPlanningBean getCropPlanningDetails(String id) {
        CropPlanningBean cropPlanningBean = null;
        Cursor cursor = App.getInstance().getContentResolver().query(DBConstants.CROP_PLANNING_CONTENT_URI,
                null, "id= ?",
                new String[]{id}, null);

        // Each matching row replaces the bean built from the previous one, so the last row the
        // provider returns wins. When no row matches, the method returns null rather than an empty
        // bean.
        if (cursor != null && cursor.getCount() > 0 && cursor.moveToFirst()) {
            do {
                cropPlanningBean = new CropPlanningBean();
                cropPlanningBean.setId(cursor.getString(cursor.getColumnIndex("id")));
                cropPlanningBean.setTotalArea(cursor.getFloat(cursor.getColumnIndex("totalArea")));
                cropPlanningBean.setUnhaliTotalCultivationArea(cursor.getFloat(cursor.getColumnIndex("unhaliTotalCultivationArea")));
                cropPlanningBean.setUnhaliTotalDryLandArea(cursor.getFloat(cursor.getColumnIndex("unhaliTotalDryLandArea")));
                cropPlanningBean.setUnhaliTotalFloodArea(cursor.getFloat(cursor.getColumnIndex("unhaliTotalFloodArea")));
                cropPlanningBean.setUnhaliTotalDripArea(cursor.getFloat(cursor.getColumnIndex("unhaliTotalDripArea")));
                cropPlanningBean.setUnhaliTotalRequiredWater(cursor.getFloat(cursor.getColumnIndex("unhaliTotalRequiredWater")));


                cropPlanningBean.setRabbiTotalCultivationArea(cursor.getFloat(cursor.getColumnIndex("rabbiTotalCultivationArea")));
                cropPlanningBean.setRabbiTotalDryLandArea(cursor.getFloat(cursor.getColumnIndex("rabbiTotalDryLandArea")));
                cropPlanningBean.setRabbiTotalFloodArea(cursor.getFloat(cursor.getColumnIndex("rabbiTotalFloodArea")));
                cropPlanningBean.setRabbiTotalDripArea(cursor.getFloat(cursor.getColumnIndex("rabbiTotalDripArea")));
                cropPlanningBean.setRabbiTotalRequiredWater(cursor.getFloat(cursor.getColumnIndex("rabbiTotalRequiredWater")));


                cropPlanningBean.setKharipTotalCultivationArea(cursor.getFloat(cursor.getColumnIndex("kharipTotalCultivationArea")));
                cropPlanningBean.setKharipTotalDryLandArea(cursor.getFloat(cursor.getColumnIndex("kharipTotalDryLandArea")));
                cropPlanningBean.setKharipTotalFloodArea(cursor.getFloat(cursor.getColumnIndex("kharipTotalFloodArea")));
                cropPlanningBean.setKharipTotalDripArea(cursor.getFloat(cursor.getColumnIndex("kharipTotalDripArea")));
                cropPlanningBean.setKharipTotalRequiredWater(cursor.getFloat(cursor.getColumnIndex("kharipTotalRequiredWater")));


                cropPlanningBean.setBarmahiTotalCultivationArea(cursor.getFloat(cursor.getColumnIndex("barmahiTotalCultivationArea")));
                cropPlanningBean.setBarmahiTotalDryLandArea(cursor.getFloat(cursor.getColumnIndex("barmahiTotalDryLandArea")));
                cropPlanningBean.setBarmahiTotalFloodArea(cursor.getFloat(cursor.getColumnIndex("barmahiTotalFloodArea")));
                cropPlanningBean.setBarmahiTotalDripArea(cursor.getFloat(cursor.getColumnIndex("barmahiTotalDripArea")));
                cropPlanningBean.setBarmahiTotalRequiredWater(cursor.getFloat(cursor.getColumnIndex("barmahiTotalRequiredWater")));

                // The kharip2021 block holds the planned figures and the kharip2021Impl block
                // below holds the implemented ones. The Impl block stores used water rather than
                // required water, so its setter names differ on the last field.
                cropPlanningBean.setKharip2021TotalCultivationArea(cursor.getFloat(cursor.getColumnIndex("kharip2021TotalCultivationArea")));
                cropPlanningBean.setKharip2021TotalDryLandArea(cursor.getFloat(cursor.getColumnIndex("kharip2021TotalDryLandArea")));
                cropPlanningBean.setKharip2021TotalFloodArea(cursor.getFloat(cursor.getColumnIndex("kharip2021TotalFloodArea")));
                cropPlanningBean.setKharip2021TotalDripArea(cursor.getFloat(cursor.getColumnIndex("kharip2021TotalDripArea")));
                cropPlanningBean.setKharip2021TotalRequiredWater(cursor.getFloat(cursor.getColumnIndex("kharip2021TotalRequiredWater")));

                cropPlanningBean.setKharip2021ImplTotalCultivationArea(cursor.getFloat(cursor.getColumnIndex("kharip2021ImplTotalCultivationArea")));
                cropPlanningBean.setKharip2021ImplTotalDryLandArea(cursor.getFloat(cursor.getColumnIndex("kharip2021ImplTotalDryLandArea")));
                cropPlanningBean.setKharip2021ImplTotalFloodArea(cursor.getFloat(cursor.getColumnIndex("kharip2021ImplTotalFloodArea")));
                cropPlanningBean.setKharip2021ImplTotalDripArea(cursor.getFloat(cursor.getColumnIndex("kharip2021ImplTotalDripArea")));
                cropPlanningBean.setKharip2021ImplTotalUsedWater(cursor.getFloat(cursor.getColumnIndex("kharip2021ImplTotalUsedWater")));

            } while (cursor.moveToNext());
            cursor.close();
        }
        return cropPlanningBean;
    }

    /**
     * The id passed in is both the row to match and the value written to the id column, so the row
     * keeps the same id. Every listed column is overwritten, including with nulls the bean holds.
     */
    public void updateSurvey(SurveyBean surveyBean, String id) {

        ContentValues values = new ContentValues();

        values.put("id", id);
        values.put("Village", surveyBean.getVillage_id());
        values.put("UpacharcheNaav", surveyBean.getTreatment());
        values.put("sthan", surveyBean.getSthan());
        values.put("mojmaplatitude", surveyBean.getTreatment_no());
        values.put("lambi", surveyBean.getTreatment_LENGTH());
        values.put("rundi", surveyBean.getTreatment_Breadth());
        values.put("Kholi", surveyBean.getTreatment_Depth());
        values.put("PaaniSatha", surveyBean.getTreatment_WaterStorage());
        values.put("LangLath", surveyBean.getTreatment_LATLONG());
        values.put("Photo", surveyBean.getTreatment_Photo());
        values.put("Current_Condition", surveyBean.getCurrent_StructureCondition());
        values.put("Failure_Reason", surveyBean.getFailureReason());
        values.put("Niyojan_Id", surveyBean.getNiyojanId());
        values.put("is_synch", surveyBean.getIS_SYNCH());

        // If no row has this id, nothing is updated and no new row is created; addSurvey must be
        // used for new rows.
        App.getInstance().getContentResolver().update(DBConstants.SURVEY_CONTENT_URI, values, "id = ?", new String[]{String.valueOf(id)});
    }

    /**
     * The id comes from the bean, so the caller must supply it before inserting; this class never
     * generates one.
     */
    public void addSurvey(SurveyBean surveyBean) {
        ContentValues values = new ContentValues();

        values.put("id", surveyBean.getID());
        values.put("Village", surveyBean.getVillage_id());
        values.put("UpacharcheNaav", surveyBean.getTreatment());
        values.put("sthan", surveyBean.getSthan());
        values.put("mojmaplatitude", surveyBean.getTreatment_no());
        values.put("lambi", surveyBean.getTreatment_LENGTH());
        values.put("rundi", surveyBean.getTreatment_Breadth());
        values.put("Kholi", surveyBean.getTreatment_Depth());
        values.put("PaaniSatha", surveyBean.getTreatment_WaterStorage());
        values.put("LangLath", surveyBean.getTreatment_LATLONG());
        values.put("Photo", surveyBean.getTreatment_Photo());
        values.put("Current_Condition", surveyBean.getCurrent_StructureCondition());
        values.put("Failure_Reason", surveyBean.getFailureReason());
        values.put("is_synch", surveyBean.getIS_SYNCH());
        values.put("Niyojan_Id", surveyBean.getNiyojanId());

        App.getInstance().getContentResolver().insert(DBConstants.SURVEY_CONTENT_URI, values);
    }

    public void updateMeasurementDetails(MeasurementDetailsBean measurementDetailsBean) {

        ContentValues values = new ContentValues();

        // The row to update is chosen by the bean's ID, and that same ID is also written back to
        // the id column.
        values.put("id", measurementDetailsBean.getID());
        values.put("Shetkari_Name", measurementDetailsBean.getMEASUREMENT_SHETKARINAME());
        values.put("Village", measurementDetailsBean.getMEASUREMENT_VILLAGE_ID());
        values.put("Survey_Number", measurementDetailsBean.getMEASUREMENT_SRNO());
        values.put("Area_Under_Rabbi", measurementDetailsBean.getMEASUREMENT_AREA());
        values.put("Thibak_Before", measurementDetailsBean.getMEASUREMENT_BEFORE_COMP_THIBAK());
        values.put("Tushar_Before", measurementDetailsBean.getMEASUREMENT_BEFORE_COMP_TUSHAR());
        values.put("Mulching_Before", measurementDetailsBean.getMEASUREMENT_BEFORE_COMP_MULCHING_PAPER());
        values.put("BBF_Before", measurementDetailsBean.getMEASUREMENT_BEFORE_COMP_BBF());
        values.put("Biomass_Mulching_Before", measurementDetailsBean.getMEASUREMENT_BEFORE_COMP_BIOMASS());
        values.put("Season", measurementDetailsBean.getMEASUREMENT_PIK_TYPE());
        values.put("total_units", measurementDetailsBean.getMEASUREMENT_TOTAL_UNITS());
        values.put("is_synch", measurementDetailsBean.getIS_SYNCH());
        values.put("Latitude", measurementDetailsBean.getLATITUDE());
        values.put("Longitude", measurementDetailsBean.getLONGITUDE());
        values.put("Thibak_After", measurementDetailsBean.getMEASUREMENT_DURING_COMP_THIBAK());
        values.put("Tushar_After", measurementDetailsBean.getMEASUREMENT_DURING_COMP_TUSHAR());
        values.put("Mulching_After", measurementDetailsBean.getMEASUREMENT_DURING_COMP_MULCHING_PAPER());
        values.put("BBF_After", measurementDetailsBean.getMEASUREMENT_DURING_COMP_BBF());
        values.put("Biomass_Mulching_After", measurementDetailsBean.getMEASUREMENT_DURING_COMP_BIOMASS());
        values.put("JAArea", measurementDetailsBean.getMEASUREMENT_WATERSAVED_AREA());
        values.put("Soil_Testing_Done", measurementDetailsBean.getMEASUREMENT_IS_SOIL_TESTING_DONE());
        values.put("Soil_Type_Tested_Count", measurementDetailsBean.getMEASUREMENT_SOIL_TYPES_TESTED_COUNT());
        values.put("Soil_Testing_Count", measurementDetailsBean.getMEASUREMENT_SOIL_TESTED_AMOUNT());
        values.put("Compost_Pit_Type", measurementDetailsBean.getMEASUREMENT_COMPOST_PIT_TYPE());
        values.put("CPArea", measurementDetailsBean.getMEASUREMENT_COMPOST_PIT_TYPE_VALUE());
        values.put("Photo", measurementDetailsBean.getMEASUREMENT_PHOTO());


        // The return value of update is ignored, so an ID that matches no row fails silently.
        App.getInstance().getContentResolver().update(DBConstants.MEASUREMENT_CONTENT_URI, values, "id = ?", new String[]{String.valueOf(measurementDetailsBean.getID())});
    }

    public ArrayList<MojMapBean> getAllMojMapMachine(String treatment) {
        Cursor cursor = App.getInstance().getContentResolver().query(DBConstants.MOJMAP_MANPOWER_NEW_FORM_CONTENT_URI, null, "treatment = ?",
                new String[]{treatment}, null);
        ArrayList<MojMapBean> mMojMapManpowerBeans = null;
        // Callers always receive a list and never null. An empty list means nothing matched the
        // filter.
        if (cursor != null && cursor.getCount() > 0) {
            mMojMapManpowerBeans = getMojMapManpowerSaveData(cursor);
        } else {
            mMojMapManpowerBeans = new ArrayList<>();
        }

        return mMojMapManpowerBeans;
    }

    public ArrayList<MojMapBean> getAllMojMapEntries(String type) {
        Cursor cursor = App.getInstance().getContentResolver().query(DBConstants.MOJMAP_MANPOWER_NEW_FORM_CONTENT_URI, null, "type = ?",
                new String[]{type}, null);
        ArrayList<MojMapBean> mMojMapManpowerBeans = null;
        if (cursor != null && cursor.getCount() > 0) {
            mMojMapManpowerBeans = getMojMapManpowerSaveData(cursor);
        } else {
            mMojMapManpowerBeans = new ArrayList<>();
        }

        return mMojMapManpowerBeans;
    }


    public ArrayList<MojMapBean> getAllPendingMojMapMachine(String treatment) {

        // The sync flag is matched as the text "false". Only rows whose is_synch was stored as
        // that exact string count as pending, so writers must keep storing the flag in the same
        // form.
        Cursor cursor = App.getInstance().getContentResolver().query(DBConstants.MOJMAP_MANPOWER_NEW_FORM_CONTENT_URI, null, "treatment= ? AND is_synch= ?",
                new String[]{treatment, "false"}, null);

        ArrayList<MojMapBean> mMojMapManpowerBeans = null;
        if (cursor != null && cursor.getCount() > 0) {
            mMojMapManpowerBeans = getMojMapManpowerSaveData(cursor);
        } else {
            mMojMapManpowerBeans = new ArrayList<>();
        }

        return mMojMapManpowerBeans;
    }


    /**
     * Writes go to the machine form URI, while the MojMap read methods above query the manpower
     * form URI. A row saved here shows up in those reads only if both URIs resolve to the same
     * table.
     */
    public void addMojMapMachineSave(MojMapBean mojMapBean) {
        ContentValues values = new ContentValues();

        values.put("id", mojMapBean.getID());
        values.put("name", mojMapBean.getNAME());
        values.put("row_number", mojMapBean.getROW_NUMBER());
        values.put("hole_number", mojMapBean.getHOLE_NUMBER());
        values.put("type", mojMapBean.getTYPE());
        values.put("bandh_depth", mojMapBean.getBANDH_DEPTH());
        values.put("bandh_height", mojMapBean.getBANDH_HEIGHT());
        values.put("bandh_length", mojMapBean.getBANDH_LENGTH());
        values.put("bandh_number", mojMapBean.getBANDH_NUMBER());
        values.put("sign", mojMapBean.getSIGN());
        // The date is stored in the current_date column, and the readers above read it back from
        // that column into DATE.
        values.put("current_date", mojMapBean.getDATE());
        values.put("is_synch", mojMapBean.getIS_SYNCH());
        values.put("marks", mojMapBean.getMARKS());
        values.put("water_length", mojMapBean.getWATER_LENGTH());
        values.put("volume", mojMapBean.getVOLUME());
        values.put("photo_key", mojMapBean.getPHOTO_KEY());
        values.put("sthan", mojMapBean.getSTHAN());

        App.getInstance().getContentResolver().insert(DBConstants.MOJMAP_MACHINE_NEW_FORM_CONTENT_URI, values);
    }

    /**
     * This writes the same columns as addMojMapMachineSave, matched by the bean's ID. Any column
     * added to one of these two methods should be added to the other as well.
     */
    public void updateMojMapMachineSave(MojMapBean mojMapBean) {

        ContentValues values = new ContentValues();

        values.put("id", mojMapBean.getID());
        values.put("name", mojMapBean.getNAME());
        values.put("row_number", mojMapBean.getROW_NUMBER());
        values.put("hole_number", mojMapBean.getHOLE_NUMBER());
        values.put("type", mojMapBean.getTYPE());
        values.put("bandh_depth", mojMapBean.getBANDH_DEPTH());
        values.put("bandh_height", mojMapBean.getBANDH_HEIGHT());
        values.put("bandh_length", mojMapBean.getBANDH_LENGTH());
        values.put("bandh_number", mojMapBean.getBANDH_NUMBER());
        values.put("sign", mojMapBean.getSIGN());
        values.put("current_date", mojMapBean.getDATE());
        values.put("is_synch", mojMapBean.getIS_SYNCH());
        values.put("marks", mojMapBean.getMARKS());
        values.put("water_length", mojMapBean.getWATER_LENGTH());
        values.put("volume", mojMapBean.getVOLUME());
        values.put("photo_key", mojMapBean.getPHOTO_KEY());
        values.put("sthan", mojMapBean.getSTHAN());

        App.getInstance().getContentResolver().update(DBConstants.MOJMAP_MACHINE_NEW_FORM_CONTENT_URI, values, "id = ?", new String[]{String.valueOf(mojMapBean.getID())});
    }

    public NiyojanPlanningBean getNiyojan(String id) {

        Cursor cursor = App.getInstance().getContentResolver().query(DBConstants.NIYOJAN_PLAAING_NEW_FORM_CONTENT_URI, null,
                "id = ?",
                new String[]{id}, null);

        // Unlike getCropPlanningDetails, this always returns a bean, and a blank one when nothing
        // matches. Callers must test a field such as the ID to tell a found row from no row.
        NiyojanPlanningBean niyojanPlanningBean = new NiyojanPlanningBean();
        if (cursor != null && cursor.getCount() > 0 && cursor.moveToFirst()) {
            do {
                // Rows with a null or empty id are skipped, so they never overwrite data taken
                // from an earlier row. The bean ends up holding the last row that has a non-empty
                // id.
                if (!TextUtils.isEmpty(cursor.getString(cursor.getColumnIndex("id")))) {
                    niyojanPlanningBean.setID(cursor.getString(cursor.getColumnIndex("id")));
                    niyojanPlanningBean.setTYPE(cursor.getString(cursor.getColumnIndex("type")));
                    niyojanPlanningBean.setOWNER_NAME(cursor.getString(cursor.getColumnIndex("owner_name")));
                    niyojanPlanningBean.setUNIT(cursor.getString(cursor.getColumnIndex("unit")));
                    niyojanPlanningBean.setIS_SYNCH(cursor.getString(cursor.getColumnIndex("is_synch")));
                    niyojanPlanningBean.setPHOTO_KEY(cursor.getString(cursor.getColumnIndex("photo_key")));
                    niyojanPlanningBean.setSIGN(cursor.getString(cursor.getColumnIndex("sign")));
                    niyojanPlanningBean.setPLACE(cursor.getString(cursor.getColumnIndex("place")));
                    niyojanPlanningBean.setDATE(cursor.getString(cursor.getColumnIndex("current_date")));
                    niyojanPlanningBean.setTREATMENT(cursor.getString(cursor.getColumnIndex("treatment")));
                    niyojanPlanningBean.setSANDPANI_TYPE(cursor.getString(cursor.getColumnIndex("sandpani_type")));
                    niyojanPlanningBean.setLATITUDE(cursor.getString(cursor.getColumnIndex("latitude")));
                    niyojanPlanningBean.setLONGITUDE(cursor.getString(cursor.getColumnIndex("longitude")));
                    niyojanPlanningBean.setGroupNumber(cursor.getString(cursor.getColumnIndex("groupNumber")));
                }
            } while (cursor.moveToNext());
            cursor.close();
        }

        return niyojanPlanningBean;
    }

    /**
     * Shared row mapper for the MojMap queries. Every column named below must exist in the
     * provider's projection, because getColumnIndex returns -1 for a missing column and the getter
     * is then called with that index. The cursor is closed here only when it had rows.
     */
    private ArrayList<MojMapBean> getMojMapManpowerSaveData(Cursor cursor) {
        ArrayList<MojMapBean> mMojMapManpowerBeans = new ArrayList<>();
        if (cursor != null) {
            if (cursor.getCount() > 0) {

                if (cursor.moveToFirst()) {
                    do {
                        MojMapBean mojMapManpowerBean = new MojMapBean();

                        mojMapManpowerBean.setID(cursor.getString(cursor.getColumnIndex("id")));
                        mojMapManpowerBean.setNAME(cursor.getString(cursor.getColumnIndex("name")));
                        mojMapManpowerBean.setTYPE(cursor.getString(cursor.getColumnIndex("type")));
                        mojMapManpowerBean.setSIGN(cursor.getString(cursor.getColumnIndex("sign")));
                        mojMapManpowerBean.setBANDH_NUMBER(cursor.getString(cursor.getColumnIndex("bandh_number")));
                        mojMapManpowerBean.setBANDH_LENGTH(cursor.getString(cursor.getColumnIndex("bandh_length")));
                        mojMapManpowerBean.setBANDH_HEIGHT(cursor.getString(cursor.getColumnIndex("bandh_height")));
                        mojMapManpowerBean.setWATER_LENGTH(cursor.getString(cursor.getColumnIndex("water_length")));
                        mojMapManpowerBean.setVOLUME(cursor.getString(cursor.getColumnIndex("volume")));
                        mojMapManpowerBean.setBANDH_DEPTH(cursor.getString(cursor.getColumnIndex("bandh_depth")));
                        mojMapManpowerBean.setIS_SYNCH(cursor.getString(cursor.getColumnIndex("is_synch")));
                        mojMapManpowerBean.setDATE(cursor.getString(cursor.getColumnIndex("current_date")));
                        mojMapManpowerBean.setROW_NUMBER(cursor.getString(cursor.getColumnIndex("row_number")));
                        mojMapManpowerBean.setHOLE_NUMBER(cursor.getString(cursor.getColumnIndex("hole_number")));
                        mojMapManpowerBean.setMARKS(cursor.getString(cursor.getColumnIndex("marks")));
                        mojMapManpowerBean.setPHOTO_KEY(cursor.getString(cursor.getColumnIndex("photo_key")));
                        mojMapManpowerBean.setSTHAN(cursor.getString(cursor.getColumnIndex("sthan")));
                        mojMapManpowerBean.setUNIT(cursor.getString(cursor.getColumnIndex("unit")));
                        mojMapManpowerBean.setPLANINGID(cursor.getString(cursor.getColumnIndex("planingid")));
                        mojMapManpowerBean.setTREATMENT(cursor.getString(cursor.getColumnIndex("treatment")));
                        mojMapManpowerBean.setSANDPANI_TYPE(cursor.getString(cursor.getColumnIndex("sandpani_type")));
                        mojMapManpowerBean.setLATITUDE(cursor.getString(cursor.getColumnIndex("latitude")));
                        mojMapManpowerBean.setLONGITUDE(cursor.getString(cursor.getColumnIndex("longitude")));
                        // is_bjswork is the only column read as an int; all the others are read as
                        // strings, whatever type the table stores them as.
                        mojMapManpowerBean.setIS_BJSWORK(cursor.getInt(cursor.getColumnIndex("is_bjswork")));
                        mojMapManpowerBean.setVILLAGE(cursor.getString(cursor.getColumnIndex("village")));

                        // measurement_unit is a separate column from unit above, and each one
                        // fills its own field on the bean.
                        mojMapManpowerBean.setMeasurementUnit(cursor.getString(cursor.getColumnIndex("measurement_unit")));

                        mMojMapManpowerBeans.add(mojMapManpowerBean);
                    } while (cursor.moveToNext());
                }
                cursor.close();
            }
        }

        return mMojMapManpowerBeans;
    }

    //get all niyojan planning entries, newest first
    public ArrayList<NiyojanPlanningBean> getAllNiyojanPlanning() {
        ArrayList<NiyojanPlanningBean> mNiyojanFormArrayList = null;
        // The newest-first order rests on sorting by the id column, so it follows whatever
        // ordering that column's stored values give.
        Cursor cursor = App.getInstance().getContentResolver().query(DBConstants.NIYOJAN_PLAAING_NEW_FORM_CONTENT_URI, null, null, null,
                "id DESC");

        mNiyojanFormArrayList = getPlanningData(cursor);

        return mNiyojanFormArrayList;
    }

    public ArrayList<NiyojanPlanningBean> getAllNiyojanPlanning(String type, String ownerName) {
        ArrayList<NiyojanPlanningBean> mNiyojanFormArrayList = null;

        Cursor cursor = null;

        // Both filters together take priority. An empty string counts the same as null, so a blank
        // owner name together with a type falls through to the type-only query.
        if (type != null && type.length() > 0 && ownerName != null && ownerName.length() > 0) {

            cursor = App.getInstance().getContentResolver().query(DBConstants.NIYOJAN_PLAAING_NEW_FORM_CONTENT_URI, null,
                    "type=? AND owner_name=?", new String[]{type, ownerName},
                    "id DESC");
        } else if ((ownerName != null && ownerName.length() > 0)) {
            // The owner name is checked before the type, so with only one of the two set, exactly
            // one single-column query runs.
            cursor = App.getInstance().getContentResolver().query(DBConstants.NIYOJAN_PLAAING_NEW_FORM_CONTENT_URI, null, "owner_name= ?",
                    new String[]{ownerName}, "id DESC");

        } else if ((type != null && type.length() > 0)) {
            cursor = App.getInstance().getContentResolver().query(DBConstants.NIYOJAN_PLAAING_NEW_FORM_CONTENT_URI, null, "type= ?",
                    new String[]{type}, "id DESC");

        }
        // with neither filter set the cursor stays null
        mNiyojanFormArrayList = getPlanningData(cursor);

        return mNiyojanFormArrayList;
    }

    public ArrayList<NiyojanPlanningBean> getDistinctNiyojanPlanning() {
        ArrayList<NiyojanPlanningBean> mNiyojanFormArrayList = null;
        // the selection closes the WHERE parenthesis early to append a GROUP BY on type
        Cursor cursor = App.getInstance().getContentResolver().query(DBConstants.NIYOJAN_PLAAING_NEW_FORM_CONTENT_URI, null, "type IS NOT NULL) GROUP BY ( type", null, null);

        mNiyojanFormArrayList = getPlanningData(cursor);

        return mNiyojanFormArrayList;
    }

    /*
     * Reads locally saved form rows through the app's ContentResolver and turns each row into its
     * bean. Columns are looked up by name, so their order in the table does not matter, but each name
     * here must match the table column exactly. A missing name makes getColumnIndex return -1 and the
     * read on that index fails.
     */

    /**
     * Maps every row of the cursor to a NiyojanPlanningBean, in cursor order. Returns an empty
     * list, never null, when the cursor is null or has no rows.
     */
    private ArrayList<NiyojanPlanningBean> getPlanningData(Cursor mCur) {

        ArrayList<NiyojanPlanningBean> mAll = new ArrayList<NiyojanPlanningBean>();
        // Any exception while mapping is caught and printed, so the caller gets the rows read up
        // to that point rather than an error.
        try {
            if (mCur != null && mCur.getCount() > 0) {
                // moveToFirst is still checked, because its false result is what ends the read
                // before any column access.
                if (mCur.moveToFirst()) {
                    do {
                        NiyojanPlanningBean mNiyojan = new NiyojanPlanningBean();
                        mNiyojan.setID(mCur.getString(mCur.getColumnIndex("id")));
                        mNiyojan.setTYPE(mCur.getString(mCur.getColumnIndex("type")));
                        mNiyojan.setOWNER_NAME(mCur.getString(mCur.getColumnIndex("owner_name")));
                        mNiyojan.setUNIT(mCur.getString(mCur.getColumnIndex("unit")));
                        mNiyojan.setIS_SYNCH(mCur.getString(mCur.getColumnIndex("is_synch")));
                        mNiyojan.setPHOTO_KEY(mCur.getString(mCur.getColumnIndex("photo_key")));
                        mNiyojan.setSIGN(mCur.getString(mCur.getColumnIndex("sign")));
                        mNiyojan.setPLACE(mCur.getString(mCur.getColumnIndex("place")));
                        mNiyojan.setDATE(mCur.getString(mCur.getColumnIndex("current_date")));
                        mNiyojan.setTREATMENT(mCur.getString(mCur.getColumnIndex("treatment")));
                        mNiyojan.setSANDPANI_TYPE(mCur.getString(mCur.getColumnIndex("sandpani_type")));
                        mNiyojan.setLATITUDE(mCur.getString(mCur.getColumnIndex("latitude")));
                        mNiyojan.setLONGITUDE(mCur.getString(mCur.getColumnIndex("longitude")));
                        mNiyojan.setSANDPANI_TYPE_SHOSKHADDA(mCur.getString(mCur.getColumnIndex("shoshkhaddaUnit")));
                        mNiyojan.setSANDPANI_TYPE_PARAS(mCur.getString(mCur.getColumnIndex("parasbaghUnit")));
                        mNiyojan.setSANDPANI_TYPE_PUBLIC_PARAS(mCur.getString(mCur.getColumnIndex("publicParasbaghUnit")));
                        mNiyojan.setSANDPANI_TYPE_PUBLIC_SHOSKHADDA(mCur.getString(mCur.getColumnIndex("collectiveShoshkhaddaUnit")));
                        // The TotalUnits, groupNumber and unit-count columns use mixed naming
                        // styles; keep each name exactly as the table spells it.
                        mNiyojan.setPlannedTotalUnits(mCur.getString(mCur.getColumnIndex("TotalUnits")));
                        mNiyojan.setGroupNumber(mCur.getString(mCur.getColumnIndex("groupNumber")));
                        mNiyojan.setTotalObligationArea(mCur.getString(mCur.getColumnIndex("total_obligation_area")));
                        mNiyojan.setTotalAreaCovered(mCur.getString(mCur.getColumnIndex("total_area_covered")));

                        mAll.add(mNiyojan);
                    } while (mCur.moveToNext());
                }

                // The cursor is closed here only on the non-empty path, after the loop has
                // consumed every row.
                mCur.close();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return mAll;
    }

    /**
     * Deletes only the manpower row whose id column equals the bean's id, passed as a bound
     * argument rather than concatenated into the where clause.
     */
    public void deleteMojMapManpowerSave(MojMapBean mMojMap) {
        App.getInstance().getContentResolver().delete(DBConstants.MOJMAP_MANPOWER_NEW_FORM_CONTENT_URI,
                "id = ?",
                new String[]{String.valueOf(mMojMap.getID())});
    }

    /**
     * Counts every survey row, synced or not. Returns 0 when the query gives a null cursor or no
     * rows.
     */
    public int getCntSurvey() {

        int totalSurveyCnt = 0;
        Cursor mCur = App.getInstance().getContentResolver().query(DBConstants.SURVEY_CONTENT_URI, null, null, null, null);
        if (mCur != null) {
            totalSurveyCnt = mCur.getCount();
            mCur.close();
        }

        return totalSurveyCnt;
    }


    /**
     * Pending planning rows are those whose is_synch text equals "false". Rows holding any other
     * value, including null, are left out.
     */
    public ArrayList<NiyojanPlanningBean> getAllNiyojanSynchPlanning() {
        Cursor mCur = App.getInstance()
                .getContentResolver()
                .query(DBConstants.NIYOJAN_PLAAING_NEW_FORM_CONTENT_URI, null, "is_synch = ?", new String[]{"false"}, null);

        return getPlanningData(mCur);
    }

    /**
     * Uses the same "false" text filter on is_synch as the other pending-row queries, then hands
     * the cursor to the repair mapper.
     */
    public ArrayList<NiyojanRepairBean> getAllNiyojanSynchRepairForm() {
        Cursor mCur = App
                .getInstance()
                .getContentResolver()
                .query(DBConstants.NIYOJAN_REPAIR_NEW_FORM_CONTENT_URI, null, "is_synch = ?",
                        new String[]{"false"}, null);
        return getNiyojanRepairData(mCur);
    }

    /**
     * Same empty and null handling as the other mappers: an empty list comes back when there is
     * nothing to read. Unlike getPlanningData, nothing here catches exceptions, so a failed column
     * read reaches the caller.
     */
    private ArrayList<NiyojanRepairBean> getNiyojanRepairData(Cursor mCur) {

        ArrayList<NiyojanRepairBean> mAll = new ArrayList<>();
        if (mCur != null && mCur.getCount() > 0)
            if (mCur.moveToFirst()) {
                do {
                    NiyojanRepairBean mNiyojan = new NiyojanRepairBean();
                    mNiyojan.setREPAIR_ID(mCur.getString(mCur.getColumnIndex("repair_id")));
                    mNiyojan.setREPAIR_PLACE(mCur.getString(mCur.getColumnIndex("repair_place")));
                    mNiyojan.setREPAIR_OWNER_NAME(mCur.getString(mCur.getColumnIndex("repair_owner_name")));
                    mNiyojan.setREPAIR_OWNER(mCur.getString(mCur.getColumnIndex("repair_owner")));
                    mNiyojan.setREPAIR_TYPENAME(mCur
                            .getString(mCur.getColumnIndex("repair_typename")));
                    mNiyojan.setREPAIR_TYPEDRAWBACK(mCur.getString(mCur.getColumnIndex("repair_typedrawback")));
                    mNiyojan.setIS_SYNCH(mCur.getString(mCur.getColumnIndex("is_synch")));
                    mNiyojan.setDATE(mCur.getString(mCur.getColumnIndex("current_date")));
                    mNiyojan.setREPAIR_DONE(mCur.getString(mCur.getColumnIndex("repair_done")));
                    mNiyojan.setTYPE(mCur.getString(mCur.getColumnIndex("type")));
                    mNiyojan.setNIYOJAN_LAT(mCur.getString(mCur.getColumnIndex("niyojanlatitude")));
                    mNiyojan.setNIYOJAN_LNG(mCur.getString(mCur.getColumnIndex("niyojanlongitude")));
                    mNiyojan.setMOJMAP_LAT(mCur.getString(mCur.getColumnIndex("mojmaplatitude")));
                    mNiyojan.setMOJMAP_LNG(mCur.getString(mCur.getColumnIndex("mojmaplongitude")));
                    // is_bjswork is read with getInt, unlike the text columns around it, so the
                    // bean holds it as a number.
                    mNiyojan.setIs_BJSWORK(mCur.getInt(mCur.getColumnIndex("is_bjswork")));
                    mNiyojan.setREPAIR_VILLAGE(mCur.getString(mCur.getColumnIndex("repair_village")));
                    mNiyojan.setSurveyId(mCur.getString(mCur.getColumnIndex("survey_id")));
                    mAll.add(mNiyojan);
                } while (mCur.moveToNext());
                mCur.close();
            }
        return mAll;
    }

    /**
     * Returns a fresh empty list when the cursor is null or empty, so callers can iterate without
     * a null check.
     */
    public ArrayList<MojMapSoilTestingBean> getAllSynchMojMapSoilTestingForm() {

        Cursor mCur = App.getInstance()
                .getContentResolver()
                .query(DBConstants.MOJMAP_SOIL_TESTING_NEW_FORM_CONTENT_URI, null,
                        "is_synch = ?", new String[]{"false"}, null);
        // This count check repeats the one inside the mapper. It only decides whether to call the
        // mapper or return an empty list.
        if (mCur != null) {
            if (mCur.getCount() > 0) {
                return getMojMapSoilTestingFormData(mCur);
            }
        }
        return new ArrayList<>();
    }

    /**
     * Maps soil-testing rows in cursor order. Area and count stay as strings exactly as stored; no
     * numeric parsing happens here.
     */
    private ArrayList<MojMapSoilTestingBean> getMojMapSoilTestingFormData(Cursor mCur) {

        ArrayList<MojMapSoilTestingBean> mAll = new ArrayList<MojMapSoilTestingBean>();
        if (mCur != null) {
            if (mCur.getCount() > 0) {
                if (mCur.moveToFirst()) {
                    do {
                        MojMapSoilTestingBean mSoilTesting = new MojMapSoilTestingBean();
                        mSoilTesting.setSoilTesting_ID(mCur.getString(mCur.getColumnIndex("soiltesting_id")));
                        mSoilTesting.setSoilTesting_Area(mCur.getString(mCur.getColumnIndex("soiltesting_area")));
                        mSoilTesting.setSoilTesting_Count(mCur.getString(mCur.getColumnIndex("soiltesting_count")));
                        mSoilTesting.setSoilTesting_Owner(mCur.getString(mCur.getColumnIndex("soiltesting_owner")));
                        mSoilTesting.setIS_SYNCH(mCur.getString(mCur.getColumnIndex("is_synch")));
                        mSoilTesting.setDATE(mCur.getString(mCur.getColumnIndex("current_date")));
                        mAll.add(mSoilTesting);
                    } while (mCur.moveToNext());

                }

                mCur.close();
            }

        }
        return mAll;
    }

    /**
     * Same flow as the soil-testing query: pending rows only, and an empty list when there are
     * none.
     */
    public ArrayList<MojMapCompostPitsBean> getAllSynchMojMapCompostpitsForm () {

        Cursor mCur = App.getInstance()
                .getContentResolver()
                .query(DBConstants.MOJMAP_COMPOSTPITS_NEW_FORM_CONTENT_URI, null,
                        "is_synch = ?", new String[]{"false"}, null);
        if (mCur != null) {
            if (mCur.getCount() > 0) {
                return getMojMapCompostpitsFormData(mCur);
            }
        }
        return new ArrayList<>();
    }

    /**
     * Maps compost-pit rows in cursor order. Area and count are copied as raw strings.
     */
    private ArrayList<MojMapCompostPitsBean> getMojMapCompostpitsFormData(Cursor mCur) {

        ArrayList<MojMapCompostPitsBean> mAll = new ArrayList<MojMapCompostPitsBean>();
        if (mCur != null) {
            if (mCur.getCount() > 0) {
                if (mCur.moveToFirst()) {
                    do {
                        MojMapCompostPitsBean mCompostPits = new MojMapCompostPitsBean();
                        mCompostPits.setCompostPits_ID(mCur.getString(mCur.getColumnIndex("compostpits_id")));
                        mCompostPits.setCompostPits_Area(mCur.getString(mCur.getColumnIndex("compostpits_area")));
                        mCompostPits.setCompostPits_Count(mCur.getString(mCur.getColumnIndex("compostpits_count")));
                        mCompostPits.setCompostPits_Owner(mCur.getString(mCur.getColumnIndex("compostpits_owner")));
                        mCompostPits.setIS_SYNCH(mCur.getString(mCur.getColumnIndex("is_synch")));
                        mCompostPits.setDATE(mCur.getString(mCur.getColumnIndex("current_date")));
                        mAll.add(mCompostPits);
                    } while (mCur.moveToNext());

                }

                mCur.close();
            }

        }
        return mAll;
    }

    /**
     * Queries and maps in one method. Each row carries two parallel sets of six irrigation values,
     * and the niyojit_ columns mirror the plain ones name for name.
     */
    public ArrayList<MojMapWaterSaveBean> getAllSynchMojMapWaterSave () {

        ArrayList<MojMapWaterSaveBean> mAll = new ArrayList<MojMapWaterSaveBean>();
        Cursor mCur = App
                .getInstance()
                .getContentResolver()
                .query(DBConstants.MOJMAP_WTAER_SAVE_NEW_FORM_CONTENT_URI, null, "is_synch = ?",
                        new String[]{"false"}, null);
        if (mCur != null)
            if (mCur.getCount() > 0) {
                if (mCur.moveToFirst()) {
                    do {
                        MojMapWaterSaveBean mMojMap = new MojMapWaterSaveBean();
                        mMojMap.setID(mCur.getString(mCur.getColumnIndex("id")));
                        mMojMap.setNAME(mCur.getString(mCur.getColumnIndex("name")));
                        mMojMap.setAREA1(mCur.getString(mCur.getColumnIndex("area1")));
                        mMojMap.setAREA2(mCur.getString(mCur.getColumnIndex("area2")));
                        mMojMap.setTHIBAK_SINCHAN(mCur.getString(mCur
                                .getColumnIndex("thibak_sinchan")));
                        mMojMap.setTUSHAR_SINCHAN(mCur.getString(mCur
                                .getColumnIndex("tushar_sinchan")));
                        mMojMap.setMALCHING_SINCHAN(mCur.getString(mCur
                                .getColumnIndex("malching_sinchan")));
                        mMojMap.setSHEDNET_SINCHAN(mCur.getString(mCur
                                .getColumnIndex("shednet_sinchan")));
                        mMojMap.setHARIT_SINCHAN(mCur.getString(mCur
                                .getColumnIndex("harit_sinchan")));
                        mMojMap.setBBF_SINCHAN(mCur.getString(mCur
                                .getColumnIndex("bbf_sinchan")));
                        mMojMap.setIS_SYNCH(mCur.getString(mCur.getColumnIndex("is_synch")));
                        mMojMap.setDATE(mCur.getString(mCur.getColumnIndex("current_date")));
                        mMojMap.setTREATMENT(mCur.getString(mCur.getColumnIndex("treatment")));
                        mMojMap.setPHOTO_KEY(mCur.getString(mCur.getColumnIndex("photo_key")));

                        // Second set of the same six fields, read from the niyojit_-prefixed
                        // columns. Keep the two sets in the same order when adding a field.
                        mMojMap.setNIYOJIT_THIBAK_SINCHAN(mCur.getString(mCur
                                .getColumnIndex("niyojit_thibak_sinchan")));
                        mMojMap.setNIYOJIT_TUSHAR_SINCHAN(mCur.getString(mCur
                                .getColumnIndex("niyojit_tushar_sinchan")));
                        mMojMap.setNIYOJIT_MALCHING_SINCHAN(mCur.getString(mCur
                                .getColumnIndex("niyojit_malching_sinchan")));
                        mMojMap.setNIYOJIT_SHEDNET_SINCHAN(mCur.getString(mCur
                                .getColumnIndex("niyojit_shednet_sinchan")));
                        mMojMap.setNIYOJIT_HARIT_SINCHAN(mCur.getString(mCur
                                .getColumnIndex("niyojit_harit_sinchan")));
                        mMojMap.setNIYOJIT_BBF_SINCHAN(mCur.getString(mCur
                                .getColumnIndex("niyojit_bbf_sinchan")));


                        mAll.add(mMojMap);
                    } while (mCur.moveToNext());

                }
                mCur.close();
            }

        return mAll;
    }

    /**
     * Hands a non-empty pending cursor to getMojMapManpowerSaveData. Otherwise returns a new empty
     * list.
     */
    public ArrayList<MojMapBean> getAllSynchMojMapManpoweSave() {
        Cursor mCur = App.getInstance()
                .getContentResolver()
                .query(DBConstants.MOJMAP_MANPOWER_NEW_FORM_CONTENT_URI, null,
                        "is_synch = ?", new String[]{"false"}, null);
        if (mCur != null && mCur.getCount() > 0) {
            return getMojMapManpowerSaveData(mCur);
        }

        return new ArrayList<>();
    }

    /**
     * Maps survey rows. Fields are filled from the column names exactly as written here, and
     * is_synch is copied as text.
     */
    private ArrayList<SurveyBean> getSurveyData(Cursor mCur) {

        ArrayList<SurveyBean> mAll = new ArrayList<SurveyBean>();
        if (mCur != null) {
            if (mCur.getCount() > 0) {
                if (mCur.moveToFirst()) {
                    do {
                        SurveyBean mSurvey = new SurveyBean();
                        mSurvey.setID(mCur.getString(mCur.getColumnIndex("id")));
                        mSurvey.setVillage_id(mCur.getString(mCur.getColumnIndex("Village")));
                        mSurvey.setTreatment(mCur.getString(mCur.getColumnIndex("UpacharcheNaav")));
                        mSurvey.setTreatment_cnt(mCur.getString(mCur.getColumnIndex("niyojanlongitude")));
                        mSurvey.setTreatment_no(mCur.getString(mCur.getColumnIndex("mojmaplatitude")));
                        mSurvey.setTreatment_LENGTH(mCur.getString(mCur.getColumnIndex("lambi")));
                        mSurvey.setTreatment_Breadth(mCur.getString(mCur.getColumnIndex("rundi")));
                        mSurvey.setTreatment_Depth(mCur.getString(mCur.getColumnIndex("Kholi")));
                        mSurvey.setTreatment_WaterStorage(mCur.getString(mCur.getColumnIndex("PaaniSatha")));
                        mSurvey.setTreatment_LATLONG(mCur.getString(mCur.getColumnIndex("LangLath")));
                        mSurvey.setTreatment_Photo(mCur.getString(mCur.getColumnIndex("Photo")));
                        mSurvey.setCurrent_StructureCondition(mCur.getString(mCur.getColumnIndex("Current_Condition")));
                        mSurvey.setFailureReason(mCur.getString(mCur.getColumnIndex("Failure_Reason")));
                        mSurvey.setSthan(mCur.getString(mCur.getColumnIndex("sthan")));
                        mSurvey.setIS_SYNCH(mCur.getString(mCur.getColumnIndex("is_synch")));
                        mSurvey.setNiyojanId(mCur.getString(mCur.getColumnIndex("Niyojan_Id")));
                        mAll.add(mSurvey);
                    } while (mCur.moveToNext());

                }

                mCur.close();
            }

        }
        return mAll;
    }

    /**
     * Maps upakram rows. The three photo columns are copied one by one into their own fields, and
     * is_bjswork is read as an int.
     */
    private ArrayList<NewUpakramBean> getNewUpakramData(Cursor mCur) {

        ArrayList<NewUpakramBean> mAll = new ArrayList<>();
        if (mCur != null) {
            if (mCur.getCount() > 0) {
                if (mCur.moveToFirst()) {
                    do {
                        NewUpakramBean mNewBean = new NewUpakramBean();
                        mNewBean.setID(mCur.getString(mCur.getColumnIndex("id")));
                        mNewBean.setNEWUPAKRAM_VILLAGE_ID(mCur
                                .getString(mCur.getColumnIndex("Village")));
                        mNewBean.setNEWUPAKRAM_NAME(mCur.getString(mCur
                                .getColumnIndex("Upakram_Name")));
                        mNewBean.setNEWUPAKRAM_DESCRIPTION(mCur.getString(mCur
                                .getColumnIndex("Upakram_Description")));
                        mNewBean.setNEWUPAKRAM_PHOTO1(mCur.getString(mCur
                                .getColumnIndex("Photo_1")));
                        mNewBean.setNEWUPAKRAM_PHOTO2(mCur.getString(mCur
                                .getColumnIndex("Photo_2")));
                        mNewBean.setNEWUPAKRAM_PHOTO3(mCur.getString(mCur
                                .getColumnIndex("Photo_3")));
                        mNewBean.setNEWUPAKRAM_LAT(mCur.getString(mCur
                                .getColumnIndex("Latitude")));
                        mNewBean.setNEWUPAKRAM_LONG(mCur.getString(mCur
                                .getColumnIndex("Longitude")));
                        mNewBean.setNEWUPAKRAM_IS_SYNC(mCur.getString(mCur
                                .getColumnIndex("is_synch")));
                        mNewBean.setIs_BJSWORK(mCur.getInt(mCur
                                .getColumnIndex("is_bjswork")));
                        mAll.add(mNewBean);
                    } while (mCur.moveToNext());

                }

                mCur.close();
            }

        }
        return mAll;
    }

    /**
     * Reads pending measurement rows straight from the query, using the same "false" text filter
     * on is_synch. Before and After values for each method go into separate BEFORE and DURING
     * fields.
     */
    public ArrayList<MeasurementDetailsBean> getAllMeasurementSync(){

        ArrayList<MeasurementDetailsBean> mAll = new ArrayList<>();

        Cursor mCur = App.getInstance().getContentResolver().query(
                DBConstants.MEASUREMENT_CONTENT_URI, null, "is_synch = ?",
                new String[]{"false"}, null);

        // Guards the loop so a null cursor or one with no rows yields an empty list.
        if(mCur != null && mCur.getCount() > 0){

            if (mCur.moveToFirst()) {
                do {
                    MeasurementDetailsBean measureBean = new MeasurementDetailsBean();

                    measureBean.setID(mCur.getString(mCur.getColumnIndex("id")));
                    measureBean.setMEASUREMENT_VILLAGE_ID(mCur.getString(mCur.getColumnIndex("Village")));
                    measureBean.setMEASUREMENT_SHETKARINAME(mCur.getString(mCur.getColumnIndex("Shetkari_Name")));
                    measureBean.setMEASUREMENT_SRNO(mCur.getString(mCur.getColumnIndex("Survey_Number")));
                    measureBean.setMEASUREMENT_AREA(mCur.getString(mCur.getColumnIndex("Area_Under_Rabbi")));
                    measureBean.setMEASUREMENT_BEFORE_COMP_THIBAK(mCur.getString(mCur.getColumnIndex("Thibak_Before")));
                    measureBean.setMEASUREMENT_BEFORE_COMP_TUSHAR(mCur.getString(mCur.getColumnIndex("Tushar_Before")));
                    measureBean.setMEASUREMENT_BEFORE_COMP_MULCHING_PAPER(mCur.getString(mCur.getColumnIndex("Mulching_Before")));
                    measureBean.setMEASUREMENT_BEFORE_COMP_BBF(mCur.getString(mCur.getColumnIndex("BBF_Before")));
                    measureBean.setMEASUREMENT_BEFORE_COMP_BIOMASS(mCur.getString(mCur.getColumnIndex("Biomass_Mulching_Before")));
                    measureBean.setMEASUREMENT_TOTAL_UNITS(mCur.getString(mCur.getColumnIndex("total_units")));
                    measureBean.setMEASUREMENT_PIK_TYPE(mCur.getString(mCur.getColumnIndex("Season")));
                    measureBean.setIS_SYNCH(mCur.getString(mCur.getColumnIndex("is_synch")));
                    measureBean.setLATITUDE(mCur.getString(mCur.getColumnIndex("Latitude")));
                    measureBean.setLONGITUDE(mCur.getString(mCur.getColumnIndex("Longitude")));
                    measureBean.setMEASUREMENT_DURING_COMP_THIBAK(mCur.getString(mCur.getColumnIndex("Thibak_After")));
                    measureBean.setMEASUREMENT_DURING_COMP_TUSHAR(mCur.getString(mCur.getColumnIndex("Tushar_After")));
                    measureBean.setMEASUREMENT_DURING_COMP_MULCHING_PAPER(mCur.getString(mCur.getColumnIndex("Mulching_After")));
                    measureBean.setMEASUREMENT_DURING_COMP_BBF(mCur.getString(mCur.getColumnIndex("BBF_After")));
                    measureBean.setMEASUREMENT_DURING_COMP_BIOMASS(mCur.getString(mCur.getColumnIndex("Biomass_Mulching_After")));
                    // JAArea fills the water-saved area, and CPArea below fills the compost pit
                    // type value. These column names do not follow the setter names.
                    measureBean.setMEASUREMENT_WATERSAVED_AREA(mCur.getString(mCur.getColumnIndex("JAArea")));
                    measureBean.setMEASUREMENT_IS_SOIL_TESTING_DONE(mCur.getString(mCur.getColumnIndex("Soil_Testing_Done")));
                    measureBean.setMEASUREMENT_SOIL_TYPES_TESTED_COUNT(mCur.getString(mCur.getColumnIndex("Soil_Type_Tested_Count")));
                    measureBean.setMEASUREMENT_SOIL_TESTED_AMOUNT(mCur.getString(mCur.getColumnIndex("Soil_Testing_Count")));
                    measureBean.setMEASUREMENT_COMPOST_PIT_TYPE(mCur.getString(mCur.getColumnIndex("Compost_Pit_Type")));
                    measureBean.setMEASUREMENT_COMPOST_PIT_TYPE_VALUE(mCur.getString(mCur.getColumnIndex("CPArea")));
                    measureBean.setMEASUREMENT_PHOTO(mCur.getString(mCur.getColumnIndex("Photo")));

                    mAll.add(measureBean);

                } while (mCur.moveToNext());

                mCur.close();
            }
        }
        // Always a non-null list. It is empty when nothing is pending.
        return mAll;
    }

    /*
     * Thin data layer over the app's content providers: every read and write goes through App's
     * ContentResolver against URIs from DBConstants, and column names here must match the provider's
     * schema exactly.
     */

    /**
     * Total volume for one treatment, leaving out rows of the excluded types below. Returns 0 when
     * there are no matching rows.
     */
    public float getVolumeMojMapForAreaTreatement(String treatmentType) {
        float volume = 0;
        Cursor cursor = App.getInstance().getContentResolver().query(DBConstants.MOJMAP_MANPOWER_NEW_FORM_CONTENT_URI, new String[]{"volume", "type"},
                "treatment= ?", new String[]{treatmentType}, null);

        // The count check skips empty results, so the total stays 0 and moveToFirst is never
        // called on them.
        if (cursor != null && cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                do {
                    // Rows whose type is null, or matches one of the four listed type names
                    // (compared ignoring case), add nothing to the total. Every other row for this
                    // treatment is summed. getVolumeMojMap below applies no type filter.
                    if (cursor.getString(cursor.getColumnIndex("type")) != null &&
                            !cursor.getString(cursor.getColumnIndex("type")).equalsIgnoreCase("माती नाला बांध") &&
                            !cursor.getString(cursor.getColumnIndex("type")).equalsIgnoreCase("सिमेंट नाला बांध") &&
                            !cursor.getString(cursor.getColumnIndex("type")).equalsIgnoreCase("नाला रुंदीकरण / खोलीकरण / गाळ काढणे (NRK)") &&
                            !cursor.getString(cursor.getColumnIndex("type")).equalsIgnoreCase("नाल्यात सोडलेल्या टप्प्याचे पिचिंग")) {
                        // Column 0 is "volume" because it comes first in the projection. Null or
                        // empty volumes are skipped, and non-numeric text makes Float.parseFloat
                        // throw NumberFormatException. Example: volumes "12.5", "" and "7" on rows
                        // of other types give 19.5.
                        if(!TextUtils.isEmpty(cursor.getString(0)))
                            volume = volume + Float.parseFloat(cursor.getString(0));
                    }
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
        return volume;
    }

    /**
     * Total of every "volume" for the given treatment, whatever the type. Returns 0 when nothing
     * matches. Example: "3", "4.5" and null sum to 7.5.
     */
    public float getVolumeMojMap(String treatmentType) {
        float volume = 0;
        Cursor cursor = App.getInstance().getContentResolver().query(DBConstants.MOJMAP_MANPOWER_NEW_FORM_CONTENT_URI, new String[]{"volume"},
                "treatment= ?", new String[]{treatmentType}, null);

        if (cursor != null && cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                do {
                    // Empty or null volumes are skipped, not parsed. Any other non-numeric text
                    // throws NumberFormatException.
                    if(!TextUtils.isEmpty(cursor.getString(0)))
                        volume = volume + Float.parseFloat(cursor.getString(0));
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
        return volume;
    }

    public ArrayList<NiyojanRepairBean> getAllNiyojanRepairForm() {
        // Newest first by repair_id. Returns an empty list, never null, when nothing is stored.
        Cursor cursor = App.getInstance().getContentResolver().query(DBConstants.NIYOJAN_REPAIR_NEW_FORM_CONTENT_URI, null, null, null, "repair_id DESC");
        if (cursor != null && cursor.getCount() > 0) {
            return getNiyojanRepairData(cursor);
        } else {
            return new ArrayList<NiyojanRepairBean>();
        }
    }

    public ArrayList<NiyojanRepairBean> getNiyojanRepair(String surveyId) {
        Cursor cursor = App.getInstance().getContentResolver().query(DBConstants.NIYOJAN_REPAIR_NEW_FORM_CONTENT_URI,
                null, "survey_id = ?", new String[]{surveyId}, "repair_id DESC");
        // No null or empty check here: the cursor goes as-is to getNiyojanRepairData. Rows are
        // filtered by survey_id and ordered by repair_id descending.
        return getNiyojanRepairData(cursor);
    }

    public int getAllPendingNiyojanRepairCount() {
        int count = 0;
        Cursor cursor = App.getInstance().getContentResolver().query(DBConstants.NIYOJAN_REPAIR_NEW_FORM_CONTENT_URI,
                null, "type= 'Mojmap' AND is_synch= 'false'", null, null);
        if (cursor != null && cursor.getCount() > 0) {
            // The count is read before the cursor is closed. With a null or empty cursor the
            // method returns 0.
            count = cursor.getCount();
            cursor.close();
        }
        return count;
    }

    /**
     * Every column is written from the bean on each insert. repair_id and survey_id are the keys
     * the read methods above sort and filter by.
     */
    public void addNiyojanRepairForm(NiyojanRepairBean bean) {
        ContentValues values = new ContentValues();
        values.put("repair_id", bean.getREPAIR_ID());
        values.put("repair_owner", bean.getREPAIR_OWNER());
        values.put("repair_owner_name", bean.getREPAIR_OWNER_NAME());
        values.put("repair_typename", bean.getREPAIR_TYPENAME());
        values.put("repair_typedrawback", bean.getREPAIR_TYPEDRAWBACK());
        // is_synch is compared with the literal 'false' in getAllPendingNiyojanRepairCount, so the
        // stored value must match that text for the row to count as pending.
        values.put("is_synch", bean.getIS_SYNCH());
        values.put("repair_place", bean.getREPAIR_PLACE());
        values.put("current_date", bean.getDATE());
        values.put("repair_done", bean.getREPAIR_DONE());
        values.put("type", bean.getTYPE());
        values.put("niyojanlatitude", bean.getNIYOJAN_LAT());
        values.put("niyojanlongitude", bean.getNIYOJAN_LNG());
        values.put("mojmaplatitude", bean.getMOJMAP_LAT());
        values.put("mojmaplongitude", bean.getMOJMAP_LNG());
        values.put("is_bjswork", bean.getIs_BJSWORK());
        values.put("repair_village", bean.getREPAIR_VILLAGE());
        values.put("survey_id", bean.getSurveyId());

        App.getInstance().getContentResolver().insert(DBConstants.NIYOJAN_REPAIR_NEW_FORM_CONTENT_URI, values);
    }

    /**
     * Writes one JV info row. The same ContentValues serve both the insert and the update, so
     * every listed column is overwritten on update.
     */
    public void addJVInfoRecord(JVInfoBean jvInfoBean, boolean isNew) {
        ContentValues values = new ContentValues();
        values.put("id", jvInfoBean.getId());
        values.put("is_synch", jvInfoBean.getIsSync());
        values.put("TotalNumberOfWells", jvInfoBean.getTotalNumberOfWells());
        values.put("TotalNumberOfWellsCalculated", jvInfoBean.getTotalNumberOfWellsCalculated());
        values.put("TotalNumberOfWellsSurveyed", jvInfoBean.getTotalNumberOfWellsSurveyed());
        values.put("TotalNumberOfBorewells", jvInfoBean.getTotalNumberOfBorewells());
        values.put("TotalNumberOfBorewellsCalculated", jvInfoBean.getTotalNumberOfBorewellsCalculated());
        values.put("TotalNumberOfBorewellsSurveyed", jvInfoBean.getTotalNumberOfBorewellsSurveyed());
        values.put("TotalNumberOfVillagers", jvInfoBean.getTotalNumberOfVillagers());
        values.put("TotalNumberOfVillagersSurveyed", jvInfoBean.getTotalNumberOfVillagersSurveyed());
        values.put("ResourceBaselineSurveySent", jvInfoBean.isResourceBaselineSurveySent());
        values.put("WellWaterLevel", jvInfoBean.getWellWaterLevel());
        values.put("NumberOfWellsMeasuredJanFeb21", jvInfoBean.getNumberOfWellsMeasuredJanFeb21());
        values.put("NumberOfWellsMeasuredMay21", jvInfoBean.getNumberOfWellsMeasuredMay21());
        values.put("NumberOfWellsMeasuredOctNov20", jvInfoBean.getNumberOfWellsMeasuredOctNov20());
        values.put("NumberOfWellsMeasuredOctNov21", jvInfoBean.getNumberOfWellsMeasuredOctNov21());
        values.put("NumberOfWellsMeasuredJanFeb22", jvInfoBean.getNumberOfWellsMeasuredJanFeb22());
        values.put("NumberOfWellsMeasuredMay22", jvInfoBean.getNumberOfWellsMeasuredMay22());
        values.put("HowManyRainGaugesAreInstalled", jvInfoBean.getHowManyRainGaugesInstalled());
        values.put("IsThereARainGaugeInYourVillage", jvInfoBean.isRainGaugeAvailableInVillage());
        values.put("IsThereARegisterForKeepingRecords", jvInfoBean.isThereARegisterForKeepingRecords());
        values.put("fieldValueSet", jvInfoBean.getFieldValueSet());
        values.put("totalRainFall", jvInfoBean.getTotalRainfall());
        values.put("TotalNumberOfFamiliesSurveyed", jvInfoBean.getTotalFamilySurveyed());
        values.put("TotalNumberOfHoldersSurveyed", jvInfoBean.getTotalFamilyAccountHolderSurveyed());
        values.put("TotalNumberOfIrrigationFacilities", jvInfoBean.getTotalNumberOfIrrigationFacilities());
        values.put("TotalNumberOfNoIrrigationFacilities", jvInfoBean.getTotalNumberOfNoIrrigationFacilities());
        values.put("TotalIrrigatedArea", jvInfoBean.getTotalIrrigatedAreaAcres());
        values.put("TotalIrrigatedGuntha", jvInfoBean.getTotalIrrigatedAreaGuntha());
        // A null or empty JSON string is stored as a zero-length blob rather than a null column.
        // getJVInfoRecord wraps whatever getBlob returns in new String, which needs a byte array.
        // getBytes() and new String(byte[]) both use the platform default charset, so the write
        // and read sides must keep using the same conversion.
        values.put("D_Attachment_Json", TextUtils.isEmpty(jvInfoBean.getAttachmentJson()) ? "".getBytes() : jvInfoBean.getAttachmentJson().getBytes());
        values.put("D_Rainfall_Json", TextUtils.isEmpty(jvInfoBean.getRainfallRecordsJson()) ? "".getBytes() : jvInfoBean.getRainfallRecordsJson().getBytes());
        values.put("D_Photo_Json", TextUtils.isEmpty(jvInfoBean.getPhotoJson()) ? "".getBytes() : jvInfoBean.getPhotoJson().getBytes());
        values.put("D2B1_Photo_local_path", jvInfoBean.getD2B1PhotoLocalPath());
        values.put("D2B2_Photo_local_path", jvInfoBean.getD2B2PhotoLocalPath());
        values.put("D2B3_Photo_local_path", jvInfoBean.getD2B3PhotoLocalPath());
        values.put("D2B4_Photo_local_path", jvInfoBean.getD2B4PhotoLocalPath());
        values.put("D2B5_Photo_local_path", jvInfoBean.getD2B5PhotoLocalPath());
        values.put("D2B6_Photo_local_path", jvInfoBean.getD2B6PhotoLocalPath());
        values.put("D2C_Photo_local_path", jvInfoBean.getD2CPhotoLocalPath());
        values.put("isB1Synced", jvInfoBean.getIsB1Sync());
        values.put("isB2Synced", jvInfoBean.getIsB2Sync());
        values.put("isB3Synced", jvInfoBean.getIsB3Sync());
        values.put("isB4Synced", jvInfoBean.getIsB4Sync());
        values.put("isB5Synced", jvInfoBean.getIsB5Sync());

        // isNew picks insert or update. An update matches on the id column, so an id with no
        // stored row changes nothing.
        if (isNew)
            App.getInstance().getContentResolver().insert(DBConstants.JV_INFO_CONTENT_URI, values);
        else
            App.getInstance().getContentResolver().update(DBConstants.JV_INFO_CONTENT_URI, values, "id = ?", new String[]{String.valueOf(jvInfoBean.getId())});
    }

    /**
     * Deletes by id. Zero rows are removed if no stored row has this id.
     */
    public void deleteJVInfoRecord(JVInfoBean jvInfoBean) {
        App.getInstance().getContentResolver().delete(DBConstants.JV_INFO_CONTENT_URI, "id = ?", new String[]{String.valueOf(jvInfoBean.getId())});
    }

    /**
     * No selection, so every row in the JV info table is handed to getJVInfoRecord, which yields a
     * single bean.
     */
    public JVInfoBean getAllJVInfoRecord() {
        Cursor cursor = App.getInstance().getContentResolver().query(DBConstants.JV_INFO_CONTENT_URI, null, null, null, null);
        return getJVInfoRecord(cursor);
    }

    /**
     * Builds a JVInfoBean from the cursor's rows. Returns null when the cursor is null or has no
     * rows.
     */
    private JVInfoBean getJVInfoRecord(Cursor cursor) {
        JVInfoBean jvInfoBean = null;
        if (cursor != null && cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                do {
                    jvInfoBean = new JVInfoBean();
                    // id and is_synch are read as strings, matching the string id used in the
                    // update and delete selections.
                    jvInfoBean.setId(cursor.getString(cursor.getColumnIndex("id")));
                    jvInfoBean.setIsSync(cursor.getString(cursor.getColumnIndex("is_synch")));
                    jvInfoBean.setTotalNumberOfWells(cursor.getInt(cursor.getColumnIndex("TotalNumberOfWells")));
                    jvInfoBean.setTotalNumberOfWellsCalculated(cursor.getInt(cursor.getColumnIndex("TotalNumberOfWellsCalculated")));
                    jvInfoBean.setTotalNumberOfWellsSurveyed(cursor.getInt(cursor.getColumnIndex("TotalNumberOfWellsSurveyed")));
                    jvInfoBean.setTotalNumberOfBorewells(cursor.getInt(cursor.getColumnIndex("TotalNumberOfBorewells")));
                    jvInfoBean.setTotalNumberOfBorewellsCalculated(cursor.getInt(cursor.getColumnIndex("TotalNumberOfBorewellsCalculated")));
                    jvInfoBean.setTotalNumberOfBorewellsSurveyed(cursor.getInt(cursor.getColumnIndex("TotalNumberOfBorewellsSurveyed")));
                    jvInfoBean.setTotalNumberOfVillagers(cursor.getInt(cursor.getColumnIndex("TotalNumberOfVillagers")));
                    jvInfoBean.setTotalNumberOfVillagersSurveyed(cursor.getInt(cursor.getColumnIndex("TotalNumberOfVillagersSurveyed")));
                    // Boolean fields are written through ContentValues and come back from SQLite
                    // as integers, so any non-zero value reads as true.
                    jvInfoBean.setResourceBaselineSurveySent(cursor.getInt(cursor.getColumnIndex("ResourceBaselineSurveySent")) != 0);
                    jvInfoBean.setWellWaterLevel(cursor.getInt(cursor.getColumnIndex("WellWaterLevel")));
                    jvInfoBean.setNumberOfWellsMeasuredJanFeb21(cursor.getInt(cursor.getColumnIndex("NumberOfWellsMeasuredJanFeb21")));
                    jvInfoBean.setNumberOfWellsMeasuredMay21(cursor.getInt(cursor.getColumnIndex("NumberOfWellsMeasuredMay21")));
                    jvInfoBean.setNumberOfWellsMeasuredOctNov20(cursor.getInt(cursor.getColumnIndex("NumberOfWellsMeasuredOctNov20")));
                    jvInfoBean.setNumberOfWellsMeasuredOctNov21(cursor.getInt(cursor.getColumnIndex("NumberOfWellsMeasuredOctNov21")));
                    jvInfoBean.setNumberOfWellsMeasuredJanFeb22(cursor.getInt(cursor.getColumnIndex("NumberOfWellsMeasuredJanFeb22")));
                    jvInfoBean.setNumberOfWellsMeasuredMay22(cursor.getInt(cursor.getColumnIndex("NumberOfWellsMeasuredMay22")));
                    jvInfoBean.setHowManyRainGaugesInstalled(cursor.getInt(cursor.getColumnIndex("HowManyRainGaugesAreInstalled")));
                    jvInfoBean.setRainGaugeAvailableInVillage(cursor.getInt(cursor.getColumnIndex("IsThereARainGaugeInYourVillage")) != 0);
                    jvInfoBean.setThereARegisterForKeepingRecords(cursor.getInt(cursor.getColumnIndex("IsThereARegisterForKeepingRecords")) != 0);
                    jvInfoBean.setFieldValueSet(cursor.getInt(cursor.getColumnIndex("fieldValueSet")));
                    jvInfoBean.setTotalRainfall(cursor.getInt(cursor.getColumnIndex("totalRainFall")));
                    jvInfoBean.setTotalFamilySurveyed(cursor.getInt(cursor.getColumnIndex("TotalNumberOfFamiliesSurveyed")));
                    jvInfoBean.setTotalFamilyAccountHolderSurveyed(cursor.getInt(cursor.getColumnIndex("TotalNumberOfHoldersSurveyed")));
                    jvInfoBean.setTotalNumberOfIrrigationFacilities(cursor.getInt(cursor.getColumnIndex("TotalNumberOfIrrigationFacilities")));
                    jvInfoBean.setTotalNumberOfNoIrrigationFacilities(cursor.getInt(cursor.getColumnIndex("TotalNumberOfNoIrrigationFacilities")));
                    jvInfoBean.setTotalIrrigatedAreaAcres(cursor.getInt(cursor.getColumnIndex("TotalIrrigatedArea")));
                    jvInfoBean.setTotalIrrigatedAreaGuntha(cursor.getInt(cursor.getColumnIndex("TotalIrrigatedGuntha")));
                    // The three JSON columns are blobs, written as bytes by addJVInfoRecord, and
                    // are turned back into strings here.
                    byte[] attachByte = cursor.getBlob(cursor.getColumnIndex("D_Attachment_Json"));
                    jvInfoBean.setAttachmentJson(new String(attachByte));
                    byte[] rainByte = cursor.getBlob(cursor.getColumnIndex("D_Rainfall_Json"));
                    jvInfoBean.setRainfallRecordsJson(new String(rainByte));
                    byte[] photoByte = cursor.getBlob(cursor.getColumnIndex("D_Photo_Json"));
                    jvInfoBean.setPhotoJson(new String(photoByte));
                    jvInfoBean.setD2B1PhotoLocalPath(cursor.getString(cursor.getColumnIndex("D2B1_Photo_local_path")));
                    jvInfoBean.setD2B2PhotoLocalPath(cursor.getString(cursor.getColumnIndex("D2B2_Photo_local_path")));
                    jvInfoBean.setD2B3PhotoLocalPath(cursor.getString(cursor.getColumnIndex("D2B3_Photo_local_path")));
                    jvInfoBean.setD2B4PhotoLocalPath(cursor.getString(cursor.getColumnIndex("D2B4_Photo_local_path")));
                    jvInfoBean.setD2B5PhotoLocalPath(cursor.getString(cursor.getColumnIndex("D2B5_Photo_local_path")));
                    jvInfoBean.setD2B6PhotoLocalPath(cursor.getString(cursor.getColumnIndex("D2B6_Photo_local_path")));
                    jvInfoBean.setD2CPhotoLocalPath(cursor.getString(cursor.getColumnIndex("D2C_Photo_local_path")));
                    jvInfoBean.setIsB1Sync(cursor.getString(cursor.getColumnIndex("isB1Synced")));
                    jvInfoBean.setIsB2Sync(cursor.getString(cursor.getColumnIndex("isB2Synced")));
                    jvInfoBean.setIsB3Sync(cursor.getString(cursor.getColumnIndex("isB3Synced")));
                    jvInfoBean.setIsB4Sync(cursor.getString(cursor.getColumnIndex("isB4Synced")));
                    jvInfoBean.setIsB5Sync(cursor.getString(cursor.getColumnIndex("isB5Synced")));
                } while (cursor.moveToNext());
            }
            // The cursor is closed only after all rows have been read.
            cursor.close();
        }
        return jvInfoBean;
    }

    /**
     * Same insert-or-update pattern as addJVInfoRecord, against the watershed planning URI. On
     * update every listed column is replaced, keyed by id.
     */
    public void addWatershedPlanning(WatershedPlanningBean planningBean, boolean isNew) {
        ContentValues values = new ContentValues();
        values.put("id", planningBean.getId());
        values.put("latitude", planningBean.getLatitude());
        values.put("longitude", planningBean.getLongitude());
        values.put("is_synch", planningBean.getIsSync());
        values.put("cct_length",planningBean.getCCTLength());
        values.put("cct_hector",planningBean.getCCTHector());
        values.put("deep_cct_length",planningBean.getDeepCCTLength());
        values.put("deep_cct_hector",planningBean.getDeepCCTHector());
        values.put("soil_dam_number",planningBean.getSoilDamNumber());
        values.put("soil_dam_length",planningBean.getSoilDamLength());
        values.put("lbs_sgp_number",planningBean.getLBS_SGPNumber());
        values.put("lbs_sgp_length",planningBean.getLBS_SGPLength());
        values.put("gabion_dam_number",planningBean.getGabionDamNumber());
        values.put("gabion_dam_length",planningBean.getGabionDamLength());
        values.put("nrk_length",planningBean.getNRKLength());
        values.put("nrk_width",planningBean.getNRKWidth());
        values.put("nala_pitching_number",planningBean.getNalaPitchingNumber());
        values.put("nala_pitching_length",planningBean.getNalaPitchingLength());
        values.put("well_recharge_number",planningBean.getWellRechargeNumber());
        values.put("inlet_outlet_length",planningBean.getInletOutletLength());
        values.put("inlet_outlet_width",planningBean.getInletOutletWidth());
        values.put("inlet_outlet_number",planningBean.getInletOutletNumber());
        values.put("wadt_length",planningBean.getWADTLength());
        values.put("wadt_width",planningBean.getWADTWidth());
        values.put("wadt_number",planningBean.getWADTNumber());
        values.put("mnb_length",planningBean.getMNBLength());
        values.put("mnb_height",planningBean.getMNBHeight());
        values.put("mnb_number",planningBean.getMNBNumber());
        values.put("cnb_length",planningBean.getCNBLength());
        values.put("cnb_height",planningBean.getCNBHeight());
        values.put("cnb_number",planningBean.getCNBNumber());

        if (isNew)
            App.getInstance().getContentResolver().insert(DBConstants.WATERSHED_PLANNING_CONTENT_URL, values);
        else
            App.getInstance().getContentResolver().update(DBConstants.WATERSHED_PLANNING_CONTENT_URL, values, "id = ?", new String[]{String.valueOf(planningBean.getId())});
    }

    /**
     * Deletes by id. Zero rows are removed if no stored row has this id.
     */
    public void deleteWatershedPlanning(WatershedPlanningBean planningBean) {
        App.getInstance().getContentResolver().delete(DBConstants.WATERSHED_PLANNING_CONTENT_URL, "id = ?", new String[]{String.valueOf(planningBean.getId())});
    }

    /*
     * Reads and writes the app's local tables through the ContentResolver of the App instance. Each
     * table is reached by its content URI from DBConstants, and rows are matched by the "id" column.
     */

    /**
     * Counts every watershed planning row. The result is 0 when the query returns no cursor or an
     * empty one.
     */
    public int getWatershedPlanningDataCount() {
        int size = 0;
        ContentResolver contentResolver = App.getInstance().getContentResolver();
        Cursor cursor = contentResolver.query(DBConstants.WATERSHED_PLANNING_CONTENT_URL, null, null, null, null);
        if (cursor != null) {
            size = cursor.getCount();
            cursor.close();
        }
        return size;
    }

    public int getWatershedPendingPlanningCount() {
        int size = 0;
        // A row counts as pending only while its is_synch text equals "false"; any other stored
        // value is not counted.
        String selection = "is_synch = ?";
        String[] selectionArg = {"false"};
        ContentResolver contentResolver = App.getInstance().getContentResolver();
        Cursor cursor = contentResolver.query(DBConstants.WATERSHED_PLANNING_CONTENT_URL, null, selection, selectionArg, null);
        if (cursor != null) {
            size = cursor.getCount();
            cursor.close();
        }
        return size;
    }

    /**
     * Returns the last row the provider yields, or null when the table has no rows.
     */
    public WatershedPlanningBean getAllWatershedPlanningData() {
        ContentResolver contentResolver = App.getInstance().getContentResolver();
        Cursor cursor = contentResolver.query(DBConstants.WATERSHED_PLANNING_CONTENT_URL, null, null, null, null);
        return getWatershedPlanningData(cursor);
    }

    private WatershedPlanningBean getWatershedPlanningData(Cursor cursor) {
        // Stays null when the cursor is null or empty, so callers must handle a null result.
        WatershedPlanningBean bean = null;
        // looping through all rows, the last one is kept
        if (cursor != null && cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                do {
                    bean = new WatershedPlanningBean();
                    // Every column name read here must be in the provider's result; getColumnIndex
                    // gives -1 for an unknown name and the read then fails.
                    bean.setId(cursor.getString(cursor.getColumnIndex("id")));
                    bean.setLatitude(cursor.getString(cursor.getColumnIndex("latitude")));
                    bean.setLongitude(cursor.getString(cursor.getColumnIndex("longitude")));
                    bean.setIsSync(cursor.getString(cursor.getColumnIndex("is_synch")));
                    bean.setCCTLength(cursor.getFloat(cursor.getColumnIndex("cct_length")));
                    bean.setCCTHector(cursor.getFloat(cursor.getColumnIndex("cct_hector")));
                    bean.setDeepCCTLength(cursor.getFloat(cursor.getColumnIndex("deep_cct_length")));
                    bean.setDeepCCTHector(cursor.getFloat(cursor.getColumnIndex("deep_cct_hector")));
                    // Counts are read as int and lengths, widths and heights as float, so the
                    // stored values must convert to these types.
                    bean.setSoilDamNumber(cursor.getInt(cursor.getColumnIndex("soil_dam_number")));
                    bean.setSoilDamLength(cursor.getFloat(cursor.getColumnIndex("soil_dam_length")));
                    bean.setLBS_SGPLength(cursor.getFloat(cursor.getColumnIndex("lbs_sgp_length")));
                    bean.setLBS_SGPNumber(cursor.getInt(cursor.getColumnIndex("lbs_sgp_number")));
                    bean.setGabionDamNumber(cursor.getInt(cursor.getColumnIndex("gabion_dam_number")));
                    bean.setGabionDamLength(cursor.getFloat(cursor.getColumnIndex("gabion_dam_length")));
                    bean.setNRKLength(cursor.getFloat(cursor.getColumnIndex("nrk_length")));
                    bean.setNRKWidth(cursor.getFloat(cursor.getColumnIndex("nrk_width")));
                    bean.setNalaPitchingNumber(cursor.getInt(cursor.getColumnIndex("nala_pitching_number")));
                    bean.setNalaPitchingLength(cursor.getFloat(cursor.getColumnIndex("nala_pitching_length")));
                    bean.setWellRechargeNumber(cursor.getInt(cursor.getColumnIndex("well_recharge_number")));
                    bean.setInletOutletLength(cursor.getFloat(cursor.getColumnIndex("inlet_outlet_length")));
                    bean.setInletOutletWidth(cursor.getFloat(cursor.getColumnIndex("inlet_outlet_width")));
                    bean.setInletOutletNumber(cursor.getInt(cursor.getColumnIndex("inlet_outlet_number")));
                    bean.setWADTLength(cursor.getFloat(cursor.getColumnIndex("wadt_length")));
                    bean.setWADTWidth(cursor.getFloat(cursor.getColumnIndex("wadt_width")));
                    bean.setWADTNumber(cursor.getInt(cursor.getColumnIndex("wadt_number")));
                    bean.setMNBLength(cursor.getFloat(cursor.getColumnIndex("mnb_length")));
                    bean.setMNBHeight(cursor.getFloat(cursor.getColumnIndex("mnb_height")));
                    bean.setMNBNumber(cursor.getInt(cursor.getColumnIndex("mnb_number")));
                    bean.setCNBLength(cursor.getFloat(cursor.getColumnIndex("cnb_length")));
                    bean.setCNBHeight(cursor.getFloat(cursor.getColumnIndex("cnb_height")));
                    bean.setCNBNumber(cursor.getInt(cursor.getColumnIndex("cnb_number")));

                } while (cursor.moveToNext());
            }
            // The cursor is closed inside this branch, after the last row has been read.
            cursor.close();
        }
        return bean;
    }

    /*****************
     *** JAL BACHAT PARAMETER START HERE
     *****************/
    /**
     * Adding all Jal Bachat parameters data
     */
    public void addJalBachatParams(JalBachatParamBean paramBean, boolean flag) {
        // flag true inserts a new row. flag false updates the row whose id matches and changes
        // nothing when no row has that id.
        ContentResolver contentResolver = App.getInstance().getContentResolver();
        ContentValues values = new ContentValues();

        values.put("id", paramBean.getId());
        values.put("is_synch", paramBean.getIS_SYNCH());
        // Dates pair rabbi_date with R2020, unhali_date with R2021, barmahi_date with B2020 and
        // kharip_date with B2021. getJalBachatParams reads them back in the same pairing, so
        // change both together.
        values.put("rabbi_date", paramBean.getR2020Date());
        values.put("unhali_date", paramBean.getR2021Date());
        values.put("barmahi_date", paramBean.getB2020Date());
        values.put("kharip_date", paramBean.getB2021Date());

        values.put("RabbiCultivationArea", paramBean.getRabbiCultivationArea());
        values.put("RabbiCanalWaterIrrigatedArea", paramBean.getRabbiCanalWaterIrrigatedArea());
        values.put("UnhaliPlantingArea", paramBean.getUnhaliPlantingArea());
        values.put("UnhaliCanalWaterIrrigatedArea", paramBean.getUnhaliCanalWaterIrrigatedArea());

        // Column names do not follow the getter names: the Unhali and Kharip columns here hold the
        // Barmahi2021 values and the Barmahi columns hold the Barmahi2020 values. The reader uses
        // the same mapping, so a rename must change both sides.
        values.put("UnhaliSubmitted", paramBean.isBarmahi2021ParamSubmitted());
        // Booleans are stored as 1 or 0 and read back as true for any non-zero value.
        values.put("UnhaliCropsAvailable", paramBean.isBarmahi2021CropsAvailable() ? 1 : 0);
        values.put("KharipIrrigationArea", paramBean.getBarmahi2021AreaDuringCompetition());

        values.put("BarmahiSubmitted", paramBean.isBarmahi2020ParamSubmitted());
        values.put("BarmahiCropsAvailable", paramBean.isBarmahi2020CropsAvailable() ? 1 : 0);
        values.put("BarmahiAreaDuringCompetition", paramBean.getBarmahi2020AreaDuringCompetition());

        if (flag) {
            contentResolver.insert(DBConstants.JAL_BACHAT_PARAM_CONTENT_URI, values);
        } else {
            // Only the row whose id equals the bean's id is rewritten, with every column listed
            // above.
            contentResolver.update(DBConstants.JAL_BACHAT_PARAM_CONTENT_URI, values, "id = ?", new String[]{String.valueOf(paramBean.getId())});
        }
    }

    /**
     * Getting all Jal Bachat param details
     */
    public JalBachatParamBean getJalBachatParamData() {
        ContentResolver contentResolver = App.getInstance().getContentResolver();
        Cursor cursor = contentResolver.query(DBConstants.JAL_BACHAT_PARAM_CONTENT_URI, null, null, null, null);
        return getJalBachatParams(cursor);
    }

    /**
     * Deleting Jal Bachat param on basis of ID
     */
    public void deleteJalBachatParams(JalBachatParamBean bean) {
        ContentResolver contentResolver = App.getInstance().getContentResolver();
        // Removes only the row with the bean's id; other rows are left as they are.
        contentResolver.delete(DBConstants.JAL_BACHAT_PARAM_CONTENT_URI, "id = ?", new String[]{String.valueOf(bean.getId())});
    }

    /**
     * Reading Jal Bachat param details from the cursor
     */
    private JalBachatParamBean getJalBachatParams(Cursor cursor) {
        // Null when there are no rows; otherwise holds the values of the last row.
        JalBachatParamBean bean = null;
        if (cursor != null && cursor.getCount() > 0) {
            //looping through all rows, the last one is kept
            if (cursor.moveToFirst()) {
                do {
                    bean = new JalBachatParamBean();
                    bean.setId(cursor.getString(cursor.getColumnIndex("id")));
                    bean.setIS_SYNCH(cursor.getString(cursor.getColumnIndex("is_synch")));
                    bean.setR2020Date(cursor.getString(cursor.getColumnIndex("rabbi_date")));
                    bean.setR2021Date(cursor.getString(cursor.getColumnIndex("unhali_date")));
                    bean.setB2020Date(cursor.getString(cursor.getColumnIndex("barmahi_date")));
                    bean.setB2021Date(cursor.getString(cursor.getColumnIndex("kharip_date")));
                    bean.setRabbiCultivationArea(cursor.getString(cursor.getColumnIndex("RabbiCultivationArea")));
                    bean.setRabbiCanalWaterIrrigatedArea(cursor.getString(cursor.getColumnIndex("RabbiCanalWaterIrrigatedArea")));
                    bean.setUnhaliPlantingArea(cursor.getString(cursor.getColumnIndex("UnhaliPlantingArea")));
                    bean.setUnhaliCanalWaterIrrigatedArea(cursor.getString(cursor.getColumnIndex("UnhaliCanalWaterIrrigatedArea")));
                    // Each flag is true when its stored integer is non-zero, matching the 1 or 0
                    // written by addJalBachatParams.
                    bean.setBarmahi2020ParamSubmitted(cursor.getInt(cursor.getColumnIndex("BarmahiSubmitted")) != 0);
                    bean.setBarmahi2020CropsAvailable(cursor.getInt(cursor.getColumnIndex("BarmahiCropsAvailable")) != 0);
                    bean.setBarmahi2020AreaDuringCompetition(cursor.getString(cursor.getColumnIndex("BarmahiAreaDuringCompetition")));
                    bean.setBarmahi2021ParamSubmitted(cursor.getInt(cursor.getColumnIndex("UnhaliSubmitted")) != 0);
                    bean.setBarmahi2021CropsAvailable(cursor.getInt(cursor.getColumnIndex("UnhaliCropsAvailable")) != 0);
                    bean.setBarmahi2021AreaDuringCompetition(cursor.getString(cursor.getColumnIndex("KharipIrrigationArea")));
                } while (cursor.moveToNext());
            }
            // Closing cursor
            cursor.close();
        }
        return bean;
    }
    /*****************
     *** JAL BACHAT PARAMETER ENDS HERE
     *****************/

    /*****************
     *** FILMS TABLE STARTS HERE
     *****************/
    /**
     * Adding all Films data
     */
    public void addFilms(FilmBean filmBean, boolean flag) {
        ContentResolver resolver = App.getInstance().getContentResolver();
        ContentValues values = new ContentValues();

        values.put("id", filmBean.getId());
        values.put("name", filmBean.getName());
        values.put("path", filmBean.getLink());

        // flag true inserts; flag false updates the film whose id matches.
        if (flag) {
            resolver.insert(DBConstants.FILMS_URI, values);
        } else {
            resolver.update(DBConstants.FILMS_URI, values, "id = ?", new String[]{String.valueOf(filmBean.getId())});
        }
    }

    /**
     * Deleting all Films data
     */
    public void deleteFilmsData() {
        ContentResolver contentResolver = App.getInstance().getContentResolver();
        // A null selection deletes every film row.
        contentResolver.delete(DBConstants.FILMS_URI, null, null);
    }

    /**
     * Getting All Films data
     */
    public ArrayList<FilmBean> getAllFilms() {
        ContentResolver resolver = App.getInstance().getContentResolver();
        // Films come back ordered by id, highest first, and getFilms keeps that order.
        Cursor cursor = resolver.query(DBConstants.FILMS_URI, null, null, null, "id DESC");
        return getFilms(cursor);
    }

    private ArrayList<FilmBean> getFilms(Cursor cursor) {
        ArrayList<FilmBean> productList = new ArrayList<>();
        // An exception while reading stops the loop and is printed, and the films collected so far
        // are still returned. The list is never null, and it is empty when there are no rows.
        try {
            if (cursor != null && cursor.getCount() > 0) {
                // looping through all rows and adding to list
                if (cursor.moveToFirst()) {
                    do {
                        FilmBean bean = new FilmBean();
                        bean.setId(cursor.getString(cursor.getColumnIndex("id")));
                        bean.setName(cursor.getString(cursor.getColumnIndex("name")));
                        bean.setLink(cursor.getString(cursor.getColumnIndex("path")));
                        productList.add(bean);
                    } while (cursor.moveToNext());
                }
                // closing cursor
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return productList;
    }

    /*****************
     *** FILMS TABLE ENDS HERE
     *****************/

    /*****************
     *** CROP PLANNING 2021-22 TABLE STARTS HERE
     *****************/
    /**
     * Adding Crop Planning 2021-22 data
     */
    public void addCropPlanning2021_22(CropPlanning2021_22Bean bean, boolean flag) {
        ContentResolver resolver = App.getInstance().getContentResolver();
        ContentValues values = new ContentValues();

        values.put("id", bean.getId());
        values.put("is_synch", bean.getIsSync());
        // The three yes/no answers are stored as 1 or 0; getCropPlanningData turns non-zero back
        // into true.
        values.put("last_year_survey_done", bean.isLastYearSurveyDone()?1:0);
        values.put("last_year_used_water", bean.getLastYearUsedWater());
        values.put("this_year_crop_planning", bean.isThisYearCropPlanned()?1:0);
        values.put("this_year_req_water", bean.getThisYearRequiredWater());
        values.put("this_year_meeting_done", bean.isThisYearMeetingDone()?1:0);
        values.put("meeting_date", bean.getMeetingDate());

        // flag true inserts; flag false updates the row whose id matches.
        if (flag) {
            resolver.insert(DBConstants.CROP_PLANNING_CONTENT_2021_22_URI, values);
        } else {
            resolver.update(DBConstants.CROP_PLANNING_CONTENT_2021_22_URI, values, "id = ?", new String[]{String.valueOf(bean.getId())});
        }
    }

    /**
     * Deleting Crop Planning 2021-22
     */
    public void deleteCropPlanning2021_22(CropPlanning2021_22Bean cropPlanningBean) {
        ContentResolver contentResolver = App.getInstance().getContentResolver();
        contentResolver.delete(DBConstants.CROP_PLANNING_CONTENT_2021_22_URI, "id = ?", new String[]{String.valueOf(cropPlanningBean.getId())});
    }

    /**
     * Getting all data of Crop Panning 2021-22
     */
    public CropPlanning2021_22Bean getCropPlanning2021_22Data() {
        ContentResolver contentResolver = App.getInstance().getContentResolver();
        Cursor cursor = contentResolver.query(DBConstants.CROP_PLANNING_CONTENT_2021_22_URI, null, null, null, null);
        return getCropPlanningData(cursor);
    }

    private CropPlanning2021_22Bean getCropPlanningData(Cursor cursor) {
        // Null when there are no rows; otherwise holds the values of the last row.
        CropPlanning2021_22Bean bean = null;
        // looping through all rows, the last one is kept
        if (cursor != null && cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                do {
                    bean = new CropPlanning2021_22Bean();
                    bean.setId(cursor.getString(cursor.getColumnIndex("id")));
                    bean.setIsSync(cursor.getString(cursor.getColumnIndex("is_synch")));
                    bean.setLastYearSurveyDone(cursor.getInt(cursor.getColumnIndex("last_year_survey_done")) != 0);
                    // Water amounts are read back as float, so values wider than float precision
                    // are rounded.
                    bean.setLastYearUsedWater(cursor.getFloat(cursor.getColumnIndex("last_year_used_water")));
                    bean.setThisYearCropPlanned(cursor.getInt(cursor.getColumnIndex("this_year_crop_planning")) != 0);
                    bean.setThisYearRequiredWater(cursor.getFloat(cursor.getColumnIndex("this_year_req_water")));
                    bean.setThisYearMeetingDone(cursor.getInt(cursor.getColumnIndex("this_year_meeting_done")) != 0);
                    bean.setMeetingDate(cursor.getString(cursor.getColumnIndex("meeting_date")));
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
        return bean;
    }

    /*****************
     *** CROP PLANNING 2021-22 TABLE ENDS HERE
     *****************/

    /*****************
     *** JAL BACHAT SURVEY TABLE STARTS HERE
     *****************/
    /**
     * Adding Jal Bachat Survey data
     */
    public void addJalBachatSurvey(JalBachatBean bean, boolean flag) {
        ContentResolver resolver = App.getInstance().getContentResolver();
        ContentValues values = new ContentValues();

        values.put("id", bean.getId());
        values.put("is_synch", bean.getIsSync());
        // Each survey answer is stored as 1 or 0 and read back as true for any non-zero value.
        values.put("isCanalWaterReceivedByVillage", bean.isCanalWaterReceivedByVillage()?1:0);
        values.put("isWaterUsedViaWaterUtilOrgs", bean.isWaterUsedViaWaterUtilOrg()?1:0);
        values.put("doesWaterUtilOrgMeetRegularly", bean.isDoesWaterUtilOrgMeetRegularly()?1:0);
        values.put("doAllMembersGetIrrigationWater", bean.isDoAllMembersGetIrrigationWater()?1:0);
        values.put("haveAllMembersDoneMulching", bean.isHaveAllMembersDoneMulching()?1:0);

        // flag true inserts; flag false updates the row whose id matches.
        if (flag) {
            resolver.insert(DBConstants.JAL_BACHAT_SURVEY_CONTENT_URI, values);
        } else {
            resolver.update(DBConstants.JAL_BACHAT_SURVEY_CONTENT_URI, values, "id = ?", new String[]{String.valueOf(bean.getId())});
        }
    }

    /**
     * fetching pending Jal Bachat survey count
     */
    public int getPendingJalBachatSurvey() {
        int size = 0;
        String selection = "is_synch = ?";
        // Pending means the is_synch text is exactly "false".
        String[] selectionArg = {"false"};
        ContentResolver contentResolver = App.getInstance().getContentResolver();
        Cursor cursor = contentResolver.query(DBConstants.JAL_BACHAT_SURVEY_CONTENT_URI, null, selection, selectionArg, null);
        if (cursor != null) {
            size = cursor.getCount();
            cursor.close();
        }
        return size;
    }

    /**
     * Deleting Jal Bachat Survey data on basis of ID
     */
    public void deleteJalBachatSurvey(JalBachatBean bean) {
        ContentResolver contentResolver = App.getInstance().getContentResolver();
        contentResolver.delete(DBConstants.JAL_BACHAT_SURVEY_CONTENT_URI, "id = ?", new String[]{String.valueOf(bean.getId())});
    }

    /**
     * fetching Jal Bachat survey count
     */
    public int getJalBachatSurveyCount() {
        // Counts all survey rows, synced or not. The result is 0 for a null or empty cursor.
        int size = 0;
        ContentResolver resolver = App.getInstance().getContentResolver();
        Cursor cursor = resolver.query(DBConstants.JAL_BACHAT_SURVEY_CONTENT_URI, null, null, null, null);
        if (cursor != null) {
            size = cursor.getCount();
            cursor.close();
        }
        return size;
    }

    /**
     * Getting Jal Bachat Survey data
     */
    public JalBachatBean getJalBachatSurveyData() {
        ContentResolver contentResolver = App.getInstance().getContentResolver();
        Cursor cursor = contentResolver.query(DBConstants.JAL_BACHAT_SURVEY_CONTENT_URI, null, null, null, null);
        return getJalBachatData(cursor);
    }

    private JalBachatBean getJalBachatData(Cursor cursor) {
        // Null when there are no rows; otherwise holds the values of the last row.
        JalBachatBean bean = null;
        // looping through all rows, the last one is kept
        if (cursor != null && cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                do {
                    bean = new JalBachatBean();
                    bean.setId(cursor.getString(cursor.getColumnIndex("id")));
                    bean.setIsSync(cursor.getString(cursor.getColumnIndex("is_synch")));
                    bean.setCanalWaterReceivedByVillage(cursor.getInt(cursor.getColumnIndex("isCanalWaterReceivedByVillage")) != 0);
                    bean.setWaterUsedViaWaterUtilOrg(cursor.getInt(cursor.getColumnIndex("isWaterUsedViaWaterUtilOrgs")) != 0);
                    bean.setDoesWaterUtilOrgMeetRegularly(cursor.getInt(cursor.getColumnIndex("doesWaterUtilOrgMeetRegularly")) != 0);
                    bean.setDoAllMembersGetIrrigationWater(cursor.getInt(cursor.getColumnIndex("doAllMembersGetIrrigationWater")) != 0);
                    bean.setHaveAllMembersDoneMulching(cursor.getInt(cursor.getColumnIndex("haveAllMembersDoneMulching")) != 0);
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
        return bean;
    }

    /*****************
     *** JAL BACHAT SURVEY TABLE ENDS HERE
     *****************/

    /*****************
     *** HUNGAM MAHITI TABLE STARTS HERE
     *****************/
    /**
     * Adding Hungam Mahiti data
     */
    public void addHungamMahiti(SeasonBean bean, boolean flag) {
        ContentResolver resolver = App.getInstance().getContentResolver();
        ContentValues values = new ContentValues();

        values.put("id", bean.getId());
        values.put("is_synch", bean.getIsSync());
        // Availability flags are stored as 1 or 0; owner counts are stored as given.
        values.put("isBarmahiPikeAvailable", bean.isBarmahiPikeAvailable()?1:0);
        values.put("barmahiPikeOwnerCount", bean.getBarmahiPikeOwnerCount());
        values.put("isRabbiPikeAvailable", bean.isRabbiPikeAvailable()?1:0);
        values.put("rabbiPikeOwnerCount", bean.getRabbiPikeOwnerCount());
        values.put("isUnhaliPikeAvailable", bean.isUnhaliPikeAvailable()?1:0);
        values.put("unhaliPikeOwnerCount", bean.getUnhaliPikeOwnerCount());
        // The B, R and U submission dates go to barmahi_date, rabbi_date and unhali_date
        // respectively.
        values.put("barmahi_date", bean.getDateOfSubmissionB());
        values.put("rabbi_date", bean.getDateOfSubmissionR());
        values.put("unhali_date", bean.getDateOfSubmissionU());

        // flag true inserts; flag false updates the row whose id matches.
        if (flag) {
            resolver.insert(DBConstants.HUNGAM_MAHITI_CONTENT_URI, values);
        } else {
            resolver.update(DBConstants.HUNGAM_MAHITI_CONTENT_URI, values, "id = ?", new String[]{String.valueOf(bean.getId())});
        }
    }

    /**
     * Deleting Hungam Mahiti data
     */
    public void deleteHungamMahiti(SeasonBean bean) {
        ContentResolver contentResolver = App.getInstance().getContentResolver();
        contentResolver.delete(DBConstants.HUNGAM_MAHITI_CONTENT_URI, "id = ?", new String[]{String.valueOf(bean.getId())});
    }

    /**
     * Count for Hungam mahiti data
     */
    public int getHungamMahitiDataCount() {
        // Counts all Hungam Mahiti rows. The result is 0 for a null or empty cursor.
        int size = 0;
        ContentResolver contentResolver = App.getInstance().getContentResolver();
        Cursor cursor = contentResolver.query(DBConstants.HUNGAM_MAHITI_CONTENT_URI, null, null, null, null);
        if (cursor != null) {
            size = cursor.getCount();
            cursor.close();
        }
        return size;
    }

    /**
     * Getting Hungam Mahiti data
     */
    public SeasonBean getAllHungamMahitiData() {
        ContentResolver contentResolver = App.getInstance().getContentResolver();
        Cursor cursor = contentResolver.query(DBConstants.HUNGAM_MAHITI_CONTENT_URI, null, null, null, null);
        // The cursor is passed on unread, with every row of the table.
        return getHungamMahitiData(cursor);
    }

    /*
     * Local database access for the app, going through its content provider URIs.
     */

	/**
	 * Walks every row but overwrites bean on each pass, so only the last row's values are
	 * returned. Returns null when the cursor is null or has no rows, so callers must check before
	 * use.
	 */
	private SeasonBean getHungamMahitiData(Cursor cursor) {
		SeasonBean bean = null;
		if (cursor != null && cursor.getCount() > 0) {
			if (cursor.moveToFirst()) {
				do {
					bean = new SeasonBean();
					bean.setId(cursor.getString(cursor
							.getColumnIndex("id")));
					bean.setIsSync(cursor.getString(cursor
							.getColumnIndex("is_synch")));
					bean.setDateOfSubmissionB(cursor.getString(cursor
							.getColumnIndex("barmahi_date")));
					bean.setDateOfSubmissionR(cursor.getString(cursor
							.getColumnIndex("rabbi_date")));
					bean.setDateOfSubmissionU(cursor.getString(cursor
							.getColumnIndex("unhali_date")));
					// Any non-zero value in a flag column reads as true; only 0 gives false.
					bean.setBarmahiPikeAvailable(cursor.getInt(cursor
							.getColumnIndex("isBarmahiPikeAvailable")) == 0 ? false
							: true);
					bean.setRabbiPikeAvailable(cursor.getInt(cursor
							.getColumnIndex("isRabbiPikeAvailable")) == 0 ? false
							: true);
					bean.setUnhaliPikeAvailable(cursor.getInt(cursor
							.getColumnIndex("isUnhaliPikeAvailable")) == 0 ? false
							: true);
					bean.setBarmahiPikeOwnerCount(cursor.getInt(cursor
							.getColumnIndex("barmahiPikeOwnerCount")));
					bean.setRabbiPikeOwnerCount(cursor.getInt(cursor
							.getColumnIndex("rabbiPikeOwnerCount")));
					bean.setUnhaliPikeOwnerCount(cursor.getInt(cursor
							.getColumnIndex("unhaliPikeOwnerCount")));
				} while (cursor.moveToNext());
			}
			cursor.close();
		}
		return bean;
	}

	public void addMatiPunarjivanRecord(MatiPunarjivanBean matiPunarjivanBean, boolean shouldRecordAdded) {
		ContentValues values = new ContentValues();
		values.put("id", matiPunarjivanBean.getID());
		values.put("owner_name",
				matiPunarjivanBean.getOWNER_NAME());
		values.put("survey_number",
				matiPunarjivanBean.getSurveyNumber());
		values.put("type", matiPunarjivanBean.getTYPE());
		values.put("is_synch", matiPunarjivanBean.getIS_SYNC());
		values.put("current_date", matiPunarjivanBean.getDATE());
		values.put("latitude", matiPunarjivanBean.getLATITUDE());
		values.put("longitude", matiPunarjivanBean.getLONGITUDE());
		values.put("TotalUnits", matiPunarjivanBean.getPlannedTotalUnits());

		values.put("r_bioDynamicUpchar",
				matiPunarjivanBean.getR_bioDynamicUpchar());
		values.put("r_biogasSlurry",
				matiPunarjivanBean.getR_biogasSlurry());
		values.put("r_compostKhadda",
				matiPunarjivanBean.getR_compostKhadda());
		values.put("r_vermicompost",
				matiPunarjivanBean.getR_vermicompost());
		values.put("r_hiravalichiKhate",
				matiPunarjivanBean.getR_hiravalichiKhate());
		values.put("r_nadep",
				matiPunarjivanBean.getR_nadep());
		values.put("r_rotawetarSlasherMulcherFlailMower",
				matiPunarjivanBean.getR_rotawetarSlasherMulcherFlailMower());

		values.put("u_bioDynamicUpchar",
				matiPunarjivanBean.getU_bioDynamicUpchar());
		values.put("u_biogasSlurry",
				matiPunarjivanBean.getU_biogasSlurry());
		values.put("u_compostKhadda",
				matiPunarjivanBean.getU_compostKhadda());
		values.put("u_vermicompost",
				matiPunarjivanBean.getU_vermicompost());
		values.put("u_hiravalichiKhate",
				matiPunarjivanBean.getU_hiravalichiKhate());
		values.put("u_nadep",
				matiPunarjivanBean.getU_nadep());
		values.put("u_rotawetarSlasherMulcherFlailMower",
				matiPunarjivanBean.getU_rotawetarSlasherMulcherFlailMower());

		values.put("v_bioDynamicUpchar",
				matiPunarjivanBean.getV_bioDynamicUpchar());
		values.put("v_organicFertilizers",
				matiPunarjivanBean.getV_organicFertilizers());
		// This column name starts with a capital V, unlike its siblings. The reader looks up the
		// same "V_biogasSlurry", so both spellings must change together.
		values.put("V_biogasSlurry",
				matiPunarjivanBean.getV_biogasSlurry());
		values.put("v_compostKhadda",
				matiPunarjivanBean.getV_compostKhadda());
		values.put("v_vermicompost",
				matiPunarjivanBean.getV_vermicompost());
		values.put("v_hiravalichiKhate",
				matiPunarjivanBean.getV_hiravalichiKhate());
		values.put("v_nadep",
				matiPunarjivanBean.getV_nadep());
		values.put("v_rotawetarSlasherMulcherFlailMower",
				matiPunarjivanBean.getV_rotawetarSlasherMulcherFlailMower());

		values.put("v_totalEntries",
				matiPunarjivanBean.getV_totalEntries());
		values.put("r_totalEntries",
				matiPunarjivanBean.getR_totalEntries());
		values.put("u_totalEntries",
				matiPunarjivanBean.getU_totalEntries());
		// When true, a new row is inserted. When false, the row whose id matches the bean's id is
		// rewritten. An update with no matching id changes nothing and adds no row.
		if (shouldRecordAdded)
			App.getInstance()
					.getContentResolver()
					.insert(DBConstants.MATI_PUNARJIVAN_NEW_FORM_CONTENT_URI,
							values);
		else
			App.getInstance()
					.getContentResolver()
					.update(DBConstants.MATI_PUNARJIVAN_NEW_FORM_CONTENT_URI,
							values, "id = ?",
							new String[] { String
									.valueOf(matiPunarjivanBean.getID()) });
	}

	public ArrayList<MatiPunarjivanBean> getAllMatiPunarjivanRecords() {
		Cursor cursor = App
				.getInstance()
				.getContentResolver()
				.query(DBConstants.MATI_PUNARJIVAN_NEW_FORM_CONTENT_URI, null,
						null, null, "id DESC");
		return getMatiPunarjivanRecords(cursor);
	}

	/**
	 * Pending rows are found by the literal text "false" in is_synch, so whatever marks a record
	 * as unsent must write exactly that string.
	 */
	public ArrayList<MatiPunarjivanBean> getAllPendingMatiPunarjivanRecords() {
		Cursor cursor = App.getInstance().getContentResolver()
				.query(DBConstants.MATI_PUNARJIVAN_NEW_FORM_CONTENT_URI, null,
						"is_synch = ?",
						new String[] { "false" }, null);
		return getMatiPunarjivanRecords(cursor);
	}

	/**
	 * Edited records waiting to be sent carry the text "update" in is_synch. They are picked up
	 * separately from new records, which carry "false".
	 */
	public ArrayList<MatiPunarjivanBean> getAllPendingMatiPunarjivanUpdatedRecords() {
		Cursor cursor = App.getInstance().getContentResolver()
				.query(DBConstants.MATI_PUNARJIVAN_NEW_FORM_CONTENT_URI, null,
						"is_synch = ?",
						new String[] { "update" }, null);
		return getMatiPunarjivanRecords(cursor);
	}

	/**
	 * One survey number can match several rows, so this returns a list rather than a single
	 * record.
	 */
	public ArrayList<MatiPunarjivanBean> getOwnerRecord(String surveyNumber) {
		Cursor cursor = App
				.getInstance()
				.getContentResolver()
				.query(DBConstants.MATI_PUNARJIVAN_NEW_FORM_CONTENT_URI, null,
						"survey_number = ?",
						new String[] { surveyNumber }, null);
		return getMatiPunarjivanRecords(cursor);
	}

	/**
	 * Removes only the row whose id equals the bean's id. If no row matches, nothing is deleted.
	 */
	public void deleteMatiPunarjivanRecord(MatiPunarjivanBean matiPunarjivanBean) {
		App.getInstance()
				.getContentResolver()
				.delete(DBConstants.MATI_PUNARJIVAN_NEW_FORM_CONTENT_URI,
						"id = ?",
						new String[] { String.valueOf(matiPunarjivanBean
								.getID()) });
	}

	/**
	 * A null selection deletes every row in the table, whatever its is_synch value.
	 */
	public void deleteAllMatiPunarjivanRecords() {
		App.getInstance()
		.getContentResolver()
		.delete(DBConstants.MATI_PUNARJIVAN_NEW_FORM_CONTENT_URI,
				null, null);
	}

	/**
	 * Never returns null: a null or empty cursor gives an empty list. Any exception while reading
	 * is printed and swallowed, so the list then holds only the rows added before the failure.
	 */
	private ArrayList<MatiPunarjivanBean> getMatiPunarjivanRecords(
			Cursor cursor) {
		MatiPunarjivanBean bean = null;
		ArrayList<MatiPunarjivanBean> list = new ArrayList<MatiPunarjivanBean>();
		try {
			if (cursor != null && cursor.getCount() > 0) {
				if (cursor.moveToFirst()) {
					do {
						bean = new MatiPunarjivanBean();
						bean.setID(cursor
								.getString(cursor.getColumnIndex("id")));
						bean.setOWNER_NAME(cursor.getString(cursor
								.getColumnIndex("owner_name")));
						bean.setSurveyNumber(cursor.getString(cursor
								.getColumnIndex("survey_number")));
						bean.setTYPE(cursor.getString(cursor
								.getColumnIndex("type")));
						bean.setDATE(cursor.getString(cursor
								.getColumnIndex("current_date")));
						bean.setLATITUDE(cursor.getString(cursor
								.getColumnIndex("latitude")));
						bean.setLONGITUDE(cursor.getString(cursor
								.getColumnIndex("longitude")));
						bean.setPlannedTotalUnits(cursor.getString(cursor
								.getColumnIndex("TotalUnits")));

						bean.setR_bioDynamicUpchar(cursor.getString(cursor
								.getColumnIndex("r_bioDynamicUpchar")));
						bean.setR_biogasSlurry(cursor.getString(cursor
								.getColumnIndex("r_biogasSlurry")));
						bean.setR_compostKhadda(cursor.getString(cursor
								.getColumnIndex("r_compostKhadda")));
						bean.setR_vermicompost(cursor.getString(cursor
								.getColumnIndex("r_vermicompost")));
						bean.setR_hiravalichiKhate(cursor.getString(cursor
								.getColumnIndex("r_hiravalichiKhate")));
						bean.setR_nadep(cursor.getString(cursor
								.getColumnIndex("r_nadep")));
						bean.setR_rotawetarSlasherMulcherFlailMower(cursor
								.getString(cursor
										.getColumnIndex("r_rotawetarSlasherMulcherFlailMower")));

						bean.setU_bioDynamicUpchar(cursor.getString(cursor
								.getColumnIndex("u_bioDynamicUpchar")));
						bean.setU_biogasSlurry(cursor.getString(cursor
								.getColumnIndex("u_biogasSlurry")));
						bean.setU_compostKhadda(cursor.getString(cursor
								.getColumnIndex("u_compostKhadda")));
						bean.setU_vermicompost(cursor.getString(cursor
								.getColumnIndex("u_vermicompost")));
						bean.setU_hiravalichiKhate(cursor.getString(cursor
								.getColumnIndex("u_hiravalichiKhate")));
						bean.setU_nadep(cursor.getString(cursor
								.getColumnIndex("u_nadep")));
						bean.setU_rotawetarSlasherMulcherFlailMower(cursor
								.getString(cursor
										.getColumnIndex("u_rotawetarSlasherMulcherFlailMower")));

						bean.setV_bioDynamicUpchar(cursor.getString(cursor
								.getColumnIndex("v_bioDynamicUpchar")));
						bean.setV_organicFertilizers(cursor.getString(cursor
								.getColumnIndex("v_organicFertilizers")));
						bean.setV_biogasSlurry(cursor.getString(cursor
								.getColumnIndex("V_biogasSlurry")));
						bean.setV_compostKhadda(cursor.getString(cursor
								.getColumnIndex("v_compostKhadda")));
						bean.setV_vermicompost(cursor.getString(cursor
								.getColumnIndex("v_vermicompost")));
						bean.setV_hiravalichiKhate(cursor.getString(cursor
								.getColumnIndex("v_hiravalichiKhate")));
						bean.setV_nadep(cursor.getString(cursor
								.getColumnIndex("v_nadep")));
						bean.setV_rotawetarSlasherMulcherFlailMower(cursor
								.getString(cursor
										.getColumnIndex("v_rotawetarSlasherMulcherFlailMower")));
						bean.setV_totalEntries(cursor.getString(cursor
								.getColumnIndex("v_totalEntries")));
						bean.setR_totalEntries(cursor.getString(cursor
								.getColumnIndex("r_totalEntries")));
						bean.setU_totalEntries(cursor.getString(cursor
								.getColumnIndex("u_totalEntries")));
						list.add(bean);
					} while (cursor.moveToNext());
				}
				cursor.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	/**
	 * Always inserts, since this class has no update path for these records. Saving a bean with an
	 * existing id goes to the provider as a second insert.
	 */
	public void addVrukshaJungleRecord(VrukshaJungleBean vrukshaJungleBean) {
		ContentValues values = new ContentValues();
		values.put("id", vrukshaJungleBean.getID());
		values.put("type", vrukshaJungleBean.getTYPE());
		values.put("is_synch", vrukshaJungleBean.getIS_SYNCH());
		values.put("current_date", vrukshaJungleBean.getDATE());
		values.put("TotalUnits", vrukshaJungleBean.getPlannedTotalUnits());
		// TotalUnits2 and TotalUnits3 hold the stage 2 and stage 3 planned units.
		// getVrukshaJungleData reads them back under the same names.
		values.put("TotalUnits2", vrukshaJungleBean.getPlannedTotalUnitsStg2());
		values.put("TotalUnits3", vrukshaJungleBean.getPlannedTotalUnitsStg3());
		values.put("latitude", vrukshaJungleBean.getLATITUDE());
		values.put("longitude", vrukshaJungleBean.getLONGITUDE());
		App.getInstance().getContentResolver()
				.insert(DBConstants.VRUKSHA_JUNGALE_CONTENT_URI, values);
	}

	/**
	 * Same contract as getMatiPunarjivanRecords. A null or empty cursor gives an empty list, and a
	 * failure part way through leaves the rows read so far.
	 */
	private ArrayList<VrukshaJungleBean> getVrukshaJungleData(Cursor cursor) {
		VrukshaJungleBean bean = null;
		ArrayList<VrukshaJungleBean> list = new ArrayList<VrukshaJungleBean>();
		try {
			if (cursor != null && cursor.getCount() > 0) {
				if (cursor.moveToFirst()) {
					do {
						bean = new VrukshaJungleBean();
						bean.setID(cursor.getString(cursor
								.getColumnIndex("id")));
						bean.setTYPE(cursor.getString(cursor
								.getColumnIndex("type")));
						bean.setIS_SYNCH(cursor.getString(cursor
								.getColumnIndex("is_synch")));
						bean.setDATE(cursor.getString(cursor
								.getColumnIndex("current_date")));
						bean.setLATITUDE(cursor.getString(cursor
								.getColumnIndex("latitude")));
						bean.setLONGITUDE(cursor.getString(cursor
								.getColumnIndex("longitude")));
						bean.setPlannedTotalUnits(cursor.getString(cursor
								.getColumnIndex("TotalUnits")));
						bean.setPlannedTotalUnitsStg2(cursor.getString(cursor
								.getColumnIndex("TotalUnits2")));
						bean.setPlannedTotalUnitsStg3(cursor.getString(cursor
								.getColumnIndex("TotalUnits3")));
						list.add(bean);
					} while (cursor.moveToNext());
				}
				cursor.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	public ArrayList<VrukshaJungleBean> getAllPendingVrukshaJungleRecord() {
		Cursor cursor = App
				.getInstance()
				.getContentResolver()
				.query(DBConstants.VRUKSHA_JUNGALE_CONTENT_URI,
						null,
						"is_synch = ?",
						new String[] { "false" },
						"id DESC");
		return getVrukshaJungleData(cursor);
	}

	public ArrayList<VrukshaJungleBean> getAllVrukshaJungleRecord() {
		Cursor cursor = App.getInstance().getContentResolver()
				.query(DBConstants.VRUKSHA_JUNGALE_CONTENT_URI, null, null,
						null, "id DESC");
		return getVrukshaJungleData(cursor);
	}

	/**
	 * Returns 0 when the cursor is null or no rows are pending. Otherwise it returns the number of
	 * rows whose is_synch is "false".
	 */
	public int getVrukshaJunglePendingCount() {
		int count = 0;
		Cursor cursor = App
				.getInstance()
				.getContentResolver()
				.query(DBConstants.VRUKSHA_JUNGALE_CONTENT_URI,
						null,
						"is_synch = ?",
						new String[] { "false" },
						null);
		if (cursor != null) {
			count = cursor.getCount();
			cursor.close();
		}
		return count;
	}

	public void deleteVrukshaJungleRecord(VrukshaJungleBean vrukshaJungleBean) {
		App.getInstance()
				.getContentResolver()
				.delete(DBConstants.VRUKSHA_JUNGALE_CONTENT_URI,
						"id = ?",
						new String[] { String.valueOf(vrukshaJungleBean
								.getID()) });
	}

	/**
	 * Always inserts. Changes to an existing record go through updateNiyojanPlanning, which
	 * matches on id.
	 */
	public void addNiyojanPlanning(NiyojanPlanningBean niyojanPlanningBean){
		ContentValues values = new ContentValues();
		values.put("id", niyojanPlanningBean.getID());
		values.put("type", niyojanPlanningBean.getTYPE());
		values.put("owner_name", niyojanPlanningBean.getOWNER_NAME());
		values.put("unit", niyojanPlanningBean.getUNIT());
		values.put("is_synch", niyojanPlanningBean.getIS_SYNCH());
		values.put("photo_key", niyojanPlanningBean.getPHOTO_KEY());
		values.put("sign", niyojanPlanningBean.getSIGN());
		values.put("place", niyojanPlanningBean.getPLACE());
		values.put("current_date", niyojanPlanningBean.getDATE());
		values.put("treatment", niyojanPlanningBean.getTREATMENT());
		values.put("shoshkhaddaUnit", niyojanPlanningBean.getSANDPANI_TYPE_SHOSKHADDA());
		values.put("parasbaghUnit", niyojanPlanningBean.getSANDPANI_TYPE_PARAS());
		values.put("publicParasbaghUnit", niyojanPlanningBean.getSANDPANI_TYPE_PUBLIC_PARAS());
		values.put("collectiveShoshkhaddaUnit", niyojanPlanningBean.getSANDPANI_TYPE_PUBLIC_SHOSKHADDA());
		values.put("groupNumber", niyojanPlanningBean.getGroupNumber());
		values.put("TotalUnits", niyojanPlanningBean.getPlannedTotalUnits());
		values.put("total_obligation_area", niyojanPlanningBean.getTotalObligationArea());
		values.put("total_area_covered", niyojanPlanningBean.getTotalAreaCovered());
		values.put("sandpani_type", niyojanPlanningBean.getSANDPANI_TYPE());
		values.put("latitude", niyojanPlanningBean.getLATITUDE());
		values.put("longitude", niyojanPlanningBean.getLONGITUDE());
		App.getInstance().getContentResolver().insert(DBConstants.NIYOJAN_PLAAING_NEW_FORM_CONTENT_URI, values);
	}

	/**
	 * Writes only some of the columns that addNiyojanPlanning inserts. Columns left out here, such
	 * as TotalUnits, the four sandpani unit columns and the area totals, keep their stored values
	 * after the update.
	 */
	public void updateNiyojanPlanning(NiyojanPlanningBean niyojanPlanningBean) {
		ContentValues values = new ContentValues();
		values.put("id", niyojanPlanningBean.getID());
		values.put("type", niyojanPlanningBean.getTYPE());
		values.put("owner_name", niyojanPlanningBean.getOWNER_NAME());
		values.put("unit", niyojanPlanningBean.getUNIT());
		values.put("sign", niyojanPlanningBean.getSIGN());
		values.put("is_synch", niyojanPlanningBean.getIS_SYNCH());
		values.put("photo_key", niyojanPlanningBean.getPHOTO_KEY());
		values.put("place", niyojanPlanningBean.getPLACE());
		values.put("treatment", niyojanPlanningBean.getTREATMENT());
		values.put("sandpani_type", niyojanPlanningBean.getSANDPANI_TYPE());
		values.put("current_date", niyojanPlanningBean.getDATE());
		values.put("latitude", niyojanPlanningBean.getLATITUDE());
		values.put("longitude", niyojanPlanningBean.getLONGITUDE());
		values.put("groupNumber", niyojanPlanningBean.getGroupNumber());
		App.getInstance().getContentResolver().update(DBConstants.NIYOJAN_PLAAING_NEW_FORM_CONTENT_URI, values, "id = ?", new String[]{String.valueOf(niyojanPlanningBean.getID())});
	}

	/**
	 * Returns an empty list rather than null when the cursor is null or no rows have this
	 * planingId. Rows are ordered by id, highest first.
	 */
	public ArrayList<MojMapBean> getAllMojMapManpoweSave(String planingId) {
		Cursor cursor = App
				.getInstance()
				.getContentResolver()
				.query(DBConstants.MOJMAP_MANPOWER_NEW_FORM_CONTENT_URI,
						null,
						"planingid = ?",
						new String[] { String.valueOf(planingId)},
						"id DESC");
		if (cursor != null && cursor.getCount() > 0) {
			return getMojMapManpowerSaveData(cursor);
		}
		return  new ArrayList<MojMapBean>();
	}

	/**
	 * Deletes from the machine table, not the manpower table used by the methods around it.
	 */
	public void deleteMojMapMachineSave(MojMapBean mojMapBean) {
		App.getInstance()
				.getContentResolver()
				.delete(DBConstants.MOJMAP_MACHINE_NEW_FORM_CONTENT_URI,
						"id = ?",
						new String[] { String.valueOf(mojMapBean
								.getID()) });
	}

	/**
	 * Same as the planingId overload, but with no filter and no sort order, so rows come in
	 * whatever order the provider returns.
	 */
	public ArrayList<MojMapBean> getAllMojMapManpoweSave() {
		Cursor cursor = App
				.getInstance()
				.getContentResolver()
				.query(DBConstants.MOJMAP_MANPOWER_NEW_FORM_CONTENT_URI,
						null,
						null,
						null,
						null);
		if (cursor != null && cursor.getCount() > 0) {
			return getMojMapManpowerSaveData(cursor);
		}
		return  new ArrayList<MojMapBean>();
	}

	public void addMojMapManpowerSave(MojMapBean mojMapManpowerBean) {
		ContentValues values = new ContentValues();
		values.put("id", mojMapManpowerBean.getID());
		values.put("name", mojMapManpowerBean.getNAME());
		values.put("row_number", mojMapManpowerBean.getROW_NUMBER());
		values.put("hole_number", mojMapManpowerBean.getHOLE_NUMBER());
		values.put("type", mojMapManpowerBean.getTYPE());
		values.put("bandh_depth",
				mojMapManpowerBean.getBANDH_DEPTH());
		values.put("bandh_height",
				mojMapManpowerBean.getBANDH_HEIGHT());
		values.put("bandh_length",
				mojMapManpowerBean.getBANDH_LENGTH());
		values.put("bandh_number",
				mojMapManpowerBean.getBANDH_NUMBER());
		values.put("sign", mojMapManpowerBean.getSIGN());
		values.put("current_date", mojMapManpowerBean.getDATE());
		values.put("is_synch", mojMapManpowerBean.getIS_SYNCH());
		values.put("marks", mojMapManpowerBean.getMARKS());
		values.put("water_length",
				mojMapManpowerBean.getWATER_LENGTH());
		values.put("volume", mojMapManpowerBean.getVOLUME());
		values.put("photo_key", mojMapManpowerBean.getPHOTO_KEY());
		values.put("sandpani_type",
				mojMapManpowerBean.getSANDPANI_TYPE());
		values.put("unit", mojMapManpowerBean.getUNIT());
		// getAllMojMapManpoweSave(String) selects rows by this value, so it must equal the string
		// passed there.
		values.put("planingid", mojMapManpowerBean.getPLANINGID());
		values.put("treatment", mojMapManpowerBean.getTREATMENT());
		values.put("latitude", mojMapManpowerBean.getLATITUDE());
		values.put("longitude", mojMapManpowerBean.getLONGITUDE());
		// is_bjswork is written as an Integer value, not as text.
		values.put("is_bjswork", Integer.valueOf(mojMapManpowerBean.getIS_BJSWORK()));
		values.put("village", mojMapManpowerBean.getVILLAGE());
		values.put("sthan", mojMapManpowerBean.getSTHAN());
		values.put("measurement_unit", mojMapManpowerBean.getMeasurementUnit());
		App.getInstance().getContentResolver()
				.insert(DBConstants.MOJMAP_MANPOWER_NEW_FORM_CONTENT_URI, values);
	}

    /*
     * Thin wrapper over the App instance's ContentResolver, using the content URIs in DBConstants. It
     * keeps no state of its own. Every method needs App.getInstance() to return the running
     * application.
     */

    public void updateMojMapManpowerSave(MojMapBean bean) {

        ContentValues values = new ContentValues();
        values.put("id", bean.getID());
        values.put("name", bean.getNAME());
        values.put("row_number", bean.getROW_NUMBER());
        values.put("hole_number", bean.getHOLE_NUMBER());
        values.put("type", bean.getTYPE());
        values.put("bandh_depth", bean.getBANDH_DEPTH());
        values.put("bandh_height", bean.getBANDH_HEIGHT());
        values.put("bandh_length", bean.getBANDH_LENGTH());
        values.put("bandh_number", bean.getBANDH_NUMBER());
        values.put("sign", bean.getSIGN());
        values.put("current_date", bean.getDATE());
        values.put("is_synch", bean.getIS_SYNCH());
        values.put("marks", bean.getMARKS());
        values.put("water_length", bean.getWATER_LENGTH());
        values.put("volume", bean.getVOLUME());
        values.put("photo_key", bean.getPHOTO_KEY());
        values.put("sandpani_type", bean.getSANDPANI_TYPE());
        values.put("sthan", bean.getSTHAN());
        values.put("unit", bean.getUNIT());
        values.put("planingid", bean.getPLANINGID());
        values.put("treatment", bean.getTREATMENT());
        values.put("latitude", bean.getLATITUDE());
        values.put("longitude", bean.getLONGITUDE());
        // Integer.valueOf makes ContentValues store is_bjswork as an Integer, whatever type the
        // bean returns.
        values.put("is_bjswork", Integer.valueOf(bean.getIS_BJSWORK()));
        values.put("village", bean.getVILLAGE());
        values.put("measurement_unit", bean.getMeasurementUnit());

        // The row is matched on the bean's own id, and the same id is written back, so the key
        // stays unchanged. The returned row count is ignored, so callers get no signal when no row
        // has that id.
        App.getInstance().getContentResolver().update(DBConstants.MOJMAP_MANPOWER_NEW_FORM_CONTENT_URI, values, "id = ?", new String[]{String.valueOf(bean.getID())});
    }
    /**
     * Removes only the planning row whose id equals the bean's id. Other rows of the same type
     * stay.
     */
    public void deleteNiyojanPlanning(NiyojanPlanningBean bean) {
        App.getInstance().getContentResolver().delete(DBConstants.NIYOJAN_PLAAING_NEW_FORM_CONTENT_URI, "id = ?", new String[]{String.valueOf(bean.getID())});
    }

    /*Get All Sthan */
    public ArrayList<String> getAllSthan() {
        ArrayList<String> allVillages = new ArrayList<String>();

        // Leading blank entry
        allVillages.add("");

        Cursor cursor = App.getInstance().getContentResolver().query(DBConstants.NIYOJAN_PLAAING_NEW_FORM_CONTENT_URI, new String[]{"owner_name"}, null, null, null);
        if (cursor != null && cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                do {
                    // Rows with a null or empty owner_name are skipped, so the blank at index 0 is
                    // the only empty value in the list.
                    if (!TextUtils.isEmpty(cursor.getString(cursor.getColumnIndex("owner_name")))) {
                        allVillages.add(cursor.getString(cursor.getColumnIndex("owner_name")));
                    }
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
        return allVillages;
    }

    /*Get All Sthan */
    public ArrayList<String> getAllSthan(String businessName) {
        ArrayList<String> allVillages = new ArrayList<String>();

        // Leading blank entry
        allVillages.add("");

        // String.valueOf turns a null businessName into the text "null", so a null argument only
        // matches rows whose type is literally "null".
        Cursor cursor = App.getInstance().getContentResolver().query(DBConstants.NIYOJAN_PLAAING_NEW_FORM_CONTENT_URI, new String[]{"owner_name"}, "type= ?", new String[]{String.valueOf(businessName)}, null);
        if (cursor != null && cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                do {
                    if (!TextUtils.isEmpty(cursor.getString(cursor.getColumnIndex("owner_name")))) {
                        allVillages.add(cursor.getString(cursor.getColumnIndex("owner_name")));
                    }
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
        return allVillages;
    }

    /*Sum of the integer part of a Niyojan Planning column for the given type */
    public int getCurrentCntNiyojanPlanning(String bsType, String strCol) {
        String[] column = new String[1];
        int cnt = 0;
        column[0] = strCol;
        Cursor cursor = App.getInstance().getContentResolver().query(DBConstants.NIYOJAN_PLAAING_NEW_FORM_CONTENT_URI, column, "type= ?", new String[]{String.valueOf(bsType)}, null);
        if (cursor != null && cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                do {
                    // Only values Utils.isValidString accepts are summed. For those, the integer
                    // part is taken: "12.7" adds 12, "3" adds 3, and a value with no digits before
                    // the dot such as ".5" adds 1. Any text that is not an integer or a decimal
                    // reaches Integer.parseInt and throws NumberFormatException.
                    if (Utils.isValidString(cursor.getString(0))) {
                        if (cursor.getString(0).contains(".")) {

                            // split takes a regex, so the dot is escaped; an unescaped "." would
                            // match every character. "12.7" splits to ["12", "7"] and ".5" to ["",
                            // "5"]. "5." gives ["5"] because trailing empty strings are dropped,
                            // so varPanch[0] always exists.
                            String[] varPanch = cursor.getString(0).split("\\.");
                            // An empty part before the dot counts as 1 rather than 0, so ".5" adds
                            // 1 to the total.
                            if (TextUtils.isEmpty(varPanch[0])) {
                                cnt = cnt + 1;
                            } else {
                                cnt = cnt + Integer.parseInt(varPanch[0]);
                            }
                        } else {
                            cnt = cnt + Integer.parseInt(cursor.getString(0));
                        }
                    }
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
        return cnt;
    }

    /**
     * Get New Upakram List from Database
     */
    public ArrayList<NewUpakramBean> getAllNewUpakram() {
        Cursor cursor = App.getInstance().getContentResolver().query(DBConstants.NEWUPAKRAM_CONTENT_URI, null, null, null, null);
        if (cursor != null && cursor.getCount() > 0) {
            return getNewUpakramData(cursor);
        }
        return new ArrayList<NewUpakramBean>();
    }

    /**
     * Insert Measurement Details in database
     */
    public void addMeasurement(MeasurementDetailsBean measurementDetailsBean) {
        ContentValues values = new ContentValues();
        values.put("id", measurementDetailsBean.getID());
        values.put("Village", measurementDetailsBean.getMEASUREMENT_VILLAGE_ID());
        values.put("Shetkari_Name", measurementDetailsBean.getMEASUREMENT_SHETKARINAME());
        values.put("Survey_Number", measurementDetailsBean.getMEASUREMENT_SRNO());
        values.put("Area_Under_Rabbi", measurementDetailsBean.getMEASUREMENT_AREA());
        values.put("Thibak_Before", measurementDetailsBean.getMEASUREMENT_BEFORE_COMP_THIBAK());
        values.put("Tushar_Before", measurementDetailsBean.getMEASUREMENT_BEFORE_COMP_TUSHAR());
        values.put("Mulching_Before", measurementDetailsBean.getMEASUREMENT_BEFORE_COMP_MULCHING_PAPER());
        values.put("BBF_Before", measurementDetailsBean.getMEASUREMENT_BEFORE_COMP_BBF());
        values.put("Biomass_Mulching_Before", measurementDetailsBean.getMEASUREMENT_BEFORE_COMP_BIOMASS());
        values.put("Season", measurementDetailsBean.getMEASUREMENT_PIK_TYPE());
        values.put("total_units", measurementDetailsBean.getMEASUREMENT_TOTAL_UNITS());
        values.put("is_synch", measurementDetailsBean.getIS_SYNCH());
        values.put("Latitude", measurementDetailsBean.getLATITUDE());
        values.put("Longitude", measurementDetailsBean.getLONGITUDE());
        values.put("Thibak_After", measurementDetailsBean.getMEASUREMENT_DURING_COMP_THIBAK());
        values.put("Tushar_After", measurementDetailsBean.getMEASUREMENT_DURING_COMP_TUSHAR());
        values.put("Mulching_After", measurementDetailsBean.getMEASUREMENT_DURING_COMP_MULCHING_PAPER());
        values.put("BBF_After", measurementDetailsBean.getMEASUREMENT_DURING_COMP_BBF());
        values.put("Biomass_Mulching_After", measurementDetailsBean.getMEASUREMENT_DURING_COMP_BIOMASS());
        values.put("JAArea", measurementDetailsBean.getMEASUREMENT_WATERSAVED_AREA());
        values.put("Soil_Testing_Done", measurementDetailsBean.getMEASUREMENT_IS_SOIL_TESTING_DONE());
        values.put("Soil_Type_Tested_Count", measurementDetailsBean.getMEASUREMENT_SOIL_TYPES_TESTED_COUNT());
        values.put("Soil_Testing_Count", measurementDetailsBean.getMEASUREMENT_SOIL_TESTED_AMOUNT());
        values.put("Compost_Pit_Type", measurementDetailsBean.getMEASUREMENT_COMPOST_PIT_TYPE());
        values.put("CPArea", measurementDetailsBean.getMEASUREMENT_COMPOST_PIT_TYPE_VALUE());
        values.put("Photo", measurementDetailsBean.getMEASUREMENT_PHOTO());
        App.getInstance().getContentResolver().insert(DBConstants.MEASUREMENT_CONTENT_URI, values);
    }

    /**
     * Insert New Upakram Details in Database
     */
    public void addNewUpakram(NewUpakramBean upakramBean) {
        ContentValues values = new ContentValues();
        values.put("id", upakramBean.getID());
        values.put("Village", upakramBean.getNEWUPAKRAM_VILLAGE_ID());
        values.put("Upakram_Name", upakramBean.getNEWUPAKRAM_NAME());
        values.put("Upakram_Description", upakramBean.getNEWUPAKRAM_DESCRIPTION());
        values.put("Photo_1", upakramBean.getNEWUPAKRAM_PHOTO1());
        values.put("Photo_2", upakramBean.getNEWUPAKRAM_PHOTO2());
        values.put("Photo_3", upakramBean.getNEWUPAKRAM_PHOTO3());
        values.put("Latitude", upakramBean.getNEWUPAKRAM_LAT());
        values.put("Longitude", upakramBean.getNEWUPAKRAM_LONG());
        values.put("is_synch", upakramBean.getNEWUPAKRAM_IS_SYNC());
        // is_bjswork is stored as an Integer, as in the other writers of this flag.
        values.put("is_bjswork", Integer.valueOf(upakramBean.getIs_BJSWORK()));

        App.getInstance().getContentResolver().insert(DBConstants.NEWUPAKRAM_CONTENT_URI, values);
    }

    /**
     * Update New Upakram Details in Database
     */
    public void updateNewUpakram(NewUpakramBean upakramBean, String ID) {
        ContentValues values = new ContentValues();
        values.put("id", upakramBean.getID());
        values.put("Village", upakramBean.getNEWUPAKRAM_VILLAGE_ID());
        values.put("Upakram_Name", upakramBean.getNEWUPAKRAM_NAME());
        values.put("Upakram_Description", upakramBean.getNEWUPAKRAM_DESCRIPTION());
        values.put("Photo_1", upakramBean.getNEWUPAKRAM_PHOTO1());
        values.put("Photo_2", upakramBean.getNEWUPAKRAM_PHOTO2());
        values.put("Photo_3", upakramBean.getNEWUPAKRAM_PHOTO3());
        values.put("Latitude", upakramBean.getNEWUPAKRAM_LAT());
        values.put("Longitude", upakramBean.getNEWUPAKRAM_LONG());
        values.put("is_synch", upakramBean.getNEWUPAKRAM_IS_SYNC());
        // Same Integer conversion as in addNewUpakram, so both paths store the flag with one type.
        values.put("is_bjswork", Integer.valueOf(upakramBean.getIs_BJSWORK()));

        // Rows are matched on the ID argument, but the "id" value written comes from the bean. If
        // the two differ, the matched row's id is changed to the bean's id.
        App.getInstance().getContentResolver().update(DBConstants.NEWUPAKRAM_CONTENT_URI, values, "id = ?", new String[]{String.valueOf(ID)});
    }

    /**
     * Get All Measurement Details from Database
     */
    public ArrayList<MeasurementDetailsBean> getAllMeasurement() {
        ArrayList<MeasurementDetailsBean> allMeasurement = new ArrayList<MeasurementDetailsBean>();

        // All columns are fetched and the rows are ordered by id descending. Every field is read
        // with getString, whatever type is stored.
        Cursor cursor = App.getInstance().getContentResolver().query(DBConstants.MEASUREMENT_CONTENT_URI, null, null, null, "id DESC");
        if (cursor != null && cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                do {
                    MeasurementDetailsBean measurementDetailsBean = new MeasurementDetailsBean();
                    // Each read looks up a column by name. A column missing from the table makes
                    // getColumnIndex return -1, and the getString call then fails.
                    measurementDetailsBean.setID(cursor.getString(cursor.getColumnIndex("id")));
                    measurementDetailsBean.setMEASUREMENT_VILLAGE_ID(cursor.getString(cursor.getColumnIndex("Village")));
                    measurementDetailsBean.setMEASUREMENT_SHETKARINAME(cursor.getString(cursor.getColumnIndex("Shetkari_Name")));
                    measurementDetailsBean.setMEASUREMENT_SRNO(cursor.getString(cursor.getColumnIndex("Survey_Number")));
                    measurementDetailsBean.setMEASUREMENT_AREA(cursor.getString(cursor.getColumnIndex("Area_Under_Rabbi")));
                    measurementDetailsBean.setMEASUREMENT_BEFORE_COMP_THIBAK(cursor.getString(cursor.getColumnIndex("Thibak_Before")));
                    measurementDetailsBean.setMEASUREMENT_BEFORE_COMP_TUSHAR(cursor.getString(cursor.getColumnIndex("Tushar_Before")));
                    measurementDetailsBean.setMEASUREMENT_BEFORE_COMP_MULCHING_PAPER(cursor.getString(cursor.getColumnIndex("Mulching_Before")));
                    measurementDetailsBean.setMEASUREMENT_BEFORE_COMP_BBF(cursor.getString(cursor.getColumnIndex("BBF_Before")));
                    measurementDetailsBean.setMEASUREMENT_BEFORE_COMP_BIOMASS(cursor.getString(cursor.getColumnIndex("Biomass_Mulching_Before")));
                    measurementDetailsBean.setMEASUREMENT_TOTAL_UNITS(cursor.getString(cursor.getColumnIndex("total_units")));
                    measurementDetailsBean.setMEASUREMENT_PIK_TYPE(cursor.getString(cursor.getColumnIndex("Season")));
                    measurementDetailsBean.setIS_SYNCH(cursor.getString(cursor.getColumnIndex("is_synch")));
                    measurementDetailsBean.setLATITUDE(cursor.getString(cursor.getColumnIndex("Latitude")));
                    measurementDetailsBean.setLONGITUDE(cursor.getString(cursor.getColumnIndex("Longitude")));

                    measurementDetailsBean.setMEASUREMENT_DURING_COMP_THIBAK(cursor.getString(cursor.getColumnIndex("Thibak_After")));
                    measurementDetailsBean.setMEASUREMENT_DURING_COMP_TUSHAR(cursor.getString(cursor.getColumnIndex("Tushar_After")));
                    measurementDetailsBean.setMEASUREMENT_DURING_COMP_MULCHING_PAPER(cursor.getString(cursor.getColumnIndex("Mulching_After")));
                    measurementDetailsBean.setMEASUREMENT_DURING_COMP_BBF(cursor.getString(cursor.getColumnIndex("BBF_After")));
                    measurementDetailsBean.setMEASUREMENT_DURING_COMP_BIOMASS(cursor.getString(cursor.getColumnIndex("Biomass_Mulching_After")));
                    measurementDetailsBean.setMEASUREMENT_WATERSAVED_AREA(cursor.getString(cursor.getColumnIndex("JAArea")));
                    measurementDetailsBean.setMEASUREMENT_IS_SOIL_TESTING_DONE(cursor.getString(cursor.getColumnIndex("Soil_Testing_Done")));
                    measurementDetailsBean.setMEASUREMENT_SOIL_TYPES_TESTED_COUNT(cursor.getString(cursor.getColumnIndex("Soil_Type_Tested_Count")));
                    measurementDetailsBean.setMEASUREMENT_SOIL_TESTED_AMOUNT(cursor.getString(cursor.getColumnIndex("Soil_Testing_Count")));
                    measurementDetailsBean.setMEASUREMENT_COMPOST_PIT_TYPE(cursor.getString(cursor.getColumnIndex("Compost_Pit_Type")));
                    measurementDetailsBean.setMEASUREMENT_COMPOST_PIT_TYPE_VALUE(cursor.getString(cursor.getColumnIndex("CPArea")));
                    measurementDetailsBean.setMEASUREMENT_PHOTO(cursor.getString(cursor.getColumnIndex("Photo")));
                    allMeasurement.add(measurementDetailsBean);
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
        return allMeasurement;
    }

    /**
     * Method is used to delete all previous data on Logout
     */
    public void deleteDataAfterLogout() {

        // Each delete is its own provider call. An exception stops the sequence, and the tables
        // after it keep their rows.
        App.getInstance().getContentResolver().delete(DBConstants.NEWUPAKRAM_CONTENT_URI, null, null);

        App.getInstance().getContentResolver().delete(DBConstants.FEEDBACK_CONTENT_URI, null, null);

        App.getInstance().getContentResolver().delete(DBConstants.MEASUREMENT_CONTENT_URI, null, null);

        App.getInstance().getContentResolver().delete(DBConstants.SURVEY_CONTENT_URI, null, null);

        App.getInstance().getContentResolver().delete(DBConstants.VILLAGE_NEW_FORM_CONTENT_URI, null, null);

        App.getInstance().getContentResolver().delete(DBConstants.MOJMAP_ORIGINAL_PLACE_NEW_FORM_CONTENT_URI, null, null);

        App.getInstance().getContentResolver().delete(DBConstants.MOJMAP_COMPOSTPITS_NEW_FORM_CONTENT_URI, null, null);

        App.getInstance().getContentResolver().delete(DBConstants.MOJMAP_SOIL_TESTING_NEW_FORM_CONTENT_URI, null, null);

        App.getInstance().getContentResolver().delete(DBConstants.QUESTIONNAIRE_CONTENT_URI, null, null);

        App.getInstance().getContentResolver().delete(DBConstants.WATER_PIKE_FORM_CONTENT_URI, null, null);

        App.getInstance().getContentResolver().delete(DBConstants.VIHIR_FORM_CONTENT_URI, null, null);

        App.getInstance().getContentResolver().delete(DBConstants.WATER_SANCHARANA_FORM_CONTENT_URI, null, null);

        App.getInstance().getContentResolver().delete(DBConstants.JAL_AAROYA_FORM_CONTENT_URI, null, null);

        App.getInstance().getContentResolver().delete(DBConstants.MOJMAP_VIHIR_NEW_FORM_CONTENT_URI, null, null);

        App.getInstance().getContentResolver().delete(DBConstants.MOJMAP_MACHINE_NEW_FORM_CONTENT_URI, null, null);

        App.getInstance().getContentResolver().delete(DBConstants.MOJMAP_MANPOWER_NEW_FORM_CONTENT_URI, null, null);

        App.getInstance().getContentResolver().delete(DBConstants.MOJMAP_WTAER_SAVE_NEW_FORM_CONTENT_URI, null, null);

        App.getInstance().getContentResolver().delete(DBConstants.NIYOJAN_REPAIR_NEW_FORM_CONTENT_URI, null, null);

        App.getInstance().getContentResolver().delete(DBConstants.NIYOJAN_WTAER_SAVE_NEW_FORM_CONTENT_URI, null, null);

        App.getInstance().getContentResolver().delete(DBConstants.NIYOJAN_PLAAING_NEW_FORM_CONTENT_URI, null, null);

        App.getInstance().getContentResolver().delete(DBConstants.HUNGAM_MAHITI_CONTENT_URI, null, null);

        App.getInstance().getContentResolver().delete(DBConstants.VRUKSHA_JUNGALE_CONTENT_URI, null, null);

        App.getInstance().getContentResolver().delete(DBConstants.WATERSHED_PLANNING_CONTENT_URL, null, null);

        App.getInstance().getContentResolver().delete(DBConstants.MATI_PUNARJIVAN_NEW_FORM_CONTENT_URI, null, null);

        App.getInstance().getContentResolver().delete(DBConstants.BANDING_MOJMAP_CONTENT_URI, null, null);

        App.getInstance().getContentResolver().delete(DBConstants.BUNDING_WORK_CONTENT_URI, null, null);

        App.getInstance().getContentResolver().delete(DBConstants.NEW_BUNDING_MANUAL_WORK_PLANNING_CONTENT_URI, null, null);

        App.getInstance().getContentResolver().delete(DBConstants.BUNDING_MEASUREMENT_CONTENT_URI, null, null);

        App.getInstance().getContentResolver().delete(DBConstants.SYNC_STATUS_CONTENT_URI, null, null);

        App.getInstance().getContentResolver().delete(DBConstants.SEWAGE_MANAGEMENT_CONTENT_URI, null, null);

        App.getInstance().getContentResolver().delete(DBConstants.TANKER_FREE_VILLAGE_CONTENT_URI, null, null);

        App.getInstance().getContentResolver().delete(DBConstants.JAL_BACHAT_SURVEY_CONTENT_URI, null, null);

        App.getInstance().getContentResolver().delete(DBConstants.JAL_BACHAT_PARAM_CONTENT_URI, null, null);

        App.getInstance().getContentResolver().delete(DBConstants.JV_FORM_CONTENT_URI, null, null);

        App.getInstance().getContentResolver().delete(DBConstants.SANRAKSHIT_KURANKSHETRA_CONTENT_URI, null, null);

        App.getInstance().getContentResolver().delete(DBConstants.JV_INFO_CONTENT_URI, null, null);

        App.getInstance().getContentResolver().delete(DBConstants.CDW_CONTENT_URI, null, null);

        App.getInstance().getContentResolver().delete(DBConstants.FARMER_INFO_CONTENT_URI, null, null);

        App.getInstance().getContentResolver().delete(DBConstants.CROP_INFO_CONTENT_URI, null, null);

        App.getInstance().getContentResolver().delete(DBConstants.WAGES_INFO_CONTENT_URI, null, null);

        App.getInstance().getContentResolver().delete(DBConstants.PURCHASE_MATERIAL_INFO_CONTENT_URI, null, null);

        App.getInstance().getContentResolver().delete(DBConstants.RENTED_WEAPON_INFO_CONTENT_URI, null, null);

        App.getInstance().getContentResolver().delete(DBConstants.INCOME_INFO_CONTENT_URI, null, null);

        App.getInstance().getContentResolver().delete(DBConstants.YR_EXPENSE_INFO_CONTENT_URI, null, null);

        App.getInstance().getContentResolver().delete(DBConstants.BUSINESS_INFO_CONTENT_URI, null, null);

        App.getInstance().getContentResolver().delete(DBConstants.BUSINESS_WAGES_INFO_CONTENT_URI, null, null);

        App.getInstance().getContentResolver().delete(DBConstants.BUSINESS_INPUT_INFO_CONTENT_URI, null, null);

        App.getInstance().getContentResolver().delete(DBConstants.BUSINESS_TOOLS_INFO_CONTENT_URI, null, null);

        App.getInstance().getContentResolver().delete(DBConstants.BUSINESS_INCOME_INFO_CONTENT_URI, null, null);

        App.getInstance().getContentResolver().delete(DBConstants.GROUP_FARMING_CONTENT_URI, null, null);

        App.getInstance().getContentResolver().delete(DBConstants.MEMBERSHIP_CONTENT_URI, null, null);

        App.getInstance().getContentResolver().delete(DBConstants.SUBSISTENCE_CONTENT_URI, null, null);

        App.getInstance().getContentResolver().delete(DBConstants.CROP_PLANNING_CONTENT_URI, null, null);
    }

    /*
     * Reads and writes the app's tables through the ContentResolver and the DBConstants URIs. Count
     * methods return 0 and list methods return an empty list when nothing matches; none of them
     * returns null.
     */

    /**
     * Counts every row in the table, with no filter.
     */
    public int getCntNewUpakram() {
        Cursor cursor = App.getInstance().getContentResolver().query(DBConstants.NEWUPAKRAM_CONTENT_URI, null, null, null, null);
        int cnt = 0;

        if (cursor != null) {
            cnt = cursor.getCount();
            cursor.close();
        }

        return cnt;
    }

    /**
     * QUESTIONNAIRE
     **/
    public ArrayList<QuestionnaireBean> getAllQuestion(int from) {
        // Returns only the questions stored for this jal_sandharan_position value.
        Cursor cursor = App.getInstance().getContentResolver().query(DBConstants.QUESTIONNAIRE_CONTENT_URI, null,
                "jal_sandharan_position = ?", new String[]{String.valueOf(from)}, null);

        if (cursor != null && cursor.getCount() > 0) {
            return getQuestionnaireData(cursor);
        }
        return new ArrayList<>();
    }

    /**
     * Reads every row into a bean and closes the cursor, so the caller must not use the cursor
     * afterwards.
     */
    private ArrayList<QuestionnaireBean> getQuestionnaireData(Cursor cursor) {
        ArrayList<QuestionnaireBean> lstQuestionBeans = new ArrayList<QuestionnaireBean>();

        if (cursor != null && cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                do {
                    QuestionnaireBean popQuestionBean = new QuestionnaireBean();
                    // id, right_anwser and jal_sandharan_position are read as text and parsed with
                    // Integer.parseInt. A null or non-integer value in any of them throws
                    // NumberFormatException and the whole read fails.
                    popQuestionBean.setId(Integer.parseInt(cursor.getString(cursor.getColumnIndex("id"))));
                    popQuestionBean.setQuestion(cursor.getString(cursor.getColumnIndex("question")));
                    popQuestionBean.setAnwser1(cursor.getString(cursor.getColumnIndex("anwser1")));
                    popQuestionBean.setAnwser2(cursor.getString(cursor.getColumnIndex("anwser2")));
                    popQuestionBean.setAnwser3(cursor.getString(cursor.getColumnIndex("anwser3")));
                    popQuestionBean.setAnwser4(cursor.getString(cursor.getColumnIndex("anwser4")));
                    popQuestionBean.setRight_anwser(Integer.parseInt(cursor.getString(cursor.getColumnIndex("right_anwser"))));
                    popQuestionBean.setJal_sandharan_position(Integer.parseInt(cursor.getString(cursor.getColumnIndex("jal_sandharan_position"))));
                    lstQuestionBeans.add(popQuestionBean);
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
        return lstQuestionBeans;
    }

    public void deleteAllQuestion() {
        App.getInstance().getContentResolver().delete(DBConstants.QUESTIONNAIRE_CONTENT_URI, null, null);
    }

    public void addQuestion(QuestionnaireBean mQuestionBean) {
        ContentValues values = new ContentValues();
        // Unlike addWaterSancharana, the id here is taken from the bean.
        values.put("id", mQuestionBean.getId());
        values.put("question", mQuestionBean.getQuestion());
        values.put("anwser1", mQuestionBean.getAnwser1());
        values.put("anwser2", mQuestionBean.getAnwser2());
        values.put("anwser3", mQuestionBean.getAnwser3());
        values.put("anwser4", mQuestionBean.getAnwser4());
        values.put("right_anwser", mQuestionBean.getRight_anwser());
        values.put("jal_sandharan_position", mQuestionBean.getJal_sandharan_position());

        App.getInstance().getContentResolver().insert(DBConstants.QUESTIONNAIRE_CONTENT_URI, values);
    }

    /**
     * MOJMAP
     **/
    public int getCntMojMapManopower(String treatment) {
        // The filter is on the type column. String.valueOf turns a null argument into the text
        // "null", so a null treatment matches only rows whose type is literally "null".
        Cursor cursor = App.getInstance().getContentResolver().query(DBConstants.MOJMAP_MANPOWER_NEW_FORM_CONTENT_URI,
                new String[]{"unit"}, "type= ?", new String[]{String.valueOf(treatment)}, null);
        int cnt = 0;

        if (cursor != null && cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                do {
                    if (!TextUtils.isEmpty(cursor.getString(0))) {
                        // Each unit value is parsed as a double and truncated toward zero before
                        // it is added. So "2.9" adds 2, and two rows of "1.5" total 2, not 3.
                        // Empty or null units are skipped; non-numeric text throws
                        // NumberFormatException.
                        Double value = Double.parseDouble(cursor.getString(0));
                        int dataInt = value.intValue();
                        cnt = cnt + dataInt;
                    }
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
        return cnt;
    }

    public int getCntMeasurementSoilTesting() {
        // Matches only rows whose Soil_Testing_Done equals the text "true".
        Cursor cursor = App.getInstance().getContentResolver().query(DBConstants.MEASUREMENT_CONTENT_URI, null, "Soil_Testing_Done = ?", new String[]{"true"}, null);
        int cnt = 0;

        if (cursor != null) {
            cnt = cursor.getCount();
            cursor.close();
        }

        return cnt;

    }

    public int getCntMojMapRepair() {
        // Matches only rows whose repair_done equals "1". getCntMojMapRepairNiyojan counts every
        // row of the same table, so its result is at least this one.
        Cursor cursor = App.getInstance().getContentResolver().query(DBConstants.NIYOJAN_REPAIR_NEW_FORM_CONTENT_URI,
                null, "repair_done = ?", new String[]{"1"}, null);
        int cnt = 0;

        if (cursor != null) {
            cnt = cursor.getCount();
            cursor.close();
        }

        return cnt;
    }

    /**
     * Counts every row in the table, whatever its repair_done value.
     */
    public int getCntMojMapRepairNiyojan() {
        Cursor cursor = App.getInstance().getContentResolver().query(DBConstants.NIYOJAN_REPAIR_NEW_FORM_CONTENT_URI, null,
                null, null, null);
        int cnt = 0;

        if (cursor != null) {
            cnt = cursor.getCount();
            cursor.close();
        }

        return cnt;
    }

    /**
     * Filters on type only. The two-argument overload also requires treatment to match, so its
     * count is never larger for the same type.
     */
    public int getCntMojMapManopowerSave(String Treatment_name) {
        Cursor cursor = App.getInstance().getContentResolver().query(DBConstants.MOJMAP_MANPOWER_NEW_FORM_CONTENT_URI, null,
                "type = ?", new String[]{Treatment_name}, null);

        int cnt = 0;

        if (cursor != null) {
            cnt = cursor.getCount();
            cursor.close();
        }
        return cnt;
    }

    public int getCntMojMapManopowerSave(String Treatment_name, String type_name) {
        Cursor cursor = App.getInstance().getContentResolver().query(DBConstants.MOJMAP_MANPOWER_NEW_FORM_CONTENT_URI, null,
                "treatment= ? AND type= ?", new String[]{Treatment_name, type_name}, null);
        int cnt = 0;

        if (cursor != null) {
            cnt = cursor.getCount();
            cursor.close();
        }
        return cnt;
    }

    public Double getTotalWaterMojMap() {
        // Boxed Double so the total can be returned directly; it is 0.0 when there are no rows.
        Double water_value = 0.0;
        Cursor cursor = App.getInstance().getContentResolver().query(DBConstants.MEASUREMENT_CONTENT_URI,
                new String[]{"JAArea"}, null, null, null);

        if (cursor != null && cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                do {
                    if (!TextUtils.isEmpty(cursor.getString(0))) {
                        // Sums JAArea as a double; empty or null values are skipped and
                        // non-numeric text throws. For example, "1.5" and "2.25" give 3.75.
                        Double value = Double.parseDouble(cursor.getString(0));
                        water_value = water_value + value;
                    }
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
        return water_value;
    }

    public int getCntMeasurementCompostPits() {
        // Rows whose CPArea is the empty string or the text "0.0" are excluded. Under SQL rules a
        // NULL CPArea also fails both != tests, so those rows are left out too.
        Cursor cursor = App.getInstance().getContentResolver().query(DBConstants.MEASUREMENT_CONTENT_URI, new String[]{"Compost_Pit_Type"},
                "CPArea!= ? AND CPArea!= ?", new String[]{"", "0.0"}, null);
        // This is a weighted count, not a row count. For example, two rows of the ten-weight types
        // plus three other rows give 2*10 + 3 = 23. Compost_Pit_Type must be non-null in every
        // selected row, because equalsIgnoreCase is called on it.
        int count = 0;

        if (cursor != null && cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                do {
                    // bio-dynamic and NADEP pits count ten each, any other pit counts one
                    if (cursor.getString(cursor.getColumnIndex("Compost_Pit_Type")).equalsIgnoreCase("\u092c\u093e\u092f\u094b-\u0921\u093e\u092f\u0928\u093e\u093f\u092e\u0915 \u0916\u0921\u094d\u0921\u0947") || cursor.getString(cursor.getColumnIndex("Compost_Pit_Type")).equalsIgnoreCase("\u0928\u093e\u0921\u0947\u092a"))
                        count += 10;
                    else
                        count++;
                } while (cursor.moveToNext());
            }
            cursor.close();
        }

        return count;
    }

    /**
     * WATER BUDGET
     **/

    public ArrayList<WaterBudgetSancharana> getAllWaterSancharana(String from) {
        Cursor cursor = App.getInstance().getContentResolver().query(DBConstants.WATER_SANCHARANA_FORM_CONTENT_URI, null,
                "fromWaterBudget = ?", new String[]{from}, null);

        if (cursor != null && cursor.getCount() > 0) {
            return getWaterSancharanaData(cursor);
        }
        return new ArrayList<>();

    }

    /**
     * Shared reader for getAllWaterSancharana. It closes the cursor after reading.
     */
    private ArrayList<WaterBudgetSancharana> getWaterSancharanaData(Cursor cursor) {
        ArrayList<WaterBudgetSancharana> lstWaterBudgetSancharana = new ArrayList<>();

        if (cursor != null && cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                do {
                    WaterBudgetSancharana popWaterBudgetSancharana = new WaterBudgetSancharana();
                    popWaterBudgetSancharana.setTYPE(cursor.getString(cursor.getColumnIndex("type")));
                    popWaterBudgetSancharana.setCOUNT(cursor.getString(cursor.getColumnIndex("count")));
                    popWaterBudgetSancharana.setCAPACITY(cursor.getString(cursor.getColumnIndex("capacity")));
                    popWaterBudgetSancharana.setSTORAGE(cursor.getString(cursor.getColumnIndex("storage")));
                    popWaterBudgetSancharana.setFROM(cursor.getString(cursor.getColumnIndex("fromWaterBudget")));
                    popWaterBudgetSancharana.setIS_SYNCH(cursor.getString(cursor.getColumnIndex("is_synch")));
                    popWaterBudgetSancharana.setDATE(cursor.getString(cursor.getColumnIndex("current_date")));
                    popWaterBudgetSancharana.setNAME(cursor.getString(cursor.getColumnIndex("name")));
                    lstWaterBudgetSancharana.add(popWaterBudgetSancharana);
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
        return lstWaterBudgetSancharana;
    }

    /**
     * Reads the same columns as getWaterSancharanaData plus section.
     */
    private ArrayList<WaterBudgetPike> getPikeData(Cursor cursor) {
        ArrayList<WaterBudgetPike> pikeList = new ArrayList<>();

        if (cursor != null && cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                do {
                    WaterBudgetPike pike = new WaterBudgetPike();
                    pike.setTYPE(cursor.getString(cursor.getColumnIndex("type")));
                    pike.setCOUNT(cursor.getString(cursor.getColumnIndex("count")));
                    pike.setCAPACITY(cursor.getString(cursor.getColumnIndex("capacity")));
                    pike.setSTORAGE(cursor.getString(cursor.getColumnIndex("storage")));
                    pike.setFROM(cursor.getString(cursor.getColumnIndex("fromWaterBudget")));
                    pike.setIS_SYNCH(cursor.getString(cursor.getColumnIndex("is_synch")));
                    pike.setDATE(cursor.getString(cursor.getColumnIndex("current_date")));
                    pike.setNAME(cursor.getString(cursor.getColumnIndex("name")));
                    pike.setSECTION(cursor.getString(cursor.getColumnIndex("section")));
                    pikeList.add(pike);
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
        return pikeList;
    }

    /**
     * Reads farmer_name_location, water_level, fromWaterBudget, is_synch and current_date. It
     * closes the cursor after reading.
     */
    private ArrayList<WaterBudgetVihir> getVihirData(Cursor cursor) {
        ArrayList<WaterBudgetVihir> lstWaterBudgetVihir = new ArrayList<>();

        if (cursor != null && cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                do {
                    WaterBudgetVihir vihir = new WaterBudgetVihir();
                    vihir.setFARMER_NAME_LOCATION(cursor.getString(cursor.getColumnIndex("farmer_name_location")));
                    vihir.setWATER_LEVEL(cursor.getString(cursor.getColumnIndex("water_level")));
                    vihir.setFROM(cursor.getString(cursor.getColumnIndex("fromWaterBudget")));
                    vihir.setIS_SYNCH(cursor.getString(cursor.getColumnIndex("is_synch")));
                    vihir.setDATE(cursor.getString(cursor.getColumnIndex("current_date")));
                    lstWaterBudgetVihir.add(vihir);
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
        return lstWaterBudgetVihir;
    }

    public ArrayList<WaterBudgetPike> getAllWaterPike(String from) {
        Cursor cursor = App.getInstance().getContentResolver().query(DBConstants.WATER_PIKE_FORM_CONTENT_URI, null,
                "fromWaterBudget = ?", new String[]{from}, null);

        if (cursor != null && cursor.getCount() > 0) {
            return getPikeData(cursor);
        }

        return new ArrayList<>();

    }

    public ArrayList<WaterBudgetVihir> getAllVihir(String from) {
        Cursor cursor = App.getInstance().getContentResolver().query(DBConstants.VIHIR_FORM_CONTENT_URI, null,
                "fromWaterBudget = ?", new String[]{from}, null);

        if (cursor != null && cursor.getCount() > 0) {
            return getVihirData(cursor);
        }

        return new ArrayList<>();
    }

    /**
     * SURVEY
     **/
    public int getCntSurveyTreatment(String treatment) {
        // Counts the rows whose UpacharcheNaav equals the given treatment.
        Cursor cursor = App.getInstance().getContentResolver().query(DBConstants.SURVEY_CONTENT_URI, null, "UpacharcheNaav" +
                " = ?", new String[]{treatment}, null);
        int cnt = 0;
        if (cursor != null) {
            cnt = cursor.getCount();
            cursor.close();
        }
        return cnt;
    }

    public float getVolumeMojMapManopower(String type) {
        float value = 0;
        // When type fails Utils.isValidString, no query runs and 0 is returned.
        if (Utils.isValidString(type)) {
            Cursor cursor = App.getInstance().getContentResolver().query(DBConstants.MOJMAP_MANPOWER_NEW_FORM_CONTENT_URI,
                    new String[]{"volume"}, "type = ?", new String[]{type}, null);

            if (cursor != null && cursor.getCount() > 0) {
                if (cursor.moveToFirst()) {
                    do {
                        // Only non-empty volume text is added; non-numeric text throws
                        // NumberFormatException. The sum is a float, so large or many-decimal
                        // totals lose precision.
                        if (Utils.isValidString(cursor.getString(0)) && !cursor.getString(0).equalsIgnoreCase("")) {
                            value = value + Float.parseFloat(cursor.getString(0));
                        }
                    } while (cursor.moveToNext());
                }
                cursor.close();
            }
        }

        return value;
    }

    /**
     * Same sum as getVolumeMojMapManopower, but filtered on the treatment column instead of type.
     */
    public float getMojmapManPowerVolume(String treatment) {
        float value = 0;
        if (Utils.isValidString(treatment)) {
            Cursor cursor = App.getInstance().getContentResolver().query(DBConstants.MOJMAP_MANPOWER_NEW_FORM_CONTENT_URI,
                    new String[]{"volume"}, "treatment = ?", new String[]{treatment}, null);

            if (cursor != null && cursor.getCount() > 0) {
                if (cursor.moveToFirst()) {
                    do {
                        if (Utils.isValidString(cursor.getString(0)) && !cursor.getString(0).equalsIgnoreCase("")) {
                            value = value + Float.parseFloat(cursor.getString(0));
                        }
                    } while (cursor.moveToNext());
                }
                cursor.close();
            }
        }
        return value;
    }

    /**
     * Deletes only the rows stored under this from value; the no-argument overload clears the
     * whole table.
     */
    public void deleteAllWaterBudgetSancharana(String from) {
        App.getInstance().getContentResolver().delete(DBConstants.WATER_SANCHARANA_FORM_CONTENT_URI,
                "fromWaterBudget = ?", new String[]{from});
    }

    public void deleteAllWaterBudgetSancharana() {
        App.getInstance().getContentResolver().delete(DBConstants.WATER_SANCHARANA_FORM_CONTENT_URI, null, null);
    }

    public void addWaterSancharana(WaterBudgetSancharana mWaterSancharana, String from) {

        ContentValues values = new ContentValues();
        // Every row gets the same empty id. Rows are grouped by fromWaterBudget, which is how
        // getAllWaterSancharana(from) and deleteAllWaterBudgetSancharana(from) find them.
        values.put("id", "");
        values.put("count", mWaterSancharana.getCOUNT());
        values.put("storage", mWaterSancharana.getSTORAGE());
        values.put("capacity", mWaterSancharana.getCAPACITY());
        values.put("type", mWaterSancharana.getTYPE());
        values.put("fromWaterBudget", from);
        values.put("is_synch", mWaterSancharana.getIS_SYNCH());
        values.put("current_date", mWaterSancharana.getDATE());
        values.put("name", mWaterSancharana.getNAME());
        App.getInstance().getContentResolver().insert(DBConstants.WATER_SANCHARANA_FORM_CONTENT_URI, values);

    }

    /**
     * Deletes only the rows stored under this from value; the no-argument overload clears the
     * whole table.
     */
    public void deleteAllWaterBudgetPike(String from) {
        App.getInstance().getContentResolver().delete(DBConstants.WATER_PIKE_FORM_CONTENT_URI, "fromWaterBudget" +
                " = ?", new String[]{from});
    }

    public void deleteAllWaterBudgetPike() {
        App.getInstance().getContentResolver().delete(DBConstants.WATER_PIKE_FORM_CONTENT_URI, null, null);
    }

    public void deleteAllVihir(String from) {
        App.getInstance().getContentResolver().delete(DBConstants.VIHIR_FORM_CONTENT_URI, "fromWaterBudget" +
                " = ?", new String[]{from});
    }

    /**
     * SANRAKSHIT KURANKSHETRA
     **/
    public int getSanrakshitKurankshetraPendingCount() {
        // "Pending" means is_synch equals the text "false". The stored value is whatever
        // addSanrakshitKurankshetraRecord copied from the bean, so any other spelling is not
        // counted.
        Cursor cursor = App.getInstance().getContentResolver().query(DBConstants.SANRAKSHIT_KURANKSHETRA_CONTENT_URI,
                null, "is_synch = ?", new String[]{"false"}, null);
        int cnt = 0;

        if (cursor != null) {
            cnt = cursor.getCount();
            cursor.close();
        }
        return cnt;
    }

    public void addSanrakshitKurankshetraRecord(SanrakshitKurankshetraBean item) {
        ContentValues values = new ContentValues();
        values.put("id", item.getID());
        values.put("is_synch", item.getIS_SYNCH());
        values.put("current_date", item.getDATE());
        values.put("TotalUnits", item.getPlannedTotalUnits());
        values.put("TotalUnits2", item.getPlannedTotalUnitsStage2());
        values.put("TotalUnits3", item.getPlannedTotalUnitsStage3());
        values.put("SurveyNumberOfTheField", item.getSurveyNumberOfTheField());
        values.put("MeadowLand", item.getMeadowLand());
        values.put("latitude", item.getLATITUDE());
        values.put("longitude", item.getLONGITUDE());

        App.getInstance().getContentResolver().insert(DBConstants.SANRAKSHIT_KURANKSHETRA_CONTENT_URI, values);
    }

    private ArrayList<SanrakshitKurankshetraBean> getSanrakshitKurankshetraData(Cursor cursor) {
        ArrayList<SanrakshitKurankshetraBean> lstBean = new ArrayList<>();
        // Any exception while reading is printed, and the beans built before it are still
        // returned.
        try {
            if (cursor != null && cursor.getCount() > 0) {
                if (cursor.moveToFirst()) {
                    do {
                        SanrakshitKurankshetraBean bean = new SanrakshitKurankshetraBean();
                        bean.setID(cursor.getString(cursor.getColumnIndex("id")));
                        bean.setIS_SYNCH(cursor.getString(cursor.getColumnIndex("is_synch")));
                        bean.setDATE(cursor.getString(cursor.getColumnIndex("current_date")));
                        bean.setLATITUDE(cursor.getString(cursor.getColumnIndex("latitude")));
                        bean.setLONGITUDE(cursor.getString(cursor.getColumnIndex("longitude")));
                        bean.setPlannedTotalUnits(cursor.getString(cursor.getColumnIndex("TotalUnits")));
                        bean.setPlannedTotalUnitsStage2(cursor.getString(cursor.getColumnIndex("TotalUnits2")));
                        bean.setPlannedTotalUnitsStage3(cursor.getString(cursor.getColumnIndex("TotalUnits3")));
                        bean.setSurveyNumberOfTheField(cursor.getString(cursor.getColumnIndex("SurveyNumberOfTheField")));
                        bean.setMeadowLand(cursor.getString(cursor.getColumnIndex("MeadowLand")));

                        lstBean.add(bean);
                    } while (cursor.moveToNext());
                }
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return lstBean;
    }

    public ArrayList<SanrakshitKurankshetraBean> getAllPendingSanrakshitKurankshetraRecord() {
        // Pending rows come back in descending id order.
        Cursor cursor = App.getInstance().getContentResolver().query(DBConstants.SANRAKSHIT_KURANKSHETRA_CONTENT_URI, null,
                "is_synch = ?", new String[]{"false"}, "id DESC");

        return getSanrakshitKurankshetraData(cursor);
    }

    public void deleteSanrakshitKurankshetraRecord(SanrakshitKurankshetraBean bean) {
        // The id is matched as text; String.valueOf makes a null id the text "null".
        App.getInstance().getContentResolver().delete(DBConstants.SANRAKSHIT_KURANKSHETRA_CONTENT_URI, "id" +
                " = ?", new String[]{String.valueOf(bean.getID())});
    }

    private ArrayList<BandingMojmaapBean> getBandingMojmaapData(Cursor cursor) {
        ArrayList<BandingMojmaapBean> beanList = null;
        try {
            // A null or empty cursor gives null, not an empty list. If a row fails to convert, the
            // error is logged and the rows read so far are returned.
            if (cursor != null && cursor.getCount() > 0 && cursor.moveToFirst()) {
                beanList = new ArrayList<>(cursor.getCount());
                do {
                    // BandingMojmaapBean reads the current row itself, so the cursor must stay
                    // positioned here while the bean is built.
                    beanList.add(new BandingMojmaapBean(cursor));
                } while (cursor.moveToNext());
                cursor.close();
            }
        } catch (Exception e) {
            Log.e("DatabaseHandler", "error " + e.getMessage(), e);
        }
        return beanList;
    }

    /**
     * This overload writes into the same water pike table as the WaterBudgetPike overload. The
     * section comes from the argument instead of the bean.
     */
    public void addWaterPike(WaterBudgetSancharana WaterBudget, String section)
    {
        ContentValues bandVossContentValues = new ContentValues();
        // The id is always written as an empty string. Nothing from the bean is used as the key.
        bandVossContentValues.put("id", "");
        bandVossContentValues.put("type", WaterBudget.getTYPE());
        bandVossContentValues.put("count", WaterBudget.getCOUNT());
        bandVossContentValues.put("capacity", WaterBudget.getCAPACITY());
        bandVossContentValues.put("storage", WaterBudget.getSTORAGE());
        bandVossContentValues.put("fromWaterBudget", WaterBudget.getFROM());
        bandVossContentValues.put("is_synch", WaterBudget.getIS_SYNCH());
        bandVossContentValues.put("current_date", WaterBudget.getDATE());
        bandVossContentValues.put("name", WaterBudget.getNAME());
        bandVossContentValues.put("section", section);
        App.getInstance().getContentResolver().insert(DBConstants.WATER_PIKE_FORM_CONTENT_URI,  bandVossContentValues);
    }

    public void addWaterPike(WaterBudgetPike WaterPike)
    {
        ContentValues waterPikeContentValues = new ContentValues();
        // As in the other overload, the id is written empty rather than taken from the bean.
        waterPikeContentValues.put("id", "");
        waterPikeContentValues.put("type", WaterPike.getTYPE());
        waterPikeContentValues.put("count", WaterPike.getCOUNT());
        waterPikeContentValues.put("capacity", WaterPike.getCAPACITY());
        waterPikeContentValues.put("storage", WaterPike.getSTORAGE());
        waterPikeContentValues.put("fromWaterBudget", WaterPike.getFROM());
        waterPikeContentValues.put("is_synch", WaterPike.getIS_SYNCH());
        waterPikeContentValues.put("current_date", WaterPike.getDATE());
        waterPikeContentValues.put("name", WaterPike.getNAME());
        waterPikeContentValues.put("section", WaterPike.getSECTION());
        App.getInstance().getContentResolver().insert( DBConstants.WATER_PIKE_FORM_CONTENT_URI,  waterPikeContentValues);
    }

    public void addVihir(WaterBudgetVihir waterBudgetVihir) {
        ContentValues vihirContentValues = new ContentValues();
        // The id is written empty here too.
        vihirContentValues.put("id", "");
        vihirContentValues.put("farmer_name_location", waterBudgetVihir.getFARMER_NAME_LOCATION());
        vihirContentValues.put("water_level", waterBudgetVihir.getWATER_LEVEL());
        vihirContentValues.put("fromWaterBudget", waterBudgetVihir.getFROM());
        vihirContentValues.put("is_synch", waterBudgetVihir.getIS_SYNCH());
        vihirContentValues.put("current_date", waterBudgetVihir.getDATE());

        App.getInstance().getContentResolver().insert( DBConstants.VIHIR_FORM_CONTENT_URI ,  vihirContentValues);
    }

    public ArrayList<SurveyBean> getAllSurvey() {
        Cursor cursor = App.getInstance().getContentResolver().query(DBConstants.SURVEY_CONTENT_URI, null, null, null, "id DESC");
        return getSurveyData(cursor);
    }

    public void deleteSurvey(SurveyBean survey) {
        App.getInstance().getContentResolver().delete(DBConstants.SURVEY_CONTENT_URI, "id = ?",
                new String[] { survey.getID() });
    }

    public int getAllPendingSurveyRecords() {
        int pendingSurveyRecords = 0;
        // The returned value is the number of matching rows. It is 0 when the cursor is null or
        // empty.
        Cursor cursor = App.getInstance().getContentResolver().query(DBConstants.SURVEY_CONTENT_URI, null, "is_synch = ?", selectionSyncPendingArgs, null);
        if (cursor != null) {
            pendingSurveyRecords = cursor.getCount();
            cursor.close();
        }
        return pendingSurveyRecords;
    }

    public ArrayList<SurveyBean> getSurvey(String id) {
        // An id lookup still returns a list, which is null when no row matches.
        Cursor cursor = App.getInstance().getContentResolver().query(DBConstants.SURVEY_CONTENT_URI, null, "id = ?",new String[]{id}, "id DESC");
        return getSurveyData(cursor);
    }

    public void deleteNiyojanRepairData(NiyojanRepairBean repairBean) {
        // This deletes by repair_id, the same key updateNiyojanRepairForm uses.
        App.getInstance().getContentResolver().delete(DBConstants.NIYOJAN_REPAIR_NEW_FORM_CONTENT_URI,
                "repair_id = ?",
                new String[]{repairBean.getREPAIR_ID()});
    }

    public void updateNiyojanRepairForm(NiyojanRepairBean repairBean) {
        ContentValues repairContentValues = new ContentValues();
        repairContentValues.put("repair_id", repairBean.getREPAIR_ID());
        repairContentValues.put("repair_owner", repairBean.getREPAIR_OWNER());
        repairContentValues.put("repair_owner_name", repairBean.getREPAIR_OWNER_NAME());
        repairContentValues.put("repair_typename", repairBean.getREPAIR_TYPENAME());
        repairContentValues.put("repair_typedrawback", repairBean.getREPAIR_TYPEDRAWBACK());
        repairContentValues.put("is_synch", repairBean.getIS_SYNCH());
        repairContentValues.put("repair_place", repairBean.getREPAIR_PLACE());
        repairContentValues.put("repair_done", repairBean.getREPAIR_DONE());
        repairContentValues.put("current_date", repairBean.getDATE());
        repairContentValues.put("type", repairBean.getTYPE());
        repairContentValues.put("niyojanlatitude", repairBean.getNIYOJAN_LAT());
        repairContentValues.put("niyojanlongitude", repairBean.getNIYOJAN_LNG());
        repairContentValues.put("mojmaplatitude", repairBean.getMOJMAP_LAT());
        repairContentValues.put("mojmaplongitude", repairBean.getMOJMAP_LNG());
        repairContentValues.put("is_bjswork", repairBean.getIs_BJSWORK());
        repairContentValues.put("repair_village", repairBean.getREPAIR_VILLAGE());
        repairContentValues.put("survey_id", repairBean.getSurveyId());
        // The row is found by repair_id, and repair_id is also rewritten with the same value. The
        // other columns are all overwritten from the bean.
        App.getInstance().getContentResolver().update( DBConstants.NIYOJAN_REPAIR_NEW_FORM_CONTENT_URI,  repairContentValues, "repair_id = ?",
                new String[]{repairBean.getREPAIR_ID()});
    }

    public ArrayList<NiyojanRepairBean> getAllNiyojanRepairFormVillage(String repair_village) {
        Cursor cursor = App.getInstance().getContentResolver().query(DBConstants.NIYOJAN_REPAIR_NEW_FORM_CONTENT_URI, null, "repair_village = ?", new String[]{repair_village}, "repair_id DESC");
        return getNiyojanRepairData(cursor);
    }

    public void addFeedback(FeedbackBean feedbackBean) {

        ContentValues feedbackContentValues = new ContentValues();
        // Unlike the water budget inserts, feedback keeps the id supplied by the bean.
        feedbackContentValues.put("id", feedbackBean.getID());
        feedbackContentValues.put("Village", feedbackBean.getFEEDBACK_VILLAGE_ID());
        feedbackContentValues.put("User_Name", feedbackBean.getFEEDBACK_NAME());
        feedbackContentValues.put("User_MobileNumber", feedbackBean.getFEEDBACK_MOBILENUMBER());
        feedbackContentValues.put("Taluka_Name", feedbackBean.getFEEDBACK_TALUKANAME());
        feedbackContentValues.put("Training_Center", feedbackBean.getFEEDBACK_TRAININGCENTER());
        feedbackContentValues.put("Answer_1", feedbackBean.getFEEDBACK_ANS1());
        feedbackContentValues.put("Answer_2", feedbackBean.getFEEDBACK_ANS2());
        feedbackContentValues.put("Answer_3", feedbackBean.getFEEDBACK_ANS3());
        feedbackContentValues.put("Answer_4", feedbackBean.getFEEDBACK_ANS4());
        feedbackContentValues.put("Answer_5", feedbackBean.getFEEDBACK_ANS5());
        feedbackContentValues.put("Date", feedbackBean.getFEEDBACK_DATE());
        feedbackContentValues.put("is_synch", feedbackBean.getFEEDBACK_IS_SYNC());
       App.getInstance().getContentResolver().insert(DBConstants.FEEDBACK_CONTENT_URI,feedbackContentValues);
    }

    public ArrayList<NiyojanPlanningBean> getAllPendingNiyojanPlanningByType(String type)
    {
        // The type is bound as an argument, while the pending flag is matched as the literal text
        // 'false'.
        Cursor cursor = App.getInstance().getContentResolver().query(DBConstants.NIYOJAN_PLAAING_NEW_FORM_CONTENT_URI, null, "type= ? AND is_synch= 'false' "
                ,new String[]{type}, "id DESC");
        return getPlanningData(cursor);
    }

    public void addBandingMojmaap(BandingMojmaapBean bandingMojmaapBean) {
        ContentValues bandingmojmapcontentValues = bandingMojmaapBean.toContentValues();
        App.getInstance().getContentResolver().insert(DBConstants.BANDING_MOJMAP_CONTENT_URI, bandingmojmapcontentValues);
    }

    public void updateBandingMojmaap(BandingMojmaapBean bandingMojmaapBean) {
        ContentValues bandingmojmapcontentValues = bandingMojmaapBean.toContentValues();
        // The numeric id is turned into a string because selection arguments are bound as text.
        App.getInstance().getContentResolver().update(DBConstants.BANDING_MOJMAP_CONTENT_URI,
                bandingmojmapcontentValues,
                "id = ?",
                new String[]{String.valueOf(bandingMojmaapBean.getId())});
    }

    public ArrayList<BandingMojmaapBean> getAllPendingBandingMojmaapBean()
    {
        // This table marks pending rows through is_synch as text, unlike the bunding tables that
        // use is_synced.
        Cursor cursor = App.getInstance().getContentResolver().query(DBConstants.BANDING_MOJMAP_CONTENT_URI, null, "is_synch= 'false' ", null, "id DESC");
        return  getBandingMojmaapData(cursor);
    }

    public ArrayList<BandingMojmaapBean> getAllBandingMojmaapBean()
    {
        Cursor cursor = App.getInstance().getContentResolver().query(DBConstants.BANDING_MOJMAP_CONTENT_URI, null, null, null, null);
        return  getBandingMojmaapData(cursor);
    }

    public SandpanyacheVyavasthapanSummary getAllPendingSandpaniRecordSummary() {
        SandpanyacheVyavasthapanSummary jalgatList = null;
        String[] projection = {"sum(shoshkhaddaUnit)", "sum(parasbaghUnit)",  "sum(collectiveShoshkhaddaUnit)",
                "sum(publicParasbaghUnit)", "(sum(shoshkhaddaUnit)+sum(parasbaghUnit)+sum(collectiveShoshkhaddaUnit)+sum(publicParasbaghUnit)) as total"};
        Cursor summaryCursor = App.getInstance().getContentResolver().query(DBConstants.SEWAGE_MANAGEMENT_CONTENT_URI, projection, "is_synced= ?",whereSyncPendingArgs, null);
        if (isCursorReady(summaryCursor)) {
            try {
                int shoshkhaddaUnit = summaryCursor.getInt(0);
                int parasbaghUnit = summaryCursor.getInt(1);
                int collectiveShoshkhaddaUnit = summaryCursor.getInt(2);
                int publicParasbaghUnit = summaryCursor.getInt(3);
                int totalUnits = summaryCursor.getInt(4);
                // Aggregates always return one row, so a null result here comes from this check:
                // it is null when nothing is pending in any of the four columns. For example, sums
                // of 2, 1, 0 and 3 give a total of 6 and build a summary, while four zeros give
                // null.
                if (totalUnits > 0)
                    jalgatList = new SandpanyacheVyavasthapanSummary(shoshkhaddaUnit, publicParasbaghUnit, parasbaghUnit,
                            collectiveShoshkhaddaUnit, totalUnits);
            } catch (Exception e) {
                Log.e("DatabaseHandler", "error : " + e.getMessage(), e);
            } finally {
                if (summaryCursor != null && ! summaryCursor.isClosed()) {
                    summaryCursor.close();
                }
            }
        }
        return jalgatList;
    }

    // Ids created on the device are 9 characters long or contain a dash.
    public static boolean isLocalId(String id)
    {
        // The id must be non-null. For example, a 9-character id or "ab-12" counts as local, and
        // "1234" does not.
        return id.length() == 9 || id.indexOf('-') > -1;
    }



    public int update(BundingWorkBean bundingWorkBean) {
        return App.getInstance().getContentResolver().update(DBConstants.BUNDING_WORK_CONTENT_URI,
                bundingWorkBean.toContentValues(),
                "id=?",
                new String[]{bundingWorkBean.getId()});
    }

    public void insert(BundingWorkBean bundingWorkBean) {
        App.getInstance().getContentResolver().insert(DBConstants.BUNDING_WORK_CONTENT_URI, bundingWorkBean.toContentValues());
    }

    public void upsert(BundingWorkBean bundingWorkBean) {
        // update reports how many rows matched the id. insert runs only when that count is 0, so
        // an existing row is replaced and never duplicated by this call.
        int updated = update(bundingWorkBean);
        if (updated == 0) insert(bundingWorkBean);
    }

    public void deleteBundingWorkBean(String id) {
        App.getInstance().getContentResolver().delete(DBConstants.BUNDING_WORK_CONTENT_URI, "id=?", new String[]{id});
    }

    public ArrayList<BundingWorkBean> getAllBundingWorkBeanList(String type) {
        String selection = null;
        String selectionArgs[] = null;
        // A null type lists bunding work of every type.
        if (type != null) {
            selection = "bunding_work_type = ? ";
            selectionArgs = new String[]{type};
        }
        // The most recently updated rows come first.
        String orderby = "updated_at desc ";
        Cursor cursor = App.getInstance().getContentResolver().query(DBConstants.BUNDING_WORK_CONTENT_URI, null,
                selection, selectionArgs, orderby);
        return getBundingWorkBeanList(cursor);
    }

    private ArrayList<BundingWorkBean> getBundingWorkBeanList(Cursor cursor)
    {
        ArrayList<BundingWorkBean> bundingWorkBeanArrayList = null;

        // A null or empty cursor gives null, not an empty list. Callers must check for null.
        if (isCursorReady(cursor))
        {
            bundingWorkBeanArrayList = new ArrayList<BundingWorkBean>();
            do
            {
                BundingWorkBean bundingWorkBean = new BundingWorkBean(cursor);
                bundingWorkBeanArrayList.add(bundingWorkBean);
            }
            while (cursor.moveToNext());
        }
        if (cursor != null) {
            cursor.close();
        }
        return bundingWorkBeanArrayList;
    }

    public void insert(NewBundingManualWorkPlanningBean manualWorkPlanningBean)
    {
        App.getInstance().getContentResolver().insert(DBConstants.NEW_BUNDING_MANUAL_WORK_PLANNING_CONTENT_URI, manualWorkPlanningBean.toContentValues());
    }

    public int update(NewBundingManualWorkPlanningBean manualWorkPlanningBean) {
        return App.getInstance().getContentResolver().update(DBConstants.NEW_BUNDING_MANUAL_WORK_PLANNING_CONTENT_URI, manualWorkPlanningBean.toContentValues(),
                "id=?", new String[]{manualWorkPlanningBean.getId()});
    }

    public void upsert(NewBundingManualWorkPlanningBean manualWorkPlanningBean) {
        int updated = update(manualWorkPlanningBean);
        // This is the same update-then-insert rule as the bunding work upsert: insert only when no
        // row has this id.
        if (updated == 0) insert(manualWorkPlanningBean);
    }

    public ArrayList<NewBundingManualWorkPlanningBean> getAllNewBundingManualWorkPlanningBeanList()
    {
        Cursor cursor = App.getInstance().getContentResolver().query(DBConstants.NEW_BUNDING_MANUAL_WORK_PLANNING_CONTENT_URI, null,
                null, null, "updated_at desc ");
        return getNewBundingManualWorkPlanningBeanList(cursor);
    }

    private ArrayList<NewBundingManualWorkPlanningBean> getNewBundingManualWorkPlanningBeanList(Cursor cursor)
    {
        ArrayList<NewBundingManualWorkPlanningBean> manualWorkPlanningBeanArrayList = null;

        // This returns null rather than an empty list when there are no rows.
        if (isCursorReady(cursor))
        {
            manualWorkPlanningBeanArrayList = new ArrayList<NewBundingManualWorkPlanningBean>();
            do
            {
                NewBundingManualWorkPlanningBean manualWorkPlanningBean = new NewBundingManualWorkPlanningBean(cursor);
                manualWorkPlanningBeanArrayList.add(manualWorkPlanningBean);
            }
            while (cursor.moveToNext());
        }
        if (cursor != null) {
            cursor.close();
        }
        return manualWorkPlanningBeanArrayList;
    }

    /**
     * Besides checking, this moves the cursor to the first row. The do/while loops that call it
     * read that row before their first moveToNext, so the order matters.
     */
    private boolean isCursorReady(Cursor cursor) {
        return cursor != null && cursor.getCount() > 0 && cursor.moveToFirst();
    }

    public void deleteNewBundingManualWorkPlanningBean(String id) {
        App.getInstance().getContentResolver().delete(DBConstants.NEW_BUNDING_MANUAL_WORK_PLANNING_CONTENT_URI,
                "id=?",
                new String[]{id});
    }


    public void insert(BundingMeasurementBean measurementBean)
    {
        App.getInstance().getContentResolver().insert(DBConstants.BUNDING_MEASUREMENT_CONTENT_URI, measurementBean.toContentValues());
    }

    public int update(BundingMeasurementBean measurementBean) {
        return App.getInstance().getContentResolver().update(DBConstants.BUNDING_MEASUREMENT_CONTENT_URI, measurementBean.toContentValues(),
                "id=?", new String[]{measurementBean.getId()});
    }

    public void deleteBundingMeasurementBean(String id) {
        App.getInstance().getContentResolver().delete(DBConstants.BUNDING_MEASUREMENT_CONTENT_URI,
                "id=?",
                new String[]{id});
    }

    public ArrayList<BundingMeasurementBean> getAllBundingMeasurementBeanList()
    {
        Cursor cursor = App.getInstance().getContentResolver().query(DBConstants.BUNDING_MEASUREMENT_CONTENT_URI,
                null, null, null, null);
        return getBundingMeasurementBeanList(cursor);
    }

    private ArrayList<BundingMeasurementBean> getBundingMeasurementBeanList(Cursor cursor)
    {
        ArrayList<BundingMeasurementBean> measurementBeanArrayList = null;

        // This returns null rather than an empty list when there are no rows.
        if (isCursorReady(cursor))
        {
            measurementBeanArrayList = new ArrayList<BundingMeasurementBean>();
            do
            {
                BundingMeasurementBean measurementBean = new BundingMeasurementBean(cursor);
                measurementBeanArrayList.add(measurementBean);
            }
            while (cursor.moveToNext());
        }
        if (cursor != null) {
            cursor.close();
        }
        return measurementBeanArrayList;
    }

    public int update(Uri uri, ContentValues values, String id)
    {
        // This is a generic update by id for any table whose key column is named id. It returns
        // the number of rows changed, which is 0 when the id is absent.
        return App.getInstance().getContentResolver().update(uri, values, "id=?", new String[]{ id });
    }

    public NewBundingManualWorkPlanningBean getNewBundingManualWorkPlanningBeanById(String id) {
        Cursor cursor = App.getInstance().getContentResolver().query(DBConstants.NEW_BUNDING_MANUAL_WORK_PLANNING_CONTENT_URI,
                null, "id = ?", new String[]{id},
                null);
        NewBundingManualWorkPlanningBean manualWorkPlanningBean = null;
        if (isCursorReady(cursor)) {
            // If several rows share this id, the bean built from the last row is the one kept. The
            // result is null when no row matches.
            do {
                manualWorkPlanningBean = new NewBundingManualWorkPlanningBean(cursor);
            }
            while (cursor.moveToNext());
        }
        return manualWorkPlanningBean;
    }

    // The bunding and sewage tables mark pending rows with is_synced = 0, the others with is_synch = 'false'.
    public int getPendingRecordsCount(Uri uri, String selection, String[] args) {
        int total = 0;
        // This is an exact Uri match. A content URI with an id or a query appended matches none of
        // the four, so it is counted through is_synch instead.
        boolean is_synced = uri.equals(DBConstants.BUNDING_WORK_CONTENT_URI)
                || uri.equals(DBConstants.NEW_BUNDING_MANUAL_WORK_PLANNING_CONTENT_URI)
                || uri.equals(DBConstants.BUNDING_MEASUREMENT_CONTENT_URI)
                || uri.equals(DBConstants.SEWAGE_MANAGEMENT_CONTENT_URI);
        String syncCol = is_synced ? "is_synced" : "is_synch";
        String[] syncArgs = is_synced ? whereSyncPendingArgs : selectionSyncPendingArgs;
        String strSelection = syncCol + " = ?";
        // The sync placeholder comes first in strSelection, so its argument must come first too,
        // followed by the caller's args in the order of their placeholders. When selection is
        // null, args is ignored.
        if (selection != null) {
            strSelection += " AND " + selection;
            ArrayList<String> argsList = new ArrayList<>();
            Collections.addAll(argsList, syncArgs);
            Collections.addAll(argsList, args);
            syncArgs = argsList.toArray(new String[argsList.size()]);
        }
        // Column names are case-insensitive in SQLite, so Id counts the id column. Rows with a
        // null id are not counted.
        Cursor cursor = App.getInstance().getContentResolver().query(uri, new String[]{"COUNT(Id)"},
                strSelection, syncArgs, null);
        try {
            if (cursor != null && cursor.getCount() > 0 && cursor.moveToFirst()) {
                // The result is 0 when the provider returns no cursor, no row, or the read throws.
                total = cursor.getInt(0);
            }
        } catch (Exception e) {
            Log.e("DatabaseHandler", "getPendingRecordsCount() :: error : " + e.getMessage(), e);
        } finally {
            if ((cursor != null) && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return total;
    }

    //-----------------------------------JV_FORM------------------------------------------------------------------//
    private ContentValues getJVQueAnsContentValues(JVQuestionBean jvQuestionBean) {

        ContentValues jvQueAnsContentValues = new ContentValues();
        jvQueAnsContentValues.put("id", jvQuestionBean.getID());
        jvQueAnsContentValues.put("question", jvQuestionBean.getQuestion());
        jvQueAnsContentValues.put("answer", jvQuestionBean.getAnswer());
        jvQueAnsContentValues.put("section", jvQuestionBean.getSection());
        jvQueAnsContentValues.put("is_synch", jvQuestionBean.getIsSynced());
        return jvQueAnsContentValues;
    }

    public void updateJVQueAns(JVQuestionBean jvQuestionBean)
    {
        ContentValues jvQueAnsContentValues = getJVQueAnsContentValues(jvQuestionBean);
        // Rows are matched by question text, not by id, so every row holding the same question
        // gets these values, including its id.
        App.getInstance().getContentResolver().update(DBConstants.JV_FORM_CONTENT_URI, jvQueAnsContentValues, "question = ?",
                new String[]{jvQuestionBean.getQuestion()});
    }

    public JVQuestionBean getJVQuestionBean(String Question)
    {
        Cursor cursor = App.getInstance().getContentResolver().query(DBConstants.JV_FORM_CONTENT_URI, null, "question = ?",
                new String[]{Question}, "question DESC");
        return getJVQuestionBeanData(cursor);
    }

    private JVQuestionBean getJVQuestionBeanData(Cursor cursor)
    {
        // Only the first matching row is read, and is_synch is not copied back into the bean. Null
        // means no row was found.
        if (cursor != null && cursor.getCount() > 0 && cursor.moveToFirst())
        {
            JVQuestionBean jvQuestionBean = new JVQuestionBean();
            jvQuestionBean.setQuestion(cursor.getString(cursor.getColumnIndex("question")));
            jvQuestionBean.setAnswer(cursor.getString(cursor.getColumnIndex("answer")));
            jvQuestionBean.setSection(cursor.getString(cursor.getColumnIndex("section")));
            jvQuestionBean.setID(cursor.getString(cursor.getColumnIndex("id")));
            return jvQuestionBean;
        }
        return null;
    }

    public void addJVQueAns(JVQuestionBean jvQuestionBean)
    {
        ContentValues jvQueAnsContentValues = getJVQueAnsContentValues(jvQuestionBean);
        App.getInstance().getContentResolver().insert(DBConstants.JV_FORM_CONTENT_URI, jvQueAnsContentValues);
    }

    public ArrayList<BundingWorkBean> getAllPendingBundingWorkBeanList() {
        ArrayList<BundingWorkBean> bundingWorkBeanArrayList = null;
        Cursor cursor = getPendingRecordsCursor(DBConstants.BUNDING_WORK_CONTENT_URI, null);
        if (isCursorReady(cursor)) {
            bundingWorkBeanArrayList = new ArrayList<BundingWorkBean>();
            do {
                BundingWorkBean bundingWorkBean = new BundingWorkBean(cursor);
                bundingWorkBeanArrayList.add(bundingWorkBean);
            } while (cursor.moveToNext());
        }
        if (cursor != null) {
            cursor.close();
        }
        return bundingWorkBeanArrayList;
    }

    /**
     * This always filters on is_synced = 0, so it only fits the four tables that use is_synced in
     * getPendingRecordsCount.
     */
    private Cursor getPendingRecordsCursor(Uri uri, String[] colProjection) {
        return App.getInstance().getContentResolver().query(uri, colProjection,
                "is_synced = ?", whereSyncPendingArgs, null);
    }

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
        if (cursor != null) {
            cursor.close();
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
        if (cursor != null) {
            cursor.close();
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
        if (cursor != null) {
            cursor.close();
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
            dbHelper.close();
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
            dbHelper.close();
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
        if (cursor != null) {
            cursor.close();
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
        if (cursor != null) {
            cursor.close();
        }

        return items;
    }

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
            dbHelper.close();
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
                return new TankerFreeVillageBean(cursor);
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
                return new TankerFreeVillageBean(cursor);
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
        return getCDWRecord(cursor);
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

        return getCDWRecord(cursor);
    }
}
