/*
 * Form screen that loads one stored planning record into 27 numeric fields, lets the user edit
 * them, and on submit validates the values and hands them to WatershedPlanningPresenter as both a
 * WatershedPlanningBean and a JsonObject. initialize attaches a WatchText formatter to each field,
 * chooses add or edit mode from the presenter's stored-record count, fills the fields through
 * setData and starts a GPSTracker whose coordinates are attached on submit. saveToDB runs
 * checkValidEntries, then checkInvalidEntries, then checkZeroValueEntry, then checkAllZeroEntries;
 * each of them may write the shared isValidEntriesAvailable flag, in that order. isValidInputs
 * then applies a maximum to each field. Blank fields travel as -1 in both directions, and back
 * navigation and closeCurrentActivity release listeners and the presenter through clearData.
 */
package com.elsazo.modules.watershed.activities;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.elsazo.App;
import com.elsazo.R;
import com.elsazo.listeners.FormCommonActivityListener;
import com.elsazo.modules.watershed.models.WatershedPlanningBean;
import com.elsazo.modules.watershed.presenters.WatershedPlanningPresenter;
import com.elsazo.utils.GPSTracker;
import com.elsazo.utils.Utils;

import java.text.NumberFormat;

/**
 * Serves as the click listener for the back arrow and the submit button, and as the
 * FormCommonActivityListener handed to the presenter in initialize, so the presenter's callbacks
 * such as showAlert, displayProgressDialog and closeCurrentActivity are implemented here.
 */
