/*
 * Shows and saves a four-number well and borewell form backed by one stored JVInfoBean record.
 * onCreateView inflates the binding and builds the presenter. onViewCreated starts a scrolling
 * status banner, then setData fills the inputs from the stored record or starts a new one. A tap
 * on the listened save button runs saveToDB, which validates through isAllEntriesValid, copies the
 * parsed values into infoBean, marks it unsynced and hands it to the presenter. The presenter
 * calls back through the FormCommonActivityListener methods, and clearData drops every reference
 * so later calls find a null binding and return early.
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

import com.elsazo.R;
import com.elsazo.databinding.FragmentWaterBaselineSurveyBinding;
import com.elsazo.listeners.FormCommonActivityListener;
import com.elsazo.modules.jal.vyavasthapan.models.JVInfoBean;
import com.elsazo.modules.jal.vyavasthapan.presenters.JalVyavsthapanInfoPresenter;
import com.elsazo.utils.Utils;

/**
 * Water Baseline Survey (B1)
 */
public class WaterBaselineSurveyFragment extends BaseFragment implements FormCommonActivityListener {
    /**
     * Created in onCreateView and set to null by clearData; setData and setAnimation dereference
     * it, so they must run before clearData.
     */
    private JalVyavsthapanInfoPresenter presenter;
    private FragmentWaterBaselineSurveyBinding formBinding;
    View.OnClickListener onClickListener;
    /**
     * True when no stored record existed at setData time; saveToDB then assigns a fresh id and
     * passes the flag on to postJVInfoData.
     */
    private boolean isAdd;
    /**
     * The record being edited, either loaded from the presenter or newly built in setData;
     * saveToDB writes the form values into it.
     */
    private JVInfoBean infoBean;

