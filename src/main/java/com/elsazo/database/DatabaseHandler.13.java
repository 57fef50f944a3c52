package com.elsazo.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;
import com.elsazo.App;
import com.elsazo.modules.banding.models.BandingMojmaapBean;
import com.elsazo.modules.banding.models.BundingMeasurementBean;
import com.elsazo.modules.banding.models.BundingWorkBean;
import com.elsazo.modules.banding.models.NewBundingManualWorkPlanningBean;
import com.elsazo.modules.feedbackform.models.FeedbackBean;
import com.elsazo.modules.jal.vyavasthapan.models.JVQuestionBean;
import com.elsazo.modules.jalsandharan.models.SandpanyacheVyavasthapanSummary;
import com.elsazo.modules.niyojan.models.NiyojanPlanningBean;
import com.elsazo.modules.niyojan.models.NiyojanRepairBean;
import com.elsazo.modules.survey.models.SurveyBean;
import com.elsazo.modules.waterbudget.models.WaterBudgetPike;
import com.elsazo.modules.waterbudget.models.WaterBudgetSancharana;
import com.elsazo.modules.waterbudget.models.WaterBudgetVihir;

import java.util.ArrayList;
import java.util.Collections;

public class DatabaseHandler {

    /**
     * These are string values compared against the is_synch column, where pending rows hold the
     * text 'false'.
     */
    private static final String[] selectionSyncPendingArgs = new String[]{"false"};
    /**
     * These are compared against the is_synced column, where pending rows hold 0. See
     * getPendingRecordsCount for which tables use which column.
     */
    private static final String[] whereSyncPendingArgs = new String[]{"0"};

    private ArrayList<BandingMojmaapBean> getBandingMojmaapData(Cursor cursor) {
        ArrayList<BandingMojmaapBean> beanList = null;
        try {
            // A null or empty cursor gives null, not an empty list. If a row fails to convert, the
            // error is logged and the rows read so far are returned.
            if (cursor != null && cursor.getCount() > 0 && cursor.moveToFirst()) {
                beanList = new ArrayList<>(cursor.getCount());
                do {
                    // BandingMojmaapBean reads the current row itself, so the cursor must stay
                    // positioned here while the bean is built.
                    beanList.add(new BandingMojmaapBean(cursor));
                } while (cursor.moveToNext());
                cursor.close();
            }
        } catch (Exception e) {
            Log.e("DatabaseHandler", "error " + e.getMessage(), e);
        }
        return beanList;
    }

    /**
     * This overload writes into the same water pike table as the WaterBudgetPike overload. The
     * section comes from the argument instead of the bean.
     */
    public void addWaterPike(WaterBudgetSancharana WaterBudget, String section)
    {
        ContentValues bandVossContentValues = new ContentValues();
        // The id is always written as an empty string. Nothing from the bean is used as the key.
        bandVossContentValues.put("id", "");
        bandVossContentValues.put("type", WaterBudget.getTYPE());
        bandVossContentValues.put("count", WaterBudget.getCOUNT());
        bandVossContentValues.put("capacity", WaterBudget.getCAPACITY());
        bandVossContentValues.put("storage", WaterBudget.getSTORAGE());
        bandVossContentValues.put("fromWaterBudget", WaterBudget.getFROM());
        bandVossContentValues.put("is_synch", WaterBudget.getIS_SYNCH());
        bandVossContentValues.put("current_date", WaterBudget.getDATE());
        bandVossContentValues.put("name", WaterBudget.getNAME());
        bandVossContentValues.put("section", section);
        App.getInstance().getContentResolver().insert(DBConstants.WATER_PIKE_FORM_CONTENT_URI,  bandVossContentValues);
    }

