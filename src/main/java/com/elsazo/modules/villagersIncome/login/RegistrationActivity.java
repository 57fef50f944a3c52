/*
 * Collects a new farmer's user name, name, mobile number and password with confirmation, validates
 * them, and passes a Farmer to LoginPresenter. The presenter call is doAuthentication with false
 * when no access token is stored, and postRegister otherwise. The listener callbacks, the
 * consent-form routing in updateUI and the "finish_2" receiver work as in FarmerLoginActivity. The
 * Farmer's isFromLogin is set to "false", so FarmerLoginActivity will not pre-fill its fields from
 * that record.
 */
package com.elsazo.modules.villagersIncome.login;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.elsazo.App;
import com.elsazo.R;
import com.elsazo.activity.MainFragmentActivity;
import com.elsazo.listeners.FormCommonActivityListener;
import com.elsazo.modules.villagersIncome.farming.models.Farmer;
import com.elsazo.modules.villagersIncome.farming.presenters.LoginPresenter;
import com.elsazo.modules.villagersIncome.fragments.FarmerConsentFormActivity;
import com.elsazo.utils.PreferenceHelper;
import com.elsazo.utils.Utils;

public class RegistrationActivity extends AppCompatActivity implements View.OnClickListener, FormCommonActivityListener {

    private ImageView imgBack;
    private Button submitButton;
    private EditText userName, mobileNumber, name, password, confPassword;
    private LoginPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registration);

        // initializeUI must come first, because setActionbar assigns imgBack, which
        // setClickListener then uses.
        initializeUI();
        setClickListener();
    }

    private void initializeUI() {
        setActionbar(getString(R.string.registration_form));
        presenter = new LoginPresenter(this);

        submitButton = (Button) findViewById(R.id.btn_submit);
        userName = (EditText) findViewById(R.id.edt_paani_username);
        name = (EditText) findViewById(R.id.edt_reg_username);
        mobileNumber = (EditText) findViewById(R.id.edt_reg_mobile);
        password = (EditText) findViewById(R.id.edt_reg_password);
        confPassword = (EditText) findViewById(R.id.edt_reg_conf_password);

        // This receiver does not unregister itself; clearData does, from the back button or from
        // onDestroy.
        registerReceiver(broadcastReceiver, new IntentFilter("finish_2"));
    }

    private void setClickListener() {
        imgBack.setOnClickListener(this);
        submitButton.setOnClickListener(this);
    }

    private void setActionbar(String title) {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowHomeEnabled(false);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        TextView txtTitle = (TextView) toolbar.findViewById(R.id.toolbar_title);
        txtTitle.setText(title);

        imgBack = (ImageView) toolbar.findViewById(R.id.img_back);
        imgBack.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.img_back) {
            closeCurrentActivity();

        } else if (v.getId() == R.id.btn_submit) {
            saveToDB();
        }
    }

    /**
     * Nothing is sent unless isInputValid passes; every value is trimmed before it goes into the
     * Farmer.
     */
    private void saveToDB() {
        if (isInputValid()) {
            Farmer farmer = new Farmer();
            farmer.setUserName(userName.getText().toString().trim());
            farmer.setName(name.getText().toString().trim());
            farmer.setMobileNumber(mobileNumber.getText().toString().trim());
            farmer.setPassword(password.getText().toString().trim());
            // "false" marks a record made by registration, which FarmerLoginActivity uses to
            // decide whether to pre-fill its fields.
            farmer.setIsFromLogin("false");

            // Without an access token, the presenter authenticates first with the flag false;
            // otherwise it posts the registration directly.
            if (TextUtils.isEmpty(App.getPreferenceHelper().getAccessToken())) {
                presenter.doAuthentication(farmer, false);
            } else {
                presenter.postRegister(farmer);
            }
        }
    }

    /**
     * Returns false at the first failing rule after showing that rule's message. The first rule
     * fires only when all five fields are empty, so a partly filled form falls through to the
     * checks for each field. For example, a user name of "farmer1" (7 characters) fails the
     * nine-character minimum.
     */
    private boolean isInputValid() {
        if (TextUtils.isEmpty(userName.getText()) && TextUtils.isEmpty(name.getText())
                && TextUtils.isEmpty(mobileNumber.getText()) && TextUtils.isEmpty(password.getText())
                && TextUtils.isEmpty(confPassword.getText())){
            showAlert(getString(R.string.check_fields));
            return false;
        }
        else if (userName.getText().toString().trim().length() < 9) {
            showAlert(getString(R.string.valid_user_name));
            return false;

        } else if(name.getText().toString().trim().length() == 0) {
            showAlert(getString(R.string.valid_name));
            return false;

        } else if(Utils.isValidMobileNumber(mobileNumber.getText().toString().trim())) {
            showAlert(getString(R.string.valid_mob_number));
            return false;

        } else if (password.getText().toString().trim().length() < 4) {
            showAlert(getString(R.string.valid_password));
            return false;

        } else if (!password.getText().toString().trim().equals(confPassword.getText().toString().trim())) {
            showAlert(getString(R.string.password_does_not_match));
            return false;
        }
        else
            return true;
    }

    private void sendToOpeningForm() {
        App.getInstance().initSyncAdapter();
        // Routes to the consent form unless the consent flag is already set, in which case it
        // opens MainFragmentActivity with the same init_frag extra.
        Intent intent = new Intent(this, FarmerConsentFormActivity.class);
        if (!TextUtils.isEmpty(PreferenceHelper.getInstance(this).getFarmerConsentFlag()))
            intent = new Intent(this, MainFragmentActivity.class);
        intent.putExtra("init_frag", "OpeningFormFragment");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    public void showAlert(String message) {
        Utils.snackBarToShowMsg(getWindow().getDecorView().findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG);
    }

    @Override
    public void displayProgressDialog() {
        Utils.showSimpleProgressDialog(this, null, getString(R.string.please_wait), false);
    }

    @Override
    public void closeProgressDialog() {
        Utils.removeSimpleProgressDialog();
    }

    @Override
    public void closeCurrentActivity() {
        clearData();
        finish();
    }

    @Override
    public void clearData() {
        // The null checks let clearData run from onDestroy whatever state the views are in.
        if (imgBack != null) {
            imgBack.setOnClickListener(null);
        }
        if (submitButton != null) {
            submitButton.setOnClickListener(null);
        }
        try {
            // A second call, for example back followed by onDestroy, throws here; the exception is
            // only printed.
            unregisterReceiver(broadcastReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // Calling clearData here is what releases the receiver after a "finish_2" broadcast,
        // because onReceive only calls finish.
        clearData();
        super.onDestroy();
    }

    @Override
    public void updateUI() {
        // Navigation happens first. The screen closes only when the consent flag is already set,
        // and the login role is then recorded as "farmer".
        sendToOpeningForm();
        if (!TextUtils.isEmpty(PreferenceHelper.getInstance(this).getFarmerConsentFlag()))
            closeCurrentActivity();
        App.getPreferenceHelper().putLoginAs("farmer");
    }

    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // getAction can be null, so the empty check comes before the comparison.
            if (!TextUtils.isEmpty(action) && action.equals("finish_2")) {
                finish();
            }
        }
    };
}
