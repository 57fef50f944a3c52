/*
 * Runs one Android form screen that records per-season quantities in 22 numeric fields, grouped
 * into varshik, rabbi and unhali sections. onCreate calls initialize, which builds the toolbar,
 * creates the presenter, reads the mode from the "action" extra and, when editing, prefills the
 * fields from the "data" extra. After that, setClickListener wires the back and submit buttons. On
 * submit, saveToDB checks that at least one field has text, copies the values into a new
 * MatiPunarjivanBean, asks the presenter for per-season entry counts, then sends the bean with a
 * JSON body to the presenter's add or update call. clearData detaches the listeners and releases
 * the presenter when the screen closes.
 */
package com.elsazo.modules.matipunarjivitkarane.activities;

import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.elsazo.App;
import com.elsazo.R;
import com.elsazo.listeners.FormCommonActivityListener;
import com.elsazo.model.VillageBean;
import com.elsazo.modules.matipunarjivitkarane.models.MatiPunarjivanBean;
import com.elsazo.modules.matipunarjivitkarane.models.SeasonBean;
import com.elsazo.modules.matipunarjivitkarane.presenters.MatiPunarjivitKaranePresenter;
import com.elsazo.utils.Utils;

import java.util.Map;

/**
 * Besides handling clicks, the activity serves as the FormCommonActivityListener whose overridden
 * callbacks (alerts, progress dialog, close) the presenter can reach, since the presenter is
 * constructed with this activity.
 */
