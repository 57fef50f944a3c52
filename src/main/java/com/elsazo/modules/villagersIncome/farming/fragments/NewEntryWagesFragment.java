/*
 * Collects one wages entry for a seasonal crop and passes it to DailyTransactionsPresenter, either
 * as a new entry or as an update of a WagesBean given under the "data" argument. onViewCreated
 * reads the arguments to choose add or update mode and fills the work-type spinner. initialize
 * builds the listeners and attachListeners registers them along with the text watchers, so
 * initialize must run first, and then loads stored values through setData in update mode. The
 * watchers keep derived fields current: the two dates recompute worked days, and head counts and
 * rates recompute the family and outside-family totals. On submit, isValidInputs checks the form
 * and saveToDB builds a fresh WagesBean for the presenter, which receives this fragment as its
 * FormCommonActivityListener.
 */
package com.elsazo.modules.villagersIncome.farming.fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.elsazo.App;
import com.elsazo.R;
import com.elsazo.databinding.FragmentWagesNewEntryBinding;
import com.elsazo.fragment.BaseFragment;
import com.elsazo.listeners.FormCommonActivityListener;
import com.elsazo.modules.villagersIncome.farming.models.WagesBean;
import com.elsazo.modules.villagersIncome.farming.presenters.DailyTransactionsPresenter;
import com.elsazo.utils.Utils;
import com.elsazo.utils.WatchText;

import java.util.ArrayList;
import java.util.Arrays;

/*
 *  Represents a new entry of wages.
 */
public class NewEntryWagesFragment extends BaseFragment implements FormCommonActivityListener {
    public static final String TAG = NewEntryWagesFragment.class.getSimpleName();


    /**
     * The three listeners stay null until initialize creates them, and attachListeners registers
     * whatever these fields hold at that moment, so calling it before initialize would register
     * nulls.
     */
    private AdapterView.OnItemSelectedListener onItemSelectedListener = null;
    private RadioGroup.OnCheckedChangeListener onCheckedChangeListener = null;
    private View.OnClickListener onClickListener = null;

    /**
     * Null before onCreateView and again after releaseMemory or clearData, which is why nearly
     * every method and watcher checks it before touching a view.
     */
    private FragmentWagesNewEntryBinding newEntryBinding;

    /**
     * True only when an arguments bundle exists and carries no "data" entry. With no bundle at all
     * it keeps its default of false, but newInstance always sets an empty bundle, so fragments
     * made there start in add mode.
     */
    private boolean isAdd;
    /**
     * Null until the spinner first reports a selection, and an empty string when position 0 is
     * chosen; isValidInputs rejects both through TextUtils.isEmpty.
     */
    private String selectedWorkType;

    private DailyTransactionsPresenter presenter;
    /**
     * The entry being edited in update mode and null in add mode; setData and saveToDB read it
     * only when isAdd is false.
     */
    private WagesBean wagesBean;
    /**
     * The watchers are kept as fields so that detachListeners and clearData can remove the same
     * instances that attachListeners added.
     */
    private DateTextWatcher fromWatcher;
    private DateTextWatcher toWatcher;
    private WorkerTextWatcher workedDaysWatcher;
    private WatchText totalExpenseWatcher;
    private WorkerTextWatcher familyFemaleWatcher;
    private WorkerTextWatcher familyMaleWatcher;
    private WorkerTextWatcher outsideFamilyFemaleWatcher;
    private WorkerTextWatcher outsideFamilyMaleWatcher;
    private WorkerTextWatcher dailyWagesRateFemaleWatcher;
    private WorkerTextWatcher dailyWagesRateMaleWatcher;

    /**
     * The empty bundle makes getSerializable("data") return null in onViewCreated, so the fragment
     * opens in add mode with no season crop name set.
     */
    public static NewEntryWagesFragment newInstance() {
        Bundle args = new Bundle();
        NewEntryWagesFragment fragment = new NewEntryWagesFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        actionBarTitle = App.getInstance().getString(R.string.new_entry);
        // The presenter is created once per fragment, with this fragment passed in as its
        // listener.
        presenter = new DailyTransactionsPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the view is returned to the framework, which adds it to
        // the container itself.
        newEntryBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_wages_new_entry, container, false);
        setViewDataBinding(newEntryBinding);
        return newEntryBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle bundle = getArguments();

