/*
 * Shows a form for adding or editing one rented-tool cost record for a season crop, and hands the
 * filled WagesBean to DailyTransactionsPresenter. A bean stored under "data" in the arguments puts
 * the form in edit mode, where spinners and fields are prefilled from it; without one, a fresh id
 * comes from the presenter's counter. Two spinners feed selectedWeaponType and selectedUnit. Date
 * watchers derive worked days from the From and To dates, and price watchers derive the total as
 * number times rate. Listeners built in initialize are wired in attachListeners and dropped in
 * detachListeners and clearData; each callback checks newEntryBinding because releaseMemory and
 * clearData set it to null.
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

import com.elsazo.App;
import com.elsazo.R;
import com.elsazo.databinding.FragmentRentedWeaponsNewEntryBinding;
import com.elsazo.fragment.BaseFragment;
import com.elsazo.listeners.FormCommonActivityListener;
import com.elsazo.modules.villagersIncome.farming.models.WagesBean;
import com.elsazo.modules.villagersIncome.farming.presenters.DailyTransactionsPresenter;
import com.elsazo.utils.Utils;
import com.elsazo.utils.WatchText;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Also serves as the presenter's view: the FormCommonActivityListener methods at the end handle
 * alerts, the progress dialog and closing the screen.
 */
public class NewEntryRentedWeaponsFragment extends BaseFragment implements FormCommonActivityListener {

    public static final String TAG = "NewEntryRentedWeaponsFragment";
    private FragmentRentedWeaponsNewEntryBinding newEntryBinding;
    private DailyTransactionsPresenter presenter;
    private AdapterView.OnItemSelectedListener onItemSelectedListener;
    private View.OnClickListener onClickListener = null;
    /**
     * Hold the chosen spinner texts. An empty string means the first, placeholder row is selected,
     * and both stay null until a selection event has fired.
     */
    private String selectedWeaponType, selectedUnit;
    /**
     * True when no bean was passed. It decides whether setData runs and whether saveToDB draws a
     * new id or reuses the existing one.
     */
    private boolean isAdd;
    /**
     * Bean being edited, read only for prefill and for its id; saveToDB builds a separate bean
     * rather than changing this one.
     */
    private WagesBean wagesBean;
    private DateTextWatcher fromDateWatcher;
    private DateTextWatcher toDateWatcher;
    private PriceTextWatcher numberWatcher;
    private PriceTextWatcher rateWatcher;

    /**
     * The arguments start empty, so a fragment made here opens in add mode unless a caller adds a
     * "data" bean to the bundle.
     */
    public static NewEntryRentedWeaponsFragment newInstance() {
        Bundle bundle = new Bundle();
        NewEntryRentedWeaponsFragment fragment = new NewEntryRentedWeaponsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        actionBarTitle = App.getInstance().getString(R.string.new_entry);

        presenter = new DailyTransactionsPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        newEntryBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_rented_weapons_new_entry, container, false);
        setViewDataBinding(newEntryBinding);

