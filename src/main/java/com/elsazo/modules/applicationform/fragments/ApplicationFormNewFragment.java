/*
 * Shows and edits one village's record: two officials, up to nine trainees with a gender each, two
 * gramastha entries, three coordinators and general village facts. On view creation it asks the
 * presenter to load the village at an index taken from the "position" argument, binds the layout,
 * copies the bean into the fields and locks rows that are already complete. A non-"add" action
 * then refills some fields from a serialized "Village" argument, and a "tc" login makes the form
 * read-only. Radio group callbacks keep nine int gender codes in step with the screen, and
 * validation and saving read those codes. Submitting validates, then either sends a JSON object
 * through the presenter when the network is up or updates the bean locally through the presenter
 * and leaves the screen.
 */
package com.elsazo.modules.applicationform.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.elsazo.App;
import com.elsazo.R;
import com.elsazo.listeners.FormCommonActivityListener;
import com.elsazo.model.VillageBean;
import com.elsazo.modules.applicationform.presenters.ApplicationFormNewActivityPresenter;
import com.elsazo.utils.Utils;

import java.util.ArrayList;

/**
 * Handles clicks for the back arrow and the submit button, receives the callbacks of all nine
 * gender radio groups, and is passed to the presenter as its FormCommonActivityListener, whose
 * methods at the end of the class show alerts, show or remove the progress dialog, refill the
 * gramastha fields or leave the screen.
 */
