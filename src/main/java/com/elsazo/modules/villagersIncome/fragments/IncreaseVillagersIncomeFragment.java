/*
 * Acts as a menu for the villagers' income section: four buttons each open their own detail
 * fragment through openFragment. onCreateView inflates the data-bound layout, and initialize
 * builds one shared click listener that picks the target by view id. attachListeners puts that
 * listener on all four buttons, and detachListeners removes it. releaseMemory drops the binding,
 * after which the listener methods do nothing.
 */
package com.elsazo.modules.villagersIncome.fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elsazo.App;
import com.elsazo.R;
import com.elsazo.databinding.FragmentIncreasingVillagersIncomeFormsBinding;
import com.elsazo.fragment.BaseFragment;
import com.elsazo.utils.Utils;

public class IncreaseVillagersIncomeFragment extends BaseFragment {
    public static final String TAG = "IncreaseVillagersIncomeFragment";

    public static IncreaseVillagersIncomeFragment newInstance() {
        Bundle bundle = new Bundle();
        IncreaseVillagersIncomeFragment view = new IncreaseVillagersIncomeFragment();
        view.setArguments(bundle);
        return view;
    }

    /**
     * Valid from onCreateView until releaseMemory; every method that uses it checks for null
     * first.
     */
    private FragmentIncreasingVillagersIncomeFormsBinding newBinding;
    /**
     * Stays null until initialize runs with a binding present, so attaching before that leaves the
     * buttons without a handler.
     */
    private View.OnClickListener onClickListener = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        actionBarTitle = App.getInstance().getString(R.string.gaavkaryanche_utpanna_vadhavine);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        newBinding = DataBindingUtil
                .inflate(inflater, R.layout.fragment_increasing_villagers_income_forms, container, false);
        setViewDataBinding(newBinding);
        return newBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // setup ui
        if (newBinding != null) {
            Utils.setupUI(newBinding.layoutMain, getActivity());
        }
    }

    @Override
    public void initialize() {
        super.initialize();
        // Without a binding no listener is built, and attachListeners would also skip its work.
        if (newBinding == null) {
            return;
        }
        onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ids with no case here are ignored. Note that the "increasing all villagers
                // income" button opens LandlessVillagersIncomeFragment.
                switch (v.getId()) {
                    case R.id.records_of_farming_work_expenses:
                        openFragment(FarmingActivityExpenseRecordsFragment.newInstance());
                        break;
                    case R.id.group_farming:
                        openFragment(GroupFarmingFragment.newInstance());
                        break;
                    case R.id.rich_farmer:
                        openFragment(RichFarmerFragment.newInstance());
                        break;
                    case R.id.increasing_all_villagers_income:
                        openFragment(LandlessVillagersIncomeFragment.newInstance());
                        break;
                }
            }
        };
    }

    @Override
    public void attachListeners() {
        if (newBinding != null) {
            // The same listener goes on all four buttons, and it tells them apart by view id.
            newBinding.recordsOfFarmingWorkExpenses.setOnClickListener(onClickListener);
            newBinding.groupFarming.setOnClickListener(onClickListener);
            newBinding.richFarmer.setOnClickListener(onClickListener);
            newBinding.increasingAllVillagersIncome.setOnClickListener(onClickListener);
        }
    }

    @Override
    public void detachListeners() {
        if (newBinding != null) {
            // Setting null removes the click handlers while the fragment is detached, so no
            // fragment opens from a stale click.
            newBinding.recordsOfFarmingWorkExpenses.setOnClickListener(null);
            newBinding.groupFarming.setOnClickListener(null);
            newBinding.richFarmer.setOnClickListener(null);
            newBinding.increasingAllVillagersIncome.setOnClickListener(null);
        }
    }

    @Override
    protected void releaseMemory() {
        // The binding is cleared before the base class releases its resources, so later attach or
        // detach calls become no-ops.
        newBinding = null;
        super.releaseMemory();
    }
}
