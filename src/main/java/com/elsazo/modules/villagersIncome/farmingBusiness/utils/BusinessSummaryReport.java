/*
 * Builds a three-sheet .xls report of one farming business's expenses, income and net profit or
 * loss, and writes it to a folder under the download path. The constructor loads the business,
 * transaction and income records for the business id held in preferences. saveExcelFile then
 * drives every other method. All sheets share one row cursor, rowIndex, which each helper advances
 * and which saveExcelFile resets to 0 between sheets. The running totals are fields that the table
 * builders add to as they write rows, so the expense table must run before the expense summaries,
 * and the expense and income tables before the profit and loss sheet reads them.
 */
package com.elsazo.modules.villagersIncome.farmingBusiness.utils;

import android.text.TextUtils;
import android.util.Log;

import com.elsazo.App;
import com.elsazo.R;
import com.elsazo.modules.villagersIncome.farmingBusiness.models.FarmingBusiness;
import com.elsazo.modules.villagersIncome.farmingBusiness.models.Investments;
import com.elsazo.utils.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.util.CellRangeAddress;

/**
 * Holds the state of a single report run: the loaded record lists, the accumulated totals and the
 * row cursor that saveExcelFile moves as it writes.
 */
public class BusinessSummaryReport {
    /**
     * Set once from the constructor argument; it names the output file and is compared with the
     * localized silk industry label to decide whether a tools row is written.
     */
    private final String businessName;
    /**
     * Next row to write on the current sheet; every builder reads and advances it, so the helpers
     * only lay out correctly when called in the order saveExcelFile uses.
     */
    private int rowIndex = 0;
    /**
     * businessInfo is read at index 0 for depreciation, grants and the parent-id filters, so it
     * must hold at least one record; transactionsInfo mixes wage, input and tool records that are
     * told apart by getType.
     */
    private ArrayList<FarmingBusiness> businessInfo, incomeInfo, transactionsInfo;
    /**
     * Accumulators start at zero; the outside-family figure gathers outside-family wages, full
     * input and tool costs, and finally the yearly depreciation less yearly grants.
     */
    private float totalWithinFamilyExpense = 0f, totalOutsideFamilyExpenses = 0f, totalInputExpenses = 0f;
    /**
     * totalDepreciation is overwritten with the yearly share of primary investment, while wages,
     * tools and income grow as their rows are totalled.
     */
    private float totalWagesExpenses = 0f, totalToolsExpenses = 0f, totalDepreciation = 0f, totalIncomeCost = 0f;

    /**
     * All records are read here, at construction, so saveExcelFile works on this snapshot.
     */
    public BusinessSummaryReport(String businessName) {
        this.businessName = businessName;
        // Must run before saveExcelFile, whose every table reads these lists.
        fetchAllSummary();
    }

    private void fetchAllSummary() {
        // Fetch business, transaction and income records
        businessInfo = App.getDBInstance().getBusinessRecord(App.getPreferenceHelper().getBusinessId());
        // The list returned for wages is extended in place with input and tool records, giving one
        // list that the getters and summary tables filter by type.
        transactionsInfo = App.getDBInstance().getBusinessWagesInfo(App.getPreferenceHelper().getBusinessId());
        transactionsInfo.addAll(App.getDBInstance().getBusinessInputInfo(App.getPreferenceHelper().getBusinessId()));
        transactionsInfo.addAll(App.getDBInstance().getBusinessToolsInfo(App.getPreferenceHelper().getBusinessId()));
        // Income records stay in their own list; they are grouped by goods type in
        // getConsolidatedIncome.
        incomeInfo = App.getDBInstance().getBusinessIncomeInfo(App.getPreferenceHelper().getBusinessId());
    }

