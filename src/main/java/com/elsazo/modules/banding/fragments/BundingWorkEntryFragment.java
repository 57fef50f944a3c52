/*
 * Shows the form for creating or editing one bunding work record. newInstance packs the input
 * section, an optional action and the record to edit into arguments, and onCreate chooses edit
 * mode only when the action is "edit" in any letter case, otherwise starting from a new bean.
 * onCreateView binds the bean, initialize() selects the bunding type in the spinner, and save()
 * checks the required fields, copies the spinner choice and a work type derived from the input
 * section, marks the record unsynced and passes it to the presenter.
 */
package com.elsazo.modules.banding.fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elsazo.App;
import com.elsazo.R;
import com.elsazo.databinding.FragmentBundingFormBinding;
import com.elsazo.fragment.EntryBaseFragment;
import com.elsazo.listeners.OnClickListener;
import com.elsazo.modules.banding.models.BundingWorkBean;
import com.elsazo.modules.banding.presenters.BandingNewEntryPresenter;
import com.elsazo.utils.Utils;

/**
 * Use the {@link BundingWorkEntryFragment#newInstance} factory method to
 * create an instance of this fragment.
 */

public class BundingWorkEntryFragment extends EntryBaseFragment implements OnClickListener {
    private static final String TAG = "BundingWorkEntryFrag";
    private BundingWorkBean bundingWorkBean;
    private boolean isEditMode = false;
    private String action;
    private String inputSection;
    private BandingNewEntryPresenter bandingNewEntryPresenter;


    public BundingWorkEntryFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param inputSection Parameter 1.
     * @param action       Parameter 2.
     * @param entry        Parameter 3.
     * @return A new instance of fragment BundingWorkEntryFragment.
     */
    public static BundingWorkEntryFragment newInstance(final String inputSection, final String action, final BundingWorkBean entry) {
        final BundingWorkEntryFragment fragment = new BundingWorkEntryFragment();
        final Bundle args = new Bundle();
        args.putString("input_section", inputSection);
        // The entry is stored only when an action is given, so an entry passed with a null action
        // never reaches onCreate.
        if (action != null) {
            args.putString("action", action);
            if (entry != null) {
                args.putSerializable("edit_object", entry);
            }
        }
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.trackAppEvent(App.getInstance().getString(R.string.banding_new_entry_activity_created));
        actionBarTitle = getString(R.string.new_entry);
        if (arguments != null) {
            inputSection = arguments.getString("input_section");
            action = arguments.getString("action");
            bandingNewEntryPresenter = new BandingNewEntryPresenter(getFormCommonActivityListener());
            // "edit", "Edit" or "EDIT" all switch to edit mode; any other action, or none, builds
            // a fresh bean for insert.
            if (!TextUtils.isEmpty(action) && action.equalsIgnoreCase("edit")) {
                isEditMode = true;
                //bundingForm update
                bandingNewEntryPresenter.setInEditMode(true);
                bundingWorkBean = (BundingWorkBean) arguments.getSerializable("edit_object");
            } else {
                //bundingForm insert
                bundingWorkBean = new BundingWorkBean();
            }
        }
    }

    @Override
    public void initialize() {
        super.initialize();
        final FragmentBundingFormBinding fragmentBundingFormBinding = (FragmentBundingFormBinding) getViewDataBinding();
        if (fragmentBundingFormBinding != null) {
            // New entries start at spinner position 0; in edit mode the position is the index of
            // the bean's saved type in the same string array the spinner offers.
            int position = 0;
            if (isEditMode) {
                final String[] bundingTypeArray = getResources().getStringArray(R.array.items_array_banding_type);
                position = Utils.getStringIndex(bundingTypeArray, bundingWorkBean.getBundingType());
            }
            fragmentBundingFormBinding.bandingTypeNames.setSelection(position);
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        final FragmentBundingFormBinding fragmentBundingFormBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_bunding_form, container, false);
        setViewDataBinding(fragmentBundingFormBinding);
        fragmentBundingFormBinding.setBundingWorkBean(bundingWorkBean);
        fragmentBundingFormBinding.setOnClickListener(this);
        return fragmentBundingFormBinding.getRoot();
    }

    @Override
    public void onClick(final View v, final int id) {
        if (id == R.id.banding_form_submit_btn) {
            Utils.trackAppEvent(App.getInstance().getString(R.string.banding_new_entry_submit_button));
            save();
        }
    }


    private void save() {
        // Group number and farmer name must be non-empty and both areas non-zero before the
        // presenter's own validation runs.
        if (TextUtils.isEmpty(bundingWorkBean.getGroupNumber()) || TextUtils.isEmpty(bundingWorkBean.getFarmerName())
                || bundingWorkBean.getBundingCompletedTotalArea() == 0 || bundingWorkBean.getOwnedTotalArea() == 0) {
            showAlert(getString(R.string.check_fields));
            return;
        }

        // The presenter decides whether the owned and completed areas are acceptable; this method
        // just stops when it says no.
        if (!bandingNewEntryPresenter.areAllFieldsValid(bundingWorkBean.getOwnedTotalArea(), bundingWorkBean.getBundingCompletedTotalArea())) {
            return;
        }

        //Set Banding Type
        final FragmentBundingFormBinding fragmentBundingFormBinding = (FragmentBundingFormBinding) getViewDataBinding();
        if (fragmentBundingFormBinding != null) {
            // The spinner's selected item is stored as the type, so its entries must be Strings.
            final Object type = fragmentBundingFormBinding.bandingTypeNames.getSelectedItem();
            bundingWorkBean.setBundingType((String) type);
        }

        //Set Banding Work Type
        String bandingWorkType = "new_banding_machine";
        // An input section of "new_banding_machine" in any case keeps that work type; every other
        // section, such as "old_banding" or "x", is saved as "old_banding".
        if (!inputSection.equalsIgnoreCase("new_banding_machine")) {
            bandingWorkType = "old_banding";
        }
        bundingWorkBean.setBundingWorkType(bandingWorkType);
        // Every save, including an edit, marks the record as not yet synced.
        bundingWorkBean.setSynced(false);
        //call save form
        bandingNewEntryPresenter.save(bundingWorkBean);

    }

    @Override
    protected void releaseMemory() {
        // The binding is fetched and its click listener cleared before the base class releases its
        // state.
        final FragmentBundingFormBinding fragmentBundingFormBinding = (FragmentBundingFormBinding) getViewDataBinding();
        if (fragmentBundingFormBinding != null) {
            //remove listener
            fragmentBundingFormBinding.setOnClickListener(null);
        }

        super.releaseMemory();

        // The presenter is released and all argument-derived fields dropped, so the fragment
        // cannot save after this.
        bandingNewEntryPresenter.releaseMemory();
        bandingNewEntryPresenter = null;
        action = null;
        inputSection = null;
        bundingWorkBean = null;
    }
}
