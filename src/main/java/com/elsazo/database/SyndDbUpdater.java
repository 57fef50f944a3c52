/*
 * Writes edited local records back into the app's content-provider tables, with one public method
 * per form type. Each method copies a model bean's fields into a ContentValues map under fixed
 * column names. It then calls update on the App singleton's content resolver, passing a selection
 * with one ? placeholder that picks the row. The class holds no state and needs no call order, so
 * each call is a standalone update. Every public method except updateVillage takes the target
 * row's key as a separate string; updateVillage reads the key from the bean itself.
 */
package com.elsazo.database;

import android.content.ContentValues;

import com.elsazo.App;
import com.elsazo.model.MeasurementDetailsBean;
import com.elsazo.model.VillageBean;
import com.elsazo.modules.banding.models.BandingMojmaapBean;
import com.elsazo.modules.feedbackform.models.FeedbackBean;
import com.elsazo.modules.moj.models.MojMapBean;
import com.elsazo.modules.moj.models.MojMapCompostPitsBean;
import com.elsazo.modules.moj.models.MojMapSoilTestingBean;
import com.elsazo.modules.moj.models.MojMapWaterSaveBean;
import com.elsazo.modules.niyojan.models.NiyojanPlanningBean;
import com.elsazo.modules.niyojan.models.NiyojanRepairBean;
import com.elsazo.modules.survey.models.SurveyBean;
import com.elsazo.modules.upakram.models.NewUpakramBean;

/**
 * Has no fields, so an instance can be shared or created per call; each method fetches the content
 * resolver afresh from the App singleton when it runs.
 */
public class SyndDbUpdater {


    /**
     * Does nothing; no setup is needed before any update method is called.
     */
    public SyndDbUpdater() {
    }

    /**
     * Finds the row by the bean's own village ID rather than a separate key argument, and the map
     * from getVillageValues writes that same ID back into village_id, so the row keeps its key.
     * The row count that update returns is dropped here, as in every method of this class, so
     * callers get no sign of whether any row matched.
     */
    public void updateVillage(VillageBean villageBean) {
        // The ID is turned into text and bound to the single ? placeholder through the
        // selection-argument array, so its value is never spliced into the selection string
        // itself.
        App.getInstance().getContentResolver().update(DBConstants.VILLAGE_NEW_FORM_CONTENT_URI, getVillageValues(villageBean), "village_id = ?", new String[]{String.valueOf(villageBean.getVillage_ID())});
    }


    /**
     * Rewrites the planning row whose id column equals the id argument. The bean's own ID is also
     * written into that id column, so if the bean's ID differs from the argument, the row ends up
     * keyed by the bean's value after the update.
     */
    public void updateNiyojanPlanning(NiyojanPlanningBean planningBean, String id) {

        ContentValues values = new ContentValues();
        values.put("id", planningBean.getID());
        values.put("type", planningBean.getTYPE());
        values.put("owner_name", planningBean.getOWNER_NAME());
        values.put("unit", planningBean.getUNIT());
        values.put("sign", planningBean.getSIGN());
        values.put("is_synch", planningBean.getIS_SYNCH());
        values.put("photo_key", planningBean.getPHOTO_KEY());
        values.put("sandpani_type", planningBean.getSANDPANI_TYPE());
        // The four unit columns take their values from the bean's sandpani sub-type getters, and
        // the column names do not follow the getter names, so each pair has to be checked by hand
        // when either side is renamed.
        values.put("shoshkhaddaUnit", planningBean.getSANDPANI_TYPE_SHOSKHADDA());
        values.put("parasbaghUnit", planningBean.getSANDPANI_TYPE_PARAS());
        values.put("publicParasbaghUnit", planningBean.getSANDPANI_TYPE_PUBLIC_PARAS());
        values.put("collectiveShoshkhaddaUnit", planningBean.getSANDPANI_TYPE_PUBLIC_SHOSKHADDA());
        values.put("place", planningBean.getPLACE());
        values.put("treatment", planningBean.getTREATMENT());
        values.put("latitude", planningBean.getLATITUDE());
        values.put("longitude", planningBean.getLONGITUDE());
        // The bean's date is stored under current_date, the same column name used by the repair,
        // compost-pit, soil-testing, moj-map and village updates.
        values.put("current_date", planningBean.getDATE());

        // If id is null, String.valueOf returns the text "null", which is then bound as the
        // argument and matches only a row whose id holds that text.
        App.getInstance().getContentResolver().update(DBConstants.NIYOJAN_PLAAING_NEW_FORM_CONTENT_URI, values, "id = ?", new String[]{String.valueOf(id)});
    }

