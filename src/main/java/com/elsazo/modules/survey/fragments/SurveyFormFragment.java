/*
 * Collects one survey record: treatment, current condition, an optional failure reason, survey
 * number, landmark, length, depth, coordinates and a cropped photo. It handles both a new record
 * and editing a SurveyBean passed in the arguments. Tapping the image runs a permission chain that
 * ends in a camera intent; the photo is then cropped into a fixed file, whose URI becomes
 * finalUri. Submit validates the fields, copies the photo to a file named after the survey ID,
 * fills the bean and passes it to SurveyFormPresenter.saveToDB. The presenter reports back through
 * the FormCommonActivityListener methods, and closeCurrentActivity releases the fragment's
 * references before popping back.
 */
package com.elsazo.modules.survey.fragments;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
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

import com.soundcloud.android.crop.Crop;
import com.elsazo.App;
import com.elsazo.R;
import com.elsazo.listeners.FormCommonActivityListener;
import com.elsazo.model.VillageBean;
import com.elsazo.modules.niyojan.models.NiyojanRepairBean;
import com.elsazo.modules.niyojan.presenters.NiyojanRepairListPresenter;
import com.elsazo.modules.survey.models.SurveyBean;
import com.elsazo.modules.survey.presenters.SurveyFormPresenter;
import com.elsazo.utils.Const;
import com.elsazo.utils.GPSTracker;
import com.elsazo.utils.Utils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the click handler for the back icon, photo image and submit button, and as the
 * callback target handed to both presenters.
 */
public class SurveyFormFragment extends Fragment implements View.OnClickListener, FormCommonActivityListener {
    /**
     * Created in initialize and released in clearData; onClick assumes it is still set when submit
     * is pressed.
     */
    private SurveyFormPresenter presenter;

