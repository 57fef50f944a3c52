/*
 * A form for adding or editing one group-farming record: group name, farmer families, account
 * holders, and a choice between only buying and selling or buying, selling and farming. A
 * GroupFarmingBean under the "data" argument puts the form in edit mode and prefills it; without
 * one, the form adds a new record. The submit listener is built in initialize and attached in
 * attachListeners. On submit, saveToDB validates the input, builds a new bean marked unsynced, and
 * hands it with the add flag to GroupFarmingPresenter.
 */
package com.elsazo.modules.villagersIncome.groupFarming.fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elsazo.App;
import com.elsazo.R;
import com.elsazo.databinding.FragmentGroupFarmingNewEntryBinding;
import com.elsazo.fragment.BaseFragment;
import com.elsazo.listeners.FormCommonActivityListener;
import com.elsazo.modules.villagersIncome.groupFarming.models.GroupFarmingBean;
import com.elsazo.modules.villagersIncome.groupFarming.presenters.GroupFarmingPresenter;
import com.elsazo.utils.Utils;

public class GroupFarmingNewEntryFragment extends BaseFragment implements FormCommonActivityListener {


    private FragmentGroupFarmingNewEntryBinding newEntryBinding;
    private GroupFarmingPresenter presenter;
    /**
     * The record being edited, or null in add mode.
     */
    private GroupFarmingBean groupFarmingBean;
    /**
     * True when no record came in the arguments. It decides whether saveToDB takes a new id and
     * whether attachListeners prefills the form.
     */
    private boolean isAdd;
    /**
     * Created in initialize. attachListeners sets whatever this field holds, so initialize must
     * run first for the submit button to respond.
     */
    private View.OnClickListener onClickListener = null;

    public GroupFarmingNewEntryFragment() {
    }