    public void addWaterPike(WaterBudgetPike WaterPike)
    {
        ContentValues waterPikeContentValues = new ContentValues();
        // As in the other overload, the id is written empty rather than taken from the bean.
        waterPikeContentValues.put("id", "");
        waterPikeContentValues.put("type", WaterPike.getTYPE());
        waterPikeContentValues.put("count", WaterPike.getCOUNT());
        waterPikeContentValues.put("capacity", WaterPike.getCAPACITY());
        waterPikeContentValues.put("storage", WaterPike.getSTORAGE());
        waterPikeContentValues.put("fromWaterBudget", WaterPike.getFROM());
        waterPikeContentValues.put("is_synch", WaterPike.getIS_SYNCH());
        waterPikeContentValues.put("current_date", WaterPike.getDATE());
        waterPikeContentValues.put("name", WaterPike.getNAME());
        waterPikeContentValues.put("section", WaterPike.getSECTION());
        App.getInstance().getContentResolver().insert( DBConstants.WATER_PIKE_FORM_CONTENT_URI,  waterPikeContentValues);
    }

    public void addVihir(WaterBudgetVihir waterBudgetVihir) {
        ContentValues vihirContentValues = new ContentValues();
        // The id is written empty here too.
        vihirContentValues.put("id", "");
        vihirContentValues.put("farmer_name_location", waterBudgetVihir.getFARMER_NAME_LOCATION());
        vihirContentValues.put("water_level", waterBudgetVihir.getWATER_LEVEL());
        vihirContentValues.put(" FROM ", waterBudgetVihir.getFROM());
        vihirContentValues.put("is_synch", waterBudgetVihir.getIS_SYNCH());
        vihirContentValues.put("current_date", waterBudgetVihir.getDATE());

        App.getInstance().getContentResolver().insert( DBConstants.VIHIR_FORM_CONTENT_URI ,  vihirContentValues);
    }

    public ArrayList<SurveyBean> getAllSurvey() {
        Cursor cursor = App.getInstance().getContentResolver().query(DBConstants.SURVEY_CONTENT_URI, null, null, null, "id DESC");
        return getSurveyData(cursor);
    }

    public void deleteSurvey(SurveyBean survey) {
        App.getInstance().getContentResolver().delete(DBConstants.SURVEY_CONTENT_URI, "id = ?",
                new String[] { survey.getID() });
    }

    public int getAllPendingSurveyRecords() {
        int pendingSurveyRecords = 0;
        // The returned value is the number of matching rows. It is 0 when the cursor is null or
        // empty.
        Cursor cursor = App.getInstance().getContentResolver().query(DBConstants.SURVEY_CONTENT_URI, null, "is_synch = ?", selectionSyncPendingArgs, null);
        if (cursor != null && cursor.getCount() > 0) {
            pendingSurveyRecords = cursor.getCount();
            cursor.close();
        }
        return pendingSurveyRecords;
    }

    public ArrayList<SurveyBean> getSurvey(String id) {
        // An id lookup still returns a list, which is null when no row matches.
        Cursor cursor = App.getInstance().getContentResolver().query(DBConstants.SURVEY_CONTENT_URI, null, "id = ?",new String[]{id}, "id DESC");
        return getSurveyData(cursor);
    }

    public void deleteNiyojanRepairData(NiyojanRepairBean repairBean) {
        // This deletes by repair_id, the same key updateNiyojanRepairForm uses.
        App.getInstance().getContentResolver().delete(DBConstants.NIYOJAN_REPAIR_NEW_FORM_CONTENT_URI,
                "repair_id = ?",
                new String[]{repairBean.getREPAIR_ID()});
    }

    public void updateNiyojanRepairForm(NiyojanRepairBean repairBean) {
        ContentValues repairContentValues = new ContentValues();
        repairContentValues.put("repair_id", repairBean.getREPAIR_ID());
        repairContentValues.put("repair_owner", repairBean.getREPAIR_OWNER());
        repairContentValues.put("repair_owner_name", repairBean.getREPAIR_OWNER_NAME());
        repairContentValues.put("repair_typename", repairBean.getREPAIR_TYPENAME());
        repairContentValues.put("repair_typedrawback", repairBean.getREPAIR_TYPEDRAWBACK());
        repairContentValues.put("is_synch", repairBean.getIS_SYNCH());
        repairContentValues.put("repair_place", repairBean.getREPAIR_PLACE());
        repairContentValues.put("repair_done", repairBean.getREPAIR_DONE());
        repairContentValues.put("current_date", repairBean.getDATE());
        repairContentValues.put("type", repairBean.getTYPE());
        repairContentValues.put("niyojanlatitude", repairBean.getNIYOJAN_LAT());
        repairContentValues.put("niyojanlongitude", repairBean.getNIYOJAN_LNG());
        repairContentValues.put("mojmaplatitude", repairBean.getMOJMAP_LAT());
        repairContentValues.put("mojmaplongitude", repairBean.getMOJMAP_LNG());
        repairContentValues.put("is_bjswork", repairBean.getIs_BJSWORK());
        repairContentValues.put("repair_village", repairBean.getREPAIR_VILLAGE());
        repairContentValues.put("survey_id", repairBean.getSurveyId());
        // The row is found by repair_id, and repair_id is also rewritten with the same value. The
        // other columns are all overwritten from the bean.
        App.getInstance().getContentResolver().update( DBConstants.NIYOJAN_REPAIR_NEW_FORM_CONTENT_URI,  repairContentValues, "repair_id = ?",
                new String[]{repairBean.getREPAIR_ID()});
    }

