/*
 * Collects one machine-work record through a form whose chosen work type decides which of two
 * included layouts is shown, which fields are required and which bean fields they fill. The
 * arguments select add or edit mode. In edit mode a serialized MojMapBean prefills the form, and
 * its photo is loaded from external storage by record id. Text watchers recompute volumes on each
 * keystroke, and saveToDB stores whatever volume text is showing. A photo travels from the img_add
 * click through permission checks, the camera and a crop, and is finally copied into the record's
 * own file by saveData, which hands the bean to MojMapListPresenter to add or update and then
 * closes the screen.
 */
package com.elsazo.modules.moj.fragments;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.soundcloud.android.crop.Crop;
import com.elsazo.App;
import com.elsazo.R;
import com.elsazo.listeners.FormCommonActivityListener;
import com.elsazo.modules.moj.models.MojMapBean;
import com.elsazo.modules.moj.presenters.MojMapListPresenter;
import com.elsazo.utils.Const;
import com.elsazo.utils.GPSTracker;
import com.elsazo.utils.Utils;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import static android.app.Activity.RESULT_OK;

/**
 * Serves as the click handler for the back, photo and submit views, and as the
 * FormCommonActivityListener that the presenter is built with, so the presenter can show alerts
 * and progress and close the screen through it.
 */
public class MojMapMachineNewFormFragment extends Fragment implements View.OnClickListener,FormCommonActivityListener {