    /**
     * Unlike most forms here, the repair row is found by its repair_id column, so the id argument
     * must be a repair ID. The bean's repair ID is also written into repair_id, so the row is
     * rekeyed whenever the two values differ.
     */
    public void updateNiyojanRepairForm(NiyojanRepairBean niyojanRepairBean, String id) {

        ContentValues values = new ContentValues();
        values.put("repair_id", niyojanRepairBean.getREPAIR_ID());
        values.put("repair_owner", niyojanRepairBean.getREPAIR_OWNER());
        values.put("repair_owner_name", niyojanRepairBean.getREPAIR_OWNER_NAME());
        values.put("repair_typename", niyojanRepairBean.getREPAIR_TYPENAME());
        values.put("repair_typedrawback", niyojanRepairBean.getREPAIR_TYPEDRAWBACK());
        values.put("is_synch", niyojanRepairBean.getIS_SYNCH());
        values.put("repair_place", niyojanRepairBean.getREPAIR_PLACE());
        values.put("repair_done", niyojanRepairBean.getREPAIR_DONE());
        values.put("current_date", niyojanRepairBean.getDATE());
        // The repair row stores two coordinate pairs in separate column pairs: one from the bean's
        // NIYOJAN getters and one from its MOJMAP getters.
        values.put("niyojanlatitude", niyojanRepairBean.getNIYOJAN_LAT());
        values.put("niyojanlongitude", niyojanRepairBean.getNIYOJAN_LNG());
        values.put("mojmaplatitude", niyojanRepairBean.getMOJMAP_LAT());
        values.put("mojmaplongitude", niyojanRepairBean.getMOJMAP_LNG());
        values.put("is_bjswork", niyojanRepairBean.getIs_BJSWORK());
        values.put("repair_village", niyojanRepairBean.getREPAIR_VILLAGE());
        values.put("survey_id", niyojanRepairBean.getSurveyId());

        App.getInstance().getContentResolver().update(DBConstants.NIYOJAN_REPAIR_NEW_FORM_CONTENT_URI, values, "repair_id = ?", new String[]{String.valueOf(id)});
    }


    /**
     * The row is matched on the id column, but the bean's key goes into compostpits_id and the map
     * has no id entry. The matched row therefore keeps its id even when the bean's compost-pit ID
     * differs from the argument.
     */
    public void updateCompostpits(MojMapCompostPitsBean compostPitsBean, String id) {

        ContentValues values = new ContentValues();
        values.put("compostpits_id", compostPitsBean.getCompostPits_ID());
        values.put("compostpits_area", compostPitsBean.getCompostPits_Area());
        values.put("compostpits_count", compostPitsBean.getCompostPits_Count());
        values.put("compostpits_owner", compostPitsBean.getCompostPits_Owner());
        values.put("is_synch", compostPitsBean.getIS_SYNCH());
        values.put("current_date", compostPitsBean.getDATE());

        // The compost-pit URI decides which provider table receives the update. A getter that
        // returns null writes SQL NULL into its column instead of leaving the old value in place.
        App.getInstance().getContentResolver().update(DBConstants.MOJMAP_COMPOSTPITS_NEW_FORM_CONTENT_URI, values, "id = ?", new String[]{String.valueOf(id)});

    }

    /**
     * Same shape as the compost-pit update: the row is matched on id, while the bean's key is
     * written to soiltesting_id and the id column itself is left unchanged.
     */
    public void updateSoilTesting(MojMapSoilTestingBean soilTestingBean, String id) {

        ContentValues values = new ContentValues();
        values.put("soiltesting_id", soilTestingBean.getSoilTesting_ID());
        values.put("soiltesting_area", soilTestingBean.getSoilTesting_Area());
        values.put("soiltesting_count", soilTestingBean.getSoilTesting_Count());
        values.put("soiltesting_owner", soilTestingBean.getSoilTesting_Owner());
        values.put("is_synch", soilTestingBean.getIS_SYNCH());
        values.put("current_date", soilTestingBean.getDATE());

        // Only the URI and the column prefix differ from the compost-pit update, so a column added
        // to one of these two forms is not picked up by the other.
        App.getInstance().getContentResolver().update(DBConstants.MOJMAP_SOIL_TESTING_NEW_FORM_CONTENT_URI, values, "id = ?", new String[]{String.valueOf(id)});

    }


