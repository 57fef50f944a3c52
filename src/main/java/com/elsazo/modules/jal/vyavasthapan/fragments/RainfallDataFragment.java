/*
 * Shows a rainfall form with two parts, each saved to one stored JVInfoBean through the presenter.
 * The first submit saves yes/no survey answers about rain gauges and a register. The second
 * appends a dated daily rainfall entry to a JSON list and adds it to a running total.
 * attachListeners installs the listener objects that initListeners builds, then reloads the stored
 * record into the form and the scrolling sync banner. clearData drops the binding, bean and
 * presenter, after which the null checks on formBinding make most methods do nothing.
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

import com.elsazo.R;
import com.elsazo.databinding.FragmentRainfallDataBinding;
import com.elsazo.listeners.FormCommonActivityListener;
import com.elsazo.modules.jal.vyavasthapan.models.JVInfoBean;
import com.elsazo.modules.jal.vyavasthapan.models.RainfallRecordBean;
import com.elsazo.modules.jal.vyavasthapan.presenters.JalVyavsthapanInfoPresenter;
import com.elsazo.utils.Utils;

import org.json.JSONArray;
import org.json.JSONException;

public class RainfallDataFragment extends BaseFragment implements FormCommonActivityListener {

    private FragmentRainfallDataBinding formBinding;
    /**
     * True when the presenter has no stored record; a save then takes a fresh id from the
     * presenter's counter instead of keeping the bean's id.
     */
    private boolean isAdd;
    private JalVyavsthapanInfoPresenter presenter;
    private JVInfoBean infoBean;
    private RadioGroup.OnCheckedChangeListener onCheckedChangeListener = null;
    View.OnClickListener onClickListener = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A new presenter is made only when there is no binding, which is on first inflation or
        // after clearData has nulled it.
        if (formBinding == null) {
            presenter = new JalVyavsthapanInfoPresenter(this);
        }
        formBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_rainfall_data, container, false);
        return formBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (formBinding != null) {
            formBinding.q1Group.clearCheck();
            formBinding.q2Group.clearCheck();
            // If there is no activity, the metrics stay zero, so screenW is 0 and the banner
            // starts 100 px right of the left edge.
            DisplayMetrics metrics = new DisplayMetrics();
            if (getActivity() != null) {
                getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
            }
            setAnimation();

            // Scroll the sync status text across the screen repeatedly
            formBinding.syncCnt.measure(0, 0);
            int width = formBinding.syncCnt.getMeasuredWidth();
            int screenW = metrics.widthPixels;
            // The banner moves from just past the right edge to fully past the left edge; for
            // example a 1080 px screen and 400 px text run from x 1180 to x -500 every 12.5 s,
            // repeating.
            TranslateAnimation anim = new TranslateAnimation(screenW + 100, -100 - width,
                    0f, 0f);
            anim.setDuration(12500);
            anim.setFillAfter(true);
            anim.setRepeatCount(Animation.INFINITE);
            formBinding.syncCnt.startAnimation(anim);
        }
    }

    private void setData() {
        infoBean = presenter.getInfoDBRecord();
        if (infoBean == null) {
            isAdd = true;
            infoBean = new JVInfoBean();
        } else {
            isAdd = false;
            // Radios are restored only when FieldValueSet is above 0, meaning survey answers were
            // saved; a record holding only rainfall entries leaves them unchecked.
            if (formBinding != null && infoBean.getFieldValueSet() > 0) {
                formBinding.q1Group.check(infoBean.isRainGaugeAvailableInVillage() ? formBinding.q1Yes.getId() : formBinding.q1No.getId());
                if (formBinding.q1Yes.isChecked() && infoBean.getHowManyRainGaugesInstalled() > 0)
                {
                    // Selects the spinner entry whose text equals the stored count, so a count of
                    // 3 selects the entry "3"; if none matches, the selection is left as it was.
                    for (int i = 0; i < getResources().getStringArray(R.array.rain_gauge_count).length; i++)
                    {
                        if (getResources().getStringArray(R.array.rain_gauge_count)[i].equalsIgnoreCase(String.valueOf(infoBean.getHowManyRainGaugesInstalled())))
                        {
                            formBinding.rainGaugeCount.setSelection(i);
                        }
                    }
                }
                formBinding.q2Group.check(infoBean.isThereARegisterForKeepingRecords() ? formBinding.q2Yes.getId() : formBinding.q2No.getId());
            }
        }
    }

    private void setRainfallData() {
        if (formBinding != null) {
            // Replaces the field with the accumulated total of all daily entries.
            formBinding.edtTotalRainMm.setText(String.valueOf(infoBean.getTotalRainfall()));
        }
    }

    @Override
    void initListeners() {
        if (formBinding == null)
            return;

        onCheckedChangeListener = new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // q2Group shares this listener, but only q1 toggles the gauge-count row, showing
                // it for "yes" and hiding it otherwise.
                if (formBinding != null && radioGroup.getId() == formBinding.q1Group.getId()) {
                    if (i == formBinding.q1Yes.getId()) {
                        formBinding.rainGaugeCountView.setVisibility(View.VISIBLE);
                    } else {
                        formBinding.rainGaugeCountView.setVisibility(View.GONE);
                    }
                }
            }
        };

        onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.btn_submit) {
                    saveToDB();
                } else if (v.getId() == R.id.edt_current_date) {
                    // Opens a date picker that writes into the date field.
                    Utils.setDate(getActivity(), formBinding.edtCurrentDate, "");
                } else if (v.getId() == R.id.btn_submit2) {
                    saveToDB2();
                }
            }
        };
        setActionBarTitle(getString(R.string.rainfall_data));
    }

    private void saveToDB() {
        if (formBinding != null && isAllEntriesValid(1)) {
            if (isAdd) {
                // The new id is the counter's current value, and the counter is advanced so the
                // next new record gets the next number; an existing record keeps its own id.
                infoBean.setId(presenter.getRecordId() + "");
                presenter.setRecordId(presenter.getRecordId() + 1);
            } else {
                infoBean.setId(infoBean.getId());
            }

            infoBean.setRainGaugeAvailableInVillage(formBinding.q1Yes.isChecked());
            // Position 0 of the spinner was already rejected by isAllEntriesValid(1), so the
            // parsed text comes from a later entry; a "no" answer stores 0.
            infoBean.setHowManyRainGaugesInstalled(formBinding.q1Yes.isChecked() ? Integer.parseInt(formBinding.rainGaugeCount.getSelectedItem().toString().trim()) : 0);
            infoBean.setThereARegisterForKeepingRecords(formBinding.q2Yes.isChecked());
            // Marking the record unsynced with IsB3Sync "false" is what setAnimation reads to show
            // the pending survey message.
            infoBean.setIsSync("false");
            infoBean.setIsB3Sync("false");
            // Setting 1 lets setData restore these answers the next time listeners attach.
            infoBean.setFieldValueSet(1);

            presenter.postJVInfoData(infoBean, isAdd, null);
        }
    }

    private void saveToDB2() {
        if (formBinding != null && isAllEntriesValid(2)) {
            if (isAdd) {
                infoBean.setId(presenter.getRecordId() + "");
                presenter.setRecordId(presenter.getRecordId() + 1);
            } else {
                infoBean.setId(infoBean.getId());
            }

            String rainfallString = infoBean.getRainfallRecordsJson();
            // A null or empty list starts a new JSON array, so the first entry becomes element 0.
            if (TextUtils.isEmpty(rainfallString)) {
                rainfallString = "[]";
            }
            // Validation already ensured the text is non-blank, non-zero and at most 500. For
            // example, a total of 120 plus an entry of 35 gives 155.
            int n = Integer.parseInt(formBinding.edtRainMm.getText().toString().trim());
            infoBean.setTotalRainfall(infoBean.getTotalRainfall() + n);

            try {
                JSONArray rainfallListArray = new JSONArray(rainfallString);
                RainfallRecordBean rainfallRecordBean = new RainfallRecordBean();
                // The typed date is converted by Utils before it is stored in the record.
                rainfallRecordBean.setRecordDate(Utils.changeDateInSFFormat(formBinding.edtCurrentDate.getText().toString()));
                rainfallRecordBean.setRainInMM(n);
                rainfallListArray.put(rainfallRecordBean.getJsonObject());
                infoBean.setRainfallRecordsJson(rainfallListArray.toString());

            } catch (JSONException e) {
                e.printStackTrace();
            }

            infoBean.setIsSync("false");
            infoBean.setIsB4Sync("false");
            // Keeps 1 if survey answers were saved earlier and 0 otherwise, so a rainfall-only
            // save does not make setData restore unanswered radios.
            infoBean.setFieldValueSet(infoBean.getFieldValueSet() > 0 ? 1 : 0);

            presenter.postJVInfoData(infoBean, isAdd, null);
        }
    }

    /**
     * Type 1 checks the survey answers and any other type checks the daily entry; the first
     * failing check shows a snackbar and returns false.
     */
    private boolean isAllEntriesValid(int type) {

        if (formBinding == null) {
            return false;
        }

        if (type == 1) {
            // Spinner position 0 counts as no choice when "yes" is selected.
            if (formBinding.q1Group.getCheckedRadioButtonId() == -1 || (formBinding.q1Yes.isChecked() && formBinding.rainGaugeCount.getSelectedItemPosition() == 0)) {
                showAlert(getString(R.string.check_fields));
                return false;
            }

            if (formBinding.q2Group.getCheckedRadioButtonId() == -1) {
                showAlert(getString(R.string.check_fields));
                return false;
            }
        } else {
            // A blank date, a blank amount or an amount of 0 are all rejected with the same
            // message.
            if (formBinding.edtCurrentDate.getText().toString().length() == 0
                    || formBinding.edtRainMm.getText().toString().trim().length() == 0 || Integer.parseInt(formBinding.edtRainMm.getText().toString().trim()) == 0) {
                showAlert(getString(R.string.check_fields));
                return false;
            }

            // Each daily entry is capped at 500 mm; for example, 501 shows the formatted max-value
            // message with "500" inserted.
            if (formBinding.edtRainMm.getText().toString().trim().length() > 0 && Integer.parseInt(formBinding.edtRainMm.getText().toString().trim()) > 500) {
                showAlert(String.format(getString(R.string.field_max_validation_label), getString(R.string.rain_records), "500"));
                return false;
            }
        }

        return true;
    }

    @Override
    void attachListeners() {
        if (formBinding != null) {
            formBinding.q1Group.setOnCheckedChangeListener(onCheckedChangeListener);
            formBinding.q2Group.setOnCheckedChangeListener(onCheckedChangeListener);
            formBinding.edtCurrentDate.setOnClickListener(onClickListener);
            formBinding.btnSubmit.setOnClickListener(onClickListener);
            formBinding.btnSubmit2.setOnClickListener(onClickListener);
        }
        // Reloading here means each attach shows the currently stored record and its sync state.
        setAnimation();
        setData();
        setRainfallData();
    }

    @Override
    void detachListeners() {
        if (formBinding != null) {
            formBinding.q1Group.setOnCheckedChangeListener(null);
            formBinding.q2Group.setOnCheckedChangeListener(null);
            formBinding.edtCurrentDate.setOnClickListener(null);
            formBinding.btnSubmit.setOnClickListener(null);
            formBinding.btnSubmit2.setOnClickListener(null);
        }
    }

    @Override
    public void showAlert(String message) {
        if (getActivity() != null) {
            // The snackbar is attached to the activity's content view; without an activity nothing
            // is shown.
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
        // Clearing first means any later callback finds a null binding and returns without
        // touching views.
        clearData();
        if (getActivity() != null && getActivity().getSupportFragmentManager() != null)
            getActivity().onBackPressed();
    }

    @Override
    public void clearData() {
        // After this, onCreateView creates a new presenter because the binding is null.
        formBinding = null;
        onCheckedChangeListener = null;
        onClickListener = null;
        infoBean = null;
        presenter = null;
    }

    @Override
    public void updateUI() {
        // Refreshes the banner and the total from the stored record without reloading the radio
        // answers.
        setAnimation();
        setRainfallData();
    }

    private void setAnimation() {
        if (formBinding != null) {
            JVInfoBean record = presenter.getInfoDBRecord();
            // Both IsB3Sync and IsB4Sync "false" gives the first red message, and only IsB4Sync
            // "false" gives the second red message. Anything else, including no record or only
            // IsB3Sync "false", gives the green submitted message.
            if (record != null && !TextUtils.isEmpty(record.getIsB3Sync()) && record.getIsB3Sync().equals("false")
                    && !TextUtils.isEmpty(record.getIsB4Sync()) && record.getIsB4Sync().equals("false")) {
                formBinding.syncCnt.setTextColor(getResources().getColor(R.color.red));
                formBinding.syncCnt.setText(getString(R.string.d2c_data_saved));
            } else if (record != null && !TextUtils.isEmpty(record.getIsB4Sync()) && record.getIsB4Sync().equals("false")) {
                formBinding.syncCnt.setTextColor(getResources().getColor(R.color.red));
                formBinding.syncCnt.setText(getString(R.string.d2c2_data_saved));
            } else {
                formBinding.syncCnt.setTextColor(getResources().getColor(R.color.green));
                formBinding.syncCnt.setText(getString(R.string.d2c_data_submit));
            }
        }
    }
}
