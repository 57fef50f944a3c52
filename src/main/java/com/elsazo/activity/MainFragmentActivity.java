/*
 * Extends the generic host so that an "init_frag" extra can open one of three entry screens. This
 * happens after the parent's onCreate has set up the fragment manager and handled
 * "switch_fragments". The activity also acts as the IFragmentHandler that hosted screens call to
 * move on. Most of those requests push a new fragment through the inherited openFragment, while a
 * few record an analytics event and launch a separate activity. The display width is measured once
 * at creation and handed to fragments on request.
 */
package com.elsazo.activity;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;

import com.elsazo.App;
import com.elsazo.R;
import com.elsazo.listeners.IFragmentHandler;
import com.elsazo.modules.banding.fragments.BundingWorkEntryFragment;
import com.elsazo.modules.banding.fragments.BundingWorkListFragment;
import com.elsazo.modules.banding.fragments.NewBundingManualWorkPlanningEntryFragment;
import com.elsazo.modules.banding.fragments.NewBundingManualWorkPlanningListFragment;
import com.elsazo.modules.banding.models.BundingWorkBean;
import com.elsazo.modules.jal.vyavasthapan.fragments.JalVyavsthapanFragment;
import com.elsazo.modules.jalsandharan.fragments.BundingFormSectionFragment;
import com.elsazo.modules.jalsandharan.fragments.SewageManagementEntryFragment;
import com.elsazo.modules.jalsandharan.fragments.SewageManagementSectionFragment;
import com.elsazo.modules.jalsandharan.fragments.SewageManagementSummaryFragment;
import com.elsazo.modules.jalsandharan.fragments.SoilWaterConservFragment;
import com.elsazo.modules.shramdan.activities.ShramdanKameActivity;
import com.elsazo.modules.survey.activities.SurveyActivity;
import com.elsazo.modules.villagersIncome.fragments.OpeningFormFragment;
import com.elsazo.modules.watershed.activities.WatershedActivity;
import com.elsazo.utils.Utils;

public class MainFragmentActivity extends GeneralActionsActivity implements IFragmentHandler {
    private static final String TAG = "MainFragmentActivity";
    private int deviceWidth ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must come first because it assigns the fragment manager that openFragment relies on. It
        // may also already have opened a screen from "switch_fragments", in which case an
        // init_frag screen is pushed on top of it.
        super.onCreate(savedInstanceState);
        DisplayMetrics dm = new DisplayMetrics() ;
        getWindowManager().getDefaultDisplay().getMetrics(dm) ;
        // Pixel width of the default display, measured only here. getDeviceWidth returns this
        // stored value.
        deviceWidth = dm.widthPixels ;
        launchInitFragment() ;
    }

    private void launchInitFragment() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            String initFrag = extras.getString("init_frag") ;
            // A missing init_frag opens nothing and logs nothing, while an unknown value only logs
            // an error. Keys are matched exactly as written; the soil and water key is
            // "SoilWaterConservFrag", not the class name.
            if (initFrag != null) {
                switch (initFrag) {
                    case "JalVyavsthapanFragment":
                        openWaterManagementFragment();
                        break;
                    case "SoilWaterConservFrag":
                        openSoilWaterConservationFragment();
                        break;
                    case "OpeningFormFragment":
                        openOpeningFormFragment() ;
                        break;
                    default:
                        Log.e(TAG, "No init_frag value passed");
                        break;
                }
            }
        }
    }

    @Override
    public void openSoilWaterConservationFragment() {
        // Each fragment-opening method adds a back stack entry through
        // GeneralActionsActivity.openFragment, so a back press returns to the screen that made the
        // request.
        openFragment(SoilWaterConservFragment.newInstance());
    }

    @Override
    public int getDeviceWidth() {
        return deviceWidth ;
    }



    @Override
    public void openSewageManagementSectionFragment() {
        // The analytics event is recorded before the fragment is pushed, so it is logged even if
        // the transaction does not complete.
        Utils.trackAppEvent(this.getString(R.string.mudra_jalsandharan_activity_sandpanyache_vyavasthaapan));
        openFragment(SewageManagementSectionFragment.newInstance());
    }

    @Override
    public void gotoFarmBandingFormActivity() {
        Utils.trackAppEvent(this.getString(R.string.mudra_jalsandharan_activity_farm_kantur_banding));
        openFragment(BundingFormSectionFragment.newInstance()) ;
    }

    @Override
    public void gotoSurveyForm() {
        Utils.trackAppEvent(this.getString(R.string.mudra_jalsandharan_activity_panlot_kamache_sarvekshan));
        // The survey, watershed and shramdan requests start their own activities instead of
        // swapping a fragment, so this activity's back stack is left unchanged.
        launchActivity(SurveyActivity.class) ;
    }

    @Override
    public void gotoWatershedForm() {
        Utils.trackAppEvent(this.getString(R.string.mudra_jalsandharan_activity_panlot_upchaar));
        launchActivity(WatershedActivity.class) ;
    }


    @Override
    public void gotoShramdanForm() {
        Utils.trackAppEvent(this.getString(R.string.mudra_jalsandharan_activity_shramdan_work));
        launchActivity(ShramdanKameActivity.class);
    }

    @Override
    public void openSewageManagementNewEntryForm() {
        Utils.trackAppEvent(App.getInstance().getString(R.string.sv_form_new_form_clicked)) ;
        openFragment(SewageManagementEntryFragment.newInstance()) ;
    }

    @Override
    public void openSewageManagementSummary() {
        openFragment(SewageManagementSummaryFragment.newInstance()) ;
    }



    @Override
    public void launchBundingNewFormActivity(String formType) {
        Utils.trackAppEvent(App.getInstance().getString(R.string.banding_form_activity_machine_new_form_clicked)) ;
    }

    @Override
    public void openBundingWorkListFragment(String formType) {
        // formType is passed unchanged to the fragment's factory, and the same holds for the work
        // id and bean in the bunding methods below.
        openFragment(BundingWorkListFragment.newInstance(formType));
    }

    @Override
    public void openNewBundingManualWorkPlanningEntryFragment() {
        openFragment(NewBundingManualWorkPlanningEntryFragment.newInstance()) ;
    }

    @Override
    public void openNewBundingManualWorkPlanningListFragment(String workId) {
        openFragment(NewBundingManualWorkPlanningListFragment.newInstance(workId)) ;
    }

    @Override
    public void openBundingWorkEntryFragment(String workId, String formType, BundingWorkBean bean) {
        openFragment(BundingWorkEntryFragment.newInstance(workId, formType, bean)) ;
    }

    @Override
    public void openWaterManagementFragment() {
        openFragment(JalVyavsthapanFragment.newInstance()) ;
    }

    private void openOpeningFormFragment() {
        openFragment(OpeningFormFragment.newInstance()) ;
    }
}
