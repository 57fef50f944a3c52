/*
 * Builds a two-sheet Excel workbook that sums farm expenses and income per crop and per season,
 * then writes it to a folder under the download path. The constructor loads crop, wage,
 * purchase-material, rented-weapon and income records from the app database and works out each
 * active crop's share of the yearly expenses. saveExcelFile writes four season tables on the first
 * sheet through loadTableHeader, loadCropData and setNetProfitLossData, which also build the
 * per-season totals in fields. Only after that does it fill the second sheet from those totals and
 * pass the workbook to saveFile. Every writer shares the rowIndex field as the next row to fill,
 * so the order of calls fixes the layout.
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

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.util.CellRangeAddress;

public class CropsConsolidatedReport {

    /**
     * Row cursor shared by every writer. renderTableRow and the header writers fill the row it
     * points at, and callers advance it first. It is set back to 0 before the second sheet is
     * started.
     */
    private int rowIndex = 0;

    private ArrayList<SeasonalCropInfoBean> seasonalCropInfo;
    /**
     * Wage, purchase-material and rented-weapon records for all crops go into one list.
     * getCropTotalExpense and getCropTotalOutsideExpense pick rows from it by crop id and type.
     */
    private ArrayList<WagesBean> transactionsInfo;
    /**
     * Income records for all crops, read by getCropTotalIncome.
     */
    private ArrayList<WagesBean> incomeInfo;

    /**
     * eachCropExpense is the yearly-expense share added to each active crop. The k, r, u and b
     * totals belong to the four seasons, as matched in the switch statements of loadCropData. They
     * start at zero and are only added to while the crop sheet is built.
     */
    private float eachCropExpense = 0, kTotalExpenses = 0, kOutsideFamilyCost = 0, kTotalIncome = 0;
    private float rTotalExpenses = 0, rOutsideFamilyCost = 0, rTotalIncome = 0;
    private float uTotalExpenses = 0, uOutsideFamilyCost = 0, uTotalIncome = 0;
    private float bTotalExpenses = 0, bOutsideFamilyCost = 0, bTotalIncome = 0;

    /**
     * Loads the record lists and the yearly share once, when the object is created. isCropActive
     * still queries the database again for each crop while the workbook is built.
     */
    public CropsConsolidatedReport() {
        fetchConsolidatedSummary();
    }

    /**
     * Fetch consolidated summary data.
     */
    private void fetchConsolidatedSummary() {
        /* Getting all the
         * 1. crops info
         * 2. wages, purchase of materials and rented tools info to display in the summery table */
        seasonalCropInfo = App.getDBInstance().getSeasonalCropsInfo("");
        transactionsInfo = App.getDBInstance().getWagesInfo("");
        // The three record kinds share one list; their type field tells them apart later.
        transactionsInfo.addAll(App.getDBInstance().getPurchaseMaterialInfo(""));
        transactionsInfo.addAll(App.getDBInstance().getRentedWeaponInfo(""));

        // Must run after seasonalCropInfo is loaded, because getActiveCropCount walks that list.
        int cropsCount = getActiveCropCount();

        /* Yearly expenses are shared equally among the active crops; drip and snow sets are divided by 7 first */
        ArrayList<WagesBean> costs = App.getDBInstance().getYearlyExpenseInfo();
        for (WagesBean cost : costs) {
            if (cost.getExpenseType().equals(App.getInstance().getString(R.string.drip_set)) ||
                    cost.getExpenseType().equals(App.getInstance().getString(R.string.snow_set))) {
                // For example, a drip set costing 7000 with 2 active crops adds 7000 / 7 / 2 = 500
                // to each crop's share.
                eachCropExpense += (cost.getTotalCost() / 7) / cropsCount;
            } else {
                // Any other yearly cost is split only by the crop count, so 1000 over 2 active
                // crops adds 500.
                eachCropExpense += cost.getTotalCost() / cropsCount;
            }
        }

        /* Getting all the income info */
        incomeInfo = App.getDBInstance().getIncomeInfo("");
    }

    /**
     * A crop counts as active only when its wage, material and tool costs together are above zero
     * and its income is above zero. A crop with costs but no income, or with income but no costs,
     * gets no share of the yearly expenses. Each call runs four database queries. It is called for
     * every crop here, and again per crop from both expense getters.
     */
    private boolean isCropActive(SeasonalCropInfoBean crop) {
        float totalWagesIncome = 0, totalPurchaseMaterialCost = 0, totalRentedWeaponCost = 0, totalIncome = 0;
        for (WagesBean wagesBeans : App.getDBInstance().getWagesInfo(crop.getId())) {
            // Wage rows add both the family and the outside-family labour costs.
            totalWagesIncome += wagesBeans.getTotalLaborCostsFamily() + wagesBeans.getTotalLaborCostsOutsideFamily();
        }

        for (WagesBean bean : App.getDBInstance().getPurchaseMaterialInfo(crop.getId())) {
            totalPurchaseMaterialCost += bean.getTotalCost();
        }

        for (WagesBean bean : App.getDBInstance().getRentedWeaponInfo(crop.getId())) {
            totalRentedWeaponCost += bean.getTotalCost();
        }

        for (WagesBean incomeInfo : App.getDBInstance().getIncomeInfo(crop.getId())) {
            totalIncome += incomeInfo.getTotalCost();
        }

        // For example, costs of 500 with income 0 give false, while costs of 500 with income 1200
        // give true.
        return (totalWagesIncome + totalPurchaseMaterialCost + totalRentedWeaponCost) > 0 && totalIncome > 0;
    }

    /**
     * The number of active crops becomes the divisor for the yearly expense split in
     * fetchConsolidatedSummary.
     */
    private int getActiveCropCount() {
        int count = 0;
        for (SeasonalCropInfoBean crop : seasonalCropInfo) {
            if (isCropActive(crop))
                count++;
        }
        return count;
    }

    /**
     * Save Excel File in Download folder
     */
    public void saveExcelFile() {
        // HSSFWorkbook produces the older binary .xls format.
        Workbook wb = new HSSFWorkbook();
        //Style shared by all the cells
        CellStyle cellStyle = wb.createCellStyle();
        // Wrapping lets long labels fit inside the fixed column widths set below.
        cellStyle.setWrapText(true);
        cellStyle.setAlignment(CellStyle.ALIGN_CENTER);
        cellStyle.setVerticalAlignment(CellStyle.VERTICAL_BOTTOM);

        //For crop table sheet
        Sheet sheet = wb.createSheet(App.getInstance().getString(R.string.saransh));
        //Table name spans the first 3 columns
        Row row = sheet.createRow(rowIndex);
        row.setHeightInPoints(15);
        Cell tableNameCell = row.createCell(0);
        tableNameCell.setCellValue(App.getInstance().getString(R.string.farming_consolidated_expense_income_summary));
        tableNameCell.setCellStyle(cellStyle);
        // Columns 0 to 2 match the three columns that the crop tables use.
        sheet.addMergedRegion(new CellRangeAddress(rowIndex, rowIndex, 0, 2));

        //We are now specifying column width of the tables, the width is measured in 1/256th of a character width
        for (int i = 0; i < 4; i++) {
            // 3000 units is about 11.7 characters (3000 / 256).
            sheet.setColumnWidth(i, 3000);
        }

        //For Kharip Crop Table
        rowIndex += 2;

        // Row 1 stays blank and the first season table starts on row 2. The header has to be
        // written before loadCropData, which carries on from the column-header row.
        loadTableHeader(sheet, cellStyle, "खरीप");
        loadCropData(sheet, cellStyle, "खरीप");

        //For Rabbi Crop Table
        rowIndex += 3;

        // The gap of 3 follows from setNetProfitLossData leaving rowIndex on the first row of the
        // two-row outside-family block. That block takes two rows, and one blank row separates the
        // tables. For example, with two crops in the first season: the header is row 2, the column
        // headers row 3, the crops rows 4 and 5, and the total row 6. The within-family block
        // takes rows 7–8 and the outside block rows 9–10, so this table starts at row 12.
        loadTableHeader(sheet, cellStyle, "रब्बी");
        loadCropData(sheet, cellStyle, "रब्बी");

        //For Unhali Crop Table
        rowIndex += 3;

        loadTableHeader(sheet, cellStyle, "उन्हाळी");
        loadCropData(sheet, cellStyle, "उन्हाळी");

        //For Barmahi Crop Table
        rowIndex += 3;

        loadTableHeader(sheet, cellStyle, "बारमाही");
        loadCropData(sheet, cellStyle, "बारमाही");

        //This sheet is for the consolidate income/expense summery and net profit loss
        rowIndex = 0;

        // This sheet reads the season totals built by the four loadCropData calls above, so it has
        // to come after them.
        Sheet netProfitLossSheet = wb.createSheet(App.getInstance().getString(R.string.net_profit_loss));

        //We are now specifying column width of the tables, the width is measured in 1/256th of a character width
        for (int i = 0; i < 4; i++) {
            // 3300 units is about 12.9 characters. There are four columns here because the summary
            // rows carry a profit/loss column.
            netProfitLossSheet.setColumnWidth(i, 3300);
        }

        //We add the table name for year (2020-21)
        row = netProfitLossSheet.createRow(rowIndex);
        row.setHeightInPoints(15);
        tableNameCell = row.createCell(0);
        tableNameCell.setCellValue(App.getInstance().getString(R.string.net_profit_loss_2020_21));
        tableNameCell.setCellStyle(cellStyle);
        // Spans all four summary columns, 0 to 3.
        netProfitLossSheet.addMergedRegion(new CellRangeAddress(rowIndex, rowIndex, 0, 3));

        //Now we are showing the yearly within family net profit loss summary
        rowIndex++;

        row = netProfitLossSheet.createRow(rowIndex);
        row.setHeightInPoints(15);
        tableNameCell = row.createCell(0);
        tableNameCell.setCellValue(App.getInstance().getString(R.string.yearly_within_family_net_profit_loss));
        tableNameCell.setCellStyle(cellStyle);
        netProfitLossSheet.addMergedRegion(new CellRangeAddress(rowIndex, rowIndex, 0, 3));
        rowIndex++;

        // Column header row. Its fourth label is not empty, so renderTableRow writes column 3 as
        // well.
        renderTableRow(netProfitLossSheet,
                cellStyle,
                App.getInstance().getString(R.string.hanggam),
                App.getInstance().getString(R.string.total_expense),
                App.getInstance().getString(R.string.total_income),
                App.getInstance().getString(R.string.plus_minus_profit_loss));

        rowIndex++;
        // The within-family net subtracts all expenses, family labour included, from income.
        // Income of 10000 and expenses of 8000 give 2000.
        float kNetProfitLoss = kTotalIncome - kTotalExpenses;
        renderTableRow(netProfitLossSheet,
                cellStyle,
                App.getInstance().getString(R.string.kharip_crop),
                String.valueOf(Utils.round(kTotalExpenses)),
                String.valueOf(Utils.round(kTotalIncome)),
                String.valueOf(Utils.round(kNetProfitLoss)));

        rowIndex++;
        float rNetProfitLoss = rTotalIncome - rTotalExpenses;
        renderTableRow(netProfitLossSheet,
                cellStyle,
                App.getInstance().getString(R.string.rabbi_crop),
                String.valueOf(Utils.round(rTotalExpenses)),
                String.valueOf(Utils.round(rTotalIncome)),
                String.valueOf(Utils.round(rNetProfitLoss)));

        rowIndex++;
        float uNetProfitLoss = uTotalIncome - uTotalExpenses;
        renderTableRow(netProfitLossSheet,
                cellStyle,
                App.getInstance().getString(R.string.unhali_crop),
                String.valueOf(Utils.round(uTotalExpenses)),
                String.valueOf(Utils.round(uTotalIncome)),
                String.valueOf(Utils.round(uNetProfitLoss)));

        rowIndex++;
        float bNetProfitLoss = bTotalIncome - bTotalExpenses;
        renderTableRow(netProfitLossSheet,
                cellStyle,
                App.getInstance().getString(R.string.barmahi_crop),
                String.valueOf(Utils.round(bTotalExpenses)),
                String.valueOf(Utils.round(bTotalIncome)),
                String.valueOf(Utils.round(bNetProfitLoss)));

        rowIndex++;
        // The totals add the unrounded season values and round once. They can therefore differ
        // slightly from the sum of the rounded figures shown above them.
        renderTableRow(netProfitLossSheet,
                cellStyle,
                App.getInstance().getString(R.string.txt_ekoon),
                String.valueOf(Utils.round(kTotalExpenses + rTotalExpenses + uTotalExpenses + bTotalExpenses)),
                String.valueOf(Utils.round(kTotalIncome + rTotalIncome + uTotalIncome + bTotalIncome)),
                String.valueOf(Utils.round(kNetProfitLoss + rNetProfitLoss + uNetProfitLoss + bNetProfitLoss)));

        //Now we are showing the yearly outside family net profit loss summary
        rowIndex += 2;

        // The row before this stays blank. In this layout the total lands on row 7, and this title
        // goes on row 9.
        row = netProfitLossSheet.createRow(rowIndex);
        row.setHeightInPoints(15);
        tableNameCell = row.createCell(0);
        tableNameCell.setCellValue(App.getInstance().getString(R.string.yearly_outside_family_net_profit_loss));
        tableNameCell.setCellStyle(cellStyle);
        netProfitLossSheet.addMergedRegion(new CellRangeAddress(rowIndex, rowIndex, 0, 3));
        rowIndex++;

        renderTableRow(netProfitLossSheet,
                cellStyle,
                App.getInstance().getString(R.string.hanggam),
                App.getInstance().getString(R.string.total_expense),
                App.getInstance().getString(R.string.total_income),
                App.getInstance().getString(R.string.plus_minus_profit_loss));

        rowIndex++;
        // The outside-family net subtracts only the outside cost, which leaves out family labour.
        // With income of 10000, expenses of 8000 and family labour of 2000, the outside cost is
        // 6000 and the net is 4000.
        float kOutsideNetProfitLoss = kTotalIncome - kOutsideFamilyCost;
        renderTableRow(netProfitLossSheet,
                cellStyle,
                App.getInstance().getString(R.string.kharip_crop),
                String.valueOf(Utils.round(kOutsideFamilyCost)),
                String.valueOf(Utils.round(kTotalIncome)),
                String.valueOf(Utils.round(kOutsideNetProfitLoss)));

        rowIndex++;
        float rOutsideNetProfitLoss = rTotalIncome - rOutsideFamilyCost;
        renderTableRow(netProfitLossSheet,
                cellStyle,
                App.getInstance().getString(R.string.rabbi_crop),
                String.valueOf(Utils.round(rOutsideFamilyCost)),
                String.valueOf(Utils.round(rTotalIncome)),
                String.valueOf(Utils.round(rOutsideNetProfitLoss)));

        rowIndex++;
        float uOutsideNetProfitLoss = uTotalIncome - uOutsideFamilyCost;
        renderTableRow(netProfitLossSheet,
                cellStyle,
                App.getInstance().getString(R.string.unhali_crop),
                String.valueOf(Utils.round(uOutsideFamilyCost)),
                String.valueOf(Utils.round(uTotalIncome)),
                String.valueOf(Utils.round(uOutsideNetProfitLoss)));

        rowIndex++;
        float bOutsideNetProfitLoss = bTotalIncome - bOutsideFamilyCost;
        renderTableRow(netProfitLossSheet,
                cellStyle,
                App.getInstance().getString(R.string.barmahi_crop),
                String.valueOf(Utils.round(bOutsideFamilyCost)),
                String.valueOf(Utils.round(bTotalIncome)),
                String.valueOf(Utils.round(bOutsideNetProfitLoss)));

        rowIndex++;
        renderTableRow(netProfitLossSheet,
                cellStyle,
                App.getInstance().getString(R.string.txt_ekoon),
                String.valueOf(Utils.round(kOutsideFamilyCost + rOutsideFamilyCost + uOutsideFamilyCost + bOutsideFamilyCost)),
                String.valueOf(Utils.round(kTotalIncome + rTotalIncome + uTotalIncome + bTotalIncome)),
                String.valueOf(Utils.round(kOutsideNetProfitLoss + rOutsideNetProfitLoss + uOutsideNetProfitLoss + bOutsideNetProfitLoss)));

        // The workbook is written to disk only after both sheets are complete. A write failure
        // reaches the caller as a RuntimeException from saveFile.
        saveFile(wb);
    }

    /**
     * Load table header.
     *
     * @param sheet display header of the sheet
     */
    private void loadTableHeader(Sheet sheet, CellStyle cellStyle, String type) {
        // Writes the season title at the current rowIndex, then advances one row for the column
        // headers and leaves rowIndex on that row.
        Row row = sheet.createRow(rowIndex);
        row.setHeightInPoints(15);
        Cell tableNameCell = row.createCell(0);

        // A type that matches none of the four keys leaves the title cell without a value, though
        // the cell is still styled and merged.
        switch (type) {
            case "खरीप":
                tableNameCell.setCellValue(App.getInstance().getString(R.string.kharip_seasons));
                break;
            case "रब्बी":
                tableNameCell.setCellValue(App.getInstance().getString(R.string.rabbi_seasons));
                break;
            case "उन्हाळी":
                tableNameCell.setCellValue(App.getInstance().getString(R.string.unhali_seasons));
                break;
            case "बारमाही":
                tableNameCell.setCellValue(App.getInstance().getString(R.string.barmahi_seasons));
                break;
        }
        tableNameCell.setCellStyle(cellStyle);
        sheet.addMergedRegion(new CellRangeAddress(rowIndex, rowIndex, 0, 2));

        rowIndex++;
        renderTableRow(sheet,
                cellStyle,
                App.getInstance().getString(R.string.crops_name),
                App.getInstance().getString(R.string.total_expense),
                App.getInstance().getString(R.string.total_income),
                "");
    }

    /**
     * Writes one row for each crop whose season equals type (ignoring case), in list order, then a
     * total row and the two net profit/loss blocks. Crops whose season matches none of the four
     * keys never appear on the sheet or in any total. Each season's totals gain the values of its
     * crops here, and the summary sheet reads them later.
     */
    private void loadCropData(Sheet sheet, CellStyle cellStyle, String type) {
        for (SeasonalCropInfoBean crop : seasonalCropInfo) {
            if (crop.getSeason().equalsIgnoreCase(type)) {
                // Advancing before writing puts the first crop on the row just after the column
                // headers.
                this.rowIndex++;

                // Both expense figures include the crop's yearly share when the crop is active.
                float totalExpense = getCropTotalExpense(crop);
                float cropTotalOutsideExpense = getCropTotalOutsideExpense(crop);
                float cropTotalIncome = getCropTotalIncome(crop);

                /* Add to the season totals */
                switch (type) {
                    case "खरीप":
                        kTotalExpenses += totalExpense;
                        kTotalIncome += cropTotalIncome;
                        kOutsideFamilyCost += cropTotalOutsideExpense;
                        break;
                    case "रब्बी":
                        rTotalExpenses += totalExpense;
                        rTotalIncome += cropTotalIncome;
                        rOutsideFamilyCost += cropTotalOutsideExpense;
                        break;
                    case "उन्हाळी":
                        uTotalExpenses += totalExpense;
                        uTotalIncome += cropTotalIncome;
                        uOutsideFamilyCost += cropTotalOutsideExpense;
                        break;
                    case "बारमाही":
                        bTotalExpenses += totalExpense;
                        bTotalIncome += cropTotalIncome;
                        bOutsideFamilyCost += cropTotalOutsideExpense;
                        break;
                }

                renderTableRow(sheet,
                        cellStyle,
                        crop.getCropName(),
                        String.valueOf(Utils.round(totalExpense)),
                        String.valueOf(Utils.round(cropTotalIncome)),
                        "");
            }
        }
        // The total row goes right after the last crop. When the season has no crops, it goes
        // right after the column headers and shows the untouched zero totals.
        this.rowIndex++;

        switch (type) {
            case "खरीप":
                renderTableRow(sheet,
                        cellStyle,
                        App.getInstance().getString(R.string.txt_ekoon),
                        String.valueOf(Utils.round(kTotalExpenses)),
                        String.valueOf(Utils.round(kTotalIncome)),
                        "");
                break;
            case "रब्बी":
                renderTableRow(sheet,
                        cellStyle,
                        App.getInstance().getString(R.string.txt_ekoon),
                        String.valueOf(Utils.round(rTotalExpenses)),
                        String.valueOf(Utils.round(rTotalIncome)),
                        "");
                break;
            case "उन्हाळी":
                renderTableRow(sheet,
                        cellStyle,
                        App.getInstance().getString(R.string.txt_ekoon),
                        String.valueOf(Utils.round(uTotalExpenses)),
                        String.valueOf(Utils.round(uTotalIncome)),
                        "");
                break;
            case "बारमाही":
                renderTableRow(sheet,
                        cellStyle,
                        App.getInstance().getString(R.string.txt_ekoon),
                        String.valueOf(Utils.round(bTotalExpenses)),
                        String.valueOf(Utils.round(bTotalIncome)),
                        "");
                break;
        }

        // The pre-increment passes the row just below the total to setNetProfitLossData, which
        // then advances rowIndex further itself.
        setNetProfitLossData(++this.rowIndex, sheet, cellStyle, type);
    }

    /**
     * Set the profit loss data of bottom data in the table
     *
     * @param row row index of the first profit loss row
     */
    private void setNetProfitLossData(final int row, Sheet sheet, CellStyle cellStyle, String type) {

        // This local Row named rowIndex hides the field, so the field is reached as this.rowIndex
        // below.
        Row rowIndex = sheet.createRow(row);

        // Stays 0 when type matches no case.
        float netProfitLoss = 0f;

        Cell netProfitLossObjCell = rowIndex.createCell(0, Cell.CELL_TYPE_STRING);
        switch (type) {
            case "खरीप":
                netProfitLoss = kTotalIncome - kTotalExpenses;
                netProfitLossObjCell.setCellValue(App.getInstance().getString(R.string.kharip_haggam_within_family_net_profit_loss));
                break;
            case "रब्बी":
                netProfitLoss = rTotalIncome - rTotalExpenses;
                netProfitLossObjCell.setCellValue(App.getInstance().getString(R.string.rabbi_haggam_within_family_net_profit_loss));
                break;
            case "उन्हाळी":
                netProfitLoss = uTotalIncome - uTotalExpenses;
                netProfitLossObjCell.setCellValue(App.getInstance().getString(R.string.unhali_haggam_within_family_net_profit_loss));
                break;
            case "बारमाही":
                netProfitLoss = bTotalIncome - bTotalExpenses;
                netProfitLossObjCell.setCellValue(App.getInstance().getString(R.string.barmahi_haggam_within_family_net_profit_loss));
                break;
        }
        netProfitLossObjCell.setCellStyle(cellStyle);
        // The label and the value each span two rows (row and row + 1), so the next block starts
        // at row + 2.
        sheet.addMergedRegion(new CellRangeAddress(row, row + 1, 0, 1));

        Cell netProfitLossValueCell = rowIndex.createCell(2);
        netProfitLossValueCell.setCellValue(String.valueOf(Utils.round(netProfitLoss)));
        netProfitLossValueCell.setCellStyle(cellStyle);
        sheet.addMergedRegion(new CellRangeAddress(row, row + 1, 2, 2));

        float netOutsideProfitLoss = 0f;

        // The caller passed row equal to this.rowIndex, so adding 2 puts the outside-family block
        // at row + 2. It also leaves the field there for the caller's next += 3.
        Row outsideRow = sheet.createRow(this.rowIndex += 2);

        Cell netProfitLossOutsideObjCell = outsideRow.createCell(0, Cell.CELL_TYPE_STRING);
        switch (type) {
            case "खरीप":
                // The outside-family figure leaves family labour out of the expenses.
                netOutsideProfitLoss = kTotalIncome - kOutsideFamilyCost;
                netProfitLossOutsideObjCell.setCellValue(App.getInstance().getString(R.string.kharip_haggam_outside_family_net_profit_loss));
                break;
            case "रब्बी":
                netOutsideProfitLoss = rTotalIncome - rOutsideFamilyCost;
                netProfitLossOutsideObjCell.setCellValue(App.getInstance().getString(R.string.rabbi_haggam_outside_family_net_profit_loss));
                break;
            case "उन्हाळी":
                netOutsideProfitLoss = uTotalIncome - uOutsideFamilyCost;
                netProfitLossOutsideObjCell.setCellValue(App.getInstance().getString(R.string.unhali_haggam_outside_family_net_profit_loss));
                break;
            case "बारमाही":
                netOutsideProfitLoss = bTotalIncome - bOutsideFamilyCost;
                netProfitLossOutsideObjCell.setCellValue(App.getInstance().getString(R.string.barmahi_haggam_outside_family_net_profit_loss));
                break;
        }
        netProfitLossOutsideObjCell.setCellStyle(cellStyle);
        sheet.addMergedRegion(new CellRangeAddress(outsideRow.getRowNum(), outsideRow.getRowNum() + 1, 0, 1));

        Cell netOutsideProfitLossValueCell = outsideRow.createCell(2);
        netOutsideProfitLossValueCell.setCellValue(String.valueOf(Utils.round(netOutsideProfitLoss)));
        netOutsideProfitLossValueCell.setCellStyle(cellStyle);
        sheet.addMergedRegion(new CellRangeAddress(outsideRow.getRowNum(), outsideRow.getRowNum() + 1, 2, 2));
    }

    /**
     * Render table row
     *
     * @param sheet         sheet to display the data
     * @param cellStyle     cell styling
     * @param cropName      crop name
     * @param totalExpense  total expense
     * @param totalIncome   total income
     * @param netProfitLoss net profit loss, the column is skipped when empty
     */
    private void renderTableRow(Sheet sheet, CellStyle cellStyle, String cropName, String totalExpense, String totalIncome, String netProfitLoss) {
        // Writes at the current rowIndex without advancing it; every caller moves the cursor
        // before the call.
        Row bodyRow = sheet.createRow(rowIndex);

        Cell tableBodyCell = bodyRow.createCell(0);
        tableBodyCell.setCellValue(cropName);
        tableBodyCell.setCellStyle(cellStyle);

        tableBodyCell = bodyRow.createCell(1);
        tableBodyCell.setCellValue(totalExpense);
        tableBodyCell.setCellStyle(cellStyle);

        tableBodyCell = bodyRow.createCell(2);
        tableBodyCell.setCellValue(totalIncome);
        tableBodyCell.setCellStyle(cellStyle);

        if (!TextUtils.isEmpty(netProfitLoss)) {
            tableBodyCell = bodyRow.createCell(3);
            tableBodyCell.setCellValue(netProfitLoss);
            tableBodyCell.setCellStyle(cellStyle);
        }
    }

    /**
     * Sums this crop's rows from the merged transaction list, matching the crop id while ignoring
     * case. Rows of the first type string add family plus outside-family labour. Rows of either of
     * the other two type strings add their total cost, and rows of any other type add nothing. An
     * active crop then gets eachCropExpense added once. For example, a wage row of 300 family plus
     * 200 outside, a material row of 400 and a share of 1000 give 1900.
     */
    private float getCropTotalExpense(SeasonalCropInfoBean crop) {
        float totalExpense = 0;
        for (WagesBean bean : transactionsInfo) {
            if (bean.getSeasonalCropId().equalsIgnoreCase(crop.getId())) {
                if (bean.getType().equalsIgnoreCase("मजुरी")) {
                    if (!TextUtils.isEmpty(String.valueOf(bean.getTotalLaborCostsFamily()))) {
                        totalExpense += bean.getTotalLaborCostsFamily();
                    }

                    if (!TextUtils.isEmpty(String.valueOf(bean.getTotalLaborCostsOutsideFamily()))) {
                        totalExpense += bean.getTotalLaborCostsOutsideFamily();
                    }
                } else if (bean.getType().equalsIgnoreCase("साहित्य") || bean.getType().equalsIgnoreCase("अवजारे")) {
                    if (!TextUtils.isEmpty(String.valueOf(bean.getTotalCost()))) {
                        totalExpense += bean.getTotalCost();
                    }
                }
            }
        }

        if (isCropActive(crop)) {
            totalExpense += this.eachCropExpense;
        }

        return totalExpense;
    }

    /**
     * Same as getCropTotalExpense, except that wage rows add only the outside-family labour.
     * Material and tool costs and the yearly share are counted the same way. With the figures
     * above this gives 200 + 400 + 1000 = 1600.
     */
    private float getCropTotalOutsideExpense(SeasonalCropInfoBean crop) {
        float totalExpense = 0;
        for (WagesBean bean : transactionsInfo) {
            if (bean.getSeasonalCropId().equalsIgnoreCase(crop.getId())) {
                if (bean.getType().equalsIgnoreCase("मजुरी")) {
                    if (!TextUtils.isEmpty(String.valueOf(bean.getTotalLaborCostsOutsideFamily()))) {
                        totalExpense += bean.getTotalLaborCostsOutsideFamily();
                    }
                } else if (bean.getType().equalsIgnoreCase("साहित्य") || bean.getType().equalsIgnoreCase("अवजारे")) {
                    if (!TextUtils.isEmpty(String.valueOf(bean.getTotalCost()))) {
                        totalExpense += bean.getTotalCost();
                    }
                }
            }
        }

        if (isCropActive(crop)) {
            totalExpense += this.eachCropExpense;
        }

        return totalExpense;
    }

    /**
     * Only income rows whose type is exactly "income" count toward the crop's total. This
     * comparison is case-sensitive, unlike the crop id match.
     */
    private float getCropTotalIncome(SeasonalCropInfoBean crop) {
        float totalIncome = 0;
        for (WagesBean bean : incomeInfo) {
            if (bean.getSeasonalCropId().equalsIgnoreCase(crop.getId())) {
                if (bean.getType().equals("income")) {
                    if (!TextUtils.isEmpty(String.valueOf(bean.getTotalCost()))) {
                        totalIncome += bean.getTotalCost();
                    }
                }
            }
        }
        return totalIncome;
    }

    /**
     * Save file in intended location.
     *
     * @param wb excel file data
     */
    private void saveFile(final Workbook wb) {
        // A folder under the download path, created together with any missing parents on first
        // use.
        File folder = new File(Utils.getDownloadFolderPath(), "/Paani");

        if (!folder.exists()) {
            folder.mkdirs();
        }

        // The file name is fixed, and FileOutputStream truncates an existing file, so each export
        // replaces the previous one.
        File file = new File(folder, App.getInstance().getString(R.string.crops_consolidated_report_file_name));

        FileOutputStream fileOut = null;
        try {
            fileOut = new FileOutputStream(file);
            wb.write(fileOut);
        } catch (Exception e) {
            Log.w("FileUtils", "Failed to save file", e);
            throw new RuntimeException("Failed to save file", e);
        } finally {
            // Close errors are only printed, so they never hide the write failure thrown above.
            try {
                if (null != fileOut) {
                    fileOut.close();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }
}
