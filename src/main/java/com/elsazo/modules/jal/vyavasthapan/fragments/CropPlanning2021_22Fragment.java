/*
 * Runs a crop planning form with two yes/no questions and a follow-up question. It checks the
 * answers, fills a CropPlanning2021_22Bean and hands the bean to CropPlanning2021_22Presenter to
 * store. setData fills the form and sets planningBean and isAdd, which saveToDB relies on. setData
 * is called from attachListeners when there is no network, or from updateUI, a
 * FormCommonActivityListener callback. A scrolling text at the top shows whether the stored record
 * is still waiting to sync. The radio groups show or hide the sub-questions and clear the answers
 * they hide.
 */
package com.elsazo.modules.jal.vyavasthapan.fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.design.widget.Snackbar;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.RadioGroup;

import com.elsazo.App;
import com.elsazo.R;
import com.elsazo.databinding.FragmentCropPlanning202122Binding;
import com.elsazo.listeners.FormCommonActivityListener;
import com.elsazo.modules.jal.vyavasthapan.models.CropPlanning2021_22Bean;
import com.elsazo.modules.jal.vyavasthapan.presenters.CropPlanning2021_22Presenter;
import com.elsazo.utils.Utils;

public class CropPlanning2021_22Fragment extends BaseFragment implements FormCommonActivityListener {
    View.OnClickListener onClickListener = null;
    private RadioGroup.OnCheckedChangeListener onCheckedChangeListener = null;
    private FragmentCropPlanning202122Binding planningBinding;
    private CropPlanning2021_22Bean planningBean;
    private CropPlanning2021_22Presenter presenter;
    /**
     * isAdd is true when setData found no stored record, so the next save creates a record with
     * the presenter's next id. It is false when the form edits the record loaded by setData.
     */
    private boolean isAdd;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is null on first creation and after clearData, so a new presenter is made
        // only then. A view recreated while the old binding still exists keeps the same presenter.
        if (planningBinding == null) {
            presenter = new CropPlanning2021_22Presenter(this);
            presenter.getCropPlanningData();
        }
        planningBinding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_crop_planning_2021_22, container, false);
        return planningBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (planningBinding != null) {
            DisplayMetrics metrics = new DisplayMetrics();
            if (getActivity() != null) {
                getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
            }

            setAnimation();
            // measure(0, 0) uses UNSPECIFIED specs, which gives the text's natural width even
            // before layout.
            planningBinding.syncCnt.measure(0, 0);
            int tvWidth = planningBinding.syncCnt.getMeasuredWidth();
            int screenWidth = metrics.widthPixels;

            // The text starts 100 px past the right edge and ends 100 px past its own width to the
            // left, so it fully enters and then fully leaves the screen. On a 1080 px screen with
            // 400 px text, it runs from 1180 to -500 every 12.5 s, repeating forever. With no
            // activity, widthPixels stays 0 and the text starts at 100.
            TranslateAnimation translateAnimation = new TranslateAnimation(screenWidth + 100, -100 - tvWidth, 0, 0);
            translateAnimation.setDuration(12500);
            translateAnimation.setFillAfter(true);
            translateAnimation.setRepeatCount(Animation.INFINITE);
            planningBinding.syncCnt.startAnimation(translateAnimation);
        }
    }

    @Override
    void initListeners() {
        // onCreateView sets the binding before onActivityCreated calls this method, so the
        // listeners are normally built here.
        if (planningBinding == null) return;
        onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.btn_submit) {
                    saveToDB();
                } else if (v.getId() == R.id.edt_meeting_date) {
                    Utils.setDate(getActivity()
                            , planningBinding.edtMeetingDate, "planning");
                }
            }
        };

        onCheckedChangeListener = new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // Choosing No clears the inputs in the part it hides, so a value typed before
                // switching to No is not left in the form.
                switch (checkedId) {
                    case R.id.q1_yes:
                        planningBinding.q1SubQ.setVisibility(View.VISIBLE);
                        break;
                    case R.id.q1_no:
                        planningBinding.edtLastYearUsedWater.setText("");
                        planningBinding.q1SubQ.setVisibility(View.GONE);
                        break;
                    case R.id.q2_yes:
                        planningBinding.q2SubQ.setVisibility(View.VISIBLE);
                        break;
                    case R.id.q2_no:
                        // Choosing No for q2 also clears the q21 answer and the meeting date,
                        // because both sit inside q2's hidden part.
                        planningBinding.q21Group.clearCheck();
                        planningBinding.edtThisYearRequiredWater.setText("");
                        planningBinding.edtMeetingDate.setText("");
                        planningBinding.q2SubQ.setVisibility(View.GONE);
                        break;
                    case R.id.q21_yes:
                        planningBinding.meetingDate.setVisibility(View.VISIBLE);
                        break;
                    case R.id.q21_no:
                        planningBinding.edtMeetingDate.setText("");
                        planningBinding.meetingDate.setVisibility(View.GONE);
                        break;
                }
            }
        };

        // The title is the resource text cut before its first "(" and trimmed; for example, "Plan
        // (note)" gives "Plan". The resource must contain "(", because otherwise indexOf returns
        // -1 and substring(0, -1) throws.
        setActionBarTitle(getString(R.string.jv_kharif_crop_planning)
                .substring(0, getString(R.string.jv_kharif_crop_planning).indexOf("(")).trim());
    }

    @Override
    void attachListeners() {
        if (planningBinding != null) {
            planningBinding.btnSubmit.setOnClickListener(onClickListener);
            planningBinding.edtMeetingDate.setOnClickListener(onClickListener);
            planningBinding.q1Group.setOnCheckedChangeListener(onCheckedChangeListener);
            planningBinding.q2Group.setOnCheckedChangeListener(onCheckedChangeListener);
            planningBinding.q21Group.setOnCheckedChangeListener(onCheckedChangeListener);
        }

        // Offline, the form is refilled from stored data on every resume. Online, it is filled
        // only when updateUI runs.
        if (!Utils.isNetworkAvailable(App.getInstance())) {
            setAnimation();
            setData();
        }
    }

    @Override
    void detachListeners() {
        if (planningBinding != null) {
            planningBinding.btnSubmit.setOnClickListener(null);
            planningBinding.edtMeetingDate.setOnClickListener(null);
            planningBinding.q1Group.setOnCheckedChangeListener(null);
            planningBinding.q2Group.setOnCheckedChangeListener(null);
            planningBinding.q21Group.setOnCheckedChangeListener(null);
        }
    }

    private void saveToDB() {
        if (planningBinding == null) return;

        // The checks run in order and stop at the first failure, showing one message. They require
        // both main questions answered, a non-zero amount for each Yes, a q21 answer when q2 is
        // Yes, and a date when q21 is Yes.
        if (planningBinding.q1Group.getCheckedRadioButtonId() == -1
                || planningBinding.q2Group.getCheckedRadioButtonId() == -1) {
            showAlert(getString(R.string.check_fields));
        } else if (planningBinding.q1Yes.isChecked() && (planningBinding.edtLastYearUsedWater.getText().toString().trim().length() == 0
                || parseAmount(planningBinding.edtLastYearUsedWater.getText().toString().trim()) == 0)) {
            showAlert(getString(R.string.field_non_zero_validation_label, getString(R.string.last_year_used_water)));
        } else if (planningBinding.q2Yes.isChecked() && (planningBinding.edtThisYearRequiredWater.getText().toString().trim().length() == 0
                || parseAmount(planningBinding.edtThisYearRequiredWater.getText().toString().trim()) == 0)) {
            showAlert(getString(R.string.field_non_zero_validation_label, getString(R.string.this_year_required_water)));
        } else if (planningBinding.q2Yes.isChecked() && planningBinding.q21Group.getCheckedRadioButtonId() == -1) {
            showAlert(getString(R.string.check_fields));
        } else if (planningBinding.q2Yes.isChecked() && planningBinding.q21Yes.isChecked()
                && (planningBinding.edtMeetingDate.getText().toString().trim().length() == 0)) {
            showAlert(getString(R.string.check_fields));
        } else {
            // For a new record, if getRecordId() returns 7, the bean gets id "7" and the counter
            // moves to 8, so the next added record gets "8".
            if (isAdd) {
                planningBean.setId(presenter.getRecordId() + "");
                presenter.setRecordId(presenter.getRecordId() + 1);
            } else {
                planningBean.setId(planningBean.getId());
            }

            // Questions answered No are saved as false, 0 or a null date, so a record switched
            // from Yes to No keeps no old amounts.
            if (planningBinding.q1Yes.isChecked()) {
                planningBean.setLastYearSurveyDone(true);
                planningBean.setLastYearUsedWater(Float.parseFloat(planningBinding.edtLastYearUsedWater.getText().toString().trim()));
            } else {
                planningBean.setLastYearUsedWater(0);
                planningBean.setLastYearSurveyDone(false);
            }

            if (planningBinding.q2Yes.isChecked()) {
                planningBean.setThisYearCropPlanned(true);
                planningBean.setThisYearRequiredWater(Float.parseFloat(planningBinding.edtThisYearRequiredWater.getText().toString().trim()));

                if (planningBinding.q21Yes.isChecked()) {
                    planningBean.setThisYearMeetingDone(true);
                    // The date typed in app format is converted with changeDateInSFFormat before
                    // it is stored. setData converts it back with changeDateInAppFormat.
                    planningBean.setMeetingDate(Utils.changeDateInSFFormat(planningBinding.edtMeetingDate.getText().toString().trim()));
                } else {
                    planningBean.setThisYearMeetingDone(false);
                    planningBean.setMeetingDate(null);
                }
            } else {
                planningBean.setThisYearCropPlanned(false);
                planningBean.setThisYearRequiredWater(0);
                planningBean.setThisYearMeetingDone(false);
                planningBean.setMeetingDate(null);
            }

            // Every save marks the bean as unsynced, which setAnimation then shows in red.
            planningBean.setIsSync("false");
            planningBean.setDataSubmitted(true);

            presenter.postCropPlanningData(planningBean, isAdd);
        }
    }

    /**
     * Returns 0 for any text Float.parseFloat rejects, so callers treat bad input like a zero
     * amount.
     */
    private float parseAmount(String value) {
        try {
            return Float.parseFloat(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private void setData() {
        planningBean = presenter.getCropPlanning2021Data();

        // With no stored record, a blank bean is created and the form stays empty, so the progress
        // shows 0 because nothing is checked.
        if (planningBean == null) {
            isAdd = true;
            planningBean = new CropPlanning2021_22Bean();
        } else {
            isAdd = false;
            if (planningBinding != null) {
                if (planningBean.isLastYearSurveyDone()) {
                    // If the change listener is attached, check() fires it, which shows the
                    // sub-question views just as a user tap would.
                    planningBinding.q1Group.check(planningBinding.q1Yes.getId());
                    planningBinding.edtLastYearUsedWater.setText(String.valueOf(planningBean.getLastYearUsedWater()));
                } else {
                    planningBinding.q1Group.check(planningBinding.q1No.getId());
                }

                if (planningBean.isThisYearCropPlanned()) {
                    planningBinding.q2Group.check(planningBinding.q2Yes.getId());
                    planningBinding.edtThisYearRequiredWater.setText(String.valueOf(planningBean.getThisYearRequiredWater()));

                    if (planningBean.isThisYearMeetingDone()) {
                        planningBinding.q21Group.check(planningBinding.q21Yes.getId());
                        planningBinding.edtMeetingDate.setText(Utils.changeDateInAppFormat(planningBean.getMeetingDate()));
                    } else {
                        planningBinding.q21Group.check(planningBinding.q21No.getId());
                    }
                } else {
                    planningBinding.q2Group.check(planningBinding.q2No.getId());
                }
            }
        }

        updateProgressTable();
    }

    /**
     * The score depends only on which radio buttons are checked. q1, q2 and q21 all Yes give 15.
     * q1 No with q2 and q21 Yes gives 10. q2 Yes with q21 No gives 5, whatever q1 is. q2 No, or
     * any other combination, gives 0.
     */
    private void updateProgressTable() {
        if (planningBean != null && planningBinding != null) {
            int progress = 0;
            if (planningBinding.q1Yes.isChecked() && planningBinding.q2Yes.isChecked() && planningBinding.q21Yes.isChecked()) {
                progress = 15;
            } else if (planningBinding.q1Yes.isChecked() && planningBinding.q2No.isChecked()) {
                progress = 0;
            } else if (planningBinding.q1No.isChecked() && planningBinding.q2Yes.isChecked() && planningBinding.q21Yes.isChecked()) {
                progress = 10;
            } else if (planningBinding.q1No.isChecked() && planningBinding.q2Yes.isChecked() && planningBinding.q21No.isChecked()) {
                progress = 5;
            } else if (planningBinding.q1Yes.isChecked() && planningBinding.q2Yes.isChecked() && planningBinding.q21No.isChecked()) {
                progress = 5;
            } else {
                progress = 0;
            }

            planningBinding.tvGavanePraptKeleleGun.setText(String.valueOf(progress));
        }
    }

    private void setAnimation() {
        if (planningBinding != null) {
            // This reads the stored record again rather than the field, so the banner matches what
            // is saved. A missing record, or any sync value other than exactly "false", gives the
            // green submit text.
            CropPlanning2021_22Bean planningBean = presenter.getCropPlanning2021Data();

            if (planningBean != null && planningBean.getIsSync().equals("false")) {
                planningBinding.syncCnt.setTextColor(getResources().getColor(R.color.red));
                planningBinding.syncCnt.setText(getString(R.string.crop_planning_db_saved));
            } else {
                planningBinding.syncCnt.setTextColor(getResources().getColor(R.color.green));
                planningBinding.syncCnt.setText(getString(R.string.crop_planning_data_submit));
            }
        }
    }

    @Override
    public void showAlert(String message) {
        if (getActivity() != null) {
            Utils.snackBarToShowMsg(getActivity().getWindow().getDecorView().findViewById(android.R.id.content),
                    message, Snackbar.LENGTH_LONG);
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
        // clearData drops the binding before the fragment leaves, so onCreateView makes a new
        // presenter if the fragment is shown again.
        clearData();
        if (getActivity() != null && getActivity().getSupportFragmentManager() != null) {
            getActivity().onBackPressed();
        }
    }

    @Override
    public void clearData() {
        planningBinding = null;
        onClickListener = null;
        onCheckedChangeListener = null;
        planningBean = null;
    }

    /**
     * Refreshes the banner and refills the form from the presenter's current data.
     */
    @Override
    public void updateUI() {
        setAnimation();
        setData();
    }
}
