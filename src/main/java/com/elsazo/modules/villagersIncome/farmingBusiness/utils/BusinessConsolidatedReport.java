/*
 * Builds a two-sheet Excel workbook that summarises the expenses, income and profit or loss of
 * each farming business, then writes it to a file under the download folder. The constructor reads
 * businesses, their wage, input and tool transactions, and their income records from the app
 * database once. saveExcelFile fills the first sheet with two per-business tables, within-family
 * and outside-family, and their load methods add up grand totals in fields. The second sheet reads
 * those fields, so both tables must be rendered before it. A shared rowIndex cursor places every
 * row, and saveFile writes the finished workbook.
 */
package com.elsazo.modules.villagersIncome.farmingBusiness.utils;

import android.text.TextUtils;
import android.util.Log;

import com.elsazo.App;
import com.elsazo.R;
import com.elsazo.modules.villagersIncome.farmingBusiness.models.FarmingBusiness;
import com.elsazo.utils.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Locale;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.util.CellRangeAddress;

public class BusinessConsolidatedReport {

    /**
     * Row cursor shared by every render method. renderTableRow writes at it without advancing it,
     * so callers move it before or after each row. It is reset to 0 only when the second sheet
     * starts.
     */
    private int rowIndex = 0;

    private ArrayList<FarmingBusiness> businessInfo;
    /**
     * transactionsInfo mixes wage, input and tool records from three queries. The load methods
     * tell them apart by getType and link each one to a business through getParentBusinessId.
     */
    private ArrayList<FarmingBusiness> transactionsInfo, incomeInfo;

    /**
     * Grand totals filled by the load methods and read when the second sheet is built. Nothing
     * resets them, so they reflect a single saveExcelFile call per instance.
     */
    private float withinFamilyTotalExpenses = 0.0f, withinFamilyTotalIncome = 0.0f;
    private float outsideFamilyTotalExpenses = 0.0f, outsideFamilyTotalIncome = 0.0f;

    /**
     * Loads all data eagerly, so the database is read once and later calls work only on these
     * lists.
     */
    public BusinessConsolidatedReport() {
        fetchConsolidatedSummary();
    }

    private void fetchConsolidatedSummary() {
        businessInfo = App.getDBInstance().getBusinessInfo();

        transactionsInfo = App.getDBInstance().getBusinessWagesInfo("");
        // Input and tool records are appended to the wage list, so one loop per business scans all
        // three kinds.
        transactionsInfo.addAll(App.getDBInstance().getBusinessInputInfo(""));
        transactionsInfo.addAll(App.getDBInstance().getBusinessToolsInfo(""));

        incomeInfo = App.getDBInstance().getBusinessIncomeInfo("");
    }