    public ArrayList<NiyojanRepairBean> getAllNiyojanRepairFormVillage(String repair_village) {
        Cursor cursor = App.getInstance().getContentResolver().query(DBConstants.NIYOJAN_REPAIR_NEW_FORM_CONTENT_URI, null, "repair_village = ?", new String[]{repair_village}, "repair_id DESC");
        return getNiyojanRepairData(cursor);
    }

    public void addFeedback(FeedbackBean feedbackBean) {

        ContentValues feedbackContentValues = new ContentValues();
        // Unlike the water budget inserts, feedback keeps the id supplied by the bean.
        feedbackContentValues.put("id", feedbackBean.getID());
        feedbackContentValues.put("Village", feedbackBean.getFEEDBACK_VILLAGE_ID());
        feedbackContentValues.put("User_Name", feedbackBean.getFEEDBACK_NAME());
        feedbackContentValues.put("User_MobileNumber", feedbackBean.getFEEDBACK_MOBILENUMBER());
        feedbackContentValues.put("Taluka_Name", feedbackBean.getFEEDBACK_TALUKANAME());
        feedbackContentValues.put("Training_Center", feedbackBean.getFEEDBACK_TRAININGCENTER());
        feedbackContentValues.put("Answer_1", feedbackBean.getFEEDBACK_ANS1());
        feedbackContentValues.put("Answer_2", feedbackBean.getFEEDBACK_ANS2());
        feedbackContentValues.put("Answer_3", feedbackBean.getFEEDBACK_ANS3());
        feedbackContentValues.put("Answer_4", feedbackBean.getFEEDBACK_ANS4());
        feedbackContentValues.put("Answer_5", feedbackBean.getFEEDBACK_ANS5());
        feedbackContentValues.put("Date", feedbackBean.getFEEDBACK_DATE());
        feedbackContentValues.put("is_synch", feedbackBean.getFEEDBACK_IS_SYNC());
       App.getInstance().getContentResolver().insert(DBConstants.FEEDBACK_CONTENT_URI,feedbackContentValues);
    }

    public ArrayList<NiyojanPlanningBean> getAllPendingNiyojanPlanningByType(String type)
    {
        // The type is bound as an argument, while the pending flag is matched as the literal text
        // 'false'.
        Cursor cursor = App.getInstance().getContentResolver().query(DBConstants.NIYOJAN_PLAAING_NEW_FORM_CONTENT_URI, null, "type= ? AND is_synch= 'false' "
                ,new String[]{type}, "id DESC");
        return getPlanningData(cursor);
    }

    public void addBandingMojmaap(BandingMojmaapBean bandingMojmaapBean) {
        ContentValues bandingmojmapcontentValues = bandingMojmaapBean.toContentValues();
        App.getInstance().getContentResolver().insert(DBConstants.BANDING_MOJMAP_CONTENT_URI, bandingmojmapcontentValues);
    }

    public void updateBandingMojmaap(BandingMojmaapBean bandingMojmaapBean) {
        ContentValues bandingmojmapcontentValues = bandingMojmaapBean.toContentValues();
        // The numeric id is turned into a string because selection arguments are bound as text.
        App.getInstance().getContentResolver().update(DBConstants.BANDING_MOJMAP_CONTENT_URI,
                bandingmojmapcontentValues,
                "id = ?",
                new String[]{String.valueOf(bandingMojmaapBean.getId())});
    }

