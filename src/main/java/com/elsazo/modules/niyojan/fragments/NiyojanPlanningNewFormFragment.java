/*
 * Shows a form for adding or editing one planning entry, where the spinner's chosen structure type
 * decides which field groups, unit labels, unit limits and photo section apply. With the argument
 * action "add" the form starts empty; otherwise setUiData loads a serialized NiyojanPlanningBean
 * into the views. Tapping the photo runs a chain of location, storage and camera permission
 * checks, then the camera intent and a crop step, leaving the cropped image's Uri in FinalUri.
 * Submitting validates the fields, builds a bean and a JSON request, and hands both to the
 * presenter, which receives this fragment as its listener. A one-second timer blinks a header hint
 * for two types and is stopped by removeTimer.
 */
package com.elsazo.modules.niyojan.fragments;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.JsonObject;
import com.soundcloud.android.crop.Crop;
import com.elsazo.App;
import com.elsazo.R;
import com.elsazo.database.DatabaseHandler;
import com.elsazo.listeners.FormCommonActivityListener;
import com.elsazo.modules.niyojan.models.NiyojanPlanningBean;
import com.elsazo.modules.niyojan.presenters.NiyojanPlanningNewPresenter;
import com.elsazo.utils.Const;
import com.elsazo.utils.GPSTracker;
import com.elsazo.utils.Utils;

import java.io.File;
import java.io.IOException;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import static android.app.Activity.RESULT_OK;

/**
 * A simple {@link Fragment} subclass.
 */
public class NiyojanPlanningNewFormFragment extends Fragment implements RadioGroup.OnCheckedChangeListener, View.OnClickListener, FormCommonActivityListener {

    /**
     * img_back is looked up from the toolbar in setActionbar, not from the form body; img_add is
     * both the tap target that starts capture and the preview that shows the saved or newly
     * cropped photo.
     */
    private ImageView  img_back, img_add;
    private EditText edt_group_no, edt_unit, edt_owner, edt_near_sign, edt_date;
    private  Button btn_submit;
    private TextView  txt_header,txt_unit,txt_unit_purvizalele;
    private LinearLayout layout_photo;
    private Spinner spinner_type;
    private RadioGroup treatmentGroup;
    private Bundle bundle;
    /**
     * Kept as a field so clearData can detach this same instance from edt_unit.
     */
    private DecimalInputWatcher watcher;
    /**
     * Number of one-second ticks the header blinks before setTimer settles its final state and
     * stops the timer.
     */
    private final int Time=10;
    /**
     * Set from the spinner or from the loaded bean, and compared by exact text everywhere to
     * choose the layout, the unit limits and the save branch; it stays empty until a
     * non-placeholder item is chosen.
     */
    private  String selectedPlanningType="";
    private NiyojanPlanningNewPresenter presenter;
    /**
     * Index 0 acts as a placeholder: the spinner listener ignores it and saveToDB rejects it.
     */
    private List<String> mListType;
    /**
     * Recreated whenever a permission path succeeds; its current coordinates are read at save time
     * and again when the JSON request is built.
     */
    private GPSTracker gps;
    /**
     * The camera writes the full picture to outputUri and Crop writes the cropped copy to cropUri;
     * FinalUri takes cropUri only after a successful crop, and a non-null FinalUri is what tells
     * saveToDB that a new photo must be stored.
     */
    private Uri outputUri = null, FinalUri = null, cropUri = null;
    /**
     * isInitial stays true until the first real spinner selection has been handled, so that pass
     * does not wipe a unit loaded for editing; isAdd is set only when the arguments say "add".
     */
    private boolean isInitial=true,isAdd;
    /**
     * Holds the string-resource text of the checked treatment button; it stays null while no
     * button has been checked.
     */
    private String sandpaniTreatment;
    /**
     * Non-null only while a blink is running, which is how setTimer avoids starting a second
     * timer.
     */
    private Timer mTimer=null;
    /**
     * Written on the timer thread by each tick and reset to 0 by removeTimer.
     */
    private int TimeCounter = 0;
    /**
     * niyojanPlanningBean is built fresh by every save; mNiyojanPlanningBean is the entry passed
     * in for editing, and saveToDB takes the edited entry's ID from it.
     */
    private NiyojanPlanningBean niyojanPlanningBean,mNiyojanPlanningBean;
    private RelativeLayout layout_purvizalele,layout_niyojit,layoutType;
    private TextInputLayout input_group_no,input_owner;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The page-load event is logged before the layout is inflated; passing null as the parent
        // means the layout root's own layout params are not resolved against a container.
        Utils.trackAppEvent(App.getInstance().getString(R.string.niyojan_planning_new_form_page_load));
        return inflater.inflate(R.layout.activity_niyojan_planning_new_form, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Read before initialize, because initialize decides between add and edit mode from these
        // arguments.
        bundle= getArguments();
        initialize(view);
        // Must run after initialize, because it dereferences img_back, img_add and btn_submit,
        // which initialize and setActionbar look up.
        setClickListener();
    }

    private void setClickListener() {
        img_back.setOnClickListener(this);
        img_add.setOnClickListener(this);
        btn_submit.setOnClickListener(this);
    }
    /**
     * All three permissions go in one request with code 12; onRequestPermissionsResult reads the
     * grants by position, so the order here (location, storage, camera) must stay in step with the
     * indices used there.
     */
    private void checkLocationAndCameraPermission() {
        String[] permissions_one = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        // Requested on the fragment, so the answer comes back to this fragment's
        // onRequestPermissionsResult with code 12.
        requestPermissions(permissions_one, 12);
    }