public class WatershedPlanningImplActivity extends AppCompatActivity implements View.OnClickListener, FormCommonActivityListener {
    /**
     * The 27 inputs form twelve groups: two-field groups for CCT, deep CCT, soil dam, LBS_SGP,
     * gabion dam, NRK and nala pitching, the lone wellRechargeNumber, and three-field groups for
     * inlet/outlet, WADT, MNB and CNB. On submit, fields whose names end in Number are read with
     * Integer.parseInt and the rest with Float.parseFloat.
     */
    private EditText cctLength, cctHector, deepCCTLength, deepCCTHector, soilDamNumber, soilDamLength, lBS_SGPNumber, lBS_SGPLength, gabionDamNumber, gabionDamLength, nrkLength, nrkWidth, nalaPitchingNumber, nalaPitchingLength, wellRechargeNumber, inletOutletLength, inletOutletWidth, inletOutletNumber, wadtLength, wadtWidth, wadtNumber, mnbLength, mnbHeight, mnbNumber, cnbLength, cnbHeight, cnbNumber;
    private WatershedPlanningPresenter presenter;
    /**
     * Created in initialize and replaced by the permission callbacks; saveToDB and
     * getWatershedPlanningJson read its latitude and longitude at submit time, so the coordinates
     * come from whichever tracker is held at that moment.
     */
    private GPSTracker gps;
    /**
     * isAdd is set once in initialize: it is true when the presenter reports zero stored records,
     * and then saveToDB takes a fresh id instead of reusing the loaded one.
     * isValidEntriesAvailable is the result slot of the validation chain: saveToDB resets it to
     * false before each run and the four check methods overwrite it in a fixed order.
     */
    private boolean isAdd, isValidEntriesAvailable;
    private ImageView imgBack;
    private Button btnSubmit;
    /**
     * watershedPlanningBean is rebuilt on each accepted submit and read back by
     * getWatershedPlanningJson, so it must be filled before that call. dbWatershedPlanningBean
     * holds what setData loaded; in edit mode its id is copied so the new bean carries the same
     * id.
     */
    private WatershedPlanningBean watershedPlanningBean, dbWatershedPlanningBean;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initialize runs, because every findViewById there, the
        // toolbar lookup included, reads this layout.
        setContentView(R.layout.activity_watershed_planning_impl);
        Utils.trackAppEvent(App.getInstance().getString(R.string.watershe_planning_impl_activity_created));
        initialize();

    }

    private void initialize() {
        // setActionbar is what assigns imgBack, so it has to run before the listener is attached
        // on the next line; with the two swapped, imgBack would still be null.
        setActionbar(getString(R.string.ideal_water_treatment));
        imgBack.setOnClickListener(this);
        // The presenter receives this activity as its listener and is the source of the
        // stored-record count, the loaded record and the id counter used in saveToDB.
        presenter = new WatershedPlanningPresenter(this);
        View view = findViewById(R.id.layout_main);
        Utils.setupUI((RelativeLayout) view, this);

        // Each field gets its own WatchText whose number is the count of integer digits allowed
        // before a dot, and two fraction digits are always allowed on top of it. Example:
        // cctLength with 6 accepts up to 999999.99, which is above the 100000 limit, so
        // isValidInputs still has to reject 100001 to 999999; mnbNumber with 3 can reach 999,
        // above its limit of 500.
        cctLength = findViewById(R.id.edt_cct_length);
        cctLength.addTextChangedListener(new WatchText(cctLength, 6));
        cctHector = findViewById(R.id.edt_cct_hector);
        cctHector.addTextChangedListener(new WatchText(cctHector, 4));
        deepCCTLength = findViewById(R.id.edt_deep_cct_length);
        deepCCTLength.addTextChangedListener(new WatchText(deepCCTLength, 6));
        deepCCTHector = findViewById(R.id.edt_deep_cct_hector);
        deepCCTHector.addTextChangedListener(new WatchText(deepCCTHector, 4));
        soilDamNumber = findViewById(R.id.edt_soil_dam_number);
        soilDamNumber.addTextChangedListener(new WatchText(soilDamNumber, 4));
        soilDamLength = findViewById(R.id.edt_soil_dam_length);
        soilDamLength.addTextChangedListener(new WatchText(soilDamLength, 5));
        lBS_SGPNumber = findViewById(R.id.edt_lbs_sgp_number);
        lBS_SGPNumber.addTextChangedListener(new WatchText(lBS_SGPNumber, 4));
        lBS_SGPLength = findViewById(R.id.edt_lbs_sgp_length);
        lBS_SGPLength.addTextChangedListener(new WatchText(lBS_SGPLength, 5));
        gabionDamNumber = findViewById(R.id.edt_gabion_dam_number);
        gabionDamNumber.addTextChangedListener(new WatchText(gabionDamNumber, 4));
        gabionDamLength = findViewById(R.id.edt_gabion_dam_length);
        gabionDamLength.addTextChangedListener(new WatchText(gabionDamLength, 5));
        nrkLength = findViewById(R.id.edt_nrk_length);
        nrkLength.addTextChangedListener(new WatchText(nrkLength, 6));
        nrkWidth = findViewById(R.id.edt_nrk_width);
        nrkWidth.addTextChangedListener(new WatchText(nrkWidth, 5));
        nalaPitchingNumber = findViewById(R.id.edt_nala_pitching_number);
        nalaPitchingNumber.addTextChangedListener(new WatchText(nalaPitchingNumber, 4));
        nalaPitchingLength = findViewById(R.id.edt_nala_pitching_length);
        nalaPitchingLength.addTextChangedListener(new WatchText(nalaPitchingLength, 5));
        wellRechargeNumber = findViewById(R.id.edt_well_recharge_number);
        wellRechargeNumber.addTextChangedListener(new WatchText(wellRechargeNumber, 4));
        inletOutletLength = findViewById(R.id.edt_inlet_outlet_length);
        inletOutletLength.addTextChangedListener(new WatchText(inletOutletLength, 5));
        inletOutletWidth = findViewById(R.id.edt_inlet_outlet_width);
        inletOutletWidth.addTextChangedListener(new WatchText(inletOutletWidth, 5));
        inletOutletNumber = findViewById(R.id.edt_inlet_outlet_number);
        inletOutletNumber.addTextChangedListener(new WatchText(inletOutletNumber, 4));
        wadtLength = findViewById(R.id.edt_wadt_length);
        wadtLength.addTextChangedListener(new WatchText(wadtLength, 4));
        wadtWidth = findViewById(R.id.edt_wadt_width);
        wadtWidth.addTextChangedListener(new WatchText(wadtWidth, 4));
        wadtNumber = findViewById(R.id.edt_wadt_number);
        wadtNumber.addTextChangedListener(new WatchText(wadtNumber, 4));
        mnbLength = findViewById(R.id.edt_mnb_length);
        mnbLength.addTextChangedListener(new WatchText(mnbLength, 5));
        mnbHeight = findViewById(R.id.edt_mnb_height);
        mnbHeight.addTextChangedListener(new WatchText(mnbHeight, 4));
        mnbNumber = findViewById(R.id.edt_mnb_number);
        mnbNumber.addTextChangedListener(new WatchText(mnbNumber, 3));
        cnbLength = findViewById(R.id.edt_cnb_length);
        cnbLength.addTextChangedListener(new WatchText(cnbLength, 5));
        cnbHeight = findViewById(R.id.edt_cnb_height);
        cnbHeight.addTextChangedListener(new WatchText(cnbHeight, 4));
        cnbNumber = findViewById(R.id.edt_cnb_number);
        cnbNumber.addTextChangedListener(new WatchText(cnbNumber, 3));

        btnSubmit = findViewById(R.id.btn_submit);
        btnSubmit.setOnClickListener(this);
        // The message dialog opens on every creation, before the stored data is loaded, and it
        // never blocks the form beyond its single OK button.
        showInfoMessage();

        // A count of zero means no record exists yet, so the screen runs in add mode; any other
        // count selects edit mode, where the loaded record supplies the id. setData runs after the
        // watchers are attached, so loaded values also pass through WatchText formatting.
        int watershedPlanningDataCount = presenter.getWaterShedPlanningDataCount();
        isAdd = watershedPlanningDataCount == 0;
        setData();
        // The tracker is created after the form is filled; when it reports that location can't be
        // read, its settings prompt is shown so location can be enabled before submitting.
        gps = new GPSTracker(this);

        if (!gps.canGetLocation()) {
            gps.showSettingsAlert();
        }
    }

    /**
     * Loads the stored record, if any, and copies each value into its field. Negative values,
     * which saveToDB writes as -1 for blank fields, come back as empty text, and all other values
     * go through String.valueOf. Example: a stored soilDamNumber of -1 shows as empty, and a
     * stored cctLength of 250.0f becomes "250.0", which WatchText keeps as it is because its
     * fraction is the single digit 0. When the presenter returns null, every field stays empty.
     */
    private void setData() {
        dbWatershedPlanningBean = presenter.getAllWaterShedPlanningData();
        if (dbWatershedPlanningBean != null) {
            cctLength.setText(dbWatershedPlanningBean.getCCTLength() >= 0 ? String.valueOf(dbWatershedPlanningBean.getCCTLength()) : "");
            cctHector.setText(dbWatershedPlanningBean.getCCTHector() >= 0 ? String.valueOf(dbWatershedPlanningBean.getCCTHector()) : "");
            deepCCTLength.setText(dbWatershedPlanningBean.getDeepCCTLength() >= 0 ? String.valueOf(dbWatershedPlanningBean.getDeepCCTLength()) : "");
            deepCCTHector.setText(dbWatershedPlanningBean.getDeepCCTHector() >= 0 ? String.valueOf(dbWatershedPlanningBean.getDeepCCTHector()) : "");
            soilDamNumber.setText(dbWatershedPlanningBean.getSoilDamNumber() >= 0 ? String.valueOf(dbWatershedPlanningBean.getSoilDamNumber()) : "");
            soilDamLength.setText(dbWatershedPlanningBean.getSoilDamLength() >= 0 ? String.valueOf(dbWatershedPlanningBean.getSoilDamLength()) : "");
            lBS_SGPNumber.setText(dbWatershedPlanningBean.getLBS_SGPNumber() >= 0 ? String.valueOf(dbWatershedPlanningBean.getLBS_SGPNumber()) : "");
            lBS_SGPLength.setText(dbWatershedPlanningBean.getLBS_SGPLength() >= 0 ? String.valueOf(dbWatershedPlanningBean.getLBS_SGPLength()) : "");
            gabionDamNumber.setText(dbWatershedPlanningBean.getGabionDamNumber() >= 0 ? String.valueOf(dbWatershedPlanningBean.getGabionDamNumber()) : "");
            gabionDamLength.setText(dbWatershedPlanningBean.getGabionDamLength() >= 0 ? String.valueOf(dbWatershedPlanningBean.getGabionDamLength()) : "");
            nrkLength.setText(dbWatershedPlanningBean.getNRKLength() >= 0 ? String.valueOf(dbWatershedPlanningBean.getNRKLength()) : "");
            nrkWidth.setText(dbWatershedPlanningBean.getNRKWidth() >= 0 ? String.valueOf(dbWatershedPlanningBean.getNRKWidth()) : "");
            nalaPitchingNumber.setText(dbWatershedPlanningBean.getNalaPitchingNumber() >= 0 ? String.valueOf(dbWatershedPlanningBean.getNalaPitchingNumber()) : "");
            nalaPitchingLength.setText(dbWatershedPlanningBean.getNalaPitchingLength() >= 0 ? String.valueOf(dbWatershedPlanningBean.getNalaPitchingLength()) : "");
            wellRechargeNumber.setText(dbWatershedPlanningBean.getWellRechargeNumber() >= 0 ? String.valueOf(dbWatershedPlanningBean.getWellRechargeNumber()) : "");
            inletOutletLength.setText(dbWatershedPlanningBean.getInletOutletLength() >= 0 ? String.valueOf(dbWatershedPlanningBean.getInletOutletLength()) : "");
            inletOutletWidth.setText(dbWatershedPlanningBean.getInletOutletWidth() >= 0 ? String.valueOf(dbWatershedPlanningBean.getInletOutletWidth()) : "");
            inletOutletNumber.setText(dbWatershedPlanningBean.getInletOutletNumber() >= 0 ? String.valueOf(dbWatershedPlanningBean.getInletOutletNumber()) : "");
            wadtLength.setText(dbWatershedPlanningBean.getWADTLength() >= 0 ? String.valueOf(dbWatershedPlanningBean.getWADTLength()) : "");
            wadtWidth.setText(dbWatershedPlanningBean.getWADTWidth() >= 0 ? String.valueOf(dbWatershedPlanningBean.getWADTWidth()) : "");
            wadtNumber.setText(dbWatershedPlanningBean.getWADTNumber() >= 0 ? String.valueOf(dbWatershedPlanningBean.getWADTNumber()) : "");
            mnbLength.setText(dbWatershedPlanningBean.getMNBLength() >= 0 ? String.valueOf(dbWatershedPlanningBean.getMNBLength()) : "");
            mnbHeight.setText(dbWatershedPlanningBean.getMNBHeight() >= 0 ? String.valueOf(dbWatershedPlanningBean.getMNBHeight()) : "");
            mnbNumber.setText(dbWatershedPlanningBean.getMNBNumber() >= 0 ? String.valueOf(dbWatershedPlanningBean.getMNBNumber()) : "");
            cnbLength.setText(dbWatershedPlanningBean.getCNBLength() >= 0 ? String.valueOf(dbWatershedPlanningBean.getCNBLength()) : "");
            cnbHeight.setText(dbWatershedPlanningBean.getCNBHeight() >= 0 ? String.valueOf(dbWatershedPlanningBean.getCNBHeight()) : "");
            cnbNumber.setText(dbWatershedPlanningBean.getCNBNumber() >= 0 ? String.valueOf(dbWatershedPlanningBean.getCNBNumber()) : "");
        }
    }

    /**
     * Builds a one-button dialog from string resources. The button only dismisses the dialog, so
     * nothing on the form changes whatever the user does.
     */
    private void showInfoMessage() {
        String strMessage = getString(R.string.water_treatment_last_day_message);
        String strTitle = getString(R.string.message_title);
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this, R.style.AppCompatAlertDialogStyle);
        alertDialog.setTitle(strTitle);
        alertDialog.setMessage(strMessage);
        alertDialog.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        alertDialog.show();

    }

    /**
     * Turns off editing of every input and the submit button together, leaving the values that are
     * shown in place.
     */
    private void disableAll() {
        cctLength.setEnabled(false);
        cctHector.setEnabled(false);
        deepCCTLength.setEnabled(false);
        deepCCTHector.setEnabled(false);
        soilDamNumber.setEnabled(false);
        soilDamLength.setEnabled(false);
        lBS_SGPNumber.setEnabled(false);
        lBS_SGPLength.setEnabled(false);
        gabionDamNumber.setEnabled(false);
        gabionDamLength.setEnabled(false);
        nrkLength.setEnabled(false);
        nrkWidth.setEnabled(false);
        nalaPitchingNumber.setEnabled(false);
        nalaPitchingLength.setEnabled(false);
        wellRechargeNumber.setEnabled(false);
        inletOutletLength.setEnabled(false);
        inletOutletWidth.setEnabled(false);
        inletOutletNumber.setEnabled(false);
        wadtLength.setEnabled(false);
        wadtWidth.setEnabled(false);
        wadtNumber.setEnabled(false);
        mnbLength.setEnabled(false);
        mnbHeight.setEnabled(false);
        mnbNumber.setEnabled(false);
        cnbLength.setEnabled(false);
        cnbHeight.setEnabled(false);
        cnbNumber.setEnabled(false);
        btnSubmit.setEnabled(false);
    }

    /**
     * Installs the layout's toolbar as the action bar and hides the default home icon and title,
     * so the custom toolbar_title TextView carries screenTitle instead. It also finds imgBack
     * inside the toolbar and makes it visible; initialize depends on this assignment before it
     * uses imgBack.
     */
    private void setActionbar(String screenTitle) {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowHomeEnabled(false);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        TextView tvScreenTitle = toolbar.findViewById(R.id.toolbar_title);
        tvScreenTitle.setText(screenTitle);
        imgBack = toolbar.findViewById(R.id.img_back);
        imgBack.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        // Dispatches on view id. The back arrow records an analytics event and then takes the same
        // path as the system back key, and submit records an event before running validation and
        // the save. Any other id does nothing.
        switch (v.getId()) {
            case R.id.img_back:
                Utils.trackAppEvent(App.getInstance().getString(R.string.watershe_planning_impl_activity_back));
                onBackPressed();
                break;
            case R.id.btn_submit:
                Utils.trackAppEvent(App.getInstance().getString(R.string.watershe_planning_impl_activity_submit));
                saveToDB();
                break;
        }
    }

    /**
     * Validates, builds and hands off one record. The flag is reset first because
     * checkValidEntries only ever sets it to true and the later steps only set it to false or true
     * on specific conditions; without the reset, a true left from an earlier submit could survive
     * an all-blank form. When the chain leaves the flag false, the generic check-fields message is
     * shown. When it is true, isValidInputs can still stop the save with the first exceeded
     * maximum.
     */
    private void saveToDB() {
        isValidEntriesAvailable = false;
        checkValidEntries();
        if (isValidEntriesAvailable) {
            boolean isValidInputs = isValidInputs();
            if (!isValidInputs) {
                return;
            }
            watershedPlanningBean = new WatershedPlanningBean();
            // In add mode the id is the presenter's current counter as a string, and the counter
            // then moves up by one so the next add gets the next number; for example, counter 7
            // gives id "7" and leaves 8. In edit mode the loaded record's id is reused.
            if (isAdd) {
                watershedPlanningBean.setId("" + presenter.getWatershedPlanningId());
                presenter.setWatershedPlanningId(presenter.getWatershedPlanningId() + 1);
            } else {
                watershedPlanningBean.setId(dbWatershedPlanningBean.getId());
            }
            // Coordinates are stored on the bean as strings, made by concatenation with an empty
            // string; the JSON below carries the same two values as numbers.
            if (gps != null) {
                watershedPlanningBean.setLatitude("" + gps.getLatitude());
                watershedPlanningBean.setLongitude("" + gps.getLongitude());
            }
            // Each field is trimmed, then stored as -1 when blank or parsed otherwise. Example:
            // cctLength "120.5" is stored as 120.5f and an empty cnbNumber as -1. That -1 is what
            // setData later turns back into an empty field.
            watershedPlanningBean.setCCTLength(TextUtils.isEmpty(cctLength.getText().toString().trim()) ? -1 : Float.parseFloat(cctLength.getText().toString().trim()));
            watershedPlanningBean.setCCTHector(TextUtils.isEmpty(cctHector.getText().toString().trim()) ? -1 : Float.parseFloat(cctHector.getText().toString().trim()));
            watershedPlanningBean.setDeepCCTLength(TextUtils.isEmpty(deepCCTLength.getText().toString().trim()) ? -1 : Float.parseFloat(deepCCTLength.getText().toString().trim()));
            watershedPlanningBean.setDeepCCTHector(TextUtils.isEmpty(deepCCTHector.getText().toString().trim()) ? -1 : Float.parseFloat(deepCCTHector.getText().toString().trim()));
            watershedPlanningBean.setSoilDamNumber(TextUtils.isEmpty(soilDamNumber.getText().toString().trim()) ? -1 : Integer.parseInt(soilDamNumber.getText().toString().trim()));
            watershedPlanningBean.setSoilDamLength(TextUtils.isEmpty(soilDamLength.getText().toString().trim()) ? -1 : Float.parseFloat(soilDamLength.getText().toString().trim()));
            watershedPlanningBean.setLBS_SGPNumber(TextUtils.isEmpty(lBS_SGPNumber.getText().toString().trim()) ? -1 : Integer.parseInt(lBS_SGPNumber.getText().toString().trim()));
            watershedPlanningBean.setLBS_SGPLength(TextUtils.isEmpty(lBS_SGPLength.getText().toString().trim()) ? -1 : Float.parseFloat(lBS_SGPLength.getText().toString().trim()));
            watershedPlanningBean.setGabionDamNumber(TextUtils.isEmpty(gabionDamNumber.getText().toString().trim()) ? -1 : Integer.parseInt(gabionDamNumber.getText().toString().trim()));
            watershedPlanningBean.setGabionDamLength(TextUtils.isEmpty(gabionDamLength.getText().toString().trim()) ? -1 : Float.parseFloat(gabionDamLength.getText().toString().trim()));
            watershedPlanningBean.setNRKLength(TextUtils.isEmpty(nrkLength.getText().toString().trim()) ? -1 : Float.parseFloat(nrkLength.getText().toString().trim()));
            watershedPlanningBean.setNRKWidth(TextUtils.isEmpty(nrkWidth.getText().toString().trim()) ? -1 : Float.parseFloat(nrkWidth.getText().toString().trim()));
            watershedPlanningBean.setNalaPitchingNumber(TextUtils.isEmpty(nalaPitchingNumber.getText().toString().trim()) ? -1 : Integer.parseInt(nalaPitchingNumber.getText().toString().trim()));
            watershedPlanningBean.setNalaPitchingLength(TextUtils.isEmpty(nalaPitchingLength.getText().toString().trim()) ? -1 : Float.parseFloat(nalaPitchingLength.getText().toString().trim()));
            watershedPlanningBean.setWellRechargeNumber(TextUtils.isEmpty(wellRechargeNumber.getText().toString().trim()) ? -1 : Integer.parseInt(wellRechargeNumber.getText().toString().trim()));
            watershedPlanningBean.setInletOutletLength(TextUtils.isEmpty(inletOutletLength.getText().toString().trim()) ? -1 : Float.parseFloat(inletOutletLength.getText().toString().trim()));
            watershedPlanningBean.setInletOutletWidth(TextUtils.isEmpty(inletOutletWidth.getText().toString().trim()) ? -1 : Float.parseFloat(inletOutletWidth.getText().toString().trim()));
            watershedPlanningBean.setInletOutletNumber(TextUtils.isEmpty(inletOutletNumber.getText().toString().trim()) ? -1 : Integer.parseInt(inletOutletNumber.getText().toString().trim()));
            watershedPlanningBean.setWADTLength(TextUtils.isEmpty(wadtLength.getText().toString().trim()) ? -1 : Float.parseFloat(wadtLength.getText().toString().trim()));
            watershedPlanningBean.setWADTWidth(TextUtils.isEmpty(wadtWidth.getText().toString().trim()) ? -1 : Float.parseFloat(wadtWidth.getText().toString().trim()));
            watershedPlanningBean.setWADTNumber(TextUtils.isEmpty(wadtNumber.getText().toString().trim()) ? -1 : Integer.parseInt(wadtNumber.getText().toString().trim()));
            watershedPlanningBean.setMNBLength(TextUtils.isEmpty(mnbLength.getText().toString().trim()) ? -1 : Float.parseFloat(mnbLength.getText().toString().trim()));
            watershedPlanningBean.setMNBHeight(TextUtils.isEmpty(mnbHeight.getText().toString().trim()) ? -1 : Float.parseFloat(mnbHeight.getText().toString().trim()));
            watershedPlanningBean.setMNBNumber(TextUtils.isEmpty(mnbNumber.getText().toString().trim()) ? -1 : Integer.parseInt(mnbNumber.getText().toString().trim()));
            watershedPlanningBean.setCNBLength(TextUtils.isEmpty(cnbLength.getText().toString().trim()) ? -1 : Float.parseFloat(cnbLength.getText().toString().trim()));
            watershedPlanningBean.setCNBHeight(TextUtils.isEmpty(cnbHeight.getText().toString().trim()) ? -1 : Float.parseFloat(cnbHeight.getText().toString().trim()));
            watershedPlanningBean.setCNBNumber(TextUtils.isEmpty(cnbNumber.getText().toString().trim()) ? -1 : Integer.parseInt(cnbNumber.getText().toString().trim()));

            // Every save is marked as not yet synced with the string "false", because the bean
            // holds its sync state as a string.
            watershedPlanningBean.setIsSync("false");

            // The JSON is built only after every setter above has run, because
            // getWatershedPlanningJson reads its values back from watershedPlanningBean. isAdd
            // tells the presenter whether this is a new record or the loaded one being edited.
            JsonObject jsonObject = getWatershedPlanningJson();
            presenter.postWatershedPlanningData(watershedPlanningBean, jsonObject, isAdd);
        } else {
            showAlert(getString(R.string.check_fields));
        }
    }

    /**
     * Builds the request body from the bean that saveToDB has just filled, with one property per
     * field under fixed key names, plus Location_Latitude and Location_Longitude when a tracker
     * exists. Blank fields appear as -1, and Number fields appear as integers, matching the bean's
     * getters. The keys are string literals, so renaming a Java field or getter leaves the JSON
     * unchanged.
     */
    private JsonObject getWatershedPlanningJson() {
        JsonObject jsonObject = new JsonObject();
        if (gps != null) {
            jsonObject.addProperty("Location_Latitude", gps.getLatitude());
            jsonObject.addProperty("Location_Longitude", gps.getLongitude());
        }
        jsonObject.addProperty("CCTLength", watershedPlanningBean.getCCTLength());
        jsonObject.addProperty("CCTHector", watershedPlanningBean.getCCTHector());
        jsonObject.addProperty("DeepCCTLength", watershedPlanningBean.getDeepCCTLength());
        jsonObject.addProperty("DeepCCTHector", watershedPlanningBean.getDeepCCTHector());
        jsonObject.addProperty("SoilDamNumber", watershedPlanningBean.getSoilDamNumber());
        jsonObject.addProperty("SoilDamLength", watershedPlanningBean.getSoilDamLength());
        jsonObject.addProperty("LBS_SGPNumber", watershedPlanningBean.getLBS_SGPNumber());
        jsonObject.addProperty("LBS_SGPLength", watershedPlanningBean.getLBS_SGPLength());
        jsonObject.addProperty("GabionDamNumber", watershedPlanningBean.getGabionDamNumber());
        jsonObject.addProperty("GabionDamLength", watershedPlanningBean.getGabionDamLength());
        jsonObject.addProperty("NRKLength", watershedPlanningBean.getNRKLength());
        jsonObject.addProperty("NRKWidth", watershedPlanningBean.getNRKWidth());
        jsonObject.addProperty("NalaPitchingNumber", watershedPlanningBean.getNalaPitchingNumber());
        jsonObject.addProperty("NalaPitchingLength", watershedPlanningBean.getNalaPitchingLength());
        jsonObject.addProperty("WellRechargeNumber", watershedPlanningBean.getWellRechargeNumber());
        jsonObject.addProperty("InletOutletLength", watershedPlanningBean.getInletOutletLength());
        jsonObject.addProperty("InletOutletWidth", watershedPlanningBean.getInletOutletWidth());
        jsonObject.addProperty("InletOutletNumber", watershedPlanningBean.getInletOutletNumber());
        jsonObject.addProperty("WADTLength", watershedPlanningBean.getWADTLength());
        jsonObject.addProperty("WADTWidth", watershedPlanningBean.getWADTWidth());
        jsonObject.addProperty("WADTNumber", watershedPlanningBean.getWADTNumber());
        jsonObject.addProperty("MNBLength", watershedPlanningBean.getMNBLength());
        jsonObject.addProperty("MNBHeight", watershedPlanningBean.getMNBHeight());
        jsonObject.addProperty("MNBNumber", watershedPlanningBean.getMNBNumber());
        jsonObject.addProperty("CNBLength", watershedPlanningBean.getCNBLength());
        jsonObject.addProperty("CNBHeight", watershedPlanningBean.getCNBHeight());
        jsonObject.addProperty("CNBNumber", watershedPlanningBean.getCNBNumber());
        return jsonObject;

    }

    /**
     * First step of the validation chain. It sets the shared flag to true when at least one group
     * is completely filled: both fields of a two-field group, wellRechargeNumber on its own, or
     * all three fields of a three-field group. Example: cctLength "120" and cctHector "3" with
     * everything else blank makes it true. It always goes on to checkInvalidEntries, which may
     * undo the result.
     */
    private void checkValidEntries() {
        if (((!TextUtils.isEmpty(cctLength.getText()) && !TextUtils.isEmpty(cctHector.getText()))) ||
                ((!TextUtils.isEmpty(deepCCTLength.getText()) && !TextUtils.isEmpty(deepCCTHector.getText()))) ||
                ((!TextUtils.isEmpty(soilDamNumber.getText()) && !TextUtils.isEmpty(soilDamLength.getText()))) ||
                ((!TextUtils.isEmpty(lBS_SGPNumber.getText()) && !TextUtils.isEmpty(lBS_SGPLength.getText()))) ||
                ((!TextUtils.isEmpty(gabionDamNumber.getText()) && !TextUtils.isEmpty(gabionDamLength.getText()))) ||
                ((!TextUtils.isEmpty(nrkLength.getText()) && !TextUtils.isEmpty(nrkWidth.getText()))) ||
                ((!TextUtils.isEmpty(nalaPitchingNumber.getText()) && !TextUtils.isEmpty(nalaPitchingLength.getText()))) ||
                ((!TextUtils.isEmpty(wellRechargeNumber.getText()))) ||
                ((!TextUtils.isEmpty(inletOutletLength.getText()) && !TextUtils.isEmpty(inletOutletWidth.getText()) && !TextUtils.isEmpty(inletOutletNumber.getText()))) ||
                ((!TextUtils.isEmpty(wadtLength.getText()) && !TextUtils.isEmpty(wadtWidth.getText()) && !TextUtils.isEmpty(wadtNumber.getText()))) ||
                ((!TextUtils.isEmpty(mnbLength.getText()) && !TextUtils.isEmpty(mnbHeight.getText()) && !TextUtils.isEmpty(mnbNumber.getText()))) ||
                ((!TextUtils.isEmpty(cnbLength.getText()) && !TextUtils.isEmpty(cnbHeight.getText()) && !TextUtils.isEmpty(cnbNumber.getText())))) {
            isValidEntriesAvailable = true;
        }

        checkInvalidEntries();
    }

    /**
     * Second step: it clears the flag when any group is partly filled, so a complete group
     * elsewhere can't hide a half-entered one. For a two-field group that means exactly one of the
     * pair is filled. Example: soilDamNumber "2" with soilDamLength blank makes the flag false
     * even when CCT is complete. wellRechargeNumber is a single field, can't be partial and has no
     * check here.
     */
    private void checkInvalidEntries() {
        if (
                (!TextUtils.isEmpty(cctLength.getText()) && TextUtils.isEmpty(cctHector.getText())) ||
                        (TextUtils.isEmpty(cctLength.getText()) && !TextUtils.isEmpty(cctHector.getText()))) {
            isValidEntriesAvailable = false;
        }

        if (
                (!TextUtils.isEmpty(deepCCTLength.getText()) && TextUtils.isEmpty(deepCCTHector.getText())) ||
                        (TextUtils.isEmpty(deepCCTLength.getText()) && !TextUtils.isEmpty(deepCCTHector.getText()))) {
            isValidEntriesAvailable = false;
        }

        if (
                (!TextUtils.isEmpty(soilDamNumber.getText()) && TextUtils.isEmpty(soilDamLength.getText())) ||
                        (TextUtils.isEmpty(soilDamNumber.getText()) && !TextUtils.isEmpty(soilDamLength.getText()))) {
            isValidEntriesAvailable = false;
        }

        if (
                (!TextUtils.isEmpty(lBS_SGPNumber.getText()) && TextUtils.isEmpty(lBS_SGPLength.getText())) ||
                        (TextUtils.isEmpty(lBS_SGPNumber.getText()) && !TextUtils.isEmpty(lBS_SGPLength.getText()))) {
            isValidEntriesAvailable = false;
        }

        if (
                (!TextUtils.isEmpty(gabionDamNumber.getText()) && TextUtils.isEmpty(gabionDamLength.getText())) ||
                        (TextUtils.isEmpty(gabionDamNumber.getText()) && !TextUtils.isEmpty(gabionDamLength.getText()))) {
            isValidEntriesAvailable = false;
        }

        if (
                (!TextUtils.isEmpty(nrkLength.getText()) && TextUtils.isEmpty(nrkWidth.getText())) ||
                        (TextUtils.isEmpty(nrkLength.getText()) && !TextUtils.isEmpty(nrkWidth.getText()))) {
            isValidEntriesAvailable = false;
        }

        if (
                (!TextUtils.isEmpty(nalaPitchingNumber.getText()) && TextUtils.isEmpty(nalaPitchingLength.getText())) ||
                        (TextUtils.isEmpty(nalaPitchingNumber.getText()) && !TextUtils.isEmpty(nalaPitchingLength.getText()))) {
            isValidEntriesAvailable = false;
        }

        // The six cases below cover every mix of filled and blank in a three-field group except
        // all blank and all filled; for example, inletOutletLength "20" and inletOutletWidth "2"
        // with inletOutletNumber blank matches the first one. The WADT, MNB and CNB checks that
        // follow use the same six cases.
        if (
                (!TextUtils.isEmpty(inletOutletLength.getText()) && !TextUtils.isEmpty(inletOutletWidth.getText()) && TextUtils.isEmpty(inletOutletNumber.getText())) ||
                        (!TextUtils.isEmpty(inletOutletLength.getText()) && TextUtils.isEmpty(inletOutletWidth.getText()) && !TextUtils.isEmpty(inletOutletNumber.getText())) ||
                        (TextUtils.isEmpty(inletOutletLength.getText()) && !TextUtils.isEmpty(inletOutletWidth.getText()) && !TextUtils.isEmpty(inletOutletNumber.getText())) ||
                        (!TextUtils.isEmpty(inletOutletLength.getText()) && TextUtils.isEmpty(inletOutletWidth.getText()) && TextUtils.isEmpty(inletOutletNumber.getText())) ||
                        (TextUtils.isEmpty(inletOutletLength.getText()) && !TextUtils.isEmpty(inletOutletWidth.getText()) && TextUtils.isEmpty(inletOutletNumber.getText())) ||
                        (TextUtils.isEmpty(inletOutletLength.getText()) && TextUtils.isEmpty(inletOutletWidth.getText()) && !TextUtils.isEmpty(inletOutletNumber.getText()))) {
            isValidEntriesAvailable = false;
        }

        if (
                (!TextUtils.isEmpty(wadtLength.getText()) && !TextUtils.isEmpty(wadtWidth.getText()) && TextUtils.isEmpty(wadtNumber.getText())) ||
                        (!TextUtils.isEmpty(wadtLength.getText()) && TextUtils.isEmpty(wadtWidth.getText()) && !TextUtils.isEmpty(wadtNumber.getText())) ||
                        (TextUtils.isEmpty(wadtLength.getText()) && !TextUtils.isEmpty(wadtWidth.getText()) && !TextUtils.isEmpty(wadtNumber.getText())) ||
                        (!TextUtils.isEmpty(wadtLength.getText()) && TextUtils.isEmpty(wadtWidth.getText()) && TextUtils.isEmpty(wadtNumber.getText())) ||
                        (TextUtils.isEmpty(wadtLength.getText()) && !TextUtils.isEmpty(wadtWidth.getText()) && TextUtils.isEmpty(wadtNumber.getText())) ||
                        (TextUtils.isEmpty(wadtLength.getText()) && TextUtils.isEmpty(wadtWidth.getText()) && !TextUtils.isEmpty(wadtNumber.getText()))) {
            isValidEntriesAvailable = false;
        }

        if (
                (!TextUtils.isEmpty(mnbLength.getText()) && !TextUtils.isEmpty(mnbHeight.getText()) && TextUtils.isEmpty(mnbNumber.getText())) ||
                        (!TextUtils.isEmpty(mnbLength.getText()) && TextUtils.isEmpty(mnbHeight.getText()) && !TextUtils.isEmpty(mnbNumber.getText())) ||
                        (TextUtils.isEmpty(mnbLength.getText()) && !TextUtils.isEmpty(mnbHeight.getText()) && !TextUtils.isEmpty(mnbNumber.getText())) ||
                        (!TextUtils.isEmpty(mnbLength.getText()) && TextUtils.isEmpty(mnbHeight.getText()) && TextUtils.isEmpty(mnbNumber.getText())) ||
                        (TextUtils.isEmpty(mnbLength.getText()) && !TextUtils.isEmpty(mnbHeight.getText()) && TextUtils.isEmpty(mnbNumber.getText())) ||
                        (TextUtils.isEmpty(mnbLength.getText()) && TextUtils.isEmpty(mnbHeight.getText()) && !TextUtils.isEmpty(mnbNumber.getText()))) {
            isValidEntriesAvailable = false;
        }

        if (
                (!TextUtils.isEmpty(cnbLength.getText()) && !TextUtils.isEmpty(cnbHeight.getText()) && TextUtils.isEmpty(cnbNumber.getText())) ||
                        (!TextUtils.isEmpty(cnbLength.getText()) && TextUtils.isEmpty(cnbHeight.getText()) && !TextUtils.isEmpty(cnbNumber.getText())) ||
                        (TextUtils.isEmpty(cnbLength.getText()) && !TextUtils.isEmpty(cnbHeight.getText()) && !TextUtils.isEmpty(cnbNumber.getText())) ||
                        (!TextUtils.isEmpty(cnbLength.getText()) && TextUtils.isEmpty(cnbHeight.getText()) && TextUtils.isEmpty(cnbNumber.getText())) ||
                        (TextUtils.isEmpty(cnbLength.getText()) && !TextUtils.isEmpty(cnbHeight.getText()) && TextUtils.isEmpty(cnbNumber.getText())) ||
                        (TextUtils.isEmpty(cnbLength.getText()) && TextUtils.isEmpty(cnbHeight.getText()) && !TextUtils.isEmpty(cnbNumber.getText()))) {
            isValidEntriesAvailable = false;
        }
        // The chain always continues into the zero check, whatever this step decided.
        checkZeroValueEntry();
    }

    /**
     * Third step: it clears the flag when any filled field parses to zero, in every group
     * including wellRechargeNumber. Length, width, height and hector fields go through
     * Float.parseFloat, so "0", "0.00" and "0." all count as zero; Number fields go through
     * Integer.parseInt. Example: wadtLength "0.00" with the other WADT fields filled makes the
     * flag false. Blank fields are skipped by the isEmpty guard and never reach a parse.
     */
    private void checkZeroValueEntry() {
        if ((!TextUtils.isEmpty(cctLength.getText()) && Float.parseFloat(cctLength.getText().toString()) == 0) ||
                (!TextUtils.isEmpty(cctHector.getText()) && Float.parseFloat(cctHector.getText().toString()) == 0)) {
            isValidEntriesAvailable = false;
        }

        if ((!TextUtils.isEmpty(deepCCTLength.getText()) && Float.parseFloat(deepCCTLength.getText().toString()) == 0) ||
                (!TextUtils.isEmpty(deepCCTHector.getText()) && Float.parseFloat(deepCCTHector.getText().toString()) == 0)) {
            isValidEntriesAvailable = false;
        }

        if ((!TextUtils.isEmpty(soilDamNumber.getText()) && Integer.parseInt(soilDamNumber.getText().toString()) == 0) ||
                (!TextUtils.isEmpty(soilDamLength.getText()) && Float.parseFloat(soilDamLength.getText().toString()) == 0)) {
            isValidEntriesAvailable = false;
        }

        if ((!TextUtils.isEmpty(lBS_SGPNumber.getText()) && Integer.parseInt(lBS_SGPNumber.getText().toString()) == 0) ||
                (!TextUtils.isEmpty(lBS_SGPLength.getText()) && Float.parseFloat(lBS_SGPLength.getText().toString()) == 0)) {
            isValidEntriesAvailable = false;
        }

        if ((!TextUtils.isEmpty(gabionDamNumber.getText()) && Integer.parseInt(gabionDamNumber.getText().toString()) == 0) ||
                (!TextUtils.isEmpty(gabionDamLength.getText()) && Float.parseFloat(gabionDamLength.getText().toString()) == 0)) {
            isValidEntriesAvailable = false;
        }

        if ((!TextUtils.isEmpty(nrkLength.getText()) && Float.parseFloat(nrkLength.getText().toString()) == 0) ||
                (!TextUtils.isEmpty(nrkWidth.getText()) && Float.parseFloat(nrkWidth.getText().toString()) == 0)) {
            isValidEntriesAvailable = false;
        }

        if ((!TextUtils.isEmpty(nalaPitchingNumber.getText()) && Integer.parseInt(nalaPitchingNumber.getText().toString()) == 0) ||
                (!TextUtils.isEmpty(nalaPitchingLength.getText()) && Float.parseFloat(nalaPitchingLength.getText().toString()) == 0)) {
            isValidEntriesAvailable = false;
        }

        if ((!TextUtils.isEmpty(wellRechargeNumber.getText()) && Integer.parseInt(wellRechargeNumber.getText().toString()) == 0)) {
            isValidEntriesAvailable = false;
        }

        if ((!TextUtils.isEmpty(inletOutletLength.getText()) && Float.parseFloat(inletOutletLength.getText().toString()) == 0) ||
                (!TextUtils.isEmpty(inletOutletWidth.getText()) && Float.parseFloat(inletOutletWidth.getText().toString()) == 0) ||
                (!TextUtils.isEmpty(inletOutletNumber.getText()) && Integer.parseInt(inletOutletNumber.getText().toString()) == 0)) {
            isValidEntriesAvailable = false;
        }

        if ((!TextUtils.isEmpty(wadtLength.getText()) && Float.parseFloat(wadtLength.getText().toString()) == 0) ||
                (!TextUtils.isEmpty(wadtWidth.getText()) && Float.parseFloat(wadtWidth.getText().toString()) == 0) ||
                (!TextUtils.isEmpty(wadtNumber.getText()) && Integer.parseInt(wadtNumber.getText().toString()) == 0)) {
            isValidEntriesAvailable = false;
        }

        if ((!TextUtils.isEmpty(mnbLength.getText()) && Float.parseFloat(mnbLength.getText().toString()) == 0) ||
                (!TextUtils.isEmpty(mnbHeight.getText()) && Float.parseFloat(mnbHeight.getText().toString()) == 0) ||
                (!TextUtils.isEmpty(mnbNumber.getText()) && Integer.parseInt(mnbNumber.getText().toString()) == 0)) {
            isValidEntriesAvailable = false;
        }

        if ((!TextUtils.isEmpty(cnbLength.getText()) && Float.parseFloat(cnbLength.getText().toString()) == 0) ||
                (!TextUtils.isEmpty(cnbHeight.getText()) && Float.parseFloat(cnbHeight.getText().toString()) == 0) ||
                (!TextUtils.isEmpty(cnbNumber.getText()) && Integer.parseInt(cnbNumber.getText().toString()) == 0)) {
            isValidEntriesAvailable = false;
        }
        // The chain always ends with the all-zero check.
        checkAllZeroEntries();
    }

    /**
     * Last step: it sets the flag to true when all 27 fields are filled and each of them parses to
     * zero. checkAllNonEmptyEntries is evaluated first, and because && short-circuits, none of the
     * parse calls below runs when any field is blank.
     */
    private void checkAllZeroEntries() {
        if (checkAllNonEmptyEntries() && Float.parseFloat(cctLength.getText().toString()) == 0 &&
                Float.parseFloat(cctHector.getText().toString()) == 0 &&
                Float.parseFloat(deepCCTLength.getText().toString()) == 0 &&
                Float.parseFloat(deepCCTHector.getText().toString()) == 0 &&
                Integer.parseInt(soilDamNumber.getText().toString()) == 0 &&
                Float.parseFloat(soilDamLength.getText().toString()) == 0 &&
                Integer.parseInt(lBS_SGPNumber.getText().toString()) == 0 &&
                Float.parseFloat(lBS_SGPLength.getText().toString()) == 0 &&
                Integer.parseInt(gabionDamNumber.getText().toString()) == 0 &&
                Float.parseFloat(gabionDamLength.getText().toString()) == 0 &&
                Float.parseFloat(nrkLength.getText().toString()) == 0 &&
                Float.parseFloat(nrkWidth.getText().toString()) == 0 &&
                Integer.parseInt(nalaPitchingNumber.getText().toString()) == 0 &&
                Float.parseFloat(nalaPitchingLength.getText().toString()) == 0 &&
                Integer.parseInt(wellRechargeNumber.getText().toString()) == 0 &&
                Float.parseFloat(inletOutletLength.getText().toString()) == 0 &&
                Float.parseFloat(inletOutletWidth.getText().toString()) == 0 &&
                Integer.parseInt(inletOutletNumber.getText().toString()) == 0 &&
                Float.parseFloat(wadtLength.getText().toString()) == 0 &&
                Float.parseFloat(wadtWidth.getText().toString()) == 0 &&
                Integer.parseInt(wadtNumber.getText().toString()) == 0 &&
                Float.parseFloat(mnbLength.getText().toString()) == 0 &&
                Float.parseFloat(mnbHeight.getText().toString()) == 0 &&
                Integer.parseInt(mnbNumber.getText().toString()) == 0 &&
                Float.parseFloat(cnbLength.getText().toString()) == 0 &&
                Float.parseFloat(cnbHeight.getText().toString()) == 0 &&
                Integer.parseInt(cnbNumber.getText().toString()) == 0) {
            isValidEntriesAvailable = true;
        }
    }

    /**
     * True only when none of the 27 fields is empty; checkAllZeroEntries relies on this before
     * parsing every field.
     */
    private boolean checkAllNonEmptyEntries() {
        return !TextUtils.isEmpty(cctLength.getText()) && !TextUtils.isEmpty(cctHector.getText()) &&
                !TextUtils.isEmpty(deepCCTLength.getText()) && !TextUtils.isEmpty(deepCCTHector.getText()) &&
                !TextUtils.isEmpty(soilDamNumber.getText()) && !TextUtils.isEmpty(soilDamLength.getText()) &&
                !TextUtils.isEmpty(lBS_SGPNumber.getText()) && !TextUtils.isEmpty(lBS_SGPLength.getText()) &&
                !TextUtils.isEmpty(gabionDamNumber.getText()) && !TextUtils.isEmpty(gabionDamLength.getText()) &&
                !TextUtils.isEmpty(nrkLength.getText()) && !TextUtils.isEmpty(nrkWidth.getText()) &&
                !TextUtils.isEmpty(nalaPitchingNumber.getText()) && !TextUtils.isEmpty(nalaPitchingLength.getText()) &&
                !TextUtils.isEmpty(wellRechargeNumber.getText()) && !TextUtils.isEmpty(inletOutletLength.getText()) &&
                !TextUtils.isEmpty(inletOutletWidth.getText()) && !TextUtils.isEmpty(inletOutletNumber.getText()) &&
                !TextUtils.isEmpty(wadtLength.getText()) && !TextUtils.isEmpty(wadtWidth.getText()) &&
                !TextUtils.isEmpty(wadtNumber.getText()) && !TextUtils.isEmpty(mnbLength.getText()) &&
                !TextUtils.isEmpty(mnbHeight.getText()) && !TextUtils.isEmpty(mnbNumber.getText()) &&
                !TextUtils.isEmpty(cnbLength.getText()) && !TextUtils.isEmpty(cnbHeight.getText()) &&
                !TextUtils.isEmpty(cnbNumber.getText());
    }

    /**
     * Applies an upper bound to each field after the chain has passed. The checks run in a fixed
     * order and stop at the first breach, whose alert gives the field's label, its unit and the
     * limit through the field_max_validation_label format. Every value, Number fields included, is
     * compared as a float, and blank fields are skipped. Example: cctLength "150000" exceeds
     * 100000, so the CCT length message is shown and false is returned before cctHector is looked
     * at. Limits are strict, so exactly 100000 passes.
     */
    private boolean isValidInputs() {
        if (!TextUtils.isEmpty(cctLength.getText()) && Float.parseFloat(cctLength.getText().toString()) > 100000) {
            showAlert(String.format(getString(R.string.field_max_validation_label), getString(R.string.cct_label) + " " + getString(R.string.total_length_meter_mr), "100000"));
            return false;
        }
        if (!TextUtils.isEmpty(cctHector.getText()) && Float.parseFloat(cctHector.getText().toString()) > 1000) {
            showAlert(String.format(getString(R.string.field_max_validation_label), getString(R.string.cct_label) + " " + getString(R.string.total_hector), "1000"));
            return false;
        }
        if (!TextUtils.isEmpty(deepCCTLength.getText()) && Float.parseFloat(deepCCTLength.getText().toString()) > 100000) {
            showAlert(String.format(getString(R.string.field_max_validation_label), getString(R.string.deep_cct_label) + " " + getString(R.string.total_length_meter_mr), "100000"));
            return false;
        }
        if (!TextUtils.isEmpty(deepCCTHector.getText()) && Float.parseFloat(deepCCTHector.getText().toString()) > 1000) {
            showAlert(String.format(getString(R.string.field_max_validation_label), getString(R.string.deep_cct_label) + " " + getString(R.string.total_hector), "1000"));
            return false;
        }
        if (!TextUtils.isEmpty(soilDamNumber.getText()) && Float.parseFloat(soilDamNumber.getText().toString()) > 1000) {
            showAlert(String.format(getString(R.string.field_max_validation_label), getString(R.string.soil_dam_label) + " " + getString(R.string.total_number_mr), "1000"));
            return false;
        }
        if (!TextUtils.isEmpty(soilDamLength.getText()) && Float.parseFloat(soilDamLength.getText().toString()) > 50000) {
            showAlert(String.format(getString(R.string.field_max_validation_label), getString(R.string.soil_dam_label) + " " + getString(R.string.total_length_meter_mr), "50000"));
            return false;
        }
        if (!TextUtils.isEmpty(lBS_SGPNumber.getText()) && Float.parseFloat(lBS_SGPNumber.getText().toString()) > 1000) {
            showAlert(String.format(getString(R.string.field_max_validation_label), getString(R.string.lbs_sgp_label) + " " + getString(R.string.total_number_mr), "1000"));
            return false;
        }
        if (!TextUtils.isEmpty(lBS_SGPLength.getText()) && Float.parseFloat(lBS_SGPLength.getText().toString()) > 50000) {
            showAlert(String.format(getString(R.string.field_max_validation_label), getString(R.string.lbs_sgp_label) + " " + getString(R.string.total_length_meter_mr), "50000"));
            return false;
        }
        if (!TextUtils.isEmpty(gabionDamNumber.getText()) && Float.parseFloat(gabionDamNumber.getText().toString()) > 1000) {
            showAlert(String.format(getString(R.string.field_max_validation_label), getString(R.string.gabion_dam_label) + " " + getString(R.string.total_number_mr), "1000"));
            return false;
        }
        if (!TextUtils.isEmpty(gabionDamLength.getText()) && Float.parseFloat(gabionDamLength.getText().toString()) > 50000) {
            showAlert(String.format(getString(R.string.field_max_validation_label), getString(R.string.gabion_dam_label) + " " + getString(R.string.total_length_meter_mr), "50000"));
            return false;
        }
        if (!TextUtils.isEmpty(nrkLength.getText()) && Float.parseFloat(nrkLength.getText().toString()) > 100000) {
            showAlert(String.format(getString(R.string.field_max_validation_label), getString(R.string.nrk_label) + " " + getString(R.string.total_length_meter_mr), "100000"));
            return false;
        }
        if (!TextUtils.isEmpty(nrkWidth.getText()) && Float.parseFloat(nrkWidth.getText().toString()) > 50000) {
            showAlert(String.format(getString(R.string.field_max_validation_label), getString(R.string.nrk_label) + " " + getString(R.string.width_meter_mr), "50000"));
            return false;
        }
        if (!TextUtils.isEmpty(nalaPitchingNumber.getText()) && Float.parseFloat(nalaPitchingNumber.getText().toString()) > 1000) {
            showAlert(String.format(getString(R.string.field_max_validation_label), getString(R.string.nala_pitching_label) + " " + getString(R.string.total_number_mr), "1000"));
            return false;
        }
        if (!TextUtils.isEmpty(nalaPitchingLength.getText()) && Float.parseFloat(nalaPitchingLength.getText().toString()) > 10000) {
            showAlert(String.format(getString(R.string.field_max_validation_label), getString(R.string.nala_pitching_label) + " " + getString(R.string.total_length_meter_mr), "10000"));
            return false;
        }

        if (!TextUtils.isEmpty(wellRechargeNumber.getText()) && Float.parseFloat(wellRechargeNumber.getText().toString()) > 9999) {
            showAlert(String.format(getString(R.string.field_max_validation_label), getString(R.string.well_recharge_label) + " " + getString(R.string.total_number_mr), "9999"));
            return false;
        }
        // For inlet/outlet the count is checked before length and width, so when several of these
        // fields are over their limits the count message is the one shown; WADT, MNB and CNB
        // follow the same count-first order.
        if (!TextUtils.isEmpty(inletOutletNumber.getText()) && Float.parseFloat(inletOutletNumber.getText().toString()) > 1000) {
            showAlert(String.format(getString(R.string.field_max_validation_label), getString(R.string.inlet_outlet_farms_label) + " " + getString(R.string.total_number_mr), "1000"));
            return false;
        }
        if (!TextUtils.isEmpty(inletOutletLength.getText()) && Float.parseFloat(inletOutletLength.getText().toString()) > 50000) {
            showAlert(String.format(getString(R.string.field_max_validation_label), getString(R.string.inlet_outlet_farms_label) + " " + getString(R.string.total_length_meter_mr), "50000"));
            return false;
        }
        if (!TextUtils.isEmpty(inletOutletWidth.getText()) && Float.parseFloat(inletOutletWidth.getText().toString()) > 50000) {
            showAlert(String.format(getString(R.string.field_max_validation_label), getString(R.string.inlet_outlet_farms_label) + " " + getString(R.string.width_meter_mr), "50000"));
            return false;
        }
        if (!TextUtils.isEmpty(wadtNumber.getText()) && Float.parseFloat(wadtNumber.getText().toString()) > 1000) {
            showAlert(String.format(getString(R.string.field_max_validation_label), getString(R.string.wadt_label) + " " + getString(R.string.total_number_mr), "1000"));
            return false;
        }
        if (!TextUtils.isEmpty(wadtLength.getText()) && Float.parseFloat(wadtLength.getText().toString()) > 5000) {
            showAlert(String.format(getString(R.string.field_max_validation_label), getString(R.string.wadt_label) + " " + getString(R.string.total_length_meter_mr), "5000"));
            return false;
        }
        if (!TextUtils.isEmpty(wadtWidth.getText()) && Float.parseFloat(wadtWidth.getText().toString()) > 5000) {
            showAlert(String.format(getString(R.string.field_max_validation_label), getString(R.string.wadt_label) + " " + getString(R.string.width_meter_mr), "5000"));
            return false;
        }
        if (!TextUtils.isEmpty(mnbNumber.getText()) && Float.parseFloat(mnbNumber.getText().toString()) > 500) {
            showAlert(String.format(getString(R.string.field_max_validation_label), getString(R.string.mnb_label) + " " + getString(R.string.total_number_mr), "500"));
            return false;
        }
        if (!TextUtils.isEmpty(mnbLength.getText()) && Float.parseFloat(mnbLength.getText().toString()) > 10000) {
            showAlert(String.format(getString(R.string.field_max_validation_label), getString(R.string.mnb_label) + " " + getString(R.string.total_length_meter_mr), "10000"));
            return false;
        }
        if (!TextUtils.isEmpty(mnbHeight.getText()) && Float.parseFloat(mnbHeight.getText().toString()) > 5000) {
            showAlert(String.format(getString(R.string.field_max_validation_label), getString(R.string.mnb_label) + " " + getString(R.string.total_height_meter_mr), "5000"));
            return false;
        }
        if (!TextUtils.isEmpty(cnbNumber.getText()) && Float.parseFloat(cnbNumber.getText().toString()) > 500) {
            showAlert(String.format(getString(R.string.field_max_validation_label), getString(R.string.cnb_label) + " " + getString(R.string.total_number_mr), "500"));
            return false;
        }
        if (!TextUtils.isEmpty(cnbLength.getText()) && Float.parseFloat(cnbLength.getText().toString()) > 10000) {
            showAlert(String.format(getString(R.string.field_max_validation_label), getString(R.string.cnb_label) + " " + getString(R.string.total_length_meter_mr), "10000"));
            return false;
        }
        if (!TextUtils.isEmpty(cnbHeight.getText()) && Float.parseFloat(cnbHeight.getText().toString()) > 5000) {
            showAlert(String.format(getString(R.string.field_max_validation_label), getString(R.string.cnb_label) + " " + getString(R.string.total_height_meter_mr), "5000"));
            return false;
        }
        return true;
    }

    /**
     * Releases listeners and the presenter and finishes the activity before the default back
     * handling runs; the back arrow in onClick reaches this same path.
     */
    @Override
    public void onBackPressed() {
        closeCurrentActivity();
        super.onBackPressed();
    }

    /**
     * Detaches the click listeners, releases the presenter and nulls each field. The null checks
     * let this run more than once, for example from both closeCurrentActivity and onBackPressed,
     * without dereferencing a released field.
     */
    @Override
    public void clearData() {
        if (imgBack != null) {
            imgBack.setOnClickListener(null);
            imgBack = null;
        }
        if (btnSubmit != null) {
            btnSubmit.setOnClickListener(null);
            btnSubmit = null;
        }
        if (presenter != null) {
            presenter.releaseMemory();
            presenter = null;
        }
    }

    /**
     * Left empty: nothing on this screen is refreshed through this callback.
     */
    @Override
    public void updateUI() {

    }

    /**
     * Messages appear as a snackbar on the window's content view rather than as a dialog; the
     * validation failures in saveToDB and isValidInputs are reported through here.
     */
    @Override
    public void showAlert(String msg) {
        Utils.snackBarToShowMsg(getWindow().getDecorView().findViewById(android.R.id.content), msg, 0);
    }

    /**
     * Shows the shared progress dialog from Utils with the please_wait text; closeProgressDialog
     * removes it, again through Utils.
     */
    @Override
    public void displayProgressDialog() {
        Utils.showSimpleProgressDialog(this, null, getString(R.string.please_wait), false);
    }

    @Override
    public void closeProgressDialog() {
        Utils.removeSimpleProgressDialog();
    }

    /**
     * Releases references through clearData before finishing, so the presenter's releaseMemory
     * runs even when the close is started by a presenter callback.
     */
    @Override
    public void closeCurrentActivity() {
        clearData();
        finish();
    }

    /**
     * Per-field TextWatcher that limits input to a set number of integer digits, at most one dot
     * and at most two fraction digits, and tidies valid numbers through a NumberFormat.
     * beforeTextChanged keeps the previous text so afterTextChanged can roll back an edit that
     * breaks the limits. afterTextChanged detaches the watcher while it rewrites the text, so its
     * own setText calls don't re-enter it.
     */
    private class WatchText implements TextWatcher {
        private final EditText view;
        private final int INTEGER_CONSTRAINT;
        /**
         * Configured in the constructor with the same integer cap, two fraction digits and no
         * grouping separator, so 1500.25 formats as "1500.25" rather than with a thousands
         * separator.
         */
        private final NumberFormat numberInstance = NumberFormat
                .getNumberInstance();
        private final int FRACTION_CONSTRAINT = 2;
        private final int MAX_LENGTH;
        /**
         * moveCaretTo tracks where the caret should sit after an edit; tmp holds the text from
         * just before the edit and is what a rejected edit is restored to.
         */
        private int moveCaretTo;
        private String tmp = "";

        WatchText(EditText view, int INTEGER_CONSTRAINT) {
            this.view = view;
            this.INTEGER_CONSTRAINT = INTEGER_CONSTRAINT;
            // The limit counts characters, not digits: the integer digits, the dot and up to two
            // fraction digits. Example: 5 gives 8, so "12345.67" fits.
            MAX_LENGTH = INTEGER_CONSTRAINT + FRACTION_CONSTRAINT + 1;
            this.numberInstance.setMaximumIntegerDigits(INTEGER_CONSTRAINT);
            this.numberInstance.setMaximumFractionDigits(FRACTION_CONSTRAINT);
            this.numberInstance.setGroupingUsed(false);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
            // The snapshot is taken before each change, so a rollback restores exactly what was
            // shown before that edit.
            moveCaretTo = view.getSelectionEnd();
            tmp = s.toString();
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
            if (view.getText().toString().length() > 0) {
                // Caret position right after the inserted text: start plus inserted count minus
                // replaced count. Example: typing one digit at position 3 gives 3 + 1 - 0 = 4.
                moveCaretTo = (start + count) - before;
            }
        }

        /**
         * Reformats the field after each edit. With INTEGER_CONSTRAINT 6, text with no dot is
         * rolled back when it goes past 6 characters. Text with one dot may be up to
         * MAX_LENGTH (9) characters, e.g. "123456.78". A second dot always rolls back.
         */
        @Override
        public void afterTextChanged(Editable s) {
            // Detached while the text is rewritten so the setText calls below don't trigger this
            // method again; it is re-attached after the branch.
            view.removeTextChangedListener(this);
            String source = s.toString();
            int length = source.length();

            // The dot count decides the branch: no dot means integer digits only, one dot allows a
            // fraction, and more than one dot is always rejected.
            int count = Utils.countOccurrences(source, '.');

            boolean isIntegerSizeAllowed;
            if (count <= 1) {
                if (count == 0) {
                    // With 6 allowed digits, a seventh digit, typed or pasted, is undone.
                    isIntegerSizeAllowed = length <= INTEGER_CONSTRAINT;
                } else {
                    isIntegerSizeAllowed = length < MAX_LENGTH + 1;
                }
            } else {
                isIntegerSizeAllowed = false;
            }
            if (isIntegerSizeAllowed) {
                // Single-character text and text ending in a dot are left alone, so "12." can be
                // typed and then followed by its fraction digits; only other text is reformatted.
                if (length > 1 && source.lastIndexOf(".") != length - 1) {
                    try {
                        // Example: pasted ".5" splits into "" and "5", parses to 0.5 and is
                        // rewritten as "0.5".
                        if (source.contains(".")) {
                            String[] integerFractionStrings = source
                                    .split("\\.");
                            Log.v("Check SS ", source);
                            Log.v("second string", "Found"
                                    + integerFractionStrings.length);
                            if (integerFractionStrings.length > 1) {
                                Log.v("integerFractionStrings",
                                        integerFractionStrings[1]);
                                // A fraction of exactly "0" is written back unchanged, because
                                // formatting would drop it: "5.0" would become "5", and typing
                                // could not go on to "5.05".
                                if (integerFractionStrings[1].length() == 1
                                        && integerFractionStrings[1].charAt(0) == '0') {
                                    view.setText(source);
                                    Log.v("second string", "size 1");
                                } else {
                                    Log.v("second string", "> 1");
                                    // Other one-dot text is parsed and formatted, which keeps at
                                    // most two fraction digits and strips trailing zeros; for
                                    // example, "5.10" becomes "5.1" and "007.5" becomes "7.5".
                                    Double doubleValue = Double
                                            .parseDouble(source);
                                    view.setText(numberInstance
                                            .format(doubleValue));
                                }
                            }
                        } else {
                            Log.v("First string", "No dot");
                            // Text without a dot is also parsed and formatted, which removes
                            // leading zeros: "0042" becomes "42".
                            Double doubleValue = Double.parseDouble(source);
                            view.setText(numberInstance.format(doubleValue));
                        }
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
            } else {
                Log.v("second string", "size 1");
                // A rejected edit restores the text from before the change. With a cap of 4,
                // typing a fifth digit into "1234" puts "1234" back, and a second dot typed after
                // "1.2" restores "1.2".
                view.setText(tmp);
            }

            // Re-attached before the caret handling and the lone-dot rewrite below, so that later
            // setText passes through this watcher again.
            view.addTextChangedListener(this);

            if (view.getText().toString().length() > 0) {
                // These checks use the length and dot count of the text as it was before the
                // rewrite, holding moveCaretTo to the integer cap for dot-free text and to
                // MAX_LENGTH otherwise; the selection itself is then put after the last character
                // of the current text.
                if (count == 0 && length >= INTEGER_CONSTRAINT) {
                    if (moveCaretTo > INTEGER_CONSTRAINT) {
                        moveCaretTo = INTEGER_CONSTRAINT;
                    }
                } else if (count > 0 && length >= MAX_LENGTH) {
                    if (moveCaretTo > MAX_LENGTH) {
                        moveCaretTo = MAX_LENGTH;
                    }
                }
                try {
                    view.setSelection(view.getText().toString().length());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            Log.i("afterTextChanged", "true");

            // A lone dot is rewritten to "0." after the watcher is re-attached, so this setText
            // goes through afterTextChanged again, where "0." ends in a dot and is left as it is.
            if (s.toString().equalsIgnoreCase(".")) {
                view.setText("0.");
                view.setSelection(view.getText().length());
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result arriving with request code 100 re-runs the location permission check, whatever
        // its result code.
        if (requestCode == 100) {
            checkLocationPermission();
        }
    }

    /**
     * When fine location is already granted, a new tracker replaces gps and shows the settings
     * prompt if location still can't be read. Otherwise the permission is requested under code 12,
     * whose answer arrives in onRequestPermissionsResult.
     */
    private void checkLocationPermission() {
        int locationPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
        if (locationPermission == PackageManager.PERMISSION_GRANTED) {
            gps = new GPSTracker(this);
            if (!gps.canGetLocation()) {
                gps.showSettingsAlert();
            }
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 12);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Code 12 answers the request made in checkLocationPermission and rebuilds the tracker
        // only when the first result is a grant; code 1 rebuilds it directly. Any other code
        // leaves gps unchanged.
        switch (requestCode) {
            case 1: {
                gps = new GPSTracker(this);
                if (!gps.canGetLocation()) {
                    gps.showSettingsAlert();
                }
            }
            break;
            case 12: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    gps = new GPSTracker(this);
                    if (!gps.canGetLocation()) {
                        gps.showSettingsAlert();
                    }
                }
            }
        }
    }
}