    public ArrayList<BandingMojmaapBean> getAllPendingBandingMojmaapBean()
    {
        // This table marks pending rows through is_synch as text, unlike the bunding tables that
        // use is_synced.
        Cursor cursor = App.getInstance().getContentResolver().query(DBConstants.BANDING_MOJMAP_CONTENT_URI, null, "is_synch= 'false' ", null, "id DESC");
        return  getBandingMojmaapData(cursor);
    }

    public ArrayList<BandingMojmaapBean> getAllBandingMojmaapBean()
    {
        Cursor cursor = App.getInstance().getContentResolver().query(DBConstants.BANDING_MOJMAP_CONTENT_URI, null, null, null, null);
        return  getBandingMojmaapData(cursor);
    }

    public SandpanyacheVyavasthapanSummary getAllPendingSandpaniRecordSummary() {
        SandpanyacheVyavasthapanSummary jalgatList = null;
        String[] projection = {"sum(shoshkhaddaUnit)", "sum(parasbaghUnit)",  "sum(collectiveShoshkhaddaUnit)",
                "sum(publicParasbaghUnit)", "(sum(shoshkhaddaUnit)+sum(parasbaghUnit)+sum(collectiveShoshkhaddaUnit)+sum(publicParasbaghUnit)) as total"};
        Cursor summaryCursor = App.getInstance().getContentResolver().query(DBConstants.SEWAGE_MANAGEMENT_CONTENT_URI, projection, "is_synced= ?",whereSyncPendingArgs, null);
        if (isCursorReady(summaryCursor)) {
            try {
                int shoshkhaddaUnit = summaryCursor.getInt(0);
                int parasbaghUnit = summaryCursor.getInt(1);
                int collectiveShoshkhaddaUnit = summaryCursor.getInt(2);
                int publicParasbaghUnit = summaryCursor.getInt(3);
                int totalUnits = summaryCursor.getInt(4);
                // Aggregates always return one row, so a null result here comes from this check:
                // it is null when nothing is pending in any of the four columns. For example, sums
                // of 2, 1, 0 and 3 give a total of 6 and build a summary, while four zeros give
                // null.
                if (totalUnits > 0)
                    jalgatList = new SandpanyacheVyavasthapanSummary(shoshkhaddaUnit, publicParasbaghUnit, parasbaghUnit,
                            collectiveShoshkhaddaUnit, totalUnits);
            } catch (Exception e) {
                Log.e("DatabaseHandler", "error : " + e.getMessage(), e);
            } finally {
                if (summaryCursor != null && ! summaryCursor.isClosed()) {
                    summaryCursor.close();
                }
            }
        }
        return jalgatList;
    }

    // Ids created on the device are 9 characters long or contain a dash.
    public static boolean isLocalId(String id)
    {
        // The id must be non-null. For example, a 9-character id or "ab-12" counts as local, and
        // "1234" does not.
        return id.length() == 9 || id.indexOf('-') > -1;
    }



    public int update(BundingWorkBean bundingWorkBean) {
        return App.getInstance().getContentResolver().update(DBConstants.BUNDING_WORK_CONTENT_URI,
                bundingWorkBean.toContentValues(),
                "id=?",
                new String[]{bundingWorkBean.getId()});
    }

    public void insert(BundingWorkBean bundingWorkBean) {
        App.getInstance().getContentResolver().insert(DBConstants.BUNDING_WORK_CONTENT_URI, bundingWorkBean.toContentValues());
    }

    public void upsert(BundingWorkBean bundingWorkBean) {
        // update reports how many rows matched the id. insert runs only when that count is 0, so
        // an existing row is replaced and never duplicated by this call.
        int updated = update(bundingWorkBean);
        if (updated == 0) insert(bundingWorkBean);
    }

    public void deleteBundingWorkBean(String id) {
        App.getInstance().getContentResolver().delete(DBConstants.BUNDING_WORK_CONTENT_URI, "id=?", new String[]{id});
    }

