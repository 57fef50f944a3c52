/*
 * Shows the banding section screen: it reads unsynced banding and mojmap counts from
 * BandingFormPresenter, builds the unsynced-records message from them, opens work-list or entry
 * screens through the fragment handler on tile clicks, and shows one result-table value in a text
 * view. onCreate builds the presenter. initialize registers this fragment with it as the
 * IResultTableHandler. Each resume asks it for the progress report over REST. The presenter field
 * is shared by every override here until releaseMemory frees it and sets it to null, so none of
 * them may run after that.
 */
package com.elsazo.modules.jalsandharan.fragments;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elsazo.App;
import com.elsazo.R;
import com.elsazo.databinding.FragmentBundingFormSectionBinding;
import com.elsazo.fragment.SectionBaseFragment;
import com.elsazo.listeners.IFragmentHandler;
import com.elsazo.listeners.OnClickListener;
import com.elsazo.modules.banding.presenters.BandingFormPresenter;
import com.elsazo.modules.jalsandharan.interfaces.IResultTableHandler;
import com.elsazo.utils.Utils;

/**
 * Section screen whose counts, target and report all come from one BandingFormPresenter instance,
 * and which passes navigation on to IFragmentHandler.
 */
public class BundingFormSectionFragment extends SectionBaseFragment implements OnClickListener,
                                                                               IResultTableHandler {

    private static final String TAG = "BundingFormSectionFrag";
    /**
     * Created in onCreate and set to null in releaseMemory. initialize, handleOnResume and the
     * count and target overrides all call it without a null check, so they need it to exist.
     */
    private BandingFormPresenter bandingFormPresenter;

    /**
     * Creates the fragment with an empty argument Bundle. No parameters are passed in.
     */
    public static BundingFormSectionFragment newInstance() {
        BundingFormSectionFragment fragment = new BundingFormSectionFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Records an analytics event each time the fragment is created, including re-creation.
        Utils.trackAppEvent(App.getInstance().getString(R.string.banding_form_activity_created));
        actionBarTitle = App.getInstance().getString(R.string.banding_form);

        // Must run before initialize and handleOnResume, because both call the presenter.
        bandingFormPresenter = new BandingFormPresenter(getFormCommonActivityListener());
    }

    @Override
    public void initialize() {
        super.initialize();
        // Gives the presenter this fragment as its result-table handler so it has a target for
        // table data.
        bandingFormPresenter.setResultTableHandlerWeakReference(this);
    }

    @Override
    protected void handleOnResume() {
        super.handleOnResume();
        // Fetches again on every resume, not only the first time, so the table is refreshed after
        // coming back from an entry or list screen.
        bandingFormPresenter.getProgressReportFromRESTAPI();
    }

    @Override
    protected int getPendingRecordsCount() {
        // The pending total counts both record kinds. For example, 3 banding plus 2 mojmap gives
        // 5.
        return bandingFormPresenter.getPendingBandingRecordsCount() + bandingFormPresenter
                .getPendingBandingMojmapRecordsCount();
    }

    @Override
    protected String getUnSyncRecordsCountMessage(int pendingRecordsCount) {
        String message;

        // The argument only chooses the branch. The two part counts are read again from the
        // presenter below.
        if (pendingRecordsCount > 0) {

            String messageLabel = "";

            final int pendingBandingRecordsCount = bandingFormPresenter
                    .getPendingBandingRecordsCount();
            final int pendingBandingMojmapRecordsCount = bandingFormPresenter
                    .getPendingBandingMojmapRecordsCount();

            if (pendingBandingRecordsCount > 0) {
                String bandingRecords = pendingBandingRecordsCount + " " + getString(R.string
                        .banding_records_label);
                messageLabel = bandingRecords;
            }

            // The joining word is added only when both kinds are pending. For example, 3 and 2
            // give "3 <banding label> <and> 2 <mojmap label>", while 3 and 0 give just "3 <banding
            // label>".
            if (pendingBandingRecordsCount > 0 && pendingBandingMojmapRecordsCount > 0) {
                String andLabel = getString(R.string.and_label);
                messageLabel = messageLabel + " " + andLabel + " ";
            }

            if (pendingBandingMojmapRecordsCount > 0) {
                String mojmapRecords = pendingBandingMojmapRecordsCount + " " + getString(R.string
                        .banding_mojmap_records_label);
                messageLabel = messageLabel + mojmapRecords;
            }
            // The assembled text is passed as the single argument of the banding_entries_updated
            // format string.
            message = String.format(getString(R.string.banding_entries_updated), messageLabel);
        } else {
            // A count of zero or less uses the niyojan_entry_submitted string instead of a count
            // message.
            message = getString(R.string.niyojan_entry_submitted);
        }
        return message;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater,
                             final ViewGroup container,
                             final Bundle savedInstanceState) {
        final FragmentBundingFormSectionBinding fragmentBundingFormSectionBinding =
                DataBindingUtil.inflate(inflater, R.layout.fragment_bunding_form_section,
                                        container, false);
        // The layout's click bindings call onClick(View, int) on this fragment with the clicked
        // view id.
        fragmentBundingFormSectionBinding.setOnClickListener(this);

        // The base class keeps the binding so setTableData can find the root view later through
        // getViewDataBinding.
        setViewDataBinding(fragmentBundingFormSectionBinding);

        return fragmentBundingFormSectionBinding.getRoot();
    }

    @Override
    public void onClick(final View v, final int id) {
        final IFragmentHandler fragmentHandler = getFragmentHandler();

        // With no fragment handler, nothing opens and no event is tracked.
        if (fragmentHandler != null) {
            // Each case picks its analytics string id, and the event is tracked once after the
            // switch.
            int eventId = 0;
            switch (id) {
                case R.id.old_banding_entry_list:
                    eventId = R.string.banding_form_activity_old_entry_list_clicked;
                    // The string key picks the banding kind. The list and the new-entry screen for
                    // one kind share a key, such as "old_banding".
                    fragmentHandler.openBundingWorkListFragment(
                            "old_banding");
                    break;
                case R.id.banding_machine_entry_list:
                    eventId = R.string.banding_form_activity_machine_entry_list_clicked;
                    fragmentHandler.openBundingWorkListFragment(
                            "new_banding_machine");
                    break;
                case R.id.banding_machine_new_entry:
                    eventId = R.string.banding_form_activity_machine_new_form_clicked;
                    // A new entry starts with the two trailing arguments null, so no existing
                    // record is passed in.
                    fragmentHandler.openBundingWorkEntryFragment(
                            "new_banding_machine",
                            null, null);
                    break;
                case R.id.old_banding_new_entry:
                    eventId = R.string.banding_form_activity_old_new_form_clicked;
                    fragmentHandler.openBundingWorkEntryFragment(
                            "old_banding",
                            null,
                            null);
                    break;
                case R.id.banding_shramdan_measurements:
                    eventId = R.string.banding_form_activity_shramdan_mojmaap_clicked;
                    // Measurements and the shramdan entry list open the same planning list screen,
                    // told apart only by the key passed.
                    fragmentHandler.openNewBundingManualWorkPlanningListFragment(
                            "new_banding_measurement");
                    break;
                case R.id.banding_shramdan_entry_list:
                    eventId = R.string.banding_form_activity_shramdan_entry_list_clicked;
                    fragmentHandler.openNewBundingManualWorkPlanningListFragment(
                            "new_banding_manual");
                    break;
                case R.id.banding_shramdan_niyojan:
                    eventId = R.string.banding_form_activity_shramdan_new_form_clicked;
                    fragmentHandler.openNewBundingManualWorkPlanningEntryFragment();
                    break;
                default:
                    // Unknown ids only write a debug log line.
                    Log.d(TAG, "default option.");
            }
            Utils.trackAppEvent(App.getInstance().getString(eventId));
        }
    }

    @Override
    protected int getVillageTarget() {
        // The village target comes straight from the presenter.
        return bandingFormPresenter.getVillageTarget();
    }

    @Override
    public void setTableData(final float row1col4, final float row2col4) {
        // The base class handles the table first. This override then copies only row2col4 into the
        // extra text view.
        super.setTableData(row1col4, row2col4);

        final ViewDataBinding viewDataBinding = getViewDataBinding();
        // Skipped when the view has not been created yet, or when the layout has no view with that
        // id.
        if (viewDataBinding != null) {
            final ViewGroup rootView = (ViewGroup) viewDataBinding.getRoot();
            final TextView tvGavanePurnKelele = rootView
                    .findViewById(R.id.tv_gavane_purn_kelele_kaam);
            if (tvGavanePurnKelele != null) {
                // Float-to-string concatenation shows the raw float. For example, 12.5f gives
                // "12.5" and 12f gives "12.0".
                tvGavanePurnKelele.setText("" + row2col4);
            }
        }
    }

    @Override
    protected void releaseMemory() {
        super.releaseMemory();
        // The presenter is released after the base class cleans up, and the field is then set to
        // null.
        bandingFormPresenter.releaseMemory();
        bandingFormPresenter = null;
    }
}
