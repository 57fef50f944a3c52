/*
 * Runs a form screen where the user records an area of grassland, its survey number, whether the
 * land is public or private, and one cropped photo, then submits it through
 * SanrakshitKurankshetraPresenter. onCreate builds the views and the presenter, reads the first
 * stored village record to fill in the total village area and a target of 2% of it, and asks the
 * presenter for the result table. setTableData fills the completed-work and score figures for
 * three stages. The photo comes from a permission check, then the camera, then a crop screen, and
 * ends in finalUri. saveToDB checks the fields and the photo, builds a bean and a JSON payload,
 * and hands both to the presenter.
 */
package com.elsazo.modules.sanrakshitkurankshetra.activities;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.soundcloud.android.crop.Crop;
import com.elsazo.App;
import com.elsazo.R;
import com.elsazo.customeview.CustomEditTextView;
import com.elsazo.customeview.CustomViewTextView;
import com.elsazo.listeners.FormCommonActivityListener;
import com.elsazo.modules.sanrakshitkurankshetra.models.SanrakshitKurankshetraBean;
import com.elsazo.modules.sanrakshitkurankshetra.presenters.SanrakshitKurankshetraPresenter;
import com.elsazo.utils.Const;
import com.elsazo.utils.Utils;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Listens to its own back, photo and submit views. It implements FormCommonActivityListener by
 * showing snackbar alerts and a progress dialog, closing itself, clearing its references and
 * resetting the form.
 */
public class SanrakshitKurankshetraActivity extends AppCompatActivity implements View.OnClickListener, FormCommonActivityListener {
    /**************************
     * UI Elements starts
     ************************/
    private ImageView imgBack, imgPhoto;
    private TextView syncCount;
    private Button btnSubmit;
    /**
     * editTvGavacheEkunKshetra holds the village area from the village record. WatchText reads it
     * as an upper bound, and setTableData divides by it. editTvRakhivKuranshetrachiTakkewari shows
     * the percentage that setTableData computes.
     */
    private CustomEditTextView editTvGavaneGavtasathiThevleleKshetra, editTvRakhivKuranshetrachiTakkewari, editTvGavacheEkunKshetra, editTvRakhivKuranshetrachaSurveyNumber;
    /**
     * Three groups of three views, one group for each stage. The target text is the same in all
     * three groups. The completed-work and score texts come from setTableData.
     */
    private CustomViewTextView tvGavacheTarget, tvGavanePurnKeleleKaam, tvGavanePraptKeleleGun,
            tvGavacheTargetStage2, tvGavanePurnKeleleKaamStage2, tvGavanePraptKeleleGunStage2,
            tvGavacheTargetStage3, tvGavanePurnKeleleKaamStage3, tvGavanePraptKeleleGunStage3;
    /**
     * At least one of the two boxes must be ticked before saveToDB accepts the form. If both are
     * ticked, the meadow-land value holds both labels.
     */
    private CheckBox publicSpace, privateSpace;
    /**************************
     * UI Elements ends
     ************************/

    /**************************
     * Global Variables starts
     ************************/
    //Presenter
    private SanrakshitKurankshetraPresenter presenter;

    //Models
    private SanrakshitKurankshetraBean sanrakshitKurankshetraBean;

    //Data
    private String imageFilePath;
    /**
     * outputUri is where the camera writes its picture and where the crop reads from. cropUri is
     * where the crop writes. finalUri is set only after a successful crop, and a non-null value is
     * what counts as an attached photo. resetScreen clears outputUri and finalUri but leaves
     * cropUri alone.
     */
    private Uri outputUri = null, finalUri = null, cropUri = null;

    /**************************
     * Global Variables ends
     ************************/

