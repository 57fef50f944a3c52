/*
 * Builds a three-sheet .xls report of one seasonal crop's expenses, income and net profit or loss
 * using Apache POI, and writes it to a folder under the download directory. The constructor loads
 * every record from the app database up front, using the seasonal crop id held in preferences. It
 * also works out each crop's share of the yearly expenses. saveExcelFile then lays out the sheets
 * row by row through one shared cursor, rowIndex. The category totals are summed while the expense
 * and income tables are drawn, so the later summary tables and the profit sheet depend on those
 * tables running first.
 */
package com.elsazo.modules.villagersIncome.farming.utils;

import android.text.TextUtils;
import android.util.Log;

import com.elsazo.App;
import com.elsazo.R;
import com.elsazo.modules.villagersIncome.farming.models.SeasonalCropInfoBean;
import com.elsazo.modules.villagersIncome.farming.models.WagesBean;
import com.elsazo.utils.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.util.CellRangeAddress;

/**
 * Construct once, then call saveExcelFile once: the totals below only start at zero when the
 * object is created, so a second call would add every amount again.
 */
public class CropSummaryReport {
    private String seasonName;
    private String cropName;
    /**
     * Wage, material, tool and yearly-expense records in one list; the summary tables and the
     * get*Expenses methods tell them apart by getType().
     */
    private ArrayList<WagesBean> transactionsInfo;
    /**
     * Income records for the current crop, grouped by commodity and name when written out.
     */
    private ArrayList<WagesBean> incomeInfo;
    /**
     * Shared row cursor for whichever sheet is being written; each helper advances it, and
     * saveExcelFile resets it to 0 before starting the next sheet.
     */
    private int rowIndex = 0;

    /**
     * Running totals filled by getWagesExpenses, getMaterialExpenses, getToolsExpenses and
     * getYearlyExpenses during createExpenseTable. They stay 0 until that table has been drawn.
     */
    private float totalLabourExpenses = 0;
    private float totalExpensesCost = 0;
    private float totalOutsideFamilyExpenses = 0;
    private float totalMaterialExpenses = 0;
    private float totalToolsExpenses = 0;
    /**
     * Sum of this crop's shares of the yearly expenses; only filled when the crop counts as
     * active.
     */
    private float totalYearlyExpense = 0;
    /**
     * Filled by createIncomeTable and read afterwards by the income summary and the profit sheet.
     */
    private float totalIncomeCost = 0;
    /**
     * Crop whose name, area and intercrop go into every sheet header; also re-checked with
     * isCropActive when deciding whether to show yearly expenses.
     */
    private SeasonalCropInfoBean seasonalCropInfo;

    /**
     * seasonName is used in the headers and the file name, but cropName only in the file name; the
     * header's crop name comes from the database record.
     */
    public CropSummaryReport(String seasonName, String cropName) {
        this.seasonName = seasonName;
        this.cropName = cropName;
        fetchAllSummary();
    }

    /**
     * Every query is keyed by the seasonal crop id stored in preferences, not by the constructor
     * arguments, so the report describes whichever crop that preference names at construction
     * time.
     */
    private void fetchAllSummary() {
        seasonalCropInfo = App.getDBInstance().getCropsInfo(App.getPreferenceHelper().getSeasonalCropId());

        //get wages details
        transactionsInfo = App.getDBInstance().getWagesInfo(App.getPreferenceHelper().getSeasonalCropId());

        //get material details
        transactionsInfo.addAll(App.getDBInstance().getPurchaseMaterialInfo(App.getPreferenceHelper().getSeasonalCropId()));

        //get tools details
        transactionsInfo.addAll(App.getDBInstance().getRentedWeaponInfo(App.getPreferenceHelper().getSeasonalCropId()));

        //update crop names
        updateCropNameInExpense();

        //get yearly expense details, shared among the active crops
        int activeCropCount = getActiveCropCount();
        // The yearly list is not filtered by crop id; each entry is split across all active crops
        // by setting its per-crop share.
        ArrayList<WagesBean> yearlyExpenseInfo = App.getDBInstance().getYearlyExpenseInfo();
        // The share is stored on each record, so createYearlyExpenseSummaryTable and
        // getYearlyExpenses read getEachCropExpense rather than getTotalCost.
        for (WagesBean expense : yearlyExpenseInfo) {
            if (expense.getExpenseType().equals(App.getInstance().getString(R.string.drip_set)) || expense.getExpenseType().equals(App.getInstance().getString(R.string.snow_set))) {
                // Drip and snow sets are spread over 7 as well as over the active crops. For
                // example, a cost of 7000 with 2 active crops gives 7000 / 7 / 2 = 500 per crop.
                // If no crop is active, this float division gives infinity, or NaN for a zero
                // cost, rather than throwing.
                float eachCropExpense = ((expense.getTotalCost() / 7) / activeCropCount);
                expense.setEachCropExpense(eachCropExpense);
            } else {
                // Other yearly expenses are split only by crop count: 3000 over 3 active crops
                // gives 1000 each.
                expense.setEachCropExpense((expense.getTotalCost() / activeCropCount));
            }
        }
        // Appended after updateCropNameInExpense has run, so yearly records do not receive a
        // seasonal crop name.
        transactionsInfo.addAll(yearlyExpenseInfo);

        //get income details
        incomeInfo = App.getDBInstance().getIncomeInfo(App.getPreferenceHelper().getSeasonalCropId());
        // Income records get the same crop-name treatment as the expenses.
        updateCropNameInIncome();
    }

