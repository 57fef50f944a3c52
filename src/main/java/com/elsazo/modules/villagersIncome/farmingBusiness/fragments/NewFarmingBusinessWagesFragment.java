/*
 * Records one wage entry for the current farming business, either temporary labour over a from/to
 * date range or permanent labour over a work period in months. onViewCreated reads the parent
 * business type from the stored record, decides add or edit mode from the "data" argument and
 * fills the work-type spinner. initialize builds the listeners and attachListeners installs them,
 * so initialize must run first or null listeners get installed. For temporary labour, the worked
 * days, the two group wages and the total are derived by text watchers rather than typed. On
 * submit the inputs are validated, and a new FarmingBusiness is built and handed to the presenter
 * with the add/edit flag.
 */
package com.elsazo.modules.villagersIncome.farmingBusiness.fragments;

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

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.elsazo.App;
import com.elsazo.R;
import com.elsazo.databinding.FragmentWagesNewFarmingBusinessBinding;
import com.elsazo.fragment.BaseFragment;
import com.elsazo.listeners.FormCommonActivityListener;
import com.elsazo.modules.villagersIncome.farmingBusiness.models.BusinessInfo;
import com.elsazo.modules.villagersIncome.farmingBusiness.models.BusinessTransactions;
import com.elsazo.modules.villagersIncome.farmingBusiness.models.BusinessTypes;
import com.elsazo.modules.villagersIncome.farmingBusiness.models.FarmingBusiness;
import com.elsazo.modules.villagersIncome.farmingBusiness.presenters.FarmingBusinessPresenter;
import com.elsazo.utils.Utils;
import com.elsazo.utils.WatchText;

import java.util.ArrayList;

public class NewFarmingBusinessWagesFragment extends BaseFragment implements FormCommonActivityListener {
    public static final String TAG = "NewFarmingBusinessWagesFragment";
    private FragmentWagesNewFarmingBusinessBinding newEntryBinding;
    private FarmingBusinessPresenter presenter;
    /**
     * Stays null until initialize creates it. attachListeners installs whatever value it holds at
     * that moment.
     */
    private AdapterView.OnItemSelectedListener onItemSelectedListener = null;
    private View.OnClickListener onClickListener = null;
    /**
     * Holds the label of the chosen spinner item, or "" when the placeholder at index 0 is chosen.
     * It stays null until the spinner first reports a selection. Both validation and saving read
     * it.
     */
    private String selectedWorkType;
    /**
     * Business type of the first record stored for the current business id. It stays null when no
     * record exists, and then the spinner offers only the placeholder.
     */
    private String parentBusinessName;
    /**
     * Set only when arguments exist. It is true when no "data" entry was passed, so add mode, and
     * false in edit mode.
     */
    private boolean isAdd;
    /**
     * The entry being edited, taken from the "data" argument. It is null in add mode.
     */
    private FarmingBusiness farmingBusinessBean;
    /**
     * Parsed once for each fragment instance, at field initialization, from the JSON string that
     * Utils supplies. Only its business types and their labour lists are read, when the spinner is
     * built.
     */
    private BusinessInfo businessInfo = new Gson().fromJson(Utils.getBusinessInfoJsonString(), new TypeToken<BusinessInfo>() {
    }.getType());
    private RadioGroup.OnCheckedChangeListener onCheckedChangeListener = null;
    /**
     * The watchers are kept in fields so that detachListeners and clearData can remove the same
     * instances that attachListeners added.
     */
    private DateTextWatcher fromWatcher;
    private DateTextWatcher toWatcher;
    private WatchText workPeriodWatcher;
    private WatchText totalWagesWatcher;
    private WorkerTextWatcher withinFamilyWatcher;
    private WorkerTextWatcher outsideFamilyWatcher;
    private WorkerTextWatcher laborCostWatcher;
    private WatchText withinFamilyMembersWagesWatcher;
    private WatchText outsideFamilyMembersWagesWatcher;
    private WatchText totalAmountWatcher;