    /**
     * The bean is a MojMapBean despite the parameter's name. Its 25 fields are copied into 25
     * columns, including the id column, which takes the bean's ID, so the row found by the id
     * argument is rekeyed when the two differ.
     */
    public void updateMojMapManpowerSave(MojMapBean soilTestingBean, String id) {

        ContentValues values = new ContentValues();
        values.put("id", soilTestingBean.getID());
        values.put("name", soilTestingBean.getNAME());
        values.put("row_number", soilTestingBean.getROW_NUMBER());
        values.put("hole_number", soilTestingBean.getHOLE_NUMBER());
        values.put("type", soilTestingBean.getTYPE());
        values.put("bandh_depth", soilTestingBean.getBANDH_DEPTH());
        values.put("bandh_height", soilTestingBean.getBANDH_HEIGHT());
        values.put("bandh_length", soilTestingBean.getBANDH_LENGTH());
        values.put("bandh_number", soilTestingBean.getBANDH_NUMBER());
        values.put("sign", soilTestingBean.getSIGN());
        values.put("current_date", soilTestingBean.getDATE());
        values.put("is_synch", soilTestingBean.getIS_SYNCH());
        values.put("marks", soilTestingBean.getMARKS());
        values.put("water_length", soilTestingBean.getWATER_LENGTH());
        values.put("volume", soilTestingBean.getVOLUME());
        values.put("photo_key", soilTestingBean.getPHOTO_KEY());
        values.put("unit", soilTestingBean.getUNIT());
        values.put("planingid", soilTestingBean.getPLANINGID());
        values.put("treatment", soilTestingBean.getTREATMENT());
        values.put("sandpani_type", soilTestingBean.getSANDPANI_TYPE());
        values.put("latitude", soilTestingBean.getLATITUDE());
        values.put("longitude", soilTestingBean.getLONGITUDE());
        values.put("is_bjswork", soilTestingBean.getIS_BJSWORK());
        values.put("village", soilTestingBean.getVILLAGE());
        values.put("sthan", soilTestingBean.getSTHAN());

        // The whole map is written in one update call, so every listed column of the matched row
        // is replaced, including those whose getter returned null.
        App.getInstance().getContentResolver().update(DBConstants.MOJMAP_MANPOWER_NEW_FORM_CONTENT_URI, values, "id = ?", new String[]{String.valueOf(id)});

    }

    /**
     * Each sinchan measure is copied twice: once under its plain column and once under a niyojit_
     * prefix from a separate getter. The two sets are independent columns, and neither is derived
     * from the other here.
     */
    public void updateMojMapWaterSave(MojMapWaterSaveBean mojMapWaterSaveBean, String id) {

        ContentValues values = new ContentValues();
        values.put("id", mojMapWaterSaveBean.getID());
        values.put("name", mojMapWaterSaveBean.getNAME());
        values.put("area1", mojMapWaterSaveBean.getAREA1());
        values.put("area2", mojMapWaterSaveBean.getAREA2());
        values.put("thibak_sinchan", mojMapWaterSaveBean.getTHIBAK_SINCHAN());
        values.put("tushar_sinchan", mojMapWaterSaveBean.getTUSHAR_SINCHAN());
        values.put("malching_sinchan", mojMapWaterSaveBean.getMALCHING_SINCHAN());
        values.put("shednet_sinchan", mojMapWaterSaveBean.getSHEDNET_SINCHAN());
        values.put("harit_sinchan", mojMapWaterSaveBean.getHARIT_SINCHAN());
        values.put("bbf_sinchan", mojMapWaterSaveBean.getBBF_SINCHAN());
        values.put("current_date", mojMapWaterSaveBean.getDATE());
        values.put("is_synch", mojMapWaterSaveBean.getIS_SYNCH());
        values.put("treatment", mojMapWaterSaveBean.getTREATMENT());
        values.put("photo_key", mojMapWaterSaveBean.getPHOTO_KEY());
        values.put("niyojit_thibak_sinchan", mojMapWaterSaveBean.getNIYOJIT_THIBAK_SINCHAN());
        values.put("niyojit_tushar_sinchan", mojMapWaterSaveBean.getNIYOJIT_TUSHAR_SINCHAN());
        values.put("niyojit_malching_sinchan", mojMapWaterSaveBean.getNIYOJIT_MALCHING_SINCHAN());
        values.put("niyojit_shednet_sinchan", mojMapWaterSaveBean.getNIYOJIT_SHEDNET_SINCHAN());
        values.put("niyojit_harit_sinchan", mojMapWaterSaveBean.getNIYOJIT_HARIT_SINCHAN());
        values.put("niyojit_bbf_sinchan", mojMapWaterSaveBean.getNIYOJIT_BBF_SINCHAN());
        // As in the planning update, the row is found by the id argument while the id column is
        // overwritten with the bean's ID.
        App.getInstance().getContentResolver().update(DBConstants.NIYOJAN_WTAER_SAVE_NEW_FORM_CONTENT_URI, values, "id = ?", new String[]{String.valueOf(id)});

    }

