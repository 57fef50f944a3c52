/*
 * Builds a summary screen of one crop's expenses and income from local database records, and lets
 * the user export it. When the view is created, fetchAllSummary reads the selected seasonal crop
 * and its labour, material, tool and income entries, plus yearly expenses shared across active
 * crops. loadData then adds one table row per entry, sums each category and groups income by
 * commodity and name. loadCollectiveNetProfitLossData reads those displayed totals back to compute
 * two net profit or loss figures, so it must run after loadData. Header labels toggle expandable
 * detail tables, and the toolbar print icon writes a spreadsheet on a background task once
 * write-storage permission is granted.
 */
package com.elsazo.modules.villagersIncome.farming.fragments;

import android.Manifest;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elsazo.App;
import com.elsazo.R;
import com.elsazo.databinding.FragmentFarmingTransactionSummaryBinding;
import com.elsazo.fragment.BaseFragment;
import com.elsazo.modules.villagersIncome.farming.models.SeasonalCropInfoBean;
import com.elsazo.modules.villagersIncome.farming.models.WagesBean;
import com.elsazo.modules.villagersIncome.farming.utils.CropSummaryReport;
import com.elsazo.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The loaded lists and the current income selection live in fields that the click listeners read
 * and change. summaryBinding is null before onCreateView and after releaseMemory, and most methods
 * return early in that case.
 */
public class FarmingTransactionSummaryFragment extends BaseFragment {

    public static final String TAG = "FarmingTransactionSummaryFragment";

    private FragmentFarmingTransactionSummaryBinding summaryBinding;

    /**
     * Built in initialize and shared by the four header labels and the print icon. It stays null
     * until initialize has built it, so attaching it earlier sets null click handlers.
     */
    private View.OnClickListener onClickListener = null;

    /**
     * Display name of the summarised crop, set in loadData. The spreadsheet export and its file
     * name read it, so an export before loadData would pass null.
     */
    private String cropName;
    private String seasonName;
    /**
     * Toolbar icon reused as the print button, assigned in onViewCreated.
     */
    private ImageView downloadButton;
    private SeasonalCropInfoBean seasonalCropInfo;
    /**
     * Every expense entry for the crop: labour, material and rented tool entries, followed by
     * yearly expenses. Each entry's type string decides which table it goes to.
     */
    private ArrayList<WagesBean> transactionsInfo;
    private ArrayList<WagesBean> incomeInfo;
    /**
     * Position of the open income group in incomeRows, matching the tag set in loadData. It is -1
     * after an open group is closed by tapping its own row, which makes resetSign skip.
     */
    private int selectedCommodityIndex;
    /**
     * Key ("commodity - name") of the income group whose details are shown.
     */
    private String selectedCommodityType;

    public FarmingTransactionSummaryFragment() {
    }

    /**
     * The arguments bundle has no "season" entry, so onViewCreated leaves seasonName null unless
     * the caller adds one. String.format then shows it as "null" in the title.
     */
    public static FarmingTransactionSummaryFragment newInstance() {
        Bundle bundle = new Bundle();
        FarmingTransactionSummaryFragment fragment = new FarmingTransactionSummaryFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set in onCreate so the title is ready before the view is built.
        actionBarTitle = App.getInstance().getString(R.string.cropwise_expense_income_summary);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                                    @Nullable Bundle savedInstanceState) {
        summaryBinding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_farming_transaction_summary, container, false);
        setViewDataBinding(summaryBinding);
        return summaryBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle bundle = getArguments();
        if (bundle != null) {
            seasonName = bundle.getString("season");
        }

        if (summaryBinding != null) {
            Utils.setupUI(summaryBinding.layoutMain, getActivity());
            // The print icon reuses the toolbar view with id img_change_password. That is why the
            // click switch in initialize starts the report on that id.
            downloadButton = summaryBinding.toolbar.findViewById(R.id.img_change_password);
            downloadButton.setImageResource(R.drawable.ic_print_white);
            downloadButton.setVisibility(View.VISIBLE);
        }