    /**
     * Always attaches a Bundle, even an empty one, so getArguments is non-null in onViewCreated. A
     * caller that wants edit mode puts a FarmingBusiness under "data" before the fragment is
     * shown.
     */
    public static NewFarmingBusinessWagesFragment newInstance() {
        Bundle args = new Bundle();
        NewFarmingBusinessWagesFragment fragment = new NewFarmingBusinessWagesFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        actionBarTitle = App.getInstance().getString(R.string.new_entry);
        // The presenter gets this fragment as its FormCommonActivityListener, so its progress,
        // alert and close callbacks come back to the overrides below.
        presenter = new FarmingBusinessPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root view itself.
        newEntryBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_wages_new_farming_business, container, false);
        setViewDataBinding(newEntryBinding);
        return newEntryBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (newEntryBinding != null) {
            Utils.setupUI(newEntryBinding.layoutMain, getActivity());
        }
        // The business id comes from preferences. Only the first returned record is used, and only
        // for its business type.
        ArrayList<FarmingBusiness> farmingBusinessArrayList = App.getDBInstance().getBusinessRecord(App.getPreferenceHelper().getBusinessId());

        if (farmingBusinessArrayList.size() > 0) {
            parentBusinessName = farmingBusinessArrayList.get(0).getBusinessType();
        }
        Bundle bundle = getArguments();
        if (bundle != null) {
            // A missing "data" entry gives null here, which is what switches the form into add
            // mode.
            farmingBusinessBean = (FarmingBusiness) bundle.getSerializable("data");
            isAdd = farmingBusinessBean == null;
        }
        // This must run after isAdd and farmingBusinessBean are set, because the spinner
        // preselects the saved work type only in edit mode.
        setWagesBusinessTypeSpinner();
    }

    /**
     * Builds the spinner list as a placeholder at index 0, followed by the labour names of every
     * business type whose name equals parentBusinessName. For example, a matching type with
     * labours A and B gives [Select, A, B]. Index 0 is later mapped to an empty selectedWorkType.
     */
    private void setWagesBusinessTypeSpinner() {
        ArrayList<String> strings = new ArrayList<>();
        strings.add(getString(R.string.select));
        for (BusinessTypes businessTypes : businessInfo.getData()) {
            if (businessTypes.getBusinessType().equals(parentBusinessName)) {
                for (BusinessTransactions work : businessTypes.getBusinessLabour()) {
                    strings.add(work.getLabourName());
                }
            }
        }
        if (newEntryBinding != null && getActivity() != null) {
            ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, strings);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            newEntryBinding.workTypes.setAdapter(adapter);
            if (!isAdd && farmingBusinessBean != null) {
                // The saved work type is located by its label text in the list built above, so it
                // must match one of the labour names exactly.
                int spinnerPosition = strings.indexOf(farmingBusinessBean.getWorkType());
                newEntryBinding.workTypes.setSelection(spinnerPosition);
            }
        }
    }

    /**
     * Fills the form from the edited entry. It is called from attachListeners after the listeners
     * are installed, so checking a radio button toggles the panels and setting the fields fires
     * the watchers. Worked days, the group wages and the total are therefore recomputed rather
     * than restored.
     */
    private void setData() {
        if (newEntryBinding == null || farmingBusinessBean == null)
            return;

        newEntryBinding.edtCurrentDate.setText(Utils.changeDateInAppFormat(farmingBusinessBean.getSubmissionDate()));

        // Checking the button fires onCheckedChangeListener, which shows the panel for that labour
        // type.
        if (farmingBusinessBean.isPermanentLaborSelected())
            newEntryBinding.wagesTypeGroup.check(newEntryBinding.permanent.getId());
        else newEntryBinding.wagesTypeGroup.check(newEntryBinding.temporary.getId());

        if (farmingBusinessBean.isPermanentLaborSelected()) {
            newEntryBinding.edtWorkPeriod.setText(String.valueOf(farmingBusinessBean.getWorkingDays()));
            // For permanent labour, saveToDB stores the total wages in outsideFamilyWages, so it
            // is read back from there.
            newEntryBinding.edtTotalWages.setText(String.valueOf(farmingBusinessBean.getOutsideFamilyWages()));
        } else {
            if (farmingBusinessBean.getWorkType().equals(getString(R.string.other)))
                newEntryBinding.edtOtherWorkType.setText(farmingBusinessBean.getOtherWorkType());
            // Stored dates are converted back to the display format. Setting them fires
            // DateTextWatcher, which recomputes the worked days.
            newEntryBinding.edtFrom.setText(Utils.changeDateInAppFormat(farmingBusinessBean.getWorkDurationFrom()));
            newEntryBinding.edtTo.setText(Utils.changeDateInAppFormat(farmingBusinessBean.getWorkDurationTo()));
            // Setting the counts and the rate fires WorkerTextWatcher, which recomputes both group
            // wages and the total.
            newEntryBinding.withinFamily.setText(farmingBusinessBean.getFamilyLabors() == 0 ? String.valueOf(0) : String.valueOf(farmingBusinessBean.getFamilyLabors()));
            newEntryBinding.outsideFamily.setText(farmingBusinessBean.getOutsideFamilyLabors() == 0 ? String.valueOf(0) : String.valueOf(farmingBusinessBean.getOutsideFamilyLabors()));
            newEntryBinding.edtLaborCost.setText(String.valueOf(farmingBusinessBean.getRate()));
        }
    }

    /**
     * In add mode the submission date defaults to today. The listeners built here are not attached
     * until attachListeners runs.
     */
    @Override
    public void initialize() {
        super.initialize();

        if (newEntryBinding == null)
            return;

        if (isAdd)
            newEntryBinding.edtCurrentDate.setText(Utils.setCurrentDate());
        onItemSelectedListener = new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                if (adapterView.getId() == newEntryBinding.workTypes.getId()) {
                    // Position 0 is the placeholder, so it becomes "" and the TextUtils.isEmpty
                    // check in isValidInputs rejects it.
                    if (i != 0)
                        selectedWorkType = newEntryBinding.workTypes.getSelectedItem().toString();
                    else selectedWorkType = "";
                    // Choosing the "other" label reveals a free-text field, which validation then
                    // requires.
                    if (selectedWorkType.equals(getString(R.string.other)))
                        newEntryBinding.otherWorkType.setVisibility(View.VISIBLE);
                    else newEntryBinding.otherWorkType.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        };
        onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {

                    case R.id.btn_submit:
                        saveToDB();
                        break;
                    case R.id.edt_from:
                        // The date picker writes into the field, which fires DateTextWatcher and
                        // recomputes the worked days.
                        Utils.setDate(getActivity(), newEntryBinding.edtFrom, "farmingBusiness");
                        break;
                    case R.id.edt_to:
                        Utils.setDate(getActivity(), newEntryBinding.edtTo, "farmingBusiness");
                        break;
                }
            }
        };

        onCheckedChangeListener = new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int id) {
                if (newEntryBinding == null)
                    return;
                // Only one labour panel is visible at a time, matching the checked radio button.
                if (radioGroup.getId() == newEntryBinding.wagesTypeGroup.getId()) {
                    if (id == newEntryBinding.permanent.getId()) {
                        newEntryBinding.temporaryLaborView.setVisibility(View.GONE);
                        newEntryBinding.permanentLaborView.setVisibility(View.VISIBLE);
                    } else if (id == newEntryBinding.temporary.getId()) {
                        newEntryBinding.temporaryLaborView.setVisibility(View.VISIBLE);
                        newEntryBinding.permanentLaborView.setVisibility(View.GONE);
                    }
                }
            }
        };
    }

    /**
     * Does nothing unless isValidInputs passes, so the parse calls below only see fields that
     * validation or the watchers have filled.
     */
    private void saveToDB() {
        if (newEntryBinding == null) return;

        if (isValidInputs()) {
            FarmingBusiness farmingBusiness = new FarmingBusiness();

            // In add mode the id comes from the presenter's counter, which is then advanced. For
            // example, a counter of 7 gives the id "7" and leaves 8. In edit mode the existing id
            // is kept.
            if (isAdd) {
                farmingBusiness.setId("" + presenter.getDailyTransactionsId());
                presenter.setDailyTransactionsId(presenter.getDailyTransactionsId() + 1);
            } else {
                farmingBusiness.setId(farmingBusinessBean.getId());
            }

            // Dates are converted from the display format to the storage format; setData performs
            // the reverse conversion.
            farmingBusiness.setSubmissionDate(Utils.changeDateInSFFormat(newEntryBinding.edtCurrentDate.getText().toString()));

            if (newEntryBinding.temporary.isChecked()) {
                farmingBusiness.setWorkType(selectedWorkType);
                if (!TextUtils.isEmpty(selectedWorkType) && selectedWorkType.equals(getString(R.string.other)))
                    farmingBusiness.setOtherWorkType(newEntryBinding.edtOtherWorkType.getText().toString().trim());
                farmingBusiness.setWorkDurationFrom(Utils.changeDateInSFFormat(newEntryBinding.edtFrom.getText().toString()));
                farmingBusiness.setWorkDurationTo(Utils.changeDateInSFFormat(newEntryBinding.edtTo.getText().toString()));
                farmingBusiness.setPermanentLaborSelected(newEntryBinding.permanent.isChecked());
                farmingBusiness.setWageLaborSelected(newEntryBinding.temporary.isChecked());
                // An empty family count is stored as 0. Validation only requires that at least one
                // of the two counts be non-zero.
                farmingBusiness.setFamilyLabors(newEntryBinding.withinFamily.getText().toString().trim().length() == 0 ? 0 : Integer.parseInt(newEntryBinding.withinFamily.getText().toString().trim()));
                farmingBusiness.setOutsideFamilyLabors(newEntryBinding.outsideFamily.getText().toString().trim().length() == 0 ? 0 : Integer.parseInt(newEntryBinding.outsideFamily.getText().toString().trim()));
                farmingBusiness.setRate(Float.parseFloat(newEntryBinding.edtLaborCost.getText().toString().trim()));
                // The worked days come from the field that DateTextWatcher writes, not from direct
                // user input.
                farmingBusiness.setWorkingDays(Integer.parseInt(newEntryBinding.edtWorkedDays.getText().toString().trim()));
                // The wage and total fields hold text that calculateMemberWages writes with
                // String.valueOf(float), such as "1500.0", which Float.parseFloat reads back.
                farmingBusiness.setFamilyWages(Float.parseFloat(newEntryBinding.edtWithinFamilyMembersWages.getText().toString().trim()));
                farmingBusiness.setOutsideFamilyWages(Float.parseFloat(newEntryBinding.edtOutsideFamilyMembersWages.getText().toString().trim()));
                farmingBusiness.setTotalCost(Float.parseFloat(newEntryBinding.edtTotalAmount.getText().toString().trim()));

            } else if (newEntryBinding.permanent.isChecked()) {
                farmingBusiness.setWorkType(getString(R.string.permanent_type_labor));
                farmingBusiness.setPermanentLaborSelected(newEntryBinding.permanent.isChecked());
                farmingBusiness.setWageLaborSelected(newEntryBinding.temporary.isChecked());
                farmingBusiness.setWorkingDays(Float.parseFloat(newEntryBinding.edtWorkPeriod.getText().toString().trim()));
                farmingBusiness.setOutsideFamilyWages(Float.parseFloat(newEntryBinding.edtTotalWages.getText().toString().trim()));
                farmingBusiness.setTotalCost(Float.parseFloat(newEntryBinding.edtTotalWages.getText().toString().trim()));
            }

            // Every entry is linked to the current business id from preferences and gets the sync
            // flag "false" and a fixed type label.
            farmingBusiness.setParentBusinessId(App.getPreferenceHelper().getBusinessId());
            farmingBusiness.setIsSync("false");
            farmingBusiness.setType("मजुरी");
            // The presenter receives isAdd so it can tell a new entry from an edit of an existing
            // id.
            presenter.postBusinessWagesEntry(farmingBusiness, isAdd);
        }
    }

    /**
     * An alert is shown before every false result. The only exception is the early false return
     * when there is no binding.
     */
    private boolean isValidInputs() {
        if (newEntryBinding == null) return false;

        // -1 means neither labour type is checked.
        if (newEntryBinding.wagesTypeGroup.getCheckedRadioButtonId() == -1) {
            showAlert(getString(R.string.check_fields));
            return false;
        } else if (newEntryBinding.temporary.isChecked()) {
            // The checks are chained with short-circuit evaluation, so each parse runs only after
            // its emptiness check has passed. The family clause fails only when both counts are
            // empty or zero; for example, within "0" and outside "3" passes. The last clause
            // requires the free-text field only when the work type is "other".
            if (TextUtils.isEmpty(selectedWorkType) || newEntryBinding.edtFrom.getText().toString().trim().length() == 0 || newEntryBinding.edtTo.getText().toString().trim().length() == 0 || newEntryBinding.edtWorkedDays.getText().toString().trim().length() == 0 || Integer.parseInt(newEntryBinding.edtWorkedDays.getText().toString().trim()) == 0 || (newEntryBinding.withinFamily.getText().toString().trim().length() == 0 || Float.parseFloat(newEntryBinding.withinFamily.getText().toString().trim()) == 0) && (newEntryBinding.outsideFamily.getText().toString().trim().length() == 0 || Float.parseFloat(newEntryBinding.outsideFamily.getText().toString().trim()) == 0) || newEntryBinding.edtLaborCost.getText().toString().trim().length() == 0 || Float.parseFloat(newEntryBinding.edtLaborCost.getText().toString().trim()) == 0 || selectedWorkType.equals(getString(R.string.other)) && newEntryBinding.edtOtherWorkType.getText().toString().trim().length() == 0) {
                showAlert(getString(R.string.check_fields));
                return false;
            }

        } else if (newEntryBinding.permanent.isChecked()) {
            // Permanent labour needs a non-zero work period and non-zero total wages. The period
            // must also be at most 12 and the wages at most 500000; for example, a period of 12.5
            // gets the maximum-value alert.
            if (newEntryBinding.edtWorkPeriod.getText().toString().trim().length() == 0 ||
                    Float.parseFloat(newEntryBinding.edtWorkPeriod.getText().toString().trim()) == 0 ||
                    newEntryBinding.edtTotalWages.getText().toString().trim().length() == 0 ||
                    Float.parseFloat(newEntryBinding.edtTotalWages.getText().toString().trim()) == 0) {
                showAlert(getString(R.string.check_fields));
                return false;
            } else if (newEntryBinding.edtWorkPeriod.getText().toString().trim().length() > 0 && Float.parseFloat(newEntryBinding.edtWorkPeriod.getText().toString().trim()) > 12) {
                showAlert(String.format(getString(R.string.field_max_validation_label), getString(R.string.work_period_months), "12"));
                return false;
            } else if (newEntryBinding.edtTotalWages.getText().toString().trim().length() > 0 && Float.parseFloat(newEntryBinding.edtTotalWages.getText().toString().trim()) > 500000) {
                showAlert(String.format(getString(R.string.field_max_validation_label), getString(R.string.total_wages), "500000"));
                return false;
            }
        }
        return true;
    }

    /**
     * Each WatchText receives a maximum length and a decimal-digit count, following
     * WorkerTextWatcher's constructor parameters; the two worker-count fields get 0 decimals.
     */
    @Override
    public void attachListeners() {

        if (newEntryBinding != null) {
            fromWatcher = new DateTextWatcher();
            newEntryBinding.edtFrom.addTextChangedListener(fromWatcher);
            toWatcher = new DateTextWatcher();
            newEntryBinding.edtTo.addTextChangedListener(toWatcher);
            newEntryBinding.wagesTypeGroup.setOnCheckedChangeListener(onCheckedChangeListener);
            workPeriodWatcher = new WatchText(newEntryBinding.edtWorkPeriod, 2, 2);
            newEntryBinding.edtWorkPeriod.addTextChangedListener(workPeriodWatcher);
            totalWagesWatcher = new WatchText(newEntryBinding.edtTotalWages, 6, 2);
            newEntryBinding.edtTotalWages.addTextChangedListener(totalWagesWatcher);
            withinFamilyWatcher = new WorkerTextWatcher(newEntryBinding.withinFamily, 3, 0);
            newEntryBinding.withinFamily.addTextChangedListener(withinFamilyWatcher);
            outsideFamilyWatcher = new WorkerTextWatcher(newEntryBinding.outsideFamily, 3, 0);
            newEntryBinding.outsideFamily.addTextChangedListener(outsideFamilyWatcher);
            laborCostWatcher = new WorkerTextWatcher(newEntryBinding.edtLaborCost, 7, 2);
            newEntryBinding.edtLaborCost.addTextChangedListener(laborCostWatcher);
            withinFamilyMembersWagesWatcher = new WatchText(newEntryBinding.edtWithinFamilyMembersWages, 10, 2);
            newEntryBinding.edtWithinFamilyMembersWages.addTextChangedListener(withinFamilyMembersWagesWatcher);
            outsideFamilyMembersWagesWatcher = new WatchText(newEntryBinding.edtOutsideFamilyMembersWages, 10, 2);
            newEntryBinding.edtOutsideFamilyMembersWages.addTextChangedListener(outsideFamilyMembersWagesWatcher);
            totalAmountWatcher = new WatchText(newEntryBinding.edtTotalAmount, 10, 2);
            newEntryBinding.edtTotalAmount.addTextChangedListener(totalAmountWatcher);
            // The spinner, date fields and submit button take the listeners built in initialize.
            newEntryBinding.workTypes.setOnItemSelectedListener(onItemSelectedListener);
            newEntryBinding.edtFrom.setOnClickListener(onClickListener);
            newEntryBinding.edtTo.setOnClickListener(onClickListener);
            newEntryBinding.btnSubmit.setOnClickListener(onClickListener);
        }

        // setData must run after the watchers are attached, so that the restored fields drive the
        // derived values.
        if (!isAdd) {
            setData();
        }
    }

    /**
     * Clears every listener and watcher so that programmatic text changes no longer trigger
     * recalculation.
     */
    @Override
    public void detachListeners() {
        if (newEntryBinding != null) {
            newEntryBinding.edtFrom.removeTextChangedListener(fromWatcher);
            newEntryBinding.edtTo.removeTextChangedListener(toWatcher);
            newEntryBinding.edtWorkPeriod.removeTextChangedListener(workPeriodWatcher);
            newEntryBinding.edtTotalWages.removeTextChangedListener(totalWagesWatcher);
            newEntryBinding.withinFamily.removeTextChangedListener(withinFamilyWatcher);
            newEntryBinding.outsideFamily.removeTextChangedListener(outsideFamilyWatcher);
            newEntryBinding.edtLaborCost.removeTextChangedListener(laborCostWatcher);
            newEntryBinding.edtWithinFamilyMembersWages.removeTextChangedListener(withinFamilyMembersWagesWatcher);
            newEntryBinding.edtOutsideFamilyMembersWages.removeTextChangedListener(outsideFamilyMembersWagesWatcher);
            newEntryBinding.edtTotalAmount.removeTextChangedListener(totalAmountWatcher);

            newEntryBinding.workTypes.setOnItemSelectedListener(null);
            newEntryBinding.edtFrom.setOnClickListener(null);
            newEntryBinding.edtTo.setOnClickListener(null);
            newEntryBinding.btnSubmit.setOnClickListener(null);
            newEntryBinding.wagesTypeGroup.setOnCheckedChangeListener(null);
        }
    }

    /**
     * Every callback checks for a null binding, so dropping it turns any late callbacks into
     * no-ops.
     */
    @Override
    protected void releaseMemory() {
        newEntryBinding = null;
        super.releaseMemory();
    }

    @Override
    public void updateUI() {

    }

    /**
     * The snackbar is attached to the activity's content view. It is skipped when the fragment has
     * no activity.
     */
    @Override
    public void showAlert(String msg) {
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

    /**
     * The form is cleared before navigating back, so no watcher fires against a view that is being
     * torn down.
     */
    @Override
    public void closeCurrentActivity() {
        clearData();
        if (getActivity() != null && getActivity().getSupportFragmentManager() != null)
            getActivity().onBackPressed();
    }

    /**
     * Detaches the listeners, removes the watchers and nulls the binding. Any watcher that still
     * fires afterwards returns early.
     */
    @Override
    public void clearData() {
        detachListeners();
        if (newEntryBinding != null) {
            newEntryBinding.edtWorkPeriod.removeTextChangedListener(workPeriodWatcher);
            newEntryBinding.edtTotalWages.removeTextChangedListener(totalWagesWatcher);
            newEntryBinding.edtFrom.removeTextChangedListener(fromWatcher);
            newEntryBinding.edtTo.removeTextChangedListener(toWatcher);
            newEntryBinding.withinFamily.removeTextChangedListener(withinFamilyWatcher);
            newEntryBinding.outsideFamily.removeTextChangedListener(outsideFamilyWatcher);
            newEntryBinding.edtLaborCost.removeTextChangedListener(laborCostWatcher);
            newEntryBinding.edtWithinFamilyMembersWages.removeTextChangedListener(withinFamilyMembersWagesWatcher);
            newEntryBinding.edtOutsideFamilyMembersWages.removeTextChangedListener(outsideFamilyMembersWagesWatcher);
            newEntryBinding.edtTotalAmount.removeTextChangedListener(totalAmountWatcher);
        }
        onClickListener = null;
        onItemSelectedListener = null;
        newEntryBinding = null;
    }


    /**
     * The same logic serves both date fields and always reads both of them. Empty dates give 0
     * worked days, and a count below 1 shows an alert and also writes 0. For example, a count of 5
     * writes "5". It then recomputes the wages.
     */
    private class DateTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            if (newEntryBinding == null)
                return;
            String fromDate = newEntryBinding.edtFrom.getText().toString().trim();
            String toDate = newEntryBinding.edtTo.getText().toString().trim();
            if (!TextUtils.isEmpty(fromDate) && !TextUtils.isEmpty(toDate)) {
                int number_of_days = Utils.getNumberOfDays(fromDate, toDate);
                if (number_of_days < 1) {
                    showAlert(getString(R.string.to_date_less_then_from_date));
                    newEntryBinding.edtWorkedDays.setText(String.valueOf(0));
                } else {
                    newEntryBinding.edtWorkedDays.setText(String.valueOf(number_of_days));
                }
            } else {
                newEntryBinding.edtWorkedDays.setText(String.valueOf(0));
            }
            calculateMemberWages();
        }
    }

    /**
     * Whichever of the three fields changed, this checks all three limits: more than 100 family
     * workers, more than 500 outside workers, or a rate above 1000. Any field over its limit is
     * cleared after an alert, and the wages are then recomputed.
     */
    private class WorkerTextWatcher extends WatchText {

        WorkerTextWatcher(EditText editText, int maxLength, int decimalDigits) {
            super(editText, maxLength, decimalDigits);
        }

        @Override
        public void afterTextChanged(Editable s) {
            super.afterTextChanged(s);
            if (newEntryBinding == null)
                return;
            String withinFamily = newEntryBinding.withinFamily.getText().toString().trim();
            if (withinFamily.length() > 0 && Integer.parseInt(withinFamily) > 100) {
                showAlert(getString(R.string.labour_more_then_100));
                // Clearing the field fires this watcher again, and that pass finds the field empty
                // and recomputes the wages.
                newEntryBinding.withinFamily.setText("");
            }
            String outsideFamily = newEntryBinding.outsideFamily.getText().toString().trim();
            if (outsideFamily.length() > 0 && Integer.parseInt(outsideFamily) > 500) {
                showAlert(getString(R.string.labour_more_then_500));
                newEntryBinding.outsideFamily.setText("");
            }

            String laborCost = newEntryBinding.edtLaborCost.getText().toString().trim();
            if (laborCost.length() > 0 && Float.parseFloat(laborCost) > 1000) {
                showAlert(getString(R.string.labour_rate_1000));
                newEntryBinding.edtLaborCost.setText("");
            }
            calculateMemberWages();
        }
    }

    /**
     * Each group's wage is rate × worked days × head count, and an empty input makes that wage 0.
     * For example, a rate of 250, 4 days and 2 family workers give 2000.0, and 3 outside workers
     * give 3000.0. It then updates the total.
     */
    private void calculateMemberWages() {
        if (newEntryBinding == null) return;
        String laborCost = newEntryBinding.edtLaborCost.getText().toString().trim();
        String workDays = newEntryBinding.edtWorkedDays.getText().toString().trim();
        String withinFamily = newEntryBinding.withinFamily.getText().toString().trim();
        String outsideFamily = newEntryBinding.outsideFamily.getText().toString().trim();
        float withinWages = 0;
        if (!TextUtils.isEmpty(laborCost) && !TextUtils.isEmpty(workDays) && !TextUtils.isEmpty(withinFamily)) {
            withinWages = Float.parseFloat(laborCost) * Integer.parseInt(workDays) * Integer.parseInt(withinFamily);
        }
        newEntryBinding.edtWithinFamilyMembersWages.setText(String.valueOf(withinWages));
        float outsideWages = 0;
        if (!TextUtils.isEmpty(laborCost) && !TextUtils.isEmpty(workDays) && !TextUtils.isEmpty(outsideFamily)) {
            outsideWages = Float.parseFloat(laborCost) * Integer.parseInt(workDays) * Integer.parseInt(outsideFamily);
        }
        newEntryBinding.edtOutsideFamilyMembersWages.setText(String.valueOf(outsideWages));
        calculateTotalAmount();
    }

    /**
     * Adds the two group wages and skips the update when either field is empty. For the example
     * above it writes 5000.0.
     */
    private void calculateTotalAmount() {
        if (newEntryBinding == null) return;
        String withinWages = newEntryBinding.edtWithinFamilyMembersWages.getText().toString().trim();
        String outsideWages = newEntryBinding.edtOutsideFamilyMembersWages.getText().toString().trim();
        if (!TextUtils.isEmpty(withinWages) && !TextUtils.isEmpty(outsideWages)) {
            float totalAmount = Float.parseFloat(withinWages) + Float.parseFloat(outsideWages);
            newEntryBinding.edtTotalAmount.setText(String.valueOf(totalAmount));
        }
    }
}
