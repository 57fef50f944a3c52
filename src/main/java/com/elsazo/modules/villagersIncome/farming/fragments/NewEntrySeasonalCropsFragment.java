/*
 * Displays and validates a form for adding or editing one seasonal crop entry of a farmer, then
 * hands the finished entry to AccountHolderPresenter. The arguments choose the mode: a serialized
 * SeasonalCropInfoBean under "data" means edit, and otherwise the "season" argument drives a new
 * entry. Crop types and crops come from a JSON string parsed with Gson and filtered by season,
 * inter-crops come from string arrays, and the remaining land is the farmer's total irrigation
 * area minus stored entries. Spinner and radio listeners copy the current choices into fields that
 * saveToDB checks before it builds the bean, while WatchText limits the area input to a digit
 * count taken from the farmer's total area.
 */
package com.elsazo.modules.villagersIncome.farming.fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.elsazo.App;
import com.elsazo.R;
import com.elsazo.databinding.FragmentCropsNewEntryBinding;
import com.elsazo.fragment.BaseFragment;
import com.elsazo.listeners.FormCommonActivityListener;
import com.elsazo.modules.villagersIncome.farming.models.Crop;
import com.elsazo.modules.villagersIncome.farming.models.CropType;
import com.elsazo.modules.villagersIncome.farming.models.CropsInfoBean;
import com.elsazo.modules.villagersIncome.farming.models.Farmer;
import com.elsazo.modules.villagersIncome.farming.models.Season;
import com.elsazo.modules.villagersIncome.farming.models.SeasonalCropInfoBean;
import com.elsazo.modules.villagersIncome.farming.presenters.AccountHolderPresenter;
import com.elsazo.utils.Utils;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

/**
 * Form fragment and presenter listener in one: the presenter reports back through showAlert, the
 * progress dialog methods and closeCurrentActivity.
 */
public class NewEntrySeasonalCropsFragment extends BaseFragment implements FormCommonActivityListener {

    public static final String TAG = "FarmingNewEntryFragment";

    private FragmentCropsNewEntryBinding newEntryBinding;
    private AccountHolderPresenter presenter;
    private AdapterView.OnItemSelectedListener onItemSelectedListener = null;
    private View.OnClickListener onClickListener = null;
    private RadioGroup.OnCheckedChangeListener onCheckedChangeListener = null;
    /**
     * Current form choices, filled in by the listeners from initialize. An empty string means the
     * spinner's placeholder at position 0; null means that spinner has not reported yet.
     */
    private String selectedCropType, selectedCrop, selectedInterCrop, season, selectedFarmingMethod;
    /**
     * Crop types of the season found in setCropTypesSpinner; setCropsSpinner reads crop names from
     * this list.
     */
    private ArrayList<CropType> cropTypes;
    /**
     * Parsed once per fragment instance into a season → crop type → crop tree that both crop
     * spinners are built from.
     */
    private CropsInfoBean cropsInfoBean = new Gson().fromJson(Utils.getCropInfoJsonString(), new TypeToken<CropsInfoBean>() {
    }.getType());
    /**
     * availableArea is the free land for a new entry. availableAreaToEdit is that figure plus the
     * edited entry's own area, and it is set only in edit mode.
     */
    private float availableArea, availableAreaToEdit;
    /**
     * The entry being edited, or null when adding; its presence sets isAdd in onViewCreated.
     */
    private SeasonalCropInfoBean seasonalCropInfoBean;
    private boolean isAdd;
    private Farmer farmerInfo;

    /**
     * Starts with an empty argument Bundle; the caller must put "season" or "data" into it before
     * the view is created, because onViewCreated reads both keys from these arguments.
     */
    public static NewEntrySeasonalCropsFragment newInstance() {
        Bundle args = new Bundle();

        NewEntrySeasonalCropsFragment fragment = new NewEntrySeasonalCropsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        actionBarTitle = App.getInstance().getString(R.string.new_entry);

        // The presenter receives this fragment as its listener and supplies the ids used for new
        // entries in saveToDB.
        presenter = new AccountHolderPresenter(this);
        // Loaded once here; getAvailableCropArea and attachListeners read the farmer's total
        // irrigation area from it.
        farmerInfo = App.getDBInstance().getFarmerDetails();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        newEntryBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_crops_new_entry, container, false);

        // Passes the binding to BaseFragment, so the base class can work with the same inflated
        // views.
        setViewDataBinding(newEntryBinding);
        return newEntryBinding.getRoot();
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle data = getArguments();
        if (data != null && data.containsKey("season")) {
            season = data.getString("season");
        }

