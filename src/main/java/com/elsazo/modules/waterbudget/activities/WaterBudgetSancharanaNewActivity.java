/*
 * Provides a form to add a structure entry or edit an existing one. A spinner selects the type,
 * capacity is filled in from a resource array at the same position, and storage is kept equal to
 * count × capacity: the spinner listener recalculates it when the type changes and WatchText
 * recalculates it when the count changes. The "action" extra picks add mode; any other launch is
 * edit mode and pre-fills the fields from a serialized entry. On submit, saveToDB checks the type
 * and count, builds an entry from the fields, then either bumps the id counter and adds it or asks
 * the presenter to update, and closes the screen.
 */
package com.elsazo.modules.waterbudget.activities;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.elsazo.App;
import com.elsazo.R;
import com.elsazo.modules.waterbudget.models.WaterBudgetSancharana;
import com.elsazo.modules.waterbudget.presenters.CommonWaterBudgetPresenter;
import com.elsazo.utils.Utils;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;

public class WaterBudgetSancharanaNewActivity extends AppCompatActivity implements View.OnClickListener {
    private EditText edtCapacity;
    private EditText edtStorage;
    private EditText edtCount;
    private EditText edtDate;
    private Button btnSubmit;
    private ImageView imgBack;
    private Spinner sprTypeSancharana;
    /**
     * Holds the spinner position; 0 means no type was chosen, and saveToDB refuses to save in that
     * case.
     */
    private int mSancharanaSelect;
    /**
     * Indexed by the same positions as the type array, so it must have at least as many items as
     * that array.
     */
    private List<String> mSancharanaCapacity;
    private CommonWaterBudgetPresenter presenter;
    private boolean isAdd = true;
    private int from;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.trackAppEvent(App.getInstance().getString(R.string.water_budget_sancharana_new_activity_created));

