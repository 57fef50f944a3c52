/*
 * Lists the seasonal crop entries stored for one season and lets the user edit or delete them.
 * onViewCreated reads the season from the arguments, loads its entries from the app database into
 * mDataList and shows them through SeasonalCropsInfoAdapter. Edit opens
 * NewEntrySeasonalCropsFragment with the chosen bean under "data". Delete asks for confirmation
 * and passes the bean to AccountHolderPresenter. The removed row goes from the list only when
 * updateUI is called, using the index saved in deletedIndex, so that index must still refer to the
 * same row by then.
 */
package com.elsazo.modules.villagersIncome.farming.fragments;

import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elsazo.App;
import com.elsazo.R;
import com.elsazo.databinding.FragmentCropsEntryListBinding;
import com.elsazo.fragment.BaseFragment;
import com.elsazo.listeners.FormCommonActivityListener;
import com.elsazo.modules.matipunarjivitkarane.ListActionListener;
import com.elsazo.modules.villagersIncome.farming.adapters.SeasonalCropsInfoAdapter;
import com.elsazo.modules.villagersIncome.farming.models.SeasonalCropInfoBean;
import com.elsazo.modules.villagersIncome.farming.presenters.AccountHolderPresenter;
import com.elsazo.utils.Utils;

import java.util.ArrayList;

public class SeasonalCropsListFragment extends BaseFragment implements ListActionListener, FormCommonActivityListener {
    public static final String TAG = "FarmingEntryListFragment";
    private FragmentCropsEntryListBinding entryListBinding;
    private ArrayList<SeasonalCropInfoBean> mDataList;
    private SeasonalCropsInfoAdapter adapter;
    private AccountHolderPresenter presenter;
    private String season;
    /**
     * Position of the last row whose delete was requested; set in deleteClicked and read in
     * updateUI.
     */
    private int deletedIndex;

    public static SeasonalCropsListFragment newInstance() {
        Bundle args = new Bundle();
        SeasonalCropsListFragment fragment = new SeasonalCropsListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        actionBarTitle = App.getInstance().getString(R.string.entry_list);
        presenter = new AccountHolderPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        entryListBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_crops_entry_list, container, false);
        setViewDataBinding(entryListBinding);
        return entryListBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        // With no "season" key the field stays null, and null is what the database query then
        // receives.
        if (bundle != null && bundle.containsKey("season")) {
            season = bundle.getString("season");
        }
        if (entryListBinding != null) {
            Utils.setupUI(entryListBinding.layoutMain, getActivity());
            mDataList = App.getDBInstance().getSeasonalCropsInfo(season);
            adapter = new SeasonalCropsInfoAdapter(mDataList, this);
            // Sets the empty-state text from the loaded list before the adapter is attached.
            hideShowOptionMenu();
            entryListBinding.recyclerCropInfo.setAdapter(adapter);
            entryListBinding.recyclerCropInfo.setHasFixedSize(true);
            entryListBinding.recyclerCropInfo.setLayoutManager(new LinearLayoutManager(getActivity()));
        }
    }

    /**
     * Shows the "no data" text only when the list is empty; it is re-run after each removal.
     */
    private void hideShowOptionMenu() {
        if (entryListBinding != null) {
            if (mDataList.size() > 0) {
                entryListBinding.txtDataNotPresent.setVisibility(View.GONE);
            } else {
                entryListBinding.txtDataNotPresent.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void releaseMemory() {
        entryListBinding = null;
        super.releaseMemory();
    }

    @Override
    public void deleteClicked(int position) {
        if (getActivity() != null) {
            // The index is saved before the dialog opens; choosing No only dismisses the dialog,
            // so the list and database stay unchanged.
            deletedIndex = position;
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AppCompatAlertDialogStyle);
            builder.setTitle(R.string.niyojan_img_are_you_sure_);
            builder.setMessage(R.string.niyojan_img_do_you_want_to_delete);
            builder.setPositiveButton(App.getInstance().getString(R.string.niyojan_img_confirm_yes), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    // Only the presenter deletes the record; the row stays visible until updateUI
                    // removes it.
                    presenter.deleteSeasonalCropInfo(mDataList.get(position));
                }
            });
            builder.setNegativeButton(App.getInstance().getString(R.string.niyojan_img_confirm_no), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.show();
        }
    }

    @Override
    public void editClicked(int position) {
        // The selected bean goes to the edit form under "data", the argument key a form reads to
        // tell an edit from a new entry.
        SeasonalCropInfoBean cropInfoBean = mDataList.get(position);
        NewEntrySeasonalCropsFragment newEntrySeasonalCropsFragment = new NewEntrySeasonalCropsFragment();
        Bundle args = new Bundle();
        args.putSerializable("data", cropInfoBean);
        newEntrySeasonalCropsFragment.setArguments(args);
        openFragment(newEntrySeasonalCropsFragment);
    }

    @Override
    public void showAlert(String msg) {
        if (getActivity() != null) {
            Utils.snackBarToShowMsg(getActivity().getWindow().getDecorView().findViewById(android.R.id.content), msg, 0);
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
        // Drops the list and adapter references; updateUI relies on both, so it cannot run after
        // this.
        mDataList = null;
        adapter = null;
    }

    @Override
    public void updateUI() {
        // Removes the row saved by deleteClicked, then refreshes the adapter and the empty-state
        // text, e.g. deleting the last of one row shows the "no data" text.
        mDataList.remove(deletedIndex);
        adapter.notifyDataSetChanged();
        hideShowOptionMenu();
    }

}
