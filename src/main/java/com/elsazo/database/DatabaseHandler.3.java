package com.elsazo.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.elsazo.App;
import com.elsazo.modules.villagersIncome.farming.models.SeasonalCropInfoBean;
import com.elsazo.modules.villagersIncome.farming.models.WagesBean;

import java.util.ArrayList;

/**
 * Reads and writes farming records through the app's ContentResolver. WagesBean carries five
 * record kinds: wages, purchased material, rented tools, income and yearly expenses. Each add/read
 * pair uses only its own subset of the bean's fields.
 */
public class DatabaseHandler {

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

}
