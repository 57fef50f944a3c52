/*
 * Supplies the banding form's progress figures. It passes the database's pending total work to the
 * inherited section-results request and turns an amount of work into marks out of 10 against the
 * stored lagvadi kshetra. It also counts pending rows in the local banding tables.
 * getVillageTarget returns 70 percent of the same kshetra, which lines up with the boundary above
 * which getCalculatedMarksByWork gives full base marks.
 */
package com.elsazo.modules.banding.presenters;

import android.util.Log;

import com.elsazo.App;
import com.elsazo.database.DBConstants;
import com.elsazo.listeners.FormCommonActivityListener;
import com.elsazo.presenter.ProgressReportPresenter;
import com.elsazo.utils.Utils;

public class BandingFormPresenter extends ProgressReportPresenter {

    public static final String INPUT_SECTION = "input_section";
    private static final String TAG = "BandingFormPresenter";
    private static final int MIN_WORK_FOR_BONUS = 500;
    private static final int BONUS_STEP = 250;

    public BandingFormPresenter(FormCommonActivityListener activityListener) {
        super(activityListener);
    }


    public void getProgressReportFromRESTAPI() {
        String sobjectURL = "/services/apexrest/c2NewEntry_Planned_Remedy/";
        getResultTableFromRESTAPI(sobjectURL, "B_M", "GetC2SectionResults", "getC2SectionResult",
                App.getDBInstance().getTotalWorkOfPendingBundingRecords());
    }

    public int getVillageTarget() {
        return (int) Utils.roundToNextFloat(App.getPreferenceHelper().getLagvadikhalilKshetra() * 70 / 100);
    }

    @Override
    public int getCalculatedMarksByWork(float work) {
        // Work is turned into a percentage of the kshetra: work 600 against a kshetra of 2000
        // gives 60000 / 2000 = 30 percent, which lands in the zero-mark band.
        float percentage = work * 100;
        float lagvadiKshetra = App.getPreferenceHelper().getLagvadikhalilKshetra();
        float unitQuantityPercent = percentage / lagvadiKshetra;
        int base = 0;

        if (unitQuantityPercent > 70) {
            base = 10;
        } else if (60 < unitQuantityPercent && unitQuantityPercent <= 70) {
            base = 8;
        } else if (50 < unitQuantityPercent && unitQuantityPercent <= 60) {
            base = 6;
        } else if (40 < unitQuantityPercent && unitQuantityPercent <= 50) {
            base = 4;
        } else if (unitQuantityPercent < 40) {
            base = 0;
        } else if (unitQuantityPercent == 40) {
            base = 0;
        }

        // Math.round decides the extra steps. Work 800 gives 1 + round(300 / 250 = 1.2) = 2, and
        // work 600 gives 1 + round(0.4) = 1. The total is then capped so base plus bonus never
        // exceeds 10.
        if (base < 10) {
            // add bonus for 500 work and for every further 250 work
            Log.d(TAG, "CalculatedMarks before bonus : " + base);
            int bonus = 0;
            if (work >= MIN_WORK_FOR_BONUS) {
                bonus++;
                bonus += Math.round((work - MIN_WORK_FOR_BONUS) / BONUS_STEP);
            }

            base += bonus;
            if (base > 10) base = 10;

            Log.d(TAG, "CalculatedMarks after bonus : " + base);
        }

        return base;
    }

    public int getPendingBandingRecordsCount() {
        return App.getDBInstance()
                .getPendingRecordsCount(DBConstants.NEW_BUNDING_MANUAL_WORK_PLANNING_CONTENT_URI, null, null);
    }

    /**
     * Adds the unfiltered pending counts of the work table and the measurement table.
     */
    public int getPendingBandingMojmapRecordsCount() {
        return App.getDBInstance().getPendingRecordsCount(DBConstants.BUNDING_WORK_CONTENT_URI, null, null)
                + App.getDBInstance().getPendingRecordsCount(DBConstants.BUNDING_MEASUREMENT_CONTENT_URI, null, null);
    }
}
