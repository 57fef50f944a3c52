/*
 * Supports the sewage-management section of a progress report: it derives the target from the
 * village family count, adds locally pending units to the server result request, counts pending
 * records and turns achieved units into marks. Result fetching comes from ProgressReportPresenter,
 * which receives the pending total, and the mark rule here overrides the one declared there.
 */
package com.elsazo.modules.jalsandharan.presenters;

import com.elsazo.App;
import com.elsazo.database.DBConstants;
import com.elsazo.listeners.FormCommonActivityListener;
import com.elsazo.model.VillageBean;
import com.elsazo.modules.jalsandharan.models.SewageManagementBean;
import com.elsazo.presenter.ProgressReportPresenter;
import com.elsazo.utils.Utils;

import java.util.ArrayList;

public class SewageManagementSectionPresenter extends ProgressReportPresenter {

    private final static String TAG = "SewageManageSectPresntr";

    public SewageManagementSectionPresenter(FormCommonActivityListener activityListener) {
        super(activityListener);
    }

    /**
     * The target is 95% of the first village's family count, so 200 families give 190; the value
     * goes through Utils.roundToNextFloat before it is truncated to an int.
     */
    public int getVillageTarget() {
        ArrayList<VillageBean> villageBeanArrayList = App.getDBInstance().getAllVillageForm();
        float villageFamilyCount = Float.parseFloat(villageBeanArrayList.get(0).getVillage_family_count());
        float target = (villageFamilyCount * 95) / 100;
        return (int) Utils.roundToNextFloat(target);
    }

    public void getResultTableFromRESTAPI() {
        float pendingVillageFamilyCount = 0;

        ArrayList<SewageManagementBean> pendingDataList = App.getDBInstance().getAllPendingSewageManagementBeanList();

        // Each pending bean contributes all four unit counts: beans of 3+0+2+1 and 1+1+0+0 give 8,
        // which is passed on with the section key so pending work is included.
        if (pendingDataList != null && !pendingDataList.isEmpty()) {
            for (SewageManagementBean sewageManagementBean : pendingDataList)
                pendingVillageFamilyCount = pendingVillageFamilyCount + (sewageManagementBean.getSoakPitUnit() + sewageManagementBean.getCollectiveSoakPitUnit() + sewageManagementBean.getKitchenGardenUnit() + sewageManagementBean.getPublicKitchenGardenUnit());
        }
        getResultTableFromRESTAPI("/services/apexrest/c1Sandpani_type/", "S_C_V", "GetC1SectionResults", "getC1SectionResult", pendingVillageFamilyCount);
    }

    public int getSewageWaterManagementPendingEntriesCount() {
        return App.getDBInstance().getPendingRecordsCount(DBConstants.SEWAGE_MANAGEMENT_CONTENT_URI, null, null);
    }

    @Override
    public int getCalculatedMarksByWork(float work) {
        // Achievement is work as a percentage of family count: 180 of 200 is 90%, which falls in
        // the (80, 90] band and earns 6 marks. The bands are above 95 for 10, (90, 95] for 8, (80,
        // 90] for 6 and (70, 80] for 3, and 70% or less gives 0.
        float individualEntryAchievementInPercent = ((work * 100) / Float.parseFloat(mVillageBean.getVillage_family_count()));
        final int maxMarks = 10;
        float marksAsPerMarksDistribution = 0.80F;
        float marksAsPerLowerMarksOnGreaterAchievement = 0.60F;
        final int marksAsPerLowestMarksDistribution = 3;
        int marksToSet = 0;

        if (individualEntryAchievementInPercent > 95) {
            marksToSet = maxMarks;
        } else if (90 < individualEntryAchievementInPercent && individualEntryAchievementInPercent <= 95) {
            marksToSet = (int) (maxMarks * marksAsPerMarksDistribution);
        } else if (80 < individualEntryAchievementInPercent && individualEntryAchievementInPercent <= 90) {
            marksToSet = (int) (maxMarks * marksAsPerLowerMarksOnGreaterAchievement);
        } else if (70 < individualEntryAchievementInPercent && individualEntryAchievementInPercent <= 80) {
            marksToSet = marksAsPerLowestMarksDistribution;
        }
        return marksToSet;
    }
}
