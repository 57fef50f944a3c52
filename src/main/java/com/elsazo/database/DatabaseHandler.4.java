package com.elsazo.database;
import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.elsazo.App;
import com.elsazo.modules.villagersIncome.farming.models.WagesBean;
import com.elsazo.modules.villagersIncome.farmingBusiness.models.FarmingBusiness;
import com.elsazo.modules.villagersIncome.farmingBusiness.models.Investments;

import java.util.ArrayList;

import org.json.JSONArray;

/**
 * Data access for the farming-business screens, all through the app's ContentResolver. Each table
 * has an add method that inserts or updates by id, getters for one parent, for all rows, or for
 * rows not yet synced, and a private mapper that turns a Cursor into beans.
 */
public class DatabaseHandler {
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

}
