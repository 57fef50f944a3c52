/*
 * Moves water budget data between a remote query/REST service, the app's preferences and its local
 * database. getWaterBudget loads the latest current (from == 1) or proposed (any other from)
 * budget record for the first stored village and copies its fields into a WaterBudgetBean kept in
 * preferences. Its reply handler chains getWaterBudgetRemedy for both kinds and getVihirDetails
 * for from == 1 only, and getVihirDetails chains one getVihirEntries per returned record.
 * addWaterBudget posts a budget and rebuilds the same bean fields and local tables from the
 * server's reply. Each network method checks the weak screen reference and connectivity, shows a
 * progress dialog while its request is pending, closes it in both its success and error listeners,
 * and re-runs itself with the same arguments when its token-refresh listener asks.
 */
package com.elsazo.modules.waterbudget.presenters;

import android.util.Log;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.elsazo.App;
import com.elsazo.R;
import com.elsazo.listeners.FormCommonActivityListener;
import com.elsazo.model.VillageBean;
import com.elsazo.modules.waterbudget.activities.WaterBudgetActivity;
import com.elsazo.modules.waterbudget.models.WaterBudgetBean;
import com.elsazo.modules.waterbudget.models.WaterBudgetPike;
import com.elsazo.modules.waterbudget.models.WaterBudgetSancharana;
import com.elsazo.modules.waterbudget.models.WaterBudgetVihir;
import com.elsazo.modules.waterbudget.utils.PikeConstants;
import com.elsazo.restapi.RESTAPIHelper;
import com.elsazo.utils.GsonRequest;
import com.elsazo.utils.RefreshAccessToken;
import com.elsazo.utils.Utils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Holds no budget data of its own: every read and write goes through App's preference helper or
 * database, so separate instances see the same state. The only per-instance state is the weak
 * screen reference and the Gson handed to each request.
 */
public class WaterBudgetPresenter {
    /**
     * Weak so a queued request does not keep a closed screen alive; each success callback re-reads
     * it and returns early once it is cleared. The casts to WaterBudgetActivity in the remedy
     * handling require the listener to be that activity.
     */
    private final WeakReference<FormCommonActivityListener> activityRef;
    /**
     * Taken from RESTAPIHelper so every request here parses replies with the same shared Gson
     * configuration.
     */
    private final Gson gson;

    /**
     * Expects the screen that will receive showAlert, the progress dialog calls and updateUI; if
     * that screen is released, every network method logs and returns without sending anything.
     */
    public WaterBudgetPresenter(FormCommonActivityListener activity) {
        activityRef = new WeakReference<>(activity);
        gson = RESTAPIHelper.gson;
    }

    /**
     * Current budget bean, the one filled when from == 1, read back from preferences on each call;
     * getWaterBudget treats a null result as nothing saved yet and starts a new bean.
     */
    public WaterBudgetBean getWaterBudgetBean() {
        return App.getPreferenceHelper().getWaterBudgetBean();
    }

    /**
     * Persists the whole bean, replacing what was stored; callers that change one field read the
     * bean, change it and write it back, as getVihirDetails does.
     */
    public void setWaterBudgetBean(WaterBudgetBean wBean) {
        App.getPreferenceHelper().putWaterBudgetBean(wBean);
    }

    /**
     * Separate preference slot for the proposed budget, filled when from is anything other than 1.
     */
    public WaterBudgetBean getWaterBudgetBeanProposed() {
        return App.getPreferenceHelper().getWaterBudgetBeanProposed();
    }

    public void setWaterBudgetBeanProposed(WaterBudgetBean wBean) {
        App.getPreferenceHelper().putWaterBudgetBeanProposed(wBean);
    }

    /**
     * Server Id of the current budget, written by getWaterBudget and by addWaterBudget's reply
     * when from == 1.
     */
    public String getWaterBudgetId1() {
        return App.getPreferenceHelper().getWaterBudgetId1();
    }

    /**
     * Server Id of the proposed budget, written on the same two paths when from is not 1.
     */
    public String getWaterBudgetId2() {
        return App.getPreferenceHelper().getWaterBudgetId2();
    }

    /**
     * The int type is handed to the database as its decimal string, for example 2 becomes "2",
     * matching the FROM values the response handlers store as strings.
     */
    public ArrayList<WaterBudgetSancharana> getAllWaterSancharana(int type) {
        return App.getDBInstance().getAllWaterSancharana("" + type);
    }

    /**
     * Same int-to-string conversion as getAllWaterSancharana; the type matches the FROM value the
     * pike rows were stored with.
     */
    public ArrayList<WaterBudgetPike> getAllWaterPike(int type) {
        return App.getDBInstance().getAllWaterPike("" + type);
    }

    /**
     * Takes the first stored village form; getWaterBudget builds its query from the village ID of
     * that same first row, so budgets are always looked up for it.
     */
    public VillageBean getVillageData() {
        return App.getDBInstance().getAllVillageForm().get(0);
    }

    /**
     * Vihir rows are grouped by FROM value, and only type 1 is ever refilled from the server by
     * the methods below.
     */
    public ArrayList<WaterBudgetVihir> getAllVihir(int type) {
        return App.getDBInstance().getAllVihir("" + type);
    }

    /**
     * Pass-through to the database lookup for the given formula string; nothing is cached here.
     */
    public float getVolumeMojMapManopower(String formula) {
        return App.getDBInstance().getVolumeMojMapManopower(formula);
    }

    /**
     * Private because its only callers are the response handlers, which clear a type before
     * inserting its fresh rows. Each delete and add helper logs an analytics event through the
     * shared f_update_local_db format before touching the database.
     */
    private void deleteAllWaterBudgetSancharana(int type) {
        Utils.trackAppEvent(String.format(App.getInstance().getString(R.string.f_update_local_db), "WaterBudgetActivity-Delete All Sancharan"));
        App.getDBInstance().deleteAllWaterBudgetSancharana(String.valueOf(type));
    }

    /**
     * Unlike the response handlers, which mostly write to the database directly, this helper also
     * records an analytics event; the type string chooses the group the row is stored under.
     */
    public void addWaterSancharana(WaterBudgetSancharana budgetSancharana, String type) {
        Utils.trackAppEvent(String.format(App.getInstance().getString(R.string.f_update_local_db), "WaterBudgetActivity-Add Water Sancharan"));
        App.getDBInstance().addWaterSancharana(budgetSancharana, type);
    }

    /**
     * Public so the screen can clear a type itself; the remedy and upload handlers call it to
     * empty a type before refilling it.
     */
    public void deleteAllWaterBudgetPike(int type) {
        Utils.trackAppEvent(String.format(App.getInstance().getString(R.string.f_update_local_db), "WaterBudgetActivity-Delete All Pike"));
        App.getDBInstance().deleteAllWaterBudgetPike(String.valueOf(type));
    }

    /**
     * Called at the start of getVihirDetails' reply and by addWaterBudget's reply before the
     * gawatil rows are inserted.
     */
    public void deleteAllVihir(int type) {
        Utils.trackAppEvent(String.format(App.getInstance().getString(R.string.f_update_local_db), "WaterBudgetActivity-Delete All Vihir"));
        App.getDBInstance().deleteAllVihir(String.valueOf(type));
    }

    /**
     * The server handlers write pike rows through the database directly, so only calls through
     * this helper log an event.
     */
    public void addWaterPike(WaterBudgetPike budgetPike) {
        Utils.trackAppEvent(String.format(App.getInstance().getString(R.string.f_update_local_db), "WaterBudgetActivity-Add Pike"));
        App.getDBInstance().addWaterPike(budgetPike);
    }

