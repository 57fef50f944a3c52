/*
 * Builds a screen that totals each crop's farm expenses and income, grouped into four seasons,
 * then shows per-crop rows, season totals and combined totals. On view creation,
 * fetchConsolidatedSummary reads crops, labour, material, tool-rent, yearly-expense and income
 * records from the database. It spreads the yearly expenses evenly over the active crops and calls
 * loadData, which fills the per-crop rows and the season sums held in fields.
 * loadCollectiveNetProfitLossData then reads those same fields for the combined tables, so it must
 * run after loadData. The season spinner only hides or shows the season sections, and the print
 * button writes a spreadsheet report on a background task once storage permission is granted.
 */
package com.elsazo.modules.villagersIncome.farming.fragments;

import android.Manifest;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elsazo.App;
import com.elsazo.R;
import com.elsazo.databinding.FragmentFarmingConsolidatedSummaryBinding;
import com.elsazo.fragment.BaseFragment;
import com.elsazo.modules.villagersIncome.farming.models.SeasonalCropInfoBean;
import com.elsazo.modules.villagersIncome.farming.models.WagesBean;
import com.elsazo.modules.villagersIncome.farming.utils.CropsConsolidatedReport;
import com.elsazo.utils.Utils;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Farming module consolidated summary screen
 */
public class FarmingConsolidatedSummaryFragment extends BaseFragment {

    public static final String TAG = "FarmingConsolidatedSummaryFragment";

    // fragment view object
    private FragmentFarmingConsolidatedSummaryBinding summaryBinding;

    // seasonal crop list
    private ArrayList<SeasonalCropInfoBean> seasonalCropInfo;

    // wages, purchased material, rented weapon info list
    private ArrayList<WagesBean> transactionsInfo;

    // income info list
    private ArrayList<WagesBean> incomeInfo;

    // selected hanggam from spinner
    private String selectedHanggam;

    // spinner item selection listener
    private AdapterView.OnItemSelectedListener onItemSelectedListener;

    /**
     * Share of the yearly expenses charged to each active crop, rebuilt in
     * fetchConsolidatedSummary before loadData adds it to the cost of every active crop.
     */
    float eachCropExpense = 0f;

    /*
     i expense included total of every Season expense, in this two value kept only total of payable/outside value excluding family expense
     */
    float kharipOutsideFamilyCost = 0f, kharipTotalExpenses = 0f, kharipTotalIncome = 0f, kharipWithinFamilyNetProfitLoss = 0f, kharipOutsideFamilyNetProfitLoss = 0f;
    /**
     * Each season keeps the same five values as the kharip line: total cost, payable cost and
     * income are summed per crop in loadData, while the two net values are assigned afterwards
     * from those sums. Only the three summed values are reset at the start of
     * fetchConsolidatedSummary, because the net values are overwritten each run.
     */
    float rabbiOutsideFamilyCost = 0f, rabbiTotalExpenses = 0f, rabbiTotalIncome = 0f, rabbiWithinFamilyNetProfitLoss = 0f, rabbiOutsideFamilyNetProfitLoss = 0f;
    float unhaliOutsideFamilyCost = 0f, unhaliTotalExpenses = 0f, unhaliTotalIncome = 0f, unhaliWithinFamilyNetProfitLoss = 0f, unhaliOutsideFamilyNetProfitLoss = 0f;
    float barmahiOutsideFamilyCost = 0f, barmahiTotalExpenses = 0f, barmahiTotalIncome = 0f, barmahiWithinFamilyNetProfitLoss = 0f, barmahiOutsideFamilyNetProfitLoss = 0f;