    private Context mContext;
    /**
     * For all three spinners, position 0 counts as "nothing chosen" in the submit validation.
     */
    private Spinner spinnerTreatmentName, spinnerCurrentCondition, spinnerTypeDrawback;
    private ImageView imgBack, imgAdd;
    private Button btnSubmit;
    private EditText etLandmark, etSurveyNo, etDepth, etLength, etLatLong;
    private ArrayAdapter<String> dataReasonAdapter;
    private GPSTracker gps;
    /**
     * outputUri is where the camera writes and cropUri is where the crop writes. finalUri is the
     * photo that submit saves; it is set once a crop returns OK, or on submit's condition check,
     * and stays null until then.
     */
    private Uri outputUri = null, finalUri = null, cropUri = null;
    private Activity mActivity;
    /**
     * Shown only while the current-condition spinner is at position 2. Its visibility decides
     * whether a drawback is required on submit and whether it is stored.
     */
    private LinearLayout treatmentFailures;
    private SurveyBean mSurveyBean;
    /**
     * Filled by setData only in edit mode and only when the bean's condition matches an array
     * entry, so it stays empty for a new form.
     */
    private String currentStructureConditionBeforeEditing = "";
    /**
     * Set only on submit, so closeCurrentActivity sees it empty when the user leaves through the
     * back icon without submitting.
     */
    private String currentStructureConditionAfterEditing = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Utils.trackAppEvent(App.getInstance().getString(R.string.survey_form_page_load));
        return inflater.inflate(R.layout.activity_survey_form, null);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Setup runs here instead of in onCreateView so that findViewById works on the finished
        // view.
        initialize(view);
    }

    private void initialize(View view) {
        mContext = getContext();
        mActivity = getActivity();
        // Without an attached activity, a context or arguments, every view lookup below is
        // skipped.
        if (mActivity != null && mContext != null && getArguments() != null) {
            setActionbar(view, mContext.getResources().getString(R.string.survey_form));
            presenter = new SurveyFormPresenter(this);
            spinnerTreatmentName = view.findViewById(R.id.spinner_treatment_name);
            spinnerCurrentCondition = view.findViewById(R.id.spinner_current_condition);
            spinnerTypeDrawback = view.findViewById(R.id.spinner_type_drawback);
            etSurveyNo = view.findViewById(R.id.edt_survey_no);
            etLandmark = view.findViewById(R.id.edt_landmark);
            etLength = view.findViewById(R.id.edt_length);
            etDepth = view.findViewById(R.id.edt_depth);
            etLatLong = view.findViewById(R.id.edt_latlong);
            btnSubmit = view.findViewById(R.id.btn_submit);
            btnSubmit.setOnClickListener(this);
            imgAdd = view.findViewById(R.id.img_add);
            imgAdd.setOnClickListener(this);
            // The treatment adapter must be installed before setData, or setSelection would have
            // no items to select.
            setTreatmentSpinner();
            treatmentFailures = view.findViewById(R.id.treatment_failures);
            gps = new GPSTracker(getActivity());
            // Prefills coordinates when the form opens; without a location fix it only prompts for
            // the location settings, and the field stays empty.
            if (gps.canGetLocation()) {
                double latitude = gps.getLatitude();
                double longitude = gps.getLongitude();
                String lat_long = String.format("%s, %s", latitude, longitude);
                etLatLong.setText(lat_long);
            } else {
                gps.showSettingsAlert();
            }
            // Edit mode applies only when the "action" argument is "edit", case-insensitively; any
            // other value or a missing key means a new record.
            String title = getArguments().getString("action", "");
            if (title.equalsIgnoreCase("edit")) {
                mSurveyBean = (SurveyBean) getArguments().getSerializable("Survey");
                setData();
            }

            // Position 2 of the condition list reveals the failure section. Any other choice hides
            // it, which also drops the drawback requirement on submit.
            spinnerCurrentCondition.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    if (i == 2)
                        treatmentFailures.setVisibility(View.VISIBLE);
                    else
                        treatmentFailures.setVisibility(View.GONE);
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
        }
        addTextChangedListener();
    }

    private void addTextChangedListener() {
        // Each watcher is bound to its own field so afterTextChanged can tell which range to
        // apply.
        etLength.addTextChangedListener(new WatchText(etLength));
        etDepth.addTextChangedListener(new WatchText(etDepth));
    }

    /**
     * Each loop compares the bean's stored text case-insensitively with every array entry, and
     * sets the spinner to the last match. When nothing matches, the spinner keeps its default
     * position.
     */
    private void setData() {
        for (int i = 0; i < getResources().getStringArray(R.array.items_survey_treatment).length; i++) {
            if (getResources().getStringArray(R.array.items_survey_treatment)[i].equalsIgnoreCase(mSurveyBean.getTreatment())) {
                spinnerTreatmentName.setSelection(i);
            }
        }
        for (int i = 0; i < getResources().getStringArray(R.array.items_current_condition).length; i++) {
            if (getResources().getStringArray(R.array.items_current_condition)[i].equalsIgnoreCase(mSurveyBean.getCurrent_StructureCondition())) {
                currentStructureConditionBeforeEditing = mSurveyBean.getCurrent_StructureCondition();
                spinnerCurrentCondition.setSelection(i);
            }
        }
        for (int i = 0; i < getResources().getStringArray(R.array.items_array_repair_drawback).length; i++) {
            if (getResources().getStringArray(R.array.items_array_repair_drawback)[i].equalsIgnoreCase(mSurveyBean.getFailureReason())) {
                spinnerTypeDrawback.setSelection(i);
            }
        }
        // Copies the stored text fields back into the editors. Setting length and depth here also
        // runs their WatchText range checks.
        etSurveyNo.setText(mSurveyBean.getTreatment_no());
        etLandmark.setText(mSurveyBean.getSthan());
        etLength.setText(mSurveyBean.getTreatment_LENGTH());
        etDepth.setText(mSurveyBean.getTreatment_Depth());
        etLatLong.setText(mSurveyBean.getTreatment_LATLONG());

        // Builds external storage + external_dir + "/Survey_<ID>.jpg", the same name submit
        // writes; for ID "7" the file is Survey_7.jpg.
        File file = new File(Utils.getExternalStoragePath() + "/" + getResources().getString(R.string.external_dir) + "/Survey_" + mSurveyBean.getID() + ".jpg");

        if (file.exists()) {
            // The authority "com.elsazo" must match the FileProvider declared in the manifest,
            // or getUriForFile throws.
            Uri uri = FileProvider.getUriForFile(mContext, "com.elsazo",
                    file);
            // Shrinks the preview to 300 by 300 pixels, since layout params are in pixels.
            imgAdd.getLayoutParams().height = 300;
            imgAdd.getLayoutParams().width = 300;
            imgAdd.getLayoutParams().width = 300;
            imgAdd.getLayoutParams().height = 300;
            // Clearing the URI first makes the view drop any earlier image before the bitmap is
            // set.
            imgAdd.setImageURI(null);
            Bitmap bitmap = null;
            try {
                // If decoding throws, bitmap stays null and is still passed to Utils.getBitmap
                // together with the file path.
                bitmap = MediaStore.Images.Media.getBitmap(mContext.getContentResolver(), uri);
            } catch (IOException e) {
                e.printStackTrace();
            }
            String path = Utils.getExternalStoragePath() + "/" + getResources().getString(R.string.external_dir) + "/Survey_" + mSurveyBean.getID() + ".jpg";
            imgAdd.setImageBitmap(Utils.getBitmap(bitmap, path));
        }
    }

    /**
     * Installs the fragment's toolbar as the support action bar and hides the default title and
     * home icon, so the custom toolbar_title text is shown instead.
     */
    private void setActionbar(View view, String title) {
        Toolbar toolbar = view.findViewById(R.id.toolbar);
        if (getActivity() != null) {
            ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
            if (((AppCompatActivity) getActivity()).getSupportActionBar() != null) {
                ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowHomeEnabled(false);
                ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowTitleEnabled(false);
            }
        }
        TextView tvTitle = toolbar.findViewById(R.id.toolbar_title);
        tvTitle.setText(title);
        // The back icon is routed to onClick, which leaves through closeCurrentActivity.
        imgBack = toolbar.findViewById(R.id.img_back);
        imgBack.setVisibility(View.VISIBLE);
        imgBack.setOnClickListener(this);
        // The print icon shares this toolbar layout but is hidden on this screen.
        ImageView imgChangePassword = toolbar.findViewById(R.id.img_change_password);
        imgChangePassword.setImageResource(R.drawable.ic_print_white);
        imgChangePassword.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View view) {
        // Every branch first logs an analytics event named after the control that was pressed.
        switch (view.getId()) {
            case R.id.img_back:
                Utils.trackAppEvent(App.getInstance().getString(R.string.survey_form_back_btn_clicked));
                closeCurrentActivity();
                break;
            case R.id.img_add:
                Utils.trackAppEvent(App.getInstance().getString(R.string.survey_form_img_add_clicked));
                checkLocationPermission();
                break;
            case R.id.btn_submit:
                Utils.trackAppEvent(App.getInstance().getString(R.string.survey_form_submit_btn_clicked));
                // Treatment and condition must be past position 0, and landmark, coordinates,
                // depth and length must be non-blank. The drawback is required only while the
                // failure section is visible; the survey number may be empty.
                if (spinnerTreatmentName.getSelectedItemPosition() == 0 || spinnerCurrentCondition.getSelectedItemPosition() == 0 ||
                        etLandmark.getText().toString().trim().length() == 0 || etLatLong.getText().toString().trim().length() == 0 ||
                        etDepth.getText().toString().trim().length() == 0 || etLength.getText().toString().trim().length() == 0 ||
                        (treatmentFailures.getVisibility() == View.VISIBLE && spinnerTypeDrawback.getSelectedItemPosition() == 0)) {
                    showAlert(getString(R.string.check_fields));
                    return;
                }
                // A new record takes its ID from the stored counter, and the counter advances at
                // once. With a counter of 5 the ID is "5" and 6 is stored, even if the photo check
                // below then returns.
                if (mSurveyBean == null) {
                    mSurveyBean = new SurveyBean();
                    mSurveyBean.setID(App.getPreferenceHelper().getSurveyId() + "");
                    App.getPreferenceHelper().putSurveyId(App.getPreferenceHelper().getSurveyId() + 1);
                }
                String title = getArguments().getString("action", "");
                if (title.equalsIgnoreCase("edit")) {
                    // When editing, the photo is optional; the saved file is overwritten only if a
                    // new crop set finalUri.
                    if (finalUri != null) {
                        mSurveyBean.setTreatment_Photo("Survey_" + mSurveyBean.getID() + ".jpg");
                        String filePath = Utils.getExternalStoragePath() + "/" + getString(R.string.external_dir) + "/";
                        String fileName = "Survey_" + mSurveyBean.getID() + ".jpg";
                        Utils.makedirs(filePath);
                        File sourcefile = new File(filePath, fileName);
                        Utils.saveUriToPath(App.getInstance(), finalUri, sourcefile);
                    }
                } else {
                    // A new record cannot be saved without a cropped photo.
                    if (finalUri == null) {
                        showAlert(getString(R.string.survey_select_photo));
                        return;
                    }
                    mSurveyBean.setTreatment_Photo("Survey_" + mSurveyBean.getID() + ".jpg");
                    // Takes the tracker's reading first; the text field's value replaces it
                    // further down.
                    mSurveyBean.setTreatment_LATLONG(gps.getLatitude() + ", " + gps.getLongitude());

                    String filePath = Utils.getExternalStoragePath() + "/" + getString(R.string.external_dir) + "/";
                    String fileName = "Survey_" + mSurveyBean.getID() + ".jpg";
                    // Creates the directory first so that saveUriToPath has a place to write
                    // Survey_<ID>.jpg.
                    Utils.makedirs(filePath);
                    File sourcefile = new File(filePath, fileName);
                    Utils.saveUriToPath(App.getInstance(), finalUri, sourcefile);
                }
                // Uses the first village row from the database, so at least one village must
                // exist; an empty list throws here.
                List<VillageBean> villageBeans = App.getDBInstance().getAllVillageForm();
                mSurveyBean.setVillage_id(villageBeans.get(0).getVillage_ID());
                mSurveyBean.setTreatment(spinnerTreatmentName.getSelectedItem().toString());
                mSurveyBean.setTreatment_no(etSurveyNo.getText().toString().trim());
                mSurveyBean.setSthan(etLandmark.getText().toString().trim());
                mSurveyBean.setTreatment_LENGTH(etLength.getText().toString().trim());
                mSurveyBean.setTreatment_Depth(etDepth.getText().toString().trim());
                mSurveyBean.setTreatment_LATLONG(etLatLong.getText().toString().trim());
                mSurveyBean.setCurrent_StructureCondition(spinnerCurrentCondition.getSelectedItem().toString());
                // When the section is hidden, the bean keeps whatever failure reason it already
                // held.
                if (treatmentFailures.getVisibility() == View.VISIBLE)
                    mSurveyBean.setFailureReason(spinnerTypeDrawback.getSelectedItem().toString());
                // The string "false" marks the record as not yet synced.
                mSurveyBean.setIS_SYNCH("false");
                currentStructureConditionAfterEditing = mSurveyBean.getCurrent_StructureCondition();

                // When the condition moves from array entry 1 to entry 2, finalUri is pointed at
                // the crop file, whether or not a new photo was taken this time. From N on it is a
                // FileProvider content URI; below N it is a file URI.
                if (currentStructureConditionBeforeEditing.equalsIgnoreCase(App.getInstance().getResources().getStringArray(R.array.items_current_condition)[1]) &&
                        currentStructureConditionAfterEditing.equalsIgnoreCase(App.getInstance().getResources().getStringArray(R.array.items_current_condition)[2])) {
                    File file2 = new File(Utils.getExternalStoragePath() + "/Paani/picture_crop.jpg");
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        finalUri = FileProvider.getUriForFile(mContext, "com.elsazo",
                                file2);
                    } else {
                        finalUri = Uri.fromFile(file2);
                    }

                }

                // Passes the bean, the photo URI (which may be null when editing), the action
                // string and the condition before editing, so the presenter can tell what changed.
                presenter.saveToDB(mSurveyBean, finalUri, title, currentStructureConditionBeforeEditing);
                break;
        }
    }

    /**
     * Asks for all three permissions under code 12. grantResults comes back in the same order, so
     * location is index 0, storage 1 and camera 2, as case 12 reads them.
     */
    private void checkLocationAndCameraPermission() {
        final String[] permissions = new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        requestPermissions(permissions, 12);
    }

    /**
     * With location granted, the tracker is rebuilt, coordinates are refreshed and the camera
     * opens, or storage and camera are requested under code 2. Without location, only location is
     * requested (code 1) if the other two are held; otherwise all three are requested (code 12).
     */
    private void checkLocationPermission() {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            if (gps != null) {
                // Removes the old tracker's listener before replacing it, so two trackers are
                // never left listening.
                gps.removeListener();
            }
            gps = new GPSTracker(getActivity());
            if (gps.canGetLocation()) {
                double latitude = gps.getLatitude();
                double longitude = gps.getLongitude();
                String lat_long = String.format("%s, %s", latitude, longitude);
                etLatLong.setText(lat_long);
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED)
                    sendToCamera();
                else
                    requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA},
                            2);
            } else {
                gps.showSettingsAlert();
            }
        } else {
            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED)
                requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                        1);
            else
                checkLocationAndCameraPermission();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        switch (requestCode) {
            case 1:
                // Case 1 does not read grantResults; it builds a tracker and lets canGetLocation
                // decide.
                gps = new GPSTracker(getActivity());
                if (gps.canGetLocation()) {
                    double latitude = gps.getLatitude();
                    double longitude = gps.getLongitude();
                    String lat_long = String.format("%s, %s", latitude, longitude);
                    etLatLong.setText(lat_long);
                    if (getActivity() != null && ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED)
                        sendToCamera();
                } else {
                    gps.showSettingsAlert();
                }
                break;
            case 2:
                // Request 2 is only made after location was granted and read, so this goes
                // straight to the camera once storage and camera are granted.
                if (grantResults.length > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED)
                    sendToCamera();
                break;
            case 12:
                // There are three outcomes. All granted fills the coordinates, then opens the
                // camera. Storage and camera without location opens the camera with the
                // coordinates left as they were. Location alone only fills the coordinates.
                if (grantResults.length > 0) {
                    boolean cameraPermission = grantResults[2] == PackageManager.PERMISSION_GRANTED;
                    boolean storagePermission = grantResults[1] == PackageManager.PERMISSION_GRANTED;
                    boolean location_access = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                    if (cameraPermission && storagePermission && location_access) {
                        gps = new GPSTracker(getActivity());
                        if (gps.canGetLocation()) {
                            double latitude = gps.getLatitude();
                            double longitude = gps.getLongitude();
                            String lat_long = String.format("%s, %s", latitude, longitude);
                            etLatLong.setText(lat_long);
                            sendToCamera();
                        } else {
                            gps.showSettingsAlert();
                        }
                    } else if (cameraPermission && storagePermission) {
                        sendToCamera();
                    } else {
                        if (location_access) {
                            gps = new GPSTracker(getActivity());
                            if (!gps.canGetLocation()) {
                                gps.showSettingsAlert();
                            } else {
                                double latitude = gps.getLatitude();
                                double longitude = gps.getLongitude();
                                String lat_long = String.format("%s, %s", latitude, longitude);
                                etLatLong.setText(lat_long);
                            }
                        }
                    }
                }
                break;
        }
    }

    /**
     * The camera target URI comes from Utils.getUri for "picture.jpg" and is kept in outputUri,
     * because the crop step reads from it.
     */
    private void sendToCamera() {
        if (getActivity() != null) {
            try {
                outputUri = Utils.getUri(getActivity(), "picture.jpg");
                if (outputUri != null) {
                    Intent imageIntent = Utils.getSendToCameraIntent(getActivity(), outputUri);
                    if (imageIntent != null)
                        startActivityForResult(imageIntent, Const.REQUEST_CODE_CAMERA_PICKER);
                }
            } catch (ActivityNotFoundException e) {
                // Shown when no app can handle the camera intent; any other exception is only
                // logged.
                String errorMessage = getString(R.string.device_not_camera);
                showAlert(errorMessage);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == Const.REQUEST_CODE_CAMERA_PICKER && resultCode == Activity.RESULT_OK) {
            try {
                //Crop library
                File file = new File(Utils.getExternalStoragePath() + "/Paani/picture_crop.jpg");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    cropUri = FileProvider.getUriForFile(mContext, "com.elsazo",
                            file);
                } else {
                    cropUri = Uri.fromFile(file);
                }
                // The crop reads the camera output and writes to cropUri, which becomes finalUri
                // once its result comes back under code 6709, which the branch below checks.
                Crop.of(outputUri, cropUri).start(mContext, this, Crop.REQUEST_CROP);

            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (requestCode == Crop.REQUEST_CROP && resultCode == Activity.RESULT_OK) {
            // finalUri now names the shared crop file; it is copied to Survey_<ID>.jpg only on
            // submit.
            finalUri = cropUri;
            if (finalUri != null) {
                // Shrinks the preview to 300 by 300 pixels, as when editing.
                imgAdd.getLayoutParams().width = 300;
                imgAdd.getLayoutParams().height = 300;
                imgAdd.setImageURI(null);
                Bitmap bitmap = null;
                try {
                    bitmap = MediaStore.Images.Media.getBitmap(mContext.getContentResolver(), finalUri);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                String path = Utils.getExternalStoragePath() + "/Paani/picture_crop.jpg";
                imgAdd.setImageBitmap(Utils.getBitmap(bitmap, path));
                // Clearing outputUri after a successful crop means the next capture starts from a
                // new Utils.getUri result.
                outputUri = null;
            }
        } else if (requestCode == 100) {
            if (gps.canGetLocation()) {
                sendToCamera();
            } else
                gps.showSettingsAlert();
        }
    }

    /**
     * The items come from items_survey_treatment, the same array setData searches, so selection
     * indexes line up.
     */
    private void setTreatmentSpinner() {
        dataReasonAdapter = new ArrayAdapter<>(mContext, android.R.layout.simple_spinner_item, getResources().getStringArray(R.array.items_survey_treatment));
        dataReasonAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerTreatmentName.setAdapter(dataReasonAdapter);
    }

    @Override
    public void clearData() {
        dataReasonAdapter = null;
        if (gps != null) {
            gps.removeListener();
        }
        gps = null;
        if (imgAdd != null)
            imgAdd.setOnClickListener(null);
        if (imgBack != null)
            imgBack.setOnClickListener(null);
        if (btnSubmit != null)
            btnSubmit.setOnClickListener(null);

        if (presenter != null) {
            presenter.clearData();
            presenter = null;
        }

        if (spinnerTreatmentName != null) {
            spinnerTreatmentName.setAdapter(null);
            spinnerTreatmentName = null;
        }
        if (spinnerCurrentCondition != null) {
            spinnerCurrentCondition.setOnItemSelectedListener(null);
            spinnerCurrentCondition = null;
        }

        if (spinnerTypeDrawback != null) {
            spinnerTypeDrawback = null;
        }

        mSurveyBean = null;
    }

    @Override
    public void showAlert(String result) {
        Utils.snackBarToShowMsg(mActivity.getWindow().getDecorView().findViewById(android.R.id.content), result, Snackbar.LENGTH_LONG);
    }

    @Override
    public void updateUI() {
    }

    @Override
    public void displayProgressDialog() {
        // Shows the shared "please wait" dialog through Utils; closeProgressDialog removes it.
        Utils.showSimpleProgressDialog(mContext, null, getString(R.string.please_wait), false);
    }

    @Override
    public void closeProgressDialog() {
        Utils.removeSimpleProgressDialog();
    }

    @Override
    public void closeCurrentActivity() {
        try {
            if (currentStructureConditionBeforeEditing.equalsIgnoreCase(App.getInstance().getResources().getStringArray(R.array.items_current_condition)[2]) &&
                    currentStructureConditionAfterEditing.equalsIgnoreCase(App.getInstance().getResources().getStringArray(R.array.items_current_condition)[1])) {
                NiyojanRepairListPresenter niyojanRepairListPresenter = new NiyojanRepairListPresenter(this);
                ArrayList<NiyojanRepairBean> repairForms = niyojanRepairListPresenter.getAllNiyojanRepairForm();
                if (Utils.isNetworkAvailable(mContext)) {
                    for (int i = 0; i < repairForms.size(); i++) {
                        NiyojanRepairBean niyojanRepairBean = repairForms.get(i);
                        if (mSurveyBean.getNiyojanId().equalsIgnoreCase(niyojanRepairBean.getREPAIR_ID())) {
                            niyojanRepairListPresenter.deleteNiyojanRepairData(niyojanRepairBean);
                        }
                    }
                } else {
                    for (int i = 0; i < repairForms.size(); i++) {
                        NiyojanRepairBean niyojanRepairBean = repairForms.get(i);
                        if (mSurveyBean.getNiyojanId().equalsIgnoreCase(niyojanRepairBean.getREPAIR_ID())) {
                            niyojanRepairListPresenter.deleteNiyojanRepairData(niyojanRepairBean);
                        }
                    }
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        clearData();
        if (getActivity() != null && getActivity().getSupportFragmentManager() != null)
            getActivity().onBackPressed();
    }

    /**
     * Range guard shared by the length and depth fields.
     */
    private class WatchText implements TextWatcher {
        private final EditText view;

        private WatchText(EditText view) {
            this.view = view;
        }

        @Override
        public void onTextChanged(CharSequence s, int start,
                                  int before, int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start,
                                      int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            try {
                if (view.equals(etLength)) {
                    if (!(Float.parseFloat(etLength.getText().toString()) > 0 && Float.parseFloat(etLength.getText().toString()) <= 10000))
                        etLength.setText("");
                } else if (view.equals(etDepth)) {
                    if (!(Float.parseFloat(etDepth.getText().toString()) > 0 && Float.parseFloat(etDepth.getText().toString()) <= 100))
                        etDepth.setText("");
                }
            } catch (Exception e) {
                if (view.equals(etLength)) {
                    showAlert(getString(R.string.length_edittext_validation));
                } else if (view.equals(etDepth)) {
                    showAlert(getString(R.string.height_depth_edittext_validation));
                } else {
                    showAlert(getString(R.string.check_fields));
                }
                e.printStackTrace();
            }
        }
    }
}
