/*
 * Collects a user name, refuses a blank one with an alert, and otherwise hands it to
 * PasswordActivityPresenter. The presenter is given this activity as its listener, so it can reach
 * the progress, alert and close methods inherited from BaseActivity. A single onClick serves both
 * the submit button and the toolbar back arrow, choosing the action by view id.
 */
package com.elsazo.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.elsazo.R;
import com.elsazo.listeners.CommonActivityListener;
import com.elsazo.modules.change.password.presenters.PasswordActivityPresenter;

/**
 * Asks the server to send the password of the entered user name
 * (PasswordActivityPresenter.sendToServer); the screen closes once the server accepts it.
 */
public class ForgotPasswordActivity extends BaseActivity implements CommonActivityListener, View.OnClickListener {

    private EditText edtUsername;
    private PasswordActivityPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);
        setActionbar(getString(R.string.forgot_password_title));
        edtUsername = findViewById(R.id.edt_username);
        Button btnSubmit = findViewById(R.id.btn_submit);
        btnSubmit.setOnClickListener(this);
        // Created after the views are found, so a click can never reach onClick before the
        // presenter exists.
        presenter = new PasswordActivityPresenter(this);
    }

    private void setActionbar(String title) {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowHomeEnabled(false);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        ((TextView) toolbar.findViewById(R.id.toolbar_title)).setText(title);
        ImageView imgBack = toolbar.findViewById(R.id.img_back);
        imgBack.setVisibility(View.VISIBLE);
        // The back arrow shares onClick with the submit button, so its id must stay a case in the
        // switch there.
        imgBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // A click from any other view matches no case and does nothing.
        switch (v.getId()) {
            case R.id.btn_submit:
                // Trimming makes input of only spaces count as empty: "  " becomes "" and shows
                // the user_name_msg alert without sending anything.
                String userName = edtUsername.getText().toString().trim();
                if (TextUtils.isEmpty(userName)) {
                    showAlert(getString(R.string.user_name_msg));
                } else {
                    presenter.sendToServer(userName);
                }
                break;
            case R.id.img_back:
                finish();
                break;
        }
    }
}
