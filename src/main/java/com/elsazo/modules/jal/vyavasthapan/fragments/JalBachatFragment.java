/*
 * Shows a yes/no survey form whose first answer reveals the follow-up questions, together with a
 * season progress table and a scrolling sync-status label. The first time the view is created, the
 * fragment builds a presenter around itself and asks it for data. The fragment also implements the
 * FormCommonActivityListener callbacks, such as updateUI, showAlert and the progress-dialog
 * methods. Submitting validates the radio answers, fills a bean and a JSON object, and hands both
 * to the presenter along with the add-or-update flag. clearData nulls the presenter and binding,
 * so the methods that use them cannot run after it.
 */
package com.elsazo.modules.jal.vyavasthapan.fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.RadioGroup;

import com.google.gson.JsonObject;
import com.elsazo.App;
import com.elsazo.R;
import com.elsazo.databinding.FragmentJalBachatFormBinding;
import com.elsazo.listeners.FormCommonActivityListener;
import com.elsazo.modules.jal.vyavasthapan.models.JBProgressTableBean;
import com.elsazo.modules.jal.vyavasthapan.models.JalBachatBean;
import com.elsazo.modules.jal.vyavasthapan.presenters.JalBachatPresenter;
import com.elsazo.utils.Utils;

public class JalBachatFragment extends BaseFragment implements FormCommonActivityListener {

    /**
     * Both listeners are built in initListeners and only attached in attachListeners, so
     * initListeners must run first or null listeners get attached.
     */
    private View.OnClickListener onClickListener = null;
    private RadioGroup.OnCheckedChangeListener onCheckedChangeListener = null;
    private FragmentJalBachatFormBinding fragmentJalBachatFormBinding = null;
    private JalBachatPresenter presenter;