        if (data != null && data.containsKey("data")) {
            seasonalCropInfoBean = (SeasonalCropInfoBean) data.getSerializable("data");
        }

        // In edit mode the stored entry's season replaces any "season" argument, so the spinners
        // and the season checks in saveToDB use the entry's own season.
        isAdd = seasonalCropInfoBean == null;
        if (!isAdd) {
            season = seasonalCropInfoBean.getSeason();
        }

        if (newEntryBinding != null) {
            Utils.setupUI(newEntryBinding.layoutMain, getActivity());
            // Computed once when the view is created; the remaining-area label and both area caps
            // in saveToDB use this value.
            availableArea = getAvailableCropArea();
            // With no land left, a warning is shown and the label turns red. In add mode saveToDB
            // then refuses to save, while an edit can still reuse its own area.
            if (availableArea == 0) {
                newEntryBinding.noAreaAvailableText.setVisibility(View.VISIBLE);
                newEntryBinding.availableArea.setTextColor(getResources().getColor(R.color.red));
                newEntryBinding.availableArea.setText(getString(R.string.remaining_area, "0"));
            } else {
                newEntryBinding.noAreaAvailableText.setVisibility(View.GONE);
                newEntryBinding.availableArea.setText(getString(R.string.remaining_area, String.valueOf(availableArea)));
            }
        }