    /**
     * Sets a display crop name on each expense record by looking up the record's own seasonal crop
     * id; this is one database read per record.
     */
    private void updateCropNameInExpense() {
        for (int i = 0; i < transactionsInfo.size(); i++) {
            // Assumes every record's crop id resolves to a crop record, since the result is
            // dereferenced right away.
            SeasonalCropInfoBean seasonalCropInfo = App.getDBInstance().getCropsInfo(transactionsInfo.get(i).getSeasonalCropId());
            String seasonalCropName;
            // When the crop was entered as the localized "other" value, the free-text other-crop
            // name is shown instead; this is an exact, case-sensitive match.
            if (seasonalCropInfo.getCropName().equals(App.getInstance().getString(R.string.other))) {
                seasonalCropName = seasonalCropInfo.getOtherCropName();
            } else {
                seasonalCropName = seasonalCropInfo.getCropName();
            }
            transactionsInfo.get(i).setSeasonalCropName(seasonalCropName);
        }
    }

    /**
     * Mirror of updateCropNameInExpense for the income list.
     */
    private void updateCropNameInIncome() {
        for (int i = 0; i < incomeInfo.size(); i++) {
            SeasonalCropInfoBean seasonalCropInfo = App.getDBInstance().getCropsInfo(incomeInfo.get(i).getSeasonalCropId());
            String seasonalCropName;
            if (seasonalCropInfo.getCropName().equals(App.getInstance().getString(R.string.other))) {
                seasonalCropName = seasonalCropInfo.getOtherCropName();
            } else {
                seasonalCropName = seasonalCropInfo.getCropName();
            }
            incomeInfo.get(i).setSeasonalCropName(seasonalCropName);
        }
    }

    //a crop is active when it has both some expense and some income
    private boolean isCropActive(SeasonalCropInfoBean seasonalCrop) {
        //fetch wages expense
        float totalLabourExpenses = 0;
        // A crop counts as active only when the sum of its wages, materials and tools is above
        // zero and its income is also above zero. Yearly expenses are not part of this test. It
        // costs four database queries per crop.
        ArrayList<WagesBean> wages = App.getDBInstance().getWagesInfo(seasonalCrop.getId());
        for (WagesBean wage : wages) {
            // Both the family and the outside-family labour costs count towards the expense side.
            totalLabourExpenses += wage.getTotalLaborCostsFamily() + wage.getTotalLaborCostsOutsideFamily();
        }

        //fetch material expense
        float totalMaterialExpenses = 0;
        ArrayList<WagesBean> materialExpenses = App.getDBInstance().getPurchaseMaterialInfo(seasonalCrop.getId());
        for (WagesBean material : materialExpenses) {
            totalMaterialExpenses += material.getTotalCost();
        }

        //fetch tools expense
        float totalToolsExpenses = 0;
        ArrayList<WagesBean> weaponExpenses = App.getDBInstance().getRentedWeaponInfo(seasonalCrop.getId());
        for (WagesBean weapon : weaponExpenses) {
            totalToolsExpenses += weapon.getTotalCost();
        }

        //check income
        float totalIncome = 0;
        ArrayList<WagesBean> incomes = App.getDBInstance().getIncomeInfo(seasonalCrop.getId());
        for (WagesBean income : incomes) {
            totalIncome += income.getTotalCost();
        }

        // With expenses of 500 and income of 0 the crop is inactive; with expenses of 500 and
        // income of 1 it is active.
        return (totalLabourExpenses + totalMaterialExpenses + totalToolsExpenses) > 0 && totalIncome > 0;
    }

    /**
     * Counts active crops across all seasonal crops returned by getSeasonalCropsInfo(""); this
     * count is the divisor for the yearly-expense shares.
     */
    private int getActiveCropCount() {
        int count = 0;
        // Each crop in this list triggers the four queries inside isCropActive.
        ArrayList<SeasonalCropInfoBean> seasonalCropsInfo = App.getDBInstance().getSeasonalCropsInfo("");
        for (SeasonalCropInfoBean seasonalCrop : seasonalCropsInfo) {
            if (isCropActive(seasonalCrop)) {
                count++;
            }
        }
        return count;
    }

