/*
 * Runs the change-password screen: it collects the current, new and confirmation passwords, checks
 * them locally, and passes the new password to PasswordActivityPresenter for the server update.
 * The "loginAs" extra chooses the account type, village or farmer. At creation the presenter
 * caches the matching account record, so that record is already held when submit builds the
 * request. The activity implements CommonActivityListener so the presenter can show messages, show
 * or hide the progress dialog, and close the screen.
 */
package com.elsazo.modules.change.password.activities;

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
import com.elsazo.listeners.CommonActivityListener;
import com.elsazo.modules.change.password.presenters.PasswordActivityPresenter;
import com.elsazo.utils.Utils;

public class ChangePasswordActivity extends AppCompatActivity implements View.OnClickListener, CommonActivityListener {

    private EditText edtConfirmPassword;
    private EditText edtNewPassword;
    private EditText edtCurrentPassword;

    private Button btnSubmit;

    private PasswordActivityPresenter presenter;
    /**
     * Account type read from the intent extras; it stays empty when the intent carries none, so no
     * record is cached and the current-password check below always fails.
     */
    private String loginAs = "";
    private ImageView imgBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        Utils.trackAppEvent(App.getInstance().getString(R.string.change_password_activity_created));
        // initialize must run before setClickListener, because imgBack is assigned inside
        // setActionbar and btnSubmit inside initialize, and both are wired there.
        initialize();
        setClickListener();
    }

    private void setClickListener() {
        imgBack.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);
    }

    private void initialize() {
        setActionbar(getString(R.string.change_password_en));
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            loginAs = bundle.getString("loginAs");
        }
        edtConfirmPassword = findViewById(R.id.edt_confirm_password);
        edtNewPassword = findViewById(R.id.edt_new_password);
        edtCurrentPassword = findViewById(R.id.edt_current_password);
        btnSubmit = findViewById(R.id.btn_submit);
        // The record is cached here rather than at submit, so the presenter already has the
        // village or farmer id when it builds the update URL.
        presenter = new PasswordActivityPresenter(this);
        if (loginAs.equalsIgnoreCase("village"))
            presenter.getVillageData();
        else if (loginAs.equalsIgnoreCase("farmer"))
            presenter.getFarmerData();
    }

    /**
     * Hides the default action-bar title in favour of the toolbar's own text view, and reveals the
     * back image that setClickListener wires to finish().
     */
    private void setActionbar(String heading) {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowHomeEnabled(false);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        TextView mTextView = toolbar.findViewById(R.id.toolbar_title);
        mTextView.setText(heading);
        imgBack = toolbar.findViewById(R.id.img_back);
        imgBack.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_submit:
                Utils.trackAppEvent(App.getInstance().getString(R.string.change_password_activity_submit_btn_clicked));
                String msg = "";
                // The checks stop at the first failure, so only one message is shown; for example,
                // an empty current password with mismatched new passwords reports only the missing
                // current password. Emptiness is tested on trimmed text, but the match and
                // current-password comparisons use the raw text, and the new password is sent
                // trimmed.
                if (TextUtils.isEmpty(edtCurrentPassword.getText().toString().trim()))
                    msg = getString(R.string.password_enter_current);
                else if (TextUtils.isEmpty(edtNewPassword.getText().toString().trim()))
                    msg = getString(R.string.password_enter_new);
                else if (TextUtils.isEmpty(edtConfirmPassword.getText().toString().trim()))
                    msg = getString(R.string.password_enter_confirm);
                else if (!edtConfirmPassword.getText().toString().equals(edtNewPassword.getText().toString()))
                    msg = getString(R.string.password_does_not_match);
                else if (!presenter.isPasswordSameAsPrevious(edtCurrentPassword.getText().toString(), loginAs))
                    msg = getString(R.string.password_check_current);

                // An empty message means every check passed; the presenter then handles the
                // network check, the progress dialog and the closing of the screen.
                if (TextUtils.isEmpty(msg)) {
                    presenter.sendToServerChangePassword(edtNewPassword.getText().toString().trim(), loginAs);
                } else {
                    Utils.snackBarToShowMsg(getWindow().getDecorView(), msg, Snackbar.LENGTH_SHORT);
                }
                break;
            case R.id.img_back:
                finish();
                break;
        }
    }

    @Override
    public void showAlert(String msg) {
        // Called by the presenter with network-outcome messages, which appear on the content view
        // rather than the decor view used for validation errors.
        Utils.snackBarToShowMsg(getWindow().getDecorView().findViewById(android.R.id.content), msg, Snackbar.LENGTH_SHORT);
    }

    @Override
    public void displayProgressDialog() {
        Utils.showSimpleProgressDialog(ChangePasswordActivity.this, null, getString(R.string.please_wait), false);
    }

    @Override
    public void closeProgressDialog() {
        Utils.removeSimpleProgressDialog();
    }

    @Override
    public void closeCurrentActivity() {
        // Called by the presenter only after a successful server response.
        finish();
    }
}
