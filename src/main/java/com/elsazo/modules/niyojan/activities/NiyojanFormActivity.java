/*
 * Shows the planning menu screen: a toolbar with a back arrow, a scrolling banner with the number
 * of planning records still waiting to sync, the last village name prefilled in a text field, and
 * three tiles that each open GeneralActionsActivity on a different fragment. onCreate builds the
 * views and the NiyojanPresenter in initialize and only then attaches this activity as click
 * listener, because the listener fields are null until initialize has run. The banner text is
 * refreshed from the presenter on every onResume. Leaving by the back arrow or by onDestroy goes
 * through closeCurrentActivity, which detaches listeners and drops the view and presenter
 * references.
 */
package com.elsazo.modules.niyojan.activities;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elsazo.App;
import com.elsazo.R;
import com.elsazo.activity.GeneralActionsActivity;
import com.elsazo.listeners.FormCommonActivityListener;
import com.elsazo.model.VillageBean;
import com.elsazo.modules.niyojan.presenters.NiyojanPresenter;
import com.elsazo.utils.Utils;

public class NiyojanFormActivity extends AppCompatActivity implements View.OnClickListener, FormCommonActivityListener {

    private ImageView imgBack;
    private LinearLayout layoutPlanningList, layoutPlanningSummary, layoutPlanningNewForm;
    private TextView syncCnt;
    private NiyojanPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_niyojan_form);
        Utils.trackAppEvent(App.getInstance().getString(R.string.niyojan_form_activity_created));
        initialize();
        setClickListener();
        // Needs the presenter that initialize created.
        presenter.getNiyojanData();
    }

    @Override
    public void updateUI() {

    }

    private void setClickListener() {
        imgBack.setOnClickListener(this);
        layoutPlanningList.setOnClickListener(this);
        layoutPlanningSummary.setOnClickListener(this);
        layoutPlanningNewForm.setOnClickListener(this);

    }

    private void initialize() {
        // Must come first, because setActionbar is where imgBack gets looked up.
        setActionbar(getString(R.string.niyojan_form));
        // The presenter has to exist before setAnimation below, which reads the pending record
        // count from it.
        presenter = new NiyojanPresenter(this);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int width = displayMetrics.widthPixels;
        syncCnt = findViewById(R.id.syncCnt);
        // Fills the banner text before it is measured, so the width read below fits the actual
        // message.
        setAnimation();
        // The view has not been laid out yet in onCreate, so measuring with UNSPECIFIED gives the
        // text's natural width.
        syncCnt.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int textWidth = syncCnt.getMeasuredWidth();
        // Slides from 100px past the right edge to 100px beyond its own width off the left edge,
        // so the banner enters and leaves fully hidden; with a 1080px screen and 400px of text it
        // runs from x=1180 to x=-500 every 12.5 seconds, forever.
        TranslateAnimation trans = new TranslateAnimation(width + 100, (-100 - textWidth), 0, 0);
        trans.setDuration(12500);
        trans.setFillAfter(true);
        trans.setRepeatCount(ValueAnimator.INFINITE);
        syncCnt.startAnimation(trans);
        layoutPlanningList = findViewById(R.id.layout_plaaning_list);
        layoutPlanningSummary = findViewById(R.id.layout_plaaning_summary);
        layoutPlanningNewForm = findViewById(R.id.layout_plaaning_new_form);
        RelativeLayout layout = findViewById(R.id.layout_main);
        Utils.setupUI(layout, this);

        final EditText factorGroupNumber = findViewById(R.id.edt_village_name);
        // A count of -1 skips the prefill; otherwise the village at index count-1, the last one,
        // supplies the name.
        if (presenter.getVillageCount() != -1) {
            VillageBean villageBean = presenter.getVillageData(presenter.getVillageCount() - 1);
            if (villageBean != null) {
                factorGroupNumber.setText(villageBean.getVillage_village_name());
            }
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-reads the pending count after returning from the screens opened below, so the banner
        // reflects entries added or synced there; the running animation is not restarted.
        setAnimation();
    }

    // shows whether all records are synced or how many are still pending
    private void setAnimation() {
        // Zero pending shows the submitted message in green; any other count, for example 3, is
        // put as "3" into the pending-message format string in red.
        int tCount = presenter.getNiyojanRepairRecordsCount();
        if (tCount == 0) {
            // no data to sync
            syncCnt.setTextColor(getResources().getColor(R.color.green));
            syncCnt.setText(getString(R.string.niyojan_entry_submitted));
        } else {
            // left data to sync
            syncCnt.setTextColor(getResources().getColor(R.color.red));
            syncCnt.setText(String.format(getString(R.string.niyojan_enty_updated), String.valueOf(tCount)));
        }
    }

    /**
     * Hides the built-in title and home icon and writes the title into the toolbar's own
     * toolbar_title view instead; it also shows the back arrow and stores it in imgBack.
     */
    @SuppressWarnings("ConstantConditions")
    private void setActionbar(String title) {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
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
        // Each branch logs a tracking event before it navigates; ids not listed are ignored.
        switch (view.getId()) {
            case R.id.img_back:
                Utils.trackAppEvent(App.getInstance().getString(R.string.niyojan_form_activity_back_button_clicked));
                closeCurrentActivity();
                break;
            case R.id.layout_plaaning_list:
                Utils.trackAppEvent(App.getInstance().getString(R.string.niyojan_form_activity_layout_planning_list_clicked));
                sendToNiyojanPlanningList();
                break;
            case R.id.layout_plaaning_summary:
                Utils.trackAppEvent(App.getInstance().getString(R.string.niyojan_form_activity_layout_planning_summary_clicked));
                sendToNiyojanPlanningSummary();
                break;
            case R.id.layout_plaaning_new_form:
                Utils.trackAppEvent(App.getInstance().getString(R.string.niyojan_form_activity_layout_planning_new_form_clicked));
                sendToNewFormActivity();
                break;
        }
    }

    private void sendToNiyojanPlanningSummary() {
        // All three navigation methods open GeneralActionsActivity and name the fragment to show
        // in the "switch_fragments" extra; this one adds nothing else.
        Intent switchNiyojanPlanningSummary = new Intent(NiyojanFormActivity.this, GeneralActionsActivity.class);
        switchNiyojanPlanningSummary.putExtra("switch_fragments", "NiyojanPlanningSummaryFragment");
        startActivity(switchNiyojanPlanningSummary);
    }

    private void sendToNiyojanPlanningList() {
        Intent switchNiyojanPlanningList = new Intent(NiyojanFormActivity.this, GeneralActionsActivity.class);
        // Only the list screen gets a "from" extra, with the value spelled exactly as here.
        switchNiyojanPlanningList.putExtra("from", "nijojan");
        switchNiyojanPlanningList.putExtra("switch_fragments", "NiyojanPlanningListFragment");
        startActivity(switchNiyojanPlanningList);

    }

    private void sendToNewFormActivity() {
        Intent switchNiyojanPlanningNewForm = new Intent(NiyojanFormActivity.this, GeneralActionsActivity.class);
        switchNiyojanPlanningNewForm.putExtra("switch_fragments", "NiyojanPlanningNewFormFragment");
        switchNiyojanPlanningNewForm.putExtra("action", "add");
        startActivity(switchNiyojanPlanningNewForm);

    }

    @Override
    public void clearData() {

        // Listeners are removed before the fields are nulled, because clearClickListener reaches
        // the views through those fields.
        clearClickListener();
        imgBack = null;
        layoutPlanningList = null;
        layoutPlanningSummary = null;
        layoutPlanningNewForm = null;
        syncCnt = null;
        presenter = null;
    }

    @Override
    public void showAlert(String message) {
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
        // After a back-arrow exit, onDestroy calls this a second time.
        clearData();
        finish();

    }

    private void clearClickListener() {
        // The null checks let that second pass through, since clearData has already nulled the
        // fields.
        if (imgBack != null)
            imgBack.setOnClickListener(null);
        if (layoutPlanningList != null)
            layoutPlanningList.setOnClickListener(null);
        if (layoutPlanningSummary != null)
            layoutPlanningSummary.setOnClickListener(null);
        if (layoutPlanningNewForm != null)
            layoutPlanningNewForm.setOnClickListener(null);
    }

    @Override
    protected void onDestroy() {
        // Sends every destruction, including ones the system starts, through the same cleanup as
        // the back arrow.
        closeCurrentActivity();
        super.onDestroy();
    }
}
