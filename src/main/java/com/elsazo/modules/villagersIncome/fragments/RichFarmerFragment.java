/*
 * Shows a read-only summary of one village's rich-farmer details, which are stored as a JSON
 * string in the preference helper. onViewCreated hides the three result panels and asks a new
 * RichFarmersPresenter for the details. updateUI then makes one panel visible: noData when nothing
 * is stored, zeroMarksCondition when the primary condition fails, or pragatiAhawaal with the
 * figures for each category, the totals, income per acre and marks. The binding is the only shared
 * state, and releaseMemory clears it.
 */
package com.elsazo.modules.villagersIncome.fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.elsazo.App;
import com.elsazo.R;
import com.elsazo.databinding.FragmentRichFarmerBinding;
import com.elsazo.fragment.BaseFragment;
import com.elsazo.listeners.FormCommonActivityListener;
import com.elsazo.modules.villagersIncome.models.RichFarmer;
import com.elsazo.modules.villagersIncome.presenters.RichFarmersPresenter;
import com.elsazo.utils.Utils;

import java.util.Locale;

public class RichFarmerFragment extends BaseFragment implements FormCommonActivityListener {

    /**
     * Null before onCreateView and after releaseMemory. Both places that use it check for null, so
     * a callback that arrives after the view is released does nothing.
     */
    private FragmentRichFarmerBinding richFarmerBinding;

    public RichFarmerFragment() {
    }

