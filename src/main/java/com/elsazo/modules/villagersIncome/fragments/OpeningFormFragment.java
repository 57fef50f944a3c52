/*
 * Serves as the farmer's menu for farming and farming-business records: six buttons each open a
 * detail, transaction or summary screen, and toolbar icons lead to change password, logout or
 * back. On creation it reads the stored farmer from the local database. Only when one exists does
 * it start four presenter fetches keyed by the farmer's user name or mobile number, each given
 * this fragment as its listener. The toolbar icons are found in attachListeners and kept in fields
 * so detachListeners unhooks the same views. clearData drops the listener and the binding, after
 * which both methods do nothing.
 */
package com.elsazo.modules.villagersIncome.fragments;

import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.PopupMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.elsazo.App;
import com.elsazo.R;
import com.elsazo.databinding.FragmentOpeningFormBinding;
import com.elsazo.fragment.BaseFragment;
import com.elsazo.listeners.FormCommonActivityListener;
import com.elsazo.modules.change.password.activities.ChangePasswordActivity;
import com.elsazo.modules.villagersIncome.farming.fragments.AccountHolderInfoFragment;
import com.elsazo.modules.villagersIncome.farming.fragments.AccountHolderTransactionsFragment;
import com.elsazo.modules.villagersIncome.farming.fragments.FarmingConsolidatedSummaryFragment;
import com.elsazo.modules.villagersIncome.farming.models.Farmer;
import com.elsazo.modules.villagersIncome.farming.presenters.AccountHolderPresenter;
import com.elsazo.modules.villagersIncome.farming.presenters.DailyTransactionsPresenter;
import com.elsazo.modules.villagersIncome.farming.presenters.LoginPresenter;
import com.elsazo.modules.villagersIncome.farmingBusiness.fragments.FarmingBusinessConsolidatedSummaryFragment;
import com.elsazo.modules.villagersIncome.farmingBusiness.fragments.FarmingBusinessInfoFragment;
import com.elsazo.modules.villagersIncome.farmingBusiness.fragments.FarmingBusinessTransactionsFragment;
import com.elsazo.modules.villagersIncome.farmingBusiness.presenters.FarmingBusinessPresenter;
import com.elsazo.modules.villagersIncome.login.FarmerLoginActivity;
import com.elsazo.utils.Utils;

public class OpeningFormFragment extends BaseFragment implements FormCommonActivityListener{
    public static final String TAG = "OpeningFormFragment";

    /**
     * Null before onCreateView and after releaseMemory or clearData; attachListeners and
     * detachListeners skip all their work while it is null.
     */
    private FragmentOpeningFormBinding formBinding;
    /**
     * One listener serves the six buttons and both toolbar icons, which it tells apart by view id.
     */
    private View.OnClickListener onClickListener = null;
    /**
     * Kept as a field because the logout confirmation calls presenter.logout() long after onCreate
     * has returned.
     */
    private LoginPresenter presenter;
    /**
     * Set in attachListeners and reused by detachListeners, so handlers are cleared on the same
     * views they were set on.
     */
    private ImageView menu;
    private ImageView imgBack;

