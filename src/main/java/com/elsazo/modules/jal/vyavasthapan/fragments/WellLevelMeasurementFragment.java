/*
 * Runs a form that records one well water level figure plus six measurement slots, each a well
 * count with its own photo, and saves it through JalVyavsthapanInfoPresenter. setData fills the
 * form from the presenter's stored record, taking each slot's photo from a local file path or else
 * from a server attachment id. Tapping a photo slot stores its number in selectedPhoto, checks
 * permissions, and opens the camera and then a crop screen; onActivityResult uses that same number
 * to put the cropped image into finalUri1 to finalUri6. Submitting validates through
 * checkValidEntries and checkValidPhotos, copies new crops to external storage and posts the
 * record. A scrolling banner shows the stored record's sync state.
 */
package com.elsazo.modules.jal.vyavasthapan.fragments;

import android.Manifest;
import android.app.Activity;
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
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.soundcloud.android.crop.Crop;
import com.elsazo.App;
import com.elsazo.R;
import com.elsazo.databinding.FragmentWellLevelMeasurementBinding;
import com.elsazo.listeners.FormCommonActivityListener;
import com.elsazo.modules.jal.vyavasthapan.models.AttachmentBean;
import com.elsazo.modules.jal.vyavasthapan.models.JVInfoBean;
import com.elsazo.modules.jal.vyavasthapan.presenters.JalVyavsthapanInfoPresenter;
import com.elsazo.utils.Const;
import com.elsazo.utils.Utils;

import java.io.File;
import java.io.IOException;
import java.util.Map;

/**
 * Most fields come in sets of six, one per measurement slot. Slot N always pairs measurementN,
 * measurementNView, photoN, edtActualWellCountN, outputUriN, finalUriN and isBNLoaded, so a change
 * to one slot usually has to be repeated for the other five.
 */
public class WellLevelMeasurementFragment extends BaseFragment implements FormCommonActivityListener {

    private FragmentWellLevelMeasurementBinding formBinding = null;
    private JalVyavsthapanInfoPresenter presenter = null;
    private JVInfoBean infoBean = null;
    /**
     * True when setData found no stored record. saveToDB then assigns a new id from the
     * presenter's counter instead of keeping the bean's id.
     */
    private boolean isAdd = false;
    /**
     * Set as soon as a photo slot is tapped. From then on attachListeners and setData skip
     * reloading the stored record, so typed values and captured crops are not overwritten. The
     * shown code never sets it back to false.
     */
    private boolean isNewPhoto = false;
    /**
     * Each isBNLoaded is true when setData displayed a stored photo for slot N, either local or
     * from the server. checkValidPhotos counts that as the slot already having a photo.
     */
    private boolean isB1Loaded = false;
    private boolean isB2Loaded = false;
    private boolean isB3Loaded = false;
    private boolean isB4Loaded = false;
    private boolean isB5Loaded = false;
    private boolean isB6Loaded = false;

    /**
     * One listener shared by all thirteen clickable views. initListeners builds it and
     * attachListeners assigns it.
     */
    View.OnClickListener onClickListener = null;
    /**
     * Slot 1 to 6 of the photo being captured. Camera results and crop results each use a single
     * request code for every slot, so this value alone routes a result to its slot. It must not
     * change between launching the camera and the crop returning.
     */
    private int selectedPhoto = 0;
    /**
     * Camera output targets, one per slot, from Utils.getUri. Each becomes the crop's source and
     * is set to null after a successful crop.
     */
    private Uri outputUri1;
    private Uri outputUri2;
    private Uri outputUri3;
    private Uri outputUri4;
    private Uri outputUri5;
    private Uri outputUri6;
    /**
     * Destination of the latest crop for each slot. saveToDB copies any non-null one into the
     * external directory; null means no new photo was taken for that slot.
     */
    private Uri finalUri1 = null;
    private Uri finalUri2 = null;
    private Uri finalUri3 = null;
    private Uri finalUri4 = null;
    private Uri finalUri5 = null;
    private Uri finalUri6 = null;
    /**
     * The slot's finalUri value from before the pending crop, restored if that crop is cancelled.
     * One field serves all slots, so only one crop can be pending at a time.
     */
    private Uri previousFinalUri = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The presenter is built on the first inflation and again after clearData has nulled both
        // it and the binding. The binding itself is inflated on every call.
        if (formBinding == null) {
            presenter  = new JalVyavsthapanInfoPresenter(this);
        }

        formBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_well_level_measurement,
                container, false);

        return formBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (formBinding == null)
            return;

        // The screen width in pixels sets the banner's start point. With no activity the metrics
        // stay zero, and the banner then starts just 100 px right of the left edge.
        DisplayMetrics metrics = new DisplayMetrics();
        if (getActivity() != null)
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Sets the banner text first, so the measure call below sizes the text that will actually
        // scroll.
        setAnimation();
        formBinding.syncCnt.measure(0, 0);       //must call measure!


        //keep it outside screen i,e +100 , -100
        int fromX = metrics.widthPixels + 100;
        // Example: on a 1080 px wide screen with a 400 px banner, the text slides from x = 1180 to
        // x = -500. It enters from the right and leaves fully past the left edge, each pass taking
        // 12.5 s and repeating forever.
        int toX = -100 - formBinding.syncCnt.getMeasuredWidth();
        TranslateAnimation ta = new TranslateAnimation(fromX , toX, 0 , 0);
        ta.setDuration(12500);
        ta.setFillAfter(true);
        ta.setRepeatCount(Animation.INFINITE);
        formBinding.syncCnt.startAnimation(ta);

    }

    /**
     * Loads the stored record from the presenter. With no record the form switches to add mode
     * with a blank bean. An existing record fills the level, the six counts and the six photos,
     * unless the binding is gone or a photo capture has started.
     */
    private void setData() {

        if (presenter != null)
            infoBean = presenter.getInfoDBRecord();
        if (infoBean == null) {
            isAdd = true;
            infoBean = new JVInfoBean();
        } else {
            isAdd = false;
            if (formBinding == null || isNewPhoto)
                return;
            // A level of -1 shows as an empty field, and a count of 0 or less also shows as empty,
            // so unset values appear blank.
            formBinding.edtWellWaterLevelTarget.setText(infoBean.getWellWaterLevel() == -1 ? "" : String.valueOf(infoBean.getWellWaterLevel()));
            formBinding.edtActualWellCount1.setText(infoBean.getNumberOfWellsMeasuredOctNov20() > 0 ? String.valueOf(infoBean.getNumberOfWellsMeasuredOctNov20()) : "");
            formBinding.edtActualWellCount2.setText(infoBean.getNumberOfWellsMeasuredJanFeb21() > 0 ? String.valueOf(infoBean.getNumberOfWellsMeasuredJanFeb21()) : "");
            formBinding.edtActualWellCount3.setText(infoBean.getNumberOfWellsMeasuredMay21() > 0 ? String.valueOf(infoBean.getNumberOfWellsMeasuredMay21()) : "");
            formBinding.edtActualWellCount4.setText(infoBean.getNumberOfWellsMeasuredOctNov21() > 0 ? String.valueOf(infoBean.getNumberOfWellsMeasuredOctNov21()) : "");
            formBinding.edtActualWellCount5.setText(infoBean.getNumberOfWellsMeasuredJanFeb22() > 0 ? String.valueOf(infoBean.getNumberOfWellsMeasuredJanFeb22()) : "");
            formBinding.edtActualWellCount6.setText(infoBean.getNumberOfWellsMeasuredMay22() > 0 ? String.valueOf(infoBean.getNumberOfWellsMeasuredMay22()) : "");
            try {
                Gson gson = new Gson();
                // The attachment JSON holds the server photo ids per slot. Gson returns null for a
                // null string, which leaves only local paths usable. A parse failure jumps to the
                // catch and leaves every isBNLoaded unchanged.
                AttachmentBean attachmentBean = gson.fromJson(infoBean.getAttachmentJson(), new TypeToken<AttachmentBean>() {
                }.getType());

                // A local file path takes priority over the server id for the same slot. The same
                // order repeats for slots 2 to 6.
                if (!TextUtils.isEmpty(infoBean.getD2B1PhotoLocalPath())) {
                    presenter.loadPhotoIntoImageView(formBinding.photo1, infoBean.getD2B1PhotoLocalPath());
                    isB1Loaded = true;
                } else {
                    if (attachmentBean != null && !TextUtils.isEmpty(attachmentBean.getD2OctNov20PhotoId())) {
                        presenter.loadImage(formBinding.photo1, attachmentBean.getD2OctNov20PhotoId());
                        isB1Loaded = true;
                    } else
                        isB1Loaded = false;
                }

                if (!TextUtils.isEmpty(infoBean.getD2B2PhotoLocalPath())) {
                    presenter.loadPhotoIntoImageView(formBinding.photo2, infoBean.getD2B2PhotoLocalPath());
                    isB2Loaded = true;
                } else {
                    if (attachmentBean != null && !TextUtils.isEmpty(attachmentBean.getD2JanFeb21PhotoId())) {
                        presenter.loadImage(formBinding.photo2, attachmentBean.getD2JanFeb21PhotoId());
                        isB2Loaded = true;
                    } else
                        isB2Loaded = false;
                }

                if (!TextUtils.isEmpty(infoBean.getD2B3PhotoLocalPath())) {
                    presenter.loadPhotoIntoImageView(formBinding.photo3, infoBean.getD2B3PhotoLocalPath());
                    isB3Loaded = true;
                } else {
                    if (attachmentBean != null && !TextUtils.isEmpty(attachmentBean.getD2MayPhotoId())) {
                        presenter.loadImage(formBinding.photo3, attachmentBean.getD2MayPhotoId());
                        isB3Loaded = true;
                    } else
                        isB3Loaded = false;
                }

                if (!TextUtils.isEmpty(infoBean.getD2B4PhotoLocalPath())) {
                    presenter.loadPhotoIntoImageView(formBinding.photo4, infoBean.getD2B4PhotoLocalPath());
                    isB4Loaded = true;
                } else {
                    if (attachmentBean != null && !TextUtils.isEmpty(attachmentBean.getD2OctNov21PhotoId())) {
                        presenter.loadImage(formBinding.photo4, attachmentBean.getD2OctNov21PhotoId());
                        isB4Loaded = true;
                    } else
                        isB4Loaded = false;
                }

                if (!TextUtils.isEmpty(infoBean.getD2B5PhotoLocalPath())) {
                    presenter.loadPhotoIntoImageView(formBinding.photo5, infoBean.getD2B5PhotoLocalPath());
                    isB5Loaded = true;
                } else {
                    if (attachmentBean != null && !TextUtils.isEmpty(attachmentBean.getD2JanFeb22PhotoId())) {
                        presenter.loadImage(formBinding.photo5, attachmentBean.getD2JanFeb22PhotoId());
                        isB5Loaded = true;
                    } else
                        isB5Loaded = false;
                }

                if (!TextUtils.isEmpty(infoBean.getD2B6PhotoLocalPath())) {
                    presenter.loadPhotoIntoImageView(formBinding.photo6, infoBean.getD2B6PhotoLocalPath());
                    isB6Loaded = true;
                } else {
                    if (attachmentBean != null && !TextUtils.isEmpty(attachmentBean.getD2May22PhotoId())) {
                        presenter.loadImage(formBinding.photo6, attachmentBean.getD2May22PhotoId());
                        isB6Loaded = true;
                    } else
                        isB6Loaded = false;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    void initListeners() {
        // Views are told apart by id. Section headers toggle their detail view. Photo slots record
        // the slot number before the permission check, so sendToCamera and the result handlers
        // know which slot to fill. The submit button saves.
        onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int id = v.getId();
                switch (id) {
                    case R.id.measurement1:
                         toggleViewVisibility(1);
                        break;
                    case R.id.measurement2:
                        toggleViewVisibility(2);
                        break;
                    case R.id.measurement3:
                        toggleViewVisibility(3);
                        break;
                    case R.id.measurement4:
                        toggleViewVisibility(4);
                        break;
                    case R.id.measurement5:
                        toggleViewVisibility(5);
                        break;
                    case R.id.measurement6:
                        toggleViewVisibility(6);
                        break;
                    case R.id.photo_1:
                        selectedPhoto = 1;
                        checkCameraPermission();
                        break;
                    case R.id.photo_2:
                        selectedPhoto = 2;
                        checkCameraPermission();
                        break;
                    case R.id.photo_3:
                        selectedPhoto = 3;
                        checkCameraPermission();
                        break;
                    case R.id.photo_4:
                        selectedPhoto = 4;
                        checkCameraPermission();
                        break;
                    case R.id.photo_5:
                        selectedPhoto = 5;
                        checkCameraPermission();
                        break;
                    case R.id.photo_6:
                        selectedPhoto = 6;
                        checkCameraPermission();
                        break;
                    case R.id.btn_submit:
                        saveToDB();
                        break;
                }
            }
        };

        if (formBinding != null) {
            // The watcher switches the form between zero-level mode and the measurement sections;
            // see WellWaterLevelTextWatcher.
            formBinding.edtWellWaterLevelTarget.addTextChangedListener(new WellWaterLevelTextWatcher());
        }
        // The title is the resource text up to, but not including, its first '('. For example,
        // 'Name (info)' gives 'Name ' with its trailing space. The resource must contain '(',
        // because indexOf returns -1 otherwise and substring then throws.
        setActionBarTitle(getString(R.string.jv_mojmaap).substring(0, getString(R.string.jv_mojmaap).indexOf("(")));
    }

    /**
     * Does its work only after both validations pass. The level is parsed unconditionally, which
     * relies on checkValidEntries having rejected an empty field. Counts and photos are written
     * only when the level is above zero, so a zero level leaves the bean's earlier counts and
     * photo paths unchanged.
     */
    private void saveToDB() {
        if (formBinding == null)
            return;
        boolean isSuccess = checkValidEntries();
        if (isSuccess) {
            if (isAdd) {
                // A new record takes the presenter's running id and advances the counter by one.
                // For example, id 5 is used here and the next added record gets 6.
                infoBean.setId("" + presenter.getRecordId());
                presenter.setRecordId(presenter.getRecordId() + 1);
            } else
                infoBean.setId(infoBean.getId());
            // Starts from the photo map already stored on the record, so slots without a new crop
            // keep their earlier entries. A new crop replaces the entry under its slot's prefix
            // key.
            Map<String, Uri> map = Utils.getPhotosMap(infoBean.getPhotoJson());
            int waterLevel = Integer.parseInt(formBinding.edtWellWaterLevelTarget.getText().toString().trim());
            infoBean.setWellWaterLevel(waterLevel);
            if (waterLevel > 0) {
                // An empty count is saved as 0, which setData later shows as an empty field again.
                infoBean.setNumberOfWellsMeasuredOctNov20(TextUtils.isEmpty(formBinding.edtActualWellCount1.getText().toString().trim()) ? 0 : Integer.parseInt(formBinding.edtActualWellCount1.getText().toString().trim()));
                infoBean.setNumberOfWellsMeasuredJanFeb21(TextUtils.isEmpty(formBinding.edtActualWellCount2.getText().toString().trim()) ? 0 : Integer.parseInt(formBinding.edtActualWellCount2.getText().toString().trim()));
                infoBean.setNumberOfWellsMeasuredMay21(TextUtils.isEmpty(formBinding.edtActualWellCount3.getText().toString().trim()) ? 0 : Integer.parseInt(formBinding.edtActualWellCount3.getText().toString().trim()));
                infoBean.setNumberOfWellsMeasuredOctNov21(TextUtils.isEmpty(formBinding.edtActualWellCount4.getText().toString().trim()) ? 0 : Integer.parseInt(formBinding.edtActualWellCount4.getText().toString().trim()));
                infoBean.setNumberOfWellsMeasuredJanFeb22(TextUtils.isEmpty(formBinding.edtActualWellCount5.getText().toString().trim()) ? 0 : Integer.parseInt(formBinding.edtActualWellCount5.getText().toString().trim()));
                infoBean.setNumberOfWellsMeasuredMay22(TextUtils.isEmpty(formBinding.edtActualWellCount6.getText().toString().trim()) ? 0 : Integer.parseInt(formBinding.edtActualWellCount6.getText().toString().trim()));

                // Each new crop is copied to the external directory under the slot prefix, then
                // the record id, then .jpg; for example, record id 7 gives the prefix followed by
                // 7.jpg. Retaking a slot's photo for the same record therefore overwrites the same
                // file. Only the file name is stored in the bean.
                if (finalUri1 != null) {
                    String fileName = "D2OCTNOV20_" + infoBean.getId() + ".jpg";
                    infoBean.setD2B1PhotoLocalPath(fileName);

                    String externalDirectory = Utils.getExternalStoragePath() + "/" +
                            getResources().getString(R.string.external_dir) + "/";
                    Utils.makedirs(externalDirectory);
                    File file = new File(externalDirectory, fileName);

                    Utils.saveUriToPath(App.getInstance(), finalUri1, file);
                    map.put("D2OCTNOV20_", finalUri1);

                }
                if (finalUri2 != null) {
                    String fileName = "D2JANFEB21_" + infoBean.getId() + ".jpg";
                    infoBean.setD2B2PhotoLocalPath(fileName);

                    String externalDirectory = Utils.getExternalStoragePath() + "/" +
                            getResources().getString(R.string.external_dir) + "/";
                    Utils.makedirs(externalDirectory);
                    File file = new File(externalDirectory, fileName);

                    Utils.saveUriToPath(App.getInstance(), finalUri2, file);
                    map.put("D2JANFEB21_", finalUri2);

                }
                if (finalUri3 != null) {
                    String fileName = "D2MAY_" + infoBean.getId() + ".jpg";
                    infoBean.setD2B3PhotoLocalPath(fileName);

                    String externalDirectory = Utils.getExternalStoragePath() + "/" +
                            getResources().getString(R.string.external_dir) + "/";
                    Utils.makedirs(externalDirectory);
                    File file = new File(externalDirectory, fileName);

                    Utils.saveUriToPath(App.getInstance(), finalUri3, file);
                    map.put("D2MAY_", finalUri3);
                }
                if (finalUri4 != null) {
                    String fileName = "D2OCTNOV21_" + infoBean.getId() + ".jpg";
                    infoBean.setD2B4PhotoLocalPath(fileName);

                    String externalDirectory = Utils.getExternalStoragePath() + "/" +
                            getResources().getString(R.string.external_dir) + "/";
                    Utils.makedirs(externalDirectory);
                    File file = new File(externalDirectory, fileName);

                    Utils.saveUriToPath(App.getInstance(), finalUri4, file);
                    map.put("D2OCTNOV21_", finalUri4);

                }
                if (finalUri5 != null) {
                    String fileName = "D2JANFEB22_" + infoBean.getId() + ".jpg";
                    infoBean.setD2B5PhotoLocalPath(fileName);

                    String externalDirectory = Utils.getExternalStoragePath() + "/" +
                            getResources().getString(R.string.external_dir) + "/";
                    Utils.makedirs(externalDirectory);
                    File file = new File(externalDirectory, fileName);

                    Utils.saveUriToPath(App.getInstance(), finalUri5, file);
                    map.put("D2JANFEB22_", finalUri5);
                }
                if (finalUri6 != null) {
                    String fileName = "D2MAY22_" + infoBean.getId() + ".jpg";
                    infoBean.setD2B6PhotoLocalPath(fileName);

                    String externalDirectory = Utils.getExternalStoragePath() + "/" +
                            getResources().getString(R.string.external_dir) + "/";
                    Utils.makedirs(externalDirectory);
                    File file = new File(externalDirectory, fileName);

                    Utils.saveUriToPath(App.getInstance(), finalUri6, file);
                    map.put("D2MAY22_", finalUri6);
                }
                // The map's text form is stored on the bean, and the next save passes this text to
                // Utils.getPhotosMap.
                infoBean.setPhotoJson(map.toString());
            }
            // Both sync flags are reset to "false". setAnimation then shows the saved message in
            // red instead of the submitted one in green, until isB2Sync becomes empty or "true"
            // again.
            infoBean.setIsSync("false");
            infoBean.setIsB2Sync("false");
            // The map is passed to the presenter even when the level is zero; in that case it
            // holds only the entries that were already stored.
            presenter.postJVInfoData(infoBean, isAdd, map);
        }
    }

    /**
     * Returns false and shows an alert when the level is empty, or when it is above zero and all
     * six counts are empty or zero. A level of zero or less skips both the count and photo checks.
     * Example: level 3 with counts '', '0', '4' and the rest empty passes here and goes on to
     * checkValidPhotos.
     */
    private boolean checkValidEntries() {
        if (formBinding == null)
            return false;
        boolean isSuccess = true;
        if (formBinding.edtWellWaterLevelTarget.getText().toString().trim().length() == 0) {
            isSuccess = false;
            showAlert(getString(R.string.check_fields));
        } else if (Integer.parseInt(formBinding.edtWellWaterLevelTarget.getText().toString().trim()) > 0) {
            // Counts are trimmed in this test, so a field holding only spaces counts as empty.
            if ((formBinding.edtActualWellCount1.getText().toString().trim().length() == 0 || Integer.parseInt(formBinding.edtActualWellCount1.getText().toString().trim()) == 0)
                    && (formBinding.edtActualWellCount2.getText().toString().trim().length() == 0 || Integer.parseInt(formBinding.edtActualWellCount2.getText().toString().trim()) == 0)
                    && (formBinding.edtActualWellCount3.getText().toString().trim().length() == 0 || Integer.parseInt(formBinding.edtActualWellCount3.getText().toString().trim()) == 0)
                    && (formBinding.edtActualWellCount4.getText().toString().trim().length() == 0 || Integer.parseInt(formBinding.edtActualWellCount4.getText().toString().trim()) == 0)
                    && (formBinding.edtActualWellCount5.getText().toString().trim().length() == 0 || Integer.parseInt(formBinding.edtActualWellCount5.getText().toString().trim()) == 0)
                    && (formBinding.edtActualWellCount6.getText().toString().trim().length() == 0 || Integer.parseInt(formBinding.edtActualWellCount6.getText().toString().trim()) == 0)) {
                isSuccess = false;
                showAlert(getString(R.string.check_fields));
            } else if (!TextUtils.isEmpty(formBinding.edtActualWellCount1.getText())
                    || !TextUtils.isEmpty(formBinding.edtActualWellCount2.getText())
                    || !TextUtils.isEmpty(formBinding.edtActualWellCount3.getText())
                    || !TextUtils.isEmpty(formBinding.edtActualWellCount4.getText())
                    || !TextUtils.isEmpty(formBinding.edtActualWellCount5.getText())
                    || !TextUtils.isEmpty(formBinding.edtActualWellCount6.getText()))
                isSuccess = checkValidPhotos();
        }

        // When the level is above zero and some count is non-zero, the else-if above always holds.
        // In that case the result is whatever checkValidPhotos returned.
        return isSuccess;
    }

    /**
     * Applies two rules across all six slots. First, a slot whose count field is non-empty needs a
     * photo: a new crop, a saved local path, or an image loaded by setData. Second, a slot that
     * has a photo needs a count that parses to non-zero. The only way to leave a slot out is to
     * keep its count field empty, because a typed 0 fails the first rule without a photo and the
     * second rule with one.
     */
    private boolean checkValidPhotos() {
        if (formBinding == null)
            return false;
        boolean isSuccess = true;
        // && binds tighter than ||, so this is six terms of the form 'count given but no photo'
        // joined by ||, and one match is enough. Example: count 2 in slot 3 with no crop, no local
        // path and isB3Loaded false triggers the no-photo alert.
        if ((!TextUtils.isEmpty(formBinding.edtWellWaterLevelTarget.getText())
                && !TextUtils.isEmpty(formBinding.edtActualWellCount1.getText())) &&
                (finalUri1 == null && TextUtils.isEmpty(infoBean.getD2B1PhotoLocalPath()) && !isB1Loaded) ||
                (!TextUtils.isEmpty(formBinding.edtWellWaterLevelTarget.getText())
                        && !TextUtils.isEmpty(formBinding.edtActualWellCount2.getText())) &&
                        (finalUri2 == null && TextUtils.isEmpty(infoBean.getD2B2PhotoLocalPath()) && !isB2Loaded) ||
                (!TextUtils.isEmpty(formBinding.edtWellWaterLevelTarget.getText())
                        && !TextUtils.isEmpty(formBinding.edtActualWellCount3.getText())) &&
                        (finalUri3 == null && TextUtils.isEmpty(infoBean.getD2B3PhotoLocalPath()) && !isB3Loaded) ||
                (!TextUtils.isEmpty(formBinding.edtWellWaterLevelTarget.getText())
                        && !TextUtils.isEmpty(formBinding.edtActualWellCount4.getText())) &&
                        (finalUri4 == null && TextUtils.isEmpty(infoBean.getD2B4PhotoLocalPath()) && !isB4Loaded) ||
                (!TextUtils.isEmpty(formBinding.edtWellWaterLevelTarget.getText())
                        && !TextUtils.isEmpty(formBinding.edtActualWellCount5.getText())) &&
                        (finalUri5 == null && TextUtils.isEmpty(infoBean.getD2B5PhotoLocalPath()) && !isB5Loaded) ||
                (!TextUtils.isEmpty(formBinding.edtWellWaterLevelTarget.getText())
                        && !TextUtils.isEmpty(formBinding.edtActualWellCount6.getText())) &&
                        (finalUri6 == null && TextUtils.isEmpty(infoBean.getD2B6PhotoLocalPath()) && !isB6Loaded)) {
            isSuccess = false;
            showAlert(getString(R.string.no_well_water_level_photo));
        } else if (!(((!TextUtils.isEmpty(formBinding.edtActualWellCount1.getText()) &&
                Integer.parseInt(formBinding.edtActualWellCount1.getText().toString().trim()) != 0) ||
                (finalUri1 == null && TextUtils.isEmpty(infoBean.getD2B1PhotoLocalPath()) && !isB1Loaded)) &&
                ((!TextUtils.isEmpty(formBinding.edtActualWellCount2.getText()) &&
                        Integer.parseInt(formBinding.edtActualWellCount2.getText().toString().trim()) != 0) ||
                        (finalUri2 == null && TextUtils.isEmpty(infoBean.getD2B2PhotoLocalPath()) && !isB2Loaded)) &&
                ((!TextUtils.isEmpty(formBinding.edtActualWellCount3.getText()) &&
                        Integer.parseInt(formBinding.edtActualWellCount3.getText().toString().trim()) != 0) ||
                        (finalUri3 == null && TextUtils.isEmpty(infoBean.getD2B3PhotoLocalPath()) && !isB3Loaded)) &&
                ((!TextUtils.isEmpty(formBinding.edtActualWellCount4.getText()) &&
                        Integer.parseInt(formBinding.edtActualWellCount4.getText().toString().trim()) != 0) ||
                        (finalUri4 == null && TextUtils.isEmpty(infoBean.getD2B4PhotoLocalPath()) && !isB4Loaded)) &&
                ((!TextUtils.isEmpty(formBinding.edtActualWellCount5.getText()) &&
                        Integer.parseInt(formBinding.edtActualWellCount5.getText().toString().trim()) != 0) ||
                        (finalUri5 == null && TextUtils.isEmpty(infoBean.getD2B5PhotoLocalPath()) && !isB5Loaded)) &&
                ((!TextUtils.isEmpty(formBinding.edtActualWellCount6.getText()) &&
                        Integer.parseInt(formBinding.edtActualWellCount6.getText().toString().trim()) != 0) ||
                        (finalUri6 == null && TextUtils.isEmpty(infoBean.getD2B6PhotoLocalPath()) && !isB6Loaded)))) {
            // a photo without a non-zero well count is rejected
            isSuccess = false;
            showAlert(getString(R.string.check_fields));
        }


        return isSuccess;
    }

    /**
     * Flips the detail view of section 1 to 6 between GONE and VISIBLE. An INVISIBLE view also
     * becomes GONE, and any other section number does nothing.
     */
    private void toggleViewVisibility(int sectionNumber) {
        if (formBinding == null)
            return;
        switch (sectionNumber) {
            case 1:
                if (formBinding.measurement1View.getVisibility() == View.GONE)
                    formBinding.measurement1View.setVisibility(View.VISIBLE);
                else
                    formBinding.measurement1View.setVisibility(View.GONE);
                break;
            case 2:
                if (formBinding.measurement2View.getVisibility() == View.GONE)
                    formBinding.measurement2View.setVisibility(View.VISIBLE);
                else
                    formBinding.measurement2View.setVisibility(View.GONE);
                break;
            case 3:
                if (formBinding.measurement3View.getVisibility() == View.GONE)
                    formBinding.measurement3View.setVisibility(View.VISIBLE);
                else
                    formBinding.measurement3View.setVisibility(View.GONE);
                break;
            case 4:
                if (formBinding.measurement4View.getVisibility() == View.GONE)
                    formBinding.measurement4View.setVisibility(View.VISIBLE);
                else
                    formBinding.measurement4View.setVisibility(View.GONE);
                break;
            case 5:
                if (formBinding.measurement5View.getVisibility() == View.GONE)
                    formBinding.measurement5View.setVisibility(View.VISIBLE);
                else
                    formBinding.measurement5View.setVisibility(View.GONE);
                break;
            case 6:
                if (formBinding.measurement6View.getVisibility() == View.GONE)
                    formBinding.measurement6View.setVisibility(View.VISIBLE);
                else
                    formBinding.measurement6View.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Needs initListeners to have built onClickListener first; if it is still null, the views get
     * no listener. After assigning it, the method refreshes the banner and reloads the stored
     * record, unless a photo capture has started.
     */
    @Override
    void attachListeners() {
        if (formBinding != null) {
            formBinding.measurement1.setOnClickListener(onClickListener);
            formBinding.measurement2.setOnClickListener(onClickListener);
            formBinding.measurement3.setOnClickListener(onClickListener);
            formBinding.measurement4.setOnClickListener(onClickListener);
            formBinding.measurement5.setOnClickListener(onClickListener);
            formBinding.measurement6.setOnClickListener(onClickListener);
            formBinding.photo1.setOnClickListener(onClickListener);
            formBinding.photo2.setOnClickListener(onClickListener);
            formBinding.photo3.setOnClickListener(onClickListener);
            formBinding.photo4.setOnClickListener(onClickListener);
            formBinding.photo5.setOnClickListener(onClickListener);
            formBinding.photo6.setOnClickListener(onClickListener);
            formBinding.btnSubmit.setOnClickListener(onClickListener);
        }
        setAnimation();
        if (!isNewPhoto)
            setData();
    }

    /**
     * Removes the shared listener from the same thirteen views that attachListeners sets it on.
     */
    @Override
    void detachListeners() {
        if (formBinding != null) {
            formBinding.measurement1.setOnClickListener(null);
            formBinding.measurement2.setOnClickListener(null);
            formBinding.measurement3.setOnClickListener(null);
            formBinding.measurement4.setOnClickListener(null);
            formBinding.measurement5.setOnClickListener(null);
            formBinding.measurement6.setOnClickListener(null);
            formBinding.photo1.setOnClickListener(null);
            formBinding.photo2.setOnClickListener(null);
            formBinding.photo3.setOnClickListener(null);
            formBinding.photo4.setOnClickListener(null);
            formBinding.photo5.setOnClickListener(null);
            formBinding.photo6.setOnClickListener(null);
            formBinding.btnSubmit.setOnClickListener(null);
        }
    }

    /**
     * Sets isNewPhoto before anything else, so the record reload is skipped when the fragment
     * comes back from the permission prompt or the camera. Opens the camera only when both storage
     * write and camera are granted. Otherwise both permissions are requested through the activity
     * with code 2, and onRequestPermissionsResult continues from there, which requires the
     * activity to pass that result on to this fragment.
     */
    private void checkCameraPermission() {
        isNewPhoto = true;
        if (getActivity() != null) {
            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
                    PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) ==
                    PackageManager.PERMISSION_GRANTED)
                sendToCamera();
            else
                ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, 2);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // This reopens the camera for the slot picked before the permission prompt, once every
        // requested permission has been granted.
        if (requestCode == 2 && grantResults.length > 0) {
            // A single denial ends here without opening the camera, and the user has to tap the
            // slot again to retry.
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED)
                    return;
            }
            sendToCamera();
        }
    }

    /**
     * Picks the output URI for the selected slot and launches the camera intent with the shared
     * camera request code. A null URI from Utils.getUri means no camera is launched and nothing is
     * reported, while a missing camera app shows the device alert. Each slot passes the same file
     * name to Utils.getUri every time.
     */
    private void sendToCamera() {
        if (getActivity() != null) {
            try {
                switch (selectedPhoto) {
                    case 1:
                        outputUri1 = Utils.getUri(getActivity(), "picture1.jpg");
                        if (outputUri1 != null)
                            startActivityForResult(Utils.getSendToCameraIntent(getActivity(), outputUri1), Const.REQUEST_CODE_CAMERA_PICKER);
                        break;
                    case 2:
                        outputUri2 = Utils.getUri(getActivity(), "picture2.jpg");
                        if (outputUri2 != null)
                            startActivityForResult(Utils.getSendToCameraIntent(getActivity(), outputUri2), Const.REQUEST_CODE_CAMERA_PICKER);
                        break;
                    case 3:
                        outputUri3 = Utils.getUri(getActivity(), "picture3.jpg");
                        if (outputUri3 != null)
                            startActivityForResult(Utils.getSendToCameraIntent(getActivity(), outputUri3), Const.REQUEST_CODE_CAMERA_PICKER);
                        break;
                    case 4:
                        outputUri4 = Utils.getUri(getActivity(), "picture4.jpg");
                        if (outputUri4 != null)
                            startActivityForResult(Utils.getSendToCameraIntent(getActivity(), outputUri4), Const.REQUEST_CODE_CAMERA_PICKER);
                        break;
                    case 5:
                        outputUri5 = Utils.getUri(getActivity(), "picture5.jpg");
                        if (outputUri5 != null)
                            startActivityForResult(Utils.getSendToCameraIntent(getActivity(), outputUri5), Const.REQUEST_CODE_CAMERA_PICKER);
                        break;
                    case 6:
                        outputUri6 = Utils.getUri(getActivity(), "picture6.jpg");
                        if (outputUri6 != null)
                            startActivityForResult(Utils.getSendToCameraIntent(getActivity(), outputUri6), Const.REQUEST_CODE_CAMERA_PICKER);
                        break;
                }
            } catch (ActivityNotFoundException e) {
                showAlert(getString(R.string.device_not_camera));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Handles three cases. A successful camera shot starts a crop for the selected slot. A
     * successful crop shows the cropped bitmap in that slot. Any other crop result restores the
     * slot's earlier crop. A cancelled or failed camera shot matches no branch, so nothing
     * changes.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if ((requestCode == Const.REQUEST_CODE_CAMERA_PICKER) && (resultCode == Activity.RESULT_OK)) {
            try {
                if (getActivity() == null)
                    return;
                String cropFileName;
                File cropFile;
                Uri uri;

                switch (selectedPhoto) {
                    case 1:
                        cropFileName = "picture_crop1.jpg";
                        // The crop destination is a fixed subfolder of external storage with one
                        // file name per slot. From API 24 it is passed as a FileProvider content
                        // URI, whose authority string must match a provider declared in the
                        // manifest; older versions use a plain file URI.
                        cropFile = new File(Utils.getExternalStoragePath() + "/Paani/" + cropFileName);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                            uri = FileProvider.getUriForFile(getActivity(), "com.elsazo", cropFile);
                        else
                            uri = Uri.fromFile(cropFile);
                        // finalUriN is set when the crop is started, not when it finishes. A
                        // cancelled or failed crop restores the earlier value below.
                        previousFinalUri = finalUri1;
                        finalUri1 = uri;
                        // Starts the crop with this fragment as the result target, so the crop's
                        // result returns here with Crop.REQUEST_CROP.
                        Crop.of(outputUri1, uri).start(getActivity(), this, Crop.REQUEST_CROP);
                        break;
                    case 2:
                        cropFileName = "picture_crop2.jpg";
                        cropFile = new File(Utils.getExternalStoragePath() + "/Paani/" + cropFileName);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                            uri = FileProvider.getUriForFile(getActivity(), "com.elsazo", cropFile);
                        else
                            uri = Uri.fromFile(cropFile);
                        previousFinalUri = finalUri2;
                        finalUri2 = uri;
                        Crop.of(outputUri2, uri).start(getActivity(), this, Crop.REQUEST_CROP);
                        break;
                    case 3:
                        cropFileName = "picture_crop3.jpg";
                        cropFile = new File(Utils.getExternalStoragePath() + "/Paani/" + cropFileName);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                            uri = FileProvider.getUriForFile(getActivity(), "com.elsazo", cropFile);
                        else
                            uri = Uri.fromFile(cropFile);
                        previousFinalUri = finalUri3;
                        finalUri3 = uri;
                        Crop.of(outputUri3, uri).start(getActivity(), this, Crop.REQUEST_CROP);
                        break;
                    case 4:
                        cropFileName = "picture_crop4.jpg";
                        cropFile = new File(Utils.getExternalStoragePath() + "/Paani/" + cropFileName);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                            uri = FileProvider.getUriForFile(getActivity(), "com.elsazo", cropFile);
                        else
                            uri = Uri.fromFile(cropFile);
                        previousFinalUri = finalUri4;
                        finalUri4 = uri;
                        Crop.of(outputUri4, uri).start(getActivity(), this, Crop.REQUEST_CROP);
                        break;
                    case 5:
                        cropFileName = "picture_crop5.jpg";
                        cropFile = new File(Utils.getExternalStoragePath() + "/Paani/" + cropFileName);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                            uri = FileProvider.getUriForFile(getActivity(), "com.elsazo", cropFile);
                        else
                            uri = Uri.fromFile(cropFile);
                        previousFinalUri = finalUri5;
                        finalUri5 = uri;
                        Crop.of(outputUri5, uri).start(getActivity(), this, Crop.REQUEST_CROP);
                        break;
                    case 6:
                        cropFileName = "picture_crop6.jpg";
                        cropFile = new File(Utils.getExternalStoragePath() + "/Paani/" + cropFileName);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                            uri = FileProvider.getUriForFile(getActivity(), "com.elsazo", cropFile);
                        else
                            uri = Uri.fromFile(cropFile);
                        previousFinalUri = finalUri6;
                        finalUri6 = uri;
                        Crop.of(outputUri6, uri).start(getActivity(), this, Crop.REQUEST_CROP);
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (requestCode == Crop.REQUEST_CROP && resultCode == Activity.RESULT_OK) {
            String cropFileName;
            Bitmap bitmap = null;
            String cropPath;
            // Slot N is filled only if its finalUri is still set. The bitmap is read back from the
            // crop file, and the image view is fixed at 300 by 300 pixels. The same steps repeat
            // for slots 2 to 6.
            if (formBinding != null && selectedPhoto == 1 && finalUri1 != null) {
                formBinding.photo1.getLayoutParams().width = 300;
                formBinding.photo1.getLayoutParams().height = 300;
                // Clears the old image first, so a failed read leaves the slot blank rather than
                // showing the previous picture.
                formBinding.photo1.setImageURI(null);
                try {
                    if (getActivity() != null)
                        bitmap = android.provider.MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), finalUri1);
                } catch (IOException ie) {
                    ie.printStackTrace();
                }
                cropFileName = "picture_crop1.jpg";
                cropPath = Utils.getExternalStoragePath() + "/Paani/" + cropFileName;
                if (bitmap != null) {
                    formBinding.photo1.setImageBitmap(Utils.getBitmap(bitmap, cropPath));
                }
                // The camera file has served as the crop source and is no longer referenced.
                // finalUri1 keeps the cropped result for saveToDB.
                outputUri1 = null;
            } else if (formBinding != null && selectedPhoto == 2 && finalUri2 != null) {
                formBinding.photo2.getLayoutParams().width = 300;
                formBinding.photo2.getLayoutParams().height = 300;
                formBinding.photo2.setImageURI(null);
                try {
                    if (getActivity() != null)
                        bitmap = android.provider.MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), finalUri2);
                } catch (IOException ie) {
                    ie.printStackTrace();
                }
                cropFileName = "picture_crop2.jpg";
                cropPath = Utils.getExternalStoragePath() + "/Paani/" + cropFileName;
                if (bitmap != null) {
                    formBinding.photo2.setImageBitmap(Utils.getBitmap(bitmap, cropPath));
                }
                outputUri2 = null;
            } else if (formBinding != null && selectedPhoto == 3 && finalUri3 != null) {
                formBinding.photo3.getLayoutParams().width = 300;
                formBinding.photo3.getLayoutParams().height = 300;
                formBinding.photo3.setImageURI(null);
                try {
                    if (getActivity() != null)
                        bitmap = android.provider.MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), finalUri3);
                } catch (IOException ie) {
                    ie.printStackTrace();
                }
                cropFileName = "picture_crop3.jpg";
                cropPath = Utils.getExternalStoragePath() + "/Paani/" + cropFileName;
                if (bitmap != null) {
                    formBinding.photo3.setImageBitmap(Utils.getBitmap(bitmap, cropPath));
                }
                outputUri3 = null;
            } else if (formBinding != null && selectedPhoto == 4 && finalUri4 != null) {
                formBinding.photo4.getLayoutParams().width = 300;
                formBinding.photo4.getLayoutParams().height = 300;
                formBinding.photo4.setImageURI(null);
                try {
                    if (getActivity() != null)
                        bitmap = android.provider.MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), finalUri4);
                } catch (IOException ie) {
                    ie.printStackTrace();
                }
                cropFileName = "picture_crop4.jpg";
                cropPath = Utils.getExternalStoragePath() + "/Paani/" + cropFileName;
                if (bitmap != null) {
                    formBinding.photo4.setImageBitmap(Utils.getBitmap(bitmap, cropPath));
                }
                outputUri4 = null;
            } else if (formBinding != null && selectedPhoto == 5 && finalUri5 != null) {
                formBinding.photo5.getLayoutParams().width = 300;
                formBinding.photo5.getLayoutParams().height = 300;
                formBinding.photo5.setImageURI(null);
                try {
                    if (getActivity() != null)
                        bitmap = android.provider.MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), finalUri5);
                } catch (IOException ie) {
                    ie.printStackTrace();
                }
                cropFileName = "picture_crop5.jpg";
                cropPath = Utils.getExternalStoragePath() + "/Paani/" + cropFileName;
                if (bitmap != null) {
                    formBinding.photo5.setImageBitmap(Utils.getBitmap(bitmap, cropPath));
                }
                outputUri5 = null;
            } else if (formBinding != null && selectedPhoto == 6 && finalUri6 != null) {
                formBinding.photo6.getLayoutParams().width = 300;
                formBinding.photo6.getLayoutParams().height = 300;
                formBinding.photo6.setImageURI(null);
                try {
                    if (getActivity() != null)
                        bitmap = android.provider.MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), finalUri6);
                } catch (IOException ie) {
                    ie.printStackTrace();
                }
                cropFileName = "picture_crop6.jpg";
                cropPath = Utils.getExternalStoragePath() + "/Paani/" + cropFileName;
                if (bitmap != null) {
                    formBinding.photo6.setImageBitmap(Utils.getBitmap(bitmap, cropPath));
                }
                outputUri6 = null;
            }
        } else if (requestCode == Crop.REQUEST_CROP) {
            // Crop cancelled or failed: the slot keeps the value it had before the crop started.
            switch (selectedPhoto) {
                case 1:
                    finalUri1 = previousFinalUri;
                    break;
                case 2:
                    finalUri2 = previousFinalUri;
                    break;
                case 3:
                    finalUri3 = previousFinalUri;
                    break;
                case 4:
                    finalUri4 = previousFinalUri;
                    break;
                case 5:
                    finalUri5 = previousFinalUri;
                    break;
                case 6:
                    finalUri6 = previousFinalUri;
                    break;
            }
        }
    }

    /**
     * Shows msg as a long Snackbar on the activity's content view. With no activity, the message
     * is dropped.
     */
    @Override
    public void showAlert(String msg) {
        if (getActivity() != null) {
            Utils.snackBarToShowMsg(getActivity().getWindow().getDecorView().findViewById(android.R.id.content), msg, Snackbar.LENGTH_LONG);
        }
    }

    /**
     * Shows a please-wait dialog through Utils; closeProgressDialog removes it through the same
     * helper.
     */
    @Override
    public void displayProgressDialog() {
        if (getActivity() != null)
            Utils.showSimpleProgressDialog(getActivity(), null, getString(R.string.please_wait), false);
    }

    @Override
    public void closeProgressDialog() {
        Utils.removeSimpleProgressDialog();
    }

    /**
     * Clears the fragment's state first, then leaves through the activity's back handling. Because
     * the binding is null afterwards, later callbacks that check formBinding do nothing.
     */
    @Override
    public void closeCurrentActivity() {
        clearData();
        if (getActivity() != null && getActivity().getSupportFragmentManager() != null)
            getActivity().onBackPressed();
    }

    /**
     * After this, onCreateView builds a new presenter because the binding is null, and
     * setAnimation does nothing until a new binding exists.
     */
    @Override
    public void clearData() {
        onClickListener = null;
        formBinding = null;
        infoBean = null;
        presenter = null;
    }

    /**
     * Refreshes only the sync banner from the stored record; form fields are left as they are.
     */
    @Override
    public void updateUI() {
        setAnimation();
    }

    /**
     * Sets the banner's text and colour rather than its animation. With no stored record the
     * banner is hidden. A sync flag that is empty or "true" shows the submitted message in green,
     * and any other value shows the saved message in red. It reads through presenter whenever the
     * binding exists, so the presenter must not be null at that point.
     */
    private void setAnimation() {
        if (formBinding != null) {
            JVInfoBean record = presenter.getInfoDBRecord();
            if (record != null) {
                formBinding.syncCnt.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(record.getIsB2Sync()) || record.getIsB2Sync().equals("true")) {
                    formBinding.syncCnt.setTextColor(getResources().getColor(R.color.green));
                    formBinding.syncCnt.setText(String.format(getString(R.string.d2_data_submitted), getString(R.string.d2b2_title)));
                } else {
                    formBinding.syncCnt.setTextColor(getResources().getColor(R.color.red));
                    formBinding.syncCnt.setText(String.format(getString(R.string.d2_data_saved), getString(R.string.d2b2_title)));
                }
            } else
                formBinding.syncCnt.setVisibility(View.GONE);
        }
    }

    /**
     * When the level is exactly 0, shows the full-marks message and hides the measurement
     * sections. This matches saveToDB, which writes counts and photos only for a level above zero.
     * Any other value, including an empty field, shows the sections.
     */
    private class WellWaterLevelTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            String number = s.toString();
            if (formBinding != null) {
                // The message is hidden on every change and shown again only for 0. For example,
                // '0' shows it, and adding a digit to make '05' parses to 5 and hides it.
                formBinding.fullMarksMsg.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(number) && Integer.parseInt(number) == 0) {
                    formBinding.fullMarksMsg.setVisibility(View.VISIBLE);
                    formBinding.measurementDuration.setVisibility(View.GONE);
                } else
                    formBinding.measurementDuration.setVisibility(View.VISIBLE);
            }
        }
    }
}
