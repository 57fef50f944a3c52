package com.elsazo.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;
import com.elsazo.App;
import com.elsazo.modules.questionnaire.models.QuestionnaireBean;
import com.elsazo.modules.sanrakshitkurankshetra.models.SanrakshitKurankshetraBean;
import com.elsazo.modules.waterbudget.models.WaterBudgetPike;
import com.elsazo.modules.waterbudget.models.WaterBudgetSancharana;
import com.elsazo.modules.waterbudget.models.WaterBudgetVihir;
import com.elsazo.utils.Utils;

import java.util.ArrayList;

/**
 * Reads and writes the app's tables through the ContentResolver and the DBConstants URIs. Count
 * methods return 0 and list methods return an empty list when nothing matches; none of them
 * returns null.
 */
public class DatabaseHandler {

    /**
     * Counts every row in the table, with no filter.
     */
    public int getCntNewUpakram() {
        Cursor cursor = App.getInstance().getContentResolver().query(DBConstants.NEWUPAKRAM_CONTENT_URI, null, null, null, null);
        int cnt = 0;

        if (cursor != null && cursor.getCount() > 0) {
            cnt = cursor.getCount();
            cursor.close();
        }

        return cnt;
    }

    /**
     * QUESTIONNAIRE
     **/
    public ArrayList<QuestionnaireBean> getAllQuestion(int from) {
        // Returns only the questions stored for this jal_sandharan_position value.
        Cursor cursor = App.getInstance().getContentResolver().query(DBConstants.QUESTIONNAIRE_CONTENT_URI, null,
                "jal_sandharan_position = ?", new String[]{String.valueOf(from)}, null);

        if (cursor != null && cursor.getCount() > 0) {
            return getQuestionnaireData(cursor);
        }
        return new ArrayList<>();
    }

