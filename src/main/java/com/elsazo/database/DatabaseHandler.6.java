package com.elsazo.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import com.elsazo.App;
import com.elsazo.model.MeasurementDetailsBean;
import com.elsazo.modules.jal.vyavasthapan.models.CropPlanningBean;
import com.elsazo.modules.moj.models.MojMapBean;
import com.elsazo.modules.niyojan.models.NiyojanPlanningBean;
import com.elsazo.modules.survey.models.SurveyBean;

import java.util.ArrayList;

/**
 * Thin wrapper over the app-wide ContentResolver. Every read and write goes through a content URI
 * from DBConstants and runs synchronously on the calling thread, so callers should keep these
 * calls off the main thread.
 */
public class DatabaseHandler {

    //get crop planning details by id
    public CropPlanningBean getCropPlanningDetails(String id) {
        CropPlanningBean cropPlanningBean = null;
        Cursor cursor = App.getInstance().getContentResolver().query(DBConstants.CROP_PLANNING_CONTENT_URI,
                null, "id= ?",
                new String[]{id}, null);

        // Each matching row replaces the bean built from the previous one, so the last row the
        // provider returns wins. When no row matches, the method returns null rather than an empty
        // bean.
        if (cursor != null && cursor.getCount() > 0 && cursor.moveToFirst()) {
            do {
                cropPlanningBean = new CropPlanningBean();
                cropPlanningBean.setId(cursor.getString(cursor.getColumnIndex("id")));
                cropPlanningBean.setTotalArea(cursor.getFloat(cursor.getColumnIndex("totalArea")));
                cropPlanningBean.setUnhaliTotalCultivationArea(cursor.getFloat(cursor.getColumnIndex("unhaliTotalCultivationArea")));
                cropPlanningBean.setUnhaliTotalDryLandArea(cursor.getFloat(cursor.getColumnIndex("unhaliTotalDryLandArea")));
                cropPlanningBean.setUnhaliTotalFloodArea(cursor.getFloat(cursor.getColumnIndex("unhaliTotalFloodArea")));
                cropPlanningBean.setUnhaliTotalDripArea(cursor.getFloat(cursor.getColumnIndex("unhaliTotalDripArea")));
                cropPlanningBean.setUnhaliTotalRequiredWater(cursor.getFloat(cursor.getColumnIndex("unhaliTotalRequiredWater")));


                cropPlanningBean.setRabbiTotalCultivationArea(cursor.getFloat(cursor.getColumnIndex("rabbiTotalCultivationArea")));
                cropPlanningBean.setRabbiTotalDryLandArea(cursor.getFloat(cursor.getColumnIndex("rabbiTotalDryLandArea")));
                cropPlanningBean.setRabbiTotalFloodArea(cursor.getFloat(cursor.getColumnIndex("rabbiTotalFloodArea")));
                cropPlanningBean.setRabbiTotalDripArea(cursor.getFloat(cursor.getColumnIndex("rabbiTotalDripArea")));
                cropPlanningBean.setRabbiTotalRequiredWater(cursor.getFloat(cursor.getColumnIndex("rabbiTotalRequiredWater")));


                cropPlanningBean.setKharipTotalCultivationArea(cursor.getFloat(cursor.getColumnIndex("kharipTotalCultivationArea")));
                cropPlanningBean.setKharipTotalDryLandArea(cursor.getFloat(cursor.getColumnIndex("kharipTotalDryLandArea")));
                cropPlanningBean.setKharipTotalFloodArea(cursor.getFloat(cursor.getColumnIndex("kharipTotalFloodArea")));
                cropPlanningBean.setKharipTotalDripArea(cursor.getFloat(cursor.getColumnIndex("kharipTotalDripArea")));
                cropPlanningBean.setKharipTotalRequiredWater(cursor.getFloat(cursor.getColumnIndex("kharipTotalRequiredWater")));


                cropPlanningBean.setBarmahiTotalCultivationArea(cursor.getFloat(cursor.getColumnIndex("barmahiTotalCultivationArea")));
                cropPlanningBean.setBarmahiTotalDryLandArea(cursor.getFloat(cursor.getColumnIndex("barmahiTotalDryLandArea")));
                cropPlanningBean.setBarmahiTotalFloodArea(cursor.getFloat(cursor.getColumnIndex("barmahiTotalFloodArea")));
                cropPlanningBean.setBarmahiTotalDripArea(cursor.getFloat(cursor.getColumnIndex("barmahiTotalDripArea")));
                cropPlanningBean.setBarmahiTotalRequiredWater(cursor.getFloat(cursor.getColumnIndex("barmahiTotalRequiredWater")));

                // The kharip2021 block holds the planned figures and the kharip2021Impl block
                // below holds the implemented ones. The Impl block stores used water rather than
                // required water, so its setter names differ on the last field.
                cropPlanningBean.setKharip2021TotalCultivationArea(cursor.getFloat(cursor.getColumnIndex("kharip2021TotalCultivationArea")));
                cropPlanningBean.setKharip2021TotalDryLandArea(cursor.getFloat(cursor.getColumnIndex("kharip2021TotalDryLandArea")));
                cropPlanningBean.setKharip2021TotalFloodArea(cursor.getFloat(cursor.getColumnIndex("kharip2021TotalFloodArea")));
                cropPlanningBean.setKharip2021TotalDripArea(cursor.getFloat(cursor.getColumnIndex("kharip2021TotalDripArea")));
                cropPlanningBean.setKharip2021TotalRequiredWater(cursor.getFloat(cursor.getColumnIndex("kharip2021TotalRequiredWater")));

                cropPlanningBean.setKharip2021ImplTotalCultivationArea(cursor.getFloat(cursor.getColumnIndex("kharip2021ImplTotalCultivationArea")));
                cropPlanningBean.setKharip2021ImplTotalDryLandArea(cursor.getFloat(cursor.getColumnIndex("kharip2021ImplTotalDryLandArea")));
                cropPlanningBean.setKharip2021ImplTotalFloodArea(cursor.getFloat(cursor.getColumnIndex("kharip2021ImplTotalFloodArea")));
                cropPlanningBean.setKharip2021ImplTotalDripArea(cursor.getFloat(cursor.getColumnIndex("kharip2021ImplTotalDripArea")));
                cropPlanningBean.setKharip2021ImplTotalUsedWater(cursor.getFloat(cursor.getColumnIndex("kharip2021ImplTotalUsedWater")));

            } while (cursor.moveToNext());
            cursor.close();
        }
        return cropPlanningBean;
    }