    public static OpeningFormFragment newInstance() {
        Bundle args = new Bundle();
        OpeningFormFragment fragment = new OpeningFormFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void releaseMemory() {
        formBinding = null;
        super.releaseMemory();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        actionBarTitle = App.getInstance().getString(R.string.farming_activities_expenses_records);
        presenter = new LoginPresenter(this);
        // The farmer record may be absent; in that case none of the four fetches below is started.
        Farmer farmerDetails = App.getDBInstance().getFarmerDetails();
        if (farmerDetails != null) {
            // Village area is requested by user name, while the other three fetches use the mobile
            // number.
            presenter.getVillageArea(farmerDetails.getUserName());
        }

        AccountHolderPresenter accountHolderPresenter = new AccountHolderPresenter(this);
        if (farmerDetails != null){
            accountHolderPresenter.getSeasonalCropInfo(farmerDetails.getMobileNumber());
        }

        DailyTransactionsPresenter dailyTransactionsPresenter = new DailyTransactionsPresenter(this);
        if (farmerDetails != null){
            dailyTransactionsPresenter.getAllTransactionsInfo(farmerDetails.getMobileNumber());
        }

        FarmingBusinessPresenter farmingBusinessPresenter = new FarmingBusinessPresenter(this);
        if (farmerDetails != null){
            farmingBusinessPresenter.getAllBusinessInfo(farmerDetails.getMobileNumber());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        formBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_opening_form, container, false);
        setViewDataBinding(formBinding);
        return formBinding.getRoot();
    }

    @Override
    public void initialize() {
        super.initialize();

        // The menu icon's case builds a new PopupMenu anchored to the tapped icon on every tap.
        onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.acct_holder_info:
                        openAccountHolderInfoFragment();
                        break;
                    case R.id.daily_expenses:
                        openAccountHolderTransactionsFragment();
                        break;
                    case R.id.expenses_report:
                        openTransactionSummaryFragment();
                        break;
                    case R.id.farming_business_info:
                        openFarmingBusinessInfoFragment();
                        break;
                    case R.id.business_daily_expense:
                        openFarmingBusinessTransactionsFragment();
                        break;
                    case R.id.business_expenses_report:
                        openFarmingBusinessConsolidatedFragment();
                        break;
                    case R.id.img_change_password:
                        // The popup and dialog need an activity, so a tap while the fragment is
                        // detached is ignored.
                        if (getActivity() != null) {
                            PopupMenu popup = new PopupMenu(getActivity(), view);
                            popup.getMenuInflater().inflate(R.menu.popup_menu, popup.getMenu());
                            popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                                @Override
                                public boolean onMenuItemClick(MenuItem item) {
                                    switch (item.getItemId()) {
                                        case R.id.menu_changepwd:
                                            Utils.trackAppEvent(App.getInstance().getString(R.string.forms_activity_menu_change_password_btn_clicked));
                                            sendToChangePassword();
                                            return true;
                                        case R.id.menu_logout:
                                            Utils.trackAppEvent(App.getInstance().getString(R.string.forms_activity_logout_menu_clicked));
                                            AlertDialog.Builder builder;
                                            // The Material alert theme exists only from Lollipop
                                            // on; older devices use the builder's default theme.
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                                builder = new AlertDialog.Builder(getActivity(), android.R.style.Theme_Material_Light_Dialog_Alert);
                                            } else {
                                                builder = new AlertDialog.Builder(getActivity());
                                            }
                                            builder.setTitle(getString(R.string.logout))
                                                    .setMessage(getString(R.string.confirm_logout))
                                                    .setPositiveButton(R.string.confirm_logout_yes, new DialogInterface.OnClickListener() {
                                                        public void onClick(DialogInterface dialog, int which) {
                                                            // Logout runs in this order: presenter logout, clear
                                                            // the named preferences file, record the farmer
                                                            // login role, open the farmer login screen, then
                                                            // finish this activity so back does not return here.
                                                            presenter.logout();
                                                            getActivity().getSharedPreferences("Paani_SharedPref", 0).edit().clear().apply();
                                                            App.getPreferenceHelper().putLoginAs("farmer");
                                                            Intent intent = new Intent(getActivity().getApplicationContext(), FarmerLoginActivity.class);
                                                            startActivity(intent);
                                                            getActivity().finish();
                                                        }
                                                    })
                                                    .setNegativeButton(R.string.confirm_logout_no, new DialogInterface.OnClickListener() {
                                                        public void onClick(DialogInterface dialog, int which) {
                                                            dialog.dismiss();
                                                        }
                                                    })
                                                    .setIcon(android.R.drawable.ic_dialog_alert)
                                                    .show();
                                            // Returning true marks the item as handled; any other
                                            // item returns false.
                                            return true;
                                        default:
                                            return false;
                                    }
                                }
                            });
                            popup.show();
                        }
                        break;
                    case R.id.img_back:
                        // Goes through closeCurrentActivity, which drops the listener and binding
                        // before navigating back.
                        closeCurrentActivity();
                        break;
                }
            }
        };
    }

    private void sendToChangePassword() {
        // ChangePasswordActivity learns the login role from the "loginAs" extra.
        Intent intent = new Intent(getActivity(), ChangePasswordActivity.class);
        intent.putExtra("loginAs", "farmer");
        startActivity(intent);
    }

    @Override
    public void attachListeners() {
        if (formBinding != null) {
            // The icons are looked up by id inside the toolbar, made visible, and the menu icon is
            // given the options drawable before any handler is attached.
            menu = formBinding.toolbar.findViewById(R.id.img_change_password);
            menu.setVisibility(View.VISIBLE);
            menu.setImageDrawable(getResources().getDrawable(R.drawable.ic_options));

            imgBack = formBinding.toolbar.findViewById(R.id.img_back);
            imgBack.setVisibility(View.VISIBLE);

            formBinding.acctHolderInfo.setOnClickListener(onClickListener);
            formBinding.dailyExpenses.setOnClickListener(onClickListener);
            formBinding.expensesReport.setOnClickListener(onClickListener);
            formBinding.farmingBusinessInfo.setOnClickListener(onClickListener);
            formBinding.businessDailyExpense.setOnClickListener(onClickListener);
            formBinding.businessExpensesReport.setOnClickListener(onClickListener);
            menu.setOnClickListener(onClickListener);
            imgBack.setOnClickListener(onClickListener);
        }
    }

    @Override
    public void detachListeners() {
        if (formBinding != null) {
            formBinding.acctHolderInfo.setOnClickListener(null);
            formBinding.dailyExpenses.setOnClickListener(null);
            formBinding.expensesReport.setOnClickListener(null);
            formBinding.farmingBusinessInfo.setOnClickListener(null);
            formBinding.businessDailyExpense.setOnClickListener(null);
            formBinding.businessExpensesReport.setOnClickListener(null);
            // Depends on menu and imgBack having been set by an earlier attachListeners call.
            menu.setOnClickListener(null);
            imgBack.setOnClickListener(null);
        }
    }

    /**
     * Each open method passes a new fragment instance to the base class's openFragment.
     */
    public void openAccountHolderInfoFragment(){
        openFragment(AccountHolderInfoFragment.newInstance());
    }

    public void openAccountHolderTransactionsFragment(){
        openFragment(AccountHolderTransactionsFragment.newInstance());
    }

    private void openTransactionSummaryFragment() {
        openFragment(FarmingConsolidatedSummaryFragment.newInstance());
    }

    public void openFarmingBusinessInfoFragment(){
        openFragment(FarmingBusinessInfoFragment.newInstance());
    }

    public void openFarmingBusinessTransactionsFragment(){
        openFragment(FarmingBusinessTransactionsFragment.newInstance());
    }

    public void openFarmingBusinessConsolidatedFragment(){
        openFragment(FarmingBusinessConsolidatedSummaryFragment.newInstance());
    }



    @Override
    public void updateUI() {
    }

    @Override
    public void showAlert(String message) {
        if (getActivity() != null) {
            // Shows the message as a snackbar on the activity's content view; when no activity is
            // attached the message is dropped.
            Utils.snackBarToShowMsg(getActivity().getWindow().getDecorView().findViewById(android.R.id.content), message, 0);
        }
    }

    @Override
    public void displayProgressDialog() {
        if (getActivity() != null) {
            // The dialog is held by Utils, so closeProgressDialog can remove it without a
            // reference kept here.
            Utils.showSimpleProgressDialog(getActivity(), null, getString(R.string.please_wait),false);
        }
    }

    @Override
    public void closeProgressDialog() {
        Utils.removeSimpleProgressDialog();
    }

    @Override
    public void closeCurrentActivity() {
        // Drops the listener and binding first, then navigates back only while an activity is
        // still attached.
        clearData();
        if (getActivity() != null && getActivity().getSupportFragmentManager() != null) {
            getActivity().onBackPressed();
        }
    }

    @Override
    public void clearData() {
        // After this, attachListeners and detachListeners do nothing; views already holding the
        // old listener keep it.
        onClickListener = null;
        formBinding = null;
    }
}
