/*
 * Form fragment that records one input purchase for the current farming business, either as a new
 * entry or as an edit of an existing one. onViewCreated reads the parent business type from the
 * local database using the business id held in preferences, reads the optional "data" argument to
 * choose add or edit mode, and then fills the purchased-thing and unit spinners. initialize
 * creates the shared click and selection listeners, and attachListeners registers them, so
 * initialize has to run first or null listeners get registered. The selection listener keeps the
 * three selected* fields current and shows the matching "other" text boxes. Submit validates the
 * fields, builds a FarmingBusiness and hands it to the presenter.
 */
package com.elsazo.modules.villagersIncome.farmingBusiness.fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.elsazo.App;
import com.elsazo.R;
import com.elsazo.databinding.FragmentPurchasedMaterialNewEntryBinding;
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
import java.util.List;

public class NewFarmingBusinessInputFragment extends BaseFragment implements FormCommonActivityListener {

    public static final String TAG = "NewFarmingBusinessInputFragment";
    private FragmentPurchasedMaterialNewEntryBinding newEntryBinding;
    private View.OnClickListener onClickListener = null;
    private AdapterView.OnItemSelectedListener onItemSelectedListener;

    /**
     * Parsed once, when the fragment object is created, from the JSON string that Utils supplies;
     * setPurchaseThingSpinner reads its business types and their input names.
     */
    private BusinessInfo businessInfo = new Gson().fromJson(Utils.getBusinessInfoJsonString(), new TypeToken<BusinessInfo>() {
    }.getType());
    /**
     * The three selected* fields stay null until the spinner listener first fires for that
     * spinner; after that they hold "" when the placeholder at position 0 is picked, otherwise the
     * chosen item text.
     */
    private String selectedPurchaseThing;
    private String selectedUnit;
    private FarmingBusiness farmingBusinessBean;
    private FarmingBusinessPresenter presenter;
    /**
     * True when the arguments hold no "data" bean. It stays false if the fragment has no arguments
     * Bundle at all.
     */
    private boolean isAdd;
    private String parentBusinessName;
    private String selectedOrganicManure;
    private WatchText numberWatcher;
    private WatchText totalPriceWatcher;

    public NewFarmingBusinessInputFragment() {
    }

    /**
     * Sets an empty Bundle, so onViewCreated finds arguments without "data" and the fragment opens
     * in add mode. Edit callers must put a Serializable FarmingBusiness under "data" themselves.
     */
    public static NewFarmingBusinessInputFragment newInstance() {
        Bundle args = new Bundle();
        NewFarmingBusinessInputFragment fragment = new NewFarmingBusinessInputFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        actionBarTitle = App.getInstance().getString(R.string.new_entry);
        // The presenter gets this fragment as its FormCommonActivityListener; saveToDB later uses
        // it for the id counter and for posting the entry.
        presenter = new FarmingBusinessPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false, so the fragment framework adds the root view to the
        // container.
        newEntryBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_purchased_material_new_entry, container, false);
        setViewDataBinding(newEntryBinding);
        return newEntryBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (newEntryBinding != null) {
            Utils.setupUI(newEntryBinding.layoutMain, getActivity());

            newEntryBinding.headerNote.setVisibility(View.GONE);

            newEntryBinding.expenseType.setText(getString(R.string.input));
        }

        // The business type of the first record becomes parentBusinessName. If the list is empty
        // the name stays null, and the purchased-thing spinner then offers only the "select"
        // placeholder.
        ArrayList<FarmingBusiness> farmingBusinessArrayList = App.getDBInstance().getBusinessRecord(App.getPreferenceHelper().getBusinessId());
        if (farmingBusinessArrayList.size() > 0) {
            parentBusinessName = farmingBusinessArrayList.get(0).getBusinessType();
        }
        //to get FarmingBusiness bean
        Bundle bundle = getArguments();
        if (bundle != null) {
            // A missing key gives null here, which switches the form into add mode.
            farmingBusinessBean = (FarmingBusiness) bundle.getSerializable("data");
            isAdd = farmingBusinessBean == null;

        }

        // Both spinners are built after isAdd and the bean are known, because edit mode preselects
        // the stored values while the adapters are being set.
        setPurchaseThingSpinner();

