/*
 * Loads the stored farmer's account-holder details into an edit form, checks them and passes an
 * updated Farmer to AccountHolderPresenter for saving. The BaseFragment lifecycle calls initialize
 * to build one shared click listener and fill the fields from the database, then attachListeners
 * to wire that listener and two WatchText input limiters onto the views, and detachListeners or
 * clearData to unwire them. Each of four season sections has a header that shows or hides its
 * panel, plus buttons that open the new-entry or list fragment for that season once a nonzero
 * account-holder count is stored. setAnimation builds a scrolling status line from the farmer's
 * sync flag and the seasonal crop records, and it runs again whenever updateUI is called.
 */
package com.elsazo.modules.villagersIncome.farming.fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;

import com.elsazo.App;
import com.elsazo.R;
import com.elsazo.databinding.FragmentAccountHolderInfoBinding;
import com.elsazo.fragment.BaseFragment;
import com.elsazo.listeners.FormCommonActivityListener;
import com.elsazo.modules.villagersIncome.farming.models.Farmer;
import com.elsazo.modules.villagersIncome.farming.models.SeasonalCropInfoBean;
import com.elsazo.modules.villagersIncome.farming.presenters.AccountHolderPresenter;
import com.elsazo.utils.Utils;

import java.text.NumberFormat;
import java.util.Locale;

/**
 * The FormCommonActivityListener methods below (alerts, the progress dialog, closing, clearing and
 * updateUI) are the view-side hooks this fragment supplies, and the presenter receives this
 * fragment in its constructor.
 */
public class AccountHolderInfoFragment extends BaseFragment implements FormCommonActivityListener {

    public static final String TAG = "AccountHolderInfoFragment";
    /**
     * Set to null by releaseMemory and clearData, which is why every method that touches the views
     * checks it first.
     */
    private FragmentAccountHolderInfoBinding infoBinding;

    private AccountHolderPresenter presenter;
    /**
     * Built in initialize, so attachListeners must run after it; otherwise every view is given
     * null and clicks do nothing.
     */
    private View.OnClickListener onClickListener = null;
    /**
     * Kept as fields so that detachListeners and clearData can remove the same watcher instances
     * that attachListeners added.
     */
    private WatchText irrigationAreaWatcher;
    private WatchText totalAccountHoldersWatcher;