        // Order matters here. fetchAllSummary fills the tables and totals through loadData, and
        // loadCollectiveNetProfitLossData then parses the total texts those calls leave behind.
        fetchAllSummary();
        loadCollectiveNetProfitLossData();
    }

    @Override
    public void initialize() {
        super.initialize();

        if (summaryBinding == null) {
            return;
        }

        onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each string passed to toggleViewVisibility must exactly match one of its case
                // labels. A string with no match changes nothing.
                switch (v.getId()) {

                    //Click to expand Labour Details.
                    case R.id.clickable_labour:
                        toggleViewVisibility("मजुरी");
                        break;

                    //Click to expand Sahitya Purchase Details.
                    case R.id.clickable_material:
                        toggleViewVisibility("साहित्य");
                        break;

                    //Click to expand Tools Details.
                    case R.id.clickable_tools:
                        toggleViewVisibility("अवजारे");
                        break;

                    //Click to expand Yearly Expenses Details.
                    case R.id.clickable_yearly_expense:
                        toggleViewVisibility("yearly_expense");
                        break;

                    //Generate Report
                    case R.id.img_change_password:

                        if(getActivity() != null) {
                            // Writing the spreadsheet needs external storage write permission. If
                            // it is missing, the request uses code 0, which
                            // onRequestPermissionsResult checks before starting the same task.
                            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                                new SummaryReport().execute();
                            } else {
                                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
                            }
                        }
                        break;
                }
            }
        };
    }

    /**
     * Acts as an accordion over the four expense sections. Opening a section shows its table and
     * rows, hides the other three and resets every header label, with the opened one showing its
     * negation string. Closing a section hides only its own table and restores only its own label.
     * Example: with labour open, tapping tools hides labour, shows tools and sets the labour label
     * back to its default text.
     */
    private void toggleViewVisibility(String source) {

        if (summaryBinding == null) {
            return;
        }

        switch (source) {
            //Labour
            case "मजुरी":
                // A section counts as closed only when its table is GONE, so INVISIBLE is treated
                // as open.
                if (summaryBinding.expandedTable.labourTypeDetailsTable.getVisibility() == View.GONE) {
                    summaryBinding.expandedTable.labourTypeDetailsTable.setVisibility(View.VISIBLE);
                    summaryBinding.expandedTable.labourRows.setVisibility(View.VISIBLE);

                    summaryBinding.expandedTable.materialTypeDetailsTable.setVisibility(View.GONE);
                    summaryBinding.expandedTable.materialRows.setVisibility(View.GONE);

                    summaryBinding.expandedTable.toolsTypeDetailsTable.setVisibility(View.GONE);
                    summaryBinding.expandedTable.toolsRows.setVisibility(View.GONE);

                    summaryBinding.expandedTable.yearlyExpenseDetailsTable.setVisibility(View.GONE);
                    summaryBinding.expandedTable.yearlyExpenseRows.setVisibility(View.GONE);

                    summaryBinding.clickableLabour.setText(getString(R.string.labour_negation));
                    summaryBinding.clickableMaterial.setText(getString(R.string.clickable_material));
                    summaryBinding.clickableTools.setText(getString(R.string.clickable_tools));
                    summaryBinding.clickableYearlyExpense.setText(getString(R.string.clickable_yearly_expenses));

                } else {
                    summaryBinding.expandedTable.labourTypeDetailsTable.setVisibility(View.GONE);
                    summaryBinding.expandedTable.labourRows.setVisibility(View.GONE);
                    summaryBinding.clickableLabour.setText(getString(R.string.clickable_labour));
                }
                break;
            //Material
            case "साहित्य":
                if (summaryBinding.expandedTable.materialTypeDetailsTable.getVisibility() == View.GONE) {
                    summaryBinding.expandedTable.materialTypeDetailsTable.setVisibility(View.VISIBLE);
                    summaryBinding.expandedTable.materialRows.setVisibility(View.VISIBLE);

                    summaryBinding.expandedTable.labourTypeDetailsTable.setVisibility(View.GONE);
                    summaryBinding.expandedTable.labourRows.setVisibility(View.GONE);

                    summaryBinding.expandedTable.toolsTypeDetailsTable.setVisibility(View.GONE);
                    summaryBinding.expandedTable.toolsRows.setVisibility(View.GONE);

                    summaryBinding.expandedTable.yearlyExpenseDetailsTable.setVisibility(View.GONE);
                    summaryBinding.expandedTable.yearlyExpenseRows.setVisibility(View.GONE);

                    summaryBinding.clickableLabour.setText(getString(R.string.clickable_labour));
                    summaryBinding.clickableMaterial.setText(getString(R.string.material_negation));
                    summaryBinding.clickableTools.setText(getString(R.string.clickable_tools));
                    summaryBinding.clickableYearlyExpense.setText(getString(R.string.clickable_yearly_expenses));

                } else {
                    summaryBinding.expandedTable.materialTypeDetailsTable.setVisibility(View.GONE);
                    summaryBinding.expandedTable.materialRows.setVisibility(View.GONE);
                    summaryBinding.clickableMaterial.setText(getString(R.string.clickable_material));
                }
                break;
            //Tools
            case "अवजारे":
                if (summaryBinding.expandedTable.toolsTypeDetailsTable.getVisibility() == View.GONE) {
                    summaryBinding.expandedTable.toolsTypeDetailsTable.setVisibility(View.VISIBLE);
                    summaryBinding.expandedTable.toolsRows.setVisibility(View.VISIBLE);

                    summaryBinding.expandedTable.labourTypeDetailsTable.setVisibility(View.GONE);
                    summaryBinding.expandedTable.labourRows.setVisibility(View.GONE);

                    summaryBinding.expandedTable.materialTypeDetailsTable.setVisibility(View.GONE);
                    summaryBinding.expandedTable.materialRows.setVisibility(View.GONE);

                    summaryBinding.expandedTable.yearlyExpenseDetailsTable.setVisibility(View.GONE);
                    summaryBinding.expandedTable.yearlyExpenseRows.setVisibility(View.GONE);

                    summaryBinding.clickableLabour.setText(getString(R.string.clickable_labour));
                    summaryBinding.clickableMaterial.setText(getString(R.string.clickable_material));
                    summaryBinding.clickableTools.setText(getString(R.string.tools_negation));
                    summaryBinding.clickableYearlyExpense.setText(getString(R.string.clickable_yearly_expenses));

                } else {
                    summaryBinding.expandedTable.toolsTypeDetailsTable.setVisibility(View.GONE);
                    summaryBinding.expandedTable.toolsRows.setVisibility(View.GONE);
                    summaryBinding.clickableTools.setText(getString(R.string.clickable_tools));
                }
                break;
            //Yearly Expense
            case "yearly_expense":
                if (summaryBinding.expandedTable.yearlyExpenseDetailsTable.getVisibility() == View.GONE) {
                    summaryBinding.expandedTable.yearlyExpenseDetailsTable.setVisibility(View.VISIBLE);
                    summaryBinding.expandedTable.yearlyExpenseRows.setVisibility(View.VISIBLE);

                    summaryBinding.expandedTable.labourTypeDetailsTable.setVisibility(View.GONE);
                    summaryBinding.expandedTable.labourRows.setVisibility(View.GONE);

                    summaryBinding.expandedTable.materialTypeDetailsTable.setVisibility(View.GONE);
                    summaryBinding.expandedTable.materialRows.setVisibility(View.GONE);

                    summaryBinding.expandedTable.toolsTypeDetailsTable.setVisibility(View.GONE);
                    summaryBinding.expandedTable.toolsRows.setVisibility(View.GONE);

                    summaryBinding.clickableLabour.setText(getString(R.string.clickable_labour));
                    summaryBinding.clickableMaterial.setText(getString(R.string.clickable_material));
                    summaryBinding.clickableTools.setText(getString(R.string.clickable_tools));
                    summaryBinding.clickableYearlyExpense.setText(getString(R.string.yearly_expenses_negation));
                } else {
                    summaryBinding.expandedTable.yearlyExpenseDetailsTable.setVisibility(View.GONE);
                    summaryBinding.expandedTable.yearlyExpenseRows.setVisibility(View.GONE);
                    summaryBinding.clickableYearlyExpense.setText(getString(R.string.clickable_yearly_expenses));
                }
                break;
        }

        //Income Table
        if (summaryBinding.incomeTypeDetailsTable.getVisibility() == View.VISIBLE) {
            summaryBinding.incomeTypeDetailsTable.setVisibility(View.VISIBLE);
        } else {
            summaryBinding.incomeTypeDetailsTable.setVisibility(View.GONE);
        }
    }

    @Override
    public void attachListeners() {
        // downloadButton is assigned in onViewCreated, so this must run after it, or the last call
        // throws a NullPointerException.
        if (summaryBinding != null) {
            summaryBinding.clickableLabour.setOnClickListener(onClickListener);
            summaryBinding.clickableMaterial.setOnClickListener(onClickListener);
            summaryBinding.clickableTools.setOnClickListener(onClickListener);
            summaryBinding.clickableYearlyExpense.setOnClickListener(onClickListener);
            downloadButton.setOnClickListener(onClickListener);
        }
    }

    @Override
    public void detachListeners() {
        // Mirrors attachListeners and carries the same precondition on downloadButton.
        if (summaryBinding != null) {
            summaryBinding.clickableLabour.setOnClickListener(null);
            summaryBinding.clickableMaterial.setOnClickListener(null);
            summaryBinding.clickableTools.setOnClickListener(null);
            summaryBinding.clickableYearlyExpense.setOnClickListener(null);
            downloadButton.setOnClickListener(null);
        }
    }

    @Override
    protected void releaseMemory() {
        // Once this runs, the early-return checks in loadData, loadIncomeDetails, resetSign and
        // the other methods stop all view work.
        summaryBinding = null;
        super.releaseMemory();
    }

    private void fetchAllSummary() {

        // Every read below is keyed by the seasonal crop id stored in preferences, so the summary
        // covers whichever crop was last stored there.
        seasonalCropInfo = App.getDBInstance().getCropsInfo(App.getPreferenceHelper().getSeasonalCropId());

        // The list returned for labour is reused as the accumulator. Material and rented tool
        // entries are appended after it, and each category keeps its database order within its own
        // table.
        transactionsInfo = App.getDBInstance().getWagesInfo(App.getPreferenceHelper().getSeasonalCropId());
        transactionsInfo.addAll(App.getDBInstance().getPurchaseMaterialInfo(App.getPreferenceHelper().getSeasonalCropId()));
        transactionsInfo.addAll(App.getDBInstance().getRentedWeaponInfo(App.getPreferenceHelper().getSeasonalCropId()));

        // Crop names are resolved before the yearly expenses are appended, so yearly entries keep
        // whatever crop name they were loaded with.
        updateCropNameInExpense();

        // Each crop checked here costs four database queries through isCropActive.
        int cropCount = getActiveCropCount();
        ArrayList<WagesBean> yearlyExpenseList = App.getDBInstance().getYearlyExpenseInfo();

        // Each yearly expense is split evenly across the active crops. Drip set and snow set types
        // are first divided by 7. Example: a drip set entry of 700 with 2 active crops gives 700 /
        // 7 / 2 = 50, while another type of 700 gives 350. With no active crops, the float
        // division yields Infinity (or NaN for a zero cost) instead of throwing.
        for (WagesBean item : yearlyExpenseList) {
            if(item.getExpenseType().equals(getString(R.string.drip_set)) || item.getExpenseType().equals(getString(R.string.snow_set))) {
                item.setEachCropExpense((item.getTotalCost() / 7f) / cropCount);
            } else {
                item.setEachCropExpense(item.getTotalCost() / cropCount);
            }
        }
        transactionsInfo.addAll(yearlyExpenseList);

        // Income is read for the same crop id, so totals and net figures refer to that one crop.
        incomeInfo = App.getDBInstance().getIncomeInfo(App.getPreferenceHelper().getSeasonalCropId());
        updateCropNameInIncome();

        loadData();
    }

    private void updateCropNameInExpense() {
        // Looks up each entry's own crop by id, one query per entry, and stores its display name.
        // When the stored name equals the "other" resource string (exact, case-sensitive match),
        // it uses the free-text other crop name instead.
        for(int i = 0; i < transactionsInfo.size(); i++) {
            SeasonalCropInfoBean cropInfoBean = App.getDBInstance().getCropsInfo(transactionsInfo.get(i).getSeasonalCropId());
            String cropName = cropInfoBean.getCropName().equals(getString(R.string.other)) ? cropInfoBean.getOtherCropName() : cropInfoBean.getCropName();
            transactionsInfo.get(i).setSeasonalCropName(cropName);
        }
    }

    private void updateCropNameInIncome() {
        // Uses the same resolution as updateCropNameInExpense, applied to the income entries.
        for(int i = 0; i < incomeInfo.size(); i++) {
            SeasonalCropInfoBean cropInfoBean = App.getDBInstance().getCropsInfo(incomeInfo.get(i).getSeasonalCropId());
            String cropName = cropInfoBean.getCropName().equals(getString(R.string.other)) ? cropInfoBean.getOtherCropName() : cropInfoBean.getCropName();
            incomeInfo.get(i).setSeasonalCropName(cropName);
        }
    }

    /**
     * Rows are appended with addView and never cleared here. A second call would therefore
     * duplicate every expense and income row.
     */
    public void loadData() {
        if (summaryBinding == null) {
            return;
        }

        summaryBinding.hangamTitle.setText(String.format("%s : %s", getString(R.string.hanggam), seasonName));

        // Unlike the name updates above, this comparison ignores case.
        if(seasonalCropInfo.getCropName().equalsIgnoreCase(getString(R.string.other))) {
            cropName = seasonalCropInfo.getOtherCropName();
        } else {
            cropName = seasonalCropInfo.getCropName();
        }

        summaryBinding.cropName.setText(String.format("%s : %s", getString(R.string.crops_name), cropName));
        summaryBinding.cropPlantingArea.setText(String.format("%s : %s", getString(R.string.crop_planting_area), Utils.round(seasonalCropInfo.getCultivationArea())));

        // When there is no intercrop, a dash is shown in its place.
        if(TextUtils.isEmpty(seasonalCropInfo.getInterCropName())) {
            summaryBinding.intercropName.setText(String.format("%s : %s", getString(R.string.intercrop_name), "-"));
        } else {
            if(seasonalCropInfo.getInterCropName().equalsIgnoreCase(getString(R.string.other))) {
                String interCropName = seasonalCropInfo.getOtherInterCropName();
                summaryBinding.intercropName.setText(String.format("%s : %s", getString(R.string.intercrop_name), interCropName));
            } else {
                summaryBinding.intercropName.setText(String.format("%s : %s", getString(R.string.intercrop_name), seasonalCropInfo.getInterCropName()));
            }
        }

        // isActiveCrop decides three things: whether the yearly expense section is visible,
        // whether yearly entries become rows, and whether they count toward the totals.
        boolean isActiveCrop=false;
        if(isCropActive(seasonalCropInfo)) {
            isActiveCrop = true;
            summaryBinding.yearlyExpense.setVisibility(View.VISIBLE);
        } else {
            summaryBinding.yearlyExpense.setVisibility(View.GONE);
        }

        // The "within" total counts all labour (family and outside family) plus material, tools
        // and yearly shares. The "outside" total counts only outside-family labour plus the rest.
        // Example: family labour 200, outside labour 300 and material 100 give within 600 and
        // outside 400.
        float totalLabourCost = 0;
        float totalMaterialCost = 0;
        float totalToolsCost = 0;
        float totalYearlyExpenseCost = 0;
        float withinCropTotalAmount = 0;
        float outsideCropTotalAmount = 0;

        for (WagesBean wagesBean : transactionsInfo) {
            // A fresh three-column row is inflated for every entry. Entries that match no branch,
            // such as yearly expenses for an inactive crop, are inflated but never added.
            View view = getLayoutInflater().inflate(R.layout.business_summary_table_row, null);
            TextView txtCol1 = view.findViewById(R.id.column_1);
            TextView txtCol2 = view.findViewById(R.id.column_2);
            TextView txtCol3 = view.findViewById(R.id.column_3);

            // Types are compared ignoring case, against the same keys that toggleViewVisibility
            // uses.
            if (wagesBean.getType().equalsIgnoreCase("मजुरी")) {

                float withinFamilyAmount = 0;

                if (!TextUtils.isEmpty(String.valueOf(wagesBean.getTotalLaborCostsFamily()))) {
                    totalLabourCost += wagesBean.getTotalLaborCostsFamily();
                    withinFamilyAmount += wagesBean.getTotalLaborCostsFamily();
                }

                if (!TextUtils.isEmpty(String.valueOf(wagesBean.getTotalLaborCostsOutsideFamily()))) {
                    totalLabourCost += wagesBean.getTotalLaborCostsOutsideFamily();
                    withinFamilyAmount += wagesBean.getTotalLaborCostsOutsideFamily();
                }

                // The date range column is filled only when an end date exists. Otherwise the
                // first column keeps the layout's default text.
                if (!TextUtils.isEmpty(wagesBean.getWorkDurationTo())) {
                    txtCol1.setText(Utils.changeDateInAppFormat(wagesBean.getWorkDurationFrom()) + " " + getString(R.string.to_date) + " " + Utils.changeDateInAppFormat(wagesBean.getWorkDurationTo()));
                }

                txtCol2.setText(wagesBean.getWorkType().equals(getString(R.string.other)) ? wagesBean.getOtherWorkType() : wagesBean.getWorkType());
                txtCol3.setText(String.valueOf(Utils.round(wagesBean.getTotalLaborCostsFamily() + wagesBean.getTotalLaborCostsOutsideFamily())));
                summaryBinding.expandedTable.labourRows.addView(view);

                // withinFamilyAmount already holds both the family and the outside-family labour
                // for this entry.
                withinCropTotalAmount += withinFamilyAmount;

                outsideCropTotalAmount += (wagesBean.getTotalLaborCostsOutsideFamily());

            } else if (wagesBean.getType().equalsIgnoreCase("साहित्य")) {
                if (TextUtils.isEmpty(String.valueOf(wagesBean.getTotalCost()))) {
                    continue;
                }

                totalMaterialCost += wagesBean.getTotalCost();

                txtCol1.setText(Utils.changeDateInAppFormat(wagesBean.getPurchaseDate()));
                txtCol2.setText(wagesBean.getInputPurchaseMatter().equals(getString(R.string.other)) ? wagesBean.getOtherInputPurchaseMatter() : wagesBean.getInputPurchaseMatter());
                txtCol3.setText(String.valueOf(Utils.round(wagesBean.getTotalCost())));

                summaryBinding.expandedTable.materialRows.addView(view);
                withinCropTotalAmount += wagesBean.getTotalCost();
                outsideCropTotalAmount += wagesBean.getTotalCost();

            } else if (wagesBean.getType().equalsIgnoreCase("अवजारे")) {
                if (TextUtils.isEmpty(String.valueOf(wagesBean.getTotalCost()))) {
                    continue;
                }

                totalToolsCost += wagesBean.getTotalCost();

                if (!TextUtils.isEmpty(wagesBean.getWorkDurationTo())) {
                    txtCol1.setText(Utils.changeDateInAppFormat(wagesBean.getWorkDurationFrom()) + " " + getString(R.string.to_date) + " " + Utils.changeDateInAppFormat(wagesBean.getWorkDurationTo()));
                }

                txtCol2.setText(wagesBean.getToolType().equals(getString(R.string.other)) ? wagesBean.getOtherToolType() : wagesBean.getToolType());
                txtCol3.setText(String.valueOf(Utils.round(wagesBean.getTotalCost())));

                summaryBinding.expandedTable.toolsRows.addView(view);

                withinCropTotalAmount += wagesBean.getTotalCost();
                outsideCropTotalAmount += (wagesBean.getTotalCost());

            } else if (isActiveCrop && wagesBean.getType().equalsIgnoreCase("yearly_expense")) {
                if (TextUtils.isEmpty(String.valueOf(wagesBean.getEachCropExpense()))) {
                    continue;
                }

                totalYearlyExpenseCost += wagesBean.getEachCropExpense();

                txtCol1.setText(Utils.changeDateInAppFormat(wagesBean.getSubmissionDate()));
                txtCol2.setText(wagesBean.getExpenseType().equals(getString(R.string.other)) ? wagesBean.getOtherExpenseType() : wagesBean.getExpenseType());
                txtCol3.setText(String.valueOf(Utils.round(wagesBean.getEachCropExpense())));

                summaryBinding.expandedTable.yearlyExpenseRows.addView(view);

                withinCropTotalAmount += wagesBean.getEachCropExpense();
                outsideCropTotalAmount += (wagesBean.getEachCropExpense());
            }
        }

        // Each category total is written twice: to its summary line and to the footer of its
        // expanded table.
        summaryBinding.labourTotalAmount.setText(String.valueOf(Utils.round(totalLabourCost)));
        summaryBinding.expandedTable.labourTypeTotalAmount.setText(String.valueOf(Utils.round(totalLabourCost)));

        summaryBinding.materialTotalAmount.setText(String.valueOf(Utils.round(totalMaterialCost)));
        summaryBinding.expandedTable.materialTypeTotalAmount.setText(String.valueOf(Utils.round(totalMaterialCost)));

        summaryBinding.toolsTotalAmount.setText(String.valueOf(Utils.round(totalToolsCost)));
        summaryBinding.expandedTable.toolsTypeTotalAmount.setText(String.valueOf(Utils.round(totalToolsCost)));

        // For an inactive crop, the yearly totals are left as the layout set them, and that
        // section is hidden.
        if (isActiveCrop) {
            summaryBinding.yearlyExpenseTotalAmount.setText(String.valueOf(Utils.round(totalYearlyExpenseCost)));
            summaryBinding.expandedTable.yearlyExpenseTotalAmount.setText(String.valueOf(Utils.round(totalYearlyExpenseCost)));
        }

        // loadCollectiveNetProfitLossData later parses these two texts back into numbers.
        summaryBinding.withinFamilyTotalCost.setText(String.valueOf(Utils.round(withinCropTotalAmount)));
        summaryBinding.outsideFamilyLabourTotalCost.setText(String.valueOf(Utils.round(outsideCropTotalAmount)));

        //================================Commodity-wise Income==========================================
        Map<String, Float> commodityWiseIncomes = getConsolidatedIncome(incomeInfo);
        float totalIncomeAmount = 0;
        // HashMap iteration order is unspecified, so row order can vary. incomeIndex numbers rows
        // in the order they are added, so each tag equals the row's child position in incomeRows,
        // which resetSign relies on.
        int incomeIndex = 0;

        for (String commodityType : commodityWiseIncomes.keySet()) {
            View viewIncome = getLayoutInflater().inflate(R.layout.business_summary_table_row, null);

            TextView txtIncomeType = viewIncome.findViewById(R.id.column_1);
            txtIncomeType.setTextColor(App.getInstance().getResources().getColor(R.color.green));
            txtIncomeType.setTypeface(Typeface.DEFAULT_BOLD);
            txtIncomeType.setTextSize(13);
            txtIncomeType.setLines(1);
            // Column 3 is hidden, so the two remaining columns are given the same weight.
            defineWeight(txtIncomeType);

            TextView txtTotalAmount = viewIncome.findViewById(R.id.column_2);
            txtTotalAmount.setTypeface(Typeface.DEFAULT_BOLD);
            txtTotalAmount.setTextSize(13);
            txtTotalAmount.setLines(1);
            defineWeight(txtTotalAmount);

            TextView txtEmpty = viewIncome.findViewById(R.id.column_3);
            txtEmpty.setVisibility(View.GONE);

            txtIncomeType.setText(String.format("+ %s", commodityType));
            txtIncomeType.setTag(incomeIndex);

            txtTotalAmount.setText(String.valueOf(Utils.round(commodityWiseIncomes.get(commodityType))));

            // A tap when the detail table is closed opens it, records this group and marks it "-".
            // A tap on the open group closes it, marks it "+" and sets the index to -1. A tap on a
            // different group keeps the table open and switches the selection. In every case the
            // detail rows are rebuilt for the tapped group, and resetSign then fixes the signs.
            txtIncomeType.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectedCommodityIndex = (Integer) txtIncomeType.getTag();
                    if (summaryBinding.incomeTypeDetailsTable.getVisibility() == View.GONE) {
                        summaryBinding.incomeTypeDetailsTable.setVisibility(View.VISIBLE);
                        summaryBinding.incomeTypewiseRows.setVisibility(View.VISIBLE);

                        selectedCommodityType = commodityType;
                        txtIncomeType.setText(String.format("- %s", commodityType));
                    } else {
                        if (selectedCommodityType.equalsIgnoreCase(commodityType)) {
                            summaryBinding.incomeTypeDetailsTable.setVisibility(View.GONE);
                            summaryBinding.incomeTypewiseRows.setVisibility(View.GONE);

                            txtIncomeType.setText(String.format("+ %s", commodityType));
                            selectedCommodityIndex = -1;
                        } else {
                            selectedCommodityType = commodityType;
                        }
                    }
                    loadIncomeDetails(commodityType);
                    resetSign();
                }
            });

            // The sum of the grouped amounts equals the sum of all income entries, because
            // grouping only merges them.
            totalIncomeAmount = totalIncomeAmount + commodityWiseIncomes.get(commodityType);

            summaryBinding.incomeRows.addView(viewIncome);
            incomeIndex ++;
        }

        summaryBinding.totalIncome.setText(String.valueOf(Utils.round(totalIncomeAmount)));
    }

    /**
     * Groups income by the key commodity type + " - " + name and sums totalCost for each key.
     * Example: two sales keyed "X - Y" worth 100 and 50 become one entry worth 150. Null parts
     * become the text "null" in the key.
     */
    private Map<String, Float> getConsolidatedIncome(ArrayList<WagesBean> incomeInfo) {
        Map<String, Float> incomeMap = new HashMap<>();

        for(WagesBean income : incomeInfo) {
            if(incomeMap.containsKey(income.getCommodityType() +" - "+income.getName())) {
                float totalIncome = incomeMap.get(income.getCommodityType() +" - "+ income.getName());
                totalIncome += income.getTotalCost();
                incomeMap.put(income.getCommodityType() +" - "+ income.getName(), totalIncome);
            } else {
                incomeMap.put(income.getCommodityType() +" - "+ income.getName(), income.getTotalCost());
            }
        }

        return incomeMap;
    }

    /**
     * Clears the previous detail rows, then adds one row per income whose key equals
     * commodityType. The header and running total are rewritten on each match, so they end with
     * the group's full total. If nothing matches, the header keeps its previous values.
     */
    private void loadIncomeDetails(String commodityType) {
        if (summaryBinding == null) {
            return;
        }
        if (summaryBinding.incomeTypewiseRows.getChildCount() > 0) {
            summaryBinding.incomeTypewiseRows.removeAllViews();
        }
        float totalAmount = 0;

        for(WagesBean income : incomeInfo) {
            if((income.getCommodityType() + " - " +income.getName()).equals(commodityType)) {
                View view = getLayoutInflater().inflate(R.layout.business_summary_table_row, null);
                TextView txtCol1 = view.findViewById(R.id.column_1);
                TextView txtCol2 = view.findViewById(R.id.column_2);
                TextView txtCol3 = view.findViewById(R.id.column_3);

                txtCol1.setLines(1);
                txtCol2.setLines(1);
                txtCol3.setLines(1);

                totalAmount += income.getTotalCost();

                summaryBinding.incomeType.setText(String.format("%s", income.getCommodityType() + " - " +income.getName()));
                summaryBinding.incomeTypeTotalAmount.setText(String.valueOf(Utils.round(totalAmount)));
                txtCol1.setText(Utils.changeDateInAppFormat(income.getSaleDate()));
                String qtyUnit = "";

                // When the unit is empty, the quantity is shown with no unit.
                if(!TextUtils.isEmpty(income.getUnit())) {
                    qtyUnit = income.getUnit().equalsIgnoreCase(getString(R.string.other)) ? income.getOtherUnit() : income.getUnit();
                }

                txtCol2.setText(String.format("%s  %s", income.getGoodsSold(), qtyUnit));
                txtCol3.setText(String.valueOf(Utils.round(income.getTotalCost())));

                summaryBinding.incomeTypewiseRows.addView(view);
            }
        }
    }

    /**
     * Rewrites the first character of every income label: "-" for the row at
     * selectedCommodityIndex and "+" for all others. This assumes each label begins with a
     * one-character sign, as the "+ %s" format in loadData guarantees.
     */
    private void resetSign() {
        if ((summaryBinding != null) && (selectedCommodityIndex != -1)) {
            for (int incomeIndex = 0; incomeIndex < summaryBinding.incomeRows.getChildCount(); incomeIndex++) {
                View rowView = summaryBinding.incomeRows.getChildAt(incomeIndex);

                TextView textView = rowView.findViewById(R.id.column_1);

                String srcStr = textView.getText().toString();
                if (selectedCommodityIndex == incomeIndex) {
                    srcStr = srcStr.substring(0, 0) + "-" + srcStr.substring(1);
                } else {
                    srcStr = srcStr.substring(0, 0) + "+" + srcStr.substring(1);
                }
                textView.setText(srcStr);
            }
        }
    }

    /**
     * Replaces the view's layout params with match-parent width and height and a weight of 0.5,
     * giving both visible income columns the same weight.
     */
    private void defineWeight(TextView txtCol) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT,
                0.5f);

        txtCol.setLayoutParams(params);

    }

    /**
     * Computes net result as total income minus expenses, using the displayed texts rather than
     * recomputed sums. A negative result is red; zero or positive is green. Example: income 1000
     * with within expenses 600 gives 400 in green, and with outside expenses 1200 gives -200 in
     * red. Float.parseFloat throws NumberFormatException if any copied text is not a plain number.
     */
    private void loadCollectiveNetProfitLossData() {

        if (summaryBinding == null) {
            return;
        }

        //within
        summaryBinding.withinTotalExpenses.setText(summaryBinding.withinFamilyTotalCost.getText());
        summaryBinding.withinTotalIncomes.setText(summaryBinding.totalIncome.getText());

        float withinCropNetProfitLoss = Float.parseFloat(summaryBinding.withinTotalIncomes.getText().toString()) - Float.parseFloat(summaryBinding.withinTotalExpenses.getText().toString());

        if (withinCropNetProfitLoss < 0) {
            summaryBinding.withinNetProfitLoss.setTextColor(App.getInstance().getResources().getColor(R.color.red));
        } else {
            summaryBinding.withinNetProfitLoss.setTextColor(App.getInstance().getResources().getColor(R.color.green));
        }
        summaryBinding.withinNetProfitLoss.setText(String.valueOf(Utils.round(withinCropNetProfitLoss)));

        //outside
        summaryBinding.outsideTotalExpenses.setText(summaryBinding.outsideFamilyLabourTotalCost.getText());
        summaryBinding.outsideTotalIncomes.setText(summaryBinding.totalIncome.getText());

        float outsideCropNetProfitLoss = Float.parseFloat(summaryBinding.outsideTotalIncomes.getText().toString()) - Float.parseFloat(summaryBinding.outsideTotalExpenses.getText().toString());

        if (outsideCropNetProfitLoss < 0) {
            summaryBinding.outsideNetProfitLoss.setTextColor(App.getInstance().getResources().getColor(R.color.red));
        } else {
            summaryBinding.outsideNetProfitLoss.setTextColor(App.getInstance().getResources().getColor(R.color.green));
        }
        summaryBinding.outsideNetProfitLoss.setText(String.valueOf(Utils.round(outsideCropNetProfitLoss)));
    }


    /**
     * Sums labour (family and outside family), material and rented tool costs, without yearly
     * expenses, and the income recorded for the crop. A crop counts as active only when both sums
     * are strictly positive. Example: expenses 500 with income 0 gives false.
     */
    private boolean isCropActive(SeasonalCropInfoBean cropInfoBean) {
        // This flag will be useful to add Yearly Expense in this crop
        float totalExpense = 0;
        ArrayList<WagesBean> wagesBeans = App.getDBInstance().getWagesInfo(cropInfoBean.getId());
        for (WagesBean wages: wagesBeans) {
            totalExpense += wages.getTotalLaborCostsFamily();
            totalExpense += wages.getTotalLaborCostsOutsideFamily();
        }

        ArrayList<WagesBean> materialInfoBeans = App.getDBInstance().getPurchaseMaterialInfo(cropInfoBean.getId());
        for (WagesBean materialInfo: materialInfoBeans) {
            totalExpense += materialInfo.getTotalCost();
        }

        ArrayList<WagesBean> rentedWeaponBeans = App.getDBInstance().getRentedWeaponInfo(cropInfoBean.getId());
        for (WagesBean weaponInfo: rentedWeaponBeans) {
            totalExpense += weaponInfo.getTotalCost();
        }

        float totalIncome = 0;
        ArrayList<WagesBean> incomeInfoBeans = App.getDBInstance().getIncomeInfo(cropInfoBean.getId());
        for (WagesBean incomeInfo: incomeInfoBeans) {
            totalIncome += incomeInfo.getTotalCost();
        }

        if ((totalExpense > 0) && (totalIncome > 0)) {
            return true;
        }

        return false;
    }

    private int getActiveCropCount() {
        // Counts active crops in the list returned for an empty-string argument. This count is the
        // divisor for the yearly expense shares.
        ArrayList<SeasonalCropInfoBean> cropInfoBeans  = App.getDBInstance().getSeasonalCropsInfo("");
        int activeCropCount = 0;
        for(SeasonalCropInfoBean bean: cropInfoBeans) {
            if (isCropActive(bean)) {
                activeCropCount += 1;
            }
        }
        return activeCropCount;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The length check guards against an empty results array. Only the first result is read,
        // matching the single permission that was requested.
        if (requestCode == 0 && grantResults.length > 0) {
            boolean writeExternalStorage = (grantResults[0] == PackageManager.PERMISSION_GRANTED);

            if (writeExternalStorage) {
                new SummaryReport().execute();
            }
        }
    }

    /**
     * Shows a progress dialog on the main thread, writes the file off it, then closes the dialog.
     * A null result string means success.
     */
    class SummaryReport extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            displayProgressDialog();
        }

        @Override
        protected String doInBackground(String... params) {
            try {
                // The file is built from the season and crop names held by the fragment. Only
                // RuntimeException is caught, and its text becomes the failure result.
                new CropSummaryReport(seasonName, cropName).saveExcelFile();
            } catch (RuntimeException e) {
                return e.toString();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            closeProgressDialog();
            // A non-null result means the file could not be written.
            if (result != null) {
                showAlert(App.getInstance().getString(R.string.try_again));
                return;
            }
            // On success, the message names the file as "season : crop.xls".
            showAlert(String.format(App.getInstance().getString(R.string.file_downloaded), seasonName + " : " + cropName + ".xls"));
        }
    }
}