    /**
     * The id passed in is both the row to match and the value written to the id column, so the row
     * keeps the same id. Every listed column is overwritten, including with nulls the bean holds.
     */
    public void updateSurvey(SurveyBean surveyBean, String id) {

        ContentValues values = new ContentValues();

        values.put("id", id);
        values.put("Village", surveyBean.getVillage_id());
        values.put("UpacharcheNaav", surveyBean.getTreatment());
        values.put("sthan", surveyBean.getSthan());
        values.put("mojmaplatitude", surveyBean.getTreatment_no());
        values.put("lambi", surveyBean.getTreatment_LENGTH());
        values.put("rundi", surveyBean.getTreatment_Breadth());
        values.put("Kholi", surveyBean.getTreatment_Depth());
        values.put("PaaniSatha", surveyBean.getTreatment_WaterStorage());
        values.put("LangLath", surveyBean.getTreatment_LATLONG());
        values.put("Photo", surveyBean.getTreatment_Photo());
        values.put("Current_Condition", surveyBean.getCurrent_StructureCondition());
        values.put("Failure_Reason", surveyBean.getFailureReason());
        values.put("Niyojan_Id", surveyBean.getNiyojanId());
        values.put("is_synch", surveyBean.getIS_SYNCH());

        // If no row has this id, nothing is updated and no new row is created; addSurvey must be
        // used for new rows.
        App.getInstance().getContentResolver().update(DBConstants.SURVEY_CONTENT_URI, values, "id = ?", new String[]{String.valueOf(id)});
    }

