package com.elsazo.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;
import com.elsazo.App;
import com.elsazo.modules.jal.vyavasthapan.models.CropPlanningBean;
import com.elsazo.modules.villagersIncome.farmingBusiness.models.FarmingBusiness;
import com.elsazo.modules.villagersIncome.groupFarming.models.GroupFarmingBean;
import com.elsazo.modules.villagersIncome.landlessVillagersIncome.models.IncomeBean;

import java.util.ArrayList;

/**
 * Data access for several record types, always through App's ContentResolver and the content URIs
 * in DBConstants. Each type has an add method that inserts or updates by id, readers for all rows
 * and for unsynced rows, and a delete by id. Readers return an empty list when the query yields no
 * rows or a null cursor.
 */
public class DatabaseHandler {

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
}
