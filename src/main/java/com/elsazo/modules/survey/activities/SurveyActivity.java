/*
 * Serves as the hub for structure surveys and repairs. It shows a progress table of targets and
 * scores, a scrolling line counting unsubmitted entries, and tiles that open list or new-entry
 * screens. Each tile starts GeneralActionsActivity with a switch_fragments extra naming the
 * fragment to show, and some add from or action extras. onResume recounts pending entries, then
 * either requests survey data through SurveyFormPresenter when no survey is stored locally, or
 * fills the survey score and asks NiyojanRepairListPresenter for the repair result table.
 * setTableData is the IResultTableHandler callback that writes the repair score.
 */
package com.elsazo.modules.survey.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elsazo.App;
import com.elsazo.R;
import com.elsazo.activity.GeneralActionsActivity;
import com.elsazo.listeners.FormCommonActivityListener;
import com.elsazo.modules.jalsandharan.interfaces.IResultTableHandler;
import com.elsazo.modules.niyojan.presenters.NiyojanRepairListPresenter;
import com.elsazo.modules.survey.presenters.SurveyFormPresenter;
import com.elsazo.utils.Utils;

public class SurveyActivity extends AppCompatActivity implements View.OnClickListener, FormCommonActivityListener,
        IResultTableHandler {

    /**
     * syncStatus holds the scrolling pending-entries line, which clearData drops.
     */
    private TextView syncStatus, tvTitle_1, tvTitle_2, tvTitle_3, tvSubTitle_1, tvSubTitle_2;
    private TextView tvTargetValueTitle2SubTitle1, tvTargetValueTitle2SubTitle2, tvTargetValueTitle3SubTitle1, tvTargetValueTitle3SubTitle2;
    private SurveyFormPresenter presenter;
    private ImageView imgBack;
    private LinearLayout layoutSurveyList;
    private LinearLayout layoutSurveyNew;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_survey);
        Utils.trackAppEvent(App.getInstance().getString(R.string.survey_activity_created));
        // initialize finds the views and assigns imgBack through setActionbar, so it must run
        // before setClickListener attaches listeners.
        initialize();
        setClickListener();
    }

    private void setClickListener() {
        imgBack.setOnClickListener(this);
        layoutSurveyList.setOnClickListener(this);
        layoutSurveyNew.setOnClickListener(this);
    }

    private void initialize() {
        // The title is the resource text up to its first '('; without a '(', the substring call
        // throws.
        setActionbar(getString(R.string.panlot_kamache_sarvekshan).substring(0,
                getString(R.string.panlot_kamache_sarvekshan).indexOf("(")));

        // The presenter must exist before setAnimation below, which asks it for the pending
        // counts.
        presenter = new SurveyFormPresenter(this);

        syncStatus = findViewById(R.id.syncCnt);
        layoutSurveyList = findViewById(R.id.layout_survey_list);
        layoutSurveyNew = findViewById(R.id.layout_survey_new);

        tvTitle_1 = findViewById(R.id.tv_title_1);
        tvTitle_2 = findViewById(R.id.tv_title_2);
        tvTitle_3 = findViewById(R.id.tv_title_3);

        tvSubTitle_1 = findViewById(R.id.tv_sub_title_1);
        tvSubTitle_2 = findViewById(R.id.tv_sub_title_2);

        tvTargetValueTitle2SubTitle1 = findViewById(R.id.tv_target_value_title_2_sub_title_1);
        tvTargetValueTitle2SubTitle2 = findViewById(R.id.tv_target_value_title_2_sub_title_2);
        tvTargetValueTitle3SubTitle1 = findViewById(R.id.tv_target_value_title_3_sub_title_1);
        tvTargetValueTitle3SubTitle2 = findViewById(R.id.tv_target_value_title_3_sub_title_2);

        Utils.setupUI((RelativeLayout) findViewById(R.id.layout_main), this);

        setProgressTableTitleTarget();

        LinearLayout repairNewForm = findViewById(R.id.layout_repair_new_form);
        LinearLayout repairList = findViewById(R.id.layout_repair_list);

        RelativeLayout layoutRepair = findViewById(R.id.layout_repair);
        // The repair tiles are wired here through local variables, so clearData does not detach
        // them.
        repairNewForm.setOnClickListener(this);
        repairList.setOnClickListener(this);
        layoutRepair.setOnClickListener(this);

        // Sets the status text first, so the measurement below reflects the message actually
        // shown.
        setAnimation();

        // measure(0, 0) uses UNSPECIFIED specs, which gives the text's natural width before layout
        // has run.
        syncStatus.measure(0, 0);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int width = displayMetrics.widthPixels;
        // The text starts 100 px beyond the right edge and ends with its right edge 100 px left of
        // the screen. For example, a 1080 px screen and 400 px text move it from 1180 to -500.
        int endX = width + 100;
        int startX = -100 - syncStatus.getMeasuredWidth();

        TranslateAnimation animation = new TranslateAnimation(endX, startX, 0, 0);
        // Each pass takes 12.5 s, and the pass repeats indefinitely.
        animation.setDuration(12500);
        animation.setFillAfter(true);
        animation.setRepeatCount(Animation.INFINITE);

        syncStatus.startAnimation(animation);
    }

    private void setAnimation() {
        // Both counts come from local records through the presenter. Red text reports what is
        // pending, and green means both counts are zero.
        int pendingCount = presenter.getAllPendingSurveyRecordCount();
        int pendingCountRepairForm = presenter.getAllPendingNiyojanRepairCount();

        // When both kinds are pending, one message carries both numbers, e.g. 3 surveys and 2
        // repairs; otherwise only the nonzero count is shown.
        if (pendingCount > 0 && pendingCountRepairForm > 0) {
            syncStatus.setTextColor(this.getResources().getColor(R.color.red));
            syncStatus.setText(String.format(getString(R.string.both_entry_not_submitted_msg),
                    pendingCount + "", pendingCountRepairForm + ""));
        } else if (pendingCount > 0) {
            syncStatus.setTextColor(this.getResources().getColor(R.color.red));
            syncStatus.setText(String.format(getString(R.string.survey_entry_not_submitted_msg), pendingCount + ""));
        } else if (pendingCountRepairForm > 0) {
            syncStatus.setTextColor(this.getResources().getColor(R.color.red));
            syncStatus.setText(String.format(getString(R.string.repair_entry_not_submitted_msg), pendingCountRepairForm + ""));
        } else {
            syncStatus.setTextColor(this.getResources().getColor(R.color.green));
            syncStatus.setText(R.string.entry_submitted_msg);
        }
    }

    private void setProgressTableTitleTarget() {
        tvTitle_1.setText(R.string.progress_table_title_vibhag);
        tvTitle_2.setText(R.string.progress_table_title_gunanche_target);
        tvTitle_3.setText(R.string.gavane_prapt_kelele_gun);
        //setting subtitle
        tvSubTitle_1.setText(R.string.progress_table_title_rachananchi_survekshan);
        tvSubTitle_2.setText(R.string.progress_table_title_rachananchi_durusti);
        // Fixed targets: 5 for the survey row and 15 for the repair row. The score column is
        // filled later, in onResume or setTableData.
        tvTargetValueTitle2SubTitle1.setText(String.valueOf(5));
        tvTargetValueTitle2SubTitle2.setText(String.valueOf(15));
    }

    private void setActionbar(String title) {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowHomeEnabled(false);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        TextView textViewTitle = toolbar.findViewById(R.id.toolbar_title);
        textViewTitle.setText(title);

        imgBack = toolbar.findViewById(R.id.img_back);
        imgBack.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                Utils.trackAppEvent(App.getInstance().getString(R.string.survey_activity_back_btn_clicked));
                finish();
                break;
            case R.id.layout_survey_list:
                Utils.trackAppEvent(App.getInstance().getString(R.string.survey_activity_layout_survey_list_clicked));
                sendToSurveyList();
                break;
            case R.id.btn_submit:
                Utils.trackAppEvent(App.getInstance().getString(R.string.survey_activity_submit_btn_clicked));
                Utils.snackBarToShowMsg(getWindow().getDecorView().findViewById(android.R.id.content),
                        getResources().getString(R.string.survey_placement_form_submitted_mr), Snackbar.LENGTH_LONG);
                finish();
                break;
            case R.id.layout_survey_new:
                Utils.trackAppEvent(App.getInstance().getString(R.string.survey_activity_layout_survey_new_clicked));
                sendToSurveyNewForm();
                break;
            case R.id.layout_repair_list:
                Utils.trackAppEvent(App.getInstance().getString(R.string.survey_activity_layout_repair_list_clicked));
                sendToNiyojanRepairList();
                break;
            case R.id.layout_repair_new_form:
                Utils.trackAppEvent(App.getInstance().getString(R.string.survey_activity_layout_repair_new_form_clicked));
                sendToNiyojanRepairNewFormActivity();
                break;
            case R.id.layout_repair:
                Utils.trackAppEvent(App.getInstance().getString(R.string.survey_activity_layout_repair_clicked));
                sendToMojMapRepairList();
                break;
            default:
                break;
        }
    }

    private void sendToNiyojanRepairList() {
        Intent intent = new Intent(this, GeneralActionsActivity.class);
        // Both repair-list routes open NiyojanRepairListFragment; the from extra, Niyojan or
        // Mojmap, is what tells them apart.
        intent.putExtra("switch_fragments", "NiyojanRepairListFragment");
        intent.putExtra("from", "Niyojan");
        startActivity(intent);
    }

    private void sendToNiyojanRepairNewFormActivity() {
        Intent intent = new Intent(this, GeneralActionsActivity.class);
        intent.putExtra("switch_fragments", "NiyojanRepairNewFormFragment");
        // The two new-form routes set the action extra to add, and they are the only routes that
        // do.
        intent.putExtra("action", "add");
        intent.putExtra("from", "Niyojan");
        startActivity(intent);
    }

    private void sendToMojMapRepairList() {
        Intent intent = new Intent(this, GeneralActionsActivity.class);
        intent.putExtra("switch_fragments", "NiyojanRepairListFragment");
        intent.putExtra("from", "Mojmap");
        startActivity(intent);
    }

    private void sendToSurveyNewForm() {
        Intent intent = new Intent(this, GeneralActionsActivity.class);
        intent.putExtra("switch_fragments", "SurveyFormFragment");
        intent.putExtra("action", "add");
        startActivity(intent);
    }

    private void sendToSurveyList() {
        Intent intent = new Intent(this, GeneralActionsActivity.class);
        intent.putExtra("switch_fragments", "SurveyListFragment");
        startActivity(intent);
    }


    @Override
    protected void onResume() {
        super.onResume();

        // Recounted on every resume, so the status text reflects entries submitted on other
        // screens.
        setAnimation();
        /**
         * Making a call to fetch data only 1st time
         */
        if (App.getDBInstance().getAllSurvey().size() <= 0) {
            presenter.getSurveyListData();
        } else {
            if (App.getDBInstance().getAllSurvey().size() > 0)
                tvTargetValueTitle3SubTitle1.setText(String.valueOf(5));
            else
                tvTargetValueTitle3SubTitle1.setText(String.valueOf(0));
            NiyojanRepairListPresenter niyojanRepairListPresenter = new NiyojanRepairListPresenter(this);
            // This activity is passed in as the listener, and its setTableData override is the
            // IResultTableHandler method that shows the repair score.
            niyojanRepairListPresenter.getResultTableFromRESTAPI();
        }
    }

    @Override
    public void clearData() {
        // Only the back arrow and the two survey tiles are detached. The null checks let this run
        // before initialize or run twice.
        if (imgBack != null)
            imgBack.setOnClickListener(null);

        if (layoutSurveyList != null)
            layoutSurveyList.setOnClickListener(null);

        if (layoutSurveyNew != null)
            layoutSurveyNew.setOnClickListener(null);

        this.syncStatus = null;

    }

    @Override
    public void updateUI() {

    }

    @Override
    public void showAlert(String msg) {
        Utils.snackBarToShowMsg(getWindow().getDecorView().findViewById(android.R.id.content), msg, Snackbar.LENGTH_LONG);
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
        // clearData runs before finish, so the listeners are dropped as the screen closes.
        clearData();
        finish();
    }

    @Override
    public void setTableData(float completed, float total) {
        // Applies the same rule as onResume: 5 once any survey is stored, otherwise 0.
        if (App.getDBInstance().getAllSurvey().size() > 0)
            tvTargetValueTitle3SubTitle1.setText(String.valueOf(5));
        else
            tvTargetValueTitle3SubTitle1.setText(String.valueOf(0));
        // The completed value is truncated, not rounded: 12.7 shows as 12.
        tvTargetValueTitle3SubTitle2.setText((int) completed + "");
    }
}
