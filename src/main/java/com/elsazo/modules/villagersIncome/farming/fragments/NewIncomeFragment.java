/*
 * Runs a form that records one crop-sale income entry, either new or, when a WagesBean arrives
 * under "data", an edit of that entry. onViewCreated reads the arguments into wagesBean, isAdd and
 * the crop names, then fills the commodity-type and unit spinners, preselecting stored values in
 * edit mode. Spinner picks set selectedCommodityType and selectedUnit, and the commodity pick
 * decides which crop-name field is shown and filled. Text watchers on number and rate keep the
 * total at number times rate. Submit validates the fields, builds a fresh WagesBean and hands it
 * to the DailyTransactionsPresenter, which is given this fragment as its listener.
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
import com.elsazo.databinding.FragmentNewIncomeBinding;
import com.elsazo.fragment.BaseFragment;
import com.elsazo.listeners.FormCommonActivityListener;
import com.elsazo.modules.villagersIncome.farming.models.WagesBean;
import com.elsazo.modules.villagersIncome.farming.presenters.DailyTransactionsPresenter;
import com.elsazo.utils.Utils;
import com.elsazo.utils.WatchText;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class NewIncomeFragment extends BaseFragment implements FormCommonActivityListener {
    public static final String TAG = "AccountHolderTransactionsFragment";
    private FragmentNewIncomeBinding incomeBinding;
    /**
     * Entry being edited, read from the "data" argument; null in add mode, and the source of the
     * id and of the values restored by setData.
     */
    private WagesBean wagesBean;
    private String selectedUnit;
    private String selectedCommodityType;
    /**
     * True when the arguments carry no bean under "data"; newInstance always supplies a Bundle, so
     * a fresh instance ends up in add mode.
     */
    private boolean isAdd;
    private DailyTransactionsPresenter presenter;
    /**
     * One listener serves both spinners and tells them apart by view id; it is built in
     * initialize, so initialize must run before attachListeners or null gets attached.
     */
    private AdapterView.OnItemSelectedListener onItemSelectedListener;
    private View.OnClickListener onClickListener = null;
    /**
     * Full season label from the arguments; setInputField cuts the main crop name out of it.
     */
    private String seasonCropName;
    private String interCropName;
    private PriceTextWatcher numberWatcher;
    private PriceTextWatcher rateWatcher;

    public static NewIncomeFragment newInstance() {
        Bundle args = new Bundle();
        NewIncomeFragment fragment = new NewIncomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        actionBarTitle = App.getInstance().getString(R.string.new_income);
        presenter = new DailyTransactionsPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        incomeBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_new_income, container, false);
        setViewDataBinding(incomeBinding);
        return incomeBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            wagesBean = (WagesBean) bundle.getSerializable("data");
            // A bundle with no "data" entry yields null here and so add mode.
            isAdd = wagesBean == null;
        }
        if (incomeBinding != null) {
            Utils.setupUI(incomeBinding.layoutMain, getActivity());
            if (bundle != null) {
                seasonCropName = bundle.getString("seasonCropName");
                interCropName = bundle.getString("interCrop");
                incomeBinding.seasonCropName.setText(seasonCropName);
            }
        }
        setCommodityTypes();
        setUnit();
    }

    private void setCommodityTypes() {
        // Position 0 is treated as "nothing chosen" by the selection listener; positions 1 to 4
        // map to main crop, inter crop, leftover crop and other in setInputField.
        List<String> commodityTypes = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.commodity_types)));
        if (incomeBinding != null && getActivity() != null) {
            ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, commodityTypes);
            arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            incomeBinding.commodityTypes.setAdapter(arrayAdapter);
            // Only in edit mode is the stored commodity type looked up; a value not in the array
            // gives -1 and leaves the spinner at its default.
            if (!isAdd && wagesBean != null) {
                if (!TextUtils.isEmpty(wagesBean.getCommodityType())) {
                    // indexOf needs an exact, case-sensitive match with the resource string.
                    int position = commodityTypes.indexOf(wagesBean.getCommodityType());
                    if (position != -1)
                        incomeBinding.commodityTypes.setSelection(position);
                }
            }
        }
    }

    private void setUnit() {
        // The unit list is filled the same way as the commodity list, with the stored unit
        // preselected only on an exact match.
        List<String> units = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.new_income_unit)));
        if (incomeBinding != null && getActivity() != null) {
            ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, units);
            arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            incomeBinding.unit.setAdapter(arrayAdapter);
            if (!isAdd && wagesBean != null) {
                if (!TextUtils.isEmpty(wagesBean.getUnit())) {
                    int position = units.indexOf(wagesBean.getUnit());
                    if (position != -1)
                        incomeBinding.unit.setSelection(position);
                }
            }
        }
    }

    /**
     * Fills the form from the stored bean in edit mode; dates are turned from the stored format
     * into the app's display format, the reverse of the conversion in saveToDB.
     */
    private void setData() {
        if (incomeBinding != null) {
            incomeBinding.edtCurrentDate.setText(Utils.changeDateInAppFormat(wagesBean.getSubmissionDate()));
            incomeBinding.edtIncomeDate.setText(Utils.changeDateInAppFormat(wagesBean.getSaleDate()));
            incomeBinding.edtLeftoverCropName.setText(wagesBean.getName());
            incomeBinding.edtPlaceOfSale.setText(wagesBean.getSalePlace());
            incomeBinding.edtNumber.setText(String.valueOf(wagesBean.getGoodsSold()));
            // The free-text unit is restored only when the stored unit is the "other" entry, since
            // that field is only shown for it.
            if (!TextUtils.isEmpty(wagesBean.getUnit()) && wagesBean.getUnit().equals(getString(R.string.other))) {
                incomeBinding.edtOtherUnit.setText(wagesBean.getOtherUnit());
            }
            incomeBinding.edtRate.setText(String.valueOf(wagesBean.getUnitRate()));
            // Written last, so the stored total replaces the value the watcher computed while
            // number and rate were being filled in.
            incomeBinding.edtTotalAmount.setText(String.valueOf(wagesBean.getTotalCost()));
        }
    }

    @Override
    public void initialize() {
        super.initialize();
        if (incomeBinding == null) {
            return;
        }
        // Defaults the submission date to today; in edit mode setData later writes the stored
        // submission date over it.
        incomeBinding.edtCurrentDate.setText(Utils.setCurrentDate());

        onItemSelectedListener = new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (parent.getId() == incomeBinding.unit.getId()) {
                    // Position 0 becomes "", which isValidInputs and saveToDB treat as no
                    // selection.
                    if (position != 0) {
                        selectedUnit = incomeBinding.unit.getSelectedItem().toString();
                    } else {
                        selectedUnit = "";
                    }
                    // Any unit other than the "other" entry, including the empty placeholder,
                    // hides the free-text unit field.
                    if (selectedUnit.equals(getString(R.string.other))) {
                        incomeBinding.otherUnit.setVisibility(View.VISIBLE);
                    } else {
                        incomeBinding.otherUnit.setVisibility(View.GONE);
                    }
                } else if (parent.getId() == incomeBinding.commodityTypes.getId()) {
                    if (position != 0) {
                        selectedCommodityType = incomeBinding.commodityTypes.getSelectedItem().toString();
                    } else {
                        selectedCommodityType = "";
                    }
                    // The crop-name field follows the commodity position, e.g. choosing position 2
                    // fills in the inter-crop name.
                    setInputField(position);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        };

        onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    // Tapping the income-date field passes it to Utils.setDate to set its value.
                    case R.id.edt_income_date:
                        Utils.setDate(getActivity(), incomeBinding.edtIncomeDate, "");
                        break;
                    case R.id.btn_submit:
                        saveToDB();
                        break;
                }
            }
        };
    }

    /**
     * Resets the crop-name views for the chosen commodity position; the two visibility calls come
     * first so that leaving the inter-crop case hides its warning again.
     */
    private void setInputField(int position) {
        if (incomeBinding != null) {
            incomeBinding.leftoverCropName.setVisibility(View.VISIBLE);
            incomeBinding.noInterCrops.setVisibility(View.GONE);
            switch (position) {
                // Main crop: the name is taken from the season label and locked against editing.
                case 1:
                    incomeBinding.leftoverCropName.setHint(getString(R.string.main_crop));
                    incomeBinding.edtLeftoverCropName.setEnabled(false);
                    // Crop name follows ": " and ends before an optional "-"
                    String name = seasonCropName.substring(seasonCropName.indexOf(":") + 2);
                    // For "Kharif: Wheat - Irrigated" the first cut gives "Wheat - Irrigated",
                    // cutting before the first "-" leaves "Wheat ", and trim gives "Wheat".
                    if (name.contains("-")) {
                        name = name.substring(0, name.indexOf("-"));
                    }
                    incomeBinding.edtLeftoverCropName.setText(name.trim());
                    break;
                // Inter crop: the name is fixed to interCropName, and if that is the "not
                // available" text a warning is shown; isValidInputs then refuses to save.
                case 2:
                    incomeBinding.leftoverCropName.setHint(getString(R.string.internal_crop));
                    incomeBinding.edtLeftoverCropName.setEnabled(false);
                    incomeBinding.edtLeftoverCropName.setText(interCropName);
                    if (interCropName.equals(getString(R.string.not_available))) {
                        incomeBinding.noInterCrops.setVisibility(View.VISIBLE);
                    }
                    break;
                // Leftover crop: the name is editable; in edit mode the stored name comes back
                // only if the stored type matches the current pick, so a name typed for another
                // type does not carry over.
                case 3:
                    incomeBinding.leftoverCropName.setHint(getString(R.string.leftover_crop_name));
                    incomeBinding.edtLeftoverCropName.setEnabled(true);
                    if (isAdd) {
                        incomeBinding.edtLeftoverCropName.setText("");
                    } else if (wagesBean.getCommodityType().equalsIgnoreCase(selectedCommodityType)) {
                        incomeBinding.edtLeftoverCropName.setText(wagesBean.getName());
                    } else {
                        incomeBinding.edtLeftoverCropName.setText("");
                    }
                    break;
                // "Other" works the same way as the leftover case, differing only in the hint.
                case 4:
                    incomeBinding.leftoverCropName.setHint(getString(R.string.other));
                    incomeBinding.edtLeftoverCropName.setEnabled(true);
                    if (isAdd) {
                        incomeBinding.edtLeftoverCropName.setText("");
                    } else if (wagesBean.getCommodityType().equalsIgnoreCase(selectedCommodityType)) {
                        incomeBinding.edtLeftoverCropName.setText(wagesBean.getName());
                    } else {
                        incomeBinding.edtLeftoverCropName.setText("");
                    }
                    break;
                // Position 0 or any position past 4 hides the crop-name field.
                default:
                    incomeBinding.leftoverCropName.setVisibility(View.GONE);
                    break;
            }
        }
    }

    private void saveToDB() {
        if (incomeBinding == null) {
            return;
        }
        if (isValidInputs()) {
            // A fresh bean is built each time, so a field not set below, such as otherUnit for a
            // normal unit, stays at its default rather than keeping the edited entry's value.
            WagesBean wagesBean = new WagesBean();
            if (isAdd) {
                // A new entry takes the presenter's current counter as its id and advances it,
                // e.g. counter 7 gives id "7" and leaves 8 for the next entry.
                wagesBean.setId(presenter.getDailyTransactionsId() + "");
                presenter.setDailyTransactionsId(presenter.getDailyTransactionsId() + 1);
            } else
                wagesBean.setId(this.wagesBean.getId());
            // Dates go back from display format to storage format, the reverse of setData.
            wagesBean.setSubmissionDate(Utils.changeDateInSFFormat(incomeBinding.edtCurrentDate.getText().toString()));
            wagesBean.setSaleDate(Utils.changeDateInSFFormat(incomeBinding.edtIncomeDate.getText().toString()));
            wagesBean.setCommodityType(selectedCommodityType);
            wagesBean.setName(incomeBinding.edtLeftoverCropName.getText().toString());
            wagesBean.setSalePlace(incomeBinding.edtPlaceOfSale.getText().toString().trim());
            wagesBean.setGoodsSold(Float.parseFloat(incomeBinding.edtNumber.getText().toString().trim()));
            // Unit fields are written only when a real unit was chosen, and the free-text unit
            // only for the "other" entry.
            if (!TextUtils.isEmpty(selectedUnit)) {
                wagesBean.setUnit(selectedUnit);
                if (selectedUnit.equals(getString(R.string.other)))
                    wagesBean.setOtherUnit(incomeBinding.edtOtherUnit.getText().toString().trim());
            }
            wagesBean.setUnitRate(Float.parseFloat(incomeBinding.edtRate.getText().toString().trim()));
            // The total is read from the field the watcher keeps up to date, not recomputed here.
            wagesBean.setTotalCost(Float.parseFloat(incomeBinding.edtTotalAmount.getText().toString().trim()));
            wagesBean.setSeasonalCropId(App.getPreferenceHelper().getSeasonalCropId());
            // Marked unsynced and typed "income" on every save, whether new or edited.
            wagesBean.setIsSync("false");
            wagesBean.setType("income");
            presenter.postIncomeEntry(wagesBean, isAdd);
        }
    }

    /**
     * Checks the form in a fixed order and stops at the first failure with a message; because ||
     * stops early, each parseFloat runs only after its field was found non-empty.
     */
    private boolean isValidInputs() {
        if (incomeBinding == null) {
            return false;
        }
        if (TextUtils.isEmpty(incomeBinding.edtIncomeDate.getText())
                || TextUtils.isEmpty(selectedCommodityType)
                || incomeBinding.edtLeftoverCropName.getText().toString().trim().length() == 0
                || incomeBinding.edtPlaceOfSale.getText().toString().trim().length() == 0
                || incomeBinding.edtNumber.getText().toString().trim().length() == 0
                || (Float.parseFloat(incomeBinding.edtNumber.getText().toString().trim()) == 0.0f)
                || (selectedUnit.equals(getString(R.string.other)) && incomeBinding.edtOtherUnit.getText().toString().trim().length() == 0)
                || incomeBinding.edtRate.getText().toString().trim().length() == 0
                || (Float.parseFloat(incomeBinding.edtRate.getText().toString().trim()) == 0.0f)
        ) {
            showAlert(getString(R.string.check_fields));
            return false;
        }
        // Number is capped at 10000, e.g. 10000 passes and 10000.5 is rejected with a message
        // naming the field and the limit.
        if (incomeBinding.edtNumber.getText().toString().trim().length() > 0 && Float.parseFloat(incomeBinding.edtNumber.getText().toString().trim()) > 10000) {
            showAlert(String.format(getString(R.string.field_max_validation_label), getString(R.string.number), "10000"));
            return false;
        }
        // Rate is capped at 200000 in the same way.
        if (incomeBinding.edtRate.getText().toString().trim().length() > 0 && Float.parseFloat(incomeBinding.edtRate.getText().toString().trim()) > 200000) {
            showAlert(String.format(getString(R.string.field_max_validation_label), getString(R.string.rate), "200000"));
            return false;
        }
        List<String> commodityTypes = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.commodity_types)));
        // Index 2 is the inter-crop entry, the same position setInputField's case 2 handles;
        // saving is refused when no inter crop is available.
        if (selectedCommodityType.equals(commodityTypes.get(2))) {
            if (interCropName.equals(getString(R.string.not_available))) {
                showAlert(getString(R.string.no_inter_crops));
                return false;
            }
        }
        return true;
    }

    @Override
    public void attachListeners() {
        if (incomeBinding != null) {
            // Each field gets its own watcher stored in a field, so detachListeners can remove the
            // same instances; a change in either field recomputes the total.
            numberWatcher = new PriceTextWatcher(incomeBinding.edtNumber, 5, 2);
            incomeBinding.edtNumber.addTextChangedListener(numberWatcher);
            rateWatcher = new PriceTextWatcher(incomeBinding.edtRate, 6, 2);
            incomeBinding.edtRate.addTextChangedListener(rateWatcher);
            incomeBinding.edtIncomeDate.setOnClickListener(onClickListener);
            incomeBinding.commodityTypes.setOnItemSelectedListener(onItemSelectedListener);
            incomeBinding.unit.setOnItemSelectedListener(onItemSelectedListener);
            incomeBinding.btnSubmit.setOnClickListener(onClickListener);
            // setData runs after the watchers are attached, so filling number and rate drives the
            // total calculation before setData writes the stored total.
            if (!isAdd) {
                setData();
            }
        }
    }

    @Override
    public void detachListeners() {
        if (incomeBinding != null) {
            incomeBinding.edtNumber.removeTextChangedListener(numberWatcher);
            incomeBinding.edtRate.removeTextChangedListener(rateWatcher);

            // Passing null clears the click and selection listeners on the views.
            incomeBinding.edtIncomeDate.setOnClickListener(null);
            incomeBinding.unit.setOnItemSelectedListener(null);
            incomeBinding.commodityTypes.setOnItemSelectedListener(null);
            incomeBinding.btnSubmit.setOnClickListener(null);
        }
    }

    @Override
    protected void releaseMemory() {
        // Dropping the binding makes the later callbacks, including the text watcher, return early
        // instead of touching views.
        incomeBinding = null;
        super.releaseMemory();
    }

    @Override
    public void showAlert(String msg) {
        // Messages go to a snackbar on the activity's content view; nothing is shown once the
        // fragment is detached.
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

    @Override
    public void closeCurrentActivity() {
        // Listeners are cleared before going back, so no view events reach this form while it
        // closes.
        clearData();
        if (getActivity() != null && getActivity().getSupportFragmentManager() != null) {
            getActivity().onBackPressed();
        }
    }

    @Override
    public void clearData() {
        // detachListeners already removes the watchers; they are removed again here, then the
        // listener fields are nulled so any later attachListeners would attach nothing.
        detachListeners();
        if (incomeBinding != null) {
            incomeBinding.edtNumber.removeTextChangedListener(numberWatcher);
            incomeBinding.edtRate.removeTextChangedListener(rateWatcher);
        }
        onClickListener = null;
        onItemSelectedListener = null;
    }

    @Override
    public void updateUI() {

    }

    /**
     * Adds a total update to WatchText's handling; the same class is used for both the number and
     * rate fields, whichever one changed.
     */
    private class PriceTextWatcher extends WatchText {

        PriceTextWatcher(EditText editText, int max, int precision) {
            super(editText, max, precision);
        }

        @Override
        public void afterTextChanged(Editable watchedText) {
            super.afterTextChanged(watchedText);
            if (incomeBinding == null) {
                return;
            }
            float number = 0.0f, rate = 0.0f, total;
            String numberStr = incomeBinding.edtNumber.getText().toString().trim();
            String rateStr = incomeBinding.edtRate.getText().toString().trim();
            // Both fields must be non-empty and positive, otherwise the total is 0; e.g. number
            // 2.5 and rate 40 give 100, which passes through Utils.round before display.
            if (!TextUtils.isEmpty(numberStr) && Float.parseFloat(numberStr) > 0 && !TextUtils.isEmpty(rateStr) && Float.parseFloat(rateStr) > 0) {
                number = Float.parseFloat(numberStr);
                rate = Float.parseFloat(rateStr);
            }
            total = number * rate;
            incomeBinding.edtTotalAmount.setText(String.valueOf(Utils.round(total)));
        }

    }

}