    public void saveExcelFile() {

        Workbook work = new HSSFWorkbook();
        CellStyle cellStyle;
        cellStyle = work.createCellStyle();
        cellStyle.setWrapText(true);
        // This one wrapping, centred style is shared by every cell in both sheets.
        cellStyle.setAlignment(CellStyle.ALIGN_CENTER);
        cellStyle.setVerticalAlignment(CellStyle.VERTICAL_BOTTOM);

        Sheet sheet1 = null;
        sheet1 = work.createSheet(App.getInstance().getString(R.string.saransh));

        Row row = sheet1.createRow(rowIndex);
        row.setHeightInPoints((15));
        Cell cell = row.createCell(0);
        cell.setCellValue(App.getInstance().getString(R.string.farming_business_consolidated_expense_income_summary));
        cell.setCellStyle(cellStyle);
        // The heading spans columns 0 to 3, matching the four columns of the per-business tables.
        sheet1.addMergedRegion(new CellRangeAddress(rowIndex, rowIndex, 0, 3));

        for (int i = 0; i < 4; i++) {
            sheet1.setColumnWidth(i, 3000);
        }

        // Row layout with two businesses: heading at row 0, title at 2, column headers at 3,
        // businesses at 4 and 5, totals at 6. The second table then uses rows 8 to 12.
        renderTableTitle(sheet1, cellStyle, App.getInstance().getString(R.string.within_family_net_profit_loss));
        loadFamilyLossProfitData(sheet1, cellStyle);

        renderTableTitle(sheet1, cellStyle, App.getInstance().getString(R.string.outside_family_net_profit_loss));
        loadOutsideFamilyLossProfitData(sheet1, cellStyle);

        // Restarting the cursor lets the second sheet begin at its own row 0.
        rowIndex = 0;
        sheet1 = work.createSheet(App.getInstance().getString(R.string.net_profit_loss));
        for (int i = 0; i < 3; i++)
            sheet1.setColumnWidth(i, 3450);

        Row row2 = sheet1.createRow(rowIndex);
        row2.setHeightInPoints((15));
        Cell cell2 = row2.createCell(0);
        cell2.setCellValue(App.getInstance().getString(R.string.net_profit_loss_2020_21));
        cell2.setCellStyle(cellStyle);
        // Only three columns are merged because rows on this sheet pass an empty fourth value,
        // which renderTableRow leaves out.
        sheet1.addMergedRegion(new CellRangeAddress(rowIndex, rowIndex, 0, 2));
        rowIndex++;

        Row row3 = sheet1.createRow(rowIndex);
        row3.setHeightInPoints((15));
        Cell cell3 = row3.createCell(0);
        cell3.setCellValue(App.getInstance().getString(R.string.yearly_within_family_net_profit_loss));
        cell3.setCellStyle(cellStyle);
        sheet1.addMergedRegion(new CellRangeAddress(rowIndex, rowIndex, 0, 2));
        rowIndex++;

        renderTableRow(sheet1, cellStyle, App.getInstance().getString(R.string.total_expense), App.getInstance().getString(R.string.total_income), App.getInstance().getString(R.string.plus_minus_profit_loss), "");
        rowIndex++;

        // The net figure is income minus expense, so a loss shows as negative: expenses 1500 and
        // income 1200 give -300.00.
        float withinFamilyNetProfitLoss = withinFamilyTotalIncome - withinFamilyTotalExpenses;
        renderTableRow(sheet1, cellStyle, String.format(Locale.getDefault(), "%.2f", withinFamilyTotalExpenses),
                String.format(Locale.getDefault(), "%.2f", withinFamilyTotalIncome), String.format(Locale.getDefault(), "%.2f", withinFamilyNetProfitLoss), "");

        // Skipping two rows leaves one blank row between the summary blocks: values at row 3, next
        // title at row 5.
        rowIndex += 2;
        Row row6 = sheet1.createRow(rowIndex);
        row6.setHeightInPoints((15));
        Cell cell6 = row6.createCell(0);
        cell6.setCellValue(App.getInstance().getString(R.string.yearly_outside_family_net_profit_loss));
        cell6.setCellStyle(cellStyle);
        sheet1.addMergedRegion(new CellRangeAddress(rowIndex, rowIndex, 0, 2));

        rowIndex++;

        renderTableRow(sheet1, cellStyle, App.getInstance().getString(R.string.total_expense), App.getInstance().getString(R.string.total_income), App.getInstance().getString(R.string.plus_minus_profit_loss), "");
        rowIndex++;

        float outsideFamilyNetProfitLoss = outsideFamilyTotalIncome - outsideFamilyTotalExpenses;
        renderTableRow(sheet1, cellStyle, String.format(Locale.getDefault(), "%.2f", outsideFamilyTotalExpenses),
                String.format(Locale.getDefault(), "%.2f", outsideFamilyTotalIncome), String.format(Locale.getDefault(), "%.2f", outsideFamilyNetProfitLoss), "");

        // Writing happens only after both sheets are complete. A write failure surfaces as a
        // RuntimeException from saveFile.
        saveFile(work);
    }

    private void renderTableTitle(Sheet sheet1, CellStyle cellStyle, String title) {
        // Advances two rows first, which leaves a blank row above the title. It then writes the
        // title and the header row, and the caller's loop advances again before the first business
        // row.
        rowIndex += 2;
        Row row = sheet1.createRow(rowIndex);
        row.setHeightInPoints((15));
        Cell cell = row.createCell(0);
        cell.setCellValue(title);
        cell.setCellStyle(cellStyle);
        sheet1.addMergedRegion(new CellRangeAddress(rowIndex, rowIndex, 0, 3));

        rowIndex++;

        renderTableRow(sheet1, cellStyle, App.getInstance().getString(R.string.business_name_label), App.getInstance().getString(R.string.total_expense_rs_mr),
                App.getInstance().getString(R.string.total_income_rs_mr), App.getInstance().getString(R.string.signed_net_profit_loss));
    }

