/*
 * Adds a new membership group or edits an existing one, choosing the mode from whether a
 * serialized "data" row came in the arguments. In edit mode the form is filled from that row, and
 * on submit saveToDB checks the fields, builds a fresh row and hands it to the presenter with the
 * add flag. A new row takes its id from the presenter's counter, which is then advanced, while an
 * edited row keeps its id. Editing also checks the largest women count stored in this group's
 * subsistence entries, so the family total can't drop below it.
 */
package com.elsazo.modules.villagersIncome.landlessVillagersIncome.fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elsazo.App;
import com.elsazo.R;
import com.elsazo.databinding.FragmentMembershipNewEntryBinding;
import com.elsazo.fragment.BaseFragment;
import com.elsazo.listeners.FormCommonActivityListener;
import com.elsazo.modules.villagersIncome.landlessVillagersIncome.models.IncomeBean;
import com.elsazo.modules.villagersIncome.landlessVillagersIncome.presenters.VillagersIncomePresenter;
import com.elsazo.utils.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class MembershipNewEntryFragment extends BaseFragment implements FormCommonActivityListener {

    private FragmentMembershipNewEntryBinding newEntryBinding;
    private View.OnClickListener onClickListener;
    /**
     * True when no "data" row arrived; with no arguments at all it stays false, and setData then
     * does nothing because the row is null.
     */
    private boolean isAdd;
    private IncomeBean incomeBean;
    private VillagersIncomePresenter presenter;

    public static MembershipNewEntryFragment newInstance() {
        Bundle args = new Bundle();
        MembershipNewEntryFragment fragment = new MembershipNewEntryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title is always "new entry", in edit mode too.
        actionBarTitle = getString(R.string.new_entry);

        presenter = new VillagersIncomePresenter(this);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        newEntryBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_membership_new_entry, container, false);
        setViewDataBinding(newEntryBinding);
        return newEntryBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle bundle = getArguments();
        if (bundle != null) {
            incomeBean = (IncomeBean) bundle.getSerializable("data");
            isAdd = incomeBean == null;
        }

        if (newEntryBinding != null)
            Utils.setupUI(newEntryBinding.layoutMain, getActivity());

        if (!isAdd)
            setData();
    }

    private void setData() {
        if (newEntryBinding != null && incomeBean != null) {
            newEntryBinding.edtGroupName.setText(incomeBean.getGroupName());
            newEntryBinding.edtPresidentName.setText(incomeBean.getPresidentName());
            // The total is an int, so it is turned into text for the field.
            newEntryBinding.edtTotalFamilyMembers.setText(String.valueOf(incomeBean.getTotalFamilies()));
        }
    }

    @Override
    public void initialize() {
        super.initialize();
        // Only the submit button is handled; initialize must run before attachListeners sets this
        // listener.
        onClickListener = v -> {
            switch (v.getId()) {
                case R.id.btn_submit:
                    saveToDB();
                    break;
            }
        };
    }

    private void saveToDB() {
        if (newEntryBinding == null)
            return;

        // The checks short-circuit, so the number is parsed only after the empty-text check; for
        // example "0" fails here, " 12 " is trimmed to 12, and "1000" passes on to the 999 limit
        // below.
        if (newEntryBinding.edtGroupName.getText().toString().trim().length() == 0
                || newEntryBinding.edtPresidentName.getText().toString().trim().length() == 0
                || newEntryBinding.edtTotalFamilyMembers.getText().toString().trim().length() == 0
                || Integer.parseInt(newEntryBinding.edtTotalFamilyMembers.getText().toString().trim()) == 0)
            showAlert(getString(R.string.check_fields));
        else if (newEntryBinding.edtTotalFamilyMembers.getText().toString().trim().length() > 0 && Integer.parseInt(newEntryBinding.edtTotalFamilyMembers.getText().toString().trim()) > 999)
            showAlert(String.format(getString(R.string.field_max_validation), getString(R.string.total_number_family_member_mr), "999"));
        else {

            // Editing can't lower the family total below the largest women count in this group's
            // subsistence entries: with entries holding 4 and 7 women, the minimum is 7, so
            // entering 5 shows the minimum message and stops.
            if (!isAdd) {
                int childCount = getMaxWomenCount(incomeBean.getId());
                if (childCount > -1) {
                    if (Integer.parseInt(newEntryBinding.edtTotalFamilyMembers.getText().toString().trim()) < childCount) {
                        showAlert(String.format(getString(R.string.field_min_validation_label), getString(R.string.total_number_family_member_mr), childCount + ""));
                        return;
                    }
                }
            }

            IncomeBean row = new IncomeBean();

            // A new id is the presenter's current counter value, and the counter is raised by one
            // right after so the next add gets the next number.
            if (isAdd) {
                row.setId(String.valueOf(presenter.getIncomeRecordId()));
                presenter.setIncomeRecordId(presenter.getIncomeRecordId() + 1);
            } else {
                row.setId(incomeBean.getId());
            }

            row.setGroupName(newEntryBinding.edtGroupName.getText().toString().trim());
            row.setPresidentName(newEntryBinding.edtPresidentName.getText().toString().trim());
            row.setTotalFamilies(Integer.parseInt(newEntryBinding.edtTotalFamilyMembers.getText().toString().trim()));
            // Every save, add or edit, marks the row as not synced, stored as the string "false".
            row.setIsSync("false");

            // The presenter receives the add flag, which tells it whether to insert a new row or
            // update the existing one.
            presenter.postMembershipInfo(row, isAdd);
        }
    }

    @Override
    public void attachListeners() {
        if (newEntryBinding != null) {
            newEntryBinding.btnSubmit.setOnClickListener(onClickListener);
        }
    }

    @Override
    public void detachListeners() {
        if (newEntryBinding != null) {
            newEntryBinding.btnSubmit.setOnClickListener(null);
        }

    }

    @Override
    protected void releaseMemory() {
        newEntryBinding = null;
        super.releaseMemory();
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
        Utils.removeSimpleProgressDialog();
    }

    @Override
    public void closeCurrentActivity() {
        clearData();
        if (getActivity() != null && getActivity().getSupportFragmentManager() != null)
            getActivity().onBackPressed();
    }

    @Override
    public void updateUI() {

    }

    @Override
    public void clearData() {
        // Listeners are detached before the reference is dropped, so the button stops calling
        // saveToDB.
        detachListeners();
        onClickListener = null;
    }

    /**
     * Returns the highest totalNumberOfWomen among the subsistence rows for this group id, or -1
     * when it has none, so the caller skips the minimum check.
     */
    private int getMaxWomenCount(String id) {
        ArrayList<IncomeBean> list = App.getDBInstance().getSubsistenceInfo(id);
        if (list.size() > 0) {
            Collections.sort(list, new TotalCountSorter());
            return list.get(0).getTotalNumberOfWomen() - 0;
        } else {
            return -1;
        }
    }

    /**
     * Sorts in descending order by women count, so index 0 holds the largest value.
     */
    private class TotalCountSorter implements Comparator<IncomeBean> {
        @Override
        public int compare(IncomeBean o1, IncomeBean o2) {
            return o2.getTotalNumberOfWomen() - o1.getTotalNumberOfWomen();
        }

    }

}