        // Both spinners depend on season, which must already be set by the steps above.
        setCropTypesSpinner();
        setInterCropsSpinner();
    }


    /**
     * Starts from the farmer's total irrigation area and subtracts every stored entry flagged as
     * not available for cultivation, which is how saveToDB flags each entry it saves. For example,
     * a total of 5 with entries of 2.5 and 4 gives -1.5, which is clamped to 0 before rounding.
     */
    private float getAvailableCropArea() {
        float availableArea = farmerInfo.getTotalIrrigationArea();
        for (SeasonalCropInfoBean cropInfoBean : App.getDBInstance().getSeasonalCropsInfo("")) {
            if (!cropInfoBean.isAreaAvailableForCultivation()) {
                availableArea -= cropInfoBean.getCultivationArea();
            }
        }
        if (availableArea < 0) availableArea = 0;
        return Utils.round(availableArea);
    }

    /**
     * Edit mode only: copies the stored entry back into the inputs. It runs from attachListeners
     * after the listeners are registered, so the radio checks below also fire
     * onCheckedChangeListener, which sets selectedFarmingMethod and the visibility of the
     * irrigation views.
     */
    private void setData() {
        if (newEntryBinding == null) return;

        // For the other-crops type, the crop name itself is free text, saved from
        // edtOtherCropName, so it goes back into that field.
        if (seasonalCropInfoBean.getCropType().equals(getString(R.string.other_crops))) {
            newEntryBinding.edtOtherCropName.setText(seasonalCropInfoBean.getCropName());
        }

        // A crop chosen as "other" keeps its typed name in otherCropName, and the same edit text
        // shows it.
        if (!TextUtils.isEmpty(seasonalCropInfoBean.getCropName()) && seasonalCropInfoBean.getCropName().equals(getString(R.string.other))) {
            newEntryBinding.edtOtherCropName.setText(seasonalCropInfoBean.getOtherCropName());
        }

        if (!TextUtils.isEmpty(seasonalCropInfoBean.getInterCropName()) && seasonalCropInfoBean.getInterCropName().equals(getString(R.string.other))) {
            newEntryBinding.edtInterOtherCropName.setText(seasonalCropInfoBean.getOtherInterCropName());
        }

        // A zero or negative stored area leaves the field empty instead of showing 0.0.
        newEntryBinding.edtCultivationArea.setText((seasonalCropInfoBean.getCultivationArea() > 0 ? String.valueOf(seasonalCropInfoBean.getCultivationArea()) : ""));

        if (seasonalCropInfoBean.isDroughtFarming()) {
            newEntryBinding.farmingTypes.check(newEntryBinding.drought.getId());
        } else {
            newEntryBinding.farmingTypes.check(newEntryBinding.horticulture.getId());
        }

        if (!seasonalCropInfoBean.isDroughtFarming() && !TextUtils.isEmpty(seasonalCropInfoBean.getIrrigationMethod())) {
            // Reverses getIrrigationMethods: the stored value is labels each followed by ';', and
            // split drops the trailing empty piece, so each label ticks its matching box.
            String[] irrigationMethods = seasonalCropInfoBean.getIrrigationMethod().split(";");
            for (String irrigationMethod : irrigationMethods) {
                if (irrigationMethod.equals(getString(R.string.sprinkler))) {
                    newEntryBinding.sprinkler.setChecked(true);
                }

                if (irrigationMethod.equals(getString(R.string.drip))) {
                    newEntryBinding.drip.setChecked(true);
                }

                if (irrigationMethod.equals(getString(R.string.flood_waters))) {
                    newEntryBinding.floodWaters.setChecked(true);
                }
            }
        }


        String farmingMethod = seasonalCropInfoBean.getFarmingMethod();

        if (farmingMethod.equals(getString(R.string.organic))) {
            newEntryBinding.farmingMethod.check(newEntryBinding.organic.getId());
        } else if (farmingMethod.equals(getString(R.string.chemical))) {
            newEntryBinding.farmingMethod.check(newEntryBinding.chemical.getId());
        } else if (farmingMethod.equals(getString(R.string.mixed))) {
            newEntryBinding.farmingMethod.check(newEntryBinding.mixed.getId());
        }

        if (!TextUtils.isEmpty(seasonalCropInfoBean.getWaterSource())) {
            // Reverses getWaterSources the same way. The "other" label also reveals and fills the
            // free-text water source field.
            String[] waterSources = seasonalCropInfoBean.getWaterSource().split(";");
            for (String waterSource : waterSources) {

                if (waterSource.equals(getString(R.string.well))) {
                    newEntryBinding.well.setChecked(true);
                }

                if (waterSource.equals(getString(R.string.borewell))) {
                    newEntryBinding.borewell.setChecked(true);
                }

                if (waterSource.equals(getString(R.string.canal))) {
                    newEntryBinding.canal.setChecked(true);
                }

                if (waterSource.equals(getString(R.string.other))) {
                    newEntryBinding.nothing.setChecked(true);
                    newEntryBinding.otherWaterSource.setVisibility(View.VISIBLE);
                    newEntryBinding.edtOtherWaterSource.setText(seasonalCropInfoBean.getOtherWaterSource());
                }
            }
        }

        if (!isAdd) {
            // Edit mode only. Adds this entry's own area back, because getAvailableCropArea
            // already subtracted it as an occupied entry. For example, total 10 with entries of 3
            // and 4 leaves 3 available; editing the 4 entry allows up to 3 + 4 = 7. The area is
            // taken from the stored entry, since the field is left empty for a zero area.
            availableAreaToEdit = availableArea + seasonalCropInfoBean.getCultivationArea();
        }

    }

    /**
     * Builds the crop type spinner from the season whose name equals this.season, with a "select"
     * placeholder at index 0. If no season matches, only the placeholder is shown and cropTypes
     * keeps its earlier value.
     */
    private void setCropTypesSpinner() {
        ArrayList<String> cropTypesList = new ArrayList<>();
        cropTypesList.add(getString(R.string.select));

        for (Season season : cropsInfoBean.getData()) {
            if (season.getSeason().equals(this.season)) {
                cropTypes = season.getCropTypes();
                for (CropType cropType : cropTypes) {
                    cropTypesList.add(cropType.getCropType());
                }
            }
        }

        if (newEntryBinding != null && getActivity() != null) {
            ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, cropTypesList);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

            newEntryBinding.cropTypes.setAdapter(adapter);

            // Preselects the stored crop type in edit mode. The spinner's selection callback then
            // sets selectedCropType and builds the crop spinner.
            if (!isAdd && seasonalCropInfoBean != null) {
                int selectedCropTypeIndex = cropTypesList.indexOf(seasonalCropInfoBean.getCropType());
                newEntryBinding.cropTypes.setSelection(selectedCropTypeIndex);
            }
        }
    }

    /**
     * Runs each time a crop type is selected. For the other-crops type in any season except the
     * one named by barmahi_crop, the crop spinner is replaced by the free-text crop name field;
     * otherwise the spinner lists that type's crops under a placeholder.
     */
    private void setCropsSpinner() {
        if (newEntryBinding == null) return;

        if (selectedCropType.equals(getString(R.string.other_crops)) && !season.equals(getString(R.string.barmahi_crop))) {
            newEntryBinding.cropNames.setVisibility(View.GONE);
            newEntryBinding.otherCropName.setVisibility(View.VISIBLE);
        } else {
            newEntryBinding.cropNames.setVisibility(View.VISIBLE);
            newEntryBinding.otherCropName.setVisibility(View.GONE);
            ArrayList<String> cropsList = new ArrayList<>();
            cropsList.add(getString(R.string.select));
            for (CropType cropType : cropTypes) {
                if (cropType.getCropType().equals(selectedCropType)) {
                    for (Crop crop : cropType.getCrops()) {
                        cropsList.add(crop.getCrop());
                    }
                }
            }

            if (newEntryBinding != null && getActivity() != null) {
                ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, cropsList);
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

                newEntryBinding.cropNames.setAdapter(adapter);

                // A stored crop name that is missing from the list falls back to the placeholder
                // at index 0.
                if (!isAdd && seasonalCropInfoBean != null) {
                    int selectedCropIndex = cropsList.indexOf(seasonalCropInfoBean.getCropName());
                    newEntryBinding.cropNames.setSelection((selectedCropIndex != -1 ? selectedCropIndex : 0));
                }
            }
        }
    }

    /**
     * Picks the inter-crop array by the season's exact text, and the last two season values share
     * one array. An unknown season gives an empty spinner. No placeholder is added here, so
     * position 0 of the array is what the listener treats as "no inter-crop".
     */
    private void setInterCropsSpinner() {
        ArrayList<String> interCropsList;
        switch (season) {
            case "खरीप":
                interCropsList = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.kharip_inter_crops)));
                break;

            case "रब्बी":
                interCropsList = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.rabbi_inter_crops)));
                break;

            case "उन्हाळी":
            case "बारमाही":
                interCropsList = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.unhali_inter_crops)));
                break;

            default:
                interCropsList = new ArrayList<>();
        }

        if (newEntryBinding != null && getActivity() != null) {
            ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, interCropsList);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

            newEntryBinding.interCropTypes.setAdapter(adapter);

            // Unlike the crop spinners, a stored inter-crop missing from the list leaves the
            // default selection untouched.
            if (!isAdd && seasonalCropInfoBean != null) {
                int selectedCropIndex = interCropsList.indexOf(seasonalCropInfoBean.getInterCropName());
                if (selectedCropIndex > -1) {
                    newEntryBinding.interCropTypes.setSelection(selectedCropIndex);
                }
            }
        }
    }

    @Override
    public void initialize() {
        super.initialize();
        if (newEntryBinding == null) return;

        // One listener serves all three spinners and tells them apart by view id. Position 0
        // always maps to an empty string, which saveToDB treats as nothing chosen.
        onItemSelectedListener = new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long id) {
                if (adapterView.getId() == newEntryBinding.cropTypes.getId()) {
                    selectedCropType = (pos == 0 ? "" : newEntryBinding.cropTypes.getSelectedItem().toString());

                    // Choosing a crop type rebuilds the crop spinner for that type.
                    setCropsSpinner();
                } else if (adapterView.getId() == newEntryBinding.cropNames.getId()) {
                    selectedCrop = (pos == 0 ? "" : newEntryBinding.cropNames.getSelectedItem().toString());

                    // otherCropName is the same container that setCropsSpinner shows for the
                    // free-text crop type, so choosing a non-"other" crop hides it again.
                    if (selectedCrop.equals(getString(R.string.other))) {
                        newEntryBinding.otherCropName.setVisibility(View.VISIBLE);
                    } else {
                        newEntryBinding.otherCropName.setVisibility(View.GONE);
                    }
                } else if (adapterView.getId() == newEntryBinding.interCropTypes.getId()) {
                    selectedInterCrop = (pos == 0 ? "" : newEntryBinding.interCropTypes.getSelectedItem().toString());

                    if (selectedInterCrop.equals(getString(R.string.other))) {
                        newEntryBinding.otherInterCropName.setVisibility(View.VISIBLE);
                    } else {
                        newEntryBinding.otherInterCropName.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        };

        onCheckedChangeListener = new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Drought farming hides both irrigation groups. getIrrigationMethods and
                // getWaterSources also ignore their boxes unless horticulture is checked, so
                // values ticked earlier are not saved.
                if (radioGroup.getId() == newEntryBinding.farmingTypes.getId()) {
                    if (i == newEntryBinding.drought.getId()) {
                        newEntryBinding.irrigationTypeView.setVisibility(View.GONE);
                        newEntryBinding.waterSourceView.setVisibility(View.GONE);
                    } else if (i == newEntryBinding.horticulture.getId()) {
                        newEntryBinding.irrigationTypeView.setVisibility(View.VISIBLE);
                        newEntryBinding.waterSourceView.setVisibility(View.VISIBLE);
                    }
                } else if (radioGroup.getId() == newEntryBinding.farmingMethod.getId()) {
                    if (i == newEntryBinding.organic.getId()) {
                        // The method is stored as the radio button's visible text; setData
                        // compares it with the organic, chemical and mixed strings to check it
                        // again.
                        selectedFarmingMethod = newEntryBinding.organic.getText().toString();
                    } else if (i == newEntryBinding.chemical.getId()) {
                        selectedFarmingMethod = newEntryBinding.chemical.getText().toString();
                    } else if (i == newEntryBinding.mixed.getId()) {
                        selectedFarmingMethod = newEntryBinding.mixed.getText().toString();
                    }
                }
            }
        };

        onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (view.getId() == R.id.btn_submit) {
                    saveToDB();
                } else if (view.getId() == R.id.nothing) {
                    if (((CompoundButton) view).isChecked()) {
                        newEntryBinding.otherWaterSource.setVisibility(View.VISIBLE);
                    } else {
                        newEntryBinding.otherWaterSource.setVisibility(View.GONE);
                    }
                }
            }
        };
    }

    /**
     * Runs the checks in order and shows the check_fields alert at the first one that fails. Only
     * when all pass does it build a SeasonalCropInfoBean and post it through the presenter.
     */
    private void saveToDB() {
        if (newEntryBinding == null) return;

        if (TextUtils.isEmpty(season) || TextUtils.isEmpty(selectedCropType) || newEntryBinding.edtCultivationArea.getText().toString().trim().length() == 0) {
            showAlert(getString(R.string.check_fields));
        } else if (((selectedCropType.equals(getString(R.string.other_crops)) && !season.equals(getString(R.string.barmahi_crop))) || !TextUtils.isEmpty(selectedCrop)) && (!selectedCropType.equals(getString(R.string.other_crops)) || season.equals(getString(R.string.barmahi_crop)) || (newEntryBinding.edtOtherCropName.getText().toString().trim().length() != 0))) {
            // A crop or inter-crop picked as "other" needs its typed name as well.
            if ((!TextUtils.isEmpty(selectedCrop) && selectedCrop.equals(getString(R.string.other)) && newEntryBinding.edtOtherCropName.getText().toString().trim().length() == 0) ||
                    (!TextUtils.isEmpty(selectedInterCrop) && selectedInterCrop.equals(getString(R.string.other)) && newEntryBinding.edtInterOtherCropName.getText().toString().trim().length() == 0)) {
                showAlert(getString(R.string.check_fields));
            } else if ((!newEntryBinding.drought.isChecked() && !newEntryBinding.horticulture.isChecked()) ||
                    (newEntryBinding.horticulture.isChecked() && !newEntryBinding.sprinkler.isChecked() && !newEntryBinding.drip.isChecked()
                            && !newEntryBinding.floodWaters.isChecked() && !newEntryBinding.well.isChecked() && !newEntryBinding.borewell.isChecked()
                            && !newEntryBinding.canal.isChecked() && !newEntryBinding.nothing.isChecked()) ||
                    (!newEntryBinding.organic.isChecked() && !newEntryBinding.chemical.isChecked() && !newEntryBinding.mixed.isChecked())) {
                // Reached when no farming type is chosen, when no farming method is chosen, or
                // when horticulture is chosen with none of the three irrigation and four
                // water-source boxes ticked. A single tick in either group is enough to pass.
                showAlert(getString(R.string.check_fields));
            } else if (newEntryBinding.horticulture.isChecked() && newEntryBinding.nothing.isChecked() && newEntryBinding.edtOtherWaterSource.getText().toString().trim().length() == 0) {
                // The "other" water source needs its description, but only under horticulture,
                // where it is saved.
                showAlert(getString(R.string.check_fields));
            } else {
                if (isAdd) {
                    // Add mode cap: with 3 available, typing 3.5 shows the max-value alert with 3.
                    // When availableArea is 0 this check is skipped and the next check rejects the
                    // entry.
                    if ((availableArea > 0) && (Float.parseFloat(newEntryBinding.edtCultivationArea.getText().toString().trim()) > availableArea)) {
                        showAlert(String.format(getString(R.string.field_max_validation_label), getString(R.string.crop_planting_area), ("" + availableArea)));
                        return;
                    }
                } else {
                    // Edit mode cap uses the area computed in setData, which adds the edited
                    // entry's own area back.
                    if ((Float.parseFloat(newEntryBinding.edtCultivationArea.getText().toString().trim()) > availableAreaToEdit)) {
                        showAlert(String.format(getString(R.string.field_max_validation_label), getString(R.string.crop_planting_area), ("" + availableAreaToEdit)));
                        return;
                    }
                }

                if (isAdd && availableArea == 0) {
                    showAlert(getString(R.string.entry_not_allowed));
                    return;
                }

                SeasonalCropInfoBean seasonalCropInfoBean = new SeasonalCropInfoBean();
                if (isAdd) {
                    // New entries take the presenter's current id, and the counter is then
                    // advanced so the next add gets the following number. Edits keep their stored
                    // id.
                    seasonalCropInfoBean.setId("" + presenter.getAccountHolderId());
                    presenter.setAccountHolderId(presenter.getAccountHolderId() + 1);
                } else {
                    seasonalCropInfoBean.setId(this.seasonalCropInfoBean.getId());
                }

                seasonalCropInfoBean.setSeason(season);
                seasonalCropInfoBean.setCropType(selectedCropType);
                // Uses the same free-text rule as the validation: the typed name replaces the
                // spinner value for other-crops outside the barmahi_crop season.
                if (selectedCropType.equals(getString(R.string.other_crops)) && !season.equals(getString(R.string.barmahi_crop))) {
                    seasonalCropInfoBean.setCropName(newEntryBinding.edtOtherCropName.getText().toString().trim());
                } else {
                    seasonalCropInfoBean.setCropName(selectedCrop);
                }

                if (!TextUtils.isEmpty(selectedCrop) && selectedCrop.equals(getString(R.string.other))) {
                    seasonalCropInfoBean.setOtherCropName(newEntryBinding.edtOtherCropName.getText().toString().trim());
                }

                // The inter-crop fields stay unset when the placeholder or nothing is selected.
                if (!TextUtils.isEmpty(selectedInterCrop)) {
                    seasonalCropInfoBean.setInterCropName(selectedInterCrop);

                    if (selectedInterCrop.equals(getString(R.string.other))) {
                        seasonalCropInfoBean.setOtherInterCropName(newEntryBinding.edtInterOtherCropName.getText().toString().trim());
                    }
                }
                seasonalCropInfoBean.setCultivationArea(Float.parseFloat(newEntryBinding.edtCultivationArea.getText().toString().trim()));
                seasonalCropInfoBean.setDroughtFarming(newEntryBinding.drought.isChecked());
                // Under drought farming these two helpers return empty strings, because they read
                // the boxes only when horticulture is checked.
                seasonalCropInfoBean.setIrrigationMethod(getIrrigationMethods());
                seasonalCropInfoBean.setFarmingMethod(selectedFarmingMethod);
                seasonalCropInfoBean.setWaterSource(getWaterSources());

                if (newEntryBinding.horticulture.isChecked() && newEntryBinding.nothing.isChecked()) {
                    seasonalCropInfoBean.setOtherWaterSource(newEntryBinding.edtOtherWaterSource.getText().toString().trim());
                }

                // Marks the land as taken, so getAvailableCropArea subtracts this entry's area
                // from later totals.
                seasonalCropInfoBean.setAreaAvailableForCultivation(false);
                seasonalCropInfoBean.setIsSync("false");

                presenter.postSeasonalCropInfo(seasonalCropInfoBean, isAdd, false);
            }
        } else {
            showAlert(getString(R.string.check_fields));
        }
    }

    /**
     * Joins the ticked irrigation labels, each followed by ';'. For example, sprinkler and drip
     * give "<sprinkler>;<drip>;". trim removes only whitespace, so the trailing ';' stays;
     * setData's split tolerates it.
     */
    private String getIrrigationMethods() {
        String irrigationMethods = "";
        if (newEntryBinding != null && newEntryBinding.horticulture.isChecked()) {
            if (newEntryBinding.sprinkler.isChecked()) {
                irrigationMethods += getString(R.string.sprinkler) + ";";
            }

            if (newEntryBinding.drip.isChecked()) {
                irrigationMethods += getString(R.string.drip) + ";";
            }

            if (newEntryBinding.floodWaters.isChecked()) {
                irrigationMethods += getString(R.string.flood_waters) + ";";
            }
        }

        return irrigationMethods.trim();
    }

    /**
     * Same format as getIrrigationMethods, with "nothing" saved under the "other" label that
     * setData looks for.
     */
    private String getWaterSources() {
        String waterSources = "";
        if (newEntryBinding != null && newEntryBinding.horticulture.isChecked()) {
            if (newEntryBinding.well.isChecked()) {
                waterSources += getString(R.string.well) + ";";
            }

            if (newEntryBinding.borewell.isChecked()) {
                waterSources += getString(R.string.borewell) + ";";
            }

            if (newEntryBinding.canal.isChecked()) {
                waterSources += getString(R.string.canal) + ";";
            }

            if (newEntryBinding.nothing.isChecked()) {
                waterSources += getString(R.string.other) + ";";
            }
        }

        return waterSources.trim();
    }

    /**
     * Registers the listeners that initialize created, so initialize must run first or null
     * listeners are set. The digit limit for WatchText is the integer part of the farmer's total
     * area as text: 25.5 gives "25", so two integer digits are allowed.
     */
    @Override
    public void attachListeners() {
        if (newEntryBinding != null) {
            // Without farmer details, a four-character literal is used, which gives a four-digit
            // limit.
            String totalAreaString = (farmerInfo != null ? String.valueOf(farmerInfo.getTotalIrrigationArea()) : "1234");
            if (totalAreaString.contains(".")) {
                totalAreaString = totalAreaString.substring(0, totalAreaString.indexOf("."));
            }
            newEntryBinding.edtCultivationArea.addTextChangedListener(new WatchText(newEntryBinding.edtCultivationArea, totalAreaString.length()));

            newEntryBinding.cropTypes.setOnItemSelectedListener(onItemSelectedListener);
            newEntryBinding.cropNames.setOnItemSelectedListener(onItemSelectedListener);
            newEntryBinding.interCropTypes.setOnItemSelectedListener(onItemSelectedListener);

            newEntryBinding.farmingTypes.setOnCheckedChangeListener(onCheckedChangeListener);
            newEntryBinding.farmingMethod.setOnCheckedChangeListener(onCheckedChangeListener);

            newEntryBinding.nothing.setOnClickListener(onClickListener);
            newEntryBinding.btnSubmit.setOnClickListener(onClickListener);

            // For these two season values horticulture is forced and both farming type buttons are
            // disabled. The check fires the farming type listener, which shows the irrigation
            // groups.
            if (season.equals("उन्हाळी") || season.equals("बारमाही")) {
                newEntryBinding.farmingTypes.check(newEntryBinding.horticulture.getId());
                newEntryBinding.drought.setEnabled(false);
                newEntryBinding.horticulture.setEnabled(false);
            }
        }
        // Edit data is applied last, so the radio checks in setData reach the listeners registered
        // above.
        if (!isAdd) {
            setData();
        }
    }

    @Override
    public void detachListeners() {
        // Clears every registration made in attachListeners so the views no longer call back into
        // this fragment.
        if (newEntryBinding != null) {
            newEntryBinding.cropTypes.setOnItemSelectedListener(null);
            newEntryBinding.cropNames.setOnItemSelectedListener(null);
            newEntryBinding.interCropTypes.setOnItemSelectedListener(null);

            newEntryBinding.farmingTypes.setOnCheckedChangeListener(null);
            newEntryBinding.farmingMethod.setOnCheckedChangeListener(null);

            newEntryBinding.nothing.setOnClickListener(null);
            newEntryBinding.btnSubmit.setOnClickListener(null);
        }
    }

    @Override
    protected void releaseMemory() {
        // Drops the binding before the base class cleans up; the methods of this class that use
        // the binding check it for null.
        newEntryBinding = null;
        super.releaseMemory();
    }

    @Override
    public void updateUI() {

    }

    @Override
    public void showAlert(String msg) {
        // Shows the message as a long Snackbar on the activity's content view, and does nothing
        // while the fragment is detached.
        if (getActivity() != null) {
            Utils.snackBarToShowMsg(getActivity().getWindow().getDecorView().findViewById(android.R.id.content), msg, Snackbar.LENGTH_LONG);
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
        // Detaches and drops the listeners and binding before leaving the screen with a back
        // press.
        clearData();

        if (getActivity() != null && getActivity().getSupportFragmentManager() != null) {
            getActivity().onBackPressed();
        }
    }

    @Override
    public void clearData() {
        // After this, newEntryBinding is null, so saveToDB, setData and the listener methods
        // return early or skip their work.
        detachListeners();

        onItemSelectedListener = null;
        onClickListener = null;
        onCheckedChangeListener = null;
        newEntryBinding = null;
    }

    // Limits the cultivation area input to the given integer digits and two decimal places.
    private class WatchText implements TextWatcher {
        /**
         * Reformats the watched field in place while the user types, reverting input that breaks
         * the digit limits.
         */
        private final EditText view;
        /**
         * The US locale gives '.' as the decimal separator, which matches the dot counting and
         * splitting in afterTextChanged.
         */
        private final NumberFormat numberInstance = NumberFormat.getNumberInstance(Locale.US);
        /**
         * MAX_LENGTH counts integer digits, the dot and two decimals. An integer limit of 2 gives
         * 5, as in "12.34".
         */
        private final int MAX_LENGTH, INTEGER_CONSTRAINT, FRACTION_CONSTRAINT = 2;
        /**
         * The text from before the edit, restored when new input fails the constraints.
         */
        private String tmp = "";
        private int moveCaretTo;

        WatchText(EditText editText, int maxIntegerLength) {
            this.view = editText;
            INTEGER_CONSTRAINT = maxIntegerLength;
            MAX_LENGTH = (INTEGER_CONSTRAINT + FRACTION_CONSTRAINT + 1);

            numberInstance.setMaximumIntegerDigits(INTEGER_CONSTRAINT);
            numberInstance.setMaximumFractionDigits(FRACTION_CONSTRAINT);
            numberInstance.setGroupingUsed(false);
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            moveCaretTo = view.getSelectionEnd();
            // Saves the unchanged text so afterTextChanged can revert to it.
            tmp = charSequence.toString();
        }

        @Override
        public void onTextChanged(CharSequence sequence, int start, int before, int count) {
            if (view.getText().toString().length() > 0) {
                moveCaretTo = start + count - before;
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

            // Detaches itself first, since setText below would otherwise call this watcher again;
            // it is reattached once the text is settled.
            view.removeTextChangedListener(this);

            String givenstring = s.toString();
            int stringLength = givenstring.length();

            int dotOccurs = Utils.countOccurrences(givenstring, '.');

            // Without a dot, a length above INTEGER_CONSTRAINT is rejected. With one dot, the
            // length may be at most MAX_LENGTH. More than one dot is always rejected, and rejected
            // input reverts to the text from before the change.
            boolean constraintsPassed = ((dotOccurs <= 1) && (dotOccurs == 0 ? ((stringLength > INTEGER_CONSTRAINT) ? false : true) : ((stringLength < (MAX_LENGTH + 1)) ? true : false)));

            if (constraintsPassed) {

                // A single character, or text ending in a dot such as "12.", is left alone so the
                // user can keep typing decimals.
                if (stringLength > 1 && givenstring.lastIndexOf(".") != stringLength - 1) {
                    try {

                        if (givenstring.contains(".")) {
                            String[] secondString = givenstring.split("\\.");
                            Log.v("Check SS ", givenstring);
                            Log.v("second string", "Found" + secondString.length);
                            if (secondString.length > 1) {
                                Log.v("integerFractionStrings", secondString[1]);
                                // A single zero after the dot, as in "12.0", is kept as typed,
                                // since formatting would turn it into "12" and block typing
                                // "12.05".
                                if (secondString[1].length() == 1 && secondString[1].charAt(0) == '0') {
                                    view.setText(givenstring);
                                    Log.v("second string", "size 1");
                                } else {
                                    Log.v("second string", "> 1");
                                    // Other decimals are rounded to two places: with an integer
                                    // limit of 2, "1.234" passes the length check and becomes
                                    // "1.23".
                                    Double v = Double.parseDouble(givenstring);
                                    view.setText(numberInstance.format(v));
                                }

                            }

                        } else {
                            Log.v("First string", "No dot");
                            // Whole numbers are reformatted as well, so leading zeros are dropped:
                            // with a limit of 3, "007" becomes "7".
                            Double v = Double.parseDouble(givenstring);
                            view.setText(numberInstance.format(v));
                        }

                    } catch (NumberFormatException nfe) {
                        // If parsing fails, the text is left as typed.
                        nfe.printStackTrace();
                    }
                }

            } else {
                Log.v("second string", "size 1");
                // Rejected input reverts to the text saved in beforeTextChanged.
                view.setText(tmp);
            }
            view.addTextChangedListener(this);

            if (view.getText().toString().length() > 0) {

                boolean intCheck = (dotOccurs == 0 && stringLength >= INTEGER_CONSTRAINT && moveCaretTo > INTEGER_CONSTRAINT);
                boolean decimalCheck = (dotOccurs > 0 && stringLength >= MAX_LENGTH && moveCaretTo > MAX_LENGTH);

                if (intCheck) {
                    moveCaretTo = INTEGER_CONSTRAINT;
                } else if (decimalCheck) {
                    moveCaretTo = MAX_LENGTH;
                }

                try {
                    // The caret is placed at the end of the text after every change.
                    view.setSelection(view.getText().toString().length());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            Log.i("afterTextChanged", "true");
            // A lone dot becomes "0.". This setText runs with the watcher attached again, so it
            // passes through afterTextChanged once more, where "0." ends in a dot and is kept as
            // is.
            if (s.toString().equalsIgnoreCase(".")) {
                view.setText("0.");
                view.setSelection(view.getText().length());
            }
        }
    }

}
