/*
 * Shows stored structure entries that the presenter returns for the "from" value passed in the
 * launching intent. initialize reads that value and prepares the recycler once; onResume reloads
 * the data on every return to the screen, so changes made on other screens are picked up. The
 * empty-data label is hidden as soon as at least one entry is loaded.
 */
package com.elsazo.modules.waterbudget.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elsazo.App;
import com.elsazo.R;
import com.elsazo.modules.waterbudget.models.WaterBudgetSancharana;
import com.elsazo.modules.waterbudget.presenters.CommonWaterBudgetPresenter;
import com.elsazo.utils.Utils;

import java.util.ArrayList;

public class WaterBudgetSancharanaListActivity extends AppCompatActivity implements View.OnClickListener {
    private TextView txtDataNotPresent;

    private ImageView imgBack;
    private CommonWaterBudgetPresenter presenter;
    private final ArrayList<WaterBudgetSancharana> mDataList = new ArrayList<>();
    /**
     * Set to -1 when the intent has no extras or no "from" key; otherwise it holds the value
     * passed in.
     */
    private int from;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.trackAppEvent(App.getInstance().getString(R.string.water_budget_sancharana_list_activity_created));
        setContentView(R.layout.activity_water_budget_list_sancharana);
        initialize();
        setClickListener();
    }

    private void initialize() {
        setActionbar(getString(R.string.structure_list));
        presenter = new CommonWaterBudgetPresenter();
        // The intent and its extras are checked for null before the lookup, so a launch without
        // extras falls back to -1 instead of failing.
        from = getIntent() != null && getIntent().getExtras() != null ? getIntent().getExtras().getInt("from", -1) : -1;
        txtDataNotPresent = (TextView) findViewById(R.id.txt_data_not_present);
        RecyclerView recyclerWaterSancharana = (RecyclerView) findViewById(R.id.recycler_water_sanraachana);
        recyclerWaterSancharana.setHasFixedSize(true);
        recyclerWaterSancharana.setLayoutManager(new LinearLayoutManager(this));
    }

    private void setActionbar(String title) {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowHomeEnabled(false);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        // toolbar title
        TextView txtTitle = (TextView) toolbar.findViewById(R.id.toolbar_title);
        txtTitle.setText(title);
        imgBack = (ImageView) toolbar.findViewById(R.id.img_back);
        imgBack.setVisibility(View.VISIBLE);
    }

    private void setClickListener() {
        imgBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                Utils.trackAppEvent(App.getInstance().getString(R.string.water_budget_sancharana_list_activity_back_clicked));
                finish();
                break;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        setList();
    }

    private void setList() {
        // The list is cleared before it is refilled so that entries do not pile up over repeated
        // resumes, and a null result from the presenter leaves it empty.
        ArrayList<WaterBudgetSancharana> list = presenter.getAllWaterSancharana(from);
        mDataList.clear();
        if (list != null) mDataList.addAll(list);

        // With no entries the label keeps the visibility the layout gave it.
        if (mDataList.size() > 0) {
            txtDataNotPresent.setVisibility(View.GONE);
        }

        Log.i("Water Sanraachana Cnt", "" + mDataList.size());
    }
}