        if (null != bundle) {
            // The bean arrives as a Serializable under "data"; its presence alone decides between
            // update and add mode.
            wagesBean = (WagesBean) bundle.getSerializable("data");
            isAdd = null == wagesBean;
        }

        // Set view data
        if (null != newEntryBinding) {
            Utils.setupUI(newEntryBinding.layoutMain, getActivity());
            // Clear selection of wages type
            newEntryBinding.wagesTypes.clearCheck();

            if (null != bundle) {
                // Gather bundle data
                String seasonCropName = bundle.getString("seasonCropName");
                // The crop name is shown only, and saveToDB never reads it back; the entry is tied
                // to a crop through the seasonal crop id from preferences instead.
                newEntryBinding.seasonCropName.setText(seasonCropName);
            }
        }

        // Set spinner
        setWorkTypeSpinner();
    }

    /**
     * Set original values if it is update
     */
    private void setData() {
        // Runs only from attachListeners in update mode, after the watchers are attached, and
        // expects wagesBean to be non-null. The order of the steps matters: filling the date
        // fields fires DateTextWatcher, which overwrites the worked days, so the stored day count
        // is written after them. Likewise, filling the counts and rates fires WorkerTextWatcher,
        // so the stored totals are written last.
        if (null == newEntryBinding) return;

        // Stored dates are converted back to the display format, the reverse of
        // changeDateInSFFormat in saveToDB.
        newEntryBinding.edtCurrentDate.setText(Utils.changeDateInAppFormat(wagesBean.getSubmissionDate()));

        // Set work type
        if (wagesBean.getWorkType().equals(getString(R.string.other)))
            newEntryBinding.edtOtherWorkType.setText(wagesBean.getOtherWorkType());

        newEntryBinding.edtFrom.setText(Utils.changeDateInAppFormat(wagesBean.getWorkDurationFrom()));
        newEntryBinding.edtTo.setText(Utils.changeDateInAppFormat(wagesBean.getWorkDurationTo()));
        newEntryBinding.edtWorkedDays.setText(String.valueOf(wagesBean.getWorkingDays()));

        if (wagesBean.isDailyWage()) {
            // Checking the button fires onCheckedChangeListener, which shows the daily panel and
            // hides the single total field.
            newEntryBinding.wagesTypes.check(newEntryBinding.dailyWages.getId());

            newEntryBinding.edtFamilyFemale.setText(String.valueOf(wagesBean.getFamilyMemberWomen()));
            newEntryBinding.edtFamilyMale.setText(String.valueOf(wagesBean.getFamilyMemberMen()));
            newEntryBinding.edtOutsideFamilyFemale.setText(String.valueOf(wagesBean.getOutsideFamilyMemberWomen()));
            newEntryBinding.edtOutsideFamilyMale.setText(String.valueOf(wagesBean.getOutsideFamilyMemberMen()));
            newEntryBinding.edtDailyWagesRateFemale.setText(String.valueOf(wagesBean.getDailyWagesRateWomen()));
            newEntryBinding.edtDailyWagesRateMale.setText(String.valueOf(wagesBean.getDailyWagesRateMen()));
            newEntryBinding.edtFamilyTotalExpenses.setText(String.valueOf(wagesBean.getTotalLaborCostsFamily()));
            newEntryBinding.edtOutsideFamilyTotalExpenses.setText(String.valueOf(wagesBean.getTotalLaborCostsOutsideFamily()));
        } else {
            newEntryBinding.wagesTypes.check(newEntryBinding.gutteMethod.getId());
            // In gutte mode the one total is kept in the outside-family cost field of the bean,
            // matching what saveToDB writes for that mode.
            newEntryBinding.edtTotalExpense.setText(String.valueOf(wagesBean.getTotalLaborCostsOutsideFamily()));
        }
    }

    /**
     * Set spinner
     */
    private void setWorkTypeSpinner() {
        // Position 0 of this array is treated as "nothing chosen" by the selection listener, which
        // maps it to an empty work type.
        ArrayList<String> workList = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.work_type)));

        if (null != newEntryBinding && null != getActivity()) {
            ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, workList);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            newEntryBinding.workTypes.setAdapter(adapter);
            if (!isAdd) {
                if (null != wagesBean) {
                    // The stored work type is matched by exact string against the same resource
                    // array the adapter shows.
                    int position = workList.indexOf(wagesBean.getWorkType());
                    newEntryBinding.workTypes.setSelection(position);
                }
            }
        }
    }

    @Override
    public void initialize() {
        super.initialize();

        if (null == newEntryBinding) return;
        // Only new entries get today's date here; updates take their stored submission date from
        // setData.
        if (isAdd) newEntryBinding.edtCurrentDate.setText(Utils.setCurrentDate());

        onItemSelectedListener = new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (parent.getId() == newEntryBinding.workTypes.getId()) {
                    // Index 0 maps to an empty string so that validation rejects a form left on
                    // the first spinner item.
                    if (position != 0) {
                        selectedWorkType = newEntryBinding.workTypes.getSelectedItem().toString();
                    } else {
                        selectedWorkType = "";
                    }
                    // Display other edit text
                    if (selectedWorkType.equals(getString(R.string.other))) {
                        newEntryBinding.otherWorkType.setVisibility(View.VISIBLE);
                    } else {
                        newEntryBinding.otherWorkType.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        };

        onCheckedChangeListener = new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (group.getId() == newEntryBinding.wagesTypes.getId()) {
                    // The two radio buttons switch between the per-worker daily panel and the
                    // single total field; any other id leaves the visibility as it was.
                    if (checkedId == newEntryBinding.dailyWages.getId()) {
                        // Show daily wages view
                        newEntryBinding.dailyWagesView.setVisibility(View.VISIBLE);
                        newEntryBinding.totalExpense.setVisibility(View.GONE);

                    } else if (checkedId == newEntryBinding.gutteMethod.getId()) {
                        // Show total wages view
                        newEntryBinding.dailyWagesView.setVisibility(View.GONE);
                        newEntryBinding.totalExpense.setVisibility(View.VISIBLE);
                    }
                }
            }
        };

        onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // One listener serves all three views and tells them apart by id: the two date
                // fields open a picker through Utils.setDate, and submit starts saveToDB.
                switch (view.getId()) {
                    case R.id.edt_from:
                        Utils.setDate(getActivity(), newEntryBinding.edtFrom, "wages");
                        break;

                    case R.id.edt_to:
                        Utils.setDate(getActivity(), newEntryBinding.edtTo, "wages");
                        break;

                    case R.id.btn_submit:
                        saveToDB();
                        break;
                }
            }
        };
    }

    /**
     * Save data to database
     */
    private void saveToDB() {
        // Builds a new WagesBean rather than changing wagesBean in place, and does nothing when
        // validation fails, since isValidInputs has already shown the alert.
        if (null == newEntryBinding) return;

        if (isValidInputs()) {
            WagesBean wages = new WagesBean();
            // Set id
            if (isAdd) {
                // New ids come from the presenter's counter, which is then advanced. For example,
                // a counter of 7 gives id "7" and leaves the counter at 8. Updates reuse the
                // edited entry's id.
                wages.setId(presenter.getDailyTransactionsId() + "");
                presenter.setDailyTransactionsId(presenter.getDailyTransactionsId() + 1);
            } else {
                wages.setId(wagesBean.getId());
            }
            // Display-format dates are converted to the storage format before saving; setData
            // performs the reverse conversion.
            wages.setSubmissionDate(Utils.changeDateInSFFormat(newEntryBinding.edtCurrentDate.getText().toString()));
            wages.setWorkType(selectedWorkType);
            // Set other work type
            if (selectedWorkType.equals(getString(R.string.other)))
                wages.setOtherWorkType(newEntryBinding.edtOtherWorkType.getText().toString().trim());

            wages.setWorkDurationFrom(Utils.changeDateInSFFormat(newEntryBinding.edtFrom.getText().toString()));
            wages.setWorkDurationTo(Utils.changeDateInSFFormat(newEntryBinding.edtTo.getText().toString()));
            // parseInt cannot see an empty string here because isValidInputs has already rejected
            // an empty or zero worked-days field.
            wages.setWorkingDays(Integer.parseInt(newEntryBinding.edtWorkedDays.getText().toString().trim()));
            // Daily wage is true whenever gutte is not checked, which includes the case where
            // neither radio button is selected.
            wages.setDailyWage(!newEntryBinding.gutteMethod.isChecked());

            // In daily mode every empty field is stored as 0, so a form with only male workers
            // saves zeros for the female count and the female rate.
            if (!newEntryBinding.gutteMethod.isChecked()) {
                wages.setFamilyMemberWomen(TextUtils.isEmpty(newEntryBinding.edtFamilyFemale.getText().toString().trim()) ? 0 : Integer.parseInt(newEntryBinding.edtFamilyFemale.getText().toString().trim()));
                wages.setFamilyMemberMen(TextUtils.isEmpty(newEntryBinding.edtFamilyMale.getText().toString().trim()) ? 0 : Integer.parseInt(newEntryBinding.edtFamilyMale.getText().toString().trim()));
                wages.setOutsideFamilyMemberWomen(TextUtils.isEmpty(newEntryBinding.edtOutsideFamilyFemale.getText().toString().trim()) ? 0 : Integer.parseInt(newEntryBinding.edtOutsideFamilyFemale.getText().toString().trim()));
                wages.setOutsideFamilyMemberMen(!TextUtils.isEmpty(newEntryBinding.edtOutsideFamilyMale.getText().toString().trim()) ? Integer.parseInt(newEntryBinding.edtOutsideFamilyMale.getText().toString().trim()) : 0);
                wages.setDailyWagesRateWomen(TextUtils.isEmpty(newEntryBinding.edtDailyWagesRateFemale.getText().toString().trim()) ? 0 : Float.parseFloat(newEntryBinding.edtDailyWagesRateFemale.getText().toString().trim()));
                wages.setDailyWagesRateMen(TextUtils.isEmpty(newEntryBinding.edtDailyWagesRateMale.getText().toString().trim()) ? 0 : Float.parseFloat(newEntryBinding.edtDailyWagesRateMale.getText().toString().trim()));
                wages.setTotalLaborCostsFamily(TextUtils.isEmpty(newEntryBinding.edtFamilyTotalExpenses.getText().toString().trim()) ? 0 : Float.parseFloat(newEntryBinding.edtFamilyTotalExpenses.getText().toString().trim()));
                wages.setTotalLaborCostsOutsideFamily(!TextUtils.isEmpty(newEntryBinding.edtOutsideFamilyTotalExpenses.getText().toString().trim()) ? Float.parseFloat(newEntryBinding.edtOutsideFamilyTotalExpenses.getText().toString().trim()) : 0);
            } else {
                // No empty check is needed because validation already required a non-empty,
                // non-zero total in gutte mode.
                wages.setTotalLaborCostsOutsideFamily(Float.parseFloat(newEntryBinding.edtTotalExpense.getText().toString().trim()));
            }

            wages.setSeasonalCropId(App.getPreferenceHelper().getSeasonalCropId());
            // A fresh or edited entry is always marked as not yet synced.
            wages.setIsSync("false");
            // A fixed type label that is written into every wages entry this fragment saves.
            wages.setType("मजुरी");
            // isAdd tells the presenter whether this entry is new or replaces the edited one.
            presenter.postWagesEntry(wages, isAdd);
        }
    }

    /**
     * Form validation
     *
     * @return true or false
     */
    private boolean isValidInputs() {
        // Checks run in a fixed order and stop at the first failure, which is the only one
        // reported. In each check the length test comes before the parse, so short-circuiting
        // keeps an empty string away from Integer.parseInt and Float.parseFloat.
        if (null == newEntryBinding)
            return false;
        // These common fields are required in both modes: a chosen work type, a non-zero
        // worked-days count, and the extra text when "other" is chosen.
        if (TextUtils.isEmpty(selectedWorkType)
                || newEntryBinding.edtWorkedDays.getText().toString().trim().length() == 0
                || Integer.parseInt(newEntryBinding.edtWorkedDays.getText().toString().trim()) == 0
                || (selectedWorkType.equals(getString(R.string.other)) && newEntryBinding.edtOtherWorkType.getText().toString().trim().length() == 0)) {

            showAlert(getString(R.string.check_fields));
            return false;
        }

        // Gutte mode needs a total greater than 0 and at most 99999. For example, "0" gets the
        // generic message, while "100000" gets the maximum message naming 99999.
        if (newEntryBinding.gutteMethod.isChecked()) {
            // Guttee method
            // Validate total expense
            if (newEntryBinding.edtTotalExpense.getText().toString().trim().length() == 0 || Float.parseFloat(newEntryBinding.edtTotalExpense.getText().toString().trim()) == 0) {
                showAlert(getString(R.string.check_fields));
                return false;
            } else if (newEntryBinding.edtTotalExpense.getText().toString().trim().length() > 0 && Float.parseFloat(newEntryBinding.edtTotalExpense.getText().toString().trim()) > 99999.0F) {
                showAlert(String.format(getString(R.string.field_max_validation_label), getString(R.string.total_expense_rs_mr), "99999"));
                return false;
            }
        } else {
            // Daily payment method
            if (!((newEntryBinding.edtFamilyTotalExpenses.getText().toString().trim().length() != 0 && Float.parseFloat(newEntryBinding.edtFamilyTotalExpenses.getText().toString().trim()) != 0) ||
                    (newEntryBinding.edtOutsideFamilyTotalExpenses.getText().toString().trim().length() != 0 && Float.parseFloat(newEntryBinding.edtOutsideFamilyTotalExpenses.getText().toString().trim()) != 0))) {
                // Show toast
                showAlert(getString(R.string.check_fields));
                return false;
            } else if (newEntryBinding.edtFamilyFemale.getText().toString().trim().length() > 0 && (Float.parseFloat(newEntryBinding.edtFamilyFemale.getText().toString().trim()) > 100.0F)) {
                showAlert(String.format(getString(R.string.field_max_validation_label), getString(R.string.max_family_female), "100"));
                return false;
            } else if (newEntryBinding.edtFamilyMale.getText().toString().trim().length() > 0 && (Float.parseFloat(newEntryBinding.edtFamilyMale.getText().toString().trim()) > 100.0F)) {
                showAlert(String.format(getString(R.string.field_max_validation_label), getString(R.string.max_family_male), "100"));
                return false;
            } else if (newEntryBinding.edtOutsideFamilyFemale.getText().toString().trim().length() > 0 && (Float.parseFloat(newEntryBinding.edtOutsideFamilyFemale.getText().toString().trim()) > 150.0F)) {
                showAlert(String.format(getString(R.string.field_max_validation_label), getString(R.string.max_outside_family_female), "150"));
                return false;
            } else if (newEntryBinding.edtOutsideFamilyMale.getText().toString().trim().length() > 0 && (Float.parseFloat(newEntryBinding.edtOutsideFamilyMale.getText().toString().trim()) > 150.0F)) {
                showAlert(String.format(getString(R.string.field_max_validation_label), getString(R.string.max_outside_family_male), "150"));
                return false;
            } else if (newEntryBinding.edtDailyWagesRateFemale.getText().toString().trim().length() > 0 && (Float.parseFloat(newEntryBinding.edtDailyWagesRateFemale.getText().toString().trim()) > 2000.0F)) {
                showAlert(String.format(getString(R.string.field_max_validation_label), getString(R.string.max_female_daily_rate), "2000"));
                return false;
            } else if (newEntryBinding.edtDailyWagesRateMale.getText().toString().trim().length() > 0 && (Float.parseFloat(newEntryBinding.edtDailyWagesRateMale.getText().toString().trim()) > 2000.0F)) {
                showAlert(String.format(getString(R.string.field_max_validation_label), getString(R.string.max_male_daily_rate), "2000"));
                return false;
            }
        }
        return true;
    }

    @Override
    public void attachListeners() {
        if (null != newEntryBinding) {
            // Both date fields share one watcher class but get separate instances so that each can
            // be removed on its own.
            fromWatcher = new DateTextWatcher();
            newEntryBinding.edtFrom.addTextChangedListener(fromWatcher);
            toWatcher = new DateTextWatcher();
            newEntryBinding.edtTo.addTextChangedListener(toWatcher);

            // The count fields get WorkerTextWatcher with 3 and 0 as the WatchText limits, so
            // every edit also recomputes the totals. Worked days uses the same class, although its
            // value is not part of the totals.
            workedDaysWatcher = new WorkerTextWatcher(newEntryBinding.edtWorkedDays, 3, 0);
            newEntryBinding.edtWorkedDays.addTextChangedListener(workedDaysWatcher);
            // The gutte total uses plain WatchText with limits of 5 and 2, because changing it
            // should not recompute the daily totals.
            totalExpenseWatcher = new WatchText(newEntryBinding.edtTotalExpense, 5, 2);
            newEntryBinding.edtTotalExpense.addTextChangedListener(totalExpenseWatcher);
            familyFemaleWatcher = new WorkerTextWatcher(newEntryBinding.edtFamilyFemale, 3, 0);
            newEntryBinding.edtFamilyFemale.addTextChangedListener(familyFemaleWatcher);
            familyMaleWatcher = new WorkerTextWatcher(newEntryBinding.edtFamilyMale, 3, 0);
            newEntryBinding.edtFamilyMale.addTextChangedListener(familyMaleWatcher);
            outsideFamilyFemaleWatcher = new WorkerTextWatcher(newEntryBinding.edtOutsideFamilyFemale, 3, 0);
            newEntryBinding.edtOutsideFamilyFemale.addTextChangedListener(outsideFamilyFemaleWatcher);
            outsideFamilyMaleWatcher = new WorkerTextWatcher(newEntryBinding.edtOutsideFamilyMale, 3, 0);
            newEntryBinding.edtOutsideFamilyMale.addTextChangedListener(outsideFamilyMaleWatcher);
            // The rates take limits of 4 and 2, so they accept fractional values, which the totals
            // parse as floats.
            dailyWagesRateFemaleWatcher = new WorkerTextWatcher(newEntryBinding.edtDailyWagesRateFemale, 4, 2);
            newEntryBinding.edtDailyWagesRateFemale.addTextChangedListener(dailyWagesRateFemaleWatcher);
            dailyWagesRateMaleWatcher = new WorkerTextWatcher(newEntryBinding.edtDailyWagesRateMale, 4, 2);
            newEntryBinding.edtDailyWagesRateMale.addTextChangedListener(dailyWagesRateMaleWatcher);

            // Clicks and selections are registered only here; the two computed total fields get no
            // watcher, so writing them from WorkerTextWatcher cannot trigger further
            // recomputation.
            newEntryBinding.workTypes.setOnItemSelectedListener(onItemSelectedListener);
            newEntryBinding.wagesTypes.setOnCheckedChangeListener(onCheckedChangeListener);
            newEntryBinding.edtFrom.setOnClickListener(onClickListener);
            newEntryBinding.edtTo.setOnClickListener(onClickListener);
            newEntryBinding.btnSubmit.setOnClickListener(onClickListener);
        }
        // Set original data
        if (!isAdd) setData();
    }

    @Override
    public void detachListeners() {
        // Removes exactly the instances added in attachListeners and clears the click, selection
        // and radio listeners, leaving the binding in place for a later attach.
        if (null != newEntryBinding) {
            newEntryBinding.edtFrom.removeTextChangedListener(fromWatcher);
            newEntryBinding.edtTo.removeTextChangedListener(toWatcher);
            newEntryBinding.edtWorkedDays.removeTextChangedListener(workedDaysWatcher);
            newEntryBinding.edtTotalExpense.removeTextChangedListener(totalExpenseWatcher);
            newEntryBinding.edtFamilyFemale.removeTextChangedListener(familyFemaleWatcher);
            newEntryBinding.edtFamilyMale.removeTextChangedListener(familyMaleWatcher);
            newEntryBinding.edtOutsideFamilyFemale.removeTextChangedListener(outsideFamilyFemaleWatcher);
            newEntryBinding.edtOutsideFamilyMale.removeTextChangedListener(outsideFamilyMaleWatcher);
            newEntryBinding.edtDailyWagesRateFemale.removeTextChangedListener(dailyWagesRateFemaleWatcher);
            newEntryBinding.edtDailyWagesRateMale.removeTextChangedListener(dailyWagesRateMaleWatcher);

            newEntryBinding.workTypes.setOnItemSelectedListener(null);
            newEntryBinding.wagesTypes.setOnCheckedChangeListener(null);
            newEntryBinding.edtFrom.setOnClickListener(null);
            newEntryBinding.edtTo.setOnClickListener(null);
            newEntryBinding.btnSubmit.setOnClickListener(null);
        }
    }

    @Override
    public void updateUI() {

    }

    @Override
    protected void releaseMemory() {
        // The binding is dropped first, so any watcher or listener that still fires returns early
        // instead of touching released views.
        newEntryBinding = null;
        super.releaseMemory();
    }

    @Override
    public void clearData() {
        // Detaches everything, then clears the stored listeners and the binding, after which every
        // watcher returns early. The radio listener field is not cleared here, so a later
        // initialize replaces it.
        detachListeners();
        if (null != newEntryBinding) {
            newEntryBinding.edtFrom.removeTextChangedListener(fromWatcher);
            newEntryBinding.edtTo.removeTextChangedListener(toWatcher);
            newEntryBinding.edtWorkedDays.removeTextChangedListener(workedDaysWatcher);
            newEntryBinding.edtFamilyFemale.removeTextChangedListener(familyFemaleWatcher);
            newEntryBinding.edtFamilyMale.removeTextChangedListener(familyMaleWatcher);
            newEntryBinding.edtOutsideFamilyFemale.removeTextChangedListener(outsideFamilyFemaleWatcher);
            newEntryBinding.edtOutsideFamilyMale.removeTextChangedListener(outsideFamilyMaleWatcher);
            newEntryBinding.edtDailyWagesRateFemale.removeTextChangedListener(dailyWagesRateFemaleWatcher);
            newEntryBinding.edtDailyWagesRateMale.removeTextChangedListener(dailyWagesRateMaleWatcher);
        }
        onItemSelectedListener = null;
        onClickListener = null;

        newEntryBinding = null;
    }

    @Override
    public void showAlert(String message) {
        // Shows the message as a snackbar on the activity's content view, and does nothing when
        // the fragment is detached from its activity.
        if (null != getActivity())
            Utils.snackBarToShowMsg(getActivity().getWindow().getDecorView().findViewById(android.R.id.content), message, 0);
    }

    @Override
    public void displayProgressDialog() {
        if (null != getActivity())
            Utils.showSimpleProgressDialog(getActivity(), null, getString(R.string.please_wait), false);
    }

    @Override
    public void closeProgressDialog() {
        // Unlike the other dialog and alert methods, this one does not depend on the activity
        // still being attached.
        Utils.removeSimpleProgressDialog();
    }

    @Override
    public void closeCurrentActivity() {
        // The form is cleared before leaving, so watchers fired during teardown find a null
        // binding. Back navigation then pops this screen when an activity and fragment manager are
        // available.
        clearData();
        if (null == getActivity() || null == getActivity().getSupportFragmentManager()) return;
        // Pop back stack
        getActivity().onBackPressed();
    }

    /**
     * Custom text watcher
     */
    private class WorkerTextWatcher extends WatchText {
        WorkerTextWatcher(EditText editText, int digitsBeforeZero, int digitsAfterZero) {
            super(editText, digitsBeforeZero, digitsAfterZero);
        }

        @Override
        public void afterTextChanged(Editable s) {
            // The base WatchText handling runs first, then both totals are recomputed from all six
            // count and rate fields, whichever field changed.
            super.afterTextChanged(s);
            if (null == newEntryBinding) return;

            String familyFemale = newEntryBinding.edtFamilyFemale.getText().toString().trim();
            String familyMale = newEntryBinding.edtFamilyMale.getText().toString().trim();
            String outsideFamilyFemale = newEntryBinding.edtOutsideFamilyFemale.getText().toString().trim();
            String outsideFamilyMale = newEntryBinding.edtOutsideFamilyMale.getText().toString().trim();
            String femaleMonthlyRate = newEntryBinding.edtDailyWagesRateFemale.getText().toString().trim();
            String maleMonthlyRate = newEntryBinding.edtDailyWagesRateMale.getText().toString().trim();

            float familyTotalExpenses = 0;
            float outsideFamilyTotalExpenses = 0;
            boolean isDaily = false;

            // At least one daily rate is entered
            boolean hasDailyRate = (femaleMonthlyRate.length() > 0 && Float.parseFloat(femaleMonthlyRate) > 0)
                    || (maleMonthlyRate.length() > 0 && Float.parseFloat(maleMonthlyRate) > 0);

            // Each total needs a positive count in its own group plus a rate. For example, family
            // female 2, family male 3, female rate 150 and male rate 200 give 2*150 + 3*200 = 900,
            // which passes through Utils.round before it is shown.
            if (((familyFemale.length() > 0 && Integer.parseInt(familyFemale) > 0)
                    || (familyMale.length() > 0 && Integer.parseInt(familyMale) > 0))
                    && hasDailyRate) {
                isDaily = true;
            }

            if (isDaily) {
                // Empty fields count as 0 in the product, so a group whose rate is missing adds
                // nothing even when it has workers.
                familyTotalExpenses = (TextUtils.isEmpty(familyFemale) ? 0 : Integer.parseInt(familyFemale)) * (TextUtils.isEmpty(femaleMonthlyRate) ? 0 : Float.parseFloat(femaleMonthlyRate)) + (TextUtils.isEmpty(familyMale) ? 0 : Integer.parseInt(familyMale)) * (TextUtils.isEmpty(maleMonthlyRate) ? 0 : Float.parseFloat(maleMonthlyRate));
            }
            newEntryBinding.edtFamilyTotalExpenses.setText(String.valueOf(Utils.round(familyTotalExpenses)));

            // The outside-family total uses the same two rates and the same formula as the family
            // total, applied to the outside counts.
            if (((outsideFamilyFemale.length() > 0 && Integer.parseInt(outsideFamilyFemale) > 0)
                    || (outsideFamilyMale.length() > 0 && Integer.parseInt(outsideFamilyMale) > 0))
                    && hasDailyRate) {
                outsideFamilyTotalExpenses = (TextUtils.isEmpty(outsideFamilyFemale) ? 0 : Integer.parseInt(outsideFamilyFemale)) * (TextUtils.isEmpty(femaleMonthlyRate) ? 0 : Float.parseFloat(femaleMonthlyRate)) + (TextUtils.isEmpty(outsideFamilyMale) ? 0 : Integer.parseInt(outsideFamilyMale)) * (TextUtils.isEmpty(maleMonthlyRate) ? 0 : Float.parseFloat(maleMonthlyRate));
            }
            newEntryBinding.edtOutsideFamilyTotalExpenses.setText(String.valueOf(Utils.round(outsideFamilyTotalExpenses)));
        }
    }

    /**
     * Calculate only days
     */
    private class DateTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Recomputes worked days only when both dates are filled; otherwise it writes 0, which
            // isValidInputs then rejects.
            if (null == newEntryBinding) return;
            String from = newEntryBinding.edtFrom.getText().toString().trim();
            String to = newEntryBinding.edtTo.getText().toString().trim();
            if (!TextUtils.isEmpty(from) && !TextUtils.isEmpty(to)) {
                // A result below 1 from Utils.getNumberOfDays shows the date-order alert and
                // writes 0. Writing to the worked-days field also fires its WorkerTextWatcher,
                // which recomputes the totals.
                int days = Utils.getNumberOfDays(from, to);
                if (days < 1) {
                    showAlert(getString(R.string.to_date_less_then_from_date));
                    newEntryBinding.edtWorkedDays.setText(String.valueOf(0));
                } else {
                    newEntryBinding.edtWorkedDays.setText(String.valueOf(days));
                }
            } else {
                newEntryBinding.edtWorkedDays.setText(String.valueOf(0));
            }
        }
    }
}
