/*
 * Hosts one container into which feature screens are swapped as fragments. The first screen is
 * chosen from the launching intent, and later screens are requested by the fragments through the
 * listener callbacks. openFragment pushes every screen onto the back stack, so back navigation
 * pops them one at a time. Back presses first pass through shouldHandleBackPress, which can refuse
 * them while a progress indicator is up, and then let the top screen clear its state before the
 * pop. The activity finishes once the stack is empty. Activity and permission results are
 * forwarded to a single fragment, skipping Glide's headless fragment.
 */
package com.elsazo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.util.Log;
import android.view.View;

import com.bumptech.glide.manager.SupportRequestManagerFragment;
import com.elsazo.App;
import com.elsazo.R;
import com.elsazo.fragment.SpardhepurviKameFragment;
import com.elsazo.fragment.TargetReportFragment;
import com.elsazo.listeners.FormCommonActivityListener;
import com.elsazo.listeners.FragmentInteractionListener;
import com.elsazo.modules.applicationform.fragments.ApplicationFormNewFragment;
import com.elsazo.modules.banding.fragments.BundingWorkListFragment;
import com.elsazo.modules.jal.vyavasthapan.fragments.JalVyavasthapanQuestionFragment;
import com.elsazo.modules.jal.vyavasthapan.fragments.JalVyavsthapanFragment;
import com.elsazo.modules.moj.fragments.MojMapDetailsListFragment;
import com.elsazo.modules.moj.fragments.MojMapDetailsNewFragment;
import com.elsazo.modules.moj.fragments.MojMapMachineListFragment;
import com.elsazo.modules.moj.fragments.MojMapMachineNewFormFragment;
import com.elsazo.modules.moj.fragments.MojMapManpowerListFragment;
import com.elsazo.modules.moj.fragments.MojMapManpowerNewFormFragment;
import com.elsazo.modules.niyojan.fragments.NiyojanPlanningListFragment;
import com.elsazo.modules.niyojan.fragments.NiyojanPlanningNewFormFragment;
import com.elsazo.modules.niyojan.fragments.NiyojanPlanningSummaryFragment;
import com.elsazo.modules.niyojan.fragments.NiyojanRepairListFragment;
import com.elsazo.modules.niyojan.fragments.NiyojanRepairNewFormFragment;
import com.elsazo.modules.pragatiahawal.fragments.PragatiAhawalFragment;
import com.elsazo.modules.survey.fragments.SurveyFormFragment;
import com.elsazo.modules.survey.fragments.SurveyListFragment;
import com.elsazo.modules.upakram.fragments.NewUpakramFormFragment;
import com.elsazo.modules.upakram.fragments.NewUpakramListFragment;
import com.elsazo.modules.villagersIncome.farmingBusiness.fragments.FarmingBusinessInfoFragment;
import com.elsazo.modules.villagersIncome.fragments.IncreaseVillagersIncomeFragment;
import com.elsazo.utils.Utils;

import java.util.List;

public class GeneralActionsActivity extends BaseActivity implements FragmentInteractionListener, FormCommonActivityListener, View.OnClickListener {

    private final String TAG = "GeneralActionsActivity" ;

