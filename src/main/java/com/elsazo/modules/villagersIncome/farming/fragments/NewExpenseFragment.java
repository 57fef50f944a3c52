/*
 * Shows a crop's expense and income hub: a header naming season and crop, the planting area, a
 * yes/no answer about cultivation area, and a scrolling banner counting records not yet synced.
 * Arguments from the caller feed the header, and the stored seasonal crop id picks the crop record
 * from the database both on display and on save. Clicks go through one shared listener that opens
 * entry or list fragments, passing the header text and intercrop on. initialize must build the
 * listeners before attachListeners installs them, and clearData or releaseMemory null the binding,
 * which every method then treats as a signal to do nothing.
 */
package com.elsazo.modules.villagersIncome.farming.fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.RadioGroup;

import com.elsazo.App;
import com.elsazo.R;
import com.elsazo.databinding.FragmentNewExpenseBinding;
import com.elsazo.fragment.BaseFragment;
import com.elsazo.listeners.FormCommonActivityListener;
import com.elsazo.modules.villagersIncome.farming.models.SeasonalCropInfoBean;
import com.elsazo.modules.villagersIncome.farming.presenters.AccountHolderPresenter;
import com.elsazo.utils.Utils;

public class NewExpenseFragment extends BaseFragment implements FormCommonActivityListener {

    public static final String TAG = "NewExpenseFragment";
    /**
     * Null after clearData or releaseMemory; every method checks it first, so late callbacks
     * become no-ops.
     */
    private FragmentNewExpenseBinding expenseBinding;
    private View.OnClickListener onClickListener = null;
    private RadioGroup.OnCheckedChangeListener onCheckedChangeListener = null;
    private AccountHolderPresenter presenter;
    /**
     * Header text built in onViewCreated and forwarded to each child fragment, so it stays null if
     * the view was never created.
     */
    private String seasonCropName;

    public NewExpenseFragment() {

    }

    /**
     * Attaches an empty Bundle, so getArguments is non-null until a caller replaces it with
     * setArguments.
     */
    public static NewExpenseFragment newInstance() {
        Bundle args = new Bundle();
        NewExpenseFragment fragment = new NewExpenseFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        actionBarTitle = App.getInstance().getString(R.string.expense_income);
        presenter = new AccountHolderPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        expenseBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_new_expense,
                container, false);
        // Hands the binding to the base class as well, which keeps its own reference alongside
        // expenseBinding.
        setViewDataBinding(expenseBinding);
        return expenseBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Missing keys make getString return null, and a null season or crop later prints as the
        // text "null" in the header.
        Bundle bundle = getArguments();
        String season = "", cropName = "", interCropName = "";
        if (bundle != null) {
            season = bundle.getString("season");
            cropName = bundle.getString("cropName");
            interCropName = bundle.getString("interCrop");
            // An intercrop equal to the localized not-available text is treated as no intercrop,
            // so the header omits the dash part.
            if (!TextUtils.isEmpty(interCropName)) {
                if (interCropName.equals(getString(R.string.not_available))) {
                    interCropName = "";
                }
            }
        }

