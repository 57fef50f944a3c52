package com.elsazo.modules.waterbudget.presenters;

import com.elsazo.App;
import com.elsazo.R;
import com.elsazo.modules.waterbudget.models.WaterBudgetSancharana;
import com.elsazo.utils.Utils;

import java.util.ArrayList;

/**
 * Thin wrapper over the app's preference helper and local database for the water budget forms; it
 * keeps no state of its own.
 */
public class CommonWaterBudgetPresenter {


    /**
     * Get Water Sancharana ID
     * @return ID
     */
    public int getWaterSanrachanaId() {
        return App.getPreferenceHelper().getWaterSanrachanaId();
    }

    /**
     * Store current Water Sancharana ID locally
     * @param waterSanrachanaID ID
     */
    public void putWaterSanrachanaId(int waterSanrachanaID) {
        // Persists the ID through the preference helper so it survives beyond this presenter
        // instance.
        App.getPreferenceHelper().putWaterSanrachanaId(waterSanrachanaID);
    }

    /**
     * Add Sancharana Data To The Local Database
     * @param oWaterBudgetSanchana Data
     * @param sanrachanaId Count
     */
    public void addWaterSancharana(WaterBudgetSancharana oWaterBudgetSanchana, String sanrachanaId) {
        Utils.trackAppEvent(String.format(App.getInstance().
                getString(R.string.f_update_local_db), "water_sancharana_form-" + "Add"));
        App.getDBInstance().addWaterSancharana(oWaterBudgetSanchana, sanrachanaId);
    }

    /**
     * Track update of Sancharana Data in the Local Database
     */
    public void updateWaterSancharana() {
        // Only records the analytics event; no database write is made here.
        Utils.trackAppEvent(String.format(App.getInstance().
                getString(R.string.f_update_local_db), "water_sancharana_form") + "-" + "Update");
    }

    /**
     * Get All Sancharana
     * @param sanrachanaId Count
     * @return SanchanaData
     */
    public ArrayList getAllWaterSancharana(int sanrachanaId) {
        // The database query takes the ID as a string, so the int is converted before the call.
        return App.getDBInstance().getAllWaterSancharana(String.valueOf(sanrachanaId));
    }

    /**
     * Total Water Save
     * @return Value
     */
    public String getTotalWaterSave() {
        return App.getPreferenceHelper().getTotalWaterSave();
    }

}
