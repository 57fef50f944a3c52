package com.elsazo.database;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import com.elsazo.App;
import com.elsazo.modules.jal.vyavasthapan.models.CropPlanning2021_22Bean;
import com.elsazo.modules.jal.vyavasthapan.models.JalBachatBean;
import com.elsazo.modules.jal.vyavasthapan.models.JalBachatParamBean;
import com.elsazo.modules.matipunarjivitkarane.models.SeasonBean;
import com.elsazo.modules.panihome.models.FilmBean;
import com.elsazo.modules.watershed.models.WatershedPlanningBean;

import java.util.ArrayList;

/**
 * Reads and writes the app's local tables through the ContentResolver of the App instance. Each
 * table is reached by its content URI from DBConstants, and rows are matched by the "id" column.
 */
public class DatabaseHandler {

    /**
     * Counts every watershed planning row. The result is 0 when the query returns no cursor or an
     * empty one.
     */
    public int getWatershedPlanningDataCount() {
        int size = 0;
        ContentResolver contentResolver = App.getInstance().getContentResolver();
        Cursor cursor = contentResolver.query(DBConstants.WATERSHED_PLANNING_CONTENT_URL, null, null, null, null);
        if (cursor != null && cursor.getCount() > 0) {
            size = cursor.getCount();
            cursor.close();
        }
        return size;
    }

    public int getWatershedPendingPlanningCount() {
        int size = 0;
        // A row counts as pending only while its is_synch text equals "false"; any other stored
        // value is not counted.
        String selection = "is_synch = ?";
        String[] selectionArg = {"false"};
        ContentResolver contentResolver = App.getInstance().getContentResolver();
        Cursor cursor = contentResolver.query(DBConstants.WATERSHED_PLANNING_CONTENT_URL, null, selection, selectionArg, null);
        if (cursor != null && cursor.getCount() > 0) {
            size = cursor.getCount();
            cursor.close();
        }
        return size;
    }

    /**
     * Returns the last row the provider yields, or null when the table has no rows.
     */
    public WatershedPlanningBean getAllWatershedPlanningData() {
        ContentResolver contentResolver = App.getInstance().getContentResolver();
        Cursor cursor = contentResolver.query(DBConstants.WATERSHED_PLANNING_CONTENT_URL, null, null, null, null);
        return getWatershedPlanningData(cursor);
    }

