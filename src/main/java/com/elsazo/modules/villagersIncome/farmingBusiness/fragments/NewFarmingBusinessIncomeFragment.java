/*
 * Provides a form for entering a new income record of a farming business, or editing one passed in
 * under the "data" argument. When the view is created, it looks up the business type of the
 * current business and fills the sold-material spinner with that type's income names from JSON
 * business info, plus a unit spinner from a resource array. As number or rate change, two price
 * watchers keep the total amount equal to number × rate. Submitting validates the fields, builds a
 * FarmingBusiness and hands it to the presenter with the add/edit flag. The listeners that
 * attachListeners registers are created in initialize, so initialize has to run before
 * attachListeners.
 */
package com.elsazo.modules.villagersIncome.farmingBusiness.fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.elsazo.App;
import com.elsazo.R;
import com.elsazo.databinding.FragmentIncomeNewFarmingBusinessBinding;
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
import java.util.Arrays;

public class NewFarmingBusinessIncomeFragment extends BaseFragment implements FormCommonActivityListener {
    public static final String TAG = NewFarmingBusinessIncomeFragment.class.getSimpleName();
    private FragmentIncomeNewFarmingBusinessBinding newEntryBinding;
    /**
     * Parsed once per instance with Gson, when the field is initialised; its getData() list is
     * filtered by the parent business type to build the income names.
     */
    private BusinessInfo businessInfo = new Gson().fromJson(Utils.getBusinessInfoJsonString(), new TypeToken<BusinessInfo>() {
    }.getType());
    private FarmingBusinessPresenter presenter;
    /**
     * True when no FarmingBusiness arrived under "data". It decides whether saving takes a fresh
     * id from the presenter or reuses the edited entry's id.
     */
    private boolean isAdd;
    private FarmingBusiness farmingBusinessBean;
    private String parentBusinessName;
    /**
     * Set only by the spinner listener: the chosen text, or "" when the placeholder at position 0
     * is selected.
     */
    private String selectedSoldMaterialType;
    private String selectedUnit;
    private PriceTextWatcher numberWatcher;
    private PriceTextWatcher ratePerUnitWatcher;
    private WatchText totalAmountWatcher;

    /**
     * The bundle is empty, so onViewCreated finds no "data" entry and the fragment opens in add
     * mode.
     */
    public static NewFarmingBusinessIncomeFragment newInstance() {
        Bundle bundle = new Bundle();
        NewFarmingBusinessIncomeFragment newEntryFarmingBusinessIncomeFragment = new NewFarmingBusinessIncomeFragment();
        newEntryFarmingBusinessIncomeFragment.setArguments(bundle);
        return newEntryFarmingBusinessIncomeFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        actionBarTitle = App.getInstance().getString(R.string.new_entry);
        // The presenter gets this fragment so it can report back through the listener callbacks
        // this class implements.
        presenter = new FarmingBusinessPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        newEntryBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_income_new_farming_business, container, false);
        setViewDataBinding(newEntryBinding);
        return newEntryBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (newEntryBinding != null)
            Utils.setupUI(newEntryBinding.layoutMain, getActivity());

        // The first stored record for the current business id supplies the parent business type.
        // With no records, parentBusinessName stays null, no business type matches, and the
        // sold-material list holds only the placeholder.
        ArrayList<FarmingBusiness> farmingBusinessArrayList = App.getDBInstance().getBusinessRecord(App.getPreferenceHelper().getBusinessId());
        if (farmingBusinessArrayList.size() > 0)
            parentBusinessName = farmingBusinessArrayList.get(0).getBusinessType();

