/*
 * Shows the water-management information screen, where four tiles open the survey, well-level,
 * rainfall and irrigation-survey screens. A progress table shows marks computed from one stored
 * record. The fragment acts as its own FormCommonActivityListener, so the presenter it creates
 * calls back into it for alerts, progress dialogs, closing and updateUI. Marks are computed when
 * the view is created, from whatever record the presenter already holds, and again whenever the
 * presenter calls updateUI. clearData drops the binding, listener and presenter, so calculateMarks
 * and the listener methods do nothing until onCreateView builds them again.
 */
package com.elsazo.modules.jal.vyavasthapan.fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elsazo.R;
import com.elsazo.databinding.FragmentJalvyavsthapanInfoFormBinding;
import com.elsazo.listeners.FormCommonActivityListener;
import com.elsazo.modules.jal.vyavasthapan.models.JVInfoBean;
import com.elsazo.modules.jal.vyavasthapan.presenters.JalVyavsthapanInfoPresenter;
import com.elsazo.utils.Utils;

public class JalVyavsthapanInfoFragment extends BaseFragment implements FormCommonActivityListener {

    private FragmentJalvyavsthapanInfoFormBinding formBinding = null;
    View.OnClickListener onClickListener = null;
    private JalVyavsthapanInfoPresenter presenter;

