/*
 * Lists bunding work entries read from the local database, for the section named in the launch
 * arguments. The section sets the title and is given to the adapter on initialize() and on each
 * return from the back stack. Taps arrive through the EntryListActionListener methods and open the
 * edit form or the measurement form, or delete an entry. Deletes are local for local ids and
 * otherwise handed to the presenter. The presenter calls back through
 * ListFragmentInteractionListener, and updateUI() reloads the full list from the database.
 */
package com.elsazo.modules.banding.fragments;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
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
import com.elsazo.listeners.ListFragmentInteractionListener;
import com.elsazo.modules.banding.EntryListActionListener;
import com.elsazo.modules.banding.adapters.NewBundingManualWorkPlanningRecyclerViewAdapter;
import com.elsazo.modules.banding.models.NewBundingManualWorkPlanningBean;
import com.elsazo.modules.banding.presenters.BundingListPresenter;
import com.elsazo.utils.Utils;

import java.util.ArrayList;

public class NewBundingManualWorkPlanningListFragment extends ListBaseFragment implements EntryListActionListener,
		ListFragmentInteractionListener {

	public static final String TAG = "NewBundingManListFrag";
	//Store instance variables
	private ArrayList<NewBundingManualWorkPlanningBean> newBundingManualWorkPlanningBeanList;
	private NewBundingManualWorkPlanningRecyclerViewAdapter newBundingManualWorkPlanningRecyclerViewAdapter;
	private BundingListPresenter newBundingManualWorkPlanningListPresenter;
	/**
	 * Section key from the arguments; new_banding_manual and new_banding_measurement set a title,
	 * the latter also logging an app event.
	 */
	private String inputSection;

	public NewBundingManualWorkPlanningListFragment() {
		// Required empty public constructor
	}

	public static NewBundingManualWorkPlanningListFragment newInstance(String inputSection) {

		NewBundingManualWorkPlanningListFragment fragment = new NewBundingManualWorkPlanningListFragment();

		Bundle args = new Bundle();
		args.putString("input_section", inputSection);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		if (arguments != null) {

			inputSection = arguments.getString("input_section");
			// Any other value, or none, leaves actionBarTitle as the base class set it.
			if (inputSection != null) {
				if (inputSection.equals("new_banding_manual")) {
					actionBarTitle = getString(R.string.niyojan_entry_list);
				} else if (inputSection.equals("new_banding_measurement")) {
					Utils.trackAppEvent(App.getInstance().getString(R.string
							.banding_measurements_list_activity_created));
					actionBarTitle = getString(R.string.measurement_entry_list);
				}

			}
		}
	}

	@Override
	public void initialize() {
		// Uses the adapter created in onCreateView, so the view must exist first; the activity
		// must implement FormCommonActivityListener or the cast throws ClassCastException.
		super.initialize();
		newBundingManualWorkPlanningRecyclerViewAdapter.setBundingType(inputSection);
		newBundingManualWorkPlanningListPresenter = new BundingListPresenter((FormCommonActivityListener) getActivity());
		newBundingManualWorkPlanningListPresenter.setListFragmentInteractionListener(this);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		FragmentBundingWorkListBinding binding =

				DataBindingUtil.inflate(inflater, R.layout
						.fragment_bunding_work_list, container, false);
		RecyclerView recyclerView = binding.bundingWorkListRecyclerview;
		// Set the adapter
		Context context = recyclerView.getContext();
		// columnCount comes from the base class: 1 or less gives a single-column list, e.g. 3
		// gives a three-column grid.
		if (columnCount <= 1) {
			recyclerView.setLayoutManager(new LinearLayoutManager(context));
		} else {
			recyclerView.setLayoutManager(new GridLayoutManager(context, columnCount));
		}
		// The adapter receives this fragment as its listener, which is how row taps reach the
		// click methods below.
		newBundingManualWorkPlanningRecyclerViewAdapter = new NewBundingManualWorkPlanningRecyclerViewAdapter(context, this);
		recyclerView.setAdapter(newBundingManualWorkPlanningRecyclerViewAdapter);
		setViewDataBinding(binding);
		return binding.getRoot();
	}

	@Override
	protected void onPopupBackStack() {
		super.onPopupBackStack();
		// The section is reapplied whenever this fragment is shown again from the back stack.
		newBundingManualWorkPlanningRecyclerViewAdapter.setBundingType(inputSection);
	}

	@Override
	public void mojmaapClicked(int clickedPosition) {

		if (newBundingManualWorkPlanningBeanList != null && !newBundingManualWorkPlanningBeanList.isEmpty()) {

			// Opens the measurement form for the tapped row, passing its bean under the
			// NewBundingManualBean key.
			Fragment fragment = BundingMeasurementEntryFragment.newInstance();
			Bundle args = new Bundle();
			args.putSerializable("NewBundingManualBean", newBundingManualWorkPlanningBeanList.get(clickedPosition));
			fragment.setArguments(args);
			openFragment(fragment);

		}
	}

	@Override
	public void deleteClicked(int clickedPosition) {

		// Check if bundingWorkList is null or not. If is not null, check if list is empty or not.
		if (newBundingManualWorkPlanningBeanList != null && !newBundingManualWorkPlanningBeanList.isEmpty()) {

			// A position past the end or a negative position aborts. For example, with 3 entries,
			// position 5 returns and position -1 returns.
			if (clickedPosition < 0 || clickedPosition >= newBundingManualWorkPlanningBeanList.size()) {
				Log.e(TAG, "deleteClicked() invalid position - " + clickedPosition);

				// A position past the end aborts as well.
				if (clickedPosition > -1 && clickedPosition >= newBundingManualWorkPlanningBeanList.size()) {
					return;
				} else {
					return;
				}

			}

			String uniqueId = newBundingManualWorkPlanningBeanList.get(clickedPosition).getId();
			// Local ids exist only in the device database, so the row is deleted and removed right
			// away; other ids go to the presenter, whose listener is this fragment.
			if (DatabaseHandler.isLocalId(uniqueId)) {
				App.getDBInstance().deleteNewBundingManualWorkPlanningBean(uniqueId);
				deleteEntry(clickedPosition);
			} else { // Entry exists on the server, so send a delete request.
				newBundingManualWorkPlanningListPresenter.deleteBundingWorkBean(uniqueId);
			}

		} else {
			Log.e(TAG, "deleteClicked() newBundingManualWorkPlanningBeanList null or empty.");
		}
	}

	/**
	 * Removes by position and notifies only that position instead of reloading, e.g. removing
	 * position 1 of 3 leaves 2 rows and keeps the empty label hidden; any exception is only
	 * logged.
	 */
	private void deleteEntry(int clickedMainRVPosition) {
		try {
			// Remove entry from list and presentation.
			newBundingManualWorkPlanningBeanList.remove(clickedMainRVPosition);
			newBundingManualWorkPlanningRecyclerViewAdapter.notifyItemRemoved(clickedMainRVPosition);
			showNoRecordsLabel(newBundingManualWorkPlanningBeanList.isEmpty());
			showAlert(getString(R.string.delete_success));
		} catch (Exception e) {
			Log.e(TAG, "error : " + e.getMessage(), e);
		}

	}

	@Override
	public void editClicked(int clickedPosition) {

		if (newBundingManualWorkPlanningBeanList != null && !newBundingManualWorkPlanningBeanList.isEmpty()) {

			if (clickedPosition >= 0 && clickedPosition < newBundingManualWorkPlanningBeanList.size()) {
				Fragment fragment = NewBundingManualWorkPlanningEntryFragment.newInstance();
				Bundle args = new Bundle();
				// These keys are the ones the entry fragment's onCreate and setData read to enter
				// edit mode with that bean.
				args.putString("action", "edit");
				args.putSerializable("edit_object", newBundingManualWorkPlanningBeanList.get(clickedPosition));
				fragment.setArguments(args);
				openFragment(fragment);
			} else {
				Log.e(TAG, "editClicked() invalid position - " + clickedPosition);
			}

		} else {
			Log.e(TAG, "editClicked() newBundingManualWorkPlanningBeanList null or empty.");
		}
	}

	@Override
	public void updateUI() {

		// Drops the old list, then reads all entries again; a null or empty result shows the
		// no-records label, and the adapter gets the same reference even when null.
		if (newBundingManualWorkPlanningBeanList != null) {
			newBundingManualWorkPlanningBeanList.clear();
			newBundingManualWorkPlanningBeanList = null;
		}

		newBundingManualWorkPlanningBeanList = App.getDBInstance()
				.getAllNewBundingManualWorkPlanningBeanList();

		showNoRecordsLabel(newBundingManualWorkPlanningBeanList == null || newBundingManualWorkPlanningBeanList.isEmpty());

		newBundingManualWorkPlanningRecyclerViewAdapter.updateData(newBundingManualWorkPlanningBeanList);

	}

	@Override
	public void delete(String uniqueId) {
		App.getDBInstance().deleteNewBundingManualWorkPlanningBean(uniqueId);
		updateUI();
	}

	@Override
	protected void releaseMemory() {
		super.releaseMemory();
		inputSection = null;

		// The presenter and adapter are released only if they were created; the list is cleared
		// before its reference is dropped.
		if (newBundingManualWorkPlanningListPresenter != null) {
			newBundingManualWorkPlanningListPresenter.releaseMemory();
			newBundingManualWorkPlanningListPresenter = null;
		}

		if (newBundingManualWorkPlanningRecyclerViewAdapter != null) {
			newBundingManualWorkPlanningRecyclerViewAdapter.releaseMemory();
			newBundingManualWorkPlanningRecyclerViewAdapter=null;
		}

		if (newBundingManualWorkPlanningBeanList != null) {
			newBundingManualWorkPlanningBeanList.clear();
			newBundingManualWorkPlanningBeanList = null;
		}
	}
}
