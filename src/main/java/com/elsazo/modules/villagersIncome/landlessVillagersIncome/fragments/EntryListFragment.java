/*
 * Lists landless-villager income records from the local database, either membership groups or
 * subsistence entries depending on the "input" argument, and routes taps on a row to the add, edit
 * or delete flows. onCreate reads the mode and builds the presenter, onViewCreated fills the
 * group-name spinner and loads the list, and initialize builds the listeners that attachListeners
 * later sets on the views. Picking a group in the spinner reloads the list filtered by that name.
 * A delete stores the row index first, and updateUI later removes that same index from the shared
 * list.
 */
package com.elsazo.modules.villagersIncome.landlessVillagersIncome.fragments;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;

import com.elsazo.App;
import com.elsazo.R;
import com.elsazo.databinding.FragmentCropsEntryListBinding;
import com.elsazo.fragment.BaseFragment;
import com.elsazo.listeners.FormCommonActivityListener;
import com.elsazo.modules.villagersIncome.ListActionListener;
import com.elsazo.modules.villagersIncome.landlessVillagersIncome.adapters.IncomeListAdapter;
import com.elsazo.modules.villagersIncome.landlessVillagersIncome.models.IncomeBean;
import com.elsazo.modules.villagersIncome.landlessVillagersIncome.presenters.VillagersIncomePresenter;
import com.elsazo.utils.Utils;

import java.util.ArrayList;

