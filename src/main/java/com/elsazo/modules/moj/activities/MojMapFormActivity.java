/*
 * Shows the MojMap book menu screen, from which the user opens the water-detail, planning and
 * new-upakram forms and lists, each hosted in GeneralActionsActivity. onCreate runs initialize()
 * to build the toolbar, the presenter and the views, then wires the click listeners and asks the
 * presenter for MojMap data. A scrolling banner in synchCnt shows the pending-entry count from the
 * presenter and is refreshed on every resume. It also prepares the external storage folder and
 * warns when that fails. On destroy, listeners are detached and every view and presenter field is
 * set to null.
 */
package com.elsazo.modules.moj.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elsazo.App;
import com.elsazo.R;
import com.elsazo.activity.GeneralActionsActivity;
import com.elsazo.listeners.FormCommonActivityListener;
import com.elsazo.modules.moj.presenters.MojMapFormPresenter;
import com.elsazo.utils.Utils;

import java.io.File;

public class MojMapFormActivity extends AppCompatActivity implements
        View.OnClickListener, FormCommonActivityListener {
    /**
     * Views are looked up in initialize() and are null again after clearData().
     */
    private ImageView img_back;
    private LinearLayout layout_water_new, layout_water_list, layout_new_upakram_list, layout_new_upakram_new;
    private MojMapFormPresenter presenter;
    private Button btn_submit;
    private TextView synchCnt;
    /**
     * External folder path built in initialize() as storage path + "/" + external_dir resource +
     * "/".
     */
    private String tempDir;
    private RelativeLayout layout_jal_sandharan;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mojmap_form);
        Utils.trackAppEvent(App.getInstance().getString(R.string.mojmap_form_activity_created));
        // initialize() must run before setClickListener(), because it is what assigns the views
        // that the listeners are attached to.
        initialize();
        setClickListener();
        presenter.getMojMapData();
    }

    private void setClickListener() {
        img_back.setOnClickListener(this);
        layout_new_upakram_new.setOnClickListener(this);
        layout_new_upakram_list.setOnClickListener(this);
        btn_submit.setOnClickListener(this);
        layout_water_new.setOnClickListener(this);
        layout_water_list.setOnClickListener(this);
        layout_jal_sandharan.setOnClickListener(this);
    }


    private void initialize() {
        setActionbar();
        // The presenter and synchCnt must both exist before setAnimation() below, because that
        // method reads the count from the presenter and writes into synchCnt.
        presenter = new MojMapFormPresenter(this);
        layout_new_upakram_new = (LinearLayout) findViewById(R.id.layout_new_upakram_new);
        layout_new_upakram_list = (LinearLayout) findViewById(R.id.layout_new_upakram_list);
        btn_submit = (Button) findViewById(R.id.btn_submit);
        synchCnt = (TextView) findViewById(R.id.syncCnt);
        setAnimation();


        DisplayMetrics displaymetrics = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int width = displaymetrics.widthPixels;

        // Measuring with a zero spec (unspecified mode) gives the text's natural width before
        // layout, so the scroll distance covers the whole label.
        synchCnt.measure(0, 0);
        int synchCntWidth = synchCnt.getMeasuredWidth();
        // The label slides from just past the right edge to fully off the left edge, e.g. a 1080
        // px screen and 300 px text give x from 1180 to -400 every 12.5 s, repeating forever and
        // holding the end position between runs.
        TranslateAnimation scrollAnimation = new TranslateAnimation(width + 100, -100 - synchCntWidth, 0, 0);
        scrollAnimation.setDuration(12500);
        scrollAnimation.setFillAfter(true);
        scrollAnimation.setRepeatCount(Animation.INFINITE);
        synchCnt.startAnimation(scrollAnimation);

        layout_water_new = (LinearLayout) findViewById(R.id.layout_water_new);
        layout_water_list = (LinearLayout) findViewById(R.id.layout_water_list);
        layout_jal_sandharan = (RelativeLayout) findViewById(R.id.layout_jal_sandharan);

        tempDir = Utils.getExternalStoragePath() + "/" + this.getResources().getString(R.string.external_dir) + "/";
        // create all of the directories that we can
        prepareDirectory();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-reads the pending count each time the screen comes to the front, so the banner
        // matches the count at that moment.
        setAnimation();
    }

    /**
     * Despite the name it only sets the banner text and colour: a count of 0 shows the submitted
     * message in green, while any other count, e.g. 3, is formatted into the updated message in
     * red.
     */
    private void setAnimation() {
        int count = presenter.getTotalCountForMojMap();
        if (count == 0) {
            synchCnt.setTextColor(getResources().getColor(R.color.green));
            synchCnt.setText(getString(R.string.mojmap_entry_submitted));
        } else {
            synchCnt.setTextColor(getResources().getColor(R.color.red));
            synchCnt.setText(String.format(getString(R.string.mojmap_enty_updated), String.valueOf(count)));
        }
    }

    /**
     * mkdirs() is called only when the path is missing. The isDirectory() check then catches both
     * a failed creation and a plain file sitting at that path, and throws in either case.
     */
    private void makedirs() {
        File newdir = new File(tempDir);
        if (!newdir.exists()) {
            newdir.mkdirs();
        }
        if (!newdir.isDirectory()) {
            throw new IllegalStateException("Directory not available: " + tempDir);
        }
    }

    /**
     * Any failure from makedirs() is turned into a snackbar asking whether the storage card is
     * mounted, so onCreate goes on without the folder.
     */
    private void prepareDirectory() {
        try {
            makedirs();
        } catch (Exception e) {
            e.printStackTrace();
            showAlert(getString(R.string.is_card_mounted));
        }
    }

    private void setActionbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            // The default title is hidden because the toolbar's own toolbar_title TextView carries
            // the screen name.
            getSupportActionBar().setDisplayShowHomeEnabled(false);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        TextView tv = (TextView) toolbar.findViewById(R.id.toolbar_title);
        tv.setText(getString(R.string.mojmap_book));

        img_back = (ImageView) toolbar.findViewById(R.id.img_back);
        img_back.setVisibility(View.VISIBLE);
    }


    @Override
    public void onClick(View v) {
        // Every branch except back logs an analytics event before navigating. Submit only shows a
        // message and closes the screen; it does not call the presenter.
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.layout_jal_sandharan:
                Utils.trackAppEvent(App.getInstance().getString(R.string.mojmap_form_activity_layout_jal_sandharan_clicked));
                sendToMojMapPlanningList();
                break;
            case R.id.layout_water_new:
                Utils.trackAppEvent(App.getInstance().getString(R.string.mojmap_form_activity_layout_water_new_clicked));
                sendToNewFormWaterActivity();
                break;
            case R.id.layout_water_list:
                Utils.trackAppEvent(App.getInstance().getString(R.string.mojmap_form_activity_layout_water_list_clicked));
                sendToMojMapWaterSaveList();
                break;
            case R.id.btn_submit:
                Utils.trackAppEvent(App.getInstance().getString(R.string.mojmap_form_activity_submit_btn_clicked));
                showAlert(getString(R.string.mojmap_submitted));
                finish();
                break;
            case R.id.layout_new_upakram_new:
                Utils.trackAppEvent(App.getInstance().getString(R.string.mojmap_form_activity_layout_new_upakram_new_clicked));
                sendToNewUpakram();
                break;

            case R.id.layout_new_upakram_list:
                Utils.trackAppEvent(App.getInstance().getString(R.string.mojmap_form_activity_layout_new_upakram_list_clicked));
                sendToNewUpakramList();
                break;
            default:
                break;
        }
    }

    /*
        this method is used to send to new form water activity
     */
    private void sendToNewFormWaterActivity() {
        Intent intent = new Intent(this, GeneralActionsActivity.class);
        intent.putExtra("switch_fragments", "MojMapDetailsNewFragment");
        intent.putExtra("action", "add");
        startActivity(intent);
    }

    /*
        this method is used to send to mojmap planning list
    */
    private void sendToMojMapPlanningList() {
        Intent intent = new Intent(this, GeneralActionsActivity.class);
        intent.putExtra("switch_fragments", "NiyojanPlanningListFragment");
        intent.putExtra("from", "mojmap");
        startActivity(intent);
    }

    /*
    this method is used to send to mojmap water save list
    */
    private void sendToMojMapWaterSaveList() {
        Intent intent = new Intent(this, GeneralActionsActivity.class);
        intent.putExtra("switch_fragments", "MojMapDetailsListFragment");
        intent.putExtra("from", "mojmap");
        startActivity(intent);
    }

    /**
     * Opens the new-upakram form in GeneralActionsActivity; unlike the water screens, no "action"
     * or "from" extra is sent.
     */
    private void sendToNewUpakram() {
        Intent intent = new Intent(this, GeneralActionsActivity.class);
        intent.putExtra("switch_fragments", "NewUpakramFormFragment");
        startActivity(intent);
    }

    private void sendToNewUpakramList() {
        Intent intent = new Intent(this, GeneralActionsActivity.class);
        intent.putExtra("switch_fragments", "NewUpakramListFragment");
        startActivity(intent);
    }


    /**
     * clearClickListener() has to run before the fields are nulled, because it dereferences each
     * view.
     */
    @Override
    public void clearData() {
        clearClickListener();
        img_back = null;
        layout_water_new = null;
        layout_water_list = null;
        layout_jal_sandharan = null;
        btn_submit = null;
        tempDir = null;
        synchCnt = null;
        layout_new_upakram_new = null;
        layout_new_upakram_list = null;
        presenter = null;
    }

    @Override
    public void updateUI() {

    }

    @Override
    public void showAlert(String msg) {
        // The snackbar is anchored to the window's content root, so it needs no view from this
        // screen's layout.
        Utils.snackBarToShowMsg(getWindow()
                .getDecorView().findViewById(android.R.id.content), msg, 0);
    }

    @Override
    public void displayProgressDialog() {
        Utils.showSimpleProgressDialog(this, null, getString(R.string.please_wait), false);
    }

    @Override
    public void closeProgressDialog() {
        Utils.removeSimpleProgressDialog();
    }

    /**
     * Reached from onDestroy, so finish() is called here even when the activity is already
     * finishing.
     */
    @Override
    public void closeCurrentActivity() {
        clearData();
        finish();
    }

    private void clearClickListener() {
        img_back.setOnClickListener(null);
        layout_new_upakram_new.setOnClickListener(null);
        layout_new_upakram_list.setOnClickListener(null);
        btn_submit.setOnClickListener(null);
        layout_water_new.setOnClickListener(null);
        layout_water_list.setOnClickListener(null);
        layout_jal_sandharan.setOnClickListener(null);
    }

    @Override
    protected void onDestroy() {
        closeCurrentActivity();
        super.onDestroy();
    }
}
