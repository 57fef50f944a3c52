/*
 * Builds a screen showing the presenter's saved-water total, a list of structure entries and a
 * button that adds a new entry. onCreate creates the presenter before initialize, because
 * initialize reads the total from it, and setClickListener runs last, because the back icon and
 * the button are only looked up during initialize. The button opens a dialog of structure types;
 * picking one appends a blank entry to mDataListSanraachana and binds a fresh adapter to the
 * recycler. totalSaveWaterBefore sums the entries' storage values into a row that it shows or
 * hides.
 */
package com.elsazo.modules.waterbudget.activities;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elsazo.App;
import com.elsazo.R;
import com.elsazo.modules.waterbudget.adapters.NewWaterBudgetSancharanaAdapter;
import com.elsazo.modules.waterbudget.models.WaterBudgetSancharana;
import com.elsazo.modules.waterbudget.presenters.CommonWaterBudgetPresenter;
import com.elsazo.utils.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class NewWaterBudgetActivity extends AppCompatActivity implements View.OnClickListener {


    private RecyclerView recyclerWaterSanraachana;
    private ImageView imgBack;
    private Button btnNewSanrachana;


    /**
     * The list instance never changes; only its contents do. addNewSanrachana appends to it and
     * totalSaveWaterBefore reads from it.
     */
    public final ArrayList<WaterBudgetSancharana> mDataListSanraachana = new ArrayList<>();

    /**
     * Water Budget information
     */

    private CommonWaterBudgetPresenter presenter;
    private TextView txtWaterSave;
    private LinearLayout totalSaveWaterBefore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_water_budget);
        Utils.trackAppEvent(App.getInstance().getString(R.string.new_water_budget_activity_created));
        presenter = new CommonWaterBudgetPresenter();
        initialize();
        setClickListener();
    }

    private void initialize() {
        setActionbar(getString(R.string.new_water_budget_title));

        TextView textview = (TextView) findViewById(R.id.txt_calculated_water);
        // The total arrives as a string. An empty value shows a dash; any other value must parse
        // as a number and is coloured green when above zero and red otherwise, so "12.5" is green
        // and "0" or "-3" is red.
        if (TextUtils.isEmpty(presenter.getTotalWaterSave())) {
            textview.setText("-");
        } else {
            textview.setText(presenter.getTotalWaterSave());
            if (Double.parseDouble(presenter.getTotalWaterSave()) > 0) {
                textview.setTextColor(Color.GREEN);
            } else {
                textview.setTextColor(Color.RED);
            }
        }

        //Water Sanraachans
        btnNewSanrachana = (Button) findViewById(R.id.btnNewSanrachana);

        txtWaterSave = (TextView) findViewById(R.id.txt_water_save);
        totalSaveWaterBefore = (LinearLayout) findViewById(R.id.totalSaveWaterBefore);

        recyclerWaterSanraachana = (RecyclerView) findViewById(R.id.recycler_water_sanraachana);
        setListSanrachana();
        setData();
    }


    private void setData() {
        setListSanrachana();
    }

    /**
     * A new adapter is built and attached on each call, so calling this again after the list
     * changes redraws the recycler.
     */
    private void setListSanrachana() {
        NewWaterBudgetSancharanaAdapter adapter = new NewWaterBudgetSancharanaAdapter(this);

        recyclerWaterSanraachana.setAdapter(adapter);
        recyclerWaterSanraachana.setHasFixedSize(true);
        recyclerWaterSanraachana.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * Entries whose STORAGE fails Utils.isValidString are skipped, such as the blank entries made
     * by addNewSanrachana. For storages "100" and "50.5" the row shows "150.5"; a sum of exactly
     * zero hides the row.
     */
    public void totalSaveWaterBefore() {
        Double total = 0.0;
        for (int i = 0; i < mDataListSanraachana.size(); i++) {
            if (Utils.isValidString(mDataListSanraachana.get(i).getSTORAGE()))
                total += Double.parseDouble(mDataListSanraachana.get(i).getSTORAGE());
        }
        if (total != 0) {
            totalSaveWaterBefore.setVisibility(View.VISIBLE);
            txtWaterSave.setText("" + total);
        } else {
            totalSaveWaterBefore.setVisibility(View.GONE);
        }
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
        btnNewSanrachana.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the two views registered in setClickListener reach this switch, so other ids fall
        // through with no action.
        switch (v.getId()) {
            case R.id.btnNewSanrachana:
                Utils.trackAppEvent(App.getInstance().getString(R.string.new_water_budget_activity_btnNewSancharana_clicked));
                showListDialog();
                break;
            case R.id.img_back:
                Utils.trackAppEvent(App.getInstance().getString(R.string.new_water_budget_activity_back_clicked));
                finish();
                break;
        }
    }

    /**
     * The first string of the type array becomes the dialog title and the remaining strings become
     * the choices. Choice index which therefore maps to array index which + 1, so tapping the
     * first choice yields type 1 and type 0 is never produced here.
     */
    private void showListDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(this, android.R.layout.select_dialog_singlechoice);

        List<String> items = Arrays.asList(getResources().getStringArray(R.array.items_array_sancharana_type));

        builder.setTitle(items.get(0));

        for (int i = 0; i < items.size(); i++) {
            if (i != 0) {
                arrayAdapter.add(items.get(i));
            }
        }

        builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.setAdapter(arrayAdapter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                addNewSanrachana(which + 1);
            }
        });
        builder.show();
    }

    /**
     * A new entry has today's date, the chosen type as text, an unsynced flag, FROM "3", a count
     * of 1 and empty capacity and storage. The presenter's id counter is increased before the
     * entry is added to the list, and the adapter is then rebound so the new row appears.
     */
    private void addNewSanrachana(int type) {
        WaterBudgetSancharana sancharana = new WaterBudgetSancharana();
        sancharana.setDATE(Utils.getCurrentDate());
        sancharana.setTYPE("" + type);
        sancharana.setIS_SYNCH("false");
        sancharana.setFROM("3");
        sancharana.setCOUNT("1");
        sancharana.setCAPACITY("");
        sancharana.setSTORAGE("");

        presenter.putWaterSanrachanaId(presenter.getWaterSanrachanaId() + 1);
        mDataListSanraachana.add(sancharana);
        setListSanrachana();
    }
}
