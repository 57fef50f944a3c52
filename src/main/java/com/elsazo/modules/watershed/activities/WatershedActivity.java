/*
 * Shows a menu screen with a scrolling sync-status banner, a header that flashes for about ten
 * seconds, the last stored village name and two score labels, and opens one of three forms on tap.
 * onCreate runs initialize, which creates the WatershedPlanningPresenter before setAnimation reads
 * it and assigns imgBack in setActionbar before setClickListener uses it; only then does it ask
 * the presenter to load data. A java.util.Timer ticks on a background thread and posts every view
 * change to the main looper through a Handler, sharing timeCounter and textFlashingTimer with
 * removeTimer. updateUI, a FormCommonActivityListener callback, refreshes the banner and
 * recomputes both scores from stored preference values.
 */
package com.elsazo.modules.watershed.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.elsazo.App;
import com.elsazo.R;
import com.elsazo.activity.GeneralActionsActivity;
import com.elsazo.listeners.FormCommonActivityListener;
import com.elsazo.model.VillageBean;
import com.elsazo.modules.niyojan.activities.NiyojanFormActivity;
import com.elsazo.modules.watershed.presenters.WatershedPlanningPresenter;
import com.elsazo.utils.Utils;

import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

public class WatershedActivity extends AppCompatActivity implements View.OnClickListener, FormCommonActivityListener {
    private ImageView imgBack;
    private TextView waterTreatmentNewEntry, niyojanForm, mojmapPustak,syncStatus,textHeader;
    private WatershedPlanningPresenter presenter;
    /**
     * Non-null only while the flashing runs; setTimer creates a timer only when this is null, and
     * removeTimer nulls it again after cancelling.
     */
    private Timer textFlashingTimer=null;
    /**
     * Counts one-second ticks; it is incremented on the timer thread and reset to 0 on the main
     * thread in removeTimer.
     */
    private int timeCounter=0;
    /**
     * Ticks 0 to 9 alternate the header, and tick 10 ends the flashing.
     */
    private final int flashingTime=10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_watershed);
        Utils.trackAppEvent(App.getInstance().
                getString(R.string.watershed_activity_created));
        // Must come before the presenter calls below, because initialize is what creates the
        // presenter.
        initialize();
        setClickListener();
        presenter.getMojMapStructureForm();
        presenter.getWatershedPlanningData();
    }

    /**
     * initialize view
     */
    private void initialize() {
       setActionbar(getString(R.string.ideal_water_title));
        presenter = new WatershedPlanningPresenter(this);
        syncStatus=findViewById(R.id.syncStatus);
        textHeader=findViewById(R.id.txt_header);
        waterTreatmentNewEntry = findViewById(R.id.water_treatment_new_entry);
        niyojanForm = findViewById(R.id.layout_niyojan_form);
        mojmapPustak = findViewById(R.id.layout_mojmap_book);
        // Runs after the presenter is created a few lines up; with a null presenter setAnimation
        // would leave the banner text unset.
        setTimer();
        setAnimation();
        // Measuring with 0,0 uses UNSPECIFIED specs, so getMeasuredWidth gives the text's natural
        // width before any layout pass.
        syncStatus.measure(0,0);

        DisplayMetrics displayMetrics=new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int width=displayMetrics.widthPixels;
        int sWidth=syncStatus.getMeasuredWidth();
        // The banner starts 100 px past the right edge and ends 100 px beyond its own width off
        // the left; for a 1080 px screen and 400 px of text it slides from 1180 to -500.
        int currentPos=width+100;

        TranslateAnimation animation = new TranslateAnimation(currentPos, - 100 - sWidth, 0, 0);
        animation.setDuration(12500);//duration of one scroll across the screen
        animation.setFillAfter(true);
        animation.setRepeatCount(Animation.INFINITE);
        syncStatus.startAnimation(animation);
        EditText edtTxtVillageName=findViewById(R.id.edt_village_name);
        // A count of -1 skips the lookup; otherwise the entry at index count - 1 is read, and the
        // name is filled only when that entry is non-null.
        if(presenter.getVillageCount() !=-1) {
            VillageBean bean=presenter.getVillageData(presenter.getVillageCount() - 1);
            if(bean!=null)
           edtTxtVillageName.setText(bean.getVillage_village_name());
        }
    }

    /**
     * Set on click listener
     */
    private void setClickListener() {
        // imgBack is only assigned in setActionbar, so if this ran before initialize, this line
        // would throw a NullPointerException.
        imgBack.setOnClickListener(this);
        waterTreatmentNewEntry.setOnClickListener(this);
        niyojanForm.setOnClickListener(this);
        mojmapPustak.setOnClickListener(this);
    }

    /**
     * Hides the toolbar's built-in title and home icon and uses the toolbar's own title view and
     * back arrow instead.
     */
    private void setActionbar(String title) {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowHomeEnabled(false);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        TextView txtitle = toolbar.findViewById(R.id.toolbar_title);
        txtitle.setText(title);
        imgBack = toolbar.findViewById(R.id.img_back);
        imgBack.setVisibility(View.VISIBLE);
    }
    private void setTimer(){
            try {
                if (textFlashingTimer == null) {
                    textFlashingTimer = new Timer();

                    // Fires at once and then every 1000 ms on the Timer's own thread, which must
                    // not touch views, so each UI change is posted to the main looper.
                    textFlashingTimer.scheduleAtFixedRate(new TimerTask(){
                        @Override public void run(){
                            // Trace: counters 0, 2, … 8 show the header in orange, 1, 3, … 9 hide
                            // it, and at 10 it is left visible in grey and the timer is cancelled.
                            if(timeCounter ==flashingTime){
                                Handler oHandler = new Handler(WatershedActivity.this.getMainLooper());
                                oHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        textHeader.setVisibility(View.VISIBLE);
                                        textHeader.setTextColor(getResources().getColor(R.color.medium_grey));
                                        removeTimer();
                                    }
                                });

                            }else{
                                if((timeCounter%2) ==0) {
                                    setView(0);
                                }else{
                                    setView(1);
                                }
                            }
                            Log.i("time",timeCounter+"");
                            timeCounter++;
                        }
                    }, 0, 1000);
                }
            }catch (Exception e) {
                e.printStackTrace();
            }
    }
    /**
     * Type 0 shows the header in orange; any other value hides it with INVISIBLE, so its layout
     * space is kept.
     */
    private void setView(final int type){
        try {
            Handler oHandler = new Handler(WatershedActivity.this.getMainLooper());
            oHandler.post(new Runnable() {
                @Override
                public void run() {
                    if(type==0) {
                        textHeader.setVisibility(View.VISIBLE);
                        textHeader.setTextColor(getResources().getColor(R.color.orrange));
                    }else{
                        textHeader.setVisibility(View.INVISIBLE);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    /**
     * Called from the posted runnable on the main thread; nulling the field after cancel lets
     * setTimer's null check allow a fresh timer.
     */
    private void removeTimer(){
        try {
            timeCounter=0;
            if(textFlashingTimer!=null) {
                textFlashingTimer.cancel();
                textFlashingTimer = null;
            }

        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * A sync count of 0 shows the submitted message in green, and any other count shows the
     * updated message in red; the null check covers calls after clearData.
     */
    private void setAnimation(){

        if(presenter!=null){
            if(presenter.getSyncCount()==0){
                syncStatus.setTextColor(getResources().getColor(R.color.green));
               syncStatus.setText(getString(R.string.watershed_planning_entry_submitted));
            }else{
                syncStatus.setTextColor(getResources().getColor(R.color.red));
                syncStatus.setText(getString(R.string.watershed_planning_entry_updated));
            }
       }

    }
    /**
     * Each branch records an analytics event first; only the back arrow closes this screen, and
     * the others open a new activity on top of it.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                Utils.trackAppEvent(App.getInstance().
                        getString(R.string.watershed_activity_back));
                closeCurrentActivity();
                break;
            case R.id.water_treatment_new_entry:
                Utils.trackAppEvent(App.getInstance().
                        getString(R.string.watershed_activity_water_treatment_new_entry));

                gotoWatershedPlanningForm();
                break;
            case R.id.layout_mojmap_book:
                Utils.trackAppEvent(App.getInstance().
                        getString(R.string.watershed_activity_layout_mojmap_book));
                gotoMojmaapPustakForm();
                break;
            case R.id.layout_niyojan_form:
                Utils.trackAppEvent(App.getInstance().
                        getString(R.string.watershed_activity_layout_niyojan_form));
                gotoNiyojanForm();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Detaches listeners and drops references through clearData before the superclass
        // teardown.
        closeCurrentActivity();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        setAnimation();
        // With setAnimation, this refreshes state each time the screen returns to the foreground,
        // such as after one of the opened forms closes.
        presenter.calculateVolumeLocally();
    }

    @Override
    public void clearData() {
        // Listeners are detached first because clearClickListener needs the view fields that the
        // following lines null.
        clearClickListener();
        imgBack = null;
        waterTreatmentNewEntry = null;
        niyojanForm = null;
        mojmapPustak = null;
        presenter = null;
        syncStatus = null;
    }

    @Override
    public void showAlert(String message) {
        Utils.snackBarToShowMsg(getWindow().getDecorView()
                .findViewById(android.R.id.content), message,
                Snackbar.LENGTH_LONG);
    }

    @Override
    public void displayProgressDialog() {
        Utils.showSimpleProgressDialog(WatershedActivity.this, null,
                getString(R.string.please_wait), false);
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

    /**
     * The null checks let this run twice, once from the back tap and again from onDestroy, since
     * both call closeCurrentActivity.
     */
    private void clearClickListener() {
        if (imgBack != null)
            imgBack.setOnClickListener(null);
        if (waterTreatmentNewEntry != null)
            waterTreatmentNewEntry.setOnClickListener(null);
        if (niyojanForm != null)
            niyojanForm.setOnClickListener(null);
        if (mojmapPustak != null)
            mojmapPustak.setOnClickListener(null);
    }

    /**
     * Goto Watershed Planning Form
     */
    private void gotoWatershedPlanningForm() {
        startActivity(new Intent(this,WatershedPlanningImplActivity.class));
    }

    /**
     * Goto Niyojan Form
     */
    private void gotoNiyojanForm()
    {
        startActivity(new Intent(this, NiyojanFormActivity.class));
    }

    /**
     * Goto Mojmaap form
     */
    private void gotoMojmaapPustakForm()
    {
        Intent intent = new Intent(this, GeneralActionsActivity.class);
        intent.putExtra("switch_fragments", "NiyojanPlanningListFragment");
        intent.putExtra("from", "mojmap");
        startActivity(intent);
    }
    /**
     * Shows 10 when the presenter reports at least one planning record and 0 otherwise, then
     * always recomputes the volume score.
     */
    private void updateMarks() {
        if (presenter != null) {
            TextView txtWaterShedMarks = findViewById(R.id.tv_aadarsh_panlot_niyojan_marks);
            if (presenter.getWaterShedPlanningDataCount() > 0) {
                txtWaterShedMarks.setText(String.valueOf(10));
            } else {
                txtWaterShedMarks.setText(String.valueOf(0));
            }
        }
        calculateMeasurementVolume();
    }
    private void calculateMeasurementVolume() {
        try {

            // The test passes if either preference is non-empty, but both are parsed; if either is
            // empty or not numeric, parseDouble throws, the catch logs it and neither label
            // changes.
            if (!TextUtils.isEmpty(App.getPreferenceHelper().get("MEASUREMENT_VOLUME")) ||
                    !TextUtils.isEmpty(App.getPreferenceHelper().get("PLANNING_VOLUME"))) {
                final double dblMeasurementVolume = Double.parseDouble(App.getPreferenceHelper().get("MEASUREMENT_VOLUME"));
                Log.i("", "Total Measurement Vol" + dblMeasurementVolume);
                final double PlanningVolume = Double.parseDouble(App.getPreferenceHelper().get("PLANNING_VOLUME"));
                Log.i("", "Total Planning Vol" + PlanningVolume);
                double percentage = 0;
                // Both volumes must be positive, so a zero planning volume never reaches the
                // division.
                if (dblMeasurementVolume > 0 && PlanningVolume > 0) {
                    percentage = (dblMeasurementVolume / PlanningVolume) * 100;
                }
                TextView txtMarkTarget = findViewById(R.id.tv_mark_target);
                txtMarkTarget.setText(String.format(Locale.getDefault(), "%.2f%%", percentage));
                String result = String.valueOf(0);
                // Bands: above 80 gives 30, above 70 up to 80 gives 24, above 60 up to 70 gives
                // 18, 50 to 60 gives 12, and below 50 gives 0. Trace: 850 over 1000 gives 85.00%
                // and 30; exactly 60 gives 12; values above 100 still give 30.
                if (percentage > 80) {
                    result = String.valueOf(30);
                } else if (70 < percentage && percentage <= 80) {
                    result = String.valueOf(24);
                } else if (60 < percentage && percentage <= 70) {
                    result = String.valueOf(18);
                } else if (50 <= percentage && percentage <= 60) {
                    result = String.valueOf(12);
                } else if (percentage < 50) {
                    result = String.valueOf(0);
                }
                TextView txtGavanePraptKeleleGun = findViewById(R.id.tv_gavane_prapt_kelele_gun);
                txtGavanePraptKeleleGun.setText(result);

            }
        } catch (Exception e) {
            e.printStackTrace();

        }
    }
    /**
     * Refreshes the sync banner first, then the planning mark and the volume score.
     */
    @Override
    public void updateUI() {
        setAnimation();
        updateMarks();
    }
}