    //region save excel file
    @SuppressWarnings("deprecation")
    public void saveExcelFile() {
        // create new workbook
        Workbook workbook = new HSSFWorkbook();
        //region expense workbook & Excel sheet
        CellStyle headerCellStyle = workbook.createCellStyle();
        // One style is shared by every cell in the workbook, so all cells wrap text and use the
        // same alignment.
        headerCellStyle.setWrapText(true);
        // The numeric alignment codes go through short-valued setters, which is what the
        // deprecation suppression on this method covers.
        headerCellStyle.setAlignment((short) 2);
        headerCellStyle.setVerticalAlignment((short) 2);

        // The sheet title comes from a localized string resource.
        Sheet expenseDetailsSheet = workbook.createSheet(App.getInstance().getString(R.string.details_of_expenses));
        // The header runs first so that rowIndex sits below the business rows before the expense
        // table starts.
        addSheetHeader(expenseDetailsSheet, headerCellStyle);
        // Besides writing rows, createExpenseTable fills the wages, input, tools and depreciation
        // totals that the four conditions below test.
        createExpenseTable(expenseDetailsSheet, headerCellStyle);

        //region expense summary table
        if (totalWagesExpenses > 0)
            createWagesSummaryTable(expenseDetailsSheet, headerCellStyle);

        // A zero input total means no matching input records, so no empty detail table is written.
        if (totalInputExpenses > 0)
            createInputSummaryTable(expenseDetailsSheet, headerCellStyle);

        // totalToolsExpenses is only filled when the silk industry row was written, so this table
        // can appear only for that business.
        if (totalToolsExpenses > 0)
            createToolsSummaryTable(expenseDetailsSheet, headerCellStyle);

        // With zero primary investment the depreciation is zero and the investment detail table is
        // skipped.
        if (totalDepreciation > 0)
            createInvestmentSummaryTable(expenseDetailsSheet, headerCellStyle);
        //endregion

        Row row1 = expenseDetailsSheet.createRow(++rowIndex);
        // An empty cell is written one row past the last table.
        Cell cell11 = row1.createCell(0);
        cell11.setCellValue("");
        // Reset so the next sheet's header is written from row 0.
        rowIndex = 0;
        //endregion

        //region income workbook & Excel sheet
        Sheet incomeDetailsSheet = workbook.createSheet(App.getInstance().getString(R.string.details_of_income));
        // Same header layout as the expense sheet, starting again from row 0.
        addSheetHeader(incomeDetailsSheet, headerCellStyle);
        // createIncomeTable sums totalIncomeCost, so it must run before the test below and before
        // the profit sheet reads that total.
        createIncomeTable(incomeDetailsSheet, headerCellStyle);

        //region income summary table
        if (totalIncomeCost > 0)
            createIncomeSummaryTable(incomeDetailsSheet, headerCellStyle);
        //endregion

        Row row2 = incomeDetailsSheet.createRow(++rowIndex);
        // As on the expense sheet, an empty cell closes the sheet before the cursor is reset.
        Cell cell21 = row2.createCell(0);
        cell21.setCellValue("");
        rowIndex = 0;
        //endregion

        //region profit/loss workbook & Excel sheet
        Sheet plSheet = workbook.createSheet(App.getInstance().getString(R.string.net_profit_loss));
        // With one business record the header leaves rowIndex at 2, so the title below lands on
        // row 4 after one blank row.
        addSheetHeader(plSheet, headerCellStyle);

        // Trace with one record: title on row 4, within-family subtitle on row 5, its summary on
        // rows 6 and 7, outside-family subtitle on row 9, its summary on rows 10 and 11.
        Row row31 = plSheet.createRow(rowIndex += 2);
        row31.setHeightInPoints(15);
        Cell cell31 = row31.createCell(1);
        cell31.setCellValue(App.getInstance().getString(R.string.business_net_profit_loss));
        cell31.setCellStyle(headerCellStyle);
        // The title spans columns 1 to 3, matching the three columns that addSummaryTable fills.
        plSheet.addMergedRegion(new CellRangeAddress(rowIndex, rowIndex, 1, 3));

        Row row32 = plSheet.createRow(++rowIndex);
        row32.setHeightInPoints(15);
        Cell cell32 = row32.createCell(1);
        cell32.setCellValue(App.getInstance().getString(R.string.within_family_net_profit_loss));
        cell32.setCellStyle(headerCellStyle);
        plSheet.addMergedRegion(new CellRangeAddress(rowIndex, rowIndex, 1, 3));

        // Moves to the first free row, where addSummaryTable writes its label row.
        rowIndex++;
        // Net figure is income minus within-family cost; for example 8000 income and 6000 cost
        // give 2000, and a negative result shows a loss.
        addSummaryTable(plSheet, headerCellStyle,
                String.valueOf(Utils.round(totalWithinFamilyExpense)), String.valueOf(Utils.round(totalIncomeCost)),
                String.valueOf(Utils.round(totalIncomeCost - totalWithinFamilyExpense)));

        // addSummaryTable leaves rowIndex on its value row, so adding 2 keeps one blank row before
        // the next subtitle.
        Row row5 = plSheet.createRow(rowIndex += 2);
        row5.setHeightInPoints(15);
        Cell cell5 = row5.createCell(1);
        cell5.setCellValue(App.getInstance().getString(R.string.outside_family_net_profit_loss));
        cell5.setCellStyle(headerCellStyle);
        plSheet.addMergedRegion(new CellRangeAddress(rowIndex, rowIndex, 1, 3));
        rowIndex++;
        // Same layout for the outside-family cost, e.g. 8000 income and 4200 cost give 3800.
        addSummaryTable(plSheet, headerCellStyle,
                String.valueOf(Utils.round(totalOutsideFamilyExpenses)), String.valueOf(Utils.round(totalIncomeCost)),
                String.valueOf(Utils.round(totalIncomeCost - totalOutsideFamilyExpenses)));
        //endregion

        saveFile(workbook);
    }
    //endregion

