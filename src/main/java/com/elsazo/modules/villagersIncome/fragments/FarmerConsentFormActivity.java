/*
 * Shows the consent form and records the farmer's agreement. Ticking the agree box saves a consent
 * flag in preferences, broadcasts a "finish_2" intent, starts MainFragmentActivity with the
 * "init_frag" extra set to OpeningFormFragment, and closes this screen. The toolbar's back image
 * only closes it.
 */
package com.elsazo.modules.villagersIncome.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elsazo.R;
import com.elsazo.activity.BaseActivity;
import com.elsazo.activity.MainFragmentActivity;
import com.elsazo.utils.PreferenceHelper;
import com.elsazo.utils.Utils;

public class FarmerConsentFormActivity extends BaseActivity implements View.OnClickListener{

    /**
     * Set only inside setActionbar, so it stays null until that method has run.
     */
    private ImageView imgBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_farmer_consent_form);
        String title = getString(R.string.consent_form);
        // Must run before the back image gets its click listener below, because setActionbar is
        // what assigns imgBack.
        setActionbar(title);
        RelativeLayout root = findViewById(R.id.layout_main);
        Utils.setupUI(root, FarmerConsentFormActivity.this);

        imgBack.setOnClickListener(this);
        CheckBox checkBox = (CheckBox) findViewById(R.id.i_agree);
        checkBox.setOnClickListener(this);
    }

    private void setActionbar(String title){
        Toolbar toolbar =  findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null){
            // The built-in home icon and title are hidden because the toolbar layout supplies its
            // own title text and back image.
            getSupportActionBar().setDisplayShowHomeEnabled(false);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        TextView toolbarTitle = toolbar.findViewById(R.id.toolbar_title);
        toolbarTitle.setText(title);
        imgBack = toolbar.findViewById(R.id.img_back);
        imgBack.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.i_agree) {
            // On agreement the steps run in this order: save the flag, broadcast "finish_2" to any
            // registered receiver, open the main screen on OpeningFormFragment, then finish this
            // activity.
            PreferenceHelper.getInstance(FarmerConsentFormActivity.this).putFarmerConsentFlag("fcf");
            Intent finishLoadingScreen = new Intent("finish_2");
            sendBroadcast(finishLoadingScreen);
            Intent intent = new Intent(FarmerConsentFormActivity.this, MainFragmentActivity.class);
            intent.putExtra("init_frag", "OpeningFormFragment");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
        } else if (view.getId() == R.id.img_back) {
            finish();
        }
    }
}
