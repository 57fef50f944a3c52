/*
 * Shows the transaction hub for one farming business, sending each of eight buttons to either a
 * new-entry form or a list screen for one of four categories: wages, input, tools and income.
 * initialize must run before attachListeners, because it builds the single click handler that
 * attachListeners sets on every button. The handler passes a category key to openNewEntryForm,
 * which picks a form fragment, or to openEntryListForm, which hands the key to the list fragment.
 * A scrolling banner, rebuilt by setAnimation, reports how many records are still pending in the
 * local database.
 */
package com.elsazo.modules.villagersIncome.farmingBusiness.fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Toast;

import com.elsazo.App;
import com.elsazo.R;
import com.elsazo.databinding.FragmentNewBusinessTransactionsBinding;
import com.elsazo.fragment.BaseFragment;
import com.elsazo.listeners.FormCommonActivityListener;
import com.elsazo.utils.Utils;

public class BusinessTransactionsFragment extends BaseFragment implements FormCommonActivityListener {

	/**
	 * One handler shared by all eight buttons. It stays null until initialize runs, so attaching
	 * listeners earlier would clear the clicks rather than set them.
	 */
	private View.OnClickListener onClickListener = null;
	private FragmentNewBusinessTransactionsBinding expenseBinding;
	public static final String TAG = "NewBusinessTransactionsFragment";

	public BusinessTransactionsFragment() {
		// Required empty public constructor
	}

	/**
	 * The bundle starts empty, so the business name shows only if the caller later adds a
	 * "business" entry.
	 */
	public static BusinessTransactionsFragment newInstance() {
		Bundle args = new Bundle();
		BusinessTransactionsFragment fragment = new BusinessTransactionsFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		actionBarTitle = App.getInstance().getString(R.string.expense_income);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		expenseBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_new_business_transactions, container, false);
		setViewDataBinding(expenseBinding);
		return expenseBinding.getRoot();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// With no "business" argument the name stays empty, and the next block skips both the UI
		// setup and the name text.
		String businessName = "";
		if (getArguments() != null && getArguments().containsKey("business")) {
			businessName = getArguments().getString("business");
		}
		if (expenseBinding != null && !TextUtils.isEmpty(businessName)) {
			Utils.setupUI(expenseBinding.layoutMain, getActivity());
			expenseBinding.businessName.setText(businessName);
			// The rented-tools row and its divider are shown only when the name equals the
			// silk_industry string. For any other business they keep their layout visibility.
			if (businessName.equals(getString(R.string.silk_industry))) {
				expenseBinding.rentedTools.setVisibility(View.VISIBLE);
				expenseBinding.rentedToolsView.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * setup screen elements and initialize controls
	 */
	@Override
	public void initialize() {
		super.initialize();
		if (expenseBinding == null) {
			return;
		}
		// The new-entry button and the list button of a category pass the same escaped key. That
		// lets the form and the list agree on which category they handle.
		onClickListener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				switch (v.getId()) {
					case R.id.wages_new_entry:
						openNewEntryForm("\u092e\u091c\u0941\u0930\u0940");
						break;
					case R.id.wages_entry_list:
						openEntryListForm("\u092e\u091c\u0941\u0930\u0940");
						break;

					case R.id.input_new_entry:
						openNewEntryForm("\u0928\u093f\u0935\u093f\u0937\u094d\u0920\u093e");
						break;
					case R.id.input_entry_list:
						openEntryListForm("\u0928\u093f\u0935\u093f\u0937\u094d\u0920\u093e");
						break;

					case R.id.tools_new_entry:
						openNewEntryForm("\u0905\u0935\u091c\u093e\u0930\u0947");
						break;
					case R.id.tools_entry_list:
						openEntryListForm("\u0905\u0935\u091c\u093e\u0930\u0947");
						break;

					case R.id.income_new_entry:
						openNewEntryForm("income");
						break;
					case R.id.income_entry_list:
						openEntryListForm("income");
						break;
				}
			}
		};
	}

	@Override
	public void attachListeners() {
		if (expenseBinding != null) {
			expenseBinding.wagesNewEntry.setOnClickListener(onClickListener);
			expenseBinding.wagesEntryList.setOnClickListener(onClickListener);

			expenseBinding.inputNewEntry.setOnClickListener(onClickListener);
			expenseBinding.inputEntryList.setOnClickListener(onClickListener);

			expenseBinding.toolsNewEntry.setOnClickListener(onClickListener);
			expenseBinding.toolsEntryList.setOnClickListener(onClickListener);

			expenseBinding.incomeNewEntry.setOnClickListener(onClickListener);
			expenseBinding.incomeEntryList.setOnClickListener(onClickListener);
			// Starting the banner here refreshes the pending counts each time the listeners are
			// attached.
			setAnimation();
		}
	}

	@Override
	public void detachListeners() {
		if (expenseBinding != null) {
			expenseBinding.wagesNewEntry.setOnClickListener(null);
			expenseBinding.wagesEntryList.setOnClickListener(null);

			expenseBinding.inputNewEntry.setOnClickListener(null);
			expenseBinding.inputEntryList.setOnClickListener(null);

			expenseBinding.toolsNewEntry.setOnClickListener(null);
			expenseBinding.toolsEntryList.setOnClickListener(null);

			expenseBinding.incomeNewEntry.setOnClickListener(null);
			expenseBinding.incomeEntryList.setOnClickListener(null);
		}
	}

