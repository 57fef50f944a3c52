/*
 * Builds a village target report as an Excel workbook with Apache POI and writes it to external
 * storage, optionally handing the saved path to a share helper. The constructor keeps weak
 * references to the listener and, when it also implements IFileShareHelper, to the same object as
 * share helper, so the presenter does not keep the screen alive. Both getVillageData and
 * saveExcelFile read the first stored village form from the database. saveExcelFile fills the
 * value and target columns from that form, or from fixed resource arrays when none is saved.
 */
package com.elsazo.presenter;

import android.util.Log;

import com.elsazo.App;
import com.elsazo.R;
import com.elsazo.listeners.CommonActivityListener;
import com.elsazo.listeners.IFileShareHelper;
import com.elsazo.model.VillageBean;
import com.elsazo.utils.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;

public class FormCommonActivityPresenter {

  private static final String TAG = "FormCmmnActivityPresntr";
  private VillageBean mVillageBean;
  private final WeakReference<CommonActivityListener> activityRef;
  /**
   * Stays null when the listener is not an IFileShareHelper, and saveExcelFile then writes the
   * file without sharing it.
   */
  private WeakReference<IFileShareHelper> fileShareHelperWeakReference = null;

  public FormCommonActivityPresenter(CommonActivityListener activityListener) {
    activityRef = new WeakReference<>(activityListener);
    if (activityListener instanceof IFileShareHelper) {
      fileShareHelperWeakReference = new WeakReference<IFileShareHelper>((IFileShareHelper)
              activityListener);
    }
  }

  /**
   * Returns the first saved village form and caches it in mVillageBean; with no rows the
   * previously cached value, initially null, is returned unchanged.
   */
  public VillageBean getVillageData() {
    if (App.getDBInstance().getAllVillageForm().size() > 0) {
      mVillageBean = App.getDBInstance().getAllVillageForm().get(0);
    }
    return mVillageBean;
  }

