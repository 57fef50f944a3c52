/*
 * Drives a form for one cultural programme entry: a spinner choice, a free-text description and
 * three photos, each taken with the camera, cropped and previewed. If a serialized bean arrives
 * under "NaavinyaPurna" in the arguments, the form edits that entry and previews any of its saved
 * photos found on external storage; otherwise it adds a new entry. Tapping a photo slot stores the
 * slot number in selected_image, then runs the location, storage and camera permission checks
 * before the camera opens; onActivityResult then starts a crop and keeps the cropped Uri for that
 * slot. On submit the form is validated, new photos are copied under entry-specific file names,
 * and the bean goes to the presenter, either as a JSON payload with Base64 images when a network
 * is available or through its add or update methods otherwise.
 */
package com.elsazo.modules.upakram.fragments;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.soundcloud.android.crop.Crop;
import com.elsazo.App;
import com.elsazo.R;
import com.elsazo.databinding.ActivityNewupakramFormBinding;
import com.elsazo.listeners.FormCommonActivityListener;
import com.elsazo.modules.upakram.models.NewUpakramBean;
import com.elsazo.modules.upakram.presenters.NewUpkramPresenter;
import com.elsazo.utils.Const;
import com.elsazo.utils.GPSTracker;
import com.elsazo.utils.Utils;

import java.io.File;
import java.io.IOException;
import java.util.StringTokenizer;

import static android.app.Activity.RESULT_OK;

public class NewUpakramFormFragment extends Fragment implements View.OnClickListener, FormCommonActivityListener {
    private ActivityNewupakramFormBinding activityNewupakramFormBinding;
    private NewUpakramBean mNewUpakramBean;
    /**
     * True when no bean came in the arguments; it decides whether a fresh ID is taken and whether
     * all three photos are required on submit.
     */
    private boolean isAdd;
    private Bundle bundle;
    private NewUpkramPresenter presenter;
    private GPSTracker gps;
    /**
     * Camera output Uris for slots 1, 2 and 3; each is the crop source for its slot and is set
     * back to null once that slot's crop result is shown.
     */
    private Uri outputUri = null;
    private Uri outputUri1 = null;
    private Uri outputUri2 = null;

    /**
     * Per-slot path strings, first set to the camera file name in sendToCamera and then replaced
     * by the crop file path in onActivityResult.
     */
    private String imageFilePath;
    private String imageFilePath1;
    /**
     * The length filter the word cap has put on the description, or null when none is active;
     * removeFilter acts only while this is non-null.
     */
    private InputFilter filter;
    private String imageFilePath2;

    /**
     * Cropped image Uris per slot, null until that slot's crop succeeds; saveToDB checks them to
     * decide which photos to copy, tag with location and upload.
     */
    private Uri FinalUri = null;
    private Uri FinalUri1 = null;
    private Uri FinalUri2 = null;
    /**
     * Destination of the most recently started crop, shared by the camera result and the crop
     * result, which read it for whichever slot selected_image names.
     */
    private Uri cropUri = null;