    /**
     * Feedback columns use capitalised names such as Village, User_Name and Date, unlike the
     * lowercase current_date used by the earlier forms. Only is_synch keeps the shared lowercase
     * name.
     */
    public void updateFeedback(FeedbackBean feedbackBean, String id) {

        ContentValues values = new ContentValues();
        // The row is matched by the id parameter (the old id) and takes the bean's id, which the
        // sync sets to the server's id for a record saved under a local id.
        values.put("id", feedbackBean.getID());
        values.put("Village", feedbackBean.getFEEDBACK_VILLAGE_ID());
        values.put("User_Name", feedbackBean.getFEEDBACK_NAME());
        values.put("User_MobileNumber", feedbackBean.getFEEDBACK_MOBILENUMBER());
        values.put("Taluka_Name", feedbackBean.getFEEDBACK_TALUKANAME());
        values.put("Training_Center", feedbackBean.getFEEDBACK_TRAININGCENTER());
        values.put("Answer_1", feedbackBean.getFEEDBACK_ANS1());
        values.put("Answer_2", feedbackBean.getFEEDBACK_ANS2());
        values.put("Answer_3", feedbackBean.getFEEDBACK_ANS3());
        values.put("Answer_4", feedbackBean.getFEEDBACK_ANS4());
        values.put("Answer_5", feedbackBean.getFEEDBACK_ANS5());
        values.put("Date", feedbackBean.getFEEDBACK_DATE());
        values.put("is_synch", feedbackBean.getFEEDBACK_IS_SYNC());

        // If no row's id equals the argument, nothing is written and no error is raised, because
        // the returned count is ignored.
        App.getInstance().getContentResolver().update(DBConstants.FEEDBACK_CONTENT_URI, values, "id = ?", new String[]{String.valueOf(id)});
    }

    /**
     * Location is stored as one LangLath value from getTreatment_LATLONG rather than as separate
     * latitude and longitude columns. Length, breadth, depth and water storage each get their own
     * column.
     */
    public void updateSurvey(SurveyBean SurveyBean, String id) {

        ContentValues values = new ContentValues();
        values.put("id", SurveyBean.getID());
        values.put("Village", SurveyBean.getVillage_id());
        values.put("UpacharcheNaav", SurveyBean.getTreatment());
        values.put("sthan", SurveyBean.getSthan());
        values.put("mojmaplatitude", SurveyBean.getTreatment_no());
        values.put("lambi", SurveyBean.getTreatment_LENGTH());
        values.put("rundi", SurveyBean.getTreatment_Breadth());
        values.put("Kholi", SurveyBean.getTreatment_Depth());
        values.put("PaaniSatha", SurveyBean.getTreatment_WaterStorage());
        values.put("LangLath", SurveyBean.getTreatment_LATLONG());
        values.put("Photo", SurveyBean.getTreatment_Photo());
        values.put("Current_Condition", SurveyBean.getCurrent_StructureCondition());
        values.put("Failure_Reason", SurveyBean.getFailureReason());
        values.put("Niyojan_Id", SurveyBean.getNiyojanId());
        values.put("is_synch", SurveyBean.getIS_SYNCH());

        // The bean's ID is written into the id column of the row found by the argument, so the
        // row's key follows the bean.
        App.getInstance().getContentResolver().update(DBConstants.SURVEY_CONTENT_URI, values, "id = ?", new String[]{String.valueOf(id)});
    }