    //In this method initialize all the UI elements and set the click listener
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //Set up content view
        setContentView(R.layout.activity_sanrakshit_kurankshetra_form);
        //Track analytics event
        Utils.trackAppEvent(App.getInstance().getString(R.string.sanrakshit_kurankshetra_tayaar_karane_activity_created));
        //Initialize the UI and Presenter
        initialize();
        //Set Click Listener
        setClickListener();
    }

    //initialize all UI elements
    private void initialize() {
        //Set actionbar
        setActionbar(getString(R.string.sanrakshit_kurankshetra));

        //Initialize the presenter
        presenter = new SanrakshitKurankshetraPresenter(this, this);

        //Touch anywhere to remove the keyboard visibility
        RelativeLayout mainLayout = findViewById(R.id.layout_main);
        Utils.setupUI(mainLayout, this);

        //Set up the layout for sync transaction
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // The screen width in pixels sets how far the sync banner travels.
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int width = displayMetrics.widthPixels;

        //Set up the sync layout animation
        syncCount = findViewById(R.id.syncCnt);
        // Runs before measuring, so the measured width fits the pending-count text. It uses the
        // presenter, so the presenter must already exist at this point.
        setAnimation();
        syncCount.measure(0, 0);
        int textViewWidth = syncCount.getMeasuredWidth();
        // Slides from just past the right edge until the whole text is past the left edge. For
        // example, with a width of 1080 and text 400 wide, it moves from x 1180 to x -500.
        TranslateAnimation animation = new TranslateAnimation(width + 100, -100 - textViewWidth, 0, 0);
        // One pass takes 12.5 seconds and repeats forever. fillAfter keeps the final position
        // between repeats.
        animation.setDuration(12500);
        animation.setFillAfter(true);
        animation.setRepeatCount(Animation.INFINITE);
        syncCount.startAnimation(animation);

        //Initialize the UI elements
        imgPhoto = findViewById(R.id.img_add);
        btnSubmit = findViewById(R.id.btn_submit);
        editTvGavaneGavtasathiThevleleKshetra = findViewById(R.id.edit_tv_gavane_gavtasathi_thevlele_kshetra);
        // getInstance(true, true) allows a sign and a decimal point. saveToDB still rejects a zero
        // or negative area.
        editTvGavaneGavtasathiThevleleKshetra.setKeyListener(DigitsKeyListener.getInstance(true, true));
        editTvGavacheEkunKshetra = findViewById(R.id.edit_tv_gavache_ekun_kshetra);
        editTvRakhivKuranshetrachiTakkewari = findViewById(R.id.edit_tv_rakhiv_kuranshetrachi_takkewari);
        tvGavacheTarget = findViewById(R.id.tv_gavache_target);
        tvGavanePurnKeleleKaam = findViewById(R.id.tv_gavane_purn_kelele_kaam);
        tvGavanePraptKeleleGun = findViewById(R.id.tv_gavane_prapt_kelele_gun);
        editTvRakhivKuranshetrachaSurveyNumber = findViewById(R.id.edit_tv_rakhiv_kuranshetracha_survey_number);
        publicSpace = findViewById(R.id.public_space);
        privateSpace = findViewById(R.id.private_space);
        tvGavacheTargetStage2 = findViewById(R.id.tv_stage_2_gavache_target);
        tvGavacheTargetStage3 = findViewById(R.id.tv_stage_3_gavache_target);
        tvGavanePurnKeleleKaamStage2 = findViewById(R.id.tv_stage_2_gavane_purn_kelele_kaam);
        tvGavanePraptKeleleGunStage2 = findViewById(R.id.tv_stage_2_gavane_prapt_kelele_gun);
        tvGavanePurnKeleleKaamStage3 = findViewById(R.id.tv_stage_3_gavane_purn_kelele_kaam);
        tvGavanePraptKeleleGunStage3 = findViewById(R.id.tv_stage_3_gavane_prapt_kelele_gun);

        // Shows the title and body sections of all three stages, so every stage's figures are
        // visible.
        findViewById(R.id.stage_1_title_layout).setVisibility(View.VISIBLE);
        findViewById(R.id.stage_2_title_layout).setVisibility(View.VISIBLE);
        findViewById(R.id.stage_2_layout).setVisibility(View.VISIBLE);
        findViewById(R.id.stage_3_title_layout).setVisibility(View.VISIBLE);
        findViewById(R.id.stage_3_layout).setVisibility(View.VISIBLE);


        //get Gavache target
        getGavacheTarget();

        //get table result
        presenter.getResultTableFromRESTAPI();

        //Text Change Listener
        editTvGavaneGavtasathiThevleleKshetra.addTextChangedListener(new WatchText(editTvGavaneGavtasathiThevleleKshetra, 6));
    }

    //In this method set the click listener to the Button
    private void setClickListener() {
        // imgBack is assigned only in setActionbar, which initialize calls. setClickListener must
        // therefore run after initialize.
        imgBack.setOnClickListener(this);
        imgPhoto.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);
    }

    //get Gavache target = 2 % of Gavache Ekun Kshetra
    private void getGavacheTarget() {
        // Always takes the first stored village record. If the list is empty, or the area is not a
        // number, an exception is thrown, and this method does not catch it.
        String strVillageArea = App.getDBInstance().getAllVillageForm().get(0).getVillage_area();
        editTvGavacheEkunKshetra.setText(strVillageArea);
        double villageArea = Double.parseDouble(strVillageArea);
        // Takes 2% and cuts it down to two decimals. For example, an area of 1234.567 gives
        // 24.69134, which becomes 2469 hundredths, so 24.69.
        double gavacheTarget = Math.floor((villageArea * 2.0) / 100.0 * 100) / 100;
        // String.valueOf on a double keeps a trailing ".0". For example, an area of 1000 shows
        // "20.0".
        String strTarget = String.valueOf(gavacheTarget);
        tvGavacheTarget.setText(strTarget);
        tvGavacheTargetStage2.setText(strTarget);
        tvGavacheTargetStage3.setText(strTarget);
    }

    //Set up custom action bar
    private void setActionbar(String strTitle) {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Hides the default title and home icon so that only the custom toolbar_title and back
        // image are shown.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowHomeEnabled(false);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        TextView textView = toolbar.findViewById(R.id.toolbar_title);
        textView.setText(strTitle);
        imgBack = toolbar.findViewById(R.id.img_back);
        imgBack.setVisibility(View.VISIBLE);
    }

    //Set the sync animation to count the number of pending transaction
    private void setAnimation() {
        // With zero pending records the banner is green with the submitted message. Otherwise it
        // is red and shows the count. onResume and setTableData call this again to refresh it.
        int pendingRecords = presenter.getPendingRecordsCount();
        if (pendingRecords == 0) {
            syncCount.setTextColor(getResources().getColor(R.color.green));
            syncCount.setText(getString(R.string.mojmap_entry_submitted));
        } else {
            syncCount.setTextColor(getResources().getColor(R.color.red));
            syncCount.setText(String.format(getString(R.string.mojmap_enty_updated), String.valueOf(pendingRecords)));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the pending-record banner each time the screen comes back, for example after
        // the camera or crop screens close.
        setAnimation();
    }

    //All UI elements view click listener is handle in this method
    @Override
    public void onClick(View view) {
        // Dispatches on the three views registered in setClickListener.
        switch (view.getId()) {
            case R.id.img_back: //Back button
                Utils.trackAppEvent(App.getInstance().getString(R.string.sanrakshit_kurankshetra_tayaar_karane_back_btn_clicked));
                closeCurrentActivity();
                break;

            case R.id.img_add: //Add image button
                checkCameraPermission();
                break;

            case R.id.btn_submit: //Submit button
                Utils.trackAppEvent(App.getInstance().getString(R.string.sanrakshit_kurankshetra_tayaar_karane_submit_btn_clicked));
                saveToDB();
                break;
        }
    }

    //camera initialize start permission check
    private void checkCameraPermission() {
        // The camera starts only when both storage write and camera permissions are held. Below
        // API 23 the else branch does nothing.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            sendToCamera();
        } else {
            if (Build.VERSION.SDK_INT >= 23) {
                // Request code 1 is the value that onRequestPermissionsResult matches.
                requestPermissions(new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA
                }, 1);
            }
        }
    }

    //After permission granted start the camera
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Checks the permissions actually held instead of reading grantResults. If either one is
        // denied, the camera is not started and no message is shown.
        if (requestCode == 1) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                sendToCamera();
            }
        }
    }

    //Start camera and take a picture
    private void sendToCamera() {
        try {
            // A fixed name, so each capture replaces the previous one.
            imageFilePath = "sk_picture.jpg";
            outputUri = Utils.getUri(this, imageFilePath);
            // No camera is launched if Utils.getUri returns null.
            if (outputUri != null) {
                startActivityForResult(Utils.getSendToCameraIntent(this, outputUri), Const.REQUEST_CODE_CAMERA_PICKER);
            }
        } catch (ActivityNotFoundException anfe) {
            showAlert(getString(R.string.opps_device_not_support));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //Callback for after taking the snap
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //Take a picture
        if (requestCode == Const.REQUEST_CODE_CAMERA_PICKER && resultCode == RESULT_OK) {
            try {
                // The crop output has a fixed path, so each new crop overwrites the last one.
                imageFilePath = Utils.getExternalStoragePath() + "/Paani/sk_picture_crop.jpg";
                File imageFile = new File(imageFilePath);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                    cropUri = FileProvider.getUriForFile(this, "com.elsazo", imageFile);
                else
                    cropUri = Uri.fromFile(imageFile);
                // The crop screen reads outputUri and writes to cropUri. Its result comes back to
                // this method with Crop.REQUEST_CROP.
                Crop.of(outputUri, cropUri).start(this, Crop.REQUEST_CROP);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        //Update and set the result
        else if (requestCode == Crop.REQUEST_CROP && resultCode == RESULT_OK) {
            // finalUri is set only when the crop succeeds, and saveToDB treats a non-null
            // finalUri as an attached photo.
            finalUri = cropUri;
            if (finalUri != null) {
                // Layout params are in pixels. The preview grows to 300 by 300 here, and
                // resetScreen returns it to 200 by 150.
                imgPhoto.getLayoutParams().width = 300;
                imgPhoto.getLayoutParams().height = 300;
                // Clears the current image before the new bitmap is set.
                imgPhoto.setImageURI(null);

                Bitmap bitmap = null;
                try {
                    // If this throws an IOException, bitmap stays null and is passed to
                    // Utils.getBitmap as null.
                    bitmap = MediaStore.Images.Media.getBitmap(
                            this.getContentResolver(), finalUri);
                } catch (IOException e) {
                    e.printStackTrace();
                }

                imageFilePath = Utils.getExternalStoragePath() + "/Paani/sk_picture_crop.jpg";
                imgPhoto.setImageBitmap(Utils.getBitmap(bitmap, imageFilePath));
                // outputUri is cleared once the crop has succeeded. finalUri keeps the cropped
                // image.
                outputUri = null;
            }
        }
    }

    //Private class limiting the number of integer and fraction digits entered
    private class WatchText implements TextWatcher {

        /**
         * The US locale makes the decimal separator a dot. Grouping is turned off, so no commas
         * are added. FLOOR drops extra fraction digits instead of rounding them.
         */
        private final NumberFormat numberInstance = NumberFormat.getNumberInstance(Locale.US);
        /**
         * MAX_LENGTH is the integer digits plus 2 fraction digits plus the dot. With 6 integer
         * digits that gives 9.
         */
        private final int INTEGER_CONSTRAINT, FRACTION_CONSTRAINT = 2, MAX_LENGTH;
        private final EditText view;
        /**
         * tmp holds the text from before the edit. afterTextChanged puts it back when the new text
         * is invalid.
         */
        private String tmp = "";
        private int moveCaretTo;

        WatchText(EditText view, int integerConstraint) {
            this.view = view;
            this.INTEGER_CONSTRAINT = integerConstraint;
            this.MAX_LENGTH = integerConstraint + FRACTION_CONSTRAINT + 1;
            numberInstance.setMaximumIntegerDigits(integerConstraint);
            numberInstance.setMaximumFractionDigits(FRACTION_CONSTRAINT);
            numberInstance.setRoundingMode(RoundingMode.FLOOR);
            numberInstance.setGroupingUsed(false);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            moveCaretTo = view.getSelectionEnd();
            tmp = s.toString();
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The position just after the inserted text. For example, typing one character at
            // index 3 gives 3 + 1 - 0 = 4.
            if (view.getText().toString().length() > 0)
                moveCaretTo = start + count - before;
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Detached while this method calls setText, so those changes do not call back into it.
            // It is attached again after the reformat.
            view.removeTextChangedListener(this);
            String s = editable.toString();
            int length = s.length();
            int countOccurrence = Utils.countOccurrences(s, '.');
            // Input is valid with at most one dot and either no dot and at most
            // INTEGER_CONSTRAINT characters, or a dot and at most MAX_LENGTH characters. With 6 integer
            // digits, a seventh digit typed into "123456" is rejected, while "123456.78" (9
            // characters) passes.
            boolean isValid = countOccurrence <= 1 && (countOccurrence == 0 ? length <= INTEGER_CONSTRAINT : length < MAX_LENGTH + 1);

            if (isValid) {
                // Single characters and text ending in a dot are left alone, so "12." stays as
                // typed and the user can keep typing.
                if (length > 1 && s.lastIndexOf(".") != length - 1) {
                    try {
                        if (s.contains(".")) {
                            // Splits on a literal dot. "12.5" gives ["12", "5"], and ".5" gives
                            // ["", "5"].
                            String strArray[] = s.split("\\.");
                            Log.v("Check SS ", s);
                            Log.v("second string", "Found" + strArray.length);
                            if (strArray.length > 1) {
                                Log.v("integerFractionStrings", strArray[1]);
                                // A fraction of exactly "0" is kept as typed, because formatting
                                // "12.0" would give "12" and remove the dot the user just typed.
                                if (strArray[1].length() == 1 && strArray[1].charAt(0) == '0') {
                                    view.setText(s);
                                    Log.v("second string", "size 1");
                                } else {
                                    Log.v("second string", "> 1");
                                    Double v = Double.parseDouble(s);
                                    // Formatting cuts the value to two decimals. For example,
                                    // "12.345" becomes "12.34".
                                    view.setText(numberInstance.format(v));
                                }
                            }
                        } else {
                            Log.v("First string", "No dot");
                            // With no dot, formatting removes leading zeros. For example, "05"
                            // becomes "5".
                            Double v = Double.parseDouble(s);
                            view.setText(numberInstance.format(v));
                        }
                    } catch (NumberFormatException nfe) {
                        nfe.printStackTrace();
                    }
                }
            } else {
                Log.v("second string", "size 1");
                // An invalid edit is rolled back. For example, a seventh digit typed after
                // "123456" brings back "123456".
                view.setText(tmp);
            }

            view.addTextChangedListener(this);

            if (view.getText().toString().length() > 0) {
                if ((countOccurrence == 0 && length >= INTEGER_CONSTRAINT) && moveCaretTo > INTEGER_CONSTRAINT) {
                    moveCaretTo = INTEGER_CONSTRAINT;
                } else if (countOccurrence > 0 && length >= MAX_LENGTH && moveCaretTo > MAX_LENGTH) {
                    moveCaretTo = MAX_LENGTH;
                }
                try {
                    // The caret always ends up at the end of the text.
                    view.setSelection(view.getText().toString().length());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            Log.i("afterTextChanged", "true");

            if (editable.toString().equalsIgnoreCase(".")) {
                // A lone dot is turned into "0." so the text can be parsed.
                view.setText("0.");
                view.setSelection(view.getText().length());
            }

            try {
                // Clears any value larger than the village total area. For example, with an area
                // of 500, typing 501 clears the field and shows an alert. The listener is attached
                // again by now, so setText("") calls back in. Empty text is valid, too short to
                // reformat and not above the bound, so nothing else happens. A lone "-" fails to
                // parse and is caught below.
                if (!view.getText().toString().equalsIgnoreCase("") && Double.parseDouble(view.getText().toString()) > Double.parseDouble(editTvGavacheEkunKshetra.getText().toString())) {
                    view.setText("");
                    showAlert(getString(R.string.grassland_area_less_then_village_area_error));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    //Show alert message using SnackBar
    @Override
    public void showAlert(String message) {
        // Shows the message on the activity's content view. The last argument passed is 0.
        Utils.snackBarToShowMsg(getWindow().getDecorView().findViewById(android.R.id.content), message, 0);
    }

    //Show Progress Dialog
    @Override
    public void displayProgressDialog() {
        Utils.showSimpleProgressDialog(this, null, getString(R.string.please_wait), false);
    }

    //Close Progress Dialog
    @Override
    public void closeProgressDialog() {
        Utils.removeSimpleProgressDialog();
    }

    //Close current activity
    @Override
    public void closeCurrentActivity() {
        // clearData runs first so the listeners and references are released before the activity
        // finishes.
        clearData();
        finish();
    }

    //Clear data that has been acquired
    @Override
    public void clearData() {
        // Must run before imgBack is set to null, because clearClickListener reads imgBack. Only
        // the back and photo views lose their listeners here.
        clearClickListener();
        imgBack = null;
        btnSubmit = null;
        presenter = null;
        syncCount = null;
    }

    //Update UI by resetting the screen
    @Override
    public void updateUI() {
        // setTableData calls this after it fills the table, so the form fields are cleared each
        // time new figures arrive.
        resetScreen();
    }

    //Reset the form fields and the photo
    private void resetScreen() {
        // Clears only the input fields and the photo state. The target, stage figures and
        // percentage stay as they are.
        publicSpace.setChecked(false);
        privateSpace.setChecked(false);
        editTvRakhivKuranshetrachaSurveyNumber.setText("");
        // Setting empty text runs WatchText, which accepts an empty value without changing it.
        editTvGavaneGavtasathiThevleleKshetra.setText("");
        imageFilePath = "";
        outputUri = null;
        finalUri = null;
        imgPhoto.getLayoutParams().width = 200;
        imgPhoto.getLayoutParams().height = 150;
        imgPhoto.setImageDrawable(getResources().getDrawable(R.drawable.ic_add_photo));
    }

    //clear all the click listeners that has been set previously
    private void clearClickListener() {
        if (imgBack != null) imgBack.setOnClickListener(null);
        if (imgPhoto != null) imgPhoto.setOnClickListener(null);
    }

    //Save data into database
    private void saveToDB() {
        // An empty, non-numeric, zero or negative area counts as missing.
        boolean isPlannedUnits0 = !isPositiveNumber(editTvGavaneGavtasathiThevleleKshetra.getText().toString().trim());
        // The required fields are checked before the photo, so missing fields are reported even
        // when a photo is attached.
        if (isPlannedUnits0 || TextUtils.isEmpty(editTvRakhivKuranshetrachaSurveyNumber.getText()) || (!publicSpace.isChecked() && !privateSpace.isChecked())) {
            showAlert(getString(R.string.check_fields));
        } else if (finalUri == null) {
            showAlert(getString(R.string.sanrakshit_kurankshetra_photo));
        } else {
            sanrakshitKurankshetraBean = new SanrakshitKurankshetraBean();
            // The bean takes the presenter's temporary record id, and then the counter is
            // increased so the next save gets a new id. That id also names the stored photo
            // "SK<id>.jpg".
            sanrakshitKurankshetraBean.setID("" + presenter.getTempRecordId());
            presenter.setTempRecordId(presenter.getTempRecordId() + 1);
            sanrakshitKurankshetraBean.setDATE(Utils.getCurrentDate());
            // The first date check for which Utils.isNewEntryAllowed returns true picks which of
            // the three stage fields receives the area. getSanrakshitKurankshetraPlanJson repeats
            // the same checks to choose the JSON key, so the two must stay in step.
            if (Utils.isNewEntryAllowed("05/03/2021"))
                sanrakshitKurankshetraBean.setPlannedTotalUnits(editTvGavaneGavtasathiThevleleKshetra.getText().toString().trim());
            else if (Utils.isNewEntryAllowed("28/02/2022"))
                sanrakshitKurankshetraBean.setPlannedTotalUnitsStage2(editTvGavaneGavtasathiThevleleKshetra.getText().toString().trim());
            else
                sanrakshitKurankshetraBean.setPlannedTotalUnitsStage3(editTvGavaneGavtasathiThevleleKshetra.getText().toString().trim());
            sanrakshitKurankshetraBean.setSurveyNumberOfTheField(editTvRakhivKuranshetrachaSurveyNumber.getText().toString().trim());
            // Public only gives the public label, and both boxes give "public,private". Private
            // only first gives ",private", and then every comma in it is removed.
            String strMedwoLand = "";
            if (publicSpace.isChecked())
                strMedwoLand = strMedwoLand.concat(getString(R.string.public_space));

            if (privateSpace.isChecked())
                strMedwoLand = strMedwoLand.concat("," + getString(R.string.private_space));

            if (strMedwoLand.startsWith(","))
                strMedwoLand = strMedwoLand.replace(",", "");
            strMedwoLand = strMedwoLand.trim();
            sanrakshitKurankshetraBean.setMeadowLand(strMedwoLand);

            //save the cropped photo to the external folder
            if (finalUri != null) {
                String fileName = "SK" + sanrakshitKurankshetraBean.getID() + ".jpg";
                sanrakshitKurankshetraBean.setPhoto(fileName);

                //Create the file
                String folderPath = Utils.getExternalStoragePath() + "/" + getResources().getString(R.string.external_dir) + "/";
                // Creates the folder named by the external_dir resource under external storage
                // before copying the cropped image into it.
                Utils.makedirs(folderPath);
                File fileImage = new File(folderPath, fileName);
                Utils.saveUriToPath(App.getInstance(), finalUri, fileImage);
            } else {
                sanrakshitKurankshetraBean.setPhoto("");
            }
            // The record is stored as not yet synchronised.
            sanrakshitKurankshetraBean.setIS_SYNCH("false");
            //build the json for synchronization
            JsonObject jsonObject = getSanrakshitKurankshetraPlanJson();

            //save to api
            presenter.postSanrakshitKuranKshetraData(sanrakshitKurankshetraBean, jsonObject);
        }
    }

    //Check that the text is a number greater than zero
    private boolean isPositiveNumber(String text) {
        // parseDouble ignores surrounding whitespace. Text that is not a number returns false, and
        // so does "NaN", because NaN > 0 is false.
        try {
            return Double.parseDouble(text) > 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    //Create a json object for synchronization
    private JsonObject getSanrakshitKurankshetraPlanJson() {
        // Builds {"syncSanrakshitKurankshetraList":[{area key, "surveynumberofthefield",
        // "meadowLand", "Village", "attchList":[...]}]}. If anything throws, the exception is
        // caught and the object is returned as it was at that point, possibly empty.
        JsonObject jsonObject = new JsonObject();

        try {
            JsonArray jsonArraySanrakshitKurankshetraList = new JsonArray();
            JsonObject jObjSanrakshitKurankshetra = new JsonObject();

            if (Utils.isNewEntryAllowed("05/03/2021"))
                jObjSanrakshitKurankshetra.addProperty("areaOfGrassland", sanrakshitKurankshetraBean.getPlannedTotalUnits());
            else if (Utils.isNewEntryAllowed("28/02/2022"))
                jObjSanrakshitKurankshetra.addProperty("areaOfGrasslandStage2", sanrakshitKurankshetraBean.getPlannedTotalUnitsStage2());
            else
                jObjSanrakshitKurankshetra.addProperty("areaOfGrasslandStage3", sanrakshitKurankshetraBean.getPlannedTotalUnitsStage3());
            jObjSanrakshitKurankshetra.addProperty("surveynumberofthefield", sanrakshitKurankshetraBean.getSurveyNumberOfTheField());
            jObjSanrakshitKurankshetra.addProperty("meadowLand", sanrakshitKurankshetraBean.getMeadowLand());

            //add the attachment if exists
            JsonObject jObjImageAddAttach;
            JsonArray jsonArraySaveKactar = new JsonArray();

            if (finalUri != null) {
                jObjImageAddAttach = new JsonObject();
                jObjImageAddAttach.addProperty("mimeType", "image/jpg");
                // The attachment name comes from the current time in milliseconds, not from the
                // "SK<id>.jpg" file name that saveToDB stored.
                jObjImageAddAttach.addProperty("name", new Date().getTime() + ".jpg");
                // The path passed here must match the file that saveToDB wrote: the external_dir
                // folder plus "SK" plus the id plus ".jpg".
                String data = Utils.encodeBase64(finalUri, Utils.getExternalStoragePath() + "/" + App.getInstance().getResources().getString(R.string.external_dir) + "/SK" + sanrakshitKurankshetraBean.getID() + ".jpg");
                jObjImageAddAttach.addProperty("body", data);
                jsonArraySaveKactar.add(jObjImageAddAttach);
            }

            //get village code
            String villageID = App.getDBInstance().getAllVillageForm().get(0).getVillage_ID();
            jObjSanrakshitKurankshetra.addProperty("Village", villageID);

            jObjSanrakshitKurankshetra.add("attchList", jsonArraySaveKactar);

            jsonArraySanrakshitKurankshetraList.add(jObjSanrakshitKurankshetra);
            jsonObject.add("syncSanrakshitKurankshetraList", jsonArraySanrakshitKurankshetraList);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return jsonObject;
    }

    /**
     * Receives the score and completed-work values as strings for three stages. Each must parse as
     * a float, or an exception is thrown. The score values are cut down to two decimals. The
     * completed-work values are formatted with "%.2f" in the default locale, which rounds instead.
     * For example, "7.456" shows as 7.46 there. After that, it computes the coverage percentage
     * and resets the form.
     */
    public void setTableData(String praptGun, String purnKaam, String praptGunStage2, String purnKaamStage2, String praptGunStage3, String purnKaamStage3) {

        // Refreshes the pending-record banner, since new figures have just arrived.
        setAnimation();
        // Truncated to two decimals in decimal arithmetic: "7.456" ends as 7.45.
        String strPraptKeleleGun = String.valueOf(new BigDecimal(String.valueOf(Float.parseFloat(praptGun))).setScale(2, RoundingMode.FLOOR).doubleValue());
        tvGavanePraptKeleleGun.setText(strPraptKeleleGun);
        String stringPurnKeleleKaam = String.valueOf(Float.parseFloat(purnKaam));
        tvGavanePurnKeleleKaam.setText(String.format(Locale.getDefault(), "%.2f", Float.parseFloat(stringPurnKeleleKaam)));

        String strPraptKeleleGunStage2 = String.valueOf(new BigDecimal(String.valueOf(Float.parseFloat(praptGunStage2))).setScale(2, RoundingMode.FLOOR).doubleValue());
        tvGavanePraptKeleleGunStage2.setText(strPraptKeleleGunStage2);
        String stringPurnKeleleKaamStage2 = String.valueOf(Float.parseFloat(purnKaamStage2));
        tvGavanePurnKeleleKaamStage2.setText(String.format(Locale.getDefault(), "%.2f", Float.parseFloat(stringPurnKeleleKaamStage2)));


        String strPraptKeleleGunStage3 = String.valueOf(new BigDecimal(String.valueOf(Float.parseFloat(praptGunStage3))).setScale(2, RoundingMode.FLOOR).doubleValue());
        tvGavanePraptKeleleGunStage3.setText(strPraptKeleleGunStage3);
        String stringPurnKeleleKaamStage3 = String.valueOf(Float.parseFloat(purnKaamStage3));
        tvGavanePurnKeleleKaamStage3.setText(String.format(Locale.getDefault(), "%.2f", Float.parseFloat(stringPurnKeleleKaamStage3)));

        // The filter is installed before the percentage text is set below.
        editTvRakhivKuranshetrachiTakkewari.setFilters(new InputFilter[]{new Utils.DecimalDigitsInputFilter(5, 2)});
        //Calculate Takaiwari
        float gavacheEkunKshetra = Float.parseFloat(editTvGavacheEkunKshetra.getText().toString());
        //get total
        float total = Float.parseFloat(purnKaam);
        // Only the first stage's completed work is used. The percentage is completed work times
        // 100 divided by the village area. For example, 12 over an area of 600 gives 2 before
        // Utils.round.
        String stringTakkewari = String.valueOf(Utils.round(((total * 100) / gavacheEkunKshetra)));

        // "%%" adds a literal percent sign after the rounded value.
        editTvRakhivKuranshetrachiTakkewari.setText(String.format("%s%%", stringTakkewari));
        // Clears the input fields once the table has been filled.
        updateUI();
    }
}