    //region add sheet header in common excel sheet
    private void addSheetHeader(Sheet mSheet, CellStyle cs) {
        // The title goes on the current rowIndex, which saveExcelFile has reset to 0, and spans
        // columns 0 to 4.
        Row row = mSheet.createRow(rowIndex);
        row.setHeightInPoints(15);
        Cell headerCell = row.createCell(0);
        headerCell.setCellValue(App.getInstance().getString(R.string.businesswise_expense_income_summary));
        headerCell.setCellStyle(cs);
        mSheet.addMergedRegion(new CellRangeAddress(rowIndex, rowIndex, 0, 4));

        //setting column width
        for (int i = 0; i < 5; i++) {
            // setColumnWidth takes units of 1/256 of a character, so 3000 gives each of the five
            // columns roughly 11 characters.
            mSheet.setColumnWidth(i, 3000);
        }
        // This local shadows the field, so the display label chosen below does not change the file
        // name or the silk industry check, which use the constructor argument.
        String businessName;
        // Each business record adds two rows, so with one record rowIndex ends at 2.
        for (FarmingBusiness farmingBusiness : businessInfo) {
            Row businessNameRow = mSheet.createRow(++rowIndex);
            businessNameRow.setHeightInPoints(15);
            // When the type equals the localized other label, the user-entered type is shown
            // instead.
            businessName = farmingBusiness.getBusinessType()
                    .equals(App.getInstance().getString(R.string.other)) ? farmingBusiness.getOtherBusinessType() : farmingBusiness.getBusinessType();
            String nameSummary = String.format("%s : %s", App.getInstance().getString(R.string.business_name_label), businessName);
            // Tab characters separate the two label and value pairs inside a single merged cell.
            nameSummary += "\t\t";
            nameSummary += String.format("%s : %s", App.getInstance().getString(R.string.summary_start_name),
                    Utils.changeDateInAppFormat(farmingBusiness.getBusinessStartDate()));
            Cell businessNameCell = businessNameRow.createCell(0);
            businessNameCell.setCellValue(nameSummary);
            businessNameCell.setCellStyle(cs);
            mSheet.addMergedRegion(new CellRangeAddress(rowIndex, rowIndex, 0, 4));

            Row investmentsRow = mSheet.createRow(++rowIndex);
            investmentsRow.setHeightInPoints(15);
            String investmentAmount = String.format("%s : %s", App.getInstance().getString(R.string.summary_total_primary_investment),
                    Utils.round(farmingBusiness.getTotalPrimaryInvestment()));
            investmentAmount += "\t\t";
            investmentAmount += String.format("%s : %s", App.getInstance().getString(R.string.summary_total_grants_received),
                    Utils.round(farmingBusiness.getTotalGrantsReceived()));
            Cell businessIncestmentCell = investmentsRow.createCell(0);
            businessIncestmentCell.setCellValue(investmentAmount);
            businessIncestmentCell.setCellStyle(cs);
            mSheet.addMergedRegion(new CellRangeAddress(rowIndex, rowIndex, 0, 4));
        }
    }
    //endregion