    /**
     * Entry point of the photo tap. With location granted and GPS able to locate, the camera opens
     * if storage and camera are granted, otherwise those two are requested with code 2; with
     * location granted but no GPS, the settings alert is shown. Without location, only location is
     * requested (code 1) when storage and camera are already granted, otherwise all three together
     * (code 12).
     */
    private void checkLocationPermission() {
        //getActivity() used to get the current context instead of this
        if (getActivity() != null) {
            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)
                    == PackageManager.PERMISSION_GRANTED) {
                gps = new GPSTracker(getActivity());
                // check if GPS enabled
                if (gps.canGetLocation()) {
                    if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            == PackageManager.PERMISSION_GRANTED &&
                            ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                        // AccessCameraPermission once location permission is granted
                        sendToCamera();
                    } else {
                        // Requested through the activity rather than the fragment; in this
                        // fragment's handler, code 2 opens the camera without reading the grant
                        // results.
                        ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.CAMERA}, 2);
                    }
                } else {
                    // can't get location
                    // GPS or Network is not enabled
                    // Ask user to enable GPS/network in settings
                    gps.showSettingsAlert();
                }
            }//ask for permission
            else {
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                        ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    // Storage and camera are already granted here, so only location is asked for,
                    // under code 1.
                    ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.ACCESS_FINE_LOCATION,}, 1);
                } else {
                    checkLocationAndCameraPermission();
                }
            }
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        // Code 1 and code 2 decide from the tracker and the current permission state, not from
        // grantResults; only code 12 reads the individual grant results.
        switch (requestCode) {
            case 1: {
                // For code 1 the grant results are not read: a fresh tracker's canGetLocation
                // decides, and the camera opens only if storage and camera are also granted.
                gps = new GPSTracker(getActivity());
                // check if GPS enabled
                if (gps.canGetLocation()) {
                    if (getActivity() != null && ContextCompat.checkSelfPermission(
                            getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            == PackageManager.PERMISSION_GRANTED &&
                            ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA)
                                    == PackageManager.PERMISSION_GRANTED) {
                        sendToCamera();

                    }
                } else {
                    // can't get location
                    // GPS or Network is not enabled
                    // Ask user to enable GPS/network in settings
                    gps.showSettingsAlert();
                }
                break;
            }
            case 2: {
                // Opens the camera directly without checking what the user granted.
                sendToCamera();
                break;
            }
            case 12:
                if (grantResults.length > 0) {
                    // Indices follow permissions_one in checkLocationAndCameraPermission: 0 is
                    // location, 1 is storage, 2 is camera.
                    boolean cameraAccepted = grantResults[2] == PackageManager.PERMISSION_GRANTED;
                    boolean ExternalAccepted = grantResults[1] == PackageManager.PERMISSION_GRANTED;
                    boolean locationAccepted = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                    // All three granted: the camera opens only if GPS can locate, otherwise the
                    // settings alert appears. Storage and camera without location: the camera
                    // opens anyway. Location alone: no camera, only the GPS check. For example,
                    // results granted, granted, denied make cameraAccepted false, so the last
                    // branch runs and only GPS is checked.
                    if (cameraAccepted && ExternalAccepted && locationAccepted) {
                        gps = new GPSTracker(getActivity());
                        // check if GPS enabled
                        if (gps.canGetLocation()) {
                            sendToCamera();
                        } else {
                            gps.showSettingsAlert();
                        }

                    } else if (cameraAccepted && ExternalAccepted) {
                        // gps is not renewed on this path, so whatever tracker already exists
                        // keeps supplying coordinates at save time.
                        sendToCamera();
                    } else if (locationAccepted) {
                        gps = new GPSTracker(getActivity());
                        if (!gps.canGetLocation())
                            gps.showSettingsAlert();
                    }
                }
                break;
        }
    }
    /**
     * The order matters: setActionbar sets img_back, the presenter exists before any click can
     * reach saveToDB, the views are found before setTypeSpinner and setUiData touch them, and
     * setTypeSpinner fills mListType before setUiData looks up the loaded type's index.
     */
    private void initialize(View view) {
        setActionbar(App.getInstance().getString(R.string.new_entry), view);
        presenter=new NiyojanPlanningNewPresenter(this);
        spinner_type = view.findViewById(R.id.spinner_type_name);
        img_add=view.findViewById(R.id.img_add);
        btn_submit = view.findViewById(R.id.btn_submit);
        txt_header=view.findViewById(R.id.txt_header);
        edt_group_no=view.findViewById(R.id.edt_group_no);
        edt_owner = view.findViewById(R.id.edt_owner);
        edt_unit = view.findViewById(R.id.edt_unit);
        // A sign is not accepted from the keyboard, but a decimal point is.
        edt_unit.setKeyListener(DigitsKeyListener.getInstance(false, true));
        // Allows at most 4 integer digits and 2 fraction digits, so "1234.56" is the longest value
        // the watcher keeps.
        watcher = new DecimalInputWatcher(edt_unit, 4, 2);
        edt_unit.addTextChangedListener(watcher);
        edt_near_sign = view.findViewById(R.id.edt_near_sign);
        edt_date = view.findViewById(R.id.edt_date);
        input_group_no=view.findViewById(R.id.input_group_no);
        input_owner=view.findViewById(R.id.input_owner);
        layout_photo = view.findViewById(R.id.layout_photo);
        Utils.setupUI(view.findViewById(R.id.layout_main), getActivity());
        // Prefills today's date; saveToDB never reads this field and stamps the current date
        // itself.
        edt_date.setText(Utils.getCurrentDate());
        treatmentGroup = view.findViewById(R.id.treatment_group);
        // This anonymous listener is the one attached to the group; the fragment's own
        // onCheckedChanged is empty and is not used for it.
        treatmentGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Maps the checked button to its string resource; an id that matches none of the
                // four leaves the previous value in place.
                if(i==R.id.treatment_shoshkhadda)
                    sandpaniTreatment= getString(R.string.mr_shoshkhadda);
                else if(i==R.id.treatment_parasbag)
                    sandpaniTreatment= getString(R.string.mr_paras);
                else if(i==R.id.treatment_publicparas)
                    sandpaniTreatment= getString(R.string.mr_public_paras);
                else if(i==R.id.treatment_publicshoshkhadda)
                    sandpaniTreatment= getString(R.string.mr_public_shoshkhadda);
            }
        });
        layoutType=view.findViewById(R.id.layout_type);
        txt_unit=view.findViewById(R.id.txt_unit);
        txt_unit_purvizalele=view.findViewById(R.id.txt_unit_purvizalele);
        layout_purvizalele=view.findViewById(R.id.layout_purvizalele);
        layout_niyojit=view.findViewById(R.id.layout_niyojit);
        setTypeSpinner();
        // Without arguments neither branch runs, so isAdd stays false and mNiyojanPlanningBean
        // stays null.
        if(bundle!=null)
        {if (bundle.getString("action","").equalsIgnoreCase("add"))
        {
            isAdd=true;
        }
        else {
            //Modify
            setUiData();
        }
        }
        // A tracker is created on every view creation, even if the photo flow never runs, and the
        // settings alert is shown when it cannot get a location.
        gps = new GPSTracker(getActivity());
        if (!gps.canGetLocation()) {
            gps.showSettingsAlert();
        }
    }

    /**
     * Puts the form into edit mode. Each type case shows and hides the same groups as the spinner
     * listener, fills the fields from the bean, then selects the matching spinner item and
     * previews a saved photo. When the spinner reports that selection, isInitial is still true and
     * isAdd is false, so the listener keeps the loaded unit instead of clearing it or forcing it
     * to 1.
     */
    private void setUiData() {
        isAdd=false;
        mNiyojanPlanningBean=(NiyojanPlanningBean)bundle.getSerializable("NiyojanPlanning");
        if(mNiyojanPlanningBean!=null) {
            selectedPlanningType = mNiyojanPlanningBean.getTYPE();
            // A string switch on the exact stored text; any type other than the two named cases
            // takes the default full-form layout.
            switch (selectedPlanningType) {
                case "वृक्ष संवर्धन":
                    input_group_no.setVisibility(View.GONE);
                    input_owner.setVisibility(View.GONE);
                    layoutType.setVisibility(View.GONE);
                    edt_group_no.setVisibility(View.GONE);
                    edt_near_sign.setVisibility(View.GONE);
                    edt_owner.setVisibility(View.GONE);
                    layout_photo.setVisibility(View.GONE);
                    layout_niyojit.setVisibility(View.VISIBLE);
                    layout_purvizalele.setVisibility(View.GONE);
                    edt_unit.setText(mNiyojanPlanningBean.getUNIT());
                    txt_unit.setText(Utils.getUnit(selectedPlanningType));
                    break;
                case "सांडपाण्याचा वापर":
                    edt_group_no.setVisibility(View.GONE);
                    edt_near_sign.setVisibility(View.GONE);
                    edt_owner.setVisibility(View.GONE);
                    layoutType.setVisibility(View.VISIBLE);
                    input_group_no.setVisibility(View.GONE);
                    input_owner.setVisibility(View.GONE);
                    layout_photo.setVisibility(View.GONE);
                    layout_niyojit.setVisibility(View.VISIBLE);
                    edt_unit.setText(mNiyojanPlanningBean.getUNIT());
                    txt_unit.setText(Utils.getUnit(selectedPlanningType));

                    // A null or invalid stored treatment leaves no button checked and
                    // sandpaniTreatment null.
                    if(mNiyojanPlanningBean.getSANDPANI_TYPE()!=null)
                    {if (Utils.isValidString(mNiyojanPlanningBean.getSANDPANI_TYPE()))
                    {
                        // Matches the stored text against the same string resources the radio
                        // listener writes, ignoring case; treatmentGroup.check also fires that
                        // listener, which writes the same value.
                        if(mNiyojanPlanningBean.getSANDPANI_TYPE().equalsIgnoreCase(getString(R.string.mr_shoshkhadda)))
                        {
                            treatmentGroup.check(R.id.treatment_shoshkhadda);
                            sandpaniTreatment= getString(R.string.mr_shoshkhadda);
                        }
                        else if(mNiyojanPlanningBean.getSANDPANI_TYPE().equalsIgnoreCase(getString(R.string.mr_paras)))
                        {
                            treatmentGroup.check(R.id.treatment_parasbag);
                            sandpaniTreatment= getString(R.string.mr_paras);
                        }
                        else if(mNiyojanPlanningBean.getSANDPANI_TYPE().equalsIgnoreCase(getString(R.string.mr_public_paras)))
                        {
                            treatmentGroup.check(R.id.treatment_publicparas);
                            sandpaniTreatment= getString(R.string.mr_public_paras);
                        }
                        else if(mNiyojanPlanningBean.getSANDPANI_TYPE().equalsIgnoreCase(getString(R.string.mr_public_shoshkhadda)))
                        {
                            treatmentGroup.check(R.id.treatment_publicshoshkhadda);
                            sandpaniTreatment= getString(R.string.mr_public_shoshkhadda);
                        }
                    }
                    }
                    break;
                // Only this branch restores the owner, group, landmark and date fields, since the
                // other two layouts hide them.
                default:
                    input_group_no.setVisibility(View.VISIBLE);
                    input_owner.setVisibility(View.GONE);
                    layout_purvizalele.setVisibility(View.GONE);
                    edt_group_no.setVisibility(View.VISIBLE);
                    edt_near_sign.setVisibility(View.VISIBLE);
                    edt_owner.setVisibility(View.VISIBLE);
                    layout_photo.setVisibility(View.VISIBLE);
                    layout_niyojit.setVisibility(View.VISIBLE);
                    layoutType.setVisibility(View.GONE);
                    edt_group_no.setText(mNiyojanPlanningBean.getGroupNumber());
                    edt_owner.setText(mNiyojanPlanningBean.getOWNER_NAME());
                    edt_unit.setText(mNiyojanPlanningBean.getUNIT());
                    edt_near_sign.setText(mNiyojanPlanningBean.getSIGN());
                    edt_date.setText(mNiyojanPlanningBean.getDATE());
                    txt_unit.setText(Utils.getUnit(selectedPlanningType));
                    break;
            }
            // Relies on setTypeSpinner having already filled mListType with the same strings the
            // bean stores.
            spinner_type.setSelection(mListType.indexOf(selectedPlanningType));

            // The photo name is derived from the entry ID exactly as saveToDB writes it; for
            // example ID 17 gives NiyojanPlanning_17.jpg in the external directory.
            File file = new File(Utils.getExternalStoragePath() + "/" + getResources().getString(R.string.external_dir) + "/NiyojanPlanning_" + mNiyojanPlanningBean.getID() + ".jpg");
            if (file.exists()) {
                if (getActivity() != null) {
                    // On API 24 and above the file is exposed through FileProvider instead of a
                    // file Uri; Glide's memory and disk caches are skipped so a photo rewritten
                    // under the same name is loaded fresh.
                    Glide.with(this)
                            .load((Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                                    ? FileProvider.getUriForFile(getActivity(), "com.elsazo", file)
                                    : Uri.fromFile(file))
                            .skipMemoryCache(true)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .into(img_add);
                    // The preview gets a fixed 300 by 300 pixel box, the same size
                    // onActivityResult sets after a new crop.
                    img_add.getLayoutParams().height = 300;
                    img_add.getLayoutParams().width = 300;
                }
            }
        }
    }
    private void hideKeyBoard() {
        if (getActivity() != null) {
            // Uses the focused view's window token; with no focused view the keyboard is left
            // alone.
            View view = getActivity().getCurrentFocus();
            if (view != null) {
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }

        }
    }

    /**
     * Blinks txt_header on a Timer thread, ticking every 1000 ms from time zero. Ticks before Time
     * alternate through setView, where even ticks show and odd ticks hide. At tick Time the header
     * is left visible in grey with the type's message, or hidden, and the timer is removed. With
     * Time 10, ticks 0, 2, 4, 6 and 8 show, ticks 1, 3, 5, 7 and 9 hide, and tick 10 settles,
     * about ten seconds after the start.
     */
    private void setTimer() {
        try {
            // Read once here, while the fragment is attached; the timer task colours the header
            // through this captured reference.
            final Resources resources = getResources();
            // While a blink runs, choosing a blinking type again neither starts another timer nor
            // restarts the count.
            if (mTimer == null) {
                TimeCounter = 0;
                mTimer = new Timer();
                mTimer.scheduleAtFixedRate(new TimerTask() {
                    @Override
                    public void run() {
                        if (TimeCounter == Time) {
                            if (getActivity() != null) {
                                // TimerTask runs on the timer's own thread, so every view change
                                // is posted to the activity's main looper.
                                new Handler(getActivity().getMainLooper()).post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The header is hidden when the list exists and the type
                                        // sits at index 0, or when the type is either of the two
                                        // named types; otherwise the blinking types get their
                                        // message in grey.
                                        if (mListType != null && mListType.indexOf(selectedPlanningType) == 0 || selectedPlanningType.equals("वृक्ष संवर्धन") || selectedPlanningType.equals("जलशोषक चर (WADT)")) {
                                            txt_header.setVisibility(View.GONE);

                                        } else {
                                            txt_header.setVisibility(View.VISIBLE);
                                            txt_header.setTextColor(resources.getColor(R.color.medium_grey));
                                            switch (selectedPlanningType) {
                                                case "विहीर पुनर्भरण":
                                                    txt_header.setText(getString(R.string.vihiriche_mojmap));
                                                    break;
                                                case "सांडपाण्याचा वापर":
                                                    txt_header.setText(getString(R.string.sandpani_vapar_title_msg));
                                                    break;
                                                default:
                                                    txt_header.setVisibility(View.GONE);
                                                    break;

                                            }
                                        }
                                        // Runs after the final state has been set; it resets
                                        // TimeCounter and nulls mTimer so a later selection can
                                        // start a new blink.
                                        removeTimer();
                                    }
                                });
                            }
                        } else {
                            // Ticks before the last one only toggle the header: setView(0) on even
                            // ticks and setView(1) on odd ones.
                            if (TimeCounter % 2 == 0) {
                                //Even
                                setView(0);
                            } else {
                                //Odd
                                setView(1);
                            }
                        }
                        Log.i("time", "" + TimeCounter);
                        TimeCounter++;
                    }
                }, 0, 1000);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * A value of 0 shows the header in orange with the type's message; any other value makes it
     * INVISIBLE, which keeps its space in the layout. The excluded types hide it with GONE, as
     * setTimer's final step does.
     */
    private void setView(final int value) {
        // The runnable reads this local, which is never reassigned and therefore effectively
        // final.
        int i = value;
        try {
            if (getActivity() != null) {
                final Resources resources = getActivity().getResources();
                new Handler(getActivity().getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (mListType != null && mListType.size() > 0 && mListType.indexOf(selectedPlanningType) == 0 || selectedPlanningType.equals("वृक्ष संवर्धन") || selectedPlanningType.equals("जलशोषक चर (WADT)")) {
                            txt_header.setVisibility(View.GONE);
                        } else {
                            if (i == 0) {
                                txt_header.setVisibility(View.VISIBLE);
                                txt_header.setTextColor(resources.getColor(R.color.orrange));
                                // Only the two blinking types get text here; for any other type
                                // the header shows whatever text it already held.
                                if (selectedPlanningType.equals("विहीर पुनर्भरण"))
                                    txt_header.setText(getString(R.string.vihiriche_mojmap));
                                else if (selectedPlanningType.equals("सांडपाण्याचा वापर"))
                                    txt_header.setText(getString(R.string.sandpani_vapar_title_msg));

                            } else {
                                txt_header.setVisibility(View.INVISIBLE);
                            }
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * With no timer running it only resets the counter. It is called from the spinner listener,
     * the timer's last tick, onDestroyView and clearData.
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
    /**
     * Loads the type list, binds it to the spinner, and installs the listener that applies each
     * type's layout, unit rule and header behaviour.
     */
    private void setTypeSpinner() {
        mListType = Utils.getPlanningTypeList();
        // mListType is assigned before the activity check, so setUiData can still look up indices
        // even if this method returns without an adapter.
        Log.i("District  Size",""+mListType.size());
        if (getActivity() == null)
            return;

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, mListType);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_type.setAdapter(dataAdapter);
        spinner_type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View view, int position, long id) {
                // The placeholder changes nothing and leaves isInitial true.
                if(position==0)
                    return;
                Utils.trackAppEvent(App.getInstance().getString(R.string.niyojan_planning_new_form_item_selected));
                selectedPlanningType = mListType.get(position);
                // These two types get a four-character length filter, which replaces any filters
                // already set on the unit field.
                if (selectedPlanningType.equals("खोल सलग समपातळी चर (Deep CCT / WAT)")|| selectedPlanningType.equals("जलशोषक चर (WADT)")) {
                    edt_unit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
                }
                // The first switch chooses the visible groups: the treatment radio layout for the
                // sandpani type, just the unit for the tree type, and the full owner, group,
                // landmark and photo form for every other type.
                switch (selectedPlanningType) {
                    case "सांडपाण्याचा वापर":
                        edt_owner.setVisibility(View.GONE);
                        edt_group_no.setVisibility(View.GONE);
                        input_group_no.setVisibility(View.GONE);
                        input_owner.setVisibility(View.GONE);
                        layoutType.setVisibility(View.VISIBLE);
                        edt_near_sign.setVisibility(View.GONE);
                        edt_owner.setVisibility(View.GONE);
                        layout_photo.setVisibility(View.GONE);
                        layout_niyojit.setVisibility(View.VISIBLE);
                        txt_unit.setText(Utils.getUnit(selectedPlanningType));
                        layout_purvizalele.setVisibility(View.GONE);
                        break;
                    case "वृक्ष संवर्धन":

                        edt_owner.setVisibility(View.GONE);
                        edt_group_no.setVisibility(View.GONE);
                        edt_near_sign.setVisibility(View.GONE);
                        layoutType.setVisibility(View.GONE);
                        layout_photo.setVisibility(View.GONE);
                        input_group_no.setVisibility(View.GONE);
                        input_owner.setVisibility(View.GONE);
                        layout_niyojit.setVisibility(View.VISIBLE);
                        layout_purvizalele.setVisibility(View.GONE);
                        txt_unit.setText(Utils.getUnit(selectedPlanningType));
                        break;
                    default:
                        input_group_no.setVisibility(View.VISIBLE);
                        input_owner.setVisibility(View.VISIBLE);
                        edt_owner.setVisibility(View.VISIBLE);
                        edt_group_no.setVisibility(View.VISIBLE);
                        edt_near_sign.setVisibility(View.VISIBLE);
                        layoutType.setVisibility(View.GONE);
                        edt_owner.setVisibility(View.VISIBLE);
                        layout_photo.setVisibility(View.VISIBLE);
                        layout_niyojit.setVisibility(View.VISIBLE);
                        layout_purvizalele.setVisibility(View.GONE);
                        txt_unit.setText(Utils.getUnit(selectedPlanningType));
                        txt_unit_purvizalele.setText(Utils.getUnit(selectedPlanningType));
                        break;
                }


                // The listed types are counted as single structures: a new entry gets unit 1, and
                // every listed type except "लहान माती बंधारा" also locks the field. For example,
                // choosing "विहीर पुनर्भरण" in add mode shows a disabled 1; choosing a type from
                // the default branch afterwards empties the field and enables it again.
                switch(selectedPlanningType)
                {
                    case "विहीर पुनर्भरण":
                    case "इनलेट आउटलेट शेततळे":
                    case "माती नाला बांध":
                    case "गॅबियन बंधारा":
                    case "सिमेंट नाला बांध":
                    case "लहान माती बंधारा":
                        // In edit mode the loaded unit is kept rather than overwritten with 1.
                        if (isAdd)
                            edt_unit.setText("1");
                        if (!selectedPlanningType.equals("लहान माती बंधारा"))
                            edt_unit.setEnabled(false);
                        break;
                    default:
                        // Skipped on the first real selection, so a unit loaded by setUiData
                        // survives.
                        if (!isInitial) {
                            edt_unit.setText("");
                            edt_unit.setEnabled(true);
                        }
                    break;
                    }
                // Only the two types with a message get the blinking header; every other type
                // hides it and stops any blink still running.
                if (mListType.indexOf(selectedPlanningType) == 0 || selectedPlanningType.equals("वृक्ष संवर्धन")) {
                    txt_header.setVisibility(View.GONE);
                }
                else
                {switch (selectedPlanningType) {
                    case "विहीर पुनर्भरण":
                    case "सांडपाण्याचा वापर":
                        setTimer();
                        break;
                    default:
                        txt_header.setVisibility(View.GONE);
                        removeTimer();
                        break;
                }

                }
                // Cleared only after the whole handler has run, so every check above saw the
                // first-selection state.
                if (isInitial) {
                    isInitial = false;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }
    /**
     * Makes the fragment's toolbar the activity's support action bar with the default title and
     * home icon turned off, then writes the title into the toolbar's own TextView. It also looks
     * up img_back, which setClickListener needs.
     */
    private void setActionbar(String title, View view) {
        Toolbar toolbar = view.findViewById(R.id.toolbar);
        if (getActivity() != null) {
            ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
            if (((AppCompatActivity) getActivity()).getSupportActionBar() != null) {
                ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowHomeEnabled(false);
                ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowTitleEnabled(false);
            }
        }
        // This part runs even when no activity is attached; only installing the action bar needs
        // the activity.
        TextView tv_title = toolbar.findViewById(R.id.toolbar_title);
        tv_title.setText(title);
        img_back = toolbar.findViewById(R.id.img_back);
        img_back.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View view) {
        // Each click logs its analytics event first; back clears the fragment's state and then
        // navigates away, the photo tap starts the permission chain, and submit runs saveToDB.
        switch (view.getId()) {
            case R.id.img_back: {
                Utils.trackAppEvent(App.getInstance().getString(R.string.niyojan_planning_new_form_back_clicked));
                closeCurrentActivity();
            }
            break;
            case R.id.img_add: {
                Utils.trackAppEvent(App.getInstance().getString(R.string.niyojan_planning_new_form_img_add_clicked));
                checkLocationPermission();
            }
            break;
            case R.id.btn_submit: {
                Utils.trackAppEvent(App.getInstance().getString(R.string.niyojan_planning_new_form_submit_btn_clicked));
                saveToDB();
            }
            break;
        }
    }

    /**
     * Returns false only while a fixed cutoff date is still after today. Both dates go through the
     * same dd-MM-yyyy format, so the time of day is dropped; on the cutoff day itself compareTo
     * gives 0 and true is returned. If parsing fails, result stays true.
     */
    private boolean isCompetionStarted() {
        boolean result = true;
        try {
            // Locale.US keeps the digits and parsing independent of the device's locale.
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
            String Final_Date = sdf.format(new Date());
            Date CurrentDate = sdf.parse(Final_Date);
            if (sdf.parse("25-03-2019").compareTo(CurrentDate) > 0) {
                result = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }


    /**
     * Keeps edt_unit within INTEGER_CONSTRAINT integer digits and FRACTION_CONSTRAINT fraction
     * digits, rewriting the text through NumberFormat, and then applies per-type upper limits by
     * clearing the field with a snackbar when one is exceeded.
     */
    private class DecimalInputWatcher implements TextWatcher {
        /**
         * The US locale writes '.' as the decimal separator, matching the key listener, and
         * turning grouping off keeps 1234 from becoming "1,234".
         */
        private final NumberFormat nf = NumberFormat.getNumberInstance(Locale.US);
        private final EditText view;
        private final int INTEGER_CONSTRAINT, FRACTION_CONSTRAINT, MAX_LENGTH;
        private String previousText = "";
        private int moveCaretTo;

        DecimalInputWatcher(EditText editText, int integerConstraint, int fractionConstraint) {
            view = editText;
            INTEGER_CONSTRAINT = integerConstraint;
            FRACTION_CONSTRAINT = fractionConstraint;
            // With limits 4 and 2 this gives 7, the length of "1234.56".
            MAX_LENGTH = integerConstraint + fractionConstraint + 1; //add one for dot (.)

            // These caps bound nf.format's output; for example "1.256" is reformatted to "1.26".
            nf.setMaximumIntegerDigits(INTEGER_CONSTRAINT);
            nf.setMaximumFractionDigits(FRACTION_CONSTRAINT);
            nf.setGroupingUsed(false);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            moveCaretTo = view.getSelectionEnd(); //save carret index
            // previousText is what afterTextChanged restores when an edit breaks the length rule.
            previousText = s.toString();
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (view.getText().toString().length() > 0) {
                moveCaretTo = start + count - before;
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            // The watcher detaches itself while it rewrites the text, so its own setText calls do
            // not re-enter this method; it is re-attached below before the limit checks run.
            view.removeTextChangedListener(this);

            String text = s.toString();
            int textLength = text.length();
            int dots = Utils.countOccurrences(text, '.');

            // With limits 4 and 2, the previous text is restored on a second dot, on five or more
            // characters without a dot, or on eight or more characters with one dot. Typing a
            // fifth digit into "1234" gives "12345", length 5 with no dot, so "1234" comes back.
            if ((dots > 1 || dots == 0 && textLength >= INTEGER_CONSTRAINT + 1
                    || dots == 1 && textLength >= MAX_LENGTH + 1)) {
                Log.v("second string", "size 1");
                view.setText(previousText);

            }
            else if (textLength > 1) {
                // A trailing dot is left as typed so fractional digits can follow; formatting
                // "12." would drop the dot.
                if (text.lastIndexOf(".") != textLength - 1) {
                    try {
                        if (text.contains(".")) {
                            String integerFractionStrings[] = text.split("\\.");
                            Log.v("Check SS ", text);
                            Log.v("second string", "Found" + integerFractionStrings.length);
                            if (integerFractionStrings.length > 1) {
                                Log.v("integerFractionStrings", integerFractionStrings[1]);

                                // A single '0' after the dot is kept literally, because formatting
                                // "1.0" would give "1" and make "1.05" impossible to type.
                                if (integerFractionStrings[1].length() == 1 && integerFractionStrings[1].charAt(0) == '0') {
                                    view.setText(text);
                                    Log.v("second string", "size 1");
                                } else {
                                    Log.v("second string", "> 1");

                                    Double parsedValue = Double.parseDouble(text);
                                    // Other fractional input is parsed and reformatted, which also
                                    // drops trailing zeros: "1.50" becomes "1.5" and "1.00"
                                    // becomes "1".
                                    view.setText(nf.format(parsedValue));
                                }
                            }

                        } else {
                            Log.v("First string", "No dot");
                            // Integer input is reformatted as well, which drops leading zeros:
                            // "007" becomes "7".
                            Double parsedValue = Double.parseDouble(text);
                            view.setText(nf.format(parsedValue));
                        }

                    } catch (NumberFormatException e) {
                        // Text that fails to parse is left as it is.
                        e.printStackTrace();
                    }
                }
            }
            view.addTextChangedListener(this);
            if (view.getText().toString().length() > 0) {
                if ((dots == 0 && textLength >= INTEGER_CONSTRAINT && moveCaretTo > INTEGER_CONSTRAINT)) {
                    moveCaretTo = INTEGER_CONSTRAINT;
                } else if ((dots > 0 && textLength >= MAX_LENGTH && moveCaretTo > MAX_LENGTH)) {
                    moveCaretTo = MAX_LENGTH;
                }
                try {
                    // The caret is always placed at the end of the resulting text.
                    view.setSelection(view.getText().toString().length());
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            try {
                Log.i("afterTextChanged", "true");
                // A lone dot becomes "0.", so the parses below see a number.
                if (s.toString().equalsIgnoreCase(".")) {
                    view.setText("0.");
                    view.setSelection(view.getText().length());
                }
                // Each type check below clears the field when the unit exceeds that type's cap:
                // 3000, 1000, 200, 2, 2, 10 for a group of three types, and 5. For example, with
                // the CCT type "3001" parses above 3000, so the keyboard hides, a snackbar appears
                // and the field empties. That setText("") re-enters the watcher with empty text,
                // which passes every check.
                if ((selectedPlanningType.equals("सलग समपातळी चर (CCT)") &&
                        (!view.getText().toString().equalsIgnoreCase("") &&
                                Double.parseDouble(view.getText().toString()) > 3000) && getActivity() != null)) {

                    hideKeyBoard();
                    Utils.snackBarToShowMsg(getActivity().getWindow().getDecorView(), getString(R.string.niyojan_entry_less_3000), Snackbar.LENGTH_LONG);
                    view.setText("");
                }
                if ((selectedPlanningType.equals("खोल सलग समपातळी चर (Deep CCT / WAT)") &&
                        (!view.getText().toString().equalsIgnoreCase("") &&
                                Double.parseDouble(view.getText().toString()) > 1000) && getActivity() != null)) {
                    hideKeyBoard();
                    Utils.snackBarToShowMsg(getActivity().getWindow().getDecorView(), getString(R.string.niyojan_entry_less_1000), Snackbar.LENGTH_LONG);
                    view.setText("");
                }
                if ((selectedPlanningType.equals("नाला रुंदीकरण / खोलीकरण / गाळ काढणे (NRK)") &&
                        (!view.getText().toString().equalsIgnoreCase("") &&
                                Double.parseDouble(view.getText().toString()) > 200) && getActivity() != null)) {
                    hideKeyBoard();
                    Utils.snackBarToShowMsg(getActivity().getWindow().getDecorView(), getString(R.string.niyojan_entry_less_200), Snackbar.LENGTH_LONG);
                    view.setText("");
                }
                if ((selectedPlanningType.equals("कंपार्टमेंट बंडींग") &&
                        (!view.getText().toString().equalsIgnoreCase("") &&
                                Double.parseDouble(view.getText().toString()) > 2) && getActivity() != null)) {
                    hideKeyBoard();
                    Utils.snackBarToShowMsg(getActivity().getWindow().getDecorView(), getString(R.string.niyojan_entry_compartment_less_2hector), Snackbar.LENGTH_LONG);
                    view.setText("");
                }

                if ((selectedPlanningType.equals("कंटूर ग्रेडेड बंडींग") &&
                        (!view.getText().toString().equalsIgnoreCase("") &&
                                Double.parseDouble(view.getText().toString()) > 2) && getActivity() != null)) {
                    hideKeyBoard();
                    Utils.snackBarToShowMsg(getActivity().getWindow().getDecorView(), getString(R.string.niyojan_entry_less_2hector), Snackbar.LENGTH_LONG);
                    view.setText("");
                }
                if ((selectedPlanningType.equals("जलशोषक चर (WADT)") || selectedPlanningType.equals("लहान माती बंधारा") ||
                        selectedPlanningType.equals("लूज बोल्डर स्ट्रक्चर LBS / स्टोन गली प्लग (SGP)")) &&
                                (!view.getText().toString().equalsIgnoreCase("") &&
                                        Double.parseDouble(view.getText().toString()) > 10) && getActivity() != null) {
                    hideKeyBoard();
                    Utils.snackBarToShowMsg(getActivity().getWindow().getDecorView(), getString(R.string.unit_less_than_10), Snackbar.LENGTH_LONG);
                    view.setText("");
                }
                if ((selectedPlanningType.equals("नाल्यात सोडलेल्या टप्प्याचे पिचिंग") &&
                        (!view.getText().toString().equalsIgnoreCase("") &&
                                Double.parseDouble(view.getText().toString()) > 5) && getActivity() != null)) {
                    hideKeyBoard();
                    Utils.snackBarToShowMsg(getActivity().getWindow().getDecorView(), getString(R.string.unit_less_than_5), Snackbar.LENGTH_LONG);
                    view.setText("");
                }
            }
            catch (Exception e) {
                // A parse failure here, such as a value that is not a number, shows the
                // check-fields alert instead of escaping the watcher.
                showAlert(getString(R.string.check_fields));
                e.printStackTrace();
            }

        }
    }

    /**
     * Needs an attached activity. It stores a Uri for picture.jpg in outputUri, which
     * onActivityResult later passes to Crop as the source, and starts the camera for result. A
     * null Uri or null intent does nothing; a device without a camera app gets an alert.
     */
    private void sendToCamera() {
        if (getActivity() != null) {
            try {
                if((outputUri=Utils.getUri(getActivity(),"picture.jpg"))!=null) {
                    Intent captureIntent = Utils.getSendToCameraIntent(getActivity(),outputUri);
                        if (captureIntent != null)
                            startActivityForResult(captureIntent, Const.REQUEST_CODE_CAMERA_PICKER);
                    }
                }
             catch (ActivityNotFoundException anfe) {
                String errorMessage = getString(R.string.device_not_camera);
                showAlert(errorMessage);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Rejects the placeholder, applies the cutoff-date gate (the sandpani and tree types are
     * exempt), requires a photo for new entries in photo layouts, assigns the ID, validates and
     * fills the bean per type, builds the JSON, and routes the save. New entries go to presenter
     * add; an online edit goes to add if its ID is local and to update otherwise; an offline edit
     * updates only the local database.
     */
    private void saveToDB() {
        // indexOf greater than 0 excludes both the placeholder and any text that is not in the
        // list.
        if (selectedPlanningType != null && mListType.indexOf(selectedPlanningType) > 0) {
              if (isCompetionStarted()|| selectedPlanningType.equalsIgnoreCase("सांडपाण्याचा वापर")
                || selectedPlanningType.equalsIgnoreCase("वृक्ष संवर्धन")) {

            // Only new entries whose layout shows the photo section must have a photo; edits keep
            // the one already saved.
            if (FinalUri == null && layout_photo.getVisibility() == View.VISIBLE && isAdd) {
                showAlert(getString(R.string.select_photo));
                return;
            }

            niyojanPlanningBean = new NiyojanPlanningBean();

            if (isAdd) {
                // The presenter's counter supplies the new ID and is advanced here, before the
                // field checks below run.
                niyojanPlanningBean.setID("" + presenter.getNiyojanPlanningId());
                presenter.setNiyojanPlanningId(presenter.getNiyojanPlanningId() + 1);
            } else
                niyojanPlanningBean.setID(mNiyojanPlanningBean.getID());

            // The current date is stamped on edits too; the date field on screen is not read.
            niyojanPlanningBean.setDATE(Utils.getCurrentDate());



            try {
                switch (selectedPlanningType) {
                    case "सांडपाण्याचा वापर":
                        // The unit must be non-empty and non-zero; a unit that does not parse
                        // throws into the catch below.
                        if (edt_unit.getText().toString().trim().length() == 0 || Double.parseDouble(edt_unit.getText().toString().trim()) == 0 && getActivity() != null) {
                            Utils.snackBarToShowMsg(getActivity().getWindow().getDecorView(), getString(R.string.check_fields), Snackbar.LENGTH_SHORT);
                            return;
                        }
                        // This type stores coordinates whenever a tracker exists, and it copies a
                        // cropped photo if one exists even though its photo section is hidden.
                        if (gps != null) {
                            niyojanPlanningBean.setLATITUDE("" + gps.getLatitude());
                            niyojanPlanningBean.setLONGITUDE("" + gps.getLongitude());
                        }
                        niyojanPlanningBean.setUNIT(edt_unit.getText().toString().trim());
                        niyojanPlanningBean.setTYPE("" + selectedPlanningType);

                        if (FinalUri != null) {
                            // The photo is copied from the crop Uri into external storage under an
                            // ID-based name, the same name setUiData later looks up for the
                            // preview.
                            niyojanPlanningBean.setPHOTO_KEY("NiyojanPlanning_" + niyojanPlanningBean.getID() + ".jpg");
                            String path = Utils.getExternalStoragePath() + "/" + getResources().getString(R.string.external_dir) + "/";
                            String fileName = "NiyojanPlanning_" + niyojanPlanningBean.getID() + ".jpg";
                            Utils.makedirs(path);
                            File file = new File(path, fileName);
                            Utils.saveUriToPath(App.getInstance(),FinalUri, file);
                        } else
                            niyojanPlanningBean.setPHOTO_KEY("");
                        // Stays null when no treatment button was checked.
                        niyojanPlanningBean.setSANDPANI_TYPE(sandpaniTreatment);
                        break;
                    case "वृक्ष संवर्धन":
                        if (edt_unit.getText().toString().trim().length() == 0 || Double.parseDouble(edt_unit.getText().toString().trim()) == 0 && getActivity() != null) {
                            Utils.snackBarToShowMsg(getActivity().getWindow().getDecorView(), getString(R.string.check_fields), Snackbar.LENGTH_SHORT);
                            return;
                        }

                        niyojanPlanningBean.setUNIT(edt_unit.getText().toString().trim());
                        niyojanPlanningBean.setTYPE("" + selectedPlanningType);
                        if (gps != null) {
                            niyojanPlanningBean.setLATITUDE("" + gps.getLatitude());
                            niyojanPlanningBean.setLONGITUDE("" + gps.getLongitude());
                        }
                        break;
                    default:
                        // The default types require unit, owner and group number; the landmark is
                        // optional.
                        if (edt_unit.getText().toString().trim().length() == 0 || Double.parseDouble(edt_unit.getText().toString().trim()) == 0 || edt_owner.getText().toString().trim().length() == 0 || edt_group_no.getText().toString().trim().length() == 0) {
                            if (getActivity() != null) {
                                Utils.snackBarToShowMsg(getActivity().getWindow().getDecorView(), getString(R.string.check_fields), Snackbar.LENGTH_SHORT);
                            }
                            return;
                        }
                        niyojanPlanningBean.setUNIT(edt_unit.getText().toString().trim());
                        niyojanPlanningBean.setOWNER_NAME(edt_owner.getText().toString().trim());
                        niyojanPlanningBean.setGroupNumber(edt_group_no.getText().toString().trim());
                        niyojanPlanningBean.setSIGN(edt_near_sign.getText().toString().trim());
                        niyojanPlanningBean.setTYPE("" + selectedPlanningType);
                        if (FinalUri != null) {
                            niyojanPlanningBean.setPHOTO_KEY("NiyojanPlanning_" + niyojanPlanningBean.getID() + ".jpg");
                            // In this branch the coordinates are stored in the bean only together
                            // with a new photo.
                            if (gps != null) {
                                niyojanPlanningBean.setLATITUDE("" + gps.getLatitude());
                                niyojanPlanningBean.setLONGITUDE("" + gps.getLongitude());
                            }
                            String path = Utils.getExternalStoragePath() + "/" + getResources().getString(R.string.external_dir) + "/";
                            String fileName = "NiyojanPlanning_" + niyojanPlanningBean.getID() + ".jpg";
                            Utils.makedirs(path);
                            File file = new File(path, fileName);
                            Utils.saveUriToPath(App.getInstance(),FinalUri, file);
                        } else
                            niyojanPlanningBean.setPHOTO_KEY("");
                        break;
                }
            } catch (Exception e) {
                // A parse failure in any branch lands here: the alert is shown and nothing is
                // saved.
                String requiredFields = getString(R.string.check_fields);
                showAlert(requiredFields);
                e.printStackTrace();
                return;
            }
            // Every save marks the entry as not yet synced, whichever route it then takes.
            niyojanPlanningBean.setIS_SYNCH("false");
            JsonObject request = getNiyojanPlanJson();

            // New entries always go through the add path, online or not.
            if (isAdd)
                presenter.niyojanPlanningAdd(niyojanPlanningBean, request, isAdd, FinalUri);
            else if (Utils.isNetworkAvailable(App.getInstance())) {
                // An edited entry whose ID DatabaseHandler reports as local is sent through the
                // add path; otherwise it is updated.
                if (DatabaseHandler.isLocalId(niyojanPlanningBean.getID())) {
                    presenter.niyojanPlanningAdd(niyojanPlanningBean, request, isAdd, FinalUri);
                } else
                    presenter.updateNiyojan(request, niyojanPlanningBean, FinalUri);
            } else {
                presenter.updateNiyojanPlanningToDB(niyojanPlanningBean);
            }
        }else
                showAlert("या उपचाराचे नियोजन तुम्हाला 25 मार्च 2019 नंतर अँप मध्ये भरता येईल. ");
        }
        else
            showAlert(getString(R.string.select_structure));
    }

    /**
     * Builds the request from the freshly filled bean, the selected type and the tracker's current
     * coordinates. The property names are the remote record's field names. Fields that the type's
     * branch in saveToDB did not set are taken from the bean as it returns them.
     */
    private JsonObject getNiyojanPlanJson() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("Landmark__c", niyojanPlanningBean.getSIGN());
        jsonObject.addProperty("OwnerName__c", niyojanPlanningBean.getOWNER_NAME());
        jsonObject.addProperty("PlannedRemedyName__c", selectedPlanningType);
        jsonObject.addProperty("PlannedUnits__c", niyojanPlanningBean.getUNIT());
        jsonObject.addProperty("Last_Modified__c", niyojanPlanningBean.getDATE());

        // The treatment field is sent only for the sandpani type.
        if(selectedPlanningType.equalsIgnoreCase("सांडपाण्याचा वापर"))
            jsonObject.addProperty("Sandpani_type__c", niyojanPlanningBean.getSANDPANI_TYPE());


        if (gps != null) {
            // Read live from the tracker at this moment and sent for every type, while the bean's
            // default branch stores coordinates only together with a photo.
            jsonObject.addProperty("Photo_Location__Latitude__s", gps.getLatitude());
            jsonObject.addProperty("Photo_Location__Longitude__s", gps.getLongitude());
        }
        jsonObject.addProperty("Sthan__c", niyojanPlanningBean.getPLACE());
        jsonObject.addProperty("GroupNumber__c", niyojanPlanningBean.getGroupNumber());

        return jsonObject;
    }

    /**
     * Required by the RadioGroup listener interface the fragment implements; treatmentGroup uses
     * its own anonymous listener, so this stays empty.
     */
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {

    }
    /**
     * After capture (1001), the picture is cropped from outputUri into picture_crop.jpg. FinalUri
     * is set once the crop succeeds.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == Const.REQUEST_CODE_CAMERA_PICKER && resultCode == RESULT_OK) {
            try {
                String sdCard = Utils.getExternalStoragePath();
                // The crop output goes to one fixed file, so each capture overwrites the previous
                // crop.
                String filename = sdCard + "/Paani/picture_crop.jpg";
                File file = new File(filename);
                if (getActivity() != null) {
                    // Exposed through FileProvider on API 24 and above, as in setUiData.
                    cropUri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? FileProvider.getUriForFile(getActivity(), "com.elsazo", file) : Uri.fromFile(file);
                    // Started with this fragment, so the crop result returns to this method under
                    // Crop.REQUEST_CROP.
                    Crop.of(outputUri, cropUri)
                            .start(getActivity(), this, Crop.REQUEST_CROP);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (requestCode == Crop.REQUEST_CROP && resultCode == RESULT_OK) {
            // FinalUri changes only here, so a cancelled crop keeps whatever photo was chosen
            // before.
            FinalUri = cropUri;
            if (FinalUri != null) {
                img_add.getLayoutParams().width = 300;
                img_add.getLayoutParams().height = 300;
                img_add.setImageURI(null);
                Bitmap bitmap = null;
                try {
                    if (getActivity() != null) {
                        // Decoded through the content resolver; an IOException leaves bitmap null
                        // and the preview empty.
                        bitmap = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(),
                                FinalUri);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                String sdCard = Utils.getExternalStoragePath();
                String filename = sdCard + "/Paani/picture_crop.jpg";
                if (bitmap != null)
                    img_add.setImageBitmap(Utils.getBitmap(bitmap, filename));
                // Cleared after a successful crop; sendToCamera sets a new one on the next
                // capture.
                outputUri = null;
            }
        } else if (requestCode == 100) {
            // A result with request code 100 restarts the permission chain from the beginning.
            checkLocationPermission();
        }
    }

    @Override
    public void showAlert(String message) {
        // Shows the message as a long snackbar on the activity's content view, and does nothing
        // when no activity is attached.
        if (getActivity() != null) {
            Utils.snackBarToShowMsg(getActivity().getWindow().getDecorView().findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG);
        }
    }

    @Override
    public void displayProgressDialog() {
        if (getActivity() != null) {
            // Uses the activity as its context and is skipped when the fragment is detached.
            Utils.showSimpleProgressDialog(getActivity(), null, getString(R.string.please_wait), false);
        }
    }

    @Override
    public void closeProgressDialog() {
        // Delegates to Utils without checking the activity, so it can also run while detached.
        Utils.removeSimpleProgressDialog();
    }

    @Override
    public void closeCurrentActivity() {
        // State is cleared before back navigation, so the presenter, the timer and the listeners
        // are released first.
        clearData();
        if (getActivity() != null && getActivity().getSupportFragmentManager() != null) {
            getActivity().onBackPressed();
        }
    }

    @Override
    public void onDestroyView() {
        // Stopping the timer here keeps its tasks from posting changes to views that are being
        // destroyed.
        removeTimer();
        super.onDestroyView();
    }

    @Override
    public void updateUI() {
    }

    /**
     * Releases the presenter, stops the timer, detaches the spinner, watcher and click listeners,
     * and drops the beans and type list. The null checks let it run before initialize has found
     * every view.
     */
    @Override
    public void clearData() {
        if (presenter != null) {
            presenter.clearData();
            presenter = null;
        }

        removeTimer();

        if (spinner_type != null)
            spinner_type.setOnItemSelectedListener(null);
        if (edt_unit != null)
            edt_unit.removeTextChangedListener(watcher);
        // Removed from edt_unit above first, since removeTextChangedListener needs the same
        // instance that was added.
        watcher = null;
        if (img_back != null)
            img_back.setOnClickListener(null);
        if (img_add != null)
            img_add.setOnClickListener(null);
        if (btn_submit != null)
            btn_submit.setOnClickListener(null);

        mNiyojanPlanningBean = null;
        mListType = null;
        niyojanPlanningBean = null;
    }
}
