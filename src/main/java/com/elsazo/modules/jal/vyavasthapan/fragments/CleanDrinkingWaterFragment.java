/*
 * Shows a form with three Yes/No questions about drinking-water testing, one per year from 2020 to
 * 2022, and requires a cropped photo for every Yes before it saves. attachListeners wires the
 * radio groups, the photo views and the submit button, and setData fills the form from the
 * presenter's stored record. A tap on a photo runs camera permission, then the camera, then the
 * crop screen, and ends in onActivityResult, which keeps the cropped image in that year's finalUri
 * field. saveToDB validates the answers, copies them and the photos into the bean, and hands the
 * bean to the presenter. The fields selectedPhoto, previousFinalUri and isPhotoClickedLocally
 * carry state across these steps, so later callbacks rely on them being set first.
 */
package com.elsazo.modules.jal.vyavasthapan.fragments;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.soundcloud.android.crop.Crop;
import com.elsazo.App;
import com.elsazo.R;
import com.elsazo.databinding.FragmentCleanDrinkingWaterBinding;
import com.elsazo.listeners.FormCommonActivityListener;
import com.elsazo.modules.jal.vyavasthapan.models.CDWAttachmentBean;
import com.elsazo.modules.jal.vyavasthapan.models.CleanDrinkingWaterBean;
import com.elsazo.modules.jal.vyavasthapan.presenters.CleanDrinkingWaterPresenter;
import com.elsazo.utils.Const;
import com.elsazo.utils.Utils;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Map;

/**
 * This class is used to represent the UI, which contains the Clean Drinking Water Fragment.
 */
public class CleanDrinkingWaterFragment extends BaseFragment implements FormCommonActivityListener {

    /**
     * Binding for the inflated layout. clearData sets it to null, so most methods check it before
     * touching any view.
     */
    private FragmentCleanDrinkingWaterBinding formBinding;
    /**
     * Supplies the stored record, the record id counter, image loading and posting. It is rebuilt
     * in attachListeners and set to null by clearData.
     */
    private CleanDrinkingWaterPresenter presenter;
    /**
     * The record being edited. setData takes it from the presenter, or creates a new one when
     * nothing is stored, and saveToDB fills it in and posts it.
     */
    private CleanDrinkingWaterBean CDWBean;
    /**
     * Set to true by the first photo tap. While it is true, attachListeners and updateUI skip
     * setData, so answers and photos chosen here are not overwritten by the stored record when the
     * fragment comes back from the camera or crop screen.
     */
    private boolean isPhotoClickedLocally;
    /**
     * True when no stored record existed in setData. saveToDB uses it to choose between a new id
     * and the existing one, and passes it on to postCDWData.
     */
    private boolean isAdd;

    /**
     * One listener shared by all three radio groups; it tells them apart by the group id.
     */
    private RadioGroup.OnCheckedChangeListener onCheckedChangeListener = null;
    /**
     * One listener shared by the three photo views and the submit button.
     */
    View.OnClickListener onClickListener = null;

