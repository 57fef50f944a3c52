/*
 * Runs a form that records a purchased-material expense for a seasonal crop, either as a new entry
 * or as an edit of a WagesBean passed in the arguments under "data". onViewCreated chooses add or
 * edit mode, fills the two spinners from string arrays and, when editing, restores the stored
 * values into the fields. initialize builds the spinner and click listeners that attachListeners
 * later sets on the views; both listener fields stay null until initialize runs. On submit,
 * isValidInputs checks the fields, and saveToDB builds a fresh WagesBean and hands it to
 * DailyTransactionsPresenter together with the add/edit flag.
 */
package com.elsazo.modules.villagersIncome.farming.fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.elsazo.App;
import com.elsazo.R;
import com.elsazo.databinding.FragmentPurchasedMaterialNewEntryBinding;
import com.elsazo.fragment.BaseFragment;
import com.elsazo.listeners.FormCommonActivityListener;
import com.elsazo.modules.villagersIncome.farming.models.WagesBean;
import com.elsazo.modules.villagersIncome.farming.presenters.DailyTransactionsPresenter;
import com.elsazo.utils.Utils;
import com.elsazo.utils.WatchText;

import java.util.ArrayList;
import java.util.Arrays;

public class NewEntryPurchasedMaterialFragment extends BaseFragment implements FormCommonActivityListener {
    public static final String TAG = "NewEntryPurchasedMaterialFragment";

    /**
     * Created once in onCreate and handed this fragment, so its alert, progress and close methods
     * can act as the presenter's callbacks.
     */
    private DailyTransactionsPresenter presenter;
    private FragmentPurchasedMaterialNewEntryBinding newEntryBinding;
    /**
     * The entry being edited; null in add mode. In edit mode only its id is reused on save,
     * because saveToDB builds a new bean.
     */
    private WagesBean wagesBean;
    /**
     * True when no "data" bean was passed. It drives the current-date prefill, new-id allocation
     * and whether stored values are restored into the spinners and fields.
     */
    private boolean isAdd;
    /**
     * Holds the chosen spinner text, or "" when position 0 is selected. Validation treats "" as
     * nothing chosen.
     */
    private String selectedPurchaseThing;
    private String selectedUnit;
    private AdapterView.OnItemSelectedListener onItemSelectedListener;
    private View.OnClickListener onClickListener = null;