    public static AccountHolderInfoFragment newInstance() {
        Bundle args = new Bundle();
        AccountHolderInfoFragment fragment = new AccountHolderInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        actionBarTitle = App.getInstance().getString(R.string.acct_holder_info);
        // Created in onCreate so the presenter already exists before any save can be triggered
        // from the view.
        presenter = new AccountHolderPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment's container attaches the returned root view
        // itself.
        infoBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_account_holder_info, container, false);
        setViewDataBinding(infoBinding);
        return infoBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (infoBinding != null) {
            Utils.setupUI(infoBinding.layoutMain, getActivity());
        }
    }

    @Override
    public void initialize() {
        super.initialize();

        // A single listener dispatches on the view id. Each season's header, new-entry and list
        // buttons pass the same season key string, and that key must match the cases in
        // toggleViewVisibility and the keys queried in getSubmittedSeasonNames and
        // getPendingSeasonNames.
        onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.season1:
                        toggleViewVisibility("\u0916\u0930\u0940\u092a");
                        break;
                    case R.id.season1_new_entry:
                        openNewEntryForm("\u0916\u0930\u0940\u092a");
                        break;
                    case R.id.season1_entry_list:
                        openEntryListForm("\u0916\u0930\u0940\u092a");
                        break;
                    case R.id.season2:
                        toggleViewVisibility("\u0930\u092c\u094d\u092c\u0940");
                        break;
                    case R.id.season2_new_entry:
                        openNewEntryForm("\u0930\u092c\u094d\u092c\u0940");
                        break;
                    case R.id.season2_entry_list:
                        openEntryListForm("\u0930\u092c\u094d\u092c\u0940");
                        break;
                    case R.id.season3:
                        toggleViewVisibility("\u0909\u0928\u094d\u0939\u093e\u0933\u0940");
                        break;
                    case R.id.season3_new_entry:
                        openNewEntryForm("\u0909\u0928\u094d\u0939\u093e\u0933\u0940");
                        break;
                    case R.id.season3_entry_list:
                        openEntryListForm("\u0909\u0928\u094d\u0939\u093e\u0933\u0940");
                        break;
                    case R.id.season4:
                        toggleViewVisibility("\u092c\u093e\u0930\u092e\u093e\u0939\u0940");
                        break;
                    case R.id.season4_new_entry:
                        openNewEntryForm("\u092c\u093e\u0930\u092e\u093e\u0939\u0940");
                        break;
                    case R.id.season4_entry_list:
                        openEntryListForm("\u092c\u093e\u0930\u092e\u093e\u0939\u0940");
                        break;
                    case R.id.btn_submit:
                        saveToDB();
                        break;
                }
            }
        };

        if (infoBinding != null) {
            Utils.setupUI(infoBinding.layoutMain, getActivity());

            // Get Farmer details from DB
            Farmer farmerInfo = App.getDBInstance().getFarmerDetails();
            if (farmerInfo != null) {
                infoBinding.edtShetkariNav.setText(farmerInfo.getName());
                infoBinding.edtShetkariMobile.setText(farmerInfo.getMobileNumber());
                infoBinding.edtIrrigationArea.setText(farmerInfo.getTotalIrrigationArea() > 0 ?
                        String.valueOf(farmerInfo.getTotalIrrigationArea()) : "");
                infoBinding.edtTotalAccountHolders.setText(farmerInfo.getTotalAccountHolders() > 0 ?
                        String.valueOf(farmerInfo.getTotalAccountHolders()) : "");
                infoBinding.edtSurveyNo.setText(!TextUtils.isEmpty(farmerInfo.getSurveyNumber()) ?
                        farmerInfo.getSurveyNumber() : "");
            }

            // The status line is also refreshed here, in addition to attachListeners and updateUI.
            setAnimation();
        }
    }

    /**
     * Flips the matching panel between GONE and VISIBLE. A panel in any state other than GONE
     * becomes GONE, and an unknown key changes nothing.
     */
    private void toggleViewVisibility(String season) {
        if (infoBinding == null)
            return;

        switch (season) {
            case "\u0916\u0930\u0940\u092a":
                if (infoBinding.season1View.getVisibility() == View.GONE) {
                    infoBinding.season1View.setVisibility(View.VISIBLE);
                } else {
                    infoBinding.season1View.setVisibility(View.GONE);
                }
                break;
            case "\u0930\u092c\u094d\u092c\u0940":
                if (infoBinding.season2View.getVisibility() == View.GONE) {
                    infoBinding.season2View.setVisibility(View.VISIBLE);
                } else {
                    infoBinding.season2View.setVisibility(View.GONE);
                }
                break;
            case "\u0909\u0928\u094d\u0939\u093e\u0933\u0940":
                if (infoBinding.season3View.getVisibility() == View.GONE) {
                    infoBinding.season3View.setVisibility(View.VISIBLE);
                } else {
                    infoBinding.season3View.setVisibility(View.GONE);
                }
                break;
            case "\u092c\u093e\u0930\u092e\u093e\u0939\u0940":
                if (infoBinding.season4View.getVisibility() == View.GONE) {
                    infoBinding.season4View.setVisibility(View.VISIBLE);
                } else {
                    infoBinding.season4View.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * Builds a new Farmer in which the id, user name, password and isFromLogin are copied from the
     * stored record, so the update keeps the same identity, while name, mobile number, area,
     * holder count and survey number come from the inputs.
     */
    private void saveToDB() {
        if (infoBinding == null)
            return;

        Farmer farmerInfo = App.getDBInstance().getFarmerDetails();
        // isValidInputs runs first and shows its own alert. If no farmer is stored, nothing is
        // saved and no alert is shown.
        if (isValidInputs() && farmerInfo != null) {
            // Save details
            Farmer farmer = new Farmer();
            farmer.setId(farmerInfo.getId());
            farmer.setUserName(farmerInfo.getUserName());
            farmer.setName(infoBinding.edtShetkariNav.getText().toString());
            farmer.setMobileNumber(infoBinding.edtShetkariMobile.getText().toString());
            farmer.setPassword(farmerInfo.getPassword());
            farmer.setIsFromLogin(farmerInfo.getIsFromLogin());
            // The same irrigation text was already parsed successfully during validation, so it is
            // known to be numeric here.
            farmer.setTotalIrrigationArea(Float.parseFloat(infoBinding.edtIrrigationArea.getText().toString()));
            farmer.setTotalAccountHolders(Integer.parseInt(infoBinding.edtTotalAccountHolders.getText().toString()));
            farmer.setSurveyNumber(infoBinding.edtSurveyNo.getText().toString());
            // Marking the record unsynced makes setAnimation show the red pending message until
            // the flag changes.
            farmer.setIsSync("false");
            presenter.updateFarmerInfo(farmer, false);
        }
    }

    /**
     * Sums getCultivationArea over the records that getSeasonalCropsInfo returns for the
     * empty-string argument, counting only those whose isAreaAvailableForCultivation is false. For
     * example, unavailable records of 2.5 and 1.0 plus an available one of 3.0 give 3.5. The
     * result is 0 when no farmer is stored.
     */
    private float getUsedCropArea(){
        float usedCropArea = 0;
        // Get Farmer details from DB
        Farmer farmerInfo = App.getDBInstance().getFarmerDetails();
        if (farmerInfo != null) {
            for (SeasonalCropInfoBean cropInfo : App.getDBInstance().getSeasonalCropsInfo("")){
                if(!cropInfo.isAreaAvailableForCultivation()){
                    usedCropArea+=cropInfo.getCultivationArea();
                }
            }
        }
        return usedCropArea;
    }

    /**
     * Checks run in a fixed order and the first failure shows its alert and returns false. The
     * emptiness check comes first so that the later parses never see empty text.
     */
    private boolean isValidInputs() {
        if (infoBinding == null)
            return false;

        if (infoBinding.edtShetkariNav.getText().toString().trim().length() == 0 ||
                        infoBinding.edtShetkariMobile.getText().toString().trim().length() == 0 ||
                        infoBinding.edtIrrigationArea.getText().toString().trim().length() == 0 ||
                        infoBinding.edtTotalAccountHolders.getText().toString().trim().length() == 0 ||
                        infoBinding.edtSurveyNo.getText().toString().trim().length() == 0) {
            // All fields are mandatory
            showAlert(getString(R.string.check_fields));
            return false;
        }

        // The irrigation area may not fall below the crop area already in use. With 3.5 in use,
        // entering 2 or 0 shows the minimum alert with "3.5".
        float usedCropArea = getUsedCropArea();

        if (!TextUtils.isEmpty(infoBinding.edtIrrigationArea.getText())
                && (Float.parseFloat(infoBinding.edtIrrigationArea.getText().toString().trim()) == 0
                || Float.parseFloat(infoBinding.edtIrrigationArea.getText().toString().trim()) < usedCropArea)) {
            showAlert(String.format(getString(R.string.field_min_validation_label),
                    getString(R.string.farmer_irrigation_area), usedCropArea + ""));
            return false;
        }
        // The upper limit is 500. A value of 600 passes the previous check when the used area is
        // 3.5 and is rejected here.
        if (!TextUtils.isEmpty(infoBinding.edtIrrigationArea.getText())
                && (Float.parseFloat(infoBinding.edtIrrigationArea.getText().toString().trim()) == 0
                || Float.parseFloat(infoBinding.edtIrrigationArea.getText().toString().trim()) > 500)) {
            showAlert(String.format(getString(R.string.field_max_validation_label),
                    getString(R.string.farmer_irrigation_area), "500"));
            return false;
        }
        // The holder count must be between 1 and 50 inclusive. A value of 0 or 51 shows the alert
        // naming 50.
        if (!TextUtils.isEmpty(infoBinding.edtTotalAccountHolders.getText()) && (Float.parseFloat(infoBinding.edtTotalAccountHolders.getText().toString().trim()) == 0
                || Float.parseFloat(infoBinding.edtTotalAccountHolders.getText().toString().trim()) > 50)) {
            showAlert(String.format(getString(R.string.field_max_validation_label),
                    getString(R.string.total_account_holders), "50"));
            return false;
        }

        return true;
    }

    @Override
    public void attachListeners() {

        if (infoBinding != null) {
            // The area field allows 3 integer digits, which gives a maximum length of 6 such as
            // "123.45", and the holder field allows 2, such as "12.34". The numeric ranges are
            // still enforced by isValidInputs.
            irrigationAreaWatcher = new WatchText(infoBinding.edtIrrigationArea, 3);
            infoBinding.edtIrrigationArea.addTextChangedListener(irrigationAreaWatcher);
            totalAccountHoldersWatcher = new WatchText(infoBinding.edtTotalAccountHolders, 2);
            infoBinding.edtTotalAccountHolders.addTextChangedListener(totalAccountHoldersWatcher);

            infoBinding.season1.setOnClickListener(onClickListener);
            infoBinding.season2.setOnClickListener(onClickListener);
            infoBinding.season3.setOnClickListener(onClickListener);
            infoBinding.season4.setOnClickListener(onClickListener);
            infoBinding.season1NewEntry.setEnabled(true);
            infoBinding.season1NewEntry.setOnClickListener(onClickListener);
            infoBinding.season2NewEntry.setEnabled(true);
            infoBinding.season2NewEntry.setOnClickListener(onClickListener);
            infoBinding.season3NewEntry.setEnabled(true);
            infoBinding.season3NewEntry.setOnClickListener(onClickListener);
            infoBinding.season1EntryList.setOnClickListener(onClickListener);
            infoBinding.season2EntryList.setOnClickListener(onClickListener);
            infoBinding.season3EntryList.setOnClickListener(onClickListener);
            infoBinding.season4NewEntry.setOnClickListener(onClickListener);
            infoBinding.season4EntryList.setOnClickListener(onClickListener);
            infoBinding.btnSubmit.setOnClickListener(onClickListener);

            // Refreshes the status line each time the listeners are attached.
            setAnimation();
        }
    }

    @Override
    public void detachListeners() {
        if (infoBinding != null) {
            // Removes the same watcher instances held in the fields. Click listeners are cleared
            // by passing null.
            infoBinding.edtIrrigationArea.removeTextChangedListener(irrigationAreaWatcher);
            infoBinding.edtTotalAccountHolders.removeTextChangedListener(totalAccountHoldersWatcher);

            infoBinding.season1.setOnClickListener(null);
            infoBinding.season2.setOnClickListener(null);
            infoBinding.season3.setOnClickListener(null);
            infoBinding.season4.setOnClickListener(null);
            infoBinding.season1NewEntry.setOnClickListener(null);
            infoBinding.season1EntryList.setOnClickListener(null);
            infoBinding.season2NewEntry.setOnClickListener(null);
            infoBinding.season2EntryList.setOnClickListener(null);
            infoBinding.season3NewEntry.setOnClickListener(null);
            infoBinding.season3EntryList.setOnClickListener(null);
            infoBinding.season4NewEntry.setOnClickListener(null);
            infoBinding.season4EntryList.setOnClickListener(null);
            infoBinding.btnSubmit.setOnClickListener(null);
        }
    }

    @Override
    protected void releaseMemory() {
        // The binding is dropped before the base class releases its own resources.
        infoBinding = null;
        super.releaseMemory();
    }

    /**
     * This method will open the new Seasonal Crop entry form for the given season
     */
    private void openNewEntryForm(String season) {
        // Opening a season form requires a stored farmer with a nonzero account-holder count,
        // meaning the account info has been saved at least once. The season key is passed under
        // the "season" argument.
        Farmer farmerInfo = App.getDBInstance().getFarmerDetails();
        if (farmerInfo != null && farmerInfo.getTotalAccountHolders() != 0) {
            Bundle args = new Bundle();
            args.putString("season", season);
            NewEntrySeasonalCropsFragment newEntrySeasonalCropsFragment = new NewEntrySeasonalCropsFragment();
            newEntrySeasonalCropsFragment.setArguments(args);
            openFragment(newEntrySeasonalCropsFragment);
        } else {
            showAlert(getString(R.string.submit_acct_holder_info));
        }
    }

    /**
     * This method will open the Seasonal Crop entry list for the given season
     */
    private void openEntryListForm(String season) {
        // Uses the same gate and the same "season" argument as openNewEntryForm, but opens the
        // list fragment instead.
        Farmer farmerInfo = App.getDBInstance().getFarmerDetails();
        if (farmerInfo != null && farmerInfo.getTotalAccountHolders() != 0) {
            Bundle args = new Bundle();
            args.putString("season", season);
            SeasonalCropsListFragment seasonalCropsListFragment = new SeasonalCropsListFragment();
            seasonalCropsListFragment.setArguments(args);
            openFragment(seasonalCropsListFragment);
        } else {
            showAlert(getString(R.string.submit_acct_holder_info));
        }

    }

    @Override
    public void showAlert(String message) {
        // The snackbar is attached to the activity's content view. It is skipped when the fragment
        // is not attached to an activity.
        if (getActivity() != null) {
            Utils.snackBarToShowMsg(getActivity().getWindow().getDecorView().findViewById(android.R.id.content), message, 0);
        }
    }

    @Override
    public void displayProgressDialog() {
        if (getActivity() != null) {
            Utils.showSimpleProgressDialog(getActivity(), null,
                    getString(R.string.please_wait), false);
        }
    }

    @Override
    public void closeProgressDialog() {
        Utils.removeSimpleProgressDialog();
    }

    @Override
    public void closeCurrentActivity() {
        // Unwires and drops the views before the back press, so no listener can fire on a view
        // that is being removed.
        clearData();
        if (getActivity() != null && getActivity().getSupportFragmentManager() != null) {
            getActivity().onBackPressed();
        }
    }

    @Override
    public void clearData() {
        // detachListeners must run before the binding is nulled because it reads the views through
        // the binding. With onClickListener set to null, a later attachListeners without a new
        // initialize would wire null listeners.
        detachListeners();
        if (infoBinding != null) {
            infoBinding.edtIrrigationArea.removeTextChangedListener(irrigationAreaWatcher);
            infoBinding.edtTotalAccountHolders.removeTextChangedListener(totalAccountHoldersWatcher);
        }
        infoBinding = null;
        onClickListener = null;
    }

    @Override
    public void updateUI() {
        setAnimation();
    }

    /**
     * Shows the scrolling status line only when a farmer with a nonzero holder count is stored,
     * and hides it otherwise. The text is red when the farmer record is unsynced or any season has
     * pending crops, and green otherwise.
     */
    private void setAnimation() {
        if (infoBinding != null) {
            Farmer farmerInfo = App.getDBInstance().getFarmerDetails();
            if (farmerInfo != null && farmerInfo.getTotalAccountHolders() != 0) {
                DisplayMetrics displayMetrics = new DisplayMetrics();
                if (getActivity() != null)
                    getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                infoBinding.syncCnt.setVisibility(View.VISIBLE);

                String notSyncedSeasons = getPendingSeasonNames();
                String syncedSeasons = getSubmittedSeasonNames();
                // This is the total number of seasonal crop records. When it is 0, the message is
                // formatted with an empty string instead of naming crop info and seasons.
                int size = App.getDBInstance().getSeasonalCropsInfo("").size();
                if (farmerInfo.getIsSync().equalsIgnoreCase("false") ||
                        !TextUtils.isEmpty(notSyncedSeasons)) {
                    infoBinding.syncCnt.setTextColor(getResources().getColor(R.color.red));
                    if (size == 0) {
                        infoBinding.syncCnt.setText(String.format(getString(R.string.acct_info_pending), ""));
                    } else {
                        // msg is formatted a second time with the season list, so the text
                        // produced by the first format must itself still contain a format
                        // specifier.
                        String msg = String.format(getString(R.string.acct_info_pending), getString(R.string.seasonal_crop_info) + " ");
                        infoBinding.syncCnt.setText(String.format(msg,
                                TextUtils.isEmpty(notSyncedSeasons) ? getString(R.string.all) : notSyncedSeasons));
                    }
                } else {
                    infoBinding.syncCnt.setTextColor(getResources().getColor(R.color.green));
                    if (size == 0) {
                        infoBinding.syncCnt.setText(String.format(getString(R.string.acct_info_submitted), ""));
                    } else {
                        String msg = String.format(getString(R.string.acct_info_submitted), getString(R.string.seasonal_crop_info) + " ");
                        // count is the number of comma-separated season names. "L1, L3" splits
                        // into 2 parts, and a count of 4 means every season has records, so "all"
                        // is shown instead of the list.
                        int count = 0;
                        if (!TextUtils.isEmpty(syncedSeasons)) {
                            count = syncedSeasons.split(",").length;
                        }
                        infoBinding.syncCnt.setText(String.format(msg,
                                count == 4 ? getString(R.string.all) : syncedSeasons));
                    }

                }
                // measure(0, 0) gives the text's natural width. The animation runs from 100px
                // beyond the right edge to 100px past the text's width off the left edge. For
                // example, a screen width of 1080 and a text width of 400 animate from 1180 to
                // -500 over 12.5 seconds, repeating forever.
                infoBinding.syncCnt.measure(0, 0);
                int width = infoBinding.syncCnt.getMeasuredWidth();
                int scrWidth = displayMetrics.widthPixels;
                TranslateAnimation animation = new TranslateAnimation(
                        scrWidth + 100, -100 - width, 0, 0);
                animation.setDuration(12500);
                animation.setFillAfter(true);
                animation.setRepeatCount(Animation.INFINITE);
                infoBinding.syncCnt.startAnimation(animation);
            } else {
                infoBinding.syncCnt.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Queries each of the four season keys in a fixed order and appends that season's label plus a
     * space for every key with at least one record. The trailing space is trimmed and the
     * remaining spaces become ", ", so records in the first and third seasons give "L1, L3", and
     * no records give "".
     */
    private String getSubmittedSeasonNames() {
        String seasonNames = "";

        int size = App.getDBInstance().getSeasonalCropsInfo("\u0916\u0930\u0940\u092a").size();
        if (size > 0) {
            seasonNames = seasonNames.concat(getString(R.string.kharip_crop) + " ");
        }

        size = App.getDBInstance().getSeasonalCropsInfo("\u0930\u092c\u094d\u092c\u0940").size();
        if (size > 0) {
            seasonNames = seasonNames.concat(getString(R.string.rabbi_crop) + " ");
        }

        size = App.getDBInstance().getSeasonalCropsInfo("\u0909\u0928\u094d\u0939\u093e\u0933\u0940").size();
        if (size > 0) {
            seasonNames = seasonNames.concat(getString(R.string.unhali_crop) + " ");
        }

        size = App.getDBInstance().getSeasonalCropsInfo("\u092c\u093e\u0930\u092e\u093e\u0939\u0940").size();
        if (size > 0) {
            seasonNames = seasonNames.concat(getString(R.string.barmahi_crop) + " ");
        }

        seasonNames = seasonNames.trim().replace(" ", ", ").trim();

        return seasonNames;
    }

    /**
     * Builds its list the same way from getPendingSeasonNames records; an empty result means
     * nothing is pending.
     */
    private String getPendingSeasonNames() {
        String seasonNames = "";

        int size = App.getDBInstance().getPendingSeasonalCropsInfo("\u0916\u0930\u0940\u092a").size();
        if (size > 0) {
            seasonNames = seasonNames.concat(getString(R.string.kharip_crop) + " ");
        }

        size = App.getDBInstance().getPendingSeasonalCropsInfo("\u0930\u092c\u094d\u092c\u0940").size();
        if (size > 0) {
            seasonNames = seasonNames.concat(getString(R.string.rabbi_crop) + " ");
        }

        size = App.getDBInstance().getPendingSeasonalCropsInfo("\u0909\u0928\u094d\u0939\u093e\u0933\u0940").size();
        if (size > 0) {
            seasonNames = seasonNames.concat(getString(R.string.unhali_crop) + " ");
        }

        size = App.getDBInstance().getPendingSeasonalCropsInfo("\u092c\u093e\u0930\u092e\u093e\u0939\u0940").size();
        if (size > 0) {
            seasonNames = seasonNames.concat(getString(R.string.barmahi_crop) + " ");
        }

        seasonNames = seasonNames.trim().replace(" ", ", ").trim();

        return seasonNames;
    }

    /*
    This will limit the input to the given number of integer digits with max of 2 fractional decimals.
     */
    private class WatchText implements TextWatcher {

        private final EditText view;
        /**
         * The US locale makes the decimal separator '.', which matches the dot counting and
         * splitting in afterTextChanged. Grouping is turned off so no separators are inserted.
         */
        private final NumberFormat numberInstance = NumberFormat.getNumberInstance(Locale.US);
        private final int FRACTION_CONSTRAINT = 2;
        private final int INTEGER_CONSTRAINT;
        private final int MAX_LENGTH;
        private int moveCaretTo;
        /**
         * Holds the text as it was before the current edit, and it is restored when
         * afterTextChanged rejects the edit.
         */
        private String tmp = "";

        WatchText(EditText view, int integerConstraint) {
            this.view = view;
            INTEGER_CONSTRAINT = integerConstraint;
            // Integer digits plus two fraction digits plus one for the dot. A constraint of 3
            // gives 6.
            MAX_LENGTH = integerConstraint + FRACTION_CONSTRAINT + 1;

            numberInstance.setMaximumIntegerDigits(INTEGER_CONSTRAINT);
            numberInstance.setMaximumFractionDigits(FRACTION_CONSTRAINT);
            numberInstance.setGroupingUsed(false);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            moveCaretTo = view.getSelectionEnd();
            tmp = s.toString();
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (view.getText().toString().length() > 0) {
                moveCaretTo = start + count - before;
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // The watcher removes itself before calling setText so that its own edits do not
            // re-enter afterTextChanged. It is added back at the end of this method.
            view.removeTextChangedListener(this);
            String text = editable.toString();
            int dots = Utils.countOccurrences(text, '.');
            int count = text.length();

            // An edit is rejected when it has more than one dot, has no dot and more digits than
            // the integer limit, or has a dot and exceeds MAX_LENGTH. With a limit of 3, "1234"
            // and "123.456" are both rejected.
            if ((dots > 1 || (dots == 0 ? count > INTEGER_CONSTRAINT : count >= MAX_LENGTH + 1))) {
                Log.v("second string", "size 1");
                view.setText(tmp);
            } else if (count > 1 && text.lastIndexOf(".") != count - 1) {
                try {
                    if (text.contains(".")) {
                        String[] integerFractionStrings = text.split("\\.");
                        Log.v("Check SS ", text);
                        Log.v("second string", "Found" + integerFractionStrings.length);
                        if (integerFractionStrings.length > 1) {
                            Log.v("integerFractionStrings", integerFractionStrings[1]);
                            // 48 is the character code of '0'. A single fraction digit of '0' is
                            // kept as typed so that "12.0" is not collapsed to "12" while the user
                            // is entering "12.05".
                            if (integerFractionStrings[1].length() == 1 && integerFractionStrings[1].charAt(0) == 48) {
                                view.setText(text);
                                Log.v("second string", "size 1");
                            } else {
                                Log.v("second string", "> 1");
                                // Reformatting caps the fraction at two digits and drops trailing
                                // zeros, so "1.239" becomes "1.24" and "1.50" becomes "1.5".
                                Double number = Double.parseDouble(text);
                                view.setText(numberInstance.format(number));
                            }
                        }
                    } else {
                        Log.v("First string", "No dot");
                        // Text without a dot is reformatted as well, which removes leading zeros,
                        // so "05" becomes "5".
                        Double number = Double.parseDouble(text);
                        view.setText(numberInstance.format(number));
                    }
                } catch (java.lang.NumberFormatException e) {
                    e.printStackTrace();
                }
            }
            view.addTextChangedListener(this);
            if (view.getText().toString().length() > 0) {
                if ((dots == 0 && (count >= INTEGER_CONSTRAINT && moveCaretTo > INTEGER_CONSTRAINT))) {
                    moveCaretTo = INTEGER_CONSTRAINT;
                } else if (dots > 0 && (count >= MAX_LENGTH) && moveCaretTo > MAX_LENGTH) {
                    moveCaretTo = MAX_LENGTH;
                }
                try {
                    // The caret is always placed at the end of the resulting text.
                    view.setSelection(view.getText().toString().length());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } // end of if

            Log.i("afterTextChanged", "true");
            // A lone dot becomes "0.". Because the watcher is attached again by this point, this
            // setText re-enters afterTextChanged with "0.", which has one dot and ends with a dot,
            // so it is left as is.
            if (editable.toString().equalsIgnoreCase(".")) {
                view.setText("0.");
                view.setSelection(view.getText().length());
            }

        } // end of afterTextChanged method()
    } // end of WatchText class
}
