/*
 * Shows a season spinner and lists the seasonal crop records saved for the chosen season, with a
 * message when there are none. Choosing a spinner entry reloads mDataList from the database, and
 * the list adapter reports row taps back through the ListActionListener callbacks. Before a
 * new-expense or summary screen opens for a row, that row's crop id is stored in preferences. Two
 * buttons open the yearly-expense entry form or the yearly-expense list. Each resume restarts a
 * scrolling banner that shows how many yearly expense entries are still pending.
 */
package com.elsazo.modules.villagersIncome.farming.fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.elsazo.App;
import com.elsazo.R;
import com.elsazo.databinding.FragmentDailyExpensesBinding;
import com.elsazo.fragment.BaseFragment;
import com.elsazo.modules.villagersIncome.ListActionListener;
import com.elsazo.modules.villagersIncome.farming.adapters.CropsListAdapter;
import com.elsazo.modules.villagersIncome.farming.models.SeasonalCropInfoBean;
import com.elsazo.utils.Utils;

import java.util.ArrayList;
import java.util.Arrays;

public class AccountHolderTransactionsFragment extends BaseFragment implements ListActionListener {
	public static final String TAG = AccountHolderTransactionsFragment.class.getSimpleName();

	private FragmentDailyExpensesBinding expensesBinding;

	/**
	 * The same list instance is cleared and refilled on every season change, and row callbacks use
	 * the adapter position as an index into it.
	 */
	private ArrayList<SeasonalCropInfoBean> mDataList = new ArrayList<>();
	private AdapterView.OnItemSelectedListener onItemSelectedListener;
	private View.OnClickListener onClickListener = null;


