/*
 * Lists every stored business record in a RecyclerView and sends row taps to the transactions
 * screen or the summary screen. attachListeners reloads the list from the database each time it
 * runs. It replaces mDataList and then switches between the list and an empty message. Before
 * opening either screen, the tapped row's id is written through the preference helper rather than
 * passed as a fragment argument. Only the transactions screen also receives the business type as
 * an argument.
 */
package com.elsazo.modules.villagersIncome.farmingBusiness.fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elsazo.App;
import com.elsazo.R;
import com.elsazo.databinding.FragmentBusinessTransactionsBinding;
import com.elsazo.fragment.BaseFragment;
import com.elsazo.modules.villagersIncome.ListActionListener;
import com.elsazo.modules.villagersIncome.farmingBusiness.adapters.FarmingBusinessListAdapter;
import com.elsazo.modules.villagersIncome.farmingBusiness.models.FarmingBusiness;
import com.elsazo.utils.Utils;

import java.util.ArrayList;

/**
 * Fragment to show user business list
 */
public class FarmingBusinessTransactionsFragment
        extends BaseFragment
        implements ListActionListener {

    public static final String TAG = "BusinessTransactionsFragment";
    private FragmentBusinessTransactionsBinding transactionsBinding;
    /**
     * Adapter positions index into this list, so it must be the same instance that was given to
     * the current adapter.
     */
    private ArrayList<FarmingBusiness> mDataList = new ArrayList<>();

    public static FarmingBusinessTransactionsFragment newInstance() {
        Bundle args = new Bundle();
        FarmingBusinessTransactionsFragment fragment = new FarmingBusinessTransactionsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        actionBarTitle = App.getInstance().getString(R.string.business_daily_expense);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        transactionsBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_business_transactions, container, false);
        setViewDataBinding(transactionsBinding);

        return transactionsBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (transactionsBinding != null) {
            Utils.setupUI(transactionsBinding.layoutMain, getActivity());
        }
    }

    @Override
    public void initialize() {
        super.initialize();
    }

    @Override
    public void attachListeners() {
        if (transactionsBinding != null) {
            // Rebuilding the adapter on every attach shows records added while another screen was
            // on top.
            setRecyclerViewData();
        }
    }

    @Override
    protected void releaseMemory() {
        transactionsBinding = null;
        super.releaseMemory();
    }

    private void setRecyclerViewData() {
        if (transactionsBinding == null) {
            return;
        }

        mDataList = App.getDBInstance().getBusinessInfo();
        // The fragment is passed as the ListActionListener, so row taps come back to
        // openNextScreen and openSummaryScreen.
        FarmingBusinessListAdapter adapter = new FarmingBusinessListAdapter(mDataList, this);
        transactionsBinding.recyclerBusinessTransactions.setAdapter(adapter);
        transactionsBinding.recyclerBusinessTransactions.setHasFixedSize(true);
        transactionsBinding.recyclerBusinessTransactions.setLayoutManager(new LinearLayoutManager(getActivity()));

        isBusinessTransactionsAvailable();
    }

    private void isBusinessTransactionsAvailable() {
        if (transactionsBinding == null) {
            return;
        }
        // An empty list hides the RecyclerView and shows the no-transaction message instead.
        if (mDataList.size() == 0) {
            transactionsBinding.noTransactionMsg.setVisibility(View.VISIBLE);
            transactionsBinding.recyclerBusinessTransactions.setVisibility(View.GONE);
        } else {
            transactionsBinding.recyclerBusinessTransactions.setVisibility(View.VISIBLE);
            transactionsBinding.noTransactionMsg.setVisibility(View.GONE);
        }
    }

    @Override
    public void openNextScreen(int position) {

        // The position must be valid for the current mDataList, because get throws on an
        // out-of-range index.
        FarmingBusiness farmingBusiness = mDataList.get(position);
        App.getPreferenceHelper().putBusinessId(farmingBusiness.getId());

        String mBusinessType;
        // The type is compared with the "other" string resource for the current locale; on a
        // match, the free-text type the user entered is passed on instead.
        if (farmingBusiness.getBusinessType().equals(getString(R.string.other))) {
            mBusinessType = farmingBusiness.getOtherBusinessType();
        } else {
            mBusinessType = farmingBusiness.getBusinessType();
        }

        Bundle args = new Bundle();
        // The next screen receives the displayable type under "business"; the record's id is
        // available only through preferences.
        args.putString("business", mBusinessType);
        BusinessTransactionsFragment fragment = BusinessTransactionsFragment.newInstance();
        fragment.setArguments(args);
        openFragment(fragment);
    }

    @Override
    public void openSummaryScreen(int position) {

        FarmingBusiness farmingBusiness = mDataList.get(position);
        // The summary screen gets no arguments and relies on the business id stored here.
        App.getPreferenceHelper().putBusinessId(farmingBusiness.getId());

        openFragment(FarmingBusinessTransactionSummaryFragment.newInstance());
    }

    @Override
    public void editClicked(int position, String screenName) {

    }

    @Override
    public void deleteClicked(int position, String screenName) {

    }

    @Override
    public void detachListeners() {

    }
}