public class MatiPunarjivitKaraneNewEntryActivity extends AppCompatActivity implements View.OnClickListener,
        FormCommonActivityListener {
    /**
     * There are 22 inputs: eight for varshik and seven each for rabbi and unhali. Only varshik has
     * an organic fertilizers field. saveToDB and setData must touch the same set, so any field
     * added here needs matching lines in both, plus a key in prepareRequestBody.
     */
    private EditText edt_varshik_pike_compost_khadda, edt_varshik_pike_vermicompost, edt_varshik_pike_biodynamic_upachar,
            edt_varshik_pike_nadep, edt_varshik_pike_rotawetar_slasher_mulcher_flail_mower,
            edt_varshik_pike_biogas_slurry, edt_varshik_pike_hiravalichi_khate,
            edt_varshik_pike_organic_fertilizers, edt_rabbi_pike_compost_khadda,
            edt_rabbi_pike_vermicompost, edt_rabbi_pike_biodynamic_upachar, edt_rabbi_pike_nadep,
            edt_rabbi_pike_rotawetar_slasher_mulcher_flail_mower, edt_rabbi_pike_biogas_slurry,
            edt_rabbi_pike_hiravalichi_khate, edt_unhali_pike_compost_khadda, edt_unhali_pike_vermicompost,
            edt_unhali_pike_biodynamic_upachar, edt_unhali_pike_nadep,
            edt_unhali_pike_rotawetar_slasher_mulcher_flail_mower,
            edt_unhali_pike_biogas_slurry, edt_unhali_pike_hiravalichi_khate;

    private ImageView imgBack;
    private Button btnSubmit;
    /**
     * Created in initialize and set to null in clearData, so presenter calls made after
     * closeCurrentActivity would find it null.
     */
    private MatiPunarjivitKaranePresenter presenter;
    private Map<String, String> savedSurveyList;
    /**
     * edtMatiPunarjivanBean holds the record passed in for editing and is only read.
     * matiPunarjivanBean is rebuilt on every valid submit, and prepareRequestBody reads from it.
     */
    private MatiPunarjivanBean edtMatiPunarjivanBean, matiPunarjivanBean;
    /**
     * Stays false unless the "action" extra equals "add", ignoring case. When there are no extras
     * at all it keeps its default false, so the screen runs in edit mode.
     */
    private boolean isAdd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mati_punarjivit_karane_new_entry);
        Utils.trackAppEvent(App.getInstance().getString(R.string.mati_punarjivit_karane_new_form_activity_created));
        // initialize must run first, because setClickListener uses imgBack and btnSubmit and both
        // are assigned during initialize.
        initialize();

        setClickListener();
    }

    private void setClickListener() {
        imgBack.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);
    }

    private void initialize() {
        // This has to come before setClickListener, because setActionbar is where imgBack is
        // looked up from the toolbar.
        setActionbar(getString(R.string.mati_punarjivit_karne));
        presenter = new MatiPunarjivitKaranePresenter(this);
        savedSurveyList = presenter.getSavedSurveyList();
        Utils.setupUI((RelativeLayout) findViewById(R.id.layout_main), this);
        btnSubmit = findViewById(R.id.btn_submit);
        // Any action other than "add", including a missing or empty one, selects edit mode. For
        // example, "ADD" gives an add and "edit" gives an edit.
        if(getIntent().getExtras()!=null) {
            String sAction = getIntent().getExtras().getString("action");
            if (!TextUtils.isEmpty(sAction) && sAction.equalsIgnoreCase("add")) {
                isAdd = true;
            } else {
                isAdd = false;
            }
        }
        edt_varshik_pike_compost_khadda = findViewById(R.id.edt_varshik_pike_compost_khadda);
        edt_varshik_pike_vermicompost = findViewById(R.id.edt_varshik_pike_vermicompost);
        edt_varshik_pike_biodynamic_upachar = findViewById(R.id.edt_varshik_pike_biodynamic_upachar);
        edt_varshik_pike_nadep = findViewById(R.id.edt_varshik_pike_nadep);
        edt_varshik_pike_rotawetar_slasher_mulcher_flail_mower = findViewById(R.id.edt_varshik_pike_rotawetar_slasher_mulcher_flail_mower);
        edt_varshik_pike_biogas_slurry = findViewById(R.id.edt_varshik_pike_biogas_slurry);
        edt_varshik_pike_hiravalichi_khate = findViewById(R.id.edt_varshik_pike_hiravalichi_khate);
        edt_varshik_pike_organic_fertilizers = findViewById(R.id.edt_varshik_pike_organic_fertilizers);
        edt_rabbi_pike_compost_khadda = findViewById(R.id.edt_rabbi_pike_compost_khadda);
        edt_rabbi_pike_vermicompost = findViewById(R.id.edt_rabbi_pike_vermicompost);
        edt_rabbi_pike_biodynamic_upachar = findViewById(R.id.edt_rabbi_pike_biodynamic_upachar);
        edt_rabbi_pike_nadep = findViewById(R.id.edt_rabbi_pike_nadep);
        edt_rabbi_pike_rotawetar_slasher_mulcher_flail_mower = findViewById(R.id.edt_rabbi_pike_rotawetar_slasher_mulcher_flail_mower);
        edt_rabbi_pike_biogas_slurry = findViewById(R.id.edt_rabbi_pike_biogas_slurry);
        edt_rabbi_pike_hiravalichi_khate = findViewById(R.id.edt_rabbi_pike_hiravalichi_khate);
        edt_unhali_pike_compost_khadda = findViewById(R.id.edt_unhali_pike_compost_khadda);
        edt_unhali_pike_vermicompost = findViewById(R.id.edt_unhali_pike_vermicompost);
        edt_unhali_pike_biodynamic_upachar = findViewById(R.id.edt_unhali_pike_biodynamic_upachar);
        edt_unhali_pike_nadep = findViewById(R.id.edt_unhali_pike_nadep);
        edt_unhali_pike_rotawetar_slasher_mulcher_flail_mower = findViewById(R.id.edt_unhali_pike_rotawetar_slasher_mulcher_flail_mower);
        edt_unhali_pike_biogas_slurry = findViewById(R.id.edt_unhali_pike_biogas_slurry);
        edt_unhali_pike_hiravalichi_khate = findViewById(R.id.edt_unhali_pike_hiravalichi_khate);

        // All EditTexts are looked up by this point, so setData can write into them without a null
        // reference.
        if (!isAdd) {
            setData();
        }
    }

    /**
     * Barmahi only checks the season flag, while the rabbi and unhali checks below also need
     * Utils.isNewEntryAllowed to pass for a fixed cutoff string.
     */
    private boolean isBarmahiEntriesAllowed(SeasonBean seasonBean) {
        return seasonBean.isBarmahiPikeAvailable();
    }

    /**
     * Both conditions must hold. A season with rabbi crops still fails if Utils.isNewEntryAllowed
     * rejects the cutoff.
     */
    private boolean isRabbiEntriesAllowed(SeasonBean seasonBean) {
        return  seasonBean.isRabbiPikeAvailable() && Utils.isNewEntryAllowed("15/04/2021");
    }

    private boolean isUnhaliEntriesAllowed(SeasonBean seasonBean) {
        return seasonBean.isUnhaliPikeAvailable() && Utils.isNewEntryAllowed("31/05/2021");
    }

    /**
     * Reads the Serializable "data" extra and copies each of its 22 values into the matching
     * EditText. If the extra is missing or is not set, the fields stay empty and nothing fails
     * here.
     */
    private void setData() {
       if(getIntent().getExtras()!=null){
            edtMatiPunarjivanBean = (MatiPunarjivanBean) getIntent().getExtras().getSerializable("data");
        }
        if (edtMatiPunarjivanBean != null) {
            edt_varshik_pike_compost_khadda.setText(edtMatiPunarjivanBean.getV_compostKhadda());
            edt_varshik_pike_vermicompost.setText(edtMatiPunarjivanBean.getV_vermicompost());
            edt_varshik_pike_biodynamic_upachar.setText(edtMatiPunarjivanBean.getV_bioDynamicUpchar());
            edt_varshik_pike_nadep.setText(edtMatiPunarjivanBean.getV_nadep());
            edt_varshik_pike_biogas_slurry.setText(edtMatiPunarjivanBean.getV_biogasSlurry());
            edt_varshik_pike_hiravalichi_khate.setText(edtMatiPunarjivanBean.getV_hiravalichiKhate());
            edt_varshik_pike_organic_fertilizers.setText(edtMatiPunarjivanBean.getV_organicFertilizers());
            edt_varshik_pike_rotawetar_slasher_mulcher_flail_mower.setText(edtMatiPunarjivanBean.getV_rotawetarSlasherMulcherFlailMower());
            edt_rabbi_pike_compost_khadda.setText(edtMatiPunarjivanBean.getR_compostKhadda());
            edt_rabbi_pike_vermicompost.setText(edtMatiPunarjivanBean.getR_vermicompost());
            edt_rabbi_pike_biodynamic_upachar.setText(edtMatiPunarjivanBean.getR_bioDynamicUpchar());
            edt_rabbi_pike_nadep.setText(edtMatiPunarjivanBean.getR_nadep());
            edt_rabbi_pike_biogas_slurry.setText(edtMatiPunarjivanBean.getR_biogasSlurry());
            edt_rabbi_pike_hiravalichi_khate.setText(edtMatiPunarjivanBean.getR_hiravalichiKhate());
            edt_rabbi_pike_rotawetar_slasher_mulcher_flail_mower.setText(edtMatiPunarjivanBean.getR_rotawetarSlasherMulcherFlailMower());
            edt_unhali_pike_compost_khadda.setText(edtMatiPunarjivanBean.getU_compostKhadda());
            edt_unhali_pike_vermicompost.setText(edtMatiPunarjivanBean.getU_vermicompost());
            edt_unhali_pike_biodynamic_upachar.setText(edtMatiPunarjivanBean.getU_bioDynamicUpchar());
            edt_unhali_pike_nadep.setText(edtMatiPunarjivanBean.getU_nadep());
            edt_unhali_pike_biogas_slurry.setText(edtMatiPunarjivanBean.getU_biogasSlurry());
            edt_unhali_pike_hiravalichi_khate.setText(edtMatiPunarjivanBean.getU_hiravalichiKhate());
            edt_unhali_pike_rotawetar_slasher_mulcher_flail_mower.setText(edtMatiPunarjivanBean.getU_rotawetarSlasherMulcherFlailMower());
        }
    }

    @Override
    public void updateUI() {
    }

    /**
     * These three helpers work as an accordion: each shows its own section and hides the other
     * two, so at most one section is open after any of them runs.
     */
    private void displayRabbiPikeLayout() {
        findViewById(R.id.ll_rabbi_pike_layout).setVisibility(View.VISIBLE);
        findViewById(R.id.ll_varshik_pike_layout).setVisibility(View.GONE);
        findViewById(R.id.ll_unhali_pike_compost_khadda_layout).setVisibility(View.GONE);
    }

    private void displayVarshikPikeLayout() {
        findViewById(R.id.ll_varshik_pike_layout).setVisibility(View.VISIBLE);
        findViewById(R.id.ll_rabbi_pike_layout).setVisibility(View.GONE);
        findViewById(R.id.ll_unhali_pike_compost_khadda_layout).setVisibility(View.GONE);
    }

    private void displayUnhaliPikeLayout() {
        findViewById(R.id.ll_unhali_pike_compost_khadda_layout).setVisibility(View.VISIBLE);
        findViewById(R.id.ll_varshik_pike_layout).setVisibility(View.GONE);
        findViewById(R.id.ll_rabbi_pike_layout).setVisibility(View.GONE);
    }

    /**
     * This method is to set actionbar
     */
    private void setActionbar(String title) {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar can return null, so the guard lets the toolbar setup go on without
        // it. The default title is hidden because the custom toolbar_title TextView shows the text
        // instead.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowHomeEnabled(false);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        TextView mTitle = toolbar.findViewById(R.id.toolbar_title);
        mTitle.setText(title);
        // The back arrow lives inside the toolbar layout and is made visible here. Its click goes
        // to onClick through setClickListener.
        imgBack = toolbar.findViewById(R.id.img_back);
        imgBack.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View view) {
        // Every case logs an analytics event through Utils.trackAppEvent before acting. The three
        // section cases toggle their section.
        switch (view.getId()) {
            case R.id.img_back:
                Utils.trackAppEvent(App.getInstance().getString(R.string.mati_punarjivit_karane_new_form_activity_back_button));
                closeCurrentActivity();
                break;
            case R.id.btn_submit:
                Utils.trackAppEvent(App.getInstance().getString(R.string.mati_punarjivit_karane_new_form_activity_submit_button));
                saveToDB();
                break;
            // If rabbi is already open, only rabbi is collapsed. Otherwise displayRabbiPikeLayout
            // opens it and closes the other two. The varshik and unhali cases below follow the
            // same pattern.
            case R.id.ll_rabbi_pike_layout_main:
                Utils.trackAppEvent(App.getInstance().getString(R.string.mati_punarjivit_karane_new_form_activity_rabbi_pike_layout));
                if (findViewById(R.id.ll_rabbi_pike_layout).getVisibility() == View.VISIBLE) {
                    findViewById(R.id.ll_rabbi_pike_layout).setVisibility(View.GONE);
                } else {
                    displayRabbiPikeLayout();
                }
                break;
            case R.id.ll_varshik_pike_layout_main:
                Utils.trackAppEvent(App.getInstance().getString(R.string.mati_punarjivit_karane_new_form_activity_varshik_pike_layout));
                if (findViewById(R.id.ll_varshik_pike_layout).getVisibility() == View.VISIBLE) {
                    findViewById(R.id.ll_varshik_pike_layout).setVisibility(View.GONE);
                } else {
                    displayVarshikPikeLayout();
                }
                break;
            case R.id.ll_unhali_pike_compost_khadda_layout_main:
                Utils.trackAppEvent(App.getInstance().getString(R.string.mati_punarjivit_karane_new_form_activity_unhali_pike_compost_khadda_layout));
                if (findViewById(R.id.ll_unhali_pike_compost_khadda_layout).getVisibility() == View.VISIBLE) {
                    findViewById(R.id.ll_unhali_pike_compost_khadda_layout).setVisibility(View.GONE);
                } else {
                    displayUnhaliPikeLayout();
                }
                break;
        }
    }

    /**
     * The steps run in a fixed order: validate, build the bean, count entries, stamp type and sync
     * state, then send. Any early exit leaves the presenter untouched, except that in add mode the
     * record id has already been advanced.
     */
    private void saveToDB() {
        // All 22 field values go in, trimmed except varshik biodynamic. If every one is empty, the
        // else branch at the end shows the check_fields alert and nothing is built.
        if (validateAllFields(edt_varshik_pike_compost_khadda.getText().toString().trim(),
                edt_varshik_pike_vermicompost.getText().toString().trim(),
                edt_varshik_pike_biodynamic_upachar.getText().toString(),
                edt_varshik_pike_nadep.getText().toString().trim(),
                edt_varshik_pike_rotawetar_slasher_mulcher_flail_mower.getText().toString().trim(),
                edt_varshik_pike_biogas_slurry.getText().toString().trim(),
                edt_varshik_pike_hiravalichi_khate.getText().toString().trim(),
                edt_varshik_pike_organic_fertilizers.getText().toString().trim(),
                edt_rabbi_pike_compost_khadda.getText().toString().trim(),
                edt_rabbi_pike_vermicompost.getText().toString().trim(),
                edt_rabbi_pike_biodynamic_upachar.getText().toString().trim(),
                edt_rabbi_pike_nadep.getText().toString().trim(),
                edt_rabbi_pike_rotawetar_slasher_mulcher_flail_mower.getText().toString().trim(),
                edt_rabbi_pike_biogas_slurry.getText().toString().trim(),
                edt_rabbi_pike_hiravalichi_khate.getText().toString().trim(),
                edt_unhali_pike_compost_khadda.getText().toString().trim(),
                edt_unhali_pike_vermicompost.getText().toString().trim(),
                edt_unhali_pike_biodynamic_upachar.getText().toString().trim(),
                edt_unhali_pike_nadep.getText().toString().trim(),
                edt_unhali_pike_rotawetar_slasher_mulcher_flail_mower.getText().toString().trim(),
                edt_unhali_pike_biogas_slurry.getText().toString().trim(),
                edt_unhali_pike_hiravalichi_khate.getText().toString().trim())) {
            // A new bean is built for adds and edits alike; an edit copies the id, owner name and
            // survey number from the bean it was opened with.
            matiPunarjivanBean = new MatiPunarjivanBean();
            if (isAdd) {
                // The presenter's current record id becomes this bean's id, and the counter is
                // then advanced by one. For example, an id of 7 gives this record "7" and leaves
                // the counter at 8.
                matiPunarjivanBean.setID(presenter.getRecordId() + "");
                presenter.setRecordId(presenter.getRecordId() + 1);

            } else {
                matiPunarjivanBean.setID(edtMatiPunarjivanBean.getID());
                matiPunarjivanBean.setOWNER_NAME(edtMatiPunarjivanBean.getOWNER_NAME());
                matiPunarjivanBean.setSurveyNumber(edtMatiPunarjivanBean.getSurveyNumber());
            }

            // The date is stamped on every save, so an edit replaces the stored date with today's.
            matiPunarjivanBean.setDATE(Utils.getCurrentDate());
            // Each Integer field follows the same rule: empty text leaves the bean field unset, a
            // value of zero or less is stored as "", and anything positive is stored as the
            // trimmed text. For example, "0" gives "", "-3" gives "" and "5" gives "5". Text that
            // Integer.parseInt cannot read, such as "2.5", raises NumberFormatException out of
            // this method.
            if (!TextUtils.isEmpty(edt_varshik_pike_compost_khadda.getText()))
                matiPunarjivanBean.setV_compostKhadda(Integer.parseInt(edt_varshik_pike_compost_khadda.getText().toString().trim()) <= 0 ? "" : edt_varshik_pike_compost_khadda.getText().toString().trim());
            if (!TextUtils.isEmpty(edt_varshik_pike_vermicompost.getText()))
                matiPunarjivanBean.setV_vermicompost(Integer.parseInt(edt_varshik_pike_vermicompost.getText().toString().trim()) <= 0 ? "" : edt_varshik_pike_vermicompost.getText().toString().trim());
            if (!TextUtils.isEmpty(edt_varshik_pike_biodynamic_upachar.getText()))
                matiPunarjivanBean.setV_bioDynamicUpchar(Integer.parseInt(edt_varshik_pike_biodynamic_upachar.getText().toString().trim()) <= 0 ? "" : edt_varshik_pike_biodynamic_upachar.getText().toString().trim());
            if (!TextUtils.isEmpty(edt_varshik_pike_nadep.getText()))
                matiPunarjivanBean.setV_nadep(Integer.parseInt(edt_varshik_pike_nadep.getText().toString().trim()) <= 0 ? "" : edt_varshik_pike_nadep.getText().toString().trim());
            // The three varshik fields from here down use Float.parseFloat, so "1.5" is kept. The
            // other varshik fields are integers.
            if (!TextUtils.isEmpty(edt_varshik_pike_rotawetar_slasher_mulcher_flail_mower.getText()))
                matiPunarjivanBean.setV_rotawetarSlasherMulcherFlailMower(Float.parseFloat(edt_varshik_pike_rotawetar_slasher_mulcher_flail_mower.getText().toString().trim()) <= 0 ? "" : edt_varshik_pike_rotawetar_slasher_mulcher_flail_mower.getText().toString().trim());
            if (!TextUtils.isEmpty(edt_varshik_pike_biogas_slurry.getText()))
                matiPunarjivanBean.setV_biogasSlurry(Float.parseFloat(edt_varshik_pike_biogas_slurry.getText().toString().trim()) <= 0 ? "" : edt_varshik_pike_biogas_slurry.getText().toString().trim());
            if (!TextUtils.isEmpty(edt_varshik_pike_hiravalichi_khate.getText()))
                matiPunarjivanBean.setV_hiravalichiKhate(Float.parseFloat(edt_varshik_pike_hiravalichi_khate.getText().toString().trim()) <= 0 ? "" : edt_varshik_pike_hiravalichi_khate.getText().toString().trim());
            if (!TextUtils.isEmpty(edt_varshik_pike_organic_fertilizers.getText()))
                matiPunarjivanBean.setV_organicFertilizers(Integer.parseInt(edt_varshik_pike_organic_fertilizers.getText().toString().trim()) <= 0 ? "" : edt_varshik_pike_organic_fertilizers.getText().toString().trim());
            if (!TextUtils.isEmpty(edt_rabbi_pike_compost_khadda.getText()))
                matiPunarjivanBean.setR_compostKhadda(Integer.parseInt(edt_rabbi_pike_compost_khadda.getText().toString().trim()) <= 0 ? "" : edt_rabbi_pike_compost_khadda.getText().toString().trim());
            if (!TextUtils.isEmpty(edt_rabbi_pike_vermicompost.getText()))
                matiPunarjivanBean.setR_vermicompost(Integer.parseInt(edt_rabbi_pike_vermicompost.getText().toString().trim()) <= 0 ? "" : edt_rabbi_pike_vermicompost.getText().toString().trim());
            if (!TextUtils.isEmpty(edt_rabbi_pike_biodynamic_upachar.getText()))
                matiPunarjivanBean.setR_bioDynamicUpchar(Integer.parseInt(edt_rabbi_pike_biodynamic_upachar.getText().toString().trim()) <= 0 ? "" : edt_rabbi_pike_biodynamic_upachar.getText().toString().trim());
            if (!TextUtils.isEmpty(edt_rabbi_pike_nadep.getText()))
                matiPunarjivanBean.setR_nadep(Integer.parseInt(edt_rabbi_pike_nadep.getText().toString().trim()) <= 0 ? "" : edt_rabbi_pike_nadep.getText().toString().trim());
            // These three rabbi fields, the matching unhali ones below and the varshik ones above,
            // are parsed as Float, so decimals are accepted. For example, "2.5" is kept and "0.0"
            // becomes "". The other fields are parsed as Integer.
            if (!TextUtils.isEmpty(edt_rabbi_pike_rotawetar_slasher_mulcher_flail_mower.getText()))
                matiPunarjivanBean.setR_rotawetarSlasherMulcherFlailMower(Float.parseFloat(edt_rabbi_pike_rotawetar_slasher_mulcher_flail_mower.getText().toString().trim()) > 0 ? edt_rabbi_pike_rotawetar_slasher_mulcher_flail_mower.getText().toString().trim() : "");
            if (!TextUtils.isEmpty(edt_rabbi_pike_biogas_slurry.getText()))
                matiPunarjivanBean.setR_biogasSlurry(Float.parseFloat(edt_rabbi_pike_biogas_slurry.getText().toString().trim()) > 0 ? edt_rabbi_pike_biogas_slurry.getText().toString().trim() : "");
            if (!TextUtils.isEmpty(edt_rabbi_pike_hiravalichi_khate.getText()))
                matiPunarjivanBean.setR_hiravalichiKhate(Float.parseFloat(edt_rabbi_pike_hiravalichi_khate.getText().toString().trim()) > 0 ? edt_rabbi_pike_hiravalichi_khate.getText().toString().trim() : "");
            if (!TextUtils.isEmpty(edt_unhali_pike_compost_khadda.getText()))
                matiPunarjivanBean.setU_compostKhadda(Integer.parseInt(edt_unhali_pike_compost_khadda.getText().toString().trim()) <= 0 ? "" : edt_unhali_pike_compost_khadda.getText().toString().trim());
            if (!TextUtils.isEmpty(edt_unhali_pike_vermicompost.getText()))
                matiPunarjivanBean.setU_vermicompost(Integer.parseInt(edt_unhali_pike_vermicompost.getText().toString().trim()) <= 0 ? "" : edt_unhali_pike_vermicompost.getText().toString().trim());
            if (!TextUtils.isEmpty(edt_unhali_pike_biodynamic_upachar.getText()))
                matiPunarjivanBean.setU_bioDynamicUpchar(Integer.parseInt(edt_unhali_pike_biodynamic_upachar.getText().toString().trim()) <= 0 ? "" : edt_unhali_pike_biodynamic_upachar.getText().toString().trim());
            if (!TextUtils.isEmpty(edt_unhali_pike_nadep.getText()))
                matiPunarjivanBean.setU_nadep(Integer.parseInt(edt_unhali_pike_nadep.getText().toString().trim()) <= 0 ? "" : edt_unhali_pike_nadep.getText().toString().trim());
            if (!TextUtils.isEmpty(edt_unhali_pike_rotawetar_slasher_mulcher_flail_mower.getText()))
                matiPunarjivanBean.setU_rotawetarSlasherMulcherFlailMower(Float.parseFloat(edt_unhali_pike_rotawetar_slasher_mulcher_flail_mower.getText().toString().trim()) > 0 ? edt_unhali_pike_rotawetar_slasher_mulcher_flail_mower.getText().toString().trim() : "");
            if (!TextUtils.isEmpty(edt_unhali_pike_biogas_slurry.getText()))
                matiPunarjivanBean.setU_biogasSlurry(Float.parseFloat(edt_unhali_pike_biogas_slurry.getText().toString().trim()) > 0 ? edt_unhali_pike_biogas_slurry.getText().toString().trim() : "");
            // Unlike the neighbouring checks, this one tests the String form, but
            // TextUtils.isEmpty treats both forms the same way.
            if (!TextUtils.isEmpty(edt_unhali_pike_hiravalichi_khate.getText().toString()))
                matiPunarjivanBean.setU_hiravalichiKhate(Float.parseFloat(edt_unhali_pike_hiravalichi_khate.getText().toString().trim()) > 0 ? edt_unhali_pike_hiravalichi_khate.getText().toString().trim() : "");

            // The presenter works out how many entries each season has from the bean just filled
            // in. The rule it uses is not in this class; it only decides whether a save goes
            // ahead.
            int varshikEntries = presenter.getVarshikEntryCount(matiPunarjivanBean);
            int rabbiEntries = presenter.getRabbiEntryCount(matiPunarjivanBean);
            int unhaliEntries = presenter.getUnhaliEntryCount(matiPunarjivanBean);

            // A form whose numbers were all zero or negative passes validateAllFields, because the
            // text is non-empty. It is turned away here instead, since every field became "" and
            // all three counts come out 0.
            if (varshikEntries != 0 || rabbiEntries != 0 || unhaliEntries != 0) {
                matiPunarjivanBean.setV_totalEntries(String.valueOf(varshikEntries));
                matiPunarjivanBean.setR_totalEntries(String.valueOf(rabbiEntries));
                matiPunarjivanBean.setU_totalEntries(String.valueOf(unhaliEntries));
            } else {
                showAlert(getString(R.string.check_fields));
                return;
            }
            // TYPE holds the localized screen title, and prepareRequestBody later sends it as
            // PlannedRemedyName__c.
            matiPunarjivanBean.setTYPE(getResources().getString(R.string.mati_punarjivit_karne));
            // A new record is marked "false" and an edited one "update". The sync-state value
            // depends only on the mode.
            matiPunarjivanBean.setIS_SYNC(isAdd ? "false" : "update");

            // An add sends a list body and passes isAdd along. An edit sends a batch PATCH built
            // around the same request body.
            if (isAdd) {
                JsonObject jsonObject1 = getMatiPunarjivitKaraneJson();
                presenter.postMatiPunarjivanRecordV2(matiPunarjivanBean, jsonObject1,isAdd);
            } else {
                JsonObject jsonObject2 = getMatiPunarjivitKaraneUpdatedJson();
                presenter.updateMatiPunarjivanRecord(matiPunarjivanBean, jsonObject2);
            }
        } else {
            showAlert(getString(R.string.check_fields));
        }
    }

    /**
     * This must be called after saveToDB has filled matiPunarjivanBean, because every property
     * below is read from it. The empty "" values from zero or negative fields are sent as they
     * are.
     */
    private JsonObject prepareRequestBody(){
        // Only the first village row is used, so at least one village must already be stored in
        // the local database.
        VillageBean villageBean = App.getDBInstance().getAllVillageForm().get(0);
        JsonObject requestBody = new JsonObject();
        requestBody.addProperty("Village__c", villageBean.getVillage_ID());
        requestBody.addProperty("OwnerName__c",matiPunarjivanBean.getOWNER_NAME());
        requestBody.addProperty("SurveyNumber__c",matiPunarjivanBean.getSurveyNumber());
        requestBody.addProperty("PlannedRemedyName__c",matiPunarjivanBean.getTYPE());
        requestBody.addProperty("PlannedRemedyNumber__c",2);
        requestBody.addProperty("r_bioDynamicUpchar__c",matiPunarjivanBean.getR_bioDynamicUpchar());
        requestBody.addProperty("r_biogasSlurry__c",matiPunarjivanBean.getR_biogasSlurry());
        requestBody.addProperty("r_compostKhadda__c",matiPunarjivanBean.getR_compostKhadda());
        requestBody.addProperty("r_vermicompost__c",matiPunarjivanBean.getR_vermicompost());
        requestBody.addProperty("r_hiravalichiKhate__c",matiPunarjivanBean.getR_hiravalichiKhate());
        requestBody.addProperty("r_nadep__c",matiPunarjivanBean.getR_nadep());
        requestBody.addProperty("r_rotawetarSlasherMulcherFlailMower__c",matiPunarjivanBean.getR_rotawetarSlasherMulcherFlailMower());
        requestBody.addProperty("u_bioDynamicUpchar__c",matiPunarjivanBean.getU_bioDynamicUpchar());
        requestBody.addProperty("u_biogasSlurry__c",matiPunarjivanBean.getU_biogasSlurry());
        requestBody.addProperty("u_compostKhadda__c",matiPunarjivanBean.getU_compostKhadda());
        requestBody.addProperty("u_vermicompost__c",matiPunarjivanBean.getU_vermicompost());
        requestBody.addProperty("u_hiravalichiKhate__c",matiPunarjivanBean.getU_hiravalichiKhate());
        requestBody.addProperty("u_nadep__c",matiPunarjivanBean.getU_nadep());
        requestBody.addProperty("u_rotawetarSlasherMulcherFlailMower__c",matiPunarjivanBean.getU_rotawetarSlasherMulcherFlailMower());
        requestBody.addProperty("v_bioDynamicUpchar__c",matiPunarjivanBean.getV_bioDynamicUpchar());
        requestBody.addProperty("v_organicFertilizers__c",matiPunarjivanBean.getV_organicFertilizers());
        requestBody.addProperty("v_biogasSlurry__c",matiPunarjivanBean.getV_biogasSlurry());
        requestBody.addProperty("v_compostKhadda__c",matiPunarjivanBean.getV_compostKhadda());
        requestBody.addProperty("v_vermicompost__c",matiPunarjivanBean.getV_vermicompost());
        requestBody.addProperty("v_hiravalichiKhate__c",matiPunarjivanBean.getV_hiravalichiKhate());
        requestBody.addProperty("v_nadep__c",matiPunarjivanBean.getV_nadep());
        requestBody.addProperty("v_rotawetarSlasherMulcherFlailMower__c",matiPunarjivanBean.getV_rotawetarSlasherMulcherFlailMower());
        return requestBody;
    }

    /**
     * The single request body is wrapped in a one-element "matiPunarjivanList" array, the shape
     * used for the add call.
     */
    private JsonObject getMatiPunarjivitKaraneJson() {
        JsonArray jsonArray = new JsonArray();
        jsonArray.add(prepareRequestBody());
        JsonObject jsonObj = new JsonObject();
        jsonObj.add("matiPunarjivanList", jsonArray);
        return jsonObj;
    }

    /**
     * Builds a one-item "batchRequests" array. The item carries the PATCH method, a path ending in
     * this record's id, and the request body under "richInput".
     */
    private JsonObject getMatiPunarjivitKaraneUpdatedJson() {
        JsonObject requestBatch = new JsonObject();
        requestBatch.addProperty("method", "PATCH");
        // The id here is the one copied from edtMatiPunarjivanBean in saveToDB, so the PATCH is
        // addressed to the record being edited.
        requestBatch.addProperty("url", "/v47.0/sobjects/PlannedUnit_PikeType__c/" + matiPunarjivanBean.getID());

        requestBatch.add("richInput", prepareRequestBody());
        JsonArray batchRequestsArr = new JsonArray();
        batchRequestsArr.add(requestBatch);
        JsonObject jsonObj = new JsonObject();
        jsonObj.add("batchRequests", batchRequestsArr);

        return jsonObj;
    }

    /**
     * Returns true as soon as any argument is non-null and non-empty, and false only when all of
     * them are null or empty. For example, ("", "", "4") returns true on the third value, while
     * twenty-two "" values return false.
     */
    private boolean validateAllFields(String... args) {

        boolean showToast = false;
        for (String data : args) {
            if (data == null || data.isEmpty()) {
                continue;
            } else {
                showToast = true;
                break;
            }
        }
        return showToast;
    }

    @Override
    public void clearData() {
        // Listeners must be detached before imgBack is set to null, because clearClickListener
        // only unhooks views that are still referenced.
        clearClickListener();
        imgBack = null;
        if (presenter != null) {
            // The presenter is asked to release its resources before the reference is dropped, so
            // any memory it holds is freed with the screen.
            presenter.releaseMemory();
            presenter = null;
        }
        matiPunarjivanBean = null;
    }

    @Override
    public void showAlert(String alert) {
        // The message appears as a long snackbar attached to the window's content view, so it
        // shows whichever section is open.
        Utils.snackBarToShowMsg(getWindow().getDecorView()
                .findViewById(android.R.id.content), alert, Snackbar.LENGTH_LONG);
    }

    @Override
    public void displayProgressDialog() {
        Utils.showSimpleProgressDialog(this, null,
                getString(R.string.please_wait), false);
    }

    @Override
    public void closeProgressDialog() {
        Utils.removeSimpleProgressDialog();
    }

    @Override
    public void closeCurrentActivity() {
        // State is cleared before finish, so the listeners and the presenter are released even if
        // the activity lingers before being destroyed.
        clearData();
        finish();
    }

    /**
     * This method is to clear click listener on views
     */
    private void clearClickListener() {
        // Each view is checked for null, so calling clearData twice, or before initialize has
        // assigned the views, does not throw.
        if (imgBack != null) {
            imgBack.setOnClickListener(null);
        }
        if (btnSubmit != null) {
            btnSubmit.setOnClickListener(null);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
