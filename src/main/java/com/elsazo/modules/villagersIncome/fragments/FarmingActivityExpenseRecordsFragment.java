/*
 * Shows farming-work expense progress for the first stored village: a target of 40% of the
 * village's account count, the number of account holders already done, and marks out of 30.
 * onCreateView inflates the data-bound layout and onViewCreated fills the two column titles and
 * the three values. getMarks turns the completion percentage into a banded score, and
 * getBonusMarks adds to it when that score is below the 30-mark cap.
 */
package com.elsazo.modules.villagersIncome.fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elsazo.App;
import com.elsazo.R;
import com.elsazo.databinding.FragmentFarmingExpenseRecordsBinding;
import com.elsazo.fragment.BaseFragment;
import com.elsazo.model.VillageBean;
import com.elsazo.utils.Utils;

public class FarmingActivityExpenseRecordsFragment extends BaseFragment {

    public static FarmingActivityExpenseRecordsFragment newInstance() {
        Bundle bundle = new Bundle();
        FarmingActivityExpenseRecordsFragment view = new FarmingActivityExpenseRecordsFragment();
        view.setArguments(bundle);
        return view;
    }

    /**
     * Holds the binding from onCreateView until releaseMemory sets it to null; onViewCreated skips
     * all work while it is null.
     */
    private FragmentFarmingExpenseRecordsBinding recordsBinding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        actionBarTitle = App.getInstance().getString(R.string.farming_work_expenses_record_title);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        recordsBinding = DataBindingUtil
                .inflate(inflater, R.layout.fragment_farming_expense_records, container, false);
        setViewDataBinding(recordsBinding);
        return recordsBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // setup ui
        if (recordsBinding != null) {
            Utils.setupUI(recordsBinding.layoutMain, getActivity());
            // getText returns a CharSequence, so joining it to an empty string makes the String
            // that String.format receives; each title is two lines split by a newline.
            String target = "" + getText(R.string.gavache_target), gavache = getString(R.string.account_holder_no);
            recordsBinding.column1Title.setText(String.format("%s\n%s", target, gavache));
            target = "" + getText(R.string.gavane_purn_kelele_kaam);
            recordsBinding.column2Title.setText(String.format("%s\n%s", target, gavache));
            // populate data
            VillageBean bean = App.getDBInstance().getAllVillageForm().get(0);
            if (bean != null) {
                // The account count is stored as text and parsed to a float, so the percentage
                // below uses float division.
                float totalFarmerCounts = Float.parseFloat(bean.getVillage_account_count());
                // Example: 1000 accounts give a target of 400, and 1005 give 402 after rounding.
                float target1 = 0.4f * totalFarmerCounts;
                recordsBinding.tvTargetValue.setText(String.valueOf(Math.round(target1)));
                int cnt = bean.getTotalFarmerAccountHolders();
                recordsBinding.tvCompletedWork.setText(String.valueOf(cnt));
                // Example: 250 holders out of 1000 is 25%, which getMarks maps to 20; because 20
                // is under 30, the bonus adds 250 / 250 = 1, giving 21.
                int marks = getMarks(cnt * 100 / totalFarmerCounts);
                if (marks < 30) {
                    marks += getBonusMarks(cnt);
                }
                // Caps the total at 30, since base marks plus bonus can go past it.
                marks = Math.min(marks, 30);
                recordsBinding.tvMarksReceived.setText(String.valueOf(marks));
            }
        }
    }

    /**
     * Integer division gives one bonus mark per full 250 account holders, so 249 gives 0 and 500
     * gives 2.
     */
    private int getBonusMarks(int cnt) {
        return cnt / 250;
    }

    @Override
    public void initialize() {
        super.initialize();
    }

    @Override
    protected void releaseMemory() {
        recordsBinding = null;
        super.releaseMemory();
    }

    /**
     * Bands: 40 and above gives 30; above 30 and below 40 gives 25; above 20 up to 30 gives 20; 10
     * to 20 gives 10; below 10 gives 0. Exactly 30% therefore falls in the 20 band, and exactly
     * 20% in the 10 band.
     */
    private int getMarks(float percent) {
        if (percent >= 40) {
            return 30;
        }
        if (30 < percent && percent < 40) {
            return 25;
        }
        if (20 < percent && percent <= 30) {
            return 20;
        }
        if (10 <= percent && percent <= 20) {
            return 10;
        }
        return 0;
    }
}
