/*
 * Shows the stored farmer's name and mobile number in editable fields and checks them before
 * opening either the new-entry form or the entry list. When the typed name differs from the stored
 * one, updateFarmerInfo saves it through FarmingBusinessPresenter and marks the record unsynced.
 * Back navigation makes the same name comparison and, if the name was edited, asks in a dialog
 * whether to save before leaving. A banner scrolls across syncCnt and reports sync status, using
 * database counts read each time attachListeners or updateUI runs. initialize creates the click
 * listener that attachListeners installs. clearData and releaseMemory null the binding, and after
 * that every null-guarded method does nothing.
 */
package com.elsazo.modules.villagersIncome.farmingBusiness.fragments;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.elsazo.App;
import com.elsazo.R;
import com.elsazo.databinding.FragmentFarmingBusinessInfoBinding;
import com.elsazo.fragment.BaseFragment;
import com.elsazo.listeners.FormCommonActivityListener;
import com.elsazo.modules.villagersIncome.farming.models.Farmer;
import com.elsazo.modules.villagersIncome.farmingBusiness.presenters.FarmingBusinessPresenter;
import com.elsazo.utils.Utils;

/**
 * Fragment to show business info fragment
 */
public class FarmingBusinessInfoFragment
        extends BaseFragment
        implements FormCommonActivityListener {

    public static final String TAG = "FarmingBusinessInfoFragment";

    /**
     * Set to true only when handleBackExplicitly finds an unsaved name edit and shows its dialog,
     * and set back to false in closeCurrentActivity; other code reads it through isChangeInName().
     */
    private boolean isChangeInName;
    private FragmentFarmingBusinessInfoBinding farmingBusinessInfoBinding;
    /**
     * Shared by both buttons and dispatched by view id; it stays null until initialize runs and is
     * cleared again by clearData.
     */
    private View.OnClickListener onClickListener = null;

    private FarmingBusinessPresenter presenter;

    /**
     * The Bundle stays empty because this fragment reads no arguments.
     */
    public static FarmingBusinessInfoFragment newInstance() {
        Bundle args = new Bundle();
        FarmingBusinessInfoFragment fragment = new FarmingBusinessInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        actionBarTitle = App.getInstance().getString(R.string.farming_business_info);
        presenter = new FarmingBusinessPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        farmingBusinessInfoBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_farming_business_info, container, false);
        setViewDataBinding(farmingBusinessInfoBinding);

        return farmingBusinessInfoBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (farmingBusinessInfoBinding != null) {
            Utils.setupUI(farmingBusinessInfoBinding.layoutMain, getActivity());
        }
    }

    @Override
    public void initialize() {
        super.initialize();

        if (farmingBusinessInfoBinding == null) {
            return;
        }

        // The name comparison is exact and untrimmed, so a stored "Ram" against a typed "Ram "
        // counts as a change and opens the save dialog; when the names match or no farmer is
        // stored, the screen closes straight away.
        backButtonOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Farmer farmer = App.getDBInstance().getFarmerDetails();
                if (farmingBusinessInfoBinding != null && farmer != null
                        && !farmer.getName().equals(
                        farmingBusinessInfoBinding.businessmanName.getText().toString())) {

                    handleBackExplicitly();

                } else {
                    closeCurrentActivity();
                }
            }
        };

        // Ids other than the two buttons fall through the switch and are ignored.
        onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.farming_business_new_entry: {
                        openNewEntryForm();
                        break;
                    }
                    case R.id.farming_business_entry_list: {
                        openEntryListForm();
                        break;
                    }
                }
            }
        };

        // When no farmer is stored, both fields keep whatever the layout provides.
        Farmer farmer = App.getDBInstance().getFarmerDetails();
        if (farmer != null) {
            farmingBusinessInfoBinding.businessmanName.setText(farmer.getName());
            farmingBusinessInfoBinding.businessmanMobileNumber.setText(farmer.getMobileNumber());
        }
    }

    @Override
    public void attachListeners() {
        if (farmingBusinessInfoBinding != null) {
            farmingBusinessInfoBinding.farmingBusinessNewEntry.setOnClickListener(onClickListener);
            farmingBusinessInfoBinding.farmingBusinessEntryList.setOnClickListener(onClickListener);
            // The banner restarts on every attach, so its counts reflect the database at that
            // moment.
            setAnimation();
        }
    }

    @Override
    public void detachListeners() {
        // Only the button listeners are removed; the banner animation keeps running.
        if (farmingBusinessInfoBinding != null) {
            farmingBusinessInfoBinding.farmingBusinessNewEntry.setOnClickListener(null);
            farmingBusinessInfoBinding.farmingBusinessEntryList.setOnClickListener(null);
        }
    }

    @Override
    protected void releaseMemory() {
        // The binding is nulled before super runs, so any later call to this class's guarded
        // methods becomes a no-op.
        farmingBusinessInfoBinding = null;
        super.releaseMemory();
    }

    private void openNewEntryForm() {
        if (farmingBusinessInfoBinding == null) {
            return;
        }

        // An invalid form shows a snackbar and opens nothing. The new-entry fragment gets the
        // trimmed name and mobile as "name" and "mobile" arguments, while updateFarmerInfo stores
        // the untrimmed name.
        if (isValidInputs()) {
            updateFarmerInfo();
            Bundle args = new Bundle();
            args.putString("name",
                    farmingBusinessInfoBinding.businessmanName.getText().toString().trim());
            args.putString("mobile",
                    farmingBusinessInfoBinding.businessmanMobileNumber.getText().toString().trim());

            FarmingBusinessNewEntryFragment farmingBusinessNewEntryFragment
                    = FarmingBusinessNewEntryFragment.newInstance();
            farmingBusinessNewEntryFragment.setArguments(args);

            openFragment(farmingBusinessNewEntryFragment);
        }
    }

    /**
     * There is no binding check here because isValidInputs returns false when the binding is null,
     * so nothing opens.
     */
    private void openEntryListForm() {
        if (isValidInputs()) {
            updateFarmerInfo();
            openFragment(FarmingBusinessEntryListFragment.newInstance());
        }
    }

    /**
     * Writes only when the typed name differs from the stored one. It copies the listed fields
     * from the stored farmer into a new Farmer and takes only the name from the field; the mobile
     * number comes from the stored record, not from the input. isSync becomes "false", which makes
     * setAnimation show the red pending banner.
     */
    private void updateFarmerInfo() {
        Farmer farmer = App.getDBInstance().getFarmerDetails();

        if (farmingBusinessInfoBinding != null && farmer != null
                && !farmer.getName().equals(
                farmingBusinessInfoBinding.businessmanName.getText().toString())) {

            Farmer f = new Farmer();
            f.setId(farmer.getId());
            f.setUserName(farmer.getUserName());
            f.setName(farmingBusinessInfoBinding.businessmanName.getText().toString());
            f.setPassword(farmer.getPassword());
            f.setMobileNumber(farmer.getMobileNumber());
            f.setIsFromLogin(farmer.getIsFromLogin());
            f.setTotalIrrigationArea(farmer.getTotalIrrigationArea());
            f.setTotalAccountHolders(farmer.getTotalAccountHolders());
            f.setSurveyNumber(farmer.getSurveyNumber());
            f.setIsSync("false");
            presenter.updateFarmerInfo(f);
        }
    }

    /**
     * Repeats the name comparison itself, so calling it when nothing changed shows no dialog and
     * does not close the screen.
     */
    public void handleBackExplicitly() {

        Farmer farmer = App.getDBInstance().getFarmerDetails();
        if (farmingBusinessInfoBinding != null && farmer != null
                && !farmer.getName().equals(
                farmingBusinessInfoBinding.businessmanName.getText().toString())) {

            isChangeInName = true;

            AlertDialog.Builder altDialogBuilder = new AlertDialog.Builder(
                    getActivity(), R.style.AppCompatAlertDialogStyle);

            altDialogBuilder.setTitle(R.string.niyojan_img_are_you_sure_);
            altDialogBuilder.setMessage(R.string.save_farmer_name);
            altDialogBuilder.setPositiveButton(
                    App.getInstance().getString(R.string.niyojan_img_confirm_yes),
                    new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // If validation fails, the alert is shown and the screen stays open.
                            // The dialog still closes, because AlertDialog buttons dismiss by
                            // default.
                            if (isValidInputs()) {
                                updateFarmerInfo();
                                closeCurrentActivity();

                            }
                        }
                    });

            altDialogBuilder.setNegativeButton(
                    App.getInstance().getString(R.string.niyojan_img_confirm_no),
                    new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // "No" leaves without saving the edited name.
                            dialog.dismiss();
                            closeCurrentActivity();
                        }
                    });

            // Displays the Alert Dialog
            altDialogBuilder.show();
        }
    }

    public boolean isChangeInName() {
        return isChangeInName;
    }

    /**
     * Checks the name first, so at most one alert appears per call. The name needs a
     * non-whitespace character, and the trimmed mobile needs at least 10 characters with no upper
     * limit or digit check. For example, "98765 4321" passes with 10 characters and "12345" fails.
     */
    private boolean isValidInputs() {

        if (farmingBusinessInfoBinding == null) {
            return false;
        }

        if (TextUtils.isEmpty(farmingBusinessInfoBinding.businessmanName.getText())
                || farmingBusinessInfoBinding.businessmanName.getText().toString().trim().length() == 0) {
            showAlert(getString(R.string.enter_businessman_name));
            return false;
        } else if (TextUtils.isEmpty(farmingBusinessInfoBinding.businessmanMobileNumber.getText())
                || farmingBusinessInfoBinding.businessmanMobileNumber.getText().toString().trim().length() == 0
                || farmingBusinessInfoBinding.businessmanMobileNumber.getText().toString().trim().length() < 10) {
            showAlert(getString(R.string.enter_businessman_mobile_number));
            return false;
        }

        return true;
    }

    @Override
    public void showAlert(String msg) {
        if (getActivity() != null) {
            Utils.snackBarToShowMsg(getActivity().getWindow().getDecorView()
                    .findViewById(android.R.id.content), msg, 0);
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
        isChangeInName = false;
        clearData();
        if (getActivity() != null && getActivity().getSupportFragmentManager() != null) {
            getActivity().onBackPressed();
        }
    }

    @Override
    public void clearData() {
        detachListeners();
        onClickListener = null;
        farmingBusinessInfoBinding = null;
    }

    @Override
    public void updateUI() {
        setAnimation();
    }

    /**
     * The banner is green only when a farmer exists, the farmer's isSync is not "false" and no
     * entries are pending; every other case is red. Each String.format call fills the template
     * with space-padded text, for example " 3 " when three entries are pending.
     */
    private void setAnimation() {
        if (farmingBusinessInfoBinding != null) {

            DisplayMetrics dm = new DisplayMetrics();

            if (getActivity() != null) {
                getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            }

            Farmer farmer = App.getDBInstance().getFarmerDetails();
            int totalInfoCnt = App.getDBInstance().getBusinessInfo().size();
            int totalPendingInfoCnt = App.getDBInstance().getPendingBusinessInfo().size();
            String finalMsg;
            String txt;
            // A missing farmer falls into the red branch. That branch shows the pending count if
            // there is one; otherwise it shows the entries label when any entries exist, and
            // otherwise the bare template.
            if (farmer != null && !farmer.getIsSync().equals("false") && totalPendingInfoCnt == 0) {
                txt = String.format(getString(R.string.business_entry_submitted_msg), " ");
                if (totalInfoCnt > 0) {
                    String str = String.format(String.format(getString(R.string.business_entry_submitted_msg),
                            " " + getString(R.string.business_entries) + " "), " ");
                    finalMsg = str;
                } else {
                    finalMsg = txt;
                }

                farmingBusinessInfoBinding.syncCnt.setTextColor(getResources().getColor(R.color.green));
                farmingBusinessInfoBinding.syncCnt.setText(finalMsg);
            } else {
                txt = String.format(getString(R.string.business_entry_pending_msg), " ");
                if (totalPendingInfoCnt > 0) {
                    String str = String.format(String.format(getString(R.string.business_entry_pending_msg),
                            " " + getString(R.string.business_entries) + " "), " " + totalPendingInfoCnt + " ");
                    finalMsg = str;
                } else if (totalInfoCnt > 0) {
                    String str = String.format(String.format(getString(R.string.business_entry_pending_msg),
                            " " + getString(R.string.business_entries) + " "), " ");
                    finalMsg = str;
                } else {
                    finalMsg = txt;
                }

                farmingBusinessInfoBinding.syncCnt.setTextColor(getResources().getColor(R.color.red));
                farmingBusinessInfoBinding.syncCnt.setText(finalMsg);
            }

            // measure(0, 0) uses an unspecified spec to get the text's natural width before
            // layout.
            farmingBusinessInfoBinding.syncCnt.measure(0, 0);
            int txtWidth = farmingBusinessInfoBinding.syncCnt.getMeasuredWidth();

            // The banner starts 100 px past the right edge and ends 100 px past its own width to
            // the left, so it enters and leaves fully. For a 1080 px screen and 600 px text, it
            // moves from 1180 to -700, 1880 px every 12.5 s, repeating forever. If there is no
            // activity, widthPixels stays 0 and the start is 100.
            TranslateAnimation translateAnimation = new TranslateAnimation(
                    dm.widthPixels + 100,
                    -100 - txtWidth, 0.0f, 0.0f);

            translateAnimation.setDuration(12500);
            translateAnimation.setFillAfter(true);
            translateAnimation.setRepeatCount(Animation.INFINITE);
            farmingBusinessInfoBinding.syncCnt.startAnimation(translateAnimation);
        }
    }
}