        return newEntryBinding.getRoot();
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // A missing or null "data" entry means add mode; a bean means edit mode with that
            // record prefilled.
            wagesBean = (WagesBean) bundle.getSerializable("data");
            isAdd = (wagesBean == null);
        }
        if (newEntryBinding != null) {
            Utils.setupUI(newEntryBinding.layoutMain, getActivity());

            if (bundle != null) {
                String seasonCropName = bundle.getString("seasonCropName");
                newEntryBinding.seasonCropName.setText(seasonCropName);
            }
        }
        // Both spinners are filled before setData, so in edit mode their positions are restored
        // along with the text fields.
        setWeaponTypeSpinner();
        setUnit();
        if (!isAdd)
            setData();
    }

    private void setWeaponTypeSpinner() {
        // Copied into an ArrayList so indexOf can map a saved tool type back to its row; row 0 is
        // treated by the spinner listener as no choice.
        List<String> list = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.rented_weapons)));

        if (newEntryBinding != null && getActivity() != null) {
            ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, list);
            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            newEntryBinding.weaponType.setAdapter(dataAdapter);

            if (!isAdd && wagesBean != null) {
                // Matching is by exact string, so a stored value that differs from the array text
                // leaves the spinner on its default row.
                int selectedWeaponPosition = list.indexOf(wagesBean.getToolType());
                if (selectedWeaponPosition != -1) //-1 if selected tool type doesn't match with array list values
                    newEntryBinding.weaponType.setSelection(selectedWeaponPosition);
            }
        }
    }

    private void setUnit() {
        List<String> list = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.rented_weapons_unit)));

        if (newEntryBinding != null && getActivity() != null) {
            ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, list);
            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            newEntryBinding.unit.setAdapter(dataAdapter);

            // An empty stored unit is skipped, so a record saved without a unit keeps the spinner
            // on its default row.
            if (!isAdd && wagesBean != null && !TextUtils.isEmpty(wagesBean.getUnit())) {
                int selectedUnitPosition = list.indexOf(wagesBean.getUnit());
                if (selectedUnitPosition != -1) //-1 if selected unit doesn't match with array list values
                    newEntryBinding.unit.setSelection(selectedUnitPosition);
            }
        }
    }

    private void setData() {
        if (newEntryBinding != null) {
            // Stored dates are converted to the on-screen format here, and saveToDB converts them
            // back with changeDateInSFFormat.
            newEntryBinding.edtCurrentDate.setText(Utils.changeDateInAppFormat(wagesBean.getSubmissionDate()));
            // The Other name fields are filled only when the type or unit is the Other entry; the
            // spinner listener is what makes their rows visible.
            if (wagesBean.getToolType().equals(getString(R.string.other))) {
                newEntryBinding.edtOtherWeaponType.setText(wagesBean.getOtherToolType());
            }
            if (!TextUtils.isEmpty(wagesBean.getWorkDurationFrom())) {
                newEntryBinding.edtFrom.setText(Utils.changeDateInAppFormat(wagesBean.getWorkDurationFrom()));
            }
            if (!TextUtils.isEmpty(wagesBean.getWorkDurationTo())) {
                newEntryBinding.edtTo.setText(Utils.changeDateInAppFormat(wagesBean.getWorkDurationTo()));
            }
            // A zero worked-days count and a zero total are shown as empty fields rather than as
            // 0, while number and rate below are written even when zero.
            newEntryBinding.edtWorkedDays.setText(wagesBean.getWorkingDays() > 0 ? String.valueOf(wagesBean.getWorkingDays()) : "");

            newEntryBinding.number.setText(String.valueOf(wagesBean.getNumber()));
            newEntryBinding.rate.setText(String.valueOf(wagesBean.getUnitRate()));

            if (getString(R.string.other).equals(wagesBean.getUnit())) {
                newEntryBinding.edtOtherUnit.setText(wagesBean.getOtherUnit());
            }

            newEntryBinding.edtTotalAmount.setText(wagesBean.getTotalCost() > 0 ? String.valueOf(wagesBean.getTotalCost()) : "");
        }
    }

    @Override
    public void initialize() {
        super.initialize();
        if (newEntryBinding == null)
            return;

        // Only new entries get today's date; edited entries keep the date that setData wrote.
        if (isAdd) newEntryBinding.edtCurrentDate.setText(Utils.setCurrentDate());

        // One listener serves both spinners and tells them apart by comparing the parent view's
        // id.
        onItemSelectedListener = new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (parent.getId() == newEntryBinding.weaponType.getId()) {
                    // Position 0 is the placeholder row and is stored as an empty string, which
                    // isValidInputs rejects for the tool type.
                    if (position != 0) {
                        selectedWeaponType = newEntryBinding.weaponType.getSelectedItem().toString();
                    } else {
                        selectedWeaponType = "";
                    }

                    // Choosing Other reveals the free-text field and any other choice hides it;
                    // text already typed stays in the field, but saveToDB reads it only while
                    // Other is chosen.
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
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        };

        // Date fields are filled through Utils.setDate, and any text written into them reaches
        // DateTextWatcher, which recomputes worked days.
        onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.edt_from:
                        Utils.setDate(getActivity(), newEntryBinding.edtFrom, "rentedWeapon");
                        break;
                    case R.id.edt_to:
                        Utils.setDate(getActivity(), newEntryBinding.edtTo, "rentedWeapon");
                        break;
                    case R.id.btn_submit:
                        saveToDB();
                        break;
                }
            }
        };
    }

    /**
     * Does nothing unless isValidInputs passes. It then builds a new WagesBean from the form and
     * passes it to postRentedWeaponEntry together with isAdd.
     */
    private void saveToDB() {
        if (newEntryBinding == null)
            return;

        if (isValidInputs()) {
            WagesBean wagesBean = new WagesBean();
            if (isAdd) {
                // Example: if the presenter counter is 5, this record gets id "5" and the counter
                // moves to 6, so the next added record gets a different id.
                wagesBean.setId(presenter.getDailyTransactionsId() + "");
                presenter.setDailyTransactionsId(presenter.getDailyTransactionsId() + 1);
            } else {
                // Edits keep the original record's id instead of drawing from the counter.
                wagesBean.setId(this.wagesBean.getId());
            }
            wagesBean.setSubmissionDate(Utils.changeDateInSFFormat(newEntryBinding.edtCurrentDate.getText().toString()));

            wagesBean.setToolType(selectedWeaponType);
            if (selectedWeaponType.equals(getString(R.string.other))) {
                wagesBean.setOtherToolType(newEntryBinding.edtOtherWeaponType.getText().toString().trim());
            }

            wagesBean.setWorkDurationFrom(Utils.changeDateInSFFormat(newEntryBinding.edtFrom.getText().toString().trim()));
            wagesBean.setWorkDurationTo(Utils.changeDateInSFFormat(newEntryBinding.edtTo.getText().toString().trim()));

            // An empty field becomes 0 here, although validation has already required a non-zero
            // value.
            wagesBean.setWorkingDays(newEntryBinding.edtWorkedDays.getText().toString().trim().length() == 0 ? 0 : Integer.parseInt(newEntryBinding.edtWorkedDays.getText().toString().trim()));

            wagesBean.setNumber(Float.parseFloat(newEntryBinding.number.getText().toString().trim()));
            wagesBean.setUnitRate(Float.parseFloat(newEntryBinding.rate.getText().toString().trim()));
            wagesBean.setUnit(selectedUnit);

            if (selectedUnit.equals(getString(R.string.other))) {
                wagesBean.setOtherUnit(newEntryBinding.edtOtherUnit.getText().toString().trim());
            }

            // The total is read back from the field that PriceTextWatcher fills; it is not
            // recomputed here.
            wagesBean.setTotalCost(newEntryBinding.edtTotalAmount.getText().toString().trim().length() == 0 ? 0 : Float.parseFloat(newEntryBinding.edtTotalAmount.getText().toString().trim()));
            // The season crop id comes from the app-wide preference helper, not from the fragment
            // arguments.
            wagesBean.setSeasonalCropId(App.getPreferenceHelper().getSeasonalCropId());

            // New and edited beans are both marked as not synced and tagged with a fixed type
            // label for this category.
            wagesBean.setIsSync("false");
            wagesBean.setType("अवजारे");
            presenter.postRentedWeaponEntry(wagesBean, isAdd);
        }
    }

    /**
     * Stops at the first rule broken and shows a single alert, checking required fields, then the
     * Other tool name, then upper limits. Example: a number of 12000 passes the first check but
     * exceeds 9999.99, and the message reports the limit as 10000.
     */
    private boolean isValidInputs() {
        if (newEntryBinding == null)
            return false;

        // Each field is tested for empty text before it is parsed; the || chain short-circuits, so
        // parsing runs only on non-empty text.
        if (TextUtils.isEmpty(selectedWeaponType)
                || newEntryBinding.edtWorkedDays.getText().toString().trim().length() == 0 || Integer.parseInt(newEntryBinding.edtWorkedDays.getText().toString().trim()) == 0
                || newEntryBinding.number.getText().toString().trim().length() == 0 || Float.parseFloat(newEntryBinding.number.getText().toString().trim()) == 0
                || newEntryBinding.rate.getText().toString().trim().length() == 0 || Float.parseFloat(newEntryBinding.rate.getText().toString().trim()) == 0
                || newEntryBinding.edtTotalAmount.getText().toString().trim().length() == 0 || Float.parseFloat(newEntryBinding.edtTotalAmount.getText().toString().trim()) == 0
                || (selectedWeaponType.equals(getString(R.string.other))
                && newEntryBinding.edtOtherWeaponType.getText().toString().trim().length() == 0)
                ) {
            showAlert(getString(R.string.check_fields));
            return false;
        } else if (newEntryBinding.edtWorkedDays.getText().toString().trim().length() > 0 && Integer.parseInt(newEntryBinding.edtWorkedDays.getText().toString().trim()) < 0) {
            showAlert(String.format(getString(R.string.invalid_entry), getString(R.string.worked_days)));
            return false;
        } else if (newEntryBinding.number.getText().toString().trim().length() > 0 && Float.parseFloat(newEntryBinding.number.getText().toString().trim()) > 9999.99) {
            showAlert(String.format(getString(R.string.field_max_validation), getString(R.string.number), "10000"));
            return false;
        } else if (newEntryBinding.rate.getText().toString().trim().length() > 0 && Float.parseFloat(newEntryBinding.rate.getText().toString().trim()) > 9999.99) {
            showAlert(String.format(getString(R.string.field_max_validation), getString(R.string.rate), "10000"));
            return false;
        }

        return true;
    }

    @Override
    public void attachListeners() {
        if (newEntryBinding != null) {
            // Each field gets its own watcher instance so that it can later be removed by
            // reference.
            fromDateWatcher = new DateTextWatcher();
            toDateWatcher = new DateTextWatcher();
            newEntryBinding.edtFrom.addTextChangedListener(fromDateWatcher);
            newEntryBinding.edtTo.addTextChangedListener(toDateWatcher);

            // 5 and 2 go to WatchText as the digit limits before and after the decimal point, and
            // the same class also recomputes the total.
            numberWatcher = new PriceTextWatcher(newEntryBinding.number, 5, 2);
            rateWatcher = new PriceTextWatcher(newEntryBinding.rate, 5, 2);
            newEntryBinding.number.addTextChangedListener(numberWatcher);
            newEntryBinding.rate.addTextChangedListener(rateWatcher);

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
            // Removal needs the exact watcher objects that attachListeners added, which is why
            // they are kept in fields.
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
        // Once the binding is null, every later callback in this class returns early at its null
        // check.
        newEntryBinding = null;
        super.releaseMemory();
    }

    /**
     * Attached to both date fields, so a change to either one recomputes worked days from both
     * dates.
     */
    private class DateTextWatcher implements TextWatcher {

        public void beforeTextChanged(CharSequence s, int start,
                                      int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start,
                                  int before, int count) {

        }

        public void afterTextChanged(Editable s) {
            if (newEntryBinding == null)
                return;
            String fromDate = newEntryBinding.edtFrom.getText().toString().trim();
            String toDate = newEntryBinding.edtTo.getText().toString().trim();
            if (!TextUtils.isEmpty(fromDate) && !TextUtils.isEmpty(toDate)) {
                // Example: if Utils.getNumberOfDays returns 3 for the two dates, worked days shows
                // 3; any result below 1 shows an alert and sets 0.
                int totalDays = Utils.getNumberOfDays(fromDate, toDate);

                if (totalDays < 1) {
                    showAlert(getString(R.string.to_date_less_then_from_date));
                    newEntryBinding.edtWorkedDays.setText(String.valueOf(0));
                } else
                    newEntryBinding.edtWorkedDays.setText(String.valueOf(totalDays));
            } else {
                // If either date is empty, worked days is reset to 0.
                newEntryBinding.edtWorkedDays.setText(String.valueOf(0));
            }
        }
    }

    /**
     * Attached to both number and rate, so editing either field recomputes the total from both.
     */
    private class PriceTextWatcher extends WatchText {

        PriceTextWatcher(EditText editText, int digitsBeforeDecimalPoint, int digitsAfterDecimalPoint) {
            super(editText, digitsBeforeDecimalPoint, digitsAfterDecimalPoint);
        }

        @Override
        public void afterTextChanged(Editable s) {
            // The superclass handles the edit first, so the values read below already reflect
            // WatchText's processing.
            super.afterTextChanged(s);
            if (newEntryBinding == null)
                return;
            String strNumbers = newEntryBinding.number.getText().toString().trim();
            String strRates = newEntryBinding.rate.getText().toString().trim();
            float totalAmount = 0;
            // The product is taken only when both fields hold positive numbers; otherwise the
            // total shows a rounded 0. Example: number 2.5 and rate 40 give 100.0 before
            // Utils.round.
            if (!TextUtils.isEmpty(strNumbers) && Float.parseFloat(strNumbers) > 0 && !TextUtils.isEmpty(strRates) && Float.parseFloat(strRates) > 0) {
                totalAmount = Float.parseFloat(strNumbers) * Float.parseFloat(strRates);
            }
            newEntryBinding.edtTotalAmount.setText(String.valueOf(Utils.round(totalAmount)));
        }
    }

    @Override
    public void updateUI() {

    }

    @Override
    public void showAlert(String message) {
        // The message appears as a snackbar on the activity's content view, and nothing is shown
        // once the fragment has no activity.
        if (getActivity() != null)
            Utils.snackBarToShowMsg(getActivity().getWindow().getDecorView().findViewById(android.R.id.content), message, 0);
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
        // Listeners and the binding are cleared before leaving, so no watcher or click handler
        // fires against a released view.
        clearData();
        if (getActivity() != null && getActivity().getSupportFragmentManager() != null)
            getActivity().onBackPressed();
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
        // With these set to null, a later attachListeners call without a fresh initialize would
        // wire null listeners.
        onClickListener = null;
        onItemSelectedListener = null;
        newEntryBinding = null;
    }
}
