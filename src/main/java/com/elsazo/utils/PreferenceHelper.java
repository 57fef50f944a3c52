/*
 * Keeps the app's session, login and per-module record state in one private SharedPreferences
 * file, reached through a single shared instance from getInstance. Each put method opens an
 * editor, writes one key and calls apply, and each get method reads that key back with a default
 * that differs by type and by key. Two WaterBudgetBean values and a survey-to-owner map are stored
 * as Gson JSON text under their own keys. The generic put, get, getInt and getFloat methods write
 * to the same file as the named accessors, so their keys can collide with the named ones.
 */
package com.elsazo.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.elsazo.modules.waterbudget.models.WaterBudgetBean;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public class PreferenceHelper {

    /**
     * Created by the first getInstance call and never reset in this class, so every later call
     * returns this same object.
     */
    private static PreferenceHelper preferenceHelper;
    /**
     * Shared by the bean methods and by getSurveyWithOwner; putSurveyWithOwner builds its own Gson
     * for writing, which gives the same JSON form.
     */
    private static final Gson gson = new Gson();
    /**
     * Every getter reads from this handle, and every setter opens a new editor on it and commits
     * only its own key.
     */
    private final SharedPreferences app_prefs;
    /**
     * These strings are the keys actually saved on the device. Changing one leaves any value saved
     * under the old string unreadable by these methods.
     */
    private final String NIYOJAN_PLANNING_ID = "niyojan_planning_id";
    private final String NIYOJAN_REPAIR_ID = "niyojan_repair_id";
    private final String MOJMAP_MANPOWER_SAVE_ID = "mojmap_manpower_save_id";
    private final String MOJMAP_MACHINE_SAVE_ID = "mojmap_machine_save_id";
    private final String WATER_SANRACHANA_ID = "water_sanrachana_id";
    private final String MATI_PUNARJIVAN_ID = "mati_punarjivan_id";
    private final String VIHIR_ID = "vihir_id";
    private final String JAL_BACHAT_ID = "jal_bachat_id";
    private final String CROP_PLANNING_ID = "crop_planning_id";
    private final String CLEAN_DRINKING_WATER_ID = "clean_drinking_water_id";
    private final String WATERSHED_PLANNING_ID = "watershed_planning_id";
    private final String VRUKSHA_JUNGALE_ID = "vruksha_jungale_id";
    private final String MEASUREMENT_ID = "measurement_id";
    private final String SURVEY_ID = "survey_id";
    private final String FEEDBACK_ID = "feedback_id";
    private final String ACCOUNT_HOLDER_ID = "account_holder_id";
    private final String DAILY_TRANSACTIONS_ID = "daily_transactions_id";
    private final String ACCESS_TOKEN = "access_token";
    private final String INSTANCE_URL = "instance_url";
    private final String USERNAME = "username";
    private final String LOGINDATE = "logindate";
    private final String PASSWORD = "password";
    private final String V_USERNAME = "village_username";
    private final String V_PASS = "village_pass";

    private final String SHETKARI_USERNAME = "shetkari_username";
    /**
     * The mobile number is saved under the key text shetkari_name, so code that reads that key
     * through get gets the mobile value.
     */
    private final String SHETKARI_MOBILE = "shetkari_name";
    private final String SHETKARI_PASS = "shetkari_pass";

    private final String WATERBUDGETID1 = "waterbudgetid1";
    private final String WATERBUDGETBEAN = "waterbudgetbean";
    private final String WATERBUDGETBEANPROPOSED = "waterbudgetbeanProposed";
    private final String WATERBUDGETID2 = "waterbudgetid2";

    private final String SURVEY_OWNER = "survey_owner_list";
    private final String AADARSH_PANLOT_NIYOJAN_ID = "aadarsh_panlot_niyojan_id";
    private final String TOTALWATERSAVE1 = "totalwatersave1";
    private final String VILLAGEPASSWORD = "villagepassword";
    private final String LOGINAS = "loginas";

    private final String D_JAL_BACHAT_SURVEY_ID = "jal_bachat_survey_id";
    private final String D_JAL_BACHAT_PARAM_ID = "jal_bachat_param_id";
    private final String D_LAST_UPDATED_DATE = "last_updated_date";
    /**
     * Key "version", used by putVersion and getVersion; putAppVersion writes a different literal
     * key.
     */
    private final String Version = "version";
    private final String NEWUPAKRAM_ID = "upakram_id";
    private final String COACHMARK_STATUS = "coachmark_shown";
    private final String MANPOWER_UNIT = "Require_Unit_for_Man_Power_Marks__c";
    private final String LAGVADIKHALIL_KSHETRA = "lagvadikhalil_kshetra__c";
    private final String SANRAKSHIT_KURANKSHETRA_ID = "sanrakshit_kurankshetra_id";
    private final String SEASONAL_CROP_ID = "seasonal_crop_id";
    private final String BUSINESS_ID = "business_id";
    private final String G_FARMING_ID = "group_farming_id";
    private final String VILLAGE_AREA = "village_area";
    private final String RICH_FARMER_DETAILS = "rich_farmer_details";
    private final String VILLAGE_CONSENT_FORM = "village_consent_form";
    private final String VILLAGE_CONSENT_BODY = "village_consent_body";
    private final String FARMER_CONSENT_FORM = "farmer_consent_form";
    private final String VILLAGEREMEM = "villageremem";

    /**
     * Private, so instances come only from getInstance. Only the preferences handle is kept, not
     * the context, and MODE_PRIVATE limits the file to this app.
     */
    private PreferenceHelper(Context context) {
        app_prefs = context.getSharedPreferences("Paani_SharedPref", Context.MODE_PRIVATE);
    }

    /**
     * On the first call the context opens the file; on later calls the argument is ignored and the
     * stored instance is returned, so any context that can open the app's preferences serves.
     */
    public static PreferenceHelper getInstance(Context context) {
        if (preferenceHelper == null) {
            synchronized (PreferenceHelper.class) {
                preferenceHelper = new PreferenceHelper(context);
            }
        }
        return preferenceHelper;
    }

    public void putVersion(String str) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString(Version, str);
        // apply updates the in-memory values at once, so a getter called right after sees them,
        // while the disk write happens in the background and reports no failure.
        editor.apply();
    }

    public void putCoachMarkStatus(boolean b) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putBoolean(COACHMARK_STATUS, b);
        editor.apply();
    }

    /**
     * Stores the text as a float. If Utils.isValidString rejects it, "0.0" is used, giving 0.0f;
     * "2.5" gives 2.5f. Text that passes that check but is not a number makes Float.valueOf throw
     * NumberFormatException before anything is written.
     */
    public void putManPowerUnit(String str) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putFloat(MANPOWER_UNIT, Float.valueOf((!Utils.isValidString(str)) ? "0.0" : str));
        editor.apply();
    }

    /**
     * Returns 0.0f until a value has been stored; the parseFloat call only builds that constant.
     */
    public float getManPowerUnit() {
        return app_prefs.getFloat(MANPOWER_UNIT, Float.parseFloat("0.0"));
    }

    /**
     * Same parsing and fallback as putManPowerUnit, under its own key, so "3" stores 3.0f.
     */
    public void putLagvadikhalilKshetra(String str) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putFloat(LAGVADIKHALIL_KSHETRA, Float.valueOf((!Utils.isValidString(str)) ? "0.0" : str));
        editor.apply();
    }

    /**
     * Returns 0.0f when the key has never been written.
     */
    public float getLagvadikhalilKshetra() {
        return app_prefs.getFloat(LAGVADIKHALIL_KSHETRA, Float.parseFloat("0.0"));
    }

    /**
     * Reads false until putCoachMarkStatus has stored a value.
     */
    public boolean getCoachMarkStatus() {
        return app_prefs.getBoolean(COACHMARK_STATUS, false);
    }

    /**
     * Writes the literal key app_version, not the Version key, so getVersion does not return what
     * this stores.
     */
    public void putAppVersion(String str) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString("app_version", str);
        editor.apply();
    }

    /**
     * Returns an empty string when putVersion has never run.
     */
    public String getVersion() {
        return app_prefs.getString(Version, "");
    }

    /**
     * Kept as text with no number check, so the reader must parse it.
     */
    public void putTotalWaterSave(String str) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString(TOTALWATERSAVE1, str);
        editor.apply();
    }

    public String getTotalWaterSave() {
        return app_prefs.getString(TOTALWATERSAVE1, "");
    }

    /**
     * Key villagepassword is separate from the village_pass key used by putVillagePass, so the two
     * values do not overwrite each other.
     */
    public void putVillagePassword(String str) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString(VILLAGEPASSWORD, str);
        editor.apply();
    }

    public String getVillagePassword() {
        return app_prefs.getString(VILLAGEPASSWORD, "");
    }

    /**
     * Stored as a string, not a boolean; callers compare the text they wrote.
     */
    public void putVillageRemember(String str) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString(VILLAGEREMEM, str);
        editor.apply();
    }

    public String getVillageRemember() {
        return app_prefs.getString(VILLAGEREMEM, "");
    }


    /**
     * Id 2 and id 1 use separate keys and are written independently; setting one leaves the other
     * unchanged.
     */
    public void putWaterBudgetId2(String str) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString(WATERBUDGETID2, str);
        editor.apply();
    }

    public String getWaterBudgetId2() {
        return app_prefs.getString(WATERBUDGETID2, "");
    }

    public void putWaterBudgetId1(String str) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString(WATERBUDGETID1, str);
        editor.apply();
    }

    public String getWaterBudgetId1() {
        return app_prefs.getString(WATERBUDGETID1, "");
    }

    /**
     * Serializes the whole bean to JSON and replaces any earlier one, so fields left unset in the
     * new bean do not keep their earlier stored values.
     */
    public void putWaterBudgetBean(WaterBudgetBean waterBudgetBean) {
        SharedPreferences.Editor editor = app_prefs.edit();
        String beanString = gson.toJson(waterBudgetBean);
        editor.putString(WATERBUDGETBEAN, beanString);
        editor.apply();
    }

    /**
     * Each call deserializes a new object, so changes to it are not saved until it is passed back
     * to putWaterBudgetBean. Returns null when nothing is stored, since the empty default fails
     * Utils.isValidString; text that is not valid JSON for the bean makes Gson throw.
     */
    public WaterBudgetBean getWaterBudgetBean() {
        String beanString = app_prefs.getString(WATERBUDGETBEAN, "");
        if (Utils.isValidString(beanString)) {
            return gson.fromJson(beanString, WaterBudgetBean.class);
        }
        return null;
    }

    /**
     * Uses its own key, so a proposed bean and a current bean can be stored side by side.
     */
    public void putWaterBudgetBeanProposed(WaterBudgetBean waterBudgetBean) {
        SharedPreferences.Editor editor = app_prefs.edit();
        String beanString = gson.toJson(waterBudgetBean);
        editor.putString(WATERBUDGETBEANPROPOSED, beanString);
        editor.apply();
    }

    /**
     * Same read rules as getWaterBudgetBean: null when absent, and a new object on each call.
     */
    public WaterBudgetBean getWaterBudgetBeanProposed() {
        String beanString = app_prefs.getString(WATERBUDGETBEANPROPOSED, "");
        if (Utils.isValidString(beanString)) {
            return gson.fromJson(beanString, WaterBudgetBean.class);
        }
        return null;
    }

    /**
     * An int setter whose getter falls back to 123456789 when nothing is stored.
     */
    public void putWaterSanrachanaId(int id) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putInt(WATER_SANRACHANA_ID, id);
        editor.apply();
    }

    /**
     * Callers get 123456789 rather than 0 when the key is absent.
     */
    public int getWaterSanrachanaId() {
        return app_prefs.getInt(WATER_SANRACHANA_ID, 123456789);
    }

    public void putVihirId(int id) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putInt(VIHIR_ID, id);
        editor.apply();
    }

    /**
     * Unlike most id getters here, this one falls back to -1.
     */
    public int getVihirId() {
        return app_prefs.getInt(VIHIR_ID, -1);
    }

    /**
     * Writes the literal key id, which no named getter here reads; get("id") returns it.
     */
    public void putId(String str) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString("id", str);
        editor.apply();
    }

    /**
     * Stored as plain text under the password key, with getPassword as its reader.
     */
    public void putPassword(String str) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString(PASSWORD, str);
        editor.apply();
    }

    public String getPassword() {
        return app_prefs.getString(PASSWORD, "");
    }

    /**
     * Together with putPassword this holds the main login pair; the village and shetkari pairs use
     * their own keys.
     */
    public void putUsername(String str) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString(USERNAME, str);
        editor.apply();
    }

    public String getUsername() {
        return app_prefs.getString(USERNAME, "");
    }

    public void putFarmerUsername(String str) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString(SHETKARI_USERNAME, str);
        editor.apply();
    }

    public String getFarmerUsername() {
        return app_prefs.getString(SHETKARI_USERNAME, "");
    }

    public void putVillageUsername(String str) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString(V_USERNAME, str);
        editor.apply();
    }

    public String getVillageUsername() {
        return app_prefs.getString(V_USERNAME, "");
    }

    /**
     * Saved under shetkari_name; see the key field above.
     */
    public void putShetkariMobile(String str) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString(SHETKARI_MOBILE, str);
        editor.apply();
    }

    public String getShetkariMobile() {
        return app_prefs.getString(SHETKARI_MOBILE, "");
    }

    /**
     * Key village_pass, separate from villagepassword; the two hold independent values.
     */
    public void putVillagePass(String str) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString(V_PASS, str);
        editor.apply();
    }

    public String getVillagePass() {
        return app_prefs.getString(V_PASS, "");
    }

    /**
     * Stored as plain text under shetkari_pass.
     */
    public void putShetkariPassword(String str) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString(SHETKARI_PASS, str);
        editor.apply();
    }

    public String getShetkariPassword() {
        return app_prefs.getString(SHETKARI_PASS, "");
    }

    /**
     * Stored as given and returned unchanged, with no URL format check.
     */
    public void putInstanceUrl(String str) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString(INSTANCE_URL, str);
        editor.apply();
    }

    public String getInstanceUrl() {
        return app_prefs.getString(INSTANCE_URL, "");
    }

    /**
     * Overwrites any earlier token; getAccessToken returns an empty string until a token is
     * stored.
     */
    public void putAccessToken(String str) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString(ACCESS_TOKEN, str);
        editor.apply();
    }

    public String getAccessToken() {
        return app_prefs.getString(ACCESS_TOKEN, "");
    }

    /**
     * Each module id in this group stores an int and reads back with the same 123456789 default
     * when absent.
     */
    public void putNiyojanPlanningId(int niyojanId) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putInt(NIYOJAN_PLANNING_ID, niyojanId);
        editor.apply();
    }

    public int getNiyojanPlanningId() {
        return app_prefs.getInt(NIYOJAN_PLANNING_ID, 123456789);
    }

    public void putMatiPunarjivanId(int matiPunarjivanId) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putInt(MATI_PUNARJIVAN_ID, matiPunarjivanId);
        editor.apply();
    }

    public int getMatiPunarjivanId() {
        return app_prefs.getInt(MATI_PUNARJIVAN_ID, 123456789);
    }

    public void putJalBachatId(int jalBachatId) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putInt(JAL_BACHAT_ID, jalBachatId);
        editor.apply();
    }

    public int getJalBachatId() {
        return app_prefs.getInt(JAL_BACHAT_ID, 123456789);
    }

    public void putCropPlanningId(int cropPlanningId) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putInt(CROP_PLANNING_ID, cropPlanningId);
        editor.apply();
    }

    public int getCropPlanningId() {
        return app_prefs.getInt(CROP_PLANNING_ID, 123456789);
    }

    /**
     * The getter and setter share WATERSHED_PLANNING_ID, so the order of the two methods in the
     * class has no effect.
     */
    public int getWatershedPlanningId() {
        return app_prefs.getInt(WATERSHED_PLANNING_ID, 123456789);
    }

    public void putWatershedPlanningId(int watershedPlanningId) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putInt(WATERSHED_PLANNING_ID, watershedPlanningId);
        editor.apply();
    }

    public void putNiyojanRepairId(int niyojana_repair_id) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putInt(NIYOJAN_REPAIR_ID, niyojana_repair_id);
        editor.apply();
    }

    public int getNiyojanRepairId() {
        return app_prefs.getInt(NIYOJAN_REPAIR_ID, 123456789);
    }

    /**
     * Setter and getter names differ (Id versus SaveId) but both use MOJMAP_MANPOWER_SAVE_ID.
     */
    public void putMojMapManpowerId(int mojmap_manpower_id) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putInt(MOJMAP_MANPOWER_SAVE_ID, mojmap_manpower_id);
        editor.apply();
    }

    public int getMojMapManpowerSaveId() {
        return app_prefs.getInt(MOJMAP_MANPOWER_SAVE_ID, 123456789);
    }

    /**
     * Pairs with getMojMapMachineSaveId through MOJMAP_MACHINE_SAVE_ID.
     */
    public void putMojMapMachineId(int mojmap_machine_id) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putInt(MOJMAP_MACHINE_SAVE_ID, mojmap_machine_id);
        editor.apply();
    }

    public int getMojMapMachineSaveId() {
        return app_prefs.getInt(MOJMAP_MACHINE_SAVE_ID, 123456789);
    }

    public void putMeasurementId(int measurement_id) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putInt(MEASUREMENT_ID, measurement_id);
        editor.apply();
    }

    public int getMeasurementId() {
        return app_prefs.getInt(MEASUREMENT_ID, 123456789);
    }

    /**
     * Key text upakram_id, readable through getUpakramId.
     */
    public void putUpakramId(int upakram_id) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putInt(NEWUPAKRAM_ID, upakram_id);
        editor.apply();
    }

    public int getUpakramId() {
        return app_prefs.getInt(NEWUPAKRAM_ID, 123456789);
    }

    public void putSurveyId(int survey_id) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putInt(SURVEY_ID, survey_id);
        editor.apply();
    }

    public int getSurveyId() {
        return app_prefs.getInt(SURVEY_ID, 123456789);
    }

    /**
     * Pairs with getFeedbackId, which returns 123456789 when nothing is stored.
     */
    public void putFeedBackId(int id) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putInt(FEEDBACK_ID, id);
        editor.apply();
    }

    public int getFeedbackId() {
        return app_prefs.getInt(FEEDBACK_ID, 123456789);
    }

    /**
     * Saved as text with no format check; getLoginDate returns it exactly as given.
     */
    public void putLoginDate(String loginDate) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString(LOGINDATE, loginDate);
        editor.apply();
    }

    public String getLoginDate() {
        return app_prefs.getString(LOGINDATE, "");
    }

    /**
     * Any string is accepted; readers compare it with the text that was written.
     */
    public void putLoginAs(String loginAs) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString(LOGINAS, loginAs);
        editor.apply();
    }

    public String getLoginAs() {
        return app_prefs.getString(LOGINAS, "");
    }

    /**
     * Writes a boolean under a literal key that no getter in this class reads, and none of the
     * generic getters here returns a boolean.
     */
    public void putIsAllVillageInfoFilled(boolean isVllageInfoFilled) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putBoolean("gavabaddal_mahiti_filled", isVllageInfoFilled);
        editor.apply();
    }

    /**
     * Writes to the same file as the named keys, so passing a key such as username replaces that
     * stored value.
     */
    public void put(String key, String value) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString(key, value);
        editor.apply();
    }

    /**
     * Unlike the named string getters, this returns null, not an empty string, when the key is
     * absent.
     */
    public String get(String key) {
        return app_prefs.getString(key, null);
    }

    /**
     * Merges instead of replacing: with {a=x} stored, passing {a=y, b=z} saves {a=y, b=z}. Keys
     * already in the argument overwrite stored ones, and stored keys that are absent from it are
     * kept.
     */
    public void putSurveyWithOwner(Map<String, String> surveyList) {
        Map<String, String> surveys = getSurveyWithOwner();
        // getSurveyWithOwner returns null before the first save, so a new map is needed before
        // putAll.
        if (surveys == null) {
            surveys = new HashMap<>();
        }
        surveys.putAll(surveyList);
        String surveysStr = new Gson().toJson(surveys);
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString(SURVEY_OWNER, surveysStr);
        editor.apply();
    }

    /**
     * With nothing stored, surveysStr is null and Gson returns null for it. The TypeToken subclass
     * keeps the HashMap<String, String> type so Gson builds a map of strings, not a raw map.
     */
    public Map<String, String> getSurveyWithOwner() {
        String surveysStr = app_prefs.getString(SURVEY_OWNER, null);
        Type type = new TypeToken<HashMap<String, String>>() {
        }.getType();
        return gson.fromJson(surveysStr, type);
    }

    /**
     * Stored as a string, while most other module ids in this class are ints.
     */
    public void putAadarshPanlotId(String aadarashPanlotId) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString(AADARSH_PANLOT_NIYOJAN_ID, aadarashPanlotId);
        editor.apply();
    }

    public String getAadarshPanlotId() {
        return app_prefs.getString(AADARSH_PANLOT_NIYOJAN_ID, "");
    }

    /**
     * Paired with getVrukshJungleRecord, which has a different name but uses the same
     * VRUKSHA_JUNGALE_ID key.
     */
    public void putVrukshJungleRecordId(int vruksh_jungle_id) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putInt(VRUKSHA_JUNGALE_ID, vruksh_jungle_id);
        editor.apply();
    }

    public int getVrukshJungleRecord() {
        return app_prefs.getInt(VRUKSHA_JUNGALE_ID, 123456789);
    }

    /**
     * Stored as one string and returned unchanged by getJalBachatParamId.
     */
    public void putJalBachatParamId(String params) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString(D_JAL_BACHAT_PARAM_ID, params);
        editor.apply();
    }

    public String getJalBachatParamId() {
        return app_prefs.getString(D_JAL_BACHAT_PARAM_ID, "");
    }

    /**
     * String id under jal_bachat_survey_id, separate from the int SURVEY_ID key.
     */
    public void putJBSurveyId(String jb_survey_id) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString(D_JAL_BACHAT_SURVEY_ID, jb_survey_id);
        editor.apply();
    }


    public String getJBSurveyId() {
        return app_prefs.getString(D_JAL_BACHAT_SURVEY_ID, "");
    }

    public void putJBLastUpdatedDate(String jb_last_updated_date) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString(D_LAST_UPDATED_DATE, jb_last_updated_date);
        editor.apply();
    }


    /**
     * Returns a fixed default date string instead of an empty string, so callers always get text
     * in date form.
     */
    public String getJBLastUpdatedDate() {
        return app_prefs.getString(D_LAST_UPDATED_DATE, "1970-01-01");
    }


    /**
     * Stores an int. SharedPreferences throws ClassCastException when a key is read as a different
     * type, so put("k", "5") followed by getInt("k") fails.
     */
    public void put(String key, int value) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    /**
     * Returns 0 when the key is absent, unlike the named id getters, which use 123456789.
     */
    public int getInt(String key) {
        return app_prefs.getInt(key, 0);
    }

    /**
     * Float overload; for example, a key written by putManPowerUnit can also be read through
     * getFloat.
     */
    public void put(String key, float value) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putFloat(key, value);
        editor.apply();
    }

    /**
     * Returns 0.0f when the key is absent.
     */
    public float getFloat(String key) {
        return app_prefs.getFloat(key, 0.0f);
    }


    /**
     * Reads SANRAKSHIT_KURANKSHETRA_ID, which putSanrakshitKurankshetraRecordId writes, with the
     * 123456789 default.
     */
    public int getSanrakshitKurankshetraRecord() {
        return app_prefs.getInt(SANRAKSHIT_KURANKSHETRA_ID, 123456789);
    }

    public void putSanrakshitKurankshetraRecordId(int sanrakshit_kurankshetra_id) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putInt(SANRAKSHIT_KURANKSHETRA_ID, sanrakshit_kurankshetra_id);
        editor.apply();
    }

    /**
     * Int id under clean_drinking_water_id, read back by getCleanDrinkingWaterId.
     */
    public void putCleanDrinkingWaterId(int wateraddId) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putInt(CLEAN_DRINKING_WATER_ID, wateraddId);
        editor.apply();
    }

    public int getCleanDrinkingWaterId() {
        return app_prefs.getInt(CLEAN_DRINKING_WATER_ID, 123456789);
    }

    /**
     * Account holder and daily transaction ids use separate int keys with the same default.
     */
    public void putAccountHolderId(int accountId) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putInt(ACCOUNT_HOLDER_ID, accountId);
        editor.apply();
    }

    public int getAccountHolderId() {
        return app_prefs.getInt(ACCOUNT_HOLDER_ID, 123456789);
    }

    public void putDailyTransactionsId(int transactionId) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putInt(DAILY_TRANSACTIONS_ID, transactionId);
        editor.apply();
    }

    public int getDailyTransactionsId() {
        return app_prefs.getInt(DAILY_TRANSACTIONS_ID, 123456789);
    }

    /**
     * Seasonal crop and business ids are strings, so their getters return an empty string when
     * unset.
     */
    public void putSeasonalCropId(String cropId) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString(SEASONAL_CROP_ID, cropId);
        editor.apply();
    }

    public String getSeasonalCropId() {
        return app_prefs.getString(SEASONAL_CROP_ID, "");
    }

    public void putBusinessId(String businessId) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString(BUSINESS_ID, businessId);
        editor.apply();
    }

    public String getBusinessId() {
        return app_prefs.getString(BUSINESS_ID, "");
    }

    /**
     * Group farming id is an int, with the 123456789 default when absent.
     */
    public void putGroupFarmingId(int g_farming_id) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putInt(G_FARMING_ID, g_farming_id);
        editor.apply();
    }

    public int getGroupFarmingId() {
        return app_prefs.getInt(G_FARMING_ID, 123456789);
    }

    /**
     * Stored as one string; the format is set by the caller that writes it.
     */
    public String getRichFarmerDetails() {
        return app_prefs.getString(RICH_FARMER_DETAILS, "");
    }

    public void putRichFarmerDetails(String details) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString(RICH_FARMER_DETAILS, details);
        editor.apply();
    }

    public void putVillageArea(String details) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString(VILLAGE_AREA, details);
        editor.apply();
    }

    /**
     * Returns the string "0", not an empty string, when no area is stored.
     */
    public String getVillageArea() {
        return app_prefs.getString(VILLAGE_AREA, "0");
    }

    /**
     * The consent flags are strings, and each getter returns an empty string until its setter has
     * run.
     */
    public void putVillageConsentFlag(String details) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString(VILLAGE_CONSENT_FORM, details);
        editor.apply();
    }

    public String getVillageConsentFlag() {
        return app_prefs.getString(VILLAGE_CONSENT_FORM, "");
    }

    /**
     * The consent body uses its own key, separate from the village consent flag.
     */
    public void putVillageConsentBody(String details) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString(VILLAGE_CONSENT_BODY, details);
        editor.apply();
    }

    public String getVillageConsentBody() {
        return app_prefs.getString(VILLAGE_CONSENT_BODY, "");
    }

    /**
     * The farmer consent flag is kept apart from the village consent flag, so setting one leaves
     * the other as it was.
     */
    public void putFarmerConsentFlag(String details) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString(FARMER_CONSENT_FORM, details);
        editor.apply();
    }

    public String getFarmerConsentFlag() {
        return app_prefs.getString(FARMER_CONSENT_FORM, "");
    }

}