    /**
     * create new instance of the fragment
     *
     * @return FarmingConsolidatedSummaryFragment
     */
    public static FarmingConsolidatedSummaryFragment newInstance() {
        // No arguments are passed; everything shown comes from the database when the view is
        // created.
        Bundle args = new Bundle();
        FarmingConsolidatedSummaryFragment fragment = new FarmingConsolidatedSummaryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the title field inherited from BaseFragment before the view exists.
        actionBarTitle = App.getInstance().getString(R.string.farming_consolidated_expense_income_summary);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without attaching to the container, and the binding is then
        // handed to the base class, which returns its root view.
        summaryBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_farming_consolidated_summary, container, false);
        setViewDataBinding(summaryBinding);
        return summaryBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (summaryBinding != null) {

            Utils.setupUI(summaryBinding.layoutMain, getActivity());

            // print report option enabled
            ImageView btnPrint = summaryBinding.toolbar.findViewById(R.id.img_change_password);
            // The toolbar's img_change_password view is reused here as the print button, with a
            // print icon and made visible.
            btnPrint.setImageResource(R.drawable.ic_print_white);
            btnPrint.setVisibility(View.VISIBLE);
            btnPrint.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getActivity() != null) {
                        // With storage write permission already granted, the report task starts at
                        // once. Otherwise permission is requested with request code 0, and
                        // onRequestPermissionsResult starts the same task once the user grants it.
                        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)
                            new ConsolidatedReport().execute();
                        else
                            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
                    }
                }
            });
        }
        // set up the season spinner
        setSeasonSpinner();

        // method of data manipulation for table
        fetchConsolidatedSummary();
    }

    private void setSeasonSpinner() {
        // The spinner items come from the hanggam_types array. The selection handler in initialize
        // compares these item texts with the season string resources, so the two must match
        // exactly.
        ArrayList<String> crops = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.hanggam_types)));
        if (summaryBinding != null && getActivity() != null) {
            // The spinner starts at index 4 of the hanggam_types array, so that array needs at
            // least five entries. This selection also fires the listener once attachListeners has
            // installed it.
            ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, crops);
            // Drop down layout style
            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            // attaching data adapter to spinner
            summaryBinding.hanggamType.setAdapter(dataAdapter);
            // Select default value
            summaryBinding.hanggamType.setSelection(4);
        }
    }

    /**
     * initialize form objects
     */
    @Override
    public void initialize() {
        super.initialize();
        if (summaryBinding == null)
            return;

        // The listener is only built here, and attachListeners installs whatever this field holds,
        // so it stays null until initialize has run.
        onItemSelectedListener = new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Only events from the season spinner are handled; the parent id is checked
                // against the bound spinner.
                if (parent.getId() == summaryBinding.hanggamType.getId()) {
                    // Position 0 never uses its item text: it is treated as the kharip season, so
                    // the kharip section is shown for it.
                    if (position != 0)
                        selectedHanggam = summaryBinding.hanggamType.getSelectedItem().toString();
                    else {
                        selectedHanggam = getString(R.string.kharip_seasons);
                    }

                    // Every season's rows are always built in loadData, and the choice here only
                    // changes visibility. The all-seasons label shows all four sections and each
                    // single-season label shows just its own. A label matching none of the five
                    // strings leaves the current visibility unchanged.
                    if (selectedHanggam.equals(getString(R.string.all_seasons))) {
                        summaryBinding.kharipHanggamLayout.setVisibility(View.VISIBLE);
                        summaryBinding.rabbiHanggamLayout.setVisibility(View.VISIBLE);
                        summaryBinding.unhaliHanggamLayout.setVisibility(View.VISIBLE);
                        summaryBinding.barmahiHanggamLayout.setVisibility(View.VISIBLE);
                    } else if (selectedHanggam.equals(getString(R.string.kharip_seasons))) {
                        summaryBinding.kharipHanggamLayout.setVisibility(View.VISIBLE);
                        summaryBinding.rabbiHanggamLayout.setVisibility(View.GONE);
                        summaryBinding.unhaliHanggamLayout.setVisibility(View.GONE);
                        summaryBinding.barmahiHanggamLayout.setVisibility(View.GONE);

                    } else if (selectedHanggam.equals(getString(R.string.rabbi_seasons))) {
                        summaryBinding.kharipHanggamLayout.setVisibility(View.GONE);
                        summaryBinding.rabbiHanggamLayout.setVisibility(View.VISIBLE);
                        summaryBinding.unhaliHanggamLayout.setVisibility(View.GONE);
                        summaryBinding.barmahiHanggamLayout.setVisibility(View.GONE);

                    } else if (selectedHanggam.equals(getString(R.string.unhali_seasons))) {
                        summaryBinding.kharipHanggamLayout.setVisibility(View.GONE);
                        summaryBinding.rabbiHanggamLayout.setVisibility(View.GONE);
                        summaryBinding.unhaliHanggamLayout.setVisibility(View.VISIBLE);
                        summaryBinding.barmahiHanggamLayout.setVisibility(View.GONE);

                    } else if (selectedHanggam.equals(getString(R.string.barmahi_seasons))) {
                        summaryBinding.kharipHanggamLayout.setVisibility(View.GONE);
                        summaryBinding.rabbiHanggamLayout.setVisibility(View.GONE);
                        summaryBinding.unhaliHanggamLayout.setVisibility(View.GONE);
                        summaryBinding.barmahiHanggamLayout.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // ignore
            }
        };
    }


    /**
     * attach all views listeners
     */
    @Override
    public void attachListeners() {
        if (summaryBinding != null) {
            // Installs the listener built in initialize, and detachListeners removes it again by
            // setting null.
            summaryBinding.hanggamType.setOnItemSelectedListener(onItemSelectedListener);
        }
    }

    /**
     * detach all views listeners
     */
    @Override
    public void detachListeners() {
        if (summaryBinding != null) {
            summaryBinding.hanggamType.setOnItemSelectedListener(null);
        }
    }

    /**
     * to release memory
     */
    @Override
    protected void releaseMemory() {
        // With the binding cleared, loadData and loadCollectiveNetProfitLossData return early
        // instead of touching views.
        summaryBinding = null;
        super.releaseMemory();
    }

    /**
     * Method to form table with loading, manipulating data
     */
    private void fetchConsolidatedSummary() {

        // the share and the season totals are added up below, so each run starts them from zero
        eachCropExpense = kharipOutsideFamilyCost = kharipTotalExpenses = kharipTotalIncome = rabbiOutsideFamilyCost = rabbiTotalExpenses = rabbiTotalIncome = 0f;
        // Together with the line above, this resets the per-crop share and the three summed values
        // of every season, because the steps below only add to them.
        unhaliOutsideFamilyCost = unhaliTotalExpenses = unhaliTotalIncome = barmahiOutsideFamilyCost = barmahiTotalExpenses = barmahiTotalIncome = 0f;

        // load all crop info
        seasonalCropInfo = App.getDBInstance().getSeasonalCropsInfo("");

        // loading wages, purchased material, rented weapon
        transactionsInfo = App.getDBInstance().getWagesInfo("");
        // Labour, material and tool-rent records are merged into one list, and loadData tells them
        // apart by each record's type string. The crop list must be loaded before
        // getActiveCropCount runs on the next line.
        transactionsInfo.addAll(App.getDBInstance().getPurchaseMaterialInfo(""));
        transactionsInfo.addAll(App.getDBInstance().getRentedWeaponInfo(""));

        // getting number of active crops
        int numberOfActiveCrops = getActiveCropCount();

        // fetching all याच्यावरचा खर्च - ठिबक संच कर्ज, अवजारे खरेदी, अन्य खर्च icomes
        ArrayList<WagesBean> wagesBeanList = App.getDBInstance().getYearlyExpenseInfo();

        // getting all the amount from above list and divide it by No of crops
        for (WagesBean bean : wagesBeanList) {
            // The drip-set and snow-set types are divided by 7 before being shared among the
            // active crops, while every other type is shared whole. For example, with 2 active
            // crops, a drip-set cost of 7000 adds 7000 / 7 / 2 = 500, and another cost of 3000
            // adds 3000 / 2 = 1500, so eachCropExpense becomes 2000.
            if (bean.getExpenseType().equals(getString(R.string.drip_set)) || bean.getExpenseType().equals(getString(R.string.snow_set))) {
                float repaymentAmount = bean.getTotalCost() / 7;
                float cropAmount = repaymentAmount / numberOfActiveCrops;
                eachCropExpense = eachCropExpense + cropAmount;
            } else {
                // This share is added only to crops that isCropActive accepts, in loadData, so the
                // full yearly amount is spread over exactly the crops counted here.
                eachCropExpense += bean.getTotalCost() / numberOfActiveCrops;
            }
        }

        // fetch all incomes
        incomeInfo = App.getDBInstance().getIncomeInfo("");

        // load the season-wise info into the tables
        loadData();

        // load the collective info into the ekoon table
        loadCollectiveNetProfitLossData();
    }

    /**
     * Method to load table with consolidated crop expense amount, .....
     */
    private void loadData() {

        // is null return
        if (summaryBinding == null)
            return;

        // iterating all the crops and add to table
        for (SeasonalCropInfoBean seasonalCropInfoBean : seasonalCropInfo) {

            // inflating view
            View v = getLayoutInflater().inflate(R.layout.consolidated_summary_table_row, null);
            // Each crop gets a freshly inflated row, which is added to the rows container of the
            // crop's season further down.
            LinearLayout layout = v.findViewById(R.id.consolidated_summary_row_layout);

            // The three visible columns get weight 0.3 each from defineWeight, and the fourth is
            // hidden, so their sum of 0.9 fills the row in equal thirds.
            layout.setWeightSum(0.9f);

            TextView column1 = v.findViewById(R.id.column_1);
            defineWeight(column1);

            TextView column2 = v.findViewById(R.id.column_2);
            defineWeight(column2);

            TextView column3 = v.findViewById(R.id.column_3);
            defineWeight(column3);

            TextView column4 = v.findViewById(R.id.column_4);
            column4.setVisibility(View.GONE);

            // setting crop name
            column1.setText(seasonalCropInfoBean.getCropName());

            // cost and income of the crop
            float costOfSeason = 0f;
            // Income is summed separately from cost so that loadData can later work out both net
            // results.
            float incomeOfSeason = 0f;

            // Payable cost leaves out family labour and counts only what is paid outside the
            // family. This is the cost that the outside-family net result uses.
            float costOfPayableSeason = 0f;

            // getting all the expenses for that crop
            for (WagesBean wagesBean : transactionsInfo) {
                // Records are matched to the crop by seasonal crop id, ignoring case. A record
                // whose type is empty adds nothing.
                if (wagesBean.getSeasonalCropId().equalsIgnoreCase(seasonalCropInfoBean.getId())) {
                    if (!TextUtils.isEmpty(wagesBean.getType())) {
                        // For labour records, the family and outside-family labour costs both
                        // count toward the total cost, but only the outside-family part counts as
                        // payable.
                        if (wagesBean.getType().equalsIgnoreCase("मजुरी")) {
                            if (!TextUtils.isEmpty(String.valueOf(wagesBean.getTotalLaborCostsFamily())))
                                costOfSeason += wagesBean.getTotalLaborCostsFamily();

                            if (!TextUtils.isEmpty(String.valueOf(wagesBean.getTotalLaborCostsOutsideFamily()))) {
                                costOfSeason += wagesBean.getTotalLaborCostsOutsideFamily();
                                costOfPayableSeason += wagesBean.getTotalLaborCostsOutsideFamily();
                            }
                        } else if (wagesBean.getType().equalsIgnoreCase("साहित्य") || wagesBean.getType().equalsIgnoreCase("अवजारे")) {
                            // Material and tool-rent records are paid out in full, so their total
                            // goes into both the total cost and the payable cost.
                            if (!TextUtils.isEmpty(String.valueOf(wagesBean.getTotalCost()))) {
                                costOfSeason += wagesBean.getTotalCost();
                                costOfPayableSeason += wagesBean.getTotalCost();
                            }
                        }
                    }
                }
            }
            // Only a crop with both expenses and income above zero takes on its share of the
            // yearly expenses. For example, with family labour of 400, outside labour of 600,
            // material of 1000 and a share of 500, the total cost is 2500 and the payable cost is
            // 2100.
            if (isCropActive(seasonalCropInfoBean)) {
                // adding याच्यावरचा खर्च
                costOfSeason += eachCropExpense;

                costOfPayableSeason += eachCropExpense;
            }

            // displaying cost
            column2.setText(String.valueOf(Utils.round(costOfSeason)));

            // Only income records of type "income" for this crop are added.
            for (WagesBean wagesBean : incomeInfo) {
                if (wagesBean.getSeasonalCropId().equalsIgnoreCase(seasonalCropInfoBean.getId())) {
                    if (!TextUtils.isEmpty(wagesBean.getType()) && wagesBean.getType().equals("income")) {
                        if (!TextUtils.isEmpty(String.valueOf(wagesBean.getTotalCost())))
                            incomeOfSeason += wagesBean.getTotalCost();
                    }
                }
            }

            // display income
            column3.setText(String.valueOf(Utils.round(incomeOfSeason)));

            /*
             1-खरीप हंगाम
             2-रब्बी हंगाम
             3-उन्हाळी हंगाम
             4-बारमाही
             */
            if (seasonalCropInfoBean.getSeason().equalsIgnoreCase("खरीप")) {
                // The row and its sums go to the section whose season string matches. A crop whose
                // season matches none of the four strings is neither shown nor counted in any
                // total.
                summaryBinding.kharipHanggamRows.addView(v);
                kharipTotalExpenses += costOfSeason;
                kharipTotalIncome += incomeOfSeason;
                kharipOutsideFamilyCost += costOfPayableSeason;
            } else if (seasonalCropInfoBean.getSeason().equalsIgnoreCase("रब्बी")) {
                summaryBinding.rabbiHanggamRows.addView(v);
                rabbiTotalExpenses += costOfSeason;
                rabbiTotalIncome += incomeOfSeason;
                rabbiOutsideFamilyCost += costOfPayableSeason;
            } else if (seasonalCropInfoBean.getSeason().equalsIgnoreCase("उन्हाळी")) {
                summaryBinding.unhaliHanggamRows.addView(v);
                unhaliTotalExpenses += costOfSeason;
                unhaliTotalIncome += incomeOfSeason;
                unhaliOutsideFamilyCost += costOfPayableSeason;
            } else if (seasonalCropInfoBean.getSeason().equalsIgnoreCase("बारमाही")) {
                summaryBinding.barmahiHanggamRows.addView(v);
                barmahiTotalExpenses += costOfSeason;
                barmahiTotalIncome += incomeOfSeason;
                barmahiOutsideFamilyCost += costOfPayableSeason;
            }
        }

        // setting kharip within family calculations
        kharipWithinFamilyNetProfitLoss = kharipTotalIncome - kharipTotalExpenses;
        // Within-family net subtracts all costs, including family labour, and outside-family net
        // subtracts only payable costs. With income of 3000 and the costs from the example above,
        // these give 3000 - 2500 = 500 and 3000 - 2100 = 900.
        kharipOutsideFamilyNetProfitLoss = kharipTotalIncome - kharipOutsideFamilyCost;

        // setting rabbi within family calculations
        rabbiWithinFamilyNetProfitLoss = rabbiTotalIncome - rabbiTotalExpenses;
        rabbiOutsideFamilyNetProfitLoss = rabbiTotalIncome - rabbiOutsideFamilyCost;

        // setting unhali within family calculations
        unhaliWithinFamilyNetProfitLoss = unhaliTotalIncome - unhaliTotalExpenses;
        unhaliOutsideFamilyNetProfitLoss = unhaliTotalIncome - unhaliOutsideFamilyCost;

        // setting barmahi within family calculations
        barmahiWithinFamilyNetProfitLoss = barmahiTotalIncome - barmahiTotalExpenses;
        barmahiOutsideFamilyNetProfitLoss = barmahiTotalIncome - barmahiOutsideFamilyCost;

        // display kharip table data in the table
        summaryBinding.kharipHanggamTotalExpenses.setText(String.valueOf(Utils.round(kharipTotalExpenses)));
        summaryBinding.kharipHaggamTotalIncome.setText(String.valueOf(Utils.round(kharipTotalIncome)));
        // The colour is chosen from the unrounded value before the rounded text is set, so a small
        // negative amount that rounds to zero still shows as a loss.
        setProfitLossTextColor(summaryBinding.kharipHanggamWithinFamilyNetProfitLoss, kharipWithinFamilyNetProfitLoss);
        summaryBinding.kharipHanggamWithinFamilyNetProfitLoss.setText(String.valueOf(Utils.round(kharipWithinFamilyNetProfitLoss)));
        setProfitLossTextColor(summaryBinding.kharipHanggamOutsideFamilyNetProfitLoss, kharipOutsideFamilyNetProfitLoss);
        summaryBinding.kharipHanggamOutsideFamilyNetProfitLoss.setText(String.valueOf(Utils.round(kharipOutsideFamilyNetProfitLoss)));

        // display rabbi table data in the table
        summaryBinding.rabbiHanggamTotalExpenses.setText(String.valueOf(Utils.round(rabbiTotalExpenses)));
        summaryBinding.rabbiHaggamTotalIncome.setText(String.valueOf(Utils.round(rabbiTotalIncome)));
        setProfitLossTextColor(summaryBinding.rabbiHanggamWithinFamilyNetProfitLoss, rabbiWithinFamilyNetProfitLoss);
        summaryBinding.rabbiHanggamWithinFamilyNetProfitLoss.setText(String.valueOf(Utils.round(rabbiWithinFamilyNetProfitLoss)));
        setProfitLossTextColor(summaryBinding.rabbiHanggamOutsideFamilyNetProfitLoss, rabbiOutsideFamilyNetProfitLoss);
        summaryBinding.rabbiHanggamOutsideFamilyNetProfitLoss.setText(String.valueOf(Utils.round(rabbiOutsideFamilyNetProfitLoss)));

        // display unhali table data in the table
        summaryBinding.unhaliHanggamTotalExpenses.setText(String.valueOf(Utils.round(unhaliTotalExpenses)));
        summaryBinding.unhaliHaggamTotalIncome.setText(String.valueOf(Utils.round(unhaliTotalIncome)));
        setProfitLossTextColor(summaryBinding.unhaliHanggamWithinFamilyNetProfitLoss, unhaliWithinFamilyNetProfitLoss);
        summaryBinding.unhaliHanggamWithinFamilyNetProfitLoss.setText(String.valueOf(Utils.round(unhaliWithinFamilyNetProfitLoss)));
        setProfitLossTextColor(summaryBinding.unhaliHanggamOutsideFamilyNetProfitLoss, unhaliOutsideFamilyNetProfitLoss);
        summaryBinding.unhaliHanggamOutsideFamilyNetProfitLoss.setText(String.valueOf(Utils.round(unhaliOutsideFamilyNetProfitLoss)));

        // display barmahi table data in the table
        summaryBinding.barmahiHanggamTotalExpenses.setText(String.valueOf(Utils.round(barmahiTotalExpenses)));
        summaryBinding.barmahiHaggamTotalIncome.setText(String.valueOf(Utils.round(barmahiTotalIncome)));
        setProfitLossTextColor(summaryBinding.barmahiHanggamWithinFamilyNetProfitLoss, barmahiWithinFamilyNetProfitLoss);
        summaryBinding.barmahiHanggamWithinFamilyNetProfitLoss.setText(String.valueOf(Utils.round(barmahiWithinFamilyNetProfitLoss)));
        setProfitLossTextColor(summaryBinding.barmahiHanggamOutsideFamilyNetProfitLoss, barmahiOutsideFamilyNetProfitLoss);
        summaryBinding.barmahiHanggamOutsideFamilyNetProfitLoss.setText(String.valueOf(Utils.round(barmahiOutsideFamilyNetProfitLoss)));
    }

    /**
     * define column weight
     *
     * @param column1
     */
    private void defineWeight(TextView column1) {
        // Gives a column weight 0.3 of the row's weight sum of 0.9 set in loadData.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 0.3f);
        column1.setLayoutParams(params);
    }

    /**
     * load the collective info into the ekoon table
     */
    private void loadCollectiveNetProfitLossData() {

        // This reads the season fields that loadData just filled, so it has to be called after
        // loadData, as fetchConsolidatedSummary does.
        if (summaryBinding == null)
            return;

        // These tables format with two decimals in the default locale, unlike the season tables,
        // which use Utils.round.
        summaryBinding.kharipWithinTotalExpenses.setText(String.format("%.2f", kharipTotalExpenses));
        summaryBinding.kharipWithinTotalIncomes.setText(String.format("%.2f", kharipTotalIncome));
        // This is the same income minus total cost as the within-family field computed in
        // loadData, here kept in a local variable.
        float kharipNetProfitLoss = kharipTotalIncome - kharipTotalExpenses;
        setProfitLossTextColor(summaryBinding.kharipWithinNetProfitLoss, kharipNetProfitLoss);
        summaryBinding.kharipWithinNetProfitLoss.setText(String.format("%.2f", kharipNetProfitLoss));

        summaryBinding.rabbiWithinTotalExpenses.setText(String.format("%.2f", rabbiTotalExpenses));
        summaryBinding.rabbiWithinTotalIncomes.setText(String.format("%.2f", rabbiTotalIncome));
        float rabbiNetProfitLoss = rabbiTotalIncome - rabbiTotalExpenses;
        setProfitLossTextColor(summaryBinding.rabbiWithinNetProfitLoss, rabbiNetProfitLoss);
        summaryBinding.rabbiWithinNetProfitLoss.setText(String.format("%.2f", rabbiNetProfitLoss));

        summaryBinding.unhaliWithinTotalExpenses.setText(String.format("%.2f", unhaliTotalExpenses));
        summaryBinding.unhaliWithinTotalIncomes.setText(String.format("%.2f", unhaliTotalIncome));
        float unhaliNetProfitLoss = unhaliTotalIncome - unhaliTotalExpenses;
        setProfitLossTextColor(summaryBinding.unhaliWithinNetProfitLoss, unhaliNetProfitLoss);
        summaryBinding.unhaliWithinNetProfitLoss.setText(String.format("%.2f", unhaliNetProfitLoss));

        summaryBinding.barmahiWithinTotalExpenses.setText(String.format("%.2f", barmahiTotalExpenses));
        summaryBinding.barmahiWithinTotalIncomes.setText(String.format("%.2f", barmahiTotalIncome));
        float barmahiNetProfitLoss = barmahiTotalIncome - barmahiTotalExpenses;
        setProfitLossTextColor(summaryBinding.barmahiWithinNetProfitLoss, barmahiNetProfitLoss);
        summaryBinding.barmahiWithinNetProfitLoss.setText(String.format("%.2f", barmahiNetProfitLoss));

        // fetching collective expense,income, profit/loss calculation of all the crops
        float ekoonTotalExpenses = kharipTotalExpenses + rabbiTotalExpenses + unhaliTotalExpenses + barmahiTotalExpenses;
        float ekoonTotalIncome = kharipTotalIncome + rabbiTotalIncome + unhaliTotalIncome + barmahiTotalIncome;
        // Summing the four season net values gives the combined income minus the combined total
        // cost. For example, a kharip net of -200 and a rabbi net of 500, with the other seasons
        // at zero, give 300, which is shown green.
        float ekoonTotalNetProfitLoss = kharipNetProfitLoss + rabbiNetProfitLoss + unhaliNetProfitLoss + barmahiNetProfitLoss;
        // setting the ekoon table data into layout
        summaryBinding.ekoonWithinTotalExpenses.setText(String.format("%.2f", ekoonTotalExpenses));
        summaryBinding.ekoonWithinTotalIncomes.setText(String.format("%.2f", ekoonTotalIncome));
        setProfitLossTextColor(summaryBinding.ekoonWithinNetProfitLoss, ekoonTotalNetProfitLoss);
        summaryBinding.ekoonWithinNetProfitLoss.setText(String.format("%.2f", ekoonTotalNetProfitLoss));

        // Outside family expense ghetlela kharcha
        summaryBinding.kharipOutsideTotalExpenses.setText(String.format("%.2f", kharipOutsideFamilyCost));
        summaryBinding.kharipOutsideTotalIncomes.setText(String.format("%.2f", kharipTotalIncome));
        // This local shadows the field of the same name, and computes the same income minus
        // payable cost that loadData stored.
        float kharipOutsideFamilyNetProfitLoss = kharipTotalIncome - kharipOutsideFamilyCost;
        setProfitLossTextColor(summaryBinding.kharipOutsideNetProfitLoss, kharipOutsideFamilyNetProfitLoss);
        summaryBinding.kharipOutsideNetProfitLoss.setText(String.format("%.2f", kharipOutsideFamilyNetProfitLoss));

        summaryBinding.rabbiOutsideTotalExpenses.setText(String.format("%.2f", rabbiOutsideFamilyCost));
        summaryBinding.rabbiOutsideTotalIncomes.setText(String.format("%.2f", rabbiTotalIncome));
        float rabbiOutsideFamilyNetProfitLoss = rabbiTotalIncome - rabbiOutsideFamilyCost;
        setProfitLossTextColor(summaryBinding.rabbiOutsideNetProfitLoss, rabbiOutsideFamilyNetProfitLoss);
        summaryBinding.rabbiOutsideNetProfitLoss.setText(String.format("%.2f", rabbiOutsideFamilyNetProfitLoss));

        summaryBinding.unhaliOutsideTotalExpenses.setText(String.format("%.2f", unhaliOutsideFamilyCost));
        summaryBinding.unhaliOutsideTotalIncomes.setText(String.format("%.2f", unhaliTotalIncome));
        float unhaliOutsideFamilyNetProfitLoss = unhaliTotalIncome - unhaliOutsideFamilyCost;
        setProfitLossTextColor(summaryBinding.unhaliOutsideNetProfitLoss, unhaliOutsideFamilyNetProfitLoss);
        summaryBinding.unhaliOutsideNetProfitLoss.setText(String.format("%.2f", unhaliOutsideFamilyNetProfitLoss));

        summaryBinding.barmahiOutsideTotalExpenses.setText(String.format("%.2f", barmahiOutsideFamilyCost));
        summaryBinding.barmahiOutsideTotalIncomes.setText(String.format("%.2f", barmahiTotalIncome));
        float barmahiOutsideFamilyNetProfitLoss = barmahiTotalIncome - barmahiOutsideFamilyCost;
        setProfitLossTextColor(summaryBinding.barmahiOutsideNetProfitLoss, barmahiOutsideFamilyNetProfitLoss);
        summaryBinding.barmahiOutsideNetProfitLoss.setText(String.format("%.2f", barmahiOutsideFamilyNetProfitLoss));

        // fetching collective expense,income, profit/loss calculation of all the crops
        float ekoonCostOfSeason = kharipOutsideFamilyCost + rabbiOutsideFamilyCost + unhaliOutsideFamilyCost + barmahiOutsideFamilyCost;
        float ekoonOutsideFamilyIncome = kharipTotalIncome + rabbiTotalIncome + unhaliTotalIncome + barmahiTotalIncome;
        float ekoonOutsideFamilyNetProfitLoss = kharipOutsideFamilyNetProfitLoss + rabbiOutsideFamilyNetProfitLoss + unhaliOutsideFamilyNetProfitLoss + barmahiOutsideFamilyNetProfitLoss;

        // setting the ekoon table data into layout
        summaryBinding.ekoonOutsideTotalExpenses.setText(String.format("%.2f", ekoonCostOfSeason));
        summaryBinding.ekoonOutsideTotalIncomes.setText(String.format("%.2f", ekoonOutsideFamilyIncome));
        setProfitLossTextColor(summaryBinding.ekoonOutsideNetProfitLoss, ekoonOutsideFamilyNetProfitLoss);
        summaryBinding.ekoonOutsideNetProfitLoss.setText(String.format("%.2f", ekoonOutsideFamilyNetProfitLoss));
    }

    /**
     * set text color red if loss <br/>
     * else set green
     *
     * @param textView
     * @param profitLoss
     */
    private void setProfitLossTextColor(TextView textView, float profitLoss) {
        // Only a negative value is red, so a zero result shows green like a profit.
        if (profitLoss < 0)
            textView.setTextColor(App.getInstance().getResources().getColor(R.color.red));
        else
            textView.setTextColor(App.getInstance().getResources().getColor(R.color.green));
    }

    /**
     * check if crop is active
     *
     * @param seasonalCropInfoBean
     * @return
     */
    private boolean isCropActive(SeasonalCropInfoBean seasonalCropInfoBean) {
        float totalExpenses = 0f, totalIncome = 0f;

        // Each call runs four database queries for one crop, and it runs twice for each crop: once
        // in getActiveCropCount and once in loadData.
        ArrayList<WagesBean> list = App.getDBInstance().getWagesInfo(seasonalCropInfoBean.getId());
        for (WagesBean wagesBean : list) {
            totalExpenses += wagesBean.getTotalLaborCostsFamily() + wagesBean.getTotalLaborCostsOutsideFamily();
        }

        list = App.getDBInstance().getPurchaseMaterialInfo(seasonalCropInfoBean.getId());
        for (WagesBean wagesBean : list) {
            totalExpenses += wagesBean.getTotalCost();
        }

        list = App.getDBInstance().getRentedWeaponInfo(seasonalCropInfoBean.getId());
        for (WagesBean wagesBean : list) {
            totalExpenses += wagesBean.getTotalCost();
        }

        list = App.getDBInstance().getIncomeInfo(seasonalCropInfoBean.getId());
        for (WagesBean wagesBean : list) {
            totalIncome += wagesBean.getTotalCost();
        }

        // A crop counts as active only if both its expenses and its income are above zero. For
        // example, expenses of 1000 with no income make the crop inactive, so it gets no share of
        // the yearly expenses and is not counted.
        return totalExpenses > 0 && totalIncome > 0;
    }

    /**
     * getting active crop count
     *
     * @return int
     */
    private int getActiveCropCount() {
        // The count is the divisor for the yearly-expense share in fetchConsolidatedSummary, so it
        // must be taken from the same crop list that loadData later walks.
        int count = 0;
        for (SeasonalCropInfoBean crop : seasonalCropInfo) {
            if (isCropActive(crop)) {
                count++;
            }
        }
        return count;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Request code 0 matches the request made by the print button, and the report starts only
        // when the first result is a grant.
        if (requestCode == 0 && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                new ConsolidatedReport().execute();
            }
        }
    }

    /**
     * Task to save the consolidated Excel report
     */
    class ConsolidatedReport extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            // The progress dialog opened here is closed in onPostExecute on both success and
            // failure.
            displayProgressDialog();
        }

        protected String doInBackground(String... args) {
            // The spreadsheet is written on the background thread. Only a RuntimeException is
            // caught, and it becomes the non-null result string that onPostExecute checks.
            CropsConsolidatedReport report = new CropsConsolidatedReport();
            try {
                report.saveExcelFile();
            } catch (RuntimeException e) {
                return e.toString();
            }
            return null;
        }

        protected void onPostExecute(String file_url) {
            closeProgressDialog();
            // The task result is null once saveExcelFile returns, and the failure when the file
            // could not be written.
            if (file_url != null) {
                // On failure, only a generic try-again alert is shown, and the exception text in
                // the result is not displayed.
                showAlert(App.getInstance().getString(R.string.try_again));
                return;
            }
            showAlert(String.format(App.getInstance().getString(R.string.file_downloaded), App.getInstance().getString(R.string.crops_consolidated_report_file_name)));
        }
    }
}
