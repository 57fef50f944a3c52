package com.elsazo.database;
import android.database.Cursor;
import com.elsazo.App;
import com.elsazo.model.MeasurementDetailsBean;
import com.elsazo.modules.moj.models.MojMapBean;
import com.elsazo.modules.moj.models.MojMapCompostPitsBean;
import com.elsazo.modules.moj.models.MojMapSoilTestingBean;
import com.elsazo.modules.moj.models.MojMapWaterSaveBean;
import com.elsazo.modules.niyojan.models.NiyojanPlanningBean;
import com.elsazo.modules.niyojan.models.NiyojanRepairBean;
import com.elsazo.modules.survey.models.SurveyBean;
import com.elsazo.modules.upakram.models.NewUpakramBean;

import java.util.ArrayList;

/**
 * Reads locally saved form rows through the app's ContentResolver and turns each row into its
 * bean. Columns are looked up by name, so their order in the table does not matter, but each name
 * here must match the table column exactly. A missing name makes getColumnIndex return -1 and the
 * read on that index fails.
 */
public class DatabaseHandler {

    /**
     * Maps every row of the cursor to a NiyojanPlanningBean, in cursor order. Returns an empty
     * list, never null, when the cursor is null or has no rows.
     */
    private ArrayList<NiyojanPlanningBean> getPlanningData(Cursor mCur) {

        ArrayList<NiyojanPlanningBean> mAll = new ArrayList<NiyojanPlanningBean>();
        // Any exception while mapping is caught and printed, so the caller gets the rows read up
        // to that point rather than an error.
        try {
            if (mCur != null && mCur.getCount() > 0) {
                // moveToFirst is still checked, because its false result is what ends the read
                // before any column access.
                if (mCur.moveToFirst()) {
                    do {
                        NiyojanPlanningBean mNiyojan = new NiyojanPlanningBean();
                        mNiyojan.setID(mCur.getString(mCur.getColumnIndex("id")));
                        mNiyojan.setTYPE(mCur.getString(mCur.getColumnIndex("type")));
                        mNiyojan.setOWNER_NAME(mCur.getString(mCur.getColumnIndex("owner_name")));
                        mNiyojan.setUNIT(mCur.getString(mCur.getColumnIndex("unit")));
                        mNiyojan.setIS_SYNCH(mCur.getString(mCur.getColumnIndex("is_synch")));
                        mNiyojan.setPHOTO_KEY(mCur.getString(mCur.getColumnIndex("photo_key")));
                        mNiyojan.setSIGN(mCur.getString(mCur.getColumnIndex("sign")));
                        mNiyojan.setPLACE(mCur.getString(mCur.getColumnIndex("place")));
                        mNiyojan.setDATE(mCur.getString(mCur.getColumnIndex("current_date")));
                        mNiyojan.setTREATMENT(mCur.getString(mCur.getColumnIndex("treatment")));
                        mNiyojan.setSANDPANI_TYPE(mCur.getString(mCur.getColumnIndex("sandpani_type")));
                        mNiyojan.setLATITUDE(mCur.getString(mCur.getColumnIndex("latitude")));
                        mNiyojan.setLONGITUDE(mCur.getString(mCur.getColumnIndex("longitude")));
                        mNiyojan.setSANDPANI_TYPE_SHOSKHADDA(mCur.getString(mCur.getColumnIndex("shoshkhaddaUnit")));
                        mNiyojan.setSANDPANI_TYPE_PARAS(mCur.getString(mCur.getColumnIndex("parasbaghUnit")));
                        mNiyojan.setSANDPANI_TYPE_PUBLIC_PARAS(mCur.getString(mCur.getColumnIndex("publicParasbaghUnit")));
                        mNiyojan.setSANDPANI_TYPE_PUBLIC_SHOSKHADDA(mCur.getString(mCur.getColumnIndex("collectiveShoshkhaddaUnit")));
                        // The TotalUnits, groupNumber and unit-count columns use mixed naming
                        // styles; keep each name exactly as the table spells it.
                        mNiyojan.setPlannedTotalUnits(mCur.getString(mCur.getColumnIndex("TotalUnits")));
                        mNiyojan.setGroupNumber(mCur.getString(mCur.getColumnIndex("groupNumber")));
                        mNiyojan.setTotalObligationArea(mCur.getString(mCur.getColumnIndex("total_obligation_area")));
                        mNiyojan.setTotalAreaCovered(mCur.getString(mCur.getColumnIndex("total_area_covered")));

                        mAll.add(mNiyojan);
                    } while (mCur.moveToNext());
                }

                // The cursor is closed here only on the non-empty path, after the loop has
                // consumed every row.
                mCur.close();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return mAll;
    }

    /**
     * Deletes only the manpower row whose id column equals the bean's id, passed as a bound
     * argument rather than concatenated into the where clause.
     */
    public void deleteMojMapManpowerSave(MojMapBean mMojMap) {
        App.getInstance().getContentResolver().delete(DBConstants.MOJMAP_MANPOWER_NEW_FORM_CONTENT_URI,
                "id = ?",
                new String[]{String.valueOf(mMojMap.getID())});
    }

    /**
     * Counts every survey row, synced or not. Returns 0 when the query gives a null cursor or no
     * rows.
     */
    public int getCntSurvey() {

        int totalSurveyCnt = 0;
        Cursor mCur = App.getInstance().getContentResolver().query(DBConstants.SURVEY_CONTENT_URI, null, null, null, null);
        if (mCur != null && mCur.getCount() > 0) {
            totalSurveyCnt = mCur.getCount();
            mCur.close();
        }

        return totalSurveyCnt;
    }


    /**
     * Pending planning rows are those whose is_synch text equals "false". Rows holding any other
     * value, including null, are left out.
     */
    public ArrayList<NiyojanPlanningBean> getAllNiyojanSynchPlanning() {
        Cursor mCur = App.getInstance()
                .getContentResolver()
                .query(DBConstants.NIYOJAN_PLAAING_NEW_FORM_CONTENT_URI, null, "is_synch = ?", new String[]{"false"}, null);

        return getPlanningData(mCur);
    }

    /**
     * Uses the same "false" text filter on is_synch as the other pending-row queries, then hands
     * the cursor to the repair mapper.
     */
    public ArrayList<NiyojanRepairBean> getAllNiyojanSynchRepairForm() {
        Cursor mCur = App
                .getInstance()
                .getContentResolver()
                .query(DBConstants.NIYOJAN_REPAIR_NEW_FORM_CONTENT_URI, null, "is_synch = ?",
                        new String[]{"false"}, null);
        return getNiyojanRepairData(mCur);
    }

    /**
     * Same empty and null handling as the other mappers: an empty list comes back when there is
     * nothing to read. Unlike getPlanningData, nothing here catches exceptions, so a failed column
     * read reaches the caller.
     */
    private ArrayList<NiyojanRepairBean> getNiyojanRepairData(Cursor mCur) {

        ArrayList<NiyojanRepairBean> mAll = new ArrayList<>();
        if (mCur != null && mCur.getCount() > 0)
            if (mCur.moveToFirst()) {
                do {
                    NiyojanRepairBean mNiyojan = new NiyojanRepairBean();
                    mNiyojan.setREPAIR_ID(mCur.getString(mCur.getColumnIndex("repair_id")));
                    mNiyojan.setREPAIR_PLACE(mCur.getString(mCur.getColumnIndex("repair_place")));
                    mNiyojan.setREPAIR_OWNER_NAME(mCur.getString(mCur.getColumnIndex("repair_owner_name")));
                    mNiyojan.setREPAIR_OWNER(mCur.getString(mCur.getColumnIndex("repair_owner")));
                    mNiyojan.setREPAIR_TYPENAME(mCur
                            .getString(mCur.getColumnIndex("repair_typename")));
                    mNiyojan.setREPAIR_TYPEDRAWBACK(mCur.getString(mCur.getColumnIndex("repair_typedrawback")));
                    mNiyojan.setIS_SYNCH(mCur.getString(mCur.getColumnIndex("is_synch")));
                    mNiyojan.setDATE(mCur.getString(mCur.getColumnIndex("current_date")));
                    mNiyojan.setREPAIR_DONE(mCur.getString(mCur.getColumnIndex("repair_done")));
                    mNiyojan.setTYPE(mCur.getString(mCur.getColumnIndex("type")));
                    mNiyojan.setNIYOJAN_LAT(mCur.getString(mCur.getColumnIndex("niyojanlatitude")));
                    mNiyojan.setNIYOJAN_LNG(mCur.getString(mCur.getColumnIndex("niyojanlongitude")));
                    mNiyojan.setMOJMAP_LAT(mCur.getString(mCur.getColumnIndex("mojmaplatitude")));
                    mNiyojan.setMOJMAP_LNG(mCur.getString(mCur.getColumnIndex("mojmaplongitude")));
                    // is_bjswork is read with getInt, unlike the text columns around it, so the
                    // bean holds it as a number.
                    mNiyojan.setIs_BJSWORK(mCur.getInt(mCur.getColumnIndex("is_bjswork")));
                    mNiyojan.setREPAIR_VILLAGE(mCur.getString(mCur.getColumnIndex("repair_village")));
                    mNiyojan.setSurveyId(mCur.getString(mCur.getColumnIndex("survey_id")));
                    mAll.add(mNiyojan);
                } while (mCur.moveToNext());
                mCur.close();
            }
        return mAll;
    }

    /**
     * Returns a fresh empty list when the cursor is null or empty, so callers can iterate without
     * a null check.
     */
    public ArrayList<MojMapSoilTestingBean> getAllSynchMojMapSoilTestingForm() {

        Cursor mCur = App.getInstance()
                .getContentResolver()
                .query(DBConstants.MOJMAP_SOIL_TESTING_NEW_FORM_CONTENT_URI, null,
                        "is_synch = ?", new String[]{"false"}, null);
        // This count check repeats the one inside the mapper. It only decides whether to call the
        // mapper or return an empty list.
        if (mCur != null) {
            if (mCur.getCount() > 0) {
                return getMojMapSoilTestingFormData(mCur);
            }
        }
        return new ArrayList<>();
    }

    /**
     * Maps soil-testing rows in cursor order. Area and count stay as strings exactly as stored; no
     * numeric parsing happens here.
     */
    private ArrayList<MojMapSoilTestingBean> getMojMapSoilTestingFormData(Cursor mCur) {

        ArrayList<MojMapSoilTestingBean> mAll = new ArrayList<MojMapSoilTestingBean>();
        if (mCur != null) {
            if (mCur.getCount() > 0) {
                if (mCur.moveToFirst()) {
                    do {
                        MojMapSoilTestingBean mSoilTesting = new MojMapSoilTestingBean();
                        mSoilTesting.setSoilTesting_ID(mCur.getString(mCur.getColumnIndex("soiltesting_id")));
                        mSoilTesting.setSoilTesting_Area(mCur.getString(mCur.getColumnIndex("soiltesting_area")));
                        mSoilTesting.setSoilTesting_Count(mCur.getString(mCur.getColumnIndex("soiltesting_count")));
                        mSoilTesting.setSoilTesting_Owner(mCur.getString(mCur.getColumnIndex("soiltesting_owner")));
                        mSoilTesting.setIS_SYNCH(mCur.getString(mCur.getColumnIndex("is_synch")));
                        mSoilTesting.setDATE(mCur.getString(mCur.getColumnIndex("current_date")));
                        mAll.add(mSoilTesting);
                    } while (mCur.moveToNext());

                }

                mCur.close();
            }

        }
        return mAll;
    }

    /**
     * Same flow as the soil-testing query: pending rows only, and an empty list when there are
     * none.
     */
    public ArrayList<MojMapCompostPitsBean> getAllSynchMojMapCompostpitsForm () {

        Cursor mCur = App.getInstance()
                .getContentResolver()
                .query(DBConstants.MOJMAP_COMPOSTPITS_NEW_FORM_CONTENT_URI, null,
                        "is_synch = ?", new String[]{"false"}, null);
        if (mCur != null) {
            if (mCur.getCount() > 0) {
                return getMojMapCompostpitsFormData(mCur);
            }
        }
        return new ArrayList<>();
    }

    /**
     * Maps compost-pit rows in cursor order. Area and count are copied as raw strings.
     */
    private ArrayList<MojMapCompostPitsBean> getMojMapCompostpitsFormData(Cursor mCur) {

        ArrayList<MojMapCompostPitsBean> mAll = new ArrayList<MojMapCompostPitsBean>();
        if (mCur != null) {
            if (mCur.getCount() > 0) {
                if (mCur.moveToFirst()) {
                    do {
                        MojMapCompostPitsBean mCompostPits = new MojMapCompostPitsBean();
                        mCompostPits.setCompostPits_ID(mCur.getString(mCur.getColumnIndex("compostpits_id")));
                        mCompostPits.setCompostPits_Area(mCur.getString(mCur.getColumnIndex("compostpits_area")));
                        mCompostPits.setCompostPits_Count(mCur.getString(mCur.getColumnIndex("compostpits_count")));
                        mCompostPits.setCompostPits_Owner(mCur.getString(mCur.getColumnIndex("compostpits_owner")));
                        mCompostPits.setIS_SYNCH(mCur.getString(mCur.getColumnIndex("is_synch")));
                        mCompostPits.setDATE(mCur.getString(mCur.getColumnIndex("current_date")));
                        mAll.add(mCompostPits);
                    } while (mCur.moveToNext());

                }

                mCur.close();
            }

        }
        return mAll;
    }

    /**
     * Queries and maps in one method. Each row carries two parallel sets of six irrigation values,
     * and the niyojit_ columns mirror the plain ones name for name.
     */
    public ArrayList<MojMapWaterSaveBean> getAllSynchMojMapWaterSave () {

        ArrayList<MojMapWaterSaveBean> mAll = new ArrayList<MojMapWaterSaveBean>();
        Cursor mCur = App
                .getInstance()
                .getContentResolver()
                .query(DBConstants.MOJMAP_WTAER_SAVE_NEW_FORM_CONTENT_URI, null, "is_synch = ?",
                        new String[]{"false"}, null);
        if (mCur != null)
            if (mCur.getCount() > 0) {
                if (mCur.moveToFirst()) {
                    do {
                        MojMapWaterSaveBean mMojMap = new MojMapWaterSaveBean();
                        mMojMap.setID(mCur.getString(mCur.getColumnIndex("id")));
                        mMojMap.setNAME(mCur.getString(mCur.getColumnIndex("name")));
                        mMojMap.setAREA1(mCur.getString(mCur.getColumnIndex("area1")));
                        mMojMap.setAREA2(mCur.getString(mCur.getColumnIndex("area2")));
                        mMojMap.setTHIBAK_SINCHAN(mCur.getString(mCur
                                .getColumnIndex("thibak_sinchan")));
                        mMojMap.setTUSHAR_SINCHAN(mCur.getString(mCur
                                .getColumnIndex("tushar_sinchan")));
                        mMojMap.setMALCHING_SINCHAN(mCur.getString(mCur
                                .getColumnIndex("malching_sinchan")));
                        mMojMap.setSHEDNET_SINCHAN(mCur.getString(mCur
                                .getColumnIndex("shednet_sinchan")));
                        mMojMap.setHARIT_SINCHAN(mCur.getString(mCur
                                .getColumnIndex("harit_sinchan")));
                        mMojMap.setBBF_SINCHAN(mCur.getString(mCur
                                .getColumnIndex("bbf_sinchan")));
                        mMojMap.setIS_SYNCH(mCur.getString(mCur.getColumnIndex("is_synch")));
                        mMojMap.setDATE(mCur.getString(mCur.getColumnIndex("current_date")));
                        mMojMap.setTREATMENT(mCur.getString(mCur.getColumnIndex("treatment")));
                        mMojMap.setPHOTO_KEY(mCur.getString(mCur.getColumnIndex("photo_key")));

                        // Second set of the same six fields, read from the niyojit_-prefixed
                        // columns. Keep the two sets in the same order when adding a field.
                        mMojMap.setNIYOJIT_THIBAK_SINCHAN(mCur.getString(mCur
                                .getColumnIndex("niyojit_thibak_sinchan")));
                        mMojMap.setNIYOJIT_TUSHAR_SINCHAN(mCur.getString(mCur
                                .getColumnIndex("niyojit_tushar_sinchan")));
                        mMojMap.setNIYOJIT_MALCHING_SINCHAN(mCur.getString(mCur
                                .getColumnIndex("niyojit_malching_sinchan")));
                        mMojMap.setNIYOJIT_SHEDNET_SINCHAN(mCur.getString(mCur
                                .getColumnIndex("niyojit_shednet_sinchan")));
                        mMojMap.setNIYOJIT_HARIT_SINCHAN(mCur.getString(mCur
                                .getColumnIndex("niyojit_harit_sinchan")));
                        mMojMap.setNIYOJIT_BBF_SINCHAN(mCur.getString(mCur
                                .getColumnIndex("niyojit_bbf_sinchan")));


                        mAll.add(mMojMap);
                    } while (mCur.moveToNext());

                }
                mCur.close();
            }

        return mAll;
    }

    /**
     * Hands a non-empty pending cursor to getMojMapManpowerSaveData. Otherwise returns a new empty
     * list.
     */
    public ArrayList<MojMapBean> getAllSynchMojMapManpoweSave() {
        Cursor mCur = App.getInstance()
                .getContentResolver()
                .query(DBConstants.MOJMAP_MANPOWER_NEW_FORM_CONTENT_URI, null,
                        "is_synch = ?", new String[]{"false"}, null);
        if (mCur != null && mCur.getCount() > 0) {
            return getMojMapManpowerSaveData(mCur);
        }

        return new ArrayList<>();
    }

    /**
     * Maps survey rows. Fields are filled from the column names exactly as written here, and
     * is_synch is copied as text.
     */
    private ArrayList<SurveyBean> getSurveyData(Cursor mCur) {

        ArrayList<SurveyBean> mAll = new ArrayList<SurveyBean>();
        if (mCur != null) {
            if (mCur.getCount() > 0) {
                if (mCur.moveToFirst()) {
                    do {
                        SurveyBean mSurvey = new SurveyBean();
                        mSurvey.setID(mCur.getString(mCur.getColumnIndex("id")));
                        mSurvey.setVillage_id(mCur.getString(mCur.getColumnIndex("Village")));
                        mSurvey.setTreatment(mCur.getString(mCur.getColumnIndex("UpacharcheNaav")));
                        mSurvey.setTreatment_cnt(mCur.getString(mCur.getColumnIndex("niyojanlongitude")));
                        mSurvey.setTreatment_no(mCur.getString(mCur.getColumnIndex("mojmaplatitude")));
                        mSurvey.setTreatment_LENGTH(mCur.getString(mCur.getColumnIndex("lambi")));
                        mSurvey.setTreatment_Breadth(mCur.getString(mCur.getColumnIndex("rundi")));
                        mSurvey.setTreatment_Depth(mCur.getString(mCur.getColumnIndex("Kholi")));
                        mSurvey.setTreatment_WaterStorage(mCur.getString(mCur.getColumnIndex("PaaniSatha")));
                        mSurvey.setTreatment_LATLONG(mCur.getString(mCur.getColumnIndex("LangLath")));
                        mSurvey.setTreatment_Photo(mCur.getString(mCur.getColumnIndex("Photo")));
                        mSurvey.setCurrent_StructureCondition(mCur.getString(mCur.getColumnIndex("Current_Condition")));
                        mSurvey.setFailureReason(mCur.getString(mCur.getColumnIndex("Failure_Reason")));
                        mSurvey.setSthan(mCur.getString(mCur.getColumnIndex("sthan")));
                        mSurvey.setIS_SYNCH(mCur.getString(mCur.getColumnIndex("is_synch")));
                        mSurvey.setNiyojanId(mCur.getString(mCur.getColumnIndex("Niyojan_Id")));
                        mAll.add(mSurvey);
                    } while (mCur.moveToNext());

                }

                mCur.close();
            }

        }
        return mAll;
    }

    /**
     * Maps upakram rows. The three photo columns are copied one by one into their own fields, and
     * is_bjswork is read as an int.
     */
    private ArrayList<NewUpakramBean> getNewUpakramData(Cursor mCur) {

        ArrayList<NewUpakramBean> mAll = new ArrayList<>();
        if (mCur != null) {
            if (mCur.getCount() > 0) {
                if (mCur.moveToFirst()) {
                    do {
                        NewUpakramBean mNewBean = new NewUpakramBean();
                        mNewBean.setID(mCur.getString(mCur.getColumnIndex("id")));
                        mNewBean.setNEWUPAKRAM_VILLAGE_ID(mCur
                                .getString(mCur.getColumnIndex("Village")));
                        mNewBean.setNEWUPAKRAM_NAME(mCur.getString(mCur
                                .getColumnIndex("Upakram_Name")));
                        mNewBean.setNEWUPAKRAM_DESCRIPTION(mCur.getString(mCur
                                .getColumnIndex("Upakram_Description")));
                        mNewBean.setNEWUPAKRAM_PHOTO1(mCur.getString(mCur
                                .getColumnIndex("Photo_1")));
                        mNewBean.setNEWUPAKRAM_PHOTO2(mCur.getString(mCur
                                .getColumnIndex("Photo_2")));
                        mNewBean.setNEWUPAKRAM_PHOTO3(mCur.getString(mCur
                                .getColumnIndex("Photo_3")));
                        mNewBean.setNEWUPAKRAM_LAT(mCur.getString(mCur
                                .getColumnIndex("Latitude")));
                        mNewBean.setNEWUPAKRAM_LONG(mCur.getString(mCur
                                .getColumnIndex("Longitude")));
                        mNewBean.setNEWUPAKRAM_IS_SYNC(mCur.getString(mCur
                                .getColumnIndex("is_synch")));
                        mNewBean.setIs_BJSWORK(mCur.getInt(mCur
                                .getColumnIndex("is_bjswork")));
                        mAll.add(mNewBean);
                    } while (mCur.moveToNext());

                }

                mCur.close();
            }

        }
        return mAll;
    }

    /**
     * Reads pending measurement rows straight from the query, using the same "false" text filter
     * on is_synch. Before and After values for each method go into separate BEFORE and DURING
     * fields.
     */
    public ArrayList<MeasurementDetailsBean> getAllMeasurementSync(){

        ArrayList<MeasurementDetailsBean> mAll = new ArrayList<>();

        Cursor mCur = App.getInstance().getContentResolver().query(
                DBConstants.MEASUREMENT_CONTENT_URI, null, "is_synch = ?",
                new String[]{"false"}, null);

        // Guards the loop so a null cursor or one with no rows yields an empty list.
        if(mCur != null && mCur.getCount() > 0){

            if (mCur.moveToFirst()) {
                do {
                    MeasurementDetailsBean measureBean = new MeasurementDetailsBean();

                    measureBean.setID(mCur.getString(mCur.getColumnIndex("id")));
                    measureBean.setMEASUREMENT_VILLAGE_ID(mCur.getString(mCur.getColumnIndex("Village")));
                    measureBean.setMEASUREMENT_SHETKARINAME(mCur.getString(mCur.getColumnIndex("Shetkari_Name")));
                    measureBean.setMEASUREMENT_SRNO(mCur.getString(mCur.getColumnIndex("Survey_Number")));
                    measureBean.setMEASUREMENT_AREA(mCur.getString(mCur.getColumnIndex("Area_Under_Rabbi")));
                    measureBean.setMEASUREMENT_BEFORE_COMP_THIBAK(mCur.getString(mCur.getColumnIndex("Thibak_Before")));
                    measureBean.setMEASUREMENT_BEFORE_COMP_TUSHAR(mCur.getString(mCur.getColumnIndex("Tushar_Before")));
                    measureBean.setMEASUREMENT_BEFORE_COMP_MULCHING_PAPER(mCur.getString(mCur.getColumnIndex("Mulching_Before")));
                    measureBean.setMEASUREMENT_BEFORE_COMP_BBF(mCur.getString(mCur.getColumnIndex("BBF_Before")));
                    measureBean.setMEASUREMENT_BEFORE_COMP_BIOMASS(mCur.getString(mCur.getColumnIndex("Biomass_Mulching_Before")));
                    measureBean.setMEASUREMENT_TOTAL_UNITS(mCur.getString(mCur.getColumnIndex("total_units")));
                    measureBean.setMEASUREMENT_PIK_TYPE(mCur.getString(mCur.getColumnIndex("Season")));
                    measureBean.setIS_SYNCH(mCur.getString(mCur.getColumnIndex("is_synch")));
                    measureBean.setLATITUDE(mCur.getString(mCur.getColumnIndex("Latitude")));
                    measureBean.setLONGITUDE(mCur.getString(mCur.getColumnIndex("Longitude")));
                    measureBean.setMEASUREMENT_DURING_COMP_THIBAK(mCur.getString(mCur.getColumnIndex("Thibak_After")));
                    measureBean.setMEASUREMENT_DURING_COMP_TUSHAR(mCur.getString(mCur.getColumnIndex("Tushar_After")));
                    measureBean.setMEASUREMENT_DURING_COMP_MULCHING_PAPER(mCur.getString(mCur.getColumnIndex("Mulching_After")));
                    measureBean.setMEASUREMENT_DURING_COMP_BBF(mCur.getString(mCur.getColumnIndex("BBF_After")));
                    measureBean.setMEASUREMENT_DURING_COMP_BIOMASS(mCur.getString(mCur.getColumnIndex("Biomass_Mulching_After")));
                    // JAArea fills the water-saved area, and CPArea below fills the compost pit
                    // type value. These column names do not follow the setter names.
                    measureBean.setMEASUREMENT_WATERSAVED_AREA(mCur.getString(mCur.getColumnIndex("JAArea")));
                    measureBean.setMEASUREMENT_IS_SOIL_TESTING_DONE(mCur.getString(mCur.getColumnIndex("Soil_Testing_Done")));
                    measureBean.setMEASUREMENT_SOIL_TYPES_TESTED_COUNT(mCur.getString(mCur.getColumnIndex("Soil_Type_Tested_Count")));
                    measureBean.setMEASUREMENT_SOIL_TESTED_AMOUNT(mCur.getString(mCur.getColumnIndex("Soil_Testing_Count")));
                    measureBean.setMEASUREMENT_COMPOST_PIT_TYPE(mCur.getString(mCur.getColumnIndex("Compost_Pit_Type")));
                    measureBean.setMEASUREMENT_COMPOST_PIT_TYPE_VALUE(mCur.getString(mCur.getColumnIndex("CPArea")));
                    measureBean.setMEASUREMENT_PHOTO(mCur.getString(mCur.getColumnIndex("Photo")));

                    mAll.add(measureBean);

                } while (mCur.moveToNext());

                mCur.close();
            }
        }
        // Always a non-null list. It is empty when nothing is pending.
        return mAll;
    }

}
