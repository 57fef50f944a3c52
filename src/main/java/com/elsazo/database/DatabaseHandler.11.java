package com.elsazo.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;
import com.elsazo.App;
import com.elsazo.model.MeasurementDetailsBean;
import com.elsazo.modules.moj.models.MojMapBean;
import com.elsazo.modules.niyojan.models.NiyojanPlanningBean;
import com.elsazo.modules.upakram.models.NewUpakramBean;
import com.elsazo.utils.Utils;

import java.util.ArrayList;

/**
 * Thin wrapper over the App instance's ContentResolver, using the content URIs in DBConstants. It
 * keeps no state of its own. Every method needs App.getInstance() to return the running
 * application.
 */
public class DatabaseHandler {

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
        values.put("Village", measurementDetailsBean.getID());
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

}