    public ArrayList<BundingWorkBean> getAllBundingWorkBeanList(String type) {
        String selection = null;
        String selectionArgs[] = null;
        // A null type lists bunding work of every type.
        if (type != null) {
            selection = "bunding_work_type = ? ";
            selectionArgs = new String[]{type};
        }
        // The most recently updated rows come first.
        String orderby = "updated_at desc ";
        Cursor cursor = App.getInstance().getContentResolver().query(DBConstants.BUNDING_WORK_CONTENT_URI, null,
                selection, selectionArgs, orderby);
        return getBundingWorkBeanList(cursor);
    }

    private ArrayList<BundingWorkBean> getBundingWorkBeanList(Cursor cursor)
    {
        ArrayList<BundingWorkBean> bundingWorkBeanArrayList = null;

        // A null or empty cursor gives null, not an empty list. Callers must check for null.
        if (isCursorReady(cursor))
        {
            bundingWorkBeanArrayList = new ArrayList<BundingWorkBean>();
            do
            {
                BundingWorkBean bundingWorkBean = new BundingWorkBean(cursor);
                bundingWorkBeanArrayList.add(bundingWorkBean);
            }
            while (cursor.moveToNext());
        }
        return bundingWorkBeanArrayList;
    }

    public void insert(NewBundingManualWorkPlanningBean manualWorkPlanningBean)
    {
        App.getInstance().getContentResolver().insert(DBConstants.NEW_BUNDING_MANUAL_WORK_PLANNING_CONTENT_URI, manualWorkPlanningBean.toContentValues());
    }

    public int update(NewBundingManualWorkPlanningBean manualWorkPlanningBean) {
        return App.getInstance().getContentResolver().update(DBConstants.NEW_BUNDING_MANUAL_WORK_PLANNING_CONTENT_URI, manualWorkPlanningBean.toContentValues(),
                "id=?", new String[]{manualWorkPlanningBean.getId()});
    }

    public void upsert(NewBundingManualWorkPlanningBean manualWorkPlanningBean) {
        int updated = update(manualWorkPlanningBean);
        // This is the same update-then-insert rule as the bunding work upsert: insert only when no
        // row has this id.
        if (updated == 0) insert(manualWorkPlanningBean);
    }

    public ArrayList<NewBundingManualWorkPlanningBean> getAllNewBundingManualWorkPlanningBeanList()
    {
        Cursor cursor = App.getInstance().getContentResolver().query(DBConstants.NEW_BUNDING_MANUAL_WORK_PLANNING_CONTENT_URI, null,
                null, null, "updated_at desc ");
        return getNewBundingManualWorkPlanningBeanList(cursor);
    }

    private ArrayList<NewBundingManualWorkPlanningBean> getNewBundingManualWorkPlanningBeanList(Cursor cursor)
    {
        ArrayList<NewBundingManualWorkPlanningBean> manualWorkPlanningBeanArrayList = null;

        // This returns null rather than an empty list when there are no rows.
        if (isCursorReady(cursor))
        {
            manualWorkPlanningBeanArrayList = new ArrayList<NewBundingManualWorkPlanningBean>();
            do
            {
                NewBundingManualWorkPlanningBean manualWorkPlanningBean = new NewBundingManualWorkPlanningBean(cursor);
                manualWorkPlanningBeanArrayList.add(manualWorkPlanningBean);
            }
            while (cursor.moveToNext());
        }
        return manualWorkPlanningBeanArrayList;
    }

    /**
     * Besides checking, this moves the cursor to the first row. The do/while loops that call it
     * read that row before their first moveToNext, so the order matters.
     */
    private boolean isCursorReady(Cursor cursor) {
        return cursor != null && cursor.getCount() > 0 && cursor.moveToFirst();
    }

    public void deleteNewBundingManualWorkPlanningBean(String id) {
        App.getInstance().getContentResolver().delete(DBConstants.NEW_BUNDING_MANUAL_WORK_PLANNING_CONTENT_URI,
                "id=?",
                new String[]{id});
    }


    public void insert(BundingMeasurementBean measurementBean)
    {
        App.getInstance().getContentResolver().insert(DBConstants.BUNDING_MEASUREMENT_CONTENT_URI, measurementBean.toContentValues());
    }