    /**
     * Writes one row at the current rowIndex without moving it, so callers must advance rowIndex
     * between rows. An empty or null col4 leaves column 3 without a cell.
     */
    private void renderTableRow(Sheet sheet1, CellStyle cellStyle, String col1, String col2, String col3, String col4) {

        Row row = sheet1.createRow(rowIndex);

        Cell cell = row.createCell(0);
        cell.setCellValue(col1);
        cell.setCellStyle(cellStyle);

        Cell cell1 = row.createCell(1);
        cell1.setCellValue(col2);
        cell1.setCellStyle(cellStyle);

        Cell cell2 = row.createCell(2);
        cell2.setCellValue(col3);
        cell2.setCellStyle(cellStyle);

        if (!TextUtils.isEmpty(col4)) {
            Cell cell3 = row.createCell(3);
            cell3.setCellValue(col4);
            cell3.setCellStyle(cellStyle);
        }
    }

    /**
     * Within-family table. Expenses count family and outside-family wages, plus input and tool
     * costs, plus the yearly share of primary investment minus the yearly share of grants.
     */
    private void loadFamilyLossProfitData(Sheet sheet1, CellStyle cellStyle) {
        String businessName;
        float totalExpense, businessInvestmentPerYear, businessGrantsPerYear, totalIncome, totalProfitLoss = 0.0f, profitLoss;

        for (FarmingBusiness obj : businessInfo) {

            // Incremented before writing, so the first business lands one row below the header
            // row.
            rowIndex++;

            // When the business type equals the localized other string, the user-entered type name
            // is shown instead.
            businessName = (obj.getBusinessType().equals(App.getInstance().getString(R.string.other))) ? obj.getOtherBusinessType() : obj.getBusinessType();
            // Grants and investment are spread evenly over the business life. For example, an
            // investment of 10000 over 5 years adds 2000 a year, and grants of 2500 subtract 500.
            businessGrantsPerYear = obj.getTotalGrantsReceived() / obj.getLifeInYears();
            businessInvestmentPerYear = obj.getTotalPrimaryInvestment() / obj.getLifeInYears();

            totalExpense = 0.0f;
            for (FarmingBusiness obj1 : transactionsInfo) {
                // Records are matched to the business by id, ignoring case.
                if (obj1.getParentBusinessId().equalsIgnoreCase(obj.getId())) {
                    if (obj1.getType().equalsIgnoreCase("मजुरी")) {
                        totalExpense = totalExpense + obj1.getFamilyWages() + obj1.getOutsideFamilyWages();
                    }

                    // Records of the other two type literals add their total cost. Records of any
                    // other type add nothing.
                    if (obj1.getType().equalsIgnoreCase("निविष्ठा") || obj1.getType().equalsIgnoreCase("अवजारे")) {
                        totalExpense = totalExpense + obj1.getTotalCost();
                    }
                }
            }

            // With wages 700, inputs 300, an investment share of 2000 and a grant share of 500,
            // the expense is 700 + 300 + 2000 - 500 = 2500.
            totalExpense = totalExpense + businessInvestmentPerYear - businessGrantsPerYear;
            // The default locale decides the decimal separator in these per-business cells.
            String businessExpense = String.format(Locale.getDefault(), "%.2f", totalExpense);

            totalIncome = 0.0f;
            for (FarmingBusiness obj1 : incomeInfo) {
                if (obj1.getParentBusinessId().equalsIgnoreCase(obj.getId())) {
                    // Only records whose type is exactly income count toward income. This match is
                    // case-sensitive, unlike the expense type checks.
                    if (obj1.getType().equals("income") && !TextUtils.isEmpty(String.valueOf(obj1.getTotalCost())))
                        totalIncome = totalIncome + obj1.getTotalCost();
                }
            }

            String businessIncome = String.format(Locale.getDefault(), "%.2f", totalIncome);
            profitLoss = totalIncome - totalExpense;
            String netProfitLoss = String.format(Locale.getDefault(), "%.2f", profitLoss);

            // Grand totals accumulate across businesses into fields so the second sheet can reuse
            // them.
            withinFamilyTotalExpenses += totalExpense;
            withinFamilyTotalIncome += totalIncome;

            renderTableRow(sheet1, cellStyle, businessName, businessExpense, businessIncome, netProfitLoss);
            totalProfitLoss += profitLoss;
        }

        // One more step puts the totals row directly below the last business. With no businesses
        // it sits right under the header row.
        rowIndex++;

        // The totals row formats through Utils.round and String.valueOf, not the two-decimal
        // format used for business rows.
        renderTableRow(sheet1, cellStyle,
                App.getInstance().getString(R.string.txt_ekoon),
                String.valueOf(Utils.round(withinFamilyTotalExpenses)),
                String.valueOf(Utils.round(withinFamilyTotalIncome)),
                String.valueOf(Utils.round(totalProfitLoss)));

    }

