/*
 * Lists the bunding work records of one input section and routes delete and edit taps from the
 * list. onCreateView sets up the recycler view and an adapter that reports taps back to this
 * fragment, and initialize() creates the presenter and registers the fragment as its list
 * interaction listener. updateUI() reloads the records for the section from the local database and
 * hands them to the adapter. Records with a local id are deleted in place, others through the
 * presenter, and delete(id) removes a record from the database and reloads the list.
 */
package com.elsazo.modules.banding.fragments;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elsazo.App;
import com.elsazo.R;
import com.elsazo.database.DatabaseHandler;
import com.elsazo.databinding.FragmentBundingWorkListBinding;
import com.elsazo.fragment.ListBaseFragment;
import com.elsazo.listeners.FormCommonActivityListener;
import com.elsazo.listeners.IFragmentHandler;
import com.elsazo.listeners.ListFragmentInteractionListener;
import com.elsazo.modules.banding.EntryListActionListener;
import com.elsazo.modules.banding.adapters.BundingWorkRecyclerViewAdapter;
import com.elsazo.modules.banding.models.BundingWorkBean;
import com.elsazo.modules.banding.presenters.BundingListPresenter;

import java.util.ArrayList;

/**
 * Banding list Screen
 * Use the {@link BundingWorkListFragment#newInstance} factory method to
 * create an instance of this fragment.
 */

public class BundingWorkListFragment extends ListBaseFragment implements EntryListActionListener, ListFragmentInteractionListener {
    public static final String TAG = "BundingWorkListFragment";
    private String inputSection;
    private BundingWorkRecyclerViewAdapter bundingWorkRecyclerViewAdapter;
    private ArrayList<BundingWorkBean> bundingWorkBeanList;
    private BundingListPresenter bundingListPresenter;

    public BundingWorkListFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param inputSection Parameter 1.
     * @return A new instance of fragment BundingWorkListFragment.
     */
    public static BundingWorkListFragment newInstance(final String inputSection) {
        final BundingWorkListFragment fragment = new BundingWorkListFragment();
        final Bundle args = new Bundle();
        args.putString("input_section", inputSection);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        actionBarTitle = getString(R.string.measurement_entry_list);
        if (arguments != null) {
            inputSection = arguments.getString("input_section");
        }
    }

    @Override
    public void initialize() {
        super.initialize();
        // The presenter is built in initialize(), and the cast requires the host activity to
        // implement FormCommonActivityListener.
        bundingListPresenter = new BundingListPresenter((FormCommonActivityListener) getActivity());
        bundingListPresenter.setListFragmentInteractionListener(this);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {

        final FragmentBundingWorkListBinding fragmentBundingWorkListBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_bunding_work_list, container, false);
        final RecyclerView recyclerView = fragmentBundingWorkListBinding.bundingWorkListRecyclerview;
        // Set the adapter
        final Context context = recyclerView.getContext();
        // columnCount comes from the base class; 1 or less gives a single column list, while 2
        // gives a two-column grid.
        if (columnCount <= 1) {
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
        } else {
            recyclerView.setLayoutManager(new GridLayoutManager(context, columnCount));
        }
        // The adapter reports taps to this fragment and has no rows until updateUI() passes it
        // data.
        bundingWorkRecyclerViewAdapter = new BundingWorkRecyclerViewAdapter(context, this);
        recyclerView.setAdapter(bundingWorkRecyclerViewAdapter);
        setViewDataBinding(fragmentBundingWorkListBinding);
        return fragmentBundingWorkListBinding.getRoot();
    }

    @Override
    protected void releaseMemory() {
        // Each reference is null-checked because release can run before initialize() or
        // onCreateView() set it.
        super.releaseMemory();
        if (bundingListPresenter != null) {
            bundingListPresenter.releaseMemory();
            bundingListPresenter = null;
        }
        if (bundingWorkRecyclerViewAdapter != null) {
            bundingWorkRecyclerViewAdapter.releaseMemory();
            bundingWorkRecyclerViewAdapter = null;
        }
        if (bundingWorkBeanList != null) {
            bundingWorkBeanList.clear();
            bundingWorkBeanList = null;
        }
    }

    @Override
    public void deleteClicked(int position) {
        // Taps that arrive before any data is loaded are logged and dropped.
        if (bundingWorkBeanList == null || bundingWorkBeanList.isEmpty()) {
            Log.e(TAG, "deleteClicked() bundingWorkBeanList null or empty.");
            return;
        }
        // A position past the end or a negative position is ignored. For example, size 3 and
        // position 5 deletes nothing.
        if (position < 0 || position >= bundingWorkBeanList.size()) {
            Log.e(TAG, "deleteClicked() invalid position - " + position);
            if (position > -1 && position >= bundingWorkBeanList.size()) {
                return;
            } else {
                return;
            }
        }
        // The id of the tapped record decides how it is deleted.
        final String niyojanId = bundingWorkBeanList.get(position).getId();
        // A local id is removed from the database and the row dropped at once; any other id goes
        // to the presenter.
        if (DatabaseHandler.isLocalId(niyojanId)) {
            App.getDBInstance().deleteBundingWorkBean(niyojanId);
            deleteEntry(position);
        } else {
            bundingListPresenter.deleteBundingWorkBean(niyojanId);
        }
    }

    private void deleteEntry(final int position) {
        try {
            //Update ui
            bundingWorkBeanList.remove(position);
            bundingWorkRecyclerViewAdapter.notifyItemRemoved(position);
            // Removing the last record shows the no-records label.
            showNoRecordsLabel(bundingWorkBeanList.isEmpty());
            showAlert(getString(R.string.niyojan_deleted));
        } catch (Exception e) {
            Log.e(TAG, "error : " + e.getMessage(), e);
        }
    }

    @Override
    public void editClicked(int position) {
        if (bundingWorkBeanList == null || bundingWorkBeanList.isEmpty()) {
            Log.e(TAG, "editClicked() bundingWorkBeanList null or empty.");
            return;
        }
        // A position outside the list is logged and ignored, just as in deleteClicked.
        if (position < 0 || position >= bundingWorkBeanList.size()) {
            Log.e(TAG, "editClicked() invalid position - " + position);
            return;
        }
        final IFragmentHandler iFragmentHandler = getFragmentHandler();
        if (iFragmentHandler != null) {
            // Passes the action "edit", which BundingWorkEntryFragment matches to open the record
            // in edit mode for the same input section.
            iFragmentHandler.openBundingWorkEntryFragment(inputSection, "edit", bundingWorkBeanList.get(position));
        }
    }

    @Override
    public void mojmaapClicked(int position) {

    }

    @Override
    public void updateUI() {
        if (bundingWorkBeanList != null) {
            // The old list is cleared before being replaced by a fresh database query for the
            // current input section.
            bundingWorkBeanList.clear();
            bundingWorkBeanList = null;
        }
        bundingWorkBeanList = App.getDBInstance().getAllBundingWorkBeanList(inputSection);
        // A null or empty result shows the no-records label, and the adapter receives that result
        // as it is.
        showNoRecordsLabel(bundingWorkBeanList == null || bundingWorkBeanList.isEmpty());
        bundingWorkRecyclerViewAdapter.updateData(bundingWorkBeanList);
    }

    @Override
    public void delete(final String niyojanId) {
        // Instead of removing one row, the record is deleted from the database and the whole list
        // is reloaded.
        App.getDBInstance().deleteBundingWorkBean(niyojanId);
        updateUI();
    }
}