    /**
     * Also used by addWaterBudget's reply for the gawatil rows, so each of those inserts logs an
     * event, while getVihirEntries writes through the database without one.
     */
    public void addVihir(WaterBudgetVihir budgetVihir) {
        Utils.trackAppEvent(String.format(App.getInstance().getString(R.string.f_update_local_db), "WaterBudgetActivity-Add Vihir"));
        App.getDBInstance().addVihir(budgetVihir);
    }

    /**
     * Loads the latest current (from == 1) or proposed budget for the first stored village into
     * the matching preference bean, then from the reply starts the remedy fetch for both kinds and
     * the vihir details fetch for from == 1 only. The method returns as soon as the request is
     * queued; everything else happens in the listeners.
     */
    public void getWaterBudget(final int from) {
        // With no screen nothing is sent and only a log line is written; the other network methods
        // use the same guard.
        if (activityRef != null && activityRef.get() != null) {
            // Offline, the user gets an alert and no request or progress dialog is created.
            if (!Utils.isNetworkAvailable(App.getInstance())) {
                activityRef.get().showAlert(App.getInstance().getString(R.string.dialog_no_inter_message));
                return;
            }
            // Success path: parses the query reply and writes only to preferences; database rows
            // are left to the chained requests.
            Response.Listener<JsonObject> listener = new Response.Listener<JsonObject>() {
                @Override
                public void onResponse(JsonObject jsonObject) {
                    Utils.trackAppEvent(App.getInstance().getResources().getString(R.string.get_water_budget_response));
                    // The screen may have closed while the request was in flight; returning here
                    // skips all storing, so nothing from this reply is kept.
                    if (activityRef.get() == null) {
                        Log.e("", "WeakReference returned null");
                        return;
                    }

                    // Closed before parsing, so a failure while reading the reply still leaves the
                    // screen usable.
                    activityRef.get().closeProgressDialog();
                    try {
                        // A missing or zero totalSize leaves both beans untouched and skips
                        // updateUI. An exception partway through skips the bean save at the end of
                        // the branch, though an Id already stored and requests already queued
                        // remain.
                        if (jsonObject.has("totalSize") && jsonObject.get("totalSize").getAsInt() > 0) {
                            JsonArray jsonArray = jsonObject.getAsJsonArray("records");
                            // Only the latest record is used
                            int i = jsonArray.size() - 1;
                            // Guards a records array that is empty despite a positive totalSize;
                            // with three records i is 2 and only records[2] is read.
                            if (i >= 0) {
                                JsonElement jsonElement = jsonArray.get(i);
                                JsonObject record = jsonElement.getAsJsonObject();
                                // Chooses bean and field suffix: from == 1 fills the ...1 setters
                                // of the current bean, every other value fills the ...2 setters of
                                // the proposed bean.
                                if (from == 1) {
                                    // Starts from the saved bean, so fields absent from this
                                    // record keep their earlier values instead of being cleared.
                                    WaterBudgetBean wBean = getWaterBudgetBean();
                                    if (wBean == null) {
                                        wBean = new WaterBudgetBean();
                                    }
                                    // Without an Id key, no follow-up fetch runs and the stored Id
                                    // stays as before.
                                    if (record.has("Id")) {
                                        // Saved before the follow-up calls so the Id is in
                                        // preferences regardless of how they turn out.
                                        App.getPreferenceHelper().putWaterBudgetId1(record.get("Id").getAsString());
                                        // Both fetches are only queued here and finish in later
                                        // callbacks; getVihirDetails' reply reads the current bean
                                        // back from preferences and rewrites its vihir fields, so
                                        // it builds on what this branch saves.
                                        getWaterBudgetRemedy(from, record.get("Id").isJsonNull() ? "" : record.get("Id").getAsString());
                                        getVihirDetails(from, record.get("Id").isJsonNull() ? "" : record.get("Id").getAsString());
                                    }
                                    // Each field follows one rule: copied only when the key is
                                    // present, so an absent key keeps the saved value, while an
                                    // explicit JSON null becomes an empty string. For example
                                    // {"Rain__c": null} sets TotalRain1 to "" but a record without
                                    // Rain__c leaves it unchanged.
                                    if (record.has("Animal_Population__c")) {
                                        wBean.setAnimalCount1(record.get("Animal_Population__c").isJsonNull() ? "" : record.get("Animal_Population__c").getAsString());
                                    }
                                    if (record.has("Shelya__c")) {
                                        wBean.setShelyaCount1(record.get("Shelya__c").isJsonNull() ? "" : record.get("Shelya__c").getAsString());
                                    }
                                    if (record.has("Poultry__c")) {
                                        wBean.setPoultryCount1(record.get("Poultry__c").isJsonNull() ? "" : record.get("Poultry__c").getAsString());
                                    }
                                    if (record.has("Area__c")) {
                                        wBean.setTotalArea1(record.get("Area__c").isJsonNull() ? "" : record.get("Area__c").getAsString());
                                    }
                                    if (record.has("Construction__c")) {
                                        wBean.setConstruction1(record.get("Construction__c").isJsonNull() ? "" : record.get("Construction__c").getAsString());
                                    }
                                    if (record.has("Other_Business__c")) {
                                        wBean.setOtherBusiness1(record.get("Other_Business__c").isJsonNull() ? "" : record.get("Other_Business__c").getAsString());
                                    }
                                    if (record.has("Rain__c")) {
                                        wBean.setTotalRain1(record.get("Rain__c").isJsonNull() ? "" : record.get("Rain__c").getAsString());
                                    }
                                    if (record.has("Bashpibhavan__c")) {
                                        wBean.setBashpibhavan1(record.get("Bashpibhavan__c").isJsonNull() ? "" : record.get("Bashpibhavan__c").getAsString());
                                    }
                                    if (record.has("Bhujal__c")) {
                                        wBean.setBujal1(record.get("Bhujal__c").isJsonNull() ? "" : record.get("Bhujal__c").getAsString());
                                    }
                                    if (record.has("Maaticha_Olava__c")) {
                                        wBean.setMatichaOolava1(record.get("Maaticha_Olava__c").isJsonNull() ? "" : record.get("Maaticha_Olava__c").getAsString());
                                    }
                                    if (record.has("Wahun_Janaare_Paani__c")) {
                                        wBean.setVahunJanarePani1(record.get("Wahun_Janaare_Paani__c").isJsonNull() ? "" : record.get("Wahun_Janaare_Paani__c").getAsString());
                                    }
                                    if (record.has("Bashpibhavan_Percentage__c")) {
                                        wBean.setBashpibhavanPercentage1(record.get("Bashpibhavan_Percentage__c").isJsonNull() ? "" : record.get("Bashpibhavan_Percentage__c").getAsString());
                                    }
                                    if (record.has("Bhujal_Percentage__c")) {
                                        wBean.setBujalPercentage1(record.get("Bhujal_Percentage__c").isJsonNull() ? "" : record.get("Bhujal_Percentage__c").getAsString());
                                    }
                                    if (record.has("Maaticha_Olava_Percentage__c")) {
                                        wBean.setMatichaOolavaPercentage1(record.get("Maaticha_Olava_Percentage__c").isJsonNull() ? "" : record.get("Maaticha_Olava_Percentage__c").getAsString());
                                    }
                                    if (record.has("Wahun_Janaare_Paani_Percentage__c")) {
                                        wBean.setVahunJanarePaniPercentage1(record.get("Wahun_Janaare_Paani_Percentage__c").isJsonNull() ? "" : record.get("Wahun_Janaare_Paani_Percentage__c").getAsString());
                                    }
                                    if (record.has("Population__c")) {
                                        wBean.setPopulation1(record.get("Population__c").isJsonNull() ? "" : record.get("Population__c").getAsString());
                                    }
                                    // Date, next date, place, display flag and the two questions
                                    // have no 1/2 suffix; the proposed branch copies none of the
                                    // date, next date, place or questions, and writes
                                    // is_displayed__c through setIsPresentProposed instead.
                                    if (record.has("Date__c")) {
                                        wBean.setDate(record.get("Date__c").isJsonNull() ? "" : record.get("Date__c").getAsString());
                                    }
                                    if (record.has("NextDate__c")) {
                                        wBean.setNextDate(record.get("NextDate__c").isJsonNull() ? "" : record.get("NextDate__c").getAsString());
                                    }
                                    if (record.has("place_name__c")) {
                                        wBean.setPresentWhere(record.get("place_name__c").isJsonNull() ? "" : record.get("place_name__c").getAsString());
                                    }
                                    if (record.has("is_displayed__c")) {
                                        wBean.setIsPresent(record.get("is_displayed__c").isJsonNull() ? "" : record.get("is_displayed__c").getAsString());
                                    }
                                    if (record.has("Question1__c")) {
                                        wBean.setQuestion1(record.get("Question1__c").isJsonNull() ? "" : record.get("Question1__c").getAsString());
                                    }
                                    if (record.has("Question2__c")) {
                                        wBean.setQuestion2(record.get("Question2__c").isJsonNull() ? "" : record.get("Question2__c").getAsString());
                                    }
                                    // Boolean fields map a JSON null to false rather than an empty
                                    // string; a string primitive such as "true" is also accepted
                                    // by Gson's getAsBoolean.
                                    if (record.has("Gawat_Jalmapak_Yantra__c")) {
                                        wBean.setMeterSetup(record.get("Gawat_Jalmapak_Yantra__c").isJsonNull() ? false : record.get("Gawat_Jalmapak_Yantra__c").getAsBoolean());
                                    }
                                    if (record.has("Rain_Register__c")) {
                                        wBean.setRainRegister(record.get("Rain_Register__c").isJsonNull() ? false : record.get("Rain_Register__c").getAsBoolean());
                                    }
                                    // The kharip and rabbi totals use the same unsuffixed setters
                                    // in both branches, but each branch writes them into its own
                                    // bean.
                                    if (record.has("kharip_hangam_taleband__c")) {
                                        wBean.setKharipTotalSectionA(record.get("kharip_hangam_taleband__c").isJsonNull() ? "" : record.get("kharip_hangam_taleband__c").getAsString());
                                    }
                                    if (record.has("rabbi_hangam_taleband__c")) {
                                        wBean.setRabbiTotalSectionB(record.get("rabbi_hangam_taleband__c").isJsonNull() ? "" : record.get("rabbi_hangam_taleband__c").getAsString());
                                    }

                                    // The vihir number set here can later be overwritten by
                                    // getVihirDetails' reply, which writes the same field of the
                                    // same current bean.
                                    if (record.has("Vihir_Number__c")) {
                                        wBean.setVihirNumber(record.get("Vihir_Number__c").isJsonNull() ? "" : record.get("Vihir_Number__c").getAsString());
                                    }
                                    if (record.has("Vihir_count_of_village__c")) {
                                        wBean.setVihirCount(record.get("Vihir_count_of_village__c").isJsonNull() ? "" : record.get("Vihir_count_of_village__c").getAsString());
                                    }

                                    // Marks the current half as loaded from the server; the
                                    // proposed branch sets WaterBudgetSynch2 instead, so each half
                                    // keeps its own marker.
                                    wBean.setWaterBudgetSynch1("server");
                                    // Only persistence point for this branch; the bean is written
                                    // once, after all fields are copied.
                                    setWaterBudgetBean(wBean);
                                } else {
                                    // Proposed branch, taken for any from other than 1.
                                    WaterBudgetBean wBean = getWaterBudgetBeanProposed();
                                    if (wBean == null) {
                                        wBean = new WaterBudgetBean();
                                    }
                                    if (record.has("Id")) {
                                        // Only the remedy fetch is chained for the proposed
                                        // budget; vihir details are never requested for it.
                                        App.getPreferenceHelper().putWaterBudgetId2(record.get("Id").getAsString());
                                        getWaterBudgetRemedy(from, record.get("Id").isJsonNull() ? "" : record.get("Id").getAsString());
                                    }
                                    if (record.has("Animal_Population__c")) {
                                        wBean.setAnimalCount2(record.get("Animal_Population__c").isJsonNull() ? "" : record.get("Animal_Population__c").getAsString());
                                    }
                                    if (record.has("Shelya__c")) {
                                        wBean.setShelyaCount2(record.get("Shelya__c").isJsonNull() ? "" : record.get("Shelya__c").getAsString());
                                    }
                                    if (record.has("Poultry__c")) {
                                        wBean.setPoultryCount2(record.get("Poultry__c").isJsonNull() ? "" : record.get("Poultry__c").getAsString());
                                    }
                                    if (record.has("Area__c")) {
                                        wBean.setTotalArea2(record.get("Area__c").isJsonNull() ? "" : record.get("Area__c").getAsString());
                                    }
                                    if (record.has("Construction__c")) {
                                        wBean.setConstruction2(record.get("Construction__c").isJsonNull() ? "" : record.get("Construction__c").getAsString());
                                    }
                                    if (record.has("Other_Business__c")) {
                                        wBean.setOtherBusiness2(record.get("Other_Business__c").isJsonNull() ? "" : record.get("Other_Business__c").getAsString());
                                    }
                                    if (record.has("Rain__c")) {
                                        wBean.setTotalRain2(record.get("Rain__c").isJsonNull() ? "" : record.get("Rain__c").getAsString());
                                    }
                                    if (record.has("Bashpibhavan__c")) {
                                        wBean.setBashpibhava2(record.get("Bashpibhavan__c").isJsonNull() ? "" : record.get("Bashpibhavan__c").getAsString());
                                    }
                                    if (record.has("Bhujal__c")) {
                                        wBean.setBujal2(record.get("Bhujal__c").isJsonNull() ? "" : record.get("Bhujal__c").getAsString());
                                    }
                                    if (record.has("Maaticha_Olava__c")) {
                                        wBean.setMatichaOolava2(record.get("Maaticha_Olava__c").isJsonNull() ? "" : record.get("Maaticha_Olava__c").getAsString());
                                    }
                                    if (record.has("Wahun_Janaare_Paani__c")) {
                                        wBean.setVahunJanarePani2(record.get("Wahun_Janaare_Paani__c").isJsonNull() ? "" : record.get("Wahun_Janaare_Paani__c").getAsString());
                                    }
                                    if (record.has("Bashpibhavan_Percentage__c")) {
                                        wBean.setBashpibhavanPercentage2(record.get("Bashpibhavan_Percentage__c").isJsonNull() ? "" : record.get("Bashpibhavan_Percentage__c").getAsString());
                                    }
                                    if (record.has("Bhujal_Percentage__c")) {
                                        wBean.setBujalPercentage2(record.get("Bhujal_Percentage__c").isJsonNull() ? "" : record.get("Bhujal_Percentage__c").getAsString());
                                    }
                                    if (record.has("Maaticha_Olava_Percentage__c")) {
                                        wBean.setMatichaOolavaPercentage2(record.get("Maaticha_Olava_Percentage__c").isJsonNull() ? "" : record.get("Maaticha_Olava_Percentage__c").getAsString());
                                    }
                                    if (record.has("Wahun_Janaare_Paani_Percentage__c")) {
                                        wBean.setVahunJanarePaniPercentage2(record.get("Wahun_Janaare_Paani_Percentage__c").isJsonNull() ? "" : record.get("Wahun_Janaare_Paani_Percentage__c").getAsString());
                                    }
                                    if (record.has("Population__c")) {
                                        wBean.setPopulation2(record.get("Population__c").isJsonNull() ? "" : record.get("Population__c").getAsString());
                                    }

                                    // The display flag goes to its own proposed field, so the
                                    // current budget's IsPresent is left alone.
                                    if (record.has("is_displayed__c")) {
                                        wBean.setIsPresentProposed(record.get("is_displayed__c").isJsonNull() ? "" : record.get("is_displayed__c").getAsString());
                                    }
                                    if (record.has("kharip_hangam_taleband__c")) {
                                        wBean.setKharipTotalSectionA(record.get("kharip_hangam_taleband__c").isJsonNull() ? "" : record.get("kharip_hangam_taleband__c").getAsString());
                                    }
                                    if (record.has("rabbi_hangam_taleband__c")) {
                                        wBean.setRabbiTotalSectionB(record.get("rabbi_hangam_taleband__c").isJsonNull() ? "" : record.get("rabbi_hangam_taleband__c").getAsString());
                                    }

                                    wBean.setWaterBudgetSynch2("server");
                                    setWaterBudgetBeanProposed(wBean);
                                }
                            }
                            // Runs once a record was read, while the chained requests are still
                            // pending; those call updateUI again when their own replies carry
                            // records.
                            activityRef.get().updateUI();
                        }
                    } catch (Exception e) {
                        try {
                            e.printStackTrace();
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }
                }
            };

            // Failure only logs an analytics event and closes the dialog; the user gets no message
            // and the stored beans stay as they were.
            Response.ErrorListener errorListener = new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    Utils.trackAppEvent(App.getInstance().getResources().getString(R.string.get_water_budget_error));
                    closeProgressDialog();
                }
            };

            // When reCallWebservice is called the whole method runs again with the same from, so
            // connectivity is re-checked and a new request with a new dialog is queued; onError
            // only logs the refresh failure.
            RefreshAccessToken.AuthRefreshTokenListener authRefreshTokenListener = new RefreshAccessToken.AuthRefreshTokenListener() {
                @Override
                public void reCallWebservice() {
                    getWaterBudget(from);
                }

                @Override
                public void onError(Exception exception) {
                    Log.e("", "Error occurred while Refreshing the Access Token: " + exception.getMessage());
                }
            };
            // The query text is sent in the URL with '+' standing for spaces; the quoted village
            // ID comes from the first stored village form, as in getVillageData.
            String url = "";
            // from == 1 queries the current budget object and also selects the meter and rain
            // register booleans; any other value queries the proposed object without them.
            if (from == 1)
                url = "https://crm.example".concat("/services/data/v47.0/query/?q=select+Id,Shelya__c,Poultry__c,Animal_Population__c,Area__c,Construction__c,"
                        + "Other_Business__c,Population__c,Rain__c,Water_Budget_Type__c,Bashpibhavan__c,Bhujal__c,Maaticha_Olava__c,Wahun_Janaare_Paani__c,"
                        + "Bashpibhavan_Percentage__c,Bhujal_Percentage__c,Maaticha_Olava_Percentage__c,Wahun_Janaare_Paani_Percentage__c,Date__c,NextDate__c,"
                        + "place_name__c,is_displayed__c,Question1__c+,Question2__c+,Gawat_Jalmapak_Yantra__c+,Rain_Register__c,kharip_hangam_taleband__c,rabbi_hangam_taleband__c+"
                        + "from+Water_Budget__c+where+Village__c='" + App.getDBInstance().getAllVillageForm().get(0).getVillage_ID() + "'");
            else
                url = "https://crm.example".concat("/services/data/v47.0/query/?q=select+Id,Shelya__c,Poultry__c,Animal_Population__c,Area__c,Construction__c,"
                        + "Other_Business__c,Population__c,Rain__c,Water_Budget_Type__c,Bashpibhavan__c,Bhujal__c,Maaticha_Olava__c,Wahun_Janaare_Paani__c,"
                        + "Bashpibhavan_Percentage__c,Bhujal_Percentage__c,Maaticha_Olava_Percentage__c,Wahun_Janaare_Paani_Percentage__c,Date__c,NextDate__c,"
                        + "place_name__c,is_displayed__c,Question1__c+,Question2__c+,kharip_hangam_taleband__c,rabbi_hangam_taleband__c+"
                        + "from+Proposed_Water_Budget__c+where+Village__c='" + App.getDBInstance().getAllVillageForm().get(0).getVillage_ID() + "'");

            // The reply is parsed as a raw JsonObject, so all field access and null handling
            // happen by hand in the listener.
            GsonRequest<JsonObject> gsonRequest = new GsonRequest<>(
                    Request.Method.GET,
                    url,
                    new TypeToken<JsonObject>() {
                    }.getType(),
                    gson,
                    listener,
                    errorListener,
                    authRefreshTokenListener
            );
            // Both flags of requestHeader are true for every request in this class.
            Map<String, String> headers = Utils.requestHeader(true, true);
            gsonRequest.setHeaderParams(headers);
            // Caching is off so each load reads the server's present state instead of a stored
            // reply.
            gsonRequest.setShouldCache(false);
            // The tag lets pending requests of this kind be found again, for example through
            // Volley's cancelAll with the same tag.
            gsonRequest.setTag("getWaterBudget");
            gsonRequest.setRequestRetryParams();

            // Shown before queueing so the dialog is up before any reply can close it.
            activityRef.get().displayProgressDialog();
            App.getInstance().getVolleyRequestQueue().add(gsonRequest);
            Utils.trackAppEvent(App.getInstance().getResources().getString(R.string.get_water_budget_call));
        } else {
            Log.e("", "WeakReference returned null");
        }
    }

    /**
     * Used by the error listeners, which have no early return of their own, so the null check
     * lives here before touching the screen.
     */
    private void closeProgressDialog() {
        if (activityRef != null && activityRef.get() != null) {
            activityRef.get().closeProgressDialog();
        }
    }

    /**
     * Fetches the Gawatil_Vihirinchi_Sankhya__c rows of one Vihir_Details__c record and adds them
     * to the local vihir rows of this type, which getVihirDetails clears once beforehand.
     */
    private void getVihirEntries(final int from, final String id) {
        // Same screen and connectivity guards as getWaterBudget; offline, the entries for this
        // details record are not fetched, while the deleteAllVihir in getVihirDetails' reply has
        // already run.
        if (activityRef != null && activityRef.get() != null) {
            if (!Utils.isNetworkAvailable(App.getInstance())) {
                activityRef.get().showAlert(App.getInstance().getString(R.string.dialog_no_inter_message));
                return;
            }
            Response.Listener<JsonObject> listener = new Response.Listener<JsonObject>() {
                @Override
                public void onResponse(JsonObject jsonObject) {
                    if (activityRef.get() == null) {
                        Log.e("", "WeakReference returned null");
                        return;
                    }
                    activityRef.get().closeProgressDialog();

                    try {

                        // Zero or missing totalSize adds nothing and skips updateUI.
                        if (jsonObject.has("totalSize") && jsonObject.get("totalSize").getAsInt() > 0) {
                            JsonArray jsonArray = jsonObject.get("records").getAsJsonArray();
                            for (int i = 0; i < jsonArray.size(); i++) {
                                JsonElement jsonElement = jsonArray.get(i);
                                JsonObject record = jsonElement.getAsJsonObject();

                                // Per-record try: a record that fails to convert is skipped and
                                // the loop continues with the next one.
                                try {
                                    WaterBudgetVihir budgetVihir = new WaterBudgetVihir();
                                    // A missing key leaves that field at the model's default.
                                    if (record.has("Farmer_name_location__c")) {
                                        budgetVihir.setFARMER_NAME_LOCATION(record.get("Farmer_name_location__c").getAsString());
                                    }
                                    if (record.has("water_level__c")) {
                                        budgetVihir.setWATER_LEVEL(record.get("water_level__c").getAsString());
                                    }

                                    // The row date is the device's current date at download time,
                                    // not a date from the server.
                                    budgetVihir.setDATE(Utils.getCurrentDate());
                                    // Stored as already synced, with FROM set to the from passed
                                    // down from getVihirDetails, which is 1 on every shown path.
                                    budgetVihir.setIS_SYNCH("true");
                                    budgetVihir.setFROM(String.valueOf(from));

                                    // Written straight to the database, bypassing addVihir, so no
                                    // analytics event is logged per row.
                                    App.getDBInstance().addVihir(budgetVihir);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            // One updateUI per details record whose entries come back, since
                            // getVihirDetails can start several of these requests.
                            activityRef.get().updateUI();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };

            // Reuses the remedy analytics strings for its error and call events; apart from
            // tracking, the only effect is closing the dialog.
            Response.ErrorListener errorListener = new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    Utils.trackAppEvent(App.getInstance().getResources().getString(R.string.get_water_budget_remedy_error));
                    closeProgressDialog();
                }
            };

            RefreshAccessToken.AuthRefreshTokenListener authRefreshTokenListener = new RefreshAccessToken.AuthRefreshTokenListener() {
                @Override
                public void reCallWebservice() {
                    getVihirEntries(from, id);
                }

                @Override
                public void onError(Exception exception) {
                    Log.e("", "Error occurred while Refreshing the Access Token: " + exception.getMessage());
                }
            };
            String url = "";
            // Filters entries by the Vihir_Details__c Id handed in by getVihirDetails, placed
            // between single quotes as it is.
            url = "https://crm.example".concat("/services/data/v47.0/query/?q=select+Farmer_name_location__c,water_level__c+"
                    + "from+Gawatil_Vihirinchi_Sankhya__c+where+Vihir_Details__c='" + id + "'");

            GsonRequest<JsonObject> gsonRequest = new GsonRequest<>(
                    Request.Method.GET,
                    url,
                    new TypeToken<JsonObject>() {
                    }.getType(),
                    gson,
                    listener,
                    errorListener,
                    authRefreshTokenListener
            );
            Map<String, String> headers = Utils.requestHeader(true, true);
            gsonRequest.setHeaderParams(headers);
            gsonRequest.setShouldCache(false);
            gsonRequest.setTag("getVihirEntries");
            gsonRequest.setRequestRetryParams();

            activityRef.get().displayProgressDialog();
            App.getInstance().getVolleyRequestQueue().add(gsonRequest);
            Utils.trackAppEvent(App.getInstance().getResources().getString(R.string.get_water_budget_remedy_call));
        } else {
            Log.e("", "WeakReference returned null");
        }
    }

    /**
     * Fetches the Vihir_Details__c records linked to a current budget Id, stores each record's
     * vihir number and Id in the current bean, and starts one getVihirEntries request per record
     * with a usable Id. Its only caller is getWaterBudget's from == 1 branch.
     */
    private void getVihirDetails(final int from, final String id) {
        if (activityRef != null && activityRef.get() != null) {
            if (!Utils.isNetworkAvailable(App.getInstance())) {
                activityRef.get().showAlert(App.getInstance().getString(R.string.dialog_no_inter_message));
                return;
            }
            Response.Listener<JsonObject> listener = new Response.Listener<JsonObject>() {
                @Override
                public void onResponse(JsonObject jsonObject) {
                    if (activityRef.get() == null) {
                        Log.e("", "WeakReference returned null");
                        return;
                    }
                    activityRef.get().closeProgressDialog();

                    try {
                        // Vihir rows of this type are cleared once here, before the totalSize
                        // check, so an empty result leaves none and the entries fetched for every
                        // record below are kept together.
                        deleteAllVihir(from);
                        if (jsonObject.has("totalSize") && jsonObject.get("totalSize").getAsInt() > 0) {
                            JsonArray jsonArray = jsonObject.get("records").getAsJsonArray();
                            // Each record overwrites the same bean fields, so with records
                            // numbered "5" then "7" the bean ends with "7" and the second record's
                            // Id, while entries are requested for both.
                            for (int i = 0; i < jsonArray.size(); i++) {
                                JsonElement jsonElement = jsonArray.get(i);
                                JsonObject record = jsonElement.getAsJsonObject();

                                try {
                                    if (record.has("Vihir_Number__c")) {
                                        // The current bean is used whatever from is, and it is
                                        // read and written back separately for the number and the
                                        // Id so the second step sees the first step's saved
                                        // result.
                                        WaterBudgetBean budgetBean = App.getPreferenceHelper().getWaterBudgetBean();
                                        budgetBean.setVihirNumber(record.get("Vihir_Number__c").isJsonNull() ? "" : record.get("Vihir_Number__c").getAsString());
                                        App.getPreferenceHelper().putWaterBudgetBean(budgetBean);
                                    }
                                    if (record.has("Id")) {
                                        // A JSON null Id leaves the stored vihir Id unchanged; the
                                        // empty string it becomes below is what
                                        // Utils.isValidString judges when deciding whether entries
                                        // are fetched.
                                        if (!record.get("Id").isJsonNull()) {
                                            WaterBudgetBean budgetBean = App.getPreferenceHelper().getWaterBudgetBean();
                                            budgetBean.setVihirId(record.get("Id").getAsString());
                                            App.getPreferenceHelper().putWaterBudgetBean(budgetBean);
                                        }
                                        String Id = record.get("Id").isJsonNull() ? "" : record.get("Id").getAsString();
                                        if (Utils.isValidString(Id))
                                            getVihirEntries(from, Id);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            // Called once after the loop, before any of the entry requests started
                            // above has answered.
                            activityRef.get().updateUI();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };

            Response.ErrorListener errorListener = new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    Utils.trackAppEvent(App.getInstance().getResources().getString(R.string.get_water_budget_remedy_error));
                    closeProgressDialog();
                }
            };

            RefreshAccessToken.AuthRefreshTokenListener authRefreshTokenListener = new RefreshAccessToken.AuthRefreshTokenListener() {
                @Override
                public void reCallWebservice() {
                    getVihirDetails(from, id);
                }

                @Override
                public void onError(Exception exception) {
                    Log.e("", "Error occurred while Refreshing the Access Token: " + exception.getMessage());
                }
            };
            String url = "";
            // Links details to the budget Id passed from getWaterBudget, placed between single
            // quotes as it is.
            url = "https://crm.example".concat("/services/data/v47.0/query/?q=select+Id,Name,Record_Count__c,Vihir_Number__c+"
                    + "from+Vihir_Details__c+where+Water_Budget__c='" + id + "'");

            GsonRequest<JsonObject> gsonRequest = new GsonRequest<>(
                    Request.Method.GET,
                    url,
                    new TypeToken<JsonObject>() {
                    }.getType(),
                    gson,
                    listener,
                    errorListener,
                    authRefreshTokenListener
            );
            Map<String, String> headers = Utils.requestHeader(true, true);
            gsonRequest.setHeaderParams(headers);
            gsonRequest.setShouldCache(false);
            // Shares the getVihirEntries tag, so cancelling by that tag affects both the details
            // request and the entry requests.
            gsonRequest.setTag("getVihirEntries");
            gsonRequest.setRequestRetryParams();

            activityRef.get().displayProgressDialog();
            App.getInstance().getVolleyRequestQueue().add(gsonRequest);
            Utils.trackAppEvent(App.getInstance().getResources().getString(R.string.get_water_budget_remedy_call));
        } else {
            Log.e("", "WeakReference returned null");
        }
    }

    /**
     * Fetches all remedy rows for a current (from == 1) or proposed budget Id and rebuilds the
     * local sancharana and pike tables from them. Rows whose Remedy_Type__c equals the fixed value
     * compared below become sancharana rows; every other row with that key becomes a pike row.
     */
    private void getWaterBudgetRemedy(final int from, final String Id) {
        if (activityRef != null && activityRef.get() != null) {
            if (!Utils.isNetworkAvailable(App.getInstance())) {
                activityRef.get().showAlert(App.getInstance().getString(R.string.dialog_no_inter_message));
                return;
            }
            Response.Listener<JsonObject> listener = new Response.Listener<JsonObject>() {
                @Override
                public void onResponse(JsonObject jsonObject) {
                    Utils.trackAppEvent(App.getInstance().getResources().getString(R.string.get_water_budget_remedy_response));
                    if (activityRef.get() == null) {
                        Log.e("", "WeakReference returned null");
                        return;
                    }

                    activityRef.get().closeProgressDialog();
                    try {
                        // Only the key's presence gates the deletes, so a reply with totalSize 0
                        // still clears the affected types and leaves them empty.
                        if (jsonObject.has("totalSize")) {
                            // A current-budget load clears both types because each current remedy
                            // is also written as a type-2 copy below; a proposed load clears only
                            // type 2.
                            if (from == 1) {
                                deleteAllWaterBudgetSancharana(1);
                                deleteAllWaterBudgetSancharana(2);
                            } else {
                                deleteAllWaterBudgetSancharana(2);
                            }

                            if (from == 1) {
                                deleteAllWaterBudgetPike(1);
                                deleteAllWaterBudgetPike(2);
                            } else {
                                deleteAllWaterBudgetPike(2);
                            }

                            if (jsonObject.get("totalSize").getAsInt() > 0) {
                                JsonArray jsonArray = jsonObject.get("records").getAsJsonArray();
                                for (int i = 0; i < jsonArray.size(); i++) {
                                    JsonElement jsonElement = jsonArray.get(i);
                                    JsonObject record = jsonElement.getAsJsonObject();
                                    // Records without Remedy_Type__c are skipped entirely.
                                    if (record.has("Remedy_Type__c")) {
                                        // Case-insensitive comparison against one fixed value; any
                                        // other value takes the pike branch.
                                        if (record.get("Remedy_Type__c").getAsString().equalsIgnoreCase("उपचार")) {
                                            WaterBudgetSancharana budgetSancharana = new WaterBudgetSancharana();
                                            // Absent keys and JSON nulls are both skipped here,
                                            // leaving the model's default; addWaterBudget's
                                            // handler checks presence only.
                                            if (record.has("Remedy_Capacity__c") && !record.get("Remedy_Capacity__c").isJsonNull())
                                                budgetSancharana.setCAPACITY(record.get("Remedy_Capacity__c").getAsString());
                                            if (record.has("Remedy_Count__c") && !record.get("Remedy_Count__c").isJsonNull())
                                                budgetSancharana.setCOUNT(record.get("Remedy_Count__c").getAsString());
                                            if (record.has("Remedy_Storage__c") && !record.get("Remedy_Storage__c").isJsonNull())
                                                budgetSancharana.setSTORAGE(record.get("Remedy_Storage__c").getAsString());
                                            // FROM holds the budget kind as a string, the same
                                            // value the deletes above used.
                                            budgetSancharana.setFROM(from + "");
                                            budgetSancharana.setDATE(Utils.getCurrentDate());
                                            budgetSancharana.setNAME(record.get("Name").getAsString());

                                            // The flag separates a match at index 0 from no match
                                            // at all, which the fallback below depends on.
                                            boolean isTypeFound = false;
                                            // The sancharana type is the index of Name in the
                                            // screen's own list, compared case-insensitively; with
                                            // a list ["A","B","C"], Name "b" gives TYPE "1".
                                            for (int k = 0; k < ((WaterBudgetActivity) activityRef.get()).getmSancharanaTypeSancharana().size(); k++) {
                                                if (((WaterBudgetActivity) activityRef.get()).getmSancharanaTypeSancharana().get(k).equalsIgnoreCase(record.get("Name").getAsString())) {
                                                    isTypeFound = true;
                                                    budgetSancharana.setTYPE("" + k);
                                                    break;
                                                }
                                            }
                                            // A name not in the list falls back to type "11".
                                            if (!isTypeFound)
                                                budgetSancharana.setTYPE("11");

                                            // For a current budget the same object is then
                                            // switched to FROM "2" and inserted again as the
                                            // type-2 copy that the deletes above account for.
                                            App.getDBInstance().addWaterSancharana(budgetSancharana, String.valueOf(from));
                                            if (from == 1) {
                                                budgetSancharana.setFROM(String.valueOf(2));
                                                App.getDBInstance().addWaterSancharana(budgetSancharana, String.valueOf(2));
                                            }
                                        } else {
                                            // Pike rows are marked synced in both the first row
                                            // and the type-2 copy on this path.
                                            WaterBudgetPike budgetPike = new WaterBudgetPike();
                                            if (record.has("Remedy_Capacity__c") && !record.get("Remedy_Capacity__c").isJsonNull())
                                                budgetPike.setCAPACITY(record.get("Remedy_Capacity__c").getAsString());
                                            if (record.has("Remedy_Count__c") && !record.get("Remedy_Count__c").isJsonNull())
                                                budgetPike.setCOUNT(record.get("Remedy_Count__c").getAsString());
                                            if (record.has("Remedy_Storage__c") && !record.get("Remedy_Storage__c").isJsonNull())
                                                budgetPike.setSTORAGE(record.get("Remedy_Storage__c").getAsString());
                                            budgetPike.setFROM(from + "");
                                            budgetPike.setIS_SYNCH("true");
                                            budgetPike.setDATE(Utils.getCurrentDate());

                                            // Category__c gives the section; a JSON null becomes
                                            // an empty string, which matches none of the section
                                            // pairs below.
                                            String section = record.get("Category__c").isJsonNull() ? "" :
                                                    record.get("Category__c").getAsString();
                                            budgetPike.setSECTION(section);
                                            budgetPike.setNAME(record.get("Name").getAsString());

                                            // Starts empty so an unknown section leaves the search
                                            // loop with nothing to match.
                                            List<String> keyList = new ArrayList<>();
                                            // Each pair of sections, such as "2.a" and "2.b",
                                            // shares one PikeConstants map; TYPE is the position
                                            // of Name among that map's keys in the map's own
                                            // iteration order.
                                            if (section.equals("1.a") || section.equals("1.b")) {
                                                keyList = new ArrayList<String>(new PikeConstants().getVarshikBarMahiPikeList().keySet());
                                            } else if (section.equals("2.a") || section.equals("2.b")) {
                                                keyList = new ArrayList<String>(new PikeConstants().getKharipPikeList().keySet());
                                            } else if (section.equals("3.a") || section.equals("3.b")) {
                                                keyList = new ArrayList<String>(new PikeConstants().getRabbiList().keySet());
                                            } else if (section.equals("4.a") || section.equals("4.b")) {
                                                keyList = new ArrayList<String>(new PikeConstants().getUnhaliPikeList().keySet());
                                            }
                                            // Case-insensitive search; with no match, or an empty
                                            // key list for an unknown section, setTYPE is never
                                            // called and TYPE keeps the model's default.
                                            for (int k = 0; k < keyList.size(); k++) {
                                                if (keyList.get(k).equalsIgnoreCase(record.get("Name").getAsString())) {
                                                    budgetPike.setTYPE(String.valueOf(k));
                                                    break;
                                                }
                                            }

                                            // Copied to type 2 for a current budget exactly as the
                                            // sancharana rows are.
                                            App.getDBInstance().addWaterPike(budgetPike);
                                            if (from == 1) {
                                                budgetPike.setFROM(String.valueOf(2));
                                                App.getDBInstance().addWaterPike(budgetPike);
                                            }
                                        }
                                    }
                                }

                                // Runs once after all records are stored, and only when totalSize
                                // was above zero.
                                activityRef.get().updateUI();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };

            Response.ErrorListener errorListener = new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    Utils.trackAppEvent(App.getInstance().getResources().getString(R.string.get_water_budget_remedy_error));
                    closeProgressDialog();
                }
            };

            RefreshAccessToken.AuthRefreshTokenListener authRefreshTokenListener = new RefreshAccessToken.AuthRefreshTokenListener() {
                @Override
                public void reCallWebservice() {
                    getWaterBudgetRemedy(from, Id);
                }

                @Override
                public void onError(Exception exception) {
                    Log.e("", "Error occurred while Refreshing the Access Token: " + exception.getMessage());
                }
            };
            String url = "";
            // The current and proposed remedy objects are filtered by different lookup fields,
            // Water_Budget__c and Proposed_Water_Budget__c, with the Id placed between single
            // quotes as it is.
            if (from == 1)
                url = "https://crm.example".concat("/services/data/v47.0/query/?q=select+Id,Category__c,Remedy_Capacity__c,Remedy_Count__c,"
                        + "Remedy_Storage__c,Remedy_Type__c,Name,Water_Budget__c+from+Water_Budget_Remedy__c+where+Water_Budget__c='" + Id + "'");
            else
                url = "https://crm.example".concat("/services/data/v47.0/query/?q=select+Id,Remedy_Capacity__c,Remedy_Count__c,"
                        + "Remedy_Storage__c,Remedy_Type__c,Category__c,Name,Proposed_Water_Budget__c+from+Proposed_Water_Budget_Remedy__c+where+Proposed_Water_Budget__c='" + Id + "'");

            GsonRequest<JsonObject> gsonRequest = new GsonRequest<>(
                    Request.Method.GET,
                    url,
                    new TypeToken<JsonObject>() {
                    }.getType(),
                    gson,
                    listener,
                    errorListener,
                    authRefreshTokenListener
            );
            Map<String, String> headers = Utils.requestHeader(true, true);
            gsonRequest.setHeaderParams(headers);
            gsonRequest.setShouldCache(false);
            gsonRequest.setTag("getWaterBudgetRemedy");
            gsonRequest.setRequestRetryParams();

            activityRef.get().displayProgressDialog();
            App.getInstance().getVolleyRequestQueue().add(gsonRequest);
            Utils.trackAppEvent(App.getInstance().getResources().getString(R.string.get_water_budget_remedy_call));
        } else {
            Log.e("", "WeakReference returned null");
        }
    }

    /**
     * Posts jsonObjectToSend for a current (from == 1) or proposed budget, appending id to the URL
     * when non-empty, and on success rebuilds local state from the reply's Budgets, Remedys and,
     * for from == 1, Vihir and gawatil arrays before calling storeData("true") on the screen. id
     * must not be null, since its length is read.
     */
    public void addWaterBudget(final int from, final JsonObject jsonObjectToSend, final String id) {
        if (activityRef != null && activityRef.get() != null) {
            if (!Utils.isNetworkAvailable(App.getInstance())) {
                activityRef.get().showAlert(App.getInstance().getString(R.string.dialog_no_inter_message));
                return;
            }
            Response.Listener<JsonObject> listener = new Response.Listener<JsonObject>() {
                @Override
                public void onResponse(JsonObject jsonObject) {
                    Utils.trackAppEvent(App.getInstance().getResources().getString(R.string.add_water_budget_response));
                    if (activityRef.get() == null) {
                        Log.e("", "WeakReference returned null");
                        return;
                    }

                    activityRef.get().closeProgressDialog();

                    try {
                        // The reply must contain a Budgets array; each entry with an Id overwrites
                        // the stored Id for this kind, so the last one wins.
                        JsonArray budgetsArray = jsonObject.get("Budgets").getAsJsonArray();
                        for (int k = 0; k < budgetsArray.size(); k++) {
                            JsonElement budgetElement = budgetsArray.get(k);
                            JsonObject budgetObject = budgetElement.getAsJsonObject();
                            if (budgetObject.has("Id")) {
                                if (from == 1) {
                                    App.getPreferenceHelper().putWaterBudgetId1(budgetObject.get("Id").getAsString());
                                } else {
                                    App.getPreferenceHelper().putWaterBudgetId2(budgetObject.get("Id").getAsString());
                                }
                            }
                        }

                        // A current upload clears sancharana and pike types 1 and 2 plus vihir
                        // type 1, because all of them are rebuilt from this reply; a proposed
                        // upload clears only type 2 of sancharana and pike.
                        if (from == 1) {
                            deleteAllWaterBudgetSancharana(1);
                            deleteAllWaterBudgetSancharana(2);
                            deleteAllWaterBudgetPike(1);
                            deleteAllWaterBudgetPike(2);
                            deleteAllVihir(1);
                        } else {
                            deleteAllWaterBudgetSancharana(2);
                            deleteAllWaterBudgetPike(2);
                        }

                        // Remedys is split into sancharana and pike rows the same way as in
                        // getWaterBudgetRemedy, with the differences noted below.
                        JsonArray jsonArray = jsonObject.get("Remedys").getAsJsonArray();
                        for (int i = 0; i < jsonArray.size(); i++) {
                            JsonElement jsonElement = jsonArray.get(i);
                            JsonObject record = jsonElement.getAsJsonObject();
                            if (record.has("Remedy_Type__c")) {
                                if (record.get("Remedy_Type__c").getAsString().equalsIgnoreCase("उपचार")) {
                                    WaterBudgetSancharana budgetSancharana = new WaterBudgetSancharana();
                                    // Only presence is checked here, not JSON null.
                                    if (record.has("Remedy_Capacity__c"))
                                        budgetSancharana.setCAPACITY(record.get("Remedy_Capacity__c").getAsString());
                                    if (record.has("Remedy_Count__c"))
                                        budgetSancharana.setCOUNT(record.get("Remedy_Count__c").getAsString());
                                    if (record.has("Remedy_Storage__c"))
                                        budgetSancharana.setSTORAGE(record.get("Remedy_Storage__c").getAsString());
                                    budgetSancharana.setFROM(from + "");
                                    budgetSancharana.setDATE(Utils.getCurrentDate());
                                    budgetSancharana.setNAME(record.get("Name").getAsString());
                                    boolean isTypeFound = false;
                                    for (int k = 0; k < ((WaterBudgetActivity) activityRef.get()).getmSancharanaTypeSancharana().size(); k++) {
                                        if (((WaterBudgetActivity) activityRef.get()).getmSancharanaTypeSancharana().get(k).equalsIgnoreCase(record.get("Name").getAsString())) {
                                            isTypeFound = true;
                                            budgetSancharana.setTYPE("" + k);
                                            break;
                                        }
                                    }
                                    if (!isTypeFound)
                                        budgetSancharana.setTYPE("11");

                                    // The first insert leaves IS_SYNCH at the model's default.
                                    App.getDBInstance().addWaterSancharana(budgetSancharana, String.valueOf(from));
                                    if (from == 1) {
                                        // The type-2 copy made after a current upload is flagged
                                        // not synced, unlike the copies made when loading from the
                                        // server.
                                        budgetSancharana.setIS_SYNCH("false");
                                        budgetSancharana.setFROM(String.valueOf(2));
                                        App.getDBInstance().addWaterSancharana(budgetSancharana, String.valueOf(2));
                                    }
                                } else {
                                    WaterBudgetPike budgetPike = new WaterBudgetPike();
                                    if (record.has("Remedy_Capacity__c"))
                                        budgetPike.setCAPACITY(record.get("Remedy_Capacity__c").getAsString());
                                    if (record.has("Remedy_Count__c"))
                                        budgetPike.setCOUNT(record.get("Remedy_Count__c").getAsString());
                                    if (record.has("Remedy_Storage__c"))
                                        budgetPike.setSTORAGE(record.get("Remedy_Storage__c").getAsString());
                                    budgetPike.setFROM(from + "");
                                    // The first pike row is marked synced; for from == 1 its
                                    // type-2 copy is switched to not synced before the second
                                    // insert.
                                    budgetPike.setIS_SYNCH("true");
                                    budgetPike.setDATE(Utils.getCurrentDate());

                                    String section = record.get("Category__c").isJsonNull() ? "" :
                                            record.get("Category__c").getAsString();
                                    budgetPike.setSECTION(section);
                                    budgetPike.setNAME(record.get("Name").getAsString());

                                    List<String> keyList = new ArrayList<>();
                                    if (section.equals("1.a") || section.equals("1.b")) {
                                        keyList = new ArrayList<String>(new PikeConstants().getVarshikBarMahiPikeList().keySet());
                                    } else if (section.equals("2.a") || section.equals("2.b")) {
                                        keyList = new ArrayList<String>(new PikeConstants().getKharipPikeList().keySet());
                                    } else if (section.equals("3.a") || section.equals("3.b")) {
                                        keyList = new ArrayList<String>(new PikeConstants().getRabbiList().keySet());
                                    } else if (section.equals("4.a") || section.equals("4.b")) {
                                        keyList = new ArrayList<String>(new PikeConstants().getUnhaliPikeList().keySet());
                                    }
                                    for (int k = 0; k < keyList.size(); k++) {
                                        if (keyList.get(k).equalsIgnoreCase(record.get("Name").getAsString())) {
                                            budgetPike.setTYPE(String.valueOf(k));
                                            break;
                                        }
                                    }

                                    App.getDBInstance().addWaterPike(budgetPike);
                                    if (from == 1) {
                                        budgetPike.setIS_SYNCH("false");
                                        budgetPike.setFROM(String.valueOf(2));
                                        App.getDBInstance().addWaterPike(budgetPike);
                                    }
                                }
                            }
                        }

                        // The Vihir array is read only for current uploads; each entry overwrites
                        // the bean's vihir Id and number, but only with strings
                        // Utils.isValidString accepts, so otherwise the stored value stays.
                        if (from == 1) {
                            JsonArray jsonArray1 = jsonObject.get("Vihir").getAsJsonArray();
                            for (int i = 0; i < jsonArray1.size(); i++) {
                                JsonElement jsonElement = jsonArray1.get(i);
                                JsonObject record = jsonElement.getAsJsonObject();

                                // Id and Vihir_Number__c are read with get, so each Vihir entry
                                // must carry both keys; JSON nulls become empty strings.
                                String Id = record.get("Id").isJsonNull() ? "" : record.get("Id").getAsString();
                                String VihirNumber = record.get("Vihir_Number__c").isJsonNull() ? "" : record.get("Vihir_Number__c").getAsString();
                                // A missing saved bean is replaced by a new one before writing.
                                WaterBudgetBean budgetBean = App.getPreferenceHelper().getWaterBudgetBean();
                                if (budgetBean == null)
                                    budgetBean = new WaterBudgetBean();
                                if (Utils.isValidString(Id))
                                    budgetBean.setVihirId(Id);
                                if (Utils.isValidString(VihirNumber))
                                    budgetBean.setVihirNumber(VihirNumber);

                                App.getPreferenceHelper().putWaterBudgetBean(budgetBean);
                            }
                        }

                        // The gawatil rows refill vihir type 1, cleared above; they go through
                        // addVihir so each insert logs an event, and no date is set on them,
                        // unlike in getVihirEntries.
                        if (from == 1) {
                            JsonArray jsonArray1 = jsonObject.get("gawatil").getAsJsonArray();
                            for (int i = 0; i < jsonArray1.size(); i++) {
                                JsonElement jsonElement = jsonArray1.get(i);
                                JsonObject record = jsonElement.getAsJsonObject();

                                WaterBudgetVihir budgetVihir = new WaterBudgetVihir();
                                if (record.has("Farmer_name_location__c")) {
                                    budgetVihir.setFARMER_NAME_LOCATION(record.get("Farmer_name_location__c").getAsString());
                                }
                                if (record.has("water_level__c")) {
                                    budgetVihir.setWATER_LEVEL(record.get("water_level__c").getAsString());
                                }

                                budgetVihir.setFROM(String.valueOf(from));
                                budgetVihir.setIS_SYNCH(String.valueOf(true));

                                addVihir(budgetVihir);
                            }
                        }

                        ((WaterBudgetActivity) activityRef.get()).storeData("true");
                    } catch (Exception e) {
                        // Any exception above, including a missing Budgets, Remedys, Vihir or
                        // gawatil array, lands here, so storeData("true") is skipped and only a
                        // stack trace is printed.
                        e.printStackTrace();
                    }
                }
            };

            // As elsewhere, failure only tracks an event and closes the dialog; storeData is not
            // called.
            Response.ErrorListener errorListener = new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    Utils.trackAppEvent(App.getInstance().getResources().getString(R.string.add_water_budget_error));
                    closeProgressDialog();
                }
            };

            RefreshAccessToken.AuthRefreshTokenListener authRefreshTokenListener = new RefreshAccessToken.AuthRefreshTokenListener() {
                @Override
                public void reCallWebservice() {
                    // Re-sends the same body to the same id after a token refresh.
                    addWaterBudget(from, jsonObjectToSend, id);
                }

                @Override
                public void onError(Exception exception) {
                    Log.e("", "Error occurred while Refreshing the Access Token: " + exception.getMessage());
                }
            };

            String url = "";
            // Current budgets go to a custom REST endpoint and proposed ones to a standard object
            // endpoint.
            if (from == 1)
                url = "https://crm.example".concat("/services/apexrest/waterbudget/");
            else
                url = "https://crm.example".concat("/services/data/v47.0/sobjects/proposedwaterbudget/");

            // For example, with id "X1" the URL ends in "X1/"; an empty id posts to the base
            // endpoint.
            if (id.length() > 0) {
                url = url.concat(id + "/");
            }

            GsonRequest<JsonObject> gsonRequest = new GsonRequest<>(
                    Request.Method.POST,
                    url,
                    new TypeToken<JsonObject>() {
                    }.getType(),
                    gson,
                    listener,
                    errorListener,
                    authRefreshTokenListener
            );
            Map<String, String> headers = Utils.requestHeader(true, true);
            gsonRequest.setHeaderParams(headers);
            // The caller's JSON object is passed as the request body as it is; nothing in this
            // method adds to it.
            gsonRequest.setBodyParams(jsonObjectToSend);
            gsonRequest.setShouldCache(false);
            gsonRequest.setTag("addWaterBudget");
            gsonRequest.setRequestRetryParams();

            // The dialog is shown only while the screen still exists.
            if (activityRef != null && activityRef.get() != null) {
                activityRef.get().displayProgressDialog();
            }
            // Returns right after queueing; the reply handler updates preferences, the database
            // and the screen later.
            App.getInstance().getVolleyRequestQueue().add(gsonRequest);
            Utils.trackAppEvent(App.getInstance().getResources().getString(R.string.add_water_budget_call));
        } else {
            Log.e("", "WeakReference returned null");
        }
    }
}
