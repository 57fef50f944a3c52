/*
 * Builds a read-only profit and loss summary of every farming business from database rows, and
 * exports it to a spreadsheet on request. On view creation, fetchConsolidatedSummary loads the
 * businesses, three transaction queries merged into one list, and the income rows. It then zeroes
 * the four shared running totals and fills the within-family table, the outside-family table and
 * finally the collective totals, which only read what the two table loaders left in those fields.
 * The toolbar icon becomes a print button that checks storage permission and runs the export in
 * the background, and onRequestPermissionsResult starts the same export once permission is
 * granted.
 */
package com.elsazo.modules.villagersIncome.farmingBusiness.fragments;

import android.Manifest;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elsazo.App;
import com.elsazo.R;
import com.elsazo.databinding.FragmentFarmingBusinessConsolidatedSummaryBinding;
import com.elsazo.fragment.BaseFragment;
import com.elsazo.modules.villagersIncome.farmingBusiness.models.FarmingBusiness;
import com.elsazo.modules.villagersIncome.farmingBusiness.utils.BusinessConsolidatedReport;
import com.elsazo.utils.Utils;

import java.util.ArrayList;

public class FarmingBusinessConsolidatedSummaryFragment extends BaseFragment {

    public static final String TAG = "FarmingBusinessConsolidatedSummaryFragment";
    private FragmentFarmingBusinessConsolidatedSummaryBinding summaryBinding;
    private ArrayList<FarmingBusiness> businessInfo;
    private ArrayList<FarmingBusiness> transactionsInfo;
    private ArrayList<FarmingBusiness> incomeInfo;

    public FarmingBusinessConsolidatedSummaryFragment() {
    }

