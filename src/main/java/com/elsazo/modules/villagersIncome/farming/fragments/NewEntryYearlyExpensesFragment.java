/*
 * A form for adding or editing one yearly farm expense record as a WagesBean. When the view is
 * created, the "data" argument decides between add and edit mode; the two spinners are filled and,
 * when editing, the stored values are written back into the fields. The spinner listener stores
 * the chosen expense type and unit and shows one of three field groups. The text watchers keep the
 * two derived totals up to date. The submit button runs isValidInputs and then saveToDB, which
 * hands the bean to the presenter. Four places share the same grouping of type positions: 1–7, 8–9
 * and 10–13.
 */
package com.elsazo.modules.villagersIncome.farming.fragments;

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

import com.elsazo.App;
import com.elsazo.R;
import com.elsazo.databinding.FragmentYearlyExpensesNewEntryBinding;
import com.elsazo.fragment.BaseFragment;
import com.elsazo.listeners.FormCommonActivityListener;
import com.elsazo.modules.villagersIncome.farming.models.Farmer;
import com.elsazo.modules.villagersIncome.farming.models.WagesBean;
import com.elsazo.modules.villagersIncome.farming.presenters.DailyTransactionsPresenter;
import com.elsazo.utils.Utils;
import com.elsazo.utils.WatchText;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class NewEntryYearlyExpensesFragment extends BaseFragment implements FormCommonActivityListener {

    public static final String TAG = NewEntryYearlyExpensesFragment.class.getSimpleName();
    /**
     * These are set only by the spinner listener. An empty string means the placeholder at
     * position 0 was chosen. Validation and saving both read these values rather than the spinner
     * itself.
     */
    private String selectedExpensesType, selectedUnit;
    private AdapterView.OnItemSelectedListener onItemSelectedListener = null;
    private View.OnClickListener onClickListener = null;
    private FragmentYearlyExpensesNewEntryBinding newEntryBinding;
    /**
     * True when no record was passed in. It stays false if the fragment has no arguments Bundle at
     * all, because onViewCreated only assigns it inside the args check.
     */
    private boolean isAdd;
    private DailyTransactionsPresenter presenter;
    /**
     * The record being edited, taken from the "data" argument. It is null in add mode, and
     * saveToDB reuses its id when editing.
     */
    private WagesBean yearlyExpense;
    /**
     * Each field keeps its watcher so that detachListeners can remove the same instance that
     * attachListeners added.
     */
    private PriceTextWatcher numberWatcher;
    private PriceTextWatcher ratePerUnitWatcher;
    private PriceTextWatcher totalPurchasePriceWatcher;
    private PriceTextWatcher totalReceivedGrantsPriceWatcher;
    private PriceTextWatcher totalExpenses3Watcher;

    /**
     * The factory always attaches an empty Bundle. getSerializable("data") then returns null, so a
     * fragment made this way opens in add mode unless a caller puts a record under "data".
     */
    public static NewEntryYearlyExpensesFragment newInstance() {
        Bundle args = new Bundle();
        NewEntryYearlyExpensesFragment fragment = new NewEntryYearlyExpensesFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        actionBarTitle = App.getInstance().getString(R.string.new_entry);
        // The presenter receives this fragment, which implements FormCommonActivityListener. It
        // later drives showAlert, the progress dialog and closeCurrentActivity through that
        // interface.
        presenter = new DailyTransactionsPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        newEntryBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_yearly_expenses_new_entry, container, false);
        // The binding is also handed to the base fragment. Every method here null-checks
        // newEntryBinding because releaseMemory and clearData set it to null.
        setViewDataBinding(newEntryBinding);
        return newEntryBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle args = getArguments();
        if (args != null) {
            // Mode is decided here, before the spinners are built. setExpensesTypeSpinner, setUnit
            // and setData all read isAdd and yearlyExpense.
            yearlyExpense = (WagesBean) args.getSerializable("data");
            isAdd = (yearlyExpense == null);
        }
        if (newEntryBinding != null)
            Utils.setupUI(newEntryBinding.layoutMain, getActivity());

        setExpensesTypeSpinner();
        setUnit();
        // Only edit mode copies stored values into the fields. In add mode the date is filled
        // later by initialize.
        if (!isAdd)
            setData();
    }

    private void setExpensesTypeSpinner() {
        // The resources are read before the null checks, so this call still runs while the
        // fragment is attached even if the binding is already gone.
        List<String> list = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.yearly_expenses_type)));
        if (newEntryBinding == null || getActivity() == null)
            return;
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, list);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        newEntryBinding.expenseType.setAdapter(dataAdapter);
        // The stored type is matched by its text against the array entries. The spinner selection
        // is therefore restored only when the saved string is exactly one of the current array
        // values.
        if (!isAdd && yearlyExpense != null) {
            int pos = list.indexOf(yearlyExpense.getExpenseType());
            newEntryBinding.expenseType.setSelection(pos);
        }
    }

    private void setUnit() {
        List<String> list = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.yearly_expenses_unit_type)));
        if (newEntryBinding == null || getActivity() == null)
            return;
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, list);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        newEntryBinding.unit.setAdapter(dataAdapter);
        if (!isAdd && yearlyExpense != null) {
            // Unlike the type spinner, the unit is restored only when it is non-empty and found in
            // the array. A missing or unknown unit leaves the spinner on its default position.
            if(!TextUtils.isEmpty(yearlyExpense.getUnit())) {
                int pos = list.indexOf(yearlyExpense.getUnit());
                if(pos != -1) {
                    newEntryBinding.unit.setSelection(pos);
                }
            }
        }
    }

    private void setData() {
        if (newEntryBinding == null) return;

        // The stored submission date is converted into the app's display format. saveToDB converts
        // it back with changeDateInSFFormat.
        newEntryBinding.edtCurrentDate.setText(Utils.changeDateInAppFormat(yearlyExpense.getSubmissionDate()));
        // The free-text "other" fields are filled only when the stored type or unit equals the
        // "other" string resource, matching how saveToDB writes them.
        if(!TextUtils.isEmpty(yearlyExpense.getExpenseType()) && yearlyExpense.getExpenseType().equals(getString(R.string.other)))
            newEntryBinding.edtOtherExpenseType.setText(yearlyExpense.getOtherExpenseType());
        if(!TextUtils.isEmpty(yearlyExpense.getUnit()) && yearlyExpense.getUnit().equals(getString(R.string.other)))
            newEntryBinding.edtOtherUnit.setText(yearlyExpense.getOtherUnit());
        // The position of the stored type in the array picks which fields to fill. For example, a
        // type at position 9 fills number, purchase price, grants and total 2. A type not in the
        // array gives -1 and fills nothing.
        switch (Arrays.asList(getResources().getStringArray(R.array.yearly_expenses_type)).indexOf(yearlyExpense.getExpenseType())) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
                // Floats are written with String.valueOf, so a stored number of 3 appears as
                // "3.0".
                newEntryBinding.number.setText(String.valueOf(yearlyExpense.getNumber()));
                newEntryBinding.edtRatePerUnit.setText(String.valueOf(yearlyExpense.getUnitRate()));
                newEntryBinding.edtTotalExpenses1.setText(String.valueOf(yearlyExpense.getTotalCost()));
                break;
            case 8:
            case 9:
                newEntryBinding.number.setText(String.valueOf(yearlyExpense.getNumber()));
                newEntryBinding.edtTotalPurchasePrice.setText(String.valueOf(yearlyExpense.getTotalPurchasePrice()));
                newEntryBinding.edtTotalReceivedGrantsPrice.setText(String.valueOf(yearlyExpense.getTotalGrantsReceived()));
                newEntryBinding.edtTotalExpenses2.setText(String.valueOf(yearlyExpense.getTotalCost()));
                break;
            case 10:
            case 11:
            case 12:
            case 13:
                // Only the single total-expense field is used by types 10–13. Their number, unit
                // and rate fields stay empty.
                newEntryBinding.edtTotalExpenses3.setText(String.valueOf(yearlyExpense.getTotalCost()));

                break;
        }
    }

    @Override
    public void initialize() {
        super.initialize();
        if (newEntryBinding == null) return;
        // Only a new entry gets today's date. In edit mode setData has already put the stored date
        // in this field.
        if (isAdd)
            newEntryBinding.edtCurrentDate.setText(Utils.setCurrentDate());

        // One listener serves both spinners and tells them apart by view id. attachListeners
        // installs it, so until initialize has built it those spinners get a null listener.
        onItemSelectedListener = new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long value) {
                if (parent.getId() == newEntryBinding.expenseType.getId()) {
                    // Position 0 counts as no choice. The type becomes empty and every dependent
                    // field is hidden before the switch below runs.
                    if (position != 0)
                        selectedExpensesType = newEntryBinding.expenseType.getSelectedItem().toString();
                    else {
                        selectedExpensesType = "";
                        newEntryBinding.measurementsEffects.setVisibility(View.GONE);
                        newEntryBinding.tilNumber.setVisibility(View.GONE);
                        newEntryBinding.unitLabel.setVisibility(View.GONE);
                        newEntryBinding.unitLayout.setVisibility(View.GONE);
                        newEntryBinding.tilRatePerUnit.setVisibility(View.GONE);
                        newEntryBinding.tilTotalExpenses1.setVisibility(View.GONE);
                        newEntryBinding.tilTotalPurchasePrice.setVisibility(View.GONE);
                        newEntryBinding.tilTotalReceivedGrantsPrice.setVisibility(View.GONE);
                        newEntryBinding.tilTotalExpenses2.setVisibility(View.GONE);
                        newEntryBinding.tilTotalExpenses3.setVisibility(View.GONE);
                    }

                    // Position lookup by text mirrors setData, isValidInputs and saveToDB. With an
                    // empty type, no case matches unless the array holds an empty entry, so all
                    // the fields stay hidden. Each case sets every field's visibility, so
                    // switching between groups leaves no stale field shown.
                    switch (Arrays.asList(getResources().getStringArray(R.array.yearly_expenses_type)).indexOf(selectedExpensesType)) {
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                        case 7:
                            newEntryBinding.measurementsEffects.setVisibility(View.VISIBLE);
                            newEntryBinding.tilNumber.setVisibility(View.VISIBLE);
                            newEntryBinding.unitLabel.setVisibility(View.VISIBLE);
                            newEntryBinding.unitLayout.setVisibility(View.VISIBLE);
                            newEntryBinding.tilRatePerUnit.setVisibility(View.VISIBLE);
                            newEntryBinding.tilTotalExpenses1.setVisibility(View.VISIBLE);

                            newEntryBinding.tilTotalPurchasePrice.setVisibility(View.GONE);
                            newEntryBinding.tilTotalReceivedGrantsPrice.setVisibility(View.GONE);
                            newEntryBinding.tilTotalExpenses2.setVisibility(View.GONE);
                            newEntryBinding.tilTotalExpenses3.setVisibility(View.GONE);
                            break;
                        case 8:
                        case 9:
                            newEntryBinding.measurementsEffects.setVisibility(View.VISIBLE);
                            newEntryBinding.tilNumber.setVisibility(View.VISIBLE);
                            newEntryBinding.unitLabel.setVisibility(View.VISIBLE);
                            newEntryBinding.unitLayout.setVisibility(View.VISIBLE);
                            newEntryBinding.tilTotalPurchasePrice.setVisibility(View.VISIBLE);
                            newEntryBinding.tilTotalReceivedGrantsPrice.setVisibility(View.VISIBLE);
                            newEntryBinding.tilTotalExpenses2.setVisibility(View.VISIBLE);

                            newEntryBinding.tilRatePerUnit.setVisibility(View.GONE);
                            newEntryBinding.tilTotalExpenses1.setVisibility(View.GONE);
                            newEntryBinding.tilTotalExpenses3.setVisibility(View.GONE);
                            break;
                        case 10:
                        case 11:
                        case 12:
                        case 13:
                            // Types 10–13 need only a lump-sum total. The number, unit, rate and
                            // purchase fields are hidden, but their text is kept.
                            newEntryBinding.tilTotalExpenses3.setVisibility(View.VISIBLE);

                            newEntryBinding.measurementsEffects.setVisibility(View.GONE);
                            newEntryBinding.tilNumber.setVisibility(View.GONE);
                            newEntryBinding.unitLabel.setVisibility(View.GONE);
                            newEntryBinding.unitLayout.setVisibility(View.GONE);
                            newEntryBinding.tilRatePerUnit.setVisibility(View.GONE);
                            newEntryBinding.tilTotalExpenses1.setVisibility(View.GONE);
                            newEntryBinding.tilTotalPurchasePrice.setVisibility(View.GONE);
                            newEntryBinding.tilTotalReceivedGrantsPrice.setVisibility(View.GONE);
                            newEntryBinding.tilTotalExpenses2.setVisibility(View.GONE);
                            break;
                    }
                    // The free-text field for a custom type is shown only when the selection
                    // equals the "other" string. This is checked after the switch, whatever group
                    // that type belongs to.
                    if(selectedExpensesType.equals(getString(R.string.other)))
                        newEntryBinding.otherExpenseType.setVisibility(View.VISIBLE);
                    else
                        newEntryBinding.otherExpenseType.setVisibility(View.GONE);
                } else if (parent.getId() == newEntryBinding.unit.getId()) {
                    // The unit follows the same rule as the type: position 0 stores an empty
                    // string, and saveToDB skips an empty unit.
                    if (position != 0)
                        selectedUnit = newEntryBinding.unit.getSelectedItem().toString();
                    else
                        selectedUnit = "";
                    if(selectedUnit.equals(getString(R.string.other)))
                        newEntryBinding.otherUnit.setVisibility(View.VISIBLE);
                    else
                        newEntryBinding.otherUnit.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        };

        onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the submit button is handled. Saving goes through validation inside
                // saveToDB.
                if (v.getId() == R.id.btn_submit)
                    saveToDB();
            }
        };
    }

    private void saveToDB() {
        if (newEntryBinding == null) return;
        // Nothing is built or posted unless every check in isValidInputs passes. That method shows
        // its own alert on failure.
        if (isValidInputs()) {
            WagesBean wagesBean = new WagesBean();
            if (isAdd) {
                // id is incremented for each inserted entry
                wagesBean.setId(presenter.getDailyTransactionsId() + "");
                presenter.setDailyTransactionsId(presenter.getDailyTransactionsId() + 1);
            } else {
                wagesBean.setId(yearlyExpense.getId());
            }
            // The displayed date is converted back to the storage format used by setData's reverse
            // conversion.
            wagesBean.setSubmissionDate(Utils.changeDateInSFFormat(newEntryBinding.edtCurrentDate.getText().toString()));
            wagesBean.setExpenseType(selectedExpensesType);
            if(selectedExpensesType.equals(getString(R.string.other)))
                wagesBean.setOtherExpenseType(newEntryBinding.edtOtherExpenseType.getText().toString().trim());
            // Only the fields of the chosen group are copied into the bean. Values in hidden
            // fields of other groups are ignored. Each branch parses text that isValidInputs has
            // already checked for that group.
            switch (Arrays.asList(getResources().getStringArray(R.array.yearly_expenses_type)).indexOf(selectedExpensesType)) {
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                    wagesBean.setNumber(Float.parseFloat(newEntryBinding.number.getText().toString().trim()));
                    // The unit is saved only when one was chosen. The "other" text is saved only
                    // for the "other" unit.
                    if (!TextUtils.isEmpty(selectedUnit)) {
                        wagesBean.setUnit(selectedUnit);
                        if(selectedUnit.equals(getString(R.string.other)))
                            wagesBean.setOtherUnit(newEntryBinding.edtOtherUnit.getText().toString().trim());

                    }
                    wagesBean.setUnitRate(Float.parseFloat(newEntryBinding.edtRatePerUnit.getText().toString().trim()));
                    // The total is read from the derived field that PriceTextWatcher fills with
                    // number times rate, not recomputed here.
                    wagesBean.setTotalCost(Float.parseFloat(newEntryBinding.edtTotalExpenses1.getText().toString()));
                    break;
                case 8:
                case 9:
                    wagesBean.setNumber(Float.parseFloat(newEntryBinding.number.getText().toString().trim()));
                    if (!TextUtils.isEmpty(selectedUnit)) {
                        wagesBean.setUnit(selectedUnit);
                        if(selectedUnit.equals(getString(R.string.other)))
                            wagesBean.setOtherUnit(newEntryBinding.edtOtherUnit.getText().toString().trim());
                    }
                    wagesBean.setTotalPurchasePrice(Float.parseFloat(newEntryBinding.edtTotalPurchasePrice.getText().toString().trim()));
                    wagesBean.setTotalGrantsReceived(Float.parseFloat(newEntryBinding.edtTotalReceivedGrantsPrice.getText().toString().trim()));
                    // Total 2 is the watcher's purchase price minus grants. For example, 1000
                    // minus 250 gives 750.0.
                    wagesBean.setTotalCost(Float.parseFloat(newEntryBinding.edtTotalExpenses2.getText().toString()));
                    break;
                case 10:
                case 11:
                case 12:
                case 13:
                    wagesBean.setTotalCost(Float.parseFloat(newEntryBinding.edtTotalExpenses3.getText().toString()));
                    break;
            }
            // The farmer id is attached only when a farmer record exists. Otherwise the bean is
            // posted without it.
            Farmer farmer = App.getDBInstance().getFarmerDetails();
            if (farmer != null)
                wagesBean.setFarmersDetailsId(farmer.getId());
            // Every new or edited entry is marked unsynced and tagged "yearly_expense" before the
            // presenter stores it. The isAdd flag tells the presenter whether to insert or update.
            wagesBean.setIsSync("false");
            wagesBean.setType("yearly_expense");
            presenter.postYearlyExpenseEntry(wagesBean, isAdd);
        }
    }

    private boolean isValidInputs() {
        if (newEntryBinding == null) return false;
        // The type is checked first. Without a type no field group applies, and the later checks
        // would test empty hidden fields.
        if (TextUtils.isEmpty(selectedExpensesType)) {
            showAlert(getString(R.string.check_fields));
            return false;
        }
        switch (Arrays.asList(getResources().getStringArray(R.array.yearly_expenses_type)).indexOf(selectedExpensesType)) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
                // Because || short-circuits, each length check runs before its parseFloat, so
                // empty text is rejected before any parse. A value of zero also fails, so "0" or
                // "0.0" in the number or rate field blocks saving.
                if (newEntryBinding.number.getText().toString().trim().length() == 0 || Float.parseFloat(newEntryBinding.number.getText().toString().trim()) == 0 || newEntryBinding.edtRatePerUnit.getText().toString().trim().length() == 0 ||
                        Float.parseFloat(newEntryBinding.edtRatePerUnit.getText().toString().trim()) == 0 || (selectedExpensesType.equals(getString(R.string.other)) && newEntryBinding.edtOtherExpenseType.getText().toString().trim().length() == 0) ||
                        (selectedUnit.equals(getString(R.string.other)) && newEntryBinding.edtOtherUnit.getText().toString().trim().length() == 0)) {
                    showAlert(getString(R.string.check_fields));
                    return false;
                }
                break;
           case 8:
                        case 9:
                            // For types 8 and 9, grants may be zero but not empty. The number and
                            // purchase price must be non-zero. The free-text "other" type and unit
                            // must be filled when chosen.
                            if (newEntryBinding.number.getText().toString().trim().length() == 0 || Float.parseFloat(newEntryBinding.number.getText().toString().trim()) == 0 || newEntryBinding.edtTotalPurchasePrice.getText().toString().trim().length() == 0 ||
                                    Float.parseFloat(newEntryBinding.edtTotalPurchasePrice.getText().toString().trim()) == 0 || newEntryBinding.edtTotalReceivedGrantsPrice.getText().toString().trim().length() == 0 ||
                                    (selectedExpensesType.equals(getString(R.string.other)) && newEntryBinding.edtOtherExpenseType.getText().toString().trim().length() == 0) ||
                                    (selectedUnit.equals(getString(R.string.other)) && newEntryBinding.edtOtherUnit.getText().toString().trim().length() == 0)
                                    ) {
                                showAlert(getString(R.string.check_fields));
                                    return false;
                                }
                                break;
                            case 10:
                            case 11:
                            case 12:
                            case 13:
                                // Types 10–13 only need a non-empty, non-zero lump-sum total.
                                if (newEntryBinding.edtTotalExpenses3.getText().toString().trim().length() == 0 || Float.parseFloat(newEntryBinding.edtTotalExpenses3.getText().toString().trim()) == 0) {
                                    showAlert(getString(R.string.check_fields));
                                    return false;
                                }
                                break;
        }
        // The range checks below run for every type and test whatever text each field holds,
        // hidden or not. For example, a number of 999 or more is rejected with a message naming
        // the field and the limit "999".
        if (newEntryBinding.number.getText().toString().trim().length() > 0 && Float.parseFloat(newEntryBinding.number.getText().toString().trim()) >= 999) {
            showAlert(String.format(getString(R.string.field_max_validation), getString(R.string.number), "999"));
            return false;
        }

        if (newEntryBinding.edtRatePerUnit.getText().toString().trim().length() > 0 && Float.parseFloat(newEntryBinding.edtRatePerUnit.getText().toString().trim()) >= 9999) {
            showAlert(String.format(getString(R.string.field_max_validation), getString(R.string.label_unit_rate), "9999"));
            return false;
        }

        if (newEntryBinding.edtTotalPurchasePrice.getText().toString().trim().length() > 0 && Float.parseFloat(newEntryBinding.edtTotalPurchasePrice.getText().toString().trim()) >= 999999) {
            showAlert(String.format(getString(R.string.field_max_validation), getString(R.string.label_total_purchase_price), "999999"));
            return false;
        }

        // total_grants_received <= total_purchase_cost
        if (newEntryBinding.edtTotalReceivedGrantsPrice.getText().toString().trim().length() > 0) {
            float value = Float.parseFloat(newEntryBinding.edtTotalPurchasePrice.getText().toString().trim());
            if (Float.parseFloat(newEntryBinding.edtTotalReceivedGrantsPrice.getText().toString().trim()) > value) {
                showAlert(getString(R.string.label_total_received_grants_price) + " " + getString(R.string.label_total_purchase_price) + " " + getString(R.string.minimum_validation_txt));
                return false;
            }
        }

        // Total 3 must stay below 99999. Totals 1 and 2 are derived values and have no upper check
        // here.
        if (newEntryBinding.edtTotalExpenses3.getText().toString().trim().length() > 0 && Float.parseFloat(newEntryBinding.edtTotalExpenses3.getText().toString().trim()) >= 99999) {
            showAlert(String.format(getString(R.string.field_max_validation), getString(R.string.total_expense), "99999"));
            return false;
        }

        return true;
    }

    @Override
    public void updateUI() {

    }

    @Override
    public void attachListeners() {
        // Each editable amount field gets its own watcher. The two numbers are passed unchanged to
        // WatchText, for example 5 and 2 for the number field. The derived total fields 1 and 2
        // get no watcher, so writing to them does not trigger another recalculation.
        if (newEntryBinding != null) {
            numberWatcher = new PriceTextWatcher(newEntryBinding.number, 5, 2);
            newEntryBinding.number.addTextChangedListener(numberWatcher);
            ratePerUnitWatcher = new PriceTextWatcher(newEntryBinding.edtRatePerUnit, 4, 2);
            newEntryBinding.edtRatePerUnit.addTextChangedListener(ratePerUnitWatcher);
            totalPurchasePriceWatcher = new PriceTextWatcher(newEntryBinding.edtTotalPurchasePrice, 8, 2);
            newEntryBinding.edtTotalPurchasePrice.addTextChangedListener(totalPurchasePriceWatcher);
            totalReceivedGrantsPriceWatcher = new PriceTextWatcher(newEntryBinding.edtTotalReceivedGrantsPrice, 8, 2);
            newEntryBinding.edtTotalReceivedGrantsPrice.addTextChangedListener(totalReceivedGrantsPriceWatcher);
            totalExpenses3Watcher = new PriceTextWatcher(newEntryBinding.edtTotalExpenses3, 7, 2);
            newEntryBinding.edtTotalExpenses3.addTextChangedListener(totalExpenses3Watcher);

            // Both spinners share the single listener built in initialize, which tells them apart
            // by view id.
            newEntryBinding.expenseType.setOnItemSelectedListener(onItemSelectedListener);
            newEntryBinding.unit.setOnItemSelectedListener(onItemSelectedListener);
            newEntryBinding.btnSubmit.setOnClickListener(onClickListener);
        }
    }

    @Override
    public void detachListeners() {
        if (newEntryBinding != null) {
            // Removal uses the stored watcher instances. Passing the same objects that
            // attachListeners added is what lets them be removed.
            newEntryBinding.number.removeTextChangedListener(numberWatcher);
            newEntryBinding.edtRatePerUnit.removeTextChangedListener(ratePerUnitWatcher);
            newEntryBinding.edtTotalPurchasePrice.removeTextChangedListener(totalPurchasePriceWatcher);
            newEntryBinding.edtTotalReceivedGrantsPrice.removeTextChangedListener(totalReceivedGrantsPriceWatcher);
            newEntryBinding.edtTotalExpenses3.removeTextChangedListener(totalExpenses3Watcher);

            newEntryBinding.expenseType.setOnItemSelectedListener(null);
            newEntryBinding.unit.setOnItemSelectedListener(null);
            newEntryBinding.btnSubmit.setOnClickListener(null);
        }
    }

    @Override
    protected void releaseMemory() {
        // The binding is set to null before the base class releases its own state. Later callbacks
        // then stop at their null checks.
        newEntryBinding = null;
        super.releaseMemory();
    }

    @Override
    public void showAlert(String errorMessage) {
        if (getActivity() != null)
            Utils.snackBarToShowMsg(getActivity().getWindow().getDecorView().findViewById(android.R.id.content), errorMessage, 0);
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
        // Listeners and the binding are cleared before navigating back, so no watcher or spinner
        // callback reaches this form afterwards.
        clearData();
        if (getActivity() != null && getActivity().getSupportFragmentManager() != null)
            getActivity().onBackPressed();
    }

    @Override
    public void clearData() {
        // detachListeners runs first while the binding is still set. After that the binding is set
        // to null, so any later call returns at its null check.
        detachListeners();
        if (newEntryBinding != null) {
            newEntryBinding.number.removeTextChangedListener(numberWatcher);
            newEntryBinding.edtRatePerUnit.removeTextChangedListener(ratePerUnitWatcher);
        }
        onClickListener = null;
        onItemSelectedListener = null;
        newEntryBinding = null;
    }

    /**
     * Recalculates the total expenses when the number, rate per unit, purchase price or received grants change
     */
    private class PriceTextWatcher extends WatchText {
        /**
         * The two limits are forwarded to WatchText. The base class handles the field's own input
         * before the totals below are recomputed.
         */
        PriceTextWatcher(EditText editText, int decimalPlaces, int maxDecimalAllowed) {
            super(editText, decimalPlaces, maxDecimalAllowed);
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // The base class's work on the edited field comes before the totals are recomputed
            // from the fields' current text.
            super.afterTextChanged(editable);
            if (newEntryBinding == null) return;

            // Both totals are recomputed on every change in any watched field, whichever field
            // changed, so total 1 and total 2 always match the latest inputs.
            String noOfUnits = newEntryBinding.number.getText().toString().trim();
            String ratePerUnits = newEntryBinding.edtRatePerUnit.getText().toString().trim();

            float totalCost = 0;

            // Total 1 is set only when both inputs are positive. For example, a number of 3 and a
            // rate of 12.5 give 37.5. If either is empty or zero, the field is reset to the
            // rounded value of 0.
            if (!TextUtils.isEmpty(noOfUnits) && Float.parseFloat(noOfUnits) > 0
                    && !TextUtils.isEmpty(ratePerUnits) && Float.parseFloat(ratePerUnits) > 0)
                totalCost = Float.parseFloat(noOfUnits) * Float.parseFloat(ratePerUnits);

            newEntryBinding.edtTotalExpenses1.setText(String.valueOf(Utils.round(totalCost)));

            String totalPrice = newEntryBinding.edtTotalPurchasePrice.getText().toString().trim();
            String totalRGP = newEntryBinding.edtTotalReceivedGrantsPrice.getText().toString().trim();

            float totalExpenses2 = 0;
            // Total 2 needs a positive purchase price and non-negative grants. For example, 1000
            // and 250 give 750. Empty grants leave it at 0, even when a purchase price is entered.
            if (!TextUtils.isEmpty(totalPrice) && Float.parseFloat(totalPrice) > 0
                    && !TextUtils.isEmpty(totalRGP) && Float.parseFloat(totalRGP) >= 0)
                totalExpenses2 = Float.parseFloat(totalPrice) - Float.parseFloat(totalRGP);

            // Total 2 is written through Utils.round like total 1. saveToDB later parses this text
            // as the saved total cost for types 8 and 9.
            newEntryBinding.edtTotalExpenses2.setText(String.valueOf(Utils.round(totalExpenses2)));

        }
    }

}
