package com.elsazo.database;
import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;
import com.elsazo.App;
import com.elsazo.modules.jal.vyavasthapan.models.JVInfoBean;
import com.elsazo.modules.niyojan.models.NiyojanRepairBean;
import com.elsazo.modules.watershed.models.WatershedPlanningBean;

import java.util.ArrayList;

/**
 * Thin data layer over the app's content providers: every read and write goes through App's
 * ContentResolver against URIs from DBConstants, and column names here must match the provider's
 * schema exactly.
 */
public class DatabaseHandler {

    /**
     * Total volume for one treatment, leaving out rows of the excluded types below. Returns 0 when
     * there are no matching rows.
     */
    public float getVolumeMojMapForAreaTreatement(String treatmentType) {
        float volume = 0;
        Cursor cursor = App.getInstance().getContentResolver().query(DBConstants.MOJMAP_MANPOWER_NEW_FORM_CONTENT_URI, new String[]{"volume", "type"},
                "treatment= ?", new String[]{treatmentType}, null);

        // The count check skips empty results, so the total stays 0 and moveToFirst is never
        // called on them.
        if (cursor != null && cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                do {
                    // Rows whose type is null, or matches one of the four listed type names
                    // (compared ignoring case), add nothing to the total. Every other row for this
                    // treatment is summed. getVolumeMojMap below applies no type filter.
                    if (cursor.getString(cursor.getColumnIndex("type")) != null &&
                            !cursor.getString(cursor.getColumnIndex("type")).equalsIgnoreCase("माती नाला बांध") &&
                            !cursor.getString(cursor.getColumnIndex("type")).equalsIgnoreCase("सिमेंट नाला बांध") &&
                            !cursor.getString(cursor.getColumnIndex("type")).equalsIgnoreCase("नाला रुंदीकरण / खोलीकरण / गाळ काढणे (NRK)") &&
                            !cursor.getString(cursor.getColumnIndex("type")).equalsIgnoreCase("नाल्यात सोडलेल्या टप्प्याचे पिचिंग")) {
                        // Column 0 is "volume" because it comes first in the projection. Null or
                        // empty volumes are skipped, and non-numeric text makes Float.parseFloat
                        // throw NumberFormatException. Example: volumes "12.5", "" and "7" on rows
                        // of other types give 19.5.
                        if(!TextUtils.isEmpty(cursor.getString(0)))
                            volume = volume + Float.parseFloat(cursor.getString(0));
                    }
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
        return volume;
    }

    /**
     * Total of every "volume" for the given treatment, whatever the type. Returns 0 when nothing
     * matches. Example: "3", "4.5" and null sum to 7.5.
     */
    public float getVolumeMojMap(String treatmentType) {
        float volume = 0;
        Cursor cursor = App.getInstance().getContentResolver().query(DBConstants.MOJMAP_MANPOWER_NEW_FORM_CONTENT_URI, new String[]{"volume"},
                "treatment= ?", new String[]{treatmentType}, null);

        if (cursor != null && cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                do {
                    // Empty or null volumes are skipped, not parsed. Any other non-numeric text
                    // throws NumberFormatException.
                    if(!TextUtils.isEmpty(cursor.getString(0)))
                        volume = volume + Float.parseFloat(cursor.getString(0));
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
        return volume;
    }

    public ArrayList<NiyojanRepairBean> getAllNiyojanRepairForm() {
        // Newest first by repair_id. Returns an empty list, never null, when nothing is stored.
        Cursor cursor = App.getInstance().getContentResolver().query(DBConstants.NIYOJAN_REPAIR_NEW_FORM_CONTENT_URI, null, null, null, "repair_id DESC");
        if (cursor != null && cursor.getCount() > 0) {
            return getNiyojanRepairData(cursor);
        } else {
            return new ArrayList<NiyojanRepairBean>();
        }
    }

    public ArrayList<NiyojanRepairBean> getNiyojanRepair(String surveyId) {
        Cursor cursor = App.getInstance().getContentResolver().query(DBConstants.NIYOJAN_REPAIR_NEW_FORM_CONTENT_URI,
                null, "survey_id = ?", new String[]{surveyId}, "repair_id DESC");
        // No null or empty check here: the cursor goes as-is to getNiyojanRepairData. Rows are
        // filtered by survey_id and ordered by repair_id descending.
        return getNiyojanRepairData(cursor);
    }

    public int getAllPendingNiyojanRepairCount() {
        int count = 0;
        Cursor cursor = App.getInstance().getContentResolver().query(DBConstants.NIYOJAN_REPAIR_NEW_FORM_CONTENT_URI,
                null, "type= 'Mojmap' AND is_synch= 'false'", null, null);
        if (cursor != null && cursor.getCount() > 0) {
            // The count is read before the cursor is closed. With a null or empty cursor the
            // method returns 0.
            count = cursor.getCount();
            cursor.close();
        }
        return count;
    }

    /**
     * Every column is written from the bean on each insert. repair_id and survey_id are the keys
     * the read methods above sort and filter by.
     */
    public void addNiyojanRepairForm(NiyojanRepairBean bean) {
        ContentValues values = new ContentValues();
        values.put("repair_id", bean.getREPAIR_ID());
        values.put("repair_owner", bean.getREPAIR_OWNER());
        values.put("repair_owner_name", bean.getREPAIR_OWNER_NAME());
        values.put("repair_typename", bean.getREPAIR_TYPENAME());
        values.put("repair_typedrawback", bean.getREPAIR_TYPEDRAWBACK());
        // is_synch is compared with the literal 'false' in getAllPendingNiyojanRepairCount, so the
        // stored value must match that text for the row to count as pending.
        values.put("is_synch", bean.getIS_SYNCH());
        values.put("repair_place", bean.getREPAIR_PLACE());
        values.put("current_date", bean.getDATE());
        values.put("repair_done", bean.getREPAIR_DONE());
        values.put("type", bean.getTYPE());
        values.put("niyojanlatitude", bean.getNIYOJAN_LAT());
        values.put("niyojanlongitude", bean.getNIYOJAN_LNG());
        values.put("mojmaplatitude", bean.getMOJMAP_LAT());
        values.put("mojmaplongitude", bean.getMOJMAP_LNG());
        values.put("is_bjswork", bean.getIs_BJSWORK());
        values.put("repair_village", bean.getREPAIR_VILLAGE());
        values.put("survey_id", bean.getSurveyId());

        App.getInstance().getContentResolver().insert(DBConstants.NIYOJAN_REPAIR_NEW_FORM_CONTENT_URI, values);
    }

    /**
     * Writes one JV info row. The same ContentValues serve both the insert and the update, so
     * every listed column is overwritten on update.
     */
    public void addJVInfoRecord(JVInfoBean jvInfoBean, boolean isNew) {
        ContentValues values = new ContentValues();
        values.put("id", jvInfoBean.getId());
        values.put("is_synch", jvInfoBean.getIsSync());
        values.put("TotalNumberOfWells", jvInfoBean.getTotalNumberOfWells());
        values.put("TotalNumberOfWellsCalculated", jvInfoBean.getTotalNumberOfWellsCalculated());
        values.put("TotalNumberOfWellsSurveyed", jvInfoBean.getTotalNumberOfWellsSurveyed());
        values.put("TotalNumberOfBorewells", jvInfoBean.getTotalNumberOfBorewells());
        values.put("TotalNumberOfBorewellsCalculated", jvInfoBean.getTotalNumberOfBorewellsCalculated());
        values.put("TotalNumberOfBorewellsSurveyed", jvInfoBean.getTotalNumberOfBorewellsSurveyed());
        values.put("TotalNumberOfVillagers", jvInfoBean.getTotalNumberOfVillagers());
        values.put("TotalNumberOfVillagersSurveyed", jvInfoBean.getTotalNumberOfVillagersSurveyed());
        values.put("ResourceBaselineSurveySent", jvInfoBean.isResourceBaselineSurveySent());
        values.put("WellWaterLevel", jvInfoBean.getWellWaterLevel());
        values.put("NumberOfWellsMeasuredJanFeb21", jvInfoBean.getNumberOfWellsMeasuredJanFeb21());
        values.put("NumberOfWellsMeasuredMay21", jvInfoBean.getNumberOfWellsMeasuredMay21());
        values.put("NumberOfWellsMeasuredOctNov20", jvInfoBean.getNumberOfWellsMeasuredOctNov20());
        values.put("NumberOfWellsMeasuredOctNov21", jvInfoBean.getNumberOfWellsMeasuredOctNov21());
        values.put("NumberOfWellsMeasuredJanFeb22", jvInfoBean.getNumberOfWellsMeasuredJanFeb22());
        values.put("NumberOfWellsMeasuredMay22", jvInfoBean.getNumberOfWellsMeasuredMay22());
        values.put("HowManyRainGaugesAreInstalled", jvInfoBean.getHowManyRainGaugesInstalled());
        values.put("IsThereARainGaugeInYourVillage", jvInfoBean.isRainGaugeAvailableInVillage());
        values.put("IsThereARegisterForKeepingRecords", jvInfoBean.isThereARegisterForKeepingRecords());
        values.put("fieldValueSet", jvInfoBean.getFieldValueSet());
        values.put("totalRainFall", jvInfoBean.getTotalRainfall());
        values.put("TotalNumberOfFamiliesSurveyed", jvInfoBean.getTotalFamilySurveyed());
        values.put("TotalNumberOfHoldersSurveyed", jvInfoBean.getTotalFamilyAccountHolderSurveyed());
        values.put("TotalNumberOfIrrigationFacilities", jvInfoBean.getTotalNumberOfIrrigationFacilities());
        values.put("TotalNumberOfNoIrrigationFacilities", jvInfoBean.getTotalNumberOfNoIrrigationFacilities());
        values.put("TotalIrrigatedArea", jvInfoBean.getTotalIrrigatedAreaAcres());
        values.put("TotalIrrigatedGuntha", jvInfoBean.getTotalIrrigatedAreaGuntha());
        // A null or empty JSON string is stored as a zero-length blob rather than a null column.
        // getJVInfoRecord wraps whatever getBlob returns in new String, which needs a byte array.
        // getBytes() and new String(byte[]) both use the platform default charset, so the write
        // and read sides must keep using the same conversion.
        values.put("D_Attachment_Json", TextUtils.isEmpty(jvInfoBean.getAttachmentJson()) ? "".getBytes() : jvInfoBean.getAttachmentJson().getBytes());
        values.put("D_Rainfall_Json", TextUtils.isEmpty(jvInfoBean.getRainfallRecordsJson()) ? "".getBytes() : jvInfoBean.getRainfallRecordsJson().getBytes());
        values.put("D_Photo_Json", TextUtils.isEmpty(jvInfoBean.getPhotoJson()) ? "".getBytes() : jvInfoBean.getPhotoJson().getBytes());
        values.put("D2B1_Photo_local_path", jvInfoBean.getD2B1PhotoLocalPath());
        values.put("D2B2_Photo_local_path", jvInfoBean.getD2B2PhotoLocalPath());
        values.put("D2B3_Photo_local_path", jvInfoBean.getD2B3PhotoLocalPath());
        values.put("D2B4_Photo_local_path", jvInfoBean.getD2B4PhotoLocalPath());
        values.put("D2B5_Photo_local_path", jvInfoBean.getD2B5PhotoLocalPath());
        values.put("D2B6_Photo_local_path", jvInfoBean.getD2B6PhotoLocalPath());
        values.put("D2C_Photo_local_path", jvInfoBean.getD2CPhotoLocalPath());
        values.put("isB1Synced", jvInfoBean.getIsB1Sync());
        values.put("isB2Synced", jvInfoBean.getIsB2Sync());
        values.put("isB3Synced", jvInfoBean.getIsB3Sync());
        values.put("isB4Synced", jvInfoBean.getIsB4Sync());
        values.put("isB5Synced", jvInfoBean.getIsB5Sync());

        // isNew picks insert or update. An update matches on the id column, so an id with no
        // stored row changes nothing.
        if (isNew)
            App.getInstance().getContentResolver().insert(DBConstants.JV_INFO_CONTENT_URI, values);
        else
            App.getInstance().getContentResolver().update(DBConstants.JV_INFO_CONTENT_URI, values, "id = ?", new String[]{String.valueOf(jvInfoBean.getId())});
    }

    /**
     * Deletes by id. Zero rows are removed if no stored row has this id.
     */
    public void deleteJVInfoRecord(JVInfoBean jvInfoBean) {
        App.getInstance().getContentResolver().delete(DBConstants.JV_INFO_CONTENT_URI, "id = ?", new String[]{String.valueOf(jvInfoBean.getId())});
    }

    /**
     * No selection, so every row in the JV info table is handed to getJVInfoRecord, which yields a
     * single bean.
     */
    public JVInfoBean getAllJVInfoRecord() {
        Cursor cursor = App.getInstance().getContentResolver().query(DBConstants.JV_INFO_CONTENT_URI, null, null, null, null);
        return getJVInfoRecord(cursor);
    }

    /**
     * Builds a JVInfoBean from the cursor's rows. Returns null when the cursor is null or has no
     * rows.
     */
    private JVInfoBean getJVInfoRecord(Cursor cursor) {
        JVInfoBean jvInfoBean = null;
        if (cursor != null && cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                do {
                    jvInfoBean = new JVInfoBean();
                    // id and is_synch are read as strings, matching the string id used in the
                    // update and delete selections.
                    jvInfoBean.setId(cursor.getString(cursor.getColumnIndex("id")));
                    jvInfoBean.setIsSync(cursor.getString(cursor.getColumnIndex("is_synch")));
                    jvInfoBean.setTotalNumberOfWells(cursor.getInt(cursor.getColumnIndex("TotalNumberOfWells")));
                    jvInfoBean.setTotalNumberOfWellsCalculated(cursor.getInt(cursor.getColumnIndex("TotalNumberOfWellsCalculated")));
                    jvInfoBean.setTotalNumberOfWellsSurveyed(cursor.getInt(cursor.getColumnIndex("TotalNumberOfWellsSurveyed")));
                    jvInfoBean.setTotalNumberOfBorewells(cursor.getInt(cursor.getColumnIndex("TotalNumberOfBorewells")));
                    jvInfoBean.setTotalNumberOfBorewellsCalculated(cursor.getInt(cursor.getColumnIndex("TotalNumberOfBorewellsCalculated")));
                    jvInfoBean.setTotalNumberOfBorewellsSurveyed(cursor.getInt(cursor.getColumnIndex("TotalNumberOfBorewellsSurveyed")));
                    jvInfoBean.setTotalNumberOfVillagers(cursor.getInt(cursor.getColumnIndex("TotalNumberOfVillagers")));
                    jvInfoBean.setTotalNumberOfVillagersSurveyed(cursor.getInt(cursor.getColumnIndex("TotalNumberOfVillagersSurveyed")));
                    // Boolean fields are written through ContentValues and come back from SQLite
                    // as integers, so any non-zero value reads as true.
                    jvInfoBean.setResourceBaselineSurveySent(cursor.getInt(cursor.getColumnIndex("ResourceBaselineSurveySent")) != 0);
                    jvInfoBean.setWellWaterLevel(cursor.getInt(cursor.getColumnIndex("WellWaterLevel")));
                    jvInfoBean.setNumberOfWellsMeasuredJanFeb21(cursor.getInt(cursor.getColumnIndex("NumberOfWellsMeasuredJanFeb21")));
                    jvInfoBean.setNumberOfWellsMeasuredMay21(cursor.getInt(cursor.getColumnIndex("NumberOfWellsMeasuredMay21")));
                    jvInfoBean.setNumberOfWellsMeasuredOctNov20(cursor.getInt(cursor.getColumnIndex("NumberOfWellsMeasuredOctNov20")));
                    jvInfoBean.setNumberOfWellsMeasuredOctNov21(cursor.getInt(cursor.getColumnIndex("NumberOfWellsMeasuredOctNov21")));
                    jvInfoBean.setNumberOfWellsMeasuredJanFeb22(cursor.getInt(cursor.getColumnIndex("NumberOfWellsMeasuredJanFeb22")));
                    jvInfoBean.setNumberOfWellsMeasuredMay22(cursor.getInt(cursor.getColumnIndex("NumberOfWellsMeasuredMay22")));
                    jvInfoBean.setHowManyRainGaugesInstalled(cursor.getInt(cursor.getColumnIndex("HowManyRainGaugesAreInstalled")));
                    jvInfoBean.setRainGaugeAvailableInVillage(cursor.getInt(cursor.getColumnIndex("IsThereARainGaugeInYourVillage")) != 0);
                    jvInfoBean.setThereARegisterForKeepingRecords(cursor.getInt(cursor.getColumnIndex("IsThereARegisterForKeepingRecords")) != 0);
                    jvInfoBean.setFieldValueSet(cursor.getInt(cursor.getColumnIndex("fieldValueSet")));
                    jvInfoBean.setTotalRainfall(cursor.getInt(cursor.getColumnIndex("totalRainFall")));
                    jvInfoBean.setTotalFamilySurveyed(cursor.getInt(cursor.getColumnIndex("TotalNumberOfFamiliesSurveyed")));
                    jvInfoBean.setTotalFamilyAccountHolderSurveyed(cursor.getInt(cursor.getColumnIndex("TotalNumberOfHoldersSurveyed")));
                    jvInfoBean.setTotalNumberOfIrrigationFacilities(cursor.getInt(cursor.getColumnIndex("TotalNumberOfIrrigationFacilities")));
                    jvInfoBean.setTotalNumberOfNoIrrigationFacilities(cursor.getInt(cursor.getColumnIndex("TotalNumberOfNoIrrigationFacilities")));
                    jvInfoBean.setTotalIrrigatedAreaAcres(cursor.getInt(cursor.getColumnIndex("TotalIrrigatedArea")));
                    jvInfoBean.setTotalIrrigatedAreaGuntha(cursor.getInt(cursor.getColumnIndex("TotalIrrigatedGuntha")));
                    // The three JSON columns are blobs, written as bytes by addJVInfoRecord, and
                    // are turned back into strings here.
                    byte[] attachByte = cursor.getBlob(cursor.getColumnIndex("D_Attachment_Json"));
                    jvInfoBean.setAttachmentJson(new String(attachByte));
                    byte[] rainByte = cursor.getBlob(cursor.getColumnIndex("D_Rainfall_Json"));
                    jvInfoBean.setRainfallRecordsJson(new String(rainByte));
                    byte[] photoByte = cursor.getBlob(cursor.getColumnIndex("D_Photo_Json"));
                    jvInfoBean.setPhotoJson(new String(photoByte));
                    jvInfoBean.setD2B1PhotoLocalPath(cursor.getString(cursor.getColumnIndex("D2B1_Photo_local_path")));
                    jvInfoBean.setD2B2PhotoLocalPath(cursor.getString(cursor.getColumnIndex("D2B2_Photo_local_path")));
                    jvInfoBean.setD2B3PhotoLocalPath(cursor.getString(cursor.getColumnIndex("D2B3_Photo_local_path")));
                    jvInfoBean.setD2B4PhotoLocalPath(cursor.getString(cursor.getColumnIndex("D2B4_Photo_local_path")));
                    jvInfoBean.setD2B5PhotoLocalPath(cursor.getString(cursor.getColumnIndex("D2B5_Photo_local_path")));
                    jvInfoBean.setD2B6PhotoLocalPath(cursor.getString(cursor.getColumnIndex("D2B6_Photo_local_path")));
                    jvInfoBean.setD2CPhotoLocalPath(cursor.getString(cursor.getColumnIndex("D2C_Photo_local_path")));
                    jvInfoBean.setIsB1Sync(cursor.getString(cursor.getColumnIndex("isB1Synced")));
                    jvInfoBean.setIsB2Sync(cursor.getString(cursor.getColumnIndex("isB2Synced")));
                    jvInfoBean.setIsB3Sync(cursor.getString(cursor.getColumnIndex("isB3Synced")));
                    jvInfoBean.setIsB4Sync(cursor.getString(cursor.getColumnIndex("isB4Synced")));
                    jvInfoBean.setIsB5Sync(cursor.getString(cursor.getColumnIndex("isB5Synced")));
                } while (cursor.moveToNext());
            }
            // The cursor is closed only after all rows have been read.
            cursor.close();
        }
        return jvInfoBean;
    }

    /**
     * Same insert-or-update pattern as addJVInfoRecord, against the watershed planning URI. On
     * update every listed column is replaced, keyed by id.
     */
    public void addWatershedPlanning(WatershedPlanningBean planningBean, boolean isNew) {
        ContentValues values = new ContentValues();
        values.put("id", planningBean.getId());
        values.put("latitude", planningBean.getLatitude());
        values.put("longitude", planningBean.getLongitude());
        values.put("is_synch", planningBean.getIsSync());
        values.put("cct_length",planningBean.getCCTLength());
        values.put("cct_hector",planningBean.getCCTHector());
        values.put("deep_cct_length",planningBean.getDeepCCTLength());
        values.put("deep_cct_hector",planningBean.getDeepCCTHector());
        values.put("soil_dam_number",planningBean.getSoilDamNumber());
        values.put("soil_dam_length",planningBean.getSoilDamLength());
        values.put("lbs_sgp_number",planningBean.getLBS_SGPNumber());
        values.put("lbs_sgp_length",planningBean.getLBS_SGPLength());
        values.put("gabion_dam_number",planningBean.getGabionDamNumber());
        values.put("gabion_dam_length",planningBean.getGabionDamLength());
        values.put("nrk_length",planningBean.getNRKLength());
        values.put("nrk_width",planningBean.getNRKWidth());
        values.put("nala_pitching_number",planningBean.getNalaPitchingNumber());
        values.put("nala_pitching_length",planningBean.getNalaPitchingLength());
        values.put("well_recharge_number",planningBean.getWellRechargeNumber());
        values.put("inlet_outlet_length",planningBean.getInletOutletLength());
        values.put("inlet_outlet_width",planningBean.getInletOutletWidth());
        values.put("inlet_outlet_number",planningBean.getInletOutletNumber());
        values.put("wadt_length",planningBean.getWADTLength());
        values.put("wadt_width",planningBean.getWADTWidth());
        values.put("wadt_number",planningBean.getWADTNumber());
        values.put("mnb_length",planningBean.getMNBLength());
        values.put("mnb_height",planningBean.getMNBHeight());
        values.put("mnb_number",planningBean.getMNBNumber());
        values.put("cnb_length",planningBean.getCNBLength());
        values.put("cnb_height",planningBean.getCNBHeight());
        values.put("cnb_number",planningBean.getCNBNumber());

        if (isNew)
            App.getInstance().getContentResolver().insert(DBConstants.WATERSHED_PLANNING_CONTENT_URL, values);
        else
            App.getInstance().getContentResolver().update(DBConstants.WATERSHED_PLANNING_CONTENT_URL, values, "id = ?", new String[]{String.valueOf(planningBean.getId())});
    }

    /**
     * Deletes by id. Zero rows are removed if no stored row has this id.
     */
    public void deleteWatershedPlanning(WatershedPlanningBean planningBean) {
        App.getInstance().getContentResolver().delete(DBConstants.WATERSHED_PLANNING_CONTENT_URL, "id = ?", new String[]{String.valueOf(planningBean.getId())});
    }
}
