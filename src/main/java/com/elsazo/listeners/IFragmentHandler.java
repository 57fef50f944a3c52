/*
 * Navigation callbacks that a host implements so fragments can open named screens and forms,
 * including bunding work entry, list and planning screens, and can read the device width. Some
 * calls pass along a title, work id, work type or a BundingWorkBean. The interface only declares
 * the calls; what each one opens is up to the implementer.
 */
package com.elsazo.listeners;

import com.elsazo.modules.banding.models.BundingWorkBean;

public interface IFragmentHandler {

    void openWaterManagementFragment();

    void openSoilWaterConservationFragment();

    int getDeviceWidth();

    void gotoShramdanForm();
    void gotoWatershedForm();
    void gotoSurveyForm();

    void openSewageManagementNewEntryForm();

    void openSewageManagementSectionFragment();

    void openSewageManagementSummary();

    void gotoFarmBandingFormActivity();

    void launchBundingNewFormActivity(String title);

    void openBundingWorkEntryFragment(String title, String workId, BundingWorkBean work);

    void openBundingWorkListFragment(String workId);

    void openNewBundingManualWorkPlanningEntryFragment();

    void openNewBundingManualWorkPlanningListFragment(String workType);

}