    //region add expense summary table
    private void createExpenseTable(Sheet expenseSheet, CellStyle headerCellStyle) {
        // Adding 2 leaves one blank row between the business header and this table.
        Row rowOne = expenseSheet.createRow(rowIndex += 2);
        rowOne.setHeightInPoints(15);
        Cell mainHeading = rowOne.createCell(0);
        mainHeading.setCellValue(App.getInstance().getString(R.string.details_of_expenses));
        mainHeading.setCellStyle(headerCellStyle);
        // The heading spans columns 0 to 3, the width of the label and amount pairs below.
        expenseSheet.addMergedRegion(new CellRangeAddress(rowIndex, rowIndex, 0, 3));

        Row rowTwo = expenseSheet.createRow(++rowIndex);
        rowTwo.setHeightInPoints(15);
        Cell expenseTypeHeading = rowTwo.createCell(0);
        expenseTypeHeading.setCellValue(App.getInstance().getString(R.string.expense_type));
        expenseTypeHeading.setCellStyle(headerCellStyle);
        // Labels merge columns 0 and 1 and amounts merge 2 and 3, giving a two-part table on four
        // columns.
        expenseSheet.addMergedRegion(new CellRangeAddress(rowIndex, rowIndex, 0, 1));
        Cell expenseAmountHeading = rowTwo.createCell(2);
        expenseAmountHeading.setCellValue(App.getInstance().getString(R.string.total_amount_rs));
        expenseAmountHeading.setCellStyle(headerCellStyle);
        expenseSheet.addMergedRegion(new CellRangeAddress(rowIndex, rowIndex, 2, 3));

        Row rowThree = expenseSheet.createRow(++rowIndex);
        Cell wagesLabel = rowThree.createCell(0);
        wagesLabel.setCellValue(App.getInstance().getString(R.string.wages));
        wagesLabel.setCellStyle(headerCellStyle);
        expenseSheet.addMergedRegion(new CellRangeAddress(rowIndex, rowIndex, 0, 1));
        // getWagesExpenses adds every matching record to totalWagesExpenses and to the
        // outside-family total, and it is called once per report build.
        float wagesCost = getWagesExpenses();
        Cell wagesAmountCell = rowThree.createCell(2);
        wagesAmountCell.setCellValue(String.valueOf(Utils.round(wagesCost)));
        wagesAmountCell.setCellStyle(headerCellStyle);
        expenseSheet.addMergedRegion(new CellRangeAddress(rowIndex, rowIndex, 2, 3));

        Row rowFour = expenseSheet.createRow(++rowIndex);
        Cell inputLabel = rowFour.createCell(0);
        inputLabel.setCellValue(App.getInstance().getString(R.string.input));
        inputLabel.setCellStyle(headerCellStyle);
        expenseSheet.addMergedRegion(new CellRangeAddress(rowIndex, rowIndex, 0, 1));
        // Also adds each matching input cost to the outside-family total.
        float inputCost = getInputExpenses();
        Cell inputAmountCell = rowFour.createCell(2);
        inputAmountCell.setCellValue(String.valueOf(Utils.round(inputCost)));
        inputAmountCell.setCellStyle(headerCellStyle);
        expenseSheet.addMergedRegion(new CellRangeAddress(rowIndex, rowIndex, 2, 3));

        // Compares the constructor argument with the localized silk industry label; for any other
        // business the tools getter never runs and totalToolsExpenses stays 0.
        if (businessName.equals(App.getInstance().getString(R.string.silk_industry))) {
            Row rowFive = expenseSheet.createRow(++rowIndex);
            Cell toolsLabel = rowFive.createCell(0);
            toolsLabel.setCellValue(App.getInstance().getString(R.string.tools));
            toolsLabel.setCellStyle(headerCellStyle);
            expenseSheet.addMergedRegion(new CellRangeAddress(rowIndex, rowIndex, 0, 1));
            float toolsCost = getToolsExpenses();
            Cell toolsAmountCell = rowFive.createCell(2);
            toolsAmountCell.setCellValue(String.valueOf(Utils.round(toolsCost)));
            toolsAmountCell.setCellStyle(headerCellStyle);
            expenseSheet.addMergedRegion(new CellRangeAddress(rowIndex, rowIndex, 2, 3));
        }

        Row rowSix = expenseSheet.createRow(++rowIndex);
        Cell primaryInvLabel = rowSix.createCell(0);
        primaryInvLabel.setCellValue(App.getInstance().getString(R.string.primary_investment));
        primaryInvLabel.setCellStyle(headerCellStyle);
        expenseSheet.addMergedRegion(new CellRangeAddress(rowIndex, rowIndex, 0, 1));
        // Yearly depreciation from the first business record, e.g. 10000 primary investment over 5
        // years gives 2000.
        totalDepreciation = (businessInfo.get(0).getTotalPrimaryInvestment() / businessInfo.get(0).getLifeInYears());
        Cell primaryInvAmountCell = rowSix.createCell(2);
        primaryInvAmountCell.setCellValue(String.valueOf(Utils.round(totalDepreciation)));
        primaryInvAmountCell.setCellStyle(headerCellStyle);
        expenseSheet.addMergedRegion(new CellRangeAddress(rowIndex, rowIndex, 2, 3));

        Row rowSeven = expenseSheet.createRow(++rowIndex);
        Cell grantLabel = rowSeven.createCell(0);
        grantLabel.setCellValue(App.getInstance().getString(R.string.grants));
        grantLabel.setCellStyle(headerCellStyle);
        expenseSheet.addMergedRegion(new CellRangeAddress(rowIndex, rowIndex, 0, 1));
        // Grants are spread over the same life, e.g. 2500 over 5 years gives 500, which is
        // subtracted from both cost totals below.
        float grantCost = (businessInfo.get(0).getTotalGrantsReceived() / businessInfo.get(0).getLifeInYears());
        Cell grantAmountCell = rowSeven.createCell(2);
        grantAmountCell.setCellValue(String.valueOf(Utils.round(grantCost)));
        grantAmountCell.setCellStyle(headerCellStyle);
        expenseSheet.addMergedRegion(new CellRangeAddress(rowIndex, rowIndex, 2, 3));

        Row rowEight = expenseSheet.createRow(++rowIndex);
        // Label and amount each span two rows, rowIndex and rowIndex + 1, which is why the next
        // row is placed at rowIndex += 2.
        Cell familyBenefit = rowEight.createCell(0, 1);
        familyBenefit.setCellValue(App.getInstance().getString(R.string.within_family_total_cost));
        familyBenefit.setCellStyle(headerCellStyle);
        expenseSheet.addMergedRegion(new CellRangeAddress(rowIndex, rowIndex + 1, 0, 2));
        // Example: wages 3000, inputs 1500, tools 0 and depreciation 2000 less grants 500 gives
        // 6000.
        totalWithinFamilyExpense = (totalInputExpenses + totalWagesExpenses + totalToolsExpenses + totalDepreciation) - grantCost;
        Cell benefitAmountCell = rowEight.createCell(3);
        benefitAmountCell.setCellValue(String.valueOf(Utils.round(totalWithinFamilyExpense)));
        benefitAmountCell.setCellStyle(headerCellStyle);
        expenseSheet.addMergedRegion(new CellRangeAddress(rowIndex, rowIndex + 1, 3, 3));

        Row rowNine = expenseSheet.createRow(rowIndex += 2);
        Cell outSourceLabor = rowNine.createCell(0, 1);
        outSourceLabor.setCellValue(App.getInstance().getString(R.string.outside_family_labour_total_cost));
        outSourceLabor.setCellStyle(headerCellStyle);
        expenseSheet.addMergedRegion(new CellRangeAddress(rowIndex, rowIndex + 1, 0, 2));
        // Added onto what the getters gathered, e.g. outside wages 1200 plus inputs 1500, then
        // 2000 minus 500, gives 4200.
        totalOutsideFamilyExpenses += (totalDepreciation - grantCost);
        Cell outSourceCostCell = rowNine.createCell(3);
        outSourceCostCell.setCellValue(String.valueOf(Utils.round(totalOutsideFamilyExpenses)));
        outSourceCostCell.setCellStyle(headerCellStyle);
        expenseSheet.addMergedRegion(new CellRangeAddress(rowIndex, rowIndex + 1, 3, 3));
    }
    //endregion

