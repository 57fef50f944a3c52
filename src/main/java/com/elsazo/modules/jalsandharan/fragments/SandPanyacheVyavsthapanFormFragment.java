/*
 * Collects one sewage-use planning entry through a form and hands it to
 * NiyojanPlanningNewPresenter for local storage or upload. onViewCreated reads the arguments, and
 * initialize wires the views, the digit-limiting WatchText1 and the header blink timer. For an
 * edit, setUiData fills the form from a serialized NiyojanPlanningBean. On submit, saveToDB checks
 * the unit field, builds a new bean and a Gson JsonObject, then picks add, server update or local
 * update from the add flag, the network state and whether the ID is local. The presenter calls
 * back through the FormCommonActivityListener methods, and closeCurrentActivity runs clearData
 * before going back.
 */
package com.elsazo.modules.jalsandharan.fragments;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.elsazo.App;
import com.elsazo.R;
import com.elsazo.database.DatabaseHandler;
import com.elsazo.listeners.FormCommonActivityListener;
import com.elsazo.modules.niyojan.models.NiyojanPlanningBean;
import com.elsazo.modules.niyojan.presenters.NiyojanPlanningNewPresenter;
import com.elsazo.utils.GPSTracker;
import com.elsazo.utils.Utils;

import java.io.File;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Fragment to create or update an entry for NiyojanPlaning
 */
public class SandPanyacheVyavsthapanFormFragment extends Fragment implements View.OnClickListener, FormCommonActivityListener {
    /**
     * The planning type is fixed to the sewage-use literal. It drives the unit labels through
     * Utils.getUnit, the TYPE and PlannedRemedyName__c values, the gate in saveToDB and the range
     * checks in WatchText1.
     */
    private String selectedPlanningType = "सांडपाण्याचा वापर";
    private ImageView imgBack;
    private EditText shoshkhaddaEditUnit,parasEditUnit,publicParasEditUnit,publicShoshkhaddaEditUnit;
    private TextView shoshkhaddaTextUnit,parasTextUnit,publicParasTextUnit,publicShoshkhaddaTextUnit;
    /**
     * Attached only to shoshkhaddaEditUnit in initialize; clearData detaches it and sets this
     * field to null.
     */
    private WatchText1 shoshkhaddaWatcher;
    private Button btnSubmit;
    private Bundle bundle;
    /**
     * Bean passed in the arguments for an edit; saveToDB reuses its ID so the same record is
     * updated.
     */
    private NiyojanPlanningBean mNiyojanPlanningBean;
    private GPSTracker gps;
    private NiyojanPlanningNewPresenter presenter;
    /**
     * True only when the arguments carry action "add"; with no arguments it stays false and
     * saveToDB takes the update path.
     */
    private boolean isAdd;
    /**
     * Built anew on each submit; getNiyojanPlanJson reads from it, so it must be set before that
     * call.
     */
    private NiyojanPlanningBean niyojanPlanningBean;
    /**
     * Optional photo; when it is non-null on submit it is copied to external storage under a name
     * built from the entry ID and passed to the presenter.
     */
    private Uri FinalUri = null;
    /**
     * Treatment kind stored as SANDPANI_TYPE and sent as Sandpani_type__c; set in initialize and
     * possibly replaced in setUiData.
     */
    private String sandpaniTreatment;
    /**
     * Lets setTypeSpinner skip clearing the fields on its first call, so data loaded later in
     * initialize is not wiped.
     */
    private boolean isInitial = true;
    private Timer mTimer = null;
    /**
     * Tick count of the blink timer; volatile because the timer thread increments it while
     * removeTimer may reset it from the main thread.
     */
    private volatile int TimeCounter = 0;
    /**
     * Number of one-second ticks the header blinks before it is left visible in grey.
     */
    private final int Time = 10;//seconds
    private TextView textHeader;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Utils.trackAppEvent(App.getInstance().getString(R.string.sandpanyache_vyavsthapan_new_form_page_load));
        return inflater.inflate(R.layout.fragment_sewage_management_entry, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Read before initialize, which uses the arguments to choose between add and edit.
        bundle = getArguments();
        initialize(view);
        // Runs after initialize because imgBack and btnSubmit are looked up there; before that
        // they would be null.
        setClickListener();
    }