    /**
     * Support fragment manager shared by every navigation method. It is only assigned in onCreate,
     * so onActivityResult, closeFragment and onRequestPermissionsResult use it unchecked and
     * assume onCreate has already run.
     */
    private FragmentManager fManager ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // receive the fragment info to open
        Bundle extras = getIntent().getExtras() ;
        setContentView(R.layout.activity_general_actions) ;
        // Logged on every creation, so a recreated activity records the event again.
        Utils.trackAppEvent(App.getInstance().getString(R.string.general_actions_activity_created));
        // get instance of the FragmentManager
        fManager = getSupportFragmentManager();
        // Without this key nothing is opened here and the container stays empty unless a subclass
        // fills it. A tag that Utils.isValidString rejects ends onCreate before either switch
        // runs.
        if (extras != null && extras.containsKey("switch_fragments")) {
            String tag = extras.getString("switch_fragments") ;
            Log.d(TAG ,"switch_fragments : "+tag) ;
            if (!Utils.isValidString(tag)) return ;

            Fragment fragment = null ;
            // these fragments are opened without the extras as arguments
            switch (tag) {
                case "PragatiAhawalFragment":
                    fragment = new PragatiAhawalFragment();
                    break;
                case "TargetReportFragment":
                    fragment = new TargetReportFragment();
                    break;
                case "NiyojanPlanningSummaryFragment":
                    fragment = new NiyojanPlanningSummaryFragment() ;
                    break;
            }
            // The first switch covers only three tags. Any other tag leaves fragment null and
            // falls through to the second switch, where the screen also receives the intent
            // extras.
            if (fragment != null) {
                openFragment(fragment);
                return;
            }

            // A tag that matches the first switch returns before this one runs, so a tag listed in
            // both would always take the argument-less path. A tag that matches neither switch
            // opens nothing.
            switch (tag) {
                case "NiyojanRepairNewFormFragment":
                    fragment = new NiyojanRepairNewFormFragment() ;
                    break;
                case "NiyojanPlanningNewFormFragment":
                    fragment = new NiyojanPlanningNewFormFragment() ;
                    break;
                case "NiyojanPlanningListFragment":
                    fragment = new NiyojanPlanningListFragment() ;
                    break;
                case "NiyojanRepairListFragment":
                    fragment = new NiyojanRepairListFragment() ;
                    break;
                case "ApplicationFormNewFragment":
                    fragment = new ApplicationFormNewFragment() ;
                    break;
                case "SurveyFormFragment":
                    fragment = new SurveyFormFragment() ;
                    break;
                case "SurveyListFragment":
                    fragment = new SurveyListFragment() ;
                    break;
                case "MojMapMachineNewFormFragment":
                    fragment = new MojMapMachineNewFormFragment() ;
                    break;
                case "MojMapMachineListFragment":
                    fragment = new MojMapMachineListFragment() ;
                    break;
                case "MojMapDetailsNewFragment":
                    fragment = new MojMapDetailsNewFragment() ;
                    break;
                case "MojMapDetailsListFragment":
                    fragment = new MojMapDetailsListFragment() ;
                    break;
                case "MojMapManpowerNewFormFragment":
                    fragment = new MojMapManpowerNewFormFragment() ;
                    break;
                case "MojMapManpowerListFragment":
                    fragment = new MojMapManpowerListFragment() ;
                    break;
                case "NewUpakramListFragment":
                    fragment = new NewUpakramListFragment() ;
                    break;
                case "NewUpakramFormFragment":
                    fragment = new NewUpakramFormFragment() ;
                    break;
                case "SpardhepurviKameFragment":
                    fragment = new SpardhepurviKameFragment();
                    break;
                case "JalVyavasthapanQuestionFragment":
                    fragment = new JalVyavasthapanQuestionFragment();
                    break;
                case "IncreasingVillagersIncomeFragment":
                    fragment = new IncreaseVillagersIncomeFragment();
                    break;

            }
            if (fragment != null) {
                // The whole extras bundle becomes the fragment's arguments, including the
                // "switch_fragments" entry itself. For example,
                // switch_fragments=SurveyListFragment hands that same bundle to the new
                // SurveyListFragment.
                fragment.setArguments(extras);
                openFragment(fragment);
            }
        }

    }

    @Override
    public void openFragment(Fragment fragment) {
        // Replaces whatever is in the container and records the transaction, so each call adds one
        // back stack entry. For example, opening two screens gives a count of 2: the first back
        // press pops to 1, and the second pops to 0 and finishes the activity.
        fManager.beginTransaction()
                .replace(R.id.general_actions_fragment, fragment)
                .addToBackStack(null)
                .commit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    /**
     * Listener callbacks with no work at the activity level. Screen data is cleared by the
     * fragments themselves, from onBackPressed.
     */
    @Override
    public void clearData() {

    }

    @Override
    public void updateUI() {

    }

    @Override
    public void onClick(View v) {
        // Only a view whose id is -1, the value Android uses for a view with no id assigned,
        // finishes the activity. Clicks on any other view do nothing here.
        switch (v.getId()) {
            case -1:
                finish();
                break;
        }
    }


    @Override
    public void onBackPressed() {
        // When the gate refuses, the press is swallowed entirely: nothing is cleared, popped or
        // finished.
        if (! shouldHandleBackPress()) return;
        boolean isNeededClose = true;
        if (fManager != null && fManager.getFragments() != null && fManager.getFragments().size() > 0) {
            // The first entry of getFragments is taken as the current screen. For the types listed
            // below, it is asked to clear its data before it is popped.
            Fragment fragment = fManager.getFragments().get(0);
            if (fragment != null) {
                if (fragment instanceof NiyojanPlanningNewFormFragment) {
                    ((NiyojanPlanningNewFormFragment) fragment).clearData();
                } else if (fragment instanceof NiyojanPlanningSummaryFragment) {
                    ((NiyojanPlanningSummaryFragment) fragment).clearData();
                } else if (fragment instanceof NiyojanPlanningListFragment) {
                    ((NiyojanPlanningListFragment) fragment).clearData();
                } else if (fragment instanceof NiyojanRepairListFragment) {
                    ((NiyojanRepairListFragment) fragment).clearData();
                } else if (fragment instanceof SurveyFormFragment) {
                    ((SurveyFormFragment) fragment).clearData();
                } else if (fragment instanceof MojMapManpowerNewFormFragment) {
                    ((MojMapManpowerNewFormFragment) fragment).clearData();
                } else if (fragment instanceof NiyojanRepairNewFormFragment) {
                    ((NiyojanRepairNewFormFragment) fragment).clearData();
                } else if (fragment instanceof SurveyListFragment) {
                    ((SurveyListFragment) fragment).clearData();
                } else if (fragment instanceof FarmingBusinessInfoFragment) {
                    ((FarmingBusinessInfoFragment) fragment).handleBackExplicitly();
                    // The farming business screen always gets handleBackExplicitly first. If it
                    // then reports a name change, the pop is skipped and that screen stays in
                    // place.
                    if (((FarmingBusinessInfoFragment) fragment).isChangeInName())
                        isNeededClose = false;
                }
            }
        }
        // isNeededClose becomes false only in the farming business case above, so every other
        // accepted back press pops one entry.
        if (isNeededClose && fManager != null) {
            // popBackStackImmediate throws IllegalStateException when the fragment manager's state
            // has already been saved. The exception is printed and the count check below still
            // runs.
            try {
                fManager.popBackStackImmediate();
            } catch (IllegalStateException ise) {
                ise.printStackTrace();
            }

            Log.d(TAG, "onBackPressed GAA " + fManager.getBackStackEntryCount() + " " + fManager.getFragments());
            // Finishing at zero keeps the user from being left on an empty container. For example,
            // with one entry the pop takes the count from 1 to 0 and the activity closes.
            if (fManager.getBackStackEntryCount() == 0) {
                Log.d(TAG, "onBackPressed GAA count 0 finishing GAA with result code 550");
                finish();
            }
        }

    }

    /**
     * Returns false only when the first fragment is one of the types checked against
     * Utils.isProgressShowing and that call reports an indicator as showing. No fragments, an
     * unlisted type, or a type listed with true all allow the back press, the same as the final
     * return.
     */
    private boolean shouldHandleBackPress() {
        if (fManager != null && fManager.getFragments().size() > 0 )  {
            Log.d(TAG, "shouldHandleBackPress inside IF  "+fManager.getFragments());
            Fragment fragment = fManager.getFragments().get(0);
            if (fragment != null) {
                if (fragment instanceof ApplicationFormNewFragment)
                    return !Utils.isProgressShowing();
                else if (fragment instanceof TargetReportFragment) {
                    return !Utils.isProgressShowing();
                } else if (fragment instanceof NiyojanPlanningNewFormFragment) {
                    return !Utils.isProgressShowing();
                } else if (fragment instanceof NiyojanPlanningSummaryFragment) {
                    return !Utils.isProgressShowing();
                } else if (fragment instanceof NiyojanPlanningListFragment) {
                    return !Utils.isProgressShowing();
                } else if (fragment instanceof MojMapDetailsNewFragment) {
                    return !Utils.isProgressShowing();
                } else if (fragment instanceof MojMapDetailsListFragment) {
                    return !Utils.isProgressShowing();
                } else if (fragment instanceof NewUpakramListFragment) {
                    return !Utils.isProgressShowing();
                } else if (fragment instanceof NewUpakramFormFragment) {
                    return !Utils.isProgressShowing();
                } else if (fragment instanceof MojMapManpowerNewFormFragment) {
                    return !Utils.isProgressShowing();
                } else if (fragment instanceof MojMapManpowerListFragment) {
                    return !Utils.isProgressShowing();
                } else if (fragment instanceof MojMapMachineListFragment) {
                    return !Utils.isProgressShowing();
                } else if (fragment instanceof MojMapMachineNewFormFragment) {
                    return !Utils.isProgressShowing();
                } else if (fragment instanceof PragatiAhawalFragment) {
                    return true;
                } else if (fragment instanceof NiyojanRepairListFragment) {
                    return true;
                } else if (fragment instanceof NiyojanRepairNewFormFragment) {
                    return true;
                } else if (fragment instanceof SurveyFormFragment) {
                    return true;
                } else if (fragment instanceof SurveyListFragment) {
                    return true;
                } else if (fragment instanceof SpardhepurviKameFragment) {
                    return true;
                } else if (fragment instanceof JalVyavsthapanFragment) {
                    return true;
                } else if (fragment instanceof JalVyavasthapanQuestionFragment) {
                    return true;
                } else if (fragment instanceof BundingWorkListFragment) {
                    return !Utils.isProgressShowing();
                }
            }
        }
        return true;
    }

    /**
     * Instead of getting activity result into each fragment, it is managed by parent activity.
     * @param requestCode request
     * @param resultCode  result
     * @param data        result data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data) ;
        // first check how many fragments are in stack
        List<Fragment> fragments = fManager.getFragments() ;
        if (fragments != null && ! fragments.isEmpty()) {
            // call onActivityResult inside that fragment
            Fragment fragment = fragments.get(0) ;
            // Glide attaches its own headless SupportRequestManagerFragment to follow the activity
            // lifecycle. When that fragment comes first, the next one is used instead; for
            // example, [SupportRequestManagerFragment, SurveyFormFragment] delivers the result to
            // SurveyFormFragment.
            if (fragment instanceof SupportRequestManagerFragment) {
                // skip because of this fragment
                fragment = fragments.get(1) ;
            }
            // Only this one fragment receives the result; no other fragment in the list is called.
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void closeFragment() {
        // Unlike onBackPressed, this skips shouldHandleBackPress and does not ask the screen to
        // clear its data. With a count of 2 it pops to 1; with a count of 1 it finishes rather
        // than popping to an empty container.
        if (fManager.getBackStackEntryCount() > 1) {
            fManager.popBackStackImmediate();
        } else {
            finish();
        }
    }

    @Override
    public void showAlert(String msg) {
        // Anchored on the activity's root content view, so the message appears over whichever
        // fragment is current.
        Utils.snackBarToShowMsg(getWindow().getDecorView().findViewById(android.R.id.content), msg, 0);
    }


    @Override
    public void displayProgressDialog() {
        // Back presses on several screens are refused while Utils.isProgressShowing reports an
        // indicator, as checked in shouldHandleBackPress.
        Utils.showSimpleProgressDialog(GeneralActionsActivity.this, null, getString(R.string.please_wait), false);
    }

    @Override
    public void closeProgressDialog() {
        Utils.removeSimpleProgressDialog();
    }

    @Override
    public void closeCurrentActivity() {
        // Goes through onBackPressed, so the same gate, data clearing and finish-on-empty rules
        // apply as for a hardware back press.
        if (getSupportFragmentManager() != null) {
            onBackPressed();
        }
    }

    /**
     * Instead of getting permission result into each fragment, it is managed by parent activity.
     * @param requestCode request
     * @param permissions granted or denied
     * @param grantResults result
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults) ;
        // first check how many fragments are in stack
        List<Fragment> fragments = fManager.getFragments() ;
        if (fragments != null && ! fragments.isEmpty()) {
            // call onRequestPermissionsResult inside that fragment
            Fragment fragment = fragments.get(0) ;
            // Same Glide skip as in onActivityResult, so permission results reach the feature
            // screen rather than the headless fragment.
            if (fragment instanceof SupportRequestManagerFragment) {
                // skip because of this fragment
                fragment = fragments.get(1) ;
            }
            fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }

    }

}