    public static GroupFarmingNewEntryFragment newInstance() {
        Bundle args = new Bundle();
        GroupFarmingNewEntryFragment fragment = new GroupFarmingNewEntryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        actionBarTitle = getString(R.string.new_entry);
        presenter = new GroupFarmingPresenter(this);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        newEntryBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_group_farming_new_entry, container, false);
        setViewDataBinding(newEntryBinding);
        return newEntryBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();
        // newInstance always supplies a Bundle, so this branch runs for any instance built through
        // it.
        if (args != null) {
            groupFarmingBean = (GroupFarmingBean) args.getSerializable("data");
            if (groupFarmingBean != null) {
                isAdd = false;
            } else {
                isAdd = true;
            }
        }
        if (newEntryBinding != null) {
            Utils.setupUI(newEntryBinding.layoutMain, getActivity());
            // The form starts with neither answer selected; in edit mode, setData checks one
            // later.
            newEntryBinding.ansGroup.clearCheck();
        }
    }

    @Override
    public void initialize() {
        super.initialize();
        onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int id = v.getId();
                // Only the submit button is given this listener.
                switch (id) {
                    case R.id.btn_submit:
                        saveToDB();
                        break;
                }
            }
        };
    }

    /**
     * Fills the form from the record being edited. The radio choice follows isOnlyBuySell, and any
     * other case selects the buy-sell-farming answer.
     */
    private void setData() {
        if (newEntryBinding != null && groupFarmingBean != null) {
            newEntryBinding.edtName.setText(groupFarmingBean.getGroupName());
            newEntryBinding.edtFarmerFamilies.setText(String.valueOf(groupFarmingBean.getFarmerFamilies()));
            newEntryBinding.edtAccountHolders.setText(String.valueOf(groupFarmingBean.getAccountHolders()));
            if (groupFarmingBean.isOnlyBuySell()) {
                newEntryBinding.ansGroup.check(newEntryBinding.ansOnlyBuySell.getId());
            } else {
                newEntryBinding.ansGroup.check(newEntryBinding.ansBuySellFarming.getId());
            }
        }
    }

    private void saveToDB() {
        if (newEntryBinding == null) return;
        // A blank field, a count of zero or no selected answer rejects the form. Each count's
        // length test comes before its parse in the || chain, so an empty field never reaches
        // parseInt.
        if ((newEntryBinding.edtName.getText().toString().trim().length() == 0)
                || (newEntryBinding.edtFarmerFamilies.getText().toString().trim().length() == 0)
                || (Integer.parseInt(newEntryBinding.edtFarmerFamilies.getText().toString().trim()) == 0)
                || (newEntryBinding.edtAccountHolders.getText().toString().trim().length() == 0)
                || (Integer.parseInt(newEntryBinding.edtAccountHolders.getText().toString().trim()) == 0)
                || (!newEntryBinding.ansOnlyBuySell.isChecked() && !newEntryBinding.ansBuySellFarming.isChecked())) {
            showAlert(getString(R.string.check_fields));
            return;
        }

        // The upper bound for farmer families is the family count of the first stored village
        // form. With a stored count of "120", 121 families is rejected and the message shows
        // 120.0.
        float familyMax = Float.parseFloat((App.getDBInstance().getAllVillageForm().get(0)).getVillage_family_count());
        if (newEntryBinding.edtFarmerFamilies.getText().toString().trim().length() > 0) {
            if (Integer.parseInt(newEntryBinding.edtFarmerFamilies.getText().toString().trim()) > familyMax) {
                showAlert(String.format(getString(R.string.field_max_validation),
                        getString(R.string.group_farming_farmer_families), "" + familyMax));
                return;
            }
        }
        if (newEntryBinding.edtAccountHolders.getText().toString().trim().length() > 0) {
            // Account holders are capped at a fixed 100, whatever the village.
            if (Integer.parseInt(newEntryBinding.edtAccountHolders.getText().toString().trim()) > 100) {
                showAlert(String.format(getString(R.string.field_max_validation),
                        getString(R.string.group_farming_account_holders), "100"));
                return;
            }
        }
        // A fresh bean is built on every save, so any field not set below keeps the new object's
        // value, not the edited record's.
        GroupFarmingBean bean = new GroupFarmingBean();
        // A new record takes the presenter's current counter as its id and advances the counter: a
        // counter of 5 gives id "5" and leaves 6. An edit keeps the original id.
        if (isAdd) {
            bean.setId("" + presenter.getGroupFarmingId());
            presenter.setGroupFarmingId(presenter.getGroupFarmingId() + 1);
        } else {
            bean.setId(groupFarmingBean.getId());
        }
        bean.setGroupName(newEntryBinding.edtName.getText().toString().trim());
        bean.setFarmerFamilies(Integer.parseInt(newEntryBinding.edtFarmerFamilies.getText().toString().trim()));
        bean.setAccountHolders(Integer.parseInt(newEntryBinding.edtAccountHolders.getText().toString().trim()));
        // Only the selected answer's flag is set to true; the other is left as the fresh bean has
        // it.
        if (newEntryBinding.ansOnlyBuySell.isChecked()) {
            bean.setOnlyBuySell(true);
        } else {
            bean.setBuySellFarming(true);
        }
        // Every saved entry is marked unsynced, which the list adapter shows as a red bar.
        bean.setIsSync("false");
        presenter.postGroupFarmingInfo(bean, isAdd);
    }

    @Override
    public void attachListeners() {
        if (newEntryBinding != null) {
            newEntryBinding.btnSubmit.setOnClickListener(onClickListener);
        }
        // Prefilling runs each time listeners are attached and relies on isAdd having been set in
        // onViewCreated.
        if (!isAdd) {
            setData();
        }
    }

    @Override
    public void detachListeners() {
        if (newEntryBinding != null) {
            newEntryBinding.btnSubmit.setOnClickListener(null);
        }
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
        // Once the binding is null, saveToDB returns at once and setData does nothing.
        detachListeners();
        onClickListener = null;
        newEntryBinding = null;
    }

    /**
     * Nothing on this form is refreshed from the presenter.
     */
    @Override
    public void updateUI() {

    }


}