    public int update(BundingMeasurementBean measurementBean) {
        return App.getInstance().getContentResolver().update(DBConstants.BUNDING_MEASUREMENT_CONTENT_URI, measurementBean.toContentValues(),
                "id=?", new String[]{measurementBean.getId()});
    }

    public void deleteBundingMeasurementBean(String id) {
        App.getInstance().getContentResolver().delete(DBConstants.BUNDING_MEASUREMENT_CONTENT_URI,
                "id=?",
                new String[]{id});
    }

    public ArrayList<BundingMeasurementBean> getAllBundingMeasurementBeanList()
    {
        Cursor cursor = App.getInstance().getContentResolver().query(DBConstants.BUNDING_MEASUREMENT_CONTENT_URI,
                null, null, null, null);
        return getBundingMeasurementBeanList(cursor);
    }

    private ArrayList<BundingMeasurementBean> getBundingMeasurementBeanList(Cursor cursor)
    {
        ArrayList<BundingMeasurementBean> measurementBeanArrayList = null;

        // This returns null rather than an empty list when there are no rows.
        if (isCursorReady(cursor))
        {
            measurementBeanArrayList = new ArrayList<BundingMeasurementBean>();
            do
            {
                BundingMeasurementBean measurementBean = new BundingMeasurementBean(cursor);
                measurementBeanArrayList.add(measurementBean);
            }
            while (cursor.moveToNext());
        }
        return measurementBeanArrayList;
    }

    public int update(Uri uri, ContentValues values, String id)
    {
        // This is a generic update by id for any table whose key column is named id. It returns
        // the number of rows changed, which is 0 when the id is absent.
        return App.getInstance().getContentResolver().update(uri, values, "id=?", new String[]{ id });
    }

    public NewBundingManualWorkPlanningBean getNewBundingManualWorkPlanningBeanById(String id) {
        Cursor cursor = App.getInstance().getContentResolver().query(DBConstants.NEW_BUNDING_MANUAL_WORK_PLANNING_CONTENT_URI,
                null, "id = ?", new String[]{id},
                null);
        NewBundingManualWorkPlanningBean manualWorkPlanningBean = null;
        if (isCursorReady(cursor)) {
            // If several rows share this id, the bean built from the last row is the one kept. The
            // result is null when no row matches.
            do {
                manualWorkPlanningBean = new NewBundingManualWorkPlanningBean(cursor);
            }
            while (cursor.moveToNext());
        }
        return manualWorkPlanningBean;
    }

    // The bunding and sewage tables mark pending rows with is_synced = 0, the others with is_synch = 'false'.
    public int getPendingRecordsCount(Uri uri, String selection, String[] args) {
        int total = 0;
        // This is an exact Uri match. A content URI with an id or a query appended matches none of
        // the four, so it is counted through is_synch instead.
        boolean is_synced = uri.equals(DBConstants.BUNDING_WORK_CONTENT_URI)
                || uri.equals(DBConstants.NEW_BUNDING_MANUAL_WORK_PLANNING_CONTENT_URI)
                || uri.equals(DBConstants.BUNDING_MEASUREMENT_CONTENT_URI)
                || uri.equals(DBConstants.SEWAGE_MANAGEMENT_CONTENT_URI);
        String syncCol = is_synced ? "is_synced" : "is_synch";
        String[] syncArgs = is_synced ? whereSyncPendingArgs : selectionSyncPendingArgs;
        String strSelection = syncCol + " = ?";
        // The sync placeholder comes first in strSelection, so its argument must come first too,
        // followed by the caller's args in the order of their placeholders. When selection is
        // null, args is ignored.
        if (selection != null) {
            strSelection += " AND " + selection;
            ArrayList<String> argsList = new ArrayList<>();
            Collections.addAll(argsList, syncArgs);
            Collections.addAll(argsList, args);
            syncArgs = argsList.toArray(new String[argsList.size()]);
        }
        // Column names are case-insensitive in SQLite, so Id counts the id column. Rows with a
        // null id are not counted.
        Cursor cursor = App.getInstance().getContentResolver().query(uri, new String[]{"COUNT(Id)"},
                strSelection, syncArgs, null);
        try {
            if (cursor != null && cursor.getCount() > 0 && cursor.moveToFirst()) {
                // The result is 0 when the provider returns no cursor, no row, or the read throws.
                total = cursor.getInt(0);
            }
        } catch (Exception e) {
            Log.e("DatabaseHandler", "getPendingRecordsCount() :: error : " + e.getMessage(), e);
        }
        return total;
    }