    public static RichFarmerFragment newInstance() {
        Bundle args = new Bundle();
        RichFarmerFragment fragment = new RichFarmerFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        actionBarTitle = App.getInstance().getString(R.string.rich_farmer_title);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        richFarmerBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_rich_farmer, container, false);
        setViewDataBinding(richFarmerBinding);
        return richFarmerBinding.getRoot();
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // All three result panels start hidden so that only the one chosen later by
        // updateProgressTable shows.
        if (richFarmerBinding != null) {
            Utils.setupUI(richFarmerBinding.layoutMain, getActivity());
            richFarmerBinding.noData.setVisibility(View.GONE);
            richFarmerBinding.pragatiAhawaal.setVisibility(View.GONE);
            richFarmerBinding.zeroMarksCondition.setVisibility(View.GONE);
        }
        // A new presenter is made each time the view is created. The screen is drawn by updateUI,
        // which reads the stored details itself rather than taking them as an argument.
        new RichFarmersPresenter(this).getRichFarmerDetails();
    }

    @Override
    protected void releaseMemory() {
        // With the binding gone, a later updateUI returns early instead of touching released
        // views.
        richFarmerBinding = null;
        super.releaseMemory();
    }

    /********************** Commmon Listener **********************/

    @Override
    public void showAlert(String message) {
        if (getActivity() != null) {
            Utils.snackBarToShowMsg(getActivity().getWindow().getDecorView()
                    .findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG);
        }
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
        clearData();
        if (getActivity() != null && getActivity().getSupportFragmentManager() != null) {
            getActivity().onBackPressed();
        }
    }

    @Override
    public void clearData() {
        // This screen keeps no list or form state, so clearing only detaches listeners.
        detachListeners();
    }

    @Override
    public void updateUI() {
        updateProgressTable();
    }


    private void updateProgressTable() {
        if (richFarmerBinding == null) return;
        // TextUtils.isEmpty treats both null and an empty string as no stored details.
        String richFarmerStr = App.getPreferenceHelper().getRichFarmerDetails();
        if (TextUtils.isEmpty(richFarmerStr)) {
            richFarmerBinding.noData.setVisibility(View.VISIBLE);
        } else {
            // The anonymous TypeToken subclass gives Gson the full RichFarmer type to parse into.
            RichFarmer richFarmer = new Gson().fromJson(richFarmerStr, new TypeToken<RichFarmer>() {
            }.getType());
            // When the primary condition fails, no figures are filled in and only the zero-marks
            // panel is shown.
            if (richFarmer.isPrimaryConditionSatisfied()) {
                //Kharip
                richFarmerBinding.kharipArea.setText(String.valueOf(richFarmer.getKharipArea()));
                // Each income is formatted with two decimals in the device locale, while each area
                // is shown as its raw String.valueOf value.
                richFarmerBinding.kharipIncome.setText(String.format(Locale.getDefault(), "%.2f", richFarmer.getKharipIncome()));
                //Rabbi
                richFarmerBinding.rabbiArea.setText(String.valueOf(richFarmer.getRabbiArea()));
                richFarmerBinding.rabbiIncome.setText(String.format(Locale.getDefault(), "%.2f", richFarmer.getRabbiIncome()));
                //Unhali
                richFarmerBinding.unhaliArea.setText(String.valueOf(richFarmer.getUnhaliArea()));
                richFarmerBinding.unhaliIncome.setText(String.format(Locale.getDefault(), "%.2f", richFarmer.getUnhaliIncome()));
                //Barmahi
                richFarmerBinding.barmahiArea.setText(String.valueOf(richFarmer.getBarmahiArea()));
                richFarmerBinding.barmahiIncome.setText(String.format(Locale.getDefault(), "%.2f", richFarmer.getBarmahiIncome()));
                //Kharip_Moving
                richFarmerBinding.kharip2Area.setText(String.valueOf(richFarmer.getKharipDoubledArea()));
                richFarmerBinding.kharip2Income.setText(String.format(Locale.getDefault(), "%.2f", richFarmer.getKharipDoubledIncome()));
                //Rabbi_Moving
                richFarmerBinding.rabbi2Area.setText(String.valueOf(richFarmer.getRabbiDoubledArea()));
                richFarmerBinding.rabbi2Income.setText(String.format(Locale.getDefault(), "%.2f", richFarmer.getRabbiDoubledIncome()));
                //Shetipurak_Vyavsay
                richFarmerBinding.farmingBusinessArea.setText(String.valueOf(richFarmer.getTotalShetiPurakArea()));
                richFarmerBinding.farmingBusinessIncome.setText(String.format(Locale.getDefault(), "%.2f", richFarmer.getShetipurakNetProfit()));

                // The total is treated as acres and divided by 2.5 for the hector figure. For
                // totalArea 10, the values 4 and 10 are passed to Utils.round and shown as hector
                // and acres.
                float totalArea = richFarmer.getTotalVillageArea();
                //Total Area
                richFarmerBinding.totalArea.setText(String.format("%s: %s",
                        getString(R.string.total_area_under_cultivation), (Utils.round(totalArea / 2.5f) + " " + getString(R.string.hector) + " = " + Utils.round(totalArea) + " " + getString(R.string.acres))));
                //Total Net Income
                richFarmerBinding.totalIncome.setText(String.format(Locale.getDefault(), "%s: %.2f",
                        getString(R.string.total_net_income), richFarmer.getTotalProfit()));

                // Net profit per acre. A zero or negative area gives 0 instead of a division by
                // zero. For example, a profit of 200000 over 10 acres gives 20000.
                float averageIncome = totalArea > 0 ? (float) (richFarmer.getTotalProfit() / totalArea) : 0f;
                //Avg. Annual Income Per Acre
                richFarmerBinding.perAcresIncome.setText(String.format("%s: %s",
                        getString(R.string.avg_annual_income_per_acre), Utils.round(averageIncome)));
                //total marks obtained by the village
                float marks = averageIncome > 0 ? averageIncome * 30f / 100000 : 0f;
                // Marks scale linearly at 30 per 100000 of income per acre, and the shown value is
                // capped at 30. So 20000 per acre gives 6 marks, while 150000 gives 45, which is
                // shown as 30. A non-positive average scores 0.
                richFarmerBinding.totalMarks.setText(String.format("%s: %s", getString(R.string.marks_obtained_by_village), "" + (Math.min(Utils.round(marks), 30f))));

                // The panel is revealed only after every figure above has been set.
                richFarmerBinding.pragatiAhawaal.setVisibility(View.VISIBLE);
            } else {
                richFarmerBinding.zeroMarksCondition.setVisibility(View.VISIBLE);
            }
        }
    }

}
