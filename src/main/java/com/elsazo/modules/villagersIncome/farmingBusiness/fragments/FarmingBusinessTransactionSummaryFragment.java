/*
 * Shows an expense, income and net profit-or-loss summary for the business whose id is held in
 * preferences, and can export it as a spreadsheet file. When the view is created it reads the
 * business record, that business's wage, input and tool transactions and its income entries from
 * the database. loadData then fills the totals and builds the table rows, and
 * loadCollectiveNetProfitLossData works out two net results from the text those totals left in the
 * views. Four clickable headers open one expense table at a time, and each income-type row opens a
 * per-sale detail table. The toolbar print button checks the storage write permission and then
 * runs SummaryReport in the background.
 */
package com.elsazo.modules.villagersIncome.farmingBusiness.fragments;

import android.Manifest;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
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
import com.elsazo.databinding.FragmentFarmingBusinessTransactionSummaryBinding;
import com.elsazo.fragment.BaseFragment;
import com.elsazo.modules.villagersIncome.farmingBusiness.models.FarmingBusiness;
import com.elsazo.modules.villagersIncome.farmingBusiness.models.Investments;
import com.elsazo.modules.villagersIncome.farmingBusiness.utils.BusinessSummaryReport;
import com.elsazo.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Screen fragment whose data fields are filled once by fetchAllSummary. The click handlers later
 * read those fields again to rebuild detail rows on demand.
 */
public class FarmingBusinessTransactionSummaryFragment extends BaseFragment {

    public static final String TAG = FarmingBusinessTransactionSummaryFragment.class.getSimpleName();
    /**
     * Binding for the inflated layout. It is set to null by releaseMemory, and every method that
     * touches views checks for null first, so calls that come after release do nothing.
     */
    private FragmentFarmingBusinessTransactionSummaryBinding summaryBinding;
    /**
     * Business records that match the preference business id. loadData and
     * createInvestmentTableRows loop over every entry.
     */
    private ArrayList<FarmingBusiness> businessInfo;
    private View.OnClickListener onClickListener = null;
    private ImageView downloadButton;
    /**
     * Wage, input and tool transactions for the business, joined into one list in that order. Each
     * entry's getType value decides which expense table it goes to.
     */
    private ArrayList<FarmingBusiness> transactionsInfo;
    /**
     * Display name of the last business record handled by loadData. SummaryReport uses it for the
     * report and for the name of the .xls file.
     */
    private String businessName;
    /**
     * Position among the income rows of the type whose detail table is open, or -1 after that
     * table is closed. resetSign uses it to choose which row gets the "-" sign.
     */
    private int selectedBusinessIndex;
    /**
     * Income entries for the business. They are grouped by goods type for the summary rows and
     * filtered by type again for the detail table.
     */
    private ArrayList<FarmingBusiness> incomeInfo;
    /**
     * Goods-type key of the income row whose detail table is open. It lets a second click on the
     * same row close the table, while a click on another row only switches the detail content.
     */
    private String selectedBusinessType;

    /**
     * Factory that attaches an empty argument bundle. None of the code here reads any argument
     * from it.
     */
    public static FarmingBusinessTransactionSummaryFragment newInstance() {
        Bundle bundle = new Bundle();
        FarmingBusinessTransactionSummaryFragment fragment = new FarmingBusinessTransactionSummaryFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    //region Lifecycle methods

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // actionBarTitle is a field inherited from BaseFragment. It is set here before any view
        // exists.
        actionBarTitle = App.getInstance().getString(R.string.businesswise_expense_income_summary);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates without attaching to the container, as a fragment's onCreateView requires. The
        // returned root is handed back to the framework.
        summaryBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_farming_business_transaction_summary, container, false);
        setViewDataBinding(summaryBinding);

        return summaryBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (summaryBinding != null) {
            Utils.setupUI(summaryBinding.layoutMain, getActivity());
            // The print button is a shared toolbar image view, so it is looked up by that view's
            // id and given a print icon. The click switch later matches the same id,
            // R.id.img_change_password, to start the export.
            downloadButton = summaryBinding.toolbar.findViewById(R.id.img_change_password);

            downloadButton.setImageResource(R.drawable.ic_print_white);
            downloadButton.setVisibility(View.VISIBLE);
        }