    /**
     * Unlike the planning, feedback, survey and measurement updates, this method writes the id
     * argument itself into the id column and reads no ID from the bean. The matched row therefore
     * always keeps its existing key.
     */
    public void updateNewUpakram(NewUpakramBean newUpakramBean, String id) {

        ContentValues values = new ContentValues();
        values.put("id", id);
        values.put("Village", newUpakramBean.getNEWUPAKRAM_VILLAGE_ID());
        values.put("Upakram_Name", newUpakramBean.getNEWUPAKRAM_NAME());
        values.put("Upakram_Description", newUpakramBean.getNEWUPAKRAM_DESCRIPTION());
        // The three photos are stored in three separate columns, one per getter, so a fourth photo
        // would need both a new getter and a new column.
        values.put("Photo_1", newUpakramBean.getNEWUPAKRAM_PHOTO1());
        values.put("Photo_2", newUpakramBean.getNEWUPAKRAM_PHOTO2());
        values.put("Photo_3", newUpakramBean.getNEWUPAKRAM_PHOTO3());
        values.put("Latitude", newUpakramBean.getNEWUPAKRAM_LAT());
        values.put("Longitude", newUpakramBean.getNEWUPAKRAM_LONG());
        values.put("is_synch", newUpakramBean.getNEWUPAKRAM_IS_SYNC());
        values.put("is_bjswork", newUpakramBean.getIs_BJSWORK());

        // The same id is used for the selection and for the value written, so this update changes
        // every column except the key.
        App.getInstance().getContentResolver().update(DBConstants.NEWUPAKRAM_CONTENT_URI, values, "id = ?", new String[]{String.valueOf(id)});
    }

    /**
     * Five practices are stored as paired columns, with the value during the comparison period
     * under the _After name and the earlier value under the _Before name. For example,
     * Thibak_After and Thibak_Before come from the DURING and BEFORE getters respectively.
     */
    public void updateMeasurmentSave(MeasurementDetailsBean measurementDetailsBean, String id) {

        ContentValues values = new ContentValues();
        values.put("id", measurementDetailsBean.getID());
        values.put("Village", measurementDetailsBean.getMEASUREMENT_VILLAGE_ID());
        values.put("Shetkari_Name", measurementDetailsBean.getMEASUREMENT_SHETKARINAME());
        values.put("Survey_Number", measurementDetailsBean.getMEASUREMENT_SRNO());
        values.put("Area_Under_Rabbi", measurementDetailsBean.getMEASUREMENT_AREA());
        values.put("JAArea", measurementDetailsBean.getMEASUREMENT_WATERSAVED_AREA());
        values.put("Thibak_After", measurementDetailsBean.getMEASUREMENT_DURING_COMP_THIBAK());
        values.put("Tushar_After", measurementDetailsBean.getMEASUREMENT_DURING_COMP_TUSHAR());
        values.put("Mulching_After", measurementDetailsBean.getMEASUREMENT_DURING_COMP_MULCHING_PAPER());
        values.put("BBF_After", measurementDetailsBean.getMEASUREMENT_DURING_COMP_BBF());
        values.put("Biomass_Mulching_After", measurementDetailsBean.getMEASUREMENT_DURING_COMP_BIOMASS());
        values.put("Thibak_Before", measurementDetailsBean.getMEASUREMENT_BEFORE_COMP_THIBAK());
        values.put("Tushar_Before", measurementDetailsBean.getMEASUREMENT_BEFORE_COMP_TUSHAR());
        values.put("Mulching_Before", measurementDetailsBean.getMEASUREMENT_BEFORE_COMP_MULCHING_PAPER());
        values.put("BBF_Before", measurementDetailsBean.getMEASUREMENT_BEFORE_COMP_BBF());
        values.put("Biomass_Mulching_Before", measurementDetailsBean.getMEASUREMENT_BEFORE_COMP_BIOMASS());
        values.put("Soil_Testing_Done", measurementDetailsBean.getMEASUREMENT_IS_SOIL_TESTING_DONE());
        values.put("Soil_Type_Tested_Count", measurementDetailsBean.getMEASUREMENT_SOIL_TYPES_TESTED_COUNT());
        values.put("Soil_Testing_Count", measurementDetailsBean.getMEASUREMENT_SOIL_TESTED_AMOUNT());
        values.put("Compost_Pit_Type", measurementDetailsBean.getMEASUREMENT_COMPOST_PIT_TYPE());
        // CPArea holds the value that belongs to the compost-pit type written to Compost_Pit_Type
        // just above, so the two columns are meant to be read together.
        values.put("CPArea", measurementDetailsBean.getMEASUREMENT_COMPOST_PIT_TYPE_VALUE());
        values.put("Photo", measurementDetailsBean.getMEASUREMENT_PHOTO());
        values.put("is_synch", measurementDetailsBean.getIS_SYNCH());
        // The bean's ID goes into the id column of the row matched by the argument, so the row is
        // rekeyed when the two differ.
        App.getInstance().getContentResolver().update(DBConstants.MEASUREMENT_CONTENT_URI, values, "id = ?", new String[]{String.valueOf(id)});
    }