        if (expenseBinding != null) {
            Utils.setupUI(expenseBinding.layoutMain, getActivity());

            // For season "Rabi", crop "Wheat" and intercrop "Gram" this gives "Rabi : Wheat -
            // Gram"; with no intercrop it gives "Rabi : Wheat".
            seasonCropName = String.format("%s : %s", season, cropName + ((!TextUtils.isEmpty
                    (interCropName)) ? " - " + interCropName : ""));

            expenseBinding.seasonCropName.setText(seasonCropName);

            // The crop record is looked up by the id stored in preferences, not by anything in the
            // arguments.
            String cropId = App.getPreferenceHelper().getSeasonalCropId();
            SeasonalCropInfoBean seasonalCropInfoBean = App.getDBInstance().getCropsInfo(cropId);
            expenseBinding.totalPlantingArea.setText(String.format("%s: %s", getString(R.string
                    .planting_area_of_crop), seasonalCropInfoBean.getCultivationArea()));
            // Pre-selects the radio button from the stored flag, so the group always starts with
            // one answer checked.
            if (seasonalCropInfoBean.isAreaAvailableForCultivation()) {
                expenseBinding.ansGroup.check(expenseBinding.ansYes.getId());
            } else {
                expenseBinding.ansGroup.check(expenseBinding.ansNo.getId());
            }
        }
    }

    @Override
    public void initialize() {
        super.initialize();
        // Without a binding no listeners are created, so a later attachListeners would install
        // null listeners.
        if (expenseBinding == null) {
            return;
        }
        onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same literal key goes to both the new-entry and list openers;
                // openNewEntryForm matches it with equalsIgnoreCase, so the two sets of literals
                // must stay identical.
                switch (v.getId()) {
                    case R.id.wages_new_entry:
                        openNewEntryForm("मजुरी");
                        break;

                    case R.id.wages_entry_list:
                        openEntryListForm("मजुरी");
                        break;

                    case R.id.purchased_material_new_entry:
                        openNewEntryForm("साहित्य");
                        break;

                    case R.id.purchased_material_entry_list:
                        openEntryListForm("साहित्य");
                        break;

                    case R.id.rented_weapons_new_entry:
                        openNewEntryForm("अवजारे");
                        break;

                    case R.id.rented_weapons_entry_list:
                        openEntryListForm("अवजारे");
                        break;

                    case R.id.new_income_new_entry:
                        openNewEntryForm("income");
                        break;

                    case R.id.new_income_entry_list:
                        openEntryListForm("income");
                        break;

                    case R.id.btn_submit:
                        saveToDB();
                        break;
                }
            }
        };

        onCheckedChangeListener = new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

            }
        };
    }

    /**
     * Rejects the save when neither answer is checked, re-reads the crop record, stores the yes
     * answer as the cultivation flag, marks it unsynced and hands it to the presenter.
     */
    private void saveToDB() {
        if (expenseBinding != null) {
            if (!expenseBinding.ansYes.isChecked() && !expenseBinding.ansNo.isChecked()) {
                showAlert(getString(R.string.check_fields));
                return;
            }

            String cropId = App.getPreferenceHelper().getSeasonalCropId();
            SeasonalCropInfoBean seasonalCropInfoBean = App.getDBInstance().getCropsInfo(cropId);
            seasonalCropInfoBean.setAreaAvailableForCultivation(expenseBinding.ansYes
                    .isChecked());
            // The sync flag is stored as the string form of false rather than a boolean.
            seasonalCropInfoBean.setIsSync(String.valueOf(false));
            presenter.postSeasonalCropInfo(seasonalCropInfoBean, false, true);

        }
    }

    /**
     * Installs the listeners built by initialize, so initialize must run first; it also starts the
     * sync banner animation.
     */
    @Override
    public void attachListeners() {
        if (expenseBinding != null) {
            expenseBinding.wagesNewEntry.setOnClickListener(onClickListener);
            expenseBinding.wagesEntryList.setOnClickListener(onClickListener);
            expenseBinding.purchasedMaterialNewEntry.setOnClickListener(onClickListener);
            expenseBinding.purchasedMaterialEntryList.setOnClickListener(onClickListener);
            expenseBinding.rentedWeaponsNewEntry.setOnClickListener(onClickListener);
            expenseBinding.rentedWeaponsEntryList.setOnClickListener(onClickListener);
            expenseBinding.newIncomeNewEntry.setOnClickListener(onClickListener);
            expenseBinding.newIncomeEntryList.setOnClickListener(onClickListener);
            expenseBinding.ansGroup.setOnCheckedChangeListener(onCheckedChangeListener);
            expenseBinding.btnSubmit.setOnClickListener(onClickListener);
            setAnimation();
        }
    }

    /**
     * Clears every listener attachListeners set, so no click reaches the fragment after its view
     * is torn down.
     */
    @Override
    public void detachListeners() {
        if (expenseBinding != null) {
            expenseBinding.wagesNewEntry.setOnClickListener(null);
            expenseBinding.wagesEntryList.setOnClickListener(null);
            expenseBinding.purchasedMaterialNewEntry.setOnClickListener(null);
            expenseBinding.purchasedMaterialEntryList.setOnClickListener(null);
            expenseBinding.rentedWeaponsNewEntry.setOnClickListener(null);
            expenseBinding.rentedWeaponsEntryList.setOnClickListener(null);
            expenseBinding.newIncomeNewEntry.setOnClickListener(null);
            expenseBinding.newIncomeEntryList.setOnClickListener(null);
            expenseBinding.ansGroup.setOnCheckedChangeListener(null);
            expenseBinding.btnSubmit.setOnClickListener(null);
        }
    }

    /**
     * The binding is nulled before the base class releases its own resources.
     */
    @Override
    protected void releaseMemory() {
        expenseBinding = null;
        super.releaseMemory();
    }

    /**
     * Copies the header text and the raw intercrop argument (not the blanked one) into a new
     * bundle, then opens the fragment matching the key; an unmatched key opens nothing.
     */
    private void openNewEntryForm(String title) {
        Bundle bundle = new Bundle();
        bundle.putString("seasonCropName", seasonCropName);
        if (getArguments() != null) {
            bundle.putString("interCrop", getArguments().getString("interCrop"));
        }

        if (title.equalsIgnoreCase("मजुरी")) {
            NewEntryWagesFragment newEntryWagesFragment = NewEntryWagesFragment.newInstance();
            // Replaces the empty Bundle newInstance attached with the one built here.
            newEntryWagesFragment.setArguments(bundle);
            openFragment(newEntryWagesFragment);
        } else if (title.equalsIgnoreCase("साहित्य")) {
            NewEntryPurchasedMaterialFragment newEntryPurchasedMaterialFragment =
                    NewEntryPurchasedMaterialFragment.newInstance();
            newEntryPurchasedMaterialFragment.setArguments(bundle);
            openFragment(newEntryPurchasedMaterialFragment);
        } else if (title.equalsIgnoreCase("अवजारे")) {
            NewEntryRentedWeaponsFragment newEntryRentedWeaponsFragment =
                    NewEntryRentedWeaponsFragment.newInstance();
            newEntryRentedWeaponsFragment.setArguments(bundle);
            openFragment(newEntryRentedWeaponsFragment);
        } else if (title.equalsIgnoreCase("income")) {
            NewIncomeFragment newIncomeFragment = NewIncomeFragment.newInstance();
            newIncomeFragment.setArguments(bundle);
            openFragment(newIncomeFragment);
        }
    }

    /**
     * Opens the shared transaction list for every category, with the category key under "type" so
     * the list can tell them apart.
     */
    private void openEntryListForm(String title) {
        Bundle bundle = new Bundle();
        bundle.putString("type", title);
        bundle.putString("seasonCropName", seasonCropName);
        if (getArguments() != null) {
            bundle.putString("interCrop", getArguments().getString("interCrop"));
        }
        DailyTransactionsListFragment listFragment = DailyTransactionsListFragment.newInstance();
        listFragment.setArguments(bundle);
        openFragment(listFragment);
    }

    /**
     * Shows the message as a snackbar on the activity's content view; nothing is shown once the
     * fragment has no activity.
     */
    @Override
    public void showAlert(String message) {
        if (getActivity() != null) {
            Utils.snackBarToShowMsg(getActivity().getWindow().getDecorView().findViewById
                    (android.R.id.content), message, 0);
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

    /**
     * Clears listeners and binding first, then pops back, so no click lands on a fragment that is
     * leaving.
     */
    @Override
    public void closeCurrentActivity() {
        clearData();
        if (getActivity() != null && getActivity().getSupportFragmentManager() != null) {
            getActivity().onBackPressed();
        }
    }

    /**
     * Nulls only the click listener; the radio group listener stays referenced but is already
     * detached.
     */
    @Override
    public void clearData() {
        detachListeners();
        onClickListener = null;
        expenseBinding = null;
    }

    /**
     * Re-runs the banner so its counts and colour reflect the latest pending records.
     */
    @Override
    public void updateUI() {
        setAnimation();
    }

    /**
     * Sets the banner text and colour from getPendingText, then slides it right to left across the
     * screen forever.
     */
    private void setAnimation() {
        if (expenseBinding != null) {
            // If there is no activity the metrics stay zero, so the start falls to 100 pixels.
            DisplayMetrics dm = new DisplayMetrics();
            if (getActivity() != null) {
                getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            }
            String displayMsgToShow = getPendingText();

            if (TextUtils.isEmpty(displayMsgToShow)) {
                expenseBinding.syncCnt.setTextColor(getResources().getColor(R.color.green));
                expenseBinding.syncCnt.setText(getString(R.string.transaction_synced));
            } else {
                expenseBinding.syncCnt.setTextColor(getResources().getColor(R.color.red));
                expenseBinding.syncCnt.setText(String.format(getString(R.string
                        .transaction_saved), displayMsgToShow));
            }
            // A zero spec is UNSPECIFIED in both directions, so the measured width is the text's
            // natural width, independent of layout.
            expenseBinding.syncCnt.measure(0, 0);
            int textViewWidth = expenseBinding.syncCnt.getMeasuredWidth();
            int width = dm.widthPixels;
            // Starts 100 pixels past the right edge and ends 100 pixels beyond its own width to
            // the left; for a 1080-pixel screen and 400-pixel text it runs from 1180 to -500,
            // fully off screen at both ends.
            int animStartInt = width + 100, animEndInt = -100 - textViewWidth;
            TranslateAnimation anim = new TranslateAnimation(animStartInt, animEndInt, 0, 0);
            anim.setDuration(12500L); // Set animation duration.
            // Keeps the end position between repeats rather than snapping back to the layout
            // position.
            anim.setFillAfter(true);
            anim.setRepeatCount(Animation.INFINITE);
            expenseBinding.syncCnt.startAnimation(anim);
        }
    }

    /**
     * Sums pending wages, purchased material and rented weapons records as expense, and pending
     * income separately, then formats whichever counts are above zero.
     */
    private String getPendingText() {
        int expensePendingCnt = App.getDBInstance().getPendingWagesInfo().size() +
                App.getDBInstance().getPendingPMInfo().size() + App.getDBInstance()
                .getPendingRWInfo().size();

        int incomePendingCnt = App.getDBInstance().getPendingIncomeInfo().size();

        // With 3 pending expense records and 2 income records the result is the expense text with
        // 3, the and label, then the income text with 2, joined by spaces.
        if (expensePendingCnt > 0 && incomePendingCnt > 0) {
            return String.format(getString(R.string.expense_saved), expensePendingCnt) + " " +
                    getString(R.string.and_label) + " " + String.format(getString(R.string
                    .income_saved), incomePendingCnt);
        } else if (expensePendingCnt > 0) {
            return String.format(getString(R.string.expense_saved),
                    expensePendingCnt);
        } else if (incomePendingCnt > 0) {
            return String.format(getString(R.string.income_saved), incomePendingCnt);
        } else {
            // An empty result is what makes setAnimation show the green synced message instead of
            // the red pending one.
            return "";
        }
    }
}
