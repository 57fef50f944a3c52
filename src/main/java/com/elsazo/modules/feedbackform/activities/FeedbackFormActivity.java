/*
 * Shows a feedback form for trainees of the first village the presenter returns, and hands a
 * completed form to the presenter for saving. The name and mobile spinners are filled from the
 * same nine trainee slots under the same condition, so their positions line up; picking a name
 * moves the mobile spinner to the same position and locks it. The date field opens a picker and
 * shows the chosen day plus a date three days later. Submitting checks every required field,
 * builds a FeedbackBean and passes it to the presenter, which reports back through the progress,
 * alert and close callbacks this activity implements.
 */
package com.elsazo.modules.feedbackform.activities;

import android.app.DatePickerDialog;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;

import com.elsazo.App;
import com.elsazo.R;
import com.elsazo.databinding.ActivityFeedbackFormBinding;
import com.elsazo.listeners.CommonActivityListener;
import com.elsazo.model.VillageBean;
import com.elsazo.modules.feedbackform.models.FeedbackBean;
import com.elsazo.presenter.FormActivityPresenter;
import com.elsazo.utils.TrainingCentreList;
import com.elsazo.utils.Utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Serves as the click listener for submit, the date field and the back icon, and as the callback
 * target the presenter is built with.
 */
public class FeedbackFormActivity extends AppCompatActivity implements View.OnClickListener, CommonActivityListener {