  public void saveExcelFile(String fileName) {
    IFileShareHelper fileShareHelper = null;
    // A null reference means sharing was never set up, so the export continues; a reference whose
    // target has been collected ends the export before any work is done.
    if(null != fileShareHelperWeakReference) {
      fileShareHelper = fileShareHelperWeakReference.get();
      if(null == fileShareHelper) {
        Log.e(TAG, "saveExcelFile() :: fileShareHelper : null");
        return;
      }
    }
    // Both checks must pass before the workbook is built, since the file is written under the
    // external storage path.
    if (!Utils.isExternalStorageAvailable() || Utils.isExternalStorageReadOnly()) {
      Log.e(TAG, "saveExcelFile() : Storage not available or read only");
      return;
    }

    Workbook wb = new HSSFWorkbook();
    Cell c;

    // Header style with medium borders, centred and wrapped text on a solid fill; the data rows
    // use a second style with thin borders.
    CellStyle cs = wb.createCellStyle();
    cs.setFillForegroundColor((short) 48);
    cs.setFillPattern(CellStyle.SOLID_FOREGROUND);
    cs.setWrapText(true);
    cs.setBottomBorderColor((short) 63);
    cs.setLeftBorderColor((short) 63);
    cs.setTopBorderColor((short) 63);
    cs.setRightBorderColor((short) 63);
    cs.setBorderBottom(CellStyle.BORDER_MEDIUM);
    cs.setBorderLeft(CellStyle.BORDER_MEDIUM);
    cs.setBorderTop(CellStyle.BORDER_MEDIUM);
    cs.setBorderRight(CellStyle.BORDER_MEDIUM);
    cs.setAlignment(CellStyle.ALIGN_CENTER);

    Sheet sheet = wb.createSheet(App.getInstance().getString(R.string.village_target_report));

    // Row 0 holds eight localized column titles in columns 0 to 7, and the data rows start at row
    // 1.
    Row headerRow = sheet.createRow(0);
    headerRow.setHeightInPoints(25);//set height of the Header row

    c = headerRow.createCell(0);
    c.setCellValue(App.getInstance().getString(R.string.sr_no));
    c.setCellStyle(cs);

    c = headerRow.createCell(1);
    c.setCellValue(App.getInstance().getString(R.string.ghatak_mr));
    c.setCellStyle(cs);

    c = headerRow.createCell(2);
    c.setCellValue(App.getInstance().getString(R.string.purn_gun));
    c.setCellStyle(cs);

    c = headerRow.createCell(3);
    c.setCellValue(App.getInstance().getString(R.string.related_things));
    c.setCellStyle(cs);

    c = headerRow.createCell(4);
    c.setCellValue(App.getInstance().getString(R.string.village_things_count));
    c.setCellStyle(cs);

    c = headerRow.createCell(5);
    c.setCellValue(App.getInstance().getString(R.string.village_target));
    c.setCellStyle(cs);

    c = headerRow.createCell(6);
    c.setCellValue(App.getInstance().getString(R.string.taluka_limit));
    c.setCellStyle(cs);

    c = headerRow.createCell(7);
    c.setCellValue(App.getInstance().getString(R.string.rajya_limit));
    c.setCellStyle(cs);

    // POI column widths are in 1/256ths of a character, so 15 * 500 = 7500 gives each of the eight
    // columns about 29 characters.
    for (int i = 0; i < 8; i++) {
      sheet.setColumnWidth(i, (15 * 500));
    }

    // Without a saved village the default values from resources are used
    VillageBean villageBean = null;
    if (App.getDBInstance().getAllVillageForm().size() > 0) {
      villageBean = App.getDBInstance().getAllVillageForm().get(0);
    }

    CellStyle cs1 = wb.createCellStyle();
    cs1.setFillForegroundColor((short) 9);
    cs1.setFillPattern(CellStyle.SOLID_FOREGROUND);
    cs1.setWrapText(true);
    cs1.setBottomBorderColor((short) 63);
    cs1.setLeftBorderColor((short) 63);
    cs1.setTopBorderColor((short) 63);
    cs1.setRightBorderColor((short) 63);
    cs1.setBorderBottom(CellStyle.BORDER_THIN);
    cs1.setBorderLeft(CellStyle.BORDER_THIN);
    cs1.setBorderTop(CellStyle.BORDER_THIN);
    cs1.setBorderRight(CellStyle.BORDER_THIN);
    cs1.setAlignment(CellStyle.ALIGN_CENTER);
    // One row per entry of items_target_treatment; every other array indexed with i below must
    // have at least as many entries, or an ArrayIndexOutOfBoundsException stops the export.
    for (int i = 0; i < App.getInstance().getResources().getStringArray(R
            .array.items_target_treatment).length; i++) {
      Row row = sheet.createRow(i + 1);
      row.setHeightInPoints(25);//set height of the row

      c = row.createCell(0);
      // Serial numbers are 1-based and written as text, e.g. i = 0 gives "1".
      int sr_no = i + 1;
      c.setCellValue("" + sr_no);
      c.setCellStyle(cs1);

      c = row.createCell(1);
      c.setCellValue(App.getInstance().getResources()
              .getStringArray(R.array.items_target_treatment)[i]);
      c.setCellStyle(cs1);

      c = row.createCell(2);
      c.setCellValue(App.getInstance().getResources()
              .getStringArray(R.array.items_target_fullmarks)[i]);
      c.setCellStyle(cs1);

      c = row.createCell(3);
      c.setCellValue(App.getInstance().getResources()
              .getStringArray(R.array.items_target_parameters)[i]);
      c.setCellStyle(cs1);

      // Column 4 shows the village's own figure for each row: indices 0 and 1 share the family
      // count, 6 and 7 share the account count, and 5 or any index above 8 shows "-".
      c = row.createCell(4);
      if (villageBean != null) {
        switch (i) {
          case 0:
          case 1:
            c.setCellValue(villageBean.getVillage_family_count());
            break;
          case 2:
            c.setCellValue(villageBean.getVillage_population());
            break;
          case 3:
            c.setCellValue(villageBean.getVillage_area());
            break;
          case 6:
          case 7:
            c.setCellValue(villageBean.getVillage_account_count());
            break;
          case 8:
            c.setCellValue(villageBean.getVillage_Village_rabii_land());
            break;
          // Row 4 is the sum of the two area-treatment volumes for keys "1" and "2", written as
          // text.
          case 4:
            String tt_ttm = "" + (App.getDBInstance().getVolumeMojMapForAreaTreatement("1") +
                    App.getDBInstance().getVolumeMojMapForAreaTreatement("2"));
            c.setCellValue(tt_ttm);
            break;
          default:
            c.setCellValue("-");

            break;
        }
      } else {
        // Without a village form, this column is filled from items_target_parametersvalues.
        c.setCellValue(App.getInstance().getResources()
                .getStringArray(R.array.items_target_parametersvalues)[i]);
      }

      c.setCellStyle(cs1);

      // Column 5 derives a target from the same village figures; numeric strings are parsed as
      // floats and truncated to int first, and an invalid string gives "0" (or "" in row 0).
      c = row.createCell(5);
      if (villageBean != null) {
        switch (i) {
          case 0:
            // Row 0 writes one more than Utils.getPercentageOf(count, 80); row 1 does the same
            // with 200.
            if (Utils.isValidString(villageBean.getVillage_family_count())) {
              int vl = (int) Float.parseFloat(villageBean.getVillage_family_count());
              c.setCellValue("" + (Utils.getPercentageOf(vl, 80) + 1));
            } else {
              c.setCellValue("");
            }
            break;
          case 1:
            if (Utils.isValidString(villageBean.getVillage_family_count())) {
              int vl = (int) Float.parseFloat(villageBean.getVillage_family_count());
              c.setCellValue(String.valueOf(Utils.getPercentageOf(vl, 200) + 1));
            } else {
              c.setCellValue("0");
            }
            break;
          case 2:
            if (Utils.isValidString(villageBean.getVillage_population())) {
              // Row 2 only checks that a population is present; the value written is the stored
              // manpower unit preference, not the population.
              float manpowerA = App.getPreferenceHelper().getManPowerUnit();
              c.setCellValue(String.valueOf(manpowerA));
            } else {
              c.setCellValue("0");
            }
            break;
          case 3:
            if (Utils.isValidString(villageBean.getVillage_area())) {
              // The area is truncated and then multiplied by 100, e.g. "12.7" becomes 12 and then
              // "1200".
              int derivedvalue = (int) Float.parseFloat(villageBean.getVillage_area());
              c.setCellValue(String.valueOf(derivedvalue * 100));
            } else {
              c.setCellValue("0");
            }
            break;
          case 4:
            if (Utils.isValidString(villageBean.getVillage_population()) &&
                    Utils.isValidString(villageBean.getVillage_area())) {
              int v1 = (int) Float.parseFloat(villageBean.getVillage_population());
              int v2 = (int) Float.parseFloat(villageBean.getVillage_area());
              // The sum is computed in integer arithmetic before 1.0F is added, e.g. population
              // 1001 and area 3 give (6006 + 300) / 2 + 1 = 3154.0. Both terms are even, so the
              // halving never truncates.
              float derivedvalue = (6 * v1 + 100 * v2) / 2 + 1.0F;
              c.setCellValue(String.valueOf(derivedvalue));
            } else {
              c.setCellValue("0");
            }
            break;
          case 6:
          case 7:
            if (Utils.isValidString(villageBean.getVillage_account_count())) {
              int vl = (int) Float.parseFloat(villageBean.getVillage_account_count());
              // Integer halving, e.g. "7" accounts gives "3".
              c.setCellValue(String.valueOf(vl / 2));
            } else {
              c.setCellValue("0");
            }
            break;
          case 8:
            if (Utils.isValidString(villageBean.getVillage_Village_rabii_land())) {
              // Only the exact string "0" goes straight to "0". Otherwise half the truncated value
              // is written with a floor of 10: "15" gives 7.5 and so "10", "25" gives "12.5", and
              // "0.0" parses to 0 and so also gives "10".
              if (!villageBean.getVillage_Village_rabii_land().equalsIgnoreCase("0")) {
                int vl = (int) Float.parseFloat(villageBean.getVillage_Village_rabii_land());
                float d = vl / 2.0F;
                if (d >= 10) {
                  c.setCellValue(String.valueOf(d));
                } else {
                  c.setCellValue("10");
                }
              } else {
                c.setCellValue("0");
              }
            } else {
              c.setCellValue("0");
            }
            break;
          default:
            c.setCellValue("-");
            break;
        }

      } else {
        // Without a village form, the ready-made targets from items_target are used instead.
        c.setCellValue(App.getInstance().getResources()
                .getStringArray(R.array.items_target)[i]);
      }

      c.setCellStyle(cs1);

      // The taluka and state limits always come from resources, whatever the village data.
      c = row.createCell(6);
      c.setCellValue(App.getInstance().getResources()
              .getStringArray(R.array.items_target_talukatarget)[i]);
      c.setCellStyle(cs1);

      c = row.createCell(7);
      c.setCellValue(App.getInstance().getResources()
              .getStringArray(R.array.items_target_statetarget)[i]);
      c.setCellStyle(cs1);
    }

    // Files go to Paani/Files under the external storage path, and mkdirs creates any missing
    // parent folders.
    File folder = new File(Utils.getExternalStoragePath(), "/Paani/Files");
    if (!folder.exists()) {
      folder.mkdirs();
    }

    File file = new File(folder, fileName);
    FileOutputStream os = null;

    try {
      os = new FileOutputStream(file);
      wb.write(os);
      Log.w("FileUtils", "Writing file" + file);
      // Sharing happens only after wb.write returned without throwing, so a failed write is never
      // shared.
      if (null != fileShareHelper) {
        fileShareHelper.shareFile(file.getPath());
      }
    } catch (IOException e) {
      Log.w("FileUtils", "Error writing " + file, e);
    } catch (Exception e) {
      Log.w("FileUtils", "Failed to save file", e);
    } finally {
      // Closing in finally releases the stream whether or not the write or the share call threw.
      try {
        if (null != os)
          os.close();
      } catch (Exception ex) {
        ex.printStackTrace();
      }
    }
    // The event is tracked with the file path even when the write failed, since the catch blocks
    // do not return.
    Utils.trackAppEvent(String.format(App.getInstance().getString(R.string.f_save_to_excel),
            file.getPath()));
  }
}
