/*
 * Shows a village's shramdan work score. On creation it asks the presenter to load the
 * completed-work volumes, and the presenter calls updateUI back once it has stored them in
 * preferences. calculateAndUpdateMarks then reads those stored volumes and compares their sum with
 * a target of three units per head of population. It fills in the target, the completed work, the
 * marks and, when earned, a bonus.
 */
package com.elsazo.modules.shramdan.activities;

import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elsazo.App;
import com.elsazo.R;
import com.elsazo.listeners.FormCommonActivityListener;
import com.elsazo.model.VillageBean;
import com.elsazo.modules.shramdan.presenters.ShramdanKamePresenter;
import com.elsazo.utils.Utils;

public class ShramdanKameActivity extends AppCompatActivity implements View.OnClickListener, FormCommonActivityListener {

    /**
     * Ceiling for both the proportional marks and the combined marks plus bonus.
     */
    private final int MAX_MARKS = 30;
    private ShramdanKamePresenter presenter;
    private ImageView imgBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_shramdaan_kaame);
        Utils.trackAppEvent(App.getInstance().getString(R.string.shramdan_kame_activity_created));
        // The title is the resource text up to its first '('; if the string has no '(', indexOf
        // gives -1 and substring throws.
        setActionbar(getString(R.string.shramdan_work).substring(0, getString(R.string.shramdan_work).indexOf("(")));
        // imgBack is assigned inside setActionbar, so this line depends on the call above.
        imgBack.setOnClickListener(this);
        // The presenter is created before the fetch because the offline path calls updateUI, and
        // so calculateAndUpdateMarks, before getShramdanCompletedWork returns, and that method
        // uses presenter.
        presenter = new ShramdanKamePresenter(this);
        presenter.getShramdanCompletedWork();
    }

    private void calculateAndUpdateMarks() {
        // Uses the first stored village form, so at least one row must exist and its population
        // must be a numeric string.
        VillageBean villageBean = App.getDBInstance().getAllVillageForm().get(0);
        float population = Float.parseFloat(villageBean.getVillage_population());

        float shramdanMarks = 0.0f;
        // Online, the sum of both stored shramdan values counts; offline, only the T2 value does.
        // The presenter writes these keys just before it calls updateUI.
        if (Utils.isNetworkAvailable(this))
            shramdanMarks = Float.parseFloat(App.getPreferenceHelper().get("SRAMDAM_VOLUME_T1")) +
                    Float.parseFloat(App.getPreferenceHelper().get("SRAMDAM_VOLUME_T2"));
        else
            shramdanMarks = Float.parseFloat(App.getPreferenceHelper().get("SRAMDAM_VOLUME_T2"));

        float mojMarks = 0.0f;
        // Offline, the second part comes from local bunding and manpower records through
        // getBundingVolume2 instead of the stored manual volume.
        if (!Utils.isNetworkAvailable(this))
            mojMarks = presenter.getBundingVolume2();
        else
            mojMarks = Float.parseFloat(App.getPreferenceHelper().get("MANUAL_VOLUME_M1"));

        float totalCompletedWork = shramdanMarks + mojMarks;

        float targetMarksToAchieved = population * 3;

        TextView tvMarksMaintained = findViewById(R.id.tv_gavane_prapt_kelele_gun_2021);
        TextView targetMarks = findViewById(R.id.tv_target_count_2021);
        targetMarks.setText(String.valueOf(targetMarksToAchieved));

        TextView tvTotalKeledKaam = findViewById(R.id.tv_gavane_purn_kelele_kaam_2021);
        tvTotalKeledKaam.setText(String.valueOf(Utils.round(totalCompletedWork)));

        float totalCompletedMarks = 0.0f;
        // Marks scale linearly up to MAX_MARKS. With a population of 5000 the target is 15000, so
        // 12600 done gives 12600/15000*30 = 25.2, and anything above 15000 gives 30.
        if (totalCompletedWork > targetMarksToAchieved) {
            totalCompletedMarks = MAX_MARKS;
        } else {
            totalCompletedMarks = Float.valueOf((totalCompletedWork / targetMarksToAchieved)) * MAX_MARKS;
        }
        tvMarksMaintained.setText(String.valueOf(Utils.round(totalCompletedMarks)));

        if (totalCompletedWork >= 10000) {
            // One bonus mark at 10000, plus one for each further full 2500: 12600 gives
            // (2600/2500)+1 = 2.
            int bonusMarks = (int) ((totalCompletedWork - 10000) / 2500) + 1;
            // The bonus is cut so that marks plus bonus stay within 30. With 29.8 marks, a bonus
            // of 2 becomes (int)0.2 = 0, and the bonus row stays hidden.
            if (bonusMarks + totalCompletedMarks > MAX_MARKS) {
                bonusMarks = (int) (MAX_MARKS - totalCompletedMarks);
            }
            if (bonusMarks > 0) {
                findViewById(R.id.bonus_2021_view).setVisibility(View.VISIBLE);
                TextView tvBonusMarksMaintained = (TextView) findViewById(R.id.tv_gavane_prapt_kelele_bonus_2021);
                tvBonusMarksMaintained.setText(String.valueOf(bonusMarks));
            }
        }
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
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                Utils.trackAppEvent(App.getInstance().getString(R.string.shramdan_kame_activity_back_clicked));
                closeCurrentActivity();
                break;
        }
    }

    @Override
    public void clearData() {
        // The null check lets this run more than once without failing.
        if (imgBack != null) {
            imgBack.setOnClickListener(null);
            imgBack = null;
        }
    }

    @Override
    public void updateUI() {
        calculateAndUpdateMarks();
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
        clearData();
        finish();
    }
}