	public static AccountHolderTransactionsFragment newInstance() {
		Bundle args = new Bundle();
		AccountHolderTransactionsFragment fragment = new AccountHolderTransactionsFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		actionBarTitle = App.getInstance().getString(R.string.daily_expenses);
	}


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		expensesBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_daily_expenses, container, false);
		setViewDataBinding(expensesBinding);
		return expensesBinding.getRoot();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		if (expensesBinding != null) {
			Utils.setupUI(expensesBinding.layoutMain, getActivity());
		}
		setSeasonTypesSpinner();
	}

	private void setSeasonTypesSpinner() {
		ArrayList<String> seasonTypes = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.season_types)));
		if (expensesBinding != null && getActivity() != null) {
			ArrayAdapter<String> seasonTypesAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, seasonTypes);
			seasonTypesAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			expensesBinding.seasonTypes.setAdapter(seasonTypesAdapter);

			// The "all crops" entry is selected first, so the spinner's item-selected callback
			// loads the matching list once the listener is attached.
			int selectedIndex = seasonTypes.indexOf(getString(R.string.all_crops));
			expensesBinding.seasonTypes.setSelection(selectedIndex);
		}
	}

	@Override
	public void initialize() {
		super.initialize();
		if (expensesBinding == null) {
			return;
		}
		onItemSelectedListener = new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				switch (parent.getId()) {
					case R.id.season_types:
						// The spinner position goes straight to getDailyTransactionsList, so the
						// order of R.array.season_types must match its cases. For example,
						// position 2 queries the third fixed season string.
						setRecyclerViewData(position);
						break;
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		};

		onClickListener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				switch (v.getId()) {
					case R.id.yearly_expenses_new_entry:
						openYearlyExpensesNewEntryFragment();
						break;

					case R.id.yearly_expenses_entry_list:
						openYearlyExpensesEntryListFragment();
						break;
				}
			}
		};
	}

	@Override
	public void attachListeners() {
		if (expensesBinding != null) {
			expensesBinding.seasonTypes.setOnItemSelectedListener(onItemSelectedListener);
			expensesBinding.yearlyExpensesNewEntry.setOnClickListener(onClickListener);
			expensesBinding.yearlyExpensesEntryList.setOnClickListener(onClickListener);
		}
	}

	@Override
	public void detachListeners() {
		if (expensesBinding != null) {
			expensesBinding.seasonTypes.setOnItemSelectedListener(null);
			expensesBinding.yearlyExpensesNewEntry.setOnClickListener(null);
			expensesBinding.yearlyExpensesEntryList.setOnClickListener(null);
		}
	}

	@Override
	protected void releaseMemory() {
		expensesBinding = null;
		super.releaseMemory();
	}

	/**
	 * A query with an empty crop name tells "nothing saved at all" apart from "nothing saved for
	 * this season". If the database has records but mDataList is empty, the no_crops text is
	 * shown. If the database has no records, the message keeps the text it already has.
	 */
	private void isDailyTransactionsAvailable() {
		if (expensesBinding == null) {
			return;
		}
		String cropName = "";
		ArrayList<SeasonalCropInfoBean> cropsList = App.getDBInstance().getSeasonalCropsInfo(cropName);
		if (cropsList.size() == 0) {
			expensesBinding.noTransactionMsg.setVisibility(View.VISIBLE);
			expensesBinding.recyclerDailyTransactions.setVisibility(View.GONE);
		} else if (mDataList.size() == 0) {
			expensesBinding.noTransactionMsg.setText(getString(R.string.no_crops));
			expensesBinding.noTransactionMsg.setVisibility(View.VISIBLE);
			expensesBinding.recyclerDailyTransactions.setVisibility(View.GONE);
		} else {
			expensesBinding.recyclerDailyTransactions.setVisibility(View.VISIBLE);
			expensesBinding.noTransactionMsg.setVisibility(View.GONE);
		}
	}

	private void setRecyclerViewData(int index) {
		if (expensesBinding == null) {
			return;
		}
		// The list is cleared and refilled in place rather than replaced. A fresh adapter receives
		// this fragment so that row actions come back here.
		mDataList.clear();
		mDataList.addAll(getDailyTransactionsList(index));
		CropsListAdapter adapter = new CropsListAdapter(mDataList, this);
		expensesBinding.recyclerDailyTransactions.setAdapter(adapter);
		expensesBinding.recyclerDailyTransactions.setHasFixedSize(true);
		expensesBinding.recyclerDailyTransactions.setLayoutManager(new LinearLayoutManager(getActivity()));
		// This must run after mDataList is refilled, because its second branch checks the new
		// size.
		isDailyTransactionsAvailable();
	}

	private ArrayList<SeasonalCropInfoBean> getDailyTransactionsList(int index) {
		// Indexes 0 to 3 map to four fixed season strings. Any other index, such as a fifth
		// spinner entry, falls through to the empty-string query also used for the overall check.
		switch (index) {
			case 0:
				return App.getDBInstance().getSeasonalCropsInfo("\u0916\u0930\u0940\u092a");
			case 1:
				return App.getDBInstance().getSeasonalCropsInfo("\u0930\u092c\u094d\u092c\u0940");
			case 2:
				return App.getDBInstance().getSeasonalCropsInfo("\u0909\u0928\u094d\u0939\u093e\u0933\u0940");
			case 3:
				return App.getDBInstance().getSeasonalCropsInfo("\u092c\u093e\u0930\u092e\u093e\u0939\u0940");
		}

		return App.getDBInstance().getSeasonalCropsInfo("");
	}

	@Override
	public void openNextScreen(int index) {
		SeasonalCropInfoBean bean = mDataList.get(index);
		// The stored id is what DailyTransactionsListFragment later reads to pick the entries for
		// this crop.
		App.getPreferenceHelper().putSeasonalCropId(bean.getId());
		Bundle args = new Bundle();
		// The displayed name is resolved in three steps. An empty name gives not_available, a name
		// equal to the "other" string gives the free-text other crop name, and anything else is
		// used as is. For example, a crop saved as "other" with a free-text name shows that
		// free-text name.
		String cropName = TextUtils.isEmpty(bean.getCropName())
				? getString(R.string.not_available)
				: (bean.getCropName().equals(getString(R.string.other))
				? bean.getOtherCropName()
				: bean.getCropName());
		// The intercrop name is resolved by the same rule, using the intercrop fields.
		String interCrop = TextUtils.isEmpty(bean.getInterCropName())
				? getString(R.string.not_available)
				: (bean.getInterCropName().equals(getString(R.string.other))
				? bean.getOtherInterCropName()
				: bean.getInterCropName());
		// The season and the two resolved names are handed to the new-expense screen as string
		// arguments.
		args.putString("season", bean.getSeason());
		args.putString("cropName", cropName);
		args.putString("interCrop", interCrop);
		NewExpenseFragment newExpenseFragment = NewExpenseFragment.newInstance();
		newExpenseFragment.setArguments(args);
		openFragment(newExpenseFragment);
	}

	@Override
	public void openSummaryScreen(int index) {
		SeasonalCropInfoBean bean = mDataList.get(index);
		App.getPreferenceHelper().putSeasonalCropId(bean.getId());
		Bundle args = new Bundle();
		args.putString("season", bean.getSeason());
		FarmingTransactionSummaryFragment summaryFragment = FarmingTransactionSummaryFragment.newInstance();
		summaryFragment.setArguments(args);
		openFragment(summaryFragment);
	}

	/**
	 * Delete and edit callbacks do nothing on this screen.
	 */
	@Override
	public void deleteClicked(int position, String expenseType) {

	}

	@Override
	public void editClicked(int position, String expenseType) {

	}

	public void openYearlyExpensesNewEntryFragment() {
		openFragment(NewEntryYearlyExpensesFragment.newInstance());
	}

	public void openYearlyExpensesEntryListFragment() {
		Bundle bundle = new Bundle();
		// The "yearly_expense" type makes DailyTransactionsListFragment load every yearly expense
		// entry without using a crop id.
		bundle.putString("type", "yearly_expense");
		DailyTransactionsListFragment fragment = DailyTransactionsListFragment.newInstance();
		fragment.setArguments(bundle);
		openFragment(fragment);
	}

	@Override
	public void onResume() {
		super.onResume();
		// The banner is rebuilt on each resume, so the pending count reflects entries saved on
		// other screens.
		setAnimation();
	}

	private void setAnimation() {
		if (expensesBinding != null) {
			DisplayMetrics displayMetrics = new DisplayMetrics();
			if (getActivity() != null) {
				// Without an activity the metrics stay at their defaults, and the width reads as
				// 0.
				getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
			}
			int width = displayMetrics.widthPixels;

			int totalCount = App.getDBInstance().getPendingYearlyExpenseInfo().size();
			if (totalCount == 0) {
				expensesBinding.syncCnt.setTextColor(getResources().getColor(R.color.green));
				expensesBinding.syncCnt.setText(getString(R.string.ye_entry_submitted_msg));
			} else {
				expensesBinding.syncCnt.setTextColor(getResources().getColor(R.color.red));
				// The pending count is formatted into the message as a string.
				expensesBinding.syncCnt.setText(String.format(getString(R.string.ye_entry_pending_msg), "" + totalCount));
			}
			// Unspecified measure specs give the text's natural width, even before the view has
			// been laid out.
			expensesBinding.syncCnt.measure(0, 0);
			int textWidth = expensesBinding.syncCnt.getMeasuredWidth();

			// The text slides from 100px past the right edge until it is fully off the left edge.
			// With width 1080 and textWidth 600 it moves from 1180 to -700, which is 1880px over
			// 12.5s, and it repeats forever.
			TranslateAnimation animation = new TranslateAnimation(width + 100, -100 - textWidth, 0, 0);
			animation.setDuration(12500);
			animation.setFillAfter(true);
			animation.setRepeatCount(Animation.INFINITE);
			expensesBinding.syncCnt.startAnimation(animation);
		}
	}
}