    /**
     * Outside-family table, with the same layout and income as the within-family one. Wage records
     * contribute only outside-family wages, so family labour is not counted as an expense here.
     */
    private void loadOutsideFamilyLossProfitData(Sheet sheet1, CellStyle cellStyle) {
        String businessName;
        float totalExpense, businessInvestmentPerYear, businessGrantsPerYear, totalIncome, totalProfitLoss = 0.0f, profitLoss = 0.0f;

        for (FarmingBusiness obj : businessInfo) {

            rowIndex++;

            businessName = (obj.getBusinessType().equals(App.getInstance().getString(R.string.other))) ? obj.getOtherBusinessType() : obj.getBusinessType();
            businessGrantsPerYear = obj.getTotalGrantsReceived() / obj.getLifeInYears();
            businessInvestmentPerYear = obj.getTotalPrimaryInvestment() / obj.getLifeInYears();

            totalExpense = 0.0f;
            for (FarmingBusiness obj1 : transactionsInfo) {
                if (obj1.getParentBusinessId().equalsIgnoreCase(obj.getId())) {
                    if (obj1.getType().equalsIgnoreCase("मजुरी")) {
                        totalExpense = totalExpense + obj1.getOutsideFamilyWages();
                    }

                    if (obj1.getType().equalsIgnoreCase("निविष्ठा") || obj1.getType().equalsIgnoreCase("अवजारे")) {
                        totalExpense = totalExpense + obj1.getTotalCost();
                    }
                }
            }

            totalExpense = totalExpense + businessInvestmentPerYear - businessGrantsPerYear;
            String businessExpense = String.format(Locale.getDefault(), "%.2f", totalExpense);

            totalIncome = 0.0f;
            for (FarmingBusiness obj1 : incomeInfo) {
                if (obj1.getParentBusinessId().equalsIgnoreCase(obj.getId())) {
                    if (obj1.getType().equals("income") && !TextUtils.isEmpty(String.valueOf(obj1.getTotalCost())))
                        totalIncome = totalIncome + obj1.getTotalCost();
                }
            }

            String businessIncome = String.format(Locale.getDefault(), "%.2f", totalIncome);
            profitLoss = totalIncome - totalExpense;
            String netProfitLoss = String.format(Locale.getDefault(), "%.2f", profitLoss);

            // These fields feed the outside-family block of the second sheet.
            outsideFamilyTotalExpenses += totalExpense;
            outsideFamilyTotalIncome += totalIncome;

            renderTableRow(sheet1, cellStyle, businessName, businessExpense, businessIncome, netProfitLoss);
            totalProfitLoss += profitLoss;
        }

        rowIndex++;

        renderTableRow(sheet1, cellStyle,
                App.getInstance().getString(R.string.txt_ekoon),
                String.valueOf(Utils.round(outsideFamilyTotalExpenses)),
                String.valueOf(Utils.round(outsideFamilyTotalIncome)),
                String.valueOf(Utils.round(totalProfitLoss)));

    }

    /**
     * Makes sure a Paani folder exists under the download path, then writes the workbook to a file
     * named from a string resource. Any existing file of that name is overwritten.
     */
    private void saveFile(Workbook work) {
        File file = new File(Utils.getDownloadFolderPath(), "/Paani");
        if (!file.exists()) {
            file.mkdirs();
        }
        File newFile = new File(file, App.getInstance().getString(R.string.business_consolidated_report_file_name));
        FileOutputStream fileOutputStream = null;
        try {
            try {
                fileOutputStream = new FileOutputStream(newFile);
                work.write(fileOutputStream);
            } catch (Exception e) {
                Log.w("FileUtils", "Failed to save file", e);
                // A failure to open or write is logged and rethrown unchecked, so callers get a
                // RuntimeException. The finally block still closes the stream.
                throw new RuntimeException("Failed to save file", e);
            }
        } finally {
            try {
                if (null != fileOutputStream) {
                    fileOutputStream.close();
                }
            } catch (Exception ex) {
                // Errors while closing are only printed, so they neither fail a successful write
                // nor replace the rethrown exception.
                ex.printStackTrace();
            }
        }
    }
}