        setUnit();
    }

    private void setPurchaseThingSpinner() {
        List<String> purchaseThingList = new ArrayList<>();
        purchaseThingList.add(getString(R.string.select));
        // Every business type whose name equals the parent type adds its input names in order. For
        // example, a matching type with inputs A and B gives the list [select, A, B].
        for (BusinessTypes businessTypes : businessInfo.getData()) {
            if (businessTypes.getBusinessType().equals(parentBusinessName)) {
                for (BusinessTransactions businessInputs : businessTypes.getBusinessInput()) {
                    purchaseThingList.add(businessInputs.getInputName());
                }
            }
        }
        if (newEntryBinding != null && getActivity() != null) {
            ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(getActivity(),
                    android.R.layout.simple_spinner_item, purchaseThingList);
            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            newEntryBinding.purchasedThing.setAdapter(dataAdapter);

            // set data in spinner
            if (!isAdd && farmingBusinessBean != null) {
                // The placeholder sits at index 0, so a stored input found in the list always
                // lands at index 1 or higher. A value no longer offered gives -1 and leaves the
                // spinner at the placeholder.
                int index = purchaseThingList.indexOf(farmingBusinessBean.getInputPurchaseMatter());
                if (index > -1) {
                    newEntryBinding.purchasedThing.setSelection(index);
                }
            }
        }
    }

    private void setUnit() {
        // The first entry of the resource array acts as the "no choice" item, because the listener
        // treats position 0 as empty.
        List<String> unitList = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.farming_business_input_unit)));

        if (newEntryBinding != null && getActivity() != null) {
            ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(getActivity(),
                    android.R.layout.simple_spinner_item, unitList);
            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            newEntryBinding.unit.setAdapter(dataAdapter);

            // set data in spinner
            if (!isAdd && farmingBusinessBean != null && !TextUtils.isEmpty(farmingBusinessBean.getUnit())) {
                int index = unitList.indexOf(farmingBusinessBean.getUnit());
                if (index > -1) {
                    newEntryBinding.unit.setSelection(index);
                }
            }
        }
    }

    /**
     * Built only when organic manure is picked as the purchased thing. Because of this, the
     * adapter is replaced each time that item is selected again.
     */
    private void setOrganicManureSpinner() {
        List<String> organicManureList = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.farming_business_organic_manure)));

        if (newEntryBinding != null && getActivity() != null) {
            ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(getActivity(),
                    android.R.layout.simple_spinner_item, organicManureList);
            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            newEntryBinding.organicManure.setAdapter(dataAdapter);

            // set data in spinner
            if (!isAdd && farmingBusinessBean != null && newEntryBinding.organicManureLayout.getVisibility() == View.VISIBLE) {
                int index = organicManureList.indexOf(farmingBusinessBean.getOrganicManureType());
                if (index > -1) {
                    newEntryBinding.organicManure.setSelection(index);
                }
            }
        }
    }

    /**
     * Fills only the text fields in edit mode; the spinner selections are made when the spinners
     * are built. Float values are written with String.valueOf, so a stored number of 3 shows as
     * "3.0".
     */
    private void setData() {
        if (newEntryBinding != null) {
            newEntryBinding.edtCurrentDate.setText(Utils.changeDateInAppFormat(farmingBusinessBean.getSubmissionDate()));
            newEntryBinding.edtPurchasedDate.setText(Utils.changeDateInAppFormat(farmingBusinessBean.getPurchaseDate()));
            //add other purchased thing text in editText
            if (farmingBusinessBean.getInputPurchaseMatter().equals(getString(R.string.other))) {
                newEntryBinding.edtOtherPurchasedThing.setText(farmingBusinessBean.getOtherInputPurchaseMatter());
            }
            if (!TextUtils.isEmpty(farmingBusinessBean.getOrganicManureType()) && farmingBusinessBean.getOrganicManureType().equals(getString(R.string.other))) {
                newEntryBinding.edtOtherOrganicManure.setText(farmingBusinessBean.getOtherOrganicManureType());
            }
            newEntryBinding.number.setText(String.valueOf(farmingBusinessBean.getNumber()));
            if (getString(R.string.other).equals(farmingBusinessBean.getUnit())) {
                newEntryBinding.edtOtherUnit.setText(farmingBusinessBean.getOtherUnit());
            }
            newEntryBinding.edtTotalPrice.setText(String.valueOf(farmingBusinessBean.getTotalCost()));
        }
    }

    @Override
    public void initialize() {
        super.initialize();
        if (newEntryBinding == null) {
            return;
        }
        if (isAdd) {
            // Only new entries get today's date; an edit keeps the submission date that setData
            // restores.
            newEntryBinding.edtCurrentDate.setText(Utils.setCurrentDate());
        }
        // One listener serves all three spinners, and the view id decides which one fired.
        onItemSelectedListener = new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                if (adapterView.getId() == newEntryBinding.purchasedThing.getId()) {
                    // Position 0 is the "select" placeholder, and choosing it stores "" so that
                    // validation treats it as no choice.
                    if (position != 0) {
                        selectedPurchaseThing = newEntryBinding.purchasedThing.getSelectedItem().toString();
                    } else
                        selectedPurchaseThing = "";

                    if (selectedPurchaseThing.equals(getString(R.string.other))) {
                        newEntryBinding.otherPurchasedThing.setVisibility(View.VISIBLE);
                    } else
                        newEntryBinding.otherPurchasedThing.setVisibility(View.GONE);

                    // Picking organic manure shows the manure section and rebuilds its spinner.
                    // Any other item hides the section but keeps the last selectedOrganicManure
                    // value.
                    if (selectedPurchaseThing.equals(getString(R.string.organic_manure))) {
                        newEntryBinding.organicManureLayout.setVisibility(View.VISIBLE);
                        setOrganicManureSpinner();
                    } else
                        newEntryBinding.organicManureLayout.setVisibility(View.GONE);

                } else if (adapterView.getId() == newEntryBinding.unit.getId()) {
                    if (position != 0) {
                        selectedUnit = newEntryBinding.unit.getSelectedItem().toString();
                    } else
                        selectedUnit = "";

                    if (selectedUnit.equals(getString(R.string.other))) {
                        newEntryBinding.otherUnit.setVisibility(View.VISIBLE);
                    } else
                        newEntryBinding.otherUnit.setVisibility(View.GONE);

                } else if (adapterView.getId() == newEntryBinding.organicManure.getId()) {
                    if (position != 0) {
                        selectedOrganicManure = newEntryBinding.organicManure.getSelectedItem().toString();
                    } else
                        selectedOrganicManure = "";

                    if (selectedOrganicManure.equals(getString(R.string.other))) {
                        newEntryBinding.otherOrganicManure.setVisibility(View.VISIBLE);
                    } else
                        newEntryBinding.otherOrganicManure.setVisibility(View.GONE);

                }
            }


            @Override
            public void onNothingSelected(AdapterView<?> adapter) {

            }
        };
        onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A single click listener serves the purchase-date field, which opens the date
                // picker, and the submit button.
                switch (v.getId()) {
                    case R.id.edt_purchased_date:
                        Utils.setDate(getActivity(), newEntryBinding.edtPurchasedDate, "farmingBusiness");
                        break;
                    case R.id.btn_submit:
                        saveToDB();
                        break;

                }
            }
        };
    }

    /**
     * Builds a fresh FarmingBusiness from the form. The "other" texts are copied only when the
     * matching choice is "other", and the entry is marked unsynced with a fixed type label.
     */
    private void saveToDB() {
        if (newEntryBinding == null)
            return;
        if (isValidInputs()) {
            FarmingBusiness farmingBusiness = new FarmingBusiness();
            if (isAdd) {
                // New ids come from the presenter's counter, which is then incremented. For
                // example, a counter of 7 gives id "7" and stores 8. Edits reuse the bean's id, so
                // the entry is updated in place.
                farmingBusiness.setId(presenter.getDailyTransactionsId() + "");
                presenter.setDailyTransactionsId(presenter.getDailyTransactionsId() + 1);
            } else
                farmingBusiness.setId(farmingBusinessBean.getId());
            // Dates are shown in the app format and converted to the storage format before saving.
            farmingBusiness.setSubmissionDate(Utils.changeDateInSFFormat(newEntryBinding.edtCurrentDate.getText().toString()));
            farmingBusiness.setPurchaseDate(Utils.changeDateInSFFormat(newEntryBinding.edtPurchasedDate.getText().toString()));
            farmingBusiness.setInputPurchaseMatter(selectedPurchaseThing);
            if (!TextUtils.isEmpty(selectedPurchaseThing) && selectedPurchaseThing.equals(getString(R.string.other))) {
                farmingBusiness.setOtherInputPurchaseMatter(newEntryBinding.edtOtherPurchasedThing.getText().toString().trim());
            }
            farmingBusiness.setOrganicManureType(selectedOrganicManure);
            if (!TextUtils.isEmpty(selectedOrganicManure) && selectedOrganicManure.equals(getString(R.string.other))) {
                farmingBusiness.setOtherOrganicManureType(newEntryBinding.edtOtherOrganicManure.getText().toString().trim());
            }
            // Float.parseFloat is reached only after isValidInputs has already parsed this same
            // text, so the value is known to parse to a nonzero number.
            farmingBusiness.setNumber(Float.parseFloat(newEntryBinding.number.getText().toString().trim()));
            farmingBusiness.setUnit(selectedUnit);
            if (!TextUtils.isEmpty(selectedUnit) && selectedUnit.equals(getString(R.string.other))) {
                farmingBusiness.setOtherUnit(newEntryBinding.edtOtherUnit.getText().toString().trim());
            }
            farmingBusiness.setTotalCost(Float.parseFloat(newEntryBinding.edtTotalPrice.getText().toString().trim()));
            farmingBusiness.setParentBusinessId(App.getPreferenceHelper().getBusinessId());
            farmingBusiness.setIsSync("false");
            farmingBusiness.setType("निविष्ठा");
            presenter.postBusinessInputEntry(farmingBusiness, isAdd);
        }
    }

    /**
     * The short-circuit || means each Float.parseFloat runs only after its length check has
     * passed. Zero values fail, so "0" or "0.00" in number or total price raises the check-fields
     * alert.
     */
    private boolean isValidInputs() {
        if (newEntryBinding == null)
            return false;
        if (TextUtils.isEmpty(newEntryBinding.edtPurchasedDate.getText()) ||
                TextUtils.isEmpty(selectedPurchaseThing) ||
                newEntryBinding.number.getText().toString().trim().length() == 0 ||
                Float.parseFloat(newEntryBinding.number.getText().toString().trim()) == 0 ||
                newEntryBinding.edtTotalPrice.getText().toString().trim().length() == 0 ||
                Float.parseFloat(newEntryBinding.edtTotalPrice.getText().toString().trim()) == 0) {
            showAlert(getString(R.string.check_fields));
            return false;
        } else if ((selectedPurchaseThing.equals(getString(R.string.other)) &&
                newEntryBinding.edtOtherPurchasedThing.getText().toString().trim().length() == 0) ||
                (selectedUnit.equals(getString(R.string.other)) &&
                        newEntryBinding.edtOtherUnit.getText().toString().trim().length() == 0)) {
            showAlert(getString(R.string.check_fields));
            return false;
        } else if (newEntryBinding.edtTotalPrice.getText().toString().trim().length() > 0 && Float.parseFloat(newEntryBinding.edtTotalPrice.getText().toString().trim()) > 999999) {
            showAlert(String.format(getString(R.string.field_max_validation_label), getString(R.string.total_amount_rs), "999999"));
            return false;
        } else
            return true;
    }


    @Override
    public void attachListeners() {
        if (newEntryBinding != null) {
            // The watchers are kept in fields so that detachListeners can remove the same
            // instances later.
            numberWatcher = new WatchText(newEntryBinding.number, 8, 2);
            newEntryBinding.number.addTextChangedListener(numberWatcher);
            totalPriceWatcher = new WatchText(newEntryBinding.edtTotalPrice, 6, 2);
            newEntryBinding.edtTotalPrice.addTextChangedListener(totalPriceWatcher);

            newEntryBinding.purchasedThing.setOnItemSelectedListener(onItemSelectedListener);
            newEntryBinding.unit.setOnItemSelectedListener(onItemSelectedListener);
            newEntryBinding.edtPurchasedDate.setOnClickListener(onClickListener);
            newEntryBinding.btnSubmit.setOnClickListener(onClickListener);
            newEntryBinding.organicManure.setOnItemSelectedListener(onItemSelectedListener);
        }
        // In edit mode the stored text values are written back into the fields on every
        // attachListeners call.
        if (!isAdd) {
            setData();
        }
    }

    @Override
    public void detachListeners() {
        // This undoes everything that attachListeners registered, so the views stop calling back
        // into the fragment.
        if (newEntryBinding != null) {
            newEntryBinding.number.removeTextChangedListener(numberWatcher);
            newEntryBinding.edtTotalPrice.removeTextChangedListener(totalPriceWatcher);

            newEntryBinding.purchasedThing.setOnItemSelectedListener(null);
            newEntryBinding.unit.setOnItemSelectedListener(null);
            newEntryBinding.edtPurchasedDate.setOnClickListener(null);
            newEntryBinding.btnSubmit.setOnClickListener(null);
            newEntryBinding.organicManure.setOnItemSelectedListener(null);
        }
    }

    @Override
    protected void releaseMemory() {
        // With the binding cleared, the later lifecycle methods here return early through their
        // null checks.
        newEntryBinding = null;
        super.releaseMemory();
    }

    @Override
    public void updateUI() {
    }

    @Override
    public void showAlert(String alertMsg) {
        if (getActivity() != null) {
            // The message is shown as a snackbar on the activity's content view, and it is skipped
            // once the fragment is detached.
            Utils.snackBarToShowMsg(getActivity().getWindow().getDecorView().findViewById(android.R.id.content), alertMsg, 0);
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
        // clearData runs before the back press, so the form stops reacting before it is popped.
        clearData();
        if (getActivity() != null && getActivity().getSupportFragmentManager() != null) {
            getActivity().onBackPressed();
        }
    }

    @Override
    public void clearData() {
        // Running detachListeners first means the watcher removals below find them already gone.
        // The listeners and the binding are then nulled, so later callbacks find nothing to act
        // on.
        detachListeners();
        if (newEntryBinding != null) {
            newEntryBinding.number.removeTextChangedListener(numberWatcher);
            newEntryBinding.edtTotalPrice.removeTextChangedListener(totalPriceWatcher);
        }
        onClickListener = null;
        onItemSelectedListener = null;
        newEntryBinding = null;
    }
}