    //-----------------------------------JV_FORM------------------------------------------------------------------//
    private ContentValues getJVQueAnsContentValues(JVQuestionBean jvQuestionBean) {

        ContentValues jvQueAnsContentValues = new ContentValues();
        jvQueAnsContentValues.put("id", jvQuestionBean.getID());
        jvQueAnsContentValues.put("question", jvQuestionBean.getQuestion());
        jvQueAnsContentValues.put("answer", jvQuestionBean.getAnswer());
        jvQueAnsContentValues.put("section", jvQuestionBean.getSection());
        jvQueAnsContentValues.put("is_synch", jvQuestionBean.getIsSynced());
        return jvQueAnsContentValues;
    }

    public void updateJVQueAns(JVQuestionBean jvQuestionBean)
    {
        ContentValues jvQueAnsContentValues = getJVQueAnsContentValues(jvQuestionBean);
        // Rows are matched by question text, not by id, so every row holding the same question
        // gets these values, including its id.
        App.getInstance().getContentResolver().update(DBConstants.JV_FORM_CONTENT_URI, jvQueAnsContentValues, "question = ?",
                new String[]{jvQuestionBean.getQuestion()});
    }

    public JVQuestionBean getJVQuestionBean(String Question)
    {
        Cursor cursor = App.getInstance().getContentResolver().query(DBConstants.JV_FORM_CONTENT_URI, null, "question = ?",
                new String[]{Question}, "question DESC");
        return getJVQuestionBeanData(cursor);
    }

    private JVQuestionBean getJVQuestionBeanData(Cursor cursor)
    {
        // Only the first matching row is read, and is_synch is not copied back into the bean. Null
        // means no row was found.
        if (cursor != null && cursor.getCount() > 0 && cursor.moveToFirst())
        {
            JVQuestionBean jvQuestionBean = new JVQuestionBean();
            jvQuestionBean.setQuestion(cursor.getString(cursor.getColumnIndex("question")));
            jvQuestionBean.setAnswer(cursor.getString(cursor.getColumnIndex("answer")));
            jvQuestionBean.setSection(cursor.getString(cursor.getColumnIndex("section")));
            jvQuestionBean.setID(cursor.getString(cursor.getColumnIndex("id")));
            return jvQuestionBean;
        }
        return null;
    }

    public void addJVQueAns(JVQuestionBean jvQuestionBean)
    {
        ContentValues jvQueAnsContentValues = getJVQueAnsContentValues(jvQuestionBean);
        App.getInstance().getContentResolver().insert(DBConstants.JV_FORM_CONTENT_URI, jvQueAnsContentValues);
    }

    public ArrayList<BundingWorkBean> getAllPendingBundingWorkBeanList() {
        ArrayList<BundingWorkBean> bundingWorkBeanArrayList = null;
        Cursor cursor = getPendingRecordsCursor(DBConstants.BUNDING_WORK_CONTENT_URI, null);
        if (isCursorReady(cursor)) {
            bundingWorkBeanArrayList = new ArrayList<BundingWorkBean>();
            do {
                BundingWorkBean bundingWorkBean = new BundingWorkBean(cursor);
                bundingWorkBeanArrayList.add(bundingWorkBean);
            } while (cursor.moveToNext());
        }
        return bundingWorkBeanArrayList;
    }

    /**
     * This always filters on is_synced = 0, so it only fits the four tables that use is_synced in
     * getPendingRecordsCount.
     */
    private Cursor getPendingRecordsCursor(Uri uri, String[] colProjection) {
        return App.getInstance().getContentResolver().query(uri, colProjection,
                "is_synced = ?", whereSyncPendingArgs, null);
    }
}
