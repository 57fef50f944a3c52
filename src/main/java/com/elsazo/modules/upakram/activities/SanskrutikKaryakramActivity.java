/*
 * A screen that shows the submitted-entry count and its derived score from NewUpkramPresenter, and
 * opens the new-entry form or the entry list in GeneralActionsActivity. onCreate builds the
 * toolbar, the presenter and the views, then starts a scrolling animation on the pending-count
 * label. onResume calls updateUI, which refreshes the submitted count, the score and the
 * pending-count text. The back button calls closeCurrentActivity, which runs clearData to detach
 * the click listeners and then finishes the screen.
 */
package com.elsazo.modules.upakram.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.elsazo.R;
import com.elsazo.activity.GeneralActionsActivity;
import com.elsazo.listeners.FormCommonActivityListener;
import com.elsazo.modules.upakram.presenters.NewUpkramPresenter;
import com.elsazo.utils.Utils;

public class SanskrutikKaryakramActivity extends AppCompatActivity
        implements View.OnClickListener, FormCommonActivityListener {

    private ImageView imgBack;
    private NewUpkramPresenter presenter;

    private TextView newEntry, entryList;
    private TextView syncCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sanskrutik_karyakram);
    // initialize must run before setListener, because imgBack and both entry views are assigned
    // only inside it.
    initialize();
    setListener();
    }

    private void initialize(){
        // The toolbar is set up first because imgBack is found inside it.
        setActionbar(getString(R.string.title_sanskrutik_karyakram));
        presenter = new NewUpkramPresenter(this);
        presenter.getNewUpakramDetails();

        newEntry = findViewById(R.id.sanskrutik_new_entry);
        entryList = findViewById(R.id.sanskrutik_entry_list);
        syncCount = findViewById(R.id.syncCnt);
        final DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // setAnimation writes the label text before the label is measured below, so the measured
        // width includes the message; it depends on the presenter created above.
        setAnimation();
        TranslateAnimation animation;

        // To handle pending upkram sync count
        syncCount.measure(0, 0);       //must call measure!
        int syncCnt = syncCount.getMeasuredWidth();    //get width
        int screenWidth = displayMetrics.widthPixels;
        int animationObjWidth = syncCnt;
        // The label slides from 100 px beyond the right edge to 100 px plus its own width past the
        // left edge. Example: a 1080 px screen and a 300 px label move from 1180 to -400 over 12.5
        // s, repeating forever. The travel distance is fixed by this one measurement.
        animation = new TranslateAnimation(
                screenWidth + 100,   //fromXDelta
                -100 - animationObjWidth,  //toXDelta
                0,   //fromYDelta
                0);  //toYDelta
        animation.setDuration(12500);
        animation.setFillAfter(true);
        animation.setRepeatCount(Animation.INFINITE);
        syncCount.startAnimation(animation);
    }

    private void setListener(){
        imgBack.setOnClickListener(this);
        newEntry.setOnClickListener(this);
        entryList.setOnClickListener(this);
    }


    private void setActionbar(String titleName) {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowHomeEnabled(false);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        final TextView mTitleTv = (TextView) toolbar.findViewById(R.id.toolbar_title);
        mTitleTv.setText(titleName);
        imgBack = (ImageView) toolbar.findViewById(R.id.img_back);
        imgBack.setVisibility(View.VISIBLE);
    }

    private void setAnimation() {

        // Returns early once clearData has nulled the label.
        if(null==syncCount) return;
        int syncCntVal = presenter.getPendingUpakramCount();
        // Zero pending shows the submitted message in green; otherwise the count is formatted into
        // the pending message in red.
        if (syncCntVal == 0) {
            syncCount.setTextColor(
                    getResources().getColor(R.color.green));
            syncCount.setText(getString(R.string.upkram_entry_submitted_msg));
        } else {
            syncCount.setTextColor(
                    getResources().getColor(R.color.red));
            syncCount.setText(String.format(
                    getString(R.string.upkram_entry_pending_msg),
                    String.valueOf(syncCntVal)));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the counts on each return to this screen, including after the form or list
        // started from onClick.
        updateUI();
    }

    @Override
    public void showAlert(String message) {
        View view = getWindow().getDecorView().findViewById(android.R.id.content);
        Utils.snackBarToShowMsg(view, message, 0);
    }

    @Override
    public void displayProgressDialog() {
        Utils.showSimpleProgressDialog(this,null,
                getString(R.string.please_wait),false);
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
    public void clearData() {
        if (imgBack != null) {
            imgBack.setOnClickListener(null);
        }
        if (null != newEntry) {
            newEntry.setOnClickListener(null);
        }
        if (null != entryList) {
            entryList.setOnClickListener(null);
        }
        // Nulling the label makes later setAnimation calls return without doing anything.
        syncCount = null;
    }

    @Override
    public void updateUI() {

        if (null != presenter) {
            int UpakramAllSubmittedCount = presenter.getAllSubmittedUpkramCount();
            ((TextView) findViewById(R.id.tv_upkram_entries)).setText(String.valueOf(UpakramAllSubmittedCount));
            // Score from submitted entries: 0 gives 0, 1 gives 5, 2 gives 10, and three or more
            // stay at 15.
            int upkramPrapteledays = 0;
            if(UpakramAllSubmittedCount==1) {
                upkramPrapteledays=5;
            }
            else if(UpakramAllSubmittedCount==2) {
                upkramPrapteledays=10;
            }
            else if(UpakramAllSubmittedCount>2) {
                upkramPrapteledays=15;
            }
            ((TextView) findViewById(R.id.tv_upkram_prapt_kelele_gun)).setText(String.valueOf(upkramPrapteledays));
        }
        // Resets the pending text and colour; the running animation is not restarted.
        setAnimation();
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.img_back:
                closeCurrentActivity();
                break;
            case R.id.sanskrutik_new_entry:
                sendToNewEntryForm();
                break;

            case R.id.sanskrutik_entry_list:
                sendToEntryListForm();
                break;
        }
    }

    private void sendToNewEntryForm() {
        Intent intent = new Intent(SanskrutikKaryakramActivity.this, GeneralActionsActivity.class);
        // The extra carries the fragment name for GeneralActionsActivity; the list screen below
        // passes a different name to the same activity.
        intent.putExtra("switch_fragments",
                "NewUpakramFormFragment");
        startActivity(intent);
    }

    private void sendToEntryListForm() {
        Intent intent = new Intent(SanskrutikKaryakramActivity.this, GeneralActionsActivity.class);
        intent.putExtra("switch_fragments",
                "NewUpakramListFragment");
        startActivity(intent);
    }
}
