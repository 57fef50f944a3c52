/*
 * Lists the stored records of one transaction category for the current business and lets the user
 * edit or delete them. The category key arrives under "type" in onCreate, and onViewCreated uses
 * it to choose the database query. The adapter reports taps through deleteClicked and editClicked.
 * A delete is confirmed in a dialog and handed to the presenter. updateUI then drops the row at
 * the index saved by the last deleteClicked and refreshes the list.
 */
package com.elsazo.modules.villagersIncome.farmingBusiness.fragments;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.elsazo.App;
import com.elsazo.R;
import com.elsazo.databinding.FragmentCropsEntryListBinding;
import com.elsazo.fragment.BaseFragment;
import com.elsazo.listeners.FormCommonActivityListener;
import com.elsazo.modules.villagersIncome.ListActionListener;
import com.elsazo.modules.villagersIncome.farmingBusiness.adapters.FarmingBusinessTransactionsAdapter;
import com.elsazo.modules.villagersIncome.farmingBusiness.models.FarmingBusiness;
import com.elsazo.modules.villagersIncome.farmingBusiness.presenters.FarmingBusinessPresenter;
import com.elsazo.utils.Utils;

import java.util.ArrayList;

public class BusinessTransactionsListFragment extends BaseFragment implements
		ListActionListener, FormCommonActivityListener {

	public static final String TAG = "BusinessTransactionsListFragment";
	private FragmentCropsEntryListBinding entryListBinding;
	/**
	 * Rows shown by the adapter. It starts empty, so an unmatched category leaves the list empty
	 * and shows the no-data text.
	 */
	private ArrayList<FarmingBusiness> mDataList = new ArrayList<>();
	private FarmingBusinessTransactionsAdapter adapter;
	private FarmingBusinessPresenter presenter;
	/**
	 * Position saved by deleteClicked and later removed by updateUI, so the two must refer to the
	 * same pending delete.
	 */
	private int deletedIndex;
	/**
	 * The category key chosen by the parent screen. It selects both the query and the edit form.
	 */
	private String expenseType;

	public BusinessTransactionsListFragment() {
		// Required empty public constructor
	}

	public static BusinessTransactionsListFragment newInstance() {
		Bundle args = new Bundle();
		BusinessTransactionsListFragment fragment = new BusinessTransactionsListFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		actionBarTitle = App.getInstance().getString(R.string.entry_list);
		// The presenter gets this fragment as its listener, so it can reach updateUI and the
		// dialog methods.
		presenter = new FarmingBusinessPresenter(this);
		if (getArguments() != null) {
			expenseType = getArguments().getString("type");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		entryListBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_crops_entry_list,
				container, false);
		setViewDataBinding(entryListBinding);
		return entryListBinding.getRoot();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		if (entryListBinding != null) {
			Utils.setupUI(entryListBinding.layoutMain, getActivity());
			// Every query is scoped to the business id stored in preferences.
			String key = App.getPreferenceHelper().getBusinessId();
			// Matched case-insensitively against the same keys the parent screen sends.
			if (expenseType.equalsIgnoreCase("\u092e\u091c\u0941\u0930\u0940")) {
				mDataList = App.getDBInstance().getBusinessWagesInfo(key);
			} else if (expenseType.equalsIgnoreCase("\u0928\u093f\u0935\u093f\u0937\u094d\u0920\u093e")) {
				mDataList = App.getDBInstance().getBusinessInputInfo(key);
			} else if (expenseType.equalsIgnoreCase("\u0905\u0935\u091c\u093e\u0930\u0947")) {
				mDataList = App.getDBInstance().getBusinessToolsInfo(key);
			} else if (expenseType.equalsIgnoreCase("income")) {
				mDataList = App.getDBInstance().getBusinessIncomeInfo(key);
			}
			// The adapter also receives the category key and this fragment as its action listener.
			adapter = new FarmingBusinessTransactionsAdapter(mDataList, this, expenseType);
			hideShowOptionMenu();
			entryListBinding.recyclerCropInfo.setAdapter(adapter);
			entryListBinding.recyclerCropInfo.setHasFixedSize(true);
			entryListBinding.recyclerCropInfo.setLayoutManager(new LinearLayoutManager(getActivity
					()));
		}
	}

	private void hideShowOptionMenu() {
		if (entryListBinding != null) {
			// The no-data message is visible only when the list is empty.
			if (mDataList.size() > 0) {
				entryListBinding.txtDataNotPresent.setVisibility(View.GONE);
			} else {
				entryListBinding.txtDataNotPresent.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * Release memory once activity is destroyed
	 */
	@Override
	protected void releaseMemory() {
		entryListBinding = null;
		super.releaseMemory();
	}

	@Override
	public void openNextScreen(final int position) {

	}

	@Override
	public void deleteClicked(final int position, final String type) {
		if (getActivity() != null) {
			// Saved before the dialog appears, so a later delete result removes this row.
			deletedIndex = position;
			AlertDialog.Builder adb = new AlertDialog.Builder(getActivity(), R.style.AppCompatAlertDialogStyle);
			// title of the delete confirmation alert
			adb.setTitle(R.string.niyojan_img_are_you_sure_);

			// message of the delete confirmation alert
			adb.setMessage(R.string.niyojan_img_do_you_want_to_delete);

			// positive button is the one that user has to click to delete
			adb.setPositiveButton(App.getInstance().getString(R.string.niyojan_img_confirm_yes), new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					// Only the presenter call happens here. The list row itself is removed later,
					// in updateUI.
					presenter.deleteTransactionEntry(mDataList.get(position));
				}
			});

			// negative button is used to dismiss the dialog
			adb.setNegativeButton(App.getInstance().getString(R.string.niyojan_img_confirm_no), new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
				}
			});
			adb.show();
		}
	}

	@Override
	public void editClicked(final int position, final String type) {
		// Passes the tapped record under "data" to the form of the same category, so the form
		// opens with the record to edit. A key matching no category opens nothing.
		FarmingBusiness data = mDataList.get(position);
		Bundle args = new Bundle();
		args.putSerializable("data", data);
		if (expenseType.equalsIgnoreCase("\u092e\u091c\u0941\u0930\u0940")) {
			NewFarmingBusinessWagesFragment fragment = NewFarmingBusinessWagesFragment.newInstance();
			fragment.setArguments(args);
			openFragment(fragment);
		} else if (expenseType.equalsIgnoreCase("\u0928\u093f\u0935\u093f\u0937\u094d\u0920\u093e")) {
			NewFarmingBusinessInputFragment fragment = NewFarmingBusinessInputFragment.newInstance();
			fragment.setArguments(args);
			openFragment(fragment);
		} else if (expenseType.equalsIgnoreCase("\u0905\u0935\u091c\u093e\u0930\u0947")) {
			NewFarmingBusinessToolsFragment fragment = NewFarmingBusinessToolsFragment.newInstance();
			fragment.setArguments(args);
			openFragment(fragment);
		} else if (expenseType.equalsIgnoreCase("income")) {
			NewFarmingBusinessIncomeFragment fragment = NewFarmingBusinessIncomeFragment.newInstance();
			fragment.setArguments(args);
			openFragment(fragment);
		}
	}

	@Override
	public void openSummaryScreen(int position) {

	}

	@Override
	public void showAlert(String msg) {
		if (getActivity() != null) {
			Utils.snackBarToShowMsg(getActivity().getWindow().getDecorView()
					.findViewById(android.R.id.content), msg, Toast.LENGTH_SHORT);
		}
	}

	@Override
	public void displayProgressDialog() {
		if (getActivity() != null) {
			Utils.showSimpleProgressDialog(getActivity(), null, getString(R.string.please_wait),
					false);
		}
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
		// Drops the list and adapter before the screen closes.
		mDataList = null;
		adapter = null;
	}

	@Override
	public void updateUI() {
		// For example, rows [a, b, c] with deletedIndex 1 become [a, c]. After the adapter
		// refresh, the no-data text is rechecked, so it appears once the last row is gone.
		mDataList.remove(deletedIndex);
		adapter.notifyDataSetChanged();
		hideShowOptionMenu();
	}
}
