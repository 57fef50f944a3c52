/*
 * Shows a farmer login screen that takes a numeric mobile number and a four-digit numeric PIN,
 * with a tappable "register here" link to RegistrationActivity and a toolbar menu that switches to
 * LoginActivity. The login button runs saveToDB, which checks the input against the mobile and
 * password held in PreferenceHelper and then hands the credentials to LoginPresenter:
 * doAuthentication when no access token is stored, doLogin otherwise. The presenter is built with
 * this activity, and the FormCommonActivityListener methods give it ways to show alerts, show or
 * hide a progress dialog, close the screen, and move on through updateUI. A receiver registered in
 * initialUI finishes the screen on a "finish_2" broadcast. That receiver can be unregistered from
 * several paths, so each unregister call is guarded.
 */
package com.elsazo.modules.villagersIncome.login;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.Toolbar;
import android.text.InputFilter;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elsazo.App;
import com.elsazo.R;
import com.elsazo.activity.MainFragmentActivity;
import com.elsazo.listeners.FormCommonActivityListener;
import com.elsazo.modules.login.activities.LoginActivity;
import com.elsazo.modules.villagersIncome.farming.models.Farmer;
import com.elsazo.modules.villagersIncome.farming.presenters.LoginPresenter;
import com.elsazo.modules.villagersIncome.fragments.FarmerConsentFormActivity;
import com.elsazo.utils.PreferenceHelper;
import com.elsazo.utils.Utils;

public class FarmerLoginActivity extends AppCompatActivity implements View.OnClickListener, FormCommonActivityListener {

