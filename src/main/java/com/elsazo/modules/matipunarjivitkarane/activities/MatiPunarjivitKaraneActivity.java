/*
 * Runs a form screen where, for each of three seasons, the user answers yes or no to whether crops
 * are taken and gives an account-holder count. It also shows a scrolling banner with the
 * pending-sync state and a summary of target, completed entries and marks built from soil records.
 * onCreate finds the views, attaches listeners and fills the form from the stored season record,
 * and updateUI rebuilds it the same way later. Submitting checks the counts against the village
 * account count and hands a SeasonBean plus a JSON object to the presenter. The stored record held
 * in seasonBean, together with isAdd, decides whether a save allocates a new id or reuses the
 * stored one, and each season locks once Utils.isEditAllowed rejects its own submission date.
 */
package com.elsazo.modules.matipunarjivitkarane.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.elsazo.App;
import com.elsazo.R;
import com.elsazo.listeners.FormCommonActivityListener;
import com.elsazo.model.VillageBean;
import com.elsazo.modules.matipunarjivitkarane.models.MatiPunarjivanBean;
import com.elsazo.modules.matipunarjivitkarane.models.SeasonBean;
import com.elsazo.modules.matipunarjivitkarane.presenters.MatiPunarjivitKaranePresenter;
import com.elsazo.utils.Utils;

import java.util.ArrayList;

/**
 * Screen asking, per season, whether crops are taken and by how many account holders.
 */

public class MatiPunarjivitKaraneActivity extends AppCompatActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener, FormCommonActivityListener {

    /**
     * Back arrow, found inside the toolbar by setActionbar; it stays null until initialize has
     * run, which is why onCreate calls initialize before setListener.
     */
    private ImageView imgBack;

    /**
     * Season header rows; clicking one shows or hides that season's question block through
     * toggleViewVisibility.
     */
    private TextView season1, season2, season3;

    private RadioGroup season1Group, season2Group, season3Group;

    /**
     * Count inputs per season; saveToDB parses them with Integer.parseInt, and onCheckedChanged
     * empties one whenever its season is switched to no.
     */
    private EditText s1AccountHolderNo, s2AccountHolderNo, s3AccountHolderNo;

    private RadioButton season1MarkedYes, season1MarkedNo, season2MarkedYes,season2MarkedNo, season3MarkedYes,season3MarkedNo;

    private Button btnSubmit;

    /**
     * Banner showing the pending-sync state, scrolled across the screen by the animation built in
     * initialize.
     */
    private TextView syncCount;

    private TextView soilNewEntry, soilEntryList;

    /**
     * Summary labels for the yearly target, the completed entries (vTotal) and the marks, all
     * filled by calculateCompletedWork.
     */
    private TextView varshikGavacheTarget, varshikGavanePurnKeleleKaam, varshikGavanePraptKeleleGun;

    private MatiPunarjivitKaranePresenter presenter;

    /**
     * Stored season record loaded by setData, null when nothing is stored; saveToDB reuses its id
     * on edit and onCheckedChanged reads its -1 counts to decide whether to re-enable submit.
     */
    private SeasonBean seasonBean;