    /**
     * edt_row_number is shared between types: it holds a row number for some types and SIGN text
     * for others. edt_width's value is stored in and restored from BANDH_HEIGHT.
     */
    private EditText edt_row_number,edt_hole_number,edt_width,edt_depth,edt_length,edt_date,edt_name,
            edt_bandh_number,edt_bandh_length,edt_bandh_hight,edt_sign;
    /**
     * These views are computed rather than typed: txt_volume belongs to layout one, and the other
     * three belong to layout two.
     */
    private TextView txt_volume,txt_volume_two,txt_marks,txt_water_length;
    private Spinner spinner_work_type;
    /**
     * Comes from the planning-type array resource, in the same order as the spinner adapter, so a
     * spinner position indexes straight into it.
     */
    private List<String> mListType;
    /**
     * isAdd is fixed once in initialize. isSpinnerWorkType stays true until the first spinner
     * callback in edit mode, so only that first setLayout call restores saved text; every later
     * type change clears the field.
     */
    private boolean isAdd,isSpinnerWorkType=true;
    private Button btn_submit;
    /**
     * Drives the layout, validation and saving. It stays empty until the spinner reports a
     * selection or an edited bean supplies it, and saveToDB sends an empty value to its default
     * alert branch.
     */
    private String selectedPlanningType="";
    private ImageView img_back,img_add;
    private Bundle bundle;
    /**
     * Set only in edit mode and null when adding, so each read of it elsewhere sits behind an
     * isAdd or isSpinnerWorkType check.
     */
    private MojMapBean mojMapBean;
    private MojMapListPresenter presenter;
    private GPSTracker gps;
    /**
     * outputUri is the camera's target file, and FinalUri is the cropped photo. A null FinalUri at
     * save time means no new photo was taken in this session.
     */
    private Uri FinalUri = null, outputUri = null;
    private LinearLayout include_mojmap_type_one,include_mojmap_type_two;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Logs a page-load event each time the view is created.
        Utils.trackAppEvent(App.getInstance().getString(R.string.mojmap_machine_new_form_page_load));
        return inflater.inflate(R.layout.activity_mojmap_machine_new_form, null);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initialize reads "action" from these arguments without a null check, so the fragment
        // must be created with arguments.
        bundle = getArguments();
        presenter = new MojMapListPresenter(this);
        // Views must be bound before setClickListener attaches listeners; img_back itself is bound
        // inside setActionbar.
        initialize(view);
        setClickListener();
    }

    private void setClickListener() {
        img_back.setOnClickListener(this);
        img_add.setOnClickListener(this);
        btn_submit.setOnClickListener(this);
    }

    private void initialize(View view) {
        setActionbar(view);
        edt_date = view.findViewById(R.id.edt_date);
        edt_name = view.findViewById(R.id.edt_name);
        edt_row_number = view.findViewById(R.id.edt_row_number);
        edt_hole_number = view.findViewById(R.id.edt_hole_number);
        edt_sign = view.findViewById(R.id.edt_sign);
        // Defaults the date to today; edit mode overwrites it with the stored date a few lines
        // below.
        edt_date.setText(Utils.getCurrentDate());
        edt_length = view.findViewById(R.id.edt_length);
        edt_width = view.findViewById(R.id.edt_width);
        edt_depth = view.findViewById(R.id.edt_depth);
        edt_bandh_number = view.findViewById(R.id.edt_bandh_number);
        edt_bandh_length = view.findViewById(R.id.edt_bandh_length);
        edt_bandh_hight = view.findViewById(R.id.edt_bandh_hight);
        txt_marks = view.findViewById(R.id.txt_marks);
        txt_water_length = view.findViewById(R.id.txt_water_length);

        txt_volume_two = view.findViewById(R.id.txt_volume_two);
        txt_volume = view.findViewById(R.id.txt_volume);
        spinner_work_type = view.findViewById(R.id.spinner_work_type);
        img_add = view.findViewById(R.id.img_add);
        btn_submit = view.findViewById(R.id.btn_submit);
        Utils.setupUI(view.findViewById(R.id.layout_main) ,getActivity());
        include_mojmap_type_one = view.findViewById(R.id.include_mojmap_type_one);
        include_mojmap_type_two = view.findViewById(R.id.include_mojmap_type_two);
        // The spinner list must exist before the edit branch, which looks up the saved type's
        // position in mListType.
        setWorkTypeSpinner();
        // Only "add" (case-insensitive) selects add mode; a missing action or any other value
        // falls into edit mode.
        if (bundle.getString("action", "").equalsIgnoreCase("add")) {
            isAdd = true;
        } else {
            isAdd = false;

            mojMapBean = (MojMapBean) bundle.getSerializable("MojMapMachineNewForm");
            selectedPlanningType = mojMapBean != null ? mojMapBean.getTYPE() : "";
            // Selecting the saved type makes the spinner call onItemSelected later, and that
            // setLayout call runs while isSpinnerWorkType is still true, so it restores the saved
            // row or sign text.
            spinner_work_type.setSelection(mListType.indexOf(selectedPlanningType));
            edt_name.setText(mojMapBean.getNAME());
            edt_date.setText(mojMapBean.getDATE());
            // Uses the same naming as saveData, MojMapMachine_<id>.jpg under the external
            // directory, so the photo saved for this id is what gets shown.
            String path = Utils.getExternalStoragePath() + "/" + getResources().
                    getString(R.string.external_dir) + "/" + "MojMapMachine_" + mojMapBean.getID()+ ".jpg";
            File imgFile = new File(path);
            if (imgFile.exists() && getActivity() != null) {
                // Skips Glide's memory and disk caches because saveData overwrites the file under
                // the same name, and a cached copy would show the older photo.
                Glide.with(this).load(Utils.getUri(getActivity(), imgFile)).skipMemoryCache(true).
                        diskCacheStrategy(DiskCacheStrategy.NONE).into(img_add);
                // Uses the same 300 by 300 size that onActivityResult applies after a crop.
                img_add.getLayoutParams().height = 300;
                img_add.getLayoutParams().width = 300;

            }
            //MojMap Machine Layout
            switch (selectedPlanningType) {
                case "सांडपाण्याचा वापर":
                case "वृक्ष संवर्धन":
                    include_mojmap_type_two.setVisibility(View.GONE);
                    include_mojmap_type_one.setVisibility(View.VISIBLE);
                    edt_hole_number.setVisibility(View.VISIBLE);
                    edt_row_number.setText(mojMapBean.getROW_NUMBER());
                    edt_row_number.setHint(getString(R.string.row_no));
                    edt_row_number.setInputType(InputType.TYPE_CLASS_NUMBER);
                    edt_length.setText(mojMapBean.getBANDH_LENGTH());
                    edt_width.setText(mojMapBean.getBANDH_HEIGHT());
                    edt_depth.setText(mojMapBean.getBANDH_DEPTH());
                    txt_volume.setText(mojMapBean.getVOLUME());
                    if (selectedPlanningType.equals("सलग समपाती चर (CCT)")) {
                        edt_row_number.setText(mojMapBean.getSIGN());
                        edt_hole_number.setVisibility(View.GONE);
                    }else{
                        edt_hole_number.setText(mojMapBean.getHOLE_NUMBER());
                        edt_hole_number.setVisibility(View.VISIBLE);
                    }
                    break;
                // For these types the row field shows the saved SIGN text, so the hole number
                // field is hidden and the hint changes to the place label.
                case "सलग समपाती चर (CCT)":
                case "खोल सलग समपाती चर (Deep CCT / WAT)":
                case "जलशोषक चर (WADT)":
                    include_mojmap_type_two.setVisibility(View.GONE);
                    include_mojmap_type_one.setVisibility(View.VISIBLE);
                    edt_hole_number.setVisibility(View.GONE);
                    edt_row_number.setText(mojMapBean.getSIGN());
                    edt_row_number.setInputType(InputType.TYPE_TEXT_VARIATION_PERSON_NAME);
                    edt_row_number.setHint(getString(R.string.jagechi_olakh_khun));
                    edt_length.setText(mojMapBean.getBANDH_LENGTH());
                    edt_width.setText(mojMapBean.getBANDH_HEIGHT());
                    edt_depth.setText(mojMapBean.getBANDH_DEPTH());
                    txt_volume.setText(mojMapBean.getVOLUME());
                    break;
                // Layout-two types restore marks, water length and volume as the saved strings.
                // The watchers are not attached yet, so these values are not recomputed.
                case "लहान माती बंधारा":
                case "कंटूर ग्रेडेड बंडींग":
                case "इनलेट आउटलेट शेततळे":
                case "लूज बोल्डर स्ट्रक्चर LBS / स्टोन गली प्लग (SGP)":
                case "कंपार्टमेंट बंडींग":
                    include_mojmap_type_one.setVisibility(View.GONE);
                    include_mojmap_type_two.setVisibility(View.VISIBLE);
                    edt_bandh_number.setText(mojMapBean.getBANDH_NUMBER());
                    edt_bandh_hight.setText(mojMapBean.getBANDH_HEIGHT());
                    edt_bandh_length.setText(mojMapBean.getBANDH_LENGTH());
                    txt_marks.setText(mojMapBean.getMARKS());
                    txt_water_length.setText(mojMapBean.getWATER_LENGTH());
                    edt_sign.setText(mojMapBean.getSIGN());
                    txt_volume_two.setText(mojMapBean.getVOLUME());
                    break;
            }
        }

        // The watchers are attached only after the prefill above, so the setText calls there do
        // not trigger recalculation; from here on, each edit to these fields recomputes the
        // volume.
        edt_width.addTextChangedListener(watch_type1);
        edt_depth.addTextChangedListener(watch_type1);
        edt_length.addTextChangedListener(watch_type1);
        edt_bandh_length.addTextChangedListener(watch_type2);
        edt_bandh_hight.addTextChangedListener(watch_type2);
    }

    private void setWorkTypeSpinner() {

        mListType = Arrays.asList(getResources().getStringArray(R.array.items_array_planning_type));
        Log.i("District  Size", "" + mListType.size());
        // The adapter needs a Context and is set only while attached, but the selection listener
        // is registered in every case.
        if (getActivity() != null) {
            ArrayAdapter<String> dataAdapter;
            dataAdapter = new ArrayAdapter<>(getActivity(),
                    android.R.layout.simple_spinner_item, mListType);
            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinner_work_type.setAdapter(dataAdapter);
        }
        spinner_work_type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View v, int pos, long id) {
                Utils.trackAppEvent(App.getInstance().getString(R.string.mojmap_manpower_new_form_item_selected));
                // Stores the type and relays out the form on every selection, including the one
                // caused by setSelection in edit mode.
                selectedPlanningType = mListType.get(pos);
                setLayout(selectedPlanningType);
                // Flips the flag after the first callback in edit mode, so any later type change
                // clears the field instead of restoring bean data.
                if(!isAdd && isSpinnerWorkType) {
                    isSpinnerWorkType=false;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Switches between layout one and layout two and adjusts the shared row field for the selected
     * type. Types that match no case leave the layout as it is.
     */
    private void setLayout(String selected_planning_type) {

        switch (selected_planning_type) {
            case "सांडपाण्याचा वापर":
            case "वृक्ष संवर्धन":
            case "सलग समपाती चर (CCT)":
                include_mojmap_type_two.setVisibility(View.GONE);
                include_mojmap_type_one.setVisibility(View.VISIBLE);

                if(selected_planning_type.equals("सलग समपाती चर (CCT)")) {
                    edt_hole_number.setVisibility(View.GONE);
                    // In add mode, or after the first edit-mode callback, the field is cleared.
                    // Only the initial edit-mode callback restores the bean's SIGN.
                    if(isAdd || !isSpinnerWorkType){
                        edt_row_number.setText("");
                    }else{
                        edt_row_number.setText(mojMapBean.getSIGN());
                    }
                }else{
                    if(isAdd || !isSpinnerWorkType){
                        edt_row_number.setText("");
                    }else{
                        edt_row_number.setText(mojMapBean.getROW_NUMBER());
                    }
                    edt_hole_number.setVisibility(View.VISIBLE);
                }
                // These types take a numeric row number, while the next group switches the same
                // field to person-name text with a place-label hint.
                edt_row_number.setHint(getString(R.string.row_no));
                edt_row_number.setInputType(InputType.TYPE_CLASS_NUMBER);
                break;

            case "खोल सलग समपाती चर (Deep CCT / WAT)":
            case "जलशोषक चर (WADT)":
            case "कंपार्टमेंट बंडींग":
                include_mojmap_type_two.setVisibility(View.GONE);
                include_mojmap_type_one.setVisibility(View.VISIBLE);
                edt_hole_number.setVisibility(View.GONE);
                // Same restore-once rule: clear the field unless this is the first callback in
                // edit mode, which restores SIGN.
                if(isAdd || !isSpinnerWorkType){
                    edt_row_number.setText("");
                }else{
                    edt_row_number.setText(mojMapBean.getSIGN());
                }
                edt_row_number.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PERSON_NAME);
                edt_row_number.setHint(getString(R.string.jagechi_olakh_khun));
                break;

            case "लहान माती बंधारा":
            case "कंटूर ग्रेडेड बंडींग":
            case "इनलेट आउटलेट शेततळे":
            case "लूज बोल्डर स्ट्रक्चर LBS / स्टोन गली प्लग (SGP)":
            case "गॅबियन बंधारा":
            case "माती नाला बांध":
                include_mojmap_type_one.setVisibility(View.GONE);
                include_mojmap_type_two.setVisibility(View.VISIBLE);
                // Sets a fixed per-type multiplier that calculateVolume2 multiplies by height.
                // Changing txt_marks does not fire a watcher, so the water length and volume are
                // recomputed only on the next edit of height or length.
                switch (selected_planning_type) {
                    case "कंटूर ग्रेडेड बंडींग":
                    case "इनलेट आउटलेट शेततळे":
                        txt_marks.setText(String.valueOf(10));
                        break;

                    case "लहान माती बंधारा":
                    case "लूज बोल्डर स्ट्रक्चर LBS / स्टोन गली प्लग (SGP)":
                        txt_marks.setText(String.valueOf(15));
                        break;

                    case "गॅबियन बंधारा":
                        txt_marks.setText(String.valueOf(30));
                        break;

                    case "माती नाला बांध":
                        txt_marks.setText(String.valueOf(70));
                        break;
                }
                break;
        }
    }

    /**
     * Installs the layout's toolbar as the action bar, hides the built-in title, and shows a
     * custom title and back icon instead.
     */
    private void setActionbar(View view) {
        Toolbar toolbar = view.findViewById(R.id.toolbar);
        if (getActivity() != null) {
            ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
            if (((AppCompatActivity) getActivity()).getSupportActionBar() != null) {
                ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowHomeEnabled(false);
                ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowTitleEnabled(false);
            }
        }
        TextView title = toolbar.findViewById(R.id.toolbar_title);
        title.setText(getString(R.string.yancha_new_form));
        img_back = toolbar.findViewById(R.id.img_back);
        img_back.setVisibility(View.VISIBLE);
    }


    /**
     * Request code 12. The order of this array fixes the grantResults indices read in
     * onRequestPermissionsResult: 0 is location, 1 is storage and 2 is camera.
     */
    private void checkLocationAndCameraPermission() {
        requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA}, 12);
    }

    /**
     * Reaches the camera only when location is granted and on and storage and camera are granted.
     * Each missing piece takes its own route instead: code 2 for storage and camera, code 1 for
     * location alone, code 12 for all three, or the settings alert when location is off.
     */
    private void checkLocationPermission() {
        if (getActivity() != null) {
            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)
                    == PackageManager.PERMISSION_GRANTED) {
                gps = new GPSTracker(getActivity());
                if (gps.canGetLocation()) {
                    if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                            && ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA)
                            == PackageManager.PERMISSION_GRANTED) {
                        sendToCamera();
                    } else {
                        requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, 2);
                    }
                } else {
                    // Location is off, show the settings alert
                    gps.showSettingsAlert();
                }
            } else {
                // Location is missing here. If storage and camera are already granted, only
                // location is requested under code 1; otherwise all three are requested.
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        == PackageManager.PERMISSION_GRANTED &&
                        ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA)
                                == PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(new String[]{
                            Manifest.permission.ACCESS_FINE_LOCATION}, 1);
                } else {
                    checkLocationAndCameraPermission();
                }
            }
        }
    }

    /**
     * Each request code resumes its matching branch of checkLocationPermission.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        switch (requestCode) {
            case 1:
                // Code 1 rebuilds the tracker without reading grantResults and opens the camera
                // only if location is on and storage and camera are held.
                gps = new GPSTracker(getActivity());
                if (gps.canGetLocation()) {
                    if (getActivity() != null && ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                            && ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA)
                            == PackageManager.PERMISSION_GRANTED) {
                        sendToCamera();
                    }
                } else {
                    // Location is off, show the settings alert
                    gps.showSettingsAlert();
                }
                break;

            // Code 2 goes straight to sendToCamera.
            case 2:
                sendToCamera();
                break;

            case 12:
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0) {
                    // These indices follow the order of the array in
                    // checkLocationAndCameraPermission.
                    boolean cameraPermission = grantResults[2] == PackageManager.PERMISSION_GRANTED;
                    boolean storagePermission = grantResults[1] == PackageManager.PERMISSION_GRANTED;
                    boolean locationPermission = grantResults[0] == PackageManager.PERMISSION_GRANTED;

                    if (cameraPermission && storagePermission && locationPermission) {
                        gps = new GPSTracker(getActivity());
                        if (gps.canGetLocation()) {
                            sendToCamera();
                        }else {
                            // Location is off, show the settings alert
                            gps.showSettingsAlert();
                        }
                    }else {
                        // If location is denied but camera and storage are granted, the camera
                        // still opens. If only location is granted, the user is just prompted to
                        // turn location on.
                        if (cameraPermission && storagePermission) {
                            sendToCamera();
                        } else if (locationPermission) {
                            gps = new GPSTracker(getActivity());
                            if (!gps.canGetLocation()) {
                                gps.showSettingsAlert();
                            }
                        }
                    }
                }
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches the three views registered in setClickListener; submitting validates and
        // saves in one step.
        switch (v.getId()) {
            case R.id.img_back:
                closeCurrentActivity();
                break;

            case R.id.img_add:
                Utils.trackAppEvent(App.getInstance().getString(R.string.mojmap_machine_new_form_img_add_clicked));
                checkLocationPermission();
                break;

            case R.id.btn_submit:
                Utils.trackAppEvent(App.getInstance().getString(R.string.mojmap_machine_new_form_btn_submit_clicked));
                saveToDB();
                break;
        }
    }

    /**
     * Starts the capture half of the photo flow; onActivityResult picks it up with
     * REQUEST_CODE_CAMERA_PICKER.
     */
    private void sendToCamera() {
        if (getActivity() != null) {
            try {
                // Every capture reuses the same picture.jpg target, and outputUri remembers it for
                // the crop step.
                outputUri = Utils.getUri(getActivity(), "picture.jpg");
                if (outputUri != null) {
                    Intent intent = Utils.getSendToCameraIntent(getActivity(), outputUri);
                    startActivityForResult(intent, Const.REQUEST_CODE_CAMERA_PICKER);
                }
            } catch (ActivityNotFoundException exception) {
                // Shows a message when no activity can handle the camera intent; other failures
                // are only logged.
                showAlert(getString(R.string.device_not_camera));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Validates the fields required for the selected type group and builds a new bean from them.
     * On any blank required field it shows the check-fields alert and saves nothing.
     */
    private void saveToDB() {
        MojMapBean mtBean = new MojMapBean();
        switch (selectedPlanningType) {
            case "सांडपाण्याचा वापर":
            case "वृक्ष संवर्धन":
                // The first group requires name, row, hole and the three dimensions; trim makes
                // whitespace-only input count as blank.
                if (edt_name.getText().toString().trim().length() == 0 ||
                        edt_row_number.getText().toString().trim().length() == 0 ||
                        edt_hole_number.getText().toString().trim().length() == 0 ||
                        edt_length.getText().toString().trim().length() == 0 ||
                        edt_depth.getText().toString().trim().length() == 0 ||
                        edt_width.getText().toString().trim().length() == 0) {
                    showAlert(getString(R.string.check_fields));
                } else {
                    mtBean.setTYPE(""+ selectedPlanningType);
                    mtBean.setNAME(edt_name.getText().toString().trim());
                    mtBean.setROW_NUMBER(edt_row_number.getText().toString().trim());
                    mtBean.setHOLE_NUMBER(edt_hole_number.getText().toString().trim());
                    mtBean.setBANDH_LENGTH(edt_length.getText().toString().trim());
                    mtBean.setBANDH_DEPTH(edt_depth.getText().toString().trim());
                    // The width field is stored in BANDH_HEIGHT, and initialize reads it back from
                    // there into edt_width.
                    mtBean.setBANDH_HEIGHT(edt_width.getText().toString().trim());
                    // Every added or edited record is marked as not yet synced.
                    mtBean.setIS_SYNCH("false");
                    mtBean.setDATE(edt_date.getText().toString().trim());
                    // Copies the displayed volume, which is empty if calculateVolume1 could not
                    // parse one of the dimensions.
                    mtBean.setVOLUME(txt_volume.getText().toString().trim());
                    saveData(mtBean);
                }
                break;

            case "सलग समपाती चर (CCT)":
            case "खोल सलग समपाती चर (Deep CCT / WAT)":
            case "जलशोषक चर (WADT)":
            case "कंपार्टमेंट बंडींग":
                if (edt_name.getText().toString().trim().length() == 0 ||
                        edt_row_number.getText().toString().trim().length() == 0 ||
                        edt_length.getText().toString().trim().length() == 0 ||
                        edt_depth.getText().toString().trim().length() == 0 ||
                        edt_width.getText().toString().trim().length() == 0) {
                    showAlert(getString(R.string.check_fields));
                }else{
                    mtBean.setTYPE(""+ selectedPlanningType);
                    mtBean.setNAME(edt_name.getText().toString().trim());
                    // For this group the shared row field is saved as SIGN rather than ROW_NUMBER,
                    // and no hole number is stored.
                    mtBean.setSIGN(edt_row_number.getText().toString().trim());
                    mtBean.setBANDH_LENGTH(edt_length.getText().toString().trim());
                    mtBean.setBANDH_DEPTH(edt_depth.getText().toString().trim());
                    mtBean.setBANDH_HEIGHT(edt_width.getText().toString().trim());
                    mtBean.setIS_SYNCH("false");
                    mtBean.setDATE(edt_date.getText().toString().trim());
                    mtBean.setVOLUME(txt_volume.getText().toString().trim());
                    saveData(mtBean);
                }
                break;

            case "कंटूर ग्रेडेड बंडींग":
            case "इनलेट आउटलेट शेततळे":
            case "लहान माती बंधारा":
            case "लूज बोल्डर स्ट्रक्चर LBS / स्टोन गली प्लग (SGP)":
            case "गॅबियन बंधारा":
            case "माती नाला बांध":
                // Layout-two types require name, sign, bandh number, length and height; marks,
                // water length and volume come from the computed text views.
                if (edt_name.getText().toString().trim().length() == 0 ||
                        edt_sign.getText().toString().trim().length() == 0 ||
                        edt_bandh_number.getText().toString().trim().length() == 0 ||
                        edt_bandh_length.getText().toString().trim().length() == 0 ||
                        edt_bandh_hight.getText().toString().trim().length() == 0) {
                    showAlert(getString(R.string.check_fields));
                }else{
                    mtBean.setTYPE(""+ selectedPlanningType);
                    mtBean.setNAME(edt_name.getText().toString().trim());
                    mtBean.setSIGN(edt_sign.getText().toString().trim());
                    mtBean.setBANDH_NUMBER(edt_bandh_number.getText().toString().trim());
                    mtBean.setBANDH_LENGTH(edt_bandh_length.getText().toString().trim());
                    mtBean.setBANDH_HEIGHT(edt_bandh_hight.getText().toString().trim());
                    mtBean.setIS_SYNCH("false");
                    mtBean.setDATE(edt_date.getText().toString().trim());
                    // Computed values are copied untrimmed exactly as displayed and may be empty
                    // if a calculation failed.
                    mtBean.setMARKS(txt_marks.getText().toString());
                    mtBean.setWATER_LENGTH(txt_water_length.getText().toString());
                    mtBean.setVOLUME(txt_volume_two.getText().toString());
                    saveData(mtBean);
                }
                break;
            // Also reached when no type has been selected yet, because selectedPlanningType starts
            // empty.
            default:
                showAlert(getString(R.string.check_fields));
        }
    }

    /**
     * Assigns the record id, stores the photo if one was cropped, passes the bean to the presenter
     * to add or update, then leaves the screen.
     */
    private void saveData(MojMapBean mtBean) {
        if (isAdd) {
            // In add mode the id comes from the presenter's counter, and putMojMapMachineId is
            // called right after reading it. An edit keeps the original id.
            long treatement_lastID = presenter.getMojMapMachineSaveId();
            mtBean.setID("" + treatement_lastID);
            presenter.putMojMapMachineId();
        }else{
            mtBean.setID(mojMapBean.getID());
        }

        // The photo key and file name are built from the id assigned above, so the id must be set
        // before this block runs.
        if (FinalUri != null) {
            mtBean.setPHOTO_KEY("MojMapMachine_"+mtBean.getID());
            String externalFilesDir = Utils.getExternalStoragePath() + "/" + getResources().
                    getString(R.string.external_dir) + "/";
            String fileName = "MojMapMachine_"+mtBean.getID() + ".jpg";
            // Creates the external directory before the copy; the file name matches the one
            // initialize loads.
            Utils.makedirs(externalFilesDir);
            File file = new File(externalFilesDir, fileName);
            Utils.saveUriToPath(getActivity(), FinalUri, file);
        } else {
            // An edit without a new photo keeps the record's existing photo key.
            mtBean.setPHOTO_KEY(isAdd ? "" : mojMapBean.getPHOTO_KEY());
        }
        // The alert is shown before the presenter call and before the screen closes.
        if(isAdd) {
            showAlert(getString(R.string.treatement_added));
            presenter.addMojMapMachineSave(mtBean);
        }else{
            showAlert(getString(R.string.treatement_updated));
            presenter.updateMojMapMachineSave(mtBean);
        }
        closeCurrentActivity();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == Const.REQUEST_CODE_CAMERA_PICKER && resultCode == RESULT_OK) {
            try {
                String imageFileName = "picture_crop.jpg";
                String fname = Utils.getExternalStoragePath() + "/Paani/" + imageFileName;
                // The crop result is written to picture_crop.jpg. FinalUri points at it once the
                // crop succeeds, until saveData copies it into the record's own file.
                Uri destination = Uri.fromFile(new File(fname));
                // Passing this fragment makes the crop result come back to this onActivityResult
                // under Crop.REQUEST_CROP.
                Crop.of(outputUri, destination).start(getActivity(), this, Crop.REQUEST_CROP);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else if (requestCode == Crop.REQUEST_CROP && resultCode == RESULT_OK) {
            // FinalUri is rebuilt from the fixed crop path rather than read from the result
            // intent, so it always names picture_crop.jpg.
            FinalUri = Uri.fromFile(new File(Utils.getExternalStoragePath() + "/Paani/picture_crop.jpg"));
            if (FinalUri != null) {
                img_add.getLayoutParams().width = 300;
                img_add.getLayoutParams().height = 300;
                // Clears the current image before the new bitmap is set.
                img_add.setImageURI(null);
                Bitmap bitmapImg = null;
                try {
                    bitmapImg = MediaStore.Images.Media.getBitmap(App.getInstance().
                            getContentResolver(), FinalUri);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                String imageFileName = "picture_crop.jpg";
                String fname = Utils.getExternalStoragePath() + "/Paani/" + imageFileName;
                // Displays the bitmap through Utils.getBitmap, which also receives the crop file's
                // path.
                img_add.setImageBitmap(Utils.getBitmap(bitmapImg, fname));
                // The camera target is no longer needed once the crop has produced FinalUri.
                outputUri = null;
            }
        }else if(requestCode == 100){
            checkLocationPermission();
        }
    }

    /**
     * Layout-one volume is depth times length times width; for example 2, 3 and 1.5 give 9.0. Any
     * blank or unparsable dimension blanks the result.
     */
    private void calculateVolume1() {
        if (edt_depth.getText().toString().trim().length() == 0 ||
                edt_length.getText().toString().trim().length() == 0 ||
                edt_width.getText().toString().trim().length() == 0) {
            txt_volume.setText("");
        } else {
            try {
                float depth = Float.parseFloat(edt_depth.getText().toString().trim());
                float length = Float.parseFloat(edt_length.getText().toString().trim());
                float width = Float.parseFloat(edt_width.getText().toString().trim());
                float result = depth * length * width;
                txt_volume.setText(String.valueOf(result));
            } catch (NumberFormatException e) {
                txt_volume.setText("");
            }

        }
    }

    /**
     * Water length is height times the type's marks, and volume is height times length times water
     * length divided by 4. For example, height 2, marks 15 and length 10 give water length 30.0
     * and volume 2*10*30/4 = 150.0.
     */
    private void calculateVolume2() {
        float water_length = 0;
        try {
            // A blank height leaves water_length at 0, which also blanks the volume below; blank
            // marks throw NumberFormatException and clear both outputs.
            if (edt_bandh_hight.getText().toString().trim().length()!=0) {
                water_length = Float.parseFloat(edt_bandh_hight.getText().toString().trim())*
                        Float.parseFloat(txt_marks.getText().toString().trim());
                txt_water_length.setText(String.valueOf(water_length));
            }else{
                txt_water_length.setText("");
            }

            if (edt_bandh_hight.getText().toString().trim().length() == 0 ||
                    edt_bandh_length.getText().toString().trim().length() == 0 ||
                    water_length == 0) {
                txt_volume_two.setText("");
            }else{
                float hight = Float.parseFloat(edt_bandh_hight.getText().toString().trim());
                float length = Float.parseFloat(edt_bandh_length.getText().toString().trim());
                float result = hight * length * water_length;
                txt_volume_two.setText(String.valueOf(result / 4));
            }
        } catch (NumberFormatException e) {
            txt_water_length.setText("");
            txt_volume_two.setText("");
        }
    }

    /**
     * One shared watcher for depth, length and width, so each keystroke in any of them recomputes
     * the layout-one volume.
     */
    private final TextWatcher watch_type1 = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            calculateVolume1();
        }

        @Override
        public void afterTextChanged(Editable s) {
        }

    };

    /**
     * Shared by bandh length and height. It is not attached to txt_marks, so a type change alone
     * does not recompute.
     */
    private final TextWatcher watch_type2 = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            calculateVolume2();
        }

        @Override
        public void afterTextChanged(Editable s) {
        }

    };

    /**
     * Shows the message as a snackbar on the activity's content view and does nothing once the
     * fragment is detached.
     */
    @Override
    public void showAlert(String message) {
        if(getActivity() != null){
            Utils.snackBarToShowMsg(getActivity().getWindow().getDecorView().findViewById(android.R.id.content), message, 0);
        }
    }

    /**
     * Shows a non-cancelable please-wait dialog through Utils; closeProgressDialog removes it.
     */
    @Override
    public void displayProgressDialog() {
        if (getActivity() != null) {
            Utils.showSimpleProgressDialog(getActivity(), null, getString(R.string.please_wait), false);
        }
    }

    @Override
    public void closeProgressDialog() {
        Utils.removeSimpleProgressDialog();
    }

    /**
     * Leaves the form through the activity's back handling, and only while the fragment is still
     * attached.
     */
    @Override
    public void closeCurrentActivity() {
        if(getActivity() != null) {
            if(getActivity().getSupportFragmentManager() != null) {
                getActivity().onBackPressed();
            }
        }
    }

    @Override
    public void updateUI() {

    }

    @Override
    public void clearData(){

    }
}
