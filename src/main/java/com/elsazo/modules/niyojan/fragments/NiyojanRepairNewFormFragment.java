/*
 * Shows a form for adding or editing a repair record: owner, owner name, place and date fields,
 * two spinners filled from string arrays, a yes/no radio group, and one repair photo. The "from"
 * and "action" arguments set the mode: with "from" equal to "Niyojan" the fields stay editable,
 * otherwise they are locked and stored photos are shown. Tapping the add-image view runs a chain
 * of permission checks (location, storage, camera), then the camera, then a crop into a fixed file
 * whose URI becomes finalUri. Submit validates the fields and hands everything to the presenter's
 * saveToDB, and the presenter reports back through the FormCommonActivityListener methods.
 */
package com.elsazo.modules.niyojan.fragments;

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
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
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
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.soundcloud.android.crop.Crop;
import com.elsazo.App;
import com.elsazo.R;
import com.elsazo.listeners.FormCommonActivityListener;
import com.elsazo.modules.niyojan.models.NiyojanRepairBean;
import com.elsazo.modules.niyojan.presenters.NiyojanRepairNewFormPresenter;
import com.elsazo.utils.Const;
import com.elsazo.utils.GPSTracker;
import com.elsazo.utils.Utils;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

/**
 * Acts as the click listener for its own views and as the presenter's view, so the presenter can
 * show alerts and progress and close the screen through the overridden listener methods.
 */
public class NiyojanRepairNewFormFragment extends Fragment implements View.OnClickListener, FormCommonActivityListener {


    private Context mContext;
    private Activity mActivity;
    private ImageView imgBack, imgAdd, imgNiyojanAdd;
    private Button btnSubmit;
    private RelativeLayout layoutMain, layoutType;
    private LinearLayout layoutPhoto, layoutNiyojanPhoto;
    private EditText etOwner, etOwnerName, etPlace, etDate;
    private Spinner spinnerTypeName, spinnerTypeDrawback;
    /**
     * isRepairImageAdded becomes true when a stored photo is loaded into imgAdd or a crop
     * succeeds; submit requires it when treatment is 1. isAdd is true only when the "action"
     * argument is "add".
     */
    private boolean isRepairImageAdded, isAdd;
    private RadioGroup treatment_group;
    private GPSTracker gps;
    /**
     * outputUri is where the camera writes and cropUri is the crop destination; finalUri is copied
     * from cropUri only after a successful crop and is passed to saveToDB, so it stays null when
     * no new photo was taken.
     */
    private Uri outputUri = null, finalUri = null, cropUri = null;
    private String from = "";
    /**
     * 0 means no choice made, 1 means the yes button and 2 any other button, matching the "1" and
     * "2" stored in REPAIR_DONE.
     */
    private int treatment = 0;
    private List<String> mListTypeName, mListTypeDrawback;
    private NiyojanRepairBean mRepair;
    /**
     * Spinner positions, also used as indexes into the two label lists at submit; position 0
     * counts as no selection in the submit check.
     */
    private int mTypeNameSeect, mTypeDrawbackSeect;
    private final String TAG = "NiyojanRepairNewFormF";
    private NiyojanRepairNewFormPresenter presenter;

    public NiyojanRepairNewFormFragment() {
        // Required empty public constructor
    }

    /**
     * Copied from the record being edited; stays empty in add mode and is passed unchanged to
     * saveToDB.
     */
    private String surveyID = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        Utils.trackAppEvent(App.getInstance().getString(R.string.niyojan_repair_new_form_page_load));
        // Logs a page-load event before inflating; the layout is inflated with no parent, so it
        // receives no layout params from the container.
        return inflater.inflate(R.layout.activity_niyojan_repair_new_form, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        // initialize must run first because it assigns imgBack, imgAdd and btnSubmit, which
        // setClickListener dereferences.
        initialize(view);
        setClickListener();
    }

