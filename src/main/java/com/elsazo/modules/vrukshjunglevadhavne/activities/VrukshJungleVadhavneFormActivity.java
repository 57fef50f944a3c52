/*
 * Screen for entering a planned unit count and viewing progress over three stages. On open it
 * shows a target equal to three times the population of the first stored village. It also shows a
 * scrolling banner with the number of records pending sync, and asks the presenter for result
 * figures. The presenter calls back setTableData with those figures and updateUI, which clears the
 * input. On submit, a VrukshaJungleBean and a matching JSON plan are built. Date cutoffs decide
 * which stage field each submission fills, and the presenter then posts both.
 */
package com.elsazo.modules.vrukshjunglevadhavne.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.elsazo.App;
import com.elsazo.R;
import com.elsazo.customeview.CustomEditTextView;
import com.elsazo.customeview.CustomViewTextView;
import com.elsazo.listeners.FormCommonActivityListener;
import com.elsazo.model.VillageBean;
import com.elsazo.modules.vrukshjunglevadhavne.models.VrukshaJungleBean;
import com.elsazo.modules.vrukshjunglevadhavne.presenters.VrukshJungleVadhanePresenter;
import com.elsazo.utils.Utils;

/**
 * The activity implements FormCommonActivityListener so the presenter can drive its progress
 * dialog, alerts, UI refresh and closing.
 */