    /**
     * Slot 1 to 3 the user last tapped, 0 before any tap; the camera launch, crop start and
     * preview steps all read it to choose that slot's fields and view.
     */
    private int selected_image = 0;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The arguments and the presenter must exist before initialize runs, because it reads the
        // bundle and the click handlers it wires use the presenter.
        bundle = getArguments();
        presenter = new NewUpkramPresenter(this);
        initialize(view);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Logs the page-load event, then inflates through data binding so every view is reached
        // through the binding object.
        Utils.trackAppEvent(App.getInstance().getString(R.string.new_upakram_form_page_load));
        activityNewupakramFormBinding = DataBindingUtil.inflate(inflater, R.layout.activity_newupakram_form, container, false);
        return activityNewupakramFormBinding.getRoot();
    }

    /**
     * Fills the form from the edited bean. The description is copied, and the spinner moves to the
     * position whose cultural_programme_names entry matches the saved name, ignoring case. If no
     * entry matches, the spinner keeps its default; if several match, the last match wins because
     * the loop does not stop.
     */
    private void setData() {
        activityNewupakramFormBinding.edtOther.setText(mNewUpakramBean.getNEWUPAKRAM_DESCRIPTION());

        for (int i = 0; i < getResources().getStringArray(R.array.cultural_programme_names).length; i++) {
            if (getResources().getStringArray(R.array.cultural_programme_names)[i].equalsIgnoreCase
                    (mNewUpakramBean.getNEWUPAKRAM_NAME())) {
                activityNewupakramFormBinding.culturalProgrammeName.setSelection(i);
            }
        }
    }

    /**
     * Requests location, storage and camera together under request code 12;
     * onRequestPermissionsResult reads the grants by their position in this array.
     */
    private void checkLocationAndCameraPermission() {
        requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA
        }, 12);

    }

    /**
     * Runs when a photo slot is tapped and on request code 100. With location granted and
     * GPSTracker able to get a location, it opens the camera if storage and camera are also
     * granted, or else requests those two under code 2. With location granted but no location
     * available, it shows the settings alert. Without location, it requests location alone (code
     * 1) when storage and camera are already granted, or all three (code 12) otherwise.
     */
    private void checkLocationPermission() {
        if (getActivity() != null) {
            if (ContextCompat.checkSelfPermission(getActivity(),
                    android.Manifest.permission.ACCESS_FINE_LOCATION) ==
                    PackageManager.PERMISSION_GRANTED) {
                gps = new GPSTracker(getActivity());
                if (gps.canGetLocation()) {
                    if (ContextCompat.checkSelfPermission(getActivity(),
                            android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            == PackageManager.PERMISSION_GRANTED &&
                            ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA)
                                    == PackageManager.PERMISSION_GRANTED) {
                        sendToCamera();

                    } else {
                        ActivityCompat.requestPermissions(getActivity(),
                                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                        Manifest.permission.CAMERA}, 2);
                    }
                } else {
                    gps.showSettingsAlert();
                }
            } else {
                if (ContextCompat.checkSelfPermission(getActivity(),
                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        == PackageManager.PERMISSION_GRANTED &&
                        ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA)
                                == PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(getActivity(),
                            new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
                } else {
                    checkLocationAndCameraPermission();
                }
            }
        }

    }

    /**
     * Continues the permission flow by request code. Code 1 builds a new GPSTracker and opens the
     * camera only if a location can be got and storage and camera are granted. Code 2 opens the
     * camera directly. Code 12 reads the three grants one by one.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        boolean cameraAccepted;
        boolean writeAccepted;
        boolean locationAccepted;
        switch (requestCode) {
            case 1:
                gps = new GPSTracker(getActivity());
                if (gps.canGetLocation()) {
                    if (getActivity() != null) {
                        if (ContextCompat.checkSelfPermission(getActivity(),
                                android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                == PackageManager.PERMISSION_GRANTED &&
                                ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA)
                                        == PackageManager.PERMISSION_GRANTED) {
                            sendToCamera();

                        }
                    }
                } else {
                    gps.showSettingsAlert();
                }
                break;
            case 2:
                sendToCamera();
                break;
            case 12:
                // An empty result array ends the flow here without opening the camera.
                if (grantResults.length > 0) {
                    // The indices follow the order of the array requested in
                    // checkLocationAndCameraPermission: 0 is ACCESS_FINE_LOCATION, 1 is
                    // WRITE_EXTERNAL_STORAGE and 2 is CAMERA. Reordering that array changes which
                    // permission each flag reads.
                    cameraAccepted = grantResults[2] == PackageManager.PERMISSION_GRANTED;
                    writeAccepted = grantResults[1] == PackageManager.PERMISSION_GRANTED;
                    locationAccepted = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                    // When all three are granted, the new tracker stays in gps so saveToDB can
                    // read its coordinates, and the camera opens only if a location can be got.
                    // For example, {granted, granted, granted} with location services off shows
                    // the settings alert and takes no photo.
                    if (cameraAccepted && writeAccepted && locationAccepted) {
                        gps = new GPSTracker(getActivity());
                        if (gps.canGetLocation()) {
                            sendToCamera();
                        } else {
                            gps.showSettingsAlert();
                        }
                    } else {
                        // Camera and storage are enough to take the photo without location; gps is
                        // not replaced here, so coordinates come from any earlier tracker or are
                        // skipped in saveToDB when gps is null. For example, {denied, granted,
                        // granted} opens the camera, while {granted, denied, granted} opens
                        // nothing and only checks whether a location can be got.
                        if (cameraAccepted && writeAccepted) {
                            sendToCamera();
                        } else {
                            if (locationAccepted) {
                                gps = new GPSTracker(getActivity());
                                if (!gps.canGetLocation()) {
                                    gps.showSettingsAlert();
                                }
                            }
                        }

                    }
                }
                break;
        }
    }

    /**
     * Chooses edit or add mode from the "NaavinyaPurna" argument, then attaches the description
     * watcher and the click handler for the three photo slots and the submit button.
     */
    private void initialize(View view) {
        setActionbar(view);
        mNewUpakramBean = bundle != null ? (NewUpakramBean) bundle.getSerializable("NaavinyaPurna") : null;
        if (mNewUpakramBean != null) {
            setData();
            isAdd = false;
            // Saved photos sit in the app's external directory as NewUpakram_<slot><ID>.jpg, so ID
            // 12 gives NewUpakram_112.jpg for slot 1. saveToDB writes the same names, so changing
            // the pattern on one side stops stored photos from being previewed.
            final String dirPath = Utils.getExternalStoragePath()+"/"+getResources().getString(R.string.external_dir)+"/";
            String filename = "NewUpakram_1"+mNewUpakramBean.getID()+".jpg";
            final String filepath = dirPath+filename;
            File file = new File(filepath);
            if (getActivity() != null) {
                if (file.exists()) {
                    // Both caches are skipped so the preview shows the file's current content,
                    // which saveToDB overwrites under the same name when a photo is retaken.
                    Glide.with(this)
                            .load(Utils.getUri(getActivity(), file))
                            .skipMemoryCache(true)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .into(activityNewupakramFormBinding.imgAdd1);
                    // Slots with a stored photo are set to 250 by 250 pixels; a new crop later
                    // sets them to 300 by 300.
                    activityNewupakramFormBinding.imgAdd1.getLayoutParams().height = 250;
                    activityNewupakramFormBinding.imgAdd1.getLayoutParams().width = 250;
                }
            }
            // The second slot uses the same directory and naming pattern, with slot number 2.
            File file1 = new File(Utils.getExternalStoragePath()+"/"+getResources().getString(R.string.external_dir)+"/"+"NewUpakram_2"+mNewUpakramBean.getID()+".jpg");
            if (file1.exists()){
                    Glide.with(this)
                            .load(Utils.getUri(getActivity(), file1))
                            .skipMemoryCache(true)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .into(activityNewupakramFormBinding.imgAdd2);
                    activityNewupakramFormBinding.imgAdd2.getLayoutParams().height = 250;
                    activityNewupakramFormBinding.imgAdd2.getLayoutParams().width = 250;
            }
            final String dirPath2 = Utils.getExternalStoragePath()+"/"+getResources().getString(R.string.external_dir)+"/";
            String filename2 = "NewUpakram_3"+mNewUpakramBean.getID()+".jpg";
            final String filepath2 = dirPath2+filename2;
            File file2 = new File(filepath2);
            if (getActivity() != null) {
                if(file2.exists()){
                    Glide.with(this)
                            .load(Utils.getUri(getActivity(), file2))
                            .skipMemoryCache(true)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .into(activityNewupakramFormBinding.imgAdd3);
                    activityNewupakramFormBinding.imgAdd3.getLayoutParams().height = 250;
                    activityNewupakramFormBinding.imgAdd3.getLayoutParams().width = 250;
                }

            }

        } else {
            // With no bean, saveToDB will require all three photos and take a new ID from the
            // presenter.
            isAdd = true;
        }
        // The watcher applies the 300-word cap on the description.
        activityNewupakramFormBinding.edtOther.addTextChangedListener(new WatchText(activityNewupakramFormBinding.edtOther));
        activityNewupakramFormBinding.imgAdd1.setOnClickListener(this);
        activityNewupakramFormBinding.imgAdd2.setOnClickListener(this);
        activityNewupakramFormBinding.imgAdd3.setOnClickListener(this);
        activityNewupakramFormBinding.btnSubmit.setOnClickListener(this);
    }


    /**
     * Sets the layout's toolbar as the support action bar with its built-in title and home icon
     * hidden, writes the custom title, shows the back arrow, which onClick handles, and hides the
     * other toolbar icon.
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
        TextView toolbarTitle = toolbar.findViewById(R.id.toolbar_title);
        toolbarTitle.setText(getString(R.string.title_sanskrutik_karyakram));

        ImageView img_back = toolbar.findViewById(R.id.img_back);
        img_back.setVisibility(View.VISIBLE);
        img_back.setOnClickListener(this);
        ImageView img_change_password = toolbar.findViewById(R.id.img_change_password);
        img_change_password.setImageResource(R.drawable.ic_print_white);
        img_change_password.setVisibility(View.GONE);
    }

    /**
     * Counts tokens separated by whitespace; null or empty text gives 0, and "a  b\tc" gives 3.
     */
    private int getWordsCount(String text) {
        return TextUtils.isEmpty(text) ? 0 : new StringTokenizer(text).countTokens();
    }

    /**
     * Replaces all filters on the field with a single length cap and keeps it in filter so
     * removeFilter knows a cap is active.
     */
    private void applyFilter(EditText edit, int length) {
        InputFilter[] filters;
        filter = new InputFilter.LengthFilter(length);
        filters = new InputFilter[]{filter};
        edit.setFilters(filters);
    }

    /**
     * Clears every filter on the field, but only after applyFilter has set one, so a field with no
     * cap is left as it is.
     */
    private void removeFilter(EditText edit) {
        if (filter != null) {
            edit.setFilters(new InputFilter[0]);
            filter = null;
        }
    }

    /**
     * Back closes the screen and submit runs saveToDB. Each photo slot logs its event and stores
     * its number in selected_image before the permission chain starts, because later callbacks use
     * that number to know which slot to fill.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                closeCurrentActivity();
                break;
            case R.id.btn_submit:
                Utils.trackAppEvent(App.getInstance().getString(R.string.new_upakram_form_btn_submit_clicked));
                saveToDB();
                break;

            case R.id.img_add1:
                Utils.trackAppEvent(App.getInstance().getString(R.string.new_upakram_form_img_add1_clicked));
                selected_image = 1;
                checkLocationPermission();
                break;

            case R.id.img_add2:
                Utils.trackAppEvent(App.getInstance().getString(R.string.new_upakram_form_img_add2_clicked));
                selected_image = 2;
                checkLocationPermission();
                break;

            case R.id.img_add3: {
                Utils.trackAppEvent(App.getInstance().getString(R.string.new_upakram_form_img_add3_clicked));
                selected_image = 3;
                checkLocationPermission();
            }
            break;
        }
    }

    /**
     * Builds the camera output Uri from a fixed per-slot file name through Utils.getUri and
     * launches the camera with the shared camera request code, so the slot can be told apart later
     * only through selected_image. If the Uri is null, nothing is launched. A device with no app
     * to handle the camera intent gets a message instead of a crash.
     */
    private void sendToCamera() {
        if (getActivity() != null) {
            try {

                if (selected_image == 1) {
                    imageFilePath = "picture.jpg";
                    outputUri = Utils.getUri(getActivity(), imageFilePath);
                    if (outputUri != null) {
                        startActivityForResult(Utils.getSendToCameraIntent(getActivity(), outputUri), Const.REQUEST_CODE_CAMERA_PICKER);
                    }
                }
                if (selected_image == 2) {
                    imageFilePath1 = "picture1.jpg";
                    outputUri1 = Utils.getUri(getActivity(), imageFilePath1);
                    if (outputUri1 != null) {
                        startActivityForResult(Utils.getSendToCameraIntent(getActivity(), outputUri1), Const.REQUEST_CODE_CAMERA_PICKER);
                    }
                }
                if (selected_image == 3) {
                    imageFilePath2 = "picture2.jpg";
                    outputUri2 = Utils.getUri(getActivity(), imageFilePath2);
                    if (outputUri2 != null) {
                        startActivityForResult(Utils.getSendToCameraIntent(getActivity(), outputUri2), Const.REQUEST_CODE_CAMERA_PICKER);
                    }
                }


            } catch (ActivityNotFoundException e) {
                showAlert(getString(R.string.opps_device_not_support));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Validates the form, builds a new bean, saves the newly cropped photos, then sends the bean
     * or stores it. Spinner position 0 counts as no choice, and a description that is empty or
     * only whitespace fails the check as well.
     */
    private void saveToDB() {
        if (activityNewupakramFormBinding.culturalProgrammeName.getSelectedItemPosition() == 0
                || activityNewupakramFormBinding.edtOther.getText().toString().trim().length() == 0) {
            showAlert(getString(R.string.check_fields));
        } else {
            // a new entry needs all three photos, an edited one may keep its old ones
            if ((FinalUri == null || FinalUri1==null || FinalUri2 == null) && isAdd) {
                showAlert(getString(R.string.sanskrutik_karyakram_select_photo));
                return;
            }
            NewUpakramBean mNewUpakramBean = new NewUpakramBean();
            // New entries take presenter.getNewUpkramID as a string before
            // presenter.setNewUpkramID is called; edits reuse the passed-in bean's ID. Either way
            // the ID also names the photo files.
            if (isAdd) {
                mNewUpakramBean.setID("" + presenter.getNewUpkramID());
                presenter.setNewUpkramID();
            } else {
                mNewUpakramBean.setID(this.mNewUpakramBean.getID());
            }

            if (presenter.getVillageData() != null) {
                mNewUpakramBean.setNEWUPAKRAM_VILLAGE_ID(presenter.getVillageData().getVillage_ID());
            }


            mNewUpakramBean.setNEWUPAKRAM_NAME(activityNewupakramFormBinding.culturalProgrammeName.getSelectedItem().toString());

            mNewUpakramBean.setNEWUPAKRAM_DESCRIPTION(activityNewupakramFormBinding.edtOther.getText().toString());
            // Each newly cropped slot gets its file name and copies the crop into the external
            // directory under that name. When gps is set, latitude and longitude are overwritten
            // with its current reading, so with several new photos the last slot's reading is the
            // one kept.
            if (FinalUri != null) {
                mNewUpakramBean.setNEWUPAKRAM_PHOTO1("NewUpakram_1" + mNewUpakramBean.getID() + ".jpg");

                if (gps != null) {

                    mNewUpakramBean.setNEWUPAKRAM_LAT("" + gps.getLatitude());
                    mNewUpakramBean.setNEWUPAKRAM_LONG("" + gps.getLongitude());
                }
                String dirPath = Utils.getExternalStoragePath()
                        + "/" + getResources().getString(R.string.external_dir) + "/";
                String fileName = "NewUpakram_1" + mNewUpakramBean.getID() + ".jpg";
                // The directory is created before the copy so the target file has a parent.
                Utils.makedirs(dirPath);
                File file = new File(dirPath, fileName);
                Utils.saveUriToPath(App.getInstance(), FinalUri, file);
            } else {
                // A slot that has no new photo this time keeps its stored name when editing, and
                // gets an empty name when adding.
                mNewUpakramBean.setNEWUPAKRAM_PHOTO1(isAdd ? "" : this.mNewUpakramBean.getNEWUPAKRAM_PHOTO1());
            }


            // Same steps for slot 2; an edit without a new photo keeps the edited bean's stored
            // name.
            if (FinalUri1 != null) {
                mNewUpakramBean.setNEWUPAKRAM_PHOTO2("NewUpakram_2" + mNewUpakramBean.getID() + ".jpg");
                if (gps != null) {

                    mNewUpakramBean.setNEWUPAKRAM_LAT("" + gps.getLatitude());
                    mNewUpakramBean.setNEWUPAKRAM_LONG("" + gps.getLongitude());
                }
                String dirPath = Utils.getExternalStoragePath()
                        + "/" + getResources().getString(R.string.external_dir) + "/";
                String fileName = "NewUpakram_2" + mNewUpakramBean.getID() + ".jpg";
                Utils.makedirs(dirPath);
                File file = new File(dirPath, fileName);
                Utils.saveUriToPath(App.getInstance(), FinalUri1, file);
            } else {
                mNewUpakramBean.setNEWUPAKRAM_PHOTO2(isAdd ? "" : this.mNewUpakramBean.getNEWUPAKRAM_PHOTO2());
            }


            // Same steps for slot 3.
            if (FinalUri2 != null) {
                mNewUpakramBean.setNEWUPAKRAM_PHOTO3("NewUpakram_3" + mNewUpakramBean.getID() + ".jpg");
                if (gps != null) {

                    mNewUpakramBean.setNEWUPAKRAM_LAT("" + gps.getLatitude());
                    mNewUpakramBean.setNEWUPAKRAM_LONG("" + gps.getLongitude());
                }
                String dirPath = Utils.getExternalStoragePath()
                        + "/" + getResources().getString(R.string.external_dir) + "/";
                String fileName = "NewUpakram_3" + mNewUpakramBean.getID() + ".jpg";
                Utils.makedirs(dirPath);
                File file = new File(dirPath, fileName);
                Utils.saveUriToPath(App.getInstance(), FinalUri2, file);
            } else {
                mNewUpakramBean.setNEWUPAKRAM_PHOTO3(isAdd ? "" : this.mNewUpakramBean.getNEWUPAKRAM_PHOTO3());
            }
            // With no new photo at all, latitude and longitude are blanked and the photo names are
            // carried over from the edited bean when editing.
            if (FinalUri == null && FinalUri1==null && FinalUri2 == null) {
                mNewUpakramBean.setNEWUPAKRAM_PHOTO1("");
                mNewUpakramBean.setNEWUPAKRAM_PHOTO2("");
                mNewUpakramBean.setNEWUPAKRAM_PHOTO3("");
                mNewUpakramBean.setNEWUPAKRAM_LAT("");
                mNewUpakramBean.setNEWUPAKRAM_LONG("");
                if (!isAdd) {
                    mNewUpakramBean.setNEWUPAKRAM_PHOTO1(this.mNewUpakramBean.getNEWUPAKRAM_PHOTO1());
                    mNewUpakramBean.setNEWUPAKRAM_PHOTO2(this.mNewUpakramBean.getNEWUPAKRAM_PHOTO2());
                    mNewUpakramBean.setNEWUPAKRAM_PHOTO3(this.mNewUpakramBean.getNEWUPAKRAM_PHOTO3());
                }
            }
            // The bean is marked unsynced and handed to the presenter before the network check, so
            // both branches below start from it.
            mNewUpakramBean.setNEWUPAKRAM_IS_SYNC("false");
            presenter.setNewUpakramBean(mNewUpakramBean);
            // When a network is available, this builds
            // {"CompostPitsList":[{"NaavinyaPurna":{...},"attchmentList":[...]}]} and passes it
            // with the three final Uris to presenter.addNewUpkram.
            if (Utils.isNetworkAvailable(App.getInstance()))

            {

                JsonArray attmentArray = new JsonArray();
                JsonObject naavPurnaObject = new JsonObject();

                // An ID of exactly 9 characters is left out of the payload, and any other length
                // is sent as "Id"; the offline branch uses the same length test to choose between
                // add and update.
                if (mNewUpakramBean.getID().length() != 9) {
                    naavPurnaObject.addProperty("Id", mNewUpakramBean.getID());
                }
                if (presenter.getVillageData() != null) {
                    naavPurnaObject.addProperty("Village__c", presenter.getVillageData().getVillage_ID());
                }
                naavPurnaObject.addProperty("latitude__c", mNewUpakramBean.getNEWUPAKRAM_LAT());
                naavPurnaObject.addProperty("longitude__c", mNewUpakramBean.getNEWUPAKRAM_LONG());
                naavPurnaObject.addProperty("Karyakramache_Naav__c", mNewUpakramBean.getNEWUPAKRAM_NAME());
                naavPurnaObject.addProperty("karyakramacha_taapshil__c", mNewUpakramBean.getNEWUPAKRAM_DESCRIPTION());
                // Only newly cropped photos are attached, each as a Name plus a Base64 Body that
                // Utils.encodeBase64 builds from the crop Uri and the saved file path; an edit
                // with no new photos sends an empty list.
                if (FinalUri != null) {
                    JsonObject imgObject = new JsonObject();
                    imgObject.addProperty("Name", "NewUpakram_img_1");
                    imgObject.addProperty("Body", Utils.encodeBase64(FinalUri, Utils.getExternalStoragePath()
                            + "/" + getResources().getString(R.string.external_dir) + "/NewUpakram_1" + mNewUpakramBean.getID() + ".jpg"));
                    attmentArray.add(imgObject);
                }
                if (FinalUri1 != null) {
                    JsonObject imgObject = new JsonObject();
                    imgObject.addProperty("Name", "NewUpakram_img_2");
                    imgObject.addProperty("Body", Utils.encodeBase64(FinalUri1, Utils.getExternalStoragePath()
                            + "/" + getResources().getString(R.string.external_dir) + "/NewUpakram_2" + mNewUpakramBean.getID() + ".jpg"));
                    attmentArray.add(imgObject);
                }
                if (FinalUri2 != null) {
                    JsonObject imgObject = new JsonObject();
                    imgObject.addProperty("Name", "NewUpakram_img_3");
                    imgObject.addProperty("Body", Utils.encodeBase64(FinalUri2, Utils.getExternalStoragePath()
                            + "/" + getResources().getString(R.string.external_dir) + "/NewUpakram_3" + mNewUpakramBean.getID() + ".jpg"));
                    attmentArray.add(imgObject);
                }
                JsonObject subObject = new JsonObject();
                subObject.add("NaavinyaPurna", naavPurnaObject);
                subObject.add("attchmentList", attmentArray);
                JsonArray arrayBean = new JsonArray();
                arrayBean.add(subObject);
                JsonObject jsonSend = new JsonObject();
                jsonSend.add("CompostPitsList", arrayBean);
                presenter.addNewUpkram(jsonSend, FinalUri, FinalUri1, FinalUri2);
            } else {
                // Offline: after showing the saved message, a new entry with a 9-character ID is
                // added and every other case is updated, then the screen closes.
                showAlert(getString(R.string.sanskrutik_karyakram_saved));
                presenter.setNewUpakramBean(mNewUpakramBean);
                if (mNewUpakramBean.getID().length() == 9 && isAdd) {
                    presenter.addNewUpakramToDB();
                } else {
                    presenter.updateNewUpakram();
                }

                closeCurrentActivity();
            }
        }
    }


    /**
     * Enforces the 300-word cap on the description by freezing its length. Before an insertion,
     * where count 0 means no existing characters are being replaced, into text that already has
     * 300 or more words, the field's current length becomes its limit. Any other edit, such as a
     * deletion or a replacement, removes the limit so the text can change or shrink again.
     */
    private class WatchText implements TextWatcher {
        private final EditText edt;

        WatchText(EditText view) {
            edt = view;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // For example, at 300 words in 1800 characters a key press sets a 1800-character
            // limit, so further insertions are cut off, while deleting a character (count 1)
            // removes the limit.
            if (count == 0 && getWordsCount(s.toString()) >= 300) {
                applyFilter(edt, edt.getText().length());
            } else {
                removeFilter(edt);
            }
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }

    /**
     * Runs in two steps keyed by selected_image. A successful camera result starts a crop from
     * that slot's camera Uri into a per-slot crop file, passing this fragment so the crop result
     * returns here. A successful crop stores cropUri as that slot's final Uri and previews it at
     * 300 by 300 pixels.
     */
    @Override
    public void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Bitmap bitmap = null;
        if (requestCode == Const.REQUEST_CODE_CAMERA_PICKER && resultCode == RESULT_OK) {//camera
            try {
                if (getActivity() == null) {
                    return;
                }
                if (selected_image == 1) {
                    imageFilePath = Utils.getExternalStoragePath() + "/Paani/picture_crop.jpg";
                    File file = new File(imageFilePath);
                    cropUri = Build.VERSION.SDK_INT >= 24 ? FileProvider.getUriForFile(getActivity(), "com.elsazo",
                            file) : Uri.fromFile(file);
                    Crop.of(outputUri, cropUri).start(getActivity(), this, Crop.REQUEST_CROP);
                }
                if (selected_image == 2) {
                    imageFilePath1 = Utils.getExternalStoragePath() + "/Paani/picture_crop2.jpg";
                    File file = new File(imageFilePath1);
                    cropUri = Build.VERSION.SDK_INT >= 24 ? FileProvider.getUriForFile(getActivity(), "com.elsazo",
                            file) : Uri.fromFile(file);
                    Crop.of(outputUri1, cropUri).start(getActivity(), this, Crop.REQUEST_CROP);
                }
                if (selected_image == 3) {
                    imageFilePath2 = Utils.getExternalStoragePath() + "/Paani/picture_crop3.jpg";
                    File file = new File(imageFilePath2);
                    cropUri = Build.VERSION.SDK_INT >= 24 ? FileProvider.getUriForFile(getActivity(), "com.elsazo",
                            file) : Uri.fromFile(file);
                    Crop.of(outputUri2, cropUri).start(getActivity(), this, Crop.REQUEST_CROP);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (requestCode == Crop.REQUEST_CROP && resultCode == RESULT_OK) {
            if (selected_image == 1) {
                FinalUri = cropUri;
            } else if (selected_image == 2) {
                FinalUri1 = cropUri;
            } else if (selected_image == 3) {
                FinalUri2 = cropUri;
            }
            if (selected_image == 1 && FinalUri != null) {
                activityNewupakramFormBinding.imgAdd1.getLayoutParams().width = 300;
                activityNewupakramFormBinding.imgAdd1.getLayoutParams().height = 300;

                // The old image is cleared before the new bitmap is set.
                activityNewupakramFormBinding.imgAdd1.setImageURI(null);
                try {
                    if (getActivity() == null) {
                        return;
                    }
                    // The cropped bitmap is loaded through the content resolver and passed with
                    // the crop file path to Utils.getBitmap for display; if loading throws, bitmap
                    // stays null and that null is passed on.
                    bitmap = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), FinalUri);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                imageFilePath = Utils.getExternalStoragePath() + "/Paani/picture_crop.jpg";
                activityNewupakramFormBinding.imgAdd1.setImageBitmap(Utils.getBitmap(bitmap, imageFilePath));
                // The camera Uri is cleared once the crop is shown; the next tap on this slot
                // rebuilds it in sendToCamera.
                outputUri = null;
            } else if (selected_image == 2 && FinalUri1 != null) {
                activityNewupakramFormBinding.imgAdd2.getLayoutParams().width = 300;
                activityNewupakramFormBinding.imgAdd2.getLayoutParams().height = 300;
                activityNewupakramFormBinding.imgAdd2.setImageURI(null);
                try {
                    if (getActivity() == null) {
                        return;
                    }
                    bitmap = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), FinalUri1);
                } catch (IOException e) {
                    e.printStackTrace();
                }

                imageFilePath1 = Utils.getExternalStoragePath() + "/Paani/picture_crop2.jpg";
                activityNewupakramFormBinding.imgAdd2.setImageBitmap(Utils.getBitmap(bitmap, imageFilePath1));
                // Slot 2 follows the same steps with its own crop file and final Uri.
                outputUri1 = null;
            } else if (selected_image == 3 && FinalUri2 != null) {
                activityNewupakramFormBinding.imgAdd3.getLayoutParams().width = 300;
                activityNewupakramFormBinding.imgAdd3.getLayoutParams().height = 300;
                activityNewupakramFormBinding.imgAdd3.setImageURI(null);
                try {
                    if (getActivity() == null) {
                        return;
                    }
                    bitmap = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), FinalUri2);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                imageFilePath2 = Utils.getExternalStoragePath() + "/Paani/picture_crop3.jpg";
                activityNewupakramFormBinding.imgAdd3.setImageBitmap(Utils.getBitmap(bitmap, imageFilePath2));
                // Slot 3 follows the same steps with its own crop file and final Uri.
                outputUri2 = null;
            }
        } else if (requestCode == 100) {
            // Request code 100 reruns the permission check whatever its result code, so the camera
            // may open again for the slot in selected_image.
            checkLocationPermission();
        }
    }


    /**
     * This listener callback does nothing in this form.
     */
    @Override
    public void updateUI() {

    }

    /**
     * This listener callback does nothing in this form.
     */
    @Override
    public void clearData() {

    }

    /**
     * Shows the message as a long Snackbar on the activity's content view; nothing is shown while
     * the fragment is detached.
     */
    @Override
    public void showAlert(String msg) {
        if (getActivity() != null) {
            View v = getActivity().getWindow().getDecorView().findViewById(android.R.id.content);
            Utils.snackBarToShowMsg(v, msg, Snackbar.LENGTH_LONG);
        }
    }

    /**
     * Shows the shared wait dialog only while attached; closeProgressDialog removes it through
     * Utils and needs no activity.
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
     * Leaves the form by calling the activity's onBackPressed; nothing happens while the fragment
     * is detached.
     */
    @Override
    public void closeCurrentActivity() {
        if (getActivity() != null && getActivity().getSupportFragmentManager() != null) {
            getActivity().onBackPressed();
        }
    }


}