    /**
     * Reads the arguments, binds the views, fills both spinners and then either leaves an empty
     * add form or copies the serialized record into the fields and loads its stored photos.
     */
    private void initialize(View view) {


        mContext = getContext();
        mActivity = getActivity();

        // Without an activity, context or arguments nothing is bound and the presenter is not
        // created.
        if (mActivity == null || mContext == null || getArguments() == null) {
            return;
        }

        presenter = new NiyojanRepairNewFormPresenter(this);

        setActionbar(view, mContext.getResources().getString(R.string.niyojan_comp_repair_report_mr));


        etOwner = (EditText) view.findViewById(R.id.edt_owner);
        etOwnerName = (EditText) view.findViewById(R.id.edt_owner_name);
        etPlace = (EditText) view.findViewById(R.id.edt_place);
        spinnerTypeName = (Spinner) view.findViewById(R.id.spinner_type_name);
        spinnerTypeDrawback = (Spinner) view.findViewById(R.id.spinner_type_drawback);
        imgAdd = (ImageView) view.findViewById(R.id.img_add);
        imgNiyojanAdd = (ImageView) view.findViewById(R.id.img_niyojan_add);
        layoutPhoto = (LinearLayout) view.findViewById(R.id.layout_photo);
        layoutNiyojanPhoto = (LinearLayout) view.findViewById(R.id.layout_niyojan_photo);
        layoutMain = (RelativeLayout) view.findViewById(R.id.layout_main);
        Utils.setupUI(layoutMain, mActivity);

        from = getArguments().getString("from");
        layoutType = (RelativeLayout) view.findViewById(R.id.layout_type);
        gps = new GPSTracker(getActivity());
        etDate = (EditText) view.findViewById(R.id.edt_date);
        // The current date is the default; edit mode overwrites it with the stored date.
        etDate.setText(Utils.getCurrentDate());
        btnSubmit = (Button) view.findViewById(R.id.btn_submit);


        // The adapters are set before the edit branch calls setSelection, which needs a populated
        // adapter to select a position.
        setTypeNameSpinner();
        setTypeDrawbackSpinner();
        // A case-insensitive "Niyojan" source keeps all fields editable; any other source shows
        // the type layout and disables the text fields and both spinners, so the record can only
        // be reviewed and marked.
        if (getArguments() != null && getArguments().getString("from", "").equalsIgnoreCase("Niyojan")) {
            layoutPhoto.setVisibility(View.VISIBLE);
        } else {
            layoutType.setVisibility(View.VISIBLE);

            layoutPhoto.setVisibility(View.VISIBLE);
            etPlace.setEnabled(false);
            etOwner.setEnabled(false);
            etOwnerName.setEnabled(false);
            spinnerTypeDrawback.setEnabled(false);
            spinnerTypeDrawback.setClickable(false);
            spinnerTypeName.setEnabled(false);
            spinnerTypeName.setClickable(false);

        }

        // Any value other than "add", including a missing one, is treated as edit mode, which
        // reads the record stored under "Repair".
        if (getArguments() != null && getArguments().getString("action", "").equalsIgnoreCase("add")) {
            isAdd = true;
        } else {
            isAdd = false;

            mRepair = (NiyojanRepairBean) getArguments().getSerializable("Repair");
            if (mRepair != null) {


                etPlace.setText(mRepair.getREPAIR_PLACE());
                etOwner.setText(mRepair.getREPAIR_OWNER());
                etDate.setText(mRepair.getDATE());
                etOwnerName.setText(mRepair.getREPAIR_OWNER_NAME());
                // The stored type name and drawback are numeric strings of spinner positions, so
                // "2" selects the third item; a non-numeric value makes Integer.parseInt throw
                // NumberFormatException. The fields are set directly so submit sees the values
                // even before the spinner listeners report them.
                mTypeNameSeect = Integer.parseInt(mRepair.getREPAIR_TYPENAME());
                mTypeDrawbackSeect = Integer.parseInt(mRepair.getREPAIR_TYPEDRAWBACK());
                spinnerTypeDrawback.setSelection(mTypeDrawbackSeect);
                spinnerTypeName.setSelection(mTypeNameSeect);
                if (from.equalsIgnoreCase("Niyojan")) {
                    // The photo file name is built from the record id, so id 42 gives
                    // NiyojanRepair_42.jpg in the app's external directory.
                    File fileRp = new File(Utils.getExternalStoragePath() + "/"
                            + getResources().getString(R.string.external_dir)
                            + "/NiyojanRepair_" + mRepair.getREPAIR_ID() + ".jpg");
                    if (fileRp.exists()) {
                        Uri uriPath;
                        // On API 24 and up a content URI from the app's FileProvider is used;
                        // below that a plain file URI is used.
                        if (Build.VERSION.SDK_INT >= 24) {
                            uriPath = FileProvider.getUriForFile(mContext, "com.elsazo", fileRp);
                        } else {
                            uriPath = Uri.fromFile(fileRp);
                        }

                        // Memory and disk caching are turned off so a newly captured photo saved
                        // under the same file name is not shown stale from Glide's cache.
                        Glide.with(this).load(uriPath).skipMemoryCache(true)
                                .diskCacheStrategy(DiskCacheStrategy.NONE).into(imgAdd);
                        imgAdd.getLayoutParams().height = 300;
                        imgAdd.getLayoutParams().width = 300;
                        isRepairImageAdded = true;
                    }
                } else {

                    // In the locked mode the Niyojan photo appears in its own layout for
                    // reference, and the Mojmap photo, if present, goes into imgAdd and counts as
                    // the repair photo.
                    File fileRp = new File(Utils.getExternalStoragePath() + "/"
                            + getResources().getString(R.string.external_dir)
                            + "/NiyojanRepair_" + mRepair.getREPAIR_ID() + ".jpg");
                    if (fileRp.exists()) {
                        layoutNiyojanPhoto.setVisibility(View.VISIBLE);
                        Uri uriPath;
                        if (Build.VERSION.SDK_INT >= 24) {
                            uriPath = FileProvider.getUriForFile(mContext, "com.elsazo", fileRp);
                        } else {
                            uriPath = Uri.fromFile(fileRp);
                        }

                        Glide.with(this).load(uriPath).skipMemoryCache(true)
                                .diskCacheStrategy(DiskCacheStrategy.NONE).into(imgNiyojanAdd);

                        imgNiyojanAdd.getLayoutParams().height = 300;
                        imgNiyojanAdd.getLayoutParams().width = 300;
                    }

                    File fileRp2 = new File(Utils.getExternalStoragePath() + "/"
                            + getResources().getString(R.string.external_dir)
                            + "/MojmapRepair_" + mRepair.getREPAIR_ID() + ".jpg");
                    if (fileRp2.exists()) {
                        Uri uriPath;
                        if (Build.VERSION.SDK_INT >= 24) {
                            uriPath = FileProvider.getUriForFile(mContext, "com.elsazo", fileRp2);
                        } else {
                            uriPath = Uri.fromFile(fileRp2);
                        }

                        Glide.with(this).load(uriPath).skipMemoryCache(true)
                                .diskCacheStrategy(DiskCacheStrategy.NONE).into(imgAdd);
                        imgAdd.getLayoutParams().height = 300;
                        imgAdd.getLayoutParams().width = 300;
                        isRepairImageAdded = true;
                    }
                }


                // The radio group is bound only in edit mode with a record, so in add mode
                // treatment_group stays null and treatment stays 0.
                treatment_group = (RadioGroup) view.findViewById(R.id.treatment_group);
                treatment_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        // The yes button sets treatment to 1; any other checked id sets it to 2.
                        if (checkedId == R.id.treatment_yes) {
                            treatment = 1;
                            treatment_group.check(R.id.treatment_yes);
                        } else {
                            treatment = 2;
                            treatment_group.check(R.id.treatment_no);
                        }

                    }
                });


