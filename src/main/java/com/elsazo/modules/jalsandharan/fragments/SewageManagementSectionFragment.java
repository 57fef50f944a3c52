/*
 * Sewage-management section screen: on each resume it asks SewageManagementSectionPresenter for
 * the result table, and it reports the pending-entry count, record label and village target that
 * SectionBaseFragment asks for. Tile clicks open the new-entry form or the summary through the
 * fragment handler. onCreate creates the presenter, initialize registers this fragment as its
 * result-table handler, and releaseMemory frees it and sets it to null, so calls that use the
 * presenter belong between those two points.
 */
package com.elsazo.modules.jalsandharan.fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elsazo.App;
import com.elsazo.R;
import com.elsazo.databinding.FragmentSewageWaterManagementSectionBinding;
import com.elsazo.fragment.SectionBaseFragment;
import com.elsazo.listeners.IFragmentHandler;
import com.elsazo.listeners.OnClickListener;
import com.elsazo.modules.jalsandharan.interfaces.IResultTableHandler;
import com.elsazo.modules.jalsandharan.presenters.SewageManagementSectionPresenter;
import com.elsazo.utils.Utils;

public class SewageManagementSectionFragment extends SectionBaseFragment
        implements OnClickListener, IResultTableHandler {

    private static final String TAG = "SewageManagementSectionFragment";
    private SewageManagementSectionPresenter sewageManagementSectionPresenter;

    public static SewageManagementSectionFragment newInstance() {
        SewageManagementSectionFragment fragment = new SewageManagementSectionFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.trackAppEvent(App.getInstance().getString(R.string.sv_form_activity_created));
        actionBarTitle = getString(R.string.sandpanyache_vyavasthaapan_title);

        // Must exist before initialize and handleOnResume, because both call it without a null
        // check.
        sewageManagementSectionPresenter = new SewageManagementSectionPresenter(
                getFormCommonActivityListener());
    }

    @Override
    protected void releaseMemory() {
        // The base class is cleaned up before the presenter is released and its field set to null.
        super.releaseMemory();
        sewageManagementSectionPresenter.releaseMemory();
        sewageManagementSectionPresenter = null;
    }

    @Override
    public void initialize() {
        super.initialize();
        // Registers this fragment as the presenter's IResultTableHandler.
        sewageManagementSectionPresenter.setResultTableHandlerWeakReference(this);
    }

    @Override
    protected void handleOnResume() {
        super.handleOnResume();
        // Runs on every resume, so the table is re-fetched after returning from the entry form or
        // the summary.
        sewageManagementSectionPresenter.getResultTableFromRESTAPI();
    }

    @Override
    protected int getPendingRecordsCount() {
        // Only one kind of record is counted here, unlike the banding section, which adds two
        // counts.
        return sewageManagementSectionPresenter
                .getSewageWaterManagementPendingEntriesCount();
    }

    @Override
    protected String getRecordLabel() {
        // Supplies SectionBaseFragment with the niyojan_records_label string as the record label.
        return getString(R.string.niyojan_records_label);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater,
                             final ViewGroup container,
                             final Bundle savedInstanceState) {
        final FragmentSewageWaterManagementSectionBinding
                fragmentSewageWaterManagementSectionBinding =
                DataBindingUtil.inflate(inflater,
                                        R.layout.fragment_sewage_water_management_section,
                                        container, false);
        fragmentSewageWaterManagementSectionBinding.setOnClickListener(this);

        setViewDataBinding(fragmentSewageWaterManagementSectionBinding);

        return fragmentSewageWaterManagementSectionBinding.getRoot();
    }

    @Override
    public void onClick(final View v, final int id) {
        final IFragmentHandler fragmentHandler = getFragmentHandler();
        // With no fragment handler, clicks do nothing.
        if (fragmentHandler != null) {
            // Ids other than the two tiles are ignored without logging.
            switch (id) {
                case R.id.swm_new_entry:
                    fragmentHandler.openSewageManagementNewEntryForm();
                    break;
                case R.id.swm_summary:
                    fragmentHandler.openSewageManagementSummary();
                    break;
            }
        }
    }

    @Override
    protected int getVillageTarget() {
        // The village target is taken straight from the presenter.
        return sewageManagementSectionPresenter.getVillageTarget();
    }
}
