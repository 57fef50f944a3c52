package com.elsazo.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;
import com.elsazo.App;
import com.elsazo.model.VillageBean;
import com.elsazo.modules.villagersIncome.farming.models.Farmer;
import com.elsazo.modules.villagersIncome.farming.models.SeasonalCropInfoBean;

import java.util.ArrayList;

/**
 * Database access methods for village, farmer and seasonal crop records, which read from and
 * write to the content resolver.
 */
public class DatabaseHandler {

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
                        villageFormBean.setVillage_prashikshanarthi_9_gender(cursor.getString(cursor.getColumnIndex("village_prashikshanarthi_gender_8")));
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
}