    /**
     * Builds the full village column map for updateVillage. It only reads the bean and has no side
     * effects, so calling it twice gives two separate, equal maps.
     */
    private ContentValues getVillageValues(VillageBean villageBean) {
        ContentValues values = new ContentValues();
        // This is the same value that updateVillage binds in its selection, so the key column is
        // rewritten unchanged.
        values.put("village_id", villageBean.getVillage_ID());
        values.put("village_village_name", villageBean.getVillage_village_name());
        values.put("village_grampanchayat_name", villageBean.getVillage_grampanchayat_name());
        values.put("village_district_name", villageBean.getVillage_district_name());
        values.put("village_taluka_name", villageBean.getVillage_taluka_name());
        values.put("village_population", villageBean.getVillage_population());
        values.put("village_area", villageBean.getVillage_area());
        values.put("village_account_count", villageBean.getVillage_account_count());
        values.put("village_village_kharip_land", villageBean.getVillage_Village_kharip_land());
        values.put("village_village_rabii_land", villageBean.getVillage_Village_rabii_land());
        values.put("village_sarpanch_name", villageBean.getVillage_sarpanch_name());
        values.put("village_sarpanch_number", villageBean.getVillage_sarpanch_number());
        values.put("village_gramsevak_name", villageBean.getVillage_gramsevak_name());
        values.put("village_gramsevak_number", villageBean.getVillage_gramsevak_number());
        values.put("village_gramsevak_mail", villageBean.getVillage_gramsevak_mail());
        values.put("village_gramsstha1_name", villageBean.getVillage_gramsstha1_name());
        values.put("village_gramsstha1_number", villageBean.getVillage_gramsstha1_number());
        values.put("village_gramsstha1_mail", villageBean.getVillage_gramsstha1_mail());
        values.put("village_gramsstha2_name", villageBean.getVillage_gramsstha2_name());
        values.put("village_gramsstha2_number", villageBean.getVillage_gramsstha2_number());
        values.put("village_gramsstha2_mail", villageBean.getVillage_gramsstha2_mail());
        values.put("village_gramsstha3_name", villageBean.getVillage_gramsstha3_name());
        values.put("village_gramsstha3_number", villageBean.getVillage_gramsstha3_number());
        values.put("village_gramsstha3_mail", villageBean.getVillage_gramsstha3_mail());
        values.put("village_gramsstha4_name", villageBean.getVillage_gramsstha4_name());
        values.put("village_gramsstha4_number", villageBean.getVillage_gramsstha4_number());
        values.put("village_gramsstha4_mail", villageBean.getVillage_gramsstha4_mail());
        values.put("village_gramsstha5_name", villageBean.getVillage_gramsstha5_name());
        values.put("village_gramsstha5_number", villageBean.getVillage_gramsstha5_number());
        values.put("village_gramsstha5_mail", villageBean.getVillage_gramsstha5_mail());
        values.put("village_gramsstha1_name", villageBean.getVillage_gramsstha1_name());
        values.put("village_lagvadikhalil_kshetra", villageBean.getVillageLagvadikhalilKshetra());
        values.put("Total_account_holders", villageBean.getTotalFarmerAccountHolders());

        // Five cobo link columns, with suffixes k, r, u, b and k2, each read from its own getter.
        // The dashboard link block below uses the same five suffixes in the same order.
        values.put("village_cobo_link_k", villageBean.getKharipCoboLink());
        values.put("village_cobo_link_r", villageBean.getRabbiCoboLink());
        values.put("village_cobo_link_u", villageBean.getUnhaliCoboLink());
        values.put("village_cobo_link_b", villageBean.getBarmahiCoboLink());
        values.put("village_cobo_link_k2", villageBean.getKharip2021CoboLink());

        values.put("village_dashboard_link_k", villageBean.getKharipDashboardLink());
        values.put("village_dashboard_link_r", villageBean.getRabbiDashboardLink());
        values.put("village_dashboard_link_u", villageBean.getUnhaliDashboardLink());
        values.put("village_dashboard_link_b", villageBean.getBarmahiDashboardLink());
        values.put("village_dashboard_link_k2", villageBean.getKharip2021DashboardLink());

        // is_synch and current_date use the same column names as the other form updates in this
        // class.
        values.put("is_synch", villageBean.getIs_Synch());
        values.put("current_date", villageBean.getVillage_date());

        // For each of the five gramsstha slots, the ID and supervisor flag sit beside the name,
        // number and mail written above. Slot n therefore spans five columns that all carry the
        // digit n in their names.
        values.put("village_gramsstha1_id", villageBean.getVillage_gramsstha1_id());
        values.put("village_gramsstha1_is_supervisor", villageBean.getVillage_gramsstha1_is_supervisor());
        values.put("village_gramsstha2_id", villageBean.getVillage_gramsstha2_id());
        values.put("village_gramsstha2_is_supervisor", villageBean.getVillage_gramsstha2_is_supervisor());
        values.put("village_gramsstha3_id", villageBean.getVillage_gramsstha3_id());
        values.put("village_gramsstha3_is_supervisor", villageBean.getVillage_gramsstha3_is_supervisor());
        values.put("village_gramsstha4_id", villageBean.getVillage_gramsstha4_id());
        values.put("village_gramsstha4_is_supervisor", villageBean.getVillage_gramsstha4_is_supervisor());
        values.put("village_gramsstha5_id", villageBean.getVillage_gramsstha5_id());
        values.put("village_gramsstha5_is_supervisor", villageBean.getVillage_gramsstha5_is_supervisor());

        values.put("village_responsible_name", villageBean.getVillage_responsible_name());
        values.put("village_responsible_number", villageBean.getVillage_responsible_number());
        values.put("village_family_count", villageBean.getVillage_family_count());
        values.put("village_is_visit", villageBean.getVillage_Is_Visit());
        values.put("village_training_date", villageBean.getVillage_Training_Date());
        values.put("village_training_centre_name", villageBean.getVillage_Training_Centre_Name());
        values.put("village_coordinator_name", villageBean.getVillage_coordinator_name());
        values.put("village_coordinator_number", villageBean.getVillage_coordinator_number());

        values.put("village_wellcount", villageBean.getWellCount());
        values.put("village_boretubewellcount", villageBean.getBoreTubewellCount());
        values.put("village_coordinator_name_2", villageBean.getVillage_coordinator_name_2());
        values.put("village_coordinator_number_2", villageBean.getVillage_coordinator_number_2());
        values.put("village_coordinator_name_3", villageBean.getVillage_coordinator_name_3());
        values.put("village_coordinator_number_3", villageBean.getVillage_coordinator_number_3());

        values.put("village_grampanchat_Or_MahsuliGaon", villageBean.getVillage_grampanchat_Or_MahsuliGaon());
        values.put("village_paristiti_kashi_aahe", villageBean.getVillage_paristiti_kashi_aahe());
        // There are nine prashikshanarthi slots, each spread across three columns: the name here,
        // then the number and gender in the two blocks below. The column names put the digit last,
        // as in number_1, while the getters put it first, as in _1_mobile.
        values.put("village_prashikshanarthi_1", villageBean.getVillage_prashikshanarthi_1());
        values.put("village_prashikshanarthi_2", villageBean.getVillage_prashikshanarthi_2());
        values.put("village_prashikshanarthi_3", villageBean.getVillage_prashikshanarthi_3());
        values.put("village_prashikshanarthi_4", villageBean.getVillage_prashikshanarthi_4());
        values.put("village_prashikshanarthi_5", villageBean.getVillage_prashikshanarthi_5());
        values.put("village_prashikshanarthi_6", villageBean.getVillage_prashikshanarthi_6());
        values.put("village_prashikshanarthi_7", villageBean.getVillage_prashikshanarthi_7());
        values.put("village_prashikshanarthi_8", villageBean.getVillage_prashikshanarthi_8());
        values.put("village_prashikshanarthi_9", villageBean.getVillage_prashikshanarthi_9());

        values.put("village_prashikshanarthi_number_1", villageBean.getVillage_prashikshanarthi_1_mobile());
        values.put("village_prashikshanarthi_number_2", villageBean.getVillage_prashikshanarthi_2_mobile());
        values.put("village_prashikshanarthi_number_3", villageBean.getVillage_prashikshanarthi_3_mobile());
        values.put("village_prashikshanarthi_number_4", villageBean.getVillage_prashikshanarthi_4_mobile());
        values.put("village_prashikshanarthi_number_5", villageBean.getVillage_prashikshanarthi_5_mobile());
        values.put("village_prashikshanarthi_number_6", villageBean.getVillage_prashikshanarthi_6_mobile());
        values.put("village_prashikshanarthi_number_7", villageBean.getVillage_prashikshanarthi_7_mobile());
        values.put("village_prashikshanarthi_number_8", villageBean.getVillage_prashikshanarthi_8_mobile());
        values.put("village_prashikshanarthi_number_9", villageBean.getVillage_prashikshanarthi_9_mobile());

        values.put("village_prashikshanarthi_gender_1", villageBean.getVillage_prashikshanarthi_1_gender());
        values.put("village_prashikshanarthi_gender_2", villageBean.getVillage_prashikshanarthi_2_gender());
        values.put("village_prashikshanarthi_gender_3", villageBean.getVillage_prashikshanarthi_3_gender());
        values.put("village_prashikshanarthi_gender_4", villageBean.getVillage_prashikshanarthi_4_gender());
        values.put("village_prashikshanarthi_gender_5", villageBean.getVillage_prashikshanarthi_5_gender());
        values.put("village_prashikshanarthi_gender_6", villageBean.getVillage_prashikshanarthi_6_gender());
        values.put("village_prashikshanarthi_gender_7", villageBean.getVillage_prashikshanarthi_7_gender());
        values.put("village_prashikshanarthi_gender_8", villageBean.getVillage_prashikshanarthi_8_gender());
        values.put("village_prashikshanarthi_gender_9", villageBean.getVillage_prashikshanarthi_9_gender());

        // There are two adhikari slots, each with name, number and post columns, following the
        // same digit-last column naming as the prashikshanarthi columns.
        values.put("village_adhikari_1", villageBean.getVillage_adhikari_1());
        values.put("village_adhikari_2", villageBean.getVillage_adhikari_2());

        values.put("village_adhikari_number_1", villageBean.getVillage_adhikari_1_mobile());
        values.put("village_adhikari_number_2", villageBean.getVillage_adhikari_2_mobile());

        values.put("village_adhikari_post_1", villageBean.getVillage_adhikari_1_post());
        values.put("village_adhikari_post_2", villageBean.getVillage_adhikari_2_post());

        // A new map is built on every call, so the caller owns the returned instance and can
        // change it freely.
        return values;
    }

    /**
     * Column mapping is left to the bean's toContentValues, so the columns written are whatever
     * that method returns. The selection still matches the id column against the id argument, as
     * in the other methods.
     */
    public void updateBandingMojmaap(BandingMojmaapBean bandingMojmaapBean, String id) {
        ContentValues values = bandingMojmaapBean.toContentValues();
        // If the map from toContentValues includes an id entry, the matched row's key is
        // overwritten with it; otherwise the key is left as it was.
        App.getInstance().getContentResolver().update(DBConstants.BANDING_MOJMAP_CONTENT_URI, values, "id = ?", new String[]{String.valueOf(id)});
    }
}
