/*
 * Lists every stored farming business in a RecyclerView and lets the user edit or delete entries.
 * Data is read from the database once in onViewCreated, and the adapter shares the same mDataList
 * object, so changes to the list show after notifyDataSetChanged. Editing opens the entry form
 * with the chosen business. Deleting saves the position in deletedIndex and hands the item to the
 * presenter after a confirmation dialog, and updateUI then removes that saved position from the
 * list.
 */
package com.elsazo.modules.villagersIncome.farmingBusiness.fragments;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elsazo.App;
import com.elsazo.R;
import com.elsazo.databinding.FragmentCropsEntryListBinding;
import com.elsazo.fragment.BaseFragment;
import com.elsazo.listeners.FormCommonActivityListener;
import com.elsazo.modules.villagersIncome.ListActionListener;
import com.elsazo.modules.villagersIncome.farmingBusiness.adapters.FarmingBusinessAdapter;
import com.elsazo.modules.villagersIncome.farmingBusiness.models.FarmingBusiness;
import com.elsazo.modules.villagersIncome.farmingBusiness.presenters.FarmingBusinessPresenter;
import com.elsazo.utils.Utils;

import java.util.ArrayList;

public class FarmingBusinessEntryListFragment extends BaseFragment implements ListActionListener, FormCommonActivityListener {

    public FarmingBusinessEntryListFragment() {
    }

    public static final String TAG = "FarmingBusinessEntryListFragment";
    private FragmentCropsEntryListBinding entryListBinding;
    private FarmingBusinessAdapter adapter;
    private ArrayList<FarmingBusiness> mDataList = new ArrayList<>();
    private FarmingBusinessPresenter presenter;

    public static FarmingBusinessEntryListFragment newInstance() {
        Bundle args = new Bundle();
        FarmingBusinessEntryListFragment fragment = new FarmingBusinessEntryListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        actionBarTitle = App.getInstance().getString(R.string.entry_list);
        // The presenter receives this fragment, which implements the listener callbacks defined
        // further down.
        presenter = new FarmingBusinessPresenter(this);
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
        if (entryListBinding != null) {
            Utils.setupUI(entryListBinding.layoutMain, getActivity());
            // The adapter is built on this same list object, so removing an item from mDataList
            // changes what the adapter shows once it is notified.
            mDataList = App.getDBInstance().getBusinessInfo();
            adapter = new FarmingBusinessAdapter(mDataList, this);
            // Runs after the list is loaded; with no businesses the empty-data text is shown.
            hideShowOptionMenu();
            entryListBinding.recyclerCropInfo.setAdapter(adapter);
            entryListBinding.recyclerCropInfo.setHasFixedSize(true);
            entryListBinding.recyclerCropInfo.setLayoutManager(new LinearLayoutManager(getActivity()));
        }
    }

    /**
     * Only toggles the empty-data message, hiding it when the list has at least one entry and
     * showing it otherwise; it does nothing once the binding is released.
     */
    private void hideShowOptionMenu() {
        if (entryListBinding != null)
            if (mDataList.size() > 0) {
                entryListBinding.txtDataNotPresent.setVisibility(View.GONE);
            } else {
                entryListBinding.txtDataNotPresent.setVisibility(View.VISIBLE);
            }
    }

    @Override
    protected void releaseMemory() {
        // After this, hideShowOptionMenu skips its work because the binding is null.
        entryListBinding = null;
        super.releaseMemory();
    }

    @Override
    public void openNextScreen(int index) {
    }

    @Override
    public void openSummaryScreen(int index) {
    }

    @Override
    public void deleteClicked(final int position, String referenceActivity) {
        if (getActivity() != null) {
            // Saved before the dialog opens because updateUI later removes this same position from
            // mDataList.
            deletedIndex = position;
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AppCompatAlertDialogStyle);
            builder.setTitle(R.string.niyojan_img_are_you_sure_);
            builder.setMessage(R.string.niyojan_img_do_you_want_to_delete);
            builder.setPositiveButton(App.getInstance().getString(R.string.niyojan_img_confirm_yes), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The item is looked up when Yes is pressed, using the position captured when
                    // the dialog was opened.
                    presenter.deleteBusinessInfo(mDataList.get(position));
                }
            });

            builder.setNegativeButton(App.getInstance().getString(R.string.niyojan_img_confirm_no), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.show();
        }
    }

    @Override
    public void editClicked(int position, String referenceActivity) {
        FarmingBusiness farmingBusiness = mDataList.get(position);
        Bundle bundle = new Bundle();
        // The whole business object goes under the key "data" as a Serializable, for the entry
        // form to edit.
        bundle.putSerializable("data", farmingBusiness);
        FarmingBusinessNewEntryFragment fragment = FarmingBusinessNewEntryFragment.newInstance();
        // Replaces the empty arguments bundle that newInstance set.
        fragment.setArguments(bundle);
        openFragment(fragment);
    }

    @Override
    public void showAlert(String message) {
        // Messages appear as a long snackbar on the activity's content view, and nothing is shown
        // once the fragment is detached.
        if (getActivity() != null)
            Utils.snackBarToShowMsg(getActivity().getWindow().getDecorView().findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG);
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
        // Afterwards mDataList and adapter are null, so updateUI must not run after this.
        clearData();
        if (getActivity() != null && getActivity().getSupportFragmentManager() != null) {
            getActivity().onBackPressed();
        }
    }

    @Override
    public void clearData() {
        mDataList = null;
        adapter = null;
    }

    private int deletedIndex;

    @Override
    public void updateUI() {
        // Removes the item at the index saved in deleteClicked, then refreshes the whole adapter
        // and the empty-data message.
        mDataList.remove(deletedIndex);
        adapter.notifyDataSetChanged();
        hideShowOptionMenu();
    }
}