    public WaterBaselineSurveyFragment() {
        onClickListener = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // The presenter is built only when no binding exists yet, which holds on first creation
        // and again after clearData has nulled both.
        if (formBinding == null) {
            presenter = new JalVyavsthapanInfoPresenter(this);
        }
        formBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_water_baseline_survey, container, false);
        return formBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (formBinding != null) {
            Utils.setupUI(formBinding.layoutMain, getActivity());
            DisplayMetrics displayMetrics = new DisplayMetrics();
            if (getActivity() != null) {
                getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            }
            setAnimation();
            // Measuring with zero specs means unspecified size, so the banner text reports its
            // natural width before any layout pass.
            formBinding.syncCnt.measure(0, 0);
            int width = formBinding.syncCnt.getMeasuredWidth();
            int screenWidth = displayMetrics.widthPixels;
            // Starts just past the right edge and ends past the left edge, e.g. screen 1080 and
            // text width 300 move from x 1180 to x -400, so the text scrolls fully across.
            TranslateAnimation animation = new TranslateAnimation(screenWidth + 100, -100 - width, 0, 0);
            animation.setDuration(12500);
            animation.setFillAfter(true);
            // Each pass lasts 12.5 seconds and repeats without end until the view is gone.
            animation.setRepeatCount(Animation.INFINITE);
            formBinding.syncCnt.startAnimation(animation);
        }
        // Runs even when the binding is null, because the record and isAdd are still needed by
        // saveToDB.
        setData();
    }

    /**
     * Decides between add and edit mode and prefills the four inputs from the stored record.
     */
    private void setData() {
        infoBean = presenter.getInfoDBRecord();
        if (infoBean == null) {
            isAdd = true;
            infoBean = new JVInfoBean();

        } else {
            isAdd = false;
            if (formBinding != null) {
                // A stored value of -1 marks an unset count and becomes an empty field; e.g. wells
                // 0 shows "0", but wells -1 shows nothing.
                if (infoBean.getTotalNumberOfWells() != -1) {
                    formBinding.edtWellCount.setText(String.valueOf(infoBean.getTotalNumberOfWells()));
                } else {
                    formBinding.edtWellCount.setText("");
                }
                if (infoBean.getTotalNumberOfWellsCalculated() != -1) {
                    formBinding.edtNumberOfWellsCalculated.setText(String.valueOf(infoBean.getTotalNumberOfWellsCalculated()));
                } else {
                    formBinding.edtNumberOfWellsCalculated.setText("");
                }
                if (infoBean.getTotalNumberOfBorewells() != -1) {
                    formBinding.edtBoarCount.setText(String.valueOf(infoBean.getTotalNumberOfBorewells()));
                } else {
                    formBinding.edtBoarCount.setText("");
                }
                if (infoBean.getTotalNumberOfBorewellsCalculated() != -1) {
                    formBinding.edtNumberOfBorewellsCalculated.setText(String.valueOf(infoBean.getTotalNumberOfBorewellsCalculated()));
                } else {
                    formBinding.edtNumberOfBorewellsCalculated.setText("");
                }

            }
        }
    }

    @Override
    void initListeners() {
        onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (view.getId() == R.id.btn_submit_1) {
                    saveToDB(true);
                } else if (view.getId() == R.id.btn_submit) {
                    // the 28/02/2021 cutoff check decides whether entries are closed
                    if (Utils.isNewEntryAllowed("28/02/2021")) {
                        showAlert(getString(R.string.entries_closed_till_28_Feb_2021));
                    } else {
                        saveToDB(false);
                    }

                }
            }
        };
        // The title keeps only the text before the first "(", e.g. "Survey (X)" becomes "Survey ".
        setActionBarTitle(getString(R.string.jv_survey).substring(0, getString(R.string.jv_survey).indexOf("(")));
    }

    /**
     * Runs validation, fills infoBean and posts it; isSaveButton controls both whether the fields
     * are checked and whether they are copied into the bean.
     */
    private void saveToDB(boolean isSaveButton) {
        if (formBinding == null) {
            return;
        }
        if (!isAllEntriesValid(isSaveButton)) {
            return;
        }
        if (isAdd) {
            // New records take the presenter's current counter as id and bump it, e.g. counter 5
            // gives id "5" and leaves 6 for the next add.
            infoBean.setId("" + presenter.getRecordId());
            presenter.setRecordId(presenter.getRecordId() + 1);
        } else {
            infoBean.setId(infoBean.getId());
        }
        if (isSaveButton) {
            // Safe to parse here because isAllEntriesValid with the same flag already rejected
            // empty fields.
            infoBean.setTotalNumberOfWells(Integer.parseInt(formBinding.edtWellCount.getText().toString().trim()));
            infoBean.setTotalNumberOfWellsCalculated(Integer.parseInt(formBinding.edtNumberOfWellsCalculated.getText().toString().trim()));
            infoBean.setTotalNumberOfBorewells(Integer.parseInt(formBinding.edtBoarCount.getText().toString().trim()));
            infoBean.setTotalNumberOfBorewellsCalculated(Integer.parseInt(formBinding.edtNumberOfBorewellsCalculated.getText().toString().trim()));
        }
        // Both sync flags go back to "false" on every save, which is what makes setAnimation show
        // the red saved message until a sync sets them to "true".
        infoBean.setIsSync("false");
        infoBean.setIsB1Sync("false");
        presenter.postJVInfoData(infoBean, isAdd, null);

    }

    /**
     * Checks run in a fixed order and stop at the first failure with one alert; when isSave is
     * false nothing is checked and the result is true.
     */
    private boolean isAllEntriesValid(boolean isSave) {
        if (formBinding == null) {
            return false;
        }
        if (isSave) {
            // The emptiness check comes first so the parseInt calls below never see empty text.
            if (TextUtils.isEmpty(formBinding.edtWellCount.getText())
                    || TextUtils.isEmpty(formBinding.edtNumberOfWellsCalculated.getText())
                    || TextUtils.isEmpty(formBinding.edtBoarCount.getText())
                    || TextUtils.isEmpty(formBinding.edtNumberOfBorewellsCalculated.getText())) {
                showAlert(getString(R.string.check_fields));
                return false;
            } else if (Integer.parseInt(formBinding.edtWellCount.getText().toString().trim()) > 10000) {
                showAlert(getString(R.string.field_max_validation_label, getString(R.string.well_count), String.valueOf(10000)));
                return false;
            } else if (Integer.parseInt(formBinding.edtNumberOfWellsCalculated.getText().toString().trim()) > Integer.parseInt(formBinding.edtWellCount.getText().toString().trim())) {
                showAlert(getString(R.string.field_max_validation_label, getString(R.string.number_of_wells_calculated), getString(R.string.well_count)));
                return false;
            } else if (Integer.parseInt(formBinding.edtBoarCount.getText().toString().trim()) > 10000) {
                showAlert(getString(R.string.field_max_validation_label, getString(R.string.boar_count), String.valueOf(10000)));
                return false;
            } else if (Integer.parseInt(formBinding.edtNumberOfBorewellsCalculated.getText().toString().trim()) > Integer.parseInt(formBinding.edtBoarCount.getText().toString().trim())) {
                showAlert(getString(R.string.field_max_validation_label, getString(R.string.number_of_borewells_calculated), getString(R.string.boar_count)));
                return false;
            }
        }
        return true;
    }

    /**
     * Pairs with detachListeners; only btnSubmit1 receives the click listener, and the banner is
     * refreshed each time listeners are attached.
     */
    @Override
    void attachListeners() {
        if (formBinding != null) {
            formBinding.btnSubmit1.setOnClickListener(onClickListener);
        }
        setAnimation();
    }

    @Override
    void detachListeners() {
        if (formBinding != null) {
            formBinding.btnSubmit1.setOnClickListener(null);
        }
    }

    /**
     * Shows the message as a snackbar on the activity's content view, and does nothing once the
     * fragment has no activity.
     */
    @Override
    public void showAlert(String msg) {
        if (getActivity() != null) {
            Utils.snackBarToShowMsg(getActivity().getWindow().getDecorView().findViewById(android.R.id.content), msg, 0);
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

    /**
     * Releases references first, then lets the activity handle back navigation to leave the form.
     */
    @Override
    public void closeCurrentActivity() {
        clearData();
        if (getActivity() != null && getActivity().getSupportFragmentManager() != null) {
            getActivity().onBackPressed();
        }
    }

    /**
     * After this runs, every method guarded by a null binding check returns early, and setData
     * would fail on the null presenter.
     */
    @Override
    public void clearData() {
        onClickListener = null;
        formBinding = null;
        infoBean = null;
        presenter = null;
    }

    /**
     * Called back by the presenter, so the banner reflects the record state after a save or sync.
     */
    @Override
    public void updateUI() {
        setAnimation();
    }

    /**
     * Reads a fresh record from the presenter into a local that shadows the field, so it shows
     * stored state rather than unsaved edits.
     */
    private void setAnimation() {
        if (formBinding == null) {
            return;
        }
        JVInfoBean infoBean = presenter.getInfoDBRecord();
        // The banner appears only when the stored record has more than zero wells; a record with 0
        // or -1 wells hides it.
        if (infoBean != null && infoBean.getTotalNumberOfWells() > 0) {
            formBinding.syncCnt.setVisibility(View.VISIBLE);
            // A null or empty B1 sync flag falls into the green submitted branch; only a non-empty
            // value other than "true" gives the red saved text.
            if (!TextUtils.isEmpty(infoBean.getIsB1Sync()) && !infoBean.getIsB1Sync().equals("true")) {
                formBinding.syncCnt.setTextColor(getResources().getColor(R.color.red));
                formBinding.syncCnt.setText(String.format(getString(R.string.d2_data_saved), getString(R.string.d2b1_title)));
            } else {
                formBinding.syncCnt.setTextColor(getResources().getColor(R.color.green));
                formBinding.syncCnt.setText(String.format(getString(R.string.d2_data_submitted), getString(R.string.d2b1_title)));
            }
        } else {
            formBinding.syncCnt.setVisibility(View.GONE);
        }
    }
}