    /**
     * The id comes from the bean, so the caller must supply it before inserting; this class never
     * generates one.
     */
    public void addSurvey(SurveyBean surveyBean) {
        ContentValues values = new ContentValues();

        values.put("id", surveyBean.getID());
        values.put("Village", surveyBean.getVillage_id());
        values.put("UpacharcheNaav", surveyBean.getTreatment());
        values.put("sthan", surveyBean.getSthan());
        values.put("mojmaplatitude", surveyBean.getTreatment_no());
        values.put("lambi", surveyBean.getTreatment_LENGTH());
        values.put("rundi", surveyBean.getTreatment_Breadth());
        values.put("Kholi", surveyBean.getTreatment_Depth());
        values.put("PaaniSatha", surveyBean.getTreatment_WaterStorage());
        values.put("LangLath", surveyBean.getTreatment_LATLONG());
        values.put("Photo", surveyBean.getTreatment_Photo());
        values.put("Current_Condition", surveyBean.getCurrent_StructureCondition());
        values.put("Failure_Reason", surveyBean.getFailureReason());
        values.put("is_synch", surveyBean.getIS_SYNCH());
        values.put("Niyojan_Id", surveyBean.getNiyojanId());

        App.getInstance().getContentResolver().insert(DBConstants.SURVEY_CONTENT_URI, values);
    }

    public void updateMeasurementDetails(MeasurementDetailsBean measurementDetailsBean) {

        ContentValues values = new ContentValues();

        // The row to update is chosen by the bean's ID, and that same ID is also written back to
        // the id column.
        values.put("id", measurementDetailsBean.getID());
        values.put("Shetkari_Name", measurementDetailsBean.getMEASUREMENT_SHETKARINAME());
        values.put("Village", measurementDetailsBean.getID());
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


        // The return value of update is ignored, so an ID that matches no row fails silently.
        App.getInstance().getContentResolver().update(DBConstants.MEASUREMENT_CONTENT_URI, values, "id = ?", new String[]{String.valueOf(measurementDetailsBean.getID())});
    }

    public ArrayList<MojMapBean> getAllMojMapMachine(String treatment) {
        Cursor cursor = App.getInstance().getContentResolver().query(DBConstants.MOJMAP_MANPOWER_NEW_FORM_CONTENT_URI, null, "treatment = ?",
                new String[]{treatment}, null);
        ArrayList<MojMapBean> mMojMapManpowerBeans = null;
        // Callers always receive a list and never null. An empty list means nothing matched the
        // filter.
        if (cursor != null && cursor.getCount() > 0) {
            mMojMapManpowerBeans = getMojMapManpowerSaveData(cursor);
        } else {
            mMojMapManpowerBeans = new ArrayList<>();
        }

        return mMojMapManpowerBeans;
    }

    public ArrayList<MojMapBean> getAllMojMapEntries(String type) {
        Cursor cursor = App.getInstance().getContentResolver().query(DBConstants.MOJMAP_MANPOWER_NEW_FORM_CONTENT_URI, null, "type = ?",
                new String[]{type}, null);
        ArrayList<MojMapBean> mMojMapManpowerBeans = null;
        if (cursor != null && cursor.getCount() > 0) {
            mMojMapManpowerBeans = getMojMapManpowerSaveData(cursor);
        } else {
            mMojMapManpowerBeans = new ArrayList<>();
        }

        return mMojMapManpowerBeans;
    }


    public ArrayList<MojMapBean> getAllPendingMojMapMachine(String treatment) {

        // The sync flag is matched as the text "false". Only rows whose is_synch was stored as
        // that exact string count as pending, so writers must keep storing the flag in the same
        // form.
        Cursor cursor = App.getInstance().getContentResolver().query(DBConstants.MOJMAP_MANPOWER_NEW_FORM_CONTENT_URI, null, "treatment= ? AND is_synch= ?",
                new String[]{treatment, "false"}, null);

        ArrayList<MojMapBean> mMojMapManpowerBeans = null;
        if (cursor != null && cursor.getCount() > 0) {
            mMojMapManpowerBeans = getMojMapManpowerSaveData(cursor);
        } else {
            mMojMapManpowerBeans = new ArrayList<>();
        }

        return mMojMapManpowerBeans;
    }


