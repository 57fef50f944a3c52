/*
 * Shows a subsistence-details form for one income record taken from the fragment arguments. Group
 * name, president name and family count are filled in and locked; in edit mode the start date,
 * number of women and livelihood names are also filled in. The "mode" argument chooses add or
 * edit, and the "data" argument supplies the record. initialize builds the click listener that
 * attachListeners sets on the date field and submit button, so initialize must run first or null
 * listeners get attached. On submit, the input is validated, copied into a new IncomeBean and
 * passed to the presenter, which is built with this fragment as its listener.
 */
package com.elsazo.modules.villagersIncome.landlessVillagersIncome.fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elsazo.R;
import com.elsazo.databinding.FragmentMembershipNewEntryBinding;
import com.elsazo.fragment.BaseFragment;
import com.elsazo.listeners.FormCommonActivityListener;
import com.elsazo.modules.villagersIncome.landlessVillagersIncome.models.IncomeBean;
import com.elsazo.modules.villagersIncome.landlessVillagersIncome.presenters.VillagersIncomePresenter;
import com.elsazo.utils.Utils;

public class SubsistenceInfoFragment extends BaseFragment implements FormCommonActivityListener {

    private FragmentMembershipNewEntryBinding infoBinding;
    /**
     * One listener serves both the date field and the submit button; clearData sets it back to
     * null.
     */
    View.OnClickListener onClickListener = null;
    private IncomeBean incomeBean;
    /**
     * Defaults to false, so a missing or empty "mode" counts as edit mode and setData runs.
     */
    private boolean isAdd;
    private VillagersIncomePresenter presenter;

    public static SubsistenceInfoFragment newInstance() {
        return new SubsistenceInfoFragment();
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        actionBarTitle = getString(R.string.subsistence_info);
        // Created in onCreate so it exists before any submit can reach saveToDB; it receives this
        // fragment for its alert, progress and close callbacks.
        presenter = new VillagersIncomePresenter(this);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        infoBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_membership_new_entry, container, false);
        setViewDataBinding(infoBinding);
        return infoBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Only the exact value "add" selects add mode; any other non-empty value means edit.
            String type = bundle.getString("mode");
            if (!TextUtils.isEmpty(type)) {
                isAdd = type.equals("add");
            }