    //region add income summary table
    private void createIncomeTable(Sheet incomeSheet, CellStyle headerCellStyle) {
        // Adding 2 leaves one blank row below the header rows.
        Row rowOne = incomeSheet.createRow(rowIndex += 2);
        rowOne.setHeightInPoints(15);
        Cell mainHeading = rowOne.createCell(0);
        mainHeading.setCellValue(App.getInstance().getString(R.string.details_of_income));
        mainHeading.setCellStyle(headerCellStyle);
        incomeSheet.addMergedRegion(new CellRangeAddress(rowIndex, rowIndex, 0, 3));

        Row rowTwo = incomeSheet.createRow(++rowIndex);
        rowTwo.setHeightInPoints(15);
        Cell expenseTypeHeading = rowTwo.createCell(0);
        expenseTypeHeading.setCellValue(App.getInstance().getString(R.string.income_type));
        expenseTypeHeading.setCellStyle(headerCellStyle);
        incomeSheet.addMergedRegion(new CellRangeAddress(rowIndex, rowIndex, 0, 1));
        Cell expenseAmountHeading = rowTwo.createCell(2);
        expenseAmountHeading.setCellValue(App.getInstance().getString(R.string.total_amount_rs));
        expenseAmountHeading.setCellStyle(headerCellStyle);
        incomeSheet.addMergedRegion(new CellRangeAddress(rowIndex, rowIndex, 2, 3));

        // HashMap iteration order is unspecified, so the order of income types on the sheet is not
        // fixed.
        Map<String, Float> income = getConsolidatedIncome(incomeInfo);
        // generate income summary
        for (String type : income.keySet()) {
            Row incomeSummary = incomeSheet.createRow(++rowIndex);
            Cell incomeLabel = incomeSummary.createCell(0);
            incomeLabel.setCellValue(type);
            incomeLabel.setCellStyle(headerCellStyle);
            incomeSheet.addMergedRegion(new CellRangeAddress(rowIndex, rowIndex, 0, 1));

            Cell incomeAmountCell = incomeSummary.createCell(2);
            incomeAmountCell.setCellValue(String.valueOf(Utils.round(income.get(type))));
            incomeAmountCell.setCellStyle(headerCellStyle);
            incomeSheet.addMergedRegion(new CellRangeAddress(rowIndex, rowIndex, 2, 3));
            // Summing the grouped amounts makes totalIncomeCost equal the total cost of all income
            // records.
            totalIncomeCost += income.get(type);
        }

        // The total row follows the last type row directly, with the same column merges.
        Row incomeSummaryRow = incomeSheet.createRow(++rowIndex);
        Cell totalIncomeCostLabel = incomeSummaryRow.createCell(0);
        totalIncomeCostLabel.setCellValue(App.getInstance().getString(R.string.business_total_income));
        totalIncomeCostLabel.setCellStyle(headerCellStyle);
        incomeSheet.addMergedRegion(new CellRangeAddress(rowIndex, rowIndex, 0, 1));

        Cell totalIncomeCostAmountCell = incomeSummaryRow.createCell(2);
        totalIncomeCostAmountCell.setCellValue(String.valueOf(Utils.round(totalIncomeCost)));
        totalIncomeCostAmountCell.setCellStyle(headerCellStyle);
        incomeSheet.addMergedRegion(new CellRangeAddress(rowIndex, rowIndex, 2, 3));
    }
    //endregion

    //region calculated total wages expenses
    private float getWagesExpenses() {
        // A record counts when its parent id matches the first business record's id, ignoring
        // case, and its type equals the wages literal that addExpenseTableHeader maps to the wages
        // label.
        for (FarmingBusiness ls : transactionsInfo) {
            if (ls.getParentBusinessId().equalsIgnoreCase(businessInfo.get(0).getId()) && ls.getType().equalsIgnoreCase("मजुरी")
                    && !TextUtils.isEmpty(String.valueOf(ls.getTotalCost()))) {
                totalWagesExpenses += ls.getTotalCost();
                // Only the outside-family part of wages counts toward the outside total, while
                // input and tool records add their full cost.
                totalOutsideFamilyExpenses += ls.getOutsideFamilyWages();
            }
        }
        // Returns the accumulated field, which createExpenseTable writes and later tests.
        return totalWagesExpenses;
    }
    //endregion

    //region calculated total input expenses
    private float getInputExpenses() {
        for (FarmingBusiness ls : transactionsInfo) {
            // Same id filter, using the literal that the header switch maps to the input label.
            if (ls.getParentBusinessId().equalsIgnoreCase(businessInfo.get(0).getId()) && ls.getType().equalsIgnoreCase("निविष्ठा")
                    && !TextUtils.isEmpty(String.valueOf(ls.getTotalCost()))) {
                totalInputExpenses += ls.getTotalCost();
                // The full input cost goes to the outside-family total as well.
                totalOutsideFamilyExpenses += ls.getTotalCost();
            }
        }
        return totalInputExpenses;
    }
    //endregion

    //region calculated total tools expenses
    private float getToolsExpenses() {
        for (FarmingBusiness ls : transactionsInfo) {
            // Same id filter, using the literal that the header switch maps to the tools label.
            if (ls.getParentBusinessId().equalsIgnoreCase(businessInfo.get(0).getId()) && ls.getType().equalsIgnoreCase("अवजारे")
                    && !TextUtils.isEmpty(String.valueOf(ls.getTotalCost()))) {
                totalToolsExpenses += ls.getTotalCost();
                // Tool costs are added to the outside-family total in full.
                totalOutsideFamilyExpenses += ls.getTotalCost();
            }
        }
        return totalToolsExpenses;
    }
    //endregion