    /**
     * Writes go to the machine form URI, while the MojMap read methods above query the manpower
     * form URI. A row saved here shows up in those reads only if both URIs resolve to the same
     * table.
     */
    public void addMojMapMachineSave(MojMapBean mojMapBean) {
        ContentValues values = new ContentValues();

        values.put("id", mojMapBean.getID());
        values.put("name", mojMapBean.getNAME());
        values.put("row_number", mojMapBean.getROW_NUMBER());
        values.put("hole_number", mojMapBean.getHOLE_NUMBER());
        values.put("type", mojMapBean.getTYPE());
        values.put("bandh_depth", mojMapBean.getBANDH_DEPTH());
        values.put("bandh_height", mojMapBean.getBANDH_HEIGHT());
        values.put("bandh_length", mojMapBean.getBANDH_LENGTH());
        values.put("bandh_number", mojMapBean.getBANDH_NUMBER());
        values.put("sign", mojMapBean.getSIGN());
        // The date is stored in the current_date column, and the readers above read it back from
        // that column into DATE.
        values.put("current_date", mojMapBean.getDATE());
        values.put("is_synch", mojMapBean.getIS_SYNCH());
        values.put("marks", mojMapBean.getMARKS());
        values.put("water_length", mojMapBean.getWATER_LENGTH());
        values.put("volume", mojMapBean.getVOLUME());
        values.put("photo_key", mojMapBean.getPHOTO_KEY());
        values.put("sthan", mojMapBean.getSTHAN());

        App.getInstance().getContentResolver().insert(DBConstants.MOJMAP_MACHINE_NEW_FORM_CONTENT_URI, values);
    }

    /**
     * This writes the same columns as addMojMapMachineSave, matched by the bean's ID. Any column
     * added to one of these two methods should be added to the other as well.
     */
    public void updateMojMapMachineSave(MojMapBean mojMapBean) {

        ContentValues values = new ContentValues();

        values.put("id", mojMapBean.getID());
        values.put("name", mojMapBean.getNAME());
        values.put("row_number", mojMapBean.getROW_NUMBER());
        values.put("hole_number", mojMapBean.getHOLE_NUMBER());
        values.put("type", mojMapBean.getTYPE());
        values.put("bandh_depth", mojMapBean.getBANDH_DEPTH());
        values.put("bandh_height", mojMapBean.getBANDH_HEIGHT());
        values.put("bandh_length", mojMapBean.getBANDH_LENGTH());
        values.put("bandh_number", mojMapBean.getBANDH_NUMBER());
        values.put("sign", mojMapBean.getSIGN());
        values.put("current_date", mojMapBean.getDATE());
        values.put("is_synch", mojMapBean.getIS_SYNCH());
        values.put("marks", mojMapBean.getMARKS());
        values.put("water_length", mojMapBean.getWATER_LENGTH());
        values.put("volume", mojMapBean.getVOLUME());
        values.put("photo_key", mojMapBean.getPHOTO_KEY());
        values.put("sthan", mojMapBean.getSTHAN());

        App.getInstance().getContentResolver().update(DBConstants.MOJMAP_MACHINE_NEW_FORM_CONTENT_URI, values, "id = ?", new String[]{String.valueOf(mojMapBean.getID())});
    }