	@Override
	protected void releaseMemory() {
		expenseBinding = null;
		super.releaseMemory();
	}

	/**
	 * Compares the key case-insensitively against the four category keys. A key that matches none
	 * opens nothing.
	 */
	private void openNewEntryForm(String expenseType) {
		if (expenseType.equalsIgnoreCase("\u092e\u091c\u0941\u0930\u0940")) {
			openFragment(NewFarmingBusinessWagesFragment.newInstance());
		} else if (expenseType.equalsIgnoreCase("\u0928\u093f\u0935\u093f\u0937\u094d\u0920\u093e")) {
			openFragment(NewFarmingBusinessInputFragment.newInstance());
		} else if (expenseType.equalsIgnoreCase("\u0905\u0935\u091c\u093e\u0930\u0947")) {
			openFragment(NewFarmingBusinessToolsFragment.newInstance());
		} else if (expenseType.equalsIgnoreCase("income")) {
			openFragment(NewFarmingBusinessIncomeFragment.newInstance());
		}
	}

	/**
	 * The key goes under "type", which the list fragment reads in onCreate. This bundle replaces
	 * the empty one set by newInstance.
	 */
	private void openEntryListForm(String expenseType) {
		Bundle args = new Bundle();
		args.putString("type", expenseType);
		BusinessTransactionsListFragment fragment = BusinessTransactionsListFragment.newInstance();
		fragment.setArguments(args);
		openFragment(fragment);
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
		// Listeners and the binding are dropped before navigating back.
		clearData();
		if (getActivity() != null && getActivity().getSupportFragmentManager() != null) {
			getActivity().onBackPressed();
		}
	}

	@Override
	public void clearData() {
		detachListeners();
		onClickListener = null;
		expenseBinding = null;
	}

	@Override
	public void updateUI() {
		// Rebuilds the banner so its text and colour reflect the current pending counts.
		setAnimation();
	}

	private void setAnimation() {
		if (expenseBinding != null) {
			// A new DisplayMetrics has zero in every field. Without an activity, screenWidth stays
			// 0 and the text starts 100 px from the left edge.
			DisplayMetrics dm = new DisplayMetrics();
			if (getActivity() != null) {
				getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
			}
			String message = getPendingText();
			if (TextUtils.isEmpty(message)) {
				expenseBinding.syncCnt.setTextColor(getResources().getColor(R.color.green));
				expenseBinding.syncCnt.setText(getString(R.string.transaction_synced));
			} else {
				expenseBinding.syncCnt.setTextColor(getResources().getColor(R.color.red));
				expenseBinding.syncCnt.setText(String.format(getString(R.string.transaction_saved),
						message));
			}
			// A measure spec of 0 means UNSPECIFIED, so the measured width is the text's natural
			// width, not a width limited by its parent.
			expenseBinding.syncCnt.measure(0, 0);
			int txtWidth = expenseBinding.syncCnt.getMeasuredWidth();
			int screenWidth = dm.widthPixels;
			// The text slides from 100 px past the right edge to 100 px past its own width beyond
			// the left edge. For example, with a 1080 px screen and 400 px of text it moves from
			// 1180 to -500, covering 1680 px in 12.5 s, and repeats without end.
			Animation animation = new TranslateAnimation(screenWidth + 100, -100 - txtWidth,
					0.0f, 0.0f);
			animation.setDuration(12500);
			animation.setFillAfter(true);
			animation.setRepeatCount(Animation.INFINITE);
			expenseBinding.syncCnt.startAnimation(animation);
		}
	}

	/**
	 * Adds the pending wages, input and tools counts into one expense figure and keeps income
	 * separate. It returns an empty string when both are zero, which setAnimation shows as the
	 * green synced text.
	 */
	private String getPendingText() {
		int expenseDataCnt = App.getDBInstance().getPendingBusinessWagesInfo().size() +
				App.getDBInstance().getPendingBusinessInputInfo().size() +
				App.getDBInstance().getPendingBusinessToolsInfo().size();
		int incomeDataCnt = App.getDBInstance().getPendingBusinessIncomeInfo().size();
		String message = "";
		// For example, 2 pending wages, 1 pending tools and 0 income give expenseDataCnt 3. Only
		// the second branch then runs, so just the expense message appears.
		if (expenseDataCnt > 0 && incomeDataCnt > 0) {
			message = String.format(getString(R.string.expense_saved), expenseDataCnt) + " "
					+ getString(R.string.and_label) + " "
					+ String.format(getString(R.string.income_saved), incomeDataCnt);
		} else if (expenseDataCnt > 0) {
			message = String.format(getString(R.string.expense_saved), expenseDataCnt);
		} else if (incomeDataCnt > 0) {
			message = String.format(getString(R.string.income_saved), incomeDataCnt);
		}
		return message;
	}
}