    //region add wages expenses summary in expenses sheet
    private void createWagesSummaryTable(Sheet mSheet, CellStyle cs) {
        // The header writes three rows and leaves rowIndex on the last; stepping back one lets
        // addTableRows' += 2 land the first entry just below it, e.g. header on r, r+1, r+2, first
        // entry on r+3.
        addExpenseTableHeader(mSheet, cs, "मजुरी");
        String mDate, mDescription, mTotalCost;
        rowIndex--;
        // Rows are picked by type alone, without the parent-id test the totals use.
        for (FarmingBusiness wages : transactionsInfo) {
            if (wages.getType().equalsIgnoreCase("मजुरी")) {
                // Wage-labour entries show a date range and their total cost; others show the
                // submission date and the outside-family wages.
                if (wages.isWageLaborSelected()) {
                    //organize date
                    mDate = !TextUtils.isEmpty(wages.getWorkDurationTo())
                            ? Utils.changeDateInAppFormat(wages.getWorkDurationFrom()) + " " + App.getInstance().getString(R.string.to_date) + " " +
                            Utils.changeDateInAppFormat(wages.getWorkDurationTo())
                            : "";
                    // %.2f follows the device's default locale, so the decimal separator can
                    // differ from the rounded values elsewhere.
                    mTotalCost = String.format(Locale.getDefault(), "%.2f", wages.getTotalCost());
                } else {
                    mDate = Utils.changeDateInAppFormat(wages.getSubmissionDate());
                    mTotalCost = String.format(Locale.getDefault(), "%.2f",
                            wages.getOutsideFamilyWages());
                }

                mDescription = wages.getWorkType().equals(App.getInstance().getString(R.string.other)) ? wages.getOtherWorkType() : wages.getWorkType();
                addTableRows(mSheet, cs, mDate, mDescription, mTotalCost);
            }
        }
    }
    //endregion

    //region add input expenses summary in expenses sheet
    private void createInputSummaryTable(Sheet mSheet, CellStyle cs) {
        // Same layout as the wages table, with the input total in the header.
        addExpenseTableHeader(mSheet, cs, "निविष्ठा");
        String mDate, mDescription, mTotalCost;
        rowIndex--;
        for (FarmingBusiness input : transactionsInfo) {
            if (input.getType().equalsIgnoreCase("निविष्ठा")) {
                //organize date
                mDate = Utils.changeDateInAppFormat(input.getPurchaseDate());
                mTotalCost = String.valueOf(Utils.round(input.getTotalCost()));
                // The user-entered matter replaces the localized other label.
                mDescription = input.getInputPurchaseMatter().equals(App.getInstance().getString(R.string.other))
                        ? input.getOtherInputPurchaseMatter()
                        : input.getInputPurchaseMatter();
                addTableRows(mSheet, cs, mDate, mDescription, mTotalCost);
            }
        }
    }
    //endregion

    //region add tools expenses summary in expenses sheet
    private void createToolsSummaryTable(Sheet mSheet, CellStyle cs) {
        // Same layout as the wages table, with the tools total in the header.
        addExpenseTableHeader(mSheet, cs, "अवजारे");
        String mDate, mDescription, mTotalCost;
        rowIndex--;
        for (FarmingBusiness tools : transactionsInfo) {
            if (tools.getType().equalsIgnoreCase("अवजारे")) {
                //organize date
                mDate = !TextUtils.isEmpty(tools.getWorkDurationTo())
                        ? Utils.changeDateInAppFormat(tools.getWorkDurationFrom()) + " " + App.getInstance().getString(R.string.to_date) + " " +
                        Utils.changeDateInAppFormat(tools.getWorkDurationTo())
                        : "";
                mDescription = tools.getToolType().equals(App.getInstance().getString(R.string.other))
                        ? tools.getOtherToolType() : tools.getToolType();
                mTotalCost = String.format(Locale.getDefault(), "%.2f", tools.getTotalCost());
                addTableRows(mSheet, cs, mDate, mDescription, mTotalCost);
            }
        }
    }
    //endregion

    //region add investment depreciation expenses summary in expenses sheet
    private void createInvestmentSummaryTable(Sheet mSheet, CellStyle cs) {
        // The investment key selects the primary investment label and totalDepreciation in the
        // header switch.
        addExpenseTableHeader(mSheet, cs, "investment");
        String mDate, mDescription;
        float perYearValue;
        rowIndex--;
        // Writes one entry per investment item of every business record, each dated with its
        // record's start date.
        for (FarmingBusiness investment : businessInfo) {
            for (Investments investmentName : investment.getPrimaryInvestment()) {
                mDescription = investmentName.getInvestment();
                if (mDescription.equals(App.getInstance().getString(R.string.other)))
                    mDescription = investmentName.getOtherInvestment();

                // Each item is spread over its record's life, e.g. an item costing 6000 over 5
                // years shows 1200.
                perYearValue = Utils.round(investmentName.getInvestmentCost() / investment.getLifeInYears());
                mDate = Utils.changeDateInAppFormat(investment.getBusinessStartDate());
                addTableRows(mSheet, cs, mDate, mDescription, String.valueOf(perYearValue));
            }
        }
    }
    //endregion

