/*
 * Shows a form for recording rented tool use in a farming business, either as a new entry or as an
 * edit of a FarmingBusiness passed under the "data" argument. onCreate creates the
 * FarmingBusinessPresenter with this fragment as its listener. onViewCreated decides between add
 * and edit, fills the tool-type and unit spinners, and in edit mode copies the stored record into
 * the fields. initialize builds the shared spinner and click listeners that attachListeners later
 * installs, and two watcher classes keep worked days and total amount derived from the dates and
 * from number times rate. On submit the inputs are validated, turned into a new FarmingBusiness
 * and handed to the presenter to add or update.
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

import com.elsazo.App;
import com.elsazo.R;
import com.elsazo.databinding.FragmentRentedWeaponsNewEntryBinding;
import com.elsazo.fragment.BaseFragment;
import com.elsazo.listeners.FormCommonActivityListener;
import com.elsazo.modules.villagersIncome.farmingBusiness.models.FarmingBusiness;
import com.elsazo.modules.villagersIncome.farmingBusiness.presenters.FarmingBusinessPresenter;
import com.elsazo.utils.Utils;
import com.elsazo.utils.WatchText;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class NewFarmingBusinessToolsFragment extends BaseFragment implements FormCommonActivityListener {

    public static final String TAG = NewFarmingBusinessToolsFragment.class.getSimpleName();
    /**
     * Set to null by releaseMemory and clearData; every method that touches views checks it first,
     * so callbacks that arrive after teardown do nothing.
     */
    private FragmentRentedWeaponsNewEntryBinding newEntryBinding;

    /**
     * True when no record arrived under "data", so the saved entry gets a fresh id instead of the
     * stored one.
     */
    private boolean isAdd;
    private AdapterView.OnItemSelectedListener onItemSelectedListener;
    private View.OnClickListener onClickListener = null;

    /**
     * Spinner choices; position 0 is stored as an empty string, so the first entry of each array
     * counts as "nothing chosen".
     */
    private String selectedWeaponType;
    private String selectedUnit;
    /**
     * The record being edited; null in add mode.
     */
    private FarmingBusiness farmingBusinessBean;
    private FarmingBusinessPresenter presenter;
    /**
     * Kept as fields so detachListeners and clearData can remove the same watcher instances that
     * attachListeners added.
     */
    private DateTextWatcher fromDateWatcher;
    private DateTextWatcher toDateWatcher;
    private PriceTextWatcher numberWatcher;
    private PriceTextWatcher rateWatcher;

    /**
     * The bundle is empty, so onViewCreated finds no "data" entry and opens in add mode; a caller
     * that wants edit mode must put the record under "data".
     */
    public static NewFarmingBusinessToolsFragment newInstance() {

        Bundle args = new Bundle();
        NewFarmingBusinessToolsFragment fragment = new NewFarmingBusinessToolsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        actionBarTitle = App.getInstance().getString(R.string.new_entry);
        // Created here so the presenter exists before any submit can reach saveToDB.
        presenter = new FarmingBusinessPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        newEntryBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_rented_weapons_new_entry, container, false);
        setViewDataBinding(newEntryBinding);
        return newEntryBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // A missing or null "data" entry yields null here, and therefore add mode.
            farmingBusinessBean = (FarmingBusiness) bundle.getSerializable("data");
            isAdd = farmingBusinessBean == null;
        }

        if (newEntryBinding != null) {
            Utils.setupUI(newEntryBinding.layoutMain, getActivity());
            // The shared layout has a crop-name field and a header note that this form hides, and
            // its expense label is set to the tools string.
            newEntryBinding.seasonCropName.setVisibility(View.GONE);
            newEntryBinding.headerNote.setVisibility(View.GONE);
            newEntryBinding.expenseType.setText(getString(R.string.tools));
        }
        // Both spinner methods read isAdd and farmingBusinessBean, so they must run after the
        // arguments are read above.
        setWeaponTypeSpinner();
        setUnit();
        if (!isAdd) {
            setData();
        }
    }

    /**
     * Fills the tool-type spinner from the rented_weapons array and, in edit mode, selects the
     * stored tool type by its index in that list; when indexOf returns -1 the spinner keeps its
     * default first entry.
     */
    private void setWeaponTypeSpinner() {
        List<String> weaponTypeList = new ArrayList<>(Arrays.asList(
                getResources().getStringArray(R.array.rented_weapons)));

        if (newEntryBinding != null && getActivity() != null) {
            ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, weaponTypeList);
            spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            newEntryBinding.weaponType.setAdapter(spinnerArrayAdapter);
            if (!isAdd && farmingBusinessBean != null) {
                int selectionPosition = weaponTypeList.indexOf(farmingBusinessBean.getToolType());
                if (selectionPosition != -1) {
                    newEntryBinding.weaponType.setSelection(selectionPosition);
                }
            }
        }
    }

    /**
     * Works like setWeaponTypeSpinner with the rented_weapons_unit array, and also skips the
     * lookup when the stored unit is empty.
     */
    private void setUnit() {
        List<String> unitList = new ArrayList<>(Arrays.asList(
                getResources().getStringArray(R.array.rented_weapons_unit)));

        if (newEntryBinding != null && getActivity() != null) {
            ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, unitList);
            spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            newEntryBinding.unit.setAdapter(spinnerArrayAdapter);
            if (!isAdd && farmingBusinessBean != null && !TextUtils.isEmpty(farmingBusinessBean.getUnit())) {
                int unitSelection = unitList.indexOf(farmingBusinessBean.getUnit());
                if (unitSelection != -1) {
                    newEntryBinding.unit.setSelection(unitSelection);
                }
            }
        }
    }

    /**
     * Copies the stored record into the form in edit mode, converting dates with
     * Utils.changeDateInAppFormat. The "other" texts are restored only when the type or unit
     * equals the "other" string. Worked days and total are left blank unless they are above zero,
     * so a stored total of 0 shows an empty field rather than "0.0". Number and rate are always
     * written, so a float 2 appears as "2.0".
     */
    private void setData() {
        if (newEntryBinding != null) {
            newEntryBinding.edtCurrentDate.setText(Utils.changeDateInAppFormat(farmingBusinessBean.getSubmissionDate()));
            if (farmingBusinessBean.getToolType().equals(getString(R.string.other))) {
                newEntryBinding.edtOtherWeaponType.setText(farmingBusinessBean.getOtherToolType());
            }

            if (!TextUtils.isEmpty(farmingBusinessBean.getWorkDurationFrom())) {
                newEntryBinding.edtFrom.setText(Utils.changeDateInAppFormat(farmingBusinessBean.getWorkDurationFrom()));
            }
            if (!TextUtils.isEmpty(farmingBusinessBean.getWorkDurationTo())) {
                newEntryBinding.edtTo.setText(Utils.changeDateInAppFormat(farmingBusinessBean.getWorkDurationTo()));
            }

            newEntryBinding.edtWorkedDays.setText(farmingBusinessBean.getWorkingDays() > 0f ? String.valueOf(farmingBusinessBean.getWorkingDays()) : "");

            // If PriceTextWatcher is already attached, these two writes recompute the total, and
            // the stored total written below then replaces that result.
            newEntryBinding.number.setText(String.valueOf(farmingBusinessBean.getNumber()));
            newEntryBinding.rate.setText(String.valueOf(farmingBusinessBean.getUnitRate()));

            if (getString(R.string.other).equals(farmingBusinessBean.getUnit())) {
                newEntryBinding.edtOtherUnit.setText(farmingBusinessBean.getOtherUnit());
            }

            newEntryBinding.edtTotalAmount.setText(farmingBusinessBean.getTotalCost() > 0 ? String.valueOf(farmingBusinessBean.getTotalCost()) : "");
        }
    }

    /**
     * Stamps today's date into the submission field and creates the listeners that attachListeners
     * installs from these fields; until this runs they are null, and attaching them earlier would
     * leave the spinners and buttons without handlers.
     */
    @Override
    public void initialize() {
        super.initialize();
        if (newEntryBinding == null) {
            return;
        }
        newEntryBinding.edtCurrentDate.setText(Utils.setCurrentDate());
        onItemSelectedListener = new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // One listener serves both spinners, so the id of the parent decides which
                // selection is updated.
                if (parent.getId() == newEntryBinding.weaponType.getId()) {
                    // Position 0 means no choice and is stored as "", which isValidInputs rejects
                    // for the tool type.
                    if (position != 0) {
                        selectedWeaponType = newEntryBinding.weaponType.getSelectedItem().toString();
                    } else {
                        selectedWeaponType = "";
                    }
                    // Choosing the "other" entry reveals the free-text box; saveToDB reads that
                    // box only in this case.
                    if (selectedWeaponType.equals(getString(R.string.other))) {
                        newEntryBinding.otherWeaponType.setVisibility(View.VISIBLE);
                    } else {
                        newEntryBinding.otherWeaponType.setVisibility(View.GONE);
                    }
                } else if (parent.getId() == newEntryBinding.unit.getId()) {
                    if (position != 0) {
                        selectedUnit = newEntryBinding.unit.getSelectedItem().toString();
                    } else {
                        selectedUnit = "";
                    }

                    if (selectedUnit.equals(getString(R.string.other))) {
                        newEntryBinding.otherUnit.setVisibility(View.VISIBLE);
                    } else {
                        newEntryBinding.otherUnit.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        };
        onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The date fields open a picker through Utils.setDate; any text it writes into
                // them fires DateTextWatcher, which updates worked days.
                switch (v.getId()) {
                    case R.id.edt_from:
                        Utils.setDate(getActivity(), newEntryBinding.edtFrom, "farmingBusiness");
                        break;
                    case R.id.edt_to:
                        Utils.setDate(getActivity(), newEntryBinding.edtTo, "farmingBusiness");
                        break;
                    case R.id.btn_submit:
                        saveToDB();
                        break;
                }
            }
        };
    }

    /**
     * Builds a fresh FarmingBusiness from the form instead of changing farmingBusinessBean, so in
     * edit mode only the id is taken from the stored record and every other field comes from the
     * form.
     */
    private void saveToDB() {
        if (newEntryBinding == null) {
            return;
        }
        if (isValidInputs()) {
            FarmingBusiness farmingBusiness = new FarmingBusiness();
            // New entries take the presenter's current counter as id and advance it by one, so
            // with a counter of 7 this record gets "7" and the next gets 8. Edits keep the stored
            // id.
            if (isAdd) {
                farmingBusiness.setId("" + presenter.getDailyTransactionsId());
                presenter.setDailyTransactionsId(presenter.getDailyTransactionsId() + 1);
            } else {
                farmingBusiness.setId(farmingBusinessBean.getId());
            }

            // Dates go back from display form through Utils.changeDateInSFFormat, the reverse of
            // the conversion used in setData.
            farmingBusiness.setSubmissionDate(Utils.changeDateInSFFormat(newEntryBinding.edtCurrentDate.getText().toString()));

            farmingBusiness.setToolType(selectedWeaponType);
            if (selectedWeaponType.equals(getString(R.string.other))) {
                farmingBusiness.setOtherToolType(newEntryBinding.edtOtherWeaponType.getText().toString().trim());
            }

            farmingBusiness.setWorkDurationFrom(Utils.changeDateInSFFormat(newEntryBinding.edtFrom.getText().toString().trim()));
            farmingBusiness.setWorkDurationTo(Utils.changeDateInSFFormat(newEntryBinding.edtTo.getText().toString().trim()));

            // An empty field would save as 0, but isValidInputs has already rejected empty and
            // zero worked days.
            farmingBusiness.setWorkingDays(newEntryBinding.edtWorkedDays.getText().toString().trim().length() == 0 ? 0 : Float.parseFloat(newEntryBinding.edtWorkedDays.getText().toString().trim()));

            farmingBusiness.setNumber(Float.parseFloat(newEntryBinding.number.getText().toString().trim()));
            farmingBusiness.setUnitRate(Float.parseFloat(newEntryBinding.rate.getText().toString().trim()));

            farmingBusiness.setUnit(selectedUnit);
            if (selectedUnit.equals(getString(R.string.other))) {
                farmingBusiness.setOtherUnit(newEntryBinding.edtOtherUnit.getText().toString().trim());
            }
            farmingBusiness.setTotalCost(newEntryBinding.edtTotalAmount.getText().toString().trim().length() == 0 ? 0 : Float.parseFloat(newEntryBinding.edtTotalAmount.getText().toString().trim()));

            // Links the record to the business id kept in preferences, marks it unsynced with the
            // string "false", and sets a fixed type label.
            farmingBusiness.setParentBusinessId(App.getPreferenceHelper().getBusinessId());
            farmingBusiness.setIsSync("false");
            farmingBusiness.setType("\u0905\u0935\u091c\u093e\u0930\u0947");

            // isAdd tells the presenter whether to add a new record or update the existing one.
            presenter.postBusinessToolsEntry(farmingBusiness, isAdd);
        }
    }

    /**
     * Returns false and shows a snackbar at the first rule that fails. The first check requires a
     * tool type and nonzero worked days, number, rate and total, plus text in whichever "other"
     * box applies; the unit itself may stay unselected. Later checks reject negative worked days
     * and a number or rate above 9999.99, which the message reports as a limit of 10000, so a
     * number of 12000 passes the first check and fails here.
     */
    private boolean isValidInputs() {
        if (newEntryBinding == null) {
            return false;
        }
        if (TextUtils.isEmpty(selectedWeaponType) || newEntryBinding.edtWorkedDays.getText().toString().trim().length() == 0 || Float.parseFloat(newEntryBinding.edtWorkedDays.getText().toString().trim()) == 0f ||
                newEntryBinding.number.getText().toString().trim().length() == 0 || Float.parseFloat(newEntryBinding.number.getText().toString().trim()) == 0f ||
                newEntryBinding.rate.getText().toString().trim().length() == 0 || Float.parseFloat(newEntryBinding.rate.getText().toString().trim()) == 0f ||
                newEntryBinding.edtTotalAmount.getText().toString().trim().length() == 0 || Float.parseFloat(newEntryBinding.edtTotalAmount.getText().toString().trim()) == 0f ||
                (selectedWeaponType.equals(getString(R.string.other)) && newEntryBinding.edtOtherWeaponType.getText().toString().trim().length() == 0) ||
                (getString(R.string.other).equals(selectedUnit) && newEntryBinding.edtOtherUnit.getText().toString().trim().length() == 0)) {
            showAlert(getString(R.string.check_fields));
            return false;
        }

        // The zero test above lets a negative value such as -3 through, so it is caught here.
        if (newEntryBinding.edtWorkedDays.getText().toString().trim().length() > 0 && Float.parseFloat(newEntryBinding.edtWorkedDays.getText().toString().trim()) < 0) {
            showAlert(String.format(getString(R.string.invalid_entry), getString(R.string.worked_days)));
            return false;
        }
        if (newEntryBinding.number.getText().toString().trim().length() > 0 && Float.parseFloat(newEntryBinding.number.getText().toString().trim()) > 9999.99) {
            showAlert(String.format(getString(R.string.field_max_validation), getString(R.string.number), "10000"));
            return false;
        }
        if (newEntryBinding.rate.getText().toString().trim().length() > 0 && Float.parseFloat(newEntryBinding.rate.getText().toString().trim()) > 9999.99) {
            showAlert(String.format(getString(R.string.field_max_validation), getString(R.string.rate), "10000"));
            return false;
        }
        return true;
    }

    @Override
    public void attachListeners() {
        if (newEntryBinding != null) {
            fromDateWatcher = new DateTextWatcher();
            toDateWatcher = new DateTextWatcher();
            newEntryBinding.edtFrom.addTextChangedListener(fromDateWatcher);
            newEntryBinding.edtTo.addTextChangedListener(toDateWatcher);

            // Number and rate both use WatchText with 5 digits before and 2 after the decimal
            // point, and a change to either one recomputes the total.
            numberWatcher = new PriceTextWatcher(newEntryBinding.number, 5, 2);
            rateWatcher = new PriceTextWatcher(newEntryBinding.rate, 5, 2);
            newEntryBinding.number.addTextChangedListener(numberWatcher);
            newEntryBinding.rate.addTextChangedListener(rateWatcher);

            // The same listener instance handles both spinners and tells them apart by parent id.
            newEntryBinding.weaponType.setOnItemSelectedListener(onItemSelectedListener);
            newEntryBinding.unit.setOnItemSelectedListener(onItemSelectedListener);

            newEntryBinding.edtFrom.setOnClickListener(onClickListener);
            newEntryBinding.edtTo.setOnClickListener(onClickListener);

            newEntryBinding.btnSubmit.setOnClickListener(onClickListener);
        }
    }

    @Override
    public void detachListeners() {
        if (newEntryBinding != null) {
            newEntryBinding.edtFrom.removeTextChangedListener(fromDateWatcher);
            newEntryBinding.edtTo.removeTextChangedListener(toDateWatcher);
            newEntryBinding.number.removeTextChangedListener(numberWatcher);
            newEntryBinding.rate.removeTextChangedListener(rateWatcher);

            newEntryBinding.weaponType.setOnItemSelectedListener(null);
            newEntryBinding.unit.setOnItemSelectedListener(null);

            newEntryBinding.edtFrom.setOnClickListener(null);
            newEntryBinding.edtTo.setOnClickListener(null);

            newEntryBinding.btnSubmit.setOnClickListener(null);
        }
    }

    @Override
    protected void releaseMemory() {
        newEntryBinding = null;
        super.releaseMemory();
    }

    @Override
    public void showAlert(String alertText) {
        if (getActivity() != null) {
            View rootView = getActivity().getWindow().getDecorView().findViewById(android.R.id.content);
            Utils.snackBarToShowMsg(rootView, alertText, 0);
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
        clearData();
        if (getActivity() != null && getActivity().getSupportFragmentManager() != null) {
            getActivity().onBackPressed();
        }
    }

    @Override
    public void updateUI() {

    }

    @Override
    public void clearData() {
        detachListeners();
        if (newEntryBinding != null) {
            newEntryBinding.edtFrom.removeTextChangedListener(fromDateWatcher);
            newEntryBinding.edtTo.removeTextChangedListener(toDateWatcher);
            newEntryBinding.number.removeTextChangedListener(numberWatcher);
            newEntryBinding.rate.removeTextChangedListener(rateWatcher);
            newEntryBinding.edtTotalAmount.removeTextChangedListener(null);
        }
        onClickListener = null;
        onItemSelectedListener = null;
        newEntryBinding = null;
    }

    /**
     * Keeps edtTotalAmount equal to number times rate after WatchText has handled each edit. The
     * total is 0 unless both values parse above zero; for example, number 3 and rate 250.5 give
     * 751.5, which is passed through Utils.round before it is shown. Because this rewrites
     * edtTotalAmount, a total typed by hand is replaced at the next change to number or rate.
     */
    private class PriceTextWatcher extends WatchText {

        PriceTextWatcher(EditText editText, int noOfDigitsBeforePoint, int noOfDigitsAfterPoint) {
            super(editText, noOfDigitsBeforePoint, noOfDigitsAfterPoint);
        }

        @Override
        public void afterTextChanged(Editable s) {
            // The superclass runs first so WatchText processes the edit before the fields are read
            // for the total.
            super.afterTextChanged(s);
            if (newEntryBinding == null) {
                return;
            }
            // Calculate total price
            String numberString = newEntryBinding.number.getText().toString().trim();
            String rateString = newEntryBinding.rate.getText().toString().trim();

            float totalAmount = 0;

            if (!TextUtils.isEmpty(numberString) && Float.parseFloat(numberString) > 0 && !TextUtils.isEmpty(rateString) && Float.parseFloat(rateString) > 0) {
                totalAmount = Float.parseFloat(numberString) * Float.parseFloat(rateString);
            }
            newEntryBinding.edtTotalAmount.setText(String.valueOf(Utils.round(totalAmount)));
        }
    }

    /**
     * Recomputes worked days whenever either date field changes. When both dates are filled,
     * Utils.getNumberOfDays supplies the count; a result below 1 shows the to-before-from alert
     * and writes 0. A missing date also writes 0, and isValidInputs later rejects that because
     * worked days must be nonzero.
     */
    private class DateTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // Do nothing
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Do nothing
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (newEntryBinding == null) {
                return;
            }
            // Get number of days and set in worked days
            String fromDate = newEntryBinding.edtFrom.getText().toString().trim();
            String toDate = newEntryBinding.edtTo.getText().toString().trim();
            int workedDays;

            if (!TextUtils.isEmpty(fromDate) && !TextUtils.isEmpty(toDate)) {
                workedDays = Utils.getNumberOfDays(fromDate, toDate);
                if (workedDays < 1) {
                    showAlert(getString(R.string.to_date_less_then_from_date));
                    newEntryBinding.edtWorkedDays.setText(String.valueOf(0));
                } else {
                    newEntryBinding.edtWorkedDays.setText(String.valueOf(workedDays));
                }
            } else {
                newEntryBinding.edtWorkedDays.setText(String.valueOf(0));
            }
        }
    }

}
