/*
 * Lists the group-farming records saved in the local database and handles their edit and delete
 * actions. The list loaded in onViewCreated is shared with a GroupFarmingAdapter. Delete asks for
 * confirmation and hands the record to GroupFarmingPresenter; updateUI then removes the row at the
 * remembered index and refreshes the list. Edit opens GroupFarmingNewEntryFragment with the record
 * under the "data" key, which that screen reads to switch into edit mode.
 */
package com.elsazo.modules.villagersIncome.groupFarming.fragments;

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
import com.elsazo.modules.villagersIncome.groupFarming.adapters.GroupFarmingAdapter;
import com.elsazo.modules.villagersIncome.groupFarming.models.GroupFarmingBean;
import com.elsazo.modules.villagersIncome.groupFarming.presenters.GroupFarmingPresenter;
import com.elsazo.utils.Utils;

import java.util.ArrayList;

public class GroupFarmingEntryListFragment extends BaseFragment implements ListActionListener, FormCommonActivityListener {

    private FragmentCropsEntryListBinding entryListBinding;
    /**
     * Replaced by the database list in onViewCreated and set to null by clearData. The adapter
     * holds this same object, so removing an item here removes it from the adapter's data too.
     */
    private ArrayList<GroupFarmingBean> mDataList = new ArrayList<>();
    private GroupFarmingAdapter adapter;
    private GroupFarmingPresenter presenter;
    /**
     * Index of the row whose delete dialog was opened last. It is set when the dialog opens, not
     * when the user confirms, and updateUI reads it.
     */
    private int deletedIndex;

    public GroupFarmingEntryListFragment() {
    }

    public static GroupFarmingEntryListFragment newInstance() {
        Bundle args = new Bundle();
        GroupFarmingEntryListFragment fragment = new GroupFarmingEntryListFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        actionBarTitle = App.getInstance().getString(R.string.entry_list);
        presenter = new GroupFarmingPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        entryListBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_crops_entry_list, container, false);
        setViewDataBinding(entryListBinding);
        return entryListBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (entryListBinding != null) {
            Utils.setupUI(entryListBinding.layoutMain, getActivity());
            // The list is read from the database each time the view is created, and a new adapter
            // is built around it.
            mDataList = App.getDBInstance().getGroupFarmingInfo();
            adapter = new GroupFarmingAdapter(mDataList, this);
            hideShowOptionMenu();
            entryListBinding.recyclerCropInfo.setAdapter(adapter);
            entryListBinding.recyclerCropInfo.setHasFixedSize(true);
            LinearLayoutManager manager = new LinearLayoutManager(getActivity());
            entryListBinding.recyclerCropInfo.setLayoutManager(manager);
        }
    }


    private void hideShowOptionMenu() {
        if (entryListBinding != null) {
            // Only the "no data" message is toggled, shown when the list is empty and hidden
            // otherwise.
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

    /**
     * Left empty because this screen acts only on edit and delete.
     */
    @Override
    public void openNextScreen(int position) {

    }

    @Override
    public void openSummaryScreen(int position) {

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
        // Drops the references to the list and the adapter, leaving the views untouched.
        mDataList = null;
        adapter = null;
    }

    @Override
    public void updateUI() {
        // Removes the row recorded by deleteClicked from the shared list, redraws the list, and
        // shows the empty message if that was the last row. For example, deleting the third row
        // sets deletedIndex to 2 and removes element 2.
        mDataList.remove(deletedIndex);
        adapter.notifyDataSetChanged();
        hideShowOptionMenu();
    }

    /***************** List Action Listener *****************/
    @Override
    public void deleteClicked(final int position, String id) {
        if (getActivity() != null) {
            deletedIndex = position;
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AppCompatAlertDialogStyle);
            builder.setTitle(R.string.niyojan_img_are_you_sure_);
            builder.setMessage(R.string.niyojan_img_do_you_want_to_delete);
            builder.setPositiveButton(App.getInstance().getString(R.string.niyojan_img_confirm_yes), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    // The captured position picks the bean passed to the presenter. The row stays
                    // in the list until updateUI runs.
                    presenter.deleteGroupFarmingInfo(mDataList.get(position));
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
    public void editClicked(int position, String id) {
        // The bean goes in under the "data" key that GroupFarmingNewEntryFragment reads. A
        // non-null value there puts that screen into edit mode.
        GroupFarmingBean bean = mDataList.get(position);
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", bean);
        GroupFarmingNewEntryFragment fragment = GroupFarmingNewEntryFragment.newInstance();
        // These arguments replace the empty Bundle that newInstance set.
        fragment.setArguments(bundle);
        openFragment(fragment);
    }


}