    private EditText userName, password;
    private ImageView imgBack;
    private Button btnLogin;
    private LoginPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        // initialUI must run before setClickListener, because setActionbar (called inside it)
        // assigns imgBack and initialUI finds btnLogin; in the other order both fields would still
        // be null.
        initialUI();
        setClickListener();
    }

    @Override
    protected void onDestroy() {
        // clearData or onReceive may already have unregistered the receiver, and a second
        // unregister throws IllegalArgumentException, which is ignored here.
        try {
            unregisterReceiver(broadcastReceiver);
        } catch (IllegalArgumentException e) {
            // receiver already unregistered
        }
        super.onDestroy();
    }

    private void initialUI() {
        // setActionbar also gives the options icon its click listener, since setClickListener does
        // not touch that icon.
        setActionbar(getString(R.string.participate_farmer_login));
        presenter = new LoginPresenter(this);

        RelativeLayout layout = (RelativeLayout) findViewById(R.id.layout_main);
        Utils.setupUI(layout, this);

        TextView txtFirstTime = (TextView) findViewById(R.id.first_time_login);
        txtFirstTime.setVisibility(View.VISIBLE);
        String reg_here = getString(R.string.register_here);
        String txt = getString(R.string.first_time_login, reg_here);
        // The link range is found by locating the substituted link text inside the formatted
        // sentence; e.g. a 13-character link text starting at index 17 gives a span from 17 to 30.
        int start_txt = txt.indexOf(reg_here);
        int end_text = txt.indexOf(reg_here) + reg_here.length();

        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(FarmerLoginActivity.this, RegistrationActivity.class);
                startActivity(intent);
                // Opening registration closes this screen, so going back from registration does
                // not return here.
                finish();
            }
        };
        SpannableStringBuilder ssb = new SpannableStringBuilder(txt);
        ssb.setSpan(clickableSpan, start_txt, end_text,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        txtFirstTime.setText(ssb);
        // A transparent highlight stops the whole text from flashing a colour when the link is
        // tapped.
        txtFirstTime.setHighlightColor(Color.TRANSPARENT);
        // ClickableSpan only receives taps when the TextView uses LinkMovementMethod.
        txtFirstTime.setMovementMethod(LinkMovementMethod.getInstance());

        TextView txtUserName = (TextView) findViewById(R.id.username_label);
        txtUserName.setText(R.string.mobile_number);
        userName = (EditText) findViewById(R.id.edt_username);
        userName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.mobile, 0, 0, 0);
        userName.setHint(R.string.mobile_number);
        userName.setInputType(InputType.TYPE_CLASS_NUMBER);

        password = (EditText) findViewById(R.id.edt_password);
        // TYPE_NUMBER_VARIATION_PASSWORD masks the digits, and the filter below cuts input off at
        // four characters.
        password.setInputType(InputType.TYPE_CLASS_NUMBER
                | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        password.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});

        btnLogin = (Button) findViewById(R.id.btn_login);

        Farmer farmer = App.getDBInstance().getFarmerDetails();
        // The fields are pre-filled from the stored farmer only when isFromLogin is exactly
        // "true"; RegistrationActivity sets it to "false".
        if (farmer != null && !TextUtils.isEmpty(farmer.getIsFromLogin()) && farmer.getIsFromLogin().equals("true")) {
            userName.setText(farmer.getMobileNumber());
            password.setText(farmer.getPassword());
        }

        // Registered here; it is released by onReceive, clearData or onDestroy, whichever runs
        // first.
        registerReceiver(broadcastReceiver, new IntentFilter("finish_2"));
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

        // The img_change_password icon is reused as an options button showing ic_options; its taps
        // reach the img_change_password case in onClick.
        ImageView imageChangePwd = (ImageView) toolbar.findViewById(R.id.img_change_password);
        imageChangePwd.setVisibility(View.VISIBLE);
        imageChangePwd.setImageDrawable(getResources().getDrawable(R.drawable.ic_options));
        imageChangePwd.setOnClickListener(this);
    }

    private void setClickListener() {
        imgBack.setOnClickListener(this);
        btnLogin.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_login:
                saveToDB();
                break;

            case R.id.img_change_password:
                Utils.trackAppEvent(App.getInstance().getString(R.string.login_activity_img_change_password_btn_clicked));
                PopupMenu fpopupMenu = new PopupMenu(this, v);
                fpopupMenu.getMenuInflater().inflate(R.menu.popup_menulogin, fpopupMenu.getMenu());
                // The farmer entry is hidden because this is already the farmer login.
                fpopupMenu.getMenu().findItem(R.id.menu_farmer).setVisible(false);
                fpopupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        // Only the village item is handled; any other item returns false, so the
                        // click is not consumed.
                        if (item.getItemId() == R.id.menu_village) {
                            Utils.trackAppEvent(App.getInstance().getString(R.string.login_activity_menu_village_clicked));
                            Intent intent1 = new Intent(FarmerLoginActivity.this, LoginActivity.class);
                            startActivity(intent1);
                            finish();
                            return true;
                        } else {
                            return false;
                        }
                    }
                });
                fpopupMenu.show();
                break;

            case R.id.img_back:
                closeCurrentActivity();
                break;
        }
    }

    /**
     * Checks run in order and stop at the first failure: empty mobile, empty PIN, then a local
     * credential check. For example, with a stored mobile 9876543210 and PIN 1234, entering
     * 9876543210 with 4321 shows wrong_password without calling the presenter, while a different
     * mobile skips this check.
     */
    private void saveToDB() {
        if (userName.getText().toString().trim().length() == 0) {
            showAlert(App.getInstance().getString(R.string.enter_mob_number));
        } else if (password.getText().toString().trim().length() == 0) {
            showAlert(App.getInstance().getString(R.string.user_pass_msg));
        } else if (!TextUtils.isEmpty(App.getPreferenceHelper().getShetkariPassword())
                && App.getPreferenceHelper().getShetkariMobile().equals(userName.getText().toString().trim())
                && !App.getPreferenceHelper().getShetkariPassword().equals(password.getText().toString().trim())) {
            showAlert(App.getInstance().getString(R.string.wrong_password));
        } else {

            // When someone signs in with a mobile other than the stored one, the local data is
            // cleared first so that the previous account's records do not carry over.
            if (!TextUtils.isEmpty(App.getPreferenceHelper().getShetkariMobile())
                    && !App.getPreferenceHelper().getShetkariMobile().equals(userName.getText().toString().trim())) {
                App.getDBInstance().deleteDataAfterLogout();
            }

            // With no access token yet, the presenter first authenticates, passing a Farmer that
            // holds the mobile in its name field and the flag true. With a token, it goes straight
            // to doLogin.
            if (TextUtils.isEmpty(App.getPreferenceHelper().getAccessToken())) {
                Farmer farmer = new Farmer();
                farmer.setName(userName.getText().toString().trim());
                farmer.setPassword(password.getText().toString().trim());

                presenter.doAuthentication(farmer, true);
            } else {
                presenter.doLogin(userName.getText().toString().trim(), password.getText().toString().trim());
            }
        }
    }

    private void sendToOpeningForm() {
        App.getInstance().initSyncAdapter();
        Intent intent = new Intent(this, FarmerConsentFormActivity.class);
        // New farmers go to the consent form; once the consent flag is non-empty they go to
        // MainFragmentActivity instead. Both get the same init_frag extra.
        if (!TextUtils.isEmpty(PreferenceHelper.getInstance(this).getFarmerConsentFlag()))
            intent = new Intent(this, MainFragmentActivity.class);
        intent.putExtra("init_frag", "OpeningFormFragment");
        // FLAG_ACTIVITY_NEW_TASK is set on whichever of the two intents was chosen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    public void showAlert(String message) {
        // The snackbar is anchored to the window's content view, so it does not depend on this
        // layout's view IDs.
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
        // Listeners and the receiver are released before finish.
        clearData();
        finish();
    }

    @Override
    public void clearData() {
        // The null checks let clearData run even if the views were never assigned.
        if (imgBack != null) {
            imgBack.setOnClickListener(null);
        }
        if (btnLogin != null) {
            btnLogin.setOnClickListener(null);
        }
        try {
            // This fails if the receiver is already gone; the exception is only printed.
            unregisterReceiver(broadcastReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void updateUI() {
        // Navigation happens first. This screen finishes only when the consent flag is already
        // set; otherwise it stays open under the consent form.
        sendToOpeningForm();
        if (!TextUtils.isEmpty(PreferenceHelper.getInstance(this).getFarmerConsentFlag()))
            closeCurrentActivity();
        // Records that the current session logged in as a farmer.
        App.getPreferenceHelper().putLoginAs("farmer");
    }

    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // getAction can be null, so the empty check comes before equals.
            if (!TextUtils.isEmpty(action) && action.equals("finish_2")) {
                // The receiver unregisters itself before finishing; the later unregister in
                // onDestroy then falls into its catch.
                unregisterReceiver(broadcastReceiver);
                finish();
            }
        }
    };
}