    /**
     * The arguments bundle is empty; the fragment reads nothing from it and loads all its data
     * from the database in onViewCreated.
     */
    public static FarmingBusinessConsolidatedSummaryFragment newInstance() {
        Bundle args = new Bundle();
        FarmingBusinessConsolidatedSummaryFragment fragment = new FarmingBusinessConsolidatedSummaryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // actionBarTitle is a field shared with BaseFragment, and it is set here before any view
        // is built.
        actionBarTitle = App.getInstance().getString(R.string.farming_business_consolidated_expense_income_summary);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root view to the
        // container itself.
        summaryBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_farming_business_consolidated_summary, container, false);
        setViewDataBinding(summaryBinding);
        return summaryBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (summaryBinding != null) {
            Utils.setupUI(summaryBinding.layoutMain, getActivity());

            // The shared toolbar's change-password icon is reused as a print button on this screen
            // by swapping its image and making it visible.
            ImageView imgChangePassword = summaryBinding.toolbar.findViewById(R.id.img_change_password);
            imgChangePassword.setImageResource(R.drawable.ic_print_white);
            imgChangePassword.setVisibility(View.VISIBLE);

            imgChangePassword.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getActivity() != null) {
                        // Writing the report needs external storage write access; without it,
                        // permission is requested with code 0, which onRequestPermissionsResult
                        // checks before it starts the export.
                        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
                                PackageManager.PERMISSION_GRANTED) {
                            new ConsolidatedReport().execute();
                        } else {
                            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
                        }
                    }
                }
            });
        }

        // Runs even when the binding is null: the lists and totals are still fetched, but each
        // loader then returns early without touching views.
        fetchConsolidatedSummary();
    }

    @Override
    public void initialize() {
        super.initialize();
    }

    private void fetchConsolidatedSummary() {
        businessInfo = App.getDBInstance().getBusinessInfo();
        // The three transaction queries are merged into one list so each business's expenses come
        // from a single scan; the same empty-string argument is passed to every query.
        transactionsInfo = App.getDBInstance().getBusinessWagesInfo("");
        transactionsInfo.addAll(App.getDBInstance().getBusinessInputInfo(""));
        transactionsInfo.addAll(App.getDBInstance().getBusinessToolsInfo(""));

        incomeInfo = App.getDBInstance().getBusinessIncomeInfo("");

        // Both table loaders add into these fields with +=, so they must be reset first; calling
        // fetchConsolidatedSummary again without this would double every total.
        withinFamilyTotalExpenses = withinFamilyTotalIncome = outsideFamilyTotalExpenses = outsideFamilyTotalIncome = 0;
        loadWithinFamilyData();
        loadOutsideFamilyData();
        loadCollectiveNetProfitLossData();
    }

    /**
     * Running totals across all businesses. fetchConsolidatedSummary zeroes them, the two table
     * loaders only add to them, and loadCollectiveNetProfitLossData reads them.
     */
    float withinFamilyTotalExpenses = 0, withinFamilyTotalIncome = 0,
            outsideFamilyTotalExpenses = 0, outsideFamilyTotalIncome = 0;

    /**
     * Adds one row per business to the within-family table showing expenses, income and profit or
     * loss, and adds to the within-family totals. Row expense is both wage amounts for
     * transactions of the first type literal, plus total cost for the other two literals, plus
     * yearly primary investment, minus yearly grants. For example, a 5-year life with investment
     * 1000, grants 200, wages 300+100 and costs 50 gives 400+50+200−40 = 610; with income 800 the
     * row shows 190 in green.
     */
    private void loadWithinFamilyData() {
        if (summaryBinding == null) {
            return;
        }

        // Sum of the row profit/loss values, which matches withinFamilyTotalIncome minus
        // withinFamilyTotalExpenses up to float rounding, because fetchConsolidatedSummary zeroes
        // those fields beforehand.
        float withinFamilyTotalNetProfitLossPerLifeSpan = 0;

        for (int index = 0; index < businessInfo.size(); index++) {
            FarmingBusiness business = businessInfo.get(index);

            // Inflated with no parent; the row joins the table only through addView at the end of
            // each iteration.
            View tableRow = getLayoutInflater().inflate(R.layout.consolidated_summary_table_row, null);
            TextView txtColumn1 = tableRow.findViewById(R.id.column_1);
            TextView txtColumn2 = tableRow.findViewById(R.id.column_2);
            TextView txtColumn3 = tableRow.findViewById(R.id.column_3);
            TextView txtColumn4 = tableRow.findViewById(R.id.column_4);

            // A business whose type equals the localized "other" string shows its user-entered
            // type instead.
            txtColumn1.setText(business.getBusinessType().equals(getString(R.string.other)) ?
                    business.getOtherBusinessType() : business.getBusinessType());

            // Grants and primary investment are divided by the life in years, so each one-off
            // amount counts per year: 1000 over 5 years adds 200.
            float grantsReceived = business.getTotalGrantsReceived() / business.getLifeInYears();
            float primaryInvestments = business.getTotalPrimaryInvestment() / business.getLifeInYears();

            float totalExpenses = 0;

            for (int i = 0; i < transactionsInfo.size(); i++) {
                FarmingBusiness farmingBusiness = transactionsInfo.get(i);
                // Transactions are matched to the business by parent id, ignoring case;
                // transactions that belong to other businesses add nothing.
                if (farmingBusiness.getParentBusinessId().equalsIgnoreCase(business.getId())) {

                    // Only three type literals count as expenses, and a transaction that matches
                    // none of them is ignored.
                    if (farmingBusiness.getType().equalsIgnoreCase("\u092e\u091c\u0941\u0930\u0940")) {
                        totalExpenses += farmingBusiness.getFamilyWages() + farmingBusiness.getOutsideFamilyWages();
                    }

                    if (farmingBusiness.getType().equalsIgnoreCase("\u0928\u093f\u0935\u093f\u0937\u094d\u0920\u093e") ||
                            farmingBusiness.getType().equalsIgnoreCase("\u0905\u0935\u091c\u093e\u0930\u0947")) {
                        totalExpenses += farmingBusiness.getTotalCost();
                    }
                }
            }

            // Yearly investment raises the expense and yearly grants lower it, so a row's expense
            // can be negative when grants exceed everything else.
            totalExpenses = totalExpenses + primaryInvestments - grantsReceived;
            txtColumn2.setText(String.format("%.2f", totalExpenses));

            //adding total incomes
            float totalIncome = 0;
            for (int i = 0; i < incomeInfo.size(); i++) {
                FarmingBusiness farmingBusiness = incomeInfo.get(i);
                // Only rows whose type is exactly "income" are summed, and this match is
                // case-sensitive, unlike the parent id match.
                if (farmingBusiness.getParentBusinessId().equalsIgnoreCase(business.getId()) &&
                        farmingBusiness.getType().equals("income") &&
                        !TextUtils.isEmpty(String.valueOf(farmingBusiness.getTotalCost()))) {
                    totalIncome = totalIncome + farmingBusiness.getTotalCost();
                }
            }
            txtColumn3.setText(String.format("%.2f", totalIncome));

            float totalProfitLoss = totalIncome - totalExpenses;
            // Colour is set alongside the text; zero counts as profit and shows green.
            setProfitLossTextColor(txtColumn4, totalProfitLoss);
            txtColumn4.setText(String.format("%.2f", totalProfitLoss));

            withinFamilyTotalExpenses += totalExpenses;
            withinFamilyTotalIncome += totalIncome;
            withinFamilyTotalNetProfitLossPerLifeSpan += totalProfitLoss;

            summaryBinding.withinFamilyExpenseRows.addView(tableRow);
        }

        summaryBinding.allBusinessTotalExpensesWithinFamily.setText(String.format("%.2f", withinFamilyTotalExpenses));
        summaryBinding.allBusinessTotalIncomeWithinFamily.setText(String.format("%.2f", withinFamilyTotalIncome));

        // The table's net cell shows the sum of the row profits rather than a value recomputed
        // from the two totals.
        setProfitLossTextColor(summaryBinding.allBusinessTotalNetProfitLossWithinFamily, withinFamilyTotalNetProfitLossPerLifeSpan);
        summaryBinding.allBusinessTotalNetProfitLossWithinFamily.setText(String.format("%.2f",
                withinFamilyTotalNetProfitLossPerLifeSpan));
    }

    /**
     * Same per-business computation and row layout as the within-family table, except that for the
     * first type literal only the outside-family wage is counted. Rows and totals go to the
     * outside-family views and fields.
     */
    private void loadOutsideFamilyData() {
        if (summaryBinding == null) {
            return;
        }

        float outsideFamilyTotalNetProfitLossPerLifeSpan = 0;

        for (int index = 0; index < businessInfo.size(); index++) {
            FarmingBusiness business = businessInfo.get(index);

            View tableRow = getLayoutInflater().inflate(R.layout.consolidated_summary_table_row, null);
            TextView txtColumn1 = tableRow.findViewById(R.id.column_1);
            TextView txtColumn2 = tableRow.findViewById(R.id.column_2);
            TextView txtColumn3 = tableRow.findViewById(R.id.column_3);
            TextView txtColumn4 = tableRow.findViewById(R.id.column_4);

            txtColumn1.setText(business.getBusinessType().equals(getString(R.string.other)) ?
                    business.getOtherBusinessType() : business.getBusinessType());

            float grantsReceived = business.getTotalGrantsReceived() / business.getLifeInYears();
            float primaryInvestments = business.getTotalPrimaryInvestment() / business.getLifeInYears();

            float totalExpenses = 0;

            for (int i = 0; i < transactionsInfo.size(); i++) {
                FarmingBusiness farmingBusiness = transactionsInfo.get(i);
                if (farmingBusiness.getParentBusinessId().equalsIgnoreCase(business.getId())) {

                    // Leaving out the family wage share is the only difference between this
                    // table's expenses and the within-family ones.
                    if (farmingBusiness.getType().equalsIgnoreCase("\u092e\u091c\u0941\u0930\u0940")) {
                        totalExpenses += farmingBusiness.getOutsideFamilyWages();
                    }

                    if (farmingBusiness.getType().equalsIgnoreCase("\u0928\u093f\u0935\u093f\u0937\u094d\u0920\u093e") ||
                            farmingBusiness.getType().equalsIgnoreCase("\u0905\u0935\u091c\u093e\u0930\u0947")) {
                        totalExpenses += farmingBusiness.getTotalCost();
                    }
                }
            }

            totalExpenses = totalExpenses + primaryInvestments - grantsReceived;

            txtColumn2.setText(String.format("%.2f", totalExpenses));

            //adding total incomes
            float totalIncome = 0;
            for (int i = 0; i < incomeInfo.size(); i++) {
                FarmingBusiness farmingBusiness = incomeInfo.get(i);
                if (farmingBusiness.getParentBusinessId().equalsIgnoreCase(business.getId()) &&
                        farmingBusiness.getType().equals("income") &&
                        !TextUtils.isEmpty(String.valueOf(farmingBusiness.getTotalCost()))) {
                    totalIncome = totalIncome + farmingBusiness.getTotalCost();
                }
            }
            txtColumn3.setText(String.format("%.2f", totalIncome));

            float totalProfitLoss = totalIncome - totalExpenses;
            setProfitLossTextColor(txtColumn4, totalProfitLoss);
            txtColumn4.setText(String.format("%.2f", totalProfitLoss));

            outsideFamilyTotalExpenses += totalExpenses;
            outsideFamilyTotalIncome += totalIncome;
            outsideFamilyTotalNetProfitLossPerLifeSpan += totalProfitLoss;

            summaryBinding.outsideFamilyExpenseRows.addView(tableRow);
        }

        summaryBinding.allBusinessTotalExpensesOutsideFamily.setText(String.format("%.2f", outsideFamilyTotalExpenses));
        summaryBinding.allBusinessTotalIncomeOutsideFamily.setText(String.format("%.2f", outsideFamilyTotalIncome));

        setProfitLossTextColor(summaryBinding.allBusinessTotalNetProfitLossOutsideFamily, outsideFamilyTotalNetProfitLossPerLifeSpan);
        summaryBinding.allBusinessTotalNetProfitLossOutsideFamily.setText(String.format("%.2f",
                outsideFamilyTotalNetProfitLossPerLifeSpan));
    }

    /**
     * Must run after both table loaders because it only reads the four totals they fill; each net
     * value is income minus expenses, so income 800 and expenses 610 give 190.
     */
    private void loadCollectiveNetProfitLossData() {
        if (summaryBinding == null) {
            return;
        }
        summaryBinding.withinTotalExpenses.setText(String.format("%.2f", withinFamilyTotalExpenses));
        summaryBinding.withinTotalIncomes.setText(String.format("%.2f", withinFamilyTotalIncome));
        float withinNetProfitLoss = withinFamilyTotalIncome - withinFamilyTotalExpenses;
        setProfitLossTextColor(summaryBinding.withinNetProfitLoss, withinNetProfitLoss);
        summaryBinding.withinNetProfitLoss.setText(String.format("%.2f", withinNetProfitLoss));

        summaryBinding.outsideTotalExpenses.setText(String.format("%.2f", outsideFamilyTotalExpenses));
        summaryBinding.outsideTotalIncomes.setText(String.format("%.2f", outsideFamilyTotalIncome));
        float outsideNetProfitLoss = outsideFamilyTotalIncome - outsideFamilyTotalExpenses;
        setProfitLossTextColor(summaryBinding.outsideNetProfitLoss, outsideNetProfitLoss);
        summaryBinding.outsideNetProfitLoss.setText(String.format("%.2f", outsideNetProfitLoss));
    }

    /**
     * Negative values turn red, while zero and positive values turn green; colours come from the
     * application's resources rather than the fragment's context.
     */
    private void setProfitLossTextColor(TextView view, float value) {
        if (value < 0) {
            view.setTextColor(App.getInstance().getResources().getColor(R.color.red));
        } else {
            view.setTextColor(App.getInstance().getResources().getColor(R.color.green));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 0 from the print button starts the export, and only when the first and
        // only requested permission is granted; a denial does nothing.
        if (requestCode == 0 && grantResults.length > 0 &&
                (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
            new ConsolidatedReport().execute();
        }
    }

    /**
     * Runs the spreadsheet export off the main thread while a progress dialog is shown;
     * doInBackground returns null on success or the exception text on failure, and onPostExecute
     * picks the alert from that result.
     */
    class ConsolidatedReport extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            displayProgressDialog();
        }

        @Override
        protected String doInBackground(String... strings) {
            try {
                // Only RuntimeException is caught, and its text serves only as a failure flag; it
                // is never shown to the user.
                new BusinessConsolidatedReport().saveExcelFile();
            } catch (RuntimeException e) {
                return e.toString();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String msg) {
            closeProgressDialog();
            // A non-null result means the file could not be written.
            if (msg != null) {
                showAlert(App.getInstance().getString(R.string.try_again));
                return;
            }
            // Shown after every successful run, naming the report file.
            showAlert(String.format(App.getInstance().getString(R.string.file_downloaded),
                    App.getInstance().getString(R.string.business_consolidated_report_file_name)));
        }
    }
}