    /**
     * The single cell style is shared by every cell in all three sheets: wrapped text, centred
     * horizontally.
     */
    public void saveExcelFile() {
        Workbook wb = new HSSFWorkbook();
        CellStyle mTableCellStyle = wb.createCellStyle();
        mTableCellStyle.setWrapText(true);
        mTableCellStyle.setAlignment(CellStyle.ALIGN_CENTER);
        mTableCellStyle.setVerticalAlignment((short) 2);

        /****************************************************************Details of Expenses********************************************************************************/
        Sheet sheet_expense = wb.createSheet(App.getInstance().getString(R.string.details_of_expenses));
        // The header and table helpers all start from rowIndex, which is 0 here.
        addSheetHeader(sheet_expense, mTableCellStyle);

        //create table
        createExpenseTable(sheet_expense, mTableCellStyle);

        //wages
        if (totalLabourExpenses > 0) {
            // createExpenseTable has just filled the totals checked here. Each detail table is
            // added only when its category total is positive, so empty categories produce no
            // detail section.
            createWagesSummaryTable(sheet_expense, mTableCellStyle);
        }

        //material
        if (totalMaterialExpenses > 0) {
            createMaterialSummaryTable(sheet_expense, mTableCellStyle);
        }

        //tools
        if (totalToolsExpenses > 0) {
            createToolsSummaryTable(sheet_expense, mTableCellStyle);
        }

        //yearly expense
        if (isCropActive(seasonalCropInfo) && totalYearlyExpense > 0) {
            // Both checks are needed: createExpenseTable sums the yearly shares only for an active
            // crop, and a zero sum would give an empty section.
            createYearlyExpenseSummaryTable(sheet_expense, mTableCellStyle);
        }

        //add blank row
        Row row9 = sheet_expense.createRow(++rowIndex);
        Cell cell9 = row9.createCell(0);
        cell9.setCellValue("");
        // Resets the cursor so the income sheet's header starts at row 0.
        rowIndex = 0;

        /*****************************************************************Details of Income********************************************************************************
         * *****************************************************************************************************************************************************************/
        //create income sheet
        Sheet sheet1 = wb.createSheet(App.getInstance().getString(R.string.details_of_income));
        // The income sheet repeats the same three header rows as the expense sheet.
        addSheetHeader(sheet1, mTableCellStyle);

        //create income table
        createIncomeTable(sheet1, mTableCellStyle);

        //create income summary table
        if (totalIncomeCost > 0) {
            // totalIncomeCost was summed by createIncomeTable just above; with no income rows it
            // stays 0 and the per-sale breakdown is skipped.
            createIncomeSummaryTable(sheet1, mTableCellStyle);
        }

        //add blank row
        Row row_10 = sheet1.createRow(++rowIndex);
        Cell cell_10 = row_10.createCell(0);
        cell_10.setCellValue("");
        // Resets the cursor for the profit sheet.
        rowIndex = 0;

        /*****************************************************************Net Profit/Loss********************************************************************************
         * *****************************************************************************************************************************************************************/
        //create profit and loss sheet
        Sheet sheet2 = wb.createSheet(App.getInstance().getString(R.string.net_profit_loss));
        addSheetHeader(sheet2, mTableCellStyle);

        //add heading of sheet
        rowIndex += 2;
        // Header rows 0–2 come first, so this title lands on row 4 and the family subtitle on row
        // 5.
        Row row15 = sheet2.createRow(rowIndex);
        row15.setHeightInPoints(15);
        Cell cell15 = row15.createCell(1);
        cell15.setCellValue(App.getInstance().getString(R.string.crop_net_profit_loss));
        cell15.setCellStyle(mTableCellStyle);
        sheet2.addMergedRegion(new CellRangeAddress(rowIndex, rowIndex, 1, 3));

        Row row16 = sheet2.createRow(++rowIndex);
        row16.setHeightInPoints(15);
        Cell cell16 = row16.createCell(1);
        cell16.setCellValue(App.getInstance().getString(R.string.within_family_net_profit_loss));
        cell16.setCellStyle(mTableCellStyle);
        sheet2.addMergedRegion(new CellRangeAddress(rowIndex, rowIndex, 1, 3));

        // The within-family table takes rows 6 and 7; its net value is income minus all expenses.
        // For example, income 5000 and expenses 3200 give 1800, and a negative result is a loss.
        ++rowIndex;
        //summary table
        addSummaryTable(sheet2, mTableCellStyle, String.valueOf(Utils.round(totalExpensesCost)), String.valueOf(Utils.round(totalIncomeCost)), String.valueOf(Utils.round(totalIncomeCost - totalExpensesCost)));

        //add heading of sheet
        rowIndex += 2;
        Row row20 = sheet2.createRow(rowIndex);
        row20.setHeightInPoints(15);
        Cell cell20 = row20.createCell(1);
        cell20.setCellValue(App.getInstance().getString(R.string.outside_family_net_profit_loss));
        cell20.setCellStyle(mTableCellStyle);
        sheet2.addMergedRegion(new CellRangeAddress(rowIndex, rowIndex, 1, 3));

        // The outside-family table uses the same income but subtracts only
        // totalOutsideFamilyExpenses. That total leaves out family labour, so this net value is
        // never smaller than the within-family one.
        ++rowIndex;
        //summary table
        addSummaryTable(sheet2, mTableCellStyle, String.valueOf(Utils.round(totalOutsideFamilyExpenses)), String.valueOf((Utils.round(totalIncomeCost))), String.valueOf(Utils.round(totalIncomeCost - totalOutsideFamilyExpenses)));

        //save workbook
        saveFile(wb);
    }

    /**
     * Writes three merged rows at rowIndex, rowIndex+1 and rowIndex+2 and leaves the cursor on the
     * last one, so the caller must have reset rowIndex beforehand.
     */
    private void addSheetHeader(Sheet sheet_expense, CellStyle mTableCellStyle) {
        //add main heading
        Row row = sheet_expense.createRow(rowIndex);
        row.setHeightInPoints(15);
        Cell cell = row.createCell(0);
        cell.setCellValue(App.getInstance().getString(R.string.cropwise_expense_income_summary));
        cell.setCellStyle(mTableCellStyle);
        sheet_expense.addMergedRegion(new CellRangeAddress(rowIndex, rowIndex, 0, 4));
        // POI column widths are in 1/256ths of a character, so 3000 gives each of the five columns
        // about 11.7 characters.
        for (int columnIndex = 0; columnIndex < 5; columnIndex++) {
            sheet_expense.setColumnWidth(columnIndex, 3000);
        }

        //season
        Row row2 = sheet_expense.createRow(++rowIndex);
        row2.setHeightInPoints(15);
        // The season and crop name share one merged row, separated by two tab characters.
        String value = String.format("%s : %s", App.getInstance().getString(R.string.hanggam), seasonName);
        value += "\t\t";

        //add crop name
        if (seasonalCropInfo.getCropName().equalsIgnoreCase(App.getInstance().getString(R.string.other))) {
            String otherCropName = seasonalCropInfo.getOtherCropName();
            value += String.format("%s : %s", App.getInstance().getString(R.string.crops_name), otherCropName);
        } else {
            value += String.format("%s : %s", App.getInstance().getString(R.string.crops_name), seasonalCropInfo.getCropName());
        }

        Cell cell2 = row2.createCell(0);
        cell2.setCellValue(value);
        cell2.setCellStyle(mTableCellStyle);
        sheet_expense.addMergedRegion(new CellRangeAddress(rowIndex, rowIndex, 0, 4));

        //area
        Row row3 = sheet_expense.createRow(++rowIndex);
        row3.setHeightInPoints(15);
        String value1 = String.format("%s : %s", App.getInstance().getString(R.string.crop_planting_area), Utils.round(seasonalCropInfo.getCultivationArea()));
        value1 += "\t\t";

        //add inter crop name
        String interCropName = seasonalCropInfo.getInterCropName();
        // An empty or null intercrop shows "-"; the "other" value is replaced by the free-text
        // intercrop name.
        if (TextUtils.isEmpty(interCropName)) {
            value1 += String.format("%s : %s", App.getInstance().getString(R.string.intercrop_name), "-");
        } else if (interCropName.equalsIgnoreCase(App.getInstance().getString(R.string.other))) {
            String otherInterCropName = seasonalCropInfo.getOtherInterCropName();
            value1 += String.format("%s : %s", App.getInstance().getString(R.string.intercrop_name), otherInterCropName);
        } else {
            value1 += String.format("%s : %s", App.getInstance().getString(R.string.intercrop_name), seasonalCropInfo.getInterCropName());
        }

        Cell cell3 = row3.createCell(0);
        cell3.setCellValue(value1);
        cell3.setCellStyle(mTableCellStyle);
        sheet_expense.addMergedRegion(new CellRangeAddress(rowIndex, rowIndex, 0, 4));
    }