    /**
     * Per year, where the camera writes the raw photo. It is the source of the crop and is cleared
     * after a successful crop.
     */
    private Uri outputUri2020 = null, outputUri2021 = null, outputUri2022 = null;
    /**
     * Per year, the cropped photo. Null means no photo, which fails validation when that year is
     * answered Yes; saveToDB copies the photo to storage.
     */
    private Uri finalUri2020 = null, finalUri2021 = null, finalUri2022 = null;
    /**
     * The year's finalUri from just before a crop starts, kept so that a cancelled crop can put it
     * back. One slot is enough because only one crop runs at a time.
     */
    private Uri previousFinalUri = null;
    /**
     * The year that the current camera or crop round trip belongs to: 1 is 2020, 2 is 2021, 3 is
     * 2022. It is 0 until the first photo tap.
     */
    private int selectedPhoto = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The presenter is built only when no binding exists yet (first creation, or after
        // clearData). The binding itself is inflated again on every call.
        if (formBinding == null) {
            presenter = new CleanDrinkingWaterPresenter(this);
        }
        formBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_clean_drinking_water,
                container, false);
        return formBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (formBinding != null) {
            // Starts with no answer checked in any of the three groups.
            formBinding.q1Group.clearCheck();
            formBinding.q2Group.clearCheck();
            formBinding.q3Group.clearCheck();
            // If there is no activity, the metrics stay empty and screenWidth below is 0.
            DisplayMetrics displayMetrics = new DisplayMetrics();
            if (getActivity() != null) {
                getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            }

            setAnimation();
            // Measuring with (0, 0) is an UNSPECIFIED spec, so the banner gets its natural text
            // width before layout has run.
            formBinding.syncCnt.measure(0, 0);
            int width = formBinding.syncCnt.getMeasuredWidth(); //get width of view
            int screenWidth = displayMetrics.widthPixels; //get screen width

            // set translate animation
            TranslateAnimation translate = new TranslateAnimation(screenWidth + 100, -100 - width, 0, 0);
            translate.setDuration(12500);
            translate.setFillAfter(true);
            translate.setRepeatCount(Animation.INFINITE);
            formBinding.syncCnt.startAnimation(translate);
        }
    }

    /**
     * This method will be used to set the data to the view.
     */
    private void setData() {
        // Null here means nothing has been saved yet.
        CDWBean = presenter.getCDWDBRecord();
        if (CDWBean == null) {
            isAdd = true;
            CDWBean = new CleanDrinkingWaterBean();
        } else {
            isAdd = false;
            // Stored answers and photos reach the views only while the user has not started taking
            // photos in this fragment.
            if (formBinding != null && !isPhotoClickedLocally) {
                // A stored false shows No, so a stored record always ends with all three groups
                // checked. Checking a group fires the attached change listener, which shows or
                // hides that year's photo area.
                RadioButton radioButton;
                if (CDWBean.isDrinkingWaterTestDoneFor2020()) {
                    radioButton = formBinding.q1Yes;
                } else {
                    radioButton = formBinding.q1No;
                }
                formBinding.q1Group.check(radioButton.getId());

                if (CDWBean.isDrinkingWaterTestDoneFor2021()) {
                    radioButton = formBinding.q2Yes;
                } else {
                    radioButton = formBinding.q2No;
                }
                formBinding.q2Group.check(radioButton.getId());

                if (CDWBean.isDrinkingWaterTestDoneFor2022()) {
                    radioButton = formBinding.q3Yes;
                } else {
                    radioButton = formBinding.q3No;
                }
                formBinding.q3Group.check(radioButton.getId());

                try {
                    CDWAttachmentBean cdwAttachmentBean = null;
                    // The attachment JSON is parsed into a CDWAttachmentBean to find server photo
                    // ids. If anything in this block throws, the catch skips the images that
                    // remain.
                    Type cdwAttachmentType = new TypeToken<CDWAttachmentBean>() {
                    }.getType();

                    Gson gson = new Gson();
                    cdwAttachmentBean = gson.fromJson(CDWBean.getAttachmentJson(), cdwAttachmentType);

                    // For each year, a saved local file takes precedence; the server photo id is
                    // used only when the local path is empty.
                    if (!TextUtils.isEmpty(CDWBean.getD42020PhotoLocalPath())) {
                        presenter.loadImageIntoImageView(formBinding.examine2020Photo, CDWBean.getD42020PhotoLocalPath());
                    } else if (cdwAttachmentBean != null && !TextUtils.isEmpty(cdwAttachmentBean.getD42020PhotoId()))
                        presenter.loadImage(formBinding.examine2020Photo, cdwAttachmentBean.getD42020PhotoId());

                    if (!TextUtils.isEmpty(CDWBean.getD42021PhotoLocalPath())) {
                        presenter.loadImageIntoImageView(formBinding.examine2021Photo, CDWBean.getD42021PhotoLocalPath());
                    } else if (cdwAttachmentBean != null && !TextUtils.isEmpty(cdwAttachmentBean.getD42021PhotoId()))
                        presenter.loadImage(formBinding.examine2021Photo, cdwAttachmentBean.getD42021PhotoId());

                    if (!TextUtils.isEmpty(CDWBean.getD42022PhotoLocalPath())) {
                        presenter.loadImageIntoImageView(formBinding.examine2022Photo, CDWBean.getD42022PhotoLocalPath());
                    } else if (cdwAttachmentBean != null && !TextUtils.isEmpty(cdwAttachmentBean.getD42022PhotoId()))
                        presenter.loadImage(formBinding.examine2022Photo, cdwAttachmentBean.getD42022PhotoId());

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            // A mark of zero is shown as the text "0.0"; any other mark is shown through
            // String.valueOf.
            if (CDWBean.getMarksObtained() == 0) {
                formBinding.tvGavanePraptKeleleGun.setText("0.0");
            } else {
                formBinding.tvGavanePraptKeleleGun.setText(String.valueOf(CDWBean.getMarksObtained()));
            }
        }
    }

    @Override
    void initListeners() {
        // A Yes shows that year's photo area. If no local photo path is stored for the year, the
        // image goes back to the add-photo placeholder at 50 dp square and finalUri is cleared, so
        // a new photo is needed. Context.getDrawable(int) needs API 21, hence the LOLLIPOP check.
        // A No only hides the area; saveToDB then ignores the photo because the answer is false.
        onCheckedChangeListener = new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                if (getActivity() == null || formBinding == null) {
                    return;
                }

                if (radioGroup.getId() == formBinding.q1Group.getId()) {
                    if (checkedId == formBinding.q1Yes.getId()) {
                        if (CDWBean != null && (CDWBean.getD42020PhotoLocalPath() == null || CDWBean.getD42020PhotoLocalPath().equalsIgnoreCase("")) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            formBinding.examine2020Photo.getLayoutParams().width = getPixelForImage();
                            formBinding.examine2020Photo.getLayoutParams().height = getPixelForImage();
                            formBinding.examine2020Photo.setImageDrawable(getActivity().getDrawable(R.drawable.ic_add_photo));
                            finalUri2020 = null;
                        }
                        formBinding.examine2020PhotoView.setVisibility(View.VISIBLE);
                    } else {
                        formBinding.examine2020PhotoView.setVisibility(View.GONE);
                    }
                } else if (radioGroup.getId() == formBinding.q2Group.getId()) {
                    if (checkedId == formBinding.q2Yes.getId()) {
                        if (CDWBean != null && (CDWBean.getD42021PhotoLocalPath() == null || CDWBean.getD42021PhotoLocalPath().equalsIgnoreCase("")) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            formBinding.examine2021Photo.getLayoutParams().width = getPixelForImage();
                            formBinding.examine2021Photo.getLayoutParams().height = getPixelForImage();
                            formBinding.examine2021Photo.setImageDrawable(getActivity().getDrawable(R.drawable.ic_add_photo));
                            finalUri2021 = null;
                        }
                        formBinding.examine2021PhotoView.setVisibility(View.VISIBLE);
                    } else {
                        formBinding.examine2021PhotoView.setVisibility(View.GONE);
                    }
                } else if (radioGroup.getId() == formBinding.q3Group.getId()) {
                    if (checkedId == formBinding.q3Yes.getId()) {
                        if (CDWBean != null && (CDWBean.getD42022PhotoLocalPath() == null || CDWBean.getD42022PhotoLocalPath().equalsIgnoreCase("")) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            formBinding.examine2022Photo.getLayoutParams().width = getPixelForImage();
                            formBinding.examine2022Photo.getLayoutParams().height = getPixelForImage();
                            formBinding.examine2022Photo.setImageDrawable(getActivity().getDrawable(R.drawable.ic_add_photo));
                            finalUri2022 = null;
                        }
                        formBinding.examine2022PhotoView.setVisibility(View.VISIBLE);
                    } else {
                        formBinding.examine2022PhotoView.setVisibility(View.GONE);
                    }
                }
            }
        };

        // Each photo view records its year in selectedPhoto before the permission check, because
        // sendToCamera and onActivityResult read it later.
        onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (view.getId() == R.id.btn_submit) {
                    saveToDB();
                } else if (view.getId() == R.id.examine_2020_photo) {
                    selectedPhoto = 1;
                    checkCameraPermission();
                } else if (view.getId() == R.id.examine_2021_photo) {
                    selectedPhoto = 2;
                    checkCameraPermission();
                } else if (view.getId() == R.id.examine_2022_photo) {
                    selectedPhoto = 3;
                    checkCameraPermission();
                }
            }
        };
        setActionBarTitle(getString(R.string.clean_drinking_water));
    }

    /**
     * This method will be used to save the data to the database.
     */
    private void saveToDB() {
        boolean isValid = false;
        if (formBinding != null) {
            isValid = isAllEntriesValid();
        }
        // On failure, isAllEntriesValid has already shown its alert, so this method just returns.
        if (isValid) {
            // A new record takes the presenter's current counter as its id, and the counter then
            // moves up by one. For example, a counter of 7 gives id "7" and leaves the counter at
            // 8.
            if (isAdd) {
                CDWBean.setId(presenter.getRecordId() + "");
                presenter.setRecordId(presenter.getRecordId() + 1);
            } else {
                CDWBean.setId(CDWBean.getId());
            }

            // Validation has already made sure that all three groups are checked.
            if (formBinding.q1Group.getCheckedRadioButtonId() != -1) {
                CDWBean.setDrinkingWaterTestDoneFor2020(formBinding.q1Group.getCheckedRadioButtonId() == formBinding.q1Yes.getId());
            }
            if (formBinding.q1Group.getCheckedRadioButtonId() != -1) {
                CDWBean.setDrinkingWaterTestDoneFor2021(formBinding.q2Group.getCheckedRadioButtonId() == formBinding.q2Yes.getId());
            }
            if (formBinding.q3Group.getCheckedRadioButtonId() != -1) {
                CDWBean.setDrinkingWaterTestDoneFor2022(formBinding.q3Group.getCheckedRadioButtonId() == formBinding.q3Yes.getId());
            }
            // Starts from the photo map already held in the bean; photos saved now are added under
            // their year prefix.
            Map<String, Uri> uriMap = Utils.getPhotosMap(CDWBean.getPhotoJson());
            // A photo is stored only for a Yes that has a cropped Uri. The file is named prefix
            // plus id plus ".jpg", for example "D42020_7.jpg", in the app's external directory,
            // which is created if needed. The bean keeps only the file name; in every other case
            // its local path is emptied.
            if (CDWBean.isDrinkingWaterTestDoneFor2020() && finalUri2020 != null) {
                String fileName = "D42020_" + CDWBean.getId() + ".jpg";
                CDWBean.setD42020PhotoLocalPath(fileName);
                String filePath = Utils.getExternalStoragePath() + "/" + getResources().getString(R.string.external_dir) + "/";
                Utils.makedirs(filePath);
                File mFile = new File(filePath, fileName);
                Utils.saveUriToPath(App.getInstance(), finalUri2020, mFile);
                uriMap.put("D42020_", finalUri2020);
            } else {
                CDWBean.setD42020PhotoLocalPath("");
            }

            if (CDWBean.isDrinkingWaterTestDoneFor2021() && finalUri2021 != null) {
                String fileName = "D42021_" + CDWBean.getId() + ".jpg";
                CDWBean.setD42021PhotoLocalPath(fileName);
                String filePath = Utils.getExternalStoragePath() + "/" + getResources().getString(R.string.external_dir) + "/";
                Utils.makedirs(filePath);
                File mFile = new File(filePath, fileName);
                Utils.saveUriToPath(App.getInstance(), finalUri2021, mFile);
                uriMap.put(("D42021_"), finalUri2021);
            } else {
                CDWBean.setD42021PhotoLocalPath("");
            }
            if (CDWBean.isDrinkingWaterTestDoneFor2022() && finalUri2022 != null) {
                String fileName = "D42022_" + CDWBean.getId() + ".jpg";
                CDWBean.setD42022PhotoLocalPath(fileName);
                String filePath = Utils.getExternalStoragePath() + "/" + getResources().getString(R.string.external_dir) + "/";
                Utils.makedirs(filePath);
                File mFile = new File(filePath, fileName);
                Utils.saveUriToPath(App.getInstance(), finalUri2022, mFile);
                uriMap.put(("D42022_"), finalUri2022);
            } else {
                CDWBean.setD42022PhotoLocalPath("");
            }
            // Both sync flags become "false", so setAnimation shows the red "saved" banner for
            // this record.
            CDWBean.setIsSync("false");
            CDWBean.setIsD4Sync("false");
            // The map's toString text is stored in the same bean field that Utils.getPhotosMap
            // reads at the start of the next save.
            CDWBean.setPhotoJson(uriMap.toString());
            presenter.postCDWData(CDWBean, isAdd, uriMap);

        }
    }

    /**
     * This method is used to check whether all entries which is filled by the user is valid or not.
     *
     * @return true if all entries are valid
     */
    private boolean isAllEntriesValid() {
        // The checks run in order and stop at the first failure, so only one alert appears. For
        // example, with 2020 and 2021 both Yes and no photos, only the 2020 message shows. Because
        // && binds tighter than ||, each line of the first condition means that group has neither
        // Yes nor No checked.
        if (formBinding == null) {
            return false;
        } else if (!formBinding.q1Yes.isChecked() && !formBinding.q1No.isChecked() ||
                !formBinding.q2Yes.isChecked() && !formBinding.q2No.isChecked() ||
                !formBinding.q3Yes.isChecked() && !formBinding.q3No.isChecked()) {
            showAlert(getString(R.string.check_fields));
            return false;
        } else if (formBinding.q1Yes.isChecked() && finalUri2020 == null) {
            showAlert(getString(R.string.d4_2020_photo_select));
            return false;
        } else if (formBinding.q2Yes.isChecked() && finalUri2021 == null) {
            showAlert(getString(R.string.d4_2021_photo_select));
            return false;
        } else if (formBinding.q3Yes.isChecked() && finalUri2022 == null) {
            showAlert(getString(R.string.d4_2022_photo_select));
            return false;
        }
        return true;
    }

    @Override
    void attachListeners() {
        if (formBinding != null) {
            formBinding.q1Group.setOnCheckedChangeListener(onCheckedChangeListener);
            formBinding.q2Group.setOnCheckedChangeListener(onCheckedChangeListener);
            formBinding.q3Group.setOnCheckedChangeListener(onCheckedChangeListener);
            formBinding.examine2020Photo.setOnClickListener(onClickListener);
            formBinding.examine2021Photo.setOnClickListener(onClickListener);
            formBinding.examine2022Photo.setOnClickListener(onClickListener);
            formBinding.btnSubmit.setOnClickListener(onClickListener);

            // A new presenter is created each time the listeners are attached.
            presenter = new CleanDrinkingWaterPresenter(this);

            // When a record is already stored, each Yes answer's finalUri is pointed at that
            // year's fixed crop file, if that file still exists. Validation then passes without
            // retaking the photo.
            final CleanDrinkingWaterBean cdwDbRecord = presenter.getCDWDBRecord();
            if (getActivity() != null && cdwDbRecord != null) {
                if (cdwDbRecord.isDrinkingWaterTestDoneFor2020()
                        && new File(Utils.getExternalStoragePath() + "/Paani/picture_crop1.jpg").exists()) {
                    String filePath = Utils.getExternalStoragePath() + "/Paani/picture_crop1.jpg";
                    File mFile = new File(filePath);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        finalUri2020 = FileProvider.getUriForFile(getActivity(), "com.elsazo", mFile);
                    } else {
                        finalUri2020 = Uri.fromFile(mFile);
                    }
                }
                if (cdwDbRecord.isDrinkingWaterTestDoneFor2021()
                        && new File(Utils.getExternalStoragePath() + "/Paani/picture_crop2.jpg").exists()) {
                    String filePath = Utils.getExternalStoragePath() + "/Paani/picture_crop2.jpg";
                    File mFile = new File(filePath);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        finalUri2021 = FileProvider.getUriForFile(getActivity(), "com.elsazo", mFile);
                    } else {
                        finalUri2021 = Uri.fromFile(mFile);
                    }
                }
                if (cdwDbRecord.isDrinkingWaterTestDoneFor2022()
                        && new File(Utils.getExternalStoragePath() + "/Paani/picture_crop3.jpg").exists()) {
                    String filePath = Utils.getExternalStoragePath() + "/Paani/picture_crop3.jpg";
                    File mFile = new File(filePath);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        finalUri2022 = FileProvider.getUriForFile(getActivity(), "com.elsazo", mFile);
                    } else {
                        finalUri2022 = Uri.fromFile(mFile);
                    }
                }
            } else {
                // With no stored record yet, the presenter is asked for the data.
                presenter.getCDWData();
            }
        }
        // The banner is refreshed before setData fills the form.
        setAnimation();
        if (!isPhotoClickedLocally) {
            setData();
        }
    }

    @Override
    void detachListeners() {
        // Removes every listener that attachListeners added, so the views do nothing while
        // detached.
        if (formBinding != null) {
            formBinding.q1Group.setOnCheckedChangeListener(null);
            formBinding.q2Group.setOnCheckedChangeListener(null);
            formBinding.q3Group.setOnCheckedChangeListener(null);
            formBinding.examine2020Photo.setOnClickListener(null);
            formBinding.examine2021Photo.setOnClickListener(null);
            formBinding.examine2022Photo.setOnClickListener(null);
            formBinding.btnSubmit.setOnClickListener(null);
        }
    }

    @Override
    public void showAlert(String message) {
        if (getActivity() != null) {
            // The message goes to a Snackbar on the activity's content view; with no activity it
            // is dropped.
            Utils.snackBarToShowMsg(getActivity().getWindow().getDecorView().findViewById(android.R.id.content), message,
                    Snackbar.LENGTH_LONG);
        }
    }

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

    @Override
    public void closeCurrentActivity() {
        // Fragment state is cleared before leaving through the activity's back handling.
        clearData();
        if (getActivity() != null && getActivity().getSupportFragmentManager() != null) {
            getActivity().onBackPressed();
        }
    }

    @Override
    public void clearData() {
        // Drops the binding, the listeners, the bean and the presenter. Because the binding
        // becomes null, the next onCreateView builds a new presenter.
        formBinding = null;
        onCheckedChangeListener = null;
        onClickListener = null;
        CDWBean = null;
        presenter = null;
    }

    @Override
    public void updateUI() {
        setAnimation();
        if (formBinding != null) {
            CleanDrinkingWaterBean cdwDbRecord = presenter.getCDWDBRecord();
            if (cdwDbRecord != null) {
                if (cdwDbRecord.getMarksObtained() == 0) {
                    formBinding.tvGavanePraptKeleleGun.setText("0.0");
                } else {
                    formBinding.tvGavanePraptKeleleGun.setText(String.valueOf(cdwDbRecord.getMarksObtained()));
                }
            }
        }
        if (!isPhotoClickedLocally) {
            setData();
        }
    }

    /**
     * This method is used to check whether the required permission is there or not.
     */
    private void checkCameraPermission() {
        // The flag is set before the permission check, so setData stays suppressed even if
        // permission is then denied.
        isPhotoClickedLocally = true;
        if (getActivity() != null) {
            // Both storage-write and camera permissions are required. If either is missing, both
            // are requested with request code 2, which onRequestPermissionsResult matches.
            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
                    PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) ==
                    PackageManager.PERMISSION_GRANTED) {
                sendToCamera();
            } else {
                // No explanation needed, we can request the permission.
                ActivityCompat.requestPermissions(getActivity(),
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA},
                        2);
            }
        }
    }

    /**
     * grantResults follows the order of the request, storage first and camera second. The length
     * check covers an empty result when the request is interrupted.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The camera opens only when both requested permissions were granted.
        if (requestCode == 2 && grantResults.length > 1
                && grantResults[0] == PackageManager.PERMISSION_GRANTED
                && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
            sendToCamera();
        }
    }

    /**
     * This method is used to open the camera and capture the photo.
     */
    private void sendToCamera() {
        if (getActivity() != null) {
            try {
                // Each year captures into its own raw file name. Only one branch runs, because
                // selectedPhoto holds one value. A null Uri from Utils.getUri ends the attempt
                // without opening the camera.
                if (selectedPhoto == 1) {
                    outputUri2020 = Utils.getUri(getActivity(), "picture1.jpg");
                    if (outputUri2020 == null) {
                        return;
                    }
                    Intent intent = Utils.getSendToCameraIntent(getActivity(), outputUri2020);
                    startActivityForResult(intent, Const.REQUEST_CODE_CAMERA_PICKER);
                }

                if (selectedPhoto == 2) {
                    outputUri2021 = Utils.getUri(getActivity(), "picture2.jpg");
                    if (outputUri2021 == null) {
                        return;
                    }
                    Intent intent = Utils.getSendToCameraIntent(getActivity(), outputUri2021);
                    startActivityForResult(intent, Const.REQUEST_CODE_CAMERA_PICKER);
                }

                if (selectedPhoto == 3) {
                    outputUri2022 = Utils.getUri(getActivity(), "picture3.jpg");
                    if (outputUri2022 == null) {
                        return;
                    }
                    Intent intent = Utils.getSendToCameraIntent(getActivity(), outputUri2022);
                    startActivityForResult(intent, Const.REQUEST_CODE_CAMERA_PICKER);
                }
            } catch (ActivityNotFoundException anfe) {
                showAlert(getString(R.string.device_not_camera));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Two stages: a camera result starts a crop into that year's fixed crop file, and a crop
        // result then shows the image or undoes the switch of finalUri.
        if (requestCode == Const.REQUEST_CODE_CAMERA_PICKER && resultCode == Activity.RESULT_OK) {
            try {
                File mFile = null;
                // Each year crops into its own fixed file, so a retake replaces the previous crop.
                // finalUri is set before the crop screen opens, and a cancelled or failed crop
                // restores the earlier value below.
                if (getActivity() == null) return;
                if (selectedPhoto == 1) {

                    String filePath = Utils.getExternalStoragePath() + "/Paani/picture_crop1.jpg";
                    mFile = new File(filePath);
                    Uri file = null;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        file = FileProvider.getUriForFile(getActivity(), "com.elsazo", mFile);
                    } else {
                        file = Uri.fromFile(mFile);
                    }
                    previousFinalUri = finalUri2020;
                    finalUri2020 = file;
                    // The crop library reads from the raw capture Uri, writes to finalUri, and
                    // returns its result to this fragment under Crop.REQUEST_CROP.
                    Crop.of(outputUri2020, finalUri2020).start(getActivity(), this, Crop.REQUEST_CROP);
                }
                if (selectedPhoto == 2) {

                    String filePath = Utils.getExternalStoragePath() + "/Paani/picture_crop2.jpg";
                    mFile = new File(filePath);
                    Uri file = null;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        file = FileProvider.getUriForFile(getActivity(), "com.elsazo", mFile);
                    } else {
                        file = Uri.fromFile(mFile);
                    }
                    previousFinalUri = finalUri2021;
                    finalUri2021 = file;
                    Crop.of(outputUri2021, finalUri2021).start(getActivity(), this, Crop.REQUEST_CROP);
                }

                if (selectedPhoto == 3) {

                    String filePath = Utils.getExternalStoragePath() + "/Paani/picture_crop3.jpg";
                    mFile = new File(filePath);
                    Uri file = null;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        file = FileProvider.getUriForFile(getActivity(), "com.elsazo", mFile);
                    } else {
                        file = Uri.fromFile(mFile);
                    }
                    previousFinalUri = finalUri2022;
                    finalUri2022 = file;
                    Crop.of(outputUri2022, finalUri2022).start(getActivity(), this, Crop.REQUEST_CROP);

                }

            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else if (requestCode == Crop.REQUEST_CROP && resultCode == Activity.RESULT_OK) {
            // After a successful crop, the view is sized to 300 px square (raw pixels, unlike the
            // 50 dp placeholder) and its previous image is cleared.
            if (formBinding != null && selectedPhoto == 1 && finalUri2020 != null) {
                formBinding.examine2020Photo.getLayoutParams().width = 300;
                formBinding.examine2020Photo.getLayoutParams().height = 300;
                formBinding.examine2020Photo.setImageURI(null);

                Bitmap mBitmap0 = null;
                try {
                    if (getActivity() != null) {
                        // The cropped image is decoded from finalUri. If decoding fails, the view
                        // stays blank while finalUri stays set.
                        mBitmap0 = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), finalUri2020);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                String filePath = Utils.getExternalStoragePath() + "/Paani/picture_crop1.jpg";
                Bitmap mainBitmap = null;
                if (mBitmap0 != null) {
                    // The decoded bitmap goes through Utils.getBitmap with the crop file's path,
                    // and the result is what gets shown.
                    mainBitmap = Utils.getBitmap(mBitmap0, filePath);
                    formBinding.examine2020Photo.setImageBitmap(mainBitmap);
                }

                // The raw capture Uri is not needed after the crop.
                outputUri2020 = null;
            } else if (formBinding != null && selectedPhoto == 2 && finalUri2021 != null) {
                formBinding.examine2021Photo.getLayoutParams().width = 300;
                formBinding.examine2021Photo.getLayoutParams().height = 300;
                formBinding.examine2021Photo.setImageURI(null);

                Bitmap mBitmap1 = null;
                try {
                    if (getActivity() != null) {
                        mBitmap1 = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), finalUri2021);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                String filePath = Utils.getExternalStoragePath() + "/Paani/picture_crop2.jpg";
                Bitmap mainBitmap = null;
                if (mBitmap1 != null) {
                    mainBitmap = Utils.getBitmap(mBitmap1, filePath);
                    formBinding.examine2021Photo.setImageBitmap(mainBitmap);
                }

                outputUri2021 = null;
            } else if (formBinding != null && selectedPhoto == 3 && finalUri2022 != null) {
                formBinding.examine2022Photo.getLayoutParams().width = 300;
                formBinding.examine2022Photo.getLayoutParams().height = 300;
                formBinding.examine2022Photo.setImageURI(null);

                Bitmap mBitmap2 = null;
                try {
                    if (getActivity() != null) {
                        mBitmap2 = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), finalUri2022);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                String filePath = Utils.getExternalStoragePath() + "/Paani/picture_crop3.jpg";
                Bitmap mainBitmap = null;
                if (mBitmap2 != null) {
                    mainBitmap = Utils.getBitmap(mBitmap2, filePath);
                    formBinding.examine2022Photo.setImageBitmap(mainBitmap);
                }

                outputUri2022 = null;
            }
        } else if (requestCode == Crop.REQUEST_CROP) {
            // Crop cancelled or failed: the year keeps the photo it had before the crop started.
            if (selectedPhoto == 1) {
                finalUri2020 = previousFinalUri;
            } else if (selectedPhoto == 2) {
                finalUri2021 = previousFinalUri;
            } else if (selectedPhoto == 3) {
                finalUri2022 = previousFinalUri;
            }
        }
    }

    /**
     * This method is used for getting the pixel size of the image which is displayed in ImageView
     *
     * @return int value of the pixel size.
     */
    private int getPixelForImage() {
        // Converts 50 dp to pixels using the screen density. For example, density 2.0 gives 100 px
        // and density 1.5 gives 75 px.
        float pixels = 50;
        Resources r = getResources();
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, pixels, r.getDisplayMetrics()));
    }

    /**
     * This method is used to set the animation for the synchronization status
     */
    private void setAnimation() {
        if (formBinding != null) {
            // The banner shows only when a record is stored. A non-empty sync flag other than
            // "true", such as the "false" set by saveToDB, shows the red "saved" text; a null,
            // empty or "true" flag shows the green "submitted" text.
            CleanDrinkingWaterBean cdwDbRecord = presenter.getCDWDBRecord();
            if (cdwDbRecord != null) {
                formBinding.syncCnt.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(cdwDbRecord.getIsD4Sync()) && !cdwDbRecord.getIsD4Sync().equals("true")) {
                    formBinding.syncCnt.setTextColor(getResources().getColor(R.color.red));
                    formBinding.syncCnt.setText(String.format(getString(R.string.d2_data_saved), getString(R.string.clean_drinking_water)));
                } else {
                    formBinding.syncCnt.setTextColor(getResources().getColor(R.color.green));
                    formBinding.syncCnt.setText(String.format(getString(R.string.d2_data_submitted), getString(R.string.clean_drinking_water)));
                }
            } else {
                formBinding.syncCnt.setVisibility(View.GONE);
            }
        }
    }
}