public class VrukshJungleVadhavneFormActivity extends AppCompatActivity implements View.OnClickListener,
        FormCommonActivityListener {
    private ImageView imgBack;
    private Button btnSubmit;
    private TextView syncCount;

    /**
     * This is the only field read on submit. The population and percent fields are filled by code.
     */
    private CustomEditTextView input_niyojit_edt_unit;
    private CustomEditTextView edt_population_unit;
    private CustomEditTextView edt_tree_percent_unit;
    private CustomViewTextView tv_gavache_target;
    private CustomViewTextView tv_gavane_prapt_kelele_gun;
    private CustomViewTextView tv_gavane_purn_kelele_kaam;

    private CustomViewTextView tvGavacheTargetStage2;
    private CustomViewTextView tvGavanePraptKeleleGunStage2;
    private CustomViewTextView tvGavanePurnKeleleKaamStage2;

    private CustomViewTextView tvGavacheTargetStage3;
    private CustomViewTextView tvGavanePraptKeleleGunStage3;
    private CustomViewTextView tvGavanePurnKeleleKaamStage3;

    /**
     * Rebuilt on each valid submit. getVrukshJungleVadhavnePlanJson reads from it, so it must be
     * filled first.
     */
    private VrukshaJungleBean vrukshaJungleBean;
    private VrukshJungleVadhanePresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vruksh_jungle_vadhavne_form);
        Utils.trackAppEvent(App.getInstance().getString(R.string.vruksh_jungle_vadhavne_form_activity_created));
        // initialize must run before setClickListener, because the listeners attach to views that
        // initialize looks up.
        initialize();
        setClickListener();
    }

    /**
     * Method to set click listeners for the back and submit buttons
     */
    private void setClickListener() {
        imgBack.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);
    }

    /**
     * Method to Initialize the variables like EditText Views, Buttons and TextViews.
     */
    private void initialize() {
        setActionbar(getString(R.string.vruksh_jungle_vadhavne));
        // The presenter must exist before setAnimation, which asks it for the pending count.
        presenter = new VrukshJungleVadhanePresenter(this, this);
        Utils.setupUI((RelativeLayout) findViewById(R.id.layout_main), this);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int screenWidth = displayMetrics.widthPixels;
        syncCount = (TextView) findViewById(R.id.syncCnt);
        // The banner text is set before measuring, so that the measured width covers the actual
        // text.
        setAnimation();
        // measure(0, 0) uses unspecified specs, which gives the text's natural width before
        // layout.
        syncCount.measure(0, 0);
        int mTextViewWidth = syncCount.getMeasuredWidth();
        // The offsets are relative to the view's own position. With a screen width of 1080 and
        // text width of 400, the banner moves from +1180 to -500, so it starts and ends fully
        // off-screen. One pass takes 12.5 seconds and repeats forever.
        TranslateAnimation mAnimation = new TranslateAnimation(screenWidth + 100, -100 - mTextViewWidth, 0f, 0f);
        mAnimation.setDuration(12500);
        mAnimation.setFillAfter(true);
        mAnimation.setRepeatCount(TranslateAnimation.INFINITE);
        syncCount.startAnimation(mAnimation);
        btnSubmit = (Button) findViewById(R.id.btn_submit);
        input_niyojit_edt_unit = findViewById(R.id.input_niyojit_edt_unit);
        edt_population_unit = findViewById(R.id.edt_population_unit);
        edt_tree_percent_unit = findViewById(R.id.edt_tree_percent_unit);
        tv_gavache_target = findViewById(R.id.tv_gavache_target);
        tv_gavane_purn_kelele_kaam = findViewById(R.id.tv_gavane_purn_kelele_kaam);
        tv_gavane_prapt_kelele_gun = findViewById(R.id.tv_gavane_prapt_kelele_gun);

        tvGavacheTargetStage2 = findViewById(R.id.tv_stage_2_gavache_target);
        tvGavanePurnKeleleKaamStage2 = findViewById(R.id.tv_stage_2_gavane_purn_kelele_kaam);
        tvGavanePraptKeleleGunStage2 = findViewById(R.id.tv_stage_2_gavane_prapt_kelele_gun);

        tvGavacheTargetStage3 = findViewById(R.id.tv_stage_3_gavache_target);
        tvGavanePurnKeleleKaamStage3 = findViewById(R.id.tv_stage_3_gavane_purn_kelele_kaam);
        tvGavanePraptKeleleGunStage3 = findViewById(R.id.tv_stage_3_gavane_prapt_kelele_gun);

        // This needs the population and target views already found. It also fills the population
        // field that setTableData later divides by.
        getGavacheTarget();
        // onResume calls this again, so opening the screen triggers two fetches.
        presenter.getResultTableFromRESTAPI();
        findViewById(R.id.stage_1_title_layout).setVisibility(View.VISIBLE);
        findViewById(R.id.stage_2_title_layout).setVisibility(View.VISIBLE);
        findViewById(R.id.stage_2_layout).setVisibility(View.VISIBLE);
        findViewById(R.id.stage_3_title_layout).setVisibility(View.VISIBLE);
        findViewById(R.id.stage_3_layout).setVisibility(View.VISIBLE);
    }

    /**
     * Method to set the target as three times the village population
     */
    private void getGavacheTarget() {
        // Uses the first stored village only. An empty list throws here, and a population that is
        // not numeric makes parseFloat throw.
        VillageBean villageBean = App.getDBInstance().getAllVillageForm().get(0);
        String villagePopulation = villageBean.getVillage_population();

        edt_population_unit.setText(villagePopulation);
        // The value is truncated, not rounded. For example, "1250" gives 3750 and "1250.7" gives
        // 3752. The same target is shown for all three stages.
        int target = (int) (3 * Float.parseFloat(villagePopulation));
        tv_gavache_target.setText(String.valueOf(target));

        tvGavacheTargetStage2.setText(String.valueOf(target));
        tvGavacheTargetStage3.setText(String.valueOf(target));
    }

    /**
     * Method to set the  activity action bar
     *
     * @param title : tile of the action bar.
     */
    private void setActionbar(String title) {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar can be null, so its settings are only changed when it exists. The
        // custom title and back icon come from the toolbar itself.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowHomeEnabled(false);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        TextView titleTxt = (TextView) toolbar.findViewById(R.id.toolbar_title);
        titleTxt.setText(title);
        imgBack = (ImageView) toolbar.findViewById(R.id.img_back);
        imgBack.setVisibility(View.VISIBLE);
    }

    /**
     * Method to show the count of Pending records to Sync to Server
     */
    private void setAnimation() {
        // Zero pending records shows green accepted text. Otherwise the count is shown in red
        // through the entry_updated format.
        int count = presenter.getPendingRecordsCount();
        if (count == 0) {
            syncCount.setTextColor(getResources().getColor(R.color.green));
            syncCount.setText(getString(R.string.entry_accepted));
        } else {
            syncCount.setTextColor(getResources().getColor(R.color.red));
            syncCount.setText(String.format(getString(R.string.entry_updated), "" + count));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Refreshes the table and banner each time the screen returns to the front, so counts
        // change after a sync made elsewhere.
        presenter.getResultTableFromRESTAPI();

        setAnimation();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                Utils.trackAppEvent(App.getInstance().getString(R.string.vruksh_jungle_vadhane_new_form_back_btn_clicked));
                closeCurrentActivity();
                break;

            case R.id.btn_submit:
                Utils.trackAppEvent(App.getInstance().getString(R.string.vruksh_jungle_vadhane_new_form_submit_btn_clicked));
                saveToDB();
                break;
        }
    }

    /**
     * Method to null the allocated variables and resources
     */
    @Override
    public void clearData() {
        // clearClickListener must run before imgBack is nulled, because it checks that field.
        clearClickListener();
        imgBack = null;
        btnSubmit = null;
        presenter = null;
        syncCount = null;
    }

    @Override
    public void showAlert(String message) {
        View view = (getWindow().getDecorView().findViewById(android.R.id.content));
        Utils.snackBarToShowMsg(view, message, Toast.LENGTH_SHORT);
    }

    @Override
    public void displayProgressDialog() {
        Utils.showSimpleProgressDialog(VrukshJungleVadhavneFormActivity.this, null, getString(R.string.please_wait), false);
    }

    @Override
    public void closeProgressDialog() {
        Utils.removeSimpleProgressDialog();
    }

    @Override
    public void closeCurrentActivity() {
        // References are released before finish() so that callbacks arriving later find them
        // cleared.
        clearData();
        finish();
    }

    @Override
    public void updateUI() {
        // Only the planned-units input is cleared. This runs after each fetch, after setTableData
        // and after presenter callbacks.
        resetScreen();
    }

    private void resetScreen() {
        input_niyojit_edt_unit.setText("");
    }

    /**
     * Clears click listener for each button
     */
    private void clearClickListener() {
        if (imgBack != null) imgBack.setOnClickListener(null);
    }

    /**
     * Method to build the planned entry and post it through the presenter
     */
    private void saveToDB() {
        // Rejects input that is empty or that is exactly "0" after trimming. For example, " 0 " is
        // rejected, while "00" and "0.0" pass.
        if (!input_niyojit_edt_unit.getText().toString().trim().equalsIgnoreCase("0") && !TextUtils.isEmpty(input_niyojit_edt_unit.getText())) {
            vrukshaJungleBean = new VrukshaJungleBean();
            // The ID comes from the presenter's temporary counter, which is bumped right away so
            // the next record gets a new ID.
            vrukshaJungleBean.setID(presenter.getTempRecordId() + "");
            presenter.setTempRecordId(presenter.getTempRecordId() + 1);
            vrukshaJungleBean.setDATE(Utils.getCurrentDate());
            // The first date accepted by Utils.isNewEntryAllowed picks which one of the three
            // stage fields is set; the other two stay unset. getVrukshJungleVadhavnePlanJson
            // repeats the same checks in the same order, so the two must be changed together.
            if (Utils.isNewEntryAllowed("05/03/2021"))
                vrukshaJungleBean.setPlannedTotalUnits(input_niyojit_edt_unit.getText().toString().trim());
            else if (Utils.isNewEntryAllowed("28/02/2022"))
                vrukshaJungleBean.setPlannedTotalUnitsStg2(input_niyojit_edt_unit.getText().toString().trim());
            else
                vrukshaJungleBean.setPlannedTotalUnitsStg3(input_niyojit_edt_unit.getText().toString().trim());

            vrukshaJungleBean.setTYPE(getResources().getString(R.string.tree_savardhan));
            // The sync flag is stored as the string "false", not as a boolean.
            vrukshaJungleBean.setIS_SYNCH("false");

            // The JSON is built only after the bean is filled, because it reads its values back
            // from the bean.
            JsonObject vrukshJungleVadhavnePlanJson = getVrukshJungleVadhavnePlanJson();
            presenter.postVrukshaJangaleData(vrukshaJungleBean, vrukshJungleVadhavnePlanJson);
        } else {
            showAlert(getString(R.string.check_fields));
        }
    }

    private JsonObject getVrukshJungleVadhavnePlanJson() {
        JsonObject vrukshJungleVadhavnePlanJson = new JsonObject();

        // The key sent matches the stage field that saveToDB filled, because the date checks are
        // the same.
        if (Utils.isNewEntryAllowed("05/03/2021"))
            vrukshJungleVadhavnePlanJson.addProperty("PlannedUnits__c", vrukshaJungleBean.getPlannedTotalUnits());
        else if (Utils.isNewEntryAllowed("28/02/2022"))
            vrukshJungleVadhavnePlanJson.addProperty("PlannedUnitsStage2__c", vrukshaJungleBean.getPlannedTotalUnitsStg2());
        else
            vrukshJungleVadhavnePlanJson.addProperty("PlannedUnitsStage3__c", vrukshaJungleBean.getPlannedTotalUnitsStg3());

        // The remedy name is the same resource string used as the bean's TYPE.
        vrukshJungleVadhavnePlanJson.addProperty("PlannedRemedyName__c", vrukshaJungleBean.getTYPE());

        return vrukshJungleVadhavnePlanJson;
    }

    /**
     * sets table data received from rest api
     */
    public void setTableData(String gavaneGunPrapt2018, String gavaneKaamPurn2018,
                             String stg2GavaneGunPraptKelele, String stg2GavaneKaamPurnKelele,
                             String stg3GavaneGunPraptKelele, String stg3GavaneKaamPurnKelele) {

        setAnimation();
        // Gun values are rounded to whole numbers, so "12.6" shows as 13, while kaam values go
        // through Utils.round. A null or non-numeric argument throws NumberFormatException.
        String gunPrapt2018 = String.valueOf(Math.round(Float.parseFloat(gavaneGunPrapt2018)));
        tv_gavane_prapt_kelele_gun.setText(gunPrapt2018);
        String kaamPurn2018 = String.valueOf(Utils.round(Float.parseFloat(gavaneKaamPurn2018)));
        tv_gavane_purn_kelele_kaam.setText(kaamPurn2018);
        String stage2GunPrapt2018 = String.valueOf(Math.round(Float.parseFloat(stg2GavaneGunPraptKelele)));
        tvGavanePraptKeleleGunStage2.setText(stage2GunPrapt2018);
        String stage2KaamPurn2018 = String.valueOf(Utils.round(Float.parseFloat(stg2GavaneKaamPurnKelele)));
        tvGavanePurnKeleleKaamStage2.setText(stage2KaamPurn2018);
        String stage3GunPrapt2018 = String.valueOf(Math.round(Float.parseFloat(stg3GavaneGunPraptKelele)));
        tvGavanePraptKeleleGunStage3.setText(stage3GunPrapt2018);
        String stage3KaamPurn2018 = String.valueOf(Utils.round(Float.parseFloat(stg3GavaneKaamPurnKelele)));
        tvGavanePurnKeleleKaamStage3.setText(stage3KaamPurn2018);
        edt_tree_percent_unit.setFilters(new InputFilter[]{new Utils.DecimalDigitsInputFilter(5, 2)});
        // The percent is the stage-1 completed value as displayed, divided by the population,
        // times 100. For example, 500 and 1250 give 40 before Utils.round, shown with a trailing
        // "%". A population of 0 yields Infinity or NaN under float division.
        String percent = String.valueOf(Utils.round((Float.parseFloat(tv_gavane_purn_kelele_kaam.getText().toString()) / Float.parseFloat(edt_population_unit.getText().toString())) * 100));
        edt_tree_percent_unit.setText(String.format("%s%%", percent));
        // The input is cleared after every table refresh.
        updateUI();
    }
}