    private WatershedPlanningBean getWatershedPlanningData(Cursor cursor) {
        // Stays null when the cursor is null or empty, so callers must handle a null result.
        WatershedPlanningBean bean = null;
        // looping through all rows, the last one is kept
        if (cursor != null && cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                do {
                    bean = new WatershedPlanningBean();
                    // Every column name read here must be in the provider's result; getColumnIndex
                    // gives -1 for an unknown name and the read then fails.
                    bean.setId(cursor.getString(cursor.getColumnIndex("id")));
                    bean.setLatitude(cursor.getString(cursor.getColumnIndex("latitude")));
                    bean.setLongitude(cursor.getString(cursor.getColumnIndex("longitude")));
                    bean.setIsSync(cursor.getString(cursor.getColumnIndex("is_synch")));
                    bean.setCCTLength(cursor.getFloat(cursor.getColumnIndex("cct_length")));
                    bean.setCCTHector(cursor.getFloat(cursor.getColumnIndex("cct_hector")));
                    bean.setDeepCCTLength(cursor.getFloat(cursor.getColumnIndex("deep_cct_length")));
                    bean.setDeepCCTHector(cursor.getFloat(cursor.getColumnIndex("deep_cct_hector")));
                    // Counts are read as int and lengths, widths and heights as float, so the
                    // stored values must convert to these types.
                    bean.setSoilDamNumber(cursor.getInt(cursor.getColumnIndex("soil_dam_number")));
                    bean.setSoilDamLength(cursor.getFloat(cursor.getColumnIndex("soil_dam_length")));
                    bean.setLBS_SGPLength(cursor.getFloat(cursor.getColumnIndex("lbs_sgp_length")));
                    bean.setLBS_SGPNumber(cursor.getInt(cursor.getColumnIndex("lbs_sgp_number")));
                    bean.setGabionDamNumber(cursor.getInt(cursor.getColumnIndex("gabion_dam_number")));
                    bean.setGabionDamLength(cursor.getFloat(cursor.getColumnIndex("gabion_dam_length")));
                    bean.setNRKLength(cursor.getFloat(cursor.getColumnIndex("nrk_length")));
                    bean.setNRKWidth(cursor.getFloat(cursor.getColumnIndex("nrk_width")));
                    bean.setNalaPitchingNumber(cursor.getInt(cursor.getColumnIndex("nala_pitching_number")));
                    bean.setNalaPitchingLength(cursor.getFloat(cursor.getColumnIndex("nala_pitching_length")));
                    bean.setWellRechargeNumber(cursor.getInt(cursor.getColumnIndex("well_recharge_number")));
                    bean.setInletOutletLength(cursor.getFloat(cursor.getColumnIndex("inlet_outlet_length")));
                    bean.setInletOutletWidth(cursor.getFloat(cursor.getColumnIndex("inlet_outlet_width")));
                    bean.setInletOutletNumber(cursor.getInt(cursor.getColumnIndex("inlet_outlet_number")));
                    bean.setWADTLength(cursor.getFloat(cursor.getColumnIndex("wadt_length")));
                    bean.setWADTWidth(cursor.getFloat(cursor.getColumnIndex("wadt_width")));
                    bean.setWADTNumber(cursor.getInt(cursor.getColumnIndex("wadt_number")));
                    bean.setMNBLength(cursor.getFloat(cursor.getColumnIndex("mnb_length")));
                    bean.setMNBHeight(cursor.getFloat(cursor.getColumnIndex("mnb_height")));
                    bean.setMNBNumber(cursor.getInt(cursor.getColumnIndex("mnb_number")));
                    bean.setCNBLength(cursor.getFloat(cursor.getColumnIndex("cnb_length")));
                    bean.setCNBHeight(cursor.getFloat(cursor.getColumnIndex("cnb_height")));
                    bean.setCNBNumber(cursor.getInt(cursor.getColumnIndex("cnb_number")));

                } while (cursor.moveToNext());
            }
            // The cursor is closed inside this branch, after the last row has been read.
            cursor.close();
        }
        return bean;
    }

    /*****************
     *** JAL BACHAT PARAMETER START HERE
     *****************/
    /**
     * Adding all Jal Bachat parameters data
     */
    public void addJalBachatParams(JalBachatParamBean paramBean, boolean flag) {
        // flag true inserts a new row. flag false updates the row whose id matches and changes
        // nothing when no row has that id.
        ContentResolver contentResolver = App.getInstance().getContentResolver();
        ContentValues values = new ContentValues();

        values.put("id", paramBean.getId());
        values.put("is_synch", paramBean.getIS_SYNCH());
        // Dates pair rabbi_date with R2020, unhali_date with R2021, barmahi_date with B2020 and
        // kharip_date with B2021. getJalBachatParams reads them back in the same pairing, so
        // change both together.
        values.put("rabbi_date", paramBean.getR2020Date());
        values.put("unhali_date", paramBean.getR2021Date());
        values.put("barmahi_date", paramBean.getB2020Date());
        values.put("kharip_date", paramBean.getB2021Date());

        values.put("RabbiCultivationArea", paramBean.getRabbiCultivationArea());
        values.put("RabbiCanalWaterIrrigatedArea", paramBean.getRabbiCanalWaterIrrigatedArea());
        values.put("UnhaliPlantingArea", paramBean.getUnhaliPlantingArea());
        values.put("UnhaliCanalWaterIrrigatedArea", paramBean.getUnhaliCanalWaterIrrigatedArea());

        // Column names do not follow the getter names: the Unhali and Kharip columns here hold the
        // Barmahi2021 values and the Barmahi columns hold the Barmahi2020 values. The reader uses
        // the same mapping, so a rename must change both sides.
        values.put("UnhaliSubmitted", paramBean.isBarmahi2021ParamSubmitted());
        // Booleans are stored as 1 or 0 and read back as true for any non-zero value.
        values.put("UnhaliCropsAvailable", paramBean.isBarmahi2021CropsAvailable() ? 1 : 0);
        values.put("KharipIrrigationArea", paramBean.getBarmahi2021AreaDuringCompetition());

        values.put("BarmahiSubmitted", paramBean.isBarmahi2020ParamSubmitted());
        values.put("BarmahiCropsAvailable", paramBean.isBarmahi2020CropsAvailable() ? 1 : 0);
        values.put("BarmahiAreaDuringCompetition", paramBean.getBarmahi2020AreaDuringCompetition());

        if (flag) {
            contentResolver.insert(DBConstants.JAL_BACHAT_PARAM_CONTENT_URI, values);
        } else {
            // Only the row whose id equals the bean's id is rewritten, with every column listed
            // above.
            contentResolver.update(DBConstants.JAL_BACHAT_PARAM_CONTENT_URI, values, "id = ?", new String[]{String.valueOf(paramBean.getId())});
        }
    }

    /**
     * Getting all Jal Bachat param details
     */
    public JalBachatParamBean getJalBachatParamData() {
        ContentResolver contentResolver = App.getInstance().getContentResolver();
        Cursor cursor = contentResolver.query(DBConstants.JAL_BACHAT_PARAM_CONTENT_URI, null, null, null, null);
        return getJalBachatParams(cursor);
    }

    /**
     * Deleting Jal Bachat param on basis of ID
     */
    public void deleteJalBachatParams(JalBachatParamBean bean) {
        ContentResolver contentResolver = App.getInstance().getContentResolver();
        // Removes only the row with the bean's id; other rows are left as they are.
        contentResolver.delete(DBConstants.JAL_BACHAT_PARAM_CONTENT_URI, "id = ?", new String[]{String.valueOf(bean.getId())});
    }

    /**
     * Reading Jal Bachat param details from the cursor
     */
    private JalBachatParamBean getJalBachatParams(Cursor cursor) {
        // Null when there are no rows; otherwise holds the values of the last row.
        JalBachatParamBean bean = null;
        if (cursor != null && cursor.getCount() > 0) {
            //looping through all rows, the last one is kept
            if (cursor.moveToFirst()) {
                do {
                    bean = new JalBachatParamBean();
                    bean.setId(cursor.getString(cursor.getColumnIndex("id")));
                    bean.setIS_SYNCH(cursor.getString(cursor.getColumnIndex("is_synch")));
                    bean.setR2020Date(cursor.getString(cursor.getColumnIndex("rabbi_date")));
                    bean.setR2021Date(cursor.getString(cursor.getColumnIndex("unhali_date")));
                    bean.setB2020Date(cursor.getString(cursor.getColumnIndex("barmahi_date")));
                    bean.setB2021Date(cursor.getString(cursor.getColumnIndex("kharip_date")));
                    bean.setRabbiCultivationArea(cursor.getString(cursor.getColumnIndex("RabbiCultivationArea")));
                    bean.setRabbiCanalWaterIrrigatedArea(cursor.getString(cursor.getColumnIndex("RabbiCanalWaterIrrigatedArea")));
                    bean.setUnhaliPlantingArea(cursor.getString(cursor.getColumnIndex("UnhaliPlantingArea")));
                    bean.setUnhaliCanalWaterIrrigatedArea(cursor.getString(cursor.getColumnIndex("UnhaliCanalWaterIrrigatedArea")));
                    // Each flag is true when its stored integer is non-zero, matching the 1 or 0
                    // written by addJalBachatParams.
                    bean.setBarmahi2020ParamSubmitted(cursor.getInt(cursor.getColumnIndex("BarmahiSubmitted")) != 0);
                    bean.setBarmahi2020CropsAvailable(cursor.getInt(cursor.getColumnIndex("BarmahiCropsAvailable")) != 0);
                    bean.setBarmahi2020AreaDuringCompetition(cursor.getString(cursor.getColumnIndex("BarmahiAreaDuringCompetition")));
                    bean.setBarmahi2021ParamSubmitted(cursor.getInt(cursor.getColumnIndex("UnhaliSubmitted")) != 0);
                    bean.setBarmahi2021CropsAvailable(cursor.getInt(cursor.getColumnIndex("UnhaliCropsAvailable")) != 0);
                    bean.setBarmahi2021AreaDuringCompetition(cursor.getString(cursor.getColumnIndex("KharipIrrigationArea")));
                } while (cursor.moveToNext());
            }
            // Closing cursor
            cursor.close();
        }
        return bean;
    }
    /*****************
     *** JAL BACHAT PARAMETER ENDS HERE
     *****************/

    /*****************
     *** FILMS TABLE STARTS HERE
     *****************/
    /**
     * Adding all Films data
     */
    public void addFilms(FilmBean filmBean, boolean flag) {
        ContentResolver resolver = App.getInstance().getContentResolver();
        ContentValues values = new ContentValues();

        values.put("id", filmBean.getId());
        values.put("name", filmBean.getName());
        values.put("path", filmBean.getLink());

        // flag true inserts; flag false updates the film whose id matches.
        if (flag) {
            resolver.insert(DBConstants.FILMS_URI, values);
        } else {
            resolver.update(DBConstants.FILMS_URI, values, "id = ?", new String[]{String.valueOf(filmBean.getId())});
        }
    }

    /**
     * Deleting all Films data
     */
    public void deleteFilmsData() {
        ContentResolver contentResolver = App.getInstance().getContentResolver();
        // A null selection deletes every film row.
        contentResolver.delete(DBConstants.FILMS_URI, null, null);
    }

    /**
     * Getting All Films data
     */
    public ArrayList<FilmBean> getAllFilms() {
        ContentResolver resolver = App.getInstance().getContentResolver();
        // Films come back ordered by id, highest first, and getFilms keeps that order.
        Cursor cursor = resolver.query(DBConstants.FILMS_URI, null, null, null, "id DESC");
        return getFilms(cursor);
    }

    private ArrayList<FilmBean> getFilms(Cursor cursor) {
        ArrayList<FilmBean> productList = new ArrayList<>();
        // An exception while reading stops the loop and is printed, and the films collected so far
        // are still returned. The list is never null, and it is empty when there are no rows.
        try {
            if (cursor != null && cursor.getCount() > 0) {
                // looping through all rows and adding to list
                if (cursor.moveToFirst()) {
                    do {
                        FilmBean bean = new FilmBean();
                        bean.setId(cursor.getString(cursor.getColumnIndex("id")));
                        bean.setName(cursor.getString(cursor.getColumnIndex("name")));
                        bean.setLink(cursor.getString(cursor.getColumnIndex("path")));
                        productList.add(bean);
                    } while (cursor.moveToNext());
                }
                // closing cursor
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return productList;
    }

    /*****************
     *** FILMS TABLE ENDS HERE
     *****************/

    /*****************
     *** CROP PLANNING 2021-22 TABLE STARTS HERE
     *****************/
    /**
     * Adding Crop Planning 2021-22 data
     */
    public void addCropPlanning2021_22(CropPlanning2021_22Bean bean, boolean flag) {
        ContentResolver resolver = App.getInstance().getContentResolver();
        ContentValues values = new ContentValues();

        values.put("id", bean.getId());
        values.put("is_synch", bean.getIsSync());
        // The three yes/no answers are stored as 1 or 0; getCropPlanningData turns non-zero back
        // into true.
        values.put("last_year_survey_done", bean.isLastYearSurveyDone()?1:0);
        values.put("last_year_used_water", bean.getLastYearUsedWater());
        values.put("this_year_crop_planning", bean.isThisYearCropPlanned()?1:0);
        values.put("this_year_req_water", bean.getThisYearRequiredWater());
        values.put("this_year_meeting_done", bean.isThisYearMeetingDone()?1:0);
        values.put("meeting_date", bean.getMeetingDate());

        // flag true inserts; flag false updates the row whose id matches.
        if (flag) {
            resolver.insert(DBConstants.CROP_PLANNING_CONTENT_2021_22_URI, values);
        } else {
            resolver.update(DBConstants.CROP_PLANNING_CONTENT_2021_22_URI, values, "id = ?", new String[]{String.valueOf(bean.getId())});
        }
    }

    /**
     * Deleting Crop Planning 2021-22
     */
    public void deleteCropPlanning2021_22(CropPlanning2021_22Bean cropPlanningBean) {
        ContentResolver contentResolver = App.getInstance().getContentResolver();
        contentResolver.delete(DBConstants.CROP_PLANNING_CONTENT_2021_22_URI, "id = ?", new String[]{String.valueOf(cropPlanningBean.getId())});
    }

    /**
     * Getting all data of Crop Panning 2021-22
     */
    public CropPlanning2021_22Bean getCropPlanning2021_22Data() {
        ContentResolver contentResolver = App.getInstance().getContentResolver();
        Cursor cursor = contentResolver.query(DBConstants.CROP_PLANNING_CONTENT_2021_22_URI, null, null, null, null);
        return getCropPlanningData(cursor);
    }

    private CropPlanning2021_22Bean getCropPlanningData(Cursor cursor) {
        // Null when there are no rows; otherwise holds the values of the last row.
        CropPlanning2021_22Bean bean = null;
        // looping through all rows, the last one is kept
        if (cursor != null && cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                do {
                    bean = new CropPlanning2021_22Bean();
                    bean.setId(cursor.getString(cursor.getColumnIndex("id")));
                    bean.setIsSync(cursor.getString(cursor.getColumnIndex("is_synch")));
                    bean.setLastYearSurveyDone(cursor.getInt(cursor.getColumnIndex("last_year_survey_done")) != 0);
                    // Water amounts are read back as float, so values wider than float precision
                    // are rounded.
                    bean.setLastYearUsedWater(cursor.getFloat(cursor.getColumnIndex("last_year_used_water")));
                    bean.setThisYearCropPlanned(cursor.getInt(cursor.getColumnIndex("this_year_crop_planning")) != 0);
                    bean.setThisYearRequiredWater(cursor.getFloat(cursor.getColumnIndex("this_year_req_water")));
                    bean.setThisYearMeetingDone(cursor.getInt(cursor.getColumnIndex("this_year_meeting_done")) != 0);
                    bean.setMeetingDate(cursor.getString(cursor.getColumnIndex("meeting_date")));
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
        return bean;
    }

    /*****************
     *** CROP PLANNING 2021-22 TABLE ENDS HERE
     *****************/

    /*****************
     *** JAL BACHAT SURVEY TABLE STARTS HERE
     *****************/
    /**
     * Adding Jal Bachat Survey data
     */
    public void addJalBachatSurvey(JalBachatBean bean, boolean flag) {
        ContentResolver resolver = App.getInstance().getContentResolver();
        ContentValues values = new ContentValues();

        values.put("id", bean.getId());
        values.put("is_synch", bean.getIsSync());
        // Each survey answer is stored as 1 or 0 and read back as true for any non-zero value.
        values.put("isCanalWaterReceivedByVillage", bean.isCanalWaterReceivedByVillage()?1:0);
        values.put("isWaterUsedViaWaterUtilOrgs", bean.isWaterUsedViaWaterUtilOrg()?1:0);
        values.put("doesWaterUtilOrgMeetRegularly", bean.isDoesWaterUtilOrgMeetRegularly()?1:0);
        values.put("doAllMembersGetIrrigationWater", bean.isDoAllMembersGetIrrigationWater()?1:0);
        values.put("haveAllMembersDoneMulching", bean.isHaveAllMembersDoneMulching()?1:0);

        // flag true inserts; flag false updates the row whose id matches.
        if (flag) {
            resolver.insert(DBConstants.JAL_BACHAT_SURVEY_CONTENT_URI, values);
        } else {
            resolver.update(DBConstants.JAL_BACHAT_SURVEY_CONTENT_URI, values, "id = ?", new String[]{String.valueOf(bean.getId())});
        }
    }

    /**
     * fetching pending Jal Bachat survey count
     */
    public int getPendingJalBachatSurvey() {
        int size = 0;
        String selection = "is_synch = ?";
        // Pending means the is_synch text is exactly "false".
        String[] selectionArg = {"false"};
        ContentResolver contentResolver = App.getInstance().getContentResolver();
        Cursor cursor = contentResolver.query(DBConstants.JAL_BACHAT_SURVEY_CONTENT_URI, null, selection, selectionArg, null);
        if (cursor != null && cursor.getCount() > 0) {
            size = cursor.getCount();
            cursor.close();
        }
        return size;
    }

    /**
     * Deleting Jal Bachat Survey data on basis of ID
     */
    public void deleteJalBachatSurvey(JalBachatBean bean) {
        ContentResolver contentResolver = App.getInstance().getContentResolver();
        contentResolver.delete(DBConstants.JAL_BACHAT_SURVEY_CONTENT_URI, "id = ?", new String[]{String.valueOf(bean.getId())});
    }

    /**
     * fetching Jal Bachat survey count
     */
    public int getJalBachatSurveyCount() {
        // Counts all survey rows, synced or not. The result is 0 for a null or empty cursor.
        int size = 0;
        ContentResolver resolver = App.getInstance().getContentResolver();
        Cursor cursor = resolver.query(DBConstants.JAL_BACHAT_SURVEY_CONTENT_URI, null, null, null, null);
        if (cursor != null && cursor.getCount() > 0) {
            size = cursor.getCount();
            cursor.close();
        }
        return size;
    }

    /**
     * Getting Jal Bachat Survey data
     */
    public JalBachatBean getJalBachatSurveyData() {
        ContentResolver contentResolver = App.getInstance().getContentResolver();
        Cursor cursor = contentResolver.query(DBConstants.JAL_BACHAT_SURVEY_CONTENT_URI, null, null, null, null);
        return getJalBachatData(cursor);
    }

    private JalBachatBean getJalBachatData(Cursor cursor) {
        // Null when there are no rows; otherwise holds the values of the last row.
        JalBachatBean bean = null;
        // looping through all rows, the last one is kept
        if (cursor != null && cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                do {
                    bean = new JalBachatBean();
                    bean.setId(cursor.getString(cursor.getColumnIndex("id")));
                    bean.setIsSync(cursor.getString(cursor.getColumnIndex("is_synch")));
                    bean.setCanalWaterReceivedByVillage(cursor.getInt(cursor.getColumnIndex("isCanalWaterReceivedByVillage")) != 0);
                    bean.setWaterUsedViaWaterUtilOrg(cursor.getInt(cursor.getColumnIndex("isWaterUsedViaWaterUtilOrgs")) != 0);
                    bean.setDoesWaterUtilOrgMeetRegularly(cursor.getInt(cursor.getColumnIndex("doesWaterUtilOrgMeetRegularly")) != 0);
                    bean.setDoAllMembersGetIrrigationWater(cursor.getInt(cursor.getColumnIndex("doAllMembersGetIrrigationWater")) != 0);
                    bean.setHaveAllMembersDoneMulching(cursor.getInt(cursor.getColumnIndex("haveAllMembersDoneMulching")) != 0);
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
        return bean;
    }

    /*****************
     *** JAL BACHAT SURVEY TABLE ENDS HERE
     *****************/

    /*****************
     *** HUNGAM MAHITI TABLE STARTS HERE
     *****************/
    /**
     * Adding Hungam Mahiti data
     */
    public void addHungamMahiti(SeasonBean bean, boolean flag) {
        ContentResolver resolver = App.getInstance().getContentResolver();
        ContentValues values = new ContentValues();

        values.put("id", bean.getId());
        values.put("is_synch", bean.getIsSync());
        // Availability flags are stored as 1 or 0; owner counts are stored as given.
        values.put("isBarmahiPikeAvailable", bean.isBarmahiPikeAvailable()?1:0);
        values.put("barmahiPikeOwnerCount", bean.getBarmahiPikeOwnerCount());
        values.put("isRabbiPikeAvailable", bean.isRabbiPikeAvailable()?1:0);
        values.put("rabbiPikeOwnerCount", bean.getRabbiPikeOwnerCount());
        values.put("isUnhaliPikeAvailable", bean.isUnhaliPikeAvailable()?1:0);
        values.put("unhaliPikeOwnerCount", bean.getUnhaliPikeOwnerCount());
        // The B, R and U submission dates go to barmahi_date, rabbi_date and unhali_date
        // respectively.
        values.put("barmahi_date", bean.getDateOfSubmissionB());
        values.put("rabbi_date", bean.getDateOfSubmissionR());
        values.put("unhali_date", bean.getDateOfSubmissionU());

        // flag true inserts; flag false updates the row whose id matches.
        if (flag) {
            resolver.insert(DBConstants.HUNGAM_MAHITI_CONTENT_URI, values);
        } else {
            resolver.update(DBConstants.HUNGAM_MAHITI_CONTENT_URI, values, "id = ?", new String[]{String.valueOf(bean.getId())});
        }
    }

    /**
     * Deleting Hungam Mahiti data
     */
    public void deleteHungamMahiti(SeasonBean bean) {
        ContentResolver contentResolver = App.getInstance().getContentResolver();
        contentResolver.delete(DBConstants.HUNGAM_MAHITI_CONTENT_URI, "id = ?", new String[]{String.valueOf(bean.getId())});
    }

    /**
     * Count for Hungam mahiti data
     */
    public int getHungamMahitiDataCount() {
        // Counts all Hungam Mahiti rows. The result is 0 for a null or empty cursor.
        int size = 0;
        ContentResolver contentResolver = App.getInstance().getContentResolver();
        Cursor cursor = contentResolver.query(DBConstants.HUNGAM_MAHITI_CONTENT_URI, null, null, null, null);
        if (cursor != null && cursor.getCount() > 0) {
            size = cursor.getCount();
            cursor.close();
        }
        return size;
    }

    /**
     * Getting Hungam Mahiti data
     */
    public SeasonBean getAllHungamMahitiData() {
        ContentResolver contentResolver = App.getInstance().getContentResolver();
        Cursor cursor = contentResolver.query(DBConstants.HUNGAM_MAHITI_CONTENT_URI, null, null, null, null);
        // The cursor is passed on unread, with every row of the table.
        return getHungamMahitiData(cursor);
    }

}