public class ApplicationFormNewFragment extends Fragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener,
        RadioGroup.OnCheckedChangeListener, FormCommonActivityListener {
    /**
     * Fragment arguments, read once in onViewCreated and kept for initialize. The keys used are
     * "position" (int), "action" (string) and "Village" (serialized bean).
     */
    private Bundle bundle;
    /**
     * Created in onViewCreated with this fragment as its listener, before initialize runs, because
     * initialize asks it for the login role. Every load, save and local update goes through it.
     */
    private ApplicationFormNewActivityPresenter presenter;
    /**
     * The record the form edits. It first comes from the presenter, may be replaced in initialize
     * by the "Village" argument, is filled from the fields by setVillageBeanData before saving,
     * and is read again from the presenter after a local update and in updateUI. setData,
     * setVillageDetails and the save methods use it without a null check, so they rely on it being
     * set.
     */
    private VillageBean mVillageBean;
    /**
     * Two officials (name, number, post), nine trainees (name, number), two gramastha entries
     * (name, number), three coordinators and the village fact fields. All are bound in initialize
     * and are only used after that.
     */
    private EditText edt_adhikari1_name, edt_adhikari2_name, edt_adhikari1_number, edt_adhikari2_number, edt_adhikari1_post, edt_adhikari2_post,
            edt_prashikshak1_name, edt_prashikshak2_name, edt_prashikshak3_name, edt_prashikshak4_name, edt_prashikshak5_name,
            edt_prashikshak6_name, edt_prashikshak7_name, edt_prashikshak8_name, edt_prashikshak9_name, edt_gramsstha1_name,
            edt_gramsstha1_number, edt_gramsstha2_number, edt_gramsstha2_name, edt_coordinator_name, edt_coordinator_number, edt_coordinator_number3,
            edt_coordinator_name3, edt_coordinator_name_2, edt_coordinator_number_2, edt_village_name, edt_grampanchayat_name,
            edt_prashikshak1_number, edt_prashikshak2_number, edt_prashikshak3_number, edt_prashikshak4_number, edt_prashikshak5_number,
            edt_prashikshak6_number, edt_prashikshak7_number, edt_prashikshak8_number, edt_prashikshak9_number,
            edt_district_name, edt_taluka_name, edt_population, edt_family, edt_area, edt_account_count, edt_gramsevak_name,
            edt_sarpanch_name, edt_vahatikhalil_kshetra, edt_gavbhogolic_name, edt_grampanchayatmhasuli_name, edt_gramsevak_number,
            edt_sarpanch_number;
    /**
     * Cards holding trainee rows 6 to 9. setPrashikshanarthi hides them, and no method in this
     * class shows them again.
     */
    private CardView card_prashikshanarthi_6, card_prashikshanarthi_7, card_prashikshanarthi_8, card_prashikshanarthi_9;

    /**
     * Starts validation and saving through onClick. It is made visible in initialize, then hidden
     * again for a "tc" login.
     */
    private Button btn_submit;
    /**
     * Looked up inside the toolbar by setActionbar rather than in initialize's list of bindings.
     * setClickListener therefore needs setActionbar to have run first.
     */
    private ImageView img_back;

    /**
     * Each group reports to onCheckedChanged(RadioGroup, int), which turns the checked button into
     * the matching int code below.
     */
    private RadioGroup radiogrp_prashikshak1_gender, radiogrp_prashikshak2_gender, radiogrp_prashikshak3_gender,
            radiogrp_prashikshak4_gender, radiogrp_prashikshak5_gender, radiogrp_prashikshak6_gender, radiogrp_prashikshak7_gender,
            radiogrp_prashikshak8_gender, radiogrp_prashikshak9_gender;
    /**
     * The female and male buttons of each trainee row. setData checks them from the stored gender
     * strings. When saving online, the label text of the chosen button is what goes into the JSON
     * gender property.
     */
    private RadioButton rb_prashikshak1_female,rb_prashikshak1_male, rb_prashikshak2_female,rb_prashikshak2_male,
            rb_prashikshak3_female,rb_prashikshak3_male, rb_prashikshak4_female,rb_prashikshak4_male,rb_prashikshak5_female,
            rb_prashikshak5_male, rb_prashikshak6_female,rb_prashikshak6_male, rb_prashikshak7_female, rb_prashikshak7_male,
            rb_prashikshak8_female, rb_prashikshak8_male,rb_prashikshak9_female, rb_prashikshak9_male ;
// 1- Selected for female & 2 - male
    private int prashikshak1_gender = 0;
    /**
     * 0 means no gender chosen. validateAtLeastOneTrainer rejects a row whose code is 0, and both
     * save paths write no gender for it. The codes change only through the radio group callback.
     */
    private int prashikshak2_gender = 0;
    private int prashikshak3_gender = 0;
    private int prashikshak4_gender = 0;
    private int prashikshak5_gender = 0;
    private int prashikshak6_gender = 0;
    private int prashikshak7_gender = 0;
    private int prashikshak8_gender = 0;
    private int prashikshak9_gender = 0;

    /**
     * The order matters here. The presenter must exist and the village must be loaded before
     * initialize, which reads mVillageBean and the login role. initialize must also run before
     * setClickListener, because it assigns img_back through setActionbar.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // arguments passed to this fragment
        bundle = this.getArguments();
        presenter = new ApplicationFormNewActivityPresenter(this);
        int pos = 0;
        if (bundle != null) {
            // A missing "position" key gives 0, which the next step keeps at 0.
            pos = bundle.getInt("position", 0);
        }
        // Converts a one-based position into a zero-based index and clamps it at 0. For example,
        // position 3 gives index 2, and positions 1, 0 and any negative value all give 0.
        pos = pos > 0 ? (pos - 1) : 0;
        // load village data for the selected position
        presenter.getVillageData(pos);
        // keep a reference to the loaded village bean
        mVillageBean = presenter.getVillageBean();
        initialize(view);
        setClickListener();
        // This check runs after initialize, so the bean may already be the one from the "Village"
        // argument rather than the presenter's. Either way, a non-null bean is needed before its
        // gramastha name can be read.
        if (mVillageBean != null) {
            if (TextUtils.isEmpty(mVillageBean.getVillage_gramsstha1_name())) {
                // no gramastha stored yet, request it from the presenter
                presenter.getGramsthaV2();
            } else {
                // The bean already has a first gramastha name, so the gramastha fields and their
                // locks are set directly. updateUI does the same after the presenter's own bean
                // changes.
                setVillageDetails();
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Logs a page-load analytics event every time the view is created, including when it is
        // recreated.
        Utils.trackAppEvent(App.getInstance().getString(R.string.application_form_new_page_load));
        // Inflated without a parent view group, so the fragment container adds the returned view
        // itself.
        return inflater.inflate(R.layout.activity_application_form_new, null);
    }

    // set click listener for all buttons action
    private void setClickListener() {
        // Both listeners go to onClick, which switches on the view id. img_back must already be
        // non-null here.
        img_back.setOnClickListener(this);
        btn_submit.setOnClickListener(this);
    }

    // bind layout views with code
    private void initialize(View view) {
        // setActionbar configures the toolbar and also assigns img_back, which setClickListener
        // uses next.
        if (getActivity() != null)
            setActionbar(getActivity().getString(R.string.gavabaddal_mahiti), view);

        card_prashikshanarthi_6 = view.findViewById(R.id.card_prashikshanarthi_6);
        card_prashikshanarthi_7 = view.findViewById(R.id.card_prashikshanarthi_7);
        card_prashikshanarthi_8 = view.findViewById(R.id.card_prashikshanarthi_8);
        card_prashikshanarthi_9 = view.findViewById(R.id.card_prashikshanarthi_9);

        edt_adhikari1_name = view.findViewById(R.id.edt_adhikari1_name);
        edt_adhikari2_name = view.findViewById(R.id.edt_adhikari2_name);
        edt_adhikari1_number = view.findViewById(R.id.edt_adhikari1_number);
        edt_adhikari2_number = view.findViewById(R.id.edt_adhikari2_number);
        edt_adhikari1_post = view.findViewById(R.id.edt_adhikari1_post);
        edt_adhikari2_post = view.findViewById(R.id.edt_adhikari2_post);

        edt_prashikshak1_name = view.findViewById(R.id.edt_prashikshak1_name);
        edt_prashikshak2_name = view.findViewById(R.id.edt_prashikshak2_name);
        edt_prashikshak3_name = view.findViewById(R.id.edt_prashikshak3_name);
        edt_prashikshak4_name = view.findViewById(R.id.edt_prashikshak4_name);
        edt_prashikshak5_name = view.findViewById(R.id.edt_prashikshak5_name);
        edt_prashikshak6_name = view.findViewById(R.id.edt_prashikshak6_name);
        edt_prashikshak7_name = view.findViewById(R.id.edt_prashikshak7_name);
        edt_prashikshak8_name = view.findViewById(R.id.edt_prashikshak8_name);
        edt_prashikshak9_name = view.findViewById(R.id.edt_prashikshak9_name);

        edt_prashikshak1_number = view.findViewById(R.id.edt_prashikshak1_number);
        edt_prashikshak2_number = view.findViewById(R.id.edt_prashikshak2_number);
        edt_prashikshak3_number = view.findViewById(R.id.edt_prashikshak3_number);
        edt_prashikshak4_number = view.findViewById(R.id.edt_prashikshak4_number);
        edt_prashikshak5_number = view.findViewById(R.id.edt_prashikshak5_number);
        edt_prashikshak6_number = view.findViewById(R.id.edt_prashikshak6_number);
        edt_prashikshak7_number = view.findViewById(R.id.edt_prashikshak7_number);
        edt_prashikshak8_number = view.findViewById(R.id.edt_prashikshak8_number);
        edt_prashikshak9_number = view.findViewById(R.id.edt_prashikshak9_number);

        radiogrp_prashikshak1_gender = view.findViewById(R.id.radiogrp_prashikshak1_gender);
        radiogrp_prashikshak2_gender = view.findViewById(R.id.radiogrp_prashikshak2_gender);
        radiogrp_prashikshak3_gender = view.findViewById(R.id.radiogrp_prashikshak3_gender);
        radiogrp_prashikshak4_gender = view.findViewById(R.id.radiogrp_prashikshak4_gender);
        radiogrp_prashikshak5_gender = view.findViewById(R.id.radiogrp_prashikshak5_gender);
        radiogrp_prashikshak6_gender = view.findViewById(R.id.radiogrp_prashikshak6_gender);
        radiogrp_prashikshak7_gender = view.findViewById(R.id.radiogrp_prashikshak7_gender);
        radiogrp_prashikshak8_gender = view.findViewById(R.id.radiogrp_prashikshak8_gender);
        radiogrp_prashikshak9_gender = view.findViewById(R.id.radiogrp_prashikshak9_gender);


        rb_prashikshak1_female = view.findViewById(R.id.rb_prashikshak1_female);
        rb_prashikshak1_male = view.findViewById(R.id.rb_prashikshak1_male);

        rb_prashikshak2_female = view.findViewById(R.id.rb_prashikshak2_female);
        rb_prashikshak2_male = view.findViewById(R.id.rb_prashikshak2_male);

        rb_prashikshak3_female = view.findViewById(R.id.rb_prashikshak3_female);
        rb_prashikshak3_male = view.findViewById(R.id.rb_prashikshak3_male);

        rb_prashikshak4_female = view.findViewById(R.id.rb_prashikshak4_female);
        rb_prashikshak4_male = view.findViewById(R.id.rb_prashikshak4_male);

        rb_prashikshak5_female = view.findViewById(R.id.rb_prashikshak5_female);
        rb_prashikshak5_male = view.findViewById(R.id.rb_prashikshak5_male);

        rb_prashikshak6_female = view.findViewById(R.id.rb_prashikshak6_female);
        rb_prashikshak6_male = view.findViewById(R.id.rb_prashikshak6_male);

        rb_prashikshak7_female = view.findViewById(R.id.rb_prashikshak7_female);
        rb_prashikshak7_male = view.findViewById(R.id.rb_prashikshak7_male);

        rb_prashikshak8_female = view.findViewById(R.id.rb_prashikshak8_female);
        rb_prashikshak8_male = view.findViewById(R.id.rb_prashikshak8_male);

        rb_prashikshak9_female = view.findViewById(R.id.rb_prashikshak9_female);
        rb_prashikshak9_male = view.findViewById(R.id.rb_prashikshak9_male);

        // The listeners are attached before setData runs below. The setChecked calls there
        // therefore fire onCheckedChanged and load the stored genders into the int codes. If this
        // were moved after setData, restored trainees would keep code 0 and fail the trainer
        // check.
        radiogrp_prashikshak1_gender.setOnCheckedChangeListener(this);
        radiogrp_prashikshak2_gender.setOnCheckedChangeListener(this);
        radiogrp_prashikshak3_gender.setOnCheckedChangeListener(this);
        radiogrp_prashikshak4_gender.setOnCheckedChangeListener(this);
        radiogrp_prashikshak5_gender.setOnCheckedChangeListener(this);
        radiogrp_prashikshak6_gender.setOnCheckedChangeListener(this);
        radiogrp_prashikshak7_gender.setOnCheckedChangeListener(this);
        radiogrp_prashikshak8_gender.setOnCheckedChangeListener(this);
        radiogrp_prashikshak9_gender.setOnCheckedChangeListener(this);

        edt_village_name = view.findViewById(R.id.edt_village_name);
        edt_grampanchayat_name = view.findViewById(R.id.edt_grampanchayat_name);
        edt_district_name = view.findViewById(R.id.edt_district_name);
        edt_taluka_name = view.findViewById(R.id.edt_taluka_name);
        edt_population = view.findViewById(R.id.edt_population);
        edt_family = view.findViewById(R.id.edt_family);
        edt_area = view.findViewById(R.id.edt_area);
        edt_account_count = view.findViewById(R.id.edt_account_count);
        edt_vahatikhalil_kshetra = view.findViewById(R.id.edt_vahatikhalil_kshetra);
        edt_sarpanch_name = view.findViewById(R.id.edt_sarpanch_name);
        edt_sarpanch_number = view.findViewById(R.id.edt_sarpanch_number);
        edt_gramsevak_name = view.findViewById(R.id.edt_gramsevak_name);
        edt_gramsevak_number = view.findViewById(R.id.edt_gramsevak_number);

        edt_gramsstha1_name = view.findViewById(R.id.edt_gramsstha1_name);
        edt_gramsstha1_number = view.findViewById(R.id.edt_gramsstha1_number);
        edt_gramsstha2_name = view.findViewById(R.id.edt_gramsstha2_name);
        edt_gramsstha2_number = view.findViewById(R.id.edt_gramsstha2_number);
        edt_grampanchayatmhasuli_name = view.findViewById(R.id.edt_grampanchayatmhasuli_name);
        edt_gavbhogolic_name = view.findViewById(R.id.edt_gavbhogolic_name);

        btn_submit = view.findViewById(R.id.btn_submit);

        edt_coordinator_name = view.findViewById(R.id.edt_coordinator_name);
        edt_coordinator_number = view.findViewById(R.id.edt_coordinator_number);
        edt_coordinator_name3 = view.findViewById(R.id.edt_coordinator_name_3);
        edt_coordinator_number3 = view.findViewById(R.id.edt_coordinator_number_3);
        edt_coordinator_name_2 = view.findViewById(R.id.edt_coordinator_name_2);
        edt_coordinator_number_2 = view.findViewById(R.id.edt_coordinator_number_2);

        // Fills every field from the presenter's bean and applies the row locks. This only happens
        // when the presenter returned a bean.
        if (mVillageBean != null) {
            setData();
        }

        btn_submit.setVisibility(View.VISIBLE);
        Utils.setupUI(view.findViewById(R.id.layout_main), getActivity());

        // Any action other than "add", including a missing action (read as ""), replaces the bean
        // with the "Village" argument. Only the village facts, sarpanch, gramsevak and gramastha
        // fields are refilled from it. Family count, coordinators, trainees and officials keep
        // what setData wrote from the presenter's bean, yet later saves write into this new bean.
        // A missing "Village" leaves mVillageBean null.
        if (bundle != null) {
            if (!bundle.getString("action", "").equalsIgnoreCase("add")) {
                mVillageBean = (VillageBean) bundle.getSerializable("Village");
                if (mVillageBean != null) {
                    edt_village_name.setText(mVillageBean.getVillage_village_name());
                    edt_grampanchayat_name.setText(mVillageBean.getVillage_grampanchayat_name());
                    edt_district_name.setText(mVillageBean.getVillage_district_name());
                    edt_taluka_name.setText(mVillageBean.getVillage_taluka_name());
                    edt_population.setText(mVillageBean.getVillage_population());
                    edt_area.setText(mVillageBean.getVillage_area());
                    edt_account_count.setText(mVillageBean.getVillage_account_count());
                    edt_vahatikhalil_kshetra.setText(mVillageBean.getVillageLagvadikhalilKshetra());
                    edt_sarpanch_name.setText(mVillageBean.getVillage_sarpanch_name());
                    edt_sarpanch_number.setText(mVillageBean.getVillage_sarpanch_number());
                    edt_gramsevak_name.setText(mVillageBean.getVillage_gramsevak_name());
                    edt_gramsevak_number.setText(mVillageBean.getVillage_gramsevak_number());
                    edt_gramsstha1_name.setText(mVillageBean.getVillage_gramsstha1_name());
                    edt_gramsstha1_number.setText(mVillageBean.getVillage_gramsstha1_number());
                    edt_gramsstha2_name.setText(mVillageBean.getVillage_gramsstha2_name());
                    edt_gramsstha2_number.setText(mVillageBean.getVillage_gramsstha2_number());
                }
            }
        }
        // The role string is compared without case, so "TC" also matches. Every EditText and
        // RadioButton that layout_main reports as touchable is disabled and made unfocusable, and
        // submit is hidden. The back arrow is neither type, so it still works.
        if (presenter.isLoginAs().equalsIgnoreCase("tc")) {
            RelativeLayout mainview = view.findViewById(R.id.layout_main);
            ArrayList<View> touchables = mainview.getTouchables();
            for (final View child : touchables) {
                // Disabling alone would still let a field take focus, so focus in both modes is
                // turned off as well.
                if (child instanceof EditText) {
                    EditText edt = ((EditText) child);
                    edt.setEnabled(false);
                    edt.setFocusable(false);
                    edt.setFocusableInTouchMode(false);
                }
                if (child instanceof RadioButton) {
                    RadioButton radioButton = ((RadioButton) child);
                    radioButton.setEnabled(false);
                    radioButton.setFocusable(false);
                    radioButton.setFocusableInTouchMode(false);
                }
            }
            // With submit gone, onClick can only close the screen for this role.
            btn_submit.setVisibility(View.GONE);
        }
    }

    // set data for edit village details
    private void setData() {
        edt_village_name.setText(mVillageBean.getVillage_village_name());
        edt_grampanchayat_name.setText(mVillageBean.getVillage_grampanchayat_name());
        edt_district_name.setText(mVillageBean.getVillage_district_name());
        edt_taluka_name.setText(mVillageBean.getVillage_taluka_name());
        edt_population.setText(mVillageBean.getVillage_population());
        edt_family.setText(mVillageBean.getVillage_family_count());
        edt_area.setText(mVillageBean.getVillage_area());
        edt_account_count.setText(mVillageBean.getVillage_account_count());
        edt_vahatikhalil_kshetra.setText(mVillageBean.getVillageLagvadikhalilKshetra());
        // The geography field and the grampanchayat-or-revenue-village field are filled here. The
        // "Village" argument path in initialize does not refill these two.
        edt_gavbhogolic_name.setText(mVillageBean.getVillage_paristiti_kashi_aahe());
        edt_grampanchayatmhasuli_name.setText(mVillageBean.getVillage_grampanchat_Or_MahsuliGaon());
        edt_gramsevak_number.setText(mVillageBean.getVillage_gramsevak_number());
        edt_gramsevak_name.setText(mVillageBean.getVillage_gramsevak_name());
        edt_sarpanch_number.setText(mVillageBean.getVillage_sarpanch_number());
        edt_sarpanch_name.setText(mVillageBean.getVillage_sarpanch_name());
        edt_coordinator_number.setText(mVillageBean.getVillage_coordinator_number());
        edt_coordinator_name.setText(mVillageBean.getVillage_coordinator_name());
        edt_coordinator_number_2.setText(mVillageBean.getVillage_coordinator_number_2());
        edt_coordinator_name_2.setText(mVillageBean.getVillage_coordinator_name_2());
        edt_coordinator_number3.setText(mVillageBean.getVillage_coordinator_number_3());
        edt_coordinator_name3.setText(mVillageBean.getVillage_coordinator_name_3());

        // Trainee numbers are written before any trainee lock check, because each check reads the
        // number field's text.
        if (!TextUtils.isEmpty(mVillageBean.getVillage_prashikshanarthi_1_mobile()))
            edt_prashikshak1_number.setText(mVillageBean.getVillage_prashikshanarthi_1_mobile());
        if (!TextUtils.isEmpty(mVillageBean.getVillage_prashikshanarthi_2_mobile()))
            edt_prashikshak2_number.setText(mVillageBean.getVillage_prashikshanarthi_2_mobile());
        if (!TextUtils.isEmpty(mVillageBean.getVillage_prashikshanarthi_3_mobile()))
            edt_prashikshak3_number.setText(mVillageBean.getVillage_prashikshanarthi_3_mobile());
        if (!TextUtils.isEmpty(mVillageBean.getVillage_prashikshanarthi_4_mobile()))
            edt_prashikshak4_number.setText(mVillageBean.getVillage_prashikshanarthi_4_mobile());
        if (!TextUtils.isEmpty(mVillageBean.getVillage_prashikshanarthi_5_mobile()))
            edt_prashikshak5_number.setText(mVillageBean.getVillage_prashikshanarthi_5_mobile());
        if (!TextUtils.isEmpty(mVillageBean.getVillage_prashikshanarthi_6_mobile()))
            edt_prashikshak6_number.setText(mVillageBean.getVillage_prashikshanarthi_6_mobile());
        if (!TextUtils.isEmpty(mVillageBean.getVillage_prashikshanarthi_7_mobile()))
            edt_prashikshak7_number.setText(mVillageBean.getVillage_prashikshanarthi_7_mobile());
        if (!TextUtils.isEmpty(mVillageBean.getVillage_prashikshanarthi_8_mobile()))
            edt_prashikshak8_number.setText(mVillageBean.getVillage_prashikshanarthi_8_mobile());
        if (!TextUtils.isEmpty(mVillageBean.getVillage_prashikshanarthi_9_mobile()))
            edt_prashikshak9_number.setText(mVillageBean.getVillage_prashikshanarthi_9_mobile());

        // Names 1 and 2 are written here; names 3 to 9 are written just before their own lock
        // checks. Each name must reach its field before the check that reads it.
        if (!TextUtils.isEmpty(mVillageBean.getVillage_prashikshanarthi_1()))
            edt_prashikshak1_name.setText(mVillageBean.getVillage_prashikshanarthi_1());
        if (!TextUtils.isEmpty(mVillageBean.getVillage_prashikshanarthi_2()))
            edt_prashikshak2_name.setText(mVillageBean.getVillage_prashikshanarthi_2());
        // Gramastha values are written before the lock checks below, which read the field text
        // rather than the bean.
        if (!TextUtils.isEmpty(mVillageBean.getVillage_gramsstha1_name()))
            edt_gramsstha1_name.setText(mVillageBean.getVillage_gramsstha1_name());
        if (!TextUtils.isEmpty(mVillageBean.getVillage_gramsstha2_name()))
            edt_gramsstha2_name.setText(mVillageBean.getVillage_gramsstha2_name());

        if (!TextUtils.isEmpty(mVillageBean.getVillage_gramsstha2_number()))
            edt_gramsstha2_number.setText(mVillageBean.getVillage_gramsstha2_number());
        if (!TextUtils.isEmpty(mVillageBean.getVillage_gramsstha1_number()))
            edt_gramsstha1_number.setText(mVillageBean.getVillage_gramsstha1_number());

        // A gramastha pair is disabled only when both name and number are non-empty. For example,
        // a name with an empty number leaves both editable, so the user can complete the pair.
        if (!TextUtils.isEmpty(edt_gramsstha1_number.getText().toString()) && !TextUtils.isEmpty(edt_gramsstha1_name.getText().toString())) {
            edt_gramsstha1_number.setEnabled(false);
            edt_gramsstha1_name.setEnabled(false);
        } else {
            edt_gramsstha1_number.setEnabled(true);
            edt_gramsstha1_name.setEnabled(true);
        }

        if (!TextUtils.isEmpty(edt_gramsstha2_number.getText().toString()) && !TextUtils.isEmpty(edt_gramsstha2_name.getText().toString())) {
            edt_gramsstha2_number.setEnabled(false);
            edt_gramsstha2_name.setEnabled(false);
        } else {
            edt_gramsstha2_number.setEnabled(true);
            edt_gramsstha2_name.setEnabled(true);
        }

        // A trainee row locks only when the stored gender string is non-empty and both name and
        // number fields have text. The gender is read from the bean because the radio buttons are
        // checked later in this method.
        if (!TextUtils.isEmpty(mVillageBean.getVillage_prashikshanarthi_1_gender()) && !TextUtils.isEmpty(edt_prashikshak1_name.getText().toString()) && !TextUtils.isEmpty(edt_prashikshak1_number.getText().toString())) {
            edt_prashikshak1_name.setEnabled(false);
            edt_prashikshak1_number.setEnabled(false);
            radiogrp_prashikshak1_gender.setEnabled(false);
            rb_prashikshak1_female.setEnabled(false);
            rb_prashikshak1_male.setEnabled(false);
        } else {
            edt_prashikshak1_name.setEnabled(true);
            edt_prashikshak1_number.setEnabled(true);
            radiogrp_prashikshak1_gender.setEnabled(true);
            rb_prashikshak1_female.setEnabled(true);
            rb_prashikshak1_male.setEnabled(true);
        }

        // Rows 2 to 9 follow the same lock rule as row 1, each with its own stored gender, name
        // and number.
        if (!TextUtils.isEmpty(mVillageBean.getVillage_prashikshanarthi_2_gender()) && !TextUtils.isEmpty(edt_prashikshak2_name.getText().toString()) && !TextUtils.isEmpty(edt_prashikshak2_number.getText().toString())) {
            edt_prashikshak2_name.setEnabled(false);
            edt_prashikshak2_number.setEnabled(false);
            radiogrp_prashikshak2_gender.setEnabled(false);
            rb_prashikshak2_female.setEnabled(false);
            rb_prashikshak2_male.setEnabled(false);
        } else {
            edt_prashikshak2_name.setEnabled(true);
            edt_prashikshak2_number.setEnabled(true);
            radiogrp_prashikshak2_gender.setEnabled(true);
        }

        // Row 3's name is written just before its lock check, which reads the field text.
        if (!TextUtils.isEmpty(mVillageBean.getVillage_prashikshanarthi_3()))
            edt_prashikshak3_name.setText(mVillageBean.getVillage_prashikshanarthi_3());

        if (!TextUtils.isEmpty(mVillageBean.getVillage_prashikshanarthi_3_gender()) && !TextUtils.isEmpty(edt_prashikshak3_name.getText().toString()) && !TextUtils.isEmpty(edt_prashikshak3_number.getText().toString())) {
            edt_prashikshak3_name.setEnabled(false);
            edt_prashikshak3_number.setEnabled(false);
            radiogrp_prashikshak3_gender.setEnabled(false);
            rb_prashikshak3_female.setEnabled(false);
            rb_prashikshak3_male.setEnabled(false);
        } else {
            edt_prashikshak3_name.setEnabled(true);
            edt_prashikshak3_number.setEnabled(true);
            radiogrp_prashikshak3_gender.setEnabled(true);
        }

        if (!TextUtils.isEmpty(mVillageBean.getVillage_prashikshanarthi_4()))
            edt_prashikshak4_name.setText(mVillageBean.getVillage_prashikshanarthi_4());

        if (!TextUtils.isEmpty(mVillageBean.getVillage_prashikshanarthi_4_gender()) && !TextUtils.isEmpty(edt_prashikshak4_name.getText().toString()) && !TextUtils.isEmpty(edt_prashikshak4_number.getText().toString())) {
            edt_prashikshak4_name.setEnabled(false);
            edt_prashikshak4_number.setEnabled(false);
            radiogrp_prashikshak4_gender.setEnabled(false);
            rb_prashikshak4_female.setEnabled(false);
            rb_prashikshak4_male.setEnabled(false);
        } else {
            edt_prashikshak4_name.setEnabled(true);
            edt_prashikshak4_number.setEnabled(true);
            radiogrp_prashikshak4_gender.setEnabled(true);
        }

        if (!TextUtils.isEmpty(mVillageBean.getVillage_prashikshanarthi_5()))
            edt_prashikshak5_name.setText(mVillageBean.getVillage_prashikshanarthi_5());
        if (!TextUtils.isEmpty(mVillageBean.getVillage_prashikshanarthi_5_gender()) && !TextUtils.isEmpty(edt_prashikshak5_name.getText().toString()) && !TextUtils.isEmpty(edt_prashikshak5_number.getText().toString())) {
            edt_prashikshak5_name.setEnabled(false);
            edt_prashikshak5_number.setEnabled(false);
            radiogrp_prashikshak5_gender.setEnabled(false);
            rb_prashikshak5_female.setEnabled(false);
            rb_prashikshak5_male.setEnabled(false);
        } else {
            edt_prashikshak5_name.setEnabled(true);
            edt_prashikshak5_number.setEnabled(true);
            radiogrp_prashikshak5_gender.setEnabled(true);
        }

        if (!TextUtils.isEmpty(mVillageBean.getVillage_prashikshanarthi_6()))
            edt_prashikshak6_name.setText(mVillageBean.getVillage_prashikshanarthi_6());
        if (!TextUtils.isEmpty(mVillageBean.getVillage_prashikshanarthi_6_gender()) && !TextUtils.isEmpty(edt_prashikshak6_name.getText().toString()) && !TextUtils.isEmpty(edt_prashikshak6_number.getText().toString())) {
            edt_prashikshak6_name.setEnabled(false);
            edt_prashikshak6_number.setEnabled(false);
            radiogrp_prashikshak6_gender.setEnabled(false);
            rb_prashikshak6_female.setEnabled(false);
            rb_prashikshak6_male.setEnabled(false);
        } else {
            edt_prashikshak6_name.setEnabled(true);
            edt_prashikshak6_number.setEnabled(true);
            radiogrp_prashikshak6_gender.setEnabled(true);
        }

        if (!TextUtils.isEmpty(mVillageBean.getVillage_prashikshanarthi_7()))
            edt_prashikshak7_name.setText(mVillageBean.getVillage_prashikshanarthi_7());
        if (!TextUtils.isEmpty(mVillageBean.getVillage_prashikshanarthi_7_gender()) && !TextUtils.isEmpty(edt_prashikshak7_name.getText().toString()) && !TextUtils.isEmpty(edt_prashikshak7_number.getText().toString())) {
            edt_prashikshak7_name.setEnabled(false);
            edt_prashikshak7_number.setEnabled(false);
            radiogrp_prashikshak7_gender.setEnabled(false);
            rb_prashikshak7_female.setEnabled(false);
            rb_prashikshak7_male.setEnabled(false);
        } else {
            edt_prashikshak7_name.setEnabled(true);
            edt_prashikshak7_number.setEnabled(true);
            radiogrp_prashikshak7_gender.setEnabled(true);
        }

        if (!TextUtils.isEmpty(mVillageBean.getVillage_prashikshanarthi_8()))
            edt_prashikshak8_name.setText(mVillageBean.getVillage_prashikshanarthi_8());
        if (!TextUtils.isEmpty(mVillageBean.getVillage_prashikshanarthi_8_gender()) && !TextUtils.isEmpty(edt_prashikshak8_name.getText().toString()) && !TextUtils.isEmpty(edt_prashikshak8_number.getText().toString())) {
            edt_prashikshak8_name.setEnabled(false);
            edt_prashikshak8_number.setEnabled(false);
            radiogrp_prashikshak8_gender.setEnabled(false);
            rb_prashikshak8_female.setEnabled(false);
            rb_prashikshak8_male.setEnabled(false);
        } else {
            edt_prashikshak8_name.setEnabled(true);
            edt_prashikshak8_number.setEnabled(true);
            radiogrp_prashikshak8_gender.setEnabled(true);
        }

        if (!TextUtils.isEmpty(mVillageBean.getVillage_prashikshanarthi_9()))
            edt_prashikshak9_name.setText(mVillageBean.getVillage_prashikshanarthi_9());
        if (!TextUtils.isEmpty(mVillageBean.getVillage_prashikshanarthi_9_gender()) && !TextUtils.isEmpty(edt_prashikshak9_name.getText().toString()) && !TextUtils.isEmpty(edt_prashikshak9_number.getText().toString())) {
            edt_prashikshak9_name.setEnabled(false);
            edt_prashikshak9_number.setEnabled(false);
            radiogrp_prashikshak9_gender.setEnabled(false);
            rb_prashikshak9_female.setEnabled(false);
            rb_prashikshak9_male.setEnabled(false);
        } else {
            edt_prashikshak9_name.setEnabled(true);
            edt_prashikshak9_number.setEnabled(true);
            radiogrp_prashikshak9_gender.setEnabled(true);
        }

        // Maps stored gender strings back to radio buttons. The literal that saving writes for
        // code 1 checks the female button, and the one for code 2 checks the male button. Any
        // other string, or an invalid one, leaves the group unchecked and the code at 0. Each
        // setChecked here also sets the int code through onCheckedChanged.
        if(Utils.isValidString(mVillageBean.getVillage_prashikshanarthi_1_gender()) && mVillageBean.getVillage_prashikshanarthi_1_gender().equalsIgnoreCase("स्री")){
            rb_prashikshak1_female.setChecked(true);
        }else if(Utils.isValidString(mVillageBean.getVillage_prashikshanarthi_1_gender()) && mVillageBean.getVillage_prashikshanarthi_1_gender().equalsIgnoreCase("पुरुष")){
            rb_prashikshak1_male.setChecked(true);
        }

        if(Utils.isValidString(mVillageBean.getVillage_prashikshanarthi_2_gender()) && mVillageBean.getVillage_prashikshanarthi_2_gender().equalsIgnoreCase("स्री")){
            rb_prashikshak2_female.setChecked(true);
        }else if(Utils.isValidString(mVillageBean.getVillage_prashikshanarthi_2_gender()) && mVillageBean.getVillage_prashikshanarthi_2_gender().equalsIgnoreCase("पुरुष")){
            rb_prashikshak2_male.setChecked(true);
        }

        if(Utils.isValidString(mVillageBean.getVillage_prashikshanarthi_3_gender()) && mVillageBean.getVillage_prashikshanarthi_3_gender().equalsIgnoreCase("स्री")){
            rb_prashikshak3_female.setChecked(true);
        }else if(Utils.isValidString(mVillageBean.getVillage_prashikshanarthi_3_gender()) && mVillageBean.getVillage_prashikshanarthi_3_gender().equalsIgnoreCase("पुरुष")){
            rb_prashikshak3_male.setChecked(true);
        }

        if(Utils.isValidString(mVillageBean.getVillage_prashikshanarthi_4_gender()) && mVillageBean.getVillage_prashikshanarthi_4_gender().equalsIgnoreCase("स्री")){
            rb_prashikshak4_female.setChecked(true);
        }else if(Utils.isValidString(mVillageBean.getVillage_prashikshanarthi_4_gender()) && mVillageBean.getVillage_prashikshanarthi_4_gender().equalsIgnoreCase("पुरुष")){
            rb_prashikshak4_male.setChecked(true);
        }

        if(Utils.isValidString(mVillageBean.getVillage_prashikshanarthi_5_gender()) && mVillageBean.getVillage_prashikshanarthi_5_gender().equalsIgnoreCase("स्री")){
            rb_prashikshak5_female.setChecked(true);
        }else if(Utils.isValidString(mVillageBean.getVillage_prashikshanarthi_5_gender()) && mVillageBean.getVillage_prashikshanarthi_5_gender().equalsIgnoreCase("पुरुष")){
            rb_prashikshak5_male.setChecked(true);
        }

        if(Utils.isValidString(mVillageBean.getVillage_prashikshanarthi_6_gender()) && mVillageBean.getVillage_prashikshanarthi_6_gender().equalsIgnoreCase("स्री")){
            rb_prashikshak6_female.setChecked(true);
        }else if(Utils.isValidString(mVillageBean.getVillage_prashikshanarthi_6_gender()) && mVillageBean.getVillage_prashikshanarthi_6_gender().equalsIgnoreCase("पुरुष")){
            rb_prashikshak6_male.setChecked(true);
        }

        if(Utils.isValidString(mVillageBean.getVillage_prashikshanarthi_7_gender()) && mVillageBean.getVillage_prashikshanarthi_7_gender().equalsIgnoreCase("स्री")){
            rb_prashikshak7_female.setChecked(true);
        }else if(Utils.isValidString(mVillageBean.getVillage_prashikshanarthi_7_gender()) && mVillageBean.getVillage_prashikshanarthi_7_gender().equalsIgnoreCase("पुरुष")){
            rb_prashikshak7_male.setChecked(true);
        }

        if(Utils.isValidString(mVillageBean.getVillage_prashikshanarthi_8_gender()) && mVillageBean.getVillage_prashikshanarthi_8_gender().equalsIgnoreCase("स्री")){
            rb_prashikshak8_female.setChecked(true);
        }else if(Utils.isValidString(mVillageBean.getVillage_prashikshanarthi_8_gender()) && mVillageBean.getVillage_prashikshanarthi_8_gender().equalsIgnoreCase("पुरुष")){
            rb_prashikshak8_male.setChecked(true);
        }

        if(Utils.isValidString(mVillageBean.getVillage_prashikshanarthi_9_gender()) && mVillageBean.getVillage_prashikshanarthi_9_gender().equalsIgnoreCase("स्री")){
            rb_prashikshak9_female.setChecked(true);
        }else if(Utils.isValidString(mVillageBean.getVillage_prashikshanarthi_9_gender()) && mVillageBean.getVillage_prashikshanarthi_9_gender().equalsIgnoreCase("पुरुष")){
            rb_prashikshak9_male.setChecked(true);
        }

        // Official values are written only when non-empty, so they never blank a field.
        if (!TextUtils.isEmpty(mVillageBean.getVillage_adhikari_1()))
            edt_adhikari1_name.setText(mVillageBean.getVillage_adhikari_1());
        if (!TextUtils.isEmpty(mVillageBean.getVillage_adhikari_2()))
            edt_adhikari2_name.setText(mVillageBean.getVillage_adhikari_2());

        if (!TextUtils.isEmpty(mVillageBean.getVillage_adhikari_1_mobile()))
            edt_adhikari1_number.setText(mVillageBean.getVillage_adhikari_1_mobile());
        if (!TextUtils.isEmpty(mVillageBean.getVillage_adhikari_2_mobile()))
            edt_adhikari2_number.setText(mVillageBean.getVillage_adhikari_2_mobile());

        if (!TextUtils.isEmpty(mVillageBean.getVillage_adhikari_1_post()))
            edt_adhikari1_post.setText(mVillageBean.getVillage_adhikari_1_post());
        if (!TextUtils.isEmpty(mVillageBean.getVillage_adhikari_2_post()))
            edt_adhikari2_post.setText(mVillageBean.getVillage_adhikari_2_post());
        // An official row is disabled only when name, number and post are all non-empty. For
        // example, name and number without a post leave the row editable.
        if (!TextUtils.isEmpty(edt_adhikari1_name.getText().toString()) && !TextUtils.isEmpty(edt_adhikari1_number.getText().toString()) && !TextUtils.isEmpty(edt_adhikari1_post.getText().toString())) {
            edt_adhikari1_name.setEnabled(false);
            edt_adhikari1_number.setEnabled(false);
            edt_adhikari1_post.setEnabled(false);
        } else {
            edt_adhikari1_name.setEnabled(true);
            edt_adhikari1_number.setEnabled(true);
            edt_adhikari1_post.setEnabled(true);
        }
        if (!TextUtils.isEmpty(edt_adhikari2_name.getText().toString()) && !TextUtils.isEmpty(edt_adhikari2_number.getText().toString()) && !TextUtils.isEmpty(edt_adhikari2_post.getText().toString())) {
            edt_adhikari2_name.setEnabled(false);
            edt_adhikari2_number.setEnabled(false);
            edt_adhikari2_post.setEnabled(false);
        } else {
            edt_adhikari2_name.setEnabled(true);
            edt_adhikari2_number.setEnabled(true);
            edt_adhikari2_post.setEnabled(true);
        }
        // Trainee cards 6 to 9 are hidden only on this path, that is, when the presenter returned
        // a bean at initialize. Otherwise they stay visible.
        setPrashikshanarthi();
    }

    // set gramasta one , two no and name
    private void setVillageDetails() {
        edt_gramsstha1_name.setText(mVillageBean.getVillage_gramsstha1_name());
        edt_gramsstha1_number.setText(mVillageBean.getVillage_gramsstha1_number());
        edt_gramsstha2_name.setText(mVillageBean.getVillage_gramsstha2_name());
        edt_gramsstha2_number.setText(mVillageBean.getVillage_gramsstha2_number());

        if (!TextUtils.isEmpty(edt_gramsstha1_name.getText().toString()) && !TextUtils.isEmpty(edt_gramsstha1_number.getText().toString())) {
            edt_gramsstha1_name.setEnabled(false);
            edt_gramsstha1_number.setEnabled(false);
        } else {
            edt_gramsstha1_name.setEnabled(true);
            edt_gramsstha1_number.setEnabled(true);
        }

        if (!TextUtils.isEmpty(edt_gramsstha2_name.getText().toString()) && !TextUtils.isEmpty(edt_gramsstha2_number.getText().toString())) {
            edt_gramsstha2_name.setEnabled(false);
            edt_gramsstha2_number.setEnabled(false);
        } else {
            edt_gramsstha2_name.setEnabled(true);
            edt_gramsstha2_number.setEnabled(true);
        }
    }

    /**
     * Casts the host to AppCompatActivity, so the fragment must live in one. The default title and
     * home icon are hidden, and the text goes into the toolbar's own title view instead. It also
     * assigns img_back and makes it visible.
     */
    private void setActionbar(String toolbarText, View view) {
        if (getActivity() == null) return;
        if (getActivity() != null) {
            Toolbar toolbar = view.findViewById(R.id.toolbar);
            if (getActivity() != null) {
                ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
                if (((AppCompatActivity) getActivity()).getSupportActionBar() != null) {
                    ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowHomeEnabled(false);
                    ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowTitleEnabled(false);
                }
            }
            // The title view and back arrow are looked up inside the toolbar returned from the
            // fragment's layout.
            TextView tv_title = toolbar.findViewById(R.id.toolbar_title);
            tv_title.setText(toolbarText);
            img_back = toolbar.findViewById(R.id.img_back);
            img_back.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Dispatches on the clicked view's id. Submit logs an analytics event and then validates. The
     * back arrow leaves the screen without saving.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                Utils.trackAppEvent(App.getInstance().getString(R.string.application_form_new_submit_btn_clicked));
                validateFormData();
                break;
            case R.id.img_back:
                closeCurrentActivity();
                break;
        }
    }

    // send data through the presenter when online, otherwise update the village locally
    private void saveToDB_New() {
        // Online path: shows the progress dialog, then builds the JSON with the server's property
        // names. A row is included only when its name field is filled, and its number and post are
        // then sent as typed, even when empty.
        JsonObject jsonObject;
        if (Utils.isNetworkAvailable(App.getInstance())) {
            try {
                displayProgressDialog();
                jsonObject = new JsonObject();
                // An exception while reading fields is printed, and the partly built object is
                // still handed to the presenter below.
                try {
                    // add all adhikari details
                    if (!TextUtils.isEmpty(edt_adhikari1_name.getText().toString())) {
                        jsonObject.addProperty("Adhikari_1_Name__c", edt_adhikari1_name.getText().toString());
                        jsonObject.addProperty("Adhikari_1_Mobile_No__c", edt_adhikari1_number.getText().toString());
                        jsonObject.addProperty("Adhikari_1_Padh__c", edt_adhikari1_post.getText().toString());
                    }

                    if (!TextUtils.isEmpty(edt_adhikari2_name.getText().toString())) {
                        jsonObject.addProperty("Adhikari_2_Name__c", edt_adhikari2_name.getText().toString());
                        jsonObject.addProperty("Adhikari_2_Mobile_No__c", edt_adhikari2_number.getText().toString());
                        jsonObject.addProperty("Adhikari_2_Padh__c", edt_adhikari2_post.getText().toString());
                    }
// add trainee details as per there form fill up
                    if (!TextUtils.isEmpty(edt_prashikshak1_name.getText().toString())) {
                        // For example, trainee 1 named with code 2 adds Naav1, Mobile1 and
                        // Gender1, where Gender1 is the male button's label text. With code 0 only
                        // Naav1 and Mobile1 are sent. The bean's gender string is updated
                        // alongside.
                        jsonObject.addProperty("Nirikshnarthiche_Naav1__c", edt_prashikshak1_name.getText().toString());
                        jsonObject.addProperty("Nirikshnarthiche_Mobile1__c", edt_prashikshak1_number.getText().toString());
                        if(prashikshak1_gender == 1){
                            jsonObject.addProperty("Nirikshnarthiche_Gender1__c", rb_prashikshak1_female.getText().toString());
                            mVillageBean.setVillage_prashikshanarthi_1_gender("स्री");
                        }else if(prashikshak1_gender == 2){
                            jsonObject.addProperty("Nirikshnarthiche_Gender1__c", rb_prashikshak1_male.getText().toString());
                            mVillageBean.setVillage_prashikshanarthi_1_gender("पुरुष");
                        }
                    }
                    if (!TextUtils.isEmpty(edt_prashikshak2_name.getText().toString())) {
                        jsonObject.addProperty("Nirikshnarthiche_Naav2__c", edt_prashikshak2_name.getText().toString());
                        jsonObject.addProperty("Nirikshnarthiche_Mobile2__c", edt_prashikshak2_number.getText().toString());
                        if(prashikshak2_gender == 1){
                            mVillageBean.setVillage_prashikshanarthi_2_gender("स्री");
                            jsonObject.addProperty("Nirikshnarthiche_Gender2__c", rb_prashikshak2_female.getText().toString());
                        }else if(prashikshak2_gender == 2){
                            jsonObject.addProperty("Nirikshnarthiche_Gender2__c", rb_prashikshak2_male.getText().toString());
                            mVillageBean.setVillage_prashikshanarthi_2_gender("पुरुष");
                        }
                    }
                    if (!TextUtils.isEmpty(edt_prashikshak3_name.getText().toString())) {
                        jsonObject.addProperty("Nirikshnarthiche_Naav3__c", edt_prashikshak3_name.getText().toString());
                        jsonObject.addProperty("Nirikshnarthiche_Mobile3__c", edt_prashikshak3_number.getText().toString());
                        if(prashikshak3_gender == 1){
                            mVillageBean.setVillage_prashikshanarthi_3_gender("स्री");
                            jsonObject.addProperty("Nirikshnarthiche_Gender3__c", rb_prashikshak3_female.getText().toString());
                        }else if(prashikshak3_gender == 2){
                            jsonObject.addProperty("Nirikshnarthiche_Gender3__c", rb_prashikshak3_male.getText().toString());
                            mVillageBean.setVillage_prashikshanarthi_3_gender("पुरुष");
                        }
                    }
                    if (!TextUtils.isEmpty(edt_prashikshak4_name.getText().toString())) {
                        jsonObject.addProperty("Nirikshnarthiche_Naav4__c", edt_prashikshak4_name.getText().toString());
                        jsonObject.addProperty("Nirikshnarthiche_Mobile4__c", edt_prashikshak4_number.getText().toString());
                        if(prashikshak4_gender == 1){
                            mVillageBean.setVillage_prashikshanarthi_4_gender("स्री");
                            jsonObject.addProperty("Nirikshnarthiche_Gender4__c", rb_prashikshak4_female.getText().toString());
                        }else if(prashikshak4_gender == 2){
                            jsonObject.addProperty("Nirikshnarthiche_Gender4__c", rb_prashikshak4_male.getText().toString());
                            mVillageBean.setVillage_prashikshanarthi_4_gender("पुरुष");
                        }
                    }
                    if (!TextUtils.isEmpty(edt_prashikshak5_name.getText().toString())) {
                        jsonObject.addProperty("Nirikshnarthiche_Naav5__c", edt_prashikshak5_name.getText().toString());
                        jsonObject.addProperty("Nirikshnarthiche_Mobile5__c", edt_prashikshak5_number.getText().toString());
                        if(prashikshak5_gender == 1){
                            mVillageBean.setVillage_prashikshanarthi_5_gender("स्री");
                            jsonObject.addProperty("Nirikshnarthiche_Gender5__c", rb_prashikshak5_female.getText().toString());
                        }else if(prashikshak5_gender == 2){
                            jsonObject.addProperty("Nirikshnarthiche_Gender5__c", rb_prashikshak5_male.getText().toString());
                            mVillageBean.setVillage_prashikshanarthi_5_gender("पुरुष");
                        }
                    }
                    if (!TextUtils.isEmpty(edt_prashikshak6_name.getText().toString())) {
                        jsonObject.addProperty("Nirikshnarthiche_Naav6__c", edt_prashikshak6_name.getText().toString());
                        jsonObject.addProperty("Nirikshnarthiche_Mobile6__c", edt_prashikshak6_number.getText().toString());
                        if(prashikshak6_gender == 1){
                            mVillageBean.setVillage_prashikshanarthi_6_gender("स्री");
                            jsonObject.addProperty("Nirikshnarthiche_Gender6__c", rb_prashikshak6_female.getText().toString());
                        }else if(prashikshak6_gender == 2){
                            jsonObject.addProperty("Nirikshnarthiche_Gender6__c", rb_prashikshak6_male.getText().toString());
                            mVillageBean.setVillage_prashikshanarthi_6_gender("पुरुष");
                        }
                    }
                    if (!TextUtils.isEmpty(edt_prashikshak7_name.getText().toString())) {
                        jsonObject.addProperty("Nirikshnarthiche_Naav7__c", edt_prashikshak7_name.getText().toString());
                        jsonObject.addProperty("Nirikshnarthiche_Mobile7__c", edt_prashikshak7_number.getText().toString());
                        if(prashikshak7_gender == 1){
                            mVillageBean.setVillage_prashikshanarthi_7_gender("स्री");
                            jsonObject.addProperty("Nirikshnarthiche_Gender7__c", rb_prashikshak7_female.getText().toString());
                        }else if(prashikshak7_gender == 2){
                            jsonObject.addProperty("Nirikshnarthiche_Gender7__c", rb_prashikshak7_male.getText().toString());
                            mVillageBean.setVillage_prashikshanarthi_7_gender("पुरुष");
                        }
                    }
                    if (!TextUtils.isEmpty(edt_prashikshak8_name.getText().toString())) {
                        jsonObject.addProperty("Nirikshnarthiche_Naav8__c", edt_prashikshak8_name.getText().toString());
                        jsonObject.addProperty("Nirikshnarthiche_Mobile8__c", edt_prashikshak8_number.getText().toString());
                        if(prashikshak8_gender == 1){
                            mVillageBean.setVillage_prashikshanarthi_8_gender("स्री");
                            jsonObject.addProperty("Nirikshnarthiche_Gender8__c", rb_prashikshak8_female.getText().toString());
                        }else if(prashikshak8_gender == 2){
                            jsonObject.addProperty("Nirikshnarthiche_Gender8__c", rb_prashikshak8_male.getText().toString());
                            mVillageBean.setVillage_prashikshanarthi_8_gender("पुरुष");
                        }
                    }
                    if (!TextUtils.isEmpty(edt_prashikshak9_name.getText().toString())) {
                        jsonObject.addProperty("Nirikshnarthiche_Naav9__c", edt_prashikshak9_name.getText().toString());
                        jsonObject.addProperty("Nirikshnarthiche_Mobile9__c", edt_prashikshak9_number.getText().toString());
                        if(prashikshak9_gender == 1){
                            mVillageBean.setVillage_prashikshanarthi_9_gender("स्री");
                            jsonObject.addProperty("Nirikshnarthiche_Gender9__c", rb_prashikshak9_female.getText().toString());
                        }else if(prashikshak9_gender == 2){
                            jsonObject.addProperty("Nirikshnarthiche_Gender9__c", rb_prashikshak9_male.getText().toString());
                            mVillageBean.setVillage_prashikshanarthi_9_gender("पुरुष");
                        }
                    }

                    //gramasthanche naav
                    if (!TextUtils.isEmpty(edt_gramsstha1_name.getText().toString())) {
                        // Gramastha properties are added only for a filled name. Note the key
                        // names differ between entry 1 and entry 2.
                        jsonObject.addProperty("Gramastha_1__c", edt_gramsstha1_name.getText().toString());
                        jsonObject.addProperty("Gramastha_Number_1__c", edt_gramsstha1_number.getText().toString());
                    }
                    if (!TextUtils.isEmpty(edt_gramsstha2_name.getText().toString())) {
                        jsonObject.addProperty("Gramastha_Name_2__c", edt_gramsstha2_name.getText().toString());
                        jsonObject.addProperty("Gramastha_Number_2__c", edt_gramsstha2_number.getText().toString());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The bean is filled from the form and passed to the presenter before the JSON is
                // sent, so the presenter holds both. The dialog is not removed here;
                // closeProgressDialog is the listener method that does that.
                setVillageBeanData();
                presenter.setVillageBean(mVillageBean);
                presenter.saveVillageDataV2(jsonObject);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Offline path: the bean is filled the same way. A snackbar with duration -1 (the
            // value of Snackbar.LENGTH_SHORT) is shown on the window's decor view, the record is
            // updated through the presenter, the bean is re-read from it and the screen closes.
            setVillageBeanData();
            if (getActivity() != null)
                Utils.snackBarToShowMsg(getActivity().getWindow().getDecorView(), getActivity().getString(R.string.data_submitted), -1);
            presenter.updateVillage(mVillageBean);
            mVillageBean = presenter.getVillageBean();
            closeCurrentActivity();
        }

    }

    /**
     * Copies the form into the bean; both save paths use it. Coordinators and gramastha entries
     * are overwritten even when empty. Trainee and official rows are written only when their name
     * is filled, so erasing a name leaves that row's previous values in the bean. A gender is
     * written only when its code is 1 or 2.
     */
    private void setVillageBeanData() {
        try {
            // Concatenating 0 with an empty string gives the text "0", so the training centre name
            // is always "0" after a save.
            mVillageBean.setVillage_Training_Centre_Name(0 + "");
            //add coordinator details 1
            mVillageBean.setVillage_coordinator_name(edt_coordinator_name.getText().toString());
            mVillageBean.setVillage_coordinator_number(edt_coordinator_number.getText().toString());
             //add coordinator details 2
            mVillageBean.setVillage_coordinator_name_2(edt_coordinator_name_2.getText().toString());
            mVillageBean.setVillage_coordinator_number_2(edt_coordinator_number_2.getText().toString());
            //add coordinator details 3
            mVillageBean.setVillage_coordinator_name_3(edt_coordinator_name3.getText().toString());
            mVillageBean.setVillage_coordinator_number_3(edt_coordinator_number3.getText().toString());
            // Set to the text "false" on every save, online or offline, before the row data is
            // copied.
            mVillageBean.setIs_Synch("false");
// add trainee details as per data filled in column
            if (!TextUtils.isEmpty(edt_prashikshak1_name.getText().toString())) {
                mVillageBean.setVillage_prashikshanarthi_1(edt_prashikshak1_name.getText().toString());
                mVillageBean.setVillage_prashikshanarthi_1_mobile(edt_prashikshak1_number.getText().toString());
                if(prashikshak1_gender == 1){
                    mVillageBean.setVillage_prashikshanarthi_1_gender("स्री");
                }else if(prashikshak1_gender == 2){
                    mVillageBean.setVillage_prashikshanarthi_1_gender("पुरुष");
                }
            }
            if (!TextUtils.isEmpty(edt_prashikshak2_name.getText().toString())) {
                mVillageBean.setVillage_prashikshanarthi_2(edt_prashikshak2_name.getText().toString());
                mVillageBean.setVillage_prashikshanarthi_2_mobile(edt_prashikshak2_number.getText().toString());
                if(prashikshak2_gender == 1){
                    mVillageBean.setVillage_prashikshanarthi_2_gender("स्री");
                }else if(prashikshak2_gender == 2){
                    mVillageBean.setVillage_prashikshanarthi_2_gender("पुरुष");
                }
            }
            if (!TextUtils.isEmpty(edt_prashikshak3_name.getText().toString())) {
                mVillageBean.setVillage_prashikshanarthi_3(edt_prashikshak3_name.getText().toString());
                mVillageBean.setVillage_prashikshanarthi_3_mobile(edt_prashikshak3_number.getText().toString());
                if(prashikshak3_gender == 1){
                    mVillageBean.setVillage_prashikshanarthi_3_gender("स्री");
                }else if(prashikshak3_gender == 2){
                    mVillageBean.setVillage_prashikshanarthi_3_gender("पुरुष");
                }
            }
            if (!TextUtils.isEmpty(edt_prashikshak4_name.getText().toString())) {
                mVillageBean.setVillage_prashikshanarthi_4(edt_prashikshak4_name.getText().toString());
                mVillageBean.setVillage_prashikshanarthi_4_mobile(edt_prashikshak4_number.getText().toString());
                if(prashikshak4_gender == 1){
                    mVillageBean.setVillage_prashikshanarthi_4_gender("स्री");
                }else if(prashikshak4_gender == 2){
                    mVillageBean.setVillage_prashikshanarthi_4_gender("पुरुष");
                }
            }
            if (!TextUtils.isEmpty(edt_prashikshak5_name.getText().toString())) {
                mVillageBean.setVillage_prashikshanarthi_5(edt_prashikshak5_name.getText().toString());
                mVillageBean.setVillage_prashikshanarthi_5_mobile(edt_prashikshak5_number.getText().toString());
                if(prashikshak5_gender == 1){
                    mVillageBean.setVillage_prashikshanarthi_5_gender("स्री");
                }else if(prashikshak5_gender == 2){
                    mVillageBean.setVillage_prashikshanarthi_5_gender("पुरुष");
                }
            }
            if (!TextUtils.isEmpty(edt_prashikshak6_name.getText().toString())) {
                mVillageBean.setVillage_prashikshanarthi_6(edt_prashikshak6_name.getText().toString());
                mVillageBean.setVillage_prashikshanarthi_6_mobile(edt_prashikshak6_number.getText().toString());
                if(prashikshak6_gender == 1){
                    mVillageBean.setVillage_prashikshanarthi_6_gender("स्री");
                }else if(prashikshak6_gender == 2){
                    mVillageBean.setVillage_prashikshanarthi_6_gender("पुरुष");
                }
            }
            if (!TextUtils.isEmpty(edt_prashikshak7_name.getText().toString())) {
                mVillageBean.setVillage_prashikshanarthi_7(edt_prashikshak7_name.getText().toString());
                mVillageBean.setVillage_prashikshanarthi_7_mobile(edt_prashikshak7_number.getText().toString());
                if(prashikshak7_gender == 1){
                    mVillageBean.setVillage_prashikshanarthi_7_gender("स्री");
                }else if(prashikshak7_gender == 2){
                    mVillageBean.setVillage_prashikshanarthi_7_gender("पुरुष");
                }
            }
            if (!TextUtils.isEmpty(edt_prashikshak8_name.getText().toString())) {
                mVillageBean.setVillage_prashikshanarthi_8(edt_prashikshak8_name.getText().toString());
                mVillageBean.setVillage_prashikshanarthi_8_mobile(edt_prashikshak8_number.getText().toString());
                if(prashikshak8_gender == 1){
                    mVillageBean.setVillage_prashikshanarthi_8_gender("स्री");
                }else if(prashikshak8_gender == 2){
                    mVillageBean.setVillage_prashikshanarthi_8_gender("पुरुष");
                }
            }
            if (!TextUtils.isEmpty(edt_prashikshak9_name.getText().toString())) {
                mVillageBean.setVillage_prashikshanarthi_9(edt_prashikshak9_name.getText().toString());
                mVillageBean.setVillage_prashikshanarthi_9_mobile(edt_prashikshak9_number.getText().toString());
                if(prashikshak9_gender == 1){
                    mVillageBean.setVillage_prashikshanarthi_9_gender("स्री");
                }else if(prashikshak9_gender == 2){
                    mVillageBean.setVillage_prashikshanarthi_9_gender("पुरुष");
                }
            }
            // Official rows use the same rule: the name decides whether name, number and post are
            // copied at all.
            if (!TextUtils.isEmpty(edt_adhikari1_name.getText().toString())) {
                mVillageBean.setVillage_adhikari_1(edt_adhikari1_name.getText().toString());
                mVillageBean.setVillage_adhikari_1_mobile(edt_adhikari1_number.getText().toString());
                mVillageBean.setVillage_adhikari_1_post(edt_adhikari1_post.getText().toString());
            }
            if (!TextUtils.isEmpty(edt_adhikari2_name.getText().toString())) {
                mVillageBean.setVillage_adhikari_2(edt_adhikari2_name.getText().toString());
                mVillageBean.setVillage_adhikari_2_mobile(edt_adhikari2_number.getText().toString());
                mVillageBean.setVillage_adhikari_2_post(edt_adhikari2_post.getText().toString());
            }
            // Written unconditionally, so clearing a gramastha field clears it in the bean too.
            mVillageBean.setVillage_gramsstha1_name(edt_gramsstha1_name.getText().toString());
            mVillageBean.setVillage_gramsstha1_number(edt_gramsstha1_number.getText().toString());
            mVillageBean.setVillage_gramsstha2_name(edt_gramsstha2_name.getText().toString());
            mVillageBean.setVillage_gramsstha2_number(edt_gramsstha2_number.getText().toString());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // hide trainee cards 6 to 9
    private void setPrashikshanarthi() {
        // Rows 6 to 9 stay hidden even if the bean holds data for them. Their fields are still
        // read by validation and saving.
        card_prashikshanarthi_6.setVisibility(View.GONE);
        card_prashikshanarthi_7.setVisibility(View.GONE);
        card_prashikshanarthi_8.setVisibility(View.GONE);
        card_prashikshanarthi_9.setVisibility(View.GONE);
    }

    /**
     * Both checks always run, because each result is stored before the two are combined. The form
     * passes when either one succeeds. For example, no complete trainee but a passing gramastha 1
     * still saves. On success the presenter's all-info flag is set before saving; otherwise the
     * long mandatory-fields snackbar is shown.
     */
    private void validateFormData() {
        boolean isAtleastonegra, isAtleastoneprashikshak;
        isAtleastoneprashikshak = validateAtLeastOneTrainer();
        isAtleastonegra = validateAtLeastOneGramasta();
        if (isAtleastonegra || isAtleastoneprashikshak) {
            presenter.putIsAllVillageInfoFilled(true);
            saveToDB_New();
        } else {
            if (getActivity() != null)
                Utils.snackBarToShowMsg(getActivity().getWindow().getDecorView(), App.getInstance().getString(R.string.mandatory_fields), Snackbar.LENGTH_LONG);
        }
    }

    // checks the first gramastha whose name is filled: its number must be filled and pass the mobile number check
    private boolean validateAtLeastOneGramasta() {
        // Only one entry is examined: when entry 1 has a name, entry 2 is ignored. For example,
        // entry 1 named with an empty number returns false even when entry 2 is complete. The
        // result for a filled number is the negation of Utils.isValidMobileNumber.
        if (!TextUtils.isEmpty(edt_gramsstha1_name.getText().toString())) {
            if (!TextUtils.isEmpty(edt_gramsstha1_number.getText().toString())) {
                return !Utils.isValidMobileNumber(edt_gramsstha1_number.getText().toString());
            } else {
                return false;
            }
        } else if (!TextUtils.isEmpty(edt_gramsstha2_name.getText().toString())) {
            if (!TextUtils.isEmpty(edt_gramsstha2_number.getText().toString())) {
                return !Utils.isValidMobileNumber(edt_gramsstha2_number.getText().toString());
            } else {
                return false;
            }
        }
        // Both names empty means no gramastha, so this check fails.
        return false;
    }

    // true when any trainee has name, number passing the mobile number check and a selected gender
    private boolean validateAtLeastOneTrainer() {
        // Rows are tried in order 1 to 9, and a row failing any condition falls through to the
        // next. The number condition holds only when Utils.isValidMobileNumber returns false. For
        // example, row 1 filled but with code 0, then row 3 complete, returns true from row 3. The
        // gender comes from the int code, not the radio state.
        if (!TextUtils.isEmpty(edt_prashikshak1_name.getText().toString()) && !TextUtils.isEmpty(edt_prashikshak1_number.getText().toString()) && !Utils.isValidMobileNumber(edt_prashikshak1_number.getText().toString()) && prashikshak1_gender != 0) {
                return true;
        } else if (!TextUtils.isEmpty(edt_prashikshak2_name.getText().toString()) && !TextUtils.isEmpty(edt_prashikshak2_number.getText().toString()) && !Utils.isValidMobileNumber(edt_prashikshak2_number.getText().toString()) && prashikshak2_gender != 0) {
                return true;
        } else if (!TextUtils.isEmpty(edt_prashikshak3_name.getText().toString()) && !TextUtils.isEmpty(edt_prashikshak3_number.getText().toString()) && !Utils.isValidMobileNumber(edt_prashikshak3_number.getText().toString()) && prashikshak3_gender != 0) {
                return true;
        } else if (!TextUtils.isEmpty(edt_prashikshak4_name.getText().toString()) && !TextUtils.isEmpty(edt_prashikshak4_number.getText().toString()) && !Utils.isValidMobileNumber(edt_prashikshak4_number.getText().toString()) && prashikshak4_gender != 0) {
                return true;
        } else if (!TextUtils.isEmpty(edt_prashikshak5_name.getText().toString()) && !TextUtils.isEmpty(edt_prashikshak5_number.getText().toString()) && !Utils.isValidMobileNumber(edt_prashikshak5_number.getText().toString()) && prashikshak5_gender != 0) {
                return true;
        } else if (!TextUtils.isEmpty(edt_prashikshak6_name.getText().toString()) && !TextUtils.isEmpty(edt_prashikshak6_number.getText().toString()) && !Utils.isValidMobileNumber(edt_prashikshak6_number.getText().toString()) && prashikshak6_gender != 0) {
               return true;
        } else if (!TextUtils.isEmpty(edt_prashikshak7_name.getText().toString()) && !TextUtils.isEmpty(edt_prashikshak7_number.getText().toString()) && !Utils.isValidMobileNumber(edt_prashikshak7_number.getText().toString()) && prashikshak7_gender != 0) {
                return true;
        } else if (!TextUtils.isEmpty(edt_prashikshak8_name.getText().toString()) && !TextUtils.isEmpty(edt_prashikshak8_number.getText().toString()) && !Utils.isValidMobileNumber(edt_prashikshak8_number.getText().toString()) && prashikshak8_gender != 0) {
                return true;
        } else if (!TextUtils.isEmpty(edt_prashikshak9_name.getText().toString()) && !TextUtils.isEmpty(edt_prashikshak9_number.getText().toString()) && !Utils.isValidMobileNumber(edt_prashikshak9_number.getText().toString()) && prashikshak9_gender != 0) {
                    return true;
        }
        // No row met all four conditions.
        return false;
    }

    @Override
    public void showAlert(String s) {
        // Shown on the window's content view with a long duration. Nothing happens while the
        // fragment is detached.
        if (getActivity() != null)
            Utils.snackBarToShowMsg(getActivity().getWindow().getDecorView().findViewById(android.R.id.content), s, Snackbar.LENGTH_LONG);
    }

    @Override
    public void clearData() {

    }

    @Override
    public void displayProgressDialog() {
        // Shown by the online save path before the JSON is built. closeProgressDialog removes it.
        Utils.showSimpleProgressDialog(getActivity(), null, getString(R.string.please_wait), false);
    }

    @Override
    public void closeProgressDialog() {
        Utils.removeSimpleProgressDialog();
    }

    @Override
    public void closeCurrentActivity() {
        // Leaves through the host activity's back handling, which the back arrow, the offline save
        // and the presenter all use. Nothing happens while the fragment is detached.
        if (getActivity() != null) {
            if (getActivity().getSupportFragmentManager() != null) {
                getActivity().onBackPressed();
            }
        }

    }

    @Override
    public void updateUI() {
        // Re-reads the bean from the presenter, then refreshes only the gramastha fields and their
        // locks. Other fields keep what the user has typed.
        mVillageBean = presenter.getVillageBean();
        setVillageDetails();
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

    }

    /**
     * Picks the trainee by group id and the code by the checked button id. It runs for user taps
     * and for the setChecked calls in setData. For example, tapping male in group 3 sets
     * prashikshak3_gender to 2.
     */
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        switch (radioGroup.getId()) {
            case R.id.radiogrp_prashikshak1_gender:
                // -1 means no button is checked, for example after the group is cleared. The
                // previous code is then kept, never reset to 0.
                if (radiogrp_prashikshak1_gender.getCheckedRadioButtonId() != -1) {
                    int id = radiogrp_prashikshak1_gender.getCheckedRadioButtonId();
                    if (id == R.id.rb_prashikshak1_female) {
                        prashikshak1_gender = 1;
                    }
                    // An id matching neither button leaves the code unchanged.
                    if(id == R.id.rb_prashikshak1_male){
                        prashikshak1_gender = 2;
                    }
                }
                break;
            case R.id.radiogrp_prashikshak2_gender:
                if (radiogrp_prashikshak2_gender.getCheckedRadioButtonId() != -1) {
                    int id = radiogrp_prashikshak2_gender.getCheckedRadioButtonId();
                    if (id == R.id.rb_prashikshak2_female) {
                        prashikshak2_gender = 1;
                    }
                    if(id == R.id.rb_prashikshak2_male){
                        prashikshak2_gender = 2;
                    }
                }
                break;
            case R.id.radiogrp_prashikshak3_gender:
                if (radiogrp_prashikshak3_gender.getCheckedRadioButtonId() != -1) {
                    int id = radiogrp_prashikshak3_gender.getCheckedRadioButtonId();
                    if (id == R.id.rb_prashikshak3_female) {
                        prashikshak3_gender = 1;
                    }
                    if(id == R.id.rb_prashikshak3_male){
                        prashikshak3_gender = 2;
                    }
                }
                break;
            case R.id.radiogrp_prashikshak4_gender:
                if (radiogrp_prashikshak4_gender.getCheckedRadioButtonId() != -1) {
                    int id = radiogrp_prashikshak4_gender.getCheckedRadioButtonId();
                    if (id == R.id.rb_prashikshak4_female) {
                        prashikshak4_gender = 1;
                    }
                    if(id == R.id.rb_prashikshak4_male){
                        prashikshak4_gender = 2;
                    }
                }
                break;
            case R.id.radiogrp_prashikshak5_gender:
                if (radiogrp_prashikshak5_gender.getCheckedRadioButtonId() != -1) {
                    int id = radiogrp_prashikshak5_gender.getCheckedRadioButtonId();
                    if (id == R.id.rb_prashikshak5_female) {
                        prashikshak5_gender = 1;
                    }
                    if(id == R.id.rb_prashikshak5_male){
                        prashikshak5_gender = 2;
                    }
                }
                break;
            case R.id.radiogrp_prashikshak6_gender:
                if (radiogrp_prashikshak6_gender.getCheckedRadioButtonId() != -1) {
                    int id = radiogrp_prashikshak6_gender.getCheckedRadioButtonId();
                    if (id == R.id.rb_prashikshak6_female) {
                        prashikshak6_gender = 1;
                    }
                    if(id == R.id.rb_prashikshak6_male){
                        prashikshak6_gender = 2;
                    }
                }
                break;
            case R.id.radiogrp_prashikshak7_gender:
                if (radiogrp_prashikshak7_gender.getCheckedRadioButtonId() != -1) {
                    int id = radiogrp_prashikshak7_gender.getCheckedRadioButtonId();
                    if (id == R.id.rb_prashikshak7_female) {
                        prashikshak7_gender = 1;
                    }
                    if(id == R.id.rb_prashikshak7_male){
                        prashikshak7_gender = 2;
                    }
                }
                break;
            case R.id.radiogrp_prashikshak8_gender:
                if (radiogrp_prashikshak8_gender.getCheckedRadioButtonId() != -1) {
                    int id = radiogrp_prashikshak8_gender.getCheckedRadioButtonId();
                    if (id == R.id.rb_prashikshak8_female) {
                        prashikshak8_gender = 1;
                    }
                    if(id == R.id.rb_prashikshak8_male){
                        prashikshak8_gender = 2;
                    }
                }
                break;
            case R.id.radiogrp_prashikshak9_gender:
                if (radiogrp_prashikshak9_gender.getCheckedRadioButtonId() != -1) {
                    int id = radiogrp_prashikshak9_gender.getCheckedRadioButtonId();
                    if (id == R.id.rb_prashikshak9_female) {
                        prashikshak9_gender = 1;
                    }
                    if(id == R.id.rb_prashikshak9_male){
                        prashikshak9_gender = 2;
                    }
                }
                break;
        }
    }
}