    public NiyojanPlanningBean getNiyojan(String id) {

        Cursor cursor = App.getInstance().getContentResolver().query(DBConstants.NIYOJAN_PLAAING_NEW_FORM_CONTENT_URI, null,
                "id = ?",
                new String[]{id}, null);

        // Unlike getCropPlanningDetails, this always returns a bean, and a blank one when nothing
        // matches. Callers must test a field such as the ID to tell a found row from no row.
        NiyojanPlanningBean niyojanPlanningBean = new NiyojanPlanningBean();
        if (cursor != null && cursor.getCount() > 0 && cursor.moveToFirst()) {
            do {
                // Rows with a null or empty id are skipped, so they never overwrite data taken
                // from an earlier row. The bean ends up holding the last row that has a non-empty
                // id.
                if (!TextUtils.isEmpty(cursor.getString(cursor.getColumnIndex("id")))) {
                    niyojanPlanningBean.setID(cursor.getString(cursor.getColumnIndex("id")));
                    niyojanPlanningBean.setTYPE(cursor.getString(cursor.getColumnIndex("type")));
                    niyojanPlanningBean.setOWNER_NAME(cursor.getString(cursor.getColumnIndex("owner_name")));
                    niyojanPlanningBean.setUNIT(cursor.getString(cursor.getColumnIndex("unit")));
                    niyojanPlanningBean.setIS_SYNCH(cursor.getString(cursor.getColumnIndex("is_synch")));
                    niyojanPlanningBean.setPHOTO_KEY(cursor.getString(cursor.getColumnIndex("photo_key")));
                    niyojanPlanningBean.setSIGN(cursor.getString(cursor.getColumnIndex("sign")));
                    niyojanPlanningBean.setPLACE(cursor.getString(cursor.getColumnIndex("place")));
                    niyojanPlanningBean.setDATE(cursor.getString(cursor.getColumnIndex("current_date")));
                    niyojanPlanningBean.setTREATMENT(cursor.getString(cursor.getColumnIndex("treatment")));
                    niyojanPlanningBean.setSANDPANI_TYPE(cursor.getString(cursor.getColumnIndex("sandpani_type")));
                    niyojanPlanningBean.setLATITUDE(cursor.getString(cursor.getColumnIndex("latitude")));
                    niyojanPlanningBean.setLONGITUDE(cursor.getString(cursor.getColumnIndex("longitude")));
                    niyojanPlanningBean.setGroupNumber(cursor.getString(cursor.getColumnIndex("groupNumber")));
                }
            } while (cursor.moveToNext());
            cursor.close();
        }

        return niyojanPlanningBean;
    }

    /**
     * Shared row mapper for the MojMap queries. Every column named below must exist in the
     * provider's projection, because getColumnIndex returns -1 for a missing column and the getter
     * is then called with that index. The cursor is closed here only when it had rows.
     */
    private ArrayList<MojMapBean> getMojMapManpowerSaveData(Cursor cursor) {
        ArrayList<MojMapBean> mMojMapManpowerBeans = new ArrayList<>();
        if (cursor != null) {
            if (cursor.getCount() > 0) {

                if (cursor.moveToFirst()) {
                    do {
                        MojMapBean mojMapManpowerBean = new MojMapBean();

                        mojMapManpowerBean.setID(cursor.getString(cursor.getColumnIndex("id")));
                        mojMapManpowerBean.setNAME(cursor.getString(cursor.getColumnIndex("name")));
                        mojMapManpowerBean.setTYPE(cursor.getString(cursor.getColumnIndex("type")));
                        mojMapManpowerBean.setSIGN(cursor.getString(cursor.getColumnIndex("sign")));
                        mojMapManpowerBean.setBANDH_NUMBER(cursor.getString(cursor.getColumnIndex("bandh_number")));
                        mojMapManpowerBean.setBANDH_LENGTH(cursor.getString(cursor.getColumnIndex("bandh_length")));
                        mojMapManpowerBean.setBANDH_HEIGHT(cursor.getString(cursor.getColumnIndex("bandh_height")));
                        mojMapManpowerBean.setWATER_LENGTH(cursor.getString(cursor.getColumnIndex("water_length")));
                        mojMapManpowerBean.setVOLUME(cursor.getString(cursor.getColumnIndex("volume")));
                        mojMapManpowerBean.setBANDH_DEPTH(cursor.getString(cursor.getColumnIndex("bandh_depth")));
                        mojMapManpowerBean.setIS_SYNCH(cursor.getString(cursor.getColumnIndex("is_synch")));
                        mojMapManpowerBean.setDATE(cursor.getString(cursor.getColumnIndex("current_date")));
                        mojMapManpowerBean.setROW_NUMBER(cursor.getString(cursor.getColumnIndex("row_number")));
                        mojMapManpowerBean.setHOLE_NUMBER(cursor.getString(cursor.getColumnIndex("hole_number")));
                        mojMapManpowerBean.setMARKS(cursor.getString(cursor.getColumnIndex("marks")));
                        mojMapManpowerBean.setPHOTO_KEY(cursor.getString(cursor.getColumnIndex("photo_key")));
                        mojMapManpowerBean.setSTHAN(cursor.getString(cursor.getColumnIndex("sthan")));
                        mojMapManpowerBean.setUNIT(cursor.getString(cursor.getColumnIndex("unit")));
                        mojMapManpowerBean.setPLANINGID(cursor.getString(cursor.getColumnIndex("planingid")));
                        mojMapManpowerBean.setTREATMENT(cursor.getString(cursor.getColumnIndex("treatment")));
                        mojMapManpowerBean.setSANDPANI_TYPE(cursor.getString(cursor.getColumnIndex("sandpani_type")));
                        mojMapManpowerBean.setLATITUDE(cursor.getString(cursor.getColumnIndex("latitude")));
                        mojMapManpowerBean.setLONGITUDE(cursor.getString(cursor.getColumnIndex("longitude")));
                        // is_bjswork is the only column read as an int; all the others are read as
                        // strings, whatever type the table stores them as.
                        mojMapManpowerBean.setIS_BJSWORK(cursor.getInt(cursor.getColumnIndex("is_bjswork")));
                        mojMapManpowerBean.setVILLAGE(cursor.getString(cursor.getColumnIndex("village")));

                        // measurement_unit is a separate column from unit above, and each one
                        // fills its own field on the bean.
                        mojMapManpowerBean.setMeasurementUnit(cursor.getString(cursor.getColumnIndex("measurement_unit")));

                        mMojMapManpowerBeans.add(mojMapManpowerBean);
                    } while (cursor.moveToNext());
                }
                cursor.close();
            }
        }

        return mMojMapManpowerBeans;
    }