        // Order matters here. fetchAllSummary loads the data and calls loadData, which writes the
        // cost and income totals into text views. loadCollectiveNetProfitLossData then parses
        // those texts, so calling it first would read values that have not been filled yet.
        fetchAllSummary();
        loadCollectiveNetProfitLossData();
    }

    //endregion

    //region Helper Methods

    @Override
    public void initialize() {
        // Builds the single click listener shared by the four expense headers and the print
        // button. attachListeners depends on this having run first; otherwise it gives each view a
        // null listener.
        super.initialize();

        if (summaryBinding == null)
            return;

        onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    // Each header passes a fixed key string to toggleViewVisibility. The keys must
                    // match the case labels there exactly, or the click has no effect.
                    case R.id.clickable_input:
                        toggleViewVisibility("निविष्ठा");
                        break;

                    case R.id.clickable_labour:
                        toggleViewVisibility("मजुरी");
                        break;

                    case R.id.clickable_investment:
                        toggleViewVisibility("investment");
                        break;

                    case R.id.clickable_tools:
                        toggleViewVisibility("अवजारे");
                        break;

                    case R.id.img_change_password:
                        if (getActivity() != null) {
                            // Export runs only when the write permission is already granted.
                            // Otherwise the permission is requested with code 0, and
                            // onRequestPermissionsResult starts the same task once the user grants
                            // it.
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
     * Works like an accordion over four expense sections: input, labour, tools and investment.
     * Opening a section that is hidden shows its table and rows, hides the other three, and resets
     * their header labels to the closed text. Opening the tools section, for example, also sets
     * the input, labour and investment headers back to their normal strings. Clicking a section
     * that is open hides only that section and restores its own label. An unknown key falls
     * through the switch and changes nothing.
     */
    private void toggleViewVisibility(String businessType) {
        if (summaryBinding == null)
            return;
        switch (businessType) {
            case "निविष्ठा":
                if (summaryBinding.expandedTable.inputTypeDetailsTable.getVisibility() == View.GONE) {
                    summaryBinding.expandedTable.inputTypeDetailsTable.setVisibility(View.VISIBLE);
                    summaryBinding.expandedTable.inputRows.setVisibility(View.VISIBLE);
                    summaryBinding.expandedTable.labourTypeDetailsTable.setVisibility(View.GONE);
                    summaryBinding.expandedTable.labourRows.setVisibility(View.GONE);
                    summaryBinding.expandedTable.toolsDetailsTable.setVisibility(View.GONE);
                    summaryBinding.expandedTable.toolsRows.setVisibility(View.GONE);
                    summaryBinding.expandedTable.investmentDetailsTable.setVisibility(View.GONE);
                    summaryBinding.expandedTable.investmentRows.setVisibility(View.GONE);

                    summaryBinding.clickableInput.setText(getString(R.string.input_negation));
                    summaryBinding.clickableLabour.setText(getString(R.string.clickable_labour));
                    summaryBinding.clickableTools.setText(getString(R.string.clickable_tool));
                    summaryBinding.clickableInvestment.setText(getString(R.string.clickable_primary_investment));
                } else {
                    summaryBinding.expandedTable.inputTypeDetailsTable.setVisibility(View.GONE);
                    summaryBinding.expandedTable.inputRows.setVisibility(View.GONE);
                    summaryBinding.clickableInput.setText(getString(R.string.clickable_input));
                }
                break;
            case "मजुरी":
                if (summaryBinding.expandedTable.labourTypeDetailsTable.getVisibility() == View.GONE) {
                    summaryBinding.expandedTable.labourTypeDetailsTable.setVisibility(View.VISIBLE);
                    summaryBinding.expandedTable.labourRows.setVisibility(View.VISIBLE);
                    summaryBinding.expandedTable.inputTypeDetailsTable.setVisibility(View.GONE);
                    summaryBinding.expandedTable.inputRows.setVisibility(View.GONE);
                    summaryBinding.expandedTable.toolsDetailsTable.setVisibility(View.GONE);
                    summaryBinding.expandedTable.toolsRows.setVisibility(View.GONE);
                    summaryBinding.expandedTable.investmentDetailsTable.setVisibility(View.GONE);
                    summaryBinding.expandedTable.investmentRows.setVisibility(View.GONE);

                    summaryBinding.clickableLabour.setText(getString(R.string.labour_negation));
                    summaryBinding.clickableInput.setText(getString(R.string.clickable_input));
                    summaryBinding.clickableTools.setText(getString(R.string.clickable_tool));
                    summaryBinding.clickableInvestment.setText(getString(R.string.clickable_primary_investment));
                } else {
                    summaryBinding.expandedTable.labourTypeDetailsTable.setVisibility(View.GONE);
                    summaryBinding.expandedTable.labourRows.setVisibility(View.GONE);
                    summaryBinding.clickableLabour.setText(getString(R.string.clickable_labour));
                }
                break;
            case "अवजारे":
                if (summaryBinding.expandedTable.toolsDetailsTable.getVisibility() == View.GONE) {
                    summaryBinding.expandedTable.toolsDetailsTable.setVisibility(View.VISIBLE);
                    summaryBinding.expandedTable.toolsRows.setVisibility(View.VISIBLE);
                    summaryBinding.expandedTable.inputTypeDetailsTable.setVisibility(View.GONE);
                    summaryBinding.expandedTable.inputRows.setVisibility(View.GONE);
                    summaryBinding.expandedTable.labourTypeDetailsTable.setVisibility(View.GONE);
                    summaryBinding.expandedTable.labourRows.setVisibility(View.GONE);
                    summaryBinding.expandedTable.investmentDetailsTable.setVisibility(View.GONE);
                    summaryBinding.expandedTable.investmentRows.setVisibility(View.GONE);

                    summaryBinding.clickableTools.setText(getString(R.string.tool_negation));
                    summaryBinding.clickableLabour.setText(getString(R.string.clickable_labour));
                    summaryBinding.clickableInput.setText(getString(R.string.clickable_input));
                    summaryBinding.clickableInvestment.setText(getString(R.string.clickable_primary_investment));
                } else {
                    summaryBinding.expandedTable.toolsDetailsTable.setVisibility(View.GONE);
                    summaryBinding.expandedTable.toolsRows.setVisibility(View.GONE);
                    summaryBinding.clickableTools.setText(getString(R.string.clickable_tool));
                }
                break;
            case "investment":
                if (summaryBinding.expandedTable.investmentDetailsTable.getVisibility() == View.GONE) {
                    // Investment rows are rebuilt every time this section opens. The input, labour
                    // and tool rows are built only once, in loadData.
                    createInvestmentTableRows();
                    summaryBinding.expandedTable.investmentDetailsTable.setVisibility(View.VISIBLE);
                    summaryBinding.expandedTable.investmentRows.setVisibility(View.VISIBLE);
                    summaryBinding.expandedTable.inputTypeDetailsTable.setVisibility(View.GONE);
                    summaryBinding.expandedTable.inputRows.setVisibility(View.GONE);
                    summaryBinding.expandedTable.labourTypeDetailsTable.setVisibility(View.GONE);
                    summaryBinding.expandedTable.labourRows.setVisibility(View.GONE);
                    summaryBinding.expandedTable.toolsDetailsTable.setVisibility(View.GONE);
                    summaryBinding.expandedTable.toolsRows.setVisibility(View.GONE);
                    summaryBinding.clickableInvestment.setText(getString(R.string.primary_investment_negation));
                    summaryBinding.clickableLabour.setText(getString(R.string.clickable_labour));
                    summaryBinding.clickableInput.setText(getString(R.string.clickable_input));
                    summaryBinding.clickableTools.setText(getString(R.string.clickable_tool));
                } else {
                    summaryBinding.expandedTable.investmentDetailsTable.setVisibility(View.GONE);
                    summaryBinding.expandedTable.investmentRows.setVisibility(View.GONE);
                    summaryBinding.clickableInvestment.setText(getString(R.string.clickable_primary_investment));
                }
                break;
        }
    }

    @Override
    public void attachListeners() {
        // Attaches the shared listener built by initialize. detachListeners below clears the same
        // five views, so the two lists must stay in step.
        if (summaryBinding != null) {
            summaryBinding.clickableInput.setOnClickListener(onClickListener);
            summaryBinding.clickableLabour.setOnClickListener(onClickListener);
            summaryBinding.clickableTools.setOnClickListener(onClickListener);
            summaryBinding.clickableInvestment.setOnClickListener(onClickListener);
            downloadButton.setOnClickListener(onClickListener);
        }
    }

    @Override
    public void detachListeners() {
        if (summaryBinding != null) {
            summaryBinding.clickableInput.setOnClickListener(null);
            summaryBinding.clickableLabour.setOnClickListener(null);
            summaryBinding.clickableTools.setOnClickListener(null);
            summaryBinding.clickableInvestment.setOnClickListener(null);
            downloadButton.setOnClickListener(null);
        }
    }

    @Override
    protected void releaseMemory() {
        // Dropping the binding first makes any later callback that reaches a null-checked method
        // return early.
        summaryBinding = null;
        super.releaseMemory();
    }

    private void fetchAllSummary() {
        // Every query uses the same business id from preferences. The three expense lists are
        // joined, wages first, then input, then tools.
        businessInfo = App.getDBInstance().getBusinessRecord(App.getPreferenceHelper().getBusinessId());

        transactionsInfo = App.getDBInstance().getBusinessWagesInfo(App.getPreferenceHelper().getBusinessId());
        transactionsInfo.addAll(App.getDBInstance().getBusinessInputInfo(App.getPreferenceHelper().getBusinessId()));
        transactionsInfo.addAll(App.getDBInstance().getBusinessToolsInfo(App.getPreferenceHelper().getBusinessId()));

        incomeInfo = App.getDBInstance().getBusinessIncomeInfo(App.getPreferenceHelper().getBusinessId());

        // Builds the summary views right away. At this point the binding exists, because this runs
        // from onViewCreated.
        loadData();
    }

    /**
     * Fills the investment detail table with one row per primary investment of each business
     * record, after first clearing the table so repeated opens do not add duplicate rows. Each row
     * shows the business start date, the investment name, and the cost spread over the business's
     * life. For example, a cost of 12000 with a life of 4 years shows Utils.round(3000).
     */
    private void createInvestmentTableRows() {
        if (summaryBinding != null) {
            summaryBinding.expandedTable.investmentRows.removeAllViews();
            for (FarmingBusiness record : businessInfo) {
                for (Investments investments : record.getPrimaryInvestment()) {
                    View row = getLayoutInflater().inflate(R.layout.business_summary_table_row, null);
                    TextView txtTransactionDate = row.findViewById(R.id.column_1);
                    TextView txtCostType = row.findViewById(R.id.column_2);
                    TextView txtExpenses = row.findViewById(R.id.column_3);
                    txtTransactionDate.setText(Utils.changeDateInAppFormat(record.getBusinessStartDate()));
                    String investment = investments.getInvestment();
                    // An investment entered as the "other" choice shows the free text the user
                    // typed instead.
                    if (investment.equals(getString(R.string.other)))
                        investment = investments.getOtherInvestment();
                    txtCostType.setText(investment);
                    txtExpenses.setText(String.valueOf(Utils.round(investments.getInvestmentCost() / record.getLifeInYears())));
                    summaryBinding.expandedTable.investmentRows.addView(row);
                }
            }
        }
    }

    /**
     * For each business record, this fills the header labels, totals each expense category from
     * the matching transactions, and computes the two total-cost figures and the income rows.
     * Every pass writes the same header and total views, so with several records the last record's
     * values are the ones left on screen, while table rows are added for each record.
     */
    public void loadData() {
        if (summaryBinding == null)
            return;

        for (FarmingBusiness businessInfo : businessInfo) {
            if (businessInfo.getBusinessType().equals(getString(R.string.other))) {
                businessName = businessInfo.getOtherBusinessType();
            } else {
                businessName = businessInfo.getBusinessType();
            }
            summaryBinding.businessName.setText(String.format("%s : %s", getString(R.string.business_name_label), businessName));

            summaryBinding.startDate.setText(String.format("%s : %s", getString(R.string.summary_start_name), Utils.changeDateInAppFormat(businessInfo.getBusinessStartDate())));

            summaryBinding.totalPrimaryInvestment.setText(String.format("%s : %s", getString(R.string.summary_total_primary_investment), Utils.round(businessInfo.getTotalPrimaryInvestment())));

            summaryBinding.totalGrantsReceived.setText(String.format("%s : %s", getString(R.string.summary_total_grants_received), Utils.round(businessInfo.getTotalGrantsReceived())));

            // The tools summary is shown only when the business type equals the silk industry
            // string. Any other type hides it.
            if (businessInfo.getBusinessType().equals(getString(R.string.silk_industry))) {
                summaryBinding.toolsView.setVisibility(View.VISIBLE);
            } else {
                summaryBinding.toolsView.setVisibility(View.GONE);
            }

            float inputTotal = 0;
            float labourTotal = 0;
            float toolsTotal = 0;
            float investmentTotal = 0;
            float depreciatedGrantsTotal = 0;

            // A separate total of amounts counted as paid outside the family. It differs from the
            // sum of the three category totals only in the labour entries; see the labour branch.
            float transactionAmountTotal = 0;

            for (FarmingBusiness record : transactionsInfo) {
                // The row is inflated before the filters below. A record that is skipped by
                // continue just leaves its row unused and not added.
                View row = getLayoutInflater().inflate(R.layout.business_summary_table_row, null);
                TextView txtTransactionDate = row.findViewById(R.id.column_1);
                TextView txtCostType = row.findViewById(R.id.column_2);
                TextView txtExpenses = row.findViewById(R.id.column_3);

                // Only transactions whose parent business id matches this record (ignoring case)
                // count toward its totals.
                if (!record.getParentBusinessId().equalsIgnoreCase(businessInfo.getId()))
                    continue;

                // The type strings here are the same fixed keys used by the header click switch. A
                // record whose type matches none of the three adds to no total and no table.
                if (record.getType().equalsIgnoreCase("निविष्ठा")) {

                    if (TextUtils.isEmpty(String.valueOf(record.getTotalCost())))
                        continue;

                    inputTotal += record.getTotalCost();

                    txtTransactionDate.setText(Utils.changeDateInAppFormat(record.getPurchaseDate()));
                    String matters = record.getInputPurchaseMatter();
                    if (record.getInputPurchaseMatter().equals(getString(R.string.other)))
                        matters = record.getOtherInputPurchaseMatter();
                    txtCostType.setText(matters);
                    txtExpenses.setText(String.valueOf(Utils.round(record.getTotalCost())));
                    summaryBinding.expandedTable.inputRows.addView(row);

                    transactionAmountTotal += record.getTotalCost();
                } else if (record.getType().equalsIgnoreCase("मजुरी")) {

                    if (TextUtils.isEmpty(String.valueOf(record.getTotalCost())))
                        continue;

                    labourTotal += record.getTotalCost();
                    String date = "";
                    String expense = "";
                    // Wage labour shows a "from to to" date range, built only when an end date
                    // exists, together with its total cost. Other labour shows the submission date
                    // together with the outside-family wage amount.
                    if (record.isWageLaborSelected()) {
                        if (!TextUtils.isEmpty(record.getWorkDurationTo())) {
                            date = Utils.changeDateInAppFormat(record.getWorkDurationFrom()) + " " + getString(R.string.to_date) + " " + Utils.changeDateInAppFormat(record.getWorkDurationTo());
                        }
                        expense = String.format(Locale.getDefault(), "%.2f", record.getTotalCost());
                    } else {
                        date = Utils.changeDateInAppFormat(record.getSubmissionDate());
                        expense = String.format(Locale.getDefault(), "%.2f", record.getOutsideFamilyWages());
                    }

                    txtTransactionDate.setText(date);
                    String workType = record.getWorkType();
                    if (workType.equals(getString(R.string.other)))
                        workType = record.getOtherWorkType();
                    txtCostType.setText(workType);
                    txtExpenses.setText(expense);
                    summaryBinding.expandedTable.labourRows.addView(row);

                    transactionAmountTotal += record.getOutsideFamilyWages();
                } else if (record.getType().equalsIgnoreCase("अवजारे")) {

                    if (TextUtils.isEmpty(String.valueOf(record.getTotalCost())))
                        continue;

                    toolsTotal += record.getTotalCost();
                    // A tool row shows a date only when an end date exists. Otherwise the date
                    // column keeps whatever text the row layout already has.
                    if (!TextUtils.isEmpty(record.getWorkDurationTo())) {
                        String date = Utils.changeDateInAppFormat(record.getWorkDurationFrom()) + " " + getString(R.string.to_date) + " " + Utils.changeDateInAppFormat(record.getWorkDurationTo());
                        txtTransactionDate.setText(date);
                    }
                    String toolType = record.getToolType();
                    if (toolType.equals(getString(R.string.other))) {
                        toolType = record.getOtherToolType();
                    }
                    txtCostType.setText(toolType);
                    txtExpenses.setText(String.format(Locale.getDefault(), "%.2f", record.getTotalCost()));
                    summaryBinding.expandedTable.toolsRows.addView(row);

                    transactionAmountTotal += record.getTotalCost();
                }
            }

            summaryBinding.inputTotalAmount.setText(String.format(Locale.getDefault(), "%.2f", inputTotal));
            summaryBinding.expandedTable.inputTypeTotalAmount.setText(String.format(Locale.getDefault(), "%.2f", inputTotal));
            summaryBinding.labourTotalAmount.setText(String.format(Locale.getDefault(), "%.2f", labourTotal));
            summaryBinding.expandedTable.labourTypeTotalAmount.setText(String.format(Locale.getDefault(), "%.2f", labourTotal));
            summaryBinding.toolsTotalAmount.setText(String.format(Locale.getDefault(), "%.2f", toolsTotal));
            summaryBinding.expandedTable.toolsTotalAmount.setText(String.format(Locale.getDefault(), "%.2f", toolsTotal));

            investmentTotal = businessInfo.getTotalPrimaryInvestment() / businessInfo.getLifeInYears();
            summaryBinding.investmentTotalAmount.setText(String.format(Locale.getDefault(), "%.2f", investmentTotal));
            summaryBinding.expandedTable.investmentTotalAmount.setText(String.format(Locale.getDefault(), "%.2f", investmentTotal));

            depreciatedGrantsTotal = businessInfo.getTotalGrantsReceived() / businessInfo.getLifeInYears();
            summaryBinding.depreciatedGrant.setText(String.format(Locale.getDefault(), "%.2f", depreciatedGrantsTotal));

            // Total cost counted within the family: all category totals plus yearly investment,
            // minus yearly grants. For example, input 500, labour 300, tools 0, investment 2000
            // and grants 400 give 2400.00. Locale.US keeps a dot as the decimal mark, because this
            // text is parsed back as a float later.
            summaryBinding.withinFamilyTotalCost.setText(String.format(Locale.US, "%.2f", (inputTotal + labourTotal + toolsTotal + investmentTotal - depreciatedGrantsTotal)));

            // Outside-family total cost uses the outside-only transaction sum in place of the
            // three category totals, with the same investment and grant adjustment. With the
            // numbers above and outside wages of 120 in place of 300, it gives 2220.00.
            summaryBinding.outsideFamilyLabourTotalCost.setText(String.format(Locale.US, "%.2f", (transactionAmountTotal + investmentTotal - depreciatedGrantsTotal)));

            // One summary row is made per goods type. The map is a HashMap, so the row order
            // follows its key iteration. Each row is tagged with its position, which matches its
            // child index in incomeRows when that layout starts empty.
            Map<String, Float> data = getConsolidatedIncome(incomeInfo);
            float totalIncome = 0;
            int index = 0;
            for (final String key : data.keySet()) {

                View row = getLayoutInflater().inflate(R.layout.business_summary_table_row, null);
                final TextView txtIncomeType = row.findViewById(R.id.column_1);
                txtIncomeType.setTextColor(App.getInstance().getResources().getColor(R.color.green));
                txtIncomeType.setTypeface(Typeface.DEFAULT_BOLD);
                txtIncomeType.setTextSize(13);
                txtIncomeType.setLines(1);
                txtIncomeType.setEllipsize(TextUtils.TruncateAt.END);
                // With the third column hidden, the two remaining columns each get weight 0.5
                // through defineWeight.
                defineWeight(txtIncomeType);

                TextView txtIncomeAmount = row.findViewById(R.id.column_2);
                txtIncomeAmount.setTypeface(Typeface.DEFAULT_BOLD);
                txtIncomeAmount.setTextSize(13);
                txtIncomeAmount.setLines(1);
                defineWeight(txtIncomeAmount);

                TextView emptyColumn = row.findViewById(R.id.column_3);
                emptyColumn.setVisibility(View.GONE);

                String sign = "+";
                txtIncomeType.setText(String.format("%s %s", sign, key));
                txtIncomeType.setTag(index);
                txtIncomeAmount.setText(String.valueOf(Utils.round(data.get(key))));
                // Clicking an income type does one of three things. If no detail table is open, it
                // opens the table for that type. If the same type is clicked again, it closes the
                // table and sets the index to -1. If another type is clicked while a table is
                // open, it switches to the new type and leaves the table open. In every case
                // loadIncomeDetails then rebuilds the detail rows for the clicked type, and
                // resetSign updates the leading signs.
                txtIncomeType.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        selectedBusinessIndex = (int) txtIncomeType.getTag();
                        if (summaryBinding.incomeTypeDetailsTable.getVisibility() == View.GONE) {
                            summaryBinding.incomeTypeDetailsTable.setVisibility(View.VISIBLE);
                            summaryBinding.incomeTypewiseRows.setVisibility(View.VISIBLE);
                            selectedBusinessType = key;
                            txtIncomeType.setText(String.format("- %s", key));
                        } else {
                            if (selectedBusinessType.equalsIgnoreCase(key)) {
                                summaryBinding.incomeTypeDetailsTable.setVisibility(View.GONE);
                                summaryBinding.incomeTypewiseRows.setVisibility(View.GONE);
                                String sign = "+";
                                txtIncomeType.setText(String.format("%s %s", sign, key));
                                selectedBusinessIndex = -1;
                            } else {
                                selectedBusinessType = key;
                            }

                        }
                        loadIncomeDetails(key);
                        resetSign();
                    }
                });
                // The grand total adds up the raw float sums. Only the displayed value is passed
                // through Utils.round.
                totalIncome += data.get(key);
                summaryBinding.incomeRows.addView(row);
                index++;
            }
            summaryBinding.totalIncome.setText(String.valueOf(Utils.round(totalIncome)));
        }
    }

    /**
     * Groups the income entries by goods type and adds up their total cost. An "other" entry is
     * keyed by its typed text, so two entries typed as the same text are merged. For example,
     * sales of 100 and 250 under one type give that key 350. An empty list gives an empty map.
     */
    private Map<String, Float> getConsolidatedIncome(ArrayList<FarmingBusiness> incomeInfo) {
        Map<String, Float> result = new HashMap<>();
        for (FarmingBusiness info : incomeInfo) {
            String goodType = info.getGoodsType();

            if (info.getGoodsType().equals(getString(R.string.other))) {
                goodType = info.getOtherGoodsType();
            }
            if (result.containsKey(goodType)) {
                float amount = result.get(goodType);
                amount = amount + info.getTotalCost();
                result.put(goodType, amount);
            } else {
                result.put(goodType, info.getTotalCost());
            }
        }
        return result;
    }

    /**
     * Clears and refills the income detail table with every sale of the given type: sale date,
     * quantity with unit, and amount. The header total is rewritten after each matching row, so it
     * ends as the sum for the type. If nothing matches, the table stays empty and its header keeps
     * the previous text.
     */
    private void loadIncomeDetails(String type) {
        if (summaryBinding == null)
            return;

        if (summaryBinding.incomeTypewiseRows.getChildCount() > 0)
            summaryBinding.incomeTypewiseRows.removeAllViews();

        float total = 0;
        for (FarmingBusiness info : incomeInfo) {
            String goodType = info.getGoodsType();

            if (info.getGoodsType().equals(getString(R.string.other))) {
                goodType = info.getOtherGoodsType();
            }
            if (goodType.equals(type)) {
                View row = getLayoutInflater().inflate(R.layout.business_summary_table_row, null);
                TextView txtIncomeDate = row.findViewById(R.id.column_1);
                TextView txtIncomeQuantity = row.findViewById(R.id.column_2);
                TextView txtIncome = row.findViewById(R.id.column_3);
                txtIncomeDate.setLines(1);
                txtIncomeQuantity.setLines(1);
                txtIncome.setLines(1);
                total = total + info.getTotalCost();
                summaryBinding.incomeType.setText(goodType);
                summaryBinding.incomeTypeTotalAmount.setText(String.format("%.2f", total));
                txtIncomeDate.setText(Utils.changeDateInAppFormat(info.getSaleDate()));

                String unit = "";
                // When the unit is empty, only the number is shown. When the unit is the "other"
                // choice, the typed unit text is shown instead.
                if (!(TextUtils.isEmpty(info.getUnit())))
                    unit = (info.getUnit().equalsIgnoreCase(getString(R.string.other)) ? info.getOtherUnit() : info.getUnit());

                txtIncomeQuantity.setText(String.format("%s  %s", info.getNumber(), unit));
                txtIncome.setText(String.format("%.2f", info.getTotalCost()));
                summaryBinding.incomeTypewiseRows.addView(row);
            }
        }

    }

    /**
     * Rewrites the first character of each income row label: "-" for the row at
     * selectedBusinessIndex and "+" for all others. This works because every label starts with a
     * sign followed by a space. When the index is -1 it does nothing, because the click handler
     * has already put "+" back on the closed row.
     */
    private void resetSign() {
        if (summaryBinding == null || selectedBusinessIndex == -1)
            return;

        for (int i = 0; i < summaryBinding.incomeRows.getChildCount(); i++) {
            View view = summaryBinding.incomeRows.getChildAt(i);
            TextView txtIncomeType = view.findViewById(R.id.column_1);
            String text = txtIncomeType.getText().toString();

            if (selectedBusinessIndex == i) {
                text = text.substring(0, 0) + "-" + text.substring(1);
            } else {
                text = text.substring(0, 0) + "+" + text.substring(1);
            }

            txtIncomeType.setText(text);
        }
    }

    /**
     * Gives the view layout params that fill the parent with weight 0.5, so two such columns split
     * a row evenly.
     */
    private void defineWeight(TextView tv) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, (float) 0.5);
        tv.setLayoutParams(params);
    }

    /**
     * Works out the net profit or loss twice, once against the within-family cost and once against
     * the outside-family cost. In both cases it parses the text that loadData wrote into the total
     * views and shows income minus expenses. A negative result is shown in red, and zero or above
     * in green. For example, income 3000 and cost 2400 give 600.00 in green.
     */
    private void loadCollectiveNetProfitLossData() {

        if (summaryBinding == null)
            return;
        //Within Family Scenario
        summaryBinding.withinTotalExpenses.setText(summaryBinding.withinFamilyTotalCost.getText());
        summaryBinding.withinTotalIncomes.setText(summaryBinding.totalIncome.getText());

        // This depends on both source texts already holding plain numbers, which is why it must be
        // called after loadData.
        float netProfitLoss = (Float.parseFloat(summaryBinding.withinTotalIncomes.getText().toString()) - Float.parseFloat(summaryBinding.withinTotalExpenses.getText().toString()));

        if (netProfitLoss < 0) {
            summaryBinding.withinNetProfitLoss.setTextColor(App.getInstance().getResources().getColor(R.color.red));
        } else {
            summaryBinding.withinNetProfitLoss.setTextColor(App.getInstance().getResources().getColor(R.color.green));
        }

        summaryBinding.withinNetProfitLoss.setText(String.format("%.2f", netProfitLoss));

        //Outside Family Scenario
        summaryBinding.outsideTotalExpenses.setText(summaryBinding.outsideFamilyLabourTotalCost.getText());
        summaryBinding.outsideTotalIncomes.setText(summaryBinding.totalIncome.getText());

        netProfitLoss = (Float.parseFloat(summaryBinding.outsideTotalIncomes.getText().toString()) - Float.parseFloat(summaryBinding.outsideTotalExpenses.getText().toString()));

        if (netProfitLoss < 0) {
            summaryBinding.outsideNetProfitLoss.setTextColor(App.getInstance().getResources().getColor(R.color.red));
        } else {
            summaryBinding.outsideNetProfitLoss.setTextColor(App.getInstance().getResources().getColor(R.color.green));
        }

        summaryBinding.outsideNetProfitLoss.setText(String.format("%.2f", netProfitLoss));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case 0:
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    new SummaryReport().execute();
                }
                break;
        }
    }

    /**
     * Writes the summary spreadsheet off the main thread while a progress dialog is shown. The
     * task's result string is null on success, or the text of the RuntimeException on failure.
     */
    class SummaryReport extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            displayProgressDialog();
        }

        @Override
        protected String doInBackground(String... strings) {
            // businessName is read at run time, so the report uses the name of the last business
            // that loadData handled.
            BusinessSummaryReport summaryReport = new BusinessSummaryReport(businessName);
            try {
                summaryReport.saveExcelFile();
            } catch (RuntimeException e) {
                return e.toString();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            closeProgressDialog();
            // A non-null result means the file could not be written.
            if (s != null) {
                showAlert(App.getInstance().getString(R.string.try_again));
                return;
            }
            // On success, the alert reports the business name with ".xls" added, filled into the
            // file_downloaded format string.
            String message = String.format(App.getInstance().getString(R.string.file_downloaded), businessName + ".xls");
            showAlert(message);
        }
    }
    //endregion
}