    /**
     * The empty Bundle means getArguments returns a bundle, so a caller can put "data" and
     * "seasonCropName" into it before the fragment is shown.
     */
    public static NewEntryPurchasedMaterialFragment newInstance() {
        Bundle args = new Bundle();

        NewEntryPurchasedMaterialFragment fragment = new NewEntryPurchasedMaterialFragment();
        fragment.setArguments(args);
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
        // attachToRoot is false because the returned root view is attached to the container by the
        // fragment framework.
        newEntryBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_purchased_material_new_entry, container, false);
        setViewDataBinding(newEntryBinding);
        return newEntryBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // An existing entry passed in "data" means the form is in edit mode
            wagesBean = (WagesBean) bundle.getSerializable("data");
            isAdd = wagesBean == null;
        }

        if (newEntryBinding != null) {
            Utils.setupUI(newEntryBinding.layoutMain, getActivity());
            if (bundle != null) {
                String seasonCropName = bundle.getString("seasonCropName");
                newEntryBinding.seasonCropName.setText(seasonCropName);
            }
        }
        // The spinners are filled after isAdd is decided above, since each of them uses that flag
        // to preselect the stored value.
        setPurchaseThingSpinner();
        setUnit();
        if (!isAdd) {
            setData();
        }
    }

    private void setPurchaseThingSpinner() {
        // The resource array is copied into an ArrayList so the stored value can be located with
        // indexOf.
        ArrayList<String> arrayList = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.purchased_things)));

        if (newEntryBinding != null && getActivity() != null) {
            ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, arrayList);

            spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

            newEntryBinding.purchasedThing.setAdapter(spinnerArrayAdapter);

            if (!isAdd && wagesBean != null) {
                // Matching is by exact string. A stored value that is not in the array gives -1,
                // and the spinner is left at position 0.
                int selectedPosition = arrayList.indexOf(wagesBean.getInputPurchaseMatter());
                if (selectedPosition != -1) {
                    newEntryBinding.purchasedThing.setSelection(selectedPosition);
                }
            }
        }
    }

    private void setUnit() {
        ArrayList<String> arrayList = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.purchased_things_unit)));

        if (newEntryBinding != null && getActivity() != null) {
            ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, arrayList);

            spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

            newEntryBinding.unit.setAdapter(spinnerArrayAdapter);

            if (!isAdd && wagesBean != null) {
                int selectedPosition = arrayList.indexOf(wagesBean.getUnit());
                if (selectedPosition != -1) {
                    newEntryBinding.unit.setSelection(selectedPosition);
                }
            }
        }
    }

    private void setData() {
        if (newEntryBinding != null && wagesBean != null) {
            // Both dates are converted from the stored format to the app's display format.
            // saveToDB converts them back with changeDateInSFFormat.
            newEntryBinding.edtCurrentDate.setText(Utils.changeDateInAppFormat(wagesBean.getSubmissionDate()));
            newEntryBinding.edtPurchasedDate.setText(Utils.changeDateInAppFormat(wagesBean.getPurchaseDate()));

            // The free-text field is restored only when the stored choice equals the "other"
            // label. Otherwise that field stays empty.
            if (wagesBean.getInputPurchaseMatter().equals(getString(R.string.other))) {
                newEntryBinding.edtOtherPurchasedThing.setText(wagesBean.getOtherInputPurchaseMatter());
            }

            newEntryBinding.number.setText(String.valueOf(wagesBean.getNumber()));
            // The unit may be empty on a stored entry, so it is checked before comparing it with
            // the "other" label.
            if (!TextUtils.isEmpty(wagesBean.getUnit()) && wagesBean.getUnit().equals(getString(R.string.other))) {
                newEntryBinding.edtOtherUnit.setText(wagesBean.getOtherUnit());
            }
            newEntryBinding.edtTotalPrice.setText(String.valueOf(wagesBean.getTotalCost()));
        }
    }

    @Override
    public void initialize() {
        super.initialize();

        if (newEntryBinding == null) {
            return;
        }

        // Only new entries get today's date. In edit mode setData has already written the stored
        // submission date.
        if (isAdd) {
            newEntryBinding.edtCurrentDate.setText(Utils.setCurrentDate());
        }

        onItemSelectedListener = new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                int viewId = adapterView.getId();

                if (viewId == newEntryBinding.purchasedThing.getId()) {
                    // Position 0 is treated as a placeholder, so choosing it clears the selection.
                    // For example, picking index 0 leaves selectedPurchaseThing as "" and submit
                    // is rejected.
                    if (i != 0) {
                        selectedPurchaseThing = newEntryBinding.purchasedThing.getSelectedItem().toString();
                    } else {
                        selectedPurchaseThing = "";
                    }

                    // The container for the extra text field is shown only while the "other" label
                    // is selected. Its text field is read on save only in that case.
                    if (selectedPurchaseThing.equals(getString(R.string.other))) {
                        newEntryBinding.otherPurchasedThing.setVisibility(View.VISIBLE);
                    } else {
                        newEntryBinding.otherPurchasedThing.setVisibility(View.GONE);
                    }
                } else if (viewId == newEntryBinding.unit.getId()) {
                    if (i != 0) {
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

        // Dispatches on view id. The purchased-date field opens the Utils date picker, which
        // writes into edtPurchasedDate, and the submit button runs saveToDB.
        onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.edt_purchased_date:
                        Utils.setDate(getActivity(), newEntryBinding.edtPurchasedDate, "purchasedMaterial");
                        break;
                    case R.id.btn_submit:
                        saveToDB();
                        break;
                }
            }
        };
    }

    private void saveToDB() {
        if (newEntryBinding == null) {
            return;
        }

        if (isValidInputs()) {
            // This local bean shadows the field, so the original entry is reached through
            // this.wagesBean below.
            WagesBean wagesBean = new WagesBean();
            if (isAdd) {
                // A new id is taken from the presenter's counter, and the counter is then
                // advanced. For example, a counter of 7 gives id "7" and leaves the counter at 8.
                wagesBean.setId(presenter.getDailyTransactionsId() + "");
                presenter.setDailyTransactionsId(presenter.getDailyTransactionsId() + 1);
            } else {
                wagesBean.setId(this.wagesBean.getId());
            }
            wagesBean.setSubmissionDate(Utils.changeDateInSFFormat(newEntryBinding.edtCurrentDate.getText().toString()));
            wagesBean.setPurchaseDate(Utils.changeDateInSFFormat(newEntryBinding.edtPurchasedDate.getText().toString()));
            wagesBean.setInputPurchaseMatter(selectedPurchaseThing);
            if (selectedPurchaseThing.equals(getString(R.string.other))) {
                wagesBean.setOtherInputPurchaseMatter(newEntryBinding.edtOtherPurchasedThing.getText().toString());
            }

            // isValidInputs has already parsed this number and rejected empty or zero values, so
            // this parse sees the same text it approved.
            wagesBean.setNumber(Float.parseFloat(newEntryBinding.number.getText().toString().trim()));
            wagesBean.setUnit(selectedUnit);
            if (selectedUnit.equals(getString(R.string.other))) {
                wagesBean.setOtherUnit(newEntryBinding.edtOtherUnit.getText().toString());
            }
            wagesBean.setTotalCost(Float.parseFloat(newEntryBinding.edtTotalPrice.getText().toString().trim()));
            // The seasonal crop comes from preferences, not from the arguments, so the entry is
            // tied to the crop currently stored there.
            wagesBean.setSeasonalCropId(App.getPreferenceHelper().getSeasonalCropId());
            wagesBean.setIsSync("false");
            wagesBean.setType("साहित्य");
            // The entry is marked with isSync "false" and a fixed type string above, and it is
            // posted along with the same isAdd flag used to choose its id.
            presenter.postPurchasedMaterialsEntry(wagesBean, isAdd);
        }
    }

    /**
     * Checks run in order, and the first failure shows one snackbar and returns false. The number
     * must parse, then required fields must be present and non-zero, then "other" text must be
     * filled, then upper bounds apply. An empty number also fails the first parse, because
     * parseFloat("") throws NumberFormatException.
     */
    private boolean isValidInputs() {
        if (newEntryBinding == null) {
            return false;
        }

        try {
            Float.parseFloat(newEntryBinding.number.getText().toString().trim());
        } catch (NumberFormatException e) {
            showAlert(getString(R.string.check_fields));
            return false;
        }

        // The zero tests compare parsed values, so "0", "0.0" and "00" are all rejected alike.
        if (TextUtils.isEmpty(newEntryBinding.edtPurchasedDate.getText())
                || TextUtils.isEmpty(selectedPurchaseThing)
                || newEntryBinding.number.getText().toString().trim().length() == 0
                || Float.parseFloat(newEntryBinding.number.getText().toString().trim()) == 0
                || newEntryBinding.edtTotalPrice.getText().toString().trim().length() == 0
                || Float.parseFloat(newEntryBinding.edtTotalPrice.getText().toString().trim()) == 0) {
            showAlert(getString(R.string.check_fields));
            return false;
        } else if ((selectedPurchaseThing.equals(getString(R.string.other)) && newEntryBinding.edtOtherPurchasedThing.getText().toString().trim().length() == 0)
                || (selectedUnit.equals(getString(R.string.other)) && newEntryBinding.edtOtherUnit.getText().toString().trim().length() == 0)) {
            showAlert(getString(R.string.check_fields));
            return false;
        } else if (newEntryBinding.number.getText().toString().trim().length() > 0 && Float.parseFloat(newEntryBinding.number.getText().toString().trim()) > 10000) {
            showAlert(String.format(getString(R.string.field_max_validation_label), getString(R.string.number), "10000"));
            return false;
        } else if (newEntryBinding.edtTotalPrice.getText().toString().trim().length() > 0 && Float.parseFloat(newEntryBinding.edtTotalPrice.getText().toString().trim()) > 999999) {
            showAlert(String.format(getString(R.string.field_max_validation_label), getString(R.string.total_amount_rs), "999999"));
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void updateUI() {

    }

    @Override
    public void attachListeners() {
        // The listeners set here are the ones built in initialize. detachListeners below removes
        // the spinner and click listeners but not the text watcher.
        if (newEntryBinding != null) {
            newEntryBinding.edtTotalPrice.addTextChangedListener(new WatchText(newEntryBinding.edtTotalPrice, 6, 2));
            newEntryBinding.purchasedThing.setOnItemSelectedListener(onItemSelectedListener);
            newEntryBinding.unit.setOnItemSelectedListener(onItemSelectedListener);
            newEntryBinding.edtPurchasedDate.setOnClickListener(onClickListener);
            newEntryBinding.btnSubmit.setOnClickListener(onClickListener);
        }
    }

    @Override
    public void detachListeners() {
        if (newEntryBinding != null) {
            newEntryBinding.purchasedThing.setOnItemSelectedListener(null);
            newEntryBinding.unit.setOnItemSelectedListener(null);
            newEntryBinding.edtPurchasedDate.setOnClickListener(null);
            newEntryBinding.btnSubmit.setOnClickListener(null);
        }
    }

    @Override
    protected void releaseMemory() {
        // The binding is dropped before the base release, and each method that touches the views
        // checks it for null first.
        newEntryBinding = null;
        super.releaseMemory();
    }

    @Override
    public void showAlert(String message) {
        if (getActivity() != null) {
            // The snackbar is anchored on the activity's content view rather than the fragment's
            // own view, so it still shows after the binding is cleared.
            Utils.snackBarToShowMsg(getActivity().getWindow().getDecorView().findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG);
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
        // Unlike displayProgressDialog, this does not need an activity, so it runs even after the
        // fragment is detached.
        Utils.removeSimpleProgressDialog();
    }

    @Override
    public void closeCurrentActivity() {
        // Listeners and the binding are cleared before leaving, so no callback can reach the form
        // after the back navigation.
        clearData();
        if (getActivity() != null && getActivity().getSupportFragmentManager() != null) {
            getActivity().onBackPressed();
        }
    }

    @Override
    public void clearData() {
        detachListeners();
        onClickListener = null;
        onItemSelectedListener = null;
        // After this the null guards make later lifecycle or presenter calls return without
        // touching any views.
        newEntryBinding = null;
    }
}