    /**
     * Writes the category overview on rows 4 to 8 (row 9 is added for an active crop), then two
     * two-row totals. Calling the get*Expenses methods here is what fills the totals that the rest
     * of the report reads.
     */
    private void createExpenseTable(Sheet sheet, CellStyle mTableCellStyle) {
        //Expense Summary heading
        rowIndex += 2;
        Row row6 = sheet.createRow(rowIndex);
        row6.setHeightInPoints(15);
        Cell cell6 = row6.createCell(0);
        cell6.setCellValue(App.getInstance().getString(R.string.details_of_expenses));
        cell6.setCellStyle(mTableCellStyle);
        sheet.addMergedRegion(new CellRangeAddress(rowIndex, rowIndex, 0, 3));

        //expense type and total amount labels
        Row row7 = sheet.createRow(++rowIndex);
        row7.setHeightInPoints(15);
        Cell cell7 = row7.createCell(0);
        cell7.setCellValue(App.getInstance().getString(R.string.expense_type));
        cell7.setCellStyle(mTableCellStyle);
        sheet.addMergedRegion(new CellRangeAddress(rowIndex, rowIndex, 0, 1));
        Cell cell9 = row7.createCell(2);
        cell9.setCellValue(App.getInstance().getString(R.string.total_amount_rs));
        cell9.setCellStyle(mTableCellStyle);
        sheet.addMergedRegion(new CellRangeAddress(rowIndex, rowIndex, 2, 3));

        //wages
        Row row9 = sheet.createRow(++rowIndex);
        Cell cell8 = row9.createCell(0);
        cell8.setCellValue(App.getInstance().getString(R.string.wages));
        cell8.setCellStyle(mTableCellStyle);
        sheet.addMergedRegion(new CellRangeAddress(rowIndex, rowIndex, 0, 1));

        // Returns the accumulated labour total and, as a side effect, adds to totalExpensesCost
        // and totalOutsideFamilyExpenses.
        float laborCosts = getWagesExpenses();
        Cell cell10 = row9.createCell(2);
        cell10.setCellValue(String.valueOf(Utils.round(laborCosts)));
        cell10.setCellStyle(mTableCellStyle);
        sheet.addMergedRegion(new CellRangeAddress(rowIndex, rowIndex, 2, 3));

        //material
        Row row11 = sheet.createRow(++rowIndex);
        Cell cell11 = row11.createCell(0);
        cell11.setCellValue(App.getInstance().getString(R.string.material_label));
        cell11.setCellStyle(mTableCellStyle);
        sheet.addMergedRegion(new CellRangeAddress(rowIndex, rowIndex, 0, 1));

        float materialCosts = getMaterialExpenses();
        Cell cell12 = row11.createCell(2);
        cell12.setCellValue(String.valueOf(Utils.round(materialCosts)));
        cell12.setCellStyle(mTableCellStyle);
        sheet.addMergedRegion(new CellRangeAddress(rowIndex, rowIndex, 2, 3));

        //tools
        Row row13 = sheet.createRow(++rowIndex);
        Cell cell13 = row13.createCell(0);
        cell13.setCellValue(App.getInstance().getString(R.string.rented_weapons));
        cell13.setCellStyle(mTableCellStyle);
        sheet.addMergedRegion(new CellRangeAddress(rowIndex, rowIndex, 0, 1));

        float toolsCosts = getToolsExpenses();
        Cell cell14 = row13.createCell(2);
        cell14.setCellValue(String.valueOf(Utils.round(toolsCosts)));
        cell14.setCellStyle(mTableCellStyle);
        sheet.addMergedRegion(new CellRangeAddress(rowIndex, rowIndex, 2, 3));

        //yearly expense
        if (isCropActive(seasonalCropInfo)) {
            Row row15 = sheet.createRow(++rowIndex);
            Cell cell15 = row15.createCell(0);
            cell15.setCellValue(App.getInstance().getString(R.string.yearly_expenses));
            cell15.setCellStyle(mTableCellStyle);
            sheet.addMergedRegion(new CellRangeAddress(rowIndex, rowIndex, 0, 1));

            float yearlyExpenseCosts = getYearlyExpenses();
            Cell cell16 = row15.createCell(2);
            cell16.setCellValue(String.valueOf(Utils.round(yearlyExpenseCosts)));
            cell16.setCellStyle(mTableCellStyle);
            sheet.addMergedRegion(new CellRangeAddress(rowIndex, rowIndex, 2, 3));
        }

        //total within family expense
        Row row19 = sheet.createRow(++rowIndex);
        // The second argument to createCell is POI's cell-type code; the label is merged over two
        // rows and columns 0–2.
        Cell cell19 = row19.createCell(0, 1);
        cell19.setCellValue(App.getInstance().getString(R.string.within_family_total_cost));
        cell19.setCellStyle(mTableCellStyle);
        // The merge covers rowIndex and rowIndex+1, which is why the next block moves the cursor
        // by 2 instead of 1.
        sheet.addMergedRegion(new CellRangeAddress(rowIndex, rowIndex + 1, 0, 2));

        Cell cell20 = row19.createCell(3);
        cell20.setCellValue(String.valueOf(Utils.round(totalExpensesCost)));
        cell20.setCellStyle(mTableCellStyle);
        sheet.addMergedRegion(new CellRangeAddress(rowIndex, rowIndex + 1, 3, 3));

        //total outside family expense
        rowIndex += 2;
        Row row21 = sheet.createRow(rowIndex);
        Cell cell21 = row21.createCell(0, 1);
        cell21.setCellValue(App.getInstance().getString(R.string.outside_family_labour_total_cost));
        cell21.setCellStyle(mTableCellStyle);
        sheet.addMergedRegion(new CellRangeAddress(rowIndex, rowIndex + 1, 0, 2));

        Cell cell22 = row21.createCell(3);
        cell22.setCellValue(String.valueOf(Utils.round(totalOutsideFamilyExpenses)));
        cell22.setCellStyle(mTableCellStyle);
        sheet.addMergedRegion(new CellRangeAddress(rowIndex, rowIndex + 1, 3, 3));
    }

