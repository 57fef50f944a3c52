/*
 * Lists the saved transaction entries of one type, chosen by the "type" argument. For most types
 * these are the entries of the seasonal crop whose id is in preferences; the yearly type loads all
 * yearly expense entries. A delete asks for confirmation and then hands the row to
 * DailyTransactionsPresenter. The presenter reports back through the FormCommonActivityListener
 * methods (alerts, the progress dialog and updateUI). Editing opens the entry form that matches
 * the type, carrying the selected bean.
 */
package com.elsazo.modules.villagersIncome.farming.fragments;

import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elsazo.App;
import com.elsazo.R;
import com.elsazo.databinding.FragmentCropsEntryListBinding;
import com.elsazo.fragment.BaseFragment;
import com.elsazo.listeners.FormCommonActivityListener;
import com.elsazo.modules.villagersIncome.ListActionListener;
import com.elsazo.modules.villagersIncome.farming.adapters.DailyTransactionsAdapter;
import com.elsazo.modules.villagersIncome.farming.models.WagesBean;
import com.elsazo.modules.villagersIncome.farming.presenters.DailyTransactionsPresenter;
import com.elsazo.utils.Utils;

import java.util.ArrayList;

public class DailyTransactionsListFragment extends BaseFragment implements ListActionListener,
		FormCommonActivityListener {
	public static final String TAG = DailyTransactionsListFragment.class.getSimpleName();
	private FragmentCropsEntryListBinding entryListBinding;
	private DailyTransactionsPresenter presenter;
	private DailyTransactionsAdapter adapter;
	private ArrayList<WagesBean> mDataList;
	private String expenseType, seasonCropName;
	/**
	 * This is the row position saved when a delete dialog opens. updateUI removes this position
	 * once the presenter reports success.
	 */
	private int deletedIndex;


	public static DailyTransactionsListFragment newInstance() {
		DailyTransactionsListFragment fragment = new DailyTransactionsListFragment();
		Bundle args = new Bundle();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		actionBarTitle = App.getInstance().getString(R.string.entry_list);
		presenter = new DailyTransactionsPresenter(this);
		Bundle args = getArguments();
		if (args != null) {
			// The type selects both the database query and the edit form. seasonCropName is only
			// forwarded to edit forms.
			expenseType = args.getString("type");
			seasonCropName = args.getString("seasonCropName");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		entryListBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_crops_entry_list, container, false);
		setViewDataBinding(entryListBinding);
		return entryListBinding.getRoot();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		if (entryListBinding != null) {
			Utils.setupUI(entryListBinding.layoutMain, getActivity());
			// The id is written by AccountHolderTransactionsFragment before it opens crop screens.
			// The yearly-expense branch ignores it.
			String seasonCropId = App.getPreferenceHelper().getSeasonalCropId();
			// Three fixed strings and two ASCII keys are compared case-insensitively, and each
			// picks its own query. Every query result is held as a list of WagesBean.
			if (expenseType.equalsIgnoreCase("\u092e\u091c\u0941\u0930\u0940")) {
				mDataList = App.getDBInstance().getWagesInfo(seasonCropId);
			} else if (expenseType.equalsIgnoreCase("\u0938\u093e\u0939\u093f\u0924\u094d\u092f")) {
				mDataList = App.getDBInstance().getPurchaseMaterialInfo(seasonCropId);
			} else if (expenseType.equalsIgnoreCase("\u0905\u0935\u091c\u093e\u0930\u0947")) {
				mDataList = App.getDBInstance().getRentedWeaponInfo(seasonCropId);
			} else if (expenseType.equalsIgnoreCase("income")) {
				mDataList = App.getDBInstance().getIncomeInfo(seasonCropId);
			} else if (expenseType.equalsIgnoreCase("yearly_expense")) {
				mDataList = App.getDBInstance().getYearlyExpenseInfo();
			}
			// The adapter gets the type so that it can pass it back in the delete and edit
			// callbacks.
			adapter = new DailyTransactionsAdapter(mDataList, this, expenseType);
			hideShowOptionMenu();
			entryListBinding.recyclerCropInfo.setAdapter(adapter);
			entryListBinding.recyclerCropInfo.setHasFixedSize(true);
			entryListBinding.recyclerCropInfo.setLayoutManager(new LinearLayoutManager(getActivity()));
		}
	}

	/**
	 * Despite its name, this only toggles the "no data" text, according to whether mDataList has
	 * rows.
	 */
	private void hideShowOptionMenu(){
		if (entryListBinding != null) {
			if (mDataList.size() > 0) {
				entryListBinding.txtDataNotPresent.setVisibility(View.GONE);
			} else {
				entryListBinding.txtDataNotPresent.setVisibility(View.VISIBLE);
			}
		}
	}

	@Override
	protected void releaseMemory() {
		entryListBinding = null;
		super.releaseMemory();
	}

	@Override
	public void deleteClicked(final int i, String expenseType) {
		if (getActivity() == null) {
			return;
		}
		// The dialog's yes handler passes the captured row to the presenter. The row leaves the
		// list only when the presenter later calls updateUI.
		deletedIndex = i;
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity(), R.style.AppCompatAlertDialogStyle);
		alertDialog.setTitle(R.string.niyojan_img_are_you_sure_);
		alertDialog.setMessage(R.string.niyojan_img_do_you_want_to_delete);
		alertDialog.setPositiveButton(App.getInstance().getString(R.string.niyojan_img_confirm_yes),
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						presenter.deleteTransactionEntry(mDataList.get(i));
					}
				});
		alertDialog.setNegativeButton(App.getInstance().getString(R.string.niyojan_img_confirm_no),
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});


		alertDialog.show();
	}

	@Override
	public void editClicked(int i, String expType) {
		// The bean is passed whole under "data", and the intercrop name is copied from this
		// fragment's own arguments when they exist.
		WagesBean bean = mDataList.get(i);
		Bundle bundle = new Bundle();
		bundle.putSerializable("data", bean);
		bundle.putString("seasonCropName", seasonCropName);
		if (getArguments() != null) {
			bundle.putString("interCrop", getArguments().getString("interCrop"));
		}
		// This uses the same type-to-screen mapping as the load in onViewCreated, so each row
		// opens the form it was saved from.
		if (expenseType.equalsIgnoreCase("\u092e\u091c\u0941\u0930\u0940")) {
			NewEntryWagesFragment newInstance = NewEntryWagesFragment.newInstance();
			newInstance.setArguments(bundle);
			openFragment(newInstance);
		} else if (expenseType.equalsIgnoreCase("\u0938\u093e\u0939\u093f\u0924\u094d\u092f")) {
			NewEntryPurchasedMaterialFragment newInstance = NewEntryPurchasedMaterialFragment.newInstance();
			newInstance.setArguments(bundle);
			openFragment(newInstance);
		} else if (expenseType.equalsIgnoreCase("\u0905\u0935\u091c\u093e\u0930\u0947")) {
			NewEntryRentedWeaponsFragment newInstance = NewEntryRentedWeaponsFragment.newInstance();
			newInstance.setArguments(bundle);
			openFragment(newInstance);
		} else if (expenseType.equalsIgnoreCase("income")) {
			NewIncomeFragment newInstance = NewIncomeFragment.newInstance();
			newInstance.setArguments(bundle);
			openFragment(newInstance);
		} else if (expenseType.equalsIgnoreCase("yearly_expense")) {
			NewEntryYearlyExpensesFragment newInstance = NewEntryYearlyExpensesFragment.newInstance();
			newInstance.setArguments(bundle);
			openFragment(newInstance);
		}
	}

	@Override
	public void openNextScreen(int i) {
		//Do nothing
	}

	@Override
	public void openSummaryScreen(int i) {
		//Do nothing
	}

	@Override
	public void showAlert(String msg) {
		if (getActivity() != null) {
			// The snackbar is anchored to the activity's content view rather than to this
			// fragment's layout.
			View view = getActivity().getWindow().getDecorView().findViewById(android.R.id.content);
			Utils.snackBarToShowMsg(view, msg, 0);
		}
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
		// The list and adapter references are dropped before the back press removes this screen.
		clearData();
		if (getActivity() != null && getActivity().getSupportFragmentManager() != null) {
			getActivity().onBackPressed();
		}
	}

	@Override
	public void clearData() {
		mDataList = null;
		adapter = null;
	}

	@Override
	public void updateUI() {
		// Removal uses the position saved by deleteClicked, and then the whole list is redrawn and
		// the "no data" text is updated.
		mDataList.remove(deletedIndex);
		adapter.notifyDataSetChanged();
		hideShowOptionMenu();
	}
}