    //region add income summary in income sheet
    private void createIncomeSummaryTable(Sheet mSheet, CellStyle cs) {
        // Recomputes the same grouping as createIncomeTable; each type gets its own header, type
        // row, detail header and entries.
        Map<String, Float> income = getConsolidatedIncome(incomeInfo);
        // generate income summary
        for (String type : income.keySet()) {
            // addIncomeTableHeader adds 3 to rowIndex, leaving two blank rows before each type
            // block.
            addIncomeTableHeader(mSheet, cs);
            Row incomeSummary = mSheet.createRow(++rowIndex);
            Cell mCell = incomeSummary.createCell(0);
            mCell.setCellValue(type);
            mCell.setCellStyle(cs);
            mSheet.addMergedRegion(new CellRangeAddress(rowIndex, rowIndex, 0, 1));
            Cell amountCell = incomeSummary.createCell(2);
            amountCell.setCellValue(String.valueOf(Utils.round(income.get(type))));
            amountCell.setCellStyle(cs);
            mSheet.addMergedRegion(new CellRangeAddress(rowIndex, rowIndex, 2, 3));

            //income summary
            Row incomeDetails = mSheet.createRow(++rowIndex);
            Cell mDateCell = incomeDetails.createCell(0);
            mDateCell.setCellValue(App.getInstance().getString(R.string.not_mandate_sell_date));
            mDateCell.setCellStyle(cs);
            Cell mIncomeCell = incomeDetails.createCell(1);
            mIncomeCell.setCellValue(App.getInstance().getString(R.string.sold_material));
            mIncomeCell.setCellStyle(cs);
            mSheet.addMergedRegion(new CellRangeAddress(rowIndex, rowIndex, 1, 2));
            Cell amountDCell = incomeDetails.createCell(3);
            amountDCell.setCellValue(App.getInstance().getString(R.string.total_amount_rs));
            amountDCell.setCellStyle(cs);

            String mDate, mIncomeName, mDAmountCell;
            // Stepping back one lets addTableRows' += 2 put the first entry directly below the
            // detail header.
            rowIndex--;
            for (FarmingBusiness income1 : incomeInfo) {
                // Entries match their block by exact goods type, the same key used for grouping.
                if (income1.getGoodsType().equals(type)) {
                    //organize date
                    mDate = Utils.changeDateInAppFormat(income1.getSaleDate());
                    // No unit gives an empty string; the other label is replaced by the
                    // user-entered unit.
                    String unit = !TextUtils.isEmpty(income1.getUnit()) ? income1.getUnit().equalsIgnoreCase(App.getInstance().getString(R.string.other)) ?
                            income1.getOtherUnit() : income1.getUnit() : "";
                    // Quantity and unit share one cell, separated by two spaces.
                    mIncomeName = String.format("%s  %s", income1.getNumber(), unit);
                    mDAmountCell = String.format(Locale.getDefault(), "%.2f", income1.getTotalCost());
                    addTableRows(mSheet, cs, mDate, mIncomeName, mDAmountCell);
                }
            }
        }
    }
    //endregion

    //region add table header in excel sheet
    private void addExpenseTableHeader(Sheet mSheet, CellStyle headerCellStyle, String type) {
        // Adding 4 leaves three blank rows before each detail table.
        Row summaryHeader = mSheet.createRow(rowIndex += 4);
        Cell type1 = summaryHeader.createCell(0);
        type1.setCellValue(App.getInstance().getString(R.string.expense_type));
        type1.setCellStyle(headerCellStyle);
        mSheet.addMergedRegion(new CellRangeAddress(rowIndex, rowIndex, 0, 1));
        Cell amountHeaderCell = summaryHeader.createCell(2);
        amountHeaderCell.setCellValue(App.getInstance().getString(R.string.total_amount_rs));
        amountHeaderCell.setCellStyle(headerCellStyle);
        mSheet.addMergedRegion(new CellRangeAddress(rowIndex, rowIndex, 2, 3));

        //for cost summary
        Row summaryTotalCost = mSheet.createRow(++rowIndex);

        String expTitle = "", expAmount = "";
        // The case keys must match the literals the callers pass; any other value leaves the title
        // and amount empty.
        switch (type) {
            case "मजुरी":
                expTitle = App.getInstance().getString(R.string.wages);
                expAmount = String.valueOf(Utils.round(totalWagesExpenses));
                break;
            case "निविष्ठा":
                expTitle = App.getInstance().getString(R.string.input);
                expAmount = String.valueOf(Utils.round(totalInputExpenses));
                break;
            case "अवजारे":
                expTitle = App.getInstance().getString(R.string.tools);
                expAmount = String.valueOf(Utils.round(totalToolsExpenses));
                break;
            case "investment":
                expTitle = App.getInstance().getString(R.string.primary_investment);
                expAmount = String.valueOf(Utils.round(totalDepreciation));
                break;
        }

        Cell totalExpenseCell1 = summaryTotalCost.createCell(0);
        totalExpenseCell1.setCellValue(expTitle);
        totalExpenseCell1.setCellStyle(headerCellStyle);
        mSheet.addMergedRegion(new CellRangeAddress(rowIndex, rowIndex, 0, 1));
        Cell totalExpenseAmountCell2 = summaryTotalCost.createCell(2);
        totalExpenseAmountCell2.setCellValue(expAmount);
        totalExpenseAmountCell2.setCellStyle(headerCellStyle);
        mSheet.addMergedRegion(new CellRangeAddress(rowIndex, rowIndex, 2, 3));

        //region expense summary details
        Row rowSummary = mSheet.createRow(++rowIndex);
        Cell summaryTitle = rowSummary.createCell(0);
        summaryTitle.setCellValue(App.getInstance().getString(R.string.dinak));
        summaryTitle.setCellStyle(headerCellStyle);
        Cell summaryTotalCostTitle = rowSummary.createCell(1);
        summaryTotalCostTitle.setCellValue(App.getInstance().getString(R.string.expenses_details));
        summaryTotalCostTitle.setCellStyle(headerCellStyle);
        mSheet.addMergedRegion(new CellRangeAddress(rowIndex, rowIndex, 1, 2));
        Cell rsAmountCell = rowSummary.createCell(3);
        rsAmountCell.setCellValue(App.getInstance().getString(R.string.total_amount_rs));
        rsAmountCell.setCellStyle(headerCellStyle);
        //endregion
    }