public class EntryListFragment extends BaseFragment
        implements ListActionListener,
        FormCommonActivityListener {

    private FragmentCropsEntryListBinding entryListBinding;
    /**
     * These three listeners stay null until initialize builds them, so attachListeners must run
     * after initialize or it sets null listeners on the views.
     */
    private CompoundButton.OnCheckedChangeListener onCheckedChangeListener = null;
    private AdapterView.OnItemSelectedListener onItemSelectedListener = null;
    private View.OnClickListener onClickListener = null;
    /**
     * Mode string from the "input" argument; the code compares it against "livelihood_new_entry"
     * and "livelihood_entry_list", and any other value loads membership rows.
     */
    private String inputType;
    private IncomeListAdapter adapter;
    /**
     * Index of the row the user last asked to delete; updateUI removes this index.
     */
    private int deletedIndex;
    /**
     * Backs the adapter and is replaced on every reload, so row positions from the adapter index
     * into the current list.
     */
    private ArrayList<IncomeBean> mDataList = new ArrayList<>();
    private VillagersIncomePresenter presenter;

    /**
     * The bundle is empty, so callers must set arguments carrying "input" afterwards;
     * onViewCreated calls inputType.equals.
     */
    public static EntryListFragment newInstance() {
        Bundle args = new Bundle();
        EntryListFragment fragment = new EntryListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();

        if (bundle != null) {
            inputType = bundle.getString("input");
        }

        // The title is chosen only when a mode is present; with no mode the inherited
        // actionBarTitle is left as it is.
        if (!TextUtils.isEmpty(inputType)) {
            actionBarTitle =
                    inputType.equals("livelihood_new_entry") ?
                            getString(R.string.new_entry) :
                            getString(R.string.entry_list);
        }

        presenter = new VillagersIncomePresenter(this);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        entryListBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_crops_entry_list, container, false);
        setViewDataBinding(entryListBinding);
        return entryListBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (entryListBinding != null) {
            Utils.setupUI(entryListBinding.layoutMain, getActivity());
            // The search card is shown only in "livelihood_new_entry" mode.
            if (inputType.equals("livelihood_new_entry")
            ) {
                entryListBinding.cardSearch.setVisibility(View.VISIBLE);
            } else {
                entryListBinding.cardSearch.setVisibility(View.GONE);
            }
            // The spinner is filled before the first load, and the list starts with the empty
            // filter, which means all membership rows.
            setSearchSpinner();
            initMembershipList("");

        }
    }

    private void initMembershipList(String filterText) {
        if (entryListBinding != null) {
            // Subsistence mode always loads with an empty filter, so the spinner's group name has
            // no effect here.
            if (inputType.equals("livelihood_entry_list"))
                mDataList = App.getDBInstance().getSubsistenceInfo("");
            else
                mDataList = App.getDBInstance().getMembershipInfo(filterText);
            // A new adapter is built on every reload rather than updating the old one, and the
            // empty-state text is refreshed from the new list.
            adapter = new IncomeListAdapter(mDataList, inputType, this);
            hideShowOptionMenu();
            entryListBinding.recyclerCropInfo.setAdapter(adapter);
            entryListBinding.recyclerCropInfo.setHasFixedSize(true);
            entryListBinding.recyclerCropInfo.setLayoutManager(new LinearLayoutManager(getActivity()));
        }
    }

    private void setSearchSpinner() {

        if (entryListBinding != null) {
            ArrayList<String> searchQuery = new ArrayList<>();
            // The placeholder holds position 0, so group names start at position 1; the spinner
            // listener maps position 0 back to no filter.
            searchQuery.add(getString(R.string.select));
            // Group names come from the unfiltered membership rows, one spinner entry per row,
            // duplicates included.
            ArrayList<IncomeBean> list = App.getDBInstance().getMembershipInfo("");

            for (IncomeBean row : list) {
                searchQuery.add(row.getGroupName());
            }
            if (getActivity() != null) {
                ArrayAdapter<String> spAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, searchQuery);
                spAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                entryListBinding.spinnerTypeName.setAdapter(spAdapter);
            }
        }
    }

    @Override
    public void initialize() {
        super.initialize();
        if (entryListBinding == null) {
            return;
        }
        // Only the search switch is handled: checked shows the search layout, unchecked hides it.
        onCheckedChangeListener = (buttonView, isChecked) -> {
            switch (buttonView.getId()) {
                case R.id.switch_search:
                    if (isChecked) {
                        entryListBinding.layoutSearch.setVisibility(View.VISIBLE);
                    } else {
                        entryListBinding.layoutSearch.setVisibility(View.GONE);
                    }
                    break;
            }
        };

        onItemSelectedListener = new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                switch (parent.getId()) {
                    case R.id.spinner_type_name:
                        String groupName = "";
                        // Position 0 is the "select" placeholder, so it leaves the filter empty
                        // and reloads every membership row; for example, position 2 filters by the
                        // second group name.
                        if (position != 0) {
                            groupName = entryListBinding.spinnerTypeName.getSelectedItem().toString();
                        }
                        initMembershipList(groupName);

                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        };

        onClickListener = v -> {
            switch (v.getId()) {
                case R.id.txt_clear_all:
                    // Going back to the placeholder clears the filter: when this changes the
                    // selection, onItemSelected reloads the full list.
                    entryListBinding.spinnerTypeName.setSelection(0);
                    break;
            }
        };

    }

    @Override
    public void attachListeners() {
        if (entryListBinding != null) {
            entryListBinding.switchSearch.setOnCheckedChangeListener(onCheckedChangeListener);
            entryListBinding.spinnerTypeName.setOnItemSelectedListener(onItemSelectedListener);
            entryListBinding.txtClearAll.setOnClickListener(onClickListener);
        }
    }

    @Override
    public void detachListeners() {
        if (entryListBinding != null) {
            entryListBinding.switchSearch.setOnCheckedChangeListener(null);
            entryListBinding.spinnerTypeName.setOnItemSelectedListener(null);
            entryListBinding.txtClearAll.setOnClickListener(null);

        }

    }

    private void hideShowOptionMenu() {
        if (entryListBinding != null) {
            // The "no data" text shows only when the current list is empty.
            if (mDataList.size() > 0) {
                entryListBinding.txtDataNotPresent.setVisibility(View.GONE);
            } else {
                entryListBinding.txtDataNotPresent.setVisibility(View.VISIBLE);
            }
        }
    }


    @Override
    protected void releaseMemory() {
        // Every method that touches the views checks this binding for null, so views are not used
        // after this point.
        entryListBinding = null;
        super.releaseMemory();
    }

    @Override
    public void openNextScreen(int position) {

        // The row is passed on as "data" with mode "add", so the subsistence screen starts a new
        // entry for that group.
        IncomeBean incomeBean = mDataList.get(position);
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", incomeBean);
        bundle.putString("mode", "add");
        final SubsistenceInfoFragment nextFragment = SubsistenceInfoFragment.newInstance();
        nextFragment.setArguments(bundle);
        openFragment(nextFragment);
    }

    @Override
    public void openSummaryScreen(int position) {
    }

    @Override
    public void deleteClicked(final int position, final String type) {
        if (getActivity() != null) {
            // The index is stored before the dialog opens, because updateUI, not the dialog,
            // removes the row later.
            deletedIndex = position;
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity(), R.style.AppCompatAlertDialogStyle);
            alertDialogBuilder.setTitle(R.string.niyojan_img_are_you_sure_);
            alertDialogBuilder
                    .setMessage(R.string.niyojan_img_do_you_want_to_delete)
                    .setPositiveButton(App.getInstance().getString(R.string.niyojan_img_confirm_yes), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Only the two known list types trigger a delete; any other type
                            // closes the dialog with no action.
                            if (type.equals("membership_entry_list")) {
                                presenter.deleteMembershipRecord(mDataList.get(position));
                            } else if (type.equals("livelihood_entry_list")) {
                                presenter.deleteSubsistenceRecord(mDataList.get(position));
                            }

                        }
                    });

            alertDialogBuilder.setNegativeButton(App.getInstance().getString(R.string.niyojan_img_confirm_no), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int id) {
                    dialog.dismiss();
                }
            });
            // create alert dialog
            alertDialogBuilder.show();

        }
    }

    @Override
    public void editClicked(int position, String type) {
        IncomeBean incomeBean = mDataList.get(position);
        Bundle b = new Bundle();
        b.putSerializable("data", incomeBean);
        // Membership edits pass only "data", and MembershipNewEntryFragment treats a non-null
        // "data" as edit mode; subsistence edits add mode "edit" explicitly.
        if (type.equals("membership_entry_list")) {
            final MembershipNewEntryFragment nextFragment = MembershipNewEntryFragment.newInstance();
            nextFragment.setArguments(b);
            openFragment(nextFragment);
        } else if (type.equals("livelihood_entry_list")) {
            b.putString("mode", "edit");
            final SubsistenceInfoFragment nextFragment = SubsistenceInfoFragment.newInstance();
            nextFragment.setArguments(b);
            openFragment(nextFragment);
        }
    }

    @Override
    public void showAlert(String message) {
        if (getActivity() != null)
            Utils.snackBarToShowMsg(getActivity().getWindow().getDecorView().findViewById(android.R.id.content), message, 0);
    }


    @Override
    public void displayProgressDialog() {
        if (getActivity() != null)
            Utils.showSimpleProgressDialog(getActivity(), null, getString(R.string.please_wait), false);
    }

    @Override
    public void closeProgressDialog() {
        // Unlike the other dialog methods, this needs no activity, so it runs even when the
        // fragment is detached.
        Utils.removeSimpleProgressDialog();
    }

    @Override
    public void closeCurrentActivity() {
        // The references are dropped before leaving the screen, so no list or presenter callback
        // may run after this.
        clearData();
        if (getActivity() != null && getActivity().getSupportFragmentManager() != null)
            getActivity().onBackPressed();
    }

    @Override
    public void updateUI() {
        // Removes the row stored by deleteClicked from the shared list and refreshes the adapter
        // and empty-state text; the index must still point at the deleted row.
        mDataList.remove(deletedIndex);
        adapter.notifyDataSetChanged();
        hideShowOptionMenu();
    }

    @Override
    public void clearData() {
        // After this the list, adapter and presenter are null, so reloads, deletes and edits can
        // no longer run on this instance.
        onClickListener = null;
        onCheckedChangeListener = null;
        onItemSelectedListener = null;
        presenter = null;
        mDataList = null;
        adapter = null;

    }

}