    /**
     * Draws a heading, column labels, one row per commodity-and-name group, and a grand total; the
     * grand total is built here into totalIncomeCost.
     */
    private void createIncomeTable(Sheet sheet1, CellStyle mTableCellStyle) {
        //Income Summary heading
        rowIndex += 2;
        Row row10 = sheet1.createRow(rowIndex);
        row10.setHeightInPoints(15);
        Cell cell10 = row10.createCell(0);
        cell10.setCellValue(App.getInstance().getString(R.string.details_of_income));
        cell10.setCellStyle(mTableCellStyle);
        sheet1.addMergedRegion(new CellRangeAddress(rowIndex, rowIndex, 0, 3));

        //income type,total amount labels
        Row row11 = sheet1.createRow(++rowIndex);
        row11.setHeightInPoints(15);
        Cell cell11 = row11.createCell(0);
        cell11.setCellValue(App.getInstance().getString(R.string.income_type));
        cell11.setCellStyle(mTableCellStyle);
        sheet1.addMergedRegion(new CellRangeAddress(rowIndex, rowIndex, 0, 1));
        Cell cell13 = row11.createCell(2);
        cell13.setCellValue(App.getInstance().getString(R.string.total_amount_rs));
        cell13.setCellStyle(mTableCellStyle);
        sheet1.addMergedRegion(new CellRangeAddress(rowIndex, rowIndex, 2, 3));

        // Rows follow HashMap iteration order, not the order the sales were recorded.
        Map<String, Float> uniqueIncome = getConsolidatedIncome(incomeInfo);
        for (String incomeName : uniqueIncome.keySet()) {
            //income name and total amount
            Row row13 = sheet1.createRow(++rowIndex);
            Cell cell12 = row13.createCell(0);
            cell12.setCellValue(incomeName);
            cell12.setCellStyle(mTableCellStyle);
            sheet1.addMergedRegion(new CellRangeAddress(rowIndex, rowIndex, 0, 1));

            Cell cell15 = row13.createCell(2);
            cell15.setCellValue(String.valueOf(Utils.round(uniqueIncome.get(incomeName))));
            cell15.setCellStyle(mTableCellStyle);
            sheet1.addMergedRegion(new CellRangeAddress(rowIndex, rowIndex, 2, 3));

            // For example, groups of 1500 and 800 give a total of 2300, which both the profit
            // sheet and the summary check then use.
            totalIncomeCost += uniqueIncome.get(incomeName);
        }

        //total crop income
        Row row16 = sheet1.createRow(++rowIndex);
        Cell cell16 = row16.createCell(0);
        cell16.setCellValue(App.getInstance().getString(R.string.crop_total_income));
        cell16.setCellStyle(mTableCellStyle);
        sheet1.addMergedRegion(new CellRangeAddress(rowIndex, rowIndex, 0, 1));
        Cell cell17 = row16.createCell(2);
        cell17.setCellValue(String.valueOf(Utils.round(totalIncomeCost)));
        cell17.setCellStyle(mTableCellStyle);
        sheet1.addMergedRegion(new CellRangeAddress(rowIndex, rowIndex, 2, 3));
    }

    /**
     * Each detail table draws its header, backs the cursor up one row, and then adds two-row
     * entries for the matching records.
     */
    private void createWagesSummaryTable(Sheet sheet, CellStyle mTableCellStyle) {
        addExpenseTableHeader(sheet, mTableCellStyle, "मजुरी");
        // After the header the cursor sits on the column-headings row r. addTableRows adds 2, so
        // backing up to r−1 makes the first entry start at r+1 with no gap.
        rowIndex--;
        for (WagesBean wages : transactionsInfo) {
            // The type key must match the case label used in addExpenseTableHeader, which maps it
            // to the wages title and total.
            if (wages.getType().equalsIgnoreCase("मजुरी")) {
                String duration = Utils.changeDateInAppFormat(wages.getWorkDurationFrom()) + " " + App.getInstance().getString(R.string.to_date) + " " + Utils.changeDateInAppFormat(wages.getWorkDurationTo());
                String labourType;
                if (wages.getWorkType().equals(App.getInstance().getString(R.string.other))) {
                    labourType = wages.getOtherWorkType();
                } else {
                    labourType = wages.getWorkType();
                }
                // The amount shown per entry combines family and outside-family labour, the same
                // way getWagesExpenses sums them.
                float totalCost = wages.getTotalLaborCostsFamily() + wages.getTotalLaborCostsOutsideFamily();

                addTableRows(sheet, mTableCellStyle, duration, labourType, String.valueOf(Utils.round(totalCost)));
            }
        }
    }