    /**
     * True when no stored record exists, so saveToDB must allocate a fresh id; resetViews sets it
     * true and setData clears it when a record is found.
     */
    private boolean isAdd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mati_punarjivit_karane);

        Utils.trackAppEvent(getResources().getString(R.string.mati_punarjivit_karane_activity_created));

        // Order matters: initialize creates the presenter and finds the views that setListener and
        // setData then use.
        initialize();

        setListener();

        setData();

        // load season info and soil records
        presenter.getGavachiHungamMahitiV2();
        presenter.getMatiPunarjivanRecordsV2();
    }

    /**
     * Initialize all module properties
     * And objects
     */
    private void initialize() {

        // Runs first because it also fetches imgBack from the toolbar.
        setActionbar(getString(R.string.mati_punarjivit_karne));

        // Created before setAnimation below, which asks it for the pending count.
        presenter = new MatiPunarjivitKaranePresenter(this);

        Utils.setupUI((RelativeLayout) findViewById(R.id.layout_main), this);

        syncCount = findViewById(R.id.syncCnt);
        btnSubmit = findViewById(R.id.btn_submit);

        season1 = findViewById(R.id.season1);
        season1MarkedYes = findViewById(R.id.season1_yes);
        season1MarkedNo = findViewById(R.id.season1_no);
        season1Group = findViewById(R.id.season1_group);
        TextView season1Label  = findViewById(R.id.season1_question_label);
        // Each question label fills the shared season_q format with that season's own name string.
        season1Label.setText(String.format(getString(R.string.season_q),getString(R.string.barmahi_pike)));

        season2 = findViewById(R.id.season2);
        season2MarkedYes = findViewById(R.id.season2_yes);
        season2MarkedNo = findViewById(R.id.season2_no);
        season2Group = findViewById(R.id.season2_group);
        TextView season2Label  = findViewById(R.id.season2_question_label);
        season2Label.setText(String.format(getString(R.string.season_q),getString(R.string.rabbi_pike)));

        season3 = findViewById(R.id.season3);
        season3MarkedYes = findViewById(R.id.season3_yes);
        season3MarkedNo = findViewById(R.id.season3_no);
        season3Group = findViewById(R.id.season3_group);
        TextView season3Label= findViewById(R.id.season3_question_label);
        season3Label.setText(String.format(getString(R.string.season_q),getString(R.string.unhali_pike)));


        s1AccountHolderNo = findViewById(R.id.season1_edt_unit);
        s2AccountHolderNo = findViewById(R.id.season2_edt_unit);
        s3AccountHolderNo = findViewById(R.id.season3_edt_unit);

        soilNewEntry = findViewById(R.id.soil_new_entry);
        soilEntryList = findViewById(R.id.soil_entry_list);

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        setAnimation();

        // measure(0, 0) passes UNSPECIFIED specs, giving the banner's natural text width before
        // any layout pass has happened.
        syncCount.measure(0, 0);
        int width = syncCount.getMeasuredWidth();
        TranslateAnimation anim;
        int screenWidth = metrics.widthPixels;
        // Slides from 100 px past the right edge to 100 px plus the text width past the left edge;
        // e.g. a 1080 px screen and 400 px text move from x=1180 to x=-500 every 12.5 s, repeating
        // without end.
        anim = new TranslateAnimation(100 + screenWidth, -100 - width, 0, 0);
        anim.setDuration(12500);
        anim.setFillAfter(true);
        anim.setRepeatCount(Animation.INFINITE);
        syncCount.startAnimation(anim);

        varshikGavacheTarget = findViewById(R.id.tv_gavache_target);
        varshikGavanePraptKeleleGun = findViewById(R.id.tv_gavane_prapt_kelele_gun);
        varshikGavanePurnKeleleKaam = findViewById(R.id.tv_gavane_purn_kelele_kaam);

    }



    /**
     * Set the existing data IF any
     */
    private void setData() {

        // Clearing first stops values from an earlier load surviving when the stored record now
        // lacks a season, and makes every group have its listener attached before check() runs
        // below.
        resetViews();

        seasonBean = presenter.getAllHungamMahitiData();

        if (seasonBean != null) {

            isAdd = false;

            // A count of -1 marks a season never answered; such a season stays blank and editable.
            if (seasonBean.getBarmahiPikeOwnerCount() != -1) {

                if (seasonBean.isBarmahiPikeAvailable()) {
                    // check() fires onCheckedChanged here because resetViews left the listener on,
                    // so the hint and count field visibility are updated before the season is
                    // possibly locked below.
                    season1Group.check(R.id.season1_yes);
                    s1AccountHolderNo.setText(String.valueOf(seasonBean.getBarmahiPikeOwnerCount()));
                } else {
                    season1Group.check(R.id.season1_no);
                }
                // Locks the season once Utils.isEditAllowed rejects its own submission date;
                // setViewEnabled also detaches the group listener.
                setViewEnabled(1, Utils.isEditAllowed(seasonBean.getDateOfSubmissionB()));
            }

            if (seasonBean.getRabbiPikeOwnerCount() != -1) {

                if (seasonBean.isRabbiPikeAvailable()) {
                    season2Group.check(R.id.season2_yes);
                    s2AccountHolderNo.setText(String.valueOf(seasonBean.getRabbiPikeOwnerCount()));
                } else {
                    season2Group.check(R.id.season2_no);
                }
                setViewEnabled(2, Utils.isEditAllowed(seasonBean.getDateOfSubmissionR()));
            }

            if (seasonBean.getUnhaliPikeOwnerCount() != -1) {

                if (seasonBean.isUnhaliPikeAvailable()) {
                    season3Group.check(R.id.season3_yes);
                    s3AccountHolderNo.setText(String.valueOf(seasonBean.getUnhaliPikeOwnerCount()));
                } else {
                    season3Group.check(R.id.season3_no);
                }
                setViewEnabled(3, Utils.isEditAllowed(seasonBean.getDateOfSubmissionU()));
            }

            // Submit stays usable if at least one season is still editable; onCheckedChanged can
            // turn it back on when an unanswered season gets a choice.
            btnSubmit.setEnabled(Utils.isEditAllowed(seasonBean.getDateOfSubmissionB()) || Utils.isEditAllowed(seasonBean.getDateOfSubmissionR()) || Utils.isEditAllowed(seasonBean.getDateOfSubmissionU()));
        }
        // Runs whether or not a record exists, so target and marks show on a first visit too.
        calculateCompletedWork();
    }

    /**
     * Returns the form to a blank, fully editable add state.
     */
    private void resetViews() {

        isAdd = true;
        season1Group.clearCheck();
        season2Group.clearCheck();
        season3Group.clearCheck();

        s1AccountHolderNo.setText("");
        s2AccountHolderNo.setText("");
        s3AccountHolderNo.setText("");

        setViewEnabled(1, true);
        setViewEnabled(2, true);
        setViewEnabled(3, true);

        btnSubmit.setEnabled(true);
    }

    /**
     * Locks or unlocks one season's count field and both radio buttons; a seq outside 1 to 3 is
     * ignored. With value false the group loses its listener, so onCheckedChanged no longer reacts
     * to that season.
     */
    private void setViewEnabled(int seq, boolean value) {

        switch (seq) {
            case 1:
                s1AccountHolderNo.setEnabled(value);
                season1MarkedYes.setEnabled(value);
                season1MarkedNo.setEnabled(value);
                season1Group.setOnCheckedChangeListener(value?this:null);
                break;

            case 2:
                s2AccountHolderNo.setEnabled(value);
                season2MarkedYes.setEnabled(value);
                season2MarkedNo.setEnabled(value);
                season2Group.setOnCheckedChangeListener(value?this:null);
                break;

            case 3:
                s3AccountHolderNo.setEnabled(value);
                season3MarkedYes.setEnabled(value);
                season3MarkedNo.setEnabled(value);
                season3Group.setOnCheckedChangeListener(value?this:null);
                break;
        }
    }

    /**
     * Add Listener to all controls
     */
    private void setListener() {

        imgBack.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);

        season1.setOnClickListener(this);
        season2.setOnClickListener(this);
        season3.setOnClickListener(this);

        // setData later swaps these listeners off for locked seasons.
        season1Group.setOnCheckedChangeListener(this);
        season2Group.setOnCheckedChangeListener(this);
        season3Group.setOnCheckedChangeListener(this);

        soilNewEntry.setOnClickListener(this);
        soilEntryList.setOnClickListener(this);

    }

    /**
     * Init the ActionBar and setUp all properties
     */
    private void setActionbar(String title) {

        Toolbar top = findViewById(R.id.toolbar);
        setSupportActionBar(top);

        // getSupportActionBar can return null, hence the check; the title is shown in the
        // toolbar's own TextView instead of the default one.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowHomeEnabled(false);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        TextView toolbarTitle = top.findViewById(R.id.toolbar_title);
        toolbarTitle.setText(title);
        imgBack = top.findViewById(R.id.img_back);
        imgBack.setVisibility(View.VISIBLE);
    }

    private void setAnimation() {
        // Zero pending records shows the green accepted text; otherwise the red text carries the
        // count, e.g. 3 pending formats entry_updated with "3".
        int cnt = presenter.getPendingCount();
        if (cnt == 0) {
            syncCount.setTextColor(getResources().getColor(R.color.green));
            syncCount.setText(getString(R.string.entry_accepted));
        } else {
            syncCount.setTextColor(getResources().getColor(R.color.red));
            String msg = String.format(getString(R.string.entry_updated), cnt+"");
            syncCount.setText(msg);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes on return from the entry screens, whose saves can change the pending count and
        // the soil totals.
        setAnimation();
        calculateCompletedWork();
    }

    @Override
    public void onClick(View view) {

        int id = view.getId();

        switch (id) {
            case R.id.img_back:
                Utils.trackAppEvent(getResources().getString(R.string.mati_punarjivit_karane_activity_back_button));
                // closeCurrentActivity detaches listeners and releases the presenter before
                // finishing.
                closeCurrentActivity();
                break;

            case R.id.season1:
                Utils.trackAppEvent(getResources().getString(R.string.mati_punarjivit_karane_activity_season_1));
                toggleViewVisibility(1);
                break;

            case R.id.season2:
                Utils.trackAppEvent(getResources().getString(R.string.mati_punarjivit_karane_activity_season_2));
                toggleViewVisibility(2);
                break;

            case R.id.season3:
                Utils.trackAppEvent(getResources().getString(R.string.mati_punarjivit_karane_activity_season_3));
                toggleViewVisibility(3);
                break;

            case R.id.btn_submit:
                Utils.trackAppEvent(getResources().getString(R.string.mati_punarjivit_karane_activity_submit_button));
                saveToDB();
                break;

            case R.id.soil_new_entry:
                Utils.trackAppEvent(getResources().getString(R.string.mati_punarjivit_karane_activity_soil_new_entry));
                gotoNewEntryScreen();
                break;

            case R.id.soil_entry_list:
                Utils.trackAppEvent(getResources().getString(R.string.mati_punarjivit_karane_activity_soil_entry_list));
                gotoEntryListScreen();
                break;
        }
    }

    /**
     * Toggle view visibility
     *
     * @param seq season number (1 to 3)
     */
    private void toggleViewVisibility(int seq) {

        LinearLayout content;

        switch (seq) {

            case 1:
                content = findViewById(R.id.season1_view);

                // Only GONE becomes VISIBLE; any other state, INVISIBLE included, becomes GONE.
                if (content.getVisibility() == View.GONE)
                    content.setVisibility(View.VISIBLE);
                else
                    content.setVisibility(View.GONE);

                break;

            case 2:
                content = findViewById(R.id.season2_view);

                if (content.getVisibility() == View.GONE)
                    content.setVisibility(View.VISIBLE);
                else
                    content.setVisibility(View.GONE);
                break;

            case 3:
                content = findViewById(R.id.season3_view);

                if (content.getVisibility() == View.GONE)
                    content.setVisibility(View.VISIBLE);
                else
                    content.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Get data and validate and update
     * on database
     * Also call post webservice..
     */
    private void saveToDB() {

        // Stays 0 when no village record is found, so every positive count then fails the
        // upper-bound check below with invalid_count.
        int accountHolderCount = 0;

        int count = presenter.getVillageCount();

        if (count != -1) {

            // Uses the last village record, index count - 1; its account count is parsed as a
            // float and truncated, e.g. "120.0" becomes 120.
            VillageBean villageBean = presenter.getVillageData(presenter.getVillageCount() - 1);

            if (villageBean != null) {
                float villageCount = 0;
                if (!TextUtils.isEmpty(villageBean.getVillage_account_count()))
                    villageCount = Float.parseFloat(villageBean.getVillage_account_count());
                accountHolderCount = (int) villageCount;
            }
        }

        // Three checks run in order: a season marked yes without a count, any entered count equal
        // to zero, and any count above the village account count; the first failing check shows
        // its alert and nothing is saved.
        if ((season1MarkedYes.isChecked() && TextUtils.isEmpty(s1AccountHolderNo.getText()))
                || (season2MarkedYes.isChecked() && TextUtils.isEmpty(s2AccountHolderNo.getText())
                || (season3MarkedYes.isChecked() && TextUtils.isEmpty(s3AccountHolderNo.getText())))) {
            showAlert(getString(R.string.check_fields));
        } else if ((!TextUtils.isEmpty(s1AccountHolderNo.getText()) && Integer.parseInt(s1AccountHolderNo.getText().toString()) == 0)
                || (!TextUtils.isEmpty(s2AccountHolderNo.getText()) && Integer.parseInt(s2AccountHolderNo.getText().toString()) == 0
                || (!TextUtils.isEmpty(s3AccountHolderNo.getText()) && Integer.parseInt(s3AccountHolderNo.getText().toString()) == 0))) {
            showAlert(getString(R.string.check_fields));
        } else if ((!TextUtils.isEmpty(s1AccountHolderNo.getText()) && Integer.parseInt(s1AccountHolderNo.getText().toString()) > accountHolderCount
                || (!TextUtils.isEmpty(s2AccountHolderNo.getText()) && Integer.parseInt(s2AccountHolderNo.getText().toString()) > accountHolderCount)
                || (!TextUtils.isEmpty(s3AccountHolderNo.getText()) && Integer.parseInt(s3AccountHolderNo.getText().toString()) > accountHolderCount))) {
            showAlert(getString(R.string.invalid_count));
        } else {
            // valid data.. Prepare the Json to save in database..
            SeasonBean seasonBean = new SeasonBean();
            seasonBean.setIsSync("false");
            // A new record takes the presenter's current id and advances the counter so the next
            // add gets a different one; an edit keeps the stored record's id.
            if (isAdd) {
                seasonBean.setId(presenter.getRecordId()+"");
                presenter.setRecordId(presenter.getRecordId() + 1);
            } else {
                seasonBean.setId(this.seasonBean.getId());
            }
            seasonBean.setBarmahiPikeAvailable(season1MarkedYes.isChecked());
            seasonBean.setRabbiPikeAvailable(season2MarkedYes.isChecked());
            seasonBean.setUnhaliPikeAvailable(season3MarkedYes.isChecked());
            // The owner count encodes the answer: yes stores the parsed count, no stores 0 and no
            // choice stores -1, the same -1 that setData reads as unanswered; e.g. yes with "25"
            // stores 25.
            seasonBean.setBarmahiPikeOwnerCount(season1MarkedYes.isChecked()?Integer.parseInt(s1AccountHolderNo.getText().toString().trim()):(season1MarkedNo.isChecked()?0:-1));
            // Only seasons still editable get a new submission date; a locked season's date is not
            // set by this method.
            if(s1AccountHolderNo.isEnabled()) seasonBean.setDateOfSubmissionB(Utils.getCurrentDateTime());
            seasonBean.setRabbiPikeOwnerCount(season2MarkedYes.isChecked()?Integer.parseInt(s2AccountHolderNo.getText().toString().trim()):(season2MarkedNo.isChecked()?0:-1));
            if(s2AccountHolderNo.isEnabled()) seasonBean.setDateOfSubmissionR(Utils.getCurrentDateTime());
            seasonBean.setUnhaliPikeOwnerCount(season3MarkedYes.isChecked()?Integer.parseInt(s3AccountHolderNo.getText().toString().trim()):(season3MarkedNo.isChecked()?0:-1));
            if(s3AccountHolderNo.isEnabled()) seasonBean.setDateOfSubmissionU(Utils.getCurrentDateTime());

            //make json for post
            JsonObject obj = new JsonObject();
            // Only the availability flags and counts go into the JSON; id, sync flag and dates
            // travel in the bean passed alongside it.
            obj.addProperty("isBarmahiPikeAvailable", seasonBean.isBarmahiPikeAvailable());
            obj.addProperty("isRabbiPikeAvailable", seasonBean.isRabbiPikeAvailable());
            obj.addProperty("isUnhaliPikeAvailable", seasonBean.isUnhaliPikeAvailable());
            obj.addProperty("barmahiPikeOwnerCount", seasonBean.getBarmahiPikeOwnerCount());
            obj.addProperty("rabbiPikeOwnerCount", seasonBean.getRabbiPikeOwnerCount());
            obj.addProperty("unhaliPikeOwnerCount", seasonBean.getUnhaliPikeOwnerCount());

            // isAdd tells the presenter whether this is a new record or an update of the stored
            // one.
            presenter.postGavachiHungamMahitiV2(seasonBean, obj, isAdd);
        }
    }

    private void gotoNewEntryScreen() {
        Intent intent = new Intent(this, MatiPunarjivitKaraneNewEntryActivity.class);
        intent.putExtra("action", "add");
        startActivity(intent);
    }

    private void gotoEntryListScreen() {
        Intent intent = new Intent(this, MatiPunarjivitKaraneEntryListActivity.class);
        startActivity(intent);
    }

    @Override
    public void clearData() {

        // Detaches every listener and releases the presenter; after this the presenter is null, so
        // nothing that calls it, such as setAnimation or setData, may run again on this instance.
        if (imgBack != null)
            imgBack.setOnClickListener(null);

        if (btnSubmit != null)
            btnSubmit.setOnClickListener(null);

        if (season1 != null)
            season1.setOnClickListener(null);

        if (season2 != null)
            season2.setOnClickListener(null);

        if (season3 != null)
            season3.setOnClickListener(null);

        if (season1Group != null)
            season1Group.setOnCheckedChangeListener(null);

        if (season2Group != null)
            season2Group.setOnCheckedChangeListener(null);

        if (season3Group != null)
            season3Group.setOnCheckedChangeListener(null);

        if (soilNewEntry != null)
            soilNewEntry.setOnClickListener(null);

        if (soilEntryList != null)
            soilEntryList.setOnClickListener(null);

        if (presenter != null) {
            presenter.releaseMemory();
            presenter = null;
        }
        syncCount = null;
    }

    @Override
    public void showAlert(String msg) {
        // The snackbar is anchored on the window's content view.
        View parentLayout = getWindow().getDecorView().findViewById(android.R.id.content);
        Utils.snackBarToShowMsg(parentLayout, msg, Snackbar.LENGTH_LONG);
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
    public void updateUI() {
        // Rereads the stored record and rebuilds the whole form, including the season locks and
        // the summary.
        setData();
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {

        // i is the checked button id; clearCheck in resetViews delivers -1, which matches neither
        // branch, so visibility is left as it was.
        if (radioGroup.getId() == R.id.season1_group) {
            if (i == R.id.season1_yes) {
                findViewById(R.id.season1_no_hint).setVisibility(View.GONE);
                findViewById(R.id.season1_edit).setVisibility(View.VISIBLE);
                findViewById(R.id.season1_edit).requestFocus();
            } else if (i == R.id.season1_no) {
                // Emptying the count makes the zero and upper-bound checks in saveToDB skip this
                // season.
                s1AccountHolderNo.setText("");
                findViewById(R.id.season1_no_hint).setVisibility(View.VISIBLE);
                findViewById(R.id.season1_edit).setVisibility(View.GONE);
            }
        } else if (radioGroup.getId() == R.id.season2_group) {
            if (i == R.id.season2_yes) {
                findViewById(R.id.season2_no_hint).setVisibility(View.GONE);
                findViewById(R.id.season2_edit).setVisibility(View.VISIBLE);
                findViewById(R.id.season2_edit).requestFocus();
            } else if (i == R.id.season2_no) {
                s2AccountHolderNo.setText("");
                findViewById(R.id.season2_no_hint).setVisibility(View.VISIBLE);
                findViewById(R.id.season2_edit).setVisibility(View.GONE);
            }
        } else if (radioGroup.getId() == R.id.season3_group) {
            if (i == R.id.season3_yes) {
                findViewById(R.id.season3_no_hint).setVisibility(View.GONE);
                findViewById(R.id.season3_edit).setVisibility(View.VISIBLE);
                findViewById(R.id.season3_edit).requestFocus();
            } else if (i == R.id.season3_no) {
                s3AccountHolderNo.setText("");
                findViewById(R.id.season3_no_hint).setVisibility(View.VISIBLE);
                findViewById(R.id.season3_edit).setVisibility(View.GONE);
            }
        }

        // enable button, previously disabled (Handle the Button enable state)..
        if (seasonBean != null && ((seasonBean.getBarmahiPikeOwnerCount() == -1 && (season1MarkedYes.isChecked() || season1MarkedNo.isChecked()))
                || (seasonBean.getRabbiPikeOwnerCount() == -1 && (season2MarkedYes.isChecked() || season2MarkedNo.isChecked()))
                || (seasonBean.getUnhaliPikeOwnerCount() == -1 && (season3MarkedYes.isChecked() || season3MarkedNo.isChecked())))) {
            // E.g. if every answered season was locked, setData disabled submit, and giving a yes
            // or no to a season still stored as -1 enables it again.
            btnSubmit.setEnabled(true);
        }
    }

    /**
     * The target is 75 percent of the first village record's account count, e.g. "200" gives
     * 150.0; an empty, missing or non-positive count gives 0.
     */
    private float getTarget() {
        ArrayList<VillageBean> list = (ArrayList)App.getDBInstance().getAllVillageForm();
        String accCount = (list == null || list.isEmpty()) ? null : list.get(0).getVillage_account_count();
        float target = 0.0f;
        if (!TextUtils.isEmpty(accCount) && Float.parseFloat(accCount) > 0) {
            target = (Float.parseFloat(accCount) *  75 ) / 100;
        }
        return target;
    }

    /**
     * Sums the string entry totals of every soil record with Integer.parseInt; only vTotal reaches
     * the screen, beside the target rounded to a whole number.
     */
    private void calculateCompletedWork() {

        int vTotal = 0;
        int rTotal = 0;
        int uTotal = 0;

        // sum the entries of all records
        for (MatiPunarjivanBean bean : presenter.getAllMatiPunarjivanRecords()) {
            vTotal += Integer.parseInt(bean.getV_totalEntries());
            rTotal += Integer.parseInt(bean.getR_totalEntries());
            uTotal += Integer.parseInt(bean.getU_totalEntries());
        }

        //goal completed so far in numbers (vTotal)
        varshikGavacheTarget.setText(String.valueOf(Math.round(getTarget())));
        varshikGavanePurnKeleleKaam.setText(String.valueOf(vTotal));

        calculateMarks(vTotal, rTotal, uTotal);
    }

    /**
     * Marks scale linearly up to 15: vTotal at or above target gives "15", otherwise vTotal * 15 /
     * target goes through Utils.round, e.g. 60 of 150 gives 6.0. With a target of 0, any
     * non-negative vTotal takes the first branch.
     */
    private void calculateMarks(int vTotal, int rTotal, int uTotal) {
        String marks = "";
        float target = getTarget();
        if (vTotal >= target) {
            marks = String.valueOf(15);
        } else {
            float value = (vTotal * 15);
            value = value / target;
            marks = String.valueOf(Utils.round(value));
        }
        //mark gain so far (vTotal)
        varshikGavanePraptKeleleGun.setText(marks);
    }
}