    /**
     * Each entry spans two rows through vertical merges, so the cursor advances by 2 and stays on
     * the first row of the pair.
     */
    private void addTableRows(Sheet mSheet, CellStyle headerCellStyle, String mDate, String mDesc, String mAmount) {
        Row mRow2 = mSheet.createRow(rowIndex += 2);
        Cell time2 = mRow2.createCell(0);
        time2.setCellValue(mDate);
        time2.setCellStyle(headerCellStyle);
        mSheet.addMergedRegion(new CellRangeAddress(rowIndex, rowIndex + 1, 0, 0));
        Cell tools2 = mRow2.createCell(1);
        tools2.setCellValue(mDesc);
        tools2.setCellStyle(headerCellStyle);
        mSheet.addMergedRegion(new CellRangeAddress(rowIndex, rowIndex + 1, 1, 2));
        Cell amount2Cell = mRow2.createCell(3);
        amount2Cell.setCellValue(mAmount);
        amount2Cell.setCellStyle(headerCellStyle);
        mSheet.addMergedRegion(new CellRangeAddress(rowIndex, rowIndex + 1, 3, 3));
    }

    private void addIncomeTableHeader(Sheet mSheet, CellStyle headerCellStyle) {
        // Adding 3 leaves two blank rows before each income type block.
        Row mRow1 = mSheet.createRow(rowIndex += 3);
        Cell type = mRow1.createCell(0);
        type.setCellValue(App.getInstance().getString(R.string.income_type));
        type.setCellStyle(headerCellStyle);
        mSheet.addMergedRegion(new CellRangeAddress(rowIndex, rowIndex, 0, 1));
        Cell amountCell = mRow1.createCell(2);
        amountCell.setCellValue(App.getInstance().getString(R.string.total_amount_rs));
        amountCell.setCellStyle(headerCellStyle);
        mSheet.addMergedRegion(new CellRangeAddress(rowIndex, rowIndex, 2, 3));
    }

    /**
     * Fills columns 1 to 3 of two rows starting at rowIndex, labels then values, and leaves
     * rowIndex on the value row.
     */
    private void addSummaryTable(Sheet mSheet, CellStyle headerCellStyle, String ttlExpenses, String ttlIncome, String netProfitLoss) {
        //generate excel summary
        // Create a row and put some cells in it. Rows are 0 based.
        Row summary1 = mSheet.createRow(rowIndex);
        Cell totalExpenses = summary1.createCell(1);
        totalExpenses.setCellValue(App.getInstance().getString(R.string.total_expense));
        totalExpenses.setCellStyle(headerCellStyle);
        Cell totalIncome = summary1.createCell(2);
        totalIncome.setCellValue(App.getInstance().getString(R.string.total_income));
        totalIncome.setCellStyle(headerCellStyle);
        Cell mNetProfitLoss = summary1.createCell(3);
        mNetProfitLoss.setCellValue(App.getInstance().getString(R.string.net_profit_loss));
        mNetProfitLoss.setCellStyle(headerCellStyle);

        // Create a row and put some cells in it. Rows are 0 based.
        Row summary2 = mSheet.createRow(++rowIndex);

        Cell totalExpense = summary2.createCell(1);
        totalExpense.setCellValue(ttlExpenses);
        totalExpense.setCellStyle(headerCellStyle);
        Cell totalIncome2 = summary2.createCell(2);
        totalIncome2.setCellValue(ttlIncome);
        totalIncome2.setCellStyle(headerCellStyle);
        Cell totoalProfitLoss = summary2.createCell(3);
        totoalProfitLoss.setCellValue(netProfitLoss);
        totoalProfitLoss.setCellStyle(headerCellStyle);
    }

    /**
     * Groups income by goods type, e.g. rice 500, rice 700 and wheat 300 give rice 1200 and wheat
     * 300.
     */
    private Map<String, Float> getConsolidatedIncome(ArrayList<FarmingBusiness> summaries) {
        Map<String, Float> goodsName = new HashMap<>();
        for (FarmingBusiness summary : summaries) {
            if (goodsName.containsKey(summary.getGoodsType())) {
                float value = goodsName.get(summary.getGoodsType());
                value += summary.getTotalCost();
                goodsName.put(summary.getGoodsType(), value);
            } else
                goodsName.put(summary.getGoodsType(), (summary.getTotalCost()));
        }
        return goodsName;
    }
    //endregion

    //region file save method
    private void saveFile(Workbook mWorkbook) {
        // here create a folder if it is not already created
        File directory = new File(Utils.getDownloadFolderPath(), "/Paani");
        if (!directory.exists()) {
            //noinspection ResultOfMethodCallIgnored
            directory.mkdirs();
        }
        // Create the .xls file named after the business inside the folder
        File file = new File(directory, businessName + ".xls");
        FileOutputStream os = null;

        try {
            // A file with the same business name is overwritten. A write failure is logged and
            // thrown to the caller. The stream is closed in finally whether or not the write
            // succeeded.
            os = new FileOutputStream(file);
            mWorkbook.write(os);
        } catch (Exception e) {
            Log.w("FileUtils", "Failed to save file", e);
            throw new RuntimeException("Failed to save file", e);
        } finally {
            try {
                // os is null when the FileOutputStream constructor itself threw.
                if (null != os)
                    os.close();
            } catch (Exception ex) {
                // A failing close is only printed, so it does not replace an earlier write
                // exception.
                ex.printStackTrace();
            }
        }
    }
    //endregion

}