    /**
     * Material entries show a single purchase date instead of a date range.
     */
    private void createMaterialSummaryTable(Sheet sheet, CellStyle mTableCellStyle) {
        addExpenseTableHeader(sheet, mTableCellStyle, "साहित्य");
        // Same one-row back-off as the wages table, so the entries follow the headings directly.
        rowIndex--;
        for (WagesBean wages : transactionsInfo) {
            if (wages.getType().equalsIgnoreCase("साहित्य")) {
                // An "other" material is shown by its free-text name.
                String duration = Utils.changeDateInAppFormat(wages.getPurchaseDate());
                String materialName;
                if (wages.getInputPurchaseMatter().equals(App.getInstance().getString(R.string.other))) {
                    materialName = wages.getOtherInputPurchaseMatter();
                } else {
                    materialName = wages.getInputPurchaseMatter();
                }
                addTableRows(sheet, mTableCellStyle, duration, materialName, String.valueOf(Utils.round(wages.getTotalCost())));
            }
        }
    }

    /**
     * Tool entries use the work-duration range, formatted like the wages dates.
     */
    private void createToolsSummaryTable(Sheet sheet, CellStyle mTableCellStyle) {
        addExpenseTableHeader(sheet, mTableCellStyle, "अवजारे");
        // Same one-row back-off as the other detail tables.
        rowIndex--;
        for (WagesBean wages : transactionsInfo) {
            if (wages.getType().equalsIgnoreCase("अवजारे")) {
                String duration = Utils.changeDateInAppFormat(wages.getWorkDurationFrom()) + " " + App.getInstance().getString(R.string.to_date) + " " + Utils.changeDateInAppFormat(wages.getWorkDurationTo());
                String toolType;
                if (wages.getToolType().equals(App.getInstance().getString(R.string.other))) {
                    toolType = wages.getOtherToolType();
                } else {
                    toolType = wages.getToolType();
                }
                addTableRows(sheet, mTableCellStyle, duration, toolType, String.valueOf(Utils.round(wages.getTotalCost())));
            }
        }
    }

    /**
     * Lists each yearly expense by submission date, using its per-crop share rather than the full
     * cost.
     */
    private void createYearlyExpenseSummaryTable(Sheet sheet, CellStyle mTableCellStyle) {
        addExpenseTableHeader(sheet, mTableCellStyle, "yearly_expense");
        rowIndex--;
        for (WagesBean wages : transactionsInfo) {
            if (wages.getType().equalsIgnoreCase("yearly_expense")) {
                String duration = Utils.changeDateInAppFormat(wages.getSubmissionDate());
                String toolType;
                if (wages.getExpenseType().equals(App.getInstance().getString(R.string.other))) {
                    toolType = wages.getOtherExpenseType();
                } else {
                    toolType = wages.getExpenseType();
                }
                // The amount is the share set in fetchAllSummary, such as 500 for a drip set of
                // 7000 split over 2 active crops.
                addTableRows(sheet, mTableCellStyle, duration, toolType, String.valueOf(Utils.round(wages.getEachCropExpense())));
            }
        }
    }

    /**
     * Builds one block per income group: a header, the group name and total, column labels, then
     * one two-row entry per matching sale.
     */
    private void createIncomeSummaryTable(Sheet sheet1, CellStyle mTableCellStyle) {
        Map<String, Float> uniqueIncome = getConsolidatedIncome(incomeInfo);
        for (String incomeName : uniqueIncome.keySet()) {
            addIncomeTableHeader(sheet1, mTableCellStyle);
            // The header sits at h, the group row at h+1 and the column labels at h+2.
            Row row18 = sheet1.createRow(++rowIndex);
            Cell cell18 = row18.createCell(0);
            cell18.setCellValue(incomeName);
            cell18.setCellStyle(mTableCellStyle);
            sheet1.addMergedRegion(new CellRangeAddress(rowIndex, rowIndex, 0, 1));
            Cell cell19 = row18.createCell(2);
            cell19.setCellValue(String.valueOf(Utils.round(uniqueIncome.get(incomeName))));
            cell19.setCellStyle(mTableCellStyle);
            sheet1.addMergedRegion(new CellRangeAddress(rowIndex, rowIndex, 2, 3));

            //add sold info
            Row row20 = sheet1.createRow(++rowIndex);
            Cell cell20 = row20.createCell(0);
            cell20.setCellValue(App.getInstance().getString(R.string.not_mandate_sell_date));
            cell20.setCellStyle(mTableCellStyle);
            Cell cell21 = row20.createCell(1);
            cell21.setCellValue(App.getInstance().getString(R.string.sold_material));
            cell21.setCellStyle(mTableCellStyle);
            sheet1.addMergedRegion(new CellRangeAddress(rowIndex, rowIndex, 1, 2));
            Cell cell22 = row20.createCell(3);
            cell22.setCellValue(App.getInstance().getString(R.string.total_amount_rs));
            cell22.setCellStyle(mTableCellStyle);

            // Backs up to h+1 so the first sale row, at cursor+2, lands on h+3 right below the
            // labels.
            rowIndex--;
            String unit;
            for (WagesBean income : incomeInfo) {
                // Sales are matched to their group by rebuilding the same "commodity - name" key
                // that getConsolidatedIncome uses.
                if ((income.getCommodityType() + " - " + income.getName()).equals(incomeName)) {
                    // An empty or null unit leaves the quantity without a suffix; an "other" unit
                    // uses the free-text unit.
                    if (!TextUtils.isEmpty(income.getUnit())) {
                        if (income.getUnit().equalsIgnoreCase(App.getInstance().getString(R.string.other))) {
                            unit = income.getOtherUnit();
                        } else {
                            unit = income.getUnit();
                        }
                    } else {
                        unit = "";
                    }
                    // Two spaces separate the quantity from its unit.
                    String soldMaterial = String.format("%s  %s", income.getGoodsSold(), unit);
                    addTableRows(sheet1, mTableCellStyle, Utils.changeDateInAppFormat(income.getSaleDate()), soldMaterial, String.valueOf(Utils.round(income.getTotalCost())));
                }
            }
        }
    }