    //get all niyojan planning entries, newest first
    public ArrayList<NiyojanPlanningBean> getAllNiyojanPlanning() {
        ArrayList<NiyojanPlanningBean> mNiyojanFormArrayList = null;
        // The newest-first order rests on sorting by the id column, so it follows whatever
        // ordering that column's stored values give.
        Cursor cursor = App.getInstance().getContentResolver().query(DBConstants.NIYOJAN_PLAAING_NEW_FORM_CONTENT_URI, null, null, null,
                "id DESC");

        mNiyojanFormArrayList = getPlanningData(cursor);

        return mNiyojanFormArrayList;
    }

    public ArrayList<NiyojanPlanningBean> getAllNiyojanPlanning(String type, String ownerName) {
        ArrayList<NiyojanPlanningBean> mNiyojanFormArrayList = null;

        Cursor cursor = null;

        // Both filters together take priority. An empty string counts the same as null, so a blank
        // owner name together with a type falls through to the type-only query.
        if (type != null && type.length() > 0 && ownerName != null && ownerName.length() > 0) {

            cursor = App.getInstance().getContentResolver().query(DBConstants.NIYOJAN_PLAAING_NEW_FORM_CONTENT_URI, null,
                    "type=? AND owner_name=?", new String[]{type, ownerName},
                    "id DESC");
        } else if ((ownerName != null && ownerName.length() > 0)) {
            // The owner name is checked before the type, so with only one of the two set, exactly
            // one single-column query runs.
            cursor = App.getInstance().getContentResolver().query(DBConstants.NIYOJAN_PLAAING_NEW_FORM_CONTENT_URI, null, "owner_name= ?",
                    new String[]{ownerName}, "id DESC");

        } else if ((type != null && type.length() > 0)) {
            cursor = App.getInstance().getContentResolver().query(DBConstants.NIYOJAN_PLAAING_NEW_FORM_CONTENT_URI, null, "type= ?",
                    new String[]{type}, "id DESC");

        }
        // with neither filter set the cursor stays null
        mNiyojanFormArrayList = getPlanningData(cursor);

        return mNiyojanFormArrayList;
    }

    public ArrayList<NiyojanPlanningBean> getDistinctNiyojanPlanning() {
        ArrayList<NiyojanPlanningBean> mNiyojanFormArrayList = null;
        // the selection closes the WHERE parenthesis early to append a GROUP BY on type
        Cursor cursor = App.getInstance().getContentResolver().query(DBConstants.NIYOJAN_PLAAING_NEW_FORM_CONTENT_URI, null, "type IS NOT NULL) GROUP BY ( type", null, null);

        mNiyojanFormArrayList = getPlanningData(cursor);

        return mNiyojanFormArrayList;
    }

}
