/*
 * Village login screen that gathers a username and password and hands them, with the chosen login
 * type, to LoginActivityPresenter. The presenter reports back through the LoginActivityListener
 * callbacks: it can prefill stored credentials, show alerts and progress, and trigger navigation
 * after success. onCreate builds the views and the presenter before wiring click listeners. The
 * toolbar options icon opens a popup that leads to the farmer login screen. A "finish_1"
 * broadcast, registered at start and unregistered in onDestroy, closes the screen.
 */
package com.elsazo.modules.login.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elsazo.App;
import com.elsazo.R;
import com.elsazo.activity.ForgotPasswordActivity;
import com.elsazo.activity.FormsActivity;
import com.elsazo.modules.login.listeners.LoginActivityListener;
import com.elsazo.modules.login.presenters.LoginActivityPresenter;
import com.elsazo.modules.panihome.activities.VillageConsentFormActivity;
import com.elsazo.modules.villagersIncome.login.FarmerLoginActivity;
import com.elsazo.utils.PreferenceHelper;
import com.elsazo.utils.Utils;

public class LoginActivity extends AppCompatActivity implements View.OnClickListener, LoginActivityListener {
    private Button btnLogin;

    private ImageView imgBack;

    private EditText edtUsername;

    private EditText edtPassword;

    private TextView txtForgotPassword;
    /**
     * Login type sent to the presenter with every login click; the popup can change it, but
     * choosing farmer also leaves this screen.
     */
    private String loginAs = "village";
    private LoginActivityPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        Utils.trackAppEvent(App.getInstance().getString(R.string.login_activity_created));

        // initialize must run first because imgBack, txtForgotPassword and btnLogin stay null
        // until it finds them, so reversing these calls would throw a NullPointerException in
        // setClickListener.
        initialize();
        setClickListener();
    }

    private void initialize() {
        setActionbar(getString(R.string.participate_village_login));

        btnLogin = (Button) findViewById(R.id.btn_login);

        Utils.setupUI((RelativeLayout) findViewById(R.id.layout_main), this);
        edtUsername = (EditText) findViewById(R.id.edt_username);
        edtPassword = (EditText) findViewById(R.id.edt_password);
        txtForgotPassword = (TextView) findViewById(R.id.txtForgotPassword);
        // The presenter is created only after both EditText fields are assigned, so a
        // setLoginDetails callback triggered by checkVillageRemember has fields to fill.
        presenter = new LoginActivityPresenter(this);
        presenter.checkVillageRemember();

        // Any component that sends an intent with action "finish_1" closes this screen; onDestroy
        // removes the registration.
        registerReceiver(broadcastReceiver,new IntentFilter("finish_1"));
    }

    public void setLoginDetails(String username, String password) {

        edtUsername.setText(username);
        edtPassword.setText(password);
    }

    private void setActionbar(String title) {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            // The default title is hidden because the custom toolbar_title TextView shows it
            // instead.
            getSupportActionBar().setDisplayShowHomeEnabled(false);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        TextView txtTitle = (TextView) toolbar.findViewById(R.id.toolbar_title);
        txtTitle.setText(title);

        imgBack = (ImageView) toolbar.findViewById(R.id.img_back);
        imgBack.setVisibility(View.VISIBLE);

        ImageView imgChangePassword = (ImageView) toolbar.findViewById(R.id.img_change_password);
        imgChangePassword.setVisibility(View.VISIBLE);
        // The change-password icon is reused as an options button; clicking it opens the
        // login-type popup in onClick.
        imgChangePassword.setImageDrawable(getResources().getDrawable(R.drawable.ic_options));
        imgChangePassword.setOnClickListener(this);
    }

    private void setClickListener() {
        imgBack.setOnClickListener(this);
        txtForgotPassword.setOnClickListener(this);
        btnLogin.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_change_password:

                Utils.trackAppEvent(App.getInstance().getString(R.string.login_activity_img_change_password_btn_clicked));
                // popup for choosing the login type
                PopupMenu popup = new PopupMenu(this, view);
                MenuInflater inflater = popup.getMenuInflater();
                inflater.inflate(R.menu.popup_menulogin, popup.getMenu());
                // The village entry is hidden because this screen already logs in as village.
                popup.getMenu().findItem(R.id.menu_village).setVisible(false);

                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    public boolean onMenuItemClick(MenuItem item) {

                        switch (item.getItemId()) {
                            case R.id.menu_village: {

                                Utils.trackAppEvent(App.getInstance().getString(R.string.login_activity_menu_village_clicked));
                                loginAs = "village";
                                return true;
                            }
                            case R.id.menu_farmer: {

                                // Farmer login runs on its own screen, and sendToFarmerLoginScreen
                                // finishes this one after starting it.
                                loginAs = "farmer";
                                sendToFarmerLoginScreen();
                                return true;
                            }
                            default: {
                                return false;
                            }
                        }
                    }
                });

                popup.show();
                break;

            case R.id.txtForgotPassword:

                Utils.trackAppEvent(App.getInstance().getString(R.string.login_activity_txt_forgot_password_clicked));
                sendToForgotPassword();
                break;

            case R.id.btn_login:

                Utils.trackAppEvent(App.getInstance().getString(R.string.login_activity_btn_login_clicked));
                // Field text is passed exactly as typed, together with the current loginAs.
                presenter.handleLogin(edtUsername.getText().toString(),
                        edtPassword.getText().toString(),
                        loginAs);
                break;
        }
    }

    @Override
    public void showAlert(String message) {
        // The snackbar is anchored to the window's content view, so it needs no particular layout
        // id.
        Utils.snackBarToShowMsg(getWindow().getDecorView().findViewById(android.R.id.content), message, 0);
    }

    @Override
    public void startNextActivity() {

        // The sync adapter is started on successful login, before the next screen opens.
        App.getInstance().initSyncAdapter();

        Intent mIntent = new Intent(this, VillageConsentFormActivity.class);

        // The target depends on the consent flag: an empty flag opens VillageConsentFormActivity,
        // and a non-empty one opens FormsActivity.
        if (!TextUtils.isEmpty(PreferenceHelper.getInstance(this).getVillageConsentFlag())) {
            mIntent = new Intent(this, FormsActivity.class);
        }

        startActivity(mIntent);

        // This screen is finished only when the flag is non-empty. With an empty flag it stays on
        // the back stack beneath the consent form, so the user can return to it from there.
        if (!TextUtils.isEmpty(PreferenceHelper.getInstance(this).getVillageConsentFlag()))
            finish();
    }

    private void sendToForgotPassword() {
        startActivity(new Intent(this, ForgotPasswordActivity.class));
    }

    private void sendToFarmerLoginScreen() {
        startActivity(new Intent(this, FarmerLoginActivity.class));
        finish();
    }

    @Override
    public void displayProgressDialog() {
        Utils.showSimpleProgressDialog(this, null, getString(R.string.please_wait), false);
    }

    @Override
    public void closeProgressDialog() {
        Utils.removeSimpleProgressDialog();
    }

    /**
     * TextUtils.isEmpty guards against a null action before equals is called, even though the
     * filter already limits delivery to "finish_1".
     */
    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (!TextUtils.isEmpty(action) && action.equals("finish_1")) {
                finish();
            }
        }
    };

    @Override
    protected void onDestroy() {
        // unregisterReceiver throws if the receiver was never registered, for example if
        // initialize failed earlier. Catching the exception lets super.onDestroy still run.
        try {
            unregisterReceiver(broadcastReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

}