    /**
     * Reads every row into a bean and closes the cursor, so the caller must not use the cursor
     * afterwards.
     */
    private ArrayList<QuestionnaireBean> getQuestionnaireData(Cursor cursor) {
        ArrayList<QuestionnaireBean> lstQuestionBeans = new ArrayList<QuestionnaireBean>();

        if (cursor != null && cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                do {
                    QuestionnaireBean popQuestionBean = new QuestionnaireBean();
                    // id, right_anwser and jal_sandharan_position are read as text and parsed with
                    // Integer.parseInt. A null or non-integer value in any of them throws
                    // NumberFormatException and the whole read fails.
                    popQuestionBean.setId(Integer.parseInt(cursor.getString(cursor.getColumnIndex("id"))));
                    popQuestionBean.setQuestion(cursor.getString(cursor.getColumnIndex("question")));
                    popQuestionBean.setAnwser1(cursor.getString(cursor.getColumnIndex("anwser1")));
                    popQuestionBean.setAnwser2(cursor.getString(cursor.getColumnIndex("anwser2")));
                    popQuestionBean.setAnwser3(cursor.getString(cursor.getColumnIndex("anwser3")));
                    popQuestionBean.setAnwser4(cursor.getString(cursor.getColumnIndex("anwser4")));
                    popQuestionBean.setRight_anwser(Integer.parseInt(cursor.getString(cursor.getColumnIndex("right_anwser"))));
                    popQuestionBean.setJal_sandharan_position(Integer.parseInt(cursor.getString(cursor.getColumnIndex("jal_sandharan_position"))));
                    lstQuestionBeans.add(popQuestionBean);
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
        return lstQuestionBeans;
    }

    public void deleteAllQuestion() {
        App.getInstance().getContentResolver().delete(DBConstants.QUESTIONNAIRE_CONTENT_URI, null, null);
    }

    public void addQuestion(QuestionnaireBean mQuestionBean) {
        ContentValues values = new ContentValues();
        // Unlike addWaterSancharana, the id here is taken from the bean.
        values.put("id", mQuestionBean.getId());
        values.put("question", mQuestionBean.getQuestion());
        values.put("anwser1", mQuestionBean.getAnwser1());
        values.put("anwser2", mQuestionBean.getAnwser2());
        values.put("anwser3", mQuestionBean.getAnwser3());
        values.put("anwser4", mQuestionBean.getAnwser4());
        values.put("right_anwser", mQuestionBean.getRight_anwser());
        values.put("jal_sandharan_position", mQuestionBean.getJal_sandharan_position());

        App.getInstance().getContentResolver().insert(DBConstants.QUESTIONNAIRE_CONTENT_URI, values);
    }

    /**
     * MOJMAP
     **/
    public int getCntMojMapManopower(String treatment) {
        // The filter is on the type column. String.valueOf turns a null argument into the text
        // "null", so a null treatment matches only rows whose type is literally "null".
        Cursor cursor = App.getInstance().getContentResolver().query(DBConstants.MOJMAP_MANPOWER_NEW_FORM_CONTENT_URI,
                new String[]{"unit"}, "type= ?", new String[]{String.valueOf(treatment)}, null);
        int cnt = 0;

        if (cursor != null && cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                do {
                    if (!TextUtils.isEmpty(cursor.getString(0))) {
                        // Each unit value is parsed as a double and truncated toward zero before
                        // it is added. So "2.9" adds 2, and two rows of "1.5" total 2, not 3.
                        // Empty or null units are skipped; non-numeric text throws
                        // NumberFormatException.
                        Double value = Double.parseDouble(cursor.getString(0));
                        int dataInt = value.intValue();
                        cnt = cnt + dataInt;
                    }
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
        return cnt;
    }

    public int getCntMeasurementSoilTesting() {
        // Matches only rows whose Soil_Testing_Done equals the text "true".
        Cursor cursor = App.getInstance().getContentResolver().query(DBConstants.MEASUREMENT_CONTENT_URI, null, "Soil_Testing_Done = ?", new String[]{"true"}, null);
        int cnt = 0;

        if (cursor != null && cursor.getCount() > 0) {
            cnt = cursor.getCount();
            cursor.close();
        }

        return cnt;

    }

    public int getCntMojMapRepair() {
        // Matches only rows whose repair_done equals "1". getCntMojMapRepairNiyojan counts every
        // row of the same table, so its result is at least this one.
        Cursor cursor = App.getInstance().getContentResolver().query(DBConstants.NIYOJAN_REPAIR_NEW_FORM_CONTENT_URI,
                null, "repair_done = ?", new String[]{"1"}, null);
        int cnt = 0;

        if (cursor != null && cursor.getCount() > 0) {
            cnt = cursor.getCount();
            cursor.close();
        }

        return cnt;
    }

    /**
     * Counts every row in the table, whatever its repair_done value.
     */
    public int getCntMojMapRepairNiyojan() {
        Cursor cursor = App.getInstance().getContentResolver().query(DBConstants.NIYOJAN_REPAIR_NEW_FORM_CONTENT_URI, null,
                null, null, null);
        int cnt = 0;

        if (cursor != null && cursor.getCount() > 0) {
            cnt = cursor.getCount();
            cursor.close();
        }

        return cnt;
    }

    /**
     * Filters on type only. The two-argument overload also requires treatment to match, so its
     * count is never larger for the same type.
     */
    public int getCntMojMapManopowerSave(String Treatment_name) {
        Cursor cursor = App.getInstance().getContentResolver().query(DBConstants.MOJMAP_MANPOWER_NEW_FORM_CONTENT_URI, null,
                "type = ?", new String[]{Treatment_name}, null);

        int cnt = 0;

        if (cursor != null && cursor.getCount() > 0) {
            cnt = cursor.getCount();
            cursor.close();
        }
        return cnt;
    }

    public int getCntMojMapManopowerSave(String Treatment_name, String type_name) {
        Cursor cursor = App.getInstance().getContentResolver().query(DBConstants.MOJMAP_MANPOWER_NEW_FORM_CONTENT_URI, null,
                "treatment= ? AND type= ?", new String[]{Treatment_name, type_name}, null);
        int cnt = 0;

        if (cursor != null && cursor.getCount() > 0) {
            cnt = cursor.getCount();
            cursor.close();
        }
        return cnt;
    }

    public Double getTotalWaterMojMap() {
        // Boxed Double so the total can be returned directly; it is 0.0 when there are no rows.
        Double water_value = 0.0;
        Cursor cursor = App.getInstance().getContentResolver().query(DBConstants.MEASUREMENT_CONTENT_URI,
                new String[]{"JAArea"}, null, null, null);

        if (cursor != null && cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                do {
                    if (!TextUtils.isEmpty(cursor.getString(0))) {
                        // Sums JAArea as a double; empty or null values are skipped and
                        // non-numeric text throws. For example, "1.5" and "2.25" give 3.75.
                        Double value = Double.parseDouble(cursor.getString(0));
                        water_value = water_value + value;
                    }
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
        return water_value;
    }

    public int getCntMeasurementCompostPits() {
        // Rows whose CPArea is the empty string or the text "0.0" are excluded. Under SQL rules a
        // NULL CPArea also fails both != tests, so those rows are left out too.
        Cursor cursor = App.getInstance().getContentResolver().query(DBConstants.MEASUREMENT_CONTENT_URI, new String[]{"Compost_Pit_Type"},
                "CPArea!= ? AND CPArea!= ?", new String[]{"", "0.0"}, null);
        // This is a weighted count, not a row count. For example, two rows of the ten-weight types
        // plus three other rows give 2*10 + 3 = 23. Compost_Pit_Type must be non-null in every
        // selected row, because equalsIgnoreCase is called on it.
        int count = 0;

        if (cursor != null && cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                do {
                    // bio-dynamic and NADEP pits count ten each, any other pit counts one
                    if (cursor.getString(cursor.getColumnIndex("Compost_Pit_Type")).equalsIgnoreCase("\u092c\u093e\u092f\u094b-\u0921\u093e\u092f\u0928\u093e\u093f\u092e\u0915 \u0916\u0921\u094d\u0921\u0947") || cursor.getString(cursor.getColumnIndex("Compost_Pit_Type")).equalsIgnoreCase("\u0928\u093e\u0921\u0947\u092a"))
                        count += 10;
                    else
                        count++;
                } while (cursor.moveToNext());
            }
            cursor.close();
        }

        return count;
    }

    /**
     * WATER BUDGET
     **/

    public ArrayList<WaterBudgetSancharana> getAllWaterSancharana(String from) {
        Cursor cursor = App.getInstance().getContentResolver().query(DBConstants.WATER_SANCHARANA_FORM_CONTENT_URI, null,
                "fromWaterBudget = ?", new String[]{from}, null);

        if (cursor != null && cursor.getCount() > 0) {
            return getWaterSancharanaData(cursor);
        }
        return new ArrayList<>();

    }

    /**
     * Shared reader for getAllWaterSancharana. It closes the cursor after reading.
     */
    private ArrayList<WaterBudgetSancharana> getWaterSancharanaData(Cursor cursor) {
        ArrayList<WaterBudgetSancharana> lstWaterBudgetSancharana = new ArrayList<>();

        if (cursor != null && cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                do {
                    WaterBudgetSancharana popWaterBudgetSancharana = new WaterBudgetSancharana();
                    popWaterBudgetSancharana.setTYPE(cursor.getString(cursor.getColumnIndex("type")));
                    popWaterBudgetSancharana.setCOUNT(cursor.getString(cursor.getColumnIndex("count")));
                    popWaterBudgetSancharana.setCAPACITY(cursor.getString(cursor.getColumnIndex("capacity")));
                    popWaterBudgetSancharana.setSTORAGE(cursor.getString(cursor.getColumnIndex("storage")));
                    popWaterBudgetSancharana.setFROM(cursor.getString(cursor.getColumnIndex("fromWaterBudget")));
                    popWaterBudgetSancharana.setIS_SYNCH(cursor.getString(cursor.getColumnIndex("is_synch")));
                    popWaterBudgetSancharana.setDATE(cursor.getString(cursor.getColumnIndex("current_date")));
                    popWaterBudgetSancharana.setNAME(cursor.getString(cursor.getColumnIndex("name")));
                    lstWaterBudgetSancharana.add(popWaterBudgetSancharana);
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
        return lstWaterBudgetSancharana;
    }

    /**
     * Reads the same columns as getWaterSancharanaData plus section.
     */
    private ArrayList<WaterBudgetPike> getPikeData(Cursor cursor) {
        ArrayList<WaterBudgetPike> lstWaterBudgetSancharana = new ArrayList<>();

        if (cursor != null && cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                do {
                    WaterBudgetPike popWaterBudgetSancharana = new WaterBudgetPike();
                    popWaterBudgetSancharana.setTYPE(cursor.getString(cursor.getColumnIndex("type")));
                    popWaterBudgetSancharana.setCOUNT(cursor.getString(cursor.getColumnIndex("count")));
                    popWaterBudgetSancharana.setCAPACITY(cursor.getString(cursor.getColumnIndex("capacity")));
                    popWaterBudgetSancharana.setSTORAGE(cursor.getString(cursor.getColumnIndex("storage")));
                    popWaterBudgetSancharana.setFROM(cursor.getString(cursor.getColumnIndex("fromWaterBudget")));
                    popWaterBudgetSancharana.setIS_SYNCH(cursor.getString(cursor.getColumnIndex("is_synch")));
                    popWaterBudgetSancharana.setDATE(cursor.getString(cursor.getColumnIndex("current_date")));
                    popWaterBudgetSancharana.setNAME(cursor.getString(cursor.getColumnIndex("name")));
                    popWaterBudgetSancharana.setSECTION(cursor.getString(cursor.getColumnIndex("section")));
                    lstWaterBudgetSancharana.add(popWaterBudgetSancharana);
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
        return lstWaterBudgetSancharana;
    }

    /**
     * Reads farmer_name_location, water_level, fromWaterBudget, is_synch and current_date. It
     * closes the cursor after reading.
     */
    private ArrayList<WaterBudgetVihir> getVihirData(Cursor cursor) {
        ArrayList<WaterBudgetVihir> lstWaterBudgetVihir = new ArrayList<>();

        if (cursor != null && cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                do {
                    WaterBudgetVihir popWaterBudgetSancharana = new WaterBudgetVihir();
                    popWaterBudgetSancharana.setFARMER_NAME_LOCATION(cursor.getString(cursor.getColumnIndex("farmer_name_location")));
                    popWaterBudgetSancharana.setWATER_LEVEL(cursor.getString(cursor.getColumnIndex("water_level")));
                    popWaterBudgetSancharana.setFROM(cursor.getString(cursor.getColumnIndex("fromWaterBudget")));
                    popWaterBudgetSancharana.setIS_SYNCH(cursor.getString(cursor.getColumnIndex("is_synch")));
                    popWaterBudgetSancharana.setDATE(cursor.getString(cursor.getColumnIndex("current_date")));
                    lstWaterBudgetVihir.add(popWaterBudgetSancharana);
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
        return lstWaterBudgetVihir;
    }

    public ArrayList<WaterBudgetPike> getAllWaterPike(String from) {
        Cursor cursor = App.getInstance().getContentResolver().query(DBConstants.WATER_PIKE_FORM_CONTENT_URI, null,
                "fromWaterBudget = ?", new String[]{from}, null);

        if (cursor != null && cursor.getCount() > 0) {
            return getPikeData(cursor);
        }

        return new ArrayList<>();

    }

    public ArrayList<WaterBudgetVihir> getAllVihir(String from) {
        Cursor cursor = App.getInstance().getContentResolver().query(DBConstants.VIHIR_FORM_CONTENT_URI, null,
                "fromWaterBudget = ?", new String[]{from}, null);

        if (cursor != null && cursor.getCount() > 0) {
            return getVihirData(cursor);
        }

        return new ArrayList<>();
    }

    /**
     * SURVEY
     **/
    public int getCntSurveyTreatment(String treatment) {
        // Counts the rows whose UpacharcheNaav equals the given treatment.
        Cursor cursor = App.getInstance().getContentResolver().query(DBConstants.SURVEY_CONTENT_URI, null, "UpacharcheNaav" +
                " = ?", new String[]{treatment}, null);
        int cnt = 0;
        if (cursor != null && cursor.getCount() > 0) {
            cnt = cursor.getCount();
            cursor.close();
        }
        return cnt;
    }

    public float getVolumeMojMapManopower(String type) {
        float value = 0;
        // When type fails Utils.isValidString, no query runs and 0 is returned.
        if (Utils.isValidString(type)) {
            Cursor cursor = App.getInstance().getContentResolver().query(DBConstants.MOJMAP_MANPOWER_NEW_FORM_CONTENT_URI,
                    new String[]{"volume"}, "type = ?", new String[]{type}, null);

            if (cursor != null && cursor.getCount() > 0) {
                if (cursor.moveToFirst()) {
                    do {
                        // Only non-empty volume text is added; non-numeric text throws
                        // NumberFormatException. The sum is a float, so large or many-decimal
                        // totals lose precision.
                        if (Utils.isValidString(cursor.getString(0)) && !cursor.getString(0).equalsIgnoreCase("")) {
                            value = value + Float.parseFloat(cursor.getString(0));
                        }
                    } while (cursor.moveToNext());
                }
                cursor.close();
            }
        }

        return value;
    }

    /**
     * Same sum as getVolumeMojMapManopower, but filtered on the treatment column instead of type.
     */
    public float getMojmapManPowerVolume(String treatment) {
        float value = 0;
        if (Utils.isValidString(treatment)) {
            Cursor cursor = App.getInstance().getContentResolver().query(DBConstants.MOJMAP_MANPOWER_NEW_FORM_CONTENT_URI,
                    new String[]{"volume"}, "treatment = ?", new String[]{treatment}, null);

            if (cursor != null && cursor.getCount() > 0) {
                if (cursor.moveToFirst()) {
                    do {
                        if (Utils.isValidString(cursor.getString(0)) && !cursor.getString(0).equalsIgnoreCase("")) {
                            value = value + Float.parseFloat(cursor.getString(0));
                        }
                    } while (cursor.moveToNext());
                }
                cursor.close();
            }
        }
        return value;
    }

    /**
     * Deletes only the rows stored under this from value; the no-argument overload clears the
     * whole table.
     */
    public void deleteAllWaterBudgetSancharana(String from) {
        App.getInstance().getContentResolver().delete(DBConstants.WATER_SANCHARANA_FORM_CONTENT_URI,
                "fromWaterBudget = ?", new String[]{from});
    }

    public void deleteAllWaterBudgetSancharana() {
        App.getInstance().getContentResolver().delete(DBConstants.WATER_SANCHARANA_FORM_CONTENT_URI, null, null);
    }

    public void addWaterSancharana(WaterBudgetSancharana mWaterSancharana, String from) {

        ContentValues values = new ContentValues();
        // Every row gets the same empty id. Rows are grouped by fromWaterBudget, which is how
        // getAllWaterSancharana(from) and deleteAllWaterBudgetSancharana(from) find them.
        values.put("id", "");
        values.put("count", mWaterSancharana.getCOUNT());
        values.put("storage", mWaterSancharana.getSTORAGE());
        values.put("capacity", mWaterSancharana.getCAPACITY());
        values.put("type", mWaterSancharana.getTYPE());
        values.put("fromWaterBudget", from);
        values.put("is_synch", mWaterSancharana.getIS_SYNCH());
        values.put("current_date", mWaterSancharana.getDATE());
        values.put("name", mWaterSancharana.getNAME());
        App.getInstance().getContentResolver().insert(DBConstants.WATER_SANCHARANA_FORM_CONTENT_URI, values);

    }

    /**
     * Deletes only the rows stored under this from value; the no-argument overload clears the
     * whole table.
     */
    public void deleteAllWaterBudgetPike(String from) {
        App.getInstance().getContentResolver().delete(DBConstants.WATER_PIKE_FORM_CONTENT_URI, "fromWaterBudget" +
                " = ?", new String[]{from});
    }

    public void deleteAllWaterBudgetPike() {
        App.getInstance().getContentResolver().delete(DBConstants.WATER_PIKE_FORM_CONTENT_URI, null, null);
    }

    public void deleteAllVihir(String from) {
        App.getInstance().getContentResolver().delete(DBConstants.VIHIR_FORM_CONTENT_URI, "fromWaterBudget" +
                " = ?", new String[]{from});
    }

    /**
     * SANRAKSHIT KURANKSHETRA
     **/
    public int getSanrakshitKurankshetraPendingCount() {
        // "Pending" means is_synch equals the text "false". The stored value is whatever
        // addSanrakshitKurankshetraRecord copied from the bean, so any other spelling is not
        // counted.
        Cursor cursor = App.getInstance().getContentResolver().query(DBConstants.SANRAKSHIT_KURANKSHETRA_CONTENT_URI,
                null, "is_synch = ?", new String[]{"false"}, null);
        int cnt = 0;

        if (cursor != null && cursor.getCount() > 0) {
            cnt = cursor.getCount();
            cursor.close();
        }
        return cnt;
    }

    public void addSanrakshitKurankshetraRecord(SanrakshitKurankshetraBean item) {
        ContentValues values = new ContentValues();
        values.put("id", item.getID());
        values.put("is_synch", item.getIS_SYNCH());
        values.put("current_date", item.getDATE());
        values.put("TotalUnits", item.getPlannedTotalUnits());
        values.put("TotalUnits2", item.getPlannedTotalUnitsStage2());
        values.put("TotalUnits3", item.getPlannedTotalUnitsStage3());
        values.put("SurveyNumberOfTheField", item.getSurveyNumberOfTheField());
        values.put("MeadowLand", item.getMeadowLand());
        values.put("latitude", item.getLATITUDE());
        values.put("longitude", item.getLONGITUDE());

        App.getInstance().getContentResolver().insert(DBConstants.SANRAKSHIT_KURANKSHETRA_CONTENT_URI, values);
    }

    private ArrayList<SanrakshitKurankshetraBean> getSanrakshitKurankshetraData(Cursor cursor) {
        ArrayList<SanrakshitKurankshetraBean> lstBean = new ArrayList<>();
        // Any exception while reading is printed, and the beans built before it are still
        // returned.
        try {
            if (cursor != null && cursor.getCount() > 0) {
                if (cursor.moveToFirst()) {
                    do {
                        SanrakshitKurankshetraBean bean = new SanrakshitKurankshetraBean();
                        bean.setID(cursor.getString(cursor.getColumnIndex("id")));
                        bean.setIS_SYNCH(cursor.getString(cursor.getColumnIndex("is_synch")));
                        bean.setDATE(cursor.getString(cursor.getColumnIndex("current_date")));
                        bean.setLATITUDE(cursor.getString(cursor.getColumnIndex("latitude")));
                        bean.setLONGITUDE(cursor.getString(cursor.getColumnIndex("longitude")));
                        bean.setPlannedTotalUnits(cursor.getString(cursor.getColumnIndex("TotalUnits")));
                        bean.setPlannedTotalUnitsStage2(cursor.getString(cursor.getColumnIndex("TotalUnits2")));
                        bean.setPlannedTotalUnitsStage3(cursor.getString(cursor.getColumnIndex("TotalUnits3")));
                        bean.setSurveyNumberOfTheField(cursor.getString(cursor.getColumnIndex("SurveyNumberOfTheField")));
                        bean.setMeadowLand(cursor.getString(cursor.getColumnIndex("MeadowLand")));

                        lstBean.add(bean);
                    } while (cursor.moveToNext());
                }
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return lstBean;
    }

    public ArrayList<SanrakshitKurankshetraBean> getAllPendingSanrakshitKurankshetraRecord() {
        // Pending rows come back in descending id order.
        Cursor cursor = App.getInstance().getContentResolver().query(DBConstants.SANRAKSHIT_KURANKSHETRA_CONTENT_URI, null,
                "is_synch = ?", new String[]{"false"}, "id DESC");

        return getSanrakshitKurankshetraData(cursor);
    }

    public void deleteSanrakshitKurankshetraRecord(SanrakshitKurankshetraBean bean) {
        // The id is matched as text; String.valueOf makes a null id the text "null".
        App.getInstance().getContentResolver().delete(DBConstants.SANRAKSHIT_KURANKSHETRA_CONTENT_URI, "id" +
                " = ?", new String[]{String.valueOf(bean.getID())});
    }

}