    /**
     * Writes three rows: column labels, the category name with its total, and the entry column
     * headings. The cursor ends on the headings row. The totals come from fields, so this must run
     * after createExpenseTable.
     */
    private void addExpenseTableHeader(Sheet sheet, CellStyle mTableCellStyle, String type) {
        String categoryTitle = "";
        String categoryAmount = "";

        //leave blank rows before the header
        rowIndex += 4;
        // Adding 4 skips the second row of the previous two-row block plus two blank rows.
        Row row17 = sheet.createRow(rowIndex);
        Cell cell17 = row17.createCell(0);
        cell17.setCellValue(App.getInstance().getString(R.string.expense_type));
        cell17.setCellStyle(mTableCellStyle);
        sheet.addMergedRegion(new CellRangeAddress(rowIndex, rowIndex, 0, 1));
        Cell cell23 = row17.createCell(2);
        cell23.setCellValue(App.getInstance().getString(R.string.total_amount_rs));
        cell23.setCellStyle(mTableCellStyle);
        sheet.addMergedRegion(new CellRangeAddress(rowIndex, rowIndex, 2, 3));

        Row row9 = sheet.createRow(++rowIndex);
        // A type with no matching case leaves both title and amount empty.
        switch (type) {
            case "मजुरी":
                categoryTitle = App.getInstance().getString(R.string.wages);
                categoryAmount = String.valueOf(Utils.round(totalLabourExpenses));
                break;
            case "साहित्य":
                categoryTitle = App.getInstance().getString(R.string.material_label);
                categoryAmount = String.valueOf(Utils.round(totalMaterialExpenses));
                break;
            case "अवजारे":
                categoryTitle = App.getInstance().getString(R.string.rented_weapons);
                categoryAmount = String.valueOf(Utils.round(totalToolsExpenses));
                break;
            case "yearly_expense":
                categoryTitle = App.getInstance().getString(R.string.yearly_expenses);
                categoryAmount = String.valueOf(Utils.round(totalYearlyExpense));
                break;
        }

        Cell cell2 = row9.createCell(0);
        cell2.setCellValue(categoryTitle);
        cell2.setCellStyle(mTableCellStyle);
        sheet.addMergedRegion(new CellRangeAddress(rowIndex, rowIndex, 0, 1));
        Cell cell3 = row9.createCell(2);
        cell3.setCellValue(categoryAmount);
        cell3.setCellStyle(mTableCellStyle);
        sheet.addMergedRegion(new CellRangeAddress(rowIndex, rowIndex, 2, 3));

        //add table headings
        Row row7 = sheet.createRow(++rowIndex);
        // The details heading spans columns 1–2, matching the merge used for each entry in
        // addTableRows.
        Cell cell5 = row7.createCell(0);
        cell5.setCellValue(App.getInstance().getString(R.string.dinak));
        cell5.setCellStyle(mTableCellStyle);

        Cell cell6 = row7.createCell(1);
        cell6.setCellValue(App.getInstance().getString(R.string.expenses_details));
        cell6.setCellStyle(mTableCellStyle);
        sheet.addMergedRegion(new CellRangeAddress(rowIndex, rowIndex, 1, 2));

        Cell cell8 = row7.createCell(3);
        cell8.setCellValue(App.getInstance().getString(R.string.total_amount_rs));
        cell8.setCellStyle(mTableCellStyle);
    }

    /**
     * Moves the cursor 3 rows and writes only the label row; createIncomeSummaryTable adds the
     * rows below it.
     */
    private void addIncomeTableHeader(Sheet sheet1, CellStyle mTableCellStyle) {
        //leave blank rows before the header
        rowIndex += 3;
        // The cursor is left on this row, so the caller's ++rowIndex puts the group name right
        // beneath it.
        Row row14 = sheet1.createRow(rowIndex);
        Cell cell14 = row14.createCell(0);
        cell14.setCellValue(App.getInstance().getString(R.string.income_type));
        cell14.setCellStyle(mTableCellStyle);
        sheet1.addMergedRegion(new CellRangeAddress(rowIndex, rowIndex, 0, 1));
        Cell cell17 = row14.createCell(2);
        cell17.setCellValue(App.getInstance().getString(R.string.total_amount_rs));
        cell17.setCellStyle(mTableCellStyle);
        sheet1.addMergedRegion(new CellRangeAddress(rowIndex, rowIndex, 2, 3));
    }

    /**
     * Each entry takes two rows. Its three cells are merged downward, so the following row is
     * filled even though it is never created.
     */
    private void addTableRows(Sheet sheet, CellStyle mTableCellStyle, String duration, String workType, String cost) {
        // The cursor moves 2 and then points at the entry's first row; callers back up 1 first so
        // the opening entry is not preceded by a blank row.
        Row row8 = sheet.createRow(rowIndex += 2);
        Cell cell8 = row8.createCell(0);
        cell8.setCellValue(duration);
        cell8.setCellStyle(mTableCellStyle);
        // Vertical merges on rowIndex and rowIndex+1 are why consecutive entries step by 2.
        sheet.addMergedRegion(new CellRangeAddress(rowIndex, rowIndex + 1, 0, 0));

        Cell cell9 = row8.createCell(1);
        cell9.setCellValue(workType);
        cell9.setCellStyle(mTableCellStyle);
        sheet.addMergedRegion(new CellRangeAddress(rowIndex, rowIndex + 1, 1, 2));

        Cell cell11 = row8.createCell(3);
        cell11.setCellValue(cost);
        cell11.setCellStyle(mTableCellStyle);
        sheet.addMergedRegion(new CellRangeAddress(rowIndex, rowIndex + 1, 3, 3));
    }