    public JalVyavsthapanInfoFragment() {}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A null binding means either first creation or cleared data, so only then is a presenter
        // built and its data load started. A recreated view keeps the existing presenter.
        if (formBinding == null) {
            presenter = new JalVyavsthapanInfoPresenter(this);
            presenter.getJVInfoData();
        }
        formBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_jalvyavsthapan_info_form, container, false);
        return formBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fills the table from the presenter's current record. updateUI repeats this when the
        // presenter reports new data.
        calculateMarks();
    }

    @Override
    void initListeners() {
        onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.ll_jv_survey:
                        gotoWaterBaselineSurveyFragment();
                        break;
                    case R.id.ll_jv_mojmaap:
                        gotoWellLevelMeasurementFragment();
                        break;
                    case R.id.ll_jv_notes:
                        gotoRainfallDataFragment();
                        break;
                    case R.id.ll_jv_irrigation_survey:
                        gotoProtectedIrrigationSurveyFragment();
                        break;
                }

            }
        };

        // Shows only the title text before its first "(". The string must contain "(", or indexOf
        // returns -1 and substring throws StringIndexOutOfBoundsException.
        setActionBarTitle(getString(R.string.jv_mahiti_title).substring(0, getString(R.string.jv_mahiti_title).indexOf("(")));
    }

    /**
     * Each goto method opens a new fragment through the base class's fragmentInteractionListener.
     */
    private void gotoWaterBaselineSurveyFragment() {
        WaterBaselineSurveyFragment waterBaselineSurveyFragment = new WaterBaselineSurveyFragment();
        fragmentInteractionListener.openFragment(waterBaselineSurveyFragment);
    }

    private void gotoWellLevelMeasurementFragment() {
        WellLevelMeasurementFragment wellLevelMeasurementFragment= new WellLevelMeasurementFragment();
        fragmentInteractionListener.openFragment(wellLevelMeasurementFragment);
    }

    private void gotoRainfallDataFragment() {
        RainfallDataFragment rainfallDataFragment = new RainfallDataFragment();
        fragmentInteractionListener.openFragment(rainfallDataFragment);
    }

    private void gotoProtectedIrrigationSurveyFragment() {
        ProtectedIrrigationSurveyFragment irrigationSurveyFragment = new ProtectedIrrigationSurveyFragment();
        fragmentInteractionListener.openFragment(irrigationSurveyFragment);
    }

    @Override
    void attachListeners() {
        if (formBinding != null) {
            formBinding.llJvSurvey.setOnClickListener(onClickListener);
            formBinding.llJvMojmaap.setOnClickListener(onClickListener);
            formBinding.llJvNotes.setOnClickListener(onClickListener);
            formBinding.llJvIrrigationSurvey.setOnClickListener(onClickListener);
        }
    }

    @Override
    void detachListeners() {
        if (formBinding != null) {
            formBinding.llJvSurvey.setOnClickListener(null);
            formBinding.llJvMojmaap.setOnClickListener(null);
            formBinding.llJvNotes.setOnClickListener(null);
            formBinding.llJvIrrigationSurvey.setOnClickListener(null);
        }
    }

    @Override
    public void showAlert(String msg) {
        // Shows a snackbar on the activity's content view; nothing is shown while the fragment is
        // detached.
        if (getActivity() != null)
            Utils.snackBarToShowMsg(getActivity().getWindow().getDecorView().findViewById(android.R.id.content), msg, 0);
    }

    @Override
    public void displayProgressDialog() {
        if (getActivity() != null)
            Utils.showSimpleProgressDialog(getActivity(), null, getString(R.string.please_wait), false);
    }

    @Override
    public void closeProgressDialog() {
        Utils.removeSimpleProgressDialog();
    }

    @Override
    public void closeCurrentActivity() {
        // Data is cleared before going back, so a later updateUI from the presenter finds no
        // presenter and leaves the screen untouched.
        clearData();
        if (getActivity() != null && getActivity().getSupportFragmentManager() != null)
            getActivity().onBackPressed();
    }

    @Override
    public void clearData() {
        formBinding = null;
        onClickListener = null;
        presenter = null;
    }

    @Override
    public void updateUI() {
        calculateMarks();
    }

    /**
     * Each mark view is reset to "0" first, so a missing record shows zeros rather than stale
     * marks. Section 1 can reach 15.0, section 2 15.0, section 3 10.0 and section 4 7.5.
     */
    private void calculateMarks() {
        if (presenter != null) {
            if (formBinding != null) {
                formBinding.jvInfoProgressTable.tvSection1Marks.setText(String.valueOf(0));
                formBinding.jvInfoProgressTable.tvSection2Marks.setText(String.valueOf(0));
                formBinding.jvInfoProgressTable.tvSection3Marks.setText(String.valueOf(0));
                formBinding.jvInfoProgressTable.tvSection4Marks.setText(String.valueOf(0));

                JVInfoBean bean = presenter.getInfoDBRecord();
                if (bean != null) {
                    int totalWells = bean.getTotalNumberOfWells();
                    int totalWellsC = bean.getTotalNumberOfWellsCalculated();
                    int totalBoreWells = bean.getTotalNumberOfBorewells();
                    int totalBoreWellsC = bean.getTotalNumberOfBorewellsCalculated();
                    float section1Marks = 0.0f;
                    // A value of -1 marks a count that has not been filled in. The 7.5 needs all
                    // four counts set and both pairs equal; for example, 12 wells counted as 12
                    // and 3 borewells counted as 3.
                    if (totalWells != -1 && totalWellsC != -1 && totalBoreWells != -1 && totalBoreWellsC != -1) {
                        if (totalWells == totalWellsC) {
                            if (totalBoreWells == totalBoreWellsC) {
                                section1Marks += 3 * 2.5;
                            }
                        }
                    }
                    // Matching counts plus a sent survey of 40 villagers give 15.0. A sent survey
                    // with 0 villagers adds nothing.
                    if (bean.isResourceBaselineSurveySent()) {
                        if (bean.getTotalNumberOfVillagersSurveyed() > 0)
                            section1Marks += 3 * 2.5;
                    }

                    formBinding.jvInfoProgressTable.tvSection1Marks.setText(String.valueOf(section1Marks));

                    float section2Marks = 0.0f;
                    // Each of the six measurement rounds with at least one measured well adds 2.5,
                    // up to 15.0, but only while the well water level is positive.
                    if (bean.getWellWaterLevel() > 0 && bean.getNumberOfWellsMeasuredOctNov20() > 0) {
                        section2Marks += 2.5f;
                    }
                    if (bean.getWellWaterLevel() > 0 && bean.getNumberOfWellsMeasuredJanFeb21() > 0) {
                        section2Marks += 2.5f;
                    }
                    if (bean.getWellWaterLevel() > 0 && bean.getNumberOfWellsMeasuredMay21() > 0) {
                        section2Marks += 2.5f;
                    }
                    if (bean.getWellWaterLevel() > 0 && bean.getNumberOfWellsMeasuredOctNov21() > 0) {
                        section2Marks += 2.5f;
                    }
                    if (bean.getWellWaterLevel() > 0 && bean.getNumberOfWellsMeasuredJanFeb22() > 0) {
                        section2Marks += 2.5f;
                    }
                    if (bean.getWellWaterLevel() > 0 && bean.getNumberOfWellsMeasuredMay22() > 0) {
                        section2Marks += 2.5f;
                    }
                    // A well water level of exactly 0 overrides the rounds and fixes the mark at
                    // 10.0. A negative level leaves the mark at 0.
                    if (bean.getWellWaterLevel() == 0) {
                        section2Marks = 10.0f;
                    }
                    // Zero shows as "0", and 5 and 10 show as the whole numbers "5" and "10". Any
                    // other value shows as a float: three rounds give "7.5" and six give "15.0".
                    String section2MarksValue = String.valueOf(section2Marks == 0.0f ? "0" : section2Marks);
                    section2MarksValue = (section2Marks == 5.0f || section2Marks == 10.0f) ? String.valueOf(Math.round(section2Marks)) : section2MarksValue;
                    formBinding.jvInfoProgressTable.tvSection2Marks.setText(section2MarksValue);


                    float section3Marks = 0.0f;
                    // A gauge and a register together give 5, and a positive total rainfall gives
                    // another 5, so full marks print as "10.0".
                    if (bean.isRainGaugeAvailableInVillage() && bean.isThereARegisterForKeepingRecords()) {
                        section3Marks += 5.0f;
                    }
                    if (bean.getTotalRainfall() > 0) {
                        section3Marks += 5.0f;
                    }

                    formBinding.jvInfoProgressTable.tvSection3Marks.setText(String.valueOf(section3Marks));

                    float section4Marks = 0.0f;
                    // Both branches add 7.5. Any record with surveyed families, surveyed account
                    // holders and at least one of the two facility counts above zero therefore
                    // earns the same mark. The area figures only decide which branch is taken.
                    if (bean.getTotalFamilySurveyed() > 0 && bean.getTotalFamilyAccountHolderSurveyed() > 0 && bean.getTotalNumberOfIrrigationFacilities() > 0 && bean.getTotalNumberOfNoIrrigationFacilities() > 0 && (bean.getTotalIrrigatedAreaAcres() > 0 || bean.getTotalIrrigatedAreaGuntha() > 0)) {
                        section4Marks += (3 * 2.5);
                    } else if (bean.getTotalFamilySurveyed() > 0 && bean.getTotalFamilyAccountHolderSurveyed() > 0 && (bean.getTotalNumberOfIrrigationFacilities() > 0 || bean.getTotalNumberOfNoIrrigationFacilities() > 0)) {
                        section4Marks += (3 * 2.5);
                    }

                    formBinding.jvInfoProgressTable.tvSection4Marks.setText(String.valueOf(section4Marks));
                }
            }
        }

    }
}