        setContentView(R.layout.activity_water_budget_new_sancharana);
        initialize();
        setClickListener();
    }

    private void initialize() {
        presenter = new CommonWaterBudgetPresenter();
        setActionbar(getString(R.string.new_sanrachana));
        from = getIntent() != null && getIntent().getExtras() != null ? getIntent().getExtras().getInt("from", -1) : -1;
        btnSubmit = (Button) findViewById(R.id.btn_submit);
        sprTypeSancharana = (Spinner) findViewById(R.id.spinner_type_sancharana);
        edtDate = (EditText) findViewById(R.id.edt_date);
        edtStorage = (EditText) findViewById(R.id.edt_storage);
        edtCapacity = (EditText) findViewById(R.id.edt_capacity);
        edtCount = (EditText) findViewById(R.id.edt_count);
        edtDate.setText(Utils.getCurrentDate());
        setSancharanaSpinner();

        edtCount.addTextChangedListener(new WatchText());

        // Only an "action" of "add" (any letter case) selects add mode. Any other intent,
        // including one without that key, is treated as an edit and needs a serialized entry under
        // "WaterBudgetSancharana" whose TYPE parses as an int.
        if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().getString("action", "").equalsIgnoreCase("add")) {
            isAdd = true;
        } else {
            isAdd = false;
            WaterBudgetSancharana sancharana = (WaterBudgetSancharana) getIntent().getSerializableExtra("WaterBudgetSancharana");
            mSancharanaSelect = Integer.parseInt(sancharana.getTYPE());
            sprTypeSancharana.setSelection(mSancharanaSelect);
            edtStorage.setText(sancharana.getSTORAGE());
            // Capacity is set before count on purpose: setting the count fires WatchText
            // synchronously, which recalculates storage from the capacity already present,
            // overwriting the storage set just above.
            edtCapacity.setText(sancharana.getCAPACITY());
            edtCount.setText(sancharana.getCOUNT());
        }
    }

    private void setSancharanaSpinner() {
        Resources res = getResources();
        List<String> sancharanaItems = Arrays.asList(res.getStringArray(R.array.items_array_sancharana_type));
        mSancharanaCapacity = Arrays.asList(res.getStringArray(R.array.items_array_sancharana_capacity));
        Log.i("District  Size", "" + sancharanaItems.size());
        ArrayAdapter<String> adapterSanrachana = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, sancharanaItems);
        adapterSanrachana.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sprTypeSancharana.setAdapter(adapterSanrachana);
        sprTypeSancharana.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                mSancharanaSelect = position;
                // Position 0 is the prompt item, so it clears both fields. Any other position
                // copies that position's capacity and, if a count is present, recomputes storage
                // with BigDecimal and then floatValue; for example, count "3" and capacity "2.5"
                // give "7.5".
                if (position == 0) {
                    edtCapacity.setText("");
                    edtStorage.setText("");
                } else {
                    edtCapacity.setText(mSancharanaCapacity.get(position));
                    if (edtCount.getText().toString().length() == 0) {
                        edtStorage.setText("");
                    } else {
                        edtStorage.setText(String.valueOf(BigDecimal.valueOf(Integer.parseInt(edtCount.getText().toString()))
                                .multiply(new BigDecimal(edtCapacity.getText().toString())).floatValue()));
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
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
        btnSubmit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_submit:
                Utils.trackAppEvent(App.getInstance().getString(R.string.water_budget_sancharana_new_activity_btn_submit_clicked));
                saveToDB();
                break;
            case R.id.img_back:
                Utils.trackAppEvent(App.getInstance().getString(R.string.water_budget_sancharana_new_activity_btn_back_clicked));
                finish();
                break;
        }
    }

    /**
     * The checks run in order and only the first failure is shown: the type first, then an empty
     * count. On failure the screen stays open so the user can correct it. Storage and capacity are
     * saved as they appear in the fields, and FROM is the launch value, which can be "-1".
     */
    private void saveToDB() {
        if (mSancharanaSelect == 0) {
            showAlert(getString(R.string.select_sanrachana));
        } else if (edtCount.getText().toString().length() == 0) {
            showAlert(getString(R.string.enter_nos));
        } else {

            WaterBudgetSancharana sancharana = new WaterBudgetSancharana();
            sancharana.setDATE(edtDate.getText().toString());
            sancharana.setSTORAGE(edtStorage.getText().toString());
            sancharana.setCAPACITY(edtCapacity.getText().toString());
            sancharana.setCOUNT(edtCount.getText().toString());
            sancharana.setFROM(String.valueOf(from));
            sancharana.setTYPE("" + mSancharanaSelect);
            sancharana.setIS_SYNCH("false");

            // In add mode the presenter's id counter is increased before the entry is added; the
            // edit branch only calls updateWaterSancharana. Both branches show a toast and close
            // the screen.
            if (isAdd) {
                presenter.putWaterSanrachanaId(presenter.getWaterSanrachanaId() + 1);
                presenter.addWaterSancharana(sancharana, String.valueOf(from));
                Toast.makeText(getApplicationContext(), getString(R.string.sanrachana_added), Toast.LENGTH_LONG).show();
            } else {
                presenter.updateWaterSancharana();
                Toast.makeText(getApplicationContext(), getString(R.string.sanrachana_updated), Toast.LENGTH_LONG).show();
            }
            finish();
        }
    }

    /**
     * Attached only to the count field, and only afterTextChanged does any work. An empty count or
     * an empty capacity clears storage; otherwise count "4" with capacity "10" gives "40.0",
     * because the product passes through floatValue.
     */
    private class WatchText implements TextWatcher {
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
        }

        public void afterTextChanged(Editable s) {
            if (edtCapacity.getText().toString().length() == 0 || edtCount.getText().toString().length() == 0) {
                edtStorage.setText("");
            } else {
                edtStorage.setText(String.valueOf(BigDecimal.valueOf(Integer.parseInt(edtCount.getText().toString()))
                        .multiply(new BigDecimal(edtCapacity.getText().toString())).floatValue()));
            }
        }
    }

    /**
     * The snackbar is attached to the window's content view, so it appears whichever layout
     * element currently has focus.
     */
    private void showAlert(String message) {
        Utils.snackBarToShowMsg(getWindow().getDecorView().findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG);
    }
}