        Bundle bundle = getArguments();
        if (bundle != null) {
            // Must run before the spinners are filled below, because both setup methods read isAdd
            // and farmingBusinessBean to preselect saved values.
            farmingBusinessBean = (FarmingBusiness) bundle.getSerializable("data");
            isAdd = farmingBusinessBean == null;
        }
        setIncomeTypeSpinner();
        setUnit();
    }

    /**
     * Builds the sold-material list with the "select" placeholder at index 0, which is why the
     * item listener treats position 0 as no selection. Only income names of the business type
     * equal to parentBusinessName are added.
     */
    private void setIncomeTypeSpinner() {
        ArrayList<String> listSoldMaterial = new ArrayList<>();
        listSoldMaterial.add(getString(R.string.select));
        for (BusinessTypes businessTypes : businessInfo.getData()) {
            if (businessTypes.getBusinessType().equals(parentBusinessName)) {
                for (BusinessTransactions businessTransactions : businessTypes.getBusinessIncome()) {
                    listSoldMaterial.add(businessTransactions.getIncomeName());
                }
            }
        }
        if (newEntryBinding != null && getActivity() != null) {
            ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, listSoldMaterial);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            newEntryBinding.soldMaterialType.setAdapter(adapter);
            if (!isAdd && farmingBusinessBean != null) {
                // indexOf returns -1 when the saved goods type is no longer among the offered
                // names; the spinner then stays on the placeholder.
                int selectedIndex = listSoldMaterial.indexOf(farmingBusinessBean.getGoodsType());
                if (selectedIndex > -1)
                    newEntryBinding.soldMaterialType.setSelection(selectedIndex);
            }
        }
    }

    private void setUnit() {
        // Position 0 of this array is treated by the item listener as no unit chosen, just like
        // the sold-material placeholder.
        ArrayList<String> units = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.farming_business_input_unit)));
        if (newEntryBinding != null && getActivity() != null) {
            ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, units);
            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            newEntryBinding.unit.setAdapter(dataAdapter);
            if (!isAdd && farmingBusinessBean != null && !TextUtils.isEmpty(farmingBusinessBean.getUnit())) {
                int pos = units.indexOf(farmingBusinessBean.getUnit());
                if (pos > -1)
                    newEntryBinding.unit.setSelection(pos);
            }
        }
    }

    /**
     * Copies the edited entry into the text fields, converting stored dates to the app's display
     * format. The "other" free-text fields are filled only when the saved goods type or unit
     * equals the "other" string.
     */
    private void setData() {
        if (newEntryBinding != null) {
            newEntryBinding.edtCurrentDate.setText(Utils.changeDateInAppFormat(farmingBusinessBean.getSubmissionDate()));
            newEntryBinding.edtSaleDate.setText(Utils.changeDateInAppFormat(farmingBusinessBean.getSaleDate()));
            if (farmingBusinessBean.getGoodsType().equals(getString(R.string.other)))
                newEntryBinding.edtOtherSoldMaterialType.setText(farmingBusinessBean.getOtherGoodsType());
            // String.valueOf on the stored float gives text such as "5.0"; setting it fires the
            // number watcher, which recomputes the total.
            newEntryBinding.edtNumber.setText(String.valueOf(farmingBusinessBean.getNumber()));
            if (!TextUtils.isEmpty(farmingBusinessBean.getUnit()) && farmingBusinessBean.getUnit().equals(getString(R.string.other)))
                newEntryBinding.edtOtherUnit.setText(farmingBusinessBean.getOtherUnit());
            newEntryBinding.edtRatePerUnit.setText(String.valueOf(farmingBusinessBean.getUnitRate()));

        }
    }

    @Override
    public void initialize() {
        super.initialize();
        if (newEntryBinding == null)
            return;
        // Only new entries get today's date here; in edit mode setData fills the date from the
        // saved record.
        if (isAdd)
            newEntryBinding.edtCurrentDate.setText(Utils.setCurrentDate());

        // One listener serves both spinners and tells them apart by the parent view's id. Choosing
        // the "other" entry shows the matching free-text field, and any other choice hides it.
        onItemSelectedListener = new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (parent.getId() == newEntryBinding.soldMaterialType.getId()) {
                    if (position != 0) {
                        selectedSoldMaterialType = newEntryBinding.soldMaterialType.getSelectedItem().toString();
                    } else {
                        selectedSoldMaterialType = "";
                    }
                    if (selectedSoldMaterialType.equals(getString(R.string.other)))
                        newEntryBinding.otherSoldMaterialType.setVisibility(View.VISIBLE);
                    else
                        newEntryBinding.otherSoldMaterialType.setVisibility(View.GONE);
                } else if (parent.getId() == newEntryBinding.unit.getId()) {
                    if (position != 0) {
                        selectedUnit = newEntryBinding.unit.getSelectedItem().toString();
                    } else {
                        selectedUnit = "";
                    }
                    if (selectedUnit.equals(getString(R.string.other)))
                        newEntryBinding.otherUnit.setVisibility(View.VISIBLE);
                    else
                        newEntryBinding.otherUnit.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        };

        // Handles the submit button and the sale-date field. The date picker writes into
        // edtSaleDate, which validation later requires to be non-empty.
        onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.btn_submit:
                        saveToDB();
                        break;
                    case R.id.edt_sale_date:
                        Utils.setDate(getActivity(), newEntryBinding.edtSaleDate, "farmingBusiness");
                        break;
                }
            }
        };
    }

    /**
     * Builds a fresh FarmingBusiness from the form rather than changing farmingBusinessBean. Dates
     * are converted back from display format, and the entry is marked unsynced with type "income".
     */
    private void saveToDB() {
        if (newEntryBinding == null)
            return;
        if (isValidInputs()) {
            FarmingBusiness farmingBusiness = new FarmingBusiness();
            if (isAdd) {
                // A new id is the presenter's counter as a string, after which the counter is
                // advanced. For example, counter 7 gives id "7" and leaves the counter at 8.
                farmingBusiness.setId(presenter.getDailyTransactionsId() + "");
                presenter.setDailyTransactionsId(presenter.getDailyTransactionsId() + 1);
            } else {
                farmingBusiness.setId(farmingBusinessBean.getId());
            }
            farmingBusiness.setSubmissionDate(Utils.changeDateInSFFormat(newEntryBinding.edtCurrentDate.getText().toString()));
            farmingBusiness.setSaleDate(Utils.changeDateInSFFormat(newEntryBinding.edtSaleDate.getText().toString()));
            farmingBusiness.setGoodsType(selectedSoldMaterialType);
            if (!TextUtils.isEmpty(selectedSoldMaterialType) && selectedSoldMaterialType.equals(getString(R.string.other)))
                farmingBusiness.setOtherGoodsType(newEntryBinding.edtOtherSoldMaterialType.getText().toString().trim());
            // Parsing here follows isValidInputs, which has already checked that number, rate and
            // total are non-empty and non-zero.
            farmingBusiness.setNumber(Float.parseFloat(newEntryBinding.edtNumber.getText().toString().trim()));
            farmingBusiness.setUnit(selectedUnit);
            if (!TextUtils.isEmpty(selectedUnit) && selectedUnit.equals(getString(R.string.other)))
                farmingBusiness.setOtherUnit(newEntryBinding.edtOtherUnit.getText().toString().trim());
            farmingBusiness.setUnitRate(Float.parseFloat(newEntryBinding.edtRatePerUnit.getText().toString().trim()));
            farmingBusiness.setTotalCost(Float.parseFloat(newEntryBinding.edtTotalAmount.getText().toString().trim()));
            farmingBusiness.setParentBusinessId(App.getPreferenceHelper().getBusinessId());
            farmingBusiness.setIsSync("false");
            farmingBusiness.setType("income");
            presenter.postBusinessIncomeEntry(farmingBusiness, isAdd);
        }
    }

    /**
     * The conditions short-circuit left to right, so each field's length is checked before
     * Float.parseFloat runs on it, and empty text is never parsed. Zero values fail just like
     * empty ones. A second check then requires the free text whenever "other" is chosen for goods
     * type or unit. Each failure shows the same check-fields alert and returns false.
     */
    private boolean isValidInputs() {
        boolean isValid = false;
        if (newEntryBinding == null)
            return isValid;
        if (!TextUtils.isEmpty(newEntryBinding.edtSaleDate.getText())
                && !TextUtils.isEmpty(selectedSoldMaterialType)
                && newEntryBinding.edtNumber.getText().toString().trim().length() != 0
                && Float.parseFloat(newEntryBinding.edtNumber.getText().toString().trim()) != 0
                && newEntryBinding.edtRatePerUnit.getText().toString().trim().length() != 0
                && Float.parseFloat(newEntryBinding.edtRatePerUnit.getText().toString().trim()) != 0
                && newEntryBinding.edtTotalAmount.getText().toString().trim().length() != 0
                && Float.parseFloat(newEntryBinding.edtTotalAmount.getText().toString().trim()) != 0)
            isValid = true;
        else {
            showAlert(getString(R.string.check_fields));
            return isValid;
        }
        if ((selectedSoldMaterialType.equals(getString(R.string.other)) && newEntryBinding.edtOtherSoldMaterialType.getText().toString().trim().length() == 0) ||
                (selectedUnit.equals(getString(R.string.other)) && newEntryBinding.edtOtherUnit.getText().toString().trim().length() == 0)) {
            isValid = false;
            showAlert(getString(R.string.check_fields));
        }

        return isValid;
    }

    @Override
    public void updateUI() {

    }

    @Override
    public void attachListeners() {
        if (newEntryBinding != null) {
            // Number and rate are given limits of 8 whole and 2 decimal places, and the total 12
            // and 2, by way of the WatchText constructor arguments.
            numberWatcher = new PriceTextWatcher(newEntryBinding.edtNumber, 8, 2);
            newEntryBinding.edtNumber.addTextChangedListener(numberWatcher);
            ratePerUnitWatcher = new PriceTextWatcher(newEntryBinding.edtRatePerUnit, 8, 2);
            newEntryBinding.edtRatePerUnit.addTextChangedListener(ratePerUnitWatcher);
            totalAmountWatcher = new WatchText(newEntryBinding.edtTotalAmount, 12, 2);
            newEntryBinding.edtTotalAmount.addTextChangedListener(totalAmountWatcher);
            newEntryBinding.soldMaterialType.setOnItemSelectedListener(onItemSelectedListener);
            newEntryBinding.unit.setOnItemSelectedListener(onItemSelectedListener);
            newEntryBinding.edtSaleDate.setOnClickListener(onClickListener);
            newEntryBinding.btnSubmit.setOnClickListener(onClickListener);
        }
        // Runs after the watchers are attached, so writing the saved number and rate also
        // recomputes the total amount field.
        if (!isAdd)
            setData();
    }

    @Override
    public void detachListeners() {
        if (newEntryBinding != null) {
            // Removes the exact watcher instances kept in fields; fresh instances would not match
            // the registered ones.
            newEntryBinding.edtNumber.removeTextChangedListener(numberWatcher);
            newEntryBinding.edtRatePerUnit.removeTextChangedListener(ratePerUnitWatcher);
            newEntryBinding.edtTotalAmount.removeTextChangedListener(totalAmountWatcher);

            newEntryBinding.soldMaterialType.setOnItemSelectedListener(null);
            newEntryBinding.unit.setOnItemSelectedListener(null);
            newEntryBinding.edtSaleDate.setOnClickListener(null);
            newEntryBinding.btnSubmit.setOnClickListener(null);
        }
    }

    @Override
    protected void releaseMemory() {
        // Nulled before the base release; the watcher and the other methods check for null, so
        // late callbacks do nothing.
        newEntryBinding = null;
        super.releaseMemory();
    }

    @Override
    public void showAlert(String msg) {
        if (getActivity() != null) {
            // The snackbar is anchored to the activity's content view, with 0 passed as its
            // duration argument.
            View view = getActivity().getWindow().getDecorView().findViewById(android.R.id.content);
            Utils.snackBarToShowMsg(view, msg, 0);
        }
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
        // Listeners are detached and the binding dropped before leaving, so text changes during
        // teardown don't reach the watchers.
        clearData();
        if (getActivity() != null && getActivity().getSupportFragmentManager() != null)
            getActivity().onBackPressed();
    }

    @Override
    public void clearData() {
        // After this, initialize and attachListeners would have to run again before the form
        // reacts to input, because both listener fields are nulled.
        detachListeners();
        if (newEntryBinding != null) {
            newEntryBinding.edtNumber.removeTextChangedListener(numberWatcher);
            newEntryBinding.edtRatePerUnit.removeTextChangedListener(ratePerUnitWatcher);
            newEntryBinding.edtTotalAmount.removeTextChangedListener(totalAmountWatcher);
        }
        onClickListener = null;
        onItemSelectedListener = null;
        newEntryBinding = null;
    }

    /**
     * Assigned in initialize, registered in attachListeners and nulled in clearData.
     */
    private View.OnClickListener onClickListener = null;
    private AdapterView.OnItemSelectedListener onItemSelectedListener;

    // Limits number and rate input and keeps the total amount equal to number * rate
    private class PriceTextWatcher extends WatchText {

        PriceTextWatcher(EditText watchEditText, int wholePlaces, int decimalPlaces) {
            super(watchEditText, wholePlaces, decimalPlaces);
        }

        /**
         * Both the number and the rate watcher run this same code, and each reads both fields, so
         * editing either one updates the total. A value above 99999 triggers an alert and clears
         * that field; the setText fires this watcher again and the total is recomputed. Only when
         * both values are positive is the total their product. For example, 2.5 × 40 gives 100.0.
         * Otherwise the total is written as rounded 0, which isValidInputs rejects.
         */
        @Override
        public void afterTextChanged(Editable s) {
            super.afterTextChanged(s);
            if (newEntryBinding == null)
                return;
            String number = newEntryBinding.edtNumber.getText().toString().trim();
            String rate = newEntryBinding.edtRatePerUnit.getText().toString().trim();
            float totalAmount = 0;
            if (!TextUtils.isEmpty(number) && Float.parseFloat(number) > 99999) {
                showAlert(String.format(getString(R.string.field_max_validation_label), getString(R.string.number), "99999"));
                newEntryBinding.edtNumber.setText("");
            } else if (!TextUtils.isEmpty(rate) && Float.parseFloat(rate) > 99999) {
                showAlert(String.format(getString(R.string.field_max_validation_label), getString(R.string.label_unit_rate), "99999"));
                newEntryBinding.edtRatePerUnit.setText("");
            } else if (!TextUtils.isEmpty(number) && Float.parseFloat(number) > 0 && !TextUtils.isEmpty(rate) && Float.parseFloat(rate) > 0) {
                totalAmount = Float.parseFloat(number) * Float.parseFloat(rate);
            }
            // Writing the total fires totalAmountWatcher, the plain WatchText on that field, not
            // this price watcher.
            newEntryBinding.edtTotalAmount.setText(String.valueOf(Utils.round(totalAmount)));
        }
    }
}