    private void setClickListener() {
        imgBack.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);
    }


    /**
     * Method to check location permission is allowed
     */
    private void checkLocationPermission() {
        /*Check runtime location*/
        if (getActivity() != null) {
            // With the permission already granted, the tracker is built at once and the settings
            // prompt shows when no location provider is on.
            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                gps = new GPSTracker(getActivity());
                // check if GPS enabled
                if (!gps.canGetLocation()) {
                    // can't get location GPS or Network is not enabled       // Ask user to enable GPS/network in settings
                    gps.showSettingsAlert();
                }
            } else {
                // Request code 12 is matched in onRequestPermissionsResult.
                requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 12);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            /**
             * Request location
             */
            case 12: {
                // Only an explicit grant of the first permission builds the tracker; a denial
                // leaves gps as it was.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    gps = new GPSTracker(getActivity());
                    // check if GPS enabled
                    if (!gps.canGetLocation()) {
                        // can't get location GPS or Network is not enabled that Ask user to enable GPS/network in settings
                        gps.showSettingsAlert();
                    }
                }
            }
            break;
            // Code 1 builds the tracker without reading grantResults.
            case 1: {
                gps = new GPSTracker(getActivity());
                // check if GPS enabled
                if (!gps.canGetLocation()) {
                    // can't get location GPS or Network is not enabled  Ask user to enable GPS/network in settings
                    gps.showSettingsAlert();
                }
            }
            break;
        }
    }

    /**
     * Initiate UI components data
     *
     * @param view instance of view
     */
    private void initialize(View view) {

        // Runs first because it assigns imgBack, which setClickListener needs later.
        setActionbar(App.getInstance().getString(R.string.new_entry), view);

        // The presenter gets this fragment as its listener for alerts, progress dialogs and
        // closing.
        presenter = new NiyojanPlanningNewPresenter(this);
        btnSubmit = view.findViewById(R.id.btn_submit);

        textHeader = view.findViewById(R.id.txt_header);

        shoshkhaddaTextUnit = view.findViewById(R.id.shoshkhadda_txt_unit);
        parasTextUnit = view.findViewById(R.id.paras_txt_unit);
        publicParasTextUnit = view.findViewById(R.id.public_paras_txt_unit);
        publicShoshkhaddaTextUnit = view.findViewById(R.id.public_shoshkhadda_txt_unit);

        shoshkhaddaEditUnit = view.findViewById(R.id.shoshkhadda_edt_unit);
        parasEditUnit = view.findViewById(R.id.paras_edt_unit);
        publicParasEditUnit = view.findViewById(R.id.public_paras_edt_unit);
        publicShoshkhaddaEditUnit = view.findViewById(R.id.public_shoshkhadda_edt_unit);

        // Digits-only key listener with both the sign and the decimal point disabled.
        shoshkhaddaEditUnit.setKeyListener(DigitsKeyListener.getInstance(false, false));
        parasEditUnit.setKeyListener(DigitsKeyListener.getInstance(false, false));
        publicParasEditUnit.setKeyListener(DigitsKeyListener.getInstance(false, false));
        publicShoshkhaddaEditUnit.setKeyListener(DigitsKeyListener.getInstance(false, false));

        // 4 digit in integer and 2 digit in fractional
        shoshkhaddaWatcher = new WatchText1(shoshkhaddaEditUnit, 4, 2);
        // With limits 4 and 2, the watcher's MAX_LENGTH is 4 + 2 + 1 = 7, counting the dot.
        shoshkhaddaEditUnit.addTextChangedListener(shoshkhaddaWatcher);

        Utils.setupUI((RelativeLayout) view.findViewById(R.id.layout_main), getActivity());
        // Only the last of these four assignments survives, so a new entry keeps
        // mr_public_shoshkhadda unless setUiData finds a match.
        sandpaniTreatment = getString(R.string.mr_shoshkhadda);
        sandpaniTreatment = getString(R.string.mr_paras);
        sandpaniTreatment = getString(R.string.mr_public_paras);
        sandpaniTreatment = getString(R.string.mr_public_shoshkhadda);

        // Called while isInitial is still true, so it sets the unit labels and starts the blink
        // timer without clearing the fields.
        setTypeSpinner();

        if (bundle != null) {
            // Any action other than "add" is treated as an edit. A null bundle skips both branches
            // and leaves isAdd false.
            if (bundle.getString("action", "").equalsIgnoreCase("add")) {
                isAdd = true;
            } else {
                setUiData();
            }
        }
        // Builds the tracker here in every case and prompts for location settings when no provider
        // is on; saveToDB reads coordinates from it.
        gps = new GPSTracker(getActivity());
        if (!gps.canGetLocation()) {
            gps.showSettingsAlert();
        }
    }

    /**
     * Method used to set bundle data to appropriate views
     */
    private void setUiData() {

        isAdd = false;
        // Read under the key "NiyojanPlanning"; when it is missing the fields stay empty and isAdd
        // stays false.
        mNiyojanPlanningBean = (NiyojanPlanningBean) bundle.getSerializable("NiyojanPlanning");

        if (mNiyojanPlanningBean != null) {
            selectedPlanningType = "सांडपाण्याचा वापर";

            // setText fires the watcher, so the stored unit is reformatted; for example, "0012"
            // becomes "12".
            shoshkhaddaEditUnit.setText(mNiyojanPlanningBean.getUNIT());

            shoshkhaddaTextUnit.setText(Utils.getUnit(selectedPlanningType));

            parasTextUnit.setText(Utils.getUnit(selectedPlanningType));
            publicParasTextUnit.setText(Utils.getUnit(selectedPlanningType));
            publicShoshkhaddaTextUnit.setText(Utils.getUnit(selectedPlanningType));

            // Matches case-insensitively against the four treatment strings; an unmatched value
            // keeps the treatment set in initialize.
            if (mNiyojanPlanningBean.getSANDPANI_TYPE() != null && Utils.isValidString(mNiyojanPlanningBean.getSANDPANI_TYPE())) {
                if (mNiyojanPlanningBean.getSANDPANI_TYPE().equalsIgnoreCase(getString(R.string.mr_shoshkhadda))) {
                    sandpaniTreatment = getString(R.string.mr_shoshkhadda);
                } else if (mNiyojanPlanningBean.getSANDPANI_TYPE().equalsIgnoreCase(getString(R.string.mr_paras))) {
                    sandpaniTreatment = getString(R.string.mr_paras);
                } else if (mNiyojanPlanningBean.getSANDPANI_TYPE().equalsIgnoreCase(getString(R.string.mr_public_paras))) {
                    sandpaniTreatment = getString(R.string.mr_public_paras);
                } else if (mNiyojanPlanningBean.getSANDPANI_TYPE().equalsIgnoreCase(getString(R.string.mr_public_shoshkhadda))) {
                    sandpaniTreatment = getString(R.string.mr_public_shoshkhadda);
                }
            }


        }


    }

    /**
     * Method to hide key board
     */
    private void hideKeyBoard() {
        // Needs a focused view for its window token; with none, nothing is hidden.
        if (getActivity() != null) {
            View v = getActivity().getCurrentFocus();
            if (v != null) {
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
        }
    }

    /**
     * A method used to set unit labels, reset the entry fields when not called
     * for the first time, and start the header blink timer
     */
    private void setTypeSpinner() {

        // Returns early when detached, so the labels stay unset and no timer starts.
        if (getActivity() == null) return;


        shoshkhaddaTextUnit.setText(Utils.getUnit(selectedPlanningType));
        parasTextUnit.setText(Utils.getUnit(selectedPlanningType));

        publicParasTextUnit.setText(Utils.getUnit(selectedPlanningType));
        publicShoshkhaddaTextUnit.setText(Utils.getUnit(selectedPlanningType));

        // On later calls the fields are emptied and re-enabled; the first call, from initialize,
        // skips this.
        if (!isInitial) {

            shoshkhaddaEditUnit.setText("");
            parasEditUnit.setText("");

            publicParasEditUnit.setText("");
            publicShoshkhaddaEditUnit.setText("");




            shoshkhaddaEditUnit.setEnabled(true);
            parasEditUnit.setEnabled(true);

            publicParasEditUnit.setEnabled(true);
            publicShoshkhaddaEditUnit.setEnabled(true);
        }
        // setTimer creates a timer only when mTimer is null, so repeated calls while blinking do
        // not stack timers.
        setTimer();//started count for blink effect of header
        if (isInitial)
            isInitial = false;

    }

    /**
     * Method used to set custom title
     *
     * @param title title to be set
     * @param view  root view containing the toolbar
     */
    private void setActionbar(String title, View view) {

        // The layout must hold a toolbar with toolbar_title and img_back, and the host activity is
        // cast to AppCompatActivity.
        Toolbar toolbar = view.findViewById(R.id.toolbar);

        if (getActivity() != null) {

            ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
            // Hides the default home icon and title so only the custom title view shows.
            if (((AppCompatActivity) getActivity()).getSupportActionBar() != null) {

                ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowHomeEnabled(false);
                ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowTitleEnabled(false);
            }
        }

        TextView textView = toolbar.findViewById(R.id.toolbar_title);
        textView.setText(title);
        imgBack = toolbar.findViewById(R.id.img_back);

        imgBack.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View view) {

        // Dispatches on the clicked view's ID; other IDs fall through with no action.
        switch (view.getId()) {
            case R.id.btn_submit:
                Utils.trackAppEvent(App.getInstance().getString(R.string.sandpanyache_vyavsthapan_new_form_submit_btn_clicked));
                saveToDB();
                break;

            case R.id.img_back:
                Utils.trackAppEvent(App.getInstance().getString(R.string.sandpanyache_vyavsthapan_new_form_back_btn_clicked));
                // closeCurrentActivity clears the listeners and the presenter before going back.
                closeCurrentActivity();
                break;
        }
    }

    /**
     * Returns true once today's date is on or after a fixed start date, and false before it.
     */
    private boolean isCompetitionStarted(){
        try {
            // Formatting today and parsing it back drops the time of day, so the compare is by
            // calendar day only.
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
            String cdate = sdf.format(new Date());
            Date currentDate = sdf.parse(cdate);

            Date mdate = sdf.parse("25-03-2019");
            // compareTo above 0 means the fixed date is later than today, so the result is false.
            // Equal dates give true.
            return (mdate.compareTo(currentDate) > 0) ? false : true;

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Reached only after an exception, so a parse failure counts as started.
        return true;
    }

    /**
     * Method used to check entry validations and put data into database
     */
    private void saveToDB() {

        // Guards the equalsIgnoreCase calls below, which need a non-null type.
        if (selectedPlanningType == null) {
            showAlert(getString(R.string.select_structure));
            return;
        }

        // Before the start date only the two literal types pass; any other type is stopped with
        // the message.
        if (!isCompetitionStarted() && !selectedPlanningType.equalsIgnoreCase("सांडपाण्याचा वापर") && !selectedPlanningType.equalsIgnoreCase("वृक्ष संवर्धन")) {
            showAlert("या उपचाराचे नियोजन तुम्हाला 25 मार्च 2019 नंतर अँप मध्ये भरता येईल. ");
            return;
        }

        niyojanPlanningBean = new NiyojanPlanningBean();
        // A new entry takes the presenter's next ID and advances the counter by one, so 5 is used
        // and 6 is stored. An edit reuses the bean's ID.
        if (isAdd) {
            niyojanPlanningBean.setID("" + presenter.getNiyojanPlanningId());
            presenter.setNiyojanPlanningId(presenter.getNiyojanPlanningId() + 1);
        } else {
            niyojanPlanningBean.setID(mNiyojanPlanningBean.getID());
        }

        niyojanPlanningBean.setDATE(Utils.getCurrentDate());

        try {


            // Rejects an empty field and a zero value such as "0" or "0.00". A non-numeric value
            // throws and is caught below.
            if (shoshkhaddaEditUnit.getText().toString().trim().length() == 0 || ((Double.parseDouble(shoshkhaddaEditUnit.getText().toString().trim())) == 0 && getActivity() != null)) {
                Utils.snackBarToShowMsg(getActivity().getWindow().getDecorView(), getString(R.string.check_fields), Snackbar.LENGTH_SHORT);
                return;
            }

            // Coordinates are stored as strings; without a tracker they stay unset.
            if (gps != null) {
                niyojanPlanningBean.setLATITUDE(gps.getLatitude() + "");
                niyojanPlanningBean.setLONGITUDE(gps.getLongitude() + "");
            }

            niyojanPlanningBean.setUNIT(shoshkhaddaEditUnit.getText().toString().trim());

            niyojanPlanningBean.setTYPE(selectedPlanningType + "");


            if (FinalUri != null) {
                // For ID 7, the photo key and the file name are both NiyojanPlanning_7.jpg, placed
                // under the external storage path plus the external_dir folder.
                niyojanPlanningBean.setPHOTO_KEY("NiyojanPlanning_" + niyojanPlanningBean.getID() + ".jpg");

                String path = Utils.getExternalStoragePath()
                        + "/" + getResources().getString(R.string.external_dir) + "/";

                String filename = "NiyojanPlanning_" + niyojanPlanningBean.getID() + ".jpg";

                // Creates the folder before the copy so the target file can be written.
                Utils.makedirs(path);

                File finalFile = new File(path, filename);
                Utils.saveUriToPath(App.getInstance(), FinalUri, finalFile);
            } else {
                niyojanPlanningBean.setPHOTO_KEY("");
            }

            niyojanPlanningBean.setSANDPANI_TYPE(sandpaniTreatment);
        } catch (Exception e) {
            // Any exception in the block above shows the check_fields alert; the steps after the
            // catch still run.
            showAlert(getString(R.string.check_fields));
            e.printStackTrace();
        }

        /**
         * ISSYNC == true or False
         */
        niyojanPlanningBean.setIS_SYNCH("false");


        /**
         * Add data to db, and if internet is available add to server along with image in create new entry
         */
        //add json to server
        JsonObject jsonObject = getNiyojanPlanJson();
        // New entries always go through niyojanPlanningAdd, together with the JSON and FinalUri,
        // after IS_SYNCH is set to "false".
        if (isAdd) {
            presenter.niyojanPlanningAdd(niyojanPlanningBean, jsonObject, isAdd, FinalUri);
        } else {
            // For edits while online, an ID that DatabaseHandler marks as local is added as a new
            // server record, and any other ID is updated on the server. Offline, only the local
            // database is updated.
            if (Utils.isNetworkAvailable(App.getInstance())) {
                if (DatabaseHandler.isLocalId(niyojanPlanningBean.getID())) {
                    presenter.niyojanPlanningAdd(niyojanPlanningBean, jsonObject, isAdd, FinalUri);
                } else {
                    presenter.updateNiyojan(jsonObject, niyojanPlanningBean, FinalUri);
                }

            } else {
                presenter.updateNiyojanPlanningToDB(niyojanPlanningBean);
            }
        }
    }


    /**
     * A method used to create niyojanplanning json object
     *
     * @return json object
     */
    private JsonObject getNiyojanPlanJson() {
        // Gson writes any getter that returns null as JSON null.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("Landmark__c", niyojanPlanningBean.getSIGN());
        jsonObject.addProperty("OwnerName__c", niyojanPlanningBean.getOWNER_NAME());
        jsonObject.addProperty("PlannedRemedyName__c", selectedPlanningType);
        jsonObject.addProperty("PlannedUnits__c", niyojanPlanningBean.getUNIT());
        jsonObject.addProperty("Last_Modified__c", niyojanPlanningBean.getDATE());

        // Sandpani_type__c is sent only for the sewage-use type.
        if (selectedPlanningType.equalsIgnoreCase("सांडपाण्याचा वापर")) {
            jsonObject.addProperty("Sandpani_type__c", niyojanPlanningBean.getSANDPANI_TYPE());
        }

        if (gps != null) {
            // Coordinates go into the JSON as numbers, while the bean keeps them as strings.
            jsonObject.addProperty("Photo_Location__Latitude__s", gps.getLatitude());
            jsonObject.addProperty("Photo_Location__Longitude__s", gps.getLongitude());
        }
        jsonObject.addProperty("Sthan__c", niyojanPlanningBean.getPLACE());
        return jsonObject;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 100 re-runs the location permission check; other codes are ignored.
        switch (requestCode) {
            case 100:
                checkLocationPermission();
                break;
        }
    }

    @Override
    public void showAlert(String message) {
        if (getActivity() != null) {
            // Anchored to the content view and shown with the long duration.
            View v = getActivity().getWindow().getDecorView().findViewById(android.R.id.content);
            Utils.snackBarToShowMsg(v, message, Snackbar.LENGTH_LONG);
        }

    }

    @Override
    public void displayProgressDialog() {
        // Shown only while attached; the dialog cannot be cancelled by the user.
        if (getActivity() != null)
            Utils.showSimpleProgressDialog(getActivity(), null, getString(R.string.please_wait), false);
    }

    @Override
    public void closeProgressDialog() {
        Utils.removeSimpleProgressDialog();
    }

    @Override
    public void closeCurrentActivity() {
        // clearData runs first, and the back navigation happens only while attached.
        clearData();
        if (getActivity() != null)
            if (getActivity().getSupportFragmentManager() != null)
                getActivity().onBackPressed();
    }

    @Override
    public void clearData() {

        // Clears the presenter and drops the reference, so later calls in this fragment see null.
        if (presenter != null) {
            presenter.clearData();
            presenter = null;
        }

        // Removing a watcher that is not attached to a field has no effect, so calling it on all
        // four fields is harmless.
        if (shoshkhaddaEditUnit != null)
            shoshkhaddaEditUnit.removeTextChangedListener(shoshkhaddaWatcher);

        if (parasEditUnit != null)
            parasEditUnit.removeTextChangedListener(shoshkhaddaWatcher);
        if (publicParasEditUnit != null)
            publicParasEditUnit.removeTextChangedListener(shoshkhaddaWatcher);
        if (publicShoshkhaddaEditUnit != null)
            publicShoshkhaddaEditUnit.removeTextChangedListener(shoshkhaddaWatcher);



        // Click listeners are removed so taps after clearing do not reach saveToDB or close again.
        if (imgBack != null)
            imgBack.setOnClickListener(null);
        if (btnSubmit != null)
            btnSubmit.setOnClickListener(null);

        shoshkhaddaWatcher = null;
        mNiyojanPlanningBean = null;
        niyojanPlanningBean = null;
    }

    /**
     * No UI refresh is done for this callback.
     */
    @Override
    public void updateUI() {

    }


    /*
    This class watches the unit entry while the user types, limits the integer and fraction digits,
    and shows an error message when the entered value is not in the target range of the selected type
    */
    private class WatchText1 implements TextWatcher {

        /**
         * Uses the default locale with grouping off, capped at the given integer and fraction
         * digits, and is used to normalise typed values.
         */
        private final NumberFormat nf = NumberFormat.getNumberInstance();
        /**
         * MAX_LENGTH counts the integer digits, the dot and the fraction digits; limits 4 and 2
         * give 7.
         */
        private final int INTEGER_CONSTRAINT, FRACTION_CONSTRAINT, MAX_LENGTH;
        private final EditText view;
        /**
         * Text from before the edit, restored when the edit breaks the limits.
         */
        private String tmp = "";
        private int moveCaretTo;

        WatchText1(EditText view, int INTEGER_CONSTRAINT,
                   int FRACTION_CONSTRAINT) {
            this.view = view;
            this.INTEGER_CONSTRAINT = INTEGER_CONSTRAINT;
            this.FRACTION_CONSTRAINT = FRACTION_CONSTRAINT;
            this.MAX_LENGTH = INTEGER_CONSTRAINT + FRACTION_CONSTRAINT + 1;

            nf.setMaximumIntegerDigits(INTEGER_CONSTRAINT);
            nf.setMaximumFractionDigits(FRACTION_CONSTRAINT);
            nf.setGroupingUsed(false);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            // Saves the caret and the old text so an invalid edit can be undone.
            moveCaretTo = view.getSelectionEnd();
            tmp = s.toString();

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Caret after the change is start plus inserted minus removed characters; typing one
            // character at position 3 gives 4.
            if (!view.getText().toString().isEmpty())
                moveCaretTo = start + count - before;

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Detached during its own setText calls so they do not re-enter this method; it is
            // reattached below.
            view.removeTextChangedListener(this);

            String string = editable.toString();
            int len = string.length();
            int count = Utils.countOccurrences(string, '.');
            /**
             * count <= 1: input contains at most a single dot
             * count == 0: input without dot must not exceed the integer digit limit
             * count > 0: input with dot must not exceed the max length limit (integer + dot + FRACTION_CONSTRAINT)
             */
            boolean proceed = count <= 1 && (count == 0 ? len <= INTEGER_CONSTRAINT : len < MAX_LENGTH + 1);
            // With limits 4 and 2, "1234" passes, "12345" fails as too long without a dot,
            // "1234.56" (7 characters) passes, "1234.567" (8) fails and "1.2.3" fails for having
            // two dots. Failing text is replaced by tmp.
            if (proceed) {
                // Skips single characters and text that ends in a dot, so "5" and "12." stay as
                // typed while the user keeps going.
                if (len > 1 && string.lastIndexOf(".") != len - 1) {

                    try {
                        if (string.contains(".")) {
                            String integerFractionStrings[] = string.split("\\.");
                            Log.v("Check SS ", string);
                            Log.v("second string", "Found" + integerFractionStrings.length);

                            if (integerFractionStrings.length > 1) {
                                Log.v("integerFractionStrings", integerFractionStrings[1]);
                                // A lone "0" after the dot is kept as typed so "1.0" can grow into
                                // "1.05"; formatting would shorten it to "1".
                                if (integerFractionStrings[1].length() == 1 && integerFractionStrings[1].charAt(0) == '0') {
                                    view.setText(string);
                                    Log.v("second string", "size 1");
                                } else {
                                    Log.v("second string", "> 1");
                                    // Formatting caps the fraction digits: "123.456" passes the
                                    // length check and becomes "123.46", and "1.50" becomes "1.5".
                                    Double d = Double.parseDouble(string);
                                    view.setText(nf.format(d));
                                }
                            }
                        } else {
                            Log.v("First string", "No dot");
                            // Formatting drops leading zeros, so "007" becomes "7".
                            Double d = Double.parseDouble(string);
                            view.setText(nf.format(d));
                        }

                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }

                }
            } else {
                Log.v("second string", "size 1");
                // Restores the text from before the edit.
                view.setText(tmp);
            }

            // Reattached before the checks below, so their setText calls run this method again on
            // the new text.
            view.addTextChangedListener(this);
            if (!view.getText().toString().isEmpty()) {

                // Clamps the saved caret to the length limit for text with or without a dot.
                if (count == 0 && (len >= INTEGER_CONSTRAINT && moveCaretTo > INTEGER_CONSTRAINT)) {
                    moveCaretTo = INTEGER_CONSTRAINT;
                } else if (count > 0 && (len >= MAX_LENGTH && moveCaretTo > MAX_LENGTH)) {
                    moveCaretTo = MAX_LENGTH;
                }

                try {
                    // The selection is set to the end of the current text.
                    view.setSelection(view.getText().toString().length());
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }

            try {
                Log.i("afterTextChanged", "true");
                // A lone dot becomes "0."; the re-entrant call leaves that text alone because it
                // ends with a dot.
                if (editable.toString().equalsIgnoreCase(".")) {
                    view.setText("0.");
                    view.setSelection(view.getText().length());
                }


                // Each check hides the keyboard, shows a limit message and clears the field when
                // the value is above the bound for its type; for example, 3500 for this type
                // clears the field. The re-entrant call on the empty text passes every check.
                if (selectedPlanningType.equals("सलग समपातळी चर (CCT)") &&
                        (!view.getText().toString().equalsIgnoreCase("")) &&
                        (Double.parseDouble(view.getText().toString()) > 3000) && getActivity() != null) {
                    hideKeyBoard();
                    Utils.snackBarToShowMsg(getActivity().getWindow().getDecorView(), getString(R.string.niyojan_entry_less_3000), Snackbar.LENGTH_LONG);

                    view.setText("");
                }

                if (selectedPlanningType.equals("खोल सलग समपातळी चर (Deep CCT / WAT)") &&
                        (!view.getText().toString().equalsIgnoreCase("")) &&
                        (Double.parseDouble(view.getText().toString()) > 1000) && getActivity() != null) {
                    hideKeyBoard();
                    Utils.snackBarToShowMsg(getActivity().getWindow().getDecorView(), getString(R.string.niyojan_entry_less_1000), Snackbar.LENGTH_LONG);

                    view.setText("");
                }

                if (selectedPlanningType.equals("नाला रुंदीकरण / खोलीकरण / गाळ काढणे (NRK)") &&
                        (!view.getText().toString().equalsIgnoreCase("")) &&
                        (Double.parseDouble(view.getText().toString()) > 200) && getActivity() != null) {
                    hideKeyBoard();
                    Utils.snackBarToShowMsg(getActivity().getWindow().getDecorView(), getString(R.string.niyojan_entry_less_200), Snackbar.LENGTH_LONG);

                    view.setText("");
                }

                if (selectedPlanningType.equals("कंपार्टमेंट बंडींग") &&
                        (!view.getText().toString().equalsIgnoreCase("")) &&
                        (Double.parseDouble(view.getText().toString()) > 2) && getActivity() != null) {
                    hideKeyBoard();
                    Utils.snackBarToShowMsg(getActivity().getWindow().getDecorView(), getString(R.string.niyojan_entry_compartment_less_2hector), Snackbar.LENGTH_LONG);

                    view.setText("");
                }

                if (selectedPlanningType.equals("कंटूर ग्रेडेड बंडींग") &&
                        (!view.getText().toString().equalsIgnoreCase("")) &&
                        (Double.parseDouble(view.getText().toString()) > 2) && getActivity() != null) {
                    hideKeyBoard();
                    Utils.snackBarToShowMsg(getActivity().getWindow().getDecorView(), getString(R.string.niyojan_entry_less_2hector), Snackbar.LENGTH_LONG);

                    view.setText("");
                }


                // These three types share the bound of 10.
                if ((selectedPlanningType.equals("जलशोषक चर (WADT)") ||
                        selectedPlanningType.equals("लहान माती बंधारा") ||
                        selectedPlanningType.equals("लूज बोल्डर स्ट्रक्चर LBS / स्टोन गली प्लग (SGP)")) &&
                        (!view.getText().toString().equalsIgnoreCase("")) &&
                        (Double.parseDouble(view.getText().toString()) > 10) && getActivity() != null) {

                    hideKeyBoard();
                    Utils.snackBarToShowMsg(getActivity().getWindow().getDecorView(), getString(R.string.unit_less_than_10), Snackbar.LENGTH_LONG);

                    view.setText("");

                }


                if (selectedPlanningType.equals("नाल्यात सोडलेल्या टप्प्याचे पिचिंग") &&
                        (!view.getText().toString().equalsIgnoreCase("")) &&
                        (Double.parseDouble(view.getText().toString()) > 5) && getActivity() != null) {
                    hideKeyBoard();
                    Utils.snackBarToShowMsg(getActivity().getWindow().getDecorView(), getString(R.string.unit_less_than_5), Snackbar.LENGTH_LONG);

                    view.setText("");

                }
            } catch (Exception e) {
                // A parse failure in any check shows the check_fields alert instead of crashing.
                showAlert(getString(R.string.check_fields));
                e.printStackTrace();
            }

        }
    }

    /**
     * Ticks once a second starting now. On ticks 0 to 9, even ticks show the header in orange and
     * odd ticks hide it; tick 10 shows it in grey and stops the timer.
     */
    private void setTimer() {
        try {

            // Resources are fetched on the calling thread, so the final tick does not need the
            // fragment to read them.
            final Resources resources = getResources();

            if (mTimer == null) {
                mTimer = new Timer();
                mTimer.scheduleAtFixedRate(new TimerTask() {
                    @Override
                    public void run() {
                        // Post-increment, so the first run sees 0 and the eleventh run sees 10.
                        final int tick = TimeCounter++;
                        // On tick 10, while attached, the final state is posted to the main
                        // thread; when detached, the timer is cancelled right away.
                        if (tick == Time) {//call only one time
                            if (getActivity() != null)
                                new Handler(getActivity().getMainLooper()).post(new Runnable() {
                                    @Override
                                    public void run() {

                                        textHeader.setVisibility(View.VISIBLE);

                                        textHeader.setTextColor(resources.getColor(R.color.medium_grey));



                                        // Cancelled from inside the posted runnable. removeTimer
                                        // also resets the counter so a later setTimer starts again
                                        // at 0.
                                        removeTimer();
                                    }
                                });
                            else {
                                removeTimer();
                                return;
                            }
                        } else {
                            if (tick % 2 == 0)
                                setView(0);
                            else
                                setView(1);
                        }
                        Log.i("time", "" + tick);
                    }
                }, 0, 1000);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A value of 0 shows the header in orange; any other value hides it while keeping its space in
     * the layout.
     */
    private void setView(final int visibility) {

        try {
            if (getActivity() != null) {

                final Resources resources = getActivity().getResources();

                // Called from the timer thread, so the view change is posted to the main looper.
                new Handler(getActivity().getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {

                        if (visibility == 0) {

                            textHeader.setVisibility(View.VISIBLE);
                            textHeader.setTextColor(resources.getColor(R.color.orrange));

                        } else {
                            textHeader.setVisibility(View.INVISIBLE);
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Resets the counter and cancels the timer; setting mTimer to null lets setTimer create a new
     * one.
     */
    private void removeTimer() {
        try {
            TimeCounter = 0;

            if (mTimer != null) {
                mTimer.cancel();
                mTimer = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
