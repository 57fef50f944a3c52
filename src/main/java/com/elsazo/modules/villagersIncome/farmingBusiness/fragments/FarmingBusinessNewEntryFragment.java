/*
 * Shows a form for adding or editing one farming business record, which is then handed to
 * FarmingBusinessPresenter. The constructor parses the business-type catalogue from JSON, and
 * onViewCreated reads the arguments and fills the business-type spinner. A "data" record in the
 * arguments switches the form to edit mode. The user then adds primary-investment rows; each row's
 * spinner lists the businesses of the chosen type, and the total investment is recomputed from the
 * row prices. On submit, isValidInputs checks the fields and saveToDB builds the record from them.
 * The rows, the row-tag map, selectedBusinessType, businessList and selectedBusiness are shared by
 * all of these steps.
 */
package com.elsazo.modules.villagersIncome.farmingBusiness.fragments;

import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.elsazo.App;
import com.elsazo.R;
import com.elsazo.databinding.FragmentFarmingBusinessNewEntryBinding;
import com.elsazo.fragment.BaseFragment;
import com.elsazo.listeners.FormCommonActivityListener;
import com.elsazo.modules.villagersIncome.farmingBusiness.models.Business;
import com.elsazo.modules.villagersIncome.farmingBusiness.models.BusinessInfo;
import com.elsazo.modules.villagersIncome.farmingBusiness.models.BusinessTypes;
import com.elsazo.modules.villagersIncome.farmingBusiness.models.FarmingBusiness;
import com.elsazo.modules.villagersIncome.farmingBusiness.models.Investments;
import com.elsazo.modules.villagersIncome.farmingBusiness.presenters.FarmingBusinessPresenter;
import com.elsazo.utils.Utils;
import com.elsazo.utils.WatchText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class FarmingBusinessNewEntryFragment extends BaseFragment implements FormCommonActivityListener {
  public static final String TAG = "NewEntryFarmingBusinessFragment";
  private FragmentFarmingBusinessNewEntryBinding newEntryBinding;
  private View.OnClickListener onClickListener = null;
  private AdapterView.OnItemSelectedListener onItemSelectedListener = null;
  private FarmingBusinessPresenter presenter;
  private String selectedBusinessType;
  /**
   * Holds the selected item of each investment row, keyed by that row's tag. A row left on the
   * placeholder is stored as "", which validation rejects.
   */
  private Map<Integer, String> primaryInvestments = new HashMap<>();
  /**
   * Written by whichever row spinner fired last, so it only reflects the most recent row
   * selection.
   */
  private String selectedPrimaryInvestment;
  /**
   * Spinner position of the last accepted business type. -1 means no type has been accepted yet,
   * so the first real selection is taken without a confirmation dialog.
   */
  private int previousSelectedPosition = -1;
  /**
   * Only ever incremented, even when the form is reset, so no two rows in one form share a tag.
   */
  private int nextRowTag = 0;
  /**
   * Set from the most recently selected row. The number and cost watchers only show their limit
   * errors once this is non-null.
   */
  private Business selectedBusiness;
  private String professionalName;
  private String professionalMobile;
  private FarmingBusiness farmingBusiness;
  private boolean isAdd;
  private BusinessInfo businessInfo;
  /**
   * Businesses of the matching type, replaced on each call to setPrimaryInvestmentSpinner.
   * setInvestmentData indexes into it using spinner position minus one.
   */
  private ArrayList<Business> businessList;
  private WatchText totalGrantReceivedWatcher;
  private WatchText totalInvestmentWatcher;

  /**
   * Each instance parses the business-type catalogue once, and every spinner below is built from
   * that parsed data.
   */
  public FarmingBusinessNewEntryFragment() {
    //required public no-arg constructor
    String farmingBusinessInfoJson = Utils.getBusinessInfoJsonString();
    businessInfo = new Gson().fromJson(farmingBusinessInfoJson, new TypeToken<BusinessInfo>() {
    }.getType());
  }

  /**
   * Get a new instance of the fragment
   *
   * @return New fragment instance
   */
  public static FarmingBusinessNewEntryFragment newInstance() {
    // The arguments bundle is always set, even when empty. onViewCreated therefore finds a bundle,
    // sees no "data" record and sets isAdd to true.
    Bundle args = new Bundle();
    FarmingBusinessNewEntryFragment fragment = new FarmingBusinessNewEntryFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Title shown for both add and edit mode, built from two string resources joined by a space.
    actionBarTitle = App.getInstance().getString(R.string.farming_business) + " " + App.getInstance().getString(R.string.new_entry);
    presenter = new FarmingBusinessPresenter(this);
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater,
                           @Nullable ViewGroup container,
                           @Nullable Bundle savedInstanceState) {
    newEntryBinding = DataBindingUtil.inflate(inflater,
        R.layout.fragment_farming_business_new_entry, container, false);
    // Hands the binding to the base fragment before the root view is returned.
    setViewDataBinding(newEntryBinding);
    return newEntryBinding.getRoot();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    if (newEntryBinding != null)
      Utils.setupUI(newEntryBinding.layoutMain, getActivity());

    // In add mode only the professional's name and mobile come in; in edit mode "data" carries the
    // record to edit.
    Bundle bundle = getArguments();
    if (bundle != null) {
      professionalName = bundle.getString("name");
      professionalMobile = bundle.getString("mobile");
      farmingBusiness = (FarmingBusiness) bundle.getSerializable("data");
      // Edit mode is inferred only from the presence of a record, so a null record means add mode.
      isAdd = farmingBusiness == null;
    }
    setBusinessTypeSpinner();
  }

  /**
   * Index 0 is the "select" placeholder, so each catalogue type sits at its list index, which is
   * also its spinner position.
   */
  private void setBusinessTypeSpinner() {
    ArrayList<String> businessTypes = new ArrayList<>();
    businessTypes.add(getString(R.string.select));
    for (BusinessTypes types : businessInfo.getData()) {
      businessTypes.add(types.getBusinessType());
    }
    if (newEntryBinding != null && getActivity() != null) {
      ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(),
          android.R.layout.simple_spinner_item, businessTypes);
      adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
      newEntryBinding.businessType.setAdapter(adapter);
      // In edit mode the spinner is pre-set to the saved type. The list index equals the spinner
      // position because of the placeholder at 0.
      if (!isAdd && farmingBusiness != null) {
        int index = businessTypes.indexOf(farmingBusiness.getBusinessType());
        newEntryBinding.businessType.setSelection(index);
      }
    }
  }

  private void setData() {
    if (newEntryBinding != null && farmingBusiness != null) {
      // The custom type name and its life in years are only stored for the Other type, so they are
      // only restored for it.
      if (farmingBusiness.getBusinessType().equals(getString(R.string.other))) {
        newEntryBinding.edtOtherBusinessType.setText(farmingBusiness.getOtherBusinessType());
        newEntryBinding.edtOtherBusinessLife.setText(String.valueOf(farmingBusiness.getLifeInYears()));
      }
      newEntryBinding.edtBusinessStartDate.setText(Utils.changeDateInAppFormat(farmingBusiness.getBusinessStartDate()));
      // A zero grant is written as "0" rather than "0.0".
      newEntryBinding.edtTotalGrantReceived.setText(farmingBusiness.getTotalGrantsReceived() == 0f ? "0" : String.valueOf(farmingBusiness.getTotalGrantsReceived()));
      newEntryBinding.edtBusinessArea.setText(String.valueOf(farmingBusiness.getBusinessArea()));

      // Each saved investment becomes its own row, in saved order. addPrimaryInvestment receives
      // the model so the row can restore its selection, cost, number and other name.
      ArrayList<Investments> investments = farmingBusiness.getPrimaryInvestment();
      if (!investments.isEmpty()) {
        for (Investments investment : investments) {
          addPrimaryInvestment(investment);
        }
      }
    }
  }

  @Override
  public void initialize() {
    super.initialize();
    if (newEntryBinding == null)
      return;

    onItemSelectedListener = new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> adapterView, View view, int i, long id) {
        // This listener is only attached to the business-type spinner, but the id check keeps it
        // inert if reused on another view.
        if (adapterView.getId() == newEntryBinding.businessType.getId()) {
          // Position 0 is the placeholder and clears the selected type.
          if (i != 0) {
            // The first real selection is accepted without a prompt; in edit mode this covers the
            // saved type set by setBusinessTypeSpinner.
            if (previousSelectedPosition == -1) {
              selectedBusinessType = newEntryBinding.businessType.getSelectedItem().toString();
              previousSelectedPosition = i;
            } else if (isFormEmpty() && previousSelectedPosition != i) {
              // Ask for confirmation before changing the business type
              if (getActivity() != null) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AppCompatAlertDialogStyle);
                builder.setTitle(R.string.niyojan_img_are_you_sure_);
                builder.setMessage(R.string.confirm_change_business_type);
                builder.setPositiveButton(App.getInstance().getString(R.string.niyojan_img_confirm_yes),
                    new DialogInterface.OnClickListener() {
                      public void onClick(DialogInterface dialog, int which) {
                        // The new type is adopted only here, after confirmation. Until then
                        // selectedBusinessType still holds the previous type.
                        selectedBusinessType = newEntryBinding.businessType.getSelectedItem().toString();
                        previousSelectedPosition = newEntryBinding.businessType.getSelectedItemPosition();
                        resetEntireForm();
                      }
                    });
                builder.setNegativeButton(App.getInstance().getString(R.string.niyojan_img_confirm_no),
                    new DialogInterface.OnClickListener() {
                      public void onClick(DialogInterface dialog, int which) {
                        newEntryBinding.businessType.setSelection(previousSelectedPosition);
                        dialog.dismiss();
                      }
                    });
                builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                  @Override
                  public void onCancel(DialogInterface dialog) {
                    if (newEntryBinding != null)
                      newEntryBinding.businessType.setSelection(previousSelectedPosition);
                  }
                });
                builder.show();
              }
            } else {
              // Reached when no dialog is needed, including the reselection made by the no or
              // cancel handlers.
              selectedBusinessType = newEntryBinding.businessType.getSelectedItem().toString();
              previousSelectedPosition = i;
            }

          } else {
            selectedBusinessType = "";
          }
          // Runs right after the branch above. While a dialog is pending, the extra Other fields
          // follow the previously accepted type, not the one just picked.
          if (selectedBusinessType.equals(getString(R.string.other))) {
            newEntryBinding.otherBusinessType.setVisibility(View.VISIBLE);
            newEntryBinding.otherBusinessLife.setVisibility(View.VISIBLE);
          } else {
            newEntryBinding.otherBusinessType.setVisibility(View.GONE);
            newEntryBinding.otherBusinessLife.setVisibility(View.GONE);
          }
        }
      }

      @Override
      public void onNothingSelected(AdapterView<?> adapterView) {
        // Do nothing
      }
    };

    onClickListener = new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        switch (view.getId()) {
          case R.id.new_fill:
            // A row can only be added after a real type is chosen, because the row spinner's
            // choices depend on it. TextUtils.isEmpty also covers the null value before any
            // selection.
            if (!TextUtils.isEmpty(selectedBusinessType) && !selectedBusinessType.equalsIgnoreCase(getString(R.string.select))) {
              addPrimaryInvestment(null);
            } else {
              showAlert(getString(R.string.error_msg_select_business_type));
            }
            break;
          case R.id.edt_business_start_date:
            // The chosen date is written into the field by Utils.setDate; "farmingBusiness" is
            // passed along with it.
            Utils.setDate(getActivity(), newEntryBinding.edtBusinessStartDate, "farmingBusiness");
            break;
          case R.id.btn_submit:
            saveToDB();
            break;
        }
      }
    };
  }

  /**
   * Clears the start date, every investment row with its map entries, and both totals. Business
   * area and the Other type fields keep their text; only their visibility is reset to match the
   * new type.
   */
  private void resetEntireForm() {
    if (newEntryBinding != null) {
      newEntryBinding.edtBusinessStartDate.setText("");
      primaryInvestments.clear();
      newEntryBinding.primaryInvestmentLayout.removeAllViews();
      newEntryBinding.primaryInvestmentLayout.setVisibility(View.GONE);
      if (selectedBusinessType.equals(getString(R.string.other))) {
        newEntryBinding.otherBusinessType.setVisibility(View.VISIBLE);
        newEntryBinding.otherBusinessLife.setVisibility(View.VISIBLE);
      } else {
        newEntryBinding.otherBusinessType.setVisibility(View.GONE);
        newEntryBinding.otherBusinessLife.setVisibility(View.GONE);
      }
      newEntryBinding.edtTotalInvestment.setText("");
      newEntryBinding.edtTotalGrantReceived.setText("");
    }
  }

  /**
   * Returns true when any one of these holds: no start date, no row selections, the investment row
   * layout is visible, no total investment, or no total grant. It returns false whenever the
   * binding has been released.
   */
  private boolean isFormEmpty() {
    return newEntryBinding != null &&
        (TextUtils.isEmpty(newEntryBinding.edtBusinessStartDate.getText().toString()) ||
            primaryInvestments.isEmpty() || newEntryBinding.primaryInvestmentLayout.getVisibility() == View.VISIBLE ||
            TextUtils.isEmpty(newEntryBinding.edtTotalInvestment.getText().toString()) ||
            TextUtils.isEmpty(newEntryBinding.edtTotalGrantReceived.getText().toString()));

  }

  /**
   * Check if all the data of rows are valid which is entered by the user
   *
   * @return True indicates valid data of rows
   */
  private boolean isValidInputs() {
    // After releaseMemory or clearData the binding is null, and submission then fails silently.
    if (newEntryBinding == null)
      return false;

    // Common required fields. Business type, area and start date must be present. For the Other
    // type a name and a non-zero life are also required.
    if (TextUtils.isEmpty(selectedBusinessType) ||
        (selectedBusinessType.equals(getString(R.string.other)) &&
            (newEntryBinding.edtOtherBusinessType.getText().toString().trim().length() == 0
                || newEntryBinding.edtOtherBusinessLife.getText().toString().trim().length() == 0 ||
                Integer.parseInt(newEntryBinding.edtOtherBusinessLife.getText().toString().trim()) == 0)) ||
        newEntryBinding.edtBusinessArea.getText().toString().trim().length() == 0 ||
        TextUtils.isEmpty(newEntryBinding.edtBusinessStartDate.getText())) {
      showAlert(getString(R.string.check_fields));
      return false;
    }

    // Apart from bee keeping, every type needs at least one row and a non-zero total investment.
    if (!selectedBusinessType.equals(getString(R.string.bee_keeping)) &&
        (primaryInvestments.size() == 0 || newEntryBinding.edtTotalInvestment.getText().toString().trim().length() == 0 ||
            Float.parseFloat(newEntryBinding.edtTotalInvestment.getText().toString().trim()) == 0)) {
      showAlert(getString(R.string.check_fields));
      return false;
    }


    // Any row still on its placeholder has "" in the map and blocks submission.
    for (Map.Entry<Integer, String> entry : primaryInvestments.entrySet()) {
      if (TextUtils.isEmpty(entry.getValue())) {
        showAlert(getString(R.string.check_fields));
        return false;
      }
    }

    // Business area must not exceed the village area
    String maxArea = App.getPreferenceHelper().getVillageArea();
    // Village area comes from preferences. For example, with a village area of 120, an entered
    // business area of 150 fails here with a message naming the limit.
    float villageArea = Float.parseFloat(maxArea);
    if (newEntryBinding.edtBusinessArea.getText().toString().trim().length() > 0)
      if (Float.parseFloat(newEntryBinding.edtBusinessArea.getText().toString().trim()) > villageArea) {
        showAlert(String.format(getString(R.string.field_max_validation_label), getString(R.string.business_area_mr), maxArea));
        return false;
      }

    // Per-row checks, the grant limit and the life limit only apply to non-bee-keeping types.
    if (!selectedBusinessType.equals(getString(R.string.bee_keeping))) {
      // Go through all rows to check the row is valid
      int rowCount = newEntryBinding.primaryInvestmentLayout.getChildCount();
      for (int i = 0; i < rowCount; i++) {
        View view = newEntryBinding.primaryInvestmentLayout.getChildAt(i);
        // Rows are read back from the views in layout order, not from the map.
        Spinner spinnerType = view.findViewById(R.id.primary_investment);

        String priceText = ((TextView) view.findViewById(R.id.edt_investment_price)).getText().toString();
        String numberText = ((TextView) view.findViewById(R.id.number)).getText().toString();
        String otherType = spinnerType.getSelectedItem().toString();
        TextView otherBusinessType = view.findViewById(R.id.edt_other_business_type);
        TextView priceInputError = view.findViewById(R.id.price_input_error);
        TextView numberInputError = view.findViewById(R.id.number_input_error);

        // A row fails if its price or number is empty or zero, if a limit error from its text
        // watchers is showing, or if Other is chosen without a name.
        if (priceText.trim().length() == 0 || Float.parseFloat(priceText.trim()) == 0 ||
            numberText.trim().length() == 0 || Float.parseFloat(numberText.trim()) == 0 ||
            priceInputError.getVisibility() == View.VISIBLE || numberInputError.getVisibility() == View.VISIBLE ||
            (otherType.equals(getString(R.string.other)) && otherBusinessType.getText().toString().trim().length() == 0)) {
          showAlert(getString(R.string.check_fields));
          return false;
        }
      }

      // Grants may not exceed the total investment. For example, grants of 5000 against a total of
      // 4000 fail, while equal values pass.
      if (newEntryBinding.edtTotalGrantReceived.getText().toString().trim().length() > 0) {
        if (newEntryBinding.edtTotalInvestment.getText().toString().trim().length() > 0) {
          if (Float.parseFloat(newEntryBinding.edtTotalGrantReceived.getText().toString().trim()) > Float.parseFloat(newEntryBinding.edtTotalInvestment.getText().toString().trim())) {
            // Do maximum validation
            showAlert(String.format(getString(R.string.field_max_validation_label), getString(R.string.total_grants_received), getString(R.string.total_investment)));
            return false;
          }
        }
      }
      // A user-entered life for the Other type is capped at 50 years; 51 fails, 50 passes.
      if (selectedBusinessType.equals(getString(R.string.other)))
        if (Integer.parseInt(newEntryBinding.edtOtherBusinessLife.getText().toString().trim()) > 50) {
          showAlert(String.format(getString(R.string.field_max_validation_label), getString(R.string.other_business_life), "50"));
          return false;
        }
    }
    return true;
  }

  @Override
  public void updateUI() {

  }

  @Override
  public void attachListeners() {
    if (newEntryBinding != null) {
      // The watcher instances are kept in fields so detachListeners and clearData can remove the
      // same objects.
      totalGrantReceivedWatcher = new WatchText(newEntryBinding.edtTotalGrantReceived, 7, 2);
      newEntryBinding.edtTotalGrantReceived.addTextChangedListener(totalGrantReceivedWatcher);
      totalInvestmentWatcher = new WatchText(newEntryBinding.edtTotalInvestment, 7, 2);
      newEntryBinding.edtTotalInvestment.addTextChangedListener(totalInvestmentWatcher);
      newEntryBinding.businessType.setOnItemSelectedListener(onItemSelectedListener);
      newEntryBinding.edtBusinessStartDate.setOnClickListener(onClickListener);
      newEntryBinding.newFill.setOnClickListener(onClickListener);
      newEntryBinding.btnSubmit.setOnClickListener(onClickListener);
    }
    // In edit mode the saved record is copied into the fields and rows after the form's listeners
    // are wired.
    if (!isAdd) {
      setData();
    }
  }

  @Override
  public void detachListeners() {
    if (newEntryBinding != null) {
      newEntryBinding.edtTotalGrantReceived.removeTextChangedListener(totalGrantReceivedWatcher);
      newEntryBinding.edtTotalInvestment.removeTextChangedListener(totalInvestmentWatcher);

      newEntryBinding.businessType.setOnItemSelectedListener(null);
      newEntryBinding.edtBusinessStartDate.setOnClickListener(null);
      newEntryBinding.newFill.setOnClickListener(null);
      newEntryBinding.btnSubmit.setOnClickListener(null);
    }
  }

  @Override
  protected void releaseMemory() {
    // Dropping the binding makes every later method that checks for it do nothing.
    newEntryBinding = null;
    super.releaseMemory();
  }

  @Override
  public void showAlert(String msg) {
    if (getActivity() == null)
      return;

    // The snackbar is anchored to the activity's content view.
    View view = getActivity().getWindow().getDecorView().findViewById(android.R.id.content);
    Utils.snackBarToShowMsg(view, msg, Snackbar.LENGTH_LONG);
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
    // clearData detaches the listeners and nulls the binding before leaving, so later callbacks
    // hit the null guards.
    clearData();
    if (getActivity() == null || getActivity().getSupportFragmentManager() == null)
      return;
    getActivity().onBackPressed();
  }

  @Override
  public void clearData() {
    // detachListeners already removes both watchers while the binding is set; the two removals
    // below repeat that.
    detachListeners();

    if (newEntryBinding != null) {
      newEntryBinding.edtTotalGrantReceived.removeTextChangedListener(totalGrantReceivedWatcher);
      newEntryBinding.edtTotalInvestment.removeTextChangedListener(totalInvestmentWatcher);
    }
    onItemSelectedListener = null;
    onClickListener = null;
    newEntryBinding = null;
  }

  private void saveToDB() {
    if (newEntryBinding == null)
      return;

    // Nothing is built or sent unless validation passes, and isValidInputs has already shown the
    // reason for any failure.
    if (isValidInputs()) {
      FarmingBusiness farmingBusinessData = new FarmingBusiness();
      if (isAdd) {
        // New records take the presenter's current counter as id, then the counter is advanced.
        // For example, a counter of 7 gives id "7" and leaves the counter at 8.
        farmingBusinessData.setId("" + presenter.getDailyTransactionsId());
        presenter.setDailyTransactionsId(presenter.getDailyTransactionsId() + 1);
        farmingBusinessData.setProfessionalName(professionalName);
        farmingBusinessData.setProfessionalMobileNumber(professionalMobile);
      } else {
        // Edits keep the record's id, copy it into record id, and keep its professional details
        // rather than those passed in the arguments.
        farmingBusinessData.setId(farmingBusiness.getId());
        farmingBusinessData.setRecordId(farmingBusiness.getId());
        farmingBusinessData.setProfessionalName(farmingBusiness.getProfessionalName());
        farmingBusinessData.setProfessionalMobileNumber(farmingBusiness.getProfessionalMobileNumber());
      }
      farmingBusinessData.setBusinessType(selectedBusinessType);
      if (selectedBusinessType.equals(getString(R.string.other)))
        farmingBusinessData.setOtherBusinessType(newEntryBinding.edtOtherBusinessType.getText().toString().trim());
      // The date shown in app format is converted back by Utils before storing.
      farmingBusinessData.setBusinessStartDate(Utils.changeDateInSFFormat(newEntryBinding.edtBusinessStartDate.getText().toString().trim()));
      farmingBusinessData.setBusinessArea(Float.parseFloat(newEntryBinding.edtBusinessArea.getText().toString().trim()));
      farmingBusinessData.setTotalPrimaryInvestment(newEntryBinding.edtTotalInvestment.getText().toString().trim().length() == 0 ? 0 :
          Float.parseFloat(newEntryBinding.edtTotalInvestment.getText().toString().trim()));
      // Grants that are empty or not positive are stored as 0.
      farmingBusinessData.setTotalGrantsReceived(newEntryBinding.edtTotalGrantReceived.getText().toString().trim().length() != 0 &&
          Float.parseFloat(newEntryBinding.edtTotalGrantReceived.getText().toString().trim()) > 0 ?
          Float.parseFloat(newEntryBinding.edtTotalGrantReceived.getText().toString().trim()) : 0);

      ArrayList<Investments> investmentsList = new ArrayList<>();
      int rowCount = newEntryBinding.primaryInvestmentLayout.getChildCount();
      // One Investments model is built per row view, in layout order. The number and cost are only
      // set when positive.
      for (int i = 0; i < rowCount; i++) {
        Investments investmentsModel = new Investments();
        View view = newEntryBinding.primaryInvestmentLayout.getChildAt(i);
        Spinner spinnerType = view.findViewById(R.id.primary_investment);
        String investment = spinnerType.getSelectedItem().toString();
        String number = ((TextView) view.findViewById(R.id.number)).getText().toString();
        String cost = ((TextView) view.findViewById(R.id.edt_investment_price)).getText().toString();
        TextView otherBusinessType = view.findViewById(R.id.edt_other_business_type);
        if (!TextUtils.isEmpty(investment))
          investmentsModel.setInvestment(investment);
        if (number.trim().length() != 0 && Float.parseFloat(number.trim()) > 0) {
          investmentsModel.setNumber(Float.parseFloat(number));
        }
        if (cost.trim().length() != 0 && Float.parseFloat(cost.trim()) > 0) {
          investmentsModel.setInvestmentCost(Float.parseFloat(cost));
        }
        if (investment.equals(getString(R.string.other)) && !TextUtils.isEmpty(otherBusinessType.getText().toString().trim())) {
          investmentsModel.setOtherInvestment(otherBusinessType.getText().toString().trim());
        }
        investmentsList.add(investmentsModel);
      }
      farmingBusinessData.setPrimaryInvestment(investmentsList);
      // The life comes from the catalogue, or from the user for the Other type.
      farmingBusinessData.setLifeInYears(getLifeInYears());
      farmingBusinessData.setFarmerId(App.getDBInstance().getFarmerDetails().getId());
      // The flag is a string, not a boolean.
      farmingBusinessData.setIsSync("false");
      // isAdd tells the presenter whether this is a new record or an edit.
      presenter.postFarmingBusinessInfo(farmingBusinessData, isAdd);
    }
  }

  /**
   * Get the selected business type's maximum business life
   *
   * @return Maximum business life in years
   */
  private int getLifeInYears() {
    // Finds the catalogue entry for the selected type. For Other the user's entry is used instead
    // of the catalogue value. It returns -1 when nothing matches or no type is selected.
    if (newEntryBinding != null && !TextUtils.isEmpty(selectedBusinessType)) {
      for (BusinessTypes types : businessInfo.getData()) {
        if (selectedBusinessType.equals(types.getBusinessType())) {
          if (selectedBusinessType.equals(getString(R.string.other))) {
            return Integer.parseInt(newEntryBinding.edtOtherBusinessLife.getText().toString().trim());
          } else {
            return types.getLifeInYears();
          }
        }
      }
    }
    return -1;
  }

  /**
   * Add a new primary investment to list and add to UI as well
   *
   * @param investment Bind data of selected
   */
  private void addPrimaryInvestment(Investments investment) {
    if (newEntryBinding == null)
      return;

    // The layout is hidden by resetEntireForm and shown again when a row is added.
    newEntryBinding.primaryInvestmentLayout.setVisibility(View.VISIBLE);
    View row = getLayoutInflater().inflate(R.layout.each_primary_investment, newEntryBinding.layoutMain, false);
    // The row's tag is a unique counter value taken at insertion time and serves as its key in
    // primaryInvestments, so the map entry and the view can be removed together when the row is
    // deleted.
    row.setTag(nextRowTag++);
    // Add the row to layout
    newEntryBinding.primaryInvestmentLayout.addView(row);
    // The listener is registered before the adapter is set in setPrimaryInvestmentSpinner, so it
    // receives the selection made there.
    final Spinner primaryInvestmentSpinner = row.findViewById(R.id.primary_investment);
    primaryInvestmentSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> adapterView, View view, int i, long id) {
        // Each row has its own listener bound to its own spinner and row, captured from this call.
        if (adapterView.getId() == primaryInvestmentSpinner.getId()) {
          // Position 0 is the placeholder and maps to "", which validation rejects.
          if (i != 0) {
            selectedPrimaryInvestment = primaryInvestmentSpinner.getSelectedItem().toString();
          } else {
            selectedPrimaryInvestment = "";
          }
          // Choosing Other shows the row's name field and, for a saved investment, restores its
          // name. Any other choice hides the field and clears it.
          if (selectedPrimaryInvestment.equals(getString(R.string.other))) {
            row.findViewById(R.id.other_primary_investment).setVisibility(View.VISIBLE);
            if (investment != null) {
              ((EditText) row.findViewById(R.id.edt_other_business_type)).setText(investment.getOtherInvestment());
            }
          } else {
            row.findViewById(R.id.other_primary_investment).setVisibility(View.GONE);
            ((EditText) row.findViewById(R.id.edt_other_business_type)).setText("");
          }
          // The row's tag is the map key, so reselecting in the same row overwrites its entry
          // instead of adding one.
          int index = (int) row.getTag();
          primaryInvestments.put(index, selectedPrimaryInvestment);
          setInvestmentData(row, i, investment);
        }
      }

      @Override
      public void onNothingSelected(AdapterView<?> adapterView) {
      }
    });
    setPrimaryInvestmentSpinner(primaryInvestmentSpinner, investment);
  }

  /**
   * Runs after each row selection. It points selectedBusiness at the chosen business, wires the
   * row's watchers, restores saved values and wires the delete button.
   */
  private void setInvestmentData(View row, int selectedItemIndex, Investments investment) {
    if (newEntryBinding == null)
      return;

    // Spinner positions are offset by the placeholder. For example, position 3 selects
    // businessList entry 2.
    if (selectedItemIndex != 0)
      selectedBusiness = businessList.get(selectedItemIndex - 1);
    TextView costInputError = row.findViewById(R.id.price_input_error);
    EditText investmentPriceEditText = row.findViewById(R.id.edt_investment_price);
    // The cost watcher uses the row's price error view, which validation checks before allowing
    // submission.
    investmentPriceEditText.addTextChangedListener(new InvestmentCostTextWatcher(investmentPriceEditText, costInputError, 7, 2));

    TextView numberInputError = row.findViewById(R.id.number_input_error);
    EditText numberEditText = row.findViewById(R.id.number);
    numberEditText.addTextChangedListener(new NumberTextWatcher(numberEditText, numberInputError, 3, 2));
    if (investment != null) {
      // Setting the saved cost fires the cost watcher, which recomputes the total investment.
      investmentPriceEditText.setText(String.valueOf(investment.getInvestmentCost()));
      numberEditText.setText(String.valueOf(investment.getNumber()));
    }
    ((ImageView) row.findViewById(R.id.delete_row)).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        int index = (int) row.getTag();
        primaryInvestments.remove(index);
        newEntryBinding.primaryInvestmentLayout.removeView(row);
        setInitialInvestmentCost();
      }
    });
  }

  /**
   * Shows the row's number error when a business is selected and the number exceeds 999, for
   * example 1200. A visible error makes isValidInputs fail.
   */
  private class NumberTextWatcher extends WatchText {
    private EditText number;
    private TextView errorText;

    NumberTextWatcher(EditText e, TextView tv, int m, int d) {
      super(e, m, d);
      number = e;
      errorText = tv;
    }

    @Override
    public void afterTextChanged(Editable editable) {
      // The base watcher runs first, so the checks below see the text it leaves.
      super.afterTextChanged(editable);
      // Empty or non-positive input hides the error; the zero and empty cases are rejected later
      // by isValidInputs.
      if (number.getText().toString().trim().length() > 0 &&
          Float.parseFloat(number.getText().toString().trim()) > 0f) {
        float num = Float.parseFloat(number.getText().toString().trim());
        if (selectedBusiness != null && num > 999f) {
          errorText.setVisibility(View.VISIBLE);
          errorText.setText(String.format(getString(R.string.field_max_validation_label), getString(R.string.number), "999"));
        } else {
          errorText.setVisibility(View.GONE);
        }
      } else {
        errorText.setVisibility(View.GONE);
      }
    }

    @Override
    public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence sequence, int start, int before, int count) {
    }
  }

  /**
   * Shows the row's price error above 9999999 when a business is selected. It also recomputes the
   * total investment after each edit.
   */
  private class InvestmentCostTextWatcher extends WatchText {
    private EditText inputCost;
    private TextView errorText;

    InvestmentCostTextWatcher(EditText e, TextView tv, int m, int d) {
      super(e, m, d);
      inputCost = e;
      errorText = tv;
    }

    @Override
    public void afterTextChanged(Editable editable) {
      // The base watcher runs first, so the checks below see the text it leaves.
      super.afterTextChanged(editable);
      if (inputCost.getText().toString().trim().length() > 0 &&
          Float.parseFloat(inputCost.getText().toString().trim()) > 0f) {
        float cost = Float.parseFloat(inputCost.getText().toString().trim());
        if (selectedBusiness != null && cost > 9999999f) {
          errorText.setVisibility(View.VISIBLE);
          errorText.setText(String.format(getString(R.string.field_max_validation_label),
              getString(R.string.price_rs), "9999999"));
        } else {
          errorText.setVisibility(View.GONE);
        }
      } else {
        errorText.setVisibility(View.GONE);
      }
      // Runs even when the cost is empty or invalid, so the total always matches the current row
      // prices.
      setInitialInvestmentCost();
    }

    @Override
    public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence sequence, int start, int before, int count) {
    }
  }

  /**
   * Get the total primary investment when adding or removing primary investment rows
   */
  private void setInitialInvestmentCost() {
    if (newEntryBinding == null)
      return;

    // Only positive prices are summed. For example, rows of 1500, empty and 2500.5 give 4000.5.
    // With no rows the total becomes "0.0".
    float cost = 0;
    int rowCount = newEntryBinding.primaryInvestmentLayout.getChildCount();
    for (int i = 0; i < rowCount; i++) {
      View view = newEntryBinding.primaryInvestmentLayout.getChildAt(i);
      String priceText = ((TextView) view.findViewById(R.id.edt_investment_price)).getText().toString();
      if (priceText.trim().length() > 0 && Float.parseFloat(priceText.trim()) > 0f)
        cost += Float.parseFloat(priceText.trim());
    }
    // Writing the total fires the total-investment watcher registered in attachListeners.
    newEntryBinding.edtTotalInvestment.setText(String.valueOf(cost));
  }

  /**
   * Bind primary investment list dropdown
   *
   * @param primaryInvestmentSpinner Spinner view
   * @param investment               Bind data of selected primary investment
   */
  private void setPrimaryInvestmentSpinner(Spinner primaryInvestmentSpinner, Investments investment) {
    ArrayList<String> businessTypeList = new ArrayList<>();
    businessTypeList.add(getString(R.string.select));
    for (BusinessTypes types : businessInfo.getData()) {
      // Before any type is selected in edit mode, selectedBusinessType is null, so the saved
      // record's type picks the business list.
      if (types.getBusinessType().equals(selectedBusinessType == null ? farmingBusiness.getBusinessType() : selectedBusinessType)) {
        // This replaces the shared businessList that setInvestmentData later indexes with spinner
        // position minus one.
        businessList = types.getBusiness();
        for (Business business : businessList) {
          businessTypeList.add(business.getName());
        }
      }
    }
    if (getActivity() != null) {
      ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(),
          android.R.layout.simple_spinner_item, businessTypeList);
      adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
      primaryInvestmentSpinner.setAdapter(adapter);
      // Restores a saved investment's choice. Its list index equals its spinner position because
      // of the placeholder at 0.
      if (investment != null) {
        int index = businessTypeList.indexOf(investment.getInvestment());
        primaryInvestmentSpinner.setSelection(index);
      }
    }

  }
}