    /**
     * Writes a label row at the current cursor and a value row under it, leaving the cursor on the
     * value row.
     */
    private void addSummaryTable(Sheet sheet, CellStyle mTableCellStyle, String totalExpense, String totalIncome, String netProfit) {
        Row row8 = sheet.createRow(rowIndex);
        Cell cell8 = row8.createCell(1);
        cell8.setCellValue(App.getInstance().getString(R.string.total_expense));
        cell8.setCellStyle(mTableCellStyle);

        Cell cell9 = row8.createCell(2);
        cell9.setCellValue(App.getInstance().getString(R.string.total_income));
        cell9.setCellStyle(mTableCellStyle);

        Cell cell10 = row8.createCell(3);
        cell10.setCellValue(App.getInstance().getString(R.string.net_profit_loss));
        cell10.setCellStyle(mTableCellStyle);

        // All values are the already-rounded strings passed in, so the cells hold text rather than
        // numbers.
        Row row9 = sheet.createRow(++rowIndex);
        Cell cell7 = row9.createCell(1);
        cell7.setCellValue(totalExpense);
        cell7.setCellStyle(mTableCellStyle);

        Cell cell11 = row9.createCell(2);
        cell11.setCellValue(totalIncome);
        cell11.setCellStyle(mTableCellStyle);

        Cell cell12 = row9.createCell(3);
        cell12.setCellValue(netProfit);
        cell12.setCellStyle(mTableCellStyle);
    }

    /**
     * Adds each wage record's family plus outside-family cost to both the labour and overall
     * totals, and only the outside-family part to the outside total. For example, family 300 and
     * outside 200 add 500, 500 and 200.
     */
    private float getWagesExpenses() {
        for (WagesBean wages : transactionsInfo) {
            if (wages.getType().equalsIgnoreCase("मजुरी")) {
                float totalCost = 0;
                if (!TextUtils.isEmpty(String.valueOf(wages.getTotalLaborCostsFamily()))) {
                    totalLabourExpenses += wages.getTotalLaborCostsFamily();
                    totalCost += wages.getTotalLaborCostsFamily();
                }
                if (!TextUtils.isEmpty(String.valueOf(wages.getTotalLaborCostsOutsideFamily()))) {
                    totalLabourExpenses += wages.getTotalLaborCostsOutsideFamily();
                    totalCost += wages.getTotalLaborCostsOutsideFamily();
                }

                totalExpensesCost += totalCost;
                // Family labour is left out here, so the outside-family figure counts only cash
                // paid beyond the family.
                totalOutsideFamilyExpenses += wages.getTotalLaborCostsOutsideFamily();
            }
        }
        return totalLabourExpenses;
    }

    /**
     * The full material cost goes into the material total, the overall total and the
     * outside-family total alike.
     */
    private float getMaterialExpenses() {
        for (WagesBean wages : transactionsInfo) {
            if (wages.getType().equalsIgnoreCase("साहित्य")) {
                if (!TextUtils.isEmpty(String.valueOf(wages.getTotalCost()))) {
                    totalMaterialExpenses += wages.getTotalCost();
                    totalExpensesCost += wages.getTotalCost();
                    totalOutsideFamilyExpenses += wages.getTotalCost();
                }
            }
        }
        return totalMaterialExpenses;
    }

    /**
     * Tools are counted like materials: the full amount goes into all three totals.
     */
    private float getToolsExpenses() {
        for (WagesBean wages : transactionsInfo) {
            if (wages.getType().equalsIgnoreCase("अवजारे")) {
                if (!TextUtils.isEmpty(String.valueOf(wages.getTotalCost()))) {
                    totalToolsExpenses += wages.getTotalCost();
                    totalExpensesCost += wages.getTotalCost();
                    totalOutsideFamilyExpenses += wages.getTotalCost();
                }
            }
        }
        return totalToolsExpenses;
    }


    /**
     * Sums the per-crop yearly shares into the yearly, overall and outside-family totals; it is
     * only called for an active crop.
     */
    private float getYearlyExpenses() {
        for (WagesBean wages : transactionsInfo) {
            // Matches the same "yearly_expense" type key used by the yearly summary table and
            // header.
            if (wages.getType().equalsIgnoreCase("yearly_expense")) {
                if (!TextUtils.isEmpty(String.valueOf(wages.getEachCropExpense()))) {
                    totalYearlyExpense += wages.getEachCropExpense();
                    totalExpensesCost += wages.getEachCropExpense();
                    totalOutsideFamilyExpenses += wages.getEachCropExpense();
                }
            }
        }
        return totalYearlyExpense;
    }

    /**
     * Writes the workbook to the download folder's Paani subdirectory, creating it if it is not
     * there.
     */
    private void saveFile(Workbook wb) {
        //Create directory if not exist
        File mPaaniDir = new File(Utils.getDownloadFolderPath(), "/Paani");
        if (!mPaaniDir.exists()) {
            mPaaniDir.mkdirs();
        }

        // HSSF produces the binary .xls format, so the extension matches; the name joins season
        // and crop with " : ".
        File fileName = new File(mPaaniDir, seasonName + " : " + cropName + ".xls");
        FileOutputStream os = null;
        try {
            os = new FileOutputStream(fileName);
            wb.write(os);
        } catch (Exception e) {
            // A write failure is logged and rethrown as an unchecked exception, so saveExcelFile
            // fails too.
            Log.w("FileUtils", "Failed to save file", e);
            throw new RuntimeException("Failed to save file", e);
        } finally {
            try {
                // The stream is closed in every case; an error while closing is only printed and
                // does not propagate.
                if (null != os)
                    os.close();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Groups income records by the "commodity - name" key and sums their totals; for example, two
     * "Grain - Wheat" sales of 1000 and 500 give one entry of 1500. An empty list gives an empty
     * map.
     */
    private Map<String, Float> getConsolidatedIncome(ArrayList<WagesBean> incomeInfo) {
        Map<String, Float> costHashMap = new HashMap<>();
        for (WagesBean wage : incomeInfo) {
            // A key seen for the first time starts at that record's cost; later records add to it.
            if (costHashMap.containsKey(wage.getCommodityType() + " - " + wage.getName())) {
                float totalCost = costHashMap.get(wage.getCommodityType() + " - " + wage.getName());
                totalCost += wage.getTotalCost();
                costHashMap.put(wage.getCommodityType() + " - " + wage.getName(), totalCost);
            } else {
                costHashMap.put(wage.getCommodityType() + " - " + wage.getName(), wage.getTotalCost());
            }
        }
        return costHashMap;
    }
}