            incomeBean = (IncomeBean) bundle.getSerializable("data");
        }

        if (infoBinding != null) {
            Utils.setupUI(infoBinding.layoutMain, getActivity());
            // This section of the shared layout is hidden by default and shown only for this
            // screen.
            infoBinding.subsistenceView.setVisibility(View.VISIBLE);
            infoBinding.edtGroupName.setText(incomeBean.getGroupName());
            infoBinding.edtGroupName.setEnabled(false);

            infoBinding.edtPresidentName.setText(incomeBean.getPresidentName());
            infoBinding.edtPresidentName.setEnabled(false);

            // The family count is written as text so saveToDB can parse it back and use it as the
            // limit for the number of women.
            infoBinding.edtTotalFamilyMembers.setText(String.valueOf(incomeBean.getTotalFamilies()));
            infoBinding.edtTotalFamilyMembers.setEnabled(false);
        }

        if (!isAdd) {
            setData();
        }
    }

    //Method to set the selected data
    private void setData() {
        if (infoBinding != null) {
            // The stored date is converted to the on-screen format; saveToDB converts it back with
            // changeDateInSFFormat before saving.
            infoBinding.edtStartDate.setText(Utils.changeDateInAppFormat(incomeBean.getSubsistenceStartDate()));
            infoBinding.edtFemaleTotalNumber.setText(String.valueOf(incomeBean.getTotalNumberOfWomen()));
            infoBinding.edtSubsistenceName.setText(incomeBean.getLivelihoodNames());
        }
    }

    //initialization of variables
    public void initialize() {
        super.initialize();
        if (infoBinding == null) return;
        onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.btn_submit) {
                    saveToDB();
                } else if (v.getId() == R.id.edt_start_date) {
                    // Opens a date picker that writes the chosen date into the start date field.
                    Utils.setDate(getActivity(), infoBinding.edtStartDate, "income");
                }
            }
        };
    }

    //Validate the fields & save data to database
    private void saveToDB() {
        if (infoBinding == null) return;
        // The || short-circuits, so parseInt runs only after the text is known to be non-empty;
        // for example, a women count of "0" shows the check-fields alert.
        if (infoBinding.edtStartDate.getText().toString().length() == 0 || infoBinding.edtFemaleTotalNumber.getText().toString().trim().length() == 0 || (Integer.parseInt(infoBinding.edtFemaleTotalNumber.getText().toString().trim()) == 0) || infoBinding.edtSubsistenceName.getText().toString().trim().length() == 0) {
            showAlert(getString(R.string.check_fields));
        } else {
            // The number of women may not exceed the total number of families. For example, with
            // 12 families, 15 women shows the max-value alert and stops, while 12 passes.
            if((Integer.parseInt(infoBinding.edtFemaleTotalNumber.getText().toString().trim()) > 0) && Integer.parseInt(infoBinding.edtFemaleTotalNumber.getText().toString().trim()) > incomeBean.getTotalFamilies()) {
                showAlert(String.format(getString(R.string.field_max_validation), getString(R.string.enabled_livelihoods_female_total_number), getString(R.string.total_number_family_member_mr)));
                return;
            }

            // This local bean hides the field; this.incomeBean still refers to the record passed
            // in the arguments.
            IncomeBean incomeBean = new IncomeBean();
            if (isAdd) {
                // In add mode the presenter's counter supplies the id and is then advanced. For
                // example, a counter of 5 gives id "5" and leaves the counter at 6. The passed
                // record's own id becomes the membership link.
                incomeBean.setId("" + presenter.getIncomeRecordId());
                presenter.setIncomeRecordId(presenter.getIncomeRecordId() + 1);
                incomeBean.setMembershipId(this.incomeBean.getId());
            } else {
                // An edit keeps the existing id and membership link, so the presenter updates the
                // same record.
                incomeBean.setId(this.incomeBean.getId());
                incomeBean.setMembershipId(this.incomeBean.getMembershipId());
            }

            incomeBean.setGroupName(infoBinding.edtGroupName.getText().toString());
            incomeBean.setPresidentName(infoBinding.edtPresidentName.getText().toString());
            incomeBean.setTotalFamilies(Integer.parseInt(infoBinding.edtTotalFamilyMembers.getText().toString()));
            incomeBean.setSubsistenceStartDate(Utils.changeDateInSFFormat(infoBinding.edtStartDate.getText().toString()));
            incomeBean.setTotalNumberOfWomen(Integer.parseInt(infoBinding.edtFemaleTotalNumber.getText().toString().trim()));
            incomeBean.setLivelihoodNames(infoBinding.edtSubsistenceName.getText().toString().trim());
            // Marks the entry as not yet sent to the server.
            incomeBean.setIsSync("false");
            presenter.postSubsistenceInfo(incomeBean, isAdd);
        }
    }

    //Attach click listeners
    public void attachListeners() {
        if (infoBinding != null) {
            infoBinding.edtStartDate.setOnClickListener(onClickListener);
            infoBinding.btnSubmit.setOnClickListener(onClickListener);
        }
    }

    //Detach click listeners
    public void detachListeners() {
        if (infoBinding != null) {
            infoBinding.edtStartDate.setOnClickListener(null);
            infoBinding.btnSubmit.setOnClickListener(null);
        }

    }

    //Method to release the memory
    protected void releaseMemory() {
        // The binding is cleared before the base class releases its part; the other methods check
        // the binding for null before using it.
        infoBinding = null;
        super.releaseMemory();
    }

    @Override
    public void showAlert(String msg) {
        if (getActivity() != null) {
            // Shows the message in a snackbar on the activity's content view, and only while the
            // fragment is attached.
            Utils.snackBarToShowMsg(getActivity().getWindow().getDecorView().findViewById(android.R.id.content), msg, 0);
        }
    }

    @Override
    public void updateUI() {

    }

    @Override
    public void displayProgressDialog() {
        if (getActivity() != null) {
            Utils.showSimpleProgressDialog(getActivity(), null, getString(R.string.please_wait), false);
        }

    }

    @Override
    public void closeProgressDialog() {
        Utils.removeSimpleProgressDialog();

    }

    @Override
    public void closeCurrentActivity() {
        clearData();
        // Goes back only if an activity is still attached.
        if (getActivity() != null && getActivity().getSupportFragmentManager() != null) {
            getActivity().onBackPressed();
        }
    }

    @Override
    public void clearData() {
        // Removes the listeners from both views and drops the listener itself.
        detachListeners();
        onClickListener = null;
    }

}