    /**
     * True only when onCreateView found no binding, meaning the presenter was just created and its
     * data requests were just issued.
     */
    private boolean isNewLaunch;
    /**
     * Set by setData: true when the presenter has no stored survey, so saveToDB creates a new
     * record id instead of reusing the stored one.
     */
    private boolean isAdd;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding survives while the fragment instance lives, so a rebuilt view keeps the
        // existing presenter and does not repeat the data requests.
        if (fragmentJalBachatFormBinding == null) {
            presenter = new JalBachatPresenter(JalBachatFragment.this);
            presenter.getSurveyData();
            presenter.getInputParams();
            presenter.getMeasurementDetails("");
            isNewLaunch = true;
        } else {
            isNewLaunch = false;
        }
        // The binding is inflated anew on every call, because the old views belong to a destroyed
        // view hierarchy.
        fragmentJalBachatFormBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_jal_bachat_form, container, false);
        return fragmentJalBachatFormBinding.getRoot();
    }

    @Override
    void initListeners() {
        onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.season1: {
                        // Each season view passes its own fixed label, which travels to
                        // JalBachatSeasonFragment as the "season" argument.
                        openSeasonForm("खरीप");
                    }
                    break;
                    case R.id.season2: {
                        openSeasonForm("रब्बी");
                    }
                    break;
                    case R.id.season3: {
                        openSeasonForm("rabbi");
                    }
                    break;
                    case R.id.season4: {
                        openSeasonForm("बारमाही");
                    }
                    break;
                    case R.id.season5: {
                        openSeasonForm("barmahi");
                    }
                    break;
                    case R.id.btn_submit: {
                        saveToDB();
                    }
                    break;
                    case R.id.paani_org_info: {
                        // Passing false makes the info view toggle the question group open or
                        // closed rather than only hiding it.
                        toggleVisibility(false);
                    }
                    break;
                    default: {
                    }
                }
            }
        };

        onCheckedChangeListener = new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Only the first question's group is wired to this listener. Checking Yes reveals
                // the info view, but the follow-up questions open by themselves only when no
                // survey is stored yet.
                if (fragmentJalBachatFormBinding != null && group.getId() == fragmentJalBachatFormBinding.q1Group.getId()) {
                    if (checkedId == fragmentJalBachatFormBinding.q1Yes.getId()) {
                        fragmentJalBachatFormBinding.paaniOrgInfo.setVisibility(View.VISIBLE);
                        if (!presenter.isSurveyDataAvailable()) {
                            fragmentJalBachatFormBinding.questionGroup.setVisibility(View.VISIBLE);
                        }
                    } else if (checkedId == fragmentJalBachatFormBinding.q1No.getId()) {
                        fragmentJalBachatFormBinding.paaniOrgInfo.setVisibility(View.GONE);
                        // clearCheck also delivers a change with id -1, which matches neither
                        // branch and is ignored.
                        resetData();
                    }


                }
            }
        };

        // Keeps the title text before the first "(", so "Title (x)" becomes "Title ". The string
        // must contain "(" because indexOf would return -1 and substring would throw.
        setActionBarTitle(getString(R.string.jv_jalbachat_title).substring(0, getString(R.string.jv_jalbachat_title).indexOf("(")));
    }

    /**
     * With setGone true the group is only ever hidden; with false its visibility is flipped.
     */
    private void toggleVisibility(boolean setGone) {
        if (fragmentJalBachatFormBinding != null) {
            if (setGone) {
                if (fragmentJalBachatFormBinding.questionGroup.getVisibility() == View.VISIBLE)
                    fragmentJalBachatFormBinding.questionGroup.setVisibility(View.GONE);
            } else {
                if (fragmentJalBachatFormBinding.questionGroup.getVisibility() == View.VISIBLE)
                    fragmentJalBachatFormBinding.questionGroup.setVisibility(View.GONE);
                else
                    fragmentJalBachatFormBinding.questionGroup.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Copies a stored survey into the radio groups and records whether the next save is an add or
     * an update. Checking q1Group fires onCheckedChangeListener when it is attached, which shows
     * the info view for Yes or resets the follow-ups for No. The question group stays hidden here
     * because survey data exists.
     */
    private void setData() {
        if (presenter.isSurveyDataAvailable()) {
            isAdd = false;
            // The follow-up answers are only restored when the village answer is Yes; otherwise
            // their stored values are ignored.
            JalBachatBean jalBachatBean = presenter.getJalBachatSurveyData();
            if (fragmentJalBachatFormBinding != null) {
                if (jalBachatBean.isCanalWaterReceivedByVillage()) {
                    fragmentJalBachatFormBinding.q1Group.check(fragmentJalBachatFormBinding.q1Yes.getId());
                    if (jalBachatBean.isWaterUsedViaWaterUtilOrg()) {
                        fragmentJalBachatFormBinding.q2Group.check(fragmentJalBachatFormBinding.q2Yes.getId());
                    } else {
                        fragmentJalBachatFormBinding.q2Group.check(fragmentJalBachatFormBinding.q2No.getId());
                    }

                    if (jalBachatBean.isDoesWaterUtilOrgMeetRegularly()) {
                        fragmentJalBachatFormBinding.q3Group.check(fragmentJalBachatFormBinding.q3Yes.getId());
                    } else {
                        fragmentJalBachatFormBinding.q3Group.check(fragmentJalBachatFormBinding.q3No.getId());
                    }

                    if (jalBachatBean.isDoAllMembersGetIrrigationWater()) {
                        fragmentJalBachatFormBinding.q4Group.check(fragmentJalBachatFormBinding.q4Yes.getId());
                    } else {
                        fragmentJalBachatFormBinding.q4Group.check(fragmentJalBachatFormBinding.q4No.getId());
                    }

                    if (jalBachatBean.isHaveAllMembersDoneMulching()) {
                        fragmentJalBachatFormBinding.q5Group.check(fragmentJalBachatFormBinding.q5Yes.getId());
                    } else {
                        fragmentJalBachatFormBinding.q5Group.check(fragmentJalBachatFormBinding.q5No.getId());
                    }

                } else {
                    fragmentJalBachatFormBinding.q1Group.check(fragmentJalBachatFormBinding.q1No.getId());
                }
            }
        } else {
            isAdd = true;
        }
    }

    /**
     * Clears the four follow-up groups and hides them, leaving the first question's answer
     * untouched.
     */
    private void resetData() {
        if (fragmentJalBachatFormBinding != null) {
            fragmentJalBachatFormBinding.questionGroup.setVisibility(View.GONE);
            fragmentJalBachatFormBinding.q2Group.clearCheck();
            fragmentJalBachatFormBinding.q3Group.clearCheck();
            fragmentJalBachatFormBinding.q4Group.clearCheck();
            fragmentJalBachatFormBinding.q5Group.clearCheck();
        }
    }

    /**
     * Season forms open only after the main survey has been stored; otherwise an alert asks the
     * user to fill it first.
     */
    private void openSeasonForm(String season) {
        if (presenter.isSurveyDataAvailable()) {
            JalBachatSeasonFragment jalBachatSeasonFragment = new JalBachatSeasonFragment();
            Bundle bundle = new Bundle();
            bundle.putString("season", season);
            jalBachatSeasonFragment.setArguments(bundle);
            fragmentInteractionListener.openFragment(jalBachatSeasonFragment);
        } else
            showAlert(getString(R.string.fill_survey));
    }


    /**
     * Validates the answers, builds a bean and its JSON form, and sends both to the presenter.
     */
    private void saveToDB() {
        if (fragmentJalBachatFormBinding == null)
            return;

        // Rejects a save when the first question has no answer.
        if (!fragmentJalBachatFormBinding.q1Yes.isChecked() && !fragmentJalBachatFormBinding.q1No.isChecked()) {
            showAlert(getString(R.string.choose_answer_info));
            return;
        }

        JsonObject jalbachatSuveyJson = new JsonObject();
        JalBachatBean jalBachatBean = new JalBachatBean();
        jalBachatBean.setIsSync("false");

        // A new record takes the presenter's current id, and the counter is advanced so the next
        // new record gets a fresh one. For example, id 7 is used and the counter becomes 8. An
        // update reuses the stored survey's id.
        if (isAdd) {
            jalBachatBean.setId("" + presenter.getRecordId());
            presenter.setRecordId(presenter.getRecordId() + 1);
        } else {
            jalBachatBean.setId(presenter.getJalBachatSurveyData().getId());
        }


        // When the answer is Yes, each of the four follow-up groups needs one checked button. With
        // No they may be blank, because resetData cleared them.
        if (fragmentJalBachatFormBinding.q1Yes.isChecked() && (!fragmentJalBachatFormBinding.q2Yes.isChecked() && !fragmentJalBachatFormBinding.q2No.isChecked() || !fragmentJalBachatFormBinding.q3Yes.isChecked() && !fragmentJalBachatFormBinding.q3No.isChecked() ||
                !fragmentJalBachatFormBinding.q4Yes.isChecked() && !fragmentJalBachatFormBinding.q4No.isChecked() || !fragmentJalBachatFormBinding.q5Yes.isChecked() && !fragmentJalBachatFormBinding.q5No.isChecked())) {
            showAlert(getString(R.string.choose_answer_info));
            return;
        }
        // Each field is true only when its Yes button is checked, so an unanswered or No question
        // is stored as false.
        jalBachatBean.setCanalWaterReceivedByVillage(fragmentJalBachatFormBinding.q1Yes.isChecked());
        jalBachatBean.setWaterUsedViaWaterUtilOrg(fragmentJalBachatFormBinding.q2Yes.isChecked());
        jalBachatBean.setDoesWaterUtilOrgMeetRegularly(fragmentJalBachatFormBinding.q3Yes.isChecked());
        jalBachatBean.setDoAllMembersGetIrrigationWater(fragmentJalBachatFormBinding.q4Yes.isChecked());
        jalBachatBean.setHaveAllMembersDoneMulching(fragmentJalBachatFormBinding.q5Yes.isChecked());

        jalbachatSuveyJson.addProperty("isCanalWaterReceivedByVillage", jalBachatBean.isCanalWaterReceivedByVillage());
        jalbachatSuveyJson.addProperty("isWaterUsedViaWaterUtilOrgs", jalBachatBean.isWaterUsedViaWaterUtilOrg());
        jalbachatSuveyJson.addProperty("doesWaterUtilOrgMeetRegularly", jalBachatBean.isDoesWaterUtilOrgMeetRegularly());
        jalbachatSuveyJson.addProperty("doAllMembersGetIrrigationWater", jalBachatBean.isDoAllMembersGetIrrigationWater());
        jalbachatSuveyJson.addProperty("haveAllMembersDoneMulching", jalBachatBean.isHaveAllMembersDoneMulching());
        // isAdd tells the presenter whether this is a new record or an update of the stored one.
        presenter.postSurveyData(jalBachatBean, jalbachatSuveyJson, isAdd);
    }

    @Override
    void attachListeners() {
        if (fragmentJalBachatFormBinding != null) {
            fragmentJalBachatFormBinding.q1Group.setOnCheckedChangeListener(onCheckedChangeListener);
            fragmentJalBachatFormBinding.season1.setOnClickListener(onClickListener);
            fragmentJalBachatFormBinding.season2.setOnClickListener(onClickListener);
            fragmentJalBachatFormBinding.season3.setOnClickListener(onClickListener);
            fragmentJalBachatFormBinding.season4.setOnClickListener(onClickListener);
            fragmentJalBachatFormBinding.season5.setOnClickListener(onClickListener);
            fragmentJalBachatFormBinding.btnSubmit.setOnClickListener(onClickListener);
            fragmentJalBachatFormBinding.paaniOrgInfo.setOnClickListener(onClickListener);
            // On a rebuilt view, or with no network, the form is filled from stored data right
            // away. Clearing first matters because RadioGroup.check ignores an id that is already
            // checked, and the change listener must fire again to set the info view.
            if (!isNewLaunch || !Utils.isNetworkAvailable(App.getInstance())) {
                fragmentJalBachatFormBinding.q1Group.clearCheck();
                setData();
            }
        }

    }

    /**
     * Mirrors attachListeners view by view, so the old listeners stop reaching this fragment while
     * its views are detached.
     */
    @Override
    void detachListeners() {
        if (fragmentJalBachatFormBinding != null) {
            fragmentJalBachatFormBinding.q1Group.setOnCheckedChangeListener(null);
            fragmentJalBachatFormBinding.season1.setOnClickListener(null);
            fragmentJalBachatFormBinding.season2.setOnClickListener(null);
            fragmentJalBachatFormBinding.season3.setOnClickListener(null);
            fragmentJalBachatFormBinding.season4.setOnClickListener(null);
            fragmentJalBachatFormBinding.season5.setOnClickListener(null);
            fragmentJalBachatFormBinding.btnSubmit.setOnClickListener(null);
            fragmentJalBachatFormBinding.paaniOrgInfo.setOnClickListener(null);
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (fragmentJalBachatFormBinding != null) {
            // The progress table's four row headers are set here, and the layout's fourth row is
            // made visible.
            fragmentJalBachatFormBinding.seasonProgressTable.row1Header.setText(getString(R.string.rabbi_20));
            fragmentJalBachatFormBinding.seasonProgressTable.row2Header.setText(getString(R.string.unhali_10));
            fragmentJalBachatFormBinding.seasonProgressTable.row3Header.setText(getString(R.string.barmahi_15));
            fragmentJalBachatFormBinding.seasonProgressTable.row4Header.setText(getString(R.string.barmahi_5));
            fragmentJalBachatFormBinding.seasonProgressTable.row4.setVisibility(View.VISIBLE);
            DisplayMetrics display = new DisplayMetrics();
            if (getActivity() != null) {
                // Without an attached activity the metrics stay zeroed, so the scroll then starts
                // just 100 pixels past the left edge.
                getActivity().getWindowManager().getDefaultDisplay().getMetrics(display);
            }
            setAnimation();
            // Measuring with 0, 0 (unspecified) gives the label's natural text width even before
            // layout.
            fragmentJalBachatFormBinding.syncCnt.measure(0, 0);
            int base = fragmentJalBachatFormBinding.syncCnt.getMeasuredWidth();

            // The label starts 100 pixels beyond the right edge and ends its full width plus 100
            // pixels beyond the left edge. For example, with a screen 1080 wide and text 300 wide
            // it moves from 1180 to -400 over 12.5 seconds.
            int min = base + 100;
            int max = 100;

            // Scroll the sync status text endlessly from right to left across the screen
            TranslateAnimation anim = new TranslateAnimation(display.widthPixels + max, -min, 0, 0);
            anim.setDuration(12500);
            anim.setFillAfter(true);
            anim.setRepeatCount(Animation.INFINITE);
            fragmentJalBachatFormBinding.syncCnt.startAnimation(anim);

        }
        // Called outside the binding check: it reads the presenter even when there is no binding
        // and only skips the view updates.
        displayProgressTableContent();

    }


    @Override
    public void showAlert(String message) {
        if (getActivity() != null) {
            // Shows the message as a snackbar on the activity's content view, and does nothing
            // when the fragment has no activity.
            Utils.snackBarToShowMsg(getActivity().getWindow().getDecorView().findViewById(android.R.id.content), message, 0);
        }
    }


    @Override
    public void displayProgressDialog() {
        if (getActivity() != null) {
            Utils.showSimpleProgressDialog(getActivity(), null, getString(R.string.please_wait), false);
        }
    }


    @Override
    public void closeProgressDialog() {
        Utils.removeSimpleProgressDialog();
    }

    @Override
    public void closeCurrentActivity() {
        // Listeners, presenter and binding are released before leaving, so no callback reaches
        // half-torn-down views.
        clearData();
        if (getActivity() != null && getActivity().getSupportFragmentManager() != null)
            getActivity().onBackPressed();
    }


    @Override
    public void clearData() {
        // Listeners are detached while the binding still exists, because detachListeners needs it
        // to reach the views.
        detachListeners();
        onCheckedChangeListener = null;
        onClickListener = null;
        presenter = null;
        fragmentJalBachatFormBinding = null;
    }


    /**
     * isAdded guards getResources and getString, which need an attached fragment. With no pending
     * surveys the label shows the submitted text in green; otherwise it shows the saved text in
     * red.
     */
    private void setAnimation() {
        if (fragmentJalBachatFormBinding != null && isAdded()) {
            if (presenter.getPendingJalBachatSurveyCount() == 0) {
                fragmentJalBachatFormBinding.syncCnt.setTextColor(getResources().getColor(R.color.green));
                fragmentJalBachatFormBinding.syncCnt.setText(getString(R.string.survey_submitted));


            } else {
                fragmentJalBachatFormBinding.syncCnt.setTextColor(getResources().getColor(R.color.red));
                fragmentJalBachatFormBinding.syncCnt.setText(getString(R.string.survey_saved));
            }


        }
    }

    /**
     * Each table cell falls back to "0" when the presenter's value is null or empty. The rows run
     * in order: two Rabbi targets, then two Barmahi targets, then work done, then marks, with the
     * overall total last.
     */
    private void displayProgressTableContent() {
        JBProgressTableBean jbProgressTableBean = presenter.getProgressTableData();
        if (fragmentJalBachatFormBinding != null) {
            fragmentJalBachatFormBinding.seasonProgressTable.row1Target.setText(TextUtils.isEmpty(jbProgressTableBean.getRabbi2020Target()) ? "0" : jbProgressTableBean.getRabbi2020Target());
            fragmentJalBachatFormBinding.seasonProgressTable.row2Target.setText(TextUtils.isEmpty(jbProgressTableBean.getRabbi2021Target()) ? "0" : jbProgressTableBean.getRabbi2021Target());
            fragmentJalBachatFormBinding.seasonProgressTable.row3Target.setText(TextUtils.isEmpty(jbProgressTableBean.getBarmahi2020Target()) ? "0" : jbProgressTableBean.getBarmahi2020Target());
            fragmentJalBachatFormBinding.seasonProgressTable.row4Target.setText(TextUtils.isEmpty(jbProgressTableBean.getBarmahi2021Target()) ? "0" : jbProgressTableBean.getBarmahi2021Target());


            fragmentJalBachatFormBinding.seasonProgressTable.row1GavanePurnKeleleKaam.setText(TextUtils.isEmpty(jbProgressTableBean.getRabbi2020TotalWorkDone()) ? "0" : jbProgressTableBean.getRabbi2020TotalWorkDone());
            fragmentJalBachatFormBinding.seasonProgressTable.row2GavanePurnKeleleKaam.setText(TextUtils.isEmpty(jbProgressTableBean.getRabbi2021TotalWorkDone()) ? "0" : jbProgressTableBean.getRabbi2021TotalWorkDone());
            fragmentJalBachatFormBinding.seasonProgressTable.row3GavanePurnKeleleKaam.setText(TextUtils.isEmpty(jbProgressTableBean.getBarmahi2020TotalWorkDone()) ? "0" : jbProgressTableBean.getBarmahi2020TotalWorkDone());
            fragmentJalBachatFormBinding.seasonProgressTable.row4GavanePurnKeleleKaam.setText(TextUtils.isEmpty(jbProgressTableBean.getBarmahi2021TotalWorkDone()) ? "0" : jbProgressTableBean.getBarmahi2021TotalWorkDone());


            fragmentJalBachatFormBinding.seasonProgressTable.row1GavanePraptKeleleGun.setText(TextUtils.isEmpty(jbProgressTableBean.getRabbi2020Marks()) ? "0" : jbProgressTableBean.getRabbi2020Marks());
            fragmentJalBachatFormBinding.seasonProgressTable.row2GavanePraptKeleleGun.setText(TextUtils.isEmpty(jbProgressTableBean.getRabbi2021Marks()) ? "0" : jbProgressTableBean.getRabbi2021Marks());
            fragmentJalBachatFormBinding.seasonProgressTable.row3GavanePraptKeleleGun.setText(TextUtils.isEmpty(jbProgressTableBean.getBarmahi2020Marks()) ? "0" : jbProgressTableBean.getBarmahi2020Marks());
            fragmentJalBachatFormBinding.seasonProgressTable.row4GavanePraptKeleleGun.setText(TextUtils.isEmpty(jbProgressTableBean.getBarmahi2021Marks()) ? "0" : jbProgressTableBean.getBarmahi2021Marks());

            fragmentJalBachatFormBinding.seasonProgressTable.txtTotal.setText(!TextUtils.isEmpty(jbProgressTableBean.getTotalMarks()) ? jbProgressTableBean.getTotalMarks() : "0");
        }
    }


    @Override
    public void updateUI() {
        setData();
        setAnimation();
        displayProgressTableContent();
        toggleVisibility(true);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs again on resume so the label reflects pending-survey counts changed while the
        // fragment was away, such as after season forms.
        setAnimation();
    }

}
