/*
 * Serves the counts, volumes and village record for one screen, taken from the database object
 * that App.getDBInstance() returns. Every method except getVillageBean passes its call and any
 * argument straight to the method of the same name on that object. getVillageBean returns the
 * first village record and fills its blank fields with "1".
 */
package com.elsazo.modules.pragatiahawal.presenters;

import com.elsazo.App;
import com.elsazo.model.VillageBean;
import com.elsazo.utils.Utils;

public class PragatiAhawalPresenter {

    public int getCntMojMapRepair() {
        return App.getDBInstance().getCntMojMapRepair();
    }



    /**
     * The target string is passed on unchanged; this presenter does not check or filter it.
     */
    public int getCntMojMapManopowerSave(String target) {
        return App.getDBInstance().getCntMojMapManopowerSave(target);
    }

    public int getCntMojMapRepairNiyojan() {
        return App.getDBInstance().getCntMojMapRepairNiyojan();
    }

    public int getCntNewUpakram() {
        return App.getDBInstance().getCntNewUpakram();
    }

    public int getCntSurvey() {
        return App.getDBInstance().getCntSurvey();
    }

    public Double getTotalWaterMojMap() {
        return App.getDBInstance().getTotalWaterMojMap();
    }

    public int getCntMeasurementSoilTesting() {
        return App.getDBInstance().getCntMeasurementSoilTesting();
    }

    public int getCntMeasurementCompostPits() {
        return App.getDBInstance().getCntMeasurementCompostPits();
    }


    /**
     * The mojMapWork key is passed through unchanged, and the float comes straight back from the
     * database object.
     */
    public float getVolumeMojMap(String mojMapWork) {
        return App.getDBInstance().getVolumeMojMap(mojMapWork);
    }

    public int getCntMojMapManopower(String typeNA) {
        return App.getDBInstance().getCntMojMapManopower(typeNA);
    }

    /**
     * Returns null when the village list is null or empty. Otherwise it returns only the first
     * row, with defaults written onto that same object.
     */
    public VillageBean getVillageBean() {
        VillageBean villageBean = null;
        // getAllVillageForm is called up to three times here, and its result is not kept. The null
        // and size checks guard the get(0) call against a missing or empty list.
        if (App.getDBInstance().getAllVillageForm() != null && App.getDBInstance().getAllVillageForm().size() > 0) {
            villageBean = App.getDBInstance().getAllVillageForm().get(0);
            if (villageBean != null) {
                // Each of the six fields that Utils.isValidString rejects is set to "1" on the
                // returned bean. For example, a village with population "250" and a blank area
                // comes back with population "250" and area "1".
                if (!Utils.isValidString(villageBean.getVillage_population())) {
                    villageBean.setVillage_population("1");
                }
                if (!Utils.isValidString(villageBean.getVillage_family_count())) {
                    villageBean.setVillage_family_count("1");
                }
                if (!Utils.isValidString(villageBean.getVillage_area())) {
                    villageBean.setVillage_area("1");
                }
                if (!Utils.isValidString(villageBean.getVillage_account_count())) {
                    villageBean.setVillage_account_count("1");
                }
                if (!Utils.isValidString(villageBean.getVillage_Village_rabii_land())) {
                    villageBean.setVillage_Village_rabii_land("1");
                }
                if (!Utils.isValidString(villageBean.getWellCount())) {
                    villageBean.setWellCount("1");
                }
            }
        }

        return villageBean;
    }
}