                // Preselects the stored answer: "1" checks yes and "2" checks no; an empty or
                // other value leaves treatment at 0 and nothing checked.
                if (!TextUtils.isEmpty(mRepair.getREPAIR_DONE())) {
                    if (mRepair.getREPAIR_DONE().equalsIgnoreCase("1")) {
                        treatment = 1;
                        treatment_group.check(R.id.treatment_yes);
                    } else if (mRepair.getREPAIR_DONE().equalsIgnoreCase("2")) {
                        treatment = 2;
                        treatment_group.check(R.id.treatment_no);
                    }
                }

                surveyID = mRepair.getSurveyId();


            }
        }
    }


    /**
     * Installs the layout's toolbar as the support action bar, hides its home icon and default
     * title, and shows the given title in a custom TextView next to a visible back icon. It casts
     * the host activity to AppCompatActivity.
     */
    private void setActionbar(View v, String title) {
        Toolbar toolbar = (Toolbar) v.findViewById(R.id.toolbar);
        if (getActivity() != null) {
            ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
            if (((AppCompatActivity) getActivity()).getSupportActionBar() != null) {
                ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowHomeEnabled(false);
                ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowTitleEnabled(false);
            }
        }

        TextView tv = (TextView) toolbar.findViewById(R.id.toolbar_title);
        tv.setText(title);
        imgBack = (ImageView) toolbar.findViewById(R.id.img_back);
        imgBack.setVisibility(View.VISIBLE);

    }

    /**
     * Only these three views get clicks; imgNiyojanAdd gets no listener, so the reference photo is
     * display-only.
     */
    private void setClickListener() {
        imgBack.setOnClickListener(this);
        imgAdd.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);
    }

    private void checkLocationAndCameraPermission() {
        // The order location, storage, camera matters: the request-code-12 branch of
        // onRequestPermissionsResult reads grantResults by index 0, 1 and 2 in this order.
        String[] permissions = new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        requestPermissions(permissions, 12);
    }

    /**
     * With location granted, the device's location must be available (otherwise the settings alert
     * appears); then the camera opens if storage and camera are granted, or those two are
     * requested with code 2. With only storage and camera granted, location alone is requested
     * with code 1. Otherwise all three are requested with code 12.
     */
    private void checkLocationPermission() {
        if (getActivity() == null) {
            return;
        }
        if (ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            // You can use the API that requires the permission.
            gps = new GPSTracker(getActivity());
            if (gps.canGetLocation()) {

                if ((ContextCompat.checkSelfPermission(getActivity(),
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        == PackageManager.PERMISSION_GRANTED) && (ContextCompat.checkSelfPermission(getActivity(),
                        Manifest.permission.CAMERA)
                        == PackageManager.PERMISSION_GRANTED)) {
                    sendToCamera();
                } else {
                    requestPermissions(
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.CAMERA},
                            2);
                }

            } else {
                // Can't get location.
                // GPS or network is not enabled.
                // Ask user to enable GPS/network in settings.
                gps.showSettingsAlert();

            }

        } else if ((ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) && (ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED)) {
            requestPermissions(
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    1);

        } else {
            // You can directly ask for the permission.
            checkLocationAndCameraPermission();
        }


    }


    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        // Each branch matches the request code used by checkLocationPermission or
        // checkLocationAndCameraPermission.
        switch (requestCode) {
            case 1: {
                // A fresh GPSTracker is built so the location check runs after the dialog closes.
                // The camera opens only if location is available and storage and camera are still
                // granted, otherwise the settings alert appears when location is off.
                gps = new GPSTracker(getActivity());
                if (gps.canGetLocation() && getActivity() != null) {
                    if ((ContextCompat.checkSelfPermission(getActivity(),
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            == PackageManager.PERMISSION_GRANTED) && (ContextCompat.checkSelfPermission(getActivity(),
                            Manifest.permission.CAMERA)
                            == PackageManager.PERMISSION_GRANTED)) {
                        sendToCamera();
                    }
                } else {
                    // Can't get location.
                    // GPS or network is not enabled.
                    // Ask user to enable GPS/network in settings.
                    gps.showSettingsAlert();

                }
                break;
            }

            case 2: {
                // Opens the camera straight after the storage and camera request returns.
                sendToCamera();
            }
            break;
            case 12: {

                // With all three granted, the camera opens if location is available and the
                // settings alert appears if not. With camera and storage but no location, the
                // camera opens anyway. With only location, the settings alert appears when
                // location is off and no camera is launched. Example: results {DENIED, GRANTED,
                // GRANTED} reach the second branch and open the camera.
                if ((grantResults.length > 0)) {
                    boolean permissionCamera = (grantResults[2]
                            == PackageManager.PERMISSION_GRANTED);
                    boolean permissionWrite = (grantResults[1]
                            == PackageManager.PERMISSION_GRANTED);
                    boolean permissionLocation = (grantResults[0]
                            == PackageManager.PERMISSION_GRANTED);

                    if (permissionCamera && permissionWrite && permissionLocation) {
                        gps = new GPSTracker(getActivity());
                        if (gps.canGetLocation()) {
                            sendToCamera();
                        } else {
                            gps.showSettingsAlert();
                        }
                    } else if (permissionCamera && permissionWrite) {
                        sendToCamera();
                    } else if (permissionLocation) {
                        gps = new GPSTracker(getActivity());
                        if (!gps.canGetLocation()) {
                            gps.showSettingsAlert();
                        }
                    }
                }
            }
            break;
        }
    }

    @Override
    public void onClick(View v) {
        // Every branch logs a tracking event before acting.
        switch (v.getId()) {
            case R.id.img_back:
                Utils.trackAppEvent(App.getInstance().getString(R.string.niyojan_repair_new_form_back_clicked));
                closeCurrentActivity();
                break;
            case R.id.btn_submit:
                Utils.trackAppEvent(App.getInstance().getString(R.string.niyojan_repair_new_form_btn_submit_clicked));
                // Owner and place must be non-blank after trimming and both spinners must be past
                // position 0; owner name and date are not checked.
                if (etOwner.getText().toString().trim().length() != 0
                        && etPlace.getText().toString().trim().length() != 0 && mTypeNameSeect != 0 && mTypeDrawbackSeect != 0) {

                    // A repaired answer is required only outside the Niyojan source. When the
                    // answer is yes and the photo layout is visible, a photo is also required;
                    // every other combination saves directly.
                    if (treatment == 0 && !from.equalsIgnoreCase("Niyojan")) {
                        showAlert(App.getInstance().getResources().getString(R.string.repaired_option_select));
                    } else if (treatment == 1 && layoutPhoto.getVisibility() == View.VISIBLE) {
                        if (!isRepairImageAdded) {
                            showAlert(App.getInstance().getResources().getString(R.string.repaired_photo_select));
                        } else {
                            // The spinner labels, not their positions, are passed, e.g.
                            // mListTypeName.get(2) for position 2, along with finalUri, which may
                            // be null if no new photo was cropped.
                            presenter.saveToDB(etOwner.getText().toString(),
                                    etPlace.getText().toString(), etDate.getText().toString(),
                                    from, treatment, finalUri, isAdd, gps, mListTypeName.get(mTypeNameSeect),
                                    mListTypeDrawback.get(mTypeDrawbackSeect), mRepair, surveyID);
                        }
                    } else {
                        presenter.saveToDB(etOwner.getText().toString(),
                                etPlace.getText().toString(), etDate.getText().toString(),
                                from, treatment, finalUri, isAdd, gps, mListTypeName.get(mTypeNameSeect),
                                mListTypeDrawback.get(mTypeDrawbackSeect), mRepair, surveyID);
                    }

                } else {
                    showAlert(App.getInstance().getResources().getString(R.string.check_fields));
                }

                break;


            case R.id.img_add:
                Utils.trackAppEvent(App.getInstance().getString(R.string.niyojan_repair_new_form_img_add_clicked));
                checkLocationPermission();
                break;
        }
    }


    /**
     * Gets an output URI for "picture.jpg" and starts a camera intent with
     * REQUEST_CODE_CAMERA_PICKER; a null URI launches nothing, and a device with no camera app
     * gets an alert instead.
     */
    private void sendToCamera() {
        if (getActivity() != null) {
            try {
                outputUri = Utils.getUri(getActivity(), "picture.jpg");
                if (outputUri != null) {
                    Intent intent = Utils.getSendToCameraIntent(getActivity(), outputUri);
                    startActivityForResult(intent, Const.REQUEST_CODE_CAMERA_PICKER);
                }
            } catch (ActivityNotFoundException anfe) {
                showAlert(getString(R.string.device_not_camera));
            } catch (Exception exception) {
                exception.printStackTrace();
            }


        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // After a successful capture the photo is cropped from outputUri into a fixed crop file,
        // and the crop result returns to this fragment with Crop.REQUEST_CROP. A cancelled capture
        // does nothing.
        if (requestCode == Const.REQUEST_CODE_CAMERA_PICKER && resultCode == Activity.RESULT_OK) {
            try {
                String path = Utils.getExternalStoragePath() + "/Paani/picture_crop.jpg";
                File cropPic = new File(path);
                if (Build.VERSION.SDK_INT >= 24) {
                    cropUri = FileProvider.getUriForFile(mContext, "com.elsazo", cropPic);
                } else {
                    cropUri = Uri.fromFile(cropPic);
                }
                Crop.of(outputUri, cropUri).start(mContext, this, Crop.REQUEST_CROP);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (requestCode == Crop.REQUEST_CROP && resultCode == Activity.RESULT_OK) {
            // finalUri is set only once the crop succeeds, so a cancelled crop leaves it as it was.
            finalUri = cropUri;
            // The view is set to 300 by 300 and its previous image cleared, then the cropped file
            // is decoded through the content resolver and passed with the crop path to
            // Utils.getBitmap, whose result is shown. The photo is then marked as added and
            // outputUri is cleared.
            if (finalUri != null) {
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
                isRepairImageAdded = true;
                outputUri = null;
            }
        } else if (requestCode == 100) {
            if (gps.canGetLocation()) {
                sendToCamera();
            } else {
                gps.showSettingsAlert();
            }
        }
    }

    /**
     * Fills the type-name spinner from a string array resource and records the chosen position,
     * logging a tracking event on each selection; position 0 is the one the submit check treats as
     * unselected.
     */
    private void setTypeNameSpinner() {
        mListTypeName = Arrays.asList(getResources().getStringArray(R.array.items_array_repair_type));
        Log.i(TAG, "" + mListTypeName.size());
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(mContext, android.R.layout.simple_spinner_item, mListTypeName);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerTypeName.setAdapter(dataAdapter);
        spinnerTypeName.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View itemView, int position, long id) {
                Utils.trackAppEvent(App.getInstance().getString(R.string.niyojan_repair_new_form_item_selected));
                mTypeNameSeect = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }


    /**
     * Same setup as the type-name spinner, for the drawback list, but with no tracking event.
     */
    private void setTypeDrawbackSpinner() {
        mListTypeDrawback = Arrays.asList(getResources().getStringArray(R.array.items_array_repair_drawback));
        Log.i(TAG, "" + mListTypeDrawback.size());
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(mContext, android.R.layout.simple_spinner_item, mListTypeDrawback);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerTypeDrawback.setAdapter(dataAdapter);
        spinnerTypeDrawback.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View itemView, int position, long id) {
                mTypeDrawbackSeect = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }


    @Override
    public void updateUI() {

    }

    /**
     * Releases the presenter, detaches every listener set in this fragment and drops the GPS
     * tracker, lists and record. Each step is null-guarded because initialize may have returned
     * before binding the views.
     */
    @Override
    public void clearData() {

        if (presenter != null) {
            presenter.clearData();
            presenter = null;
        }
        if (imgBack != null) {
            imgBack.setOnClickListener(null);
        }
        if (imgAdd != null) {
            imgAdd.setOnClickListener(null);
        }
        if (btnSubmit != null) {
            btnSubmit.setOnClickListener(null);
        }
        if (gps != null) {
            // The tracker's listener is removed before the reference is dropped, so it stops
            // delivering updates to this fragment.
            gps.removeListener();
        }
        gps = null;
        mListTypeDrawback = null;
        mListTypeName = null;
        mRepair = null;

        if (spinnerTypeDrawback != null) {
            spinnerTypeDrawback.setOnItemSelectedListener(null);
        }

        if (spinnerTypeName != null) {
            spinnerTypeName.setOnItemSelectedListener(null);
        }
        if (treatment_group != null) {
            treatment_group.setOnCheckedChangeListener(null);
        }
        treatment_group = null;
    }

    @Override
    public void showAlert(String msg) {
        // Shows the message as a long snackbar on the activity's content view; it relies on
        // mActivity being set in initialize.
        Utils.snackBarToShowMsg(mActivity.getWindow().getDecorView().findViewById(android.R.id.content), msg, Snackbar.LENGTH_LONG);
    }

    @Override
    public void displayProgressDialog() {
        // Shows a wait dialog with no title while the presenter works; closeProgressDialog removes
        // it.
        Utils.showSimpleProgressDialog(mContext, null, getString(R.string.please_wait), false);
    }

    @Override
    public void closeProgressDialog() {
        Utils.removeSimpleProgressDialog();
    }


    @Override
    public void closeCurrentActivity() {
        // Clears the fragment first so no listener or presenter outlives it, then lets the
        // activity's back handling close the screen.
        clearData();
        if (getActivity() == null || getActivity().getSupportFragmentManager() == null) {
            return;
        }
        getActivity().onBackPressed();
    }
}
