/*
 * Collects a mobile number and an agreement checkbox as a consent form. A TextWatcher on the
 * number field enables the checkbox only while the trimmed text is exactly 10 characters long.
 * Checking the box records consent, sends the number through ConsentFormPresenter and moves on to
 * the forms screen. setActionbar must run before the back image gets its listener, because
 * setActionbar is what assigns imgBack.
 */
package com.elsazo.modules.panihome.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.elsazo.R;
import com.elsazo.activity.BaseActivity;
import com.elsazo.activity.FormsActivity;
import com.elsazo.modules.panihome.presenters.ConsentFormPresenter;
import com.elsazo.utils.PreferenceHelper;
import com.elsazo.utils.Utils;

public class VillageConsentFormActivity extends BaseActivity {
    private ImageView imgBack;
    /**
     * Shared between the listener set in onCreate and MobileTextWatcher, which toggles whether the
     * box can be checked.
     */
    private CheckBox iAgree;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_village_consent_form);
        setActionbar(getString(R.string.consent_form));

        RelativeLayout relativeLayout = findViewById(R.id.layout_main);
        Utils.setupUI(relativeLayout, this);

        final EditText mobile = (EditText) findViewById(R.id.edt_mobile_num);
        mobile.addTextChangedListener(new MobileTextWatcher());
        iAgree = (CheckBox) findViewById(R.id.i_agree);
        // Starts disabled, so nothing can be agreed to until a 10-character number is entered.
        iAgree.setEnabled(false);
        iAgree.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
                if (isChecked) {
                    // The length is checked again at the moment of checking. Unchecking, or
                    // checking with any other length, does nothing.
                    if (mobile.getText().toString().trim().length() == 10) {
                        // Stores the consent flag and broadcasts "finish_1" to any receiver
                        // listening for it, before the number is posted.
                        PreferenceHelper.getInstance(VillageConsentFormActivity.this).putVillageConsentFlag("vcf");
                        Intent intent = new Intent("finish_1");
                        sendBroadcast(intent);
                        ConsentFormPresenter consentFormPresenter = new ConsentFormPresenter(VillageConsentFormActivity.this);
                        JsonObject jsonObject = new JsonObject();
                        // The trimmed number is the only property in the JSON body.
                        jsonObject.addProperty("Mobile_Number__c", mobile.getText().toString().trim());
                        consentFormPresenter.postMobileNumber(jsonObject);

                        Intent formsActivity = new Intent(VillageConsentFormActivity.this, FormsActivity.class);
                        startActivity(formsActivity);
                        // Finishing removes this form from the back stack, so pressing back on the
                        // forms screen does not return here.
                        finish();
                    }
                }
            }
        });

        // imgBack is non-null here only because setActionbar ran earlier in onCreate.
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void setActionbar(final String titleName) {
        Toolbar mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowHomeEnabled(false);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        /*setting title*/
        TextView title = (TextView) mToolbar.findViewById(R.id.toolbar_title);
        title.setText(titleName);
        imgBack = (ImageView) mToolbar.findViewById(R.id.img_back);
        imgBack.setVisibility(View.VISIBLE);
    }

    private class MobileTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Counts characters after trimming, not digits. For example, "12345 6789" is 10
            // characters and enables the checkbox, while 9 characters disables it again.
            if (s.toString().trim().length() == 10)
                iAgree.setEnabled(true);
            else iAgree.setEnabled(false);
        }
    }
}