    /**
     * Set in onCreate before initialize runs; every form view is reached through this binding.
     */
    private ActivityFeedbackFormBinding activityFeedbackFormBinding;
    /**
     * Index 0 always holds the "select" placeholder, and each later index is one trainee, in slot
     * order.
     */
    private final ArrayList<String> allVillageStringArrayList = new ArrayList<>();
    /**
     * Built in parallel with the name list, so the mobile at index i belongs to the name at index
     * i.
     */
    private final ArrayList<String> allVillageMobileStringArrayList = new ArrayList<>();
    /**
     * Created at the start of initialize, because the spinner setup and taluka lookup all read its
     * village list.
     */
    private FormActivityPresenter presenter;
    /**
     * Assigned inside setActionbar, which initialize calls before it attaches the click listener;
     * changing that order would leave this null when the listener is set.
     */
    private ImageView imgBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.trackAppEvent(App.getInstance().getString(R.string.feedback_form_activity_created));
        // The layout must be inflated here before initialize, since setActionbar looks up the
        // toolbar by id in the content view.
        this.activityFeedbackFormBinding = DataBindingUtil.setContentView(this, R.layout.activity_feedback_form);
        initialize();
    }

    private void initialize() {
        presenter = new FormActivityPresenter(this);
        setActionbar(getString(R.string.feedback_title));
        setNameSpinner();
        setMobileSpinner();

        activityFeedbackFormBinding.btnSubmit.setOnClickListener(this);
        activityFeedbackFormBinding.tvTrainingdate.setOnClickListener(this);
        // Reads the first village only when the village list holds at least one entry; otherwise
        // the taluka stays empty and no training centres are offered.
        if (presenter.villageList().size() != 0) {
            // saveToDB rejects an empty taluka, so when the village list is empty no feedback can
            // be submitted.
            activityFeedbackFormBinding.tvTrainingtaluka.setText(presenter.villageList().get(0).getVillage_taluka_name());

            // training centres available for the village's taluka
            TrainingCentreList trainingCentreList = new TrainingCentreList();
            // The taluka name is trimmed before the lookup, so surrounding spaces in stored data
            // do not prevent a match.
            List arrayList = trainingCentreList.getCenterList(presenter.villageList().get(0).getVillage_taluka_name().trim());
            // On a null or empty result the centre spinner gets no adapter, so its selected item
            // stays null; saveToDB checks for that.
            if (null != arrayList && arrayList.size() > 0) {
                ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, arrayList);
                dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                activityFeedbackFormBinding.spinnerTrainingcenter.setAdapter(dataAdapter);
            }
        }

        // Clicks on the back icon reach onClick, which finishes the activity.
        imgBack.setOnClickListener(this);
    }

    /**
     * Adds the placeholder, then up to nine trainee names from the first village, keeping a slot
     * only when both its name and its mobile are non-empty. For example, if slots 1 and 3 are
     * complete and slot 2 has no mobile, the list is [select, name1, name3], matching mobiles
     * [select, mobile1, mobile3].
     */
    private void setNameSpinner() {

        // The placeholder at position 0 is what lets saveToDB treat position 0 as "nothing
        // chosen".
        allVillageStringArrayList.add(getString(R.string.select));

        if (presenter.villageList().size() != 0) {
            VillageBean villageBean = presenter.villageList().get(0);

            if (!TextUtils.isEmpty(villageBean.getVillage_prashikshanarthi_1()) &&
                    !TextUtils.isEmpty(villageBean.getVillage_prashikshanarthi_1_mobile()))
                allVillageStringArrayList.add(villageBean.getVillage_prashikshanarthi_1());

            if (!TextUtils.isEmpty(villageBean.getVillage_prashikshanarthi_2()) &&
                    !TextUtils.isEmpty(villageBean.getVillage_prashikshanarthi_2_mobile()))
                allVillageStringArrayList.add(villageBean.getVillage_prashikshanarthi_2());

            if (!TextUtils.isEmpty(villageBean.getVillage_prashikshanarthi_3()) &&
                    !TextUtils.isEmpty(villageBean.getVillage_prashikshanarthi_3_mobile()))
                allVillageStringArrayList.add(villageBean.getVillage_prashikshanarthi_3());

            if (!TextUtils.isEmpty(villageBean.getVillage_prashikshanarthi_4()) &&
                    !TextUtils.isEmpty(villageBean.getVillage_prashikshanarthi_4_mobile()))
                allVillageStringArrayList.add(villageBean.getVillage_prashikshanarthi_4());

            if (!TextUtils.isEmpty(villageBean.getVillage_prashikshanarthi_5()) &&
                    !TextUtils.isEmpty(villageBean.getVillage_prashikshanarthi_5_mobile()))
                allVillageStringArrayList.add(villageBean.getVillage_prashikshanarthi_5());

            if (!TextUtils.isEmpty(villageBean.getVillage_prashikshanarthi_6()) &&
                    !TextUtils.isEmpty(villageBean.getVillage_prashikshanarthi_6_mobile()))
                allVillageStringArrayList.add(villageBean.getVillage_prashikshanarthi_6());

            if (!TextUtils.isEmpty(villageBean.getVillage_prashikshanarthi_7()) &&
                    !TextUtils.isEmpty(villageBean.getVillage_prashikshanarthi_7_mobile()))
                allVillageStringArrayList.add(villageBean.getVillage_prashikshanarthi_7());

            if (!TextUtils.isEmpty(villageBean.getVillage_prashikshanarthi_8()) &&
                    !TextUtils.isEmpty(villageBean.getVillage_prashikshanarthi_8_mobile()))
                allVillageStringArrayList.add(villageBean.getVillage_prashikshanarthi_8());

            if (!TextUtils.isEmpty(villageBean.getVillage_prashikshanarthi_9()) &&
                    !TextUtils.isEmpty(villageBean.getVillage_prashikshanarthi_9_mobile()))
                allVillageStringArrayList.add(villageBean.getVillage_prashikshanarthi_9());
        }

        ArrayAdapter<String> dataAdapter1 = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, allVillageStringArrayList);
        dataAdapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        activityFeedbackFormBinding.spinnerName.setAdapter(dataAdapter1);

        activityFeedbackFormBinding.spinnerName.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                    @Override
                    public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                        // Copies the name position to the mobile spinner, which is only correct
                        // because both lists use identical slot conditions; in the example above,
                        // position 2 picks mobile3. Disabling the spinner stops the user from
                        // pairing a name with another trainee's number.
                        activityFeedbackFormBinding.spinnerMobile.setSelection(activityFeedbackFormBinding.spinnerName.getSelectedItemPosition());
                        activityFeedbackFormBinding.spinnerMobile.setEnabled(false);
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> arg0) {}
                });
    }

    /**
     * Must use exactly the same nine conditions as setNameSpinner; if one differs, the lists shift
     * and a name would be saved with the wrong mobile.
     */
    private void setMobileSpinner() {
        allVillageMobileStringArrayList.add(getString(R.string.select));
        if (presenter.villageList().size() != 0) {
            VillageBean villageBean = presenter.villageList().get(0);
            if (!TextUtils.isEmpty(villageBean.getVillage_prashikshanarthi_1()) &&
                    !TextUtils.isEmpty(villageBean.getVillage_prashikshanarthi_1_mobile()))
                allVillageMobileStringArrayList.add(villageBean.getVillage_prashikshanarthi_1_mobile());

            if (!TextUtils.isEmpty(villageBean.getVillage_prashikshanarthi_2()) &&
                    !TextUtils.isEmpty(villageBean.getVillage_prashikshanarthi_2_mobile()))
                allVillageMobileStringArrayList.add(villageBean.getVillage_prashikshanarthi_2_mobile());

            if (!TextUtils.isEmpty(villageBean.getVillage_prashikshanarthi_3()) &&
                    !TextUtils.isEmpty(villageBean.getVillage_prashikshanarthi_3_mobile()))
                allVillageMobileStringArrayList.add(villageBean.getVillage_prashikshanarthi_3_mobile());

            if (!TextUtils.isEmpty(villageBean.getVillage_prashikshanarthi_4()) &&
                    !TextUtils.isEmpty(villageBean.getVillage_prashikshanarthi_4_mobile()))
                allVillageMobileStringArrayList.add(villageBean.getVillage_prashikshanarthi_4_mobile());

            if (!TextUtils.isEmpty(villageBean.getVillage_prashikshanarthi_5()) &&
                    !TextUtils.isEmpty(villageBean.getVillage_prashikshanarthi_5_mobile()))
                allVillageMobileStringArrayList.add(villageBean.getVillage_prashikshanarthi_5_mobile());

            if (!TextUtils.isEmpty(villageBean.getVillage_prashikshanarthi_6()) &&
                    !TextUtils.isEmpty(villageBean.getVillage_prashikshanarthi_6_mobile()))
                allVillageMobileStringArrayList.add(villageBean.getVillage_prashikshanarthi_6_mobile());

            if (!TextUtils.isEmpty(villageBean.getVillage_prashikshanarthi_7()) &&
                    !TextUtils.isEmpty(villageBean.getVillage_prashikshanarthi_7_mobile()))
                allVillageMobileStringArrayList.add(villageBean.getVillage_prashikshanarthi_7_mobile());

            if (!TextUtils.isEmpty(villageBean.getVillage_prashikshanarthi_8()) &&
                    !TextUtils.isEmpty(villageBean.getVillage_prashikshanarthi_8_mobile()))
                allVillageMobileStringArrayList.add(villageBean.getVillage_prashikshanarthi_8_mobile());

            if (!TextUtils.isEmpty(villageBean.getVillage_prashikshanarthi_9()) &&
                    !TextUtils.isEmpty(villageBean.getVillage_prashikshanarthi_9_mobile()))
                allVillageMobileStringArrayList.add(villageBean.getVillage_prashikshanarthi_9_mobile());
        }

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, allVillageMobileStringArrayList);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        activityFeedbackFormBinding.spinnerMobile.setAdapter(dataAdapter);
    }

    // initialize action bar
    private void setActionbar(String strTitle) {
        // The toolbar comes from the layout inflated in onCreate.
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);

        // This is where imgBack is first assigned.
        this.imgBack = toolbar.findViewById(R.id.img_back);
        imgBack.setVisibility(View.VISIBLE);

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            // The built-in title is hidden so that only the custom title view inside the toolbar
            // shows the text.
            getSupportActionBar().setDisplayShowHomeEnabled(false);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        ((TextView) toolbar.findViewById(R.id.toolbar_title)).setText(strTitle);
        // The print icon is set but kept hidden on this screen.
        ImageView imgChangePassword = toolbar.findViewById(R.id.img_change_password);
        imgChangePassword.setImageResource(R.drawable.ic_print_white);
        imgChangePassword.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View view) {
        // Ids other than the three below are ignored.
        switch (view.getId()) {
            case R.id.btn_submit:
                Utils.trackAppEvent(App.getInstance().getString(R.string.feedback_form_activity_btn_submit_clicked));
                saveToDB();
                break;
            case R.id.tv_trainingdate:
                Utils.trackAppEvent(App.getInstance().getString(R.string.feedback_form_activity_tv_training_date_clicked));
                showDateDialog();
                break;
            case R.id.img_back:
                finish();
                break;
        }
    }

    /**
     * Saves only when name, mobile and the four answer spinners are past position 0 and both
     * taluka and date text are non-empty; the training centre and the free-text answer are
     * optional. Any missing required field shows a single alert instead.
     */
    private void saveToDB() {
        if (activityFeedbackFormBinding.spinnerName.getSelectedItemPosition() != 0 &&
                activityFeedbackFormBinding.spinnerMobile.getSelectedItemPosition() != 0 &&
                !activityFeedbackFormBinding.tvTrainingtaluka.getText().toString().equalsIgnoreCase("") &&
                !activityFeedbackFormBinding.tvTrainingdate.getText().toString().equalsIgnoreCase("") &&

                activityFeedbackFormBinding.spinnerTrainingexp.getSelectedItemPosition() != 0 &&
                activityFeedbackFormBinding.spinnerJalsandharanedu.getSelectedItemPosition() != 0 &&
                activityFeedbackFormBinding.spinnerJalsamruddha.getSelectedItemPosition() != 0 &&
                activityFeedbackFormBinding.spinnerInformothers.getSelectedItemPosition() != 0) {

            FeedbackBean feedbackBean = new FeedbackBean();
            // Reads the presenter's current ID before asking it to update the stored value, so
            // this record takes the value that was current when submit was pressed.
            feedbackBean.setID(presenter.getFeedBackID() + "");
            presenter.setFeedBackID();

            // The village ID is always saved as an empty string.
            feedbackBean.setFEEDBACK_VILLAGE_ID("");
            feedbackBean.setFEEDBACK_NAME(activityFeedbackFormBinding.spinnerName.getSelectedItem().toString());
            feedbackBean.setFEEDBACK_MOBILENUMBER(activityFeedbackFormBinding.spinnerMobile.getSelectedItem().toString());
            feedbackBean.setFEEDBACK_TALUKANAME(activityFeedbackFormBinding.tvTrainingtaluka.getText().toString());

            // The selected centre is null when initialize found no centres, so the centre field is
            // then left unset.
            if (activityFeedbackFormBinding.spinnerTrainingcenter != null && activityFeedbackFormBinding.spinnerTrainingcenter.getSelectedItem() != null)
                feedbackBean.setFEEDBACK_TRAININGCENTER(activityFeedbackFormBinding.spinnerTrainingcenter.getSelectedItem().toString().trim());

            feedbackBean.setFEEDBACK_ANS1(activityFeedbackFormBinding.spinnerTrainingexp.getSelectedItem().toString());
            feedbackBean.setFEEDBACK_ANS2(activityFeedbackFormBinding.spinnerJalsandharanedu.getSelectedItem().toString());
            feedbackBean.setFEEDBACK_ANS3(activityFeedbackFormBinding.spinnerJalsamruddha.getSelectedItem().toString());
            feedbackBean.setFEEDBACK_ANS4(activityFeedbackFormBinding.spinnerInformothers.getSelectedItem().toString());
            feedbackBean.setFEEDBACK_ANS5(activityFeedbackFormBinding.edtOther.getText().toString().trim());
            // Saves the whole displayed range text built in showDateDialog, not a single date.
            feedbackBean.setFEEDBACK_DATE(activityFeedbackFormBinding.tvTrainingdate.getText().toString().trim());
            // Stored as the string "false", marking the record as not yet synced.
            feedbackBean.setFEEDBACK_IS_SYNC("false");

            presenter.saveFeedBack(feedbackBean);

        } else {
            showAlert(getString(R.string.check_fields));
        }
    }

    private void showDateDialog() {
        // The picker opens on today's date; these values are also logged when a date is chosen.
        Calendar calendar = Calendar.getInstance();
        final int mYear = calendar.get(Calendar.YEAR); // current year
        final int mMonth = calendar.get(Calendar.MONTH); // current month
        final int mDay = calendar.get(Calendar.DAY_OF_MONTH); // current day

        DatePickerDialog datePickerDialog;
        datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                String endDate;
                // The US locale keeps the digits and separators the same whatever the device
                // language is.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                try {
                    Log.i("currentDate", mYear + "-" + mMonth + "-" + mDay);
                    Log.i("seletecDate", year + "-" + monthOfYear + "-" + dayOfMonth);
                    // DatePicker months count from 0, so picking March gives monthOfYear 2 and
                    // newMonth 3.
                    int newMonth = monthOfYear + 1;
                    // The parse accepts single-digit parts such as "-3-5", so the unpadded month
                    // and day are read correctly.
                    final Date startDate = format.parse(year + "-" + newMonth + "-" + dayOfMonth);

                    Calendar endCalendar = Calendar.getInstance();
                    endCalendar.setTime(startDate);
                    // Calendar rolls over month and year ends: choosing day 30 of a 31-day month
                    // gives day 2 of the next month.
                    endCalendar.add(Calendar.DATE, 3);
                    endDate = format.format(endCalendar.getTime());

                    // Month and day are padded here so the start date has the same yyyy-MM-dd form
                    // as the end date, for example "...-03-05 To ...-03-08".
                    activityFeedbackFormBinding.tvTrainingdate.setText(String.format(Locale.US, "%d-%s-%s To %s",
                            year, getDateInTwoDigits(newMonth), getDateInTwoDigits(dayOfMonth), endDate));
                } catch (ParseException e) {
                    // If parsing fails, the stack trace is printed and the date text keeps its
                    // previous value.
                    e.printStackTrace();
                }
            }
        }, mYear, mMonth, mDay);
        datePickerDialog.show();
    }

    /**
     * Adds a leading zero to values below 10, so 5 becomes "05" and 12 stays "12".
     */
    private String getDateInTwoDigits(int dateOfMonth) {
        if (dateOfMonth < 10) {
            return "0" + dateOfMonth;
        } else {
            return "" + dateOfMonth;
        }

    }

    @Override
    public void showAlert(String strMessage) {
        // The message is shown in a snackbar on the activity's root content view.
        Utils.snackBarToShowMsg(getWindow().getDecorView().findViewById(android.R.id.content), strMessage, 0);
    }

    @Override
    public void displayProgressDialog() {
        Utils.showSimpleProgressDialog(FeedbackFormActivity.this, null, getString(R.string.please_wait), false);
    }

    @Override
    public void closeProgressDialog() {
        Utils.removeSimpleProgressDialog();
    }

    @Override
    public void closeCurrentActivity() {
        // Closes the form, which returns the user to the previous screen.
        finish();
    }
}
